/*
 * Lets the user pick one of four feedback categories, each opening the feedback form with that
 * category constant, an empty string and -1. The menu closes itself when the form reports a
 * completed submission through onActivityResult.
 */
package com.lorrorex.courser.main.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.lorrorex.base.ui.BaseActivity;
import com.lorrorex.base.util.AppRes;
import com.lorrorex.courser.R;
import com.lorrorex.courser.common.util.ActivityNavigator;
import com.lorrorex.courser.my.credit.utils.statusbar.StatusBarUtils;

public class FeedBackMenuActivity extends BaseActivity implements View.OnClickListener{

    private void initView(){
        // Must run after setContentView, or findViewById returns null.
        findViewById(R.id.feedback_menu_media).setOnClickListener(this);
        findViewById(R.id.feedback_menu_live).setOnClickListener(this);
        findViewById(R.id.feedback_menu_commodity).setOnClickListener(this);
        findViewById(R.id.feedback_menu_other).setOnClickListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Closes the menu only for request code DEFAULT_FEEDBACK_TYPE, result code FEEDBACK_RESULT_CODE and
        // feedbackResult true. Missing data keeps the menu open.
        if(requestCode == FeedBackActivity.DEFAULT_FEEDBACK_TYPE && resultCode == FeedBackFragment.FEEDBACK_RESULT_CODE){
            if (data != null && data.getBooleanExtra("feedbackResult", false)) {
                finish();
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // Clicks from views other than the four buttons are ignored.
            default:
                break;
            case R.id.feedback_menu_media:
                ActivityNavigator.openFeedBack(FeedBackMenuActivity.this, FeedBackFragment.BASIS_MEDIA,"",-1);
                break;
            case R.id.feedback_menu_live:
                ActivityNavigator.openFeedBack(FeedBackMenuActivity.this, FeedBackFragment.BASIS_LIVE,"",-1);
                break;
            case R.id.feedback_menu_commodity:
                ActivityNavigator.openFeedBack(FeedBackMenuActivity.this, FeedBackFragment.BASIS_GOODS,"",-1);
                break;
            case R.id.feedback_menu_other:
                ActivityNavigator.openFeedBack(FeedBackMenuActivity.this, FeedBackFragment.BASIS_OTHER,"",-1);
                break;
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        StatusBarUtils.setStatusBarColor(this, AppRes.getColor(R.color.white), true);

        setContentView(R.layout.activity_feed_back_menu);

        initView();
    }
}
