/*
 * Binds the no_red_packet_view layout, a RelativeLayout root holding a close icon, an inner
 * RelativeLayout and a description text. inflate creates the layout and hands its root to bind,
 * and bind can also wrap a tree inflated elsewhere. bind looks up the three children in a fixed
 * order and builds the binding only if all of them exist. Otherwise it throws a
 * NullPointerException that names the first missing id.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;

public final class NoRedPacketViewBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final RelativeLayout rootView;

    @androidx.annotation.NonNull
    public final ImageView closeLandscapeIcon;

    /**
     * Same class as the root but a separate view, found by rl_landscape. The two fields are
     * distinct when setting layout properties.
     */
    @androidx.annotation.NonNull
    public final RelativeLayout landscapeLayout;

    @androidx.annotation.NonNull
    public final TextView descLandscapeText;

    /**
     * Reached only from bind after all three lookups succeed, so every field is non-null.
     */
    private NoRedPacketViewBinding(@androidx.annotation.NonNull RelativeLayout rootView,
            @androidx.annotation.NonNull ImageView closeLandscapeIcon,
            @androidx.annotation.NonNull RelativeLayout landscapeLayout,
            @androidx.annotation.NonNull TextView descLandscapeText) {
        this.rootView = rootView;
        this.closeLandscapeIcon = closeLandscapeIcon;
        this.landscapeLayout = landscapeLayout;
        this.descLandscapeText = descLandscapeText;
    }

    @androidx.annotation.NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static NoRedPacketViewBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static NoRedPacketViewBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that the parent only lends layout parameters. Attachment is
        // left to the check below.
        View root = inflater.inflate(R.layout.no_red_packet_view, parent, false);
        // attachToParent true requires a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static NoRedPacketViewBinding bind(@androidx.annotation.NonNull View rootView) {
        // If both iv_close_landscape and tv_des_landscape are missing, the message names
        // iv_close_landscape, because the break happens at the first failed lookup.
        int id;
        missingId: {
            id = R.id.iv_close_landscape;
            ImageView closeLandscapeIcon = rootView.findViewById(id);
            if (closeLandscapeIcon == null) {
                break missingId;
            }

            id = R.id.rl_landscape;
            RelativeLayout landscapeLayout = rootView.findViewById(id);
            if (landscapeLayout == null) {
                break missingId;
            }

            id = R.id.tv_des_landscape;
            TextView descLandscapeText = rootView.findViewById(id);
            if (descLandscapeText == null) {
                break missingId;
            }

            // The root cast throws ClassCastException unless the tree's root is a RelativeLayout.
            return new NoRedPacketViewBinding((RelativeLayout) rootView, closeLandscapeIcon,
                    landscapeLayout, descLandscapeText);
        }
        // The numeric id is turned into its resource name so the message identifies the absent
        // view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
