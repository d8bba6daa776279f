/*
 * Shows the mall's categories as sliding tabs over a ViewPager, one page per category loaded by
 * CategoryListPresenter. onCreate creates the presenter before initView, because initView starts
 * the first load; onRefreshData repeats that same load. The presenter answers through
 * showCategories, showError and the loading methods, which move the error view between the loading
 * state, an error state and hidden. If the device is offline at creation, the network-unavailable
 * state replaces the loading state that initView set.
 */
package com.lorrorex.courser.mall.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import com.lorrorex.base.error.BaseErrorView;
import com.lorrorex.base.ui.BaseActivity;
import com.lorrorex.base.util.AppRes;
import com.lorrorex.base.util.DeviceUtils;
import com.lorrorex.base.util.NetworkUtils;
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.main.CategoryListData;
import com.lorrorex.courser.contract4.CategoryContract;
import com.lorrorex.courser.presenter2.CategoryListPresenter;
import com.lorrorex.courser.common.view.custom.viewpagerindicator.LorroRexMallTitleSlidingView;
import com.lorrorex.courser.mall.adapter.CategoryPagerAdapter;
import com.lorrorex.courser.my.credit.utils.statusbar.StatusBarUtils;

import java.util.List;

/**
 * 商城分类列表页
 *
 */
public class LorroRexMallActivity extends BaseActivity implements CategoryContract.CategoryView {

    private CategoryListPresenter presenter;
    private LorroRexMallTitleSlidingView titleSlidingView;
    private ViewPager viewPager;
    /**
     * The latest non-empty category list, given to the adapter when pages are built or rebuilt.
     */
    private List<CategoryListData.DataBean> categoryList;
    private CategoryPagerAdapter pagerAdapter;

    @Override
    public void hideLoading() {
        hideErrorView();
    }

    @Override
    public void showLoading() {
        // Only hides the error view. The loading state itself is shown by hideLoading22().
        hideErrorView();
    }

    @Override
    public void showError(BaseErrorView.ErrorState state, String msg) {
        // The error view shows the given state; a toast appears only when a message text is
        // present.
        setupErrorView(state);
        if (!TextUtils.isEmpty(msg)) {
            ToastManager.getInstance().showToastCenter(msg, ToastManager.TOAST_TYPE.ERROR);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBarColorWithDarkIcons(this, AppRes.getColor(R.color.white), true);
        // Must come before initView, which calls loadCategories on this presenter.
        presenter = new CategoryListPresenter(this);
        setContentView(R.layout.activity_le_xue_mall);
        initView();
        // Checked after initView so the offline state overrides the loading state shown there.
        if (!NetworkUtils.isConnected(this)) {
            setupErrorView(BaseErrorView.ErrorState.NetworkNotAvailable);
        }
    }

    @Override
    protected void onRefreshData() {
        loadCategories();
    }

    private void initView() {
        titleSlidingView = findViewById(R.id.lorroRexMall_slidingView);
        viewPager = findViewById(R.id.lorroRexMallViewPager);
        // The container is registered first, so the loading state set on the next line has a place
        // to appear.
        setupErrorView((RelativeLayout) findViewById(R.id.lorroRexMallListMainErrorView), getResources().getDimensionPixelSize(R.dimen.x1));
        setupErrorView(BaseErrorView.ErrorState.Loading);
        loadCategories();
    }

    private void loadCategories() {
        // 加载类型为 2 的分类
        presenter.loadCategory(2);
    }

    @Override
    public void hideLoading22() {
        setupErrorView(BaseErrorView.ErrorState.Loading);
    }

    @Override
    public void showCategories(CategoryListData categoryListData) {
        // A null result is ignored and the error view stays as it was.
        if (categoryListData == null) {
            return;
        }
        hideErrorView();

        // An empty or missing list hides the error view but keeps any pages already shown.
        if (categoryListData.getData() != null && categoryListData.getData().size() > 0) {
            categoryList = (List) categoryListData.getData();
            bindViewPager();
        }
    }

    private void bindViewPager() {
        // The adapter is built once with the fragment manager; later loads pass new data through
        // setData, and setting it on the pager again rebuilds the tabs and returns to the first
        // page.
        if (pagerAdapter == null) {
            pagerAdapter = new CategoryPagerAdapter(getSupportFragmentManager(), categoryList);
        } else {
            pagerAdapter.setData(categoryList);
        }

        viewPager.setAdapter(pagerAdapter);
        titleSlidingView.setViewPager(viewPager);
        viewPager.setCurrentItem(0);
        setupIndicator();
    }

    private void setupIndicator() {
        titleSlidingView.setShouldExpand(false);
        titleSlidingView.setDividerPaddingTopBottom(8);
        // 设置“字母下面的下滑线”的颜色
        titleSlidingView.setIndicatorColor(getResources().getColor(R.color.cl_ff0082fe));
        titleSlidingView.setIndicatorHeight(3);
        titleSlidingView.setTextSize((int) getResources().getDimension(R.dimen.x28));
        titleSlidingView.setSelectedTextColor(getResources().getColor(R.color.cl_ff0082fe));
        titleSlidingView.setTextColor(getResources().getColor(R.color.cl_000000));
        titleSlidingView.setTabBackground(R.color.transparent);
        titleSlidingView.setFadeEnabled(true);
        titleSlidingView.setZoomMax(0.2f);

        // 标签左右内边距：字号加上放大的部分
        double padding = Double.valueOf(DeviceUtils.px2dip(this, getResources().getDimension(R.dimen.x28))) * 0.2 + (DeviceUtils.px2dip(this, getResources().getDimension(R.dimen.x28)));
        titleSlidingView.setTabPaddingLeftRight((int) padding);
        titleSlidingView.setSelected(true);
    }
}
