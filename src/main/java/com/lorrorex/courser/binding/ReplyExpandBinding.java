/*
 * Binds the reply input area from the view_reply_expand layout, whose root is a LinearLayout. Both
 * inflate overloads build the layout and hand its root to bind. bind resolves five child views by
 * id, takes expandLayout to be the root itself, and throws a NullPointerException naming the first
 * missing id. The resulting binding holds the same LinearLayout twice, once as rootView behind
 * getRoot and once as the public expandLayout.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrorex.courser.R;

import androidx.viewbinding.ViewBinding;

public final class ReplyExpandBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView cancelReply;

    @NonNull
    public final ImageView expandAddImageView;

    @NonNull
    public final EditText expandEditText;

    /**
     * Always the same object as the root; it is never a separately found child.
     */
    @NonNull
    public final LinearLayout expandLayout;

    @NonNull
    public final RecyclerView expandRecyclerView;

    @NonNull
    public final TextView expandSendView;

    private ReplyExpandBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelReply, @NonNull ImageView expandAddImageView, @NonNull EditText expandEditText, @NonNull LinearLayout expandLayout, @NonNull RecyclerView expandRecyclerView, @NonNull TextView expandSendView) {
        this.rootView = rootView;
        this.cancelReply = cancelReply;
        this.expandAddImageView = expandAddImageView;
        this.expandEditText = expandEditText;
        this.expandLayout = expandLayout;
        this.expandRecyclerView = expandRecyclerView;
        this.expandSendView = expandSendView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ReplyExpandBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the view detached, with no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ReplyExpandBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                             boolean attachToParent) {
        // parent supplies layout params only, because attaching happens on the next lines;
        // attachToParent true with a null parent fails on addView.
        View view = inflater.inflate(R.layout.view_reply_expand, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ReplyExpandBinding bind(@NonNull View rootView) {
        // Set before each lookup that can fail, so the failure branch knows which view was
        // missing.
        int id;
        // Breaks out with the id of the first missing view.
        missingId: {
            id = R.id.cancel_reply;
            TextView cancelReply = rootView.findViewById(R.id.cancel_reply);
            if (cancelReply == null) {
                break missingId;
            }

            // The field is named expandAddImageView while the id is expend_add_image_view; the
            // lookups must use the id spelling exactly as written.
            id = R.id.expend_add_image_view;
            ImageView expandAddImageView = rootView.findViewById(R.id.expend_add_image_view);
            if (expandAddImageView == null) {
                break missingId;
            }

            id = R.id.expend_edit_text;
            EditText expandEditText = rootView.findViewById(R.id.expend_edit_text);
            if (expandEditText == null) {
                break missingId;
            }

            // expandLayout is the root itself, so it cannot be missing and id is not updated. The
            // cast runs before the last two lookups, so a non-LinearLayout root fails here with
            // ClassCastException even if those views are absent.
            LinearLayout expandLayout = (LinearLayout) rootView;

            id = R.id.expend_recycler_view;
            RecyclerView expandRecyclerView = rootView.findViewById(R.id.expend_recycler_view);
            if (expandRecyclerView == null) {
                break missingId;
            }

            id = R.id.expend_send_view;
            TextView expandSendView = rootView.findViewById(R.id.expend_send_view);
            if (expandSendView == null) {
                break missingId;
            }

            // rootView is cast again for the constructor, so rootView and expandLayout end up as
            // the same LinearLayout instance.
            return new ReplyExpandBinding((LinearLayout) rootView, cancelReply, expandAddImageView, expandEditText,
                    expandLayout, expandRecyclerView, expandSendView);
        }
        // For example, a missing send view gives a message ending in
        // <package>:id/expend_send_view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
