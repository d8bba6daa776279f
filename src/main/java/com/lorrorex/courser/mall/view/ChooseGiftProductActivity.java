/*
 * Lets a logged-in user pick the gift products that belong to one promotion rule, capped at a gift
 * count supplied by the presenter. The item id and rule id from the launching intent go to
 * GiftProductPresenter, and each resume reloads the goods list and drops back to the idle state.
 * The presenter calls back through the GiftView methods: showGiftProduct fills the preview panel
 * and enables selection, and showSelectGift applies a pending add or remove. An add or a remove
 * first stores a pending gift, then sends the complete new id list with setGoodsIds;
 * showSelectGift commits the pending change to the adapter and panel, and showFailure discards it.
 */
package com.lorrorex.courser.mall.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.lorrorex.base.error.BaseErrorView;
import com.lorrorex.base.ui.BaseActivity;
import com.lorrorex.base.user.Session;
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.base.adapter.pager.HeaderFooterAdapter;
import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.main.GoodsInformation;
import com.lorrorex.courser.bean.mall.GiftProductListResponse;
import com.lorrorex.courser.bean.mall.SelectGiftResponse;
import com.lorrorex.courser.common.util.ActivityNavigator;
import com.lorrorex.courser.common.view.custom.CommonHeadBar;
import com.lorrorex.courser.common.view.customedialog.CustomDialogs;
import com.lorrorex.courser.mall.adapter.MallGoodsAdapter;
import com.lorrorex.courser.mall.adapter.SelectedGiftAdapter;
import com.lorrorex.courser.contract5.GiftContract;
import com.lorrorex.courser.mall.presenter.GiftProductPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

import java.util.Iterator;
import java.util.List;

/**
 * Description:  选择赠品页面
 */
