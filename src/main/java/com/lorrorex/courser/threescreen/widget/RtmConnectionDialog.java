/*
 * Builds a centred dialog whose title, message, buttons and countdown are set up for each
 * RtmDialogType by showWithTimeout. The constructor inflates all views once, and each later
 * showWithTimeout call reconfigures the same views. When time is positive, a CountDownHelper
 * updates a label every second; when it finishes, it reports onTimeout and dismisses the dialog.
 * The close button and the left button report onReject only for the two microphone-connection
 * types. The accept buttons report onAccept with the type that was shown. onStop cancels any
 * running countdown.
 */
package com.lorrorex.courser.threescreen.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.lorrorex.base.util.DateTimeUtils;
import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.rtm.RtmDialogType;
import com.lorrorex.courser.util.timer.CountDownHelper;

/**
 * 对麦申请弹窗
 */
public class RtmConnectionDialog extends Dialog {

    /**
     * These views are looked up once in initView; showWithTimeout only changes their text and
     * visibility.
     */
    private TextView titleView, timeoutView, contentView;
    private TextView confirmButton, leftButton, rightButton;
    private TextView countDownView;
    private RelativeLayout leftButtonLayout;
    private RtmDialogListener listener;

    /**
     * Set at the start of each showWithTimeout call and read by the close and left-button
     * handlers. Before the first show it is null, so those handlers only dismiss.
     */
    private RtmDialogType dialogType;
    private Context context;
    /**
     * Set to true in onFinish only when a listener is present; nothing here resets it to false.
     */
    private boolean timedOut = false;
    private boolean pending = false;

    /**
     * At most one countdown is kept. It is replaced on each positive-time show, and cancelled and
     * cleared on a non-positive show and in onStop.
     */
    private CountDownHelper countDownTimer;

    /**
     * The listener may be null, and every callback site checks for that. initView runs here, so
     * the views exist before any showWithTimeout call.
     */
    public RtmConnectionDialog(Context context, RtmDialogListener listener) {
        super(context, R.style.Dialog);
        this.context = context;
        this.listener = listener;
        initView(context);
    }

    /**
     * onAccept receives the type passed to showWithTimeout, so one listener can tell apart the
     * four kinds of prompt.
     */
    public interface RtmDialogListener {
        void onTimeout();

        void onReject();

        void onAccept(RtmDialogType type);
    }

