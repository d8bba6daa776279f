/*
 * Wraps the view tree of the bean mission screen layout so callers reach its child views through
 * typed final fields instead of repeated lookups. Callers either inflate the layout through one of
 * the two inflate methods, which hand the new root to bind, or call bind on a root they already
 * have. bind finds each required child by id in a fixed order. It stops at the first one that is
 * absent and throws with that id's resource name; otherwise it passes every view to the private
 * constructor. Once built, the object only holds references and never looks views up again.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrorex.courser.R;
import com.lorrorex.courser.goldenbean.view.widget.BeanMissionCheckInView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/**
 * A view binding class for the view 'activity_bean_mission.xml'.
 */
public final class BeanMissionBinding implements ViewBinding {
    /**
     * Root of the bound tree, held as a RelativeLayout because bind casts the root to that type;
     * outside code reaches it only through getRoot.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final NestedScrollView beanScrollView;

    @NonNull
    public final ImageView closePopIV;

    @NonNull
    public final RelativeLayout headRL;

    @NonNull
    public final SimpleDraweeView headSV;

    @NonNull
    public final RelativeLayout infoRL;

    @NonNull
    public final TextView infoTV;

    @NonNull
    public final ImageView ivMissionTitleBack;

    @NonNull
    public final ImageView ivMissionTitleHelp;

    /**
     * Declared as a TextView despite its prefix; bind casts whatever view carries this id to
     * TextView, so the layout must place a TextView or a subclass there.
     */
    @NonNull
    public final TextView ivMissionTitleHistory;

    @NonNull
    public final TextView ivMissionTitleName;

    @NonNull
    public final RelativeLayout llBeanCountTotalContainer;

    @NonNull
    public final TextView nameTV;

    @NonNull
    public final SimpleDraweeView qrCodeSV;

    /**
     * Same object as rootView: bind takes it from the root itself rather than from an id lookup,
     * so it can never be the missing view.
     */
    @NonNull
    public final RelativeLayout rootContainer;

    @NonNull
    public final FrameLayout rlMissionTitleContainer;

    @NonNull
    public final RecyclerView rvMissionGroup;

    @NonNull
    public final FrameLayout shareLL;

    @NonNull
    public final SimpleDraweeView shareSV;

    @NonNull
    public final TextView shareTV;

    @NonNull
    public final RelativeLayout signInRL;

    @NonNull
    public final RelativeLayout signViewRL;

    @NonNull
    public final TextView tvBeanExchange;

    @NonNull
    public final TextView tvBeanUserHas;

    /**
     * Custom check-in widget; the layout must declare this class or a subclass at this id, or bind
     * fails with a ClassCastException rather than the missing-view exception.
     */
    @NonNull
    public final BeanMissionCheckInView viewBeanCheckIn;

    @NonNull
    public final View viewBeanHeaderContainer;

    @NonNull
    public final View viewMissionTitleLine;

