/*
 * Shows the user's balance and a note, with buttons to top up or to view the transaction history.
 * `onCreate` creates the presenter, inflates the layout, finds the views and then asks the
 * presenter to refresh. The presenter writes back through `showBalance`, `showRechargeToken` and
 * `showError`. The top-up button logs an event and goes through `showLoading`, which here opens
 * the recharge screen. Closing the screen posts a close event on the default EventBus.
 */
package com.lorrorex.courser.my.view;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.lorrorex.base.ui.BaseActivity;
import com.lorrorex.base.util.AppRes;
import com.lorrorex.base.util.StringUtils;
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.my.mybalance.MyBalanceData;
import com.lorrorex.courser.common.util.ActivityNavigator;
import com.lorrorex.courser.common.view.custom.CommonHeadBar;
import com.lorrorex.courser.contract6.BalanceContract;
import com.lorrorex.courser.eventbus.my.MyBalanceActivityCloseEvent;
import com.lorrorex.courser.analytics.StatLogger;
import com.lorrorex.courser.exchange.presenter.MyBalancePresenter;
import com.lorrorex.courser.my.credit.utils.statusbar.StatusBarUtils;

import org.greenrobot.eventbus.EventBus;

public class MyBalanceActivity extends BaseActivity implements BalanceContract.View2, View.OnClickListener {
    BalanceContract.Presenter presenter;
    CommonHeadBar headBar;
    Button btAddRecharge;
    Button btTrans;
    TextView tvBalance;
    TextView tvNote;

    /**
     * The head bar's back button finishes the activity; other head-bar buttons are ignored.
     */
    private void initView() {
        headBar = (CommonHeadBar) findViewById(R.id.headBar);
        headBar.setLeftButtonType(1);
        headBar.setOnHeadBarClickListener(new CommonHeadBar.OnHeadBarClickListener() {
            @Override
            public void onHeadBarClick(CommonHeadBar.HeadBarButton btnType) {
                if (btnType == CommonHeadBar.HeadBarButton.Back) {
                    finish();
                }
            }
        });
        btAddRecharge = findViewById(R.id.btAddRecharge);
        btAddRecharge.setOnClickListener(this);

        btTrans = findViewById(R.id.btTrans);
        btTrans.setOnClickListener(this);


        tvBalance = findViewById(R.id.tvbalance);
        tvNote = findViewById(R.id.tvNote);
    }

    @Override
    public void showLoading() {
        // Despite the name, this opens the recharge screen rather than showing progress. So the
        // top-up button and any presenter call to `showLoading` both navigate away.
        ActivityNavigator.openRecharge(this);
    }

    @Override
    public void showBalance(MyBalanceData balance) {
        // `baat` is passed through `convertFen2YuanString` before display. `balance` and its
        // `rpbd` are dereferenced directly, so the presenter must deliver both non-null.
        tvBalance.setText(StringUtils.convertFen2YuanString(balance.rpbd.baat));
        tvNote.setText(balance.rpbd.note);
    }

    @Override
    public void showRechargeToken(String token) {
        // The `""` concatenation turns a null token into the text "null" instead of failing.
        ToastManager.getInstance().showToast("" + token);
    }

    @Override
    public void showError(Object error) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btAddRecharge:
                StatLogger.logInfo("topup");

                showLoading();
                break;
            case R.id.btTrans:
                StatLogger.logInfo("MyRechargeHistory");
                ActivityNavigator.openTransList(MyBalanceActivity.this);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // `refreshBalance` runs last because its answer writes into `tvBalance` and `tvNote`,
        // which exist only after `initView`.
        presenter = new MyBalancePresenter(this);
        setContentView(R.layout.activity_my_balance);
        StatusBarUtils.setStatusBarColorWithDarkIcons(this, AppRes.getColor(R.color.white), true);
        initView();
        presenter.refreshBalance();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Posted on every destroy, including a configuration change, so subscribers hear about
        // each instance closing.
        EventBus.getDefault().post(MyBalanceActivityCloseEvent.build());
    }
}
