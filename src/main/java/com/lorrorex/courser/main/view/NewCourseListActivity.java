/*
 * Shows new courses from NewCoursePresenter in a pull-to-refresh, paged list that opens a course's
 * detail page on tap. onCreate sets the layout and a white status bar, then initView finds the
 * views and shows the Loading state. setupListeners then checks the network, creates the
 * presenter, wires refresh, load-more and item clicks, and requests the first page. The
 * loadingMore flag tells showCourses whether to append or replace and which finish call ends the
 * spinner. showCourses, showEmpty and showMessage each reset that flag.
 */
package com.lorrorex.courser.main.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrorex.base.error.BaseErrorView;
import com.lorrorex.base.ui.BaseActivity;
import com.lorrorex.base.util.AppRes;
import com.lorrorex.base.util.NetworkUtils;
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.main.NewCourseBean;
import com.lorrorex.courser.common.util.ActivityNavigator;
import com.lorrorex.courser.main.adapter.NewCourseAdapter;
import com.lorrorex.courser.contract4.NewCourseContract;
import com.lorrorex.courser.presenter2.NewCoursePresenter;
import com.lorrorex.courser.my.credit.utils.statusbar.StatusBarUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

import java.util.List;

public class NewCourseListActivity extends BaseActivity implements NewCourseContract.NewCourseView {
    private RecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;
    private RelativeLayout errorView;
    private NewCourseAdapter adapter;
    private NewCoursePresenter presenter;
    private boolean loadingMore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_course_list);
        StatusBarUtils.setStatusBarColor(this, AppRes.getColor(R.color.white), true);
        initView();
        setupListeners();

    }

    private void setupListeners() {
        // Runs before the presenter exists. When offline, it replaces the Loading state with
        // NetworkNotAvailable, but the first page is still requested at the end of this method.
        checkNetwork();
        this.presenter = new NewCoursePresenter(this);
        ClassicsFooter.REFRESH_FOOTER_NOTHING = getString(R.string.footer_finish);
        refreshLayout.setEnableFooterFollowWhenNoMoreData(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Clears the no-more-data state set by showEmpty, so load-more works again after a
                // refresh.
                refreshLayout.setNoMoreData(false);
                loadingMore = false;
                loadPage();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                loadingMore = true;
                if (presenter != null) {
                    presenter.loadMore();
                }
            }

        });
        // 初始化适配器
        adapter = new NewCourseAdapter(this);
        adapter.setListener(new NewCourseAdapter.CourseClickListener() {
            @Override
            public void onCourseClick(View v, int position) {
                // The course at the tapped position is cast to NewCourseBean; a null course is
                // ignored.
                NewCourseBean course = (NewCourseBean) adapter.getCourses().get(position);
                if (course != null)
                    ActivityNavigator.openProductDetailWithSales(NewCourseListActivity.this, "", course.prid, "");

            }
        });
        // 绑定适配器和列表
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        // The first page is requested only after the adapter is attached, so showCourses always
        // has an adapter to fill.
        loadPage();
    }

    private void loadPage() {
        if (presenter != null) {
            // Used for the first load, pull-to-refresh and the error view's retry through
            // onRefreshData, always with argument 1.
            presenter.selectTab(1);
        }
    }

    private void checkNetwork() {
        if (!NetworkUtils.isConnected(this)) {
            this.setupErrorView(BaseErrorView.ErrorState.NetworkNotAvailable);
        }
    }

    private void initView() {
        errorView = findViewById(R.id.defaultErrorView);
        refreshLayout = findViewById(R.id.smartRefreshLayout);
        recyclerView = findViewById(R.id.recyclerView);
        // The error container is registered first, then the Loading state is shown in it.
        setupErrorView(errorView);
        setupErrorView(BaseErrorView.ErrorState.Loading);
    }


    @Override
    protected void onRefreshData() {
        super.onRefreshData();
        loadPage();
    }

    @Override
    public void showCourses(List<NewCourseBean> list) {
        // The error view is hidden on each result, whether it is a reload or an appended page.
        hideErrorView();
        if (loadingMore) {
            adapter.addCourses(list);
            refreshLayout.finishLoadMore();
        } else {
            adapter.clearCourses();
            adapter.addCourses(list);
            refreshLayout.finishRefresh();
        }
        loadingMore = false;
    }

    @Override
    public void hideLoading() {
        // Shows the NoData state with the search image and the shared no-data text.
        setupErrorView(BaseErrorView.ErrorState.NoData, R.drawable.search_nocontent, R.string.view_shared_errorview_no_data);
    }

    @Override
    public void showEmpty() {
        // No more pages: the current rows are kept and the footer shows the no-more-data text.
        refreshLayout.finishLoadMoreWithNoMoreData();
        loadingMore = false;
    }

    @Override
    public void showMessage(String message) {
        if (loadingMore) {
            refreshLayout.finishLoadMore();
        } else {
            refreshLayout.finishRefresh();
        }
        loadingMore = false;
        setupErrorView(BaseErrorView.ErrorState.Error);
        // A toast appears only when the presenter gives a non-empty message; the error state is
        // shown either way.
        if (!TextUtils.isEmpty(message)) {
            ToastManager.getInstance().showToastCenter(message, ToastManager.TOAST_TYPE.ERROR);
        }
    }

}
