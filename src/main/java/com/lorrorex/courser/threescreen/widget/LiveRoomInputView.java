/*
 * Wraps the live-room message input, which has an EditText with a remaining-character counter, a
 * send button, an emoji/gift panel, a font picker and an optional quoted message. Callers show it
 * through showWithQuoteAndEmotion or its shorter forms, which make it visible, focus the input and
 * either raise the soft keyboard or open the emoji panel. The keyboard watcher then sizes the
 * panel area to the height the keyboard covers, and when the keyboard closes with neither panel
 * selected it hides the view. The emoji and font icons are exclusive toggles whose selected state
 * drives both the icon and its panel's visibility. Sends and gift picks go out through
 * SendListener and visibility changes through VisibilityListener, while skin colors are stored as
 * strings and parsed onto the shared drawables.
 */
package com.lorrorex.courser.threescreen.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorrorex.base.util.MyLogger;
import com.lorrorex.base.util.ViewUtils;
import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.threescreen.EmotionResponse;
import com.lorrorex.courser.bean.threescreen.FontResponse;
import com.lorrorex.courser.coffee.util.KeyboardUtils;
import com.lorrorex.courser.common.util.IconLoader;
import com.lorrorex.courser.live.api.EmotionContract;
import com.lorrorex.courser.barrage.EmotionListPresenter;
import com.lorrorex.courser.live.widget.EmotionManager;
import com.lorrorex.courser.threescreen.widget.emoji.EmotionView;
import com.lorrorex.courser.threescreen.widget.emoji.FontSelectView;
import com.lorrorex.lx_gold.bean.KeyBoardSkin;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.util.List;

/**
 * 封装了直播间输入相关的控件
 */
public class LiveRoomInputView extends RelativeLayout implements EmotionContract.EmotionView2 {
    private static final String TAG = "LiveRoomInputView";
    /**
     * Character limit until setMaxWordCount is called; initView passes it to setMaxWordCount, so
     * it is also the counter's first value.
     */
    private static final int DEFAULT_MAX_WORD_COUNT = 100;
    @BindView(R.id.btn_multi_msg_send)
    Button mSendMsgBtn;

    @BindView(R.id.et_multi_msg_input)
    EditText mMsgInputEt;

    @BindView(R.id.tv_multi_msg_word_count)
    TextView mMsgWordCountTv;

    @BindView(R.id.fl_multi_msg_sticker_container)
    FrameLayout mStickerContainer;

    @BindView(R.id.view_multi_msg_emoji)
    EmotionView emotionView;

    @BindView(R.id.iv_emotion)
    ImageView iv_emotion;

    @BindView(R.id.rl_multi_msg_text_container)
    View mTextInputContainer;

    @BindView(R.id.iv_font)
    ImageView iv_font;

    @BindView(R.id.ll_multi_quoted_msg_container)
    View mQuotedMsgContainer;

    @BindView(R.id.tv_multi_quoted_msg_content)
    TextView mQuotedMsgTV;

    @BindView(R.id.fontSelectView)
    FontSelectView fontSelectView;

    /**
     * Created in the constructor with this view as its callback target, so emotion lists come back
     * through showEmotionList.
     */
    private EmotionContract.EmotionModel presenter;

    private SendListener clickSendListener;
    private VisibilityListener showListener;
    /**
     * Shared by three things: the EditText length filter, the remaining-count label and the check
     * that decides whether an emoji name still fits.
     */
    private int maxWordCount = DEFAULT_MAX_WORD_COUNT;
    private View rootView;
    /**
     * When true, a keyboard show resizes this view and a keyboard hide hides it. When false, the
     * watcher only resets the toggles and the panel height.
     */
    private boolean changeWithKeyboard = true;
    /**
     * Kept as fields so skin changes only recolor the same drawable instead of rebuilding the
     * rounded shape.
     */
    private final GradientDrawable inputBackground;
    private final GradientDrawable sendBtnBackground;
    /**
     * Set by showWithQuoteAndEmotion only when both sender and content are non-empty, cleared by
     * the quote close icon, and read when a message is sent.
     */
    private QuotedMessage quotedMessage;
    //皮肤属性
    private String inputContainerBgColor, fontIconNormal, fontIconSelected, emotionIconNormal, emotionIconSelected, inputTextColor, inputHintTextColor, inputBackgroundColor, sendBtnTextColor, sendBtnEnabledBgColor, sendBtnDisabledBgColor, limitNumTextColor;

