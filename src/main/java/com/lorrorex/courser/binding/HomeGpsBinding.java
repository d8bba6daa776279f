/*
 * Gives typed access to the views of the view_home_gps layout, a ConstraintLayout holding place,
 * school, phone, title and distance text and icons. Either inflate overload builds the view tree
 * from the layout and passes its root to bind. bind can also be called directly on a tree that was
 * inflated elsewhere. It finds each required child by resource ID in a fixed order and hands them
 * to the private constructor. Every field is final, so a binding stays tied to the one tree it was
 * built from. The first required ID that cannot be found ends binding with a NullPointerException
 * naming that ID.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;

public final class HomeGpsBinding implements ViewBinding {

    /**
     * Returned by getRoot; bind casts the same root view for this field and for gpsContainer, so
     * both refer to one object.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView distanceText;

    /**
     * Not looked up by ID: bind fills it with the root view itself, so it is the outermost layout,
     * not a child inside it.
     */
    @NonNull
    public final ConstraintLayout gpsContainer;

    @NonNull
    public final ConstraintLayout gpsPlaceContainer;

    @NonNull
    public final ImageView gpsPlaceIcon;

    @NonNull
    public final TextView gpsPlaceText;

    @NonNull
    public final TextView gpsSchoolText;

    @NonNull
    public final TextView gpsTitleText;

    @NonNull
    public final TextView gpsTotalSchoolText;

    @NonNull
    public final ImageView gpsWhatIcon;

    @NonNull
    public final ConstraintLayout telContainer;

    @NonNull
    public final ImageView telIcon;

    @NonNull
    public final TextView telText;

    @NonNull
    public final ConstraintLayout titleContainer;

    @NonNull
    public final TextView toMapText;

    /**
     * Only bind calls this, after every lookup has passed its null check, so the references are
     * stored without further checks.
     */
    private HomeGpsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView distanceText,
                           @NonNull ConstraintLayout gpsContainer, @NonNull ConstraintLayout gpsPlaceContainer,
                           @NonNull ImageView gpsPlaceIcon, @NonNull TextView gpsPlaceText,
                           @NonNull TextView gpsSchoolText, @NonNull TextView gpsTitleText,
                           @NonNull TextView gpsTotalSchoolText, @NonNull ImageView gpsWhatIcon,
                           @NonNull ConstraintLayout telContainer, @NonNull ImageView telIcon,
                           @NonNull TextView telText, @NonNull ConstraintLayout titleContainer,
                           @NonNull TextView toMapText) {
        this.rootView = rootView;
        this.distanceText = distanceText;
        this.gpsContainer = gpsContainer;
        this.gpsPlaceContainer = gpsPlaceContainer;
        this.gpsPlaceIcon = gpsPlaceIcon;
        this.gpsPlaceText = gpsPlaceText;
        this.gpsSchoolText = gpsSchoolText;
        this.gpsTitleText = gpsTitleText;
        this.gpsTotalSchoolText = gpsTotalSchoolText;
        this.gpsWhatIcon = gpsWhatIcon;
        this.telContainer = telContainer;
        this.telIcon = telIcon;
        this.telText = telText;
        this.titleContainer = titleContainer;
        this.toMapText = toMapText;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeGpsBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the new root gets no layout parameters from a container until a caller
        // adds it to one.
        return inflate(inflater, null, false);
    }

    /**
     * The parent is given to the inflater with attachToRoot false, so it only supplies layout
     * parameters for the new root. Attaching, when asked for, is done separately by addView.
     * Passing true for attachToParent needs a non-null parent.
     */
    @NonNull
    public static HomeGpsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                         boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_home_gps, parent, false);
        if (attachToParent) {
            // bind only reads the tree, so adding the root before binding does not change which
            // views are found.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeGpsBinding bind(@NonNull View rootView) {
        // Set to each ID just before its lookup, so when a lookup returns null and the block is
        // left, id names exactly the view that was missing.
        int id;
        // A break out of this labelled block skips the return and falls through to the error
        // below; finishing the block normally returns the binding.
        missingId:
        {
            id = R.id.distanceTV;
            TextView distanceText = rootView.findViewById(id);
            if (distanceText == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout; any other root type fails here with a
            // ClassCastException rather than with the missing-ID message.
            ConstraintLayout gpsContainer = (ConstraintLayout) rootView;

            id = R.id.gpsPlaceCL;
            ConstraintLayout gpsPlaceContainer = rootView.findViewById(id);
            if (gpsPlaceContainer == null) {
                break missingId;
            }

            id = R.id.gpsPlaceIV;
            ImageView gpsPlaceIcon = rootView.findViewById(id);
            if (gpsPlaceIcon == null) {
                break missingId;
            }

            id = R.id.gpsPlaceTV;
            TextView gpsPlaceText = rootView.findViewById(id);
            if (gpsPlaceText == null) {
                break missingId;
            }

            id = R.id.gpsSchoolTV;
            TextView gpsSchoolText = rootView.findViewById(id);
            if (gpsSchoolText == null) {
                break missingId;
            }

            id = R.id.gpsTitleTV;
            TextView gpsTitleText = rootView.findViewById(id);
            if (gpsTitleText == null) {
                break missingId;
            }

            id = R.id.gpsTotalSchoolTV;
            TextView gpsTotalSchoolText = rootView.findViewById(id);
            if (gpsTotalSchoolText == null) {
                break missingId;
            }

            id = R.id.gpsWhat;
            ImageView gpsWhatIcon = rootView.findViewById(id);
            if (gpsWhatIcon == null) {
                break missingId;
            }

            id = R.id.telCL;
            ConstraintLayout telContainer = rootView.findViewById(id);
            if (telContainer == null) {
                break missingId;
            }

            id = R.id.telIV;
            ImageView telIcon = rootView.findViewById(id);
            if (telIcon == null) {
                break missingId;
            }

            id = R.id.telTV;
            TextView telText = rootView.findViewById(id);
            if (telText == null) {
                break missingId;
            }

            id = R.id.titleCL;
            ConstraintLayout titleContainer = rootView.findViewById(id);
            if (titleContainer == null) {
                break missingId;
            }

            id = R.id.toMapTV;
            TextView toMapText = rootView.findViewById(id);
            if (toMapText == null) {
                break missingId;
            }

            return new HomeGpsBinding((ConstraintLayout) rootView, distanceText, gpsContainer,
                    gpsPlaceContainer, gpsPlaceIcon, gpsPlaceText, gpsSchoolText, gpsTitleText,
                    gpsTotalSchoolText, gpsWhatIcon, telContainer, telIcon, telText, titleContainer,
                    toMapText);
        }
        // getResourceName turns the numeric ID into its full package:type/entry name. For example,
        // if telTV is absent, every earlier lookup succeeds and the message ends with the entry
        // name telTV. Only the first missing ID in lookup order is ever reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
