/*
 * Drives the purchase bar at the bottom of a product detail screen: it inflates its layout, binds
 * views with ButterKnife, registers with EventBus and builds several presenters, and each
 * presenter reports back through the view interfaces this class implements. setData stores the
 * goods, activity and renewal data and starts a buy-status query. showBuyStatus records the buy
 * type and, for a logged-in user, first asks whether the item is already in the cart;
 * updateBuyButtonState then picks a BuyButtonType, and setBuyButtonType sets labels, enabled state
 * and click handlers. Clicks pass through checkLoginAndNetwork into add-to-cart, order submission,
 * renewal reservation or pay flows, whose results arrive in the show* callbacks. When a renewal
 * plan is active, a single renewal button replaces the normal buttons, and detaching from the
 * window calls release5 to stop the countdown and unregister.
 */
package com.lorrorex.courser.product.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.lorrorex.base.BaseApplication;
import com.lorrorex.base.api.AppConfig;
import com.lorrorex.base.error.BaseErrorView;
import com.lorrorex.base.dialog.CustomDialog;
import com.lorrorex.base.user.Session;
import com.lorrorex.base.user.UserInfoDetail;
import com.lorrorex.base.util.AppRes;
import com.lorrorex.base.util.ClickUtils;
import com.lorrorex.base.util.DateTimeUtils;
import com.lorrorex.base.util.MyLogger;
import com.lorrorex.base.util.NetworkUtils;
import com.lorrorex.base.util.StringUtils;
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.base.util.ViewUtils;
import com.lorrorex.courser.R;
import com.lorrorex.courser.analytics.MobclickStatistics;
import com.lorrorex.courser.bean.CommonBean;
import com.lorrorex.courser.bean.CommonBooleanIntegerBean;
import com.lorrorex.courser.bean.my.CourseContinueOrderBean;
import com.lorrorex.courser.bean.my.FeedBackTypeTagData;
import com.lorrorex.courser.bean.pay.PayFinishData;
import com.lorrorex.courser.bean.pay.order.create.OrderCreateData;
import com.lorrorex.courser.bean.product.ActivityServiceInfo;
import com.lorrorex.courser.bean.product.BuyButtonType;
import com.lorrorex.courser.bean.product.BuyTypes;
import com.lorrorex.courser.bean.product.GoodsInfo;
import com.lorrorex.courser.bean.product.GoodsType;
import com.lorrorex.courser.bean.product.ProductBuyStatusBean;
import com.lorrorex.courser.bean.product.ProductDetailDataBean;
import com.lorrorex.courser.bean.product.RenewalPlanInfo;
import com.lorrorex.courser.bean.shopcard.ShopCardProductListResult;
import com.lorrorex.courser.shopcard.contract.ShopCardCallbacks;
import com.lorrorex.courser.common.util.ActivityNavigator;
import com.lorrorex.courser.common.util.AppUtils;
import com.lorrorex.courser.common.view.badgeview.BadgeLinearLayout;
import com.lorrorex.courser.common.view.customedialog.CustomDialogs;
import com.lorrorex.courser.eventbus.cart.Added2CartEvent;
import com.lorrorex.courser.eventbus.pay.OnPaySuccessEvent;
import com.lorrorex.courser.eventbus.product.ToSchoolListEvent;
import com.lorrorex.courser.contract5.ShopCardContract;
import com.lorrorex.courser.mall.presenter.ShopCardProductPresenter;
import com.lorrorex.courser.contract7.PayFinishContract;
import com.lorrorex.courser.pay.presenter.PayFinishPresenter;
import com.lorrorex.courser.product.view.ProductDetailNewActivity;
import com.lorrorex.courser.product.widget.anim.CartFlyAnimator;
import com.lorrorex.courser.product.widget.anim.FlyEndCallback;
import com.lorrorex.courser.mvp.RenewalPlanManager;
import com.lorrorex.courser.mvp.callback.LiveTimeCallback;
import com.lorrorex.courser.mvp.callback.PurchaseSourceCallback;
import com.lorrorex.courser.mvp.callback.RenewalPlanCallback;
import com.lorrorex.courser.contract9.BooleanIntegerContract;
import com.lorrorex.courser.contract9.ContinueOrderContract;
import com.lorrorex.courser.contract9.OrderCreateContract;
import com.lorrorex.courser.mvp.impl.CourseSelection;
import com.lorrorex.courser.campus.presenter.CheckStatusPresenter;
import com.lorrorex.courser.campus.presenter.CommonStatusPresenter;
import com.lorrorex.courser.campus.presenter.ContinueOrderPresenter;
import com.lorrorex.courser.campus.presenter.OrderPresenter;
import com.lorrorex.courser.mvp.enums.PurchaseSource;
import com.lorrorex.courser.data.remote.EventReporter;
import com.lorrorex.courser.session.SessionState;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 描    述：商品详情页面相关操作及逻辑
 */

