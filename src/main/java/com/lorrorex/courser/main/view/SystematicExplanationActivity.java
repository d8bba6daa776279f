/*
 * Shows a subject-filtered, paged list of goods. Each item opens its product detail page. Page
 * data comes from SystematicExplanationPresenter, and subject labels come from
 * SubjectLabelPresenter; the presenters report back through the view callbacks here. The
 * isLoadingMore flag is set only by the load-more gesture and cleared after every result. It
 * decides whether a result is appended or replaces the list, and which refresh animation is
 * finished. Choosing a subject in the popup FilterView turns its "key=value" string into subjectId
 * and reloads from the start.
 */
package com.lorrorex.courser.main.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrorex.base.error.BaseErrorView;
import com.lorrorex.base.ui.BaseActivity;
import com.lorrorex.base.util.NetworkUtils;
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.main.GoodsInformation;
import com.lorrorex.courser.bean.main.SubjectLabelData;
import com.lorrorex.courser.bean.main.SystematicExplanationData;
import com.lorrorex.courser.common.dragedit.FilterAdapter;
import com.lorrorex.courser.common.util.ActivityNavigator;
import com.lorrorex.courser.common.view.custom.CommonHeadBar;
import com.lorrorex.courser.common.view.filter.FilterView;
import com.lorrorex.courser.main.adapter.GoodsListAdapter2;
import com.lorrorex.courser.contract4.SubjectLabelContract;
import com.lorrorex.courser.contract4.SystematicExplanationContract;
import com.lorrorex.courser.presenter2.SubjectLabelPresenter;
import com.lorrorex.courser.presenter2.SystematicExplanationPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

import java.util.ArrayList;
import java.util.List;

/**
 * 系统串讲
 */
