/*
 * Shows a paged list of like messages of type "cofe_like". Pull-to-refresh replaces the rows and
 * pull-up load-more appends to them. Each gesture calls MessageBoxListPresenter with praiseType.
 * The presenter's reply comes back through showData, showError, showEmpty or hideEmpty. The
 * loadingMore flag, set only by the load-more listener, tells those callbacks which animation to
 * finish and whether to append or replace. Each of those callbacks clears the flag, ready for the
 * next gesture.
 */
package com.lorrorex.courser.messagebox.view;

import android.os.Bundle;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrorex.base.error.BaseErrorView;
import com.lorrorex.base.ui.BaseActivity;
import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.main.MessageBoxData;
import com.lorrorex.courser.messagebox.adapter.PraiseMsgAdapter;
import com.lorrorex.courser.messagebox.contract.MessageBoxContract;
import com.lorrorex.courser.messagebox.presenter.MessageBoxListPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

import java.util.List;

public class CoffeeInfoPraiseMainActivity extends BaseActivity implements MessageBoxContract.MsgBoxView {

    private SmartRefreshLayout refreshLayout;
    private PraiseMsgAdapter praiseAdapter;
    private MessageBoxListPresenter praisePresenter;
    /**
     * Records whether the request now in flight came from load-more; every presenter callback
     * resets it to false.
     */
    private boolean loadingMore;
    /**
     * Category string sent with every load, so both gestures fetch the same list.
     */
    private String praiseType = "cofe_like";

    private void initView() {

        refreshLayout = findViewById(R.id.praiseMainRefreshLayout);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadingMore = false;
                // Resets the no-more-data mark that hideEmpty may have set, so pull-up works again
                // after a refresh.
                refreshLayout.setNoMoreData(false);
                praisePresenter.loadMessages(praiseType);

            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Must be set before calling the presenter, because the reply is routed by this
                // flag.
                loadingMore = true;
                praisePresenter.loadMoreMessages(praiseType);
            }
        });

        RecyclerView recyclerView = findViewById(R.id.praiseMainRecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        praiseAdapter = new PraiseMsgAdapter(this);
        recyclerView.setAdapter(praiseAdapter);

        RelativeLayout errorContainer = findViewById(R.id.praiseMainErrorViewContainer);
        // Binds the shared error view to its container; the following Loading state covers the
        // list until data arrives.
        setupErrorView(errorContainer, getResources().getDimensionPixelSize(R.dimen.x1));
        setupErrorView(BaseErrorView.ErrorState.Loading);

        // Static field: the finish text changes for every ClassicsFooter, not only this one.
        ClassicsFooter.REFRESH_FOOTER_NOTHING = getString(R.string.footer_finish);
        refreshLayout.setEnableFooterFollowWhenNoMoreData(true);
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_praise_main);
        // Created before initView so that the listeners installed there have a presenter to call.
        praisePresenter = new MessageBoxListPresenter(this);
        initView();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Reloads the first page whenever the activity returns to the foreground.
        praisePresenter.loadMessages(praiseType);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showData(MessageBoxData messageBoxData) {
        MessageBoxData.Rpbd rpbd;

        // On a null reply nothing is hidden or finished, and loadingMore is left as it was.
        if (messageBoxData == null){
            return;
        }
        hideErrorView();

        // Loading more appends to the list; a refresh replaces it.
        if (loadingMore){
            refreshLayout.finishLoadMore();
            rpbd = messageBoxData.rpbd;

            // Unlike the refresh path, a missing body on load-more returns at once, after stopping
            // the footer.
            if (rpbd == null){
                loadingMore = false;
                return;
            }

            List<MessageBoxData.Rpbd.SiteMessage> cot = rpbd.cot;
            // An empty page is ignored; the existing rows stay and no-more-data is not set here.
            if (cot == null || cot.size() == 0){
                loadingMore = false;
                return;
            }
            praiseAdapter.addMessages(messageBoxData.rpbd.cot);

        }else {
            refreshLayout.finishRefresh();
            rpbd = messageBoxData.rpbd;
            if (rpbd == null){
                loadingMore = false;
                return;
            }
            List<MessageBoxData.Rpbd.SiteMessage> cot = rpbd.cot;
            // A null list keeps the old rows. A non-null empty list empties the screen through
            // clear().
            if (cot == null){
                loadingMore = false;
                return;
            }
            // Clear then add, so a refresh of 5 rows over 30 old ones leaves exactly 5.
            praiseAdapter.clear();
            praiseAdapter.addMessages(messageBoxData.rpbd.cot);
        }

        loadingMore = false;

    }

    @Override
    public void showError(BaseErrorView.ErrorState errorState, Object params) {
        // Finishes only the animation that belongs to the failed request.
        if (loadingMore){
            refreshLayout.finishLoadMore();
        }else {
            refreshLayout.finishRefresh();
        }
        loadingMore = false;

        setupErrorView(errorState);
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showEmpty() {
        loadingMore = false;

        // Shows NoData without finishing the refresh or load-more animation.
        setupErrorView(BaseErrorView.ErrorState.NoData);
    }

    @Override
    public void hideEmpty() {
        // Ends load-more and marks the end of data, which shows the footer_finish text under the
        // rows.
        refreshLayout.finishLoadMoreWithNoMoreData();
        loadingMore = false;
    }



}
