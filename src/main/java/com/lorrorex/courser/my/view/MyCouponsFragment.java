/*
 * Shows a paged list of coupons for one coupon type inside a pull-to-refresh layout, with an error
 * view that covers the loading, failure and empty states. onCreate reads the type and title from
 * the fragment arguments. onCreateView builds the view once, creates the presenter and asks it for
 * page 0 through useCoupon. Pull-to-refresh and error retry both reset pageIndex to 0 and call
 * useCoupon again, while load-more calls exchangeCoupon with the current pageIndex. The presenter
 * answers through showCoupons, showMoreCoupons, showEmpty and showError, which fill the adapter,
 * advance pageIndex and close the refresh or load-more animation.
 */
package com.lorrorex.courser.my.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrorex.base.error.BaseErrorView;
import com.lorrorex.base.ui.BaseFragment;
import com.lorrorex.base.util.AppRes;
import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.my.coupons.MyCouponsListData;
import com.lorrorex.courser.contract6.CouponsContract;
import com.lorrorex.courser.exchange.presenter.MyCouponsPresenter;
import com.lorrorex.courser.main.view.EdgeSpacingDecoration;
import com.lorrorex.courser.my.adapter.CouponListAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

public class MyCouponsFragment extends BaseFragment implements CouponsContract.View2 {

    /**
     * Next page to request. It starts at 0, goes back to 0 on refresh, retry, failure and view
     * destruction, and rises by one each time a non-empty page arrives.
     */
    public int pageIndex = 0;
    /**
     * Read from the "css" argument and passed unchanged to every presenter request.
     */
    public String couponType;
    public String title;
    public RefreshLayout refreshLayout;
    CouponsContract.Presenter presenter;
    public RecyclerView recyclerView;
    public CouponListAdapter adapter;
    private RelativeLayout errorView3;
    private ViewGroup rootView;

    /**
     * Wires the listeners and the list, then shows the loading state and issues the first request.
     * The presenter must already exist, so onCreateView creates it before calling this.
     */
    private void initView(View view) {
        refreshLayout=(RefreshLayout)view.findViewById(R.id.myCouponslistRefreshLayout);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Clears the no-more-data flag set by an earlier empty load-more page, so loading
                // more works again after the list is reloaded.
                refreshLayout.resetNoMoreData();
                pageIndex=0;
                presenter.useCoupon(couponType,pageIndex);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Uses pageIndex as left by the last non-empty page, so once page 0 has arrived
                // this asks for page 1.
                presenter.exchangeCoupon(couponType,pageIndex);
            }
        });
        recyclerView=(RecyclerView)view.findViewById(R.id.myCouponsListview);
        recyclerView.addItemDecoration(new EdgeSpacingDecoration((int) AppRes.getDimension(R.dimen.y15)));
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter= new CouponListAdapter(getActivity());
        recyclerView.setAdapter(adapter);
        errorView3 = (RelativeLayout)view.findViewById(R.id.defaultErrorView);
        // Hands the layout's error container to the base class before the retry listener is set on
        // errorView and before any showErrorType call.
        attachErrorView(errorView3);
        initErrorListener();
        showErrorType(BaseErrorView.ErrorState.Loading);
        presenter.useCoupon(couponType,0);
    }

    public static Fragment newInstance(Bundle bundle) {
        Fragment fragment=new MyCouponsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private void initErrorListener() {
        /**
         * 加载错误或者无数据界面的监听器
         */
        errorView.setErrorListener(new BaseErrorView.ErrorRetryListener() {
            @Override
            public void onRetry() {
                refreshLayout.resetNoMoreData();
                pageIndex=0;
                presenter.useCoupon(couponType,pageIndex);
            }
        });
    }

    /**
     * 加载失败，显示错误界面
     * @param data
     */
    @Override
    public void showError(MyCouponsListData data) {
        // Resets paging so the next pull or retry starts from page 0; the error screen replaces
        // the list.
        pageIndex=0;
        refreshLayout.finishRefresh();
        showErrorType(BaseErrorView.ErrorState.Error);
    }

    /**
     * 显示更多优惠券
     * @param data
     */
    @Override
    public void showMoreCoupons(MyCouponsListData data) {
        MyCouponsListData couponListData = data;
        // A null response, null payload, null content or empty content all count as the end of the
        // list: load-more closes with the no-more-data flag and pageIndex stays as it is.
        if (couponListData == null||couponListData.getData()==null||couponListData.getData().content==null
                ||couponListData.getData().content.size()<=0) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }else {
            hideErrorView();
            // Appends to what is already shown. For example, after page 0 pageIndex is 1; this
            // page is added and pageIndex becomes 2.
            adapter.addCoupons(couponListData.getData().content);
            pageIndex++;
        }
        refreshLayout.finishLoadMore();
    }

    @Override
    public void showEmpty(MyCouponsListData data) {
        refreshLayout.finishLoadMore();
    }

    /**
     * 显示首页优惠券，无数据时显示无数据界面
     * @param data
     */
    @Override
    public void showCoupons(MyCouponsListData data) {
        MyCouponsListData couponListData = data;
        if (couponListData == null||couponListData.getData()==null||couponListData.getData().content==null
                ||couponListData.getData().content.size()<=0) {
            showErrorType(BaseErrorView.ErrorState.NoData);
        } else {
            hideErrorView();
            // Replaces the list and passes the response's system time to the adapter with it.
            // pageIndex goes from 0 to 1, so the next load-more asks for page 1.
            adapter.setCoupons(couponListData.getData().content,couponListData.getSystemTime());
            pageIndex++;
        }
        refreshLayout.finishRefresh();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() must not be null here, so the fragment has to be built with newInstance
        // and a bundle holding "css" and "title".
        couponType = getArguments().getString("css");
        title=getArguments().getString("title");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated root is cached, so the presenter and the first request run only once per
        // view lifetime; onDestroyView clears the cache.
        if (rootView == null) {
            // 加载 fragment 根 view
            rootView = (ViewGroup) inflater.inflate(R.layout.fragment_my_coupons, null);
            presenter= new MyCouponsPresenter(this);
            initView(rootView);
        }
        // 防止多次加载时出现 parent 已经包含了一个子view，解决方式可以先将 rootView父容器中移除
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        return rootView;
    }
    @Override
    public void onDestroyView() {
        // Releases the presenter before the cached root is dropped. A later onCreateView inflates
        // a new root and makes a new presenter.
        if (presenter != null) {
            presenter.onDestroy();
        }
        if (rootView != null) {
            rootView.removeAllViews();
            rootView = null;
        }
        pageIndex=0;
        super.onDestroyView();
    }
}
