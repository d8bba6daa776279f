/*
 * Binds JoinQQOrWeChatActivity's title bar, two icons, tag text, join button and banner views to
 * its fields by id, and forwards join button clicks through a debouncing listener to
 * onViewClicked. The constructor that takes only the activity searches the window's decor view.
 * unbind clears every field and the listener, and throws IllegalStateException if called a second
 * time.
 */
package com.lorrorex.courser.mall.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrorex.courser.R;
import com.lorrorex.courser.common.view.custom.BannerView;
import com.lorrorex.courser.common.view.custom.CommonHeadBar;

/**
 * @desc: (购买完成页：加入QQ群，添加服务号)
 */
public class JoinQQOrWeChatActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind; null afterwards marks the binding as cleared.
     */
    private JoinQQOrWeChatActivity target;

    private View viewJoinButton;

    @UiThread
    public JoinQQOrWeChatActivity_ViewBinding(JoinQQOrWeChatActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public JoinQQOrWeChatActivity_ViewBinding(final JoinQQOrWeChatActivity target, View source) {
        this.target = target;

        View view;
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", CommonHeadBar.class);
        target.mJoinQQIcon = Utils.findRequiredViewAsType(source, R.id.joinQQIcon, "field 'mJoinQQIcon'", ImageView.class);
        target.mJoinWeChatIcon = Utils.findRequiredViewAsType(source, R.id.joinWeChatIcon, "field 'mJoinWeChatIcon'", ImageView.class);
        target.mTextTag = Utils.findRequiredViewAsType(source, R.id.textTag, "field 'mTextTag'", TextView.class);
        // The join button is both a field and a click target, so it is found once, cast for the
        // field and kept uncast for the listener; the description names both uses for the error
        // raised when the id is missing.
        view = Utils.findRequiredView(source, R.id.joinButton, "field 'mJoinButton' and method 'onViewClicked'");
        target.mJoinButton = Utils.castView(view, R.id.joinButton, "field 'mJoinButton'", TextView.class);
        // Kept so unbind can remove the listener from this exact view.
        viewJoinButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.flBanner = Utils.findRequiredViewAsType(source, R.id.fl_banner, "field 'flBanner'", FrameLayout.class);
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", BannerView.class);
        target.onlyOneBannerSDV = Utils.findRequiredViewAsType(source, R.id.sdv_onlyone_banner, "field 'onlyOneBannerSDV'", SimpleDraweeView.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        JoinQQOrWeChatActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulled before the fields so a repeated call hits the check above rather than clearing
        // again.
        this.target = null;

        target.mTitleBar = null;
        target.mJoinQQIcon = null;
        target.mJoinWeChatIcon = null;
        target.mTextTag = null;
        target.mJoinButton = null;
        target.flBanner = null;
        target.banner = null;
        target.onlyOneBannerSDV = null;

        // The view is a field of this binding, not of the activity, so its listener is removed
        // here on its own.
        viewJoinButton.setOnClickListener(null);
        viewJoinButton = null;
    }
}
