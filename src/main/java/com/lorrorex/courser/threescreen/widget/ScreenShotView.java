/*
 * Hosts the screenshot button for a live lesson and turns a tap into a tagged error-note entry. A
 * tap must pass the guards in onViewClicked and canScreenShot before presenter.deleteTopic is
 * called. When onLocationUpdated reports a positive duration, the view either shows the tag picker
 * and grabs a remote frame through the media plugin (muted path) or requests a bitmap snapshot
 * from the RTC cloud (streaming path). The chosen tag and the saved image go to
 * presenter.uploadScreenshots, and onUploadSuccess then submits the wrong-topic record with
 * liveDuration and the lesson data from setData. setController must be called before anything that
 * reads the controller.
 */
package com.lorrorex.courser.threescreen.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.lorrorex.base.user.Session;
import com.lorrorex.base.util.FilePathManager;
import com.lorrorex.base.util.MyLogger;
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.courser.R;
import com.lorrorex.courser.analytics.StatLogger;
import com.lorrorex.courser.bean.errorbook.ErrorNoteCreateRequestBean;
import com.lorrorex.courser.bean.errorbook.ErrorNoteDetailResponseData;
import com.lorrorex.courser.bean.errorbook.ErrorNoteUploadedFile;
import com.lorrorex.courser.bean.errorbook.ImageUploadedData;
import com.lorrorex.courser.bean.errorbook.WrongTopicLocationBean;
import com.lorrorex.courser.bean.errorbook.WrongTopicTagsBean;
import com.lorrorex.courser.bean.threescreen.ScreenShotBean;
import com.lorrorex.courser.mvp.WeakHandler;
import com.lorrorex.courser.chat.listener.RtcStateSource;
import com.lorrorex.courser.common.util.FileUtils;
import com.lorrorex.courser.errorbook.view.SignView;
import com.lorrorex.courser.eventbus.player.VideoStateChangeEvent;
import com.lorrorex.courser.live.contract2.ErrorNoteContract;
import com.lorrorex.courser.presenter.ErrorNotePresenter;
import com.tencent.trtc.TRTCCloudListener;

