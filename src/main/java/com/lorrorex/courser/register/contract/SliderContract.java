/*
 * Declares the slider flow. A data source loads start, end and settings data for an id through
 * untyped callbacks. A receiver gets those results keyed by the same id, and a view is given a
 * string extra on start, end or error.
 */
package com.lorrorex.courser.register.contract;

import com.lorrorex.base.BaseModel;
import com.lorrorex.base.BasePresenter;
import com.lorrorex.base.BaseView2;
import com.lorrorex.base.ResultCallback2;
import com.lorrorex.courser.bean.user.SliderEndData;
import com.lorrorex.courser.bean.user.SliderStartData;

public interface SliderContract {

    interface SliderView extends BasePresenter {
        void showSliderStart(String extra);
        void showSliderEnd(String extra);
        void showSliderError(String extra);
    }

    interface SliderDataSource extends BaseModel {
        void loadSliderStart(String id, ResultCallback2 requestCallback);
        void loadSliderEnd(String id, ResultCallback2 requestCallback);
        void loadSliderSettings(String id, ResultCallback2 requestCallback);
    }

    /**
     * Start data and end data can each arrive as loaded or as cached; end data has two further
     * outcomes, retry and default.
     */
    interface SliderCallback extends BaseView2 {
        void onStartSliderLoaded(String id, SliderStartData data);
        void onEndSliderLoaded(String id, SliderEndData data);
        void onStartSliderCached(String id, SliderStartData data);
        void onEndSliderCached(String id, SliderEndData data);
        void onEndSliderRetry(String id, SliderEndData data);
        void onEndSliderDefault(String id, SliderEndData data);
    }
}
