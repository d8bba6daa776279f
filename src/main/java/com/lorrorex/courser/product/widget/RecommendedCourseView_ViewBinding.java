/*
 * Assigns RecommendedCourseView's three bound fields from its inflated layout and nulls them again
 * in unbind. No click listeners are attached here, so item taps are handled only through the
 * adapter set in setRecommendData.
 */
package com.lorrorex.courser.product.widget;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrorex.courser.R;

public class RecommendedCourseView_ViewBinding implements Unbinder {
    private RecommendedCourseView target;

    @UiThread
    public RecommendedCourseView_ViewBinding(RecommendedCourseView target) {
        this(target, target);
    }

    @UiThread
    public RecommendedCourseView_ViewBinding(RecommendedCourseView target, View source) {
        this.target = target;

        target.tvRecommendTitle = Utils.findRequiredViewAsType(source, R.id.tv_recommend_title, "field 'tvRecommendTitle'", TextView.class);
        target.rlRecommendTitle = Utils.findRequiredViewAsType(source, R.id.rl_recommend_title, "field 'rlRecommendTitle'", RelativeLayout.class);
        // findRequiredViewAsType fails at bind time if rv_recommend is missing or is not a
        // RecyclerView.
        target.rvRecommend = Utils.findRequiredViewAsType(source, R.id.rv_recommend, "field 'rvRecommend'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RecommendedCourseView target = this.target;
        // A second unbind finds target already null and throws, matching the generated binding for
        // PromotionView.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvRecommendTitle = null;
        target.rlRecommendTitle = null;
        target.rvRecommend = null;
    }
}
