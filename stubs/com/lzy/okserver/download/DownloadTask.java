// Stand-in for OkServer 2 DownloadTask (com.lzy.net:okserver is not served on Maven Central).
package com.lzy.okserver.download;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.model.Progress;
import com.lzy.okserver.OkDownload;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads one URL to folder/fileName, resuming from the bytes already on disk. Its record
 * (progress) is kept in {@link DownloadManager}; listeners (one per tag) hear every change on the
 * main thread: onProgress for each change of state or size (waiting, loading, paused, failed,
 * finished), then onError or onFinish where the download ends so.
 */
public class DownloadTask implements Runnable {

    public final Progress progress;
    private final Map<Object, DownloadListener> listeners = new LinkedHashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile Call call;

    public DownloadTask(Progress progress) {
        this.progress = progress;
    }

    public DownloadTask folder(String folder) {
        progress.folder = folder;
        return this;
    }

    public DownloadTask fileName(String fileName) {
        progress.fileName = fileName;
        return this;
    }

    /** Adds the listener; one registered earlier with the same tag is replaced. */
    public DownloadTask register(DownloadListener listener) {
        if (listener != null) {
            listeners.put(listener.tag, listener);
        }
        return this;
    }

    /** Drops the listener registered with this tag. */
    public void unRegister(String tag) {
        listeners.remove(tag);
    }

    /** Drops this listener. */
    public void unRegister(DownloadListener listener) {
        listeners.remove(listener.tag);
    }

    /** Writes the record to the database. */
    public DownloadTask save() {
        DownloadManager.getInstance().replace(progress);
        return this;
    }

    /** Starts (or resumes) the download unless it is already running or finished. */
    public void start() {
        if (progress.status == Progress.WAITING || progress.status == Progress.LOADING) {
            return;
        }
        if (progress.status == Progress.FINISH && progress.filePath != null && new File(progress.filePath).exists()) {
            final File file = new File(progress.filePath);
            post(() -> {
                for (DownloadListener listener : listeners()) {
                    listener.onProgress(progress);
                    listener.onFinish(file, progress);
                }
            });
            return;
        }
        progress.status = Progress.WAITING;
        progress.exception = null;
        save();
        post(() -> {
            for (DownloadListener listener : listeners()) {
                listener.onStart(progress);
                listener.onProgress(progress);
            }
        });
        OkDownload.getInstance().getExecutor().execute(this);
    }

    /** Stops the transfer; the bytes written so far stay for a later start. */
    public void pause() {
        Call running = call;
        if (running != null) {
            running.cancel();
        }
        if (progress.status == Progress.WAITING || progress.status == Progress.LOADING) {
            progress.status = Progress.PAUSE;
            save();
            postProgress();
        }
    }

    /** Throws away what was downloaded and starts over. */
    public void restart() {
        pause();
        if (progress.filePath != null) {
            new File(progress.filePath).delete();
        }
        progress.status = Progress.NONE;
        progress.currentSize = 0;
        progress.fraction = 0;
        progress.totalSize = -1;
        save();
        start();
    }

    /** Stops the task and drops its record; with isDeleteFile also its file. */
    public DownloadTask remove(boolean isDeleteFile) {
        pause();
        if (isDeleteFile && progress.filePath != null) {
            new File(progress.filePath).delete();
        }
        DownloadManager.getInstance().delete(progress.tag);
        OkDownload.getInstance().removeTask(progress.tag);
        post(() -> {
            for (DownloadListener listener : listeners()) {
                listener.onRemove(progress);
            }
            listeners.clear();
        });
        return this;
    }

    @Override
    public void run() {
        if (progress.status != Progress.WAITING) {
            return;
        }
        String folder = TextUtils.isEmpty(progress.folder) ? OkDownload.getInstance().getFolder() : progress.folder;
        progress.folder = folder;
        if (TextUtils.isEmpty(progress.fileName)) {
            String path = android.net.Uri.parse(progress.url).getLastPathSegment();
            progress.fileName = TextUtils.isEmpty(path) ? String.valueOf(progress.url.hashCode()) : path;
        }
        File file = new File(folder, progress.fileName);
        progress.filePath = file.getPath();
        long start = file.exists() ? file.length() : 0;
        if (start != progress.currentSize) {
            start = 0;
        }
        // The stub sends a bare GET of progress.url only. The library's task sends the OkGo
        // request it was made with, so that request's method, headers and parameters go too.
        Request.Builder builder = new Request.Builder().url(progress.url);
        if (start > 0) {
            builder.header("Range", "bytes=" + start + "-");
        }
        progress.status = Progress.LOADING;
        save();
        try {
            call = OkGo.getInstance().getOkHttpClient().newCall(builder.build());
            try (Response response = call.execute()) {
                if (!response.isSuccessful()) {
                    throw new IOException("HTTP " + response.code() + " " + response.message());
                }
                if (response.code() != 206) {
                    start = 0;
                }
                ResponseBody body = response.body();
                if (body == null) {
                    throw new IOException("Empty body");
                }
                long length = body.contentLength();
                progress.totalSize = length < 0 ? -1 : start + length;
                progress.currentSize = start;
                new File(folder).mkdirs();
                try (InputStream in = body.byteStream(); RandomAccessFile out = new RandomAccessFile(file, "rw")) {
                    out.setLength(start);
                    out.seek(start);
                    byte[] buffer = new byte[8192];
                    int read;
                    long lastReport = System.currentTimeMillis();
                    long lastSize = start;
                    while ((read = in.read(buffer)) != -1) {
                        if (progress.status != Progress.LOADING) {
                            return;
                        }
                        out.write(buffer, 0, read);
                        progress.currentSize += read;
                        if (progress.totalSize > 0) {
                            progress.fraction = progress.currentSize * 1f / progress.totalSize;
                        }
                        long now = System.currentTimeMillis();
                        if (now - lastReport >= 300) {
                            progress.speed = (progress.currentSize - lastSize) * 1000 / (now - lastReport);
                            lastReport = now;
                            lastSize = progress.currentSize;
                            save();
                            postProgress();
                        }
                    }
                }
            }
            progress.totalSize = progress.currentSize;
            progress.fraction = 1f;
            progress.status = Progress.FINISH;
            save();
            final File done = file;
            post(() -> {
                for (DownloadListener listener : listeners()) {
                    listener.onProgress(progress);
                    listener.onFinish(done, progress);
                }
            });
        } catch (IOException e) {
            if (progress.status == Progress.PAUSE || (call != null && call.isCanceled())) {
                return;
            }
            progress.status = Progress.ERROR;
            progress.exception = e;
            save();
            post(() -> {
                for (DownloadListener listener : listeners()) {
                    listener.onProgress(progress);
                    listener.onError(progress);
                }
            });
        } finally {
            call = null;
        }
    }

    private void postProgress() {
        post(() -> {
            for (DownloadListener listener : listeners()) {
                listener.onProgress(progress);
            }
        });
    }

    /** The listeners now registered (a listener may register or unregister while being told). */
    private List<DownloadListener> listeners() {
        return new ArrayList<>(listeners.values());
    }

    private void post(Runnable runnable) {
        mainHandler.post(runnable);
    }
}
