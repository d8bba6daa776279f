/*
 * Shows one logistics record: the receiver's address, the goods and course, the latest shipment
 * status, the express and order numbers, the dispatch time, the prices and a goods list. The start
 * launcher puts the record id and state type into the intent. onCreate reads them, titles the head
 * bar from the state type and asks LogisticsDetailPresenter for the record. The presenter's
 * callback showLogisticsState stores the data and fills every section through bindLogisticsData.
 * Changing the address runs as a loop: a click opens the address picker, the picked address comes
 * back over EventBus to onEvent, where it is cached in the receiver fields and submitted, and on
 * success showAddressUpdated displays the cached values.
 */
package com.lorrorex.courser.my.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorrorex.base.error.BaseErrorView;
import com.lorrorex.base.ui.BaseActivity;
import com.lorrorex.base.util.AppRes;
import com.lorrorex.base.util.ClipBoardUtil;
import com.lorrorex.base.util.DateTimeUtils;
import com.lorrorex.base.util.StringUtils;
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.my.LogisticsData;
import com.lorrorex.courser.bean.my.LogisticsStateData;
import com.lorrorex.courser.bean.my.UpdateLogisticsAddress;
import com.lorrorex.courser.common.util.ActivityNavigator;
import com.lorrorex.courser.common.view.custom.CommonHeadBar;
import com.lorrorex.courser.contract6.LogisticsContract;
import com.lorrorex.courser.eventbus.my.SelectUserAddressInfoEvent;
import com.lorrorex.courser.exchange.presenter.LogisticsDetailPresenter;
import com.lorrorex.courser.logistics.LogisticsStatusMapper;
import com.lorrorex.courser.my.credit.utils.statusbar.StatusBarUtils;
import com.lorrorex.courser.session.SessionState;
import image.loader.core.ImageLoader;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 物流状态详情界面
 */
public class LogisticsStateActivity extends BaseActivity implements View.OnClickListener,LogisticsContract.View2 {
    /**
     * Intent extra keys shared by start, which writes them, and readIntentExtras, which reads them
     * back. Renaming one side alone loses the value.
     */
    private static final String EXTRA_RECORD_ID = "logistics_recordId";
    private static final String EXTRA_STATE_STR = "logistics_state_str";

    @BindView(R.id.title_logistics_state)
    CommonHeadBar titleLogisticsState;
    @BindView(R.id.emptyView)
    RelativeLayout emptyView;
    @BindView(R.id.rl_logistics_addr)
    RelativeLayout rlLogisticsAddr;
    @BindView(R.id.tv_receiver_name)
    TextView tvReceiverName;//收货人姓名
    @BindView(R.id.tv_receiver_tel)
    TextView tvReceiverTel;//收货人电话
    @BindView(R.id.tv_receiver_address)
    TextView tvReceiverAddress;//收货人地址
    @BindView(R.id.iv_logistics_addr)
    ImageView ivLogisticsAddr;//地址图标
    @BindView(R.id.tv_course_name)
    TextView tvCourseName;//商品名
    @BindView(R.id.line_divider_one)
    TextView lineDividerOne;//分割线一
    @BindView(R.id.tv_class_name)
    TextView tvClassName;//课程名
    @BindView(R.id.iv_course_pic)
    ImageView ivCoursePic;//商品封面
    @BindView(R.id.line_divider_two)
    TextView lineDividerTwo;//分割线二
    @BindView(R.id.iv_logistics_icon)
    ImageView ivLogisticsIcon;//物流状态icon
    @BindView(R.id.tv_logistics_msg_state)
    TextView tvLogisticsMsgState;//物流状态文本
    @BindView(R.id.tv_logistics_msg)
    TextView tvLogisticsMsg;//物流信息
    @BindView(R.id.iv_logistics_arrow)
    ImageView ivLogisticsArrow;//箭头
    @BindView(R.id.line_logistics_state)//物流状态分割线
    TextView lineLogisticsState;
    @BindView(R.id.line_divider_three)
    TextView lineDividerThree;//分割线三
    @BindView(R.id.tv_express_num)
    TextView tvExpressNum;//快递单号
    @BindView(R.id.tv_order_num)//订单号
            TextView tvOrderNum;
    @BindView(R.id.tv_delivery_time)
    TextView tvDeliveryTime;//发货时间
    @BindView(R.id.ll_goods_msg)
    LinearLayout llGoodsMsg;//商品列表
    @BindView(R.id.tv_goods_total_price)
    TextView tvGoodsTotalPrice;//商品总价
    @BindView(R.id.tv_actual_price)
    TextView tvActualPrice;//实际支付
    @BindView(R.id.tv_goods_num)
    TextView tvGoodsNum;//商品数量
    @BindView(R.id.tv_revise_address)
    TextView tvReviseAddress;//修改地址
    @BindView(R.id.rl_logistics_msg_root)
    RelativeLayout rlLogisticsMsgRoot;//物流状态模块
    @BindView(R.id.ll_order_msg)
    LinearLayout llOrderMsg;//订单信息模块
    @BindView(R.id.tv_order_msg_text)
            TextView tvOrderMsgText;
    @BindView(R.id.tv_copy_express_num)
    TextView tvCopyExpressNum;//复制快递单号
    @BindView(R.id.tv_copy_order_num)
    TextView tvCopyOrderNum;//复制订单号
    @BindView(R.id.ll_express_msg)
    LinearLayout llExpressMsg;//快递号模块
    @BindView(R.id.ll_delivery_time)
    LinearLayout llDeliveryTime;//发货时间模块
    @BindView(R.id.rl_logistics_add_addr)
    RelativeLayout rlLogisticsAddAddr;//添加地址模块
    @BindView(R.id.iv_logistics_add_addr)
    ImageView ivLogisticsAddAddr;//添加地址图标

