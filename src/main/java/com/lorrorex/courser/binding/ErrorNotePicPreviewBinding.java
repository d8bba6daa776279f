/*
 * Binds the views of layout activity_error_note_pic_preview to seventeen typed fields plus the
 * RelativeLayout root. The flow is inflate, then bind, then the private constructor: bind checks
 * every required ID in a fixed order and throws a NullPointerException naming the first one
 * absent. As a result an instance never holds a null view, and callers can use any field without
 * checks. bind can also be used alone on a root that was inflated elsewhere, provided that root is
 * a RelativeLayout.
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
import com.lorrorex.courser.errorbook.view.MaxHeightScrollView;
import com.lorrorex.courser.errorbook.view.ViewPagerFixed;

/**
 * 错题本图片预览页面布局
 */
public final class ErrorNotePicPreviewBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final RelativeLayout rootView;

    @androidx.annotation.NonNull
    public final ImageView editIcon;

    @androidx.annotation.NonNull
    public final ImageView markIcon;

    @androidx.annotation.NonNull
    public final ImageView previewDetailIcon;

    @androidx.annotation.NonNull
    public final ImageView titleBackIcon;

    @androidx.annotation.NonNull
    public final LinearLayout buttonsLayout;

    @androidx.annotation.NonNull
    public final RelativeLayout titleBarLayout;

    @androidx.annotation.NonNull
    public final LinearLayout titleBarBackLayout;

    @androidx.annotation.NonNull
    public final RelativeLayout userGuideLayout;

    @androidx.annotation.NonNull
    public final MaxHeightScrollView descScrollView;

    @androidx.annotation.NonNull
    public final TextView descText;

    @androidx.annotation.NonNull
    public final TextView editLabel;

    @androidx.annotation.NonNull
    public final TextView titleBarText;

    @androidx.annotation.NonNull
    public final View rightSpace1;

    @androidx.annotation.NonNull
    public final View rightSpace2;

    @androidx.annotation.NonNull
    public final View rightSpace3;

    @androidx.annotation.NonNull
    public final View rightSpace4;

    @androidx.annotation.NonNull
    public final ViewPagerFixed detailPager;

    /**
     * Private; the parameter order matches the order of the lookups in bind, which is also the
     * order used in the constructor call there.
     */
    private ErrorNotePicPreviewBinding(@androidx.annotation.NonNull RelativeLayout rootView,
                                       @androidx.annotation.NonNull ImageView editIcon,
                                       @androidx.annotation.NonNull ImageView markIcon,
                                       @androidx.annotation.NonNull ImageView previewDetailIcon,
                                       @androidx.annotation.NonNull ImageView titleBackIcon,
                                       @androidx.annotation.NonNull LinearLayout buttonsLayout,
                                       @androidx.annotation.NonNull RelativeLayout titleBarLayout,
                                       @androidx.annotation.NonNull LinearLayout titleBarBackLayout,
                                       @androidx.annotation.NonNull RelativeLayout userGuideLayout,
                                       @androidx.annotation.NonNull MaxHeightScrollView descScrollView,
                                       @androidx.annotation.NonNull TextView descText,
                                       @androidx.annotation.NonNull TextView editLabel,
                                       @androidx.annotation.NonNull TextView titleBarText,
                                       @androidx.annotation.NonNull View rightSpace1,
                                       @androidx.annotation.NonNull View rightSpace2,
                                       @androidx.annotation.NonNull View rightSpace3,
                                       @androidx.annotation.NonNull View rightSpace4,
                                       @androidx.annotation.NonNull ViewPagerFixed detailPager) {
        this.rootView = rootView;
        this.editIcon = editIcon;
        this.markIcon = markIcon;
        this.previewDetailIcon = previewDetailIcon;
        this.titleBackIcon = titleBackIcon;
        this.buttonsLayout = buttonsLayout;
        this.titleBarLayout = titleBarLayout;
        this.titleBarBackLayout = titleBarBackLayout;
        this.userGuideLayout = userGuideLayout;
        this.descScrollView = descScrollView;
        this.descText = descText;
        this.editLabel = editLabel;
        this.titleBarText = titleBarText;
        this.rightSpace1 = rightSpace1;
        this.rightSpace2 = rightSpace2;
        this.rightSpace3 = rightSpace3;
        this.rightSpace4 = rightSpace4;
        this.detailPager = detailPager;
    }

    @Override
    @androidx.annotation.NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static ErrorNotePicPreviewBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // No parent is given, so the root gets no container layout params and is not attached
        // anywhere.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ErrorNotePicPreviewBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is always left to the code below, so the inflater returns the layout root and
        // bind can search from it; parent only shapes the root's layout params.
        View root = inflater.inflate(R.layout.activity_error_note_pic_preview, parent, false);
        if (attachToParent) {
            // Only when attachToParent is true, which requires a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static ErrorNotePicPreviewBinding bind(@androidx.annotation.NonNull View rootView) {
        int id;
        // Before each lookup, id is set to the ID being tried. A null result breaks out of this
        // labeled block, and control jumps to the throw with id still naming that view. For
        // example, if R.id.iv_error_note_mark is absent, the first lookup succeeds, the second
        // fails, and the remaining fifteen are never tried.
        missingId: {
            id = R.id.iv_error_note_edit;
            ImageView editIcon = rootView.findViewById(id);
            if (editIcon == null) {
                break missingId;
            }

            id = R.id.iv_error_note_mark;
            ImageView markIcon = rootView.findViewById(id);
            if (markIcon == null) {
                break missingId;
            }

            id = R.id.iv_error_note_preview_detail;
            ImageView previewDetailIcon = rootView.findViewById(id);
            if (previewDetailIcon == null) {
                break missingId;
            }

            id = R.id.iv_title_bar_back;
            ImageView titleBackIcon = rootView.findViewById(id);
            if (titleBackIcon == null) {
                break missingId;
            }

            id = R.id.ll_error_note_btns;
            LinearLayout buttonsLayout = rootView.findViewById(id);
            if (buttonsLayout == null) {
                break missingId;
            }

            id = R.id.ll_title_bar;
            RelativeLayout titleBarLayout = rootView.findViewById(id);
            if (titleBarLayout == null) {
                break missingId;
            }

            id = R.id.ll_title_bar_back;
            LinearLayout titleBarBackLayout = rootView.findViewById(id);
            if (titleBarBackLayout == null) {
                break missingId;
            }

            id = R.id.rl_note_user_guide;
            RelativeLayout userGuideLayout = rootView.findViewById(id);
            if (userGuideLayout == null) {
                break missingId;
            }

            id = R.id.sv_note_desc_container;
            MaxHeightScrollView descScrollView = rootView.findViewById(id);
            if (descScrollView == null) {
                break missingId;
            }

            id = R.id.tv_error_note_desc;
            TextView descText = rootView.findViewById(id);
            if (descText == null) {
                break missingId;
            }

            id = R.id.tv_error_note_edit;
            TextView editLabel = rootView.findViewById(id);
            if (editLabel == null) {
                break missingId;
            }

            id = R.id.tv_title_bar_title;
            TextView titleBarText = rootView.findViewById(id);
            if (titleBarText == null) {
                break missingId;
            }

            id = R.id.view_right_space_1;
            View rightSpace1 = rootView.findViewById(id);
            if (rightSpace1 == null) {
                break missingId;
            }

            id = R.id.view_right_space_2;
            View rightSpace2 = rootView.findViewById(id);
            if (rightSpace2 == null) {
                break missingId;
            }

            id = R.id.view_right_space_3;
            View rightSpace3 = rootView.findViewById(id);
            if (rightSpace3 == null) {
                break missingId;
            }

            id = R.id.view_right_space_4;
            View rightSpace4 = rootView.findViewById(id);
            if (rightSpace4 == null) {
                break missingId;
            }

            id = R.id.vp_note_detail;
            ViewPagerFixed detailPager = rootView.findViewById(id);
            if (detailPager == null) {
                break missingId;
            }

            // Reached only when all seventeen lookups succeeded; the root cast throws
            // ClassCastException if the layout root is not a RelativeLayout.
            return new ErrorNotePicPreviewBinding((RelativeLayout) rootView,
                    editIcon, markIcon, previewDetailIcon, titleBackIcon, buttonsLayout,
                    titleBarLayout, titleBarBackLayout, userGuideLayout, descScrollView, descText,
                    editLabel, titleBarText, rightSpace1, rightSpace2, rightSpace3, rightSpace4,
                    detailPager);
        }
        // The numeric ID becomes its full resource name so the exception says which view the
        // layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
