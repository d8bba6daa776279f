package com.lorrorex.courser.threescreen.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lorrorex.courser.bean.live.LiveRoomHanWuShiConf;
import com.lorrorex.courser.studycenter.bean.SplitInteractive;

/**
 * The web classroom of a web-mode live lesson: it shows the lecturer's or the tutor's page from
 * the room's config. The page talks back through a script bridge: it says when it is ready and
 * asks for the gold-coin rankings to be refreshed.
 */
public class HanWuShiWeb extends WebView {

    /** Calls from the page. */
    public interface HanWuShiListener {
        /** The page asked for the coin rankings to be loaded again. */
        void onCoinRankRefresh();

        /** The page finished starting and can show a speaker. */
        void onPageReady();
    }

    private static final String BRIDGE_NAME = "android";

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private LiveRoomHanWuShiConf conf;
    private HanWuShiListener listener;
    private String speakerUrl;

    public HanWuShiWeb(Context context) {
        this(context, null);
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public HanWuShiWeb(Context context, AttributeSet attrs) {
        super(context, attrs);
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setMediaPlaybackRequiresUserGesture(false);
        setWebViewClient(new WebViewClient());
        addJavascriptInterface(new Bridge(), BRIDGE_NAME);
    }

    /** Takes the web classroom config of the room. */
    public void setInteractive(SplitInteractive interactive) {
        this.conf = interactive != null ? interactive.getHanwushiConf() : null;
    }

    public void setListener(HanWuShiListener listener) {
        this.listener = listener;
    }

    /** Shows the lecturer's page (true) or the tutor's page (false); the same page is not reloaded. */
    public void loadSpeakerPage(boolean lecturer) {
        if (conf == null) {
            return;
        }
        String url = lecturer ? conf.getExtHanwushiLecturerUrl() : conf.getExtHanwushiTutorUrl();
        if (TextUtils.isEmpty(url) || url.equals(speakerUrl)) {
            return;
        }
        speakerUrl = url;
        loadUrl(url);
    }

    @Override
    public void reload() {
        if (speakerUrl != null) {
            loadUrl(speakerUrl);
        } else {
            super.reload();
        }
    }

    /** Methods the page calls as window.android.*. */
    private class Bridge {
        @JavascriptInterface
        public void onPageReady() {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onPageReady();
                    }
                }
            });
        }

        @JavascriptInterface
        public void refreshCoinRank() {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onCoinRankRefresh();
                    }
                }
            });
        }
    }
}
