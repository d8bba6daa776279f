/*
 * Shows the page that follows a purchase, asking the buyer to join a QQ group or follow a WeChat
 * service account, chosen by the type in the PayFinishData result passed in the intent. onCreate
 * binds views, reads that result and creates the presenter before initView fills the title, texts
 * and icon, logs an exposure event and shows ads from SessionState. The join button either opens
 * the QQ key as an external URL or hands off to the presenter's onSendClick. showBanner shows one
 * ad as a single clickable image and several as an auto-playing carousel.
 */
package com.lorrorex.courser.mall.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrorex.base.ui.BaseActivity;
import com.lorrorex.base.util.AppRes;
import com.lorrorex.base.util.DeviceUtils;
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.courser.R;
import com.lorrorex.courser.analytics.StatLogger;
import com.lorrorex.courser.bean.main.AdBean;
import com.lorrorex.courser.bean.pay.PayFinishData;
import com.lorrorex.courser.common.util.ActivityNavigator;
import com.lorrorex.courser.common.util.SchemeRouter;
import com.lorrorex.courser.common.view.custom.BannerView;
import com.lorrorex.courser.common.view.custom.CommonHeadBar;
import com.lorrorex.courser.contract6.TemplateContract;
import com.lorrorex.courser.exchange.presenter.WeChatSubscribePresenterImpl;
import com.lorrorex.courser.session.SessionState;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import image.banner.loader.BannerImageLoader;
import image.loader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @desc: (购买完成页：加入QQ群，添加服务号)
 */
public class JoinQQOrWeChatActivity extends BaseActivity implements TemplateContract.PayFinishView {

    /**
     * Intent extra key under which callers put the Parcelable payment result that onCreate reads.
     */
    public static final String EXTRA_PAY_FINISH_DATA = "pay_finish_data";
    @BindView(R.id.titleBar)
    CommonHeadBar mTitleBar;
    @BindView(R.id.joinQQIcon)
    ImageView mJoinQQIcon;
    @BindView(R.id.joinWeChatIcon)
    ImageView mJoinWeChatIcon;
    @BindView(R.id.textTag)
    TextView mTextTag;
    @BindView(R.id.joinButton)
    TextView mJoinButton;

    @BindView(R.id.fl_banner)
    FrameLayout flBanner;
    @BindView(R.id.banner)
    BannerView banner;
    @BindView(R.id.sdv_onlyone_banner)
    SimpleDraweeView onlyOneBannerSDV;

