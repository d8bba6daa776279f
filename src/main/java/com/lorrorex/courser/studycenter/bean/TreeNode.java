package com.lorrorex.courser.studycenter.bean;

/**
 * One node of a course outline tree: a class (type 1), a lesson (type 2) or a class footer
 * (type 3). Children point at their parent through parentId; data holds the bean the row shows.
 */
public class TreeNode {

    /** Row type, used as the adapter's view type. */
    public int type;
    /** Depth in the tree, 1 for top-level rows. */
    public int level;
    /** Id of this node (class or lesson id). */
    public long id;
    /** Id of the parent node, 0 for top-level rows. */
    public long parentId;
    /** Whether the node's children are shown. */
    public boolean isExpanded;
    /** The bean this row shows. */
    public Object data;
}
