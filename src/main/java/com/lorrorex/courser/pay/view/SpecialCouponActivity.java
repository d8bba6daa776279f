/*
 * Lets the user pick coupons for a payment and reports the picks back to the payment page. The
 * intent supplies the coupons already chosen and the amount to pay, in fen. A presenter started in
 * initData delivers the coupon list to showCoupon. showCoupon restores the earlier picks by coupon
 * number, works out which coupons can still be picked and fills the adapter. Each tap toggles one
 * coupon, limited by the maximum discount and by the amount left to pay, then redraws the totals.
 * The confirm button posts the picked coupons on EventBus and closes the screen.
 */
package com.lorrorex.courser.pay.view;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorrorex.base.adapter.pager.HeaderFooterAdapter;
import com.lorrorex.base.ui.BaseActivity;
import com.lorrorex.base.util.AppRes;
import com.lorrorex.base.util.StringUtils;
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.pay.Coupon;
import com.lorrorex.courser.bean.pay.CouponBean;
import com.lorrorex.courser.eventbus.pay.SelectSpecialDiscountEvent;
import com.lorrorex.courser.my.credit.utils.statusbar.StatusBarUtils;
import com.lorrorex.courser.pay.adapter.CouponAdapter;
import com.lorrorex.courser.contract7.CouponListContract;
import com.lorrorex.courser.pay.presenter.CouponListPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 选择优惠券页面
 */
