/*
 * Lists a teacher's courses, filtered by a tab for course type and ordered by a newest or hottest
 * choice picked in a drop-down popup, using TeachrtCoursePresenter and a pull-to-refresh list.
 * onCreate reads the teacher id and name, registers with EventBus, builds the tabs, list, popup
 * and presenter in initView, then loads page 1 for the current type and order. Tab changes and a
 * changed sort choice call loadData, which always restarts at page 1. The loadingMore flag set by
 * the footer makes the next showCourseList append instead of replace. The popup records the chosen
 * order in which check icon is visible, and its dismiss listener turns that into sortOrder and a
 * reload.
 */
package com.lorrorex.courser.teacher.view;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrorex.base.error.BaseErrorView.ErrorState;
import com.lorrorex.base.ui.BaseActivity;
import com.lorrorex.courser.common.util.PopWindowUtil;
import com.lorrorex.courser.R;
import com.lorrorex.courser.analytics.StatLogger;
import com.lorrorex.courser.bean.main.GoodsInformation;
import com.lorrorex.courser.bean.teacher.TeachrtMainCourseData;
import com.lorrorex.courser.common.util.ActivityNavigator;
import com.lorrorex.courser.common.view.custom.HeadBar;
import com.lorrorex.courser.common.view.tab.tablayout.CommonTabLayout;
import com.lorrorex.courser.common.view.tab.tablayout.listener.OnTabSelectListener;
import com.lorrorex.courser.common.view.tab.tablayout.listener.SimpleTabEntity;
import com.lorrorex.courser.common.view.tab.tablayout.listener.TabEntity;
import com.lorrorex.courser.eventbus.pay.OnPaySuccessEvent;
import com.lorrorex.courser.main.adapter.GoodsListAdapter2;
import com.lorrorex.courser.h0.contract.CourseListContract;
import com.lorrorex.courser.teacher.presenter.TeachrtCoursePresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class TeacherHotActivity extends BaseActivity implements View.OnClickListener, CourseListContract.CourseListView {
    private TeachrtCoursePresenter presenter;

    public static String EXTRA_TEACHER_NAME = "tname";
    public static String EXTRA_TEACHER_ID = "tid";

    private SmartRefreshLayout refreshLayout;

    private GoodsListAdapter2 adapter;

    private int pageNumber;
    /**
     * Index of the selected tab, 0 to 2, sent to the presenter as the course type.
     */
    private int courseType;
    private int sortOrder = 1; // 1:最新 2:最热
    /**
     * The sortOrder captured when the popup opens; the dismiss handler reloads only when the order
     * then differs from it.
     */
    private int lastSortOrder = 0;
    private long teacherId;
    /**
     * Set to true when a sort option is tapped and to false when the outside area is tapped;
     * together with lastSortOrder it decides whether dismissing reloads.
     */
    private boolean sortChanged = false;

    private PopupWindow sortPopup;
    private TextView newSortText;
    private ImageView newSortIcon;
    private TextView hotSortText;
    private ImageView hotSortIcon;

    private String teacherName;

    private ArrayList<TabEntity> tabItems = new ArrayList<TabEntity>();
    private CommonTabLayout tabLayout;

    private View popView;
    private View otherView;
    private LinearLayout sortLayout;
    private TextView sortNameText;
    private ImageView sortIcon;

    /**
     * Decides whether the next result is appended and the footer finished, or the list is replaced
     * and the refresh finished.
     */
    private boolean loadingMore = false;

    private RelativeLayout errorView;

    private HeadBar headBar;

    private void initView() {
        headBar = (HeadBar) findViewById(R.id.teacherDiscountHeadBar);

        if (teacherName != null && teacherName.length() > 0) {
            if (this.teacherName.length() > 5) {
                headBar.setTitle(this.teacherName.substring(0, 5) + "...的热门单节课");
            } else {
                headBar.setTitle(this.teacherName + "的热门单节课");
            }
        } else {
            headBar.setTitle("热门单节课");
        }

        errorView = (RelativeLayout) findViewById(R.id.defaultErrorView);
        setupErrorView(errorView);

        // Builds one tab per string in the array. Only positions 0 to 2 react in onTabSelect, so
        // any further entries would show but not reload.
        final String[] heads = getResources().getStringArray(R.array.teacherHot);
        tabLayout = (CommonTabLayout) findViewById(R.id.a_user_login_rl_tab_indicator);
        for (int i = 0; i < heads.length; i++) {
            tabItems.add(new SimpleTabEntity(heads[i], 0, 0));
        }
        tabLayout.setTabData(tabItems);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Selecting a type first closes an open sort popup, then reloads page 1 with the
                // new type and the current order.
                if (position == 0 || position == 1 || position == 2) {
                    courseType = position;
                    if (sortPopup != null && sortPopup.isShowing()) {
                        sortPopup.dismiss();
                    }
                    loadData();
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        sortLayout = (LinearLayout) findViewById(R.id.llSort);
        sortLayout.setOnClickListener(this);
        sortNameText = (TextView) findViewById(R.id.tvSortName);
        sortIcon = (ImageView) findViewById(R.id.tvImgHot);

        // Selects the first tab, matching courseType's initial value of 0.
        tabLayout.setCurrentTab(0);

        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);

        ClassicsFooter.REFRESH_FOOTER_NOTHING = getString(R.string.footer_finish);
        refreshLayout.setEnableFooterFollowWhenNoMoreData(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refreshLayout.resetNoMoreData();
                loadData();
            }
        });

        // Load more sends the request through loadCourseFirstPage with the current type and order.
        // The response is appended because loadingMore is set first.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                loadingMore = true;
                presenter.loadCourseFirstPage(teacherId, courseType, sortOrder);
            }
        });

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new GoodsListAdapter2(this);
        adapter.setPageSource("老师单节课列表");
        adapter.setOnItemClickListener(new GoodsListAdapter2.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                GoodsInformation item = adapter.getGoodsList().get(position);
                if (item != null) {
                    ActivityNavigator.openProductDetailWithSales(TeacherHotActivity.this, "", item.prid, "");
                }
            }
        });
        recyclerView.setAdapter(adapter);

        initPopup();

        // loadData uses the presenter, which is why onCreate calls loadData only after initView.
        presenter = new TeachrtCoursePresenter(this);
    }

    /**
     * Builds the popup once. Each option has a row, a label and an icon, and all three go to
     * onClick so a tap on any part selects that option; the outside area has its own id for
     * cancelling.
     */
    private void initPopup() {
        popView = getLayoutInflater().inflate(R.layout.activity_teacher_hot_pop, null);
        popView.findViewById(R.id.teacherHotSelectView).setOnClickListener(this);
        newSortText = (TextView) popView.findViewById(R.id.teacherHotSelectNew);
        newSortText.setOnClickListener(this);
        newSortIcon = (ImageView) popView.findViewById(R.id.teacherHotSelectNewIcon);
        newSortIcon.setOnClickListener(this);
        popView.findViewById(R.id.teacherHotSelectHotView).setOnClickListener(this);
        hotSortText = (TextView) popView.findViewById(R.id.teacherHotSelectHot);
        hotSortText.setOnClickListener(this);
        hotSortIcon = (ImageView) popView.findViewById(R.id.teacherHotSelectHotIcon);
        hotSortIcon.setOnClickListener(this);
        otherView = popView.findViewById(R.id.teacherHotOther);
        otherView.setOnClickListener(this);
        // -1 is MATCH_PARENT for both width and height, so the popup content, including the
        // outside area, fills the space it is given. The popup is not focusable but closes on
        // outside touches.
        sortPopup = new PopupWindow(popView, -1, -1);
        sortPopup.setFocusable(false);
        sortPopup.setOutsideTouchable(true);
    }

    /**
     * Always asks for page 1 with the current courseType and sortOrder, shows the loading state,
     * and re-enables load more after an earlier end of data.
     */
    private void loadData() {
        setupErrorView(ErrorState.Loading);
        presenter.loadCoursePageByRange(teacherId, 1, courseType, sortOrder);
        refreshLayout.setEnableLoadMore(true);
    }

    /**
     * Toggles the sort popup. Opening flips the arrow up, shows the popup under the tab strip,
     * installs a new dismiss listener and remembers the current order in lastSortOrder.
     */
    private void toggleSortPopup() {
        if (sortPopup != null && sortPopup.isShowing()) {
            // Closing with the sort button only flips the arrow down; the dismiss listener then
            // sets the label and the order.
            updateSortView(R.drawable.teacher_triangledown_gray, null);
            sortPopup.dismiss();
        } else {
            updateSortView(R.drawable.teacher_triangleup_gray, null);
            sortPopup.update();
            PopWindowUtil.showAsDropDown(sortPopup, tabLayout, 0, 0);
            sortPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    // The visible check icon is the record of the choice. If the popup opened with
                    // order 1 and the hot option was tapped, the new-sort icon is gone, so
                    // sortOrder becomes 2; that differs from lastSortOrder 1, and the list
                    // reloads.
                    if (newSortIcon.getVisibility() == View.VISIBLE) {
                        sortOrder = 1;
                        updateSortView(R.drawable.teacher_triangledown_gray, "最新");
                    } else if (hotSortIcon.getVisibility() == View.VISIBLE) {
                        sortOrder = 2;
                        updateSortView(R.drawable.teacher_triangledown_gray, "最热");
                    }

                    // Closing without picking a different order updates the label but does not
                    // reload.
                    if (sortChanged && lastSortOrder != sortOrder) {
                        loadData();
                    }
                }
            });

            lastSortOrder = sortOrder;
        }
    }

    /**
     * A null name changes only the arrow icon and keeps the current label.
     */
    private void updateSortView(int img, String name) {
        sortIcon.setImageResource(img);
        if (name != null) {
            sortNameText.setText(name);
        }
    }

    @Override
    public void showCourseList(TeachrtMainCourseData dataModel, boolean isPartClass) {
        hideErrorView();

        if (loadingMore) {
            refreshLayout.finishLoadMore();
            adapter.addGoods(dataModel.rpbd.cot);
        } else {
            refreshLayout.finishRefresh();
            // Only the refresh path checks for an empty result.
            if (dataModel == null || dataModel.rpbd.cot.size() == 0) {
                setupErrorView(ErrorState.NoData);
            } else {
                if (adapter.getGoodsList() != null) {
                    adapter.getGoodsList().clear();
                }
                adapter.addGoods(dataModel.rpbd.cot);
            }
        }

        loadingMore = false;
    }

    @Override
    public void showLoading() {
        setupErrorView(ErrorState.NoData);
    }

    @Override
    public void onClick(View v) {
        // The option ids set the check icons and colours that the dismiss listener later reads,
        // then close the popup, which runs that listener.
        switch (v.getId()) {
            case R.id.llSort:
                toggleSortPopup();
                break;

            case R.id.teacherHotSelectView:
            case R.id.teacherHotSelectNew:
            case R.id.teacherHotSelectNewIcon:
                newSortText.setTextColor(getResources().getColor(R.color.cl_0082fe));
                newSortIcon.setVisibility(View.VISIBLE);
                hotSortText.setTextColor(getResources().getColor(R.color.cl_646464));
                hotSortIcon.setVisibility(View.GONE);
                // Set even when the option already chosen is tapped; the lastSortOrder comparison
                // then prevents an extra reload.
                sortChanged = true;
                sortPopup.dismiss();
                break;

            case R.id.teacherHotSelectHotView:
            case R.id.teacherHotSelectHot:
            case R.id.teacherHotSelectHotIcon:
                hotSortText.setTextColor(getResources().getColor(R.color.cl_0082fe));
                hotSortIcon.setVisibility(View.VISIBLE);
                newSortText.setTextColor(getResources().getColor(R.color.cl_646464));
                newSortIcon.setVisibility(View.GONE);
                sortChanged = true;
                sortPopup.dismiss();
                break;

            case R.id.teacherHotOther:
                // Tapping the area outside the options cancels: no sort change is recorded and the
                // icons keep the previous choice.
                sortChanged = false;
                sortPopup.dismiss();
                break;

            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacher_hot);

        // A missing extra gives id 0.
        teacherId = getIntent().getLongExtra(EXTRA_TEACHER_ID, 0l);
        teacherName = getIntent().getStringExtra(EXTRA_TEACHER_NAME);
        // Registered before the first load and unregistered in onDestroy, so payment events arrive
        // for the whole life of the activity.
        EventBus.getDefault().register(this);

        initView();
        loadData();

        StatLogger.logInfo("Teacher_VideoList");
    }

    @Override
    protected void onDestroy() {
        // Dismissed before super.onDestroy so the popup window does not stay attached after the
        // activity is gone.
        if (sortPopup != null && sortPopup.isShowing()) {
            sortPopup.dismiss();
        }
        super.onDestroy();

        if (presenter != null) {
            presenter.release();
            presenter = null;
        }
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(OnPaySuccessEvent event) {
        // Events without a key are ignored; any keyed payment success reloads page 1 with the
        // current filters.
        if (event == null || event.getEventKey() == null) {
            return;
        }
        loadData();
    }

    @Override
    protected void onRefreshData() {
        super.onRefreshData();
        loadData();
    }

    @Override
    public void hideLoading() {
        // Puts the footer into its no-more-data state until the next pull-to-refresh calls
        // resetNoMoreData.
        refreshLayout.finishLoadMoreWithNoMoreData();
        loadingMore = false;
    }

    @Override
    public void showError(Object error) {
        // Ends whichever gesture was running, then shows the error view over the list.
        if (loadingMore) {
            refreshLayout.finishLoadMore();
        } else {
            refreshLayout.finishRefresh();
        }
        loadingMore = false;
        setupErrorView(ErrorState.Error);
    }
}
