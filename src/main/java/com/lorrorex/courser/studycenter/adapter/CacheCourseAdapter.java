/*
 * Backs a RecyclerView list of locally cached videos. Whole courses appear as cards and single
 * lessons as rows with live download progress. Each item's goods type picks the row kind. A card
 * counts its stored lessons in the local database. A lesson row looks up the stored download
 * record for its URL, restores that task and registers a listener that redraws the progress.
 * Delete buttons remove database records, remove the download task when no other record shares its
 * URL, and then drop the item from the list. Taps are forwarded to an OnItemActionListener, which
 * decides what a download-button press does.
 */
package com.lorrorex.courser.studycenter.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorrorex.base.BaseApplication;
import com.lorrorex.base.util.FileFormatterUtil;
import com.lorrorex.base.view.progressbar.DownloadProgressButton;
import com.lorrorex.courser.R;
import com.lorrorex.courser.analytics.StatLogger;
import com.lorrorex.courser.bean.product.GoodsType;
import com.lorrorex.courser.common.util.OfflineCacheManager;
import com.lorrorex.courser.database.greendao.bean.VideoV2;
import com.lorrorex.courser.database.greendao.operatingtable.DaoUtil;
import com.lorrorex.courser.util.time.TimeFormatter;
import com.lzy.okgo.model.Progress;
import lib.download.core.DownloadManager;
import com.lzy.okserver.download.DownloadListener;
import com.lzy.okserver.download.DownloadTask;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds its own item list; setItems copies the caller's entries into it instead of keeping the
 * caller's list.
 */
