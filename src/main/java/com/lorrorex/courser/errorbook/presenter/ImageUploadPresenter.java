/*
 * Uploads one picked image. uploadImage checks the file, replaces a large one with a compressed
 * copy, and puts the result in pendingFiles. It then passes that list to ErrorNoteFileUploader,
 * whose callback drives the view's progress, error toast and uploaded-image display. onDestroy
 * cancels the uploader.
 */
package com.lorrorex.courser.errorbook.presenter;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.courser.bean.errorbook.ErrorNoteUploadedFile;
import com.lorrorex.courser.bean.errorbook.ImageUploadedData;
import com.lorrorex.courser.errorbook.data.ErrorNoteFileUploader;
import com.lorrorex.courser.errorbook.util.ImageUtils;
import com.lorrorex.courser.errorbook.contract.ScreenShotContract;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ImageUploadPresenter implements ScreenShotContract.ImageUploadModel{

    private final ScreenShotContract.ImageUploadView view;
    private final ErrorNoteFileUploader repository;

    private static String TAG="e";
    private List<File> pendingFiles = new ArrayList<>();

    public ImageUploadPresenter(ScreenShotContract.ImageUploadView view) {
        this.view = view;
        this.repository = new ErrorNoteFileUploader();
    }

    @Override
    public void onDestroy() {
        if (repository != null) {
            repository.cancel();
        }
    }

    @Override
    public void uploadImage(File file) {
        // A null or missing file returns before showProgress, so no spinner is started for it.
        if (file == null || !file.exists()) {
            return;
        }

        view.showProgress();

        pendingFiles.clear();
        // Files of 1048576 bytes or more go through ImageUtils.compressImage with 30, and smaller
        // ones are sent unchanged. If compression returns null, the spinner is hidden and nothing
        // is uploaded.
        if (file.length() >= 1048576L) {
                File compressedFile = ImageUtils.compressImage(file.getPath(), 30);
                if (compressedFile == null) {
                    view.hideProgress();
                    return;
                }
                pendingFiles.add(compressedFile);
        } else {
            pendingFiles.add(file);
        }

        // The pendingFiles list is sent; it holds only the file picked in this call.
        repository.uploadFiles(null, "wrong_topic", "IMAGE",
                pendingFiles, new ResultCallback2<ErrorNoteUploadedFile>() {
                    @Override
                    public void onFail(ErrorNoteUploadedFile data) {
                        view.hideProgress();

                        // A null failure body still hides the progress but shows no toast.
                        if (data != null) {
                            String errorMessage = data.msg;
                            view.showToast(errorMessage, ToastManager.TOAST_TYPE.ERROR);
                        }
                    }

                    @Override
                    public void onSuccess(ErrorNoteUploadedFile data) {
                        if (data != null &&
                                200 == data.rpco) {
                            // Only the first entry of the reply body is shown, matching the single
                            // file sent.
                            ImageUploadedData uploadedData =
                                    data.getRpbd().get(0);
                            view.showUploaded(uploadedData);

                            view.hideProgress();
                        }
                    }
                });
    }
}
