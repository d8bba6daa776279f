package com.lorrorex.courser.productdetail.widget.tree;

/**
 * One row of the course tree of a product: a subject, a course card or a courseware. Rows are
 * linked to their parent through the parent's id.
 */
public class CourseItem {

    /** The bean the row shows: a subject, a card or a courseware. */
    public Object data;

    private String id;
    private String parentId;
    private int level;
    private String name;
    private CourseItem parent;
    private boolean expanded;

    public CourseItem(String id, String parentId, int level, String name, Object data) {
        this.id = id;
        this.parentId = parentId;
        this.level = level;
        this.name = name;
        this.data = data;
    }

    public Object getId() {
        return id;
    }

    public String getParentId() {
        return parentId;
    }

    public int getLevel() {
        return level;
    }

    public String getName() {
        return name;
    }

    public CourseItem getParent() {
        return parent;
    }

    public void setParent(CourseItem parent) {
        this.parent = parent;
    }

    /** True once the children of the row are shown below it. */
    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }
}
