/*
 * Lists product-comment messages of type "goods" through MessagePresenter, with pull-down reload
 * and pull-up paging. Replies typed in a row go out through CommentReplyPresenter. Both presenters
 * are created after initView, and the listeners read them only when they fire. The first page is
 * requested on every onStart. loadMore tells showMessages and showError whether to append or
 * replace, and which animation to finish.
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
import com.lorrorex.courser.bean.messagebox.ReadMessageResultData;
import com.lorrorex.courser.common.base.BaseFragment;
import com.lorrorex.base.error.BaseErrorView.ErrorState;
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.courser.messagebox.adapter.ProductCommentAdapter;
import com.lorrorex.courser.messagebox.contract.CommentContract;
import com.lorrorex.courser.messagebox.contract.MessageContract;
import com.lorrorex.courser.messagebox.presenter.CommentReplyPresenter;
import com.lorrorex.courser.messagebox.presenter.MessagePresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

public class ProductCommentFragment extends BaseFragment implements MessageContract.MessageView, CommentContract.CommentView {

    private MessagePresenter messagePresenter;
    private String type = "goods";
    private SmartRefreshLayout refreshLayout;
    private ProductCommentAdapter adapter;
    private boolean loadMore;
    private MessagePresenter commentPresenter;
    private CommentReplyPresenter replyPresenter;

    /**
     * Created in the field initialiser, before replyPresenter exists. The field is read at click
     * time, so replies work once onCreateView has run. The reply is sent with the same "goods"
     * type.
     */
    private ProductCommentAdapter.OnMessageClickListener replyListener = new ProductCommentAdapter.OnMessageClickListener() {
        @Override
        public void onMessageClick(String msg) {
            replyPresenter.reply(msg, type);
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_product_comment, container, false);
        initView(view);
        // This presenter handles both message loading and paging. The listeners set in initView
        // look it up only when a pull happens.
        commentPresenter = new MessagePresenter(this);
        replyPresenter = new CommentReplyPresenter(this);
        return view;
    }

    private void initView(View view) {
        refreshLayout = (SmartRefreshLayout) view.findViewById(R.id.proComment_refreshLayout);
        // Pull down: reload the first page
        refreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                loadMore = false;
                // Clears the no-more-data mark so paging can resume after a reload.
                refreshlayout.setNoMoreData(false);
                commentPresenter.loadData(type);
            }
        });
        // Pull up: load the next page
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                loadMore = true;
                commentPresenter.loadMore(type);
            }
        });
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.proComment_recyclerView);
        // 为RecyclerView创建布局管理器; 有GridLayoutManager, LinearLayoutManager, StaggeredGridLayoutManager
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // 创建适配器
        adapter = new ProductCommentAdapter(getContext());
        // 为适配器提供一个回复的监听器接口
        adapter.setListener(replyListener);
        // 给RecyclerView设置一个适配器
        recyclerView.setAdapter(adapter);
        // 初始化Error View
        attachErrorView((RelativeLayout) view.findViewById(R.id.proCommentErrorView));
        showErrorType(ErrorState.Loading);
        ClassicsFooter.REFRESH_FOOTER_NOTHING = getString(R.string.footer_finish);
        refreshLayout.setEnableFooterFollowWhenNoMoreData(true);
    }

    @Override
    public void onStart() {
        // Runs each time the fragment starts, so coming back to it reloads the first page and
        // replaces the list.
        super.onStart();
        // 加载评论数据
        commentPresenter.loadData(type);
    }

    @Override
    public void onLoadComplete() {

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
            // A later page with no items appends nothing. A first page that is present but empty
            // still clears the list.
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
        // The error view is shown before the toast. Passing false tells the refresh layout that
        // the pull failed.
        showErrorType(errorState);
        if (msg != null) {
            ToastManager.getInstance().showToastCenter(getContext(), msg.toString(), ToastManager.TOAST_TYPE.ERROR);
        }
        if (loadMore) {
            refreshLayout.finishLoadMore(false);
        } else {
            refreshLayout.finishRefresh(false);
        }
        loadMore = false;
    }

    @Override
    public void showNoMoreData() {
        loadMore = false;
        // Blocks further pull-ups until a pull-down clears the mark.
        refreshLayout.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void showEmpty() {
        loadMore = false;
        showEmpty(0, 0, 0, 0);
    }

    @Override
    public void showReadResult(ReadMessageResultData data) {
        // A null result is ignored. Otherwise the first page is requested again and replaces the
        // list.
        if (data == null) {
            return;
        }
        commentPresenter.loadData(type);
    }

    @Override
    public void onPostSuccess(String msg) {

    }

    @Override
    public void onPostComplete() {

    }

    @Override
    public void onPostFailed() {

    }
}