    private Unbinder unbinder;
    /**
     * State type from the intent, used only to pick the head bar title. It stays -1 when the extra
     * is absent.
     */
    private int stateType;
    /**
     * Record id from the intent, sent to the presenter to query this record's logistics.
     */
    private String recordId;//记录Id

    /**
     * Created in initPresenter and released in onDestroy. Callers null-check it because it does
     * not exist until onCreate has run.
     */
    private LogisticsDetailPresenter presenter;
    /**
     * 物流模块信息
     */
    private LogisticsData logisticsData;
    /**
     * 修改地址的时候，记录联系人名字，回显页面显示
     */
    private String receiverName;
    /**
     * 修改地址的时候，记录联系人地址，回显页面显示
     */
    private String receiverAddress;
    /**
     * 修改地址的时候，记录联系人电话,回显页面显示
     */
    private String receiverPhone;
    /**
     * 修改地址的时候，记录地址id
     */
    private long addressId;

    /**
     * The order of these steps matters. ButterKnife must bind before setupErrorView uses emptyView
     * and before listeners go on bound views. The extras must be read before setupHeadBar, which
     * titles the bar from stateType. initPresenter runs last because it sends the first request.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logistics_state);
        StatusBarUtils.setStatusBarColorWithDarkIcons(this, AppRes.getColor(R.color.white), true);
        unbinder = ButterKnife.bind(this);
        // Registers for SelectUserAddressInfoEvent so the address picked on the select-address
        // screen reaches onEvent. The isRegistered check keeps a second register call from being
        // made for the same instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        setupErrorView(emptyView);
        readIntentExtras();
        setupHeadBar();
        bindClickListeners();
        initPresenter();
    }


    /**
     * 复制文本
     * @param s 需要复制的文本
     */
    private void copyText(String s) {
        // Empty text is skipped with no toast. Otherwise the toast reports whether
        // ClipBoardUtil.copy returned true.
        if(!TextUtils.isEmpty(s)) {
            if (ClipBoardUtil.copy(s)){
                ToastManager.getInstance().showToast(AppRes.getString(R.string.clipboard_content_succ));
            }else {
                ToastManager.getInstance().showToast(AppRes.getString(R.string.clipboard_content_false));
            }
        }
    }

    private void readIntentExtras() {
        // With no extras, stateType becomes -1 and recordId becomes null, and both are still
        // passed on to the title and the query.
        if (getIntent() != null) {
            stateType = getIntent().getIntExtra(EXTRA_STATE_STR, -1);
            recordId = getIntent().getStringExtra(EXTRA_RECORD_ID);
        }
    }

