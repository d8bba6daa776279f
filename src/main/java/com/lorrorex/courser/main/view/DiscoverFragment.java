/*
 * Shows the home discover list: a refresh layout around a RecyclerView of cards filled by
 * DiscoverCardAdapter, with a base error view covering the list until data arrives. The views and
 * the presenter are built once, in the first onCreateView. Pull-to-refresh, the error view's retry
 * button and the ChangeGradeEvent and UpdateUserGradeEvent handlers all call presenter.detach().
 * The presenter answers through showDiscover, which fills the adapter and hides the error view, or
 * through showError. Both answers end the refresh animation.
 */
package com.lorrorex.courser.main.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrorex.base.error.BaseErrorView;
import com.lorrorex.base.ui.BaseFragment;
import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.main.DiscoverData;
import com.lorrorex.courser.eventbus.main.ChangeGradeEvent;
import com.lorrorex.courser.eventbus.messagebox.MyMsgRedPointUpdateEvent;
import com.lorrorex.courser.eventbus.my.UpdateUserGradeEvent;
import com.lorrorex.courser.main.adapter.DiscoverCardAdapter;
import com.lorrorex.courser.contract4.DiscoverContract;
import com.lorrorex.courser.presenter2.DiscoverPresenter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页发现
 */
public class DiscoverFragment extends BaseFragment implements DiscoverContract.DiscoverView {
    private static final String TAG = "DiscoverFragment";


    /**
     * Created in initViews; showDiscover hands it the frames of each result.
     */
    DiscoverCardAdapter adapter;

    View rootView;

    private RefreshLayout refreshLayout;

    private RecyclerView recyclerView;

    /**
     * Null until the first onCreateView assigns it, so any callback that uses it must run after
     * the view is created.
     */
    DiscoverContract.DiscoverPresenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is kept in rootView and reused when the fragment's view is recreated,
        // so views, adapter and presenter are each built only once.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_main_discoverfragment, null);
            initViews(rootView);
            presenter = new DiscoverPresenter(this);
            presenter.detach();
        }
        // A reused rootView may still be attached to its previous container. A View can have only
        // one parent, so it is detached first; adding it again while attached would throw
        // IllegalStateException.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        return rootView;
    }


    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }


    @Subscribe
    public void onEvent(ChangeGradeEvent event) {
        if (event == null) return;
        presenter.detach();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @Subscribe
    public void onEvent(UpdateUserGradeEvent event) {
        if (event == null) return;
        presenter.detach();
    }

    //小红点消息刷新
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(MyMsgRedPointUpdateEvent event) {

    }


    private void initViews(View rootView) {
        defaultErrorView = rootView.findViewById(R.id.defaultErrorView);
        this.attachErrorView(defaultErrorView);
        // The Loading state stays up until showDiscover hides it or showError replaces it.
        this.showErrorType(BaseErrorView.ErrorState.Loading);
        setupErrorListener();

        refreshLayout = rootView.findViewById(R.id.discoverfragment_refreshLayout);
        // Load-more is switched off. If a load-more starts anyway, the listener below just closes
        // it after 1000 ms.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                presenter.detach();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMore(1000);
            }
        });
        recyclerView = rootView.findViewById(R.id.discover_fragment_listview);
        recyclerView.setLayoutManager(new LinearLayoutManager(getHostActivity()));
        adapter = new DiscoverCardAdapter(getHostActivity());
        recyclerView.setAdapter(adapter);
    }


    private RelativeLayout defaultErrorView;

    private void setupErrorListener() {
        this.errorView.setErrorListener(new BaseErrorView.ErrorRetryListener() {
            @Override
            public void onRetry() {
                presenter.detach();
            }
        });
    }

    @Override
    public void showError(BaseErrorView.ErrorState errorState) {
        // Ends the pull-to-refresh animation so a failed refresh does not keep spinning, then
        // covers the list with the NetworkNotAvailable state.
        refreshLayout.finishRefresh();
        this.showErrorType(BaseErrorView.ErrorState.NetworkNotAvailable);

    }

    @Override
    public void showDiscover(DiscoverData data) {
        // Passes data.rpbd.frames to the adapter; a null data or rpbd throws NullPointerException
        // here, before the error view is hidden.
        adapter.setFrames(data.rpbd.frames);
        hideErrorView();
        refreshLayout.finishRefresh();
    }
}
