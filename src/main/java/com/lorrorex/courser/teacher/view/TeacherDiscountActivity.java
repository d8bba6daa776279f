/*
 * Shows one teacher's course cards in a pull-to-refresh list loaded through TeachrtMainPresenter,
 * and opens a product detail page when a card is tapped. onCreate reads the teacher id and name
 * from the intent, registers with EventBus, builds the views and the presenter, then requests page
 * 1. Results come back through the contract callbacks. The loadingMore flag is set when the footer
 * asks for more and cleared by each of showMainCourses, hideLoading and showError; it decides
 * whether a response is appended after a load-more or replaces the list after a refresh. A
 * payment-success event or the base class's refresh hook reloads page 1.
 */
package com.lorrorex.courser.teacher.view;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrorex.base.error.BaseErrorView.ErrorState;
import com.lorrorex.base.ui.BaseActivity;
import com.lorrorex.courser.R;
import com.lorrorex.courser.analytics.StatLogger;
import com.lorrorex.courser.bean.main.GoodsInformation;
import com.lorrorex.courser.bean.teacher.TeachrtMainCourseData;
import com.lorrorex.courser.common.util.ActivityNavigator;
import com.lorrorex.courser.common.view.custom.HeadBar;
import com.lorrorex.courser.eventbus.pay.OnPaySuccessEvent;
import com.lorrorex.courser.main.adapter.GoodsListAdapter2;
import com.lorrorex.courser.h0.contract.TeacherMainCourseContract;
import com.lorrorex.courser.teacher.presenter.TeachrtMainPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class TeacherDiscountActivity extends BaseActivity implements TeacherMainCourseContract.TeacherMainCourseView {
    /**
     * Intent extra keys that callers use when starting this activity; onCreate reads both.
     */
    public static String EXTRA_TEACHER_ID = "tid";
    public static String EXTRA_TEACHER_NAME = "tname";
    private TeachrtMainPresenter presenter;
    private long teacherId;
    private String teacherName;

    private HeadBar headBar;

    private SmartRefreshLayout refreshLayout;

    private GoodsListAdapter2 adapter;

    private RelativeLayout errorView;

    /**
     * True from a load-more request until the next result, error or end-of-data callback, which
     * use it to choose finishLoadMore over finishRefresh.
     */
    private boolean loadingMore = false;

    /**
     * Always restarts at page 1 and shows the loading state. Re-enabling load more lets the footer
     * work again after an earlier end of data.
     */
    private void loadData() {
        setupErrorView(ErrorState.Loading);
        presenter.loadCoursePage(teacherId, 1);
        refreshLayout.setEnableLoadMore(true);
    }

    private void initView() {
        headBar = (HeadBar) findViewById(R.id.teacherDiscountHeadBar);

        // Names longer than five characters are cut: a seven-character name keeps its first five
        // characters, then the ellipsis and the fixed suffix. An empty or missing name shows the
        // suffix alone.
        if (teacherName != null && teacherName.length() > 0) {
            if (this.teacherName.length() > 5) {
                headBar.setTitle(this.teacherName.substring(0, 5) + "...的精品课程");
            } else {
                headBar.setTitle(this.teacherName + "的精品课程");
            }
        } else {
            headBar.setTitle("精品课程");
        }

        errorView = (RelativeLayout) findViewById(R.id.defaultErrorView);
        setupErrorView(errorView);

        refreshLayout = (SmartRefreshLayout) findViewById(R.id.teacherDiscountRefreshLayout);

        // This is a static field of the footer class, so the end-of-list text set here applies to
        // every ClassicsFooter in the process.
        ClassicsFooter.REFRESH_FOOTER_NOTHING = getString(R.string.footer_finish);
        refreshLayout.setEnableFooterFollowWhenNoMoreData(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Clears the no-more-data state left by hideLoading so the footer can load again
                // after the list is reloaded.
                refreshLayout.resetNoMoreData();
                loadData();
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Set before the request so the response handler appends instead of replacing.
                loadingMore = true;
                presenter.loadDetail(teacherId);
            }
        });

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.teacherDiscountListView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new GoodsListAdapter2(this, false);
        adapter.setPageSource("老师课程卡列表");
        adapter.setOnItemClickListener(new GoodsListAdapter2.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position indexes the adapter's own list, so it matches the card that was
                // drawn. The product id is the only value passed besides the empty strings.
                GoodsInformation item = adapter.getGoodsList().get(position);
                if (item != null) {
                    ActivityNavigator.openProductDetailWithSales(TeacherDiscountActivity.this, "", item.prid, "");
                }
            }
        });
        recyclerView.setAdapter(adapter);

        // Created last, so loadData must not run before initView has finished.
        presenter = new TeachrtMainPresenter(this, this);
    }

    @Override
    public void showMainCourses(TeachrtMainCourseData data) {
        hideErrorView();

        // A load-more response is appended as it comes. A refresh response with no cards switches
        // to the no-data view instead of replacing the list.
        if (loadingMore) {
            refreshLayout.finishLoadMore();
            adapter.addGoods(data.rpbd.cot);
        } else {
            refreshLayout.finishRefresh();
            if (data == null || data.rpbd.cot.size() == 0) {
                setupErrorView(ErrorState.NoData);
            } else {
                if (adapter.getGoodsList() != null) {
                    // The old cards are cleared before adding, so a refresh replaces the list
                    // rather than growing it.
                    adapter.getGoodsList().clear();
                }
                adapter.addGoods(data.rpbd.cot);
            }
        }

        loadingMore = false;
    }

    @Override
    public void showLoading() {
        setupErrorView(ErrorState.NoData);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacher_discount);

        // A missing extra gives id 0, which is still sent to the presenter.
        teacherId = getIntent().getLongExtra(EXTRA_TEACHER_ID, 0l);
        teacherName = getIntent().getStringExtra(EXTRA_TEACHER_NAME);
        // Registered before the first load and unregistered in onDestroy, so payment events arrive
        // for the whole life of the activity.
        EventBus.getDefault().register(this);

        initView();

        loadData();

        StatLogger.logInfo("Teacher_GoodsList");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The null check covers a destroy that happens before initView has created the presenter.
        if (presenter != null) {
            presenter.release();
            presenter = null;
        }
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(OnPaySuccessEvent event) {
        // Events without a key are ignored; any keyed payment success reloads page 1.
        if (event == null || event.getEventKey() == null) {
            return;
        }
        loadData();
    }

    @Override
    protected void onRefreshData() {
        super.onRefreshData();
        loadData();
    }

    @Override
    public void hideLoading() {
        // Puts the footer into its no-more-data state, which stays until the next pull-to-refresh
        // resets it.
        refreshLayout.finishLoadMoreWithNoMoreData();
        loadingMore = false;
    }

    @Override
    public void showError(Object error) {
        // Ends whichever gesture was running, then shows the error view over the list.
        if (loadingMore) {
            refreshLayout.finishLoadMore();
        } else {
            refreshLayout.finishRefresh();
        }
        loadingMore = false;
        setupErrorView(ErrorState.Error);
    }
}
