/*
 * Shows the user's orders for one status filter as a paged list of 10 per page, with pull to
 * refresh, pull-up loading and a one-second tick that counts down the remaining time of some
 * orders. onCreateView builds the views once and requests page 1. The presenter answers through
 * showOrderList and showMoreOrders, which fill the adapter, advance pageIndex and restart the
 * timer. Several EventBus events reload the list from page 1. The timer posts to a Handler, which
 * edits the adapter's items on the thread that created it.
 */
package com.lorrorex.courser.my.view;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.my.OrderItem;
import com.lorrorex.courser.bean.my.OrderListData;
import com.lorrorex.courser.common.base.BaseFragment;
import com.lorrorex.base.error.BaseErrorView;
import com.lorrorex.courser.eventbus.my.ReviewSuccessEvent;
import com.lorrorex.courser.eventbus.pay.OnOrderCancelEvent;
import com.lorrorex.courser.eventbus.pay.OnOrderExpressEvent;
import com.lorrorex.courser.eventbus.pay.OnPayResponseEvent;
import com.lorrorex.courser.eventbus.user.LoginSuccessEvent;
import com.lorrorex.courser.my.adapter.OrderAdapter;
import com.lorrorex.courser.contract.OrderListContract;
import com.lorrorex.courser.order.presenter.OrderListPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class OrderListFragment extends BaseFragment implements
        OrderListContract.OrderListView, OnLoadMoreListener, OnRefreshListener {

    /**
     * 订单列表查询的参数 查询的订单类型
     */
    private static final String ORDER_LIST_TYPE_KEY = "order_list_type";
    View rootView;
    RecyclerView recyclerView;
    SmartRefreshLayout refreshLayout;
    RelativeLayout errorView;
    /**
     * Next page to request, counting from 1: the first request asks for page 1 and each non-empty
     * result adds one, so a load-more after the first page asks for page 2.
     */
    public int pageIndex = 1;
    private OrderListContract.OrderListPresenter presenter;
    private String orderType;
    private OrderAdapter orderAdapter;


    private CountDownTimer countDownTimer;
    private Handler countdownHandler;

    public static OrderListFragment newInstance(String orderType) {
        Bundle args = new Bundle();
        args.putString(ORDER_LIST_TYPE_KEY, orderType);
        OrderListFragment fragment = new OrderListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registered here and released in onDestroy, so events keep reloading the list for as long
        // as the fragment exists, even while its view is gone.
        EventBus.getDefault().register(this);

        // Falls back to "ALL" when no type was passed.
        orderType = getArguments().getString(ORDER_LIST_TYPE_KEY, "ALL");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the tick so the timer sends no more messages after the fragment is destroyed.
        stopCountdown();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Order matters here: initViews finds errorView before initErrorView uses it, and the
        // presenter exists before the first request. Later calls reuse the cached view after
        // detaching it from its old parent.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_my_orderlist, null);
            initCountdownHandler();
            initViews(rootView);
            initErrorView(errorView);
            bindErrorListener();
            presenter = new OrderListPresenter(this);
            setErrorState(BaseErrorView.ErrorState.Loading);
            presenter.refreshOrderList(orderType, pageIndex, 10);
        }

        ViewGroup viewGroup = (ViewGroup) rootView.getParent();
        if (viewGroup != null) {
            viewGroup.removeView(rootView);
        }

        return rootView;
    }

    @Subscribe
    public void onEvent(ReviewSuccessEvent event) {
        if (event != null) {
            pageIndex = 1;
            presenter.refreshOrderList(orderType, pageIndex, 10);
        }
    }

    @Subscribe
    public void onEvent(LoginSuccessEvent event) {
        if (event != null) {
            pageIndex = 1;
            presenter.refreshOrderList(orderType, pageIndex, 10);
        }
    }

    @Subscribe
    public void onEvent(OnOrderCancelEvent event) {
        if (event != null) {
            pageIndex = 1;
            presenter.refreshOrderList(orderType, pageIndex, 10);
        }
    }

    @Subscribe
    public void onEvent(OnOrderExpressEvent event) {
        if (event != null) {
            pageIndex = 1;
            presenter.refreshOrderList(orderType, pageIndex, 10);
        }
    }

    @Subscribe
    public void onEvent(OnPayResponseEvent event) {
        if (event != null) {
            pageIndex = 1;
            presenter.refreshOrderList(orderType, pageIndex, 10);
        }
    }

    private void initViews(View view) {
        this.recyclerView = (RecyclerView) view.findViewById(R.id.myOrderListview);
        this.refreshLayout = (SmartRefreshLayout) view.findViewById(R.id.myOrderlistRefreshLayout);
        this.errorView = (RelativeLayout)view.findViewById(R.id.defaultErrorView);

        refreshLayout.setOnRefreshListener((OnRefreshListener) this);
        refreshLayout.setOnLoadMoreListener((OnLoadMoreListener) this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setHasFixedSize(true);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {});
        orderAdapter = new OrderAdapter(getHostContext());
        recyclerView.setAdapter(orderAdapter);
    }

    private void bindErrorListener() {
        baseErrorView.setErrorListener(new BaseErrorView.ErrorRetryListener() {
            @Override
            public void onRetry() {
                pageIndex = 1;
                presenter.refreshOrderList(orderType, pageIndex, 10);
            }
        });
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // Asks for the page after the last one loaded; showMoreOrders advances pageIndex when that
        // page arrives.
        presenter.loadMoreOrders(orderType, pageIndex, 10);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Clears the no-more-data state left by an empty load-more, so pull-up works again after a
        // refresh.
        refreshlayout.resetNoMoreData();
        pageIndex = 1;
        presenter.refreshOrderList(orderType, pageIndex, 10);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void showOrderList(OrderListData data) {
        // An empty first page shows the no-data view; the adapter's previous items and the running
        // timer are left as they were.
        if (data == null || data.rpbd.cot.size() <= 0) {
            setErrorState(BaseErrorView.ErrorState.NoData);
        } else {
            hideErrorView();
            orderAdapter.setData(data.rpbd.cot);
            orderAdapter.notifyDataSetChanged();
            // The timer restarts on each loaded page so the tick covers the new items.
            startCountdown();
            pageIndex++;
        }
        refreshLayout.finishRefresh();
    }


    private void startCountdown() {
        // Any running timer is cancelled first; with two timers running, each remaining time would
        // drop twice per second.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        // Integer.MAX_VALUE milliseconds is about 24.8 days of one-second ticks, so in practice
        // the countdown runs until it is cancelled.
        countDownTimer = new CountDownTimer(Integer.MAX_VALUE, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (countdownHandler != null) {
                    countdownHandler.sendEmptyMessage(0);
                }
            }

            @Override
            public void onFinish() {

            }
        };
        countDownTimer.start();
    }

    private void stopCountdown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    private void initCountdownHandler() {
        // On every tick, decrease the remaining time of orders in state 1 and redraw
        countdownHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                OrderAdapter adapter = orderAdapter;
                if (adapter == null) {
                    return;
                }

                List<OrderItem> list = adapter.getData();
                if (list == null) {
                    return;
                }

                for (int i = 0; i < list.size(); i++) {
                    // Only items with ors equal to 1 count down, and an item stops after reaching
                    // -1: an extTime of 1 goes to 0, then to -1, then stays there.
                    if (list.get(i).ors == 1 && list.get(i).extTime >= 0)
                        list.get(i).extTime = list.get(i).extTime - 1;
                }

                // Every row is redrawn on each tick so the shown times follow the data.
                adapter.notifyDataSetChanged();
            }
        };
    }

    @Override
    public void showMoreOrders(OrderListData data) {
        if (data == null || data.rpbd.cot.size() <= 0) {
            // An empty extra page marks the end of the list; a refresh clears that state again.
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            hideErrorView();
            orderAdapter.addData(data.rpbd.cot);
            orderAdapter.notifyDataSetChanged();
            startCountdown();
            pageIndex++;
        }
        refreshLayout.finishLoadMore();
    }

    @Override
    public void showConfirmResult(Object data) {
        // Only ends any pending load-more animation; the result itself is not used.
        refreshLayout.finishLoadMore();
    }

    @Override
    public void showDeleteResult(Object data) {
        // Shows the error view and stops the refresh indicator, whatever the result.
        setErrorState(BaseErrorView.ErrorState.Error);
        refreshLayout.finishRefresh();
    }
}
