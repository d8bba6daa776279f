/*
 * Records AMR narrow-band audio to a given path through one process-wide MediaRecorder and reports
 * loudness while recording runs. startRecording builds and starts the recorder, then calls
 * sampleAmplitude, which posts an AmplitudeEvent and reschedules itself on the application handler
 * every 300 ms for as long as the recorder exists. stopRecording cancels that loop, releases the
 * recorder and returns the duration. A null recorder is the idle state that every method checks or
 * restores.
 */
package com.lorrorex.courser.coffee.view.widget.voiceview;

import android.media.MediaRecorder;
import android.text.TextUtils;

import com.lorrorex.base.BaseApplication;
import com.lorrorex.base.util.MyLogger;

import org.greenrobot.eventbus.EventBus;

public class AudioRecorderHelper {

  private static final int POLL_INTERVAL_MS = 300;
  /**
   * The raw peak from getMaxAmplitude is divided by this value before it is turned into decibels.
   */
  private static final int AMPLITUDE_SCALE = 600;

  private static AudioRecorderHelper INSTANCE = new AudioRecorderHelper();
  private MediaRecorder recorder;
  private String filePath;
  private long startTime, lastTime;

  private long timestamp;

  private AudioRecorderHelper() {
  }

  public static AudioRecorderHelper getInstance() {
    return INSTANCE;
  }

  private void configure(String path) {
    recorder.setAudioSource(MediaRecorder.AudioSource.DEFAULT);
    recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
    recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
    recorder.setOutputFile(path);
  }

  private Runnable pollTask = new Runnable() {
    @Override
    public void run() {
      sampleAmplitude();
    }
  };

  private void sampleAmplitude() {
    if (recorder != null) {
      int db = 0;
      // Integer division, then 20·log10: a raw 6000 gives 10, which gives 20 dB; a raw 1200 gives
      // 2, which gives 6 dB; any raw value below 1200 scales to 1 or less and reports 0.
      int amplitude = recorder.getMaxAmplitude() / AMPLITUDE_SCALE;
      if (amplitude > 1) {
        db = (int) (20 * Math.log10(amplitude));
      }
      MyLogger.d("AudioRecorderHelper", "get max amplitue db=" + db);
      EventBus.getDefault().post(new AmplitudeEvent(db));
      // Reschedules the next sample, so the loop continues until stopRecording removes the
      // callback or the recorder becomes null.
      BaseApplication.getHandler().postDelayed(pollTask, POLL_INTERVAL_MS);
    }
  }

  public String getFilePath() {
    return filePath;
  }

  public long getElapsedTime() {
    return System.currentTimeMillis() - startTime;
  }

  public long getLastTime() {
    return lastTime;
  }

  public long getStartTime() {
    return startTime;
  }

  public boolean isIdle() {
    return recorder == null;
  }

  public void startRecording(String path) throws Exception {
    if (TextUtils.isEmpty(path)) {
      throw new Exception("path is null");
    }
    MyLogger.d("AudioRecorderHelper", "filePaht=" + path);
    recorder = new MediaRecorder();
    try {
      configure(path);
      recorder.prepare();
      recorder.start();
    } catch (Exception ex) {
      // A failed configure, prepare or start releases the recorder and leaves the helper idle
      // before the exception is rethrown.
      recorder.release();
      recorder = null;
      throw ex;
    }
    this.filePath = path;
    startTime = System.currentTimeMillis();
    lastTime = startTime;
    // This first direct call starts the 300 ms polling loop.
    sampleAmplitude();
  }

  public long stopRecording() {
    MyLogger.d("AudioRecorderHelper", "stop ");
    if (recorder != null) {
      // Cancels the pending sample first so no sample runs against a recorder that is being torn
      // down.
      BaseApplication.getHandler().removeCallbacks(pollTask);
      try {
        recorder.stop();
        recorder.release();
        recorder = null;
        lastTime = System.currentTimeMillis();
        return lastTime - startTime;
      } catch (Exception ex) {
        if (MyLogger.isDebug) {
          ex.printStackTrace();
        }
        // If stop throws, the recorder is still released and the method falls through to return 0.
        recorder.release();
        recorder = null;
      }
    }
    // Also reached when already idle; a return of 0 means no duration was measured.
    BaseApplication.getHandler().removeCallbacks(pollTask);
    return 0;
  }
}
