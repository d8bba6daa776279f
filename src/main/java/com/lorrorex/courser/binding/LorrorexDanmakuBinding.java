/*
 * Inflates view_lorrorex_danmaku and resolves its child views into public final fields, so callers
 * reach them without repeated lookups. inflate creates the view tree and always goes through bind,
 * which checks the ids in a fixed order and stops at the first one that finds no view. That id is
 * turned into its resource name and thrown in a NullPointerException, so one error reports only
 * the first missing view. The holder keeps references only and adds no state or behaviour of its
 * own.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrorex.courser.R;
import com.lorrorex.lx_gold.view.ChatGoldContainView;

import master.flame.danmaku.ui.widget.DanmakuView;

/**
 * Binds view_lorrorex_danmaku, rooted at a FrameLayout. It covers the chat background, two gold
 * containers, the danmaku layout and view, a RecyclerView and the new-message label. All seven are
 * required.
 */
public final class LorrorexDanmakuBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final FrameLayout rootView;

    /**
     * The view under R.id.chatBg must be a SimpleDraweeView, or the assignment in bind throws
     * ClassCastException.
     */
    @androidx.annotation.NonNull
    public final SimpleDraweeView chatBg;

    /**
     * This is separate from goldContainView: it is the ChatGoldContainView under
     * R.id.chatGoldContainView, while goldContainView is a RelativeLayout under its own id.
     */
    @androidx.annotation.NonNull
    public final ChatGoldContainView chatGoldContainView;

    @androidx.annotation.NonNull
    public final LinearLayout danmakuLayout;

    /**
     * A DanmakuView from the master.flame.danmaku library, bound from R.id.danmaku_view. The
     * binding does not configure or start it.
     */
    @androidx.annotation.NonNull
    public final DanmakuView danmakuView;

    @androidx.annotation.NonNull
    public final RelativeLayout goldContainView;

    /**
     * A RecyclerView under R.id.left_danmaku. The binding sets no adapter or layout manager, so
     * the caller must supply both.
     */
    @androidx.annotation.NonNull
    public final RecyclerView leftDanmaku;

    /**
     * Bound last, so a missing tv_new_message is reported only when all six earlier ids resolved.
     */
    @androidx.annotation.NonNull
    public final TextView tvNewMessage;

    /**
     * Arguments are positional, so reordering two of the same type would compile and silently swap
     * the views.
     */
    private LorrorexDanmakuBinding(@androidx.annotation.NonNull FrameLayout rootView,
            @androidx.annotation.NonNull SimpleDraweeView chatBg, @androidx.annotation.NonNull ChatGoldContainView chatGoldContainView,
            @androidx.annotation.NonNull LinearLayout danmakuLayout, @androidx.annotation.NonNull DanmakuView danmakuView,
            @androidx.annotation.NonNull RelativeLayout goldContainView, @androidx.annotation.NonNull RecyclerView leftDanmaku,
            @androidx.annotation.NonNull TextView tvNewMessage) {
        this.rootView = rootView;
        this.chatBg = chatBg;
        this.chatGoldContainView = chatGoldContainView;
        this.danmakuLayout = danmakuLayout;
        this.danmakuView = danmakuView;
        this.goldContainView = goldContainView;
        this.leftDanmaku = leftDanmaku;
        this.tvNewMessage = tvNewMessage;
    }

    @Override
    @androidx.annotation.NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static LorrorexDanmakuBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the returned root is detached and has no container
        // layout params.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static LorrorexDanmakuBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the FrameLayout root is returned; attaching, if asked, happens
        // below.
        View root = inflater.inflate(R.layout.view_lorrorex_danmaku, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static LorrorexDanmakuBinding bind(@androidx.annotation.NonNull View rootView) {
        // A missing view leaves the block with its id still in "id" for the error below.
        int id;
        missingId:
        {
            // Each id is written before its lookup so the break below leaves the missing id in
            // place. For example, if R.id.danmaku_view is missing, the message names danmaku_view,
            // and goldContainView, left_danmaku and tv_new_message are never searched.
            id = R.id.chatBg;
            SimpleDraweeView chatBg = rootView.findViewById(id);
            if (chatBg == null) {
                break missingId;
            }

            id = R.id.chatGoldContainView;
            ChatGoldContainView chatGoldContainView = rootView.findViewById(id);
            if (chatGoldContainView == null) {
                break missingId;
            }

            id = R.id.danmaku_layout;
            LinearLayout danmakuLayout = rootView.findViewById(id);
            if (danmakuLayout == null) {
                break missingId;
            }

            id = R.id.danmaku_view;
            DanmakuView danmakuView = rootView.findViewById(id);
            if (danmakuView == null) {
                break missingId;
            }

            id = R.id.goldContainView;
            RelativeLayout goldContainView = rootView.findViewById(id);
            if (goldContainView == null) {
                break missingId;
            }

            id = R.id.left_danmaku;
            RecyclerView leftDanmaku = rootView.findViewById(id);
            if (leftDanmaku == null) {
                break missingId;
            }

            id = R.id.tv_new_message;
            TextView tvNewMessage = rootView.findViewById(id);
            if (tvNewMessage == null) {
                break missingId;
            }

            // The FrameLayout cast throws ClassCastException if the layout root has another type,
            // even after every child was found.
            return new LorrorexDanmakuBinding((FrameLayout) rootView, chatBg, chatGoldContainView, danmakuLayout,
                    danmakuView, goldContainView, leftDanmaku, tvNewMessage);
        }
        // getResourceName turns the numeric id into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
