/*
 * Shows at most four knowledge topics, each with a bordered icon, a title and a discussion count;
 * tapping a row opens the topic's question page. The constructor trims the list once.
 * onCreateViewHolder always returns a NormalViewHolder, and onBindViewHolder fills it from the
 * trimmed list.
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

import image.loader.core.ImageLoader;

import java.util.List;

/**
 * 知识话题适配器，最多展示 4 个话题
 */
public class KnowledgeTopicAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<KnowledgeSquareDetailBean> topics;

    public KnowledgeTopicAdapter(Context context, List<KnowledgeSquareDetailBean> topics) {
        this.context = context;
        // With 6 topics only indices 0 to 3 are kept. subList returns a view backed by the
        // caller's list, so later structural changes to that list make this view unusable.
        if (topics.size() > 4) {
            this.topics = topics.subList(0, 4);
        } else {
            this.topics = topics;
        }
    }

    @Override
    public int getItemCount() {
        return topics.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Only NormalViewHolder is created, so this check always passes here.
        if (holder instanceof NormalViewHolder) {
            final NormalViewHolder normalHolder = (NormalViewHolder) holder;
            final KnowledgeSquareDetailBean topic = topics.get(position);
            normalHolder.topicDescribe.setText(topic.topicTitle);
            // The icon gets a 4-unit border in the cl_99000000 colour.
            ImageLoader.with(context).load(topic.getImageUrl())
                    .border(4, context.getResources().getColor(R.color.cl_99000000))
                    .into(normalHolder.topicIcon);
            // Only the first row shows the divider. Both states are set because rows are recycled.
            normalHolder.splitLine.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
            normalHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Captures this bind's topic, so a recycled row opens the topic it currently
                    // shows.
                    ActivityNavigator.openCommunityTopicQuestions(context, topic.subjectName, topic.topicId, topic.subjectId);

                }
            });
            normalHolder.topicCount.setText(topic.getDiscussCountText());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_knowledge_topic, parent, false);
        return new NormalViewHolder(view);
    }

    class NormalViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.splitLine)
        View splitLine;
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
