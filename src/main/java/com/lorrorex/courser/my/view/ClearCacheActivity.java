/*
 * Shows how much space three groups of cached files use, and after a confirming dialog deletes the
 * chosen group. Each row is a LeftRightView whose click opens one of clearAllMediaCache,
 * clearAllCacheData or clearOtherCache. On confirmation these delete directories under the app's
 * external storage folder, and then either pass folders to OfflineCacheManager and empty the
 * matching database tables, or clear image caches and the offline cache. Each clear ends with
 * refreshCacheSizes, which recomputes the three sizes from disk and writes them as the rows' right
 * text. onResume also calls it, so initView has to have run in onCreate first.
 */
package com.lorrorex.courser.my.view;

import android.os.Bundle;
import android.os.Environment;
import android.view.View;

import com.lorrorex.base.dialog.CustomDialog;
import com.lorrorex.base.ui.BaseActivity;
import com.lorrorex.base.util.AppRes;
import com.lorrorex.base.util.FilePathManager;
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.courser.R;
import com.lorrorex.courser.common.util.FileUtils;
import com.lorrorex.courser.common.util.OfflineCacheManager;
import com.lorrorex.courser.common.util.StorageUtil;
import com.lorrorex.courser.common.view.custom.my.LeftRightView;
import com.lorrorex.courser.common.view.customedialog.CustomDialogs;
import com.lorrorex.courser.my.credit.utils.statusbar.StatusBarUtils;
import com.lorrorex.courser.database.greendao.bean.Audio;
import com.lorrorex.courser.database.greendao.bean.PDF;
import com.lorrorex.courser.database.greendao.bean.PDFV2;
import com.lorrorex.courser.database.greendao.bean.Video;
import com.lorrorex.courser.database.greendao.bean.VideoV2;
import com.lorrorex.courser.database.greendao.operatingtable.DaoUtil;
import image.loader.core.ImageLoader;

import java.io.IOException;

public class ClearCacheActivity extends BaseActivity implements View.OnClickListener{

    /**
     * Row that displays the .video plus .videov2 size and starts the media clear.
     */
    private LeftRightView mediaCacheView;
    /**
     * Row that displays the .sound plus .pdfv2 size and starts the data clear.
     */
    private LeftRightView dataCacheView;
    /**
     * Row that displays the summed size of the miscellaneous cache directories and starts the
     * other clear.
     */
    private LeftRightView otherCacheView;

