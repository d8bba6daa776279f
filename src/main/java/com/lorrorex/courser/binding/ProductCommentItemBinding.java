/*
 * Gives typed access to the product_comment_item layout. The inflate methods create the tree and
 * pass it to bind. bind finds four children by id, takes proCommentContainer from the root itself,
 * and builds the binding, or throws naming the first absent id. All fields are final and refer to
 * the one tree passed to bind.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorrorex.courser.R;
import com.lorrorex.courser.common.view.tab.tablayout.widget.MsgView;

public final class ProductCommentItemBinding implements androidx.viewbinding.ViewBinding {

    /**
     * Also stored as proCommentContainer, so both names refer to the same LinearLayout.
     */
    @androidx.annotation.NonNull
    private final LinearLayout rootView;

    /**
     * Typed as plain View, so any view class in the XML with this id is accepted without a cast
     * failure.
     */
    @androidx.annotation.NonNull
    public final View proCommentDivider;

    @androidx.annotation.NonNull
    public final ImageView proCommentImg;

    /**
     * Filled from the root in bind rather than by an id lookup, so it cannot trigger the
     * missing-view exception.
     */
    @androidx.annotation.NonNull
    public final LinearLayout proCommentContainer;

    @androidx.annotation.NonNull
    public final MsgView proCommentMsgTip;

    @androidx.annotation.NonNull
    public final TextView proCommentProductTitle;

    /**
     * Private; bind is the only caller and passes the root twice, as rootView and
     * proCommentContainer.
     */
    private ProductCommentItemBinding(@androidx.annotation.NonNull LinearLayout rootView,
            @androidx.annotation.NonNull View proCommentDivider, @androidx.annotation.NonNull ImageView proCommentImg,
            @androidx.annotation.NonNull LinearLayout proCommentContainer,
            @androidx.annotation.NonNull MsgView proCommentMsgTip, @androidx.annotation.NonNull TextView proCommentProductTitle) {
        this.rootView = rootView;
        this.proCommentDivider = proCommentDivider;
        this.proCommentImg = proCommentImg;
        this.proCommentContainer = proCommentContainer;
        this.proCommentMsgTip = proCommentMsgTip;
        this.proCommentProductTitle = proCommentProductTitle;
    }

    @androidx.annotation.NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static ProductCommentItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ProductCommentItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so the returned view is the layout root, which bind casts to
        // LinearLayout. The parent, if given, supplies layout params.
        View root = inflater.inflate(R.layout.product_comment_item, parent, false);
        // A true attachToParent needs a non-null parent, or addView is called on null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static ProductCommentItemBinding bind(@androidx.annotation.NonNull View rootView) {
        // Look up every required child; the first missing one is reported by its resource name.
        int id;
        // The checks run in a fixed order, so only the first absent id is reported even if later
        // ones are also missing.
        missingId: {
            id = R.id.pro_comment_divider;
            View proCommentDivider = rootView.findViewById(id);
            if (proCommentDivider == null) {
                break missingId;
            }
            id = R.id.pro_comment_img;
            ImageView proCommentImg = rootView.findViewById(id);
            if (proCommentImg == null) {
                break missingId;
            }
            // This cast happens before the msg tip and title lookups. A root that is not a
            // LinearLayout throws ClassCastException here rather than the missing-view
            // NullPointerException.
            LinearLayout proCommentContainer = (LinearLayout) rootView;

            id = R.id.pro_comment_msg_tip;
            MsgView proCommentMsgTip = rootView.findViewById(id);
            if (proCommentMsgTip == null) {
                break missingId;
            }
            id = R.id.pro_comment_productTitle;
            TextView proCommentProductTitle = rootView.findViewById(id);
            if (proCommentProductTitle == null) {
                break missingId;
            }

            return new ProductCommentItemBinding((LinearLayout) rootView, proCommentDivider, proCommentImg,
                    proCommentContainer, proCommentMsgTip, proCommentProductTitle);
        }
        // Runs only after a break, when id holds the id whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
