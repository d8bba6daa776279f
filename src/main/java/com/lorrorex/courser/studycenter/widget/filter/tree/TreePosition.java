/*
 * Holds the result of mapping a flat adapter row onto the tree: the row's view type, the index of
 * its group and, for child rows, the index within that group. For header rows BaseTreeAdapter does
 * not set the child value, so it stays at its default of 0.
 */
package com.lorrorex.courser.studycenter.widget.filter.tree;

public class TreePosition {

    // View type of a group header row
    public static final int TYPE_GROUP = 0;

    // View type of a child row
    public static final int TYPE_CHILD = 1;

    private int group;

    private int child;

    private int type;

    public TreePosition() {
    }

    public TreePosition(int type, int group, int child) {
        this.type = type;
        this.group = group;
        this.child = child;
    }

    public int getGroup() {
        return group;
    }

    public int getChild() {
        return child;
    }

    public int getType() {
        return type;
    }

    public void setGroup(int group) {
        this.group = group;
    }

    public void setChild(int child) {
        this.child = child;
    }

    public void setType(int type) {
        this.type = type;
    }
}
