/*
 * Shopping-cart screen: it shows cart entries in a pull-to-refresh list and lets the user switch
 * between a shopping mode, where the bottom button settles, and an edit mode, where it deletes.
 * onCreate binds views, sets up the header and list, and attaches listeners; onStart then calls
 * hideLoading, which dismisses any loading dialog, creates the presenter on first use and asks it
 * to refresh the cart. The presenter answers through the view callbacks, chiefly showItems,
 * showItemUpdated and showError. The adapter's items, the stored cartItems list and the current
 * mode are shared state, and the bottom bar is recomputed from them after each change.
 */
package com.lorrorex.courser.shopcard.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorrorex.base.dialog.CustomDialog;
import com.lorrorex.base.error.BaseErrorView;
import com.lorrorex.base.ui.BaseActivity;
import com.lorrorex.base.util.AppRes;
import com.lorrorex.base.util.StringUtils;
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.courser.R;
import com.lorrorex.courser.analytics.StatLogger;
import com.lorrorex.courser.common.util.ActivityNavigator;
import com.lorrorex.courser.common.view.custom.CommonHeadBar;
import com.lorrorex.courser.common.view.customedialog.CustomDialogs;
import com.lorrorex.courser.my.credit.utils.statusbar.StatusBarUtils;
import com.lorrorex.courser.shopcard.adapter.ShopCardAdapter;
import com.lorrorex.courser.shopcard.contract.ShopCardContract;
import com.lorrorex.courser.shopcard.dialog.ChoosePromotionDialog;
import com.lorrorex.courser.shopcard.dialog.PromotionItem;
import com.lorrorex.courser.shopcard.model.ShopCardState;
import com.lorrorex.courser.shopcard.presenter.ShopCardPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the cart contract's view side, so every show/hide method here is a callback the
 * presenter may invoke.
 */
public class ShopCardActivity extends BaseActivity implements ShopCardContract.ShopCardView {

