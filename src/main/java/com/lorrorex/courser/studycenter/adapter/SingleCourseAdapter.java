/*
 * Shows the cached lessons of one goods and ties each row to the download record stored for its
 * URL. Binding looks up the saved progress by URL, restores a task from it, and registers a
 * listener that redraws the row on progress and finish. The task is also kept in a list so that
 * release can unregister it. Row content, check box area and delete taps go to onItemClick, and
 * the download button goes to onTaskClick. handleTaskClick acts on that same task and holder pair.
 * updateProgressView maps the task status onto the row's progress text, state button and size
 * label.
 */
package com.lorrorex.courser.studycenter.adapter;

import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrorex.base.BaseApplication;
import com.lorrorex.base.util.FileFormatterUtil;
import com.lorrorex.courser.R;
import com.lorrorex.courser.binding.SingleCourseManagerItemBinding;
import com.lorrorex.courser.common.util.OfflineCacheManager;
import com.lorrorex.courser.database.greendao.bean.VideoV2;
import com.lzy.okgo.model.Progress;
import com.lzy.okserver.download.DownloadListener;
import com.lzy.okserver.download.DownloadTask;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import lib.download.core.DownloadManager;

/**
 * Cached lessons of one goods. Each row shows the lesson, its download state and, in manage
 * mode (the video's open flag), a check box.
 */
public class SingleCourseAdapter extends RecyclerView.Adapter<SingleCourseAdapter.SingleCourseHolder> {

    /**
     * The rows in display order. getData hands out this same list, so changes made through it
     * reach the adapter without a notify.
     */
    private final List<VideoV2> data = new ArrayList<>();
    /**
     * Tasks given a listener during binding. release walks this list to unregister them and then
     * empties it.
     */
    private final List<DownloadTask> registeredTasks = new ArrayList<>();
    private OnItemClickListener listener;

    /** Row clicks: the row content, the check box area and the delete button; and the download button. */
    public interface OnItemClickListener {
        void onItemClick(View itemView, VideoV2 video);

        void onTaskClick(DownloadTask task, SingleCourseHolder holder);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public List<VideoV2> getData() {
        return data;
    }

    /**
     * Replaces the rows with the given items; null leaves the adapter empty.
     */
    public void setData(List<VideoV2> videos) {
        data.clear();
        if (videos != null) {
            data.addAll(videos);
        }
        notifyDataSetChanged();
    }

