/*
 * Shows a three-column grid of device photos so the user can pick up to a limit, preview the
 * picks, choose original-size upload and return the chosen file paths. Selection state lives in
 * the static PhotoPickerConfig, which persists across this screen, the album list and the preview
 * screen, so each entry point either resets it or syncs the grid from it. Photos come from the
 * session, from the intent, or from a background album load that finishes through a
 * LoadDataCompletedEvent. The adapter reports changes back through messageHandler, and the result
 * leaves as an AlbumPhotoSelectEvent posted on EventBus.
 */
package com.lorrorex.courser.album.view.albumphotopicker;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.format.Formatter;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.lorrorex.base.BaseApplication;
import com.lorrorex.base.error.BaseErrorView;
import com.lorrorex.base.error.DefaultErrorView;
import com.lorrorex.base.ui.BaseActivity;
import com.lorrorex.base.util.AppRes;
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.courser.R;
import com.lorrorex.courser.common.util.IconLoader;
import com.lorrorex.courser.eventbus.base.LoadDataCompletedEvent;
import com.lorrorex.courser.eventbus.base.LoadDataType;
import com.lorrorex.courser.eventbus.cafe.AlbumPhotoSelectEvent;
import com.lorrorex.courser.my.credit.utils.statusbar.StatusBarUtils;
import com.lorrorex.courser.session.SessionState;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 相册照片墙界面
 */
public class AlbumPhotoWallActivity extends BaseActivity implements View.OnClickListener {

    /**
     * 预览照片界面请求码
     **/
    public static final int REQUEST_CODE_PREVIEW = 1;
    /**
     * 预览、选择器的返回码
     **/
    public static final int RESULT_OK_CODE = -1;
    // 照片展示类型
    private boolean isPhotoShowType = true;
    /**
     * Set to true and never read or changed in the code shown here.
     */
    private boolean isFirstLoad = true;
    // 没有数据、加载中、原图上传

    private boolean isDataEmpty = false;
    /**
     * True while loadAlbums runs; onClick ignores every button except back until it clears.
     */
    private boolean isLoading = false;
    /**
     * Toggled by the original-image controls and returned by the preview screen; it is sent with
     * the result and decides whether the total file size is shown.
     */
    private boolean isOriginalUpload = false;

    private TextView previewButton;
    private TextView uploadOriginalView;
    private ImageView uploadTypeIcon;

    //完成按钮
    private TextView finishButton;
    // 原图大小
    private TextView uploadSizeView;
    // 图片列表适配器
    private PhotoGridAdapter adapter;
    // 图片数据列表
    private List<Photo> photoList;
    // 专辑群组管理类
    private MediaAlbumLoader albumManager;
    // 相册图片加载类
    private AlbumImageLoader selectionCache;

