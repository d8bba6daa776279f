/*
 * Shows one course's detail screen: a video player on top and three pager tabs (info, test,
 * comments) below, starting from the course held in GlobalData. onCreate binds that cached course
 * and asks CourseDetailModel to reload it. The result comes back as an EventBus
 * LoadDataCompletedEvent, which replaces the course, rebuilds the tabs and sets the player's
 * try-see state. Play, Buy and Download actions go through handleActionType, which records the
 * pending action and then starts purchase or real-video requests; their listener objects call back
 * into handlePlayInfo, onRealVideoReady and related methods. Landscape mode adds a danmaku input
 * bar, and pausing reports watch progress to the server and to a local cache.
 */
package com.lorrorex.courser.activity.course;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import androidx.fragment.app.Fragment;
import android.telephony.TelephonyManager;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.lorrorex.courser.CourserApplication;
import com.lorrorex.courser.R;
import com.lorrorex.courser.activity.pay.PayResultEvent2;
import com.lorrorex.courser.activity.pay.PayResultType;
import com.lorrorex.base.ui.BaseActivity;
import com.lorrorex.courser.adapter.shared.CommonFragmentPagerAdapter;
import com.lorrorex.courser.api.ApiErrorHandler;
import com.lorrorex.courser.api.ApiUrls;
import com.lorrorex.courser.api.RequestHelper;
import com.lorrorex.courser.bean.ControlReplyViewEvent;
import com.lorrorex.courser.bean.DeletePriceContainerEvent;
import com.lorrorex.courser.bean.DiamondBalanceEvent;
import com.lorrorex.courser.bean.DownloadInfo;
import com.lorrorex.courser.bean.KickedOfflineByOtherClientEvent;
import com.lorrorex.courser.bean.LoadDanmakuFileEvent;
import com.lorrorex.courser.bean.MainActionEvent;
import com.lorrorex.courser.bean.PayResultEvent;
import com.lorrorex.courser.bean.SignInEvent;
import com.lorrorex.courser.bean.TrySeeBuyNowEvent;
import com.lorrorex.courser.bean.UpdateCommentEvent;
import com.lorrorex.courser.bean.UpdateMainCourseSendMsgUIEvent;
import com.lorrorex.courser.bean.UserProfileEvent;
import com.lorrorex.courser.bean.VideoChangeStatusEvent;
import com.lorrorex.courser.bean.VideoPlayProgressEvent;
import com.lorrorex.courser.bean.VideoWatchCountChangedEvent;
import com.lorrorex.courser.config.AuditConfigManager;
import com.lorrorex.courser.config.DeviceWhitelist;
import com.lorrorex.courser.config.FeatureFlags;
import com.lorrorex.courser.download.DownloadRepository;
import com.lorrorex.courser.fragment.course.CourseCommentFragment;
import com.lorrorex.courser.fragment.course.CourseInfoFragment;
import com.lorrorex.courser.fragment.course.CourseTestFragment;
import com.lorrorex.courser.model.BulletScreenModel;
import com.lorrorex.courser.model.CourseDetailModel;
import com.lorrorex.courser.model.GlobalData;
import com.lorrorex.courser.model.SignInUser;
import com.lorrorex.courser.eventbus.base.LoadDataCompletedEvent;
import com.lorrorex.courser.model.base.LoadDataErrorEvent;
import com.lorrorex.courser.model.contact.ChatHistory;
import com.lorrorex.courser.model.contact.Course;
import com.lorrorex.courser.model.contact.CourseTeacherReplyData;
import com.lorrorex.courser.model.contact.LorrorexDanmakuBean;
import com.lorrorex.courser.model.contact.LorrorexDanmuContentBean;
import com.lorrorex.courser.model.contact.PayBuyData;
import com.lorrorex.courser.model.contact.PayFinishData;
import com.lorrorex.courser.model.contact.PlayerConfig;
import com.lorrorex.courser.model.contact.RealVideoInfo;
import com.lorrorex.courser.network.ApiRequest;
import com.lorrorex.courser.network.FileRequest;
import com.lorrorex.courser.network.NetworkErrors;
import com.lorrorex.courser.network.NetworkQueue;
import com.lorrorex.courser.util.AppUtils;
import com.lorrorex.courser.util.DeviceUtils;
import com.lorrorex.courser.util.DialogUtils;
import com.lorrorex.base.util.MyLogger;
import com.lorrorex.base.util.NetworkUtils;
import com.lorrorex.courser.util.SDCardUtils;
import com.lorrorex.base.util.ThreadPoolManager;
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.base.util.FilePathManager;
import com.lorrorex.courser.util.file.SDcardChooseListener;
import com.lorrorex.courser.view.CourseNavigator;
import com.lorrorex.courser.view.course.CourseEvaluateView;
import com.lorrorex.courser.view.player.VideoPlayView;
import com.lorrorex.courser.view.shared.ActionBar;
import com.lorrorex.courser.common.view.share.PageTitleBar;
import com.lorrorex.base.error.BaseErrorView;
import com.lorrorex.base.error.DefaultErrorView;
import com.lorrorex.courser.coffee.view.widget.voiceview.ExpressionView;
import com.lorrorex.courser.view.widget.MessageDialog;
import com.lorrorex.courser.player.view.MyEditView;
import com.lorrorex.courser.view.widget.NonSwipeableViewPager;
import com.lorrorex.courser.view.widget.ReplyInputView;
import com.nostra13.universalimageloader.core.ImageLoader;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * Implements OnClickListener only for the landscape send button. Many fields are package-private,
 * so the listener classes built here with `this` can reach them from the same package.
 */
public class CourseMainActivity extends BaseActivity implements View.OnClickListener {
	/**
	 * Intent extra read in onCreate: "test" makes the title bar highlight page 1, and "comment"
	 * makes applyCourse open page 2.
	 */
	public static final String TAB_EXTRA_KEY = "tab";
	public static final String TAB_VALUE_TEST = "test";
	public static final String TAB_VALUE_COMMENT = "comment";

	public static final String TAB_VALUE_SUBVIDEO = "subvideo";
	public static final int TAB_COURSE_INFO = 0;
	public static final int TAB_COURSE_TEST = 1;
	public static final int TAB_COURSE_COMMENT_INDEX = 1;
	/** 请求码 */
	private static final int REQUEST_CODE_INPUT = 100001;

	/** 是否已有下载完成的本地视频 */
	private boolean hasLocalVideo;
	private boolean pendingLoad;
	/** 被暂停 */
	private boolean isPaused;

	/**
	 * Course being shown. It starts as the GlobalData selection and is replaced by the freshly
	 * loaded object each time a detail load completes.
	 */
	Course course;
	/** Fragment适配器 */
	CommonFragmentPagerAdapter pagerAdapter;
	/** Intent传入的tab */
	private String tabFromIntent;

	/**
	 * Set from ControlReplyViewEvent and sent as the "cid" parameter by sendReply.
	 */
	private String replyCid;
	int replyCommentId;
	String replyStuPostContent;
	/** 是否从push跳转进入 */
	private boolean skipFromPush;
	/** 是否已经注册了事件总线 */
	private boolean eventBusRegistered;
	/** 课程信息Fragment */
	CourseInfoFragment courseInfoFragment;
	/** 课程考试Fragment */
	private CourseTestFragment courseTestFragment;
	/** 课程评论Fragment */
	private CourseCommentFragment courseCommentFragment;
	/** Fragment list */
	private List<Fragment> fragmentList;
	/** 是否已经注册了电话通话广播接收器 */
	private boolean callReceiverRegistered;
	/**
	 * Page that applyCourse reopens when it rebuilds the pager, unless the intent asked for the
	 * comment tab.
	 */
	int currentTabIndex;
	public ExpressionView expressionView;
	/** 带有Tab的控件以上的父容器 */
	private RelativeLayout contentContainer;
	/** 顶部返回按钮的容器 */
	private View backContainer;
	/** 返回按钮 */
	private ImageView backButton;

	/** Tab标题栏 */
	PageTitleBar pageTitleBar;
	/** Fragment的ViewPager */
	NonSwipeableViewPager viewPager;

	VideoPlayView videoPlayView;

	ActionBar actionBar;
	/**
	 * Points at the same object as course after onCreate and after each successful reload; most
	 * play and purchase checks read this field.
	 */
	Course selectedCourse;

	/**
	 * Last action accepted by handleActionType. Purchase and real-video responses arrive later and
	 * read it in onRealVideoReady, showLoadingIfPlaying and showVideoError to decide what to do.
	 */
	private MainActionEvent.ActionType pendingActionType;
	/** 回复输入栏 */
	private ReplyInputView replyInputView;
	private View replySendButton;
	/** 内容输入框 */
	EditText replyEditText;
	TextView messageTextNum;
	/** 打开互动窗口后遮罩 */
	private FrameLayout replyInputDim;

	/**
	 * Download record for this video, looked up in bindCourse and again on each Download action; a
	 * non-null value also drives the action bar and info tab download state in applyCourse.
	 */
	private DownloadInfo courseDownloadInfo;
	/** 加载对话框 */
	Dialog loadingDialog;

	private View decorView;
	/** 最大留言字数 */
	int maxMessageLength = 500;
	/**
	 * isLandscape tracks the last orientation seen; coinEnoughPlay and freePlayPending make
	 * onRealVideoReady drop try-see and start full playback; videoViewReported limits the
	 * "VideoView" analytics event to one per activity instance; reloadingCourse records whether
	 * applyCourse ran for a network reload.
	 */
	boolean isLandscape, coinEnoughPlay, videoViewReported,
			reloadingCourse, freePlayPending;
	/**
	 * Stays true until the first detail load completes or fails, and handleActionType ignores
	 * every action while it is true.
	 */
	private boolean courseLoading = true;
	private final int defaultMaxLength = 100;
	/**
	 * Bounds the landscape input twice: through the LengthFilter set in onCreate and through the
	 * check in insertExpressionText.
	 */
	int landscapeMaxLength = defaultMaxLength;
	/** 横屏聊天窗口显示状态 */
	private int bigPlayVisible = View.VISIBLE;
	/** 横屏聊天窗口布局 */
	private View landscapeContentView;

