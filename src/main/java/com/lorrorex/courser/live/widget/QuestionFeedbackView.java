/*
 * Hosts a feedback panel that slides in from the right inside a scroll view. The inflated layout's
 * container starts hidden. showFeedbackPanel stores the lesson context, loads or reuses the label
 * rows, wires the focus and keyboard listeners and slides the container in. The label selector and
 * the phone field together decide whether submit is enabled. A submit click checks the inputs,
 * builds a FeedbackRequest and hands it to FeedbackPresenter, which answers through
 * setFeedbackLabels, onFeedbackSubmitted or dismissFeedback. hidePanel closes an open keyboard
 * first and slides the panel out on a later call. The form is cleared once the slide-out ends, and
 * the scroll and touch overrides stop scrolling past the submit button while the keyboard is down.
 */
package com.lorrorex.courser.live.widget;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorrorex.base.user.Session;
import com.lorrorex.base.user.UserInfoDetail;
import com.lorrorex.base.util.AppRes;
import com.lorrorex.base.util.ClickUtils;
import com.lorrorex.base.util.DeviceUtils;
import com.lorrorex.base.util.SoftKeyBoardListener;
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.live.FeedbackLabelsBean;
import com.lorrorex.courser.bean.live.FeedbackRequest;
import com.lorrorex.courser.bean.live.LiveQuestionSelectBean;
import com.lorrorex.courser.common.util.ActivityNavigator;
import com.lorrorex.courser.common.view.customedialog.CustomDialogs;
import com.lorrorex.courser.live.contract2.FeedbackContract;
import com.lorrorex.courser.presenter.FeedbackPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 问题反馈弹窗
 */
