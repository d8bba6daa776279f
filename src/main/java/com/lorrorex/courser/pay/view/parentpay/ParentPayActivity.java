/*
 * Shows a payment QR code on two tabs, WeChat and Alipay. readIntentExtras loads each channel's
 * sid and QR image url plus the price, and initView fills the views for the WeChat tab.
 * onTitleSelected swaps the token, QR code, description and share button when the tab changes. The
 * pay-success button submits the selected sid through CommonActionPresenter, and the presenter's
 * showLoading callback posts SUCCESS. Back and the header button post CANCEL, each result going
 * out as an OnPayResponseEvent for PayMethod.ParentPay.
 */
package com.lorrorex.courser.pay.view.parentpay;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrorex.base.ui.BaseActivity;
import com.lorrorex.base.util.MyLogger;
import com.lorrorex.base.util.StringUtils;
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.courser.R;
import com.lorrorex.courser.common.view.share.PageTitleBar;
import com.lorrorex.courser.contract7.CommonContract;
import com.lorrorex.courser.eventbus.pay.OnPayResponseEvent;
import com.lorrorex.courser.pay.presenter.CommonActionPresenter;
import com.lorrorex.courser.pay.view.PayMethod;
import com.lorrorex.courser.pay.view.PayResultCode;
import com.lorrorex.courser.session.SessionState;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

