/*
 * Shows one topic's detail and its posts in a refreshable list, driven by a TopicPostPresenter
 * that reports back through the TopicDetailView methods. onCreate sets the layout, registers with
 * EventBus and binds views. It then runs initView before initData, so the error view and listeners
 * exist before the presenter is created and first called with the topic id. The topic itself comes
 * from the launching intent's EXTRA_TOPIC_MODEL extra. Focus, star and collection events are
 * forwarded to the adapter, string and login events trigger presenter calls, and the activity
 * unregisters from EventBus in onDestroy.
 */
package com.lorrorex.courser.coffee.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorrorex.base.error.BaseErrorView;
import com.lorrorex.base.ui.BaseActivity;
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.courser.R;
import com.lorrorex.courser.analytics.StatLogger;
import com.lorrorex.courser.coffee.contract.TopicDetailContract;
import com.lorrorex.courser.coffee.presenter.TopicPostPresenter;
import com.lorrorex.courser.coffee.util.CafeTracker;
import com.lorrorex.courser.coffee.util.CoffeeHelper;
import com.lorrorex.courser.coffee.adapter.TopicDetailAdapter;
import com.lorrorex.courser.coffee.view.viewmodel.PostItem;
import com.lorrorex.courser.coffee.view.viewmodel.TopicDetailViewModel;
import com.lorrorex.courser.coffee.view.viewmodel.TopicViewModel;
import com.lorrorex.courser.coffee.view.widget.postcard.VoicePlayerManager;
import com.lorrorex.courser.common.util.ActivityNavigator;
import com.lorrorex.courser.common.view.custom.CommonHeadBar;
import com.lorrorex.courser.eventbus.cafe.CollectionTypeChangeEvent;
import com.lorrorex.courser.eventbus.cafe.FocusOnChangeEvent;
import com.lorrorex.courser.eventbus.cafe.StarTypeChangeEvent;
import com.lorrorex.courser.eventbus.user.LoginSuccessEvent;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class TopicDetailActivity extends BaseActivity implements TopicDetailContract.TopicDetailView {

    /**
     * Intent extra key for the Parcelable TopicViewModel; initData reads it and every later use of
     * topicViewModel assumes it was present.
     */
    public static final String EXTRA_TOPIC_MODEL = "topic_detail_model";
    /**
     * Request code used when opening the post-message screen for this topic from onViewClicked.
     */
    public static final int REQUEST_CODE_POST = 11;
    private int firstVisiblePosition;
    /**
     * -1 means there is no position to restore; showTopicDetail scrolls only when the value
     * differs from -1.
     */
    private int pendingScrollPosition;


    @BindView(R.id.error_view)
    RelativeLayout errorView;
    @BindView(R.id.headBar)
    CommonHeadBar headBar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshView)
    SmartRefreshLayout refreshView;

    private TopicDetailContract.TopicDetailPresenter presenter;
    private TopicDetailAdapter adapter;
    @BindView(R.id.return_top)
    View returnTop;
    @BindView(R.id.post_message)
    View postMessage;

    private TopicViewModel topicViewModel;

    public TopicDetailActivity() {
        firstVisiblePosition = 0;
        pendingScrollPosition = -1;
    }

    private void initErrorView() {
        // Registers the error view with BaseActivity together with the pixel size of R.dimen.x86,
        // then starts it in the loading state until a presenter callback changes it.
        setupErrorView(errorView, errorView.getContext().getResources().getDimensionPixelSize(R.dimen.x86));
        setupErrorView(BaseErrorView.ErrorState.Loading);
    }

    private void initData() {
        Intent intent = getIntent();
        // getParcelableExtra returns null when the extra is missing, and the getTopicId call two
        // lines down would then throw a NullPointerException.
        topicViewModel = intent.getParcelableExtra(EXTRA_TOPIC_MODEL);
        presenter = new TopicPostPresenter(this);
        presenter.likeTopic(topicViewModel.getTopicId());
    }

    private void initView() {
        initErrorView();
        // REFRESH_FOOTER_NOTHING is a static field, so this text applies to every ClassicsFooter
        // in the process, not just this screen.
        ClassicsFooter.REFRESH_FOOTER_NOTHING = getString(R.string.footer_finish);
        refreshView.setEnableFooterFollowWhenNoMoreData(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        // Both listeners read presenter and topicViewModel when they fire, not when registered, so
        // initData assigning them after initView is enough as long as no gesture fires before
        // onCreate finishes.
        refreshView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                presenter.unlikeTopic(topicViewModel.getTopicId());
            }
        });
        refreshView.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                presenter.collectTopic(topicViewModel.getTopicId());
            }
        });

        // Shows the "back to top" button once the list is scrolled past the tenth item
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                // With any other layout manager type the button's visibility is left unchanged.
                if(layoutManager instanceof LinearLayoutManager){
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                    // Example: a last visible position of 11 shows the button, while a position of
                    // 10 or lower hides it again.
                    int lastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition();
                    firstVisiblePosition = linearLayoutManager.findFirstVisibleItemPosition();
                    if(lastVisibleItemPosition >10){
                        returnTop.setVisibility(View.VISIBLE);
                    }else {
                        returnTop.setVisibility(View.GONE);
                    }
                }
            }
        });

    }

    @Override
    public void setRefreshing(boolean refreshing) {
        // true ends load-more normally; false ends it and marks that no more data exists, so the
        // footer stops offering loads until resetNoMoreData is called.
        if (refreshing) {
            refreshView.finishLoadMore();
        } else {
            refreshView.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void showTopicDetail(TopicDetailViewModel topicDetailViewModel) {
        // Each call builds a fresh adapter, so posts appended earlier are dropped; resetNoMoreData
        // re-enables load-more after an earlier setRefreshing(false).
        adapter = new TopicDetailAdapter(this, topicDetailViewModel);
        recyclerView.setAdapter(adapter);
        refreshView.resetNoMoreData();
        if(pendingScrollPosition != -1){
            recyclerView.scrollToPosition(pendingScrollPosition);
        }
    }

    @Override
    public void showLoading(boolean forceShow) {
        setupErrorView(BaseErrorView.ErrorState.Loading);
    }

    @Override
    public void showEmpty(int firstAnchor, int firstSide, int secondAnchor, int secondSide) {
        // The four position arguments are ignored; 0 is passed where TopicListActivity passes a
        // drawable resource.
        super.setEmptyErrorView(0, R.string.coffee_empty_text);
        setupErrorView(BaseErrorView.ErrorState.NoData);
    }

    @Override
    public void showContent() {
        super.hideErrorView();
    }

    @Override
    public void hideLoading() {
        // This puts the error view into its Error state; showContent and hideLoadingState are the
        // calls that hide it.
        setupErrorView(BaseErrorView.ErrorState.Error);
    }

    @Override
    public void showPosts(List<PostItem> posts) {
        // adapter is null until showTopicDetail has run once, so posts must not be delivered
        // before the first detail.
        adapter.appendPosts(posts);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_topic_detail);
        // Registered before views are bound and data is loaded, which is why the event handlers
        // below check adapter or presenter for null before use.
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        initView();
        initData();
        // Relies on initData having already read topicViewModel from the intent.
        CafeTracker.trackTopicView(topicViewModel.getTopicId(), topicViewModel.getTopicName());

        StatLogger.logInfo("TopicDetails");
    }

    @Override
    public void showToast(String msg, ToastManager.TOAST_TYPE type) {
        ToastManager.getInstance().showToastCenter(msg, type);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops EventBus from delivering events to, and holding a reference to, the
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(FocusOnChangeEvent focusOnChangeEvent) {
        if(adapter!= null){
            adapter.onFocusChanged(focusOnChangeEvent);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops playback on the shared VoicePlayerManager instance whenever this screen leaves the
        // foreground.
        VoicePlayerManager.getInstance().stop();
    }

    @Override
    protected void onRefreshData() {
        // Repeats the same presenter call that initData makes on creation.
        presenter.likeTopic(topicViewModel.getTopicId());
    }

    @Subscribe
    public void onEvent(String event) {
        if (presenter != null) {
            // Both string checks run independently; TextUtils.equals also returns false for a null
            // event rather than throwing.
            if (TextUtils.equals(event, "delete_post_success")) {
                presenter.unlikeTopic(topicViewModel.getTopicId());
            }
            if (TextUtils.equals(event, "send_post_success")) {
                presenter.likeTopic(topicViewModel.getTopicId());
            }
        }
    }

    @Override
    public void showLoadMore() {
        refreshView.finishRefresh();
    }

    @Override
    public void hideLoadingState() {
        super.hideErrorView();
    }

    @Subscribe
    public void onEvent(LoginSuccessEvent event) {
        if (presenter != null) {
            presenter.unlikeTopic(topicViewModel.getTopicId());
        }
    }

    @Subscribe
    public void onEvent(StarTypeChangeEvent event) {
        if (adapter != null) {
            adapter.onStarChanged(event);
            // The adapter is updated first, and a toast is shown only when the event carries a
            // non-empty error message.
            if (!TextUtils.isEmpty(event.errorMsg)) {
                showToast(event.errorMsg, ToastManager.TOAST_TYPE.ERROR);
            }
        }
    }

    @Subscribe
    public void onEvent(CollectionTypeChangeEvent collectionTypeChangeEvent) {
        if (adapter != null) {
            adapter.onCollectionChanged(collectionTypeChangeEvent);
            if (!TextUtils.isEmpty(collectionTypeChangeEvent.errorMsg)) {
                showToast(collectionTypeChangeEvent.errorMsg, ToastManager.TOAST_TYPE.ERROR);
            }
        }
    }

    @OnClick({R.id.return_top, R.id.post_message})
    public void onViewClicked(View view) {
        // Both buttons share this handler, so the view id decides the action.
        switch (view.getId()) {
            case R.id.return_top:
                recyclerView.scrollToPosition(0);
                break;
            case R.id.post_message:
                // Users who are not logged in are sent to the login screen instead of the post
                // screen.
                if (CoffeeHelper.isLoggedIn(getContext())) {
                    ActivityNavigator.openPostMessageForTopic(this, topicViewModel, REQUEST_CODE_POST);
                } else {
                    ActivityNavigator.openLogin(getContext());
                }
                break;
        }
    }
}
