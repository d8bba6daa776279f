/*
 * Shows one paged list of golden bean detail records in a pull-to-refresh list, with the isObtain
 * argument choosing the variant for both the adapter and the presenter. onCreateView binds the
 * views, builds the adapter and a presenter that receives this fragment as its DetailView, then
 * initViews wires pull-to-refresh and load-more and requests page 0 behind a loading state. The
 * DetailView callbacks end whichever indicator is running. They use the shared loadingMore flag to
 * decide whether new rows are appended or replace the list.
 */
package com.lorrorex.courser.goldenbean.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorrorex.base.error.BaseErrorView.ErrorState;
import com.lorrorex.base.ui.BaseFragment;
import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.goldenbean.GoldenBeanDetailResult;
import com.lorrorex.courser.goldenbean.adapter.GoldenBeanDetailAdapter;
import com.lorrorex.courser.goldenbean.contract.GoldenBeanDetailContract;
import com.lorrorex.courser.goldenbean.presenter.GoldenBeanDetailPresenterImpl;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class GoldenBeanDetailFragment extends BaseFragment implements GoldenBeanDetailContract.DetailView {

    /**
     * Builds the fragment with isObtain stored in its arguments; onCreateView reads the flag from
     * the arguments, and only this factory sets them.
     */
    public static BaseFragment newInstance(boolean isObtain) {
        GoldenBeanDetailFragment goldenBeanDetailFragment=new GoldenBeanDetailFragment();
        Bundle bundle=new Bundle();
        bundle.putBoolean(KEY_IS_OBTAIN,isObtain);
        goldenBeanDetailFragment.setArguments(bundle);
        return goldenBeanDetailFragment;
    }


    private static final String KEY_IS_OBTAIN = "is_obtain";

    @BindView(R.id.goldenBeanDetailRecView)
    RecyclerView goldenBeanDetailRecView;
    @BindView(R.id.goldenBeanDetailRefreshLayout)
    SmartRefreshLayout goldenBeanDetailRefreshLayout;
    @BindView(R.id.defaultErrorView)
    RelativeLayout defaultErrorView;

    Unbinder unbinder;
    private boolean isObtain;


    private GoldenBeanDetailPresenterImpl presenter;
    private GoldenBeanDetailAdapter beanDetailAdapter;

    private void initViews() {
        //添加错误视图;
        attachErrorView(defaultErrorView);

        goldenBeanDetailRecView.setLayoutManager(new LinearLayoutManager(getHostActivity()));
        goldenBeanDetailRecView.setAdapter(beanDetailAdapter);

        goldenBeanDetailRefreshLayout.setEnableFooterFollowWhenNoMoreData(true);
        goldenBeanDetailRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Clears a no-more-data state left by showLoading so load-more works again after a
                // pull-to-refresh.
                goldenBeanDetailRefreshLayout.resetNoMoreData();
                requestFirstPage();
            }
        });

        goldenBeanDetailRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Marks the request as a page append, so showDetails adds rows instead of
                // replacing them and showError finishes the load-more footer rather than the
                // refresh header.
                loadingMore = true;
                requestNextPage();
            }
        });
        // The loading state stays until a callback replaces it: showDetails hides it, showError
        // and hideLoading switch it to another state.
        requestFirstPage();
        showErrorType(ErrorState.Loading);
    }

    private void requestFirstPage() {
        // Load-more is turned back on here because showLoading may have closed it off; the
        // presenter is then asked to start over from page 0.
        goldenBeanDetailRefreshLayout.setEnableLoadMore(true);
        if (presenter != null) {
            presenter.setPage(0);
        }
    }

    private void requestNextPage() {
        // This fragment keeps no page number of its own; next-page loads go through
        // presenter.refresh().
        if (presenter != null) {
            presenter.refresh();
        }
    }

    @Override
    protected void onErrorRetry() {
        super.onErrorRetry();
        // loadingMore is already false after showError, so a retry's result replaces the list.
        requestFirstPage();
    }

    @Override
    public void showDetails(List<GoldenBeanDetailResult.GoldenBeanDetailBean> detailBeans) {
        // The refresh layout is null once onDestroyView has unbound the views, so a late result is
        // dropped and only the flag is reset.
        if (goldenBeanDetailRefreshLayout == null) {
            loadingMore = false;
            return;
        }
        // Example: after a pull-to-refresh loadingMore is false, so the list is cleared and
        // refilled with the 20 rows received; after a load-more it is true and those rows go after
        // the existing ones.
        if (loadingMore) {
            goldenBeanDetailRefreshLayout.finishLoadMore();
            beanDetailAdapter.addRecords(detailBeans);
        } else {
            goldenBeanDetailRefreshLayout.finishRefresh();
            beanDetailAdapter.clearRecords();
            beanDetailAdapter.addRecords(detailBeans);
        }
        loadingMore = false;
        // The loading or error view is removed whenever rows arrive, even if the list received is
        // empty.
        hideErrorView();
    }

    @Override
    public void hideLoading() {
        // Switches the error view to the no-data state with the empty-search image and the shared
        // no-data string.
        showErrorTypeWithResources(ErrorState.NoData, R.drawable.search_nocontent, R.string.view_shared_errorview_no_data);
    }

    /**
     * True only between a load-more gesture and the next showDetails, showError or showLoading
     * call; it picks append or replace and which indicator to finish.
     */
    private boolean loadingMore=false;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_golden_bean_detail,null);
        // Binding must happen before initViews, which uses the bound views; the unbinder is
        // released in onDestroyView.
        unbinder= ButterKnife.bind(this,view);

        Bundle arguments = getArguments();
        isObtain= arguments.getBoolean(KEY_IS_OBTAIN);
        beanDetailAdapter=new GoldenBeanDetailAdapter(getHostActivity(),isObtain);
        // onCreateView can run again after onDestroyView, which leaves the presenter in place, so
        // the older presenter is detached before a new one replaces it.
        if (presenter != null) {
            presenter.detach();
        }
        presenter=new GoldenBeanDetailPresenterImpl(this,isObtain);

        initViews();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only the last presenter is detached here; onDestroyView unbinds the views but leaves the
        // presenter.
        if (presenter != null) {
            presenter.detach();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void showLoading() {
        // Ends load-more with the footer's no-more-data state and clears the flag;
        // requestFirstPage and a pull-to-refresh turn load-more back on.
        goldenBeanDetailRefreshLayout.finishLoadMoreWithNoMoreData();
        loadingMore = false;
    }

    @Override
    public void showError(String msg) {
        // When the views are already unbound, indicator handling is skipped, but the flag is still
        // reset and the error state requested.
        if (goldenBeanDetailRefreshLayout != null) {
            if (loadingMore) {
                goldenBeanDetailRefreshLayout.finishLoadMore();
            } else {
                goldenBeanDetailRefreshLayout.finishRefresh();
            }

        }
        loadingMore = false;
        showErrorType(ErrorState.Error);
    }
}
