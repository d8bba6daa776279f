/*
 * Drives the app's home screen: one scrolling list whose single header view holds every section
 * (banner, quick entries, ads, free zone, flash sale, new course, recommendations, videos, tests,
 * articles, teachers). onCreateView inflates the layouts once, builds a HomePresenter, wires the
 * views and calls initData. The presenter then answers through the HomeContract.HomeView
 * callbacks, and each callback shows or hides its own section from the data it gets. Login,
 * logout, grade and payment events from EventBus reload data through the presenter. A per-second
 * timer started in onResume can send a user who is not logged in to the login page after 15 ticks.
 */
package com.lorrorex.courser.main.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrorex.base.adapter.pager.HeaderFooterAdapter;
import com.lorrorex.base.api.AppConfig;
import com.lorrorex.base.bean.EntryItem;
import com.lorrorex.base.event.LogoutEvent;
import com.lorrorex.base.prefs.SharedPrefsUtil;
import com.lorrorex.base.ui.BaseFragment;
import com.lorrorex.base.user.Session;
import com.lorrorex.base.util.AppRes;
import com.lorrorex.base.util.DeviceUtils;
import com.lorrorex.base.util.GsonUtil;
import com.lorrorex.base.util.NetworkUtils;
import com.lorrorex.base.util.StringUtils;
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.base.util.ViewUtils;
import com.lorrorex.base.view.title.LorrorexTitle;
import com.lorrorex.courser.R;
import com.lorrorex.courser.analytics.MobclickStatistics;
import com.lorrorex.courser.analytics.StatLogger;
import com.lorrorex.courser.bean.main.ADDialogUserInfo;
import com.lorrorex.courser.bean.main.AdBean;
import com.lorrorex.courser.bean.main.ArticleListData;
import com.lorrorex.courser.bean.main.GoodsInformation;
import com.lorrorex.courser.bean.main.HomeData;
import com.lorrorex.courser.bean.main.PublicClassModule;
import com.lorrorex.courser.bean.main.RecommendData;
import com.lorrorex.courser.bean.main.TestListData;
import com.lorrorex.courser.bean.videozone.VideoZoneMainListBean;
import com.lorrorex.courser.common.util.AppUtils;
import com.lorrorex.courser.common.util.SchemeRouter;
import com.lorrorex.courser.common.util.ActivityNavigator;
import com.lorrorex.courser.common.view.countdown.CountDownView;
import com.lorrorex.courser.common.view.custom.BannerView;
import com.lorrorex.courser.common.view.main.FastHorizontalScrollView;
import com.lorrorex.courser.common.view.main.FastRecyclerView;
import com.lorrorex.courser.contract4.HomeContract;
import com.lorrorex.courser.decoration.GridSpacingDecoration;
import com.lorrorex.courser.eventbus.main.ChangeFolatWindowEvent;
import com.lorrorex.courser.eventbus.main.CurrentIsHomeFragmentEvent;
import com.lorrorex.courser.eventbus.main.EnrollCourseEvent;
import com.lorrorex.courser.eventbus.main.UpdateVersionEvent;
import com.lorrorex.courser.eventbus.my.UpdateUserGradeEvent;
import com.lorrorex.courser.eventbus.user.LoginSuccessEvent;
import com.lorrorex.courser.main.adapter.ArticleAdapter;
import com.lorrorex.courser.main.adapter.FastEnterAdapter;
import com.lorrorex.courser.main.adapter.GoodsListAdapter2;
import com.lorrorex.courser.main.adapter.HeaderAdapter;
import com.lorrorex.courser.main.adapter.NineItemAdapter;
import com.lorrorex.courser.main.adapter.TestListAdapter;
import com.lorrorex.courser.main.adapter.VideoZoneMainAdapter;
import com.lorrorex.courser.presenter2.HomePresenter;
import com.lorrorex.courser.seckill.view.SecKillPayActivity;
import com.lorrorex.courser.session.SessionState;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import image.banner.loader.BannerImageLoader;
import image.loader.core.ImageLoader;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 首页
 */
