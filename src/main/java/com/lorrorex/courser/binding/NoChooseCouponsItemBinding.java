/*
 * Binds the coupon list item for choosing no coupon: a radio button with its row, and a note row
 * with text. The inflate methods build the tree and pass it to bind. bind checks the four children
 * by id and takes rootContainer straight from the root. It throws with the resource name of the
 * first absent id.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;

/**
 * A view binding class for the view 'view_pay_nochoosecoupons_item.xml'.
 */
public final class NoChooseCouponsItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout llCanNotBindCouponsNote;

    @NonNull
    public final RelativeLayout llNoChoose;

    /**
     * Same RelativeLayout object as rootView; bind takes it by casting the root, not by an id
     * lookup.
     */
    @NonNull
    public final RelativeLayout rootContainer;

    /**
     * Only a reference to the button; this class keeps no checked state of its own.
     */
    @NonNull
    public final RadioButton rbNoChoose;

    @NonNull
    public final TextView tvCanNotBindCouponsNote;

    private NoChooseCouponsItemBinding(@NonNull RelativeLayout rootView,
                                       @NonNull LinearLayout llCanNotBindCouponsNote,
                                       @NonNull RelativeLayout llNoChoose,
                                       @NonNull RelativeLayout rootContainer,
                                       @NonNull RadioButton rbNoChoose,
                                       @NonNull TextView tvCanNotBindCouponsNote) {
        this.rootView = rootView;
        this.llCanNotBindCouponsNote = llCanNotBindCouponsNote;
        this.llNoChoose = llNoChoose;
        this.rootContainer = rootContainer;
        this.rbNoChoose = rbNoChoose;
        this.tvCanNotBindCouponsNote = tvCanNotBindCouponsNote;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NoChooseCouponsItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NoChooseCouponsItemBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so the returned view is the layout root that bind requires;
        // attaching is done by addView below and needs a non-null parent.
        View root = inflater.inflate(R.layout.view_pay_nochoosecoupons_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NoChooseCouponsItemBinding bind(@NonNull View rootView) {
        int id;
        // Each break exits this block straight to the error code. For example, a missing
        // rbNoChoose leaves id equal to R.id.rbNoChoose, and later ids are never checked.
        missingId: {
            id = R.id.llCanNotBindCouponsNote;
            LinearLayout llCanNotBindCouponsNote = rootView.findViewById(id);
            if (llCanNotBindCouponsNote == null) {
                break missingId;
            }

            id = R.id.llNoChoose;
            RelativeLayout llNoChoose = rootView.findViewById(id);
            if (llNoChoose == null) {
                break missingId;
            }

            // Cast without a null check because the root is never null here; a root of another
            // type throws ClassCastException at this line.
            RelativeLayout rootContainer = (RelativeLayout) rootView;

            id = R.id.rbNoChoose;
            RadioButton rbNoChoose = rootView.findViewById(id);
            if (rbNoChoose == null) {
                break missingId;
            }

            id = R.id.tvCanNotBindCouponsNote;
            TextView tvCanNotBindCouponsNote = rootView.findViewById(id);
            if (tvCanNotBindCouponsNote == null) {
                break missingId;
            }

            return new NoChooseCouponsItemBinding((RelativeLayout) rootView,
                    llCanNotBindCouponsNote, llNoChoose, rootContainer, rbNoChoose,
                    tvCanNotBindCouponsNote);
        }
        // Resource name of the failing id, so the message shows which view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
