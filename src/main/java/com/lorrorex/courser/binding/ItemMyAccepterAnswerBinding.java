/*
 * Holds typed references to the views of the item_my_accepter_answer layout, so callers can reach
 * them without their own lookups. Either inflate overload inflates that layout and hands its root
 * to bind. bind looks up eleven child views by id in a fixed order and builds an instance only
 * when every one is found. Otherwise it throws, naming the first id that is missing. Every
 * reference is final and set once in the private constructor, so bind is the only way to obtain an
 * instance.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;
import com.lorrorex.courser.coffee.view.widget.ninegrid.NineGridLayout;
import com.lorrorex.courser.common.view.textview.ContainTopicTextView;
import com.lorrorex.courser.community.weight.CommunityVoiceView;

public final class ItemMyAccepterAnswerBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final LinearLayout rootView;

    @androidx.annotation.NonNull
    public final ContainTopicTextView answerText;

    @androidx.annotation.NonNull
    public final ImageView avatar;

    @androidx.annotation.NonNull
    public final CommunityVoiceView communityVoiceView;

    @androidx.annotation.NonNull
    public final View line;

    @androidx.annotation.NonNull
    public final View line2;

    @androidx.annotation.NonNull
    public final TextView name;

    @androidx.annotation.NonNull
    public final NineGridLayout nineGridLayout;

    @androidx.annotation.NonNull
    public final TextView questionDate;

    @androidx.annotation.NonNull
    public final RelativeLayout relativeLayout;

    @androidx.annotation.NonNull
    public final RelativeLayout requestContent;

    @androidx.annotation.NonNull
    public final ImageView sex;

    /**
     * Private so that instances come only from bind, which has already checked each argument
     * against null. The constructor itself only stores the references.
     */
    private ItemMyAccepterAnswerBinding(@androidx.annotation.NonNull LinearLayout rootView,
            @androidx.annotation.NonNull ContainTopicTextView answerText,
            @androidx.annotation.NonNull ImageView avatar,
            @androidx.annotation.NonNull CommunityVoiceView communityVoiceView,
            @androidx.annotation.NonNull View line,
            @androidx.annotation.NonNull View line2,
            @androidx.annotation.NonNull TextView name,
            @androidx.annotation.NonNull NineGridLayout nineGridLayout,
            @androidx.annotation.NonNull TextView questionDate,
            @androidx.annotation.NonNull RelativeLayout relativeLayout,
            @androidx.annotation.NonNull RelativeLayout requestContent,
            @androidx.annotation.NonNull ImageView sex) {
        this.rootView = rootView;
        this.answerText = answerText;
        this.avatar = avatar;
        this.communityVoiceView = communityVoiceView;
        this.line = line;
        this.line2 = line2;
        this.name = name;
        this.nineGridLayout = nineGridLayout;
        this.questionDate = questionDate;
        this.relativeLayout = relativeLayout;
        this.requestContent = requestContent;
        this.sex = sex;
    }

    /**
     * Returns the same view that was passed to bind, narrowed to LinearLayout, for callers to add
     * to a container or hand to an adapter.
     */
    @Override
    @androidx.annotation.NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment, so the root element's layout params are not
     * resolved against any container.
     */
    @androidx.annotation.NonNull
    public static ItemMyAccepterAnswerBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because it is dereferenced to add the
     * root.
     */
    @androidx.annotation.NonNull
    public static ItemMyAccepterAnswerBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Passes attachToRoot false even when attaching, so the inflater returns the layout's own
        // root rather than the parent. Passing parent still lets the root's layout params be
        // generated for that container; attaching is then done by hand below.
        View root = inflater.inflate(R.layout.item_my_accepter_answer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * A null from findViewById breaks out of the labeled block to the error path, and only a
     * complete set of views reaches the constructor. For example, if the layout lacks avatar,
     * answer_text is found, id is then set to R.id.avatar, that lookup returns null, and the
     * exception names avatar's resource.
     */
    @androidx.annotation.NonNull
    public static ItemMyAccepterAnswerBinding bind(@androidx.annotation.NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported.
        int id;
        missingId: {
            id = R.id.answer_text;
            ContainTopicTextView answerText = rootView.findViewById(id);
            if (answerText == null) {
                break missingId;
            }

            id = R.id.avatar;
            ImageView avatar = rootView.findViewById(id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.community_voice_view;
            CommunityVoiceView communityVoiceView = rootView.findViewById(id);
            if (communityVoiceView == null) {
                break missingId;
            }

            id = R.id.line;
            View line = rootView.findViewById(id);
            if (line == null) {
                break missingId;
            }

            id = R.id.line2;
            View line2 = rootView.findViewById(id);
            if (line2 == null) {
                break missingId;
            }

            id = R.id.name;
            TextView name = rootView.findViewById(id);
            if (name == null) {
                break missingId;
            }

            id = R.id.nineGridLayout;
            NineGridLayout nineGridLayout = rootView.findViewById(id);
            if (nineGridLayout == null) {
                break missingId;
            }

            id = R.id.question_date;
            TextView questionDate = rootView.findViewById(id);
            if (questionDate == null) {
                break missingId;
            }

            id = R.id.relativeLayout;
            RelativeLayout relativeLayout = rootView.findViewById(id);
            if (relativeLayout == null) {
                break missingId;
            }

            id = R.id.requestContent;
            RelativeLayout requestContent = rootView.findViewById(id);
            if (requestContent == null) {
                break missingId;
            }

            id = R.id.sex;
            ImageView sex = rootView.findViewById(id);
            if (sex == null) {
                break missingId;
            }

            // The cast runs only after all child lookups pass, and it throws ClassCastException if
            // the root element is not a LinearLayout.
            return new ItemMyAccepterAnswerBinding((LinearLayout) rootView, answerText, avatar,
                    communityVoiceView, line, line2, name, nineGridLayout, questionDate,
                    relativeLayout, requestContent, sex);
        }
        // Reached only through a break, so id still holds the lookup that failed. getResourceName
        // turns it into the package:type/name form used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
