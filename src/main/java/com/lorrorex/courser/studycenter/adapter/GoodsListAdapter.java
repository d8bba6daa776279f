/*
 * Feeds a RecyclerView with GoodsInformation items, each shown in a GoodsTitleDes view built in
 * code rather than inflated from a layout. Callers append batches through addGoods, which
 * refreshes every row. onBindViewHolder hands each item to its view and sends taps to the optional
 * GoodsItemClickListener along with the bound position.
 */
package com.lorrorex.courser.studycenter.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrorex.courser.bean.main.GoodsInformation;
import com.lorrorex.courser.common.view.goodslist.GoodsTitleDes;

import java.util.ArrayList;
import java.util.List;

public class GoodsListAdapter extends RecyclerView.Adapter<GoodsListAdapter.GoodsViewHolder> {

    /**
     * Starts empty and is not reassigned in this class; getGoods returns this same list, and
     * changes made through it reach no RecyclerView notification.
     */
    private List<GoodsInformation> goods = new ArrayList<>();

    private GoodsItemClickListener clickListener = null;

    private Context context;

    public GoodsListAdapter(Context context) {
        this.context = context;
    }

    /**
     * Sends no notification, so rows already on screen stay until the next notifyDataSetChanged,
     * such as the one addGoods makes.
     */
    public void clear() {
        if (goods != null) goods.clear();
    }

    public List<GoodsInformation> getGoods() {
        return goods;
    }

    /**
     * @return 返回此适配器所关联的数据集中的项目总数。
     */
    @Override
    public int getItemCount() {
        return goods == null ? 0 : goods.size();
    }

    /**
     * 将数据绑定到 ViewHolder。
     *
     * @param holder 数据绑定的ViewHolder
     * @param position 用于更新的视图的位置。
     */
    @Override
    public void onBindViewHolder(GoodsViewHolder holder, final int position) {
        GoodsInformation goods = this.goods.get(position);
        holder.goodsView.setData(goods);

        // A new listener is set on every bind and reads clickListener at tap time, so a listener
        // set after binding still gets clicks.
        holder.goodsView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onItemClick(v, position);
                }
            }
        });
    }

    /**
     * 方法调用来创造新的viewholder对象。
     *
     * @param parent 视图将附加到的父ViewGroup。
     * @param viewType 新View的视图类型。
     * @return ViewHolder 一个新的ViewHolder，其中包含一个适用于指定类型视图的视图。
     */
    @Override
    public GoodsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GoodsViewHolder(new GoodsTitleDes(context));
    }

    /**
     * A null batch is ignored with no refresh, while an empty batch still rebinds every row.
     */
    public void addGoods(List<GoodsInformation> goods) {
        if (goods != null) {
            this.goods.addAll(goods);
            notifyDataSetChanged();
        }
    }

    /**
     * 设置monitor.
     */
    public void setOnItemClickListener(GoodsItemClickListener listener) {
        clickListener = listener;
    }

    class GoodsViewHolder extends RecyclerView.ViewHolder {

        private final GoodsTitleDes goodsView;

        public GoodsViewHolder(View itemView) {
            super(itemView);
            // The cast holds because onCreateViewHolder always passes a GoodsTitleDes; any other
            // view type would throw ClassCastException here.
            goodsView = (GoodsTitleDes) itemView;
        }
    }

    public interface GoodsItemClickListener {
        void onItemClick(View v, int position);
    }
}
