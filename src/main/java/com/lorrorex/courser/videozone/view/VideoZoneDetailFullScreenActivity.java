/*
 * Runs a video in a player container with a comment list underneath, for one video or for a video
 * inside a collection. The video id and collection flag come from the launching intent, and
 * playback starts 800 ms after creation. The player reports its data through one
 * VideoInfoCallback: onInfoChanged fills the header and triggers the first comment fetch, and
 * onDetailLoaded builds the horizontal list of collection videos. Comment, reply, report and block
 * requests go through the presenter, which answers through the VideoZoneCommentView methods. Those
 * answers dismiss the shared loadingDialog and feed results into the CommentView. A single
 * EditText serves both new comments and replies, switched by inputMode, and the keyboard watcher
 * keeps the send button, count bar and tap-to-close overlay in step.
 */
package com.lorrorex.courser.videozone.view;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jidcoo.android.widget.commentview.CommentView;
import com.jidcoo.android.widget.commentview.callback.CustomCommentItemCallback;
import com.jidcoo.android.widget.commentview.callback.CustomReplyItemCallback;
import com.jidcoo.android.widget.commentview.callback.OnCommentLoadMoreCallback;
import com.jidcoo.android.widget.commentview.callback.OnItemClickCallback;
import com.jidcoo.android.widget.commentview.callback.OnPullRefreshCallback;
import com.jidcoo.android.widget.commentview.callback.OnReplyLoadMoreCallback;
import com.lorrorex.base.BaseApplication;
import com.lorrorex.base.adapter.pager.HeaderFooterAdapter;
import com.lorrorex.base.error.BaseErrorView;
import com.lorrorex.base.ui.BaseActivity;
import com.lorrorex.base.user.Session;
import com.lorrorex.base.util.AppRes;
import com.lorrorex.base.util.DateTimeUtils;
import com.lorrorex.base.util.DeviceUtils;
import com.lorrorex.base.util.StringUtils;
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.base.view.title.LorrorexTitle;
import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.videozone.CustomCommentModel;
import com.lorrorex.courser.bean.videozone.VideoZoneCommentListBean;
import com.lorrorex.courser.bean.videozone.VideoZoneCommentReportListBean;
import com.lorrorex.courser.bean.videozone.VideoZoneDetailData;
import com.lorrorex.courser.coffee.util.KeyboardUtils;
import com.lorrorex.courser.common.util.SensitiveWordHelper;
import com.lorrorex.courser.common.view.customedialog.CustomDialogs;
import com.lorrorex.courser.eventbus.knowledge.VideoPositionEvent;
import com.lorrorex.courser.my.credit.utils.statusbar.StatusBarUtils;
import com.lorrorex.courser.videozone.comment.VideoZoneCommentContract;
import com.lorrorex.courser.videozone2.VideoZoneCommentPresenter;
import com.lorrorex.courser.videozone.adapter.VideoZoneIndexAdapter;
import com.lorrorex.courser.videozone.widget.CommentViewHolder;
import com.lorrorex.courser.videozone.widget.ReplyStyleConfig;
import com.lorrorex.courser.videozone.widget.ReplyViewHolder;
import com.lorrorex.courser.videozone.widget.VideoZoneDetailReplyDialogView;

import image.loader.core.ImageLoader;

import org.greenrobot.eventbus.EventBus;

/**
 * 视频播放全屏页
 */
