package com.lorrorex.courser.messagebox.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.main.MessageBoxData;
import com.lorrorex.courser.bean.messagebox.MsgCt;
import com.lorrorex.courser.common.util.ActivityNavigator;
import com.lorrorex.courser.common.view.tab.tablayout.widget.MsgView;

import java.util.ArrayList;
import java.util.List;

/**
 * description： 评价消息列表，展示商品名与未读标记
 */
public class ProductCommentAdapter extends RecyclerView.Adapter<ProductCommentAdapter.ProductCommentViewHolder> {

    private Context context;
    private OnMessageClickListener listener;
    /**
     * Never null: it starts empty, and clearMessages and addMessages only change its contents, so
     * getItemCount's null check never fires.
     */
    private List<MessageBoxData.Rpbd.SiteMessage> messages = new ArrayList<>();

    public ProductCommentAdapter(Context context) {
        this.context = context;
    }

    /**
     * Empties the list without notifying the RecyclerView. The caller must refresh, usually
     * through addMessages, or rows that are no longer backed by data stay on screen.
     */
    public void clearMessages() {
        if (messages != null) {
            messages.clear();
        }
    }


    @Override
    public int getItemCount() {
        return messages == null ? 0 : messages.size();

    }

    @Override
    public void onBindViewHolder(final ProductCommentViewHolder holder, int position) {
        final MessageBoxData.Rpbd.SiteMessage message = messages.get(position);
        if (message != null) {
            // msgct is a JSON string that is parsed again on every bind. If parsing yields null,
            // this bind sets neither the title nor the click listener.
            final MsgCt msgCt = new Gson().fromJson(message.msgct, MsgCt.class);
            if (msgCt != null) {
                holder.titleView.setText(msgCt.productName);
                holder.layoutView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The listener hears only about unread messages (rdmk == 0, read when the
                        // row was bound). Opening the product detail happens either way.
                        if (listener != null && message.rdmk == 0) {
                            listener.onMessageClick(message.msgid);
                        }
                        ActivityNavigator.openProductDetail(context, msgCt.productID, true, "", "");
                    }
                });
            }

            // The unread tip shows only for rdmk == 0; any other value hides it.
            if (message.rdmk == 0) {
                holder.tipView.setVisibility(View.VISIBLE);
            } else {
                holder.tipView.setVisibility(View.GONE);
            }
        }

        // The last row hides its divider. With 5 messages, only position 4 has no divider.
        if (position == messages.size() - 1) {
            holder.dividerView.setVisibility(View.GONE);
        } else {
            holder.dividerView.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public ProductCommentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.product_comment_item, parent, false);
        return new ProductCommentViewHolder(view);
    }

    /**
     * Appends to the current items and redraws the whole list. A null list is ignored.
     */
    public void addMessages(List<MessageBoxData.Rpbd.SiteMessage> messages) {
        if (messages != null) {
            this.messages.addAll(messages);
            notifyDataSetChanged();
        }
    }

    public class ProductCommentViewHolder extends RecyclerView.ViewHolder {

        private View layoutView;
        private TextView titleView;
        private View dividerView;
        private MsgView tipView;

        public ProductCommentViewHolder(View itemView) {
            super(itemView);
            bindViews(itemView);
        }

        private void bindViews(View itemView) {
            layoutView = itemView.findViewById(R.id.pro_comment_layout);
            titleView = itemView.findViewById(R.id.pro_comment_productTitle);
            dividerView = itemView.findViewById(R.id.pro_comment_divider);
            tipView = itemView.findViewById(R.id.pro_comment_msg_tip);
        }
    }


    /**
     * A null argument is ignored, so passing null cannot remove a listener that is already set.
     */
    public void setListener(OnMessageClickListener listener) {
        if (listener != null) {
            this.listener = listener;
        }
    }

    public interface OnMessageClickListener {
        void onMessageClick(String messageId);
    }

}
