/*
 * Inflates a cart header layout into this RelativeLayout and fills it from one cart item. Every
 * constructor calls initView, so the child view references exist before setData runs. Enabled
 * items show the code tag, the title and a target action whose click calls onCheckoutClick.
 * Disabled items show a count of their ids and an action whose click calls onClearAllClick. The
 * listener field is read at click time, so it may be set before or after setData.
 */
package com.lorrorex.courser.shopcard.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorrorex.courser.R;
import com.lorrorex.courser.shopcard.model.ShopCardState;

// 购物车标题信息
public class ShoppingCardTitleView extends RelativeLayout {
	private TextView saleTypeView;
	private TextView saleDescribeView;
	private TextView targetView;
	private TextView arrowView;
	private View dividerView;
	/**
	 * May stay null; both click handlers check it before calling.
	 */
	private OnShopCardTitleTargetClickListener clickListener;

	public ShoppingCardTitleView(Context context) {
		super(context);
		initView();
	}

	private void initView() {
		// Inflating with this as the root attaches the layout's children directly, so the lookups
		// below search the inflated tree.
		View rootView = LayoutInflater.from(getContext()).inflate(R.layout.view_buy_course_order_item_title, this);
		saleTypeView = rootView.findViewById(R.id.tvSaleType);
		saleDescribeView = rootView.findViewById(R.id.tvSaleDescribe);
		targetView = rootView.findViewById(R.id.tvTarget);
		arrowView = rootView.findViewById(R.id.tvArrows);
		dividerView = rootView.findViewById(R.id.viewDividerBlock);
	}

	public void setData(ShopCardState.CartItemInfo cartItem) {
		// Enabled and disabled items use separate branches. Each branch sets its own visibilities,
		// texts and click handler on the same child views.
		if (cartItem.isEnabled()) {
			if (cartItem.isOnSale()) {
				dividerView.setVisibility(View.GONE);
			} else {
				dividerView.setVisibility(View.VISIBLE);
			}
			// An empty or null code removes the tag with GONE, but the arrow turns INVISIBLE, so
			// the arrow still keeps its layout space.
			if (!TextUtils.isEmpty(cartItem.getCode())) {
				arrowView.setVisibility(View.VISIBLE);
				saleTypeView.setVisibility(View.VISIBLE);
				saleTypeView.setText(cartItem.getCode());
			} else {
				arrowView.setVisibility(View.INVISIBLE);
				saleTypeView.setVisibility(View.GONE);
			}
			if (!TextUtils.isEmpty(cartItem.getTitle())) {
				saleDescribeView.setVisibility(View.VISIBLE);
				saleDescribeView.setText(cartItem.getTitle());
				saleDescribeView.setTextColor(getContext().getResources().getColor(R.color.cl_444444));
			} else {
				saleDescribeView.setVisibility(View.GONE);
			}

			// The pinned flag only picks the target label; the click handler is the same for both
			// labels.
			if (cartItem.isPinned()) {
				targetView.setText("继续逛逛");
			} else {
				targetView.setText("去凑单");
			}
			targetView.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					if (clickListener != null) {
						clickListener.onCheckoutClick();
					}
				}
			});
		} else {
			// For a disabled item the tag is removed and the description is always shown, coloured
			// differently from the enabled title.
			arrowView.setVisibility(View.INVISIBLE);
			saleTypeView.setVisibility(View.GONE);
			saleDescribeView.setVisibility(View.VISIBLE);
			targetView.setVisibility(View.VISIBLE);
			// With 3 ids the text reads "失效商品共3件". With null or empty ids the description keeps
			// whatever text it already had.
			if (cartItem.getIds() != null && cartItem.getIds().size() > 0) {
				saleDescribeView.setText("失效商品共" + cartItem.getIds().size() + "件");
			}
			saleDescribeView.setTextColor(getContext().getResources().getColor(R.color.cl_ff4d4d4d));
			targetView.setText("全部清空");
			// Replaces any checkout handler set by an earlier bind, so a reused view calls only
			// the clear-all callback.
			targetView.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					if (clickListener != null) {
						clickListener.onClearAllClick();
					}
				}
			});
		}

	}

	/**
	 * Passing null turns both target clicks into no-ops.
	 */
	public void setOnShopCardTitleTargetClickListener(OnShopCardTitleTargetClickListener listener) {
		this.clickListener = listener;
	}

	public interface OnShopCardTitleTargetClickListener {
		void onClearAllClick();

		void onCheckoutClick();
	}

	public ShoppingCardTitleView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	public ShoppingCardTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initView();
	}
}
