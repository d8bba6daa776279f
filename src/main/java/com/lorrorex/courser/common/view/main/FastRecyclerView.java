package com.lorrorex.courser.common.view.main;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.lorrorex.courser.main.adapter.FastEnterAdapter;

public class FastRecyclerView {
    private int visibility;
    private int childCount;
    private boolean hasFixedSize;
    private DefaultItemAnimator itemAnimator;
    private FastEnterAdapter adapter;
    private LinearLayoutManager layoutManager;
    private int itemDecorationCount;

    public void setVisibility(int visibility) {
        this.visibility = visibility;
    }

    public int getChildCount() {
        return childCount;
    }

    public void setHasFixedSize(boolean hasFixedSize) {
        this.hasFixedSize = hasFixedSize;
    }

    public void setItemAnimator(DefaultItemAnimator itemAnimator) {
        this.itemAnimator = itemAnimator;
    }

    public void setAdapter(FastEnterAdapter adapter) {
        this.adapter = adapter;
    }

    public void setLayoutManager(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    public int getItemDecorationCount() {
        return itemDecorationCount;
    }

    // TODO-GEN method removeAllViews static=False args=[] ret=None

    // TODO-GEN method getItemDecorationAt static=False args=['int'] ret=androidx.recyclerview.widget.RecyclerView.ItemDecoration

    // TODO-GEN method removeItemDecoration static=False args=['androidx.recyclerview.widget.RecyclerView.ItemDecoration'] ret=None

    // TODO-GEN method addItemDecoration static=False args=['com.lorrorex.courser.decoration.GridSpacingDecoration'] ret=None
}
