/*
 * Binds the activity_my_teacherrevieworder layout. inflate builds the view tree and passes its
 * LinearLayout root to bind. bind looks up twelve views by id in a fixed order and hands them,
 * with the root, to the private constructor. The first id not found stops binding with a
 * NullPointerException naming it, so every field of a returned object is non-null.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrorex.courser.R;
import com.lorrorex.courser.common.view.custom.my.StarViewShow;

public final class TeacherReviewOrderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final SimpleDraweeView headImage;

    /**
     * The field name drops part of its id. This field is bound from header_back_container, and
     * headContainer, headReviewBtnContainer and headTitle likewise come from header_ ids.
     */
    @NonNull
    public final LinearLayout headBackContainer;

    @NonNull
    public final RelativeLayout headContainer;

    @NonNull
    public final RelativeLayout headReviewBtnContainer;

    @NonNull
    public final TextView headTitle;

    /**
     * StarViewShow is a project class. findViewById is generic, so a view with this id but of
     * another class fails with a ClassCastException when it is assigned, not with the missing-id
     * message.
     */
    @NonNull
    public final StarViewShow orderEvaluateStarContainer;

    @NonNull
    public final EditText reviewContentInput;

    @NonNull
    public final TextView textInputCharNum;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvNickName;

    @NonNull
    public final TextView tvReview;

    @NonNull
    public final TextView tvTime;

    /**
     * Private, so the only way to get an instance is bind, which checks every argument for null
     * before this call.
     */
    private TeacherReviewOrderBinding(@NonNull LinearLayout rootView,
            @NonNull SimpleDraweeView headImage, @NonNull LinearLayout headBackContainer,
            @NonNull RelativeLayout headContainer, @NonNull RelativeLayout headReviewBtnContainer,
            @NonNull TextView headTitle, @NonNull StarViewShow orderEvaluateStarContainer,
            @NonNull EditText reviewContentInput, @NonNull TextView textInputCharNum,
            @NonNull TextView tvContent, @NonNull TextView tvNickName, @NonNull TextView tvReview,
            @NonNull TextView tvTime) {
        this.rootView = rootView;
        this.headImage = headImage;
        this.headBackContainer = headBackContainer;
        this.headContainer = headContainer;
        this.headReviewBtnContainer = headReviewBtnContainer;
        this.headTitle = headTitle;
        this.orderEvaluateStarContainer = orderEvaluateStarContainer;
        this.reviewContentInput = reviewContentInput;
        this.textInputCharNum = textInputCharNum;
        this.tvContent = tvContent;
        this.tvNickName = tvNickName;
        this.tvReview = tvReview;
        this.tvTime = tvTime;
    }

    /**
     * The return type is narrowed to LinearLayout. bind guarantees this by casting the root.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TeacherReviewOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TeacherReviewOrderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so bind receives the layout root. If attachToParent is true,
        // parent must be non-null for the addView call that follows.
        View root = inflater.inflate(R.layout.activity_my_teacherrevieworder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TeacherReviewOrderBinding bind(@NonNull View rootView) {
        // The id being looked up is kept so a missing view can be named in the error.
        int id;
        // id is set just before each lookup. A break therefore leaves in id the one view that was
        // absent. Example: if header_title is missing, headImage and the three header containers
        // have already been found, id = R.id.header_title, and the eight remaining lookups are
        // skipped.
        missingId: {
            id = R.id.headImage;
            SimpleDraweeView headImage = rootView.findViewById(id);
            if (headImage == null) {
                break missingId;
            }

            id = R.id.header_back_container;
            LinearLayout headBackContainer = rootView.findViewById(id);
            if (headBackContainer == null) {
                break missingId;
            }

            id = R.id.header_container;
            RelativeLayout headContainer = rootView.findViewById(id);
            if (headContainer == null) {
                break missingId;
            }

            id = R.id.header_review_btn_container;
            RelativeLayout headReviewBtnContainer = rootView.findViewById(id);
            if (headReviewBtnContainer == null) {
                break missingId;
            }

            id = R.id.header_title;
            TextView headTitle = rootView.findViewById(id);
            if (headTitle == null) {
                break missingId;
            }

            id = R.id.order_evaluate_star_container;
            StarViewShow orderEvaluateStarContainer = rootView.findViewById(id);
            if (orderEvaluateStarContainer == null) {
                break missingId;
            }

            id = R.id.review_content_input;
            // As with the star view, a view with this id that is not an EditText fails at
            // assignment with a ClassCastException.
            EditText reviewContentInput = rootView.findViewById(id);
            if (reviewContentInput == null) {
                break missingId;
            }

            id = R.id.text_input_char_num;
            TextView textInputCharNum = rootView.findViewById(id);
            if (textInputCharNum == null) {
                break missingId;
            }

            id = R.id.tvContent;
            TextView tvContent = rootView.findViewById(id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tvNickName;
            TextView tvNickName = rootView.findViewById(id);
            if (tvNickName == null) {
                break missingId;
            }

            id = R.id.tvReview;
            TextView tvReview = rootView.findViewById(id);
            if (tvReview == null) {
                break missingId;
            }

            id = R.id.tvTime;
            TextView tvTime = rootView.findViewById(id);
            if (tvTime == null) {
                break missingId;
            }

            // Reached only if all twelve lookups succeeded. The root is cast to LinearLayout, and
            // the cast throws if the layout root is another class.
            return new TeacherReviewOrderBinding((LinearLayout) rootView, headImage, headBackContainer,
                    headContainer, headReviewBtnContainer, headTitle, orderEvaluateStarContainer,
                    reviewContentInput, textInputCharNum, tvContent, tvNickName, tvReview, tvTime);
        }
        // Reached only through a break. getResourceName renders the absent id as its resource name
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
