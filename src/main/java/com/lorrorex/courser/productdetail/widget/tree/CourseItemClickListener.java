package com.lorrorex.courser.productdetail.widget.tree;

/**
 * Click on a row of the course tree that can open: a subject or a course card.
 */
public interface CourseItemClickListener {

    void onItemClick(CourseItem item, int position);
}
