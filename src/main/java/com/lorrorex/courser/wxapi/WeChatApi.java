package com.lorrorex.courser.wxapi;

import com.lorrorex.base.BaseApplication;
import com.lorrorex.base.api.AppConfig;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * The app's entry to WeChat (open SDK): whether WeChat is installed, registering the app, and
 * sharing a text to a chat or the moments.
 */
public class WeChatApi {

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

    /** Registers the app with WeChat under its app id. */
    public static boolean register() {
        return api().registerApp(AppConfig.wechatAppId);
    }

    /**
     * Shares a text.
     *
     * @param title  the text shared
     * @param type   what is shared; it tags the request's transaction
     * @param target SendMessageToWX.Req.WXSceneSession (a chat) or WXSceneTimeline (the moments)
     */
    public static boolean share(String title, String type, int target) {
        WXTextObject textObject = new WXTextObject();
        textObject.text = title;
        WXMediaMessage message = new WXMediaMessage();
        message.mediaObject = textObject;
        message.description = title;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = (type == null ? "text" : type) + System.currentTimeMillis();
        req.message = message;
        req.scene = target;
        return api().sendReq(req);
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
