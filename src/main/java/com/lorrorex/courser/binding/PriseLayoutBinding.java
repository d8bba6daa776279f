/*
 * Wraps prise_layout so callers reach its Lottie animation view, close image, RecyclerView,
 * LinearLayout and text view as typed fields under a RelativeLayout root. The inflate overloads
 * create the layout and pass it to bind, and bind can also wrap a view inflated elsewhere. bind
 * checks the five ids in a fixed order and throws NullPointerException naming the first one
 * missing. Only then does it cast the root to RelativeLayout.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.lorrorex.courser.R;

public final class PriseLayoutBinding implements ViewBinding {
    /**
     * Private root, exposed only through getRoot.
     */
    @androidx.annotation.NonNull
    private final RelativeLayout rootView;

    @androidx.annotation.NonNull
    public final LottieAnimationView animationView;

    @androidx.annotation.NonNull
    public final ImageView closeButton;

    @androidx.annotation.NonNull
    public final RecyclerView listView;

    @androidx.annotation.NonNull
    public final LinearLayout studentLayout;

    @androidx.annotation.NonNull
    public final TextView timeCount;

    private PriseLayoutBinding(@androidx.annotation.NonNull RelativeLayout rootView,
                               @androidx.annotation.NonNull LottieAnimationView animationView,
                               @androidx.annotation.NonNull ImageView closeButton,
                               @androidx.annotation.NonNull RecyclerView listView,
                               @androidx.annotation.NonNull LinearLayout studentLayout,
                               @androidx.annotation.NonNull TextView timeCount) {
        this.rootView = rootView;
        this.animationView = animationView;
        this.closeButton = closeButton;
        this.listView = listView;
        this.studentLayout = studentLayout;
        this.timeCount = timeCount;
    }

    @Override
    @androidx.annotation.NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static PriseLayoutBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Passing no parent means the root's XML layout params are not applied and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static PriseLayoutBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
                                             @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // attach is always false for the inflater, so parent only supplies layout params. When
        // attachToParent is true, parent must be non-null for the addView below.
        android.view.View root = inflater.inflate(R.layout.prise_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        // bind gets the fresh root whether or not it was attached, so the returned binding wraps
        // the same view that getRoot gives.
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static PriseLayoutBinding bind(@androidx.annotation.NonNull View rootView) {
        // A missing view breaks out of the block with its id for the error below.
        int id;
        // The lookups run in id name order (animation_view, ivClose, listview, llStudent,
        // tvTimeCount). A layout missing both ivClose and tvTimeCount therefore reports ivClose.
        missingId:
        {
            id = R.id.animation_view;
            LottieAnimationView animationView = rootView.findViewById(id);
            if (animationView == null) {
                break missingId;
            }

            id = R.id.ivClose;
            ImageView closeButton = rootView.findViewById(id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.listview;
            RecyclerView listView = rootView.findViewById(id);
            if (listView == null) {
                break missingId;
            }

            id = R.id.llStudent;
            LinearLayout studentLayout = rootView.findViewById(id);
            if (studentLayout == null) {
                break missingId;
            }

            id = R.id.tvTimeCount;
            TextView timeCount = rootView.findViewById(id);
            if (timeCount == null) {
                break missingId;
            }

            // Every lookup has succeeded here. The cast throws ClassCastException if bind was
            // given a root that is not a RelativeLayout, even when that root carries all five ids.
            return new PriseLayoutBinding((RelativeLayout) rootView, animationView, closeButton, listView,
                    studentLayout, timeCount);
        }
        // For example, a missing llStudent gives com.lorrorex.courser:id/llStudent in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