    /**
     * 绑定点击事件
     */
    private void bindClickListeners() {
        // Both address views share one click case in onClick, so the add icon and the revise link
        // open the same picker.
        tvCopyOrderNum.setOnClickListener(this);
        tvCopyExpressNum.setOnClickListener(this);
        tvReviseAddress.setOnClickListener(this);
        rlLogisticsMsgRoot.setOnClickListener(this);
        ivLogisticsAddAddr.setOnClickListener(this);
    }

    /**
     * 初始presenter
     */
    private void initPresenter(){
        presenter = new LogisticsDetailPresenter(this);
        // Requests data right after the presenter is built, so the screen starts loading inside
        // onCreate.
        requestLogistics();
    }

    private void setupHeadBar() {
        titleLogisticsState.setLeftButtonType(1);
        titleLogisticsState.setOnHeadBarClickListener(new CommonHeadBar.OnHeadBarClickListener() {
            @Override
            public void onHeadBarClick(CommonHeadBar.HeadBarButton headBarButton) {
                // Only the Back button is acted on. Any other head bar button is ignored.
                if (headBarButton == CommonHeadBar.HeadBarButton.Back) {
                    finish();
                }
            }
        });

        // Needs stateType, which is why readIntentExtras runs before this method.
        titleLogisticsState.setTitle(LogisticsStatusMapper.getStatusText(stateType));
    }

    /**
     * 请求物流信息
     */
    private void requestLogistics(){
        // Puts the error view into its Loading state. It stays there until showLogisticsState
        // calls hideErrorView, or until a loading callback switches it.
        if (presenter != null) {
            presenter.queryLogisticsState(recordId);
        }
        setupErrorView(BaseErrorView.ErrorState.Loading);
    }

    /**
     * Static launcher that carries the two values readIntentExtras later reads, for example
     * start(ctx, 2, "abc") opens the screen for record "abc" titled from state 2.
     */
    public static void start(Context context, int stateType, String recordId) {
        Intent intent = new Intent(context, LogisticsStateActivity.class);
        intent.putExtra(EXTRA_RECORD_ID, recordId);
        intent.putExtra(EXTRA_STATE_STR, stateType);
        context.startActivity(intent);
    }

