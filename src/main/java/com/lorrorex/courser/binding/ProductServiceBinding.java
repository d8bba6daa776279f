/*
 * Wraps layout_productdetail_service so callers reach a ConstraintLayout container, a close image,
 * a RecyclerView and a title text as typed fields under a RelativeLayout root. inflate creates the
 * layout and passes it to bind. bind finds the four ids in order and throws NullPointerException
 * naming the first one missing. It casts the root only after all four are found.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;

public final class ProductServiceBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final RelativeLayout rootView;

    /**
     * Never the same object as the root, because it is typed ConstraintLayout while the root is
     * cast to RelativeLayout.
     */
    @androidx.annotation.NonNull
    public final ConstraintLayout container;

    @androidx.annotation.NonNull
    public final ImageView closeButton;

    @androidx.annotation.NonNull
    public final RecyclerView serviceList;

    @androidx.annotation.NonNull
    public final TextView serviceTitle;

    private ProductServiceBinding(@androidx.annotation.NonNull RelativeLayout rootView,
                                  @androidx.annotation.NonNull ConstraintLayout container, @androidx.annotation.NonNull ImageView closeButton,
                                  @androidx.annotation.NonNull RecyclerView serviceList, @androidx.annotation.NonNull TextView serviceTitle) {
        this.rootView = rootView;
        this.container = container;
        this.closeButton = closeButton;
        this.serviceList = serviceList;
        this.serviceTitle = serviceTitle;
    }

    @Override
    @androidx.annotation.NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static ProductServiceBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // With a null parent, the root's XML layout params are not applied and the view stays
        // detached until the caller adds it.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ProductServiceBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // attach is forced false, so adding happens only through the addView below. That call
        // needs a non-null parent when attachToParent is true.
        android.view.View root = inflater.inflate(R.layout.layout_productdetail_service, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @androidx.annotation.NonNull
    public static ProductServiceBinding bind(@androidx.annotation.NonNull View rootView) {
        // A missing view breaks out of the block with its id for the error below.
        int id;
        missingId:
        {
            id = R.id.container;
            ConstraintLayout container = rootView.findViewById(id);
            if (container == null) {
                break missingId;
            }

            id = R.id.iv_productDetail_service_close;
            ImageView closeButton = rootView.findViewById(id);
            if (closeButton == null) {
                break missingId;
            }

            // A view of another class under this id fails with ClassCastException at the
            // assignment, not with the NullPointerException path.
            id = R.id.rv_service;
            RecyclerView serviceList = rootView.findViewById(id);
            if (serviceList == null) {
                break missingId;
            }

            id = R.id.tv_service_title;
            TextView serviceTitle = rootView.findViewById(id);
            if (serviceTitle == null) {
                break missingId;
            }

            // All four views exist here; a root that is not a RelativeLayout fails at this cast
            // with ClassCastException.
            return new ProductServiceBinding((RelativeLayout) rootView, container, closeButton, serviceList,
                    serviceTitle);
        }
        // Example message text: Missing required view with ID: com.lorrorex.courser:id/rv_service.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