public class ChooseGiftProductActivity extends BaseActivity implements HeaderFooterAdapter.OnItemClickListener<GoodsInformation>,
        MallGoodsAdapter.OnJoinCartListener,
        GiftContract.GiftView {

    /**
     * Intent extra keys written by start and read back in handleIntent; the item id and the rule
     * id travel under separate keys.
     */
    private static final String RULE_ID_KEY = "key_activity_rule_id";
    private static final String ITEM_ID_KEY = "key_activity_item_id";

    //状态说明：
    //未开始选择、选择中、选择完成，其中选择中是能选择的状态
    private static final int STATE_IDLE = 0, STATE_SELECTING = 1, STATE_SELECTED = 2;
    @BindView(R.id.head_bar)
    CommonHeadBar mHeadBar;
    @BindView(R.id.rv_present)
    RecyclerView mPresentRv;
    @BindView(R.id.btn_checked_present)
    Button mCheckedPresentBtn;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.view_selected_gift_product)
    PreviewJoinedGiftProductView mPreviewJoinedGiftProductView;
    @BindView(R.id.tv_gift_count)
    TextView mGiftCountTv;
    @BindView(R.id.btn_update_selected_gift)
    Button mUpdateSelectGiftBtn;
    private Unbinder unbinder;
    private MallGoodsAdapter productAdapter;
    private GiftContract.GoodsPresenter presenter;
    private Dialog loadingDialog;
    /**
     * Each holds a change already sent with setGoodsIds but not yet confirmed; showSelectGift
     * applies and clears it, and showFailure clears it without applying.
     */
    private GiftProductListResponse.GiftProduct pendingAddGift, pendingRemoveGift;
    /**
     * onJoinCart edits the selection only in STATE_SELECTING, which showGiftProduct sets;
     * onRefreshData and onJoinCart outside that state reset it to STATE_IDLE, and showMessage
     * moves it to STATE_SELECTED.
     */
    private int selectState = STATE_IDLE;

    /**
     * Maximum number of gifts, taken from showGiftProduct; it stays 0 until that callback runs, so
     * the first label reads 0/0.
     */
    private int totalGiftCount = 0;

    /**
     * A missing extra defaults to 0. This runs from onCreate and from onNewIntent, so a relaunch
     * that reuses this instance replaces the presenter's parameters.
     */
    private void handleIntent(Intent intent) {
        long itemId = intent.getLongExtra(ITEM_ID_KEY, 0);
        long giftId = intent.getLongExtra(RULE_ID_KEY, 0);
        presenter.setParams(itemId, giftId);
    }

    /**
     * Opens the page for one item id and rule id; other screens in this document reach it through
     * ActivityNavigator.openChooseGiftProduct.
     */
    public static void start(Context context, long itemId, long giftId) {
        Intent intent = new Intent(context, ChooseGiftProductActivity.class).
                putExtra(ITEM_ID_KEY, itemId).
                putExtra(RULE_ID_KEY, giftId);
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a context that
        // is not an Activity, such as an application context.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * 更新赠品提交的显文本
     */
    private void updateGiftCountText(int count) {
        // With count 2 and totalGiftCount 3 the label reads "已选赠2/3件赠品"; the total is whatever
        // showGiftProduct stored last.
        mGiftCountTv.setText(String.format("已选赠%s/%s件赠品", count, totalGiftCount));

        // Any nonzero count switches the gift button to its highlighted background; 0 restores the
        // plain one.
        if (count > 0) {
            mCheckedPresentBtn.setBackgroundResource(R.drawable.gif_on);
        } else {
            mCheckedPresentBtn.setBackgroundResource(R.drawable.gift);
        }
    }

    private void initView() {
        mHeadBar.setOnHeadBarClickListener(new CommonHeadBar.OnHeadBarClickListener() {
            @Override
            public void onHeadBarClick(CommonHeadBar.HeadBarButton buttonType) {
                if (buttonType == CommonHeadBar.HeadBarButton.Back) {
                    finish();
                }
            }
        });

        // This assigns a static field of ClassicsFooter, so the no-more-data text applies to every
        // ClassicsFooter in the process, not only this page.
        ClassicsFooter.REFRESH_FOOTER_NOTHING = ChooseGiftProductActivity.this.getString(R.string.footer_finish);
        mRefreshLayout.setEnableFooterFollowWhenNoMoreData(true);
        mRefreshLayout.setEnableLoadMore(true);
        mRefreshLayout.setEnableAutoLoadMore(true);
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Clears the no-more-data flag left by showEmpty so that load-more works again
                // after a pull-to-refresh.
                refreshLayout.setNoMoreData(false);
                onRefreshData();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                presenter.loadNextPage();
            }
        });

        mPresentRv.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));

        productAdapter = new MallGoodsAdapter();
        productAdapter.setShowJoinCart(true);
        productAdapter.setOnItemClickListener(this);
        productAdapter.setOnJoinCartListener(this);

        mPresentRv.setAdapter(productAdapter);

        // Removing a gift from the preview panel does not edit the panel directly: it stores
        // pendingRemoveGift and sends the remaining ids, and showSelectGift later removes the gift
        // from the panel.
        mPreviewJoinedGiftProductView.setOnGiftRemoveListener(new SelectedGiftAdapter.OnGiftDeleteListener() {
            @Override
            public void onGiftDelete(long productId) {
                showContent();
                pendingRemoveGift = new GiftProductListResponse.GiftProduct();
                pendingRemoveGift.setProductId(productId);

                // Every occurrence of the deleted id is removed; for example, selected ids [5, 7,
                // 9] with 7 deleted leave [5, 9], and that list is what gets sent.
                List<Long> selectedIds = mPreviewJoinedGiftProductView.getSelectedProductIds();
                Iterator<Long> iterator = selectedIds.listIterator();
                while (iterator.hasNext()) {
                    Long selectedId = iterator.next();
                    if (pendingRemoveGift.getProductId() == selectedId) {
                        iterator.remove();
                    }
                }

                // setGoodsIds takes a primitive long array, so the boxed list is unboxed element
                // by element.
                long[] array = new long[selectedIds.size()];
                for (int i = 0; i < array.length; i++) {
                    array[i] = selectedIds.get(i);
                }
                presenter.setGoodsIds(array);
            }
        });

        // Shows 0 selected before any gift data arrives.
        updateGiftCountText(0);

        //初始化默认异常布局
        setupErrorView((ViewGroup) this.findViewById(R.id.fl_error_container));
        // The page starts in the loading error state; hideLoading later calls hideErrorView to
        // reveal the list.
        setupErrorView(BaseErrorView.ErrorState.Loading);
    }

    /**
     * Invoked from a product row's join button; the user must be logged in before anything else
     * happens.
     */
    @Override
    public void onJoinCart(GoodsInformation item) {
        if (!Session.initInstance().isLogin()) {
            ActivityNavigator.openLogin(this);
        } else {
            if (selectState == STATE_SELECTING) {
                List<Long> prids = mPreviewJoinedGiftProductView.getSelectedProductIds();
                // With totalGiftCount 3 and 3 ids already selected, 3 >= 3 shows the full toast
                // and sends nothing; with 2 selected the new id is added and 3 ids are sent.
                if (prids.size() >= totalGiftCount && selectState == STATE_SELECTING) {
                    showToast("赠品已选满", ToastManager.TOAST_TYPE.ERROR);
                } else {
                    showContent();
                    pendingAddGift = new GiftProductListResponse.GiftProduct();
                    pendingAddGift.setProductId(item.prid);
                    pendingAddGift.setProductName(item.title);

                    // The new id is appended to the list returned by the preview view, and that
                    // list becomes the full selection sent to the presenter.
                    prids.add(pendingAddGift.getProductId());

                    long[] array = new long[prids.size()];
                    for (int i = 0; i < prids.size(); i++) {
                        array[i] = prids.get(i);
                    }
                    presenter.setGoodsIds(array);
                }
            } else {
                // When gift data is not yet in the selecting state, the click only resets the
                // state and reloads the goods, so the click has to be repeated once selection is
                // enabled.
                selectState = STATE_IDLE;
                presenter.loadGoods();
                showContent();
            }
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
    public void showGiftProduct(GiftProductListResponse.RpbdBean data) {
        // Receiving gift data is the only place selection is enabled; the panel and label are then
        // rebuilt from the list the server returned.
        selectState = STATE_SELECTING;
        totalGiftCount = data.getGiftCount();

        List<GiftProductListResponse.GiftProduct> products = data.getGiftList();

        mPreviewJoinedGiftProductView.setSelectedGift(products);
        mPreviewJoinedGiftProductView.setTotal(totalGiftCount);
        // A null gift list counts as 0 selected.
        updateGiftCountText(products != null ? products.size() : 0);
        hideContent();
    }

    @Override
    public void hideLoading() {
        hideErrorView();
    }

    @Override
    public void showMessage(String message) {
        // The message text is not displayed; this callback only marks selection as finished and
        // closes the progress dialog.
        selectState = STATE_SELECTED;
        hideContent();
    }

    @Override
    public void showEmpty() {
        mRefreshLayout.finishLoadMoreWithNoMoreData();
    }

    /**
     * Runs after setGoodsIds succeeds. At most one pending change is normally set, and each branch
     * updates both the row's in-cart mark and the preview panel.
     */
    @Override
    public void showSelectGift(SelectGiftResponse response) {
        if (pendingAddGift != null) {
            productAdapter.updateInCart(pendingAddGift.getProductId(), true);
            mPreviewJoinedGiftProductView.addGift(pendingAddGift);
            pendingAddGift = null;
        }
        if (pendingRemoveGift != null) {
            productAdapter.updateInCart(pendingRemoveGift.getProductId(), false);
            mPreviewJoinedGiftProductView.removeGift(pendingRemoveGift.getProductId());
            pendingRemoveGift = null;
        }
        // The label is recounted from the panel after the change rather than incremented, so it
        // matches whatever the panel now holds.
        updateGiftCountText(mPreviewJoinedGiftProductView.getSelectedProductIds().size());
        // The goods list is reloaded so the rows reflect the server's view of the new selection.
        presenter.loadGoods();
        hideContent();
    }

    /**
     * Dropping both pending gifts keeps a failed add or remove out of the panel and the adapter.
     */
    @Override
    public void showFailure(String msg) {
        pendingAddGift = null;
        pendingRemoveGift = null;
        hideContent();
        showToast(msg, ToastManager.TOAST_TYPE.ERROR);
    }

    /**
     * Despite its name, this shows a modal progress dialog; the dialog is created on the first
     * call and reused afterward.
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

    @Override
    public void onBackPressed() {
        // Back first closes an open gift panel and only leaves the page when the panel is already
        // hidden.
        if (mPreviewJoinedGiftProductView.isGiftPanelVisible()) {
            mPreviewJoinedGiftProductView.hide();
        } else {
            super.onBackPressed();
        }
    }

    @OnClick({R.id.btn_checked_present, R.id.btn_update_selected_gift, R.id.ll_checked_present_container})
    void onClick(View view) {
        switch (view.getId()) {
            // The button and its container share one handler, so a tap on either toggles the
            // panel, and both require login.
            case R.id.btn_checked_present:
            case R.id.ll_checked_present_container:
                if (!Session.initInstance().isLogin()) {
                    ActivityNavigator.openLogin(this);
                    return;
                }
                if (mPreviewJoinedGiftProductView.isGiftPanelVisible()) {
                    mPreviewJoinedGiftProductView.hide();
                } else {
                    mPreviewJoinedGiftProductView.show();
                }
                break;
            case R.id.btn_update_selected_gift:
                // The update button only closes the page; the selection has already been sent by
                // earlier setGoodsIds calls.
                finish();
                break;
        }
    }

    /**
     * The presenter must exist before handleIntent, which passes it the ids; views are bound first
     * so that initView can use them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_present);
        unbinder = ButterKnife.bind(this);
        presenter = new GiftProductPresenter(this);
        handleIntent(this.getIntent());
        initView();
    }

    @Override
    protected void onDestroy() {
        // The progress dialog is dismissed before the activity window goes away.
        hideContent();
        super.onDestroy();
        unbinder.unbind();
        // Views are unbound before the presenter is released.
        presenter.release();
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
     * Resets the selection state to idle before reloading the goods, so selection stays disabled
     * until showGiftProduct runs again.
     */
    @Override
    protected void onRefreshData() {
        presenter.refresh();
        selectState = STATE_IDLE;
        presenter.loadGoods();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every return to the page reloads the data and resets the selection state.
        onRefreshData();
    }

    @Override
    public void appendGoods(List<GoodsInformation> rpbList) {
        productAdapter.addItems(rpbList);
        mRefreshLayout.finishLoadMore();
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void onItemClick(View view, int position, GoodsInformation item) {
    }

    @Override
    public void showNotice(String tip) {
    }
}
