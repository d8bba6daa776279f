/*
 * Shows the total and the payment channels for an order passed as JSON in the intent, then
 * launches the SDK for the chosen channel. onCreate parses the JSON into orderData, builds the
 * views and hands the order to the presenter; showOrder fills the channel list and the Ant Credit
 * notice. Submit sends the checked channel type to the presenter. showThirdPay then either opens
 * the parent-pay page for two image entries or calls launchPay, which turns the token into
 * parameters for that channel. A SUCCESS OnPayResponseEvent triggers requestPayFinish, and
 * showPayFinish opens a follow-up page and closes this one.
 */
package com.lorrorex.courser.pay.view;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lorrorex.base.error.BaseErrorView;
import com.lorrorex.base.ui.BaseActivity;
import com.lorrorex.base.util.ClickUtils;
import com.lorrorex.base.util.StringUtils;
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.pay.PayFinishData;
import com.lorrorex.courser.bean.pay.order.ThirdPaySubmitData;
import com.lorrorex.courser.bean.pay.order.create.OrderCreateData;
import com.lorrorex.courser.bean.pay.order.create.Pch;
import com.lorrorex.courser.common.util.ActivityNavigator;
import com.lorrorex.courser.common.view.custom.CommonHeadBar;
import com.lorrorex.courser.common.view.customedialog.CustomDialogs;
import com.lorrorex.courser.common.view.main.MainListView;
import com.lorrorex.courser.eventbus.pay.OnPayResponseEvent;
import com.lorrorex.courser.eventbus.pay.OnPaySuccessEvent;
import com.lorrorex.courser.pay.adapter.PayChannelAdapter;
import com.lorrorex.courser.pay.view.alipay.AliPayParams;
import com.lorrorex.courser.pay.view.jdpay.JdPayParams;
import com.lorrorex.courser.pay.view.qqpay.QQPayRequest;
import com.lorrorex.courser.pay.view.h.WxPayParams;
import com.lorrorex.courser.contract7.OrderPayContract;
import com.lorrorex.courser.contract7.PayFinishContract;
import com.lorrorex.courser.pay.factory.PayViewFactory;
import com.lorrorex.courser.pay.presenter.PayFinishPresenter;
import com.lorrorex.courser.pay.presenter.ThirdPayPresenter;
import com.lorrorex.courser.session.SessionState;

import java.text.DecimalFormat;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 第三方支付页面
 */
