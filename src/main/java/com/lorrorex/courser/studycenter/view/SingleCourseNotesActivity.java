/*
 * Lists the downloaded notes of one goods from the local database and lets the user open or delete
 * them. The activity keeps the screen state (goods id and manage mode), while the inner adapter
 * keeps the rows and the chosen set. The head bar's right button flips manage mode; the activity
 * pushes it to the adapter and then redraws the select-all and delete controls. Each delete goes
 * through deleteNote, which removes the download task and file only when no other row shares the
 * URL. The notes are then dropped from the adapter and a refresh event is posted on the EventBus.
 */
package com.lorrorex.courser.studycenter.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrorex.base.ui.BaseActivity;
import com.lorrorex.base.util.ClickUtils;
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.courser.R;
import com.lorrorex.courser.binding.FragmentSingleCourseNotesBinding;
import com.lorrorex.courser.binding.SingleCourseManagerItemBinding;
import com.lorrorex.courser.common.util.ActivityNavigator;
import com.lorrorex.courser.common.util.FileUtils;
import com.lorrorex.courser.common.util.OfflineCacheManager;
import com.lorrorex.courser.common.view.custom.HeadBar;
import com.lorrorex.courser.database.greendao.bean.PDFV2;
import com.lorrorex.courser.database.greendao.operatingtable.DaoUtil;
import com.lorrorex.courser.eventbus.studycenter.RefreshEvent;
import com.lzy.okserver.download.DownloadTask;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import lib.download.core.DownloadManager;

/**
 * 单课程讲义缓存：the cached notes (PDF) of one course. A note opens in the PDF reader; in manage
 * mode notes are picked and deleted together with their downloaded files.
 */
public class SingleCourseNotesActivity extends BaseActivity {

    /**
     * Intent keys: the goods id picks which notes are loaded, and a non-empty name becomes the
     * title.
     */
    public static final String EXTRA_GOODS_ID = "goods_id";
    public static final String EXTRA_GOODS_NAME = "goods_name";

