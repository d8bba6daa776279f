/*
 * Shows a question card with tappable options, grades the learner's choice locally, posts the
 * answer to the server and shows right, wrong or timed-out feedback. A caller passes a question to
 * setData, which builds the option row through showProblem and addOptionViews. Taps land in
 * onClick, which collects choices until the trailing submit view is pressed; then getAnswerResult
 * grades locally and requestAnswerResult sends the body built by getRequestBody. problemKind,
 * selectedAnswers, feedbackType and problemData are shared across these steps, and the server
 * callbacks read the feedbackType set during local grading, so for graded kinds grading runs
 * before the request. A five-second animator drives the close button on feedback, and onTimeOut
 * ends an unanswered question.
 */
package com.lorrorex.courser.threescreen.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.lorrorex.base.callback2.BaseDataCallback;
import com.lorrorex.base.callback2.PostJsonRequest;
import com.lorrorex.base.api.ApiEndpoints;
import com.lorrorex.base.user.Session;
import com.lorrorex.base.util.MediaPlayerHelper;
import com.lorrorex.base.util.StringUtils;
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.question.AnswerBean;
import com.lorrorex.courser.bean.question.AnswerRespondBean;
import com.lorrorex.courser.bean.rtm.RtmMessageData;
import com.lorrorex.courser.eventbus.question.QuestionSubmitEvent;
import com.lorrorex.courser.eventbus.question.QuestionTimeOutEvent;
import com.lorrorex.courser.analytics.StatLogger;
import com.lorrorex.lx_gold.view.ChatGoldContainView;
import com.lorrorex.lx_gold.view.GoldCoinView;

import app.net.request.BaseRequest;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the click listener for every option and submit view it creates, so onClick tells them
 * apart by the tag stored under key -2.
 */
public class QuestionView extends LinearLayout implements View.OnClickListener {
    /**
     * Scene values passed to setData and sent unchanged as the answer scene in the request body.
     */
    public static final int SCENE_LIVE = 0;
    public static final int SCENE_REVIEW = 1;

    private RelativeLayout questionLayout;

    /**
     * Draggable holder whose children are rebuilt for each question: an optional type label
     * followed by optionLayout.
     */
    private MovableView answerLayout;
    /**
     * Recreated on each showProblem call; for graded kinds its last child is the submit view,
     * which clearSelection and onClick rely on.
     */
    private LinearLayout optionLayout;
    /**
     * Holds whichever feedback is current: the wrong or timeout picture with the correct answer,
     * the correct picture, or the coin animation, plus the close button.
     */
    private LinearLayout feedbackLayout;
    /**
     * Only one animator exists at a time; startCountdown cancels the old one before creating a new
     * one.
     */
    private ValueAnimator countdownAnimator;
    /**
     * Rebuilt by every showResultFeedback call; showCorrectFeedback attaches the instance made
     * there, so grading has to run first.
     */
    private TextView closeButton;

    private int problemKind = 0;//problemKind :0，单选题；problemKind :1，多选题；problemKind :2，判断题;problemKind:3，选择题;problemKind :4，答题卡
    /**
     * Holds letters such as A or T for graded kinds, or "1" and "2" for the card; created once in
     * initViews and afterwards only cleared, never replaced.
     */
    private List<String> selectedAnswers;
    private List<String> correctAnswers;
    private int feedbackType;//1：答对；2：答错；3：超时未答
    /**
     * Set when a new question arrives during a running countdown; the next animator tick then
     * stops the countdown instead of updating the close button.
     */
    private boolean hideAfterCountdown;
    /**
     * True while countdown ticks are updating the close button; setData reads it to decide whether
     * the old feedback must be torn down.
     */
    private boolean countingDown;
    /**
     * True from setData until the learner submits or onTimeOut runs.
     */
    private boolean answering;

    private OnAnswerResultListener answerResultListener;
    private OnAnswerCompleteListener answerCompleteListener;

    private boolean fullScreen;
    /**
     * Only the latest request is kept; requestAnswerResult cancels it before starting another.
     */
    private BaseRequest<AnswerRespondBean> answerRequest;

    /**
     * 金币动画视图
     */
    private GoldCoinView goldCoinView;

    /**
     * 金币动画的终点视图
     */
    private ChatGoldContainView curveEndView;

    /**
     * Current question; the server callbacks compare against it by reference to drop replies that
     * belong to an earlier question.
     */
    private RtmMessageData problemData;
    private int answerScene;
    /**
     * Millisecond timestamps; getRequestBody sends their difference in whole seconds.
     */
    private long startTime;
    private long endTime;

    private Context context;


