/*
 * Lists reply objects as one-line rows, each showing the object's String.valueOf text in the
 * platform's simple one-line item layout, read from a private list that setReplies refills.
 */
package com.lorrorex.courser.adapter.comment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Replies under a course comment, one line of text each.
 */
public class CommentReplyAdapter extends BaseAdapter {
    private final Context context;
    /**
     * Holds its own copy of the caller's list, so later changes to that list show only after
     * setReplies is called again.
     */
    private final List<Object> replies = new ArrayList<>();
    /**
     * Whether the card offers replying; the rows themselves look the same either way.
     */
    private boolean showReply;

    public CommentReplyAdapter(Context context) {
        this.context = context;
    }

    /**
     * Replaces the rows; null clears them.
     */
    public void setReplies(List<?> data) {
        replies.clear();
        if (data != null) {
            replies.addAll(data);
        }
        notifyDataSetChanged();
    }

    public void setShowReply(boolean showReply) {
        this.showReply = showReply;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return replies.size();
    }

    @Override
    public Object getItem(int position) {
        return replies.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is the TextView inflated earlier, since the one-line layout's root is
        // that TextView; only a null convertView inflates a new one.
        TextView textView = (TextView) convertView;
        if (textView == null) {
            textView = (TextView) LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        // String.valueOf turns a null reply into the text "null" instead of failing.
        textView.setText(String.valueOf(replies.get(position)));
        return textView;
    }
}
