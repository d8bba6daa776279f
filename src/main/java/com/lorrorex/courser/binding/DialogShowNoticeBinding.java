/*
 * Gives typed access to the seven id-bearing child views of the dialog_show_notice layout, whose
 * root is a RelativeLayout. inflate builds the tree and passes its root to bind. bind looks the
 * children up in a fixed order and either constructs the binding or throws, naming the first
 * absent id. After construction the object only hands out the views it was given.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;

/**
 * <pre>
 *     desc  : 改版公告
 * </pre>
 */
public final class DialogShowNoticeBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView imgClose;

    @NonNull
    public final View lineHeightY50;

    @NonNull
    public final ScrollView svContent;

    @NonNull
    public final TextView textContent;

    @NonNull
    public final TextView tvRenovationCrowd;

    @NonNull
    public final TextView tvRenovationTitle;

    @NonNull
    public final TextView tvShowResult;

    /**
     * Every argument has already been checked as non-null by bind, which is the only caller.
     */
    private DialogShowNoticeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgClose,
            @NonNull View lineHeightY50, @NonNull ScrollView svContent,
            @NonNull TextView textContent, @NonNull TextView tvRenovationCrowd,
            @NonNull TextView tvRenovationTitle, @NonNull TextView tvShowResult) {
        this.rootView = rootView;
        this.imgClose = imgClose;
        this.lineHeightY50 = lineHeightY50;
        this.svContent = svContent;
        this.textContent = textContent;
        this.tvRenovationCrowd = tvRenovationCrowd;
        this.tvRenovationTitle = tvRenovationTitle;
        this.tvShowResult = tvShowResult;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogShowNoticeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is detached and its layout parameters come from the
        // layout file alone.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogShowNoticeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps inflate from attaching the root; the explicit addView below does it
        // once when asked, so parent must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_show_notice, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogShowNoticeBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so the id of the failed lookup survives the break.
        int id;
        // On any null lookup, the break skips the constructor and falls through to the throw.
        // Example: if sv_content is absent, imgClose and line_height_y50 are found first, and the
        // message names sv_content.
        missingId: {
            id = R.id.imgClose;
            ImageView imgClose = rootView.findViewById(id);
            if (imgClose == null) {
                break missingId;
            }

            id = R.id.line_height_y50;
            // Typed as plain View, so any view class carrying this id passes.
            View lineHeightY50 = rootView.findViewById(id);
            if (lineHeightY50 == null) {
                break missingId;
            }

            id = R.id.sv_content;
            // The result is cast to ScrollView on assignment; a different view class under this id
            // throws a ClassCastException here.
            ScrollView svContent = rootView.findViewById(id);
            if (svContent == null) {
                break missingId;
            }

            id = R.id.text_content;
            TextView textContent = rootView.findViewById(id);
            if (textContent == null) {
                break missingId;
            }

            id = R.id.tv_renovationCrowd;
            TextView tvRenovationCrowd = rootView.findViewById(id);
            if (tvRenovationCrowd == null) {
                break missingId;
            }

            id = R.id.tv_renovationTitle;
            TextView tvRenovationTitle = rootView.findViewById(id);
            if (tvRenovationTitle == null) {
                break missingId;
            }

            id = R.id.tvShowResult;
            TextView tvShowResult = rootView.findViewById(id);
            if (tvShowResult == null) {
                break missingId;
            }

            // Reached only when all seven lookups succeeded. The cast requires the root to be a
            // RelativeLayout.
            return new DialogShowNoticeBinding((RelativeLayout) rootView, imgClose, lineHeightY50,
                    svContent, textContent, tvRenovationCrowd, tvRenovationTitle, tvShowResult);
        }
        // Turns the numeric id into its readable resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
