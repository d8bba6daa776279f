/*
 * Drives a voice-recording bottom dialog and playback of the recorded file, and reports every
 * state change to one VoiceStateListener. The recorder view's callbacks move the state to Ready,
 * which captures the file path and length, or back to Init. startPlayback plays the file through
 * the shared VoicePlayer and starts a countdown timer. The timer's ticks and finish go to a
 * Handler, which advances the elapsed-seconds display and pauses playback when time runs out.
 * State changes pass through setState, which reads from the recorder view that showRecordDialog
 * creates.
 */
package com.lorrorex.courser.coffee.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.lorrorex.base.util.DateTimeUtils;
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.courser.R;
import com.lorrorex.courser.coffee.util.VoicePlayer;
import com.lorrorex.courser.coffee.view.widget.voiceview.VoiceRecorderView;

import java.io.File;

public class VoiceRecordHelper {
    /**
     * Init means no recording and Ready means a recording exists; the three Play states follow
     * playback of that recording.
     */
    public enum VoiceState {Init, Ready, Playing, PlayPause, PlayFinish}

    public interface VoiceStateListener {
        void onStateChanged(VoiceState state, int elapsedTime, int totalTime);

        void onRecordSuccess(String recordPath);

        void onRecordFail(String recordPath);

        void onDialogDismiss();
    }
    private VoiceStateListener listener;
    private Context context;
    private TextView timeView;
    private VoiceState state = VoiceState.Init;
    private String recordPath;
    private int duration = 0;
    private int elapsed;
    private Dialog recordDialog;
    private VoiceRecorderView recorderView;
    private CountDownTimer timer;
    /**
     * Attached to the recorder view in showRecordDialog; a finished recording reaches Ready before
     * the listener hears of success, so getRecordPath and getDuration already hold the new values
     * inside onRecordSuccess.
     */
    private VoiceRecorderView.RecorderListener recorderListener = new VoiceRecorderView.RecorderListener() {
        @Override
        public void onRecordFinished(String recordLocation) {
            setState(VoiceState.Ready);
            if (listener != null) {
                listener.onRecordSuccess(recordLocation);
            }
        }

        @Override
        public void onRecordDeleted(String recordLocation) {
            setState(VoiceState.Init);
            if (listener != null) {
                listener.onRecordFail(recordLocation);
            }
        }

        @Override
        public void onFinishClicked() {
            if (recordDialog != null && recordDialog.isShowing()) {
                recordDialog.dismiss();
            }
        }
    };

    /**
     * Errors and normal completion both end in PlayFinish, and setState cancels the timer on that
     * transition.
     */
    VoicePlayer.PlaybackListener playerListener = new VoicePlayer.PlaybackListener() {
        @Override
        public void onError(int what) {
            ToastManager.getInstance().showToastCenter("播放录音出错！", ToastManager.TOAST_TYPE.ERROR);
            setState(VoiceState.PlayFinish);
        }

        @Override
        public void onCompletion() {
            setState(VoiceState.PlayFinish);
        }
    };

    /**
     * Each message carries its command in a Bundle under this key, and handleMessage reads it back
     * from there rather than from Message.what.
     */
    private static final String KEY_CMD = "cmd";
    private static final int CMD_TICK = 1;
    private static final int CMD_TIMEOUT = 2;

