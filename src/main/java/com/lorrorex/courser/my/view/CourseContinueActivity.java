/*
 * Lists courses that can be renewed, getting lists and countdown ticks from a presenter built in
 * onCreate and sending renewal orders back to it. The presenter drives the View2 methods here.
 * showCourses builds a fresh adapter with the first list, showCotList appends later items and ends
 * the footer's loading state, and showCountdown forwards ticks. A renewal tap opens the loading
 * dialog and calls submitContinue, and showOrderResult or showMessage closes it again. A payment
 * success event schedules a refresh two seconds later, which onDestroy cancels before detaching
 * the presenter and posting a close event on the bus.
 */
package com.lorrorex.courser.my.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorrorex.base.error.BaseErrorView;
import com.lorrorex.base.ui.BaseActivity;
import com.lorrorex.base.util.AppRes;
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.my.CourseContinueBean;
import com.lorrorex.courser.bean.my.CourseContinueOrderBean;
import com.lorrorex.courser.common.view.customedialog.CustomDialogBuilder;
import com.lorrorex.courser.common.view.customedialog.CustomDialogs;
import com.lorrorex.courser.eventbus.my.CourseContinueActivityCLoseEvent;
import com.lorrorex.courser.eventbus.pay.OnPaySuccessEvent;
import com.lorrorex.courser.contract6.CourseContinueContract;
import com.lorrorex.courser.exchange.presenter.CourseContinuePresenterImpl;
import com.lorrorex.courser.my.adapter.CourseContinueAdapter;
import com.lorrorex.courser.my.credit.utils.statusbar.StatusBarUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 课程续费
 */
public class CourseContinueActivity extends BaseActivity implements CourseContinueContract.View2 {

    /**
     * Filled by ButterKnife.bind in onCreate through the generated
     * CourseContinueActivity_ViewBinding, and null before that call.
     */
    @BindView(R.id.searchfragment_listview)
    RecyclerView mRecyclerView;
    @BindView(R.id.searchfragment_layout)
    SmartRefreshLayout mRefreshView;
    @BindView(R.id.errorview_content_container)
    RelativeLayout mErrorLayout;

    /**
     * Created in showCourses rather than onCreate, so every callback that reaches the adapter
     * checks it for null until the first list has arrived.
     */
    private CourseContinueAdapter adapter;
    /**
     * Built lazily by showLoadingDialog and set back to null by dismissLoadingDialog, so each
     * dismiss makes the next request build a new dialog.
     */
    private Dialog loadingDialog = null;
    private CourseContinueContract.Presenter presenter;
    /**
     * Milliseconds from System.currentTimeMillis. It starts at 0, so the first refresh request
     * from the adapter always passes the three-second check.
     */
    private long lastClickTime; // 上次触发刷新的时间，用于限制刷新频率
    /**
     * A single shared instance, so removeCallbacks in onDestroy removes exactly what onEvent
     * posted, including several queued copies if more than one payment event arrived.
     */
    private final Runnable mPayRefreshRunnable = new Runnable() {
        @Override
        public void run() {
            onRefreshData();
        }
    };

    /**
     * setupErrorView comes from BaseActivity and is given the container whose visibility the show
     * and hide methods below switch.
     */
    private void initErrorView() {
        setupErrorView(mErrorLayout);
    }

