/*
 * Gives typed access to the children of the layout_record_contain layout. The inflate methods
 * create the tree and call bind. bind resolves ten children by id and takes recordContainer
 * straight from the root. It throws a NullPointerException naming the first id that is absent and
 * otherwise builds the binding. The fields are final, so to reuse the class with a fresh tree,
 * call bind again; do not change an existing binding.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorrorex.base.view.ripple.RippleView;
import com.lorrorex.courser.R;

public final class LayoutRecordContainBinding implements androidx.viewbinding.ViewBinding {

    /**
     * Same object as recordContainer, because bind assigns the root to both. getRoot and
     * recordContainer are therefore interchangeable.
     */
    @androidx.annotation.NonNull
    private final LinearLayout rootView;

    @androidx.annotation.NonNull
    public final ImageView recordChoice;

    /**
     * Not looked up by id; bind stores the root view here. Its presence therefore cannot be
     * reported as missing, and changing the root element type breaks the cast in bind instead.
     */
    @androidx.annotation.NonNull
    public final LinearLayout recordContainer;

    @androidx.annotation.NonNull
    public final ImageView recordDelete;

    @androidx.annotation.NonNull
    public final TextView recordDuration;

    @androidx.annotation.NonNull
    public final ImageView recordPause;

    @androidx.annotation.NonNull
    public final ImageView recordPlace;

    @androidx.annotation.NonNull
    public final ImageView recordPlay;

    @androidx.annotation.NonNull
    public final TextView recordText;

    @androidx.annotation.NonNull
    public final RelativeLayout recordView;

    @androidx.annotation.NonNull
    public final ImageView recording;

    @androidx.annotation.NonNull
    public final RippleView rippleView;

    @androidx.annotation.NonNull
    public final TextView surplusDuration;

    /**
     * Takes thirteen views, with the root given twice (as rootView and as recordContainer). Only
     * bind calls it, after its null checks.
     */
    private LayoutRecordContainBinding(@androidx.annotation.NonNull LinearLayout rootView,
            @androidx.annotation.NonNull ImageView recordChoice, @androidx.annotation.NonNull LinearLayout recordContainer,
            @androidx.annotation.NonNull ImageView recordDelete, @androidx.annotation.NonNull TextView recordDuration,
            @androidx.annotation.NonNull ImageView recordPause, @androidx.annotation.NonNull ImageView recordPlace,
            @androidx.annotation.NonNull ImageView recordPlay, @androidx.annotation.NonNull TextView recordText,
            @androidx.annotation.NonNull RelativeLayout recordView, @androidx.annotation.NonNull ImageView recording,
            @androidx.annotation.NonNull RippleView rippleView,
            @androidx.annotation.NonNull TextView surplusDuration) {
        this.rootView = rootView;
        this.recordChoice = recordChoice;
        this.recordContainer = recordContainer;
        this.recordDelete = recordDelete;
        this.recordDuration = recordDuration;
        this.recordPause = recordPause;
        this.recordPlace = recordPlace;
        this.recordPlay = recordPlay;
        this.recordText = recordText;
        this.recordView = recordView;
        this.recording = recording;
        this.rippleView = rippleView;
        this.surplusDuration = surplusDuration;
    }

    @androidx.annotation.NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static LayoutRecordContainBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Produces a detached root, whose layout_ attributes become layout params only once the
        // caller adds it to a parent.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static LayoutRecordContainBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, inflate returns the layout root, which bind needs. The parent
        // argument is used only for layout params; adding to it happens below when requested.
        View root = inflater.inflate(R.layout.layout_record_contain, parent, false);
        // parent must be non-null whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static LayoutRecordContainBinding bind(@androidx.annotation.NonNull View rootView) {
        // Look up every required child; the first missing one is reported by its resource name.
        int id;
        // A break from any check jumps past the return to the error lines. id then holds the id
        // whose lookup came back null.
        missingId: {
            id = R.id.record_choice;
            ImageView recordChoice = rootView.findViewById(id);
            if (recordChoice == null) {
                break missingId;
            }
            // The root is cast here instead of being searched for, so id is not changed. A root
            // that is not a LinearLayout throws ClassCastException at this line, after
            // record_choice was already found.
            LinearLayout recordContainer = (LinearLayout) rootView;

            id = R.id.record_delete;
            ImageView recordDelete = rootView.findViewById(id);
            if (recordDelete == null) {
                break missingId;
            }
            id = R.id.record_duration;
            TextView recordDuration = rootView.findViewById(id);
            if (recordDuration == null) {
                break missingId;
            }
            id = R.id.record_pause;
            ImageView recordPause = rootView.findViewById(id);
            if (recordPause == null) {
                break missingId;
            }
            id = R.id.record_place;
            ImageView recordPlace = rootView.findViewById(id);
            if (recordPlace == null) {
                break missingId;
            }
            id = R.id.record_play;
            ImageView recordPlay = rootView.findViewById(id);
            if (recordPlay == null) {
                break missingId;
            }
            id = R.id.record_text;
            TextView recordText = rootView.findViewById(id);
            if (recordText == null) {
                break missingId;
            }
            id = R.id.record_view;
            RelativeLayout recordView = rootView.findViewById(id);
            if (recordView == null) {
                break missingId;
            }
            id = R.id.recording;
            ImageView recording = rootView.findViewById(id);
            if (recording == null) {
                break missingId;
            }
            // This id is spelled rippleView, in camel case, unlike the snake_case ids around it.
            // The XML must use exactly that name.
            id = R.id.rippleView;
            RippleView rippleView = rootView.findViewById(id);
            if (rippleView == null) {
                break missingId;
            }
            id = R.id.surplus_duration;
            TextView surplusDuration = rootView.findViewById(id);
            if (surplusDuration == null) {
                break missingId;
            }

            // rootView and recordContainer end up as the same LinearLayout, passed once as the
            // root and once as a child field.
            return new LayoutRecordContainBinding((LinearLayout) rootView, recordChoice, recordContainer,
                    recordDelete, recordDuration, recordPause, recordPlace, recordPlay, recordText, recordView,
                    recording, rippleView, surplusDuration);
        }
        // Converts the stored int id into its resource name so the exception text shows which XML
        // id is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
