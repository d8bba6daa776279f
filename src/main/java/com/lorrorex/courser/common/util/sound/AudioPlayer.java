/*
 * Wraps a single MediaPlayer with its own state field and forwards lifecycle changes and errors to
 * one Listener, tagged with a caller-chosen playerId. The expected order is setUri, then prepare,
 * which is asynchronous and moves the state to PREPARED through onPrepared, then start. pause,
 * seekTo, restart and stopPlayback each check the state first. While playing, progressHandler
 * polls the position once a second and passes it to the listener. The constructor registers with
 * EventBus so phone and headset events can halt playback, and only release() unregisters.
 */
package com.lorrorex.courser.common.util.sound;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;

import com.lorrorex.base.util.MyLogger;
import com.lorrorex.courser.eventbus.player.HeadsetReceverEvent;
import com.lorrorex.courser.eventbus.player.PhoneReceiverEvent;

import java.io.IOException;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 暂时不支持循环
 */
public class AudioPlayer implements
        MediaPlayer.OnCompletionListener,
        MediaPlayer.OnErrorListener,
        MediaPlayer.OnPreparedListener,
        MediaPlayer.OnBufferingUpdateListener,
        MediaPlayer.OnSeekCompleteListener {

    /**
     * Codes that mirror the MediaPlayer lifecycle. Only PREPARED, STARTED, PAUSED and COMPLETED
     * count as states with a usable position and duration.
     */
    private static final int STATE_IDLE = -200;
    private static final int STATE_RELEASED = -201;
    private static final int STATE_SOURCE_SET = -202;
    public static final int STATE_PREPARING = -203;

    public static final int STATE_PREPARED = 100;
    public static final int STATE_STARTED = 101;
    private static final int STATE_PAUSED = 102;
    private static final int STATE_STOPPED = 103;
    private static final int STATE_COMPLETED = 104;
    private static final int STATE_ERROR_COMPLETED = -205;
    private static final int STATE_ERROR = -204;

    public static final int MODE_SINGLE = 1;
    public static final int MODE_LOOP = 2;


    private MediaPlayer mediaPlayer;
    private Context context;
    private Listener listener;
    private Uri uri;
    /**
     * Starts at a value that matches no state constant, so every state check fails until prepare()
     * runs.
     */
    private int state = -10000;
    /**
     * Passed to every listener call so one listener can tell several players apart; it defaults to
     * 1.
     */
    private int playerId = 1;
    /**
     * Set by restart() so that onSeekComplete resumes playback only after that seek, not after
     * plain seekTo calls.
     */
    private boolean seeking = false;
    /**
     * Gates only the listener's progress callbacks; polling continues either way.
     */
    private boolean progressEnabled = true;
    public static final String TAG = "AudioPlayer";

    public AudioPlayer(Context context) {
        this.context = context;
        EventBus.getDefault().register(this);
        initialize();
    }

    private void initialize() {

    }


    private void bindListeners() {
        mediaPlayer.setOnPreparedListener(this);
        mediaPlayer.setOnBufferingUpdateListener(this);
        mediaPlayer.setOnCompletionListener(this);
        mediaPlayer.setOnErrorListener(this);
        mediaPlayer.setOnSeekCompleteListener(this);
    }

    /**
     * Stores the new code. For PREPARED, PREPARING, STARTED, PAUSED and COMPLETED it also calls
     * the matching listener method; the other states only log. A code not in the switch leaves
     * state unchanged.
     */
    private void changeState(int state) {
        switch (state) {
            case STATE_PREPARED:
                this.state = STATE_PREPARED;
                if (listener != null) {
                    listener.onPrepared(this, playerId);
                }
                MyLogger.i(TAG, "audio : 已经准备好");
                break;

            case STATE_PREPARING:
                this.state = STATE_PREPARING;
                if (listener != null) {
                    listener.onPreparing(this, playerId);
                }
                MyLogger.i(TAG, "audio : 准备中...");
                break;
            case STATE_SOURCE_SET:
                this.state = STATE_SOURCE_SET;
                MyLogger.i(TAG, "audio : 设置音频资源完成");
                break;
            case STATE_STARTED:
                this.state = STATE_STARTED;
                if (listener != null) {
                    listener.onStarted(this, playerId);
                }
                MyLogger.i(TAG, "audio : 开始播放");
                break;
            case STATE_PAUSED:
                this.state = STATE_PAUSED;
                if (listener != null) {
                    listener.onPaused(this, playerId);
                }
                MyLogger.i(TAG, "audio : 暂停");
                break;

            case STATE_COMPLETED:
                this.state = STATE_COMPLETED;
                if (listener != null) {
                    listener.onCompleted(this, playerId);
                }
                MyLogger.i(TAG, "audio : 已经完成");
                break;

            case STATE_RELEASED:
                this.state = STATE_RELEASED;
                MyLogger.i(TAG, "audio : 音频播放器被释放");
                break;

            case STATE_STOPPED:
                this.state = STATE_STOPPED;
                MyLogger.i(TAG, "audio : 已经停止 stop");
                break;

            case STATE_IDLE:
                this.state = STATE_IDLE;
                MyLogger.i(TAG, "audio : 不可用Idle");
                break;
            case STATE_ERROR:
                this.state = STATE_ERROR;
                MyLogger.i(TAG, "audio : 播放出错 error");
                break;
            case STATE_ERROR_COMPLETED:
                this.state = STATE_ERROR_COMPLETED;
                MyLogger.i(TAG, "audio : 发生错误后的完成");
                break;
        }
    }


    private void notifyError(final Exception e) {
        if (listener != null) {
            listener.onError(this, e, playerId);
        }
    }

    /**
     * Each call schedules the next poll 1000 ms later, forming a chain. The chain ends when
     * handleMessage finds the player not playing, and start() begins a new one.
     */
    private void notifyProgress(int ms, int max) {
        if (listener != null && progressEnabled) {
            listener.onProgress(this, ms, max, playerId);
        }
        if (progressHandler != null) {
            progressHandler.sendEmptyMessageDelayed(0, 1000);
        }
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void disableProgress() {
        this.progressEnabled = false;
    }

    public void enableProgress() {
        this.progressEnabled = true;
    }

    /**
     * Returns 0 when there is no player and in every state outside the four usable ones, including
     * STOPPED and ERROR. This way MediaPlayer is only queried in those four states.
     */
    public int getCurrentPosition() {
        if (mediaPlayer == null) {
            return 0;
        }
        if (state == STATE_PREPARED
                || state == STATE_STARTED
                || state == STATE_PAUSED
                || state == STATE_COMPLETED) {
            return mediaPlayer.getCurrentPosition();
        }
        return 0;
    }

    public int getDuration() {
        if (mediaPlayer == null) {
            return 0;
        }
        if (state == STATE_PREPARED
                || state == STATE_STARTED
                || state == STATE_PAUSED
                || state == STATE_COMPLETED) {
            return mediaPlayer.getDuration();
        }
        return 0;
    }

    public int getState() {
        return state;
    }

    public boolean isPlaying() {
        return mediaPlayer != null && mediaPlayer.isPlaying();
    }

    /**
     * 暂停
     */
    public boolean pause() {
        // Acts only from STARTED. In any other state it returns false and leaves everything
        // untouched.
        if (mediaPlayer == null) {
            return false;
        }
        if (state == STATE_STARTED) {
            mediaPlayer.pause();
            changeState(STATE_PAUSED);
            return true;
        }
        return false;
    }

    /**
     * Creates and wires the MediaPlayer on first use, or resets the existing one to IDLE, then
     * sets the source and starts asynchronous preparation; the result arrives later through
     * onPrepared. setUri must come first, because uri is dereferenced without a check. An
     * IOException from setDataSource goes to the listener's onError and leaves the state at IDLE.
     */
    public void prepare() {
        try {


            if (mediaPlayer == null) {
                mediaPlayer = new MediaPlayer();
                changeState(STATE_IDLE);
                bindListeners();
            } else {
                reset();
            }
            // http and https go through the string overload. Any other scheme, including a null
            // one, goes through the Context overload.
            if (uri.getScheme() != null
                    && (uri.getScheme().equals("http") || uri.getScheme().equals("https"))) {
                MyLogger.i(TAG, "Loading web URI: " + uri.toString());
                mediaPlayer.setDataSource(uri.toString());
                changeState(STATE_SOURCE_SET);
            } else {
                MyLogger.i(TAG, "Loading local URI: " + uri.toString());
                mediaPlayer.setDataSource(context, uri);
                changeState(STATE_SOURCE_SET);
            }
            mediaPlayer.prepareAsync();
            changeState(STATE_PREPARING);


        } catch (IOException e) {
            notifyError(e);
        }

    }

    /**
     * Unregisters from EventBus even when no player exists. It then releases the player, marks the
     * state RELEASED, and drops progressHandler, which stops start() and notifyProgress from
     * scheduling further polls.
     */
    public void release() {
        EventBus.getDefault().unregister(this);
        if (mediaPlayer == null) {
            return;
        }
        mediaPlayer.release();
        mediaPlayer = null;
        changeState(STATE_RELEASED);
        if (progressHandler == null) {
            return;
        }
        progressHandler.removeCallbacksAndMessages(this);
        progressHandler = null;

        MyLogger.i(TAG, "Released player and Handler");


    }

      /**
       * Stops the player if MediaPlayer allows it, then releases and nulls it without updating
       * state or unregistering. Afterwards getState() still shows the previous code while position
       * queries return 0, and prepare() builds a new player.
       */
      public void stopAndRelease() {
        if (mediaPlayer != null) {
            try {
                mediaPlayer.stop();
            } catch (IllegalStateException e) {
                MyLogger.d(TAG, "stop not allowed in current state");
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
        MyLogger.d(TAG, "Released player ");

    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        if (listener != null) {
            listener.onBuffering(percent, playerId);
        }

    }

    /**
     * Because onError returns false, MediaPlayer follows an error with a completion call. This
     * turns that call into ERROR_COMPLETED without telling the listener, and any later completion
     * is ignored.
     */
    @Override
    public void onCompletion(MediaPlayer mp) {
        if (state == STATE_ERROR) {
            changeState(STATE_ERROR_COMPLETED);
            return;
        }
        if (state == STATE_ERROR_COMPLETED) {
            return;
        }
        changeState(STATE_COMPLETED);
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        changeState(STATE_ERROR);
        // Error code -38 is not reported to the listener.
        if (what == -38) {
            return false;
        }
        String msg = "Preparation/playback error (" + what + "): ";
        switch (what) {
            case MediaPlayer.MEDIA_ERROR_IO:
                msg += "I/O error";
                break;
            case MediaPlayer.MEDIA_ERROR_MALFORMED:
                msg += "Malformed";
                break;
            case MediaPlayer.MEDIA_ERROR_NOT_VALID_FOR_PROGRESSIVE_PLAYBACK:
                msg += "Not valid for progressive playback";
                break;
            case MediaPlayer.MEDIA_ERROR_SERVER_DIED:
                msg += "Server died";
                break;
            case MediaPlayer.MEDIA_ERROR_TIMED_OUT:
                msg += "Timed out";
                break;
            case MediaPlayer.MEDIA_ERROR_UNSUPPORTED:
                msg += "Unsupported";
                break;
            default:
                msg += "Unknown error";
                break;
        }
        notifyError(new Exception(msg));
        return false;
    }

    /**
     * Any non-null phone event halts playback through stopPlayback, which pauses when it can.
     */
    @Subscribe
    public void onEvent(PhoneReceiverEvent event) {
        if (event != null)
            stopPlayback();
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        changeState(STATE_PREPARED);
        MyLogger.i(TAG, "audio: prepared");
    }


    /**
     * Resumes with start() only for the seek that restart() issued. If the player was already
     * STARTED, start() returns false and playback simply continues from the new position.
     */
    @Override
    public void onSeekComplete(MediaPlayer mp) {
        if (seeking) {
            seeking = false;
            MyLogger.i(TAG, "audio ---- . seek completed" + getCurrentPosition());
            start();
            MyLogger.i(TAG, "start ---- . seek completed" + getDuration() + " : " + getCurrentPosition());
        }
    }



    /**
     * In a usable state, rewinds to 0 and lets onSeekComplete resume playback. Otherwise it calls
     * prepare(), which does not start playback by itself, so playback begins only when start() is
     * called after onPrepared.
     */
    public void restart() {
        if (mediaPlayer != null
                && (state == STATE_PREPARED
                || state == STATE_STARTED
                || state == STATE_PAUSED
                || state == STATE_COMPLETED)) {
            seekTo(0);
            seeking = true;
            return;
        }
        this.prepare();
    }

    /**
     * Returns the player to IDLE. The data source must then be set again, which prepare() does.
     */
    public void reset() {
        if (mediaPlayer == null) {
            return;
        }
        mediaPlayer.reset();
        changeState(STATE_IDLE);
    }

    /**
     * Rejects negative positions and any state outside the four usable ones. MediaPlayer seeks
     * asynchronously, so the position logged right after may still be the old one.
     */
    public boolean seekTo(int msec) {
        if (mediaPlayer == null || msec < 0) {
            return false;
        }
        if (state == STATE_PREPARED
                || state == STATE_STARTED
                || state == STATE_PAUSED
                || state == STATE_COMPLETED) {
            mediaPlayer.seekTo(msec);
            MyLogger.i(TAG, "audio : seekTo " + msec);
            MyLogger.i(TAG, "audio : cur position " + getCurrentPosition());
            return true;
        }
        return false;
    }

    public void setPlayerId(int playerId) {
        this.playerId = playerId;
    }

    public void setUri(Uri uri) {
        this.uri = uri;
    }


    /**
     * 停止当前播放的声音
     */
    public void stopPlayback() {
        // In a usable state this pauses, keeping the position for a later start(). Only STARTED
        // actually changes, since pause() ignores PREPARED, PAUSED and COMPLETED. In any other
        // state the player is released outright. Exceptions are printed, not thrown.
        try {
            if (mediaPlayer == null)
                return;
            if (state == STATE_PREPARED
                    || state == STATE_STARTED
                    || state == STATE_PAUSED
                    || state == STATE_COMPLETED) {
                pause();
                MyLogger.i(TAG, "audio : stop +" + getCurrentPosition());
            } else {
                stopAndRelease();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Allowed from PAUSED, PREPARED and COMPLETED. It clears any queued poll and sends one
     * immediately so that only one progress chain runs.
     */
    public boolean start() {
        if (mediaPlayer == null) {
            return false;
        }
        if (state == STATE_PAUSED
                || state == STATE_PREPARED
                || state == STATE_COMPLETED) {
            mediaPlayer.start();
            changeState(STATE_STARTED);
            if (progressHandler != null) {
                progressHandler.removeMessages(0);
                progressHandler.sendEmptyMessage(0);
            }
            return true;
        }
        return false;
    }

    /**
     * Calls MediaPlayer.stop without a state check. The player must then go through prepare()
     * again, since start() refuses STOPPED.
     */
    public void stop() {
        if (mediaPlayer == null) {
            return;
        }
        mediaPlayer.stop();
        changeState(STATE_STOPPED);

    }

    /**
     * 监听耳机插拔事件
     */
    @Subscribe
    public void onEvent(HeadsetReceverEvent event) {
        // Acts only when the event's state flag is false and playback is STARTED; other headset
        // events are ignored.
        if (event != null && !event.isEventState() && getState() == AudioPlayer.STATE_STARTED) {
            stopPlayback();
        }
    }

    /**
     * Built by a field initializer, so it exists before the constructor body runs and is bound to
     * the Looper of the constructing thread, which must have one. Each message-0 poll reports
     * position and duration only while playing.
     */
    @SuppressLint("HandlerLeak")
    Handler progressHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                if (mediaPlayer != null && isPlaying()) {
                    int ms = getCurrentPosition();
                    int duration = getDuration();
                    notifyProgress(ms, duration);

                }
            }
        }
    };


    /**
     * Every callback carries the playerId from setPlayerId. onBuffering gets the percent
     * MediaPlayer reports, and onProgress gets the position and duration in milliseconds.
     */
    public interface Listener {
        void onBuffering(int percent, int playerId);

        void onPrepared(AudioPlayer audioPlayer, final int playerId);

        void onError(AudioPlayer audioPlayer, final Exception e, final int playerId);

        void onProgress(AudioPlayer audioPlayer, final int ms, final int max, final int playerId);

        void onPreparing(AudioPlayer audioPlayer, final int playerId);

        void onStarted(AudioPlayer audioPlayer, final int playerId);

        void onPaused(AudioPlayer audioPlayer, final int playerId);

        void onCompleted(AudioPlayer audioPlayer, final int playerId);
    }


}
