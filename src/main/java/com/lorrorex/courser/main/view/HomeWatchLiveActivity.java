/*
 * Shows all live courses in a pull-to-refresh, paged list, with a subject filter popup and a link
 * to a date view. onCreate binds views, registers with EventBus, creates LessonPresenter for the
 * course list and SubjectLabelPresenter for the filter subjects, then initViews loads the first
 * page. Results come back through showGoods, showMessage, hideLoading17 and showLabels. The
 * loadingMore flag tells these callbacks whether the pending request appends a page or replaces
 * the list. Choosing a filter sets categoryId and reloads, and a payment success event also
 * reloads.
 */
package com.lorrorex.courser.main.view;

import android.os.Bundle;
import android.text.TextUtils;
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
import com.lorrorex.courser.eventbus.pay.OnPaySuccessEvent;
import com.lorrorex.courser.mall.adapter.NewLiveListAdapter;
import com.lorrorex.courser.contract4.SubCourseContract;
import com.lorrorex.courser.contract4.SubjectLabelContract;
import com.lorrorex.courser.presenter2.LessonPresenter;
import com.lorrorex.courser.presenter2.SubjectLabelPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 全部直播
 */
public class HomeWatchLiveActivity extends BaseActivity implements SubCourseContract.SubCourseView, View.OnClickListener, SubjectLabelContract.SubjectLabelView {
    @BindView(R.id.headBar)
    HeadBar headBar;
    @BindView(R.id.tvHeaderFilter)
    TextView tvHeaderFilter;
    @BindView(R.id.imgHeaderFilter)
    ImageView imgHeaderFilter;
    @BindView(R.id.llHeaderFilterBtnContainer)
    LinearLayout llHeaderFilterBtnContainer;
    @BindView(R.id.recyclerViewList)
    RecyclerView recyclerViewList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.errorViewRoot)
    RelativeLayout errorViewRoot;
    private ArrayList<FilterAdapter.FilterGroup> filterGroups;
    private PopupWindow popupWindow;
    private FilterView filterView;
    /**
     * Passed to loadLabel in onStart to request the filter subjects.
     */
    private String filterKey = "Subject";
    /**
     * The last filter key applied; onFilterChanged compares a new key with it to skip reloading
     * when the same key is picked again.
     */
    private String filterParams = "lasb=0";
    /**
     * Starts at 0 and is sent to selectTab on each full load; the filter listener sets it from the
     * number after '=' in the chosen key.
     */
    private int categoryId;
    private SubCourseContract.SubCoursePresenter presenter;
    /** Delivers the subjects of the filter popup (showLabels). */
    private SubjectLabelPresenter labelPresenter;
    /**
     * True from onLoadMore until the next presenter callback. It decides whether results are
     * appended and whether finishLoadMore or finishRefresh ends the spinner.
     */
    private boolean loadingMore = false;
    private NewLiveListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_watch_live);
        ButterKnife.bind(this);
        // Paired with the unregister in onDestroy, so the activity stops receiving events once
        // destroyed.
        EventBus.getDefault().register(this);
        presenter = new LessonPresenter(this);
        labelPresenter = new SubjectLabelPresenter(this);
        initViews();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Subjects are requested on each start until showLabels has built filterGroups from
        // non-null data; after that, later starts skip the request.
        if (filterGroups == null) {
            labelPresenter.loadLabel(filterKey);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The list presenter is detached and its field cleared, so loadData must not run after
        // this point.
        if (presenter != null) {
            presenter.detach();
            presenter = null;
        }
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(OnPaySuccessEvent event) {
        // Any payment success that carries an event key reloads the first page.
        if (event != null && event.getEventKey() != null) {
            this.loadData();
        }
    }

    @Override
    protected void onRefreshData() {
        super.onRefreshData();
        this.loadData();
    }

    private void initViews() {
        setupErrorView(errorViewRoot);
        // REFRESH_FOOTER_NOTHING is a static field, so this sets the no-more-data footer text for
        // every ClassicsFooter in the process.
        ClassicsFooter.REFRESH_FOOTER_NOTHING = getString(R.string.footer_finish);
        refreshLayout.setEnableFooterFollowWhenNoMoreData(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Clears the no-more-data state left by hideLoading17, so paging can start again
                // after the reload.
                HomeWatchLiveActivity.this.refreshLayout.resetNoMoreData();
                HomeWatchLiveActivity.this.loadData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadingMore = true;
                loadMore();
            }
        });
        adapter = new NewLiveListAdapter(this, false);
        adapter.setOnItemClickListener(new NewLiveListAdapter.LiveListClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The item at the tapped position is cast to GoodsInformation; a null item is
                // ignored.
                GoodsInformation goodsInformation = (GoodsInformation) adapter.getItems().get(position);
                if (goodsInformation != null) {
                    ActivityNavigator.openProductDetailWithSales(HomeWatchLiveActivity.this, "", goodsInformation.prid, "");
                }
            }
        });

        recyclerViewList.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewList.setAdapter(adapter);
        tvHeaderFilter.setOnClickListener(this);
        imgHeaderFilter.setOnClickListener(this);
        // imgHeaderDate has no bound field, so it is looked up directly.
        findViewById(R.id.imgHeaderDate).setOnClickListener(this);
        llHeaderFilterBtnContainer.setOnClickListener(this);
        // Created here so that showLabels can pass groups to it before the popup is ever opened.
        filterView = new FilterView(this);
        filterView.setOnFilterListener(filterListener);

        loadData();
    }


    /**
     * Creates the popup once, as wide as the screen and matching the parent in height; later calls
     * reuse it.
     */
    private void ensurePopupWindow(View anchor) {
        if (popupWindow == null) {
            DisplayMetrics metrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(metrics);
            popupWindow = new PopupWindow(null, metrics.widthPixels, ViewGroup.LayoutParams.MATCH_PARENT);
            // 使其聚集 ； 要想监听菜单里控件的事件就必须要调用此方法
            popupWindow.setFocusable(true);
            // 设置允许在外点击消失
            popupWindow.setOutsideTouchable(true);
        }
    }

    private void showFilterPopup(View anchor) {
        if (filterView == null) {
            filterView = new FilterView(this);
            filterView.setOnFilterListener(filterListener);
        }
        this.ensurePopupWindow(anchor);
        // The filter view is given the popup so it can refer to the popup it is shown in.
        filterView.popupWindow = popupWindow;
        popupWindow.setContentView(filterView);
        // The popup is shown at the bottom of the given view, which onClick sets to the window's
        // decor view.
        popupWindow.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
        popupWindow.update();
        filterView.show();
        filterView.setFocusable(true);
        filterView.setFocusableInTouchMode(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
    }

    @Override
    public void showError(String message) {

    }

    @Override
    public void showMessage(String message) {
        // Ends whichever spinner is running and then switches the page to the error state.
        if (loadingMore) {
            refreshLayout.finishLoadMore();
        } else {
            refreshLayout.finishRefresh();
        }
        loadingMore = false;
        setupErrorView(BaseErrorView.ErrorState.Error);

    }

    /**
     * Builds one "科目" group keyed "lasb". It starts with a "全部" item of value "0", selected by
     * default, followed by one item per subject. A null or empty rpbd gives a group with no items.
     * Null labelData leaves filterGroups unchanged.
     */
    private void buildFilterGroups(SubjectLabelData labelData) {
        if (labelData == null) {
            return;
        }
        filterGroups = new ArrayList<>();
        FilterAdapter.FilterGroup group = new FilterAdapter.FilterGroup();
        group.setKey("lasb");
        group.setTitle("科目");
        List<FilterAdapter.FilterItem> list = new ArrayList<>();
        List<SubjectLabelData.Rpbd> rpbd = labelData.rpbd;
        if (rpbd != null && rpbd.size() > 0) {
            // The leading "全部" item uses value "0", the same number as the initial filterParams
            // "lasb=0" and the initial categoryId of 0.
            FilterAdapter.FilterItem filterItem = new FilterAdapter.FilterItem();
            filterItem.setName("全部");
            filterItem.setValue("0");
            filterItem.setSelected(true);
            list.add(filterItem);

            for (int i = 0; i < rpbd.size(); ++i) {
                SubjectLabelData.Rpbd simpleTopic = rpbd.get(i);
                FilterAdapter.FilterItem item = new FilterAdapter.FilterItem();
                item.setName(simpleTopic.lpvna);
                item.setValue(simpleTopic.lasb);
                item.setSelected(false);
                if (simpleTopic.getLasb().equals(0)) {
                    item.setSelected(true);
                    tvHeaderFilter.setText(rpbd.get(0).getLpvna());
                }

                list.add(item);
            }

        }
        group.setItems(list);
        filterGroups.add(group);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLabels(SubjectLabelData data) {
        if (data == null)
            return;
        // Rebuilds the groups on each non-null result and hands them to filterView, which
        // initViews has already created.
        this.buildFilterGroups(data);
        filterView.setData(this.filterGroups);
    }

    @Override
    public void showGoods(List<GoodsInformation> list) {
        // A load-more result is appended without an empty check. A full reload with a null or
        // empty list shows NoData and returns before clearing the adapter, so the old rows stay
        // underneath.
        if (loadingMore) {
            refreshLayout.finishLoadMore();
            adapter.addItems(list, true);
        } else {
            if (list == null || list.size() == 0) {
                refreshLayout.finishRefresh();
                setupErrorView(BaseErrorView.ErrorState.NoData);
                return;
            }
            refreshLayout.finishRefresh();
            adapter.clear();
            adapter.addItems(list, true);
            // After a reload the list is moved back to the first row with no offset.
            recyclerViewList.scrollToPosition(0);
            ((LinearLayoutManager) recyclerViewList.getLayoutManager()).scrollToPositionWithOffset(0, 0);
        }
        loadingMore = false;
        hideErrorView();
    }

    @Override
    public void hideLoading17() {
        // Called when there are no more pages: the footer switches to the no-more-data text and
        // paging stops until resetNoMoreData runs.
        refreshLayout.finishLoadMoreWithNoMoreData();
        this.loadingMore = false;
    }


    public void loadData() {
        // Turns load-more back on, asks for the first page of categoryId, and shows the Loading
        // state until showGoods or showMessage replaces it.
        this.refreshLayout.setEnableLoadMore(true);
        this.presenter.selectTab(categoryId);
        setupErrorView(BaseErrorView.ErrorState.Loading);
    }

    public void loadMore() {
        // Called by the load-more listener; its result reaches showGoods while loadingMore is true
        // and is appended.
        this.presenter.refresh();
    }

    @Override
    public void onClick(View v) {
        // The filter text and icon open the popup. The container and the date icon open the date
        // view.
        switch (v.getId()) {
            case R.id.tvHeaderFilter:
            case R.id.imgHeaderFilter:
                showFilterPopup(getWindow().getDecorView());
                break;
            case R.id.llHeaderFilterBtnContainer:
            case R.id.imgHeaderDate:
                ActivityNavigator.openHomeWatchLiveDate(this);
                break;
        }
    }

    /**
     * 筛选器回调
     */
    private FilterView.OnFilterListener filterListener = new FilterView.OnFilterListener() {
        @Override
        public void onFilterChanged(String key, String value) {
            // The header shows "全部" for key "cid=0" and the chosen value for any other key.
            tvHeaderFilter.setText(key.equals("cid=0") ? "全部" : value);
            // The id is the text after the first '='. For example, key "lasb=12" gives "12" and
            // categoryId 12, and that text must be an integer for Integer.valueOf.
            String cid = (TextUtils.isEmpty(key) ? "" : key).substring(key.indexOf("=") + 1, key.length());
            categoryId = Integer.valueOf(cid);
            loadingMore = false;
            refreshLayout.resetNoMoreData();
            // Paging flags are reset on every choice, but a reload happens only when the key
            // differs from the last one. filterParams is updated afterwards either way.
            if (!filterParams.equals(key)) {
                loadData();
            }
            filterParams = key.toString();
        }

        @Override
        public void onRetry() {
        }
    };

}
