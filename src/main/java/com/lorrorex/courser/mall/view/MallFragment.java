/*
 * Shows one category's goods list with pull-to-refresh and load-more, driven by
 * SubCourseGoodsPresenter through the MallContract.MallHitsView callbacks. onCreateView inflates
 * and wires everything once and caches the root view. initData reads the category id from the
 * "cid" argument and asks the presenter for the first page. Results come back through addHit,
 * showHitsEmpty, clearHits and showHitsError, which use the loadingMore flag to decide whether to
 * finish a refresh or a load-more and whether to append to goodsList or replace it. A pay-success
 * event on the EventBus triggers the same reload as an error retry.
 */
package com.lorrorex.courser.mall.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrorex.base.error.BaseErrorView;
import com.lorrorex.base.ui.BaseFragment;
import com.lorrorex.base.util.NetworkUtils;
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.main.NewGoodsInformation;
import com.lorrorex.courser.bean.main.NewSubCourseGoods;
import com.lorrorex.courser.common.util.ActivityNavigator;
import com.lorrorex.courser.contract5.MallContract;
import com.lorrorex.courser.eventbus.pay.OnPaySuccessEvent;
import com.lorrorex.courser.main.adapter.GoodsListAdapter;
import com.lorrorex.courser.mall.presenter.SubCourseGoodsPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MallFragment extends BaseFragment implements MallContract.MallHitsView {
    private static final String TAG = "LorroRexMallFragment";

    /**
     * True only between a load-more gesture and the next presenter callback; addHit and
     * showHitsError read it to choose finishLoadMore or finishRefresh, and each result callback
     * resets it to false.
     */
    private boolean loadingMore;

    private GoodsListAdapter goodsAdapter;

    private SubCourseGoodsPresenter presenter;

    /**
     * While it is -1, neither refresh nor load-more sends a request.
     */
    private int categoryId; //栏目id，未传入时为 -1

    private RecyclerView goodsRecyclerView;

    private SmartRefreshLayout refreshLayout;

    private boolean initialLoad = true;

    /**
     * Backing list for item clicks; addHit appends to it or replaces its contents and then passes
     * it to the adapter, so adapter positions index into it.
     */
    private List<NewGoodsInformation> goodsList = new ArrayList<>();

    /**
     * Cached across onCreateView calls so the presenter, list and loaded data survive re-creation
     * of the fragment's view.
     */
    private View rootView = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy, so pay-success events reach the fragment for
        // its whole lifetime, including while its view is detached.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // First call only; the presenter is created before initView and initData because both the
        // listeners and initData call into it.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_le_xue_mallfragment, container, false);
            presenter = new SubCourseGoodsPresenter(this);
            initView(rootView);
            initData();
        } else {
            //缓存的rootView需要判断是否已经被加过parent，如果有parent需要从parent删除，要不然会发生这个rootview已经有parent的错误。
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }
        return rootView;
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public void onEvent(OnPaySuccessEvent event) {
        if (event == null) {
            return;
        }
        // A successful payment reloads the category's first page, the same request the error
        // view's retry sends.
        onErrorRetry();
    }

    private void initData() {
        // categoryId is read before the offline check, so a retry or refresh after an offline
        // start loads this fragment's category.
        Bundle bundle = getArguments();
        //从参数中取栏目id
        categoryId = bundle.getInt("cid", -1);
        if (!NetworkUtils.isConnected(getHostActivity())) {
            showErrorType(BaseErrorView.ErrorState.NetworkNotAvailable);
            return;
        }
        if (categoryId != -1) {
            presenter.showPageLoading(categoryId);
        }

    }

    private void initView(View view) {
        refreshLayout = view.findViewById(R.id.lorroRexMall_refreshLayout);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh clears the no-more-data state left by clearHits, so load-more works
                // again on the new first page.
                loadingMore = false;
                refreshLayout.setNoMoreData(false);
                if (categoryId != -1) {
                    presenter.showPageLoading(categoryId);
                }
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Set before the request so the result callback appends instead of replacing.
                loadingMore = true;
                if (categoryId != -1) {
                    // Load-more goes through the presenter's showPageError, while the first load
                    // and refresh use showPageLoading.
                    presenter.showPageError(categoryId);
                }
            }
        });
        goodsRecyclerView = view.findViewById(R.id.lorroRexMall_recyclerView);
        goodsAdapter = new GoodsListAdapter(getHostActivity());
        goodsRecyclerView.setLayoutManager(new LinearLayoutManager(getHostActivity()));
        goodsRecyclerView.setAdapter(goodsAdapter);
        goodsAdapter.setClickListener(new GoodsListAdapter.GoodsItemClickListener() {
            @Override
            public void onItemClick(View view, final int position) {
                // The position indexes goodsList; a null entry opens nothing.
                final NewGoodsInformation newGoodsInformation = goodsList.get(position);
                if (newGoodsInformation != null) {
                    ActivityNavigator.openProductDetailWithSales(getHostActivity(), "", newGoodsInformation.goodsId, "");
                }
            }
        });
        RelativeLayout relativeLayout = view.findViewById(R.id.lorroRexMallErrorView);
        attachErrorView(relativeLayout);

        // Loading state first; it is replaced by the network error below when offline, otherwise
        // by the presenter's results.
        showErrorType(BaseErrorView.ErrorState.Loading);
        // The field is set through the class, so the text shown after finishLoadMoreWithNoMoreData
        // applies to every ClassicsFooter, not only this fragment's.
        ClassicsFooter.REFRESH_FOOTER_NOTHING = getString(R.string.footer_finish);
        refreshLayout.setEnableFooterFollowWhenNoMoreData(true);

        if (!NetworkUtils.isConnected(getHostActivity())) {
            showErrorType(BaseErrorView.ErrorState.NetworkNotAvailable);
        }

    }

    @Override
    public void showHitsLoading() {
        showLoading(true);
    }

    @Override
    public void hideHitsLoading() {
        hideLoadingState();
    }

    @Override
    public void addHit(NewSubCourseGoods.DataBean.HitsBean editorial) {
        if (editorial == null) {
            return;
        }
        hideErrorView();
        // Example: with 10 goods shown, a load-more returning 5 leaves 15, and a refresh returning
        // 8 leaves 8. A null or empty content list changes nothing, so a refresh with no goods
        // keeps the old list on screen.
        if (loadingMore) {
            refreshLayout.finishLoadMore();
            if (editorial.content != null && editorial.content.size() > 0) {
                goodsList.addAll(editorial.content);
                goodsAdapter.setGoods(goodsList);
            }

        } else {
            refreshLayout.finishRefresh();
            if (editorial.content != null && editorial.content.size() > 0) {
                goodsList.clear();
                goodsList.addAll(editorial.content);
                goodsAdapter.setGoods(goodsList);
            }
        }
        loadingMore = false;
    }

    @Override
    public void showHitsEmpty() {
        loadingMore = false;
        showEmpty(0, 0, 0, 0);
    }

    @Override
    public void clearHits() {
        loadingMore = false;
        // Ends load-more and blocks further load-more until the next refresh calls
        // setNoMoreData(false); the footer then shows the footer_finish text set in initView.
        refreshLayout.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void showHitsError(BaseErrorView.ErrorState errorState, String errorMsg) {
        // The error view is hidden first, the pending refresh or load-more is ended, and the view
        // is then shown again with the presenter's state; a toast appears only for a non-empty
        // message.
        hideErrorView();
        if (loadingMore) {
            refreshLayout.finishLoadMore();
        } else {
            refreshLayout.finishRefresh();
        }
        loadingMore = false;
        if (!TextUtils.isEmpty(errorMsg)) {
            ToastManager.getInstance().showToastCenter(errorMsg, ToastManager.TOAST_TYPE.ERROR);
        }
        showErrorType(errorState);

    }

    @Override
    protected void onErrorRetry() {
        // Reloads the first page of the current categoryId; its result is handled by addHit or the
        // error callbacks like any refresh.
        presenter.showPageLoading(categoryId);
    }
}
