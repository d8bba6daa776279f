/*
 * Shows a row of selectable tab titles, with a highlight colour and an underline indicator on the
 * selected one. setTitle stores the titles and the wanted index, then calls buildTitles, which
 * inflates one row view per title into titleContainer and tags each row with a TitleHolder. Later
 * lookups by index read that tag back from the child at the same position. A tap goes through
 * onTitleClick, which moves the highlight through selectTitle unless lockSelection was called,
 * then reports the index to the listener. selectedIndex and selectedHolder must stay in step, and
 * after the build selectTitle moves them together.
 */
package com.lorrorex.courser.common.view.share;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorrorex.courser.R;

public class PageTitleBar extends RelativeLayout {

    private LinearLayout titleContainer;
    private String[] titles;
    private int selectedIndex;
    private TitleHolder selectedHolder;
    private OnTitleClickListener titleClickListener;
    /**
     * Once lockSelection sets this, taps no longer move the highlight but are still reported to
     * the listener; nothing here clears it.
     */
    private boolean selectionLocked;
    //标签之间的间距
    private float titleSpacing = 0;
    //标签左右边距
    private float titlePadding = 0;
    private View contentView;

    public PageTitleBar(Context context) {
        super(context);
        init(context, null);
    }

    public PageTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public PageTitleBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }


    /**
     * Inflates the fixed layout into this view and reads two dimensions from the PageTitleBar
     * styleable. Index 1 is the padding before the first tab and after the last (default 0); index
     * 0 is the gap between tabs (default R.dimen.x42). The TypedArray is recycled once both values
     * are read.
     */
    private void init(Context context, AttributeSet attrs) {
        View.inflate(getContext(), R.layout.view_shared_pagetitlebar, this);
        titleContainer = (LinearLayout) findViewById(R.id.page_title_bar_container);
        contentView = findViewById(R.id.rl_content);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PageTitleBar);
        titlePadding = a.getDimension(1, 0);
        titleSpacing = a.getDimension(0, context.getResources().getDimensionPixelSize(R.dimen.x42));
        a.recycle();
    }


    /**
     * Rebuilds every tab from titles, so any icon set with setTitleIcon is lost. A null or empty
     * array leaves the container empty.
     */
    private void buildTitles() {
        titleContainer.removeAllViews();
        if (titles == null || titles.length == 0)
            return;
        int titleIndex = 0;
        for (String title : titles) {
            TitleHolder holder = new TitleHolder();
            View viewContainer = (View) View.inflate(getContext(), R.layout.view_shared_pagetitlebarrow, null);
            //设置titles布局
            holder.layout = (LinearLayout) viewContainer.findViewById(R.id.title_layout);
            holder.titleView = (TextView) viewContainer.findViewById(R.id.title_textview);
            holder.titleIcon = (ImageView) viewContainer.findViewById(R.id.indicator_title_icon);
            holder.selectedIndicator = (ImageView) viewContainer.findViewById(R.id.indicator_selected_imageview);
            holder.titleView.setText(title);
            // The selected row gets the dark colour and a visible indicator, and every other row
            // gets the grey colour and an invisible one, so the selection shows without a later
            // call.
            updateTitleState(holder, titleIndex == selectedIndex);
            //显示底部选中图标
            if (titleIndex == selectedIndex) {
                holder.selectedIndicator.setVisibility(View.VISIBLE);
            }
            holder.index = titleIndex;
            viewContainer.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onTitleClick(v);
                }
            });
            viewContainer.setTag(holder);
            // selectedHolder changes only when an index matches; if selectedIndex is outside the
            // array, it keeps the holder from any earlier build.
            if (titleIndex == selectedIndex)
                selectedHolder = holder;
            LinearLayout.LayoutParams params;
            // With no padding and a positive gap, the tabs wrap their content and sit side by
            // side, with titleSpacing before each tab except the first. Otherwise every tab gets
            // width 0 and weight 1, so they share the width equally.
            if (titlePadding <= 0 && titleSpacing > 0) {
                //子Tab之间的间距
                params = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);

                if (titleIndex != 0) {
                    params.leftMargin = (int) titleSpacing;
                }
            } else {
                //设置Tab父容器布局
                params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f);
            }

            titleContainer.addView(viewContainer, titleIndex, params);
            // Padding is applied as outer margins: with three titles and a padding of 20 px, tab 0
            // gets a left margin of 20 and tab 2 a right margin of 20. A single title gets only
            // the left margin, because index 0 is handled first.
            if (titlePadding > 0) {
                if (titleIndex == 0) {
                    LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) viewContainer.getLayoutParams();
                    params2.leftMargin = (int) titlePadding;
                } else if (titleIndex == titles.length - 1) {
                    if (titleIndex > 0) {
                        LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) viewContainer.getLayoutParams();
                        params2.rightMargin = (int) titlePadding;
                    }
                }
            }

            titleIndex++;
        }
    }

    /**
     * A tap on the tab that is already selected does nothing and is not reported. When selection
     * is locked the highlight stays put, yet the listener still receives the tapped index, so the
     * owner can decide whether to call selectTitle itself.
     */
    private void onTitleClick(View v) {
        TitleHolder holder = (TitleHolder) v.getTag();
        // 避免重复点击同一个TAB页面时重置界面
        if (selectedIndex == holder.index) return;
        if (!selectionLocked) {
            // 重新选择title前先隐藏掉显示的底下的那根线
            if (selectedHolder != null && selectedHolder.selectedIndicator.getVisibility() == View.VISIBLE)
                selectedHolder.selectedIndicator.setVisibility(View.INVISIBLE);
            selectTitle(holder.index);
        }
        if (titleClickListener != null) {
            titleClickListener.onTitleSelected(holder.index);
        }
    }

    //根据标签状态调整字体和下划线（选中、未选中）
    private void updateTitleState(TitleHolder holder, boolean isSelected) {
        // A null holder, as when no tab has been selected yet, is skipped.
        if (holder == null) {
            return;
        }
        if (isSelected) {
            holder.titleView.setTextColor(getContext().getResources().getColor(R.color.cl_131313));
            holder.selectedIndicator.setVisibility(VISIBLE);
        } else {
            holder.titleView.setTextColor(getContext().getResources().getColor(R.color.cl_999999));
            holder.selectedIndicator.setVisibility(INVISIBLE);
        }
    }

    /**
     * Hides the icon of one tab. Indices at or beyond the number of built tabs are ignored, and so
     * is a negative index, because getChildAt returns null for it.
     */
    public void hideTitleIcon(int titleIndex) {
        if (titleContainer == null || titleContainer.getChildCount() <= titleIndex) {
            return;
        }

        View viewContainer = titleContainer.getChildAt(titleIndex);
        if (viewContainer == null) {
            return;
        }
        TitleHolder holder = (TitleHolder) viewContainer.getTag();
        holder.titleIcon.setVisibility(View.GONE);
    }

    public void lockSelection() {
        selectionLocked = true;
    }

    /**
     * Reads the text back from the tagged row and trims it, or returns null when the child carries
     * no TitleHolder. The index must refer to a built tab.
     */
    public String getTitleText(int index) {
        View viewContainer = titleContainer.getChildAt(index);
        Object tag = viewContainer.getTag();
        if (tag == null || !(tag instanceof TitleHolder)) {
            return null;
        }
        TitleHolder holder = (TitleHolder) tag;
        return holder.titleView.getText().toString().trim();
    }

    /**
     * Moves the highlight without notifying the listener; indices outside titles and the current
     * index are ignored. The old holder is greyed out first, then the holder is taken from the
     * child at the new index. If there are fewer children than titles, selectedIndex stays the
     * same and the old holder is highlighted again.
     */
    public void selectTitle(int index) {
        if (titles == null || titles.length == 0 || index < 0 || index >= titles.length) {
            return;
        }
        if (index == selectedIndex) {
            return;
        }
        if (selectedHolder != null && selectedHolder.selectedIndicator != null && selectedHolder.selectedIndicator.getVisibility() == View.VISIBLE) {
            selectedHolder.selectedIndicator.setVisibility(INVISIBLE);
        }
        updateTitleState(selectedHolder, false);

        if (titleContainer != null && index < titleContainer.getChildCount()) {
            View viewContainer = titleContainer.getChildAt(index);
            selectedHolder = (TitleHolder) viewContainer.getTag();
            selectedIndex = index;
        }
        updateTitleState(selectedHolder, true);
    }

    /**
     * Returns 0 for an out-of-range selectedIndex, such as one passed to setTitle; titles must be
     * set before this is called.
     */
    public int getCurrentSelectedTitle() {
        if ((selectedIndex < 0) || (selectedIndex >= titles.length)) {
            return 0;
        }
        return selectedIndex;
    }

    public String[] getTitles() {
        return titles;
    }

    /**
     * Takes a resource id, not a colour value, because it is passed to setBackgroundResource.
     */
    public void setContentBackgroundColor(int colorId) {
        contentView.setBackgroundResource(colorId);
    }

    public void setOnTitleClickListener(OnTitleClickListener titleClickListener) {
        this.titleClickListener = titleClickListener;
    }

    /**
     * Behaves like selectTitle for in-range indices; titles must already be set.
     */
    public void setSelectedIndex(int selectedIndex) {
        if (selectedIndex >= 0 && selectedIndex < titles.length) {
            selectTitle(selectedIndex);
        }
    }

    /**
     * The index is stored as given and not checked, so an index outside the array leaves every tab
     * unhighlighted.
     */
    public void setTitle(String[] titles, int selectedIndex) {
        this.titles = titles;
        this.selectedIndex = selectedIndex;
        buildTitles();
    }

    /**
     * Makes the icon visible and sets its image, using the same index rules as hideTitleIcon. A
     * later setTitle rebuilds the rows and drops the icon.
     */
    public void setTitleIcon(int titleIndex, int iconResourceId) {
        if (titleContainer == null || titleContainer.getChildCount() <= titleIndex) {
            return;
        }

        View viewContainer = titleContainer.getChildAt(titleIndex);
        if (viewContainer == null) {
            return;
        }
        TitleHolder holder = (TitleHolder) viewContainer.getTag();
        holder.titleIcon.setVisibility(View.VISIBLE);
        holder.titleIcon.setImageResource(iconResourceId);
    }

    /**
     * 设置标签和边际之间的距离
     */
    public void setTitlePadding(float titlePadding) {
        // Only stored here; it takes effect on the next setTitle, because margins are applied
        // while the rows are built.
        this.titlePadding = titlePadding;
    }

    /**
     * Per-row view references, kept as the row's tag; index is the row's position in both titles
     * and the container.
     */
    class TitleHolder {
        LinearLayout layout;
        TextView titleView;
        ImageView titleIcon;
        ImageView selectedIndicator;
        int index;
    }

    public interface OnTitleClickListener {

        void onTitleSelected(int titleIndex);
    }
}
