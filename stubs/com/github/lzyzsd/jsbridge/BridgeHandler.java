// Stand-in for lzyzsd JsBridge BridgeHandler (jsbridge is not served on Maven Central).
package com.github.lzyzsd.jsbridge;

/** Handles a message the page sent to a registered handler name; answers through function. */
public interface BridgeHandler {
    void handler(String data, CallBackFunction function);
}
