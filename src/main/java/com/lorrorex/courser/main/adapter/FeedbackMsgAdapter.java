/*
 * Lays out a list of strings as a stack of buttons, choosing each button's background and divider
 * by its place in the list. One optional selected entry can get its own text color. Every button
 * shares the one click listener given to the constructor, so the listener receives only the
 * clicked view, not a position.
 */
package com.lorrorex.courser.main.adapter;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrorex.base.util.AppRes;
import com.lorrorex.courser.R;

import java.util.List;

/**
 * <p>
 *     多于1项时,第一项背景为top_white_selector,最后一项为bottom_white_selector
 *     1项时 背景为all_white_selector
 * </p>
 * 可以传一个selectedIndex和selectedColorRes设置选中项的文字颜色
 *
 */
public class FeedbackMsgAdapter extends RecyclerView.Adapter<FeedbackMsgAdapter.FeedbackMsgHolder> {

    private List<String> items;
    private View.OnClickListener itemClickListener;
    private int normalTextColorRes = R.color.custom_dialog_text_color_selector;
    /**
     * -1 means no selection; setSelectedStyle must set both selectedIndex and selectedColorRes for
     * a selected color to apply.
     */
    private int selectedIndex = -1;
    private int selectedColorRes = -1;

    public FeedbackMsgAdapter(List<String> items, View.OnClickListener itemClickListener) {
        this.items = items;
        this.itemClickListener = itemClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull FeedbackMsgHolder holder, int position) {
        if (getItemCount() > 0) {
            holder.button.setText(items.get(position));
            if (selectedIndex != -1 && selectedColorRes != -1 && selectedIndex == position) {
                holder.button.setTextColor(AppRes.getColor(selectedColorRes));
            } else {
                holder.button.setTextColor(AppRes.getColor(normalTextColorRes));
            }
            if (itemClickListener != null) {
                holder.button.setOnClickListener(itemClickListener);
            }

            // Worked case for three items: position 0 gets top_white_selector and no divider,
            // position 1 shows a divider and its default background, and position 2 shows a
            // divider and bottom_white_selector.
            if (getItemCount() == 1) {
                holder.button.setBackgroundResource(R.drawable.all_white_selector);
                holder.divider.setVisibility(View.GONE);
            } else {
                if (position == 0) {
                    holder.divider.setVisibility(View.GONE);
                    holder.button.setBackgroundResource(R.drawable.top_white_selector);
                } else {
                    holder.divider.setVisibility(View.VISIBLE);
                    // Restoring the saved background matters because holders are recycled; a
                    // holder last used for the first or last row would otherwise keep that
                    // selector.
                    holder.button.setBackground(holder.defaultBackground);
                }

                // With two or more items, the last one gets bottom_white_selector. Middle items
                // keep the layout's original background.
                if ((position + 1) == items.size()) {
                    holder.button.setBackgroundResource(R.drawable.bottom_white_selector);
                }
            }

        }
    }

    @NonNull
    @Override
    public FeedbackMsgHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_feedback_msg_itemview, parent, false);
        FeedbackMsgHolder holder = new FeedbackMsgHolder(view);
        return holder;
    }

    public void setNormalTextColor(int normalTextColorRes) {
        this.normalTextColorRes = normalTextColorRes;
    }

    /**
     * Neither setter calls notifyDataSetChanged, so rows already bound keep their old colors until
     * the caller notifies the adapter.
     */
    public void setSelectedStyle(int selectedColorRes, int selectedIndex) {
        this.selectedColorRes = selectedColorRes;
        this.selectedIndex = selectedIndex;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public static class FeedbackMsgHolder extends RecyclerView.ViewHolder {

        Button button;
        ImageView divider;
        Drawable defaultBackground;
        public FeedbackMsgHolder(View itemView) {
            super(itemView);
            button = itemView.findViewById(R.id.view_feedbackmsg);
            // Captured once, before any selector is applied, so it holds the layout's own
            // background for later restoring.
            defaultBackground = button.getBackground();
            divider = itemView.findViewById(R.id.view_line);
        }
    }
}
