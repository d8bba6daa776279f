package com.lorrorex.courser.view.course;

import android.view.View;

/**
 * Click on a course card: handled by the card itself, which opens the course.
 */
class CourseCardClickListener implements View.OnClickListener {
    private final CourseCard card;

    CourseCardClickListener(CourseCard card) {
        this.card = card;
    }

    @Override
    public void onClick(View v) {
        card.onClick(v);
    }
}
