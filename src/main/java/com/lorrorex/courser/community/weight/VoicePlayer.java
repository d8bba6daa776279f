/*
 * Plays one voice clip at a time through a single shared player and animates the icon of the
 * playing clip. play stops any current clip and records the icon and clip. It then plays the
 * cached file under the app's external folder, or downloads the clip there first. playUri only
 * prepares the player; the listener starts playback once it is prepared and resets the icon on
 * completion. playingIcon and playingInfo are read by the download callback, isPlaying,
 * showPlayingIcon and the completion handler.
 */
package com.lorrorex.courser.community.weight;

import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;

import com.lorrorex.base.BaseApplication;
import com.lorrorex.base.callback2.BaseDataCallback;
import com.lorrorex.base.callback2.FormRequest;
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.courser.R;
import com.lorrorex.courser.analytics.StatLogger;
import com.lorrorex.courser.common.util.sound.AudioPlayer;
import com.lorrorex.courser.eventbus.player.PlayingStatusChangeEvent;

import com.lzy.okgo.model.Progress;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

public class VoicePlayer {

    private VoicePlayer() {

    }

    /**
     * The holder class loads on the first getInstance call, so the instance is created lazily and
     * exactly once by the class loader.
     */
    private static class SingletonHolder {
        private static final VoicePlayer INSTANCE = new VoicePlayer();
    }

    public static final VoicePlayer getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private AudioPlayer player;
    private ImageView playingIcon;
    private VoiceFileInfo playingInfo;

    private void playUri(String uri){
        // Built on the first play and reused afterwards, keeping the same listener.
        if (player == null) {
            player = new AudioPlayer(BaseApplication.getAppContext());
            player.setListener(listener);
        }
        player.setPlayerId(1);
        player.setUri(Uri.parse(uri));
        // Playback does not start here. It starts in onPrepared once preparing finishes.
        player.prepare();
    }
    private void downloadVoice(final VoiceFileInfo info){
        // This is the same folder that play checks, and the file is saved under
        // info.getFileName(), so the next play of this clip finds the cached copy.
        String dir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/courser/.bbs/";
        File filedir = new File(dir);
        if (!filedir.exists()) {
            filedir.mkdirs();
        }
        new FormRequest(info.getPath(), dir, info.getFileName()).setTag(this).execute(new BaseDataCallback(){
            @Override
            public void uploadProgress(Progress progress) {
                System.out.println(progress);
            }

            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(Object o) {
                // The result is used as the local path to play, but only while this clip is still
                // the one last asked for, so a later tap's icon never plays it.
                if (info.equals(playingInfo)) {
                    playAndAnimate(o.toString());
                }
            }

            @Override
            public void onError(Object futureBean) {
                // Only a successful download reaches playAndAnimate, so on failure the icon is
                // left unanimated.
                ToastManager.getInstance().showToastCenter("加载失败",ToastManager.TOAST_TYPE.ERROR);
            }
        });
    }

    private void playAndAnimate(String uri){
        playUri(uri);
        startIconAnimation(playingIcon);
    }

    private void startIconAnimation(ImageView iconView) {
        iconView.setImageResource(R.drawable.community_voice_play_anim);
        AnimationDrawable animationDrawable = (AnimationDrawable) iconView.getDrawable();
        animationDrawable.start();
    }

    private void stopIconAnimation(ImageView iconView) {
        if (iconView.getDrawable() instanceof AnimationDrawable) {
            AnimationDrawable animationDrawable = (AnimationDrawable) iconView.getDrawable();
            animationDrawable.stop();
        }
        iconView.setImageResource(R.drawable.voice);
    }
    /**
     * Lets a freshly bound row take over the animation. When its clip is the one playing, the new
     * icon view animates and becomes the one reset on completion.
     */
    public void showPlayingIcon(ImageView iconView, VoiceFileInfo info){
        if(player == null)
            return;
        if (isPlaying(info)) {
            playingIcon = iconView;
            startIconAnimation(iconView);
        }
    }
    public boolean isPlaying(VoiceFileInfo info){
        // A null info is never playing. VoiceFileInfo does not override equals, so this compares
        // object identity: a new VoiceFileInfo with the same path counts as not playing.
        return info == null? false: player!=null && player.isPlaying() && playingInfo.equals(info);
    }

    public void play(ImageView iconView, VoiceFileInfo info) {
        StatLogger.logInfo("special_playvoice");
        if (player!=null && player.isPlaying()) {
            // pause runs before playingIcon is replaced, so it resets the previous clip's icon,
            // not the new one.
            pause();
        }
        playingIcon = iconView;
        playingInfo = info;
        String dir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/courser/.bbs/";
        File file = new File(dir,info.getFileName());
        if(file.exists()){
            playAndAnimate(file.getPath());
        }else{
            downloadVoice(info);
        }
        // Posts a status change on the default EventBus on every call, even when the clip still
        // has to be downloaded.
        EventBus.getDefault().post(PlayingStatusChangeEvent.build("AnswerVideo", ""));
    }

    public void pause() {
        if (player != null) {
            player.stop();
            // The icon is reset only while it is visible; a hidden icon keeps its current
            // drawable.
            if (playingIcon!=null && playingIcon.getVisibility() == View.VISIBLE) {
                stopIconAnimation(playingIcon);
            }
        }
    }

    private AudioPlayer.Listener listener = new AudioPlayer.Listener() {
        @Override
        public void onStarted(AudioPlayer player, int playWhenReady) {

        }

        @Override
        public void onPreparing(AudioPlayer player, int timeSpentInMilliseconds) {

        }

        @Override
        public void onPrepared(AudioPlayer player, int timeSpentInMilliseconds) {
            player.start();
        }

        @Override
        public void onBuffering(int bufferingState, int bufferingProgress) {

        }

        @Override
        public void onProgress(AudioPlayer player, int totalDuration, int currentPosition, int currentBuffer) {

        }

        @Override
        public void onPaused(AudioPlayer player, int timeSpentInMilliseconds) {

        }

        @Override
        public void onCompleted(AudioPlayer player, int playbackDuration) {
            // Restores the static voice image on the icon last set by play or showPlayingIcon.
            stopIconAnimation(playingIcon);
        }

        @Override
        public void onError(AudioPlayer player, Exception e, int errorType) {

        }
    };
}
