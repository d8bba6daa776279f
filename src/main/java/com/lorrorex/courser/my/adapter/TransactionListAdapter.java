/*
 * Holds the rows of a transaction list and binds each one to a row with its time, amount,
 * transaction id and type. replaceItems and addItems change the adapter's own list, and binding
 * reads from that list. Binding also formats the time and hides the divider under the last row.
 */
package com.lorrorex.courser.my.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrorex.courser.bean.my.trans.TransData;
import com.lorrorex.courser.binding.ItemMyTransListBinding;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Rows of the transaction list: time, amount, transaction id and type of each transaction.
 */
public class TransactionListAdapter extends RecyclerView.Adapter<TransactionListAdapter.TransViewHolder> {

    private final Context context;
    private final List<TransData.TransItem> items = new ArrayList<>();
    /**
     * One formatter is shared by all rows and uses the device's locale; times render as yyyy-MM-dd
     * HH:mm in the default time zone.
     */
    private final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());

    public TransactionListAdapter(Context context) {
        this.context = context;
    }

    /** Replaces the rows (a null list clears them). */
    public void replaceItems(List<TransData.TransItem> list) {
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
    }

    /** Appends a page. */
    public void addItems(List<TransData.TransItem> list) {
        if (list != null) {
            items.addAll(list);
        }
    }

    @NonNull
    @Override
    public TransViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TransViewHolder(ItemMyTransListBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull TransViewHolder holder, int position) {
        TransData.TransItem item = items.get(position);
        // The time is in milliseconds since the epoch; zero or below shows empty text instead of a
        // 1970 date.
        holder.binding.timeText.setText(item.time > 0 ? format.format(new Date(item.time)) : "");
        holder.binding.tracText.setText(item.trac);
        holder.binding.transIdText.setText(item.transId);
        holder.binding.transTypeText.setText(item.transType);
        // The divider is hidden only under the last row: with 3 items, row 2 hides it and rows 0
        // and 1 show it.
        holder.binding.longDivider.setVisibility(position == items.size() - 1 ? android.view.View.GONE
                : android.view.View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static final class TransViewHolder extends RecyclerView.ViewHolder {
        final ItemMyTransListBinding binding;

        TransViewHolder(ItemMyTransListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
