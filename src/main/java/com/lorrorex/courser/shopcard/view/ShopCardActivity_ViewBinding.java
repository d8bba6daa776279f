/*
 * ButterKnife binding for the cart activity: the constructor looks up each required view in the
 * layout, stores it in the activity's package-visible fields, and sends clicks on four of them to
 * onViewClicked through debouncing listeners. unbind reverses this by clearing the fields and
 * listeners, and it can run only once.
 */
package com.lorrorex.courser.shopcard.view;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrorex.courser.R;
import com.lorrorex.courser.common.view.custom.CommonHeadBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShopCardActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    private ShopCardActivity target;

    /**
     * Kept so that unbind can remove the click listeners from these four views.
     */
    private View chooseAllView;
    private View submitView;
    private View emptyViewView;
    private View findCourseView;

    @UiThread
    public ShopCardActivity_ViewBinding(ShopCardActivity target) {
        // Uses the window's decor view as the root, so lookups search the whole activity window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShopCardActivity_ViewBinding(final ShopCardActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has the wrong type; the
        // string names the field in that error message.
        target.herderBar = Utils.findRequiredViewAsType(source, R.id.herder_bar, "field 'herderBar'", CommonHeadBar.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        View view;
        // The view is looked up once and then cast, because it serves both as a field and as a
        // click source.
        view = Utils.findRequiredView(source, R.id.choose_all, "field 'chooseAll' and method 'onViewClicked'");
        target.chooseAll = Utils.castView(view, R.id.choose_all, "field 'chooseAll'", TextView.class);
        chooseAllView = view;
        // The debouncing listener ignores a click that arrives right after one was just handled;
        // all four views share onViewClicked, which switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.allText = Utils.findRequiredViewAsType(source, R.id.all_text, "field 'allText'", TextView.class);
        target.priceSys = Utils.findRequiredViewAsType(source, R.id.price_sys, "field 'priceSys'", TextView.class);
        target.allPrice = Utils.findRequiredViewAsType(source, R.id.all_price, "field 'allPrice'", TextView.class);
        target.preferentialPrice = Utils.findRequiredViewAsType(source, R.id.preferential_price, "field 'preferentialPrice'", TextView.class);
        target.priceBottomView = Utils.findRequiredViewAsType(source, R.id.price_bottom_view, "field 'priceBottomView'", TextView.class);
        view = Utils.findRequiredView(source, R.id.submit_tv, "field 'submitTv' and method 'onViewClicked'");
        target.submitTv = Utils.castView(view, R.id.submit_tv, "field 'submitTv'", TextView.class);
        submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.errorView = Utils.findRequiredViewAsType(source, R.id.error_view, "field 'errorView'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.empty_view, "field 'emptyView' and method 'onViewClicked'");
        target.emptyView = Utils.castView(view, R.id.empty_view, "field 'emptyView'", RelativeLayout.class);
        emptyViewView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.find_course, "field 'findCourse' and method 'onViewClicked'");
        target.findCourse = Utils.castView(view, R.id.find_course, "field 'findCourse'", Button.class);
        findCourseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Bound as a plain View without a cast, matching the field's declared type.
        target.allPriceLayout = Utils.findRequiredView(source, R.id.all_price_layout, "field 'allPriceLayout'");
    }

    @Override
    @CallSuper
    public void unbind() {
        ShopCardActivity target = this.target;
        // A second call fails here, because the target was cleared by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so a failure partway through still counts as
        // unbound.
        this.target = null;

        target.herderBar = null;
        target.recyclerView = null;
        target.refreshLayout = null;
        target.chooseAll = null;
        target.allText = null;
        target.priceSys = null;
        target.allPrice = null;
        target.preferentialPrice = null;
        target.priceBottomView = null;
        target.submitTv = null;
        target.errorView = null;
        target.emptyView = null;
        target.findCourse = null;
        target.allPriceLayout = null;

        // Removing the listeners drops the views' references to the activity through
        // onViewClicked.
        chooseAllView.setOnClickListener(null);
        chooseAllView = null;
        submitView.setOnClickListener(null);
        submitView = null;
        emptyViewView.setOnClickListener(null);
        emptyViewView = null;
        findCourseView.setOnClickListener(null);
        findCourseView = null;
    }
}
