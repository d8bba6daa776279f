/*
 * Draws a copy of the current section header over the top of a RecyclerView and turns taps on that
 * copy into clicks. attachToRecyclerView must be called after the adapter is set: it takes the
 * adapter as the HeaderChecker and registers this object as both item decoration and touch
 * listener. On each onDrawOver pass, the first visible header child decides which adapter position
 * is bound into one cached ViewHolder and how far the next header pushes that copy up. The same
 * pass adds to a growing ascending list of header positions seen so far. A GestureDetector sends
 * single taps inside the drawn header to its click listener.
 */
package com.lorrorex.courser.studycenter.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 用来给RecyclerView添加一个类似头部悬浮的效果
 * 注意: 在调用此类前提是在 RecyclerView 设置适配器 Adapter 必须实现 HeaderChecker 接口用来检查某一项是否为头部 @see {HeaderChecker}
 */
public class StickyHeaderDecoration extends RecyclerView.ItemDecoration implements RecyclerView.OnItemTouchListener {

    /**
     * RecyclerView 是否有头部状态
     */
    private boolean hasHeader;
    /**
     * Header 向上偏移量
     */
    private int headerOffset;
    /**
     * 缓存 Header 的 ViewHolder 用来重用
     */
    private RecyclerView.ViewHolder cachedHolder;
    /**
     * 缓存绑定 Header 后 itemView
     */
    private View headerView;
    /**
     * 已记录的 Header 绝对位置
     */
    private List<Integer> headerPositions = new ArrayList<>();
    /**
     * Header 高度
     */
    private int headerHeight;
    /**
     * 缓存当前 Header 位置索引 默认 -1
     */
    private int currentHeaderPosition = -1;
    /**
     * 用来检查哪个位置为 Header
     */
    private HeaderChecker headerChecker;
    /**
     * RecyclerView 布局管理
     */
    private LinearLayoutManager layoutManager;
    /**
     * 缓存 RecyclerView 的 Adapter 用来创建和绑定 cachedHolder
     */
    private RecyclerView.Adapter cachedAdapter;
    /**
     * 点击头部事件
     */
    private View.OnClickListener clickListener;
    /**
     * 突破 RecyclerView 点击拦截机制
     */
    private GestureDetector gestureDetector;
    /**
     * 画笔
     */
    private Paint paint;

    public StickyHeaderDecoration() {
        initPaint();
    }

    /**
     * 绑定粘性头部
     *
     * @param position           Header 位置索引
     * @param recyclerViewWidth  RecyclerView 宽度
     */
    private void bindHeader(int position, int recyclerViewWidth) {
        // Returns when no holder exists yet, that is before onDrawOver has seen any header.
        if (cachedHolder == null) {
            return;
        }
        currentHeaderPosition = position;
        // One holder is rebound for every header, so only one header view ever exists;
        // layoutHeader then measures it again only if the bind requested a new layout.
        cachedAdapter.onBindViewHolder(cachedHolder, position);
        layoutHeader(recyclerViewWidth);
        // This height is the threshold onDrawOver uses to decide when a header below begins
        // pushing the copy up.
        headerHeight = cachedHolder.itemView.getBottom() - cachedHolder.itemView.getTop();
        //添加点击事件
        cachedHolder.itemView.setOnClickListener(clickListener);
    }

    /**
     * 记录头部信息
     */
    private void recordHeaderPosition(int pos) {
        // pos is a child index. Adding the first visible adapter position gives the adapter
        // position, e.g. child 2 with first visible 10 records 12. Positions are kept in ascending
        // order, without duplicates.
        int headerPos = getAbsolutePosition(pos);
        if (!headerPositions.contains(headerPos)) {
            headerPositions.add(headerPos);
            Collections.sort(headerPositions);
        }
    }

    /**
     * 画出 Header
     *
     * @param c Canvas 画布
     */
    private void drawHeader(Canvas c) {
        if (headerView == null) {
            return;
        }
        int saveCount = c.save();
        // Shifting the canvas up by headerOffset draws the copy partly above the top edge; with an
        // offset of 20 only its lower part shows. Restoring afterwards keeps later drawing
        // unshifted.
        c.translate(0, -headerOffset);
        headerView.draw(c);
        c.restoreToCount(saveCount);
    }