    public VoiceRecordHelper(Context context, TextView timeView) {
        this.context = context;
        this.timeView = timeView;
    }
    /**
     * Built with the no-argument constructor, so it runs on the Looper of the thread that creates
     * this helper, and timeView is updated on that thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int cmd = msg.getData().getInt(KEY_CMD);
            switch (cmd) {
                case CMD_TICK:
                    // Ticks change the display only while Playing, so a tick that arrives after a
                    // pause or finish is ignored.
                    if (state == VoiceState.Playing) {
                        // The text is set before the increment, so the first tick shows 0 seconds
                        // and each later tick shows one more.
                        timeView.setText(DateTimeUtils.formatSeconds(elapsed) + "/" + DateTimeUtils.formatSeconds(duration));
                        elapsed++;
                    }
                    break;
                case CMD_TIMEOUT:
                    if (state == VoiceState.Playing) {
                        pausePlayback();
                    }
                    break;
                default:
                    break;
            }
        }
    };

    // Ticks every second to update the playback time and pauses playback after five minutes.
    private void startTimer() {
        // Cancels any earlier countdown so that two timers never post ticks at the same time.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        // 5 * 60 * 1000 = 300000 ms in 1000 ms steps gives about 300 ticks; onFinish then posts
        // the timeout, which pauses playback if it is still running.
        timer = new CountDownTimer(5 * 60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                Message msg = new Message();
                Bundle data = new Bundle();
                data.putInt(KEY_CMD, CMD_TICK);
                msg.setData(data);
                handler.sendMessage(msg);
            }

            @Override
            public void onFinish() {
                Message msg = new Message();
                Bundle data = new Bundle();
                data.putInt(KEY_CMD, CMD_TIMEOUT);
                msg.setData(data);
                handler.sendMessage(msg);
            }
        };
        timer.start();
    }

    private void cancelTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
    /**
     * Acts only when the shared player reports that it is playing; otherwise the timer and the
     * state stay as they are.
     */
    private void pausePlayback() {
        if (VoicePlayer.getInstance().isPlaying()) {
            cancelTimer();
            VoicePlayer.getInstance().stop();
            setState(VoiceState.PlayPause);
        }
    }
    private void setState(VoiceState newState) {
        // A repeated transition to the current state is dropped, except Init, which always
        // notifies again, so a deletion is reported even when the state is already Init.
        if (newState == VoiceState.Init || state != newState) {
            if (newState == VoiceState.Ready) {
                recordPath = recorderView.getVoiceRecordFilePath();
                // The recorder's length is cast to int, which drops any fraction.
                duration = (int) recorderView.getVoiceRecordLength();
            }
            if (newState == VoiceState.PlayFinish) {
                cancelTimer();
            }
            state = newState;
            notifyStateChanged();
        }
    }

    private void notifyStateChanged() {
        if (listener != null) {
            listener.onStateChanged(state, elapsed, duration);
        }
    }

    /**
     * Clears the recorder view and the fields and sets state directly, so the listener is not
     * notified.
     */
    public void reset() {
        if (recorderView != null) {
            recorderView.reset();
        }
        recordPath = "";
        duration = 0;
        elapsed = 0;
        state = VoiceState.Init;
    }

    public String getRecordPath() {
        return recordPath;
    }

    public int getDuration() {
        return duration;
    }

    public void setListener(VoiceStateListener listener) {
        this.listener = listener;
    }

    /**
     * The recorder view and the dialog are built on the first call and reused on later calls.
     */
    public void showRecordDialog() {
        if (recorderView == null) {
            recorderView = new VoiceRecorderView(context);
            recorderView.setVoiceRecorderViewListener(recorderListener);
        }

        if (recordDialog == null) {
            recordDialog = new Dialog(context, R.style.DataSheet);

            // A tap on the recorder view's top area closes the dialog.
            recorderView.findViewById(R.id.top_area).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (recordDialog != null) {
                        recordDialog.dismiss();
                    }
                }
            });

            // Places the dialog at the bottom of the screen at full width, with no padding on the
            // window's decor view.
            Window window = recordDialog.getWindow();
            WindowManager.LayoutParams wl = window.getAttributes();
            wl.x = 0;
            wl.y = -1000;
            wl.gravity = Gravity.BOTTOM;
            wl.width = 80;
            window.getDecorView().setPadding(0, 0, 0, 0);
            wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
            window.setAttributes(wl);
            recordDialog.onWindowAttributesChanged(wl);
            recordDialog.setContentView(recorderView);
            recordDialog.setCanceledOnTouchOutside(true);
        }

        recordDialog.show();
    }

    /**
     * Does nothing when the file is missing or the shared player is already playing; elapsed is
     * reset before the timer starts so the display counts from zero.
     */
    public void startPlayback() {
        File file = new File(recordPath);
        if (file.exists() && VoicePlayer.getInstance().isPlaying() == false) {
            elapsed = 0;
            VoicePlayer.getInstance().setListener(playerListener);
            VoicePlayer.getInstance().play(recordPath);
            startTimer();
            setState(VoiceState.Playing);
        }
    }
}