    private void initView(Context context) {
        // The layout is inflated with no parent, so the root's own layout params are dropped, and
        // placement comes from the window gravity set below.
        View view = LayoutInflater.from(context).inflate(R.layout.view_rtm_connection_or_answer_question_dialog, null, false);
        setContentView(view);

        Window window = this.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        window.setAttributes(layoutParams);

        titleView = view.findViewById(R.id.tvDialogTitle);
        timeoutView = view.findViewById(R.id.tv_timeout);
        contentView = view.findViewById(R.id.tvDialogContent);
        confirmButton = view.findViewById(R.id.tvBtnUpdate);
        rightButton = view.findViewById(R.id.tv_right_btn);
        leftButton = view.findViewById(R.id.tv_left_btn);
        leftButtonLayout = view.findViewById(R.id.rel_left_btn);
        countDownView = view.findViewById(R.id.tv_btn_count_down);
        view.findViewById(R.id.imageClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the two connection requests are reported as rejected; permission and
                // landscape prompts just close.
                if (listener != null && (dialogType == RtmDialogType.CONNECTION_MICRO_REQUEST || dialogType == RtmDialogType.CONNECTION_MICRO_SINGLE)) {
                    listener.onReject();
                }
                dismiss();
            }
        });

        // 左侧按钮区域：与关闭按钮同样的处理
        leftButtonLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null && (dialogType == RtmDialogType.CONNECTION_MICRO_REQUEST || dialogType == RtmDialogType.CONNECTION_MICRO_SINGLE)) {
                    listener.onReject();
                }
                dismiss();
            }
        });
    }

    /**
     * @param time        秒数
     * @param type        对麦弹窗类型
     * @param mediaTypeId 2-视频
     */
    public void showWithTimeout(int time, final RtmDialogType type, int mediaTypeId) {
        // The type is stored before any view changes so the close handlers see the kind now shown.
        this.dialogType = type;
        // Each case sets the visibility of all three buttons itself, because the dialog may be
        // reused after a different type. For example, SETTING_AUTHORITY after
        // CONNECTION_MICRO_REQUEST hides the right button and left area again. An unmatched type
        // leaves every view as the previous call left it.
        switch (type) {
            case CONNECTION_MICRO_REQUEST:
                contentView.setTextColor(getContext().getResources().getColor(R.color.cl_131313));
                confirmButton.setVisibility(View.GONE);
                leftButtonLayout.setVisibility(View.VISIBLE);
                rightButton.setVisibility(View.VISIBLE);
                rightButton.setText(context.getResources().getString(R.string.three_screen_microphone_hand_up));
                // mediaTypeId 2 selects the video title and message; any other value selects the
                // plain ones.
                if (mediaTypeId == 2) {
                    String editString = context.getResources().getString(R.string.three_screen_microphone_teacher_invite_all_connection_video);
                    SpannableString spannableString = new SpannableString(editString);
                    // The size span reuses the TextView's current pixel size (dip false), so only
                    // the colour span changes how characters 6 to 12 look. The loaded string must
                    // be at least 12 characters long, or setSpan throws.
                    spannableString.setSpan(new AbsoluteSizeSpan((int) contentView.getPaint().getTextSize()
                            , false), 6, 12, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    //前景色
                    spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.cl_0082fe)), 6, 12, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    contentView.setText(spannableString);
                    titleView.setText(context.getResources().getString(R.string.three_screen_microphone_request_video));
                } else {
                    String editString = context.getResources().getString(R.string.three_screen_microphone_teacher_invite_all_connection);
                    SpannableString spannableString = new SpannableString(editString);
                    spannableString.setSpan(new AbsoluteSizeSpan((int) contentView.getPaint().getTextSize()
                            , false), 6, 12, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    //前景色
                    spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.cl_0082fe)), 6, 12, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    contentView.setText(spannableString);
                    titleView.setText(context.getResources().getString(R.string.three_screen_microphone_request));
                }
                break;
            case CONNECTION_MICRO_SINGLE:
                contentView.setTextColor(getContext().getResources().getColor(R.color.cl_131313));
                confirmButton.setVisibility(View.GONE);
                rightButton.setVisibility(View.VISIBLE);
                leftButtonLayout.setVisibility(View.VISIBLE);
                rightButton.setText(context.getResources().getString(R.string.three_screen_microphone_agree));
                if (mediaTypeId == 2) {
                    String editString = context.getResources().getString(R.string.three_screen_microphone_teacher_invite_single_connection_video);
                    SpannableString spannableString = new SpannableString(editString);
                    // The single-invitation strings highlight characters 9 to 15 instead, so these
                    // strings must be at least 15 characters long.
                    spannableString.setSpan(new AbsoluteSizeSpan((int) contentView.getPaint().getTextSize()
                            , false), 9, 15, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    //前景色
                    spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.cl_0082fe)), 9, 15, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    titleView.setText(context.getResources().getString(R.string.three_screen_microphone_request_single_video));
                    contentView.setText(spannableString);
                } else {
                    String editString = context.getResources().getString(R.string.three_screen_microphone_teacher_invite_single_connection);
                    SpannableString spannableString = new SpannableString(editString);
                    spannableString.setSpan(new AbsoluteSizeSpan((int) contentView.getPaint().getTextSize()
                            , false), 9, 15, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    //前景色
                    spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.cl_0082fe)), 9, 15, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    titleView.setText(context.getResources().getString(R.string.three_screen_microphone_request_single));
                    contentView.setText(spannableString);
                }
                break;
            // The permission and landscape prompts show only the confirm button and a grey
            // message.
            case SETTING_AUTHORITY:
                contentView.setTextColor(getContext().getResources().getColor(R.color.cl_646464));
                rightButton.setVisibility(View.GONE);
                leftButtonLayout.setVisibility(View.GONE);
                confirmButton.setVisibility(View.VISIBLE);
                confirmButton.setText(context.getResources().getString(R.string.three_screen_microphone_setting_permission));
                contentView.setText(context.getResources().getString(R.string.three_screen_microphone_app_permission_remind));
                titleView.setText(context.getResources().getString(R.string.three_screen_microphone_setting_permission));
                break;
            case ANSWER_QUESTION_CHANGE_SCREEN://答题横屏
                contentView.setTextColor(getContext().getResources().getColor(R.color.cl_646464));
                rightButton.setVisibility(View.GONE);
                leftButtonLayout.setVisibility(View.GONE);
                confirmButton.setVisibility(View.VISIBLE);
                confirmButton.setText(context.getResources().getString(R.string.three_screen_microphone_switch_landscape_title));
                contentView.setText(context.getResources().getString(R.string.three_screen_microphone_answer_question_switch_screen_content));
                titleView.setText(context.getResources().getString(R.string.three_screen_microphone_answer_question));
                break;
            default:
                break;
        }

        // Listeners are set again on each call so they capture this call's type. Accepting does
        // not dismiss the dialog; that is left to the caller.
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onAccept(type);
                }
            }
        });

        rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onAccept(type);
                }
            }
        });

        // time is in seconds; zero or a negative value means no countdown.
        if (time > 0) {
            // The earlier countdown is cancelled so it cannot fire onTimeout or dismiss the dialog
            // that is now reshown.
            if (countDownTimer != null) {
                countDownTimer.cancel();
                countDownTimer = null;
            }
            switch (type) {
                // Connection prompts show the count in countDownView with an "S" suffix; other
                // prompts use timeoutView. The starting value is written now, so the label shows
                // the full time before the first tick.
                case CONNECTION_MICRO_REQUEST:
                case CONNECTION_MICRO_SINGLE:
                    timeoutView.setVisibility(View.GONE);
                    countDownView.setVisibility(View.VISIBLE);
                    countDownView.setText(time + "S");
                    break;
                default:
                    countDownView.setVisibility(View.GONE);
                    timeoutView.setText("倒计时:　" + time + "s");
                    timeoutView.setVisibility(View.VISIBLE);
                    break;
            }
            // The total and the tick interval are in milliseconds. For example, time 15 gives
            // 15000 ms with one tick each 1000 ms. A time above 2147483 overflows the int product.
            countDownTimer = new CountDownHelper(1000 * time, 1000) {
                @Override
                public void onFinish() {
                    // onTimeout, the flag and the cancel run only when a listener is set; the
                    // dismiss below runs either way.
                    if (listener != null) {
                        listener.onTimeout();
                        timedOut = true;
                        countDownTimer.cancel();
                    }
                    // The guard skips dismiss when the dialog was already closed before the
                    // countdown ended.
                    if (isShowing()) {
                        dismiss();
                    }
                }

                @Override
                public void onTick(long millisUntilFinished, int percent) {
                    // Each tick formats the remaining milliseconds through DateTimeUtils into the
                    // same label that was chosen at start.
                    switch (type) {
                        case CONNECTION_MICRO_REQUEST:
                        case CONNECTION_MICRO_SINGLE:
                            countDownView.setText(DateTimeUtils.getRtmTimeOutStringOnlyTime(millisUntilFinished));
                            break;
                        default:
                            timeoutView.setText(DateTimeUtils.getRtmTimeOutString(millisUntilFinished));
                            break;
                    }
                }
            };
            countDownTimer.start();
        } else {
            // A show without a countdown stops any earlier timer and clears both labels, so stale
            // countdown text is not shown.
            if (countDownTimer != null) {
                countDownTimer.cancel();
                countDownTimer = null;
            }
            timeoutView.setVisibility(View.GONE);
            timeoutView.setText("");
            countDownView.setVisibility(View.GONE);
            countDownView.setText("");
        }

        // The dialog is shown only after all views are configured, so its first frame already has
        // the final content.
        this.show();
    }

    /**
     * Dialog calls onStop when it is dismissed, so a countdown cannot deliver onTimeout after the
     * dialog is closed by any path.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }
}
