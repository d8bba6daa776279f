/*
 * Shows a list of notice strings, with one inflated text row for each. setMessages copies the
 * given strings into the adapter's own list and redraws. getItemViewType reports TYPE_NORMAL for
 * every position, so every row goes through the normal binding path.
 */
package com.lorrorex.courser.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrorex.courser.R;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 通知列表 adapter
 */

public class NoticeAdapter extends RecyclerView.Adapter<NoticeAdapter.NoticeViewHolder> {

    public static final int TYPE_EMPTY = 0;
    public static final int TYPE_NORMAL = 1;

    private Context context;

    /**
     * Starts empty, so getItemCount is 0 until setMessages is called.
     */
    private List<String> messages = new ArrayList<>();


    public NoticeAdapter(Context context) {
        this.context = context;
    }

    @Override
    public void onBindViewHolder(NoticeViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_EMPTY) {
            return;
        }

        String message = messages.get(position);
        // Formats the message with "%s", so a null entry shows as the text "null".
        holder.messageView.setText(String.format("%s", message));
    }

    @Override
    public NoticeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_notice_result_view, null);
        return new NoticeViewHolder(view);
    }

    /**
     * A null argument keeps the current messages and skips the redraw.
     */
    public void setMessages(List<String> content) {
        if (content != null) {
            messages.clear();
            messages.addAll(content);
            notifyDataSetChanged();
        }

    }

    @Override
    public int getItemCount() {
        return messages !=null? messages.size():0;
    }

    @Override
    public int getItemViewType(int position) {
        return TYPE_NORMAL;
    }


    public static class NoticeViewHolder extends RecyclerView.ViewHolder {
        TextView messageView;

        public NoticeViewHolder(View itemView) {
            super(itemView);
            messageView = itemView.findViewById(R.id.tvMessage);
        }
    }
}
