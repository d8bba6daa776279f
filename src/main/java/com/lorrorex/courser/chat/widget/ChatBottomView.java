/*
 * Runs the input bar under a chat. It has a text field, a send area, a quick-reply popup, a
 * teacher-only toggle and an optional quoted message. After inflation, initViews binds the
 * children and attaches a keyboard watcher that switches between the send layout and a placeholder
 * layout as the soft keyboard shows or hides. Tapping the field schedules the keyboard to open,
 * and refresh callbacks or the expression button schedule it to close. Messages leave through the
 * LiveEventListener set with setSendMessage, which must be set before sending or quick-replying.
 * The quick-reply path also needs NormalLive data from setData to log its statistics event.
 */
package com.lorrorex.courser.chat.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import com.lorrorex.base.BaseApplication;
import com.lorrorex.base.util.AppRes;
import com.lorrorex.base.util.StringUtils;
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.courser.R;
import com.lorrorex.courser.analytics.StatLogger;
import com.lorrorex.courser.chat.listener.LiveEventListener;
import com.lorrorex.courser.chat.listener.ResultCallback2;
import com.lorrorex.courser.coffee.util.KeyboardUtils;
import com.lorrorex.courser.livechat.view.ChatFragment;
import com.lorrorex.courser.player.view.MyEditView;
import com.lorrorex.courser.studycenter.bean.NormalLive;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONObject;

public class ChatBottomView extends RelativeLayout implements View.OnClickListener, ChatFragment.ChatFragmentRefreshListener {

    private Context context;
    public LiveEventListener messageSender;
    public MyEditView messageInput;
    private LinearLayout sendMsgLayout;
    private LinearLayout cannotSendLayout;
    private final int defaultLength = 100;
    /**
     * Read only once, when initViews installs the LengthFilter. Changing it afterwards does not
     * change the field's limit.
     */
    private int maxInputLength = 100;
    private InputMethodManager inputMethodManager;

    private TextView sendButtonText;
    private LinearLayout fastReplyButton;

    private ImageView seeTeacherButton;
    private boolean seeTeacherSelected;

    private PopupWindow fastReplyPopup;
    /**
     * These initializers run during construction, right after the superclass constructor, and read
     * the popup size from dimension resources.
     */
    int popupWidth = (int) this.getResources().getDimension(R.dimen.x244);
    int popupHeight = (int) this.getResources().getDimension(R.dimen.y269);

    private NormalLive liveData;
    private TextView quotedMsgContent;
    /**
     * Raw quote content and sender, kept apart from the displayed text so they can be passed with
     * the next send. Both are null when no quote is active.
     */
    private String quotedMsg;
    private String quotedSender;
    private View quotedMsgContainer;

    public ChatBottomView(Context context) {
        super(context);
        this.context = context;
    }

    public ChatBottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public ChatBottomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public ChatBottomView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    private void resetQuotedMsg() {
        quotedMsgContainer.setVisibility(GONE);
        quotedMsgContent.setText("");
        quotedMsg = null;
        quotedSender = null;
    }

    private void showCannotSendLayout(){
        sendMsgLayout.setVisibility(GONE);
        cannotSendLayout.setVisibility(VISIBLE);
    }

