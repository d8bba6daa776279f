/*
 * Shows a paged list of comment messages of type "cofe_comt" with pull-to-refresh and pull-up
 * load-more. The activity sends requests through MessageBoxListPresenter, and the presenter
 * answers through the MsgBoxView callbacks. The loadingMore flag records which gesture started the
 * pending request. showData and showError read that flag to choose between replacing and appending
 * rows, and to choose which refresh animation to finish. Every callback clears the flag again.
 * onCreate must create the presenter before initView, because the listeners that initView installs
 * call it.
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
import com.lorrorex.courser.messagebox.adapter.CommentMsgAdapter;
import com.lorrorex.courser.messagebox.contract.MessageBoxContract;
import com.lorrorex.courser.messagebox.presenter.MessageBoxListPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

import java.util.List;

public class CoffeeInfoCommentMainActivity extends BaseActivity implements MessageBoxContract.MsgBoxView {
    private SmartRefreshLayout refreshLayout;
    private CommentMsgAdapter commentAdapter;
    /**
     * True only between a load-more gesture and the presenter's next callback; showData,
     * showError, showEmpty and hideEmpty all reset it to false.
     */
    private boolean loadingMore;
    private MessageBoxListPresenter commentPresenter;
    /**
     * Message category passed to every presenter request, so refresh and load-more both ask for
     * the same list.
     */
    private String commentType = "cofe_comt";

    private void initView() {

        refreshLayout = findViewById(R.id.commentMainRefreshLayout);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Clears any earlier no-more-data state, so load-more works again after the list
                // has been reset.
                refreshLayout.setNoMoreData(false);
                loadingMore = false;
                commentPresenter.loadMessages(commentType);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Set before the request so that the reply is appended instead of replacing the
                // list.
                loadingMore = true;
                commentPresenter.loadMoreMessages(commentType);
            }
        });

        RecyclerView recyclerView = findViewById(R.id.commentMainRecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        commentAdapter = new CommentMsgAdapter(this);
        recyclerView.setAdapter(commentAdapter);

        RelativeLayout errorContainer = findViewById(R.id.commentMainErrorViewContainer);
        // Installs the shared error/loading view inside the container. The Loading state then
        // covers the list until the first reply arrives.
        setupErrorView(errorContainer, getResources().getDimensionPixelSize(R.dimen.x1));
        setupErrorView(BaseErrorView.ErrorState.Loading);

        // REFRESH_FOOTER_NOTHING is a static field, so this text applies to every ClassicsFooter
        // in the process, not just this screen.
        ClassicsFooter.REFRESH_FOOTER_NOTHING = getString(R.string.footer_finish);
        // Keeps the footer directly under the last row once no-more-data is set, so its finish
        // text is visible.
        refreshLayout.setEnableFooterFollowWhenNoMoreData(true);
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coffee_info_comment_main);
        commentPresenter = new MessageBoxListPresenter(this);
        initView();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs each time the activity becomes visible, so returning to it reloads the first page.
        commentPresenter.loadMessages(commentType);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showData(MessageBoxData messageBoxData) {
        MessageBoxData.Rpbd rpbd;
        // A null reply leaves the error view and the refresh animations as they are, and
        // loadingMore keeps its value.
        if (messageBoxData == null){
            return;
        }
        hideErrorView();

        // Loading more appends to the list; a refresh replaces it.
        if (loadingMore){
            refreshLayout.finishLoadMore();
            rpbd = messageBoxData.rpbd;
            if ( rpbd != null){
                List<MessageBoxData.Rpbd.SiteMessage> cot = rpbd.cot;
                // An empty page on load-more appends nothing; the footer is only stopped. If rpbd
                // is null, the code skips appending and falls through to the final reset.
                if (cot == null || cot.size() == 0){
                    loadingMore = false;
                    return;
                }
                commentAdapter.addMessages(messageBoxData.rpbd.cot);

            }

        }else {

            refreshLayout.finishRefresh();
            rpbd = messageBoxData.rpbd;
            if ( rpbd == null){
                loadingMore = false;
                return;
            }
            List<MessageBoxData.Rpbd.SiteMessage> cot = rpbd.cot;

            // A null list keeps the old rows. An empty, non-null list clears the adapter, so the
            // screen ends up with no rows.
            if (cot == null){
                loadingMore = false;
                return;
            }
            // Clearing before adding makes a refresh replace the rows; for example, 20 old rows
            // plus a 10-row reply leaves 10 rows.
            commentAdapter.clear();
            commentAdapter.addMessages(messageBoxData.rpbd.cot);
        }

        loadingMore = false;
    }

    @Override
    public void showError(BaseErrorView.ErrorState errorState, Object params) {
        // Only the animation that loadingMore says is running gets finished, so the other one is
        // not touched.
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

        // Shows the NoData state but does not finish either refresh animation.
        setupErrorView(BaseErrorView.ErrorState.NoData);
    }

    @Override
    public void hideEmpty() {
        // Stops load-more and marks the end of the data. With footer-follow enabled, the
        // footer_finish text then appears under the last row.
        refreshLayout.finishLoadMoreWithNoMoreData();
        loadingMore = false;
    }

}
