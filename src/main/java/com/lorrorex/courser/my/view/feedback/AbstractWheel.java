/*
 * Keeps a wheel picker's adapter, its selected index and its change listeners, and leaves building
 * and placing the item views to a subclass through rebuildItems and onCurrentItemChanged. The
 * wheel watches its adapter, so a data change rebuilds the items.
 */
package com.lorrorex.courser.my.view.feedback;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.lorrorex.courser.my.adapter.AbstractWheelAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of a wheel picker: an adapter, a current item and change listeners.
 */
public abstract class AbstractWheel extends FrameLayout {

    /**
     * Null means no items: setCurrentItem then does nothing.
     */
    protected AbstractWheelAdapter viewAdapter;
    protected int currentItem;
    private final List<WheelChangeListener> changingListeners = new ArrayList<>();
    /**
     * Registered only on the adapter currently set, so that adapter's data changes rebuild this
     * wheel.
     */
    private final AbstractWheelAdapter.DataObserver dataObserver = new AbstractWheelAdapter.DataObserver() {
        @Override
        public void onDataChanged() {
            rebuildItems();
        }
    };

    public AbstractWheel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewAdapter(AbstractWheelAdapter adapter) {
        // The old adapter is unregistered first, so its later changes no longer rebuild this
        // wheel.
        if (viewAdapter != null) {
            viewAdapter.unregisterDataObserver(dataObserver);
        }
        viewAdapter = adapter;
        if (adapter != null) {
            adapter.registerDataObserver(dataObserver);
        }
        // Reset without telling the listeners, before the items are rebuilt.
        currentItem = 0;
        rebuildItems();
    }

    public AbstractWheelAdapter getViewAdapter() {
        return viewAdapter;
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /** Selects item index (clamped to the items) and tells the listeners when it changed. */
    public void setCurrentItem(int index) {
        // With no adapter or no items, the call is ignored: currentItem and the listeners are left
        // alone.
        int count = viewAdapter == null ? 0 : viewAdapter.getItemsCount();
        if (count == 0) {
            return;
        }
        // Clamped into range: with 12 items, 15 gives 11 and -3 gives 0.
        int item = Math.max(0, Math.min(count - 1, index));
        int old = currentItem;
        currentItem = item;
        // Runs even when the index is unchanged, so the display snaps back onto the current item.
        onCurrentItemChanged();
        if (old != item) {
            for (WheelChangeListener listener : changingListeners) {
                listener.onWheelChanged(this, old, item);
            }
        }
    }

    /**
     * Duplicates are kept, so a listener added twice is called twice.
     */
    public void addChangingListener(WheelChangeListener listener) {
        changingListeners.add(listener);
    }

    /** Recreates the item views from the adapter. */
    protected abstract void rebuildItems();

    /** Moves the display to the current item. */
    protected abstract void onCurrentItemChanged();
}