    /**
     * 清除所有的data cache
     */
    private void clearAllCacheData() {
        // Only the RIGHT dialog button runs the clear; any other button falls through to default
        // and nothing is deleted.
        CustomDialogs.showTitleDialog(
                ClearCacheActivity.this,
                getResources().getString(R.string.my_setting_sure_clear_all_cache_data),
                "",
                getResources().getString(R.string.feedback_cancel),
                getResources().getString(R.string.feedback_sure),
                new CustomDialog.CustomDialogClickListener() {
                    @Override
                    public void onCustomDialogClick(CustomDialog.DialogButton button) {
                        switch (button) {
                            case RIGHT:
                                // The three deletes share one try block, so if one throws, the
                                // ones after it are skipped. The folder marking, table clearing
                                // and size refresh below still run, because they sit outside the
                                // block.
                                try {

                                    FileUtils.deleteDirectory(StorageUtil.getExternalStoragePath() + "/courser/.pdf/", false);
                                    FileUtils.deleteDirectory(StorageUtil.getExternalStoragePath() + "/courser/.pdfv2/", false);
                                    FileUtils.deleteDirectory(StorageUtil.getExternalStoragePath() + "/courser/.sound/", false);

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                // For each kind the folder is passed to
                                // OfflineCacheManager.markFolderRead and the matching table is
                                // emptied, so the PDF, PDFV2 and Audio tables are cleared along
                                // with their directories.
                                String pdfPath = Environment.getExternalStorageDirectory().getAbsolutePath() + FilePathManager.getTargetFolder(4);
                                OfflineCacheManager.getInstance().markFolderRead(pdfPath);
                                DaoUtil.getDbPDFInstance().delAllPDFModel(PDF.class);

                                String pdfV2Path = Environment.getExternalStorageDirectory().getAbsolutePath() + FilePathManager.getTargetFolderV2(3);
                                OfflineCacheManager.getInstance().markFolderRead(pdfV2Path);
                                DaoUtil.getDbPDFV2Instance().delAllPDFModel(PDFV2.class);

                                String audioPath = Environment.getExternalStorageDirectory().getAbsolutePath() + FilePathManager.getTargetFolder(3);
                                OfflineCacheManager.getInstance().markFolderRead(audioPath);
                                DaoUtil.getDbAudioInstance().delAllAudioModel(Audio.class);

                                // The success toast appears even if a delete threw, since failures
                                // are only printed.
                                ToastManager.getInstance().showToastCenter(getResources().getString(R.string.my_setting_cache_clear_success), ToastManager.TOAST_TYPE.ATTENTION);

                                // Runs after the deletes so the data row shows the reduced size at
                                // once.
                                refreshCacheSizes();
                                break;
                            default:
                                break;
                        }
                    }

                });
    }

    /**
     * After confirmation, deletes the .video and .videov2 directories and empties the Video and
     * VideoV2 tables.
     */
    private void clearAllMediaCache() {
        CustomDialogs.showTitleDialog(
                ClearCacheActivity.this,
                getResources().getString(R.string.my_setting_sure_clear_all_media_cache),
                "",
                getResources().getString(R.string.feedback_cancel),
                getResources().getString(R.string.feedback_sure),
                new CustomDialog.CustomDialogClickListener() {
                    @Override
                    public void onCustomDialogClick(CustomDialog.DialogButton button) {
                        switch (button) {
                            case RIGHT:
                                try {
                                    // As in the data clear, a throw from the first delete skips
                                    // the second, while the steps after the try block still run.
                                    FileUtils.deleteDirectory(StorageUtil.getExternalStoragePath() + "/courser/.video/", false);
                                    FileUtils.deleteDirectory(StorageUtil.getExternalStoragePath() + "/courser/.videov2/", false);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                // The folders for markFolderRead come from FilePathManager rather
                                // than the literal paths used for the deletes above.
                                String videoFilePath = FilePathManager.getDownloadPath(true, 1);
                                OfflineCacheManager.getInstance().markFolderRead(videoFilePath);

                                String videoFilePathV2 = FilePathManager.getDownloadPathV2(true, 1);
                                OfflineCacheManager.getInstance().markFolderRead(videoFilePathV2);

                                // Both the Video and VideoV2 tables are emptied, and the size
                                // row counts both .video and .videov2.
                                DaoUtil.getDbVideoInstance().delAllVideoModel(Video.class);
                                DaoUtil.getDbVideoV2Instance().delAllVideoModel(VideoV2.class);

                                ToastManager.getInstance().showToastCenter(getResources().getString(R.string.my_setting_cache_clear_success), ToastManager.TOAST_TYPE.ATTENTION);

                                refreshCacheSizes();
                                break;
                            default:
                                break;
                        }
                    }

                });
    }

    /**
     * After confirmation, deletes the update, image, danmaku, error-note and portrait directories,
     * then clears the ImageLoader cache, the chat images and the offline cache. Only the first
     * five directories are counted in the other row's size.
     */
    private void clearOtherCache() {
        CustomDialogs.showTitleDialog(
                ClearCacheActivity.this,
                getResources().getString(R.string.my_setting_sure_clear_other_cache),
                "",
                getResources().getString(R.string.feedback_cancel),
                getResources().getString(R.string.feedback_sure),
                new CustomDialog.CustomDialogClickListener() {
                    @Override
                    public void onCustomDialogClick(CustomDialog.DialogButton button) {
                        switch (button) {
                            case RIGHT:
                                // All steps share one try block. Each directory delete handles its
                                // own failure, so the later steps, including the image cache, chat
                                // images and the offline cache, still run.
                                try {
                                    // 版本更新文件
                                    deleteDirectoryQuietly(StorageUtil.getExternalStoragePath() + "/courser/update/");
                                    // 图片缓存目录
                                    deleteDirectoryQuietly(StorageUtil.getExternalStoragePath() + "/courser/image/cache/");
                                    // 应用图片下载目录
                                    deleteDirectoryQuietly(StorageUtil.getExternalStoragePath() + "/courser/image/download/");
                                    // 弹幕库
                                    deleteDirectoryQuietly(StorageUtil.getExternalStoragePath() + "/courser/.danma/");
                                    // 错题本图片
                                    deleteDirectoryQuietly(FilePathManager.getErrorNoteCompressImagePath());
                                    // 头像目录
                                    deleteDirectoryQuietly(StorageUtil.getExternalStoragePath()+"/courser/headimg");

                                    ImageLoader.clearCache();

                                    // 清除聊天图片
                                    FileUtils.clearDirectory(ClearCacheActivity.this, FilePathManager.getChatImageLoaderPath());

                                    // 清除离线缓存
                                    OfflineCacheManager.getInstance().clearAll();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // The toast sits outside the try block, so it shows even when one
                                // of the later steps threw.
                                ToastManager.getInstance().showToastCenter(getResources().getString(R.string.my_setting_cache_clear_success), ToastManager.TOAST_TYPE.ATTENTION);

                                refreshCacheSizes();
                                break;
                            default:
                                break;
                        }
                    }

                });
    }

    /**
     * Static because it uses no activity state; any exception, checked or unchecked, is printed
     * and not rethrown, so the caller carries on.
     */
    private static void deleteDirectoryQuietly(String path) {
        try {
            FileUtils.deleteDirectory(path, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 刷新所有的缓存大小
     */
    private void refreshCacheSizes() {
        // Both .videov2 and .video are counted for the media row, as both are cleared.
        long video = FileUtils.getDirectorySize(StorageUtil.getExternalStoragePath() + "/courser/.videov2/")
                + FileUtils.getDirectorySize(StorageUtil.getExternalStoragePath() + "/courser/.video/");

        // The data row counts only .sound and .pdfv2; the .pdf directory that clearAllCacheData
        // also deletes is not added here.
        long sound = FileUtils.getDirectorySize(StorageUtil.getExternalStoragePath() + "/courser/.sound/");
        long pdf = FileUtils.getDirectorySize(StorageUtil.getExternalStoragePath() + "/courser/.pdfv2/");

        // The other row sums these five directories; the headimg directory, chat images and
        // offline cache that clearOtherCache also clears are not part of the total.
        long update = FileUtils.getDirectorySize(StorageUtil.getExternalStoragePath() + "/courser/update/");
        long imgCache = FileUtils.getDirectorySize(StorageUtil.getExternalStoragePath() + "/courser/image/cache/");
        long imgDownload = FileUtils.getDirectorySize(StorageUtil.getExternalStoragePath() + "/courser/image/download/");
        long danmaku = FileUtils.getDirectorySize(StorageUtil.getExternalStoragePath() + "/courser/.danma/");
        long errorNote = FileUtils.getDirectorySize(FilePathManager.getErrorNoteCompressImagePath());

        // Each row formats one total: for example, sound 3000 plus pdf 2000 is passed as
        // formatSize(5000), not formatted per directory.
        String videoSize = FileUtils.formatSize(video);
        String dataSize = FileUtils.formatSize(sound + pdf);
        String otherSize = FileUtils.formatSize(update + imgCache + imgDownload + danmaku + errorNote);

        // Writing to the rows needs the views found in initView, so this must not run before
        // onCreate has called it.
        mediaCacheView.setRightText(videoSize);
        dataCacheView.setRightText(dataSize);
        otherCacheView.setRightText(otherSize);
    }

    // 所有的点击事件
    @Override
    public void onClick(View v) {
        // The switch uses the same ids that initView used to find the rows, so each row opens its
        // own confirmation dialog.
        switch (v.getId()) {
            case R.id.clear_cache_clearAllCacheMedia:
                clearAllMediaCache();
                break;
            case R.id.clear_cache_clearAllCacheData:
                clearAllCacheData();
                break;
            case R.id.clear_cache_clearOtherCache:
                clearOtherCache();
                break;
            default:
                break;
        }
    }

    /**
     * Each row is both the size display and the click target for its clear.
     */
    private void initView() {
        mediaCacheView = (LeftRightView) findViewById(R.id.clear_cache_clearAllCacheMedia);
        dataCacheView = (LeftRightView) findViewById(R.id.clear_cache_clearAllCacheData);
        otherCacheView = (LeftRightView) findViewById(R.id.clear_cache_clearOtherCache);

        mediaCacheView.setOnClickListener(this);
        dataCacheView.setOnClickListener(this);
        otherCacheView.setOnClickListener(this);
    }
    /**
     * Sizes are not computed here; onResume, which follows onCreate, fills them in.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clear_cache);
        StatusBarUtils.setStatusBarColorWithDarkIcons(this, AppRes.getColor(R.color.white), true);
        initView();
    }

    /**
     * Recomputed on every resume, so files added or removed while the screen was away are
     * reflected.
     */
    @Override
    protected void onResume() {
        super.onResume();
        refreshCacheSizes();
    }
}
