package com.lorrorex.courser.activity.course;

import com.lorrorex.courser.view.videolive.TrySeeOverView;

/**
 * The buy button shown at the end of a try-see starts the purchase.
 */
class TrySeeButtonClickListener implements TrySeeOverView.BuyClickListener {
    private final CourseMainActivity activity;

    TrySeeButtonClickListener(CourseMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBuyClick(int type) {
        activity.handlePurchase();
    }
}
