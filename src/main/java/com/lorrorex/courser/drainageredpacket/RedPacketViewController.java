/*
 * Holds one RelativeLayout container, inflated from a layout, and swaps its single child among
 * status views, each created lazily and cached by status code. showStatus picks or builds the
 * view, passes it the bean or the grab result, then clears the container, wires viewListener and
 * attaches the view. The status views drive every transition through viewListener: onRobbed stores
 * the response before showing the success view, and onClose runs the dismiss callback given at
 * creation.
 */
package com.lorrorex.courser.drainageredpacket;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.lorrorex.courser.bean.drainageredpacket.RedPacketBaseBean;
import com.lorrorex.courser.bean.drainageredpacket.RobRedPacketResponseBean;
import com.lorrorex.courser.drainageredpacket.f.Callback;
import com.lorrorex.courser.drainageredpacket.view.NoRedPacketView;
import com.lorrorex.courser.drainageredpacket.view.RedPacketRecordView;
import com.lorrorex.courser.drainageredpacket.view.SnatchRedPacketView;
import com.lorrorex.courser.drainageredpacket.view.SorryView;
import com.lorrorex.courser.drainageredpacket.view.TakeRedPacketView;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 具体红包展示代码
 */
public class RedPacketViewController {
    /**
     * Codes 2 to 6 are the only ones showStatus handles. Any other int makes views.get return null
     * because nothing else is cached, so the container is left unchanged.
     */
    @Retention(RetentionPolicy.CLASS)
    public @interface ViewStatus {
        int STATUS_SNATCH = 2;
        int STATUS_TAKE = 3;
        int STATUS_SORRY = 4;
        int STATUS_RECORD = 5;
        int STATUS_NO_PACKET = 6;
    }

    private Context context;
    /**
     * Container owned by this controller instance.
     */
    private RelativeLayout container;
    private RedPacketBaseBean bean;
    /**
     * Null until onRobbed runs, so showing STATUS_TAKE first, for example through
     * Builder.setViewType(3), passes null to the success view.
     */
    private RobRedPacketResponseBean.DataBean robData;
    private Callback dismissListener;
    private RedPacketActionListener controller;

    /**
     * Per-instance cache of status views.
     */
    private SparseArray<StatusView> views;
    /**
     * Overwritten by every showStatus call, and set to null for an unknown code.
     */
    private StatusView currentView;

    /**
     * The layout is inflated without a parent, and its root must be a RelativeLayout or the cast
     * throws ClassCastException.
     */
    public static RedPacketViewController create(Context context, RedPacketBaseBean bean, int layoutId,Callback listener) {
        // The constructor stores this container on the new instance.
        RelativeLayout container = (RelativeLayout) View.inflate(context, layoutId, null);
        return new RedPacketViewController(context, bean, container, listener);
    }

    public RedPacketViewController(Context context, RedPacketBaseBean bean, RelativeLayout container,Callback listener) {
        this.context = context;
        this.container = container;
        dismissListener = listener;
        views = new SparseArray<>();
        this.bean = bean;
    }

    public void clearContainer() {
        if(container != null){
            container.removeAllViews();
        }
    }

    public View getContainer() {
        return container;
    }

    /**
     * 展示红包相应状态
     *
     * @param status 相应view的常量
     */
    public void showStatus(@ViewStatus int status) {
        currentView = views.get(status);
        switch (status) {
            case ViewStatus.STATUS_SNATCH: // 抢红包页面
                if (currentView == null) {
                    currentView = new SnatchRedPacketView(context);
                    views.put(ViewStatus.STATUS_SNATCH, currentView);
                }
                // setData runs on every show, so a cached view is refreshed with the current bean
                // rather than the one it was built with.
                currentView.setData(bean);
                break;
            case ViewStatus.STATUS_TAKE: // 红包领取成功
                if (currentView == null) {
                    currentView = new TakeRedPacketView(context);
                    views.put(ViewStatus.STATUS_TAKE, currentView);
                }
                currentView.setData(robData);
                break;
            case ViewStatus.STATUS_SORRY: // 红包领取失败
                if (currentView == null) {
                    currentView = new SorryView(context);
                    views.put(ViewStatus.STATUS_SORRY, currentView);
                }
                // The failure and no-packet views get no data; they are only cached and attached.
                break;
            case ViewStatus.STATUS_RECORD: // 领取记录页面
                if (currentView == null) {
                    currentView = new RedPacketRecordView(context);
                    views.put(ViewStatus.STATUS_RECORD, currentView);
                }
                currentView.setData(bean);
                // The record view is refreshed each time it is shown, not just when first created.
                currentView.refresh();
                break;
            case ViewStatus.STATUS_NO_PACKET:
                if (currentView == null) {
                    currentView = new NoRedPacketView(context);
                    views.put(ViewStatus.STATUS_NO_PACKET, currentView);
                }
                break;
        }
        if (currentView!=null) {
            // Removing the previous status view detaches it. If it was in a window, this cancels
            // its countdown through StatusView.onDetachedFromWindow.
            clearContainer();
            // The order matters: the controller is set before onControllerSet runs, and onShown
            // comes only after the view is in the container.
            currentView.setController(viewListener);
            currentView.onControllerSet();
            container.addView(currentView);
            currentView.onShown();
        }
    }

    RedPacketActionListener viewListener = new RedPacketActionListener() {
        @Override
        public void onRobbed(RobRedPacketResponseBean.DataBean bean) {
            robData = bean;
            showStatus(ViewStatus.STATUS_TAKE);
        }

        @Override
        public void onNoPacket() {
            showStatus(ViewStatus.STATUS_NO_PACKET);
        }

        @Override
        public void onSnatch() {
            showStatus(ViewStatus.STATUS_SNATCH);
        }

        @Override
        public void onRecord() {
            showStatus(ViewStatus.STATUS_RECORD);
        }

        @Override
        public void onSorry() {
            showStatus(ViewStatus.STATUS_SORRY);
        }

        @Override
        public void onClose() {
            // The callback passed to create must be non-null, or closing throws a
            // NullPointerException; RedPacketDialogManager always passes one that dismisses the
            // dialog.
            dismissListener.onComplete();
        }
    };
}
