/*
 * Shows coupons on three swipeable pages with a tab strip. Tabs and pages are kept in step in both
 * directions. Views are injected by ButterKnife after the layout is set, and `initView` then wires
 * the back button, builds the tab list, and builds the pager adapter from the same list. On
 * destroy it posts a close event and releases the bindings.
 */
package com.lorrorex.courser.my.view;

import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorrorex.base.ui.BaseActivity;
import com.lorrorex.base.util.AppRes;
import com.lorrorex.courser.R;
import com.lorrorex.courser.common.view.custom.CommonHeadBar;
import com.lorrorex.courser.common.view.tab.tablayout.CommonTabLayout;
import com.lorrorex.courser.common.view.tab.tablayout.listener.SimpleTabEntity;
import com.lorrorex.courser.eventbus.my.MyCouponsListActivityCloseEvent;
import com.lorrorex.courser.my.adapter.CouponPagerAdapter;
import com.lorrorex.courser.my.credit.utils.statusbar.StatusBarUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class MyCouponsActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Shared by the tab strip and the pager adapter, so list order is page order: index 0
     * `page_coupons_free`, 1 `page_coupons_used`, 2 `page_coupons_invalid`.
     */
    private ArrayList<com.lorrorex.courser.common.view.tab.tablayout.listener.TabEntity> tabList = new ArrayList<>();
    CouponPagerAdapter pagerAdapter;

    @BindView(R.id.headBar)
    CommonHeadBar headBar;

    @BindView(R.id.pageIndicate)
    CommonTabLayout mPageIndicate;

    @BindView(R.id.viewPager)
    ViewPager mViewPager;

    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBarColorWithDarkIcons(this, AppRes.getColor(R.color.white), true);
        setContentView(R.layout.activity_my_coupons);
        // Must come after `setContentView` and before `initView`; the injected fields stay null
        // until this returns.
        unbinder = ButterKnife.bind(this);
        initView();
    }

    private void initTabs() {
        //tabs

        tabList.add(new SimpleTabEntity(getString(R.string.page_coupons_free), 0, 0));
        // Tabs are added before `initPager` so the adapter is built from the complete list.
        tabList.add(new SimpleTabEntity(getString(R.string.page_coupons_used), 0, 0));
        tabList.add(new SimpleTabEntity(getString(R.string.page_coupons_invalid), 0, 0));

        mPageIndicate.setTabData(tabList);
        mPageIndicate.setOnTabSelectListener(new com.lorrorex.courser.common.view.tab.tablayout.listener.OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Tab taps drive the pager, and page swipes drive the tabs through
                // `onPageSelected`, which keeps both at the same index.
                mViewPager.setCurrentItem(position);

            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        // Both the tab strip and the pager start at index 0, so they agree before any user input.
        mPageIndicate.setCurrentTab(0);

    }

    private void initPager() {
        pagerAdapter = new CouponPagerAdapter(getSupportFragmentManager(), tabList);
        mViewPager.setAdapter(pagerAdapter);
        mViewPager.setCurrentItem(0);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                mPageIndicate.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void initView() {
        headBar.setLeftButtonType(1);
        headBar.setOnHeadBarClickListener(new CommonHeadBar.OnHeadBarClickListener() {
            @Override
            public void onHeadBarClick(CommonHeadBar.HeadBarButton btnType) {
                if (btnType == CommonHeadBar.HeadBarButton.Back) {
                    finish();
                }
            }
        });
        initTabs();
        initPager();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().post(MyCouponsListActivityCloseEvent.build());
        // Clears the injected fields after the event is posted. A second call on the same binder
        // would throw.
        unbinder.unbind();

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            default:
                break;
        }
    }
}
