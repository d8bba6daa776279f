/*
 * Shows a two-tab page: a CommonTabLayout labelled 获取 and 使用 above a ViewPager holding two
 * GoldenBeanDetailFragment instances, created with true and then false. Selecting a tab moves the
 * pager, and selecting a page moves the tab, so the two stay in step. Leaving the page stops voice
 * playback through VoicePlayerManager.
 */
package com.lorrorex.courser.goldenbean.view;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorrorex.base.ui.BaseActivity;
import com.lorrorex.base.ui.BaseFragment;
import com.lorrorex.base.util.AppRes;
import com.lorrorex.courser.R;
import com.lorrorex.courser.coffee.adapter.TabFragmentAdapter;
import com.lorrorex.courser.coffee.view.widget.postcard.VoicePlayerManager;
import com.lorrorex.courser.common.view.custom.CommonHeadBar;
import com.lorrorex.courser.common.view.tab.tablayout.CommonTabLayout;
import com.lorrorex.courser.common.view.tab.tablayout.listener.SimpleTabEntity;
import com.lorrorex.courser.common.view.tab.tablayout.listener.TabEntity;

import java.util.ArrayList;
import java.util.List;

public class GoldenBeanDetailActivity extends BaseActivity {
    @BindView(R.id.headBar)
    CommonHeadBar headBar;
    @BindView(R.id.titleIndicate)
    CommonTabLayout titleIndicate;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.empty_view)
    FrameLayout emptyView;
    @BindView(R.id.error_view)
    FrameLayout errorView;

    /**
     * Built on the first getFragments call and reused after that.
     */
    private List<BaseFragment> fragments;

    //标签模块
    private TabFragmentAdapter pagerAdapter;
    /**
     * Index of the first tab, which the pager opens on.
     */
    private static final int TAB_GET_INDEX = 0;
    private static final int TAB_USE_INDEX = 1;

    private void setStatusBarLight() {
        // The light status bar flag exists from API 23, so older versions keep their default
        // status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().setStatusBarColor(AppRes.getColor(R.color.white));
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    private List<BaseFragment> getFragments() {
        if (null == fragments) {
            fragments = new ArrayList<>();
            fragments.add(GoldenBeanDetailFragment.newInstance(true));
            fragments.add(GoldenBeanDetailFragment.newInstance(false));
        }
        return fragments;
    }

    private void initViewPager() {
        pagerAdapter = new TabFragmentAdapter(this, getFragments(), getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(TAB_GET_INDEX);
    }

    /**
     * The labels must be in the same order as getFragments: position 0 is the fragment built with
     * true, position 1 the one built with false.
     */
    private void initTabs() {
        ArrayList<TabEntity> tabEntities = new ArrayList<>();
        tabEntities.add(new SimpleTabEntity("获取", 0, 0));
        tabEntities.add(new SimpleTabEntity("使用", 0, 0));
        titleIndicate.setTabData(tabEntities);
        titleIndicate.setOnTabSelectListener(new com.lorrorex.courser.common.view.tab.tablayout.listener.OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Moves the pager; onPageSelected then sets the same tab again.
                viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        titleIndicate.setCurrentTab(0);
    }

    private void initPageListener() {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the tab in step when the user swipes between pages.
                titleIndicate.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        viewPager.setCurrentItem(0);
    }

    private void initView() {
        setStatusBarLight();
        initTabs();
        initViewPager();
        initPageListener();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_golden_bean_detail);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops voice playback when the page loses the foreground, so playback started here does
        // not go on in the background.
        VoicePlayerManager.getInstance().stop();
    }
}
