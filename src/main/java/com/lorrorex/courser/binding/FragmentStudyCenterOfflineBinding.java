/*
 * Holds typed references into the fragment_study_center_offline layout, whose root is a
 * FlippableLayout and whose seven required views are located by id. bind checks them in
 * declaration order and builds the instance only when all are present. Otherwise it throws with
 * the resource name of the first missing id. The inflate overloads inflate without attaching, add
 * the root to the parent only on request, and always finish in bind, so an instance from either
 * path has the same non-null fields.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;
import com.lorrorex.courser.common.view.web.VideoEnabledWebView;
import com.lorrorex.courser.studycenter.widget.FlippableLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentStudyCenterOfflineBinding implements ViewBinding {
    /**
     * Typed as FlippableLayout, so getRoot hands callers that class without a cast.
     */
    @NonNull
    private final FlippableLayout root;

    @NonNull
    public final TextView btnStudyCenterChangeSpace;

    @NonNull
    public final ImageView imgLeftBack;

    @NonNull
    public final ImageView ivStudyCenterChangeIcon;

    @NonNull
    public final LinearLayout llStudyCenter;

    @NonNull
    public final NestedScrollView nsvOfflineContentContainer;

    @NonNull
    public final SmartRefreshLayout srlOfflineRefreshContainer;

    @NonNull
    public final VideoEnabledWebView wbStudyCenterOffline;

    private FragmentStudyCenterOfflineBinding(@NonNull FlippableLayout root,
            @NonNull TextView btnStudyCenterChangeSpace, @NonNull ImageView imgLeftBack,
            @NonNull ImageView ivStudyCenterChangeIcon, @NonNull LinearLayout llStudyCenter,
            @NonNull NestedScrollView nsvOfflineContentContainer,
            @NonNull SmartRefreshLayout srlOfflineRefreshContainer,
            @NonNull VideoEnabledWebView wbStudyCenterOffline) {
        this.root = root;
        this.btnStudyCenterChangeSpace = btnStudyCenterChangeSpace;
        this.imgLeftBack = imgLeftBack;
        this.ivStudyCenterChangeIcon = ivStudyCenterChangeIcon;
        this.llStudyCenter = llStudyCenter;
        this.nsvOfflineContentContainer = nsvOfflineContentContainer;
        this.srlOfflineRefreshContainer = srlOfflineRefreshContainer;
        this.wbStudyCenterOffline = wbStudyCenterOffline;
    }

    @NonNull
    public static FragmentStudyCenterOfflineBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so a missing view can be reported by name.
        int id;
        // With seven lookups, a missing nsv_offline_content_container means the first four succeed
        // and the fifth records its id before breaking. The message then names that id, and the
        // last two ids are never searched.
        missingId: {
            id = R.id.btn_study_center_change_space;
            TextView btnStudyCenterChangeSpace = rootView.findViewById(R.id.btn_study_center_change_space);
            if (btnStudyCenterChangeSpace == null) {
                break missingId;
            }

            id = R.id.imgLeftBack;
            ImageView imgLeftBack = rootView.findViewById(R.id.imgLeftBack);
            if (imgLeftBack == null) {
                break missingId;
            }

            id = R.id.iv_study_center_change_icon;
            ImageView ivStudyCenterChangeIcon = rootView.findViewById(R.id.iv_study_center_change_icon);
            if (ivStudyCenterChangeIcon == null) {
                break missingId;
            }

            id = R.id.llStudyCenter;
            LinearLayout llStudyCenter = rootView.findViewById(R.id.llStudyCenter);
            if (llStudyCenter == null) {
                break missingId;
            }

            id = R.id.nsv_offline_content_container;
            NestedScrollView nsvOfflineContentContainer = rootView.findViewById(R.id.nsv_offline_content_container);
            if (nsvOfflineContentContainer == null) {
                break missingId;
            }

            id = R.id.srl_offline_refresh_container;
            SmartRefreshLayout srlOfflineRefreshContainer = rootView.findViewById(R.id.srl_offline_refresh_container);
            if (srlOfflineRefreshContainer == null) {
                break missingId;
            }

            id = R.id.wb_study_center_offline;
            // As with every lookup here, a view under this id with another class throws
            // ClassCastException at the assignment rather than being reported as missing.
            VideoEnabledWebView wbStudyCenterOffline = rootView.findViewById(R.id.wb_study_center_offline);
            if (wbStudyCenterOffline == null) {
                break missingId;
            }

            // The cast requires the top element of the tree to be a FlippableLayout; any other
            // class throws ClassCastException here.
            return new FragmentStudyCenterOfflineBinding((FlippableLayout) rootView,
                    btnStudyCenterChangeSpace, imgLeftBack, ivStudyCenterChangeIcon, llStudyCenter,
                    nsvOfflineContentContainer, srlOfflineRefreshContainer, wbStudyCenterOffline);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static FragmentStudyCenterOfflineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentStudyCenterOfflineBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false, so the return value is this layout's root rather than
        // parent, matching the root cast in bind.
        View root = inflater.inflate(R.layout.fragment_study_center_offline, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public FlippableLayout getRoot() {
        // Same FlippableLayout instance bind received.
        return root;
    }
}
