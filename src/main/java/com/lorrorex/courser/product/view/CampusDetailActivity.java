/*
 * Shows the detail page of one campus whose ID arrives in the launching intent. onCreate binds the
 * views, creates the presenter, configures the title bar, banner and lists, hands the ID to the
 * presenter and then starts a load. The presenter calls back through the view methods
 * (showCampusDetail, showGoodsList, the loading and error hooks) to fill or hide each section. The
 * title bar blends from transparent to white as the content scrolls, unless bindBanner finds no
 * carousel images and locks it opaque. The banner's video overlay is sized with the banner and
 * follows the activity lifecycle, rotation and the back key.
 */
package com.lorrorex.courser.product.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.lorrorex.base.error.BaseErrorView;
import com.lorrorex.base.ui.BaseActivity;
import com.lorrorex.base.util.AppRes;
import com.lorrorex.base.util.DeviceUtils;
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.main.GoodsInformation;
import com.lorrorex.courser.bean.product.CampusDetail;
import com.lorrorex.courser.bean.product.Image;
import com.lorrorex.courser.common.util.ActivityNavigator;
import com.lorrorex.courser.common.view.custom.BannerView;
import com.lorrorex.courser.common.view.custom.CommonHeadBar;
import com.lorrorex.courser.common.view.customedialog.CustomDialogs;
import com.lorrorex.courser.common.view.share.CustomSharedView;
import com.lorrorex.courser.contract9.CampusDetailContract;
import com.lorrorex.courser.contract9.GoodsListView;
import com.lorrorex.courser.campus.presenter.CampusDetailPresenter;
import com.lorrorex.courser.main.adapter.GoodsListAdapter2;
import com.lorrorex.courser.product.adapter.campus.CampusImageAdapter;
import com.lorrorex.courser.product.widget.ContactClickListener;
import com.lorrorex.courser.product.widget.CourseItemDecoration;
import com.lorrorex.courser.product.widget.GridSpacingDecoration;
import com.lorrorex.courser.product.widget.videoPlay.ProductVideoViewControl;
import com.umeng.socialize.media.UMImage;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import image.banner.loader.BannerImageLoader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * @className: CampusDetailActivity
 * @description: 校区详情页面, 在此实现分享校区, 电话等功能
 */
public class CampusDetailActivity extends BaseActivity implements CampusDetailContract.CampusDetailView, GoodsListView {

    /**
     * 课程数量超过该值时显示"查看更多"
     */
    private static final int LOOK_MORE_THRESHOLD = 3;
    /**
     * Intent extra key: start() stores the campus ID under it and onCreate reads it back, so both
     * sides must use this same constant.
     */
    private static final String KEY_CAMPUS_ID = "extra_key_campus_id";

    /**
     * ButterKnife fills these view fields in onCreate; they are null before bind and must not be
     * used after unbinder.unbind() in onDestroy.
     */
    @BindView(R.id.title_bar)
    CommonHeadBar mTitleBar;
    @BindView(R.id.sv_campus_content)
    NestedScrollView mContentSv;
    @BindView(R.id.view_banner_video_container)
    ProductVideoViewControl mBannerVideoContainer;
    @BindView(R.id.campus_banner_view)
    BannerView mBannerView;
    @BindView(R.id.tv_campus_title)
    TextView mCampusNameTv;
    @BindView(R.id.rv_campus_contact)
    RecyclerView mContactRv;
    @BindView(R.id.view_campus_contact_container)
    View mContactContainer;
    @BindView(R.id.tv_campus_address)
    TextView mAddressTv;
    @BindView(R.id.view_campus_address_container)
    View mAddressContainer;
    @BindView(R.id.tv_campus_time)
    TextView mServiceTimeTv;
    @BindView(R.id.view_campus_service_time_container)
    View mServiceTimeContainer;
    @BindView(R.id.rv_campus_course)
    RecyclerView mCourseListRv;
    @BindView(R.id.ll_campus_course_container)
    LinearLayout mCampusCourserContainer;
    @BindView(R.id.fl_campus_select_course_container)
    View mSelectCourseContainer;
    @BindView(R.id.ll_campus_look_more)
    View mLookMoreGoodsContainer;
    @BindView(R.id.tv_campus_desc)
    TextView mCampusDetailDesc;
    @BindView(R.id.rv_campus_style)
    RecyclerView mCampusStyleRv;
    @BindView(R.id.ll_campus_style_container)
    LinearLayout mCampusStyleContainer;
    @BindView(R.id.view_campus_under_title)
    View mUnderTitleBarGapView;

