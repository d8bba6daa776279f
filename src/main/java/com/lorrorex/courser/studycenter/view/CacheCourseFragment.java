/*
 * Shows the user's cached videos in a list and lets them play a finished lesson or pause and
 * resume its download. VideoListPresenter.refresh fills the list through showVideos. A click on a
 * course or multi-lesson package opens its detail screen. A lesson click or a download-state click
 * instead stores the item and an action code in fields, then passes through a storage-permission
 * gate that runs the stored action at once or after onRequestPermissionsResult grants it. Playing
 * uses the stored authorization while it has not expired, and otherwise asks PlayAuthPresenter,
 * whose answer in showPlayAuth saves the authorization and opens the player.
 */
package com.lorrorex.courser.studycenter.view;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorrorex.base.ui.BaseFragment;
import com.lorrorex.base.util.ClickUtils;
import com.lorrorex.base.util.GsonUtil;
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.base.dialog.CustomDialog;
import com.lorrorex.courser.R;
import com.lorrorex.courser.analytics.StatLogger;
import com.lorrorex.courser.bean.player.AuthUserData;
import com.lorrorex.courser.bean.product.GoodsType;
import com.lorrorex.courser.contract2.VideoListContract;
import com.lorrorex.courser.studycenter.presenter.VideoListPresenter;
import com.lorrorex.courser.common.util.ActivityNavigator;
import com.lorrorex.courser.common.util.AppUtils;
import com.lorrorex.courser.common.util.OfflineCacheManager;
import com.lorrorex.courser.common.view.customedialog.CustomDialogs;
import com.lorrorex.courser.database.greendao.bean.VideoV2;
import com.lorrorex.courser.database.greendao.operatingtable.DaoUtil;
import com.lorrorex.courser.eventbus.studycenter.NetStateChangedEvent;
import com.lorrorex.courser.eventbus.studycenter.RefreshEvent;
import com.lorrorex.courser.contract9.PlayerAuthContract;
import com.lorrorex.courser.campus.presenter.PlayAuthPresenter;
import com.lorrorex.courser.studycenter.adapter.CacheCourseAdapter;
import com.lorrorex.courser.studycenter.bean.TapedVideoParam;

import java.util.Collection;
import java.util.List;

import lib.download.core.DownloadManager;
import lib.download.core.listener.DownloadNotifier.DownloadListener;
import com.lzy.okserver.download.DownloadTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 缓存课程
 */
