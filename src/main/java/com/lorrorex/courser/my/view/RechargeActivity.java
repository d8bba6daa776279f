/*
 * Runs the recharge screen. On create it registers with EventBus, shows a loading state and asks
 * the presenter for the recharge config, and showRechargeConfig then fills both adapters, the hint
 * and the note. The amount comes either from typed text, handled by amountWatcher, or from a
 * ChooseRechargeTypeEvent posted when a preset price is picked. Submitting checks the amount and
 * the checked channel before calling requestRecharge. showRechargeResult then opens the parent-pay
 * screen or starts a pay SDK, and the SDK's outcome returns as an OnPayResponseEvent that is shown
 * as a toast.
 */
package com.lorrorex.courser.my.view;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorrorex.base.error.BaseErrorView;
import com.lorrorex.base.ui.BaseActivity;
import com.lorrorex.base.util.ClickUtils;
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.my.recharge.AddRechargeData;
import com.lorrorex.courser.bean.my.recharge.RechargeConfigData;
import com.lorrorex.courser.common.util.ActivityNavigator;
import com.lorrorex.courser.common.view.custom.CommonHeadBar;
import com.lorrorex.courser.common.view.main.MainListView;
import com.lorrorex.courser.eventbus.my.ChooseRechargeTypeEvent;
import com.lorrorex.courser.eventbus.pay.OnPayResponseEvent;
import com.lorrorex.courser.contract6.RechargeContract;
import com.lorrorex.courser.exchange.presenter.RechargePresenter;
import com.lorrorex.courser.my.adapter.PayChannelAdapter;
import com.lorrorex.courser.my.adapter.RechargeTypeAdapter;
import com.lorrorex.courser.pay.view.PayChannel;
import com.lorrorex.courser.pay.view.PayMethod;
import com.lorrorex.courser.pay.view.PayResultCode;
import com.lorrorex.courser.pay.view.alipay.AliPayParams;
import com.lorrorex.courser.pay.view.qqpay.QQPayParams;
import com.lorrorex.courser.pay.view.h.WxPayParams;
import com.lorrorex.courser.pay.factory.PayViewFactory;

