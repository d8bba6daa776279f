/*
 * Shows the order-paid page with ads taken from SessionState. onCreate inflates the layout and
 * initView looks up the carousel and the single-image view before showBanner runs, since
 * showBanner needs both. One ad shows as a single rounded image that opens its link; several ads
 * go into an auto-playing carousel of those that have a picture URI.
 */
package com.lorrorex.courser.mall.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrorex.base.ui.BaseActivity;
import com.lorrorex.base.util.AppRes;
import com.lorrorex.base.util.DeviceUtils;
import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.main.AdBean;
import com.lorrorex.courser.common.util.SchemeRouter;
import com.lorrorex.courser.common.view.custom.BannerView;
import com.lorrorex.courser.session.SessionState;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import image.banner.loader.BannerImageLoader;
import image.loader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单支付完成页
 *
 */
public class OrderPaySucActivity extends BaseActivity {

    /**
     * Carousel for two or more ads; hidden again when a later call has only one.
     */
    private BannerView bannerView;
    /**
     * Single rounded image used when there is exactly one ad.
     */
    private SimpleDraweeView onlyOneBanner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_pay_suc);
        initView();
        loadBannerAds();
    }

    private void loadBannerAds() {
        showBanner(SessionState.getInstance().getAds());
    }

    private void initView() {
        bannerView = findViewById(R.id.banner);
        onlyOneBanner = findViewById(R.id.sdv_onlyone_banner);
    }

    public void showBanner(final List<AdBean> ads) {
        // A null or empty list returns at once and leaves both views as laid out.
        if (ads != null && ads.size() > 0) {
            // 按 2.677 的宽高比计算广告图高度
            int bannerWidth = (int) (DeviceUtils.getDisplayWidth(this) - AppRes.getDimension(R.dimen.x60));
            ViewGroup.LayoutParams params = bannerView.getLayoutParams();
            // Example: if the display width minus the x60 dimension is 1000 px, the height is
            // (int)(1000 / 2.677) = 373 px, shared by both views.
            params.height = (int) (bannerWidth / 2.677);

            ViewGroup.LayoutParams onlyOneParams = onlyOneBanner.getLayoutParams();
            onlyOneParams.height = params.height;

            if (ads.size() == 1) {
                onlyOneBanner.setVisibility(View.VISIBLE);

                // A carousel still on screen from an earlier call is cleared and hidden so only
                // the single image shows.
                if (bannerView.isShowing()) {
                    bannerView.setImages(null);
                    bannerView.setVisibility(View.GONE);
                }

                ImageLoader.with(this)
                        .load(ads.get(0).getPicUri())
                        .placeholder(R.drawable.bg_post_image, false)
                        .error(R.drawable.bg_post_image)
                        .fallback(R.drawable.bg_post_image)
                        .roundCorners(8, AppRes.getColor(R.color.white))
                        .into(onlyOneBanner);

                // Opens the first ad's furi link through SchemeRouter; the list is captured, so it
                // is the same ad that was loaded.
                onlyOneBanner.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SchemeRouter.openScheme(OrderPaySucActivity.this, ads.get(0).getFuri());
                    }
                });
            } else {
                onlyOneBanner.setVisibility(View.GONE);
                bannerView.setVisibility(View.VISIBLE);

                List<String> urls = new ArrayList<>();
                final List<AdBean> shownAds = new ArrayList<>();

                // Ads without a picture URI are left out, and shownAds stays in step with urls.
                // Example: ads A, B (no picture), C give two pages, A and C.
                for (AdBean adBean : ads) {
                    if (!TextUtils.isEmpty(adBean.getPicUri())) {
                        urls.add(adBean.getPicUri());
                        shownAds.add(adBean);
                    }
                }

                bannerView.setBannerStyle(1);
                bannerView.setupImageLoader(new BannerImageLoader());
                bannerView.setImages(urls);
                bannerView.setBannerAnimation(Transformer.Default);
                bannerView.setViewPagerIsScroll(true);
                //设置轮播时间
                bannerView.setDelayTime(3000);
                //设置预加载页面的个数
                bannerView.setOffscreenPageLimit(5);
                //设置指示器位置（当banner模式中有指示器时）
                bannerView.setIndicatorGravity(7);
                bannerView.setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        // The position indexes shownAds, not ads, so with the skipped ad above,
                        // position 1 opens C's link.
                        SchemeRouter.openScheme(OrderPaySucActivity.this, shownAds.get(position).getFuri());
                    }
                });
                // Started only after every setter, so the first rotation already uses these
                // images, timing and click listener.
                bannerView.start();
                bannerView.startAutoPlay();
            }
        }
    }
}