public class CacheCourseAdapter extends RecyclerView.Adapter {
    /**
     * View-type codes returned by getItemViewType and matched in onCreateViewHolder and
     * onBindViewHolder.
     */
    private final int viewTypeCard = 1;
    private final int viewTypeSingle = 2;
    private OnItemActionListener listener;
    private List<VideoV2> items = new ArrayList<>();


    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }


    @Override
    public int getItemViewType(int position) {
        VideoV2 videoV2 = items.get(position);
        // Course and multi-lesson goods types render as cards; any other goods type renders as a
        // single-lesson row.
        if (TextUtils.equals(videoV2.getGoodsType(), GoodsType.COURSE.value())
                || TextUtils.equals(videoV2.getGoodsType(), GoodsType.MULTI_LESSON.value())) {
            return viewTypeCard;
        }
        return viewTypeSingle;
    }


    /**
     * Handles a download-button press according to the task's status, then redraws the row from
     * task.progress. A task that has not started, or is paused or failed, is started through
     * toggleDownload. A running task (status 2) is paused. A waiting or finished task is left as
     * it is.
     */
    public void refreshDownloadState(DownloadTask task, final SingleCourseHolder holder) {
        Progress entity = task.progress;
        switch (entity.status) {
            case 0://none
                toggleDownload(task);
                break;
            case 1://prepare
                break;
            case 2://downloading
                task.pause();
                break;
            case 3://pause
            case 4://failure
                toggleDownload(task);
                break;
            case 5://done
                break;
            default:
                break;
        }

        updateProgressView(holder, entity);
    }

    /**
     * Shows the course name and the number of lesson records stored for its goods id; for example,
     * three records give 已缓存3. A row tap only notifies the listener. A delete tap first removes
     * every record of the course, then notifies the listener.
     */
    private void bindCardCourse(final int position, CardCourseHolder holder, final VideoV2 video) {
        holder.mCourseName.setText(video.getGoodsName());
        // The database is queried on every bind, so the count matches the stored records at the
        // time the row is drawn.
        List<VideoV2> courses = DaoUtil.getDbVideoV2Instance().queryAllCoursesByGoodsId(video.getGoodsId());
        holder.mCacheCount.setText(String.valueOf("已缓存" + courses.size()));

        holder.mContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(v, video);
                }
            }
        });
        holder.mDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteCourse(position, video);
                if (listener != null) {
                    listener.onItemClick(v, video);
                }
            }
        });
    }

    /**
     * Fills a lesson row. When a download record exists for the lesson URL, it restores the task,
     * attaches a progress listener tied to this holder and wires the download button. Otherwise
     * the holder's URL and task are cleared and the button loses its handler, so a recycled holder
     * keeps no task from an earlier lesson.
     */
    private void bindSingleCourse(final int position, final SingleCourseHolder holder, final VideoV2 video) {
        holder.mCourseName.setText(video.getLessonName());
        // The stored duration is multiplied by 1000 before formatting; for example, 90 becomes
        // 90000.
        holder.mDuration.setText(TimeFormatter.formatDuration(video.getFileDuration().intValue() * 1000));
        // The record is read through OkGo's database manager by URL; the task itself is restored
        // through the DownloadManager imported above.
        Progress entity = com.lzy.okgo.db.DownloadManager.getInstance().get(video.getUrl());
        if (entity != null) {
            final DownloadTask task = DownloadManager.restore(entity);
            // The listener's key is the lesson URL. video is set so that onFinish can log the
            // success for this lesson.
            DownloadStateListener stateListener = new DownloadStateListener(video.getUrl(), holder);
            stateListener.video = video;
            task.register(stateListener);
            // onProgress compares its key with this URL, and the click handler and callers reach
            // the task through the holder.
            holder.setUrl(video.getUrl());
            holder.setTask(task);
            // The holder keeps the video it currently shows.
            holder.setVideo(video);
            // Draws the stored state at once so the row is correct before any download callback
            // arrives.
            updateProgressView(holder, entity);

            holder.mDownloadState.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onDownloadStateClick(task, holder);
                    }
                }
            });
        } else {
            holder.setUrl(null);
            holder.setTask(null);
            holder.mDownloadState.setOnClickListener(null);
        }

        holder.mContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(v, video);
                }
            }
        });
        holder.mDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteLesson(position, video);
                if (listener != null) {
                    listener.onItemClick(v, video);
                }
            }
        });

    }

    /**
     * Sends a download_success event built from the lesson's goods and lesson fields. Keys put
     * with a null value are removed by JSONObject.put, so those keys are absent from the payload.
     * If a put throws, the trace is printed and the event is still sent with the keys added so
     * far.
     */
    private void logDownloadSuccess(VideoV2 video) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("page_name", null);
            jsonObject.put("course_id", String.valueOf(video.getLessonId()));
            jsonObject.put("course_name", video.getLessonName());
            jsonObject.put("course_grade", null);
            jsonObject.put("course_subject", null);
            jsonObject.put("teacher_id", null);
            jsonObject.put("teacher_name", null);
            jsonObject.put("course_type", video.getGoodsType());
            jsonObject.put("product_id", String.valueOf(video.getGoodsId()));
            jsonObject.put("product_name", video.getGoodsName());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        StatLogger.logJson("download_success", jsonObject);
    }

    /**
     * When the local file for the task URL is missing, the download restarts from the beginning;
     * otherwise it resumes with start.
     */
    private void toggleDownload(DownloadTask task) {
        if (!OfflineCacheManager.getInstance().isFileExists(task.progress.url)) {
            task.restart();
        } else {
            task.start();
        }
    }


    /**
     * Deletes every lesson record stored under the course's goods id. For each record, the
     * download task is removed with remove(true) only when its URL has exactly one record. So a
     * URL with two records keeps its task and only loses this record.
     */
    private void deleteCourse(int position, VideoV2 video) {
        List<VideoV2> caches = DaoUtil.getDbVideoV2Instance().queryAllCoursesByGoodsId(video.getGoodsId());
        for (final VideoV2 cache : caches) {
            List<VideoV2> data = DaoUtil.getDbVideoV2Instance().queryAllByUrl(cache.getUrl());
            // The count is taken before this record is deleted, so a size of 1 means this record
            // is the last one for the URL.
            if (data != null && data.size() == 1) {
                DownloadTask task = DownloadManager.getInstance().getTask(cache.getUrl());
                if (task != null) {
                    task.remove(true);
                }
            }
            DaoUtil.getDbVideoV2Instance().delete(cache);
        }
        removeItem(position);
    }

    /**
     * Uses the same rule as deleteCourse for a single lesson: the task for the URL is removed only
     * when this is its only record, and the record is always deleted.
     */
    private void deleteLesson(int position, VideoV2 video) {
        List<VideoV2> data = DaoUtil.getDbVideoV2Instance().queryAllByUrl(video.getUrl());
        if (data != null && data.size() == 1) {
            DownloadTask task = DownloadManager.getInstance().getTask(video.getUrl());
            if (task != null) {
                task.remove(true);
            }
        }
        DaoUtil.getDbVideoV2Instance().delete(video);
        removeItem(position);
    }


    /**
     * 获取列表
     */
    public List<VideoV2> getItems() {
        if (items == null) {
            items = new ArrayList<>();
        }
        return items;
    }

    /**
     * Writes the size text and chooses which views show for the download status. The text is
     * current/total, for example 1.2 MB/5.0 MB. When totalSize is -1, the default_progress string
     * is shown instead.
     */
    public void updateProgressView(SingleCourseHolder holder, Progress entity) {
        String progressStr = FileFormatterUtil.formatFileSize(BaseApplication.getContext(), entity.currentSize);
        String totalStr = FileFormatterUtil.formatFileSize(BaseApplication.getContext(), entity.totalSize);
        if (entity.totalSize == -1) {
            holder.mProgress.setText(R.string.default_progress);
        } else {
            holder.mProgress.setText(progressStr + "/" + totalStr);
        }
        switch (entity.status) {
            // Status 0 is drawn exactly like a pause, with the pause label and button state 2.
            case 0:
                holder.mProgress.setVisibility(View.VISIBLE);
                holder.mDownloadState.setVisibility(View.VISIBLE);
                holder.mTotalSize.setVisibility(View.GONE);
                holder.mDownloadState.setCurrentText(BaseApplication.getContext().getString(R.string.download_pause));
                // fraction is scaled to a whole percent by truncation; for example, 0.456 gives
                // 45.
                holder.mDownloadState.setProgress((int) (entity.fraction * 100));
                holder.mDownloadState.setState(2);
                break;
            case 1://prepare
                holder.mProgress.setVisibility(View.VISIBLE);
                holder.mDownloadState.setVisibility(View.VISIBLE);
                holder.mTotalSize.setVisibility(View.GONE);
                holder.mDownloadState.setSource(1);
                holder.mDownloadState.setCurrentText(BaseApplication.getContext().getString(R.string.download_wait));
                holder.mDownloadState.setState(3);
                break;
            case 2://downloading
                holder.mProgress.setVisibility(View.VISIBLE);
                holder.mDownloadState.setVisibility(View.VISIBLE);
                holder.mTotalSize.setVisibility(View.GONE);
                holder.mDownloadState.setCurrentText(BaseApplication.getContext().getString(R.string.downloading));
                holder.mDownloadState.setProgress((int) (entity.fraction * 100));
                holder.mDownloadState.setState(1);
                break;
            case 3://pause
                holder.mProgress.setVisibility(View.VISIBLE);
                holder.mDownloadState.setVisibility(View.VISIBLE);
                holder.mTotalSize.setVisibility(View.GONE);
                holder.mDownloadState.setCurrentText(BaseApplication.getContext().getString(R.string.download_pause));
                holder.mDownloadState.setProgress((int) (entity.fraction * 100));
                holder.mDownloadState.setState(2);
                break;
            case 4://failure
                // On failure the size text is hidden and only the button shows the failure label.
                holder.mProgress.setVisibility(View.GONE);
                holder.mDownloadState.setVisibility(View.VISIBLE);
                holder.mTotalSize.setVisibility(View.GONE);
                holder.mDownloadState.setCurrentText(BaseApplication.getContext().getString(R.string.download_failure));
                holder.mDownloadState.setState(4);
                break;
            case 5://done
                // On completion the progress text and button are hidden, and only the total size
                // shows.
                holder.mProgress.setVisibility(View.GONE);
                holder.mDownloadState.setVisibility(View.GONE);
                holder.mTotalSize.setVisibility(View.VISIBLE);
                holder.mTotalSize.setText(FileFormatterUtil.formatFileSize(BaseApplication.getContext(), entity.totalSize));
                break;
            default:
                break;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // The view type is recomputed from the item. The holder's class is checked before casting,
        // so a holder of the wrong kind is left unbound instead of throwing.
        int viewType = getItemViewType(position);
        final VideoV2 video = getItems().get(position);
        if (viewType == viewTypeCard) {
            if (holder instanceof CardCourseHolder) {
                bindCardCourse(position, (CardCourseHolder) holder, video);
            }
        } else if (viewType == viewTypeSingle) {
            if (holder instanceof SingleCourseHolder) {
                bindSingleCourse(position, (SingleCourseHolder) holder, video);
            }
        }


    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        if (viewType == viewTypeCard) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_course_card, parent, false);
            holder = new CardCourseHolder(view);
        } else if (viewType == viewTypeSingle) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_single_course, parent, false);
            holder = new SingleCourseHolder(view);
        }
        return holder;
    }


    /**
     * Does nothing on an empty list. Otherwise it removes the entry and redraws the whole list, so
     * delete handlers capture fresh positions on the next bind.
     */
    public void removeItem(int pos) {
        if (items != null && items.size() > 0) {
            items.remove(pos);
            notifyDataSetChanged();
        }
    }

    /**
     * Replaces the contents in place and redraws; the list passed in must not be null, because
     * addAll throws on null.
     */
    public void setItems(List<VideoV2> list) {
        if (items != null) {
            items.clear();
            items.addAll(list);
            notifyDataSetChanged();
        }
    }

    public void setListener(OnItemActionListener listener) {
        this.listener = listener;
    }

    /**
     * Calls save on the download task of every listed item; items without a task for their URL are
     * skipped.
     */
    public void syncAllDownloadStates() {
        for (VideoV2 video : getItems()) {
            DownloadTask task = DownloadManager.getInstance().getTask(video.getUrl());
            if (task != null) {
                task.save();
            }
        }
    }

    /**
     * Card row views, filled by ButterKnife.bind in the constructor.
     */
    public class CardCourseHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.course_name)
        TextView mCourseName;
        @BindView(R.id.cache_count)
        TextView mCacheCount;
        @BindView(R.id.content)
        RelativeLayout mContent;
        @BindView(R.id.delete)
        Button mDelete;

        public CardCourseHolder(View convertView) {
            super(convertView);
            ButterKnife.bind(this, convertView);
        }
    }

    /**
     * Single-lesson row views. url, task and video are set only when a download record exists;
     * otherwise url and task are cleared on a recycled holder.
     */
    public class SingleCourseHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.course_name)
        TextView mCourseName;
        @BindView(R.id.duration)
        TextView mDuration;
        @BindView(R.id.download_state)
        DownloadProgressButton mDownloadState;
        @BindView(R.id.progress)
        TextView mProgress;
        @BindView(R.id.total_size)
        TextView mTotalSize;
        @BindView(R.id.content)
        RelativeLayout mContent;
        @BindView(R.id.delete)
        Button mDelete;

        private String url;
        private DownloadTask task;
        private VideoV2 video;

        public SingleCourseHolder(View convertView) {
            super(convertView);
            ButterKnife.bind(this, convertView);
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

        public void setTask(DownloadTask task) {
            this.task = task;
        }

        public void setVideo(VideoV2 video) {
            this.video = video;
        }

        public void setUrl(String url) {
            this.url = url;
        }

    }

    /**
     * onItemClick fires on row taps and after a delete. onDownloadStateClick fires only on lesson
     * rows that have a restored download task.
     */
    public interface OnItemActionListener {
        void onItemClick(View view, VideoV2 course);

        void onDownloadStateClick(DownloadTask task, SingleCourseHolder holder);
    }

    /**
     * A new instance is registered on every lesson bind that finds a download record, keyed by the
     * lesson URL.
     */
    private class DownloadStateListener extends DownloadListener {
        private SingleCourseHolder holder;
        private VideoV2 video;

        DownloadStateListener(Object key, SingleCourseHolder holder) {
            super(key);
            this.holder = holder;
        }

        //当下载进度发生变化时被调用
        @Override
        public void onProgress(Progress entity) {
            // Progress is drawn only while the holder's current URL is the same object as this
            // listener's key, so a holder recycled for another lesson is not overwritten.
            if (this.tag == holder.getUrl()) {
                updateProgressView(holder, entity);
            }
        }

        /**
         * Failures are only printed here. No other callback in this listener updates the row;
         * onFinish only logs the download success.
         */
        @Override
        public void onError(Progress entity) {
            Throwable e = entity.exception;
            if (e != null) {
                e.printStackTrace();
            }
        }

        @Override
        public void onStart(Progress entity) {

        }

        @Override
        public void onFinish(File file, Progress entity) {
            // video is set right after construction in bindSingleCourse; without it, no event is
            // logged.
            if (video != null) {
                logDownloadSuccess(video);
            }
        }

        @Override
        public void onRemove(Progress entity) {

        }
    }


}
