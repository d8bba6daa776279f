/*
 * Turns saved search entries into styled tags and shows them all inside a single RecyclerView row
 * that holds one tag view. addHistory styles each entry and refreshes, onCreateViewHolder inflates
 * the row and hooks tag taps to the keyword listener, and onBindViewHolder refills the tag view
 * from the shared item list. The listener is read when a tag is tapped, so setListener may be
 * called before or after the row exists.
 */
package com.lorrorex.courser.search.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrorex.base.util.DisplayUtils;
import com.lorrorex.courser.R;
import com.lorrorex.courser.common.view.main.feedback.FeedbackCallback;
import com.lorrorex.courser.common.view.main.feedback.NewTagView;
import com.lorrorex.courser.common.view.main.feedback.TagItem;
import com.lorrorex.courser.search.view.SearchActivity;

import java.util.ArrayList;
import java.util.List;

public class HistoryTagAdapter extends RecyclerView.Adapter {

    /**
     * Used to inflate the row and to resolve colors and the corner radius for each tag.
     */
    private Context context;
    private int maxSize = 10;
    private ArrayList<TagItem> items = new ArrayList<>();
    private SearchActivity.KeywordListener listener;

    public HistoryTagAdapter(Context context) {
        this.context = context;
    }
    
    /**
     * Only empties the list; the row changes on screen once a later notifyDataSetChanged runs,
     * such as the one at the end of addHistory.
     */
    public void clear() {
        items.clear();
    }

    /**
     * Appends to the current items instead of replacing them, so call clear first to avoid
     * duplicates; a null list leaves items unchanged and skips the refresh.
     */
    public void addHistory(List<SearchHistory> datas) {
        if (datas != null) {

            for (int i = 0; i < datas.size(); i++) {
                SearchHistory s = datas.get(i);
                TagItem item = new TagItem(s.tagId, s.keyword, context);
                item.borderWidth = 0.5f;
                // Border and background use the same color, so the thin border does not stand out
                // from the fill.
                item.borderColor = context.getResources().getColor(R.color.cl_fff8f8f8);
                item.backgroundColor = context.getResources().getColor(R.color.cl_fff8f8f8);
                item.textColor = context.getResources().getColor(R.color.cl_131313);
                item.textSize = 13.0f;
                // The 14 dp radius is converted to pixels for the device density.
                item.cornerRadius = DisplayUtils.dip2px(context, 14.0f);
                items.add(item);
            }

            notifyDataSetChanged();
        }
    }
    
    @Override
    public int getItemCount() {
        // Every tag lives in one row, so five entries still give a count of 1, and an empty list
        // gives 0, which removes the row.
        if (items != null && items.size() > 0)
            return 1;
        return 0;
    }
    
    public void setListener(SearchActivity.KeywordListener l) {
        listener = l;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder rawHolder, int position) {
        HistoryTagViewHolder holder = (HistoryTagViewHolder) rawHolder;
        // The tag view is cleared before the whole list is added again, so rebinding the same row
        // does not stack tags.
        holder.tagView.clearTags();
        holder.tagView.addTags(items);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.search_tag_item, null);

        return new HistoryTagViewHolder(view);
    }

    public class HistoryTagViewHolder extends RecyclerView.ViewHolder {
        NewTagView tagView;

        public HistoryTagViewHolder(View itemView) {
            super(itemView);
            tagView = itemView.findViewById(R.id.searchTagView);
            // Reports only the tapped tag's text, so a history entry is searched by its keyword.
            tagView.setOnTagClickListener(new FeedbackCallback() {
                @Override
                public void onTagClick(int checkedState, TagItem item) {
                    if (listener != null)
                        listener.onKeywordChosen(item.text);
                }
            });
        }
    }
}