    @BindView(R.id.herder_bar)
    CommonHeadBar herderBar;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.choose_all)
    TextView chooseAll;
    @BindView(R.id.all_text)
    TextView allText;
    @BindView(R.id.price_sys)
    TextView priceSys;
    @BindView(R.id.all_price)
    TextView allPrice;
    @BindView(R.id.preferential_price)
    TextView preferentialPrice;
    @BindView(R.id.price_bottom_view)
    TextView priceBottomView;
    @BindView(R.id.submit_tv)
    TextView submitTv;
    @BindView(R.id.error_view)
    RelativeLayout errorView;
    @BindView(R.id.empty_view)
    RelativeLayout emptyView;
    @BindView(R.id.find_course)
    Button findCourse;
    @BindView(R.id.all_price_layout)
    View allPriceLayout;

    private ShopCardAdapter adapter;
    /**
     * Last list passed to showItems; it stays null until then and becomes null again if showItems
     * receives null. showItemUpdated reads it to decide whether the header's edit button is shown.
     */
    private List<ShopCardState> cartItems;

    /**
     * Created lazily in hideLoading, so it is null until the first onStart, refresh or hideLoading
     * call.
     */
    private ShopCardContract.ShopCardPresenter presenter;
    /**
     * Holds only the most recent dialog from showLoading; a second showLoading replaces the
     * reference, and showContent dismisses only the one held here.
     */
    private Dialog loadingDialog;

    public static final int REQUEST_CODE = 10011;
    /**
     * Decides what the bottom bar means: shopping settles selected entries, edit deletes them.
     */
    enum Mode {
        edit, shopping
    }

    /**
     * The screen always opens in shopping mode.
     */
    private Mode mode = Mode.shopping;

    @Override
    public void onBackPressed() {
        // exitPage sets the result and finishes before the default back handling runs, so the
        // caller receives RESULT_OK with the launch intent.
        exitPage();
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_card);
        ButterKnife.bind(this);
        StatLogger.logInfo("cart_page");
        StatusBarUtils.setStatusBarColorWithDarkIcons(this, AppRes.getColor(R.color.white), true);
        // Must follow ButterKnife.bind, because initView uses the bound fields.
        initView();
    }

    @Override
    protected void onRefreshData() {
        super.onRefreshData();
        hideLoading();
    }

    @Override
    protected void onStart() {
        super.onStart();
        hideLoading();
    }


    /**
     * Order matters: setupList creates the adapter, and bindListeners registers a listener on it,
     * so swapping the last two calls would fail on a null adapter.
     */
    private void initView() {
        initErrorViews();
        setupList();
        bindListeners();
    }

    /**
     * The error view starts in the Loading state; showItems hides it, and showError switches it to
     * Error.
     */
    private void initErrorViews() {
        setupErrorView(errorView);
        setupErrorView(BaseErrorView.ErrorState.Loading);
        emptyView.setVisibility(View.GONE);
    }

    /**
     * 初始化列表控件
     */
    private void setupList() {
        herderBar.setTitle("购物车");
        herderBar.setRightButtonType(4);
        // The edit button stays hidden until showItemUpdated sees a non-empty cart.
        herderBar.getRightTextView().setText("编辑");
        herderBar.getRightTextView().setVisibility(View.GONE);
        herderBar.getRightTextView().setTextColor(AppRes.getColor(R.color.cl_131313));
        // Only pull-to-refresh is used; the list never pages.
        refreshLayout.setEnableLoadMore(false);
        adapter = new ShopCardAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    private void bindListeners() {

        // Back in the header goes through exitPage, the same path as the system back key.
        herderBar.setOnHeadBarClickListener(new CommonHeadBar.OnHeadBarClickListener() {
            @Override
            public void onHeadBarClick(CommonHeadBar.HeadBarButton headBarButton) {
                switch (headBarButton) {
                    case Back:
                        exitPage();
                        break;
                    case Right:
                        toggleEditMode();
                        break;
                    default:
                        break;
                }
            }
        });

        adapter.setShopCardActionListener(new ShopCardAdapter.ShopCardActionListener() {
            @Override
            public void onDeleteItems(List<Long> shoppingCartIds) {
                // Null or empty id lists are dropped, so the presenter never receives an empty
                // delete.
                if (shoppingCartIds != null && shoppingCartIds.size() > 0) {
                    presenter.deleteItems(shoppingCartIds);
                }
            }

            @Override
            public void onQuantityChanged(long currentCount, long promotionId) {
                // If several entries match, the last one wins; with no match, the dialog receives
                // "0".
                String price = "0";
                for (ShopCardState state : cartItems) {
                    if (state.getSettleDetail().getPrice() == promotionId) {
                        price = StringUtils.convertFen2YuanString(state.getSettleDetail().getCourseId());
                    }
                }
                ChoosePromotionDialog dialog = new ChoosePromotionDialog(
                        ShopCardActivity.this, promotionId + "", currentCount, price);
                dialog.show();
                // Choosing an item in the dialog calls hideLoading, which triggers a fresh cart
                // load.
                dialog.setChooseListener(new ChoosePromotionDialog.PromotionChooseListener() {
                    @Override
                    public void onPromotionChosen(PromotionItem item) {
                        hideLoading();
                    }
                });
            }

            @Override
            public void onGoodsClick(long promotionId) {
                presenter.selectItem(promotionId);
            }

            @Override
            public void onGoodsImageClick(long promotionId) {
                presenter.removeItem(promotionId);
            }

            @Override
            public void onSpecChanged(final long goodsId, final long promotionId) {
                ActivityNavigator.openChooseGiftProduct(ShopCardActivity.this, goodsId, promotionId);
            }

            @Override
            public void onSelectionChanged() {
                // Edit-mode selection lives only in the adapter, so the bar is recounted here. In
                // shopping mode the bar changes only through showItems or a mode toggle.
                if (mode == Mode.edit) {
                    updateBottomBar();
                }
            }

            @Override
            public void onCheckout(long[] goodsIds, long promotionId) {
                ActivityNavigator.openConsumptionGuide(ShopCardActivity.this, promotionId);
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                hideLoading();
            }
        });
    }

    /**
     * Flips the mode, then updates the header text and the adapter's edit flag before recounting
     * the bottom bar for the new mode.
     */
    private void toggleEditMode() {
        switch (mode) {
            case edit:
                mode = Mode.shopping;
                break;
            case shopping:
                mode = Mode.edit;
                break;
        }
        updateEditButton();
        updateBottomBar();
    }

    /**
     * In edit mode the all-selected state is local to the adapter and is flipped directly. In
     * shopping mode that state only chooses which presenter call to make, and the bar updates when
     * the presenter answers.
     */
    private void toggleSelectAll() {
        if (mode == Mode.shopping) {
            if (isAllShoppingSelected()) {
                presenter.loadCart();
            } else {
                presenter.settle();
            }
        } else {
            if (isAllEditSelected()) {
                adapter.selectAll(false);
            } else {
                adapter.selectAll(true);
            }
            updateBottomBar();
        }
    }

    /**
     * empty_view is registered for clicks but falls into the default branch, so tapping it does
     * nothing.
     */
    @OnClick({R.id.choose_all, R.id.submit_tv, R.id.empty_view, R.id.find_course})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.choose_all:
                toggleSelectAll();
                break;
            case R.id.submit_tv:
                onSubmitClicked();
                break;

            case R.id.find_course:
                ActivityNavigator.openLorroRexMall(this);
                break;
            default:
                break;
        }
    }

    private void onSubmitClicked() {
        // In shopping mode the click goes to the presenter. In edit mode, deleting every entry
        // first asks for confirmation, while a partial selection is deleted at once.
        if( mode == Mode.shopping) {
            presenter.deselectAll();
        } else {
            if (isAllEditSelected()) {

                CustomDialogs.showTitleAndButtonsDialog(ShopCardActivity.this, "是否清空购物车?",
                        17, "确定", R.color.cl_666666, "取消",
                        R.color.cl_0082fe, (CustomDialog.CustomDialogClickListener) buttonType -> {
                            // Only the left button, labelled "确定", deletes; "取消" just closes the
                            // dialog.
                            if (buttonType == CustomDialog.DialogButton.LEFT) {
                                presenter.deleteItems(getSelectedIds());
                            }
                        });
            } else {
                presenter.deleteItems(getSelectedIds());
            }
        }
    }

    @Override
    public void showItemUpdated(long goodsPrices, long promotionPrice, long subjectsCount) {
        allPrice.setText(StringUtils.convertFen2YuanString(goodsPrices));
        if (mode == Mode.shopping) {
            if (promotionPrice == 0) {
                preferentialPrice.setVisibility(View.GONE);
                priceBottomView.setVisibility(View.VISIBLE);
            } else {
                preferentialPrice.setVisibility(View.VISIBLE);
                priceBottomView.setVisibility(View.GONE);
            }
        }

        // The text is set even while the view is hidden, so switching back to shopping mode shows
        // the current value.
        preferentialPrice.setText(("共优惠：¥" + StringUtils.convertFen2YuanString(promotionPrice)));

        // This relies on cartItems from the previous showItems, so showItemUpdated should follow
        // showItems to reflect the current list.
        if (cartItems != null && cartItems.size() != 0) {
            herderBar.getRightTextView().setVisibility(View.VISIBLE);
        } else {
            herderBar.getRightTextView().setVisibility(View.GONE);
        }

        // For example, subjectsCount 3 gives the title "购物车(3)".
        String count = "("+subjectsCount+")";
        herderBar.setTitle("购物车" + count);
    }

    @Override
    public void showToast4(ToastManager.TOAST_TYPE toastType, String info) {
        // A null or empty message falls back to the no_internet_available string.
        if (TextUtils.isEmpty(info)) {
            ToastManager.getInstance().showToastCenter(getResources().getString(R.string.no_internet_available), toastType);
        } else {
            ToastManager.getInstance().showToastCenter(info, toastType);
        }
    }

    @Override
    public void showEmpty() {
        ActivityNavigator.openOrderList(this);
    }

    @Override
    public void showCountUpdate(final long promotionId, final long goodsId) {
        CustomDialogs.showTitleAndButtonsDialog(ShopCardActivity.this, "你可以免费领取赠品哦",
                17, "坚持购买", R.color.cl_666666, "选赠品",
                R.color.cl_0082fe, buttonType -> {
                    // The left button, "坚持购买", continues through onRefreshComplete; the right one
                    // opens the gift chooser.
                    if (buttonType == CustomDialog.DialogButton.LEFT) {
                        onRefreshComplete();
                    } else {
                        ActivityNavigator.openChooseGiftProduct(ShopCardActivity.this, promotionId, goodsId);
                    }
                });
    }

    @Override
    public void showError(String failStr) {
        // Resets the screen to its error state: the spinner stops, the title loses its count and
        // the edit button is hidden. A toast appears only when a message is given.
        super.setupErrorView(BaseErrorView.ErrorState.Error);
        refreshLayout.finishRefresh();
        herderBar.setTitle("购物车");
        herderBar.getRightTextView().setVisibility(View.GONE);
        if (!TextUtils.isEmpty(failStr)) {
            showToast4(ToastManager.TOAST_TYPE.ERROR, failStr);
        }
    }

    @Override
    public void showLoading() {
        // The reference is kept so that showContent, and through it hideLoading, can dismiss this
        // dialog.
        loadingDialog = CustomDialogs.showProgressDialog(this, "", false, true);
    }

    @Override
    public void hideLoading() {
        // The presenter calls this to end its loading dialog, so the dialog goes first.
        showContent();
        if (presenter == null) {
            presenter = new ShopCardPresenter(this);
        }
        presenter.refreshCart();
        presenter.selectAll();
    }

    @Override
    public void showContent() {
        // Null-checked because no dialog exists before the first showLoading; Dialog.dismiss can
        // be called again on a dialog that is already closed.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showItems(List<ShopCardState> shopCardStateList) {
        // The error view is hidden and the spinner stopped even when the list is null, but a null
        // list or missing adapter leaves the adapter and bottom bar untouched.
        hideErrorView();
        refreshLayout.finishRefresh();
        cartItems = shopCardStateList;

        if (shopCardStateList == null || adapter == null) {
            return;
        }
        // An empty list also clears the adapter and recounts the bottom bar before showing the
        // empty view.
        if (shopCardStateList.size() > 0) {
            adapter.setItems(shopCardStateList);
            updateBottomBar();
            emptyView.setVisibility(View.GONE);
        } else {
            adapter.setItems(shopCardStateList);
            updateBottomBar();
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onRefreshComplete() {
        ActivityNavigator.openCartPay(this);
    }

    private void exitPage() {
        // Returns the launch intent with RESULT_OK to the caller. If this is the only activity in
        // its task, home is opened first so that finishing does not leave the app.
        Intent intent = getIntent();
        if(intent != null) {
            setResult(Activity.RESULT_OK, intent);
        }
        if (isTaskRoot()) {
            ActivityNavigator.openHome(this);
        }
        finish();
    }

    private void updateEditButton() {
        // Skipped while the adapter is null; the header text and the adapter's edit flag always
        // follow the current mode together.
        if (adapter != null) {
            if (mode == Mode.edit) {
                herderBar.getRightTextView().setText("完成");
                adapter.setEditMode(true);
            } else {
                herderBar.getRightTextView().setText("编辑");
                adapter.setEditMode(false);
            }
        }
    }

    public void updateBottomBar() {
        // Shopping mode shows "结算" with the count, disabled at zero: for example, 2 settle entries
        // give "结算(2)". Edit mode shows "删除", enabled only when some ids are selected, and hides
        // the price area.
        if (mode == Mode.shopping) {
            int count = countSettleItems();
            if (count == 0) {
                submitTv.setText("结算");
                submitTv.setEnabled(false);
            } else {
                submitTv.setEnabled(true);
                submitTv.setText("结算(" + count + ")");
            }
            submitTv.setBackground(getResources().getDrawable(R.drawable.blue_rect_btn_selector_100));

            Drawable drawable;
            if (isAllShoppingSelected()) {
                drawable = getResources().getDrawable(R.drawable.icon_selection_n);
            } else {
                drawable = getResources().getDrawable(R.drawable.icon_not_selection_n);
            }
            // setCompoundDrawables draws using the drawable's own bounds, so without setBounds the
            // icon would have zero size.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            chooseAll.setCompoundDrawables(drawable, null, null, null);
            allPriceLayout.setVisibility(View.VISIBLE);
            // The discount line is the opposite of the bottom note, which keeps the choice made in
            // showItemUpdated.
            preferentialPrice.setVisibility(priceBottomView.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);

        } else {
            if (getSelectedIds().size() == 0) {
                submitTv.setText("删除");
                submitTv.setEnabled(false);
            } else {
                submitTv.setEnabled(true);
                submitTv.setText("删除");
            }
            submitTv.setBackground(getResources().getDrawable(R.drawable.red_rect_btn_selector_100));

            Drawable drawable;
            if (isAllEditSelected()) {
                drawable = getResources().getDrawable(R.drawable.icon_selection_n);
            } else {
                drawable = getResources().getDrawable(R.drawable.icon_not_selection_n);
            }
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            chooseAll.setCompoundDrawables(drawable, null, null, null);
            allPriceLayout.setVisibility(View.GONE);
            preferentialPrice.setVisibility(View.GONE);
        }
    }

    /**
     * Counts entries that are visible and not buyable; this is the denominator for the
     * shopping-mode all-selected check.
     */
    private int countShownItems() {
        int result = 0;
        if (adapter != null && adapter.getItems() != null) {
            for (ShopCardState shopCardState : adapter.getItems()) {
                if (shopCardState.isVisible() && !shopCardState.getSettleDetail().isBuyable()) {
                    result++;
                }
            }
        }
        return result;
    }

    /**
     * Counts entries whose settle detail is free and not buyable; this count is shown on the
     * settle button.
     */
    private int countSettleItems() {
        int result = 0;
        if (adapter != null && adapter.getItems() != null) {
            for (ShopCardState shopCardState : adapter.getItems()) {
                if (shopCardState.getSettleDetail().isFree() && !shopCardState.getSettleDetail().isBuyable()) {
                    result++;
                }
            }
        }
        return result;
    }

    /**
     * Counts entries that are either not visible or not buyable; this is the denominator for the
     * edit-mode all-selected check.
     */
    private int countSelectableItems() {
        int result = 0;
        if (adapter != null && adapter.getItems() != null) {
            for (ShopCardState shopCardState : adapter.getItems()) {
                if (!shopCardState.isVisible() || !shopCardState.getSettleDetail().isBuyable()) {
                    result++;
                }
            }
        }
        return result;
    }

    private boolean isAllShoppingSelected() {
        // The non-zero check keeps an empty cart from showing the selected icon: 3 settle and 3
        // shown gives true, while 0 and 0 gives false.
        return countSettleItems() == (countShownItems()) && countShownItems() != 0;
    }

    private boolean isAllEditSelected() {
        // As with the shopping check, a cart with nothing selectable never counts as all selected.
        return getSelectedIds().size() == countSelectableItems() && countSelectableItems() != 0;
    }

    /**
     * The adapter must already exist, because it is read without a null check. Only free entries
     * qualify: the non-buyable ones, plus the buyable ones that are not visible. These two
     * conditions cannot both hold, so each entry adds at most one value, taken from its settle
     * detail's getPrice().
     */
    private List<Long> getSelectedIds() {
        List<Long> shoppingCartIds = new ArrayList<>();
        if (adapter.getSelectedItems().size() > 0) {
            for (ShopCardState shopCardState : adapter.getSelectedItems()) {
                if (shopCardState.getSettleDetail().isFree()) {
                    if (!shopCardState.getSettleDetail().isBuyable()) {
                        shoppingCartIds.add(shopCardState.getSettleDetail().getPrice());
                    }
                    if (shopCardState.getSettleDetail().isBuyable() && !shopCardState.isVisible()) {
                        shoppingCartIds.add(shopCardState.getSettleDetail().getPrice());
                    }
                }
            }
        }
        return shoppingCartIds;
    }
}
