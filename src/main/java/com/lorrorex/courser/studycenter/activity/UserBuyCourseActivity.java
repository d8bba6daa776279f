/*
 * Shows the list of bought goods with pull-to-refresh, load-more paging and a one-group subject
 * filter opened in a bottom popup. onCreate builds the goods presenter and the label presenter,
 * then initView wires the refresh listeners, the adapter, the header click targets and the
 * FilterView, and starts the first goods load and the label load. Goods results come back through
 * showGoods, showGoodsError and showNoMoreData. These read the shared loadingMore flag to decide
 * whether to finish load-more or refresh, and whether to append to the list or replace it. Labels
 * arrive in showLabels and become filter groups. A filter choice rewrites selectedTags, which both
 * the first-page load and the next-page load send.
 */
package com.lorrorex.courser.studycenter.activity;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorrorex.base.error.BaseErrorView;
import com.lorrorex.base.ui.BaseActivity;
import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.main.GoodsInformation;
import com.lorrorex.courser.bean.main.SubjectLabelData;
import com.lorrorex.courser.common.dragedit.FilterAdapter;
import com.lorrorex.courser.common.util.ActivityNavigator;
import com.lorrorex.courser.common.view.custom.HeadBar;
import com.lorrorex.courser.common.view.filter.FilterView;
import com.lorrorex.courser.contract2.FavoriteGoodsContract;
import com.lorrorex.courser.studycenter.presenter.FavoritePresenter;
import com.lorrorex.courser.contract4.SubjectLabelContract;
import com.lorrorex.courser.presenter2.SubjectLabelPresenter;
import com.lorrorex.courser.studycenter.adapter.GoodsListAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

import java.util.ArrayList;
import java.util.List;

/**
 * des:我购买的课程页面
 */
public class UserBuyCourseActivity extends BaseActivity implements FavoriteGoodsContract.FavoriteGoodsView, SubjectLabelContract.SubjectLabelView, View.OnClickListener {

    @BindView(R.id.headBar)
    HeadBar headBar;
    @BindView(R.id.tvHeaderFilter)
    TextView tvHeaderFilter;

    @BindView(R.id.imgHeaderFilter)
    ImageView imgHeaderFilter;

