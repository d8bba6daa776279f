/*
 * Binds the fragment_my_coupons layout, exposing the error view, the coupon RecyclerView and the
 * SmartRefreshLayout as typed fields. Callers get an instance from inflate, which may add the new
 * root to a parent, or from bind on a view that is already inflated. bind checks the three ids in
 * order and throws a NullPointerException naming the first one it cannot find. A successful return
 * therefore means every field is non-null.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 优惠券列表界面
 */
public final class MyCouponsBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final RelativeLayout defaultErrorView;   /*请求错误*/
    @NonNull
    public final RecyclerView myCouponsListView;    /*列表*/
    @NonNull
    public final SmartRefreshLayout myCouponsRefreshLayout; /*刷新*/

    private MyCouponsBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout defaultErrorView, @NonNull RecyclerView myCouponsListView,
            @NonNull SmartRefreshLayout myCouponsRefreshLayout) {
        this.rootView = rootView;
        this.defaultErrorView = defaultErrorView;
        this.myCouponsListView = myCouponsListView;
        this.myCouponsRefreshLayout = myCouponsRefreshLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MyCouponsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MyCouponsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attachToRoot false takes the layout params from the parent but
        // leaves the adding to the explicit step below.
        View root = inflater.inflate(R.layout.fragment_my_coupons, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MyCouponsBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one leaves the block with its id.
        int id;
        missingId:
        {
            // Lookup order decides which id is reported. If both defaultErrorView and
            // myCouponslistRefreshLayout are absent, the message names defaultErrorView, because
            // the block is left at the first check.
            id = R.id.defaultErrorView;
            RelativeLayout defaultErrorView = rootView.findViewById(id);
            if (defaultErrorView == null) {
                break missingId;
            }

            id = R.id.myCouponsListview;
            RecyclerView myCouponsListView = rootView.findViewById(id);
            if (myCouponsListView == null) {
                break missingId;
            }

            id = R.id.myCouponslistRefreshLayout;
            SmartRefreshLayout myCouponsRefreshLayout = rootView.findViewById(id);
            if (myCouponsRefreshLayout == null) {
                break missingId;
            }

            // The root must be a RelativeLayout; any other root type fails this cast with
            // ClassCastException.
            return new MyCouponsBinding((RelativeLayout) rootView, defaultErrorView,
                    myCouponsListView, myCouponsRefreshLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
