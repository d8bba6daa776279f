/*
 * Lists the products for a promotion, shows the current cart subtotal and the next offer's
 * description, and lets a logged-in user add rows to the cart. Three presenters share the work:
 * GoodsListPresenter pages goods for the product ids and promotion id from the intent,
 * GiftSelectPresenter supplies promotion details and gift selection, and ShopCardProductPresenter
 * performs the cart update. A successful add marks the row, refreshes the promotion so the
 * subtotal changes, and sets a flag that makes onDestroy post Added2CartEvent. For promotions
 * whose give type is 2 or 3 the head bar's right button starts gift selection, which ends in
 * onActivitySelected opening ChooseGiftProductActivity.
 */
package com.lorrorex.courser.mall.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.lorrorex.base.error.BaseErrorView;
import com.lorrorex.base.ui.BaseActivity;
import com.lorrorex.base.user.Session;
import com.lorrorex.base.util.StringUtils;
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.base.adapter.pager.HeaderFooterAdapter;
import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.main.GoodsInformation;
import com.lorrorex.courser.bean.mall.SimpleActivityItem;
import com.lorrorex.courser.bean.shopcard.ShopCardProductListResult;
import com.lorrorex.courser.common.util.ActivityNavigator;
import com.lorrorex.courser.common.view.custom.CommonHeadBar;
import com.lorrorex.courser.common.view.customedialog.CustomDialogs;
import com.lorrorex.courser.eventbus.cart.Added2CartEvent;
import com.lorrorex.courser.mall.adapter.MallGoodsAdapter;
import com.lorrorex.courser.contract5.ActivityContract;
import com.lorrorex.courser.contract5.GoodsListContract;
import com.lorrorex.courser.contract5.ShopCardContract;
import com.lorrorex.courser.mall.presenter.GiftSelectPresenter;
import com.lorrorex.courser.mall.presenter.GoodsListPresenter;
import com.lorrorex.courser.mall.presenter.ShopCardProductPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Description: 消费引导页面
 */