    /**
     * Created while the activity is constructed on the main thread, so it runs on the main looper;
     * the adapter gets it in its constructor and posts what 0 after a selection change and what 1
     * when a pick would go over the limit.
     */
    Handler messageHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // The second argument is how many photos may still be picked: maxSelectNum 9
                    // with 3 photos passed in gives 6.
                    updateFinishState(adapter.getSelectedCount(),
                            PhotoPickerConfig.maxSelectNum - PhotoPickerConfig.totalCount);
                    break;
                case 1:
                    ToastManager.getInstance().showToastCenter(String.format(getString(R.string.album_photo_picker_exceed_max_select_photo_tip), (PhotoPickerConfig.maxSelectNum - PhotoPickerConfig.totalCount)), ToastManager.TOAST_TYPE.ATTENTION);
                    break;
            }
            // Returning false leaves the message unmarked as handled; every case has already done
            // its work.
            return false;
        }
    });

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleIntent(intent);
    }

    private void handleIntent(Intent intent) {

    }

    @Override
    protected void onPause() {
        super.onPause();

        // persistSelection shuts down the shared AlbumImageLoader instance each time the screen
        // pauses.
        persistSelection();
    }

    @Override
    protected void onDestroy() {
        // Pairs with the register call in onCreate; it also runs when onCreate finishes early
        // because the passed list is too long.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 图片管理类
        albumManager = MediaAlbumLoader.getInstance();

        // 初始化
        albumManager.init(getApplicationContext());

        // 获取图片加载实例
        selectionCache = AlbumImageLoader.getInstance();

        // 初始化数据
        photoList = new ArrayList<Photo>();

        // The adapter is built before the layout so that initView can attach it; it shares
        // photoList, so later changes to that list must be followed by a notify call.
        adapter = new PhotoGridAdapter(AlbumPhotoWallActivity.this, (ArrayList<Photo>) photoList,
                messageHandler);

        setContentView(R.layout.activity_album_photo_wall);

        StatusBarUtils.setStatusBarColor(this, AppRes.getColor(R.color.white), true);

        // Needed before loadAlbums, whose completion reaches onEvent only through EventBus.
        EventBus.getDefault().register(this);

        // When false, initView hides the original-image controls; the flag is passed on to the
        // album list and preview screens.
        isPhotoShowType = getIntent().getBooleanExtra("photo_show_type", true);

        initView();

        Intent intent = getIntent();
        if (intent == null) return;
        handleIntent(getIntent());
        // 从外部跳转的
        if (!intent.getBooleanExtra("jumpfrominternal", false)) {
            // A fresh entry from outside the picker clears the static config; a jump from the
            // album list keeps it so earlier picks survive the screen change.
            PhotoPickerConfig.totalCount = 0;
            PhotoPickerConfig.selectedCount = 0;
            PhotoPickerConfig.selectedPhotos.clear();
            // 相册最多选择数量
            PhotoPickerConfig.maxSelectNum = intent.getIntExtra("maxselectphotonum", 9);
            PhotoPickerConfig.EVENT_KEY = intent.getStringExtra("eventkey");
            // These are photos already chosen before the picker opened; they count against the
            // limit but are not in selectedPhotos.
            List albumeList = (List) intent.getSerializableExtra("photoselectlist");
            // 如果已选择的图片不为空，统计数量
            if (albumeList != null) {
                PhotoPickerConfig.totalCount = albumeList.size();
                // For example, a maximum of 9 with 10 photos passed in shows a warning and closes
                // the screen at once.
                if (PhotoPickerConfig.maxSelectNum < PhotoPickerConfig.totalCount) {
                    // 弹出提示层
                    ToastManager.getInstance().showToastCenter(getString(R.string.album_photo_picker_select_list_num_exceed_max_select_num),
                            ToastManager.TOAST_TYPE.ATTENTION);
                    finish();
                    return;
                }

            }
        }

        // 设置可选择数
        adapter.setMaxSelect(PhotoPickerConfig.maxSelectNum - PhotoPickerConfig.totalCount);
        // The adapter needs both the remaining room and the current count so it can refuse picks
        // past the limit.
        adapter.setSelectedCount(PhotoPickerConfig.selectedCount);

        List<Photo> list;
        // Photos held in the session take priority over the intent's photolist; only when both are
        // missing does the device scan run.
        if (SessionState.getInstance().getSelectedAlbums() != null &&
                SessionState.getInstance().getSelectedAlbums().size() > 0) {
            list = SessionState.getInstance().getSelectedAlbums();
        } else {
            list = (List<Photo>) intent.getSerializableExtra("photolist");
        }
        if (list == null) {
            loadAlbums();
        } else {
            // 保存列表数据
            photoList.addAll(list);
            // Photos handed in directly are marked from selectedPhotos right away, then the
            // adapter rebuilds its selected positions from those flags.
            syncSelectionState();
            adapter.rebuildSelectedPositions();
        }
        // Runs even while a load is pending, so the finish button first shows the counts carried
        // in the config.
        refreshUi();
    }

    private void initView() {
        // 初始化图片列表
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.gridview);

        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));

        recyclerView.setAdapter(adapter);


        SimpleItemAnimator itemAnimator = (SimpleItemAnimator) recyclerView.getItemAnimator();

        // With change animations off, a cell whose selection changes is redrawn in place instead
        // of cross-fading.
        itemAnimator.setSupportsChangeAnimations(false);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // State 0 is RecyclerView's idle state; image requests are paused during a scroll
                // or fling and resumed once it stops.
                if (newState == 0) {
                    IconLoader.resumeRequests(getThisActivity());
                } else {
                    IconLoader.pauseRequests(getThisActivity());
                }
            }
        });

        recyclerView.getLayoutManager().setAutoMeasureEnabled(false);

        recyclerView.setHasFixedSize(true);

        recyclerView.setNestedScrollingEnabled(false);

        previewButton = (TextView) findViewById(R.id.preview_photo_btn);
        uploadOriginalView = (TextView) findViewById(R.id.upload_original_drawing);
        uploadTypeIcon = (ImageView) findViewById(R.id.selected_upload_type);

        uploadOriginalView.setVisibility(View.VISIBLE);
        uploadTypeIcon.setVisibility(View.VISIBLE);
        if (isPhotoShowType) {
            uploadOriginalView.setVisibility(View.VISIBLE);
            uploadTypeIcon.setVisibility(View.VISIBLE);
        } else {
            uploadOriginalView.setVisibility(View.GONE);
            uploadTypeIcon.setVisibility(View.GONE);
        }

        finishButton = (TextView) findViewById(R.id.finish_btn);

        TextView backBtn = (TextView) findViewById(R.id.back_btn);
        TextView selectAlbumBtn = (TextView) findViewById(R.id.navigate_to_albums_btn);
        uploadSizeView = (TextView) findViewById(R.id.upload_picture_all_size);

        // 设置监听
        previewButton.setOnClickListener(this);
        finishButton.setOnClickListener(this);
        backBtn.setOnClickListener(this);
        selectAlbumBtn.setOnClickListener(this);
        uploadOriginalView.setOnClickListener(this);
        uploadTypeIcon.setOnClickListener(this);
        // The icon and the text color both follow isOriginalUpload, which starts false, so the
        // control opens unselected.
        uploadTypeIcon.setImageResource(isOriginalUpload ? R.drawable.post_originalimage_selected : R.drawable.post_originalimage_normal);
        updateOriginalUploadView(isOriginalUpload);
        // errorView is inherited from BaseActivity; it shows the loading state and the empty-album
        // message.
        errorView = (DefaultErrorView) findViewById(R.id.error_view);
        errorView.setEmptyDataResId(R.string.album_photo_picker_data_empty);
        errorView.setEmptyDataImageResId(R.drawable.album_placeholder);
    }

    private void exitPage() {
        finish();
    }

    /**
     * 完成选择
     */
    private void confirmSelection() {
        // 获取选择的照片地址列表
        ArrayList<String> selectedPhotoPathList = new ArrayList<>();
        // Includes earlier picks from other albums, so the result can hold more paths than are
        // ticked in this grid.
        List<Photo> selectedPhotoList = getSelectedPhotos();
        for (Photo photo : selectedPhotoList) {
            selectedPhotoPathList.add(photo.path);
        }

        // EVENT_KEY is the eventkey extra from the external caller, letting it match the result to
        // its own request.
        EventBus.getDefault().post(AlbumPhotoSelectEvent
                .build(PhotoPickerConfig.EVENT_KEY, selectedPhotoPathList, isOriginalUpload));
        finish();
    }

    /**
     * 打开相册列表
     */
    private void openAlbumList() {
        // 保存已选的图片
        saveSelectedPhotos();
        // selectedCount is read again when the grid reopens from the album list, so it must match
        // the list just saved.
        PhotoPickerConfig.selectedCount = PhotoPickerConfig.selectedPhotos.size();

        Intent intent = new Intent(AlbumPhotoWallActivity.this,
                AlbumListActivity.class);
        intent.putExtra("photo_show_type", isPhotoShowType);
        startActivity(intent);
        // This screen closes; returning from the album list starts a new instance with
        // jumpfrominternal, which rebuilds the selection from the config.
        finish();
    }

    /**
     * 打开照片预览浏览界面
     */
    private void openPhotoBrowser() {
        List<Photo> albumList = getSelectedPhotos();
        // Preview needs at least one selected photo; otherwise an error toast appears and nothing
        // opens.
        if (albumList.size() == 0) {
            ToastManager.getInstance().showToastCenter(getString(R.string.album_photo_picker_list_data_empty_error), ToastManager.TOAST_TYPE.ERROR);
            return;
        }
        Intent intent = new Intent(AlbumPhotoWallActivity.this, PhotoBrowserActivity.class);
        // 传递参数
        intent.putExtra("photolist", (Serializable) albumList);
        // Browser mode 1 and the request code bring the edited selection back through
        // onActivityResult.
        intent.putExtra("browsermode", 1);
        intent.putExtra("maxselectphotonum", PhotoPickerConfig.maxSelectNum);
        intent.putExtra("photo_upload_type", isOriginalUpload);
        intent.putExtra("photo_show_type", isPhotoShowType);
        startActivityForResult(intent, REQUEST_CODE_PREVIEW);
    }

    /**
     * 加载相册图片列表
     */
    private void loadAlbums() {
        // The loading view and the isLoading guard stay in place until the completion event is
        // handled.
        isLoading = true;
        setupErrorView(BaseErrorView.ErrorState.Loading);

        new Thread() {
            @Override
            public void run() {
                // 使用MediaAlbumLoader获取群组列表
                List<Album> list = albumManager.getAlbumList(true);

                // This runs off the main thread and fills a local list. The list the adapter
                // holds is refilled on the main thread before the completion event is posted.
                final List<Photo> loaded = new ArrayList<Photo>();

                // 取第一个相册的图片
                if (list != null && list.size() > 0) {
                    // Only the first album from getAlbumList(true) fills the grid; other albums
                    // are reached through the album list screen.
                    loaded.addAll(list.get(0).photos);
                } else {
                    // An empty or null album list marks the data empty, so onEvent shows the
                    // no-data view and the album button acts as back.
                    isDataEmpty = true;
                }

                isLoading = false;

                BaseApplication.getMainHandler().post(new Runnable() {

                    @Override
                    public void run() {
                        // The adapter's list is changed only on the main thread, and the event is
                        // posted after the notify, so onEvent sees the loaded photos.
                        photoList.clear();
                        photoList.addAll(loaded);
                        adapter.notifyDataSetChanged();

                        EventBus.getDefault().post(LoadDataCompletedEvent.build(getEventKey(), LoadDataType.Refresh));
                    }
                });
            }
        }.start();
    }

    /**
     * 暂存已选的图片
     */
    private void saveSelectedPhotos() {
        List<Photo> selectedPhotoList = getSelectedPhotos();

        // Replaces the stored picks rather than adding to them; getSelectedPhotos already includes
        // the older picks from other albums.
        PhotoPickerConfig.selectedPhotos.clear();
        for (Photo photo : selectedPhotoList) {
            PhotoPickerConfig.selectedPhotos.add(photo);
        }
    }

    /**
     * 更新完成按钮状态
     *
     * @param selectedCount 已选图片计数
     * @param maxCount      最大可选计数
     */
    private void updateFinishState(int selectedCount, int maxCount) {
        // The format receives the current count and the maximum, for example 2 of 6.
        finishButton.setText(String.format(getString(R.string.album_photo_picker_finish_text_format),
                selectedCount, maxCount));
        if (selectedCount > 0) {
            previewButton.setEnabled(true);
            finishButton.setEnabled(true);
            if (isOriginalUpload) {
                uploadSizeView.setVisibility(View.VISIBLE);
            } else uploadSizeView.setVisibility(View.GONE);

            // A new size task runs on every change with at least one pick; it sums only the files
            // ticked in this grid.
            new CalculateSizeTask(uploadSizeView).execute(getSelectedFiles());
        } else {
            previewButton.setEnabled(false);
            finishButton.setEnabled(false);
            uploadSizeView.setVisibility(View.GONE);
        }
    }

    /**
     * 同步选择状态
     */
    private void syncSelectionState() {
        // Relies on Photo.equals to match grid photos with stored picks; a photo not found
        // anywhere in selectedPhotos is cleared.
        for (Photo photo : photoList) {
            if (PhotoPickerConfig.selectedPhotos.size() == 0) {
                photo.selected = false;
                photo.setSortKey(null);
            } else {
                // A match copies the stored sort key, so a photo picked earlier keeps its place in
                // the upload order.
                for (int i = 0; i < PhotoPickerConfig.selectedPhotos.size(); i++) {
                    // 同步选择状态
                    if (PhotoPickerConfig.selectedPhotos.get(i).equals(photo)) {
                        photo.selected = true;
                        photo.setSortKey(PhotoPickerConfig.selectedPhotos.get(i).getSortKey());
                    } else {
                        if (!PhotoPickerConfig.selectedPhotos.contains(photo)) {
                            photo.selected = false;
                            photo.setSortKey(null);
                        }
                    }
                }
            }
        }
    }

    /**
     * 刷新
     */
    private void refreshUi() {
        // Counts come from the config, not the adapter; the counts used in every path are set
        // before this runs.
        adapter.notifyDataSetChanged();

        updateFinishState(PhotoPickerConfig.selectedCount,
                PhotoPickerConfig.maxSelectNum - PhotoPickerConfig.totalCount);
    }

    /**
     * 释放图片加载资源
     */
    public void persistSelection() {
        // Despite the name, this only calls shutdown on the AlbumImageLoader instance.
        selectionCache.shutdown();
    }

    /**
     * 设置原图上传状态
     *
     * @param value 是否原图上传
     */
    public void setOriginalUpload(boolean value) {
        isOriginalUpload = value;
        uploadTypeIcon.setImageResource(value ? R.drawable.post_originalimage_selected : R.drawable.post_originalimage_normal);
    }

    protected String getEventKey() {
        // Events from loadAlbums carry this key, and onEvent drops any event whose key differs.
        return AlbumPhotoWallActivity.class.getSimpleName();
    }

    /**
     * 获取已选的图片
     */
    public List<Photo> getSelectedPhotos() {
        List<Photo> photoList = new ArrayList<>();
        photoList.clear();

        int i = 0;
        // Positions come in the order the adapter lists them, and each gets a sort key from 1
        // upward that sets the upload order.
        for (int position : adapter.getSelectedPositions()) {
            // 以选择顺序来作为上传的顺序
            this.photoList.get(position).setSortKey("" + (i + 1));
            photoList.add(this.photoList.get(position));
            i++;
        }
        //	添加之前已选择的图片
        int selectSize = PhotoPickerConfig.selectedPhotos.size();
        for (int j = 0; j < selectSize; j++) {
            Photo photo = PhotoPickerConfig.selectedPhotos.get(j);
            // Stored picks not shown in this grid are added at the front one by one, so they end
            // up in reverse order: stored A then B, with grid picks P4 and P7, gives B, A, P4, P7.
            if (!photoList.contains(photo) && !this.photoList.contains(photo)) {
                photoList.add(0, photo);
            }
        }
        return photoList;
    }

    /**
     * 获取已选图片的文件
     */
    public File[] getSelectedFiles() {
        // The cast needs the adapter to return an ArrayList; stored picks from other albums are
        // left out, so the size shown covers only this grid.
        ArrayList<Integer> positionList = (ArrayList<Integer>) adapter.getSelectedPositions();

        File[] fileList = new File[positionList.size()];

        for (int i = 0; i < positionList.size(); i++) {
            fileList[i] = new File(photoList.get(positionList.get(i)).path);
        }
        return fileList;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must match and the intent must carry data; a cancelled preview changes
        // nothing.
        if (resultCode == RESULT_OK_CODE && requestCode == REQUEST_CODE_PREVIEW && data != null) {
            ArrayList resultList = (ArrayList) data.getSerializableExtra("photolist");
            setOriginalUpload(data.getBooleanExtra("photo_upload_type", false));
            updateOriginalUploadView(isOriginalUpload);
            PhotoPickerConfig.selectedPhotos.clear();
            // 保留预览界面中仍被选中的图片
            for (int i = 0; i < resultList.size(); i++) {
                Photo photo = (Photo) resultList.get(i);
                if (photo.selected) {
                    photo.setSortKey("" + i);
                    PhotoPickerConfig.selectedPhotos.add(photo);
                }
            }
            // The order matters: the config is rebuilt first, then the grid flags are synced from
            // it, and only then does the adapter rebuild positions and the counts refresh.
            PhotoPickerConfig.selectedCount = PhotoPickerConfig.selectedPhotos.size();
            syncSelectionState();
            adapter.setSelectedCount(PhotoPickerConfig.selectedCount);
            adapter.rebuildSelectedPositions();
            refreshUi();
        }
    }

    /**
     * Sums the sizes of the given files off the main thread and writes the total, in parentheses,
     * into the size label.
     */
    class CalculateSizeTask extends AsyncTask<File, Long, Long> {
        private final TextView sizeView;

        public CalculateSizeTask(TextView view) {
            sizeView = view;
        }

        @Override
        protected void onPreExecute() {
        }

        private long computeFileSize(final File fileOrDirectory) {

            long size = 0;

            // A null entry adds nothing; a plain file adds its length, and a directory adds the
            // sizes of its contents found by recursion.
            if (fileOrDirectory == null) return 0;

            if (!fileOrDirectory.isDirectory())
                return fileOrDirectory.length();

            File[] files = fileOrDirectory.listFiles();
            // listFiles can return null, for example when a directory cannot be read; that
            // directory then adds zero.
            if (files != null) {
                for (File file : files) {
                    size += computeFileSize(file);
                }
            }
            return size;
        }

        @Override
        protected Long doInBackground(File... params) {
            try {

                long size = 0;
                for (File file : params) {
                    // Progress is published before each file is added, but onProgressUpdate does
                    // nothing with it.
                    publishProgress(size);
                    size += computeFileSize(file);
                }
                return size;

            } catch (RuntimeException e) {
                // A runtime failure during the walk reports a total of zero rather than ending the
                // task with an error.
                return 0L;
            }
        }

        @Override
        protected void onProgressUpdate(Long... values) {
        }

        @Override
        protected void onPostExecute(Long size) {
            // Formatter.formatFileSize turns the byte count into a short unit string for the
            // current locale.
            StringBuffer getSize = new StringBuffer().append("(").append(Formatter.formatFileSize(AlbumPhotoWallActivity.this, size)).append(")");
            sizeView.setText(getSize.toString());
        }
    }

    @Override
    public void onClick(View view) {
        // During the device scan, only the back button responds.
        if (isLoading && view.getId() != R.id.back_btn) {
            return;
        }
        switch (view.getId()) {
            case R.id.navigate_to_albums_btn:
                if (!isDataEmpty) {
                    // In single-pick mode the current pick is dropped before the album list opens,
                    // so a pick can be made in the next album.
                    if (PhotoPickerConfig.maxSelectNum == 1) {
                        adapter.clearSelected();
                    }
                    openAlbumList();
                } else {
                    // With no photos found, this button behaves as back.
                    onBackPressed();
                }
                break;
            case R.id.preview_photo_btn:
                openPhotoBrowser();
                break;
            case R.id.finish_btn:
                // 完成选择，返回
                confirmSelection();
                break;
            case R.id.back_btn:
                exitPage();
                break;
            case R.id.selected_upload_type:
            case R.id.upload_original_drawing:
                // Flips the flag and icon, then updates the text color and size label to match.
                setOriginalUpload(!isOriginalUpload);
                updateOriginalUploadView(isOriginalUpload);

                break;

        }
    }

    /**
     * Shows the size label only in original mode; updateFinishState later hides it again if
     * nothing is selected.
     */
    public void updateOriginalUploadView(boolean isSelect) {
        if (isSelect) {
            uploadOriginalView.setTextColor(getResources().getColor(R.color.cl_131313));
            uploadSizeView.setVisibility(View.VISIBLE);
        } else {
            uploadOriginalView.setTextColor(getResources().getColor(R.color.cl_b5b5b5));
            uploadSizeView.setVisibility(View.GONE);
        }
    }


    @Subscribe
    public void onEvent(LoadDataCompletedEvent event) {
        // Other screens may post the same event type, so the key check stops them from triggering
        // this refresh.
        if (event == null || !getEventKey().equals(event.getEventKey())) {
            return;
        }

        // isDataEmpty is set by the loader thread before it posts to the main handler, so it is
        // already known here.
        if (isDataEmpty) {
            hideErrorView();
            setupErrorView(BaseErrorView.ErrorState.NoData);
        } else {
            // Syncing and rebuilding are posted to the main thread through messageHandler, which
            // was created on the main thread, and the view updates follow there.
            messageHandler.post(new Runnable() {
                @Override
                public void run() {
                    syncSelectionState();

                    adapter.rebuildSelectedPositions();

                    // The view work is posted again so it runs on a later pass of the main looper,
                    // after the sync and rebuild.
                    messageHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            hideErrorView();
                            refreshUi();
                        }
                    });
                }
            });
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the screen without posting a result, the same as the back button.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitPage();
        }
        return super.onKeyDown(keyCode, event);
    }

}