public class SpecialCouponActivity extends BaseActivity implements OnRefreshLoadMoreListener,
        CouponListContract.CouponListView, View.OnClickListener {

    /**
     * Intent key for a serializable List<CouponBean> already chosen on the payment page. These are
     * matched against the new list by coupon number, not by object identity.
     */
    public static final String EXTRA_COUPONS_DATA = "coupons_data";
    /**
     * Intent key for the amount to pay, in fen. If it is missing, the amount is 0, the
     * remaining-amount check always fails, and no unselected coupon can be picked.
     */
    public static final String EXTRA_ACTUAL_PAY_AMOUNT = "actual_pay_amount";

    @BindView(R.id.topDiscountAmount)
    TextView mTopDiscountAmount;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.discountAmount)
    TextView mDiscountAmount;
    @BindView(R.id.selectedCount)
    TextView mSelectCount;
    @BindView(R.id.sure)
    TextView mSure;

    private CouponAdapter adapter;
    private CouponListPresenter presenter;
    /**
     * Set by showCoupon. sumSelectedFaceValue, updateCanSelect and the item click handler all
     * dereference it, so it must be set before any coupon is tapped.
     */
    private Coupon coupon;

    /**
     * 外面支付页面已经被选中的优惠券
     */
    private List<CouponBean> selectedCoupons;
    /**
     * 实际支付价格，分为单位
     */
    private long actualPayAmount;

    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        StatusBarUtils.setStatusBarColorWithDarkIcons(this, AppRes.getColor(R.color.white), true);

        setContentView(R.layout.activity_special_coupon);
        // Binding must come after setContentView so the view tree exists; the returned unbinder is
        // released in onDestroy.
        unbinder = ButterKnife.bind(this);

        // initView runs first so the adapter and views exist before the presenter can call back
        // into showCoupon.
        initView();
        initData();
    }

    private void initData() {
        // This cast is unchecked, and the result is null when the extra is absent;
        // restoreSelection allows for null.
        selectedCoupons = (List<CouponBean>) getIntent().getSerializableExtra(EXTRA_COUPONS_DATA);
        actualPayAmount = getIntent().getLongExtra(EXTRA_ACTUAL_PAY_AMOUNT,0);
        presenter = new CouponListPresenter(this);
        presenter.start();
    }

    private void initView() {
        mSure.setOnClickListener(this);

        mSmartRefreshLayout.setOnRefreshLoadMoreListener(this);
        // All pull gestures are turned off, so onRefresh and onLoadMore are not reached by
        // dragging the list.
        mSmartRefreshLayout.setEnableAutoLoadMore(false);
        mSmartRefreshLayout.setEnableLoadMore(false);
        mSmartRefreshLayout.setEnableRefresh(false);
        mSmartRefreshLayout.setEnableOverScrollDrag(false);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CouponAdapter();
        mRecyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new HeaderFooterAdapter.OnItemClickListener<CouponBean>() {
            @Override
            public void onItemClick(View view, int position, CouponBean item) {
                if (!item.isSelected()) {
                    // Both checks use the sum before this coupon is added. Example: with a maximum
                    // of 1000 fen and 800 already picked, a 300 coupon gives 1100 > 1000, so a
                    // toast is shown and the coupon stays unpicked. If the amount to pay is 500
                    // and 400 is picked, 100 is left, so a 300 coupon is still accepted.
                    if (sumSelectedFaceValue() + item.getCouponFaceValue() > coupon.getData().getDiscountMaxAmount()) {
                        ToastManager.getInstance().showToastCenter(getString(R.string.has_exceed_top_discount), ToastManager.TOAST_TYPE.ATTENTION);
                    } else if ((actualPayAmount - sumSelectedFaceValue()) <= 0) {
                        ToastManager.getInstance().showToastCenter(getString(R.string.cannot_selected_coupon_when_actual_pay_amount), ToastManager.TOAST_TYPE.ATTENTION);
                    } else {
                        item.setSelected(true);
                    }
                } else {
                    // Unpicking a coupon is never blocked.
                    item.setSelected(false);
                }

                // 更新优惠券是否可选状态
                updateCanSelect(coupon);
                // Every row is redrawn because a single toggle can change the selectable flag on
                // all coupons.
                adapter.notifyDataSetChanged();

                mDiscountAmount.setText(StringUtils.convertFen2YuanString(sumSelectedFaceValue()));
                mSelectCount.setText("已选" + countSelected() + "张");
            }
        });
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Starts the presenter again to reload the coupon list.
        presenter.start();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        presenter.stop();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void showCoupon(Coupon coupon) {
        this.coupon = coupon;
        String discount = "最高优惠金额" + StringUtils.convertFen2YuanString(coupon.getData().getDiscountMaxAmount()) + "元";
        SpannableStringBuilder builder = new SpannableStringBuilder(discount);
        // The span starts at 6, the length of the Chinese prefix before the amount, and covers
        // exactly the converted amount string, so only the number is coloured.
        builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.cl_ff4b33)), 6, 6 + StringUtils.convertFen2YuanString(coupon.getData().getDiscountMaxAmount()).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTopDiscountAmount.setText(builder);

        // 恢复优惠券是否选中状态
        restoreSelection(coupon);

        // 更新优惠券是否可选状态
        updateCanSelect(coupon);
        // The adapter is filled after both passes, so its first draw already shows the restored
        // and selectable flags.
        adapter.setItems(coupon.getData().getCoupons());

        mDiscountAmount.setText(StringUtils.convertFen2YuanString(sumSelectedFaceValue()));
        mSelectCount.setText("已选" + countSelected() + "张");
    }

    /**
     * Adds up face values, in fen, over the coupon list from the last showCoupon call, not over
     * the adapter items.
     */
    private long sumSelectedFaceValue() {
        long faceValue = 0;
        for (CouponBean couponBean : coupon.getData().getCoupons()) {
            if (couponBean.isSelected()) {
                faceValue += couponBean.getCouponFaceValue();
            }
        }
        return faceValue;
    }

    /**
     * Counts over the adapter's items, which are the list shown on screen.
     */
    private int countSelected() {
        int count = 0;
        for (CouponBean couponBean : adapter.getItems()) {
            if (couponBean.isSelected()) {
                count++;
            }
        }
        return count;
    }


    /***
     * 更新可用优惠卷超过可用折扣的优惠卷不可选
     */
    private void updateCanSelect(Coupon coupon) {
        List<CouponBean> coupons = coupon.getData().getCoupons();
        if (coupons != null && coupons.size() > 0) {
            for (CouponBean item : coupons) {
                // While money is still left to pay and the picked total is below the maximum
                // discount, every coupon stays selectable. Once either limit is reached, only
                // already-picked coupons stay selectable, so they can still be unpicked. Example:
                // maximum 1000, picked 1000, so every unpicked coupon becomes unselectable.
                // Selection does not change inside the loop, so every item gets the same answer.
                if ((actualPayAmount - sumSelectedFaceValue()) >0 && sumSelectedFaceValue() < coupon.getData().getDiscountMaxAmount()) {
                    item.setCanSelected(true);
                } else {
                    item.setCanSelected(item.isSelected());
                }
            }
        }
    }

    /**
     * 恢复优惠卷是否选中状态
     */
    private void restoreSelection(Coupon coupon) {
        // 清除原选择
        for (CouponBean couponBean : coupon.getData().getCoupons()) {
            // All flags are cleared first, so a list delivered again does not keep picks that are
            // no longer in selectedCoupons.
            couponBean.setSelected(false);
        }
        if (selectedCoupons != null && selectedCoupons.size() > 0) {
            for (CouponBean couponBean : selectedCoupons) {
                // 检测优惠卷列表里是否包含已选择的优惠卷
                for (CouponBean item : coupon.getData().getCoupons()) {
                    // TextUtils.equals treats two null numbers as equal. The break means that when
                    // a number appears twice in the new list, only its first entry is marked.
                    if (TextUtils.equals(couponBean.getCouponNumber(), item.getCouponNumber())) {
                        item.setSelected(true);
                        break;
                    }
                }
            }
        }
    }

    @Override
    public void showCouponDetail(Coupon coupon) {
        // Appends to the adapter only; the coupon field, the totals and the selectable flags are
        // not updated here.
        adapter.addItems(coupon.getData().getCoupons());
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.sure) {
            // The result is built from the adapter's items, so it holds the same CouponBean
            // objects whose flags were toggled.
            List<CouponBean> selectedList = new ArrayList<CouponBean>();
            for (CouponBean item : adapter.getItems()) {
                if (item.isSelected()) {
                    selectedList.add(item);
                }
            }
            // The event is posted before finish, so a registered subscriber receives the picks
            // while this screen is still closing.
            EventBus.getDefault().post(SelectSpecialDiscountEvent.build(selectedList));

            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A second unbind throws IllegalStateException, so this must run once per bind.
        unbinder.unbind();
    }
}
