/*
 * Builds a comment input bar from an inflated layout: a text field with a live character counter,
 * a send button, an expression panel, a support panel with picture and camera entries, and voice
 * record and playback buttons. Views are bound in onFinishInflate. setData must then supply a
 * PostInputModel. Its type picks the hint text and which media entries show, and setData also
 * creates the voice helper. Panel switches that hide the soft keyboard are staged through delayed
 * runnables on the shared application handler, so the keyboard hide queued at 200 ms runs before
 * the expression panel (300 ms) or, in one branch, the support panel (400 ms) appears. Sends pass
 * checkSendable and then go out to the InputViewListener, which also hears panel toggles and media
 * choices.
 */
package com.lorrorex.courser.coffee.view.widget.postinput;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorrorex.base.BaseApplication;
import com.lorrorex.base.dialog.CustomDialog;
import com.lorrorex.base.util.DateTimeUtils;
import com.lorrorex.base.util.DisplayUtils;
import com.lorrorex.base.util.StringUtils;
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.courser.R;
import com.lorrorex.courser.coffee.util.CoffeeHelper;
import com.lorrorex.courser.coffee.view.VoiceRecordHelper;
import com.lorrorex.courser.coffee.view.widget.postcard.viewmodel.PostUser;
import com.lorrorex.courser.coffee.view.widget.voiceview.ExpressionView;
import com.lorrorex.courser.common.util.ActivityNavigator;
import com.lorrorex.courser.common.util.AppUtils;
import com.lorrorex.courser.common.view.customedialog.CustomDialogs;

// 咖啡屋二层评论输入框
public class PostInputBoxView extends LinearLayout implements View.OnClickListener {

    /**
     * Mode codes handed to InputViewListener.onMediaTypeSelected; the click handler sends
     * MODE_PICTURE, MODE_CAMERA and MODE_VOICE.
     */
    public static final int MODE_PICTURE = 0;//图片
    public static final int MODE_CAMERA = 1;//相机
    public static final int MODE_VOICE = 2;//语音
    public static final int MODE_PLAY = 3;//继续播放

    @BindView(R.id.nav_prompt_new)
    ImageView imgNotice;
    @BindView(R.id.toolview_comment_more)
    ImageView imgMore;
    @BindView(R.id.toolview_comment_rotatemore)
    ImageView imgRotateMore;
    @BindView(R.id.input_picture)
    LinearLayout inputPicture;
    @BindView(R.id.input_cam)
    LinearLayout inputCam;
    @BindView(R.id.input_voice)
    LinearLayout inputVoice;
    @BindView(R.id.input_play)
    LinearLayout inputPlay;
    @BindView(R.id.input_support_container)
    View inputSupportContainer;
    @BindView(R.id.input_more)
    LinearLayout layoutMore;
    @BindView(R.id.tvPlay)
    TextView tvPlay;
    @BindView(R.id.btn_show_expression)
    ImageView showExpression;
    @BindView(R.id.btn_set_mode_keyboard)
    ImageView showModeKeyboard;
    @BindView(R.id.et_sendmessage)
    EditText sendMessageText;
    @BindView(R.id.btn_send)
    Button sendMsgButton;
    @BindView(R.id.input_support_content_count)
    TextView contentCount;
    @BindView(R.id.input_support_content_count_container)
    View contentContContainer;
    @BindView(R.id.input_support_content_delete)
    View contentDelete;
    @BindView(R.id.input_expression_view)
    ExpressionView expressionView;

    /**
     * Receiver for send, panel and media events; every call site checks it for null, so the view
     * works with no listener set.
     */
    private InputViewListener inputListener;
    /**
     * Created only by setData; resetInput, sendMessage and startVoiceInput dereference it, so
     * setData with a non-null model must come first.
     */
    private VoiceRecordHelper voiceController;
    /**
     * Image path supplied through setImagePath, passed along on send and cleared by resetInput;
     * null means no image.
     */
    private String imagePath;
    private InputMethodManager inputMethodManager;
    /**
     * The default model has TYPE_VOICE, so getType calls made before setData still see a valid
     * type.
     */
    private PostInputModel model = new PostInputModel();



    /**
     * Constructors only chain to LinearLayout; all setup happens in onFinishInflate, which Android
     * calls only for views inflated from XML.
     */
    public PostInputBoxView(Context context) {
        super(context);
    }



