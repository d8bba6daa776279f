package com.lorrorex.courser.common.dragedit;

import android.widget.BaseAdapter;

/**
 * An adapter whose items a drag grid can move: it can be locked while no drag is allowed, and
 * moves an item from one position to another.
 */
public abstract class ReorderableListAdapter extends BaseAdapter {

    /** While locked, items keep their places. */
    public abstract void setDragLocked(boolean locked);

    /** Moves the item at from to position to, shifting the items between. */
    public abstract void moveItem(int from, int to);
}
