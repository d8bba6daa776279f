/*
 * Holds one day's live course list inside a week page: a pull-to-refresh RecyclerView of
 * NewLiveListAdapter rows over an error view for the loading, no-network and no-data states. The
 * item never fetches anything itself. Pull-to-refresh, retry and refresh() each call the
 * OnRefreshListener with the item's position, and the result comes back through setLisData.
 * needRefresh starts true and is cleared only when a non-empty list is shown. That tells the
 * owning page whether to reload when the day is selected again.
 */
package com.lorrorex.courser.discover.wiget;

import android.app.Dialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrorex.base.error.BaseErrorView;
import com.lorrorex.base.error.DefaultErrorView;
import com.lorrorex.base.util.NetworkUtils;
import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.main.GoodsInformation;
import com.lorrorex.courser.common.util.ActivityNavigator;
import com.lorrorex.courser.mall.adapter.NewLiveListAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.List;

public class HCWeekCalendarViewItem extends RelativeLayout {

    private NewLiveListAdapter adapter;

    /**
     * Index of this day within its week page. It is passed back in every refresh callback.
     */
    private int position;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private Context context;
    private OnRefreshListener refreshListener;
    private String startDate;
    private String date;
    /**
     * Read by HCWeekCalendarViewPage when this day is selected. It stays true until a non-empty
     * list has been shown here.
     */
    public boolean needRefresh = true;
    private Dialog dialog;
    private Dialog loadingDialog;

    public interface OnRefreshListener {
        void onRefresh(int position);
    }

    public HCWeekCalendarViewItem(Context context, int position) {
        super(context);
        this.context = context;
        this.position = position;
        initViews();
        setup();
    }

    public HCWeekCalendarViewItem(Context context, AttributeSet attrs, int position) {
        super(context, attrs);
        this.context = context;
        this.position = position;
        initViews();
        setup();
    }

