/*
 * Lists topics in a RecyclerView, with one row per TopicViewModel showing its icon, title and
 * intro. onCreateViewHolder inflates each row and its ViewHolder binds the views, and
 * onBindViewHolder fills them from topics by position. A tap on a row hands that topic to the
 * OnTopicClickListener set through setOnTopicClickListener.
 */
package com.lorrorex.courser.coffee.adapter;

import image.loader.core.ImageLoader;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrorex.courser.R;
import com.lorrorex.courser.coffee.view.viewmodel.TopicViewModel;

import java.util.List;

public class TopicListAdapter extends RecyclerView.Adapter<TopicListAdapter.ViewHolder> {

    private Context context;
    private List<TopicViewModel> topics;
    /**
     * Must be set before the user taps a row, because the row click calls it without a null check.
     */
    private OnTopicClickListener clickListener;

    public TopicListAdapter(Context context, List<TopicViewModel> topics) {
        this.context = context;
        this.topics = topics;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The topic is captured per bind, so after recycling a row's listener reports the topic it
        // currently shows.
        final TopicViewModel topic = topics.get(position);
        ImageLoader.with(context).load(topic.getIconUrl()).into(holder.topicIcon);
        holder.topicIntro.setText(topic.getIntro());
        holder.topicTitle.setText(topic.getTitle());
        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.onTopicClick(topic);
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(context).inflate(R.layout.item_topic_list, parent, false);
        return new ViewHolder(root);
    }

    @Override
    public int getItemCount() {
        // topics must be non-null, since its size is read directly.
        return topics.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.topic_layout)
        FrameLayout topicLayout;

        @BindView(R.id.topic_icon)
        SimpleDraweeView topicIcon;

        @BindView(R.id.topic_title)
        TextView topicTitle;

        @BindView(R.id.topic_intro)
        TextView topicIntro;

        @BindView(R.id.split_line)
        View splitLine;

        /**
         * The whole row view, kept so that a tap anywhere on the row counts as a click on the
         * topic.
         */
        View rootView;

        public ViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnTopicClickListener {
        void onTopicClick(TopicViewModel topic);
    }

    public void setOnTopicClickListener(OnTopicClickListener clickListener) {
        this.clickListener = clickListener;
    }

}
