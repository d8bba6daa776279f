/*
 * Provides a press-and-hold voice recorder panel. Pressing the record icon records to a new audio
 * file under a 120-second timer, and releasing it stops recording. A finished clip can then be
 * played, deleted after confirmation, or chosen into a list of at most three VoiceBean items.
 * setCurrentState is the only place that switches control visibility and assigns currentState, and
 * the touch handler checks that state before acting. Results leave through RecordListener:
 * onVoiceListChanged carries the list, and onStateChanged with RECORD_CLOSE signals that the panel
 * is done. setVoiceIndex loads an existing item, while a voiceIndex of -1 marks a fresh recording.
 */
package com.lorrorex.courser.community.weight;

import android.app.Dialog;
import android.content.Context;
import android.os.CountDownTimer;
import android.os.Environment;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.lorrorex.base.callback2.BaseDataCallback;
import com.lorrorex.base.callback2.FormRequest;
import com.lorrorex.base.dialog.CustomDialog;
import com.lorrorex.base.util.DateTimeUtils;
import com.lorrorex.base.util.DeviceUtils;
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.base.view.ripple.RippleView;
import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.community.VoiceBean;
import com.lorrorex.courser.common.util.AppUtils;
import com.lorrorex.courser.common.view.customedialog.CustomDialogs;
import com.lorrorex.courser.coffee.view.widget.voiceview.AudioRecorderHelper;
import com.lorrorex.courser.coffee.util.VoicePlayer;

