/*
 * Wraps a BackgroundVideoView as a looping background video. After inflation it finds the child
 * view, gives it a player agent, completion and error listeners and touch cancelling, and
 * registers itself on the default EventBus; the host must later call unregisterEvents. setVideoUri
 * and setVideoPath load the source and start it from 0. Each onHost* hook releases the player, so
 * the host must reload the source to resume. userPlaying holds the play/pause state that
 * togglePlayback flips.
 */
package com.lorrorex.courser.forcelogin.view;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.RequiresApi;

import com.lorrorex.base.util.MyLogger;
import com.lorrorex.courser.R;
import com.lorrorex.courser.eventbus.player.ShowBarEvent;

import app.obveren.res.core.PlayerFactory;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class BackgroundVideoViewControl extends RelativeLayout implements
		View.OnClickListener {
	private static final String TIME_ZERO = "00:00";
	private static final String TIME_ZERO_TOTAL = "00:00 / 00:00";
	private static final String TIME_FORMAT = "%s / %s";

	Uri videoUri;

	private int playbackState;
	private int position;
	private int playbackFlags;
	private BackgroundVideoView videoView;

	/**
	 * Supplies a player from PlayerFactory.create(false) whenever the video view asks the agent
	 * for one.
	 */
	private BackgroundVideoView.PlayerAgent playerAgent = new BackgroundVideoView.PlayerAgent() {
		@Override
		protected IMediaPlayer createPlayer() {
			return PlayerFactory.create(false);
		}
	};

	/**
	 * Returns false, so the error is not reported as handled.
	 */
	private IMediaPlayer.OnErrorListener errorListener = new IMediaPlayer.OnErrorListener() {
		@Override
		public boolean onError(IMediaPlayer iMediaPlayer, int what, int extra) {
			return false;
		}
	};

	private IMediaPlayer.OnCompletionListener completionListener = new IMediaPlayer.OnCompletionListener() {
		@Override
		public void onCompletion(IMediaPlayer iMediaPlayer) {
			// loop the background video
			videoView.seekTo(0);
			videoView.start();
		}
	};
	boolean autoStart = true;
	private boolean userPlaying = true;
	public boolean suppressed = false;

	public BackgroundVideoViewControl(Context context) {
		super(context);
	}

	private void cleanup() {
	}

	private void configure() {
	}

	/**
	 * Releases the player instead of pausing it, so playback cannot resume until a source is set
	 * again.
	 */
	private void stopPlayback() {
		releasePlayer();
	}

	private void startPlayback() {
		if (!videoView.isPlaying()) {
			videoView.start();
		}
	}

	private void pausePlayback() {
		if (videoView.isPlaying()) {
			videoView.pause();
		}
	}

	private void initVideoView() {
		videoView = (BackgroundVideoView) findViewById(R.id.productVideoView);
		videoView.setPlayerAgent(playerAgent);
		videoView.setOnCompletionListener(completionListener);
		videoView.setOnErrorListener(errorListener);
		videoView.setCancelOnTouch(true);
	}

	private void initialize() {
		initVideoView();
		configure();
		// Registration is balanced only by unregisterEvents, which the host calls from its own
		// onDestroy.
		EventBus.getDefault().register(this);
	}

	private void togglePlayback() {
		if (userPlaying) {
			userPlaying = false;
			pausePlayback();
		} else {
			userPlaying = true;
			startPlayback();
		}
	}

	/**
	 * The pause is guarded because querying or pausing a player in a bad state can throw.
	 * release(true) still runs afterwards, and userPlaying is cleared either way.
	 */
	private void releasePlayer() {
		if (videoView != null) {
			try {
				if (videoView.isPlaying()) {
					videoView.pause();
				}
			} catch (Exception e) {
				if (MyLogger.isDebug) {
					e.printStackTrace();
				}
			}
			videoView.release(true);
		}
		userPlaying = false;
	}

	private void clearListeners() {
		if (videoView == null) {
			return;
		}
		videoView.setOnCompletionListener(null);
		videoView.setOnErrorListener(null);
	}

	public void hide() {
		setVisibility(View.GONE);
		videoView.setVisibility(View.GONE);
	}

	public void unregisterEvents() {
		EventBus.getDefault().unregister(this);
	}

	public void onHostPause() {
		stopPlayback();
	}

	public void onHostStop() {
		stopPlayback();
	}

	public void onHostDestroy() {
		stopPlayback();
	}

	@Override
	public void onClick(View view) {
		int id = view.getId();
		// The close button toggles the sound between muted (0) and volume 50.
		if (id == R.id.video_view_close) {
			if (videoView.getCurrentVolume() > 0) {
				videoView.setVolume(0);
			} else {
				videoView.setVolume(50);
			}
		}
	}

	@Subscribe
	public void onEvent(ShowBarEvent event) {
		// Only ShowBarEvent posts keyed "ProductVideoView" reach onShowBar, which does nothing.
		if (event != null && "ProductVideoView".equals(event.getEventKey())) {
			onShowBar();
		}
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// Child views exist only after inflation. Until this runs videoView is null, so show, hide
		// and setVideoUri need an inflated layout.
		initialize();
	}

	public void show() {
		setVisibility(View.VISIBLE);
		videoView.setVisibility(View.VISIBLE);
	}

	public void setVideoUri(Uri uri) {
		videoUri = uri;
		if (uri != null) {
			videoView.setVideoURI(uri);
			// Starts the new source, then seeks to position 0.
			videoView.start();
			position = 0;
			videoView.seekTo(position);

		}
	}

	public void setVideoPath(String path) {
		if (path != null) {
			videoView.setVideoPath(path);
			videoView.start();
			position = 0;
			videoView.seekTo(position);
		}
	}

    public void onShowBar() {
    }

    public BackgroundVideoViewControl(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public BackgroundVideoViewControl(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
	public BackgroundVideoViewControl(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
	}

}
