/*
 * Implements the course view role with empty onDestroy and hideLoading bodies.
 */
package com.lorrorex.courser.course.impl;

import com.lorrorex.courser.course.contract.CourseContract;

public class CourseViewImpl implements CourseContract.CourseView {

    private String title;
    private CourseContract.CoursePresenter presenter;

    /**
     * Keeps the given presenter in a field, though no method here calls it.
     */
    public CourseViewImpl(CourseContract.CoursePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void hideLoading() {

    }
}