public class ConsumptionGuideActivity extends BaseActivity implements MallGoodsAdapter.OnJoinCartListener,
        HeaderFooterAdapter.OnItemClickListener<GoodsInformation>,
        CommonHeadBar.OnHeadBarClickListener,
        GoodsListContract.GoodsListView,
        ShopCardContract.ShopCardView,
        ActivityContract.ActivityView {

    /**
     * Intent extra keys: the product ids travel as a long array, and the promotion id as a single
     * long.
     */
    private static final String ACTIVITY_ID_KEY = "extra_key_activity_id";
    private static final String PRODUCT_ID_KEY = "extra_key_product_id";
    @BindView(R.id.head_bar)
    CommonHeadBar mHeadBar;
    @BindView(R.id.rv_consumption)
    RecyclerView mActivityRv;
    @BindView(R.id.tv_total_cost)
    TextView mTotalCostTv;
    @BindView(R.id.tv_next_present_offer)
    TextView mNextOfferTv;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    private Unbinder unbinder;
    private GoodsListContract.GoodsIdsPresenter goodsPresenter;
    private ShopCardContract.ShopCardSelector shopCardSelector;
    private ActivityContract.ActivityPagedPresenter activityPresenter;
    private MallGoodsAdapter productAdapter;
    private Dialog loadingDialog;
    /**
     * Set after at least one successful cart add, so that onDestroy posts Added2CartEvent only if
     * the cart actually changed.
     */
    private boolean addedToCart;

    /**
     * Called from onCreate and onNewIntent; the promotion id defaults to 0 when absent.
     */
    private void handleIntent(Intent intent) {
        long[] ids = intent.getLongArrayExtra(PRODUCT_ID_KEY);
        long activityId = intent.getLongExtra(ACTIVITY_ID_KEY, 0);

        // A missing id array is replaced by a single 0 id rather than passed as null to loadGoods.
        if (ids == null) {
            ids = new long[]{0};
        }

        activityPresenter.setActivityId(activityId);
        goodsPresenter.loadGoods(ids, activityId);
    }

    /**
     * ids may be null, which handleIntent turns into the single id 0.
     */
    public static void start(Context context, @Nullable long[] ids, long activityId) {
        Intent intent = new Intent(context, ConsumptionGuideActivity.class)
                .putExtra(PRODUCT_ID_KEY, ids)
                .putExtra(ACTIVITY_ID_KEY, activityId);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }


    /**
     * 展示下一条促销规则
     */
    private void showNextOffer(String nextOffer) {
        // A null or empty description hides the line; initView uses this with null so the line
        // starts hidden.
        if (!TextUtils.isEmpty(nextOffer)) {
            mNextOfferTv.setText(nextOffer);
            mNextOfferTv.setVisibility(View.VISIBLE);
        } else {
            mNextOfferTv.setVisibility(View.GONE);
        }
    }

    /**
     * 展示总价
     */
    private void showTotalCost(long totalPriceFen) {
        // The subtotal is in fen and is formatted by StringUtils.convertFen2YuanString before
        // display.
        String prV = String.format("小计：¥ %s", StringUtils.convertFen2YuanString(totalPriceFen));
        SpannableStringBuilder builder = new SpannableStringBuilder(prV);
        AbsoluteSizeSpan span30 = new AbsoluteSizeSpan((int) getResources().getDimension(R.dimen.y30));
        AbsoluteSizeSpan span42 = new AbsoluteSizeSpan((int) getResources().getDimension(R.dimen.y42));
        // "小计：" is three characters, so idx is 3: the currency sign at index 3 takes the y30 size,
        // everything from index 4 to the end takes y42, and the color covers index 3 to the end.
        int idx = prV.indexOf("¥");
        builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.cl_f6444b)), idx, prV.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(span30, idx, idx + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(span42, idx + 1, prV.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTotalCostTv.setText(builder);
    }

    private void initView() {
        mHeadBar.setOnHeadBarClickListener(this);
        // This assigns a static field of ClassicsFooter, so the footer text applies to every
        // ClassicsFooter in the process.
        ClassicsFooter.REFRESH_FOOTER_NOTHING = ConsumptionGuideActivity.this.getString(R.string.footer_finish);
        mRefreshLayout.setEnableFooterFollowWhenNoMoreData(true);
        mRefreshLayout.setEnableLoadMore(true);
        mRefreshLayout.setEnableAutoLoadMore(true);
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Clears the no-more-data flag set by showEmpty so paging resumes after a
                // pull-to-refresh.
                refreshLayout.setNoMoreData(false);
                onRefreshData();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                goodsPresenter.loadNextPage();
            }
        });

        mActivityRv.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));

        productAdapter = new MallGoodsAdapter();
        productAdapter.setOnJoinCartListener(this);
        productAdapter.setOnItemClickListener(this);

        mActivityRv.setAdapter(productAdapter);

        // Start with a zero subtotal and a hidden offer line until showActivity supplies real
        // values.
        showTotalCost(0);
        showNextOffer(null);

        //初始化默认异常布局
        setupErrorView((ViewGroup) this.findViewById(R.id.fl_error_container));
        // The page starts in the loading error state; hideLoading later removes it.
        setupErrorView(BaseErrorView.ErrorState.Loading);
    }

    /**
     * A cart add opens the progress dialog, which showProducts closes on success and showError
     * closes on failure.
     */
    @Override
    public void onJoinCart(GoodsInformation item) {
        if (Session.initInstance().isLogin()) {
            // The quantity comes from goodsPresenter.getCount() and the last argument is an empty
            // string.
            shopCardSelector.updateItem(item.prid, goodsPresenter.getCount(), "");
            showContent();
        } else {
            ActivityNavigator.openLogin(this);
        }
    }

    @Override
    public void showErrorView(BaseErrorView.ErrorState errorState) {
        setupErrorView(errorState);
    }

    @Override
    public void showGoods(List<GoodsInformation> rpbList) {
        productAdapter.setItems(rpbList);
        mRefreshLayout.finishRefresh();
    }

    @Override
    public void hideLoading() {
        hideErrorView();
    }

    @Override
    public void showActivity(SimpleActivityItem.RpbdBean item) {
        // Give types 2 and 3 switch the right head-bar button to type 4 with the label "选赠品"; any
        // other type sets type 0.
        if (item.getGiveType() == 2 || item.getGiveType() == 3) {
            mHeadBar.setRightButtonType(4);
            mHeadBar.getRightTextView().setText("选赠品");
        } else {
            mHeadBar.setRightButtonType(0);
        }

        // The promotion title and rule description are passed to the adapter, and the cart price
        // drives the subtotal.
        productAdapter.setSlogan(item.getItemTitle(), item.getRuleDesc());
        showTotalCost(item.getCartPrice());
        showNextOffer(item.getNextRuleDesc());
    }

    /**
     * Success callback for the cart update started in onJoinCart.
     */
    @Override
    public void showProducts(long prid, ShopCardProductListResult data) {
        productAdapter.setInCart(prid);
        hideContent();
        showToast("已经添加到购物车", ToastManager.TOAST_TYPE.ATTENTION);
        // Refreshing the promotion fetches a new cart price and next-offer text, which then arrive
        // through showActivity.
        activityPresenter.refresh();
        addedToCart = true;
    }

    @Override
    public void showEmpty() {
        mRefreshLayout.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void onItemClick(View view, int position, GoodsInformation item) {
        ActivityNavigator.openProductDetailWithSales(this, "", item.prid, "");
    }

    /**
     * Despite its name, this shows a modal progress dialog, created on the first call and reused
     * afterward.
     */
    @Override
    public void showContent() {
        if (loadingDialog == null) {
            loadingDialog = CustomDialogs.showProgressDialog(this, "加载中...", false, false);
        }

        if (loadingDialog != null) {
            loadingDialog.show();
        }
    }

    @Override
    public void hideContent() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * The right button starts gift selection only for a logged-in user; the result returns through
     * onActivitySelected.
     */
    @Override
    public void onHeadBarClick(CommonHeadBar.HeadBarButton buttonType) {
        if (buttonType == CommonHeadBar.HeadBarButton.Right) {
            if (Session.initInstance().isLogin()) {
                activityPresenter.selectGift();
            } else {
                ActivityNavigator.openLogin(this);
            }
        } else if (buttonType == CommonHeadBar.HeadBarButton.Back) {
            finish();
        }
    }

    @OnClick({R.id.btn_to_cart})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_to_cart:
                // The cart button only closes this page.
                finish();
                break;
        }
    }

    /**
     * All three presenters must exist before handleIntent, which calls two of them; views are
     * bound first so that initView can use them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_consumption_guide);
        unbinder = ButterKnife.bind(this);
        goodsPresenter = new GoodsListPresenter(this);
        shopCardSelector = new ShopCardProductPresenter(this);
        activityPresenter = new GiftSelectPresenter(this);
        handleIntent(this.getIntent());
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Other listeners learn that the cart changed only when this page closes, and only if an
        // add succeeded.
        if (addedToCart) {
            EventBus.getDefault().post(Added2CartEvent.build());
        }
        unbinder.unbind();
        goodsPresenter.release();
        activityPresenter.release();
        shopCardSelector.release();
    }

    @Override
    public void onError(String error) {
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleIntent(intent);
    }

    /**
     * Called on every resume and on pull-to-refresh, so the goods and the promotion totals are
     * reloaded each time the page comes back.
     */
    @Override
    protected void onRefreshData() {
        goodsPresenter.refresh();
        activityPresenter.refresh();
    }

    @Override
    protected void onResume() {
        super.onResume();
        onRefreshData();
    }

    /**
     * Cart-update failures show a toast and close the progress dialog opened in onJoinCart.
     */
    @Override
    public void showError(String error) {
        showToast(error, ToastManager.TOAST_TYPE.ERROR);
        hideContent();
    }

    @Override
    public void showActivityUrl(String url) {

    }

    @Override
    public void appendGoods(List<GoodsInformation> rpbList) {
        productAdapter.addItems(rpbList);
        mRefreshLayout.finishLoadMore();
    }

    /**
     * Forwards the chosen promotion item and rule ids to the gift selection page.
     */
    @Override
    public void onActivitySelected(long itemId, long ruleId) {
        ActivityNavigator.openChooseGiftProduct(this, itemId, ruleId);
    }
}
