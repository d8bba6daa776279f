/*
 * Shows a flash-sale (seckill) product page. onCreate reads the product id and item id extras,
 * builds the fixed chrome in initView, and calls onRefreshData, which asks a
 * SkillProductDetailPresenter for data. When showSkillDetail receives the bean, it rebuilds the
 * scroll container from the section list returned by ProductDetailSectionBuilder. Sections that
 * own a tab are registered in sectionViews, and a one-shot layout listener then measures each
 * one's scroll offset into tabOffsets. While scrolling, the title bar fades and the selected tab
 * follows the scroll, while a tab tap scrolls to its section; the isTabTouched flag decides which
 * of the two is in control. EventBus events for login, payment, campus choice and product refresh
 * reload or patch the page in place.
 */
package com.lorrorex.courser.product.view;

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

import com.google.android.material.tabs.TabLayout;
import com.lorrorex.base.bean.PasswordData;
import com.lorrorex.base.contract.PasswordContract;
import com.lorrorex.base.error.BaseErrorView;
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
import com.lorrorex.courser.bean.product.ActivityServiceInfo;
import com.lorrorex.courser.bean.product.CampusInList;
import com.lorrorex.courser.bean.product.GoodsInfo;
import com.lorrorex.courser.bean.product.ProductCollectGoodData;
import com.lorrorex.courser.bean.product.SkillProductDetailBean;
import com.lorrorex.courser.common.util.ActivityNavigator;
import com.lorrorex.courser.common.view.custom.ProdectBannerView;
import com.lorrorex.courser.common.view.customedialog.CustomDialogs;
import com.lorrorex.courser.common.view.share.CustomSharedView;
import com.lorrorex.courser.eventbus.pay.OnPaySuccessEvent;
import com.lorrorex.courser.eventbus.product.CampusSelectedEvent;
import com.lorrorex.courser.eventbus.product.RefreshProductEvent;
import com.lorrorex.courser.eventbus.product.ToSchoolListEvent;
import com.lorrorex.courser.eventbus.seckill.OnSecKillPaySuccessEvent;
import com.lorrorex.courser.eventbus.studycenter.FavoriteEvent;
import com.lorrorex.courser.eventbus.user.LoginSuccessEvent;
import com.lorrorex.courser.my.credit.utils.statusbar.StatusBarUtils;
import com.lorrorex.courser.mvp.callback.LoadingCallback;
import com.lorrorex.courser.mvp.callback.PageCallback;
import com.lorrorex.courser.contract9.SkillProductContract;
import com.lorrorex.courser.product.handler.ActivityHandler;
import com.lorrorex.courser.product.handler.ProductDetailSectionBuilder;
import com.lorrorex.courser.campus.presenter.SkillProductDetailPresenter;
import com.lorrorex.courser.product.widget.BuyClassNotesView;
import com.lorrorex.courser.product.widget.ContainsCourseView;
import com.lorrorex.courser.product.widget.CourseInformationView;
import com.lorrorex.courser.product.widget.GoodSchoolInfoView;
import com.lorrorex.courser.product.widget.LecturerView;
import com.lorrorex.courser.product.widget.ObservableScrollView;
import com.lorrorex.courser.product.widget.ProductDetailInfoView;
import com.lorrorex.courser.product.widget.PromotionView;
import com.lorrorex.courser.product.widget.RecommendedCourseView;
import com.lorrorex.courser.product.widget.SeckillDetailBottomView;
import com.lorrorex.courser.product.widget.StudentAssessmentView;
import com.lorrorex.courser.product.widget.SyllabusView;
import com.lorrorex.courser.product.widget.saleview.ProductDetailSaleView;
import com.lorrorex.courser.product.widget.videoPlay.ProductVideoViewControl;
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
 * Implements the presenter's view callbacks (showSkillDetail, showSkillLoading, hideSkillLoading,
 * showSkillCollectResult, showSkillError) and the password view callbacks (showPassword,
 * showPasswordError).
 */
public class SeckillDetailActivity extends BaseActivity implements SkillProductContract.SkillProductView, PasswordContract.View2 {

    /**
     * TAG is the log tag. PRID_KEY and ITEM_ID_KEY are the intent extra keys for the product id and
     * the item id.
     */
    public static final String TAG = "ProductDetailNewActivity";
    public static final String PRID_KEY = "prid";
    public static final String ITEM_ID_KEY = "itemid";

