/*
 * Shows one PDF with the PDFView widget. onCreate reads the intent extras and hands pdfPath to a
 * LinkPresenter. The presenter answers through showResult or showInputError. showResult opens
 * pdfPath directly as a local file. showInputError checks storage permissions and then runs
 * loadPdf, which opens the offline-cached copy or starts a download that is rendered in
 * DownloadCallback.onFinish. Every load passes currentPage as the start page, so the position
 * survives a reload. localPdfPath tracks the local copy that the share dialog sends for http
 * sources.
 */
package com.lorrorex.courser.studycenter.view;

import android.Manifest;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener;
import com.lorrorex.base.ui.BaseActivity;
import com.lorrorex.base.util.FilePathManager;
import com.lorrorex.courser.R;
import com.lorrorex.courser.common.util.OfflineCacheManager;
import com.lorrorex.courser.common.view.customedialog.CustomDialogs;
import com.lorrorex.courser.contract2.SimpleActionContract;
import com.lorrorex.courser.studycenter.presenter.LinkPresenter;

import com.lzy.okgo.model.Progress;
import lib.download.core.DownloadManager;
import com.lzy.okserver.download.DownloadListener;
import com.lzy.okserver.download.DownloadTask;

import pub.devrel.easypermissions.EasyPermissions;

import java.io.File;
import java.util.List;

public class PDFReaderActivity extends BaseActivity implements SimpleActionContract.SimpleActionView, OnPageChangeListener, OnLoadCompleteListener, OnPageErrorListener {
    /**
     * Must match the code checked in onRequestPermissionsResult, which only acts on this value.
     */
    private static final int PERMISSION_REQUEST_CODE = 1;
    Button backButton;
    PDFView pdfView;
    Button shareButton;

    SimpleActionContract.SimpleActionPresenter presenter;
    String testPaperId;
    String pdfPath;
    /**
     * Starts equal to pdfPath (see onCreate). It is replaced by the cached path in loadPdf or by
     * the downloaded file path in onFinish, and is shared in place of the remote URL.
     */
    String localPdfPath;

    /**
     * Kept up to date by onPageChanged and passed as defaultPage to every load, so a reload after
     * a download resumes on the same page.
     */
    int currentPage = 0;

    Dialog shareDialog = null;

