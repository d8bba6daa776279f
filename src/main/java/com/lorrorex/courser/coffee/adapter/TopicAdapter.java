/*
 * Backs a topic list whose rows are followed by one footer row that opens the full topic list.
 * Normal rows show a topic's icon and description. Tapping the description opens that topic's
 * detail screen. Both the description and footer clicks log a stat event. The footer always counts
 * as a row but is visible only when there are more than three topics.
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
import com.lorrorex.courser.analytics.StatLogger;
import com.lorrorex.courser.coffee.view.viewmodel.TopicViewModel;
import com.lorrorex.courser.common.util.ActivityNavigator;

import image.loader.core.ImageLoader;

import java.util.List;

/**
 * 话题列表adapter
 *
 */

public class TopicAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The caller's list is used directly, and the footer's position follows its size.
     */
    private List<TopicViewModel> topics;

    private Context context;

    private static final int TYPE_NORMAL = 0;

    private static final int TYPE_FOOTER = 1;

    public TopicAdapter(Context context, List<TopicViewModel> topics) {
        this.context = context;
        this.topics = topics;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int postion) {
        // The holder's class, not the position, decides the branch. getItemViewType makes the last
        // position the footer.
        if (viewHolder instanceof NormalViewHolder) {
            NormalViewHolder holder = (NormalViewHolder) viewHolder;
            final TopicViewModel topic = topics.get(postion);
            //描述
            holder.topicDescribe.setText(topic.getDescription());
            ImageLoader.with(context).load(topic.getIconUrl())
                    .roundCorners(4, context.getResources().getColor(R.color.cl_99000000))
                    .into(holder.topicIcon);
            // Only the first topic shows a divider.
            holder.splitLine.setVisibility(postion == 0 ? View.VISIBLE : View.GONE);
            //主题点击
            holder.topicDescribe.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivityNavigator.openTopicDetail(context, topic);
                    StatLogger.logInfo("CoffeeHouse_TopicClick");
                }
            });
        } else {
            FooterViewHolder holder = (FooterViewHolder) viewHolder;

            // With three topics or fewer, the footer row still exists but is hidden. For example,
            // 2 topics give 3 rows, and the last one is hidden.
            if (topics.size() > 3) {
                holder.itemView.setVisibility(View.VISIBLE);
            } else {
                holder.itemView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_NORMAL) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_topic, parent, false);
            return new NormalViewHolder(view);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.view_topic_next_page, parent, false);
            // The footer's click is set once at creation, because it does not depend on any topic.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivityNavigator.openTopicList(context);
                    StatLogger.logInfo("CoffeeHouse_TopicMoreClick");
                }
            });
            return new FooterViewHolder(view);
        }
    }

    @Override
    public int getItemCount() {
        // One extra row holds the footer, so an empty list still has one hidden row.
        return topics.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The last position is the footer; with 4 topics that is position 4.
        if (position == getItemCount() - 1) {
            return TYPE_FOOTER;
        }
        return TYPE_NORMAL;
    }

    class NormalViewHolder extends RecyclerView.ViewHolder {

        /**
         * 话题的图标
         */
        @BindView(R.id.topicIcon)
        SimpleDraweeView topicIcon;

        /**
         * 描述
         */
        @BindView(R.id.topicDescribe)
        TextView topicDescribe;

        /**
         * 分割线
         */
        @BindView(R.id.splitLine)
        View splitLine;

        public NormalViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class FooterViewHolder extends RecyclerView.ViewHolder {
        public FooterViewHolder(View itemView) {
            super(itemView);
        }
    }
}
