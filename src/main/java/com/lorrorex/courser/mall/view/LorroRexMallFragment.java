/*
 * Shows one category's goods as a paged list, fed by MallPresenter through the MallView callbacks.
 * The category id comes from the "cid" argument. The first page loads when the view is first
 * built, pull-down reloads it and pull-up appends the next page. loadMore records which kind of
 * request is pending, so the result and error callbacks know whether to append or replace and
 * which animation to finish. A pay-success event from EventBus reloads the first page.
 */
package com.lorrorex.courser.mall.view;

import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.lorrorex.courser.CourserApplication;
import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.main.GoodsInformation;
import com.lorrorex.courser.bean.main.SubCourseGoods;
import com.lorrorex.courser.common.base.BaseFragment;
import com.lorrorex.base.error.BaseErrorView.ErrorState;
import com.lorrorex.base.util.NetworkUtils;
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.courser.common.util.ViewUtility;
import com.lorrorex.courser.eventbus.pay.OnPaySuccessEvent;
import com.lorrorex.courser.studycenter.adapter.GoodsListAdapter;
import com.lorrorex.courser.mall.contract.MallContract;
import com.lorrorex.courser.mall.presenter.MallPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class LorroRexMallFragment extends BaseFragment implements MallContract.MallView {

    private static final String TAG = "LorroRexMallFragment";
    private boolean firstLoad = true;
    /**
     * Set by a pull-up and reset by every result, error, no-more-data or empty callback. Any other
     * time it reads as a refresh.
     */
    private boolean loadMore;
    private RecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;
    /**
     * Kept in step with the adapter's rows, because click positions index into this list.
     */
    private List<GoodsInformation> goodsList = new ArrayList<>();
    /**
     * Cached across view recreation, so the layout and its loaded goods survive without a new
     * request.
     */
    private View rootView = null;
    private GoodsListAdapter goodsAdapter;
    private MallPresenter presenter;
    private int categoryId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflation, presenter creation and the first load run once per fragment instance.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_le_xue_mallfragment, container, false);
            presenter = new MallPresenter(this);
            initView(rootView);
            loadData();
        } else {
            // A cached view may still sit in its old container. Android throws if a view that
            // already has a parent is added again, so it is detached first.
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }
        return rootView;
    }

    /**
     * When offline, the network error is shown and no request is made.
     */
    private void loadData() {
        // -1 stands for a missing "cid" argument. In that case no request is made and the loading
        // state shown by initView stays up.
        categoryId = getArguments().getInt("cid", -1);
        if (!NetworkUtils.isConnected(getContext())) {
            showErrorState(ErrorState.NetworkNotAvailable);
            return;
        }
        if (categoryId != -1) {
            presenter.loadData(categoryId);
        }

    }

    private void initView(View view) {
        refreshLayout = (SmartRefreshLayout) view.findViewById(R.id.lorroRexMall_refreshLayout);
        // Pull down: reload the first page
        refreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                loadMore = false;
                // Clears the no-more-data mark so pull-up can page again after the list was
                // exhausted.
                refreshlayout.setNoMoreData(false);
                if (categoryId != -1) {
                    presenter.loadData(categoryId);
                }
            }
        });
        // Pull up: load the next page
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                loadMore = true;
                if (categoryId != -1) {
                    presenter.loadMore(categoryId);
                }
            }
        });
        recyclerView = (RecyclerView) view.findViewById(R.id.lorroRexMall_recyclerView);
        goodsAdapter = new GoodsListAdapter(getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(goodsAdapter);
        goodsAdapter.setOnItemClickListener(new GoodsListAdapter.GoodsItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                CourserApplication.getInstance().onEvent("MallPClick");
                // The position comes from the adapter, so goodsList must hold the same rows in the
                // same order.
                GoodsInformation information = goodsList.get(position);
                if (information != null) {
                    ViewUtility.skipToProductDetailActivity(getContext(), information.prid);
                }
            }
        });
        initErrorView((RelativeLayout) view.findViewById(R.id.lorroRexMallErrorView));
        showErrorState(ErrorState.Loading);
        // This is a static field on the footer class, so the text applies to every ClassicsFooter,
        // not just this one.
        ClassicsFooter.REFRESH_FOOTER_NOTHING = getString(R.string.footer_finish);
        refreshLayout.setEnableFooterFollowWhenNoMoreData(true);
        if (!NetworkUtils.isConnected(getContext())) {
            showErrorState(ErrorState.NetworkNotAvailable);
            return;
        }
    }

    @Override
    public void showLoading() {
        showLoading(true);
    }

    @Override
    public void onRetry() {
        onReload();
    }

    @Override
    public void showGoods(SubCourseGoods.RpbdBean.PcatBean pcat) {
        if (pcat == null) {
            return;
        }
        hideLoadingState();
        // When paging, a missing or empty cot appends nothing. When refreshing, an empty cot
        // leaves the old rows in place, because clearing only happens when there are new items.
        if (loadMore) {
            refreshLayout.finishLoadMore();
            if (pcat.cot != null && pcat.cot.size() > 0) {
                goodsAdapter.addGoods(pcat.cot);
                goodsList.addAll(pcat.cot);
            }
        } else {
            refreshLayout.finishRefresh();
            if (pcat.cot != null && pcat.cot.size() > 0) {
                goodsAdapter.clear();
                goodsAdapter.addGoods(pcat.cot);
                goodsList.clear();
                goodsList.addAll(pcat.cot);
            }
        }
        loadMore = false;
    }

    @Override
    public void showError(ErrorState errorState, String message) {
        hideLoadingState();
        // Finishes whichever animation the failed request started. The reset that follows makes
        // the next callback count as a refresh.
        if (loadMore) {
            refreshLayout.finishLoadMore();
        } else {
            refreshLayout.finishRefresh();
        }
        loadMore = false;
        if (!TextUtils.isEmpty(message)) {
            ToastManager.getInstance().showToastCenter(getContext(), message, ToastManager.TOAST_TYPE.ERROR);
        }
        showErrorState(errorState);
    }

    @Override
    public void showNoMoreData() {
        loadMore = false;
        // Further pull-ups are blocked until a pull-down calls setNoMoreData(false).
        refreshLayout.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void showEmpty() {
        loadMore = false;
        showErrorState(ErrorState.NoData);
    }

    @Override
    protected void onReload() {
        // Reached from the error view's retry and from the pay-success event. It always requests
        // the first page of the current category.
        presenter.loadData(categoryId);
    }

    @Subscribe
    public void onEvent(OnPaySuccessEvent event) {
        if (event == null) {
            return;
        }
        onReload();
    }

    @Override
    public void onDestroy() {
        // Registration lives in onCreate and onDestroy rather than the view callbacks, so events
        // still arrive while only the view is torn down and rebuilt.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

}
