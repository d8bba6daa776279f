/*
 * Binds the fragment_chat_center layout, whose root is a ChatCenterView, to typed fields for its
 * recycler, its icon and its scroll-to-end container and text. inflate creates the layout and
 * hands the root to bind. bind checks four ids in order and either returns a holder with every
 * field set or throws, naming the first id it could not find. The holder only stores references;
 * it keeps no state of its own beyond them.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;
import com.lorrorex.courser.chat.widget.ChatCenterView;

public final class FragmentChatCenterBinding implements ViewBinding {
    /**
     * Typed as ChatCenterView, so getRoot gives callers the custom view without a cast of their
     * own.
     */
    @androidx.annotation.NonNull
    private final ChatCenterView rootView;

    @androidx.annotation.NonNull
    public final RecyclerView chatRecycler;

    @androidx.annotation.NonNull
    public final ImageView redPacketIcon;

    @androidx.annotation.NonNull
    public final RelativeLayout toTheEndContainer;

    @androidx.annotation.NonNull
    public final TextView toTheEndText;

    /**
     * Private, so the non-null guarantee on every field rests on the checks in bind.
     */
    private FragmentChatCenterBinding(@androidx.annotation.NonNull ChatCenterView rootView,
            @androidx.annotation.NonNull RecyclerView chatRecycler,
            @androidx.annotation.NonNull ImageView redPacketIcon,
            @androidx.annotation.NonNull RelativeLayout toTheEndContainer,
            @androidx.annotation.NonNull TextView toTheEndText) {
        this.rootView = rootView;
        this.chatRecycler = chatRecycler;
        this.redPacketIcon = redPacketIcon;
        this.toTheEndContainer = toTheEndContainer;
        this.toTheEndText = toTheEndText;
    }

    @Override
    @androidx.annotation.NonNull
    public ChatCenterView getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static FragmentChatCenterBinding inflate(
            @androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static FragmentChatCenterBinding inflate(
            @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
            boolean attachToParent) {
        // The view is inflated without attaching so the result is the layout root and not the
        // parent; that root is what bind casts to ChatCenterView.
        View root = inflater.inflate(R.layout.fragment_chat_center, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static FragmentChatCenterBinding bind(@androidx.annotation.NonNull View rootView) {
        // A missing view breaks out with its id for the error below.
        int id;
        missingId: {
            // The lookup order decides which id is reported when several are missing: only the
            // first one in this sequence is named.
            id = R.id.centerRecyclerChat;
            RecyclerView chatRecycler = rootView.findViewById(id);
            if (chatRecycler == null) {
                break missingId;
            }

            id = R.id.iv_red_packet;
            ImageView redPacketIcon = rootView.findViewById(id);
            if (redPacketIcon == null) {
                break missingId;
            }

            id = R.id.message_totheend_container;
            RelativeLayout toTheEndContainer = rootView.findViewById(id);
            if (toTheEndContainer == null) {
                break missingId;
            }

            id = R.id.tv_to_the_end;
            TextView toTheEndText = rootView.findViewById(id);
            if (toTheEndText == null) {
                break missingId;
            }

            // The root is cast only after all four lookups succeed, so a root of the wrong type
            // shows up as ClassCastException rather than as a missing-view error.
            return new FragmentChatCenterBinding((ChatCenterView) rootView, chatRecycler,
                    redPacketIcon, toTheEndContainer, toTheEndText);
        }
        // id still holds the value from the failed lookup, and the resource name gives a readable
        // id in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
