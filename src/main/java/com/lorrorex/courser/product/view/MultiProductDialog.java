/*
 * Bottom-sheet dialog for choosing the class periods of a product and then buying it or adding it
 * to the purchase list; for renewal plans it instead previews, reserves or pays. onCreate must run
 * first, because it binds the views, sizes the window and creates the price view and presenter
 * that setData relies on. setData stores the product, the current selections, the entry source and
 * the renewal plan from RenewalPlanManager, then bindProductView fills the list, the header and
 * the selection labels and picks the bottom button mode. The adapter reports selection changes
 * through onSelectionChanged, and dismiss hands the final selections to the SelectionCallback.
 */
package com.lorrorex.courser.product.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorrorex.base.util.AppRes;
import com.lorrorex.base.util.DeviceUtils;
import com.lorrorex.base.util.DisplayUtils;
import com.lorrorex.base.util.MyLogger;
import com.lorrorex.base.util.NetworkUtils;
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.base.util.ViewUtils;
import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.my.CourseContinueOrderBean;
import com.lorrorex.courser.bean.product.ActivityServiceInfo;
import com.lorrorex.courser.bean.product.BuyTypes;
import com.lorrorex.courser.bean.product.CourseOutlineVOs;
import com.lorrorex.courser.bean.product.GoodsInfo;
import com.lorrorex.courser.bean.product.ProductDetailDataBean;
import com.lorrorex.courser.bean.product.RenewalPlanInfo;
import com.lorrorex.courser.common.util.ActivityNavigator;
import com.lorrorex.courser.common.view.customedialog.CustomDialogs;
import com.lorrorex.courser.campus.presenter.ContinueOrderPresenter;
import com.lorrorex.courser.contract9.ContinueOrderContract;
import com.lorrorex.courser.mvp.callback.SelectionCallback;
import com.lorrorex.courser.mvp.enums.PurchaseAction;
import com.lorrorex.courser.mvp.enums.PurchaseSource;
import com.lorrorex.courser.mvp.impl.CourseSelection;
import com.lorrorex.courser.product.adapter.RvMultiProductAdapter;
import com.lorrorex.courser.product.widget.MultiProductDialogPriceView;
import com.lorrorex.courser.mvp.RenewalPlanManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class MultiProductDialog extends Dialog implements View.OnClickListener, RvMultiProductAdapter.SelectionListener, ContinueOrderContract.ContinueOrderView {

    //当前选中的班级
    private ArrayList<CourseSelection> courseTimeSlots = new ArrayList<>();
    //课程列表适配器
    private RvMultiProductAdapter adapter;
    //商品详情数据
    private ProductDetailDataBean productDetail;
    //续报计划信息
    private RenewalPlanInfo renewalPlan;
    // 每期记录
    private List<CourseOutlineVOs> courseOutlines = new ArrayList<>();
    //上下文
    private Context context;
    //接口
    private SelectionCallback actionListener;
    /**
     * Taken from the goods info in setData and passed to the adapter only when the adapter is
     * first created.
     */
    private String saleModeType;
    @BindView(R.id.iv_multi_dialog_close)
    ImageView ivMultiDialogClose;
    @BindView(R.id.tv_multi_dialog_course_name)
    TextView tvMultiDialogCourseName;
    @BindView(R.id.saleview_multi_dialog)
    RelativeLayout rlSaleviewMulti;
    @BindView(R.id.tv_multi_dialog_courseoutline)
    TextView tvMultiDialogCourseoutline;
    @BindView(R.id.ll_class_time_root)
    LinearLayout llClassTimeRoot;
    @BindView(R.id.rl_multi_dialog_title)
    RelativeLayout rlMultiDialogTitle;
    @BindView(R.id.btn_multi_dialog_buy)
    Button btnMultiDialogBuy;
    @BindView(R.id.tv_multi_dialog_title)
    TextView tvMultiDialogTitle;
    @BindView(R.id.rlv_multi_dialog_coursetime)
    RecyclerView rlvMultiDialogCoursetime;
    //价格视图
    private MultiProductDialogPriceView priceView;
    /**
     * Decides the title and button text in updateBuyButtonState, and whether the standard buy
     * button adds to the cart or buys in onClick.
     */
    private PurchaseSource buyEntry;
    private ContinueOrderContract.ContinueOrderPresenter presenter;

    public MultiProductDialog(@NonNull Context context) {
        // The context is kept for resources, views and network checks; the window's position and
        // size are set later in onCreate.
        super(context, R.style.DataSheet);
        this.context = context;
        MyLogger.e("MultiProductDialog", "构造函数");
    }

    /*设置续报状态显示*/
    private void refreshRenewalState() {

        // Reached through refreshButtonState once it has confirmed a renewal plan. Three phases
        // reshape the bottom button, and any other phase leaves the button as it was.
        String renewalPhase = renewalPlan.renewalPhase;
        MyLogger.d("XUEBAO", "续报状态：" + renewalPlan.renewalPhase);
        if (renewalPlan == null || !renewalPlan.isRenewal) {
            return;
        }
        switch (renewalPhase) {
            // Preview phase: the button shows the plan's buttonTip at 16sp and is disabled, so
            // nothing can be bought yet.
            case "previewing": {//预览期 按钮均不可点击
                if (TextUtils.equals("previewing", renewalPhase)) {
                    tvMultiDialogTitle.setText("选择班级");
                    btnMultiDialogBuy.setBackground(context.getResources().getDrawable(R.drawable.product_btn_renewal_selector));
                    SpannableString spannableString = new SpannableString(renewalPlan.buttonTip);
                    spannableString.setSpan(new AbsoluteSizeSpan(16, true), 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    ViewUtils.setText(btnMultiDialogBuy, spannableString);
                    btnMultiDialogBuy.setEnabled(false);
                }
                break;
            }
            // Reservation phase: the button's form depends on whether the plan is already
            // reserved.
            case "reserving": {//预约期
                /*更换按钮颜色*/
                updateReservationButton();
                break;
            }
            case "renewing": {//续报中 改变文案和点击事件
                setupRenewalPayButton();
                break;
            }
        }
    }

    /**
     * A reserved plan gets a disabled button showing its start date. An unreserved plan gets an
     * enabled button whose click asks the presenter for a continue order.
     */
    private void updateReservationButton() {
        btnMultiDialogBuy.setBackground(context.getResources().getDrawable(R.drawable.product_btn_renewal_selector));
        tvMultiDialogTitle.setText("选择班级");
        if (renewalPlan.isReserved) {
            btnMultiDialogBuy.setEnabled(false);
            // renewalStartTime is formatted with a China locale pattern giving month and day, then
            // put into the success label.
            String btnreservdSuccessTile = "预约成功，" + new java.text.SimpleDateFormat("MM月dd日", Locale.CHINA).format(renewalPlan.renewalStartTime) + "报名";
            SpannableString spannableString = new SpannableString(btnreservdSuccessTile);
            spannableString.setSpan(new AbsoluteSizeSpan(16, true), 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            btnMultiDialogBuy.setText(spannableString);
        } else {
            btnMultiDialogBuy.setEnabled(true);
            SpannableString spannableString;
            if (TextUtils.isEmpty(renewalPlan.buttonTip)) {
                spannableString = new SpannableString("0元预约");
                spannableString.setSpan(new AbsoluteSizeSpan(16, true), 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                spannableString = new SpannableString("0元预约\n" + renewalPlan.buttonTip);
                // The first four characters are the "0元预约" label at 16sp, and the newline plus the
                // tip follow at 10sp; with the tip "AB" the text has 7 characters, so 16sp covers
                // 0–4 and 10sp covers 4–7.
                spannableString.setSpan(new AbsoluteSizeSpan(16, true), 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new AbsoluteSizeSpan(10, true), 4, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            btnMultiDialogBuy.setText(spannableString);
            btnMultiDialogBuy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // When offline, a tap only shows a toast. When online, the request is sent
                    // only if the product's goods info is present, and the result comes back
                    // through showContinueOrder or showContinueOrderError.
                    if (NetworkUtils.isConnected(MultiProductDialog.this.context)) {
                        if (productDetail != null && productDetail.getData() != null && productDetail.getData().goodsInfo != null) {
                            presenter.requestContinueOrder(renewalPlan.phaseId, productDetail.getData().goodsInfo.prid, renewalPlan.planId);
                        }
                    } else {
                        ToastManager.getInstance().showToastCenter(AppRes.getString(R.string.no_net_tip));
                    }
                }
            });
        }
    }
    /**
     * 商品信息刷新
     */
    private void bindProductView() {
        //初始化课程列表
        if (adapter == null) {
            // Created only on the first bind; later binds reuse it with the sale mode and
            // selection list it was built with, and setItems pushes the new outlines.
            adapter = new RvMultiProductAdapter(context, saleModeType, courseTimeSlots);
        }
        // Set on every bind so that selection changes always reach onSelectionChanged.
        adapter.setSelectionListener(this);
        rlvMultiDialogCoursetime.setAdapter(adapter);
        adapter.setItems(courseOutlines); //更新每期数据
        //初始化头部商品信息
        tvMultiDialogCourseName.setText(productDetail.getData().goodsInfo.title);
        // Expects goods info and activityServiceInfo to be present. The container is emptied
        // before the single price view is added, so repeated binds neither stack copies nor re-add
        // a view that already has a parent.
        priceView.setData(productDetail.getData().goodsInfo, productDetail.getData().activityServiceInfo.activityInfo);
        rlSaleviewMulti.removeAllViews();
        rlSaleviewMulti.addView(priceView);
        //更改按钮及添加班级选择文字
        refreshClassTimeViews();
        //更改底部按钮状态
        refreshButtonState();
    }

    /**
     * 续报付款
     */
    private void setupRenewalPayButton() {
        // Renewing phase: the button is shown and enabled as a pay button whose click reports a
        // buy action; this replaces the listener that updateBuyButtonState had set.
        btnMultiDialogBuy.setBackground(context.getResources().getDrawable(R.drawable.product_btn_renewal_selector));
        tvMultiDialogTitle.setText("选择班级");
        btnMultiDialogBuy.setVisibility(View.VISIBLE);
        btnMultiDialogBuy.setEnabled(true);
        SpannableString spannableString = new SpannableString("立即支付");
        spannableString.setSpan(new AbsoluteSizeSpan(16, true), 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        btnMultiDialogBuy.setText(spannableString);
        btnMultiDialogBuy.setOnClickListener(new View.OnClickListener() {
                                           @Override
                                           public void onClick(View v) {
                                               if (actionListener != null) {
                                                   actionListener.onPurchaseAction(PurchaseAction.buy);
                                               }
                                           }
                                       }
        );
    }

    /**
     * 刷新已选班级列表
     */
    public void refreshClassTimeViews() {
        // The labels are rebuilt from scratch on each call, one 13sp grey TextView per selection
        // with a 7dp top gap, so they follow the current courseTimeSlots order.
        if (llClassTimeRoot.getChildCount() > 0) {
            llClassTimeRoot.removeAllViews();
        }
        if (courseTimeSlots != null) {
            for (int i = 0; i < courseTimeSlots.size(); i++) {
                //纯文本显示
                TextView textView = new TextView(context);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                textView.setTextColor(context.getResources().getColor(R.color.cl_646464));
                textView.setPadding(0, DisplayUtils.dip2px(context, 7.0f), 0, 0);
                textView.setText(courseTimeSlots.get(i).getItemName());
                llClassTimeRoot.addView(textView);
            }
        }
    }

    /**
     * The renewal path may replace the button's click listener or disable the button, while the
     * normal path points the click back to this dialog, so calling this again after the plan
     * changes rewires the button.
     */
    public void refreshButtonState() {
        if (renewalPlan != null && renewalPlan.isRenewal) {
            refreshRenewalState();
        } else {
            updateBuyButtonState();
        }
    }


    @Override
    public void showContinueOrder(CourseContinueOrderBean.DataBean tips) {
        //预约成功
        renewalPlan.isReserved = true;
        RenewalPlanManager.getInstance().setRenewalPlan(renewalPlan);
        RenewalPlanManager.getInstance().saveRenewalPlan();
        refreshButtonState(); //刷新状态
        // With no coupons, a plain acknowledgement dialog is shown; otherwise the success dialog
        // gets the tips and a flag that is true only when exactly one coupon came back.
        if (tips == null || tips.getRenewalCoupons() == null || tips.getRenewalCoupons().size() <= 0) {
            CustomDialogs.showCheckboxDialog(getContext(), AppRes.getString(R.string.mine_appointment_succ), AppRes.getString(R.string.mine_i_know), null);
        } else {
            CustomDialogs.showContinueOrderSuccessDialog(getContext(), tips, tips.getRenewalCoupons().size() == 1); //显示续报成功弹窗
        }
    }

    @Override
    public void dismiss() {
        // Selections are reported on every dismissal, including through the close icon, so the
        // caller receives the latest choice whether or not the user bought anything.
        super.dismiss();
        if (actionListener != null) {
            actionListener.onSelections(courseTimeSlots);
        }
    }

    @Override
    public void showContinueOrderError(String message) {
        // An empty or null message falls back to a fixed retry prompt.
        if (TextUtils.isEmpty(message)) {
            ToastManager.getInstance().showToast("预约出错，请稍后再试");
        } else {
            ToastManager.getInstance().showToast(message);
        }
    }
    /**
     * 更新标题及底部按钮 根据购买入口
     */
    public void updateBuyButtonState() {
        // Restores the standard blue button and routes its clicks back to onClick, undoing any
        // renewal listener; an unset entry source, or one not listed here, gets the select-class
        // wording.
        btnMultiDialogBuy.setBackground(context.getResources().getDrawable(R.drawable.bg_shape_0082fe_corner_46));
        btnMultiDialogBuy.setOnClickListener(this);
        if (PurchaseSource.selectCourse == buyEntry) {//选择班级
            tvMultiDialogTitle.setText("选择班级");
            btnMultiDialogBuy.setText("立即购买");
        } else if (PurchaseSource.shopCard == buyEntry) {//购物车入口
            tvMultiDialogTitle.setText("加入购课单");
            btnMultiDialogBuy.setText("确定");
        } else if (PurchaseSource.buyButton == buyEntry) {//立即购买入口
            tvMultiDialogTitle.setText("立即购买");
            btnMultiDialogBuy.setText("确定");
        }
        // 修改按钮状态
        else {
            tvMultiDialogTitle.setText("选择班级");
            btnMultiDialogBuy.setText("立即购买");
        }
    }

    /**
     * 更新价格View
     */
    public void updatePriceView(GoodsInfo goodsInfo, ActivityServiceInfo.ActivityInfoBean activityInfo) {
        priceView.setData(goodsInfo, activityInfo);
    }

    /**
     * Needs onCreate to have run, since bindProductView touches the bound views and priceView. The
     * outlines are replaced only when the product supplies them, so a null list keeps the previous
     * ones. The selection list is used as given until the adapter's callback swaps it.
     */
    public void setData(ProductDetailDataBean productDetail, ArrayList<CourseSelection> courseSelections, PurchaseSource buyEntry) {
        MyLogger.e("MultiProductDialog", "setData");
        this.productDetail = productDetail;
        this.saleModeType = productDetail.getData().goodsInfo.saleModeType;
        if (this.productDetail.getData().courseOutlineVOs != null) {
            courseOutlines = this.productDetail.getData().courseOutlineVOs;
        }
        this.courseTimeSlots = courseSelections;
        this.buyEntry = buyEntry;
        this.renewalPlan = RenewalPlanManager.getInstance().getRenewalPlan();
        this.bindProductView();
    }

    public void setActionListener(SelectionCallback callback) {
        this.actionListener = callback;
    }

    @Override
    public void onClick(View view) {
        // Handles the close icon, the outline link and the standard buy button. The buy button
        // reports addShopCar only for the cart entry and buy for every other entry, and does
        // nothing when no listener is set.
        switch (view.getId()) {
            case R.id.iv_multi_dialog_close:
                dismiss();
                break;
            case R.id.btn_multi_dialog_buy:
                if (actionListener != null) {
                    if (buyEntry == PurchaseSource.shopCard) {
                        actionListener.onPurchaseAction(PurchaseAction.addShopCar);
                    } else {
                        actionListener.onPurchaseAction(PurchaseAction.buy);
                    }
                }
                break;
            case R.id.tv_multi_dialog_courseoutline:
                openCourseOutline();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_multiproduct);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setWindowAnimations(R.style.DataSheetAnimation);
        // Places the window at the bottom at full width, with a height of two thirds of the longer
        // screen side: a 1080×1920 display gives 1920×2/3 = 1280 pixels in either orientation.
        WindowManager.LayoutParams windowManager = getWindow().getAttributes();
        windowManager.gravity = Gravity.BOTTOM;
        windowManager.width = WindowManager.LayoutParams.MATCH_PARENT;
        int displayWidth = DeviceUtils.getDisplayWidth(context);
        int displayHeight = DeviceUtils.getDisplayHeight(context);
        windowManager.height = Math.max(displayWidth, displayHeight) * 2 / 3;
        // Binding must come before the listener setup below, and the presenter and priceView
        // created here are required by setData.
        ButterKnife.bind(this);
        ivMultiDialogClose.setOnClickListener(this);
        tvMultiDialogCourseoutline.setOnClickListener(this);
        presenter = new ContinueOrderPresenter(this);
        this.priceView = new MultiProductDialogPriceView(this.context);
        this.rlvMultiDialogCoursetime.setLayoutManager(new LinearLayoutManager(context));
    }

    @Override
    public void onSelectionChanged(ArrayList<CourseSelection> slots) {
        // Takes the adapter's list as the new selection and refreshes the labels; dismiss later
        // reports this same list.
        this.courseTimeSlots = slots;
        refreshClassTimeViews();
    }

    /**
     * 查看课程大纲点击事件
     */
    public void openCourseOutline() {
        // Sends only the ids of the selected items, in selection order; with nothing selected an
        // empty list is passed, and the syllabus opens in no-buy mode.
        List<Long> selectTimeSlots = new ArrayList<>();
        if (courseTimeSlots != null) {
            for (int i = 0; i < courseTimeSlots.size(); i++) {
                selectTimeSlots.add(courseTimeSlots.get(i).getItemId());
            }
        }
        ActivityNavigator.openProductSyllabusForList(getContext(), this.productDetail.getData().goodsInfo.prid, selectTimeSlots,
                BuyTypes.NOBUY.value(), this.productDetail.getData().goodsInfo.isAiVod);
    }
}
