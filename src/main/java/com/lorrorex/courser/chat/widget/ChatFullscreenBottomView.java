/*
 * Bottom bar of the fullscreen chat. After inflation it binds the input field, a refresh
 * container, a see-teacher-only toggle and a fast-reply button, and it routes their clicks to two
 * callbacks that the owner supplies. The see-teacher-only request goes to the LiveEventListener
 * and refresh goes to the ResetCallback. Fast-reply opens a popup that is built on first use, and
 * the chosen phrase is sent through the same LiveEventListener. Tapping the input and choosing a
 * fast reply call their listeners directly, so setFullPlayOperation and setSendMessage must run
 * before those controls can be tapped.
 */
package com.lorrorex.courser.chat.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import com.lorrorex.courser.R;
import com.lorrorex.courser.chat.listener.ResetCallback;
import com.lorrorex.courser.chat.listener.ResultCallback2;
import com.lorrorex.courser.chat.listener.LiveEventListener;
import com.scwang.smartrefresh.layout.util.DensityUtil;

/**
 * desc:全屏聊天底部布局
 */
public class ChatFullscreenBottomView extends RelativeLayout implements View.OnClickListener {
    /**
     * 刷新按钮容器
     */
    private View refreshButtonContainer;
    /**
     * 是否只看老师消息
     */
    private boolean seeTeacherOnly;
    /**
     * 只看老师按钮
     */
    public ImageView seeTeacherOnlyButton;
    /**
     * 输入区域
     */
    public TextView inputView;
    private ImageView fastReplyButton;
    /**
     * Shows how many of the 100 allowed characters remain, as computed in setText.
     */
    private TextView messageCountView;
    /**
     * 发送消息监听器
     */
    private LiveEventListener sendMessageListener;
    /**
     * 快速回复
     */
    private PopupWindow fastReplyPopup;
    /**
     * Read from dimension resources once, when the view is constructed; the same two values size
     * the popup and compute its anchor offsets in showFastReplyPopup.
     */
    int popupWidth = (int) getResources().getDimension(R.dimen.x244);
    int popupHeight = (int) getResources().getDimension(R.dimen.y269);
    /**
     * Kept so that a popup created after the listener was registered still receives it.
     */
    private PopupWindow.OnDismissListener dismissListener;
    /**
     * Receives refresh taps through reset() and input-field taps through cancel().
     */
    ResetCallback fullPlayOperation;
    public ChatFullscreenBottomView(Context context) {
        super(context);
    }

