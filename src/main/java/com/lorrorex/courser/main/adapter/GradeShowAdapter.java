/*
 * Binds grades to item_grade rows and keeps the selection on the beans themselves: setData marks
 * each bean whose gradeId equals the stored id, and binding reads that flag to style the row and
 * show the mark. Row clicks go to the base adapter's item click listener with the position and
 * bean, and any change of selection after a click is left to that listener.
 */
package com.lorrorex.courser.main.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrorex.base.adapter.custom.BaseRecyclerAdapter;
import com.lorrorex.courser.bean.GradeShowListBean;
import com.lorrorex.courser.binding.ItemGradeBinding;

import java.util.List;

/**
 * Grades in one row (item_grade); the selected grade shows its mark. The grade whose id was given
 * to setSelectedGradeId starts selected when the data is set.
 */
public class GradeShowAdapter extends BaseRecyclerAdapter<GradeShowListBean> {

    /**
     * Set this before setData; a later change alters no flags until the data is set again.
     */
    private long selectedGradeId;

    public void setSelectedGradeId(long gradeId) {
        this.selectedGradeId = gradeId;
    }

    @Override
    public void setData(List<GradeShowListBean> items) {
        if (items != null) {
            for (GradeShowListBean item : items) {
                // Every flag is overwritten, which clears earlier selections; if several beans
                // share the id, all of them are marked.
                item.isSelect = item.gradeId == selectedGradeId;
            }
        }
        super.setData(items);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemGradeBinding binding = ItemGradeBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new GradeHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final GradeShowListBean item = data.get(position);
        ItemGradeBinding binding = ((GradeHolder) holder).binding;
        binding.grade.setText(item.gradeName);
        binding.grade.setSelected(item.isSelect);
        // INVISIBLE rather than GONE keeps the mark's space, so selected and unselected rows lay
        // out alike.
        binding.gradeMark.setVisibility(item.isSelect ? View.VISIBLE : View.INVISIBLE);
        final int itemPosition = position;
        // The click reports the position and bean captured when the row was bound, and it does
        // nothing while no item listener is set.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemViewClickListener != null) {
                    onItemViewClickListener.onItemViewClick(v, itemPosition, item);
                }
            }
        });
    }

    static class GradeHolder extends RecyclerView.ViewHolder {
        final ItemGradeBinding binding;
        /** The same views as binding's, filled by the ButterKnife binding of item_grade. */
        TextView mGrade;
        ImageView mGradeMark;
        View mLine;

        GradeHolder(ItemGradeBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
