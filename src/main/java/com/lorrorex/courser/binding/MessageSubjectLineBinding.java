/*
 * Binds three child views of the view_message_community_subject_line layout. Unlike the inflate
 * methods in the other bindings, this one requires a parent, inflates the layout straight into it
 * and binds the parent itself, so the parent becomes the binding's root. bind looks up each view
 * in turn and throws with the first missing id.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;

public final class MessageSubjectLineBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final View root;

    @androidx.annotation.NonNull
    public final View bottomLine;

    @androidx.annotation.NonNull
    public final ImageView newCountIcon;

    @androidx.annotation.NonNull
    public final TextView subjectName;

    private MessageSubjectLineBinding(@androidx.annotation.NonNull View rootView, @androidx.annotation.NonNull ImageView newCountIcon,
            @androidx.annotation.NonNull TextView subjectName, @androidx.annotation.NonNull View bottomLine) {
        this.root = rootView;
        this.newCountIcon = newCountIcon;
        this.subjectName = subjectName;
        this.bottomLine = bottomLine;
    }

    @Override
    @androidx.annotation.NonNull
    public View getRoot() {
        return root;
    }

    @androidx.annotation.NonNull
    public static MessageSubjectLineBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.NonNull ViewGroup parent) {
        // Turns a null parent into a NullPointerException with the message parent before any
        // inflation, since the layout is attached to parent and then searched from it.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the inflated views to parent; its return value is
        // ignored because bind is called on parent directly.
        inflater.inflate(R.layout.view_message_community_subject_line, parent);
        return bind(parent);
    }

    @androidx.annotation.NonNull
    public static MessageSubjectLineBinding bind(@androidx.annotation.NonNull View rootView) {
        // Set before each lookup so the throw after the block can name whichever view was not
        // found.
        int id;
        missingId: {
            id = R.id.iv_msg_new_count;
            ImageView newCountIcon = rootView.findViewById(R.id.iv_msg_new_count);
            if (newCountIcon != null) {
                id = R.id.tv_msg_subject_name;
                TextView subjectName = rootView.findViewById(R.id.tv_msg_subject_name);
                if (subjectName != null) {
                    id = R.id.view_msg_bottom_line;
                    View bottomLine = rootView.findViewById(R.id.view_msg_bottom_line);
                    if (bottomLine != null) {
                        // No cast is applied, so rootView may be any View type as long as the
                        // three ids are found beneath it.
                        return new MessageSubjectLineBinding(rootView, newCountIcon, subjectName, bottomLine);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
