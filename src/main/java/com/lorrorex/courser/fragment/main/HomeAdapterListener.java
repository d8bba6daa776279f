package com.lorrorex.courser.fragment.main;

import com.lorrorex.courser.adapter.home.HomeContentAdapter;

/**
 * The home list's study center row opens the study center; its retry reloads the home content.
 */
class HomeAdapterListener implements HomeContentAdapter.HomeListener {

    private final HomeFragment fragment;

    HomeAdapterListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStudyInfoClick() {
        fragment.openStudyCenter();
    }

    @Override
    public void onRetry() {
        fragment.reloadHomeCourses();
    }
}
