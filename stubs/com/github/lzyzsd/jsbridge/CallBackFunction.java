// Stand-in for lzyzsd JsBridge CallBackFunction (jsbridge is not served on Maven Central).
package com.github.lzyzsd.jsbridge;

/** Receives the answer to a message sent across the bridge. */
public interface CallBackFunction {
    void onCallBack(String data);
}
