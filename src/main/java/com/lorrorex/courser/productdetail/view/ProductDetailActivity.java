/*
 * Drives a product detail screen. onCreate reads the product id and a source flag from the Intent,
 * builds the views and fragments, then starts the cart-count and product-detail loads.
 * onProductDetailLoaded is the centre of the flow: it stores the result in productData and
 * re-renders the tabs, course module, header, banner, promotion strip and buy bar from it. Taps go
 * through onClick to presenters for favourites, live entry, ordering, cart and download checks,
 * and their callbacks update the same views. A shared refresh path, onRefreshData, is triggered by
 * EventBus events, finished countdowns and successful activity results; EventBus registration
 * lasts from onCreate to onDestroy.
 */
package com.lorrorex.courser.productdetail.view;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.viewpager.widget.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorrorex.courser.CourserApplication;
import com.lorrorex.courser.R;
import com.lorrorex.courser.analytics.StatisticsHelper;
import com.lorrorex.courser.bean.CommonBean;
import com.lorrorex.courser.bean.CommonBooleanIntegerBean;
import com.lorrorex.courser.bean.live.LiveData;
import com.lorrorex.courser.bean.main.AdBean;
import com.lorrorex.courser.bean.main.GoodsLabelBean;
import com.lorrorex.courser.bean.my.FeedBackTypeTagData;
import com.lorrorex.base.user.UserInfoDetail;
import com.lorrorex.courser.bean.pay.order.create.OrderCreateData;
import com.lorrorex.courser.bean.product.ProductBuyStatusBean;
import com.lorrorex.courser.bean.player.AuthUserData;
import com.lorrorex.courser.bean.productdetail.ProductDetailCollectGoodData;
import com.lorrorex.courser.bean.productdetail.ProductDetailData;
import com.lorrorex.courser.bean.shopcard.ShopCardProductListResult;
import com.lorrorex.courser.bean.studycenter.BrowseDataBean;
import com.lorrorex.courser.bean.studycenter.DownloadUrlBean;
import com.lorrorex.courser.cache.AppConfigManager;
import com.lorrorex.courser.cache.PreferenceHelper;
import com.lorrorex.courser.common.base.BaseActivity;
import com.lorrorex.base.error.BaseErrorView;
import com.lorrorex.courser.common.util.AppUtils;
import com.lorrorex.base.util.ClickUtils;
import com.lorrorex.base.util.DateTimeUtils;
import com.lorrorex.base.util.DeviceUtils;
import com.lorrorex.base.util.GsonUtil;
import com.lorrorex.base.util.NetworkUtils;
import com.lorrorex.base.user.Session;
import com.lorrorex.base.util.StringUtils;
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.courser.common.util.ViewUtility;
import com.lorrorex.courser.common.view.badgeview.BadgeLinearLayout;
import com.lorrorex.courser.common.view.custom.CommonHeadBar;
import com.lorrorex.courser.common.view.custom.ProdectBannerView;
import com.lorrorex.courser.common.view.customedialog.CustomDialog;
import com.lorrorex.courser.common.view.customedialog.CustomDialogs;
import com.lorrorex.courser.common.view.goodslist.GoodsDescribeLabelView;
import com.lorrorex.courser.common.view.share.CustomSharedView;
import com.lorrorex.courser.common.view.tab.tablayout.CommonTabLayout;
import com.lorrorex.courser.common.view.tab.tablayout.listener.OnTabSelectListener;
import com.lorrorex.courser.common.view.tab.tablayout.listener.SimpleTabEntity;
import com.lorrorex.courser.common.view.tab.tablayout.listener.TabEntity;
import com.lorrorex.courser.common.view.title.LorrorexTitle;
import com.lorrorex.courser.eventbus.cart.Added2CartEvent;
import com.lorrorex.courser.eventbus.my.TeacherReviewSuccessEvent;
import com.lorrorex.courser.eventbus.pay.OnPaySuccessEvent;
import com.lorrorex.courser.eventbus.studycenter.FavoriteEvent;
import com.lorrorex.courser.eventbus.user.LoginSuccessEvent;
import com.lorrorex.courser.live.contract.LiveActionCallback;
import com.lorrorex.courser.live.presenter.LivePresenter;
import com.lorrorex.courser.campus.presenter.OrderPresenter;
import com.lorrorex.courser.contract5.ShopCardContract;
import com.lorrorex.courser.contract9.OrderCreateContract;
import com.lorrorex.courser.mall.presenter.ShopCardProductPresenter;
import com.lorrorex.courser.player.timer.CountdownTicker;
import com.lorrorex.courser.product.widget.animation.AddCartAnimation;
import com.lorrorex.courser.product.widget.animation.AnimationEndListener;
import com.lorrorex.courser.product.widget.headerview.HeaderViewPagerFragment;
import com.lorrorex.courser.product.widget.videoPlay.ProductVideoViewControl;
import com.lorrorex.courser.productdetail.adapter.ProductDetailPagerAdapter;
import com.lorrorex.courser.productdetail.contract.ProductDetailCourseCallback;
import com.lorrorex.courser.productdetail.contract.ProductDetailCourseCardCallback;
import com.lorrorex.courser.productdetail.presenter.CoursePlayPresenter;
import com.lorrorex.courser.productdetail.presenter.ProductDetailPresenter;
import com.lorrorex.courser.shopcard.contract.ShopCartContract;
import com.lorrorex.courser.shopcard.dialog.ChoosePromotionDialog;
import com.lorrorex.courser.shopcard.dialog.PromotionItem;
import com.lorrorex.courser.shopcard.presenter.ShopCartPresenter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.umeng.socialize.media.UMImage;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import tv.danmaku.ijk.media.player.IjkMediaPlayer;

