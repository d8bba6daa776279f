/*
 * Wraps a chat view layout that is inflated straight into an existing parent and uses that parent
 * as the binding root. No child ids are looked up, so bind only checks for null and stores the
 * view.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;

public final class ViewChatViewInMultiLiveBinding implements ViewBinding {

    @NonNull
    private final View rootView;

    private ViewChatViewInMultiLiveBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewChatViewInMultiLiveBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The explicit check rejects a null parent even though the annotation declares it
        // non-null.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the layout's contents to a non-null parent, so the
        // parent, not a new view, becomes the root passed to bind.
        inflater.inflate(R.layout.view_chat_view_in_multi_live, parent);
        return bind(parent);
    }

    @NonNull
    public static ViewChatViewInMultiLiveBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ViewChatViewInMultiLiveBinding(rootView);
    }
}
