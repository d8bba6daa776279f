/*
 * Shows the page that follows payment for the order id passed under OID_EXTRA. onStart asks the
 * presenter for the finish data until showPayFinish has accepted a non-null result. showPayFinish
 * hides the loading view, may post an offline refresh event, starts a countdown toward the
 * returned url, and opens a follow-up page chosen by the type field. The countdown reposts itself
 * on secondsView once a second. It ends the activity when it reaches zero, when the activity is
 * finishing, or after a back press.
 */
package com.lorrorex.courser.pay.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorrorex.base.bean.EntryItem;
import com.lorrorex.base.error.BaseErrorView;
import com.lorrorex.base.ui.BaseActivity;
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.pay.PayFinishData;
import com.lorrorex.courser.common.util.SchemeRouter;
import com.lorrorex.courser.common.util.ActivityNavigator;
import com.lorrorex.courser.eventbus.pay.OnRefreshOfflineEvent;
import com.lorrorex.courser.contract7.PayFinishContract;
import com.lorrorex.courser.pay.presenter.PayFinishPresenter;
import com.lorrorex.courser.session.SessionState;

import org.greenrobot.eventbus.EventBus;

public class PayFinishActivity extends BaseActivity implements PayFinishContract.PayFinishView {
    public static final String OID_EXTRA = "oid";

    private TextView secondsView;  // 倒计时 秒数
    private TextView skipTipView;

    private PayFinishPresenter presenter;
    /**
     * Set by onBackPressed and checked by the countdown on its next tick.
     */
    private boolean backPressed;
    /**
     * Once true, onStart stops requesting the data again.
     */
    private boolean payFinishShown;
    private long orderId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_finish);

        // Defaults to 0 when the extra is missing, and is passed as is to the presenter.
        orderId = getIntent().getLongExtra(OID_EXTRA, 0);
        presenter = new PayFinishPresenter(this);
        initView();
    }
    
    /**
     * 描述:初始化View
     */
    private void initView(){
        secondsView = findViewById(R.id.payFinish_secNum);
        skipTipView = findViewById(R.id.payFinish_skipTip); 
        //设置额外的顶部margin 并设置加载等待状态
        RelativeLayout errorViewContainer = findViewById(R.id.payFinishErrorViewContainer);
        // The extra top margin comes from a dimension resource and is handed to the error view
        // setup.
        int extraTopMargin = errorViewContainer.getContext().getResources().getDimensionPixelSize(R.dimen.x86);
        setupErrorView((RelativeLayout)findViewById(R.id.payFinishErrorViewContainer) ,extraTopMargin);
        setupErrorView(BaseErrorView.ErrorState.Loading);
    }

    /**
     * 描述:该方法展示支付成功的相关信息
     * @param data 支付成功返回的数据
     */
    @Override
    public void showPayFinish(PayFinishData data) {
        // Null data leaves the loading view up and payFinishShown false, so the next onStart
        // requests again.
        if(data == null) {
            return;
        }else {
            payFinishShown = true;
            hideErrorView();
        }
        if(data.rpbd != null){
            if(data.rpbd.isExpCenter) {//通知刷新线下信息
                EventBus.getDefault().post(OnRefreshOfflineEvent.build("refreshOffline"));
            }
            // The countdown starts before the type-based navigation below, so both run. An empty
            // url finishes this page at once.
            startCountdown(data.rpbd.tim, data.rpbd.url);
            skipTipView.setText(data.rpbd.hin);

            if(data.rpbd == null || TextUtils.isEmpty(data.rpbd.type))
                return;

            // "normal" with a url opens a web page. "wx" or "qq" opens the join page. Any other
            // type opens the success page only when the session has ads.
            if(data.rpbd.type.equals("normal") && !TextUtils.isEmpty(data.rpbd.url)){
                ActivityNavigator.openWebPage(PayFinishActivity.this, "", data.rpbd.url);
            }
            else if(data.rpbd.type.equals("wx") || data.rpbd.type.equals("qq")){
                ActivityNavigator.openJoinQQOrWeChat(PayFinishActivity.this, data.rpbd);
            }
            else{
                if (SessionState.getInstance().hasAds()) {
                    ActivityNavigator.openOrderPaySuccess(PayFinishActivity.this);
                }
            }
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showError(BaseErrorView.ErrorState state, Object arg) {
        // Shows the given error state, and a toast of arg's string when arg is non-null.
        setupErrorView(state);
        if(arg != null){
            ToastManager.getInstance().showToastCenter(arg.toString(), ToastManager.TOAST_TYPE.ERROR);
        }
    }

    /**
     * 描述:开始倒计时
     * @param seconds 倒计时时长
     * @param url 跳转的连接地址
     */
    private void startCountdown(final int seconds, final String url){
        // Without a url there is nothing to count toward, so the page closes.
        if(TextUtils.isEmpty(url)) {
            finish();
            return;
        }
        secondsView.postDelayed(new Runnable() {
                    // Each tick shows sec, then counts down. For example, with seconds 3 it shows
                    // 3, 2, 1 and 0 about a second apart, and at 0 opens the url and finishes.
                    int sec = seconds;
                    @Override
                    public void run() {
                        secondsView.setText(sec + "秒");
                        // Stops the countdown after a back press or once the activity is
                        // finishing, without opening the url.
                        if (isFinishing() || backPressed) {
                            finish();
                            return;
                        }
                        if(sec == 0) {
                            ToastManager.getInstance().showToastCenter("倒计时结束", ToastManager.TOAST_TYPE.ATTENTION);
                            EntryItem targetItem = new EntryItem();
                            targetItem.setForward(url);
                            SchemeRouter.openEntry(PayFinishActivity.this, targetItem);
                            secondsView.removeCallbacks(this);
                            finish();
                        }else {
                            sec -= 1;
                            // Reposts the same Runnable, so sec carries over between ticks.
                            secondsView.postDelayed(this, 1000);
                        }
                    }
                }, 0);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Set after super, so a tick already queued still sees the flag and finishes.
        backPressed = true;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The request is made in onStart, so it repeats each time the page becomes visible again
        // until the pay finish data has been shown.
        if (!payFinishShown) {
            presenter.requestPayFinish(orderId);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }
}
