/*
 * Binds a city selection layout with a RelativeLayout root to eight required views: city and
 * current-city texts, an error view, a location control text and its layout, a RecyclerView, a
 * HeadBar and a top line view. inflate creates the root detached, attaches it on request, and
 * always ends in bind. bind searches the ids in a fixed order, returns a binding holding all
 * eight, and throws a NullPointerException naming the first id it could not find.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;
import com.lorrorex.courser.common.view.custom.HeadBar;

/**
 * View binding for {@code activity_select_city}.
 */
public final class SelectCityBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Bound from the id city and typed as a TextView.
     */
    @NonNull
    public final TextView city;

    @NonNull
    public final TextView currentCity;

    /**
     * Found by the id defaultErrorView and typed as a RelativeLayout, so a view with that id must
     * be a RelativeLayout.
     */
    @NonNull
    public final RelativeLayout defaultErrorView;

    @NonNull
    public final TextView locationControl;

    @NonNull
    public final RelativeLayout locationLayout;

    @NonNull
    public final RecyclerView schoolRecyclerView;

    /**
     * The project's HeadBar type, found under selectschoolfragment_headbar. A view of another type
     * with that id causes a ClassCastException in bind.
     */
    @NonNull
    public final HeadBar headBar;

    /**
     * Typed only as View, so any view with the viewTopLine id is accepted and this lookup cannot
     * fail a cast.
     */
    @NonNull
    public final View viewTopLine;

    private SelectCityBinding(@NonNull RelativeLayout rootView, @NonNull TextView city,
            @NonNull TextView currentCity, @NonNull RelativeLayout defaultErrorView,
            @NonNull TextView locationControl, @NonNull RelativeLayout locationLayout,
            @NonNull RecyclerView schoolRecyclerView, @NonNull HeadBar headBar,
            @NonNull View viewTopLine) {
        this.rootView = rootView;
        this.city = city;
        this.currentCity = currentCity;
        this.defaultErrorView = defaultErrorView;
        this.locationControl = locationControl;
        this.locationLayout = locationLayout;
        this.schoolRecyclerView = schoolRecyclerView;
        this.headBar = headBar;
        this.viewTopLine = viewTopLine;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SelectCityBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns an unattached root with no parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SelectCityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches. The flag below decides whether the root is added to parent.
        View root = inflater.inflate(R.layout.activity_select_city, parent, false);
        if (attachToParent) {
            // A true flag with a null parent fails here, because addView is called on parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SelectCityBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first view that is missing.
        int id;
        // There are eight lookups, each one guarded. For example, if city, currentCityTV and
        // defaultErrorView exist but locationControlTV does not, id holds locationControlTV's id
        // and the remaining four lookups are skipped.
        missingId: {
            id = R.id.city;
            TextView city = rootView.findViewById(R.id.city);
            if (city == null) {
                break missingId;
            }

            id = R.id.currentCityTV;
            TextView currentCity = rootView.findViewById(R.id.currentCityTV);
            if (currentCity == null) {
                break missingId;
            }

            id = R.id.defaultErrorView;
            RelativeLayout defaultErrorView = rootView.findViewById(R.id.defaultErrorView);
            if (defaultErrorView == null) {
                break missingId;
            }

            id = R.id.locationControlTV;
            TextView locationControl = rootView.findViewById(R.id.locationControlTV);
            if (locationControl == null) {
                break missingId;
            }

            id = R.id.locationRL;
            RelativeLayout locationLayout = rootView.findViewById(R.id.locationRL);
            if (locationLayout == null) {
                break missingId;
            }

            id = R.id.recySchoolView;
            RecyclerView schoolRecyclerView = rootView.findViewById(R.id.recySchoolView);
            if (schoolRecyclerView == null) {
                break missingId;
            }

            id = R.id.selectschoolfragment_headbar;
            // findViewById searches rootView and its descendants, so the head bar may sit at any
            // depth under the root.
            HeadBar headBar = rootView.findViewById(R.id.selectschoolfragment_headbar);
            if (headBar == null) {
                break missingId;
            }

            id = R.id.viewTopLine;
            View viewTopLine = rootView.findViewById(R.id.viewTopLine);
            if (viewTopLine == null) {
                break missingId;
            }

            // Casting to RelativeLayout means a root of another layout type throws a
            // ClassCastException here, after every child has been found.
            return new SelectCityBinding((RelativeLayout) rootView, city, currentCity,
                    defaultErrorView, locationControl, locationLayout, schoolRecyclerView, headBar,
                    viewTopLine);
        }
        // The resource name gives the id's full package, type and entry, which makes the exception
        // text readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