public class HomeFragment extends BaseFragment implements View.OnClickListener,
    HomeContract.HomeView {

  public static final String FREE_TITLE_KEY = "free_title";
  private static final long REFRESH_INTERVAL_MS = 30 * 60 * 1000L;
  private static final long PAGE_DELAY_MS = 15000L;

  /**
   * Cached inflated layout; onCreateView reuses it while it is non-null, and onDestroyView sets it
   * back to null so the next view creation inflates again.
   */
  private ViewGroup rootView;

  /**
   * The banner header views below all live inside bannerHeaderView, not rootView, and are looked
   * up from it in initViews.
   */
  private BannerView banner;
  private LinearLayout aboutQaLayout;
  private SimpleDraweeView aboutLorrorexImage;
  private TextView aboutLorrorexTextView;
  private SimpleDraweeView qaImage;
  private TextView qaTextView;
  private FastRecyclerView fastRecyclerView;
  private FastHorizontalScrollView fastScrollView;
  private RelativeLayout bannerLayout;
  private SimpleDraweeView onlyOneBannerImage;
  private LinearLayout seckillLayout;
  private RecyclerView freeRecyclerView;
  private RelativeLayout seckillContentLayout;
  private SimpleDraweeView belowFastImage;
  private ProgressBar fastProgressBar;
  private HomePublicCourseView publicCourseView;
  private ConstraintLayout freeLayout;
  /**
   * Header inflated separately and handed to HeaderAdapter as the list's only header, so every
   * home section scrolls as one block.
   */
  private View bannerHeaderView;
  private TextView freeMainTitleView;
  private TextView freeTitleView;
  private TextView recommendTitleView;
  private TextView videoMainTitleView;
  private TextView testMainTitleView;
  private TextView articleMainTitleView;
  private TextView recommendSubtitleView;
  private TextView videoTitleView;
  private TextView testTitleView;
  private TextView articleTitleView;
  private RecyclerView videoRecyclerView;
  private RecyclerView testRecyclerView;
  private RecyclerView articleRecyclerView;
  private RelativeLayout recommendLayout;
  private GoodsListAdapter2 recommendAdapter;
  private ImageView courseCoverImage;
  private TextView moreNewCourseView;
  private TextView rmbView;
  private TextView seckillTitleView;
  private TextView seckillSubtitleView;
  private LorrorexTitle seckillCourseTitle;
  private TextView seckillPriceView;
  private TextView originPriceView;
  private TextView unstartTipView;
  private TextView courseTitleView;
  private LinearLayout seckillStartLayout;
  private TextView seckillTipsView;
  private TextView newCourseTitleView;
  private TextView newCourseSubtitleView;
  private RecyclerView homeRecyclerView;
  private CountDownView countDownView;
  private TextView seckillMoreView;
  private ConstraintLayout newCourseLayout;
  private FastEnterAdapter fastEntryAdapter;
  SmartRefreshLayout refreshLayout;
  /**
   * Headline of the free zone, kept so the free zone's "more" link can pass it to the page it
   * opens.
   */
  private String freeHeadline;
  NineItemAdapter freeAdapter;
  private ConstraintLayout videoCL;
  VideoZoneMainAdapter videoAdapter;
  private ConstraintLayout testCL;
  TestListAdapter testAdapter;
  private ConstraintLayout articleCL;
  ArticleAdapter articleAdapter;
  private HomeTopTeacherView topTeacherView;
  /**
   * Forward URIs saved when the ads load and read later by onClick; while one is empty its click
   * does nothing.
   */
  private String qaUri;
  private String aboutLorrorexUri;
  private String belowFastUri;
  /**
   * Time of the last data load check in milliseconds, compared by refreshIfStale against the
   * 30-minute interval.
   */
  private long lastRefreshTime;
  /**
   * Per-second timer behind the login prompt; at most one runs, and it is cancelled in onPause and
   * on a version-update event.
   */
  private CountDownTimer loginPromptTimer;
  /**
   * 登录提示计时器滴答次数
   */
  int tickCount = 0;

  /**
   * Created in onCreateView; until then it is null, which is why initData and several event
   * handlers check it first.
   */
  HomeContract.HomePresenter presenter;
  /**
   * Activity saved at attach time and used as the context for image loading, adapters and
   * navigation.
   */
  public Activity attachedActivity;

  @Override
  public void onAttach(Activity activity) {
    // The activity is saved after the superclass has finished its own attach work.
    super.onAttach(activity);
    this.attachedActivity = activity;
  }

  /**
   * Sets up pull-to-refresh: each pull reloads every section, and load-more is turned off because
   * the home list does not page.
   */
  private void initRefreshLayout() {
    refreshLayout.setOnRefreshListener(new OnRefreshListener() {
      @Override
      public void onRefresh(RefreshLayout refreshLayout) {
        // Closes the refresh header after a 2000 ms delay rather than waiting for the loads to
        // finish.
        refreshLayout.finishRefresh(2000);
        initData();
        // The float window event is posted only for logged-in users.
        if (Session.initInstance().isLogin()) {
          EventBus.getDefault().post(ChangeFolatWindowEvent.build());
        }
      }
    });
    refreshLayout.setEnableLoadMore(false);//是否启用上拉加载功能
  }

  /**
   * The list holds no rows of its own; bannerHeaderView must already be inflated here, since it
   * becomes the adapter's header.
   */
  private void initHomeList() {
    homeRecyclerView.setLayoutManager(new LinearLayoutManager(getHostActivity()));
    HeaderAdapter headerAdapter = new HeaderAdapter(getHostActivity());
    headerAdapter.setHeaderView(bannerHeaderView);
    homeRecyclerView.setAdapter(headerAdapter);
  }

  /**
   * Every section starts hidden and is shown only when its presenter callback brings data, so an
   * empty response leaves no blank block.
   */
  private void hideAllSections() {
    freeLayout.setVisibility(View.GONE);
    fastRecyclerView.setVisibility(View.GONE);
    fastScrollView.setVisibility(View.GONE);
    fastProgressBar.setVisibility(View.GONE);
    belowFastImage.setVisibility(View.GONE);
    aboutQaLayout.setVisibility(View.GONE);
    topTeacherView.setVisibility(View.GONE);
  }

  /**
   * Finds every header view, sets the bold asset font on the section titles, wires click listeners
   * and builds the section adapters; bannerHeaderView must already be inflated.
   */
  @SuppressLint("NewApi")
  private void initViews() {
    banner = bannerHeaderView.findViewById(R.id.banner);
    bannerLayout = bannerHeaderView.findViewById(R.id.bannerRL);
    onlyOneBannerImage = bannerHeaderView.findViewById(R.id.onlyOneBannerSDV);
    belowFastImage = bannerHeaderView.findViewById(R.id.adBelowFastIV);
    aboutQaLayout = bannerHeaderView.findViewById(R.id.llAboutAndQACenter);
    LinearLayout aboutLorrorexLayout = bannerHeaderView.findViewById(R.id.llAboutLorrorex);
    aboutLorrorexTextView = bannerHeaderView.findViewById(R.id.tvAboutLorrorex);
    aboutLorrorexImage = bannerHeaderView.findViewById(R.id.adAboutImg);
    LinearLayout qaLayout = bannerHeaderView.findViewById(R.id.llQACenter);
    qaTextView = bannerHeaderView.findViewById(R.id.tvQA);
    qaImage = bannerHeaderView.findViewById(R.id.adAQCenterImg);

    fastRecyclerView = bannerHeaderView.findViewById(R.id.fastRV);
    fastScrollView = bannerHeaderView.findViewById(R.id.fastFHS);
    fastProgressBar = bannerHeaderView.findViewById(R.id.fastPB);
    // The scroll progress bar stays hidden until showFloatAds finds more than five quick entries.
    fastProgressBar.setVisibility(View.GONE);
    publicCourseView = bannerHeaderView.findViewById(R.id.public_course_view);
    freeLayout = bannerHeaderView.findViewById(R.id.freeCL);
    freeMainTitleView = bannerHeaderView.findViewById(R.id.freeMainTitle);
    String fontPath = "Roboto_Bold.ttf";
    // Roboto_Bold.ttf is loaded from the app's assets; the same font is applied to the free, flash
    // sale, new course and recommend titles.
    Typeface typeface0 = Typeface.createFromAsset(getContext().getAssets(), fontPath);
    freeMainTitleView.setTypeface(typeface0);
    freeTitleView = bannerHeaderView.findViewById(R.id.freeTitleTV);
    TextView moreTV = bannerHeaderView.findViewById(R.id.moreTV);
    freeRecyclerView = bannerHeaderView.findViewById(R.id.freeRV);
    moreTV.setOnClickListener(this);

    seckillLayout = bannerHeaderView.findViewById(R.id.seckill_layout);
    seckillTitleView = bannerHeaderView.findViewById(R.id.seckill_title);
    rmbView = bannerHeaderView.findViewById(R.id.rmb);
    seckillTitleView.setTypeface(typeface0);
    rmbView.setTypeface(typeface0);
    seckillSubtitleView = bannerHeaderView.findViewById(R.id.seckill_subtitle);
    seckillContentLayout = bannerHeaderView.findViewById(R.id.seckill_content);
    seckillCourseTitle = bannerHeaderView.findViewById(R.id.seckill_course_title);
    seckillPriceView = bannerHeaderView.findViewById(R.id.seckill_price);
    seckillPriceView.setTypeface(typeface0);
    originPriceView = bannerHeaderView.findViewById(R.id.origin_price);
    unstartTipView = bannerHeaderView.findViewById(R.id.tv_seckill_unstart);
    seckillStartLayout = bannerHeaderView.findViewById(R.id.ll_seckill_start);
    seckillTipsView = bannerHeaderView.findViewById(R.id.tv_seckingtips);
    countDownView = bannerHeaderView.findViewById(R.id.countDownView);
    seckillMoreView = bannerHeaderView.findViewById(R.id.seckill_more_text);

    newCourseLayout = bannerHeaderView.findViewById(R.id.new_course_layout);
    courseCoverImage = bannerHeaderView.findViewById(R.id.course_cover);
    newCourseTitleView = bannerHeaderView.findViewById(R.id.new_course_title);
    newCourseTitleView.setTypeface(typeface0);
    newCourseSubtitleView = bannerHeaderView.findViewById(R.id.new_course_subtitle);
    courseTitleView = bannerHeaderView.findViewById(R.id.course_title);
    courseTitleView.setTypeface(typeface0);
    // 视频专区
    videoCL = bannerHeaderView.findViewById(R.id.videoCL);
    videoMainTitleView = bannerHeaderView.findViewById(R.id.videoMainTitle);
    String fontPath1 = "Roboto_Bold.ttf";
    // The video, test and article titles each load the same asset font again through their own
    // Typeface call.
    Typeface typeface01 = Typeface.createFromAsset(getContext().getAssets(), fontPath1);
    videoMainTitleView.setTypeface(typeface01);
    videoTitleView = bannerHeaderView.findViewById(R.id.videoTitleTV);
    View moreVideoTV = bannerHeaderView.findViewById(R.id.moreVideoTV);
    videoRecyclerView = bannerHeaderView.findViewById(R.id.videoRV);
    moreVideoTV.setOnClickListener(this);
    // Both the "more" text and the wider llVideoMore row open the video zone, and onClick handles
    // them in one case.
    bannerHeaderView.findViewById(R.id.llVideoMore).setOnClickListener(this);
    // 测评
    testCL = bannerHeaderView.findViewById(R.id.testCL);
    testMainTitleView = bannerHeaderView.findViewById(R.id.testMainTitle);
    String fontPath2 = "Roboto_Bold.ttf";
    Typeface typeface02 = Typeface.createFromAsset(getContext().getAssets(), fontPath2);
    testMainTitleView.setTypeface(typeface02);
    testTitleView = bannerHeaderView.findViewById(R.id.testTitleTV);
    View moreTestTV = bannerHeaderView.findViewById(R.id.moreTestTV);
    testRecyclerView = bannerHeaderView.findViewById(R.id.testRV);
    moreTestTV.setOnClickListener(this);
    // 文章
    articleCL = bannerHeaderView.findViewById(R.id.articleCL);
    articleMainTitleView = bannerHeaderView.findViewById(R.id.articleMainTitle);
    String fontPath3 = "Roboto_Bold.ttf";
    Typeface typeface03 = Typeface.createFromAsset(getContext().getAssets(), fontPath3);
    articleMainTitleView.setTypeface(typeface03);
    articleTitleView = bannerHeaderView.findViewById(R.id.articleTitleTV);
    View moreArticleTV = bannerHeaderView.findViewById(R.id.moreArticleTV);
    articleRecyclerView = bannerHeaderView.findViewById(R.id.articleRV);
    moreArticleTV.setOnClickListener(this);
    moreNewCourseView = bannerHeaderView.findViewById(R.id.tvMoreNewCourse);

    recommendLayout = bannerHeaderView.findViewById(R.id.recommend_layout);
    recommendTitleView = bannerHeaderView.findViewById(R.id.recommend_title);
    recommendTitleView.setTypeface(typeface0);
    recommendSubtitleView = bannerHeaderView.findViewById(R.id.recommend_subtitle);
    RecyclerView recommendRecyclerView = bannerHeaderView.findViewById(R.id.recommend_recyclerView);
    topTeacherView = bannerHeaderView.findViewById(R.id.home_topteacher);
    recommendRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
    recommendAdapter = new GoodsListAdapter2(activity);
    recommendRecyclerView.setAdapter(recommendAdapter);
    // Recommend clicks log a product_click with a 1-based sequence_no, then open the product
    // detail page.
    recommendAdapter.setOnItemClickListener(new GoodsListAdapter2.OnItemClickListener() {
      @Override
      public void onItemClick(View view, int position) {
        GoodsInformation goods = (GoodsInformation) recommendAdapter.getGoodsList().get(position);
        JSONObject jsonObject = new JSONObject();
        try {
          jsonObject.put("page_name", "首页");
          // org.json drops a key that is put with a null value, so tab_name is left out of this
          // event.
          jsonObject.put("tab_name", null);
          jsonObject.put("position_name", "为您推荐");
          jsonObject.put("product_id", goods.prid);
          jsonObject.put("product_name", goods.title);
          jsonObject.put("product_cate", String.valueOf(goods.cateid));
          jsonObject.put("sequence_no", position + 1);
        } catch (JSONException e) {
          e.printStackTrace();
        }
        StatLogger.logJson("product_click", jsonObject);
        ActivityNavigator.openProductDetailWithSales(activity, "", goods.prid,"");
      }
    });

    belowFastImage.setOnClickListener(this);
    aboutLorrorexLayout.setOnClickListener(this);
    qaLayout.setOnClickListener(this);

    // Progress equals display width plus horizontal scroll, so the bar reaches its max once the
    // right edge of the screen reaches the end of the entries measured in showFloatAds.
    fastScrollView.setOnFastScrollChanger(new FastHorizontalScrollView.FastScrollChanger() {
      @Override
      public void onScrolled(int scrollX) {
        fastProgressBar.setProgress(DeviceUtils.getDisplayWidth(attachedActivity) + scrollX);
      }
    });
    freeAdapter = new NineItemAdapter(attachedActivity);
    fastEntryAdapter = new FastEnterAdapter(attachedActivity);
    videoAdapter = new VideoZoneMainAdapter(attachedActivity);
    // Advert items that carry a non-empty jump scheme open that scheme; every other item, and any
    // advert without a scheme, opens the full-screen video player for its id.
    videoAdapter.setOnItemClickListener(
        new HeaderFooterAdapter.OnItemClickListener<VideoZoneMainListBean>() {
          @Override
          public void onItemClick(View view, int position, VideoZoneMainListBean item) {
            // 如果是广告位，进入广告位跳转链接
            if (item.type.equals("advert") && item.advertInfo != null &&
                !TextUtils.isEmpty(item.advertInfo.jumpSchema)) {
              SchemeRouter.openScheme(getContext(), item.advertInfo.jumpSchema);
            } else {
              ActivityNavigator.openVideoZoneFullScreen(getContext(), item.id, item.inCollection);
            }
          }
        });
    testAdapter = new TestListAdapter(attachedActivity);
    articleAdapter = new ArticleAdapter(attachedActivity);

    // Called last, after every view reference above has been assigned.
    hideAllSections();
  }

  /**
   * Routes header clicks by view id; the three ad slots do nothing until their forward URI has
   * been loaded.
   */
  @Override
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.adBelowFastIV:
        if (!TextUtils.isEmpty(belowFastUri)) {
          EntryItem entryItem = new EntryItem();
          entryItem.setForward(belowFastUri);
          SchemeRouter.openEntry(attachedActivity, entryItem);
        }
        break;
      case R.id.moreTV:
        ActivityNavigator.openRapidIncreaseScore(attachedActivity, freeHeadline);
        break;
      case R.id.llAboutLorrorex:
        if (!TextUtils.isEmpty(aboutLorrorexUri)) {
          EntryItem entryItem = new EntryItem();
          entryItem.setForward(aboutLorrorexUri);
          SchemeRouter.openEntry(attachedActivity, entryItem);
        }
        break;
      case R.id.llQACenter:
        if (!TextUtils.isEmpty(qaUri)) {
          EntryItem entryItem = new EntryItem();
          entryItem.setForward(qaUri);
          SchemeRouter.openEntry(attachedActivity, entryItem);
        }
        break;
      case R.id.moreVideoTV:
      case R.id.llVideoMore:
        ActivityNavigator.openVideoZoneMain(attachedActivity, 1);
        break;
      case R.id.moreTestTV:
        // The test list is a web page on the current host; users who are not logged in are sent to
        // login.
        if (Session.initInstance().isLogin()) {
          ActivityNavigator.openWebPage(attachedActivity, "", AppConfig.getCurrentHost() + ".courses.example/appHome/answer/list" );
        } else {
          ActivityNavigator.openLogin(attachedActivity);
        }
        break;
      case R.id.moreArticleTV:
        ActivityNavigator.openHighQualityTopicList(attachedActivity);
        break;
      default:
        break;
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

  }

  /**
   * Builds the view only on the first call after creation or after onDestroyView; the order
   * matters because initHomeList needs bannerHeaderView, initViews needs the header inflated, and
   * initData needs the presenter and views ready for its callbacks.
   */
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup viewGroup,
      @Nullable Bundle savedInstanceState) {
    //这边使用rootView来避免重新加载布局
    if (rootView == null) {
      rootView = (ViewGroup) inflater.inflate(R.layout.fragment_main_homefragment, viewGroup, false);
      bannerHeaderView = inflater.inflate(R.layout.fragment_main_home_banner, null);
      refreshLayout = rootView.findViewById(R.id.home_fragment_refreshLayout);

      // The isRegistered check stops a second registration, which EventBus would reject.
      if (!EventBus.getDefault().isRegistered(this)) {
        EventBus.getDefault().register(this);
      }
      // Counts the first load as a refresh, so the onResume that follows does not load again
      // within 30 minutes.
      lastRefreshTime = System.currentTimeMillis();
      initRefreshLayout();
      homeRecyclerView = rootView.findViewById(R.id.rv_home_fragment_list);
      presenter = new HomePresenter(this);
      initHomeList();
      initViews();
      initData();
    }
    return rootView;
  }

  /**
   * Tears down in reverse: stops event delivery, releases the presenter and the flash sale
   * countdown, then detaches and drops rootView so a later onCreateView rebuilds everything.
   */
  @Override
  public void onDestroyView() {
    if (EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().unregister(this);
    }

    presenter.onDestroy();

    // The countdown's own timer is stopped here, because it would otherwise keep calling back into
    // a presenter that has been destroyed.
    countDownView.setTimerDestory();

    super.onDestroyView();

    if (rootView != null) {
      rootView.removeAllViews();
      // The fragment library may already have taken the view out of its container.
      if (rootView.getParent() != null) ((ViewGroup) rootView.getParent()).removeView(rootView);
      rootView = null;
    }
  }

  @Subscribe
  public void onEvent(UpdateVersionEvent updateVersionEvent) {
    // Turns the login prompt off for the session and stops its timer, so the update prompt is not
    // covered by a login page.
    SessionState.getInstance().setEnabled(false);
    cancelLoginPromptTimer();
  }

  @Subscribe
  public void onEvent(com.lorrorex.courser.eventbus.pay.OnPaySuccessEvent onPaySuccessEvent) {
    // After a payment the presenter's showEmpty is called so the page state can change; the check
    // guards against events that arrive before the view exists.
    if (presenter != null) {
      presenter.showEmpty();
    }
  }

  /**
   * 监听是否是首页
   */
  @Subscribe
  public void onEvent(CurrentIsHomeFragmentEvent currentIsHomeFragmentEvent) {
    if (currentIsHomeFragmentEvent == null) {
      return;
    }
    // Autoplay is switched only when the banner has more than one child, since a single banner
    // image is shown in onlyOneBannerImage instead.
    if (banner != null && banner.getChildCount() > 1) {
      if (currentIsHomeFragmentEvent.isHomeFragment()) {
        banner.start();
        banner.startAutoPlay();
      } else {
        banner.stopAutoPlay();
      }
    }
  }

  @Subscribe
  public void onEvent(
      com.lorrorex.courser.eventbus.seckill.OnSecKillPaySuccessEvent onSecKillPaySuccessEvent) {
    // Only flash sale payments whose event key equals SecKillPayActivity's simple class name
    // trigger the call.
    if (TextUtils.equals(onSecKillPaySuccessEvent.getEventKey(), SecKillPayActivity.class.getSimpleName())) {
      presenter.showEmpty();
    }
  }

  /**
   * Login, logout and grade changes all reload every section, because the content can depend on
   * the user and grade.
   */
  @Subscribe
  public void onEvent(LoginSuccessEvent loginSuccessEvent) {
    if (presenter != null) {
      initData();
    }
  }

  @Subscribe
  public void onEvent(LogoutEvent logoutEvent) {
    if (presenter != null) {
      initData();
    }
  }

  @Subscribe
  public void onEvent(UpdateUserGradeEvent updateUserGradeEvent) {
    if (presenter != null && updateUserGradeEvent != null) {
      initData();
    }
  }

  /**
   * Cancelling the timer here stops the tick count while the page is hidden; onResume starts a new
   * timer that continues from the saved tickCount.
   */
  @Override
  public void onPause() {
    super.onPause();

    cancelLoginPromptTimer();
  }

  /**
   * 报打点：位置名称：新课发布
   */
  private void reportProductClick(HomeData.RpbdBean.IncimBean incim) {
    JSONObject jsonObject = new JSONObject();
    try {
      jsonObject.put("page_name", "首页");
      jsonObject.put("tab_name", null);
      jsonObject.put("position_name", "新课发布");
      jsonObject.put("product_id", incim.getCouii().getPrid());
      jsonObject.put("product_name", incim.getCouii().getPrna());
      jsonObject.put("product_cate", null);
      jsonObject.put("sequence_no", null);
    } catch (JSONException e) {
      e.printStackTrace();
    }
    StatLogger.logJson("product_click", jsonObject);
  }

  /**
   * Shows only the first ad below the quick entries; any others are ignored, and a null or empty
   * list hides the slot.
   */
  @Override
  public void showBottomAds(List<AdBean> ads) {
    if (ads != null && ads.size() > 0) {
      belowFastImage.setVisibility(View.VISIBLE);

      double margin = AppRes.getDimension(R.dimen.x80);
      double imageWidth = DeviceUtils.getDisplayWidth(attachedActivity) - margin;
      final int calculatedWidth = (int) imageWidth;
      ViewGroup.LayoutParams para = belowFastImage.getLayoutParams();
      // Height keeps a 3.35 width ratio: a width of 1000 px after the x80 margin gives 1000 / 3.35
      // = 298.5, truncated to 298 px.
      para.height = (int) (calculatedWidth / 3.35);
      ImageLoader.with(attachedActivity)
          .load(ads.get(0).getPicUri())
          .failureImage(R.drawable.bg_post_image)
          .placeholder(R.drawable.bg_post_image, false)
          .retryImage(R.drawable.bg_post_image)
          .scaleType(2)
          .into(belowFastImage);
      // The saved URI is read by onClick when the image is tapped.
      belowFastUri = ads.get(0).getFuri();
    } else {
      belowFastImage.setVisibility(View.GONE);
    }
  }

  @Override
  public void showMidAds(List<AdBean> ads) {
    // Needs at least two ads, since the first fills the about slot and the second the QA slot; a
    // single ad hides the whole row and any ads past the second are ignored.
    if (ads != null && ads.size() > 1) {
      aboutQaLayout.setVisibility(View.VISIBLE);
      ImageLoader.with(attachedActivity)
          .placeholder(R.drawable.bg_post_image, false)
          .failureImage(R.drawable.bg_post_image)
          .retryImage(R.drawable.bg_post_image)
          .load(ads.get(0).getPicUri())
          .into(aboutLorrorexImage);
      aboutLorrorexTextView.setText(String.format("%s", ads.get(0).getTitle()));
      aboutLorrorexUri = ads.get(0).getFuri();

      ImageLoader.with(attachedActivity)
          .placeholder(R.drawable.bg_post_image, false)
          .failureImage(R.drawable.bg_post_image)
          .retryImage(R.drawable.bg_post_image)
          .load(ads.get(1).getPicUri())
          .into(qaImage);
      qaTextView.setText(String.format("%s", ads.get(1).getTitle()));
      qaUri = ads.get(1).getFuri();
    } else {
      aboutQaLayout.setVisibility(View.GONE);
    }
  }

  /**
   * One ad is shown as a static rounded image, two or more go into the auto-playing banner, and a
   * null or empty list leaves the current images as they are; only the background is set in every
   * case.
   */
  @Override
  public void showAds(final List<AdBean> ads) {
    if (ads != null && ads.size() > 0) {
      double margin = AppRes.getDimension(R.dimen.x60);
      double imageWidth = DeviceUtils.getDisplayWidth(attachedActivity) - margin;
      final int calculatedWidth = (int) imageWidth;
      if (ads.size() == 1) {
        onlyOneBannerImage.setVisibility(View.VISIBLE);
        // 如果之前有滚动图片就删掉
        if (banner.hasImages()) {
          // Clears old banner images so a switch from carousel to single ad leaves no stale pages
          // behind the hidden banner.
          banner.setImages(null);
        }
        banner.setVisibility(View.GONE);
        ViewGroup.LayoutParams para = onlyOneBannerImage.getLayoutParams();
        // Height keeps a 2.677 ratio: 1000 px of width after the x60 margin gives 373.55,
        // truncated to 373 px; the banner below uses the same ratio.
        para.height = (int) (calculatedWidth / 2.677);

        ImageLoader.with(attachedActivity)
            .load(ads.get(0).getPicUri())
            .placeholder(R.drawable.bg_post_image, false)
            .failureImage(R.drawable.bg_post_image)
            .retryImage(R.drawable.bg_post_image)
            .roundCorners(8, AppRes.getColor(R.color.white))
            .into(onlyOneBannerImage);

        onlyOneBannerImage.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            // 首页广告位点击
            try {
              JSONObject jsonObject = new JSONObject();
              jsonObject.put("page_name", "首页");
              jsonObject.put("banner_id", ads.get(0).getId());
              jsonObject.put("banner_name", ads.get(0).getTitle());
              jsonObject.put("position_name", "首页banner");
              jsonObject.put("tab_name", "");
              // The single-image click logs sequence_no 0 before opening the ad's forward URI.
              jsonObject.put("sequence_no", 0);
              StatLogger.logJson("banner_click", jsonObject);
            } catch (JSONException e) {
              e.printStackTrace();
            }

            EntryItem entryItem = new EntryItem();
            entryItem.setForward(ads.get(0).getFuri());
            SchemeRouter.openEntry(attachedActivity, entryItem);
          }
        });
      } else {
        onlyOneBannerImage.setVisibility(View.GONE);
        banner.setVisibility(View.VISIBLE);
        List<String> images = new ArrayList<>();
        // Ads without a picture are skipped, and shownAds is filled in step with images so a
        // banner index maps to the right ad: for ads A, B (no picture), C, index 1 is C.
        final List<AdBean> shownAds = new ArrayList<>();
        for (AdBean ad : ads) {
          if (!TextUtils.isEmpty(ad.getPicUri())) {
            images.add(ad.getPicUri());
            shownAds.add(ad);
          }
        }
        ViewGroup.LayoutParams para = banner.getLayoutParams();
        para.height = (int) (calculatedWidth / 2.677);
        banner.setBannerStyle(1);
        banner.setImageLoader(new BannerImageLoader());
        banner.setImages(images);
        banner.setBannerAnimation(Transformer.Default);
        // 是否可以滚动
        banner.setViewPagerIsScroll(true);
        banner.setBannerRadius((int) (AppRes.getDimension(R.dimen.x20)));
        // The banner turns pages every 3000 ms and keeps three pages off-screen.
        banner.setDelayTime(3000);
        banner.setOffscreenPageLimit(3);
        banner.setIndicatorGravity(6);
        banner.setOnBannerListener(new OnBannerListener() {
          @Override
          public void OnBannerClick(int index) {
            EntryItem entryItem = new EntryItem();
            entryItem.setForward(shownAds.get(index).getFuri());
            SchemeRouter.openEntry(attachedActivity, entryItem);

            try {
              JSONObject jsonObject = new JSONObject();
              jsonObject.put("page_name", "首页");
              jsonObject.put("tab_name", "");
              jsonObject.put("banner_id", shownAds.get(index).getId());
              jsonObject.put("banner_name", shownAds.get(index).getTitle());
              jsonObject.put("position_name", "首页banner");
              jsonObject.put("sequence_no", index);
              StatLogger.logJson("banner_click", jsonObject);
            } catch (JSONException e) {
              e.printStackTrace();
            }
          }
        });
        banner.start();
        banner.startAutoPlay();
      }
    }
    bannerLayout.setBackgroundResource(R.drawable.home_banner_bg);
  }

  /**
   * The only action here is stopping the flash sale countdown timer, when the countdown view
   * exists.
   */
  @Override
  public void hideLoading() {
    if (countDownView != null) {
      countDownView.setTimerDestory();
    }
  }

  /**
   * A null module hides the free zone; otherwise the headline and subtitle are updated only when
   * non-empty, so an empty value keeps the previous text.
   */
  @Override
  public void showFreeZone(HomeData.RpbdBean.InfmBean infm) {
    if (infm != null) {
      freeLayout.setVisibility(View.VISIBLE);
      if (!StringUtils.isEmpty(infm.getHeadt())) {
        freeMainTitleView.setText(infm.getHeadt());
        freeHeadline = infm.getHeadt();
      }
      if (!StringUtils.isEmpty(infm.getSubt())) {
        freeTitleView.setVisibility(View.VISIBLE);
        freeTitleView.setText(infm.getSubt());
      }
      // 列表嵌在首页中，自身不纵向滚动
      LinearLayoutManager freeLayoutManager =
          new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
              return false;
            }
          };
      freeRecyclerView.setLayoutManager(freeLayoutManager);
      freeAdapter.setGoodsList(infm.getSclst());
      freeRecyclerView.setAdapter(freeAdapter);
      freeAdapter.setClickListener(new NineItemAdapter.NineItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {
          // Without a network the tap only shows a toast; with one it opens the product and logs
          // product_click with a 1-based sequence_no.
          if (NetworkUtils.isConnected(attachedActivity)) {
            HomeData.RpbdBean.InfmBean.SclstBean item =
                (HomeData.RpbdBean.InfmBean.SclstBean) freeAdapter.getNineItems().get(position);
            if (item != null) {
              ActivityNavigator.openProductDetailWithSales(attachedActivity, "", item.getPrid(), "");
              try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("page_name", "首页");
                jsonObject.put("tab_name", "");
                jsonObject.put("position_name", "首页免费专区");
                jsonObject.put("product_id", item.getPrid());
                jsonObject.put("product_name", item.getTitle());
                jsonObject.put("product_cate", item.getCateid());
                jsonObject.put("sequence_no", position + 1);
                StatLogger.logJson("product_click", jsonObject);
              } catch (JSONException e) {
                e.printStackTrace();
              }
            }
          } else {
            ToastManager.getInstance().showToast(getString(R.string.checknetwork));
          }
        }
      });
    } else {
      freeLayout.setVisibility(View.GONE);
    }
  }

  /**
   * Hides the flash sale section.
   */
  @Override
  public void hideEmpty() {
    seckillLayout.setVisibility(View.GONE);
  }

  @Override
  public void showTopAds(List<AdBean> ads) {

  }

  @Override
  public void showEmpty() {

  }

  @Override
  public void showRetry() {

  }

  /**
   * Rebuilds the horizontal quick-entry row; existing child views are removed first so entries
   * from an earlier load do not stay on screen.
   */
  @Override
  public void showFloatAds(List<AdBean> ads) {
    if (fastRecyclerView.getChildCount() > 0) {
      fastRecyclerView.removeAllViews();
    }
    int margin = (int) AppRes.getDimension(R.dimen.x26);
    if (ads != null && ads.size() > 0) {
      fastEntryAdapter.setFastEnters(ads);
      fastRecyclerView.setHasFixedSize(true);
      fastRecyclerView.setItemAnimator(new DefaultItemAnimator());
      LinearLayoutManager manager = new LinearLayoutManager(attachedActivity);
      manager.setOrientation(LinearLayoutManager.HORIZONTAL);
      fastRecyclerView.setAdapter(fastEntryAdapter);
      fastRecyclerView.setLayoutManager(manager);

      GridSpacingDecoration gridSpacingDecoration =
          new GridSpacingDecoration(margin, ads.size(), attachedActivity);
      // Removes the decoration added by an earlier call before adding the new one, since stacked
      // decorations would add their spacing again on each reload.
      if (fastRecyclerView.getItemDecorationCount() != 0) {
        RecyclerView.ItemDecoration itemDecorationAt = fastRecyclerView.getItemDecorationAt(0);
        if (itemDecorationAt != null) {
          fastRecyclerView.removeItemDecoration(itemDecorationAt);
        }
      }
      fastRecyclerView.addItemDecoration(gridSpacingDecoration);

      // 快速入口多余 5 个，页面控件进度条和下面的布局顶部间距不一致
      ViewGroup.MarginLayoutParams params =
          (ConstraintLayout.LayoutParams) aboutQaLayout.getLayoutParams();
      // More than five entries can scroll off screen, so the progress bar is shown and the row
      // below gets the smaller x20 top margin; five or fewer use x30 and no bar.
      if (ads.size() > 5) {
        fastProgressBar.setVisibility(View.VISIBLE);
        // These max and progress values are replaced below by the pixel-based ones once the
        // content width is known.
        fastProgressBar.setMax(ads.size());
        fastProgressBar.setProgress(5);
        params.topMargin = (int) AppRes.getDimension(R.dimen.x20);
      } else {
        fastProgressBar.setVisibility(View.GONE);
        params.topMargin = (int) AppRes.getDimension(R.dimen.x30);
      }
      aboutQaLayout.setLayoutParams(params);

      fastRecyclerView.setVisibility(View.VISIBLE);
      fastScrollView.setVisibility(View.VISIBLE);

      fastEntryAdapter.setClickListener(new NineItemAdapter.NineItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {
          // The position indexes the same ads list given to the adapter, so each tap opens the
          // matching forward URI; entries without a URI do nothing and are not tracked.
          String url = ads.get(position).getFuri();
          if (!TextUtils.isEmpty(url)) {
            EntryItem entryItem = new EntryItem();
            entryItem.setForward(url);
            SchemeRouter.openEntry(attachedActivity, entryItem);

            HashMap<String, Object> params = new HashMap<>();
            params.put("page_name", "首页");
            params.put("tab_name", "");
            params.put("function_name", ads.get(position).getTitle());
            MobclickStatistics.getInstance().trackWithParams("quick_entry_click", params);
          }
        }
      });

      // Total content width: margin on each side, one x112 width per entry and one spacing between
      // each pair. If x26 were 26 px, x112 were 112 px and spacing 10 px, seven entries give 26 +
      // 784 + 60 + 26 = 896.
      int spec =
          margin + (int) AppRes.getDimension(R.dimen.x112) * ads.size() +
              (ads.size() - 1) * gridSpacingDecoration.computeSpacing() + margin;
      fastProgressBar.setMax(spec);
      // Starting progress is the screen width, which the scroll listener in initViews then raises
      // by scrollX.
      fastProgressBar.setProgress(DeviceUtils.getDisplayWidth(attachedActivity));
    } else {
      fastRecyclerView.setVisibility(View.GONE);
      fastScrollView.setVisibility(View.GONE);
    }
  }

  @Override
  public void showPublicClass(PublicClassModule publicClassModule) {
    // The view is hidden when the module, its list or the list's contents are missing.
    if (publicClassModule == null || publicClassModule.publicClassInfos == null ||
        publicClassModule.publicClassInfos.isEmpty()) {
      ViewUtils.goneView(publicCourseView);
      return;
    }

    ViewUtils.visibleView(publicCourseView);
    publicCourseView.setData(publicClassModule);
  }

  /**
   * 是否展示广告弹窗
   */
  public boolean shouldShowAdDialog() {
    ADDialogUserInfo adDialogUserInfo = new ADDialogUserInfo();
    String json = GsonUtil.GsonString(adDialogUserInfo);
    // A serialized empty ADDialogUserInfo is the default, so a missing preference parses to an
    // object with no matching entries.
    String prefString = (String) SharedPrefsUtil.getDefault(getActivity(), "ADDialogUserInfo", json);
    ADDialogUserInfo info = GsonUtil.GsonToBean(prefString, ADDialogUserInfo.class);
    ADDialogUserInfo.Data data = new ADDialogUserInfo.Data();
    if (Session.initInstance().isLogin()) {
      data.leid = Session.initInstance().getUserInfo().leid;
    } else {
      // Users who are not logged in share one record keyed "device".
      data.leid = "device";
    }
    data.grade = AppUtils.getGrade();
    // Date is formatted as month and day only, in the "MM月dd" pattern.
    data.lastShowDate = new SimpleDateFormat("MM月dd").format(new Date());
    if (info == null || info.dataList == null || !info.contains(data)) {
      return true;
    }
    return false;
  }

  /**
   * data itself must be non-null, since getData is called on it straight away; an empty goods list
   * hides the section.
   */
  @Override
  public void showRecommend(RecommendData.RpbdBean data) {
    List<GoodsInformation> goodsList = data.getData();
    if (goodsList != null && goodsList.size() > 0) {
      recommendLayout.setVisibility(View.VISIBLE);
      recommendTitleView.setText(data.getHeadt());
      recommendSubtitleView.setText(data.getSubt());
      recommendSubtitleView.setVisibility(TextUtils.isEmpty(data.getSubt()) ? View.GONE : View.VISIBLE);
      // Goods are cleared before adding so a reload replaces the list instead of appending to it.
      recommendAdapter.clearGoods();
      recommendAdapter.addGoods(goodsList);
    } else {
      recommendLayout.setVisibility(View.GONE);
    }
  }

  /**
   * Fills the flash sale section from the insm module; without the module or its skif item the
   * section is hidden.
   */
  @Override
  public void showHome(HomeData data) {
    HomeData.RpbdBean.InsmBean insm = data.getRpbd().getInsm();
    if (insm == null || insm.getSkif() == null) {
      seckillLayout.setVisibility(View.GONE);
    } else {
      seckillLayout.setVisibility(View.VISIBLE);
      seckillTitleView.setText(insm.getHeadt());
      seckillSubtitleView.setText(insm.getSubt());
      seckillSubtitleView.setVisibility(TextUtils.isEmpty(insm.getSubt()) ? View.GONE : View.VISIBLE);
      seckillCourseTitle.setTitleSize(AppRes.getDimension(R.dimen.x32));
      // The second flag passed to setTitle is true only when there is more than one sub entry.
      if (insm.getSkif().getSubs() != null && insm.getSkif().getSubs().size() > 1) {
        seckillCourseTitle.setTitle(true, true, insm.getSkif().getSubs(), insm.getSkif().getPname());
      } else {
        seckillCourseTitle.setTitle(true, false, insm.getSkif().getSubs(), insm.getSkif().getPname());
      }
      // Prices arrive in fen and are turned into yuan text; the original price is wrapped as " ¥x
      // " and struck through.
      seckillPriceView.setText(StringUtils.convertFen2YuanString(Long.valueOf(insm.getSkif().getMprice())));
      originPriceView.setText(String.format(" ¥%s ", StringUtils.convertFen2YuanString(Long.valueOf(insm.getSkif().getYprice()))));
      originPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

      // Both the countdown ending and the target date being reached call presenter.showEmpty, so
      // the section can change state without a manual refresh.
      countDownView.update(data.getSystemTime(),insm.getSkif().getItsen(),insm.getSkif().getItsds(),
          insm.getSkif().getPstatus(), new CountDownView.CountDownStateListener() {
            @Override
            public void onCountdownFinished() {
              presenter.showEmpty();
            }

            @Override
            public void onDateReached() {
              presenter.showEmpty();
            }
          });

      int state = insm.getSkif().getPstatus();
      // The same pstatus value given to the countdown also picks which status views are shown.
      updateSeckillState(state);

      seckillContentLayout.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          // The content block opens the flash sale detail page by product and item id, and "more"
          // opens the module's furl.
          ActivityNavigator.openSeckillDetail(activity, insm.getSkif().getPrid(), insm.getSkif().getItemid());
        }});

      seckillMoreView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          EntryItem entryItem = new EntryItem();
          entryItem.setForward(insm.getFurl());
          SchemeRouter.openEntry(activity, entryItem);
        }});
    }
  }

  /**
   * Enrolling in a course calls presenter.showEmpty, the same call used after payments.
   */
  @Subscribe
  public void onEvent(EnrollCourseEvent enrollCourseEvent) {
    if (presenter != null) {
      presenter.showEmpty();
    }
  }

  /**
   * Reloads when more than 30 minutes (1,800,000 ms) have passed, for example last 0 and now
   * 1,900,000. The timestamp is updated on every call, even when no reload happens, so the
   * interval counts from the last check.
   */
  public void refreshIfStale() {
    long now = System.currentTimeMillis();
    if (now - lastRefreshTime > REFRESH_INTERVAL_MS) {
      initData();
    }
    lastRefreshTime = now;
  }

  @Override
  public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
    // 可见时若距上次超过 30 分钟则重新拉取数据
    if (isVisibleToUser && isAdded()) {
      refreshIfStale();
    }
  }

  /**
   * Status 1 shows the "not started" tip, 2 and 3 show the running layout and tips, and any other
   * value hides the whole flash sale section.
   */
  private void updateSeckillState(int state) {
    switch (state) {
      case 1:
        //未开始
        seckillStartLayout.setVisibility(View.GONE);
        seckillLayout.setVisibility(View.VISIBLE);
        unstartTipView.setVisibility(View.VISIBLE);
        seckillTipsView.setVisibility(View.GONE);
        break;
      case 2:
      case 3: {
        seckillLayout.setVisibility(View.VISIBLE);
        seckillStartLayout.setVisibility(View.VISIBLE);
        seckillTipsView.setVisibility(View.VISIBLE);
        unstartTipView.setVisibility(View.GONE);
        break;
      }
      default:
        seckillLayout.setVisibility(View.GONE);
    }
  }

  /**
   * Without the module or its course info the new course block is hidden; otherwise the title,
   * subtitle and cover are filled and all three click targets are wired.
   */
  @Override
  public void showIncimModule(final HomeData.RpbdBean.IncimBean incim) {
    if (incim == null || incim.getCouii() == null) {
      newCourseLayout.setVisibility(View.GONE);
    } else {
      newCourseLayout.setVisibility(View.VISIBLE);
      newCourseTitleView.setText(incim.getHeadt());
      newCourseSubtitleView.setText(incim.getSubt());
      newCourseSubtitleView.setVisibility(TextUtils.isEmpty(incim.getSubt()) ? View.GONE : View.VISIBLE);
      courseTitleView.setText(incim.getCouii().getPrna());
      // An empty cover URL falls back to the bundled default image, so the cover is never left
      // blank.
      if (!TextUtils.isEmpty(incim.getCouii().getPrco())) {
        ImageLoader.with(attachedActivity).load(incim.getCouii().getPrco())
            .roundCorners(8, AppRes.getColor(R.color.transparent))
            .placeholder(R.drawable.none_bg, true)
            .failureImage(R.drawable.none_bg)
            .scaleType(1)
            .into(courseCoverImage);
      } else {
        ImageLoader.with(attachedActivity).loadResource(R.drawable.new_course_bg_default)
            .roundCorners(8, AppRes.getColor(R.color.transparent))
            .scaleType(1)
            .into(courseCoverImage);
      }
      moreNewCourseView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          ActivityNavigator.openNewCourseList(attachedActivity);
        }
      });
      // Cover and title taps both log the click and then open the same product detail page.
      courseCoverImage.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          reportProductClick(incim);
          ActivityNavigator.openProductDetailWithSales(attachedActivity, "", incim.getCouii().getPrid(),"");
        }
      });
      courseTitleView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          reportProductClick(incim);
          ActivityNavigator.openProductDetailWithSales(attachedActivity, "", incim.getCouii().getPrid(),"");
        }
      });
    }
  }
  
  /**
   * Plain constructor; the fragment takes no arguments bundle.
   */
  public static HomeFragment newInstance() {

    HomeFragment fragment = new HomeFragment();
    return fragment;
  }

  @Override
  public void showArticles(List<ArticleListData.Data> data) {
    if (data != null && data.size() > 0) {
      articleCL.setVisibility(View.VISIBLE);
      articleAdapter.setArticles(data);
      // The layout manager and adapter are set again on each call, so every reload rebinds the
      // list with the new data.
      articleRecyclerView.setLayoutManager(new LinearLayoutManager(attachedActivity));
      articleRecyclerView.setAdapter(articleAdapter);
    } else {
      articleCL.setVisibility(View.GONE);
    }
  }

  @Override
  public void showVideos(List<VideoZoneMainListBean> list) {
    if (list != null && list.size() > 0) {
      videoCL.setVisibility(View.VISIBLE);
      videoAdapter.setItems(list);
      // Videos are laid out in a two-column grid.
      videoRecyclerView.setLayoutManager(new GridLayoutManager(attachedActivity, 2));
      videoRecyclerView.setAdapter(videoAdapter);
    } else {
      videoCL.setVisibility(View.GONE);
    }
  }
  
  @Override
  public void showTeacherModule(HomeData.RpbdBean.IndexNewTeacherInfoModuleBean module) {
    // Visibility is not changed here; the view starts hidden by hideAllSections and handles its
    // own data.
    topTeacherView.setData(module);
  }
  
  @Override
  public void showTests(List<TestListData.Data> data) {
    if (data != null && data.size() > 0) {
      testCL.setVisibility(View.VISIBLE);
      testAdapter.setTestList(data);
      testRecyclerView.setLayoutManager(new LinearLayoutManager(attachedActivity));
      testRecyclerView.setAdapter(testAdapter);
    } else {
      testCL.setVisibility(View.GONE);
    }
  }
  
  /**
   * Runs the presenter's calls in a fixed order; before onCreateView creates the presenter it does
   * nothing.
   */
  public void initData() {
    if (presenter != null) {
      presenter.stopLoad();
      presenter.showEmpty();
      presenter.refreshPage();
      presenter.retryLoad();
      presenter.loadArticleList();
      presenter.loadMore();
    }
  }

  @Override
  public void onResume() {
    super.onResume();

    // Reloads on return when data is older than 30 minutes.
    refreshIfStale();

    // Once 15 ticks have been counted the timer is never started again, so the prompt shows at
    // most once per fragment instance.
    if (tickCount < 15) {
      startLoginPromptTimer();
    }
  }
  
  /**
   * 设置登录提示计时器
   */
  private void startLoginPromptTimer() {
    if (!SessionState.getInstance().isEnabled()) {
      // 故意不跳转到登录页的情形，如版本更新提示时
      return;
    }
    // Cancels any earlier timer so two timers never raise tickCount together.
    if (loginPromptTimer != null) {
      loginPromptTimer.cancel();
      loginPromptTimer = null;
    }
    // Integer.MAX_VALUE milliseconds keeps the timer effectively running; only onTick matters and
    // onFinish does nothing.
    loginPromptTimer = new CountDownTimer(Integer.MAX_VALUE, 1000) {
      /**
       * 每秒一次，第15次时提示未登录用户登录
       */
      @Override
      public void onTick(long l) {
        tickCount++;
        // Only the tick that makes the count exactly 15 posts the prompt; later ticks pass this
        // check, so it fires once.
        if (tickCount == 15) {
          Handler handler = new Handler();
          handler.postDelayed(new Runnable() {
            @Override
            public void run() {
              // Checked again when the runnable runs, so a version update or a login in between
              // cancels the prompt; after opening login it turns prompts off for the session.
              if (SessionState.getInstance().isEnabled() && !Session.initInstance().isLogin()) {
                ActivityNavigator.openLogin(getActivity());
                SessionState.getInstance().setEnabled(false);
              }
            }
          }, 0);
        }
      }

      @Override
      public void onFinish() {

      }
    };
    loginPromptTimer.start();
  }

  /**
   * Safe to call when no timer exists; tickCount is kept, so counting continues after a restart.
   */
  private void cancelLoginPromptTimer() {
    if (loginPromptTimer != null) {
      loginPromptTimer.cancel();
      loginPromptTimer = null;
    }
  }

}
