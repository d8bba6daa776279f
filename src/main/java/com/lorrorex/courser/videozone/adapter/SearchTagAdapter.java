/*
 * Displays search tags as a single RecyclerView row whose one NewTagView holds every tag. addTags
 * turns HotTag entries into uniformly styled TagItem objects and appends them. onBindViewHolder
 * hands the whole list to the tag view. A tap on any tag passes its text to the SearchCallback set
 * through setTagClickListener, as onHistoryPicked.
 */
package com.lorrorex.courser.videozone.adapter;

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
import com.lorrorex.courser.search.adapter.HotTagData;
import com.lorrorex.courser.videozone.view.VideoZoneSearchActivity;

import java.util.ArrayList;
import java.util.List;

public class SearchTagAdapter extends RecyclerView.Adapter {

    private VideoZoneSearchActivity.SearchCallback listener;
    private int maxCount = 5;
    private Context context;

    /**
     * Accumulated tags: addTags appends to this list and clearTags empties it, so a new set
     * replaces the old one only if clearTags runs first.
     */
    private ArrayList<TagItem> tags = new ArrayList<>();

    public class TagViewHolder extends RecyclerView.ViewHolder {
        NewTagView tagView;

        public TagViewHolder(View itemView) {
            super(itemView);
            tagView = itemView.findViewById(R.id.searchTagView);
            // The listener field is read at click time, so setTagClickListener works whether it is
            // called before or after holders exist.
            tagView.setOnTagClickListener(new FeedbackCallback() {
                @Override
                public void onTagClick(int position, TagItem tag) {
                    if (listener != null) {
                        listener.onHistoryPicked(tag.text);
                    }
                }
            });
        }
    }


    public SearchTagAdapter(Context context) {
        this.context = context;
    }

    @Override
    public TagViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TagViewHolder(LayoutInflater.from(context).inflate(R.layout.search_tag_item, parent, false));
    }

    /**
     * 清空全部tag
     */
    public void clearTags() {
        tags.clear();
    }

    @Override
    public int getItemCount() {
        //所有tag共用一个item
        if (tags != null && tags.size() > 0) {
            // The count is 1 or 0, never the number of tags; an empty list removes the row
            // entirely.
            return 1;
        }
        return 0;
    }

    public void addTags(List<HotTagData.HotTag> tags) {
        // A null list is ignored and triggers no refresh.
        if (tags != null) {
            for (int i = 0; i < tags.size(); i++) {
                HotTagData.HotTag bean = tags.get(i);
                // Each HotTag becomes a TagItem carrying its id and name. The styling below is the
                // same for every tag: border 0.5, the same cl_fff8f8f8 for border and fill, text
                // size 13, and a 14dp radius converted to pixels.
                TagItem item = new TagItem(bean.tagId, bean.name, context);
                item.borderWidth = 0.5f;
                item.borderColor = context.getResources().getColor(R.color.cl_fff8f8f8);
                item.backgroundColor = context.getResources().getColor(R.color.cl_fff8f8f8);
                item.textColor = context.getResources().getColor(R.color.cl_131313);
                item.textSize = 13f;
                item.radius = DisplayUtils.dip2px(context, 14);
                this.tags.add(item);
            }
            notifyDataSetChanged();
        }
    }

    public void setTagClickListener(VideoZoneSearchActivity.SearchCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TagViewHolder childHolder = (TagViewHolder) holder;
        // Clearing before setTags keeps a rebound holder from stacking the new tags on top of the
        // previous ones.
        childHolder.tagView.removeAllTags();
        childHolder.tagView.setTags(tags);
    }
}
