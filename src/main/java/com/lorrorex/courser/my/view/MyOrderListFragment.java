/*
 * Shows a paged list of orders of one list type that reloads on pull, on retry and on several
 * EventBus events, with a once-per-second countdown on some orders. onCreateView builds the view
 * once, registers with the bus, creates the presenter and calls confirmOrder for page 1 with size
 * 10; every reload repeats that, while load-more calls cancelOrder with pageIndex. showMoreOrders
 * replaces the list and showOrders appends to it; both restart a CountDownTimer whose ticks reach
 * tickCountdown through OrderHandler. onDestroyView stops the timer, unregisters and clears queued
 * messages and the cached root.
 */
package com.lorrorex.courser.my.view;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrorex.base.error.BaseErrorView;
import com.lorrorex.base.ui.BaseFragment;
import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.my.OrderItem;
import com.lorrorex.courser.bean.my.OrderListData;
import com.lorrorex.courser.eventbus.my.ReviewSuccessEvent;
import com.lorrorex.courser.eventbus.pay.OnOrderCancelEvent;
import com.lorrorex.courser.eventbus.pay.OnOrderExpressEvent;
import com.lorrorex.courser.eventbus.pay.OnPayResponseEvent;
import com.lorrorex.courser.eventbus.user.LoginSuccessEvent;
import com.lorrorex.courser.contract6.OrderContract;
import com.lorrorex.courser.exchange.presenter.OrderListPresenter;
import com.lorrorex.courser.my.adapter.OrderListAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.lang.ref.WeakReference;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MyOrderListFragment extends BaseFragment implements OrderContract.View2, OnLoadMoreListener, OnRefreshListener {

    RecyclerView recyclerView;
    SmartRefreshLayout refreshLayout;
    RelativeLayout errorView4;

    /**
     * Argument key for the list type; onCreate falls back to "ALL" when the key is missing.
     */
    private static final String LIST_TYPE_KEY = "order_list_type";

    private OrderListAdapter adapter;
    private OrderContract.Presenter presenter;
    /**
     * Next page to request. Paging starts at 1 here, and every reload resets it to 1 before asking
     * for a page of 10.
     */
    public int pageIndex = 1;
    ViewGroup rootView;
    private String listType;
    private CountDownTimer countDownTimer;
    private OrderHandler handler;

    /**
     * Runs on each timer tick. Every order whose ors is 1 and whose extTime is 0 or more loses one
     * from extTime, and then the whole list is redrawn. For example, extTime 3 becomes 2, 1, 0 and
     * then -1 over four ticks, after which the order is skipped. msg is not read.
     */
    private void tickCountdown(Message msg) {
        if (adapter == null) return;
        List<OrderItem> orderItems = adapter.getOrders();
        if (orderItems == null) return;
        for (int i = 0; i < orderItems.size(); i++) {
            if (orderItems.get(i).ors != 1 || orderItems.get(i).extTime < 0) {
                continue;
            }
            orderItems.get(i).extTime = --orderItems.get(i).extTime;
        }
        adapter.notifyDataSetChanged();
    }

    private void initErrorListener() {
        /**
         * 加载错误或者无数据界面的监听器
         */
        errorView.setErrorListener(new BaseErrorView.ErrorRetryListener() {
            @Override
            public void onRetry() {
                // Retry reloads from page 1, the same as a pull-to-refresh but without resetting
                // the no-more-data flag.
                pageIndex = 1;
                presenter.confirmOrder(listType, pageIndex, 10);
            }
        });
    }

    private void initHandler() {
        handler = new OrderHandler(this);
    }

    public static MyOrderListFragment newInstance(String listType) {

        Bundle args = new Bundle();
        args.putString(LIST_TYPE_KEY, listType);
        MyOrderListFragment fragment = new MyOrderListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        listType = getArguments().getString(LIST_TYPE_KEY, "ALL");
    }

    /**
     * Cancels any running timer before starting a new one, so each new page leaves only one timer
     * ticking. With a total of Integer.MAX_VALUE ms (about 24.8 days) and a 1000 ms interval, it
     * ticks once a second, and each tick only posts message 0 to the handler.
     */
    private void startCountdown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        countDownTimer = new CountDownTimer(Integer.MAX_VALUE, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                // The handler is created in onCreateView before any page can start the timer; the
                // null check covers ticks before that.
                if (handler != null) handler.sendEmptyMessage(0);
            }

            @Override
            public void onFinish() {

            }
        };
        countDownTimer.start();
    }

    private void initView(View view) {
        recyclerView = (RecyclerView) view.findViewById(R.id.myOrderListview);
        refreshLayout = (SmartRefreshLayout) view.findViewById(R.id.myOrderlistRefreshLayout);
        errorView4 = (RelativeLayout) view.findViewById(R.id.defaultErrorView);
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setOnRefreshListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Item changes never resize the RecyclerView itself, which lets it skip full relayouts.
        recyclerView.setHasFixedSize(true);

        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {

        });
        adapter = new OrderListAdapter(getHostActivity());
        recyclerView.setAdapter(adapter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (rootView == null) {
            // 加载 fragment 根 view
            rootView = (ViewGroup) inflater.inflate(R.layout.fragment_my_orderlist, null);
            initHandler();
            // Registering the same subscriber twice makes EventBus throw, so a second view
            // creation checks first.
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
            initView(rootView);
            attachErrorView(errorView4);
            initErrorListener();
            presenter = new OrderListPresenter(this);
            // The loading state is shown only after the error view and retry listener are attached
            // and the presenter exists, since the request right after it needs both.
            showErrorType(BaseErrorView.ErrorState.Loading);
            presenter.confirmOrder(listType, pageIndex, 10);
        }
        // 防止多次加载时出现 parent 已经包含了一个子view，解决方式可以先将 rootView父容器中移除
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void stopCountdown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    public void onDestroyView() {
        stopCountdown();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // Drops tick messages already queued, so tickCountdown does not run after the view is
        // gone.
        handler.removeCallbacksAndMessages(null);
        if (rootView != null) {
            rootView.removeAllViews();
            rootView = null;
        }
        // Restores the starting page, so a rebuilt view loads page 1 again.
        pageIndex = 1;
        super.onDestroyView();
    }


    /**
     * Each of the five subscribed events is handled the same way: it reloads page 1 of the current
     * list type with page size 10.
     */
    @Subscribe
    public void onEvent(ReviewSuccessEvent event) {
        if (event != null) {
            pageIndex = 1;
            presenter.confirmOrder(listType, pageIndex, 10);
        }
    }

    @Subscribe
    public void onEvent(OnOrderExpressEvent event) {
        if (event != null) {
            pageIndex = 1;
            presenter.confirmOrder(listType, pageIndex, 10);
        }
    }

    @Subscribe
    public void onEvent(OnOrderCancelEvent event) {
        if (event != null) {
            pageIndex = 1;
            presenter.confirmOrder(listType, pageIndex, 10);
        }
    }

    @Subscribe
    public void onEvent(LoginSuccessEvent event) {
        if (event != null) {
            pageIndex = 1;
            presenter.confirmOrder(listType, pageIndex, 10);
        }
    }

    @Subscribe
    public void onEvent(OnPayResponseEvent event) {
        if (event != null) {
            pageIndex = 1;
            presenter.confirmOrder(listType, pageIndex, 10);
        }
    }

    /**
     * Treated as a failed load: the error screen is shown and the refresh animation is closed.
     */
    @Override
    public void showCancelResult(Object object) {
        showErrorType(BaseErrorView.ErrorState.Error);
        refreshLayout.finishRefresh();
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Clears the no-more-data flag left by an earlier empty page before reloading from page 1.
        refreshlayout.resetNoMoreData();
        pageIndex = 1;
        presenter.confirmOrder(listType, pageIndex, 10);
    }

    @Override
    public void showConfirmResult(Object object) {
        // Only closes the load-more animation; the list and pageIndex are left unchanged.
        refreshLayout.finishLoadMore();
    }

    @Override
    public void showOrders(OrderListData data) {
        // An empty cot list means there are no further pages: load-more closes with the
        // no-more-data flag and pageIndex stays. Otherwise the page is appended, the countdown
        // restarts to cover the new items, and pageIndex advances, for example from 2 to 3.
        if (data != null && data.rpbd.cot.size() <= 0) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            hideErrorView();
            adapter.addOrders(data.rpbd.cot);
            adapter.notifyDataSetChanged();
            startCountdown();
            pageIndex++;
        }
        refreshLayout.finishLoadMore();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // Asks for the page after the last one received; after the first page of 10, pageIndex is
        // 2.
        presenter.cancelOrder(listType, pageIndex, 10);
    }

    @Override
    public void showMoreOrders(OrderListData data) {
        // An empty cot list on this path shows the no-data screen. Otherwise the list is replaced
        // and pageIndex goes from 1 to 2.
        if (data != null && data.rpbd.cot.size() <= 0) {
            showErrorType(BaseErrorView.ErrorState.NoData);
        } else {
            hideErrorView();
            adapter.setOrders(data.rpbd.cot);
            adapter.notifyDataSetChanged();
            startCountdown();
            pageIndex++;
        }
        refreshLayout.finishRefresh();
    }

    /**
     * Static and holding only a weak reference, so queued messages do not keep the fragment alive;
     * once the fragment is collected, ticks are dropped.
     */
    private static class OrderHandler extends Handler {
        private WeakReference<MyOrderListFragment> fragmentRef;

        public OrderHandler(MyOrderListFragment fragment) {
            this.fragmentRef = new WeakReference<MyOrderListFragment>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            MyOrderListFragment fragment = fragmentRef.get();
            if (fragment != null) {
                fragment.tickCountdown(msg);
            }
        }
    }
}
