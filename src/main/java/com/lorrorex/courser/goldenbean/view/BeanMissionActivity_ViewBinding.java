/*
 * Wires a BeanMissionActivity to its layout: the constructor looks up each view by id under a root
 * view and stores it in the activity's fields, cast to the field's type where needed. Taps on
 * eight of these views go to the activity's single onClick. The clickable views are also held here
 * in private fields, because unbind must detach their listeners after it has nulled the activity's
 * fields. Construction must run on the UI thread after the layout exists, and unbind may run only
 * once; a second call throws.
 */
package com.lorrorex.courser.goldenbean.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrorex.courser.R;
import com.lorrorex.courser.goldenbean.view.widget.BeanMissionCheckInView;

/**
 * desc   : 金豆任务 ViewBinding
 */
public class BeanMissionActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; unbind sets it to null, which is how a repeated unbind is detected.
     */
    private BeanMissionActivity target;

    /**
     * Each of these private fields holds a view that got a click listener, kept so unbind can
     * remove the listener after the activity's own references are gone.
     */
    private View viewClosePop;

    private View viewTitleBack;

    private View viewTitleHistory;

    private View viewTitleHelp;

    private View viewBeanExchange;

    private View viewSignIn;

    private View viewSignView;

    private View viewShare;

    @UiThread
    public BeanMissionActivity_ViewBinding(BeanMissionActivity target) {
        // Uses the window's decor view as the search root, so the activity must already have
        // called setContentView, or every required lookup throws.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BeanMissionActivity_ViewBinding(final BeanMissionActivity target, View source) {
        this.target = target;

        target.mTitleBarContainer = Utils.findRequiredView(source, R.id.rl_mission_title_container, "field 'mTitleBarContainer'");
        // The description string names both the field and the click method, and appears in the
        // exception the lookup raises when the id is absent from the layout.
        View view = Utils.findRequiredView(source, R.id.iv_mission_title_back, "field 'mTitleBackView' and method 'onClick'");
        // castView checks that the found view is of the field's class and throws with the given
        // description if it is not.
        target.mTitleBackView = Utils.castView(view, R.id.iv_mission_title_back, "field 'mTitleBackView'", ImageView.class);
        viewTitleBack = view;
        // The debouncing listener ignores a tap that arrives before the previous tap's reset has
        // run, so a double tap calls onClick once. Every clickable view here forwards to the same
        // onClick, which must tell them apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mTitleNameTv = Utils.findRequiredViewAsType(source, R.id.iv_mission_title_name, "field 'mTitleNameTv'", TextView.class);
        target.mUserBeanCountTv = Utils.findRequiredViewAsType(source, R.id.tv_bean_user_has, "field 'mUserBeanCountTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_mission_title_history, "field 'mTitleHistoryIv' and method 'onClick'");
        target.mTitleHistoryIv = Utils.castView(view, R.id.iv_mission_title_history, "field 'mTitleHistoryIv'", TextView.class);
        viewTitleHistory = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_mission_title_help, "field 'mTitleHelpIv' and method 'onClick'");
        target.mTitleHelpIv = Utils.castView(view, R.id.iv_mission_title_help, "field 'mTitleHelpIv'", ImageView.class);
        viewTitleHelp = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mTitleBottomLineView = Utils.findRequiredView(source, R.id.view_mission_title_line, "field 'mTitleBottomLineView'");
        // findRequiredViewAsType does the lookup and the cast in one call; it is used for views
        // that need no listener.
        target.mCheckInContainer = Utils.findRequiredViewAsType(source, R.id.view_bean_check_in, "field 'mCheckInContainer'", BeanMissionCheckInView.class);
        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.bean_scroll_view, "field 'mScrollView'", NestedScrollView.class);
        target.mMissionGroupRv = Utils.findRequiredViewAsType(source, R.id.rv_mission_group, "field 'mMissionGroupRv'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.signInRL, "field 'signInRL' and method 'onClick'");
        target.signInRL = Utils.castView(view, R.id.signInRL, "field 'signInRL'", RelativeLayout.class);
        viewSignIn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.signViewRL, "field 'signViewRL' and method 'onClick'");
        target.signViewRL = Utils.castView(view, R.id.signViewRL, "field 'signViewRL'", RelativeLayout.class);
        viewSignView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.shareSV = Utils.findRequiredViewAsType(source, R.id.shareSV, "field 'shareSV'", SimpleDraweeView.class);
        target.infoRL = Utils.findRequiredViewAsType(source, R.id.infoRL, "field 'infoRL'", RelativeLayout.class);
        target.qrCodeSV = Utils.findRequiredViewAsType(source, R.id.qrCodeSV, "field 'qrCodeSV'", SimpleDraweeView.class);
        target.nameTV = Utils.findRequiredViewAsType(source, R.id.nameTV, "field 'nameTV'", TextView.class);
        target.infoTV = Utils.findRequiredViewAsType(source, R.id.infoTV, "field 'infoTV'", TextView.class);
        target.headSV = Utils.findRequiredViewAsType(source, R.id.headSV, "field 'headSV'", SimpleDraweeView.class);
        target.headRL = Utils.findRequiredViewAsType(source, R.id.headRL, "field 'headRL'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.closePopIV, "field 'closePopIV' and method 'onClick'");
        target.closePopIV = Utils.castView(view, R.id.closePopIV, "field 'closePopIV'", ImageView.class);
        viewClosePop = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.shareLL, "field 'shareLL' and method 'onClick'");
        target.shareLL = Utils.castView(view, R.id.shareLL, "field 'shareLL'", FrameLayout.class);
        viewShare = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Bound only for its click, with no activity field, so the private slot below is its only
        // reference here.
        view = Utils.findRequiredView(source, R.id.tv_bean_exchange, "method 'onClick'");
        viewBeanExchange = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BeanMissionActivity target = this.target;
        // A second call lands here because the first call set target to null.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        // Cleared before anything else, so even if a later step fails, the binding stays marked as
        // unbound.
        this.target = null;
        target.mTitleBarContainer = null;
        target.mTitleBackView = null;
        target.mTitleNameTv = null;
        target.mUserBeanCountTv = null;
        target.mTitleHistoryIv = null;
        target.mTitleHelpIv = null;
        target.mTitleBottomLineView = null;
        target.mCheckInContainer = null;
        target.mScrollView = null;
        target.mMissionGroupRv = null;
        target.signInRL = null;
        target.signViewRL = null;
        target.shareSV = null;
        target.infoRL = null;
        target.qrCodeSV = null;
        target.nameTV = null;
        target.infoTV = null;
        target.headSV = null;
        target.headRL = null;
        target.closePopIV = null;
        target.shareLL = null;
        // Removing each listener drops the anonymous listener that captured the activity, so the
        // views no longer reach the activity through it.
        this.viewTitleBack.setOnClickListener(null);
        this.viewTitleBack = null;
        this.viewTitleHistory.setOnClickListener(null);
        this.viewTitleHistory = null;
        this.viewTitleHelp.setOnClickListener(null);
        this.viewTitleHelp = null;
        this.viewSignIn.setOnClickListener(null);
        this.viewSignIn = null;
        this.viewSignView.setOnClickListener(null);
        this.viewSignView = null;
        this.viewClosePop.setOnClickListener(null);
        this.viewClosePop = null;
        this.viewShare.setOnClickListener(null);
        this.viewShare = null;
        this.viewBeanExchange.setOnClickListener(null);
        this.viewBeanExchange = null;
    }


}
