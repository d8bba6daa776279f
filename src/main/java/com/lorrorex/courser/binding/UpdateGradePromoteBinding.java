/*
 * Binds five views of the view_update_grade_promote layout, whose root is a RelativeLayout. The
 * inflate overloads create the layout and pass the new root to bind. bind finds each view by id in
 * a fixed order and returns a binding only when all of them exist. Otherwise it throws a
 * NullPointerException whose message gives the resource name of the first view not found.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorrorex.courser.R;

import androidx.viewbinding.ViewBinding;

public final class UpdateGradePromoteBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView close;

    @NonNull
    public final TextView guessError;

    @NonNull
    public final TextView guessRight;

    @NonNull
    public final TextView promoteText;

    @NonNull
    public final ImageView updateGradeImage;

    /**
     * Private; instances are made only in bind, so every public field is non-null.
     */
    private UpdateGradePromoteBinding(@NonNull RelativeLayout rootView, @NonNull ImageView close, @NonNull TextView guessError, @NonNull TextView guessRight, @NonNull TextView promoteText, @NonNull ImageView updateGradeImage) {
        this.rootView = rootView;
        this.close = close;
        this.guessError = guessError;
        this.guessRight = guessRight;
        this.promoteText = promoteText;
        this.updateGradeImage = updateGradeImage;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UpdateGradePromoteBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns a detached root with no container layout params; the caller attaches it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UpdateGradePromoteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
        // With a non-null parent and attachToRoot false, the inflater creates layout params for
        // parent but does not add the view. attachToParent true requires parent to be non-null for
        // the addView call.
        View view = inflater.inflate(R.layout.view_update_grade_promote, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static UpdateGradePromoteBinding bind(@NonNull View rootView) {
        // Tracks the id currently being looked up so the failure branch can name it.
        int id;
        // Breaks out with the id of the first missing view.
        missingId: {
            // Lookup order decides what is reported: if close and promote_text are both absent,
            // only close is named.
            id = R.id.close;
            ImageView close = rootView.findViewById(R.id.close);
            if (close == null) {
                break missingId;
            }

            id = R.id.guess_error;
            TextView guessError = rootView.findViewById(R.id.guess_error);
            if (guessError == null) {
                break missingId;
            }

            id = R.id.guess_right;
            TextView guessRight = rootView.findViewById(R.id.guess_right);
            if (guessRight == null) {
                break missingId;
            }

            id = R.id.promote_text;
            TextView promoteText = rootView.findViewById(R.id.promote_text);
            if (promoteText == null) {
                break missingId;
            }

            id = R.id.update_grade_image;
            ImageView updateGradeImage = rootView.findViewById(R.id.update_grade_image);
            if (updateGradeImage == null) {
                break missingId;
            }

            // The RelativeLayout cast throws ClassCastException if the layout's root type changes,
            // even after all five lookups succeed.
            return new UpdateGradePromoteBinding((RelativeLayout) rootView, close, guessError, guessRight,
                    promoteText, updateGradeImage);
        }
        // The numeric id becomes a name such as <package>:id/update_grade_image, so the message
        // identifies which entry the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
