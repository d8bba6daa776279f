/*
 * Lists cached lecture-note PDFs and lets the user open a finished one or pause and resume its
 * download. PdfListPresenter.refresh fills the list through showPdfs. A course or multi-lesson
 * click opens its notes detail screen, while a lesson click or a download click stores the item
 * and an action code and then passes through checkStoragePermission. The stored action runs at
 * once when permission is held, or from onRequestPermissionsResult after a grant; that callback
 * also shows the settings dialog once the system will no longer ask. Opening a note checks that
 * its file exists and its download finished, then hands the local path to the PDF reader.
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
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.base.dialog.CustomDialog;
import com.lorrorex.courser.R;
import com.lorrorex.courser.analytics.StatLogger;
import com.lorrorex.courser.bean.product.GoodsType;
import com.lorrorex.courser.contract2.PdfListContract;
import com.lorrorex.courser.contract2.VideoActionContract;
import com.lorrorex.courser.studycenter.presenter.PdfListPresenter;
import com.lorrorex.courser.common.util.ActivityNavigator;
import com.lorrorex.courser.common.util.AppUtils;
import com.lorrorex.courser.common.util.OfflineCacheManager;
import com.lorrorex.courser.common.view.customedialog.CustomDialogs;
import com.lorrorex.courser.database.greendao.bean.PDFV2;
import com.lorrorex.courser.eventbus.studycenter.NetStateChangedEvent;
import com.lorrorex.courser.eventbus.studycenter.RefreshEvent;
import com.lorrorex.courser.studycenter.adapter.CacheCourseNotesAdapter;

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
 * 缓存课程讲义
 */
