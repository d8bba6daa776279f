/*
 * Binds R.layout.item_community_subject_question_list, a RelativeLayout root with twenty-one typed
 * child references: twenty are found by id and one, contentLayout, is the root itself. Both
 * inflate overloads end in bind, which runs the lookups in a fixed order and stops at the first
 * missing id with a NullPointerException naming that id. Several fields carry names that differ
 * from their ids, so renaming an id in the layout means editing its lookup in bind, not searching
 * for the field name. The fields are final and set only by the private constructor that bind
 * calls.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrorex.courser.R;
import com.lorrorex.courser.coffee.view.widget.ninegrid.NineGridLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemCommunitySubjectQuestionListBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final RelativeLayout rootView;

    @androidx.annotation.NonNull
    public final SimpleDraweeView headImg;

    @androidx.annotation.NonNull
    public final LinearLayout moreIcon;

    @androidx.annotation.NonNull
    public final LinearLayout askLayout;

    @androidx.annotation.NonNull
    public final LinearLayout questionAnswerLayout;

    @androidx.annotation.NonNull
    public final LinearLayout questionAskLayout;

    @androidx.annotation.NonNull
    public final NineGridLayout questionImageLayout;

    @androidx.annotation.NonNull
    public final RelativeLayout questionTopicLayout;

    @androidx.annotation.NonNull
    public final TextView questionTime;

    @androidx.annotation.NonNull
    public final TextView questionTopicImg;

    @androidx.annotation.NonNull
    public final TextView questionTvAnswer;

    @androidx.annotation.NonNull
    public final TextView questionTvAnswerImg;

    @androidx.annotation.NonNull
    public final TextView questionTvAsk;

    @androidx.annotation.NonNull
    public final TextView questionTvAskImg;

    @androidx.annotation.NonNull
    public final TextView questionTvContent;

    @androidx.annotation.NonNull
    public final TextView questionTvTopicTitle;

    @androidx.annotation.NonNull
    public final ImageView recommendImage;

    @androidx.annotation.NonNull
    public final RelativeLayout contentLayout;

    @androidx.annotation.NonNull
    public final ImageView teacherAcceptLabel;

    @androidx.annotation.NonNull
    public final View topEmptyView;

    @androidx.annotation.NonNull
    public final TextView userName;

    @androidx.annotation.NonNull
    public final View viewLine;

    /**
     * Called only from bind after all twenty lookups succeed, so each field is set once to a view
     * found in rootView's tree, or to the root for contentLayout.
     */
    private ItemCommunitySubjectQuestionListBinding(@androidx.annotation.NonNull RelativeLayout rootView,
                                                    @androidx.annotation.NonNull SimpleDraweeView headImg,
                                                    @androidx.annotation.NonNull LinearLayout moreIcon,
                                                    @androidx.annotation.NonNull LinearLayout askLayout,
                                                    @androidx.annotation.NonNull LinearLayout questionAnswerLayout,
                                                    @androidx.annotation.NonNull LinearLayout questionAskLayout,
                                                    @androidx.annotation.NonNull NineGridLayout questionImageLayout,
                                                    @androidx.annotation.NonNull RelativeLayout questionTopicLayout,
                                                    @androidx.annotation.NonNull TextView questionTime,
                                                    @androidx.annotation.NonNull TextView questionTopicImg,
                                                    @androidx.annotation.NonNull TextView questionTvAnswer,
                                                    @androidx.annotation.NonNull TextView questionTvAnswerImg,
                                                    @androidx.annotation.NonNull TextView questionTvAsk,
                                                    @androidx.annotation.NonNull TextView questionTvAskImg,
                                                    @androidx.annotation.NonNull TextView questionTvContent,
                                                    @androidx.annotation.NonNull TextView questionTvTopicTitle,
                                                    @androidx.annotation.NonNull ImageView recommendImage,
                                                    @androidx.annotation.NonNull RelativeLayout contentLayout,
                                                    @androidx.annotation.NonNull ImageView teacherAcceptLabel,
                                                    @androidx.annotation.NonNull View topEmptyView,
                                                    @androidx.annotation.NonNull TextView userName,
                                                    @androidx.annotation.NonNull View viewLine) {
        this.rootView = rootView;
        this.headImg = headImg;
        this.moreIcon = moreIcon;
        this.askLayout = askLayout;
        this.questionAnswerLayout = questionAnswerLayout;
        this.questionAskLayout = questionAskLayout;
        this.questionImageLayout = questionImageLayout;
        this.questionTopicLayout = questionTopicLayout;
        this.questionTime = questionTime;
        this.questionTopicImg = questionTopicImg;
        this.questionTvAnswer = questionTvAnswer;
        this.questionTvAnswerImg = questionTvAnswerImg;
        this.questionTvAsk = questionTvAsk;
        this.questionTvAskImg = questionTvAskImg;
        this.questionTvContent = questionTvContent;
        this.questionTvTopicTitle = questionTvTopicTitle;
        this.recommendImage = recommendImage;
        this.contentLayout = contentLayout;
        this.teacherAcceptLabel = teacherAcceptLabel;
        this.topEmptyView = topEmptyView;
        this.userName = userName;
        this.viewLine = viewLine;
    }

    @Override
    @androidx.annotation.NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static ItemCommunitySubjectQuestionListBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // A null parent with attaching off gives the inflated root no layout params from a parent.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ItemCommunitySubjectQuestionListBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
                                                                  @androidx.annotation.Nullable ViewGroup parent,
                                                                  boolean attachToParent) {
        // The parent only supplies layout params during inflation; attaching is done by addView
        // below, so attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.item_community_subject_question_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static ItemCommunitySubjectQuestionListBinding bind(@androidx.annotation.NonNull View rootView) {
        // Holds the id being looked up so a missing view can be reported by name.
        int id;
        missingId:
        {
            // Lookups run in this order, so when several ids are absent only the first one reached
            // is reported.
            id = R.id.headImg;
            SimpleDraweeView headImg = rootView.findViewById(id);
            if (headImg == null) {
                break missingId;
            }

            // The id iv_more feeds the field moreIcon; the name in the exception is the id's
            // resource name, not the field name.
            id = R.id.iv_more;
            LinearLayout moreIcon = rootView.findViewById(id);
            if (moreIcon == null) {
                break missingId;
            }

            id = R.id.ll_ask;
            LinearLayout askLayout = rootView.findViewById(id);
            if (askLayout == null) {
                break missingId;
            }

            id = R.id.question_answer_ll;
            LinearLayout questionAnswerLayout = rootView.findViewById(id);
            if (questionAnswerLayout == null) {
                break missingId;
            }

            id = R.id.question_ask_ll;
            LinearLayout questionAskLayout = rootView.findViewById(id);
            if (questionAskLayout == null) {
                break missingId;
            }

            // A mismatch between this declared type and the layout's element type surfaces here as
            // ClassCastException, not as the missing-view exception.
            id = R.id.question_image_layout;
            NineGridLayout questionImageLayout = rootView.findViewById(id);
            if (questionImageLayout == null) {
                break missingId;
            }

            id = R.id.question_rel_topic_title;
            RelativeLayout questionTopicLayout = rootView.findViewById(id);
            if (questionTopicLayout == null) {
                break missingId;
            }

            id = R.id.question_time;
            TextView questionTime = rootView.findViewById(id);
            if (questionTime == null) {
                break missingId;
            }

            id = R.id.question_topic_img;
            TextView questionTopicImg = rootView.findViewById(id);
            if (questionTopicImg == null) {
                break missingId;
            }

            id = R.id.question_tv_answer;
            TextView questionTvAnswer = rootView.findViewById(id);
            if (questionTvAnswer == null) {
                break missingId;
            }

            id = R.id.question_tv_answer_img;
            TextView questionTvAnswerImg = rootView.findViewById(id);
            if (questionTvAnswerImg == null) {
                break missingId;
            }

            id = R.id.question_tv_ask;
            TextView questionTvAsk = rootView.findViewById(id);
            if (questionTvAsk == null) {
                break missingId;
            }

            id = R.id.question_tv_ask_img;
            TextView questionTvAskImg = rootView.findViewById(id);
            if (questionTvAskImg == null) {
                break missingId;
            }

            id = R.id.question_tv_content;
            TextView questionTvContent = rootView.findViewById(id);
            if (questionTvContent == null) {
                break missingId;
            }

            id = R.id.question_tv_topic_title;
            TextView questionTvTopicTitle = rootView.findViewById(id);
            if (questionTvTopicTitle == null) {
                break missingId;
            }

            id = R.id.recommend_image_view;
            ImageView recommendImage = rootView.findViewById(id);
            if (recommendImage == null) {
                break missingId;
            }

            // Takes no lookup; the root is cast here, after recommend_image_view and before
            // teacher_accept_label, so a non-RelativeLayout root throws ClassCastException before
            // the last four lookups run.
            RelativeLayout contentLayout = (RelativeLayout) rootView;

            id = R.id.teacher_accept_label;
            ImageView teacherAcceptLabel = rootView.findViewById(id);
            if (teacherAcceptLabel == null) {
                break missingId;
            }

            id = R.id.topEmptyView;
            View topEmptyView = rootView.findViewById(id);
            if (topEmptyView == null) {
                break missingId;
            }

            id = R.id.user_name;
            TextView userName = rootView.findViewById(id);
            if (userName == null) {
                break missingId;
            }

            id = R.id.view_line;
            View viewLine = rootView.findViewById(id);
            if (viewLine == null) {
                break missingId;
            }

            // Arguments must follow the constructor's parameter order; ten of them are TextViews,
            // so a swapped pair would compile and bind the wrong views.
            return new ItemCommunitySubjectQuestionListBinding((RelativeLayout) rootView, headImg,
                    moreIcon, askLayout, questionAnswerLayout, questionAskLayout, questionImageLayout,
                    questionTopicLayout, questionTime, questionTopicImg, questionTvAnswer,
                    questionTvAnswerImg, questionTvAsk, questionTvAskImg, questionTvContent,
                    questionTvTopicTitle, recommendImage, contentLayout, teacherAcceptLabel, topEmptyView,
                    userName, viewLine);
        }
        // If view_line alone is missing, all nineteen lookups before it pass, id stays at
        // R.id.view_line, and the message ends with that id's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
