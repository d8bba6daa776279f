/*
 * Binds view_grade_grid_title_item_view, a LinearLayout root that holds one TextView with id
 * tvGuideGradeTitle. inflate builds the layout and passes the root to bind. bind finds that one
 * child and wraps both views; if the child is absent, it throws a NullPointerException naming the
 * id instead of returning a holder.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;

public final class GradeGridTitleItemViewBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final LinearLayout rootView;

    /**
     * Set from findViewById in bind, which searches the root and its descendants; it is never null
     * once the binding exists.
     */
    @androidx.annotation.NonNull
    public final TextView tvGuideGradeTitle;

    private GradeGridTitleItemViewBinding(@androidx.annotation.NonNull LinearLayout rootView,
            @androidx.annotation.NonNull TextView tvGuideGradeTitle) {
        this.rootView = rootView;
        this.tvGuideGradeTitle = tvGuideGradeTitle;
    }

    @Override
    @androidx.annotation.NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static GradeGridTitleItemViewBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static GradeGridTitleItemViewBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so the call returns the layout root; a given parent
        // only supplies layout params.
        View root = inflater.inflate(R.layout.view_grade_grid_title_item_view, parent, false);
        if (attachToParent) {
            // A non-null parent is required when attachToParent is true, or this throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static GradeGridTitleItemViewBinding bind(@androidx.annotation.NonNull View rootView) {
        // A missing view leaves the block with its id still in "id" for the error below.
        int id;
        missingId:
        {
            id = R.id.tvGuideGradeTitle;
            TextView tvGuideGradeTitle = rootView.findViewById(id);
            if (tvGuideGradeTitle == null) {
                break missingId;
            }

            // The LinearLayout cast throws ClassCastException for any other root type.
            return new GradeGridTitleItemViewBinding((LinearLayout) rootView, tvGuideGradeTitle);
        }
        // Runs only after the break, so id still holds R.id.tvGuideGradeTitle.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
