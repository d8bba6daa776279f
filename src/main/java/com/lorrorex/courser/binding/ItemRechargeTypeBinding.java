/*
 * Binds the item_recharge_type layout, a recharge option row with a radio button that marks the
 * selection and a text view that shows the amount. bind takes the root itself as the container and
 * then resolves the two children by id. inflate produces the layout and passes its root to bind. A
 * missing child aborts with a NullPointerException naming its id.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;

/**
 * 充值项
 */
public final class ItemRechargeTypeBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final LinearLayout rootView;

    /**
     * Refers to the same object as rootView, because bind passes the cast root for both. Changing
     * a property through one field changes it for the other.
     */
    @androidx.annotation.NonNull
    public final LinearLayout container;

    /**
     * 充值项选择标志
     */
    @androidx.annotation.NonNull
    public final RadioButton chooseRadio;

    /**
     * 充值金额
     */
    @androidx.annotation.NonNull
    public final TextView priceText;

    private ItemRechargeTypeBinding(@androidx.annotation.NonNull LinearLayout rootView,
            @androidx.annotation.NonNull LinearLayout container,
            @androidx.annotation.NonNull RadioButton chooseRadio,
            @androidx.annotation.NonNull TextView priceText) {
        this.rootView = rootView;
        this.container = container;
        this.chooseRadio = chooseRadio;
        this.priceText = priceText;
    }

    @androidx.annotation.NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static ItemRechargeTypeBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ItemRechargeTypeBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // The parent lends layout parameters without attaching the view. Attachment happens below
        // only when attachToParent is true, and a null parent then throws at addView.
        View root = inflater.inflate(R.layout.item_recharge_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static ItemRechargeTypeBinding bind(@androidx.annotation.NonNull View rootView) {
        int id;
        missingId: {
            // The root is cast before any lookup, so a root that is not a LinearLayout throws
            // ClassCastException without rbChoose or tvPrice being looked up. The container needs
            // no null check because it is the root.
            LinearLayout container = (LinearLayout) rootView;

            id = R.id.rbChoose;
            RadioButton chooseRadio = rootView.findViewById(id);
            if (chooseRadio == null) {
                break missingId;
            }

            // id is overwritten only as each lookup starts, so after a failed rbChoose lookup it
            // still holds rbChoose when the exception is built.
            id = R.id.tvPrice;
            TextView priceText = rootView.findViewById(id);
            if (priceText == null) {
                break missingId;
            }

            // rootView and container receive the same view here.
            return new ItemRechargeTypeBinding((LinearLayout) rootView, container, chooseRadio,
                    priceText);
        }
        // Only the first missing id is reported. If both children are absent, the message names
        // rbChoose.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