public class CacheCourseNotesFragment extends BaseFragment implements PdfListContract.PdfListView, VideoActionContract.VideoActionView, DownloadListener {
    /**
     * Filled by ButterKnife.bind in onCreateView and set back to null on unbind in onDestroyView.
     */
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.emptyView)
    EmptyView mEmptyView;

    private View rootView;
    private Unbinder unbinder;
    private PdfListPresenter presenter;
    private CacheCourseNotesAdapter adapter;
    /**
     * Shared download manager. This fragment is a listener from initRecyclerView until
     * onDestroyView.
     */
    private DownloadManager downloader;
    /**
     * Request code matched in onRequestPermissionsResult; results with any other code are passed
     * on untouched.
     */
    private static final int REQUEST_CODE_STORAGE = 1;
    private static final int ACTION_OPEN = 1;
    private static final int ACTION_DOWNLOAD = 2;
    /**
     * Pending-action fields. The click callbacks write them before the permission check, and they
     * are read again when the grant arrives, so a newer click replaces whatever an older one left.
     */
    private View clickedView;
    private PDFV2 currentPdf;
    private DownloadTask currentTask;
    private CacheCourseNotesAdapter.SingleCourseNotesHolder currentHolder;
    /**
     * Starts at 0, which matches neither ACTION_OPEN nor ACTION_DOWNLOAD, so nothing runs until a
     * click sets it.
     */
    private int currentAction;
    private CustomDialog permissionDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Uses the same layout as the cached video list, which supplies the recyclerView and
        // emptyView ids bound below.
        rootView = inflater.inflate(R.layout.fragment_cache_course, null);
        unbinder = ButterKnife.bind(this, rootView);
        // Paired with the unregister in onDestroyView. EventBus refuses a second registration of
        // the same subscriber.
        EventBus.getDefault().register(this);
        presenter = new PdfListPresenter(this);
        initRecyclerView();
        // Runs after the adapter exists, because showPdfs writes the result into it.
        initData();
        return rootView;
    }

    /**
     * 初始化 RecyclerView
     */
    private void initRecyclerView() {
        downloader = DownloadManager.getInstance();
        downloader.addListener(this);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new CacheCourseNotesAdapter();
        mRecyclerView.setAdapter(adapter);
        adapter.setListener(new CacheCourseNotesAdapter.OnNoteActionListener() {
            @Override
            public void onItemClick(View view, PDFV2 pdfv2) {
                switch (view.getId()) {
                    case R.id.content:
                        // Course and multi-lesson packages open their notes detail screen
                        // directly, with no permission check.
                        if (TextUtils.equals(pdfv2.getGoodsType(), GoodsType.COURSE.value())||TextUtils.equals(pdfv2.getGoodsType(), GoodsType.MULTI_LESSON.value())) {
                            ActivityNavigator.openSingleCourseNotes(getActivity(), pdfv2.getGoodsId(), pdfv2.getGoodsName());
                        } else if (TextUtils.equals(pdfv2.getGoodsType(), GoodsType.LESSON.value())) {
                            // Saved first because the permission result may arrive later, and
                            // these fields are what it acts on.
                            currentPdf = pdfv2;
                            clickedView = view;
                            currentAction = ACTION_OPEN;
                            checkStoragePermission();
                        }
                        break;
                    case R.id.delete:
                        // Reads the notes list when the delete callback runs; once it is empty,
                        // the no-cache-data text is shown.
                        if (adapter.getNotes().size() <= 0) {
                            mEmptyView.setEmptyView(getString(R.string.no_cache_datas), getString(R.string.no_cache_datas_promote));
                        }
                        break;
                }
            }

            @Override
            public void onDownloadClick(DownloadTask downloadTask, CacheCourseNotesAdapter.SingleCourseNotesHolder holder) {
                // The task and its row holder are kept so applyDownloadState can run after
                // permission is granted.
                currentTask = downloadTask;
                currentHolder = holder;
                currentAction = ACTION_DOWNLOAD;
                checkStoragePermission();
            }
        });
    }

    /**
     * 请求数据
     */
    private void initData() {
        presenter.refresh();
    }

    public void onLoadComplete() {
    }

    @Override
    public void showPdfs(List<PDFV2> pdfV2s) {
        adapter.setNotes(pdfV2s);
        // mEmptyView is used without a null check, so this expects to be called while the view is
        // bound, between onCreateView and onDestroyView.
        if (adapter.getNotes().size() > 0) {
            mEmptyView.hide();
        } else {
            mEmptyView.setEmptyView(getString(R.string.no_cache_datas), getString(R.string.no_cache_datas_promote));
        }
    }

    /**
     * 检测权限
     */
    private void checkStoragePermission() {
        // Runs the saved action when granted. Otherwise it requests the permission, and a denial
        // that will not be asked again shows the settings dialog.
        int hasPermission = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (hasPermission != PackageManager.PERMISSION_GRANTED) {
            // Requested on every click that lacks the permission; whether to show the settings
            // dialog is decided in onRequestPermissionsResult, not here.
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_CODE_STORAGE);
        } else {
            // Same dispatch as in onRequestPermissionsResult; keep the two in step when adding an
            // action.
            switch (currentAction) {
                case ACTION_OPEN:
                    openCachedNote();
                    break;
                case ACTION_DOWNLOAD:
                    adapter.applyDownloadState(currentTask, currentHolder);
                    break;
            }
        }
    }

    /**
     * 权限每次都被否定提示弹框
     */
    private void showPermissionDialog() {
        // Built once and kept, so repeated denials reuse one dialog.
        if (permissionDialog == null) {
            permissionDialog = CustomDialogs.showTitleDialog(getActivity(),
                    getResources().getString(R.string.permission_request_title),
                    getResources().getString(R.string.first_open_storage_permission),
                    getResources().getString(R.string.cancel_text), getResources().getString(R.string.permission_setting),
                    new CustomDialog.CustomDialogClickListener() {

                        @Override
                        public void onCustomDialogClick(CustomDialog.DialogButton which) {
                            // Only the right button acts, opening this app's system settings page.
                            if (which == CustomDialog.DialogButton.RIGHT) {
                                AppUtils.openOwnAppSettings(getActivity());
                            }
                        }
                    });
        }

        // Avoids showing a dialog that is already on screen.
        if (permissionDialog != null && !permissionDialog.isShowing()) {
            permissionDialog.show();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding comes first; after this the bound views are null.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
        // Removed so the download manager stops calling back into this fragment once its view is
        // gone.
        downloader.removeListener(this);
        if (adapter != null) {
            //取消监听，然后更改状态
            adapter.pauseAllDownloads();
        }
    }

    /**
     * 打开缓存讲义
     */
    private void openCachedNote() {
        // Runs only when ClickUtils.preventRepeatedClick lets the clicked view's id through. A
        // permission grant reruns this method with the same clickedView.
        if (ClickUtils.preventRepeatedClick(clickedView.getId())) {
            //埋点
            reportNotesEvent();
            //检测文件是否存在
            if (!OfflineCacheManager.getInstance().isFileExists(currentPdf.getResourceUrl())) {
                ToastManager.getInstance().showToastCenter(R.string.file_not_exist);
                return;
            }
            //检测下载状态
            if (!OfflineCacheManager.getInstance().isDownloadSuccess(currentPdf.getResourceUrl())) {
                //显示提示信息
                ToastManager.getInstance().showToastCenter(R.string.download_not_completed);
                return;
            }
            // The reader receives the local path that OfflineCacheManager maps from the resource
            // URL, not the URL itself.
            ActivityNavigator.openPdfReader(getContext(), OfflineCacheManager.getInstance().getLocalPath(currentPdf.getResourceUrl()));
        }
    }

    /**
     * 讲义缓存
     */
    private void reportNotesEvent() {
        // Reports the note with its lesson id as a string and its lesson name. A JSONException is
        // only printed, and the event is still logged.
        JSONObject properties = new JSONObject();
        try {
            properties.put("course_id", String.valueOf(currentPdf.getLessonId()));
            properties.put("course_name", currentPdf.getLessonName());
            properties.put("course_subject", null);
        } catch (JSONException jsex) {
            jsex.printStackTrace();
        }
        StatLogger.logJson("storage_data_note", properties);
    }

    @Override
    public void onDataChanged() {

    }

    /**
     * 刷新
     */
    @Subscribe
    public void onEvent(RefreshEvent event) {
        // Reloads only for the refresh_cache_course_notes key; other keys on this event type are
        // ignored.
        if (TextUtils.equals(event.getEventKey(), "refresh_cache_course_notes")) {
            initData();
        }
    }

    //请求结果
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == REQUEST_CODE_STORAGE) {
            // A grant reruns whichever action the last click stored.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                switch (currentAction) {
                    case ACTION_OPEN:
                        openCachedNote();
                        break;
                    case ACTION_DOWNLOAD:
                        adapter.applyDownloadState(currentTask, currentHolder);
                        break;
                }
            } else if (grantResults.length > 0 && !ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                showPermissionDialog();
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    //刷新
    @Override
    public void onResume() {
        // Rebinds every row on return, so the rows reflect changes made while the screen was
        // hidden.
        super.onResume();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Subscribe
    public void onEvent(NetStateChangedEvent event) {
        // Only the start_all_tasks key is handled; it pauses each task that OfflineCacheManager
        // returns from getAllTasks.
        if (TextUtils.equals(event.getEventKey(), "start_all_tasks")) {
            Collection<DownloadTask> tasks = OfflineCacheManager.getInstance().getAllTasks();
            for (DownloadTask downloadTask : tasks) {
                downloadTask.pause();
            }
        }
    }
}
