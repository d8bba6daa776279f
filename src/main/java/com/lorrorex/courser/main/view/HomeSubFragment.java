/*
 * Shows the goods of one course id on the home page, filtered by the course-type tab the user
 * picks. onCreateView inflates and binds the layout once, then initViews wires the list, the
 * refresh layout and the tabs. initData then reads the arguments, registers for EventBus, creates
 * the presenter and starts the first load. loadData resets paging and grouping state before its
 * request, and loadMore asks for more. The isLoadingMore flag, set only by the load-more listener,
 * tells showGoods whether to append or replace. With the "all" tab selected, showGoods reorders
 * each page so goods of one course type sit together.
 */
package com.lorrorex.courser.main.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorrorex.base.error.BaseErrorView.ErrorState;
import com.lorrorex.base.lexuetablayout.LeXuTablayout;
import com.lorrorex.base.lexuetablayout.OnBindItemListener;
import com.lorrorex.base.lexuetablayout.OnItemClickListener;
import com.lorrorex.base.ui.BaseFragment;
import com.lorrorex.base.user.Session;
import com.lorrorex.base.util.MyLogger;
import com.lorrorex.base.util.NetworkUtils;
import com.lorrorex.base.util.ViewUtils;
import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.main.CategoryListData;
import com.lorrorex.courser.bean.main.NewGoodsInformation;
import com.lorrorex.courser.common.util.ActivityNavigator;
import com.lorrorex.courser.eventbus.main.ChangeFolatWindowEvent;
import com.lorrorex.courser.eventbus.pay.OnPaySuccessEvent;
import com.lorrorex.courser.main.adapter.GoodsListAdapter;
import com.lorrorex.courser.contract4.NewGoodsContract.NewGoodsPresenter;
import com.lorrorex.courser.contract4.NewGoodsContract.NewGoodsView;
import com.lorrorex.courser.presenter2.CourseGoodsPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class HomeSubFragment extends BaseFragment<NewGoodsPresenter> implements NewGoodsView {
    public final String TAG = HomeSubFragment.class.getSimpleName();
    /**
     * hasAllTab needs at least this many course types, and the same count is passed again when the
     * tabs are bound.
     */
    public static final int MIN_TAB_COUNT = 3;


    private static final String ARG_COURSE_TITLE = "course_title";
    private static final String ARG_COURSE_ID = "course_id";
    private static final String ARG_COURSE_TYPES = "course_types";
    @BindView(R.id.subFragmentRecyclerView)
    RecyclerView subFragmentRecyclerView;
    GoodsListAdapter adapter;
    @BindView(R.id.subFragmentRefreshLayout)
    SmartRefreshLayout subFragmentRefreshLayout;
    @BindView(R.id.defaultErrorView)
    RelativeLayout defaultErrorView;
    @BindView(R.id.gradual_bg_view)
    View gradualBgView;
    @BindView(R.id.tab_layout)
    LeXuTablayout<CategoryListData.DataBean.CourseTypesBean> tabLayout;
    @BindView(R.id.view_interval)
    View view_interval;
    Unbinder unbinder;
    //是否正在加载更多
    private boolean isLoadingMore = false;
    //课程Id
    private int courseId;
    //选中的课程类型的值
    private String courseTypeValue = "";

    private NewGoodsPresenter presenter;

    private ArrayList<CategoryListData.DataBean.CourseTypesBean> courseTypes;
    //选中的课程类型的位置
    private int selectedTabIndex = 0;
    // 选中的课程类型
    private CategoryListData.DataBean.CourseTypesBean selectedCourseType;
    // 是否包含All的tab情况
    private boolean hasAllTab;
    //商品列表
    private List<NewGoodsInformation> goodsList = new ArrayList<>();
    /**
     * Grouping state: currentCourseType is the type being collected, and lastCourseType is the
     * type of the last item of the previous page. loadData resets both to empty.
     */
    private String currentCourseType;
    private String lastCourseType;
    private NewGoodsInformation currentGoods;

    /**
     * Kept across onCreateView calls so the built layout is reused until onDestroyView sets it
     * back to null.
     */
    private ViewGroup rootView;//当前页面根布局

    /**
     * Puts goods that share a courseType right after the first item of that type. It appends into
     * goodsList and removes each consumed item from the caller's list. Each pass takes the head
     * item, pulls every later item with the same non-empty type, then recurses on what is left.
     * Each pass removes at least one item, so the recursion ends. Example: math A, english B, math
     * C becomes A, C, B.
     */
    private List<NewGoodsInformation> groupByCourseType(List<NewGoodsInformation> list) {
        if (list == null || list.size() == 0) {
            goodsList.clear();
        } else {
            Iterator<NewGoodsInformation> iterator = list.iterator();
            if (iterator.hasNext()) {
                currentGoods = iterator.next();
                currentCourseType = currentGoods.courseType;
                // A group head is flagged to show its type name only when lastCourseType is still
                // the empty string from loadData and courseTypeValue is non-empty, such as "all".
                // lastCourseType does not change during the recursion, so every group in one call
                // gets the same flag.
                if (TextUtils.isEmpty(lastCourseType) && !lastCourseType.equals(courseTypeValue)) {
                    currentGoods.showCourseTypeName = true;
                } else {
                    currentGoods.showCourseTypeName = false;
                }
                goodsList.add(currentGoods);
                iterator.remove();
            }
            Iterator<NewGoodsInformation> iterator1 = list.iterator();
            while (iterator1.hasNext()) {
                NewGoodsInformation information = iterator1.next();
                // 当前分组的课程类型为空时会抛出异常，记录日志后继续
                try {
                    // An item with an empty courseType never joins a group here. It stays in the
                    // list and later heads a group of its own.
                    if (!TextUtils.isEmpty(information.courseType) && currentCourseType.equals(information.courseType)) {
                        goodsList.add(information);
                        iterator1.remove();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    MyLogger.d(TAG, "currentCourseType::" + currentCourseType + "::POSITION::" + list.indexOf(information));
                }
            }
            if (list.size() > 0) {
                groupByCourseType(list);
            }

        }
        return goodsList;
    }

    private void initViews() {
        //根据情况，添加错误布局
        attachErrorView(defaultErrorView);
        subFragmentRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // This is a static field, so the text is shared by every ClassicsFooter, not only this
        // fragment's.
        ClassicsFooter.REFRESH_FOOTER_NOTHING = getString(R.string.footer_finish);
        subFragmentRefreshLayout.setEnableRefresh(false);//是否启用下拉刷新功能
        subFragmentRefreshLayout.setEnableOverScrollDrag(false);//是否启用越界拖动（仿苹果效果）
        subFragmentRefreshLayout.setEnableOverScrollBounce(true);//取消内容溢出滑动
        subFragmentRefreshLayout.setEnableFooterFollowWhenNoMoreData(false);//是否启用纯滚动模式
        subFragmentRefreshLayout.setEnableLoadMore(true);//是否在全部加载结束之后Footer跟随内容
        subFragmentRecyclerView.setHasFixedSize(true);//添加此行后会打开一些优化
        subFragmentRecyclerView.setNestedScrollingEnabled(false);
        subFragmentRecyclerView.setFocusableInTouchMode(false);
        subFragmentRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Reloads in place without the loading view; the floating-window event is posted
                // only for a logged-in session.
                loadData(false);
                if (Session.initInstance().isLogin()) {
                    EventBus.getDefault().post(ChangeFolatWindowEvent.build());
                }
            }
        });
        subFragmentRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Setting the flag before the request is what makes showGoods append the result
                // instead of replacing the list.
                isLoadingMore = true;
                loadMore();
            }
        });
        adapter = new GoodsListAdapter(getHostActivity(), true);
        adapter.setClickListener(new GoodsListAdapter.GoodsItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                NewGoodsInformation goodsModel = (NewGoodsInformation) adapter.getGoods().get(position);
                if (goodsModel != null) {
                    //打开商品详情
                    ActivityNavigator.openProductDetailWithSales(getContext(), "", goodsModel.goodsId, "");

                }
            }
        });
        subFragmentRecyclerView.setAdapter(adapter);

        tabLayout.setOnItemClickListener(new OnItemClickListener<CategoryListData.DataBean.CourseTypesBean>() {
            @Override
            public void onItemClick(View view, CategoryListData.DataBean.CourseTypesBean data, int position) {
                MyLogger.d(TAG, "SELECTED POSITION::" + position);
                // A new tab changes the course-type filter, then onErrorRetry reloads from the
                // start with the loading view.
                selectedTabIndex = position;
                updateSelectedCourseType();
                onErrorRetry();
            }
        });

        tabLayout.setBindItemClickListener(new OnBindItemListener<CategoryListData.DataBean.CourseTypesBean>() {
            @Override
            public void onBindItem(View view, CategoryListData.DataBean.CourseTypesBean data, int position) {
                TextView title = (TextView) view;
                title.setText(data.courseTypeName);
            }
        });
        updateSelectedCourseType();
    }

    /**
     * Packs the arguments that initData reads back; newInstanceWithArgs expects a bundle with the
     * same keys.
     */
    public static HomeSubFragment newInstance(int courseId, String courseTitle, ArrayList<CategoryListData.DataBean.CourseTypesBean> courseTypes) {
        HomeSubFragment fragment = new HomeSubFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_COURSE_ID, courseId);
        args.putString(ARG_COURSE_TITLE, courseTitle);
        args.putSerializable(ARG_COURSE_TYPES, courseTypes);
        fragment.setArguments(args);
        return fragment;
    }

    public static HomeSubFragment newInstanceWithArgs(Bundle args) {
        HomeSubFragment fragment = new HomeSubFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public void showLoading() {
        ViewUtils.visibleView(defaultErrorView);
        showErrorType(ErrorState.Loading);
        ViewUtils.goneView(subFragmentRecyclerView);
    }

    public void showContent() {
        ViewUtils.goneView(defaultErrorView);
        hideErrorView();
        ViewUtils.visibleView(subFragmentRecyclerView);
    }

    private void initData() {
        Bundle args = getArguments();
        if (args != null) {
            courseId = args.getInt(ARG_COURSE_ID);
            // The list is read back with an unchecked cast. When it is absent, courseTypes stays
            // null and the type filter keeps its empty default.
            if (args.getSerializable(ARG_COURSE_TYPES) != null) {
                courseTypes = (ArrayList<CategoryListData.DataBean.CourseTypesBean>) args.get(ARG_COURSE_TYPES);
            }
        }
        // Guarded because registering the same subscriber twice makes EventBus throw.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The presenter must exist before loadData, which calls it on the next line.
        presenter = new CourseGoodsPresenter(this);
        loadData(true);
    }

    private void updateSelectedCourseType() {
        if (courseTypes != null && courseTypes.size() > 0) {
            // selectedTabIndex must be a valid index into courseTypes. Example: types all, math,
            // english at index 0 give hasAllTab true; only all and math give false, since two is
            // below MIN_TAB_COUNT.
            selectedCourseType = courseTypes.get(selectedTabIndex);
            courseTypeValue = selectedCourseType.getCourseTypeValue();
            if (!TextUtils.isEmpty(courseTypeValue) && "all".equals(courseTypeValue) && courseTypes.size() >= MIN_TAB_COUNT) {
                hasAllTab = true;
            } else {
                hasAllTab = false;
            }
        }
    }

    private void updateTabLayout() {
        if (tabLayout != null) {
            tabLayout.setData(courseTypes, selectedTabIndex, courseTypes.size() >= MIN_TAB_COUNT);
            // The spacer view shows only when the tab layout ends up hidden.
            if (tabLayout.getVisibility() == View.VISIBLE) {
                ViewUtils.goneView(view_interval);
            } else {
                ViewUtils.visibleView(view_interval);
            }
        }
    }

    @Override
    protected void onErrorRetry() {
        loadData(true);
    }

    /**
     * Starts over: it clears the grouping state and the loading-more flag and re-enables
     * load-more, which showError and the no-more-data state turn off. Only then does it send the
     * request with the current course id and type value.
     */
    public void loadData(boolean showLoading) {
        if (showLoading) {
            showLoading();
        }
        currentCourseType = lastCourseType = "";
        isLoadingMore = false;
        subFragmentRefreshLayout.setNoMoreData(false);
        subFragmentRefreshLayout.setEnableLoadMore(true);//是否在全部加载结束之后Footer跟随内容
        subFragmentRefreshLayout.setEnableAutoLoadMore(true);
        presenter.addToCart(courseId, courseTypeValue);
    }

    @Override
    public void showEmpty(int icon, int hintRes, int tipsRes, int btnRes) {
        super.showEmpty(icon, hintRes, tipsRes, btnRes);
        ViewUtils.visibleView(defaultErrorView);
        showErrorType(ErrorState.NoData);
    }

    /**
     * Asks for further goods under the same course id and type filter as loadData.
     */
    public void loadMore() {
        //加载更多
        presenter.submitOrder(courseId, courseTypeValue);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = (ViewGroup) inflater.inflate(R.layout.fragment_home_subfragment, null);
            unbinder = ButterKnife.bind(this, rootView);
            initViews();
            if (!NetworkUtils.isConnected(getContext())) {
                showErrorType(ErrorState.NetworkNotAvailable);
            }
            initData();
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {//清理fragment
        // Teardown order: the presenter is released, the subscriber is unregistered and the
        // bindings are cleared, which nulls the bound views. The cached root is then detached and
        // dropped, so the next onCreateView builds everything again.
        if (presenter != null) {
            presenter.onDestroy();
            presenter = null;
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroyView();
        if (rootView != null) {
            rootView.removeAllViews();
            // The fragment library may already have taken the view out of its container.
            if (rootView.getParent() != null) ((ViewGroup) rootView.getParent()).removeView(rootView);
            rootView = null;
        }
    }

    @Subscribe
    public void onEvent(OnPaySuccessEvent event) {
        // Events without a key are ignored; any other event reloads the list without the loading
        // view.
        if (event == null || event.getEventKey() == null) {
            return;
        }
        loadData(false);
    }

    @Override
    public void showGoods(List<NewGoodsInformation> list, boolean hasMore) {
        // Handles both first loads and load-more pages. goodsList is reused for each response, so
        // after clearing it holds only this page.
        showContent();
        if (gradualBgView != null) {
            gradualBgView.setBackgroundResource(R.drawable.home_banner_bg);
        }
        goodsList.clear();
        if (hasAllTab) {
            // groupByCourseType fills and returns goodsList and empties the list passed in. The
            // last item's type is kept for the next page.
            goodsList = groupByCourseType(list);
            if (goodsList.size() > 0) {
                lastCourseType = goodsList.get(goodsList.size() - 1).courseType;
            }
        } else {
            goodsList.addAll(list);
        }
        // A load-more response closes the footer and appends the page. Any other response closes
        // the refresh, then shows the no-data state for an empty page or replaces the adapter's
        // contents.
        if (isLoadingMore) {
            if (subFragmentRefreshLayout != null) {
                subFragmentRefreshLayout.finishLoadMore();
            }
            adapter.addGoods(goodsList);
        } else {
            if (subFragmentRefreshLayout != null) {
                subFragmentRefreshLayout.finishRefresh();
            }

            if (goodsList == null || goodsList.size() == 0) {
                showErrorType(ErrorState.NoData);
            } else {
                adapter.clearGoods();
                adapter.setGoods(goodsList);
            }
        }
        // Clears the flag for the next request and rebinds the tabs so the current selection stays
        // marked.
        isLoadingMore = false;
        updateTabLayout();
    }

    @Override
    public void hideLoading() {
        // Closes the footer in its no-more-data state, which stops further load-more until
        // loadData clears it.
        subFragmentRefreshLayout.finishLoadMoreWithNoMoreData();
        isLoadingMore = false;
    }

    @Override
    public void showError(Object error) {
        // Closes whichever indicator the failed request opened, shows the error state and turns
        // load-more off until the next loadData turns it back on.
        if (isLoadingMore) {
            subFragmentRefreshLayout.finishLoadMore();
        } else {
            subFragmentRefreshLayout.finishRefresh();
        }
        isLoadingMore = false;
        showErrorType(ErrorState.Error);
        subFragmentRefreshLayout.setEnableLoadMore(false);//是否在全部加载结束之后Footer跟随内容
        subFragmentRefreshLayout.setEnableAutoLoadMore(false);
    }
}