import com.lzy.okgo.model.Progress;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class RecordContainView extends LinearLayout implements View.OnClickListener, View.OnTouchListener {

    /**
     * Position in voiceBeans of the item loaded by setVoiceIndex, or -1 for a new recording.
     * RECORD_INIT resets it to -1, and removeCurrentVoice removes nothing while it is -1.
     */
    private int voiceIndex;

    /**
     * RECORD_DELETE and RECORD_CLOSE change nothing in setCurrentState; RECORD_CLOSE is used as a
     * signal sent to the listener.
     */
    public enum RecordState {
        RECORD_INIT,
        RECORD_RECORDING,
        RECORD_PAUSE,
        RECORD_PLAY,
        RECORD_DELETE,
        RECORD_CLOSE
    }

    private List<VoiceBean> voiceBeans = new ArrayList<>();
    private LinearLayout containLayout;
    private TextView durationView;
    private TextView recordTextView;
    private TextView surplusDurationView;
    private ImageView recordingIcon;
    private ImageView pauseIcon;
    private ImageView playIcon;
    private ImageView choiceIcon;
    private ImageView deleteIcon;
    private ImageView placeView;
    private RippleView rippleView;

    private RecordState currentState;
    /**
     * Length of the current clip in whole seconds; the RECORD_PAUSE and RECORD_PLAY states display
     * it.
     */
    private int duration;
    /**
     * Holds either the local path of a fresh recording or the stored URL or path of a loaded item.
     * saveRecord compares it with existing items to tell the two apart.
     */
    private String audioPath;

    private CountDownTimer countDownTimer;

    private RecordListener recordListener;

    /**
     * Installed on the shared player by playFile. Both a playback error and normal completion
     * return the panel to RECORD_PAUSE, where the control that starts playback is shown again.
     */
    VoicePlayer.PlaybackListener playerCallback = new VoicePlayer.PlaybackListener() {

        @Override
        public void onError(int error) {
            ToastManager.getInstance().showToastCenter("播放录音出错！",
                ToastManager.TOAST_TYPE.ERROR);
            setCurrentState(RecordState.RECORD_PAUSE);
        }

        @Override
        public void onCompletion() {
            setCurrentState(RecordState.RECORD_PAUSE);
        }
    };

    public interface RecordListener {
        void onVoiceListChanged(List<VoiceBean> voiceBeans);

        void onStateChanged(RecordState recordState);
    }

    public RecordContainView(Context context) {
        this(context, null);
    }

    public RecordContainView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecordContainView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Returns early when the recorder is idle, so a later call from the timer, a touch release or
     * a detach does nothing. A result of 2500 gives a duration of 2. A result of 1000 or less is
     * too short: the file is deleted and the panel goes back to RECORD_INIT.
     */
    private void stopRecording() {
        if (AudioRecorderHelper.getInstance().isIdle()) {
            return;
        }
        long time = AudioRecorderHelper.getInstance().stopRecording();
        cancelTimer();
        if (time > 1000) {
            duration = (int) (time / 1000);
            setCurrentState(RecordState.RECORD_PAUSE);
        } else {
            ToastManager.getInstance().showToastCenter("录音时间太短",
                ToastManager.TOAST_TYPE.ERROR);
            deleteAudioFile();
            setCurrentState(RecordState.RECORD_INIT);
        }
    }

    /**
     * Playback is stopped and the state set to RECORD_PAUSE before the dialog opens, so the panel
     * is at rest while the user decides.
     */
    private void confirmDelete() {
        if (VoicePlayer.getInstance().isPlaying()) {
            VoicePlayer.getInstance().stop();
        }
        setCurrentState(RecordState.RECORD_PAUSE);
        Dialog dialog = CustomDialogs.showSimpleDialog(getContext(), "确定删除语音内容？", "取消", "确定",
            new CustomDialog.CustomDialogClickListener() {
                @Override
                public void onCustomDialogClick(CustomDialog.DialogButton dialogButton) {
                    switch (dialogButton) {
                        // Only the right-hand confirm button deletes. It removes the loaded item
                        // from the list when voiceIndex points to one, removes the file, and
                        // resets the panel.
                        case RIGHT:
                            removeCurrentVoice();
                            deleteAudioFile();
                            setCurrentState(RecordState.RECORD_INIT);
                            // 确认
                            break;
                        default:
                            break;
                    }
                }
            });
        // The dialog cannot be dismissed with the back key or by tapping outside, so the user has
        // to answer through one of its buttons.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
    }

    /**
     * A URL in audioPath never matches an existing local file, so for a remote item only the field
     * is cleared. audioPath is null afterwards in every case.
     */
    private void deleteAudioFile() {
        if (!TextUtils.isEmpty(audioPath)) {
            File file = new File(audioPath);
            if (file.exists()) {
                file.delete();
            }
        }
        audioPath = null;
    }

    /**
     * Removal is by index, and the listener then receives the shortened list.
     */
    private void removeCurrentVoice() {
        if (voiceBeans != null && voiceBeans.size() > 0 && voiceIndex != -1) {
            voiceBeans.remove(voiceIndex);
            if (recordListener != null) {
                recordListener.onVoiceListChanged(voiceBeans);
            }
        }
    }

    /**
     * Nulling the field makes repeated calls harmless.
     */
    private void cancelTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_record_contain, this, true);
        containLayout = (LinearLayout) findViewById(R.id.record_contain);
        durationView = (TextView) findViewById(R.id.record_duration);
        recordTextView = (TextView) findViewById(R.id.record_text);
        surplusDurationView = (TextView) findViewById(R.id.surplus_duration);
        recordingIcon = (ImageView) findViewById(R.id.recording);
        pauseIcon = (ImageView) findViewById(R.id.record_pause);
        playIcon = (ImageView) findViewById(R.id.record_play);
        choiceIcon = (ImageView) findViewById(R.id.record_choice);
        deleteIcon = (ImageView) findViewById(R.id.record_delete);
        rippleView = (RippleView) findViewById(R.id.rippleView);
        placeView = (ImageView) findViewById(R.id.record_place);

        // placeView has zero width until it is laid out. The ripple's starting radius, half that
        // width, is therefore set on the first layout pass, and the listener then removes itself
        // so it runs only once.
        placeView.getViewTreeObserver().addOnGlobalLayoutListener(new
            ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    rippleView.setInitRadius(placeView.getWidth() / 2);
                    placeView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            });

        containLayout.setOnClickListener(this);
        recordingIcon.setOnClickListener(this);
        pauseIcon.setOnClickListener(this);
        playIcon.setOnClickListener(this);
        choiceIcon.setOnClickListener(this);
        deleteIcon.setOnClickListener(this);
        // Only the record icon gets a touch listener, because recording is driven by press and
        // release rather than by clicks.
        recordingIcon.setOnTouchListener(this);

        setCurrentState(RecordState.RECORD_INIT);
    }

    /**
     * Remote clips are cached under courser/.bbs/ in external storage, using the name from
     * getFileName. When the cached file is missing it is downloaded first; on success, playAudio
     * sees the same URL, comes back here, finds the file and plays it.
     */
    private void downloadAndPlay() {
        String totalPath = Environment.getExternalStorageDirectory().getAbsolutePath()
            + "/courser/.bbs/";
        File dirFile = new File(totalPath, getFileName());
        if (dirFile.exists()) {
            playFile(dirFile.getAbsolutePath());
        } else {
            new FormRequest(audioPath, totalPath, getFileName()).setTag(this)
                .execute(new BaseDataCallback() {
                    @Override
                    public void downloadProgress(Progress entity) {
                        System.out.println(entity);
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onSuccess(Object o) {
                        // The local copy now exists, so this plays it
                        playAudio();
                    }

                    @Override
                    public void onFail(Object o) {
                        ToastManager.getInstance().showToastCenter("加载失败",
                            ToastManager.TOAST_TYPE.ERROR);
                        // A failed download leaves the panel in RECORD_PAUSE so the user can tap
                        // play again.
                        setCurrentState(RecordState.RECORD_PAUSE);
                    }
                });
        }
    }

    private void playAudio() {
        if (audioPath.startsWith("http://") || audioPath.startsWith("https://")) {
            downloadAndPlay();
        } else {
            playFile(audioPath);
        }
    }

    /**
     * If audioPath equals an item already in the list, a loaded item is being confirmed as it is.
     * Nothing is added, the list is reported, and the panel closes without resetting its state.
     */
    private void saveRecord() {
        for (VoiceBean voiceBean : voiceBeans) {
            if (TextUtils.equals(audioPath, voiceBean.getAudioUrl())) {
                if (recordListener != null) {
                    recordListener.onVoiceListChanged(voiceBeans);
                    recordListener.onStateChanged(RecordState.RECORD_CLOSE);
                }
                return;
            }
        }
        // A fourth clip is rejected and its file deleted, so this method never grows the list past
        // three.
        if (voiceBeans != null && voiceBeans.size() < 3) {
            VoiceBean voiceBean = new VoiceBean();
            voiceBean.setAudioLength(duration);
            voiceBean.setAudioUrl(audioPath);
            voiceBeans.add(voiceBean);
        } else {
            deleteAudioFile();
            ToastManager.getInstance().showToast("最多允许三条语音");
        }
        // In both outcomes the panel resets, and the listener receives the list followed by
        // RECORD_CLOSE.
        setCurrentState(RecordState.RECORD_INIT);
        if (recordListener != null) {
            recordListener.onVoiceListChanged(voiceBeans);
            recordListener.onStateChanged(RecordState.RECORD_CLOSE);
        }
    }

    private void startTimer() {
        cancelTimer();
        // Recording is limited to 120 seconds, with a tick each second; when the time runs out,
        // onFinish stops the recording just as a release would.
        countDownTimer = new CountDownTimer(1000 * 120, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Adding 500 rounds to the nearest second: 9600 ms left gives 10. The
                // remaining-time text therefore appears for the last ten seconds and stays hidden
                // before that.
                int seconds = (int) ((millisUntilFinished + 500) / 1000);
                if (seconds <= 10) {
                    recordTextView.setVisibility(View.VISIBLE);
                    surplusDurationView.setVisibility(View.VISIBLE);
                    surplusDurationView.setText(DateTimeUtils.formatSeconds(seconds));
                } else {
                    recordTextView.setVisibility(View.INVISIBLE);
                    surplusDurationView.setVisibility(View.INVISIBLE);
                }

            }

            @Override
            public void onFinish() {
                stopRecording();
            }
        }.start();
    }

    /**
     * Each handled state sets the visibility of every control, so the result does not depend on
     * the previous state. RECORD_RECORDING leaves the text of durationView unchanged because it
     * hides that view.
     */
    private void setCurrentState(RecordState state) {
        switch (state) {
            case RECORD_DELETE:
                break;
            case RECORD_CLOSE:
                break;
            case RECORD_INIT:
                voiceIndex = -1;
                rippleView.setVisibility(View.INVISIBLE);
                deleteIcon.setVisibility(View.INVISIBLE);
                choiceIcon.setVisibility(View.INVISIBLE);
                recordTextView.setVisibility(View.INVISIBLE);
                surplusDurationView.setVisibility(View.INVISIBLE);
                durationView.setVisibility(View.VISIBLE);
                recordingIcon.setVisibility(View.VISIBLE);
                pauseIcon.setVisibility(View.INVISIBLE);
                playIcon.setVisibility(View.INVISIBLE);
                durationView.setText("按住录音");
                surplusDurationView.setText(DateTimeUtils.formatSeconds(60));
                durationView.setTextColor(getContext().getResources().getColor(R.color.cl_999999));
                currentState = RecordState.RECORD_INIT;
                break;
            case RECORD_PAUSE:
                rippleView.setVisibility(View.INVISIBLE);
                deleteIcon.setVisibility(View.VISIBLE);
                choiceIcon.setVisibility(View.VISIBLE);
                recordTextView.setVisibility(View.INVISIBLE);
                surplusDurationView.setVisibility(View.INVISIBLE);
                durationView.setVisibility(View.VISIBLE);
                recordingIcon.setVisibility(View.INVISIBLE);
                pauseIcon.setVisibility(View.VISIBLE);
                playIcon.setVisibility(View.INVISIBLE);
                durationView.setText(DateTimeUtils.formatSeconds(duration));
                durationView.setTextColor(getContext().getResources().getColor(R.color.cl_0082fe));
                currentState = RecordState.RECORD_PAUSE;
                break;
            case RECORD_PLAY:
                rippleView.setVisibility(View.INVISIBLE);
                deleteIcon.setVisibility(View.VISIBLE);
                choiceIcon.setVisibility(View.VISIBLE);
                recordTextView.setVisibility(View.INVISIBLE);
                surplusDurationView.setVisibility(View.INVISIBLE);
                durationView.setVisibility(View.VISIBLE);
                recordingIcon.setVisibility(View.INVISIBLE);
                pauseIcon.setVisibility(View.INVISIBLE);
                playIcon.setVisibility(View.VISIBLE);
                durationView.setText(DateTimeUtils.formatSeconds(duration));
                durationView.setTextColor(getContext().getResources().getColor(R.color.cl_0082fe));
                currentState = RecordState.RECORD_PLAY;
                break;
            case RECORD_RECORDING:
                rippleView.setVisibility(View.VISIBLE);
                deleteIcon.setVisibility(View.INVISIBLE);
                choiceIcon.setVisibility(View.INVISIBLE);
                recordTextView.setVisibility(View.VISIBLE);
                surplusDurationView.setVisibility(View.VISIBLE);
                durationView.setVisibility(View.INVISIBLE);
                recordingIcon.setVisibility(View.VISIBLE);
                pauseIcon.setVisibility(View.INVISIBLE);
                playIcon.setVisibility(View.INVISIBLE);
                currentState = RecordState.RECORD_RECORDING;
                break;
        }
    }

    /**
     * The listener is set before play, so completion or an error for this clip returns the panel
     * to RECORD_PAUSE.
     */
    private void playFile(String filePath) {
        VoicePlayer.getInstance().setListener(playerCallback);
        VoicePlayer.getInstance().play(filePath);
    }

    /**
     * Each recording gets a new file path from AppUtils. The state moves to RECORD_RECORDING only
     * after the recorder and timer have started, so the release handling in onTouch stops only a
     * recording that actually began. On failure the recorder is stopped and the panel returns to
     * RECORD_INIT.
     */
    private void startRecording() {
        if (!DeviceUtils.isExitsSdcard()) {
            ToastManager.getInstance().showToastCenter("发送语音需要sdCard支持！",
                ToastManager.TOAST_TYPE.ERROR);
            return;
        }
        try {
            audioPath = AppUtils.createAudioFilePath(getContext());
            AudioRecorderHelper.getInstance().startRecording(audioPath);
            startTimer();
            setCurrentState(RecordState.RECORD_RECORDING);
        } catch (Exception e) {
            e.printStackTrace();
            AudioRecorderHelper.getInstance().stopRecording();
            setCurrentState(RecordState.RECORD_INIT);
            ToastManager.getInstance().showToastCenter("录音失败，请重试！",
                ToastManager.TOAST_TYPE.ERROR);
        }
    }

    /**
     * Takes the last '/'-separated part of audioPath; for example, a URL ending in /a1.amr gives
     * a1.amr. An empty audioPath yields an empty part, so the name falls back to voice_temp.
     */
    public String getFileName() {
        String[] filePaths = audioPath.split("/");
        return TextUtils.isEmpty(filePaths[filePaths.length - 1]) ? "voice_temp" : filePaths[filePaths.length - 1];
    }

    @Override
    public void onClick(View v) {
        // record_pause is the control shown in RECORD_PAUSE, and it starts playback; record_play
        // is shown during playback, and it stops it. The state is set before playAudio so that an
        // error callback can still move it back to RECORD_PAUSE.
        switch (v.getId()) {
            // A tap on the container only asks the listener to close; it neither records nor
            // changes the list.
            case R.id.record_contain:
                if (recordListener != null) {
                    recordListener.onStateChanged(RecordState.RECORD_CLOSE);
                }
                break;
            case R.id.record_choice:
                saveRecord();
                break;
            case R.id.record_delete:
                confirmDelete();
                break;
            case R.id.record_play:
                setCurrentState(RecordState.RECORD_PAUSE);
                pausePlayback();
                break;
            case R.id.record_pause:
                setCurrentState(RecordState.RECORD_PLAY);
                playAudio();
                break;
        }
    }

    /**
     * Stopping on detach keeps the recorder from running without a view, and the short-clip rule
     * still applies. Cancelling the timer keeps onFinish from firing later.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (currentState == RecordState.RECORD_RECORDING) {
            stopRecording();
        }
        cancelTimer();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A press starts a recording only from RECORD_INIT, and a release or cancel stops
                // it only during RECORD_RECORDING, so presses in the other states do nothing.
                if (currentState == RecordState.RECORD_INIT) {
                    rippleView.startRipple();
                    startRecording();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (currentState == RecordState.RECORD_RECORDING) {
                    rippleView.stopRipple();
                    stopRecording();
                }
                break;
            default:
                return false;
        }
        return false;
    }

    public void setOnViewClickListener(RecordListener listener) {
        this.recordListener = listener;
    }

    /**
     * RECORD_DELETE and RECORD_CLOSE are accepted here but leave the panel unchanged.
     */
    public void setRecordState(RecordState state) {
        setCurrentState(state);
    }

    /**
     * The given list is copied into this view's own list, and index must be valid for it because
     * get throws otherwise. The chosen item's URL and length become audioPath and duration for
     * later playback, deletion or saving.
     */
    public void setVoiceIndex(List<VoiceBean> voiceBeans, int index) {
        voiceIndex = index;
        this.voiceBeans.clear();
        this.voiceBeans.addAll(voiceBeans);
        VoiceBean voiceBean = this.voiceBeans.get(index);
        audioPath = voiceBean.getAudioUrl();
        duration = voiceBean.getAudioLength();
        setCurrentState(RecordState.RECORD_PAUSE);
        durationView.setText(DateTimeUtils.formatSeconds(voiceBean.getAudioLength()));
    }

    /**
     * Calls stop on the shared player rather than pausing, so the next tap on the play control
     * goes through playAudio again.
     */
    public void pausePlayback() {
        VoicePlayer.getInstance().stop();
        setCurrentState(RecordState.RECORD_PAUSE);
    }

}
