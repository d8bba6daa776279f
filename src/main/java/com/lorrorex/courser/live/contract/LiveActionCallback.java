package com.lorrorex.courser.live.contract;

import com.lorrorex.courser.bean.live.LiveData;

/**
 * Callbacks of the screens that open a live lesson from a product: the live room data of the
 * lesson came back and the room can be entered.
 */
public interface LiveActionCallback {

    /** The product detail screen. */
    interface LiveView {
        void onLiveAuthResult(LiveData data, long courseId, long productId, long teacherId, String title, String rsturd);
    }

    /** The course card screen. */
    interface LiveListener {
        void onLiveDataLoaded(LiveData result, long courseId, long productId, long categoryId, String teacher, String userCateName);
    }

    /** The course list of a product. */
    interface ResultListener {
        void onLiveResult(LiveData data, long prid, long cstt, long fclid, String liveVideoType, String videoClarity);
    }
}
