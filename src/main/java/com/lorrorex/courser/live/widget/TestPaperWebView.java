/*
 * Web view that opens test paper pages for live and recorded lessons and submits them through a
 * page script. The start methods build a URL from baseUrl and the ids, remember it in pendingUrl
 * and load it. The listener installed at construction reloads that URL on retry, routes tapped
 * links, shows a no-network tip and lets an outside touch listener decide interception. hide stops
 * loading and removes the view from the layout.
 */
package com.lorrorex.courser.live.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.lorrorex.base.api.AppConfig;
import com.lorrorex.base.util.MyLogger;
import com.lorrorex.courser.R;
import com.lorrorex.courser.common.util.SchemeRouter;
import com.lorrorex.courser.threescreen.widget.VideoWebView;
import com.lorrorex.im.model.LXTestPaper;

/**
 * Description: 试卷相关webView
 */
@SuppressLint("ViewConstructor")
public class TestPaperWebView extends VideoWebView {
    /**
     * Empty until a paper is started, so onRetry does nothing before then.
     */
    private String pendingUrl = "";
    private OnWebTouchListener webTouchListener;
    public String baseUrl = AppConfig.getCurrentHost() + ".paper.example/classTest?";
    public TestPaperWebView(@NonNull Context context) {
        super(context);
        initListener();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initListener() {
        setListener(new VideoWebViewListener() {
            @Override
            public boolean onTouchIntercept() {
                // The registered listener decides touch interception, and false is returned when
                // none is set.
                if (webTouchListener != null) {
                    return webTouchListener.onWebTouch();
                }
                return false;
            }

            @Override
            public void onRetry() {
                if (!TextUtils.isEmpty(pendingUrl)) {
                    loadPage(pendingUrl);
                }
            }

            @Override
            public void onUrlClick(String url) {
                // Links with this prefix go to SchemeRouter; any other link, null included, is
                // loaded in this same view.
                if (url != null && url.startsWith("lexuegaokao")) {
                    SchemeRouter.openScheme(getContext(), url);
                } else {
                    loadUrl(url);
                }
            }

            @Override
            public void onNetworkUnavailable() {
                setNetErrorTip("net_type_none", R.string.recorder_test_paper_none_net, R.drawable.recorder_test_paper_none_net, false);
            }

        });
    }

    public void setOnWebTouchListener(OnWebTouchListener webTouchListener) {
        this.webTouchListener = webTouchListener;
    }

    public interface OnWebTouchListener {
        boolean onWebTouch();
    }

    /**
     * 隐藏
     */
    public void hide() {
        stopPageLoading();
        setVisibility(View.GONE);
    }

    /**
     * 开始一场直播试卷
     *
     * @param paperId   试卷 id
     * @param roomId  直播房间ID
     * @param chapterId 当前直播间的章节ID
     */
    public void startLiveTestPaper(String paperId, String roomId, String chapterId) {
        // The ids are appended as given. For example, paper "12", room "7" and chapter "3" give
        // baseUrl + "publishId=12&scene=live&liveRoomId=7&subClassId=3".
        String url = baseUrl + "publishId=" + paperId + "&scene=live&liveRoomId=" + roomId + "&subClassId=" + chapterId;
        MyLogger.e("onStartTestPaperReceived", url);
        pendingUrl = url;
        loadPage(url);
    }

    /**
     * 开始一场录播试卷
     *
     * @param paperId 试卷 id
     */
    public void startRecordTestPaper(String paperId) {
        String url = baseUrl + "publishId=" + paperId + "&scene=record";
        MyLogger.e("onStartTestPaperReceived", url);
        pendingUrl = url;
        loadPage(url);
    }

    /**
     * 结束试卷
     */
    public void submitTestPaper(LXTestPaper testPaper) {
        // Calls the page's submitHandle script function, which must already exist in the loaded
        // page for anything to happen.
        loadUrl("javascript:submitHandle()");
    }
}