    @BindView(R.id.llHeaderFilterBtnContainer)
    LinearLayout llHeaderFilterBtnContainer;
    /**
     * Holds at most one tag, the value of the chosen filter item; it is empty for the "cid=0"
     * choice. filterListener clears and refills it, and loadCourses and loadMoreCourses both pass
     * it to the presenter.
     */
    private List<String> selectedTags = new ArrayList<>();
    @BindView(R.id.recyclerViewList)
    RecyclerView recyclerViewList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private GoodsListAdapter courseAdapter;
    private FavoriteGoodsContract.FavoriteGoodsPresenter coursePresenter;
    /**
     * Only onLoadMore sets this to true. Every goods callback reads it to pick finishLoadMore or
     * finishRefresh, and append or replace, then resets it to false.
     */
    private boolean loadingMore = false;// 是否是加载更多
    /**
     * Created lazily by ensurePopupWindow and reused every time the filter opens.
     */
    private PopupWindow popupWindow;
    @BindView(R.id.errorViewRoot)
    RelativeLayout errorViewRoot;
    private SubjectLabelPresenter presenter;
    private String subjectType = "Subject"; // 课程的分类类型
    /**
     * Rebuilt from scratch by buildFilterGroups on each non-null showLabels.
     */
    private ArrayList<FilterAdapter.FilterGroup> filterGroups;
    private FilterView filterView;
    /**
     * Key of the last applied filter. Its initial value "cid=0" means that picking the all option
     * first does not start a reload.
     */
    private String selectedFilter = "cid=0";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_study_center_user_buy_course);
        ButterKnife.bind(this);

        // Both presenters must exist before initView, because initView already calls loadCourses
        // and presenter.loadLabel.
        // This screen is also the subject-label view, which shares showError and hideLoading, so
        // the goods presenter reports through its own view: a failed load shows the goods error,
        // and hideLoading (no further page) ends loading with no more data.
        coursePresenter = new FavoritePresenter(new FavoriteGoodsContract.FavoriteGoodsView() {
            @Override
            public void showError(String errorMessage) {
                showGoodsError(errorMessage);
            }

            @Override
            public void hideLoading() {
                showNoMoreData();
            }

            @Override
            public void showGoods(List<GoodsInformation> data) {
                UserBuyCourseActivity.this.showGoods(data);
            }
        });
        presenter = new SubjectLabelPresenter(this);
        initView();
    }

    /**
     * 初始化view
     */
    private void initView() {
        super.setupErrorView(errorViewRoot);
        // The text is set through the class rather than on this screen's footer instance, so the
        // value is shared.
        ClassicsFooter.REFRESH_FOOTER_NOTHING = getString(R.string.footer_finish);
        refreshLayout.setEnableFooterFollowWhenNoMoreData(true);
        //下拉刷新操作
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Clears the no-more-data lock left by showNoMoreData. Without this, load-more
                // would stay blocked after a refresh.
                refreshLayout.resetNoMoreData();
                loadCourses();
            }
        });
        //上拉加载更多
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Set before the request so that the reply is appended instead of replacing the
                // list.
                loadingMore = true;
                loadMoreCourses();
            }
        });

        // 设置点击事件的监听
        courseAdapter = new GoodsListAdapter(this);
        courseAdapter.setOnItemClickListener(new GoodsListAdapter.GoodsItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // position indexes the adapter's current list. A null entry opens nothing;
                // otherwise the detail screen gets prid and empty strings for the other arguments.
                List<GoodsInformation> goods = courseAdapter.getGoods();
                GoodsInformation good = goods.get(position);
                if (good != null) {
                    ActivityNavigator.openProductDetailWithSales(UserBuyCourseActivity.this, "", good.prid, "");
                }
            }
        });
        recyclerViewList.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewList.setAdapter(courseAdapter);

        // All three header views route to onClick, which opens the same popup.
        tvHeaderFilter.setOnClickListener(this);
        imgHeaderFilter.setOnClickListener(this);
        llHeaderFilterBtnContainer.setOnClickListener(this);

        // Created before any labels arrive; showLabels fills it later.
        filterView = new FilterView(this);
        filterView.setOnFilterListener(filterListener);

        headBar.setOnHeadBarClickListener(new HeadBar.HeadBarClickListener() {
            @Override
            public void onHeadBarClick(HeadBar.HeadBarButton button) {
                if (button == HeadBar.HeadBarButton.Back) {
                    finish();
                }
            }
        });

        // 加载课程数据
        loadCourses();
        // 设置加载状态
        super.setupErrorView(BaseErrorView.ErrorState.Loading);
        // 获取课程分类
        presenter.loadLabel(subjectType);
    }

    /**
     * The label-side callbacks do nothing, so label loading and label failures change no UI. Goods
     * reports go through the view built in onCreate instead.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String error) {

    }

    /**
     * Ends whichever gesture is running and shows the Error state; the goods already listed stay
     * in the adapter.
     */
    public void showGoodsError(String error) {
        if (loadingMore) {
            refreshLayout.finishLoadMore();
        } else {
            refreshLayout.finishRefresh();
        }
        loadingMore = false;
        super.setupErrorView(BaseErrorView.ErrorState.Error);
    }

    public void showNoMoreData() {
        // Blocks further load-more until resetNoMoreData runs, either on pull-to-refresh or on a
        // filter change.
        refreshLayout.finishLoadMoreWithNoMoreData();
        loadingMore = false;
    }

    @Override
    public void showLabels(SubjectLabelData map) {
        // A null result keeps the previous filter groups and FilterView data.
        if (map == null) {
            return;
        }

        buildFilterGroups(map);
        filterView.setData(filterGroups);
    }

    @Override
    public void showGoods(List<GoodsInformation> cards) {
        if (loadingMore) {
            refreshLayout.finishLoadMore();
            // A load-more page is appended without an empty check, so an empty page adds nothing.
            courseAdapter.addGoods(cards);
        } else {
            // An empty or null first page ends the refresh, clears the list and shows the NoData
            // state, returning before hideErrorView.
            if (cards == null || cards.size() == 0) {
                refreshLayout.finishRefresh();
                courseAdapter.clear();
                super.setupErrorView(BaseErrorView.ErrorState.NoData);
                return;
            }
            refreshLayout.finishRefresh();
            courseAdapter.clear();
            courseAdapter.addGoods(cards);
            // Both scroll calls return the list to the top after it has been replaced.
            recyclerViewList.scrollToPosition(0);
            ((LinearLayoutManager) recyclerViewList.getLayoutManager()).scrollToPositionWithOffset(0, 0);
        }
        loadingMore = false;
        // Reached for every load-more reply and for a non-empty first page.
        super.hideErrorView();
    }

    /**
     * 加载课程
     */
    public void loadCourses() {
        // Turns load-more back on for the new list.
        refreshLayout.setEnableLoadMore(true);
        // Each fresh load calls cancelFavorite with 1 and the current tags; the reply reaches
        // showGoods, showGoodsError or showNoMoreData.
        coursePresenter.cancelFavorite(1, selectedTags);
    }

    /**
     * 加载更多的课程
     */
    public void loadMoreCourses() {
        // Only the tags are passed; this class keeps no page count of its own.
        coursePresenter.filterByTags(selectedTags);
    }

    @Override
    public void onClick(View v) {
        int bid = v.getId();
        switch (bid) {
            case R.id.imgHeaderFilter:
            case R.id.llHeaderFilterBtnContainer:
            case R.id.tvHeaderFilter:
                // The popup is anchored to the decor view, so it covers the window rather than the
                // tapped header.
                showFilterPopup(getWindow().getDecorView());
                break;
        }
    }

    private void showFilterPopup(View view) {
        // Recreates the filter view if it is missing, wiring the same listener as initView does.
        if (filterView == null) {
            filterView = new FilterView(this);
            filterView.setOnFilterListener(filterListener);
        }

        ensurePopupWindow(view);
        // FilterView is handed the shared window on each open, before it becomes that window's
        // content.
        filterView.popupWindow = popupWindow;
        popupWindow.setContentView(filterView);

        popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        popupWindow.update();
        filterView.show();

        filterView.setFocusable(true);
        filterView.setFocusableInTouchMode(true);
        // Dismissing the popup does nothing further.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
    }

    private void ensurePopupWindow(View view) {
        if (popupWindow == null) {
            DisplayMetrics dm = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(dm);
            int screenW = dm.widthPixels;
            // Width comes from the display's pixel width and height matches the parent. The
            // content stays null until showFilterPopup sets it.
            popupWindow = new PopupWindow(null, screenW, ViewGroup.LayoutParams.MATCH_PARENT);
            popupWindow.setFocusable(true);
            // Focusable plus outside-touchable lets a touch outside the popup dismiss it.
            popupWindow.setOutsideTouchable(true);
        }
    }


    private FilterView.OnFilterListener filterListener = new FilterView.OnFilterListener() {
        @Override
        public void onFilterChanged(String key, String value) {
            // Key "cid=0" gives the header "全部" and empty tags. Any other key with value v gives
            // the header v and tags [v].
            tvHeaderFilter.setText(key.equals("cid=0") ? "全部" : value);
            selectedTags.clear();
            if (!key.equals("cid=0")) {
                selectedTags.add(value);
            }
            // The flags reset even when the key is unchanged, so the next load-more starts clean.
            loadingMore = false;
            refreshLayout.resetNoMoreData();
            // Reloads only on a key change; selectedFilter is updated afterwards either way.
            if (!key.equals(selectedFilter)) {
                loadCourses();
            }
            selectedFilter = key.toString();
        }

        @Override
        public void onRetry() {
            // Retry in the filter view asks for labels again with the same type.
            presenter.loadLabel(subjectType);
        }
    };


    /**
     * 设置标签数据
     */
    private void buildFilterGroups(SubjectLabelData labels) {
        if (labels == null) {
            return;
        }

        // A new list is made on every call, replacing the previous groups.
        filterGroups = new ArrayList<>();

        FilterAdapter.FilterGroup filterGroup;
        FilterAdapter.FilterItem filterItem;

        // 科目
        {
            filterGroup = new FilterAdapter.FilterGroup();
            filterGroup.setKey("cid");
            filterGroup.setTitle("科目");
            List<FilterAdapter.FilterItem> items = new ArrayList<>();
            List<SubjectLabelData.Rpbd> sorts = labels.rpbd;
            // A null or empty rpbd gives a "cid" group with no items.
            if (sorts != null && sorts.size() > 0) {
                filterItem = new FilterAdapter.FilterItem();
                filterItem.setName("全部");
                // The leading "全部" item has key "0" and starts selected.
                filterItem.setKey("0");
                filterItem.setSelected(true);
                items.add(filterItem);
                for (int i = 0; i < sorts.size(); i++) {
                    SubjectLabelData.Rpbd sort = sorts.get(i);
                    filterItem = new FilterAdapter.FilterItem();
                    filterItem.setName(sort.lpvna);
                    filterItem.setKey(sort.lasb + "");
                    filterItem.setSelected(false);
                    // An item whose lasb equals 0 is also selected and sets the header text. That
                    // can leave two selected items, "全部" and this one.
                    if (sort.getLasb().equals(0)) {
                        filterItem.setSelected(true);
                        tvHeaderFilter.setText(sort.getLpvna());
                    }
                    items.add(filterItem);
                }
            }
            filterGroup.setList(items);
            filterGroups.add(filterGroup);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The goods presenter is detached; the label presenter is only dropped.
        if (coursePresenter != null) {
            coursePresenter.detach();
            coursePresenter = null;
        }
        if (presenter != null) {
            presenter = null;
        }
    }

    @Override
    protected void onRefreshData() {
        super.onRefreshData();
        // Retry from the base error view reloads both goods and labels.
        loadCourses();
        presenter.loadLabel(subjectType);
    }
}
