/*
 * Lists system messages of type "system" through MessagePresenter. Pull-down reloads the first
 * page and pull-up appends the next. loadMore records which request is pending, so showMessages
 * and showError finish the right animation and decide whether to append or replace rows. Every
 * callback that ends a request resets the flag. The first page is requested again on every
 * onStart, replacing whatever was shown.
 */
package com.lorrorex.courser.messagebox.view;

import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.main.MessageBoxData;
import com.lorrorex.courser.common.base.BaseFragment;
import com.lorrorex.base.error.BaseErrorView.ErrorState;
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.courser.messagebox.adapter.MessageBoxAdapter;
import com.lorrorex.courser.messagebox.contract.MessageContract;
import com.lorrorex.courser.messagebox.presenter.MessagePresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

public class SystemNewsFragment extends BaseFragment implements MessageContract.MessageView {

    private String type = "system";
    private SmartRefreshLayout refreshLayout;
    private MessageBoxAdapter adapter;
    private boolean loadMore;
    private MessagePresenter messagePresenter;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_system_news, container, false);
        initView(view);
        // Built after initView. The pull listeners read this field only when they fire, so it
        // exists by then.
        messagePresenter = new MessagePresenter(this);
        return view;
    }

    private void initView(View view) {
        refreshLayout = (SmartRefreshLayout) view.findViewById(R.id.systemInfo_refreshLayout);
        // Pull down: reload the first page
        refreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Clears the no-more-data mark so pull-up can page again after a reload.
                refreshlayout.setNoMoreData(false);
                loadMore = false;
                messagePresenter.loadData(type);
            }
        });
        // Pull up: load the next page
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                loadMore = true;
                messagePresenter.loadMore(type);
            }
        });
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.systemInfo_recyclerView);
        // 1. RecyclerView 必须要有一个设置好的 LayoutManager
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // 2. RecyclerView 必须要有一个适配器!
        adapter = new MessageBoxAdapter(getContext());
        // 设置适配器
        recyclerView.setAdapter(adapter);
        // 初始化Error View
        attachErrorView((RelativeLayout) view.findViewById(R.id.systemInfoErrorView));
        showErrorType(ErrorState.Loading);
        ClassicsFooter.REFRESH_FOOTER_NOTHING = getString(R.string.footer_finish);
        refreshLayout.setEnableFooterFollowWhenNoMoreData(true);
    }

    @Override
    public void onStart() {
        // Runs on every start, so returning to the fragment reloads the first page.
        super.onStart();
        // 加载数据
        messagePresenter.loadData(type);
    }

    @Override
    public void onLoadComplete() {
        // Hides the loading state when the presenter reports that a load has finished, in addition
        // to the hide in showMessages and showError.
        hideLoadingState();
    }

    @Override
    public void onLoadingStart() {

    }

    @Override
    public void showMessages(MessageBoxData data) {
        if (data == null) {
            return;
        }
        hideLoadingState();
        if (loadMore) {
            refreshLayout.finishLoadMore();
            // When paging, an empty page appends nothing. A first page whose list is present but
            // empty clears the rows.
            if (data.rpbd != null && data.rpbd.cot != null && data.rpbd.cot.size() != 0) {
                adapter.addMessages(data.rpbd.cot);
            }
        } else {
            refreshLayout.finishRefresh();
            if (data.rpbd != null && data.rpbd.cot != null) {
                adapter.clearMessages();
                adapter.addMessages(data.rpbd.cot);
            }
        }
        loadMore = false;
    }

    @Override
    public void showError(ErrorState errorState, Object msg) {
        hideLoadingState();
        showErrorType(errorState);
        if (msg != null) {
            ToastManager.getInstance().showToastCenter(getContext(), msg.toString(), ToastManager.TOAST_TYPE.ERROR);
        }
        if (loadMore) {
            // Finishes the animation with the layout's default result rather than marking it
            // failed.
            refreshLayout.finishLoadMore();
        } else {
            refreshLayout.finishRefresh();
        }
        loadMore = false;
    }

    @Override
    public void showNoMoreData() {
        loadMore = false;
        // Blocks further pull-ups until a pull-down calls setNoMoreData(false).
        refreshLayout.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void showEmpty() {
        loadMore = false;
        showEmpty(0, 0, 0, 0);
    }
}