    @RequiresApi(api = 21)
    public HCWeekCalendarViewItem(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes, int position) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;
        this.position = position;
        initViews();
        setup();
    }

    public HCWeekCalendarViewItem(Context context, AttributeSet attrs, int defStyle, int position) {
        super(context, attrs, defStyle);
        this.context = context;
        this.position = position;
        initViews();
        setup();
    }

    private void setup() {
    }

    private void initViews() {
        LayoutInflater inflater = LayoutInflater.from(context);
        // The layout is inflated without a parent and then attached through addView below, so its
        // root layout params come from this RelativeLayout.
        View rootView = inflater.inflate(R.layout.view_weekcalendar_item, null);
        refreshLayout = rootView.findViewById(R.id.refreshLayout);
        // Only pull-to-refresh is enabled; the list is always replaced as a whole and never paged.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                if (refreshListener != null) {
                    refreshListener.onRefresh(HCWeekCalendarViewItem.this.position);
                }
            }
        });
        recyclerView = rootView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new NewLiveListAdapter(context, true);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new NewLiveListAdapter.LiveListClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                // A row click opens the product detail for that row's prid. A null row is ignored.
                GoodsInformation info = adapter.getItems().get(pos);
                if (info != null) {
                    ActivityNavigator.openProductDetailWithSales(context, "", info.prid, "");
                }
            }
        });
        addView(rootView);
        // This must run before setErrorListener, because addErrorView is what creates errorView
        // and setErrorListener dereferences it without a check.
        setupErrorView((RelativeLayout) rootView.findViewById(R.id.errorView));
        setupErrorView(BaseErrorView.ErrorState.Loading);
        errorView.setErrorListener(new BaseErrorView.ErrorRetryListener() {
            @Override
            public void onRetry() {
                if (refreshListener != null) {
                    // Retry empties the list before asking the owner to reload this position, so
                    // stale rows do not show under the retried request.
                    if (adapter != null) {
                        adapter.clear();
                    }
                    refreshListener.onRefresh(HCWeekCalendarViewItem.this.position);
                }
            }
        });
    }


    protected BaseErrorView errorView;
    protected BaseErrorView.ErrorState errorType;

    /**
     * Each call builds a new DefaultErrorView and replaces the field. Attaching that view is left
     * to addErrorView.
     */
    protected void createErrorView(Context context) {
        errorView = new DefaultErrorView(context);
    }

    /**
     * Creates the error view and attaches it to the given container with default sizing.
     */
    public void setupErrorView(ViewGroup container) {
        addErrorView(container, null);
    }

    /**
     * Does nothing until errorView has been created by addErrorView.
     */
    public void setupErrorView(final BaseErrorView.ErrorState errorType) {
        if (errorView != null) {
            this.errorType = errorType;
            errorView.setVisibility(VISIBLE);
            errorView.setErrorType(this.errorType);
        }
    }

    /**
     * Works like the one-argument form, but first sets the message resources used for the NoData
     * state. setLisData passes 0 as the second id for days that have a single message.
     */
    public void setupErrorView(final BaseErrorView.ErrorState errorType, int emptyDataResId, int emptyPartDataResId) {
        errorView.setEmptyDataResId(emptyDataResId);
        errorView.setEmptyPartDataResId(emptyPartDataResId);
        if (errorView != null) {
            this.errorType = errorType;
            errorView.setVisibility(VISIBLE);
            errorView.setErrorType(this.errorType);
        }
    }

    public void setupErrorView(ViewGroup.LayoutParams params) {
        if (errorView != null) {
            errorView.setLayoutParams(params);
        }
    }

    /**
     * The top margin keeps the error view below any header in the container. Its size comes from
     * the x0 dimension resource.
     */
    protected int getErrorViewTopMargin() {
        return getResources().getDimensionPixelSize(R.dimen.x0);
    }

    /**
     * With null params the view is attached only when parent is a RelativeLayout, filling it below
     * the top margin. Any other parent receives nothing. With non-null params the view is always
     * attached using them.
     */
    protected void addErrorView(ViewGroup parent, ViewGroup.LayoutParams params) {
        createErrorView(parent.getContext());
        if (params == null) {
            if (parent instanceof RelativeLayout) {
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                layoutParams.topMargin = getErrorViewTopMargin();
                parent.addView(errorView, layoutParams);
            }
        } else {
            parent.addView(errorView, params);
        }
    }

    public void hideErrorView() {
        if (errorView != null) {
            errorView.setVisibility(GONE);
        }
    }

    /**
     * The owner must set this listener. Without it, pull, retry and refresh() do not reach any
     * loader.
     */
    public void setOnRefreshDate(OnRefreshListener listener) {
        refreshListener = listener;
    }

    /**
     * This is the result sink for a refresh. curDateIndex selects the empty message: 0 gives tip1
     * plus a partial tip, 1 or 2 give tip2, and any other value leaves the current state (such as
     * Loading) on screen. from is kept in date.
     */
    public void setLisData(List<GoodsInformation> liveShowList, int curDateIndex, String from) {
        if (refreshLayout != null) {
            // The pull animation is stopped first so that it ends on every outcome, including a
            // missing connection.
            refreshLayout.finishRefresh();
        }
        // Without a connection the data is ignored, date is not updated and needRefresh keeps its
        // value.
        if (!NetworkUtils.isConnected(context)) {
            setupErrorView(BaseErrorView.ErrorState.NetworkNotAvailable);
            return;
        }
        date = from;
        if (adapter == null || (liveShowList == null || liveShowList.size() == 0)) {
            switch (curDateIndex) {
                case 0:
                    setupErrorView(BaseErrorView.ErrorState.NoData, R.string.study_live_nodate_text_tip1, R.string.study_live_nodate_textpart_tip);
                    break;
                case 1:
                case 2:
                    setupErrorView(BaseErrorView.ErrorState.NoData, R.string.study_live_nodate_text_tip2, 0);
                    break;
            }
        } else {
            hideErrorView();
            if (adapter != null) {
                // Existing rows are cleared so the new list replaces them instead of being
                // appended. needRefresh is cleared only on this path.
                adapter.clear();
                needRefresh = false;
                adapter.addItems(liveShowList, false);
            }
        }
    }

    public void refresh() {
        if (refreshListener != null) {
            // The item is marked stale before the request. It becomes false again only when
            // setLisData shows a non-empty list.
            needRefresh = true;
            refreshListener.onRefresh(position);
        }
    }
}