    public ChatFullscreenBottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChatFullscreenBottomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = 21)
    public ChatFullscreenBottomView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Child lookups run here because the children exist only after XML inflation completes,
        // not in the constructors.
        initViews();
    }

    /**
     * desc:初始化
     */
    private void initViews() {
        inputView = (TextView) findViewById(R.id.et_sendmessage_landscape);
        this.refreshButtonContainer = findViewById(R.id.video_refresh_button_container);
        refreshButtonContainer.setOnClickListener(this);
        seeTeacherOnlyButton = (ImageView) findViewById(R.id.full_screen_see_teacher_only);
        seeTeacherOnlyButton.setOnClickListener(this);
        fastReplyButton = (ImageView) findViewById(R.id.live_video_full_screen_fast_reply_btn);
        fastReplyButton.setOnClickListener(this);
        // Calls cancel() with no null check, so the callback from setFullPlayOperation must
        // already be set.
        inputView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                fullPlayOperation.cancel();
            }
        });
        messageCountView = (TextView) findViewById(R.id.message_text_num_landscape);
    }
    
    /**
     * desc:显示快速回复界面
     */
    private void showFastReplyPopup() {
        // The popup and its FastReplyView are created once and then reused on later taps.
        if (fastReplyPopup == null) {
            FastReplyView fastReplyView = new FastReplyView(getContext());
            fastReplyPopup = new PopupWindow(fastReplyView, popupWidth, popupHeight);
            // A transparent background is set together with outside-touchable so that taps outside
            // the popup dismiss it; because the popup is not focusable, key focus stays with the
            // window below.
            fastReplyPopup.setBackgroundDrawable(new ColorDrawable(0));
            fastReplyPopup.setFocusable(false);
            fastReplyPopup.setOutsideTouchable(true);
            fastReplyView.setFastReplyMsgListenr(new ResultCallback2() {
                @Override
                public void onResult(String fastReplyMsg) {
                    // The phrase is sent through onFontChanged with the other three arguments
                    // null, then the popup closes, which fires dismissListener.
                    sendMessageListener.onFontChanged(fastReplyMsg, null, null, null);
                    fastReplyPopup.dismiss();
                }
            });
            // Applies whichever dismiss listener was registered before the popup existed.
            fastReplyPopup.setOnDismissListener(dismissListener);
        } 
        // The x offset centers the popup over the button: an 80 px button with a 244 px popup
        // gives 40 - 122 = -82. The y offset lifts the popup above the button by the popup height
        // plus the button height, less DensityUtil.dp2px(7.0f).
        fastReplyPopup.showAsDropDown(fastReplyButton, fastReplyButton.getWidth() / 2 - popupWidth / 2, -popupHeight
                -fastReplyButton.getMeasuredHeight() + DensityUtil.dp2px(7.0f));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.full_screen_see_teacher_only:
                if (sendMessageListener != null) {
                    // Requests the opposite of the current state but does not flip seeTeacherOnly
                    // itself; the button changes only when the host calls setSeeTeacherStatus
                    // back.
                    sendMessageListener.onEnabledChanged(!seeTeacherOnly);
                }
                break;
            case R.id.video_refresh_button_container:
                if (fullPlayOperation != null) {
                    fullPlayOperation.reset();
                }
                break;
            case R.id.live_video_full_screen_fast_reply_btn:
                showFastReplyPopup();
                break;
            default:
                break;
        }
    }
    /**
     * desc: 显示横屏聊天信息容器
     */
    public void showChatContent() {
        findViewById(R.id.chatroom_content_landscape).setVisibility(View.VISIBLE);
    }

	/**
     * desc:设置输入是否可用及提示文字
     */
    public void setEnableInput(boolean enable, String tips) {
        // Disabling blocks the input field and the fast-reply button only; see-teacher-only and
        // refresh stay active, and the hint can carry the reason.
        inputView.setEnabled(enable);
        fastReplyButton.setEnabled(enable);
        inputView.setHint(tips);
    }

    /**
     * desc:设置是否只看老师状态
     */
    public void setSeeTeacherStatus(boolean seeTeacherOnly) {
        // Before inflation binds the button the call is ignored, and seeTeacherOnly is left
        // unchanged as well.
        if (seeTeacherOnlyButton != null) {
            this.seeTeacherOnly = seeTeacherOnly;
            seeTeacherOnlyButton.setSelected(seeTeacherOnly);
        }
    }

    /**
     * desc: 设置底部布局发送消息监听器
     */
    public void setSendMessage(LiveEventListener sendMessage) {
        this.sendMessageListener = sendMessage;
    }

    /**
     * desc:设置刷新按钮事件
     */
    public void setFullPlayOperation(ResetCallback fullPlayOperation) {
        this.fullPlayOperation = fullPlayOperation;
    }

    /**
     * desc: 设置快速回复窗口取消监听器
     */
    public void setOnFastReplyDismissListener(PopupWindow.OnDismissListener dismissListener){
        this.dismissListener = dismissListener;
        // Takes effect at once if the popup already exists; otherwise showFastReplyPopup attaches
        // it when it creates the popup.
        if (fastReplyPopup != null) {
            fastReplyPopup.setOnDismissListener(dismissListener);
        }
    }

    /**
     * desc:设置底部布局文字
     */
    public void setText(String text) {
        inputView.setText(text);
        // Remaining count out of 100: null text shows 100, "hello" shows 95, and a 120-character
        // text is clamped to 0.
        int leftCount = 100;
        if (text !=null) {
            leftCount = 100 - text.length();
            if (leftCount <= 0) {
                leftCount = 0;
            }
        }
        messageCountView.setText(String.valueOf(leftCount));
    }
}
