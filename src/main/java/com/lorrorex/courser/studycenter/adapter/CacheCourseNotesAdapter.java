/*
 * A RecyclerView adapter that lists cached note records (PDFV2) in two row kinds. Card rows stand
 * for COURSE or MULTI_LESSON goods and show how many stored notes share the goods id. Single rows
 * show one resource together with the download progress kept by OkGo's DownloadManager. For a
 * single row, binding restores the stored download task and registers a NoteDownloadListener
 * tagged with the resource URL, and that listener redraws the row through updateProgressView.
 * Deleting a row removes its database records, drops the download task only when no other record
 * uses the URL, and removes the list entry. Taps are forwarded to an optional
 * OnNoteActionListener.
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
import com.lorrorex.courser.bean.product.GoodsType;
import com.lorrorex.courser.common.util.OfflineCacheManager;
import com.lorrorex.courser.database.greendao.bean.PDFV2;
import com.lorrorex.courser.database.greendao.operatingtable.DaoUtil;
import com.lorrorex.courser.eventbus.studycenter.RefreshEvent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CacheCourseNotesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type ids returned by getItemViewType and switched on in onCreateViewHolder and
     * onBindViewHolder. Any other value would produce no holder.
     */
    private final int cardType = 1;
    private final int singleType = 2;

    /**
     * The adapter's own list. setNotes copies into it rather than replacing it, so a list handed
     * out by getNotes stays the one shown.
     */
    private List<PDFV2> notes = new ArrayList<>();
    private OnNoteActionListener listener;

    /**
     * Returns the live list, not a copy. Changes made through it reach the adapter, but only take
     * effect on screen after a notify call.
     */
    public List<PDFV2> getNotes() {
        if (notes == null) {
            notes = new ArrayList<>();
        }
        return notes;
    }

    /**
     * Replaces the contents in place and redraws every row. If notes were ever null, nothing would
     * be copied and no redraw would happen. A null argument throws from addAll after the list has
     * already been cleared.
     */
    public void setNotes(List<PDFV2> notes) {
        if (this.notes != null) {
            this.notes.clear();
            this.notes.addAll(notes);
            notifyDataSetChanged();
        }
    }

    /**
     * Inflates item_course_card for card rows and item_single_course for single rows. Each
     * holder's constructor binds its views through ButterKnife.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case cardType:
                View cardView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_course_card, parent, false);
                holder = new CardCourseNotesHolder(cardView);
                break;
            case singleType:
                View singleView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_single_course, parent, false);
                holder = new SingleCourseNotesHolder(singleView);
                break;
            default:
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The type is recomputed from the item instead of read from the holder. The instanceof
        // checks below then skip binding if the holder was built for the other type.
        int itemType = getItemViewType(position);
        final PDFV2 item = getNotes().get(position);
        if (itemType == cardType) {
            if (holder instanceof CardCourseNotesHolder) {
                bindCardHolder(position, (CardCourseNotesHolder) holder, item);
            }
        } else if (itemType == singleType) {
            if (holder instanceof SingleCourseNotesHolder) {
                bindSingleHolder(position, (SingleCourseNotesHolder) holder, item);
            }
        }
    }

    /**
     * Decides the row kind from goodsType alone. For example, a COURSE or MULTI_LESSON value gives
     * a card row, while any other value, null included, gives a single row. It reads notes
     * directly, unlike onBindViewHolder, which goes through getNotes.
     */
    @Override
    public int getItemViewType(int position) {
        PDFV2 item = notes.get(position);
        String goodsType = item.getGoodsType();
        if (TextUtils.equals(goodsType, GoodsType.COURSE.value()) ||
                TextUtils.equals(goodsType, GoodsType.MULTI_LESSON.value())) {
            return cardType;
        }
        return singleType;
    }


    /**
     * Fills a card row. Its count is read from the database on every bind, so it reflects all
     * stored notes for the goods id, not just the listed ones.
     */
    private void bindCardHolder(final int position, final CardCourseNotesHolder holder, final PDFV2 item) {
        holder.mCourseName.setText(item.getGoodsName());
        List<PDFV2> notesByCourse = DaoUtil.getDbPDFV2Instance().queryAllCoursesNotesByGoodsId(item.getGoodsId());
        // Appends the number of stored notes for this goods id to a fixed prefix.
        holder.mCacheCount.setText(String.valueOf("\u5df2\u7f13\u5b58" + notesByCourse.size()));
        holder.mContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(v, item);
                }
            }
        });
        // The delete tap first removes the course's notes and the list entry, then still reports
        // onItemClick with the deleted item, so the listener sees a click on a row that is already
        // gone.
        holder.mDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteCourseNotes(position, item);
                if (listener != null) {
                    listener.onItemClick(v, item);
                }
            }
        });
    }

    /**
     * Removes every stored note with this item's goods id, not just the listed item. For each
     * note, the download task is removed only if the note is the sole record for its URL. For
     * example, if two notes share one URL, both records are deleted here, but each lookup finds
     * two records, so neither removes the task. Unlike deleteNote, it posts no refresh event.
     */
    private void deleteCourseNotes(int position, PDFV2 item) {
        List<PDFV2> notes = DaoUtil.getDbPDFV2Instance().queryAllCoursesNotesByGoodsId(item.getGoodsId());
        for (PDFV2 note : notes) {
            List<PDFV2> allByUrl = DaoUtil.getDbPDFV2Instance().queryAllByUrl(note.getResourceUrl());
            // only remove the download when no other note shares this file
            if (allByUrl != null && allByUrl.size() == 1) {
                com.lzy.okserver.download.DownloadTask task = com.lzy.okserver.OkDownload.getInstance().getTask(note.getResourceUrl());
                if (task != null) {
                    task.remove(true);
                }
            }
            // The database record is deleted whether or not the download was kept for other
            // records.
            DaoUtil.getDbPDFV2Instance().delete(note);
        }
        removeItem(position);
    }

    /**
     * Fills a single row. The duration view is always hidden. Progress views are driven by the
     * stored download record for the resource URL, and a row whose URL has no record shows no
     * download controls.
     */
    private void bindSingleHolder(final int position, final SingleCourseNotesHolder holder, final PDFV2 item) {
        holder.mCourseName.setText(item.getResourceName());
        holder.mDuration.setVisibility(View.GONE);
        // Looks up the stored progress record by URL. A null result means the URL has no record,
        // and the else branch resets the row.
        com.lzy.okgo.model.Progress entity = com.lzy.okgo.db.DownloadManager.getInstance().get(item.getResourceUrl());
        if (entity != null) {
            final com.lzy.okserver.download.DownloadTask task = com.lzy.okserver.OkDownload.restore(entity);
            // The listener is tagged with the URL. Together with holder.setUrl, this lets
            // onProgress ignore updates once the holder has been rebound. Each bind of a
            // record-backed row registers a new listener with the task.
            task.register(new NoteDownloadListener(item.getResourceUrl(), holder));
            holder.setUrl(item.getResourceUrl());
            holder.setTask(task);
            holder.setNote(item);
            updateProgressView(holder, entity);
            holder.mDownloadState.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onDownloadClick(task, holder);
                    }
                }
            });
        } else {
            // A recycled holder may still carry the previous row's url, task, click handler and
            // visible progress. Clearing them keeps stale progress off the row and makes the old
            // listener's URL check fail, because getUrl now returns null.
            holder.setUrl(null);
            holder.setTask(null);
            holder.setNote(null);
            holder.mDownloadState.setOnClickListener(null);
            holder.mProgress.setVisibility(View.GONE);
            holder.mDownloadState.setVisibility(View.GONE);
            holder.mTotalSize.setVisibility(View.GONE);
        }

        holder.mContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(v, item);
                }
            }
        });

        holder.mDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteNote(position, item);
                if (listener != null) {
                    listener.onItemClick(v, item);
                }
            }
        });
    }

    /**
     * Draws a progress record onto a single row. The size text is set before the status switch.
     * Each listed status then chooses which views are visible and sets the button's text and
     * state. Any other status value changes only the size text.
     */
    public void updateProgressView(SingleCourseNotesHolder holder, com.lzy.okgo.model.Progress entity) {
        String progressValue = FileFormatterUtil.formatFileSize(BaseApplication.getContext(), entity.currentSize);
        String totalValue = FileFormatterUtil.formatFileSize(BaseApplication.getContext(), entity.totalSize);
        // A total of -1 means the size is not known, so a default string replaces the
        // "current/total" text. The two formatted values above are then unused.
        if (entity.totalSize == -1) {
            holder.mProgress.setText(R.string.default_progress);
        } else {
            holder.mProgress.setText(progressValue + "/" + totalValue);
        }

        int state = entity.status;
        switch (state) {
            case 2: // downloading
                holder.mProgress.setVisibility(View.VISIBLE);
                holder.mDownloadState.setVisibility(View.VISIBLE);
                holder.mTotalSize.setVisibility(View.GONE);
                holder.mDownloadState.setCurrentText(BaseApplication.getContext().getString(R.string.downloading));
                // Truncates the fraction to a whole percent. For example, a fraction of 0.426
                // gives 42, and 0.999 gives 99.
                holder.mDownloadState.setProgress((int) (entity.fraction * 100));
                holder.mDownloadState.setState(1);

                break;
            case 1: // waiting
                holder.mProgress.setVisibility(View.VISIBLE);
                holder.mDownloadState.setVisibility(View.VISIBLE);
                holder.mTotalSize.setVisibility(View.GONE);
                holder.mDownloadState.setSource(1);
                holder.mDownloadState.setCurrentText(BaseApplication.getContext().getString(R.string.download_wait));
                holder.mDownloadState.setState(3);
                break;
            case 0: // shown as paused
                holder.mProgress.setVisibility(View.VISIBLE);
                holder.mDownloadState.setVisibility(View.VISIBLE);
                holder.mTotalSize.setVisibility(View.GONE);
                holder.mDownloadState.setCurrentText(BaseApplication.getContext().getString(R.string.download_pause));
                holder.mDownloadState.setProgress((int) (entity.fraction * 100));
                holder.mDownloadState.setState(2);
                break;

            case 3: // paused
                holder.mProgress.setVisibility(View.VISIBLE);
                holder.mDownloadState.setVisibility(View.VISIBLE);
                holder.mTotalSize.setVisibility(View.GONE);
                holder.mDownloadState.setCurrentText(BaseApplication.getContext().getString(R.string.download_pause));
                holder.mDownloadState.setProgress((int) (entity.fraction * 100));
                holder.mDownloadState.setState(2);
                break;
            case 5: // finished
                holder.mProgress.setVisibility(View.GONE);
                holder.mDownloadState.setVisibility(View.GONE);
                holder.mTotalSize.setVisibility(View.VISIBLE);
                String totalSize = FileFormatterUtil.formatFileSize(BaseApplication.getContext(), entity.totalSize);
                holder.mTotalSize.setText(totalSize);
                break;
            // The button stays visible so the user can retry, but the size text is hidden.
            case 4: // failed
                holder.mProgress.setVisibility(View.GONE);
                holder.mDownloadState.setVisibility(View.VISIBLE);
                holder.mTotalSize.setVisibility(View.GONE);
                holder.mDownloadState.setCurrentText(BaseApplication.getContext().getString(R.string.download_failure));
                holder.mDownloadState.setState(4);
                break;
        }
    }

    /**
     * Acts on a tap of the download button, based on the task's current status. Status 2 pauses
     * the task. Statuses 0, 3 and 4 start or restart it through toggleDownload. Any other status,
     * such as 1 or 5, changes nothing before the redraw.
     */
    public void applyDownloadState(final com.lzy.okserver.download.DownloadTask task, final SingleCourseNotesHolder holder) {
        com.lzy.okgo.model.Progress entity = task.progress;
        int state = entity.status;
        switch (state) {
            case 2: // downloading
                task.pause();
                break;
            case 0:
                toggleDownload(task);
                break;
            case 3: // paused
            case 4: // failed
                toggleDownload(task);
                break;
        }

        // Redraws from the same progress object the status was read from, so it shows whatever
        // that object holds once the call above returns.
        updateProgressView(holder, entity);
    }

    /**
     * Which of t() or v() runs depends only on whether the file at task.progress.url exists, not on the
     * state that led here.
     */
    private void toggleDownload(final com.lzy.okserver.download.DownloadTask task) {
        //判断文件是否存在
        if (!OfflineCacheManager.getInstance().isFileExists(task.progress.url)) {
            //不存在,重新下载
            task.restart();
        } else {
            //存在
            task.start();
        }
    }


    /**
     * Deletes a single note record. Its download task is removed only when this is the sole record
     * with that URL, the list entry is removed, and a refresh event is posted for other screens.
     */
    private void deleteNote(int position, PDFV2 note) {
        List<PDFV2> allByUrl = DaoUtil.getDbPDFV2Instance().queryAllByUrl(note.getResourceUrl());
        if (allByUrl != null && allByUrl.size() == 1) {
            com.lzy.okserver.download.DownloadTask task = com.lzy.okserver.OkDownload.getInstance().getTask(note.getResourceUrl());
            if (task != null) {
                task.remove(true);
            }
        }
        DaoUtil.getDbPDFV2Instance().delete(note);
        removeItem(position);
        // Posted after the local removal, so subscribers see the record already deleted from the
        // database.
        EventBus.getDefault().post(RefreshEvent.build("refresh_browse_data"));
    }

    @Override
    public int getItemCount() {
        return notes == null ? 0 : notes.size();
    }

    /**
     * notifyDataSetChanged rebinds all rows, which refreshes the positions captured by the click
     * handlers after the list has shifted. An empty list makes this a no-op, and a position at or
     * beyond the list size throws.
     */
    public void removeItem(int position) {
        if (notes != null && notes.size() > 0) {
            notes.remove(position);
            notifyDataSetChanged();
        }
    }

    /**
     * May be null. Every tap handler checks for null before calling it.
     */
    public void setListener(OnNoteActionListener listener) {
        this.listener = listener;
    }

    /**
     * Calls unRegister with task.progress.tag for each listed note whose URL has a task, card rows included. Notes
     * without a task are skipped.
     */
    public void pauseAllDownloads() {
        List<PDFV2> notes = getNotes();
        for (final PDFV2 item : notes) {

            com.lzy.okserver.download.DownloadTask task = com.lzy.okserver.OkDownload.getInstance().getTask(item.getResourceUrl());
            if (task != null) {
                task.unRegister(task.progress.tag);
            }
        }
    }

    /**
     * Holder for card rows. Its four view fields are filled by the ViewBinding class through
     * ButterKnife.bind.
     */
    public class CardCourseNotesHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.course_name)
        TextView mCourseName;
        @BindView(R.id.cache_count)
        TextView mCacheCount;
        @BindView(R.id.content)
        RelativeLayout mContent;
        @BindView(R.id.delete)
        Button mDelete;

        public CardCourseNotesHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for single rows. Besides its bound views, it carries the URL, task and note of the
     * row it currently shows. These are set in bindSingleHolder and are all null for a row with no
     * stored download record.
     */
    public class SingleCourseNotesHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.course_name)
        TextView mCourseName;
        @BindView(R.id.download_state)
        DownloadProgressButton mDownloadState;
        @BindView(R.id.progress)
        TextView mProgress;
        @BindView(R.id.total_size)
        TextView mTotalSize;
        @BindView(R.id.duration)
        TextView mDuration;
        @BindView(R.id.content)
        RelativeLayout mContent;
        @BindView(R.id.delete)
        Button mDelete;
        /**
         * Compared against the NoteDownloadListener tag to tell whether progress events still
         * belong to the record this holder shows.
         */
        private String url;
        private com.lzy.okserver.download.DownloadTask task;
        private PDFV2 note;


        public SingleCourseNotesHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public PDFV2 getNote() {
            return note;
        }

        public String getUrl() {
            return url;
        }

        public com.lzy.okserver.download.DownloadTask getTask() {
            return task;
        }

        public void setNote(PDFV2 note) {
            this.note = note;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setTask(com.lzy.okserver.download.DownloadTask task) {
            this.task = task;
        }
    }

    /**
     * Callbacks for row taps. onItemClick fires for content taps and also after either kind of
     * delete. onDownloadClick fires for the download button of a record-backed single row and
     * passes the restored task and its holder.
     */
    public interface OnNoteActionListener {
        void onItemClick(View view, PDFV2 pdf);

        void onDownloadClick(com.lzy.okserver.download.DownloadTask task, SingleCourseNotesHolder holder);
    }

    /**
     * Download callbacks for one single row, tagged with the resource URL the row was bound with.
     * Only onProgress updates the view.
     */
    private class NoteDownloadListener extends com.lzy.okserver.download.DownloadListener {
        private SingleCourseNotesHolder holder;

        NoteDownloadListener(Object tag, SingleCourseNotesHolder holder) {
            super(tag);
            this.holder = holder;
        }

        @Override
        public void onProgress(com.lzy.okgo.model.Progress downloadEntity) {
            // skip updates for a holder that has been rebound to another file
            if (this.tag == holder.getUrl()) {
                updateProgressView(holder, downloadEntity);
            }
        }

        /**
         * Takes no action on finish.
         */
        @Override
        public void onFinish(File file, com.lzy.okgo.model.Progress downloadEntity) {

        }

        @Override
        public void onError(com.lzy.okgo.model.Progress downloadEntity) {
            // The failure is only logged; the row is not changed here.
            Throwable throwable = downloadEntity.exception;
            if (throwable != null) {
                throwable.printStackTrace();
            }
        }

        @Override
        public void onStart(com.lzy.okgo.model.Progress downloadEntity) {

        }

        @Override
        public void onRemove(com.lzy.okgo.model.Progress downloadEntity) {

        }

    }
}