public class ProductDetailActivity extends BaseActivity implements View.OnClickListener,
        LiveActionCallback.LiveView, ShopCardContract.ShopCardView, ProductDetailCourseCallback.VideoView,
        OrderCreateContract.OrderCreateResultView, ProductDetailCourseCardCallback.CourseListener,
        ProductDetailFragment.HeaderListener, ShopCartContract.CartView {
    /**
     * Request code passed to requestPermissions and matched again in onRequestPermissionsResult;
     * any other code there is ignored by this class.
     */
    private static final int REQUEST_STORAGE_PERMISSION = 1;
    private RelativeLayout productLayout;
    private TextView addCartButton;

    // 返回按钮
    private CommonHeadBar headBar;
    private ImageView collectIcon;
    private ImageView shareIcon;
    /**
     * Direction of the favourite request in flight: true when the tap asked to add, false when it
     * asked to remove. onClick sets it just before collectProduct, and onCollectGoodLoaded reads
     * it to choose the icon, toast and analytics event.
     */
    private boolean pendingCollect;

    // banner广告
    private ProdectBannerView banner;

    // 标题
    private LorrorexTitle titleBar;

    // 活动信息
    private View actLayout;
    private TextView actTitle;
    private TextView actDate;
    /**
     * Remaining time taken from a promotion picked in the promotion dialog. While positive,
     * updateActivityBanner uses it in place of the server-derived difference. onRefreshData and
     * both countdown finish handlers reset it to 0, so a reload goes back to server times.
     */
    private long countdownOverride;
    /**
     * Ticker for a promotion that has not started yet. The two start methods below cancel both
     * tickers before creating one, so at most one of this and endCountDown is running.
     */
    private CountdownTicker startCountDown;
    /**
     * Ticker for a running promotion; it rewrites actDate on every tick.
     */
    private CountdownTicker endCountDown;

    // 标签
    private View tagLayout;
    private GoodsDescribeLabelView labelView;
    private TextView validityText;

    // 视频课程
    private View videoLayout;
    private TextView videoTitle;
    private TextView videoPlayTime;
    private TextView videoPlayCount;
    private ImageView downloadVideoIcon;
    private TextView downloadVideoTitle;
    private ImageView downloadVideoMoreIcon;
    private ImageView downloadPdfIcon;
    private TextView downloadPdfTitle;
    private ImageView downloadPdfMoreIcon;

    // 直播模块
    private View liveLayout;
    private ImageView liveIcon;
    private TextView liveTitle;
    private TextView liveState;
    private ImageView liveMoreIcon;

    private TextView liveDate;
    private TextView liveEnrollCount;
    private ImageView liveDownloadPdfIcon;
    private TextView liveDownloadPdfTitle;
    private ImageView liveDownloadPdfMoreIcon;

    // 底部购买按钮
    private TextView buyButton;
    private TextView buyPriceIcon;
    private TextView buyPrice;
    private TextView buyPotmBg;
    private TextView buyPotmText;
    private TextView buyPotmRmb;
    private TextView buyPotm;

    private ProductDetailFragment detailFragment;
    private ProductDetailCourseFragment courseFragment;
    private ProductDetailTeacherFragment teacherFragment;
    private ProductDetailEvaluateFragment evaluateFragment;
    /**
     * Last product detail shown. It stays null until the first load that has a non-null rpbd, and
     * a failed later load keeps the previous value. The promotion dialog changes its fields in
     * place before re-rendering.
     */
    private ProductDetailData productData;
    private ProductDetailPagerAdapter pagerAdapter;

    private CommonTabLayout tabLayout;
    /**
     * The entries in this list, tabTitles and fragments line up by index. setupTabs clears and
     * refills all three on every load.
     */
    private ArrayList<TabEntity> tabEntities = new ArrayList<>();
    private List<String> tabTitles = new ArrayList<>();
    private ViewPager viewPager;

    /**
     * Product id from the "prid" extra, or -1 when the extra is missing. The fragments receive it
     * in initViews, and the first detail request is only sent when it is positive.
     */
    private long prid;
    /**
     * Set from the "isMyBox" extra. When true, every successful load ends by calling
     * onHeaderHidden, which moves the pager to the evaluation tab if that tab exists.
     */
    private boolean fromMyBox;
    /**
     * The logged-in user's leid, stored by startVideoDownload and later passed to downloadVideo in
     * playAuthorizedVideo.
     */
    private String userLeid;
    private ProductVideoViewControl videoControl;
    private OrderPresenter orderPresenter;
    private ProductDetailPresenter detailPresenter;
    private LivePresenter livePresenter;
    /**
     * One loading dialog shared by the order, live-entry and download-auth flows. Each result
     * callback dismisses it if it is still showing, and each new flow replaces the reference.
     */
    private Dialog loadingDialog;
    private CoursePlayPresenter downloadPresenter;
    private ShopCardProductPresenter cartPresenter;

    private TextView priceLabel;
    private View discountLayout2;
    private TextView discountTag2;
    private TextView discountContext2;
    private boolean copyrightBlocked = false;
    /**
     * Cleared on every successful load, then set in updateCourseModule when the video row is
     * enabled as a free trial.
     */
    private boolean trialPlay = false;

    private ShopCartPresenter cartCountPresenter;
    private BadgeLinearLayout cartBadge;
    private View shopLineView;

    private Dialog errorDialog;

    /**
     * Pager position to restore after a reload, with -1 meaning none. onRefreshData stores the
     * current item, and onProductDetailLoaded applies it after setupTabs has reset the pager, then
     * clears it.
     */
    int pendingTabIndex = -1;
    /**
     * Sold-out marker for a live single lesson, computed in updatePrice when stock minus sales is
     * zero or stock is not positive. updateBuyButton treats it the same as zero stock.
     */
    private boolean soldOutFlag = false;
    private AddCartAnimation addCartAnim;
    private ImageView cartAnimIcon;
    /**
     * Number shown on the cart badge. It comes from the server in onCartCountResult and goes up by
     * one locally after each add-to-cart animation.
     */
    private int cartCount;
    /**
     * Labels for the consult list dialog. Their order, filled in initFeedbackItems, matches the
     * FIRST to FIFTH cases handled by feedbackDialogListener.
     */
    private List<String> feedbackItems = new ArrayList<>();
    /**
     * Handles a tap in the consult list dialog that showFeedbackDialog opens.
     */
    CustomDialogs.ConsultItemListener feedbackDialogListener = new CustomDialogs.ConsultItemListener() {

        @Override
        public void onItemClick(CustomDialogs.ConsultItem item) {
            // The config is read again on every tap. When it is null, both the first and the
            // fourth item only show a network toast.
            FeedBackTypeTagData.Rpbd config = AppConfigManager.getInstance().getFeedbackData();
            switch (item) {
                case FIRST_ITEM:
                    if (config != null) {
                        if (!StringUtils.isEmpty(config.url)) {
                            ViewUtility.skipToWebViewActivity(ProductDetailActivity.this, "常见问题", config.url, false);
                        } else {
                            ToastManager.getInstance().showToastCenter(ProductDetailActivity.this, "链接是空的哈", ToastManager.TOAST_TYPE.ERROR);
                        }
                    } else {
                        ToastManager.getInstance().showToastCenter(ProductDetailActivity.this, "网络不给力", ToastManager.TOAST_TYPE.ERROR);
                    }
                    break;
                case SECOND_ITEM:
                    // Picks the feedback category from the product. cateid 6 with tctp 1 gives 1,
                    // cateid 6 with any other tctp gives 2, and every other cateid gives 3. For
                    // example, cateid 6 with tctp 2 opens feedback with category 2.
                    if (productData.rpbd != null) {
                        int cateId = productData.rpbd.cateid;
                        int realCateId;
                        if(cateId==6){ // 单节课
                            if(productData.rpbd.tctp ==1){
                                realCateId = 1;
                            }else{
                                realCateId = 2;
                            }
                        }else{
                            realCateId = 3;
                        }
                        ViewUtility.skipToFeedBackActivity(ProductDetailActivity.this, realCateId, productData.rpbd.title, productData.rpbd.prid);
                    } else {
                        ToastManager.getInstance().showToastCenter(ProductDetailActivity.this, "网络不给力", ToastManager.TOAST_TYPE.ERROR);
                    }
                    break;
                case THIRD_ITEM:
                    // Customer service is started with the user's leid when logged in, otherwise
                    // with the device id, so a logged-out user can still open it.
                    UserInfoDetail user = Session.initInstance().getUserInfo();
                    if (user != null && user.getLoginState()) {
                        String id = user.leid;
                        AppUtils.startCustomerService(ProductDetailActivity.this, id);
                    } else {
                        String userId = AppUtils.getDeviceId(ProductDetailActivity.this);
                        AppUtils.startCustomerService(ProductDetailActivity.this, userId);
                    }
                    break;
                case FOURTH_ITEM:
                    if (config != null) {
                        // Both the phone number and the service-time text come from the same
                        // config; an empty number is rejected inside callCustomerService.
                        callCustomerService(config.mobile, config.time);
                    } else {
                        ToastManager.getInstance().showToastCenter(ProductDetailActivity.this, "网络不给力", ToastManager.TOAST_TYPE.ERROR);
                    }
                    break;
                case FIFTH_ITEM:
                    // The notice page is a fixed address and does not depend on the config, so
                    // this item works even when the config is null.
                    ViewUtility.skipToWebViewActivity(ProductDetailActivity.this, "用户须知", "http://static.courseapp.example/h5/gk_common_pro_v2/index.html");
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * Fragments currently attached to the pager, in tab order. onHeaderShown and onHeaderHidden
     * look up positions in this list with indexOf, so an absent tab gives -1 and no move.
     */
    private List<HeaderViewPagerFragment> fragments = new ArrayList<>();
    /**
     * Display string of the main price from the latest updatePrice ("0" when free), handed to the
     * promotion dialog. For a paid product whose gdtp is neither 1 nor 2 it keeps its previous
     * value.
     */
    String priceText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_productdetail);
        Intent intent = getIntent();
        // Read before initViews because initViews passes prid to the course, teacher and
        // evaluation fragments.
        prid = intent.getLongExtra("prid", -1);
        fromMyBox = intent.getBooleanExtra("isMyBox", false);
        // 初始化视图
        initViews();
        // 初始化接口Presenter
        initPresenters();
        // Subscribes to login, payment, review and cart events. onDestroy unregisters, so events
        // stop reaching a destroyed page.
        EventBus.getDefault().register(this);
        CourserApplication.getAnalytics().onEvent("ProductDetailsPage");
    }

    @Override
    public void onCacheCourseClicked() {
        ViewUtility.skipToCacheCourseActivity(this);
    }

    /**
     * Binds every view and routes most taps to this activity's onClick. It creates the four tab
     * fragments once, so later loads reuse them, sizes the video player to 16:9 and puts up the
     * loading state until the first result arrives.
     */
    private void initViews() {
        // 购物车相关
        addCartButton = (TextView) findViewById(R.id.productDetailAddShoppingCart);
        productLayout = (RelativeLayout) findViewById(R.id.productDetail);

        priceLabel = (TextView) findViewById(R.id.productDetailBuyPriceTag);
        shopLineView = findViewById(R.id.shopllViewline);
        discountLayout2 = findViewById(R.id.productDetailDiscount);
        discountTag2 = (TextView) findViewById(R.id.productDetailDiscountTag);
        discountContext2 = (TextView) findViewById(R.id.productDetailDiscountContext);
        cartBadge = (BadgeLinearLayout) findViewById(R.id.productDetailShoppingCarTotal);

        addCartButton.setOnClickListener(this);
        findViewById(R.id.productDetailAddShoppingCart).setOnClickListener(this);

        // banner活动信息条
        findViewById(R.id.productDetailDiscountContext).setOnClickListener(this);
        findViewById(R.id.productDetailDiscountMore).setOnClickListener(this);
        findViewById(R.id.productDetailDiscount).setOnClickListener(this);

        // 购物车
        findViewById(R.id.productDetailShoppingCart).setOnClickListener(this);
        findViewById(R.id.productDetailShoppingCarTotal).setOnClickListener(this);
        findViewById(R.id.productDetailShoppingCartTitle).setOnClickListener(this);

        headBar = (CommonHeadBar) findViewById(R.id.productDetailHeadbar);
        headBar.setLeftButtonType(1);
        headBar.setOnHeadBarClickListener(new CommonHeadBar.OnHeadBarClickListener() {

            @Override
            public void onHeadBarClick(CommonHeadBar.HeadBarButton buttonType) {
                // Only the Back button is handled; any other head-bar button tap does nothing
                // here.
                if (buttonType == CommonHeadBar.HeadBarButton.Back) {
                    finish();
                }
            }
        });
        collectIcon = (ImageView) findViewById(R.id.productDetailCollect);
        collectIcon.setOnClickListener(this);
        shareIcon = (ImageView) findViewById(R.id.productDetailShare);
        shareIcon.setOnClickListener(this);
        banner = (ProdectBannerView) findViewById(R.id.course_banner);
        titleBar = (LorrorexTitle) findViewById(R.id.productDetailTitle);

        // 活动信息
        actLayout = findViewById(R.id.productDetailAct);
        actTitle = (TextView) findViewById(R.id.productDetailActTitle);
        actDate = (TextView) findViewById(R.id.productDetailActDate);

        // 标签信息
        tagLayout = findViewById(R.id.productDetailTag);
        labelView = (GoodsDescribeLabelView) findViewById(R.id.tvDescribeLabel);
        validityText = (TextView) findViewById(R.id.productDetailVideoTime);

        // 视频课程信息
        videoLayout = findViewById(R.id.view_productdetail_main_video);
        videoTitle = (TextView) videoLayout.findViewById(R.id.productDetailVideoTitle);
        videoPlayTime = (TextView) videoLayout.findViewById(R.id.productDetailVideoPlayTime);
        videoPlayCount = (TextView) videoLayout.findViewById(R.id.productDetailVideoPlayCount);
        downloadVideoIcon = (ImageView) videoLayout.findViewById(R.id.productDetailDownloadVideoIcon);
        downloadVideoTitle = (TextView) videoLayout.findViewById(R.id.productDetailDownloadVideoTitle);
        downloadVideoMoreIcon = (ImageView) videoLayout.findViewById(R.id.productDetailDownloadVideoIconMore);
        downloadPdfIcon = (ImageView) videoLayout.findViewById(R.id.productDetailDownloadPdfIcon);
        downloadPdfTitle = (TextView) videoLayout.findViewById(R.id.productDetailDownloadPdfTitle);
        downloadPdfMoreIcon = (ImageView) videoLayout.findViewById(R.id.productDetailDownloadPdfIconMore);

        // 直播课程信息
        liveLayout = findViewById(R.id.view_productdetail_main_live);
        liveIcon = (ImageView) liveLayout.findViewById(R.id.productDetailLiveIcon);
        liveTitle = (TextView) liveLayout.findViewById(R.id.productDetailLiveTitle);
        liveState = (TextView) liveLayout.findViewById(R.id.productDetailLiveState);
        liveMoreIcon = (ImageView) liveLayout.findViewById(R.id.productDetailLiveIconMore);
        liveDate = (TextView) liveLayout.findViewById(R.id.productDetailLiveDate);
        liveEnrollCount = (TextView) liveLayout.findViewById(R.id.productDetailLiveEnrollCount);
        liveDownloadPdfIcon = (ImageView) liveLayout.findViewById(R.id.productDetailLiveDownloadPdfIcon);
        liveDownloadPdfTitle = (TextView) liveLayout.findViewById(R.id.productDetailLiveDownloadPdfTitle);
        liveDownloadPdfMoreIcon = (ImageView) liveLayout.findViewById(R.id.productDetailLiveDownloadPdfIconMore);

        buyButton = (TextView) findViewById(R.id.productDetailBuy);
        buyPriceIcon = (TextView) findViewById(R.id.productDetailBuyPriceIcon);
        buyPrice = (TextView) findViewById(R.id.productDetailBuyPrice);
        buyPotmBg = (TextView) findViewById(R.id.productDetailBuyPotmViewbg);
        buyPotmText = (TextView) findViewById(R.id.productDetailBuyPotmText);
        buyPotmRmb = (TextView) findViewById(R.id.productDetailBuyPotmRMB);
        buyPotm = (TextView) findViewById(R.id.productDetailBuyPotm);

        findViewById(R.id.productDetailVideoView).setOnClickListener(this);
        findViewById(R.id.productDetailVideoIcon).setOnClickListener(this);
        findViewById(R.id.productDetailVideoTitle).setOnClickListener(this);
        findViewById(R.id.productDetailVideoPlayTime).setOnClickListener(this);
        findViewById(R.id.productDetailVideoRightPlay).setOnClickListener(this);
        findViewById(R.id.productDetailVideoPlayCount).setOnClickListener(this);
        findViewById(R.id.productDetailVideoIconMore).setOnClickListener(this);
        findViewById(R.id.productDetailFreeDownloadVideo).setOnClickListener(this);
        findViewById(R.id.productDetailDownloadVideoIcon).setOnClickListener(this);
        findViewById(R.id.productDetailDownloadVideoTitle).setOnClickListener(this);
        findViewById(R.id.productDetailDownloadVideoIconMore).setOnClickListener(this);
        findViewById(R.id.productDetailFreeDownload).setOnClickListener(this);
        findViewById(R.id.productDetailDownloadPdfIcon).setOnClickListener(this);
        findViewById(R.id.productDetailDownloadPdfTitle).setOnClickListener(this);
        findViewById(R.id.productDetailDownloadPdfIconMore).setOnClickListener(this);
        findViewById(R.id.productDetailLiveDownload).setOnClickListener(this);
        findViewById(R.id.productDetailLiveDownloadPdfIcon).setOnClickListener(this);
        findViewById(R.id.productDetailLiveDownloadPdfTitle).setOnClickListener(this);
        findViewById(R.id.productDetailLiveDownloadPdfIconMore).setOnClickListener(this);
        buyButton.setOnClickListener(this);

        // The fragments are created once and never replaced; setupTabs only chooses which of them
        // the pager shows.
        detailFragment = new ProductDetailFragment();
        detailFragment.setListener(this);
        courseFragment = new ProductDetailCourseFragment();
        courseFragment.setProductId(prid);
        teacherFragment = new ProductDetailTeacherFragment();
        teacherFragment.setTeacherId(prid);
        evaluateFragment = new ProductDetailEvaluateFragment();
        evaluateFragment.setProductId(prid);
        pagerAdapter = new ProductDetailPagerAdapter(getSupportFragmentManager());

        findViewById(R.id.productDetailLiveIcon).setOnClickListener(this);
        findViewById(R.id.productDetailLiveTextIcon).setOnClickListener(this);

        videoControl = (ProductVideoViewControl) findViewById(R.id.productDetailPlayLay);
        int width = DeviceUtils.getDisplayWidth(this);
        // 16:9 height from the screen width, truncated by integer division: a 1080-wide screen
        // gives 1080*9/16 = 607.
        int vheight = width * 9 / 16;
        videoControl.getLayoutParams().height = vheight;

        viewPager = (ViewPager) findViewById(R.id.viewPager);

        RelativeLayout errorLayout = (RelativeLayout) findViewById(R.id.productDetailError);
        setupErrorView(errorLayout);
        // The loading state stays until onProductDetailLoaded either hides it or swaps in an error
        // state. When the device is offline at start, the network error replaces it straight away.
        setupErrorView(BaseErrorView.ErrorState.Loading);
        if (!NetworkUtils.isConnected(this)) {
            setupErrorView(BaseErrorView.ErrorState.NetworkNotAvailable);
        }
        final View leftView = findViewById(R.id.left_1);
        final View liveView = findViewById(R.id.productDetailLive);
        final View cartView = findViewById(R.id.productDetailShoppingCart);
        ViewTreeObserver observer = leftView.getViewTreeObserver();
        // Runs after the first layout pass, when measured widths are known.
        observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removing the listener first keeps later layout passes from applying the margins
                // again.
                leftView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                int width = leftView.getMeasuredWidth();
                int liveWidth = liveView.getWidth();
                // Splits the spare width into three equal gaps around two items as wide as
                // liveView. For example, width 300 and liveWidth 60 give (300 - 120) / 3 = 60, and
                // that margin goes on both leftView and the cart. An item wider than half the
                // container makes the margin negative.
                int margin = (width - 2 * liveWidth) / 3;
                ((RelativeLayout.LayoutParams) leftView.getLayoutParams()).setMargins(margin, 0, 0, 0);
                ((RelativeLayout.LayoutParams) cartView.getLayoutParams()).setMargins(margin, 0, 0, 0);
            }
        });
    }

    /**
     * Rebuilds the tab set from the category and the loaded product. Detail is always first,
     * Course is added for types 7, 10 and 11, Teacher when isct is set and tdal is non-empty, and
     * Evaluate when iscm is set and pvcsw.pcat is non-empty. For example, type 6 with teachers and
     * comments gives Detail, Teacher, Evaluate. It reads productData, so the caller must set that
     * field first.
     */
    public void setupTabs(int type) {
        // Cleared first because this runs on every load; without this, tabs would pile up on each
        // refresh.
        fragments.clear();
        tabTitles.clear();
        tabEntities.clear();
        fragments.add(detailFragment);
        detailFragment.setType(type);
        tabTitles.add(getResources().getString(R.string.productDetail_Detail));
        if (type == 7 || type == 10 || type == 11) {
            fragments.add(courseFragment);
            tabTitles.add(getResources().getString(R.string.productDetail_Course));
        }
        if (productData != null && productData.rpbd != null && productData.rpbd.isct && productData.rpbd.tdal != null && productData.rpbd.tdal.size() > 0) {
            fragments.add(teacherFragment);
            tabTitles.add(getResources().getString(R.string.productDetail_Teacher));
            detailFragment.setShowIntro(true);
        }
        if (productData != null && productData.rpbd != null && productData.rpbd.iscm
                && productData.rpbd.pvcsw != null && productData.rpbd.pvcsw.pcat != null && productData.rpbd.pvcsw.pcat.size() > 0) {
            fragments.add(evaluateFragment);
            tabTitles.add(getResources().getString(R.string.productDetail_Evaluate));
            evaluateFragment.setFilterType(type);
            detailFragment.setShowComment(true);
        }
        // A new adapter built over the new lists, so the pager picks up a changed tab set.
        pagerAdapter = new ProductDetailPagerAdapter(getSupportFragmentManager());
        pagerAdapter.setTitleList(tabTitles);
        pagerAdapter.setContentList(fragments);
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        viewPager.setAdapter(pagerAdapter);
        // The limit equals the tab count, which keeps every tab fragment alive while the user
        // swipes between them.
        viewPager.setOffscreenPageLimit(fragments.size());
        tabLayout = (CommonTabLayout) findViewById(R.id.a_user_login_rl_tab_indicator);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tabLayout.getLayoutParams();
        layoutParams.width = LinearLayout.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;
        tabLayout.setLayoutParams(layoutParams);
        tabLayout.setTabPadding(DeviceUtils.dip2px(this, 21.0F));
        for (int i = 0; i < tabTitles.size(); i++) {
            tabEntities.add(new SimpleTabEntity(tabTitles.get(i), 0, 0));
        }
        tabLayout.setTabData(tabEntities);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Tab taps move the pager, and onPageSelected below moves the tab strip, so the
                // two stay in step in both directions.
                viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        // Cleared before adding because setupTabs runs on every reload; otherwise each load would
        // add one more listener and log each tab event several times.
        viewPager.clearOnPageChangeListeners();
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                tabLayout.setCurrentTab(position);
                HeaderViewPagerFragment fragment = fragments.get(position);
                // Tabs are told apart by fragment identity rather than position, because positions
                // shift when a tab is absent. The Detail tab sends no event.
                if (fragment != null && courseFragment != null && fragment.equals(courseFragment)) {
                    CourserApplication.getAnalytics().onEvent("PD_CourseTab");
                } else if (fragment != null && teacherFragment != null && fragment.equals(teacherFragment)) {
                    CourserApplication.getAnalytics().onEvent("PD_TeacherTab");
                } else if (fragment != null && evaluateFragment != null && fragment.equals(evaluateFragment)) {
                    CourserApplication.getAnalytics().onEvent("PD_CommentTab");
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Every rebuild starts on the first tab. onProductDetailLoaded then restores
        // pendingTabIndex when a refresh recorded one.
        viewPager.setCurrentItem(0);
    }

    /**
     * The cart count is requested at once, independent of the product. The detail request is only
     * sent for a positive prid; with -1 the page stays in its loading state.
     */
    private void initPresenters() {
        cartCountPresenter = new ShopCartPresenter(this);
        cartCountPresenter.loadCartInfo();
        cartPresenter = new ShopCardProductPresenter(this);
        detailPresenter = new ProductDetailPresenter(this, this);
        if (prid > 0) {
            detailPresenter.loadProductDetail(prid);
        }
        // 反馈
        initFeedbackItems();

        orderPresenter = new OrderPresenter(this);
        livePresenter = new LivePresenter(this);
        downloadPresenter = new CoursePlayPresenter(this);
    }

    /**
     * Five labels whose positions must stay matched with FIRST_ITEM to FIFTH_ITEM in
     * feedbackDialogListener; reordering one without the other sends taps to the wrong action.
     */
    private void initFeedbackItems() {
        feedbackItems.add(getResources().getString(R.string.my_feedback_problem_daily));
        feedbackItems.add(getResources().getString(R.string.my_feedback_feedBack));
        feedbackItems.add(getResources().getString(R.string.my_feedback_QQ_online));
        feedbackItems.add(getResources().getString(R.string.my_feedback_call_customer_service));
        feedbackItems.add(getResources().getString(R.string.my_feedback_note));
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    /**
     * 设置广告内容
     */
    public void setBanner(List<AdBean> list, final boolean showPlay, final String videoUrl) {
        if (list != null) {
            final List<String> images = new ArrayList<>();
            for (AdBean bean : list) {
                if (!TextUtils.isEmpty(bean.getPicUri())) {
                    images.add(bean.getPicUri());
                }
            }
            banner.setBannerStyle(1);
            if (showPlay) {
                // The single entry 0 lines up with the position that the click listener below
                // treats as the video.
                List<Integer> types = new ArrayList<>();
                types.add(0);
                banner.setShowPlay(types);
            }
            banner.setBannerImageLoader(new image.banner.loader.BannerImageLoader());
            banner.setImages(images);
            banner.setBannerAnimation(Transformer.Default);
            banner.setViewPagerIsScroll(true);
            banner.setDelayTime(3000);
            banner.setIndicatorGravity(6);

            banner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    // Clicks on other pages, or on any page when the product has no video, do
                    // nothing.
                    if (position == 0 && showPlay) {
                        startVideoPlay(videoUrl);
                        CourserApplication.getAnalytics().onEvent("PD_VideoButton"); // 播放视频
                    }
                }
            });

            banner.start();
            banner.startAutoPlay();
        }
    }

    /**
     * 设置详情
     */
    @Override
    public void onProductDetailLoaded(ProductDetailData data) {
        if (data == null || data.rpbd == null) {
            if (!NetworkUtils.isConnected(this)) {
                setupErrorView(BaseErrorView.ErrorState.NetworkNotAvailable);
            } else {
                setupErrorView(BaseErrorView.ErrorState.NoData);
            }
            return;
        }
        hideErrorView();
        // Cleared so that a product without a free trial does not inherit the flag from an earlier
        // render.
        trialPlay = false;
        productData = data;
        reportProductView(data);
        // 根据商品类型显示对应的UI布局
        updateModuleVisibility(data);
        // 设置详情参数
        detailFragment.setDetailData(data);
        courseFragment.updateProductDetail(data);
        // 设置头部信息
        updateHeader(data);
        // 设置广告
        updateBanner(data);
        // 活动信息
        updateActivityBanner(data);
        // 商城价，原价，折扣等信息
        updatePrice(data);
        // Puts the pager back where the user was before the refresh, then clears the marker so
        // later loads start on tab 0.
        if (pendingTabIndex >= 0) {
            viewPager.setCurrentItem(pendingTabIndex);
            pendingTabIndex = -1;
        }
        // Runs after the tab restore, so for pages opened from that source the evaluation tab wins
        // over a restored position.
        if (fromMyBox) {
            onHeaderHidden();
        }
    }

    /**
     * Sends one "view_product_detail" analytics event per render. Teacher names and ids, grades
     * and subjects are each joined with commas, without a trailing comma. For example, two
     * teachers A (tid 3) and B (tid 5) give "A,B" and "3,5".
     */
    private void reportProductView(ProductDetailData data) {
        StringBuilder teacherNames = new StringBuilder();
        StringBuilder teacherIds = new StringBuilder();
        List<ProductDetailData.Tdal> teacherList = data.rpbd.tdal;
        if (teacherList != null && data.rpbd.tdal.size() > 0) {
            for (int i = 0; i < data.rpbd.tdal.size(); i++) {
                if (i == data.rpbd.tdal.size() - 1) {
                    teacherNames.append(data.rpbd.tdal.get(i).tnme);
                    teacherIds.append(data.rpbd.tdal.get(i).tid);
                } else {
                    teacherNames.append(data.rpbd.tdal.get(i).tnme + ",");
                    teacherIds.append(data.rpbd.tdal.get(i).tid + ",");
                }
            }
        }

        String cateId = "";
        // Category label for analytics: 8 and 9 are reported as physical goods, 7, 10 and 11 as
        // course cards, and 6 and any unlisted value as a single lesson.
        switch (data.rpbd.cateid) {
            case 8:
            case 9: {
                cateId = "实物";
                break;
            }
            case 10:
            case 11:
            case 7: {
                cateId = "课程卡";
                break;
            }
            case 6: {
                cateId = "单节课";
                break;
            }
            default: {
                cateId = "单节课";
                break;
            }
        }
        StringBuilder productGrade = new StringBuilder();
        if (data.rpbd.lage != null && data.rpbd.lage.length > 0) {
            for (int i = 0; i < data.rpbd.lage.length; i++) {
                if (i == data.rpbd.lage.length - 1) {
                    productGrade.append(data.rpbd.lage[i]);
                } else {
                    productGrade.append(data.rpbd.lage[i] + ",");
                }
            }
        }
        StringBuilder productSubject = new StringBuilder();
        if (data.rpbd.lasb != null && data.rpbd.lasb.length > 0) {
            for (int i = 0; i < data.rpbd.lasb.length; i++) {
                if (i == data.rpbd.lasb.length - 1) {
                    productSubject.append(data.rpbd.lasb[i]);
                } else {
                    productSubject.append(data.rpbd.lasb[i] + ",");
                }
            }
        }

        JSONObject object = new JSONObject();
        try {
            object.put("product_id", data.rpbd.prid + "");
            object.put("product_cate", cateId);
            object.put("product_grade", productGrade.toString());
            object.put("product_subject", productSubject.toString());
            object.put("product_title", data.rpbd.title);
            object.put("product_price", data.rpbd.price);
            object.put("product_discount_price", data.rpbd.potm);
            // use_campaign is true for any positive actyts, including a promotion that has not
            // started yet.
            object.put("use_campaign", data.rpbd.actyts > 0 ? true : false);
            JSONArray jsonArray = new JSONArray();
            // campaign_id is sent as a one-element array holding the current activity item id.
            jsonArray.put(data.rpbd.activityItemId);
            object.put("campaign_id", jsonArray);
            object.put("teacher_id", teacherIds.toString() + "");
            object.put("teacher_name", teacherNames.toString());
            StatisticsHelper.track("view_product_detail", object);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 更新模块内容，根据不同的类型显示不同的内容
     */
    private void updateModuleVisibility(ProductDetailData data) {
        if (data == null || data.rpbd == null) {
            return;
        }
        int type = data.rpbd.cateid;
        int teachingType = data.rpbd.tctp;
        setupTabs(type);

        videoLayout.setVisibility(View.GONE);
        liveLayout.setVisibility(View.GONE);
        switch (type) {
            case 6: {
                updateCourseModule(data);
                break;
            }
            case 7:
            case 10:
            case 11: {
                break;
            }
            default:
                break;
        }

    }

    @Override
    public void onCollectGoodLoaded(ProductDetailCollectGoodData data) {
        if (data != null) {
            if (productData == null || productData.rpbd == null) {
                ToastManager.getInstance().showToastCenter(this, data.msg);
                return;
            }
            if (pendingCollect) {
                productData.rpbd.iclt = 1;
                collectIcon.setBackgroundResource(R.drawable.productdetail_activity_collect_selector);
                ToastManager.getInstance().showToastCenter(this, "收藏成功", ToastManager.TOAST_TYPE.ATTENTION);
                CourserApplication.getAnalytics().onEvent("PD_Collection_Establish"); //"收藏"
            } else {
                productData.rpbd.iclt = 2;
                collectIcon.setBackgroundResource(R.drawable.productdetails_collect);
                ToastManager.getInstance().showToastCenter(this, "取消收藏", ToastManager.TOAST_TYPE.ATTENTION);
                CourserApplication.getAnalytics().onEvent("PD_Collection_Cancel"); //"取消收藏"
            }
            EventBus.getDefault().post(FavoriteEvent.build(ProductDetailActivity.class.getSimpleName()));
        }
    }

    /**
     * Chooses which price is large and which is struck through. With no live promotion (actyts 0
     * or actyrd not positive), potm is the main price, price is the struck one, and the label is
     * "原价". Otherwise acpce is the main price, potm the struck one, and the label "商城价". For
     * example, actyts 2, actyrd 5, acpce 1990 and potm 2990 show 1990 as the main amount, and
     * since the two differ the old-price row stays visible.
     */
    private void updatePrice(ProductDetailData data) {
        // 显示最新的开启了活动就显示商城价 没有开起来就显示原价
        long price = 0;
        long potm = 0;
        String siglePrice = "";
        if (data.rpbd.actyts == 0 || data.rpbd.actyrd <= 0) {
            price = data.rpbd.potm;
            potm = data.rpbd.price;
            siglePrice = "原价";
        } else {
            price = data.rpbd.acpce;
            potm = data.rpbd.potm;
            siglePrice = "商城价";
        }

        // A non-positive main price is shown as free and priceText becomes "0". The struck price
        // set here is overwritten by the gdtp switch below when gdtp is 1 or 2.
        if (price <= 0) {
            buyPrice.setCompoundDrawables(null, null, null, null);
            buyPrice.setCompoundDrawablePadding(0);
            buyPrice.setText("免费");
            buyPriceIcon.setText("");
            priceText = "" + 0;
            buyPotm.setText(potm + " ");
        } else {
            // gdtp 1 shows the bare number with no currency sign. gdtp 2 shows "¥" and the value
            // from convertFen2YuanString. Any other gdtp leaves the price views and priceText
            // unchanged.
            switch (data.rpbd.gdtp) {
                case 1: {
                    buyPriceIcon.setText("");
                    buyPrice.setText(price + "");
                    priceText = price + "";
                    break;
                }
                case 2: {
                    buyPriceIcon.setVisibility(View.VISIBLE);
                    buyPriceIcon.setText("¥");
                    buyPrice.setCompoundDrawables(null, null, null, null);
                    buyPrice.setCompoundDrawablePadding(0);
                    buyPrice.setText(StringUtils.convertFen2YuanString(price));
                    priceText = StringUtils.convertFen2YuanString(price);
                    break;
                }
                default:
                    break;
            }
        }

        // The struck price follows the same gdtp formats. Its currency view is hidden for gdtp 1
        // and shown for gdtp 2.
        switch (data.rpbd.gdtp) {
            case 1: {
                buyPotmRmb.setVisibility(View.GONE);
                buyPotm.setText(potm + " ");
                break;
            }
            case 2: {
                buyPotmRmb.setVisibility(View.VISIBLE);
                buyPotm.setCompoundDrawables(null, null, null, null);
                buyPotm.setCompoundDrawablePadding(0);
                buyPotm.setText(StringUtils.convertFen2YuanString(potm) + " ");
                break;
            }
            default:
                break;
        }
        buyPotmText.setText(siglePrice);

        // The struck-price background is hidden for actyts 1, but the equal-price check below can
        // hide it in the other cases too.
        if (data.rpbd.actyts == 1) {
            buyPotmBg.setVisibility(View.GONE);
        } else {
            buyPotmBg.setVisibility(View.VISIBLE);
        }

        // When both chosen prices are equal there is nothing to compare, so the old-price row is
        // hidden. An example is no promotion with potm equal to price.
        if (price == potm) {
            findViewById(R.id.oldpriceRL).setVisibility(View.GONE);
            buyPotmBg.setVisibility(View.GONE);
        }

        // 购买状态
        soldOutFlag = false;
        StringBuffer buffer = new StringBuffer();
        if (data.rpbd.invt == 0) {
            buffer.append("售罄");
        } else {
            if (data.rpbd.slct >= 0) {
                buffer.append("销量 " + StringUtils.getCountText(data.rpbd.slct) + "       ");
            }
            String surplusText = "";

            // Only cateid 6 with tctp 2 counts remaining places as invt minus slct and can set
            // soldOutFlag. For example, invt 50 and slct 50 give a remainder of 0 and mark the
            // lesson sold out.
            if (data.rpbd.cateid == 6) {
                if (data.rpbd.tctp == 2) {
                    surplusText = "剩余 " + StringUtils.getCountText((data.rpbd.invt < 0 ? 0 : data.rpbd.invt - data.rpbd.slct));
                    if (data.rpbd.invt <= 0 || (data.rpbd.invt - data.rpbd.slct) == 0) {
                        soldOutFlag = true;
                    }
                } else {
                    surplusText = "剩余 " + StringUtils.getCountText((data.rpbd.invt < 0 ? 0 : data.rpbd.invt));
                }
            } else {
                surplusText = "剩余 " + StringUtils.getCountText((data.rpbd.invt < 0 ? 0 : data.rpbd.invt));
            }
            if (data.rpbd.isiv) {
                buffer.append(surplusText);
            }
        }
        buffer.length();
        copyrightBlocked = false;
        if (data.rpbd.tftls == 1) { // 课程期效已过期
            buyButton.setText("已过期");
            buyButton.setEnabled(false);
            addCartButton.setVisibility(View.GONE);
        } else {
            if (data.rpbd.ibty == 1 || data.rpbd.ibty == 4) {
                buyButton.setText("已购买");
                buyButton.setEnabled(false);
                addCartButton.setVisibility(View.GONE);
            } else if (data.rpbd.ibty == 2 || data.rpbd.ibty == 3) {
                buyButton.setText("无需购买");
                buyButton.setEnabled(false);
                addCartButton.setVisibility(View.GONE);
                copyrightBlocked = true;
            } else {
                if (data.rpbd.ibty == 10) {
                    buyButton.setText("授权中");
                    addCartButton.setVisibility(View.GONE);
                    buyButton.setEnabled(false);
                } else {
                    if (data.rpbd.ibty == 0) {
                        if (data.rpbd.cateid == 6) {
                            if (data.rpbd.tctp == 1) {
                                if (data.rpbd.pens) {
                                    updateBuyButton(data);
                                } else {
                                    buyButton.setText("无需购买");
                                    addCartButton.setVisibility(View.GONE);
                                    buyButton.setEnabled(false);
                                    copyrightBlocked = true;
                                }
                            } else {
                                updateBuyButton(data);
                            }
                        } else {
                            updateBuyButton(data);
                        }
                    } else {
                        updateBuyButton(data);
                    }

                }
            }
        }
        // Applied last, so it overrides the branches above: add-to-cart stays hidden for every
        // category other than 6 and 7.
        if (data.rpbd.cateid != 6 && data.rpbd.cateid != 7) {
            addCartButton.setVisibility(View.GONE);
        }
    }

    /**
     * Must run after updatePrice has worked out soldOutFlag. Only an invt of exactly 0 or the flag
     * counts as sold out, so a negative invt still allows buying. Sold out disables buying and
     * hides add-to-cart.
     */
    public void updateBuyButton(ProductDetailData data) {
        if (data != null && data.rpbd != null) {
            if (data.rpbd.invt != 0 && !soldOutFlag) {
                buyButton.setText("立即购买");
                buyButton.setEnabled(true);
            } else {
                buyButton.setText("售罄");
                buyButton.setEnabled(false);
                addCartButton.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Each promotion text view is shown only when its text is non-empty. The strip is hidden under
     * the same no-promotion test that updatePrice uses. For actyts 1 it shows the start time and
     * runs a start countdown; for actyts 2 it shows the time left and runs an end countdown. Other
     * actyts values leave the strip's visibility as it was.
     */
    private void updateActivityBanner(ProductDetailData data) {
        if (!TextUtils.isEmpty(data.rpbd.aslbe)) {
            priceLabel.setVisibility(View.VISIBLE);
            priceLabel.setText(data.rpbd.aslbe);
        } else {
            priceLabel.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(data.rpbd.pmtpe)) {
            discountTag2.setVisibility(View.VISIBLE);
            discountTag2.setText(data.rpbd.pmtpe);
        } else {
            discountTag2.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(data.rpbd.actle)) {
            discountContext2.setVisibility(View.VISIBLE);
            discountContext2.setText(data.rpbd.actle);
        } else {
            discountContext2.setVisibility(View.GONE);
        }
        if (data.rpbd.actyts == 0 || data.rpbd.actyrd <= 0) {
            actLayout.setVisibility(View.GONE);
            discountLayout2.setVisibility(View.GONE);
            shopLineView.setVisibility(View.GONE);
        } else {
            switch (data.rpbd.actyts) {
                case 0: {
                    actLayout.setVisibility(View.GONE);
                    discountLayout2.setVisibility(View.GONE);
                    shopLineView.setVisibility(View.GONE);
                    break;
                }
                case 1: {
                    // The start row itself is only visible when tsastt is 1, but the countdown is
                    // started in either case.
                    if (data.rpbd.tsastt == 1) {
                        actLayout.setVisibility(View.VISIBLE);
                    } else {
                        actLayout.setVisibility(View.GONE);
                    }
                    actTitle.setTextColor(getResources().getColor(R.color.cl_999999));
                    actTitle.setText("活动开始时间：");
                    actDate.setTextColor(getResources().getColor(R.color.cl_999999));
                    actDate.setText(DateTimeUtils.getTimeStrMDHMS(data.rpbd.tsacst));
                    discountLayout2.setVisibility(View.VISIBLE);
                    shopLineView.setVisibility(View.VISIBLE);

                    // Time until the start, measured against the server timestamp tsrp rather than
                    // the device clock. For example, tsacst 5000 ahead of tsrp gives a diff of
                    // 5000.
                    long diff = data.rpbd.tsacst - data.tsrp;
                    // A promotion just picked in the dialog supplies its own remaining time. The
                    // date text stays the start time.
                    if (countdownOverride > 0) {
                        diff = countdownOverride;
                        actDate.setText(DateTimeUtils.getTimeStrMDHMS(data.rpbd.tsacst));
                    }
                    startActivityCountDown(diff);
                    break;
                }
                case 2: {
                    if (data.rpbd.tsased == 1) {
                        actLayout.setVisibility(View.VISIBLE);
                    } else {
                        actLayout.setVisibility(View.GONE);
                    }
                    actTitle.setTextColor(getResources().getColor(R.color.cl_f6444b));
                    actTitle.setText("距离活动结束还有");
                    actDate.setTextColor(getResources().getColor(R.color.cl_f6444b));
                    // The time left is written at once so the row is not blank before the first
                    // tick.
                    long diff = data.rpbd.tsacen - data.tsrp;
                    actDate.setText(DateTimeUtils.getSurplusTimeStr(diff));
                    discountLayout2.setVisibility(View.VISIBLE);
                    shopLineView.setVisibility(View.VISIBLE);
                    // The dialog-supplied remaining time replaces the server difference, for both
                    // the text and the ticker.
                    if (countdownOverride > 0) {
                        diff = countdownOverride;
                        actDate.setText(DateTimeUtils.getSurplusTimeStr(diff));
                    }
                    startSaleCountDown(diff);
                    break;
                }
            }
        }
    }

    /**
     * Cancels both tickers so only this one runs. onTick is empty because the start time text does
     * not change. When it finishes, it hides the strip and reloads, and the fresh data then
     * normally arrives with actyts 2 and starts the end countdown.
     */
    private void startActivityCountDown(long diff) {
        if (endCountDown != null) {
            endCountDown.cancel();
            endCountDown = null;
        }
        if (startCountDown != null) {
            startCountDown.cancel();
            startCountDown = null;
        }
        startCountDown = new CountdownTicker(diff, 1000) {

            @Override
            public void onTick(long millisUntilFinished, int percent) {

            }

            @Override
            public void onFinish() {
                actLayout.setVisibility(View.GONE);
                discountLayout2.setVisibility(View.GONE);
                shopLineView.setVisibility(View.GONE);
                countdownOverride = 0;
                onRefreshData();
            }
        };
        startCountDown.start();
    }

    /**
     * Same cancel-both pattern as the start countdown. Each tick rewrites the remaining time, and
     * finishing hides the strip and reloads the product.
     */
    private void startSaleCountDown(long diff) {
        if (startCountDown != null) {
            startCountDown.cancel();
            startCountDown = null;
        }
        if (endCountDown != null) {
            endCountDown.cancel();
            endCountDown = null;
        }
        endCountDown = new CountdownTicker(diff, 1000) {

            @Override
            public void onTick(long millisUntilFinished, int percent) {
                actDate.setText(DateTimeUtils.getSurplusTimeStr(millisUntilFinished));
            }

            @Override
            public void onFinish() {
                actLayout.setVisibility(View.GONE);
                discountLayout2.setVisibility(View.GONE);
                shopLineView.setVisibility(View.GONE);
                countdownOverride = 0;
                onRefreshData();
            }
        };
        endCountDown.start();
    }

    /**
     * Cancelling the tickers keeps their finish handlers from reloading data after the page is
     * gone. The player is released and the EventBus subscription registered in onCreate is
     * removed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (endCountDown != null) {
            endCountDown.cancel();
            endCountDown = null;
        }
        if (startCountDown != null) {
            startCountDown.cancel();
            startCountDown = null;
        }
        if (videoControl != null) {
            videoControl.release();
        }
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(LoginSuccessEvent event) {
        // A new login can change the purchase and favourite state, so the whole page reloads.
        onRefreshData();
    }

    @Subscribe
    public void onEvent(OnPaySuccessEvent event) {
        onRefreshData();
    }

    @Subscribe
    public void onEvent(TeacherReviewSuccessEvent event) {
        if (evaluateFragment != null) {
            // Only the evaluation list reloads; the rest of the page is unaffected by a new
            // review.
            evaluateFragment.refreshComments();
        }
    }


    /**
     * The shared reload path, used by events, finished countdowns and successful activity results.
     * It remembers the current tab, drops any dialog-supplied countdown so server times apply
     * again, and reloads both the detail and the cart count.
     */
    @Override
    protected void onRefreshData() {
        pendingTabIndex = viewPager.getCurrentItem();
        countdownOverride = 0;
        if (detailPresenter != null) {
            detailPresenter.loadProductDetail(prid);
        }
        if (cartCountPresenter != null) {
            cartCountPresenter.loadCartInfo();
        }
    }

    /**
     * Renders the favourite icon, title row, label chips and validity text. The title gets the
     * first character of each non-empty subject (for example "Math" becomes "M") and a recommend
     * mark when isrm is 2.
     */
    private void updateHeader(ProductDetailData data) {
        if (data.rpbd.iclt == 1) {
            collectIcon.setBackgroundResource(R.drawable.productdetail_activity_collect_selector);
        } else {
            collectIcon.setBackgroundResource(R.drawable.productdetails_collect);
        }
        List<String> subjectLabels = null;
        if (data.rpbd.lasb != null && data.rpbd.lasb.length > 0) {
            subjectLabels = new ArrayList<>();
            for (String s : data.rpbd.lasb) {
                if (!TextUtils.isEmpty(s)) {
                    subjectLabels.add(s.substring(0, 1));
                }
            }
        }

        boolean isRecommend = data.rpbd.isrm == 2;
        titleBar.setTitleMaxLines(2);
        titleBar.setTitleSize(getResources().getDimension(R.dimen.x40));
        titleBar.setTitleColor(getResources().getColor(R.color.black));
        titleBar.setTitleWithRecommend(subjectLabels, data.rpbd.title, isRecommend);

        // When the chips have content, a second call to buildGoodsLabels rebuilds an equal list
        // for setData.
        List<GoodsLabelBean> labels = buildGoodsLabels(data);
        if (labels != null && labels.size() > 0) {
            labelView.removeAllViews();
            labelView.setData(buildGoodsLabels(data));

        } else {
            tagLayout.setVisibility(View.GONE);
        }
        // No validity line for cateid 8 to 11. tstat 1 shows a fixed date range and tstat 2 a
        // number of days after purchase, with a negative tftl shown as 0; for example, tftl 365
        // shows 365 days. Any other tstat hides the line.
        if (data.rpbd.cateid == 8 || data.rpbd.cateid == 9 || data.rpbd.cateid == 10 || data.rpbd.cateid == 11) {
            validityText.setVisibility(View.GONE);
        } else {
            if (data.rpbd.tstat == 1) { // 固定日期
                validityText.setText(DateTimeUtils.getTimeStrYMD(data.rpbd.tstm) + " — " + DateTimeUtils.getTimeStrYMD(data.rpbd.tedm) + "有效");
            } else if (data.rpbd.tstat == 2) { // 购买后期效
                validityText.setText("购买后" + (data.rpbd.tftl >= 0 ? data.rpbd.tftl : 0) + "天有效");
            } else {
                validityText.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Builds chips in a fixed order: at most the first two grade labels as type 1, the latp text
     * as one type 2 chip, then every subject-category label as type 3. Null entries are skipped.
     * For example, three grades, a latp and two ladc entries give 2 + 1 + 2 = 5 chips.
     */
    public List<GoodsLabelBean> buildGoodsLabels(ProductDetailData data) {
        List<GoodsLabelBean> labels = new ArrayList<>();
        if (data.rpbd.lage != null && data.rpbd.lage.length > 0) {
            int labelSize = data.rpbd.lage.length > 2 ? 2 : data.rpbd.lage.length;
            for (int i = 0; i < labelSize; i++) {
                String lage = data.rpbd.lage[i];
                if (lage != null) {
                    GoodsLabelBean goodsLabelBean = new GoodsLabelBean();
                    goodsLabelBean.name = lage;
                    goodsLabelBean.type = 1;
                    labels.add(goodsLabelBean);
                }
            }
        }
        if (data.rpbd.latp != null && data.rpbd.latp.length() > 0) {
            String lable = data.rpbd.latp;
            GoodsLabelBean goodsLabelBean = new GoodsLabelBean();
            goodsLabelBean.name = lable;
            goodsLabelBean.type = 2;
            labels.add(goodsLabelBean);
        }
        if (data.rpbd.ladc != null && data.rpbd.ladc.length > 0) {
            for (String lade : data.rpbd.ladc) {
                if (lade != null) {
                    GoodsLabelBean goodsLabelBean = new GoodsLabelBean();
                    goodsLabelBean.name = lade;
                    goodsLabelBean.type = 3;
                    labels.add(goodsLabelBean);
                }
            }
        }
        return labels;
    }

    /**
     * This and the next three helpers only change how a row looks. The callers decide separately
     * whether the row's click area stays enabled.
     */
    private void disablePdfDownload() {
        downloadPdfIcon.setBackgroundResource(R.drawable.productdetails_notes_unclickable);
        downloadPdfTitle.setTextColor(getResources().getColor(R.color.cl_b5b5b5));
        downloadPdfMoreIcon.setBackgroundResource(R.drawable.productdetails_list_more_normal);
    }

    private void disableVideoDownload() {
        downloadVideoIcon.setBackgroundResource(R.drawable.productdetails_download_unclickable);
        downloadVideoTitle.setTextColor(getResources().getColor(R.color.cl_b5b5b5));
        downloadVideoMoreIcon.setBackgroundResource(R.drawable.productdetails_list_more_normal);
    }

    private void disableVideoPlay() {
        findViewById(R.id.productDetailVideoIcon).setBackgroundResource(R.drawable.productdetails_play_unclickable);
        videoTitle.setTextColor(getResources().getColor(R.color.cl_b5b5b5));
        findViewById(R.id.productDetailVideoIconMore).setBackgroundResource(R.drawable.productdetails_list_more_normal);
    }

    private void disableLiveDownload() {
        liveDownloadPdfIcon.setBackgroundResource(R.drawable.productdetails_notes_unclickable);
        liveDownloadPdfTitle.setTextColor(getResources().getColor(R.color.cl_b5b5b5));
        liveDownloadPdfMoreIcon.setBackgroundResource(R.drawable.productdetails_list_more_normal);
    }

    /**
     * Restores the active look and re-enables all seven views of the watch row, which the locked
     * branch of updateCourseModule disables one by one.
     */
    private void enableVideoPlay() {
        findViewById(R.id.productDetailVideoIcon).setBackgroundResource(R.drawable.productdetails_play_normal);
        videoTitle.setTextColor(getResources().getColor(R.color.cl_0099ff));
        findViewById(R.id.productDetailVideoIconMore).setBackgroundResource(R.drawable.productdetails_list_more_normal);
        findViewById(R.id.productDetailVideoView).setEnabled(true);
        findViewById(R.id.productDetailVideoIcon).setEnabled(true);
        findViewById(R.id.productDetailVideoTitle).setEnabled(true);
        findViewById(R.id.productDetailVideoPlayTime).setEnabled(true);
        findViewById(R.id.productDetailVideoRightPlay).setEnabled(true);
        findViewById(R.id.productDetailVideoPlayCount).setEnabled(true);
        findViewById(R.id.productDetailVideoIconMore).setEnabled(true);

    }

    /**
     * tctp 1 shows the video module and tctp 2 the live module. Any other value leaves both
     * hidden, as updateModuleVisibility already did.
     */
    private void updateCourseModule(ProductDetailData data) {
        if (data.rpbd.tctp == 1) { // 视频课程
            videoLayout.setVisibility(View.VISIBLE);
            liveLayout.setVisibility(View.GONE);
            // When pens is set, watching is open to ibty 1 to 4, or as a free trial when ihdlpvo
            // is true, and is otherwise locked. When pens is not set, the row is always enabled.
            if (data.rpbd.pens) {
                if (data.rpbd.ibty == 1 || data.rpbd.ibty == 2 || data.rpbd.ibty == 3 || data.rpbd.ibty == 4) {
                    videoTitle.setText("观看视频");
                    enableVideoPlay();
                } else {
                    if (data.rpbd.ihdlpvo) {
                        trialPlay = true;
                        videoTitle.setText("免费试看");
                        enableVideoPlay();
                    } else {
                        videoTitle.setText("观看视频");
                        disableVideoPlay();
                        findViewById(R.id.productDetailVideoView).setEnabled(false);
                        findViewById(R.id.productDetailVideoIcon).setEnabled(false);
                        findViewById(R.id.productDetailVideoTitle).setEnabled(false);
                        findViewById(R.id.productDetailVideoPlayTime).setEnabled(false);
                        findViewById(R.id.productDetailVideoRightPlay).setEnabled(false);
                        findViewById(R.id.productDetailVideoPlayCount).setEnabled(false);
                        findViewById(R.id.productDetailVideoIconMore).setEnabled(false);
                    }
                }
            } else {
                videoTitle.setText("观看视频");
                enableVideoPlay();
            }
            videoPlayTime.setText(DateTimeUtils.secToTime(data.rpbd.tstcut));
            videoPlayCount.setText(StringUtils.getCountText(data.rpbd.plct));

            // The video download row is enabled only when icdv is 0 and the course has a
            // downloadable video. Otherwise it is greyed out and its click area disabled, so
            // onClick never sees the tap.
            if (data.rpbd.icdv == 0 && data.rpbd.ihdlvo) {
                downloadVideoIcon.setPressed(false);
                downloadVideoTitle.setPressed(false);
                downloadVideoMoreIcon.setPressed(false);
                findViewById(R.id.productDetailFreeDownloadVideo).setEnabled(true);
            } else {
                disableVideoDownload();
                findViewById(R.id.productDetailFreeDownloadVideo).setEnabled(false);
            }
            if (data.rpbd.icdv == 0 && data.rpbd.ihdlpdf) {
                downloadPdfIcon.setPressed(false);
                downloadPdfTitle.setPressed(false);
                downloadPdfMoreIcon.setPressed(false);
                findViewById(R.id.productDetailFreeDownload).setEnabled(true);
            } else {
                disablePdfDownload();
                findViewById(R.id.productDetailFreeDownload).setEnabled(false);
            }
        }
        if (data.rpbd.tctp == 2) { // 直播课程
            videoLayout.setVisibility(View.GONE);
            liveLayout.setVisibility(View.VISIBLE);
            // 1:未开始  2:直播中  3:已结束
            if (data.rpbd.lvsts == 1) {
                liveIcon.setBackgroundResource(R.drawable.productdetails_play_unclickable);
                liveTitle.setText("未开始");
                liveTitle.setTextColor(getResources().getColor(R.color.cl_0099ff));
                liveState.setText("未开始");
                liveState.setTextColor(getResources().getColor(R.color.cl_888888));
                liveState.setBackgroundResource(R.drawable.productdetail_live_state_end_style);
                liveMoreIcon.setBackgroundResource(R.drawable.productdetails_list_more_unclickable);
                findViewById(R.id.productDetailLiveFree).setOnClickListener(this);
            } else if (data.rpbd.lvsts == 2) {
                liveIcon.setBackgroundResource(R.drawable.productdetails_play_normal);
                liveTitle.setText("立即上课");
                liveTitle.setTextColor(getResources().getColor(R.color.cl_0099ff));
                liveState.setText("直播中");
                liveState.setTextColor(getResources().getColor(R.color.cl_0099ff));
                liveState.setBackgroundResource(R.drawable.productdetail_live_state_beg_style);
                liveMoreIcon.setBackgroundResource(R.drawable.productdetails_list_more_normal);
                findViewById(R.id.productDetailLiveFree).setOnClickListener(this);
            } else if (data.rpbd.lvsts == 3) {
                liveIcon.setBackgroundResource(R.drawable.productdetails_play_unclickable);
                liveTitle.setText("已结束");
                liveTitle.setTextColor(getResources().getColor(R.color.cl_131313));
                liveState.setText("已结束");
                liveState.setTextColor(getResources().getColor(R.color.cl_888888));
                liveState.setBackgroundResource(R.drawable.productdetail_live_state_end_style);
                liveMoreIcon.setBackgroundResource(R.drawable.productdetails_list_more_unclickable);
                findViewById(R.id.productDetailLiveFree).setOnClickListener(null);
            }
            // Shows date, weekday and the start-to-end clock times on one line, all taken from
            // lvstm and lvetm.
            liveDate.setText(DateTimeUtils.getTimeStrYMD(data.rpbd.lvstm) + "  " +
                    DateTimeUtils.getWeek(data.rpbd.lvstm) + "  " +
                    DateTimeUtils.getCurrentTimeStrHourMinute(data.rpbd.lvstm) + "-" +
                    DateTimeUtils.getCurrentTimeStrHourMinute(data.rpbd.lvetm));
            // Shown as sold count over stock, both passed through getCountText.
            liveEnrollCount.setText(StringUtils.getCountText(data.rpbd.slct) + "/" + StringUtils.getCountText(data.rpbd.invt));

            // The live PDF row follows the same icdv and ihdlpdf rule as the video module's PDF
            // row.
            if (data.rpbd.icdv == 0 && data.rpbd.ihdlpdf) {
                liveDownloadPdfIcon.setPressed(false);
                liveDownloadPdfTitle.setPressed(false);
                liveDownloadPdfMoreIcon.setPressed(false);
            } else {
                disableLiveDownload();
                findViewById(R.id.productDetailLiveDownload).setEnabled(false);
            }
        }
    }

    /**
     * Sizes the banner to 16:9 of the screen width and keeps only images with a non-empty address.
     * The play marker is shown when gdvd is non-empty. The banner is hidden when no images remain,
     * including when every entry was filtered out.
     */
    private void updateBanner(ProductDetailData data) {
        if (data.rpbd.biust != null && data.rpbd.biust.size() > 0) {
            int width = DeviceUtils.getDisplayWidth(this);
            int height = width * 9 / 16;
            banner.getLayoutParams().height = height;
            List<AdBean> list = new ArrayList<>();
            for (ProductDetailData.ImageInfo info : data.rpbd.biust) {
                if (info != null && info.url != null && !info.url.equals("")) {
                    AdBean b = new AdBean();
                    b.setTitle("");
                    b.setPicUri(info.url);
                    b.setFuri(info.url);
                    list.add(b);
                }
            }
            if (list.size() > 0) {
                setBanner(list, !TextUtils.isEmpty(data.rpbd.gdvd), data.rpbd.gdvd);
                banner.setVisibility(View.VISIBLE);
            } else {
                banner.setVisibility(View.GONE);
            }

        } else {
            banner.setVisibility(View.GONE);
        }
    }

    /**
     * The player view is made visible before playback starts.
     */
    private void startVideoPlay(String url) {
        videoControl.show();
        videoControl.playVideo(url);
    }

    /**
     * One handler for every wired view. Each early return calls trackViewOnClick itself, because
     * it skips the call at the end of the method.
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        long activityId = -1;
        switch (view.getId()) {
            // Needs network and login. The request sends "2" to remove an existing favourite (iclt
            // 1) and "1" to add one, and pendingCollect records which, for onCollectGoodLoaded.
            case R.id.productDetailCollect: {
                if (!NetworkUtils.isConnected(this)) {
                    ToastManager.getInstance().showToastCenter(this, R.string.no_internet_available, ToastManager.TOAST_TYPE.ERROR);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                UserInfoDetail user = Session.initInstance().getUserInfo();
                if (user != null && user.getLoginState()) {
                    if (productData != null && productData.rpbd != null) {
                        if (productData.rpbd.iclt == 1) {
                            pendingCollect = false;
                            detailPresenter.collectProduct(productData.rpbd.prid, "2");
                        } else {
                            pendingCollect = true;
                            detailPresenter.collectProduct(productData.rpbd.prid, "1");
                        }
                    }
                } else {
                    ViewUtility.skipToUserLoginActivity(this);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                break;
            }
            case R.id.productDetailShare: { // 分享
                if (!NetworkUtils.isConnected(this)) {
                    ToastManager.getInstance().showToastCenter(this, R.string.no_internet_available, ToastManager.TOAST_TYPE.ERROR);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }

                if (productData != null && productData.rpbd != null) {
                    // The share dialog gets the product title, the share link spul and a bundled
                    // icon, and a "Share" analytics event is sent after it opens.
                    Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.icon_share);
                    UMImage image = new UMImage(this, bitmap);
                    Dialog dialog = CustomDialogs.createShareDialog(
                            this,
                            productData.rpbd.title,
                            "星辰课堂 - 9分钟提高5分的高考神器",
                            productData.rpbd.spul,
                            image,
                            2,
                            productData.rpbd.prid + "",
                            CustomSharedView.ShareType.wap);
                    dialog.show();
                    JSONObject o = new JSONObject();
                    try {
                        o.put("page_name", "ProductDetailActivity");
                        StatisticsHelper.track("Share", o);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;
            }
            // The download itself only starts after the storage permission check, through
            // startVideoDownload.
            case R.id.productDetailFreeDownloadVideo: {
                reportDownloadClick();
                requestStoragePermission();
                CourserApplication.getAnalytics().onEvent("DetailPage_VideoModulemodule_DownloadVideo");
                break;
            }
            // All PDF entry points share one path. The analytics event name depends on whether the
            // course is video (tctp 1) or live (tctp 2).
            case R.id.productDetailFreeDownload:
            case R.id.productDetailLiveDownload:
            case R.id.productDetailLiveDownloadPdfIcon:
            case R.id.productDetailLiveDownloadPdfTitle:
            case R.id.productDetailLiveDownloadPdfIconMore: {
                if(productData.rpbd.tctp ==1) {
                    CourserApplication.getAnalytics().onEvent("DetailPage_VideoModulemodule_DataButton");
                } else if(productData.rpbd.tctp ==2) {
                    CourserApplication.getAnalytics().onEvent("DetailPage_LiveModulemodule_DataButton");
                }
                checkPdfDownload();
                break;
            }
            case R.id.productDetailLiveFree: {
                if (!NetworkUtils.isConnected(this)) {
                    ToastManager.getInstance().showToastCenter(this, R.string.no_internet_available, ToastManager.TOAST_TYPE.ERROR);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                UserInfoDetail user = Session.initInstance().getUserInfo();
                if (user != null && user.getLoginState()) {
                    if (productData != null && productData.rpbd != null) {
                        // preventRepeatedClick filters rapid repeat taps on this view so only one
                        // live-entry request goes out. The loading dialog is dismissed in
                        // onLiveAuthResult.
                        if (ClickUtils.preventRepeatedClick(view.getId())) {
                            loadingDialog = CustomDialogs.showLoadingDialog(this, "加载中...", false, true);
                            long teacherId = 0;
                            if (productData.rpbd.tdal != null && productData.rpbd.tdal.size() > 0) {
                                // The first listed teacher is used, or 0 when the product has
                                // none.
                                teacherId = productData.rpbd.tdal.get(0).tid;
                            }
                            livePresenter.enterLive(productData.rpbd.csid, productData.rpbd.prid, teacherId, productData.rpbd.title,
                                    IjkMediaPlayer.getNativeDid(getFilesDir().getPath()),
                                    productData.rpbd.rsturd);
                            CourserApplication.getAnalytics().onEvent("DetailPage_LiveModulemodule_WatchButton");
                        }
                    }
                } else {
                    ViewUtility.skipToUserLoginActivity(this);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                break;
            }
            case R.id.productDetailLiveText:
            case R.id.productDetailLiveTextIcon: {
                if (Session.initInstance().isLogin()) {
                    showFeedbackDialog();
                    CourserApplication.getAnalytics().onEvent("PD_Query"); //"咨询"
                } else {
                    ViewUtility.skipToUserLoginActivity(this);
                }
                break;
            }
            case R.id.productDetailBuy: {
                if (!NetworkUtils.isConnected(this)) {
                    ToastManager.getInstance().showToastCenter(this, R.string.no_internet_available, ToastManager.TOAST_TYPE.ERROR);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                UserInfoDetail user = Session.initInstance().getUserInfo();
                if (user != null && user.getLoginState()) {
                    // actyts 1 first asks whether to buy at full price, since the promotion has
                    // not started; any other state buys straight away.
                    if (productData.rpbd.actyts == 1) {
                        confirmBuyDialog();
                    } else {
                        buyProduct();
                    }
                } else {
                    ViewUtility.skipToUserLoginActivity(this);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                break;
            }
            case R.id.productDetailAddShoppingCart: {
                if (!NetworkUtils.isConnected(this)) {
                    ToastManager.getInstance().showToastCenter(this, R.string.no_internet_available, ToastManager.TOAST_TYPE.ERROR);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                if (ClickUtils.preventRepeatedClick(view.getId())) {
                    if (Session.initInstance().isLogin()) {
                        // The activity item id is sent only when actyts is non-zero, otherwise -1.
                        // The result comes back in showProducts.
                        activityId = (productData.rpbd.actyts != 0) ? productData.rpbd.activityItemId : -1;
                        cartPresenter.updateItem(productData.rpbd.prid, activityId, null);
                    } else {
                        ViewUtility.skipToUserLoginActivity(this);
                    }
                }
                break;
            }
            case R.id.productDetailDiscount:
            case R.id.productDetailDiscountContext:
            case R.id.productDetailDiscountMore: {
                // The current activity id preselects the promotion in the dialog.
                activityId = (productData != null && productData.rpbd != null) ? productData.rpbd.activityItemId : -1;
                if (productData != null && productData.rpbd != null) {
                    long prid = productData.rpbd.prid;
                    ChoosePromotionDialog choosePromotionDialog = new ChoosePromotionDialog(this, prid + "", activityId, priceText, false, true);
                    choosePromotionDialog.setChooseListener(new ChoosePromotionDialog.PromotionChooseListener() {
                        @Override
                        public void onPromotionChosen(PromotionItem bean) {
                            if (bean != null) {
                                // Copies the chosen promotion onto the loaded product, so the
                                // re-render below displays it as if the server had sent it.
                                productData.rpbd.actle = bean.description;
                                productData.rpbd.aslbe = bean.rule;
                                productData.rpbd.pmtpe = bean.ruleText;
                                productData.rpbd.tsacen = bean.endTime;
                                productData.rpbd.tsacst = bean.startTime;
                                productData.rpbd.tsased = bean.endTimeFlag;
                                productData.rpbd.tsastt = bean.startTimeFlag;
                                productData.rpbd.actyts = bean.timeStatus;
                                productData.rpbd.activityItemId = bean.id;
                                productData.rpbd.actyrd = (int) bean.usedCount;
                                // Read by updateActivityBanner on the re-render to drive the
                                // countdown.
                                countdownOverride = bean.remainingMillis;
                                long currentPrice = bean.quota;
                                // The same promotion test as updatePrice decides which field
                                // receives the quota, so the new amount becomes the displayed main
                                // price. For example, timeStatus 2, usedCount 3 and quota 1500 set
                                // acpce to 1500.
                                if (productData.rpbd.actyts == 0 || productData.rpbd.actyrd <= 0) {
                                    productData.rpbd.potm = currentPrice;
                                } else {
                                    productData.rpbd.acpce = currentPrice;
                                }
                                // The re-render also sends the view report again and, since
                                // pendingTabIndex is not set here, returns the pager to the first tab.
                                onProductDetailLoaded(productData);
                            }
                        }
                    });
                    choosePromotionDialog.show();
                }
                break;
            }
            case R.id.productDetailShoppingCart:
            case R.id.productDetailShoppingCarTotal:
            case R.id.productDetailShoppingCartTitle: {
                // A logged-out user is sent to login instead of the cart.
                if (Session.initInstance().isLogin()) {
                    ViewUtility.skipToShopCard(this);
                } else {
                    ViewUtility.skipToUserLoginActivity(this);
                }
                break;
            }
            default:
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Analytics for a video download tap. With org.json, putting a null value removes that key, so
     * the course name, grade, subject and teacher fields are left out of the event.
     */
    private void reportDownloadClick() {
        JSONObject object = new JSONObject();
        try {
            object.put("page_name", "商品详情");
            object.put("course_id", String.valueOf(productData.rpbd.csid));
            object.put("course_name", null);
            object.put("course_grade", null);
            object.put("course_subject", null);
            object.put("teacher_id", null);
            object.put("teacher_name", null);
            object.put("course_type", String.valueOf(productData.rpbd.cateid));
            object.put("product_id", String.valueOf(productData.rpbd.prid));
            object.put("product_name", productData.rpbd.title);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        StatisticsHelper.track("download_click", object);
    }


    /**
     * Only the right-hand button goes on to buyProduct; the other button just closes the dialog.
     */
    private void confirmBuyDialog() {
        CustomDialogs.showConfirmDialog(this,
                "活动尚未开始，是否立即原价购买？", Gravity.CENTER
                , "考虑一下", R.color.cl_646464
                , "立即购买", R.color.cl_007aff
                , new CustomDialog.DialogClickListener() {
                    @Override
                    public void onCustomDialogClick(CustomDialog.DialogButton button) {
                        switch (button) {
                            case RIGHT: {
                                buyProduct();
                                break;
                            }
                            default:
                                break;
                        }
                    }
                });
    }

    /**
     * Uses the same promotion test as updatePrice to pick the price that decides the path. For
     * example, no promotion and potm 0 give a free order request.
     */
    private void buyProduct() {
        if (productData != null && productData.rpbd != null) {
            long price = 0;
            if (productData.rpbd.actyts == 0 || productData.rpbd.actyrd <= 0) {
                // 没有活动，展示原价
                price = productData.rpbd.potm;
            } else {
                price = productData.rpbd.acpce;
            }

            // A non-positive price submits a free order with actyrd as the activity. gdtp 1 (coins),
            // 2 or 3 checks for an order, which leads on to the pay page. Any other gdtp sends no
            // request, but PD_Buy is still logged.
            if (price <= 0) {
                orderPresenter.prepareOrder(productData.rpbd.prid, productData.rpbd.actyrd, AppUtils.getChannelId(CourserApplication.getInstance()), "", null, null, null);
                // The loading dialog appears after the request is sent and is dismissed by
                // whichever order callback runs next.
                loadingDialog = CustomDialogs.showLoadingDialog(this, "正在提交...", false, true);
            } else {
                if (productData.rpbd.gdtp == 1 || productData.rpbd.gdtp == 3 || productData.rpbd.gdtp == 2) {
                    orderPresenter.cancelOrder(productData.rpbd.prid);
                    loadingDialog = CustomDialogs.showLoadingDialog(this, "正在提交...", false, true);
                }
            }
            CourserApplication.getAnalytics().onEvent("PD_Buy");
        }
    }

    private void checkPdfDownload() {
        if (productData == null || productData.rpbd == null || !productData.rpbd.ihdlpdf || productData.rpbd.icdv == 1) {
            return;
        }
        UserInfoDetail user = Session.initInstance().getUserInfo();
        if (user != null && user.getLoginState()) {
            if (copyrightBlocked) {
                ToastManager.getInstance().showToastCenter(this, getString(R.string.cannot_be_downloaded_for_copyright_reasons));
                return;
            }
            if (productData.rpbd.ibty != 1 && productData.rpbd.ibty != 2
                    && productData.rpbd.ibty != 3
                    && productData.rpbd.ibty != 4) {
                ToastManager.getInstance().showToastCenter(this, getString(R.string.not_buy_target_course));
            }

        } else {
            ViewUtility.skipToUserLoginActivity(this);
            return;
        }

    }

    private void requestStoragePermission() {
        // With the permission already granted the download starts at once. Otherwise the system
        // prompt is shown; a denial that can no longer be prompted leads to a dialog for the app
        // settings. The settings route never calls back, so the user must tap again.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_STORAGE_PERMISSION);
        } else {
            startVideoDownload();
        }
    }

    /**
     * The dialog is built once and reused. The right-hand button opens this app's system settings,
     * and re-showing is skipped while it is already visible.
     */
    private void showPermissionDialog() {
        if (errorDialog == null) {
            errorDialog = CustomDialogs.showCustomDialog(this,
                    getResources().getString(R.string.permission_request_title),
                    getResources().getString(R.string.first_open_storage_permission),
                    getResources().getString(R.string.cancel_text),
                    getResources().getString(R.string.permission_setting),
                    new CustomDialog.DialogClickListener() {
                        @Override
                        public void onCustomDialogClick(CustomDialog.DialogButton button) {
                            if (button == CustomDialog.DialogButton.RIGHT) {
                                AppUtils.openOwnAppSettings(ProductDetailActivity.this);
                            }
                        }
                    });
        }
        if (errorDialog != null && !errorDialog.isShowing()) {
            errorDialog.show();
        }
    }

    /**
     * A grant starts the download. A denial for which the system will no longer show its prompt
     * leads to the settings dialog. An empty result, as when the request is interrupted, does
     * nothing.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == REQUEST_STORAGE_PERMISSION) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startVideoDownload();
            } else if (grantResults.length > 0 && !ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                showPermissionDialog();
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }


    /**
     * Same gates as the PDF path, but it needs ihdlvo. The leid is stored before the other checks
     * so playAuthorizedVideo can use it once authorisation returns.
     */
    private void startVideoDownload() {
        if (productData == null || productData.rpbd == null || !productData.rpbd.ihdlvo || productData.rpbd.icdv == 1) {
            return;
        }
        UserInfoDetail user = Session.initInstance().getUserInfo();
        if (user != null && user.getLoginState()) {
            userLeid = user.leid;
            if (copyrightBlocked) {
                ToastManager.getInstance().showToastCenter(this, getString(R.string.cannot_be_downloaded_for_copyright_reasons));
                return;
            }
            if (productData.rpbd.ibty != 1
                    && productData.rpbd.ibty != 2
                    && productData.rpbd.ibty != 3
                    && productData.rpbd.ibty != 4) {
                ToastManager.getInstance().showToastCenter(this, getString(R.string.not_buy_target_course));
            } else {
                startCourseDownload();
            }

        } else {
            ViewUtility.skipToUserLoginActivity(this);
            return;
        }
    }

    /**
     * On Wi-Fi the authorisation check starts at once. On mobile data it asks for confirmation
     * only when the stored "wifi_switch" preference is true, and otherwise refuses with a toast.
     * Both branches send identical checkAuth arguments.
     */
    private void startCourseDownload() {
        if (!NetworkUtils.isConnected(this)) {
            ToastManager.getInstance().showToastCenter(this, R.string.no_internet_available, ToastManager.TOAST_TYPE.ERROR);
            return;
        }
        if (NetworkUtils.isWifiConnected(this)) {
            loadingDialog = CustomDialogs.showLoadingDialog(this, "正在提交...", false, true);
            downloadPresenter.checkAuth(String.valueOf(productData.rpbd.csid)
                    , IjkMediaPlayer.getNativeDid(getFilesDir().getPath())
                    , String.valueOf(productData.rpbd.rsturd)
                    , 1
                    , null
                    , 1
                    , productData.rpbd.prid
                    , "0"
                    , "2"
                    , productData.rpbd.title);
        } else {
            if ((Boolean) PreferenceHelper.get(this, "wifi_switch", false)) {
                CustomDialogs.showCustomDialog(this, "",
                        getString(R.string.course_main_dialog_download_non_wifi_title)
                        , getString(R.string.course_main_dialog_non_wifi_left)
                        , getString(R.string.course_main_dialog_download_non_wifi_right)
                        , new CustomDialog.DialogClickListener() {

                            @Override
                            public void onCustomDialogClick(CustomDialog.DialogButton button) {
                                if (button == CustomDialog.DialogButton.RIGHT) {
                                    loadingDialog = CustomDialogs.showLoadingDialog(ProductDetailActivity.this, "正在提交...", false, true);
                                    downloadPresenter.checkAuth(String.valueOf(productData.rpbd.csid)
                                            , IjkMediaPlayer.getNativeDid(getFilesDir().getPath())
                                            , String.valueOf(productData.rpbd.rsturd)
                                            , 1
                                            , null
                                            , 1
                                            , productData.rpbd.prid
                                            , "0"
                                            , "2"
                                            , productData.rpbd.title);
                                }
                            }
                        });
            } else {
                ToastManager.getInstance().showToastCenter(this, R.string.can_not_download_non_wifi, ToastManager.TOAST_TYPE.ERROR);
            }
        }
    }

    /**
     * A passed check with action "1" opens the player and action "2" goes to the download. A
     * failed check shows the server message, or the default text when it is empty.
     */
    @Override
    public void onAuthResult(AuthUserData data, String tctp, String jobid, long prid, String action, String title) {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        if (data != null) {
            if (data.rpbd != null) {
                if (data.rpbd.pass) {
                    if (action.equals("1")) {
                        String blul = productData != null && productData.rpbd != null ? productData.rpbd.blul : "";
                        // this.prid is the id this page was opened with, and prid is the one
                        // returned with the result; both are passed on.
                        ViewUtility.skipToVideoPlayActivity(this, tctp + "", "", jobid + "", this.prid, prid, true, blul, null, title);
                    } else if (action.equals("2")) {
                        playAuthorizedVideo(data);
                    }
                } else {
                    ToastManager.getInstance().showToastCenter(this, emptyToDefaultText(data.rpbd.msg));
                }
            } else {
                ToastManager.getInstance().showToastCenter(this, emptyToDefaultText(data.msg));
            }
        } else {
            ToastManager.getInstance().showToastCenter(this, emptyToDefaultText(""));
        }
    }

    /**
     * Turns a null or empty server message into a fixed fallback line, so toasts are never blank.
     */
    private String emptyToDefaultText(String text) {
        if (TextUtils.isEmpty(text)) {
            return "休息一下，请稍后再试 ^_^！";
        } else {
            return text;
        }
    }

    /**
     * The download uses the URL from the authorisation result, the leid stored earlier and the
     * whole result serialised to JSON.
     */
    private void playAuthorizedVideo(AuthUserData data) {
        String url = data.rpbd.getVideoUrl();
        detailPresenter.downloadVideo(url, userLeid, GsonUtil.GsonString(data), productData);
    }

    private void showFeedbackDialog() {
        CustomDialogs.showListDialog(this, feedbackItems, feedbackDialogListener);
    }

    @Override
    public void onHeaderShown() {
        // Moves to the teacher tab, but only when the product has one.
        if (viewPager != null && productData != null && productData.rpbd != null && productData.rpbd.isct) {
            int index = fragments.indexOf(teacherFragment);
            if (index >= 0) {
                viewPager.setCurrentItem(index);
            }
        }
    }

    @Override
    public void onHeaderHidden() {
        // Moves to the evaluation tab, but only when the product allows comments and the tab
        // exists.
        if (viewPager != null && productData != null && productData.rpbd != null && productData.rpbd.iscm) {
            int index = fragments.indexOf(evaluateFragment);
            if (index >= 0) {
                viewPager.setCurrentItem(index);
            }
        }
    }

    /**
     * Code 200 marks the product as bought on the button. Any other code shows the server message,
     * and 604 also locks the button as sold out.
     */
    @Override
    public void showOrderResult(CommonBean data) {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        if (data != null) {
            if (data.rpco == 200) {
                ToastManager.getInstance().showToastCenter(this, "购买成功");
                buyButton.setText("已购买");
                buyButton.setEnabled(false);
            } else {
                ToastManager.getInstance().showToastCenter(this, data.msg);
                if (data.rpco == 604) {
                    buyButton.setText("售罄");
                    buyButton.setEnabled(false);
                }
            }
        }

    }

    /**
     * On success it posts OnPaySuccessEvent, which this activity also receives, so the page then
     * reloads through onRefreshData.
     */
    public void onPayResult(CommonBean data) {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        if (data != null) {
            if (data.rpco == 200) {
                ToastManager.getInstance().showToastCenter(this, "购买成功");
                buyButton.setText("已购买");
                buyButton.setEnabled(false);
                EventBus.getDefault().post(OnPaySuccessEvent.build(ProductDetailActivity.class.getSimpleName()));
            } else {
                ToastManager.getInstance().showToastCenter(this, data.msg);
            }
        }
    }

    @Override
    public void showBuyStatus(ProductBuyStatusBean data) {
    }

    @Override
    public void showCreateLoading() {
    }

    /**
     * An order id with code 200 opens that order. Code 601 sends the user to pay or to order
     * confirmation by category, passing actyrd as the activity only when actyts is 2 and 0
     * otherwise. For example, cateid 9, actyts 2 and actyrd 12 open order confirmation with 12.
     */
    @Override
    public void showOrderCreated(OrderCreateData data) {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        if (data != null) {
            if (data.rpco == 200 && data.rpbd != null && data.rpbd.oid > 0) {
                ViewUtility.skipToOrderDetailActivity(this, data.rpbd.oid);
            } else if (data.rpco == 601) {
                long actId = productData.rpbd.actyts == 2 ? productData.rpbd.actyrd : 0;
                switch (productData.rpbd.cateid) {
                    case 6:
                    case 7: {
                        ViewUtility.skipToPayActivity(this, productData.rpbd.prid + "", actId);
                        break;
                    }
                    case 8:
                    case 9:
                    case 10:
                    case 11: {
                        ViewUtility.skipToOrderConfirmActivity(this, productData.rpbd.prid + "", actId, "");
                        break;
                    }
                    default:
                        break;
                }
            } else {
                ToastManager.getInstance().showToastCenter(this, data.msg);
            }
        }
    }

    @Override
    public void onLiveAuthResult(LiveData data, long liveId, long csid, long prid, String did, String title) {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        // A null result only closes the loading dialog. Entry goes ahead only when rpbd is
        // present, otherwise the server message is shown.
        if (data != null) {
            if (data.rpbd != null) {
                ViewUtility.skipToLiveActivity(this,
                        csid,
                        "",
                        liveId,
                        prid,
                        did,
                        title,
                        data
                );
            } else {
                ToastManager.getInstance().showToastCenter(this, data.msg);
            }
        }
    }

    @Override
    public void onBrowseDataLoaded(BrowseDataBean data) {

    }

    @Override
    public void onDownloadUrlLoaded(DownloadUrlBean data) {

    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * Runs before the page loses the foreground.
     */
    @Override
    protected void onPause() {
        super.onPause();
        // Playback stops when the page leaves the foreground; nothing resumes it in onResume.
        videoControl.quit();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * On success it animates an icon from the add button to the cart badge, creating the icon and
     * the animation once and reusing them. After the animation the badge goes up by one and the
     * button locks. A failure with a message only shows that message.
     */
    @Override
    public void showProducts(long prid, ShopCardProductListResult data) {
        if (data != null && data.rpbd != null) {
            if (cartAnimIcon == null) {
                cartAnimIcon = new ImageView(this);
            }
            cartAnimIcon.setLayoutParams(new LinearLayout.LayoutParams(30, 60));
            cartAnimIcon.setImageResource(R.drawable.shopadd1);

            if (addCartAnim == null) {
                addCartAnim = new AddCartAnimation(ProductDetailActivity.this, addCartButton, cartBadge, cartAnimIcon);
            }
            addCartAnim.start(new AnimationEndListener() {
                @Override
                public void onAnimationEnd() {
                    cartBadge.showBadge("" + (++cartCount));
                    addCartButton.setEnabled(false);
                    addCartButton.setText("已加入购课单");
                }
            });
        } else {
            if (data != null && data.rpbd == null && data.msg != null) {
                ToastManager.getInstance().showToastCenter(this, data.msg);
            }
        }
    }

    @Override
    public void showError(String text) {
        ToastManager.getInstance().showToastCenter(this, text);
    }

    /**
     * A true result locks the add button as already added; anything else, including a null result,
     * turns it back into an enabled add button.
     */
    public void onCartStatus(CommonBooleanIntegerBean data) {
        if (data != null && data.rpbd != null && data.rpbd.boolRes) {
            addCartButton.setEnabled(false);
            addCartButton.setText("已加入购课单");
        } else {
            addCartButton.setText("加入购课单");
            addCartButton.setEnabled(true);
        }
    }

    /**
     * A negative count is clamped to 0, and zero hides the badge; for example, -1 becomes 0 and
     * the badge disappears.
     */
    @Override
    public void onCartCountResult(CommonBooleanIntegerBean data) {
        if (cartBadge != null && data != null && data.rpbd != null) {
            cartCount = data.rpbd.intRes;
            if (cartCount < 0) {
                cartCount = 0;
            }
            if (cartCount <= 0) {
                cartBadge.hideBadge();
            } else {
                cartBadge.showBadge("" + cartCount);
            }
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any page that returns RESULT_OK triggers a full reload, whatever the request code was.
        if (resultCode == Activity.RESULT_OK) {
            onRefreshData();
        }
    }

    @Subscribe
    public void onEvent(Added2CartEvent event) {
        // Adding from anywhere in the app reloads this page so the cart and purchase state match.
        onRefreshData();
    }

    /**
     * An empty number only shows a toast. Otherwise a dialog shows the number and the service-time
     * text; the right-hand button opens the dialer with the number filled in, without placing the
     * call. The dialog cannot be dismissed by back or by an outside tap.
     */
    private void callCustomerService(final String phone, String content) {
        if (StringUtils.isEmpty(phone)) {
            ToastManager.getInstance().showToastCenter(this, "客服电话为空", ToastManager.TOAST_TYPE.ERROR);
            return;
        }
        Dialog dialog = CustomDialogs.showCustomDialog(this, "呼叫客服", phone, content, "取消", "确定", new CustomDialog.DialogClickListener() {
            @Override
            public void onCustomDialogClick(CustomDialog.DialogButton button) {
                switch (button) {
                    case RIGHT:
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"+phone));
                        startActivity(intent);
                        break;
                    default:
                        break;
                }
            }
        });
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
    }

}