public class ThirdPayActivity extends BaseActivity implements OrderPayContract.OrderPayView, View.OnClickListener,
        PayFinishContract.PayFinishView {

    /**
     * Handles order display and the third-party pay request; it calls back into showOrder,
     * showThirdPay, showLoading and hideLoading.
     */
    private OrderPayContract.OrderPayPresenter presenter;
    CommonHeadBar headBar;
    TextView totalText;
    /**
     * 蚂蚁花呗提示部分
     */
    LinearLayout antCreditTipLayout;
    /**
     * 支付宝提示入口
     */
    LinearLayout alipayNoteLayout;
    /**
     * 蚂蚁花呗按钮
     */
    TextView alipayButton;
    /**
     * 蚂蚁花呗说明部分
     */
    LinearLayout alipayTipLayout;
    /**
     * 蚂蚁花呗说明title
     */
    TextView alipayTipTitle;
    /**
     * 蚂蚁花呗说明
     */
    TextView alipayTipText;
    Button submitButton;
    MainListView payChannelList;
    PayChannelAdapter payChannelAdapter;
    /**
     * Requests the post-payment data that showPayFinish receives.
     */
    PayFinishContract.PayFinishPresenter resultPresenter;

    private static final DecimalFormat DECIMAL_FORMAT = new DecimalFormat(".00");

    String json;
    String pid;
    /**
     * Parsed from the json extra in onCreate. initView, onClick and showThirdPay read it without a
     * null check.
     */
    OrderCreateData orderData;

    /**
     * Created by showLoading; hideLoading cancels it, so it assumes showLoading ran first.
     */
    Dialog loadingDialog;

    private void initView() {

        setContentView(R.layout.activity_pay_thirdpay);

        headBar = findViewById(R.id.headBar);

        totalText = findViewById(R.id.tvPayTotle);
        // fep is the amount in fen, shown here converted to yuan.
        totalText.setText(StringUtils.convertFen2YuanString(orderData.rpbd.fep));

        antCreditTipLayout = findViewById(R.id.llAntCreditPayTip);
        alipayNoteLayout = findViewById(R.id.llAlipayNote);

        alipayButton = findViewById(R.id.tvAlipayButton);

        alipayTipLayout = findViewById(R.id.llAlipayTip);
        alipayTipTitle = findViewById(R.id.tvAlipayTipTitle);
        alipayTipText = findViewById(R.id.tvAlipayTip);

        submitButton = (Button) findViewById(R.id.btSubmit);
        submitButton.setOnClickListener(this);

        payChannelList = (MainListView) findViewById(R.id.payChannelList);
        payChannelAdapter = new PayChannelAdapter(this);
        payChannelList.setAdapter(payChannelAdapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Registered before any pay can start, so OnPayResponseEvent is received; it is
        // unregistered in onDestroy.
        EventBus.getDefault().register(this);

        presenter = new ThirdPayPresenter(this);
        resultPresenter = new PayFinishPresenter(this);

        json = getIntent().getStringExtra("json");
        Gson gson = new Gson();
        orderData = gson.fromJson(json, OrderCreateData.class);
        pid = getIntent().getStringExtra("pid");

        // initView reads orderData.rpbd.fep, so it must come after parsing.
        initView();

        presenter.onOrderCreated(orderData);

    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public void onEvent(OnPayResponseEvent event) {
        // Events without a result, or arriving when no order data is present, are ignored.
        if (null == event || null == event.getResultType()) {

            return;
        }
        if (null == orderData || null == orderData.rpbd) {

            return;
        }

        // Only SUCCESS is handled; FAIL, CANCEL, CONFIRMING and UNKNOWN leave the screen as it is.
        if (event.getResultType() == PayResultCode.SUCCESS) {

            EventBus.getDefault().post(OnPaySuccessEvent.build(ThirdPayActivity.class.getSimpleName()));

            // Asks for the finish data of this order by its id; the reply arrives in
            // showPayFinish.
            resultPresenter.requestPayFinish(orderData.rpbd.oid);

        }
    }

    @Override
    public void hideLoading() {

        loadingDialog.cancel();
    }

    @Override
    public void showOrder(OrderCreateData orderCreateData) {

        payChannelAdapter.setChannels(orderCreateData.rpbd.pch);

        // useAli equal to 1 shows the Ant Credit section. The full tip stays hidden until the note
        // entry is tapped, which swaps the note for the tip.
        if (1 == orderCreateData.rpbd.useAli) {

            antCreditTipLayout.setVisibility(View.VISIBLE);

            alipayNoteLayout.setVisibility(View.VISIBLE);
            alipayNoteLayout.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    alipayTipLayout.setVisibility(View.VISIBLE);
                    alipayNoteLayout.setVisibility(View.GONE);
                }
            });
            alipayButton.setText("" + orderCreateData.rpbd.aliNoticeTitle);


            alipayTipLayout.setVisibility(View.GONE);
            alipayTipTitle.setText("" + orderCreateData.rpbd.aliNoticeTitle);
            alipayTipText.setText("" + orderCreateData.rpbd.aliNoticeDescription);
        } else {

            antCreditTipLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void showError(BaseErrorView.ErrorState state, String error) {

        ToastManager.getInstance().showToastCenter(error);
    }

    /**
     * The Object overload closes the screen, while the String overload only shows a toast.
     */
    @Override
    public void showError(BaseErrorView.ErrorState state, Object error) {
        finish();
    }

    @Override
    public void showLoading() {

        loadingDialog = CustomDialogs.showProgressDialog(this, "", false, true);
    }

    @Override
    public void showThirdPay(ThirdPaySubmitData data) {

        // Both entries are image-type, so the parent-pay page opens for both. Entries are matched
        // by their ptl name, so their order does not matter; a channel not found keeps its empty
        // strings. Any other shape uses only the first entry.
        if ((data.rpbd.pat.size() == 2)&& "IMAGE".equals(data.rpbd.pat.get(0).ptt) && "IMAGE".equals(data.rpbd.pat.get(1).ptt)) {
            long paymentPrice = orderData.rpbd.fep;
            String aliPscTpl = "";
            String aliPl = "";
            String aliImgUrl = "";
            String wxPscTpl = "";
            String wxPl = "";
            String wxImgUrl = "";

            if ("WX_PAY".equals(data.rpbd.pat.get(0).ptl)) {
                wxPscTpl = data.rpbd.pat.get(0).sid;
                wxPl = data.rpbd.pat.get(0).shi;
                wxImgUrl = data.rpbd.pat.get(0).tok;

            } else if ("ALI_PAY".equals(data.rpbd.pat.get(0).ptl)) {
                aliPscTpl = data.rpbd.pat.get(0).sid;
                aliPl = data.rpbd.pat.get(0).shi;
                aliImgUrl = data.rpbd.pat.get(0).tok;
            }

            if ("WX_PAY".equals(data.rpbd.pat.get(1).ptl)) {
                wxPscTpl = data.rpbd.pat.get(1).sid;
                wxPl = data.rpbd.pat.get(1).shi;
                wxImgUrl = data.rpbd.pat.get(1).tok;

            } else if ("ALI_PAY".equals(data.rpbd.pat.get(1).ptl)) {
                aliPscTpl = data.rpbd.pat.get(1).sid;
                aliPl = data.rpbd.pat.get(1).shi;
                aliImgUrl = data.rpbd.pat.get(1).tok;
            }

            ActivityNavigator.openParentPay(this, aliPscTpl, wxPscTpl, aliPl, wxPl, "", paymentPrice,
                    aliImgUrl, wxImgUrl);

        } else {
            launchPay(data.rpbd.pat.get(0).ptl, data.rpbd.pat.get(0).tok, data.rpbd.pat.get(0).paramMap);
        }
    }

    private void launchPay(String channelName, String payInfo, ThirdPaySubmitData.JdPayParams jdPayParams) {

        if (null == orderData) {

            return;
        }

        if ("WX_PAY".equals(channelName)) {

            PayChannel wxPay = PayViewFactory.createPayView(PayMethod.WxPay, this);
            WxPayParams wxPayParams = new WxPayParams();

            // The WX token is '&'-separated key=value pairs read by position: appId, nonceStr,
            // package, partnerId, prepayId, sign, timeStamp. Key names are ignored, and only the
            // text after the first '=' is kept. Example: "appid=a&noncestr=b..." gives appId "a".
            // Fewer than seven pairs throws ArrayIndexOutOfBoundsException.
            String[] resutls = payInfo.split("&");

            wxPayParams.appId = resutls[0].substring(resutls[0].indexOf("=") + 1);
            wxPayParams.nonceStr = resutls[1].substring(resutls[1].indexOf("=") + 1);
            wxPayParams.packageValue = resutls[2].substring(resutls[2].indexOf("=") + 1);
            wxPayParams.partnerId = resutls[3].substring(resutls[3].indexOf("=") + 1);
            wxPayParams.prepayId = resutls[4].substring(resutls[4].indexOf("=") + 1);
            wxPayParams.sign = resutls[5].substring(resutls[5].indexOf("=") + 1);
            wxPayParams.timeStamp = resutls[6].substring(resutls[6].indexOf("=") + 1);

            wxPay.pay(wxPayParams);
        } else if ("ALI_PAY".equals(channelName)) {
            PayChannel aliPay = PayViewFactory.createPayView(PayMethod.AliPay, this);

            AliPayParams params = new AliPayParams();
            params.setOrderInfo(payInfo);

            aliPay.pay(params);
        } else if ("QQ_PAY".equals(channelName)) {
            PayChannel qqPay = PayViewFactory.createPayView(PayMethod.QQWallet, this);

            // The QQ token is also read by position: 0 appId, 1 bargainorId, 2 callbackScheme, 3
            // nonce, 4 tokenId, 5 serialNumber, 6 sig, 7 timestamp, 8 pubAccHint. It needs nine
            // pairs, and a timestamp that is not numeric throws NumberFormatException.
            String[] resutls = payInfo.split("&");

            QQPayRequest qqPayRequest = new QQPayRequest.QQPayBuilder().setAppId(resutls[0].substring(resutls[0].indexOf("=") + 1)).
                    setTokenId(resutls[4].substring(resutls[4].indexOf("=") + 1)).
                    setPubAccHint(resutls[8].substring(resutls[8].indexOf("=") + 1)).
                    setNonce(resutls[3].substring(resutls[3].indexOf("=") + 1)).
                    setPubAcc("").
                    setCallbackScheme(resutls[2].substring(resutls[2].indexOf("=") + 1)).
                    setTimeStamp(Long.parseLong(resutls[7].substring(resutls[7].indexOf("=") + 1))).
                    setBargainorId(resutls[1].substring(resutls[1].indexOf("=") + 1)).
                    setSerialNumber(resutls[5].substring(resutls[5].indexOf("=") + 1)).
                    setSig(resutls[6].substring(resutls[6].indexOf("=") + 1))
                    .build();

            qqPay.pay(qqPayRequest);
        } else if ("JD_PAY".equals(channelName)) {
            // JD takes its data from paramMap rather than the token; without it, nothing is
            // launched.
            if (jdPayParams == null) return;
            PayChannel jdPay = PayViewFactory.createPayView(PayMethod.JdPay, this);
            JdPayParams params = new JdPayParams();
            params.merchant = jdPayParams.merchant;
            params.orderId = jdPayParams.orderId;
            params.signData = jdPayParams.signData;
            jdPay.pay(params);
        } else if ("PARENT_PAY".equals(channelName)) {
        }
    }

    @Override
    public void showPayFinish(PayFinishData data) {
        if (data != null && data.rpbd != null && !TextUtils.isEmpty(data.rpbd.type)) {
            // A "normal" type with a url opens a web page, and "wx" or "qq" opens the join page.
            // Any other type opens the success page only when the session has ads. The screen
            // always finishes afterwards.
            if (data.rpbd.type.equals("normal") && !TextUtils.isEmpty(data.rpbd.url)) {
                ActivityNavigator.openWebPage(this, "", data.rpbd.url);
            } else if (data.rpbd.type.equals("wx") || data.rpbd.type.equals("qq")) {
                ActivityNavigator.openJoinQQOrWeChat(this, data.rpbd);
            } else if (SessionState.getInstance().hasAds()) {
                ActivityNavigator.openOrderPaySuccess(this);
            }
        }
        finish();
    }

    @Override
    public void onClick(View v) {

        int vId = v.getId();
        if (vId == R.id.btSubmit) {
            // Returns early when ClickUtils reports this as a repeated click.
            if (!ClickUtils.preventRepeatedClick(R.id.btSubmit)) {

                return;
            }
            String selectedChannelType = "";
            // If several channels are checked, the last one in the list is sent.
            for (Pch channel : orderData.rpbd.pch) {

                if (channel.checked) {

                    selectedChannelType = channel.typ;
                }
            }
            if (!TextUtils.isEmpty(selectedChannelType)) {

                // Sends crt, the order id and the channel type; the reply reaches showThirdPay.
                presenter.requestThirdPay(orderData.rpbd.crt, orderData.rpbd.oid, selectedChannelType);
            } else {

                ToastManager.getInstance().showToastCenter("请选择支付渠道", ToastManager.TOAST_TYPE.ATTENTION);
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }
}
