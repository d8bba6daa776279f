/*
 * Shows the shipping status and tracking steps for one record, identified by a string id passed in
 * the launching intent. `onCreate` creates the presenter, finds the views, and wires the error
 * view, retry listener and recycler adapter; `initData` then asks the presenter for tracking data.
 * The presenter answers through `showTrackingDetail` with data or through `showTracking`, which
 * puts the screen into its error state. A successful answer is kept in `orderData` so the
 * status-switch button can later hand the full list to the adapter. The copy button puts the
 * displayed express number on the clipboard.
 */
package com.lorrorex.courser.my.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrorex.base.error.BaseErrorView;
import com.lorrorex.base.ui.BaseActivity;
import com.lorrorex.base.util.AppRes;
import com.lorrorex.base.util.ClipBoardUtil;
import com.lorrorex.base.util.StringUtils;
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.my.orderdetail.OrderTrackingBean;
import com.lorrorex.courser.contract6.OrderTrackingContract;
import com.lorrorex.courser.exchange.presenter.OrderTrackingPresenter;
import com.lorrorex.courser.my.adapter.TrackingAdapter;
import com.lorrorex.courser.my.credit.utils.statusbar.StatusBarUtils;

import java.util.List;

/**
 *  物流信息页面
 */
public class LogisticsTrackingActivity extends BaseActivity implements View.OnClickListener ,OrderTrackingContract.View2 {

    /**
     * Intent extra name that `start` writes and `initData` reads; both must use the same key.
     */
    public static String extraRecordIdKey = "RECORD_ID";

    private RecyclerView rvTrackingDetail;
    private TextView tvStatusSwitch;
    private TextView tvOrderTrackingDesc;
    private ImageView ivOrderTrackingIcon;
    private TextView tvExpressDeliveryDesc;
    private TextView tvExpressDeliveryNum;
    private TextView tvCopy;
    private RelativeLayout defaultErrorView;
    private LinearLayout llContent;
    private TrackingAdapter adapter;

    private OrderTrackingPresenter presenter;
    private String recordId;
    /**
     * Set only when a result with a non-empty detail list arrives, and read by the status-switch
     * click. It stays null before that, so an early click just hides the button.
     */
    private OrderTrackingBean.DataBean orderData;

    /**
     * Must run before any result arrives, because `showTrackingDetail` calls straight into
     * `adapter`.
     */
    private void setupRecycler() {
        adapter = new TrackingAdapter(getThisActivity());
        rvTrackingDetail.setLayoutManager(new LinearLayoutManager(getThisActivity()));
        rvTrackingDetail.setAdapter(adapter);
    }

    /**
     * Retry re-reads the record id from the intent and sends the same request again; it does not
     * reset any view state itself.
     */
    private void setErrorRetryListener() {
        errorView.setErrorListener(new BaseErrorView.ErrorRetryListener() {
            @Override
            public void onRetry() {
                initData();
            }
        });
    }

    private void bindClickListeners() {
        tvStatusSwitch.setOnClickListener(this);
        tvCopy.setOnClickListener(this);
    }

    /**
     * Only `state == 3` counts as signed; every other value, including unknown ones, shows the
     * waiting icon and text. For example, state 2 gives "待收货" with `icon_logistics_wait`, and
     * state 3 gives "已签收" with `icon_logistics_signed`. The company name is shown with a
     * full-width colon appended.
     */
    private void showExpressState(String expressCompanyName, String expressNum, int state) {
        tvExpressDeliveryDesc.setText(expressCompanyName + "：");
        tvExpressDeliveryNum.setText(expressNum);

        int iconResId = 0;
        String orderTrackingDesc = "";
        if (state != 3) {
            iconResId = R.drawable.icon_logistics_wait;
            orderTrackingDesc = "待收货";

        } else {
            iconResId = R.drawable.icon_logistics_signed;
            orderTrackingDesc = "已签收";
        }
        tvOrderTrackingDesc.setText(orderTrackingDesc);
        ivOrderTrackingIcon.setImageResource(iconResId);
    }

    /**
     * A context that is not an Activity has no task to add the new screen to, and Android requires
     * `FLAG_ACTIVITY_NEW_TASK` for that case.
     */
    public static void start(Context context, String recordId) {
        Intent intent = new Intent(context, LogisticsTrackingActivity.class);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        intent.putExtra(extraRecordIdKey, recordId);
        context.startActivity(intent);
    }


    /**
     * A null or empty record id sends no request, so the screen stays as `initView` left it.
     */
    private void initData(){
        recordId = getIntent().getStringExtra(extraRecordIdKey);
        if (!TextUtils.isEmpty(recordId)){
            presenter.requestTracking(recordId);
        }
    }



