/*
 * Holds direct references to the views of the layout_operate_drawer_layout layout, so callers
 * reach them through fields instead of repeated id lookups. Both inflate overloads build the view
 * tree and pass it to bind. bind looks up each required child by id in a fixed order and either
 * builds the holder or throws, naming the first id it could not find. The private constructor is
 * reached only from bind, so every instance has a non-null reference in each field, and the root
 * must be a LinearLayout.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;

public final class OperateDrawerLayoutBinding implements ViewBinding {
    /**
     * The inflated layout root, which getRoot returns. bind fills it by casting the view it was
     * given, so it is the same object as drawerRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CheckBox cbLiveBarrage;

    @NonNull
    public final CheckBox cbLiveEyeCare;

    @NonNull
    public final CheckBox cbLiveFullScreen;

    @NonNull
    public final ImageView ivLiveChangeSkin;

    @NonNull
    public final ImageView ivQuestionFeedback;

    /**
     * Not looked up by id: bind casts the root view itself, so this field and rootView always
     * refer to one object.
     */
    @NonNull
    public final LinearLayout drawerRoot;

    @NonNull
    public final LinearLayout llLiveBarrage;

    @NonNull
    public final LinearLayout llLiveChangeSkin;

    @NonNull
    public final LinearLayout llLiveEyeCare;

    @NonNull
    public final LinearLayout llLiveFullScreen;

    @NonNull
    public final LinearLayout llQuestionFeedback;

    @NonNull
    public final LinearLayout llSwitchButton;

    @NonNull
    public final RadioButton rbDrawerBarrageLocationLeft;

    @NonNull
    public final RadioButton rbDrawerBarrageLocationTop;

    @NonNull
    public final RadioGroup rgDrawerBarrageLocation;

    /**
     * Only stores references. All lookup and null checking happens in bind, the sole caller, which
     * passes the same cast root twice, as rootView and as drawerRoot.
     */
    private OperateDrawerLayoutBinding(@NonNull LinearLayout rootView,
        @NonNull CheckBox cbLiveBarrage, @NonNull CheckBox cbLiveEyeCare,
        @NonNull CheckBox cbLiveFullScreen,
        @NonNull ImageView ivLiveChangeSkin,
        @NonNull ImageView ivQuestionFeedback,
        @NonNull LinearLayout drawerRoot,
        @NonNull LinearLayout llLiveBarrage,
        @NonNull LinearLayout llLiveChangeSkin,
        @NonNull LinearLayout llLiveEyeCare,
        @NonNull LinearLayout llLiveFullScreen,
        @NonNull LinearLayout llQuestionFeedback,
        @NonNull LinearLayout llSwitchButton,
        @NonNull RadioButton rbDrawerBarrageLocationLeft,
        @NonNull RadioButton rbDrawerBarrageLocationTop,
        @NonNull RadioGroup rgDrawerBarrageLocation) {
        this.rootView = rootView;
        this.cbLiveBarrage = cbLiveBarrage;
        this.cbLiveEyeCare = cbLiveEyeCare;
        this.cbLiveFullScreen = cbLiveFullScreen;
        this.ivLiveChangeSkin = ivLiveChangeSkin;
        this.ivQuestionFeedback = ivQuestionFeedback;
        this.drawerRoot = drawerRoot;
        this.llLiveBarrage = llLiveBarrage;
        this.llLiveChangeSkin = llLiveChangeSkin;
        this.llLiveEyeCare = llLiveEyeCare;
        this.llLiveFullScreen = llLiveFullScreen;
        this.llQuestionFeedback = llQuestionFeedback;
        this.llSwitchButton = llSwitchButton;
        this.rbDrawerBarrageLocationLeft = rbDrawerBarrageLocationLeft;
        this.rbDrawerBarrageLocationTop = rbDrawerBarrageLocationTop;
        this.rgDrawerBarrageLocation = rgDrawerBarrageLocation;
    }

    /**
     * The covariant LinearLayout return type lets callers use the root as a LinearLayout without
     * casting it.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OperateDrawerLayoutBinding inflate(
        @NonNull LayoutInflater inflater) {
        // With no parent, the root's own layout_ attributes are not turned into layout params and
        // the view is not added anywhere, so the caller must place getRoot() itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OperateDrawerLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is always false here even when a parent is given: the parent only supplies
        // layout params for the root. The explicit addView below does the attaching, so root stays
        // the inflated layout rather than the parent that inflate returns when it attaches.
        View root = inflater.inflate(R.layout.layout_operate_drawer_layout, parent, false);
        if (attachToParent) {
            // When attachToParent is true the parent must be non-null, because addView is called
            // on it directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OperateDrawerLayoutBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // id is assigned before each lookup, so at any break it holds the id of the view that
        // failed. Lookups stop at the first absent view, so only that one is reported. For
        // example, if both cb_live_eye_care and ll_live_barrage are missing, the block is left at
        // the second lookup and the message names cb_live_eye_care.
        missingId: {
            id = R.id.cb_live_barrage;
            // findViewById searches the root and its descendants and casts its result to CheckBox
            // at this assignment. A view with this id of another type throws ClassCastException
            // rather than being reported as missing.
            CheckBox cbLiveBarrage = rootView.findViewById(id);
            if (cbLiveBarrage == null) {
                break missingId;
            }

            id = R.id.cb_live_eye_care;
            CheckBox cbLiveEyeCare = rootView.findViewById(id);
            if (cbLiveEyeCare == null) {
                break missingId;
            }

            id = R.id.cb_live_full_screen;
            CheckBox cbLiveFullScreen = rootView.findViewById(id);
            if (cbLiveFullScreen == null) {
                break missingId;
            }

            id = R.id.iv_live_change_skin;
            ImageView ivLiveChangeSkin = rootView.findViewById(id);
            if (ivLiveChangeSkin == null) {
                break missingId;
            }

            id = R.id.iv_question_feedback;
            ImageView ivQuestionFeedback = rootView.findViewById(id);
            if (ivQuestionFeedback == null) {
                break missingId;
            }

            // The root cast happens here, after five lookups. A root that is not a LinearLayout
            // therefore throws ClassCastException at this point instead of taking the missing-view
            // path.
            LinearLayout drawerRoot = (LinearLayout) rootView;

            id = R.id.ll_live_barrage;
            LinearLayout llLiveBarrage = rootView.findViewById(id);
            if (llLiveBarrage == null) {
                break missingId;
            }

            id = R.id.ll_live_change_skin;
            LinearLayout llLiveChangeSkin = rootView.findViewById(id);
            if (llLiveChangeSkin == null) {
                break missingId;
            }

            id = R.id.ll_live_eye_care;
            LinearLayout llLiveEyeCare = rootView.findViewById(id);
            if (llLiveEyeCare == null) {
                break missingId;
            }

            id = R.id.ll_live_full_screen;
            LinearLayout llLiveFullScreen = rootView.findViewById(id);
            if (llLiveFullScreen == null) {
                break missingId;
            }

            id = R.id.ll_question_feedback;
            LinearLayout llQuestionFeedback = rootView.findViewById(id);
            if (llQuestionFeedback == null) {
                break missingId;
            }

            id = R.id.ll_switch_button;
            LinearLayout llSwitchButton = rootView.findViewById(id);
            if (llSwitchButton == null) {
                break missingId;
            }

            id = R.id.rb_drawer_barrage_location_left;
            RadioButton rbDrawerBarrageLocationLeft = rootView.findViewById(id);
            if (rbDrawerBarrageLocationLeft == null) {
                break missingId;
            }

            id = R.id.rb_drawer_barrage_location_top;
            RadioButton rbDrawerBarrageLocationTop = rootView.findViewById(id);
            if (rbDrawerBarrageLocationTop == null) {
                break missingId;
            }

            id = R.id.rg_drawer_barrage_location;
            RadioGroup rgDrawerBarrageLocation = rootView.findViewById(id);
            if (rgDrawerBarrageLocation == null) {
                break missingId;
            }

            // The root is cast again for the rootView argument; it is the same object already
            // stored in drawerRoot.
            return new OperateDrawerLayoutBinding((LinearLayout) rootView, cbLiveBarrage,
                cbLiveEyeCare, cbLiveFullScreen, ivLiveChangeSkin, ivQuestionFeedback, drawerRoot,
                llLiveBarrage, llLiveChangeSkin, llLiveEyeCare, llLiveFullScreen,
                llQuestionFeedback, llSwitchButton, rbDrawerBarrageLocationLeft,
                rbDrawerBarrageLocationTop, rgDrawerBarrageLocation);
        }
        // Reached only through a break. getResourceName turns the int id into its
        // package:type/entry name, so the message ends in something like id/cb_live_barrage. An id
        // the resources cannot resolve makes this call throw Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
