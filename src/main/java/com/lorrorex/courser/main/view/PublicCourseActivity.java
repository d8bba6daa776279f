/*
 * Lists public classes in a RecyclerView with pull-to-refresh and load-more. User gestures and a
 * pay-success event call PublicClassPresenter, which reports back through the PublicClassView
 * callbacks; these fill PublicClassAdapter and finish the refresh layout's animations. onCreate
 * runs initView, initData and setupContent in that order. The EventBus registration made in
 * setupContent is undone in onDestroy.
 */
package com.lorrorex.courser.main.view;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrorex.base.adapter.pager.HeaderFooterAdapter;
import com.lorrorex.base.error.BaseErrorView;
import com.lorrorex.base.ui.BaseActivity;
import com.lorrorex.base.util.AppRes;
import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.main.PublicClassInfo;
import com.lorrorex.courser.eventbus.pay.OnPaySuccessEvent;
import com.lorrorex.courser.contract4.PublicClassContract;
import com.lorrorex.courser.presenter2.PublicClassPresenter;
import com.lorrorex.courser.main.adapter.PublicClassAdapter;
import com.lorrorex.courser.my.credit.utils.statusbar.StatusBarUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 公开课列表
 *
 */

public class PublicCourseActivity extends BaseActivity implements PublicClassContract.PublicClassView,
        com.scwang.smartrefresh.layout.listener.OnLoadMoreListener, com.scwang.smartrefresh.layout.listener.OnRefreshListener,
        HeaderFooterAdapter.OnItemClickListener<PublicClassInfo> {

    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;

    private PublicClassPresenter presenter;
    private PublicClassAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_public_course);
        StatusBarUtils.setStatusBarColorWithDarkIcons(this, AppRes.getColor(R.color.white), true);
        // Views are looked up first so the error view can show the Loading state before initData
        // sends the presenter's first request. setupContent then wires the listeners, the adapter
        // and the event registration.
        initView();
        initData();
        setupContent();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering balances the registration in setupContent, so a destroyed activity stops
        // receiving pay events.
        EventBus.getDefault().unregister(this);
    }

    private void initView() {
        RelativeLayout errorView = (RelativeLayout) findViewById(R.id.defaultErrorView);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.smartRefreshLayout);
        // REFRESH_FOOTER_NOTHING is a static field, so this no-more-data text applies to every
        // ClassicsFooter created afterwards in the process, not only to this screen's footer.
        ClassicsFooter.REFRESH_FOOTER_NOTHING = getString(R.string.footer_finish);
        // With no more data, the footer stays after the last item, and the content scrolls to
        // reveal newly loaded items.
        refreshLayout.setEnableFooterFollowWhenNoMoreData(true);
        refreshLayout.setEnableScrollContentWhenLoaded(true);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        setupErrorView(errorView);
        setupErrorView(BaseErrorView.ErrorState.Loading);
    }

    private void initData() {
        // The presenter is created once and reused, so a later initData call from onEvent just
        // repeats the request with false.
        if (presenter == null) {
            presenter = new PublicClassPresenter(this);
        }
        presenter.setRefreshing(false);
    }

    private void setupContent() {
        EventBus.getDefault().register(this);
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setOnRefreshListener(this);
        adapter = new PublicClassAdapter();
        adapter.setOnItemClickListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    /**
     * Load-more passes true and pull-to-refresh passes false to the same presenter method.
     */
    @Override
    public void onLoadMore(com.scwang.smartrefresh.layout.api.RefreshLayout refreshlayout) {
        presenter.setRefreshing(true);
    }

    @Override
    public void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout refreshlayout) {
        presenter.setRefreshing(false);
    }

    @Override
    public void showLoading() {
        setupErrorView(BaseErrorView.ErrorState.Error);
    }

    @Override
    public void hideLoading() {
        refreshLayout.finishLoadMoreWithNoMoreData();
        refreshLayout.setEnableLoadMore(false);
    }

    @Override
    public void onItemClick(View itemView, int adapterPosition, PublicClassInfo item) {
    }

    @Override
    protected void onRefreshData() {
        super.onRefreshData();
        presenter.setRefreshing(false);
    }

    /**
     * When append is true, the items are added below the current ones and the load-more animation
     * is closed. Otherwise the list is replaced and the pull-to-refresh animation is closed. In
     * both branches, the noMore flag sets the no-more-data state.
     */
    @Override
    public void showClasses(List<PublicClassInfo> classes, boolean append, boolean noMore) {
        hideErrorView();
        if (append) {
            adapter.addItems(classes);
            if (noMore) {
                refreshLayout.finishLoadMore();
            } else {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        } else {
            adapter.setItems(classes);
            refreshLayout.finishRefresh();
            refreshLayout.setNoMoreData(!noMore);
        }
    }

    /**
     * Any pay success reloads the list through initData, reusing the existing presenter.
     */
    @Subscribe
    public void onEvent(OnPaySuccessEvent event) {
        initData();
    }
}
