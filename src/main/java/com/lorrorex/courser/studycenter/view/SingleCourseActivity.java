/*
 * Lists the downloaded videos cached for a single goods id, and lets the user either play them or
 * switch into a manage mode to select and delete them. onCreate reads the goods extras and builds
 * both presenters. initView registers the download listener and the adapter's click handler, and
 * initData asks VideoPresenter for the videos, which showVideos puts into the adapter. A play tap
 * or task tap first stores its target in currentVideo or currentTask and sets pendingAction. It
 * then goes through checkStoragePermissionThenAction, which runs the action at once or after
 * onRequestPermissionsResult grants storage access. Playback reuses auth data saved on the video
 * until it expires; otherwise it requests a token, and showPlayAuth saves the result and opens the
 * player.
 */
package com.lorrorex.courser.studycenter.view;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.lorrorex.base.ui.BaseActivity;
import com.lorrorex.base.dialog.CustomDialog;
import com.lorrorex.base.util.AppRes;
import com.lorrorex.base.util.ClickUtils;
import com.lorrorex.base.util.GsonUtil;
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.courser.R;
import com.lorrorex.courser.analytics.StatLogger;
import com.lorrorex.courser.bean.player.AuthUserData;
import com.lorrorex.courser.bean.product.GoodsType;
import com.lorrorex.courser.common.util.ActivityNavigator;
import com.lorrorex.courser.common.util.AppUtils;
import com.lorrorex.courser.common.util.FileUtils;
import com.lorrorex.courser.common.util.OfflineCacheManager;
import com.lorrorex.courser.common.view.custom.HeadBar;
import com.lorrorex.courser.common.view.customedialog.CustomDialogs;
import com.lorrorex.courser.database.greendao.bean.VideoV2;
import com.lorrorex.courser.database.greendao.operatingtable.DaoUtil;
import com.lorrorex.courser.eventbus.studycenter.NetStateChangedEvent;
import com.lorrorex.courser.eventbus.studycenter.RefreshEvent;
import com.lorrorex.courser.my.credit.utils.statusbar.StatusBarUtils;
import com.lorrorex.courser.contract9.PlayerAuthContract;
import com.lorrorex.courser.campus.presenter.PlayAuthPresenter;
import com.lorrorex.courser.studycenter.adapter.SingleCourseAdapter;
import com.lorrorex.courser.studycenter.bean.TapedVideoParam;
import com.lorrorex.courser.contract2.CachedVideoContract;
import com.lorrorex.courser.studycenter.presenter.VideoPresenter;

import lib.download.core.DownloadManager;
import lib.download.core.listener.DownloadNotifier;
import com.lzy.okserver.download.DownloadTask;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

/**
 * 单课程缓存（只显示当前课程的）
 */
public class SingleCourseActivity extends BaseActivity implements CachedVideoContract.CachedVideoView, PlayerAuthContract.PlayerAuthView, DownloadNotifier.DownloadListener {
    /**
     * Values for pendingAction. The click listener sets one, and it is acted on either immediately
     * or after the storage permission is granted.
     */
    private final static int ACTION_PLAY = 1;
    private static final int ACTION_SELECT_TASK = 2;
    /**
     * 申请本地读写权限的request code
     */
    private static final int REQUEST_STORAGE_PERMISSION = 1;