public class ProductDetailBottomView extends RelativeLayout implements
        BooleanIntegerContract.BooleanIntegerView,
        ShopCardCallbacks.CheckStatusListener,
        ShopCardContract.ShopCardView,
        OrderCreateContract.OrderCreateResultView,
        PayFinishContract.PayFinishView,
        ContinueOrderContract.ContinueOrderView {
    public static final String TAG = ProductDetailBottomView.class.getSimpleName();
    /**
     * Log tag used by showCreateLoading.
     */
    public static final String BUY_STATUS_TAG = "BUYSTATUS";
    /**
     * Log tag used by updateRenewalState when it prints the renewal phase.
     */
    public static final String RENEWAL_TAG = "XUEBAO";

    /**
     * Copied from goodsInfo.prid in setData. It is used for buy-status queries and renewal
     * reservations, and it keeps its old value when goodsInfo is null.
     */
    private long goodsId;
    /**
     * Last buy type from showBuyStatus. The same value is written into goodsInfo.ibty, which is
     * the field updateBuyButtonState actually reads.
     */
    private int buyType;

    /**
     * Copied from renewalPlanInfo in setData and sent with reservation requests.
     * handleRenewalAction replaces renewalPlanInfo but does not update these two ids.
     */
    private long renewalPlanId;
    private long renewalPhaseId;

    private Context context;
    /**
     * Each presenter is built in the constructor with this view as its callback target. Only
     * buyStatusPresenter and productPresenter are destroyed in release5.
     */
    private ShopCardCallbacks.CartChangeListener userCartPresenter;
    /**
     * showBuyStatus calls updateBooleanInteger on it with the product id when the user is logged
     * in. The answer decides hasAddedToCart.
     */
    private BooleanIntegerContract.BooleanIntegerAction buyStatusPresenter;
    /**
     * Handles queryOrder for buy status, plus prepareOrder and cancelOrder from submitOrder.
     */
    private OrderCreateContract.OrderCreateView productPresenter;
    /**
     * Receives updateItem from addToCart. The outcome comes back in showProducts.
     */
    private ShopCardProductPresenter cartPresenter;
    /**
     * Asked for pay-finish data in showOrderResult once an order returns code 200.
     */
    private PayFinishContract.PayFinishPresenter orderPresenter;
    /**
     * Sends renewal reservation requests from the reserve button built in showReservedRenewal.
     */
    private ContinueOrderContract.ContinueOrderPresenter renewalPresenter;
    /**
     * Optional. While it is null, handleRenewalAction does nothing at all, so season-sale clicks
     * have no effect.
     */
    private PurchaseSourceCallback multiProductListener;

    /**
     * The inflate call passes attachToRoot true, so it returns this view itself. ButterKnife binds
     * the fields below against it.
     */
    private RelativeLayout rootLayout;
    @BindView(R.id.ll_productDetailShoppingCart)
    LinearLayout llProductDetailShoppingCart;
    @BindView(R.id.productDetailShoppingCartTitle)
    TextView productDetailShoppingCartTitle;
    @BindView(R.id.productDetailAddShoppingCart)
    TextView productDetailAddShoppingCart;
    @BindView(R.id.productDetailBuy)
    TextView productDetailBuy;
    @BindView(R.id.productDetailLive)
    LinearLayout productDetailLive;
    @BindView(R.id.productDetailLiveText)
    TextView productDetailLiveText;
    @BindView(R.id.productDetailFill)
    TextView productDetailFill;
    @BindView(R.id.buyInSchoolTV)
    TextView buyInSchoolTV;
    @BindView(R.id.askLL)
    LinearLayout askLL;
    @BindView(R.id.buyInSchoolLL)
    LinearLayout buyInSchoolLL;
    /**
     * left1 and right1 make up the normal bar. setSchoolView hides them in school mode in favour
     * of buyInSchoolLL.
     */
    @BindView(R.id.left_1)
    RelativeLayout left1;
    @BindView(R.id.right_1)
    LinearLayout right1;
    /**
     * Shows the cart item count as a badge. onCheckStatus and showProducts update it.
     */
    @BindView(R.id.productDetailShoppingCarTotal)
    BadgeLinearLayout productDetailShoppingCarTotal;

    @BindView(R.id.productDetailLiveTextIcon)
    ImageView productDetailLiveTextIcon;

    /**
     * While a renewal plan is active, this button replaces the fill, add-to-cart and buy buttons.
     */
    @BindView(R.id.RenewalBtn)
    TextView renewalBtn;
    @BindView(R.id.orderBtn)
    TextView orderBtn;

    /**
     * Optional. When set, it receives the buy type and live times every time showBuyStatus runs.
     */
    public void setRefreshBuyStatusController(LiveTimeCallback refreshBuyStatusController) {
        this.refreshBuyStatusController = refreshBuyStatusController;
    }

    /**
     * Cart count from onCheckStatus, clamped to zero or more. showProducts increments it locally
     * after a successful add so the badge updates without a new query.
     */
    private int cartCount;
    /**
     * Passed unchanged to prepareOrder and openPay so the order records where the purchase came
     * from.
     */
    private String sourceTag, sourceId;

    /**
     * Filled once in the constructor with five help labels, in the order the feedback dialog
     * receives them.
     */
    private List<String> helpOption = new ArrayList<String>();

    /**
     * The code reads actyts in three ways: 0 gives the cart call an item id of -1, 1 asks for
     * confirmation before ordering, and 2 supplies the activity id in showOrderCreated.
     */
    private ActivityServiceInfo.ActivityInfoBean activityInfo;
    /**
     * Shared by nearly every click handler and dereferenced without checks. setData must have
     * supplied it before any button can be tapped.
     */
    private GoodsInfo goodsInfo;
    //是否已经加入购物车
    private boolean hasAddedToCart;
    //续报信息
    private RenewalPlanInfo renewalPlanInfo;
    private SpannableString renewalButtonText;

    private Unbinder unbinder;
    /**
     * showLoading replaces this reference on every call, so hideLoading cancels only the most
     * recent dialog.
     */
    private Dialog loadingDialog;
    private LiveTimeCallback refreshBuyStatusController;
    /**
     * updateCountdown cancels any existing timer before creating a new one, so at most one ticks
     * at a time. release5 also cancels it.
     */
    private BuyCountdownTimer countdownTimer;
    /**
     * Both the fly icon and its animator are created on the first successful cart add and reused
     * after that.
     */
    private ImageView addToCartIcon;
    private CartFlyAnimator addToCartAnimator;
    /**
     * Shown after prepareOrder or cancelOrder is sent. It is dismissed in showOrderCreated or
     * showOrderResult.
     */
    private Dialog submitDialog;
    /**
     * Read only when a BuyCountdownTimer is constructed. Setting it later does not affect a timer
     * that is already running.
     */
    private TimerFinishListener timerListener;
    /**
     * Forwarded to openOrderConfirm for physical and offline-site goods.
     */
    private String schoolId;

    //所选课程项的id
    private List<String> productClassIds;

    /**
     * Code-only constructor. It chains down to the three-argument constructor, which does all the
     * setup.
     */
    public ProductDetailBottomView(Context context) {
        this(context, null);
    }

    public ProductDetailBottomView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProductDetailBottomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.context = context;
        // Inflates the bottom layout as a child of this RelativeLayout. Binding must happen after
        // this so the @BindView fields can be found.
        rootLayout = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.product_detail_bottom, this, true);
        unbinder = ButterKnife.bind(rootLayout);
        // Registration makes onEvent receive Added2CartEvent. It is paired with unregister in
        // release5.
        EventBus.getDefault().register(this);
        // Every presenter gets this view as its callback target, so their results land in the
        // show* and onCheckStatus methods.
        buyStatusPresenter = new CheckStatusPresenter(this);
        userCartPresenter = new CommonStatusPresenter(this);
        cartPresenter = new ShopCardProductPresenter(this);
        productPresenter = new OrderPresenter(this);
        orderPresenter = new PayFinishPresenter(this);
        renewalPresenter = new ContinueOrderPresenter(this);

        // Runs exactly once per instance, so helpOption never collects duplicate entries.
        initFeedbackOptions();
    }

    /**
     * Teardown called from onDetachedFromWindow. After unbind, ButterKnife clears the bound view
     * fields, which is why addToCart checks its button for null.
     */
    public void release5() {
        cancelCountdown();
        EventBus.getDefault().unregister(this);
        if (buyStatusPresenter != null) {
            buyStatusPresenter.destroy();
        }
        if (productPresenter != null) {
            productPresenter.destroy();
        }
        if (null != unbinder) {
            unbinder.unbind();
        }
    }

    /**
     * Does nothing when getData() is null. When data is present, it reads
     * activityServiceInfo.activityInfo directly, so activityServiceInfo must accompany it.
     * Finishes by requesting the buy status, which eventually redraws the buttons.
     */
    public void setData(ProductDetailDataBean productDetailDataBean, String sourceTag1, String sourceId1) {


        if (productDetailDataBean.getData() != null) {
            goodsInfo = productDetailDataBean.getData().goodsInfo;
            activityInfo = productDetailDataBean.getData().activityServiceInfo.activityInfo;
            renewalPlanInfo = productDetailDataBean.getData().renewalPlanInfo;
            sourceTag = sourceTag1;
            sourceId = sourceId1;

            // Without goodsInfo, goodsId keeps its previous value. The buy-status request below
            // then uses that old id, or 0 on first use.
            if (goodsInfo != null) {
                goodsId = goodsInfo.prid;
            }

            if (renewalPlanInfo != null) {
                renewalPlanId = renewalPlanInfo.planId;
                renewalPhaseId = renewalPlanInfo.phaseId;
            }
            refreshBuyStatus();
        }
    }

    /**
     * Applies one button state. Each case sets visibility, labels, enabled state and, where
     * needed, click listeners on both the normal bar views and buyInSchoolTV. setOnClickListener
     * replaces the previous listener, so only the handler from the latest state stays active.
     */
    public void setBuyButtonType(BuyButtonType type){
        switch (type) {
            // Disabled states such as this one keep any older listener, but a disabled view does
            // not deliver clicks.
            case OUTOFDATE:
                ViewUtils.visibleView(new View[]{productDetailFill, buyInSchoolTV});
                ViewUtils.goneView(new View[]{productDetailAddShoppingCart, productDetailBuy});
                productDetailFill.setText("已过期");
                buyInSchoolTV.setText("已过期");
                productDetailFill.setEnabled(false);
                buyInSchoolTV.setEnabled(false);
                break;
            // TOLEARNFREE and HASBUY behave the same way. Both open the learning page after the
            // login and network check, and they differ only in label text.
            case TOLEARNFREE:
                productDetailFill.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (checkLoginAndNetwork()) {
                            openCourseDetail(goodsInfo);
                        }
                    }
                });
                buyInSchoolTV.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (checkLoginAndNetwork()) {
                            openCourseDetail(goodsInfo);
                        }
                    }
                });
                ViewUtils.visibleView(new View[]{productDetailFill, buyInSchoolTV});
                ViewUtils.goneView(new View[]{productDetailAddShoppingCart, productDetailBuy});
                productDetailFill.setEnabled(true);
                buyInSchoolTV.setEnabled(true);
                productDetailFill.setText("无需购买，前往学习");
                buyInSchoolTV.setText("无需购买，前往学习");
                break;
            case HASBUY:
                productDetailFill.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (checkLoginAndNetwork()) {
                            openCourseDetail(goodsInfo);
                        }
                    }
                });
                buyInSchoolTV.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (checkLoginAndNetwork()) {
                            openCourseDetail(goodsInfo);
                        }
                    }
                });
                ViewUtils.visibleView(new View[]{productDetailFill, buyInSchoolTV});
                ViewUtils.goneView(new View[]{productDetailAddShoppingCart, productDetailBuy});
                productDetailFill.setEnabled(true);
                buyInSchoolTV.setEnabled(true);
                productDetailFill.setText("已购买，前往学习");
                buyInSchoolTV.setText("已购买，前往学习");
                break;
            // Renewal plans take priority here. Otherwise buy clicks route by saleModeType:
            // "multi_season" and "single_season" go to handleRenewalAction, and an empty or any
            // other value goes to onBuyClick.
            case HASADD:
                if (renewalPlanInfo != null && renewalPlanInfo.isRenewal) {
                    updateRenewalState();
                    return;
                }
                productDetailBuy.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (TextUtils.isEmpty(goodsInfo.saleModeType)) {
                            onBuyClick();
                        } else if (goodsInfo.saleModeType.equals("multi_season")
                                || goodsInfo.saleModeType.equals("single_season")) {
                            handleRenewalAction(PurchaseSource.buyButton);
                        } else {
                            onBuyClick();
                        }
                    }
                });
                // Add-to-cart stays visible but disabled with the added label, so the user cannot
                // add the same goods twice from this screen.
                ViewUtils.visibleView(new View[]{right1, productDetailAddShoppingCart, productDetailBuy});
                ViewUtils.goneView(new View[]{productDetailFill, renewalBtn});
                productDetailAddShoppingCart.setText("已加入购物车");
                productDetailAddShoppingCart.setEnabled(false);
                productDetailBuy.setText("立即购买");
                break;
            case NOSINGLEBUY:
                ViewUtils.visibleView(new View[]{productDetailFill, buyInSchoolTV});
                ViewUtils.goneView(new View[]{productDetailAddShoppingCart, productDetailBuy});
                // The resource text gets two sizes: characters 0 to 5 at 15dip and the rest at
                // 11dip. This relies on the string having at least six characters.
                String text = AppRes.getString(R.string.no_single_buy);
                Spannable sp = new SpannableString(text);
                sp.setSpan(new AbsoluteSizeSpan(15, true), 0, 6, 33);//第二个参数boolean dip，如果为true，表示前面的字体大小单位为dip，否则为像素。
                sp.setSpan(new AbsoluteSizeSpan(11, true), 6, text.length(), 33);
                productDetailFill.setText(sp);
                buyInSchoolTV.setText(sp);
                productDetailFill.setEnabled(false);
                buyInSchoolTV.setEnabled(false);
                break;
            case AUTHORIZATION:
                ViewUtils.visibleView(new View[]{productDetailFill, buyInSchoolTV});
                ViewUtils.goneView(new View[]{productDetailAddShoppingCart, productDetailBuy});
                productDetailFill.setText("授权中");
                buyInSchoolTV.setText("授权中");
                productDetailFill.setEnabled(false);
                buyInSchoolTV.setEnabled(false);
                break;
            // Renewal plans take priority here too. Otherwise both add-to-cart and buy are
            // enabled, and each routes season sale modes to handleRenewalAction with its own
            // PurchaseSource.
            case GOTOBUY:
                if (renewalPlanInfo != null && renewalPlanInfo.isRenewal) {
                    updateRenewalState();
                    return;
                }

                // For "multi_season" or "single_season" goods, add-to-cart goes to
                // handleRenewalAction with the shopCard source. Every other value, including
                // empty, adds directly.
                productDetailAddShoppingCart.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!TextUtils.isEmpty(goodsInfo.saleModeType)) {
                            if (goodsInfo.saleModeType.equals("multi_season")
                                    || goodsInfo.saleModeType.equals("single_season")) {
                                handleRenewalAction(PurchaseSource.shopCard);
                            } else {
                                addToCart();
                            }
                        } else {
                            addToCart();
                        }
                    }
                });
                productDetailBuy.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!TextUtils.isEmpty(goodsInfo.saleModeType)) {
                            if (goodsInfo.saleModeType.equals("multi_season")
                                    || goodsInfo.saleModeType.equals("single_season")) {
                                handleRenewalAction(PurchaseSource.buyButton);
                            } else {
                                onBuyClick();
                            }
                        } else {
                            onBuyClick();
                        }
                    }
                });

                ViewUtils.goneView(new View[]{productDetailFill, renewalBtn});
                ViewUtils.visibleView(new View[]{productDetailAddShoppingCart, productDetailBuy, buyInSchoolTV});
                productDetailBuy.setText("立即购买");
                buyInSchoolTV.setText("立即购买");
                productDetailAddShoppingCart.setText("加入购物车");
                productDetailAddShoppingCart.setEnabled(true);
                break;
            case SELLOUT:
                ViewUtils.visibleView(new View[]{productDetailFill, buyInSchoolTV});
                ViewUtils.goneView(new View[]{productDetailAddShoppingCart, productDetailBuy});
                productDetailFill.setText("已售罄");
                buyInSchoolTV.setText("已售罄");
                productDetailFill.setEnabled(false);
                buyInSchoolTV.setEnabled(false);
                break;
            // Physical goods use only the fill and school buttons. Their clicks go straight to
            // onBuyClick without any saleModeType routing.
            case PHYSICALBUY:
                ViewUtils.visibleView(new View[]{productDetailFill, buyInSchoolTV});
                ViewUtils.goneView(new View[]{productDetailAddShoppingCart, productDetailBuy});
                productDetailFill.setText("立即购买");
                buyInSchoolTV.setText("立即购买");
                productDetailFill.setEnabled(true);
                buyInSchoolTV.setEnabled(true);
                productDetailFill.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onBuyClick();
                    }
                });
                buyInSchoolTV.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onBuyClick();
                    }
                });
                break;
        }
    }

    /**
     * Fires when a cart add is posted anywhere in the app. The buy status and cart state are
     * queried again so this bar matches.
     */
    @Subscribe
    public void onEvent(Added2CartEvent event) {
        refreshBuyStatus();
    }

    /**
     * hasAddedToCart is true only when the bean, its rpbd and boolRes are all present and true.
     * Any null counts as not added. The buttons are then redrawn.
     */
    @Override
    public void showBooleanInteger(CommonBooleanIntegerBean commonBooleanIntegerBean) {
        if (commonBooleanIntegerBean != null && commonBooleanIntegerBean.rpbd != null && commonBooleanIntegerBean.rpbd.boolRes) {
            hasAddedToCart = true;
        } else {
            hasAddedToCart = false;
        }
        updateBuyButtonState(goodsInfo);
    }

    /**
     * Updates nothing when the badge view, the bean or rpbd is null. Otherwise it takes intRes and
     * clamps negatives. For example, -3 becomes 0 and hides the badge, while 5 shows "5".
     */
    @Override
    public void onCheckStatus(CommonBooleanIntegerBean commonBooleanIntegerBean) {

        if (productDetailShoppingCarTotal != null) {
            if (commonBooleanIntegerBean != null) {
                if (commonBooleanIntegerBean.rpbd != null) {
                    cartCount = commonBooleanIntegerBean.rpbd.intRes;
                    if (cartCount < 0) {
                        cartCount = 0;
                    }
                    if (cartCount <= 0) {
                        productDetailShoppingCarTotal.hideBadge();
                    } else {
                        productDetailShoppingCarTotal.showBadge(badgeColor, badgeBorderColor, cartCount + "");
                    }

                }
            }
        }
    }

    /**
     * Only writes a debug log entry and shows no UI.
     */
    @Override
    public void showCreateLoading() {
        MyLogger.d(BUY_STATUS_TAG, "GET BUY STATSU FAIL");
    }

    /**
     * Opens a new progress dialog on every call without closing an earlier one.
     */
    @Override
    public void showLoading() {
        loadingDialog = CustomDialogs.showProgressDialog(getContext(), "", false, true);
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.cancel();
        }
    }

    /**
     * Error states are ignored here. Only the string form of showError shows a toast.
     */
    @Override
    public void showError(BaseErrorView.ErrorState state, Object requestInfo) {

    }

    @Override
    public void showError(String msg) {
        ToastManager.getInstance().showToastCenter(msg);
    }


    /**
     * School mode swaps the normal bar for the school bar and stores the school buy flag, name,
     * phones and id. Outside school mode the stored school values are left as they were.
     */
    public void setSchoolView(boolean isInSchool, boolean isShowBuy, String schoolName1, List<String> phoneList, String schoolId) {
        if (isInSchool) {
            buyInSchoolLL.setVisibility(View.VISIBLE);
            left1.setVisibility(View.GONE);
            right1.setVisibility(View.GONE);
            schoolBuyEnabled = isShowBuy;
            schoolName = schoolName1;
            schoolPhones = phoneList;
            this.schoolId = schoolId;
        } else {
            buyInSchoolLL.setVisibility(View.GONE);
            left1.setVisibility(View.VISIBLE);
            right1.setVisibility(View.VISIBLE);
        }
    }

    public void setPhoneList(List<String> phoneList) {
        schoolPhones = phoneList;
    }

    public void setName(String schoolName1) {
        schoolName = schoolName1;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    /**
     * Collects the selected item ids as strings, then adds to cart. With a null or empty
     * selection, addToCart uses whatever ids were stored before.
     */
    public void setClassIdsAndAddToCart(ArrayList<CourseSelection> selections) {
        if (selections != null && selections.size() > 0) {
            if (productClassIds == null) {
                productClassIds = new ArrayList<String>();
            }
            productClassIds.clear();
            for (int i = 0; i < selections.size(); i++) {
                productClassIds.add(selections.get(i).getItemId() + "");
            }
        }
        addToCart();
    }

    /**
     * Returns quietly after release5 has unbound the views, or when offline or logged out.
     * preventRepeatedClick is keyed on the button id and gates repeated taps. The activity item id
     * is -1 when there is no activity or actyts is 0.
     */
    public void addToCart() {

        if (productDetailAddShoppingCart == null) {
            return;
        }

        if (!checkLoginAndNetwork()) {
            return;
        }
        if(ClickUtils.preventRepeatedClick(productDetailAddShoppingCart.getId())){
            long acvitityItemId = (activityInfo != null && activityInfo.actyts != 0) ? activityInfo.activityItemId : -1;
            cartPresenter.updateItem(goodsInfo.prid, acvitityItemId, getMulProductClassId());
        }

    }

    /**
     * Same id collection as setClassIdsAndAddToCart, followed by the buy flow instead of a cart
     * add.
     */
    public void setClassIdsAndBuy(ArrayList<CourseSelection> selections) {
        if (selections != null && selections.size() > 0) {
            if (productClassIds == null) {
                productClassIds = new ArrayList<String>();
            }
            productClassIds.clear();
            for (int i = 0; i < selections.size(); i++) {
                productClassIds.add(selections.get(i).getItemId() + "");
            }
        }
        onBuyClick();
    }

    /**
     * Needs network and login. When actyts is 1, the user must confirm in a dialog before
     * submitOrder runs. Any other value submits directly.
     */
    public void onBuyClick() {
        if (!checkLoginAndNetwork()) {
            return;
        }

        if (activityInfo != null && activityInfo.actyts == 1) {
            //活动未开始仍要购买
            showActivityNotStartedDialog();
        } else { //直接提交订单
            submitOrder();
        }

    }

    /**
     * Joins the stored ids with commas and no trailing separator. For example, ["12","34","56"]
     * becomes "12,34,56" and ["12"] becomes "12". A null or empty list gives "".
     */
    private String getMulProductClassId() {
        String ids = "";

        if (productClassIds != null && productClassIds.size() > 0) {
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < productClassIds.size(); i++) {
                if (productClassIds.size() == 1) {
                    sb.append(productClassIds.get(i));
                } else {
                    if (i == productClassIds.size() - 1) {
                        sb.append(productClassIds.get(i));
                    } else {
                        sb.append(productClassIds.get(i) + ",");
                    }
                }
            }
            ids = sb.toString();
        }

        return ids;
    }

    /**
     * Stores the server buy type in goodsInfo.ibty, so goodsInfo must already be set. When logged
     * in, the button redraw waits for the cart-added answer in showBooleanInteger. When logged
     * out, it redraws immediately with the current hasAddedToCart value.
     */
    @Override
    public void showBuyStatus(ProductBuyStatusBean productBuyStatusBean) {
        ProductBuyStatusBean.DataBean dataBeanDatas = productBuyStatusBean.getData();
        buyType = dataBeanDatas.getBuyType();

        goodsInfo.ibty = buyType;

        if (refreshBuyStatusController != null) {
            refreshBuyStatusController.onLiveTimes(buyType, dataBeanDatas.getLiveTimeVOs());
        }

        if (Session.initInstance().isLogin()) {
            //获取登录状态下购买状态
            buyStatusPresenter.updateBooleanInteger(goodsInfo.prid);
            userCartPresenter.onCartChanged();
        } else {
            updateBuyButtonState(goodsInfo);
        }
    }

    /**
     * ButterKnife attaches this handler at bind time. setBuyButtonType later calls
     * setOnClickListener on buyInSchoolTV in some states, which replaces this handler for that
     * view.
     */
    @OnClick({R.id.askLL, R.id.buyInSchoolTV, R.id.ll_productDetailShoppingCart, R.id.productDetailLive})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.askLL:
                // With no phone numbers, the tap does nothing. Each dialog button dials the number
                // shown as its own text.
                if (schoolPhones != null && schoolPhones.size() > 0) {
                    CustomDialogs.showPhoneCallDialog(context, schoolPhones, new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Button b = (Button) v;
                            context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + b.getText().toString())));
                        }
                    });
                }
                break;
            // When school buying is enabled, the user confirms the school name first. The left
            // button posts an event to pick another school, and the right button buys.
            case R.id.buyInSchoolTV:
                if (schoolBuyEnabled) {
                    String message = "确认购买《" + schoolName + "》的课程吗？";
                    CustomDialogs.showTitleAndButtonsDialog(context, message, 17, "换个校区", R.color.cl_646464, "确认购买", R.color.cl_007aff, new CustomDialog.CustomDialogClickListener() {
                        @Override
                        public void onCustomDialogClick(CustomDialog.DialogButton button) {
                            switch (button) {
                                case LEFT:
                                    //切换校区
                                    EventBus.getDefault().post(ToSchoolListEvent.build());
                                    break;
                                case RIGHT:
                                    onBuyClick();
                                    break;
                            }
                        }
                    });
                } else {
                    onBuyClick();
                }
                break;
            // Casts context to ProductDetailNewActivity, so the host must be that activity or the
            // cast fails. Logged-out users are sent to login instead.
            case R.id.ll_productDetailShoppingCart:
                if (Session.initInstance().isLogin()) {
                    ActivityNavigator.openShopCardForResult((ProductDetailNewActivity) context);
                } else {
                  ActivityNavigator.openLogin(context);
                }
                break;

            case R.id.productDetailLive:
                showLiveHelpDialog();
                break;
        }
    }

    /**
     * The goods-type checks are separate ifs. Composite goods only get a toast, course-like types
     * open the course page, and single lessons open the lesson page with lessonId. Null goods do
     * nothing.
     */
    private void openCourseDetail(GoodsInfo goodsInfo) {
        if (goodsInfo != null) {
            if (GoodsType.COMPOSITE_GOODS.value().equals(goodsInfo.goodsType)) {
                ToastManager.getInstance().showToastCenter("请去学习中心学习", ToastManager.TOAST_TYPE.ATTENTION);
            }

            if (GoodsType.MULTI_LESSON.value().equals(goodsInfo.goodsType) || GoodsType.COURSE.value().equals(goodsInfo.goodsType) || GoodsType.OFFLINE_SITE.value().equals(goodsInfo.goodsType)) {
                ActivityNavigator.openCourseDetail(context, goodsInfo.prid);
            }
            if (GoodsType.LESSON.value().equals(goodsInfo.goodsType)) {
                ActivityNavigator.openCourseSingleDetail(context, goodsInfo.prid, goodsInfo.lessonId, 0L);
            }
        }
    }


    /**
     * 请求购买状态
     *
     * @param goodsId 商品id
     */
    public void requestBuyStatus(long goodsId) {
        // Does nothing if productPresenter is missing. The buy-status answer returns through this
        // view's presenter callbacks.
        if (productPresenter != null) {
            productPresenter.queryOrder(goodsId);
        }
    }

    /**
     * When offline, it shows a toast and sends no request, so the buttons keep their current
     * state.
     */
    private void refreshBuyStatus() {
        if (!NetworkUtils.isConnected(context)) {
            ToastManager.getInstance().showToastCenter(R.string.no_internet_available, ToastManager.TOAST_TYPE.ERROR);
            return;
        }
        // 获取购买状态
        requestBuyStatus(goodsId);
    }

    /**
     * tftls equal to 1 overrides everything with the expired state. Otherwise ibty is checked
     * against each BuyTypes value in turn. For example, NOBUY with invt 5, canBuyOnly true, a
     * course type and hasAddedToCart false gives GOTOBUY. Physical goods return early, so they
     * skip updateCountdown. An unmatched ibty leaves the buttons unchanged but still evaluates the
     * countdown.
     */
    private void updateBuyButtonState(GoodsInfo goodsInfo) {
        if (goodsInfo == null) {
            return;
        } else {

            if (goodsInfo.tftls == 1) {
                setBuyButtonType(BuyButtonType.OUTOFDATE);
            } else {

                if (BuyTypes.AUTHORIZATION.value() == (goodsInfo.ibty)) {//授权中
                    setBuyButtonType(BuyButtonType.AUTHORIZATION);
                }

                if (BuyTypes.ORDERBUY.value() == (goodsInfo.ibty)) {//订单已购买
                    setBuyButtonType(BuyButtonType.HASBUY);
                }

                if (BuyTypes.COUPONBUY.value() == (goodsInfo.ibty)
                        || BuyTypes.CMSBUY.value() == (goodsInfo.ibty)
                        || BuyTypes.TEACHERBUY.value() == (goodsInfo.ibty)
                        ) {
                    setBuyButtonType(BuyButtonType.TOLEARNFREE);
                }

                if (BuyTypes.NOBUY.value() == (goodsInfo.ibty)) {//未购买
                    if (0 != goodsInfo.invt) {//库存不为0
                        if (goodsInfo.canBuyOnly) {//可以单独购买
                            if (GoodsType.PHYSICAL_GOODS.value().equals(goodsInfo.goodsType)) {
                                setBuyButtonType(BuyButtonType.PHYSICALBUY);
                                return;
                            } else {
                                if (hasAddedToCart) {
                                    setBuyButtonType(BuyButtonType.HASADD);
                                } else {
                                    setBuyButtonType(BuyButtonType.GOTOBUY);
                                }
                            }
                        } else {
                            setBuyButtonType(BuyButtonType.NOSINGLEBUY);
                        }
                    } else {//库存为0
                        setBuyButtonType(BuyButtonType.SELLOUT);
                    }
                }
            }
        }

        updateCountdown(goodsInfo);
    }

    /**
     * Copies the two label views, the showCountdown flag and the finish listener at construction.
     * goodsInfo must be non-null at that point, and later changes to these fields on the outer
     * view do not reach a running timer.
     */
    private static class BuyCountdownTimer extends CountDownTimer {
        private TextView fillView;
        private TextView buyView;
        private boolean showCountdown;
        private TimerFinishListener listener;

        BuyCountdownTimer(long millisInFuture, long countDownInterval, ProductDetailBottomView bottomView) {
            super(millisInFuture, countDownInterval);
            WeakReference<ProductDetailBottomView> bottomViewWeakReference = new WeakReference<>(bottomView);
            ProductDetailBottomView bottomView1 = bottomViewWeakReference.get();
            if (bottomView1 != null) {
                this.fillView = bottomView1.productDetailFill;
                this.buyView = bottomView1.buyInSchoolTV;
                this.showCountdown = bottomView1.goodsInfo.showCountdown;
                this.listener = bottomView1.timerListener;
            }
        }

        @Override
        public void onFinish() {
            if (listener != null) {
                listener.onFinish();
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {
            String label = "时间： " + millisUntilFinished;
            if (showCountdown && fillView != null) {
                fillView.setVisibility(VISIBLE);
                fillView.setText(DateTimeUtils.countDownFormat(millisUntilFinished));
                buyView.setText(DateTimeUtils.countDownFormat(millisUntilFinished));
                label = "时间： " + fillView.getText().toString();
            }
        }
    }

    /**
     * Called when the pre-sale countdown reaches zero.
     */
    public interface TimerFinishListener {
        void onFinish();
    }

    /**
     * Must be called before updateCountdown creates a timer, because the timer copies the listener
     * only at construction.
     */
    public void setTimerListener(TimerFinishListener listener) {
        this.timerListener = listener;
    }

    // 判断库存是否显示时分秒的相关逻辑
    private void updateCountdown(GoodsInfo goodsInfo) {
        if (goodsInfo != null && goodsInfo.tstat == 1) {
            long currentTime = System.currentTimeMillis();
            long endTime = goodsInfo.tstm;

            if (endTime <= currentTime) {
                return;
            }

            String countdownLog = "showCountdown == " + goodsInfo.showCountdown;
            if (goodsInfo.showCountdown) {
                cancelCountdown();
                countdownTimer = new BuyCountdownTimer(endTime - currentTime, 1000, this);
                countdownTimer.start();
            } else {
                buyInSchoolTV.setVisibility(View.VISIBLE);
                buyInSchoolTV.setText("即将开售");
                productDetailFill.setVisibility(View.VISIBLE);
                productDetailFill.setText("即将开售");
            }

            buyInSchoolTV.setEnabled(false);
            productDetailFill.setEnabled(false);
        }
    }

    /**
     * Cancels the timer but keeps the reference. updateCountdown overwrites it with the next
     * timer.
     */
    private void cancelCountdown() {
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
    }

    /**
     * Loads five help labels from string resources. getResources works here because the
     * constructor calls this after super.
     */
    private void initFeedbackOptions() {
        this.helpOption.add(getResources().getString(R.string.my_feedback_problem_daily));
        this.helpOption.add(getResources().getString(R.string.my_feedback_feedBack));
        this.helpOption.add(getResources().getString(R.string.my_feedback_QQ_online));
        this.helpOption.add(getResources().getString(R.string.my_feedback_call_customer_service));
        this.helpOption.add(getResources().getString(R.string.my_feedback_note));
    }

    /**
     * Checks the network first, then login. A logged-out user is taken to the login screen, and
     * callers simply stop when this returns false.
     */
    private boolean checkLoginAndNetwork() {
        if (!NetworkUtils.isConnected(context)) {
            ToastManager.getInstance().showToastCenter(AppRes.getString(R.string.no_net_tip));
            return false;
        }

        if (!Session.initInstance().isLogin()) {
            ActivityNavigator.openLogin(context);
            return false;
        }
        return true;
    }

    /**
     * Stays false unless setSchoolView is called in school mode with isShowBuy true. It decides
     * whether buyInSchoolTV asks for confirmation first.
     */
    private boolean schoolBuyEnabled = false;

    /**
     * Only the right button submits the order. Any other choice leaves it unsubmitted.
     */
    private void showActivityNotStartedDialog() {
        String message = "活动尚未开始，是否立即原价购买？";
        CustomDialogs.showTitleAndButtonsDialog(context, message, 17, "考虑一下", R.color.cl_646464, "立即购买", R.color.cl_007aff, new CustomDialog.CustomDialogClickListener() {

            @Override
            public void onCustomDialogClick(CustomDialog.DialogButton button) {
                switch (button) {
                    case RIGHT:
                        submitOrder();
                        break;
                }
            }
        });
    }

    /**
     * Needed for season sale modes. Without it, handleRenewalAction ignores every click.
     */
    public void setMultiProductListener(PurchaseSourceCallback listener) {
        this.multiProductListener = listener;
    }

    /**
     * The activity price acpce applies only when actyts is non-zero and actyrd is positive.
     * Otherwise potm is used. For example, actyts 2, actyrd 7 and acpce 0 give an amount of 0, so
     * prepareOrder is sent with activity id 7. A positive amount calls cancelOrder only when gdtp
     * is "RMB", so gdtp must be non-null then. Any other gdtp sends nothing and shows no dialog.
     */
    private void submitOrder() {
        long amount = 0;
        if (activityInfo != null) {
            if (activityInfo.actyts != 0 && activityInfo.actyrd > 0) {
                amount = activityInfo.acpce;
            } else {
                amount = goodsInfo.potm;
            }

        } else {
            amount = goodsInfo.potm;
        }

        if (amount <= 0) {
            final int activityId = activityInfo == null ? 0 : activityInfo.actyrd;
            int prodId = goodsInfo == null ? 0 : goodsInfo.prid;
            productPresenter.prepareOrder(prodId, activityId, AppUtils.getChannelId(BaseApplication.getAppContext()), "", sourceTag, sourceId, productClassIds);
            submitDialog = CustomDialogs.showProgressDialog(context, "正在提交...", false, true);
        } else if (goodsInfo.gdtp.equals("RMB")) {
            productPresenter.cancelOrder(goodsInfo.prid);
            submitDialog = CustomDialogs.showProgressDialog(context, "正在提交...", false, true);
        }
    }

    /**
     * Hides the normal buttons, shows only the renewal button, then draws it for the phase
     * "previewing", "reserving" or "renewing". Any other phase keeps the button's previous text
     * and listener. A switch on a null String throws, so renewalPhase must be set.
     */
    private void updateRenewalState() {
        String phaseStatus = renewalPlanInfo.renewalPhase;
        //续报状态：previewing, reserving, renewing
        MyLogger.d(RENEWAL_TAG, "续报状态：" + renewalPlanInfo.renewalPhase + "是否可以单独购买：" + goodsInfo.canBuyOnly);

        showRenewalButtonOnly();

        switch (phaseStatus) {
            case "previewing":
                renewalBtn.setEnabled(false);
                showRenewalPreview();
                break;

            case "reserving":
                showReservedRenewal();
                break;

            case "renewing":
                showRenewalPayButton();
                break;

            default:
                break;
        }
    }

    /**
     * An empty previewDesc gets a default label. In that case the button stays disabled only
     * because updateRenewalState disabled it before calling this. Otherwise the description is
     * shown at 16dip.
     */
    private void showRenewalPreview() {
        if (TextUtils.isEmpty(renewalPlanInfo.previewDesc)) {
            ViewUtils.setText(renewalBtn, "即将开始续报");
        } else {
            renewalBtn.setEnabled(false);
            renewalButtonText = new SpannableString(renewalPlanInfo.previewDesc);
            renewalButtonText.setSpan(new AbsoluteSizeSpan(16, true), 0, renewalButtonText.length(), 33);
            ViewUtils.setText(renewalBtn, renewalButtonText);
        }
    }

    /**
     * When already reserved, the button is disabled and shows the reserved text with
     * renewalStartTime formatted as month and day. Otherwise it shows a two-line "reserve for 0"
     * text with buttonTip: the whole text carries a 16dip span, and from index 4 onward a 10dip
     * span is added over it.
     */
    private void showReservedRenewal() {

        renewalBtn.setEnabled(true);

        showRenewalButtonOnly();

        if (renewalPlanInfo.isReserved) {
            renewalBtn.setEnabled(false);
            SimpleDateFormat sdf = new SimpleDateFormat("MM月dd日", Locale.CHINA);
            String dateDesc = sdf.format(renewalPlanInfo.renewalStartTime);
            String buttonText = "预约成功，" + dateDesc + "报名";
            SpannableString string = new SpannableString(buttonText);
            string.setSpan(new AbsoluteSizeSpan(16, true), 0, string.length(), 33);
            renewalBtn.setText(string);
        } else {
            renewalBtn.setEnabled(true);
            renewalButtonText = new SpannableString("0元预约" + "\n" + renewalPlanInfo.buttonTip);
            renewalButtonText.setSpan(new AbsoluteSizeSpan(16, true), 0, renewalButtonText.length(), 33);
            renewalButtonText.setSpan(new AbsoluteSizeSpan(10, true), 4, renewalButtonText.length(), 33);
            renewalBtn.setText(renewalButtonText);
            // Season sale modes go to handleRenewalAction. Other modes, including empty, check
            // login and network and then send the reservation with the stored phase, goods and
            // plan ids.
            renewalBtn.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (TextUtils.isEmpty(goodsInfo.saleModeType)) {
                        if (checkLoginAndNetwork()) {
                            renewalPresenter.requestContinueOrder(renewalPhaseId, goodsId, renewalPlanId);
                        }
                    } else if (goodsInfo.saleModeType.equals("multi_season")
                            || goodsInfo.saleModeType.equals("single_season")) {
                        handleRenewalAction(PurchaseSource.Renwal);
                    } else {
                        if (checkLoginAndNetwork()) {
                            renewalPresenter.requestContinueOrder(renewalPhaseId, goodsId, renewalPlanId);
                        }
                    }
                }
            });
        }
    }

    /**
     * The pay button routes like the normal buy button: season sale modes go to
     * handleRenewalAction with the renewal source, and everything else goes to onBuyClick.
     */
    private void showRenewalPayButton() {

        productDetailFill.setVisibility(GONE);
        productDetailAddShoppingCart.setVisibility(GONE);
        productDetailBuy.setVisibility(GONE);

        renewalBtn.setVisibility(View.VISIBLE);
        renewalBtn.setEnabled(true);

        SpannableString string = new SpannableString("立即支付");
        string.setSpan(new AbsoluteSizeSpan(16, true), 0, string.length(), 33);
        renewalBtn.setText(string);
        renewalBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(goodsInfo.saleModeType)) {
                    onBuyClick();
                } else if (goodsInfo.saleModeType.equals("multi_season")
                        || goodsInfo.saleModeType.equals("single_season")) {
                    handleRenewalAction(PurchaseSource.Renwal);
                } else {
                    onBuyClick();
                }
            }
        });
    }

    /**
     * Called by updateRenewalState and again by showReservedRenewal, so repeating it has no extra
     * effect.
     */
    private void showRenewalButtonOnly() {
        ViewUtils.goneView(new View[]{productDetailFill, productDetailAddShoppingCart, productDetailBuy});
        ViewUtils.visibleView(new View[]{renewalBtn});
    }

    /**
     * Always dismisses the submit dialog first. Code 200 with a positive oid opens the order
     * detail. Code 601 opens the confirm page for physical or offline goods and the pay page for
     * lesson, course, composite or multi-lesson goods, passing an activity id only when actyts is
     * 2. Other codes show the server message.
     */
    @Override
    public void showOrderCreated(OrderCreateData orderCreateResultData) {
        if (submitDialog != null && submitDialog.isShowing()) {
            submitDialog.dismiss();
        }

        long activityId = 0L;
        if (orderCreateResultData != null) {
            if (orderCreateResultData.rpco == 200 && orderCreateResultData.rpbd != null && orderCreateResultData.rpbd.oid > 0) {
                ActivityNavigator.openOrderDetail(context, orderCreateResultData.rpbd.oid);
            } else if (orderCreateResultData.rpco == 601) {

                if (activityInfo != null && activityInfo.actyts == 2) {
                    activityId = activityInfo.actyrd;
                }

                if (GoodsType.PHYSICAL_GOODS.value().equals(goodsInfo.goodsType) || GoodsType.OFFLINE_SITE.value().equals(goodsInfo.goodsType)) {
                    ActivityNavigator.openOrderConfirm(context, goodsInfo.prid + "", activityId, schoolId, productClassIds);
                }

                // The pay page call reads renewalPlanInfo.phaseId, so this branch needs
                // renewalPlanInfo to be present.
                if (GoodsType.LESSON.value().equals(goodsInfo.goodsType) || GoodsType.COURSE.value().equals(goodsInfo.goodsType) || GoodsType.COMPOSITE_GOODS.value().equals(goodsInfo.goodsType) || GoodsType.MULTI_LESSON.value().equals(goodsInfo.goodsType)) {
                    //提交订单
                    ActivityNavigator.openPay(context, goodsInfo.prid + "", activityId, sourceTag, sourceId, getMulProductClassId(), renewalPlanInfo.phaseId);
                }
            } else {
                ToastManager.getInstance().showToastCenter(orderCreateResultData.msg);
            }
        }
    }

    /**
     * A non-null rpbd means the add succeeded. The icon flies from the add button to the badge,
     * and when it lands the count goes up by one (2 becomes "3") and the buttons switch to HASADD.
     * A failure shows the server message only when msg is present.
     */
    @Override
    public void showProducts(long rowId, ShopCardProductListResult results) {

        if (results != null && results.rpbd != null) {
            if (addToCartIcon == null) {
                addToCartIcon = new ImageView(context);
            }
            // LayoutParams take pixels, so the flying icon is 30 by 60 pixels whatever the screen
            // density.
            addToCartIcon.setLayoutParams(new LinearLayout.LayoutParams(30, 60));
            addToCartIcon.setImageResource(R.drawable.shopadd1);
            if (addToCartAnimator == null) {
                addToCartAnimator = new CartFlyAnimator(
                        context,
                        productDetailAddShoppingCart, productDetailShoppingCarTotal, addToCartIcon);
            }
            addToCartAnimator.startFly(new FlyEndCallback() {
                @Override
                public void onEnd() {
                    productDetailShoppingCarTotal.showBadge(badgeColor, badgeBorderColor, ++cartCount + "");
                    setBuyButtonType(BuyButtonType.HASADD);
                }
            });
        } else {
            if (results != null && results.rpbd == null && results.msg != null) {
                ToastManager.getInstance().showToastCenter(results.msg);
            }
        }
    }

    /**
     * Tells the listener which button started the purchase. When a renewal plan is active, it also
     * fetches the plan again and redraws the renewal button with the new data. Nothing happens
     * when no listener is set.
     */
    public void handleRenewalAction(PurchaseSource source) {
        if (multiProductListener != null) {
            multiProductListener.onPurchaseSource(source);
            if (renewalPlanInfo == null || !renewalPlanInfo.isRenewal) {
                return;
            }
            RenewalPlanManager.getInstance().requestRenewalPlan(new RenewalPlanCallback() {
                @Override
                public void onRenewalPlan(RenewalPlanInfo info) {
                    ProductDetailBottomView.this.renewalPlanInfo = info;
                    updateRenewalState();
                }
            });
        }
    }


    /**
     * Offers the five helpOption entries. The choice is handled by feedbackDialogListener.
     */
    private void showLiveHelpDialog() {
        CustomDialogs.showFeedbackDialog(context, helpOption, feedbackDialogListener);
    }

    /**
     * Field initializers run before the constructor body, so both colors are resolved by the time
     * any badge can be shown.
     */
    public int badgeColor = AppRes.getColor(R.color.cl_FF3433);
    public int badgeBorderColor = AppRes.getColor(R.color.cl_FF6462);

    /**
     * Reads the feedback tag from SessionState on every selection. The fourth item uses its mobile
     * and time fields without a null check, so the tag must be present by then.
     */
    CustomDialogs.FeedbackItemListener feedbackDialogListener = new CustomDialogs.FeedbackItemListener() {

        @Override
        public void onItemSelected(CustomDialogs.FeedbackItem item) {

            FeedBackTypeTagData.Rpbd feedbackTypeTag = SessionState.getInstance().getFeedbackTypeTag();

            switch (item) {
                case FIRST_ITEM:
                    // The help page address is built from the current host, so it follows
                    // whichever environment AppConfig points to.
                    String url = AppConfig.getCurrentHost() + ".edu-app.example/help-center/helpCenter";
                    ActivityNavigator.openCustomWebView(context, "帮助中心", url, false);
                    break;
                case SECOND_ITEM:
                    if (Session.initInstance().isLogin()) {
                        // The feedback type is 1 for "vod" lessons, 2 for other lessons and 3 for
                        // any other goods type. For lessons, lessonType must be non-null. Missing
                        // goodsInfo shows a network toast instead.
                        int type = 1;

                        if (goodsInfo != null) {
                            if (GoodsType.LESSON.value().equals(goodsInfo.goodsType)) {
                                if (goodsInfo.lessonType.equals("vod")) {//录播课
                                    type = 1;
                                } else {//直播课
                                    type = 2;
                                }
                            } else {//其他
                                type = 3;
                            }
                            ActivityNavigator.openFeedBack(context, type, goodsInfo.title, goodsInfo.prid);
                        } else {
                            ToastManager.getInstance().showToastCenter("网络不给力", ToastManager.TOAST_TYPE.ERROR);
                        }
                    } else {
                        ActivityNavigator.openLogin(context);
                    }
                    break;
                case THIRD_ITEM:
                    // Needs stored user info with a logged-in state. Opening the online service
                    // also reports the same event name to two analytics channels.
                    UserInfoDetail userInfo = Session.initInstance().getUserInfo();
                    if (userInfo != null && userInfo.getLoginState()) {
                        ActivityNavigator.openWeChatFeedBack(context);
                        new EventReporter().reportEvent("DetailPage_OnlineCustomerService");
                        MobclickStatistics.getInstance().onEvent("DetailPage_OnlineCustomerService");
                    } else {
                        ActivityNavigator.openLogin(context);
                    }
                    break;
                case FOURTH_ITEM:
                    showCustomerServiceDialog(feedbackTypeTag.mobile, feedbackTypeTag.time);
                    break;
                case FIVE_ITEM:
                    ActivityNavigator.openWebPage(context, "用户须知", "http://esfile.edu-app.example/h5/gk_common_pro_v2/index.html");
                    break;
            }

        }
    };

    /**
     * An empty phone number shows a toast and stops. The dialog cannot be closed with back or an
     * outside touch, so the user must press one of its buttons, and only the right one dials.
     */
    private void showCustomerServiceDialog(final String phone, String time) {

        if (StringUtils.isEmpty(phone)) {
            ToastManager.getInstance().showToastCenter("客服电话为空", ToastManager.TOAST_TYPE.ERROR);
            return;
        }

        Dialog serviceDialog = CustomDialogs.showTitleDialogWithExtra(context, "呼叫客服", phone, time, "取消", "确定", new CustomDialog.CustomDialogClickListener() {
            @Override
            public void onCustomDialogClick(CustomDialog.DialogButton button) {
                switch (button) {
                    case RIGHT:
                        context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
                        break;
                }
            }
        });
        serviceDialog.setCancelable(false);
        serviceDialog.setCanceledOnTouchOutside(false);
    }

    /**
     * Dismisses the submit dialog. Code 200 posts a pay-success event tagged with the activity's
     * simple name and then asks for pay-finish data for rpbd.oid. Any other code shows the server
     * message.
     */
    @Override
    public void showOrderResult(CommonBean orderResultData) {
        if (submitDialog != null && submitDialog.isShowing()) {
            submitDialog.dismiss();
        }
        if (orderResultData != null) {
            if (orderResultData.rpco == 200) {
                EventBus.getDefault().post(OnPaySuccessEvent.build(ProductDetailNewActivity.class.getSimpleName()));

                orderPresenter.requestPayFinish(orderResultData.rpbd.oid);
            } else {
                ToastManager.getInstance().showToastCenter(orderResultData.msg);
            }
        }
    }

    /**
     * The success toast shows even when the data is null. Type "normal" with a url opens that
     * page, and "wx" or "qq" opens the join page. Any other non-empty type opens the pay-success
     * page only when hasAds is true. An empty type does nothing more.
     */
    @Override
    public void showPayFinish(PayFinishData payFinishData) {
        ToastManager.getInstance().showToastCenter("购买成功");
        if (payFinishData != null && payFinishData.rpbd != null) {
            if (!TextUtils.isEmpty(payFinishData.rpbd.type)) {
                if (payFinishData.rpbd.type.equals("normal") && !TextUtils.isEmpty(payFinishData.rpbd.url)) {

                    ActivityNavigator.openWebPage(getContext(), "", payFinishData.rpbd.url);
                } else if (payFinishData.rpbd.type.equals("wx") || payFinishData.rpbd.type.equals("qq")) {

                    ActivityNavigator.openJoinQQOrWeChat(getContext(), payFinishData.rpbd);
                } else {
                    if (SessionState.getInstance().hasAds()) {
                        ActivityNavigator.openOrderPaySuccess(getContext());
                    }
                }
            }
        }
    }

    private List<String> schoolPhones;
    /**
     * Starts empty. If school mode runs without a name, the confirmation text contains an empty
     * school name.
     */
    private String schoolName = "";

    /**
     * Falls back to a generic retry message when the presenter gives no text.
     */
    @Override
    public void showContinueOrderError(String errorMsg) {
        if (TextUtils.isEmpty(errorMsg)) {
            ToastManager.getInstance().showToast("预约出错，请稍后再试");
        } else {
            ToastManager.getInstance().showToast(errorMsg);
        }
    }

    /**
     * Marks the plan as reserved locally and redraws, so the button shows the reserved date
     * without fetching again. With at least one coupon, a success dialog is shown that is told
     * whether there is exactly one. Otherwise a plain acknowledgement dialog appears.
     */
    @Override
    public void showContinueOrder(CourseContinueOrderBean.DataBean data) {

        renewalPlanInfo.isReserved = true;
        updateRenewalState();

        if (data != null && data.getRenewalCoupons() != null && data.getRenewalCoupons().size() > 0) {
            boolean hasSingleCoupon = data.getRenewalCoupons().size() == 1;

            CustomDialogs.showContinueOrderSuccessDialog(
                    this.getContext(),
                    data,
                    hasSingleCoupon);
        } else {
            CustomDialogs.showCheckboxDialog(
                    getContext(),
                    AppRes.getString(R.string.mine_appointment_succ),
                    AppRes.getString(R.string.mine_i_know), null);
        }

    }

    /**
     * Reattaching the view does not run the constructor again, so after this the EventBus
     * registration and view bindings are not restored.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        release5();
    }
}
