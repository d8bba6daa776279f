/*
 * Binds the activity_livetimetable layout: a RelativeLayout root holding an error layout, a head
 * bar and a ViewPager. bind looks these three up by id, in that order, and throws a
 * NullPointerException naming the first one missing. inflate loads the layout and then calls bind.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;
import com.lorrorex.courser.common.view.custom.CommonHeadBar;

/**
 * activity_livetimetable布局的view_binding类
 */
public final class LiveTimetableBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootLayout;

    /**
     * Filled from the view with id productDetailHeadbar, so the layout must keep that id.
     */
    @NonNull
    public final CommonHeadBar headBar;

    @NonNull
    public final RelativeLayout errorLayout;

    @NonNull
    public final ViewPager viewPager;

    /**
     * The two RelativeLayout parameters come first; bind must pass the root before errorLayout,
     * because swapping them compiles but assigns both fields wrongly.
     */
    private LiveTimetableBinding(@NonNull RelativeLayout rootLayout,
                                 @NonNull RelativeLayout errorLayout,
                                 @NonNull CommonHeadBar headBar,
                                 @NonNull ViewPager viewPager) {
        this.rootLayout = rootLayout;
        this.errorLayout = errorLayout;
        this.headBar = headBar;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static LiveTimetableBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LiveTimetableBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so that bind gets the layout root rather than the parent; if
        // attachToParent is true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.activity_livetimetable, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LiveTimetableBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.errorView;
            RelativeLayout errorLayout = rootView.findViewById(id);
            if (errorLayout == null) {
                break missingId;
            }

            id = R.id.productDetailHeadbar;
            CommonHeadBar headBar = rootView.findViewById(id);
            if (headBar == null) {
                break missingId;
            }

            id = R.id.viewPager;
            ViewPager viewPager = rootView.findViewById(id);
            if (viewPager == null) {
                break missingId;
            }

            // The root cast is the last step, so missing children are reported before a wrong root
            // type causes ClassCastException.
            return new LiveTimetableBinding((RelativeLayout) rootView, errorLayout, headBar, viewPager);
        }
        // Converts the numeric id into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
