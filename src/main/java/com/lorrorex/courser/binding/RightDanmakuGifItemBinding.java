/*
 * Binds the item_right_danmaku_gif layout: a RelativeLayout root containing a Fresco
 * SimpleDraweeView, a TextView and a RatingLabelView, each stored in a public final field. inflate
 * creates the views from that layout and delegates to bind. bind checks the three IDs in order and
 * builds the binding only when all three are present; otherwise it throws an exception naming the
 * first one that is absent.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrorex.courser.R;
import com.lorrorex.courser.product.widget.assessment.RatingLabelView;

public final class RightDanmakuGifItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final SimpleDraweeView gifImageView;
    @NonNull
    public final TextView normalTextView;
    @NonNull
    public final RatingLabelView ratingLabelView;

    /**
     * Private, so instances come only from bind, after all three views have been found.
     */
    private RightDanmakuGifItemBinding(@NonNull RelativeLayout rootView, @NonNull SimpleDraweeView gifImageView, @NonNull TextView normalTextView,
                                       @NonNull RatingLabelView ratingLabelView) {
        this.rootView = rootView;
        this.gifImageView = gifImageView;
        this.normalTextView = normalTextView;
        this.ratingLabelView = ratingLabelView;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RightDanmakuGifItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the root gets no parent-derived layout params and stays unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RightDanmakuGifItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater from attaching, so the root is added to parent only when
        // attachToParent is true, which then requires a non-null parent.
        View root = inflater.inflate(R.layout.item_right_danmaku_gif, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RightDanmakuGifItemBinding bind(@NonNull View rootView) {
        int id;
        // Each passing check sets id to the next ID. The first null lookup exits this labeled
        // block with id naming that view.
        missingId:
        {
            id = R.id.gif_image_view;
            SimpleDraweeView gifImageView = rootView.findViewById(id);
            if (gifImageView != null) {
                id = R.id.normal_text_view;
                TextView textView = rootView.findViewById(id);
                if (textView != null) {
                    id = R.id.rating_label_view;
                    RatingLabelView ratingLabelView = rootView.findViewById(id);
                    if (ratingLabelView != null) {
                        // The root cast comes only after all three lookups succeed, so a root that
                        // is not a RelativeLayout throws ClassCastException here.
                        return new RightDanmakuGifItemBinding((RelativeLayout) rootView, gifImageView, textView, ratingLabelView);
                    }
                }
            }
        }
        // For example, if normal_text_view is missing, gif_image_view passes, the second check
        // fails, and rating_label_view is never looked up, so the message names normal_text_view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
