package lib.download.core;

import com.lzy.okgo.model.Progress;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadTask;

import java.io.File;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadPoolExecutor;

import lib.download.core.listener.DownloadNotifier;

/**
 * The app's downloads: finds and restores the download tasks, limits how many run at once, and
 * tells its listeners when a task starts, ends, fails or is removed.
 */
public class DownloadManager {

    /**
     * How the downloads run.
     */
    public static class Config {
        private int concurrency = 3;

        /**
         * How many downloads run at once (at least 1).
         */
        public Config setConcurrency(int concurrency) {
            this.concurrency = Math.max(1, concurrency);
            ExecutorService executor = OkDownload.getInstance().getExecutor();
            if (executor instanceof ThreadPoolExecutor) {
                ThreadPoolExecutor pool = (ThreadPoolExecutor) executor;
                if (this.concurrency > pool.getMaximumPoolSize()) {
                    pool.setMaximumPoolSize(this.concurrency);
                    pool.setCorePoolSize(this.concurrency);
                } else {
                    pool.setCorePoolSize(this.concurrency);
                    pool.setMaximumPoolSize(this.concurrency);
                }
            }
            return this;
        }
    }

    private static final DownloadManager INSTANCE = new DownloadManager();
    private static final String NOTIFIER_TAG = DownloadManager.class.getName();

    private final Config config = new Config();
    private final List<DownloadNotifier.DownloadListener> listeners = new CopyOnWriteArrayList<>();

    private DownloadManager() {
    }

    public static DownloadManager getInstance() {
        return INSTANCE;
    }

    public Config getConfig() {
        return config;
    }

    /**
     * The task downloading the URL (its tag), or null when there is none.
     */
    public DownloadTask getTask(String tag) {
        DownloadTask task = OkDownload.getInstance().getTask(tag);
        if (task != null) {
            watch(task);
        }
        return task;
    }

    /**
     * The task of a stored download record, made again when it is not held.
     */
    public static DownloadTask restore(Progress progress) {
        DownloadTask task = OkDownload.restore(progress);
        if (task != null) {
            INSTANCE.watch(task);
        }
        return task;
    }

    public void addListener(DownloadNotifier.DownloadListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(DownloadNotifier.DownloadListener listener) {
        listeners.remove(listener);
    }

    private void notifyDataChanged() {
        for (DownloadNotifier.DownloadListener listener : listeners) {
            listener.onDataChanged();
        }
    }

    private void watch(DownloadTask task) {
        // One notifier per task, however often the task is looked up.
        task.unRegister(NOTIFIER_TAG);
        task.register(new com.lzy.okserver.download.DownloadListener(NOTIFIER_TAG) {
            @Override
            public void onStart(Progress progress) {
                notifyDataChanged();
            }

            @Override
            public void onProgress(Progress progress) {
            }

            @Override
            public void onError(Progress progress) {
                notifyDataChanged();
            }

            @Override
            public void onFinish(File file, Progress progress) {
                notifyDataChanged();
            }

            @Override
            public void onRemove(Progress progress) {
                notifyDataChanged();
            }
        });
    }
}
