/*
 * Presenter for building a new error note from a list of screenshots. EventBus subscriptions add
 * or replace entries in the screenshots list and redraw the view. submit uploads every shot that
 * still lacks a remote URL on a pool thread and maps the returned URLs back onto the shots by file
 * name. Then, on the main thread, it builds an ErrorNoteCreateRequestBean and hands it to the view
 * for tag selection. The constructor registers with EventBus, and detach must be called to
 * unregister.
 */
package com.lorrorex.courser.errorbook.presenter;

import android.os.Handler;
import android.text.TextUtils;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.util.ThreadPoolManager;
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.courser.bean.errorbook.ErrorNoteCreateRequestBean;
import com.lorrorex.courser.bean.errorbook.ErrorNoteUploadedFile;
import com.lorrorex.courser.bean.errorbook.ImageUploadedData;
import com.lorrorex.courser.bean.errorbook.ScreenShotInNoteDetail;
import com.lorrorex.courser.errorbook.contract.ErrorNoteContract;
import com.lorrorex.courser.errorbook.data.ErrorNoteDetailModel;
import com.lorrorex.courser.errorbook.util.ImageUtils;
import com.lorrorex.courser.eventbus.cafe.AlbumPhotoSelectEvent;
import com.lorrorex.courser.eventbus.errorbook.ErrorNoteCreateSucceedEvent;
import com.lorrorex.courser.eventbus.errorbook.ErrorNoteDetailUpdateEvent;
import com.lorrorex.courser.eventbus.errorbook.ErrorNoteEditPicEvent;
import com.lorrorex.courser.eventbus.errorbook.ErrorNoteSelectPicEvent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 创建错题的截图列表逻辑处理类
 */
public class ErrorNoteCreateImpl implements ErrorNoteContract.ScreenShotView {

    private ErrorNoteContract.EditView view;
    private ErrorNoteContract.DetailModel uploader;

    /**
     * Working list in display order; each entry holds a local path, a remote image URL or both,
     * and its position later becomes shotIndex.
     */
    private List<ScreenShotInNoteDetail> screenshots = new ArrayList<>();
    private String annotation;
    private static final String TAG = "NoteCreate";
    private ErrorNoteCreateRequestBean requestBean;
    /**
     * Built in the constructor, so posted work runs on the Looper of the thread that created this
     * presenter; the upload callbacks use it to get off the pool thread.
     */
    private Handler handler;

    public ErrorNoteCreateImpl(ErrorNoteContract.EditView view) {
        this.handler = new Handler();
        this.view = view;
        uploader = new ErrorNoteDetailModel();
        // Registering here also delivers any sticky ErrorNoteSelectPicEvent already posted, so the
        // list can be filled before the view asks for it.
        EventBus.getDefault().register(this);
    }

    private void runOnMainThread(Runnable runnable) {
        handler.post(runnable);
    }

    /**
     * 提交新增的错题
     */
    private void submitNote() {
        // annotation is read from the view's getTopicId() on each call, so it reflects the view at
        // submit time.
        annotation = view.getTopicId();
        requestBean = new ErrorNoteCreateRequestBean();
        List<ErrorNoteCreateRequestBean.ScreenshotsBean> subList = new ArrayList<>();
        for (int i = 0; i < screenshots.size(); i++) {
            ScreenShotInNoteDetail screenShotInNoteDetail = screenshots.get(i);
            if (screenShotInNoteDetail != null) {
                ErrorNoteCreateRequestBean.ScreenshotsBean screenshotsBean =
                        new ErrorNoteCreateRequestBean.ScreenshotsBean();
                screenshotsBean.setImageUrl(screenShotInNoteDetail.getImgUrl());
                screenshotsBean.setThumbnailUrl(screenShotInNoteDetail.getThumbnailUrl());
                // shotIndex is the 1-based position in the full list, counted before null entries
                // are skipped: for [a, null, c] the indices are 1 and 3.
                screenshotsBean.setShotIndex(i+1);
                subList.add(screenshotsBean);
            }
        }
        requestBean.setScreenshots(subList);
        requestBean.setAnnotation(annotation);
        // The bean is not sent from here; the view takes it on to tag selection.
        view.goToTagSelection(requestBean);
    }

