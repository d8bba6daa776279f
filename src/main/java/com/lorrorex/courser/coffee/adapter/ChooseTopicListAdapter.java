/*
 * Shows a list of topics, one row per TopicViewModel, with an icon loaded through ImageLoader, a
 * name and an introduction. Rows are created from item_choose_topic_list, and ButterKnife fills
 * the ViewHolder fields through the matching ViewBinding class. Each bind also decides which
 * divider views show, based on the row's position in the current list. Clicks reach the caller
 * only through an OnTopicClickListener, and only if one was set before the row was bound.
 */
package com.lorrorex.courser.coffee.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrorex.courser.R;
import com.lorrorex.courser.coffee.view.viewmodel.TopicViewModel;

import image.loader.core.ImageLoader;

import java.util.List;

public class ChooseTopicListAdapter extends RecyclerView.Adapter<ChooseTopicListAdapter.ViewHolder> {
    private Context context;
    /**
     * The constructor stores this list by reference and addTopics appends to it, so the caller's
     * list object grows too. It must not be null, because getItemCount reads its size.
     */
    private List<TopicViewModel> topics;
    private OnTopicClickListener topicClickListener;

    public ChooseTopicListAdapter(Context context, List<TopicViewModel> topics) {
        this.context = context;
        this.topics = topics;
    }

    /**
     * notifyDataSetChanged rebinds every row, not just the new ones. That matters because the old
     * last row must now show its bottom divider.
     */
    public void addTopics(List<TopicViewModel> list) {
        topics.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final TopicViewModel topic = topics.get(position);
        holder.topicIntroduce.setText(topic.getIntroduce());
        holder.topicName.setText(topic.getName());
        ImageLoader.with(this.context)
                .border(3, this.context.getResources().getColor(R.color.transparent))
                .load(topic.getIconUrl())
                .into(holder.topicIcon);
        // The listener is read at bind time. Rows bound before setOnTopicClickListener get no
        // handler until they are bound again.
        if (topicClickListener != null) {
            holder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    topicClickListener.onTopicClick(topic);
                }
            });
        }

        // the last item has no split line below it
        int splitLineVisibility = View.VISIBLE;
        // For example, with 5 topics only position 4 hides its bottom divider.
        if(position == getItemCount() - 1){
            splitLineVisibility = View.GONE;
        }
        holder.splitLine.setVisibility(splitLineVisibility);

        int splitHeadLineVisibility = View.GONE;
        // Only the first row shows the top divider, so the list gets one line above it and one
        // between each pair of rows.
        if(position == 0){
            splitHeadLineVisibility = View.VISIBLE;
        }
        holder.splitLineHead.setVisibility(splitHeadLineVisibility);
    }

    @Override
    public int getItemCount() {
        return topics.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_choose_topic_list, parent, false);
        return new ViewHolder(view);
    }

    public void setOnTopicClickListener(OnTopicClickListener listener) {
        this.topicClickListener = listener;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.topicIcon)
        SimpleDraweeView topicIcon;
        @BindView(R.id.topicName)
        TextView topicName;
        @BindView(R.id.topicIntroduce)
        TextView topicIntroduce;
        @BindView(R.id.splitLine)
        View splitLine;
        @BindView(R.id.splitLineHead)
        View splitLineHead;
        /**
         * The whole item view, kept so that a tap anywhere on the row counts as a topic click.
         */
        View rootView;

        public ViewHolder(View itemView) {
            super(itemView);
            this.rootView = itemView;
            // ButterKnife.bind must run after super(itemView) so the annotated fields above are
            // filled before any bind.
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnTopicClickListener {
        void onTopicClick(TopicViewModel topic);
    }
}
