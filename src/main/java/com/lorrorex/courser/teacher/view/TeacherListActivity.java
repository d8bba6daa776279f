/*
 * Shows teacher categories as sliding tabs over a ViewPager, where TeacherListMenuAdapter supplies
 * one page per category. TeacherCategoryPresenter loads the categories and calls back through
 * showCategories, showError, showLoading and hideLoading. A full-screen error view covers the
 * content in the Loading state until categories arrive. The boolean intent extra
 * EXTRA_PRIORITY_DISPLAY_RECOMMENDATION selects the tab named "推荐" instead of the first tab.
 * onRefreshData reloads the categories through the same presenter call.
 */
package com.lorrorex.courser.teacher.view;

import android.content.Intent;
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
import com.lorrorex.courser.analytics.StatLogger;
import com.lorrorex.courser.bean.main.TeacherListCategoryData;
import com.lorrorex.courser.common.view.custom.viewpagerindicator.LorroRexMallTitleSlidingView;
import com.lorrorex.courser.h0.contract.TeacherListCategoryContract;
import com.lorrorex.courser.my.credit.utils.statusbar.StatusBarUtils;
import com.lorrorex.courser.teacher.adapter.TeacherListMenuAdapter;
import com.lorrorex.courser.teacher.presenter.TeacherCategoryPresenter;

import java.util.List;

/**
 * 名师列表
 */

public class TeacherListActivity extends BaseActivity implements TeacherListCategoryContract.TeacherListCategoryView {

    private static final String TAG = "TeacherListActivity";
    /**
     * 是否优先展示推荐页面
     */
    public static final String EXTRA_PRIORITY_DISPLAY_RECOMMENDATION = "is_priority_display_recommendation";
    private LorroRexMallTitleSlidingView slidingView;
    private ViewPager viewPager;
    /**
     * Replaced as a whole by each response that has categories, and passed to the pager adapter.
     */
    private List<TeacherListCategoryData.Rpbd> categories;
    private TeacherCategoryPresenter presenter;
    private TeacherListMenuAdapter pagerAdapter;
    /**
     * 当前是否优先展示推荐页面
     */
    private boolean priorityDisplayRecommendation;

    private void loadData() {
        presenter.loadCategories();
    }

    private void setupTabStyle() {
        slidingView.setShouldExpand(false);
        slidingView.setDividerPaddingTopBottom(8);
        slidingView.setIndicatorColor(getResources().getColor(R.color.cl_ff0082fe));
        slidingView.setIndicatorHeight(3);
        // Text size is the x28 dimension in pixels, and the tab padding below is derived from the
        // same value.
        slidingView.setTextSize((int) getResources().getDimension(R.dimen.x28));
        slidingView.setSelectedTextColor(getResources().getColor(R.color.cl_ff0082fe));
        slidingView.setTextColor(getResources().getColor(R.color.cl_000000));
        slidingView.setTabBackground(R.color.transparent);
        slidingView.setFadeEnabled(true);
        slidingView.setZoomMax(0.2f);
        // The 0.2 factor equals the zoom set above. For example, if px2dip returns 14 for x28,
        // left becomes 14 + (int)(0.2 × 14) = 14 + 2 = 16.
        double scale = 0.2;
        int left = DeviceUtils.px2dip(this, getResources().getDimension(R.dimen.x28));
        int _scale = DeviceUtils.px2dip(this, getResources().getDimension(R.dimen.x28));
        left = left + (int) (scale * _scale);
        slidingView.setTabPaddingLeftRight(left);
        slidingView.setSelected(true);
    }

    /**
     * 更新数据
     *
     * @param isNewData 是否新数据，如果是新数据则默认选中第一个
     */
    private void showCategories(boolean isNewData, boolean priorityDisplayRecommendation) {
        // The adapter is built once with the support FragmentManager, and later responses only
        // swap its data.
        if (pagerAdapter == null) {
            pagerAdapter = new TeacherListMenuAdapter(getSupportFragmentManager(), categories);
        } else {
            pagerAdapter.setData(categories);
        }
        // Reassigning the adapter and rebinding the indicator rebuild the tabs from the current
        // categories.
        viewPager.setAdapter(pagerAdapter);
        slidingView.setViewPager(viewPager);
        if (isNewData) {
            // New data starts on the first tab.
            viewPager.setCurrentItem(0);
        }
        if (priorityDisplayRecommendation) {
            // The loop does not stop at a match, so the last tab named "推荐" wins. If none matches,
            // the selection from above stays.
            for (int i = 0; i < categories.size(); i++) {
                if (TextUtils.equals(categories.get(i).categoryName, "推荐")) {
                    viewPager.setCurrentItem(i);
                }
            }
        }
        // Style is applied after setViewPager on every update, so rebuilt tabs get the same look.
        setupTabStyle();
    }

    private void initView() {
        slidingView = findViewById(R.id.teacherList_slidingView);
        viewPager = findViewById(R.id.teacherListViewPager);
        // Attaches the full-screen error container with the x1 dimension before any state is
        // shown.
        setupErrorView((RelativeLayout) findViewById(R.id.teacherListMainErrorView), getResources().getDimensionPixelSize(R.dimen.x1));
        // The Loading state is set before loadData, so the screen is covered while the first
        // request runs.
        setupErrorView(BaseErrorView.ErrorState.Loading);
        loadData();
    }


    @Override
    public void showError(BaseErrorView.ErrorState errorType, String msg) {
        setupErrorView(errorType);
        // The error state is set in every case, but a toast appears only when there is a message.
        if (!TextUtils.isEmpty(msg)) {
            ToastManager.getInstance().showToastCenter(msg, ToastManager.TOAST_TYPE.ERROR);
        }
    }

    @Override
    public void showCategories(TeacherListCategoryData data) {
        // A null response leaves the current error or loading state in place, because
        // hideErrorView is not reached.
        if (data == null) {
            return;
        }
        hideErrorView();
        // 更新
        if (data.rpbd != null && data.rpbd.size() > 0) {
            categories = data.rpbd;
            showCategories(true, priorityDisplayRecommendation);
        }
    }

    @Override
    public void showLoading() {
        hideErrorView();
    }

    @Override
    public void hideLoading() {
        setupErrorView(BaseErrorView.ErrorState.Loading);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is created before initView, because initView starts loading right away.
        presenter = new TeacherCategoryPresenter(this);
        setContentView(R.layout.activity_teacher_list);
        StatusBarUtils.setStatusBarColorWithDarkIcons(this, AppRes.getColor(R.color.white), true);
        initView();
        // 解析意图
        Intent intent = getIntent();
        // Missing extra means false, so the first tab stays selected.
        priorityDisplayRecommendation = intent.getBooleanExtra(EXTRA_PRIORITY_DISPLAY_RECOMMENDATION, false);
        // When online, a statistics event is logged. When offline, the Loading cover is replaced
        // with the network-unavailable state.
        if (NetworkUtils.isConnected(this)) {
            StatLogger.logInfo("Teacher_List");
        } else {
            setupErrorView(BaseErrorView.ErrorState.NetworkNotAvailable);
        }
    }

    @Override
    protected void onRefreshData() {
        // Reloads categories. On success showCategories passes true and goes back to the first
        // tab, or to "推荐" when the extra asked for it.
        presenter.loadCategories();
    }


}
