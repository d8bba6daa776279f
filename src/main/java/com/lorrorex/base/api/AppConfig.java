package com.lorrorex.base.api;

/**
 * App-wide settings: backend addresses, environment switches and third-party keys.
 * <p>
 * Every value comes from a Java system property read once, when this class is initialized, so
 * runs and tests point the app at the server they start. API_URL defaults to a server on the
 * local machine; FILE_SERVER_URL defaults to API_URL.
 */
public class AppConfig {

    /** Port of the local server used when no courser.api.url is set. */
    public static final String DEFAULT_PORT = setting("courser.server.port", "8080");

    /** Base of every backend endpoint, ending with "/" (property courser.api.url). */
    public static final String API_URL = withSlash(setting("courser.api.url", "http://127.0.0.1:" + DEFAULT_PORT + "/"));

    /** Base of the file server used for uploads (property courser.file.url). */
    public static final String FILE_SERVER_URL = withSlash(setting("courser.file.url", API_URL));

    /** Debug switch; the debug screens may change it at run time (property courser.debug). */
    public static boolean DEBUG = flag("courser.debug", false);

    /** Extra logging for picked photos (property courser.logging). */
    public static boolean loggingEnabled = flag("courser.logging", false);

    /** Chooses the analytics app ids over the login-only ones (property courser.analytics). */
    public static boolean analyticsEnabled = flag("courser.analytics", false);

    public static String currentAppKey = setting("courser.app.key", "local-app-key");
    public static String sdkKey = setting("courser.sdk.key", "");
    public static String wechatAppId = setting("courser.wechat.app.id", "");
    /** Template of the service account's subscribe message that WeChat asks the user to accept. */
    public static String wechatSubscribeTemplateId = setting("courser.wechat.subscribe.template.id", "");
    public static String wechatAppSecret = setting("courser.wechat.app.secret", "");
    public static String wechatLoginAppId = setting("courser.wechat.login.id", "");
    public static String wechatLoginSecret = setting("courser.wechat.login.secret", "");
    public static String qqAppId = setting("courser.qq.app.id", "");
    public static String qqAppKey = setting("courser.qq.app.key", "");
    public static String thirdPartyId = setting("courser.weibo.id", "");
    public static String thirdPartyKey = setting("courser.weibo.key", "");
    public static String snsUrl = setting("courser.weibo.url", API_URL);

    private static final String ENV = setting("courser.env", "local");
    private static final String HOST = setting("courser.web.host", "http://h5");

    /**
     * The API base as it is in force now.
     */
    public static String resolveApiUrl() {
        return API_URL;
    }

    /**
     * Scheme and first host label of the web pages; callers append the rest of the host.
     */
    public static String getCurrentHost() {
        return HOST;
    }

    /**
     * Same prefix as getCurrentHost(), used by the endpoint templates.
     */
    public static String getHostPrefix() {
        return getCurrentHost();
    }

    /**
     * Name of the environment the app runs against (property courser.env).
     */
    public static String getEnvSuffix() {
        return ENV;
    }

    /**
     * True for every environment but "prod".
     */
    public static boolean isDebugEnv() {
        return !"prod".equals(ENV);
    }

    public static boolean isWebDebugEnabled() {
        return DEBUG;
    }

    public static boolean isPushEnabled() {
        return flag("courser.push", false);
    }

    public static boolean isCacheEnabled() {
        return flag("courser.cache", false);
    }

    public static boolean isTestAccountEnabled() {
        return flag("courser.test.account", false);
    }

    /**
     * The page a teacher account opens by default (property courser.teacher.url).
     */
    public static String getTeacherDashboardUrl() {
        return setting("courser.teacher.url", API_URL + "teacher/index");
    }

    private static String setting(String key, String def) {
        String value = System.getProperty(key);
        return value == null || value.trim().isEmpty() ? def : value.trim();
    }

    private static boolean flag(String key, boolean def) {
        return Boolean.parseBoolean(setting(key, String.valueOf(def)));
    }

    private static String withSlash(String url) {
        return url.endsWith("/") ? url : url + "/";
    }
}
