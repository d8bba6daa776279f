/*
 * Gives typed access to the four child views of the layout_tab_bottom layout: an icon, a tap area,
 * a message tip and a title, inside a RelativeLayout root. inflate creates the tree and bind
 * resolves the children in order. A holder is returned only when all four are present; otherwise
 * bind throws naming the first missing id. The fields are final, so a holder always reflects the
 * tree it was bound to.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;
import com.lorrorex.courser.common.view.tab.tablayout.widget.MsgView;

public final class LayoutTabBottomBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final RelativeLayout rootView;

    @androidx.annotation.NonNull
    public final ImageView ivTabIcon;

    @androidx.annotation.NonNull
    public final LinearLayout llTap;

    @androidx.annotation.NonNull
    public final MsgView rtvMsgTip;

    @androidx.annotation.NonNull
    public final TextView tvTabTitle;

    /**
     * Private, so the non-null guarantees on these fields rest on the checks in bind.
     */
    private LayoutTabBottomBinding(@androidx.annotation.NonNull RelativeLayout rootView,
            @androidx.annotation.NonNull ImageView ivTabIcon, @androidx.annotation.NonNull LinearLayout llTap,
            @androidx.annotation.NonNull MsgView rtvMsgTip, @androidx.annotation.NonNull TextView tvTabTitle) {
        this.rootView = rootView;
        this.ivTabIcon = ivTabIcon;
        this.llTap = llTap;
        this.rtvMsgTip = rtvMsgTip;
        this.tvTabTitle = tvTabTitle;
    }

    @Override
    @androidx.annotation.NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static LayoutTabBottomBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static LayoutTabBottomBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached so the layout's root comes back, then adds it to parent when
        // attachToParent is set. parent must be non-null in that case.
        View root = inflater.inflate(R.layout.layout_tab_bottom, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Order of checks is iv_tab_icon, ll_tap, rtv_msg_tip, tv_tab_title. If both ll_tap and
     * tv_tab_title were missing, only ll_tap would be reported, because the first null ends the
     * block.
     */
    @androidx.annotation.NonNull
    public static LayoutTabBottomBinding bind(@androidx.annotation.NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported.
        int id;
        missingId: {
            id = R.id.iv_tab_icon;
            ImageView ivTabIcon = rootView.findViewById(id);
            if (ivTabIcon == null) {
                break missingId;
            }

            id = R.id.ll_tap;
            LinearLayout llTap = rootView.findViewById(id);
            if (llTap == null) {
                break missingId;
            }

            id = R.id.rtv_msg_tip;
            MsgView rtvMsgTip = rootView.findViewById(id);
            if (rtvMsgTip == null) {
                break missingId;
            }

            id = R.id.tv_tab_title;
            TextView tvTabTitle = rootView.findViewById(id);
            if (tvTabTitle == null) {
                break missingId;
            }

            // The root cast comes last and throws ClassCastException if the layout's root is not a
            // RelativeLayout.
            return new LayoutTabBottomBinding((RelativeLayout) rootView, ivTabIcon, llTap, rtvMsgTip,
                    tvTabTitle);
        }
        // id here is always the lookup that returned null, because every path reaching this line
        // leaves through a break.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
