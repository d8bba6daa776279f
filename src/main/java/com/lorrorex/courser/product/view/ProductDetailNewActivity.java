/*
 * Shows one product's detail page as a scrolling stack of section views, with a fading title bar,
 * section tabs, a banner with an optional video player, and collect and share actions. onCreate
 * reads the product, activity item and school ids from the intent, and onRefreshData asks a
 * ProductDetailPresenter to load them. The loaded bean arrives in showProductDetail, which
 * rebuilds the container in the order ProductDetailSectionBuilder gives and records tab-anchor
 * views in tabViews under fixed keys 0 to 3. setPageState turns those keys into tab titles and
 * styles the title bar for the error, banner or no-banner state, and computeTabPositions turns the
 * anchors' screen positions into scroll offsets. The scroll listener fades the title bar through
 * applyScrollAlpha and follows those offsets to select tabs, tab clicks scroll to the offsets, and
 * the userScrolling flag decides which of the two directions is active.
 */
package com.lorrorex.courser.product.view;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import image.banner.loader.BannerImageLoader;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.tabs.TabLayout;
import com.lorrorex.base.bean.PasswordData;
import com.lorrorex.base.contract.PasswordContract;
import com.lorrorex.base.error.BaseErrorView;
import com.lorrorex.base.presenter.PasswordCommandPresenter;
import com.lorrorex.base.ui.BaseActivity;
import com.lorrorex.base.user.Session;
import com.lorrorex.base.user.UserInfoDetail;
import com.lorrorex.base.util.AppRes;
import com.lorrorex.base.util.DeviceUtils;
import com.lorrorex.base.util.MyLogger;
import com.lorrorex.base.util.NetworkUtils;
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.base.util.ViewUtils;
import com.lorrorex.courser.R;
import com.lorrorex.courser.analytics.StatLogger;
import com.lorrorex.courser.bean.main.AdBean;
import com.lorrorex.courser.bean.product.CampusInList;
import com.lorrorex.courser.bean.product.GoodsInfo;
import com.lorrorex.courser.bean.product.LiveTimeVOs;
import com.lorrorex.courser.bean.product.ProductCollectGoodData;
import com.lorrorex.courser.bean.product.ProductDetailDataBean;
import com.lorrorex.courser.bean.product.RenewalPlanInfo;
import com.lorrorex.courser.common.util.ActivityNavigator;
import com.lorrorex.courser.common.view.custom.ProdectBannerView;
import com.lorrorex.courser.common.view.customedialog.CustomDialogs;
import com.lorrorex.courser.common.view.share.CustomSharedView;
import com.lorrorex.courser.eventbus.pay.OnPaySuccessEvent;
import com.lorrorex.courser.eventbus.product.CampusSelectedEvent;
import com.lorrorex.courser.eventbus.product.RefreshProductEvent;
import com.lorrorex.courser.eventbus.product.ToSchoolListEvent;
import com.lorrorex.courser.eventbus.studycenter.FavoriteEvent;
import com.lorrorex.courser.eventbus.user.LoginSuccessEvent;
import com.lorrorex.courser.mvp.RenewalPlanManager;
import com.lorrorex.courser.mvp.callback.LiveTimeCallback;
import com.lorrorex.courser.mvp.callback.LoadingCallback;
import com.lorrorex.courser.mvp.callback.PageCallback;
import com.lorrorex.courser.mvp.callback.PurchaseSourceCallback;
import com.lorrorex.courser.mvp.callback.SelectionCallback;
import com.lorrorex.courser.contract9.ProductCollectContract;
import com.lorrorex.courser.mvp.enums.PurchaseAction;
import com.lorrorex.courser.mvp.enums.PurchaseSource;
import com.lorrorex.courser.product.handler.ActivityHandler;
import com.lorrorex.courser.product.handler.ProductDetailSectionBuilder;
import com.lorrorex.courser.mvp.impl.CourseSelection;
import com.lorrorex.courser.campus.presenter.ProductDetailPresenter;
import com.lorrorex.courser.my.credit.utils.statusbar.StatusBarUtils;
import com.lorrorex.courser.product.widget.BuyClassNotesView;
import com.lorrorex.courser.product.widget.ContainsCourseView;
import com.lorrorex.courser.product.widget.CourseInformationView;
import com.lorrorex.courser.product.widget.GoodSchoolInfoView;
import com.lorrorex.courser.product.widget.LecturerView;
import com.lorrorex.courser.product.widget.ObservableScrollView;
import com.lorrorex.courser.product.widget.ProductDetailBottomView;
import com.lorrorex.courser.product.widget.ProductDetailInfoView;
import com.lorrorex.courser.product.widget.ProductMultSelectView;
import com.lorrorex.courser.product.widget.PromotionView;
import com.lorrorex.courser.product.widget.RecommendedCourseView;
import com.lorrorex.courser.product.widget.StudentAssessmentView;
import com.lorrorex.courser.product.widget.SyllabusView;
import com.lorrorex.courser.product.widget.saleview.ProductDetailSaleView;
import com.lorrorex.courser.product.widget.videoPlay.ProductVideoViewControl;
import com.lorrorex.courser.session.SessionState;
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

/**
 * Activity reached through the ARouter path below; it is the view for both the collect presenter
 * and the password presenter, and much of its state lives in fields declared between its methods.
 */
@Route(path = "/app/product_detail_activity")
public class ProductDetailNewActivity extends BaseActivity implements ProductCollectContract.ProductCollectView, PasswordContract.View2 {

    /**
     * Log tag used by applyScrollAlpha when it logs each scroll step.
     */
    public static final String TAG = "ProductDetailNewActivity";
    /**
     * Intent extra holding the product id as a long; onCreate falls back to -1 when it is absent.
     */
    public static final String PRID_KEY = "prid";
    /**
     * Intent extra read as a string in onCreate; it may be null when the caller omits it and is
     * passed unchanged to syncCollectData.
     */
    public static final String ACTIVITY_ITEM_ID_KEY = "activity_item_id";
    /**
     * Intent extra read as a string in onCreate; without schools it is also what the bottom bar
     * receives as the school id.
     */
    public static final String SCHOOL_ID_KEY = "school_id";

    /**
     * 页面状态
     */
    private int pageState;