    /**
     * Private so that instances come only from bind, which has already checked that every argument
     * is non-null; the constructor just stores references.
     */
    private BeanMissionBinding(@NonNull RelativeLayout rootView,
                               @NonNull NestedScrollView beanScrollView,
                               @NonNull ImageView closePopIV, @NonNull RelativeLayout headRL,
                               @NonNull SimpleDraweeView headSV, @NonNull RelativeLayout infoRL,
                               @NonNull TextView infoTV, @NonNull ImageView ivMissionTitleBack,
                               @NonNull ImageView ivMissionTitleHelp,
                               @NonNull TextView ivMissionTitleHistory,
                               @NonNull TextView ivMissionTitleName,
                               @NonNull RelativeLayout llBeanCountTotalContainer,
                               @NonNull TextView nameTV, @NonNull SimpleDraweeView qrCodeSV,
                               @NonNull RelativeLayout rootContainer,
                               @NonNull FrameLayout rlMissionTitleContainer,
                               @NonNull RecyclerView rvMissionGroup, @NonNull FrameLayout shareLL,
                               @NonNull SimpleDraweeView shareSV, @NonNull TextView shareTV,
                               @NonNull RelativeLayout signInRL, @NonNull RelativeLayout signViewRL,
                               @NonNull TextView tvBeanExchange, @NonNull TextView tvBeanUserHas,
                               @NonNull BeanMissionCheckInView viewBeanCheckIn,
                               @NonNull View viewBeanHeaderContainer,
                               @NonNull View viewMissionTitleLine) {
        this.rootView = rootView;
        this.beanScrollView = beanScrollView;
        this.closePopIV = closePopIV;
        this.headRL = headRL;
        this.headSV = headSV;
        this.infoRL = infoRL;
        this.infoTV = infoTV;
        this.ivMissionTitleBack = ivMissionTitleBack;
        this.ivMissionTitleHelp = ivMissionTitleHelp;
        this.ivMissionTitleHistory = ivMissionTitleHistory;
        this.ivMissionTitleName = ivMissionTitleName;
        this.llBeanCountTotalContainer = llBeanCountTotalContainer;
        this.nameTV = nameTV;
        this.qrCodeSV = qrCodeSV;
        this.rootContainer = rootContainer;
        this.rlMissionTitleContainer = rlMissionTitleContainer;
        this.rvMissionGroup = rvMissionGroup;
        this.shareLL = shareLL;
        this.shareSV = shareSV;
        this.shareTV = shareTV;
        this.signInRL = signInRL;
        this.signViewRL = signViewRL;
        this.tvBeanExchange = tvBeanExchange;
        this.tvBeanUserHas = tvBeanUserHas;
        this.viewBeanCheckIn = viewBeanCheckIn;
        this.viewBeanHeaderContainer = viewBeanHeaderContainer;
        this.viewMissionTitleLine = viewMissionTitleLine;
    }