    private PayFinishData.PayFinishResult payFinishResult;
    private TemplateContract.Presenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_join_qq_or_we_chat);
        ButterKnife.bind(this);
        // Read before initView, which depends on it; the presenter is created next so a later join
        // button click can reach it.
        this.payFinishResult = getIntent().getParcelableExtra(EXTRA_PAY_FINISH_DATA);
        presenter = new WeChatSubscribePresenterImpl(this);
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Lets the presenter release its work when the page ends; the check covers a destroy that
        // comes before the presenter exists.
        if (presenter != null) {
            presenter.onDestroy();
        }
    }

    private void initView() {
        // Only the exact string "qq" selects the QQ layout; any other type falls to the WeChat
        // branch, which loads the QR code image from wxQrCode.
        if (payFinishResult.type.equals("qq")) {
            mJoinQQIcon.setVisibility(View.VISIBLE);
            mJoinWeChatIcon.setVisibility(View.GONE);
            mTitleBar.setTitle("加入QQ群");
            mTextTag.setText("加入知行官方QQ群，获得更多课程指导和服务");
            mJoinButton.setText("立即添加");
            Glide.with(this)
                    .load(AppRes.getDrawable(R.drawable.share_icon_qq))
                    .into(mJoinQQIcon);

        } else {
            mJoinQQIcon.setVisibility(View.GONE);
            mJoinWeChatIcon.setVisibility(View.VISIBLE);
            mTitleBar.setTitle("添加服务号");
            mTextTag.setText("关注知行官方服务号并绑定手机号，获取上课提醒和更多课程服务");
            mJoinButton.setText("通过微信发给我");
            Glide.with(this)
                    .load(payFinishResult.wxQrCode)
                    .into(mJoinWeChatIcon);
        }
        // Runs once per creation, after the content is set; the ads come last.
        reportBuyComplete();
        loadBannerAds();
    }

    private void loadBannerAds() {
        showBanner(SessionState.getInstance().getAds());
    }

    private void reportBuyComplete() {
        if (payFinishResult == null) {
            return;
        }
        // The event name follows the same "qq" test as the layout, so the logged event matches
        // what the user sees.
        if (payFinishResult.type.equals("qq")) {
            trackEvent(payFinishResult.goodsId, payFinishResult.goodsName, "BuyComplete_AddQQGroup");
        } else {
            trackEvent(payFinishResult.goodsId, payFinishResult.goodsName, "BuyComplete_AddWechatService");
        }
    }

    /**
     * Puts product_id and product_name into a JSON object and logs it under eventType; on a
     * JSONException the trace is printed and the event is dropped, so logging cannot stop the
     * page.
     */
    private void trackEvent(String goodsId, String goodsName, String eventType) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("product_id", goodsId);
            jsonObject.put("product_name", goodsName);
            StatLogger.logJson(eventType, jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.joinButton)
    public void onViewClicked(View view) {
        // The switch has a single case, matching the one id given to @OnClick.
        switch (view.getId()) {
            case R.id.joinButton:
                if (payFinishResult.type.equals("qq")) {
                    trackEvent(payFinishResult.goodsId, payFinishResult.goodsName, "BuyComplete_AddQQGroup_ClickBtn");
                    // openExternalUrl reports false when the key cannot be opened, which is shown
                    // to the user as the QQ-not-installed message.
                    boolean isSuccess = ActivityNavigator.openExternalUrl(this, payFinishResult.androidQqKey);
                    if (!isSuccess) {
                        ToastManager.getInstance().showToastCenter(AppRes.getString(R.string.not_install_qq));
                    }
                } else {
                    trackEvent(payFinishResult.goodsId, payFinishResult.goodsName, "BuyComplete_AddWechatService_ClickBtn");
                    presenter.onSendClick();
                }
                break;
        }
    }

    public void showBanner(final List<AdBean> ads) {
        // A null or empty list returns at once and changes no view.
        if (ads != null && ads.size() > 0) {
            flBanner.setVisibility(View.VISIBLE);

            // 按 2.677 的宽高比计算广告图高度
            int bannerWidth = (int) (DeviceUtils.getDisplayWidth(this) - AppRes.getDimension(R.dimen.x60));
            ViewGroup.LayoutParams params = banner.getLayoutParams();
            // Example: if the display width minus the x60 dimension is 1000 px, the height is
            // (int)(1000 / 2.677) = 373 px.
            params.height = (int) (bannerWidth / 2.677);

            ViewGroup.LayoutParams onlyOneBannerSDVParams = onlyOneBannerSDV.getLayoutParams();
            // The single image gets the same height, so switching between the two modes keeps the
            // layout the same size.
            onlyOneBannerSDVParams.height = params.height;

            if (ads.size() == 1) {
                onlyOneBannerSDV.setVisibility(View.VISIBLE);

                // If a carousel from an earlier call is on screen, its images are cleared and it
                // is hidden so only the single image shows.
                if (banner.isShowing()) {
                    banner.setImages(null);
                    banner.setVisibility(View.GONE);
                }

                ImageLoader.with(this)
                        .load(ads.get(0).getPicUri())
                        .placeholder(R.drawable.bg_post_image, false)
                        .error(R.drawable.bg_post_image)
                        .fallback(R.drawable.bg_post_image)
                        .roundCorners(8, AppRes.getColor(R.color.white))
                        .into(onlyOneBannerSDV);

                // The listener captures the list, so the click opens the furi link of the same
                // first ad.
                onlyOneBannerSDV.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SchemeRouter.openScheme(JoinQQOrWeChatActivity.this, ads.get(0).getFuri());
                    }
                });
            } else {
                onlyOneBannerSDV.setVisibility(View.GONE);
                banner.setVisibility(View.VISIBLE);

                List<String> urls = new ArrayList<>();
                final List<AdBean> shownAds = new ArrayList<>();

                // Ads with an empty picture URI are skipped, and shownAds grows in step with urls
                // so a click position finds the ad whose image was shown. Example: ads A, B (no
                // picture), C give urls for A and C, and position 1 opens C's link.
                for (AdBean adBean : ads) {
                    if (!TextUtils.isEmpty(adBean.getPicUri())) {
                        urls.add(adBean.getPicUri());
                        shownAds.add(adBean);
                    }
                }

                banner.setBannerStyle(1);
                banner.setupImageLoader(new BannerImageLoader());
                banner.setImages(urls);
                banner.setBannerAnimation(Transformer.Default);
                banner.setViewPagerIsScroll(true);
                //设置轮播时间
                banner.setDelayTime(3000);
                //设置预加载页面的个数
                banner.setOffscreenPageLimit(5);
                //设置指示器位置（当banner模式中有指示器时）
                banner.setIndicatorGravity(7);
                banner.setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        SchemeRouter.openScheme(JoinQQOrWeChatActivity.this, shownAds.get(position).getFuri());
                    }
                });
                // Called after every setter so the carousel starts with the images, timing and
                // listener set above.
                banner.start();
                banner.startAutoPlay();
            }
        }
    }
}