    /**
     * 查找下一个头部,只查找有限个view
     *
     * @param parent 父view
     */
    private View findNextHeader(RecyclerView parent) {
        int headerCount = 0;
        View nextHeaderView = null;
        // 获取可见范围内第二个头部
        int count = parent.getChildCount();
        // Visible children are scanned from the top and the scan stops at the second header. The
        // first header is the one shown as the copy, so the second is the one that can push it
        // out; with fewer than two headers visible the result is null.
        for (int i = 0; i < count; ++i) {
            View view = parent.getChildAt(i);
            if (headerChecker.isHeader(view)) {
                headerCount++;
                nextHeaderView = view;
            }
            if (headerCount == 2) {
                break;
            }
        }
        return headerCount >= 2 ? nextHeaderView : null;
    }

    /**
     * 创建头部ViewHolder
     */
    private void createHeaderHolder(RecyclerView parent, int itemPosition) {
        // The holder is created once, with the adapter and view type of the first header seen;
        // every later header is bound into that same holder.
        if (cachedAdapter != null) {
            return;
        }
        RecyclerView.Adapter adapter = parent.getAdapter();
        cachedAdapter = adapter;
        int viewType = adapter.getItemViewType(itemPosition);
        cachedHolder = adapter.onCreateViewHolder(parent, viewType);
        headerView = cachedHolder.itemView;
    }

    /**
     * 获取绝对位置
     */
    private int getAbsolutePosition(int pos) {
        // Turns a child index into a position by adding the first visible adapter position.
        return layoutManager.findFirstVisibleItemPosition() + pos;
    }

    /**
     * paint init
     */
    private void initPaint() {
        paint = new Paint();
        paint.setAntiAlias(true);
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        // Returns true only when a single tap landed inside the header, so the RecyclerView stops
        // passing that gesture to the items beneath.
        return gestureDetector.onTouchEvent(e);
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    /**
     * 检查 Adapter 是否实现 HeaderChecker 接口并挂到 RecyclerView 上
     */
    public void attachToRecyclerView(RecyclerView recyclerView) {
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter == null) {
            throw new NullPointerException("必须再 RecyclerView 设置 Adapter 之后调用");
        }
        if (adapter instanceof HeaderChecker) {
            headerChecker = (HeaderChecker) adapter;
        } else {
            throw new ClassCastException(String.format("RecyclerView Adapter 必须实现 %s 接口 ", HeaderChecker.class.getName()));
        }
        //检查点击事件
        gestureDetector = new GestureDetector(recyclerView.getContext(), new HeaderTapListener());
        // The gesture detector is built before the listener is registered, so it exists when the
        // first touch event arrives.
        recyclerView.addOnItemTouchListener(this);
        recyclerView.addItemDecoration(this);
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        // With an empty adapter nothing is drawn and the stored header state is left unchanged.
        if (parent.getAdapter().getItemCount() <= 0) {
            return;
        }
        // The layout manager is fetched again on every pass and must be a LinearLayoutManager, or
        // the cast fails.
        layoutManager = (LinearLayoutManager) parent.getLayoutManager();
        View childView, nextHeaderView;
        hasHeader = false;
        // 遍历可见范围内的所有条目
        for (int i = 0, count = parent.getChildCount(); i < count; ++i) {
            childView = parent.getChildAt(i);
            // Only the first header child is handled, because the loop breaks after drawing it.
            if (headerChecker.isHeader(childView)) {
                hasHeader = true;
                createHeaderHolder(parent, getAbsolutePosition(i));
                //需要缓存标签
                recordHeaderPosition(i);
                // 标签已经到顶部
                if (childView.getTop() <= 0) {
                    // Once this header has reached or passed the top edge, the copy is bound from
                    // the first visible position.
                    bindHeader(layoutManager.findFirstVisibleItemPosition(), parent.getMeasuredWidth());
                } else if (headerPositions.size() > 0) {
                    // 根据已记录的头部位置找到上一个头部
                    if (headerPositions.size() == 1) {
                        // With one recorded position that position is shown; for example, with
                        // only 5 recorded, header 5 is bound.
                        bindHeader(headerPositions.get(0), parent.getMeasuredWidth());
                    } else {
                        int absolutePos = getAbsolutePosition(i);
                        int index = headerPositions.lastIndexOf(absolutePos);
                        if (index >= 1) {
                            // The header before this one is shown; for example, with [0, 8, 15]
                            // recorded and header 15 still below the top, 8 is bound. At index 0
                            // nothing is rebound and the previous binding stays.
                            bindHeader(headerPositions.get(index - 1), parent.getMeasuredWidth());
                        }
                    }
                }
                // 当前头部悬浮起到头部,那就要 Header 滑出屏幕
                if (childView.getTop() > 0 && childView.getTop() <= headerHeight) {
                    // This header is pushing the copy out: with a height of 60 and a top of 45,
                    // the offset is 15, so the copy is drawn 15 px higher.
                    headerOffset = headerHeight - childView.getTop();
                } else {
                    //当前不在滑动状态下,可能下一个头部在约定的滑动状态下
                    headerOffset = 0;
                    //寻找下一个头部标签
                    nextHeaderView = findNextHeader(parent);
                    //下一个标签已经和顶部相接触
                    if (nextHeaderView != null && nextHeaderView.getTop() <= headerHeight) {
                        // Applies the same push-up rule to the second visible header when the
                        // first one is not in that range.
                        headerOffset = headerHeight - nextHeaderView.getTop();
                    }
                }
                drawHeader(c);
                break;
            }
        }
        // No header is visible: the copy is drawn unshifted, keeping the binding from an earlier
        // pass.
        if (!hasHeader) {
            // 可见范围内没有头部
            headerOffset = 0;
            // 当前屏幕可见是最后一个 Item
            if (layoutManager.findFirstVisibleItemPosition() + parent.getChildCount() == parent.getAdapter().getItemCount()
                    && headerPositions.size() > 0) {
                // 这里考虑RecyclerView全局最后一个Item的边界作用,显示最后一个Sticker
                bindHeader(headerPositions.get(headerPositions.size() - 1), parent.getMeasuredWidth());
            }
            // 绘制当前绑定的 Header
            drawHeader(c);
        }
    }

