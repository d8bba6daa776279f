/*
 * Inflates the recommend_course_layout views straight into a caller-supplied parent and binds the
 * divider, the title row, the RecyclerView and the title text found there. The binding's root is
 * the parent itself, so getRoot returns that parent, and the only inflate method takes a parent.
 * bind searches whichever view it is given and throws a NullPointerException naming the first
 * missing id.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;

public final class RecommendCourseLayoutBinding implements ViewBinding {
    /**
     * Typed as View and stored without a cast, so bind accepts any view class as the root.
     */
    @androidx.annotation.NonNull
    private final View rootView;

    @androidx.annotation.NonNull
    public final View divider;

    @androidx.annotation.NonNull
    public final RelativeLayout recommendTitleLayout;

    @androidx.annotation.NonNull
    public final RecyclerView recommendList;

    @androidx.annotation.NonNull
    public final TextView recommendTitleText;

    private RecommendCourseLayoutBinding(@androidx.annotation.NonNull View rootView,
            @androidx.annotation.NonNull View divider,
            @androidx.annotation.NonNull RelativeLayout recommendTitleLayout,
            @androidx.annotation.NonNull RecyclerView recommendList,
            @androidx.annotation.NonNull TextView recommendTitleText) {
        this.rootView = rootView;
        this.divider = divider;
        this.recommendTitleLayout = recommendTitleLayout;
        this.recommendList = recommendList;
        this.recommendTitleText = recommendTitleText;
    }

    @androidx.annotation.NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static RecommendCourseLayoutBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.NonNull ViewGroup parent) {
        // The NonNull annotation is not enforced at run time. This check throws a
        // NullPointerException with the message parent before anything is inflated.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // This form of inflate attaches the inflated views to parent, so they become children of
        // parent rather than a separate root.
        inflater.inflate(R.layout.recommend_course_layout, parent);
        // bind receives parent rather than the inflated view, so its lookups search all of
        // parent's children. If parent already held a view with one of these ids, findViewById
        // returns whichever match it reaches first.
        return bind(parent);
    }

    @androidx.annotation.NonNull
    public static RecommendCourseLayoutBinding bind(@androidx.annotation.NonNull View rootView) {
        int id;
        missingId: {
            // The divider field is found by the id line, so an error names line, not divider.
            id = R.id.line;
            View divider = rootView.findViewById(id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.rl_recommend_title;
            RelativeLayout recommendTitleLayout = rootView.findViewById(id);
            if (recommendTitleLayout == null) {
                break missingId;
            }

            id = R.id.rv_recommend;
            RecyclerView recommendList = rootView.findViewById(id);
            if (recommendList == null) {
                break missingId;
            }

            id = R.id.tv_recommend_title;
            TextView recommendTitleText = rootView.findViewById(id);
            if (recommendTitleText == null) {
                break missingId;
            }

            // No cast is needed, since the constructor takes a plain View for the root.
            return new RecommendCourseLayoutBinding(rootView, divider, recommendTitleLayout,
                    recommendList, recommendTitleText);
        }
        // Only the first failed id is reported. For example, a tree without rv_recommend reports
        // it even if tv_recommend_title is also absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
