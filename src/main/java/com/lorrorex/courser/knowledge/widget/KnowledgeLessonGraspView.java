/*
 * Panel showing how well a lesson was grasped: an animated image, a tip line, up to two buttons
 * and an error overlay. Button taps are forwarded to one KnowledgeGraspActionListener. setData
 * picks one of four states from the bean's flags (lesson not ended, ended without knowledge
 * points, points but test unfinished, test finished) and sets the tip text, button visibility,
 * styling and click targets for that state. setDataError only reveals the overlay and wires the
 * retry button, and the next setData hides the overlay again. Every click handler reads the
 * listener field at tap time, so the listener may be set before or after data is bound.
 */
package com.lorrorex.courser.knowledge.widget;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.lorrorex.base.util.AppRes;
import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.knowledge.knowledgeTreeLessonGraspBean;

public class KnowledgeLessonGraspView extends RelativeLayout {

    private ImageView gifView;
    private TextView tipsView;
    private TextView findWeakButton;
    private TextView promoteButton;
    private LinearLayout errorLayout;
    private TextView errorButton;

    private KnowledgeGraspActionListener actionListener;

    /**
     * Callbacks for the panel's buttons. Each handler null-checks the listener, so taps made
     * before one is registered are ignored.
     */
    public interface KnowledgeGraspActionListener {

        void onFindWeakClick();

        void onReviewClick();

        void onContinueClick(boolean isAiVod);

        void onAuthRequiredClick();

        void onErrorRetryClick();
    }

    public KnowledgeLessonGraspView(Context context) {
        super(context);
        initViews(context);
    }

    private void initViews(Context context) {
        // The layout is inflated into this view and every child reference is looked up here. All
        // constructors run this, so setData and setDataError can rely on the fields being present.
        View mView = LayoutInflater.from(getContext()).inflate(R.layout.view_knowledge_tree_lesson_grasp, this);
        gifView = mView.findViewById(R.id.imgGifView);
        tipsView = mView.findViewById(R.id.tvTips);
        findWeakButton = mView.findViewById(R.id.tvTestFindWeak);
        promoteButton = mView.findViewById(R.id.tvPromote);
        errorLayout = mView.findViewById(R.id.llErrorRoot);
        errorButton = mView.findViewById(R.id.tvErrorBtn);
    }