    private FragmentSingleCourseNotesBinding binding;
    private final NotesAdapter adapter = new NotesAdapter();
    private long goodsId;
    private boolean managing;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = FragmentSingleCourseNotesBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // A missing id reads as -1 and is passed to the query as is.
        goodsId = getIntent().getLongExtra(EXTRA_GOODS_ID, -1);
        String goodsName = getIntent().getStringExtra(EXTRA_GOODS_NAME);
        if (!TextUtils.isEmpty(goodsName)) {
            binding.headBar.setTitle(goodsName);
        }
        binding.headBar.setOnHeadBarClickListener(new HeadBar.HeadBarClickListener() {
            @Override
            public void onHeadBarClick(HeadBar.HeadBarButton button) {
                if (button == HeadBar.HeadBarButton.Back) {
                    finish();
                } else if (button == HeadBar.HeadBarButton.Right) {
                    // setManaging also relabels this button between manage and cancel.
                    setManaging(!managing);
                }
            }
        });
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
        binding.allSelector.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Select-all flips between all and none. When every row is chosen it clears the
                // choice; otherwise it chooses all rows, so 2 of 5 chosen becomes 5 of 5.
                adapter.selectAll(!adapter.isAllSelected());
                updateOperators();
            }
        });
        binding.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteSelected();
            }
        });
        // Runs once at create. Later deletes update the adapter directly instead of querying
        // again.
        loadNotes();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Storage use is read again on each resume, so files deleted or downloaded elsewhere show
        // up in the bar.
        binding.storageState.setText(String.format(getString(R.string.download_course_storage_space_title),
                FileUtils.getUsedSpace(), FileUtils.getTotalSpace()));
        binding.progress.setProgress(FileUtils.getUsedPercent());
    }

    private void loadNotes() {
        List<PDFV2> notes = DaoUtil.getDbPDFV2Instance().queryAllCoursesNotesByGoodsId(goodsId);
        adapter.setNotes(notes);
        // The count is read after setNotes, so a null and an empty query result both lead to the
        // empty state.
        if (adapter.getItemCount() > 0) {
            binding.emptyView.hide();
        } else {
            showEmpty();
        }
    }

    private void showEmpty() {
        // With nothing left to manage, the manage button and the operator bar are hidden.
        binding.headBar.getRightTextView().setVisibility(View.GONE);
        binding.operatorContain.setVisibility(View.GONE);
        binding.emptyView.setEmptyView(getString(R.string.no_cache_datas), getString(R.string.no_cache_datas_promote));
    }

    private void setManaging(boolean managing) {
        this.managing = managing;
        // The right button reads cancel while managing and manage otherwise.
        binding.headBar.getRightTextView().setText(managing ? R.string.cancel_text : R.string.manager);
        binding.operatorContain.setVisibility(managing ? View.VISIBLE : View.GONE);
        adapter.setManaging(managing);
        updateOperators();
    }

    private void updateOperators() {
        int count = adapter.getSelectedCount();
        // Select-all shows as selected only when every row is chosen.
        binding.allSelector.setSelected(count > 0 && adapter.isAllSelected());
        binding.delete.setSelected(count > 0);
        // With 3 chosen, the label shows 3 in parentheses after the delete text and the button
        // looks selected. With none chosen it shows the plain text and looks unselected.
        binding.delete.setText(count > 0 ? "删除（" + count + "）" : "删除");
    }

    private void openNote(View view, PDFV2 note) {
        // Repeated taps on the same view id are dropped, so one burst of taps opens the reader
        // once.
        if (!ClickUtils.preventRepeatedClick(view.getId())) {
            return;
        }
        // The file must exist and its download must be finished before the reader opens. A missing
        // file is reported before an unfinished one.
        if (!OfflineCacheManager.getInstance().isFileExists(note.getResourceUrl())) {
            ToastManager.getInstance().showToastCenter(R.string.file_not_exist);
            return;
        }
        if (!OfflineCacheManager.getInstance().isDownloadSuccess(note.getResourceUrl())) {
            ToastManager.getInstance().showToastCenter(R.string.download_not_completed);
            return;
        }
        ActivityNavigator.openPdfReader(this, OfflineCacheManager.getInstance().getLocalPath(note.getResourceUrl()));
    }

    private void deleteSelected() {
        // A copy of the chosen set, so removing rows below does not change the list being walked.
        List<PDFV2> selected = adapter.getSelected();
        if (selected.isEmpty()) {
            return;
        }
        // Database rows and files go first; then the adapter drops the same notes in one pass and
        // redraws.
        for (PDFV2 note : selected) {
            deleteNote(note);
        }
        adapter.remove(selected);
        ToastManager.getInstance().showToast(getString(R.string.delete_success));
        // Posted once per batch, not once per note.
        EventBus.getDefault().post(RefreshEvent.build("refresh_cache_course_notes"));
        updateOperators();
        // After the last note goes, manage mode is left and the empty state is shown.
        if (adapter.getItemCount() == 0) {
            setManaging(false);
            showEmpty();
        }
    }

    /** Deletes the note's row; its file goes too when no other row uses it. */
    private void deleteNote(PDFV2 note) {
        // Rows sharing this URL are counted before this row is deleted, so a count of 1 means only
        // this note uses the file. With a count of 2, the file and task stay for the other note.
        List<PDFV2> sameFile = DaoUtil.getDbPDFV2Instance().queryAllByUrl(note.getResourceUrl());
        if (sameFile != null && sameFile.size() == 1) {
            DownloadTask task = DownloadManager.getInstance().getTask(note.getResourceUrl());
            if (task != null) {
                // remove(true) deletes the downloaded file together with the task.
                task.remove(true);
            }
        }
        DaoUtil.getDbPDFV2Instance().delete(note);
    }

    private class NotesAdapter extends RecyclerView.Adapter<NotesAdapter.NoteHolder> {

        private final List<PDFV2> notes = new ArrayList<>();
        /**
         * The chosen notes. Membership depends on PDFV2's equals and hashCode.
         */
        private final Set<PDFV2> selected = new HashSet<>();
        private boolean managing;

        void setNotes(List<PDFV2> list) {
            notes.clear();
            // A new list clears the choice, so no note from the old list stays selected.
            selected.clear();
            if (list != null) {
                notes.addAll(list);
            }
            notifyDataSetChanged();
        }

        void setManaging(boolean managing) {
            this.managing = managing;
            // Leaving manage mode drops the choice, so it starts empty the next time.
            if (!managing) {
                selected.clear();
            }
            notifyDataSetChanged();
        }

        void selectAll(boolean all) {
            selected.clear();
            if (all) {
                selected.addAll(notes);
            }
            notifyDataSetChanged();
        }

        boolean isAllSelected() {
            // False for an empty list, so a tap on select-all with no rows runs selectAll(true)
            // over nothing.
            return !notes.isEmpty() && selected.size() == notes.size();
        }

        int getSelectedCount() {
            return selected.size();
        }

        List<PDFV2> getSelected() {
            // A copy, so callers can walk it while the set changes.
            return new ArrayList<>(selected);
        }

        void remove(List<PDFV2> removed) {
            // removeAll matches by equals, so every entry equal to a removed note goes.
            notes.removeAll(removed);
            selected.removeAll(removed);
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return notes.size();
        }

        @NonNull
        @Override
        public NoteHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new NoteHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_single_course_manager, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull NoteHolder holder, int position) {
            final PDFV2 note = notes.get(position);
            SingleCourseManagerItemBinding row = holder.binding;
            // The resource name is preferred; a null or empty one falls back to the lesson name.
            row.courseName.setText(!TextUtils.isEmpty(note.getResourceName()) ? note.getResourceName() : note.getLessonName());
            // The layout is shared with the lesson cache list, so its video-only parts are hidden
            // for notes.
            row.duration.setVisibility(View.GONE);
            row.progress.setVisibility(View.GONE);
            row.downloadState.setVisibility(View.GONE);
            row.totalSize.setVisibility(View.GONE);
            row.checkboxContain.setVisibility(managing ? View.VISIBLE : View.GONE);
            row.checkbox.setChecked(selected.contains(note));
            row.content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // In manage mode, a tap on the row picks it instead of opening it.
                    if (managing) {
                        toggle(note);
                    } else {
                        openNote(v, note);
                    }
                }
            });
            row.checkboxContain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toggle(note);
                }
            });
            row.delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Deletes just this note through the same file and row steps as a batch
                    // delete, and posts the same refresh event.
                    deleteNote(note);
                    List<PDFV2> one = new ArrayList<>();
                    one.add(note);
                    remove(one);
                    EventBus.getDefault().post(RefreshEvent.build("refresh_cache_course_notes"));
                    if (getItemCount() == 0) {
                        showEmpty();
                    }
                }
            });
        }

        private void toggle(PDFV2 note) {
            // remove returns false when the note was not chosen, so one call both unchecks a
            // chosen note and adds an unchosen one.
            if (!selected.remove(note)) {
                selected.add(note);
            }
            notifyDataSetChanged();
            // The activity's controls are refreshed after each toggle so that the delete count
            // follows the choice.
            updateOperators();
        }

        class NoteHolder extends RecyclerView.ViewHolder {
            final SingleCourseManagerItemBinding binding;

            NoteHolder(View itemView) {
                super(itemView);
                binding = SingleCourseManagerItemBinding.bind(itemView);
            }
        }
    }
}
