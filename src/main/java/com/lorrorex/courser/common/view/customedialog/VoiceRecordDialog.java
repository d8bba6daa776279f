/*
 * Provides a dialog for press-and-hold voice recording and playback of the result. A long press on
 * the operator button enters recording state, starts a staggered three-ring wave animation and
 * notifies RecordListener. ACTION_UP finishes the recording, stops the injected AudioRecorder and
 * shows its duration; ACTION_CANCEL stops it, deletes the file and resets the view. After
 * recording, the same button toggles playback through the shared VoicePlayer, while a one-second
 * CountDownTimer posts to TimeUpdateHandler to refresh the elapsed play time. onCreate runs
 * findViews, bindListeners and initHandlers in that order, and release clears the handlers and the
 * player listener.
 */
package com.lorrorex.courser.common.view.customedialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.lorrorex.base.dialog.CustomDialog;
import com.lorrorex.base.util.ClickUtils;
import com.lorrorex.base.util.MyLogger;
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.courser.R;
import com.lorrorex.courser.common.util.record.AudioRecorder;
import com.lorrorex.courser.coffee.util.VoicePlayer;
import com.lorrorex.courser.util.time.TimeFormatter;

import java.lang.ref.WeakReference;

public class VoiceRecordDialog extends Dialog {

    private static final String TAG = VoiceRecordDialog.class.getName();

    //更新播放时间
    private final int UPDATE_MSG = 0x123;
    //播放转音波时长控制
    private static final int WAVE_DELAY = 600;
    /**
     * These handlers are instances of inner classes, so each one keeps its dialog
     * alive until release() clears it. Every onCreate recreates them, and each dialog
     * owns its own.
     */
    private TimeUpdateHandler timeHandler;
    /**
     * Receives 0x222 and 0x333 to start the second and third rings 600 ms and 1200 ms after the
     * first.
     */
    private WaveAnimHandler waveHandler;
    /**
     * The single repeating tick source. startTimer replaces any existing timer, and stopTimer
     * cancels it and sets it to null.
     */
    private CountDownTimer tickTimer;
    //是否在录音中
    private boolean recording = false;

    private TextView timeText, voiceDescText;
    private LinearLayout timeLayout;
    private ImageButton operatorButton, deleteButton, completeButton;
    private ImageView wave1, wave2, wave3;
    private AnimationSet waveAnim1, waveAnim2, waveAnim3;
    private AudioRecorder recorder;
    private RecordListener recordListener;


    public VoiceRecordDialog(@NonNull Context context) {
        super(context, R.style.AudioSheet);
    }

    /**
     * 开始声波动画
     */
    private void startWaveAnimation() {
        // Rings start staggered: wave1 now, wave2 after WAVE_DELAY (600 ms) and wave3 after 1200
        // ms, through WaveAnimHandler. waveHandler is created in onCreate by initHandlers, so this
        // must run after that.
        wave1.startAnimation(waveAnim1);
        waveHandler.sendEmptyMessageDelayed(0x222, WAVE_DELAY);
        waveHandler.sendEmptyMessageDelayed(0x333, WAVE_DELAY * 2);
    }

    /**
     * 结束声波动画
     */
    private void stopWaveAnimation() {
        // Clearing the views alone is not enough; the queued messages are removed too, otherwise a
        // ring whose delayed start is still pending would begin animating after the stop.
        wave1.clearAnimation();
        wave2.clearAnimation();
        wave3.clearAnimation();
        waveHandler.removeMessages(0x222);
        waveHandler.removeMessages(0x333);
    }

    /**
     * 录音完成
     */
    private void finishRecording() {
        // The recording flag makes repeat calls harmless: ACTION_UP and releaseRecordPress can
        // both land here, but only the first call after a long press does any work.
        if (recording) {
            MyLogger.e(TAG, "录音完成");
            recording = false;
            stopTimer();
            //改变按钮按钮样式
            operatorButton.setBackgroundResource(R.drawable.btn_voice_complete_selector);
            //显示删除和确认按钮
            timeLayout.setVisibility(View.VISIBLE);
            deleteButton.setVisibility(View.VISIBLE);
            completeButton.setVisibility(View.VISIBLE);
            voiceDescText.setVisibility(View.INVISIBLE);
            //停止录音
            if (null != recorder) {
                recorder.stop();
                //显示录音时长
                int duration = (int) (recorder.getElapsedSeconds() * 1000L);
                timeText.setText(TimeFormatter.formatDuration(duration));
            }
            //停止声波
            stopWaveAnimation();
        }
    }