public class ParentPayActivity extends BaseActivity implements
        CommonContract.CommonView,
        PageTitleBar.OnTitleClickListener,
        View.OnClickListener {

    public final static String WXPAY_TOKEN = "wxpayToken";
    public final static String PAY_DESC = "payDesc";

    /**
     * 2 selects WeChat and 1 Alipay, matching wxType and aliType; it starts on WeChat to agree
     * with tab 0 set in initView.
     */
    private int payType = 2;// 2 微信/1 支付宝
    private final int wxType = 2;
    private final int aliType = 1;

    private String[] titles;
    private TextView descView;
    private TextView moneyView;
    private SimpleDraweeView qrImage;
    private Button shareButton;
    private Button successButton;

    public long price;
    /**
     * Sid of the current tab (wxSid or aliSid); this is what the pay-success button submits.
     */
    public String selectedToken;
    public String wxSid;
    public String wxPayShi;
    public String wxQrUrl;
    public String aliSid;
    public String aliPayShi;
    public String aliQrUrl;
    public String payDesc;

    public final static String PRICE = "price";
    public final static String ALI_SID = "alisid";
    public final static String WX_SID = "wxsid";
    public final static String ALI_PAY_SHI = "alipayShi";
    public final static String ALI_PAY_TOKEN = "alipayToken";
    public final static String WX_PAY_SHI = "wxpayShi";

    CommonContract.CommonPresenter presenter;

    Bitmap shareBitmap;

    /**
     * The WXPAY_TOKEN and ALI_PAY_TOKEN extras carry the QR image urls and the two SID extras the
     * tokens to submit; a missing price becomes 0.
     */
    private void readIntentExtras() {
        aliSid = getIntent().getStringExtra(ALI_SID);
        wxSid = getIntent().getStringExtra(WX_SID);
        aliPayShi = getIntent().getStringExtra(ALI_PAY_SHI);
        aliQrUrl = getIntent().getStringExtra(ALI_PAY_TOKEN);
        wxPayShi = getIntent().getStringExtra(WX_PAY_SHI);
        wxQrUrl = getIntent().getStringExtra(WXPAY_TOKEN);
        payDesc = getIntent().getStringExtra(PAY_DESC);
        price = getIntent().getLongExtra(PRICE, 0);
    }

    /**
     * Posts the result for PayMethod.ParentPay, then closes; the success, back and header-cancel
     * paths all use it.
     */
    private void finishWithResult(PayResultCode code) {
        EventBus.getDefault().post(OnPayResponseEvent.build(code, PayMethod.ParentPay));
        finish();
    }

    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            MyLogger.d("pay", String.format(Locale.getDefault(), "share success : platform,%s", platform.toString()));
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {

        }
    };

    /**
     * A null or recycled bitmap shows an error toast; otherwise the image is shared to WEIXIN
     * through UMeng, and shareListener only logs success.
     */
    private void shareQrCode(Bitmap bitmap) {
        if (bitmap == null || bitmap.isRecycled()) {
            ToastManager.getInstance().showToastCenter("获取分享图片失败", ToastManager.TOAST_TYPE.ERROR);
            return;
        }
        UMImage image = new UMImage(this, bitmap);
        new ShareAction(this).withMedia(image).setPlatform(SHARE_MEDIA.WEIXIN).setCallback(shareListener).share();
    }

    /**
     * Picks the url of the current tab; when that url is null the image is cleared with a null
     * bitmap so the other tab's code is not left showing. For example payType 1 with aliQrUrl null
     * clears the image.
     */
    private void showQrCode() {
        if (payType == wxType && wxQrUrl != null) {
            qrImage.setImageURI(wxQrUrl);
        } else if (payType == wxType) {
            qrImage.setImageBitmap(null);
        } else if (payType == aliType && aliQrUrl != null) {
            qrImage.setImageURI(this.aliQrUrl);
        } else if (payType == aliType) {
            qrImage.setImageBitmap(null);
        }
    }

    /**
     * Reads titles, the sids, price and payType, so onCreate must call it after titles is built
     * and readIntentExtras has run.
     */
    private void initView() {
        findViewById(R.id.header_bar_left).setOnClickListener(this);

        PageTitleBar titleBar = (PageTitleBar) findViewById(R.id.page_title_bar);
        titleBar.setContentBackgroundColor(R.color.white);
        titleBar.setTitle(titles, 0);
        titleBar.setOnTitleClickListener(this);

        this.qrImage = (SimpleDraweeView) findViewById(R.id.iv_qr_code);
        this.shareButton = (Button) findViewById(R.id.btn_share_pay_plat);
        this.descView = (TextView) findViewById(R.id.tv_pay_plat_desc);
        this.moneyView = (TextView) findViewById(R.id.tv_pay_money_count);
        this.successButton = (Button) findViewById(R.id.btn_pay_success);

        this.shareButton.setOnClickListener(this);
        this.successButton.setOnClickListener(this);
        if (payType == wxType) {
            selectedToken = this.wxSid;
            this.descView.setText(getResources().getString(R.string.parent_pay_plat_wx_desc));
        } else if (payType == aliType) {
            selectedToken = this.aliSid;
            this.descView.setText(getResources().getString(R.string.parent_pay_plat_ali_desc));
        }
        this.shareButton.setText(getResources().getString(R.string.parent_pay_send_to_wx));
        // price is passed as is to convertFen2YuanString for display.
        this.moneyView.setText(StringUtils.convertFen2YuanString(price));

        showQrCode();
    }

    /**
     * As a CommonContract.CommonView callback this shows no spinner: it posts SUCCESS and closes
     * the screen.
     */
    @Override
    public void showLoading() {
        finishWithResult(PayResultCode.SUCCESS);
        finish();
    }

    @Override
    public void hideLoading() {
        // Shows the please-wait text as an error toast and leaves the screen open.
        ToastManager.getInstance().showToastCenter(R.string.parent_pay_please_wait, ToastManager.TOAST_TYPE.ERROR);
    }

    @Override
    public void onBackPressed() {
        // super closes the activity; the CANCEL result is posted right after.
        super.onBackPressed();
        finishWithResult(PayResultCode.CANCEL);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_share_pay_plat:
                // The drawing cache is enabled only long enough to copy it with createBitmap; that
                // copy is what gets shared after the cache is turned off.
                qrImage.setDrawingCacheEnabled(true);
                shareBitmap = Bitmap.createBitmap(qrImage.getDrawingCache());
                qrImage.setDrawingCacheEnabled(false);
                shareQrCode(shareBitmap);
                break;
            case R.id.btn_pay_success:
                presenter.submitCommon(selectedToken);
                break;
            case R.id.header_bar_left:
                finishWithResult(PayResultCode.CANCEL);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_parentpay);
        presenter = new CommonActionPresenter(this);
        this.titles = new String[]{
                getResources().getString(R.string.parent_pay_plat_wx_payment),
                getResources().getString(R.string.parent_pay_plat_ali_payment),
        };

        readIntentExtras();
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onTitleSelected(int position) {
        // Position 0 is the WeChat title and any other position is Alipay, matching the titles
        // array built in onCreate.
        this.payType = position == 0 ? wxType : aliType;
        selectedToken = position == 0 ? this.wxSid : this.aliSid;
        // The share button sends to WEIXIN, so it is hidden on the Alipay tab.
        if (payType == aliType) {
            shareButton.setVisibility(View.GONE);
        } else {
            shareButton.setVisibility(View.VISIBLE);
        }
        showQrCode();
        if (payType == wxType) {
            this.descView.setText(getResources().getString(R.string.parent_pay_plat_wx_desc));
        } else if (payType == aliType) {
            this.descView.setText(getResources().getString(R.string.parent_pay_plat_ali_desc));
        }
    }
}
