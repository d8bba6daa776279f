/*
 * Holds item delegates keyed by their view type and answers the adapter's two questions: which
 * view type an entity at a data position uses, and which delegate binds it. SparseArrayCompat
 * keeps keys in ascending order, and that order decides which delegate wins when several accept
 * the same entity.
 */
package com.lorrorex.base.adapter.multitype;

import androidx.collection.SparseArrayCompat;

import java.util.List;

public class ItemDelegateManager<Entity> {

    // 相应的 delegate
    private SparseArrayCompat<ItemDelegate<Entity>> delegates;

    public ItemDelegateManager() {
        delegates = new SparseArrayCompat<>();
    }

    public void addDelegate(ItemDelegate<Entity> itemDelegate) {

        if (itemDelegate != null) {
            // A later delegate with the same view type replaces the earlier one, and a null
            // delegate is ignored.
            delegates.put(itemDelegate.getItemViewType(), itemDelegate);
        }
    }

    public void addDelegates(List<ItemDelegate<Entity>> occurItemDelegates) {
        if (occurItemDelegates != null && occurItemDelegates.size() > 0) {
            for (ItemDelegate<Entity> delegate : occurItemDelegates) {
                // Unlike addDelegate, a null entry is not skipped here, and its getItemViewType
                // call throws NullPointerException.
                delegates.put(delegate.getItemViewType(), delegate);
            }
        }
    }


    public void convert(MultiTypeViewHolder holder, Entity entity, int position) {

        // Scans from the lowest view type up and binds with the first delegate that accepts the
        // entity. If none accepts it, the holder is left unbound.
        for (int index = 0; index < delegates.size(); index++) {
            ItemDelegate<Entity> delegate = delegates.valueAt(index);
            if (delegate != null && delegate.isForViewType(entity, position)) {
                delegate.convert(holder, entity, position);
                return;
            }
        }

    }

    public ItemDelegate getDelegate(int viewType) {

        return delegates.get(viewType);
    }

    public int getItemViewType(Entity entity, int position) {

        // Scans from the highest view type down, so when several delegates accept an entity the
        // largest view type wins. An entity that no delegate accepts throws RuntimeException.
        for (int index = delegates.size() - 1; index >= 0; index--) {
            ItemDelegate delegate = delegates.valueAt(index);
            if (delegate.isForViewType(entity, position)) {
                return delegate.getItemViewType();
            }
        }
        throw new RuntimeException("");
    }

    public boolean hasMultipleDelegates() {
        // The adapter asks for a per-entity view type only when this is true.
        return delegates.size() > 1;
    }
}
