/*
 * Holds the description lines of the feedback page and shows each one as a single text row.
 * setFeedBackData copies the lines from the reply into the adapter's own list and redraws it; each
 * bind puts one line into the row's tvDesc view.
 */
package com.lorrorex.courser.my.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrorex.courser.bean.my.WeChatFeedBackData;
import com.lorrorex.courser.binding.WechatFeedbackDescBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * The description lines of the WeChat feedback page, one text row each.
 */
public class FeedbackDescAdapter extends RecyclerView.Adapter<FeedbackDescAdapter.DescHolder> {

    private final Context context;
    /**
     * The adapter's own list, replaced as a whole on each setFeedBackData call.
     */
    private final List<String> descriptions = new ArrayList<>();

    public FeedbackDescAdapter(Context context) {
        this.context = context;
    }

    /** Shows the descriptions of the feedback page (none when data or its lines are missing). */
    public void setFeedBackData(WeChatFeedBackData data) {
        descriptions.clear();
        // If any level is missing (the reply, its data or its list), the list stays empty and the
        // page shows no rows instead of failing.
        if (data != null && data.getData() != null && data.getData().descriptions != null) {
            descriptions.addAll(data.getData().descriptions);
        }
        // The whole list changes at once, so every row is rebound.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public DescHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new DescHolder(WechatFeedbackDescBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull DescHolder holder, int position) {
        holder.binding.tvDesc.setText(descriptions.get(position));
    }

    @Override
    public int getItemCount() {
        return descriptions.size();
    }

    static class DescHolder extends RecyclerView.ViewHolder {

        final WechatFeedbackDescBinding binding;

        DescHolder(WechatFeedbackDescBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
