/*
 * Binds R.layout.fragment_single_course, whose RelativeLayout root holds a HeadBar, a
 * RecyclerView, an EmptyView, a ProgressBar, a LinearLayout, a divider View and three TextViews.
 * Both inflate overloads feed bind, which resolves nine children by id in a fixed order and stops
 * at the first missing one with a NullPointerException that names it. The root is stored twice, as
 * the private rootView behind getRoot and as the public contentLayout field, so both refer to the
 * same object. The fields are final and set only through the private constructor that bind calls.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;
import com.lorrorex.courser.common.view.custom.HeadBar;
import com.lorrorex.courser.studycenter.view.EmptyView;

public final class FragmentSingleCourseBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final RelativeLayout rootView;

    @androidx.annotation.NonNull
    public final TextView allSelector;

    @androidx.annotation.NonNull
    public final TextView delete;

    /**
     * Typed only as View, so callers get just the View methods on it unless they cast.
     */
    @androidx.annotation.NonNull
    public final View divider;

    @androidx.annotation.NonNull
    public final EmptyView emptyView;

    /**
     * Not found by id: bind assigns the root itself here, so contentLayout and getRoot() are the
     * same RelativeLayout, and changes made through one show through the other.
     */
    @androidx.annotation.NonNull
    public final RelativeLayout contentLayout;

    @androidx.annotation.NonNull
    public final HeadBar headBar;

    @androidx.annotation.NonNull
    public final LinearLayout operatorContain;

    @androidx.annotation.NonNull
    public final ProgressBar progress;

    @androidx.annotation.NonNull
    public final RecyclerView recyclerView;

    @androidx.annotation.NonNull
    public final TextView storageState;

    /**
     * Called only from bind once every lookup has returned non-null, so each field is set exactly
     * once to a view found in rootView's tree.
     */
    private FragmentSingleCourseBinding(@androidx.annotation.NonNull RelativeLayout rootView,
                                        @androidx.annotation.NonNull TextView allSelector, @androidx.annotation.NonNull TextView delete,
                                        @androidx.annotation.NonNull View divider, @androidx.annotation.NonNull EmptyView emptyView,
                                        @androidx.annotation.NonNull RelativeLayout contentLayout, @androidx.annotation.NonNull HeadBar headBar,
                                        @androidx.annotation.NonNull LinearLayout operatorContain, @androidx.annotation.NonNull ProgressBar progress,
                                        @androidx.annotation.NonNull RecyclerView recyclerView, @androidx.annotation.NonNull TextView storageState) {
        this.rootView = rootView;
        this.allSelector = allSelector;
        this.delete = delete;
        this.divider = divider;
        this.emptyView = emptyView;
        this.contentLayout = contentLayout;
        this.headBar = headBar;
        this.operatorContain = operatorContain;
        this.progress = progress;
        this.recyclerView = recyclerView;
        this.storageState = storageState;
    }

    @Override
    @androidx.annotation.NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static FragmentSingleCourseBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // A null parent with attaching off means the inflated root gets no layout params from any
        // parent.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static FragmentSingleCourseBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
                                                      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only lends layout params during inflation; attaching happens through addView
        // below, so attachToParent true requires a non-null parent or addView fails.
        View root = inflater.inflate(R.layout.fragment_single_course, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static FragmentSingleCourseBinding bind(@androidx.annotation.NonNull View rootView) {
        // Holds the id being looked up so a missing view can be reported by name.
        int id;
        missingId:
        {
            // Lookups run in this order, so when several ids are absent only the first one reached
            // is named in the exception.
            id = R.id.all_selector;
            TextView allSelector = rootView.findViewById(id);
            if (allSelector == null) {
                break missingId;
            }

            id = R.id.delete;
            TextView delete = rootView.findViewById(id);
            if (delete == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = rootView.findViewById(id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.emptyView;
            EmptyView emptyView = rootView.findViewById(id);
            if (emptyView == null) {
                break missingId;
            }

            // Takes no lookup and no null check; the root is cast here, so a root that is not a
            // RelativeLayout throws ClassCastException before the headBar and later lookups run.
            RelativeLayout contentLayout = (RelativeLayout) rootView;

            id = R.id.headBar;
            HeadBar headBar = rootView.findViewById(id);
            if (headBar == null) {
                break missingId;
            }

            id = R.id.operator_contain;
            LinearLayout operatorContain = rootView.findViewById(id);
            if (operatorContain == null) {
                break missingId;
            }

            id = R.id.progress;
            ProgressBar progress = rootView.findViewById(id);
            if (progress == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.storage_state;
            TextView storageState = rootView.findViewById(id);
            if (storageState == null) {
                break missingId;
            }

            // The same root goes in twice, once as rootView and once, already cast, as
            // contentLayout; the argument order must match the constructor's, and the TextViews
            // could be swapped without a compile error.
            return new FragmentSingleCourseBinding((RelativeLayout) rootView, allSelector, delete,
                    divider, emptyView, contentLayout, headBar, operatorContain, progress, recyclerView,
                    storageState);
        }
        // If the emptyView id is missing, the three lookups before it succeed, id stays at
        // R.id.emptyView, and getResourceName turns it into the name shown in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