    /**
     * 根据物流的状态，相应改变布局
     */
    private void updateStatusView(){
        // Requires logisticsData to be non-null, which bindLogisticsData guarantees. Status 0
        // hides the block. Status 1 shows a fixed placeholder. Statuses 2 and 3 defer to the first
        // express detail entry. Any other status leaves the block exactly as it was.
        if (logisticsData.getStatus() == 0){
            //不展示物流状态模块
            rlLogisticsMsgRoot.setVisibility(View.GONE);
        } else if (logisticsData.getStatus() == 1){
            //展示“暂无物流信息”，没有右箭头，没有物流信息展示
            rlLogisticsMsgRoot.setVisibility(View.VISIBLE);
            // No arrow is shown here, so onClick will not open the tracking screen for this
            // placeholder.
            rlLogisticsMsgRoot.setBackground(getResources().getDrawable(R.drawable.shape_bg_fafafa_corner_x12));
            tvLogisticsMsgState.setText("暂无物流信息");
            tvLogisticsMsgState.setTextColor(getResources().getColor(R.color.cl_999999));
            ivLogisticsIcon.setImageResource(R.drawable.icon_logistics_transit);
            ivLogisticsArrow.setVisibility(View.GONE);
            tvLogisticsMsg.setVisibility(View.GONE);
        } else if (logisticsData.getStatus() == 2 || logisticsData.getStatus() == 3){
            //根据最新一条物流信息展示物流状态
            rlLogisticsMsgRoot.setVisibility(View.GONE);
            // The block is hidden first, so it stays hidden when the express response or its
            // detail list is null or empty.
            if (logisticsData.getExpressResponse() != null &&
                    logisticsData.getExpressResponse().getDetailList() != null &&
                    logisticsData.getExpressResponse().getDetailList().size() > 0) {
                // Only index 0 is read, taken as the newest entry as the comment above states.
                LogisticsData.ExpressResponseBean.DetailListBean detailListBeanBean = logisticsData.getExpressResponse().getDetailList().get(0);
                if (detailListBeanBean != null) {
                    //根据物流信息中的状态文字改物流状态bar
                    String stateStr = detailListBeanBean.getStatus();
                    // A Java switch on a null String throws NullPointerException, which is why
                    // null is mapped to "" first. Text that matches none of the four cases leaves
                    // state at -1.
                    int state = -1;
                    // The Chinese text is turned into a number from 0 to 3, which the next switch
                    // uses to choose the style. For example, "派送中" becomes 2.
                    switch (stateStr == null ? "" : stateStr){
                        case "运输中":
                            state = 0;
                            break;
                        case "已揽件":
                            state = 1;
                            break;
                        case "派送中":
                            state = 2;
                            break;
                        case "已签收":
                            state = 3;
                            break;
                    }
                    // Cases 0 and 1 use a grey background and grey arrow. Cases 2 and 3 use a
                    // red-tinted background, red text and a red arrow. Each case shows the arrow,
                    // which is what allows the tracking screen to open.
                    switch (state) {
                        case 0://运输中，可以进入物流轨迹页面
                            rlLogisticsMsgRoot.setVisibility(View.VISIBLE);
                            rlLogisticsMsgRoot.setBackground(getResources().getDrawable(R.drawable.shape_bg_fafafa_corner_x12));
                            tvLogisticsMsgState.setText("运输中");
                            tvLogisticsMsgState.setTextColor(getResources().getColor(R.color.cl_151515));
                            tvLogisticsMsg.setTextColor(getResources().getColor(R.color.cl_999999));
                            tvLogisticsMsg.setText(detailListBeanBean.getContext());
                            tvLogisticsMsg.setVisibility(View.VISIBLE);
                            ivLogisticsArrow.setVisibility(View.VISIBLE);
                            ivLogisticsArrow.setImageResource(R.drawable.icon_logistics_arrow_gray);
                            ivLogisticsIcon.setImageResource(R.drawable.icon_logistics_transit);
                            break;
                        case 1://已揽件，展示为已发货，可以进入物流轨迹页面
                            rlLogisticsMsgRoot.setVisibility(View.VISIBLE);
                            rlLogisticsMsgRoot.setBackground(getResources().getDrawable(R.drawable.shape_bg_fafafa_corner_x12));
                            ivLogisticsArrow.setVisibility(View.VISIBLE);
                            ivLogisticsArrow.setImageResource(R.drawable.icon_logistics_arrow_gray);
                            tvLogisticsMsgState.setText("已发货");
                            tvLogisticsMsgState.setTextColor(getResources().getColor(R.color.cl_151515));
                            tvLogisticsMsg.setTextColor(getResources().getColor(R.color.cl_999999));
                            tvLogisticsMsg.setText(detailListBeanBean.getContext());
                            tvLogisticsMsg.setVisibility(View.VISIBLE);
                            ivLogisticsIcon.setImageResource(R.drawable.icon_logistics_sended);
                            break;
                        case 2://派送中，可以进入物流轨迹页面
                            rlLogisticsMsgRoot.setVisibility(View.VISIBLE);
                            rlLogisticsMsgRoot.setBackground(getResources().getDrawable(R.drawable.shape_bg_ffecec_corner_x12));
                            tvLogisticsMsgState.setText("派送中");
                            tvLogisticsMsgState.setTextColor(getResources().getColor(R.color.cl_FFFF4641));
                            tvLogisticsMsg.setTextColor(getResources().getColor(R.color.cl_FFFF4641));
                            tvLogisticsMsg.setText(detailListBeanBean.getContext());
                            tvLogisticsMsg.setVisibility(View.VISIBLE);
                            ivLogisticsIcon.setImageResource(R.drawable.icon_loginstics_delivery);
                            ivLogisticsArrow.setVisibility(View.VISIBLE);
                            ivLogisticsArrow.setImageResource(R.drawable.icon_logistics_arrow_red);
                            break;
                        case 3://已签收，可以进入物流轨迹页面
                            rlLogisticsMsgRoot.setVisibility(View.VISIBLE);
                            rlLogisticsMsgRoot.setBackground(getResources().getDrawable(R.drawable.shape_bg_ffecec_corner_x12));
                            tvLogisticsMsgState.setText("已签收");
                            tvLogisticsMsgState.setTextColor(getResources().getColor(R.color.cl_FFFF4641));
                            tvLogisticsMsg.setTextColor(getResources().getColor(R.color.cl_FFFF4641));
                            tvLogisticsMsg.setText(detailListBeanBean.getContext());
                            tvLogisticsMsg.setVisibility(View.VISIBLE);
                            ivLogisticsIcon.setImageResource(R.drawable.icon_logistics_signed);
                            ivLogisticsArrow.setVisibility(View.VISIBLE);
                            ivLogisticsArrow.setImageResource(R.drawable.icon_logistics_arrow_red);
                            break;
                        // An unknown status text keeps the block hidden, just as an empty detail
                        // list does.
                        default:
                            rlLogisticsMsgRoot.setVisibility(View.GONE);
                            break;
                    }
                }
            }
        }
    }