    /**
     * Both download fields are kept only so that onDestroy can unregister the listener from the
     * task.
     */
    DownloadTask downloadTask = null;
    DownloadCallback downloadCallback = null;

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_studycenter_pdfreader);
        testPaperId = getIntent().getExtras().getString("testPaperId");
        pdfPath = getIntent().getExtras().getString("pdfPath");
        localPdfPath = getIntent().getExtras().getString("pdfPath");
        presenter = new LinkPresenter(this);
        backButton = (Button) findViewById(R.id.btback);
        backButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                });
        shareButton = (Button) findViewById(R.id.btshare);
        shareButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // For http sources the remote URL can't be shared, so the local copy is
                        // offered instead. The button stays hidden until loadPdf or onFinish has
                        // found such a copy.
                        if (pdfPath != null && pdfPath.toLowerCase().startsWith("http")) {
                            shareDialog = CustomDialogs.showSendToThirdDialog(PDFReaderActivity.this, "分享", localPdfPath);
                        } else {
                            shareDialog = CustomDialogs.showSendToThirdDialog(PDFReaderActivity.this, "分享", pdfPath);
                        }
                        shareDialog.show();
                    }
                });

        // A remote source has no local file yet, so sharing starts hidden. The cache-hit branch of
        // loadPdf and DownloadCallback.onFinish make it visible again.
        if (pdfPath != null && pdfPath.toLowerCase().startsWith("http")) {
            shareButton.setVisibility(View.GONE);
        } else {
            shareButton.setVisibility(View.VISIBLE);
        }
        pdfView = (PDFView) findViewById(R.id.pdfview);
        // Starts the load. The result comes back through showResult or showInputError, and only
        // then is anything rendered.
        presenter.sendRequest(pdfPath);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing the dialog here stops it from outliving its window.
        if (shareDialog != null && shareDialog.isShowing()) {
            shareDialog.dismiss();
        }
        // Unregistering stops a running download from calling back into this finished activity.
        if (downloadTask != null && downloadCallback != null) {
            downloadTask.unRegister(downloadCallback);
        }
    }

    @Override
    public void showResult(String resultMsg) {
        // Treats pdfPath as a file on disk. If no such file exists, nothing is loaded and the view
        // stays blank.
        if (pdfPath != null) {
            File file = new File(pdfPath);
            if (file.exists()) {
                pdfView.fromFile(file)
                        .defaultPage(currentPage)
                        .onPageChange(PDFReaderActivity.this)
                        .enableAnnotationRendering(true)
                        .onLoad(PDFReaderActivity.this)
                        .spacing(10)
                        .onPageError(PDFReaderActivity.this)
                        .load();

            }
        }
    }

    /**
     * Both permissions are requested together, but onRequestPermissionsResult only checks the
     * first result.
     */
    private String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private void loadPdf() {
        // On a cache miss the file name is the text after the last '/', e.g. "a/b/c.pdf" gives
        // start 4 and "c.pdf". A path without '/' gives lastIndexOf -1, start 0 and the whole
        // path.
        if (!OfflineCacheManager.getInstance().isFileExists(pdfPath)) {
            int start = pdfPath.lastIndexOf('/') + 1;
            int end = pdfPath.length();
            String fileName = pdfPath.substring(start, end);
            String downloadPath = FilePathManager.getDownloadPathV2(true, 3);
            OfflineCacheManager.getInstance().addDownloadTask(pdfPath, downloadPath, fileName);
            // The download record is looked up by the same URL key right after queuing. Only when
            // a record is found is the task restored, observed and started. Otherwise nothing
            // renders.
            Progress downloadEntity = com.lzy.okgo.db.DownloadManager.getInstance().get(pdfPath);
            if (downloadEntity != null) {
                DownloadTask task = DownloadManager.restore(downloadEntity);
                downloadTask = task;
                downloadCallback = new DownloadCallback(pdfPath);
                task.register(downloadCallback);
                task.start();
            }
        } else {
            if (pdfPath != null) {
                // Cache hit: the file is rendered at once, with the same side effects as
                // DownloadCallback.onFinish.
                File file = new File(OfflineCacheManager.getInstance().getLocalPath(pdfPath));
                localPdfPath = OfflineCacheManager.getInstance().getLocalPath(pdfPath);
                if (shareButton != null) {
                    shareButton.setVisibility(View.VISIBLE);
                }
                // Validation only runs when a test paper id arrived with the intent.
                if (!TextUtils.isEmpty(testPaperId)) {
                    presenter.validate(testPaperId);
                }
                if (file.exists()) {
                    pdfView.fromFile(file)
                            .defaultPage(currentPage)
                            .onPageChange(PDFReaderActivity.this)
                            .enableAnnotationRendering(true)
                            .onLoad(PDFReaderActivity.this)
                            .spacing(10)
                            .onPageError(PDFReaderActivity.this)
                            .load();
                }
            }
        }
    }

    private void checkPermissionAndLoad() {
        // With both permissions granted the PDF loads at once. Otherwise loading waits for
        // onRequestPermissionsResult.
        if (EasyPermissions.hasPermissions(this, permissions)) {
            loadPdf();
        } else {
            EasyPermissions.requestPermissions(this, getResources().getString(R.string.permission_accesscamera_msg), PERMISSION_REQUEST_CODE, permissions);
        }
    }

    @Override
    public void showInputError(String errorToast) {
        // The error reply from the presenter is what leads into the permission check and the cache
        // or download path.
        checkPermissionAndLoad();
    }

    @Override
    public void showSuccess() {

    }

    @Override
    public void onPageChanged(int page, int pageCount) {
        // Stored so the next load call can reopen the document on this page.
        currentPage = page;
    }

    @Override
    public void loadComplete(int nbPages) {
        pdfView.getDocumentMeta();
        // The outline walk starts with a one-dash prefix, and each nesting level adds one more.
        List<com.shockwave.pdfium.PdfDocument.Bookmark> tableOfContents = pdfView.getTableOfContents();
        addOutline(tableOfContents, "-");
    }

    @Override
    public void onPageError(int page, Throwable t) {

    }

    /**
     * Walks the nested bookmark tree of the document.
     */
    public void addOutline(List<com.shockwave.pdfium.PdfDocument.Bookmark> outline, String space) {
        // Only entries for which hasChildren() is true are descended into through getChildren(). Nothing is collected
        // or shown.
        for (com.shockwave.pdfium.PdfDocument.Bookmark bookmark : outline) {
            if (bookmark.hasChildren()) {
                addOutline(bookmark.getChildren(), space + "-");
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The results are handed to EasyPermissions first. Loading then depends only on
        // grantResults[0], the read permission, because both were asked for in that order.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
        if (requestCode == PERMISSION_REQUEST_CODE && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            loadPdf();
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Listener tagged with pdfPath. Only onFinish and onError do anything; start, remove and
     * progress events are ignored.
     */
    private class DownloadCallback extends DownloadListener {

        DownloadCallback(Object object) {
            super(object);
        }

        @Override
        public void onStart(Progress downloadEntity) {

        }

        @Override
        public void onRemove(Progress downloadEntity) {

        }

        @Override
        public void onProgress(Progress downloadEntity) {

        }

        @Override
        public void onFinish(File file, Progress downloadEntity) {
            // Mirrors the cache-hit branch of loadPdf: sharing is enabled, the test paper is
            // validated, and the file is rendered.
            shareButton.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(testPaperId)) {
                presenter.validate(testPaperId);
            }
            if (pdfPath != null) {
                // Pointing localPdfPath at the downloaded file lets the share button send the
                // local copy.
                localPdfPath = file.getPath();
                pdfView.fromFile(file)
                        .defaultPage(currentPage)
                        .onPageChange(PDFReaderActivity.this)
                        .enableAnnotationRendering(true)
                        .onLoad(PDFReaderActivity.this)
                        .spacing(10)
                        .onPageError(PDFReaderActivity.this)
                        .load();
            }
        }

        @Override
        public void onError(Progress downloadEntity) {
            // A failed download is only printed to the log. The user sees no message and the
            // reader stays empty.
            Throwable throwable = downloadEntity.exception;
            if (throwable != null) {
                throwable.printStackTrace();
            }

        }
    }

}
