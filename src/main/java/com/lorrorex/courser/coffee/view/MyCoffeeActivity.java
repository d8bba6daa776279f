/*
 * Hosts two pages, the user's posts and the user's collection, as fragments in a ViewPager kept in
 * step with the CommonTabLayout above it. Tapping a tab moves the pager, and changing the page
 * moves the tab indicator, so either control drives the other. Each time the collection page is
 * selected, that fragment's onErrorRetry is called. Voice playback stops whenever the activity
 * pauses.
 */
package com.lorrorex.courser.coffee.view;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorrorex.base.ui.BaseActivity;
import com.lorrorex.base.ui.BaseFragment;
import com.lorrorex.courser.R;
import com.lorrorex.courser.coffee.adapter.TabFragmentAdapter;
import com.lorrorex.courser.coffee.view.widget.postcard.VoicePlayerManager;
import com.lorrorex.courser.common.view.custom.CommonHeadBar;
import com.lorrorex.courser.common.view.tab.tablayout.CommonTabLayout;
import com.lorrorex.courser.common.view.tab.tablayout.listener.OnTabSelectListener;
import com.lorrorex.courser.common.view.tab.tablayout.listener.SimpleTabEntity;
import com.lorrorex.courser.common.view.tab.tablayout.listener.TabEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的咖啡
 */
public class MyCoffeeActivity extends BaseActivity {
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
     * Built lazily by getFragments: index 0 is MyPostFragment and index 1 is MyCollectionFragment,
     * matching TAB_POST, TAB_COLLECTION and the tab order in initTabs.
     */
    private List<BaseFragment> fragments;
    private TabFragmentAdapter pagerAdapter;

    private static final int TAB_POST = 0;
    private static final int TAB_COLLECTION = 1;

    /**
     * Creates the list only once, so the pager adapter and the page listener work on the same
     * fragment instances.
     */
    private List<BaseFragment> getFragments() {
        if (fragments == null) {
            fragments = new ArrayList<BaseFragment>();
            fragments.add(MyPostFragment.newInstance());
            fragments.add(MyCollectionFragment.newInstance());
        }
        return fragments;
    }

    private void initViewPager() {
        pagerAdapter = new TabFragmentAdapter(this, getFragments(), getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(TAB_POST);
    }

    private void initTabs() {
        ArrayList<TabEntity> tabs = new ArrayList<>();
        // The tab titles read "My posts" and "My collection"; they must stay in the same order as
        // the fragments list.
        tabs.add(new SimpleTabEntity("我的帖子", 0, 0));
        tabs.add(new SimpleTabEntity("我的收藏", 0, 0));
        titleIndicate.setTabData(tabs);
        titleIndicate.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
    }

    private void initPageListener() {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                titleIndicate.setCurrentTab(position);
                // Position 1 is the collection page; the cast holds only while getFragments keeps
                // MyCollectionFragment at that index.
                if (position == 1) {
                    ((MyCollectionFragment) getFragments().get(1)).onErrorRetry();
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The pager is already on TAB_POST from initViewPager, and ViewPager does not report a
        // selection when the item is unchanged, so this call does not trigger onPageSelected.
        viewPager.setCurrentItem(TAB_POST);
    }

    /**
     * The page listener is added last, so the setCurrentItem call in initViewPager runs before any
     * listener exists.
     */
    private void initView() {
        initTabs();
        initViewPager();
        initPageListener();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_coffee);
        // Must follow setContentView, because the bound ids are looked up in the layout it
        // inflates.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops any playing voice clip when the screen is left, through the shared
        // VoicePlayerManager instance.
        VoicePlayerManager.getInstance().stop();
    }
}
