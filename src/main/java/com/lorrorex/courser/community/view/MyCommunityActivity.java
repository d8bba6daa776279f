/*
 * Shows a three-tab screen where a CommonTabLayout and a ViewPager backed by CommunityPagerAdapter
 * are kept in step. Picking a tab logs that tab's title under the "myanswerzone" key and moves the
 * pager, and swiping the pager moves the tab highlight back. onCreate must set the content view
 * before ButterKnife.bind, and must bind before initView, because initView uses the bound views.
 * The Unbinder returned by bind is released in onDestroy, and the back view closes the screen.
 */
package com.lorrorex.courser.community.view;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.lorrorex.base.util.AppRes;
import com.lorrorex.courser.R;
import com.lorrorex.courser.analytics.MobclickStatistics;
import com.lorrorex.courser.analytics.StatLogger;
import com.lorrorex.courser.common.view.tab.tablayout.CommonTabLayout;
import com.lorrorex.courser.common.view.tab.tablayout.listener.OnTabSelectListener;
import com.lorrorex.courser.common.view.tab.tablayout.listener.SimpleTabEntity;
import com.lorrorex.courser.common.view.tab.tablayout.listener.TabEntity;
import com.lorrorex.courser.community.adapter.CommunityPagerAdapter;
import com.lorrorex.courser.my.credit.utils.statusbar.StatusBarUtils;

import java.util.ArrayList;

public class MyCommunityActivity extends CommunityBaseActivity {



    @BindView(R.id.tabLayout)
    CommonTabLayout mTabLayout;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;

    /**
     * The array order fixes the tab positions 0 to 2, and the same array is handed to the pager
     * adapter, so the tabs and the pages are built from one list of titles.
     */
    private String[] tabTitles = new String[]{"提问", "收藏", "回答"};

    private Unbinder unbinder;

    private void initView() {
        ArrayList<TabEntity> tabEntities = new ArrayList<>();
        // Tabs are added in title order, so the position passed to onTabSelect is also the index
        // into tabTitles.
        tabEntities.add(new SimpleTabEntity(tabTitles[0], 0, 0));
        tabEntities.add(new SimpleTabEntity(tabTitles[1], 0, 0));
        tabEntities.add(new SimpleTabEntity(tabTitles[2], 0, 0));

        mTabLayout.setTabData(tabEntities);
        mTabLayout.setCurrentTab(0);
        mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // log which tab was chosen, then sync the pager
                switch (position){
                    // Each case logs the title literal of its own position; a position outside 0
                    // to 2 logs nothing.
                    case 0:
                        StatLogger.logValue("myanswerzone","提问");
                        break;

                    case 1:
                        StatLogger.logValue("myanswerzone","收藏");
                        break;

                    case 2:
                        StatLogger.logValue("myanswerzone","回答");
                        break;


                }
               // The pager moves for every position, including one that hit no logging case.
               mViewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }

        });

        // The adapter builds its pages with the support fragment manager and the same title array
        // as the tabs.
        CommunityPagerAdapter communityPagerAdapter = new CommunityPagerAdapter(getSupportFragmentManager(),tabTitles);
        mViewPager.setAdapter(communityPagerAdapter);
        mViewPager.setCurrentItem(0);
        // Only onPageSelected acts: it mirrors a swipe back onto the tab layout, the reverse of
        // what onTabSelect does.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mTabLayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_community);
        StatusBarUtils.setStatusBarColorWithDarkIcons(this, AppRes.getColor(R.color.white),true);
        // Binding needs the layout inflated by setContentView first; the returned Unbinder is kept
        // for onDestroy.
        unbinder = ButterKnife.bind(this);
        // Must run after bind, since initView dereferences mTabLayout and mViewPager.
        initView();
        // The event is sent on every onCreate, so a recreated activity reports it again.
        MobclickStatistics.getInstance().onEvent("Questions_my_zone");

    }

    @Override
    protected void onDestroy() {
        // Clears the bound views and the back listener before the activity is torn down; a second
        // unbind would throw.
        unbinder.unbind();
        super.onDestroy();
    }


    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }
}
