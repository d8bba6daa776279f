/*
 * Single shared player for post voice clips. It tracks which clip is current, which image view
 * shows its animation, and one lazily created AudioPlayer. play stops any running clip, records
 * the new clip and view, then either plays a cached file from external storage or downloads it
 * first. Playback starts once the player reports it is prepared. Views ask updatePlayingView on
 * refresh so that the animation follows the view now showing the playing clip, and it stops on
 * completion or stop.
 */
package com.lorrorex.courser.coffee.view.widget.postcard;

import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Environment;
import android.widget.ImageView;

import com.lorrorex.base.BaseApplication;
import com.lorrorex.base.callback2.BaseDataCallback;
import com.lorrorex.base.callback2.FormRequest;
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.courser.R;
import com.lorrorex.courser.common.util.sound.AudioPlayer;
import com.lorrorex.courser.coffee.view.widget.postcard.viewmodel.PostVoice;

import com.lzy.okgo.model.Progress;

import java.io.File;

/**
 * desc:语音播放管理类
 */

public class VoicePlayerManager {
    /**
     * The current clip; it is set by play and compared against in isPlaying and when a download
     * finishes.
     */
    private PostVoice voice;
    /**
     * The view currently animated; completion and stop act on it.
     */
    private ImageView playingView;
    private AudioPlayer player;

    private AudioPlayer.Listener playerListener = new AudioPlayer.Listener() {
        @Override
        public void onStarted(AudioPlayer player, int progress) {

        }

        @Override
        public void onPrepared(AudioPlayer player, int duration) {
            // prepare is asynchronous, so playback starts here rather than in startPlayback.
            player.start();
        }

        @Override
        public void onProgress(AudioPlayer player, int playingChunk, int duration, int position) {

        }

        @Override
        public void onPreparing(AudioPlayer player, int duration) {

        }

        @Override
        public void onError(AudioPlayer player, Exception e, int duration) {

        }

        @Override
        public void onPaused(AudioPlayer player, int duration) {

        }

        @Override
        public void onCompleted(AudioPlayer player, int playingChunk) {
           //播放完成
            stopPlayAnimation(playingView);
        }

        @Override
        public void onBuffering(int playingChunk, int percent) {

        }
    };

    private static class InstanceHolder {
        /**
         * Built once, on the first getInstance call, through class initialisation.
         */
        private static final VoicePlayerManager INSTANCE = new VoicePlayerManager();
    }

    public static final VoicePlayerManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private void startPlayback(String url) {
        // The player and its listener are created on first use and reused for every later clip.
        if (player == null) {
            player = new AudioPlayer(BaseApplication.getContext());
            player.setListener(playerListener);
        }
        player.setPlayerId(1);
        player.setUri(Uri.parse(url));
        player.prepare();
    }

    private void downloadVoice(final PostVoice voice) {

        String rootPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/courser/.bbs/";
        // Downloads into the same folder and file name that play checks, so later plays use the
        // cached file.
        new FormRequest(voice.getUrl(), rootPath, voice.getFileName()).setTag(this).execute(new BaseDataCallback() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onFailure(Object obj) {
                ToastManager.getInstance().showToastCenter("加载失败", ToastManager.TOAST_TYPE.ERROR);
            }

            @Override
            public void onSuccess(Object data) {
                // A download that ends after the user picked another clip is not played.
                if (voice.equals(VoicePlayerManager.this.voice)) {
                    playDownloaded(data.toString());
                }
            }

            @Override
            public void downloadProgress(Progress downloadEntity) {
                System.out.println(downloadEntity);
            }
        });
    }

    private void playDownloaded(String filePath) {
        startPlayback(filePath);
        startPlayAnimation(playingView);
    }

    private void startPlayAnimation(ImageView imageView) {
        // Replaces the icon with the animated drawable; the cast relies on that resource being an
        // AnimationDrawable.
        imageView.setImageResource(R.drawable.community_voice_play_anim);
        AnimationDrawable voicePlayingAnim = (AnimationDrawable) imageView.getDrawable();
        voicePlayingAnim.start();
    }

    private void stopPlayAnimation(ImageView imageView) {
        if (imageView.getDrawable() instanceof AnimationDrawable) {
            AnimationDrawable volumeAni = (AnimationDrawable) imageView.getDrawable();
            volumeAni.stop();
        }
        imageView.setImageResource(R.drawable.voice);
    }

    public void updatePlayingView(ImageView voicePlayingView, PostVoice voice) {
        // Before any playback, no view needs updating.
        if (player == null) {
            //若为空 直接返回
            return;
        }

        if (isPlaying(voice)) {
            playingView = voicePlayingView;
            startPlayAnimation(voicePlayingView);
        } else if (voicePlayingView == playingView) {
            stopPlayAnimation(voicePlayingView);
        }
    }

    public boolean isPlaying(PostVoice voice) {
        boolean playing = false;
        if (voice != null) {
            // True only when the player is actually running and the given clip equals the current
            // one.
            if (player != null && player.isPlaying() && this.voice.equals(voice)) {
                playing = true;
            }
        }
        return playing;
    }

    public void play(ImageView playingView, PostVoice voice) {
        // Stopping first resets the previous view's animation before playingView is overwritten.
        if (player != null && player.isPlaying()) {
            stop();
        }
        this.playingView = playingView;
        this.voice = voice;

        String rootPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/courser/.bbs/";
        File file = new File(rootPath, voice.getFileName());
        if (file.exists()) {
            playDownloaded(file.getPath());
        } else {
            downloadVoice(voice);
        }
    }

    public void stop() {
        if (player != null) {
            player.stop();
            // Called even when the player was not playing, so the view always returns to the still
            // icon.
            stopPlayAnimation(playingView);
        }
    }

    private VoicePlayerManager() {

    }
}