    /**
     * Drops the row without notifying, so the caller has to notify for the list to redraw.
     */
    public void remove(VideoV2 video) {
        data.remove(video);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @NonNull
    @Override
    public SingleCourseHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_single_course_manager, parent, false);
        return new SingleCourseHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final SingleCourseHolder holder, int position) {
        final VideoV2 video = data.get(position);
        SingleCourseManagerItemBinding binding = holder.binding;
        binding.courseName.setText(video.getLessonName());
        // A null duration shows as 0 seconds. formatElapsedTime turns 125 seconds into 02:05 and
        // 3725 into 1:02:05.
        long seconds = video.getFileDuration() == null ? 0 : video.getFileDuration().longValue();
        binding.duration.setText(DateUtils.formatElapsedTime(seconds));
        binding.checkboxContain.setVisibility(video.isOpen() ? View.VISIBLE : View.GONE);
        binding.checkbox.setChecked(video.isSelected());
        // The holder remembers the video and URL it now shows. The progress listener compares that
        // URL to tell whether a recycled holder still shows its task's lesson.
        holder.video = video;
        holder.url = video.getUrl();

        // Saved download progress is looked up by the lesson URL. When there is no record, the row
        // is left without a task and without a download click.
        Progress entity = com.lzy.okgo.db.DownloadManager.getInstance().get(video.getUrl());
        if (entity != null) {
            // The restored task gets a listener tagged with this URL. Progress events then redraw
            // this holder only while it still shows that URL.
            final DownloadTask task = DownloadManager.restore(entity);
            task.register(new DownloadStateListener(video.getUrl(), holder));
            registeredTasks.add(task);
            holder.task = task;
            updateProgressView(holder, entity);
            binding.downloadState.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onTaskClick(task, holder);
                    }
                }
            });
        } else {
            // Clearing the task, the text and the click keeps a recycled holder from showing or
            // acting on the previous lesson's download.
            holder.task = null;
            binding.progress.setText("");
            binding.downloadState.setOnClickListener(null);
        }

        // Row content and check box area share one listener, so the owner tells them apart by the
        // view passed in.
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(v, video);
                }
            }
        };
        binding.content.setOnClickListener(clickListener);
        binding.checkboxContain.setOnClickListener(clickListener);
        binding.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Delete removes the row here first and reports the tap afterwards, so the owner
                // already finds the video gone from getData.
                data.remove(video);
                notifyDataSetChanged();
                if (listener != null) {
                    listener.onItemClick(v, video);
                }
            }
        });
    }

    /**
     * Acts on a tap of the download button by the task's state: none, paused and failed start
     * the download (over again when the file is gone), downloading pauses it.
     */
    public void handleTaskClick(DownloadTask task, SingleCourseHolder holder) {
        if (task == null) {
            return;
        }
        // The task's own progress record decides the action, and the same record is redrawn
        // afterwards.
        Progress entity = task.progress;
        switch (entity.status) {
            case Progress.NONE:
            case Progress.PAUSE:
            case Progress.ERROR:
                // When the local file is missing, restart downloads from scratch; otherwise start
                // continues the existing download.
                if (!OfflineCacheManager.getInstance().isFileExists(entity.url)) {
                    task.restart();
                } else {
                    task.start();
                }
                break;
            case Progress.LOADING:
                task.pause();
                break;
            // Waiting and finished tasks are left alone, and only the view is refreshed.
            default:
                break;
        }
        updateProgressView(holder, entity);
    }

    /** Unregisters the progress listeners of the rows. */
    public void release() {
        // Unregisters by URL, which is the same tag each listener was created with.
        for (DownloadTask task : registeredTasks) {
            task.unRegister(task.progress.url);
        }
        registeredTasks.clear();
    }

    private void updateProgressView(SingleCourseHolder holder, Progress entity) {
        SingleCourseManagerItemBinding binding = holder.binding;
        String progressStr = FileFormatterUtil.formatFileSize(BaseApplication.getContext(), entity.currentSize);
        String totalStr = FileFormatterUtil.formatFileSize(BaseApplication.getContext(), entity.totalSize);
        // A total size of -1 gets the default progress text in place of a current/total pair such
        // as 1.2 MB/5.0 MB.
        if (entity.totalSize == -1) {
            binding.progress.setText(R.string.default_progress);
        } else {
            binding.progress.setText(progressStr + "/" + totalStr);
        }
        // Finished rows swap the progress text and the download button for the total size. Failed
        // rows hide only the progress text.
        boolean done = entity.status == Progress.FINISH;
        binding.progress.setVisibility(done || entity.status == Progress.ERROR ? View.GONE : View.VISIBLE);
        binding.downloadState.setVisibility(done ? View.GONE : View.VISIBLE);
        binding.totalSize.setVisibility(done ? View.VISIBLE : View.GONE);
        // Each unfinished status sets the button's text and state code. Loading and the default
        // branch also set the percentage.
        switch (entity.status) {
            case Progress.WAITING:
                binding.downloadState.setCurrentText(BaseApplication.getContext().getString(R.string.download_wait));
                binding.downloadState.setState(3);
                break;
            case Progress.LOADING:
                binding.downloadState.setCurrentText(BaseApplication.getContext().getString(R.string.downloading));
                // fraction runs from 0 to 1, and the int cast truncates, so 0.375 shows as 37.
                binding.downloadState.setProgress((int) (entity.fraction * 100));
                binding.downloadState.setState(1);
                break;
            case Progress.ERROR:
                binding.downloadState.setCurrentText(BaseApplication.getContext().getString(R.string.download_failure));
                binding.downloadState.setState(4);
                break;
            case Progress.FINISH:
                binding.totalSize.setText(totalStr);
                break;
            // Any other status, including none and paused, is drawn as paused.
            default:
                binding.downloadState.setCurrentText(BaseApplication.getContext().getString(R.string.download_pause));
                binding.downloadState.setProgress((int) (entity.fraction * 100));
                binding.downloadState.setState(2);
                break;
        }
    }

    /** A cached lesson row. */
    public class SingleCourseHolder extends RecyclerView.ViewHolder {
        final SingleCourseManagerItemBinding binding;
        /**
         * Set on each bind. The task is null when the lesson has no download record.
         */
        private String url;
        private DownloadTask task;
        private VideoV2 video;

        public SingleCourseHolder(View itemView) {
            super(itemView);
            binding = SingleCourseManagerItemBinding.bind(itemView);
        }

        public String getUrl() {
            return url;
        }

        public DownloadTask getTask() {
            return task;
        }

        public VideoV2 getVideo() {
            return video;
        }
    }

    /** Redraws a row on download progress while it still shows the lesson it was bound to. */
    private class DownloadStateListener extends DownloadListener {
        private final SingleCourseHolder holder;

        /**
         * The tag is the lesson URL the task was bound for, and it is compared on every event.
         */
        DownloadStateListener(Object tag, SingleCourseHolder holder) {
            super(tag);
            this.holder = holder;
        }

        @Override
        public void onStart(Progress progress) {
        }

        @Override
        public void onProgress(Progress progress) {
            // A recycled holder may now show another lesson, so only a matching URL redraws it.
            if (tag.equals(holder.getUrl())) {
                updateProgressView(holder, progress);
            }
        }

        @Override
        public void onError(Progress progress) {
            // Errors are only printed and the row is not redrawn here. The failed state shows on
            // the next bind or tap.
            if (progress.exception != null) {
                progress.exception.printStackTrace();
            }
        }

        @Override
        public void onFinish(File file, Progress progress) {
            if (tag.equals(holder.getUrl())) {
                updateProgressView(holder, progress);
            }
        }

        @Override
        public void onRemove(Progress progress) {
        }
    }
}
