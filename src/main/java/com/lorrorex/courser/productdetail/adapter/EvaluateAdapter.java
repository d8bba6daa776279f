/*
 * Keeps a pageable list of product evaluations on top of HeaderFooterAdapter, which holds the rows
 * plus an optional header and footer. Pages come in through addItems, which either replaces the
 * held rows or extends them. bindItem reads the filterEnabled flag for every row and hands the
 * same Pcat to four evaluation widgets inflated from one layout.
 */
package com.lorrorex.courser.productdetail.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrorex.base.adapter.pager.HeaderFooterAdapter;
import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.productdetail.EvaluateData;
import com.lorrorex.courser.productdetail.widget.evaluate.EvaluateBottomView;
import com.lorrorex.courser.productdetail.widget.evaluate.EvaluateContentView;
import com.lorrorex.courser.productdetail.widget.evaluate.EvaluateHeaderView;
import com.lorrorex.courser.productdetail.widget.evaluate.EvaluateReplyView;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * The evaluations of a product, below an optional header.
 */
public class EvaluateAdapter extends HeaderFooterAdapter<EvaluateData.Pcat> {

    private final Context context;
    /**
     * Read on each bind, so a change reaches rows already on screen only through the
     * notifyDataSetChanged in its setter.
     */
    private boolean filterEnabled;

    public EvaluateAdapter(Context context) {
        this.context = context;
    }

    /** For products of several courses: each row then names the course it evaluates. */
    public void setFilterEnabled(boolean filterEnabled) {
        this.filterEnabled = filterEnabled;
        notifyDataSetChanged();
    }

    public void setHasFooter(boolean hasFooter) {
        // Maps the flag to the footer state the base class takes: 1 with a footer, 0 without.
        setFooterState(hasFooter ? 1 : 0);
    }

    public void addHeaderView(View headerView) {
        setHeaderView(headerView);
        notifyDataSetChanged();
    }

    /** Shows a page of evaluations; append keeps the rows shown so far and skips those already there. */
    public void addItems(EvaluateData.Rpbd page, boolean append) {
        if (!append) {
            // Without append the old rows go first, so a null page, or one with no pcat, leaves
            // the list empty.
            getItems().clear();
        }
        List<EvaluateData.Pcat> fresh = new ArrayList<>();
        if (page != null && page.pcat != null) {
            for (EvaluateData.Pcat item : page.pcat) {
                // A row is dropped when getItems already holds an equal one, by Pcat's equals; for
                // example held rows a, b and a page b, c add only c, giving a, b, c.
                if (!getItems().contains(item)) {
                    fresh.add(item);
                }
            }
        }
        addItems(fresh);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return new ItemHolder(LayoutInflater.from(context).inflate(R.layout.productdetail_evaluate_item, parent, false));
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position, EvaluateData.Pcat item) {
        ItemHolder itemHolder = (ItemHolder) holder;
        itemHolder.headerView.setData(item);
        itemHolder.contentView.setData(item);
        itemHolder.replyView.setData(item);
        // Set on every bind, so a recycled holder shows the current flag rather than the one it
        // was last bound with.
        itemHolder.bottomView.setShowBottomTitle(filterEnabled);
        itemHolder.bottomView.setData(item);
    }

    static class ItemHolder extends RecyclerView.ViewHolder {
        final EvaluateHeaderView headerView;
        final EvaluateContentView contentView;
        final EvaluateReplyView replyView;
        final EvaluateBottomView bottomView;

        ItemHolder(View itemView) {
            super(itemView);
            headerView = itemView.findViewById(R.id.evaluateHeaderView);
            contentView = itemView.findViewById(R.id.evaluateContentView);
            replyView = itemView.findViewById(R.id.evaluateReplyView);
            bottomView = itemView.findViewById(R.id.evaluateBottomView);
        }
    }
}
