package com.lorrorex.courser.fragment.shared;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

/**
 * The list of {@link RefreshLoadMoreListFragment}: pulled down from its top it asks for a refresh,
 * and scrolled to its last row while it has more it asks for the next page. With a refresh header,
 * a row at its top tells that a refresh is under way.
 */
public class RefreshListView extends ListView implements AbsListView.OnScrollListener {

    public interface OnRefreshListener {
        void onRefresh();

        void onLoadMore();
    }

    /** How far the list must be pulled down from its top to refresh. */
    private static final int PULL_DISTANCE_DP = 60;

    private OnRefreshListener listener;
    private TextView header;
    private boolean pullEnabled = true;
    /** 1 while more can be loaded at the end, 0 when the list is complete. */
    private int has = 1;
    /** 0 idle, otherwise refreshing. */
    private int refresh;
    private boolean loadingMore;
    private float downY;

    public RefreshListView(Context context) {
        this(context, null);
    }

    public RefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnScrollListener(this);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    public void setPullEnabled(boolean pullEnabled) {
        this.pullEnabled = pullEnabled;
    }

    /** Adds the row shown at the top while refreshing. */
    public void addRefreshHeader() {
        header = new TextView(getContext());
        header.setGravity(Gravity.CENTER);
        header.setPadding(0, 24, 0, 24);
        header.setText("正在刷新…");
    }

    /** 0 ends the refresh, any other state shows it. */
    public void setRefresh(int state) {
        refresh = state;
        if (header != null) {
            removeHeaderView(header);
            if (state != 0) {
                addHeaderView(header, null, false);
            }
        }
    }

    public void stopRefresh() {
        setRefresh(0);
        loadingMore = false;
    }

    /** 1 when more can be loaded at the end, 0 when not; a load under way is over. */
    public void setHas(int has) {
        this.has = has;
        loadingMore = false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP && pullEnabled && refresh == 0
                && listener != null && !canScrollVertically(-1)
                && ev.getY() - downY > PULL_DISTANCE_DP * getResources().getDisplayMetrics().density) {
            setRefresh(1);
            listener.onRefresh();
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (has == 1 && !loadingMore && refresh == 0 && listener != null
                && totalItemCount > getHeaderViewsCount() + getFooterViewsCount()
                && firstVisibleItem + visibleItemCount >= totalItemCount) {
            loadingMore = true;
            listener.onLoadMore();
        }
    }
}