    public LiveRoomInputView(Context context) {
        this(context, null);
    }

    public LiveRoomInputView(Context context, AttributeSet attrs) {
        // The drawables and the presenter must exist before initView runs, because initView
        // installs the drawables as backgrounds.
        super(context, attrs);
        this.inputBackground = new GradientDrawable();
        inputBackground.setCornerRadius(DensityUtil.dp2px(30.0F));
        inputBackground.setColor(getResources().getColor(R.color.cl_fffefffe));
        this.sendBtnBackground = new GradientDrawable();
        sendBtnBackground.setCornerRadius(DensityUtil.dp2px(15.0F));
        sendBtnBackground.setColor(getResources().getColor(R.color.cl_0082fe));
        presenter = new EmotionListPresenter(this);
        initView();
    }

    private void refreshEmotionIcon() {
        // Picks the skin URL and fallback drawable from iv_emotion's selected state and shows the
        // emoji panel only while it is selected; call this after every change to that state.
        String emotionUrl = iv_emotion.isSelected() ? emotionIconSelected : emotionIconNormal;
        int defaultResId = iv_emotion.isSelected() ? R.drawable.icon_input_emotion_pressed : R.drawable.icon_input_emotion_normal;
        IconLoader.loadIcon(iv_emotion, emotionUrl, defaultResId);
        ViewUtils.setVisibility(emotionView, iv_emotion.isSelected());
    }

    /**
     * 注册键盘显示/隐藏监听
     */
    private void registerKeyboardListener() {
        // The watcher attaches only for an Activity context; otherwise neither keyboard callback
        // ever fires and the view never auto-hides.
        if (getContext() instanceof Activity) {
            KeyboardUtils.KeyboardWatcher.attach((Activity) getContext(), new KeyboardUtils.KeyboardWatcher.KeyboardListener() {
                @Override
                public void keyBoardShow(int height) {
                    Rect r = new Rect();
                    LiveRoomInputView.this.getWindowVisibleDisplayFrame(r);
                    MyLogger.d(TAG, String.format("this left:%s, top:%s, right:%s, bottom:%s", r.left, r.top, r.right, r.bottom));

                    // 键盘遮挡的高度
                    final int windowWidth = r.right - r.left;
                    // Covered height is the root's measured height minus the visible frame height;
                    // for example, a root of 2000 with a frame from 0 to 1200 gives 800.
                    final int height_cover = rootView.getMeasuredHeight() - r.bottom + r.top;
                    if (changeWithKeyboard) {
                        setKeyboardHeight(height_cover);
                        setInputWidth(windowWidth);
                    }

                    // A visible keyboard means neither panel is open, so both toggles are cleared
                    // and their icons and panels refreshed below.
                    iv_emotion.setSelected(false);
                    // The panel container takes the keyboard's height so switching to a panel
                    // keeps the input bar in place; its params are reset only when the height
                    // differs.
                    if (mStickerContainer.getMeasuredHeight() != height_cover) {
                        ViewGroup.LayoutParams layoutParams = mStickerContainer.getLayoutParams();
                        layoutParams.height = height_cover;
                        mStickerContainer.setLayoutParams(layoutParams);
                    }
                    iv_font.setSelected(false);
                    refreshFontIcon();
                    refreshEmotionIcon();
                }

                @Override
                public void keyBoardHide(int height) {
                    // Opening a panel hides the keyboard on purpose, so the view hides only when
                    // no toggle is selected; otherwise opening a panel would close the whole
                    // input.
                    if (changeWithKeyboard && !iv_emotion.isSelected() && !iv_font.isSelected()) {
                        setVisibility(GONE);
                        if (showListener != null) {
                            showListener.onKeyboardHidden();
                        }
                    }
                }
            });
        }
    }

    private void setInputWidth(final int windowWidth) {
        // Matches the root width to the visible window width and skips the layout request when
        // they are already equal.
        if (rootView.getMeasuredWidth() == windowWidth) {
            MyLogger.e(TAG, "宽度相同，不做处理");
            return;
        }
        ViewGroup.LayoutParams layoutParams = rootView.getLayoutParams();
        layoutParams.width = windowWidth;
        rootView.setLayoutParams(layoutParams);
    }

