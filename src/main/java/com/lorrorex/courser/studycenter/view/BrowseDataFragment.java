/*
 * Shows a list of items for the lesson id passed in the fragment arguments and lets the user open
 * a downloaded PDF or start a download. Values read in onCreate are copied onto every item that
 * showRecommendList receives. The adapter's two click listeners lead either to opening a file or
 * to downloading one. Both paths first go through checkStoragePermission, which records the chosen
 * item and pendingAction so that onRequestPermissionsResult can resume the same action after the
 * system prompt. The list is requested through dataPresenter when the view is created, when the
 * user retries from the error view, and when a matching RefreshEvent arrives.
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

import com.lorrorex.base.adapter.pager.HeaderFooterAdapter;
import com.lorrorex.base.dialog.CustomDialog;
import com.lorrorex.base.error.BaseErrorView;
import com.lorrorex.base.prefs.SharedPrefsUtil;
import com.lorrorex.base.ui.BaseFragment;
import com.lorrorex.base.util.ClickUtils;
import com.lorrorex.base.util.NetworkUtils;
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.product.GoodsType;
import com.lorrorex.courser.bean.studycenter.BrowseDataBean;
import com.lorrorex.courser.common.util.ActivityNavigator;
import com.lorrorex.courser.common.util.AppUtils;
import com.lorrorex.courser.common.util.OfflineCacheManager;
import com.lorrorex.courser.common.view.customedialog.CustomDialogs;
import com.lorrorex.courser.contract2.BrowseContract;
import com.lorrorex.courser.contract2.VideoActionContract;
import com.lorrorex.courser.database.greendao.operatingtable.DaoUtil;
import com.lorrorex.courser.eventbus.studycenter.RefreshEvent;
import com.lorrorex.courser.studycenter.adapter.BrowseDataAdapter;
import com.lorrorex.courser.studycenter.presenter.BrowseDataPresenter;
import com.lorrorex.courser.studycenter.presenter.OfflineCachePresenter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class BrowseDataFragment extends BaseFragment implements BrowseContract.BrowseView, VideoActionContract.VideoActionView {

    /**
     * Request code passed to requestPermissions and matched in onRequestPermissionsResult. It is
     * separate from the ACTION_ values, even though it shares the number 1 with ACTION_OPEN_FILE.
     */
    private final static int REQUEST_STORAGE_PERMISSION = 1;

    /**
     * Values for pendingAction, which tells both permission paths whether to open clickedBean or
     * to download downloadBean.
     */
    private final static int ACTION_OPEN_FILE = 1;

    private final static int ACTION_START_DOWNLOAD = 2;

    private Unbinder unbinder;

    private View rootView;

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    private BrowseDataAdapter adapter;

    private BrowseDataPresenter dataPresenter;
    private OfflineCachePresenter downloadPresenter;
    /**
     * Item last asked to download. It is kept in a field because startDownload may run only after
     * the permission result or inside a dialog callback, and onDataChanged also passes it to
     * dataPresenter.
     */
    private BrowseDataBean.RpbdBean downloadBean;

    /**
     * Copied from the fragment arguments in onCreate and written onto every list item in
     * showRecommendList. The ids default to -1 when their key is missing.
     */
    private long goodsId;
    private String goodsName;
    private String goodsType;
    private long classId;
    private String className;
    private long lessonId;
    private String lessonName;
    /**
     * clickedBean and clickedView hold the row click so that openDownloadedFile can run later from
     * onRequestPermissionsResult.
     */
    private BrowseDataBean.RpbdBean clickedBean;
    private View clickedView;
    private int pendingAction;
    /**
     * Created on first need and then reused, so repeated denials never stack several dialogs.
     */
    private CustomDialog permissionDialog;

    /**
     * Must run after ButterKnife binding and after rootView is set, because it uses mRecyclerView
     * and attaches the error view to rootView. A click on the whole row sets up an open request;
     * clicks on child views go to handleItemAction.
     */
    private void setupViews() {
        setupErrorView();
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new BrowseDataAdapter();
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new HeaderFooterAdapter.OnItemClickListener<BrowseDataBean.RpbdBean>() {
            @Override
            public void onItemClick(View view, int position, BrowseDataBean.RpbdBean data) {
                clickedView = view;
                clickedBean = data;
                // The fields are set before the permission check because the grant may arrive
                // later in onRequestPermissionsResult, which reads them back.
                pendingAction = ACTION_OPEN_FILE;
                checkStoragePermission();
            }
        });
        adapter.setListener(new BrowseDataAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, BrowseDataBean.RpbdBean data) {
                handleItemAction(view, data);
            }
        });

    }

    /**
     * Opens the PDF only when every check passes: the repeat-click guard returns true for the
     * view's id, OfflineCacheManager has a task for the resource URL, and the PDF table has a row
     * for it. If either of the last two checks fails, nothing is shown. An unfinished download or
     * a missing file gives a toast instead.
     */
    private void openDownloadedFile(View view, BrowseDataBean.RpbdBean data) {
        if (ClickUtils.preventRepeatedClick(view.getId())) {
            if (OfflineCacheManager.getInstance().isTaskRecorded(data.resourceUrl)) {
                if (DaoUtil.getDbPDFV2Instance().queryOneByResUrl(data.resourceUrl) != null) {
                    if (!OfflineCacheManager.getInstance().isDownloadSuccess(data.resourceUrl)) {
                        ToastManager.getInstance().showToastCenter(R.string.download_not_completed);
                        return;
                    }

                    if (!OfflineCacheManager.getInstance().isFileExists(data.resourceUrl)) {
                        ToastManager.getInstance().showToastCenter(R.string.file_not_exist);
                        return;
                    }

                    // The reader gets the local path stored for this URL, not the remote
                    // resourceUrl.
                    ActivityNavigator.openPdfReader(getContext(), OfflineCacheManager.getInstance().getLocalPath(data.resourceUrl));
                }
            }
        }
    }

    /**
     * Dispatches on which child view was clicked; view ids other than the two cases are ignored.
     */
    private void handleItemAction(View view, BrowseDataBean.RpbdBean data) {
        switch (view.getId()) {
            case R.id.download_state:
                // Items whose goodsType equals the LESSON value open the cache notes screen. Any
                // other type opens the single-course notes for the item's own goods id and name.
                if (TextUtils.equals(data.goodsType, GoodsType.LESSON.value())) {
                    ActivityNavigator.openCacheCourseNotes(view.getContext());
                } else {
                    ActivityNavigator.openSingleCourseNotes(view.getContext(), data.goodsId, data.goodsName);
                }
                break;
            case R.id.start_download:
                downloadBean = data;
                pendingAction = ACTION_START_DOWNLOAD;
                checkStoragePermission();
                break;
        }
    }

    /**
     * When permission is already held, the pending action runs at once. Otherwise the system
     * request is made; a denial with no rationale due leads to a dialog for the app's settings page.
     */
    private void checkStoragePermission() {
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_STORAGE_PERMISSION);
        } else {
            // 已经获取权限，执行对应操作
            if (pendingAction == ACTION_OPEN_FILE) {
                openDownloadedFile(clickedView, clickedBean);
            } else if (pendingAction == ACTION_START_DOWNLOAD) {
                startPendingDownload();
            }
        }
    }

    /**
     * Only the right button, labelled from permission_setting, acts: it opens this app's system
     * settings page so the user can grant storage access by hand.
     */
    private void showPermissionDialog() {
        if (permissionDialog == null) {
            permissionDialog = CustomDialogs.showTitleDialog(getActivity(), getResources().getString(R.string.permission_request_title),
                    getResources().getString(R.string.first_open_storage_permission), getResources().getString(R.string.cancel_text), getResources().getString(R.string.permission_setting), new CustomDialog.CustomDialogClickListener() {
                        @Override
                        public void onCustomDialogClick(CustomDialog.DialogButton button) {
                            if (button == CustomDialog.DialogButton.RIGHT) {
                                AppUtils.openOwnAppSettings(getActivity());
                            }
                        }
                    });
        }
        if (permissionDialog != null && !permissionDialog.isShowing()) {
            permissionDialog.show();
        }
    }

    /**
     * Passes lessonId to dataPresenter.onDelete. The same call is made on error retry and on a
     * refresh event.
     */
    private void initData() {
        dataPresenter.onDelete(lessonId);
    }

    /**
     * Decides how to start downloading downloadBean from the network state. With no connection it
     * shows an error toast, and on Wi-Fi it starts at once. On any other network, the
     * "wifi_switch" preference (false when unset) chooses between a confirm dialog and an error
     * toast.
     */
    private void startDownload() {
        if (!NetworkUtils.isConnected(getContext())) {
            ToastManager.getInstance().showToastCenter(R.string.no_internet_available, ToastManager.TOAST_TYPE.ERROR);
            return;
        }
        if (NetworkUtils.isWifiConnected(getContext())) {
            ToastManager.getInstance().showToast(getString(R.string.start_download));
            //wifi网络情况下直接下载
            downloadPresenter.openBrowse(getActivity(), downloadBean);
        } else {
            boolean isNonWifi = (Boolean) SharedPrefsUtil.getDefault(activity, "wifi_switch", Boolean.FALSE);
            if (isNonWifi) {
                // Only the right button starts the download; the left button starts nothing.
                CustomDialogs.showTitleDialog(getContext(), "",
                        getString(R.string.course_main_dialog_download_non_wifi_title), getString(R.string.course_main_dialog_non_wifi_left)
                        , getString(R.string.course_main_dialog_download_non_wifi_right), new CustomDialog.CustomDialogClickListener() {

                            @Override
                            public void onCustomDialogClick(CustomDialog.DialogButton button) {
                                if (button == CustomDialog.DialogButton.RIGHT) {
                                    ToastManager.getInstance().showToast(getString(R.string.start_download));
                                    downloadPresenter.openBrowse(getActivity(), downloadBean);
                                }
                            }
                        });
            } else {
                ToastManager.getInstance().showToastCenter(R.string.can_not_download_non_wifi, ToastManager.TOAST_TYPE.ERROR);
            }
        }
    }

    private void startPendingDownload() {
        startDownload();
    }

    /**
     * Shows the Loading state until data arrives. Retry goes back to Loading and makes the same
     * request as initData.
     */
    private void setupErrorView() {
        attachErrorView((ViewGroup) rootView);
        showErrorType(BaseErrorView.ErrorState.Loading);
        errorView.setErrorListener(new BaseErrorView.ErrorRetryListener() {
            @Override
            public void onRetry() {
                showErrorType(BaseErrorView.ErrorState.Loading);
                dataPresenter.onDelete(lessonId);
            }
        });
    }

    /**
     * Any call here switches to the Error state; the data argument is not read.
     */
    @Override
    public void showBrowseData(BrowseDataBean data) {
        //请求数据失败
        showErrorType(BaseErrorView.ErrorState.Error);
    }

    @Override
    public void onDataChanged() {
        // Passes the item last chosen for download to dataPresenter.onItemClick; this stays null
        // until a download is chosen. It then redraws every row, since which row changed is not
        // known here.
        dataPresenter.onItemClick(downloadBean);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showRecommendList(List<BrowseDataBean.RpbdBean> data) {
        // Copies the fragment's goods, class and lesson name onto each item, because
        // handleItemAction later reads goodsType, goodsId and goodsName from the item itself.
        // lessonId is not copied.
        for (BrowseDataBean.RpbdBean rpdb : data) {
            rpdb.goodsId = goodsId;
            rpdb.goodsName = goodsName;
            rpdb.goodsType = goodsType;
            rpdb.classId = classId;
            rpdb.className = className;
            rpdb.lessonName = lessonName;
        }
        adapter.setItems(data);

        // An empty list, for example zero items from the presenter, shows the NoData state; any
        // item hides the error view.
        if (adapter.getItems().size() > 0) {
            hideErrorView();
        } else {
            /**
             * 数据为空
             */
            showErrorType(BaseErrorView.ErrorState.NoData);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without a bundle, every field keeps its Java default (0 for ids, null for names), not
        // the -1 used when a single key is missing. For example, a bundle holding only goods_id 12
        // leaves classId and lessonId at -1 and all names null.
        Bundle bundle = getArguments();
        if (bundle != null) {
            goodsId = bundle.getLong("goods_id", -1);
            goodsName = bundle.getString("goods_name");
            goodsType = bundle.getString("goods_type");
            classId = bundle.getLong("class_id", -1);
            className = bundle.getString("class_name");
            lessonId = bundle.getLong("lesson_id", -1);
            lessonName = bundle.getString("lesson_name");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Binding, EventBus registration and both presenters are set up before setupViews and
        // initData. The retry listener and initData call dataPresenter, and setupViews uses the
        // bound RecyclerView.
        rootView = inflater.inflate(R.layout.fragment_browse_data, null);
        unbinder = ButterKnife.bind(this, rootView);
        EventBus.getDefault().register(this);
        dataPresenter = new BrowseDataPresenter(this);
        downloadPresenter = new OfflineCachePresenter(this);
        setupViews();
        initData();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();

        // Pairs with the registration in onCreateView, so events stop reaching this fragment once
        // its view is gone.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(RefreshEvent event) {
        // Only the refresh_browse_data key reloads the list; other RefreshEvent keys are ignored.
        if (TextUtils.equals(event.getEventKey(), "refresh_browse_data")) {
            initData();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // grantResults may be empty when the request is interrupted. A denial with no rationale due
        // shows the settings dialog.
        if (requestCode == REQUEST_STORAGE_PERMISSION && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // Resumes the action recorded before the request, using the fields saved by the click
            // handlers. A denial while a rationale may still be shown does nothing, so the next
            // click asks again.
            if (pendingAction == ACTION_OPEN_FILE) {
                openDownloadedFile(clickedView, clickedBean);
            } else if (pendingAction == ACTION_START_DOWNLOAD) {
                startPendingDownload();
            }
        } else if (requestCode == REQUEST_STORAGE_PERMISSION && grantResults.length > 0
                && !ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            showPermissionDialog();
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
