package com.lorrorex.courser.studycenter.model;

/**
 * One row of a course syllabus tree: a class title or a lesson. Lessons point at their class
 * through parentId; data holds the bean the row shows.
 */
public class CourseTreeItem {

    /** Adapter view type of the row. */
    public int viewType;
    /** Depth in the tree, 1 for top-level rows. */
    public int level;
    /** Id of the class or lesson. */
    public long id;
    /** Id of the parent class, 0 for top-level rows. */
    public long parentId;
    /** Whether the row's children are shown. */
    public boolean expanded;
    /** The bean the row shows. */
    public Object data;
}
