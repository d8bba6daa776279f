/*
 * Shows a product's reviews in a full-screen activity, one page at a time. onCreate reads the
 * product id from the intent extra "prid", registers with EventBus, builds the list and the
 * load-more footer, then asks EvaluatePresenter for page 1. onEvaluateLoaded adds each page and
 * advances pageIndex, and the load-more listener uses that value for its next request. A
 * TeacherReviewSuccessEvent starts again from page 1; the EventBus registration ends in onDestroy.
 */
package com.lorrorex.courser.productdetail.view;

import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import com.lorrorex.courser.CourserApplication;
import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.productdetail.EvaluateData;
import com.lorrorex.courser.common.base.BaseActivity;
import com.lorrorex.base.error.BaseErrorView;
import com.lorrorex.courser.eventbus.my.TeacherReviewSuccessEvent;
import com.lorrorex.courser.productdetail.contract.EvaluateContract;
import com.lorrorex.courser.productdetail.adapter.EvaluateAdapter;
import com.lorrorex.courser.productdetail.presenter.EvaluatePresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Product detail evaluate activity.
 */
public class ProductDetailEvaluateActivity extends BaseActivity implements View.OnClickListener, EvaluateContract.EvaluateView {

    private RecyclerView listView;
    private RefreshLayout refreshLayout;
    private EvaluateAdapter adapter;
    private EvaluatePresenter presenter;
    private long productId;
    /**
     * The next page to request. It starts at 1 and goes up only after a non-empty page arrives.
     */
    private int pageIndex = 1;
    private EvaluateData evaluateData;
    private View emptyView;
    /**
     * Only the value 7 turns on the adapter filter; the default of -1 leaves it off.
     */
    int filterType = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_productdetail_evaluate);
        EventBus.getDefault().register(this);
        // getExtras() must not be null. If the extras exist but lack "prid", getLong returns 0.
        productId = getIntent().getExtras().getLong("prid");
        initViews();
        loadComments();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public void setProductId(long productId) {
        this.productId = productId;
    }

    @Subscribe
    public void onEvent(TeacherReviewSuccessEvent event) {
        // A new review reloads the list from its first page.
        refreshComments();
    }

    public void setFilterType(int type) {
        this.filterType = type;
        if (adapter != null) {
            if (type == 7) {
                adapter.setFilterEnabled(true);
            } else {
                adapter.setFilterEnabled(false);
            }
        }
    }

    public void refreshComments() {
        if (presenter != null) {
            // Resetting pageIndex first makes onEvaluateLoaded treat the reply as a first page.
            // Before the presenter exists this method does nothing.
            pageIndex = 1;
            presenter.requestComments(productId, pageIndex);
        }
    }

    private void loadComments() {
        // Created after initViews, so the load-more listener finds a presenter once the user can
        // pull. Page 1 is passed literally, not read from pageIndex.
        presenter = new EvaluatePresenter(this);
        presenter.requestComments(productId, 1);
    }

    private void initViews() {
        emptyView = findViewById(R.id.defaultErrorScrollView);

        refreshLayout = (SmartRefreshLayout) findViewById(R.id.productDetailEvaluate);
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableOverScrollBounce(false);
        refreshLayout.setEnableOverScrollDrag(false);
        // With auto load-more off, pages load only when the user pulls up. The footer then stays
        // under the last row once no more data remains.
        refreshLayout.setEnableAutoLoadMore(false);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableFooterFollowWhenNoMoreData(true);
        // REFRESH_FOOTER_NOTHING is a static field, so this text applies to every ClassicsFooter
        // in the process.
        ClassicsFooter.REFRESH_FOOTER_NOTHING = getString(R.string.footer_finish);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                CourserApplication.getEventTracker().onEvent("PD_MoreComments");
                // pageIndex already points at the page after the last one received.
                presenter.requestComments(productId, pageIndex);
            }
        });

        listView = (RecyclerView) findViewById(R.id.productDetailEvaluateListView);
        listView.setLayoutManager(new LinearLayoutManager(ProductDetailEvaluateActivity.this));
        adapter = new EvaluateAdapter(this);
        // At this point filterType is still -1 unless setFilterType ran earlier; a later call
        // changes the adapter directly.
        if (filterType == 7) {
            adapter.setFilterEnabled(true);
        } else {
            adapter.setFilterEnabled(false);
        }
        adapter.setHasFooter(false);
        listView.setAdapter(adapter);
        // The empty view stays visible until the first non-empty page hides it.
        emptyView.setVisibility(View.VISIBLE);

        setupErrorView((RelativeLayout) findViewById(R.id.errorView));
        setupErrorView(BaseErrorView.ErrorState.Loading);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Only passes the clicked view to the analytics click tracker.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onEvaluateLoaded(EvaluateData data) {
        if (data == null || data.rpbd == null || data.rpbd.pcat == null || data.rpbd.pcat.size() <= 0) {
            // An empty reply on the first page shows the NoData state. On a later page, for
            // example pageIndex 3, it ends the load and marks that no more data remains, so the
            // footer stops asking.
            if (pageIndex <= 1) {
                emptyView.setVisibility(View.VISIBLE);
                setupErrorView(BaseErrorView.ErrorState.NoData);
                return;
            } else {
                refreshLayout.finishLoadMore();
                refreshLayout.finishLoadMoreWithNoMoreData();
                return;
            }
        }
        emptyView.setVisibility(View.GONE);
        hideErrorView();
        evaluateData = data;
        // The second argument is true for any page after the first. After refreshComments it is
        // false, because pageIndex is back at 1.
        adapter.addItems(data.rpbd, pageIndex > 1);
        refreshLayout.finishLoadMore();
        pageIndex++;
    }
}