public class VideoZoneDetailFullScreenActivity extends BaseActivity implements VideoZoneCommentContract.VideoZoneCommentView,
        View.OnClickListener {

    /**
     * Intent key for the video id that onCreate reads and passes to the player after the 800 ms
     * delay.
     */
    public static final String EXTRA_VIDEO_MANAGE_ID = "videoManageId";

    /**
     * Intent key for the collection flag. It defaults to false when absent, and false makes
     * onInfoChanged hide the collection header views.
     */
    public static final String EXTRA_IN_COLLECTION = "inCollection";


    /**
     * Set once in onCreate from the intent. Only the delayed playVideo call reads it; comment
     * requests use the id from videoDetailData instead.
     */
    public String videoManageId;

    /**
     * True when the video was opened from a collection. It is forwarded to the player's loadVideo
     * and decides whether onInfoChanged hides the collection views.
     */
    public boolean inCollection;

    @BindView(R.id.videoZoneDetailPlayLay)
    VideoZoneContainView videoZoneDetailPlayLay;

    @BindView(R.id.videoZoneDetailReplyDialogView)
    VideoZoneDetailReplyDialogView videoZoneDetailReplyDialogView;

    @BindView(R.id.defaultErrorView)
    RelativeLayout defaultErrorView;

    @BindView(R.id.etInput)
    EditText etInput;

    @BindView(R.id.hideDialogView)
    View hideDialogView;

    @BindView(R.id.imgCommentCount)
    ImageView imgCommentCount;

    @BindView(R.id.llBottom)
    LinearLayout llBottom;

    @BindView(R.id.llComment)
    LinearLayout llComment;

    @BindView(R.id.tvCommentCount)
    TextView tvCommentCount;

    @BindView(R.id.tvSend)
    TextView tvSend;

    /**
     * Created in onCreate before any callback can reach it, and released in onDestroy. Every
     * network action on comments, replies, reports and blocks goes through it.
     */
    VideoZoneCommentContract.VideoZoneCommentPresenter presenter;

    /**
     * Built in onCreate around rlComment. The presenter's results reach it through loadComplete,
     * refreshComplete, loadMoreComplete and loadMoreReplyComplete.
     */
    private CommentView commentView;

    @BindView(R.id.rlComment)
    RelativeLayout rlComment;
    /**
     * 视频总体信息
     */
    VideoZoneContainView.VideoInfoCallback videoInfoCallback;
    /**
     * 视频数据
     */
    VideoZoneDetailData videoDetailData;
    /**
     * 视频集合数据
     */
    VideoZoneDetailData collectionData;
    /**
     * 进入等待
     */
    private Dialog loadingDialog;

    private Unbinder unbinder;
    /**
     * 评论头部信息视图
     */
    LorrorexTitle titleView;
    /**
     * These header widgets are looked up from VideoZoneHeaderView in onCreate. The player
     * callbacks and the count updates write to them, so they must be assigned before those
     * callbacks run.
     */
    TextView topCommentNumView;
    TextView topInputView;
    SimpleDraweeView avatarView;
    TextView tagView;
    TextView timeView;
    LinearLayout collectionInfoLayout;
    TextView collectionInfoTitleView;
    TextView playCountView;
    ImageView praiseImageView;
    TextView praiseCountView;
    ImageView collectionImageView;
    TextView collectionCountView;
    LinearLayout videoListLayout;
    RecyclerView videoListView;
    /**
     * Created only inside onDetailLoaded. onVideoChanged calls setItems on it, so that path
     * assumes onDetailLoaded has already run once.
     */
    VideoZoneIndexAdapter collectionAdapter;

    /**
     * Created lazily by acquireWakeLock. It is acquired in onResume and released in onPause, so
     * the screen stays bright only while the activity is in the foreground.
     */
    private PowerManager.WakeLock wakeLock = null;

    /**
     * Holds either "comment" or "reply". The send handler posts a new comment in "comment" mode;
     * any other value sends a reply to replyToId/replyParentId. replyToReply sets "reply" and
     * onClick sets "comment".
     */
    private String inputMode = "comment";
    /**
     * Filled only by replyToReply and read by the send handler when inputMode is not "comment".
     */
    private String replyToId;
    private String replyParentId;

    /**
     * Time of the last accepted send, in milliseconds. A tap less than 200 ms after it sends
     * nothing.
     */
    private long lastSendTime;

    /**
     * Carries the delayed playVideo posted in onCreate. onDestroy clears it, so a pending start
     * cannot run after the activity is gone.
     */
    private final Handler playHandler = new Handler();

    boolean playerStopped = false;

    @SuppressLint("InvalidWakeLockTag")
    private void acquireWakeLock() {
        if (wakeLock == null) {
            PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
            wakeLock = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK, "VideoPlayer");
        }
        wakeLock.acquire();
    }

    private void hideInputPanel() {
        if (inputMode.equals("reply")) {
            etInput.setText("");
            etInput.setHint(AppRes.getString(R.string.video_zone_detail_input_send_comment_hint));
        }
        setCommentBarVisible(true);
        KeyboardUtils.hideKeyboard(etInput);
        setStatusBarBlack();

    }

    /**
     * The comment-count icon and text are shown together, and the send button only when they are
     * hidden. One boolean switches the bottom bar between count mode and typing mode.
     */
    private void setCommentBarVisible(boolean visible) {
        imgCommentCount.setVisibility(visible ? View.VISIBLE : View.GONE);
        tvCommentCount.setVisibility(visible ? View.VISIBLE : View.GONE);
        tvSend.setVisibility(visible ? View.GONE : View.VISIBLE);
    }

    private void initErrorView() {

        errorView.setErrorListener(new BaseErrorView.ErrorRetryListener() {
            @Override
            public void onRetry() {

            }
        });
    }

    private void releaseWakeLock() {
        // Guards on isHeld so an onPause without a matching acquire, or with the lock never
        // created, does nothing.
        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
        }
    }

    private void hideSystemUi() {
        // Hides the system bars through the window's decor view. It is used in landscape, in
        // onResume and when the player reports onInputShow.
        DeviceUtils.hideSystemUI(VideoZoneDetailFullScreenActivity.this.getWindow().getDecorView());
    }

    private void setStatusBarBlack() {
        StatusBarUtils.setStatusBarColorWithDarkIcons(this, AppRes.getColor(R.color.black), false);
    }

    @Override
    public void showLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        if (loadingDialog != null) {
            loadingDialog.show();
        }

        presenter.fetchComments(videoDetailData.getData().videoManageId,0);
    }

    public void playVideo(String videoManageId) {
        // Hands both the id and inCollection to the player, which reports back through
        // videoInfoCallback once it has data.
        videoZoneDetailPlayLay.loadVideo(videoManageId, inCollection);
    }

    /**
     * Wires all comment-input behaviour: the shared progress dialog, the reply/report dialog
     * callbacks, the keyboard watcher, the send-enable watcher and the click targets that open the
     * input. It uses ButterKnife-bound views, so onCreate calls it after bind.
     */
    public void initCommentInput() {

        loadingDialog = CustomDialogs.showProgressDialog(
                VideoZoneDetailFullScreenActivity.this, "正在提交...", false, false);

        videoZoneDetailReplyDialogView.setVideoZoneDetailReplyDialogListener(new VideoZoneDetailReplyDialogView.ReplyListener() {
            @Override
            public void replyToComment(String userId, String reason) {
                if (loadingDialog != null) {
                    loadingDialog.show();
                }
                presenter.reportComment(userId, reason);
            }

            @Override
            public void replyToReply(String replyUserName, String replyToId, String replyParentId) {
                // Switches the input to reply mode and remembers the target ids for the send
                // handler. It shows "@" plus the user name as the hint, clears any draft, and
                // opens the keyboard.
                inputMode = "reply";
                VideoZoneDetailFullScreenActivity.this.replyToId = replyToId;
                VideoZoneDetailFullScreenActivity.this.replyParentId = replyParentId;
                etInput.setHint("@" + replyUserName);
                etInput.setText("");
                showInputPanel();
            }

            @Override
            public void requestReportReasons() {
                // Refetches the report reasons. onCreate already loads them once, and the result
                // goes to the dialog through showReports.
                presenter.fetchReports();
            }

            @Override
            public void reportItem(String userId, String reason) {
                // Shows the progress dialog, then asks the presenter to block the user with the
                // chosen reason. onUserBlocked or showBlockError dismisses the dialog.
                if (loadingDialog != null) {
                    loadingDialog.show();
                }
                presenter.blockUser(userId, reason);
            }
        });

        // Send starts disabled and hidden. The text watcher enables it, and
        // setCommentBarVisible(false) shows it when the keyboard opens.
        tvSend.setEnabled(false);
        tvSend.setVisibility(View.GONE);
        KeyboardUtils.KeyboardWatcher.attach(VideoZoneDetailFullScreenActivity.this, new KeyboardUtils.KeyboardWatcher.KeyboardListener() {
            @Override
            public void keyBoardShow(int height) {
                // When the keyboard rises, the count bar gives way to the send button. In portrait
                // the overlay becomes visible: tapping it closes the input, and while it is
                // visible the comment and reply menus are suppressed.
                setCommentBarVisible(false);
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    hideDialogView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void keyBoardHide(int height) {
                // When the keyboard closes, a reply draft is discarded and the hint goes back to
                // the comment hint. A draft in comment mode is kept.
                if (inputMode.equals("reply")) {
                    etInput.setText("");
                    etInput.setHint(AppRes.getString(R.string.video_zone_detail_input_send_comment_hint));
                }

                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    setStatusBarBlack();
                }
                setCommentBarVisible(true);
                hideDialogView.setVisibility(View.GONE);
                if(etInput.hasFocus()) {
                    etInput.clearFocus();
                }
                // Makes the field non-focusable so it cannot pull the keyboard back on its own.
                // onClick and showInputPanel turn focusability back on.
                etInput.setFocusable(false);
                etInput.setFocusableInTouchMode(false);
            }
        });

        etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Enables send only when the text has a non-whitespace character. For example, "
                // " trims to length 0 and keeps send disabled, while " hi " trims to length 2 and
                // enables it.
                if (s.toString().trim().length() > 0) {
                    tvSend.setEnabled(true);
                } else {
                    tvSend.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        etInput.setOnClickListener(this);
        imgCommentCount.setOnClickListener(this);
        tvCommentCount.setOnClickListener(this);
    }

    /**
     * Opens the input from code. The count bar is hidden first, then focus is enabled and
     * requested, and the keyboard is shown 100 ms later on the main handler rather than right
     * away.
     */
    private void showInputPanel() {
        setCommentBarVisible(false);
        setStatusBarBlack();

        etInput.requestFocus();
        etInput.setFocusable(true);

        etInput.setFocusableInTouchMode(true);

        BaseApplication.getMainHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                KeyboardUtils.showKeyboard(etInput);
            }
        }, 100);
    }

    @Override
    public void showLatestComments(VideoZoneCommentListBean commentListBean) {
        // Latest comments finish the list's plain load, while hot comments below finish a
        // pull-to-refresh.
        commentView.loadComplete(commentListBean.getData());
    }

    @Override
    public void showHotComments(VideoZoneCommentListBean commentListBean) {
        commentView.refreshComplete(commentListBean.getData());
    }

    @Override
    public void showLikeError(String message) {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        ToastManager.getInstance().showToast(message);
    }

    @Override
    public void showBlockError(String message) {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showSubmitError(String message) {}

    @Override
    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        if (loadingDialog != null) {
            loadingDialog.show();
        }
        presenter.fetchComments(videoDetailData.getData().videoManageId,0);
    }

    @Override
    public void showDeleteError(String message) {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        ToastManager.getInstance().showToast(message);
    }

    @Override
    public void showReportError(String message) {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        ToastManager.getInstance().showToast(message);
    }

    /**
     * Used for paged comment responses. It closes the progress dialog, appends the page, and
     * updates the comment totals.
     */
    @Override
    public void showMoreComments(VideoZoneCommentListBean commentListBean) {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        commentView.loadMoreComplete(commentListBean.getData());

        // The total from the response is formatted by showVideoPlayNum and written to both the
        // bottom bar and the header. A response without data leaves both as they are.
        if (commentListBean.getData() != null) {
            tvCommentCount.setText(StringUtils.showVideoPlayNum(commentListBean.getData().getTotalDataSize()));
            topCommentNumView.setText(String.format(AppRes.getString(R.string.video_zone_detail_comment_mum), StringUtils.showVideoPlayNum(commentListBean.getData().getTotalDataSize())));
        }
    }

    @Override
    public void onCommentSubmitted(String message) {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        ToastManager.getInstance().showToast(AppRes.getString(R.string.video_zone_detail_report_success));
    }

    @Override
    public void showReports(VideoZoneCommentReportListBean reportListBean) {
        // Passes the report reasons straight to the reply dialog, which shows them when the user
        // reports.
        videoZoneDetailReplyDialogView.setReportListData(reportListBean.getData());
    }

    @Override
    public void showReplyError(String message) {
        // Shows a toast only when the server returned some text; a null or empty message is
        // silent.
        if(!TextUtils.isEmpty(message)) {
            ToastManager.getInstance().showToast(message);
        }
    }

    @Override
    public void onUserBlocked(String message) {
        // Shows the same success string as onCommentSubmitted once the block request returns.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        ToastManager.getInstance().showToast(AppRes.getString(R.string.video_zone_detail_report_success));
    }

    @Override
    public void showReplies(VideoZoneCommentListBean commentListBean) {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        commentView.loadMoreReplyComplete(commentListBean.getData());

        tvCommentCount.setText(StringUtils.showVideoPlayNum(commentListBean.getData().getTotalDataSize()));
        topCommentNumView.setText(String.format(AppRes.getString(R.string.video_zone_detail_comment_mum), StringUtils.showVideoPlayNum(commentListBean.getData().getTotalDataSize())));
    }

    @Override
    public void onCommentDeleted(String message) {}

    @Override
    public void showFetchError(String message) {}


    @Override
    public void onClick(View v) {
        // All four ids open the input in comment mode. Send is recomputed here because the text
        // watcher only reacts to edits, and a draft left from before must still enable it.
        switch (v.getId()) {
            case R.id.tvTopInput:
            case R.id.etInput:
            case R.id.imgCommentCount:
            case R.id.tvCommentCount:
                inputMode = "comment";
                if (etInput.getText().toString().trim().length() > 0) {
                    tvSend.setEnabled(true);
                } else {
                    tvSend.setEnabled(false);
                }

                etInput.requestFocus();
                etInput.setFocusable(true);

                etInput.setFocusableInTouchMode(true);
                showInputPanel();
                break;
        }
    }

    @Override
    public void onConfigurationChanged(@androidx.annotation.NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            hideSystemUi();

            llComment.setVisibility(View.GONE);
            llBottom.setVisibility(View.GONE);
            hideDialogView.setVisibility(View.GONE);

        } else {
            setStatusBarBlack();
            llComment.setVisibility(View.VISIBLE);
            llBottom.setVisibility(View.VISIBLE);
        }
        if (videoZoneDetailPlayLay != null) {
            videoZoneDetailPlayLay.onOrientationChanged(this.getResources().getConfiguration().orientation);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_videozone_detail_fullscreen);
        unbinder = ButterKnife.bind(this);

        videoManageId = getIntent().getStringExtra(EXTRA_VIDEO_MANAGE_ID);
        inCollection = getIntent().getBooleanExtra(EXTRA_IN_COLLECTION, false);

        inCollection = getIntent().getBooleanExtra(EXTRA_IN_COLLECTION, false);

        presenter = new VideoZoneCommentPresenter(this);

        // Playback starts 800 ms after creation rather than at once. onDestroy removes this
        // runnable if the activity closes first.
        playHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                playVideo(videoManageId);
            }
        }, 800);

        // The player reports three kinds of data through this single callback: the video's own
        // info, collection detail, and collection changes. It also reports onInputShow.
        videoInfoCallback = new VideoZoneContainView.VideoInfoCallback() {
            @Override
            protected void onVideoChanged(VideoZoneDetailData data) {
                // Stores the new collection data and refreshes the list. This relies on
                // collectionAdapter created by onDetailLoaded and on the nested collectionInfo
                // fields being present.
                collectionData = data;
                if (data != null) {
                    collectionAdapter.setItems(data.getData().collectionInfo.subVideos);
                }
            }

            @Override
            protected void onDetailLoaded(VideoZoneDetailData data) {
                if (data != null) {
                    collectionData = data;

                    collectionInfoLayout.setVisibility(View.VISIBLE);
                    collectionInfoTitleView.setText(collectionData.getData().name);

                    videoListLayout.setVisibility(View.VISIBLE);
                    collectionAdapter = new VideoZoneIndexAdapter();
                    collectionAdapter.setOnItemClickListener(new HeaderFooterAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(View itemView, int position, Object data) {
                            // The whole chain must be non-null and the position must be within
                            // range before the player switches. For example, with 3 sub videos
                            // position 2 switches and position 3 is ignored.
                            if (collectionData != null && collectionData.getData() != null &&
                                    collectionData.getData().collectionInfo != null && collectionData.getData().collectionInfo.subVideos != null
                                    && collectionData.getData().collectionInfo.subVideos.size() > position) {
                                if (videoZoneDetailPlayLay != null) {
                                    videoZoneDetailPlayLay.switchVideo(collectionData.getData().collectionInfo.subVideos.get(position).id);
                                }
                            }
                        }
                    });
                    videoListView.setLayoutManager(new LinearLayoutManager(VideoZoneDetailFullScreenActivity.this, LinearLayoutManager.HORIZONTAL, false));
                    videoListView.setAdapter(collectionAdapter);

                    // Items are set only when the nested collection list exists. Otherwise the
                    // adapter stays empty while the layout is still shown.
                    if (data != null && data.getData() != null && data.getData().collectionInfo != null && data.getData().collectionInfo.subVideos != null) {
                        collectionAdapter.setItems(data.getData().collectionInfo.subVideos);
                    }
                    hideErrorView();
                } else {
                    setupErrorView(BaseErrorView.ErrorState.Error);
                }
            }

            @Override
            protected void onInfoChanged(VideoZoneDetailData data) {
                if (data != null) {
                    videoDetailData = data;

                    titleView.setTitle("", videoDetailData.getData().name);

                    if (videoDetailData.getData().classifyNames != null &&
                            videoDetailData.getData().classifyNames.size() > 0) {
                        // Only the first classification name is shown. An empty or null list
                        // leaves the tag text as it was.
                        tagView.setText(videoDetailData.getData().classifyNames.get(0));
                    }

                    timeView.setText(videoDetailData.getData().createTime);

                    // Appending "" turns the counts into strings for setText. The praise and
                    // collection counts are handled the same way below.
                    playCountView.setText(videoDetailData.getData().plays + "");

                    // The icon reflects whether the current user has praised the video. The
                    // collection icon below follows haveCollection in the same way.
                    if (videoDetailData.getData().havePraise) {
                        praiseImageView.setImageResource(R.drawable.videozoneportraitpraise);
                    } else {
                        praiseImageView.setImageResource(R.drawable.videozoneportraitunpraise);
                    }
                    praiseCountView.setText(videoDetailData.getData().praises + "");

                    if (videoDetailData.getData().haveCollection) {
                        collectionImageView.setImageResource(R.drawable.videozoneportraitcollection);
                    } else {
                        collectionImageView.setImageResource(R.drawable.videozoneportraituncollection);
                    }
                    collectionCountView.setText(videoDetailData.getData().collections + "");

                    tvCommentCount.setText("0");
                    topCommentNumView.setText("0");

                    // Outside a collection both collection views are hidden, even if
                    // onDetailLoaded showed them earlier.
                    if (!inCollection) {
                        collectionInfoLayout.setVisibility(View.GONE);

                        videoListLayout.setVisibility(View.GONE);
                    }

                    presenter.fetchComments(videoDetailData.getData().videoManageId, 0);

                    hideErrorView();
                } else {
                    setupErrorView(BaseErrorView.ErrorState.Error);
                }
            }

            @Override
            protected void onInputShow() {
                hideSystemUi();
            }
        };

        // The callback is registered first. The player is then given the current orientation so
        // its layout matches how the activity started.
        if (videoZoneDetailPlayLay != null) {
            videoZoneDetailPlayLay.setVideoInfoCallBack(videoInfoCallback);
            videoZoneDetailPlayLay.onOrientationChanged(this.getResources().getConfiguration().orientation);
        }

        hideDialogView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the overlay above the keyboard closes the input, in the same way as
                // keyBoardHide.
                hideInputPanel();
            }
        });

        tvSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps within 200 ms of the last accepted send are not sent. For example, a send
                // at 1000 ms followed by a tap at 1150 ms gives 150, which is not over 200, so
                // nothing is posted, but the input below is still cleared.
                if (System.currentTimeMillis() - lastSendTime > 200) {
                    final String content = etInput.getText().toString().trim();

                    // Text with a sensitive word only triggers a warning and returns before the
                    // reset below. The draft stays, so the user can edit it.
                    if(SensitiveWordHelper.getInstance().containsSensitiveWord(content)){
                        ToastManager.getInstance().showToast(R.string.contain_sensitive_words_warning);
                        return;
                    }

                    if(loadingDialog != null) {
                        loadingDialog.show();
                    }

                    // Comment mode posts to the current video's id, and only once video info has
                    // loaded. Reply mode uses the ids saved by replyToReply.
                    if (inputMode.equals("comment")) {
                        if (videoDetailData != null && videoDetailData.getData() != null && !TextUtils.isEmpty(videoDetailData.getData().videoManageId)) {
                            presenter.submitComment(videoDetailData.getData().videoManageId, content);
                        }
                    } else {
                        presenter.replyComment(replyToId, replyParentId, content);
                    }
                    lastSendTime = System.currentTimeMillis();
                }
                // Runs after every tap that passes the sensitive-word check, sent or not. It
                // restores the comment hint, empties the field and drops focus.
                etInput.setHint(AppRes.getString(R.string.video_zone_detail_input_send_comment_hint));
                etInput.setText("");
                if(etInput.hasFocus()) {
                    etInput.clearFocus();
                }
                etInput.setFocusable(false);
            }
        });

        // The error view is set up and given its retry listener, then shown in the Loading state.
        // onInfoChanged or onDetailLoaded later hides it or switches it to Error.
        setupErrorView(defaultErrorView);

        initErrorView();

        setupErrorView(BaseErrorView.ErrorState.Loading);

        initCommentInput();

        // The comment list is hosted inside rlComment. The header and item callbacks below are
        // added to it.
        commentView = new CommentView(VideoZoneDetailFullScreenActivity.this, rlComment);


        // The header scrolls with the comments. Its views are looked up here and assigned to the
        // fields that the player callbacks and count updates write to.
        VideoZoneHeaderView headerView = new VideoZoneHeaderView(this);
        titleView = (LorrorexTitle) headerView.findViewById(R.id.tvVideoTitle);
        topCommentNumView = (TextView) headerView.findViewById(R.id.tvTopCommentNum);
        topInputView = (TextView) headerView.findViewById(R.id.tvTopInput);
        topInputView.setOnClickListener(VideoZoneDetailFullScreenActivity.this);
        avatarView = (SimpleDraweeView) headerView.findViewById(R.id.userHeader);
        String mUserHeaderUrl = "";
        //设置用户头像
        if (Session.initInstance().isLogin() && !TextUtils.isEmpty(Session.initInstance().getUserInfo().himg)) {
            mUserHeaderUrl = Session.initInstance().getUserInfo().himg;
        }
        ImageLoader.with(VideoZoneDetailFullScreenActivity.this).placeholder(R.drawable.my_portrait, false).failureImage(R.drawable.my_portrait).retryImage(R.drawable.my_portrait).backgroundColor(AppRes.getColor(R.color.transparent))
                .load(mUserHeaderUrl).into(avatarView);
        tagView = (TextView) headerView.findViewById(R.id.tvTag);
        timeView = (TextView) headerView.findViewById(R.id.tvTime);
        collectionInfoLayout = (LinearLayout) headerView.findViewById(R.id.llCollectionInfo);
        collectionInfoTitleView = (TextView) headerView.findViewById(R.id.tvCollectionInfoTitle);
        playCountView = (TextView) headerView.findViewById(R.id.tvPlayCount);
        praiseImageView = (ImageView) headerView.findViewById(R.id.imgPortraitPraise);
        praiseCountView = (TextView) headerView.findViewById(R.id.tvPortraitPraise);
        collectionImageView = (ImageView) headerView.findViewById(R.id.imgPortraitCollection);
        collectionCountView = (TextView) headerView.findViewById(R.id.tvPortraitCollection);
        videoListLayout = (LinearLayout) headerView.findViewById(R.id.llPortraitVideoList);
        videoListView = (RecyclerView) headerView.findViewById(R.id.rvPortraitVideoList);

        View.OnClickListener praiseClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Praise is toggled through the player, and only after video info has arrived. The
                // icon and the count share this listener. The collection listener below works the
                // same way.
                if (videoDetailData != null && videoZoneDetailPlayLay != null) {
                    videoZoneDetailPlayLay.togglePraise();
                }
            }
        };
        praiseImageView.setOnClickListener(praiseClickListener);
        praiseCountView.setOnClickListener(praiseClickListener);

        View.OnClickListener collectionClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (videoDetailData != null && videoZoneDetailPlayLay != null) {
                    videoZoneDetailPlayLay.toggleCollection();
                }
            }
        };
        collectionImageView.setOnClickListener(collectionClickListener);
        collectionCountView.setOnClickListener(collectionClickListener);


        // The header is added before the style and callbacks, so the list's first row is the video
        // info header.
        commentView.addHeaderView(headerView, false);
        commentView.setViewStyleConfigurator(new ReplyStyleConfig(this));
        commentView.callbackBuilder().customCommentItem(new CustomCommentItemCallback<CustomCommentModel.CustomComment>() {
            // Reuses the holder stored in the view's tag when the list passes back a recycled
            // view, and inflates only when cacheView is null.
            @Override public View buildCommentItem(int position, CustomCommentModel.CustomComment comment, LayoutInflater inflater, View cacheView, ViewGroup parent) {
                CommentViewHolder holder;
                if (cacheView == null) {
                    cacheView = inflater.inflate(R.layout.custom_item_comment, parent, false);
                    holder = new CommentViewHolder(cacheView);
                    cacheView.setTag(holder);
                } else {
                    holder = (CommentViewHolder) cacheView.getTag();
                }

                // The divider above an item is hidden only for position 0, so the first comment
                // sits directly under the header.
                if (position != 0) {
                    holder.topLine.setVisibility(View.VISIBLE);
                } else {
                    holder.topLine.setVisibility(View.GONE);
                }
                holder.userName.setText(comment.userNick);
                holder.time.setText(DateTimeUtils.formatPostTime(comment.commentTime));
                holder.comment.setText(comment.content + "");
                String mUserHeaderUrl = "";
                //设置用户头像
                if (!TextUtils.isEmpty(comment.userIcon)) {
                    mUserHeaderUrl = comment.userIcon;
                }
                ImageLoader.with(VideoZoneDetailFullScreenActivity.this).placeholder(R.drawable.my_portrait, false).failureImage(R.drawable.my_portrait).retryImage(R.drawable.my_portrait).backgroundColor(AppRes.getColor(R.color.transparent))
                        .load(mUserHeaderUrl).into(holder.userImage);
                return cacheView;
            }
        }).customReplyItem(new CustomReplyItemCallback<CustomCommentModel.CustomComment.CustomReply>() {
            // Builds a reply row with the same holder-reuse pattern as the comment items.
            @Override public View buildReplyItem(int cIndex, int rIndex, boolean hasMore, CustomCommentModel.CustomComment.CustomReply reply, LayoutInflater inflater, View cacheView, ViewGroup parent) {
                ReplyViewHolder holder;
                if (cacheView == null) {
                    cacheView = inflater.inflate(R.layout.custom_item_reply, parent, false);
                    holder = new ReplyViewHolder(cacheView);
                    cacheView.setTag(holder);
                } else {
                    holder = (ReplyViewHolder) cacheView.getTag();
                }
                String mUserHeaderUrl = "";
                //设置用户头像
                if (!TextUtils.isEmpty(reply.userIcon)) {
                    mUserHeaderUrl = reply.userIcon;
                }
                ImageLoader.with(VideoZoneDetailFullScreenActivity.this).placeholder(R.drawable.my_portrait, false).failureImage(R.drawable.my_portrait).retryImage(R.drawable.my_portrait).backgroundColor(AppRes.getColor(R.color.transparent))
                        .load(mUserHeaderUrl).into(holder.userImage);
                holder.userName.setText(reply.userNick);
                holder.time.setText(DateTimeUtils.formatPostTime(reply.commentTime));
                // A non-zero byReplyUserId marks a reply to a specific user. Its text becomes "回复"
                // + nickname + content, and only the nickname is coloured.
                if (reply.byReplyUserId != 0) {
                    String otherNickStr = reply.byReplyUserNick;
                    String contentStr = reply.content;
                    SpannableStringBuilder builder = new SpannableStringBuilder("回复" + otherNickStr + contentStr);
                    ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#ff0099ff"));
                    // The span starts at 2 because "回复" is two characters. For example, nickname
                    // "abc" is coloured over indices 2 to 5.
                    builder.setSpan(foregroundColorSpan, 2, otherNickStr.length() + 2,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    holder.content.setText(builder);
                } else {
                    holder.content.setText(reply.content + "");
                }

                if (!TextUtils.isEmpty(reply.userIcon)) {
                    ImageLoader.with(VideoZoneDetailFullScreenActivity.this).backgroundColor(VideoZoneDetailFullScreenActivity.this.getResources().getColor(R.color.white))
                            .load(reply.userIcon).into(holder.userImage);
                }

                return cacheView;
            }
        })
                .setOnPullRefreshCallback(new CommentRefreshListener())
                .setOnItemClickCallback(new CommentItemClickListener())
                .setOnReplyLoadMoreCallback(new ReplyActionListener())
                .setOnCommentLoadMoreCallback(new CommentPageListener())
                .buildCallback();


        // Report reasons are loaded once at startup so the reply dialog has them before the first
        // report.
        presenter.fetchReports();
    }

    /**
     * Pull-to-refresh reloads page 0 of the current video's comments, so it relies on
     * onInfoChanged having set videoDetailData.
     */
    class CommentRefreshListener implements OnPullRefreshCallback {

        @Override
        public void refreshing() {
            presenter.fetchComments(videoDetailData.getData().videoManageId,0);
        }

        @Override public void failure(String error) {

        }

        @Override public void complete() {
        }
    }

    class CommentPageListener implements OnCommentLoadMoreCallback {

        /**
         * Only when isNew is false is the page requested, as currentPage minus one; for example
         * currentPage 3 fetches page 2. The result arrives in showMoreComments.
         */
        @Override public void loading(int currentCommentCount, int currentPage, boolean isNew) {
            if(!isNew) {
                presenter.fetchComments(videoDetailData.getData().videoManageId,currentPage-1);
            }
        }

        @Override public void failure(String error) {

        }

        @Override public void complete() {
        }
    }

    class ReplyActionListener implements OnReplyLoadMoreCallback<CustomCommentModel.CustomComment.CustomReply> {
        @Override public void loading(CustomCommentModel.CustomComment.CustomReply reply, int currentPage) {
            presenter.removeComment(reply.parentCommentId);
        }

        @Override public void failure(String error) {
        }

        @Override public void complete() {
        }
    }

    /**
     * Both menus open only while the keyboard overlay is hidden, so tapping an item while typing
     * in portrait does nothing.
     */
    class CommentItemClickListener implements OnItemClickCallback<CustomCommentModel.CustomComment, CustomCommentModel.CustomComment.CustomReply> {
        @Override public void commentItemOnClick(int page, CustomCommentModel.CustomComment data, View itemView) {
            if (hideDialogView.getVisibility() == View.GONE) {
                videoZoneDetailReplyDialogView.showCommentMenu(data);
            }
        }

        @Override public void replyItemOnClick(int cIndex, int rIndex, CustomCommentModel.CustomComment.CustomReply data, View itemView) {
            if (hideDialogView.getVisibility() == View.GONE) {
                videoZoneDetailReplyDialogView.showReplyMenu(data);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        playHandler.removeCallbacksAndMessages(null);
        if (videoZoneDetailPlayLay != null) {
            videoZoneDetailPlayLay.setGetNextVideo(false);
        }
        if (presenter != null) {
            presenter.onDestroy();
        }
        EventBus.getDefault().post(VideoPositionEvent.build(videoZoneDetailPlayLay.getCurrentPosition()));
        unbinder.unbind();
    }


    @Override
    protected void onPause() {
        super.onPause();
        releaseWakeLock();
    }

    @Override
    protected void onResume() {
        super.onResume();
        acquireWakeLock();
        if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            hideSystemUi();
        } else {
            setStatusBarBlack();
        }


    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (videoZoneDetailPlayLay != null) {
            videoZoneDetailPlayLay.pausePlayback();
            playerStopped = true;
        }
    }


    @Override
    public void showEmpty() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        if (loadingDialog != null) {
            loadingDialog.show();
        }
        presenter.fetchComments(videoDetailData.getData().videoManageId,0);
    }
}
