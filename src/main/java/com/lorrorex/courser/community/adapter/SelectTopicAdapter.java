/*
 * Renders topic rows for selection inside a header/footer adapter, which calls
 * createItemViewHolder and bindItem for the item rows. The row at position 0 is styled apart from
 * the others: its icon is hidden and its title uses a different colour.
 */
package com.lorrorex.courser.community.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorrorex.base.BaseApplication;
import com.lorrorex.base.adapter.pager.HeaderFooterAdapter;
import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.community.Topic;

public class SelectTopicAdapter extends HeaderFooterAdapter<Topic.RpbdBean.CotBean> {

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.item_select_topic, parent, false);
        return new ItemHolder(view);
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder viewHolder, final int position, final Topic.RpbdBean.CotBean data) {
        // Only holders made by createItemViewHolder are styled; any other holder type passed in is
        // left untouched.
        if (viewHolder instanceof ItemHolder) {
            ItemHolder holder = (ItemHolder) viewHolder;
            // Visibility and colour are set for every position, so a holder recycled from row 0
            // does not carry its hidden icon or its colour to another row.
            holder.mIconTopic.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
            holder.mTopicTitle.setText(data.topicTitle);
            holder.mTopicTitle.setTextColor(position == 0 ? BaseApplication.getContext().getResources().getColor(R.color.cl_646464) :
                    BaseApplication.getContext().getResources().getColor(R.color.cl_131313));
        }
    }

    class ItemHolder extends HeaderFooterAdapter.PlaceholderViewHolder {
        @BindView(R.id.icon_topic)
        ImageView mIconTopic;
        @BindView(R.id.topic_title)
        TextView mTopicTitle;

        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
