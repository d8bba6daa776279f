/*
 * Binds the video_zone_header layout, a LinearLayout root with fifteen required children, among
 * them a RecyclerView, a SimpleDraweeView, a LorrorexTitle and several TextViews and ImageViews.
 * inflate builds the tree and passes it to bind. bind finds each child by id in a fixed order,
 * stops at the first one that is absent and throws with its resource name; otherwise the private
 * constructor stores all references. Every returned holder therefore has each field non-null.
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
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrorex.base.view.title.LorrorexTitle;
import com.lorrorex.courser.R;

public final class VideoZoneHeaderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Field names match their ids letter for letter, for example imgPortraitCollection and
     * R.id.imgPortraitCollection. Renaming an id means renaming the matching field, constructor
     * parameter and lookup together.
     */
    @NonNull
    public final ImageView imgPortraitCollection;

    @NonNull
    public final ImageView imgPortraitPraise;

    @NonNull
    public final LinearLayout llCollectionInfo;

    @NonNull
    public final LinearLayout llPortraitVideoList;

    /**
     * The list is only located here; this class sets neither its adapter nor its layout manager.
     */
    @NonNull
    public final RecyclerView rvPortraitVideoList;

    @NonNull
    public final TextView tvCollectionInfoTitle;

    @NonNull
    public final TextView tvPlayCount;

    @NonNull
    public final TextView tvPortraitCollection;

    @NonNull
    public final TextView tvPortraitPraise;

    @NonNull
    public final TextView tvTag;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvTopCommentNum;

    @NonNull
    public final TextView tvTopInput;

    /**
     * The view with id tvVideoTitle must be a LorrorexTitle or a subclass of it. The tv prefix it
     * shares with the TextView fields does not make a plain TextView acceptable.
     */
    @NonNull
    public final LorrorexTitle tvVideoTitle;

    @NonNull
    public final SimpleDraweeView userHeader;

    /**
     * Only stores references. bind is the sole caller and has null-checked every argument before
     * calling it.
     */
    private VideoZoneHeaderBinding(@NonNull LinearLayout rootView,
        @NonNull ImageView imgPortraitCollection,
        @NonNull ImageView imgPortraitPraise,
        @NonNull LinearLayout llCollectionInfo,
        @NonNull LinearLayout llPortraitVideoList,
        @NonNull RecyclerView rvPortraitVideoList,
        @NonNull TextView tvCollectionInfoTitle,
        @NonNull TextView tvPlayCount,
        @NonNull TextView tvPortraitCollection,
        @NonNull TextView tvPortraitPraise, @NonNull TextView tvTag,
        @NonNull TextView tvTime,
        @NonNull TextView tvTopCommentNum,
        @NonNull TextView tvTopInput,
        @NonNull LorrorexTitle tvVideoTitle,
        @NonNull SimpleDraweeView userHeader) {
        this.rootView = rootView;
        this.imgPortraitCollection = imgPortraitCollection;
        this.imgPortraitPraise = imgPortraitPraise;
        this.llCollectionInfo = llCollectionInfo;
        this.llPortraitVideoList = llPortraitVideoList;
        this.rvPortraitVideoList = rvPortraitVideoList;
        this.tvCollectionInfoTitle = tvCollectionInfoTitle;
        this.tvPlayCount = tvPlayCount;
        this.tvPortraitCollection = tvPortraitCollection;
        this.tvPortraitPraise = tvPortraitPraise;
        this.tvTag = tvTag;
        this.tvTime = tvTime;
        this.tvTopCommentNum = tvTopCommentNum;
        this.tvTopInput = tvTopInput;
        this.tvVideoTitle = tvVideoTitle;
        this.userHeader = userHeader;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VideoZoneHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's own layout_ attributes are not turned into layout params and
        // nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VideoZoneHeaderBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params for the root. Attaching is done by the addView
        // below, so root stays the inflated header rather than the parent.
        View root = inflater.inflate(R.layout.video_zone_header, parent, false);
        if (attachToParent) {
            // When attachToParent is true the parent must be non-null, because addView is called
            // on it directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VideoZoneHeaderBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // id is set before each lookup, so at a break it holds the failing view's id, and only the
        // first absent view in this order is ever reported.
        missingId: {
            id = R.id.imgPortraitCollection;
            ImageView imgPortraitCollection = rootView.findViewById(id);
            if (imgPortraitCollection == null) {
                break missingId;
            }

            id = R.id.imgPortraitPraise;
            ImageView imgPortraitPraise = rootView.findViewById(id);
            if (imgPortraitPraise == null) {
                break missingId;
            }

            id = R.id.llCollectionInfo;
            LinearLayout llCollectionInfo = rootView.findViewById(id);
            if (llCollectionInfo == null) {
                break missingId;
            }

            id = R.id.llPortraitVideoList;
            LinearLayout llPortraitVideoList = rootView.findViewById(id);
            if (llPortraitVideoList == null) {
                break missingId;
            }

            id = R.id.rvPortraitVideoList;
            // The found view must be an androidx RecyclerView or a subclass for this assignment's
            // cast to succeed.
            RecyclerView rvPortraitVideoList = rootView.findViewById(id);
            if (rvPortraitVideoList == null) {
                break missingId;
            }

            id = R.id.tvCollectionInfoTitle;
            TextView tvCollectionInfoTitle = rootView.findViewById(id);
            if (tvCollectionInfoTitle == null) {
                break missingId;
            }

            id = R.id.tvPlayCount;
            TextView tvPlayCount = rootView.findViewById(id);
            if (tvPlayCount == null) {
                break missingId;
            }

            id = R.id.tvPortraitCollection;
            TextView tvPortraitCollection = rootView.findViewById(id);
            if (tvPortraitCollection == null) {
                break missingId;
            }

            id = R.id.tvPortraitPraise;
            TextView tvPortraitPraise = rootView.findViewById(id);
            if (tvPortraitPraise == null) {
                break missingId;
            }

            id = R.id.tvTag;
            TextView tvTag = rootView.findViewById(id);
            if (tvTag == null) {
                break missingId;
            }

            id = R.id.tvTime;
            TextView tvTime = rootView.findViewById(id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tvTopCommentNum;
            TextView tvTopCommentNum = rootView.findViewById(id);
            if (tvTopCommentNum == null) {
                break missingId;
            }

            id = R.id.tvTopInput;
            TextView tvTopInput = rootView.findViewById(id);
            if (tvTopInput == null) {
                break missingId;
            }

            // findViewById's result is cast to the declared type at this call. A view with this id
            // that is not a LorrorexTitle throws ClassCastException here, before the null check.
            id = R.id.tvVideoTitle;
            LorrorexTitle tvVideoTitle = rootView.findViewById(id);
            if (tvVideoTitle == null) {
                break missingId;
            }

            id = R.id.userHeader;
            // userHeader is the last lookup, so a layout missing only this view still runs all
            // fourteen earlier lookups before failing here.
            SimpleDraweeView userHeader = rootView.findViewById(id);
            if (userHeader == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only after all fifteen lookups succeed, so a wrong
            // root type throws ClassCastException here rather than the missing-view exception.
            return new VideoZoneHeaderBinding((LinearLayout) rootView, imgPortraitCollection,
                imgPortraitPraise, llCollectionInfo, llPortraitVideoList, rvPortraitVideoList,
                tvCollectionInfoTitle, tvPlayCount, tvPortraitCollection, tvPortraitPraise, tvTag,
                tvTime, tvTopCommentNum, tvTopInput, tvVideoTitle, userHeader);
        }
        // getResourceName gives the package:type/entry form of the id, so a missing tvTopInput
        // yields a message ending in id/tvTopInput. An id the resources cannot resolve makes this
        // call throw Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