    /**
     * 填充物流信息布局
     */
    private void bindLogisticsData(){
        // A null record shows the no-data view through showLoading instead of filling the layout.
        if (logisticsData != null){
            //设置收货人基础信息
            if (TextUtils.isEmpty(logisticsData.getReceiverAddress()) &&
                    TextUtils.isEmpty(logisticsData.getReceiverName()) &&
                    TextUtils.isEmpty(logisticsData.getReceiverPhone())){
                //如果没有用户地址信息，就显示添加地址布局
                rlLogisticsAddAddr.setVisibility(View.VISIBLE);
                rlLogisticsAddr.setVisibility(View.GONE);
                // With no address at all, the add icon is shown only when the record allows
                // address changes.
                if (logisticsData.isCanUpdateAddress()){
                    ivLogisticsAddAddr.setVisibility(View.VISIBLE);
                } else {
                    ivLogisticsAddAddr.setVisibility(View.GONE);
                }
            } else {
                rlLogisticsAddAddr.setVisibility(View.GONE);
                rlLogisticsAddr.setVisibility(View.VISIBLE);
                tvReceiverName.setText(logisticsData.getReceiverName());
                // The phone number goes through StringUtils.getStarMobile before display, so it is
                // shown masked rather than in full.
                tvReceiverTel.setText(StringUtils.getStarMobile(logisticsData.getReceiverPhone()));//收货人手机号打码显示
                tvReceiverAddress.setText(logisticsData.getReceiverAddress());
                // The revise link follows the same isCanUpdateAddress flag as the add icon.
                if (logisticsData.isCanUpdateAddress()){
                    tvReviseAddress.setVisibility(View.VISIBLE);
                } else {
                    tvReviseAddress.setVisibility(View.GONE);
                }
            }
            //设置商品和课程信息
            tvCourseName.setText(logisticsData.getGoodsName());
            tvClassName.setText(logisticsData.getCourseName());

            //填充物流状态信息
            updateStatusView();
            //设置快递号
            if (TextUtils.isEmpty(logisticsData.getExpressCode())){
                llExpressMsg.setVisibility(View.GONE);
            } else {
                llExpressMsg.setVisibility(View.VISIBLE);
                tvExpressNum.setText(logisticsData.getExpressCode());
            }
            //设置订单号
            tvOrderNum.setText(String.valueOf(logisticsData.getOrderId()));
            //设置发货时间
            if (logisticsData.getSendExpressTime() == null){
                // A null send time hides the dispatch row. Otherwise the time is formatted by
                // DateTimeUtils.getCurrentTimeStr.
                llDeliveryTime.setVisibility(View.GONE);
            } else {
                tvDeliveryTime.setText(DateTimeUtils.getCurrentTimeStr(logisticsData.getSendExpressTime()));
                llDeliveryTime.setVisibility(View.VISIBLE);
            }
            //设置实付
            String text = "实付：¥ " + StringUtils.convertFen2YuanString(logisticsData.getPhysicalsPayPrice());
            // The first span covers indices 0 to 3, the label and currency sign, in the x26 size.
            // Index 4 is the space, which gets no span. The second span runs from index 5 to the
            // end in the x32 size. For an amount string of "12.50", the text is 10 characters
            // long, so the larger size covers indices 5 to 9.
            SpannableString spannableString = new SpannableString(text);
            AbsoluteSizeSpan header = new AbsoluteSizeSpan((int)getResources().getDimension(R.dimen.x26));
            AbsoluteSizeSpan footer = new AbsoluteSizeSpan((int)getResources().getDimension(R.dimen.x32));
            // The fixed indices depend on the exact prefix literal above. Changing its length
            // shifts which characters get each size.
            spannableString.setSpan(header, 0, 4, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            spannableString.setSpan(footer, 5, text.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            tvActualPrice.setText(spannableString);
            //设置总价
            tvGoodsTotalPrice.setText("总计：¥ " + StringUtils.convertFen2YuanString(logisticsData.getPhysicalsPrice()));
            //设置商品数量
            tvGoodsNum.setText("数量：" + logisticsData.getPhysicalsCount());
            //填充商品信息
            fillGoodsList();
            //加载商品图片
            ImageLoader.with(this)
                    .load(logisticsData.getGoodsCover())
                    .placeholder(R.drawable.icon_logistics_goods_default, false)
                    .roundCorners(4,getResources().getColor(R.color.white))
                    .error(R.drawable.icon_logistics_goods_default)
                    .fallback(R.drawable.icon_logistics_goods_default).into(ivCoursePic);
        } else {
            // Shows the no-data error view, with its icon and text, rather than a spinner.
            showLoading();
        }
    }

    @Override
    public void showLoading() {
        // Called from bindLogisticsData when the record is null, and it puts up the NoData state.
        setupErrorView(BaseErrorView.ErrorState.NoData, R.drawable.search_nocontent, R.string.view_shared_errorview_no_data);
    }

    @Override
    public void hideLoading() {
        // Switches the error view to its Error state.
        setupErrorView(BaseErrorView.ErrorState.Error);
    }

    /**
     * 展示物流信息
     * @param logisticsStateData 物流信息
     */
    @Override
    public void showLogisticsState(LogisticsStateData logisticsStateData) {
        // Expects logisticsStateData itself to be non-null, since getData is called on it
        // directly. A null data payload is handled later in bindLogisticsData.
        logisticsData = logisticsStateData.getData();
        // The error view is hidden before the layout is filled, so the filled content is what
        // becomes visible.
        hideErrorView();
        bindLogisticsData();
    }

    @Override
    public void showAddressUpdated(UpdateLogisticsAddress updateLogisticsAddress) {
        // getData returns a Boolean, so it is null-checked before unboxing. Only an explicit true
        // counts as success.
        if (updateLogisticsAddress != null) {
            if (updateLogisticsAddress.getData() != null && updateLogisticsAddress.getData()) {
                //地址修改成功
                rlLogisticsAddAddr.setVisibility(View.GONE);
                rlLogisticsAddr.setVisibility(View.VISIBLE);
                // Shows the values cached by onEvent rather than reloading the record.
                // logisticsData gets only the new address id, so a later revise click preselects
                // that address.
                tvReceiverName.setText(receiverName);
                tvReceiverTel.setText(StringUtils.getStarMobile(receiverPhone));//收货人手机号打码显示
                tvReceiverAddress.setText(receiverAddress);
                logisticsData.setUserAddressId(addressId);
                ToastManager.getInstance().showToast("修改地址成功");
            } else {
                // Failure text is chosen in order: errorMessage first, then message, then a fixed
                // fallback.
                if (!TextUtils.isEmpty(updateLogisticsAddress.getErrorMessage())) {
                    ToastManager.getInstance().showToast(updateLogisticsAddress.getErrorMessage());
                } else if (!TextUtils.isEmpty(updateLogisticsAddress.getMessage())) {
                    ToastManager.getInstance().showToast(updateLogisticsAddress.getMessage());
                } else {
                    ToastManager.getInstance().showToast("修改地址失败");
                }
            }
        } else {
            ToastManager.getInstance().showToast("修改地址失败");
        }
        // The cached strings are cleared after every outcome, success or failure. addressId is not
        // reset here and is replaced by the next onEvent.
        receiverName = "";
        receiverAddress = "";
        receiverPhone = "";
    }

    /**
     * 填充商品列表
     */
    public void fillGoodsList(){
        // Each item is inflated with a null parent, so its layout params are built here and must
        // be set before addView.
        View itemView;
        LinearLayout.LayoutParams layoutParams;
        RelativeLayout rlGoodsMsgRoot;
        TextView tvGoodName;
        TextView tvGoodPrice;
        List<LogisticsData.PhysicalsBean> physicals = logisticsData.getPhysicals();
        // A null or empty goods list adds nothing to llGoodsMsg.
        if (physicals != null){
            if (physicals.size() > 0) {
                for (int i = 0; i < physicals.size(); i++) {
                    LogisticsData.PhysicalsBean physicalsBean = physicals.get(i);
                    itemView = View.inflate(this,R.layout.item_logistics_goodsmsg_layout,null);
                    rlGoodsMsgRoot = (RelativeLayout)itemView.findViewById(R.id.rl_logistics_good_msg);
                    tvGoodName = (TextView)itemView.findViewById(R.id.tv_logistics_goods_name);
                    tvGoodPrice = (TextView)itemView.findViewById(R.id.tv_logistics_goods_price);
                    layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
                    tvGoodName.setText(physicalsBean.getPhysicalName());
                    // Builds the price line as "¥" + converted price + "*" + count. For a price
                    // string of "9.90" with count 2, the line reads "¥9.90*2".
                    tvGoodPrice.setText("¥" + StringUtils.convertFen2YuanString(physicalsBean.getPhysicalPrice()) + "*" + physicalsBean.getPhysicalNumber());
                    // Only the first row sits flush. Every later row gets an x8 top margin to
                    // space it from the row above, so with three items the margins are 0, x8, x8.
                    if (i == 0) {
                        layoutParams.setMargins(0, 0, 0, 0);
                    }else{
                        layoutParams.setMargins(0, (int)getResources().getDimension(R.dimen.x8), 0, 0);
                    }
                    itemView.setLayoutParams(layoutParams);
                    llGoodsMsg.addView(itemView);
                }
            }
        }
    }

    /**
     * 提交修改的地址信息
     */
    public void submitAddress(){
        // Sends the values onEvent cached, plus this record's id. Nothing is sent before the
        // record has loaded.
        if (presenter != null && logisticsData != null){
            presenter.updateLogisticsAddress(receiverAddress, receiverName, receiverPhone, logisticsData.getRecordId(), addressId);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tv_copy_express_num:
                // The copy links copy the text currently shown in their TextViews, not a field of
                // logisticsData.
                copyText(tvExpressNum.getText().toString());
                break;
            case R.id.tv_copy_order_num:
                copyText(tvOrderNum.getText().toString());
                break;
            case R.id.iv_logistics_add_addr:
            case R.id.tv_revise_address:
                // Stores the current address id in SessionState before opening the picker. Its
                // result returns through onEvent.
                SessionState.getInstance().setSelectedAddressId(logisticsData.getUserAddressId());
                ActivityNavigator.openSelectAddress(this);
                break;
            case R.id.rl_logistics_msg_root:
                LogisticsData logisticsData;
                // Arrow visibility, set in updateStatusView, decides whether the status block
                // leads to the tracking screen. A hidden arrow makes the click do nothing.
                if (ivLogisticsArrow.getVisibility() == View.VISIBLE){
                    logisticsData = this.logisticsData;
                    if (logisticsData != null){
                        ActivityNavigator.openLogisticsTracking(this,logisticsData.getRecordId());
                    }
                }
                break;
            default:
                break;
        }
    }


    /**
     * Undoes each registration made in onCreate before super.onDestroy: the view bindings, the
     * presenter and the EventBus subscription.
     */
    @Override
    protected void onDestroy() {
        if (unbinder != null) {
            unbinder.unbind();
        }
        if (presenter != null){
            presenter.onDestroy();
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    /**
     * Receives the address chosen on the select-address screen. Caching these fields before
     * submitAddress is required, because the request sends them and showAddressUpdated displays
     * them.
     */
    @Subscribe
    public void onEvent(SelectUserAddressInfoEvent listener) {
        if (listener != null && listener.userAddressInfo != null) {
            receiverPhone = listener.userAddressInfo.ptmb;
            // The stored address is cin and addt joined directly, with no separator added.
            receiverAddress = listener.userAddressInfo.cin + listener.userAddressInfo.addt;
            receiverName = listener.userAddressInfo.cnge;
            addressId = listener.userAddressInfo.aid;
            //提交地址信息
            submitAddress();
        } else {
            ToastManager.getInstance().showToast("修改地址失败");
        }
    }
}
