package com.lorrorex.courser.common.view.tab.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorrorex.courser.binding.TabCenterCustomBinding;
import com.lorrorex.courser.binding.TabLayoutBinding;
import com.lorrorex.courser.common.view.tab.tablayout.listener.OnTabSelectListener;
import com.lorrorex.courser.common.view.tab.tablayout.listener.TabEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of equally wide tabs with an underline under the selected one. Tabs come from
 * {@link #setTabData(ArrayList)}; a click selects the tab and reports it to the
 * {@link OnTabSelectListener}. In "live" mode ({@link #setLiveTT(boolean)}) each tab uses the
 * custom day layout and the underline is left to the {@link OnTabViewUpdateListener}.
 */
public class CommonTabLayout extends FrameLayout {

    /**
     * Called for every tab each time the selection changes, to let the caller style tab views.
     */
    public interface OnTabViewUpdateListener {
        void onTabViewUpdate(View tabView, int selectedTabPosition, boolean isSelected, int tabPosition);
    }

    private final LinearLayout tabsContainer;
    private final ArrayList<TabEntity> tabEntities = new ArrayList<>();
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int currentTab;
    private int tabCount;
    private int tabPadding;
    private int textSelectColor = 0xFF0082FE;
    private final int textUnselectColor = 0xFF666666;
    private int indicatorHeight;
    private int indicatorWidth;
    private boolean liveTT;
    private boolean edit;
    private OnTabSelectListener listener;
    private OnTabViewUpdateListener tabViewUpdateListener;

    public CommonTabLayout(Context context) {
        this(context, null);
    }

    public CommonTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicatorHeight = dp(2);
        indicatorWidth = dp(16);
        indicatorPaint.setColor(textSelectColor);
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    /** Replaces the tabs; the selection is kept when still in range, otherwise reset to 0. */
    public void setTabData(ArrayList<? extends TabEntity> tabData) {
        if (tabData == null || tabData.isEmpty()) {
            throw new IllegalStateException("TabEntitys can not be NULL or EMPTY !");
        }
        tabEntities.clear();
        tabEntities.addAll(tabData);
        notifyDataSetChanged();
    }

    /** Rebuilds the tab views from the current tab data. */
    private void notifyDataSetChanged() {
        tabsContainer.removeAllViews();
        tabCount = tabEntities.size();
        if (currentTab >= tabCount) {
            currentTab = 0;
        }
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (int i = 0; i < tabCount; i++) {
            View tabView = liveTT
                    ? TabCenterCustomBinding.inflate(inflater, tabsContainer, false).getRoot()
                    : TabLayoutBinding.inflate(inflater, tabsContainer, false).getRoot();
            tabView.setTag(i);
            addTab(i, tabView);
        }
        updateTabStyles();
    }

    private void addTab(final int position, View tabView) {
        TextView title = findTitle(tabView);
        if (title != null) {
            title.setText(tabEntities.get(position).getTabTitle());
        }
        tabView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (edit) {
                    return;
                }
                if (currentTab != position) {
                    setCurrentTab(position);
                    if (listener != null) {
                        listener.onTabSelect(position);
                    }
                } else if (listener != null) {
                    listener.onTabReselect(position);
                }
            }
        });
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f);
        tabView.setPadding(tabPadding, 0, tabPadding, 0);
        tabsContainer.addView(tabView, position, lp);
    }

    private TextView findTitle(View tabView) {
        View v = tabView.findViewById(com.lorrorex.courser.R.id.tv_tab_title);
        return v instanceof TextView ? (TextView) v : null;
    }

    private void updateTabStyles() {
        for (int i = 0; i < tabCount; i++) {
            View tabView = tabsContainer.getChildAt(i);
            boolean selected = i == currentTab;
            TextView title = findTitle(tabView);
            if (title != null && !liveTT) {
                title.setTextColor(selected ? textSelectColor : textUnselectColor);
            }
            if (tabViewUpdateListener != null) {
                tabViewUpdateListener.onTabViewUpdate(tabView, currentTab, selected, i);
            }
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (liveTT || tabCount == 0 || currentTab >= tabsContainer.getChildCount()) {
            return;
        }
        View tab = tabsContainer.getChildAt(currentTab);
        float center = tabsContainer.getLeft() + (tab.getLeft() + tab.getRight()) / 2f;
        float bottom = getHeight() - getPaddingBottom();
        canvas.drawRect(center - indicatorWidth / 2f, bottom - indicatorHeight,
                center + indicatorWidth / 2f, bottom, indicatorPaint);
    }

    public void setCurrentTab(int currentTab) {
        this.currentTab = currentTab;
        updateTabStyles();
    }

    public int getCurrentTab() {
        return currentTab;
    }

    public int getTabCount() {
        return tabCount;
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    public void setOnTabViewUpdate(OnTabViewUpdateListener listener) {
        this.tabViewUpdateListener = listener;
        updateTabStyles();
    }

    /** Uses the custom day layout for the tabs (must be set before the tab data). */
    public void setLiveTT(boolean liveTT) {
        this.liveTT = liveTT;
        if (!tabEntities.isEmpty()) {
            notifyDataSetChanged();
        }
    }

    /** While editing, tab clicks are ignored so the selection stays put. */
    public void setEdit(boolean edit) {
        this.edit = edit;
    }

    /** Replaces the tab titles in order; extra titles are ignored. */
    public void setTabText(List<String> titles) {
        if (titles == null) {
            return;
        }
        for (int i = 0; i < titles.size() && i < tabsContainer.getChildCount(); i++) {
            TextView title = findTitle(tabsContainer.getChildAt(i));
            if (title != null) {
                title.setText(titles.get(i));
            }
        }
    }

    /** Left and right padding of every tab, in pixels. */
    public void setTabPadding(int tabPadding) {
        this.tabPadding = tabPadding;
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            tabsContainer.getChildAt(i).setPadding(tabPadding, 0, tabPadding, 0);
        }
    }

    public void setTextSelectColor(int color) {
        this.textSelectColor = color;
        indicatorPaint.setColor(color);
        updateTabStyles();
    }

    /** The row holding the tab views, one child per tab. */
    public LinearLayout getLinearLayout() {
        return tabsContainer;
    }
}