    @BindView(R.id.productDetail_scrollview)
    ObservableScrollView scrollview;
    @BindView(R.id.product_detail_title)
    RelativeLayout title;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.productDetailCollect)
    ImageView collect;
    @BindView(R.id.productDetailShare)
    ImageView share;
    @BindView(R.id.product_detail_bottom)
    RelativeLayout productDetailBottom;
    @BindView(R.id.productDetailNew)
    RelativeLayout productDetailNew;
    @BindView(R.id.productDetailError)
    RelativeLayout productDetailError;

    /**
     * Video player overlay. initBanner and updateVideoHeight size it to 16:9 of the screen width
     * in portrait, and onConfigurationChanged makes it full screen in landscape.
     */
    @BindView(R.id.productDetailPlayLay)
    ProductVideoViewControl productDetailPlayLay;
    @BindView(R.id.productDetail_tab)
    TabLayout tabLayout;
    @BindView(R.id.tv_error_title)
    TextView tvErrorTitle;
    /**
     * Parent of every product section. showSkillDetail empties it and adds views again on each
     * data load, so the section fields below always point at the latest pass.
     */
    @BindView(R.id.llContent)
    LinearLayout container;
    /**
     * A touch on this title area sets isTabTouched, which hands control to the tabs: tab selection
     * scrolls the page and scrolling stops changing tabs.
     */
    @BindView(R.id.fl_title)
    FrameLayout flTitle;
    @BindView(R.id.ll_share_collect)
    LinearLayout llShareCollect;
    private Unbinder butterUnbinder;


    /**
     * The last bean passed to showSkillDetail. Click handlers, event handlers, showSkillError and
     * the password callbacks read productDetail.rpbd directly, so they expect a successful load to
     * have happened first.
     */
    private SkillProductDetailBean productDetail;
    /**
     * Created once in initView and added to productDetailBottom. Each load and each campus or
     * product event feeds it through setData and its school setters.
     */
    SeckillDetailBottomView bottomView;
    /**
     * Read from the PRID_KEY extra, with -1 when the extra is absent. It is sent with every
     * checkSkillCollect request and with the analytics payload.
     */
    private long productId;
    /**
     * Created on the first showSkillError call and reused afterwards, so later messages do not
     * rebuild it.
     */
    private Dialog shareDialog;
    private Dialog loadingDialog;
    /**
     * Created lazily by addDynamicView or dynamicRemoveView. It posts section-registry changes to
     * run after the current callback returns.
     */
    private ActivityHandler deferredPoster;

    /**
     * isCollected is set by the collect click before the request goes out, and
     * showSkillCollectResult reads it to pick iclt and the icon. isTitleSolid is true once the
     * title bar is in its opaque half or beyond.
     */
    private boolean isCollected, isTitleSolid;

    private int displayWidth;
    /**
     * Scroll distance over which the title fades in: the 16:9 banner height minus the title
     * height. For example, width 1080 gives 1080*9/16 = 607, and a 200 px title gives 407. It
     * stays 0 until the posted Runnable in initView runs.
     */
    private int titleTriggerHeight;
    /**
     * Last scroll y seen by updateTitleAlpha. setViewMode(ViewMode_White) reapplies the title
     * alpha from it, and the other modes reset it to 0.
     */
    private int scrollY;
    /**
     * Holds one of the ViewMode_ constants and starts at 0 (ViewMode_Green). assessmentController
     * passes it to addDynamicView so the tabs are rebuilt in the mode already showing.
     */
    private int viewMode; // 0,1,2
    private LecturerView lecturerView;
    /**
     * Set only when the section list contains a banner. When it is non-null, updateTitleAlpha runs
     * while scrolling and updateTabOffsets adds the title height to its base.
     */
    private ProdectBannerView bannerView;
    /**
     * Created on the first load that has a Sale section and reused by later loads, with fresh data
     * set each time.
     */
    private ProductDetailSaleView saleView;
    private RecommendedCourseView recommendedView;
    private CourseInformationView courseInfoView;

    private long itemId;

    private GoodsInfo goodsInfo;

    private ProductDetailInfoView productInfoView;
    private PromotionView promotionView;
    private ContainsCourseView containsCourseView;
    private GoodSchoolInfoView schoolInfoView;
    private SyllabusView syllabusView;
    private BuyClassNotesView buyNotesView;
    private StudentAssessmentView assessmentView;

    /**
     * ViewMode_Green is the offline or empty state: tabs hidden, share and collect hidden, title
     * forced opaque. ViewMode_White is a banner page with a fading title. ViewMode_White_Simple
     * has no banner and places the scroll view below the title.
     */
    private static final int ViewMode_Green = 0;
    private static final int ViewMode_White = 1;
    private static final int ViewMode_White_Simple = 2;

    /**
     * Indexed by sectionViews key: key 0 is the first section (banner or info), 1 is the syllabus,
     * 2 is course information, 3 is assessment. setViewMode keeps only the labels whose key is
     * registered.
     */
    private String[] tabNames = {"课程", "大纲", "详情", "评价",};
    private List<String> tabTitles = new ArrayList<>();

    /**
     * Scroll y for each visible tab, in the same order as tabTitles. Index 0 is always 0. It stays
     * null until the first layout pass after a load.
     */
    private List<Integer> tabOffsets;


    /**
     * The registry of sections that own a tab. A SparseArray iterates in ascending key order, so
     * keyAt(i) follows the tab order that setViewMode builds from tabNames.
     */
    private SparseArray<View> sectionViews = new SparseArray<>();
    private static final int Section_Syllabus = 1;
    private static final int Section_Stats = 2;
    private static final int Section_Assessment = 3;

    private int selectedTabIndex = 0;
    /**
     * True: tabs drive scrolling, and scroll changes leave the selected tab alone. False:
     * scrolling drives the tabs, and onTabSelected ignores the selections this produces. The title
     * touch listener sets it true; the scroll-view touch listener and onRefreshData set it false.
     */
    private boolean isTabTouched = true;
    boolean hasCampus = false;
    protected boolean hasMultipleCampus = false;
    String campusName = "";

    private ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener;

    /**
     * Both values range from 0 to 255. titleBgAlphaValue tints the title background and the tab
     * text. titleAlphaValue is applied to the back, share and collect icons.
     */
    private int titleBgAlphaValue = 255;
    private int titleAlphaValue = 255;

    // customized colors
    private int textColorNormal = AppRes.getColor(R.color.cl_131313);
    private int textColorSelected = AppRes.getColor(R.color.cl_ff0082f5);
    private int titleColor = AppRes.getColor(R.color.white);

    /**
     * onRefresh() re-arms the layout listener so tab offsets are measured again after the syllabus changes
     * height.
     */
    public PageCallback syllabusController = new PageCallback() {
        @Override
        public void onRefresh() {
            // The global layout listener removes itself after each run, so it must be added again
            // for the new syllabus height to update tabOffsets.
            container.getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);
        }

        @Override
        public void onLoadMore() {
        }

        @Override
        public void onError() {
        }

        @Override
        public boolean hasMore() {
            return false;
        }
    };

    /**
     * onLoading() drops the assessment section and its tab; onLoaded() restores it under Section_Assessment.
     */
    public LoadingCallback assessmentController = new LoadingCallback() {
        @Override
        public void onLoading() {
            dynamicRemoveView(assessmentView);
        }

        @Override
        public void onLoaded() {
            addDynamicView(assessmentView, Section_Assessment, viewMode);
        }
    };

    private PasswordContract.Model loadingPresenter;
    /**
     * Replaced on every onRefreshData call and destroyed in onDestroy. It issues the detail,
     * collect and share requests for this page.
     */
    private SkillProductDetailPresenter productActionHelper;

    /**
     * Makes the overlay visible before starting playback; the banner's first slide triggers this
     * when the product has a video.
     */
    private void playVideo(String url) {
        productDetailPlayLay.show();
        productDetailPlayLay.playVideo(url);
    }

    /**
     * Turns each banner entry into an AdBean, using the URL as both picture and target. Entries
     * that are null or have a null or empty URL are skipped, so the banner can have fewer slides
     * than goodsInfo.biust.
     */
    private void setupBanner(ProdectBannerView bannerView, GoodsInfo goodsInfo) {
        List<AdBean> list = new ArrayList<>();
        for (GoodsInfo.BiustBean model : goodsInfo.biust) {
            if (model == null || model.url == null || model.url.equals("")) {
                continue;
            }
            AdBean adBean = new AdBean();
            adBean.setTitle("");
            adBean.setPicUri(model.url);
            adBean.setFuri(model.url);
            list.add(adBean);
        }
        // A non-empty gdvd means the product has a video. initBanner then puts a play marker on
        // slide 0 and plays gdvd when that slide is tapped.
        initBanner(list, !TextUtils.isEmpty(goodsInfo.gdvd), goodsInfo.gdvd);

    }

    private void initView() {
        // The page starts in the Loading error state and stays there until showSkillDetail calls
        // hideErrorView or switches to another error state.
        setupErrorView((RelativeLayout) findViewById(R.id.productDetailError));
        setupErrorView(BaseErrorView.ErrorState.Loading);
        displayWidth = DeviceUtils.getDisplayWidth(this);
        // The title height is only known after layout, so the computation is posted. Scroll events
        // before it runs see titleTriggerHeight as 0.
        title.post(new Runnable() {
            @Override
            public void run() {
                titleTriggerHeight = displayWidth * 9 / 16 - title.getHeight();
            }
        });
        bottomView = new SeckillDetailBottomView(this);
        productDetailBottom.addView(bottomView);
        tabLayout.setTabTextColors(textColorNormal, textColorSelected);
        // Must run after ButterKnife.bind, because it attaches listeners to the bound views and
        // creates globalLayoutListener, which showSkillDetail later registers.
        bindListeners();
    }

    /**
     * Maps scroll y to icon and title alpha. From 0 to the trigger height the ratio grows
     * linearly. In the first half the translucent icon set is used, icons fade out and the
     * background fades in; in the second half the solid icons and background share one alpha.
     * Example with trigger 400: at y=100, alpha is 63.75, so the icons get 191 and the background
     * 63; at y=300 both get 191.
     */
    private void updateTitleAlpha(int currentY, int oldY) {
        this.scrollY = currentY;
        if (currentY <= titleTriggerHeight && currentY >= 0) {
            // 0-1
            float ratio = (float) currentY / titleTriggerHeight;
            float alpha = ratio * 255;
            if (currentY < 0 || currentY < (0.5 * titleTriggerHeight)) {
                back.setBackground(AppRes.getDrawable(R.drawable.bg_btn_product_back_translate_selector));
                share.setImageDrawable(AppRes.getDrawable(R.drawable.bg_btn_product_share_translate_selector));
                if (isCollected) {
                    collect.setBackgroundResource(R.drawable.nav_icon_collection_alpha);
                } else {
                    collect.setBackground(AppRes.getDrawable(R.drawable.nav_icon_collection_bottom));
                }
                // The icons fade out (255 - alpha) while the background fades in (alpha), so the
                // translucent icons disappear as the bar becomes visible.
                titleAlphaValue = (int) (255 - alpha);
                titleBgAlphaValue = (int) alpha;
                isTitleSolid = false;
            } else if (currentY > 0.5 * titleTriggerHeight && currentY <= titleTriggerHeight) {
                back.setBackground(AppRes.getDrawable(R.drawable.bg_btn_product_back_selector));
                share.setImageDrawable(AppRes.getDrawable(R.drawable.bg_btn_product_share_selector));
                if (isCollected) {
                    collect.setBackgroundResource(R.drawable.nav_icon_collection_light);
                } else {
                    collect.setBackground(AppRes.getDrawable(R.drawable.nav_icon_collection));
                }
                titleBgAlphaValue = titleAlphaValue = (int) alpha;
                isTitleSolid = true;
            }

            MyLogger.d(TAG, "滑动距离::" + currentY + "::oldY" + oldY + "==alpha::" + alpha);
        } else if (currentY > titleTriggerHeight) {
            titleAlphaValue = 255;
            titleBgAlphaValue = 255;
            isTitleSolid = true;
            back.setBackground(AppRes.getDrawable(R.drawable.bg_btn_product_back_selector));
            share.setImageDrawable(AppRes.getDrawable(R.drawable.bg_btn_product_share_selector));
            if (isCollected) {
                collect.setBackgroundResource(R.drawable.nav_icon_collection_light);
            } else {
                collect.setBackground(AppRes.getDrawable(R.drawable.nav_icon_collection));
            }
        } else if (currentY < 0) {
            titleAlphaValue = 255;
            titleBgAlphaValue = 0;
            isTitleSolid = false;
            back.setBackground(AppRes.getDrawable(R.drawable.bg_btn_product_back_translate_selector));
            share.setImageDrawable(AppRes.getDrawable(R.drawable.bg_btn_product_share_translate_selector));
            if (isCollected) {
                collect.setBackgroundResource(R.drawable.nav_icon_collection_alpha);
            } else {
                collect.setBackground(AppRes.getDrawable(R.drawable.nav_icon_collection_bottom));
            }
        }
        // mutate() gives these views their own drawable state, so setting alpha here does not
        // change other users of the same drawable resource.
        back.getBackground().mutate().setAlpha(titleAlphaValue);
        share.getDrawable().mutate().setAlpha(titleAlphaValue);
        collect.getBackground().mutate().setAlpha(titleAlphaValue);
        title.setBackgroundColor(ColorUtils.setAlphaComponent(titleColor, titleBgAlphaValue));
        // The tab text uses the background alpha, so the tabs fade in together with the title bar.
        tabLayout.setTabTextColors(ColorUtils.setAlphaComponent(textColorNormal, titleBgAlphaValue), ColorUtils.setAlphaComponent(textColorSelected, titleBgAlphaValue));
    }

    /**
     * Converts section positions into scroll targets. Both positions are read from the screen at
     * the same moment, so their difference does not depend on the current scroll. It relies on key
     * 0 being registered. Example with a banner, a 200 px title and 15dp = 45 px: if the banner
     * top is 0, the base is 155, and a syllabus whose top is 1200 gives an offset of 1045.
     */
    private void updateTabOffsets() {
        if (sectionViews.size() > 0) {
            int tab_bar_height = title.getHeight();
            tabOffsets = new ArrayList<>();
            int sectionBaseLocOffset;
            int[] sectionLoc = new int[2];
            sectionViews.get(0).getLocationOnScreen(sectionLoc);
            // With a banner, the content starts under the transparent title, so the title height
            // is added to the base; this makes a tapped section stop just under the bar. Both
            // layouts subtract 15dp so a little of the previous section stays visible.
            sectionBaseLocOffset = bannerView != null ? (sectionLoc[1] + tab_bar_height - com.scwang.smartrefresh.layout.util.DensityUtil.dp2px(15f)) : 0;
            if (bannerView == null) {
                sectionBaseLocOffset = sectionLoc[1] - com.scwang.smartrefresh.layout.util.DensityUtil.dp2px(15f);
            }
            // add first
            tabOffsets.add(0);
            // Starts at index 1 because index 0 is the base section. Walking keyAt in ascending
            // order keeps the offsets aligned with the tab titles.
            for (int i = 1; i < sectionViews.size(); i++) {
                int key = sectionViews.keyAt(i);
                View sectionContent = sectionViews.get(key);
                int[] loc = new int[2];
                sectionContent.getLocationOnScreen(loc);
                int top = loc[1];
                int yOffsetAddition = top - sectionBaseLocOffset;
                tabOffsets.add(yOffsetAddition);
            }
        }

    }

    private void bindListeners() {

        // Returns false so the tabs still receive the touch; the only effect is switching control
        // to the tabs.
        flTitle.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                isTabTouched = true;
                return false;
            }
        });

        scrollview.setScrollViewListener(new ObservableScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
                // The title only fades on banner pages. Without a banner, setViewMode has already
                // made the title opaque.
                if (bannerView != null) {
                    updateTitleAlpha(y, oldy);
                }
                // When the tabs are in control, a scroll caused by smoothScrollTo must not
                // reselect tabs on the way to its target.
                if (isTabTouched) {
                    return;
                }
                int currentPage = 0;
                if (tabOffsets != null) {

                    // The current page is the one before the first offset greater than y. Example:
                    // with offsets [0, 1045, 2300, 3100] and y = 1500, the loop stops at index 2
                    // and page 1 is chosen.
                    for (int i = 1; i < tabOffsets.size(); i++) {
                        if (y < tabOffsets.get(i)) {
                            currentPage = i - 1;
                            break;
                        }
                    }
                    // At or beyond the last offset, the last tab is forced even if the final
                    // section is too short to reach the top. With only one title there is no tab
                    // to select.
                    if (y >= tabOffsets.get(tabOffsets.size() - 1)) {
                        doScroll(scrollView);
                        selectedTabIndex = tabOffsets.size() - 1;
                        if (tabTitles.size() > 1) {
                            selectTab(selectedTabIndex);
                        }
                        return;
                    }
                    // Selecting only on a change avoids calling select() for every scrolled pixel.
                    if (selectedTabIndex != currentPage) {
                        doScroll(scrollView);
                        selectedTabIndex = currentPage;
                        selectTab(selectedTabIndex);
                    }

                }
                // 在自动切换时，onTabSelected被调用了
            }
        });

        // A touch on the content hands control back to the scroll listener. It returns false so
        // the scroll view still scrolls.
        scrollview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                isTabTouched = false;
                return false;
            }
        });

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // When scrolling is in control, this selection comes from selectTab in the scroll
                // listener, and scrolling here would fight the user's gesture.
                if (!isTabTouched) {
                    // Do not invoke when scrolling view.
                    return;
                }
                scrollview.computeScroll();
                selectedTabIndex = tab.getPosition();
                if (tabOffsets != null) {
                    // The loop amounts to a range check: it scrolls only when the tab index has a
                    // measured offset. The Runnable reads selectedTabIndex again when it runs.
                    for (int i = 0; i < tabOffsets.size(); i++) {
                        if (selectedTabIndex == i) {
                            scrollview.post(new Runnable() {
                                @Override
                                public void run() {
                                    scrollview.smoothScrollTo(0, tabOffsets.get(selectedTabIndex));
                                }
                            });
                            break;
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

        // One-shot: it measures offsets after the next layout and then unregisters itself.
        // showSkillDetail, the lecturer layout callback and syllabusController.onRefresh each add
        // it again when section heights may have changed.
        globalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                updateTabOffsets();
                container.getViewTreeObserver().removeOnGlobalLayoutListener(globalLayoutListener);
            }
        };
    }

    /**
     * Sets the player height to 16:9 of the current width and returns it, e.g. 1080 px gives 607.
     * onConfigurationChanged uses the return value for its portrait layout.
     */
    private int updateVideoHeight() {
        int displayWidth = DeviceUtils.getDisplayWidth(this);
        int height = displayWidth * 9 / 16;
        productDetailPlayLay.getLayoutParams().height = height;
        return height;
    }


    /**
     * Builds tabTitles from whichever of keys 0 to 3 are registered, then shows the chrome for the
     * requested mode. Example: if a banner, a syllabus and an assessment are registered (keys 0,
     * 1, 3), the titles are tabNames[0], [1] and [3].
     */
    private void setViewMode(int viewMode) {
        tabTitles.clear();
        for (int i = 0; i < tabNames.length; i++) {
            if (sectionViews.get(i) != null) {
                tabTitles.add(tabNames[i]);
            }
        }
        switch (viewMode) {
            case ViewMode_Green:
                this.viewMode = ViewMode_Green;
                tvErrorTitle.setVisibility(View.VISIBLE);
                tabLayout.setVisibility(View.GONE);
                // Passing twice the trigger height drives updateTitleAlpha into its fully opaque
                // branch, whatever the real scroll position.
                updateTitleAlpha(titleTriggerHeight * 2, 0);
                collect.setVisibility(View.INVISIBLE);
                share.setVisibility(View.INVISIBLE);
                scrollY = 0;
                break;
            case ViewMode_White_Simple:
                this.viewMode = ViewMode_White_Simple;
                tvErrorTitle.setVisibility(View.GONE);
                tabLayout.setVisibility(View.VISIBLE);
                // Without a banner, the scroll view is laid out below the title bar instead of
                // behind it.
                RelativeLayout.LayoutParams layoutParamsSimple = (RelativeLayout.LayoutParams) scrollview.getLayoutParams();
                layoutParamsSimple.addRule(RelativeLayout.BELOW, R.id.product_detail_title);
                updateTitleAlpha(titleTriggerHeight * 2, 0);
                collect.setVisibility(View.VISIBLE);
                share.setVisibility(View.VISIBLE);
                scrollY = 0;

                tabLayout.removeAllTabs();
                // Tabs are built only when there are at least two sections to switch between. Four
                // tabs get a 52dp left margin; fewer are centred.
                if (tabTitles.size() > 1) {
                    for (int i = 0; i < tabTitles.size(); i++) {
                        tabLayout.addTab(tabLayout.newTab().setText(tabTitles.get(i)));
                    }
                    RelativeLayout.LayoutParams layoutParamsTabs = (RelativeLayout.LayoutParams) tabLayout.getLayoutParams();
                    if (tabTitles.size() == 4) {
                        layoutParamsTabs.setMargins(DeviceUtils.dip2px(this, 52), 0, 0, 0);
                    } else {
                        layoutParamsTabs.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    }
                    tabLayout.requestLayout();
                    // Keeps the previously selected index after the tabs are recreated. selectTab
                    // ignores an index that no longer exists.
                    selectTab(selectedTabIndex);
                } else {
                    // With one tab or none, the title text view is shown in place of the tab
                    // strip.
                    tvErrorTitle.setVisibility(View.VISIBLE);
                }
                ViewUtils.goneView(collect);
                break;
            case ViewMode_White:
                this.viewMode = ViewMode_White;
                tvErrorTitle.setVisibility(View.GONE);
                tabLayout.setVisibility(View.VISIBLE);
                // Reapplies the alpha for the last known scroll y, so a rebuild does not snap the
                // title back to opaque.
                updateTitleAlpha(scrollY, 0);
                collect.setVisibility(View.VISIBLE);
                share.setVisibility(View.VISIBLE);
                tabLayout.removeAllTabs();
                if (tabTitles.size() > 1) {
                    for (int i = 0; i < tabTitles.size(); i++) {
                        tabLayout.addTab(tabLayout.newTab().setText(tabTitles.get(i)));
                    }
                    RelativeLayout.LayoutParams layoutParamsTabs = (RelativeLayout.LayoutParams) tabLayout.getLayoutParams();
                    if (tabTitles.size() == 4) {
                        layoutParamsTabs.setMargins(DeviceUtils.dip2px(this, 52), 0, 0, 0);
                    } else {
                        layoutParamsTabs.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    }
                    tabLayout.requestLayout();
                    selectTab(selectedTabIndex);
                }
                ViewUtils.goneView(collect);
                break;
            default:
                ViewUtils.goneView(collect);
                break;
        }

    }


    /**
     * Logs a "view_product_detail" event. Teacher names and ids, grades (lage) and subjects (lasb)
     * are joined with commas and no trailing comma, e.g. two teachers A and B give "A,B". A
     * JSONException is printed and the event is dropped.
     */
    private void trackProductView(SkillProductDetailBean xkGoodsBean) {
        StringBuilder folks = new StringBuilder(), folkIds = new StringBuilder();
        try {
            if (xkGoodsBean.rpbd.lectureInfo != null && xkGoodsBean.rpbd.lectureInfo.teacherList != null && xkGoodsBean.rpbd.lectureInfo.teacherList.size() > 0) {
                for (int i = 0; i < xkGoodsBean.rpbd.lectureInfo.teacherList.size(); i++) {
                    if (i == xkGoodsBean.rpbd.lectureInfo.teacherList.size() - 1) {
                        folks.append(xkGoodsBean.rpbd.lectureInfo.teacherList.get(i).tnme);
                        folkIds.append(xkGoodsBean.rpbd.lectureInfo.teacherList.get(i).tid);
                    } else {
                        folks.append(xkGoodsBean.rpbd.lectureInfo.teacherList.get(i).tnme + ",");
                        folkIds.append(xkGoodsBean.rpbd.lectureInfo.teacherList.get(i).tid + ",");
                    }
                }
            }
            String categoryText = "";
            if (xkGoodsBean.rpbd != null && xkGoodsBean.rpbd.goodsInfo != null && !TextUtils.isEmpty(xkGoodsBean.rpbd.goodsInfo.goodsType)) {
                categoryText = xkGoodsBean.rpbd.goodsInfo.goodsType;
            }
            StringBuilder tLage = new StringBuilder();
            if (xkGoodsBean.rpbd.goodsInfo.lage != null && xkGoodsBean.rpbd.goodsInfo.lage.size() > 0) {
                for (int e = 0; e < xkGoodsBean.rpbd.goodsInfo.lage.size(); e++) {
                    if (e == xkGoodsBean.rpbd.goodsInfo.lage.size() - 1) {
                        tLage.append(xkGoodsBean.rpbd.goodsInfo.lage.get(e));
                    } else {
                        tLage.append(xkGoodsBean.rpbd.goodsInfo.lage.get(e) + ",");
                    }
                }
            }
            StringBuilder tLasb = new StringBuilder();
            if (xkGoodsBean.rpbd.goodsInfo.lasb != null && xkGoodsBean.rpbd.goodsInfo.lasb.size() > 0) {
                for (int e = 0; e < xkGoodsBean.rpbd.goodsInfo.lasb.size(); e++) {
                    if (e == xkGoodsBean.rpbd.goodsInfo.lasb.size() - 1) {
                        tLasb.append(xkGoodsBean.rpbd.goodsInfo.lasb.get(e));
                    } else {
                        tLasb.append(xkGoodsBean.rpbd.goodsInfo.lasb.get(e) + ",");
                    }
                }
            }
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("product_id", productId);
            jsonObject.put("product_cate", categoryText);
            jsonObject.put("product_grade", tLage.toString());
            jsonObject.put("product_subject", tLasb.toString());
            jsonObject.put("product_title", xkGoodsBean.rpbd.goodsInfo.title);
            jsonObject.put("for_sale", xkGoodsBean.rpbd.goodsInfo.canBuyOnly);
            jsonObject.put("product_price", xkGoodsBean.rpbd.goodsInfo.price);
            jsonObject.put("product_discount_price", xkGoodsBean.rpbd.goodsInfo.potm);
            // Campaign fields are added only when activity info exists. use_campaign is true when
            // actyts is above 0, and campaign_id is a one-element array.
            if (xkGoodsBean.rpbd.activityServiceInfo.activityInfo != null) {
                jsonObject.put("use_campaign", xkGoodsBean.rpbd.activityServiceInfo.activityInfo.actyts > 0 ? true : false);
                JSONArray campaignIDs = new JSONArray();
                campaignIDs.put(xkGoodsBean.rpbd.activityServiceInfo.activityInfo.activityItemId);
                jsonObject.put("campaign_id", campaignIDs);
            }
            jsonObject.put("teacher_id", "" + folkIds.toString());
            jsonObject.put("teacher_name", folks.toString());
            jsonObject.put("live_time", xkGoodsBean.rpbd.goodsInfo.isShowStartTime());
            StatLogger.logJson("view_product_detail", jsonObject);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Keeps the non-empty picture URIs, configures the banner (style 1, 3000 ms autoplay, default
     * transition) and starts it. It also resizes the player overlay to 16:9. A null list leaves
     * the banner untouched.
     */
    public void initBanner(List<AdBean> listBanner, boolean hasVideo, String videoUrl) {
        if (listBanner != null) {
            List<String> list = new ArrayList<>();
            for (AdBean model : listBanner) {
                if (!TextUtils.isEmpty(model.getPicUri())) {
                    list.add(model.getPicUri());
                }
            }
            bannerView.setBannerStyle(1);
            // Only slide 0 is marked as playable, matching the click rule below.
            if (hasVideo){
                List<Integer> showPlayList = new ArrayList<>();
                showPlayList.add(0);
                bannerView.setShowPlay(showPlayList);
            }
            //设置图片加载器
            bannerView.setImageLoader(new image.banner.loader.BannerImageLoader());
            //设置图片集合
            bannerView.setImages(list);
            //设置banner动画效果
            bannerView.setBannerAnimation(Transformer.Default);
            bannerView.setViewPagerIsScroll(true);
            //设置轮播时间
            bannerView.setDelayTime(3000);

            //设置指示器位置（当banner模式中有指示器时）
            bannerView.setIndicatorGravity(6);

            bannerView.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    // Only the first slide reacts to a tap, and only when the product has a video.
                    if (position == 0 && hasVideo) {
                        playVideo(videoUrl);
                    }
                }
            });
            bannerView.start();
            bannerView.startAutoPlay();
            updateVideoHeight();
            productDetailPlayLay.requestLayout();
        }
    }


    /**
     * 活动页面的回调以及数据
     */
    @Override
    public void hideSkillLoading() {
        if (loadingDialog != null)
            loadingDialog.dismiss();
    }

    @Override
    public void showSkillCollectResult(ProductCollectGoodData data) {
        if (data != null) {
            if (productDetail == null || productDetail.rpbd == null) {
                ToastManager.getInstance().showToastCenter(data.msg);
                return;
            }
        } else {
            return;
        }
        // Without a banner the title is always opaque, so the solid icons are used directly.
        if (bannerView == null) {
            if (isCollected) { // 添加收藏
                productDetail.rpbd.goodsInfo.iclt = 1;
                collect.setBackgroundResource(R.drawable.nav_icon_collection_light);
                ToastManager.getInstance().showToastCenter("收藏成功", ToastManager.TOAST_TYPE.ATTENTION);
            } else {// 取消收藏
                productDetail.rpbd.goodsInfo.iclt = 2;
                collect.setBackground(AppRes.getDrawable(R.drawable.nav_icon_collection));
                collect.getBackground().mutate().setAlpha(titleAlphaValue);
                ToastManager.getInstance().showToastCenter("取消收藏", ToastManager.TOAST_TYPE.ATTENTION);
            }
        } else {
            // With a banner, the icon set depends on the half of the fade the title is in, and the
            // current icon alpha is reapplied so the new drawable matches the fade.
            if (isCollected) { // 添加收藏
                productDetail.rpbd.goodsInfo.iclt = 1;
                if (isTitleSolid) {
                    collect.setBackgroundResource(R.drawable.nav_icon_collection_light);
                    collect.getBackground().mutate().setAlpha(titleAlphaValue);
                } else {
                    collect.setBackgroundResource(R.drawable.nav_icon_collection_alpha);
                    collect.getBackground().mutate().setAlpha(titleAlphaValue);
                }
                ToastManager.getInstance().showToastCenter("收藏成功", ToastManager.TOAST_TYPE.ATTENTION);
            } else {// 取消收藏
                productDetail.rpbd.goodsInfo.iclt = 2;
                if (isTitleSolid) {
                    collect.setBackground(AppRes.getDrawable(R.drawable.nav_icon_collection));
                    collect.getBackground().mutate().setAlpha(titleAlphaValue);
                } else {
                    collect.setBackgroundResource(R.drawable.nav_icon_collection_bottom);
                    collect.getBackground().mutate().setAlpha(titleAlphaValue);
                }
                ToastManager.getInstance().showToastCenter("取消收藏", ToastManager.TOAST_TYPE.ATTENTION);
            }

        }
        EventBus.getDefault().post(FavoriteEvent.build(ProductDetailNewActivity.class.getSimpleName()));
    }

    /**
     * 活动详情
     *
     * @param productData
     */
    @Override
    public void showSkillDetail(SkillProductDetailBean productData) {
        // Stores the bean, then either shows an error state or rebuilds the page. A missing bean
        // or missing rpbd gives NetworkNotAvailable when offline and NoData otherwise.
        productDetail = productData;
        if (productDetail == null || productDetail.rpbd == null) {
            if (!NetworkUtils.isConnected(this)) {
                setupErrorView(BaseErrorView.ErrorState.NetworkNotAvailable);
            } else {
                setupErrorView(BaseErrorView.ErrorState.NoData);
            }
            return;
        }
        // Clears tabs, registry and views before the rebuild, so repeated loads, such as after
        // login or payment, do not stack sections.
        tabTitles.clear();
        tabLayout.removeAllTabs();
        sectionViews.clear();
        container.removeAllViews();
        goodsInfo = productDetail.rpbd.goodsInfo;
        for (ProductDetailSectionBuilder.Section section : ProductDetailSectionBuilder.getInstance().buildSkillSections(productData)) {
            switch (section) {
                case goodDetaiADBanner:
                    bannerView = new ProdectBannerView(this);
                    int height = displayWidth * 9 / 16;
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height);
                    bannerView.setLayoutParams(params);
                    container.addView(bannerView);
                    // The banner takes key 0, which makes it both the first tab and the base for
                    // tabOffsets.
                    sectionViews.put(0, bannerView);
                    setupBanner(bannerView, productDetail.rpbd.goodsInfo);
                    break;
                case ProductDetailInfo:
                    productInfoView = new ProductDetailInfoView(this);
                    productInfoView.setSecKillData(productDetail.rpbd.goodsInfo, productDetail.rpbd.activityServiceInfo.activityInfo,productDetail.rpbd.activityServiceInfo.secKillInfo, productDetail.tsrp);
                    // The info view takes key 0 only when bannerView is still null. This relies on
                    // the builder listing the banner before the info section.
                    if (bannerView == null) {
                        sectionViews.put(0, productInfoView);
                    }
                    container.addView(productInfoView);
                    break;
                case Sale:
                    // The sale view is reused across loads. Its refresh callback sends the same
                    // checkSkillCollect request that onRefreshData sends.
                    if (saleView == null) {
                        saleView = new ProductDetailSaleView(this);
                    }
                    saleView.setSecKillData(productDetail.rpbd.goodsInfo, productDetail.rpbd.activityServiceInfo.activityInfo,productDetail.rpbd.activityServiceInfo.secKillInfo, productDetail.tsrp);
                    container.addView(saleView);
                    saleView.setRefreshListener(new ProductDetailSaleView.RefreshListener() {
                        @Override
                        public void onRefresh() {
                            if (productActionHelper != null) {
                                productActionHelper.checkSkillCollect(productId, itemId);
                            }
                        }
                    });
                    break;
                case ContainsCourse:
                    containsCourseView = new ContainsCourseView(this);
                    container.addView(containsCourseView);
                    containsCourseView.setContainsCourseData(productDetail.rpbd.goodsInfo, productDetail.rpbd.goodsGroupInfo.goodsList);
                    break;
                case Promotion:
                    promotionView = new PromotionView(this);
                    container.addView(promotionView);
                    promotionView.setPromotionData(productDetail.rpbd.activityServiceInfo, productDetail.rpbd.goodsInfo);
                    break;
                case GoodsSchool:
                    // With at least one school, the first school's name, phones and id go to the
                    // bottom bar, and hasMultipleCampus tells it whether a campus choice is
                    // offered. With no school, the bottom bar gets no phone list or id.
                    if (productDetail.rpbd.goodsSchoolInfo != null && productDetail.rpbd.goodsSchoolInfo.getSchoolList() != null
                            && productDetail.rpbd.goodsSchoolInfo.getSchoolList().size() > 0) {
                        schoolInfoView = new GoodSchoolInfoView(this);
                        container.addView(schoolInfoView);
                        schoolInfoView.setSchoolData(productDetail.rpbd.goodsSchoolInfo.getSchoolList());
                        campusName = productDetail.rpbd.goodsSchoolInfo.getSchoolList().get(0).getName();
                        hasCampus = true;
                        if (productDetail.rpbd.goodsSchoolInfo.getSchoolList().size() > 1) {
                            hasMultipleCampus = true;
                        } else {
                            hasMultipleCampus = false;
                        }
                        bottomView.setSchoolView(hasCampus, hasMultipleCampus, campusName, productDetail.rpbd.goodsSchoolInfo.getSchoolList().get(0).getPhoneList(), productDetail.rpbd.goodsSchoolInfo.getSchoolList().get(0).getSchoolId());
                    } else {
                        hasCampus = false;
                        bottomView.setSchoolView(hasCampus, hasMultipleCampus, campusName, null, null);
                    }
                    break;
                case Lecture:
                    lecturerView = new LecturerView(this);
                    container.addView(lecturerView);
                    lecturerView.setLectureData(productDetail.rpbd.lectureInfo.teacherList);
                    // A lecturer list can change height after its first layout, so the offset
                    // listener is registered again.
                    lecturerView.setLayoutChangeListener(new LecturerView.LayoutChangeListener() {
                        @Override
                        public void onLayoutChanged() {
                            container.getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);
                        }
                    });
                    break;
                case Syllabus:
                    boolean show = false;
                    // The syllabus appears only when showCourseOutline is 1; any other value
                    // leaves it out, along with its tab.
                    if (productDetail.rpbd.goodsInfo.showCourseOutline == 0)
                        show = false;
                    else if (productDetail.rpbd.goodsInfo.showCourseOutline == 1)
                        show = true;

                    if (show) {
                        syllabusView = new SyllabusView(this);
                        container.addView(syllabusView);
                        sectionViews.put(Section_Syllabus, syllabusView);
                        syllabusView.setController(syllabusController);
                        syllabusView.setSkillData(productDetail.rpbd.syllabus, productDetail.rpbd.isShowPhase, productId, productDetail.rpbd.goodsInfo.ibty, productDetail.rpbd.goodsInfo.isAiVod);
                        syllabusView.setContentVisible(true);
                    }
                    break;
                case RecommendedCourse:
                    recommendedView = new RecommendedCourseView(this);
                    container.addView(recommendedView);
                    recommendedView.setRecommendData(productDetail.rpbd.recommendGoodsInfo);
                    break;
                case CourseInformation:
                    courseInfoView = new CourseInformationView(this);
                    // Registered under key 2 so the course information becomes a tab.
                    sectionViews.put(Section_Stats, courseInfoView);
                    container.addView(courseInfoView);
                    courseInfoView.setData(productDetail.rpbd.goodsInfo.ptdil, productDetail.rpbd.goodsInfo.diust);
                    break;
                case BuyClassNotes:
                    buyNotesView = new BuyClassNotesView(this);
                    container.addView(buyNotesView);
                    buyNotesView.setData(productDetail.rpbd.buyNotesInfo.buyNotes, productDetail.rpbd.buyNotesInfo.noteImageList);
                    break;
                case StudentAssessment:
                    // Not registered here. assessmentController adds it under key 3 once its
                    // assessments load and removes it while loading.
                    assessmentView = new StudentAssessmentView(this);
                    container.addView(assessmentView);
                    assessmentView.setController(assessmentController);
                    assessmentView.loadAssessments(productId, goodsInfo.commentShowMode);
                    break;
            }
        }

        isCollected = goodsInfo.isCollect();
        // The presence of a banner picks the layout: a fading title over the banner, or a scroll
        // view below an opaque title.
        if (bannerView == null) {
            setViewMode(ViewMode_White_Simple);
        } else {
            setViewMode(ViewMode_White);
        }
        bottomView.setData(productDetail, itemId);
        hideErrorView();
        // Offsets can only be measured after the new sections are laid out, so the one-shot
        // listener is armed here.
        container.getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);
        // Gives the last section a 15dp bottom margin. This expects at least one section to have
        // been added.
        int count = container.getChildCount();
        LinearLayout.LayoutParams bottomParams = (LinearLayout.LayoutParams) container.getChildAt(count - 1).getLayoutParams();
        bottomParams.bottomMargin = com.scwang.smartrefresh.layout.util.DensityUtil.dp2px(15f);
        trackProductView(productDetail);
    }

    @Override
    public void showSkillError(String message) {
        if (shareDialog == null) {
            UMImage image = new UMImage(this, BitmapFactory.decodeResource(getResources(), R.drawable.icon_share));
            shareDialog = CustomDialogs.showSharedGoodsDialog(this, "我在知行课堂学习，这节课不错推荐给你~", message, image, 2, productDetail.rpbd.goodsInfo, productDetail.rpbd.passwordData, CustomSharedView.ShareType.wap, false);
        }
        if (shareDialog != null && !shareDialog.isShowing()) {
            shareDialog.show();
        }
    }

    /**
     * Runs computeScroll on the view again 200 ms later. The scroll listener calls it whenever it
     * changes the selected tab.
     */
    public void doScroll(final View view) {
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                view.computeScroll();
            }
        }, 200);
    }

    /**
     * dynamicRemoveView
     * <p>
     * 这个方法是用来移除作为子View的评价模块
     *
     * @param view
     */
    public void dynamicRemoveView(final View view) {
        // The view is hidden at once. Its removal from the registry, the tab rebuild and the
        // offset recomputation are posted, so they run after the current callback. indexOfValue
        // compares by identity, so only this exact instance is removed.
        if (view == null) {
            return;
        }

        ViewUtils.goneView(view);
        if (deferredPoster == null) {
            deferredPoster = new ActivityHandler(this);
        }
        deferredPoster.post(new Runnable() {
            @Override
            public void run() {
                int index = sectionViews.indexOfValue(view);
                if (index >= 0) {
                    sectionViews.removeAt(index);
                }
                setViewMode(viewMode);
                updateTabOffsets();
            }
        });
    }

    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        if (res.getConfiguration().fontScale != 1.0f) {
            android.content.res.Configuration newConfig = new android.content.res.Configuration();
            newConfig.setToDefaults();//设置默认
            res.updateConfiguration(newConfig, res.getDisplayMetrics());
        }
        return res;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On any OK result from a launched activity, the bottom bar is refreshed from the detail
        // already loaded.
        if (resultCode == RESULT_OK) {
            bottomView.setData(productDetail,itemId);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Calling getResources resets a changed font scale at once.
        if (newConfig.fontScale != 1.0f) {
            getResources();
        }
        RelativeLayout.LayoutParams param;
        // Portrait gives the player its 16:9 height; landscape lets it fill the screen. The player
        // is told which orientation applies.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            param = new RelativeLayout.LayoutParams
                    (RelativeLayout.LayoutParams.MATCH_PARENT, updateVideoHeight());
        } else {
            param = new RelativeLayout.LayoutParams
                    (RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        }
        productDetailPlayLay.setLayoutParams(param);
        productDetailPlayLay.setOrientation(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_detail_new);
        StatusBarUtils.makeStatusBarTranslucentLight(SeckillDetailActivity.this);
        butterUnbinder = ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        // Both extras default to -1 when absent and are passed on as they are.
        itemId = getIntent().getLongExtra(ITEM_ID_KEY, -1);
        productId = getIntent().getLongExtra(PRID_KEY, -1);
        initView();
        onRefreshData();
        //埋点
        StatLogger.logInfo("subjectrecordlist_top_focus");
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        butterUnbinder.unbind();
        EventBus.getDefault().unregister(this);
        if (productDetailPlayLay != null) {
            productDetailPlayLay.unregisterEventBus();
        }
        if (productActionHelper != null) {
            productActionHelper.destroy();
        }
        if (productInfoView != null) {
            productInfoView.release();
        }

        if (recommendedView != null) {
            recommendedView.release();
        }
        if (buyNotesView != null) {
            buyNotesView.unbindViews();
        }

        if (lecturerView != null) {
            lecturerView.unbind();
        }

        if (bottomView != null) {
            bottomView.release();
        }

        if (promotionView != null) {
            promotionView.release();
        }
        if (courseInfoView != null) {
            courseInfoView.unbindViews();
        }
        if (containsCourseView != null) {
            containsCourseView.unbindViews();
        }
    }

    @Subscribe
    public void onEvent(LoginSuccessEvent event) {
        onRefreshData();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Playback stops whenever the activity leaves the foreground.
        productDetailPlayLay.quit();
    }

    /**
     * 这个方法是初始化页面的
     */
    @Override
    protected void onRefreshData() {
        if (!NetworkUtils.isConnected(this)) {
            setupErrorView(BaseErrorView.ErrorState.NetworkNotAvailable);
            setViewMode(ViewMode_Green);
            return;
        }
        isTabTouched = false;
        productActionHelper = new SkillProductDetailPresenter(this);
        // Green mode is applied again so the chrome stays in its empty state until the new data
        // arrives.
        if (viewMode == ViewMode_Green) {
            setViewMode(ViewMode_Green);
        }
        // request
        productActionHelper.checkSkillCollect(productId, itemId);
    }

    @OnClick({R.id.back, R.id.productDetailShare, R.id.productDetailCollect})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.productDetailShare:
                // Share needs a network and a non-empty spul URL. It passes the loaded bean to the
                // presenter, calls cancelSkillCollect, and logs a "Share" event.
                if (!NetworkUtils.isConnected(this)) {
                    ToastManager.getInstance().showToastCenter(R.string.no_internet_available, ToastManager.TOAST_TYPE.ERROR);
                    return;

                }
                // check share info url
                if (productDetail.rpbd.goodsInfo != null && !TextUtils.isEmpty(productDetail.rpbd.goodsInfo.spul)) {
                    productActionHelper.setDetailBean(productDetail);
                    productActionHelper.cancelSkillCollect();
                    try {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("page_name", "ProductDetailActivity");
                        StatLogger.logJson("Share", jsonObject);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
                break;
            // Collect needs a network and a signed-in user; a guest is sent to login instead. iclt
            // 1 means collected, so the click sends "2" and sets isCollected false; any other
            // value sends "1". showSkillCollectResult applies the outcome.
            case R.id.productDetailCollect:
                if (!NetworkUtils.isConnected(this)) {
                    ToastManager.getInstance().showToastCenter(R.string.no_internet_available, ToastManager.TOAST_TYPE.ERROR);
                    return;

                }

                UserInfoDetail loginInfo = Session.initInstance().getUserInfo();
                if (loginInfo == null || !loginInfo.getLoginState()) {
                    ActivityNavigator.openLogin(this);
                    return;
                }

                // check collect operation.
                GoodsInfo goodsInfo = productDetail.rpbd.goodsInfo;
                if (goodsInfo != null) {
                    if (goodsInfo.iclt == 1) { // collected
                        isCollected = false;
                        productActionHelper.collectSkill(goodsInfo.prid, "2");
                    } else {
                        isCollected = true;// no collected
                        productActionHelper.collectSkill(goodsInfo.prid, "1");
                    }
                }
                break;
        }
    }

    @Override
    public void showPassword(PasswordData data) {
        super.showPassword(data);
        productDetail.rpbd.passwordData = data;
    }

    @Override
    public void showPasswordError(PasswordData data) {
        // Clears any earlier password data, so the share dialog is built without it.
        productDetail.rpbd.passwordData = null;
    }

    /**
     * The view is shown at once. Its registry entry, the tab rebuild in the given mode and the
     * offset recomputation are posted to run after the current callback. A null view is ignored.
     */
    public void addDynamicView(final View view, final int sectionID, final int viewMode) {
        if (view == null) return;
        ViewUtils.visibleView(view);
        if (deferredPoster == null) {
            deferredPoster = new ActivityHandler(this);
        }
        deferredPoster.post(new Runnable() {
            @Override
            public void run() {
                sectionViews.put(sectionID, view);
                setViewMode(viewMode);
                updateTabOffsets();
            }
        });
    }

    @Override
    public void showSkillLoading() {
        if (loadingDialog == null) {
            loadingDialog = CustomDialogs.showProgressDialog(this, "加载中...", false, false);
        }
        if (loadingDialog != null) {
            loadingDialog.show();
        }
    }

    /**
     * Does nothing when the tab strip has no tab at that position. The selection fires
     * onTabSelected, which scrolls only when the tabs are in control.
     */
    public void selectTab(int position) {
        if (tabLayout != null) {
            TabLayout.Tab tab = tabLayout.getTabAt(position);
            if (tab != null) {
                tab.select();
            }
        }
    }

    @Subscribe
    public void onEvent(CampusSelectedEvent event) {
        if (event == null) {
            return;
        }
        CampusInList selectedCampus = event.getSelectedCampus();
        schoolInfoView.showCampus(selectedCampus);
        bottomView.setName(selectedCampus.getName());
        bottomView.setPhoneList(selectedCampus.getPhoneList());
        bottomView.setSchoolId(selectedCampus.getSchoolId());
    }

    @Subscribe
    public void onEvent(RefreshProductEvent event) {
        if (event == null || event.getEventKey() == null || !event.getEventKey().equals(SeckillDetailActivity.class.getSimpleName()))
            return;
        long serviceTime = event.serviceTime;
        ActivityServiceInfo.ActivityInfoBean activityInfoBean = event.activityInfo;
        GoodsInfo goodsInfo = event.goodsInfo;
        productDetail.rpbd.activityServiceInfo.activityInfo = activityInfoBean;
        productDetail.rpbd.goodsInfo = goodsInfo;
        productInfoView.setData(goodsInfo, activityInfoBean, serviceTime);
        bottomView.setData(productDetail, itemId);
        promotionView.setPromotionData(productDetail.rpbd.activityServiceInfo, productDetail.rpbd.goodsInfo);
    }

    @Subscribe
    public void onEvent(ToSchoolListEvent event) {
        if (event == null) {
            return;
        }
        ActivityNavigator.openCampusSelect(this, productDetail.rpbd.goodsSchoolInfo.getSchoolList());
    }

    @Subscribe
    public void onEvent(OnPaySuccessEvent event) {
        onRefreshData();
    }

    @Subscribe
    public void onEvent(OnSecKillPaySuccessEvent event) {
        onRefreshData();
    }
}
