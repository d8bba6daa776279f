/*
 * Shows the decoration choices from a ChooseDecorateData as rows and tracks which one is picked.
 * setDecorateData loads the list and the starting choice. onBindViewHolder styles each row as
 * picked or not by comparing its decorateId with selectedDecorate. A row tap sets
 * selectedDecorate, redraws every row and posts a ChooseDecorateEvent on the default EventBus, so
 * other code learns of the choice without a callback on this adapter.
 */
package com.lorrorex.courser.my.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.my.choosedecorate.ChooseDecorateData;
import com.lorrorex.courser.bean.my.choosedecorate.DecorateData;
import com.lorrorex.courser.eventbus.my.ChooseDecorateEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import image.loader.core.ImageLoader;

// 个人信息选择装饰框列表适配器
public class DecorateAdapter extends RecyclerView.Adapter<DecorateAdapter.DecorateViewHolder> {
    public static final int TYPE_HEADER = 0;  //说明是带有Header的
    public static final int TYPE_ITEM = 1;   //说明是不带有header和footer的
    private List<DecorateData> decorates = new ArrayList<>();
    /**
     * Current choice; while it is null, onBindViewHolder draws every row in the picked style.
     */
    DecorateData selectedDecorate;

    private Context context;

    public DecorateAdapter(Context context) {
        this.context = context;
    }

    @Override
    public void onBindViewHolder(DecorateViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_HEADER) return;

        final DecorateData decorate = decorates.get(position);

        // The head line shows on positions 0 through 3 and the tail line only on the last
        // position; both branches set visibility because holders are recycled.
        if (position < 4) {
            holder.headLineView.setVisibility(View.VISIBLE);
        } else {
            holder.headLineView.setVisibility(View.GONE);
        }

        if (position >= decorates.size() - 1) {
            holder.tailLineView.setVisibility(View.VISIBLE);
        } else {
            holder.tailLineView.setVisibility(View.GONE);
        }

        // An entry with decorateId 0 also gets the decorate_default drawable as placeholder while
        // its preview loads; others load the preview alone, both with corner radius 6.
        if (decorate.decorateId == 0) {
            ImageLoader.with(context).radius(6).placeholder(R.drawable.decorate_default,true).load(decorate.preview).into(holder.cover);
        } else {
            ImageLoader.with(context).radius(6).load(decorate.preview).into(holder.cover);
        }
        // Concatenating with an empty string turns a null desc into the text null instead of
        // passing null to setText.
        holder.titleText.setText("" + decorate.desc);

        // Rows are matched to the choice by decorateId, not by object, so the entry set from
        // decorateShow styles whichever list row carries the same id.
        if (selectedDecorate != null && decorate.decorateId != selectedDecorate.decorateId) {
            holder.backgroundView.setBackgroundResource(R.drawable.decorate_narmal);
            holder.titleText.setTextColor(0xff999999);
        } else {
            holder.backgroundView.setBackgroundResource(R.drawable.decorate_pressed);
            holder.titleText.setTextColor(0xff0082FE);
        }

        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // notifyDataSetChanged redraws all rows so the earlier choice loses its picked
                // style.
                selectedDecorate = decorate;
                notifyDataSetChanged();
                EventBus.getDefault().post(ChooseDecorateEvent.build(ChooseDecorateEvent.class.getSimpleName(), selectedDecorate));
            }
        });
    }

    @Override
    public DecorateViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DecorateViewHolder(LayoutInflater.from(context).inflate(R.layout.item_decorate, null));
    }

    public void setDecorateData(ChooseDecorateData chooseDecorateData) {
        // A null argument or a null decorateShowList leaves the list and choice as they were.
        // Otherwise the list is cleared and refilled in place, and the choice is replaced, even
        // with null.
        if (chooseDecorateData != null && chooseDecorateData.rpbd.decorateShowList != null) {
            decorates.clear();
            decorates.addAll(chooseDecorateData.rpbd.decorateShowList);
            selectedDecorate = chooseDecorateData.rpbd.decorateShow;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        if (decorates != null) {
            return decorates.size();
        } else {
            return 0;
        }
    }

    @Override
    public int getItemViewType(int position) {
        return TYPE_ITEM;
    }

    public class DecorateViewHolder extends RecyclerView.ViewHolder {
        LinearLayout rootView;
        LinearLayout backgroundView;
        SimpleDraweeView cover;
        TextView titleText;
        View headLineView;
        View tailLineView;

        public DecorateViewHolder(View itemView) {
            super(itemView);
            rootView = itemView.findViewById(R.id.rootView);
            backgroundView = itemView.findViewById(R.id.llbg);
            cover = itemView.findViewById(R.id.imgDecorate);
            titleText = itemView.findViewById(R.id.tvTitle);
            headLineView = itemView.findViewById(R.id.headLine);
            tailLineView = itemView.findViewById(R.id.tailLine);
        }
    }
}
