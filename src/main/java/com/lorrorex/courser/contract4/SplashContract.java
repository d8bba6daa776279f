/*
 * Declares the splash contract: a requester fetches common config and the splash ad by type and a
 * live remind config by key, a presenter drives start, stop, refresh and destroy, and a view shows
 * a reminder.
 */
package com.lorrorex.courser.contract4;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.callback2.BaseDataCallback;
import com.lorrorex.courser.bean.main.splash.CommonConfigData;
import com.lorrorex.courser.bean.main.splash.LiveRemindConfigData;
import com.lorrorex.courser.bean.main.splash.SplashAdData;

/**
 * 启动页相关契约定义。
 */
public interface SplashContract {

    interface SplashPresenter {
        void start();
        void stop();
        void refresh();
        void onDestroy();
    }

    interface SplashRequester {
        void requestCommonConfig(int type, BaseDataCallback<CommonConfigData> callback);
        void requestSplashAd(int type, ResultCallback2<SplashAdData> callback);
        void requestLiveRemind(String key, ResultCallback2<LiveRemindConfigData> callback);
        void onCleared();
    }

    interface SplashView {
        /**
         * The day and hour arrive as strings.
         */
        void showRemind(String day,String hour);
    }
}
