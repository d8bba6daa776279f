/*
 * Test screen that creates a GameWebView in code, adds it to fill a container from the layout and
 * loads a fixed address into it. onDestroy tears the web view down through destroyWebView before
 * the base activity's own teardown.
 */
package com.lorrorex.courser.my.view;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorrorex.base.ui.BaseActivity;
import com.lorrorex.base.util.AppRes;
import com.lorrorex.courser.R;
import com.lorrorex.courser.live.widget.GameWebView;
import com.lorrorex.courser.my.credit.utils.statusbar.StatusBarUtils;

public class GameTestActivity extends BaseActivity {
    GameWebView gameWebView;
    LinearLayout gameContainer;

    TextView  sendButton;

    private void initView() {
        // The view with id about_version is reused with new text, and its click listener does
        // nothing.
        sendButton = (TextView) findViewById(R.id.about_version);
        sendButton.setText("发送");
        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        gameContainer = findViewById(R.id.llGameWebView);
        gameWebView = new GameWebView(this);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // MATCH_PARENT in both directions makes the web view fill the container.
        gameContainer.addView(gameWebView, layoutParams);
        String url = "http://static.example/cocosContainer/";
        gameWebView.loadUrl(url);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_test);
        StatusBarUtils.setStatusBarColor(GameTestActivity.this,AppRes.getColor(R.color.white),true);

        initView();
    }
    /**
     * The web view is destroyed before super.onDestroy. The null check covers a destroy that
     * happens before initView has run.
     */
    @Override
    protected void onDestroy() {
        if (gameWebView != null) {
            gameWebView.destroyWebView();
        }
        super.onDestroy();
    }
}
