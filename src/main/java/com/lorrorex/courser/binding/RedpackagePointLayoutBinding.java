/*
 * Binds the view_redpackage_point_layout views to typed fields. bind looks up six required
 * children by id in a fixed order and throws a NullPointerException naming the first one not
 * found. Only after all six are found does it cast the root to RelativeLayout and build the
 * binding. The inflate overloads load the layout detached and optionally add it to a parent before
 * binding.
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
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;

/**
 * view_redpackage_point_layout布局的view_binding类
 */
public final class RedpackagePointLayoutBinding implements ViewBinding {
    /**
     * Root returned by getRoot; separate from tagBackground, which is a child found by id.
     */
    @NonNull
    private final RelativeLayout rootLayout;

    @NonNull
    public final LinearLayout hotPointLayout;

    @NonNull
    public final TextView hotPointTitle;

    @NonNull
    public final TextView positionFlag;

    @NonNull
    public final RelativeLayout tagBackground;

    @NonNull
    public final TextView tagName;

    @NonNull
    public final TextView tagStatus;

    /**
     * Order follows the lookups in bind: hotPointTitle comes before hotPointLayout here, although
     * the fields are declared the other way round. Four TextView parameters share a type, so
     * reordering them compiles but swaps fields.
     */
    private RedpackagePointLayoutBinding(@NonNull RelativeLayout rootLayout,
                                         @NonNull TextView hotPointTitle,
                                         @NonNull LinearLayout hotPointLayout,
                                         @NonNull TextView positionFlag,
                                         @NonNull RelativeLayout tagBackground,
                                         @NonNull TextView tagName,
                                         @NonNull TextView tagStatus) {
        this.rootLayout = rootLayout;
        this.hotPointLayout = hotPointLayout;
        this.hotPointTitle = hotPointTitle;
        this.positionFlag = positionFlag;
        this.tagBackground = tagBackground;
        this.tagName = tagName;
        this.tagStatus = tagStatus;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static RedpackagePointLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false.
     */
    @NonNull
    public static RedpackagePointLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // inflate is told not to attach so that it returns the layout root; with attach true it
        // would return the parent, and bind would search the parent's tree.
        View root = inflater.inflate(R.layout.view_redpackage_point_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RedpackagePointLayoutBinding bind(@NonNull View rootView) {
        // Updated before every lookup so that, once a lookup fails and the block is left, it names
        // the missing view.
        int id;
        missingId:
        {
            id = R.id.hot_point_title;
            TextView hotPointTitle = rootView.findViewById(id);
            if (hotPointTitle == null) {
                break missingId;
            }

            id = R.id.ll_hotpoint;
            LinearLayout hotPointLayout = rootView.findViewById(id);
            if (hotPointLayout == null) {
                break missingId;
            }

            id = R.id.position_flag;
            TextView positionFlag = rootView.findViewById(id);
            if (positionFlag == null) {
                break missingId;
            }

            id = R.id.rl_tag_bg;
            RelativeLayout tagBackground = rootView.findViewById(id);
            if (tagBackground == null) {
                break missingId;
            }

            id = R.id.tv_tag_name;
            TextView tagName = rootView.findViewById(id);
            if (tagName == null) {
                break missingId;
            }

            id = R.id.tv_tag_status;
            TextView tagStatus = rootView.findViewById(id);
            if (tagStatus == null) {
                break missingId;
            }

            // Reached only when all six lookups found a view.
            return new RedpackagePointLayoutBinding((RelativeLayout) rootView, hotPointTitle, hotPointLayout,
                    positionFlag, tagBackground, tagName, tagStatus);
        }
        // For example, if rl_tag_bg is absent the message carries that id's resource name, and
        // tv_tag_name and tv_tag_status are never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
