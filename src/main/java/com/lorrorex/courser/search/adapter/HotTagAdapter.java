/*
 * Shows hot search tags in one RecyclerView row that holds a single tag view, in the same way as
 * the history adapter. addHotTags styles each tag and refreshes, onCreateViewHolder inflates the
 * row with its parent and hooks tag taps to the keyword listener, and onBindViewHolder refills the
 * tag view from the shared item list. Tapping a tag hands its name to whatever listener is set at
 * that moment.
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

public class HotTagAdapter extends RecyclerView.Adapter {

    private Context context;
    private int maxSize = 5;
    private ArrayList<TagItem> items = new ArrayList<>();
    private SearchActivity.KeywordListener listener;

    public HotTagAdapter(Context context) {
        this.context = context;
    }
    
    @Override
    public HotTagViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Passing the parent with attachToRoot false gives the row layout params from the
        // RecyclerView while leaving it to the RecyclerView to add the view.
        View view = LayoutInflater.from(context).inflate(R.layout.search_tag_item, viewGroup, false);

        return new HotTagViewHolder(view);
    }

    /**
     * Empties the list without a refresh; the row updates only after a later notifyDataSetChanged,
     * such as the one in addHotTags.
     */
    public void clear() {
        items.clear();
    }
    
    @Override
    public int getItemCount() {
        // All tags share one row: any non-empty list gives 1, an empty list gives 0.
        if (items != null && items.size() > 0)
            return 1;

        return 0;
    }

    /**
     * Adds to the existing items, so clear first when showing a new set; a null list skips both
     * the loop and the refresh.
     */
    public void addHotTags(List<HotTagData.HotTag> hotTags) {
        if (hotTags != null) {

            for (int i = 0; i < hotTags.size(); i++) {
                HotTagData.HotTag tag = hotTags.get(i);
                // The tag's name becomes the text shown and later passed to the listener on tap.
                TagItem item = new TagItem(tag.tagId, tag.name, context);
                item.borderWidth = 0.5f;
                item.borderColor = context.getResources().getColor(R.color.cl_fff8f8f8);
                item.backgroundColor = context.getResources().getColor(R.color.cl_fff8f8f8);
                item.textColor = context.getResources().getColor(R.color.cl_131313);
                item.textSize = 13.0f;
                // Converts 14 dp to pixels so the rounded corners look the same on every screen
                // density.
                item.cornerRadius = DisplayUtils.dip2px(context, 14.0f);
                items.add(item);
            }

            notifyDataSetChanged();
        }
    }

    public void setListener(SearchActivity.KeywordListener l) {
        listener = l;
    }
    
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder rawHolder, int position) {
        HotTagViewHolder holder = (HotTagViewHolder) rawHolder;
        // Clearing before adding keeps a rebind from showing each tag twice.
        holder.tagView.clearTags();
        holder.tagView.addTags(items);
    }

    public class HotTagViewHolder extends RecyclerView.ViewHolder {
        NewTagView tagView;

        public HotTagViewHolder(View itemView) {
            super(itemView);
            tagView = itemView.findViewById(R.id.searchTagView);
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
