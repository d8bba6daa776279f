/*
 * Shows logistics records under four tabs whose titles come from string resources, next to a
 * ViewPager whose adapter receives the same tab list. A tab tap moves the pager, and a page change
 * moves the tab strip, so both stay on the same index, starting at 0. Views are bound with
 * ButterKnife in onCreate and unbound in onDestroy, and the head bar's back button finishes the
 * screen.
 */
package com.lorrorex.courser.my.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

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
import com.lorrorex.courser.common.view.tab.tablayout.listener.TabEntity;
import com.lorrorex.courser.common.view.tab.tablayout.listener.OnTabSelectListener;
import com.lorrorex.courser.my.adapter.TabPagerAdapter;
import com.lorrorex.courser.my.credit.utils.statusbar.StatusBarUtils;

import java.util.ArrayList;

public class LogisticsListActivity extends BaseActivity {
    @BindView(R.id.title_logistics)
    CommonHeadBar titleLogistics;
    @BindView(R.id.tb_logistics)
    CommonTabLayout tbLogistics;
    @BindView(R.id.vp_logistics)
    ViewPager vpLogistics;

    /**
     * Kept so onDestroy can release the bindings made in onCreate.
     */
    private Unbinder unbinder;

    /**
     * The same list goes to the tab layout and to TabPagerAdapter, so initTabs must run before
     * initViewPager.
     */
    private ArrayList<TabEntity> tabItems;

    /**
     * 打开物流列表界面
     */
    public static void start(Context context) {
        // When context is not an Activity, Android requires FLAG_ACTIVITY_NEW_TASK, which is not
        // set here.
        Intent i = new Intent(context, LogisticsListActivity.class);
        context.startActivity(i);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logistics_list);
        // Binding must come before the init methods because all of them use the bound fields.
        unbinder = ButterKnife.bind(this);
        StatusBarUtils.setStatusBarColor(LogisticsListActivity.this,com.lorrorex.base.util.AppRes.getColor(R.color.white), true);
        initHeadBar();
        initTabs();
        initViewPager();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != unbinder) {
            unbinder.unbind();
        }
    }

    private void initHeadBar() {
        titleLogistics.setLeftButtonType(1);
        // Only the Back button finishes the screen. Other head bar buttons are ignored.
        titleLogistics.setOnHeadBarClickListener(new CommonHeadBar.OnHeadBarClickListener() {

            @Override
            public void onHeadBarClick(CommonHeadBar.HeadBarButton type) {
                if (type == CommonHeadBar.HeadBarButton.Back) {
                    LogisticsListActivity.this.finish();
                }
            }
        });
    }

    private void initTabs() {
        tabItems = new ArrayList<>();
        tabItems.add(new SimpleTabEntity(getString(R.string.logistics_all), 0, 0));
        tabItems.add(new SimpleTabEntity(getString(R.string.logistics_wait_send), 0, 0));
        tabItems.add(new SimpleTabEntity(getString(R.string.logistics_wait_delivery), 0, 0));
        tabItems.add(new SimpleTabEntity(getString(R.string.logistics_received), 0, 0));

        tbLogistics.setTabData(tabItems);
        tbLogistics.setCurrentTab(0);
        // Selecting a tab shows the page with the same index, and reselecting the current tab does
        // nothing.
        tbLogistics.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                vpLogistics.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    private void initViewPager() {
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager(), tabItems);
        vpLogistics.setAdapter(adapter);
        vpLogistics.setCurrentItem(0);
        // Only onPageSelected is used. It also fires when a tab tap calls setCurrentItem, which
        // sets the tab strip to the index it already shows.
        vpLogistics.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

            @Override
            public void onPageScrollStateChanged(int state) {}

            @Override
            public void onPageSelected(int position) {
                tbLogistics.setCurrentTab(position);
            }
        });
    }
}