import java.util.Iterator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class RechargeActivity extends BaseActivity implements RechargeContract.RechargeView, View.OnClickListener {

    RechargeContract.RechargePresenter presenter;

    CommonHeadBar headBar;

    Button submitButton;

    EditText amountEdit;

    TextView totalText;

    TextView noteText;

    MainListView rechargeTypeList;

    RechargeTypeAdapter rechargeTypeAdapter;

    MainListView payChannelList;

    PayChannelAdapter payChannelAdapter;

    /**
     * Stays null until showRechargeConfig runs; launchPay and amountWatcher check for that.
     */
    RechargeConfigData config;

    /**
     * Holds whole units: the parent-pay call multiplies it by 100, so 50 becomes 5000.
     */
    public long rechargeAmount;

    /**
     * Set by onClick from the last checked entry in pychs and never cleared in this class, so a
     * value from an earlier submit remains.
     */
    public String selectedChannel;

    private RelativeLayout errorLayout;

    @Override public void showLoading() {

    }

    /**
     * Ignores both state and data and always switches the error view to Error.
     */
    @Override public void showError(BaseErrorView.ErrorState state, Object data) {
        setupErrorView(BaseErrorView.ErrorState.Error);
    }

    /**
     * An empty message falls back to a generic network-failure toast.
     */
    @Override public void showBalanceToken(String errorMsg) {

        if (TextUtils.isEmpty(errorMsg))
            ToastManager.getInstance().showToastCenter("网络不给力", ToastManager.TOAST_TYPE.ERROR);
        else
            ToastManager.getInstance().showToastCenter(errorMsg, ToastManager.TOAST_TYPE.ERROR);

    }

    @Override public void showRechargeResult(AddRechargeData data) {

        // The two-record case needs exactly two records, both with ptt "IMAGE". Each record fills
        // the WeChat or Alipay slot according to its ptl, so [ALI_PAY, WX_PAY] takes aliSid from
        // index 0 and wxPaySid from index 1. A record with any other ptl leaves its slot as empty
        // strings.
        if (data.rpbd.size() == 2 && ("IMAGE".equals(data.rpbd.get(0).ptt)) && ("IMAGE".equals(data.rpbd.get(1).ptt))) {
            String wxPaySid = "", aliSid = "", wxPayShi = "", aliPayShi = "", wxPayTok = "", aliPayTok = "";
            if ("WX_PAY".equals(data.rpbd.get(0).ptl)) {
                wxPaySid = data.rpbd.get(0).sid;
                wxPayShi = data.rpbd.get(0).shi;
                wxPayTok = data.rpbd.get(0).tok;
            } else if ("ALI_PAY".equals(data.rpbd.get(0).ptl)) {
                aliSid = data.rpbd.get(0).sid;
                aliPayShi = data.rpbd.get(0).shi;
                aliPayTok = data.rpbd.get(0).tok;
            }

            if ("WX_PAY".equals(data.rpbd.get(1).ptl)) {
                wxPaySid = data.rpbd.get(1).sid;
                wxPayShi = data.rpbd.get(1).shi;
                wxPayTok = data.rpbd.get(1).tok;
            } else if ("ALI_PAY".equals(data.rpbd.get(1).ptl)) {
                aliSid = data.rpbd.get(1).sid;
                aliPayShi = data.rpbd.get(1).shi;
                aliPayTok = data.rpbd.get(1).tok;
            }
            ActivityNavigator.openParentPay(this, aliSid, wxPaySid, aliPayShi, wxPayShi, "充值", rechargeAmount * 100, aliPayTok, wxPayTok);
        } else {
            // Otherwise only the first record is launched, and an empty list does nothing.
            if (data.rpbd.size() > 0) launchPay(data.rpbd.get(0).ptl, data.rpbd.get(0).tok);
        }
    }

    /**
     * Returns without paying until the config has loaded. PARENT_PAY and unknown channel keys fall
     * through with no action.
     */
    private void launchPay(String payChannel, String tok) {
        if (config == null) {
            return;
        }
        if ("WX_PAY".equals(payChannel)) {
            PayChannel wxPay = PayViewFactory.createPayView(PayMethod.WxPay, this);
            WxPayParams wxPayParam = new WxPayParams();
            // tok is split on '&' and each value is taken after the first '=', by fixed position:
            // appId, partnerId, prepayId, packageValue, nonceStr, timeStamp, sign. So at least
            // seven segments are required. A segment with no '=' gives indexOf -1, and adding 1
            // keeps the whole segment.
            String[] tokArrays = tok.split("&");
            wxPayParam.appId = tokArrays[0].substring(tokArrays[0].indexOf("=") + 1);
            wxPayParam.partnerId = tokArrays[1].substring(tokArrays[1].indexOf("=") + 1);
            wxPayParam.prepayId = tokArrays[2].substring(tokArrays[2].indexOf("=") + 1);
            wxPayParam.packageValue = tokArrays[3].substring(tokArrays[3].indexOf("=") + 1);
            wxPayParam.nonceStr = tokArrays[4].substring(tokArrays[4].indexOf("=") + 1);
            wxPayParam.timeStamp = tokArrays[5].substring(tokArrays[5].indexOf("=") + 1);
            wxPayParam.sign = tokArrays[6].substring(tokArrays[6].indexOf("=") + 1);
            wxPay.pay(wxPayParam);
        } else if ("ALI_PAY".equals(payChannel)) {
            PayChannel aliPay = PayViewFactory.createPayView(PayMethod.AliPay, this);
            AliPayParams theParmas = new AliPayParams();
            // The Alipay token is passed on whole, without splitting.
            theParmas.setPayInfo(tok);
            aliPay.pay(theParmas);
        } else if ("QQ_PAY".equals(payChannel)) {
            PayChannel qqPay = PayViewFactory.createPayView(PayMethod.QQWallet, this);
            QQPayParams.QQPayBuilder builder = new QQPayParams.QQPayBuilder();
            // Needs at least nine segments, read by index: 0 appId, 1 bargainorId, 2
            // callbackScheme, 3 nonce, 4 tokenId, 5 serialNumber, 6 sig, 7 timeStamp, 8
            // pubAccHint. timeStamp goes through Long.parseLong and throws on a non-numeric value.
            // pubAcc is always empty.
            String[] tokArrays = tok.split("&");
            QQPayParams params = builder.appId(tokArrays[0].substring(tokArrays[0].indexOf("=") + 1)).tokenId(tokArrays[4].substring(tokArrays[4].indexOf("=") + 1)).pubAccHint(
                    tokArrays[8].substring(tokArrays[8].indexOf("=") + 1)).nonce(tokArrays[3].substring(tokArrays[3].indexOf("=") + 1)).pubAcc("").callbackScheme(
                    tokArrays[2].substring(tokArrays[2].indexOf("=") + 1)).timeStamp(Long.parseLong(tokArrays[7].substring(tokArrays[7].indexOf("=") + 1))).bargainorId(
                    tokArrays[1].substring(tokArrays[1].indexOf("=") + 1)).serialNumber(tokArrays[5].substring(tokArrays[5].indexOf("=") + 1)).sig(
                    tokArrays[6].substring(tokArrays[6].indexOf("=") + 1)).build();
            qqPay.pay(params);
        } else if ("PARENT_PAY".equals(payChannel)) {

        }
    }

    private void initErrorView() {
        // Retry requests the config again. showRechargeConfig then hides the error view.
        errorView.setErrorListener(new BaseErrorView.ErrorRetryListener() {
            @Override public void onRetry() {
                RechargeActivity.this.presenter.requestRechargeConfig();
            }
        });
    }

    @Override public void showRechargeConfig(RechargeConfigData config) {

        // The config is stored before anything else so that launchPay and amountWatcher can use it
        // from this point on.
        this.config = config;
        rechargeTypeAdapter.setConfig(config);
        payChannelAdapter.setConfig(config);
        // With rcmip 10 and rcmap 1000, the hint shows the range "10-1000".
        amountEdit.setHint("请输入" + config.rpbd.rcmip + "-" + config.rpbd.rcmap + "的整数");
        // The note is replaced only when pynt is non-empty; otherwise the layout's own text stays.
        if (!TextUtils.isEmpty(config.rpbd.pynt)) {
            noteText.setText(config.rpbd.pynt);
        }
        hideErrorView();
    }

    private void initView() {

        headBar = (CommonHeadBar) findViewById(R.id.headBar);
        headBar.setLeftButtonType(1);
        headBar.setOnHeadBarClickListener(new CommonHeadBar.OnHeadBarClickListener() {
            @Override public void onHeadBarClick(CommonHeadBar.HeadBarButton buttonType) {
                switch (buttonType) {
                    case Back:
                        finish();
                        break;
                }
            }
        });

        amountEdit = (EditText) findViewById(R.id.etRecharge);
        // amountWatcher is a field initialised with the instance, so it already exists when it is
        // attached here.
        amountEdit.addTextChangedListener(amountWatcher);

        rechargeTypeList = (MainListView) findViewById(R.id.rechargetypeList);
        rechargeTypeAdapter = new RechargeTypeAdapter(this);
        rechargeTypeList.setAdapter(rechargeTypeAdapter);

        payChannelList = (MainListView) findViewById(R.id.payChannelList);
        payChannelAdapter = new PayChannelAdapter(this);
        payChannelList.setAdapter(payChannelAdapter);

        totalText = (TextView) findViewById(R.id.tvTotle);
        submitButton = (Button) findViewById(R.id.btSubmit);
        submitButton.setOnClickListener(this);
        noteText = (TextView) findViewById(R.id.tvNote);
    }

    /**
     * A typed amount must fall within rcmip..rcmap inclusive: with a range of 10-1000, 5 is
     * rejected and 10 is accepted. If the box is empty, a preset amount set by
     * ChooseRechargeTypeEvent skips the range check, and only a zero amount is refused.
     */
    @Override public void onClick(View view) {
        if (view.getId() == R.id.btSubmit) {
            if (!TextUtils.isEmpty(amountEdit.getText().toString())) {

                if (rechargeAmount < config.rpbd.rcmip || rechargeAmount > config.rpbd.rcmap) {
                    ToastManager.getInstance().showToastCenter("请输入正确金额");
                    return;
                }
            } else if (rechargeAmount == 0L) {
                ToastManager.getInstance().showToastCenter("请选择充值金额");
                return;
            }
            for (RechargeConfigData.PayChannelShowInfo rpc : config.rpbd.pychs) {
                if (rpc.checked) selectedChannel = rpc.key;
            }
            if (TextUtils.isEmpty(selectedChannel)) {
                ToastManager.getInstance().showToastCenter("请选择支付渠道", ToastManager.TOAST_TYPE.ERROR);
                return;
            }
            // The request is sent only when preventRepeatedClick lets this click through.
            if (ClickUtils.preventRepeatedClick(R.id.btSubmit)) {
                presenter.requestRecharge("" + selectedChannel, rechargeAmount);
            }
        }
    }

    /**
     * The error view container must be set before its Loading state is chosen. The config request
     * comes last, because its callbacks use the adapters and views built above.
     */
    @Override protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        presenter = new RechargePresenter(this);
        setContentView(R.layout.activity_my_recharge);
        initView();
        // 初始化错误提示界面
        errorLayout = (RelativeLayout) findViewById(R.id.defaultErrorView);
        setupErrorView(errorLayout);
        initErrorView();
        // Loading is shown before the config request. showRechargeConfig or showError
        // replaces it.
        setupErrorView(BaseErrorView.ErrorState.Loading);

        presenter.requestRechargeConfig();
    }

    @Override protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * The watcher is detached while the box is cleared. Otherwise afterTextChanged would reset
     * rechargeAmount to 0 and total to "¥0". A price of 100 shows "¥100" and sets rechargeAmount
     * to 100.
     */
    @Subscribe public void onEvent(ChooseRechargeTypeEvent event) {
        if (event == null || "addRecharge".equals(event.getEventKey())) {
            amountEdit.removeTextChangedListener(amountWatcher);
            amountEdit.setText("");
            totalText.setText("¥" + event.price);
            rechargeAmount = event.price;
            amountEdit.addTextChangedListener(amountWatcher);
        }
    }

    /**
     * SUCCESS and CANCEL each get their own toast; any other non-null result is reported as a
     * failure.
     */
    @Subscribe public void onEvent(OnPayResponseEvent event) {
        if (event == null || event.getResultType() == null) return;
        if (event.getResultType() == PayResultCode.SUCCESS) {
            ToastManager.getInstance().showToastCenter("充值成功", ToastManager.TOAST_TYPE.DONE);
        } else if (event.getResultType() == PayResultCode.CANCEL) {
            ToastManager.getInstance().showToastCenter("充值取消", ToastManager.TOAST_TYPE.ERROR);
        } else {
            ToastManager.getInstance().showToastCenter("充值失败", ToastManager.TOAST_TYPE.ERROR);
        }
    }

    /**
     * A non-empty box is parsed as a long, so non-digits or an overflow make parseLong throw.
     * Parsing unchecks every preset in rcps, so the typed amount replaces any chosen preset, and
     * then the list is refreshed. For example "200" shows "¥200", while an empty box resets the
     * total to "¥0" and the amount to 0.
     */
    TextWatcher amountWatcher = new TextWatcher() {
        @Override public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override public void afterTextChanged(Editable s) {

            if (!TextUtils.isEmpty(amountEdit.getText().toString())) {
                Long sum = Long.parseLong(amountEdit.getText().toString());
                if (config != null) {
                    if (config.rpbd != null) {
                        if (config.rpbd.rcps != null) {
                            Iterator<RechargeConfigData.RechargePriceConfig> iterator = config.rpbd.rcps.iterator();
                            while (iterator.hasNext()) {
                                RechargeConfigData.RechargePriceConfig cfg = iterator.next();
                                cfg.checked = false;
                            }
                        }
                    }
                }
                rechargeTypeAdapter.notifyDataSetChanged();
                totalText.setText("¥" + sum);
                rechargeAmount = sum;
            } else {
                totalText.setText("¥0");
                rechargeAmount = 0;
            }
        }
    };
}
