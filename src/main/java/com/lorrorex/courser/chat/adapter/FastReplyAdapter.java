/*
 * Shows quick-reply entries as rows of text inside a HeaderFooterAdapter, which calls
 * createItemViewHolder and bindItem for each item. Each row shows the entry's content and a
 * divider line, and the divider is hidden under the last item. ItemHolder finds its views through
 * ButterKnife.bind.
 */
package com.lorrorex.courser.chat.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorrorex.base.adapter.pager.HeaderFooterAdapter;
import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.fastreply.FastReplyBean;

public class FastReplyAdapter extends HeaderFooterAdapter<FastReplyBean.RpbdBean> {

    private Context context;

    public FastReplyAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int itemType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fast_reply_view_item, parent, false);
        return new ItemHolder(view);
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder viewHolder, int position, FastReplyBean.RpbdBean bean) {
        if (viewHolder instanceof ItemHolder) {
            ItemHolder itemHolder = (ItemHolder) viewHolder;
            itemHolder.tvItem.setText(bean.getContent());
            // Compares the position with the item count: with 4 items, position 3 hides its
            // divider and positions 0 to 2 show it. The else branch makes the divider visible
            // again on recycled holders.
            if (position == getItems().size() -1) {
                itemHolder.viewLine.setVisibility(View.GONE);
            } else {
                itemHolder.viewLine.setVisibility(View.VISIBLE);
            }
        }
    }

    class ItemHolder extends PlaceholderViewHolder {
        @BindView(R.id.tv_item)
        TextView tvItem;
        @BindView(R.id.view_line)
        View viewLine;

        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