    /**
     * All three constructors inflate the same layout through initViews, so the three panels and
     * the selection list exist before any public call.
     */
    public QuestionView(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public QuestionView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    public QuestionView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
    }

    //----------------------------------------- public methods -----------------------------------------

    /**
     * 设置金币动画的终点视图
     */
    public void setCurveEndView(ChatGoldContainView chatGoldContainView) {
        // Stored for the coin animation in onSuccess, which passes it to GoldCoinView.show as the
        // curve's end view.
        curveEndView = chatGoldContainView;
    }

    /**
     * Starts a new question: clears leftover choices and records the start time. If the previous
     * feedback countdown is still ticking, it hides the panels and flags the animator to stop on
     * its next tick.
     */
    public void setData(RtmMessageData problemData, @QuestionView.AnswerScene int scene) {
        if (selectedAnswers != null) {
            selectedAnswers.clear();
        }
        this.problemData = problemData;
        this.answerScene = scene;
        // Start of the answer duration; endTime is set on submit or timeout.
        startTime = new Date().getTime();
        if (countingDown) {
            hidePanels();
            hideAfterCountdown = true;
        } else {
            hideAfterCountdown = false;
        }
        // Builds the card; when problemData is null nothing is drawn, but answering still becomes
        // true.
        showProblem(this.problemData);
        answering = true;
    }

    public void setIsFullScreen(boolean isFullScreen) {
        fullScreen = isFullScreen;
    }

    public void setOnAnswerCompleteListener(OnAnswerCompleteListener listener) {
        this.answerCompleteListener = listener;
    }

    public void setOnAnswerResultListener(OnAnswerResultListener listener) {
        this.answerResultListener = listener;
    }

    /** True while the question card is on screen. */
    public boolean isShowing() {
        return getVisibility() == VISIBLE;
    }

    /** Takes the question card off the screen. */
    public void dismiss() {
        setVisibility(GONE);
    }

    public boolean isAnswering() {
        return answering;
    }

    //----------------------------------------- private methods -----------------------------------------

