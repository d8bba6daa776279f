/*
 * Binds activity_search_result_content_view into typed fields: a "more hot course" container, a
 * top content area with its empty-state text, a search result RecyclerView, and a recommendation
 * RecyclerView with its title. Each inflate overload inflates the layout and hands the root to
 * bind, which can also wrap a tree inflated elsewhere. bind needs all six views and reports the
 * first missing one by its resource name.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;

public final class SearchResultContentBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout moreHotCourse;

    @NonNull
    public final RelativeLayout topContent;

    /**
     * Search results and recommendations are held in two separate RecyclerViews that share nothing
     * through this binding.
     */
    @NonNull
    public final RecyclerView searchListView;

    @NonNull
    public final RecyclerView recommendListView;

    @NonNull
    public final TextView recommendTitle;

    @NonNull
    public final TextView topContentEmpty;

    private SearchResultContentBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout moreHotCourse, @NonNull RelativeLayout topContent,
            @NonNull RecyclerView searchListView, @NonNull RecyclerView recommendListView,
            @NonNull TextView recommendTitle, @NonNull TextView topContentEmpty) {
        this.rootView = rootView;
        this.moreHotCourse = moreHotCourse;
        this.topContent = topContent;
        this.searchListView = searchListView;
        this.recommendListView = recommendListView;
        this.recommendTitle = recommendTitle;
        this.topContentEmpty = topContentEmpty;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SearchResultContentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no layout parameters from a container and is
        // not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchResultContentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false in this call, and attachment is done by addView below. That
        // addView requires parent to be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_search_result_content_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SearchResultContentBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Each id is stored before its lookup, so the message identifies the view that
            // returned null. If tv_search_recommend_title were missing, the four earlier lookups
            // would have succeeded, the message would name it, and tv_top_content_empty would
            // never be searched.
            id = R.id.ll_more_hot_course;
            LinearLayout moreHotCourse = rootView.findViewById(id);
            if (moreHotCourse != null) {
                id = R.id.rel_top_content;
                RelativeLayout topContent = rootView.findViewById(id);
                if (topContent != null) {
                    id = R.id.searchfragment_listview;
                    RecyclerView searchListView = rootView.findViewById(id);
                    if (searchListView != null) {
                        id = R.id.searchfragment_recommend;
                        RecyclerView recommendListView = rootView.findViewById(id);
                        if (recommendListView != null) {
                            id = R.id.tv_search_recommend_title;
                            TextView recommendTitle = rootView.findViewById(id);
                            if (recommendTitle != null) {
                                id = R.id.tv_top_content_empty;
                                TextView topContentEmpty = rootView.findViewById(id);
                                if (topContentEmpty != null) {
                                    // rootView is cast to LinearLayout only here, after all six
                                    // lookups succeed.
                                    return new SearchResultContentBinding((LinearLayout) rootView, moreHotCourse,
                                            topContent, searchListView, recommendListView, recommendTitle,
                                            topContentEmpty);
                                }
                            }
                        }
                    }
                }
            }
            // Reached only when a lookup returns null.
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
