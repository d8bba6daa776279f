/*
 * Binds nine views of the activity_experience layout, whose root is a RelativeLayout. Either
 * inflate overload builds the layout and passes the new root to bind. bind resolves each view by
 * id in turn and returns a binding only when every one exists; otherwise it throws a
 * NullPointerException naming the first missing id. Several field names differ from their ids
 * (filterText comes from tvFilter, viewPager from experienceViewPager), so renaming an id means
 * changing both the constant and the lookup.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.lorrorex.courser.R;
import com.lorrorex.courser.common.view.custom.CommonHeadBar;
import com.lorrorex.courser.common.view.custom.viewpagerindicator.LorroRexMallTitleSlidingView;

import androidx.viewbinding.ViewBinding;

public final class ExperienceBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final CommonHeadBar headBar;

    @NonNull
    public final RelativeLayout experienceErrorView;

    @NonNull
    public final LorroRexMallTitleSlidingView slidingView;

    /**
     * Declared as plain View, so its lookup accepts any widget type that has this id.
     */
    @NonNull
    public final View slidingViewDivider;

    @NonNull
    public final ViewPager viewPager;

    @NonNull
    public final ImageView headerFilterButton;

    @NonNull
    public final LinearLayout headerFilterButtonContainer;

    /**
     * Also a plain View, so the layout can change this element's class without breaking binding.
     */
    @NonNull
    public final View lineHead;

    @NonNull
    public final TextView filterText;

    /**
     * Private; only bind calls it, and only after all nine lookups have returned non-null.
     */
    private ExperienceBinding(@NonNull RelativeLayout rootView, @NonNull CommonHeadBar headBar, @NonNull RelativeLayout experienceErrorView, @NonNull LorroRexMallTitleSlidingView slidingView, @NonNull View slidingViewDivider, @NonNull ViewPager viewPager, @NonNull ImageView headerFilterButton, @NonNull LinearLayout headerFilterButtonContainer, @NonNull View lineHead, @NonNull TextView filterText) {
        this.rootView = rootView;
        this.headBar = headBar;
        this.experienceErrorView = experienceErrorView;
        this.slidingView = slidingView;
        this.slidingViewDivider = slidingViewDivider;
        this.viewPager = viewPager;
        this.headerFilterButton = headerFilterButton;
        this.headerFilterButtonContainer = headerFilterButtonContainer;
        this.lineHead = lineHead;
        this.filterText = filterText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ExperienceBinding inflate(@NonNull LayoutInflater inflater) {
        // Gives a detached root without container layout params. The caller is responsible for
        // attaching it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ExperienceBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // A non-null parent is used only to create layout params here, because attachToRoot is
        // false. attachToParent true with a null parent fails on the addView call that follows.
        View view = inflater.inflate(R.layout.activity_experience, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ExperienceBinding bind(@NonNull View rootView) {
        // Updated before every lookup, so when a lookup breaks out it still holds the id that
        // returned null.
        int id;
        // Breaks out with the id of the first missing view.
        missingId: {
            // Lookup order sets which id gets reported. If both the head bar and tvFilter are
            // missing, only experience_headBar appears in the message.
            id = R.id.experience_headBar;
            CommonHeadBar headBar = rootView.findViewById(R.id.experience_headBar);
            if (headBar == null) {
                break missingId;
            }

            id = R.id.experienceListMainErrorView;
            RelativeLayout experienceErrorView = rootView.findViewById(R.id.experienceListMainErrorView);
            if (experienceErrorView == null) {
                break missingId;
            }

            id = R.id.experience_slidingView;
            LorroRexMallTitleSlidingView slidingView = rootView.findViewById(R.id.experience_slidingView);
            if (slidingView == null) {
                break missingId;
            }

            id = R.id.experience_slidingView_divider;
            View slidingViewDivider = rootView.findViewById(R.id.experience_slidingView_divider);
            if (slidingViewDivider == null) {
                break missingId;
            }

            id = R.id.experienceViewPager;
            ViewPager viewPager = rootView.findViewById(R.id.experienceViewPager);
            if (viewPager == null) {
                break missingId;
            }

            id = R.id.header_filter_btn;
            ImageView headerFilterButton = rootView.findViewById(R.id.header_filter_btn);
            if (headerFilterButton == null) {
                break missingId;
            }

            id = R.id.header_filter_btn_container;
            LinearLayout headerFilterButtonContainer = rootView.findViewById(R.id.header_filter_btn_container);
            if (headerFilterButtonContainer == null) {
                break missingId;
            }

            id = R.id.line_head;
            View lineHead = rootView.findViewById(R.id.line_head);
            if (lineHead == null) {
                break missingId;
            }

            // The field name filterText does not match the id tvFilter; a search for the id in
            // Java code finds only this line.
            id = R.id.tvFilter;
            TextView filterText = rootView.findViewById(R.id.tvFilter);
            if (filterText == null) {
                break missingId;
            }

            // The cast to RelativeLayout throws ClassCastException if the layout's root is changed
            // to another type, even though every child lookup succeeded.
            return new ExperienceBinding((RelativeLayout) rootView, headBar, experienceErrorView,
                    slidingView, slidingViewDivider, viewPager, headerFilterButton,
                    headerFilterButtonContainer, lineHead, filterText);
        }
        // Converts the int id into a readable name such as <package>:id/line_head so the failing
        // layout entry can be found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