    private void initRefreshViews() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        // Pull-to-refresh asks the presenter to reload and clears the no-more-data flag, so the
        // footer can load again after an earlier empty page.
        mRefreshView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                presenter.refresh();
                mRefreshView.setNoMoreData(false);
            }
        });
        // Load-more only forwards to presenter.clearSelection. The footer's loading state is ended
        // in showCotList.
        mRefreshView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                presenter.clearSelection();
            }
        });
        // Keeps the footer directly under the last item once the no-more-data state has been set.
        mRefreshView.setEnableFooterFollowWhenNoMoreData(true);
        // REFRESH_FOOTER_NOTHING is a static field, so this text applies to every ClassicsFooter
        // in the process, not only to this screen's footer.
        ClassicsFooter.REFRESH_FOOTER_NOTHING = getString(R.string.footer_finish);   //设置 Footer 完成时候显示的 String
    }

    private void initView() {
        initErrorView();
        initRefreshViews();
    }

    @Override
    public void onFinish() {
        mErrorLayout.setVisibility(View.GONE);
    }

    /**
     * The argument sets setCancelable, which controls the back key, while touching outside never
     * cancels. The first call, when loadingDialog is null, only builds the dialog. Later calls
     * call show() only when the existing dialog is not already showing.
     */
    public void showLoadingDialog(boolean isCancelOntouchOutside) {
        if (null == loadingDialog) {
            loadingDialog = CustomDialogBuilder.getInstance(this).createLoadingDialog(true,
                    getResources().getString(R.string.api_common_appointment_request_tip));
            loadingDialog.setCanceledOnTouchOutside(false);
            loadingDialog.setCancelable(isCancelOntouchOutside);
        } else if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    @Override
    public void showToastMessage(ToastManager.TOAST_TYPE toastType, String toastMessage) {
        ToastManager.getInstance().showToastCenter(toastMessage, toastType);
    }

    /**
     * Dismisses the dialog and drops the reference. With no dialog it does nothing, so it can be
     * called from several result paths.
     */
    public void dismissLoadingDialog() {
        if (null != loadingDialog) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    @Override
    public void showLoading() {
        mErrorLayout.setVisibility(View.VISIBLE);
        setupErrorView(BaseErrorView.ErrorState.Error);
    }

    /**
     * A null or empty list ends loading with the no-more-data footer, and a non-empty one ends it
     * normally. For example, a page of 0 items leads to finishLoadMoreWithNoMoreData. The list is
     * appended only if showCourses has already created the adapter; otherwise it is dropped.
     */
    @Override
    public void showCotList(List<CourseContinueBean.DataBean.CotBean> cots) {
        if (cots != null && cots.size() != 0) {
            mRefreshView.finishLoadMore();
        } else {
            mRefreshView.finishLoadMoreWithNoMoreData();
        }

        if (adapter != null) {
            adapter.addData(cots);
        }
    }

    @Override
    public void showError() {
        mErrorLayout.setVisibility(View.VISIBLE);
        setupErrorView(BaseErrorView.ErrorState.NoData);
    }

    /**
     * Only stops the pull-to-refresh animation.
     */
    @Override
    public void showEmpty() {
        mRefreshView.finishRefresh();
    }

    @Override
    public void hideEmpty() {
        mErrorLayout.setVisibility(View.VISIBLE);
        setupErrorView(BaseErrorView.ErrorState.Loading);
    }

    /**
     * Ticks that arrive before showCourses has created the adapter are dropped.
     */
    @Override
    public void showCountdown(long timeTick) {
        if (adapter != null) {
            adapter.updateCountdown(timeTick);
        }
    }

    /**
     * Each call replaces the adapter with a new one, so everything the old adapter held, including
     * pages appended earlier, is discarded. The error container is hidden at the same time.
     */
    @Override
    public void showCourses(List<CourseContinueBean.DataBean.CotBean> cots) {
        mErrorLayout.setVisibility(View.GONE);
        adapter = new CourseContinueAdapter(this);
        adapter.setData(cots);
        // Rows can ask for a reload, but requests within 3 * 1000 = 3000 ms of the last accepted
        // one are ignored. For example, with an accepted request at 10000 ms, one at 12500 ms
        // gives a difference of 2500 < 3000 and returns, while one at 13000 ms gives 3000, which
        // is not below 3000, so it refreshes.
        adapter.setOnRefreshRequestListener(new CourseContinueAdapter.OnRefreshRequestListener() {
            @Override
            public void onRefreshRequest() {
                if (presenter != null) {
                    if (System.currentTimeMillis() - lastClickTime < 3 * 1000) {
                        return;
                    }
                    lastClickTime = System.currentTimeMillis();
                    onRefreshData();
                }
            }
        });
        mRecyclerView.setAdapter(adapter);
        adapter.setOnContinueClickListener(new CourseContinueAdapter.OnContinueClickListener() {
            @Override
            public void onItemClick(View v, int position) {}

            // The arguments are reordered to match submitContinue, with productId first, and the
            // row position travels along so showOrderResult can redraw that row. The dialog can be
            // cancelled with the back key.
            @Override
            public void onContinueClick(View v, int position, final long classId, final long productNo, final long productId) {
                if (presenter != null) {
                    showLoadingDialog(true);
                    presenter.submitContinue(productId, classId, productNo, position);
                }
            }
        });
    }

    /**
     * With at least one renewal coupon, the coupon dialog opens with a flag telling it whether
     * there is exactly one, and the row at position gets a partial redraw with that payload
     * string. With a null or empty coupon list, a one-button success dialog is shown instead and
     * the row is not notified.
     */
    @Override
    public void showOrderResult(CourseContinueOrderBean.DataBean dataBean, int position) {
        dismissLoadingDialog();
        List<CourseContinueOrderBean.DataBean.RenewalCouponsBean> renewalCoupons = dataBean
                .getRenewalCoupons();
        if (renewalCoupons != null) {
            if (renewalCoupons.size() > 0) {
                CustomDialogs.showRenewalCouponDialog(CourseContinueActivity.this, dataBean, (renewalCoupons.size() == 1));
                adapter.notifyItemChanged(position, "appointment_courseContinue_succ");
            } else {
                CustomDialogs.showSingleButtonDialog(CourseContinueActivity.this,
                        AppRes.getString(R.string.mine_appointment_succ),
                        AppRes.getString(R.string.mine_i_know),
                        null);
            }
        } else {
            CustomDialogs.showSingleButtonDialog(CourseContinueActivity.this,
                    AppRes.getString(R.string.mine_appointment_succ),
                    AppRes.getString(R.string.mine_i_know),
                    null);
        }
    }

    /**
     * setContentView must come before ButterKnife.bind so the views exist. The presenter is
     * created before initView, whose listeners call it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBarColor(CourseContinueActivity.this,com.lorrorex.base.util.AppRes.getColor(R.color.white),true);
        setContentView(R.layout.activity_course_continue);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        presenter = new CourseContinuePresenterImpl(this);
        initView();
    }

    /**
     * The pending payment refresh is removed so onRefreshData cannot run after the presenter has
     * been detached. The close event is posted before unregistering from the bus.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (adapter != null) {
            adapter.release();
        }

        if (presenter != null) {
            presenter.detach();
        }
        CustomDialogBuilder.getInstance(this).release();
        mRecyclerView.removeCallbacks(mPayRefreshRunnable);
        //通知本界面已关闭
        EventBus.getDefault().post(CourseContinueActivityCLoseEvent.build());
        EventBus.getDefault().unregister(this);
    }

    /**
     * Events with a null key are ignored. Each valid event posts its own refresh after 2000 ms, so
     * two events close together lead to two refreshes.
     */
    @Subscribe
    public void onEvent(OnPaySuccessEvent onPaySuccessEvent) {
        if (onPaySuccessEvent == null || onPaySuccessEvent.getEventKey() == null) {
            return;
        }
        if (mRecyclerView != null) {
            mRecyclerView.postDelayed(mPayRefreshRunnable, 2000);
        }
    }

    /**
     * Reached from the adapter's throttled request and from the delayed payment refresh. The null
     * check covers a presenter that was never created.
     */
    @Override
    protected void onRefreshData() {
        super.onRefreshData();
        if (presenter != null) {
            presenter.refresh();
            mRefreshView.setNoMoreData(false);
        }
    }

    /**
     * Runs every time the screen comes to the foreground, including right after onCreate, and each
     * time asks the presenter for loadMore.
     */
    @Override
    protected void onResume() {
        super.onResume();
        presenter.loadMore();
    }

    /**
     * Closes the loading dialog first. A null or empty message falls back to a fixed text.
     */
    @Override
    public void showMessage(String msg) {
        dismissLoadingDialog();
        if (TextUtils.isEmpty(msg)) {
            ToastManager.getInstance().showToast("预约出错，请稍后再试");
        } else {
            ToastManager.getInstance().showToast(msg);
        }
    }

    /**
     * Gives the presenter a Context through the View interface.
     */
    @Override
    public Context getContext() {
        return this;
    }
}