    private void sendMessage() {
        // Sends only with non-empty text and a listener set. The quote fields go out as nulls when
        // no quote is attached, and the input is not cleared here.
        if (mMsgInputEt.getText() != null && mMsgInputEt.getText().length() > 0 && clickSendListener != null) {
            String content = null;
            String sender = null;
            if (quotedMessage != null) {
                content = quotedMessage.quotedContent;
                sender = quotedMessage.senderName;
            }
            fontSelectView.getCurrentFont();
            clickSendListener.onSendMessage(mMsgInputEt.getText().toString(), fontSelectView.getCurrentFont(), content, sender);
        }
    }

    @NonNull
    private TextWatcher createTextWatcher() {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The counter shows the characters left, clamped at 0; for example, a limit of 100
                // with 30 typed shows 70.
                final int textLength = s != null ? s.length() : 0;
                boolean canSend = textLength > 0;
                // The enabled state is set first because refreshSendButton reads isEnabled to
                // choose the background color.
                mSendMsgBtn.setEnabled(canSend);
                refreshSendButton();
                final int curInputCount = maxWordCount - textLength;
                String curWordCount;
                if (curInputCount >= 0) {
                    curWordCount = curInputCount + "";
                } else {
                    curWordCount = "0";
                }

                mMsgWordCountTv.setText(curWordCount);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
    }

    private void setupEmotionListener() {
        emotionView.setOnEmotionClickListener(new EmotionView.EmotionClickListener() {
            @Override
            public void onEmotionClick(String category, String code, String name) {
                // A gift goes straight to the listener and leaves the text untouched; an emoji
                // inserts its name text at the cursor.
                if ("gift".equals(category)) {
                    if (clickSendListener != null) {
                        clickSendListener.onGiftSelected(code, name);
                    }
                } else if ("emoji".equals(category)) {
                    Editable editable = mMsgInputEt.getText();
                    // The whole name must fit in the remaining space; for example, a limit of 100
                    // with 95 typed leaves 5, so a 6-character name is rejected.
                    if (editable == null || (maxWordCount - editable.length()) >= name.length()) {

                        int start = mMsgInputEt.getSelectionStart();
                        int end = mMsgInputEt.getSelectionEnd();
                        // A selection index of -1 (no cursor) is clamped to 0, so the name is then
                        // inserted at the start.
                        start = Math.max(start, 0);
                        end = Math.max(end, 0);
                        editable.replace(start, end, name);
                        int selectionStart = mMsgInputEt.getSelectionEnd();
                        // Spans are reapplied across the whole text so every name token renders as
                        // an emotion image; the cursor is saved before and restored after.
                        EmotionManager.applyEmotionSpansToEditable(mMsgInputEt.getEditableText(), 0, mMsgInputEt.getText().length());
                        mMsgInputEt.setSelection(selectionStart);

                    }
                }
            }

            @Override
            public void onDeleteClick() {
                if (mMsgInputEt.getText() != null && mMsgInputEt.getText().length() > 0) {
                    Editable editable = mMsgInputEt.getEditableText();
                    int selectionStart = mMsgInputEt.getSelectionStart();
                    if (editable != null && selectionStart > 0) {
                        String subString = mMsgInputEt.getText().subSequence(0, selectionStart).toString();
                        // 光标前是表情时整体删除
                        if (subString.endsWith("←")) {
                            // Deletes back to the last opening arrow. For example, "hi→smile←"
                            // with the cursor at 9 deletes 2 to 9; with no opening arrow it falls
                            // back to a single-character delete.
                            int start = subString.lastIndexOf("→");
                            if (start >= 0) {
                                editable.delete(start, selectionStart);
                            } else {
                                sendDeleteKey();
                            }
                        } else {
                            sendDeleteKey();
                        }

                    }

                }
            }
        });
    }

    private void refreshFontIcon() {
        // Mirrors refreshEmotionIcon for the font toggle and the font picker's visibility.
        String fontUrl = iv_font.isSelected() ? fontIconSelected : fontIconNormal;
        int fontResId = iv_font.isSelected() ? R.drawable.live_icon_script_select : R.drawable.live_icon_script_nor;
        IconLoader.loadIcon(iv_font, fontUrl, fontResId);

        ViewUtils.setVisibility(fontSelectView, iv_font.isSelected());
    }