	InputMethodManager inputMethodManager;

	MyEditView landscapeMessageEdit;
	/** 添加横屏表情按钮布局 */
	View showExpressionLandscapeButton;
	/** 添加横屏切换键盘按钮布局 */
	View setKeyboardModeLandscapeButton;
	/** 横屏表情容器 */
	FrameLayout landscapeExpressionContainer;
	/** 横屏还可以输入的字数 */
	TextView landscapeMessageTextNum;
	/** 横屏发言按钮 */
	Button landscapeSendButton;

	/**
	 * Collects the danmaku beans this user sent from the landscape bar, created on the first send.
	 */
	List<LorrorexDanmakuBean> danmakuList;

	/**
	 * Handler bound to the main looper, created in onCreate only when a course is present.
	 */
	Handler uiHandler;

	private VideoPlayView.OnForwardListener forwardListener = new CourseForwardListener(this);


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		course = GlobalData.getInstance().getSelectedCourse();
		if (course != null) {
			if (course.real_diamond_price > 0 || course.diamond_price > 0) {
				// 白名单机型不设置FLAG_SECURE
				if (!(DeviceWhitelist.MANUFACTURE_XM + DeviceWhitelist.MANUFACTURE_MACH).equals(DeviceUtils.getManufacturer() + DeviceUtils.getModel())) {
					this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
				}
			}
		}
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_course_coursemainactivity);
		CourserApplication.analytics().onEvent("VideoDetail");
		Intent data = getIntent();
		skipFromPush = data.getBooleanExtra("skipFromPush", false);
		tabFromIntent = data.getStringExtra(TAB_EXTRA_KEY);
		// Without a selected course the activity finishes at once and none of the views, listeners
		// or EventBus registration below are set up.
		if (course == null) {
			finish();
		} else {
			// The adapter must exist before bindCourse, because applyCourse hands the fragment
			// list to it.
			pagerAdapter = new CommonFragmentPagerAdapter(
					getSupportFragmentManager(), null);

			// Registration comes before loadCourseDetail so that a completion or error event
			// posted by the model reaches this activity.
			registerEventBus();
			initViews();
			if (course != null)
				bindCourse(course);
			// When offline, the error view shows the no-network state, and the player shows its
			// own error only when no downloaded copy of the video exists.
			if (!NetworkUtils.isConnected(this)) {
				setupErrorView(BaseErrorView.ErrorState.NetworkNotAvailable);
				if (!hasLocalVideo)
					videoPlayView.showError();
			}
			// The load is requested even when offline; onEvent(LoadDataCompletedEvent) then
			// ignores cache-only results, so the error view stays up.
			loadCourseDetail();
			selectedCourse = course;

			uiHandler = new CourseMainHandler(this, getMainLooper());

			if (expressionView == null) {
				expressionView = new ExpressionView(this);
			}
			expressionView.setExpressionListener(expressionListener);

			inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

			showExpressionLandscapeButton = this
					.findViewById(R.id.course_btn_show_expression_landscape);
			setKeyboardModeLandscapeButton = this
					.findViewById(R.id.course_btn_set_mode_keyboard_landscape);
			landscapeContentView = this.findViewById(R.id.course_content_landscape);

			landscapeMessageEdit = (MyEditView) findViewById(R.id.course_et_sendmessage_landscape);
			landscapeExpressionContainer = (FrameLayout) this
					.findViewById(R.id.course_expression_container_landscape);
			landscapeMessageTextNum = (TextView) findViewById(R.id.course_message_text_num_landscape);
			// The counter starts at the full allowance (100 characters by default).
			landscapeMessageTextNum.setText(String.valueOf(landscapeMaxLength));
			landscapeSendButton = (Button) findViewById(R.id.course_videolive_btn_send_landscape);

			// 显示表情布局
			this.findViewById(R.id.course_btn_show_expression_landscape)
					.setOnClickListener(new ShowExpressionClickListener(this));
			// 切换键盘输入
			setKeyboardModeLandscapeButton.setOnClickListener(new KeyboardModeClickListener(this));
			// 发送
			landscapeSendButton.setOnClickListener(this);
			// Emoji filtering runs first, then the length cap of landscapeMaxLength characters.
			landscapeMessageEdit.setFilters(new InputFilter[] { emojiFilter,
					new InputFilter.LengthFilter(landscapeMaxLength) });
			landscapeMessageEdit.addTextChangedListener(new LandscapeTextWatcher(this));

			landscapeMessageEdit
					.setOnEditorActionListener(new LandscapeEditorActionListener(this));

			landscapeMessageEdit.setOnTouchListener(touchListener);
		}
	}

	/**
	 * 输入法面板显示
	 * 
	 * @param editText
	 */
	void showSoftKeyboard(EditText editText) {
		InputMethodManager imm = (InputMethodManager) getSystemService(
				Context.INPUT_METHOD_SERVICE);
		imm.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
	}

	/**
	 * 隐藏表情面板
	 */
	final void hideExpressionPanel() {
		expressionView.setVisibility(View.GONE);
	}

	/**
	 * 重置横屏参数
	 */
	void resetLandscapeControls() {
		setKeyboardModeLandscapeButton.setVisibility(View.GONE);
		showExpressionLandscapeButton.setVisibility(View.VISIBLE);
		expressionView.setVisibility(View.GONE);
	}

	/**
	 * 刷新横屏布局
	 */
	public void refreshLandscapeLayout() {
		CourserApplication.getMainHandler().removeCallbacks(refreshRunnable);
		CourserApplication.getMainHandler().post(refreshRunnable);
	}

	/**
	 * 切换到键盘模式按钮, 刷新横屏布局
	 */
	public void showKeyboardLandscape() {
		showExpressionLandscapeButton.setVisibility(View.GONE);
		setKeyboardModeLandscapeButton.setVisibility(View.VISIBLE);
		CourserApplication.getMainHandler().removeCallbacks(refreshRunnable);
		CourserApplication.getMainHandler().post(refreshRunnable);
	}

	private View.OnTouchListener touchListener = new LandscapeTouchListener(this);

	Runnable placeholderRunnable = new PlaceholderRunnable(this);

	private Runnable refreshRunnable = new RefreshLandscapeRunnable(this);

	private InputFilter emojiFilter = new EmojiInputFilter(this);

	private ExpressionView.ExpressionListener expressionListener = new ExpressionInputListener(this);

	/**
	 * 插入表情
	 * 
	 * @param _str
	 */
	void insertExpressionText(String _str) {
		EditText editText = landscapeMessageEdit;
		String originalText = editText.getText().toString();
		int originalLength = originalText.length();
		if (originalLength + _str.length() <= landscapeMaxLength) {
			if (_str != null) {
				int editIndex = editText.getSelectionEnd();
				String startText = originalText.substring(0, editIndex);
				String endText = originalText.substring(editIndex, originalLength);
				String newText = startText + _str + endText;
				editText.setText(newText);
				editText.setSelection(editIndex + _str.length());
			}
		}
	}

	/**
	 * Binds course data
	 * 
	 * @param course
	 */
	private void bindCourse(Course course) {
		Course courseInCache = findCourse(course.video_id);
		courseDownloadInfo = DownloadRepository.getDownloadInfo(course.video_id);
		if (courseDownloadInfo != null
				&& courseDownloadInfo.getStatus() == 8
				&& !TextUtils.isEmpty(courseDownloadInfo.getVideoFilePath())
				&& new File(courseDownloadInfo.getVideoFilePath()).exists()) {
			hasLocalVideo = true;
		}
		// This runs applyCourse first, so the start position chosen below replaces the one
		// applyCourse set.
		bindCourseDetail(course);
		videoPlayView.setVideoId(course == null ? -1 : course.video_id);
		String cover = course != null
				&& course.video_cover != null ? course.video_cover.url : null;
		videoPlayView.setCoverAndTitle(cover, course.video_title);
		if (!TextUtils.isEmpty(course.getRealVideoId()))
			videoPlayView.setRealVideoId(course.getRealVideoId());
		// Start position priority: cached GlobalData progress when it is 0 or more, then the
		// course's own watch_progress, then the cached course's. Seconds are turned into
		// milliseconds, so 75 becomes 75000.
		int progress = GlobalData.getInstance().getVideoWatchProgress(course.video_id);
		if (progress >= 0)
			videoPlayView.setCurrentDuration(progress * 1000);
		else if (course.watch_progress > 0)
			videoPlayView.setCurrentDuration(course.watch_progress * 1000);
		else if (courseInCache != null && courseInCache.watch_progress > 0)
			videoPlayView.setCurrentDuration(courseInCache.watch_progress * 1000);
		// Merging runs only after the player has been set up from the passed-in course.
		if (courseInCache != null){
			course.merge(courseInCache);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		isPaused = false;
		videoPlayView.restoreUi();
		registerCallReceiver();
		hideSoftKeyboard(this, replyEditText);
	}

	/**
	 * A null view is skipped, so this is safe to call before the reply field has been found.
	 */
	public static void hideSoftKeyboard(Context context, View view){
		InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		if (view != null) {
			imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
		}
	}

	/** 注册EventBus */
	private void registerEventBus() {
		if (!eventBusRegistered) {
			EventBus.getDefault().register(this);
			eventBusRegistered = true;
		}
	}

	/** 注销EventBus */
	private void unregisterEventBus() {
		if (eventBusRegistered) {
			EventBus.getDefault().unregister(this);
			eventBusRegistered = false;
		}
	}

	/**
	 * 支付completed, result eventbus返回
	 * 
	 * @param event
	 */
	public void onEvent(PayResultEvent event) {
		if (event.payResultType == PayResultType.SUCCESS) {
			loadCourseDetail();
			resumePlayer();
		}
	}

	/**
	 * 课程详情加载完成的Eventbus处理
	 * 
	 * @param event
	 */
	public void onEvent(LoadDataCompletedEvent event) {
		if (event != null
				&& course != null
				&& String.valueOf(course.video_id)
						.equals(event.getEventKey()))
		{
			switch (event.getType())
			{
				case LoadFromCache:
					if(!NetworkUtils.isConnected(this))
						return;
					break;
				default:
					break;
			}
			courseLoading = false;
			Course newCourse = findCourse(course.video_id);
			if (newCourse != null) {
				// Lets the shared error handler react to the loaded course's status and error
				// info.
				ApiErrorHandler.handleError(this, newCourse.getStatus(), newCourse.getErrorInfo());
			}
			if (newCourse != null && course.video_id == newCourse.video_id) {
				// A changed watcher count is copied over and broadcast before course is replaced;
				// the two -1 arguments fill the teacher and extra fields.
				if (course.watcher_count != newCourse.watcher_count) {
					course.watcher_count = newCourse.watcher_count;
					EventBus.getDefault().post(VideoWatchCountChangedEvent
							.build(course.video_id, newCourse.watcher_count, -1, -1));
				}
				// The real video id got earlier is carried onto the new object, because course is
				// replaced by the loaded instance.
				String currentRealVideoId = course.getRealVideoId();
				course = newCourse;
				EventBus.getDefault().post(UpdateCommentEvent.build(course));
				course.setRealVideoId(currentRealVideoId);
				GlobalData.getInstance().setSelectedCourse(course);
				selectedCourse = course;
				// The danmaku file is downloaded again on every successful load whose course has a
				// file URL.
				if (!TextUtils.isEmpty(selectedCourse.danmaFileUrl)) {
					downloadDanmakuFile(selectedCourse.danmaFileUrl);
				}
				// sync=true rebuilds the tabs and player details from the reloaded course.
				applyCourse(course, true);
				if (courseCommentFragment != null)
					courseCommentFragment.setCourse(course);
				actionBar.setData(course);

				hideErrorView();
				if (course.video_cover != null) {
					ImageLoader.getInstance().loadImage(
							course.video_cover.url, new CoverLoadingListener(this));
				}
				// Unbought courses pick the try-see view type by real diamond price first, then
				// coin price; a course with only a plain diamond price keeps its earlier type.
				if (newCourse.bought) {
					videoPlayView.resetTrySee();
				} else {
					if (newCourse.real_diamond_price > 0) {
						videoPlayView.setTrySeeViewType(17);
					} else if (newCourse.video_price > 0) {
						videoPlayView.setTrySeeViewType(157);
					}
					videoPlayView.setTrySeePreviewOption(newCourse.previewRedirection);
				}
			} else {
				// No cached course for this id after the load means there is nothing to show, so
				// the no-data state appears.
				setupErrorView(BaseErrorView.ErrorState.NoData);
			}
		}
	}

	/**
	 * 加载课程失败
	 * 
	 * @param event
	 */
	public void onEvent(LoadDataErrorEvent event) {
		if (event != null && selectedCourse != null
				&& String.valueOf(selectedCourse.video_id)
						.equals(event.getEventKey())) {
			setupErrorView(BaseErrorView.ErrorState.NetworkNotAvailable);
			if (!hasLocalVideo)
				videoPlayView.showError();
			courseLoading = false;
		}
	}

	/**
	 * 用户登录后的处理
	 * 
	 * @param event
	 */
	public void onEvent(SignInEvent event) {
		loadCourseDetail();
	}

	/**
	 * 观看动作
	 * 
	 * @param event
	 */
	public void onEvent(MainActionEvent event) {

		// Actions are dropped while paused and for other courses; only Play and Buy are acted on
		// here.
		if (!isPaused && event != null && selectedCourse != null
				&& String.valueOf(selectedCourse.video_id)
						.equals(event.getEventKey())) {
			switch (event.type) {
				case Play:
					handleActionType(event.type);
					break;
				case Buy:
					handleActionType(event.type);
					break;
				default:
					break;
			}
		}
	}

	/**
	 * 支付完成
	 * 
	 * @param event
	 */
	public void onEvent(PayResultEvent2 event) {
		// Matched by product id and the "productVideo" product type rather than video id. It marks
		// the course bought locally without reloading the details.
		if (event != null && selectedCourse != null
				&& String.valueOf(selectedCourse.product_id).equals(event.getProductId())
				&& "productVideo".equals(event.getProductType())) {
			selectedCourse.bought = true;
			if (!TextUtils.isEmpty(event.getRealVideoId())) {
				selectedCourse.setRealVideoId(event.getRealVideoId());
			}
			resumePlayer();
		}
	}

	/**
	 * 横屏发言布局显示状态的Eventbus通知
	 * 
	 * @param event
	 */
	public void onEvent(UpdateMainCourseSendMsgUIEvent event) {
		// The landscape input bar is shown only while the big play button is not VISIBLE; the
		// value is kept so onConfigurationChanged can restore it.
		if (event != null && landscapeContentView != null) {
			landscapeContentView
					.setVisibility(event.bigPlayVisible == View.VISIBLE ? View.GONE
							: View.VISIBLE);
			bigPlayVisible = event.bigPlayVisible;
		}
	}

	private void resumePlayer() {
		if (videoPlayView != null) {
			videoPlayView.resetTrySee();
		}
	}

	@Override
	protected void onPause() {
		// isPaused is set first so that MainActionEvents arriving during the pause are ignored.
		// Progress is saved only for free or already bought courses.
		isPaused = true;
		if (!isPaidAndUnbought(selectedCourse))
			saveWatchProgress();
		ToastManager.getInstance().onDestroy();
		unregisterCallReceiver();
		if(replyEditText != null) {
			replyEditText.clearFocus();
		}
		if (videoPlayView != null ) {
			videoPlayView.pauseAndSave();
		}
		super.onPause();
	}

	@Override
	protected void onStop() {
		// The player is paused and saved again here, in case it resumed between onPause and
		// onStop.
		super.onStop();
		if (videoPlayView != null) {
			videoPlayView.pauseAndSave();
		}
	}

	@Override
	protected void onDestroy() {
		// The player is saved before release so that the last position is kept.
		if (videoPlayView != null) {
			videoPlayView.pauseAndSave();
			videoPlayView.release();
		}
		ToastManager.getInstance().onDestroy();
		unregisterEventBus();
		// Also runs when onCreate finished early, which is why hideReplyInput checks its views for
		// null.
		hideReplyInput();
		super.onDestroy();
	}

	@Override
	public void onBackPressed() {
		// Back first closes an open expression panel; an entry from a push goes to the main screen
		// once; otherwise goBack runs, which may only leave fullscreen.
		if (expressionView != null
				&& expressionView.getVisibility() == View.VISIBLE) {
			expressionView.setVisibility(View.GONE);
		} else if (skipFromPush) {
			skipFromPush = false;
			CourseNavigator.toMain(this);
		} else {
			goBack();
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		// Both landscape control methods run so the buttons end in the reset state after each
		// rotation.
		super.onConfigurationChanged(newConfig);
		showKeyboardLandscape();
		resetLandscapeControls();
		try {
			// Landscape gives the player the whole window and hides the tabs and back button.
			if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {// 横屏
				isLandscape = true;
				MyLogger.d("CourseMainActivity", "onConfigurationChanged ORIENTATION_LANDSCAPE");
				RelativeLayout.LayoutParams videoplayparams = new RelativeLayout.LayoutParams(
						RelativeLayout.LayoutParams.MATCH_PARENT,
						RelativeLayout.LayoutParams.MATCH_PARENT);
				videoPlayView.setLayoutParams(videoplayparams);
				videoPlayView.setFullScreen(true);
				contentContainer.setVisibility(View.GONE);
				backContainer.setVisibility(View.GONE);
			} else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {// 竖屏
				// The landscape bar's visibility is restored from bigPlayVisible only when coming
				// back from landscape.
				if (isLandscape) {
					if (bigPlayVisible == View.VISIBLE) {
						landscapeContentView.setVisibility(View.GONE);
					} else {
						landscapeContentView.setVisibility(View.VISIBLE);
					}
				}
				isLandscape = false;
				MyLogger.d("CourseMainActivity", "onConfigurationChanged ORIENTATION_PORTRAIT");
				// Portrait restores the fixed player height pinned to the top.
				RelativeLayout.LayoutParams videoplayparams = new RelativeLayout.LayoutParams(
						RelativeLayout.LayoutParams.MATCH_PARENT, getResources()
								.getDimensionPixelSize(
										R.dimen.coursemain_videoplay_height));
				videoplayparams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
				videoPlayView.setLayoutParams(videoplayparams);
				videoPlayView.setFullScreen(false);
				backContainer.setVisibility(View.VISIBLE);
				contentContainer.setVisibility(View.VISIBLE);
			}
		} catch (Exception e) {
			if(MyLogger.isDebug){
				e.printStackTrace();
			}
		}
	}

	public void pauseVideo() {
		if (videoPlayView != null)
			videoPlayView.pauseAndSave();
	}

	/**
	 * 加载课程详情
	 */
	final void loadCourseDetail() {

		if (course != null) {
			setupErrorView(BaseErrorView.ErrorState.Loading);
			CourseDetailModel.getInstance().loadData(
					String.valueOf(course.video_id));
		}
	}

	/**
	 * 退出全屏
	 */
	final void exitFullScreen() {
		try {
			WindowManager.LayoutParams attrs = getWindow().getAttributes();
			attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
			getWindow().setAttributes(attrs);
			getWindow().clearFlags(
					WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			showSystemUi(decorView);
		} catch (Exception e) {
			if(FeatureFlags.DEBUG) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * 进入全屏
	 */
	final void enterFullScreen() {
		try {
			WindowManager.LayoutParams attrs = getWindow().getAttributes();
			attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
			getWindow().setAttributes(attrs);
			getWindow().clearFlags(
					WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
			hideSystemUi(decorView);
		} catch (Exception e) {
			if(FeatureFlags.DEBUG) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * 隐藏附属视图
	 * 
	 * @param decorView
	 *            窗体View
	 */
	private void hideSystemUi(View decorView) {
		DeviceUtils.hideSystemUI(decorView);
	}

	/**
	 * 显示附属View
	 * 
	 * @param decorView
	 *            窗体View
	 */
	private void showSystemUi(View decorView) {
		DeviceUtils.showSystemUI(decorView);
	}

	/**
	 * 构造Fragment 列表
	 * 
	 * @param course
	 * @return
	 */
	private List<Fragment> buildFragmentList(Course course) {
		if (fragmentList != null)
			fragmentList.clear();
		if (fragmentList == null)
			fragmentList = new ArrayList<>();
		if (courseInfoFragment == null) {
			courseInfoFragment = new CourseInfoFragment();
			courseInfoFragment.setOnCourseInfoListener(new CourseInfoListener(this));
		}
		fragmentList.add(courseInfoFragment);
		if (courseTestFragment == null)
			courseTestFragment = new CourseTestFragment();
		fragmentList.add(courseTestFragment);
		// The comment fragment receives the course only when first created; later updates come
		// from the setCourse call in the load handler.
		if (courseCommentFragment == null) {
			courseCommentFragment = new CourseCommentFragment();
			courseCommentFragment.setCourse(course);
		}
		fragmentList.add(courseCommentFragment);
		return fragmentList;
	}

	/**
	 * 获取标签标题
	 * 
	 * @param course
	 * @return
	 */
	private String[] buildTabTitles(Course course) {
		String[] withoutSubVideo = new String[] {
				getResources().getString(R.string.course_main_course_info_title),
				getResources().getString(R.string.course_main_course_test_title),
				getResources().getString(R.string.course_main_course_comment_title) };
		return withoutSubVideo;
	}

	/**
	 * Binds course detail data
	 * 
	 * @param course
	 */
	private void bindCourseDetail(Course course) {
		applyCourse(course, false);
	}

	/**
	 * Rebuilds the title bar, pager and player details from course; sync only sets
	 * reloadingCourse.
	 */
	private void applyCourse(Course course, boolean sync) {
		if (course != null) {
			reloadingCourse = sync;
			hideErrorView();
			// A limit of 3 keeps all three tabs alive when switching pages.
			viewPager.setOffscreenPageLimit(3);

			// 显示tab标签指示
			pageTitleBar.setVisibility(View.VISIBLE);
			// 初始化tab标签页信息
			pageTitleBar.setTitle(buildTabTitles(course),
					TAB_VALUE_TEST.equals(tabFromIntent) ? 1 : currentTabIndex);
			pageTitleBar.setOnTitleClickListener(new TabTitleClickListener(this, course));
			viewPager.setOnPageChangeListener(new TabPageChangeListener(this));

			// 刷新数据
			pagerAdapter.setFragments(buildFragmentList(course));
			viewPager.setAdapter(pagerAdapter);
			// The final page is 2 for the "comment" extra and currentTabIndex in every other case.
			if (TAB_VALUE_TEST.equals(tabFromIntent)) {
				viewPager.setCurrentItem(1, false);
			}
			if (TAB_VALUE_COMMENT.equals(tabFromIntent)) {
				viewPager.setCurrentItem(2, false);
			} else {
				viewPager.setCurrentItem(currentTabIndex, false);
			}

			// Video player view covers & title
			String cover = course != null
					&& course.video_cover != null ? course.video_cover.url
					: null;
			videoPlayView.setCoverAndTitle(cover, course.video_title);
			// Video player recommendations
			videoPlayView.setGuide(course.forward_note, course.forward);
			// A missing recommendation is passed as id -1 with null title and cover.
			if (course.recommend_video == null) {
				videoPlayView.setRecommendVideo(-1, null, null);
			} else {
				String rcCover = null;
				if (course.recommend_video.video_cover != null)
					rcCover = course.recommend_video.video_cover.url;
				videoPlayView.setRecommendVideo(course.recommend_video.video_id,
						course.recommend_video.video_title, rcCover);
			}

			// set start duration
			int progress = GlobalData.getInstance().getVideoWatchProgress(course.video_id);
			// Cached progress of 0 or more wins; otherwise the course's own progress is used, both
			// in seconds turned into milliseconds.
			videoPlayView.setCurrentDuration(progress >= 0 ? progress * 1000 : course.watch_progress * 1000);
			videoPlayView.setAnchors(course.anchors);
			// Download state is pushed to the action bar and info tab only when a download record
			// exists.
			if (courseDownloadInfo != null) {
				/** 设置 '下载' 操作按钮 */
				actionBar.setDownloadInfo(courseDownloadInfo);
				courseInfoFragment.setDownloadInfo(courseDownloadInfo);
			}
		}
	}

	/** 显示回复输入栏 */
	public void showReplyInput() {
		replyInputView.showInput();
		replyInputView.setVisibility(View.VISIBLE);
		replyInputDim.setVisibility(View.VISIBLE);
	}

	/** 隐藏回复输入栏 */
	public void hideReplyInput() {
		if (replyInputView != null) {
			replyInputView.hideInput();
			replyInputView.setVisibility(View.GONE);
		}
		if (replyInputDim != null) {
			replyInputDim.setVisibility(View.GONE);
		}
	}

	/**
	 * Finds every view and wires its listeners. The error view starts in the loading state and the
	 * action bar starts hidden.
	 */
	private void initViews() {
		decorView = getWindow().getDecorView();
		errorView = (DefaultErrorView) findViewById(R.id.course_main_error_view);
		errorView.setErrorListener(new ErrorRetryListener(this));
		setupErrorView(BaseErrorView.ErrorState.Loading);

		backContainer = findViewById(R.id.course_main_back_container);
		backButton = (ImageView) findViewById(R.id.course_main_back_btn);
		backContainer.setOnClickListener(new BackClickListener(this));
		contentContainer = (RelativeLayout) findViewById(R.id.course_main_content_container);

		// ViewPager
		pageTitleBar = (PageTitleBar) findViewById(R.id.course_main_pagetitlebar);
		viewPager = (NonSwipeableViewPager) findViewById(R.id.course_main_viewpager);

		/** 视频播放view */
		videoPlayView = (VideoPlayView) findViewById(R.id.course_main_videoplayview);

		replyInputView = (ReplyInputView) findViewById(R.id.reply_input_box_view);
		replySendButton = findViewById(R.id.btn_send);
		replyEditText = (EditText) findViewById(R.id.et_sendmessage);
		messageTextNum = (TextView) findViewById(R.id.view_show_text_num_tv);
		replyInputDim = (FrameLayout) findViewById(R.id.reply_input_bg_dim);
		replyInputDim.setOnClickListener(new ReplyDimClickListener(this));
		videoPlayView.setAudioManager((AudioManager) getSystemService(Context.AUDIO_SERVICE));
		videoPlayView.setOnScreenChangedListener(new ScreenChangedListener(this));

		replyEditText.addTextChangedListener(messageTextWatcher);

		// 可以输入的字数
		messageTextNum.setText("" + maxMessageLength);

		videoPlayView.setOnForwardListener(forwardListener);
		videoPlayView.setOnPlayCompletedListener(new PlayCompletedListener(this));
		videoPlayView.setOnVideoTrySeeViewBtnClickListener(new TrySeeButtonClickListener(this));

		TableLayout hudView = (TableLayout) findViewById(R.id.tl_video_info_hud);
		// The HUD table is passed to the player only when the feature flag leaves it visible.
		if (FeatureFlags.isHudHidden()) {
			hudView.setVisibility(View.GONE);
		} else {
			hudView.setVisibility(View.VISIBLE);
			videoPlayView.setHudView(hudView);
		}
		replySendButton.setOnClickListener(new ReplySendClickListener(this));
		actionBar = (ActionBar) findViewById(R.id.course_main_actionbar);
		actionBar.setVisibility(View.GONE);
		actionBar.setOnEvaluateListener(evaluateListener);
		actionBar.setOnActionListener(new CourseActionListener(this));

		// Player settings from the audit config are applied after every listener is attached.
		PlayerConfig playerConfig = AuditConfigManager.getInstance(this).getPlayerConfig();
		videoPlayView.applyConfig(playerConfig);
	}

	private CourseEvaluateView.EvaluateListener evaluateListener = new CourseEvaluateListener(this);

	/** 处理购买 */
	final void handlePurchase() {
		String cover = null;
		if (selectedCourse.real_diamond_price == 0 && selectedCourse.video_price == 0
				|| SignInUser.getInstance().isSignIn()) {
			if (selectedCourse.real_diamond_price > 0) {
				if (selectedCourse.expiration_time > 0) {
					CourseNavigator.toDiamondPayWithExpiration(this, selectedCourse.video_id,
							String.valueOf(selectedCourse.product_id),
							selectedCourse.video_title, selectedCourse.video_cover != null ? selectedCourse.video_cover.url : cover, true, selectedCourse.expiration_time);
				}else {
					CourseNavigator.toDiamondPay(this, selectedCourse.video_id,
							String.valueOf(selectedCourse.product_id),
							selectedCourse.video_title, selectedCourse.video_cover != null ? selectedCourse.video_cover.url : cover);
				}
			} else if (selectedCourse.diamond_price > 0) {
				showLoadingDialog();
				purchaseVideo();
			} else if (selectedCourse.video_price > 0) {
				if (selectedCourse.video_price > 0
						&& SignInUser.getInstance().getUserCoinGold() >= selectedCourse.video_price) {
					CourserApplication.getAnalytics().onEvent("LBEnoughWarn");
					showBuyEnoughDialog();
				} else {
					CourserApplication.getAnalytics().onEvent("LBNotEnoughWarn");
					// 提示金币不足
					showBuyNotEnoughDialog();
				}
			} else {
				purchaseVideo();
			}
		} else {
			CourseNavigator.toSignIn(this);
		}
	}

	/**
	 * POSTs the reply with content, session id, video id and cid. If no reply target was ever set,
	 * String.valueOf sends cid as the text "null".
	 */
	void sendReply(final String replyStuPostContent) {
		ReplyResponseListener responseListener = new ReplyResponseListener(this, replyStuPostContent);
		ReplyErrorListener errorListener = new ReplyErrorListener(this);
		HashMap<String, String> mPostParams = new HashMap<>();
		mPostParams.put("content", replyStuPostContent);
		mPostParams.put("sid", SignInUser.getInstance().getSessionId());
		mPostParams.put("vid", String.valueOf(course.video_id));
		mPostParams.put("cid", String.valueOf(replyCid));
		String requestUrl = String.format(ApiUrls.REPLY_COMMENT);
		NetworkQueue.add(new ApiRequest(Request.Method.POST, requestUrl,
						CourseTeacherReplyData.class, mPostParams, responseListener, errorListener),
				this);
	}

	/**
	 * 打开聊天室
	 */
	final void openChatRoom() {
		// Checks run in order: activity finishing or no course, then connectivity with a toast,
		// then sign-in.
		if (isFinishing() || course == null) {
			return;
		}

		if (!NetworkUtils.isConnected(CourserApplication.getContext())) {
			ToastManager
					.getInstance()
					.showToastCenter(this, R.string.no_internet_available,
							ToastManager.TOAST_TYPE.ERROR);
			return;
		}

		// 不登录时跳转登录
		if (!SignInUser.getInstance().isSignIn()) {
			CourseNavigator.toSignIn(this);
		} else {
			CourseNavigator.toChatRoom(this, course.chat_room_id);
		}
	}

	/**
	 * 处理动作: 播放, 购买, 下载; 保存当前类型为待操作状态
	 * 
	 * @param type
	 */
	void handleActionType(MainActionEvent.ActionType type) {
		// Actions are ignored until the first detail load has finished, and the type is stored
		// before dispatch so that asynchronous responses know what to continue.
		if (courseLoading)
			return;
		pendingActionType = type;
		switch (type) {
		case Play:
			// Free, unbought courses go through handlePurchase with freePlayPending set, so that
			// the purchase response starts playback.
			if (selectedCourse.bought || selectedCourse.real_diamond_price > 0
					|| selectedCourse.video_price > 0) {
			} else {
				freePlayPending = true;
				handlePurchase();
				break;
			}

			// Bought courses play at once when the real video id is known; otherwise it is
			// requested behind a loading dialog.
			if (!isPaidAndUnbought(selectedCourse)) {
				videoPlayView.setIsTrySee(false);
				if (TextUtils.isEmpty(selectedCourse.getRealVideoId())) {
					showLoadingDialog();
					requestRealVideo();
				} else {
					videoPlayView.setRealVideoId(selectedCourse.getRealVideoId());
					reportVideoView();
					videoPlayView.startPlayback();
				}
			} else {
				// Unbought paid courses play the preview URL as try-see; without one, signed-in
				// users are sent to purchase and others to sign-in.
				if (!TextUtils.isEmpty(selectedCourse.previewUrl)) {
					videoPlayView.setRealVideoId(selectedCourse.previewUrl);
					videoPlayView.setIsTrySee(true);
					if (selectedCourse.diamond_price > 0)
						CourserApplication.getAnalytics().onEvent("LZWatchFreeWarn");
					else if (selectedCourse.video_price > 0)
						CourserApplication.getAnalytics().onEvent("LBWatchFreeWarn");
				}else if (SignInUser.getInstance().isSignIn()){
					handlePurchase();
				}else {
					CourseNavigator.toSignIn(this);
				}
			}
			break;
			case Buy:
				if (!SignInUser.getInstance().isSignIn()) {
					CourseNavigator.toSignIn(this);
				} else {
					handlePurchase();
				}
				break;
		case Download:
			if (!SignInUser.getInstance().isSignIn()) {
				CourseNavigator.toSignIn(this);
			} else {
				CourserApplication.getAnalytics().onEvent("VideoDownload");
				// 下载本地已经存在
				courseDownloadInfo = DownloadRepository
						.getDownloadInfo(selectedCourse.video_id);
				// Any existing download record, finished (status 8) or not, opens the download
				// list instead of starting a new download.
				if (courseDownloadInfo != null
						&& courseDownloadInfo.getStatus() == 8) {
					CourseNavigator.toDownloadList(this, true);
				} else if (courseDownloadInfo != null) {
					CourseNavigator.toDownloadList(this, true);
				} else if (!NetworkUtils.isConnected(CourserApplication.getContext())) { // 断网
					ToastManager
							.getInstance()
							.showToastCenter(this,
									R.string.no_internet_available,
									ToastManager.TOAST_TYPE.ERROR);
				} else { // 1,下载列表为空
					// 2,未购买: 检查余额
					// 3,已购买: 开始下载
					if (selectedCourse.videoDownloads == null ||
							selectedCourse.videoDownloads.size() == 0) {
						ToastManager.getInstance().showToastCenter(this, R.string.course_main_download_not_permitted, ToastManager.TOAST_TYPE.ERROR);
					} else {
						if (isPaidAndUnbought(selectedCourse)) { // 购买Dialog
							if (selectedCourse.real_diamond_price > 0
									|| selectedCourse.video_price > 0) { // 钻石视频或乐币视频
								// The balance check is (coin price > 0 and coins cover it) or
								// (real diamond price > 0 and diamonds cover it). For example, a
								// real diamond price of 20 with 15 diamonds shows the not-enough
								// dialog.
								if (selectedCourse.video_price > 0
										&& SignInUser.getInstance()
												.getUserCoinGold() >= selectedCourse.video_price
										|| selectedCourse.real_diamond_price > 0
										&& SignInUser.getInstance()
												.getUserDiamondBalance() >= selectedCourse.real_diamond_price) { // 余额够
									showDownloadEnoughDialog();
								} else { // 不够
									showDownloadNotEnoughDialog();
								}
							} else {
								// Unbought courses with neither price reach purchaseVideo, whose
								// response continues the pending Download in onRealVideoReady.
								purchaseVideo();
							}
						} else { // 已经购买,开始下载
							if (!NetworkUtils.isWifiConnected(this)) {
								DialogUtils
										.dialogMessage(
												this,
												"",
												getString(R.string.course_main_dialog_download_non_wifi_title),
												getString(R.string.course_main_dialog_download_non_wifi_ok),
												getString(R.string.course_main_dialog_non_wifi_cancel),
												new NonWifiDownloadListener(
												this));
							} else {
								chooseDownloadStorage();
							}
						}
					}
				}
			}
			break;
		default:
			break;
		}
	}

	/**
	 * 显示加载Dialog
	 */
	final void showLoadingDialog() {
		com.lorrorex.courser.view.widget.LoadingDialog.getInstance(this).show(true, getResources().getString(R.string.dialog_loading_info));
	}

	/**
	 * 选择下载存储路径 ExternalSDcard/InternalSDCard
	 */
	final void chooseDownloadStorage() {
		// The listener's finish continues the download once GlobalData records whether to use the
		// external card. With no external card path it uses internal storage; otherwise the audit
		// config either shows a choice dialog or picks the storage itself.
		SDcardChooseListener listener = new DownloadStorageChooseListener(this);
		// 不存在ExternalSDcard
		if (TextUtils.isEmpty(SDCardUtils.getExtSdcardPath())) {
			GlobalData.getInstance().setExtSDcard(false);
			listener.finish();
		} else {
			// 根据配置决定是否显示选择对话框
			if (AuditConfigManager.getInstance(this).isShowSdcardChoose()) { // 显示对话框, 用户选择
				DialogUtils.dialogSDcardChoose(this, listener).show();
			} else {// 不显示对话框, 从配置中读取要使用的存储路径
				if (AuditConfigManager.getInstance(this).isUseExtSdcard()) {
					GlobalData.getInstance().setExtSDcard(true);
					listener.finish();
				} else {
					GlobalData.getInstance().setExtSDcard(false);
					listener.finish();
				}
			}
		}
	}

	/**
	 * Uses the first entry of videoDownloads as the download URL; an empty list only shows the
	 * not-permitted toast.
	 */
	final void prepareDownloadUrl() {
			if (selectedCourse != null && selectedCourse.videoDownloads != null && selectedCourse.videoDownloads.size() != 0) {
				selectedCourse.videoDownloadUrl = selectedCourse.videoDownloads.get(0).getUrl();
			} else {
				ToastManager.getInstance().showToastCenter(this, R.string.course_main_download_not_permitted, ToastManager.TOAST_TYPE.ERROR);
			}
	}

	/**
	 * 首次播放上报, 已经上报过不再上报
	 */
	void reportVideoView() {
		// Fires the "VideoView" analytics event once per activity instance.
		if (!videoViewReported) {
			CourserApplication.analytics().onEvent("VideoView");
			videoViewReported = true;
		}
	}

	/**
	 * 检查是否免费课程, 通过判断video,diamond,price 是否都为0
	 * 
	 * @param course
	 * @return
	 */
	boolean isFreeCourse(Course course) {
		// True only when all three prices are zero; a null course counts as not free.
		return (course != null && course.real_diamond_price == 0
				&& course.diamond_price == 0 && course.video_price == 0);
	}

	/**
	 * 下载, 余额足够提示 格式化title
	 */
	private void showDownloadEnoughDialog() {
		// The price shown is the real diamond price when positive, else the coin price; for
		// example 0 diamonds and 30 coins formats the coin title with 30.
		String title = String.format(getResources().getString(
				selectedCourse.real_diamond_price > 0 ? R.string.course_main_dialog_download_enough_diamond_title_format
						: R.string.course_main_dialog_download_enough_title_format), selectedCourse.real_diamond_price > 0 ? selectedCourse.real_diamond_price : selectedCourse.video_price);
		showBuyEnoughContent(title, getResources().getString(R.string.course_main_dialog_download_enough_ok));
	}

	/**
	 * 购买, 余额足够提示 格式化title
	 */
	private void showBuyEnoughDialog() {
		String title = String.format(getResources().getString(
				selectedCourse.real_diamond_price > 0 ? R.string.course_main_dialog_buy_enough_diamond_title_format
						: R.string.course_main_dialog_buy_enough_title_format), selectedCourse.real_diamond_price > 0 ? selectedCourse.real_diamond_price : selectedCourse.video_price);
		showBuyEnoughContent(title, getResources().getString(R.string.course_main_dialog_buy_enough_ok));
	}

	/**
	 * 显示余额足够的Dialog
	 * 
	 * @param title
	 * @param ok
	 */
	private void showBuyEnoughContent(String title, String ok) {
		// The content shows the current balance in the same currency as the price, and both enough
		// dialogs share BuyEnoughDialogListener.
		DialogUtils.dialogMessage(
				this,
				title,
				String.format(
						getResources().getString(
								selectedCourse.real_diamond_price > 0 ? R.string.course_main_dialog_buy_enough_diamond_content_format
										: R.string.course_main_dialog_buy_enough_content_format),
                        // 获得我的余额
						selectedCourse.real_diamond_price > 0 ? SignInUser.getInstance().getUserDiamondBalance()
								: SignInUser.getInstance().getUserCoinGold()),
				ok,
				getResources().getString(R.string.course_main_dialog_buy_enough_cancel),
				new BuyEnoughDialogListener(this));
	}

	/**
	 * 下载, 显示余额不足的Dialog
	 */
	private void showDownloadNotEnoughDialog() {
		String title = String.format(getResources().getString(
				selectedCourse.real_diamond_price > 0 ? R.string.course_main_dialog_download_not_enough_diamond_title
						: R.string.course_main_dialog_download_not_enough_title), selectedCourse.real_diamond_price > 0
				 ? selectedCourse.real_diamond_price : selectedCourse.video_price);
		showNotEnoughDialog(title);
	}

	/**
	 * 购买, 显示余额不足的Dialog
	 */
	private void showBuyNotEnoughDialog() {
		String title = String.format(getResources().getString(
				selectedCourse.real_diamond_price > 0 ? R.string.course_main_dialog_buy_not_enough_diamond_title
						: R.string.course_main_dialog_buy_not_enough_title), selectedCourse.real_diamond_price > 0 ? selectedCourse.real_diamond_price : selectedCourse.video_price);
		showNotEnoughDialog(title);
	}

	/**
	 * 显示余额不足时的Dialog
	 * 
	 * @param title
	 */
	private void showNotEnoughDialog(String title) {
		// Diamond courses show the diamond balance, or a separate message when it is zero; coin
		// courses get one fixed message.
		String content = selectedCourse.real_diamond_price > 0 ? SignInUser
				.getInstance().getUserDiamondBalance() > 0 ? String.format(
				getResources().getString(
						R.string.course_main_dialog_buy_not_enough_diamond_content_format),
				SignInUser.getInstance().getUserDiamondBalance())
				: getResources()
						.getString(R.string.course_main_dialog_buy_zero_diamond_content_format)
				: getResources().getString(R.string.course_main_dialog_buy_not_enough_content_format);
		String cancel = getResources().getString(R.string.course_main_dialog_buy_lorrorex_coin);
		DialogUtils.dialogMessage(
				this,
				title,
				content,
				getResources().getString(
						selectedCourse.real_diamond_price > 0 ? R.string.course_main_dialog_buy_not_enough_diamond_ok
								: R.string.course_main_dialog_buy_not_enough_ok),
				cancel, new BuyNotEnoughDialogListener(this));
	}

	/**
	 * 处理获取到的RealVideoInfo信息
	 * 
	 * @param info
	 *            VideoInfo
	 */
	void handlePlayInfo(RealVideoInfo info, final int videoId, final int price, final boolean useDiamond, final int balance) {
		// The loading dialog is dismissed first on every path. A status the error handler consumes
		// stops processing.
		com.lorrorex.courser.view.widget.LoadingDialog.getInstance(this).dismiss();
		if (info != null && ApiErrorHandler.handleError(actionBar.getContext(), info.status, info.error_info)) {
			return;
		}
		if (info != null) {
			if (info.isSeccuss()) {
				// Watch progress from the response is kept only for signed-in users.
				if(SignInUser.getInstance().isSignIn()) {
					/**
					 * 仅在登陆时设置
					 */
					selectedCourse.watch_progress = info.progress;
				}
				EventBus.getDefault().post(DiamondBalanceEvent.build(useDiamond));
				onRealVideoReady(info.real_video_id, videoId, price, useDiamond, balance);
				showLoadingIfPlaying();
			} else if (info.isOutOfService()) {
				ToastManager.getInstance().showToastCenter(this, getString(R.string.course_main_video_out_of_service), ToastManager.TOAST_TYPE.ATTENTION);
			} else {
				ToastManager.getInstance().showToastCenter(this, getString(R.string.no_internet_available), ToastManager.TOAST_TYPE.ERROR);
			}
		} else {
			// A null response shows the player error, but only when Play is pending and no local
			// copy exists.
			showVideoError(videoId);
		}
	}

	/**
	 * 处理视频请求失败
	 * 
	 * @param error
	 */
	void handleVideoError(VolleyError error, final int videoId) {
		// error may be null, as handleVideoFailure and handleDownloadFailure pass.
		com.lorrorex.courser.view.widget.LoadingDialog.getInstance(this).dismiss();
		showVideoError(videoId);
		showToast(NetworkErrors.getErrorMessage(error, this), ToastManager.TOAST_TYPE.ERROR);
	}

	/**
	 * First payment step. The product id is sent under "product_id" with a quantity of 1 and the
	 * app channel as OEMTag; the URL takes the app version.
	 */
	private void requestPayBuy(final int videoId, final int subVideoId, final String videoTitle, final String cover) {
		PayBuyResponseListener responseListener = new PayBuyResponseListener(this, videoId, subVideoId, videoTitle, cover);
		PayBuyErrorListener errorListener = new PayBuyErrorListener(this, videoId);
		HashMap<String, String> mPostParams = new HashMap<>();
		mPostParams.put("sid", SignInUser.getInstance().getSessionId());
		mPostParams.put("product_id", String.valueOf(subVideoId));
		mPostParams.put("num", "1");
		mPostParams.put("OEMTag", "" + AppUtils.getChannel(CourserApplication.getContext()));
		String requestUrl = String.format(ApiUrls.PAY_BUY, CourserApplication.getAppVersion());
		NetworkQueue.add(new ApiRequest(Request.Method.POST, requestUrl, PayBuyData.class, mPostParams, responseListener, errorListener), this);
	}

	/**
	 * Confirms a trade through its server trade number; PayFinishResponseListener and
	 * PayFinishErrorListener receive the result.
	 */
	void requestPayFinish(final int videoId, String serverTradeNo) {
		PayFinishResponseListener responseListener = new PayFinishResponseListener(this, videoId);
		PayFinishErrorListener errorListener = new PayFinishErrorListener(this, videoId);
		HashMap<String, String> mPostParams = new HashMap<>();
		mPostParams.put("sid", SignInUser.getInstance().getSessionId());
		mPostParams.put("server_trade_no", serverTradeNo);
		String requestUrl = String.format(ApiUrls.PAY_FINISH, CourserApplication.getAppVersion());
		NetworkQueue.add(new ApiRequest(Request.Method.POST, requestUrl, PayFinishData.class, mPostParams, responseListener, errorListener), this);
	}

	/**
	 * 处理出错的情况
	 */
	void handleVideoFailure(int videoId) {
		handleVideoError(null, videoId);
	}

	/**
	 * 播放视频
	 * 
	 * @param realVideoId
	 *            视频真实ID
	 */
	void playVideoFromUrl(String realVideoId, final int videoId, int balance) {
		// Passes price 0 and useDiamond true, so the other-course branch of onRealVideoReady skips
		// its balance update and the same-course branch takes the diamond balance from balance.
		com.lorrorex.courser.view.widget.LoadingDialog.getInstance(this).dismiss();
		onRealVideoReady(realVideoId, videoId, 0, true, balance);
	}

	void handleDownloadFailure(int videoId) {
		handleVideoError(null, videoId);
	}

	/**
	 * 处理视频购买
	 */
	final void purchaseVideo() {
		// Any plain or real diamond price uses the diamond path with the real diamond price. For
		// example, a plain diamond price of 10 with a real one of 0 gives useDiamond true and
		// price 0. Other courses request the coin purchase URL, which returns a RealVideoInfo.
		CourserApplication.getAnalytics().onEvent("PurchaseVideo");
		CourserApplication.getAnalytics().onEvent("FilePayNow");
		final int videoId = selectedCourse.video_id;
		final int price = selectedCourse.diamond_price > 0 || selectedCourse.real_diamond_price > 0 ? selectedCourse.real_diamond_price : selectedCourse.video_price;
		final boolean useDiamond = selectedCourse.diamond_price > 0 || selectedCourse.real_diamond_price > 0 ? true : false;
		if (useDiamond) {
			requestPayBuy(videoId, selectedCourse.product_id, selectedCourse.video_title,
					selectedCourse.video_cover != null ? selectedCourse.video_cover.url : null);
			showLoadingIfPlaying();
		} else {
			String url = String.format(ApiUrls.PURCHASE_VIDEO, videoId,
					SignInUser.getInstance().getSessionId());
			PurchaseResponseListener responseListener = new PurchaseResponseListener(this, videoId, price, useDiamond);
			PurchaseErrorListener errorListener = new PurchaseErrorListener(this, videoId);
			NetworkQueue.add(new ApiRequest(Request.Method.GET, url, RealVideoInfo.class, null, responseListener, errorListener), this);
		}
	}

	/**
	 * 待处理动作为播放时显示加载状态
	 */
	public void showLoadingIfPlaying() {
		// Only a pending Play shows the player's loading state.
		if (pendingActionType != null
				&& pendingActionType == MainActionEvent.ActionType.Play) {
			videoPlayView.showLoading();
		}
	}

	/**
	 * 请求视频数据
	 */
	private void requestRealVideo() {
		// Fetches the playable id for selectedCourse and starts loading its danmaku at the same
		// time.
		final int videoId = selectedCourse.video_id;
		String url = String.format(ApiUrls.REAL_VIDEO, videoId,
				SignInUser.getInstance().getSessionId());
		RealVideoResponseListener responseListener = new RealVideoResponseListener(this, videoId);
		RealVideoErrorListener errorListener = new RealVideoErrorListener(this, videoId);
		NetworkQueue.add(
				new ApiRequest(Request.Method.GET, url, RealVideoInfo.class, null, responseListener,
						errorListener), this);
		loadDanmaku();
	}

	private void loadDanmaku() {
		// Danmaku are stored as <danmaku dir><video_id>.dm. An existing file is parsed, otherwise
		// it is downloaded when the course has a URL.
		File file = new File(FilePathManager.getVideoDanmakuPath() + selectedCourse.video_id + ".dm");
		if(file.exists()) {
			parseDanmakuFile(file);
		} else if(!TextUtils.isEmpty(selectedCourse.danmaFileUrl)) {
			downloadDanmakuFile(selectedCourse.danmaFileUrl);
		}
	}

	private void loadChatHistory() {
		// Requests chat history for a fixed cid, formatted with the default locale and queued
		// under the tag "ChatHistory".
		int cid = 1394;
		String url = String.format(Locale.getDefault(), ApiUrls.CHAT_HISTORY, cid);
		ChatHistoryResponseListener responseListener = new ChatHistoryResponseListener(this);
		ChatHistoryErrorListener errorListener = new ChatHistoryErrorListener(this);
		NetworkQueue.add(
				new ApiRequest(url, ChatHistory.class, responseListener,
						errorListener), "ChatHistory");
	}

	/**
	 * Writes to the same .dm path that loadDanmaku reads, creating its directories first; the
	 * request is queued under the tag "ChatHistoryFile".
	 */
	private void downloadDanmakuFile(String url) {
		File file = new File(FilePathManager.getVideoDanmakuPath() + selectedCourse.video_id + ".dm");
		if(!file.getParentFile().exists()) {
			file.getParentFile().mkdirs();
		}
		DanmakuFileResponseListener responseListener = new DanmakuFileResponseListener(this);
		DanmakuFileErrorListener errorListener = new DanmakuFileErrorListener(this);
		NetworkQueue.add(
				new FileRequest(Request.Method.GET, url, file, responseListener,
						errorListener), "ChatHistoryFile");
	}

	void parseDanmakuFile(final File file) {
		// Parsing runs on the thread pool, off the main thread.
		ThreadPoolManager.getInstance().addAsyncTask(new DanmakuParseTask(this, file));
	}

	/**
	 * 真实视频准备就绪
	 * @param realVideoId
	 * @param videoId
     */
	private void onRealVideoReady(String realVideoId, final int videoId, final int price, final boolean useDiamond, final int balance) {
		// 同一门课或未登录时处理待操作动作, 否则只更新余额和缓存课程
		if (
				(selectedCourse != null && selectedCourse.video_id == videoId) ||
						(!SignInUser.getInstance().isSignIn())) {
			Course courseInCache = findCourse(selectedCourse.video_id);
			if (!TextUtils.isEmpty(realVideoId)) {
				selectedCourse.setRealVideoId(realVideoId);
				reportVideoView();
				if (courseInCache != null)
					courseInCache.setRealVideoId(realVideoId);
			}
			if (pendingActionType != null) {
				switch (pendingActionType) {
				case Play:
					if (SignInUser.getInstance().isSignIn()) {
						// A coin-enough or free-play flag drops try-see and clears both flags,
						// re-requesting the real id when the response carried none.
						if(coinEnoughPlay || freePlayPending) {
							if(coinEnoughPlay)
								CourserApplication.getAnalytics().onEvent("LBEnoughPlay");
							videoPlayView.resetTrySee();
							coinEnoughPlay = false;
							freePlayPending = false;
							if(TextUtils.isEmpty(realVideoId))
								requestRealVideo();
							else
								videoPlayView.setRealVideoId(realVideoId);
						} else {
							if (!TextUtils.isEmpty(realVideoId)) {
								videoPlayView.setRealVideoId(realVideoId);
							}
						}

						// A course still unbought here is now paid for: the diamond balance comes
						// from the server, while coins are subtracted locally, so 100 coins and
						// price 30 leave 70.
						if (isPaidAndUnbought(selectedCourse)) {
							if (useDiamond) {
								SignInUser.getInstance().setUserDiamondBalance(balance);
							} else {
								SignInUser.getInstance().setUserCoinGold(
										SignInUser.getInstance().getUserCoinGold()
												- selectedCourse.video_price);
							}
							selectedCourse.bought = true;
							EventBus.getDefault().post(new UserProfileEvent());
						}

						DeletePriceContainerEvent deletePriceContainerEvent = new DeletePriceContainerEvent();
						deletePriceContainerEvent.videoId = selectedCourse.video_id;
						EventBus.getDefault().post(deletePriceContainerEvent);
					} else {
						// Signed-out users get the course marked bought locally, and playback
						// continues with the returned id or a new request.
						selectedCourse.bought = true;
						if (!TextUtils.isEmpty(realVideoId))
							videoPlayView.setRealVideoId(realVideoId);
						else
							requestRealVideo();
					}
					// The count goes up locally and is mirrored to the cached course before the
					// count, progress and status events are posted.
					selectedCourse.watcher_count++;
					if (courseInCache != null) {
						courseInCache.bought = true;
						courseInCache.watcher_count = selectedCourse.watcher_count;
					}

					int teacherId = course != null && course.teacher != null ? course.teacher.teacher_id : -1;
					EventBus.getDefault().post(VideoWatchCountChangedEvent
							.build(selectedCourse.video_id,
									selectedCourse.watcher_count, teacherId, -1));
					/*播放进度通知*/
					EventBus.getDefault().post(VideoPlayProgressEvent
							.build(selectedCourse.video_id, videoPlayView.getCurrentPosition()));

					/*更新这个视频的状态 --购买*/
					EventBus.getDefault().post(VideoChangeStatusEvent.build(course.video_id));
					videoPlayView.resetPlayer();
					break;
				case Download:
					// Signed out, nothing happens for Download. Signed in, the balance is settled
					// as for Play, and the download starts directly on Wi-Fi or after a
					// confirmation dialog otherwise.
					if (SignInUser.getInstance().isSignIn()) {
						if (isPaidAndUnbought(selectedCourse)) {
							selectedCourse.bought = true;
							if (useDiamond) {
								SignInUser.getInstance().setUserDiamondBalance(balance);
							} else {
								SignInUser.getInstance().setUserCoinGold(
										SignInUser.getInstance().getUserCoinGold()
												- selectedCourse.video_price);
							}
							EventBus.getDefault().post(new UserProfileEvent());
						}
						if (courseInCache != null) {
							courseInCache.bought = true;
						}
						if (NetworkUtils.isWifiConnected(this)) {
							startDownload();
						} else {
							DialogUtils
									.dialogMessage(
											this,
											"",
											getString(R.string.course_main_dialog_download_non_wifi_title),
											getString(R.string.course_main_dialog_download_non_wifi_ok),
											getString(R.string.course_main_dialog_non_wifi_cancel),
											new StartDownloadDialogListener(
													this));
						}
					}
					break;
				default:
					break;
				}
			}
		} else {
			// 更新余额
			if (price > 0) {
				if (useDiamond) {
					SignInUser.getInstance().setUserDiamondBalance(balance);
				} else {
					SignInUser.getInstance().setUserCoinGold(
							SignInUser.getInstance().getUserCoinGold()
									- price);
				}
			}
			//set current, also set real id
			Course tmp = findCourse(videoId);
			if (tmp != null){
				tmp.bought = true;
				tmp.setRealVideoId(realVideoId);
			}
		}
	}

	/**
	 * 开始下载
	 */
	final void startDownload() {
		// Marks the UI as downloading before the download screen opens. The course goes through
		// GlobalData to that screen, which is started with request code 1000.
		actionBar.setDownloadStatus(true);
		courseInfoFragment.setDownloadStatus(true);
		prepareDownloadUrl();
		GlobalData.getInstance().setDownloadCourse(selectedCourse);
		ToastManager.getInstance().showToastCenter(this, "添加缓存成功", ToastManager.TOAST_TYPE.DONE);
		DeletePriceContainerEvent deletePriceContainerEvent = new DeletePriceContainerEvent();
		deletePriceContainerEvent.videoId = selectedCourse.video_id;
		EventBus.getDefault().post(deletePriceContainerEvent);
		CourseNavigator.toDownloadCourse(this, selectedCourse, 1000);
		/*更新这个视频的状态 --缓存*/
		EventBus.getDefault().post(VideoChangeStatusEvent.build(course.video_id));
	}

	/**
	 * 显示VideoView出错的占位试图
	 */
	private void showVideoError(int videoId) {
		// The player error is shown only for a pending Play without a local copy.
		if (pendingActionType != null
				&& pendingActionType == MainActionEvent.ActionType.Play && !hasLocalVideo)
			videoPlayView.showError();
	}

	/**
	 * 从缓存中查找课程
	 * 
	 * @param videoId
	 * @return
	 */
	Course findCourse(int videoId) {
		// Returns the model's cached course, or null when it has none.
		return CourseDetailModel.getInstance().getCourse(videoId);
	}

	/**
	 * 注册电话通话广播接收器
	 */
	private synchronized void registerCallReceiver() {
		// The flag prevents a double registration, and unregisterCallReceiver uses it because
		// unregistering a receiver that is not registered throws IllegalArgumentException.
		if (!callReceiverRegistered) {
			IntentFilter intentFilter = new IntentFilter(
					Intent.ACTION_NEW_OUTGOING_CALL);
			intentFilter.addAction(TelephonyManager.ACTION_PHONE_STATE_CHANGED);
			registerReceiver(callReceiver, intentFilter);
			callReceiverRegistered = true;
		}
	}

	/**
	 * 注销电话通话广播接收器
	 */
	private synchronized void unregisterCallReceiver() {
		if (callReceiver != null) {
			if (callReceiverRegistered) {
				unregisterReceiver(callReceiver);
				callReceiverRegistered = false;
			}
		}
	}

	/** Receiver监听电话通话状态 */
	private BroadcastReceiver callReceiver = new CallStateReceiver(this);

	/** 退出全屏 */
	private boolean exitFullScreenIfNeeded() {
		// Fullscreen is inferred from contentContainer being GONE, which the landscape branch of
		// onConfigurationChanged sets.
		boolean isFullScreen = contentContainer.getVisibility() == View.GONE;
		if (isFullScreen) {
			exitFullScreen();
		}
		return isFullScreen;
	}

	/**
	 * 返回键点击
	 */
	public void goBack() {
		exitActivity(true);
	}

	/**
	 * 退出Activity
	 * 
	 * @param backFromVideo
	 */
	public void exitActivity(boolean backFromVideo) {
		// The first back press in fullscreen only leaves fullscreen; the activity finishes on the
		// next one.
		if (backFromVideo) {
			CourserApplication.getAnalytics().onEvent("BackTeacher");
		}

		if (!exitFullScreenIfNeeded()) {
			CourserApplication.getAnalytics().onEvent("BackHome");
			finish();
		}
	}

	/**
	 * 保存视频播放进度
	 */
	private void saveWatchProgress() {
		// 上报用户学习进度记录
		if (course != null
				&& course.video_id == videoPlayView.getVideoId()
				&& (videoPlayView.getCurrentPosition() / 1000) > 0
				&& SignInUser.getInstance().isSignIn()) {
			RequestHelper.sendRequest(String.format(ApiUrls.WATCH_PROGRESS, course.video_id,
					SignInUser.getInstance().getSessionId(), videoPlayView
							.getCurrentPosition() / 1000, videoPlayView
							.getPlayTotalTime() / 1000, videoPlayView.getMaxProgress() / 1000), this);
			/** 将用户学习进度刷新到内存 */
			course.watch_progress = videoPlayView.getCurrentPosition() / 1000;
			/** 将用户学习进度刷新到缓存 */
			GlobalData.getInstance().cacheVideoWatchProgress(course.video_id,
					course.watch_progress);

			EventBus.getDefault().post(VideoChangeStatusEvent.build(course.video_id, videoPlayView.getCurrentPosition()));
		}
		// Mirrors the branch above for signed-out users, using the anonymous URL without a session
		// id.
		if (course != null
				&& course.video_id == videoPlayView.getVideoId()
				&& (videoPlayView.getCurrentPosition() / 1000) > 0
				&& !SignInUser.getInstance().isSignIn()) {
			RequestHelper.sendRequest(String.format(ApiUrls.WATCH_PROGRESS_ANONYMOUS, course.video_id,
							videoPlayView.getCurrentPosition() / 1000,
							videoPlayView.getPlayTotalTime() / 1000,
							videoPlayView.getMaxProgress() / 1000),
					this);
			/** 将用户学习进度刷新到内存 */
			course.watch_progress = videoPlayView.getCurrentPosition() / 1000;
			/** 将用户学习进度刷新到缓存 */
			GlobalData.getInstance().cacheVideoWatchProgress(course.video_id,
					course.watch_progress);
			EventBus.getDefault().post(VideoChangeStatusEvent.build(course.video_id, videoPlayView.getCurrentPosition()));
		}
	}

	/**
	 * 回复评论的Eventbus监听
	 * 
	 * @param event
	 */
	public void onEvent(ControlReplyViewEvent event) {
		// The reply target fields are updated on both show and hide.
		if (event != null) {
			if (event.show) {
				showReplyInput();
			} else {
				hideReplyInput();
			}
			replyCid = event.comment_id;
			replyCommentId = event.userId;
			replyStuPostContent = event.stuPostContent;
		}
	}

	/**
	 * 可试看状态时购买的Envetbus通知
	 * 
	 * @param event
	 */
	public void onEvent(TrySeeBuyNowEvent event) {
		// Leaves fullscreen first so the purchase UI appears in portrait; the analytics fire only
		// if the course is still unbought after handlePurchase.
		if (event != null
				&& String.valueOf(course.video_id).equals(event.getEventKey())) {
			if (isLandscape) {
				exitFullScreen();
			}
			handlePurchase();
			if (selectedCourse != null && isPaidAndUnbought(selectedCourse)) {
				if (course.real_diamond_price > 0) {
					CourserApplication.getAnalytics().onEvent("LZWatchingBuy");
				} else if (course.video_price > 0) {
					CourserApplication.getAnalytics().onEvent("LBWatchingBuy");
				}
			}
		}
	}

	/**
	 * 在其他设备登录的Eventbus通知
	 * 
	 * @param event
	 */
	public void onEventMainThread(KickedOfflineByOtherClientEvent event) {
		// The onEventMainThread name makes EventBus deliver on the main thread, which showing the
		// dialog needs; the dialog cannot be dismissed by back or outside touch.
		MessageDialog dialog = DialogUtils.dialogSigleButtonMessage(this,
				getString(R.string.status_sign_in_other_device_content), "",
				new KickedOfflineDialogListener(this));
		if (dialog != null) {
			dialog.setCancelable(false);
			dialog.setCanceledOnTouchOutside(false);
			dialog.show();
		}
	}

	public void onEvent(LoadDanmakuFileEvent event) {
		// Danmaku are reloaded only while online.
		if (event != null && NetworkUtils.isConnected(this)) {
			loadDanmaku();
		}
	}

	/**
	    * 可输入字数Text变化监听器
	    */
	private TextWatcher messageTextWatcher = new MessageTextWatcher(this);

	/**
	 * 更新发送按钮状态
	 */
	final void updateSendButtonState() {
		// With the reply field present, the counter is enabled only while the text is within
		// maxMessageLength (500).
		if (replyEditText == null) {
			replySendButton.setEnabled(false);
		} else if (replyEditText.length() > maxMessageLength) {
			messageTextNum.setEnabled(false);
		} else {
			messageTextNum.setEnabled(true);
		}
	}

	boolean isPaidAndUnbought(Course course) {
		// Only coin and real diamond prices count. A course with just a plain diamond price of 10
		// and bought false returns false.
		return (course != null && !course.bought && (course.video_price > 0 || course.real_diamond_price > 0));
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		// Only the landscape send button is handled here.
		if (id != R.id.course_videolive_btn_send_landscape) {
			return;
		}
		sendDanmaku();
	}

	public void sendDanmaku() {
		// Signed-out users go to sign-in. Blank input after trimming shows a toast and clears the
		// field.
		if (!SignInUser.getInstance().isSignIn()) {
			CourseNavigator.toSignIn(this);
		} else {
			LorrorexDanmakuBean bean = new LorrorexDanmakuBean();
			// Chat time is stored in epoch seconds.
			bean.setChatTime((int) (System.currentTimeMillis() / 1000));
			String content = landscapeMessageEdit.getText().toString().trim();
			if (TextUtils.isEmpty(content)) {
				ToastManager.getInstance().showToast(R.string.input_illegal_tip);
				landscapeMessageEdit.setText("");
				return;
			}
			bean.setContentAll(content);
			if (danmakuList == null) {
				danmakuList = new ArrayList<>();
			}
			LorrorexDanmuContentBean contentBean = new LorrorexDanmuContentBean();
			contentBean.content = content;
			bean.setContentBean(contentBean);
			danmakuList.add(bean);
			// The danmaku is drawn locally at once, flagged for teachers, before the server
			// request.
			if (SignInUser.getInstance().isTeacher()) {// 老师发言
				videoPlayView.addDanmaku(content, true, -1L, true);
			} else {// 普通用户发言
				videoPlayView.addDanmaku(content, false, -1L, true);
			}
			landscapeMessageEdit.setText("");
			showKeyboardLandscape();
			resetLandscapeControls();
			//提交到服务器
			BulletScreenModel model = new BulletScreenModel(content, videoPlayView.getCurrentPosition() / 1000, course.video_id);
			model.send(new DanmakuSendResponseListener(this), new DanmakuSendErrorListener(this));
			CourserApplication.getAnalytics().onEvent("vd_send_bar");
		}
	}

}
