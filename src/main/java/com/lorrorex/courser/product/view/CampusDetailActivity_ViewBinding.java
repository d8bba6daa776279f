/*
 * Binds CampusDetailActivity's view fields to views found by id in a source view, and routes
 * clicks on four of those views to the activity's single onClick. The constructor looks up every
 * view and fails if any is absent. It also keeps its own references to the four clickable views.
 * unbind reverses all of this exactly once: it clears the activity's fields and detaches those
 * listeners. So the binding is made when the activity is set up and released at teardown.
 */
package com.lorrorex.courser.product.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrorex.courser.R;
import com.lorrorex.courser.common.view.custom.BannerView;
import com.lorrorex.courser.common.view.custom.CommonHeadBar;
import com.lorrorex.courser.product.widget.videoPlay.ProductVideoViewControl;

public class CampusDetailActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind and null afterwards; that null is how a second unbind is detected.
     */
    private CampusDetailActivity target;
    /**
     * The four clickable views are kept here only so unbind can remove their click listeners.
     */
    private View viewContactContainer;
    private View viewAddressContainer;
    /**
     * The select-course button and look-more text are bound only for clicks and have no field on
     * the activity, so these two fields are unbind's only handle on them.
     */
    private View viewSelectCourse;
    private View viewLookMore;

    @UiThread
    public CampusDetailActivity_ViewBinding(CampusDetailActivity campusDetailActivity) {
        // Uses the window's decor view as the search root, so every id must exist somewhere in the
        // activity's content hierarchy.
        this(campusDetailActivity, campusDetailActivity.getWindow().getDecorView());
    }

    @UiThread
    public CampusDetailActivity_ViewBinding(final CampusDetailActivity target, View source) {
        this.target = target;
        // Each required lookup throws if the id is missing or the view is not of the given class;
        // the quoted string names the field in that error message.
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", CommonHeadBar.class);
        target.mBannerView = Utils.findRequiredViewAsType(source, R.id.campus_banner_view, "field 'mBannerView'", BannerView.class);
        target.mBannerVideoContainer = Utils.findRequiredViewAsType(source, R.id.view_banner_video_container, "field 'mBannerVideoContainer'", ProductVideoViewControl.class);
        target.mUnderTitleBarGapView = Utils.findRequiredView(source, R.id.view_campus_under_title, "field 'mUnderTitleBarGapView'");
        target.mCampusNameTv = Utils.findRequiredViewAsType(source, R.id.tv_campus_title, "field 'mCampusNameTv'", TextView.class);
        // The same view is stored on the activity, kept for unbind and wired to onClick, which is
        // why its description names both a field and a method.
        View contactContainer = Utils.findRequiredView(source, R.id.view_campus_contact_container, "field 'mContactContainer' and method 'onClick'");
        target.mContactContainer = contactContainer;
        this.viewContactContainer = contactContainer;
        // All four listeners forward to the one onClick, which must tell the views apart by the
        // view it receives; the debouncing wrapper drops rapid repeat clicks.
        contactContainer.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mContactRv = Utils.findRequiredViewAsType(source, R.id.rv_campus_contact, "field 'mContactRv'", RecyclerView.class);
        View addressContainer = Utils.findRequiredView(source, R.id.view_campus_address_container, "field 'mAddressContainer' and method 'onClick'");
        target.mAddressContainer = addressContainer;
        this.viewAddressContainer = addressContainer;
        addressContainer.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mAddressTv = Utils.findRequiredViewAsType(source, R.id.tv_campus_address, "field 'mAddressTv'", TextView.class);
        target.mServiceTimeContainer = Utils.findRequiredView(source, R.id.view_campus_service_time_container, "field 'mServiceTimeContainer'");
        target.mServiceTimeTv = Utils.findRequiredViewAsType(source, R.id.tv_campus_time, "field 'mServiceTimeTv'", TextView.class);
        target.mCampusCourserContainer = Utils.findRequiredViewAsType(source, R.id.ll_campus_course_container, "field 'mCampusCourserContainer'", LinearLayout.class);
        target.mCourseListRv = Utils.findRequiredViewAsType(source, R.id.rv_campus_course, "field 'mCourseListRv'", RecyclerView.class);
        target.mLookMoreGoodsContainer = Utils.findRequiredView(source, R.id.ll_campus_look_more, "field 'mLookMoreGoodsContainer'");
        target.mCampusStyleContainer = Utils.findRequiredViewAsType(source, R.id.ll_campus_style_container, "field 'mCampusStyleContainer'", LinearLayout.class);
        target.mCampusDetailDesc = Utils.findRequiredViewAsType(source, R.id.tv_campus_desc, "field 'mCampusDetailDesc'", TextView.class);
        target.mCampusStyleRv = Utils.findRequiredViewAsType(source, R.id.rv_campus_style, "field 'mCampusStyleRv'", RecyclerView.class);
        target.mContentSv = Utils.findRequiredViewAsType(source, R.id.sv_campus_content, "field 'mContentSv'", NestedScrollView.class);
        target.mSelectCourseContainer = Utils.findRequiredView(source, R.id.fl_campus_select_course_container, "field 'mSelectCourseContainer'");
        // Bound only for its click, so no activity field is assigned and only this binding keeps
        // the reference.
        View selectCourse = Utils.findRequiredView(source, R.id.btn_campus_select_course, "method 'onClick'");
        this.viewSelectCourse = selectCourse;
        selectCourse.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View lookMore = Utils.findRequiredView(source, R.id.tv_campus_look_more, "method 'onClick'");
        this.viewLookMore = lookMore;
        lookMore.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CampusDetailActivity target = this.target;
        // A second unbind finds target already null and throws instead of silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Cleared first, so the binding counts as released even while the activity's fields
            // are still being nulled below.
            this.target = null;
            target.mTitleBar = null;
            target.mBannerView = null;
            target.mBannerVideoContainer = null;
            target.mUnderTitleBarGapView = null;
            target.mCampusNameTv = null;
            target.mContactContainer = null;
            target.mContactRv = null;
            target.mAddressContainer = null;
            target.mAddressTv = null;
            target.mServiceTimeContainer = null;
            target.mServiceTimeTv = null;
            target.mCampusCourserContainer = null;
            target.mCourseListRv = null;
            target.mLookMoreGoodsContainer = null;
            target.mCampusStyleContainer = null;
            target.mCampusDetailDesc = null;
            target.mCampusStyleRv = null;
            target.mContentSv = null;
            target.mSelectCourseContainer = null;
            // Detaching the listeners releases the anonymous classes, which hold the activity
            // through the captured target.
            this.viewContactContainer.setOnClickListener(null);
            this.viewContactContainer = null;
            this.viewAddressContainer.setOnClickListener(null);
            this.viewAddressContainer = null;
            this.viewSelectCourse.setOnClickListener(null);
            this.viewSelectCourse = null;
            this.viewLookMore.setOnClickListener(null);
            this.viewLookMore = null;
        }
    }
}
