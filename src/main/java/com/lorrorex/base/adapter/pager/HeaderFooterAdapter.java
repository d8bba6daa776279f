/*
 * Abstract RecyclerView adapter with at most one header and one footer around a list of items.
 * Subclasses create and bind item holders, while this class maps positions, view types, spans and
 * clicks. The header and footer counts become 1 once their setters run, are never cleared, and the
 * setters do not notify the RecyclerView. The footer can be hidden without removing it: on each
 * bind, footerState decides whether negative top padding equal to its measured height pulls it out
 * of view.
 */
package com.lorrorex.base.adapter.pager;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName: HeaderFooterAdapter
 * @Description: 包含header和footer的adapter封装。
 * <pre>
 * 使用步骤：
 *
 * 1、设置header和footer的view；
 * 2、实现 createItemViewHolder和bindItem来创建item
 * </pre>
 */

public abstract class HeaderFooterAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View types are fixed: 0 for the header, 1 for items and 2 for the footer. Subclasses receive
     * 1 in createItemViewHolder.
     */
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;
    private static final int TYPE_FOOTER = 2;
    private View headerView;
    private View footerView;
    private List<T> items;
    private int headerCount = 0;
    private int footerCount = 0;
    private OnItemClickListener<T> onItemClickListener;
    private boolean itemClickable = true;
    /**
     * footer 的显示状态
     */
    private static final int FOOTER_STATE_HIDDEN = 0;
    private static final int FOOTER_STATE_SHOWN = 1;
    /**
     * footerState holds FOOTER_STATE_HIDDEN (0, the default) or FOOTER_STATE_SHOWN (1). Any other
     * value leaves the footer padding as it was.
     */
    private int footerState = 0;
    /**
     * Natural height measured in setFooterView and used as the negative top padding that hides the
     * footer.
     */
    private int footerHeight;


    public HeaderFooterAdapter() {
        items = new ArrayList<>();
    }

    public void addItems(List<T> items) {
        if (items != null) {
            this.items.addAll(items);
            this.notifyDataSetChanged();
        }
    }

    public void clearItems() {
        this.items.clear();
        this.notifyDataSetChanged();
    }

    public abstract void bindItem(RecyclerView.ViewHolder holder, int position, T item);

    public abstract RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType);

    @Override
    public int getItemCount() {
        // A null list counts as empty even when a header or footer is set. Example: a header, 3
        // items and a footer give 5 positions.
        return items == null ? 0 : items.size() + headerCount + footerCount;
    }

    @Override
    public int getItemViewType(int position) {
        // With a header, 3 items and a footer, position 0 is the header, position 4 is the footer,
        // and positions 1 to 3 are items.
        if (headerCount == 1 && position == 0) {
            return TYPE_HEADER;
        } else if (footerCount == 1 && position == getItemCount() - 1) {
            return TYPE_FOOTER;
        }
        return 1;
    }

    public List<T> getItems() {
        // Created on demand, so callers always get a list. The adapter keeps using this list, so
        // changes made through it show after a notify.
        if (this.items == null) {
            this.items = new ArrayList<>();
        }
        return this.items;
    }

    public View getFooterView() {
        return footerView;
    }

    public int getFooterState() {
        return footerState;
    }

    public View getHeaderView() {
        return headerView;
    }

    public int getDataPosition(RecyclerView.ViewHolder holder) {
        // Subtracts 1 when a header is set, so layout position 2 becomes item 1. It reads the
        // holder's layout position, not the position passed to onBindViewHolder.
        return headerView != null ? holder.getLayoutPosition() - 1 : holder.getLayoutPosition();
    }

    public boolean isItemClickable() {
        return itemClickable;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Only the header takes every column, while items and the footer take one span
                    // each. This applies only when a GridLayoutManager is already set at attach
                    // time.
                    return getItemViewType(position) == TYPE_HEADER ? gridLayoutManager.getSpanCount() : 1;
                }
            });
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The header view is used as supplied, so it is not bound.
        if (getItemViewType(position) == TYPE_HEADER) {
            return;
        }
        /**
         * 根据 footer 状态显示或隐藏 footer
         */
        if (getItemViewType(position) == TYPE_FOOTER) {
            switch (footerState) {
                case FOOTER_STATE_HIDDEN:
                    // A negative top padding of the full measured height pulls the footer's
                    // content up out of view; a 48 px footer gets padding -48.
                    footerView.setPadding(0, -footerHeight, 0, 0);
                    break;
                case FOOTER_STATE_SHOWN:
                    footerView.setPadding(0, 0, 0, 0);
                    break;
            }
        }

        if (getItemViewType(position) == TYPE_ITEM) {
            // The item position excludes the header. bindItem and the click listener both receive
            // this data position.
            final int dataPosition = getDataPosition(holder);
            final T item = items.get(dataPosition);

            bindItem(holder, dataPosition, item);

            if (itemClickable) {
                // A new listener is set on every bind and captures that bind's position and item.
                // The listener field itself is read at click time.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemClickListener != null) {
                            onItemClickListener.onItemClick(v, dataPosition, item);
                        }
                    }
                });
            }

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Types come only from getItemViewType, so these three cases cover every request. The
        // header and footer holders each wrap the single stored view.
        switch (viewType) {
            case TYPE_HEADER:
                return new HeaderViewHolder(headerView);
            case TYPE_FOOTER:
                return new FooterViewHolder(footerView);
            case TYPE_ITEM:
                return createItemViewHolder(parent, viewType);
        }
        return null;
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
        // Only the header holder at layout position 0 spans the full width in a staggered grid.
        if (lp != null
                && lp instanceof StaggeredGridLayoutManager.LayoutParams
                && headerCount == 1
                && 0 == holder.getLayoutPosition()) {
            StaggeredGridLayoutManager.LayoutParams p = (StaggeredGridLayoutManager.LayoutParams) lp;
            p.setFullSpan(true);
        }
    }

    public void setItemClickable(boolean itemClickable) {
        this.itemClickable = itemClickable;
    }

    public void setItems(List<T> items) {
        // Replaces the contents in place, keeping the list object that getItems returns. A null
        // argument makes addAll throw NullPointerException.
        if (this.items != null) {
            if (this.items.size() > 0) {
                this.items.clear();
            }
            this.items.addAll(items);
            this.notifyDataSetChanged();
        }
    }

    public void setFooterView(View footerView) {
        // A null view throws at the measure call below. Setting a footer again keeps the count at
        // 1, so there is still only one footer row.
        this.footerView = footerView;
        this.footerCount = 1;

        /**
         * 测量 footer 高度，用于隐藏 footer
         */
        footerView.measure(0, 0);
        // measure(0, 0) passes UNSPECIFIED specs of size 0, so the measured height is the view's
        // natural height.
        footerHeight = this.footerView.getMeasuredHeight();
    }

    public void setFooterState(int footerState) {
        // Does not notify. The new state applies when the footer row is next bound, for example
        // after notifyDataSetChanged.
        this.footerState = footerState;
    }

    public void setHeaderView(View headerView) {
        this.headerView = headerView;
        // Does not notify. Positions shift by one once the RecyclerView next reloads.
        this.headerCount = 1;
    }

    public void setOnItemClickListener(OnItemClickListener<T> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public static class HeaderViewHolder extends RecyclerView.ViewHolder {

        public HeaderViewHolder(View itemView) {
            super(itemView);
        }
    }

    public static class FooterViewHolder extends RecyclerView.ViewHolder {

        public FooterViewHolder(View itemView) {
            super(itemView);
        }
    }

    public static class PlaceholderViewHolder extends RecyclerView.ViewHolder {

        public PlaceholderViewHolder(View itemView) {
            super(itemView);
        }
    }

    public static interface OnItemClickListener<T> {
        /**
         * position is the data position from getDataPosition and excludes the header.
         */
        void onItemClick(View view, int position, T item);
    }
}
