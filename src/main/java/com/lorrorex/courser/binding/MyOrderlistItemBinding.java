/*
 * Gives typed access to the seven views of the view_my_orderlist_item layout, whose root is a
 * FrameLayout. inflate creates the item and passes the root to bind. bind checks six child ids in
 * order and throws a NullPointerException naming the first one that is absent; it builds the
 * binding only when all six are found. contentLayout is the root itself, not a looked-up child.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.lorrorex.base.view.recyclerview.RecyclerViewForScrollView;
import com.lorrorex.courser.R;

/**
 * @see ViewBinding
 */
public final class MyOrderlistItemBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final FrameLayout rootView;

    @androidx.annotation.NonNull
    public final RecyclerViewForScrollView productList;
    /**
     * Same object as rootView and getRoot, so changes through either reference act on the one root
     * view.
     */
    @androidx.annotation.NonNull
    public final FrameLayout contentLayout;
    @androidx.annotation.NonNull
    public final TextView totalPrice;
    @androidx.annotation.NonNull
    public final TextView totalPriceLabel;
    @androidx.annotation.NonNull
    public final TextView orderId;
    @androidx.annotation.NonNull
    public final TextView orderIdLabel;
    @androidx.annotation.NonNull
    public final TextView status;

    private MyOrderlistItemBinding(@androidx.annotation.NonNull FrameLayout rootView,
                                   @androidx.annotation.NonNull RecyclerViewForScrollView productList, @androidx.annotation.NonNull FrameLayout contentLayout,
                                   @androidx.annotation.NonNull TextView totalPrice, @androidx.annotation.NonNull TextView totalPriceLabel,
                                   @androidx.annotation.NonNull TextView orderId, @androidx.annotation.NonNull TextView orderIdLabel,
                                   @androidx.annotation.NonNull TextView status) {
        this.rootView = rootView;
        this.productList = productList;
        this.contentLayout = contentLayout;
        this.totalPrice = totalPrice;
        this.totalPriceLabel = totalPriceLabel;
        this.orderId = orderId;
        this.orderIdLabel = orderIdLabel;
        this.status = status;
    }

    @Override
    @androidx.annotation.NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static MyOrderlistItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the item against parent only for layout parameters and adds it only when
     * attachToParent is true, which then needs a non-null parent. It binds the item root rather
     * than parent.
     */
    @androidx.annotation.NonNull
    public static MyOrderlistItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
                                                 @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_my_orderlist_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run from product_list to tvstatus under rootView and its descendants, and stop at
     * the first id that is not found.
     */
    @androidx.annotation.NonNull
    public static MyOrderlistItemBinding bind(@androidx.annotation.NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.product_list;
            // The child at product_list must be a RecyclerViewForScrollView; another class at that
            // id throws ClassCastException rather than the missing-id exception.
            RecyclerViewForScrollView productList = rootView.findViewById(id);
            if (productList == null) {
                break missingId;
            }

            // Taken from the root by cast, not by lookup, so it leaves id unchanged; if the root
            // is not a FrameLayout, the cast fails before total_price and the later ids are
            // checked.
            FrameLayout contentLayout = (FrameLayout) rootView;

            id = R.id.total_price;
            TextView totalPrice = rootView.findViewById(id);
            if (totalPrice == null) {
                break missingId;
            }

            id = R.id.totalPriceLab;
            TextView totalPriceLabel = rootView.findViewById(id);
            if (totalPriceLabel == null) {
                break missingId;
            }

            id = R.id.tvOrderID;
            TextView orderId = rootView.findViewById(id);
            if (orderId == null) {
                break missingId;
            }

            id = R.id.tvOrderIDLab;
            TextView orderIdLabel = rootView.findViewById(id);
            if (orderIdLabel == null) {
                break missingId;
            }

            id = R.id.tvstatus;
            TextView status = rootView.findViewById(id);
            if (status == null) {
                break missingId;
            }

            // Runs only after all six lookups found their views; the root is passed both as
            // rootView and as contentLayout.
            return new MyOrderlistItemBinding((FrameLayout) rootView, productList, contentLayout,
                    totalPrice, totalPriceLabel, orderId, orderIdLabel, status);
        }
        // Example: if only tvstatus is absent, id equals R.id.tvstatus here, and the message ends
        // with that id's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
