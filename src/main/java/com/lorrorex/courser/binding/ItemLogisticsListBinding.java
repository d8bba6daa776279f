/*
 * Wraps one inflated logistics list item, whose root is a LinearLayout, and exposes its ten child
 * views as final fields so callers can set pictures, icons and texts without repeated lookups.
 * Instances come only from inflate or bind: both inflate overloads load item_logistics_list_layout
 * and pass the result to bind, which finds every required id before calling the private
 * constructor. The object holds no other state, and getRoot returns the root view so it can be
 * placed in a list or container.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrorex.courser.R;

public final class ItemLogisticsListBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final SimpleDraweeView coursePic;

    @NonNull
    public final ImageView logisticsIcon;

    @NonNull
    public final LinearLayout goodsMsgRoot;

    @NonNull
    public final RelativeLayout logisticsMsgRoot;

    @NonNull
    public final TextView className;

    @NonNull
    public final TextView courseName;

    @NonNull
    public final TextView goodsName;

    @NonNull
    public final TextView logisticsMsg;

    @NonNull
    public final TextView logisticsMsgState;

    @NonNull
    public final TextView logisticsState;

    /**
     * Private so that every instance passes through bind, which has already checked that none of
     * these arguments is null.
     */
    private ItemLogisticsListBinding(@NonNull LinearLayout rootView, @NonNull SimpleDraweeView coursePic,
                                     @NonNull ImageView logisticsIcon, @NonNull LinearLayout goodsMsgRoot,
                                     @NonNull RelativeLayout logisticsMsgRoot, @NonNull TextView className, @NonNull TextView courseName,
                                     @NonNull TextView goodsName, @NonNull TextView logisticsMsg, @NonNull TextView logisticsMsgState,
                                     @NonNull TextView logisticsState) {
        this.rootView = rootView;
        this.coursePic = coursePic;
        this.logisticsIcon = logisticsIcon;
        this.goodsMsgRoot = goodsMsgRoot;
        this.logisticsMsgRoot = logisticsMsgRoot;
        this.className = className;
        this.courseName = courseName;
        this.goodsName = goodsName;
        this.logisticsMsg = logisticsMsg;
        this.logisticsMsgState = logisticsMsgState;
        this.logisticsState = logisticsState;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemLogisticsListBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root is inflated without parent layout parameters and stays
        // detached; the caller must add it to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLogisticsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching, so parent only supplies matching
        // layout params and the view is added separately below. When attachToParent is true,
        // parent must not be null, because addView is called on it.
        View root = inflater.inflate(R.layout.item_logistics_list_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLogisticsListBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores its id before calling findViewById, so a break out of this labelled
        // block leaves id naming the first view that was not found. The lookups run in this fixed
        // order and stop at the first miss.
        missingId:
        {
            id = R.id.iv_course_pic;
            SimpleDraweeView coursePic = rootView.findViewById(id);
            if (coursePic == null) {
                break missingId;
            }

            id = R.id.iv_logistics_icon;
            ImageView logisticsIcon = rootView.findViewById(id);
            if (logisticsIcon == null) {
                break missingId;
            }

            id = R.id.ll_goods_msg_root;
            LinearLayout goodsMsgRoot = rootView.findViewById(id);
            if (goodsMsgRoot == null) {
                break missingId;
            }

            id = R.id.rl_logistics_msg_root;
            RelativeLayout logisticsMsgRoot = rootView.findViewById(id);
            if (logisticsMsgRoot == null) {
                break missingId;
            }

            id = R.id.tv_class_name;
            TextView className = rootView.findViewById(id);
            if (className == null) {
                break missingId;
            }

            id = R.id.tv_course_name;
            TextView courseName = rootView.findViewById(id);
            if (courseName == null) {
                break missingId;
            }

            id = R.id.tv_goodsName;
            TextView goodsName = rootView.findViewById(id);
            if (goodsName == null) {
                break missingId;
            }

            id = R.id.tv_logistics_msg;
            TextView logisticsMsg = rootView.findViewById(id);
            if (logisticsMsg == null) {
                break missingId;
            }

            id = R.id.tv_logistics_msg_state;
            TextView logisticsMsgState = rootView.findViewById(id);
            if (logisticsMsgState == null) {
                break missingId;
            }

            id = R.id.tv_logistics_state;
            TextView logisticsState = rootView.findViewById(id);
            if (logisticsState == null) {
                break missingId;
            }

            // Reached only when all ten lookups succeeded. The cast requires the layout's top
            // element to be a LinearLayout and throws ClassCastException otherwise.
            return new ItemLogisticsListBinding((LinearLayout) rootView, coursePic, logisticsIcon, goodsMsgRoot,
                    logisticsMsgRoot, className, courseName, goodsName, logisticsMsg, logisticsMsgState,
                    logisticsState);
        }
        // getResourceName turns the numeric id into a name of the form package:id/entry; if the
        // course picture is absent, the message ends with id/iv_course_pic.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
