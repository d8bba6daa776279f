/*
 * Shows a row of daily check-in cells, one per CheckInItem, each with a bean count, a day label
 * and an optional mark image. setItems copies the list and sets isEmpty, which switches
 * getItemCount and onBindViewHolder between the real items and seven placeholder cells styled as
 * not checked in with zero beans. Each cell's day label comes from its position, not from the
 * item.
 */
package com.lorrorex.courser.goldenbean.adapter;

import android.content.res.Resources;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.goldenbean.CheckInItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class BeanMissionCheckInDetailAdapter extends RecyclerView.Adapter<BeanMissionCheckInDetailAdapter.CheckInHolder> {

    /**
     * Number of placeholder cells shown while setItems has received no data.
     */
    private static final int DAY_COUNT = 7;

    /**
     * Bean count label; for example, a count of 25 formats as "25金币".
     */
    private static final String BEAN_COUNT_FORMAT = "%d金币";

    /**
     * True after setItems receives null or an empty list; a new adapter starts false with no
     * items, so it shows no cells until the first setItems.
     */
    private boolean isEmpty;

    private List<CheckInItem> items = new ArrayList<>();

    @Override
    @NonNull
    public CheckInHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.item_bean_mission_check_in, parent, false);
        return new CheckInHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CheckInHolder holder, int position) {
        Resources resources = holder.itemView.getContext().getResources();
        // The placeholder branch never reads items, which is empty in this state.
        if (isEmpty) {
            //Default state when there is no data.
            holder.checkInDayContainer.setBackgroundResource(R.drawable.shape_bg_f9f9f9_corner_8);
            holder.beanCountTv.setTextColor(resources.getColor(R.color.cl_131313));
            holder.beanIcon.setImageResource(R.drawable.myicon_sign_icon_normal);
            holder.currentDayTv.setTextColor(resources.getColor(R.color.cl_b5b5b5));
            holder.multipleIv.setVisibility(View.INVISIBLE);
            holder.beanCountTv.setText(String.format(Locale.CHINA, BEAN_COUNT_FORMAT, 0));
        } else {
            CheckInItem item = items.get(position);
            // A null item returns before the day label below is set, so the recycled cell keeps
            // its old text.
            if (item == null) return;

            // Both branches set the same four styles, so a recycled cell never keeps the other
            // state's colours.
            if (item.isCheckIn()) {
                //Check in.
                holder.checkInDayContainer.setBackgroundResource(R.drawable.shape_gradient_ffbd34_ff861e_corner_8);
                holder.beanCountTv.setTextColor(resources.getColor(R.color.white));
                holder.beanIcon.setImageResource(R.drawable.myicon_sign_icon_complete);
                holder.currentDayTv.setTextColor(resources.getColor(R.color.white));
            } else {
                //Default state/
                holder.checkInDayContainer.setBackgroundResource(R.drawable.shape_bg_f9f9f9_corner_8);
                holder.beanCountTv.setTextColor(resources.getColor(R.color.cl_131313));
                holder.beanIcon.setImageResource(R.drawable.myicon_sign_icon_normal);
                holder.currentDayTv.setTextColor(resources.getColor(R.color.cl_b5b5b5));
            }
            holder.beanCountTv.setText(String.format(Locale.CHINA, BEAN_COUNT_FORMAT, item.getBeanCount()));

            // With a mark URL, Glide loads it with 6-pixel rounded corners into the mark view;
            // without one the view is hidden but still takes its space, as INVISIBLE does.
            if (!TextUtils.isEmpty(item.getMarkUrl())) {
                com.bumptech.glide.Glide
                        .with(holder.itemView.getContext())
                        .load(item.getMarkUrl())
                        .transform(new com.bumptech.glide.load.resource.bitmap.RoundedCorners(6))
                        .into(holder.multipleIv);
                holder.multipleIv.setVisibility(View.VISIBLE);
            } else {
                holder.multipleIv.setVisibility(View.INVISIBLE);
            }
        }

        // Day labels count from 1: position 0 reads "1天" and position 6 reads "7天".
        holder.currentDayTv.setText(String.format(Locale.CHINA, "%d天", position + 1));
    }

    @Override
    public int getItemCount() {
        return isEmpty ? DAY_COUNT : items.size();
    }

    /**
     * Clears and refills the items, and null or an empty list switches to the seven placeholders
     * instead of showing nothing; notifyDataSetChanged then rebinds all cells.
     */
    public void setItems(@Nullable List<CheckInItem> items) {
        if (this.items.size() > 0) {
            this.items.clear();
        }
        if (items != null && items.size() > 0) {
            this.items.addAll(items);
            isEmpty = false;
        } else {
            isEmpty = true;
        }
        notifyDataSetChanged();
    }

    static class CheckInHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_check_in_bean_multiple)
        SimpleDraweeView multipleIv;

        @BindView(R.id.ll_check_in_day_container)
        LinearLayout checkInDayContainer;

        @BindView(R.id.tv_check_in_bean_count)
        TextView beanCountTv;

        @BindView(R.id.iv_check_in_bean_icon)
        ImageView beanIcon;

        @BindView(R.id.tv_check_in_current_day)
        TextView currentDayTv;

        CheckInHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
