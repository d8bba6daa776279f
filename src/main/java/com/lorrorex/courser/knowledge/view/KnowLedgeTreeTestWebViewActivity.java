/*
 * Hosts a web-based knowledge test full screen. It loads the page from the "url" intent extra and
 * closes at once if that extra is empty. When the page reports it is finished, it posts
 * KnowledgeTreeTestFinishEvent, which makes the tree screen reload, and then closes; the page's
 * back action just closes. The hardware back key is ignored, so only the page's own actions end
 * the screen.
 */
package com.lorrorex.courser.knowledge.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.WindowManager;

import com.lorrorex.base.ui.BaseActivity;
import com.lorrorex.base.util.DeviceUtils;
import com.lorrorex.courser.R;
import com.lorrorex.courser.eventbus.knowledge.KnowledgeTreeTestFinishEvent;
import com.lorrorex.courser.knowledge.widget.KnowledgeTreeTestWebView;

import org.greenrobot.eventbus.EventBus;

public class KnowLedgeTreeTestWebViewActivity extends BaseActivity {

    /**
     * Intent extra key for the test page address.
     */
    public static final String URL = "url";

    private KnowledgeTreeTestWebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_knowledge_tree_test_webview);
        DeviceUtils.hideSystemUI(getWindow().getDecorView());
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN
                , WindowManager.LayoutParams.FLAG_FULLSCREEN);
        webView = findViewById(R.id.webView);
        // Without an address there is nothing to show, so the screen finishes before any listener
        // is set.
        if (TextUtils.isEmpty(getIntent().getStringExtra(URL))) {
            finish();
        } else {
            webView.loadUrl(getIntent().getStringExtra(URL));
            webView.setOnWebClickListener(new KnowledgeTreeTestWebView.KnowledgeMapListener() {
                @Override
                public void onMapFinish() {
                    EventBus.getDefault().post(KnowledgeTreeTestFinishEvent.build());
                    finish();
                }

                @Override
                public void onMapBack() {
                    finish();
                }
            });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        DeviceUtils.hideSystemUI(KnowLedgeTreeTestWebViewActivity.this.getWindow().getDecorView());
        KnowLedgeTreeTestWebViewActivity.this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    public void onBackPressed() {
        // 屏蔽返回键
    }
}
