/*
 * Binds the views of layout activity_mylexue_userinfoactivity to typed fields, most of them
 * LeftRightView rows. inflate inflates the layout and passes the root to bind. bind finds each of
 * the sixteen required child IDs in a fixed order and, if all exist, passes them with the cast
 * root to the private constructor. Because a missing ID throws, a built instance has every field
 * non-null, and callers may also call bind directly on a RelativeLayout root.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrorex.courser.R;
import com.lorrorex.courser.common.view.custom.HeadBar;
import com.lorrorex.courser.common.view.custom.my.LeftRightView;

/**
 * 用户信息编辑页面布局
 */
public final class MylexueUserInfoActivityBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final RelativeLayout rootView;

    @androidx.annotation.NonNull
    public final LeftRightView birthdayItem;

    @androidx.annotation.NonNull
    public final LeftRightView cityItem;

    @androidx.annotation.NonNull
    public final LeftRightView decorateStudentItem;

    @androidx.annotation.NonNull
    public final RelativeLayout defaultErrorLayout;

    @androidx.annotation.NonNull
    public final LeftRightView genderItem;

    @androidx.annotation.NonNull
    public final LeftRightView gradeItem;

    @androidx.annotation.NonNull
    public final ImageView userHeaderImage;

    @androidx.annotation.NonNull
    public final TextView lorrorexIdText;

    @androidx.annotation.NonNull
    public final FrameLayout headerContainer;

    @androidx.annotation.NonNull
    public final LeftRightView majorItem;

    @androidx.annotation.NonNull
    public final LeftRightView nicknameItem;

    @androidx.annotation.NonNull
    public final LeftRightView privilegeItem;

    @androidx.annotation.NonNull
    public final HeadBar headBar;

    @androidx.annotation.NonNull
    public final LeftRightView schoolNameItem;

    @androidx.annotation.NonNull
    public final SimpleDraweeView headerImage;

    @androidx.annotation.NonNull
    public final LeftRightView userTypeItem;

    /**
     * Private; only bind calls it, with arguments in the same order as its lookups.
     */
    private MylexueUserInfoActivityBinding(@androidx.annotation.NonNull RelativeLayout rootView,
                                           @androidx.annotation.NonNull LeftRightView birthdayItem,
                                           @androidx.annotation.NonNull LeftRightView cityItem,
                                           @androidx.annotation.NonNull LeftRightView decorateStudentItem,
                                           @androidx.annotation.NonNull RelativeLayout defaultErrorLayout,
                                           @androidx.annotation.NonNull LeftRightView genderItem,
                                           @androidx.annotation.NonNull LeftRightView gradeItem,
                                           @androidx.annotation.NonNull ImageView userHeaderImage,
                                           @androidx.annotation.NonNull TextView lorrorexIdText,
                                           @androidx.annotation.NonNull FrameLayout headerContainer,
                                           @androidx.annotation.NonNull LeftRightView majorItem,
                                           @androidx.annotation.NonNull LeftRightView nicknameItem,
                                           @androidx.annotation.NonNull LeftRightView privilegeItem,
                                           @androidx.annotation.NonNull HeadBar headBar,
                                           @androidx.annotation.NonNull LeftRightView schoolNameItem,
                                           @androidx.annotation.NonNull SimpleDraweeView headerImage,
                                           @androidx.annotation.NonNull LeftRightView userTypeItem) {
        this.rootView = rootView;
        this.birthdayItem = birthdayItem;
        this.cityItem = cityItem;
        this.decorateStudentItem = decorateStudentItem;
        this.defaultErrorLayout = defaultErrorLayout;
        this.genderItem = genderItem;
        this.gradeItem = gradeItem;
        this.userHeaderImage = userHeaderImage;
        this.lorrorexIdText = lorrorexIdText;
        this.headerContainer = headerContainer;
        this.majorItem = majorItem;
        this.nicknameItem = nicknameItem;
        this.privilegeItem = privilegeItem;
        this.headBar = headBar;
        this.schoolNameItem = schoolNameItem;
        this.headerImage = headerImage;
        this.userTypeItem = userTypeItem;
    }

    @Override
    @androidx.annotation.NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static MylexueUserInfoActivityBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching, so the returned root is detached and has no
        // container layout params.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static MylexueUserInfoActivityBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches; the root it returns is what bind searches, and parent only
        // supplies layout params.
        View root = inflater.inflate(R.layout.activity_mylexue_userinfoactivity, parent, false);
        if (attachToParent) {
            // Attaching happens only when attachToParent is true, which needs a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static MylexueUserInfoActivityBinding bind(@androidx.annotation.NonNull View rootView) {
        int id;
        // Each ID is written to id before findViewById. If a result is null, control breaks out of
        // the labeled block with id still naming that view. For example, if R.id.gradeItemView is
        // absent, five lookups succeed, the sixth fails, and the remaining ten are skipped.
        missingId: {
            id = R.id.birthdayItemView;
            LeftRightView birthdayItem = rootView.findViewById(id);
            if (birthdayItem == null) {
                break missingId;
            }

            id = R.id.cityItemView;
            LeftRightView cityItem = rootView.findViewById(id);
            if (cityItem == null) {
                break missingId;
            }

            id = R.id.decorateStudentView;
            LeftRightView decorateStudentItem = rootView.findViewById(id);
            if (decorateStudentItem == null) {
                break missingId;
            }

            id = R.id.defaultErrorView;
            RelativeLayout defaultErrorLayout = rootView.findViewById(id);
            if (defaultErrorLayout == null) {
                break missingId;
            }

            id = R.id.genderItem;
            LeftRightView genderItem = rootView.findViewById(id);
            if (genderItem == null) {
                break missingId;
            }

            id = R.id.gradeItemView;
            LeftRightView gradeItem = rootView.findViewById(id);
            if (gradeItem == null) {
                break missingId;
            }

            id = R.id.imgEditUserHeader;
            ImageView userHeaderImage = rootView.findViewById(id);
            if (userHeaderImage == null) {
                break missingId;
            }

            id = R.id.lorrorexIdText;
            TextView lorrorexIdText = rootView.findViewById(id);
            if (lorrorexIdText == null) {
                break missingId;
            }

            id = R.id.llHeaderContainer;
            FrameLayout headerContainer = rootView.findViewById(id);
            if (headerContainer == null) {
                break missingId;
            }

            id = R.id.majorItemView;
            LeftRightView majorItem = rootView.findViewById(id);
            if (majorItem == null) {
                break missingId;
            }

            id = R.id.nickname_layout;
            LeftRightView nicknameItem = rootView.findViewById(id);
            if (nicknameItem == null) {
                break missingId;
            }

            id = R.id.privilegeView;
            LeftRightView privilegeItem = rootView.findViewById(id);
            if (privilegeItem == null) {
                break missingId;
            }

            id = R.id.register_supply_headbar;
            HeadBar headBar = rootView.findViewById(id);
            if (headBar == null) {
                break missingId;
            }

            id = R.id.school_name_edit;
            LeftRightView schoolNameItem = rootView.findViewById(id);
            if (schoolNameItem == null) {
                break missingId;
            }

            id = R.id.simpHeaderImage;
            SimpleDraweeView headerImage = rootView.findViewById(id);
            if (headerImage == null) {
                break missingId;
            }

            id = R.id.userTypeItemView;
            LeftRightView userTypeItem = rootView.findViewById(id);
            if (userTypeItem == null) {
                break missingId;
            }

            // Reached only after all sixteen lookups returned non-null; the root cast throws
            // ClassCastException if the layout root is not a RelativeLayout.
            return new MylexueUserInfoActivityBinding((RelativeLayout) rootView, birthdayItem,
                    cityItem, decorateStudentItem, defaultErrorLayout, genderItem, gradeItem,
                    userHeaderImage, lorrorexIdText, headerContainer, majorItem, nicknameItem,
                    privilegeItem, headBar, schoolNameItem, headerImage, userTypeItem);
        }
        // Converts the failing numeric ID into its resource name so the exception message
        // identifies the absent view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