    /**
     * 点击事件监听的调用方法 headerView.performClick();
     *
     * @param listener 点击事件监听
     */
    public void setOnHeaderClickListener(View.OnClickListener listener) {
        // Takes effect on the itemView at the next bindHeader.
        clickListener = listener;
    }

    class HeaderTapListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            if (clickListener != null && headerView != null) {
                // The hit area is the header's laid-out rectangle from layoutHeader, which starts
                // at 0,0, compared with the touch point's coordinates in the RecyclerView.
                boolean isHandled = new Rect(headerView.getLeft(), headerView.getTop(), headerView.getRight(), headerView.getBottom())
                        .contains((int) e.getX(), (int) e.getY());
                if (isHandled) {
                    headerView.performClick();
                }
                return isHandled;
            }
            return false;
        }
    }

    /**
     * 布局Header里面的组件
     */
    private void layoutHeader(int recyclerViewWidth) {
        // Measuring is skipped unless the view asks for layout, so an unchanged header is not
        // measured again on each bind.
        if (headerView == null || !headerView.isLayoutRequested()) {
            return;
        }
        int widthSpec = View.MeasureSpec.makeMeasureSpec(recyclerViewWidth, View.MeasureSpec.EXACTLY);
        int heightSpec;
        ViewGroup.LayoutParams layoutParams = headerView.getLayoutParams();
        // Width is exactly the RecyclerView's width. A positive height in the layout params is
        // used exactly; MATCH_PARENT, WRAP_CONTENT or missing params fall to UNSPECIFIED, so the
        // view takes its content height.
        if (layoutParams != null && layoutParams.height > 0) {
            heightSpec = View.MeasureSpec.makeMeasureSpec(layoutParams.height, View.MeasureSpec.EXACTLY);
        } else {
            heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        }
        headerView.measure(widthSpec, heightSpec);
        // The view is placed at the origin, and drawHeader applies its position through the canvas
        // translation.
        headerView.layout(0, 0, headerView.getMeasuredWidth(), headerView.getMeasuredHeight());
    }
}
