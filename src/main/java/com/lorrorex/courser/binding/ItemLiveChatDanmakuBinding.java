/*
 * Binds R.layout.item_live_chat_danmaku, a LinearLayout root holding three ConstraintLayout
 * groups, normal, praise mine and praise other, each with a TextView, plus a praise ImageView and
 * a tv_ban TextView. Both inflate overloads produce a view tree and hand it to bind, which looks
 * up eight children in a fixed order and either builds the holder or throws a NullPointerException
 * naming the first id it could not find. All fields are final and set only by the private
 * constructor, which bind calls after every lookup has returned a view.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;

public final class ItemLiveChatDanmakuBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final LinearLayout rootView;

    /**
     * Typed ConstraintLayout, as are the two praise layouts; the elements with these ids must be
     * ConstraintLayouts or bind throws ClassCastException at the assignment.
     */
    @androidx.annotation.NonNull
    public final ConstraintLayout normalLayout;

    @androidx.annotation.NonNull
    public final TextView normalTextView;

    @androidx.annotation.NonNull
    public final ImageView praiseImage;

    @androidx.annotation.NonNull
    public final ConstraintLayout praiseMineLayout;

    @androidx.annotation.NonNull
    public final TextView praiseMineTextView;

    @androidx.annotation.NonNull
    public final ConstraintLayout praiseOtherLayout;

    @androidx.annotation.NonNull
    public final TextView praiseOtherTextView;

    /**
     * Looked up by tv_ban, the last id checked, so it is the id named in the exception only when
     * every other child was found.
     */
    @androidx.annotation.NonNull
    public final TextView tvBan;

    /**
     * Only bind calls this, so each field is set once to a non-null view found in rootView's tree.
     */
    private ItemLiveChatDanmakuBinding(@androidx.annotation.NonNull LinearLayout rootView,
                                       @androidx.annotation.NonNull ConstraintLayout normalLayout,
                                       @androidx.annotation.NonNull TextView normalTextView,
                                       @androidx.annotation.NonNull ImageView praiseImage,
                                       @androidx.annotation.NonNull ConstraintLayout praiseMineLayout,
                                       @androidx.annotation.NonNull TextView praiseMineTextView,
                                       @androidx.annotation.NonNull ConstraintLayout praiseOtherLayout,
                                       @androidx.annotation.NonNull TextView praiseOtherTextView,
                                       @androidx.annotation.NonNull TextView tvBan) {
        this.rootView = rootView;
        this.normalLayout = normalLayout;
        this.normalTextView = normalTextView;
        this.praiseImage = praiseImage;
        this.praiseMineLayout = praiseMineLayout;
        this.praiseMineTextView = praiseMineTextView;
        this.praiseOtherLayout = praiseOtherLayout;
        this.praiseOtherTextView = praiseOtherTextView;
        this.tvBan = tvBan;
    }

    @Override
    @androidx.annotation.NonNull
    public LinearLayout getRoot() {
        // Returns the same object that bind received and cast, not a copy.
        return rootView;
    }

    @androidx.annotation.NonNull
    public static ItemLiveChatDanmakuBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // A null parent with attaching off means the inflated root gets no layout params from a
        // parent.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ItemLiveChatDanmakuBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
                                                     @androidx.annotation.Nullable ViewGroup parent,
                                                     boolean attachToParent) {
        // The parent only supplies layout params here; attaching is done by addView below, so
        // attachToParent true needs a non-null parent or addView fails.
        View root = inflater.inflate(R.layout.item_live_chat_danmaku, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static ItemLiveChatDanmakuBinding bind(@androidx.annotation.NonNull View rootView) {
        // Holds the id being looked up so a missing view can be reported by name.
        int id;
        missingId:
        {
            // Lookups run in this order, so if several ids are absent only the first one reached
            // is reported.
            id = R.id.normal_layout;
            ConstraintLayout normalLayout = rootView.findViewById(id);
            if (normalLayout == null) {
                break missingId;
            }

            id = R.id.normal_text_view;
            TextView normalTextView = rootView.findViewById(id);
            if (normalTextView == null) {
                break missingId;
            }

            // The only ImageView here; a different element type under this id throws
            // ClassCastException rather than the missing-view exception.
            id = R.id.praise_image;
            ImageView praiseImage = rootView.findViewById(id);
            if (praiseImage == null) {
                break missingId;
            }

            id = R.id.praise_mine_layout;
            ConstraintLayout praiseMineLayout = rootView.findViewById(id);
            if (praiseMineLayout == null) {
                break missingId;
            }

            id = R.id.praise_mine_text_view;
            TextView praiseMineTextView = rootView.findViewById(id);
            if (praiseMineTextView == null) {
                break missingId;
            }

            id = R.id.praise_other_layout;
            ConstraintLayout praiseOtherLayout = rootView.findViewById(id);
            if (praiseOtherLayout == null) {
                break missingId;
            }

            id = R.id.praise_other_text_view;
            TextView praiseOtherTextView = rootView.findViewById(id);
            if (praiseOtherTextView == null) {
                break missingId;
            }

            id = R.id.tv_ban;
            TextView tvBan = rootView.findViewById(id);
            if (tvBan == null) {
                break missingId;
            }

            // The cast assumes a LinearLayout root; the arguments must follow the constructor's
            // order, and the four TextViews or three ConstraintLayouts could be swapped without a
            // compile error.
            return new ItemLiveChatDanmakuBinding((LinearLayout) rootView, normalLayout, normalTextView,
                    praiseImage, praiseMineLayout, praiseMineTextView, praiseOtherLayout,
                    praiseOtherTextView, tvBan);
        }
        // If praise_mine_layout is absent, the three earlier lookups succeed, id stays at
        // R.id.praise_mine_layout, and its resource name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