    public void setData(knowledgeTreeLessonGraspBean bean) {
        // Each bind first hides the error overlay, so a successful reload after setDataError
        // clears it.
        errorLayout.setVisibility(GONE);
        // The animated image is loaded through Glide again on every bind, bound to the image
        // view's lifecycle.
        Glide.with(gifView).load(R.drawable.knowledge_tree_sea_dog).into(gifView);
        if (bean.lessonLiveEnd) {
            if (bean.hasKnowledgePoint) {
                // Finished-test state: the promote button is shown, and its tap target is chosen
                // further down from lessonAuth and finishLesson.
                if (bean.finishKnowledgePointTest) {
                    promoteButton.setVisibility(VISIBLE);
                    promoteButton.setText(AppRes.getString(R.string.knowledge_tree_lesson_node_button_promote));
                    // The count is formatted into the tip, and characters 4 to 8 (end index 9 is
                    // exclusive) get a larger size and a highlight colour. The formatted string
                    // must be at least 9 characters long or setSpan throws.
                    if (bean.unMasterCount > 0) {
                        // 没有完全掌握
                        SpannableString span = new SpannableString(String.format(AppRes.getString(R.string.knowledge_tree_lesson_node_text_promote), bean.unMasterCount));
                        span.setSpan(new AbsoluteSizeSpan((int) AppRes.getDimension(R.dimen.x30)), 4, 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        span.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.cl_fffe542c)), 4, 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        tipsView.setText(span);
                    } else {
                        // A count of zero or less counts as full grasp: only the tip and the
                        // find-weak button remain, and the promote button is hidden.
                        tipsView.setText(AppRes.getString(R.string.knowledge_tree_lesson_node_complete_grasp));
                        promoteButton.setVisibility(GONE);
                    }
                    // Here the find-weak button takes the light secondary style (pale background,
                    // blue text), while the promote button is the main action.
                    findWeakButton.setVisibility(VISIBLE);
                    findWeakButton.setText(AppRes.getString(R.string.knowledge_tree_lesson_node_button_test_find_weak));
                    findWeakButton.setBackground(AppRes.getDrawable(R.drawable.bg_b0e9f8ff_radius_10));
                    findWeakButton.setTextColor(AppRes.getColor(R.color.cl_0082fe));
                    findWeakButton.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (actionListener != null) {
                                actionListener.onFindWeakClick();
                            }
                        }
                    });
                    // Promote tap routing: authorised and finished goes to review; authorised but
                    // unfinished goes to continue; not authorised goes to auth-required. The
                    // continue handler reads isAiVod from the captured bean when tapped.
                    if (bean.lessonAuth) {
                        if (bean.finishLesson) {
                            promoteButton.setOnClickListener(new OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (actionListener != null) {
                                        actionListener.onReviewClick();
                                    }
                                }
                            });
                        } else {
                            promoteButton.setOnClickListener(new OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (actionListener != null) {
                                        actionListener.onContinueClick(bean.isAiVod);
                                    }
                                }
                            });
                        }
                    } else {
                        promoteButton.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (actionListener != null) {
                                    actionListener.onAuthRequiredClick();
                                }
                            }
                        });
                    }
                } else {
                    // Test not yet taken: find-weak becomes the primary action with a solid blue
                    // background and white text, and the promote button is hidden.
                    tipsView.setText(AppRes.getString(R.string.knowledge_tree_lesson_node_text_test_find_weak));
                    promoteButton.setVisibility(GONE);
                    findWeakButton.setBackground(AppRes.getDrawable(R.drawable.bg_0082fe_radius_10));
                    findWeakButton.setTextColor(AppRes.getColor(R.color.cl_ffffff));
                    findWeakButton.setText(AppRes.getString(R.string.knowledge_tree_lesson_node_button_test_find_weak));
                    findWeakButton.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (actionListener != null) {
                                actionListener.onFindWeakClick();
                            }
                        }
                    });
                }
            } else {
                // 无图谱
                tipsView.setText(AppRes.getString(R.string.knowledge_tree_lesson_no_knowledge));
                findWeakButton.setVisibility(VISIBLE);
                findWeakButton.setBackground(AppRes.getDrawable(R.drawable.bg_b0e9f8ff_radius_10));
                findWeakButton.setTextColor(AppRes.getColor(R.color.cl_0082fe));
                findWeakButton.setText(AppRes.getString(R.string.knowledge_tree_lesson_no_knowledge_btn));
                // The listener is removed, so in this state the button only carries the message
                // text.
                findWeakButton.setOnClickListener(null);
                promoteButton.setVisibility(GONE);
            }
        } else {
            // 课程没结束
            tipsView.setText(AppRes.getString(R.string.knowledge_tree_lesson_lesson_end_msg));
            // Same styling as the no-knowledge state, with the lesson-not-ended text; there is no
            // tap action and the promote button is hidden.
            findWeakButton.setVisibility(VISIBLE);
            findWeakButton.setBackground(AppRes.getDrawable(R.drawable.bg_b0e9f8ff_radius_10));
            findWeakButton.setTextColor(AppRes.getColor(R.color.cl_0082fe));
            findWeakButton.setText(AppRes.getString(R.string.knowledge_tree_lesson_lesson_end_msg_btn));
            findWeakButton.setOnClickListener(null);
            promoteButton.setVisibility(GONE);
        }
    }

    /**
     * Only the overlay is shown and the retry button is wired; the views beneath keep their last
     * bound state. A new retry handler is attached on each call.
     */
    public void setDataError() {
        errorLayout.setVisibility(VISIBLE);
        errorButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (actionListener != null) {
                    actionListener.onErrorRetryClick();
                }
            }
        });
    }

    /**
     * This overloads View.setOnClickListener with a different parameter type. It stores the grasp
     * callback and does not make the panel itself clickable.
     */
    public void setOnClickListener(KnowledgeGraspActionListener listener) {
        this.actionListener = listener;
    }

    public KnowledgeLessonGraspView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public KnowledgeLessonGraspView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }
}
