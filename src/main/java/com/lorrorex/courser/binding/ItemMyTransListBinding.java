/*
 * Binds the views of the view_my_translist_item layout to typed fields. bind checks six required
 * children by id in order and throws a NullPointerException naming the first one missing;
 * otherwise the private constructor stores them. The RelativeLayout root is stored twice, as the
 * root and as itemLayout, so both refer to one view.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;

/**
 * view_my_translist_item布局的view_binding类
 */
public final class ItemMyTransListBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootLayout;

    /**
     * Same object as the root returned by getRoot; bind assigns the root view here rather than
     * finding a child.
     */
    @NonNull
    public final RelativeLayout itemLayout;

    @NonNull
    public final LinearLayout productContentContainer;

    @NonNull
    public final View longDivider;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final TextView tracText;

    @NonNull
    public final TextView transIdText;

    @NonNull
    public final TextView transTypeText;

    /**
     * Parameter order is the order used in bind, not the field order. The four TextView parameters
     * share one type, so moving one here without updating the call in bind would put, for example,
     * the time view into tracText with no compile error.
     */
    private ItemMyTransListBinding(@NonNull RelativeLayout rootLayout,
                                   @NonNull LinearLayout productContentContainer,
                                   @NonNull RelativeLayout itemLayout,
                                   @NonNull TextView timeText,
                                   @NonNull TextView tracText,
                                   @NonNull TextView transIdText,
                                   @NonNull TextView transTypeText,
                                   @NonNull View longDivider) {
        this.rootLayout = rootLayout;
        this.itemLayout = itemLayout;
        this.productContentContainer = productContentContainer;
        this.longDivider = longDivider;
        this.timeText = timeText;
        this.tracText = tracText;
        this.transIdText = transIdText;
        this.transTypeText = transTypeText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ItemMyTransListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMyTransListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so that inflate returns the item root for bind; the parent still
        // supplies layout params, and when attachToParent is true it must be non-null for addView.
        View root = inflater.inflate(R.layout.view_my_translist_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMyTransListBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.product_content_container;
            LinearLayout productContentContainer = rootView.findViewById(id);
            if (productContentContainer == null) {
                break missingId;
            }

            // This cast runs after the first lookup, so a missing product_content_container is
            // reported before a wrong root type would raise ClassCastException.
            RelativeLayout itemLayout = (RelativeLayout) rootView;

            id = R.id.tvTime;
            TextView timeText = rootView.findViewById(id);
            if (timeText == null) {
                break missingId;
            }

            id = R.id.tvTrac;
            TextView tracText = rootView.findViewById(id);
            if (tracText == null) {
                break missingId;
            }

            id = R.id.tvTransId;
            TextView transIdText = rootView.findViewById(id);
            if (transIdText == null) {
                break missingId;
            }

            id = R.id.tvTransType;
            TextView transTypeText = rootView.findViewById(id);
            if (transTypeText == null) {
                break missingId;
            }

            // Found as a plain View, so the check only needs some view with this id.
            id = R.id.vLongDivider;
            View longDivider = rootView.findViewById(id);
            if (longDivider == null) {
                break missingId;
            }

            return new ItemMyTransListBinding((RelativeLayout) rootView, productContentContainer, itemLayout,
                    timeText, tracText, transIdText, transTypeText, longDivider);
        }
        // Only the first missing id in lookup order reaches the message; for example, with tvTrac
        // and tvTransId both absent it names tvTrac.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
