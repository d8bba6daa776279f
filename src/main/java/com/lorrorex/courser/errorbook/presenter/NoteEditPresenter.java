/*
 * Runs the error-note editor on two copies of the note. originalDetail is the last saved version
 * and editingDetail is a copy with each screenshot cloned; comparing the two tells whether there
 * are unsaved changes. Save and submit both go through startSave. It first sends screenshots that
 * have only a local path through a task given to ThreadPoolManager, then writes the returned URLs
 * into editingDetail on the handler's thread, then saves the note. Both copies are then replaced
 * from the server reply. EventBus handlers add picked photos, swap edited images and apply
 * key-point changes; registration is in the constructor and unregistration in onDestroy.
 */
package com.lorrorex.courser.errorbook.presenter;

import android.os.Handler;
import android.text.TextUtils;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.bean.BaseData;
import com.lorrorex.base.util.ThreadPoolManager;
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.courser.bean.errorbook.ErrorNoteDeleteScreenPicBean;
import com.lorrorex.courser.bean.errorbook.ErrorNoteDetailData;
import com.lorrorex.courser.bean.errorbook.ErrorNoteDetailResponseData;
import com.lorrorex.courser.bean.errorbook.ErrorNoteUploadedFile;
import com.lorrorex.courser.bean.errorbook.ImageUploadedData;
import com.lorrorex.courser.bean.errorbook.ScreenShotInNoteDetail;
import com.lorrorex.courser.errorbook.data.ErrorNoteEditModel;
import com.lorrorex.courser.errorbook.util.ImageUtils;
import com.lorrorex.courser.eventbus.cafe.AlbumPhotoSelectEvent;
import com.lorrorex.courser.eventbus.errorbook.ErrorNoteDetailUpdateEvent;
import com.lorrorex.courser.eventbus.errorbook.ErrorNoteEditPicEvent;
import com.lorrorex.courser.eventbus.errorbook.ErrorNoteEditSucceedEvent;
import com.lorrorex.courser.eventbus.errorbook.ErrorNoteNeedUpdateEvent;
import com.lorrorex.courser.errorbook.contract.ErrorNoteContract;
import com.lorrorex.courser.session.SessionState;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NoteEditPresenter implements ErrorNoteContract.EditPresenter {

    private ErrorNoteContract.EditModel2 repository;
    private ErrorNoteContract.EditView view;

    /**
     * Set by the clicked button before startSave. After a successful save it chooses between
     * finishing the edit and staying on the screen with onNoteSaved.
     */
    private boolean submitRequested;
    private ErrorNoteDetailData originalDetail;
    private ErrorNoteDetailData editingDetail;
    /**
     * The no-argument Handler constructor binds to the looper of the thread that builds the
     * presenter, and upload callbacks post through it to return to that thread.
     */
    private Handler mainHandler;
    /**
     * Set when a stored screenshot is deleted on the server, so onDestroy posts
     * ErrorNoteNeedUpdateEvent even without a save. A successful submit clears it because that
     * save has already posted the event.
     */
    private boolean detailChanged;
    /**
     * A new list taken when an upload starts, holding the same shot objects as editingDetail. The
     * compressed paths set on them during the upload are later found by setUploadedImages.
     */
    private List<ScreenShotInNoteDetail> uploadingShots;

    public NoteEditPresenter(ErrorNoteContract.EditView view) {
        this.view = view;
        this.repository = new ErrorNoteEditModel();

        mainHandler = new Handler();

        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        repository.cancel();

        // Deletions reach the server at once, so leaving without saving still sends subscribers
        // the current originalDetail.
        if (detailChanged) {
            EventBus.getDefault().post(ErrorNoteNeedUpdateEvent.build(
                    0, originalDetail));
        }

        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onSubmitClick() {
        submitRequested = true;
        startSave();
    }

    @Override
    public void onSaveClick() {
        submitRequested = false;
        startSave();
    }

    private void startSave() {
        if (editingDetail == null) {
            return;
        }

        boolean needUpload = false;
        // An upload is needed when any screenshot has no image URL. For example, two uploaded
        // shots plus one newly picked photo trigger an upload.
        for (ScreenShotInNoteDetail shot : editingDetail.getScreenshots()) {
            if (TextUtils.isEmpty(shot.getImgUrl())) {
                needUpload = true;
                break;
            }
        }

        if (needUpload) {
            view.showProgress();
            uploadingShots = new ArrayList<>(editingDetail.getScreenshots());
            Runnable runnable = new Runnable() {
                public void run() {
                    uploadLocalScreenshots();
                }
            };
            ThreadPoolManager.getInstance().addAsyncTask(runnable);
        } else {
            saveNote();
        }
    }

    private void saveNote() {
        // The annotation is read from the view at save time, so text typed during an upload is
        // included.
        editingDetail.setAnnotation(view.getAnnotationText());

        if (editingDetail.getScreenshots() != null) {
            // Screenshots are numbered from 1 in list order, so three shots get image indexes "1",
            // "2" and "3".
            int index = 0;
            for (ScreenShotInNoteDetail screenShotInNoteDetail : editingDetail.getScreenshots()) {
                screenShotInNoteDetail.setImgIndex(String.valueOf(++index));
            }
        }
        repository.saveDetail(editingDetail, new ResultCallback2<ErrorNoteDetailResponseData>() {
            @Override
            public void onFail(ErrorNoteDetailResponseData data) {
                view.hideProgress();

                String errorMsg = "";
                if (data != null) {
                    errorMsg = data.msg;
                }

                view.showToast(errorMsg, ToastManager.TOAST_TYPE.ERROR);
            }

            @Override
            public void onSuccess(ErrorNoteDetailResponseData data) {
                // A success with no body is routed to onFail, which shows the reply's msg.
                if (data.getRpbd() != null) {
                    // The reply becomes the new baseline, and a fresh edit copy is made from it.
                    // originalDetail must be assigned first because copyDetail takes its
                    // screenshots from originalDetail.
                    originalDetail = data.getRpbd();
                    editingDetail = copyDetail(originalDetail);

                    view.notifyDetailChanged(originalDetail);
                    view.hideProgress();

                    if (submitRequested) {
                        detailChanged = false;
                        view.onEditFinished();
                    } else {
                        view.onNoteSaved(editingDetail);
                    }
                    // Posted after both save and submit, so subscribers receive the saved note.
                    EventBus.getDefault().post(ErrorNoteNeedUpdateEvent.build(
                            0, originalDetail));
                } else {
                    onFail(data);
                }
            }
        });
    }

    private void uploadLocalScreenshots() {
        // This runs inside the task given to ThreadPoolManager, so every view call here is posted
        // through runOnMainThread.
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                view.showProgress();
            }
        });
        if (uploadingShots != null
                && uploadingShots.size() > 0) {
            final List<File> pendingFiles = new ArrayList<>();
            File file;
            File compressedFile;
            for (ScreenShotInNoteDetail detail : uploadingShots) {
                // Only shots with a local path and no URL are sent. Files of 1048576 bytes or more
                // are compressed by ImageUtils.compressImage with 30, and a failed compression
                // leaves that shot out. The path of the file actually sent is kept in
                // localCompressedPath so setUploadedImages can match the reply by file name.
                if (!TextUtils.isEmpty(detail.getLocalPath())
                        && TextUtils.isEmpty(detail.getImgUrl())) {
                    file = new File(detail.getLocalPath());
                    if (file.length() >= 1048576L) {
                        compressedFile = ImageUtils.compressImage(detail.getLocalPath(), 30);
                        if (compressedFile != null && compressedFile.exists()) {
                            detail.setLocalCompressedPath(compressedFile.getAbsolutePath());
                            pendingFiles.add(compressedFile);
                        }
                    } else {
                        detail.setLocalCompressedPath(detail.getLocalPath());
                        pendingFiles.add(file);
                    }
                }
            }

            repository.uploadImages(pendingFiles, new ResultCallback2<ErrorNoteUploadedFile>() {
                @Override
                public void onFail(final ErrorNoteUploadedFile result) {
                    runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            view.hideProgress();

                            BaseData data = result;
                            String errorMsg = "";
                            if (data != null) {
                                errorMsg = data.msg;
                            }

                            view.showToast(errorMsg, ToastManager.TOAST_TYPE.ERROR);
                        }
                    });
                }

                @Override
                public void onSuccess(final ErrorNoteUploadedFile result) {
                    // URLs are written into editingDetail on the main thread before saveNote
                    // runs.
                    runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            setUploadedImages(result.getRpbd());
                            saveNote();
                        }
                    });
                }
            });
        }
    }

    @Override
    public void deleteScreenshot(final ScreenShotInNoteDetail screenshot) {
        if (screenshot == null) {
            return;
        }
        // A shot with no shot id exists only locally and is just removed from the edit copy. A
        // stored shot is deleted on the server first, then removed from both copies so the
        // original does not count the removal as a change.
        if (TextUtils.isEmpty(screenshot.getShotId())) {
            editingDetail.getScreenshots().remove(screenshot);
            view.showScreenshots(editingDetail.getScreenshots());
        } else {
            view.showProgress();
            repository.deleteScreenPic(screenshot.getTopicId(), screenshot.getShotId(),
                    new ResultCallback2<ErrorNoteDeleteScreenPicBean>() {
                        @Override
                        public void onFail(ErrorNoteDeleteScreenPicBean data) {
                            view.hideProgress();
                        }

                        @Override
                        public void onSuccess(ErrorNoteDeleteScreenPicBean data) {
                            editingDetail.getScreenshots().remove(screenshot);
                            removeScreenshotFromOriginal(screenshot);
                            detailChanged = true;
                            view.notifyDetailChanged(originalDetail);
                            view.showScreenshots(editingDetail.getScreenshots());
                            view.hideProgress();
                        }
                    });
        }
    }

    @Override
    public void onExitRequested() {
        if (hasUnsavedChanges()) {
            view.showUnsavedChangesDialog();
        } else {
            view.exitEdit();
        }
    }

    /**
     * 通过主线程 Handler 执行任务
     * @param task 待执行任务
     */
    private void runOnMainThread(Runnable task) {
        mainHandler.post(task);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final ErrorNoteEditSucceedEvent event) {
        if (event != null) {
            // Any edit-succeeded event ends editing; its contents are not read.
            view.onEditFinished();
        }
    }

    @Override
    public void setDetailData(ErrorNoteDetailData data) {
        // The baseline is assigned before copyDetail, which reads its screenshots from
        // originalDetail.
        originalDetail = data;
        editingDetail = copyDetail(data);
        if (editingDetail != null) {
            view.showDetail(editingDetail);
        }
    }

    @Override
    public List<String> getImageSources() {
        // Each shot contributes its uploaded URL, or its local path when it has no URL. A shot
        // with neither is left out, so positions can differ from the screenshot list.
        List<String> screenshotUrls = new ArrayList<>();
        if (editingDetail != null) {
            for (ScreenShotInNoteDetail shot : editingDetail.getScreenshots()) {
                if (!TextUtils.isEmpty(shot.getImgUrl())) {
                    screenshotUrls.add(shot.getImgUrl());
                } else if (!TextUtils.isEmpty(shot.getLocalPath())) {
                    screenshotUrls.add(shot.getLocalPath());
                }
            }
        }
        return screenshotUrls;
    }

    private ErrorNoteDetailData copyDetail(ErrorNoteDetailData data) {
        // The note is cloned, and its screenshot list is rebuilt from clones of originalDetail's
        // non-null shots. Setting fields on an edit shot therefore leaves the original's shot
        // object unchanged.
        ErrorNoteDetailData detail = (ErrorNoteDetailData) data.clone();

        List<ScreenShotInNoteDetail> shots = new ArrayList<>();
        if (originalDetail.getScreenshots() != null
                && originalDetail.getScreenshots().size() > 0) {

            for (ScreenShotInNoteDetail shot : originalDetail.getScreenshots()) {
                if (shot != null) {
                    shots.add((ScreenShotInNoteDetail) shot.clone());
                }
            }
        }
        detail.setScreenshots(shots);
        return detail;
    }

    private boolean hasUnsavedChanges() {

        // Checks in order: the view's annotation text, the screenshot counts, then the shot id,
        // image URL and thumbnail URL at each position. For example, adding one photo to a
        // two-shot note gives counts 2 and 3 and returns true.
        if (originalDetail != null && editingDetail != null) {
            String noteContent = view.getAnnotationText();
            if (noteContent == null) {
                noteContent = "";
            }

            if (originalDetail.getAnnotation() == null) {
                // The original's null annotation is set to "" in place, so an untouched empty note
                // matches a null or empty text from the view.
                originalDetail.setAnnotation("");
            }
            if (!noteContent.equals(originalDetail.getAnnotation())) {
                return true;
            }

            if (originalDetail != null && editingDetail != null) {
                if (originalDetail.getScreenshots() != null
                        && originalDetail.getScreenshots() != null) {
                    if (originalDetail.getScreenshots().size() != editingDetail.getScreenshots().size()) {
                        return true;
                    }
                }
            }

            if (originalDetail != null && editingDetail != null) {
                if (originalDetail.getScreenshots() != null
                        && editingDetail.getScreenshots() != null) {

                    for (int i = 0; i < originalDetail.getScreenshots().size(); i++) {
                        ScreenShotInNoteDetail originalShot = originalDetail.getScreenshots().get(i);
                        ScreenShotInNoteDetail shot = editingDetail.getScreenshots().get(i);

                        // A field that is null in the original is not compared, so only ids and
                        // URLs already stored can differ.
                        if (originalShot.getShotId() != null
                                && !originalShot.getShotId().equals(shot.getShotId())) {
                            return true;

                        } else if (originalShot.getImgUrl() != null
                                && !originalShot.getImgUrl().equals(shot.getImgUrl())) {
                            return true;

                        } else if (originalShot.getThumbnailUrl() != null
                                && !originalShot.getThumbnailUrl().equals(shot.getThumbnailUrl())) {
                            return true;
                        }
                    }
                }
            }
        }

        // Reached when nothing differed or a copy is missing. It is true only when exactly one
        // copy is null, and false when both are null.
        return (originalDetail == null) != (editingDetail == null);
    }

    private void setUploadedImages(List<ImageUploadedData> datas) {
        // Uploaded entries are matched to shots by file name. The last segment of
        // localCompressedPath, such as "c.jpg" from "/x/y/c.jpg", must equal the entry's original
        // name, and then that entry's URL and thumbnail are copied in.
        for (ImageUploadedData data : datas) {
            for (ScreenShotInNoteDetail detail : editingDetail.getScreenshots()) {
                if (detail != null && detail.getLocalCompressedPath() != null) {
                    String[] compressedParam = detail
                            .getLocalCompressedPath().split("/");
                    String compressedFileName =
                            compressedParam[compressedParam.length - 1];
                    if (!TextUtils.isEmpty(compressedFileName)
                            && compressedFileName.equals(data.getOriginalName())) {
                        detail.setImgUrl(data.getUrl());
                        detail.setThumbnailUrl(data.getThumbnailUrl());
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final ErrorNoteEditPicEvent event) {
        // Only events keyed with this class's name are handled. The shot whose URL or local path
        // equals originUrl takes the new image; if none matches, the image is appended as a new
        // shot.
        if (event != null && event.data != null && event.getEventKey() != null
                && event.getEventKey().equals(NoteEditPresenter.class.getName())) {

            boolean hasProcessed = false;
            for (ScreenShotInNoteDetail detail : editingDetail.getScreenshots()) {
                if (!TextUtils.isEmpty(event.originUrl)
                        && (event.originUrl.equals(detail.getImgUrl())
                        || event.originUrl.equals(detail.getLocalPath()))) {

                    detail.setImgUrl(event.data.getUrl());
                    detail.setThumbnailUrl(event.data.getThumbnailUrl());
                    hasProcessed = true;
                    break;
                }
            }

            if (!hasProcessed) {
                ScreenShotInNoteDetail detail = new ScreenShotInNoteDetail.Builder()
                        .setThumbnailUrl(event.data.getThumbnailUrl())
                        .setImgUrl(event.data.getUrl()).build();
                editingDetail.getScreenshots().add(detail);
            }

            view.showScreenshots(editingDetail.getScreenshots());
        }
    }

    private void removeScreenshotFromOriginal(ScreenShotInNoteDetail screenshot) {
        if (originalDetail.getScreenshots() != null
                && originalDetail.getScreenshots().size() > 0) {
            // Removes every shot with the same topic id and shot id, using the iterator so removal
            // during the loop is allowed.
            Iterator<ScreenShotInNoteDetail> iterator = originalDetail.getScreenshots().iterator();
            while (iterator.hasNext()) {
                ScreenShotInNoteDetail shot = iterator.next();
                if (shot.getTopicId().equals(screenshot.getTopicId())
                        && shot.getShotId().equals(screenshot.getShotId())) {
                    iterator.remove();
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final AlbumPhotoSelectEvent event) {
        // Only events keyed with this class's name are used. Each non-empty path becomes a
        // local-only shot with no URL, which the next save uploads. The view refreshes only if at
        // least one shot was added.
        if (event != null && event.getEventKey() != null
                && event.getEventKey().equals(NoteEditPresenter.class.getName())) {

            List<String> localImages = event.photos;
            if (localImages != null && localImages.size() > 0
                    && editingDetail != null && editingDetail.getScreenshots() != null) {
                boolean isAddSucceed = false;
                for (String localPath : localImages) {
                    if (!TextUtils.isEmpty(localPath)) {
                        ScreenShotInNoteDetail detail = new ScreenShotInNoteDetail.Builder()
                                .setLocalPath(localPath).build();
                        editingDetail.getScreenshots().add(detail);
                        isAddSucceed = true;
                    }
                }

                if (isAddSucceed) {
                    view.showScreenshots(editingDetail.getScreenshots());
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final ErrorNoteDetailUpdateEvent event) {
        if (event != null) {
            // Only key "2" is handled here. The first SessionState shot's key-point flag is copied
            // into both copies, the original goes to the view, and the screenshots are redrawn.
            if (String.valueOf(2).equals(event.getEventKey())) {
                List<ScreenShotInNoteDetail> shots = SessionState.getInstance().getScreenShots();
                if (shots != null) {
                    this.editingDetail.setKeyPoint(shots.get(0).isPoint());
                    this.originalDetail.setKeyPoint(shots.get(0).isPoint());
                    this.view.notifyDetailChanged(this.originalDetail);
                }
                this.view.showScreenshots(this.editingDetail.getScreenshots());
            }
        }
    }

}
