/*
 * Shows a paged list of score items for one subject, with a bottom popup filter that lists the
 * subjects. Two presenters report back into this view: one loads the score pages and one loads the
 * subject labels. The labels are built into filter groups for the FilterView, and a choice there
 * changes subjectId and reloads the list. Pull-to-refresh and picking a filter replace the list,
 * while load-more appends to it. The loadingMore flag tells the presenter callbacks which refresh
 * indicator to finish and whether to append or replace.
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
import com.lorrorex.base.util.AppRes;
import com.lorrorex.base.util.NetworkUtils;
import com.lorrorex.base.util.StringUtils;
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.main.RapidIncreaseScoreData;
import com.lorrorex.courser.bean.main.SubjectLabelData;
import com.lorrorex.courser.common.dragedit.FilterAdapter;
import com.lorrorex.courser.common.view.custom.CommonHeadBar;
import com.lorrorex.courser.common.view.filter.FilterView;
import com.lorrorex.courser.main.adapter.RapidIncreaseAdapter;
import com.lorrorex.courser.contract4.RapidIncreaseContract;
import com.lorrorex.courser.contract4.SubjectLabelContract;
import com.lorrorex.courser.presenter2.RapidIncreaseScorePresenter;
import com.lorrorex.courser.presenter2.SubjectLabelPresenter;
import com.lorrorex.courser.my.credit.utils.statusbar.StatusBarUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

import java.util.ArrayList;
import java.util.List;

public class RapidIncreaseScoreActivity extends BaseActivity implements RapidIncreaseContract.RapidIncreaseView, View.OnClickListener, SubjectLabelContract.SubjectLabelView {

    /**
     * Optional intent extra. When it is non-empty, it replaces the header title.
     */
    public static final String EXTRA_FREE_TITLE = "free_title";
    private RecyclerView recyclerView;
    private RapidIncreaseAdapter adapter;
    private RapidIncreaseScorePresenter presenter;
    private SmartRefreshLayout refreshLayout;
    private TextView filterText;
    private FilterView filterView;

    private PopupWindow popupWindow;
    private ArrayList<FilterAdapter.FilterGroup> filterGroups;

    /**
     * Set only by the load-more listener and cleared by every result or error callback. It decides
     * whether showScore appends or replaces, and whether finishLoadMore or finishRefresh is
     * called.
     */
    private boolean loadingMore;
    /**
     * Starts at 0, which is the value of the "全部" filter item, so the first load in onCreate asks
     * for that same choice. Afterwards it holds the value parsed from the filter key.
     */
    private int subjectId;
    private String freeTitle;

    private SubjectLabelPresenter labelPresenter;

    /**
     * Receives the user's subject choice from the filter popup. onRetry reloads the labels when
     * the popup asks for them again.
     */
    private FilterView.OnFilterListener filterListener = new FilterView.OnFilterListener() {
        @Override
        public void onFilterChanged(String key, String value) {
            if (TextUtils.isEmpty(key)) {
                return;
            }

            // The label reads "全部" for the value-0 key and otherwise shows the chosen item's
            // display name.
            filterText.setText(key.equals("lasb=0") ? "全部" : value);

            key = TextUtils.isEmpty(key) ? "" : key;
            // The key has the form "<group key>=<value>", so "lasb=7" gives "7" and subjectId 7.
            // The text after the first '=' must parse as an integer.
            String subject = key.substring(key.indexOf("=") + 1, key.length());
            subjectId = Integer.valueOf(subject);

            // A new subject restarts paging: it clears any earlier no-more-data state and loads in
            // replace mode.
            loadingMore = false;
            refreshLayout.setNoMoreData(false);
            presenter.loadScore(subjectId);

            setupErrorView(BaseErrorView.ErrorState.Loading);
        }

        @Override
        public void onRetry() {
            labelPresenter.loadLabel("Subject");
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        freeTitle = getIntent().getStringExtra(EXTRA_FREE_TITLE);

        presenter = new RapidIncreaseScorePresenter(this);
        labelPresenter = new SubjectLabelPresenter(this);
        setContentView(R.layout.activity_rapid_increase_score);
        StatusBarUtils.setStatusBarColorWithDarkIcons(this, AppRes.getColor(R.color.white), true);
        initView();

        if (!NetworkUtils.isConnected(this)) {
            setupErrorView(BaseErrorView.ErrorState.NetworkNotAvailable);
            return;
        }

        presenter.loadScore(subjectId);
    }

    /**
     * Labels are requested each time the activity starts until showLabels has built the groups.
     * This also happens when onCreate stopped early because there was no network.
     */
    @Override
    protected void onStart() {
        super.onStart();
        if (filterGroups == null) {
            labelPresenter.loadLabel("Subject");
        }
    }

    @Override
    protected void onRefreshData() {
        presenter.loadScore(subjectId);
    }

    /**
     * Builds a single "lasb" group. When subjects exist, a "全部" item with value "0" comes first
     * and starts selected, followed by one item per subject. With no subjects, the group is still
     * added but has no items.
     */
    private void buildFilterGroups(SubjectLabelData subjectLabelData) {
        if (subjectLabelData == null) {
            return;
        }

        filterGroups = new ArrayList<>();

        FilterAdapter.FilterGroup subjectGroup = new FilterAdapter.FilterGroup();
        subjectGroup.setKey("lasb");
        subjectGroup.setTitle("科目");

        List<FilterAdapter.FilterItem> subjectItems = new ArrayList<>();
        List<SubjectLabelData.Rpbd> subjects = subjectLabelData.rpbd;
        if (subjects != null && subjects.size() > 0) {
            FilterAdapter.FilterItem filterItem = new FilterAdapter.FilterItem();
            filterItem.setName("全部");
            filterItem.setValue("0");
            filterItem.setSelected(true);
            subjectItems.add(filterItem);
            for (int i = 0; i < subjects.size(); i++) {
                SubjectLabelData.Rpbd subjectItem = subjects.get(i);
                filterItem = new FilterAdapter.FilterItem();
                filterItem.setName(subjectItem.lpvna);
                filterItem.setValue(subjectItem.lasb);
                filterItem.setSelected(false);

                if (subjectItem.getLasb().equals(0)) {
                    filterItem.setSelected(true);
                    filterText.setText(subjects.get(0).getLpvna());
                }
                subjectItems.add(filterItem);
            }
        }

        subjectGroup.setItems(subjectItems);
        filterGroups.add(subjectGroup);
    }

    private void ensurePopupWindow(View contentView) {
        if (popupWindow == null) {
            DisplayMetrics dm = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(dm);
            int screenWidth = dm.widthPixels;
            // Created once, spanning the full screen width in pixels and wrapping its content
            // height. Later calls reuse it.
            popupWindow = new PopupWindow(null, screenWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
            // 设置PopupWindow弹出窗体可点击
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(true);
        }
    }

    private void showFilterPopup(View anchor) {
        if (filterView == null) {
            filterView = new FilterView(this);
            filterView.setOnFilterListener(filterListener);
        }

        ensurePopupWindow(anchor);
        // Gives the filter view a reference to the same window it is shown in.
        filterView.popupWindow = popupWindow;
        popupWindow.setContentView(filterView);

        // Anchored to the decor view with bottom gravity, so the popup sits along the bottom edge
        // of the screen.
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

    private void initView() {
        CommonHeadBar headBar = findViewById(R.id.rapidIncreaseScoreHeaderBar);
        headBar.setOnHeadBarClickListener(new CommonHeadBar.OnHeadBarClickListener() {
            @Override
            public void onHeadBarClick(CommonHeadBar.HeadBarButton btn) {
                switch (btn) {
                    case Back:
                        finish();
                        break;
                }
            }
        });

        if (!StringUtils.isEmpty(freeTitle)) {
            headBar.setTitle(freeTitle);
        }

        refreshLayout = findViewById(R.id.rapidIncreaseScoreRefreshLayout);
        // Pull-to-refresh lifts the no-more-data state and reloads the current subject in replace
        // mode.
        refreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                refreshLayout.setNoMoreData(false);
                loadingMore = false;
                presenter.loadScore(subjectId);
            }
        });
        refreshLayout.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                // The flag must be set before the request, because the callbacks read it to decide
                // between appending and finishing the load-more indicator.
                loadingMore = true;
                presenter.refreshScore(subjectId);
            }
        });

        recyclerView = findViewById(R.id.rapidIncreaseScoreList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter = new RapidIncreaseAdapter(this));

        findViewById(R.id.header_filter_btn_container).setOnClickListener(this);
        findViewById(R.id.header_filter_btn).setOnClickListener(this);
        filterText = (TextView) findViewById(R.id.tvFilter);
        filterText.setOnClickListener(this);

        // Created up front so that showLabels can pass it data before the popup is ever opened.
        filterView = new FilterView(this);
        filterView.setOnFilterListener(filterListener);

        setupErrorView((RelativeLayout) findViewById(R.id.rapidIncreaseScoreErrorViewContainer), getResources().getDimensionPixelSize(R.dimen.x1));
        setupErrorView(BaseErrorView.ErrorState.Loading);
        // This assigns a static field, so the no-more-data footer text changes for every
        // ClassicsFooter in the process.
        ClassicsFooter.REFRESH_FOOTER_NOTHING = getString(R.string.footer_finish);
        refreshLayout.setEnableFooterFollowWhenNoMoreData(true);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showNoData() {
        loadingMore = false;
        setupErrorView(BaseErrorView.ErrorState.NoData);
    }

    @Override
    public void showNoMoreData() {
        // Load-more stays disabled until setNoMoreData(false) is called on refresh or on a filter
        // change.
        refreshLayout.finishLoadMoreWithNoMoreData();
        loadingMore = false;
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showScore(RapidIncreaseScoreData.Rpbd rpbd) {
        if (rpbd == null) {
            return;
        }

        hideErrorView();
        // When appending, an empty or null page adds nothing. When replacing, a non-null list,
        // even an empty one, clears the old items first, while a null list leaves them as they
        // were.
        if (loadingMore) {
            refreshLayout.finishLoadMore();
            if (rpbd.cot != null && rpbd.cot.size() != 0) {
                adapter.addGoods(rpbd.cot);
            }
        } else {
            refreshLayout.finishRefresh();
            if (rpbd.cot != null) {
                adapter.clearGoods();
                adapter.addGoods(rpbd.cot);
            }
        }

        loadingMore = false;
    }

    public void onPageChanged(int currPage, int pageCount, int currIndex, int countIndex) {

    }

    public void onNeedLogin(boolean isNeedLogin) {

    }

    @Override
    public void showLabels(SubjectLabelData labelDatas) {
        if (labelDatas == null) {
            return;
        }

        buildFilterGroups(labelDatas);
        filterView.setData(filterGroups);
    }

    @Override
    public void showError(BaseErrorView.ErrorState errorState, String tips) {
        // Stops whichever indicator the failed request started, and then shows the error state for
        // the whole page.
        if (loadingMore) {
            refreshLayout.finishLoadMore();
        } else {
            refreshLayout.finishRefresh();
        }

        loadingMore = false;

        if (!TextUtils.isEmpty(tips)) {
            ToastManager.getInstance().showToastCenter(tips, ToastManager.TOAST_TYPE.ERROR);
        }
        setupErrorView(errorState);
    }

    /**
     * The subject labels could not be loaded: the message is shown, the list stays as it is.
     */
    @Override
    public void showError(String message) {
        if (!TextUtils.isEmpty(message)) {
            ToastManager.getInstance().showToastCenter(message, ToastManager.TOAST_TYPE.ERROR);
        }
    }

    public void showTips(String tips) {

    }

    public void onRefreshStart() {

    }

    public void onRefreshEnd() {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvFilter:
            case R.id.header_filter_btn_container:
            case R.id.header_filter_btn:
                // All three header controls open the same popup, anchored to the window's root
                // view.
                showFilterPopup(getWindow().getDecorView());
                break;
        }
    }
}
