/*
 * Shows one course's marks of a single marking type as a paged list with pull-to-refresh.
 * newInstance stores the type and course id as arguments. onCreateView binds the views and calls
 * initFragment, which builds the presenter, adapter and list and then loads page 1 through
 * reloadData and initData. The presenter answers through showScreenList, which appends each page
 * to dataList, uses the page size to decide whether more pages exist and reports a count to the
 * MarkListener. Row taps go to MarkListener.onMarkSelected, and pageIndex and noMoreData hold the
 * paging state that load more and reload share.
 */
package com.lorrorex.courser.threescreen.view;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorrorex.base.error.BaseErrorView;
import com.lorrorex.base.ui.BaseFragment;
import com.lorrorex.base.util.NetworkUtils;
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.player.AuthUserData;
import com.lorrorex.courser.bean.screen.ScreenListBean;
import com.lorrorex.courser.contract9.PlayerAuthContract;
import com.lorrorex.courser.contract2.ScreenContract;
import com.lorrorex.courser.studycenter.presenter.ScreenPresenter;
import com.lorrorex.courser.threescreen.adapter.RecordedTagAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class RecordedClassRoomMarkFragment extends BaseFragment implements ScreenContract.ScreenView, PlayerAuthContract.PlayerAuthView {

    private final static String TEACHER = "teacher";
    private final static String STUDENT = "student";
    private final static String MARKING_TYPE_KEY = "extra_markingType";
    private final static String COURSE_CSID_KEY = "extra_key_course_csid";
    private FragmentActivity activity;
    private View rootView;

    /**
     * The 1-based page to request next. Load more raises it, reloadData sets it back to 1, and
     * showLoading lowers it whenever it is above 1.
     */
    private int pageIndex = 1;
    /**
     * Rows requested per page. showScreenList also uses it as the threshold: a page shorter than
     * this is taken as the last one.
     */
    private final int pageSize = 20;
    /**
     * RecordedTagListView passes either TEACHER or STUDENT here. The value is sent with each query
     * and picks the empty-state text in showLoading.
     */
    private String markingType;
    private long courseCsid;
    //加载更多
    private boolean noMoreData = false;  //没有更多数据
    private ScreenPresenter presenter;

    private RecordedTagAdapter adapter;
    @BindView(R.id.listRV)
    RecyclerView listRV;
    @BindView(R.id.refreshView)
    SmartRefreshLayout refreshView;
    @BindView(R.id.emptyView)
    TextView emptyView;
    @BindView(R.id.defaultErrorView)
    RelativeLayout defaultErrorView;

    /**
     * Holds every mark loaded since the last reload, page after page. After each non-empty page
     * this same list is handed to the adapter.
     */
    private List<ScreenListBean.DataBean.ContentBean> dataList;
    private MarkListener markListener;


    private Unbinder unbinder;

    private void initRefresh() {
        //下拉刷新与加载更多
        refreshView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The load-more indicator closes after a fixed 1000 ms, whatever the request does.
                // When noMoreData is set, nothing is requested and the indicator simply closes.
                refreshLayout.finishLoadMore(1000);
                if (!noMoreData) {
                    pageIndex++;
                    initData();
                }
            }
        });
        refreshView.setEnableAutoLoadMore(true);
        refreshView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The refresh indicator likewise closes after 2000 ms, however long page 1 takes
                // to arrive.
                refreshView.finishRefresh(2000);
                reloadData();
            }
        });
    }

    private void initList() {
        //列表初始化
        LinearLayoutManager lm = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        listRV.setLayoutManager(lm);
        // The adapter must already exist here, which initFragment ensures by creating it before it
        // calls initList.
        listRV.setAdapter(adapter);
        adapter.setOnItemClickListener(new RecordedTagAdapter.RecordedTagClickListener() {
            @Override
            public void onItemClick(ScreenListBean.DataBean.ContentBean bean) {
                if (markListener != null) {
                    markListener.onMarkSelected(bean);
                }
            }
        });
        // Runs before initFragment's first reloadData, so the error view is attached before
        // initData first shows or hides an error state.
        attachErrorView(defaultErrorView);
    }

    /**
     * The type and course id travel in the fragment's argument Bundle, and initFragment reads them
     * back from there.
     */
    public static RecordedClassRoomMarkFragment newInstance(String markingType, long courseCsid) {
        Bundle args = new Bundle();
        args.putString(MARKING_TYPE_KEY, markingType);
        args.putLong(COURSE_CSID_KEY, courseCsid);
        RecordedClassRoomMarkFragment fragment = new RecordedClassRoomMarkFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void initData() {
        //加载标记列表数据
        if (NetworkUtils.isConnected(activity)) {
            hideErrorView();
            // Requests the current pageIndex. The reply comes back through showScreenList.
            presenter.queryScreens(pageIndex, courseCsid, markingType, pageSize);
        } else {
            showErrorType(BaseErrorView.ErrorState.NetworkNotAvailable);
            // Retry shows the Loading state, waits one second on a Handler for the current thread,
            // then reruns initData. That rerun checks the connection again, so if the device is
            // still offline the network error and a new retry listener come back.
            errorView.setErrorListener(new BaseErrorView.ErrorRetryListener() {
                @Override
                public void onRetry() {
                    showErrorType(BaseErrorView.ErrorState.Loading);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            initData();
                        }
                    }, 1000);
                }
            });
        }
    }

    @Override
    public void showLoading() {
        // This shows no spinner. It only puts the empty-state text for the current markingType
        // into emptyView and reveals it. Any other markingType keeps the existing text.
        // showScreenList uses it as the empty state. The presenter calls it when a page request
        // fails, so a failed later page is requested again on the next load more.
        if (pageIndex > 1) {
            // Example: load more moves pageIndex from 2 to 3, page 3 fails and this sets it back
            // to 2, so the next load more asks for page 3 again. At 1 it stays 1.
            pageIndex--;
        }
        if (TextUtils.equals(markingType, TEACHER)) {
            emptyView.setText("暂无重点标记～");
        } else if (TextUtils.equals(markingType, STUDENT)) {
            emptyView.setText("暂无我的标记～");
        }
        // In the initFragment fallback markingType is still null, so neither text is set and
        // emptyView is shown with whatever text it already had.
        emptyView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showPlayAuth(AuthUserData authUserData, String fid, String userId, String third_token) {

    }

    @Override
    public void showError(String msg) {

    }

    public void initFragment() {
        activity = this.getActivity();
        // Activity, arguments and intent must all be present, or nothing is created and only the
        // empty view is shown. Presenter, adapter and dataList are built before initList,
        // initRefresh and reloadData, because those three use them.
        if (activity != null && getArguments() != null && activity.getIntent() != null) {
            courseCsid = getArguments().getLong(COURSE_CSID_KEY);
            markingType = getArguments().getString(MARKING_TYPE_KEY);
            presenter = new ScreenPresenter(this);
            adapter = new RecordedTagAdapter(activity, markingType);
            dataList = new ArrayList<>();
            initList();
            initRefresh();
            reloadData();
        } else {
            showLoading();
        }
    }

    /**
     * Starts over from page 1 and empties dataList, so the next showScreenList rebuilds the list.
     * noMoreData keeps its old value until that reply sets it. RecordedTagListView calls this each
     * time its panel is shown again.
     */
    public void reloadData() {
        if (null != dataList) {
            dataList.clear();
        } else {
            dataList = new ArrayList<>();
        }
        pageIndex = 1;
        initData();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // rootView is kept after the view is destroyed, so a recreated view reuses the same
        // layout. It is detached from its old parent first, because Android does not let a view
        // that already has a parent be added to another.
        if (null == rootView) {
            rootView = (ViewGroup) inflater.inflate(R.layout.fragment_record_classroom_mark_layout, container, false);
        } else {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (null != parent) {
                parent.removeView(rootView);
            }
        }
        // Binding is redone on every onCreateView because onDestroyView unbinds. initFragment then
        // runs each time too, building a new presenter and adapter and reloading from page 1.
        unbinder = ButterKnife.bind(this, rootView);
        initFragment();
        return rootView;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (null != presenter) {
            // The presenter is released before unbinding, and unbinding sets the bound view fields
            // to null.
            presenter.onDestroy();
        }
        if (null != unbinder) {
            unbinder.unbind();
        }
    }

    /**
     * RecordedTagListView sets this right after newInstance, before the fragment has a view, so
     * the listener is in place for the first reply.
     */
    public void setMarkListener(MarkListener markListener) {
        this.markListener = markListener;
    }

    @Override
    public void showLiveStarted(long liveCsid, String teacherId) {

    }

    public void showToast(String msg, ToastManager.TOAST_TYPE toast_type) {
        ToastManager.getInstance().showToastCenter(msg, toast_type);
    }

    @Override
    public void showScreenList(ScreenListBean data) {
        // total is reported as 0 when the response or its data is null, or when the page is null
        // or empty and nothing is listed yet. A non-empty page reports getTot(); otherwise the
        // number of listed marks is reported.
        int total = 0;
        if (data != null && data.getData() != null) {
            if (data.getData().getCot() != null) {
                if (data.getData().getCot().size() > 0) {
                    dataList.addAll(data.getData().getCot());
                    // Example with pageSize 20: a page of 20 keeps load more enabled, while a page
                    // of 7 marks the end of the list.
                    if (data.getData().getCot().size() < pageSize) {
                        noMoreData = true;
                    } else {
                        noMoreData = false;
                    }
                    total = data.getData().getTot();
                    hideErrorView();
                    adapter.setContents(dataList);
                    emptyView.setVisibility(View.GONE);
                } else {
                    // An empty page ends paging. Marks already listed stay visible and their count
                    // is reported; if none are listed, showLoading shows the empty text.
                    noMoreData = true;
                    if (dataList != null && dataList.size() > 0) {
                        total = dataList.size();
                        emptyView.setVisibility(View.GONE);
                    } else {
                        showLoading();
                    }
                }
            } else {
                noMoreData = true;
                if (dataList != null && dataList.size() > 0) {
                    total = dataList.size();
                    emptyView.setVisibility(View.GONE);
                } else {
                    showLoading();
                }
            }
        }
        if (markListener != null) {
            markListener.onCountChanged(total);
        }
    }

    /**
     * Callbacks to the host: onMarkSelected fires for a tapped row, and onCountChanged fires on
     * each showScreenList reply.
     */
    public interface MarkListener {
        void onMarkSelected(ScreenListBean.DataBean.ContentBean screen);

        void onCountChanged(int total);
    }
}
