/*
 * Shows up to three knowledge topics as rows with an image, a title and a discussion count, and a
 * tap on a row opens that topic's question list. The constructor trims the given list once.
 * getItemCount and onBindViewHolder read from the trimmed list, and onCreateViewHolder inflates
 * item_new_knowledge_topic with the stored context.
 */
package com.lorrorex.courser.community.adapter;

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
import com.lorrorex.courser.bean.community.KnowledgeSquareDetailBean;
import com.lorrorex.courser.common.util.ActivityNavigator;

import java.util.ArrayList;
import java.util.List;

import image.loader.core.ImageLoader;

public class NewKnowledgeTopicAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * Holds either the caller's own list or a subList view of its first three items, not a copy.
     */
    private List<KnowledgeSquareDetailBean> topics = new ArrayList<>();

    public NewKnowledgeTopicAdapter(Context context, List<KnowledgeSquareDetailBean> list) {
        this.context = context;
        // list must be non-null. For example, five topics keep indices 0 to 2, while three or
        // fewer are kept whole.
        if (list.size() > 3) {
            topics = list.subList(0, 3);
        } else {
            topics = list;
        }
    }

    @Override
    public int getItemCount() {
        // Returns 0 when topics is null.
        return topics != null ? topics.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof NormalViewHolder) {
            NormalViewHolder itemHolder = (NormalViewHolder) holder;
            final KnowledgeSquareDetailBean topic = topics.get(position);

            itemHolder.topicDescribe.setText(topic.topicTitle);
            // Each icon gets a border of width 4 in cl_99000000 around the loaded image.
            ImageLoader.with(context).url(topic.getImageUrl())
                    .border(4, context.getResources().getColor(R.color.cl_99000000))
                    .into(itemHolder.topicIcon);
            itemHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the tapped topic's subject name, topic id and subject id; the final
                    // topic copy ties each click to the item bound to that row.
                    ActivityNavigator.openCommunityTopicQuestions(context,
                            topic.subjectName, topic.topicId, topic.subjectId);
                }
            });
            itemHolder.topicCount.setText(topic.getDiscussCountText());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_new_knowledge_topic, parent, false);
        return new NormalViewHolder(view);
    }


    class NormalViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.topicIcon)
        SimpleDraweeView topicIcon;
        @BindView(R.id.topicDescribe)
        TextView topicDescribe;
        @BindView(R.id.topic_count)
        TextView topicCount;

        public NormalViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
