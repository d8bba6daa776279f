/*
 * Shows the tags for a note, one per row, and keeps at most one of them selected, tracked as a
 * list position with -1 for none. In single-select mode each row shows a radio button, otherwise a
 * checkbox, but both modes allow only one selected tag. Checking a row stores its position, tells
 * TagSelectListener and rebinds rows so that the old choice unchecks. setTags resets the
 * selection, and selectById sets it from a tag id without calling the listener. Row width is
 * chosen from the length of the tag name after every bind.
 */
package com.lorrorex.courser.errorbook.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorrorex.base.util.MyLogger;
import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.errorbook.Tag;

import java.util.List;

/**
 * 错题详情对应的标签
 */
public class ErrorNoteDetailTagAdapter extends RecyclerView.Adapter<ErrorNoteDetailTagAdapter.TagViewHolder> {

    private static final String LOG_TAG = "NoteDetailTag";
    private List<Tag> tags;
    private TagSelectListener listener;
    /**
     * Index into tags of the chosen tag, or -1; setTags resets it so it cannot point past a new
     * list.
     */
    private int selectedPosition = -1;

    /**
     * Names shorter than four characters get the x160 width and longer ones get x184, so "abc"
     * gets x160 and "abcd" gets x184. A null tag or name leaves the width the view already had.
     */
    private void adjustTagWidth(@NonNull View view, @Nullable Tag tag) {
        if (null != tag && null != tag.tagName) {
            if (tag.tagName.length() < 4) {
                view.getLayoutParams().width = (int) view.getResources().getDimension(R.dimen.x160);
                view.requestLayout();
            } else {
                view.getLayoutParams().width = (int) view.getResources().getDimension(R.dimen.x184);
                view.requestLayout();
            }
        }
    }

    /**
     * Chooses radio buttons over checkboxes. setSingleSelect does not refresh rows, so set it
     * before tags are bound.
     */
    private boolean singleSelect;

    @Override
    public int getItemCount() {
        return tags == null ? 0 : tags.size();
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Returns null while nothing is selected or before any tags are set.
     */
    public Tag getSelectedTag() {
        if (null != tags && selectedPosition != -1) {
            return tags.get(selectedPosition);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull TagViewHolder holder, int position) {
        final Tag tag = tags.get(position);
        if (null != tag) {
            if (singleSelect) {
                holder.tagCb.setVisibility(View.GONE);
                holder.tagRb.setVisibility(View.VISIBLE);
                holder.tagRb.setText(tag.tagName);
                // The check state is taken from selectedPosition on every bind, so rebinding a row
                // is how the adapter unchecks it.
                holder.tagRb.setChecked(selectedPosition == position);
                holder.tagRb
                        .setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(CompoundButton buttonView,
                                    boolean isChecked) {
                                // Unchecking a radio is ignored, so a row only leaves the
                                // selection when another row is chosen. Only the previous row is
                                // rebound, since the tapped radio already shows as checked.
                                if (isChecked) {
                                    if (selectedPosition != holder.getAdapterPosition()) {
                                        int unselectedPosition = selectedPosition;
                                        selectedPosition = holder.getAdapterPosition();
                                        if (null != listener) {
                                            listener.onTagSelected(tag);
                                        }
                                        MyLogger.d(LOG_TAG, "selected tag : " + tag.toString());
                                        notifyItemChanged(unselectedPosition);
                                    }
                                }
                            }
                        });
            } else {
                holder.tagCb.setVisibility(View.VISIBLE);
                holder.tagRb.setVisibility(View.GONE);
                holder.tagCb.setText(tag.tagName);
                holder.tagCb.setChecked(selectedPosition == position);
                holder.tagCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // Checking a different box moves the single selection and rebinds all rows
                        // so the previously checked box clears. For example, with row 1 selected,
                        // checking row 3 sets the position to 3, and row 1 unchecks on rebind.
                        if (isChecked) {
                            if (selectedPosition != holder.getAdapterPosition()) {
                                selectedPosition = holder.getAdapterPosition();
                                if (null != listener) {
                                    listener.onTagSelected(tag);
                                }
                                MyLogger.d(LOG_TAG, "selected tag : " + tag.toString());
                                notifyDataSetChanged();
                            }
                        } else if (selectedPosition == holder.getAdapterPosition()) {
                            selectedPosition = -1;
                        }
                    }
                });
            }
        }
        // Runs even for a null tag, in which case adjustTagWidth leaves the width unchanged.
        if (singleSelect) {
            adjustTagWidth(holder.tagRb, tag);
        } else {
            adjustTagWidth(holder.tagCb, tag);
        }
    }

    @NonNull
    @Override
    public TagViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.view_error_note_detail_tag, parent, false);
        return new TagViewHolder(view);
    }

    /**
     * Starts with nothing selected; call selectById afterwards to restore a choice.
     */
    public void setTags(List<Tag> tags) {
        this.tags = tags;
        selectedPosition = -1;
        notifyDataSetChanged();
    }

    public interface TagSelectListener {
        void onTagSelected(Tag tag);
    }

    public void setListener(TagSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Selects the first tag whose id matches and rebinds that row and the previously selected one.
     * The listener is not
     * called. An empty id or no match leaves the selection unchanged.
     */
    public void selectById(String tagId) {
        if (TextUtils.isEmpty(tagId)) {
            return;
        }
        if (null != tags) {
            for (int i = 0; i < tags.size(); i++) {
                Tag one = tags.get(i);
                if (null != one && tagId.equals(one.id)) {
                    int unselectedPosition = selectedPosition;
                    selectedPosition = i;
                    notifyItemChanged(i);
                    if (unselectedPosition != -1 && unselectedPosition != i) {
                        notifyItemChanged(unselectedPosition);
                    }
                    break;
                }
            }
        }
    }

    public void setSingleSelect(boolean singleSelect) {
        this.singleSelect = singleSelect;
    }

    static class TagViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rb_note_tag_name)
        RadioButton tagRb;
        @BindView(R.id.cb_note_tag_name)
        CheckBox tagCb;

        TagViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