    public PostInputBoxView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PostInputBoxView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * A null model is ignored and the previous one is kept. Otherwise the hint and media entries
     * are recomputed, and the voice helper is built once, bound to tvPlay, and reused by later
     * calls.
     */
    public void setData(PostInputModel data) {
        if (data != null) {

            this.model = data;
            updateInputHint();

            if (this.voiceController == null) {
                this.voiceController = new VoiceRecordHelper(getContext(), this.tvPlay);
            }
        }
    }



    /**
     * 显示表情面板
     */
    private void showExpressionPanel() {
        // The expression view and the collapsed more icon are set at once; swapping the expression
        // button for the keyboard button is left to showExpressionRunnable.
        this.expressionView.setVisibility(VISIBLE);
        this.inputSupportContainer.setVisibility(GONE);
        this.imgMore.setVisibility(VISIBLE);
        this.imgRotateMore.setVisibility(GONE);

        // The keyboard hide is queued at 200 ms and the runnable at 300 ms, so the panel finishes
        // after the keyboard is dismissed; removeCallbacks first keeps repeated taps to one
        // pending run.
        postHideKeyboard();
        BaseApplication.getHandler().removeCallbacks(showExpressionRunnable);
        BaseApplication.getHandler().postDelayed(showExpressionRunnable, 300);
    }

    /**
     * Same steps as returnToKeyboard: restore the text layout, then post the keyboard request.
     */
    private void switchToKeyboard() {
        resetToTextInput();
        showKeyboard();
    }


    /**
     * 切换更多面板
     */
    private void toggleExpressionPanel() {

        // When expressions are open, the support panel replaces them after 200 ms. Otherwise it is
        // shown at once and again at 400 ms, after the 200 ms keyboard hide has run, and only then
        // is the listener told the panel opened.
        if (expressionView.getVisibility() == VISIBLE) {
            expressionView.setVisibility(GONE);

            BaseApplication.getHandler().removeCallbacks(showSupportRunnable);
            BaseApplication.getHandler().postDelayed(showSupportRunnable, 200);

        } else {
            postHideKeyboard();
            showSupportPanel();

            BaseApplication.getHandler().removeCallbacks(showSupportRunnable);
            BaseApplication.getHandler().postDelayed(showSupportRunnable, 400);
        }
    }

