/*
 * Lists knowledge-square topics with an icon, a highlighted title and content, and a discussion
 * count; tapping a row opens that topic's question page. The caller's list is kept by reference
 * and grows through addTopics, which always triggers a full refresh. onCreateViewHolder inflates
 * each row, the holder binds its views in its constructor, and onBindViewHolder fills them from
 * the topic at that position.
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
import com.lorrorex.courser.highlight.HighlightText;

import image.loader.core.ImageLoader;

import java.util.List;

/**
 * 知识广场话题列表适配器
 */
public class KnowledgeSquareListAdapter extends RecyclerView.Adapter<KnowledgeSquareListAdapter.ViewHolder> {


    private Context context;
    /**
     * Shared with the caller; getItemCount and onBindViewHolder both read it, so it must be
     * non-null while the list is shown.
     */
    private List<KnowledgeSquareDetailBean> topics;

    public KnowledgeSquareListAdapter(Context context, List<KnowledgeSquareDetailBean> topics) {
        this.context = context;
        this.topics = topics;
    }

    /**
     * 新增
     */
    public void addTopics(List<KnowledgeSquareDetailBean> temps) {
        // Appends only when both lists exist and the new batch is non-empty. The refresh below
        // runs in every case, including an empty or null batch.
        if (topics != null && temps != null && temps.size() > 0) {
            topics.addAll(temps);
        }
        notifyDataSetChanged();
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final KnowledgeSquareDetailBean topic = topics.get(position);
        ImageLoader.with(context).load(topic.getImageUrl()).into(holder.topicIcon);
        // Title and content go through HighlightText rather than setText, so they show with
        // highlighting instead of as plain text.
        HighlightText.setHighlightText(holder.topicNameTextView, topic.getTitle());
        HighlightText.setHighlightText(holder.topicContentTextView, topic.getTopicContent());
        holder.topicPeopleNumTextView.setText(topic.getDiscussCountText());
        // The listener is reset on each bind, and the final topic makes a recycled row open the
        // topic it now shows.
        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the subject name, topic id and subject id of this row's topic to the
                // question page.
                ActivityNavigator.openCommunityTopicQuestions(context, topic.subjectName, topic.topicId, topic.subjectId);
            }
        });
    }

    @Override
    public int getItemCount() {
        return topics.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_knowledge_topic_list, parent, false);
        return new ViewHolder(view);
    }

    public interface OnTopicClickListener {
        void onTopicClick(KnowledgeSquareDetailBean topic);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.topic_icon)
        SimpleDraweeView topicIcon;
        @BindView(R.id.topic_name_text_view)
        TextView topicNameTextView;
        @BindView(R.id.topic_content_text_view)
        TextView topicContentTextView;
        @BindView(R.id.topic_people_num_text_view)
        TextView topicPeopleNumTextView;

        View rootView;

        public ViewHolder(View itemView) {
            super(itemView);
            // Keeps the inflated row root as the click target for the whole row.
            rootView = itemView;

            ButterKnife.bind(this, itemView);
        }
    }
}
