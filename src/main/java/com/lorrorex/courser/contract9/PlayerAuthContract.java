package com.lorrorex.courser.contract9;

import com.lorrorex.base.BaseModel;
import com.lorrorex.base.BaseView2;
import com.lorrorex.base.BasePresenter;
import com.lorrorex.base.ResultCallback2;
import com.lorrorex.courser.bean.player.AuthUserData;

public interface PlayerAuthContract {

    /**
     * The values are the authMode strings taken by requestPlayAuth and requestPlaybackToken. The
     * third is "9", so the values do not follow a sequence; pass these constants instead of
     * counting up.
     */
    @interface AuthMode {
        String AUTH_MODE_FIRST = "1";//清晰度参数
        String AUTH_MODE_SECOND = "2";//回放清晰度
        String AUTH_MODE_THIRD = "9";//回放刷新鉴权
    }

    /**
     * This is the request side of player auth. Results come back through
     * ResultCallback2<AuthUserData>, not through PlayerAuthView.
     */
    interface PlayerAuthPresenter extends BaseModel {
        /**
         * 请求播放参数授权信息
         *
         * @param courseId
         * @param classHourId
         * @param callback
         */
        @Deprecated
        void requestPlayAuthLegacy(long courseId, String classHourId, String sign, String random, int expiry, String format, int speed, @AuthMode String authMode, ResultCallback2<AuthUserData> callback);

        /**
         * 请求播放参数授权信息
         *
         * @param courseId
         * @param classHourId
         * @param authMode                  1:清晰度参数  2:回放清晰度 9:回放刷新鉴权  --> {@link AuthMode}
         *                                  --> {@link AuthMode}
         * @param callback
         */
        void requestPlayAuth(long courseId, String classHourId, @AuthMode String authMode, String deviceId, ResultCallback2<AuthUserData> callback);

        void release();

    }

    interface PlayerAuthView extends BaseView2 {
        /**
         * sign and random are handed over with the auth data, the same pair that
         * requestPlayAuthLegacy and requestPlaybackTokenLegacy take as arguments.
         */
        void showPlayAuth(AuthUserData data, String sign, String random, String menuTitle);
    }

    interface PlaybackTokenContract extends BasePresenter {

        /**
         * 请求回放Token
         *
         * @param uid
         * @param courseId
         * @param classHourId
         * @param playMode
         * @param format
         * @param speed
         * @param outputOffset
         * @param duration
         * @param sign
         * @param random
         */
        @Deprecated
        void requestPlaybackTokenLegacy(String uid, String courseId, String classHourId, int playMode, String format, int speed, long outputOffset, long duration, String sign, String random);

        /**
         * 请求回放Token
         *
         * @param uid
         * @param classHourId
         * @param authMode    1:清晰度参数  2:回放清晰度 9:回放刷新鉴权  --> {@link AuthMode}
         * @param sign
         */
        void requestPlaybackToken(long uid, String classHourId, @AuthMode String authMode, String sign);

        /**
         * 请求可离线缓存Token
         *
         * @param courseId
         * @param classHourId
         * @param sourceId
         * @param authMode
         * @param channelCode
         */
        @Deprecated
        void requestDownloadToken(long courseId, String classHourId, String sourceId, @AuthMode String authMode, String channelCode);
    }
}
