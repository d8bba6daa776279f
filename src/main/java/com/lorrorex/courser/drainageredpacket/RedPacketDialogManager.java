/*
 * Keeps one shared instance that holds at most one red packet dialog and one countdown view.
 * showCutDown replaces any earlier dialog and countdown, puts a countdown view into the given root
 * and, when its callback fires, removes it and opens the dialog. showDialog opens the dialog at
 * once, after a network check. Both paths build the dialog the same way: a RedPacketViewController
 * whose close callback dismisses the current dialog, then a Builder using the bean's size and
 * initial status. dismissAndRelease dismisses the dialog and drops the instance.
 */
package com.lorrorex.courser.drainageredpacket;

import android.content.Context;
import android.widget.RelativeLayout;

import com.lorrorex.base.util.AppRes;
import com.lorrorex.base.util.NetworkUtils;
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.drainageredpacket.RedPacketBaseBean;
import com.lorrorex.courser.drainageredpacket.f.BeanCallback;
import com.lorrorex.courser.drainageredpacket.f.Callback;
import com.lorrorex.courser.drainageredpacket.view.RedPacketCutDownView;

/**
 * 弹窗以及倒计时流程处理
 */
public class RedPacketDialogManager {
    private RedPacketDialog dialog;
    private RedPacketCutDownView cutDownView;

    private static RedPacketDialogManager instance;

    /**
     * Lazily creates the instance; after dismissAndRelease, the next call returns a fresh one with
     * no dialog or countdown.
     */
    public static RedPacketDialogManager getInstance() {
        if (instance == null) {
            instance = new RedPacketDialogManager();
        }
        return instance;
    }

    public static synchronized void dismissAndRelease() {
        if (instance != null) {
            instance.dismissDialog();
            instance = null;
        }
    }

    /**
     * 展示倒计时动画（显示在课程详情页）
     *
     * @param activity Context
     * @param bean     领取红包所需数据
     * @param root     根布局
     */
    public void showCutDown(Context activity, final RedPacketBaseBean bean, RelativeLayout root) {
        // Dismisses without clearing the field; the field is replaced when the countdown
        // completes.
        if (dialog != null && dialog.isShowing()) dialog.dismiss();

        // Stops and detaches the previous countdown before a new one is made, so only the latest
        // one reports completion.
        if (cutDownView != null) {
            root.removeView(cutDownView);
            cutDownView.stop();
        }
        cutDownView = new RedPacketCutDownView(activity.getApplicationContext());
        cutDownView.setShowRobRedPacketListener(new BeanCallback() {
            @Override
            public void onComplete(RedPacketBaseBean bean) {
                // The bean here is the callback's parameter, which shadows the outer bean, so the
                // dialog is sized and set up from what the countdown view hands back.
                if (cutDownView!=null) {
                    root.removeView(cutDownView);
                    cutDownView.stop();
                }
                RedPacketViewController controller = RedPacketViewController.create(activity.getApplicationContext(), bean, R.layout.receiver_red_packet_dialog, new Callback() {
                    @Override
                    public void onComplete() {
                        // Dismisses whichever dialog the field holds when the close fires, and
                        // leaves the field set.
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    }
                });
                // The Builder gets the original context rather than the application context,
                // because a Dialog needs an activity window to attach to.
                dialog = new RedPacketDialog.Builder(activity)
                        .setWidth(bean.getDialogWidth())
                        .setHeight(bean.getDialogHeight())
                        .setStyle(R.style.Dialog)
                        .setViewManager(controller)
                        .setViewType(bean.getDialogViewStype())
                        .build();
                dialog.show();

            }
        });
        //插入上层结构
        cutDownView.bind(bean);
        // Added last, so it is the root's final child and is drawn above the existing ones.
        root.addView(cutDownView);
    }

    /** The same as dismissAndRelease. */
    public static void release() {
        dismissAndRelease();
    }

    /** The same as dismissAndRelease. */
    public static void releaseAll() {
        dismissAndRelease();
    }

    /** The same as showDialog: the red packet or the result of grabbing it. */
    public void showDetail(Context context, RedPacketBaseBean bean) {
        showDialog(context, bean);
    }

    /**
     * The field is cleared only for a showing dialog; a built but hidden dialog stays referenced.
     */
    public void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
    }

    public void hideSystemUi() {
        if (dialog != null) dialog.hideSystemUi();
    }

    /**
     * 显示抢红包弹窗，或者领取红包结果
     *
     * @param context
     * @param bean
     */
    public void showDialog(Context context, final RedPacketBaseBean bean) {
        // With no connection, the user gets a toast and no dialog; showCutDown has no such check.
        if (!NetworkUtils.isConnected(context)) {
            ToastManager.getInstance().showToast(AppRes.getString(R.string.base_no_internet_available));
            return;
        }
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        RedPacketViewController controller = RedPacketViewController.create(context.getApplicationContext(), bean, R.layout.receiver_red_packet_dialog, new Callback() {
            @Override
            public void onComplete() {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
        dialog = new RedPacketDialog.Builder(context)
                .setWidth(bean.getDialogWidth())
                .setHeight(bean.getDialogHeight())
                .setStyle(R.style.Dialog)
                .setViewManager(controller)
                .setViewType(bean.getDialogViewStype())
                .build();
        dialog.show();
    }
}
