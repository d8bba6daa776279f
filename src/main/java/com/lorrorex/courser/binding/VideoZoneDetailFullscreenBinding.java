/*
 * Binds the activity_videozone_detail_fullscreen layout, whose root is a RelativeLayout, to typed
 * fields for its child views. One child, videoZoneDetailPlayLay, is not stored as a view. bind
 * finds that child's root, hands it to VideoZoneContainBinding.bind, and keeps the nested binding
 * it returns. All other lookups follow the same pattern: they run in order, and the first absent
 * id stops bind with a NullPointerException that names it.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;
import com.lorrorex.courser.videozone.widget.VideoZoneDetailReplyDialogView;

/**
 * <pre>
 *     desc  : 视频专区详情全屏播放
 * </pre>
 */
public final class VideoZoneDetailFullscreenBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout defaultErrorView;

    @NonNull
    public final EditText etInput;

    @NonNull
    public final View hideDialogView;

    @NonNull
    public final ImageView imgCommentCount;

    @NonNull
    public final LinearLayout llBottom;

    @NonNull
    public final LinearLayout llComment;

    @NonNull
    public final RelativeLayout rlComment;

    @NonNull
    public final TextView tvCommentCount;

    @NonNull
    public final TextView tvSend;

    /**
     * Holds the nested binding built from the included view, not the view itself; that layout's
     * children are reached through this object.
     */
    @NonNull
    public final VideoZoneContainBinding videoZoneDetailPlayLay;

    @NonNull
    public final VideoZoneDetailReplyDialogView videoZoneDetailReplyDialogView;

    private VideoZoneDetailFullscreenBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout defaultErrorView, @NonNull EditText etInput,
            @NonNull View hideDialogView, @NonNull ImageView imgCommentCount,
            @NonNull LinearLayout llBottom, @NonNull LinearLayout llComment,
            @NonNull RelativeLayout rlComment, @NonNull TextView tvCommentCount,
            @NonNull TextView tvSend, @NonNull VideoZoneContainBinding videoZoneDetailPlayLay,
            @NonNull VideoZoneDetailReplyDialogView videoZoneDetailReplyDialogView) {
        this.rootView = rootView;
        this.defaultErrorView = defaultErrorView;
        this.etInput = etInput;
        this.hideDialogView = hideDialogView;
        this.imgCommentCount = imgCommentCount;
        this.llBottom = llBottom;
        this.llComment = llComment;
        this.rlComment = rlComment;
        this.tvCommentCount = tvCommentCount;
        this.tvSend = tvSend;
        this.videoZoneDetailPlayLay = videoZoneDetailPlayLay;
        this.videoZoneDetailReplyDialogView = videoZoneDetailReplyDialogView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VideoZoneDetailFullscreenBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is detached and takes its layout parameters only from the
        // layout file.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VideoZoneDetailFullscreenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false here; addView below attaches the root only if asked, and then parent
        // must be non-null.
        View root = inflater.inflate(R.layout.activity_videozone_detail_fullscreen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VideoZoneDetailFullscreenBinding bind(@NonNull View rootView) {
        // Kept outside the labeled block so the id of the failed lookup survives the break.
        int id;
        // Stops at the first null. Example: if tvSend is missing, the eight lookups before it
        // succeed and the message names tvSend; later views are not searched.
        missingId: {
            id = R.id.defaultErrorView;
            RelativeLayout defaultErrorView = rootView.findViewById(id);
            if (defaultErrorView == null) {
                break missingId;
            }

            id = R.id.etInput;
            EditText etInput = rootView.findViewById(id);
            if (etInput == null) {
                break missingId;
            }

            id = R.id.hideDialogView;
            View hideDialogView = rootView.findViewById(id);
            if (hideDialogView == null) {
                break missingId;
            }

            id = R.id.imgCommentCount;
            ImageView imgCommentCount = rootView.findViewById(id);
            if (imgCommentCount == null) {
                break missingId;
            }

            id = R.id.llBottom;
            LinearLayout llBottom = rootView.findViewById(id);
            if (llBottom == null) {
                break missingId;
            }

            id = R.id.llComment;
            LinearLayout llComment = rootView.findViewById(id);
            if (llComment == null) {
                break missingId;
            }

            id = R.id.rlComment;
            RelativeLayout rlComment = rootView.findViewById(id);
            if (rlComment == null) {
                break missingId;
            }

            id = R.id.tvCommentCount;
            TextView tvCommentCount = rootView.findViewById(id);
            if (tvCommentCount == null) {
                break missingId;
            }

            id = R.id.tvSend;
            TextView tvSend = rootView.findViewById(id);
            if (tvSend == null) {
                break missingId;
            }

            id = R.id.videoZoneDetailPlayLay;
            // Looked up as a plain View because it is only passed on to
            // VideoZoneContainBinding.bind as the root of the included layout.
            View videoZoneDetailPlayLay = rootView.findViewById(id);
            if (videoZoneDetailPlayLay == null) {
                break missingId;
            }
            // The nested bind runs before videoZoneDetailReplyDialogView is looked up, so any
            // exception it raises ends this bind before that last view is checked.
            VideoZoneContainBinding binding_videoZoneDetailPlayLay = VideoZoneContainBinding.bind(videoZoneDetailPlayLay);

            id = R.id.videoZoneDetailReplyDialogView;
            VideoZoneDetailReplyDialogView videoZoneDetailReplyDialogView = rootView.findViewById(id);
            if (videoZoneDetailReplyDialogView == null) {
                break missingId;
            }

            // Reached only when all eleven lookups succeed and the nested bind returns. The cast
            // requires the root to be a RelativeLayout.
            return new VideoZoneDetailFullscreenBinding((RelativeLayout) rootView, defaultErrorView,
                    etInput, hideDialogView, imgCommentCount, llBottom, llComment, rlComment,
                    tvCommentCount, tvSend, binding_videoZoneDetailPlayLay, videoZoneDetailReplyDialogView);
        }
        // Converts the numeric id of the failed lookup into its readable resource name for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