    private void initView() {
        // Inflating with this as the parent attaches the layout and returns this view, so root and
        // rootView both refer to the view itself.
        final View root = LayoutInflater.from(getContext()).inflate(R.layout.view_live_room_msg_input, this);
        rootView = root;
        // Binding has to come before any use of the bound fields below.
        ButterKnife.bind(this, root);
        mMsgInputEt.setBackground(inputBackground);
        mSendMsgBtn.setBackground(sendBtnBackground);
        mMsgInputEt.addTextChangedListener(createTextWatcher());
        // The keyboard's send action goes through the same sendMessage path as the send button.
        mMsgInputEt.setOnEditorActionListener((v, actionId, event) -> {
            boolean handled = false;
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                sendMessage();
                handled = true;
            }
            return handled;
        });
        // Installs the length filter and the initial counter text; the send button starts disabled
        // because the input is empty.
        setMaxWordCount(maxWordCount);
        mSendMsgBtn.setEnabled(false);
        // A tap on the backdrop, outside any child that consumes clicks, hides the input and
        // reports it like a keyboard dismissal.
        root.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // 拦截点击事件
                hideInput();
                if (showListener != null) {
                    showListener.onKeyboardHidden();
                }
            }

        });
        registerKeyboardListener();
        // Selecting the emoji toggle deselects the font toggle and hides the keyboard; deselecting
        // it brings the keyboard back, whose show callback then resets both toggles.
        iv_emotion.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                //表情按钮
                iv_emotion.setSelected(!iv_emotion.isSelected());
                refreshEmotionIcon();
                if (iv_emotion.isSelected()) {
                    //其他按钮处理
                    iv_font.setSelected(false);
                    refreshFontIcon();
                    fontSelectView.setVisibility(GONE);
                    emotionView.setVisibility(VISIBLE);

                    KeyboardUtils.hideKeyboard(mMsgInputEt);
                } else {
                    fontSelectView.setVisibility(GONE);
                    emotionView.setVisibility(GONE);
                    KeyboardUtils.showKeyboard(mMsgInputEt);
                }
            }
        });

        // Same pattern as the emoji toggle, with the roles of the two panels swapped.
        iv_font.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                //字体按钮
                iv_font.setSelected(!iv_font.isSelected());
                refreshFontIcon();
                if (iv_font.isSelected()) {
                    //其他按钮处理
                    iv_emotion.setSelected(false);
                    refreshEmotionIcon();
                    fontSelectView.setVisibility(VISIBLE);
                    emotionView.setVisibility(GONE);

                    KeyboardUtils.hideKeyboard(mMsgInputEt);
                } else {
                    fontSelectView.setVisibility(GONE);
                    emotionView.setVisibility(GONE);
                    KeyboardUtils.showKeyboard(mMsgInputEt);
                }
            }
        });

        // After a font pick the keyboard returns, and its show callback deselects the font toggle,
        // which closes the picker.
        fontSelectView.setOnFontChangedListener(new FontSelectView.OnFontChangedListener() {
            @Override
            public void onFontChanged(FontResponse.Font font) {
                KeyboardUtils.showKeyboard(mMsgInputEt);
            }
        });
        setupEmotionListener();
    }


    private void refreshSendButton() {
        // Without skin colors the default blue background set in the constructor stays. Skin
        // strings must be parsable by Color.parseColor, which throws IllegalArgumentException
        // otherwise.
        String sendBtnBgColor = mSendMsgBtn.isEnabled() ? sendBtnEnabledBgColor : sendBtnDisabledBgColor;
        if (sendBtnBgColor != null) {
            sendBtnBackground.setColor(Color.parseColor(sendBtnBgColor));
            mSendMsgBtn.setBackground(sendBtnBackground);
        }
        if (sendBtnTextColor != null) {
            mSendMsgBtn.setTextColor(Color.parseColor(sendBtnTextColor));
        }
    }

    private void setInputSkin(KeyBoardSkin.InputSkin skin) {
        // A null skin leaves every previous color in place.
        if (skin != null) {
            inputContainerBgColor = skin.inputContainerBgColor;
            fontIconNormal = skin.fontIconNormal;
            fontIconSelected = skin.fontIconSelected;
            emotionIconNormal = skin.emotionIconNormal;
            emotionIconSelected = skin.emotionIconSelected;
            inputTextColor = skin.inputTextColor;
            inputHintTextColor = skin.inputHintTextColor;
            inputBackgroundColor = skin.inputBackgroundColor;
            sendBtnTextColor = skin.sendBtnTextColor;
            sendBtnEnabledBgColor = skin.sendBtnEnabledBgColor;
            sendBtnDisabledBgColor = skin.sendBtnUnAbedBgColor;
            limitNumTextColor = skin.limitNumTextColor;
            applySkinColors();
        }
    }

    private void sendDeleteKey() {
        // Simulates a hardware backspace so the EditText removes the selection or one character
        // before the cursor.
        KeyEvent keyEventDown = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
        KeyEvent keyEventUp = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL);

        mMsgInputEt.onKeyDown(KeyEvent.KEYCODE_DEL, keyEventDown);
        mMsgInputEt.onKeyUp(KeyEvent.KEYCODE_DEL, keyEventUp);
    }

    private void applySkinColors() {
        // Each null color keeps the current value; the icons and send button are then refreshed so
        // they pick up the skin URLs and colors.
        if (inputContainerBgColor != null)
            mTextInputContainer.setBackgroundColor(Color.parseColor(inputContainerBgColor));
        if (limitNumTextColor != null)
            mMsgWordCountTv.setTextColor(Color.parseColor(limitNumTextColor));
        if (inputTextColor != null)
            mMsgInputEt.setTextColor(Color.parseColor(inputTextColor));
        if (inputHintTextColor != null)
            mMsgInputEt.setHintTextColor(Color.parseColor(inputHintTextColor));
        if (inputBackgroundColor != null)
            inputBackground.setColor(Color.parseColor(inputBackgroundColor));
        mMsgInputEt.setBackground(inputBackground);
        refreshFontIcon();
        refreshEmotionIcon();
        refreshSendButton();
    }

    public void clearInput() {
        // Setting null empties the text; the watcher then disables send and resets the counter to
        // the full limit.
        mMsgInputEt.setText(null);
    }

    @MainThread
    public void show() {
        showWithEmotionState(false);
    }

    public void hideInput() {
        // setVisibility(GONE) also clears both toggles and fires onHidden before the keyboard is
        // dismissed.
        setVisibility(GONE);
        KeyboardUtils.hideKeyboard(mMsgInputEt);
        onHideComplete();
    }

    @MainThread
    public void showWithQuote(@Nullable QuotedMessage qMsg) {
        showWithQuoteAndEmotion(qMsg, false);
    }

    @MainThread
    public void showWithQuoteAndEmotion(@Nullable QuotedMessage qMsg, boolean showEmotion) {
        this.quotedMessage = qMsg;
        setVisibility(VISIBLE);
        mMsgInputEt.requestFocus();

        // When the emoji panel is requested the keyboard is not raised, so the panel is what the
        // user sees.
        if (!showEmotion) {
            KeyboardUtils.showKeyboard(mMsgInputEt);
        }

        setKeyboardHeight(0);
        emotionView.setVisibility(showEmotion ? VISIBLE : GONE);
        iv_emotion.setSelected(showEmotion);

        // The quote shows only when both parts are non-empty, for example sender "A" and content
        // "hi" give "A：hi"; otherwise it is dropped, so a send passes nulls.
        if (quotedMessage != null && !TextUtils.isEmpty(quotedMessage.quotedContent) && !TextUtils.isEmpty(quotedMessage.senderName)) {
            String quoteTxt = String.format("%s：%s", quotedMessage.senderName, quotedMessage.quotedContent);
            mQuotedMsgTV.setText(quoteTxt);
            mQuotedMsgContainer.setVisibility(VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the quote row's space in the layout.
            mQuotedMsgContainer.setVisibility(INVISIBLE);
            mQuotedMsgTV.setText("");
            this.quotedMessage = null;
        }
    }

    @MainThread
    public void showWithEmotionState(boolean showEmotion) {
        showWithQuoteAndEmotion(null, showEmotion);
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // Hiding with GONE resets both toggles so the next show starts with no panel selected.
        if (GONE == visibility) {
            iv_font.setSelected(false);
            iv_emotion.setSelected(false);
        }
        if (showListener != null) {
            // Any visibility other than VISIBLE, including INVISIBLE, reports onHidden.
            if (visibility == VISIBLE) {
                showListener.onShown();
            } else {
                showListener.onHidden();
            }
        }
    }

    @Override
    public void showEmotionList(String url, List<EmotionResponse.Emotion> emotions, boolean isPackageSelected) {
        updateEmotions(emotions, isPackageSelected);
    }


    public FontResponse.Font getCurrentFont() {
        return fontSelectView.getCurrentFont();
    }

    public String getText() {
        // Returns an empty string, never null.
        if (mMsgInputEt.getText() != null) {
            return mMsgInputEt.getText().toString();
        }
        return "";
    }

    public void setEmotionIconVisible(boolean visible) {
        ViewUtils.setVisibility(iv_emotion, visible);
    }

    /**
     * Bound to three views. The sticker container click does nothing here, but having a listener
     * makes it consume taps so they do not reach the backdrop's hide listener.
     */
    @OnClick({R.id.btn_multi_msg_send, R.id.fl_multi_msg_sticker_container, R.id.iv_multi_quoted_msg_close})
    public void onClick(View v) {
        if (v.getId() == R.id.btn_multi_msg_send) {
            sendMessage();
        } else if (v.getId() == R.id.iv_multi_quoted_msg_close) {
            mQuotedMsgContainer.setVisibility(INVISIBLE);
            mQuotedMsgTV.setText("");
            quotedMessage = null;
        }

    }

    public boolean isShowing() {
        return getVisibility() == VISIBLE;
    }

    public void setChangeWithKeyboard(boolean changeWithKeyboard) {
        this.changeWithKeyboard = changeWithKeyboard;
    }


    public void setClickSendListener(SendListener clickSendListener) {
        this.clickSendListener = clickSendListener;
    }

    public void setMaxWordCount(int maxWordCount) {
        this.maxWordCount = maxWordCount;
        // Replaces every input filter with a single length filter. The label shows the full limit,
        // whatever text is present, until the next edit.
        mMsgInputEt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxWordCount)});
        mMsgWordCountTv.setText(String.valueOf(this.maxWordCount));
    }

    public void setOnShowListener(VisibilityListener showListener) {
        this.showListener = showListener;
    }

    public void setSkin(KeyBoardSkin totalSkin) {
        // totalSkin is dereferenced here, so it must not be null.
        setInputSkin(totalSkin.getInputSkin());
        if (fontSelectView != null) {
            fontSelectView.setSkin(totalSkin.getFontBoardSkin());
        }
        if (emotionView != null) {
            emotionView.setSkin(totalSkin.getEmotionBoardSkin());
        }
    }

    public void setText(@Nullable String currentTranslateContent) {
        // The cursor is moved to the end of the new text when the text is non-null.
        mMsgInputEt.setText(currentTranslateContent);
        if (currentTranslateContent != null) {
            mMsgInputEt.setSelection(currentTranslateContent.length());
        }
    }

    @Override
    public void showEmotionUpdate(String updateVersion, int position, String packageId) {

    }

    private void updateEmotions(List<EmotionResponse.Emotion> emotionList, boolean needShow) {

    }

    private void setKeyboardHeight(int keyboardHeight) {
    }

    private void onHideComplete() {
    }

    /**
     * Both fields must be non-empty for the quote to be displayed and sent.
     */
    public static class QuotedMessage {
        public String senderName;
        public String quotedContent;
    }

    /**
     * Receives the typed text with the selected font and quote fields, and separately any gift
     * picked from the panel.
     */
    public interface SendListener {
        void onSendMessage(String content, FontResponse.Font font, String quotedMsgContent, String quotedMsgSender);

        void onGiftSelected(String giftCode, String giftName);
    }

    /**
     * A class with empty methods so callers override only what they need. onKeyboardHidden fires
     * on a keyboard dismissal that hides the view and on a backdrop tap.
     */
    public static class VisibilityListener {
        /**
         * 展示完成
         */
        public void onShown() {
        }

        /**
         * 隐藏完成
         */
        public void onHidden() {
        }

        /**
         * 键盘隐藏 然后隐藏输入框时触发此函数
         */
        public void onKeyboardHidden() {
        }
    }

}
