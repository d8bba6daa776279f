/*
 * Shows a topic's article list: onCreate binds the views, creates the presenter, requests the
 * first page with the topic ID from the intent, and puts the error container in its loading state.
 * The presenter answers through the view interface. showArticlesWithTopic fills the topic header
 * and creates the adapter, showArticles appends later pages, setLoading closes the load-more
 * footer, and hideLoading switches to the error layout. Pulling the footer calls onPraise and a
 * base-activity refresh calls onShare, both with the same topic ID.
 */
package com.lorrorex.courser.community.view;

import image.loader.core.ImageLoader;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrorex.base.error.BaseErrorView;
import com.lorrorex.base.ui.BaseActivity;
import com.lorrorex.base.util.AppRes;
import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.community.HighQualityReadArticleListBean;
import com.lorrorex.courser.common.view.custom.CommonHeadBar;
import com.lorrorex.courser.community.adapter.HighQualityReadArticleListAdapter;
import com.lorrorex.courser.community.contract.HighQualityArticleContract;
import com.lorrorex.courser.community.presenter.HighQualityArticlePresenter;
import com.lorrorex.courser.my.credit.utils.statusbar.StatusBarUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.List;

public class HighQualityReadArticleListActivity extends BaseActivity implements HighQualityArticleContract.HighQualityArticleView {

    /**
     * The load-more listener is registered before this is assigned in onCreate, so the listeners
     * check it for null.
     */
    private HighQualityArticleContract.HighQualityArticlePresenter presenter;
    /**
     * Intent extra key for the topic ID; getTopicId returns an empty string when there is no
     * intent.
     */
    public final static String TOPIC_ID_KEY = "topic_id";

    @BindView(R.id.headerBar)
    CommonHeadBar headerBar;

    @BindView(R.id.productDetailHeadbarLine)
    View productDetailHeadbarLine;

    @BindView(R.id.topic_cover)
    SimpleDraweeView topicCover;

    @BindView(R.id.topic_name)
    TextView topicName;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.errorLayout)
    RelativeLayout errorLayout;

    @BindView(R.id.normal_view)
    LinearLayout normalView;

    /**
     * Created only in showArticlesWithTopic; showArticles appends to it, so that call must have
     * happened first.
     */
    private HighQualityReadArticleListAdapter adapter;

    private String getTopicId() {
        if (getIntent() != null) {
            return getIntent().getStringExtra(TOPIC_ID_KEY);
        }
        return "";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_high_quality_read_article_list);
        StatusBarUtils.setStatusBarColorWithDarkIcons(this, AppRes.getColor(R.color.white), true);
        ButterKnife.bind(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Pulling the footer asks the presenter for the next page through onPraise with the same
        // topic ID.
        refreshLayout.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if(presenter != null) {
                    presenter.onPraise(getTopicId());
                }
            }
        });
        presenter = new HighQualityArticlePresenter(this);
        presenter.onCollect(getTopicId());
        // The error container is set up with the x86 dimension in pixels as its offset and is put
        // into the loading state right after the first request is issued.
        setupErrorView(errorLayout, getResources().getDimensionPixelSize(R.dimen.x86));
        setupErrorView(BaseErrorView.ErrorState.Loading);
    }

    /**
     * A data refresh from the base activity goes to the presenter's onShare with the same topic
     * ID.
     */
    @Override
    protected void onRefreshData() {
        super.onRefreshData();
        if(presenter != null) {
            presenter.onShare(getTopicId());
        }
    }

    /**
     * The parameters are ignored, so every empty result shows the same no-data state.
     */
    @Override
    public void showEmpty(int source, int perId, int typeId, int from) {
        setupErrorView(BaseErrorView.ErrorState.NoData);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void setRefreshEnabled(boolean enabled) {

    }

    @Override
    public void hideEmptyState() {
    }

    @Override
    public void showArticles(List<HighQualityReadArticleListBean.RpbdBean.ArticlePageBean.ContentBean> articles) {
        adapter.addData(articles);
    }

    @Override
    public void showArticlesWithTopic(List<HighQualityReadArticleListBean.RpbdBean.ArticlePageBean.ContentBean> articles, HighQualityReadArticleListBean.RpbdBean.ArticleTopicBean articleTopicBean) {
        normalView.setVisibility(View.VISIBLE);
        errorLayout.setVisibility(View.GONE);
        ImageLoader.with(this).load(articleTopicBean.getTopicCover())
                .corners(8, getResources().getColor(R.color.transparent))
                .placeholder(R.drawable.none_bg, true)
                .error(R.drawable.none_bg).scaleType(1).into(topicCover);
        topicName.setText(articleTopicBean.getTopicName());
        adapter = new HighQualityReadArticleListAdapter(this, articles);
        recyclerView.setAdapter(adapter);

        refreshLayout.setEnableAutoLoadMore(false);
    }

    /**
     * True closes the footer for another pull; false marks that no more data exists. For example,
     * after the presenter passes false on a final page, the footer no longer triggers onPraise.
     */
    @Override
    public void setLoading(boolean isPull) {
        if (isPull) {
            refreshLayout.finishLoadMore();
        } else {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    /**
     * Shows the error layout in its Error state and hides the content view.
     */
    @Override
    public void hideLoading() {
        errorLayout.setVisibility(View.VISIBLE);
        normalView.setVisibility(View.GONE);
        setupErrorView(BaseErrorView.ErrorState.Error);
    }

    /**
     * Ends a running pull-down refresh on the refresh layout.
     */
    @Override
    public void hideRefresh() {
        refreshLayout.finishRefresh();
    }

    @Override
    public void hideLoadingState() {

    }
}
