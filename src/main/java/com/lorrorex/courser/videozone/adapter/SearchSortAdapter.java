/*
 * Shows a fixed row of four sort options for a video search and keeps exactly one of them
 * selected. The constructor builds the options in the order comment, collection, play, praise,
 * with the first one selected. onBindViewHolder colours the selected title. When an unselected
 * option is tapped, it moves the selection, reports that option's tag through SortListener and
 * redraws the whole list.
 */
package com.lorrorex.courser.videozone.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrorex.base.util.AppRes;
import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.videozone.VideoZoneSearchSortBean;
import com.lorrorex.courser.binding.VideoZoneSortItemBinding;

import java.util.ArrayList;
import java.util.List;

public class SearchSortAdapter extends RecyclerView.Adapter<SearchSortAdapter.SortViewHolder> {
    /**
     * Filled once in the constructor; its order is the display order, and each bean's isSelect
     * flag is the only record of which option is chosen.
     */
    private List<VideoZoneSearchSortBean> sortItems = new ArrayList<>();
    private SortListener listener;
    private Context context;

    public SearchSortAdapter(Context context, SortListener listener) {
        this.listener = listener;
        this.context = context;
        // The loop index picks the option: 0 comment, 1 collection, 2 play, 3 praise. Only index 0
        // starts selected, so the first option is the default sort.
        for (int i = 0; i < 4; i++) {
            VideoZoneSearchSortBean sortBean = new VideoZoneSearchSortBean();
            if (i == 0) {
                sortBean.isSelect = true;
                sortBean.sortTags = "comment";
                sortBean.sortTitle = AppRes.getString(R.string.video_zone_search_sort_common);
            } else if (i == 1) {
                sortBean.isSelect = false;
                sortBean.sortTags = "collection";
                sortBean.sortTitle = AppRes.getString(R.string.video_zone_search_sort_collect);
            } else if (i == 2) {
                sortBean.isSelect = false;
                sortBean.sortTags = "play";
                sortBean.sortTitle = AppRes.getString(R.string.video_zone_search_sort_play);
            } else if (i == 3) {
                sortBean.isSelect = false;
                sortBean.sortTags = "praise";
                sortBean.sortTitle = AppRes.getString(R.string.video_zone_search_sort_praise);
            }
            sortItems.add(sortBean);
        }
    }

    static class SortViewHolder extends RecyclerView.ViewHolder {

        private VideoZoneSortItemBinding binding;

        public SortViewHolder(VideoZoneSortItemBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull SortViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        holder.binding.contentView.setText(sortItems.get(position).sortTitle);
        // The selected title uses cl_0082fe and the others cl_666666; both branches set a colour,
        // so a recycled holder never keeps the previous row's colour.
        if (sortItems.get(position).isSelect) {
            holder.binding.contentView.setTextColor(AppRes.getColor(R.color.cl_0082fe));
        } else {
            holder.binding.contentView.setTextColor(AppRes.getColor(R.color.cl_666666));
        }
        // A new listener is attached on every bind and captures that bind's position; the list
        // never changes size after construction, so that index stays in range.
        holder.binding.contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the option that is already selected does nothing, so the listener only
                // hears real changes.
                if (sortItems.get(position).isSelect) {
                    return;
                }
                // Sets the tapped flag and clears all others, keeping exactly one selected; for
                // example, tapping index 2 leaves the flags false, false, true, false.
                for (int i = 0; i < sortItems.size(); i++) {
                    if (i == position) {
                        sortItems.get(i).isSelect = true;
                    } else {
                        sortItems.get(i).isSelect = false;
                    }
                }
                // The listener may be null; callers receive the sortTags value such as "play", not
                // the displayed title.
                if (listener != null) {
                    listener.onSortChanged(sortItems.get(position).sortTags);
                }
                // A full refresh is needed because two rows change colour: the old selection and
                // the new one.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return sortItems.size();
    }

    @NonNull
    @Override
    public SortViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SortViewHolder(VideoZoneSortItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    /**
     * Callback that receives the sortTags value of the newly chosen option.
     */
    public interface SortListener {
        void onSortChanged(String type);
    }
}
