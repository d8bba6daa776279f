/*
 * Shows a paged list of study-center goods filtered by classify type, lesson type and subject,
 * filled by a presenter through the showFilter callback. loadData resets paging and grouping state
 * and asks for page 1, but only for a logged-in session. Each load-more gesture advances page and
 * asks for the next page. showFilter either replaces the adapter's items (page 1) or appends them.
 * When the classify type is "all", each page is regrouped so items of one type sit together, and
 * lastClassifyType carries the final type across pages so headings are not repeated. The fragment
 * is registered on the EventBus for the life of its view.
 */
package com.lorrorex.courser.studycenter.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorrorex.base.error.BaseErrorView;
import com.lorrorex.base.user.Session;
import com.lorrorex.base.util.ViewUtils;
import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.studycenter.StudyCenterGoodsFilterBean;
import com.lorrorex.courser.eventbus.studycenter.CourseHeaderChangeEvent;
import com.lorrorex.courser.eventbus.studycenter.RefreshClassRemindEvent;
import com.lorrorex.courser.eventbus.studycenter.RefreshFilterViewEvent;
import com.lorrorex.courser.contract2.GoodsFilterContract;
import com.lorrorex.courser.studycenter.presenter.StudyGoodsFilterPresenter;
import com.lorrorex.courser.product.widget.headerview.BaseHeaderFragment;
import com.lorrorex.courser.studycenter.adapter.GoodsFilterAdapter;
import com.lorrorex.courser.studycenter.widget.filter.StudyCenterFilterView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class StudyCenterGoodsFilterListFragmnet extends BaseHeaderFragment implements
        GoodsFilterContract.GoodsFilterView {

    @BindView(R.id.recyclerViewList)
    RecyclerView recyclerViewList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.errorViewRoot)
    RelativeLayout errorViewRoot;
    @BindView(R.id.errorScrollView)
    NestedScrollView errorScrollView;

    @BindView(R.id.filter_view)
    StudyCenterFilterView filterView;

    private GoodsFilterAdapter adapter;

    private StudyGoodsFilterPresenter presenter;

    /**
     * Argument keys that newInstance writes into the bundle and onCreateView reads back.
     */
    private static String KEY_CLASSIFY_TYPE = "goods_classify_type";
    private static String KEY_LESSON_TYPE = "goods_lesson_type";
    private static String KEY_SUBJECT = "goods_subject";

    private String classifyType;
    private String lessonType;
    private String subject;

    /**
     * True only when classifyType is exactly "all"; it switches showFilter to the regrouping path.
     */
    private boolean allClassify;

    /**
     * Type of the last item shown so far. sortByClassify compares each group with it, so a group
     * that continues from the previous page gets no second heading.
     */
    private String lastClassifyType;
    private String currentClassifyType;
    /**
     * Page numbers here start at 1. Load-more advances this before the request is sent, and
     * showFilter reads it to decide between replacing and appending.
     */
    public int page = 1;
    public static final int PAGE_SIZE = 20;

    private Unbinder unbinder;

    private LinearLayoutManager layoutManager;

    /**
     * Hides both error containers and posts a header change event, so the header reacts to the
     * list becoming visible.
     */
    private void hideErrorViews() {
        ViewUtils.goneView(errorViewRoot, errorScrollView);
        EventBus.getDefault().post(CourseHeaderChangeEvent.build(true));
    }

    private boolean classRemind;

    /**
     * 获取实例
     */
    public static StudyCenterGoodsFilterListFragmnet newInstance(String classifyType, String lessonType,
                                                                 String subject) {
        StudyCenterGoodsFilterListFragmnet fragment = new StudyCenterGoodsFilterListFragmnet();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_CLASSIFY_TYPE, classifyType);
        bundle.putString(KEY_LESSON_TYPE, lessonType);
        bundle.putString(KEY_SUBJECT, subject);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_study_center_goods_filter_list, container, false);
        unbinder = ButterKnife.bind(this, root);
        EventBus.getDefault().register(this);
        // getArguments is only non-null when the fragment was built through newInstance, which is
        // why these reads do no null check.
        classifyType = getArguments().getString(KEY_CLASSIFY_TYPE);
        lessonType = getArguments().getString(KEY_LESSON_TYPE);
        subject = getArguments().getString(KEY_SUBJECT);
        updateAllFlag();

        // The presenter must exist before initRefreshAndList, because that method ends with
        // loadData, which calls presenter.queryGoods.
        presenter = new StudyGoodsFilterPresenter(this);
        initRefreshAndList();
        initErrorView();
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (presenter != null) {
            presenter.onDestroy();
        }
        // Matches the register call in onCreateView, so subscriptions follow the view's lifecycle
        // and a recreated view does not register twice.
        EventBus.getDefault().unregister(this);
        if (null != unbinder) {
            unbinder.unbind();
        }
    }

    private void initErrorView() {
        attachErrorView(errorViewRoot);
        showErrorType(BaseErrorView.ErrorState.Loading);
        errorView.setErrorListener(new BaseErrorView.ErrorRetryListener() {
            @Override
            public void onRetry() {
                // Retries with the filter values that the latest loadData stored, not with the
                // original arguments.
                loadData(classifyType, lessonType, subject);
            }
        });
    }

    private void initRefreshAndList() {
        // REFRESH_FOOTER_NOTHING is a static field, so this text applies to every ClassicsFooter
        // in the process. StudyReportFragment assigns it as well, and whichever assignment ran
        // last wins.
        ClassicsFooter.REFRESH_FOOTER_NOTHING = getString(R.string.footer_finish);
        // Only manual pull-up paging is enabled here. Pull-to-refresh is off, and a new query goes
        // through loadData instead.
        refreshLayout.setEnableAutoLoadMore(false);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableOverScrollDrag(false);
        refreshLayout.setEnableOverScrollBounce(true);
        refreshLayout.setEnableFooterFollowWhenNoMoreData(false);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced first, so loadNextPage requests the page after the last one
                // shown.
                page++;
                loadNextPage();
            }
        });
        refreshLayout.setNoMoreData(false);
        adapter = new GoodsFilterAdapter();
        layoutManager = new LinearLayoutManager(getHostActivity());
        recyclerViewList.setLayoutManager(layoutManager);
        recyclerViewList.setAdapter(adapter);
        loadData(classifyType, lessonType, subject);
    }

    /**
     * 更新全部分类标记
     */
    private void updateAllFlag() {
        // TextUtils.equals handles null, so a null classifyType simply gives false.
        if (TextUtils.equals("all", classifyType)) {
            allClassify = true;
        } else {
            allClassify = false;
        }
    }

    public void loadData(String classifyType, String lessonType, String subject) {
        // The last state set is CustomCenterNoData. It stays on screen until showFilter calls
        // hideErrorViews after items arrive.
        ViewUtils.visibleView(errorViewRoot);
        showErrorType(BaseErrorView.ErrorState.Loading);
        showErrorType(BaseErrorView.ErrorState.CustomCenterNoData);
        this.classifyType = classifyType;
        this.lessonType = lessonType;
        this.subject = subject;
        updateAllFlag();
        // This must be "" and not null, so that a first item whose type is null still gets a
        // heading. With "", the
        // first item of page 1 gets a heading unless its own type is "".
        this.lastClassifyType = "";
        this.currentClassifyType = "";
        this.refreshLayout.setNoMoreData(false);
        this.refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableAutoLoadMore(false);
        // When not logged in, nothing is requested and page is not reset, so the no-data state set
        // above remains.
        if (Session.initInstance().isLogin()) {
            page = 1;
            presenter.queryGoods(this.classifyType, this.lessonType, this.subject, page, PAGE_SIZE);
        }
    }

    @Override
    public void showLoading() {
        ViewUtils.visibleView(errorScrollView);
        showErrorType(BaseErrorView.ErrorState.CustomCenterNetworkNotAvailable);
        EventBus.getDefault().post(CourseHeaderChangeEvent.build(true));
    }

    @Override
    public void hideLoading() {
        // Used by showFilter for an empty first page: both error containers become visible in the
        // no-data state.
        ViewUtils.visibleView(errorScrollView, errorViewRoot);
        showErrorType(BaseErrorView.ErrorState.CustomCenterNoData);
        EventBus.getDefault().post(CourseHeaderChangeEvent.build(true));
    }

    public void loadNextPage() {
        presenter.queryGoods(classifyType, lessonType, subject, page, PAGE_SIZE);
    }

    /**
     * First item of the group currently being built by sortByClassify.
     */
    private StudyCenterGoodsFilterBean.DataBean.ContentBean lastBean;
    /**
     * Reused buffer that sortByClassify appends into and returns. showFilter clears it before each
     * page and then passes it to the adapter.
     */
    private List<StudyCenterGoodsFilterBean.DataBean.ContentBean> contentList = new ArrayList<>();

    /**
     * Groups items by goodsClassifyType through recursion, and each call also removes items from
     * the caller's list. The first remaining item starts a group and is pulled out. Every later
     * item of the same type is pulled after it, and the rest is passed to the next call. Example
     * with lastClassifyType "" and types [A,B,A,C,B]: the result is [A*,A,B*,B,C*], where * marks
     * showCourseTypeName. Each group head is compared with lastClassifyType, not with the group
     * before it, so any group whose type matches the previous page's last type gets no heading.
     */
    private List<StudyCenterGoodsFilterBean.DataBean.ContentBean> sortByClassify(List<StudyCenterGoodsFilterBean.DataBean.ContentBean> contentBeanList) {
        // Empty or null input clears the shared buffer and returns it, so showFilter then sees
        // size 0.
        if (contentBeanList == null || contentBeanList.size() == 0) {
            contentList.clear();
            return contentList;
        }

        Iterator<StudyCenterGoodsFilterBean.DataBean.ContentBean> iterator = contentBeanList.iterator();
        if (iterator.hasNext()) {
            lastBean = iterator.next();
            currentClassifyType = lastBean.goodsClassifyType;
            if (!TextUtils.equals(lastClassifyType, currentClassifyType)) {
                lastBean.showCourseTypeName = true;
            } else {
                lastBean.showCourseTypeName = false;
            }
            contentList.add(lastBean);
            // Each call removes at least this item, so the list shrinks and the recursion ends.
            // Its depth is at most the number of groups on the page.
            iterator.remove();
        }

        Iterator<StudyCenterGoodsFilterBean.DataBean.ContentBean> it2 = contentBeanList.iterator();
        while (it2.hasNext()) {
            StudyCenterGoodsFilterBean.DataBean.ContentBean contentBean = it2.next();
            try {
                // Items with an empty type are never joined to a group, so each one becomes a
                // group of its own. If the group's type is null, equals throws for every item, the
                // catch leaves them in place, and each later becomes its own group too.
                if (!TextUtils.isEmpty(contentBean.goodsClassifyType)
                        && currentClassifyType.equals(contentBean.goodsClassifyType)) {
                    contentList.add(contentBean);
                    it2.remove();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (contentBeanList.size() > 0) {
            sortByClassify(contentBeanList);
        }
        return contentList;
    }

    @Override
    public void showFilter(StudyCenterGoodsFilterBean.DataBean filterBean) {
        // An empty first page shows the no-data state and leaves the adapter untouched.
        if (page == 1 && filterBean.content.size() == 0) {
            if (refreshLayout != null)
                refreshLayout.finishRefresh();
            hideLoading();
            return;
        }
        // Cleared first because sortByClassify appends into this same list.
        contentList.clear();
        if (allClassify) {
            contentList = sortByClassify(filterBean.content);
            if (contentList.size() > 0) {
                // Remembers the page's final type so that the next page's matching group is not
                // given a heading again.
                lastClassifyType = contentList.get(contentList.size() - 1).goodsClassifyType;
            }
        } else {
            if (page == 1) {
                // Outside "all" mode, only the very first item of the list is forced to show its
                // type name. Other items keep whatever flag the bean already carries.
                filterBean.content.get(0).showCourseTypeName = true;
            }
            contentList.addAll(filterBean.content);
        }
        if (page == 1) {
            if (contentList.size() == 0) {
                hideLoading();
                return;
            }
            adapter.setItems(contentList);
            refreshLayout.finishRefresh();
        } else {
            // Example with totalPages 3: the responses for pages 2 and 3 are appended. The
            // response for page 4 adds nothing and switches the footer to its no-more-data state,
            // which ends load-more.
            if (page <= filterBean.totalPages) {
                adapter.addItems(contentList);
                refreshLayout.finishLoadMore();
            } else {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
        // Runs for page 1 and for appended pages, and also after the final no-more-data response.
        hideErrorViews();
    }

    @Subscribe
    public void onEvent(RefreshFilterViewEvent event) {
        if (null == event) {
            return;
        }
        // Jumps to position 0 while keeping the first visible row's current offset, then
        // smooth-scrolls the rest of the way. This avoids a long animated scroll from deep in the
        // list.
        int firstPosition = layoutManager.findFirstVisibleItemPosition();
        View view = layoutManager.findViewByPosition(firstPosition);
        if (view != null) {
            int top = view.getTop();
            layoutManager.scrollToPositionWithOffset(0, top);
            recyclerViewList.smoothScrollToPosition(0);
        }

    }

    public void scrollToTop() {
        if (null != recyclerViewList) {
            recyclerViewList.scrollToPosition(0);
        }
    }

    @Override
    public View getScrollView() {
        return recyclerViewList;
    }

    @Subscribe
    public void onEvent(RefreshClassRemindEvent event) {
        if (null == event) {
            return;
        }
        if (null != adapter) {
            // The flag is stored only when an adapter exists, so that it and the adapter stay in
            // step.
            this.classRemind = event.isclassRemind();
            adapter.setRemindEnabled(event.isclassRemind());
        }
    }

}