    /**
     * Must run after the children exist, which is why onFinishInflate calls it. It casts the
     * context to Activity, so this view has to be inflated in an Activity.
     */
    private void initViews() {
        quotedMsgContent = findViewById(R.id.tv_multi_quoted_msg_content);
        quotedMsgContainer = findViewById(R.id.ll_multi_quoted_msg_container);
        findViewById(R.id.iv_multi_quoted_msg_close).setOnClickListener(this);
        cannotSendLayout = findViewById(R.id.ll_cannot_sen_layout);
        sendMsgLayout = findViewById(R.id.ll_send_msg);
        sendButtonText = findViewById(R.id.tv_send_msg);
        sendMsgLayout.setOnClickListener(this);
        fastReplyButton = findViewById(R.id.btn_fast_reply);
        fastReplyButton.setOnClickListener(this);
        seeTeacherButton = findViewById(R.id.btn_see_teacher);
        seeTeacherButton.setOnClickListener(this);
        messageInput = findViewById(R.id.et_sendmessage);
        messageInput.setFocusable(true);
        messageInput.setOnTouchListener(inputTouchListener);
        messageInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The raw text is checked, not trimmed text, so whitespace-only input still turns
                // the send label blue.
                if (TextUtils.isEmpty(s.toString())) {
                    sendButtonText.setTextColor(AppRes.getColor(R.color.cl_FF999999));
                } else {
                    sendButtonText.setTextColor(AppRes.getColor(R.color.cl_0082FEFF));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        messageInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxInputLength)});
        inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        ((Activity) getContext()).getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        // Keyboard visibility alone decides which layout shows: the send layout while the keyboard
        // is up, the placeholder while it is down.
        KeyboardUtils.KeyboardWatcher.attach((Activity) context, new KeyboardUtils.KeyboardWatcher.KeyboardListener() {
            @Override
            public void keyBoardShow(int height) {
                showSendLayout();
            }

            @Override
            public void keyBoardHide(int height) {
                showCannotSendLayout();
            }
        });
    }

    private void showFastReplyPopup() {
        // The popup and its FastReplyView are built once and reused, so the reply listener and
        // statistics setup run only on the first show.
        if (null == this.fastReplyPopup) {
            final FastReplyView fastReplyView = new FastReplyView(getContext());
            this.fastReplyPopup = new PopupWindow(fastReplyView, popupWidth, popupHeight);
            this.fastReplyPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Not focusable, so the text field keeps input focus. The transparent background
            // together with outside-touchable lets a tap outside close the popup.
            this.fastReplyPopup.setFocusable(false);
            this.fastReplyPopup.setOutsideTouchable(true);
            fastReplyView.setFastReplyMsgListenr(new ResultCallback2() {
                @Override
                public void onResult(String result) {
                    // A quick reply is sent with no quote, whatever quote is currently shown, and
                    // the popup closes before logging starts.
                    messageSender.onFontChanged(result, null, null,null);
                    fastReplyPopup.dismiss();
                    // If liveData was never set, the getter calls throw inside this block and are
                    // caught. The reply is still sent, but no statistics event is logged.
                    try {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("ClassId", "" + liveData.getLessonId());
                        jsonObject.put("ClassName", "" + liveData.getLessonName());
                        jsonObject.put("course_subject", "" + liveData.getSubjectId());
                        jsonObject.put("product_id", "" + liveData.getProductId());
                        jsonObject.put("product_name", liveData.getProductName());
                        jsonObject.put("is_success", 0);
                        jsonObject.put("ClassStartTIme", "" + liveData.getLiveStartTime());
                        jsonObject.put("EnterContent", result);
                        jsonObject.put("ClassType", "NoInteractive_TwoPointScreen_Live");
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
                        String triggerTime = simpleDateFormat.format(new Date());
                        jsonObject.put("TriggerTimePoint", triggerTime);
                        StatLogger.logJson("video_chat_FastEnter", jsonObject);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
        // x centres the popup over the button: a 100 px button with popupWidth 244 gives 50 − 122
        // = −72. y lifts it above the button, adjusted by DensityUtil.dp2px(7.0F).
        this.fastReplyPopup.showAsDropDown(fastReplyButton, (fastReplyButton.getWidth() / 2) - (popupWidth / 2), -popupHeight - fastReplyButton.getMeasuredHeight() + DensityUtil.dp2px(7.0F));
    }

    private View.OnTouchListener inputTouchListener = new OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            // Reposting on each touch-down collapses taps within 300 ms into one keyboard request.
            // That delay lets the field take focus first.
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                BaseApplication.getMainHandler().removeCallbacks(showKeyboardTask);
                BaseApplication.getMainHandler().postDelayed(showKeyboardTask, 300);
            }
            // Returning false lets the text field still handle the touch for focus and cursor
            // placement.
            return false;
        }
    };

    private Runnable showKeyboardTask = new Runnable() {
        @Override
        public void run() {
            showSoftInput(messageInput);
        }
    };

    private void showSoftInput(EditText editText) {
        InputMethodManager im = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        im.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
        messageInput.requestFocus();
    }

    private void showSendLayout(){
        sendMsgLayout.setVisibility(VISIBLE);
        cannotSendLayout.setVisibility(GONE);
    }

    @Override
    public void onRefresh() {
        scheduleHideKeyboard();
    }

    private Runnable hideKeyboardTask = new Runnable() {
        @Override
        public void run() {
            try {
                WindowManager.LayoutParams attrs = ((Activity) getContext()).getWindow().getAttributes();
                // The whole softInputMode value is compared against one constant. Any exception,
                // for example from the Activity cast, is swallowed.
                if (attrs.softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
                    messageInput.requestFocus();
                    inputMethodManager.hideSoftInputFromWindow(messageInput.getWindowToken(), 0);
                    showCannotSendLayout();
                }
            } catch (Exception exception) {
            }
        }
    };

    public String getMsg() {
        // Returns the trimmed text, or an empty string when the field is missing or holds only
        // whitespace.
        return messageInput != null && !TextUtils.isEmpty(messageInput.getText().toString().trim()) ? messageInput.getText().toString().trim() : "";
    }

    public void scheduleHideKeyboard() {
        // Removing before posting means several calls in the same frame run the hide task only
        // once.
        BaseApplication.getMainHandler().removeCallbacks(hideKeyboardTask);
        BaseApplication.getMainHandler().post(hideKeyboardTask);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_show_expression:
                scheduleHideKeyboard();
                break;
            case R.id.btn_see_teacher:
            case R.id.see_teacher_container:
                if (null != messageSender) {
                    // Reports the opposite of the stored state but does not change it. The
                    // listener is expected to call setSeeTeacherSelected to confirm the change.
                    messageSender.onEnabledChanged(!seeTeacherSelected);
                }
                break;
            case R.id.ll_send_msg:
            case R.id.tv_send_msg:
                // Text that StringUtils.isAllIllegal rejects only shows a toast. The field, the
                // quote and the layouts stay as they were.
                if (StringUtils.isAllIllegal(messageInput.getText().toString())) {
                    ToastManager.getInstance().showToastCenter(R.string.input_illegal_tip, ToastManager.TOAST_TYPE.ATTENTION);
                } else {
                    String message = messageInput.getText().toString();
                    if (messageSender != null) {
                        // The untrimmed text is sent along with any active quote, then the field
                        // is cleared, the placeholder shown and the quote dropped.
                        messageSender.onFontChanged(message, null, quotedMsg,quotedSender);
                    }
                    messageInput.setText("");
                    sendMsgLayout.setVisibility(GONE);
                    cannotSendLayout.setVisibility(VISIBLE);
                    resetQuotedMsg();
                }
                break;
            case R.id.btn_fast_reply:
                showFastReplyPopup();
                break;
            case R.id.iv_multi_quoted_msg_close:
                resetQuotedMsg();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }

    /**
     * Keeps the flag and the button's selected look in step. Clicks read this flag to decide what
     * to request next.
     */
    public void setSeeTeacherSelected(boolean seeTeacherSelected) {
        this.seeTeacherSelected = seeTeacherSelected;
        seeTeacherButton.setSelected(seeTeacherSelected);
    }

    public void setData(NormalLive liveData) {
        this.liveData = liveData;
    }

    /**
     * Disabling also clears any typed text. The hint is replaced in both cases, so the caller
     * supplies a hint for each state.
     */
    public void setEnableInput(boolean enable, String text) {
        messageInput.setEnabled(enable);
        fastReplyButton.setEnabled(enable);
        messageInput.setHint(text);
        if (!enable) {
            messageInput.setText("");
        }
    }

    public void setMsg(String msgContent) {
        if (null != messageInput && null != msgContent) {
            messageInput.requestFocus();
            messageInput.setText(msgContent);
            // The cursor goes to the end of the inserted text. A null message or a missing field
            // leaves everything unchanged.
            messageInput.setSelection(msgContent.length());
        }
    }

    public void setQuotedMsg(String msgContent,String senderName) {
        // A quote needs both parts. If either is empty, any existing quote is cleared rather than
        // a half quote being shown.
        if (TextUtils.isEmpty(msgContent) || TextUtils.isEmpty(senderName)) {
            resetQuotedMsg();
        } else {
            quotedMsgContainer.setVisibility(VISIBLE);
            // Displayed as sender, full-width colon, content. For example, sender "Li" with "hi"
            // shows "Li：hi".
            quotedMsgContent.setText(String.format("%s：%s", senderName, msgContent));
            quotedMsg = msgContent;
            quotedSender = senderName;
        }
    }

    public void setSendMessage(LiveEventListener msgSender) {
        this.messageSender = msgSender;
    }

}
