/*
 * Shows a paged list of history records in a pull-to-refresh RecyclerView and logs list clicks to
 * analytics. A FavoriteHistoryPresenter is driven through loadHistory (page 1) and
 * loadMoreHistory, and answers through showHistory, showError and hideLoading. The loadingMore
 * flag is set by the load-more listener and cleared by each of those callbacks. It tells them
 * which refresh animation to finish and whether to append records to the adapter or replace them.
 * The initial load, errors and an empty first page are shown through the base activity's error
 * view.
 */
package com.lorrorex.courser.studycenter.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorrorex.base.error.BaseErrorView;
import com.lorrorex.base.ui.BaseActivity;
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.studycenter.HistoryRecordBean;
import com.lorrorex.courser.common.view.custom.HeadBar;
import com.lorrorex.courser.contract2.RecordListContract;
import com.lorrorex.courser.studycenter.presenter.FavoriteHistoryPresenter;
import com.lorrorex.courser.analytics.StatLogger;
import com.lorrorex.courser.studycenter.adapter.HistoryRecordAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PlayHistoryRecordActivity extends BaseActivity implements RecordListContract.RecordListView {

    @BindView(R.id.myFavoriteRecyclerView)
    RecyclerView myFavoriteRecyclerView;
    @BindView(R.id.myFavoriteRefreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.defaultErrorView)
    RelativeLayout defaultErrorView;
    @BindView(R.id.headBar)
    HeadBar headBar;

    /**
     * True only while a load-more request is outstanding; showHistory, showError and hideLoading
     * read it to choose between finishing the footer or the header, then reset it to false.
     */
    private boolean loadingMore = false;

    private RecordListContract.RecordListPresenter presenter;
    private HistoryRecordAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_study_center_history_record);

        ButterKnife.bind(this);
        // The presenter and adapter must exist before initView, which attaches the adapter and
        // immediately calls loadHistory through the presenter.
        presenter = new FavoriteHistoryPresenter(this);
        adapter = new HistoryRecordAdapter(this);
        initView();

        initRefresh();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The null check stops a repeated onDestroy from detaching twice; the reference is dropped
        // after detaching.
        if (presenter != null) {
            presenter.detach();
            presenter = null;
        }
    }

    @Override
    protected void onRefreshData() {
        super.onRefreshData();
        // A base-class refresh, such as a retry from the error view, restarts from the first page.
        loadHistory();
    }

    /**
     * 初始化刷新组件<BR>
     * 下拉刷新+加在更多
     */
    private void initRefresh() {
        // Lets the footer follow the last item once hideLoading has called
        // finishLoadMoreWithNoMoreData.
        refreshLayout.setEnableFooterFollowWhenNoMoreData(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                // A pull-down clears the no-more-data state left by hideLoading, so paging can
                // resume after the new first page.
                PlayHistoryRecordActivity.this.refreshLayout.resetNoMoreData();
                loadHistory();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Set before the request so that the presenter's reply is treated as a page to
                // append.
                loadingMore = true;
                loadMoreHistory();
            }
        });
    }

    /**
     * 初始化view
     */
    private void initView() {
        //加载出错时出现的图
        setupErrorView(defaultErrorView);
        // Assigns a static field, so the footer's no-more-data text changes for every
        // ClassicsFooter in the process, not just this screen.
        ClassicsFooter.REFRESH_FOOTER_NOTHING = getString(R.string.footer_finish);

        myFavoriteRecyclerView.setLayoutManager(new LinearLayoutManager(PlayHistoryRecordActivity.this));
        myFavoriteRecyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new HistoryRecordAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int pos) {
                // A JSONException only aborts the analytics event, and the toast check below still
                // runs. When the record has no information, only page_name is logged and no toast
                // appears.
                JSONObject object = new JSONObject();
                try {
                    object.put("page_name", "历史记录");
                    if (adapter.getRecords().get(pos).information != null) {
                        // Concatenating with the empty string turns prid into a string property.
                        object.put("product_id", "" + adapter.getRecords().get(pos).information.prid);
                        object.put("product_name", adapter.getRecords().get(pos).information.title);
                    }
                    StatLogger.logJson("my_course_click", object);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                if (adapter.getRecords().get(pos).information != null) {
                    showToast("跳单节课详情", ToastManager.TOAST_TYPE.ATTENTION);
                }


            }
        });

        headBar.setOnHeadBarClickListener(new HeadBar.HeadBarClickListener() {
            @Override
            public void onHeadBarClick(HeadBar.HeadBarButton id) {
                if (id == HeadBar.HeadBarButton.Back) {
                    finish();
                }
            }
        });

        // Requests first, then switches the error view to its Loading state; showHistory hides it
        // again when a non-empty page arrives.
        loadHistory();

        setupErrorView(BaseErrorView.ErrorState.Loading);
    }

    @Override
    public void showError(String error) {
        // Ends whichever animation the failed request started, then shows the error state over the
        // list.
        if (loadingMore) {
            refreshLayout.finishLoadMore();
        } else {
            refreshLayout.finishRefresh();
        }
        loadingMore = false;
        setupErrorView(BaseErrorView.ErrorState.Error);
    }

    @Override
    public void hideLoading() {
        // Marks the end of paging: the footer shows the no-more-data text and load-more is blocked
        // until a pull-down calls resetNoMoreData.
        refreshLayout.finishLoadMoreWithNoMoreData();
        loadingMore = false;
    }

    @Override
    public void showHistory(List<HistoryRecordBean> recordList) {
        // Example: with loadingMore true, 10 new records are appended after the current ones. A
        // first-page reply with null or 0 records shows NoData and returns early, leaving the old
        // adapter contents and the flag untouched.
        if (loadingMore) {
            refreshLayout.finishLoadMore();
            adapter.addRecords(recordList);
        } else {
            if (recordList == null || recordList.size() == 0) {
                refreshLayout.finishRefresh();
                setupErrorView(BaseErrorView.ErrorState.NoData);
                return;
            }
            refreshLayout.finishRefresh();
            adapter.clear();
            adapter.addRecords(recordList);
        }
        loadingMore = false;

        hideErrorView();
    }

    /**
     * 请求第一页数据
     */
    public void loadHistory() {
        // Re-enables load-more, then requests page 1.
        refreshLayout.setEnableLoadMore(true);
        presenter.loadPage(1);
    }

    /**
     * 加载更多
     */
    public void loadMoreHistory() {
        // Load-more goes through presenter.refresh, and no page number is passed from here.
        presenter.refresh();
    }
}
