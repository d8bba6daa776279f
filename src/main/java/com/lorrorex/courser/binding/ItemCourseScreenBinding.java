/*
 * Binds item_course_screen, whose RelativeLayout root holds eight views looked up by id, among
 * them a Button, a SimpleDraweeView and a SwipeMenuLayout. bind checks those eight ids in order
 * and throws with the first missing one's resource name; otherwise it passes them and the root to
 * the constructor. rootContainer is not looked up at all: it is the root itself, so the binding
 * exposes one view both through getRoot and as a public field. inflate always ends in bind after
 * optional attachment to a parent.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrorex.courser.R;
import com.lorrorex.courser.common.view.widget.SwipeMenuLayout;

import androidx.viewbinding.ViewBinding;

public final class ItemCourseScreenBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout root;

    @NonNull
    public final Button btnDelete;

    @NonNull
    public final ImageView checkIv;

    @NonNull
    public final TextView countTv;

    @NonNull
    public final RelativeLayout itemRl;

    @NonNull
    public final SimpleDraweeView picView;

    @NonNull
    public final SwipeMenuLayout swipeMenuLayout;

    @NonNull
    public final TextView timeTv;

    @NonNull
    public final TextView tvTagDesc;

    /**
     * Refers to the same RelativeLayout object as root, so a change made through either reference
     * shows up in the other.
     */
    @NonNull
    public final RelativeLayout rootContainer;

    private ItemCourseScreenBinding(@NonNull RelativeLayout root, @NonNull Button btnDelete,
            @NonNull ImageView checkIv, @NonNull TextView countTv, @NonNull RelativeLayout itemRl,
            @NonNull SimpleDraweeView picView, @NonNull SwipeMenuLayout swipeMenuLayout,
            @NonNull TextView timeTv, @NonNull TextView tvTagDesc, @NonNull RelativeLayout rootContainer) {
        this.root = root;
        this.btnDelete = btnDelete;
        this.checkIv = checkIv;
        this.countTv = countTv;
        this.itemRl = itemRl;
        this.picView = picView;
        this.swipeMenuLayout = swipeMenuLayout;
        this.timeTv = timeTv;
        this.tvTagDesc = tvTagDesc;
        this.rootContainer = rootContainer;
    }

    @NonNull
    public static ItemCourseScreenBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so a missing view can be reported by name.
        int id;
        // Several ids differ in case from their fields, such as R.id.checkIV for checkIv and
        // R.id.itemRL for itemRl. When an id changes in the layout, both the id assignment and the
        // lookup must change together so the error message names the id actually searched.
        missingId: {
            id = R.id.btnDelete;
            Button btnDelete = rootView.findViewById(R.id.btnDelete);
            if (btnDelete == null) {
                break missingId;
            }

            id = R.id.checkIV;
            ImageView checkIv = rootView.findViewById(R.id.checkIV);
            if (checkIv == null) {
                break missingId;
            }

            id = R.id.countTV;
            TextView countTv = rootView.findViewById(R.id.countTV);
            if (countTv == null) {
                break missingId;
            }

            id = R.id.itemRL;
            RelativeLayout itemRl = rootView.findViewById(R.id.itemRL);
            if (itemRl == null) {
                break missingId;
            }

            id = R.id.picView;
            SimpleDraweeView picView = rootView.findViewById(R.id.picView);
            if (picView == null) {
                break missingId;
            }

            id = R.id.swipeMenuLayout;
            SwipeMenuLayout swipeMenuLayout = rootView.findViewById(R.id.swipeMenuLayout);
            if (swipeMenuLayout == null) {
                break missingId;
            }

            id = R.id.timeTV;
            TextView timeTv = rootView.findViewById(R.id.timeTV);
            if (timeTv == null) {
                break missingId;
            }

            id = R.id.tv_tag_desc;
            TextView tvTagDesc = rootView.findViewById(R.id.tv_tag_desc);
            if (tvTagDesc == null) {
                break missingId;
            }

            // No findViewById and no null check: the root cannot be missing, so this cast is the
            // only way the step can fail.
            RelativeLayout rootContainer = (RelativeLayout) rootView;

            // rootView is passed twice, once as root and once as rootContainer, after the same
            // cast.
            return new ItemCourseScreenBinding((RelativeLayout) rootView, btnDelete, checkIv,
                    countTv, itemRl, picView, swipeMenuLayout, timeTv, tvTagDesc, rootContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemCourseScreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCourseScreenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so bind gets the item's own root. With a parent but
        // attachToParent false, the root gets parent-derived LayoutParams yet stays detached,
        // leaving its placement to the caller.
        View root = inflater.inflate(R.layout.item_course_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        // Returns the same object as the public rootContainer field.
        return root;
    }
}
