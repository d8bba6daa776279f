/*
 * Shows topic products as rounded cover images in a RecyclerView and opens the product detail
 * screen with the product's prid on tap. Products are appended through addItems, which redraws the
 * list, and all are removed at once by clear.
 */
package com.lorrorex.courser.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.main.WonderfulTopicData;
import com.lorrorex.courser.common.util.ActivityNavigator;

import java.util.ArrayList;
import java.util.List;

import image.loader.core.ImageLoader;

/**
 * 精彩专题列表适配器
 */


public class WonderfulTopicAdapter extends RecyclerView.Adapter<WonderfulTopicAdapter.WonderfulTopicHolder> {

    private Context context;
    /**
     * Created empty and never replaced, so appends go to the adapter's own list, not the caller's.
     */
    private List<WonderfulTopicData.Rpbd.Product> items = new ArrayList<>();

    public WonderfulTopicAdapter(Context context) {
        this.context = context;
    }

    /**
     * Does not notify the adapter; the caller must call notifyDataSetChanged, or addItems, before
     * the RecyclerView reads the emptied list.
     */
    public void clear() {
        if (items != null)
            items.clear();
    }


    @Override
    public void onBindViewHolder(WonderfulTopicHolder holder, int position) {
        // A null product clears the image and the click action left from a previous binding.
        final WonderfulTopicData.Rpbd.Product product = items.get(position);
        if (product != null) {
            ImageLoader.with(context).roundedCorners(5, context.getResources().getColor(R.color.transparent)).placeholder(R.drawable.shape_wonderful_topic,true).load(product.cover).into(holder.image);
            holder.layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Empty strings fill the first and third arguments; only prid comes from the
                    // product.
                    ActivityNavigator.openProductDetailWithSales(context, "", product.prid, "");
                }
            });
        } else {
            holder.image.setImageURI((String) null);
            holder.layout.setOnClickListener(null);
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public WonderfulTopicHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null root, the layout's root size attributes are ignored and RecyclerView
        // supplies default params.
        return new WonderfulTopicHolder(LayoutInflater.from(context).inflate(R.layout.view_wonderful_topic_item, null));
    }

    public class WonderfulTopicHolder extends RecyclerView.ViewHolder {
        private final SimpleDraweeView image;
        private final View layout;

        public WonderfulTopicHolder(View view) {
            super(view);
            layout = view.findViewById(R.id.wonderfulTopicLayout);
            image = view.findViewById(R.id.wonderfulTopicImg);
        }
    }

    /**
     * New products are appended after existing ones, and a null list is ignored;
     * notifyDataSetChanged redraws every row, not just the appended ones.
     */
    public void addItems(List<WonderfulTopicData.Rpbd.Product> items) {
        if (items != null) {
            this.items.addAll(items);
            notifyDataSetChanged();
        }
    }
}