    /**
     * 报告答题卡的曝光
     */
    private void reportCardShown(String problemId) {
        // Nickname and grade are added only for a logged-in user with profile data; the event is
        // logged even if building the JSON fails part way.
        JSONObject paramJo = new JSONObject();
        try {
            if (Session.initInstance().isLogin() && Session.initInstance().getUserInfo() != null) {
                paramJo.put("user_nickname", Session.initInstance().getUserInfo().nick);
                paramJo.put("user_grade", Session.initInstance().getUserInfo().grad + "");
            }
            paramJo.put("WhetherCard_ID", problemId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        StatLogger.logJson("WhetherCard_shown", paramJo);
    }

    /**
     * Sends the current answer. Replies for a question that has since been replaced are ignored,
     * because both callbacks compare the captured problemData by reference.
     */
    private void requestAnswerResult() {
        if (answerRequest != null) {
            answerRequest.cancel();
        }

        // Captured so the callbacks can recognise a reply that belongs to an earlier question.
        final RtmMessageData requestProblem = problemData;
        // The JSON body is also used as the cache key; onCacheSuccess handles a cached reply for
        // that key.
        answerRequest = new PostJsonRequest<>(ApiEndpoints.answerProblemUrl, AnswerRespondBean.class)
                .setTag(this)
                .setCacheKey(getRequestBody())
                .execute(new BaseDataCallback<AnswerRespondBean>() {
                    @Override
                    public void onCacheSuccess(AnswerRespondBean responseJo) {
                        if (requestProblem != problemData) {
                            return;
                        }
                        //本地判定答对时显示答对反馈
                        if (feedbackType == 1) {
                            // The cached path skips the coin award and only repeats the locally
                            // graded correct picture.
                            showCorrectFeedback();
                        }
                        if (answerResultListener != null) {
                            answerResultListener.onAnswerResult();
                        }
                    }

                    @Override
                    public void onSuccess(AnswerRespondBean responseJo) {
                        if (requestProblem != problemData) {
                            return;
                        }
                        //答题卡不处理答题结果
                        if (problemKind == 4) {
                            // A card has no right or wrong answer, so the result listener is not
                            // called for it either.
                            return;
                        }

                        // Server says correct (result 1). With coins, the coin animation plays and
                        // hides the panels when it ends; without coins, the static correct picture
                        // is shown.
                        if (responseJo != null && responseJo.isSuccess() && responseJo.getRpbd() != null && responseJo.getRpbd().getResult() == 1) {//答对
                            if (responseJo.getRpbd().getGoldCoinCnt() > 0) {//答对要给金币
                                // The feedback layout was hidden when local grading reported
                                // correct, so it is shown again to host the animation.
                                feedbackLayout.setVisibility(VISIBLE);
                                // A new coin view is created for each rewarded answer and is
                                // removed with the other feedback children by hidePanels.
                                goldCoinView = new GoldCoinView(context);
                                goldCoinView.setBackgroundColor(getResources().getColor(R.color.transparent));
                                goldCoinView.setOnGoldCoinGoneListener(new GoldCoinView.OnGoldCoinGoneListener() {
                                    @Override
                                    public void onGone(View goldCoinView) {
                                        // The panels stay until the coins finish, then everything
                                        // is hidden.
                                        hidePanels();
                                    }
                                });
                                feedbackLayout.addView(goldCoinView, new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
                                // For 5 coins the text is 答对了！奖励+5金币; characters 0 to 5 are the
                                // lead-in, so the span from 6 to 10 colours +5金币.
                                String goldCoinShow = "答对了！奖励+" + responseJo.getRpbd().getGoldCoinCnt() + "金币";
                                Spannable spannable = new SpannableString(goldCoinShow);
                                int goldNum = responseJo.getRpbd().getGoldCoinCnt();//金币数量
                                // The end index covers the plus sign, the count and the
                                // two-character unit; it moves one place further, to 11, when
                                // StringUtils.isBothDigits is true for the count.
                                int endIndex = 10;
                                boolean isDoubleDigits = StringUtils.isBothDigits(goldNum);
                                if (isDoubleDigits) {
                                    endIndex = 11;
                                }
                                spannable.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.cl_FFC41F)), 6, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                                //显示金币飞扬动画
                                goldCoinView.show(false, true, !fullScreen, 2000, spannable, curveEndView, false);
                                MediaPlayerHelper.getInstance().start(getContext(), R.raw.answer_correct);
                                //通知答题完成
                                if (answerCompleteListener != null) {
                                    // The completion listener fires only on the coin path.
                                    answerCompleteListener.onAnswerComplete();
                                }
                            } else {        //不给金币则显示答对反馈
                                showCorrectFeedback();
                            }
                        } else {  //本地判定答对时显示答对反馈
                            // Server reply missing, failed or not correct: fall back to the local
                            // grade, showing the correct picture only when local grading said
                            // correct.
                            if (feedbackType == 1) {
                                showCorrectFeedback();
                            }
                        }
                        // Fires for every non-card reply to the current question, after any
                        // feedback is set up.
                        if (answerResultListener != null) {
                            answerResultListener.onAnswerResult();
                        }
                    }
                });
    }

    /**
     * Adds the correct picture and the close button built by the last showResultFeedback call,
     * then starts the five-second auto-close countdown.
     */
    private void showCorrectFeedback() {
        feedbackLayout.setVisibility(VISIBLE);
        LinearLayout.LayoutParams layoutCommitParams = new LinearLayout.LayoutParams((int) getResources().getDimension(R.dimen.x300),
                (int) getResources().getDimension(R.dimen.x300));
        ImageView answerRight = new ImageView(getContext());
        answerRight.setBackgroundResource(R.drawable.answer_correct);
        feedbackLayout.addView(answerRight, layoutCommitParams);
        feedbackLayout.addView(closeButton);
        startCountdown();
        MediaPlayerHelper.getInstance().start(getContext(), R.raw.answer_correct);
    }

    private void showQuestionPanel() {
        questionLayout.setVisibility(VISIBLE);
        answerLayout.setVisibility(VISIBLE);
        feedbackLayout.setVisibility(GONE);
    }

    /**
     * Used after submit or timeout: keeps the outer frame visible, swaps the options for feedback
     * and drops the option views.
     */
    private void showFeedbackPanel() {
        questionLayout.setVisibility(VISIBLE);
        answerLayout.setVisibility(GONE);
        feedbackLayout.setVisibility(VISIBLE);
        //回答题目后移除答题卡视图
        if (answerLayout != null && answerLayout.getChildCount() > 0) {
            answerLayout.removeAllViews();
        }
    }

    /**
     * Counts from 5 to 0 over five seconds, writing the remaining seconds into the close button
     * and hiding everything at 0. If a new question has set hideAfterCountdown, the first tick
     * instead stops the animator and hides only the feedback.
     */
    private void startCountdown() {
        // Stops any earlier countdown and resets both flags, so a fresh run starts from a clean
        // state.
        cancelCountdown();
        countdownAnimator = ValueAnimator.ofInt(5, 0);//倒计时5S
        countdownAnimator.setInterpolator(new LinearInterpolator());
        countdownAnimator.setDuration(5 * 1000);
        countdownAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int time = (int) animation.getAnimatedValue();
                if (!hideAfterCountdown) {
                    countingDown = true;
                    closeButton.setText("关闭 (" + time + "S)");
                    if (time == 0) {
                        hidePanels();
                        selectedAnswers.clear();
                        countingDown = false;
                    }
                } else {
                    // Only the feedback is hidden here; the new question's option panel, already
                    // rebuilt by setData, stays visible.
                    countdownAnimator.cancel();
                    feedbackLayout.setVisibility(GONE);
                    selectedAnswers.clear();
                    hideAfterCountdown = false;
                    countingDown = false;
                }
            }
        });
        countdownAnimator.start();
    }

    /**
     * Grades locally and shows feedback. Single-choice and judgement compare the first pick with
     * the first correct answer; other kinds need the same count and every pick in the correct
     * list, in any order. Example: correct [A, C] with picks [C, A] passes, while picks [A] fails
     * on size. At least one pick is needed, which the submit guard in onClick ensures.
     */
    private boolean getAnswerResult() {
        showFeedbackPanel();
        if (problemKind == 0 || problemKind == 2) {//单选题、判断题
            //输出正确答案或正确
            if (selectedAnswers.get(0).equals(problemData.correct.get(0))) {
                showResultFeedback(1, problemData.correct);
                return true;
            } else {
                showResultFeedback(2, problemData.correct);
                return false;
            }
        } else {
            if (selectedAnswers.size() == problemData.correct.size()) {
                boolean result = true;
                for (String answer : selectedAnswers) {
                    if (!problemData.correct.contains(answer)) {
                        showResultFeedback(2, problemData.correct);
                        result = false;
                        break;
                    }
                }
                if (result) {
                    showResultFeedback(1, problemData.correct);
                }
                return result;
            } else {
                showResultFeedback(2, problemData.correct);
                return false;
            }
        }
    }

    /**
     * Builds the JSON answer body. Letters become option numbers inside the list's text form, then
     * the brackets are removed: picks [A, C] give "[A, C]", then "[1, 3]", then "1, 3". An empty
     * list sends "0".
     */
    private String getRequestBody() {
        AnswerBean bean = new AnswerBean();
        bean.setAnswerScene(answerScene);
        bean.setBstp(8193);
        // Integer division truncates, so 12,500 ms is sent as 12.
        bean.setDuration((endTime - startTime) / 1000);
        bean.setProblemId(problemData.problemId);

        String answer = "0";
        if (selectedAnswers != null && selectedAnswers.size() > 0) {
            answer = selectedAnswers.toString();
            for (String selected : selectedAnswers) {
                String option = "";
                switch (selected) {
                    case "A":
                        option = String.valueOf(1);
                        break;
                    case "B":
                        option = String.valueOf(2);
                        break;
                    case "C":
                        option = String.valueOf(3);
                        break;
                    case "D":
                        option = String.valueOf(4);
                        break;
                    case "E":
                        option = String.valueOf(5);
                        break;
                    case "F":
                        // In a judgement question F means false and is sent as 2, while T is sent
                        // as 1; elsewhere F is the sixth option.
                        option = String.valueOf(problemKind == 2 ? 2 : 6);
                        break;
                    case "G":
                        option = String.valueOf(7);
                        break;
                    case "H":
                        option = String.valueOf(8);
                        break;
                    case "T":
                        option = String.valueOf(1);
                        break;
                    default:
                        // Unmatched values, including the card's "1" and "2", are kept as they
                        // are.
                        continue;
                }
                answer = answer.replace(selected, option);
            }
            answer = answer.replace("[", "").replace("]", "");
        }

        bean.setSelect(answer);

        return new Gson().toJson(bean);
    }

    /**
     * Also resets both countdown flags, even when no animator exists yet.
     */
    private void cancelCountdown() {
        if (countdownAnimator != null) {
            countdownAnimator.cancel();
        }
        countingDown = false;
        hideAfterCountdown = false;
    }

    /**
     * Stops one short of the last child because, for graded kinds, that child is the submit view,
     * which keeps its own look.
     */
    private void clearSelection() {
        selectedAnswers.clear();
        for (int i = 0; i < optionLayout.getChildCount() - 1; i++) {
            optionLayout.getChildAt(i).setSelected(false);
            ((TextView) optionLayout.getChildAt(i)).setTextColor(getResources().getColor(R.color.cl_0082fe));
        }
    }

    /**
     * Rebuilds the question card from scratch: clears old views, sets problemKind and a type label
     * from problemType, then adds the option row. For the card kind, the options list of the given
     * data is replaced in place by 是 and 否 and no label is added; an unmatched type leaves
     * problemKind as it was.
     */
    private void showProblem(RtmMessageData questionData) {
        if (questionData == null) {
            return;
        }

        String problemName = "";
        // The old label and option row are removed, so each question starts with an empty holder.
        if (answerLayout.getChildCount() > 0) {
            answerLayout.removeAllViews();
        }

        questionLayout.setVisibility(VISIBLE);
        answerLayout.setVisibility(VISIBLE);

        showQuestionPanel();

        //题目类型（0：单选；1：多选；2：判断；3：选择；4：答题卡）
        switch (questionData.problemType) {
            case "0":
                problemKind = 0;
                problemName = "单选题";
                break;
            case "1":
                problemKind = 1;
                problemName = "多选题";
                break;
            case "2":
                problemKind = 2;
                problemName = "判断题";
                break;
            case "3":
                problemKind = 3;
                problemName = "选择题";
                break;
            case "4":
                problemKind = 4;
                if (questionData.options != null) {//答题卡使用固定的“是/否”选项
                    questionData.options.clear();
                } else {
                    questionData.options = new ArrayList<>();
                }
                questionData.options.add("是");
                questionData.options.add("否");
                break;
        }

        // Only graded kinds get a type label above the options.
        if (!TextUtils.isEmpty(problemName)) {
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            TextView textView = new TextView(context);
            textView.setBackground(getResources().getDrawable(R.drawable.answer_white_trapezoid_bg));
            textView.setLayoutParams(layoutParams);
            textView.setGravity(Gravity.CENTER);
            textView.setText(problemName);
            answerLayout.addView(textView);
        }

        //显示选项及确定按钮
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // The negative top margin pulls the option row two pixels up against the label.
        layoutParams.setMargins(0, -2, 0, 0);
        optionLayout = new LinearLayout(context);
        optionLayout.setBackground(getResources().getDrawable(R.drawable.answer_white_bg));
        optionLayout.setOrientation(LinearLayout.HORIZONTAL);
        optionLayout.setGravity(Gravity.CENTER);
        optionLayout.setLayoutParams(layoutParams);
        answerLayout.addView(optionLayout);
        addOptionViews(questionData, optionLayout);

        // Showing a card counts as one exposure event.
        if (TextUtils.equals(questionData.problemType, "4")) {
            //答题卡视为曝光
            reportCardShown(questionData.problemId);
        }
    }

    /**
     * Draws feedback for 1 right, 2 wrong or 3 timed out, and records the value in feedbackType.
     * Right only hides the layout; wrong and timeout show a picture, the correct answer and a
     * sound, then the close button and countdown. A new close button is built for every value,
     * including 1, for showCorrectFeedback to use.
     */
    private void showResultFeedback(int feedback, List<String> correctAnswers) {
        if (feedbackLayout == null) {
            return;
        }
        if (feedbackLayout.getChildCount() > 0) {
            feedbackLayout.removeAllViews();
        }

        feedbackLayout.setVisibility(VISIBLE);
        feedbackType = feedback;

        if (feedback == 1) {
            feedbackLayout.setVisibility(GONE);
        } else if (feedback == 2) {
            RelativeLayout.LayoutParams layoutCommitParams1 = new RelativeLayout.LayoutParams(
                    (int) getResources().getDimension(R.dimen.x300), (int) getResources().getDimension(R.dimen.x300));
            ImageView suspension = new ImageView(context);
            suspension.setLayoutParams(layoutCommitParams1);
            suspension.setBackground(getResources().getDrawable(R.drawable.answer_stop));
            feedbackLayout.addView(suspension);

            RelativeLayout.LayoutParams layoutCommitParams = new RelativeLayout.LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            TextView answerErrorTv = new TextView(context);
            // Correct answers [T] show as √ and [A, C] as A, C; F becomes × only in a judgement
            // question, since elsewhere it is a real option letter.
            String rightAnswerText = correctAnswers.toString().replace("[", "").replace("]", "");
            if (rightAnswerText.contains("T")) {
                rightAnswerText = rightAnswerText.replace("T", "√");
            }
            if (rightAnswerText.contains("F") && TextUtils.equals(problemData.problemType, "2")) {
                rightAnswerText = rightAnswerText.replace("F", "×");
            }
            answerErrorTv.setText("正确答案：" + rightAnswerText);
            answerErrorTv.setTextColor(getResources().getColor(R.color.white));
            answerErrorTv.setTextSize(14);
            answerErrorTv.setLayoutParams(layoutCommitParams);
            feedbackLayout.addView(answerErrorTv);
            MediaPlayerHelper.getInstance().start(getContext(), R.raw.answer_error);
        } else if (feedback == 3) {
            RelativeLayout.LayoutParams layoutCommitParams1 = new RelativeLayout.LayoutParams(
                    (int) getResources().getDimension(R.dimen.x300), (int) getResources().getDimension(R.dimen.x300));
            ImageView answerError = new ImageView(context);
            answerError.setLayoutParams(layoutCommitParams1);
            answerError.setBackground(getResources().getDrawable(R.drawable.answer_error));
            feedbackLayout.addView(answerError);

            RelativeLayout.LayoutParams layoutCommitParams = new RelativeLayout.LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            TextView answerErrorTv = new TextView(context);
            String rightAnswerText = correctAnswers.toString().replace("[", "").replace("]", "");
            if (rightAnswerText.contains("T")) {
                rightAnswerText = rightAnswerText.replace("T", "√");
            }
            if (rightAnswerText.contains("F") && TextUtils.equals(problemData.problemType, "2")) {
                rightAnswerText = rightAnswerText.replace("F", "×");
            }
            answerErrorTv.setText("正确答案：" + rightAnswerText);
            answerErrorTv.setTextColor(getResources().getColor(R.color.white));
            answerErrorTv.setTextSize(14);
            answerErrorTv.setLayoutParams(layoutCommitParams);
            feedbackLayout.addView(answerErrorTv);
            MediaPlayerHelper.getInstance().start(getContext(), R.raw.not_answer);
        }

        RelativeLayout.LayoutParams layoutCommitParams2 = new RelativeLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutCommitParams2.setMargins(0, 30, 0, 0);
        closeButton = new TextView(context);
        closeButton.setTextColor(getResources().getColor(R.color.white));
        closeButton.setTextSize(14);
        Drawable draw = getResources().getDrawable(R.drawable.answer_commit_bg_selecter);
        closeButton.setBackground(draw);
        closeButton.setPadding(40, 20, 40, 20);
        closeButton.setGravity(Gravity.CENTER);
        closeButton.setEnabled(true);
        closeButton.setSelected(true);
        closeButton.setLayoutParams(layoutCommitParams2);
        closeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                hidePanels();
                selectedAnswers.clear();
            }
        });

        // A correct grade adds no close button here; showCorrectFeedback adds it after the server
        // replies.
        if (feedback == 2 || feedback == 3) {
            feedbackLayout.addView(closeButton);
            startCountdown();
        }
    }

    /**
     * Creates one square view per option, each tagged under key -2 with its option text, and for
     * graded kinds a wider trailing submit view tagged 提交. The first option has no left margin and
     * the submit view has no right margin.
     */
    private void addOptionViews(RtmMessageData questionData, LinearLayout layout) {
        if (questionData != null) {
            if (layout.getChildCount() > 0) {
                layout.removeAllViews();
            }

            // Kept for onTimeOut, which shows these answers as the correct ones.
            correctAnswers = questionData.correct;

            int layoutPadding = (int) getResources().getDimension(R.dimen.x15);
            LinearLayout.LayoutParams layoutMiddleParams = new LinearLayout.LayoutParams(
                    (int) getResources().getDimension(R.dimen.x72), (int) getResources().getDimension(R.dimen.x72));

            // Cards have only 是 and 否 and no submit view; a single tap submits at once in onClick.
            if (TextUtils.equals(questionData.problemType, "4")) {//答题卡标题布局不同
                for (int i = 0; i < questionData.options.size(); i++) {
                    TextView middleTextView = new TextView(context);
                    // All card options share one params object with equal margins.
                    layoutMiddleParams.setMargins(layoutPadding, layoutPadding, layoutPadding, layoutPadding);
                    middleTextView.setText(questionData.options.get(i));
                    middleTextView.setBackground(getResources().getDrawable(R.drawable.answer_bg_selecter));
                    middleTextView.setTag(-2, questionData.options.get(i));
                    middleTextView.setTextSize(16);
                    middleTextView.setGravity(Gravity.CENTER);
                    middleTextView.setLayoutParams(layoutMiddleParams);
                    layout.addView(middleTextView);
                    middleTextView.setOnClickListener(this);
                }
            } else {
                for (int i = 0; i < questionData.options.size() + 1; i++) {
                    TextView middleTextView = new TextView(context);
                    if (i == 0) {
                        layoutMiddleParams.setMargins(0, layoutPadding, layoutPadding, layoutPadding);
                        if (!TextUtils.equals(questionData.problemType, "2")) {
                            middleTextView.setText(questionData.options.get(i));
                            middleTextView.setBackground(getResources().getDrawable(R.drawable.answer_bg_selecter));
                        } else {
                            // Judgement options show no text; the background alone tells T from
                            // the other value.
                            middleTextView.setBackground(questionData.options.get(i).equals("T") ? getResources().getDrawable(R.drawable.answer_bg_right_selecter)
                                    : getResources().getDrawable(R.drawable.answer_bg_error_selecter));
                        }
                        middleTextView.setTag(-2, questionData.options.get(i));
                        middleTextView.setTextColor(getResources().getColor(R.color.cl_0082fe));
                    } else if (i == questionData.options.size()) {
                        // From here on each view gets a fresh params object, so the first view
                        // keeps its own margins.
                        layoutMiddleParams = new LinearLayout.LayoutParams(
                                (int) getResources().getDimension(R.dimen.x114), (int) getResources().getDimension(R.dimen.x72));
                        layoutMiddleParams.setMargins(layoutPadding, layoutPadding, 0, layoutPadding);
                        middleTextView.setText("提交");
                        middleTextView.setTag(-2, "提交");
                        middleTextView.setBackground(getResources().getDrawable(R.drawable.answer_commit_bg_selecter));
                        middleTextView.setTextColor(getResources().getColor(R.color.white));
                    } else {
                        layoutMiddleParams = new LinearLayout.LayoutParams(
                                (int) getResources().getDimension(R.dimen.x72), (int) getResources().getDimension(R.dimen.x72));
                        layoutMiddleParams.setMargins(layoutPadding, layoutPadding, layoutPadding, layoutPadding);
                        if (!TextUtils.equals(questionData.problemType, "2")) {
                            middleTextView.setText(questionData.options.get(i));
                            middleTextView.setBackground(getResources().getDrawable(R.drawable.answer_bg_selecter));
                        } else {
                            middleTextView.setBackground(questionData.options.get(i).equals("T") ? getResources().getDrawable(R.drawable.answer_bg_right_selecter)
                                    : getResources().getDrawable(R.drawable.answer_bg_error_selecter));
                        }
                        middleTextView.setTag(-2, questionData.options.get(i));
                        middleTextView.setTextColor(getResources().getColor(R.color.cl_0082fe));
                    }
                    middleTextView.setTextSize(16);
                    middleTextView.setGravity(Gravity.CENTER);
                    middleTextView.setLayoutParams(layoutMiddleParams);
                    layout.addView(middleTextView);
                    middleTextView.setOnClickListener(this);
                }
            }

        }
    }

    /**
     * Hides all three panels and detaches their children, which also removes the coin view and
     * close button; showProblem must rebuild the card before it is shown again.
     */
    private void hidePanels() {
        questionLayout.setVisibility(GONE);
        answerLayout.setVisibility(GONE);
        feedbackLayout.setVisibility(GONE);
        //移除答题卡及反馈视图
        if (answerLayout != null && answerLayout.getChildCount() > 0) {
            answerLayout.removeAllViews();
        }
        if (feedbackLayout != null && feedbackLayout.getChildCount() > 0) {
            feedbackLayout.removeAllViews();
        }
    }

    private void initViews() {
        // Inflates into this view; the three ids must exist in view_question with these types, or
        // the casts throw.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_question, this);
        questionLayout = (RelativeLayout) view.findViewById(R.id.questionRL);
        answerLayout = (MovableView) view.findViewById(R.id.answerLL);
        feedbackLayout = (LinearLayout) view.findViewById(R.id.feedbackLL);

        selectedAnswers = new ArrayList<>();
    }

    //----------------------------------------- public methods -----------------------------------------

    @Override
    public void onClick(View v) {
        // Ignores taps when no option row exists or it is not on screen, for example after submit
        // has hidden the panels.
        if (optionLayout != null && optionLayout.getChildCount() > 0 && optionLayout.isShown()) {
            // A card submits on the first tap: 是 is stored as "1" and 否 as "2", the panels close
            // and the answer is sent.
            if (problemKind == 4) {
                if (selectedAnswers.size() > 0) {
                    selectedAnswers.clear();
                }

                String option = (String) v.getTag(-2);
                String select = "";
                switch (option) {
                    case "是":
                        select = "1";
                        break;
                    case "否":
                        select = "2";
                        break;
                }
                selectedAnswers.add(select);
                v.setSelected(true);
                if (v instanceof TextView) {
                    ((TextView) v).setTextColor(getResources().getColor(R.color.white));
                }
                // Cards use System.currentTimeMillis while the other paths use new
                // Date().getTime(); both give epoch milliseconds.
                endTime = System.currentTimeMillis();
                answering = false;

                //隐藏面板
                hidePanels();

                //发起网络请求
                requestAnswerResult();

                ToastManager.getInstance().showToastCenter("选择成功");

                return;
            }

            // Finds which child was tapped; its tag holds the option letter or 提交.
            for (int i = 0; i < optionLayout.getChildCount(); i++) {
                if (v == optionLayout.getChildAt(i)) {
                    String answer = "";

                    String optionNum = ((TextView) optionLayout.getChildAt(i)).getTag(-2).toString();
                    // Tags outside A to H, T and 提交 map to an empty answer.
                    switch (optionNum) {
                        case "A":
                            answer = "A";
                            break;
                        case "B":
                            answer = "B";
                            break;
                        case "C":
                            answer = "C";
                            break;
                        case "D":
                            answer = "D";
                            break;
                        case "E":
                            answer = "E";
                            break;
                        case "F":
                            answer = "F";
                            break;
                        case "G":
                            answer = "G";
                            break;
                        case "H":
                            answer = "H";
                            break;
                        case "T":
                            answer = "T";
                            break;
                        case "提交":
                            answer = "提交";
                            break;
                    }

                    //提交确认
                    if (optionNum.equals("提交")) {
                        // A fresh submit view is enabled but not selected, so it ignores taps
                        // until a pick selects it below.
                        if (optionLayout.getChildAt(i).isEnabled() && optionLayout.getChildAt(i).isSelected()) {
                            // Hiding first clears the option views; getAnswerResult then reopens
                            // the outer frame with feedback, and the request is sent after grading
                            // so its callbacks see the new feedbackType.
                            endTime = new Date().getTime();
                            hidePanels();
                            final boolean isRight = getAnswerResult();
                            requestAnswerResult();
                            answering = false;

                            // Subscribers get the local grade, not the server's.
                            EventBus.getDefault().post(QuestionSubmitEvent.build(isRight));
                        }
                        return;
                    }

                    //添加选择
                    if (problemKind == 0 || problemKind == 2) {
                        // Single-choice and judgement keep one pick, so earlier picks and
                        // highlights are cleared first.
                        clearSelection();

                        selectedAnswers.add(answer);
                        optionLayout.getChildAt(i).setSelected(true);
                        ((TextView) optionLayout.getChildAt(i)).setTextColor(getResources().getColor(R.color.white));
                    } else if (problemKind == 1 || problemKind == 3) {
                        // Multi-choice and kind 3 toggle the tapped option.
                        if (selectedAnswers.contains(answer)) {
                            selectedAnswers.remove(answer);
                            optionLayout.getChildAt(i).setSelected(false);
                            ((TextView) optionLayout.getChildAt(i)).setTextColor(getResources().getColor(R.color.cl_0082fe));
                        } else {
                            selectedAnswers.add(answer);
                            optionLayout.getChildAt(i).setSelected(true);
                            ((TextView) optionLayout.getChildAt(i)).setTextColor(getResources().getColor(R.color.white));
                        }
                    }

                    // The last child is the submit view; it becomes tappable only while at least
                    // one pick exists.
                    if (selectedAnswers != null && selectedAnswers.size() > 0) {
                        optionLayout.getChildAt(optionLayout.getChildCount() - 1).setEnabled(true);
                        optionLayout.getChildAt(optionLayout.getChildCount() - 1).setSelected(true);
                    } else {
                        optionLayout.getChildAt(optionLayout.getChildCount() - 1).setEnabled(false);
                        optionLayout.getChildAt(optionLayout.getChildCount() - 1).setSelected(false);
                    }
                }
            }
        }
    }

    /**
     * Ends the question when time runs out. A card just closes, with no request. For other kinds,
     * if the options are still on screen, it shows the timeout feedback with the stored correct
     * answers and sends an empty answer, which getRequestBody turns into "0" because the picks are
     * cleared first. If the answer was already submitted, only answering is reset.
     */
    public void onTimeOut() {
        endTime = new Date().getTime();
        if (problemKind == 4) {
            hidePanels();
            hideAfterCountdown = false;
            EventBus.getDefault().post(QuestionTimeOutEvent.build());

            if (selectedAnswers != null) {
                selectedAnswers.clear();
            }
        } else if (answerLayout.isShown()) {
            showFeedbackPanel();
            hideAfterCountdown = false;
            showResultFeedback(3, correctAnswers);
            EventBus.getDefault().post(QuestionTimeOutEvent.build());

            if (selectedAnswers != null) {
                selectedAnswers.clear();
            }

            requestAnswerResult();
        }
        answering = false;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the countdown so its listener no longer touches detached views, and releases the
        // shared sound player.
        cancelCountdown();
        MediaPlayerHelper.getInstance().release();
    }

    /**
     * Called only after the coin animation starts for a correct, rewarded answer.
     */
    public interface OnAnswerCompleteListener {
        void onAnswerComplete();
    }

    /**
     * Called after a server or cached reply for the current question; onSuccess skips it for
     * cards.
     */
    public interface OnAnswerResultListener {
        void onAnswerResult();
    }

    /**
     * Marks the scene argument of setData; the values used are SCENE_LIVE and SCENE_REVIEW.
     */
    @interface AnswerScene {
    }
}
