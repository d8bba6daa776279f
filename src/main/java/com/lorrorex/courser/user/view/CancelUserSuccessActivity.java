/*
 * Shown after an account is cancelled. It offers only a back button and a login button, and the
 * login button opens the login screen and then closes this page.
 */
package com.lorrorex.courser.user.view;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.lorrorex.base.ui.BaseActivity;
import com.lorrorex.courser.R;
import com.lorrorex.courser.common.util.ActivityNavigator;

/**
 * @describe 注销成功页面
 */
public class CancelUserSuccessActivity extends BaseActivity implements View.OnClickListener {

    ImageView backImageView; // 返回
    Button loginButton; // 登录按钮

    // 点击事件
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btLogin: // 跳转到登录页面
                // Opens the login screen first and only then finishes, so this page is not left on
                // the back stack behind login.
                ActivityNavigator.openLogin(this);
                finish(); // 结束页面，返回登录页
                break;
            case R.id.backIV: // 返回
                finish();
                break;
            default:break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cancel_user_success);

        backImageView = (ImageView) findViewById(R.id.backIV);
        loginButton = (Button) findViewById(R.id.btLogin);
        loginButton.setOnClickListener(this);
        backImageView.setOnClickListener(this);
    }

    @Override
    protected void onDestroy() {
        // Only calls through to the base class; this page registers no listeners or subscriptions
        // that need releasing.
        super.onDestroy();
    }
}
