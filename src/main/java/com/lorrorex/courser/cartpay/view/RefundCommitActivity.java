/*
 * Collects a refund reason for one order item and submits it through RefundPresenter after a
 * confirmation dialog. onCreate reads the order values and an optional tip from the intent extras.
 * It must do this before initView, because initView uses tip and maxCount. A tap on the commit
 * button checks the reason and opens the dialog, and only the dialog's LEFT button calls the
 * presenter. The presenter then answers through showCommitSuccess or onCommitResult, and on
 * success a RefundSuccessEvent is posted on the default EventBus and the screen closes.
 */
package com.lorrorex.courser.cartpay.view;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorrorex.base.ui.BaseActivity;
import com.lorrorex.base.util.ClickUtils;
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.base.dialog.CustomDialog;
import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.my.refund.RefundCommitData;
import com.lorrorex.courser.common.view.custom.CommonHeadBar;
import com.lorrorex.courser.common.view.customedialog.CustomDialogs;
import com.lorrorex.courser.eventbus.my.RefundSuccessEvent;
import com.lorrorex.courser.contract.RefundCommitContract;
import com.lorrorex.courser.order.presenter.RefundPresenter;

import org.greenrobot.eventbus.EventBus;

public class RefundCommitActivity extends BaseActivity implements RefundCommitContract.RefundCommitView, View.OnClickListener {

    CommonHeadBar headBar;

    TextView noteText;

    LinearLayout countLayout;

    TextView countText;

    EditText reasonEdit;

    TextView wordCountText;

    Button commitButton;

    /**
     * Quantity to refund; initView overwrites the starting value 1 with maxCount.
     */
    public int number = 1;
    public int maxCount;
    public long createTime;
    public long orderId;
    public long productId;
    public String tip;
    public String reason;
    /**
     * Keys for the intent extras that onCreate reads; the code that starts this screen must put
     * its values under these same keys.
     */
    public static final String KEY_MAX_COUNT = "mrc";
    public static final String KEY_CREATE_TIME = "crt";
    public static final String KEY_ORDER_ID = "oid";
    public static final String KEY_PRODUCT_ID = "pid";
    public static final String KEY_TIP = "tip";

    RefundCommitContract.RefundCommitPresenter presenter;

    // Adjusts the refund count within 1..maxCount and shows it
    private void changeNumber(boolean increase) {
        // The clamp runs after the step: with maxCount 3 and number 3, increasing gives 4 and then
        // 3; decreasing from 1 gives 0 and then 1.
        if (increase) {
            if (++number >= maxCount) {
                number = maxCount;
            }
        } else if (--number <= 1) {
            number = 1;
        }
        countText.setText("" + number);
    }

    private void initView() {

        headBar = (CommonHeadBar) findViewById(R.id.headBar);
        headBar.setLeftButtonType(1);
        headBar.setOnHeadBarClickListener(new CommonHeadBar.OnHeadBarClickListener() {
            @Override
            public void onHeadBarClick(CommonHeadBar.HeadBarButton currentButtonIndex) {
                if (currentButtonIndex == CommonHeadBar.HeadBarButton.Back) {
                    RefundCommitActivity.this.finish();
                }
            }
        });

        noteText = (TextView) findViewById(R.id.tvNote);
        if (!TextUtils.isEmpty(tip)) {
            // The regex matches a literal backslash followed by n, so a tip that carries those two
            // characters shows a real line break instead.
            tip = tip.replaceAll("\\\\n", "\n");
            noteText.setText(tip);
        }

        countLayout = (LinearLayout) findViewById(R.id.countLL);
        countText = (TextView) findViewById(R.id.order_buy_number_adjust_num_text);
        reasonEdit = (EditText) findViewById(R.id.etRes);
        wordCountText = (TextView) findViewById(R.id.tvTextNum);

        // The count starts at the full quantity; with the plus and minus controls hidden, the
        // shown count stays at maxCount.
        number = maxCount;
        countText.setText("" + number);
        //隐藏加减号控制
        countLayout.setVisibility(View.GONE);

        reasonEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows how many of the 500 characters remain, e.g. 120 typed shows 380; past 500
                // the number goes negative, and onClick then rejects the reason.
                wordCountText.setText("" + (Integer.valueOf(500 - s.length())));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        commitButton = (Button) findViewById(R.id.btCommit);
        commitButton.setOnClickListener(this);

    }

    @Override
    public void showCommitSuccess(RefundCommitData data) {
        // The event carries this class's simple name as its source tag.
        ToastManager.getInstance().showToastCenter("退款申请成功，请等待审核", ToastManager.TOAST_TYPE.DONE);
        //发送退款刷新列表
        EventBus.getDefault().post(RefundSuccessEvent.build(RefundCommitActivity.class.getSimpleName()));
        //关闭当前界面
        RefundCommitActivity.this.finish();
    }

    @Override
    public void onCommitResult(RefundCommitData data) {
        // Prefers the message from the result; a null result or an empty msg falls back to a
        // generic network-failure toast.
        if (data != null && !TextUtils.isEmpty(data.msg)) {
            ToastManager.getInstance().showToastCenter("" + data.msg, ToastManager.TOAST_TYPE.ERROR);
        } else {
            ToastManager.getInstance().showToastCenter("网络不给力", ToastManager.TOAST_TYPE.ERROR);
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btCommit:

                if (ClickUtils.preventRepeatedClick(R.id.btCommit)) {
                    // The reason is captured here and reused later by the dialog callback; an
                    // empty reason or one over 500 characters stops before any dialog opens.
                    reason = reasonEdit.getText().toString();
                    if (TextUtils.isEmpty(reason)) {
                        ToastManager.getInstance().showToastCenter("输入退款理由", ToastManager.TOAST_TYPE.ERROR);
                        return;
                    }

                    if (reason.length() > 500) {
                        ToastManager.getInstance().showToastCenter("字数过多", ToastManager.TOAST_TYPE.ERROR);
                        return;
                    }

                    CustomDialogs.showSimpleDialog(this, "如果订单中包含课程，申请退款后该课程将处于冻结状态，退款成功后，不再拥有看课权限，退款驳回后，可以继续观看课程哦", "确认退款", "取消退款", new CustomDialog.CustomDialogClickListener() {
                        @Override
                        public void onCustomDialogClick(CustomDialog.DialogButton which) {
                            switch (which) {
                                case LEFT:
                                    // Sends maxCount as the quantity, together with the ids and
                                    // the reason captured before the dialog opened; any other
                                    // dialog button does nothing here.
                                    presenter.submitRefund(maxCount, createTime, orderId, productId, reason);
                                    break;
                                default:
                                    break;
                            }
                        }
                    });

                }

                break;

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The presenter is created before the layout is set and the extras are read, and it is
        // given this activity as its RefundCommitView.
        presenter = new RefundPresenter(this);

        setContentView(R.layout.activity_my_refundcommit);

        // Assumes the starting intent carries extras; each value read here is needed by initView
        // or by the later submit call.
        maxCount = getIntent().getExtras().getInt(KEY_MAX_COUNT);
        createTime = getIntent().getExtras().getLong(KEY_CREATE_TIME);
        orderId = getIntent().getExtras().getLong(KEY_ORDER_ID);
        productId = getIntent().getExtras().getLong(KEY_PRODUCT_ID);
        tip = getIntent().getExtras().getString(KEY_TIP);

        initView();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
