/*
 * Wraps the item_mine_tools layout, whose root is itself a MineFragmentItemView, so no descendant
 * lookups are needed. inflate builds the layout and passes its root to bind. bind casts that root
 * and stores it both as the root and as the single bound view.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;
import com.lorrorex.courser.main.widget.MineFragmentItemView;

public final class MineToolsItemBinding implements ViewBinding {
    @NonNull
    private final MineFragmentItemView rootView;
    @NonNull
    public final MineFragmentItemView mineToolsItem;

    private MineToolsItemBinding(@NonNull MineFragmentItemView rootView, @NonNull MineFragmentItemView mineToolsItem) {
        this.rootView = rootView;
        this.mineToolsItem = mineToolsItem;
    }

    @NonNull
    @Override
    public MineFragmentItemView getRoot() {
        return rootView;
    }

    @NonNull
    public static MineToolsItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing no parent leaves the root detached and without parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MineToolsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach, so the addView below is the only attachment step;
        // attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.item_mine_tools, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MineToolsItemBinding bind(@NonNull View rootView) {
        // Checked explicitly because casting null succeeds in Java, which would leave both fields
        // null despite their @NonNull annotations.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root view is also the only bound item view.
        MineFragmentItemView mineFragmentItemView = (MineFragmentItemView) rootView;

        // Because the same object is passed twice, getRoot() and mineToolsItem return one view. A
        // root of any other type fails at the cast above with ClassCastException.
        return new MineToolsItemBinding(mineFragmentItemView, mineFragmentItemView);
    }
}
