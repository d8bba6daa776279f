/*
 * Lists orders as RecyclerView rows, each with its id, a status label and color chosen from the
 * numeric ors code, a nested list of its products and a total. setOrders replaces the rows and
 * addOrders appends to them, both working on one list the adapter owns and exposes through
 * getOrders, and then rebinds everything. Tapping a row opens that order's detail by its oid.
 */
package com.lorrorex.courser.my.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrorex.base.BaseApplication;
import com.lorrorex.base.util.DateTimeUtils;
import com.lorrorex.base.util.StringUtils;
import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.my.OrderItem;
import com.lorrorex.courser.common.util.ActivityNavigator;

import java.util.ArrayList;
import java.util.List;

public class OrderListAdapter extends RecyclerView.Adapter<OrderListAdapter.OrderViewHolder> {

    public static final int TYPE_HEADER = 0;
    public static final int TYPE_ITEM = 1;
    /**
     * Created in the constructor and only cleared or appended to, never reassigned, so getOrders
     * returns the same live list every time.
     */
    private List<OrderItem> orders;
    private Context context;

    public OrderListAdapter(Context context) {
        orders = new ArrayList<>();
        this.context = context;
    }


    /**
     * Returns the backing list itself; changes made through it show on screen only after the
     * adapter is notified.
     */
    public List<OrderItem> getOrders() {
        return orders;
    }

    public class OrderViewHolder extends RecyclerView.ViewHolder {

        FrameLayout rootView;
        TextView orderIdView;
        TextView statusView;
        RecyclerView productList;
        TextView totalPriceView;
        TextView totalPriceLabelView;

        public OrderViewHolder(View itemView) {
            super(itemView);
            rootView = (FrameLayout) itemView.findViewById(R.id.rootView);
            orderIdView = (TextView) itemView.findViewById(R.id.tvOrderID);
            statusView = (TextView) itemView.findViewById(R.id.tvstatus);
            productList = (RecyclerView) itemView.findViewById(R.id.product_list);
            totalPriceView = (TextView) itemView.findViewById(R.id.total_price);
            totalPriceLabelView = itemView.findViewById(R.id.totalPriceLab);
        }

    }

    @Override
    public int getItemViewType(int position) {
        // Every position is TYPE_ITEM, so position maps straight to an index in orders.
        return TYPE_ITEM;
    }

    public void addOrders(List<OrderItem> otItems) {
        if (otItems != null) {
            orders.addAll(otItems);
            notifyDataSetChanged();
        }
    }

    @Override
    public void onBindViewHolder(OrderViewHolder holder, int position) {
        // 如果是头布局直接返回
        if (getItemViewType(position) == TYPE_HEADER) {
            return;
        }
        // A position at or past the end of the list binds nothing.
        if (orders == null || orders.size() <= position) {
            return;
        }
        final OrderItem order = orders.get(position);
        holder.orderIdView.setText("" + order.oid);

        // Codes 0 to 6 each have a label and color, and any other code shows the same text and
        // color as code 4. Code 1 splits on extTime: a negative value shows the same label as code
        // 6, otherwise the label is a countdown formatted by getHHMMSSTimeStr.
        if (order.ors == 0) {
            holder.statusView.setText("");
            holder.statusView.setTextColor(0xFF0082FE);
        } else if (order.ors == 1) {
            if (order.extTime < 0) {
                holder.statusView.setText("已取消");
                holder.statusView.setTextColor(0xFF131313);
            } else {
                holder.statusView.setText("待支付：" + DateTimeUtils.getHHMMSSTimeStr(order.extTime));
                holder.statusView.setTextColor(0xFFFF4641);
            }
        } else if (order.ors == 2) {
            holder.statusView.setText("待处理");
            holder.statusView.setTextColor(0xFF131313);
        } else if (order.ors == 3) {
            holder.statusView.setText("待发货");
            holder.statusView.setTextColor(0xFF0082FE);
        } else if (order.ors == 4) {
            holder.statusView.setText("已完成");
            holder.statusView.setTextColor(0xFF131313);
        } else if (order.ors == 5) {
            holder.statusView.setText("待收货");
            holder.statusView.setTextColor(0xFF0082FE);
        } else if (order.ors == 6) {
            holder.statusView.setText("已取消");
            holder.statusView.setTextColor(0xFF131313);
        } else {
            holder.statusView.setText("已完成");
            holder.statusView.setTextColor(0xFF131313);
        }

        // Each bind builds a fresh layout manager and ProductAdapter for the nested list, so no
        // product state carries over between orders in a recycled row. The nested list does not
        // take focus, and freezing it makes it drop its own scrolls and touch events.
        holder.productList.setLayoutManager(new LinearLayoutManager(BaseApplication.getInstance()));
        holder.productList.setFocusable(false);
        ProductAdapter productAdapter = new ProductAdapter();
        productAdapter.setItemClickable(false);
        holder.productList.setAdapter(productAdapter);
        holder.productList.setLayoutFrozen(true);
        productAdapter.clearItems();
        productAdapter.addItems(order.prs);

        // A total of 0 or less hides the price label and shows "免费" in place of an amount.
        if (order.top <= 0) {
            holder.totalPriceLabelView.setVisibility(View.GONE);
            holder.totalPriceView.setText("免费");
        } else {
            holder.totalPriceLabelView.setVisibility(View.VISIBLE);
            holder.totalPriceView.setText(StringUtils.convertFen2YuanString(order.top));
        }

        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityNavigator.openOrderDetail(context, order.oid);
            }
        });

    }

    @Override
    public int getItemCount() {
        if (orders != null) {
            return orders.size();
        }
        return 0;
    }

    @Override
    public OrderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new OrderViewHolder(LayoutInflater.from(context).inflate(R.layout.view_my_orderlist_item, parent, false));
    }


    /**
     * A null list leaves the rows unchanged and triggers no rebind.
     */
    public void setOrders(List<OrderItem> orderItems) {
        if (orderItems != null) {
            orders.clear();
            orders.addAll(orderItems);
            notifyDataSetChanged();
        }
    }
}
