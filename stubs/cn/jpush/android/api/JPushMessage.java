// Stands in for the JPush SDK's operation result (cn.jpush.android.api.JPushMessage), a host SDK not served on Maven Central.
package cn.jpush.android.api;

/**
 * Result of an alias, tag or mobile-number operation, passed to JPushMessageReceiver. The
 * stand-in runs no such operation, so none is ever reported.
 */
public class JPushMessage {
}
