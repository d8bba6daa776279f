/*
 * Connects one MyLorrorexFragment instance to the views of an already inflated layout, then undoes
 * that connection. The constructor looks up each id in source and casts it where a typed field is
 * wanted. It writes each view into the fragment and, for seventeen views, installs a debouncing
 * click listener that passes the clicked view to the fragment's single onViewClicked method. Those
 * seventeen views are also held here, because three of them have no fragment field and unbind
 * needs every one to detach its listener. unbind can succeed only once: it nulls target first,
 * clears the fragment fields, then detaches and drops each held view.
 */
package com.lorrorex.courser.main.view;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrorex.courser.R;
import com.lorrorex.courser.common.view.privilege.MinePrivilegeView;

/**
 * Binds MyLorrorexFragment's fields and click handlers to its layout. Each clickable view is also
 * kept here so unbind can remove its listener. Every field assigned in the constructor must be
 * cleared again in unbind.
 */
public class MyLorrorexFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; a null value here is what unbind uses to reject
     * a second call.
     */
    private MyLorrorexFragment target;

    /**
     * Each of these holds the same View object that received a listener in the constructor, kept
     * untyped because unbind only calls setOnClickListener on it.
     */
    private View viewLoginTV;
    private View viewBtExperience;
    private View viewBtOrderList;
    private View viewExchangeCL;
    private View viewMoneyCL;
    private View viewBtMyCouponsCL;
    private View viewFollowTeacherListCL;
    private View viewFeedbackCL;
    private View viewMyLessonCL;
    private View viewSettingCL;
    private View viewGoldenBeanCL;
    private View viewMessageCL;
    private View viewTeacherIntroduceLayout;
    private View viewShoppingCarLL;
    private View viewUsersInfo;
    private View viewCollectionCl;
    private View viewNearbyCampus;

    /**
     * Fields are assigned directly on target. They must stay non-private in MyLorrorexFragment, and
     * this class must stay in the same package.
     */
    @UiThread
    public MyLorrorexFragment_ViewBinding(final MyLorrorexFragment target, View source) {
        // Stored so unbind can reach the fragment; the listeners below capture the final parameter
        // rather than this field, so nulling the field does not disconnect them.
        this.target = target;

        // One reused local: each block overwrites it, then copies it into its own held field
        // before the next lookup replaces it.
        View view;
        // findRequiredView throws IllegalStateException with this description when the id is
        // absent from source, so a layout missing any bound id fails here at bind time instead of
        // leaving a null field. The text names both the field and the method because this view
        // serves both.
        view = Utils.findRequiredView(source, R.id.loginTV, "field 'loginTV' and method 'onViewClicked'");
        // castView checks the found view against TextView.class and fails with the field
        // description if the layout has a different widget type; the untyped view is kept
        // separately for the listener.
        target.loginTV = Utils.castView(view, R.id.loginTV, "field 'loginTV'", TextView.class);
        viewLoginTV = view;
        // The anonymous listener captures target, so while the view holds it the fragment stays
        // reachable; unbind removes it for that reason. DebouncingOnClickListener drops a click
        // that arrives before its shared debounce is re-enabled on the main thread, so a quick
        // double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All seventeen listeners call this same method, so the view passed in is what
                // distinguishes which source was clicked.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btExperience, "field 'btExperience' and method 'onViewClicked'");
        target.btExperience = Utils.castView(view, R.id.btExperience, "field 'btExperience'", LinearLayout.class);
        viewBtExperience = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btOrderList, "field 'btOrderList' and method 'onViewClicked'");
        target.btOrderList = Utils.castView(view, R.id.btOrderList, "field 'btOrderList'", LinearLayout.class);
        viewBtOrderList = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.exchangeCL, "field 'exchangeCL' and method 'onViewClicked'");
        target.exchangeCL = Utils.castView(view, R.id.exchangeCL, "field 'exchangeCL'", LinearLayout.class);
        viewExchangeCL = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.moneyCL, "field 'moneyCL' and method 'onViewClicked'");
        target.moneyCL = Utils.castView(view, R.id.moneyCL, "field 'moneyCL'", LinearLayout.class);
        viewMoneyCL = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btMyCouponsCL, "field 'btMyCouponsCL' and method 'onViewClicked'");
        target.btMyCouponsCL = Utils.castView(view, R.id.btMyCouponsCL, "field 'btMyCouponsCL'", LinearLayout.class);
        viewBtMyCouponsCL = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Display-only views use findRequiredViewAsType, which does the lookup and the cast in one
        // call and keeps no extra reference, since they have no listener for unbind to detach.
        target.couponsTV = Utils.findRequiredViewAsType(source, R.id.couponsTV, "field 'couponsTV'", TextView.class);
        view = Utils.findRequiredView(source, R.id.followTeacherListCL, "field 'followTeacherListCL' and method 'onViewClicked'");
        target.followTeacherListCL = Utils.castView(view, R.id.followTeacherListCL, "field 'followTeacherListCL'", LinearLayout.class);
        viewFollowTeacherListCL = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Lookups run in order and the first failure ends the constructor. For example, if both
        // headSDV and sexIV were missing, only headSDV's error is raised. Listeners already set on
        // earlier views stay in place, and no binding object is returned to call unbind on.
        target.headSDV = Utils.findRequiredViewAsType(source, R.id.headSDV, "field 'headSDV'", SimpleDraweeView.class);
        target.sexIV = Utils.findRequiredViewAsType(source, R.id.sexIV, "field 'sexIV'", ImageView.class);
        target.nameTV = Utils.findRequiredViewAsType(source, R.id.nameTV, "field 'nameTV'", TextView.class);
        target.idTV = Utils.findRequiredViewAsType(source, R.id.idTV, "field 'idTV'", TextView.class);
        target.giftCountTV = Utils.findRequiredViewAsType(source, R.id.giftCountTV, "field 'giftCountTV'", TextView.class);
        target.lessonCountTV = Utils.findRequiredViewAsType(source, R.id.lessonCountTV, "field 'lessonCountTV'", TextView.class);
        target.moneyTV = Utils.findRequiredViewAsType(source, R.id.moneyTV, "field 'moneyTV'", TextView.class);
        target.goldenBeanNumTV = Utils.findRequiredViewAsType(source, R.id.goldenBeanNumTV, "field 'goldenBeanNumTV'", TextView.class);
        view = Utils.findRequiredView(source, R.id.feedbackCL, "field 'feedbackCL' and method 'onViewClicked'");
        target.feedbackCL = Utils.castView(view, R.id.feedbackCL, "field 'feedbackCL'", LinearLayout.class);
        viewFeedbackCL = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.myLessonCL, "field 'myLessonCL' and method 'onViewClicked'");
        target.myLessonCL = Utils.castView(view, R.id.myLessonCL, "field 'myLessonCL'", LinearLayout.class);
        viewMyLessonCL = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.giftCL = Utils.findRequiredViewAsType(source, R.id.giftCL, "field 'giftCL'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.settingCL, "field 'settingCL' and method 'onViewClicked'");
        target.settingCL = Utils.castView(view, R.id.settingCL, "field 'settingCL'", LinearLayout.class);
        viewSettingCL = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.goldenBeanCL, "field 'goldenBeanCL' and method 'onViewClicked'");
        target.goldenBeanCL = Utils.castView(view, R.id.goldenBeanCL, "field 'goldenBeanCL'", LinearLayout.class);
        viewGoldenBeanCL = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.settingIV = Utils.findRequiredViewAsType(source, R.id.settingIV, "field 'settingIV'", ImageView.class);
        target.my_lessonIV = Utils.findRequiredViewAsType(source, R.id.my_lessonIV, "field 'my_lessonIV'", ImageView.class);

        // GiftGirdView is used without an import, so Java resolves it from this class's own
        // package.
        target.giftGV = Utils.findRequiredViewAsType(source, R.id.giftGV, "field 'giftGV'", GiftGirdView.class);
        view = Utils.findRequiredView(source, R.id.messageCL, "field 'messageCL' and method 'onViewClicked'");
        target.messageCL = Utils.castView(view, R.id.messageCL, "field 'messageCL'", LinearLayout.class);
        viewMessageCL = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.messageIndicator = Utils.findRequiredViewAsType(source, R.id.messageIndicator, "field 'messageIndicator'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.teacherIntroduceLayout, "field 'teacherIntroduceLayout' and method 'onViewClicked'");
        target.teacherIntroduceLayout = Utils.castView(view, R.id.teacherIntroduceLayout, "field 'teacherIntroduceLayout'", LinearLayout.class);
        viewTeacherIntroduceLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.introduceTV = Utils.findRequiredViewAsType(source, R.id.introduceTV, "field 'introduceTV'", TextView.class);
        // Custom and library view classes, MinePrivilegeView and Fresco's SimpleDraweeView, are
        // checked by the same cast as the platform widgets.
        target.privilegeView = Utils.findRequiredViewAsType(source, R.id.privilegeView, "field 'privilegeView'", MinePrivilegeView.class);
        target.userDecorate = Utils.findRequiredViewAsType(source, R.id.userDecorate, "field 'userDecorate'", SimpleDraweeView.class);
        view = Utils.findRequiredView(source, R.id.shoppingCarLL, "field 'shoppingCarLL' and method 'onViewClicked'");
        target.shoppingCarLL = Utils.castView(view, R.id.shoppingCarLL, "field 'shoppingCarLL'", LinearLayout.class);
        viewShoppingCarLL = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.shopCountTV = Utils.findRequiredViewAsType(source, R.id.shopCountTV, "field 'shopCountTV'", TextView.class);
        target.shoppingCarTotalRed = Utils.findRequiredViewAsType(source, R.id.shoppingCarTotalRed, "field 'shoppingCarTotalRed'", ImageView.class);
        // giftTopLine and giftLine are taken as plain View, so no cast happens and any widget type
        // with these ids is accepted.
        target.giftTopLine = Utils.findRequiredView(source, R.id.giftTopLine, "field 'giftTopLine'");
        target.giftLine = Utils.findRequiredView(source, R.id.giftLine, "field 'giftLine'");
        // From here on, three views get a listener but no fragment field. The description names
        // only the method, and the held field is the sole reference unbind has to detach the
        // listener.
        view = Utils.findRequiredView(source, R.id.usersInfo, "method 'onViewClicked'");
        viewUsersInfo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.collectionCl, "method 'onViewClicked'");
        viewCollectionCl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Last lookup: reaching the end of the constructor means every bound id was found and
        // every cast succeeded.
        view = Utils.findRequiredView(source, R.id.ll_nearby_campus, "method 'onViewClicked'");
        viewNearbyCampus = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * CallSuper requires an overriding subclass to call this version; otherwise the fragment
     * fields and listeners below would stay set.
     */
    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local so the field can be nulled at once while the clearing below still
        // reaches the fragment.
        MyLorrorexFragment target = this.target;
        // A second call finds target already null and throws before anything else runs. Without
        // this check, the listener removal below would hit a NullPointerException on held fields
        // that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        // Nulling the fragment's fields stops it from referencing this view hierarchy after
        // unbind, so fragment code that reads them later sees null instead of a detached view.
        target.loginTV = null;
        target.btExperience = null;
        target.btOrderList = null;
        target.exchangeCL = null;
        target.moneyCL = null;
        target.btMyCouponsCL = null;
        target.couponsTV = null;
        target.followTeacherListCL = null;
        target.headSDV = null;
        target.sexIV = null;
        target.nameTV = null;
        target.idTV = null;
        target.giftCountTV = null;
        target.lessonCountTV = null;
        target.moneyTV = null;
        target.goldenBeanNumTV = null;
        target.feedbackCL = null;
        target.myLessonCL = null;
        target.giftCL = null;
        target.settingCL = null;
        target.goldenBeanCL = null;
        target.settingIV = null;
        target.my_lessonIV = null;

        target.giftGV = null;
        target.messageCL = null;
        target.messageIndicator = null;
        target.teacherIntroduceLayout = null;
        target.introduceTV = null;
        target.privilegeView = null;
        target.userDecorate = null;
        target.shoppingCarLL = null;
        target.shopCountTV = null;
        target.shoppingCarTotalRed = null;
        target.giftTopLine = null;
        target.giftLine = null;

        // Listeners come off after the fragment fields are cleared. Each pair first detaches the
        // listener, dropping the anonymous object that holds target, then forgets the view so this
        // binding no longer keeps it alive.
        viewLoginTV.setOnClickListener(null);
        viewLoginTV = null;
        viewBtExperience.setOnClickListener(null);
        viewBtExperience = null;
        viewBtOrderList.setOnClickListener(null);
        viewBtOrderList = null;
        viewExchangeCL.setOnClickListener(null);
        viewExchangeCL = null;
        viewMoneyCL.setOnClickListener(null);
        viewMoneyCL = null;
        viewBtMyCouponsCL.setOnClickListener(null);
        viewBtMyCouponsCL = null;
        viewFollowTeacherListCL.setOnClickListener(null);
        viewFollowTeacherListCL = null;
        viewFeedbackCL.setOnClickListener(null);
        viewFeedbackCL = null;
        viewMyLessonCL.setOnClickListener(null);
        viewMyLessonCL = null;
        viewSettingCL.setOnClickListener(null);
        viewSettingCL = null;
        viewGoldenBeanCL.setOnClickListener(null);
        viewGoldenBeanCL = null;
        viewMessageCL.setOnClickListener(null);
        viewMessageCL = null;
        viewTeacherIntroduceLayout.setOnClickListener(null);
        viewTeacherIntroduceLayout = null;
        viewShoppingCarLL.setOnClickListener(null);
        viewShoppingCarLL = null;
        // These three views have no fragment field, so these lines are the only place their
        // listeners are removed.
        viewUsersInfo.setOnClickListener(null);
        viewUsersInfo = null;
        viewCollectionCl.setOnClickListener(null);
        viewCollectionCl = null;
        viewNearbyCampus.setOnClickListener(null);
        viewNearbyCampus = null;
    }
}
