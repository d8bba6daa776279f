/*
 * Keeps an ordered list of selected gift products for a RecyclerView and shows each name with a
 * delete control. addProduct skips products whose productId is already present, and removeProduct
 * drops every entry with the given id. Both refresh the whole list. Delete clicks do not change
 * the list; they only pass the productId to the listener.
 */
package com.lorrorex.courser.mall.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.mall.GiftProductListResponse;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class SelectedGiftAdapter extends RecyclerView.Adapter<SelectedGiftAdapter.GiftViewHolder> {

    /**
     * removeProduct drops entries through this list's iterator, and getProducts exposes this same
     * list, not a copy.
     */
    private List<GiftProductListResponse.GiftProduct> products = new LinkedList<>();
    private SelectedGiftAdapter.OnGiftDeleteListener listener;

    public void addProduct(GiftProductListResponse.GiftProduct product) {
        // A linear scan by productId; a duplicate leaves both the list and the view untouched.
        boolean exist = false;
        for (GiftProductListResponse.GiftProduct p : products) {
            if (p.getProductId() == product.getProductId()) {
                exist = true;
                break;
            }
        }
        if (exist) {
            return;
        }
        products.add(product);
        notifyDataSetChanged();
    }

    public List<GiftProductListResponse.GiftProduct> getProducts() {
        return products;
    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    @Override
    public void onBindViewHolder(SelectedGiftAdapter.GiftViewHolder holder, int position) {
        final GiftProductListResponse.GiftProduct product = this.products.get(position);
        holder.nameView.setText(product.getProductName());
        holder.deleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the id is sent out; the list stays unchanged until removeProduct is called.
                if (listener != null) {
                    listener.onGiftDelete(product.getProductId());
                }
            }
        });
    }

    @Override
    public SelectedGiftAdapter.GiftViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_selected_gift_product, parent, false);
        return new SelectedGiftAdapter.GiftViewHolder(view);
    }

    public void removeProduct(long productId) {
        // Removing through the iterator avoids a ConcurrentModificationException during the loop.
        // Every match is removed, and the view refreshes even when nothing matched.
        Iterator<GiftProductListResponse.GiftProduct> iterator = products.listIterator();
        while (iterator.hasNext()) {
            if (productId == iterator.next().getProductId()) {
                iterator.remove();
            }
        }
        notifyDataSetChanged();
    }

    public void setProducts(List<GiftProductListResponse.GiftProduct> products) {
        // Old entries are cleared first, so a null argument empties the list and returns without
        // calling notifyDataSetChanged.
        if (this.products.size() > 0) {
            this.products.clear();
        }
        if (products == null) {
            return;
        }
        this.products.addAll(products);
        notifyDataSetChanged();
    }

    public void setOnDeleteListener(SelectedGiftAdapter.OnGiftDeleteListener listener) {
        this.listener = listener;
    }

    public interface OnGiftDeleteListener {
        void onGiftDelete(long productId);
    }

    static class GiftViewHolder extends RecyclerView.ViewHolder {
        private final TextView nameView;
        private final TextView deleteView;

        GiftViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.tv_selected_gift_title);
            deleteView = (TextView) itemView.findViewById(R.id.tv_delete_selected_gift);

        }
    }
}
