/*
 * Shows one multiple-choice question over a video, with sliding animations, answer sounds and a
 * countdown that advances only when tickCountdown is called from outside. setData builds the
 * option views from an InteractiveQA and sets the mode, state, countdown and whether options can
 * be tapped. Option taps and the commit button move the state from un_commit through commit to
 * continue_watch, and each step re-renders through setData in answer mode. In "path_choice" mode
 * the user picks, commits and then continues, and both the continue button and expiry report
 * onAnswerCommitted; in other modes a single tap is the answer and expiry reports
 * onCountdownFinished. Hiding slides the root down, then puts it back at its resting position
 * while the whole view is invisible, and shownKeys records which question keys setData has
 * displayed.
 */
package com.lorrorex.courser.studycenter.widget.aicourse;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorrorex.base.util.AppRes;
import com.lorrorex.base.util.DeviceUtils;
import com.lorrorex.base.util.DisplayUtils;
import com.lorrorex.base.util.MyLogger;
import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.studycenter.aicourse.AIUserLearnInfoResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AIQuestionView extends RelativeLayout implements View.OnClickListener {

    /**
     * 答题选中的item
     */
    private AIUserLearnInfoResponse.Option selectedOption;
    private static final String TAG = AIQuestionView.class.getSimpleName();

    private static final String SECONDS_SUFFIX = "s";

    /**
     * 倒计时的秒数
     */
    private static final int DEFAULT_COUNTDOWN_SECONDS = 3;

    /**
     * 继续看视频倒数秒数
     */
    private static final int CONTINUE_COUNTDOWN_SECONDS = 5;

    /**
     * Moves from un_commit to commit when a path_choice option is picked, from commit to
     * continue_watch on the commit button, and back to un_commit when continue is pressed; setData
     * also starts an already answered question in continue_watch.
     */
    public enum AnswerState {
        //未提交
        un_commit,
        //已提交
        commit,
        //继续看视频
        continue_watch,
    }

    /**
     * 根View
     */
    private RelativeLayout rootLayout;

    /**
     * 标题
     */
    private TextView questionTitle;

    /**
     * 选项列表
     */
    private LinearLayout contentLayout;

    /**
     * 底部title
     */
    private TextView countDownView;

    /**
     * 提交button
     */
    private Button commitButton;

    /**
     * 底部箭头
     */
    private ImageView arrowImage;

    /**
     * Copy of the question on screen, made by setData for a new question; answer-mode re-renders
     * reuse it, and after a tap its choiceOptionIds refers to selectedOptionIds.
     */
    private AIUserLearnInfoResponse.InteractiveQA interactiveQA;

    /**
     * 当前模式
     */
    private String mode;

    /**
     * 答案的状态
     */
    private AnswerState state = AnswerState.un_commit;

    /**
     * Whether option taps take effect; setData sets it, and each option's listener checks it again
     * at tap time.
     */
    private boolean optionsClickable = false;

    /**
     * 倒计时秒数
     */
    private long countdownSeconds = -1;

    /**
     * 已经显示的题目
     */
    private HashMap<String, String> shownKeys = new HashMap<>();

    private AIQuestionListener listener;

    /**
     * Only one player is held at a time: each sound releases the previous one, and detaching from
     * the window releases the last.
     */
    private MediaPlayer mediaPlayer;

    /**
     * Reused list that holds only the last tapped option id; after a tap
     * interactiveQA.choiceOptionIds is this same list, so clearing it changes both.
     */
    List<String> selectedOptionIds = new ArrayList<>();
    /**
     * 回调事件
     */
    public interface AIQuestionListener {
        /**
         * Called from showView when the root slides in outside an answer step, which here happens
         * through setVisibility(false, false).
         */
        void onRootOpening();

        /**
         * Called 200 ms after tickCountdown starts hiding the view, in modes other than
         * path_choice.
         */
        void onCountdownFinished();

        /**
         * 发送选择的答案
         */
        void onOptionSelected(View optionView, AIUserLearnInfoResponse.Option option, List<String> selectedOptionIds, String mode);

        /**
         * 关闭view
         */
        void onRootHiding();

        /**
         * Called 200 ms after the view starts hiding in path_choice, from the continue button or
         * countdown expiry, with interactiveQA.choiceOptionIds as the id list.
         */
        void onAnswerCommitted(AIUserLearnInfoResponse.Option selectedOption, List<String> selectedOptionIds, String currentMode);
    }


    public AIQuestionView(Context context) {
        super(context);
        initViews();
    }

    public AIQuestionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public AIQuestionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * The layout is inflated into this view itself, and the commit button and arrow both route to
     * onClick.
     */
    private void initViews() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_ai_question_view, this);
        rootLayout = view.findViewById(R.id.rel_root);
        questionTitle = view.findViewById(R.id.tv_question_title);
        contentLayout = view.findViewById(R.id.ll_content);
        countDownView = view.findViewById(R.id.tv_count_down);
        commitButton = view.findViewById(R.id.tvCommitButton);
        arrowImage = view.findViewById(R.id.imgArrow);
        commitButton.setOnClickListener(this);
        arrowImage.setOnClickListener(this);
    }


    @Override
    @SuppressLint("SetTextI18n")
    public void onClick(View view) {
        // The arrow only folds or unfolds the option list; taps during an animation are dropped so
        // the shared animating flag and the translations stay in step.
        if (view.getId() == R.id.imgArrow) {
            if (animating) return;
            //点击箭头
            if (contentLayout.getVisibility() == VISIBLE) {
                hideView(contentLayout);
                arrowImage.setImageDrawable(AppRes.getDrawable(R.drawable.ai_question_choice_arrow_top));
            } else {
                showView(contentLayout, false);
                arrowImage.setImageDrawable(AppRes.getDrawable(R.drawable.ai_question_choice_arrow_down));
            }
        } else if (view.getId() == R.id.tvCommitButton) {
            //未提交
            if (state == AnswerState.un_commit) {
                // Until an option is picked the button press does nothing.
                return;
            } else if (state == AnswerState.commit) {
                // On commit, the pick is judged by its choose flag when the question has a right
                // answer; without one the correct sound plays.
                if (interactiveQA.haveRightOption) {
                    if (selectedOption.choose) {
                        playCorrectSound();
                    } else {
                        playWrongSound();
                    }
                } else {
                    playCorrectSound();
                }
                // The state must change before setData, whose answer-mode branch then picks the
                // 5-count continue countdown and renders the options locked, in right and wrong
                // colours.
                state = AnswerState.continue_watch;
                setData(null, true, null, "path_choice");
                optionsClickable = false;
                // setData resets the text to 提交 in path_choice, so the continue label is written
                // after it, e.g. 继续学(5s).
                commitButton.setText("继续学(" + countdownSeconds + SECONDS_SUFFIX + ")");
            } else {
                if (listener != null) {
                    // Delayed 200 ms to match the hide animation's duration.
                    postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            listener.onAnswerCommitted(selectedOption, interactiveQA.choiceOptionIds, mode);
                        }
                    }, 200);
                }
                hideView(rootLayout);
                // Reset for the next question; setData decides again whether the button is
                // enabled.
                state = AnswerState.un_commit;
                commitButton.setEnabled(false);
            }
        }

    }

    /**
     * Shared by hideView and showView; true from an animation's start until its end or cancel, and
     * both methods return early while it is set.
     */
    private boolean animating = false;

    /**
     * Slides target down by its measured height over 200 ms. For the root it fires onRootHiding at
     * once, and at the end calls setVisibility(false, true), which hides everything and slides the
     * root back up while the whole view is invisible; the option list is just set GONE at the end.
     */
    private void hideView(final View target) {
        if (animating) return;
        ObjectAnimator animatorY = ObjectAnimator.ofFloat(target, "translationY", 0,
                target.getMeasuredHeight());
        if (listener != null && !target.equals(contentLayout)) {
            listener.onRootHiding();
        }
        animatorY.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                animating = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                animating = false;
                if (target.equals(contentLayout)) {
                    target.setVisibility(GONE);
                } else {
                    setVisibility(false, true);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                animating = false;
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animatorY.setDuration(200).start();
    }

    /**
     * Slides target up from its measured height to 0 over 200 ms; isAnswer true suppresses
     * onRootOpening and is used for the option list and for the reset slide after hiding.
     */
    private void showView(final View target, final boolean isAnswer) {
        if (animating) return;
        ObjectAnimator animatorY = ObjectAnimator.ofFloat(target, "translationY", target.getMeasuredHeight(),
                0);
        MyLogger.e(TAG, "startOpenAnimatorY" + target.getMeasuredHeight());
        if (listener != null && target.equals(rootLayout) && !isAnswer) {
            listener.onRootOpening();
        }
        animatorY.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                target.setVisibility(VISIBLE);
                animating = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                animating = false;
                target.setVisibility(VISIBLE);
                // When the root finishes its reset slide while the whole view is invisible, the
                // option list left GONE by hideView is slid back as well, so both rest at
                // translation 0 for the next showing.
                if (contentLayout.getVisibility() == GONE && target.equals(rootLayout) && getVisibility() == INVISIBLE) {
                    showView(contentLayout, true);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                animating = false;
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animatorY.setDuration(200).start();
    }


    private void playCorrectSound() {
        // The previous player is stopped and released before a new one is made, so two answer
        // sounds do not overlap.
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        mediaPlayer = MediaPlayer.create(getContext(), R.raw.ai_question_correct);
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mediaPlayer.start();
    }

    private void playWrongSound() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        mediaPlayer = MediaPlayer.create(getContext(), R.raw.ai_question_error);
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mediaPlayer.start();
    }

    private void releaseMediaPlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Releases any sound player once the view leaves the window.
        releaseMediaPlayer();
    }

    /**
     * 倒计时
     */
    @SuppressLint("SetTextI18n")
    public void tickCountdown() {
        // Each call while visible with a positive count takes one off and refreshes the labels;
        // e.g. a default count of 3 shows 2s, 1s and 0s, and the fourth call hides the view. At
        // Integer.MAX_VALUE the count does not reach zero in practice.
        if (getVisibility() == View.VISIBLE && countdownSeconds > 0) {
            --countdownSeconds;
            if (countDownView.getVisibility() == VISIBLE) {
                countDownView.setText(countdownSeconds + SECONDS_SUFFIX);
            }
            if (state == AnswerState.continue_watch && commitButton.getVisibility() == VISIBLE) {
                commitButton.setText("继续学(" + countdownSeconds + SECONDS_SUFFIX + ")");
            }
            return;
        }
        // Reached at zero or when called while the view is not visible; either way the count
        // becomes -1, so a later visible call with no new setData hides at once.
        countdownSeconds = -1;
        if (getVisibility() == VISIBLE) {
            hideView(rootLayout);
            MyLogger.e(TAG, "startCloseAnimatorY");
            if (listener != null) {
                // The 200 ms delay matches the hide animation; path_choice reports the pick, other
                // modes report expiry.
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mode.equals("path_choice")) {
                            listener.onAnswerCommitted(selectedOption, interactiveQA.choiceOptionIds, mode);
                        } else {
                            listener.onCountdownFinished();
                        }
                    }
                }, 200);
            }
        }
    }

    public void clearShownKeys() {
        if (shownKeys != null) {
            shownKeys.clear();
        }
    }

    /** The same as hasShownKey. */
    public boolean hasShown(String key) {
        return hasShownKey(key);
    }

    /** Forgets the questions already shown, e.g. after a seek, so they can come again. */
    public void reset() {
        clearShownKeys();
    }

    /**
     * Empty or null keys count as not shown, so the null key stored by answer-mode setData calls
     * is never matched.
     */
    public boolean hasShownKey(String key) {
        if (shownKeys == null || TextUtils.isEmpty(key)) return false;
        return shownKeys.containsKey(key);
    }

    /**
     * Renders a question. With isAnswer false, qa is a new question copied into interactiveQA;
     * with isAnswer true, qa and key are ignored and the current interactiveQA is re-rendered
     * after a pick or commit, so a question must already have been set.
     */
    @SuppressLint("SetTextI18n")
    public void setData(AIUserLearnInfoResponse.InteractiveQA qa, boolean isAnswer, final String key, String currentMode) {
        mode = currentMode;
        // Old option views are removed before the early returns below, so a rejected question
        // leaves the list empty.
        if (contentLayout.getChildCount() > 0) {
            contentLayout.removeAllViews();
        }
        if (qa != null)
            MyLogger.e(TAG, "setData=" + qa.toString());
        // Touches are taken again here; setVisibility(false, ...) turns this off.
        setClickable(true);
        if (currentMode.equals("path_choice")) {
            commitButton.setVisibility(VISIBLE);
            commitButton.setText("提交");
            arrowImage.setVisibility(VISIBLE);
        } else {
            commitButton.setVisibility(GONE);
            arrowImage.setVisibility(GONE);
        }
        int margin = (int) AppRes.getDimension(R.dimen.x20);
        if (!isAnswer) {
            // A question without a stem or options is dropped: interactiveQA, state, the countdown
            // and shownKeys stay as they were.
            if (qa == null || TextUtils.isEmpty(qa.stem)) return;
            if (qa.options == null || qa.options.size() == 0) return;
            interactiveQA = new AIUserLearnInfoResponse.InteractiveQA();
            if (qa.choiceOptionIds != null && qa.choiceOptionIds.size() > 0)
                interactiveQA.choiceOptionIds = qa.choiceOptionIds;
            interactiveQA.options = qa.options;
            interactiveQA.stem = qa.stem;
            interactiveQA.countdown = qa.countdown;
            //继续看视频标记
            interactiveQA.videoStop = qa.videoStop;
            //是否存在正确答案的标记
            interactiveQA.haveRightOption = qa.haveRightOption;
            MyLogger.e(TAG, interactiveQA.toString());
            // The question was already answered, so it goes straight to continue_watch with a
            // count of 5 in path_choice and 3 otherwise, and selects the option that matches the
            // first chosen id, or null if none does.
            if (interactiveQA.choiceOptionIds != null && interactiveQA.choiceOptionIds.size() > 0) {
                countdownSeconds = currentMode.equals("path_choice") ? CONTINUE_COUNTDOWN_SECONDS : DEFAULT_COUNTDOWN_SECONDS;
                state = AnswerState.continue_watch;
                selectedOption = null;
                for (AIUserLearnInfoResponse.Option option : interactiveQA.options) {
                    if (TextUtils.equals(interactiveQA.choiceOptionIds.get(0), option.optionId)) {
                        selectedOption = option;
                        break;
                    }
                }
                commitButton.setText("继续学(" + countdownSeconds + SECONDS_SUFFIX + ")");
            } else {
                // Example: countdown 10 gives 11, which shows "11s" first and is ticked down to 0.
                // A countdown of 0 or less never expires, nor does one in path_choice before commit.
                countdownSeconds = interactiveQA.countdown > 0 && !currentMode.equals("path_choice") ? interactiveQA.countdown + 1 : Integer.MAX_VALUE;
                state = AnswerState.un_commit;
                commitButton.setText("提交");
            }
        } else {
            // Answer-mode countdown: in path_choice it is 5 after commit and does not expire while
            // a pick waits for commit; other modes close 3 ticks after the tap.
            if (currentMode.equals("path_choice")) {
                countdownSeconds = state == AnswerState.continue_watch ? CONTINUE_COUNTDOWN_SECONDS : Integer.MAX_VALUE;
            } else {
                countdownSeconds = DEFAULT_COUNTDOWN_SECONDS;
            }
        }

        if (TextUtils.isEmpty(interactiveQA.stem)) {
            questionTitle.setVisibility(INVISIBLE);
        } else {
            questionTitle.setVisibility(VISIBLE);
            questionTitle.setText(interactiveQA.stem);
        }
        // Two or fewer options get wide side margins of one twelfth of the longer screen side,
        // e.g. 1920 px gives 160 px on each side; otherwise the x20 dimension is used.
        if (interactiveQA.options.size() <= 2) {
            int displacement = Math.max(DeviceUtils.getDisplayHeight(getContext()), DeviceUtils.getDisplayWidth(getContext()));
            margin = displacement / 3 / 4;
        }
        // Only the first chosen id is highlighted, and any chosen id enables the commit button.
        String selectId = "";
        if (interactiveQA.choiceOptionIds != null && interactiveQA.choiceOptionIds.size() > 0) {
            selectId = interactiveQA.choiceOptionIds.get(0);
            commitButton.setEnabled(true);
        } else {
            commitButton.setEnabled(false);
        }
        // In path_choice a preloaded answer locks the options; otherwise they stay tappable until
        // continue_watch. In other modes they are tappable only on a new question with nothing
        // chosen.
        if (currentMode.equals("path_choice")) {
            if (!isAnswer && !TextUtils.isEmpty(selectId)) {
                optionsClickable = false;
            } else {
                optionsClickable = state != AnswerState.continue_watch;
            }
        } else {
            optionsClickable = !isAnswer && TextUtils.isEmpty(selectId);
        }

        int height = DeviceUtils.dip2px(getContext(), 45);
        // Zero width with weight 1 gives each option an equal share of the row; one params object
        // is shared by every option view.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, height, 1);
        for (int index = 0; index < interactiveQA.options.size(); index++) {
            final AIUserLearnInfoResponse.Option option = interactiveQA.options.get(index);
            final TextView optionText = new TextView(getContext());
            params.leftMargin = margin;
            params.rightMargin = margin;
            float textSize = DisplayUtils.dip2px(this.getContext(), 14);
            optionText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            optionText.setGravity(Gravity.CENTER);
            optionText.setTextColor(AppRes.getColor(R.color.cl_131313));
            optionText.setText(option.content);
            optionText.setLayoutParams(params);
            if (optionsClickable) {
                optionText.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (listener != null && optionsClickable) {
                            selectedOptionIds.clear();
                            selectedOptionIds.add(option.optionId);
                            // The tapped id becomes interactiveQA's choice so that the re-render
                            // below marks it.
                            interactiveQA.choiceOptionIds = selectedOptionIds;
                            selectedOption = option;
                            //一次答案就退出不提交
                            if (!currentMode.equals("path_choice")) {
                                listener.onOptionSelected(optionText, option, selectedOptionIds, mode);
                                if (qa.haveRightOption) {
                                    if (option.choose) {
                                        playCorrectSound();
                                    } else {
                                        playWrongSound();
                                    }
                                } else {
                                    playCorrectSound();
                                }
                            } else {
                                // path_choice only records the pick and waits for the commit
                                // button.
                                state = AnswerState.commit;
                                commitButton.setEnabled(true);
                            }
                            optionsClickable = currentMode.equals("path_choice");
                            // Re-renders in answer mode: in path_choice the options stay tappable
                            // with the pick outlined so it can change before commit; elsewhere
                            // they lock and show right and wrong colours.
                            setData(null, true, null, currentMode);
                        }
                    }
                });
            }
            // While options are tappable the pick is outlined blue. Once locked, with a right
            // answer set, a correct pick is green, correct options not picked are blue and a wrong
            // pick is orange; without one the pick is blue. Everything else is white.
            if (!TextUtils.isEmpty(selectId)) {
                if (optionsClickable) {
                    if (selectId.equals(option.optionId)) {
                        optionText.setBackground(AppRes.getDrawable(R.drawable.bg_shape_blue_border_16));
                    } else {
                        optionText.setBackground(AppRes.getDrawable(R.drawable.bg_shape_white_16));
                    }
                } else {
                    if (interactiveQA.haveRightOption) {
                        if (option.choose) {
                            if (selectId.equals(option.optionId)) {
                                optionText.setBackground(AppRes.getDrawable(R.drawable.bg_shape_green_border_16));
                            } else {
                                optionText.setBackground(AppRes.getDrawable(R.drawable.bg_shape_blue_border_16));
                            }
                        } else {
                            if (selectId.equals(option.optionId)) {
                                optionText.setBackground(AppRes.getDrawable(R.drawable.bg_shape_orange_border_16));
                            } else {
                                optionText.setBackground(AppRes.getDrawable(R.drawable.bg_shape_white_16));
                            }
                        }
                    } else {
                        if (selectId.equals(option.optionId)) {
                            optionText.setBackground(AppRes.getDrawable(R.drawable.bg_shape_blue_border_16));
                        } else {
                            optionText.setBackground(AppRes.getDrawable(R.drawable.bg_shape_white_16));
                        }
                    }
                }
            } else {
                optionText.setBackground(AppRes.getDrawable(R.drawable.bg_shape_white_16));
            }
            contentLayout.addView(optionText);
        }

        // The seconds label is hidden in path_choice, whose countdown is shown on the continue
        // button instead, and when the question has no countdown.
        if (currentMode.equals("path_choice") || interactiveQA.countdown <= 0) {
            countDownView.setVisibility(GONE);
        } else {
            countDownView.setVisibility(VISIBLE);
            countDownView.setText(countdownSeconds + SECONDS_SUFFIX);
        }
        // Answer-mode calls store a null key here, which hasShownKey never looks up.
        shownKeys.put(key, key);
    }

    /**
     * Overloads View.setOnClickListener by parameter type: it sets the question callbacks, not a
     * click handler.
     */
    public void setOnClickListener(AIQuestionListener listener) {
        this.listener = listener;
    }

    /**
     * true shows the view, the root and the option list at once with no animation. false hides
     * them at once, then slides the root back to translation 0 while invisible and stops the view
     * taking touches; isTick false also fires onRootOpening from showView.
     */
    public void setVisibility(boolean visibility, boolean isTick) {
        setVisibility(visibility ? VISIBLE : INVISIBLE);
        contentLayout.setVisibility(visibility ? VISIBLE : GONE);
        rootLayout.setVisibility(visibility ? VISIBLE : INVISIBLE);
        MyLogger.e(TAG, "showVisibility" + visibility + "llContent==" + contentLayout.getMeasuredHeight() + "relRoot" + rootLayout.getMeasuredHeight());
        if (!visibility) {
            showView(rootLayout, isTick);
            setClickable(false);
        }
    }

}