    /**
     * Mirrors VoiceRecordHelper states onto the record and play buttons; Ready and PlayFinish also
     * write the recording length into tvPlay through DateTimeUtils.formatSeconds(duration).
     */
    private void onVoiceStateChanged(VoiceRecordHelper.VoiceState state, int currentPosition, int duration) {
        switch (state) {
            case Init:// 录音按钮初始化
                inputVoice.setVisibility(VISIBLE);
                inputPlay.setVisibility(GONE);
                // 3 equals PostInputModel.TYPE_PLAY: for that type, send is disabled when the
                // recorder returns to Init and the text field is empty.
                if (model.getType() == 3 && TextUtils.isEmpty(sendMessageText.getText().toString()))
                    sendMsgButton.setEnabled(false);

                break;

            case Ready: // 录音就绪
            case PlayFinish:
                inputPlay.setVisibility(VISIBLE);
                tvPlay.setText(DateTimeUtils.formatSeconds(duration));

                break;
            case Playing:
                inputPlay.setVisibility(VISIBLE);
                break;
            case PlayPause:// 播放暂停
                inputPlay.setVisibility(VISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * 输入框提示文字
     */
    private void updateInputHint() {
        // TYPE_VOICE always shows the default hint. Other types show 回复 plus the reply target's
        // name, so user name Ann gives 回复Ann. A fixed fallback name is used when the name is
        // empty, and the default hint when there is no user.
        if (model.getType() == PostInputModel.TYPE_VOICE) {
            sendMessageText.setHint(R.string.input_default_hint_text);
        } else {
            PostUser postUser = model.getUser();
            String name = null;
            if (postUser != null) {
                name = postUser.getUserName();
                if (TextUtils.isEmpty(name)){
                    name = "小明";
                }
                name = "回复" + name;
                sendMessageText.setHint(name);

            } else {
                sendMessageText.setHint(R.string.input_default_hint_text);
            }
        }
        // Hint and media entries both depend on the type, so they are refreshed together.
        updateMediaButtons();
    }

    /**
     * 清空输入框内容
     */
    private void confirmClearInput() {
        // Nothing happens on empty text. Otherwise the keyboard is hidden and a non-cancellable
        // dialog asks for confirmation. Only the RIGHT button clears the field, which in turn
        // fires the text watcher and disables send.
        if (!TextUtils.isEmpty(sendMessageText.getText().toString())) {
            postHideKeyboard();
            Dialog dialog = CustomDialogs.showSimpleDialog(getContext(), "确定清空输入内容？", "取消", "确定", new CustomDialog.CustomDialogClickListener() {
                @Override
                public void onCustomDialogClick(CustomDialog.DialogButton button) {
                    switch (button) {
                        case RIGHT:
                            sendMessageText.setText("");
                            break;
                        default:
                            break;
                    }
                }
            });
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
        }

    }

    private void resetVoiceState() {
        voiceController.reset();
    }

    /**
     * Queues the keyboard hide 200 ms ahead, replacing any pending one, so the later panel
     * runnables find the keyboard already gone.
     */
    private void postHideKeyboard() {
        BaseApplication.getHandler().removeCallbacks(hideKeyboardRunnable);
        BaseApplication.getHandler().postDelayed(hideKeyboardRunnable, 200);
    }

    /**
     * Returns true when sending must stop; each failed check first gives feedback, either the
     * login screen or a centered toast.
     */
    private boolean checkSendable() {
        if (!CoffeeHelper.isLoggedIn(getContext())) {
            ActivityNavigator.openLogin(getContext());
            return true;
        }

        // 文字内容检测
        if (sendMessageText.length() > CoffeeHelper.maxContentLength(getContext())) {
            ToastManager.getInstance().showToastCenter(String.format(getContext().getString(R.string.coffeehouse_max_input_title), CoffeeHelper.maxContentLength(getContext())), ToastManager.TOAST_TYPE.ATTENTION);
            return true;
        }

        // 没有录音时检测文字内容
        if (inputPlay.getVisibility() != VISIBLE && StringUtils.isAllIllegal(sendMessageText.getText().toString())) {
            ToastManager.getInstance().showToastCenter(R.string.input_illegal_tip, ToastManager.TOAST_TYPE.ATTENTION);
            return true;
        }

        // TYPE_VOICE rejects such text even with a recording. A TYPE_REPLY post with a recording
        // and rejected text passes, but a TYPE_VOICE post in the same state does not.
        if (model.getType() == PostInputModel.TYPE_VOICE && StringUtils.isAllIllegal(sendMessageText.getText().toString())) {
            ToastManager.getInstance().showToastCenter(R.string.input_illegal_tip, ToastManager.TOAST_TYPE.ATTENTION);
            return true;
        }

        return false;
    }

    ////////////////////////////////////////////////Private Area

    private ExpressionView.ExpressionListener expressionListener = new ExpressionView.ExpressionListener() {
        @Override
        public void onDismiss() {
            // Dismiss is turned into a simulated KEYCODE_DEL key press on the text field.
            AppUtils.sendKeyPress(sendMessageText, KeyEvent.KEYCODE_DEL);
        }

        @Override
        public void onExpressionSelected(final String text) {
            // The selected expression is inserted at the cursor by setExpression.
            setExpression(text);
        }
    };

    /**
     * 获取InputMethodManager
     */
    private void initInputMethodManager() {
        inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    private void updateMediaButtons() {
        // Picture and camera entries show only for TYPE_VOICE; for other types the whole more
        // layout is hidden too, while the voice branch leaves layoutMore as it is.
        if (model.getType() == PostInputModel.TYPE_VOICE) {
            this.inputPicture.setVisibility(VISIBLE);
            this.inputCam.setVisibility(VISIBLE);
        } else {
            this.layoutMore.setVisibility(GONE);
            this.inputPicture.setVisibility(GONE);
            this.inputCam.setVisibility(GONE);
        }
    }

    private void initViews() {
        // The InputMethodManager is fetched before binding; ButterKnife.bind then fills the
        // @BindView fields, and the counter starts at the full limit because the field is empty.
        initInputMethodManager();
        ButterKnife.bind(this, this);
        contentCount.setText(CoffeeHelper.maxContentLength(getContext()) + "");
        // The delete marker stays hidden until the text watcher sees text.
        contentDelete.setVisibility(View.GONE);
        // Listeners are attached last, once every field they use is bound.
        bindListeners();
    }

    private void sendMessage() {
        // A true result from checkSendable means the send is blocked.
        if (checkSendable()) {
            return;
        }

        if (inputListener != null) {
            // Passes the image path (null when none), the recorder's path and duration, and the
            // trimmed text.
            inputListener.onSendMessage(this.imagePath, this.voiceController.getRecordPath(), this.voiceController.getDuration(), sendMessageText.getText().toString().trim());
        }

        // Clearing the text also fires the text watcher; the image path and recording are not
        // cleared here, since resetInput does that.
        sendMsgButton.setEnabled(false);
        sendMessageText.setText("");
    }

    private void setExpression(String emoji) {
        String expression = emoji;
        String input = sendMessageText.getText().toString();
        // A fixed 200-character cap, separate from maxContentLength; an expression that would push
        // the text past it is dropped without notice.
        if (input.length() + expression.length() > 200) {
            return;
        }

        if (emoji != null) {
            // Inserts at the selection end and moves the cursor past the insertion: text abc with
            // the cursor at 1 and expression [x] becomes a[x]bc, with the cursor at 4.
            int selectionEnd = sendMessageText.getSelectionEnd();
            String partOne = input.substring(0, selectionEnd);
            String partTwo = input.substring(selectionEnd, input.length());
            input = new StringBuilder(partOne).append(expression).append(partTwo).toString();
            sendMessageText.setText(input);
            sendMessageText.setSelection(selectionEnd + expression.length());
        }
    }

    ////////////////////////////////// Listener Area


    private View.OnTouchListener inputTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // On touch-down the expression and support panels close and the more icon resets; the
            // send and delete states then follow whether the trimmed text is empty.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                expressionView.setVisibility(GONE);
                showExpression.setVisibility(VISIBLE);
                showModeKeyboard.setVisibility(GONE);
                inputSupportContainer.setVisibility(GONE);
                imgMore.setVisibility(VISIBLE);
                imgRotateMore.setVisibility(GONE);

                if (TextUtils.isEmpty(sendMessageText.getText().toString().trim())) {
                    inputSupportContainer.setVisibility(GONE);
                    layoutMore.setVisibility(GONE);
                    sendMsgButton.setEnabled(false);
                    contentDelete.setVisibility(GONE);
                } else {
                    inputSupportContainer.setVisibility(VISIBLE);
                    layoutMore.setVisibility(GONE);
                    sendMsgButton.setEnabled(true);
                    contentDelete.setVisibility(VISIBLE);
                }
            }
            // Returning false leaves the event unconsumed, so the EditText still handles focus,
            // cursor placement and the soft keyboard.
            return false;
        }
    };
    private Runnable hideKeyboardRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                Context context = getContext();
                // The hide runs only when the context is an Activity; focus is requested first so
                // the field's window token is the one passed.
                if (context instanceof Activity) {
                    sendMessageText.requestFocus();
                    inputMethodManager.hideSoftInputFromWindow(sendMessageText.getWindowToken(), 0);
                }

            } catch (Exception e) {

            }
        }
    };
    private Runnable showKeyboardRunnable = new Runnable() {
        @Override
        public void run() {
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            // SHOW_FORCED asks the system to show the keyboard for sendMessageText.
            imm.showSoftInput(sendMessageText, InputMethodManager.SHOW_FORCED);
        }
    };
    /**
     * Final step of the support toggle: it reapplies the panel and tells the listener it is open.
     */
    private Runnable showSupportRunnable = new Runnable() {
        @Override
        public void run() {
            showSupportPanel();

            if (inputListener != null) {
                inputListener.onInputPanelToggled(true);
            }
        }
    };
    private Runnable showExpressionRunnable = new Runnable() {
        public void run() {
            // Swaps the expression button for the keyboard button once the keyboard is gone, then
            // reports the panel open.
            showExpression.setVisibility(GONE);
            showModeKeyboard.setVisibility(VISIBLE);// 显示出键盘按钮
            expressionView.setVisibility(VISIBLE); // 显示出表情
            inputSupportContainer.setVisibility(GONE);

            if (inputListener != null) {
                inputListener.onInputPanelToggled(true);
            }
        }
    };

    /**
     * The keyboard request is posted rather than run directly, after dropping any earlier pending
     * request.
     */
    private void showKeyboard() {
        inputSupportContainer.setVisibility(GONE);// 隐藏select media
        BaseApplication.getHandler().removeCallbacks(showKeyboardRunnable);
        BaseApplication.getHandler().post(showKeyboardRunnable);
    }

    /**
     * Shows the support container and the more layout, and swaps imgMore for its rotated twin.
     */
    private void showSupportPanel() {
        inputSupportContainer.setVisibility(VISIBLE);
        layoutMore.setVisibility(VISIBLE);
        imgMore.setVisibility(GONE);
        imgRotateMore.setVisibility(VISIBLE);
    }

    /**
     * Restores the plain text layout: keyboard button and expressions hidden, support panel
     * collapsed, focus on the field, media entries recomputed from the type, and the listener told
     * the panel closed.
     */
    private void resetToTextInput() {
        showModeKeyboard.setVisibility(GONE);// 隐藏出键盘按钮
        expressionView.setVisibility(GONE);// 隐藏出表情
        showExpression.setVisibility(VISIBLE);
        sendMessageText.requestFocus();
        inputSupportContainer.setVisibility(GONE);
        imgMore.setVisibility(VISIBLE);
        imgRotateMore.setVisibility(GONE);
        updateMediaButtons();

        if (inputListener != null) {
            inputListener.onInputPanelToggled(false);
        }
    }

    private TextWatcher inputTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Emptiness is tested here on untrimmed text, so whitespace alone enables send,
            // whereas the touch handler tests trimmed text.
            if (TextUtils.isEmpty(s.toString())) {
                inputSupportContainer.setVisibility(GONE);
                layoutMore.setVisibility(GONE);
                sendMsgButton.setEnabled(false);
                contentDelete.setVisibility(GONE);
            } else {
                inputSupportContainer.setVisibility(VISIBLE);
                layoutMore.setVisibility(GONE);
                sendMsgButton.setEnabled(true);
                contentDelete.setVisibility(VISIBLE);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            // 输入框 数字提示
            int count = CoffeeHelper.maxContentLength(getContext()) - s.length();
            if (count < 0) {
                contentCount.setTextColor(Color.parseColor("#ff5546"));
            } else {
                contentCount.setTextColor(Color.parseColor("#999999"));
            }
            contentCount.setText("" + count);


            // Line spacing of 4 dp is added only once the text runs past one line.
            if (sendMessageText.getLineCount() > 1) {
                sendMessageText.setLineSpacing(DisplayUtils.dpToPx(getContext(), 4), 1.0f);
            } else {
                sendMessageText.setLineSpacing(DisplayUtils.dpToPx(getContext(), 0), 1.0f);
            }

        }
    };

    private void startVoiceInput(final View v) {

        // Each call replaces the recorder listener and then opens the record dialog.
        voiceController.setListener(new VoiceRecordHelper.VoiceStateListener() {
            @Override
            public void onDialogDismiss() {

            }

            @Override
            public void onRecordFail(String filePath) {
                imgNotice.setVisibility(GONE);
                inputPlay.setVisibility(GONE);
                // For TYPE_PLAY with empty text, a failed recording leaves send disabled.
                if (model.getType() == PostInputModel.TYPE_PLAY && TextUtils.isEmpty(sendMessageText.getText().toString())) {
                    sendMsgButton.setEnabled(false);
                }
                inputVoice.setVisibility(VISIBLE);

                // The helper is reset and the record button shown again so that recording can be
                // retried.
                resetVoiceState();
            }

            @Override
            public void onRecordSuccess(String filePath) {
                // A successful recording shows the notice badge and the play button in place of
                // the record button; checkSendable then treats the post as having a recording.
                imgNotice.setVisibility(VISIBLE);
                inputPlay.setVisibility(VISIBLE);
                inputVoice.setVisibility(GONE);
            }

            @Override
            public void onStateChanged(VoiceRecordHelper.VoiceState state, int currentPosition, int duration) {
                onVoiceStateChanged(state, currentPosition, duration);
            }


        });

        voiceController.showRecordDialog();
    }

    @Override
    protected void onFinishInflate() {
        // Children exist only after inflation, so binding happens here rather than in the
        // constructors.
        super.onFinishInflate();

        initViews();
    }

    /**
     * Closes the support panel: the keyboard is hidden at 200 ms and the text layout restored at
     * 300 ms. The runnable is new on each call, so repeated calls each run it.
     */
    public void openMediaPanel() {
        imgRotateMore.setVisibility(GONE);
        imgMore.setVisibility(VISIBLE);
        postHideKeyboard();

        BaseApplication.getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                resetToTextInput();
            }
        }, 300);
    }

    @Override
    public void onClick(View v) {
        // Routes every click set up in bindListeners, with this one listener serving all the
        // buttons.
        switch (v.getId()) {
            // Tapping the counter area offers to clear the text.
            case R.id.input_support_content_count_container:
                confirmClearInput();
                break;
            case R.id.btn_send:
                sendMessage();
                break;
            case R.id.toolview_comment_more:
                toggleExpressionPanel();
                break;
            case R.id.toolview_comment_rotatemore:
                // The rotated icon collapses the support panel without notifying the listener.
                inputSupportContainer.setVisibility(GONE);
                imgMore.setVisibility(VISIBLE);
                imgRotateMore.setVisibility(GONE);
                break;
            case R.id.input_picture:
                // Picture selection needs login; a user who is not logged in goes to the login
                // screen and nothing else happens.
                if (!CoffeeHelper.isLoggedIn(getContext())) {
                    ActivityNavigator.openLogin(getContext());
                    return;
                }
                openMediaPanel();
                if (inputListener != null)
                    inputListener.onMediaTypeSelected(MODE_PICTURE);

                break;
            case R.id.input_cam:
                openMediaPanel();
                if (inputListener != null)
                    inputListener.onMediaTypeSelected(MODE_CAMERA);

                break;
            // The play button opens the voice record dialog, while the record button below only
            // reports MODE_VOICE to the listener.
            case R.id.input_play:
                startVoiceInput(v);
                break;
            case R.id.input_voice:
                if (inputListener != null)
                    inputListener.onMediaTypeSelected(MODE_VOICE);

                break;
            case R.id.btn_show_expression:
                showExpressionPanel();
                break;
            case R.id.btn_set_mode_keyboard:
                switchToKeyboard();
                break;
            default:
                break;
        }
    }

    private void bindListeners() {
        sendMsgButton.setOnClickListener(this);
        showExpression.setOnClickListener(this);
        showModeKeyboard.setOnClickListener(this);
        contentContContainer.setOnClickListener(this);
        expressionView.setExpressionListener(this.expressionListener);
        // bottom menu
        imgMore.setOnClickListener(this);
        imgRotateMore.setOnClickListener(this);
        inputPicture.setOnClickListener(this);
        inputCam.setOnClickListener(this);
        inputVoice.setOnClickListener(this);
        inputPlay.setOnClickListener(this);

        // Touch and text-change listeners keep send, delete and panel state in step with the
        // content.
        sendMessageText.setOnTouchListener(inputTouchListener);
        sendMessageText.addTextChangedListener(inputTextWatcher);
    }

    public void setImagePath(String filePath) {
        this.imagePath = filePath;
    }

    public void setInputViewOnClickListener(InputViewListener listener) {
        this.inputListener = listener;
    }

    /**
     * Full reset: the text is cleared first so the watcher hides the panel and disables send, then
     * layout, keyboard, recording, image and badge are restored. This needs the voiceController
     * that setData creates.
     */
    public void resetInput() {
        imagePath = null;
        sendMessageText.setText("");
        resetToTextInput();
        postHideKeyboard();
        resetVoiceState();
        inputVoice.setVisibility(VISIBLE);
        inputPlay.setVisibility(GONE);
        imgRotateMore.setVisibility(GONE);
        imgMore.setVisibility(VISIBLE);
        imgNotice.setVisibility(GONE);
    }

    /**
     * Same as switchToKeyboard, exposed for callers.
     */
    public void returnToKeyboard() {
        resetToTextInput();
        showKeyboard();
    }


    /**
     * Wraps startVoiceInput and prints any exception instead of throwing it, for example when
     * setData has not yet created the voice helper.
     */
    public void startVoiceInputSafely() {
        try {
            startVoiceInput(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Host callbacks: onSendMessage after checkSendable passes, onInputPanelToggled with true when
     * an expression or support panel opens and false when the text layout returns, and
     * onMediaTypeSelected with a MODE_ value.
     */
    public interface InputViewListener {
        void onSendMessage(String imgPath, String voicePath, int duration, String text);

        void onInputPanelToggled(boolean isShow);

        void onMediaTypeSelected(int mode);
    }
}
