// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh:SmartRefreshLayout, not served on Maven Central).
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshInternal;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smartrefresh.layout.util.DensityUtil;

/**
 * A FrameLayout that holds one content view with a header above it and a footer below it.
 * Pulling the content down past the header height refreshes, pulling it up past the footer
 * height (or scrolling to the end with auto load-more on) loads more; the listeners set here
 * are told, and the caller ends each with finishRefresh / finishLoadMore.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private static DefaultRefreshHeaderCreator sHeaderCreator;
    private static DefaultRefreshFooterCreator sFooterCreator;

    /** Share of the finger's travel the content follows. */
    private static final float DRAG_RATE = 0.5f;

    protected final boolean horizontal;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final int touchSlop;
    private final Kernel kernel = new Kernel();

    private RefreshHeader refreshHeader;
    private RefreshFooter refreshFooter;
    private View contentView;
    private int headerHeight;
    private int footerHeight;

    private RefreshState state = RefreshState.None;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;

    private boolean enableRefresh = true;
    private boolean enableLoadMore = false;
    private boolean enableAutoLoadMore = true;
    private boolean enableOverScrollDrag = false;
    private boolean enableOverScrollBounce = true;
    private boolean enableLoadMoreWhenContentNotFull = true;
    private boolean enableScrollContentWhenLoaded = true;
    private boolean enableFooterFollowWhenNoMoreData = false;
    private boolean loadMoreSetByUser = false;
    private boolean noMoreData = false;

    private float downPosition;
    private boolean dragging;
    private int spinner;

    private final ViewTreeObserver.OnScrollChangedListener scrollWatcher = this::checkAutoLoadMore;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, false);
    }

    protected SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr, boolean horizontal) {
        super(context, attrs, defStyleAttr);
        this.horizontal = horizontal;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        headerHeight = DensityUtil.dp2px(100);
        footerHeight = DensityUtil.dp2px(60);
    }

    /** Sets the creator of the header for every layout made after this call. */
    public static void setDefaultRefreshHeaderCreator(@NonNull DefaultRefreshHeaderCreator creator) {
        sHeaderCreator = creator;
    }

    /** Sets the creator of the footer for every layout made after this call. */
    public static void setDefaultRefreshFooterCreator(@NonNull DefaultRefreshFooterCreator creator) {
        sFooterCreator = creator;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        setUpChildren();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        setUpChildren();
        getViewTreeObserver().addOnScrollChangedListener(scrollWatcher);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnScrollChangedListener(scrollWatcher);
        handler.removeCallbacksAndMessages(null);
        super.onDetachedFromWindow();
    }

    /** Finds the content among the children and adds the header and footer once. */
    private void setUpChildren() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof RefreshHeader && refreshHeader == null) {
                refreshHeader = (RefreshHeader) child;
            } else if (child instanceof RefreshFooter && refreshFooter == null) {
                refreshFooter = (RefreshFooter) child;
            } else if (contentView == null && !(child instanceof RefreshInternal)) {
                contentView = child;
            }
        }
        if (refreshHeader == null) {
            refreshHeader = sHeaderCreator != null
                    ? sHeaderCreator.createRefreshHeader(getContext(), this)
                    : new ClassicsHeader(getContext());
            addEdgeView(refreshHeader.getView(), true);
            refreshHeader.onInitialized(kernel, headerHeight, headerHeight * 2);
        }
        if (refreshFooter == null) {
            refreshFooter = sFooterCreator != null
                    ? sFooterCreator.createRefreshFooter(getContext(), this)
                    : new ClassicsFooter(getContext());
            addEdgeView(refreshFooter.getView(), false);
            refreshFooter.onInitialized(kernel, footerHeight, footerHeight * 2);
            refreshFooter.setNoMoreData(noMoreData);
        }
        updateEdgeViews();
    }

    private void addEdgeView(View view, boolean header) {
        if (view.getParent() != null) {
            return;
        }
        LayoutParams params;
        if (horizontal) {
            params = new LayoutParams(header ? headerHeight : footerHeight, LayoutParams.MATCH_PARENT,
                    header ? Gravity.START : Gravity.END);
        } else {
            params = new LayoutParams(LayoutParams.MATCH_PARENT, header ? headerHeight : footerHeight,
                    header ? Gravity.TOP : Gravity.BOTTOM);
        }
        addView(view, params);
    }

    // ---- gestures ----

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (contentView == null || state == RefreshState.Refreshing || state == RefreshState.Loading) {
            return super.onInterceptTouchEvent(ev);
        }
        float position = horizontal ? ev.getX() : ev.getY();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downPosition = position;
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float delta = position - downPosition;
                if (delta > touchSlop && canPullDown()) {
                    dragging = true;
                } else if (delta < -touchSlop && canPullUp()) {
                    dragging = true;
                }
                break;
            default:
                break;
        }
        return dragging || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!dragging) {
            return super.onTouchEvent(ev);
        }
        float position = horizontal ? ev.getX() : ev.getY();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                int offset = (int) ((position - downPosition) * DRAG_RATE);
                if (offset > 0 && !canPullDown()) {
                    offset = 0;
                } else if (offset < 0 && !canPullUp()) {
                    offset = 0;
                }
                moveSpinner(offset, true);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                release();
                return true;
            default:
                return true;
        }
    }

    private boolean canPullDown() {
        boolean allowed = enableRefresh || enableOverScrollDrag;
        return allowed && !contentCanScroll(-1);
    }

    private boolean canPullUp() {
        boolean allowed = isLoadMoreEnabled() || enableOverScrollDrag;
        boolean contentFull = contentCanScroll(-1) || contentCanScroll(1);
        return allowed && !contentCanScroll(1) && (contentFull || enableLoadMoreWhenContentNotFull);
    }

    private boolean contentCanScroll(int direction) {
        if (contentView == null) {
            return false;
        }
        return horizontal ? contentView.canScrollHorizontally(direction)
                : contentView.canScrollVertically(direction);
    }

    private boolean isLoadMoreEnabled() {
        return enableLoadMore;
    }

    private void release() {
        if (spinner >= headerHeight && enableRefresh) {
            refreshHeader.onReleased(this, headerHeight, headerHeight * 2);
            startRefresh();
        } else if (-spinner >= footerHeight && isLoadMoreEnabled() && !noMoreData) {
            refreshFooter.onReleased(this, footerHeight, footerHeight * 2);
            startLoadMore();
        } else {
            // When a pull is let go short of the header or footer height, the content jumps
            // straight back to zero here. The library instead animates the rebound.
            moveSpinner(0, false);
            setState(RefreshState.None);
        }
    }

    private void moveSpinner(int offset, boolean isDragging) {
        spinner = offset;
        if (isDragging) {
            if (offset > 0 && enableRefresh) {
                setState(offset >= headerHeight ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh);
            } else if (offset < 0 && isLoadMoreEnabled() && !noMoreData) {
                setState(-offset >= footerHeight ? RefreshState.ReleaseToLoad : RefreshState.PullUpToLoad);
            }
        }
        if (refreshHeader != null && offset >= 0) {
            float percent = headerHeight == 0 ? 0 : offset * 1f / headerHeight;
            refreshHeader.onMoving(isDragging, percent, offset, headerHeight, headerHeight * 2);
            if (isDragging) {
                refreshHeader.onPulling(percent, offset, headerHeight, headerHeight * 2);
            } else {
                refreshHeader.onReleasing(percent, offset, headerHeight, headerHeight * 2);
            }
        }
        if (refreshFooter != null && offset <= 0) {
            float percent = footerHeight == 0 ? 0 : -offset * 1f / footerHeight;
            refreshFooter.onMoving(isDragging, percent, -offset, footerHeight, footerHeight * 2);
        }
        updateEdgeViews();
    }

    /** Places the content, header and footer for the current spinner offset. */
    private void updateEdgeViews() {
        if (contentView != null) {
            setOffset(contentView, spinner);
        }
        if (refreshHeader != null) {
            setOffset(refreshHeader.getView(), spinner - headerHeight);
        }
        if (refreshFooter != null) {
            setOffset(refreshFooter.getView(), spinner + footerHeight);
        }
    }

    private void setOffset(View view, int offset) {
        if (horizontal) {
            view.setTranslationX(offset);
        } else {
            view.setTranslationY(offset);
        }
    }

    /** Starts loading more once the user has scrolled the content to its end. */
    private void checkAutoLoadMore() {
        if (enableAutoLoadMore && isLoadMoreEnabled() && !noMoreData && state == RefreshState.None
                && contentView != null && contentView.isShown() && !contentCanScroll(1) && contentCanScroll(-1)) {
            autoLoadMore();
        }
    }

    private void setState(RefreshState newState) {
        RefreshState oldState = state;
        if (oldState == newState) {
            return;
        }
        state = newState;
        if (refreshHeader != null && (newState != RefreshState.PullUpToLoad && newState != RefreshState.ReleaseToLoad
                && newState != RefreshState.Loading && newState != RefreshState.LoadFinish)) {
            refreshHeader.onStateChanged(this, oldState, newState);
        }
        if (refreshFooter != null && (newState != RefreshState.PullDownToRefresh
                && newState != RefreshState.ReleaseToRefresh && newState != RefreshState.Refreshing
                && newState != RefreshState.RefreshFinish)) {
            refreshFooter.onStateChanged(this, oldState, newState);
        }
    }

    private void startRefresh() {
        setUpChildren();
        // The header opens at once to its full height in this stub. The library animates it open
        // before the refresh listener is told, whether the user pulled or autoRefresh was called.
        moveSpinner(headerHeight, false);
        setState(RefreshState.Refreshing);
        refreshHeader.onStartAnimator(this, headerHeight, headerHeight * 2);
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        }
    }

    private void startLoadMore() {
        setUpChildren();
        moveSpinner(-footerHeight, false);
        setState(RefreshState.Loading);
        refreshFooter.onStartAnimator(this, footerHeight, footerHeight * 2);
        if (loadMoreListener != null) {
            loadMoreListener.onLoadMore(this);
        }
    }

    // ---- RefreshLayout ----

    @Override
    public SmartRefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableLoadMore(boolean enabled) {
        loadMoreSetByUser = true;
        enableLoadMore = enabled;
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableAutoLoadMore(boolean enabled) {
        enableAutoLoadMore = enabled;
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableOverScrollDrag(boolean enabled) {
        enableOverScrollDrag = enabled;
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableOverScrollBounce(boolean enabled) {
        // The flag is only stored in this stub, so content flung past its edge never bounces. In
        // the library, a fling that reaches the edge makes the content bounce when the flag is on.
        enableOverScrollBounce = enabled;
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableLoadMoreWhenContentNotFull(boolean enabled) {
        enableLoadMoreWhenContentNotFull = enabled;
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableScrollContentWhenLoaded(boolean enabled) {
        // The flag is only stored in this stub. In the library, with the flag on, the content
        // scrolls by the footer height once loading more finishes, so the newly loaded items come
        // into view.
        enableScrollContentWhenLoaded = enabled;
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableFooterFollowWhenNoMoreData(boolean enabled) {
        enableFooterFollowWhenNoMoreData = enabled;
        return this;
    }

    @Override
    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    /** Setting a load-more listener turns load-more on unless the caller has set it. */
    @Override
    public SmartRefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        if (!loadMoreSetByUser) {
            enableLoadMore = listener != null;
        }
        return this;
    }

    @Override
    public SmartRefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        setOnRefreshListener(listener);
        setOnLoadMoreListener(listener);
        return this;
    }

    @Override
    public SmartRefreshLayout finishRefresh() {
        // A delay of zero means the header can close right after it opened. The library's
        // no-argument finishRefresh waits until the header has been shown a short minimum time.
        return finishRefresh(0);
    }

    @Override
    public SmartRefreshLayout finishRefresh(int delayed) {
        finishRefreshAfter(delayed, true);
        return this;
    }

    @Override
    public SmartRefreshLayout finishRefresh(boolean success) {
        finishRefreshAfter(0, success);
        return this;
    }

    private void finishRefreshAfter(int delayed, final boolean success) {
        handler.postDelayed(() -> {
            if (state != RefreshState.Refreshing || refreshHeader == null) {
                return;
            }
            setState(RefreshState.RefreshFinish);
            int closeAfter = refreshHeader.onFinish(this, success);
            handler.postDelayed(() -> {
                // The header snaps shut here once the onFinish delay has passed. The library
                // animates the spinner back to zero. The same holds for the footer after loading
                // more.
                moveSpinner(0, false);
                setState(RefreshState.None);
            }, Math.max(closeAfter, 0));
        }, Math.max(delayed, 0));
    }

    @Override
    public SmartRefreshLayout finishLoadMore() {
        return finishLoadMore(0);
    }

    @Override
    public SmartRefreshLayout finishLoadMore(int delayed) {
        finishLoadMoreAfter(delayed, true, false);
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadMore(boolean success) {
        finishLoadMoreAfter(0, success, false);
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadMoreWithNoMoreData() {
        finishLoadMoreAfter(0, true, true);
        return this;
    }

    private void finishLoadMoreAfter(int delayed, final boolean success, final boolean thenNoMoreData) {
        handler.postDelayed(() -> {
            if (state == RefreshState.Loading && refreshFooter != null) {
                setState(RefreshState.LoadFinish);
                int closeAfter = refreshFooter.onFinish(this, success);
                handler.postDelayed(() -> {
                    moveSpinner(0, false);
                    setState(RefreshState.None);
                    if (thenNoMoreData) {
                        setNoMoreData(true);
                    }
                }, Math.max(closeAfter, 0));
            } else if (thenNoMoreData) {
                setNoMoreData(true);
            }
        }, Math.max(delayed, 0));
    }

    @Override
    public SmartRefreshLayout setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
        if (refreshFooter != null) {
            refreshFooter.setNoMoreData(noMoreData);
            refreshFooter.getView().setVisibility(noMoreData && !enableFooterFollowWhenNoMoreData
                    && !isLoadMoreEnabled() ? View.GONE : View.VISIBLE);
        }
        return this;
    }

    @Override
    public SmartRefreshLayout resetNoMoreData() {
        return setNoMoreData(false);
    }

    /** Shows the header and fires the refresh listener as if the user had pulled down. */
    @Override
    public boolean autoRefresh() {
        if (state != RefreshState.None || !enableRefresh) {
            return false;
        }
        startRefresh();
        return true;
    }

    /** Shows the footer and fires the load-more listener as if the user had pulled up. */
    private boolean autoLoadMore() {
        if (state != RefreshState.None || !isLoadMoreEnabled() || noMoreData) {
            return false;
        }
        startLoadMore();
        return true;
    }

    @Override
    public boolean isRefreshing() {
        return state == RefreshState.Refreshing;
    }

    /** The kernel handed to the header and footer. */
    private class Kernel implements RefreshKernel {
        @NonNull
        @Override
        public RefreshLayout getRefreshLayout() {
            return SmartRefreshLayout.this;
        }
    }
}
