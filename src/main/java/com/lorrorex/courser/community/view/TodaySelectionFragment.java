/*
 * Shows the daily selection feed with banners and lets a logged-in user collect items or mark them
 * as wanted questions. onCreateView binds views, sets up the list with refresh only, creates
 * HomePresenter and starts the first load with presenter.hideLoading, the same call that retry
 * uses; pull-to-refresh calls presenter.showLoading. Content arrives in showHandPickContent.
 * Collect and like results update rows by id through the adapter. The other view callbacks switch
 * visibility between normalView and errorLayout and set the base error state.
 */
package com.lorrorex.courser.community.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorrorex.base.error.BaseErrorView;
import com.lorrorex.base.ui.BaseFragment;
import com.lorrorex.base.user.Session;
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.courser.R;
import com.lorrorex.courser.analytics.StatLogger;
import com.lorrorex.courser.bean.community.HandPickBean;
import com.lorrorex.courser.bean.community.TodaySelectionBean;
import com.lorrorex.courser.bean.main.AdBean;
import com.lorrorex.courser.common.util.ActivityNavigator;
import com.lorrorex.courser.community.adapter.TodaySelectionAdapter;
import com.lorrorex.courser.community.contract.HandPickContract;
import com.lorrorex.courser.community.presenter.HomePresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.List;

/**
 * 今日精选
 **/
public class TodaySelectionFragment extends BaseFragment implements HandPickContract.HandPickView, TodaySelectionAdapter.OnItemActionListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.normal_view)
    LinearLayout normalView;
    @BindView(R.id.errorLayout)
    RelativeLayout errorLayout;

    Unbinder unbinder;
    private TodaySelectionAdapter adapter;
    /**
     * Held as the contract type; created in onCreateView and released in onDestroyView.
     */
    private HandPickContract.CollectionPresenter presenter;

    private void hideErrorLayout() {
        // Attaches the base fragment's error view to errorLayout; it is called once from
        // initViews.
        attachErrorView(errorLayout);
    }

    private void initViews() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getHostActivity()));
        refreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                presenter.showLoading();
            }
        });
        // Only pull-to-refresh is enabled; the feed loads no further pages.
        refreshLayout.setEnableLoadMore(false);
        hideErrorLayout();
    }

    public static TodaySelectionFragment newInstance() {
        return new TodaySelectionFragment();
    }

    @Override
    public void showCollectSuccess(String collectId) {
        if (adapter != null) {
            adapter.setCollected(collectId);
        }
    }


    @Override
    public void showHandPickContent(List<TodaySelectionBean.RpbdBean> selections, List<AdBean> banners,
                                    HandPickBean handPickBean) {
        adapter = new TodaySelectionAdapter(getHostActivity(), selections, banners, handPickBean);
        adapter.setListener(this);
        if (recyclerView != null) {
            recyclerView.setAdapter(adapter);
        }
    }

    @Override
    public void showCollectFailure(String collectId) {
        if (adapter != null) {
            adapter.addWantAsk(collectId);
        }
    }

    @Override
    protected void onErrorRetry() {
        super.onErrorRetry();
        presenter.hideLoading(); //错误提示中，有重试按钮，刷新数据
    }

    @Override
    public void onCollection(String collectId, boolean isChecked) {
        // Without a login this opens the login screen and sends no request.
        if (!Session.initInstance().isLogin()) {
            ActivityNavigator.openLogin(getActivity());
        } else {
            presenter.updateCollectState(collectId, isChecked);
        }
    }

    @Override
    public void showLikeSuccess(String likeId) {
        if (adapter != null) {
            adapter.setUncollected(likeId);
        }
    }

    @Override
    public void showLikeFailure(String likeId) {
        if (adapter != null) {
            adapter.cancelWantAsk(likeId);
        }
    }

    @Override
    public void showProgress() {
        if (errorLayout != null) {
            errorLayout.setVisibility(View.VISIBLE);
        }
        super.showErrorType(BaseErrorView.ErrorState.Error);
    }

    @Override
    public void hideProgress() {
        if (errorLayout != null && normalView != null) {
            errorLayout.setVisibility(View.VISIBLE);
            normalView.setVisibility(View.GONE);
        }
        super.showErrorType(BaseErrorView.ErrorState.NoData);
    }


    @Override
    public void showEmptyView() {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
    }

    @Override
    public void showErrorView() {
        if (errorLayout != null) {
            errorLayout.setVisibility(View.VISIBLE);
        }
        super.showErrorType(BaseErrorView.ErrorState.Loading);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Views are bound before initViews, which uses them; the presenter is created afterwards,
        // before anything can call it. The view is logged each time it is created.
        View view = inflater.inflate(R.layout.fragment_today_selection, null);
        unbinder = ButterKnife.bind(this, view);
        initViews();
        presenter = new HomePresenter(this);
        presenter.hideLoading();
        StatLogger.logInfo("special_todayselection");
        return view;
    }

    @Override
    public void onDestroyView() {
        // After unbind the bound fields are null, which is why callbacks check recyclerView,
        // refreshLayout, errorLayout and normalView.
        super.onDestroyView();
        unbinder.unbind();
        if (presenter != null) {
            presenter.onDestroy();
        }
    }

    @Override
    public void showNetworkError() {
        if (errorLayout != null && normalView != null) {
            errorLayout.setVisibility(View.GONE);
            normalView.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void showToast(String tip, ToastManager.TOAST_TYPE type) {
        ToastManager.getInstance().showToastCenter(tip, type);
    }

    @Override
    public void onWantQuestion(String likeId, boolean status) {
        // Uses the same login gate as onCollection before sending the like state.
        if (!Session.initInstance().isLogin()) {
            ActivityNavigator.openLogin(getActivity());
        } else {
            presenter.updateLikeState(likeId, status);
        }
    }

}
