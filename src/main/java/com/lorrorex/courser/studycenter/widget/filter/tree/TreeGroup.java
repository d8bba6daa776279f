/*
 * Holds one group for the tree adapters: a key, its child items and its display settings. A new
 * group is collapsible, expanded and has a limit of 3, the number of children shown while it is
 * collapsed. The adapters call getItems().size() without a null check, so items must be set before
 * a group reaches them.
 */
package com.lorrorex.courser.studycenter.widget.filter.tree;

import java.util.List;

public class TreeGroup<K, V> {
    private K key;
    private List<V> items;
    private boolean collapsible = true;
    private boolean expanded = true;
    private int limit = 3;
    public TreeGroup() {
    }

    public TreeGroup(K key, List<V> items) {
        this.key = key;
        this.items = items;
    }

    public K getKey() {
        return key;
    }

    public int getLimit() {
        return limit;
    }

    public List<V> getItems() {
        return items;
    }

    public boolean isCollapsible() {
        return collapsible;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setCollapsible(boolean collapsible) {
        this.collapsible = collapsible;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public void setKey(K key) {
        this.key = key;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setItems(List<V> items) {
        this.items = items;
    }
}
