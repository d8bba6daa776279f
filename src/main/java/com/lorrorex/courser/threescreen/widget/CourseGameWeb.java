/*
 * Hosts an interactive course game page inside a VideoWebView. initWebView installs a
 * VideoWebViewListener whose retry callback is forwarded to the GameCloseListener. It also
 * registers a GameBridge object that page JavaScript can reach under the name onGameMsg. Messages
 * flow the other way through sendGameMessage, which loads a javascript: URL calling
 * WebViewJavascriptBridge.text with the message.
 */
package com.lorrorex.courser.threescreen.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;

import androidx.annotation.RequiresApi;

import java.util.Map;

/**
 * 课程游戏，用于展示课程互动游戏
 */
public class CourseGameWeb extends VideoWebView {
    private GameCloseListener gameCloseListener;

    public interface GameCloseListener {
        void onGameClose();
    }

    public CourseGameWeb(Context context) {
        this(context, null);
    }

    public CourseGameWeb(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CourseGameWeb(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initWebView();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public CourseGameWeb(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        initWebView();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        // This setListener overload takes the VideoWebViewListener. The GameCloseListener is set
        // through the other overload at the bottom and is read only when onRetry fires, so it can
        // be set after construction.
        setListener(new VideoWebViewListener() {
            @Override
            public void onNetworkUnavailable() {

            }

            @Override
            public void onRetry() {
                if (gameCloseListener != null) {
                    gameCloseListener.onGameClose();
                }
            }

            @Override
            public boolean onTouchIntercept() {
                return false;
            }

            @Override
            public void onUrlClick(String url) {

            }
        });

        addJsInterface(new GameBridge(), "onGameMsg");
    }

    static class GameBridge {
        @JavascriptInterface
        public void onCloseGame() {

        }

        @JavascriptInterface
        public void onStartGame() {

        }

        @JavascriptInterface
        public void onStartTimerCount() {

        }

        @JavascriptInterface
        public void onEndTimerCount() {

        }
    }

    public void sendGameMessage(String message) {
        sendGameMessageWithParams(message, null);
    }

    public void sendGameMessageWithParams(String message, Map<String, String> params) {
        // The message is placed inside a single-quoted JavaScript string, so "start" becomes
        // javascript:WebViewJavascriptBridge.text('start');.
        String finalMessage = String.format("javascript:WebViewJavascriptBridge.text('%s');", message);
        // Non-null params are passed along with the URL to loadUrlWithHeaders; null uses plain
        // loadUrl.
        if (params != null) {
            loadUrlWithHeaders(finalMessage, params);
        } else {
            loadUrl(finalMessage);
        }
    }

    public void setListener(GameCloseListener listener) {
        gameCloseListener = listener;
    }
}