public class SystematicExplanationActivity extends BaseActivity
    implements SystematicExplanationContract.SystematicExplanationView,
               View.OnClickListener,
               SubjectLabelContract.SubjectLabelView {


    private TextView subjectTitleView;
    private SystematicExplanationPresenter presenter;
    private SubjectLabelPresenter subjectPresenter;
    /**
     * Stays 0 until a subject is picked in the filter. It is parsed from the number after '=' in
     * the filter value.
     */
    private int subjectId;
    private SmartRefreshLayout refreshLayout;
    /**
     * Mirrors the adapter's contents in the same order. The item-click handler turns a position
     * into an item through this list, so it and the adapter are always cleared and appended
     * together.
     */
    private List<GoodsInformation> goodsList = new ArrayList<>();
    private GoodsListAdapter2 adapter;
    private PopupWindow filterPopup;
    private FilterView filterView;
    private List<FilterAdapter.FilterGroup> filterGroups;
    /**
     * True only between a load-more gesture and the next page result or error. showExplanation and
     * showError read it to choose between appending and replacing.
     */
    private boolean isLoadingMore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        presenter = new SystematicExplanationPresenter(this);
        subjectPresenter = new SubjectLabelPresenter(this);
        setContentView(R.layout.activity_systematic_explanation);
        initView();

        // The first page is requested only when a network connection is present. Otherwise the
        // error view shows the network state and nothing is loaded until a refresh.
        if (NetworkUtils.isConnected(this)) {
            presenter.loadPage(subjectId);
        } else {
            setupErrorView(BaseErrorView.ErrorState.NetworkNotAvailable);
        }
    }

    @Override
    protected void onRefreshData() {
        // Reloads through loadPage like pull-to-refresh. Unlike that path, it leaves isLoadingMore
        // and the no-more-data footer state as they are.
        presenter.loadPage(subjectId);
    }

    private void initView() {
        CommonHeadBar headBar = (CommonHeadBar) findViewById(R.id.systematicExplanation_headBar);
        headBar.setOnHeadBarClickListener(new CommonHeadBar.OnHeadBarClickListener() {
            @Override
            public void onHeadBarClick(CommonHeadBar.HeadBarButton button) {
                switch (button) {
                    case Back:
                        SystematicExplanationActivity.this.finish();
                        break;
                }
            }
        });

        refreshLayout = (SmartRefreshLayout)findViewById(R.id.systemExplanation_refreshLayout);
        refreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout layout) {
                isLoadingMore = false;
                //重置没有更多数据的状态
                layout.setNoMoreData(false);
                presenter.loadPage(subjectId);
            }
        });

        refreshLayout.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(com.scwang.smartrefresh.layout.api.RefreshLayout layout) {
                isLoadingMore = true;
                // Load-more calls selectPage rather than loadPage. The flag set above makes
                // showExplanation append the result.
                presenter.selectPage(subjectId);
            }
        });

        RecyclerView mRecyclerView = (RecyclerView) findViewById(R.id.systematicExplanationList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new GoodsListAdapter2(this);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new GoodsListAdapter2.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // position indexes goodsList directly, so the list must match the adapter's rows.
                // A position past its end would throw.
                GoodsInformation item = goodsList.get(position);
                if (item != null) {
                    ActivityNavigator.openProductDetailWithSales(SystematicExplanationActivity.this, "", item.prid, "");
                }
            }
        });

        // The filter button, its container and the subject title all open the same filter popup
        // (see onClick).
        findViewById(R.id.header_filter_btn_container).setOnClickListener(this);
        findViewById(R.id.header_filter_btn).setOnClickListener(this);

        subjectTitleView = (TextView) findViewById(R.id.tvFilter);
        subjectTitleView.setOnClickListener(this);

        filterView = new FilterView(this);
        filterView.setOnFilterListener(filterListener);

        setupErrorView((RelativeLayout) findViewById(R.id.systematicExplanationErrorView), getResources().getDimensionPixelSize(R.dimen.x1));
        // The loading state stays on screen until the first page result or error replaces it.
        setupErrorView(BaseErrorView.ErrorState.Loading);

        // REFRESH_FOOTER_NOTHING is a static field, so this text is not limited to this screen's
        // footer.
        ClassicsFooter.REFRESH_FOOTER_NOTHING = getString(R.string.footer_finish);
        refreshLayout.setEnableFooterFollowWhenNoMoreData(true);
    }

    @Override
    public void showNoMoreExplanation() {
        isLoadingMore = false;
        // With footer-follow enabled in initView, the footer stays visible and shows the "no more"
        // text.
        refreshLayout.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void showEmptyExplanation() {
        // The list is left unchanged; only the error view switches to the no-data state.
        isLoadingMore = false;
        setupErrorView(BaseErrorView.ErrorState.NoData);
    }

    @Override
    public void showError(BaseErrorView.ErrorState state, String message) {
        hideErrorView();
        // The flag is read before it is reset, so the animation that actually started (load-more
        // or refresh) is the one finished.
        if (isLoadingMore) {
            refreshLayout.finishLoadMore();
        } else {
            refreshLayout.finishRefresh();
        }
        isLoadingMore = false;
        if (!TextUtils.isEmpty(message)) {
            ToastManager.getInstance().showToastCenter(message, ToastManager.TOAST_TYPE.ERROR);
        }
        setupErrorView(state);
    }

    /** A failed subject-label request: its message, if any, as a toast. */
    @Override
    public void showError(String message) {
        if (!TextUtils.isEmpty(message)) {
            ToastManager.getInstance().showToastCenter(message, ToastManager.TOAST_TYPE.ERROR);
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.header_filter_btn_container:
            case R.id.header_filter_btn:
            case R.id.tvFilter: {
                // The popup is anchored to the window's decor view rather than to the clicked
                // view.
                showFilterPopup(getWindow().getDecorView());
                break;
            }
        }
    }

    @Override
    public void showLabels(SubjectLabelData data) {
        if (data == null) {
            return;
        }

        // Assigning filterGroups here also stops onStart from requesting labels again.
        buildFilterGroups(data);
        filterView.setData(filterGroups);
    }

    private FilterView.OnFilterListener filterListener = new FilterView.OnFilterListener() {
        @Override
        public void onFilterChanged(String value, String label) {
            String key;
            // An empty value is ignored, leaving the title, subjectId and list unchanged.
            if (TextUtils.isEmpty(value)) {
                return;
            } else {
                // Selecting the "all" entry, whose value reaches here as "lasb=0", always shows
                // "全部" as the title.
                if (value.equals("lasb=0")) {
                    label = "全部";
                }
                subjectTitleView.setText(label);
                key = value;
            }

            if (TextUtils.isEmpty(key)) {
                key = "";
            }
            // Takes everything after the first '='. For example, "lasb=12" gives "12", so
            // subjectId becomes 12. A value with no '=' is parsed whole, and a non-numeric
            // remainder makes Integer.valueOf throw NumberFormatException.
            String tmpcc = key.substring(key.indexOf("=") + 1, key.length());
            subjectId = Integer.valueOf(tmpcc);

            // A new subject starts a fresh list. Load-more is re-enabled and the next result
            // replaces rather than appends.
            isLoadingMore = false;
            refreshLayout.setNoMoreData(false);
            presenter.loadPage(subjectId);
            setupErrorView(BaseErrorView.ErrorState.Loading);
        }

        @Override
        public void onRetry() {
            // Retrying from the filter view re-requests the subject labels, which return through
            // showLabels.
            subjectPresenter.loadLabel("Subject");
        }
    };

    private void buildFilterGroups(SubjectLabelData data) {
        if (data == null) {
            return;
        }

        // Builds a single group keyed "lasb" with the title 科目. If the label list is null or
        // empty, the group has no items, not even the "全部" entry.
        filterGroups = new ArrayList<>();
        FilterAdapter.FilterGroup subjectFilterGroup = new FilterAdapter.FilterGroup();
        subjectFilterGroup.setKey("lasb");
        subjectFilterGroup.setTitle("科目");

        List<FilterAdapter.FilterItem> subjectFilterItems = new ArrayList<>();
        List<SubjectLabelData.Rpbd> subjects = data.rpbd;
        if (subjects != null && subjects.size() > 0) {
            // A "全部" entry with value "0" always comes first and is selected by default. Picking
            // it yields subjectId 0.
            FilterAdapter.FilterItem subjectAllfilterItem = new FilterAdapter.FilterItem();

            subjectAllfilterItem.setName("全部");
            subjectAllfilterItem.setValue("0");
            subjectAllfilterItem.setSelected(true);
            subjectFilterItems.add(subjectAllfilterItem);

            for (int i = 0; i < subjects.size(); i++) {
                SubjectLabelData.Rpbd subject = subjects.get(i);

                FilterAdapter.FilterItem subjectfilterItem = new FilterAdapter.FilterItem();
                subjectfilterItem.setName(subject.lpvna);
                subjectfilterItem.setValue(subject.lasb);
                subjectfilterItem.setSelected(false);
                if (subject.getLasb().equals(0)) {
                    subjectfilterItem.setSelected(true);
                    subjectTitleView.setText(subjects.get(0).getLpvna());

                }
                subjectFilterItems.add(subjectfilterItem);
            }
        }
        subjectFilterGroup.setItems(subjectFilterItems);
        filterGroups.add(subjectFilterGroup);
    }

    private void ensureFilterPopup(View parent) {
        // The popup is created only once and reused. It spans the full screen width with
        // wrap-content height. Being focusable and outside-touchable lets a tap outside dismiss
        // it.
        if (filterPopup == null) {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            int width = displayMetrics.widthPixels;
            int height = ViewGroup.LayoutParams.WRAP_CONTENT;

            filterPopup = new PopupWindow(null, width, height);
            filterPopup.setFocusable(true);
            filterPopup.setOutsideTouchable(true);
        }
    }

    private void showFilterPopup(View parent) {
        if (filterView == null) {
            filterView = new FilterView(this);
            filterView.setOnFilterListener(filterListener);
        }
        ensureFilterPopup(parent);
        // The same PopupWindow instance is passed to filterView on every show.
        filterView.popupWindow = filterPopup;
        filterPopup.setContentView(filterView);
        // The view is attached as content before showAtLocation. The popup then opens at the
        // bottom of the screen.
        filterPopup.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        filterPopup.update();
        filterView.show();
        filterView.setFocusable(true);
        filterView.setFocusableInTouchMode(true);
        filterPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
    }

    @Override
    public void showExplanation(SystematicExplanationData.Rpbd data) {
        if (data == null) {
            return;
        }

        hideErrorView();

        // A load-more result is appended only when it has items. An empty or null page leaves the
        // list unchanged.
        if (isLoadingMore) {
            refreshLayout.finishLoadMore();
            if (data.cot != null && data.cot.size() != 0) {
                goodsList.addAll(data.cot);
                adapter.addGoods(data.cot);

            }
        } else {
            refreshLayout.finishRefresh();

            // A refresh result replaces the whole list when cot is non-null, even if it is empty.
            // A null cot keeps the old rows.
            if (data.cot != null) {
                adapter.clearGoods();
                goodsList.clear();
                goodsList.addAll(data.cot);
                adapter.addGoods(data.cot);
            }
        }

        isLoadingMore = false;
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Labels are requested on every start until a label result has built filterGroups.
        if (filterGroups == null) {
            subjectPresenter.loadLabel("Subject");
        }
    }

    /**
     * These callbacks do nothing here. Loading, empty and error states are shown through the error
     * view set up in initView instead.
     */
    public void showMessage(String message) {
    }

    public void onLoadingChanged(boolean loading) {
    }

    public void onBoundsChanged(int left, int top, int right, int bottom) {
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    public void showEmpty() {
    }

    public void onRequestFinished() {
    }
}
