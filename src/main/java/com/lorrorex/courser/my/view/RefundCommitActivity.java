/*
 * Runs the refund request form. onCreate reads the count limit, timestamps, ids and tip from
 * intent extras under the KEY_ constants, then builds the views. The user picks a count between 1
 * and maxCount, types a reason of up to 500 characters and confirms in a dialog. Only then does
 * the presenter receive requestRefund(createTime, orderId, reason). On success the screen posts a
 * RefundSuccessEvent tagged with this class's simple name and closes; on failure it shows the
 * server message.
 */
package com.lorrorex.courser.my.view;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.lorrorex.courser.contract6.RefundContract;
import com.lorrorex.courser.exchange.presenter.RefundCommitPresenter;

import org.greenrobot.eventbus.EventBus;

public class RefundCommitActivity extends BaseActivity implements RefundContract.RefundView, View.OnClickListener {

    RefundContract.RefundPresenter presenter;

    CommonHeadBar headBar;

    /**
     * Comes from the KEY_MAX_COUNT extra; getInt yields 0 when the key is absent.
     */
    public int maxCount;

    ImageView minusButton;

    TextView numberText;

    ImageView addButton;

    public int count = 1;

    public long createTime, orderId, productId;

    /**
     * Intent extra names that whatever starts this screen must use for its values.
     */
    public static final String KEY_MAX_COUNT = "mrc", KEY_CREATE_TIME = "crt", KEY_ORDER_ID = "oid", KEY_PRODUCT_ID = "pid", KEY_TIP = "tip";

    public String reason;

    EditText reasonEdit;

    TextView textCountText;

    TextView noteText;

    public String tip;

    Button commitButton;

    /**
     * Clamps after stepping: with maxCount 3, adding at 3 goes to 4 and back to 3, and subtracting
     * at 1 goes to 0 and back to 1.
     */
    private void adjustCount(boolean isCountAdd) {
        if (isCountAdd) {
            count++;
            if (count >= maxCount) {
                count = maxCount;
            }
        } else {
            count--;
            if (count <= 1) {
                count = 1;
            }
        }
        numberText.setText("" + count);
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
        noteText = (TextView) findViewById(R.id.tvNote);
        if (!TextUtils.isEmpty(tip)) {
            // The regex matches a literal backslash followed by n, so a tip holding those two
            // characters gets a real line break.
            tip = tip.replaceAll("\\\\n", "\n");
            noteText.setText(tip);
        }
        minusButton = (ImageView) findViewById(R.id.order_buy_number_adjust_minus);
        numberText = (TextView) findViewById(R.id.order_buy_number_adjust_num_text);
        addButton = (ImageView) findViewById(R.id.order_buy_number_adjust_add);
        reasonEdit = (EditText) findViewById(R.id.etRes);
        textCountText = (TextView) findViewById(R.id.tvTextNum);
        // Shows the characters left out of 500, so 120 typed characters display "380".
        reasonEdit.addTextChangedListener(new TextWatcher() {
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
                textCountText.setText(500 - s.length() + "");
            }

            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override public void afterTextChanged(Editable s) {


            }
        });
        minusButton.setOnClickListener(this);
        addButton.setOnClickListener(this);
        commitButton = (Button) findViewById(R.id.btCommit);
        commitButton.setOnClickListener(this);
    }

    /**
     * The extras are read before initView because initView uses tip. getExtras must not be null
     * here.
     */
    @Override protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        presenter = new RefundCommitPresenter(this);
        setContentView(R.layout.activity_my_refundcommit);
        maxCount = getIntent().getExtras().getInt(KEY_MAX_COUNT);
        createTime = getIntent().getExtras().getLong(KEY_CREATE_TIME);
        orderId = getIntent().getExtras().getLong(KEY_ORDER_ID);
        productId = getIntent().getExtras().getLong(KEY_PRODUCT_ID);
        tip = getIntent().getExtras().getString(KEY_TIP);
        initView();
    }

    /**
     * Posting the event lets other screens react to the refund before this one finishes.
     */
    @Override public void showRefundCommit(RefundCommitData data) {
        ToastManager.getInstance().showToastCenter("退款申请成功，请等待审核", ToastManager.TOAST_TYPE.DONE);
        EventBus.getDefault().post(RefundSuccessEvent.build(RefundCommitActivity.class.getSimpleName()));
            finish();
    }

    /**
     * A null data or an empty msg falls back to a generic network-failure toast.
     */
    @Override public void showRefundCommitted(RefundCommitData data) {
        if (data == null || TextUtils.isEmpty(data.msg))
            ToastManager.getInstance().showToastCenter("网络不给力", ToastManager.TOAST_TYPE.ERROR);
        else
            ToastManager.getInstance().showToastCenter(data.msg + "", ToastManager.TOAST_TYPE.ERROR);
    }

    @Override public void onClick(View view) {
        switch (view.getId()) {
            case R.id.order_buy_number_adjust_minus:
                adjustCount(false);
                break;
            case R.id.order_buy_number_adjust_add:
                adjustCount(true);
                break;

            case R.id.btCommit:

                // The reason is captured when the button is clicked, and the dialog listener later
                // sends that stored value. Only the LEFT button sends the request; any other
                // button does nothing here.
                if (ClickUtils.preventRepeatedClick(R.id.btCommit)) {
                    reason = reasonEdit.getText().toString();
                    if (TextUtils.isEmpty(reason)) {
                        ToastManager.getInstance().showToastCenter("输入退款理由", ToastManager.TOAST_TYPE.ERROR);
                        return;
                    } else {
                        if (reason.length() > 500) {
                            ToastManager.getInstance().showToastCenter("字数过多", ToastManager.TOAST_TYPE.ERROR);
                            return;
                        }
                    }
                    CustomDialogs.showSimpleDialog(RefundCommitActivity.this, "如果订单中包含课程，申请退款后该课程将处于冻结状态，退款成功后，不再拥有看课权限，退款驳回后，可以继续观看课程哦", "确认退款", "取消退款", new CustomDialog.CustomDialogClickListener() {
                        @Override public void onCustomDialogClick(CustomDialog.DialogButton button) {
                            switch (button) {
                                case LEFT:
                                    presenter.requestRefund(createTime, orderId, reason);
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

    @Override protected void onDestroy() {
        super.onDestroy();
    }
}
