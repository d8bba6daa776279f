/*
 * Binds DailyCreditRecord items from HeaderFooterAdapter into CreditDynamicItemView rows, each one
 * wrapped in a PlaceholderViewHolder.
 */
package com.lorrorex.courser.credit;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrorex.base.adapter.pager.HeaderFooterAdapter;
import com.lorrorex.courser.bean.my.credit.DailyCreditRecord;
import com.lorrorex.courser.my.credit.view.CreditDynamicItemView;

public class DailyCreditAdapter extends HeaderFooterAdapter<DailyCreditRecord> {
    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // Every item row is a newly built CreditDynamicItemView, whatever viewType is passed.
        return new PlaceholderViewHolder(new CreditDynamicItemView(parent.getContext()));
    }

    /**
     * The cast holds only because createItemViewHolder always puts a CreditDynamicItemView in
     * itemView, so changing the row view there means changing it here too.
     */
    @Override
    public void bindItem(RecyclerView.ViewHolder viewHolder, int position, DailyCreditRecord item) {
        ((CreditDynamicItemView) viewHolder.itemView).setData(item);
    }
}
