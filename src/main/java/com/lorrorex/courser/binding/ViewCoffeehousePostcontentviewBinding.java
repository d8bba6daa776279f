/*
 * Inflates or wraps the view_coffeehouse_postcontentview layout and holds its LinearLayout root
 * plus four children, three of them project view classes. Both inflate overloads end in bind,
 * which finds the children in a fixed order and builds the holder only when all four are present,
 * otherwise throwing with the first missing id's resource name.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.lorrorex.courser.R;
import com.lorrorex.courser.coffee.view.widget.ninegrid.NineGridLayout;
import com.lorrorex.courser.coffee.view.widget.postcard.PostVoiceView;
import com.lorrorex.courser.common.view.textview.ContainTopicTextView;

import androidx.viewbinding.ViewBinding;

public final class ViewCoffeehousePostcontentviewBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final LinearLayout rootView;

    @androidx.annotation.NonNull
    public final LinearLayout postBodyVoiceBundL;

    /**
     * For this field and the next two, the view found under the matching id must be exactly this
     * class or a subclass. A plain layout element with the same id makes the assignment in bind
     * throw ClassCastException rather than report a missing id.
     */
    @androidx.annotation.NonNull
    public final NineGridLayout postImageLayout;

    @androidx.annotation.NonNull
    public final ContainTopicTextView postText;

    @androidx.annotation.NonNull
    public final PostVoiceView postVoiceView;

    private ViewCoffeehousePostcontentviewBinding(@androidx.annotation.NonNull LinearLayout rootView,
            @androidx.annotation.NonNull LinearLayout postBodyVoiceBundL,
            @androidx.annotation.NonNull NineGridLayout postImageLayout,
            @androidx.annotation.NonNull ContainTopicTextView postText,
            @androidx.annotation.NonNull PostVoiceView postVoiceView) {
        this.rootView = rootView;
        this.postBodyVoiceBundL = postBodyVoiceBundL;
        this.postImageLayout = postImageLayout;
        this.postText = postText;
        this.postVoiceView = postVoiceView;
    }

    @Override
    @androidx.annotation.NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static ViewCoffeehousePostcontentviewBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ViewCoffeehousePostcontentviewBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for the root's LayoutParams, so the inflater returns the layout
        // root. When attachToParent is true, parent must not be null.
        View root = inflater.inflate(R.layout.view_coffeehouse_postcontentview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static ViewCoffeehousePostcontentviewBinding bind(@androidx.annotation.NonNull View rootView) {
        int id;
        missingId: {
            // Lookup order is post_body_voice_bund_l, post_image_layout, post_text, then
            // post_voice_view. If the first two are found and post_text is missing, id holds
            // R.id.post_text when the block is left and that name is reported.
            id = R.id.post_body_voice_bund_l;
            LinearLayout postBodyVoiceBundL = rootView.findViewById(id);
            if (postBodyVoiceBundL == null) {
                break missingId;
            }

            id = R.id.post_image_layout;
            NineGridLayout postImageLayout = rootView.findViewById(id);
            if (postImageLayout == null) {
                break missingId;
            }

            id = R.id.post_text;
            ContainTopicTextView postText = rootView.findViewById(id);
            if (postText == null) {
                break missingId;
            }

            id = R.id.post_voice_view;
            PostVoiceView postVoiceView = rootView.findViewById(id);
            if (postVoiceView == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout; with any other root type,
            // the four lookups succeed and this line throws ClassCastException.
            return new ViewCoffeehousePostcontentviewBinding((LinearLayout) rootView,
                    postBodyVoiceBundL, postImageLayout, postText, postVoiceView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