import io.agora.rtc.plugin.rawdata.MediaDataAudioObserver;
import io.agora.rtc.plugin.rawdata.MediaDataObserverPlugin;
import io.agora.rtc.plugin.rawdata.MediaDataVideoObserver;
import io.agora.rtc.plugin.rawdata.MediaPreProcessing;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class ScreenShotView extends RelativeLayout implements ErrorNoteContract.ErrorNoteView {

	private static final String TAG = ScreenShotView.class.getSimpleName();
	@BindView(R.id.img_screen_cut)
	ImageView imgScreenCut;
	@BindView(R.id.signview)
	SignView signview;
	/**
	 * Lesson data from setData. The click handler ignores taps while it is null, and
	 * onUploadSuccess reads it for the submit call.
	 */
	private ScreenShotBean screenShotBean;
	private ErrorNoteContract.ErrorNoteUploadPresenter presenter;
	/**
	 * Kept only when onTagsLoaded receives a non-null types list. The sign view and the by-index
	 * tag lookup both read it.
	 */
	private WrongTopicTagsBean tagsBean;
	private RtcStateSource controller;
	/**
	 * Main-thread handler that runs the delayed upload and decode-buffer runnables. Its messages
	 * are cleared on detach.
	 */
	private WeakHandler handler = new WeakHandler<>(this);
	private Context context;
	private Unbinder unbinder;
	/**
	 * Duration from the last accepted onLocationUpdated, passed on to submitWrongTopic. It stays 0
	 * until then.
	 */
	public long liveDuration;
	/**
	 * Set only by initMediaPlugin, so it stays null unless the controller was muted when
	 * setController ran. Every plugin call here checks it first.
	 */
	private MediaDataObserverPlugin mediaObserver;//数据回调插件入口
	private VideoDataObserver videoObserver;//视频数据回调
	private AudioDataObserver audioObserver;//音频数据回调

	public ScreenShotView(Context context) {
		this(context, null);
	}

	public ScreenShotView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		LayoutInflater.from(context).inflate(R.layout.screen_cut, this);
		unbinder = ButterKnife.bind(this);

		// The presenter is created before EventBus registration. The registration is paired with
		// the unregister in onDetachedFromWindow.
		initPresenter();
		EventBus.getDefault().register(this);
	}

	private void initPresenter() {
		// Starts hidden until setShow(true).
		setVisibility(View.GONE);
		presenter = new ErrorNotePresenter(this);
		presenter.cancelUpload();
	}

	/**
	 * The SDK callback and all shared buffers are set before the observers are added. Only
	 * setController calls this, and only when the controller reports muted.
	 */
	private void initMediaPlugin() {
		//SDK中数据回调插件的单实例入口
		mediaObserver = MediaDataObserverPlugin.the();

		//注册MediaDataObserverPlugin到媒体SDK
		MediaPreProcessing.setCallback(mediaObserver);
		//设置承载复制数据的ByteBuffer
		MediaPreProcessing.setVideoCaptureByteBuffer(mediaObserver.byteBufferCapture);
		MediaPreProcessing.setAudioRecordByteBuffer(mediaObserver.byteBufferAudioRecord);
		MediaPreProcessing.setAudioPlayByteBuffer(mediaObserver.byteBufferAudioPlay);
		MediaPreProcessing.setBeforeAudioMixByteBuffer(mediaObserver.byteBufferBeforeAudioMix);
		MediaPreProcessing.setAudioMixByteBuffer(mediaObserver.byteBufferAudioMix);

		//视频数据回调
		videoObserver = new VideoDataObserver();
		//向MediaDataObserver添加视频观察者
		mediaObserver.addVideoObserver(videoObserver);

		//音频数据回调
		audioObserver = new AudioDataObserver();
		//向MediaDataObserver添加音频观察者
		mediaObserver.addAudioObserver(audioObserver);

	}

	//老师截屏
	public void takeScreenshot() {
		// The bitmap arrives asynchronously in onSnapshotComplete. The tag picker is shown only
		// once a non-null bitmap has arrived.
		controller.getRtcCloud().snapshotVideo(controller.getRoomId(),
				2, new TRTCCloudListener.TRTCSnapshotListener() {
					@Override
					public void onSnapshotComplete(Bitmap bitmap) {
						//返回图片
						if (bitmap == null) {
							ToastManager.getInstance().showToastCenter("截屏失败");
							return;
						}
						signview.setData(tagsBean, new SignView.TagSelectListener() {
							@Override
							public void onTagSelected(int selectIndex, String tag) {
								// The bitmap is written to a file only after the user picks a tag
								// or cancels. If saving returns null, the upload goes out with an
								// empty file list.
								File file = FileUtils.saveBitmap(bitmap);
								List<File> files = new ArrayList<>();
								List<WrongTopicTagsBean.Types> tags = new ArrayList<>();
								// The index is bounds-checked against the tag list. With three
								// types and selectIndex 3, no tag is added and the upload carries
								// an empty tag list.
								if (tagsBean != null && tagsBean.rpbd != null && tagsBean.rpbd.types != null && tagsBean.rpbd.types.size() > selectIndex){
									tags.add(tagsBean.rpbd.types.get(selectIndex));
								}
								if (file != null) {
									files.add(file);
								}
								presenter.uploadScreenshots(tags, files);
							}

							@Override
							public void onCancel() {
								// Cancelling still uploads the screenshot, just with no tag.
								File file = FileUtils.saveBitmap(bitmap);
								List<File> files = new ArrayList<>();
								List<WrongTopicTagsBean.Types> tags = new ArrayList<>();
								if (file != null) {
									files.add(file);
								}
								presenter.uploadScreenshots(tags, files);
							}
						});
						setSignViewVisible(true);
					}
				});
	}

	public void setScreenCutVisible(boolean visible) {
		// unbind sets imgScreenCut to null, so this check covers calls made after detach.
		if (imgScreenCut != null) {
			imgScreenCut.setVisibility(visible ? View.VISIBLE : View.GONE);
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// Teardown runs in this order: presenter, then plugin observers and buffers, then
		// EventBus, then view bindings, and last the handler's queued runnables.
		if (presenter != null) {
			presenter.onDestroy();
		}
		if (mediaObserver != null) {
			//移除音频观察者
			mediaObserver.removeAudioObserver(audioObserver);
			//移除视频观察者
			mediaObserver.removeVideoObserver(videoObserver);
			//清理缓冲区
			mediaObserver.removeAllBuffer();
		}
		EventBus.getDefault().unregister(this);
		if (unbinder != null) {
			unbinder.unbind();
		}
		handler.clearMessages();
	}
	
	/**
	 * There are two independent ways to allow a shot, and both need stream status "teacher": muted
	 * with a non-zero getRetryCount, or streaming with a non-empty room id. For example, muted
	 * with getRetryCount 0, but streaming with a room id and status "teacher", still returns true
	 * through the second check.
	 */
	public boolean canScreenShot() {

		if (controller.isMuted()) {
			int mainRemoteUid = controller.getRetryCount();
			String mStreamStatus = controller.getStreamStatus();
			if (mainRemoteUid != 0 && "teacher".equals(mStreamStatus)) {
				return true;
			}
		}
		if (controller.isStreaming()) {
			String mPlayRoomId = controller.getRoomId();
			String mStreamStatus = controller.getStreamStatus();
			if(!TextUtils.isEmpty(mPlayRoomId) && "teacher".equals(mStreamStatus)){
				return true;
			}
		}
		return false;
	}

	/**
	 * Muted path. Unlike takeScreenshot, the picker is shown first, and the remote frame is
	 * captured only when the user picks a tag or cancels.
	 */
	public void showSignView() {
		signview.setData(tagsBean, new SignView.TagSelectListener() {
			@Override
			public void onTagSelected(int selectIndex, String tag) {
				// This may be null when there is no remote uid or no plugin, which leaves files
				// empty.
				File file = captureRemoteSnapshot();
				List<File> files = new ArrayList<>();
				List<WrongTopicTagsBean.Types> tags = new ArrayList<>();
				if (tagsBean != null && tagsBean.rpbd != null && tagsBean.rpbd.types != null && tagsBean.rpbd.types.size() > selectIndex){
					tags.add(tagsBean.rpbd.types.get(selectIndex));
				}
				if (file != null) {
					files.add(file);
				}
				// The upload runs 300 ms after capture, on the handler, using the lists the
				// runnable captured.
				handler.postDelayed(new Runnable() {
					@Override
					public void run() {
						presenter.uploadScreenshots(tags, files);
					}
				}, 300);
			}

			@Override
			public void onCancel() {
				File file = captureRemoteSnapshot();
				List<File> files = new ArrayList<>();
				List<WrongTopicTagsBean.Types> tags = new ArrayList<>();
				if (file != null) {
					files.add(file);
				}
				handler.postDelayed(new Runnable() {
					@Override
					public void run() {
						presenter.uploadScreenshots(tags, files);
					}
				}, 300);
			}
		});
		setSignViewVisible(true);
	}

	/**
	 * Showing the picker pauses the controller and hiding it resumes it. Both upload callbacks
	 * hide it, so either outcome resumes playback.
	 */
	public void setSignViewVisible(boolean visible) {
		if (controller != null) {
			controller.setPaused(!visible);
		}
		if (signview != null) {
			signview.setVisibility(visible ? View.VISIBLE : View.GONE);
		}

	}

	@Override
	public void onTagsLoaded(WrongTopicTagsBean data) {
		// Null or incomplete data leaves the previous tagsBean in place.
		if (data != null && data.rpbd != null && data.rpbd.types != null) {
			tagsBean = data;
			MyLogger.d(TAG, "success::标签列表数据");
		}
	}

	@Override
	public void onTagsUpdated(WrongTopicTagsBean data) {
		// Only logs; tagsBean is unchanged.
		MyLogger.d(TAG, "fail::标签列表数据");
	}

	@Override
	public void onLocationUpdated(WrongTopicLocationBean data) {
		// Requires rpco 200 and a positive intRes; for example, rpco 200 with intRes 0 shows the
		// class-time toast. If tags haven't loaded, liveDuration is still updated but nothing is
		// shown. Muted and streaming are checked separately, so both paths run if both are true.
		if (data != null && data.rpbd != null && data.rpbd.intRes > 0 && data.rpco == 200) {
			liveDuration = data.rpbd.intRes;
			if (tagsBean != null && tagsBean.rpbd != null && tagsBean.rpbd.types != null) {
				if (controller.isMuted()) {
					showSignView();
				}
				if (controller.isStreaming()) {
					takeScreenshot();
				}
			}
		} else {
			ToastManager.getInstance().showToastCenter("只有上课期间才可以截屏哦", ToastManager.TOAST_TYPE.ATTENTION);
		}
	}

	@Override
	public void onLocationLoaded(WrongTopicLocationBean data) {
		// Only logs; liveDuration is set only by onLocationUpdated.
		MyLogger.d(TAG, "fail: 获取直播时长");
	}

	@Override
	public void onDetailLoaded(ErrorNoteDetailResponseData data) {
		// Only logs; nothing else reacts to the detail result here.
		MyLogger.d(TAG, "success::添加进错题");
	}

	@Override
	public void onDetailUpdated(ErrorNoteDetailResponseData data) {
		MyLogger.d(TAG, "fail::添加进错题本");
	}

	@Override
	public void onUploadSuccess(List<WrongTopicTagsBean.Types> tags, ErrorNoteUploadedFile uploadedFile) {
		// The picker is hidden first, so the controller resumes even when the response carries no
		// file.
		setSignViewVisible(false);
		// Only the first uploaded entry is used, as shot index 1. screenShotBean must already have
		// been set by setData.
		if(uploadedFile != null && uploadedFile.getRpbd() != null && uploadedFile.getRpbd().size() > 0){
			ToastManager.getInstance().showToast("标记成功");
			ErrorNoteCreateRequestBean.ScreenshotsBean screenshotsBean = new ErrorNoteCreateRequestBean.ScreenshotsBean();
			screenshotsBean.setImageUrl(uploadedFile.getRpbd().get(0).getUrl());
			screenshotsBean.setShotIndex(1);
			screenshotsBean.setThumbnailUrl(uploadedFile.getRpbd().get(0).getThumbnailUrl());

			MyLogger.d(TAG, "success: 上传截屏");
			presenter.submitWrongTopic(false, screenShotBean.rsturd, "1", screenShotBean.subjectId,
					screenShotBean.lessonId + "", "LIVE", "", liveDuration, "0", tags, "", "1", screenShotBean.productId + "", screenshotsBean);
		}
	}

	public void setShow(boolean show) {
		setVisibility(show ? View.VISIBLE : View.GONE);
	}

	@Override
	public void onFileUploaded(List<WrongTopicTagsBean.Types> tags, ErrorNoteUploadedFile uploadedFile) {
		// Resumes the controller by hiding the picker, then only logs; nothing is retried.
		setSignViewVisible(false);
		MyLogger.d(TAG, "fail: 上传截屏");
	}

	/**
	 * The plugin is set up only if the controller is muted at this moment. A later switch to muted
	 * doesn't set it up here.
	 */
	public void setController(RtcStateSource controller) {
		this.controller = controller;
		if (controller.isMuted()) {
			initMediaPlugin();
		}
	}

	public void setData(ScreenShotBean screenShotBean) {
		this.screenShotBean = screenShotBean;
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(final VideoStateChangeEvent stateEvent) {
		if (stateEvent == null) {
			return;
		}
		// Runs on the main thread. The uid check is delayed 200 ms and reads getRetryCount again
		// at that time, so a uid that no longer matches by then is ignored.
		MyLogger.d(TAG, "event.state :: " + stateEvent.uid + "::MainRemoteUid::" + controller.getRetryCount());

		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				//这里要判断视频流是否是远程视频的流
				if (stateEvent.uid == controller.getRetryCount()) {
					// Only states 2 and 0 act; all other states are ignored. The uid is narrowed
					// to int for the plugin.
					if (stateEvent.state == 2) {
						addDecodeBuffer((int) stateEvent.uid);
					}
					if (stateEvent.state == 0) {
						removeDecodeBuffer((int) stateEvent.uid);
					}
				}
			}
		}, 200);


	}

	@OnClick(R.id.img_screen_cut)
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.img_screen_cut:
				// Guards run in this order: null controller, recording, connected, missing lesson
				// data. Each one makes the tap do nothing, with no toast.
				if (controller != null) {
					//正在录播中截图按钮不可用
					if (controller.isRecording()) {
						return;
					}

					if(controller.isConnected()){
						return;
					}

					if (screenShotBean == null) {
						return;
					}
					// The analytics event is logged whenever canScreenShot passes, whether or not
					// the user is logged in.
					if (canScreenShot()){
						if (Session.initInstance().isLogin()) {
							// A logged-in tap only calls deleteTopic. The picker is opened from
							// onLocationUpdated, not here.
							presenter.deleteTopic(screenShotBean.lessonId + "");
						} else {
							ToastManager.getInstance().showToastCenter("请先登录", ToastManager.TOAST_TYPE.ATTENTION);
						}

						//数据埋点
						JSONObject object = new JSONObject();
						try {
							object.put("ClassId", screenShotBean.lessonId);
							object.put("ClassName", screenShotBean.lessonName + "");
							object.put("course_subject", screenShotBean.subjectName + "");
							object.put("product_id", screenShotBean.productId + "");
							object.put("ClassType", "Interactive_ThreePointScreen_Live");
						} catch (JSONException e) {
							e.printStackTrace();
						}
						StatLogger.logJson("MateTags", object);
					} else {
						ToastManager.getInstance().showToastCenter("只有上课期间才可以截屏哦", ToastManager.TOAST_TYPE.ATTENTION);
					}
				}
				break;
			default:
		}
	}

	/**
	 * 截屏-截远端流
	 */
	public File captureRemoteSnapshot() {
		// The getRetryCount value is used as the remote uid. A value of 0 means there is no stream
		// to capture, so the method returns null.
		int mainRemoteUid = controller.getRetryCount();
		if (mainRemoteUid == 0) {
			return null;
		}

		if (mediaObserver != null) {
			long timestamp = System.currentTimeMillis();
			// The name comes from the current milliseconds; a timestamp of 123 gives
			// remote_123.jpg under the image path.
			String target = FilePathManager.getImagePath() + "remote_" + timestamp + ".jpg";
			mediaObserver.saveRenderVideoSnapshot(target, mainRemoteUid);
			MyLogger.d(TAG, "返回的截屏图片的文件成功：：mMainRemoteUid==" + mainRemoteUid + "target::" + target);
			// The File is returned right after the save call, without checking that it exists.
			return new File(target);
		}

		return null;
	}

	/**
	 * 添加被渲染的用户(解码器)
	 *  @param uid
	 */
	public void addDecodeBuffer(int uid) {
		// Does nothing when the plugin was never set up.
		if (mediaObserver != null) {
			mediaObserver.addDecodeBuffer(uid);
		}
	}

	/**
	 * 移除被渲染的用户(解码器)
	 * @param uid
	 */
	public void removeDecodeBuffer(int uid) {
		// Does nothing when the plugin was never set up.
		if (mediaObserver != null) {
			mediaObserver.removeDecodeBuffer(uid);
		}
	}

	//视频数据回调
	public static class VideoDataObserver implements MediaDataVideoObserver {
		@Override
		public void onCaptureVideoFrame(byte[] buffer, int bufferType, int width, int height, int bufferLength, int yStride, int uStride, int vStride, int rotation, long renderTimeMs) {

		}

		@Override
		public void onRenderVideoFrame(int uid, byte[] buffer, int bufferType, int width, int height, int bufferLength, int yStride, int uStride, int vStride, int rotation, long renderTimeMs) {

		}
	}
	//音频数据回调
	public static class AudioDataObserver implements MediaDataAudioObserver {
		@Override
		public void onRecordAudioFrame(byte[] buffer, int bufferType, int samples, int bytesPerSample, int channels, int samplesPerSec, long renderTimeMs, int bufferLength) {
		}

		@Override
		public void onPlaybackAudioFrame(byte[] buffer, int bufferType, int samples, int bytesPerSample, int channels, int samplesPerSec, long renderTimeMs, int bufferLength) {
		}

		@Override
		public void onMixedAudioFrame(byte[] buffer, int bufferType, int samples, int bytesPerSample, int channels, int samplesPerSec, long renderTimeMs, int bufferLength) {
		}

		@Override
		public void onPlaybackAudioFrameBeforeMixing(  int uid, byte[] buffer, int bufferType, int samples, int bytesPerSample, int channels, int samplesPerSec, long renderTimeMs, int bufferLength) {
		}
	}
}