    /**
     * Intent extra keys read in onCreate. The goods id falls back to -1 when the extra is absent.
     */
    public final static String EXTRA_GOODS_ID = "goods_id";
    public final static String EXTRA_GOODS_NAME = "goods_name";
    @BindView(R.id.error_view_contain)
    RelativeLayout mErrorViewContain;
    @BindView(R.id.headBar)
    HeadBar mHeadBar;
    @BindView(R.id.storage_state)
    TextView mStorageState;
    @BindView(R.id.progress)
    ProgressBar mProgress;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.emptyView)
    EmptyView mEmptyView;
    @BindView(R.id.delete)
    TextView mDelete;
    @BindView(R.id.all_selector)
    TextView mAllSelector;
    @BindView(R.id.operator_contain)
    LinearLayout mOperatorContain;
    private Unbinder unbinder;
    /**
     * STATE_CANCEL is normal browsing and STATE_MANAGER is the selection mode. Content taps start
     * playback only in STATE_CANCEL.
     */
    private ManageState manageState = ManageState.STATE_CANCEL;
    /**
     * Decides whether the next all-selector tap selects everything or clears everything. Single
     * checkbox taps keep it in step with the real selection.
     */
    private SelectMode selectMode = SelectMode.CANCEL_ALL_SELECT;
    private SingleCourseAdapter adapter;
    private VideoPresenter presenter;

    /**
     * 即将播放的视频的itemView
     */
    private View currentView;
    /**
     * 准备播放的视频
     */
    private VideoV2 currentVideo;

    /**
     * 需要动作的任务
     */
    private DownloadTask currentTask;
    /**
     * Kept together with currentTask so that a task tap can be replayed once the permission
     * callback arrives.
     */
    private SingleCourseAdapter.SingleCourseHolder currentHolder;
    /**
     * 准备执行的操作  1表示播放
     */
    private int pendingAction;

    private PlayAuthPresenter authPresenter;

    /**
     * Scratch list for deleteSelected. Videos are collected while iterating adapter.getData() and
     * removed from the adapter only after that loop ends. The list is cleared after each delete.
     */
    private List<VideoV2> selectedVideos = new ArrayList<>();

    private String goodsName;
    private long goodsId;
    /**
     * 没有存储权限的提示框
     */
    private CustomDialog permissionDialog;
    /**
     * Assigned in initView and used in onDestroy to remove the listener, so onDestroy relies on
     * initView having run.
     */
    private DownloadManager downloadManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.fragment_single_course);
        StatusBarUtils.setStatusBarColorWithDarkIcons(this, AppRes.getColor(R.color.white), true);
        unbinder = ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy. This pairing is what lets the
        // NetStateChangedEvent subscriber receive events only while the screen exists.
        EventBus.getDefault().register(this);
        presenter = new VideoPresenter(this);
        authPresenter = new PlayAuthPresenter(this);
        goodsId = getIntent().getLongExtra(EXTRA_GOODS_ID, -1);
        goodsName = getIntent().getStringExtra(EXTRA_GOODS_NAME);
        // initView runs before initData so that the adapter already exists when the requested
        // videos are delivered to showVideos.
        initView();
        initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
        // Undoes the addListener call made in initView.
        downloadManager.removeListener(this);
        if (adapter != null) {
            // Clears the open and selected flags set by manage mode on every listed video before
            // the adapter is released.
            resetVideoStates();
            adapter.release();
        }
    }

    private void initData() {
        presenter.requestVideos(goodsId);
    }

    private void initView() {
        // The head bar's right text is the manage/cancel toggle; toggleManageState switches its
        // label.
        mHeadBar.getRightTextView().setTextColor(getResources().getColor(R.color.cl_ff131313));
        mHeadBar.setOnHeadBarClickListener(new HeadBar.HeadBarClickListener() {
            @Override
            public void onHeadBarClick(HeadBar.HeadBarButton headBarButton) {
                if (headBarButton == HeadBar.HeadBarButton.Back) {
                    SingleCourseActivity.this.finish();
                } else if (headBarButton == HeadBar.HeadBarButton.Right) {
                    toggleManageState();
                }
            }
        });
        // Registers this activity as a DownloadNotifier.DownloadListener; onDestroy removes it
        // again.
        downloadManager = DownloadManager.getInstance();
        downloadManager.addListener(this);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SingleCourseAdapter();
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new SingleCourseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, VideoV2 video) {
                int id = itemView.getId();
                // Item clicks are dispatched by the id of the clicked view. Content starts
                // playback, checkboxContain toggles selection, and delete only checks whether the
                // list has become empty.
                if (id == R.id.content) {
                    // Playback is ignored while manage mode is on, so taps there only affect
                    // selection.
                    if (manageState != ManageState.STATE_CANCEL) {
                        return;
                    }
                    currentView = itemView;
                    currentVideo = video;
                    pendingAction = ACTION_PLAY;
                    checkStoragePermissionThenAction();
                } else if (id == R.id.checkboxContain) {
                    // After flipping one video, the all-selector and selectMode are resynced.
                    // Example: with 3 videos and 2 selected, selecting the third makes
                    // isAllSelected true, so selectMode becomes ALL_SELECT and the next
                    // all-selector tap clears everything.
                    video.setSelected(!video.isSelected());
                    adapter.notifyDataSetChanged();
                    mAllSelector.setSelected(isAllSelected());
                    selectMode = isAllSelected() ? SelectMode.ALL_SELECT : SelectMode.CANCEL_ALL_SELECT;
                    updateDeleteButton();
                } else if (id == R.id.delete) {
                    // When the adapter has no rows left, the manage button is hidden and the empty
                    // view shows the no-cache text.
                    if (adapter.getData().size() <= 0) {
                        //已经没有课程了
                        mHeadBar.getRightTextView().setVisibility(View.GONE);
                        mEmptyView.setEmptyView(getString(R.string.no_cache_course),
                                getString(R.string.no_cache_course_promote));
                    }
                }
            }

            @Override
            public void onTaskClick(DownloadTask task, SingleCourseAdapter.SingleCourseHolder holder) {
                // Stores the task and its holder so that adapter.handleTaskClick can be called
                // with them after the permission check.
                currentTask = task;
                currentHolder = holder;
                pendingAction = ACTION_SELECT_TASK;
                checkStoragePermissionThenAction();
            }
        });
    }

    /**
     * 是否全选了
     */
    private boolean isAllSelected() {
        // Returns false at the first unselected video. An empty list returns true.
        for (VideoV2 video : adapter.getData()) {
            if (!video.isSelected()) {
                return false;
            }
        }
        return true;
    }

    /**
     * 是否选到东西了
     */
    private boolean hasSelected() {
        // Returns true at the first selected video; an empty list returns false.
        for (VideoV2 videoV2 : adapter.getData()) {
            if (videoV2.isSelected()) {
                return true;
            }
        }
        return false;
    }

    /**
     * 播放视频
     */
    private void playVideo() {
        // The whole body runs only when ClickUtils.preventRepeatedClick returns true for this item
        // view's id.
        if (ClickUtils.preventRepeatedClick(currentView.getId())) {
            // The statistic is logged before the download checks, so attempts that stop at a toast
            // are reported too.
            reportStorageVideoLesson();
            //已经下载成功了
            if (!OfflineCacheManager.getInstance().isDownloadSuccess(currentVideo.getUrl())) {
                ToastManager.getInstance().showToastCenter(R.string.download_not_completed);
                return;
            } else if (!OfflineCacheManager.getInstance().isFileExists(currentVideo.getUrl())) {
                ToastManager.getInstance().showToastCenter(R.string.file_not_exist);
                return;
            }

            // Auth data is stored on the video as a JSON string and parsed back here. When parsing
            // gives null, or rpbd is missing, a new token is requested.
            AuthUserData authUserData = GsonUtil.GsonToBean(currentVideo.getAuthUserData(), AuthUserData.class);
            // expireTime is compared in seconds by dividing the current millis by 1000. Example:
            // with expireTime 1000 and a clock of 1_000_500 ms, 1000 < 1000 is false, so the saved
            // data is still used. Expired or missing data goes to requestDownloadToken, and its
            // answer arrives in showPlayAuth.
            if (authUserData == null || authUserData.rpbd == null || authUserData.rpbd.expireTime < System.currentTimeMillis() / 1000) {
                authPresenter.requestDownloadToken(currentVideo.getGoodsId(), String.valueOf(currentVideo.getLessonId()), currentVideo.getRsturd(), "1", getCourseName(currentVideo));
            } else {
                // Saved auth data is still valid, so the player opens straight away without a
                // token request.
                ActivityNavigator.openNewRecorded(SingleCourseActivity.this, new TapedVideoParam.Builder()
                        .setAuthData(authUserData.rpbd)
                        .setProductId(currentVideo.getGoodsId())
                        .setClassId(currentVideo.getClassId())
                        .setLessonId(currentVideo.getLessonId())
                        .setRsturd(currentVideo.getRsturd())
                        .setTitle(currentVideo.getLessonName())
                        .setLiveMode(authUserData.rpbd.liveMode)
                        .setLiveVideoReplaced(authUserData.rpbd.liveVideoReplaced)
                        .build());
            }
        }
    }

    /**
     * 申请获取本地存储的读写权限，执行对应操作
     */
    private void checkStoragePermissionThenAction() {
        // Both pending actions share this gate. Without the grant, nothing runs until
        // onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(this, WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // The system prompt is shown; a settings dialog follows only when it can no longer
            // be shown.
            ActivityCompat.requestPermissions(this, new String[]{WRITE_EXTERNAL_STORAGE}, REQUEST_STORAGE_PERMISSION);
        } else {
            if (pendingAction == ACTION_PLAY) {
                playVideo();
            } else if (pendingAction == ACTION_SELECT_TASK) {
                adapter.handleTaskClick(currentTask, currentHolder);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only a grant for this request code replays the pending action. A denial that can no
        // longer be prompted shows the settings dialog.
        if (requestCode == REQUEST_STORAGE_PERMISSION && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // Replays whichever action was stored before the request, using the same currentVideo
            // or currentTask and holder.
            if (pendingAction == ACTION_PLAY) {
                playVideo();
            } else if (pendingAction == ACTION_SELECT_TASK) {
                adapter.handleTaskClick(currentTask, currentHolder);
            }
        } else if (requestCode == REQUEST_STORAGE_PERMISSION && grantResults.length > 0
                && !ActivityCompat.shouldShowRequestPermissionRationale(this, WRITE_EXTERNAL_STORAGE)) {
            showPermissionDialog();
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * 重置所有视频状态
     */
    private void resetVideoStates() {
        // Resets every video in the adapter; it does not notify the adapter.
        for (VideoV2 video : adapter.getData()) {
            video.setOpen(false);
            video.setSelected(false);
        }
    }

    private void showPermissionDialog() {
        // The dialog is built once and reused. It is shown only when not already showing, so
        // repeated denials do not stack dialogs.
        if (permissionDialog == null) {
            permissionDialog = CustomDialogs.showTitleDialog(this, getResources().getString(R.string.permission_request_title), getResources().getString(R.string.first_open_storage_permission), getResources().getString(R.string.cancel_text), getResources().getString(R.string.permission_setting), new CustomDialog.CustomDialogClickListener() {
                @Override
                public void onCustomDialogClick(CustomDialog.DialogButton dialogButton) {
                    // Only the RIGHT button acts: it opens this app's settings screen.
                    if (dialogButton == CustomDialog.DialogButton.RIGHT) {
                        AppUtils.openOwnAppSettings(SingleCourseActivity.this);
                    }
                }
            });
        }
        if (permissionDialog != null && !permissionDialog.isShowing()) {
            permissionDialog.show();
        }
    }

    /**
     * 获取当前选中的个数
     */
    private int getSelectedCount() {
        // Counts the selected videos in the adapter; it is 0 for an empty list.
        int selectCount = 0;
        for (VideoV2 video : adapter.getData()) {
            if (video.isSelected()) {
                selectCount++;
            }
        }
        return selectCount;
    }

    private void refreshStorageState() {
        // Fills the storage string resource with the used and total space from FileUtils, and sets
        // the bar to the used percent.
        mStorageState.setText(String.format(getString(R.string.download_course_storage_space_title), FileUtils.getUsedSpace(), FileUtils.getTotalSpace()));
        mProgress.setProgress(FileUtils.getUsedPercent());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshed on every resume, so the storage figures update each time the screen returns to
        // the foreground.
        refreshStorageState();
    }

    /**
     * 管理状态
     */
    private enum ManageState {
        STATE_MANAGER, STATE_CANCEL
    }

    private void toggleManageState() {
        // Entering manage mode changes the label to cancel, shows the operator bar and sets open
        // on every video. Leaving reverses this. Selection flags are left as they are in both
        // directions.
        if (manageState == ManageState.STATE_CANCEL) {
            mHeadBar.getRightTextView().setText(R.string.cancel_text);
            mOperatorContain.setVisibility(View.VISIBLE);
            manageState = ManageState.STATE_MANAGER;
            //打开弹窗
            for (VideoV2 video : adapter.getData()) {
                video.setOpen(true);
            }
        } else {
            mHeadBar.getRightTextView().setText(R.string.manager);
            mOperatorContain.setVisibility(View.GONE);
            manageState = ManageState.STATE_CANCEL;
            //关闭弹窗
            for (VideoV2 video : adapter.getData()) {
                video.setOpen(false);
            }
        }
        // One full adapter refresh covers either branch.
        adapter.notifyDataSetChanged();
    }

    /**
     * 切换全选状态
     */
    private void toggleAllSelect() {
        // selectMode flips here, and a single checkbox tap syncs it with isAllSelected.
        if (selectMode == SelectMode.CANCEL_ALL_SELECT) {
            selectAll();
        } else {
            cancelAllSelect();
        }
        updateDeleteButton();
    }

    enum SelectMode {
        ALL_SELECT, CANCEL_ALL_SELECT
    }

    /**
     * getSelectedCount is evaluated once for the test and again for the label. For example, two
     * selected videos give the label with 2 in parentheses and mark the button as selected; zero
     * restores the plain label.
     */
    private void updateDeleteButton() {
        if (getSelectedCount() > 0) {
            mDelete.setText("删除（" + getSelectedCount() + "）");
            mDelete.setSelected(true);
        } else {
            mDelete.setText("删除");
            mDelete.setSelected(false);
        }
    }

    /**
     * 全选
     */
    private void selectAll() {
        // Sets the mode first, then flags every video and refreshes the list and the all-selector
        // state; cancelAllSelect mirrors this.
        selectMode = SelectMode.ALL_SELECT;
        for (VideoV2 video : adapter.getData()) {
            video.setSelected(true);
        }
        adapter.notifyDataSetChanged();
        mAllSelector.setSelected(true);
    }

    /**
     * 取消所有选择
     */
    private void cancelAllSelect() {
        selectMode = SelectMode.CANCEL_ALL_SELECT;
        for (VideoV2 video : adapter.getData()) {
            video.setSelected(false);
        }
        adapter.notifyDataSetChanged();
        mAllSelector.setSelected(false);
    }

    /**
     * 删除选中的
     */
    private void deleteSelected() {
        // Does nothing when no video is selected, so no toast or event is produced.
        if (hasSelected()) {
            for (VideoV2 video : adapter.getData()) {
                if (video.isSelected()) {
                    // The database row, and possibly the download, is deleted first. Removal from
                    // the adapter waits until after this loop.
                    deleteVideo(video);
                    selectedVideos.add(video);
                }
            }
            for (VideoV2 video : selectedVideos) {
                adapter.remove(video);
            }
            adapter.notifyDataSetChanged();
            selectedVideos.clear();
            // Only reached when at least one video was selected, so the success toast always
            // follows a real deletion.
            ToastManager.getInstance().showToast(getString(R.string.delete_success));
            updateDeleteButton();
            // Once no rows remain the empty view is shown and the screen finishes. Listeners
            // elsewhere reload through the posted RefreshEvent.
            EventBus.getDefault().post(RefreshEvent.build("refresh_cache_course"));
            if (adapter.getData().size() <= 0) {
                mHeadBar.getRightTextView().setVisibility(View.GONE);
                mEmptyView.setEmptyView(getString(R.string.no_cache_course),
                        getString(R.string.no_cache_course_promote));
                // Emptying the list closes the screen right after the empty view is set.
                finish();
            }
        }
    }

    /**
     * 统计：跳转至存储视频课的播放界面
     */
    private void reportStorageVideoLesson() {
        // The payload carries the lesson id as a string and the lesson name from currentVideo, so
        // it relies on currentVideo being set by a content tap.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("course_id", String.valueOf(currentVideo.getLessonId()));
            jsonObject.put("course_name", currentVideo.getLessonName());
            jsonObject.put("course_subject", null);
        } catch (JSONException e) {
            // A JSONException is only printed; the event is still logged with whatever was put in
            // before it.
            e.printStackTrace();
        }
        StatLogger.logJson("storage_video_lesson", jsonObject);
    }

    private void deleteVideo(VideoV2 video) {
        // The download task is removed only when this is the sole database row with the video's
        // URL, so another record that shares the URL keeps its download.
        List<VideoV2> videoV2s = DaoUtil.getDbVideoV2Instance().queryAllByUrl(video.getUrl());
        if (videoV2s != null && videoV2s.size() == 1) {
            DownloadTask task = DownloadManager.getInstance().getTask(video.getUrl());
            if (task != null) {
                task.remove(true);
            }
        }
        // The database row is deleted in every case, whether or not a task was removed.
        DaoUtil.getDbVideoV2Instance().delete(video);
    }

    @OnClick({R.id.all_selector, R.id.delete})
    public void onViewClicked(View view) {
        // Reached through the debounced listeners that the view binding installs on delete and
        // all_selector.
        switch (view.getId()) {
            case R.id.delete:
                deleteSelected();
                break;
            case R.id.all_selector:
                toggleAllSelect();
                break;
        }
    }

    @Override
    public void showVideos(List<VideoV2> videos) {
        // An empty result hides the manage button and shows the no-cache text; otherwise the empty
        // view is hidden.
        adapter.setData(videos);
        if (adapter.getData().size() > 0) {
            mEmptyView.hide();
        } else {
            mHeadBar.getRightTextView().setVisibility(View.GONE);
            mEmptyView.setEmptyView(getString(R.string.no_cache_course),
                    getString(R.string.no_cache_course_promote));
        }
    }

    public void onCacheEmpty() {
    }

    private String getCourseName(VideoV2 video) {
        // Picks the name sent with a token request. LESSON gives the lesson name, COURSE or
        // MULTI_LESSON gives the goods name, and any other type gives null.
        if (TextUtils.equals(video.getGoodsType(), GoodsType.LESSON.value())) {
            return video.getLessonName();
        } else if (TextUtils.equals(video.getGoodsType(), GoodsType.COURSE.value()) || TextUtils.equals(video.getGoodsType(), GoodsType.MULTI_LESSON.value())) {
            return video.getGoodsName();
        }
        return null;
    }

    /**
     * 监控网络状态，收到开启全部任务的事件时开启所有任务
     */
    @Subscribe
    public void onEvent(NetStateChangedEvent event) {
        // Only events whose key is start_all_tasks act here; any other key is ignored.
        if (TextUtils.equals(event.getEventKey(), "start_all_tasks")) {
            resumeAllTasks();
        }
    }


    /**
     * 开启所有任务
     */
    private void resumeAllTasks() {
        // Starts every task that OfflineCacheManager returns, not only the ones for this course.
        List<DownloadTask> allDownloadTasks = OfflineCacheManager.getInstance().getAllTasks();
        for (DownloadTask task : allDownloadTasks) {
            task.start();
        }
    }

    @Override
    public void showPlayAuth(AuthUserData authData, String pldt, String videoTitle, String firstImg) {
        // There are three outcomes. rpbd present and pass true saves and plays. rpbd present but
        // not passing toasts rpbd.msg, or the no-internet text. rpbd missing toasts authData.msg,
        // or the same fallback.
        if (authData != null && authData.rpbd != null) {
            if (authData.rpbd.pass) {
                // Saving the auth JSON to the row lets playVideo skip the token request until
                // expireTime passes.
                currentVideo.setAuthUserData(GsonUtil.GsonString(authData));
                DaoUtil.getDbVideoV2Instance().update(currentVideo);
                ActivityNavigator.openNewRecorded(SingleCourseActivity.this, new TapedVideoParam.Builder()
                        .setAuthData(authData.rpbd)
                        .setProductId(currentVideo.getGoodsId())
                        .setClassId(currentVideo.getClassId())
                        .setLessonId(currentVideo.getLessonId())
                        .setRsturd(currentVideo.getRsturd())
                        .setTitle(currentVideo.getLessonName())
                        .setLiveMode(authData.rpbd.liveMode)
                        .setLiveVideoReplaced(authData.rpbd.liveVideoReplaced)
                        .build());
            } else {
                if (!TextUtils.isEmpty(authData.rpbd.msg)) {
                    ToastManager.getInstance().showToastCenter(authData.rpbd.msg);
                } else {
                    ToastManager.getInstance().showToastCenter(R.string.no_internet_available);
                }
            }
        } else {
            if (authData != null && !TextUtils.isEmpty(authData.msg)) {
                ToastManager.getInstance().showToastCenter(authData.msg);
            } else {
                ToastManager.getInstance().showToastCenter(R.string.no_internet_available);
            }
        }
    }
}
