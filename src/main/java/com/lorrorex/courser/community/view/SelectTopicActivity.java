/*
 * Lists the topics of one subject and returns the topic the user taps. onCreate binds views with
 * ButterKnife, creates the presenter, reads the subject id from the intent and requests the first
 * page with shareTopic. Pull-to-refresh and error retry call shareTopic again, and load-more calls
 * deleteTopic. Presenter callbacks replace the list (showTopicCollected), append to it
 * (showTopicDetail) or end paging (showNoTopics). A tap posts SelectTopicEvent on the default
 * EventBus and finishes, so the opener gets the choice through the event.
 */
package com.lorrorex.courser.community.view;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorrorex.base.adapter.pager.HeaderFooterAdapter;
import com.lorrorex.base.error.BaseErrorView;
import com.lorrorex.courser.R;
import com.lorrorex.courser.analytics.StatLogger;
import com.lorrorex.courser.bean.community.Topic;
import com.lorrorex.courser.common.view.custom.HeadBar;
import com.lorrorex.courser.community.adapter.SelectTopicAdapter;
import com.lorrorex.courser.community.contract.TopicContract;
import com.lorrorex.courser.community.presenter.TopicPagePresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

import org.greenrobot.eventbus.EventBus;

import com.lorrorex.courser.eventbus.community.SelectTopicEvent;

public class SelectTopicActivity extends CommunityBaseActivity implements TopicContract.TopicView, OnRefreshLoadMoreListener {
    /**
     * Intent extra holding an int subject id; when it is missing, subjectId becomes -1.
     */
    public static final String SUBJECT_ID_KEY = "subject_id";
    private Unbinder unbinder;
    private TopicPagePresenter presenter;
    @BindView(R.id.rootView)
    RelativeLayout rootView;
    @BindView(R.id.headBar)
    HeadBar mHeadBar;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.topicsRecycler)
    RecyclerView mTopicsRecycler;
    private SelectTopicAdapter adapter;
    private int subjectId;

    /**
     * Null-checked because unbind in onDestroy clears mSmartRefreshLayout.
     */
    private void finishRefreshing() {
        if (mSmartRefreshLayout != null) {
            mSmartRefreshLayout.finishRefresh();
            mSmartRefreshLayout.finishLoadMore();
        }
    }

    private void initData() {
        presenter.shareTopic(subjectId);
    }

    private void initView() {
        // The error view is offset by the y84 dimension plus one pixel and shows Loading until the
        // first callback.
        setupErrorView(rootView, (int) getResources().getDimension(R.dimen.y84) + 1);
        setupErrorView(BaseErrorView.ErrorState.Loading);
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(this);
        mSmartRefreshLayout.setEnableFooterFollowWhenNoMoreData(true);
        mTopicsRecycler.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SelectTopicAdapter();
        mTopicsRecycler.setAdapter(adapter);
        adapter.setOnItemClickListener(new HeaderFooterAdapter.OnItemClickListener<Topic.RpbdBean.CotBean>() {
            @Override
            public void onItemClick(View itemView, int position, Topic.RpbdBean.CotBean item) {
                StatLogger.logInfo("questions_topicselection");
                EventBus.getDefault().post(SelectTopicEvent.build(item));
                finish();
            }
        });
    }


    @Override
    public void showNoTopics() {
        ClassicsFooter.REFRESH_FOOTER_FINISH = getString(R.string.footer_finish);
        finishRefreshing();
        if (mSmartRefreshLayout != null) {
            mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        mSmartRefreshLayout.resetNoMoreData();
        presenter.shareTopic(subjectId);
    }

    @Override
    public void showTopicDetail(Topic topic) {
        adapter.addItems(topic.rpbd.cot);
        hideErrorView();
        ClassicsFooter.REFRESH_FOOTER_FINISH = getString(R.string.footer_completed);
        finishRefreshing();
    }

    @Override
    public void showTopicCollected(Topic topic) {
        adapter.clearItems();
        adapter.addItems(topic.rpbd.cot);
        if (adapter.getItems().size() == 0) {
            setupErrorView(BaseErrorView.ErrorState.NoData);
        } else {
            hideErrorView();
        }
        finishRefreshing();
    }

    @Override
    public void showTopicUpdated(Topic topic) {
        setupErrorView(BaseErrorView.ErrorState.Error);
        finishRefreshing();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before ButterKnife.bind, and presenter and subjectId must
        // exist before initData issues the first request.
        setContentView(R.layout.activity_topics);
        unbinder = ButterKnife.bind(this);
        presenter = new TopicPagePresenter(this);
        subjectId = getIntent().getIntExtra(SUBJECT_ID_KEY, -1);
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        // Unbinding nulls the four bound view fields.
        super.onDestroy();
        unbinder.unbind();
    }

    @Override
    protected void onRefreshData() {
        super.onRefreshData();
        mSmartRefreshLayout.resetNoMoreData();
        presenter.shareTopic(subjectId);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        presenter.deleteTopic(subjectId);
    }
}
