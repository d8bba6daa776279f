/*
 * Builds a horizontally scrolling row of page tabs for a ViewPager and animates them as pages
 * move. setViewPager registers an internal page listener and calls populateTabs, which creates one
 * tab per adapter page: an icon tab if the adapter implements PageIconProvider, otherwise a text
 * tab. Each tab stacks a "normal" view and a "selected" view, and the selected tab is shown by
 * cross-fading between the two and scaling the tab. During a swipe, InternalPageListener scrolls
 * the strip to keep the current tab centred and blends the two neighbouring tabs by the swipe
 * offset. onPageSelected then fixes the final styles. The tab list, the container children and the
 * position fields must stay in step by index.
 */
package com.lorrorex.courser.my.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.lorrorex.courser.R;
import com.lorrorex.courser.common.view.custom.viewpagerindicator.TitleView;
import com.nineoldandroids.view.ViewHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class TitleSlidingView extends HorizontalScrollView {

    public interface PageIconProvider {
        int getPageIconResId(int position);
    }

    public interface OnTitleItemClickListener {
        void onTitleDoubleClick(int position);

        void onTitleClick(int position);
    }

    private static final int[] TEXT_ATTRS = {
            android.R.attr.textSize,
            android.R.attr.textColor
    };

    /**
     * Tracks which way the current swipe is heading. onPageScrolled resets it to IDLE whenever the
     * offset drops to zero, and animateTabs skips its work while it is IDLE.
     */
    private static enum ScrollDirection {
        IDLE,
        GOING_LEFT,
        GOING_RIGHT
    }

    /**
     * Holds one TitleView child per page, in page order, so child i belongs to page i.
     */
    private LinearLayout tabContainer;
    private ViewPager viewPager;
    private int tabCount;
    /**
     * The page the ViewPager reports as scrolling from, updated on every scroll frame;
     * selectedPosition only changes when a page is selected or the tabs are rebuilt.
     */
    private int currentPosition = 0;
    private int selectedPosition = 0;
    private float positionOffset = 0f;
    private Paint bottomPaint;

    private ScrollDirection scrollDirection;
    private int scrollStartPage;

    /**
     * Starts as a dp value and becomes pixels in convertDimensions. It is subtracted in
     * scrollToChild so that tabs after the first are not scrolled flush to the left edge.
     */
    private int scrollOffset = 52;
    private int tabPaddingLeftRight = 20;
    private int textSize = 10;

    private int textColor = 0xFF666666;
    private int indicatorColor = 0xFF666666;
    private int selectedTextColor = 0xFF0082FE;

    private boolean shouldExpand = true;

    private InternalPageListener pageListener;

    public ViewPager.OnPageChangeListener externalPageListener;

    /**
     * wrapParams sizes a tab to its content, weightParams splits the width equally between tabs,
     * and fillParams makes the two stacked views fill their TitleView.
     */
    private LinearLayout.LayoutParams wrapParams, fillParams, weightParams;

    private int lastScrollX = 0;

    private Context context;
    private int tabBackgroundRes;
    private OnTitleItemClickListener titleClickListener;

    private Typeface typeface = null;
    private int typefaceStyle = Typeface.NORMAL;

    public TitleSlidingView(Context context) {
        this(context, null);
    }

    public TitleSlidingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleSlidingView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initView(attrs);
    }

    /**
     * Treats swipe offsets below 0.0001 as zero, so that a tiny leftover offset still counts as
     * the pager having stopped.
     */
    private boolean isNearZero(float value) {
        return Math.abs(value) < 0.0001;
    }

    /**
     * Rebuilds every tab from the adapter. It needs viewPager to be set, so setShouldExpand may
     * only be called after setViewPager.
     */
    private void populateTabs() {
        // Clears each tab's map and the list before re-adding, because addTab inserts at the page
        // index and would otherwise mix old and new entries.
        if (tabViews != null && tabViews.size() > 0) {
            for (Map<String, View> item : tabViews) {
                item.clear();
            }
            tabViews.clear();
        }
        tabContainer.removeAllViews();
        tabCount = viewPager.getAdapter().getCount();
        for (int i = 0; i < tabCount; i++) {
            if (viewPager.getAdapter() instanceof PageIconProvider)
                addIconTab(i, ((PageIconProvider) viewPager.getAdapter()).getPageIconResId(i));
            else
                addTextTab(i, viewPager.getAdapter().getPageTitle(i).toString());
        }
        // Child positions and widths are only valid after layout, so the initial scroll and
        // styling wait for the next global layout. The listener removes itself so it runs once per
        // rebuild. It also copies the pager's current item into currentPosition, selectedPosition
        // and the listener's lastPosition, so the first onPageSelected un-styles the right tab.
        getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {

                    @SuppressWarnings("deprecation")
                    @Override
                    public void onGlobalLayout() {
                        getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        currentPosition = viewPager.getCurrentItem();
                        selectedPosition = currentPosition;
                        pageListener.lastPosition = currentPosition;
                        scrollToChild(currentPosition, 0);
                        updateTabStyles();
                    }
                });
    }

    /**
     * Smooth-scrolls so the centre of the tab at position, moved by offset pixels, lines up with
     * the centre of this view. For example, a tab with left 300 and width 100 in a 400-pixel view
     * with offset 0 gives a target of 300 + 50 - 200 = 150. newScrollX is only used to skip
     * repeated scrolls when the target is the same as last time.
     */
    private void scrollToChild(int position, int offset) {
        if (tabCount == 0) {
            return;
        }
        int newScrollX = tabContainer.getChildAt(position).getLeft() + offset;
        if (position > 0 || offset > 0) {
            newScrollX -= scrollOffset;
        }
        if (newScrollX != lastScrollX) {
            lastScrollX = newScrollX;
            final int measuredWidth = tabContainer.getChildAt(position).getMeasuredWidth();
            smoothScrollTo(tabContainer.getChildAt(position).getLeft() + offset + measuredWidth / 2 - getMeasuredWidth() / 2,
                    0);
        }
    }

    /**
     * Must run before readAttributes. It converts the dp and sp defaults to pixels, and
     * readAttributes then overwrites them with values that are already in pixels. Reversing the
     * order would scale the XML values a second time.
     */
    private void convertDimensions() {
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        scrollOffset = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, scrollOffset, displayMetrics);
        dividerPaddingTopBottom = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dividerPaddingTopBottom, displayMetrics);
        tabPaddingLeftRight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, tabPaddingLeftRight, displayMetrics);
        dividerWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dividerWidth, displayMetrics);
        textSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSize, displayMetrics);
    }

    private void initPaint() {
        bottomPaint = new Paint();
        bottomPaint.setAntiAlias(true);
        bottomPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * Reapplies the background, text styling and selection look to all tabs. Only TextView
     * children are styled, so icon tabs get just the background. In each tab, child 0 (the normal
     * view) takes textColor and child 1 (the selected view) takes selectedTextColor. Every tab is
     * first reset to alpha 1/0 and scale 1, and then only selectedPosition is switched to the
     * selected view at scale zoomMax + 1, which is 1.3 at the default value.
     */
    private void updateTabStyles() {
        for (int i = 0; i < tabCount; i++) {
            FrameLayout frameLayout = (FrameLayout) tabContainer.getChildAt(i);
            frameLayout.setBackgroundResource(tabBackgroundRes);
            int count = frameLayout.getChildCount();
            for (int j = 0; j < count; j++) {
                View v = frameLayout.getChildAt(j);
                if (v instanceof TextView) {
                    TextView tv = (TextView) v;
                    tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
                    tv.setTypeface(typeface, typefaceStyle);
                    tv.setPadding(tabPaddingLeftRight, 0, tabPaddingLeftRight, 0);
                    if (j == 0) {
                        tv.setTextColor(textColor);
                    } else {
                        tv.setTextColor(selectedTextColor);
                    }
                    ViewHelper.setAlpha(tabViews.get(i).get("normal"), 1);
                    ViewHelper.setAlpha(tabViews.get(i).get("selected"), 0);
                    ViewHelper.setPivotX(frameLayout, frameLayout.getMeasuredWidth() * 0.5f);
                    ViewHelper.setPivotY(frameLayout, frameLayout.getMeasuredHeight() * 0.5f);
                    ViewHelper.setScaleX(frameLayout, 1);
                    ViewHelper.setScaleY(frameLayout, 1);
                    // setAllCaps exists from API 14. Older platforms upper-case the text itself
                    // using the configured locale.
                    if (textAllCaps) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                            tv.setAllCaps(true);
                        } else {
                            tv.setText(tv.getText().toString().toUpperCase(locale));
                        }
                    }
                    if (i == selectedPosition) {
                        ViewHelper.setAlpha(tabViews.get(i).get("normal"), 0);
                        ViewHelper.setAlpha(tabViews.get(i).get("selected"), 1);
                        ViewHelper.setPivotX(frameLayout, frameLayout.getMeasuredWidth() * 0.5f);
                        ViewHelper.setPivotY(frameLayout, frameLayout.getMeasuredHeight() * 0.5f);
                        ViewHelper.setScaleX(frameLayout, zoomMax + 1f);
                        ViewHelper.setScaleY(frameLayout, zoomMax + 1f);
                    }
                }
            }
        }
    }

    /**
     * Uses the same icon for both the normal and selected layers, so for icon tabs the cross-fade
     * changes nothing visible and only the scaling shows.
     */
    private void addIconTab(final int position, int resId) {
        ImageButton imageButton = new ImageButton(getContext());
        imageButton.setImageResource(resId);
        ImageButton selectedImageButton = new ImageButton(getContext());
        selectedImageButton.setImageResource(resId);
        addTab(position, imageButton, selectedImageButton);
    }

    /**
     * Wraps both views in a TitleView, inserts it at position in tabContainer and stores the pair
     * in tabViews at the same index. Both inserts must use the same index, because later code
     * looks up tab i in both places. The selected layer starts hidden (alpha 0).
     */
    private void addTab(final int position, View tabView, View selectedTabView) {
        tabView.setPadding(tabPaddingLeftRight, 0, tabPaddingLeftRight, 0);
        selectedTabView.setPadding(tabPaddingLeftRight, 0, tabPaddingLeftRight, 0);
        TitleView titleView = new TitleView(getContext());
        titleView.addView(tabView, 0, fillParams);
        titleView.addView(selectedTabView, 1, fillParams);
        titleView.setGestureDetectorListener(new GestureDetector.SimpleOnGestureListener() {
            // A double tap jumps the pager to this tab. When the target is a different page,
            // fading is turned off so the intermediate pages passed during the jump are not
            // animated. onPageScrollStateChanged turns it back on once the pager is idle.
            @Override
            public boolean onDoubleTapEvent(MotionEvent e) {
                if (position != viewPager.getCurrentItem()) {
                    fadeEnabled = false;
                }
                viewPager.setCurrentItem(position, smoothScroll);
                currentPosition = position;
                scrollToChild(position, 0);
                if (null != titleClickListener) {
                    titleClickListener.onTitleDoubleClick(position);
                }
                return super.onDoubleTapEvent(e);
            }

            // A confirmed single tap only notifies the listener and does not change the page.
            @Override
            public boolean onSingleTapConfirmed(MotionEvent ev) {
                if (null != titleClickListener) {
                    titleClickListener.onTitleClick(position);
                }
                return super.onSingleTapConfirmed(ev);
            }
        });
        tabContainer.addView(titleView, position, shouldExpand ? weightParams : wrapParams);
        Map<String, View> map = new HashMap<String, View>();
        ViewHelper.setAlpha(tabView, 1);
        map.put("normal", tabView);
        ViewHelper.setAlpha(selectedTabView, 0);
        map.put("selected", selectedTabView);
        tabViews.add(position, map);
    }

    private void addTextTab(final int position, String title) {
        TextView tabVew = new TextView(getContext());
        tabVew.setText(title);
        tabVew.setGravity(Gravity.CENTER);
        tabVew.setSingleLine();
        tabVew.setIncludeFontPadding(false);

        TextView selectedTabVew = new TextView(getContext());
        selectedTabVew.setText(title);
        selectedTabVew.setGravity(Gravity.CENTER);
        selectedTabVew.setSingleLine();
        selectedTabVew.setIncludeFontPadding(false);
        addTab(position, tabVew, selectedTabVew);
    }

    @SuppressLint("ResourceType")
    private void readAttributes(AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, TEXT_ATTRS);

        textSize = a.getDimensionPixelSize(0, textSize);
        textColor = a.getColor(1, textColor);

        a.recycle();

        a = context.obtainStyledAttributes(attrs, R.styleable.HomeTitleSlidingView);

        indicatorColor = a.getColor(2, indicatorColor);
        dividerColor = a.getColor(0, dividerColor);
        indicatorHeight = a.getDimensionPixelSize(3, indicatorHeight);
        dividerPaddingTopBottom = a.getDimensionPixelSize(1, dividerPaddingTopBottom);
        tabPaddingLeftRight = a.getDimensionPixelSize(10, tabPaddingLeftRight);
        tabBackgroundRes = a.getResourceId(9, tabBackgroundRes);
        shouldExpand = a.getBoolean(7, shouldExpand);
        scrollOffset = a.getDimensionPixelSize(6, scrollOffset);
        textAllCaps = a.getBoolean(11, textAllCaps);
        selectedTextColor = a.getColor(12, selectedTextColor);
        zoomMax = a.getFloat(5, zoomMax);
        smoothScroll = a.getBoolean(8, smoothScroll);
        a.recycle();
    }

    /**
     * setFillViewport stretches tabContainer to this view's width, which the equal-weight tabs
     * need in order to fill the strip. setWillNotDraw(false) is needed because a scroll view skips
     * onDraw by default.
     */
    private void initView(AttributeSet attrs) {

        setFillViewport(true);
        setWillNotDraw(false);
        tabContainer = new LinearLayout(context);
        tabContainer.setOrientation(LinearLayout.HORIZONTAL);
        tabContainer.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(tabContainer);

        convertDimensions();
        readAttributes(attrs);
        initPaint();

        wrapParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        fillParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        weightParams = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1.0f);

        pageListener = new InternalPageListener();
        paint.setAntiAlias(true);

        if (locale == null) {
            locale = getResources().getConfiguration().locale;
        }
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    /**
     * Draws a rectangle with bottomPaint along the bottom edge across the whole tab strip. It is
     * skipped in the layout editor and when there are no tabs.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (isInEditMode() || tabCount == 0) {
            return;
        }
        final int height = getHeight();
        canvas.drawRect(0, height, tabContainer.getWidth(), height, bottomPaint);
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        SavedState savedState = (SavedState) state;
        super.onRestoreInstanceState(savedState.getSuperState());
        currentPosition = savedState.position;
        requestLayout();
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        SavedState savedState = new SavedState(superState);
        savedState.position = currentPosition;
        return savedState;
    }

    /**
     * Writes the superclass state first and then the position int. The Parcel constructor must
     * read them back in exactly that order.
     */
    static class SavedState extends BaseSavedState {
        int position;

        public SavedState(Parcelable superState) {
            super(superState);
        }

        private SavedState(Parcel in) {
            super(in);
            position = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeInt(position);
        }

        public static final Parcelable.Creator<SavedState> CREATOR = new Parcelable.Creator<SavedState>() {
            @Override
            public SavedState createFromParcel(Parcel in) {
                return new SavedState(in);
            }

            @Override
            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };
    }

    public void setDividerColor(int dividerColor) {
        this.dividerColor = dividerColor;
        invalidate();
    }

    /**
     * The argument is taken as dp and converted to pixels before it is stored.
     */
    public void setDividerPaddingTopBottom(int dividerPaddingTopBottom) {
        this.dividerPaddingTopBottom = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dividerPaddingTopBottom,
                getResources().getDisplayMetrics());
        invalidate();
    }

    public void setFadeEnabled(boolean fadeEnabled) {
        this.fadeEnabled = fadeEnabled;
    }

    public void setIndicatorColor(int indicatorColor) {
        this.indicatorColor = indicatorColor;
        invalidate();
    }

    /**
     * Despite the parameter name, the value is treated as dp and converted to pixels.
     */
    public void setIndicatorHeight(int indicatorLineHeightPx) {
        this.indicatorHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, indicatorLineHeightPx,
                getResources().getDisplayMetrics());
        invalidate();
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.externalPageListener = listener;
    }

    public void setOnPagerTitleItemClickListener(OnTitleItemClickListener titleClickListener) {
        this.titleClickListener = titleClickListener;
    }

    public void setSelectedTextColor(int selectedTextColor) {
        this.selectedTextColor = selectedTextColor;
        updateTabStyles();
    }

    /**
     * Calls populateTabs, so every tab is rebuilt with either weightParams or wrapParams.
     */
    public void setShouldExpand(boolean shouldExpand) {
        this.shouldExpand = shouldExpand;
        populateTabs();
    }

    public void setTabBackground(int resId) {
        this.tabBackgroundRes = resId;
        updateTabStyles();
    }

    /**
     * The argument is converted from dp to pixels, then all tabs are restyled.
     */
    public void setTabPaddingLeftRight(int paddingPx) {
        this.tabPaddingLeftRight = paddingPx;
        this.tabPaddingLeftRight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, tabPaddingLeftRight,
                getResources().getDisplayMetrics());
        updateTabStyles();
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
        updateTabStyles();
    }

    /**
     * The argument is converted as sp to pixels, which updateTabStyles then applies in pixel
     * units.
     */
    public void setTextSize(int textSizePx) {
        this.textSize = textSizePx;
        this.textSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSize,
                getResources().getDisplayMetrics());
        updateTabStyles();
    }

    /**
     * The field is assigned before the adapter check, and a pager without an adapter throws
     * IllegalStateException. Each call adds the internal listener again, so it should be called
     * once per pager.
     */
    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        if (viewPager.getAdapter() == null) {
            throw new IllegalStateException("ViewPager does not have adapter instance.");
        }
        viewPager.addOnPageChangeListener(pageListener);
        populateTabs();
    }

    /**
     * Only stored here; it affects tabs at the next scroll, selection or restyle.
     */
    public void setZoomMax(float zoomMax) {
        this.zoomMax = zoomMax;
    }

    private class InternalPageListener implements ViewPager.OnPageChangeListener {
        private int lastPosition = 0;

        @Override
        public void onPageScrollStateChanged(int state) {
            // Once the pager stops, the strip re-centres on the settled page and fading is turned
            // back on after a double-tap jump.
            if (state == ViewPager.SCROLL_STATE_IDLE) {
                scrollToChild(viewPager.getCurrentItem(), 0);
                fadeEnabled = true;
            }

            if (externalPageListener != null) {
                externalPageListener.onPageScrollStateChanged(state);
            }
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            currentPosition = position;
            TitleSlidingView.this.positionOffset = positionOffset;

            if (tabContainer != null && tabContainer.getChildAt(position) != null) {
                // Converts the fractional offset into pixels of the current tab's width. For
                // example, offset 0.5 on a 200-pixel tab scrolls 100 pixels past its left edge.
                scrollToChild(position, (int) (positionOffset * tabContainer.getChildAt(position).getWidth()));
            }

            invalidate();

            if (externalPageListener != null) {
                externalPageListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            // On the first non-zero offset of a swipe, the pager's current item becomes the start
            // page. The swipe is heading right if the reported position equals that page, and left
            // otherwise.
            if (scrollDirection == ScrollDirection.IDLE && positionOffset > 0) {
                scrollStartPage = viewPager.getCurrentItem();
                // set initial scroll direction
                scrollDirection = (position == scrollStartPage) ? ScrollDirection.GOING_RIGHT : ScrollDirection.GOING_LEFT;
            }

            // If the swipe reverses during the drag, the direction follows it.
            final boolean currentPageScrollingRight = position == scrollStartPage;
            if (scrollDirection == ScrollDirection.GOING_RIGHT && (!currentPageScrollingRight)) {
                scrollDirection = ScrollDirection.GOING_LEFT;
            } else if (scrollDirection == ScrollDirection.GOING_LEFT && currentPageScrollingRight) {
                scrollDirection = ScrollDirection.GOING_RIGHT;
            }

            // The offset becomes the blend weight. For example, at position 2 with offset 0.25,
            // tab 2 shows its selected layer at 0.75 and is scaled to 1.3 - 0.075 = 1.225 with the
            // default zoom. Tab 3 shows its selected layer at 0.25 and is scaled to 1.075.
            float dimAlpha = positionOffset;
            if (isNearZero(dimAlpha)) {
                dimAlpha = 0;
            }
            View left = tabContainer.getChildAt(position);
            View right = tabContainer.getChildAt(position + 1);

            // A zero offset means the swipe has ended. Setting IDLE here, before animateTabs,
            // makes that call return without changing anything, so onPageSelected's styling is
            // left in place.
            final boolean stopped = dimAlpha == 0f;
            if (stopped) {
                scrollDirection = ScrollDirection.IDLE;
            }

            if (fadeEnabled) {
                animateTabs(left, right, dimAlpha, position);
            }

        }

        /**
         * Restores the previously selected tab to normal size and alpha, then applies the selected
         * style to the new one. lastPosition is set to match the initial styling.
         */
        @Override
        public void onPageSelected(int position) {
            selectedPosition = position;
            ViewHelper.setAlpha(tabViews.get(lastPosition).get("normal"), 1);
            ViewHelper.setAlpha(tabViews.get(lastPosition).get("selected"), 0);
            View selectedLeftView = tabContainer.getChildAt(lastPosition);
            ViewHelper.setPivotX(selectedLeftView, selectedLeftView.getMeasuredWidth() * 0.5f);
            ViewHelper.setPivotY(selectedLeftView, selectedLeftView.getMeasuredHeight() * 0.5f);
            ViewHelper.setScaleX(selectedLeftView, 1);
            ViewHelper.setScaleY(selectedLeftView, 1);

            ViewHelper.setAlpha(tabViews.get(position).get("normal"), 0);
            ViewHelper.setAlpha(tabViews.get(position).get("selected"), 1);
            View selectedRightView = tabContainer.getChildAt(position);
            ViewHelper.setPivotX(selectedRightView, selectedRightView.getMeasuredWidth() * 0.5f);
            ViewHelper.setPivotY(selectedRightView, selectedRightView.getMeasuredHeight() * 0.5f);
            ViewHelper.setScaleX(selectedRightView, zoomMax + 1f);
            ViewHelper.setScaleY(selectedRightView, zoomMax + 1f);

            if (externalPageListener != null) {
                externalPageListener.onPageSelected(position);
            }
            // lastPosition is updated only after the external listener has run, so that the next
            // selection resets the tab styled here.
            lastPosition = selectedPosition;
        }
    }

    private int dividerWidth = 1;
    private int dividerPaddingTopBottom = 12;
    private boolean textAllCaps = true;
    private Paint paint = new Paint();
    private boolean fadeEnabled = true;
    private float zoomMax = 0.3f;
    /**
     * One map per tab, at the same index as the tab in tabContainer. The key "normal" holds the
     * unselected view and "selected" holds the highlighted view.
     */
    private List<Map<String, View>> tabViews = new ArrayList<Map<String, View>>();
    /**
     * When no locale has been set, initView fills it from the resources configuration. It is only
     * used to upper-case titles on platforms before API 14.
     */
    private Locale locale;
    private int indicatorHeight = 8;
    /**
     * Blends tab position toward unselected and tab position + 1 toward selected as dimAlpha goes
     * from 0 to 1. The scale is interpolated between 1 and zoomMax + 1. right is null on the last
     * page, and either side is skipped when null.
     */
    protected void animateTabs(View left, View right, float dimAlpha, int position) {
        if (scrollDirection == ScrollDirection.IDLE) {
            return;
        }

        if (left != null) {
            ViewHelper.setAlpha(tabViews.get(position).get("normal"), dimAlpha);
            ViewHelper.setAlpha(tabViews.get(position).get("selected"), (1 - dimAlpha));

            float scaleFactor = (zoomMax + 1) - (zoomMax * dimAlpha);
            ViewHelper.setPivotX(left, left.getMeasuredWidth() * 0.5f);
            ViewHelper.setPivotY(left, left.getMeasuredHeight() * 0.5f);
            ViewHelper.setScaleX(left, scaleFactor);
            ViewHelper.setScaleY(left, scaleFactor);
        }
        if (right != null) {
            ViewHelper.setAlpha(tabViews.get(position + 1).get("normal"), (1 - dimAlpha));
            ViewHelper.setAlpha(tabViews.get(position + 1).get("selected"), dimAlpha);

            float scaleFactor = 1 + (zoomMax * dimAlpha);
            ViewHelper.setPivotX(right, right.getMeasuredWidth() * 0.5f);
            ViewHelper.setPivotY(right, right.getMeasuredHeight() * 0.5f);
            ViewHelper.setScaleX(right, scaleFactor);
            ViewHelper.setScaleY(right, scaleFactor);
        }
    }

    private int dividerColor = 0x1A000000;
    private boolean smoothScroll = true;

}
