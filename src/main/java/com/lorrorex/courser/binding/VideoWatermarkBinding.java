/*
 * Binds the mark grid and the moving student-sign text of view_video_watermark. Unlike the item
 * bindings, the layout is inflated straight into a required parent, and the parent itself becomes
 * the bound root.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;
import com.lorrorex.courser.player.view.AutoMoveTextView;
import com.lorrorex.courser.player.view.MarkGridView;

public final class VideoWatermarkBinding implements ViewBinding {

    /**
     * Whatever view bind received; when the binding comes from inflate, this is the parent
     * container, not a view from the layout.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final MarkGridView markGrid;

    @NonNull
    public final AutoMoveTextView studentSignText;

    private VideoWatermarkBinding(@NonNull View rootView, @NonNull MarkGridView markGrid,
                                  @NonNull AutoMoveTextView studentSignText) {
        this.rootView = rootView;
        this.markGrid = markGrid;
        this.studentSignText = studentSignText;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static VideoWatermarkBinding inflate(@NonNull LayoutInflater inflater,
                                                @NonNull ViewGroup parent) {
        // The @NonNull annotation is not checked at run time, so a null parent is rejected here,
        // with the message parent, before any inflation takes place.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // With a non-null root and no attach flag, the inflater adds the layout's views to parent
        // and returns parent, so the return value is not needed.
        inflater.inflate(R.layout.view_video_watermark, parent);
        // bind searches all of parent, so a view already in parent with one of these IDs could be
        // found in place of the newly inflated one.
        return bind(parent);
    }

    @NonNull
    public static VideoWatermarkBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.mgv_mark;
            MarkGridView markGrid = rootView.findViewById(id);
            if (markGrid == null) {
                break missingId;
            }

            id = R.id.tv_student_sign;
            AutoMoveTextView studentSignText = rootView.findViewById(id);
            if (studentSignText == null) {
                break missingId;
            }

            return new VideoWatermarkBinding(rootView, markGrid, studentSignText);
        }
        // For example, if tv_student_sign is absent, the mark grid lookup succeeds and the message
        // names tv_student_sign.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
