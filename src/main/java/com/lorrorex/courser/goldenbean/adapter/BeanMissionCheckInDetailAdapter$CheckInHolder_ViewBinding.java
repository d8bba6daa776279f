/*
 * Finds the five views of a check-in day cell by id under the given root, stores them in a
 * BeanMissionCheckInDetailAdapter.CheckInHolder, and clears them again on unbind. Each lookup
 * casts to the field's type and throws with the quoted field name if the view is absent, so the
 * inflated layout must contain all five ids. unbind may run only once after construction.
 */
package com.lorrorex.courser.goldenbean.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrorex.courser.R;

public class BeanMissionCheckInDetailAdapter$CheckInHolder_ViewBinding implements Unbinder {
    private BeanMissionCheckInDetailAdapter.CheckInHolder target;

    @UiThread
    public BeanMissionCheckInDetailAdapter$CheckInHolder_ViewBinding(BeanMissionCheckInDetailAdapter.CheckInHolder target, View source) {
        this.target = target;

        target.multipleIv = Utils.findRequiredViewAsType(source, R.id.iv_check_in_bean_multiple, "field 'multipleIv'", SimpleDraweeView.class);
        target.checkInDayContainer = Utils.findRequiredViewAsType(source, R.id.ll_check_in_day_container, "field 'checkInDayContainer'", LinearLayout.class);
        target.beanCountTv = Utils.findRequiredViewAsType(source, R.id.tv_check_in_bean_count, "field 'beanCountTv'", TextView.class);
        target.beanIcon = Utils.findRequiredViewAsType(source, R.id.iv_check_in_bean_icon, "field 'beanIcon'", ImageView.class);
        target.currentDayTv = Utils.findRequiredViewAsType(source, R.id.tv_check_in_current_day, "field 'currentDayTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BeanMissionCheckInDetailAdapter.CheckInHolder target = this.target;
        // target is read and nulled before the fields are cleared, so a second unbind throws here
        // instead of touching a holder whose views were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.multipleIv = null;
        target.checkInDayContainer = null;
        target.beanCountTv = null;
        target.beanIcon = null;
        target.currentDayTv = null;
    }
}
