/*
 * Lists the user's favourite goods in a RecyclerView with pull-to-refresh and load-more,
 * requesting pages through FavoritePresenter and receiving them in showGoods, showError and
 * hideLoading. The isLoadingMore flag, set by the load-more listener, tells those callbacks
 * whether to append or replace and which refresh animation to finish. EventBus events keep the
 * list current. A payment success reloads at once, while a favourite change only sets needsRefresh
 * so that the reload waits for the next onResume.
 */
package com.lorrorex.courser.studycenter.view;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorrorex.base.error.BaseErrorView;
import com.lorrorex.base.ui.BaseActivity;
import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.main.GoodsInformation;
import com.lorrorex.courser.common.util.ActivityNavigator;
import com.lorrorex.courser.common.view.custom.HeadBar;
import com.lorrorex.courser.contract2.FavoriteGoodsContract;
import com.lorrorex.courser.eventbus.pay.OnPaySuccessEvent;
import com.lorrorex.courser.eventbus.studycenter.FavoriteEvent;
import com.lorrorex.courser.main.adapter.GoodsListAdapter2;
import com.lorrorex.courser.studycenter.presenter.FavoritePresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MyFavoriteActivity extends BaseActivity implements FavoriteGoodsContract.FavoriteGoodsView {

    @BindView(R.id.myFavoriteRecyclerView)
    RecyclerView myFavoriteRecyclerView;
    @BindView(R.id.myFavoriteRefreshLayout)
    SmartRefreshLayout myFavoriteRefreshLayout;
    @BindView(R.id.defaultErrorView)
    RelativeLayout defaultErrorView;
    @BindView(R.id.headBar)
    HeadBar headBar;

    private FavoriteGoodsContract.FavoriteGoodsPresenter presenter;
    private GoodsListAdapter2 adapter;
    /**
     * True only between a load-more request and the next result, error or end-of-data callback.
     */
    private boolean isLoadingMore = false;

    //回页后刷新
    private boolean needsRefresh = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_study_center_my_favorite);
        // Views are bound before initView and initRefreshLayout, which both use them.
        ButterKnife.bind(this);
        presenter = new FavoritePresenter(this);
        adapter = new GoodsListAdapter2(this);
        EventBus.getDefault().register(this);
        initView();
        initRefreshLayout();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detach();
            presenter = null;
        }
        //注销EventBus
        EventBus.getDefault().unregister(this);
    }

    private void initRefreshLayout() {
        myFavoriteRefreshLayout.setEnableFooterFollowWhenNoMoreData(true);
        myFavoriteRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Clears the no-more-data state set by hideLoading, so load-more works again after
                // a refresh.
                myFavoriteRefreshLayout.resetNoMoreData();
                loadFirstPage();
            }
        });
        myFavoriteRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Set before the request so that showGoods appends this page instead of replacing
                // the list.
                isLoadingMore = true;
                loadNextPage();
            }
        });
    }

    private void initView() {
        setupErrorView(defaultErrorView);
        //自定义布局界面文字
        ClassicsFooter.REFRESH_FOOTER_NOTHING = getString(R.string.footer_finish);
        myFavoriteRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        myFavoriteRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new GoodsListAdapter2.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // position indexes the adapter's full list; a null entry is skipped without
                // opening a detail page.
                GoodsInformation goods = adapter.getAllGoods().get(position);
                if(goods != null) {
                    ActivityNavigator.openProductDetailWithSales(MyFavoriteActivity.this, "", goods.prid, "");
                }
            }
        });

        headBar.setOnHeadBarClickListener(new HeadBar.HeadBarClickListener() {
            @Override
            public void onHeadBarClick(HeadBar.HeadBarButton button) {
                if (button == HeadBar.HeadBarButton.Back) {
                    MyFavoriteActivity.this.finish();
                }
            }
        });

        loadFirstPage();

        setupErrorView(BaseErrorView.ErrorState.Loading);
    }

    /**
     * 展示产品列表
     *
     * @param goods 产品列表
     */
    @Override
    public void showGoods(List<GoodsInformation> goods) {
        // On load-more the page is appended as it is, with no empty check.
        if (isLoadingMore) {
            myFavoriteRefreshLayout.finishLoadMore();
            adapter.addGoods(goods);
        } else {
            myFavoriteRefreshLayout.finishRefresh();
            // Only a first-page load can show NoData; the early return leaves isLoadingMore
            // unchanged, and it is already false on this path.
            if (goods == null || goods.size() == 0) {
                setupErrorView(BaseErrorView.ErrorState.NoData);
                //进行空样式设置
                return;
            }
            // Old items are cleared so that a refresh does not duplicate the list.
            adapter.clearGoods();
            adapter.addGoods(goods);
        }
        isLoadingMore = false;
        hideErrorView();
    }

    public void loadFirstPage() {
        // Load-more is enabled on each first-page load, so a refresh brings paging back.
        myFavoriteRefreshLayout.setEnableLoadMore(true);
        presenter.selectTab(1);
    }

    public void loadNextPage() {
        presenter.loadMore();
    }

    //隐藏加载过程
    @Override
    public void hideLoading() {
        // Marks the end of data: the footer shows the finished text set in initView, and the
        // no-more-data state lasts until resetNoMoreData in onRefresh.
        myFavoriteRefreshLayout.finishLoadMoreWithNoMoreData();
        isLoadingMore = false;
    }

    @Subscribe
    public void onEvent(OnPaySuccessEvent event) {
        if (event != null && event.getEventKey() != null) {
            // A payment success reloads at once, even when this screen is not in front.
            onRefreshData();
        }
    }

    @Override
    protected void onRefreshData() {
        super.onRefreshData();
        loadFirstPage();
    }


    @Override
    public void showError(String message) {
        // Finishes whichever animation is running so that the layout does not keep spinning.
        if (isLoadingMore) {
            myFavoriteRefreshLayout.finishLoadMore();
        } else {
            myFavoriteRefreshLayout.finishRefresh();
        }
        isLoadingMore = false;
        setupErrorView(BaseErrorView.ErrorState.Error);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (needsRefresh) {
            onRefreshData();
            // The flag is cleared after the reload, so one favourite change triggers one reload.
            needsRefresh = false;
        }
    }

    @Subscribe
    public void onEvent(FavoriteEvent event) {
        if (event != null && event.getEventKey() != null) {
            // Only marks the list as stale; the reload happens in onResume.
            needsRefresh = true;
        }
    }
}