public class QuestionFeedbackView extends ScrollView implements View.OnClickListener,
        FeedbackContract.FeedbackView {
    private LinearLayout container;
    private EditText questionInput;
    private EditText phoneInput;
    private TextView onlineConsultButton;
    private AddUploadPhotoView uploadPhotoView;
    private TextView submitButton;
    private LiveQuestionSelectView questionSelectView;

    private int screenWidth = 0;
    /**
     * Pixel height from the x450 dimension. scrollForInput counts only the top (display height
     * minus this value) pixels as visible while an input has focus.
     */
    private int panelHeight = (int) AppRes.getDimension(R.dimen.x450);

    /**
     * 软键盘是否处于打开状态
     */
    private volatile boolean keyboardShowing = false;

    /**
     * Obtained in setupInputListeners, so it stays null until showFeedbackPanel has run at least
     * once.
     */
    private InputMethodManager inputMethodManager;

    private TextView titleText;
    private TextView phoneHintText;

    /**
     * Created on each submit request. The presenter callbacks dismiss it, and resetForm and
     * onDetachedFromWindow also drop the reference.
     */
    private Dialog loadingDialog;

    /**
     * setupInputListeners runs on every show, so a fresh listener on the current activity's window
     * replaces this one each time.
     */
    private SoftKeyBoardListener softKeyBoardListener;

    /**
     * Set by the slide animators. While it is true, slideInPanel and slideOutPanel return at once,
     * so a show or hide during a 200 ms slide is ignored.
     */
    private boolean animating = false;

    private FeedbackPresenter presenter;

    private Activity activity;
    private long lessonId;
    private String liveRoomId;
    private String channelNum;
    /**
     * Label rows built by setFeedbackLabels. It stays null until the presenter delivers labels,
     * and showFeedbackPanel uses that null to decide whether to request them.
     */
    private List<LiveQuestionSelectBean> selectBeans;

    /**
     * Every constructor builds and wires the layout through initViews, so the hidden panel exists
     * before any activity is attached.
     */
    public QuestionFeedbackView(@NonNull Context context) {
        super(context);
        initViews();
    }

    public QuestionFeedbackView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public QuestionFeedbackView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Inflates the layout as the scroll view's single child and finds the children through this
     * view. initFeedbackPanel must run after these lookups because it uses container,
     * questionSelectView and both title texts.
     */
    private void initViews() {
        View dialog = View.inflate(getContext(), R.layout.dialog_question_feedback, null);
        addView(dialog);
        container = findViewById(R.id.ll_question_feedback);
        questionInput = findViewById(R.id.et_question_feedback_input);
        phoneInput = findViewById(R.id.et_telephone_num);
        uploadPhotoView = findViewById(R.id.btn_select_image);
        submitButton = findViewById(R.id.tv_submit);
        questionSelectView = findViewById(R.id.qv_questionItems);

        titleText = findViewById(R.id.tv_live_title);
        phoneHintText = findViewById(R.id.tv_leave_teltphone);

        onlineConsultButton = findViewById(R.id.tv_online_consultation);

        uploadPhotoView.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        onlineConsultButton.setOnClickListener(this);

        initFeedbackPanel();
    }


    /**
     * Needs activity to be set, because the keyboard listener watches the activity's window.
     * showFeedbackPanel calls this after storing the activity, and each call replaces the earlier
     * listeners on the same inputs.
     */
    private void setupInputListeners() {
        inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        questionInput.setOnClickListener(this);
        phoneInput.setOnClickListener(this);
        //键盘监听
        softKeyBoardListener = new SoftKeyBoardListener(activity.getWindow());
        softKeyBoardListener.setOnSoftKeyBoardChangeListener(new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
            }

            @Override
            public void keyBoardHide(int height) {
                // Closing the keyboard makes both inputs non-focusable. The next tap then reaches
                // onClick, which restores focusability and reopens the keyboard.
                keyboardShowing = false;
                questionInput.setFocusable(false);
                questionInput.setFocusableInTouchMode(false);
                phoneInput.setFocusable(false);
                phoneInput.setFocusableInTouchMode(false);
            }
        });

        //问题反馈输入框获取焦点后,滚动使输入框可见
        questionInput.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Gaining focus is what marks the keyboard as showing here, not keyBoardShow.
                // Losing focus scrolls the panel back to its top.
                if (hasFocus) {
                    scrollForInput(questionInput.getBottom());
                    keyboardShowing = true;
                } else {
                    keyboardShowing = false;
                    smoothScrollToY(0);
                }
            }
        });

        //手机号输入框获取焦点后,滚动使输入框可见
        phoneInput.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    scrollForInput(phoneInput.getBottom());
                    keyboardShowing = true;
                } else {
                    keyboardShowing = false;
                    smoothScrollToY(0);
                }
            }
        });

        //提交按钮,->问题选项有选择,手机号有输入,button背景置为选中状态
        phoneInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Submit is enabled only when the phone text is non-empty and a label is selected.
                // onSelectItem applies the same rule from the label side, so whichever changes
                // last can turn it on.
                if (s.length() > 0) {
                    if (questionSelectView == null ||
                            TextUtils.isEmpty(questionSelectView.getSelectItemContent())) {
                        submitButton.setEnabled(false);
                        submitButton.setBackgroundResource(R.drawable.bg_blue_text_press);
                    } else {
                        submitButton.setEnabled(true);
                        submitButton.setBackgroundResource(R.drawable.bg_blue_selector);
                    }
                } else {
                    submitButton.setEnabled(false);
                    submitButton.setBackgroundResource(R.drawable.bg_blue_text_press);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

    }

    //初始化问题反馈弹窗
    private void initFeedbackPanel() {
        // screenWidth holds the display height, the limit for all the vertical fitting math below
        // (scrollForInput, onScrollChanged, onTouchEvent).
        screenWidth = DeviceUtils.getDisplayHeight(getContext());

        // Fixes the panel at the x490 dimension wide and full height, then hides it so
        // showFeedbackPanel can slide it in.
        LayoutParams lp = (LayoutParams) container.getLayoutParams();
        lp.width = (int) AppRes.getDimension(R.dimen.x490);
        lp.height = LayoutParams.MATCH_PARENT;
        container.setLayoutParams(lp);

        container.setVisibility(View.GONE);

        // A tap on the panel background falls to onClick's default branch, which closes an open
        // keyboard.
        container.setOnClickListener(this);

        questionSelectView.setOnSelectItemListener(new LiveQuestionSelectView.OnSelectItemListener() {
            @Override
            public void onSelectItem() {
                // Mirrors the phone TextWatcher: a selected label alone leaves submit disabled
                // until a phone number has been typed.
                if (questionSelectView != null && !TextUtils.isEmpty(questionSelectView.getSelectItemContent())) {
                    if (phoneInput != null && !TextUtils.isEmpty(phoneInput.getText().toString())) {
                        submitButton.setEnabled(true);
                        submitButton.setBackgroundResource(R.drawable.bg_blue_selector);
                    } else {
                        submitButton.setEnabled(false);
                        submitButton.setBackgroundResource(R.drawable.bg_blue_text_press);
                    }
                } else {
                    submitButton.setEnabled(false);
                    submitButton.setBackgroundResource(R.drawable.bg_blue_text_press);
                }
            }
        });

        SpannableString spannableString = new SpannableString(AppRes.getString(R.string.live_question_feedback_title));
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(AppRes.getColor(R.color.cl_E5312C));
        // The span runs from index 0 to 1, so only the first character is colored. The same span
        // object is reused for the phone hint below.
        spannableString.setSpan(foregroundColorSpan, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        titleText.setText(spannableString);

        SpannableString reminderHintSpannableString = new SpannableString(AppRes.getString(R.string.leave_telephone_for_contact));
        reminderHintSpannableString.setSpan(foregroundColorSpan, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        phoneHintText.setText(reminderHintSpannableString);

        // Created once per view and released in onDetachedFromWindow.
        presenter = new FeedbackPresenter(this);
    }

    //反馈提交失败
    @Override
    public void onFeedbackSubmitted(String toastMsg) {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        // The panel and its input stay as they are, so the user can retry. A message from the
        // presenter is shown as given, and only an empty one falls back to the generic retry text.
        if (TextUtils.isEmpty(toastMsg)) {
            ToastManager.getInstance().showToast("提交失败，请重试");
        } else {
            ToastManager.getInstance().showToast(toastMsg);
        }
    }

    /**
     * Reports true only when fully VISIBLE. During a slide-in the container is INVISIBLE until its
     * animator starts, so this returns false then.
     */
    public boolean isPanelVisible() {
        return container != null && container.getVisibility() == View.VISIBLE;
    }

    //反馈提交成功,关闭反馈界面
    @Override
    public void dismissFeedback() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        // If keyboardShowing is still true here, hidePanel only closes the keyboard and the panel
        // stays open. Otherwise the panel slides out and resetForm runs when the slide ends.
        hidePanel();
        ToastManager.getInstance().showToast("反馈成功");
    }

    /**
     * 显示问题反馈界面
     */
    public void showFeedbackPanel(Activity activity, long lessonId, String liveRoomId, String channelNum) {
        // A null activity leaves the stored context, the listeners and the panel untouched.
        if (activity == null) {
            return;
        }
        this.activity = activity;
        this.lessonId = lessonId;
        this.liveRoomId = liveRoomId;
        this.channelNum = channelNum;
        if (selectBeans == null) {//还没有反馈标签时去请求
            // The reply comes back through setFeedbackLabels, which caches the rows and fills
            // questionSelectView. Later shows reuse the cache without a request.
            presenter.onFeedbackClosed();
        } else {
            questionSelectView.setLiveQuestionSelectBeans(selectBeans);
        }
        // Resets the scroll so the panel always opens at its top.
        scrollTo(0,0);
        // Runs on every show, so the listeners bind to the activity just passed in.
        setupInputListeners();

        uploadPhotoView.setActivity(activity);
        // A call while the panel is already VISIBLE only updates the stored context and does not
        // animate again.
        if (container != null && container.getVisibility() != View.VISIBLE) {
            slideInPanel(container);
        }
    }


    /**
     * 隐藏问题反馈界面
     */
    public void hidePanel() {
        // Closing is two steps: with the keyboard marked as showing, a call only hides the
        // keyboard, and the panel slides out on the next call.
        if (keyboardShowing && inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(container.getWindowToken(), 0);
            keyboardShowing = false;
        } else {
            //隐藏问题反馈界面
            if (container != null && container.getVisibility() == View.VISIBLE) {
                slideOutPanel(container);
            }
        }
    }

    /**
     * 右侧滑出
     */
    public void slideOutPanel(final View container) {
        if (animating) {
            return;
        }
        // Moves the panel from its resting place to one full width to the right. The translation
        // is left there after the slide, and slideInPanel starts from that width again.
        ObjectAnimator panelAnim = ObjectAnimator.ofFloat(container,
                "translationX", 0f, container.getWidth());
        panelAnim.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                animating = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                animating = false;
                container.setVisibility(View.GONE);
                // The form is cleared only after the panel has left the screen.
                resetForm();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                animating = false;
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        panelAnim.setDuration(200).start();
    }

    /**
     * 从右侧滑入
     */
    public void slideInPanel(final View container) {
        if (animating) {
            return;
        }
        // INVISIBLE keeps the container in layout, unlike GONE, so it is measured before the
        // posted runnable reads getWidth(). Starting from GONE, the first show could read a width
        // of 0 and slide nowhere.
        container.setVisibility(View.INVISIBLE);
        container.post(new Runnable() {
            @Override
            public void run() {
                ObjectAnimator panelAnim = ObjectAnimator.ofFloat(container, "translationX",
                        container.getWidth(), 0f);
                panelAnim.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        animating = true;
                        // The panel becomes visible only once the animator has placed it at
                        // translationX = width, so it does not flash at its resting position
                        // first.
                        container.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        animating = false;
                        container.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                        animating = false;
                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {
                    }
                });
                panelAnim.setDuration(200).start();
            }
        });
    }

    /**
     * Clears both inputs, the chosen photos and the loading dialog. Setting the phone text to null
     * fires the phone TextWatcher with empty text, which disables submit again.
     */
    private void resetForm() {
        if (questionInput != null) {
            questionInput.setText(null);
        }
        if (phoneInput != null) {
            phoneInput.setText(null);
        }
        if (uploadPhotoView != null) {
            uploadPhotoView.clearPhotos();
        }
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog = null;
    }

    /**
     * 问题反馈点击交互,
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.et_question_feedback_input://点击问题反馈描述输入框
                // keyBoardHide leaves the inputs non-focusable, so a tap has to restore
                // focusability before requestFocus can succeed. The focus listener then scrolls
                // the field into view and marks the keyboard as showing.
                questionInput.setFocusable(true);
                questionInput.setFocusableInTouchMode(true);
                questionInput.requestFocus();
                //打开软件盘
                inputMethodManager.showSoftInput(questionInput, 0);
                break;

            case R.id.et_telephone_num://点击手机号输入框
                phoneInput.setFocusable(true);
                phoneInput.setFocusableInTouchMode(true);
                phoneInput.requestFocus();
                //打开软键盘
                inputMethodManager.showSoftInput(phoneInput, 0);
                break;

            case R.id.btn_select_image://点击截图
                if (keyboardShowing && inputMethodManager != null) {
                    //隐藏软键盘
                    inputMethodManager.hideSoftInputFromWindow(
                            container.getWindowToken(), 0);
                    keyboardShowing = false;
                }
                break;

            case R.id.tv_online_consultation://点击在线咨询

                // The chat feedback page opens only for a logged-in user. hidePanel runs either
                // way, so with the keyboard up it closes only the keyboard.
                UserInfoDetail userInfoDetail = Session.initInstance().getUserInfo();
                if (userInfoDetail != null && userInfoDetail.getLoginState()) {
                    ActivityNavigator.openWeChatFeedBack(activity);
                }
                hidePanel();
                break;

            case R.id.tv_submit://点击提交反馈
                // When preventRepeatedClick returns false for this id, all the checks are skipped
                // and control falls straight into the keyboard-hiding default.
                if (ClickUtils.preventRepeatedClick(R.id.tv_submit)) {
                    String selectItemContent = "";
                    // With questionSelectView null, selectItemContent stays empty and the request
                    // block below is skipped as well, so nothing is sent.
                    if (questionSelectView != null) {
                        selectItemContent = questionSelectView.getSelectItemContent();
                        if (TextUtils.isEmpty(selectItemContent)) {
                            ToastManager.getInstance().showToast("请选择反馈标签");
                            // A break here leaves the whole switch, so every failed check also
                            // skips the default branch and the keyboard stays as it is.
                            break;
                        }
                    }
                    String phone = phoneInput.getText().toString();
                    if (TextUtils.isEmpty(phone)) {
                        ToastManager.getInstance().showToast("请输入手机号");
                        // The field is focused and the keyboard opened so the user can type at
                        // once. The break below keeps the default branch from closing the keyboard
                        // again.
                        phoneInput.setFocusable(true);
                        phoneInput.setFocusableInTouchMode(true);
                        phoneInput.requestFocus();
                        //打开软键盘
                        inputMethodManager.showSoftInput(phoneInput, 0);
                        break;
                    }
                    // Only the length is checked: any 11-character text passes, while 10 or 12
                    // characters show this toast.
                    if (phone.length() != 11) {
                        ToastManager.getInstance().showToast("请输入正确的手机号");
                        break;
                    }
                    // Submission is refused while uploadPhotoView reports an upload in progress.
                    // getScreenShots is read only after this check.
                    if (uploadPhotoView != null && uploadPhotoView.hasUploadingPhoto()) {
                        ToastManager.getInstance().showToast("图片上传中，请稍等");
                        break;
                    }
                    if (questionSelectView != null && presenter != null) {
                        FeedbackRequest feedbackRequest = new FeedbackRequest();
                        feedbackRequest.setLessonId(lessonId);
                        feedbackRequest.setLiveRoomId(liveRoomId);
                        feedbackRequest.setFeedBackLabels(selectItemContent);
                        feedbackRequest.setMobile(phoneInput.getText().toString());
                        feedbackRequest.setChannelNum(channelNum);
                        feedbackRequest.setFeedBackDescription(questionInput.getText().toString());
                        if (uploadPhotoView != null) {
                            feedbackRequest.setScreenshots(uploadPhotoView.getScreenShots());
                        }
                        // The loading dialog opens before the request is sent. Whichever presenter
                        // callback answers, onFeedbackSubmitted or dismissFeedback, dismisses it.
                        loadingDialog = CustomDialogs.showLoadingDialog(activity, activity.getString(R.string.live_upload_question_feedback), true, true);
                        presenter.sendFeedback(feedbackRequest);
                    }
                }
                //继续执行default,收起软键盘
            default: {
                if (keyboardShowing && inputMethodManager != null) {
                    //隐藏软键盘
                    inputMethodManager.hideSoftInputFromWindow(
                            container.getWindowToken(), 0);
                    keyboardShowing = false;
                }
            }
            break;
        }
    }

    /**
     * Scrolls just enough for an input's bottom edge to clear the reserved area. Example: display
     * height 1920 and panelHeight 450 give a limit of 1470, so a bottom of 1600 scrolls to 130,
     * and a bottom of 1200 does not scroll.
     */
    private void scrollForInput(int offset) {
        int input = offset - (screenWidth - panelHeight);
        if (input > 0) {
            smoothScrollToY(input);
        }
    }

    private void smoothScrollToY(int y) {
        smoothScrollTo(0, y);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Releases the presenter and closes any open loading dialog when the view leaves its
        // window.
        if (presenter != null) {
            presenter.onDestroy();
        }
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog = null;
    }


    int submitBottom;

    //键盘未展示时,向下滚动不超过提交按钮底部
    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // While the keyboard is marked as showing, scrolling is unrestricted so the focused input
        // can be brought into view.
        if (keyboardShowing) {
            super.onScrollChanged(l, t, oldl, oldt);
            return;
        }
        // The scroll limit is the submit button's bottom plus a 20 px margin. A value below the
        // display height means the content fits, and no limit is applied.
        int realBottom = submitButton.getBottom() + 20;
        submitBottom = realBottom;
        if (realBottom < screenWidth) {
            return;
        }
        // Example: display height 1920 and realBottom 2100. Scrolling down to t = 300 gives a
        // screen bottom of 2220, past 2100, so the view smooth-scrolls back to 180 and skips
        // super.
        if (t > oldt && realBottom > screenWidth) {
            int screenBottom = screenWidth + t;
            if (screenBottom > realBottom) {
                smoothScrollToY(realBottom - screenWidth);
                return;
            }
        }
        super.onScrollChanged(l, t, oldl, oldt);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // When the submit button's bottom lies above the display height, the content fits, so
        // touches are consumed without scrolling. Unlike onScrollChanged, no 20 px margin is added
        // here.
        int realBottom = submitButton.getBottom();
        submitBottom = realBottom;
        if (realBottom < screenWidth) {
            return true;
        }
        return super.onTouchEvent(ev);
    }

    /**
     * 展示反馈标签
     */
    @Override
    public void setFeedbackLabels(List<FeedbackLabelsBean.DataBean> dataBeans) {
        // A null list leaves selectBeans null, so the next show requests labels again. An empty
        // list caches an empty row list.
        if (dataBeans != null) {
            selectBeans = new ArrayList<>();
            int dataBeansSize = dataBeans.size();
            LiveQuestionSelectBean feedbackItem = null;
            String curFeedBackContent;
            String code;
            for (int i = 0; i < dataBeansSize; i++) {
                curFeedBackContent = dataBeans.get(i).getDesc();
                code = dataBeans.get(i).getCode();
                // Labels are packed two per row: even indices start a new row as its left item,
                // and odd indices fill that row's right side. Five labels give three rows, the
                // last with only a left item.
                if (i % 2 == 0) {
                    feedbackItem = new LiveQuestionSelectBean();
                    feedbackItem.setContentLeft(curFeedBackContent);
                    feedbackItem.setCodeLeft(code);
                    selectBeans.add(feedbackItem);
                } else {
                    feedbackItem.setCodeRight(code);
                    feedbackItem.setContentRight(curFeedBackContent);
                }
            }
            questionSelectView.setLiveQuestionSelectBeans(selectBeans);
        }
    }
}
