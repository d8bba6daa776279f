/*
 * Binds the item_error_list layout, whose RelativeLayout root contains a SwipeMenuLayout, a
 * Button, a Fresco SimpleDraweeView and several text, image and layout views. inflate turns that
 * layout into a view tree and calls bind. bind resolves twelve IDs in order and either returns a
 * complete binding or throws an exception naming the first missing ID. The root itself is exposed
 * twice, through getRoot and through errorItemLayout.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrorex.courser.R;
import com.lorrorex.courser.common.view.widget.SwipeMenuLayout;

public final class ErrorListItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final Button btnDelete;
    @NonNull
    public final ImageView checkIV;
    @NonNull
    public final TextView countTV;
    @NonNull
    public final RelativeLayout itemRL;
    @NonNull
    public final ImageView keyNoteIV;
    @NonNull
    public final RelativeLayout picRL;
    @NonNull
    public final SimpleDraweeView picView;
    @NonNull
    public final SwipeMenuLayout swipeMenuLayout;
    @NonNull
    public final TextView timeTV;
    @NonNull
    public final RelativeLayout titleRL;
    @NonNull
    public final TextView titleTV;
    @NonNull
    public final RelativeLayout typeAndCreateTimeRL;
    /**
     * Not looked up by ID: bind passes the cast root here, so this field and getRoot return one
     * view.
     */
    @NonNull
    public final RelativeLayout errorItemLayout;

    /**
     * Private, so only bind creates instances, after every lookup has succeeded. Five parameters
     * are RelativeLayouts, three are TextViews and two are ImageViews, so a reordered argument
     * would compile without error. The call in bind must keep the same order as the fields.
     */
    private ErrorListItemBinding(@NonNull RelativeLayout rootView, @NonNull Button btnDelete, @NonNull ImageView checkIV, @NonNull TextView countTV,
                                 @NonNull RelativeLayout itemRL, @NonNull ImageView keyNoteIV, @NonNull RelativeLayout picRL, @NonNull SimpleDraweeView picView,
                                 @NonNull SwipeMenuLayout swipeMenuLayout, @NonNull TextView timeTV, @NonNull RelativeLayout titleRL, @NonNull TextView titleTV,
                                 @NonNull RelativeLayout typeAndCreateTimeRL, @NonNull RelativeLayout errorItemLayout) {
        this.rootView = rootView;
        this.btnDelete = btnDelete;
        this.checkIV = checkIV;
        this.countTV = countTV;
        this.itemRL = itemRL;
        this.keyNoteIV = keyNoteIV;
        this.picRL = picRL;
        this.picView = picView;
        this.swipeMenuLayout = swipeMenuLayout;
        this.timeTV = timeTV;
        this.titleRL = titleRL;
        this.titleTV = titleTV;
        this.typeAndCreateTimeRL = typeAndCreateTimeRL;
        this.errorItemLayout = errorItemLayout;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ErrorListItemBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent means no parent-derived layout params, and the root is returned unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ErrorListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach so that the explicit addView below is the only
        // attachment step; attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.item_error_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ErrorListItemBinding bind(@NonNull View rootView) {
        int id;
        // A successful lookup sets id to the next ID. The first null result skips the rest of the
        // nesting and leaves this labeled block with id still holding the failed ID.
        missingId:
        {
            id = R.id.btnDelete;
            Button btnDelete = rootView.findViewById(id);
            if (btnDelete != null) {
                id = R.id.checkIV;
                ImageView checkIV = rootView.findViewById(id);
                if (checkIV != null) {
                    id = R.id.countTV;
                    TextView countTV = rootView.findViewById(id);
                    if (countTV != null) {
                        id = R.id.itemRL;
                        RelativeLayout itemRL = rootView.findViewById(id);
                        if (itemRL != null) {
                            id = R.id.keyNoteIV;
                            ImageView keyNoteIV = rootView.findViewById(id);
                            if (keyNoteIV != null) {
                                id = R.id.picRL;
                                RelativeLayout picRL = rootView.findViewById(id);
                                if (picRL != null) {
                                    id = R.id.picView;
                                    SimpleDraweeView picView = rootView.findViewById(id);
                                    if (picView != null) {
                                        id = R.id.swipeMenuLayout;
                                        SwipeMenuLayout swipeMenuLayout = rootView.findViewById(id);
                                        if (swipeMenuLayout != null) {
                                            id = R.id.timeTV;
                                            TextView timeTV = rootView.findViewById(id);
                                            if (timeTV != null) {
                                                id = R.id.titleRL;
                                                RelativeLayout titleRL = rootView.findViewById(id);
                                                if (titleRL != null) {
                                                    id = R.id.titleTV;
                                                    TextView titleTV = rootView.findViewById(id);
                                                    if (titleTV != null) {
                                                        id = R.id.typeAndCreateTimeRL;
                                                        RelativeLayout typeAndCreateTimeRL = rootView.findViewById(id);
                                                        if (typeAndCreateTimeRL != null) {
                                                            // rootView is cast twice, once for the root field
                                                            // and once for errorItemLayout. Because the cast
                                                            // comes only after all twelve lookups, a root that
                                                            // is not a RelativeLayout throws ClassCastException
                                                            // here.
                                                            return new ErrorListItemBinding((RelativeLayout) rootView, btnDelete, checkIV,
                                                                    countTV, itemRL, keyNoteIV, picRL, picView, swipeMenuLayout, timeTV, titleRL,
                                                                    titleTV, typeAndCreateTimeRL, (RelativeLayout) rootView);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if picView and timeTV are both absent, the six lookups before picView
        // succeed and the checks stop at picView, so only its full resource name appears in the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
