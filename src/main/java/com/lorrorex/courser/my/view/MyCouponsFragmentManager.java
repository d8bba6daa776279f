/*
 * Shows one category of the user's coupons as a paged list with pull to refresh and pull-up
 * loading. The pager supplies a filter code and a title in the arguments, and onCreate reads them.
 * onCreateView builds the views once and asks the presenter for page 0. The presenter answers
 * through the four MyCouponsView callbacks, which advance the shared pageIndex on each non-empty
 * page and switch between the list and the error view.
 */
package com.lorrorex.courser.my.view;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.my.coupons.MyCouponsListData;
import com.lorrorex.courser.common.base.BaseFragment;
import com.lorrorex.base.error.BaseErrorView;
import com.lorrorex.courser.my.adapter.MyCouponsAdapter;
import com.lorrorex.courser.my.contract.MyCouponsContract;
import com.lorrorex.courser.my.presenter.MyCouponsPresenterImpl;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class MyCouponsFragmentManager extends BaseFragment implements MyCouponsContract.MyCouponsView {

    public MyCouponsAdapter couponsAdapter;
    public RecyclerView recyclerView;
    public RefreshLayout refreshLayout;
    /**
     * Next page to request, counting from 0: the first load asks for page 0 and each non-empty
     * result adds one, so after two pages it is 2.
     */
    public int pageIndex = 0;
    public String dataType, title;
    MyCouponsContract.MyCouponsPresenter presenter;
    View rootView;
    private RelativeLayout errorView;

    public static Fragment newInstance(Bundle bundle) {
        MyCouponsFragmentManager fragment = new MyCouponsFragmentManager();
        fragment.setArguments(bundle);
        return fragment;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires the arguments that newInstance sets; a fragment created without them has no
        // arguments to read here.
        dataType = getArguments().getString("css");
        title = getArguments().getString("title");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view and presenter are built only on the first call and reused later. A reused view
        // is first detached from its old parent, because Android throws when adding a view that
        // already has one.
        if (null == rootView) {
            rootView = inflater.inflate(R.layout.fragment_my_coupons, null);
            presenter = new MyCouponsPresenterImpl(this);
            initViews(rootView);
        }
        ViewGroup vp = (ViewGroup) rootView.getParent();
        if (vp != null) {
            vp.removeView(rootView);
        }
        return rootView;
    }

    private void bindErrorListener() {
        baseErrorView.setErrorListener(new BaseErrorView.ErrorRetryListener() {
            @Override
            public void onRetry() {
                // Retry starts over like a pull to refresh: it clears the no-more-data flag and
                // requests page 0.
                refreshLayout.resetNoMoreData();
                pageIndex = 0;
                presenter.requestCoupons(dataType, pageIndex);
            }
        });
    }

    private void initViews(View rootView) {
        refreshLayout = (RefreshLayout) rootView.findViewById(R.id.myCouponslistRefreshLayout);
        // Pull to refresh: reload from the first page
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refreshLayout.resetNoMoreData();
                pageIndex = 0;
                presenter.requestCoupons(dataType, pageIndex);
            }
        });
        // Load the next page
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                presenter.requestMoreCoupons(dataType, pageIndex);
            }
        });
        recyclerView = (RecyclerView) rootView.findViewById(R.id.myCouponsListview);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        couponsAdapter = new MyCouponsAdapter(getActivity());
        recyclerView.setAdapter(couponsAdapter);

        errorView = (RelativeLayout) rootView.findViewById(R.id.defaultErrorView);

        initErrorView(errorView);
        bindErrorListener();
        // The loading state shows until the first response replaces it with the list, the no-data
        // view or the error view.
        setErrorState(BaseErrorView.ErrorState.Loading);
        presenter.requestCoupons(dataType, 0);
    }

    @Override
    public void onCouponsLoaded(MyCouponsListData data) {
        // A missing or empty page on the first load shows the no-data view and leaves pageIndex
        // unchanged.
        if (data == null || data.rpbd == null || data.rpbd.cot == null || data.rpbd.cot.size() <= 0) {
            setErrorState(BaseErrorView.ErrorState.NoData);
        } else {
            hideErrorView();
            // setData replaces the list, while onMoreCouponsLoaded appends through addData.
            couponsAdapter.setData(data.rpbd.cot);
            pageIndex++;
        }
        refreshLayout.finishRefresh();
    }

    @Override
    public void onMoreCouponsLoaded(MyCouponsListData data) {
        if (data == null || data.rpbd == null || data.rpbd.cot == null || data.rpbd.cot.size() <= 0) {
            // An empty extra page marks the end of the list, so further pull-ups stop until a
            // refresh or retry resets the flag.
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            hideErrorView();
            couponsAdapter.addData(data.rpbd.cot);
            pageIndex++;
        }
        refreshLayout.finishLoadMore();
    }

    @Override
    public void onCouponsError(MyCouponsListData data) {
        // Goes back to page 0 so that the next refresh or retry starts over.
        pageIndex = 0;
        refreshLayout.finishRefresh();
        setErrorState(BaseErrorView.ErrorState.Error);
    }

    @Override
    public void onMoreCouponsError(MyCouponsListData data) {
        // Only ends the loading animation; pageIndex is unchanged, so the next pull-up asks for
        // the same page again.
        refreshLayout.finishLoadMore();
    }
}
