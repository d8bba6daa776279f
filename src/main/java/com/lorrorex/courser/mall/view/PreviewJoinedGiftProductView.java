/*
 * Panel that lists the selected gift products under a count line and caps how many may be added.
 * After inflation, ButterKnife binds the three child views, and initViews installs spacing, a
 * vertical list and a SelectedGiftAdapter that holds the selection; the public methods work
 * through that adapter, so they need onFinishInflate to have run first. addGift, removeGift and
 * setSelectedGift change the adapter and then rewrite the count text from getSelectedProductIds.
 * Taps on the panel outside its container hide it, and removing the last gift hides it as well.
 */
package com.lorrorex.courser.mall.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorrorex.base.util.ToastManager;
import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.mall.GiftProductListResponse;
import com.lorrorex.courser.main.view.EdgeSpacingDecoration;
import com.lorrorex.courser.mall.adapter.SelectedGiftAdapter;

import java.util.LinkedList;
import java.util.List;

public class PreviewJoinedGiftProductView extends LinearLayout implements View.OnClickListener {
    @BindView(R.id.tv_gift_count_tip)
    TextView mSelectedCountTv;

    @BindView(R.id.rv_gift_content)
    RecyclerView mSelectedGiftRv;

    @BindView(R.id.ll_root_container)
    View mRootContainerView;

    /**
     * Set in onFinishInflate and used in onDetachedFromWindow to clear the bound fields.
     */
    private Unbinder unbinder;

    private SelectedGiftAdapter adapter;

    /**
     * 可选赠品的总数量
     */
    private int totalLimit;

    public PreviewJoinedGiftProductView(Context context) {
        super(context);
        // Only inflates the layout; the bindings and the adapter come from onFinishInflate.
        inflateLayout();
    }

    public PreviewJoinedGiftProductView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        inflateLayout();
    }

    private void inflateLayout() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_preview_joined_gift_product, this, true);
    }

    private void initViews() {
        setGiftSpacingDecoration();
        setAdapter();
        setOnClickListener(this);
        // The container gets the same listener so its taps are consumed instead of reaching this
        // view; onClick hides the panel only for taps on this view.
        mRootContainerView.setOnClickListener(this);
    }

    /**
     * 刷新选中的赠品数量 tip
     */
    private void refreshCountText() {
        // Counts only non-null products, because it goes through getSelectedProductIds; e.g. two
        // products with one null shows 共1件.
        mSelectedCountTv.setText(String.format("已选赠品（共%s件）", getSelectedProductIds().size()));
    }

    /**
     * 添加赠品，超过总数时提示
     */
    public void addGift(GiftProductListResponse.GiftProduct giftProduct) {
        // totalLimit defaults to 0, so every add is refused until setTotal is called. Example:
        // with a limit of 3 and 3 already selected, the toast shows and the list stays at 3.
        if (adapter.getProducts().size() >= totalLimit) {
            ToastManager.getInstance().showToastCenter("已超过赠品数量", ToastManager.TOAST_TYPE.ERROR);
        } else {
            adapter.addProduct(giftProduct);
            refreshCountText();
        }

    }

    /**
     * 隐藏
     */
    public void hide() {
        setVisibility(GONE);

    }

    /**
     * 是否正在显示
     */
    public boolean isGiftPanelVisible() {
        return getVisibility() == VISIBLE;
    }

    /**
     * 移除赠品，没有赠品时隐藏
     */
    public void removeGift(long productId) {
        adapter.removeProduct(productId);
        refreshCountText();

        // Example: removing the only gift leaves 0 items, so the panel hides.
        if(adapter.getItemCount() <= 0){
            hide();
        }
    }

    /**
     * 显示
     */
    public void show() {
        setVisibility(VISIBLE);
    }

    /**
     * 获取已选赠品的 id 列表
     */
    public List<Long> getSelectedProductIds() {
        List<Long> ids = new LinkedList<>();
        // Null entries are skipped, so the result can be shorter than the adapter's product list;
        // ids keep the adapter's order.
        for (int index = 0; index < adapter.getProducts().size(); index++) {
            if (adapter.getProducts().get(index) != null) {
                ids.add(adapter.getProducts().get(index).getProductId());
            }
        }
        return ids;
    }

    @Override
    public void onClick(View v) {
        // 点击容器以外的区域时隐藏；容器自身的点击被消费，不会隐藏
        if (v.hashCode() == hashCode() && getVisibility() == VISIBLE) {
            setVisibility(GONE);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Clears the bound fields; they stay null unless the view is bound again.
        unbinder.unbind();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Binding must come before initViews, which uses all three bound fields.
        unbinder = ButterKnife.bind(this);
        initViews();
    }

    public void setOnGiftRemoveListener(SelectedGiftAdapter.OnGiftDeleteListener onGiftRemoveListener) {
        // Needs the adapter created in initViews, so it only works after inflation has finished.
        adapter.setOnDeleteListener(onGiftRemoveListener);
    }

    /**
     * 设置已选赠品
     */
    public void setSelectedGift(List<GiftProductListResponse.GiftProduct> selectedProducts) {
        adapter.setProducts(selectedProducts);
        refreshCountText();
    }

    /**
     * 可添加的赠品总数
     */
    public void setTotal(int total) {
        this.totalLimit = total;
    }

    private void setAdapter() {
        LinearLayoutManager manager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        mSelectedGiftRv.setLayoutManager(manager);

        adapter = new SelectedGiftAdapter();
        mSelectedGiftRv.setAdapter(adapter);

    }

    private void setGiftSpacingDecoration() {
        // The gap comes from the y60 dimension, cut to whole pixels by the int cast.
        EdgeSpacingDecoration spacingDecoration = new EdgeSpacingDecoration((int) getContext().getResources().getDimension(R.dimen.y60));
        mSelectedGiftRv.addItemDecoration(spacingDecoration);
    }
}