    /**
     * 创建一个声波动画
     */
    private AnimationSet createWaveSet() {
        // Each set scales from 1x to 2.3x about the view centre while fading from full alpha to
        // 0.1, repeating forever. The 1800 ms duration set on the AnimationSet also applies to the
        // alpha child, which sets no duration of its own.
        AnimationSet animationSet = new AnimationSet(true);
        //放大缩小的动画
        ScaleAnimation scaleAnimation = new ScaleAnimation(
                1f, 2.3f, 1f, 2.3f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(1800);
        scaleAnimation.setRepeatCount(Animation.INFINITE);
        //透明的动画
        AlphaAnimation alphaAnimation = new AlphaAnimation(1f, 0.1f);
        alphaAnimation.setRepeatCount(Animation.INFINITE);
        animationSet.setDuration(1800);
        animationSet.addAnimation(scaleAnimation);
        animationSet.addAnimation(alphaAnimation);
        return animationSet;
    }

    private void initHandlers() {
        // Each handler keeps only weak references to the views it updates. These handlers must
        // exist before any recording or playback starts, because startWaveAnimation and the timer
        // call them directly.
        timeHandler = new TimeUpdateHandler(timeText);
        waveHandler = new WaveAnimHandler(wave2, wave3);
    }

    /**
     * 功能：绑定点击、触摸和长按事件；
     */
    private void bindListeners() {
        //绑定点击事件
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int id = v.getId();
                // preventRepeatedClick is part of each branch condition, so a rejected repeat
                // click matches no branch and does nothing.
                if (id == deleteButton.getId() && ClickUtils.preventRepeatedClick(id)) {
                    CustomDialogs.showCustomDialog(getContext(), "确定删除语音内容？", "取消", "确定", new CustomDialog.CustomDialogClickListener() {
                        @Override
                        public void onCustomDialogClick(CustomDialog.DialogButton button) {
                            switch (button) {
                                case RIGHT:
                                    // Playback of the file is stopped before the file is deleted,
                                    // and the recorder's callback is then set to null.
                                    if (VoicePlayer.getInstance().isPlaying()) {
                                        VoicePlayer.getInstance().stop();
                                        setPlayState(false);
                                    }
                                    if (null != recorder) {
                                        recorder.deleteRecording();
                                        recorder.setCallback(null);
                                    }
                                    if (null != recordListener) {
                                        recordListener.onRecordCancel();
                                    }
                                    //删除录音后重置
                                    resetView();
                                    break;
                            }
                        }
                    });
                } else if (id == R.id.ibtn_operator && ClickUtils.preventRepeatedClick(id)) {
                    // The operator button toggles playback only when a recorder is set; with no
                    // recorder, its click does nothing here.
                    if (null != recorder) {
                        if (VoicePlayer.getInstance().isPlaying()) {
                            MyLogger.e(TAG, "播放暂停");
                            VoicePlayer.getInstance().stop();
                            setPlayState(false);
                        } else {
                            MyLogger.e(TAG, "开始播放");
                            VoicePlayer.getInstance().setListener(playerListener);
                            VoicePlayer.getInstance().play(recorder.getFilePath());
                            setPlayState(true);
                        }
                    }
                } else if (id == R.id.ibtn_complete && ClickUtils.preventRepeatedClick(id)) {
                    // Completion only reports the recorder's file path; the dialog stays open.
                    if (recorder != null && recordListener != null) {
                        recordListener.onRecordComplete(recorder.getFilePath());
                    }
                }
            }
        };
        operatorButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // ACTION_UP ends a recording and keeps the file, while ACTION_CANCEL ends it and
                // deletes the file. Returning false leaves the events to the button's own
                // long-click and click handling.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_UP:
                        finishRecording();
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        if (recording) {
                            MyLogger.e(TAG, "录音取消");
                            recording = false;
                            stopTimer();
                            //停止文件删除录音
                            if (null != recorder) {
                                recorder.stop();
                                recorder.deleteRecording();
                                recorder.setCallback(null);
                            }
                            //录音取消时回调告知调用者
                            if (null != recordListener) {
                                recordListener.onRecordCancel();
                            }
                            //停止录音动画
                            stopWaveAnimation();
                            //重置dailog
                            resetView();
                        }
                        break;
                    default:
                        break;
                }
                return false;
            }
        });
        operatorButton.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                MyLogger.e(TAG, "onLongClick");
                // Recording state is entered only while no recorder has been set on this dialog.
                if (null == recorder) {
                    recording = true;
                    startWaveAnimation();
                    voiceDescText.setVisibility(View.INVISIBLE);
                    timeLayout.setVisibility(View.INVISIBLE);
                    deleteButton.setVisibility(View.INVISIBLE);
                    completeButton.setVisibility(View.INVISIBLE);
                    if (null != recordListener) {
                        recordListener.onRecordStart();
                    }
                }
                // Returning true consumes the long press, so the click listener does not also fire
                // when the finger lifts.
                return true;
            }
        });
        operatorButton.setOnClickListener(onClickListener);
        deleteButton.setOnClickListener(onClickListener);
        completeButton.setOnClickListener(onClickListener);
    }

    /**
     * Both callbacks restore the not-playing button style and stop the tick timer. The extra
     * stopTimer call is a no-op once setPlayState has already cancelled the timer.
     */
    VoicePlayer.PlaybackListener playerListener = new VoicePlayer.PlaybackListener() {
        @Override
        public void onError(int i) {
            ToastManager.getInstance().showToastCenter("播放录音出错！", ToastManager.TOAST_TYPE.ERROR);
            stopTimer();
            setPlayState(false);
            MyLogger.e(TAG, "播放录音出错");
        }

        @Override
        public void onCompletion() {
            setPlayState(false);
            stopTimer();
            MyLogger.e(TAG, "播放停止");
        }
    };


    private void findViews() {
        timeLayout = findViewById(R.id.ll_time);
        timeText = findViewById(R.id.tv_time);
        voiceDescText = findViewById(R.id.tv_voice_desc);
        operatorButton = findViewById(R.id.ibtn_operator);
        deleteButton = findViewById(R.id.ibtn_delete);
        completeButton = findViewById(R.id.ibtn_complete);
        wave1 = findViewById(R.id.iv_wave1);
        wave2 = findViewById(R.id.iv_wave2);
        wave3 = findViewById(R.id.iv_wave3);
        waveAnim1 = createWaveSet();
        waveAnim2 = createWaveSet();
        waveAnim3 = createWaveSet();
    }


    /**
     * 设置播放状态
     */
    public void setPlayState(Boolean isPlaying) {
        // Calls made before onCreate do nothing, because operatorButton is still null. Playing
        // starts the one-second ticker that refreshes the time label; stopping cancels it.
        if (null != operatorButton) {
            if (isPlaying) {
                operatorButton.setBackgroundResource(R.drawable.btn_voice_play_selector_2);
                startTimer();
            } else {
                operatorButton.setBackgroundResource(R.drawable.btn_voice_complete_selector);
                stopTimer();
            }
        }

    }

    /**
     * 显示语音时间
     */
    public void showTime(long currentTime) {
        // currentTime is cast to int and passed to formatDuration, the same unit used by the other
        // formatDuration calls in this class.
        if (timeText != null) {
            timeLayout.setVisibility(View.VISIBLE);
            timeText.setVisibility(View.VISIBLE);
            MyLogger.e(TAG, currentTime + "");
            timeText.setText(TimeFormatter.formatDuration((int) currentTime));
        }
    }


    public void startTimer() {
        if (tickTimer != null) {
            stopTimer();
        }
        // Integer.MAX_VALUE ms is about 24.8 days, so in practice this timer just ticks every 1000
        // ms until stopTimer cancels it.
        tickTimer = new CountDownTimer(Integer.MAX_VALUE, 1000) {
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
            @Override
            public void onFinish() {
                stopTimer();
            }

            @Override
            public void onTick(long millisUntilFinished) {
                //发送消息更新时间
                timeHandler.sendEmptyMessage(UPDATE_MSG);
            }
        }.start();
    }

    public void stopTimer() {
        if (tickTimer != null) {
            // Pending updates are dropped and one fresh update is sent, so the label shows the
            // final elapsed time once the ticker stops.
            timeHandler.removeMessages(UPDATE_MSG);
            timeHandler.sendEmptyMessage(UPDATE_MSG);
            tickTimer.cancel();
            tickTimer = null;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //调用父类库
        super.onCreate(savedInstanceState);
        //获取当前窗口对象
        final Window window = getWindow();
        //去掉默认内边距
        window.getDecorView().setPadding(0, 0, 0, 0);
        //获取当前窗口对象参数
        final WindowManager.LayoutParams params = window.getAttributes();
        // Gravity.BOTTOM with a MATCH_PARENT width places the dialog along the bottom edge at full
        // width; onWindowAttributesChanged applies the edited params to the window.
        params.x = 0;
        params.y = -1500;
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.horizontalMargin = 0f;
        onWindowAttributesChanged(params);
        //允许点击消失
        setCanceledOnTouchOutside(true);
        //调用当前dailog样式资源文件
        setContentView(R.layout.view_custom_voice);
        //所有的组件都在这里面了
        findViews();
        //绑定点击事件
        bindListeners();
        //初始化hander
        initHandlers();
    }

    /**
     * 释放
     */
    public void releaseRecordPress() {
        // Cancelling the pending long press stops it from starting a recording after the release;
        // finishRecording then ends any recording in progress.
        operatorButton.cancelLongPress();
        finishRecording();
    }

    /**
     * 显示后恢复到初始状态
     */
    @Override
    public void show() {
        // On the first show, super.show runs onCreate and therefore findViews, which resetView
        // needs. Resetting afterwards makes every showing start in the idle record state.
        super.show();
        resetView();
    }


    /**
     * 释放资源
     */
    public void release() {
        stopTimer();
        if (null != timeHandler) {
            // Each handler's queue is emptied before the handler is dropped, so queued ticks and
            // wave starts cannot touch views after release.
            timeHandler.removeCallbacksAndMessages(null);
            timeHandler = null;
        }
        if (null != waveHandler) {
            waveHandler.removeCallbacksAndMessages(null);
            waveHandler = null;
        }
        if (VoicePlayer.getInstance().isPlaying()) {
            VoicePlayer.getInstance().stop();
        }
        // VoicePlayer is a shared singleton, so its listener is cleared here to stop it calling
        // back into this dialog.
        VoicePlayer.getInstance().setListener(null);

    }

    /**
     * 恢复到初始状态
     */
    public void resetView() {
        // Restores the idle layout: only the hint is visible, and the button shows the record
        // style and is enabled. It leaves the recorder and the recording flag untouched.
        timeText.setText("0:00");
        timeLayout.setVisibility(View.INVISIBLE);
        deleteButton.setVisibility(View.INVISIBLE);
        completeButton.setVisibility(View.INVISIBLE);
        voiceDescText.setVisibility(View.VISIBLE);
        operatorButton.setBackgroundResource(R.drawable.btn_voice_record_selector_2);
        operatorButton.setEnabled(true);
    }

    public void setRecorder(AudioRecorder recorder) {
        this.recorder = recorder;
    }

    public void setRecordListener(RecordListener recordListener) {
        this.recordListener = recordListener;
    }


    /**
     * Callbacks to the owner: start on a long press, cancel on a cancelled gesture or a confirmed
     * delete, and complete with the recorder's file path when the complete button is tapped.
     */
    public interface RecordListener {
        void onRecordStart();

        void onRecordCancel();

        void onRecordComplete(String filePath);
    }


    /**
     * 文件时长更新
     */
    class TimeUpdateHandler extends Handler {

        /**
         * Held weakly so a queued message does not keep the text view alive; handleMessage returns
         * early once the view is gone.
         */
        private WeakReference<TextView> timeView;

        public TimeUpdateHandler(TextView timeView) {
            this.timeView = new WeakReference<TextView>(timeView);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (timeView.get() == null) {
                return;
            }
            // Updates only while not recording, so the ticks track playback. Player time is
            // rounded to whole seconds: for example, 2600 ms gives round(2.6) = 3, shown as 3000
            // ms.
            if (msg.what == UPDATE_MSG && recorder != null && !recording) {
                timeView.get().setText(
                        TimeFormatter.formatDuration((int) Math.round(VoicePlayer.getInstance().getElapsedTime() / 1000.0) * 1000));
            }
        }

    }


    /**
     * 定时发送消息更新声波
     */
    private class WaveAnimHandler extends Handler {

        private WeakReference<ImageView> firstWave;
        private WeakReference<ImageView> secondWave;

        public WaveAnimHandler(ImageView firstWave, ImageView secondWave) {
            this.firstWave = new WeakReference<ImageView>(firstWave);
            this.secondWave = new WeakReference<ImageView>(secondWave);
        }

        @Override
        public void handleMessage(Message msg) {
            // 546 and 819 are the decimal values of 0x222 and 0x333 posted by startWaveAnimation.
            // The first starts waveAnim2 on wave2, and the second starts waveAnim3 on wave3.
            if (msg.what == 546 && firstWave.get() != null) {
                firstWave.get().startAnimation(waveAnim2);
            } else if (msg.what == 819 && secondWave.get() != null) {
                secondWave.get().startAnimation(waveAnim3);
            }
            super.handleMessage(msg);
        }
    }
}
