/*
 * Provides a hold-to-record voice panel: pressing the record view starts recording to a new file
 * and releasing it stops recording. The saved clip can then be played, paused, deleted or
 * confirmed. A RecordState field drives every visible change through setState and updateUi. One
 * CountDownTimer, shared by recording and playback, posts a message every 200 ms to the handler,
 * which polls the recorder or player for elapsed time, enforces the length limit and updates the
 * remaining time or playback progress. Amplitude events from EventBus, received while the view is
 * attached, scale the pulsing VoiceSimulateView, and a RecorderListener is told about finished,
 * deleted and confirmed recordings.
 */
package com.lorrorex.courser.coffee.view.widget.voiceview;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorrorex.base.dialog.CustomDialog;
import com.lorrorex.base.util.DateTimeUtils;
import com.lorrorex.base.util.DeviceUtils;
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.courser.R;
import com.lorrorex.courser.common.util.AppUtils;
import com.lorrorex.courser.common.view.customedialog.CustomDialogs;
import com.lorrorex.courser.coffee.util.CoffeeHelper;
import com.lorrorex.courser.coffee.util.VoicePlayer;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class VoiceRecorderView extends RelativeLayout implements View.OnClickListener{

    /**
     * The timer puts this bundle key and one of these command values into each message it sends to
     * the handler.
     */
    private static final String CMD_KEY = "cmd";
    private static final int CMD_PROGRESS = 1; //录音进度
    private static final int CMD_STOP = 2; //停止播放

    private static final int TICK_INTERVAL_MS = 200;

    /**
     * 最大录制时长，单位为秒
     */
    private int maxDurationSec = 60;
    private View recordFuncView;//录音布局
    private View playFuncView;//播放布局
    private View stopFuncView;//暂停布局
    private Button deleteButton;//删除按钮
    private Button finishButton;//完成按钮
    private RecorderListener listener;
    private RecordState state = RecordState.Init;//录音的状态
    private AudioProgressView playProgress;//进度条
    private VoiceSimulateView simulateView;//声音的动画
    private CountDownTimer timer;//倒计时
    private String filePath;
    /**
     * The recorded length in ms, which also serves as the denominator for playback progress.
     */
    private long durationMs;
    private long playPositionMs;
    private TextView timeText;//时间
    private View remainTimeContainer;//剩余时间
    private TextView remainTimeText;//剩余时间
    private View buttonLayout;

    /**
     * 长按录音
     */
    View.OnTouchListener touchListener = new OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {

            int actionCode = event.getAction();
            switch (actionCode) {
                case MotionEvent.ACTION_DOWN:
                    if (state == RecordState.Init) {
                        startRecording();
                    }
                    break;

                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (state == RecordState.Recording) {
                        stopRecording();
                    }
                    break;

                default:
                    break;
            }
            return false;
        }
    };

    /**
     * 播放器的回调
     */
    VoicePlayer.PlaybackListener playerCallback = new VoicePlayer.PlaybackListener() {

        @Override
        public void onError(int what) {
            ToastManager.getInstance().showToastCenter("播放录音出错！", ToastManager.TOAST_TYPE.ERROR);
            setState(RecordState.PlayFinish);
            cancelTimer();
        }

        @Override
        public void onCompletion() {
            setState(RecordState.PlayFinish);
            cancelTimer();
        }
    };

    public VoiceRecorderView(Context context) {
        super(context);
        initViews();
        updateUi();
    }

    // 开始播放录音
    private void startPlayback() {
        // The position is reset before setState, so updateUi draws the Playing state with zero
        // progress and 0 seconds.
        playPositionMs = 0;
        VoicePlayer.getInstance().setListener(playerCallback);
        VoicePlayer.getInstance().play(filePath);
        startTimer();
        setState(RecordState.Playing);
    }

    // 开始录音
    private boolean startRecording() {
        // Returns true only when recording actually started; every failure path leaves the state
        // at Init.
        if (!DeviceUtils.isExitsSdcard()) {
            ToastManager.getInstance().showToastCenter("发送语音需要sdCard支持！", ToastManager.TOAST_TYPE.ERROR);
            return false;
        }

        try {
            durationMs = 0;
            filePath = AppUtils.createAudioFilePath(getContext());
            AudioRecorderHelper.getInstance().startRecording(filePath);
            simulateView.setVisibility(VISIBLE);
            startTimer();
            setState(RecordState.Recording);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            // Stops the helper so a partly started recording does not stay open, then hides the
            // animation again.
            AudioRecorderHelper.getInstance().stopRecording();
            ToastManager.getInstance().showToastCenter("录音失败，请重试！", ToastManager.TOAST_TYPE.ERROR);
            setState(RecordState.Init);
            simulateView.setVisibility(INVISIBLE);
        }

        return false;
    }

    // 停止录音
    private void stopRecording() {
        // There is nothing to stop if the helper never started, e.g. an up event after a failed
        // start.
        if (AudioRecorderHelper.getInstance().isIdle()) {
            return; //未开始录音
        }

        cancelTimer();

        long duration = AudioRecorderHelper.getInstance().stopRecording();
        // Clips longer than 1000 ms are kept. A result of exactly 0 is reported as missing
        // permission, and 1 to 1000 ms as too short; e.g. 800 ms shows the too-short toast,
        // deletes the file and returns to Init.
        if (duration > 1000) {
            durationMs = duration;
            setState(RecordState.RecordFinish);
            if (listener != null) {
                listener.onRecordFinished(filePath);
            }
        } else if (duration == 0) {
            ToastManager.getInstance().showToastCenter("无录音权限！", ToastManager.TOAST_TYPE.ERROR);
            setState(RecordState.Init);
            deleteRecordFile();
        } else {
            ToastManager.getInstance().showToastCenter("录音时间太短", ToastManager.TOAST_TYPE.ERROR);
            setState(RecordState.Init);
            deleteRecordFile();
        }

        remainTimeContainer.setVisibility(INVISIBLE);
        simulateView.setVisibility(INVISIBLE);
    }

    // 开始计时
    private void startTimer() {

        // Any running timer is replaced, so two timers never post at once.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        //增加5秒的延迟
        timer = new CountDownTimer((maxDurationSec + 5) * 1000, TICK_INTERVAL_MS) {

            @Override
            public void onTick(long remainTime) {
                Message msg = new Message();
                Bundle bundle = new Bundle();
                bundle.putInt(CMD_KEY, CMD_PROGRESS);
                msg.setData(bundle);
                handler.sendMessage(msg);
            }

            @Override
            public void onFinish() {
                Message msg = new Message();
                Bundle bundle = new Bundle();
                bundle.putInt(CMD_KEY, CMD_STOP);
                msg.setData(bundle);
                handler.sendMessage(msg);
            }
        };
        timer.start();
    }

    // 停止计时
    private void cancelTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * onTick and onFinish send their messages through this handler, which runs on the thread that
     * created the view.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            int cmd = msg.getData().getInt(CMD_KEY);
            if (cmd == CMD_PROGRESS) {
                if (state == RecordState.Recording) {//判断录音状态
                    // Elapsed time comes from the recorder itself rather than from counting ticks.
                    durationMs = AudioRecorderHelper.getInstance().getElapsedTime();

                    if (durationMs >= maxDurationSec * 1000) {// 超时自动停止录音
                        stopRecording();
                        remainTimeContainer.setVisibility(INVISIBLE);
                    } else if (maxDurationSec - durationMs / 1000 <= 10) {// 提示剩余录音时间
                        remainTimeContainer.setVisibility(VISIBLE);
                        remainTimeText.setText(DateTimeUtils.formatSeconds(maxDurationSec - (int) durationMs / 1000));
                    } else {
                        remainTimeContainer.setVisibility(INVISIBLE);
                    }

                } else if (state == RecordState.Playing) {//音频播放状态
                    playPositionMs = VoicePlayer.getInstance().getElapsedTime();

                    // Clamping keeps progress at most 1, and keeps the clock from passing the clip
                    // length when the player reports a little more.
                    if (playPositionMs > durationMs) {//超过总长度，设为总长度
                        playPositionMs = durationMs;
                    }

                    timeText.setText(DateTimeUtils.formatSeconds(toSeconds(playPositionMs)));
                    playProgress.setProgress(playPositionMs * 1.0f / durationMs);
                }
            } else if (cmd == CMD_STOP) {
                // A fallback stop for when the timer runs out while recording is still going.
                if (state == RecordState.Recording) {
                    stopRecording();
                }
            }
        }
    };

    public void setState(RecordState state) {
        // updateUi runs only when the state really changes, so setting the same state again leaves
        // the views as they are.
        if (state != this.state) {
            this.state = state;
            updateUi();
        }
    }

    public RecordState getState() {
        return state;
    }

    public String getVoiceRecordFilePath() {
        return filePath;
    }

    /**
     * Returns whole seconds as a float, e.g. 4999 ms gives 4.0.
     */
    public float getVoiceRecordLength() {
        return toSeconds(durationMs);
    }

    @Override
    protected void onAttachedToWindow() {
        // Paired with the unregister in onDetachedFromWindow, so amplitude events reach this view
        // only while it is attached.
        EventBus.getDefault().register(this);
        super.onAttachedToWindow();
    }

    /**
     * 播放、暂停、删除、完成等按钮的点击处理
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // 播放
            case R.id.voice_play_func_view:
                startPlayback();
                break;

            // 暂停
            case R.id.voice_stop_func_view:
                pausePlayback();
                break;

            // 删除
            case R.id.btDelete:
                confirmDelete();
                break;

            // 完成
            case R.id.btFinish:
                listener.onFinishClicked();
                break;
        }
    }

    // 暂停播放录音
    private void pausePlayback() {
        // The timer is cancelled first so no tick polls the player after it stops; the position is
        // not kept, so the next play starts from 0.
        cancelTimer();
        VoicePlayer.getInstance().stop();
        setState(RecordState.PlayPause);
    }

    /**
     * Resets every control to its hidden or disabled default, then turns on only what the current
     * state needs, so each state looks the same whatever state came before. initViews must have
     * run first, because this touches every looked-up view.
     */
    private void updateUi() {
        recordFuncView.setVisibility(INVISIBLE);
        playFuncView.setVisibility(INVISIBLE);
        stopFuncView.setVisibility(INVISIBLE);
        deleteButton.setClickable(false);
        deleteButton.setTextColor(0xff808080);
        finishButton.setText("取消");

        playProgress.setVisibility(INVISIBLE);
        timeText.setText("");
        timeText.setVisibility(VISIBLE);

        if (state == RecordState.Recording) {
            // The delete and finish row is hidden while recording.
            buttonLayout.setVisibility(INVISIBLE);
        } else {
            buttonLayout.setVisibility(VISIBLE);
        }

        switch (state) {
            case Init:
                recordFuncView.setVisibility(VISIBLE);
                timeText.setText("按住录音");
                break;

            case Recording:
                recordFuncView.setVisibility(VISIBLE);
                timeText.setVisibility(INVISIBLE);
                break;

            case PlayFinish:
            case RecordFinish:
                playFuncView.setVisibility(VISIBLE);
                deleteButton.setClickable(true);
                deleteButton.setTextColor(getResources().getColor(R.color.cl_0082fe));
                finishButton.setText("完成");
                timeText.setText(DateTimeUtils.formatSeconds(toSeconds(durationMs)));
                break;

            case Playing:
                stopFuncView.setVisibility(VISIBLE);
                playProgress.setVisibility(VISIBLE);
                playProgress.setProgress(playPositionMs * 1.0f / durationMs);
                deleteButton.setClickable(true);
                deleteButton.setTextColor(getResources().getColor(R.color.cl_ff0082fe));
                finishButton.setText("完成");
                timeText.setText(DateTimeUtils.formatSeconds(toSeconds(playPositionMs)));
                break;

            case PlayPause:
                playFuncView.setVisibility(VISIBLE);
                deleteButton.setClickable(true);
                deleteButton.setTextColor(getResources().getColor(R.color.cl_ff0082fe));
                finishButton.setText("完成");
                timeText.setText(DateTimeUtils.formatSeconds(toSeconds(durationMs)));
                break;
        }
    }

    // 播放时间换算
    private int toSeconds(long ms) {
        // Casts before dividing and drops the fraction, e.g. 1999 ms gives 1.
        return (int) ms / 1000;
    }

    // 确认删除对话框
    private void confirmDelete() {
        // Playback is stopped and the state forced to PlayPause, so the play button shows while
        // the dialog is open.
        if (VoicePlayer.getInstance().isPlaying()) {
            cancelTimer();
            VoicePlayer.getInstance().stop();
        }
        setState(RecordState.PlayPause);
        Dialog qd = CustomDialogs.showSimpleDialog(getContext(), "确定删除语音内容？", "取消", "确定", new CustomDialog.CustomDialogClickListener() {
            @Override
            public void onCustomDialogClick(CustomDialog.DialogButton whichButton) {
                switch (whichButton) {
                    // Only the right-hand confirm button deletes; any other button keeps the
                    // recording.
                    case RIGHT:
                        // The path is saved first because deleteRecordFile clears filePath, and
                        // the listener still needs it.
                        String deletedPath = filePath;
                        deleteRecordFile();
                        setState(RecordState.Init);
                        if (listener != null) {
                            listener.onRecordDeleted(deletedPath);
                        }
                        break;

                    default:
                        break;
                }
            }
        });
        // The dialog can only be closed with its buttons.
        qd.setCancelable(false);
        qd.setCanceledOnTouchOutside(false);
    }

    // 删除录音文件
    private void deleteRecordFile() {
        // filePath is cleared even if the file is already gone, so hasRecordFile then reports
        // false.
        if (filePath != null && !filePath.equals("")) {
            File f = new File(filePath);
            if (f.exists()) {
                f.delete();
            }
        }
        filePath = null;
    }

    // 初始化View
    private void initViews() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        inflater.inflate(R.layout.view_shared_voicerecorderview, this);

        recordFuncView = findViewById(R.id.voice_record_func_view);
        recordFuncView.setOnClickListener(this);
        playFuncView = findViewById(R.id.voice_play_func_view);
        playFuncView.setOnClickListener(this);
        stopFuncView = findViewById(R.id.voice_stop_func_view);
        stopFuncView.setOnClickListener(this);

        deleteButton = (Button) findViewById(R.id.btDelete);
        finishButton = (Button) findViewById(R.id.btFinish);
        buttonLayout = findViewById(R.id.buttonLayout);

        deleteButton.setOnClickListener(this);
        finishButton.setOnClickListener(this);

        timeText = (TextView) findViewById(R.id.voice_record_tip_text);

        recordFuncView.setOnTouchListener(touchListener);

        playProgress = (AudioProgressView) findViewById(R.id.voice_play_progress);
        simulateView = (VoiceSimulateView) findViewById(R.id.voice_simulate);

        remainTimeContainer = findViewById(R.id.record_remain_time_container);
        remainTimeText = (TextView) findViewById(R.id.record_remain_time);

        // Special users who are logged in get a 300 s limit; everyone else gets 60 s.
        if (CoffeeHelper.isLoggedIn(getContext()) && CoffeeHelper.isSpecialUser(getContext())) {
            maxDurationSec = 300;
        } else {
            maxDurationSec = 60;
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    public void setVoiceRecorderViewListener(RecorderListener l) {
        listener = l;
    }

    public void reset() {
        // Deletes the file and returns to Init without calling the listener.
        deleteRecordFile();
        setState(RecordState.Init);
    }

    public boolean hasRecordFile() {
        return filePath != null && !filePath.equals("") && new File(filePath).exists();
    }

    @Subscribe
    public void onEvent(AmplitudeEvent event) {
        if (event == null) {
            return;
        }

        if (state == RecordState.Recording) {
            // Only while recording, the reading is multiplied by 5 and divided by 35 in integer
            // math, e.g. 21 gives 3 and 10 gives 1. VoiceSimulateView clamps the result to 1–5, so
            // readings of 35 and above all show the top level.
            simulateView.setVoiceLevle(event.db * VoiceSimulateView.MAX_LEVEL / 35);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops any active recording or playback before the view leaves the window; clearing the
        // player listener keeps its callbacks from reaching a detached view.
        if (state == RecordState.Recording) {
            stopRecording();
        } else if (state == RecordState.Playing) {
            pausePlayback();
            VoicePlayer.getInstance().setListener(null);
        }
        cancelTimer();
        // Drops any queued timer messages so none run after detach.
        handler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
        super.onDetachedFromWindow();
    }

    public VoiceRecorderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
        updateUi();
    }

    public VoiceRecorderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
        updateUi();
    }

    /**
     * Moves from Init to Recording to RecordFinish, then among Playing, PlayPause and PlayFinish
     * while the clip is reviewed; deleting, a failed start or a short or unpermitted recording
     * returns to Init.
     */
    public enum RecordState {
        Init, //初始化
        Recording,//录音中
        RecordFinish,//录音结束
        Playing,//播放中
        PlayPause,//暂停播放
        PlayFinish//播放完
    }

    public interface RecorderListener {
        void onRecordFinished(String path);

        void onRecordDeleted(String path);

        void onFinishClicked();
    }
}