    private void initView(){
        rvTrackingDetail = (RecyclerView) findViewById(R.id.rv_tracking_detail);
        tvStatusSwitch = (TextView) findViewById(R.id.tv_status_switch);
        tvOrderTrackingDesc = (TextView) findViewById(R.id.tv_order_tracking_desc);
        ivOrderTrackingIcon = (ImageView) findViewById(R.id.iv_order_tracking_icon);
        tvExpressDeliveryDesc = (TextView) findViewById(R.id.tv_express_delivery_desc);
        tvExpressDeliveryNum = (TextView) findViewById(R.id.tv_express_delivery_num);
        tvCopy = (TextView) findViewById(R.id.tv_copy);
        defaultErrorView = (RelativeLayout) findViewById(R.id.defaultErrorView);
        llContent = (LinearLayout) findViewById(R.id.ll_content);
        // The container view is registered first, and then the initial error state is set to
        // NoData.
        setupErrorView(defaultErrorView);
        setupErrorView(BaseErrorView.ErrorState.NoData);

        setErrorRetryListener();
        setupRecycler();
    }

    /**
     * A null `data` changes nothing. Otherwise the error view is hidden first. With a non-empty
     * list, the header is filled, a note row is prepended, the data is kept, and the adapter shows
     * the collapsed form. A null or empty list switches to the NoData state and hides the content.
     */
    @Override
    public void showTrackingDetail(OrderTrackingBean.DataBean data) {
        if (data != null) {
            hideErrorView();
            List<OrderTrackingBean.DataBean.DetailListBean> detailList = data.getDetailList();

            if (detailList != null && detailList.size() > 0) {
                llContent.setVisibility(View.VISIBLE);
                showExpressState(data.getCompanyName(), data.getExpressNum(), data.getState());

                //首行增加备注
                OrderTrackingBean.DataBean.DetailListBean noteDetail = new OrderTrackingBean.DataBean.DetailListBean();
                // The note row reuses the detail-row type, so the adapter renders it like any
                // other step. It holds the receiver address, then a space, then the phone as
                // returned by `StringUtils.getStarMobile`.
                noteDetail.setContext("【收获地址】" + data.getReceiverAddress() +" " + StringUtils.getStarMobile(data.getReceiverPhone()));
                noteDetail.setShowIcon(data.getShowIcon());
                // Only a signed order (state 3) highlights the note row.
                if (data.getState() == 3){
                    noteDetail.setHighLight(true);
                }
                // The row is inserted into the bean's own list at index 0, so `orderData` and the
                // adapter both see it as the first entry.
                detailList.add(0, noteDetail);

                this.orderData = data;
                // The adapter reports whether it hid any rows; the switch button is shown only
                // then.
                boolean withCollapse = adapter.setCollapsedDetails(data);
                if (withCollapse) {
                    tvStatusSwitch.setVisibility(View.VISIBLE);
                } else {
                    tvStatusSwitch.setVisibility(View.GONE);

                }
            } else {
                setupErrorView(BaseErrorView.ErrorState.NoData);
                llContent.setVisibility(View.GONE);
            }


        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {


            // Expanding is one-way here: the button hides itself and the adapter gets the full
            // data. Only a new result can show the button again.
            case R.id.tv_status_switch:
                tvStatusSwitch.setVisibility(View.GONE);
                if (orderData != null) {

                    adapter.setDetails(orderData);
                }

                break;

            case R.id.tv_copy:
                //复制
                if( ClipBoardUtil.copy(tvExpressDeliveryNum.getText().toString().trim())){
                    ToastManager.getInstance().showToast(AppRes.getString(R.string.clipboard_content_succ));
                }else {
                    ToastManager.getInstance().showToast(AppRes.getString(R.string.clipboard_content_false));

                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBarColorWithDarkIcons(this, AppRes.getColor(R.color.white), true);
        setContentView(R.layout.activity_order_tracking);
        // The presenter must exist before `initView` and `initData`, because both the first
        // request and the retry listener call it.
        presenter = new OrderTrackingPresenter(this);
        initView();
        bindClickListeners();
        initData();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Lets the presenter release its link back to this view once the activity is gone.
        if(presenter!=null){
            presenter.onDestroy();
        }
    }
    @Override
    public void showTracking(OrderTrackingBean bean) {
        setupErrorView(BaseErrorView.ErrorState.Error);
        llContent.setVisibility(View.GONE);
    }
}
