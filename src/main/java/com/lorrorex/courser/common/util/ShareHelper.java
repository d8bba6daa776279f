/*
 * Configures social sharing platforms in the share SDK and sends a share through it. The static
 * configurePlatform registers app credentials and the file-provider authority. An instance
 * collects text, media and an optional listener through chained with-setters before shareTo runs
 * the share. Only the WEIXIN case of shareTo acts, and other platforms return without sharing. If
 * no listener is given, shareListener reports the outcome with a toast and a debug log.
 */
package com.lorrorex.courser.common.util;

import android.app.Activity;
import android.content.Context;

import com.lorrorex.base.api.AppConfig;
import com.lorrorex.base.util.MyLogger;
import com.lorrorex.base.util.ToastManager;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

public class ShareHelper {
    private final Activity activity;
    /**
     * Set through withCallback; when it is null, the share falls back to shareListener.
     */
    private UMShareListener callback;
    private String title;
    private String text;
    private String url;
    private UMImage media;
    public UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            ToastManager.getInstance().showToastCenter("分享成功", ToastManager.TOAST_TYPE.DONE);
            MyLogger.d("ShareAction", "分享结果[" + "分享成功" + "] " + "分享成功");
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            ToastManager.getInstance().showToastCenter("失败" + t.getMessage(), ToastManager.TOAST_TYPE.ERROR);
            MyLogger.d("ShareAction", "分享结果[" + "失败" + "] " + "失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            ToastManager.getInstance().showToastCenter("取消分享", ToastManager.TOAST_TYPE.ERROR);
            MyLogger.d("ShareAction", "分享结果[" + "取消分享" + "] " + "取消分享");
        }
    };

    public ShareHelper(Activity activity) {
        this.activity = activity;
    }

    private static void configureQQ(Context context){
        // The QQ and QZone steps set the same QQ credentials and the WeChat file-provider
        // authority.
        PlatformConfig.setQQZone(AppConfig.qqAppId, AppConfig.qqAppKey);
        PlatformConfig.setWXFileProvider("com.lorrorex.courser.fileprovider");
    }

    private static void configureQZone(Context context) {
        PlatformConfig.setQQZone(AppConfig.qqAppId, AppConfig.qqAppKey);
        PlatformConfig.setWXFileProvider("com.lorrorex.courser.fileprovider");
    }

    private static void configureSina(Context context) {
        PlatformConfig.setSinaWeibo(AppConfig.thirdPartyId, AppConfig.thirdPartyKey, AppConfig.snsUrl);
        PlatformConfig.setSinaFileProvider("com.lorrorex.courser.fileprovider");
    }

    /**
     * The WeChat app id and secret come from one of two credential pairs in AppConfig, picked by
     * analyticsEnabled. configureWeixinCircle makes the same choice.
     */
    private static void configureWeixin(Context context) {
        PlatformConfig.setWeixin(AppConfig.analyticsEnabled ? AppConfig.wechatAppId : AppConfig.wechatLoginAppId,
                AppConfig.analyticsEnabled ? AppConfig.wechatAppSecret : AppConfig.wechatLoginSecret);
        PlatformConfig.setWXFileProvider("com.lorrorex.courser.fileprovider");
    }

    private static void configureWeixinCircle(Context context) {
        PlatformConfig.setWeixin(AppConfig.analyticsEnabled ? AppConfig.wechatAppId : AppConfig.wechatLoginAppId,
                AppConfig.analyticsEnabled ? AppConfig.wechatAppSecret : AppConfig.wechatLoginSecret);
        PlatformConfig.setWXFileProvider("com.lorrorex.courser.fileprovider");
    }

    private void shareToWeixin() {
        // Sends the stored text and media to WEIXIN, reporting to the caller's listener if one was
        // set and otherwise to shareListener.
        new ShareAction(activity).withText(text)
                .withMedia(media)
                .setPlatform(SHARE_MEDIA.WEIXIN)
                .setCallback(callback != null ? callback : shareListener).share();
    }

    /**
     * The thresholds add up: each platform runs every configure step whose threshold its value
     * reaches. QQ (2) runs the WeChat circle, WeChat and QQ steps, and All (5) runs all five.
     * WeiXin (0) runs only configureWeixinCircle, since 0 meets only the first test. The context
     * argument is passed on to each step.
     */
    public static void configurePlatform(SharePlatform platform, Context context){
        if (platform.getValue() >= 0){
            configureWeixinCircle(context);
        }
        if (platform.getValue() >= 1){
            configureWeixin(context);
        }
        if (platform.getValue() >= 2){
            configureQQ(context);
        }
        if (platform.getValue() >= 3){
            configureQZone(context);
        }
        if (platform.getValue() >= 4){
            configureSina(context);
        }
    }

    public ShareHelper withUrl(String url) {
        this.url = url;
        return this;
    }

    public ShareHelper withMedia(UMImage media) {
        this.media = media;
        return this;
    }

    public ShareHelper withCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    public ShareHelper withTitle(String title) {
        this.title = title;
        return this;
    }

    public ShareHelper withText(String text) {
        this.text = text;
        return this;
    }

    public void shareTo(SHARE_MEDIA platform) {
        switch (platform) {
            case WEIXIN:
                shareToWeixin();
                break;
            default:
                break;
        }
    }

    /**
     * Values 0 to 5 are the ones configurePlatform compares against its thresholds.
     */
    public enum SharePlatform {
        WeiXin(0),
        WeiXinCircle(1),
        QQ(2),
        QZone(3),
        Sina(4),
        All(5);
        int value;

        SharePlatform(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /**
         * Any value outside 0 to 5 falls back to All. This is an instance method, so it must be
         * called on an existing constant.
         */
        public SharePlatform fromValue(int value) {
            switch (value) {
                case 0:
                    return WeiXin;
                case 1:
                    return WeiXinCircle;
                case 2:
                    return QQ;
                case 3:
                    return QZone;
                case 4:
                    return Sina;
                case 5:
                    return All;
            }

            return All;
        }
    }
}
