/*
 * Binds one item_study_statistics row: five TextViews, a plain View bound as tailLineView, and the
 * LinearLayout root. inflate creates the tree, optionally adds it to a parent, and passes it to
 * bind. bind resolves the six children by id in a fixed order. It either returns a binding with
 * every field set or throws a NullPointerException with the resource name of the first missing id.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;

/**
 * 学习统计项
 */
public final class StudyStatisticsBinding2 implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView changeView;
    @NonNull
    public final TextView descView; /*描述*/
    @NonNull
    public final TextView titleView;    /*标题*/
    @NonNull
    public final TextView weekView; /*第几周*/
    @NonNull
    public final TextView descNumView;  /*描述数值*/
    /**
     * Typed as View, so a view of any class with the vTailLine id satisfies the lookup.
     */
    @NonNull
    public final View tailLineView; /*尾部线*/

    private StudyStatisticsBinding2(@NonNull LinearLayout rootView, @NonNull TextView changeView,
            @NonNull TextView descView, @NonNull TextView titleView, @NonNull TextView weekView,
            @NonNull TextView descNumView, @NonNull View tailLineView) {
        this.rootView = rootView;
        this.changeView = changeView;
        this.descView = descView;
        this.titleView = titleView;
        this.weekView = weekView;
        this.descNumView = descNumView;
        this.tailLineView = tailLineView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StudyStatisticsBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StudyStatisticsBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent with attachToRoot false gives the root layout params from
        // that parent without adding it. The addView below adds it only when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.item_study_statistics, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StudyStatisticsBinding2 bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one leaves the block with its id.
        int id;
        missingId:
        {
            // findViewById also matches the root itself, and its generic return is cast to the
            // declared type. A view with one of these ids but a different class therefore throws
            // ClassCastException rather than breaking out of the block.
            id = R.id.tvChange;
            TextView changeView = rootView.findViewById(id);
            if (changeView == null) {
                break missingId;
            }

            id = R.id.tvDesc;
            TextView descView = rootView.findViewById(id);
            if (descView == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView titleView = rootView.findViewById(id);
            if (titleView == null) {
                break missingId;
            }

            id = R.id.tvWeek;
            TextView weekView = rootView.findViewById(id);
            if (weekView == null) {
                break missingId;
            }

            id = R.id.tvdescNum;
            TextView descNumView = rootView.findViewById(id);
            if (descNumView == null) {
                break missingId;
            }

            id = R.id.vTailLine;
            View tailLineView = rootView.findViewById(id);
            if (tailLineView == null) {
                break missingId;
            }

            // This is reached only once all six lookups return non-null. The root must be a
            // LinearLayout for the cast to pass.
            return new StudyStatisticsBinding2((LinearLayout) rootView, changeView, descView,
                    titleView, weekView, descNumView, tailLineView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
