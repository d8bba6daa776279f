/*
 * Shows one refund's details. onCreate reads the refund id from the launching intent's "rid"
 * extra, shows a loading state and asks the presenter for the record, and the result arrives in
 * showRefundDetail or showError. showRefundDetail uses the status string to choose an icon, a
 * label and which of the result and reject sections are visible. It then fills the text views and
 * appends two generated rows per product to nameCountLayout. The retry listener and onCreate send
 * the same request with the stored id, so rid must be set before either runs.
 */
package com.lorrorex.courser.my.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorrorex.base.error.BaseErrorView;
import com.lorrorex.base.ui.BaseActivity;
import com.lorrorex.base.util.DateTimeUtils;
import com.lorrorex.base.util.StringUtils;
import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.my.refund.RefundDetailData;
import com.lorrorex.courser.common.view.custom.CommonHeadBar;
import com.lorrorex.courser.contract6.RefundDetailContract;
import com.lorrorex.courser.exchange.presenter.RefundDetailPresenter;

public class RefundDetailActivity extends BaseActivity implements RefundDetailContract.RefundDetailView,View.OnClickListener {
    RefundDetailContract.RefundDetailPresenter presenter;
    CommonHeadBar headBar;
    TextView statusText, refundIdText, refundTimeText, orderIdText,
            reasonText, refundFeeText,  refundPathText,
            refundBankText, retText,receiveText,rerText,reiText;
    ImageView statusIcon;
    LinearLayout refundInfoLayout,nameCountLayout,refundResultLayout,refundRejectLayout;
    /**
     * Refund id from the intent extra, 0 when the extra is missing; every retry reuses it
     * unchanged.
     */
    long rid;
    private RelativeLayout defaultErrorView;

    /**
     * Points the base class's errorView retry at the detail request; errorView is registered by
     * setupErrorView(defaultErrorView) in onCreate, which is why this runs after that call.
     */
    private void initErrorListener() {
        errorView.setErrorListener(new BaseErrorView.ErrorRetryListener() {
            @Override
            public void onRetry() {
                presenter.requestRefundDetail(rid);
            }
        });
    }
    private void initView(){
        headBar = findViewById(R.id.headBar);
        headBar.setLeftButtonType(1);
        headBar.setOnHeadBarClickListener(new CommonHeadBar.OnHeadBarClickListener() {
            @Override
            public void onHeadBarClick(CommonHeadBar.HeadBarButton button) {
                // Only the Back button is handled; other head-bar buttons are ignored.
                if (button == CommonHeadBar.HeadBarButton.Back) {
                    finish();
                }
            }
        });
        statusIcon = (ImageView)findViewById(R.id.imgStatus);
        statusText = (TextView) findViewById(R.id.tvStatus);
        refundIdText = (TextView) findViewById(R.id.tvRid);
        refundTimeText = (TextView) findViewById(R.id.tvRti);
        orderIdText = (TextView) findViewById(R.id.tvOid);
        nameCountLayout = (LinearLayout)findViewById(R.id.nameCountLL);
        reasonText = (TextView) findViewById(R.id.tvRea);
        refundFeeText = (TextView) findViewById(R.id.tvRfe);
        refundBankText = (TextView) findViewById(R.id.tvRba);
        refundPathText = (TextView)findViewById(R.id.tvRefundPath);
        receiveText = (TextView)findViewById(R.id.tvRec);
        retText = (TextView) findViewById(R.id.tvRet);
        rerText = (TextView)findViewById(R.id.tvRer);
        reiText = (TextView)findViewById(R.id.tvRei);
        refundInfoLayout = (LinearLayout)findViewById(R.id.llRefundInfo);
        refundResultLayout = (LinearLayout)findViewById(R.id.llRefundResult);
        refundRejectLayout = (LinearLayout)findViewById(R.id.llRefundReject);
    }
    @Override
    public void showError(Object data) {
        // The payload is ignored; every failure shows the same generic error state, whose retry
        // requests rid again.
        setupErrorView(BaseErrorView.ErrorState.Error);
    }

