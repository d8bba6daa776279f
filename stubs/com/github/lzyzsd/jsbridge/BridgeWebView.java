// Stand-in for lzyzsd JsBridge BridgeWebView (jsbridge is not served on Maven Central).
package com.github.lzyzsd.jsbridge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A WebView that exchanges messages with its page. The page gets a
 * {@code window.WebViewJavascriptBridge} object (registerHandler, callHandler, send, init) once
 * it has loaded; both sides pass JSON messages {handlerName, data, callbackId} and answers
 * {responseId, responseData}: page to app through a JavaScript interface, app to page through
 * evaluateJavascript. Messages sent before the page is ready wait until it is.
 */
public class BridgeWebView extends WebView {

    private static final String INTERFACE_NAME = "AndroidJsBridge";

    private static final String BRIDGE_JS = "(function(){"
            + "if(window.WebViewJavascriptBridge){return;}"
            + "var handlers={},callbacks={},uid=0,messageHandler=null;"
            + "function post(msg,cb){if(cb){var id='js_cb_'+(uid++)+'_'+new Date().getTime();"
            + "callbacks[id]=cb;msg.callbackId=id;}" + INTERFACE_NAME + ".postMessage(JSON.stringify(msg));}"
            + "window.WebViewJavascriptBridge={"
            + "init:function(h){messageHandler=h;},"
            + "send:function(data,cb){post({data:data},cb);},"
            + "registerHandler:function(name,h){handlers[name]=h;},"
            + "callHandler:function(name,data,cb){post({handlerName:name,data:data},cb);},"
            + "_handleMessageFromNative:function(msg){"
            + "if(msg.responseId){var cb=callbacks[msg.responseId];"
            + "if(cb){cb(msg.responseData);delete callbacks[msg.responseId];}return;}"
            + "var respond=msg.callbackId?function(d){" + INTERFACE_NAME + ".postMessage(JSON.stringify("
            + "{responseId:msg.callbackId,responseData:d}));}:function(){};"
            + "var h=msg.handlerName?handlers[msg.handlerName]:messageHandler;"
            + "if(h){h(msg.data,respond);}}};"
            + "var e=document.createEvent('Events');e.initEvent('WebViewJavascriptBridgeReady');"
            + "e.bridge=window.WebViewJavascriptBridge;document.dispatchEvent(e);"
            + "})();";

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Map<String, BridgeHandler> messageHandlers = new HashMap<>();
    private final Map<String, CallBackFunction> responseCallbacks = new HashMap<>();
    private List<JSONObject> startupMessages = new ArrayList<>();
    private long uniqueId;

    public BridgeWebView(Context context) {
        super(context);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    private void init() {
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new JsInterface(), INTERFACE_NAME);
        setWebViewClient(new BridgeWebViewClient(this));
    }

    public void registerHandler(String handlerName, BridgeHandler handler) {
        if (handler != null) {
            messageHandlers.put(handlerName, handler);
        }
    }

    /** Calls the page's handler registered under handlerName; its answer goes to callBack. */
    public void callHandler(String handlerName, String data, CallBackFunction callBack) {
        sendToPage(handlerName, data, callBack);
    }

    /** Sends data to the page's default handler (the one given to init). */
    public void send(String data) {
        sendToPage(null, data, null);
    }

    public void send(String data, CallBackFunction callBack) {
        sendToPage(null, data, callBack);
    }

    private void sendToPage(String handlerName, String data, CallBackFunction callBack) {
        JSONObject message = new JSONObject();
        try {
            if (handlerName != null) {
                message.put("handlerName", handlerName);
            }
            message.put("data", data);
            if (callBack != null) {
                String callbackId = "java_cb_" + (++uniqueId) + "_" + System.currentTimeMillis();
                responseCallbacks.put(callbackId, callBack);
                message.put("callbackId", callbackId);
            }
        } catch (JSONException e) {
            return;
        }
        queueMessage(message);
    }

    private void queueMessage(JSONObject message) {
        if (startupMessages != null) {
            startupMessages.add(message);
        } else {
            dispatchMessage(message);
        }
    }

    private void dispatchMessage(JSONObject message) {
        final String js = "javascript:WebViewJavascriptBridge._handleMessageFromNative(" + message + ");";
        if (Looper.myLooper() == Looper.getMainLooper()) {
            evaluateJavascript(js, null);
        } else {
            mainHandler.post(() -> evaluateJavascript(js, null));
        }
    }

    /** A new page has no bridge yet: hold messages until it has loaded. */
    void onBridgePageStarted() {
        // This stub holds messages again at the start of each new page. JsBridge clears its
        // startup list once, when the first page has finished loading, and sends every later
        // message at once.
        if (startupMessages == null) {
            startupMessages = new ArrayList<>();
        }
    }

    /** Installs the page side of the bridge and sends the held messages. */
    void onBridgePageFinished() {
        evaluateJavascript(BRIDGE_JS, null);
        List<JSONObject> pending = startupMessages;
        startupMessages = null;
        if (pending != null) {
            for (JSONObject message : pending) {
                dispatchMessage(message);
            }
        }
    }

    /** A message from the page: an answer to one of ours, or a call to a handler. */
    private void handleMessageFromPage(String json) {
        JSONObject message;
        try {
            message = new JSONObject(json);
        } catch (JSONException e) {
            return;
        }
        String responseId = message.optString("responseId", null);
        if (responseId != null && !responseId.isEmpty()) {
            CallBackFunction callBack = responseCallbacks.remove(responseId);
            if (callBack != null) {
                callBack.onCallBack(message.optString("responseData", null));
            }
            return;
        }
        final String callbackId = message.optString("callbackId", null);
        CallBackFunction answer = data -> {
            if (callbackId == null || callbackId.isEmpty()) {
                return;
            }
            JSONObject response = new JSONObject();
            try {
                response.put("responseId", callbackId);
                response.put("responseData", data);
            } catch (JSONException e) {
                return;
            }
            queueMessage(response);
        };
        String handlerName = message.optString("handlerName", null);
        // A message with no handler name, as the page's send() makes, reaches no handler in this
        // stub, unlike JsBridge, whose BridgeWebView passes such messages to its default handler
        // (set with setDefaultHandler).
        BridgeHandler handler = handlerName != null ? messageHandlers.get(handlerName) : null;
        if (handler != null) {
            handler.handler(message.optString("data", null), answer);
        }
    }

    private class JsInterface {
        @JavascriptInterface
        public void postMessage(final String json) {
            mainHandler.post(() -> handleMessageFromPage(json));
        }
    }
}
