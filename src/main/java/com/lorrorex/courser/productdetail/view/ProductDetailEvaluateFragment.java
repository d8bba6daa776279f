/*
 * Shows a product's reviews as a tab fragment inside the header pager, with a separate header row
 * above the list. onCreateView inflates the list layout and the header, builds the views, and then
 * creates the presenter that requests page 1, so setProductId must be called before the view is
 * created. onEvaluateLoaded adds each page and advances pageIndex for the next load-more request.
 * refreshComments starts again from page 1; unlike the activity, this fragment does not listen to
 * EventBus.
 */
package com.lorrorex.courser.productdetail.view;

import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.lorrorex.courser.CourserApplication;
import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.productdetail.EvaluateData;
import com.lorrorex.base.error.BaseErrorView;
import com.lorrorex.courser.product.widget.headerview.HeaderViewPagerFragment;
import com.lorrorex.courser.productdetail.contract.EvaluateContract;
import com.lorrorex.courser.productdetail.adapter.EvaluateAdapter;
import com.lorrorex.courser.productdetail.presenter.EvaluatePresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

/**
 * Product detail evaluate fragment.
 */
public class ProductDetailEvaluateFragment extends HeaderViewPagerFragment implements EvaluateContract.EvaluateView {

    private RecyclerView listView;
    private RefreshLayout refreshLayout;
    private View rootView;
    private View headerView;
    private EvaluateAdapter adapter;
    private EvaluatePresenter presenter;
    private long productId;
    /**
     * The next page to request. It starts at 1 and goes up only after a non-empty page arrives.
     */
    private int pageIndex = 1;
    private EvaluateData evaluateData;
    private View emptyView;
    int filterType = -1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_productdetail_evaluate, container, false);
        // Inflated without attaching it to the container, so the adapter can add it as a list row
        // in initViews.
        headerView = inflater.inflate(R.layout.fragment_productdetail_evaluateheard, container, false);
        // initViews must run before initPresenter so that the adapter and error view exist when
        // results arrive.
        initViews(rootView);
        initPresenter();
        return rootView;
    }

    public void setProductId(long productId) {
        this.productId = productId;
    }

    /**
     * Before onCreateView this only stores the value for initViews; afterwards it toggles the
     * existing adapter, and only 7 turns the filter on.
     */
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

    private void initPresenter() {
        presenter = new EvaluatePresenter(this);
        // productId is 0 here if setProductId was not called first.
        presenter.requestComments(productId, 1);
    }

    public void refreshComments() {
        if (presenter != null) {
            // Resetting pageIndex makes the next reply count as a first page. Before onCreateView
            // the presenter is null and nothing happens.
            pageIndex = 1;
            presenter.requestComments(productId, pageIndex);
        }
    }

    public void initViews(View view) {
        emptyView = view.findViewById(R.id.defaultErrorScrollView);

        refreshLayout = (SmartRefreshLayout) view.findViewById(R.id.productDetailEvaluate);
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableOverScrollBounce(false);
        refreshLayout.setEnableOverScrollDrag(false);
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

        listView = (RecyclerView) view.findViewById(R.id.productDetailEvaluateListView);
        listView.setLayoutManager(new LinearLayoutManager(getHostActivity()));
        adapter = new EvaluateAdapter(getHostActivity());
        if (filterType == 7) {
            adapter.setFilterEnabled(true);
        } else {
            adapter.setFilterEnabled(false);
        }
        adapter.setHasFooter(false);
        // The header is registered before the adapter is attached, so it is in place from the
        // first layout.
        adapter.addHeaderView(headerView);
        listView.setAdapter(adapter);
        // The empty view stays visible until the first non-empty page hides it.
        emptyView.setVisibility(View.VISIBLE);

        setupErrorView((RelativeLayout) view.findViewById(R.id.errorView));
        setupErrorView(BaseErrorView.ErrorState.Loading);
    }

    @Override
    public View getScrollableView() {
        // Returns the review list as this tab's scrolling view for the header pager.
        return listView;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onEvaluateLoaded(EvaluateData data) {
        if (data == null || data.rpbd == null || data.rpbd.pcat == null || data.rpbd.pcat.size() <= 0) {
            // An empty reply on the first page shows the NoData state. On a later page it ends the
            // load and marks that no more data remains.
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
        // The second argument is true for any page after the first; after refreshComments it is
        // false, because pageIndex is 1.
        adapter.addItems(data.rpbd, pageIndex > 1);
        refreshLayout.finishLoadMore();
        pageIndex++;
    }
}
