/*
 * A LinearLayoutManager that, given a positive pageSize, sizes every child so that pageSize of
 * them fill the list along its orientation. The size is applied whenever RecyclerView creates or
 * rechecks a child's layout params. With pageSize 0, the value left by every constructor but the
 * four-argument one, it behaves as a plain LinearLayoutManager.
 */
package com.lorrorex.courser.main.adapter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 按照可视化item的个数固定每个item的size
 *
 */
public class LinearLayoutPagerManager extends LinearLayoutManager {
  /**
   * 可视item的个数
   */
  private int pageSize;

  public LinearLayoutPagerManager(Context context) {
    super(context);
  }

  /**
   * 计算item的大小
   *
   * @return item的大小
   */
  private int computeItemSize() {
    // Uses the width for horizontal lists and the height for vertical ones; a horizontal list 1000
    // pixels wide with pageSize 3 gives 1000 / 3f = 333.33, rounded to 333.
    int size = getOrientation() == HORIZONTAL ? getWidth() : getHeight();
    return Math.round(size / (float) pageSize);
  }

  /**
   * 重新设置itemSize
   *
   * @param params 布局参数
   * @return 布局
   */
  private RecyclerView.LayoutParams applyPageSize(RecyclerView.LayoutParams params) {
    if (pageSize <= 0) {
      return params;
    }
    int size = computeItemSize();
    if (getOrientation() == HORIZONTAL) {
      params.width = size;
    } else {
      params.height = size;
    }
    return params;
  }

  @Override
  public boolean checkLayoutParams(RecyclerView.LayoutParams lp) {
    // Returning false makes RecyclerView rebuild the params through generateLayoutParams, which
    // applies the page size again.
    return super.checkLayoutParams(lp) && (pageSize <= 0 || lp.width == computeItemSize());
  }

  @Override
  public RecyclerView.LayoutParams generateDefaultLayoutParams() {
    return applyPageSize(super.generateDefaultLayoutParams());
  }

  @Override
  public RecyclerView.LayoutParams generateLayoutParams(ViewGroup.LayoutParams lp) {
    return applyPageSize(super.generateLayoutParams(lp));
  }

  public int getPageSize() {
    return pageSize;
  }

  public LinearLayoutPagerManager(Context context, int orientation, boolean reverseLayout) {
    super(context, orientation, reverseLayout);
  }

  public LinearLayoutPagerManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
  }

  public LinearLayoutPagerManager(Context context, int orientation, boolean reverseLayout, int pageSize) {
    super(context, orientation, reverseLayout);
    this.pageSize = pageSize;
  }
}
