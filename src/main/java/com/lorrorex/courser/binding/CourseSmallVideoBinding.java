/*
 * Gives typed, non-null access to the views of the view_course_coursesmallvideoview layout, whose
 * root is a CourseSmallVideoView. Callers either inflate the layout with one of the two inflate
 * methods or pass an already inflated tree to bind. Both routes end in bind, which looks up
 * thirteen child views by id in a fixed order and hands them to the private constructor. If any
 * lookup returns null, bind stops at that view and throws with its resource name, so a binding
 * that is returned holds every view.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;
import com.lorrorex.courser.common.view.course.CourseSmallVideoView;

public final class CourseSmallVideoBinding implements ViewBinding {
    /**
     * Set from the view passed to bind, cast to CourseSmallVideoView; getRoot returns this same
     * object.
     */
    @androidx.annotation.NonNull
    private final CourseSmallVideoView root;

    @androidx.annotation.NonNull
    public final View centerDivider;

    @androidx.annotation.NonNull
    public final ImageView boughtMark;

    @androidx.annotation.NonNull
    public final SimpleDraweeView coverImage;

    /**
     * Holds the ViewStub as it was found when bind ran; inflating a ViewStub replaces it in the
     * hierarchy, so this reference keeps pointing at the stub and not at the content it inflates.
     */
    @androidx.annotation.NonNull
    public final ViewStub coverStub;

    @androidx.annotation.NonNull
    public final TextView costCoin;

    @androidx.annotation.NonNull
    public final ImageView costCoinIcon;

    @androidx.annotation.NonNull
    public final RelativeLayout front;

    @androidx.annotation.NonNull
    public final LinearLayout playingTip;

    @androidx.annotation.NonNull
    public final LinearLayout statusStub;

    @androidx.annotation.NonNull
    public final TextView title;

    @androidx.annotation.NonNull
    public final View longDivider;

    @androidx.annotation.NonNull
    public final TextView watchCount;

    @androidx.annotation.NonNull
    public final ImageView watchCountIcon;

    /**
     * Only bind calls this, and only after every lookup has succeeded, so each argument is
     * non-null; the parameter order differs from the field declaration order and must match the
     * call in bind.
     */
    private CourseSmallVideoBinding(@androidx.annotation.NonNull CourseSmallVideoView rootView, @androidx.annotation.NonNull View centerDivider,
            @androidx.annotation.NonNull View longDivider, @androidx.annotation.NonNull ViewStub coverStub,
            @androidx.annotation.NonNull RelativeLayout front, @androidx.annotation.NonNull SimpleDraweeView coverImage,
            @androidx.annotation.NonNull LinearLayout statusStub, @androidx.annotation.NonNull ImageView boughtMark,
            @androidx.annotation.NonNull TextView costCoin, @androidx.annotation.NonNull ImageView costCoinIcon,
            @androidx.annotation.NonNull LinearLayout playingTip, @androidx.annotation.NonNull TextView watchCount,
            @androidx.annotation.NonNull ImageView watchCountIcon, @androidx.annotation.NonNull TextView title) {
        this.root = rootView;
        this.centerDivider = centerDivider;
        this.longDivider = longDivider;
        this.coverStub = coverStub;
        this.front = front;
        this.coverImage = coverImage;
        this.statusStub = statusStub;
        this.boughtMark = boughtMark;
        this.costCoin = costCoin;
        this.costCoinIcon = costCoinIcon;
        this.playingTip = playingTip;
        this.watchCount = watchCount;
        this.watchCountIcon = watchCountIcon;
        this.title = title;
    }

    /**
     * Narrows the View return type of ViewBinding.getRoot to CourseSmallVideoView, so callers can
     * use the custom view without a cast.
     */
    @Override
    @androidx.annotation.NonNull
    public CourseSmallVideoView getRoot() {
        return root;
    }

    /**
     * Inflates with no parent, so the root is attached nowhere and gets no layout parameters from
     * a container; the caller must add it to a hierarchy.
     */
    @androidx.annotation.NonNull
    public static CourseSmallVideoBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates, attaches if asked, then binds; when attachToParent is true, parent must be
     * non-null because addView is called on it.
     */
    @androidx.annotation.NonNull
    public static CourseSmallVideoBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets the inflater build layout parameters from
        // parent while attachment is left to the explicit addView below, so the inflated root, not
        // parent, is what gets bound.
        View root = inflater.inflate(R.layout.view_course_coursesmallvideoview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static CourseSmallVideoBinding bind(@androidx.annotation.NonNull View rootView) {
        // Holds the id of the lookup in progress; each step overwrites it before calling
        // findViewById, so after a failed lookup it names the missing view, e.g. if front is null
        // the chain falls out with id equal to view_course_courseview_front.
        int id;
        // Nothing breaks out of this labeled block; a failed null check skips the rest of the
        // nested ifs and control falls through to the throw after the block.
        missingId: {
            id = R.id.view_course_courserview_center_divider;
            View centerDivider = rootView.findViewById(R.id.view_course_courserview_center_divider);
            if (centerDivider != null) {
                id = R.id.view_course_courserview_long_divider;
                View longDivider = rootView.findViewById(R.id.view_course_courserview_long_divider);
                if (longDivider != null) {
                    id = R.id.view_course_courseview_cover_viewstub;
                    ViewStub coverStub = rootView.findViewById(R.id.view_course_courseview_cover_viewstub);
                    if (coverStub != null) {
                        id = R.id.view_course_courseview_front;
                        RelativeLayout front = rootView.findViewById(R.id.view_course_courseview_front);
                        if (front != null) {
                            id = R.id.view_course_courseview_imageview;
                            SimpleDraweeView coverImage = rootView.findViewById(R.id.view_course_courseview_imageview);
                            if (coverImage != null) {
                                id = R.id.view_course_courseview_status_viewstub;
                                LinearLayout statusStub = rootView.findViewById(R.id.view_course_courseview_status_viewstub);
                                if (statusStub != null) {
                                    id = R.id.view_course_courseview_teacher_bought_mark;
                                    ImageView boughtMark = rootView.findViewById(R.id.view_course_courseview_teacher_bought_mark);
                                    if (boughtMark != null) {
                                        id = R.id.view_course_courseview_teacher_cost_coin;
                                        TextView costCoin = rootView.findViewById(R.id.view_course_courseview_teacher_cost_coin);
                                        if (costCoin != null) {
                                            id = R.id.view_course_courseview_teacher_cost_coin_icon;
                                            ImageView costCoinIcon = rootView.findViewById(R.id.view_course_courseview_teacher_cost_coin_icon);
                                            if (costCoinIcon != null) {
                                                id = R.id.view_course_courseview_teacher_playing_tip;
                                                LinearLayout playingTip = rootView.findViewById(R.id.view_course_courseview_teacher_playing_tip);
                                                if (playingTip != null) {
                                                    id = R.id.view_course_courseview_teacher_watch_count;
                                                    TextView watchCount = rootView.findViewById(R.id.view_course_courseview_teacher_watch_count);
                                                    if (watchCount != null) {
                                                        id = R.id.view_course_courseview_teacher_watch_count_icon;
                                                        ImageView watchCountIcon = rootView.findViewById(R.id.view_course_courseview_teacher_watch_count_icon);
                                                        if (watchCountIcon != null) {
                                                            id = R.id.view_course_courseview_title;
                                                            TextView title = rootView.findViewById(R.id.view_course_courseview_title);
                                                            if (title != null) {
                                                                // Reached only when all thirteen lookups succeeded;
                                                                // the cast of rootView is the last check and throws
                                                                // ClassCastException if the root is not a
                                                                // CourseSmallVideoView.
                                                                return new CourseSmallVideoBinding((CourseSmallVideoView) rootView, centerDivider, longDivider, coverStub, front, coverImage, statusStub, boughtMark, costCoin, costCoinIcon, playingTip, watchCount, watchCountIcon, title);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the int id into a readable name of the form package:id/entry for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        // The message names only the first missing view, e.g. Missing required view with ID:
        // <package>:id/view_course_courseview_title when title is the only absent view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
