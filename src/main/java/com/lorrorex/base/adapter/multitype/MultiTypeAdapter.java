/*
 * RecyclerView adapter that lays out rows as headers, then data entities, then footers. Each data
 * row's layout and binding come from the ItemDelegate chosen through ItemDelegateManager. Headers
 * and footers are ready-made views stored in SparseArrays keyed by generated view types, so one
 * key identifies both the row type and the view to wrap. Adapter positions become data positions
 * by subtracting the header count, and every data, header or footer change calls
 * notifyDataSetChanged.
 */
package com.lorrorex.base.adapter.multitype;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class MultiTypeAdapter<Entity> extends RecyclerView.Adapter<MultiTypeViewHolder> {

    /**
     * Header and footer keys start at these bases and grow by one per added view. The counters are
     * static, so all adapter instances share them and a removed view's key is never handed out
     * again.
     */
    private static int HEADER_TYPE_BASE = 10000000;
    private static int FOOTER_TYPE_BASE = 20000000;

    private OnItemClickListener<Entity> itemClickListener;

    private List<Entity> data;

    private SparseArray<View> headerViews;
    private SparseArray<View> footerViews;
    private ItemDelegateManager<Entity> delegates;

    public MultiTypeAdapter(ItemDelegate<Entity> delegate) {
        data = new ArrayList<>();
        headerViews = new SparseArray<>();
        footerViews = new SparseArray<>();

        delegates = new ItemDelegateManager<>();
        delegates.addDelegate(delegate);
    }

    public MultiTypeAdapter(List<ItemDelegate<Entity>> delegates) {

        data = new ArrayList<>();
        headerViews = new SparseArray<>();
        footerViews = new SparseArray<>();

        this.delegates = new ItemDelegateManager<>();
        this.delegates.addDelegates(delegates);
    }

    private void convertItem(MultiTypeViewHolder holder, Entity entity, int position) {
        delegates.convert(holder, entity, position);
    }

    /**
     * Footers begin right after headers and data: with 2 headers and 5 entities, positions 7 and
     * up are footers.
     */
    private boolean isFooterPosition(int position) {
        return position >= headerViews.size() + data.size();
    }

    private boolean isFooterType(int viewType) {
        return footerViews.indexOfKey(viewType) >= 0;
    }

    private boolean isHeaderPosition(int position) {
        return position < headerViews.size();
    }

    private boolean isHeaderType(int viewType) {
        return headerViews.indexOfKey(viewType) >= 0;
    }

    public void addFooterView(View footerView) {
        // A view already present is not added twice. Because keys only increase, keyAt returns
        // footers in the order they were added.
        if (footerViews.indexOfValue(footerView) < 0) {
            footerViews.put(FOOTER_TYPE_BASE++, footerView);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {

        int header = data == null ? headerViews.size() : headerViews.size() + data.size();
        int footer = footerViews.size();

        return header + footer;
    }

    @Override
    public int getItemViewType(int position) {
        if (isHeaderPosition(position)) {
            // Header keys are ascending, so position i maps to the i-th added header that is still
            // present.
            return headerViews.keyAt(position);
        } else if (isFooterPosition(position)) {
            // With 2 headers and 5 entities, position 7 gives footerPosition 7 - 7 = 0, the first
            // footer.
            int footerPosition = position - (headerViews.size() + data.size());
            return footerViews.keyAt(footerPosition);
        } else {
            if (delegates.hasMultipleDelegates()) {
                // With 2 headers, position 3 becomes data position 1. Delegates see data
                // positions, not adapter positions.
                int dataPos = position - headerViews.size();
                return delegates.getItemViewType(data.get(dataPos), dataPos);
            } else {
                // With one delegate, every data row gets RecyclerView's default view type of 0.
                return super.getItemViewType(position);
            }
        }
    }

    public void addHeaderView(View headerView) {

        if (headerViews.indexOfValue(headerView) < 0) {
            headerViews.put(HEADER_TYPE_BASE++, headerView);
            notifyDataSetChanged();
        }
    }

    public List<Entity> getData() {
        return data;
    }

    public SparseArray<View> getFooterViews() {
        return footerViews;
    }


    public SparseArray<View> getHeaderViews() {
        return headerViews;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);

    }

    public void addData(List<Entity> data) {
        if (data != null) {
            // Appends after the existing entities. A null list is ignored.
            this.data.addAll(data);
            notifyDataSetChanged();
        }
    }


    @Override
    public void onBindViewHolder(@NonNull MultiTypeViewHolder holder, int position) {
        // Header and footer views are supplied whole, so binding does nothing for them.
        if (isHeaderPosition(position) || isFooterPosition(position)) {
            return;
        }

        int dataPos = position - headerViews.size();
        convertItem(holder, data.get(dataPos), dataPos);
    }

    @Override
    public
    @NonNull
    MultiTypeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        if (isHeaderType(viewType)) {

            // The stored view is wrapped directly rather than inflated, and this holder gets no
            // adapter reference.
            return MultiTypeViewHolder.fromView(headerViews.get(viewType));
        } else if (isFooterType(viewType)) {
            return MultiTypeViewHolder.fromView(footerViews.get(viewType));
        } else {

            // Looks up the delegate registered under this view type. Its layout is inflated into a
            // holder that keeps a reference back to this adapter.
            ItemDelegate<Entity> delegate = delegates.getDelegate(viewType);
            final MultiTypeViewHolder holder = MultiTypeViewHolder.fromLayout(parent.getContext(), parent, delegate.getLayoutId());
            holder.setAdapter(this);

            if (delegate.isItemClickEnabled()) {
                // The position is read from the holder at click time, so it stays correct after
                // rows shift. The range check drops clicks on header or footer rows and when the
                // holder is unbound (adapter position -1).
                holder.getItemView().setOnClickListener(new ClickUtils2.DebouncedClickListener() {
                    @Override
                    protected void onDebouncedClick(View view) {
                        // 减去 header 数量得到数据位置
                        int dataPos = holder.getAdapterPosition() - headerViews.size();
                        if (itemClickListener != null && dataPos >= 0 && dataPos < data.size()) {
                            itemClickListener.onItemClick(data.get(dataPos), dataPos);
                        }
                    }
                });

            }

            return holder;
        }
    }

    public void setData(List<Entity> data) {
        if (data != null) {
            // Entities are copied into the adapter's own list, so later changes to the caller's
            // list are not seen. A null list leaves the data untouched.
            this.data.clear();
            this.data.addAll(data);
            notifyDataSetChanged();
        }
    }

    public void removeFooterView(View footerView) {
        int index = footerViews.indexOfValue(footerView);
        if (index < 0) {
            return;
        }
        // Remaining footers keep their keys, so their view types stay stable.
        footerViews.removeAt(index);
        notifyDataSetChanged();
    }

    public void removeHeaderView(View footerView) {
        int index = headerViews.indexOfValue(footerView);
        if (index < 0) {
            return;
        }
        // Remaining headers keep their keys. A view that is not a header is ignored above.
        headerViews.removeAt(index);
        notifyDataSetChanged();
    }


    public void setOnItemClickListener(OnItemClickListener<Entity> itemClickListener) {
        // The listener receives the entity and its data position. It is read at click time, so it
        // can be set after holders exist.
        this.itemClickListener = itemClickListener;
    }

}
