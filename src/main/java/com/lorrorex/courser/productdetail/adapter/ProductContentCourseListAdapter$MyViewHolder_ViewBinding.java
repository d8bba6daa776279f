/*
 * Connects the eight course-row views of a ProductContentCourseListAdapter holder to its fields,
 * and disconnects them again. The constructor looks each view up by id in source and casts it to
 * the field's type. unbind first clears the stored holder reference and then nulls every field, so
 * each binding can be unbound only once.
 */
package com.lorrorex.courser.productdetail.adapter;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrorex.courser.R;
import com.lorrorex.courser.common.view.goodslist.TeacherView;
import com.lorrorex.courser.common.view.title.LorrorexTitle;

public class ProductContentCourseListAdapter$MyViewHolder_ViewBinding implements Unbinder {
    private ProductContentCourseListAdapter.MyViewHolder target;

    @UiThread
    public ProductContentCourseListAdapter$MyViewHolder_ViewBinding(ProductContentCourseListAdapter.MyViewHolder target, View source) {
        // The holder is kept so that unbind can later null the same fields it filled here.
        this.target = target;
        
        // findRequiredViewAsType throws an exception naming the field if an id is absent or its
        // view has another type, so the row layout must contain all eight ids.
        target.itemContainCourseTitle = Utils.findRequiredViewAsType(source, R.id.item_contain_course_title, "field 'itemContainCourseTitle'", LorrorexTitle.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
        target.tvState = Utils.findRequiredViewAsType(source, R.id.tvState, "field 'tvState'", TextView.class);
        target.teacherView = Utils.findRequiredViewAsType(source, R.id.teacherView, "field 'teacherView'", TeacherView.class);
        target.tvContainCoursePrice = Utils.findRequiredViewAsType(source, R.id.tv_contain_course_price, "field 'tvContainCoursePrice'", TextView.class);
        target.tvContainCoursePriceIcon = Utils.findRequiredViewAsType(source, R.id.tv_contain_course_price_icon, "field 'tvContainCoursePriceIcon'", TextView.class);
        target.tvContainCourseTag = Utils.findRequiredViewAsType(source, R.id.tv_contain_course_tag, "field 'tvContainCourseTag'", TextView.class);
        target.tvContainCourseTagPrice = Utils.findRequiredViewAsType(source, R.id.tv_contain_course_tag_price, "field 'tvContainCourseTagPrice'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ProductContentCourseListAdapter.MyViewHolder target = this.target;
        // A second unbind finds target already null and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        
        target.itemContainCourseTitle = null;
        target.tvTime = null;
        target.tvState = null;
        target.teacherView = null;
        target.tvContainCoursePrice = null;
        target.tvContainCoursePriceIcon = null;
        target.tvContainCourseTag = null;
        target.tvContainCourseTagPrice = null;
    }
}
