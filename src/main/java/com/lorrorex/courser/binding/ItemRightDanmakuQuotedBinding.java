/*
 * Binds the item_right_danmaku_quoted layout, whose root is a RelativeLayout, to six typed view
 * references. inflate builds the view tree and delegates to bind. bind resolves each child by id,
 * in declaration order, before constructing the immutable holder. A missing view stops the process
 * at once with a NullPointerException that names that view's resource.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;
import com.lorrorex.courser.product.widget.assessment.RatingLabelView;
import com.lorrorex.courser.threescreen.widget.QuotedTextView;

public final class ItemRightDanmakuQuotedBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final RelativeLayout rootView;

    @androidx.annotation.NonNull
    public final LinearLayout llQuotedMsgContainer;

    @androidx.annotation.NonNull
    public final RatingLabelView ratingLabelView;

    @androidx.annotation.NonNull
    public final TextView tvChatUserName;

    @androidx.annotation.NonNull
    public final TextView tvMsgContent;

    @androidx.annotation.NonNull
    public final QuotedTextView tvMsgQuotedContent;

    @androidx.annotation.NonNull
    public final View viewLine2;

    /**
     * Only bind calls this, after confirming that all six lookups returned non-null views.
     */
    private ItemRightDanmakuQuotedBinding(@androidx.annotation.NonNull RelativeLayout rootView,
            @androidx.annotation.NonNull LinearLayout llQuotedMsgContainer,
            @androidx.annotation.NonNull RatingLabelView ratingLabelView,
            @androidx.annotation.NonNull TextView tvChatUserName,
            @androidx.annotation.NonNull TextView tvMsgContent,
            @androidx.annotation.NonNull QuotedTextView tvMsgQuotedContent,
            @androidx.annotation.NonNull View viewLine2) {
        this.rootView = rootView;
        this.llQuotedMsgContainer = llQuotedMsgContainer;
        this.ratingLabelView = ratingLabelView;
        this.tvChatUserName = tvChatUserName;
        this.tvMsgContent = tvMsgContent;
        this.tvMsgQuotedContent = tvMsgQuotedContent;
        this.viewLine2 = viewLine2;
    }

    @Override
    @androidx.annotation.NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Convenience form that creates a detached root with unresolved layout params. Callers attach
     * it themselves.
     */
    @androidx.annotation.NonNull
    public static ItemRightDanmakuQuotedBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent is nullable only when attachToParent is false. Requesting attachment with a null
     * parent fails at addView.
     */
    @androidx.annotation.NonNull
    public static ItemRightDanmakuQuotedBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that the returned view is the layout's own root, which bind
        // needs; with true, inflate would return parent instead.
        View root = inflater.inflate(R.layout.item_right_danmaku_quoted, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * findViewById searches the root and its descendants. The first id whose lookup yields null
     * ends the block early, leaving that id in the variable for the error message. For instance, a
     * layout without tv_msg_content passes the first three lookups and reports tv_msg_content.
     */
    @androidx.annotation.NonNull
    public static ItemRightDanmakuQuotedBinding bind(@androidx.annotation.NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported.
        int id;
        missingId: {
            id = R.id.ll_quoted_msg_container;
            LinearLayout llQuotedMsgContainer = rootView.findViewById(id);
            if (llQuotedMsgContainer == null) {
                break missingId;
            }

            id = R.id.rating_label_view;
            RatingLabelView ratingLabelView = rootView.findViewById(id);
            if (ratingLabelView == null) {
                break missingId;
            }

            id = R.id.tv_chat_user_name;
            TextView tvChatUserName = rootView.findViewById(id);
            if (tvChatUserName == null) {
                break missingId;
            }

            id = R.id.tv_msg_content;
            TextView tvMsgContent = rootView.findViewById(id);
            if (tvMsgContent == null) {
                break missingId;
            }

            id = R.id.tv_msg_quoted_content;
            QuotedTextView tvMsgQuotedContent = rootView.findViewById(id);
            if (tvMsgQuotedContent == null) {
                break missingId;
            }

            id = R.id.view_line_2;
            View viewLine2 = rootView.findViewById(id);
            if (viewLine2 == null) {
                break missingId;
            }

            // Casting after the lookups means a layout with a different root type fails only once
            // all six children exist.
            return new ItemRightDanmakuQuotedBinding((RelativeLayout) rootView, llQuotedMsgContainer,
                    ratingLabelView, tvChatUserName, tvMsgContent, tvMsgQuotedContent, viewLine2);
        }
        // Only a break reaches this point, so id is the failed lookup and is always one of the six
        // ids above.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
