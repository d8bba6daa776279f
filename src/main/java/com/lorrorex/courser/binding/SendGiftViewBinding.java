/*
 * Gives typed access to the views of the view_sendgiftview layout, whose root is the custom
 * SendGifView. The layout holds a gift radio group and view pager, plus and minus images, count
 * and number text, a give button, and teacher containers inside a horizontal scroll view. inflate
 * builds the tree and passes its root to bind, which can also be used on a tree inflated
 * elsewhere. bind finds the children in a fixed order and builds an instance whose fields never
 * change afterwards. A missing required ID aborts binding with a NullPointerException that carries
 * the ID's resource name.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;
import com.lorrorex.courser.chat.widget.SendGifView;

public final class SendGiftViewBinding implements ViewBinding {

    /**
     * Returned by getRoot with the exact SendGifView type; it is the same object as sendGifView.
     */
    @NonNull
    private final SendGifView rootView;

    @NonNull
    public final RadioGroup giftRadioGroup;

    @NonNull
    public final ImageView addGiftButton;

    @NonNull
    public final TextView countText;

    @NonNull
    public final TextView giftNumText;

    @NonNull
    public final Button giveGiftButton;

    @NonNull
    public final LinearLayout handleContainer;

    @NonNull
    public final ImageView minusGiftButton;

    @NonNull
    public final LinearLayout teacherContainer;

    @NonNull
    public final HorizontalScrollView teacherScrollView;

    /**
     * Not a child: bind assigns the root view itself, so this and getRoot give the same
     * SendGifView.
     */
    @NonNull
    public final SendGifView sendGifView;

    @NonNull
    public final ViewPager giftViewPager;

    /**
     * Called only from bind, once every lookup has passed its null check and the root cast has
     * succeeded.
     */
    private SendGiftViewBinding(@NonNull SendGifView rootView, @NonNull RadioGroup giftRadioGroup,
                                @NonNull ImageView addGiftButton,
                                @NonNull TextView countText, @NonNull TextView giftNumText,
                                @NonNull Button giveGiftButton,
                                @NonNull LinearLayout handleContainer,
                                @NonNull ImageView minusGiftButton,
                                @NonNull LinearLayout teacherContainer,
                                @NonNull HorizontalScrollView teacherScrollView,
                                @NonNull SendGifView sendGifView, @NonNull ViewPager giftViewPager) {
        this.rootView = rootView;
        this.giftRadioGroup = giftRadioGroup;
        this.addGiftButton = addGiftButton;
        this.countText = countText;
        this.giftNumText = giftNumText;
        this.giveGiftButton = giveGiftButton;
        this.handleContainer = handleContainer;
        this.minusGiftButton = minusGiftButton;
        this.teacherContainer = teacherContainer;
        this.teacherScrollView = teacherScrollView;
        this.sendGifView = sendGifView;
        this.giftViewPager = giftViewPager;
    }

    @NonNull
    @Override
    public SendGifView getRoot() {
        return rootView;
    }

    @NonNull
    public static SendGiftViewBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is supplied, so the root is left detached and without container layout
        // parameters.
        return inflate(inflater, null, false);
    }

    /**
     * attachToRoot is false on the inflater so the parent only shapes the root's layout
     * parameters. When attachToParent is true the root is added by addView instead, which requires
     * a non-null parent.
     */
    @NonNull
    public static SendGiftViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_sendgiftview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SendGiftViewBinding bind(@NonNull View rootView) {
        // Holds the ID of the lookup in progress, so the error below can report which required
        // view is absent.
        int id;
        // A break from inside this block means a lookup failed; reaching its end means every view
        // was found.
        missingId:
        {
            id = R.id.radioGroup_gift;
            RadioGroup giftRadioGroup = rootView.findViewById(id);
            if (giftRadioGroup == null) {
                break missingId;
            }

            id = R.id.sendgiftview_add_gift;
            ImageView addGiftButton = rootView.findViewById(id);
            if (addGiftButton == null) {
                break missingId;
            }

            id = R.id.sendgiftview_count;
            TextView countText = rootView.findViewById(id);
            if (countText == null) {
                break missingId;
            }

            id = R.id.sendgiftview_giftnum;
            TextView giftNumText = rootView.findViewById(id);
            if (giftNumText == null) {
                break missingId;
            }

            id = R.id.sendgiftview_givegift;
            Button giveGiftButton = rootView.findViewById(id);
            if (giveGiftButton == null) {
                break missingId;
            }

            id = R.id.sendgiftview_handle_container;
            LinearLayout handleContainer = rootView.findViewById(id);
            if (handleContainer == null) {
                break missingId;
            }

            id = R.id.sendgiftview_minus_gift;
            ImageView minusGiftButton = rootView.findViewById(id);
            if (minusGiftButton == null) {
                break missingId;
            }

            id = R.id.sendgiftview_teacher_container;
            LinearLayout teacherContainer = rootView.findViewById(id);
            if (teacherContainer == null) {
                break missingId;
            }

            id = R.id.sendgiftview_teacher_scorllview;
            HorizontalScrollView teacherScrollView = rootView.findViewById(id);
            if (teacherScrollView == null) {
                break missingId;
            }

            // The root has to be a SendGifView; any other root throws a ClassCastException here,
            // between the teacher scroll view and view pager lookups.
            SendGifView sendGifView = (SendGifView) rootView;

            id = R.id.viewpager_gift;
            ViewPager giftViewPager = rootView.findViewById(id);
            if (giftViewPager == null) {
                break missingId;
            }

            return new SendGiftViewBinding((SendGifView) rootView, giftRadioGroup, addGiftButton,
                    countText, giftNumText, giveGiftButton, handleContainer, minusGiftButton,
                    teacherContainer, teacherScrollView, sendGifView, giftViewPager);
        }
        // For example, if viewpager_gift is absent, all nine earlier lookups and the root cast
        // succeed, and the message names viewpager_gift. The name comes from
        // getResources().getResourceName, in package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