    /**
     * 上传截图
     */
    private void uploadScreenshots() {
        if (screenshots != null && screenshots.size() > 0) {
            List<File> files = new ArrayList<>();
            for (ScreenShotInNoteDetail shot : screenshots) {
                // Only shots with a local file and no remote URL are uploaded; shots that already
                // have a URL are kept as they are.
                if (!TextUtils.isEmpty(shot.getLocalPath()) && TextUtils.isEmpty(shot.getImgUrl())) {
                    File sourceFile = new File(shot.getLocalPath());
                    // 1024 * 1024 is 1,048,576 bytes: a 3 MB photo is compressed, a 500 KB one is
                    // sent as is, and a missing file reports length 0 and so takes the
                    // uncompressed branch.
                    if (sourceFile.length() >= 1024 * 1024) { //不小于1M则压缩，否则原图上传
                        File compressed = ImageUtils.compressImage(shot.getLocalPath(), 30);
                        // If compression yields no file, the shot gets no compressed path and is
                        // left out of the upload, so its image URL stays empty.
                        if (compressed != null && compressed.exists()) {
                            shot.setLocalCompressedPath(compressed.getAbsolutePath());
                            files.add(compressed);
                        }
                    } else {
                        // Small files get the original path as their compressed path too, because
                        // onSuccess matches server results against this path.
                        shot.setLocalCompressedPath(shot.getLocalPath());
                        files.add(sourceFile);
                    }
                }
            }

            // Runs on the pool thread started by submit; both callbacks post to the handler before
            // touching the view.
            uploader.uploadImages(files, new ResultCallback2<ErrorNoteUploadedFile>() {
                @Override
                public void onFailure(final ErrorNoteUploadedFile errorNoteImageUploadResponse) {
                    runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            view.hideLoadingDialog();
                            // A null reply leaves the message empty, so the toast shows an empty
                            // string.
                            String msg = "";
                            if (errorNoteImageUploadResponse != null) {
                                msg = errorNoteImageUploadResponse.msg;
                            }
                            view.showToast(msg, ToastManager.TOAST_TYPE.ERROR);
                        }
                    });
                }

                @Override
                public void onSuccess(ErrorNoteUploadedFile errorNoteImageUploadResponse) {
                    // Matching is by file name: for a compressed path /x/y/a.jpg the name is
                    // a.jpg, and every shot whose name equals the item's original name receives
                    // its URL and thumbnail, so two shots with the same file name get the same
                    // result.
                    for (ImageUploadedData bean : errorNoteImageUploadResponse.getRpbd()) {
                        for (ScreenShotInNoteDetail detail : screenshots) {
                            if (detail != null && detail.getLocalCompressedPath() != null) {
                                String[] arrays = detail.getLocalCompressedPath().split("/");
                                String name = arrays[arrays.length - 1];
                                if (!TextUtils.isEmpty(name)) {
                                    if (name.equals(bean.getOriginalName())) {
                                        detail.setImgUrl(bean.getUrl());
                                        detail.setThumbnailUrl(bean.getThumbnailUrl());
                                    }
                                }
                            }
                        }
                    }
                    runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            view.hideLoadingDialog();
                            // submitNote runs only after the URLs are written back, and through
                            // the handler because it calls into the view.
                            submitNote();
                        }
                    });
                }
            });
        }
    }

    @Override
    public void detach() {

        // Removing the sticky event before unregistering keeps the same selection from being
        // delivered again to the next instance that registers.
        EventBus.getDefault().removeStickyEvent(ErrorNoteSelectPicEvent.class);

        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {

    }

    @Override
    public void removeScreenshot(ScreenShotInNoteDetail item) {
        if (screenshots != null && screenshots.size() > 0) {
            // List.remove uses equals, so the first entry equal to item is dropped; the view is
            // redrawn whether or not anything was removed.
            screenshots.remove(item);
            view.showScreenshots(screenshots);
        }
    }

    /**
     * 获取预览的截图链接
     * @return
     */
    @Override
    public List<String> getImageSources() {
        // A remote URL is preferred over the local path, and entries with neither are skipped, so
        // the result can be shorter than the screenshot list and its positions need not line up
        // with it.
        List<String> list = new ArrayList<>();
        for (ScreenShotInNoteDetail shot : screenshots) {
            if (shot != null) {
                if (!TextUtils.isEmpty(shot.getImgUrl())) {
                    list.add(shot.getImgUrl());
                } else if (!TextUtils.isEmpty(shot.getLocalPath())) {
                    list.add(shot.getLocalPath());
                }
            }
        }
        return list;
    }

    @Override
    public void submit() {
        if (screenshots != null && screenshots.size() > 0) {
            //图片需要上传
            boolean needUpload = false;
            for (ScreenShotInNoteDetail shot : screenshots) {
                // One shot without a remote URL is enough to take the upload path; otherwise the
                // note is built straight from the existing URLs.
                if (TextUtils.isEmpty(shot.getImgUrl())) {
                    needUpload = true;
                    break;
                }
            }
            if (needUpload) {
                // The loading dialog is shown here and hidden in either upload callback.
                view.showLoadingDialog();
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        uploadScreenshots();
                    }
                };
                // Compression and upload run on the shared thread pool instead of the calling
                // thread.
                ThreadPoolManager.getInstance().addAsyncTask(runnable);
            } else {
                //直接新增
                submitNote();
            }
        } else {
            view.showToast("请选择图片", ToastManager.TOAST_TYPE.ERROR);
        }

    }

    @Override
    public void refreshEmptyState() {
        if (screenshots != null && screenshots.size() > 0) {
            view.hideEmptyView();
        } else {
            view.showEmptyView();
        }
    }

    /**
     * 图片编辑后更新或加入截图
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ErrorNoteEditPicEvent event) {
        if (event != null && event.data != null && event.getEventKey() != null) {
            // Only events keyed with this class's name are handled, so edits meant for other
            // screens are ignored.
            if (event.getEventKey().equals(ErrorNoteCreateImpl.class.getName())) {
                boolean added = false;
                for (ScreenShotInNoteDetail shot : screenshots) {
                    if (!TextUtils.isEmpty(event.originUrl)) {
                        // The edited image replaces the first shot whose remote URL or local path
                        // equals the origin URL; the local path stays, but with a URL set the shot
                        // is not uploaded again.
                        if (event.originUrl.equals(shot.getImgUrl()) || event.originUrl.equals(shot.getLocalPath())) {
                            shot.setImgUrl(event.data.getUrl());
                            shot.setThumbnailUrl(event.data.getThumbnailUrl());
                            added = true;
                            break;
                        }
                    }
                }
                // An edit with no matching origin is appended as a new shot that holds only the
                // remote URLs.
                if (!added) {
                    ScreenShotInNoteDetail shot = new ScreenShotInNoteDetail.Builder().setThumbnailUrl(event.data.getThumbnailUrl()).setImgUrl(event.data.getUrl()).build();
                    screenshots.add(shot);
                }
                view.showScreenshots(screenshots);
            }
        }
    }

    /**
     * 从相册选择图片后的事件刷新
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AlbumPhotoSelectEvent event) {
        if (event != null && event.getEventKey() != null) {
            if (event.getEventKey().equals(ErrorNoteCreateImpl.class.getName())) {
                List<String> selected = event.photos;
                if (selected != null && selected.size() > 0) {
                    boolean added = false;
                    for (String photo : selected) {
                        if (!TextUtils.isEmpty(photo)) {
                            // Each non-empty path becomes a local-only shot, which submit will
                            // upload.
                            ScreenShotInNoteDetail shot = new ScreenShotInNoteDetail.Builder().setLocalPath(photo).build();
                            screenshots.add(shot);
                            added = true;
                        }
                    }

                    // The view is redrawn only if at least one path was added.
                    if (added) {
                        view.showScreenshots(screenshots);
                    }
                }
            }
        }
    }

    /**
     * 选择图片后的事件刷新
     * @param event
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(ErrorNoteSelectPicEvent event) {
        // This sticky event has no key check; each image in it is appended with whatever local
        // path and URLs it carries.
        if (event != null && event.imageList != null) {
            List<ErrorNoteSelectPicEvent.Image> pics = event.imageList;
            for (ErrorNoteSelectPicEvent.Image pic : pics) {
                ScreenShotInNoteDetail shot = new ScreenShotInNoteDetail.Builder().setLocalPath(pic.localPath)
                        .setImgUrl(pic.imageUrl)
                        .setThumbnailUrl(pic.thumbUrl).build();
                screenshots.add(shot);
            }
            view.showScreenshots(screenshots);
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ErrorNoteCreateSucceedEvent event) {
        if (event != null) {
            // Only the view changes; the screenshots list keeps its entries.
            view.showEmptyView();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ErrorNoteDetailUpdateEvent event) {
        // Only an update event keyed "1" redraws the current list.
        if (event != null && String.valueOf(1).equals(event.getEventKey())) {
            view.showScreenshots(screenshots);
        }
    }

}
