/*
 * Binds the fragment_main_home layout. Its RelativeLayout root carries a ViewPager, two title
 * views, an error view, and a set of float-live views: a container, an icon, a time, a title and a
 * line. inflate creates the layout and passes the root to bind. bind checks nine ids in a fixed
 * order and takes the root itself as mainContainer. It either returns a holder with every
 * reference set or throws, naming the first missing id. Callers that inflate the layout themselves
 * can skip inflate and call bind on their root.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.lorrorex.courser.R;
import com.lorrorex.courser.common.view.custom.MainTitleView;
import com.lorrorex.courser.common.view.custom.viewpagerindicator.HomeTitleSlidingView;

public final class FragmentMainHomeBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final RelativeLayout rootView;

    @androidx.annotation.NonNull
    public final ConstraintLayout floatLiveContainer;

    /**
     * The same object as rootView; bind assigns it from the root and does not search for it by id.
     */
    @androidx.annotation.NonNull
    public final RelativeLayout mainContainer;

    @androidx.annotation.NonNull
    public final RelativeLayout errorView;

    @androidx.annotation.NonNull
    public final ImageView floatLiveIcon;

    @androidx.annotation.NonNull
    public final ViewPager viewPager;

    @androidx.annotation.NonNull
    public final MainTitleView mainTitleView;

    /**
     * Typed as the custom HomeTitleSlidingView, so the view found under titleView must be that
     * class, or the assignment in bind fails with ClassCastException.
     */
    @androidx.annotation.NonNull
    public final HomeTitleSlidingView slidingTitleView;

    @androidx.annotation.NonNull
    public final TextView floatLiveTime;

    @androidx.annotation.NonNull
    public final TextView floatLiveTitle;

    @androidx.annotation.NonNull
    public final View floatLiveLine;

    /**
     * Private, so a holder exists only after bind has found all nine children.
     */
    private FragmentMainHomeBinding(@androidx.annotation.NonNull RelativeLayout rootView,
            @androidx.annotation.NonNull ConstraintLayout floatLiveContainer,
            @androidx.annotation.NonNull RelativeLayout mainContainer,
            @androidx.annotation.NonNull RelativeLayout errorView,
            @androidx.annotation.NonNull ImageView floatLiveIcon,
            @androidx.annotation.NonNull ViewPager viewPager,
            @androidx.annotation.NonNull MainTitleView mainTitleView,
            @androidx.annotation.NonNull HomeTitleSlidingView slidingTitleView,
            @androidx.annotation.NonNull TextView floatLiveTime,
            @androidx.annotation.NonNull TextView floatLiveTitle,
            @androidx.annotation.NonNull View floatLiveLine) {
        this.rootView = rootView;
        this.floatLiveContainer = floatLiveContainer;
        this.mainContainer = mainContainer;
        this.errorView = errorView;
        this.floatLiveIcon = floatLiveIcon;
        this.viewPager = viewPager;
        this.mainTitleView = mainTitleView;
        this.slidingTitleView = slidingTitleView;
        this.floatLiveTime = floatLiveTime;
        this.floatLiveTitle = floatLiveTitle;
        this.floatLiveLine = floatLiveLine;
    }

    @Override
    @androidx.annotation.NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static FragmentMainHomeBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // The root is created without a parent, so layout params that depend on a parent are not
        // applied.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static FragmentMainHomeBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // attach stays false so the inflater returns the layout root; adding it to parent is a
        // separate step below.
        View root = inflater.inflate(R.layout.fragment_main_home, parent, false);
        if (attachToParent) {
            // This needs a non-null parent whenever attachToParent is true, or it throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static FragmentMainHomeBinding bind(@androidx.annotation.NonNull View rootView) {
        // A missing view breaks out with its id for the error below.
        int id;
        missingId: {
            // Lookups run in this order. When several views are missing, only the first missing id
            // reaches the error message.
            id = R.id.cl_mainfragment_float_live;
            ConstraintLayout floatLiveContainer = rootView.findViewById(id);
            if (floatLiveContainer == null) {
                break missingId;
            }

            // This cast sits between lookups, so a root that is not a RelativeLayout fails with
            // ClassCastException before errorView and the later views are searched.
            RelativeLayout mainContainer = (RelativeLayout) rootView;

            id = R.id.homeerrorView;
            RelativeLayout errorView = rootView.findViewById(id);
            if (errorView == null) {
                break missingId;
            }

            id = R.id.iv_mainfragment_float_live;
            ImageView floatLiveIcon = rootView.findViewById(id);
            if (floatLiveIcon == null) {
                break missingId;
            }

            id = R.id.mainViewPager;
            ViewPager viewPager = rootView.findViewById(id);
            if (viewPager == null) {
                break missingId;
            }

            // Like the other custom types, the view with this id must be a MainTitleView for the
            // typed assignment to succeed.
            id = R.id.maintitleview;
            MainTitleView mainTitleView = rootView.findViewById(id);
            if (mainTitleView == null) {
                break missingId;
            }

            id = R.id.titleView;
            HomeTitleSlidingView slidingTitleView = rootView.findViewById(id);
            if (slidingTitleView == null) {
                break missingId;
            }

            id = R.id.tv_mainfragment_float_live_time;
            TextView floatLiveTime = rootView.findViewById(id);
            if (floatLiveTime == null) {
                break missingId;
            }

            id = R.id.tv_mainfragment_float_live_title;
            TextView floatLiveTitle = rootView.findViewById(id);
            if (floatLiveTitle == null) {
                break missingId;
            }

            id = R.id.view_line;
            View floatLiveLine = rootView.findViewById(id);
            if (floatLiveLine == null) {
                break missingId;
            }

            // Passes the root twice: once as rootView for getRoot and once as the mainContainer
            // field.
            return new FragmentMainHomeBinding((RelativeLayout) rootView, floatLiveContainer, mainContainer,
                    errorView, floatLiveIcon, viewPager, mainTitleView, slidingTitleView,
                    floatLiveTime, floatLiveTitle, floatLiveLine);
        }
        // Reached only through a break, with id set to the failed lookup; getResourceName turns it
        // into a readable name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
