/*
 * Binds the dialog layout's views to typed fields. inflate builds the layout from its resource and
 * hands the root to bind, which looks up three buttons and two image views by ID and reuses the
 * root itself as selectorLayout. The constructor runs only after every lookup has returned a view,
 * so a binding never holds a null field; a missing view ends in an exception that names its
 * resource instead.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;

public final class DialogMapSelectBinding implements ViewBinding {
    /**
     * The inflated root, returned by getRoot; bind passes the same object as selectorLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button baiduBT;

    @NonNull
    public final Button cancleBT;

    @NonNull
    public final Button gaodeBT;

    /**
     * Filled by casting the root rather than by an ID lookup, so this field and getRoot refer to
     * one view.
     */
    @NonNull
    public final LinearLayout selectorLayout;

    @NonNull
    public final ImageView viewCustomSelectorShareLine;

    @NonNull
    public final ImageView viewCustomSelectorSpace;

    private DialogMapSelectBinding(@NonNull LinearLayout rootView, @NonNull Button baiduBT,
            @NonNull Button cancleBT, @NonNull Button gaodeBT,
            @NonNull LinearLayout selectorLayout, @NonNull ImageView viewCustomSelectorShareLine,
            @NonNull ImageView viewCustomSelectorSpace) {
        this.rootView = rootView;
        this.baiduBT = baiduBT;
        this.cancleBT = cancleBT;
        this.gaodeBT = gaodeBT;
        this.selectorLayout = selectorLayout;
        this.viewCustomSelectorShareLine = viewCustomSelectorShareLine;
        this.viewCustomSelectorSpace = viewCustomSelectorSpace;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogMapSelectBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the inflated root gets no layout params from a parent and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogMapSelectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so parent is used only to build layout params and the
        // inflater returns the layout's own root rather than parent; attaching is left to the
        // explicit addView below.
        View root = inflater.inflate(R.layout.view_dialog_map_select, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogMapSelectBinding bind(@NonNull View rootView) {
        int id;
        // Each step writes id before its lookup, so a break leaves id holding the ID that failed.
        // Lookups run in a fixed order and only the first absent view is reported: with baiduBT
        // present and cancleBT absent, the exception names cancleBT's resource.
        missingId: {
            id = R.id.baiduBT;
            Button baiduBT = rootView.findViewById(id);
            if (baiduBT == null) {
                break missingId;
            }

            id = R.id.cancleBT;
            Button cancleBT = rootView.findViewById(id);
            if (cancleBT == null) {
                break missingId;
            }

            id = R.id.gaodeBT;
            Button gaodeBT = rootView.findViewById(id);
            if (gaodeBT == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException before the
            // image lookups run.
            LinearLayout selectorLayout = (LinearLayout) rootView;

            id = R.id.view_custom_selector_share_line;
            ImageView viewCustomSelectorShareLine = rootView.findViewById(id);
            if (viewCustomSelectorShareLine == null) {
                break missingId;
            }

            id = R.id.view_custom_selector_space;
            ImageView viewCustomSelectorSpace = rootView.findViewById(id);
            if (viewCustomSelectorSpace == null) {
                break missingId;
            }

            return new DialogMapSelectBinding((LinearLayout) rootView, baiduBT, cancleBT, gaodeBT,
                    selectorLayout, viewCustomSelectorShareLine, viewCustomSelectorSpace);
        }
        // Reached only through a break; getResourceName turns the int ID into its
        // package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