    /**
     * Returned by ButterKnife.bind in onCreate and released as the last step of onDestroy.
     */
    private Unbinder unbinder;
    /**
     * Holds the campus phone numbers in a two-column grid; tapping any item opens the phone
     * dialog.
     */
    private StringListAdapter mContactAdapter;
    private GoodsListAdapter2 mCourseAdapter;
    private CampusImageAdapter mCampusStyleAdapter;

    /**
     * Created in onCreate; click handlers, dialogs and the banner read campus fields through it,
     * and onDestroy calls its onDestroy.
     */
    private CampusDetailContract.CampusDetailData mPresenter;
    /**
     * Created lazily on the first onRefreshComplete call and reused on later calls.
     */
    private Dialog mLoadingDialog;
    /**
     * True while the title bar fades with scrolling; bindBanner sets it false when there are no
     * carousel images, and nothing in this class sets it back to true.
     */
    private boolean mTransparentTitleEnabled = true;

    /**
     * Launches the page for one campus ID; the ID is read back in onCreate through KEY_CAMPUS_ID.
     */
    public static void start(Context context, String campusId) {
        Intent intent = new Intent(context, CampusDetailActivity.class);
        intent.putExtra(KEY_CAMPUS_ID, campusId);
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a non-Activity
        // context such as the application or a service.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_campus_detail);
        // Binding must come before initView, which configures the bound views, and before the
        // presenter can call any show method.
        unbinder = ButterKnife.bind(this);
        mPresenter = new CampusDetailPresenter(this, this);
        initView();
        String campusId = getIntent().getStringExtra(KEY_CAMPUS_ID);
        // The ID must reach the presenter before onRefreshData starts the load below.
        mPresenter.setSelectedTag(campusId);
        onRefreshData();
    }