    /**
     * Title bar whose background alpha tracks the scroll; its height is subtracted from the banner
     * height for scrollThreshold and added to the first anchor's position in computeTabPositions.
     */
    @BindView(R.id.product_detail_title)
    RelativeLayout title;


    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.productDetailShare)
    ImageView share;
    @BindView(R.id.productDetailCollect)
    ImageView collect;

    @BindView(R.id.product_detail_bottom)
    RelativeLayout productDetailBottom;

    @BindView(R.id.productDetailNew)
    RelativeLayout productDetailNew;

    @BindView(R.id.rl_tab_title)
    RelativeLayout rlTabTitle;

    /**
     * Scroll distance over which the title bar fades in: the banner height (16:9 of the screen
     * width) minus the title height, set once the title has been measured in initView. Example: a
     * 1080 px wide screen and a 150 px title give 607 - 150 = 457. It stays 0 until that post
     * runs.
     */
    private int scrollThreshold;

    @BindView(R.id.productDetailPlayLay)
    ProductVideoViewControl productDetailPlayLay;

    /**
     * Set to true once applyScrollAlpha switches to the opaque button drawables; showCollectResult
     * reads it to pick the matching collect icon when a banner is shown.
     */
    private boolean titleOpaque;

    /**
     * Created in showProductDetail for the banner section; its presence decides page state 1
     * versus 2, whether the scroll fade runs, and how computeTabPositions picks its base.
     */
    private ProdectBannerView bannerView;

    /**
     * Handles the three title-bar buttons. Collect and share first require a network connection;
     * collect also requires a logged-in user and otherwise opens the login screen without toggling
     * anything.
     */
    @OnClick({R.id.back, R.id.productDetailCollect, R.id.productDetailShare})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();

                break;
            case R.id.productDetailCollect:
                if (!NetworkUtils.isConnected(this)) {
                    ToastManager.getInstance().showToastCenter(R.string.no_internet_available, ToastManager.TOAST_TYPE.ERROR);
                    return;
                }
                // A missing session user is treated the same as a logged-out one.
                UserInfoDetail userInfo = Session.initInstance().getUserInfo();
                if (userInfo == null || !userInfo.getLoginState()) {
                    ActivityNavigator.openLogin(this);
                    return;
                }
                // isCollected is flipped before the request is sent, so showCollectResult reports
                // and draws the new state; the click expects detailData to be loaded already.
                GoodsInfo goodsInfo = detailData.getData().goodsInfo;
                if (isCollected) {
                    //已收藏，取消收藏
                    isCollected = false;
                    presenter.collectProduct(goodsInfo.prid, "2");
                } else {
                    //未收藏，添加收藏
                    isCollected = true;
                    presenter.collectProduct(goodsInfo.prid, "1");
                }
                break;
            case R.id.productDetailShare:
                if (!NetworkUtils.isConnected(this)) {
                    ToastManager.getInstance().showToastCenter(R.string.no_internet_available, ToastManager.TOAST_TYPE.ERROR);
                    return;
                }

                // Sharing only starts when the goods carry a non-empty spul; the presenter
                // receives the current detail bean before clearCollect is called.
                GoodsInfo goodInfo = detailData.getData().goodsInfo;
                if (goodInfo != null && !TextUtils.isEmpty(goodInfo.spul)) {
                    presenter.setDetailBean(detailData);
                    presenter.clearCollect();
                }
                break;

        }
    }

    /**
     * Local collected flag, seeded from goodsInfo.isCollect() after each load and flipped by the
     * collect button; applyScrollAlpha and showCollectResult choose the collect icon from it.
     */
    private boolean isCollected;

    /**
     * Tab text colours whose alpha is replaced by titleBackgroundAlpha in applyScrollAlpha, so the
     * tabs fade together with the title bar.
     */
    private int tabNormalColor = AppRes.getColor(R.color.cl_131313);
    private int tabSelectedColor = AppRes.getColor(R.color.cl_ff0082f5);
    /**
     * Display width captured in initView; it is the base for the 16:9 banner height and for
     * scrollThreshold.
     */
    private int screenWidth;

    /**
     * 处理商品详情滑动变化时 按钮背景颜色的alpha通道值(0即为完全透明状态)
     */
    private int buttonAlpha = 255;
    /**
     * 处理标题栏alpha通道值
     */
    private int titleBackgroundAlpha = 255;
    /**
     * 标题栏的背景色(纯色，透明状态通过设置color的alpha通道值实现)
     */
    private int titleBackgroundColor = AppRes.getColor(R.color.white);

    /**
     * 商品详情基本信息
     */
    private ProductDetailInfoView infoView;


    /**
     * 校区信息view
     */
    private GoodSchoolInfoView schoolInfoView;

    /**
     * 优惠信息view
     */
    private PromotionView promotionView;


    /**
     * 商品详情销售信息 （ 原价 售价 折扣信息 直播价格 活动信息等）
     */
    private ProductDetailSaleView saleView;


    /**
     * 多规格选课view
     */
    private ProductMultSelectView multiSelectView;

    /**
     * 老师view
     */
    private LecturerView lecturerView;


    /**
     * 包含课程view
     */
    private ContainsCourseView containsCourseView;

    /**
     * 课表view 大纲
     */
    private SyllabusView syllabusView;

    /**
     * Section view created per load in showProductDetail and released in onDestroy when it exists.
     */
    private RecommendedCourseView recommendedCourseView;

    private StudentAssessmentView assessmentView;

    private BuyClassNotesView buyClassNotesView;

    private CourseInformationView courseInformationView;

    /**
     * Created on first use by showMultiProductDialog and kept for the activity's life;
     * RefreshProductEvent pushes new prices into it when it exists.
     */
    private MultiProductDialog multiProductDialog;

    /**
     * 底部购买 加入购物车 试听 view
     */
    private ProductDetailBottomView bottomView;

    /**
     * Tabs are rebuilt from visibleTabTitles in setPageState; tab position i matches index i of
     * tabScrollPositions, because both follow the ascending keys of tabViews.
     */
    @BindView(R.id.productDetail_tab)
    TabLayout tabLayout;



    /**
     * 错误页
     */
    @BindView(R.id.productDetailError)
    RelativeLayout productDetailError;

    /**
     * Scroll y offsets, one per registered tab anchor in ascending key order, with the first one
     * always 0; null until computeTabPositions first runs with at least one anchor.
     */
    private List<Integer> tabScrollPositions;

    /**
     * Index of the selected tab; the scroll listener updates it from the scroll position, and
     * onTabSelected updates it from clicks.
     */
    private int currentTabIndex = 0;

    /**
     * True while tab clicks may drive scrolling, false while finger drags on the scroll view drive
     * tab selection; touching the title frame sets it true, touching the scroll view sets it
     * false, and onRefreshData resets it to false.
     */
    private boolean userScrolling = true;

    //当前显示的TAB

    private List<String> visibleTabTitles = new ArrayList<>();

    /**
     * Titles indexed by the tabViews key: 0 course (banner or info view), 1 syllabus, 2 details, 3
     * assessment. tabViews maps these same keys to the anchor views.
     */
    private String[] allTabTitles = {"课程", "大纲", "详情", "评价"};

    /**
     * 代表可见IndexView
     */
    private SparseArray<View> tabViews = new SparseArray<>();


    /**
     * Handler for the delayed reload after a payment; its pending callbacks are removed in
     * onDestroy.
     */
    private ActivityHandler rxjavaDelay;

    /**
     * Progress dialog created lazily by hideCollectLoading and dismissed by showCollectLoading.
     */
    private Dialog loadingDialog;




    /**
     * Given to the bottom bar in initView. When live time options arrive, it refills the
     * multi-spec selector first, takes the selector's current class ids as the selection, and then
     * passes that selection to the syllabus, so the two blocks must stay in this order.
     */
    public LiveTimeCallback refreshBuyStatusListener = new LiveTimeCallback() {
        @Override
        public void onLiveTimes(int type, List<LiveTimeVOs> list) {
            if (multiSelectView != null) {
                multiSelectView.setData(type, detailData.getData(), list);
                selectedProducts = multiSelectView.getCurrentClassId();
            }
            if (syllabusView != null) {
                syllabusView.setData(type, detailData.getData(), selectedProducts);
            }
        }
    };

    @BindView(R.id.ll_share_collect)
    LinearLayout llShareCollect;

    /**
     * 调整学员评价页面 显示还是隐藏 与tab 有关
     */
    public LoadingCallback assessmentListener = new LoadingCallback() {
        // While reviews load, the assessment view is hidden and its tab removed; onLoaded shows it
        // again under key 3 using the current page state.
        @Override
        public void onLoading() {

            dynamicRemoveView(assessmentView);
        }

        @Override
        public void onLoaded() {

            addTabView(assessmentView, 3, pageState);
        }
    };


    /**
     * 调整课程大纲页面 显示还是隐藏 与tab 有关
     */
    public PageCallback syllabusListener = new PageCallback() {
        // Re-registers the one-shot layout listener, so tab offsets are recomputed after the
        // syllabus changes height.
        @Override
        public void onRefresh() {
            container.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        }

        // Adds the syllabus as tab key 1; showProductDetail never registers it directly, so the
        // syllabus tab appears only through this call.
        @Override
        public void onLoadMore() {
            addTabView(syllabusView, 1, pageState);
        }

        // A syllabus load error hides the view and drops its tab.
        @Override
        public void onError() {
            dynamicRemoveView(syllabusView);
        }

        // Reports true only while the syllabus view exists and is visible.
        @Override
        public boolean hasMore() {
            if(syllabusView != null && syllabusView.getVisibility() == View.VISIBLE){
                return true;
            }
            return false;
        }
    };


    /**
     * 调整TAB状态
     */
    private void setPageState(int state) {
        // The visible titles are rebuilt from tabViews keys 0 to 3 in order, so absent keys are
        // skipped. Example: keys 0, 2 and 3 give three tabs titled with entries 0, 2 and 3 of
        // allTabTitles.
        visibleTabTitles.clear();
        for (int i = 0; i < allTabTitles.length; i++) {
            if (tabViews.get(i) != null) {
                visibleTabTitles.add(allTabTitles[i]);
            }
        }
        // State 0 is the error page, 1 a page with a banner and 2 a page without one; any other
        // value only rebuilds the title list and hides the collect button.
        switch (state) {
            //error
            case 0:
                pageState = 0;
                tvErrorTitle.setVisibility(View.VISIBLE);
                tabLayout.setVisibility(View.GONE);
                // Passing twice the threshold takes the branch above the threshold, forcing a
                // fully opaque title bar and buttons.
                applyScrollAlpha(scrollThreshold * 2, 0);

                collect.setVisibility(View.INVISIBLE);
                share.setVisibility(View.INVISIBLE);
                // Resets the stored offset so a later state 1 starts its fade from the top; state
                // 0 returns before the final collect-button call, leaving both buttons invisible.
                scrollOffset = 0;


                return;
            //有轮播图

            case 1:
                pageState = 1;
                //隐藏错误提示
                tvErrorTitle.setVisibility(View.GONE);
                tabLayout.setVisibility(View.VISIBLE);
                // Reapplies the last known scroll offset, so rebuilding the tabs partway down the
                // page keeps the current fade.
                applyScrollAlpha(scrollOffset, 0);
                collect.setVisibility(View.VISIBLE);
                share.setVisibility(View.VISIBLE);

                tabLayout.removeAllTabs();


                // Tabs are shown only for two or more anchors; with a single anchor the tab layout
                // stays empty.
                if (visibleTabTitles.size() > 1) {

                    for (int i = 0; i < visibleTabTitles.size(); i++) {
                        tabLayout.addTab(tabLayout.newTab().setText(visibleTabTitles.get(i)));
                    }
                    RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) tabLayout.getLayoutParams();
                    // Four tabs are offset 52dp from the left, and fewer tabs are centred.
                    if (visibleTabTitles.size() == 4) {
                        param.setMargins(DeviceUtils.dip2px(this, 52), 0, 0, 0);
                    } else {
                        param.addRule(RelativeLayout.CENTER_HORIZONTAL);

                    }
                    tabLayout.requestLayout();
                    // Reselects the previous index; if that index no longer exists after tabs were
                    // removed, selectTab does nothing.
                    selectTab(currentTabIndex);


                }
                break;

            //无轮播图
            case 2:
                pageState = 2;
                //隐藏错误提示
                tvErrorTitle.setVisibility(View.GONE);
                tabLayout.setVisibility(View.VISIBLE);
                // Without a banner, the scroll view is placed below the title bar instead of
                // underneath it.
                RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) scrollview.getLayoutParams();
                param.addRule(RelativeLayout.BELOW, R.id.product_detail_title);
                applyScrollAlpha(scrollThreshold * 2, 0);
                collect.setVisibility(View.VISIBLE);
                share.setVisibility(View.VISIBLE);
                //置空位置
                scrollOffset = 0;
                tabLayout.removeAllTabs();

                if (visibleTabTitles.size() > 1) {
                    for (int i = 0; i < visibleTabTitles.size(); i++) {
                        tabLayout.addTab(tabLayout.newTab().setText(visibleTabTitles.get(i)));
                    }
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) tabLayout.getLayoutParams();
                    if (visibleTabTitles.size() == 4) {
                        params.setMargins(DeviceUtils.dip2px(this, 52), 0, 0, 0);
                    } else {

                        params.addRule(RelativeLayout.CENTER_HORIZONTAL);

                    }
                    tabLayout.requestLayout();

                    selectTab(currentTabIndex);
                } else {
                    // In the no-banner state, fewer than two tabs show the error title text
                    // instead of tabs.
                    tvErrorTitle.setVisibility(View.VISIBLE);
                }

                break;
        }
        ViewUtils.goneView(collect);

    }


    /**
     * Shows a section view, registers it as the tab anchor under key, then rebuilds the tabs with
     * the given state and recomputes the offsets. The registration is posted to run on a later
     * pass of the message loop, after the visibility change has been requested. A null view is
     * ignored, and putting an existing key replaces the previous anchor.
     */
    public void addTabView(View view, int key, int state) {
        if (view == null) {
            return;
        }
        ViewUtils.visibleView(view);
        view.post(new Runnable() {
            @Override
            public void run() {
                tabViews.put(key, view);
                setPageState(state);
                computeTabPositions();
            }
        });
    }


    /**
     * 动态移除TAB
     * 目前仅处理了 syllabusView（课程大纲） assessmentView（学员评价）
     */
    public void dynamicRemoveView(View view) {
        if (view == null) {
            return;
        }
        ViewUtils.goneView(view);
        // Unregisters by identity through indexOfValue, so a view that was never added leaves
        // tabViews unchanged; the tabs are then rebuilt with the current pageState.
        view.post(new Runnable() {
            @Override
            public void run() {
                int index = tabViews.indexOfValue(view);
                if (index >= 0) {
                    tabViews.removeAt(index);
                }
                setPageState(pageState);
                computeTabPositions();
            }
        });
    }


    /**
     * 商品详情展示
     *
     * @param detail 商品详情信息
     */
    @Override
    public void showProductDetail(ProductDetailDataBean detail) {

        // The bean is stored before the null check, so a load that returns no data still replaces
        // the previous detail.
        detailData = detail;
        if (detailData != null && detailData.getData() != null) {
            // A new password presenter is created on every successful load.
            passwordPresenter = new PasswordCommandPresenter(this);
            // Everything from the previous load is cleared, so repeated loads (after login,
            // payment or the timer) rebuild the page from scratch; saleView and multiSelectView
            // are kept and added again.
            visibleTabTitles.clear();
            if (tabLayout != null) {
                tabLayout.removeAllTabs();
            }
            tabViews.clear();
            container.removeAllViews();

            final GoodsInfo goodsInfo = detailData.getData().goodsInfo;
            // The builder decides which sections appear and in what order; the container receives
            // them in that order.
            List<ProductDetailSectionBuilder.Section> sections = ProductDetailSectionBuilder.getInstance().buildProductSections(detail);
            for (ProductDetailSectionBuilder.Section section : sections) {

                switch (section) {
                    case GoodsSchool:
                        // 多校区团报
                        if (detailData.getData().goodsSchoolInfo != null && detailData.getData().goodsSchoolInfo.getSchoolList() != null && detailData.getData().goodsSchoolInfo.getSchoolList().size() > 0) {
                            // Only a non-empty school list adds the school view. The first school
                            // supplies the name, phone list and id shown in the bottom bar, and
                            // more than one school marks the choice as multiple.
                            schoolInfoView = new GoodSchoolInfoView(this);

                            container.addView(schoolInfoView);
                            schoolInfoView.setSchoolData(detailData.getData().goodsSchoolInfo.getSchoolList());
                            schoolName = detailData.getData().goodsSchoolInfo.getSchoolList().get(0).getName();
                            hasSchool = true;
                            if (detailData.getData().goodsSchoolInfo.getSchoolList().size() > 1) {
                                hasMultipleSchools = true;
                            } else {
                                hasMultipleSchools = false;
                            }
                            bottomView.setSchoolView(hasSchool, hasMultipleSchools, schoolName, detailData.getData().goodsSchoolInfo.getSchoolList().get(0).getPhoneList(), detailData.getData().goodsSchoolInfo.getSchoolList().get(0).getSchoolId());

                        } else {
                            // Without schools, the bottom bar gets the intent's schoolId and
                            // whatever school name and multi-school flag the fields already hold.
                            hasSchool = false;
                            bottomView.setSchoolView(false, hasMultipleSchools, schoolName, null, schoolId);

                        }

                        break;

                    case goodDetaiADBanner:
                        // 轮播图
                        bannerView = new ProdectBannerView(this);
                        // 16:9 of the screen width with integer division; for example, a 1080 px
                        // width gives 607 px.
                        int bannerHeight = screenWidth * 9 / 16;
                        LinearLayout.LayoutParams bannerParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, bannerHeight);
                        bannerView.setLayoutParams(bannerParam);
                        container.addView(bannerView);
                        // The banner is the key 0 anchor, and its presence puts the page into
                        // state 1 after the loop.
                        tabViews.put(0, bannerView);
                        loadBannerAds(bannerView, detailData.getData().goodsInfo);
                        break;


                    case ProductDetailInfo:
                        // 详情基本信息
                        infoView = new ProductDetailInfoView(this);
                        infoView.setData(detailData.getData().goodsInfo, detailData.getData().activityServiceInfo.activityInfo, detailData.getSystemTime());
                        // The info view becomes key 0 only when no banner view exists at this
                        // point; a banner added later in the loop would replace it through put.
                        if (bannerView == null) {
                            tabViews.put(0, infoView);
                        }
                        container.addView(infoView);
                        break;


                    case Sale:
                        // 价格
                        if (saleView == null) {
                            saleView = new ProductDetailSaleView(this);
                        }
                        RenewalPlanInfo renewalPlanInfo = detailData.getData().renewalPlanInfo;
                        // Renewal plan info is kept in the shared manager only when it marks a
                        // renewal; otherwise the manager is cleared, and onDestroy clears it
                        // again.
                        if (renewalPlanInfo != null && renewalPlanInfo.isRenewal) {
                            RenewalPlanManager.getInstance().setRenewalPlanInfo(renewalPlanInfo);
                        } else {
                            RenewalPlanManager.clear();
                        }

                        container.addView(saleView);
                        // Refreshing the sale view reloads the whole page with the same three ids.
                        saleView.setRefreshListener(new ProductDetailSaleView.RefreshListener() {
                            @Override
                            public void onRefresh() {
                                if (presenter != null) {
                                    presenter.syncCollectData(activityItemId, productId, schoolId);
                                }

                            }
                        });
                        saleView.setData(detailData.getData().goodsInfo, detailData.getData().activityServiceInfo.activityInfo, detailData.getSystemTime());
                        break;


                    case Promotion:
                        //优惠信息
                        promotionView = new PromotionView(this);
                        container.addView(promotionView);
                        promotionView.setPromotionData(detailData.getData().activityServiceInfo, detailData.getData().goodsInfo);
                        break;


                    case Lecture:
                        //老师
                        lecturerView = new LecturerView(this);
                        container.addView(lecturerView);
                        lecturerView.setLectureData(detailData.getData().lectureInfo.teacherList);
                        // The listener registered is the one-shot layoutListener, so each lecturer
                        // layout change yields exactly one recompute.
                        lecturerView.setLayoutChangeListener(new LecturerView.LayoutChangeListener() {
                            @Override
                            public void onLayoutChanged() {
                                /*
                                  布局变化后重新计算TAB位置
                                 */
                                container.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
                            }
                        });


                        break;

                    case ContainsCourse:
                        //包含课程
                        containsCourseView = new ContainsCourseView(this);

                        container.addView(containsCourseView);
                        containsCourseView.setContainsCourseData(detailData.getData().goodsInfo, detailData.getData().goodsGroupInfo.goodsList);
                        break;


                    case RecommendedCourse:
                        //推荐其他课程
                        recommendedCourseView = new RecommendedCourseView(ProductDetailNewActivity.this);
                        container.addView(recommendedCourseView);
                        recommendedCourseView.setRecommendData(detailData.getData().recommendGoodsInfo);
                        break;

                    case Syllabus:
                        //大纲

                        if (detailData.getData().goodsInfo.showCourseOutline == 0) {
                            break;
                        }
                        // A showCourseOutline value of 1 adds the syllabus, while 0 and any other
                        // value skip it. It is not registered as a tab here; it becomes key 1
                        // through syllabusListener.
                        if (detailData.getData().goodsInfo.showCourseOutline == 1) {//1代表显示大纲
                            syllabusView = new SyllabusView(ProductDetailNewActivity.this);

                            container.addView(syllabusView);

                            syllabusView.setController(syllabusListener);
                        }
                        break;

                    case CourseInformation:

                        //课程信息
                        courseInformationView = new CourseInformationView(ProductDetailNewActivity.this);
                        // Course information is registered as key 2 right away, unlike the
                        // syllabus and assessment sections, which become tabs only through their
                        // listeners.
                        tabViews.put(2, courseInformationView);
                        container.addView(courseInformationView);
                        courseInformationView.setData(detailData.getData().goodsInfo.ptdil, detailData.getData().goodsInfo.diust);
                        break;


                    case StudentAssessment:
                        //评价
                        assessmentView = new StudentAssessmentView(ProductDetailNewActivity.this);


                        // The assessment view starts unregistered; assessmentListener adds it as
                        // key 3 in onLoaded.
                        container.addView(assessmentView);
                        assessmentView.setController(assessmentListener);

                        assessmentView.loadAssessments(productId, goodsInfo.commentShowMode);


                        break;


                    case BuyClassNotes:
                        //购课须知
                        buyClassNotesView = new BuyClassNotesView(ProductDetailNewActivity.this);
                        container.addView(buyClassNotesView);
                        buyClassNotesView.setData(detailData.getData().buyNotesInfo.buyNotes, detailData.getData().buyNotesInfo.noteImageList);
                        break;


                    case multiTime:
                        // 多规格 选课
                        if (multiSelectView == null) {
                            multiSelectView = new ProductMultSelectView(ProductDetailNewActivity.this);
                        }
                        multiSelectView.setListener(new PurchaseSourceCallback() {
                            @Override
                            public void onPurchaseSource(PurchaseSource source) {
                                showMultiProductDialog(source);
                            }
                        });
                        container.addView(multiSelectView);

                        break;

                    default:
                        break;
                }
            }

            // isCollected is taken from the loaded goods, replacing any earlier local toggle.
            if (goodsInfo.isCollect()) {
                isCollected = true;
            } else {
                isCollected = false;
            }
            // The page state follows whether a banner view exists.
            if (bannerView == null) {
                setPageState(2);
            } else {
                setPageState(1);
            }

            //刷新底部购买栏
            bottomView.setData(detailData, salesId, taskId);


            hideErrorView();
            // Tab offsets are computed once, after the new sections have been laid out.
            container.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
            int childCount = container.getChildCount();
            // The last section gets a 15dp bottom margin; this requires at least one section in
            // the container.
            LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) container.getChildAt(childCount - 1).getLayoutParams();
            param.bottomMargin = com.scwang.smartrefresh.layout.util.DensityUtil.dp2px(15.0F);

            // Reports the view for analytics after the page is built.
            reportProductView(detailData);

        } else {
            // Without data, the error view distinguishes a lost connection from an empty response.
            if (!NetworkUtils.isConnected(this)) {
                //网络不可用
                setupErrorView(BaseErrorView.ErrorState.NetworkNotAvailable);
            } else {
                //数据为空
                setupErrorView(BaseErrorView.ErrorState.NoData);
            }
        }
    }

    /**
     * 选中指定位置的TAB
     *
     * @param position TAB位置
     */
    public void selectTab(int position) {
        // Out-of-range positions are ignored because getTabAt returns null for them. Selecting a
        // tab fires onTabSelected, which scrolls only when userScrolling is true.
        if (tabLayout != null) {
            TabLayout.Tab tab = tabLayout.getTabAt(position);
            if (tab != null) {
                tab.select();
            }
        }
    }

    /**
     * 上报商品详情展示
     *
     * @param detailData 商品详情信息
     */
    private void reportProductView(ProductDetailDataBean detailData) {
        // Teacher names and ids are joined with commas, with no comma after the last one. Example:
        // teachers A (id 1) and B (id 2) give "A,B" and "1,2"; a missing or empty list gives empty
        // strings.
        StringBuilder builder = new StringBuilder();
        StringBuilder idbuilder = new StringBuilder();
        try {
            if (detailData.getData().lectureInfo != null && detailData.getData().lectureInfo.teacherList != null && detailData.getData().lectureInfo.teacherList.size() > 0) {
                for (int i = 0; i < detailData.getData().lectureInfo.teacherList.size(); i++) {
                    if (i == detailData.getData().lectureInfo.teacherList.size() - 1) {
                        builder.append(detailData.getData().lectureInfo.teacherList.get(i).tnme);
                        idbuilder.append(detailData.getData().lectureInfo.teacherList.get(i).tid);
                    } else {
                        builder.append(detailData.getData().lectureInfo.teacherList.get(i).tnme + ",");
                        idbuilder.append(detailData.getData().lectureInfo.teacherList.get(i).tid + ",");
                    }
                }
            }


            // product_cate falls back to an empty string when goodsType is empty.
            String cate = "";
            if (detailData.getData() != null && detailData.getData().goodsInfo != null && !TextUtils.isEmpty(detailData.getData().goodsInfo.goodsType)) {
                cate = detailData.getData().goodsInfo.goodsType;
            }
            StringBuilder gradeBuilder = new StringBuilder();
            StringBuilder subjectBuilder = new StringBuilder();

            // Grades (lage) and subjects (lasb) are joined the same way; null or empty lists give
            // empty strings.
            if (detailData.getData().goodsInfo.lage != null && detailData.getData().goodsInfo.lage.size() > 0) {
                for (int i = 0; i < detailData.getData().goodsInfo.lage.size(); i++) {
                    if (i == detailData.getData().goodsInfo.lage.size() - 1) {
                        gradeBuilder.append(detailData.getData().goodsInfo.lage.get(i));
                    } else {
                        gradeBuilder.append(detailData.getData().goodsInfo.lage.get(i) + ",");
                    }
                }
            }
            if (detailData.getData().goodsInfo.lasb != null && detailData.getData().goodsInfo.lasb.size() > 0) {
                for (int i = 0; i < detailData.getData().goodsInfo.lasb.size(); i++) {
                    if (i == detailData.getData().goodsInfo.lasb.size() - 1) {
                        subjectBuilder.append(detailData.getData().goodsInfo.lasb.get(i));
                    } else {
                        subjectBuilder.append(detailData.getData().goodsInfo.lasb.get(i) + ",");
                    }
                }
            }

            JSONObject jsonObject = new JSONObject();

            jsonObject.put("product_id", productId);
            jsonObject.put("product_cate", cate);
            jsonObject.put("product_grade", gradeBuilder.toString());
            jsonObject.put("product_subject", subjectBuilder.toString());
            jsonObject.put("product_title", detailData.getData().goodsInfo.title);
            jsonObject.put("for_sale", detailData.getData().goodsInfo.canBuyOnly);
            jsonObject.put("product_price", detailData.getData().goodsInfo.price);
            jsonObject.put("product_discount_price", detailData.getData().goodsInfo.potm);

            // Campaign fields are sent only when activity info exists: use_campaign is true when
            // actyts is above 0, and campaign_id is a one-element array holding the activity item
            // id.
            if (detailData.getData().activityServiceInfo.activityInfo != null) {
                jsonObject.put("use_campaign", detailData.getData().activityServiceInfo.activityInfo.actyts > 0 ? true : false);
                JSONArray jsonArray = new JSONArray();
                jsonArray.put(detailData.getData().activityServiceInfo.activityInfo.activityItemId);
                jsonObject.put("campaign_id", jsonArray);

            }

            jsonObject.put("teacher_id", "" + idbuilder.toString());
            jsonObject.put("teacher_name", builder.toString());

            jsonObject.put("live_time", detailData.getData().goodsInfo.isShowStartTime());
            // The fields above are sent under the event name view_product_detail; a JSONException
            // from put only prints its stack trace, and the report is skipped.
            StatLogger.logJson("view_product_detail", jsonObject);

        } catch (JSONException e) {
            e.printStackTrace();
        }


    }

    /**
     * Opens the multi-spec dialog, creating it on first use and reusing it afterwards. Data and
     * listener are set on every call, after show, so the dialog always receives the current
     * detail, the current selection and the source that opened it.
     */
    private void showMultiProductDialog(PurchaseSource type) {

        if (multiProductDialog == null) {
            multiProductDialog = new MultiProductDialog(this);
        }

        if (!multiProductDialog.isShowing()) {
            multiProductDialog.show();
        }
        multiProductDialog.setData(detailData, selectedProducts, type);
        multiProductDialog.setActionListener(new SelectionCallback() {
            @Override
            public void onSelections(ArrayList<CourseSelection> arrayList) {
                // The dialog's selection replaces the activity's selection; the selector then
                // marks it and the syllabus receives it.
                selectedProducts = arrayList;
                if (multiSelectView != null) {
                    multiSelectView.markSelected();
                }

                syncSelectedCourses();
            }

            @Override
            public void onPurchaseAction(PurchaseAction action) {

                // Buy and add-to-cart hand the current selection to the bottom bar; the dialog is
                // dismissed after any action, including other values.
                if (action == PurchaseAction.buy) {
                    if (bottomView != null) {
                        bottomView.setClassIdsAndBuy(selectedProducts);
                    }
                } else if (action == PurchaseAction.addShopCar) {
                    if (bottomView != null) {
                        bottomView.setClassIdsAndAddToCart(selectedProducts);
                    }

                }
                multiProductDialog.dismiss();
            }
        });

    }

    /**
     * 将选中的课程推送到大纲
     */
    private void syncSelectedCourses() {
        // Does nothing when no syllabus section was built.
        if (this.syllabusView != null) {
            this.syllabusView.setSelectMultiCourse(productId, selectedProducts);
        }
    }

    /**
     * Sets the player height to 16:9 of the display width and returns it. Only the layout params
     * object changes, so callers request layout or pass the value into new params. Example: a 720
     * px width gives 405 px.
     */
    private int resizeVideoView() {
        int width = DeviceUtils.getDisplayWidth(this);
        int height = width * 9 / 16;

        ViewGroup.LayoutParams lp = productDetailPlayLay.getLayoutParams();
        lp.height = height;
        return height;
    }

    /**
     * 获取子布局坐标 刷新tab位置
     */
    private void computeTabPositions() {
        // Turns the anchors' on-screen positions into scroll offsets. The base and every anchor
        // are read in screen coordinates at the same moment, so the current scroll amount cancels
        // out of each difference.
        if (tabViews.size() > 0) {

            int titleHeight = title.getHeight();
            tabScrollPositions = new ArrayList<>();
            int top = 0;
            int[] subLocation = new int[2];
            tabViews.get(0).getLocationOnScreen(subLocation);


            // With a banner, the base is the banner's top plus the title height, so scrolling to
            // an offset puts the anchor just below the title bar. Example: banner at 0, title 150
            // and syllabus at 1200 give 1050. Without a banner, the base is the first anchor's
            // top; info at 300 and details at 900 give 600.
            top = bannerView != null ? subLocation[1] + titleHeight : 0;


            //没有轮播图时以首个控件位置为基准
            if (bannerView == null) {
                top = subLocation[1];
            }


            // The first tab always maps to the top of the page.
            tabScrollPositions.add(0);
            for (int i = 1; i < tabViews.size(); i++) {
                // keyAt walks the keys in ascending order, matching the tab order built in
                // setPageState.
                int key = tabViews.keyAt(i);
                View view = tabViews.get(key);

                int[] titleLocation = new int[2];
                view.getLocationOnScreen(titleLocation);

                int toTop = titleLocation[1];

                tabScrollPositions.add(toTop - top);
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private void setupListeners() {
        // Touching the title frame switches to tab-driven scrolling; returning false lets the
        // touch continue to the views inside.
        flTitle.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                userScrolling = true;
                return false;
            }
        });
        scrollview.setScrollViewListener(new ObservableScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
                // The fade applies only when a banner exists; without one, the title bar stays as
                // setPageState left it.
                if (bannerView != null) {
                    applyScrollAlpha(y, oldy);
                }
                //如果是手动点击的TAB 这里不进行处理
                if (userScrolling) {
                    return;
                }
                // Finds the last offset not greater than y. Example: offsets [0, 1050, 2400] with
                // y 1500 give index 1, while y 2500 falls through to the last tab.
                int index = 0;
                if (tabScrollPositions != null) {
                    for (int i = 1; i < tabScrollPositions.size(); i++) {

                        if (y < tabScrollPositions.get(i)) {
                            index = i - 1;
                            break;
                        }
                    }
                    // Within range, the tab is reselected only when the index changes.
                    if (y < tabScrollPositions.get(tabScrollPositions.size() - 1)) {
                        if (currentTabIndex != index) {
                            doScroll(scrollView);
                            currentTabIndex = index;
                            selectTab(currentTabIndex);
                        }

                    } else {
                        // At or past the last offset the last tab is chosen, but it is selected
                        // only when there are at least two titles.
                        doScroll(scrollView);
                        currentTabIndex = tabScrollPositions.size() - 1;
                        if(visibleTabTitles.size() > 1){
                            selectTab(currentTabIndex);
                        }


                    }
                }

            }
        });

        // A finger on the scroll view hands control to the scroll listener and stops onTabSelected
        // from reacting to the selections that listener makes.
        scrollview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                userScrolling = false;
                return false;
            }
        });


        /**
         * TAB点击逻辑处理
          */
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Programmatic selections made while the user drags are ignored here.
                if (!userScrolling) {
                    return;
                }
                scrollview.computeScroll();
                currentTabIndex = tab.getPosition();
                if (tabScrollPositions != null) {
                    // The loop only checks that the selected position has an offset; the scroll
                    // itself is posted and reads currentTabIndex at the moment it runs.
                    for (int i = 0; i < tabScrollPositions.size(); i++) {
                        if (currentTabIndex == i) {
                            scrollview.post(new Runnable() {
                                @Override
                                public void run() {

                                    scrollview.smoothScrollTo(0, tabScrollPositions.get(currentTabIndex));
                                }
                            });
                        }
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // One-shot: it recomputes the offsets and unregisters itself, so each
        // addOnGlobalLayoutListener call with it yields one recompute after the next layout.
        layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                computeTabPositions();
                container.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
            }
        };


        // When the bottom bar's timer finishes, the whole page is reloaded.
        bottomView.setTimerListener(new ProductDetailBottomView.TimerFinishListener() {
            @Override
            public void onFinish() {
                onRefreshData();
            }
        });

        bottomView.setMultiProductListener(new PurchaseSourceCallback() {
            @Override
            public void onPurchaseSource(PurchaseSource source) {
                showMultiProductDialog(source);
            }
        });
    }


    /**
     * Created in setupListeners during initView; showProductDetail, the lecturer view and
     * syllabusListener register it again whenever offsets need a recompute.
     */
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;

    /**
     * Dismisses the loading dialog when one has been created; before hideCollectLoading first
     * creates it, this does nothing.
     */
    @Override
    public void showCollectLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Creates a non-cancellable progress dialog on the first call and shows it on every call.
     */
    @Override
    public void hideCollectLoading() {
        if (loadingDialog == null) {
            loadingDialog = CustomDialogs.showProgressDialog(ProductDetailNewActivity.this, "加载中...", false, false);
        }
        if (loadingDialog != null) {
            loadingDialog.show();
        }
    }

    /**
     * Applies the outcome of a collect request using the already toggled isCollected: it sets iclt
     * to 1 for collected or 2 for not collected, swaps the collect icon, shows a toast, and posts
     * FavoriteEvent tagged with this class name. When no detail is loaded it only shows the
     * response message, and a null response does nothing.
     */
    @Override
    public void showCollectResult(ProductCollectGoodData data) {
        if (data != null) {
            if (detailData != null && detailData.getData() != null) {

                // Without a banner the title bar is opaque, so only the opaque icons are used.
                if (bannerView == null) {
                    if (isCollected) {
                        detailData.getData().goodsInfo.iclt = 1;
                        collect.setBackgroundResource(R.drawable.nav_icon_collection_light);
                        ToastManager.getInstance().showToastCenter("收藏成功", ToastManager.TOAST_TYPE.ATTENTION);
                    } else {
                        detailData.getData().goodsInfo.iclt = 2;
                        collect.setBackground(AppRes.getDrawable(R.drawable.nav_icon_collection));
                        collect.getBackground().mutate().setAlpha(buttonAlpha);
                        ToastManager.getInstance().showToastCenter("取消收藏", ToastManager.TOAST_TYPE.ATTENTION);
                    }
                } else {
                    if (isCollected) {
                        detailData.getData().goodsInfo.iclt = 1;
                        // With a banner, the icon set follows the current fade state and keeps the
                        // current button alpha.
                        if (titleOpaque) {
                            collect.setBackgroundResource(R.drawable.nav_icon_collection_light);
                            collect.getBackground().mutate().setAlpha(buttonAlpha);
                        } else {
                            collect.setBackgroundResource(R.drawable.nav_icon_collection_alpha);
                            collect.getBackground().mutate().setAlpha(buttonAlpha);
                        }

                        ToastManager.getInstance().showToastCenter("收藏成功", ToastManager.TOAST_TYPE.ATTENTION);
                    } else {
                        detailData.getData().goodsInfo.iclt = 2;
                        if (titleOpaque) {
                            collect.setBackground(AppRes.getDrawable(R.drawable.nav_icon_collection));
                            collect.getBackground().mutate().setAlpha(buttonAlpha);
                        } else {
                            collect.setBackgroundResource(R.drawable.nav_icon_collection_bottom);
                            collect.getBackground().mutate().setAlpha(buttonAlpha);
                        }
                        ToastManager.getInstance().showToastCenter("取消收藏", ToastManager.TOAST_TYPE.ATTENTION);

                    }
                }
                //发送通知刷新
                EventBus.getDefault().post(FavoriteEvent.build(ProductDetailNewActivity.class.getSimpleName()));
            } else {
                ToastManager.getInstance().showToastCenter(data.msg);
            }
        }
    }

    /**
     * Built once in showPassword and reused afterwards.
     */
    private Dialog shareDialog;
    /**
     * Replaced on every online onRefreshData call and destroyed in onDestroy.
     */
    private ProductDetailPresenter presenter;
    /**
     * Set from the message passed to showCollectError and used when the share dialog is first
     * built.
     */
    public String shareUrl;

    /**
     * Stores the message as the share URL and asks the password presenter for a command, using the
     * product id as text; showPassword later builds the share dialog with that URL.
     */
    @Override
    public void showCollectError(String msg) {
        passwordPresenter.queryCommand(productId + "");
        shareUrl = msg;

    }


    /**
     * Calls computeScroll on the view 200 ms later, after the scroll listener has picked a new
     * tab.
     */
    public void doScroll(View view) {
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                view.computeScroll();
            }
        }, 200);
    }

    /**
     * Created anew in each successful showProductDetail and detached in onDestroy; null until the
     * first load.
     */
    private PasswordContract.Model passwordPresenter;

    /**
     * 生成口令成功
     *
     * @param data 口令数据
     */
    @Override
    public void showPassword(PasswordData data) {
        super.showPassword(data);
        // The command data is stored on the detail before the dialog is built, because the dialog
        // reads it from detailData.
        detailData.getData().passwordData = data;
        // The dialog is created only on the first success; later calls show the same dialog with
        // the URL and command it was built with.
        if (shareDialog == null) {
            shareDialog = CustomDialogs.showSharedGoodsDialog(this, "我在知行课堂学习，这节课不错推荐给你~", shareUrl, new UMImage(this, BitmapFactory.decodeResource(this.getResources(), R.drawable.icon_share)), 2, detailData.getData().goodsInfo, detailData.getData().passwordData, CustomSharedView.ShareType.wap, false);
        }

        if (shareDialog != null && !shareDialog.isShowing()) {
            shareDialog.show();
        }

    }

    @Override
    public void showPasswordError(PasswordData data) {
        //清空数据
        detailData.getData().passwordData = null;
    }


    /**
     * School flags and name from the last load, passed to the bottom bar; when a load has no
     * schools, the earlier values are reused.
     */
    boolean hasSchool = false;
    protected boolean hasMultipleSchools = false;
    String schoolName = "";


    /**
     * Last y passed to applyScrollAlpha; setPageState(1) reapplies it, while states 0 and 2 reset
     * it to 0.
     */
    private int scrollOffset;

    private Unbinder unbinder;

    /**
     * Shows the player and starts the given URL; it is called for a banner click at position 0
     * when the goods have a video.
     */
    private void playVideo(String videoUrl) {
        productDetailPlayLay.show();
        productDetailPlayLay.playVideo(videoUrl);

    }

    /**
     * Maps scroll y to button and title alpha. From 0 to half the threshold, the translucent
     * button drawables fade out (255 minus alpha) while the title fades in; from above half up to
     * the threshold, the opaque drawables fade in with the title; beyond that, everything is fully
     * opaque; and a negative y shows translucent buttons at full alpha with a clear title.
     */
    private void applyScrollAlpha(int y, int oldY) {
        //保存滑动距离
        scrollOffset = y;

        if (y <= scrollThreshold && y >= 0) {
            //计算透明度范围
            float alpha = (float) y / (float) scrollThreshold * 255;


            // Example with threshold 457: y 100 gives alpha 55.8, so buttons 199 and title 55; y
            // 300 gives 167.4, so buttons and title both 167. With an even threshold, y exactly at
            // the half matches neither branch, and the drawables and values from the previous call
            // are kept.
            if (y >= 0 && y < (scrollThreshold * 0.5)) {
                //需要设定透明按钮状态
                back.setBackground(AppRes.getDrawable(R.drawable.bg_btn_product_back_translate_selector));
                share.setImageDrawable(AppRes.getDrawable(R.drawable.bg_btn_product_share_translate_selector));
                if (isCollected) {
                    collect.setBackgroundResource(R.drawable.nav_icon_collection_alpha);
                } else {
                    collect.setBackground(AppRes.getDrawable(R.drawable.nav_icon_collection_bottom));
                }
                buttonAlpha = (int) (255 - alpha);
                //需要隐藏标题栏
                titleBackgroundAlpha = (int) alpha;
                titleOpaque = false;
            } else if (y > (scrollThreshold * 0.5) && y <= scrollThreshold) {
                //需要设定不透明按钮状态
                back.setBackground(AppRes.getDrawable(R.drawable.bg_btn_product_back_selector));
                share.setImageDrawable(AppRes.getDrawable(R.drawable.bg_btn_product_share_selector));
                if (isCollected) {
                    collect.setBackgroundResource(R.drawable.nav_icon_collection_light);
                } else {
                    collect.setBackground(AppRes.getDrawable(R.drawable.nav_icon_collection));
                }
                //需要显示标题栏 (透明度渐变)
                buttonAlpha = (int) (alpha);
                titleBackgroundAlpha = (int) alpha;
                titleOpaque = true;
            }

            MyLogger.d(TAG, "滑动距离::" + y + "::oldY" + oldY + "==alpha::" + alpha);


        } else if (y > scrollThreshold) {
            //需要设定不透明按钮状态
            //状态位
            titleOpaque = true;

            buttonAlpha = 255;
            titleBackgroundAlpha = 255;

            back.setBackground(AppRes.getDrawable(R.drawable.bg_btn_product_back_selector));
            share.setImageDrawable(AppRes.getDrawable(R.drawable.bg_btn_product_share_selector));

            if (isCollected) {
                collect.setBackgroundResource(R.drawable.nav_icon_collection_light);
            } else {
                collect.setBackground(AppRes.getDrawable(R.drawable.nav_icon_collection));
            }

        } else if (y < 0) {
            //禁用标题栏的显示
            titleOpaque = false;
            //需要设定透明按钮状态
            buttonAlpha = 255;
            titleBackgroundAlpha = 0;

            back.setBackground(AppRes.getDrawable(R.drawable.bg_btn_product_back_translate_selector));
            share.setImageDrawable(AppRes.getDrawable(R.drawable.bg_btn_product_share_translate_selector));

            if (isCollected) {
                collect.setBackgroundResource(R.drawable.nav_icon_collection_alpha);
            } else {
                collect.setBackground(AppRes.getDrawable(R.drawable.nav_icon_collection_bottom));
            }

        }


        // mutate gives each button its own drawable state, so the alpha does not spread to other
        // uses of the same resource.
        back.getBackground().mutate().setAlpha(buttonAlpha);
        share.getDrawable().mutate().setAlpha(buttonAlpha);
        collect.getBackground().mutate().setAlpha(buttonAlpha);


        // The title colour keeps its RGB and takes only the computed alpha; the tab text fades
        // along with it.
        title.setBackgroundColor(ColorUtils.setAlphaComponent(titleBackgroundColor, titleBackgroundAlpha));
        tabLayout.setTabTextColors(ColorUtils.setAlphaComponent(tabNormalColor, titleBackgroundAlpha), ColorUtils.setAlphaComponent(tabSelectedColor, titleBackgroundAlpha));

    }

    /**
     * Holds the section views in display order; it is emptied and refilled on each load.
     */
    @BindView(R.id.llContent)
    LinearLayout container;


    /**
     * Scrolls the section container; its listener drives both the fade and the tab selection.
     */
    @BindView(R.id.productDetail_scrollview)
    ObservableScrollView scrollview;

    /**
     * Latest bean passed to showProductDetail, replaced even when a load returns no data; the
     * EventBus handlers patch it in place.
     */
    private ProductDetailDataBean detailData;


    /**
     * 商品id
     */
    private long productId;

    /**
     * Shown in the error state, and also when a no-banner page has fewer than two tabs.
     */
    @BindView(R.id.tv_error_title)
    TextView tvErrorTitle;
    /**
     * Title frame whose touches set userScrolling to true.
     */
    @BindView(R.id.fl_title)
    FrameLayout flTitle;

    /**
     * Request ids from the intent; onCreate overwrites these empty defaults with the extras, which
     * may be null.
     */
    private String activityItemId = "";
    private String schoolId = "";

    /**
     * Passed to the bottom bar with each setData; read from the salesId and taskId extras.
     */
    private String salesId = "";
    private String taskId = "";

    /**
     * 选中的课程
     */

    private ArrayList<CourseSelection> selectedProducts = new ArrayList<>();

    /**
     * Puts the error view into its loading state, measures, builds the bottom bar and wires the
     * listeners. It must run before onRefreshData, because setupListeners creates layoutListener
     * and attaches listeners to bottomView, which is built here.
     */
    private void initView() {
        setupErrorView((RelativeLayout) findViewById(R.id.productDetailError));
        setupErrorView(BaseErrorView.ErrorState.Loading);

        screenWidth = DeviceUtils.getDisplayWidth(this);

        // The threshold waits for the title's first layout, because its height is 0 before then.
        title.post(new Runnable() {
            @Override
            public void run() {
                scrollThreshold = (screenWidth * 9 / 16) - title.getHeight();
            }
        });
        bottomView = new ProductDetailBottomView(this);
        // Live time updates from the bottom bar flow through refreshBuyStatusListener.
        bottomView.setRefreshBuyStatusController(refreshBuyStatusListener);
        productDetailBottom.addView(bottomView);
        tabLayout.setTabTextColors(tabNormalColor, tabSelectedColor);
        setupListeners();


        // Lets the player follow device rotation; the resulting size changes are handled in
        // onConfigurationChanged.
        productDetailPlayLay.enableOrientationListener();

    }



    /**
     * Resizes the player on rotation: portrait gets the 16:9 height from resizeVideoView, every
     * other orientation fills the parent, and the player is told whether the new orientation is
     * landscape.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Calling getResources applies the font scale reset done in the override below.
        if (newConfig.fontScale != 1.0f) {
            //非默认值时恢复默认字体缩放
            getResources();
        }

        //横屏时全屏播放
        boolean isLandScape = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE;

        RelativeLayout.LayoutParams lp;
        // Portrait uses a 16:9 player height. Any other orientation fills the parent.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, resizeVideoView());
        } else {
            lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }

        productDetailPlayLay.setLayoutParams(lp);
        productDetailPlayLay.setOrientation(isLandScape);
    }

    /**
     * Turns the goods' image list into banner entries, skipping null entries and null or empty
     * URLs, and passes the video URL gdvd along; a non-empty gdvd turns on the play marker.
     */
    private void loadBannerAds(ProdectBannerView prodectBannerView, GoodsInfo goodsInfo) {

        //轮播图
        List<AdBean> ads = new ArrayList<>();
        for (GoodsInfo.BiustBean image : goodsInfo.biust) {
            if (image == null || image.url == null || image.url.equals("")) {
                continue;
            }
            AdBean adBean = new AdBean();
            adBean.setTitle("");
            adBean.setPicUri(image.url);
            adBean.setFuri(image.url);
            ads.add(adBean);
        }

        setupBanner(ads, !TextUtils.isEmpty(goodsInfo.gdvd), goodsInfo.gdvd);

    }

    /**
     * Configures and starts the banner: only non-empty picture URIs are shown, slides change every
     * 3000 ms, and when showPlay is true the play marker sits on position 0. It works on the
     * bannerView field rather than an argument, and finally sizes the player to 16:9. A null list
     * leaves the banner unconfigured.
     */
    public void setupBanner(List<AdBean> bannerList, boolean showPlay, String videoUrl) {
        if (bannerList != null) {
            List<String> urlList = new ArrayList<>();
            for (AdBean bean : bannerList) {
                if (!TextUtils.isEmpty(bean.getPicUri())) {
                    urlList.add(bean.getPicUri());
                }
            }
            bannerView.setBannerStyle(1);
            if (showPlay) {
                List<Integer> playPositions = new ArrayList<Integer>();
                playPositions.add(0);
                bannerView.setShowPlay(playPositions);
            }
            bannerView.setImageLoader(new BannerImageLoader());
            bannerView.setImages(urlList);
            bannerView.setBannerAnimation(Transformer.Default);
            bannerView.setViewPagerIsScroll(true);
            bannerView.setDelayTime(3000);
            bannerView.setIndicatorGravity(6);
            bannerView.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {

                    // While the session's VIP or coupon flag is set, clicks only show a tip and
                    // never start the video.
                    if (SessionState.getInstance().isVipOrCouponShown()) {
                        ToastManager.getInstance().showLongToast(AppRes.getString(R.string.live_enter_tips));
                        return;
                    }
                    // Only the first slide plays a video, and only when a video URL was given.
                    if (position == 0 && showPlay) {
                        //播放视频
                        playVideo(videoUrl);
                    }
                }
            });
            bannerView.start();
            bannerView.startAutoPlay();
            //设置播放器的布局参数
            resizeVideoView();
            productDetailPlayLay.requestLayout();

        }

    }

    /**
     * Views are bound before the extras are read and initView runs, since initView uses the bound
     * views; the EventBus registration made here is undone in onDestroy.
     */
    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_detail_new);
        StatusBarUtils.makeStatusBarTranslucentLight(this);
        unbinder = ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        // A missing prid becomes -1 and is still sent to the presenter.
        productId = getIntent().getLongExtra(PRID_KEY, -1);
        activityItemId = getIntent().getStringExtra(ACTIVITY_ITEM_ID_KEY);
        schoolId = getIntent().getStringExtra(SCHOOL_ID_KEY);
        salesId = getIntent().getStringExtra("salesId");
        taskId = getIntent().getStringExtra("taskId");
        initView();
        onRefreshData();

        // Logs a fixed analytics key each time the page is created.
        StatLogger.logInfo("subjectrecordlist_top_focus");


    }

    /**
     * Any successful result from a child screen rebinds the bottom bar with the current detail;
     * the request code is not checked.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            bottomView.setData(detailData, salesId, taskId);
        }
    }

    /**
     * Back first leaves full-screen playback when exitFullScreen returns true, and only otherwise
     * closes the page.
     */
    @Override public void onBackPressed() {
        if (productDetailPlayLay.exitFullScreen()) {
            return;
        }
        super.onBackPressed();
    }

    /**
     * Detaches the presenters, stops the player's event bus and releases each section view that
     * was built, then clears the renewal plan and any pending delayed reloads. Views stay bound
     * until after super.onDestroy, when the ButterKnife unbinder runs last.
     */
    @Override protected void onDestroy() {
        scrollOffset = 0;
        if (scrollview != null) {
            scrollview.setScrollViewListener(null);
        }
        if (passwordPresenter != null) {
            passwordPresenter.detach();
        }
        if (presenter != null) {
            presenter.destroy();
        }
        if (this.productDetailPlayLay != null) {
            this.productDetailPlayLay.unregisterEventBus();
        }
        if (saleView != null) {
            saleView.resetViews();
        }
        if (infoView != null) {
            infoView.release();
        }

        if (recommendedCourseView != null) {
            recommendedCourseView.release();
        }

        if (buyClassNotesView != null) {
            buyClassNotesView.unbindViews();
        }

        if (lecturerView != null) {
            lecturerView.unbind();
        }
        if (promotionView != null) {
            promotionView.release();
        }
        if (courseInformationView != null) {
            courseInformationView.unbindViews();
        }

        if (containsCourseView != null) {
            containsCourseView.unbindViews();
        }

        if (multiSelectView != null) {
            multiSelectView.release();
        }


        EventBus.getDefault().unregister(this);
        RenewalPlanManager.clear();

        if (rxjavaDelay != null) {
            rxjavaDelay.removeCallbacksAndMessages(null);
        }
        super.onDestroy();

        unbinder.unbind();
    }

    /**
     * Reloads after a login, so the page is rebuilt for the logged-in user.
     */
    @Subscribe
    public void onEvent(LoginSuccessEvent event) {
        onRefreshData();
    }


    /**
     * Stops the player whenever the page leaves the foreground.
     */
    @Override protected void onPause() {
        super.onPause();
        productDetailPlayLay.quit();

    }


    /**
     * Starts a load. Offline, it shows the network error and switches to state 0 without
     * contacting the presenter. Online, it resets userScrolling, creates a new presenter and keeps
     * the error look while the page is still in state 0; the result arrives in showProductDetail.
     */
    @Override protected void onRefreshData() {
        if (!NetworkUtils.isConnected(this)) {
            setupErrorView(BaseErrorView.ErrorState.NetworkNotAvailable);
            //设置标题栏
            setPageState(0);
            return;
        }
        userScrolling = false;
        presenter = new ProductDetailPresenter(this);
        if (pageState == 0) {
            setPageState(0);
        }
        /**
         * 请保持现有的 参数签名 对应为 activityItemId prid 和 schoolId
         */
        presenter.syncCollectData(activityItemId, productId, schoolId);

    }

    /**
     * Forces a font scale of 1.0: whenever the current configuration has another scale, the
     * resources are updated with a default configuration, so text sizes ignore the system font
     * setting. Example: a scale of 1.3 is reset to 1.0 on the next call.
     */
    @Override public Resources getResources() {
        Resources res = super.getResources();
        if (res.getConfiguration().fontScale != 1.0f) {
            Configuration newConfig = new Configuration();
            newConfig.setToDefaults();
            res.updateConfiguration(newConfig, res.getDisplayMetrics());

        }
        return res;
    }

    /**
     * Only events keyed with this class's simple name apply. The activity and goods info are
     * replaced in the stored detail and pushed to the info, sale, bottom and promotion views and
     * to the dialog; this expects a loaded page that has those sections.
     */
    @Subscribe public void onEvent(RefreshProductEvent event) {
        if (event == null || event.getEventKey() == null || !event.getEventKey().equals(ProductDetailNewActivity.class.getSimpleName())) {
            return;
        }
        long systemTime = event.serviceTime;
        detailData.getData().activityServiceInfo.activityInfo = event.activityInfo;
        detailData.getData().goodsInfo = event.goodsInfo;
        infoView.setData(detailData.getData().goodsInfo, detailData.getData().activityServiceInfo.activityInfo, systemTime);
        saleView.setData(detailData.getData().goodsInfo, detailData.getData().activityServiceInfo.activityInfo, event.serviceTime);
        bottomView.setData(detailData, salesId, taskId);
        promotionView.setPromotionData(detailData.getData().activityServiceInfo, detailData.getData().goodsInfo);
        if(multiProductDialog != null){
            multiProductDialog.updatePriceView(detailData.getData().goodsInfo,detailData.getData().activityServiceInfo.activityInfo);
        }
    }

    /**
     * Reloads one second after a payment succeeds; the handler is created on first use and cleared
     * in onDestroy.
     */
    @Subscribe public void onEvent(OnPaySuccessEvent event) {
        if (rxjavaDelay == null) {
            rxjavaDelay = new ActivityHandler(this);
        }
        rxjavaDelay.postDelayed(new Runnable() {
            @Override
            public void run() {
                ProductDetailNewActivity.this.onRefreshData();
            }
        }, 1000);


    }

    /**
     * Shows the chosen campus in the school section and moves its name and id into the bottom bar;
     * this expects the school section to exist.
     */
    @Subscribe
    public void onEvent(CampusSelectedEvent event) {
        if (event == null) {
            return;
        }
        CampusInList campusInList = event.getSelectedCampus();

        schoolInfoView.showCampus(campusInList);
        bottomView.setName(campusInList.getName());
        bottomView.setSchoolId(campusInList.getSchoolId());

    }

    /**
     * Opens campus selection with the school list from the loaded detail.
     */
    @Subscribe
    public void onEvent(ToSchoolListEvent event) {
        if (event == null) {
            return;
        }
        ActivityNavigator.openCampusSelect(this, detailData.getData().goodsSchoolInfo.getSchoolList());
    }
}
