/*
 * Screen that shows a paged list of one teacher's goods of a single type, taken from the intent
 * extras "teacher_id" and "goods_list_type". onCreate runs initView, then initData, which sets the
 * header title and asks the presenter for the first page, then setupList, which attaches the
 * refresh listeners and the adapter. The presenter answers through showNewGoods: its isLoadMore
 * flag decides between appending to and replacing the adapter contents, and which refresh
 * indicator to close. Pull-to-refresh and load-more both call loadNewGoods again with the same
 * arguments except that flag. The remaining view callbacks switch the base activity's error view
 * between its states.
 */
package com.lorrorex.courser.teacher.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrorex.base.error.BaseErrorView;
import com.lorrorex.base.ui.BaseActivity;
import com.lorrorex.base.util.NetworkUtils;
import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.main.NewGoodsInformation;
import com.lorrorex.courser.common.util.ActivityNavigator;
import com.lorrorex.courser.common.view.custom.CommonHeadBar;
import com.lorrorex.courser.h0.contract.NewGoodsContract;
import com.lorrorex.courser.main.adapter.GoodsListAdapter;
import com.lorrorex.courser.teacher.presenter.TeacherCoursePresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

import java.util.List;

public class NewCommonCourseListActivity extends BaseActivity implements
        NewGoodsContract.NewGoodsView,
        com.scwang.smartrefresh.layout.listener.OnLoadMoreListener,
        com.scwang.smartrefresh.layout.listener.OnRefreshListener {

    private CommonHeadBar headBar;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;

    private GoodsListAdapter adapter;
    private TeacherCoursePresenter presenter;

    /**
     * Set once from the intent and reused for every later load. It is 0 if the extra is missing.
     */
    private long teacherId;
    private String goodsListType;
    /**
     * The same page size goes with the first load, every refresh and every load-more. Paging
     * position is left to the presenter.
     */
    private long pageSize = 20L;

    @Override
    public void showNewGoods(List<NewGoodsInformation> goodsList, boolean isLoadMore) {
        // true appends the page and stops the footer spinner. false replaces the whole list and
        // stops the header refresh.
        if (isLoadMore) {
            adapter.addGoods(goodsList);
            refreshLayout.finishLoadMore();
        } else {
            adapter.setGoods(goodsList);
            refreshLayout.finishRefresh();
        }

    }

    private void setupList() {
        // When offline, this switches the base error view to NetworkNotAvailable. The first
        // request from initData has already been issued by this point.
        checkNetwork();
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setOnRefreshListener(this);
        adapter = new GoodsListAdapter(this);
        adapter.setClickListener(new GoodsListAdapter.GoodsItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position indexes the adapter's own list, so it matches the row that was
                // tapped.
                NewGoodsInformation information = adapter.getGoods().get(position);
                if (information != null) {
                    // Only the goods id is passed. The first and last string arguments are empty.
                    ActivityNavigator.openProductDetailWithSales(
                            NewCommonCourseListActivity.this, "", information.goodsId, "");
                }
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    private void checkNetwork() {
        if (!NetworkUtils.isConnected(this)) {
            this.setupErrorView(BaseErrorView.ErrorState.NetworkNotAvailable);
        }
    }

    private void initData() {
        Intent intent = getIntent();
        // With no intent, the title is not set and no first load is requested.
        if (intent == null) {
            return;
        }
        teacherId = intent.getLongExtra("teacher_id", 0L);
        goodsListType = intent.getStringExtra("goods_list_type");
        String title = "";
        // Only these two type strings set a title. Any other value, null included, leaves an empty
        // title, but the load still runs with that type.
        if ("recommend_list".equals(goodsListType)) {
            title = "精品课程";
        } else if ("wonderful_trial_list".equals(goodsListType)) {
            title = "精彩试听";
        }
        headBar.setTitle(title);
        // Reuses an existing presenter, so calling this again does not replace it.
        if (presenter == null) {
            presenter = new TeacherCoursePresenter(this);
        }
        // false makes the first result replace the adapter contents and close the header refresh.
        presenter.loadNewGoods(teacherId, goodsListType, pageSize, false);
    }

    private void initView() {
        headBar = findViewById(R.id.headBar);
        RelativeLayout emptyView = findViewById(R.id.defaultErrorView);
        refreshLayout = findViewById(R.id.smartRefreshLayout);
        // This field is assigned through the class, so the new text applies to every
        // ClassicsFooter in the process, not just this screen's footer.
        ClassicsFooter.REFRESH_FOOTER_NOTHING = getString(R.string.footer_finish);
        refreshLayout.setEnableFooterFollowWhenNoMoreData(true);
        refreshLayout.setEnableScrollContentWhenLoaded(true);
        recyclerView = findViewById(R.id.recyclerView);
        // Registers the layout's error container with the base activity, then shows the Loading
        // state until hideLoading or another state replaces it.
        setupErrorView(emptyView);
        setupErrorView(BaseErrorView.ErrorState.Loading);
    }


    @Override
    public void showLoading() {
        // Closes load-more and marks that there is no more data, so the footer stops offering
        // further pages.
        refreshLayout.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void hideLoading() {
        // Clears whichever error-view state was showing, including the initial Loading state.
        hideErrorView();
    }

    @Override
    public void showEmptyView() {
        setupErrorView(BaseErrorView.ErrorState.Error);
    }

    @Override
    public void showRetry() {
        setupErrorView(BaseErrorView.ErrorState.NoData);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_course_list);
        initView();
        initData();
        setupList();
    }

    @Override
    protected void onRefreshData() {
        super.onRefreshData();
    }


    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // true makes the presenter's reply append to the list.
        presenter.loadNewGoods(teacherId, goodsListType, pageSize, true);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // false makes the presenter's reply replace the list.
        presenter.loadNewGoods(teacherId, goodsListType, pageSize, false);
    }
}
