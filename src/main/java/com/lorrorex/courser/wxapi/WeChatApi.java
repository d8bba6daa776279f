package com.lorrorex.courser.wxapi;

import com.lorrorex.base.BaseApplication;
import com.lorrorex.base.api.AppConfig;
import com.tencent.mm.opensdk.modelbiz.SubscribeMessage;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * The app's entry to WeChat (open SDK): whether WeChat is installed, registering the app and asking
 * for the subscribe message, and opening a mini program.
 */
public class WeChatApi {

    /** Scene of the subscribe message; WeChat hands it back with the user's answer. */
    private static final int SUBSCRIBE_SCENE = 1;

    private static IWXAPI api;

    private WeChatApi() {
    }

    private static synchronized IWXAPI api() {
        if (api == null) {
            api = WXAPIFactory.createWXAPI(BaseApplication.getAppContext(), AppConfig.wechatAppId, true);
        }
        return api;
    }

    /** True when the WeChat app is installed. */
    public static boolean isInstalled() {
        return api().isWXAppInstalled();
    }

    /** Same as isInstalled. */
    public static boolean isWeChatInstalled() {
        return isInstalled();
    }

    /**
     * Registers the app with WeChat under its app id and asks WeChat to have the user accept the
     * subscribe message. WeChat's answer comes to WXEntryActivity, which posts the openId as
     * WXSubscribeEvent.
     */
    public static boolean register() {
        SubscribeMessage.Req req = new SubscribeMessage.Req();
        req.scene = SUBSCRIBE_SCENE;
        req.templateID = AppConfig.wechatSubscribeTemplateId;
        return api().registerApp(AppConfig.wechatAppId) && api().sendReq(req);
    }

    /**
     * Shares to WeChat what its callers hand over: a mini program's original id and page (the
     * customer-service page of the feedback screen, the scheme's userName and page).
     *
     * @param title  the mini program's original id
     * @param type   the page path inside it, with its query
     * @param target the mini program's type, as launchMiniProgram takes it
     */
    public static boolean share(String title, String type, int target) {
        return launchMiniProgram(title, type, target);
    }

    /**
     * Opens WeChat, where the user reaches the app's service account to follow its messages.
     */
    public static boolean openSubscribeMessage() {
        return api().openWXApp();
    }

    /**
     * Opens a mini program in WeChat.
     *
     * @param userName the mini program's original id
     * @param page     the page path inside it, with its query; null or empty opens its home page
     * @param type     0 release, 1 test, 2 preview
     */
    public static boolean launchMiniProgram(String userName, String page, int type) {
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = userName;
        req.path = page;
        req.miniprogramType = type;
        return api().sendReq(req);
    }
}
