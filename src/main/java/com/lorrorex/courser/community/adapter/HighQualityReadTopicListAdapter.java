/*
 * Shows reading topics in a RecyclerView, each row with a cover image, name and read count;
 * tapping a row opens that topic's article list. The adapter keeps the caller's list by reference,
 * and addTopics appends to that same list before a full refresh. getItemCount and onBindViewHolder
 * both read this list, so it must be non-null once rows are laid out. onCreateViewHolder inflates
 * the row layout, and the holder binds its views by id in its constructor.
 */
package com.lorrorex.courser.community.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.community.HighQualityReadTopicListBean;
import com.lorrorex.courser.common.util.ActivityNavigator;

import image.loader.core.ImageLoader;

import java.util.List;

/**
 * 优质阅读：主题列表适配器
 */
public class HighQualityReadTopicListAdapter extends RecyclerView.Adapter<HighQualityReadTopicListAdapter.ViewHolder> {
    private Context context;
    /**
     * Held by reference, so the caller's edits to the list show up after the next notify call.
     */
    private List<HighQualityReadTopicListBean.RpbdBean.ContentBean> topics;

    public HighQualityReadTopicListAdapter(Context context, List<HighQualityReadTopicListBean.RpbdBean.ContentBean> data) {
        this.context = context;
        this.topics = data;
    }

    /**
     * 主题列表数据新增
     */
    public void addTopics(List<HighQualityReadTopicListBean.RpbdBean.ContentBean> data) {
        // With a null backing list the call does nothing and no refresh happens.
        if (topics != null) {
            topics.addAll(data);
            notifyDataSetChanged();
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Only the last row shows the bottom divider. For 3 topics, position 2 is VISIBLE and
        // positions 0 and 1 are GONE. Both branches set the visibility because holders are
        // recycled and keep their old state.
        if (position == getItemCount() - 1) {
            holder.splitBottomView.setVisibility(View.VISIBLE);
        } else {
            holder.splitBottomView.setVisibility(View.GONE);
        }
        if (position < topics.size()) {
            HighQualityReadTopicListBean.RpbdBean.ContentBean topic = topics.get(position);
            // The cover gets an 8-unit border in the transparent colour, and none_bg serves as
            // both placeholder and error image.
            ImageLoader.with(context).load(topic.getTopicCover())
                    .border(8,
                            context.getResources().getColor(R.color.transparent))
                    .placeholder(R.drawable.none_bg, true)
                    .error(R.drawable.none_bg).scaleType(1).into(holder.topicImage);
            holder.topicName.setText(topic.getTopicName());
            holder.readNumber.setText(topic.getReadText());
            // A new listener replaces the old one on every bind, so a recycled row opens the topic
            // it shows now.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The topic captured from this bind supplies the id for the article list.
                    ActivityNavigator.openHighQualityArticleList(context, topic.getArticleTopicId());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // The row count equals the list size, so bound positions index into topics.
        return topics.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflated with attachToRoot false, because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_high_quality_read_topic_list, viewGroup, false);
        return new ViewHolder(view);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.topic_image)
        SimpleDraweeView topicImage;
        @BindView(R.id.topic_name)
        TextView topicName;
        @BindView(R.id.read_number)
        TextView readNumber;
        @BindView(R.id.split_bottom_view)
        View splitBottomView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