public class CacheCourseFragment extends BaseFragment implements VideoListContract.VideoListView, PlayerAuthContract.PlayerAuthView, DownloadListener {
    /**
     * Filled by ButterKnife.bind in onCreateView and set back to null by unbinder.unbind in
     * onDestroyView, so both bound views are null while the fragment has no view.
     */
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.emptyView)
    EmptyView mEmptyView;

    private View rootView;
    private Unbinder unbinder;
    private VideoListPresenter presenter;
    private CacheCourseAdapter adapter;
    /**
     * Shared download manager. This fragment is added as a listener in initRecyclerView and
     * removed in onDestroyView, so each created view registers it once.
     */
    private DownloadManager downloader;
    /**
     * Request code passed to requestPermissions; onRequestPermissionsResult ignores results that
     * carry any other code.
     */
    private static final int REQUEST_CODE_STORAGE = 1;
    private PlayAuthPresenter playerPresenter;
    /**
     * The click callbacks write these pending-action fields just before the permission gate. They
     * are read again when the grant arrives or when showPlayAuth gets its answer, so a newer click
     * overwrites whatever an older one left pending.
     */
    private VideoV2 currentVideo;
    private View clickedView;
    private DownloadTask currentTask;
    private CacheCourseAdapter.SingleCourseHolder currentHolder;
    /**
     * Holds ACTION_PLAY or ACTION_DOWNLOAD. Its start value 0 matches neither, so no action runs
     * until a click has set it.
     */
    private int currentAction;
    private static final int ACTION_PLAY = 1;
    private static final int ACTION_DOWNLOAD = 2;
    private CustomDialog permissionDialog;
    /**
     * Stays false until the first request, so that request is always made. Before any request the
     * system reports no rationale, and without this flag the very first click would go straight to
     * the settings dialog.
     */
    private boolean storagePermissionRequested;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent; the fragment manager adds the returned view to the container
        // itself.
        rootView = inflater.inflate(R.layout.fragment_cache_course, null);
        // Binding must come before initRecyclerView, which uses mRecyclerView.
        unbinder = ButterKnife.bind(this, rootView);
        // Registered on each view creation and unregistered in onDestroyView. EventBus rejects a
        // second registration of the same subscriber, so the two calls must stay paired.
        EventBus.getDefault().register(this);
        presenter = new VideoListPresenter(this);
        playerPresenter = new PlayAuthPresenter(this);
        initRecyclerView();
        // Runs after the adapter exists, because the presenter's answer arrives in showVideos,
        // which writes to the adapter.
        initData();
        return rootView;
    }

    /**
     * 获取商品名称
     */
    private String getGoodsTitle(VideoV2 videoV2) {
        // Lesson items use the lesson name, and course or multi-lesson items use the goods name.
        // Any other goods type leaves the title null, and that value is still passed on to
        // requestDownloadToken.
        String title = null;
        if(TextUtils.equals(videoV2.getGoodsType(), GoodsType.LESSON.value())){
            title = videoV2.getLessonName();
        }else if(TextUtils.equals(videoV2.getGoodsType(), GoodsType.COURSE.value())||TextUtils.equals(videoV2.getGoodsType(), GoodsType.MULTI_LESSON.value())){
            title = videoV2.getGoodsName();
        }
        return title;
    }

    /**
     * 初始化 RecyclerView
     */
    private void initRecyclerView() {
        downloader = DownloadManager.getInstance();
        downloader.addListener(this);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new CacheCourseAdapter();
        mRecyclerView.setAdapter(adapter);
        adapter.setListener(new CacheCourseAdapter.OnItemActionListener() {
            @Override
            public void onItemClick(View view, VideoV2 videoV2) {
                // Only the content and delete ids have behavior here; a click from any other view
                // id does nothing.
                switch (view.getId()) {
                    case R.id.content:
                        // Courses and multi-lesson packages only open their detail screen, so they
                        // skip the storage permission check.
                        if (TextUtils.equals(videoV2.getGoodsType(), GoodsType.COURSE.value())||TextUtils.equals(videoV2.getGoodsType(), GoodsType.MULTI_LESSON.value())) {
                            ActivityNavigator.openSingleCourse(getActivity(), videoV2.getGoodsId(), videoV2.getGoodsName());
                        } else if (TextUtils.equals(videoV2.getGoodsType(), GoodsType.LESSON.value())) {
                            //播放
                            clickedView = view;
                            currentVideo = videoV2;
                            currentAction = ACTION_PLAY;
                            handlePendingAction();
                        }
                        break;
                    case R.id.delete:
                        //判断当前的课程是否为0
                        if (adapter.getItems().size() <= 0) {
                            mEmptyView.setEmptyView(getString(R.string.no_cache_course), getString(R.string.no_cache_course_promote));
                        }
                        break;
                }
            }

            @Override
            public void onDownloadStateClick(DownloadTask downloadTask, CacheCourseAdapter.SingleCourseHolder holder) {
                //暂停 & 开始
                currentTask = downloadTask;
                currentHolder = holder;
                currentAction = ACTION_DOWNLOAD;
                handlePendingAction();
            }
        });
    }

    /**
     * 请求数据
     */
    private void initData() {
        // Reloads the cached videos. The refresh_cache_course event reuses this same call.
        presenter.refresh();
    }

    @Override
    public void showVideos(List<VideoV2> videoV2s) {
        // mEmptyView is null after the binding is cleared in onDestroyView, so the guard skips the
        // empty-state update if the list arrives after that. The adapter itself is still updated.
        adapter.setItems(videoV2s);
        if (mEmptyView != null) {
            if (adapter.getItems().size() > 0) {
                mEmptyView.hide();
            } else {
                mEmptyView.setEmptyView(getString(R.string.no_cache_course), getString(R.string.no_cache_course_promote));
            }
        }
    }

    @Override
    public void showPlayAuth(AuthUserData authUserData, String productId, String classId, String lessonId) {
        // Handles the answer to requestDownloadToken for currentVideo. A passing rpbd is saved and
        // the player opens. A failing rpbd shows its own message, and a missing rpbd shows the
        // top-level message. A missing message or a missing answer falls back to
        // no_internet_available.
        if (authUserData != null) {
            if (authUserData.rpbd != null) {
                if (authUserData.rpbd.pass) {
                    // Stored as JSON on the video row, so playCachedVideo can reuse it without a
                    // new request until rpbd.expireTime passes.
                    currentVideo.setAuthUserData(GsonUtil.GsonString(authUserData));
                    DaoUtil.getDbVideoV2Instance().update(currentVideo);
                    // The ids and title come from currentVideo, not from this method's arguments.
                    TapedVideoParam tapedVideoParam = new TapedVideoParam.Builder()
                            .setAuthData(authUserData.rpbd)
                            .setProductId(currentVideo.getGoodsId())
                            .setClassId(currentVideo.getClassId())
                            .setLessonId(currentVideo.getLessonId())
                            .setRsturd(currentVideo.getRsturd())
                            .setTitle(currentVideo.getLessonName())
                            .setLiveMode(authUserData.rpbd.liveMode)
                            .setLiveVideoReplaced(authUserData.rpbd.liveVideoReplaced)
                            .build();
                    ActivityNavigator.openNewRecorded(getContext(), tapedVideoParam);
                } else {
                    if (!TextUtils.isEmpty(authUserData.rpbd.msg)) {
                        ToastManager.getInstance().showToastCenter(authUserData.rpbd.msg);
                    } else {
                        ToastManager.getInstance().showToastCenter(R.string.no_internet_available);
                    }
                }
            } else {
                if (!TextUtils.isEmpty(authUserData.msg)) {
                    ToastManager.getInstance().showToastCenter(authUserData.msg);
                } else {
                    ToastManager.getInstance().showToastCenter(R.string.no_internet_available);
                }
            }
        } else {
            ToastManager.getInstance().showToastCenter(R.string.no_internet_available);
        }
    }

    /**
     * 处理下载的
     */
    private void handlePendingAction() {
        // If WRITE_EXTERNAL_STORAGE is granted, the saved action runs at once. Otherwise the
        // permission is requested when it has not been requested yet, or when the system says a
        // rationale should be shown. In every other case the settings dialog is shown instead.
        int hasPermission = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (hasPermission != PackageManager.PERMISSION_GRANTED) {
            if (!storagePermissionRequested || ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                storagePermissionRequested = true;
                // The answer comes back in onRequestPermissionsResult, which shows nothing on a
                // denial. For example, after a denial with no rationale left, the next click finds
                // the flag true and the rationale false, and reaches showPermissionDialog.
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_CODE_STORAGE);
            } else {
                showPermissionDialog();
            }
        } else {
            // Same dispatch as in onRequestPermissionsResult; keep the two in step when adding an
            // action.
            switch (currentAction) {
                case ACTION_PLAY:
                    playCachedVideo();
                    break;
                case ACTION_DOWNLOAD:
                    adapter.refreshDownloadState(currentTask, currentHolder);
                    break;
            }
        }
    }

    /**
     * 权限每次都被否定提示弹框
     */
    private void showPermissionDialog() {
        // The dialog is built once and kept, so later denials reuse the same instance.
        if (permissionDialog == null) {
            permissionDialog = CustomDialogs.showTitleDialog(getActivity(),
                    getResources().getString(R.string.permission_request_title),
                    getResources().getString(R.string.first_open_storage_permission),
                    getResources().getString(R.string.cancel_text), getResources().getString(R.string.permission_setting),
                    new CustomDialog.CustomDialogClickListener() {

                        @Override
                        public void onCustomDialogClick(CustomDialog.DialogButton which) {
                            // Only the right button acts. It sends the user to this app's system
                            // settings page, where storage access can be turned on.
                            if (which == CustomDialog.DialogButton.RIGHT) {
                                AppUtils.openOwnAppSettings(getActivity());
                            }
                        }
                    });
        }

        // Avoids calling show again on a dialog that is already on screen.
        if (permissionDialog != null && !permissionDialog.isShowing()) {
            permissionDialog.show();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Views are unbound first; after this both bound fields are null.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
        // Removed so the download manager no longer calls back into a fragment whose view is gone.
        downloader.removeListener(this);
        //取消监听，然后更改状态
        if (adapter != null) {
            adapter.syncAllDownloadStates();
        }
    }

    /**
     * 播放缓存视频
     */
    private void playCachedVideo() {
        // Nothing happens unless ClickUtils.preventRepeatedClick lets the clicked view's id
        // through. A permission grant reruns this method with the same clickedView.
        if (ClickUtils.preventRepeatedClick(clickedView.getId())) {
            //埋点
            reportVideoLessonEvent();
            //判断是否下载完成
            if (!OfflineCacheManager.getInstance().isDownloadSuccess(currentVideo.getUrl())) {
                ToastManager.getInstance().showToastCenter(R.string.download_not_completed);
                return;
            }
            //判断文件是否存在
            if (!OfflineCacheManager.getInstance().isFileExists(currentVideo.getUrl())) {
                ToastManager.getInstance().showToastCenter(R.string.file_not_exist);
                return;
            }

            // 本地鉴权数据存在且未过期时直接启动播放器，否则从服务器重新获取鉴权数据

            AuthUserData authUserData = GsonUtil.GsonToBean(currentVideo.getAuthUserData(), AuthUserData.class);
            // Stored authorization is valid while expireTime, in seconds, is at least the current
            // time in seconds. With now at 5,000,999 ms the current value is 5,000, so expireTime
            // 5,000 plays at once and 4,999 triggers a new request.
            if (authUserData != null) {
                if (authUserData.rpbd != null && authUserData.rpbd.expireTime >= System.currentTimeMillis() / 1000) {
                    TapedVideoParam tapedVideoParam = new TapedVideoParam.Builder()
                            .setAuthData(authUserData.rpbd)
                            .setProductId(currentVideo.getGoodsId())
                            .setClassId(currentVideo.getClassId())
                            .setLessonId(currentVideo.getLessonId())
                            .setRsturd(currentVideo.getRsturd())
                            .setTitle(currentVideo.getLessonName())
                            .setLiveMode(authUserData.rpbd.liveMode)
                            .setLiveVideoReplaced(authUserData.rpbd.liveVideoReplaced)
                            .build();
                    ActivityNavigator.openNewRecorded(getContext(), tapedVideoParam);
                    return;
                }
            }
            // Reached when no stored authorization exists, rpbd is missing or it has expired. The
            // result comes back to showPlayAuth, which reads currentVideo at that moment.
            playerPresenter.requestDownloadToken(currentVideo.getGoodsId(), String.valueOf(currentVideo.getLessonId()), currentVideo.getRsturd(), "1", getGoodsTitle(currentVideo));
        }
    }

    /**
     * 小节缓存
     */
    private void reportVideoLessonEvent() {
        // Reports the cached lesson with its lesson id as a string and its lesson name. A
        // JSONException is only printed, and the event is still logged with whatever was added.
        JSONObject properties = new JSONObject();
        try {
            properties.put("course_id", String.valueOf(currentVideo.getLessonId()));
            properties.put("course_name", currentVideo.getLessonName());
            properties.put("course_subject", null);
        } catch (JSONException jsex) {
            jsex.printStackTrace();
        }
        StatLogger.logJson("storage_video_lesson", properties);
    }

    @Override
    public void onDataChanged() {

    }

    @Subscribe
    public void onEvent(NetStateChangedEvent event) {
        // Only the start_all_tasks key is handled here, and it leads to pauseAllDownloads.
        if (TextUtils.equals(event.getEventKey(), "start_all_tasks")) {
            pauseAllDownloads();
        }
    }

    /**
     * 暂停所有的任务
     */
    private void pauseAllDownloads() {
        // Pauses each task that OfflineCacheManager returns from getAllTasks.
        Collection<DownloadTask> tasks = OfflineCacheManager.getInstance().getAllTasks();
        for (DownloadTask downloadTask : tasks) {
            downloadTask.pause();
        }
    }

    //请求权限结果
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only this fragment's request code is handled. A denial, or an empty grantResults as from
        // an interrupted request, leaves the stored action unrun, so the user must click again.
        if (requestCode == REQUEST_CODE_STORAGE) {
            if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                switch (currentAction) {
                    case ACTION_PLAY:
                        playCachedVideo();
                        break;
                    case ACTION_DOWNLOAD:
                        adapter.refreshDownloadState(currentTask, currentHolder);
                        break;
                }
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    //刷新
    @Override
    public void onResume() {
        // Rebinds every row on return to this screen, so the rows reflect changes made while it
        // was hidden.
        super.onResume();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 事件刷新
     */
    @Subscribe
    public void onEvent(RefreshEvent event) {
        // Reloads the list only for the refresh_cache_course key; other keys on this event type
        // are ignored here.
        if (TextUtils.equals(event.getEventKey(), "refresh_cache_course")) {
            initData();
        }
    }
}