    /**
     * Satisfies ViewBinding with the narrower RelativeLayout return type, so callers can use
     * layout-specific methods without a cast.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Shortcut with no parent, so the root gets no layout params from a parent and is left
     * detached.
     */
    @NonNull
    public static BeanMissionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true the parent must not be null, since addView is called on it
     * directly.
     */
    @NonNull
    public static BeanMissionBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the root's layout params are built for it, but attach is false
        // here. Attaching is done below by addView so that bind always gets the layout root, not
        // the parent that inflate returns when it attaches itself.
        View root = inflater.inflate(R.layout.activity_bean_mission, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds a tree that is already inflated; rootView must be the root of this layout and must be
     * a RelativeLayout.
     */
    @NonNull
    public static BeanMissionBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so it still holds the id of the failed lookup when a
        // break leaves the block.
        int id;
        // Labeled block used as an early exit: each break jumps straight to the error code after
        // the block and skips the constructor call, and the only normal way out is the return at
        // its end. For example, if headSV has no view, id is R.id.headSV at the break, and the
        // exception names that id even though later ids were never checked.
        missingId: {
            // Each step sets id before its lookup. Because findViewById is generic, a view of the
            // wrong type fails with ClassCastException at the assignment instead of reaching the
            // null check.
            id = R.id.bean_scroll_view;
            NestedScrollView beanScrollView = rootView.findViewById(id);
            if (beanScrollView == null) {
                break missingId;
            }

            id = R.id.closePopIV;
            ImageView closePopIV = rootView.findViewById(id);
            if (closePopIV == null) {
                break missingId;
            }

            id = R.id.headRL;
            RelativeLayout headRL = rootView.findViewById(id);
            if (headRL == null) {
                break missingId;
            }

            id = R.id.headSV;
            SimpleDraweeView headSV = rootView.findViewById(id);
            if (headSV == null) {
                break missingId;
            }

            id = R.id.infoRL;
            RelativeLayout infoRL = rootView.findViewById(id);
            if (infoRL == null) {
                break missingId;
            }

            id = R.id.infoTV;
            TextView infoTV = rootView.findViewById(id);
            if (infoTV == null) {
                break missingId;
            }

            id = R.id.iv_mission_title_back;
            ImageView ivMissionTitleBack = rootView.findViewById(id);
            if (ivMissionTitleBack == null) {
                break missingId;
            }

            id = R.id.iv_mission_title_help;
            ImageView ivMissionTitleHelp = rootView.findViewById(id);
            if (ivMissionTitleHelp == null) {
                break missingId;
            }

            id = R.id.iv_mission_title_history;
            TextView ivMissionTitleHistory = rootView.findViewById(id);
            if (ivMissionTitleHistory == null) {
                break missingId;
            }

            id = R.id.iv_mission_title_name;
            TextView ivMissionTitleName = rootView.findViewById(id);
            if (ivMissionTitleName == null) {
                break missingId;
            }

            id = R.id.ll_bean_count_total_container;
            RelativeLayout llBeanCountTotalContainer = rootView.findViewById(id);
            if (llBeanCountTotalContainer == null) {
                break missingId;
            }

            id = R.id.nameTV;
            TextView nameTV = rootView.findViewById(id);
            if (nameTV == null) {
                break missingId;
            }

            id = R.id.qrCodeSV;
            SimpleDraweeView qrCodeSV = rootView.findViewById(id);
            if (qrCodeSV == null) {
                break missingId;
            }

            // No lookup or null check here: the root is cast directly, so a root of another type
            // throws ClassCastException at this point, after the earlier ids were already found.
            RelativeLayout rootContainer = (RelativeLayout) rootView;

            id = R.id.rl_mission_title_container;
            FrameLayout rlMissionTitleContainer = rootView.findViewById(id);
            if (rlMissionTitleContainer == null) {
                break missingId;
            }

            id = R.id.rv_mission_group;
            RecyclerView rvMissionGroup = rootView.findViewById(id);
            if (rvMissionGroup == null) {
                break missingId;
            }

            id = R.id.shareLL;
            FrameLayout shareLL = rootView.findViewById(id);
            if (shareLL == null) {
                break missingId;
            }

            id = R.id.shareSV;
            SimpleDraweeView shareSV = rootView.findViewById(id);
            if (shareSV == null) {
                break missingId;
            }

            id = R.id.shareTV;
            TextView shareTV = rootView.findViewById(id);
            if (shareTV == null) {
                break missingId;
            }

            id = R.id.signInRL;
            RelativeLayout signInRL = rootView.findViewById(id);
            if (signInRL == null) {
                break missingId;
            }

            id = R.id.signViewRL;
            RelativeLayout signViewRL = rootView.findViewById(id);
            if (signViewRL == null) {
                break missingId;
            }

            id = R.id.tv_bean_exchange;
            TextView tvBeanExchange = rootView.findViewById(id);
            if (tvBeanExchange == null) {
                break missingId;
            }

            id = R.id.tv_bean_user_has;
            TextView tvBeanUserHas = rootView.findViewById(id);
            if (tvBeanUserHas == null) {
                break missingId;
            }

            id = R.id.view_bean_check_in;
            BeanMissionCheckInView viewBeanCheckIn = rootView.findViewById(id);
            if (viewBeanCheckIn == null) {
                break missingId;
            }

            id = R.id.view_bean_header_container;
            View viewBeanHeaderContainer = rootView.findViewById(id);
            if (viewBeanHeaderContainer == null) {
                break missingId;
            }

            id = R.id.view_mission_title_line;
            View viewMissionTitleLine = rootView.findViewById(id);
            if (viewMissionTitleLine == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded; the root goes in twice, once as rootView
            // and once as rootContainer.
            return new BeanMissionBinding((RelativeLayout) rootView, beanScrollView, closePopIV,
                    headRL, headSV, infoRL, infoTV, ivMissionTitleBack, ivMissionTitleHelp,
                    ivMissionTitleHistory, ivMissionTitleName, llBeanCountTotalContainer, nameTV,
                    qrCodeSV, rootContainer, rlMissionTitleContainer, rvMissionGroup, shareLL,
                    shareSV, shareTV, signInRL, signViewRL, tvBeanExchange, tvBeanUserHas,
                    viewBeanCheckIn, viewBeanHeaderContainer, viewMissionTitleLine);
        }
        // Turns the numeric id left by the failed step into its resource name in
        // package:type/entry form, so the message names the view, for example ending in id/headSV.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException is thrown even though nothing null was dereferenced, so code that
        // handles a missing view must catch this type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
