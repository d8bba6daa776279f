/*
 * Shows the user's orders on four swipeable pages with a tab strip above them. Selecting a tab
 * moves the pager, and swiping the pager moves the tab, so the two stay in step. The head bar's
 * Right button opens the refund list. RefundEnterPresenter shows or hides that button through
 * setRefundEnabled, and the activity calls the presenter's onRefundComplete on every resume. Views
 * are bound with ButterKnife in onCreate and unbound in onDestroy, where the presenter is also
 * told to clean up.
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
import com.lorrorex.courser.common.util.ActivityNavigator;
import com.lorrorex.courser.common.view.custom.CommonHeadBar;
import com.lorrorex.courser.common.view.tab.tablayout.CommonTabLayout;
import com.lorrorex.courser.common.view.tab.tablayout.listener.OnTabSelectListener;
import com.lorrorex.courser.common.view.tab.tablayout.listener.SimpleTabEntity;
import com.lorrorex.courser.common.view.tab.tablayout.listener.TabEntity;
import com.lorrorex.courser.contract6.OrderContract;
import com.lorrorex.courser.exchange.presenter.RefundEnterPresenter;
import com.lorrorex.courser.my.adapter.OrderPagerAdapter;
import com.lorrorex.courser.my.credit.utils.statusbar.StatusBarUtils;

import java.util.ArrayList;

public class OrderListActivity extends BaseActivity implements OrderContract.RefundStateView {
    /**
     * The order of entries fixes the page order; the same list goes to the pager adapter, so index
     * N means the same page in tab strip and pager.
     */
    private ArrayList<TabEntity> tabEntries = new ArrayList<>();

    @BindView(R.id.pageIndicate)
    CommonTabLayout mPageIndicate;

    @BindView(R.id.headBar)
    CommonHeadBar headBar;

    @BindView(R.id.viewPager)
    ViewPager mViewPager;

    private Unbinder butterKnifeUnbinder;
    private OrderContract.RefundResultView presenter;

    /**
     * Appends to tabEntries each time it runs; it is called once, from initView.
     */
    private void initTabs() {
        tabEntries.add(new SimpleTabEntity(getString(R.string.page_all), 0, 0));
        tabEntries.add(new SimpleTabEntity(getString(R.string.page_prepay), 0, 0));
        tabEntries.add(new SimpleTabEntity(getString(R.string.page_doing), 0, 0));
        tabEntries.add(new SimpleTabEntity(getString(R.string.page_done), 0, 0));
        mPageIndicate.setTabData(tabEntries);
        mPageIndicate.setCurrentTab(0);
        mPageIndicate.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Tab selection drives the pager; onPageSelected below drives the tab back from
                // the pager, keeping both on the same index.
                mViewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    private void initViewPager(){
        // Given the same tab list, so the number of pages matches the number of tabs.
        OrderPagerAdapter adapter = new OrderPagerAdapter(getSupportFragmentManager(), tabEntries);
        mViewPager.setAdapter(adapter);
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

    private void initView(){
        headBar.setRightButtonType(4);
        headBar.setLeftButtonType(1);

        headBar.setOnHeadBarClickListener(new CommonHeadBar.OnHeadBarClickListener() {
            @Override
            public void onHeadBarClick(CommonHeadBar.HeadBarButton button) {
                if(button == CommonHeadBar.HeadBarButton.Right){
                    // Right opens the refund list and Back closes this screen; any other button is
                    // ignored.
                    ActivityNavigator.openRefundList(OrderListActivity.this);
                }else if(button == CommonHeadBar.HeadBarButton.Back){
                    finish();
                }
            }
        });
        initTabs();
        initViewPager();
    }

    @Override
    public void setRefundEnabled(boolean visible) {
        if(visible){
            headBar.getRightBtnContainer().setVisibility(View.VISIBLE);
            headBar.getRightTextView().setTextColor(AppRes.getColor(R.color.cl_131313));
            headBar.getRightTextView().setText("退款记录");
        }else{
            // INVISIBLE keeps the button's space in the head bar, so the bar's layout does not
            // shift when refunds are toggled.
            headBar.getRightBtnContainer().setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBarColorWithDarkIcons(this, AppRes.getColor(R.color.white), true);
        setContentView(R.layout.activity_my_orderlist);
        // Must follow setContentView so the ids resolve, and must precede initView, which uses
        // headBar, mPageIndicate and mViewPager.
        butterKnifeUnbinder = ButterKnife.bind(this);
        // The presenter receives this activity as its RefundStateView, through which it reaches
        // setRefundEnabled.
        presenter = new RefundEnterPresenter(this);
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bound view fields; the null check on presenter guards the cleanup call that
        // follows.
        butterKnifeUnbinder.unbind();
        if(presenter != null){
            presenter.onDestroy();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, so this call happens on first display and again
        // every time the user returns to the list.
        if(presenter != null){
            presenter.onRefundComplete();
        }
    }
}
