/*
 * Holds typed references to the views of the campus list layout, so callers reach them through
 * fields instead of repeated lookups. A caller either calls inflate, which builds the tree from
 * R.layout.activity_campus_list and passes it to bind, or calls bind on a tree it already has.
 * bind looks up each required child by id in a fixed order and throws on the first one that is
 * absent, so a returned binding always has every field set. The layout root is stored twice: as
 * the private rootView returned by getRoot and as the public rootContainer.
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
import com.lorrorex.courser.common.view.custom.CommonHeadBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Instances cannot change: every field is final and set once by the private constructor, which
 * only bind calls.
 */
public final class ActivityCampusListBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final RelativeLayout rootView;

    @androidx.annotation.NonNull
    public final SmartRefreshLayout refreshLayout;

    @androidx.annotation.NonNull
    public final RelativeLayout rlCampusProvinceContainer;

    @androidx.annotation.NonNull
    public final RelativeLayout rootContainer;

    @androidx.annotation.NonNull
    public final RecyclerView rvCampusList;

    @androidx.annotation.NonNull
    public final CommonHeadBar titleBar;

    @androidx.annotation.NonNull
    public final View titleBarLine;

    @androidx.annotation.NonNull
    public final TextView tvCampusProvince;

    private ActivityCampusListBinding(@androidx.annotation.NonNull RelativeLayout rootView,
            @androidx.annotation.NonNull SmartRefreshLayout refreshLayout,
            @androidx.annotation.NonNull RelativeLayout rlCampusProvinceContainer,
            @androidx.annotation.NonNull RelativeLayout rootContainer, @androidx.annotation.NonNull RecyclerView rvCampusList,
            @androidx.annotation.NonNull CommonHeadBar titleBar, @androidx.annotation.NonNull View titleBarLine,
            @androidx.annotation.NonNull TextView tvCampusProvince) {
        this.rootView = rootView;
        this.refreshLayout = refreshLayout;
        this.rlCampusProvinceContainer = rlCampusProvinceContainer;
        this.rootContainer = rootContainer;
        this.rvCampusList = rvCampusList;
        this.titleBar = titleBar;
        this.titleBarLine = titleBarLine;
        this.tvCampusProvince = tvCampusProvince;
    }

    @Override
    @androidx.annotation.NonNull
    public RelativeLayout getRoot() {
        // When the instance comes from bind, this is the same object as rootContainer, since both
        // are the cast rootView.
        return rootView;
    }

    @androidx.annotation.NonNull
    public static ActivityCampusListBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and is not attached
        // anywhere.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ActivityCampusListBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater build the root's layout params from parent
        // without adding the root to it. Attaching happens separately below, so bind always
        // receives the layout root rather than the parent.
        View root = inflater.inflate(R.layout.activity_campus_list, parent, false);
        if (attachToParent) {
            // attachToParent set to true needs a non-null parent, because addView is called on it
            // directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static ActivityCampusListBinding bind(@androidx.annotation.NonNull View rootView) {
        // id holds the last looked-up view id, reported when that view is missing
        int id;
        // Each lookup runs only if every earlier one succeeded, so the first absent view ends the
        // chain and is the one reported.
        id = R.id.refresh_layout;
        SmartRefreshLayout refreshLayout = rootView.findViewById(id);
        if (refreshLayout != null) {
            id = R.id.rl_campus_province_container;
            RelativeLayout rlCampusProvinceContainer = rootView.findViewById(id);
            if (rlCampusProvinceContainer != null) {
                // The root itself serves as rootContainer. This cast throws ClassCastException if
                // the layout root is not a RelativeLayout.
                RelativeLayout rootContainer = (RelativeLayout) rootView;

                id = R.id.rv_campus_list;
                RecyclerView rvCampusList = rootView.findViewById(id);
                if (rvCampusList != null) {
                    id = R.id.title_bar;
                    CommonHeadBar titleBar = rootView.findViewById(id);
                    if (titleBar != null) {
                        id = R.id.title_bar_line;
                        View titleBarLine = rootView.findViewById(id);
                        if (titleBarLine != null) {
                            id = R.id.tv_campus_province;
                            TextView tvCampusProvince = rootView.findViewById(id);
                            if (tvCampusProvince != null) {
                                return new ActivityCampusListBinding((RelativeLayout) rootView, refreshLayout,
                                        rlCampusProvinceContainer, rootContainer, rvCampusList, titleBar,
                                        titleBarLine, tvCampusProvince);
                            }
                        }
                    }
                }
            }
        }
        // This line is reached only after a lookup returns null, and id still holds that lookup's
        // id. For example, if refresh_layout and rl_campus_province_container are found but
        // rv_campus_list is absent, id is R.id.rv_campus_list and its full resource name is
        // appended to the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