    @Override
    public void showRefundDetail(RefundDetailData data) {
        // With null data or a null rpbd nothing is filled, but the overlay is still hidden below,
        // so the layout's default contents show.
        if(data != null) {
            if(data.rpbd != null) {
                // Putting the constant first means a null sta does not throw and falls through to
                // the else branch. Example: sta "REFUND_REJECT" shows the return icon and makes
                // only the reject section visible.
                if("WAIT_REVIEW".equals(data.rpbd.sta)){
                    statusIcon.setImageResource(R.drawable.refund_examine_icon);
                    statusText.setText("审核中");
                    refundRejectLayout.setVisibility(View.GONE);
                    refundResultLayout.setVisibility(View.GONE);

                } else if("REFUND_SUCCESS".equals(data.rpbd.sta)){
                    statusIcon.setImageResource(R.drawable.refund_success_icon);
                    statusText.setText("退款成功");
                    refundRejectLayout.setVisibility(View.GONE);
                    refundResultLayout.setVisibility(View.VISIBLE);

                } else if("REFUND_REJECT".equals(data.rpbd.sta)){
                    statusIcon.setImageResource(R.drawable.refund_return_icon);
                    statusText.setText("退款驳回");
                    refundResultLayout.setVisibility(View.GONE);
                    refundRejectLayout.setVisibility(View.VISIBLE);

                } else {
                    statusIcon.setImageResource(R.drawable.refund_examine_icon);
                    statusText.setText("审核中");
                    refundRejectLayout.setVisibility(View.GONE);
                    refundResultLayout.setVisibility(View.GONE);
                }

                refundIdText.setText("退款单号:" + data.rpbd.rid);
                // rti is formatted by DateTimeUtils, the same helper used for ret and rei below.
                refundTimeText.setText("申请时间:" + DateTimeUtils.getCurrentTimeStr(data.rpbd.rti));
                orderIdText.setText("订单号:" + data.rpbd.oid);

                // Each product adds two rows to nameCountLayout, its name then its count; the loop
                // requires prs to be non-null.
                for (RefundDetailData.Rpbd.PrsBean p : data.rpbd.prs) {
                    LinearLayout.LayoutParams layout = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT);
                    TextView productText = new TextView(this);
                    // The dimension is applied as raw pixels, so the x30 value is used without
                    // further scaling.
                    productText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.x30));
                    productText.setTextColor(getResources().getColor(R.color.cl_ff131313));
                    // Long names are capped at two lines and end with an ellipsis.
                    productText.setMaxLines(2);
                    productText.setEllipsize(TextUtils.TruncateAt.END);
                    // Concatenating with an empty string turns a null name into the text "null"
                    // instead of throwing.
                    productText.setText("" + p.getNam());
                    productText.setLayoutParams(layout);
                    nameCountLayout.addView(productText);

                    LinearLayout.LayoutParams layout2 = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT);
                    // Margins are raw pixels: 30 above each count row and 48 below it, which
                    // separates it from the next product's name.
                    layout2.setMargins(0, 30, 0, 48);
                    TextView productCountText = new TextView(this);
                    productCountText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.x26));
                    productCountText.setTextColor(getResources().getColor(R.color.cl_FF131313));
                    productCountText.setText("数量: " + p.getCot());
                    productCountText.setLayoutParams(layout2);
                    nameCountLayout.addView(productCountText);
                }

                reasonText.setText(""+data.rpbd.rea);
                // rfe, rba and rec are passed to the fen-to-yuan helper, so these views show yuan
                // text rather than the raw numbers.
                refundFeeText.setText("" +  StringUtils.convertFen2YuanString(data.rpbd.rfe));
                refundPathText.setText("" + data.rpbd.rct);
                refundBankText.setText("" + StringUtils.convertFen2YuanString(data.rpbd.rba));
                receiveText.setText("" + StringUtils.convertFen2YuanString(data.rpbd.rec));
                retText.setText("" + DateTimeUtils.getCurrentTimeStr(data.rpbd.ret));
                rerText.setText(""+data.rpbd.rer);
                reiText.setText(""+ DateTimeUtils.getCurrentTimeStr(data.rpbd.rei));
            }
        }
        // Runs on every call, including null data, and removes the Loading overlay set in
        // onCreate.
        hideErrorView();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.header_back_container) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is created before setContentView and is given this activity as its view.
        presenter = new RefundDetailPresenter(this);
        setContentView(R.layout.activity_my_refunddetail);
        rid = getIntent().getLongExtra("rid",0);
        initView();
        // The error container is registered with BaseActivity before initErrorListener and the
        // Loading state, because both of those use it.
        defaultErrorView = findViewById(R.id.defaultErrorView);
        setupErrorView(defaultErrorView);
        initErrorListener();
        // Loading stays visible until showRefundDetail hides it or showError replaces it.
        setupErrorView(BaseErrorView.ErrorState.Loading);
        presenter.requestRefundDetail(rid);
    }


}
