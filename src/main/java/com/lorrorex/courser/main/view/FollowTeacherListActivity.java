/*
 * Lists the teachers the user follows, with pull-to-refresh and paged loading through
 * FollowTeacherPresenter. Each gesture sets isLoadingMore, and the presenter's callbacks read it
 * to decide whether to append or replace items and which spinner to stop. An unfollow event posted
 * on EventBus reloads the list from the first page. The presenter must exist before initView,
 * whose listeners call it.
 */
package com.lorrorex.courser.main.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrorex.base.error.BaseErrorView;
import com.lorrorex.base.ui.BaseActivity;
import com.lorrorex.base.util.AppRes;
import com.lorrorex.base.util.NetworkUtils;
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.teacher.FollowTeacherListData;
import com.lorrorex.courser.eventbus.teacher.FollowTeacherEvent;
import com.lorrorex.courser.h0.contract.FollowTeacherContract;
import com.lorrorex.courser.teacher.presenter.FollowTeacherPresenter;
import com.lorrorex.courser.my.credit.utils.statusbar.StatusBarUtils;
import com.lorrorex.courser.teacher.adapter.FollowTeacherAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class FollowTeacherListActivity extends BaseActivity implements FollowTeacherContract.FollowTeacherView{

    private RecyclerView recyclerView;
    private FollowTeacherAdapter adapter;
    private SmartRefreshLayout refreshLayout;
    private FollowTeacherPresenter presenter;
    /**
     * True only from a load-more gesture until the next result or error callback, which all reset
     * it.
     */
    private boolean isLoadingMore;

    private void initView(){
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.followTeacherListRefreshLayout);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                isLoadingMore = false;
                // Clears the no-more-data flag set by onLoadComplete so paging works again after a
                // refresh.
                refreshLayout.setNoMoreData(false);
                presenter.refreshList();
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                isLoadingMore = true;
                presenter.loadMore();
            }
        });

        recyclerView = (RecyclerView) findViewById(R.id.followTeacherRecyclerView);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);

        recyclerView.setLayoutManager(layoutManager);

        adapter = new FollowTeacherAdapter(this);

        recyclerView.setAdapter(adapter);

        setupErrorView((RelativeLayout) findViewById(R.id.followTeacherListErrorViewContainer), getResources().getDimensionPixelSize(R.dimen.x1));
        setupErrorView(BaseErrorView.ErrorState.Loading);

        // A static field, so this text applies to every ClassicsFooter in the process, not just
        // this screen.
        ClassicsFooter.REFRESH_FOOTER_NOTHING= getString(R.string.footer_finish);
        refreshLayout.setEnableFooterFollowWhenNoMoreData(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        presenter = new FollowTeacherPresenter(this);

        EventBus.getDefault().register(this);

        StatusBarUtils.setStatusBarColor(this, AppRes.getColor(R.color.white), true);

        setContentView(R.layout.activity_follow_teacher_list);

        initView();

        // Offline at start shows the network error state and skips the first load.
        if (!NetworkUtils.isConnected(this)) {
            setupErrorView(BaseErrorView.ErrorState.NetworkNotAvailable);
            return;
        }

        presenter.refreshList();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // EventBus keeps registered subscribers, so leaving it registered would hold on to the
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(FollowTeacherEvent event){
        if(event == null){
            return;
        }
        else if(!event.followState){
            onRefreshData();
        }
    }

    @Override
    protected void onRefreshData() {
        presenter.refreshList();
    }

    @Override
    public void showError(BaseErrorView.ErrorState state , String text) {
        // Stops whichever spinner the failed request started. The toast appears only for non-empty
        // text.
        if (isLoadingMore)
            refreshLayout.finishLoadMore();
        else
            refreshLayout.finishRefresh();
        isLoadingMore = false;
        if (!TextUtils.isEmpty(text))
            ToastManager.getInstance().showToastCenter(text, ToastManager.TOAST_TYPE.ERROR);
        setupErrorView(state);
    }

    @Override
    public void showEmptyView() {
        setupErrorView(BaseErrorView.ErrorState.Loading);
    }

    @Override
    public void showLoading() {
        isLoadingMore = false;
        setupErrorView(BaseErrorView.ErrorState.NoData);
    }

    @Override
    public void hideLoading() {
        hideErrorView();
    }

    @Override
    public void onLoadComplete() {
        isLoadingMore = false;
        // Marks the end of paging; load-more stays off until the next refresh clears it.
        refreshLayout.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void showFollowTeachers(FollowTeacherListData followTeacherListData) {
        if (null == followTeacherListData)
            return;
        hideErrorView();
        // Load-more appends only non-empty pages. An empty page just stops the spinner.
        if (isLoadingMore) {
            refreshLayout.finishLoadMore();
            if (followTeacherListData.rpbd != null && followTeacherListData.rpbd.cot != null
                    && followTeacherListData.rpbd.cot.size() != 0) {
                adapter.addItems(followTeacherListData.rpbd.cot);
            }
        } else {
            refreshLayout.finishRefresh();
            // A refresh replaces the list only when a list came back; a null rpbd leaves the old
            // items in place.
            if (followTeacherListData.rpbd != null && followTeacherListData.rpbd.cot != null) {
                adapter.clearItems();
                adapter.addItems(followTeacherListData.rpbd.cot);
            }
            // An empty refresh result goes through showLoading, whose NoData state covers the
            // list.
            if (followTeacherListData.rpbd != null && (followTeacherListData.rpbd.cot == null
                    || followTeacherListData.rpbd.cot.size() == 0)) {
                showLoading();
            }
        }
        isLoadingMore = false;
    }
}