    /**
     * 初始化 title bar, 设置点击事件.
     */
    private void initView() {
        // The bar starts transparent with translucent icons, matching a scroll ratio of 0 before
        // any scrolling.
        mTitleBar.setContainerBackgroundColor(AppRes.getColor(R.color.transparent_white));
        setTransparentTitleIcons();
        mTitleBar.setOnHeadBarClickListener(new CommonHeadBar.OnHeadBarClickListener() {
            @Override
            public void onHeadBarClick(CommonHeadBar.HeadBarButton btn) {
                if (btn.equals(CommonHeadBar.HeadBarButton.Share)) {
                    mPresenter.refreshDetailData();
                } else if (btn.equals(CommonHeadBar.HeadBarButton.Back)) {
                    finish();
                }
            }
        });
        // Type 0 here; showCampusDetail switches it to 3 when the campus has a share URL and back
        // to 0 otherwise.
        mTitleBar.setRightButtonType(0);

        // banner
        initBanner();

        // 联系方式 的 recycler view
        mContactRv.setLayoutManager(new GridLayoutManager(this, 2));
        // The decoration's span count of 2 has to match the GridLayoutManager's 2 columns.
        mContactRv.addItemDecoration(new GridSpacingDecoration(2, (int) AppRes.getDimension(R.dimen.x40), (int) AppRes.getDimension(R.dimen.x8), false));
        mContactAdapter = new StringListAdapter();
        mContactAdapter.setItemClickListener(new ContactClickListener<String>() {
            @Override
            public void onItemClick(String object) {
                callCampusPhone();
            }
        });
        mContactRv.setAdapter(mContactAdapter);

        // 课程列表的 recycler view
        mCourseListRv.setLayoutManager(new LinearLayoutManager(this));
        mCourseAdapter = new GoodsListAdapter2(this, true);
        // Limits the shown rows to LOOK_MORE_THRESHOLD (3); showGoodsList reveals the look-more
        // entry when the total count is above it.
        mCourseAdapter.setMaxCount(LOOK_MORE_THRESHOLD);
        mCourseAdapter.setCampusDisplay(false, 1);
        mCourseAdapter.setOnItemClickListener(new GoodsListAdapter2.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // The adapter stores the GoodsInformation as the clicked view's tag; the
                // instanceof check also rejects a null tag, so such a click does nothing.
                if (v.getTag() instanceof GoodsInformation) {
                    GoodsInformation info = (GoodsInformation) v.getTag();
                    ActivityNavigator.openProductDetailWithSchool(CampusDetailActivity.this, info.prid, mPresenter.getCampusAddress(), "", "");
                }
            }
        });
        mCourseAdapter.setMaxCount(LOOK_MORE_THRESHOLD);
        mCourseListRv.addItemDecoration(new CourseItemDecoration());
        mCourseListRv.setAdapter(mCourseAdapter);

        // 校区风采
        mCampusStyleRv.setLayoutManager(new LinearLayoutManager(this));
        mCampusStyleAdapter = new CampusImageAdapter();
        mCampusStyleRv.setAdapter(mCampusStyleAdapter);

        // Every scroll event recomputes the ratio from scrollY and re-blends the title bar colors
        // and icons.
        mContentSv.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                float ratio = getScrollRatio(scrollY);
                updateTitleBarAlpha(ratio);
            }
        });

        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists only from API 23; the translucent flag lets the
        // banner draw under the status bar, and the light flag makes the status icons dark.
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.M) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        // The error view is laid out below the title bar so the bar and its back button stay
        // uncovered while an error or loading state shows.
        setupErrorView((ViewGroup) findViewById(R.id.rl_campus_detail_container));
        // place the error view below the title bar
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        params.addRule(RelativeLayout.BELOW, R.id.title_bar);
        errorView.setLayoutParams(params);
    }

    /**
     * 获取banner高度
     */
    private int getBannerHeight() {
        // Gives a 16:9 banner from the display width; for example 1080 px wide gives 1080 * 9 / 16
        // = 607, since integer division drops the .5.
        return DeviceUtils.getDisplayWidth(this) * 9 / 16;
    }

    /**
     * 初始化Banner控件
     */
    private void initBanner() {
        mBannerView.setIndicatorGravity(7);
        mBannerView.setBannerStyle(1);
        mBannerView.setBannerImageLoader(new BannerImageLoader());
        mBannerView.setBannerAnimation(Transformer.Default);
        mBannerView.setViewPagerIsScroll(true);
        // 3000 ms between auto-advanced pages once bindBanner calls startAutoPlay; three pages on
        // each side are kept offscreen.
        mBannerView.setDelayTime(3000);
        mBannerView.setOffscreenPageLimit(3);
        mBannerView.setIndicatorGravity(7);
        mBannerView.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                if (position == 0 && !TextUtils.isEmpty(mPresenter.getCampusPhone())) {
                    mBannerVideoContainer.show();
                    mBannerVideoContainer.playVideo(mPresenter.getCampusPhone());
                }
            }
        });
        mBannerView.setImageRoundCorner(0);

        // Banner and video overlay get the same height so the overlay covers the banner exactly;
        // onConfigurationChanged recomputes it for portrait.
        int bannerHeight = getBannerHeight();
        mBannerView.getLayoutParams().height = bannerHeight;
        mBannerView.requestLayout();
        mBannerVideoContainer.getLayoutParams().height = bannerHeight;
        mBannerVideoContainer.requestLayout();

        // With the translucent status bar set in initView on API 23+, the overlay's top runs under
        // the status bar, so the close button is pushed down by the status bar height to stay
        // tappable; this is done only when the button exists and uses RelativeLayout params.
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.M) {
            View closeView = mBannerVideoContainer.findViewById(R.id.video_view_close);
            if (closeView!=null) {
                ViewGroup.LayoutParams layoutParams = closeView.getLayoutParams();
                if (layoutParams instanceof RelativeLayout.LayoutParams) {
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) layoutParams;
                    params.topMargin = DeviceUtils.getStatusBarHeight(this);
                    closeView.requestLayout();
                }
            }
        }

        mBannerVideoContainer.enableOrientationListener();
    }

    @Override
    protected void onRefreshData() {
        super.onRefreshData();
        mPresenter.clearDetailData();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Hides the video overlay once the page is no longer visible.
        mBannerVideoContainer.dismiss();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mBannerVideoContainer.release();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mBannerVideoContainer.quit();
    }

    @Override
    public void showToast(String message, ToastManager.TOAST_TYPE toastType) {
        // A null or empty message is replaced with the no-internet string, so a failure without
        // text still shows a toast.
        message = TextUtils.isEmpty(message) ? AppRes.getString(R.string.no_internet_available): message;
        super.showToast(message, toastType);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Banner playback and the overlay's event bus registration are ended while the views are
        // still bound; unbind has to stay last because the earlier calls use bound views.
        mBannerView.stopAutoPlay();
        mBannerView.releaseBanner();
        mPresenter.onDestroy();
        mBannerVideoContainer.unregisterEventBus();
        unbinder.unbind();
    }

    @OnClick({R.id.view_campus_address_container, R.id.view_campus_contact_container, R.id.btn_campus_select_course, R.id.tv_campus_look_more})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.view_campus_address_container:
                // The map opens only when both values are above zero, passed as strings; otherwise
                // the tap does nothing.
                if (mPresenter.getCampusPrice() > 0 && mPresenter.getCampusScore() > 0) {
                    ActivityNavigator.openMap(this, mPresenter.getCampusName(), String.valueOf(mPresenter.getCampusPrice()), String.valueOf(mPresenter.getCampusScore()));
                }
                break;
            case R.id.view_campus_contact_container:
                //打电话
                callCampusPhone();
                break;
            case R.id.btn_campus_select_course:
                // Below 4 the page does not navigate: it scrolls so the course section sits just
                // under the title bar, e.g. container top 1200 and bar height 150 scroll to 1050;
                // the return skips the navigation below.
                if (mPresenter.getStudentCount() < 4) {
                    mContentSv.scrollTo(0, mCampusCourserContainer.getTop() - mTitleBar.getHeight());
                    return;
                }
                ActivityNavigator.openCampusRecommend(this, mPresenter.getCampusName(), mPresenter.getCampusAddress());
                break;
            case R.id.tv_campus_look_more:
                // The look-more entry opens the same recommendation page as the select-course
                // button.
                ActivityNavigator.openCampusRecommend(this, mPresenter.getCampusName(), mPresenter.getCampusAddress());
                break;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        RelativeLayout.LayoutParams params;
        // Portrait gives the overlay the 16:9 banner height again; landscape makes it fill the
        // parent, and setOrientation receives true only for landscape.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getBannerHeight());
        } else {
            params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        mBannerVideoContainer.setLayoutParams(params);
        mBannerVideoContainer.setOrientation(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE);
    }

    @Override
    public void onBackPressed() {
        // A back press first leaves full-screen video; when exitFullScreen returns true the press
        // is consumed and the activity stays open.
        if (mBannerVideoContainer.exitFullScreen()) {
            return;
        }
        super.onBackPressed();
    }

    /**
     * 拨打电话
     */
    private void callCampusPhone() {
        List<String> phoneList = mPresenter.getCampusImages();
        // With a null or empty list no dialog opens and the tap does nothing.
        if (phoneList != null && phoneList.size() > 0) {
            CustomDialogs.showPhoneCallDialog(this, phoneList, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener relies on the dialog passing Button views whose text is the
                    // number to dial.
                    Button label = (Button) v;
                    // ACTION_DIAL with a tel: URI opens the dialer with the number filled in but
                    // does not place the call, so no call permission is needed.
                    Intent dialIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + label.getText().toString()));
                    startActivity(dialIntent);
                }
            });
        }
    }

    @Override
    public void showDetailLoading() {
        setupErrorView(BaseErrorView.ErrorState.Error);
        updateTitleBarAlpha(1.0f);
    }

    @Override
    public void showRetry() {
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
    }

    @Override
    public void showCampusTitle(String shareUrl) {
        CustomDialogs.showShareDialogCore(this, mPresenter.getCampusName(),
                mPresenter.getCampusDescription(), shareUrl, new UMImage(CampusDetailActivity.this,
                        BitmapFactory.decodeResource(CampusDetailActivity.this.getResources(), R.drawable.icon_share)), 0, "",
                CustomSharedView.ShareType.wap, false).show();
    }

    @Override
    public void showCampusDetail(CampusDetail campusDetail) {
        // The share button is shown (type 3) only when a share URL is present; otherwise type 0
        // removes it, which also resets it on a later load.
        if (!TextUtils.isEmpty(campusDetail.getSchoolShareUrl())) {
            mTitleBar.setRightButtonType(3);
        } else {
            mTitleBar.setRightButtonType(0);
        }

        // banner image url
        bindBanner(campusDetail);

        mCampusNameTv.setText(campusDetail.getName());

        // contact phones
        if (campusDetail.getPhoneList() != null && campusDetail.getPhoneList().size() > 0) {
            mContactAdapter.setItems(campusDetail.getPhoneList());
            mContactContainer.setVisibility(View.VISIBLE);
        } else {
            mContactAdapter.setItems(null);
            mContactContainer.setVisibility(View.GONE);
        }
        // address
        if (!TextUtils.isEmpty(campusDetail.getAddress())) {
            mAddressTv.setText(campusDetail.getAddress());
            mAddressContainer.setVisibility(View.VISIBLE);
        } else {
            mAddressContainer.setVisibility(View.GONE);
        }
        // time
        if (campusDetail.getStatus() == 2) {
            if (!TextUtils.isEmpty(campusDetail.getServiceTime())) {
                mServiceTimeTv.setText(campusDetail.getServiceTime());
                mServiceTimeTv.setTextColor(AppRes.getColor(R.color.cl_646464));
                mServiceTimeTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppRes.getDimension(R.dimen.x26));
                mServiceTimeContainer.setVisibility(View.VISIBLE);
            } else {
                mServiceTimeContainer.setVisibility(View.GONE);
            }
        } else {
            mServiceTimeTv.setText("即将开业");
            mServiceTimeTv.setTextColor(AppRes.getColor(R.color.cl_131313));
            mServiceTimeTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppRes.getDimension(R.dimen.x28));
            mServiceTimeContainer.setVisibility(View.VISIBLE);
        }

        // 校区描述
        if (!TextUtils.isEmpty(campusDetail.getSchoolDesc())) {
            String descText = campusDetail.getSchoolDesc();
            // 接口返回的文字可能含有<br/>标签, 替换为换行
            if (descText != null && descText.contains("<br/>")) {
                // Only the exact form <br/> is replaced, e.g. "A<br/>B" becomes two lines;
                // variants such as <br> or <br /> stay as text.
                descText = descText.replaceAll("<br/>", "\n");
            }
            mCampusDetailDesc.setText(descText);
            mCampusDetailDesc.setVisibility(View.VISIBLE);
        } else {
            mCampusDetailDesc.setVisibility(View.GONE);
        }

        List<Image> imageList = campusDetail.getSchoolLandscapePictures();
        if (imageList != null && imageList.size() > 0) {
            mCampusStyleAdapter.setImages(imageList);
            mCampusStyleRv.setVisibility(View.VISIBLE);
        } else {
            mCampusStyleRv.setVisibility(View.GONE);
        }
        // The whole style section is hidden only when there are neither images nor a description;
        // either one alone keeps it visible.
        if ((imageList == null || imageList.size() == 0) && TextUtils.isEmpty(campusDetail.getSchoolDesc())) {
            mCampusStyleContainer.setVisibility(View.GONE);
        } else {
            mCampusStyleContainer.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void showDetailError() {
        setupErrorView(BaseErrorView.ErrorState.Loading);
        updateTitleBarAlpha(1.0f);
    }

    @Override
    public void showGoodsList(List<GoodsInformation> goodsInformations, int count) {
        // The course section and the select-course bar are always shown or hidden together,
        // depending on whether this call brings any goods.
        if (goodsInformations != null && goodsInformations.size() > 0) {
            mCourseAdapter.addGoods(goodsInformations);
            mCampusCourserContainer.setVisibility(View.VISIBLE);
            mSelectCourseContainer.setVisibility(View.VISIBLE);
        } else {
            mSelectCourseContainer.setVisibility(View.GONE);
            mCampusCourserContainer.setVisibility(View.GONE);
        }
        // Look more needs a non-empty list and a total count above 3: count 5 shows it, count 3
        // hides it.
        if (goodsInformations != null && goodsInformations.size() > 0 && count > LOOK_MORE_THRESHOLD) {
            mLookMoreGoodsContainer.setVisibility(View.VISIBLE);
        } else {
            mLookMoreGoodsContainer.setVisibility(View.GONE);
        }
    }

    /**
     * 绑定轮播图
     */
    private void bindBanner(CampusDetail campusDetail) {
        List<Image> bannerList;
        if ((bannerList = campusDetail.getAppCarouselPictures()) != null && bannerList.size() > 0) {
            // 有宣传视频时, 第一张轮播图显示播放标识
            if (!TextUtils.isEmpty(campusDetail.getAppPublicityVideoUrl())) {
                // Page 0 gets a play marker when a promotion video URL exists; null clears a
                // marker left from an earlier bind.
                mBannerView.setShowPlay(Collections.singletonList(0));
            } else {
                mBannerView.setShowPlay(null);
            }
            List<String> urlList = new ArrayList<>(bannerList.size());
            for (Image image: bannerList) {
                // Null images and blank URLs are skipped, so urlList can be shorter than
                // bannerList or even empty.
                if (image != null && !TextUtils.isEmpty(image.getUrl())) {
                    urlList.add(image.getUrl());
                }
            }
            mBannerView.setImages(urlList);
            mBannerView.start();
            mBannerView.startAutoPlay();
            mBannerView.setVisibility(View.VISIBLE);
            // With a banner the gap view is hidden, because the banner itself sits under the
            // transparent title bar.
            mUnderTitleBarGapView.setVisibility(View.GONE);
        } else {
            mBannerView.setVisibility(View.GONE);
            // Without a carousel the gap view takes the title bar's height so the first content is
            // not hidden under the bar.
            ViewGroup.LayoutParams layoutParams = mUnderTitleBarGapView.getLayoutParams();
            layoutParams.height = mTitleBar.getHeight();
            mUnderTitleBarGapView.setLayoutParams(layoutParams);
            // The bar is made opaque before fading is disabled; in the reverse order
            // updateTitleBarAlpha would return early and leave the bar in whatever state it had.
            updateTitleBarAlpha(1.0f);
            mTransparentTitleEnabled = false;
            // show the gap view in case there is no carousel
            mUnderTitleBarGapView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideDetailLoading() {
        hideErrorView();
        // Restores the title bar to match the current scroll position after the loading or error
        // view is hidden.
        updateTitleBarAlpha(getScrollRatio(mContentSv.getScrollY()));
    }

    @Override
    public void onRefreshComplete() {
        if (mLoadingDialog == null) {
            mLoadingDialog = CustomDialogs.showProgressDialog(this, "加载中...", false, false);
        }
        if (mLoadingDialog != null) {
            mLoadingDialog.show();
        }
    }

    private float getScrollRatio(int scrollY) {
        // Divides the scroll offset by the distance from the bar's bottom to the campus name's
        // top, e.g. name top 700 and bar 150 give 550, so scrollY 275 yields 0.5 and 550 or more
        // yields 1; only the upper bound is clamped.
        float ratio = scrollY * 1.0f / (mCampusNameTv.getTop() - mTitleBar.getHeight());
        if (ratio > 1.0f) {
            ratio = 1.0f;
        }
        return ratio;
    }

    /**
     * 根据滑动比例, 改变 title bar 的背景
     */
    private void updateTitleBarAlpha(float ratio) {
        // After bindBanner disables fading, every call returns here and the bar keeps the opaque
        // look it was given.
        if (!mTransparentTitleEnabled) {
            return;
        }
        int fromColor = AppRes.getColor(R.color.transparent_white);
        int toColor = AppRes.getColor(R.color.white);
        // blendARGB interpolates each channel linearly: ratio 0 gives the transparent white, 1
        // gives white, 0.5 the color halfway.
        int color = ColorUtils.blendARGB(fromColor, toColor, ratio);
        mTitleBar.setBackgroundColor(color);

        // The title text blends from fully transparent to the dark title color at the same ratio
        // as the background.
        int fromTextColor = AppRes.getColor(R.color.transparent);
        int toTextColor = AppRes.getColor(R.color.cl_131313);
        int textColor = ColorUtils.blendARGB(fromTextColor, toTextColor, ratio);
        mTitleBar.getTitleTextView().setTextColor(textColor);

        // Above 0.8 the dark solid icons are used; at 0.8 or below the translucent ones, which are
        // set again on each scroll event.
        if (ratio > 0.8) {
            setSolidTitleIcons();
        } else {
            setTransparentTitleIcons();
        }
    }

    /**
     * Each button is null-checked because the head bar may not have that button at this point.
     */
    private void setTransparentTitleIcons() {
        if (mTitleBar.getLeftBtn() != null) {
            mTitleBar.getLeftBtn().setImageResource(R.drawable.bg_btn_product_back_translate_selector);
        }
        if (mTitleBar.getRightBtn() != null) {
            mTitleBar.getRightBtn().setImageResource(R.drawable.bg_btn_product_share_translate_selector);
        }
    }

    private void setSolidTitleIcons() {
        // The left button type is set to 1 before its image is replaced with the solid back icon.
        mTitleBar.setLeftButtonType(1);
        mTitleBar.getLeftBtn().setImageResource(R.drawable.bg_btn_product_back_selector);
        if (mTitleBar.getRightBtn() != null) {
            mTitleBar.getRightBtn().setImageResource(R.drawable.bg_btn_product_share_selector);
        }
    }

}
