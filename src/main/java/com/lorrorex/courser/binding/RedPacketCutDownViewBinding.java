/*
 * Binds the red_packet_cut_down_view layout, whose RelativeLayout root holds one required
 * ImageView with the id iv_time. inflate builds the tree and calls bind, which either returns the
 * holder or throws a NullPointerException whose message ends in id/iv_time.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;

public final class RedPacketCutDownViewBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivTime;

    private RedPacketCutDownViewBinding(@NonNull RelativeLayout rootView,
        @NonNull ImageView ivTime) {
        this.rootView = rootView;
        this.ivTime = ivTime;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RedPacketCutDownViewBinding inflate(
        @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RedPacketCutDownViewBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
        // The parent, if any, only shapes the root's layout params here. Attaching is done by the
        // explicit addView, so bind receives the inflated root and not the parent.
        View root = inflater.inflate(R.layout.red_packet_cut_down_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RedPacketCutDownViewBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.iv_time;
            ImageView ivTime = rootView.findViewById(id);
            if (ivTime == null) {
                break missingId;
            }

            // The RelativeLayout cast of the root comes after the ImageView lookup, so a wrong
            // root type fails with ClassCastException, not with the missing-view message.
            return new RedPacketCutDownViewBinding((RelativeLayout) rootView, ivTime);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
