/*
 * Binds ProductDetailNewActivity's views into its fields and wires three click handlers. The
 * constructor looks up each id under source, which defaults to the window's decor view, through
 * required-lookup helpers that throw when a view is missing. The back, collect and share views
 * also get a DebouncingOnClickListener that forwards to target.onViewClicked, and they are kept in
 * fields so unbind can detach those listeners. unbind clears target first, so a second call
 * throws. It then nulls every bound field, removes the three listeners and drops the view
 * references.
 */
package com.lorrorex.courser.product.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.lorrorex.courser.R;
import com.lorrorex.courser.product.widget.ObservableScrollView;
import com.lorrorex.courser.product.widget.videoPlay.ProductVideoViewControl;

public class ProductDetailNewActivity_ViewBinding implements Unbinder {
    private ProductDetailNewActivity target;

    private View backView;

    private View collectView;

    private View shareView;

    @UiThread
    public ProductDetailNewActivity_ViewBinding(ProductDetailNewActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ProductDetailNewActivity_ViewBinding(final ProductDetailNewActivity target, View source) {
        this.target = target;
        target.scrollview = Utils.findRequiredViewAsType(source, R.id.productDetail_scrollview, "field 'scrollview'", ObservableScrollView.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.productDetail_tab, "field 'tabLayout'", TabLayout.class);
        target.flTitle = Utils.findRequiredViewAsType(source, R.id.fl_title, "field 'flTitle'", FrameLayout.class);
        target.container = Utils.findRequiredViewAsType(source, R.id.llContent, "field 'container'", LinearLayout.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.product_detail_title, "field 'title'", RelativeLayout.class);
        // One local is reused for the three clickable views. Each is found with findRequiredView,
        // then castView checks its type, and the error text names both the field and the handler
        // method.
        View view;
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
        // Keeping the view lets unbind remove this listener; the listener holds the activity, so
        // leaving it attached would keep the activity reachable from the view.
        backView = view;
        // DebouncingOnClickListener drops rapid repeat clicks before calling doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All three clickable views call the same method, which can tell them apart by the
                // view passed in.
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.productDetailCollect, "field 'collect' and method 'onViewClicked'");
        target.collect = Utils.castView(view, R.id.productDetailCollect, "field 'collect'", ImageView.class);
        collectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.productDetailShare, "field 'share' and method 'onViewClicked'");
        target.share = Utils.castView(view, R.id.productDetailShare, "field 'share'", ImageView.class);
        shareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llShareCollect = Utils.findRequiredViewAsType(source, R.id.ll_share_collect, "field 'llShareCollect'", LinearLayout.class);
        target.productDetailBottom = Utils.findRequiredViewAsType(source, R.id.product_detail_bottom, "field 'productDetailBottom'", RelativeLayout.class);
        target.productDetailNew = Utils.findRequiredViewAsType(source, R.id.productDetailNew, "field 'productDetailNew'", RelativeLayout.class);
        target.productDetailPlayLay = Utils.findRequiredViewAsType(source, R.id.productDetailPlayLay, "field 'productDetailPlayLay'", ProductVideoViewControl.class);
        target.tvErrorTitle = Utils.findRequiredViewAsType(source, R.id.tv_error_title, "field 'tvErrorTitle'", TextView.class);
        target.productDetailError = Utils.findRequiredViewAsType(source, R.id.productDetailError, "field 'productDetailError'", RelativeLayout.class);
        target.rlTabTitle = Utils.findRequiredViewAsType(source, R.id.rl_tab_title, "field 'rlTabTitle'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ProductDetailNewActivity target = this.target;
        // Fails on a second unbind rather than nulling fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.scrollview = null;
        target.tabLayout = null;
        target.flTitle = null;
        target.container = null;
        target.title = null;
        target.back = null;
        target.collect = null;
        target.share = null;
        target.llShareCollect = null;
        target.productDetailBottom = null;
        target.productDetailNew = null;
        target.productDetailPlayLay = null;
        target.tvErrorTitle = null;
        target.productDetailError = null;
        target.rlTabTitle = null;
        // Detaching the listeners and clearing these fields leaves the binding with no views and
        // no path back to the activity.
        this.backView.setOnClickListener(null);
        this.backView = null;
        this.collectView.setOnClickListener(null);
        this.collectView = null;
        this.shareView.setOnClickListener(null);
        this.shareView = null;
    }
}
