/*
 * Shows topic covers in a RecyclerView from a list set by setTopicList. The constructor works out
 * a per-item width from the screen width once. Each bind loads the cover at a size derived from
 * that width and opens the topic's product detail page on click.
 */
package com.lorrorex.courser.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrorex.base.util.DeviceUtils;
import com.lorrorex.base.util.DisplayUtils;
import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.main.PushInMainBodyBean;
import com.lorrorex.courser.common.util.ActivityNavigator;
import image.loader.core.ImageLoader;

import java.util.List;

/**
 * @Description: 专题
 */

public class TopicAdapter extends RecyclerView.Adapter<TopicAdapter.TopicViewHolder> {

    Context context;
    /**
     * Must be set through setTopicList before the adapter is queried, because getItemCount and
     * bind read it directly.
     */
    List<PushInMainBodyBean.TopiclstBean> topicList;

    int screenWidth;
    int itemWidth;

    public TopicAdapter(Context context) {
        this.context = context;
        screenWidth = DeviceUtils.getDisplayWidth(context);
        // Subtracts the x20 dimension from the screen width, truncates to int, divides by 3.5 and
        // truncates again: a 1080px screen with a 20px dimension gives 1060 / 3.5 = 302.
        itemWidth = (int) ((int) (screenWidth - context.getResources().getDimension(R.dimen.x20)) / 3.5);
    }

    @Override
    public TopicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_main_special_item, parent, false);
        TopicViewHolder holder = new TopicViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(TopicViewHolder holder, final int position) {

        // The item width, converted to dp, is passed as the second resize value with -1 as the
        // first, and the cover is drawn with 6-unit corners over a transparent background.
        ImageLoader.with(context).load(topicList.get(position).getCover())
                .resize(-1, DisplayUtils.pxToDp(context, itemWidth))
                .roundCorner(6, context.getResources().getColor(R.color.transparent))
                .placeholder(R.drawable.none_bg, true).scaleType(1).into(holder.coverView);


        holder.itemRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is captured at bind time, and the product id is looked up at click
                // time from the current list.
                long prid = topicList.get(position).getPrid();
                ActivityNavigator.openProductDetailWithSales(context, "", prid,"");
            }
        });

    }

    /**
     * Stores the list by reference without notifying the adapter.
     */
    public void setTopicList(List<PushInMainBodyBean.TopiclstBean> topicList) {
        this.topicList = topicList;
    }

    @Override
    public int getItemCount() {
        return topicList.size();
    }

    /**
     * Every position reports the same id, 0.
     */
    @Override
    public long getItemId(int position) {
        return 0;
    }

    public static class TopicViewHolder extends RecyclerView.ViewHolder {
        View itemRoot;
        SimpleDraweeView coverView;

        public TopicViewHolder(View itemView) {
            super(itemView);
            itemRoot = itemView;
            coverView = itemView.findViewById(R.id.specialIV);
        }
    }

}
