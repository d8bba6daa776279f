/*
 * Shows a horizontally scrolling strip of title tabs bound to a ViewPager, with a gradient
 * indicator bar drawn under the current tab. setViewPager registers InternalPageChangeListener,
 * and populateTabs then builds one container per adapter page holding two stacked TextViews, a
 * normal one and a selected one, whose alphas are crossfaded and whose container is scaled as the
 * pager scrolls. The listener writes currentPosition and positionOffset, recentres the strip
 * through scrollToTab and calls invalidate, so onDraw can place the indicator between two tabs.
 * The tab containers and tabViewPairs share one index per page, so both must be rebuilt together.
 */
package com.lorrorex.courser.common.view.custom.viewpagerindicator;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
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

import com.lorrorex.base.util.DeviceUtils;
import com.lorrorex.base.util.StringUtils;
import com.lorrorex.courser.R;
import com.lorrorex.courser.database.greendao.bean.Subject;
import com.nineoldandroids.view.ViewHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class HomeTitleSlidingView extends HorizontalScrollView {
    private Context context;
    /**
     * The order matters: loadAttributes reads index 0 as the text size and index 1 as the text
     * color.
     */
    private static final int[] ATTRS = new int[]{
            android.R.attr.textSize,
            android.R.attr.textColor
    };

    /**
     * Receives every pager callback after the internal listener has handled it.
     */
    public ViewPager.OnPageChangeListener externalPageChangeListener;
    private InternalPageChangeListener pageChangeListener;
    private LinearLayout tabContainer;
    private ViewPager viewPager;
    /**
     * Set from the adapter count in populateTabs. While it is zero, onDraw and scrollToTab return
     * at once.
     */
    private int tabCount;

    /**
     * Converted from dp to px in the constructor. scrollToTab subtracts it only from the value it
     * uses to detect a change, not from the scroll target.
     */
    private int scrollOffset;
    private int dividerPadding;
    private int tabPaddingLeftRight;
    private int dividerWidth;    //分割线宽度

    private int textSize;   //未选中的文字字体大小
    private int indicatorHeight;

    private int indicatorWidth; //指示器宽度

    private int textColor;   //未选中的title的文字颜色
    private int dividerColor;
    private int indicatorColor;
    private int selectedTextColor;  //选中的item的文字颜色

    /**
     * Index of the page at the left edge of the current pager scroll, as reported by
     * onPageScrolled. It is drawn from together with positionOffset when placing the indicator.
     */
    private int currentPosition;
    /**
     * Set by onPageSelected or setSelectedPosition. updateTabStyles gives only this tab the bold,
     * enlarged selected style.
     */
    private int selectedPosition;   //选中的item的position
    /**
     * Fraction from 0 to 1 of the way from currentPosition to the next page.
     */
    private float positionOffset;
    private boolean shouldExpand;
    private boolean textAllCaps;
    private boolean tabPaddingSet;
    /**
     * Extra scale, not the total scale: 0.3 enlarges the selected tab to 1.3 times its size.
     */
    private float zoomMax;  //最大的放大倍数
    private boolean smoothScroll;
    private Paint textPaint;
    /**
     * Both values are the sizes from the last measure specs, not the measured result.
     * measuredHeight sizes the new-coming icon.
     */
    private int measuredWidth;
    private int measuredHeight;

    /**
     * Cleared by a tap on a different tab, so tabs swept past during the jump are not crossfaded.
     * onPageScrollStateChanged sets it again once the pager is idle.
     */
    private boolean fadeEnabled;    //是否跟随滑动渐变tab的样式
    /**
     * Keyed by "normal" and "selected". The list index must equal the tab's child index in
     * tabContainer, because both are looked up by the same position.
     */
    private List<Map<String, View>> tabViewPairs; //放每一个tab里面的未选中和选中两个view,这个集合请跟随tab的个数，而改变长度
    private OnPagerTitleItemClickListener titleClickListener;    //每一个Tab被点击的监听者
    /**
     * Last raw target computed in scrollToTab. A repeated value skips a new smoothScrollTo.
     */
    private int lastScrollX = 0;
    private Typeface typeface;
    private int typefaceStyle;
    private boolean initialized;
    private Paint indicatorPaint;
    private LinearLayout.LayoutParams tabParams;
    private LinearLayout.LayoutParams expandedTabParams;
    private LinearLayout.LayoutParams weightedTabParams;
    private Locale locale;
    private int tabBackgroundResId;
    private int scrollStartItem;
    /**
     * Null until the first onPageScrolled call with a zero offset sets IDLE. applyPageScrollEffect
     * treats null like a moving state.
     */
    private ScrollDirection scrollDirection;
    /**
     * Sum of all title widths measured with textPaint at textSize. It is added to each time a
     * populateTabs layout pass runs.
     */
    private int totalTextWidth;
    /**
     * Indexes of subjects flagged as new. Unselected tabs at these positions get the red icon.
     */
    private List<Integer> newComingPositions;
    /**
     * Color strings that must contain '#'. They are parsed into the two ends of the indicator
     * gradient, and setSelectedTextColorString sets both to the same value.
     */
    private String gradientStartColor;
    private String gradientEndColor;

    public HomeTitleSlidingView(Context context) {
        this(context, null);
    }

    public HomeTitleSlidingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The defaults below are in dp, or sp for textSize. init converts them to px before the XML
     * attributes, which already arrive in px, override them. That order keeps XML values from
     * being scaled twice.
     */
    public HomeTitleSlidingView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        /**定义一些默认的属性*/
        scrollOffset = 52;
        dividerPadding = 12;
        tabPaddingLeftRight = 20;
        dividerWidth = 1;
        textSize = 10;
        typeface = null;
        typefaceStyle = Typeface.NORMAL;
        initialized = true;
        textAllCaps = true;
        indicatorWidth = 0;
        indicatorHeight = 4;
        textColor = 0xFF666666;
        dividerColor = 0x1A000000;
        indicatorColor = 0xFF666666;
        selectedTextColor = 0xFF45C01A;
        zoomMax = 0.3f;//最大为1.3倍
        smoothScroll = true;
        textPaint = new Paint();
        currentPosition = 0;
        selectedPosition = 0;
        positionOffset = 0f;
        shouldExpand = false;
        tabPaddingSet = false;
        totalTextWidth = 0;
        lastScrollX = 0;
        fadeEnabled = true;
        /**定义默认属性结束*/
        tabViewPairs = new ArrayList<>();
        // Must be assigned before init, because loadAttributes reads attributes through this
        // field.
        this.context = context;
        init(attrs);
    }

    /**
     * Renders a drawable at its intrinsic size into a new bitmap. It uses ARGB_8888 unless the
     * drawable reports itself opaque, in which case it uses RGB_565. A drawable without an
     * intrinsic size reports -1, and Bitmap.createBitmap then throws IllegalArgumentException.
     */
    private Bitmap drawableToBitmap(Drawable drawable) {
        int width = drawable.getIntrinsicWidth();   // 取 drawable 的长宽
        int height = drawable.getIntrinsicHeight();
        Bitmap.Config config = drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888
                : Bitmap.Config.RGB_565;   // 取 drawable 的颜色格式
        Bitmap bitmap = Bitmap.createBitmap(width, height, config);   // 建立对应 bitmap
        Canvas canvas = new Canvas(bitmap);   // 建立对应 bitmap 的画布
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);   // 把 drawable 画到画布上
        return bitmap;
    }

    @SuppressLint("ResourceType")
    private void loadAttributes(AttributeSet attrs) {
        // Only the framework attributes in ATTRS are read here. Each current value is passed as
        // the default, so absent attributes keep the converted defaults.
        TypedArray a = context.obtainStyledAttributes(attrs, ATTRS);
        //这两个是系统原生的属性，下标对应ATTRS 数组
        textSize = a.getDimensionPixelSize(0, textSize);
        textColor = a.getColor(1, textColor);
        a.recycle();

        // The indexes follow the attribute order in the HomeTitleSlidingView styleable. Dimensions
        // come back already in px.
        a = context.obtainStyledAttributes(attrs, R.styleable.HomeTitleSlidingView);
        //这里是具有定义此View特征的属性，在这里会动态更新这个view的属性
        indicatorColor = a.getColor(2, indicatorColor);
        dividerColor = a.getColor(0, dividerColor);
        indicatorHeight = a.getDimensionPixelSize(3, indicatorHeight);
        dividerPadding = a.getDimensionPixelSize(1, dividerPadding);
        tabPaddingLeftRight = a.getDimensionPixelSize(10, tabPaddingLeftRight);
        tabBackgroundResId = a.getResourceId(9, tabBackgroundResId);
        shouldExpand = a.getBoolean(7, shouldExpand);
        scrollOffset = a.getDimensionPixelSize(6, scrollOffset);
        textAllCaps = a.getBoolean(11, textAllCaps);
        selectedTextColor = a.getColor(12, selectedTextColor);
        zoomMax = a.getFloat(5, zoomMax);
        smoothScroll = a.getBoolean(8, smoothScroll);
        a.recycle();

    }

    /**
     * Builds the single horizontal child that holds all tabs, then converts defaults, loads
     * attributes and prepares paints and layout params. populateTabs relies on all of this.
     */
    private void init(AttributeSet attrs) {
        newComingPositions = new ArrayList<>();
        // Stretches the tab container to at least the viewport width, so weighted tabs can share
        // the full width when shouldExpand is set.
        setFillViewport(true);
        // Needed so onDraw runs and paints the indicator.
        setWillNotDraw(false);

        tabContainer = new LinearLayout(context);
        tabContainer.setOrientation(LinearLayout.HORIZONTAL);
        tabContainer.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(tabContainer);

        convertDimensionsToPx();
        loadAttributes(attrs);

        initIndicatorPaint();

        tabParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
        expandedTabParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        // Zero width with weight 1 gives every tab an equal share of the container when
        // shouldExpand is set.
        weightedTabParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f);
        pageChangeListener = new InternalPageChangeListener();
        textPaint.setAntiAlias(true);
        // Used to upper-case titles on API levels without setAllCaps.
        if (locale == null) {
            locale = getResources().getConfiguration().locale;
        }


    }

    /**
     * Offsets below 0.0001 count as zero, so a pager settling at 0.00005 still ends the scroll
     * state.
     */
    private boolean isNearZero(float offset) {
        return Math.abs(offset) < 0.0001D;
    }

    /**
     * Reapplies the resting style to every tab. Child 0 of each container is the normal TextView
     * and child 1 the selected one. Each pair is first reset to normal visible and selected
     * hidden. Then only the selectedPosition tab gets hidden normal, visible selected, 1+zoomMax
     * scale and bold text. The cast requires each tab child to be a FrameLayout.
     */
    private void updateTabStyles() {
        for (int i = 0; i < tabCount; i++) {
            FrameLayout floatLayout = (FrameLayout) tabContainer.getChildAt(i);
            floatLayout.setBackgroundResource(tabBackgroundResId);
            for (int j = 0; j < floatLayout.getChildCount(); j++) {
                View item = floatLayout.getChildAt(j);
                if (item instanceof TextView) {
                    TextView textView = (TextView) item;
                    // textSize is in px. Converting it to dip and setting it with the DIP unit
                    // keeps the same pixel size on screen.
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, DeviceUtils.px2dip(context, textSize));
                    textView.setTypeface(typeface, typefaceStyle);
                    textView.setPadding(tabPaddingLeftRight, 0, tabPaddingLeftRight, 0);
                    if (j == 0) {
                        textView.setTextColor(textColor);
                    } else {
                        textView.setTextColor(selectedTextColor);
                    }
                    ViewHelper.setAlpha(tabViewPairs.get(i).get("normal"), 1.0f);   //未选中时候tab全不透明
                    ViewHelper.setAlpha(tabViewPairs.get(i).get("selected"), 0.0f);  //选中时候的tab全透明
                    /**
                     * 选中的tab使用选中后的样式，其余tab恢复默认样式，是新出项的时候标记出来
                     * */
                    if (textAllCaps) {
                        // setAllCaps exists from API 14. Older devices get the text itself
                        // upper-cased with the configured locale.
                        if (Build.VERSION.SDK_INT >= 14) {
                            textView.setAllCaps(true);
                        } else {
                            textView.setText(textView.getText().toString().toUpperCase(locale));
                        }
                    }
                    if (i == selectedPosition) {
                        ViewHelper.setAlpha(tabViewPairs.get(i).get("normal"), 0.0f);   //未选中时候tab全透明
                        ViewHelper.setAlpha(tabViewPairs.get(i).get("selected"), 1.0f);  //选中时候的tab全不透明
                        ViewHelper.setScaleX(floatLayout, zoomMax + 1);
                        ViewHelper.setScaleY(floatLayout, zoomMax + 1);
                        textView.setTextColor(selectedTextColor);
                        textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        // The selected tab never shows the new-coming marker. Other tabs show it
                        // only when their index is in newComingPositions.
                        updateNewComingIcon(textView, false);
                    } else { /**恢复未选中tab默认的样式*/
                        ViewHelper.setPivotX(floatLayout, floatLayout.getMeasuredWidth() * 0.5f);
                        ViewHelper.setPivotY(floatLayout, floatLayout.getMeasuredHeight() * 0.5f);
                        ViewHelper.setScaleX(floatLayout, 1.0f);
                        ViewHelper.setScaleY(floatLayout, 1.0f);
                        textView.setTextColor(textColor);
                        updateNewComingIcon(textView, newComingPositions.contains(i));

                    }
                }
            }

        }
    }


    /**
     * The positionOffset argument is in pixels. The strip is scrolled so the tab centre, shifted
     * by that offset, lands in the middle of the view. Example: a tab with left 600 and width 120,
     * in a 720 px view with no offset, gives 600+60-360=300. A negative result, such as -300 for
     * the first tab, is clamped to 0 by smoothScrollTo.
     */
    private void scrollToTab(int tabPosition, int positionOffset) {
        // Without tabs, getChildAt would return null.
        if (tabCount == 0) return;
        int newScrollX = tabContainer.getChildAt(tabPosition).getLeft() + positionOffset;
        if (tabPosition > 0 || positionOffset > 0) {
            newScrollX -= scrollOffset;
        }
        // Repeated onPageScrolled calls with the same target do not restart the smooth-scroll
        // animation.
        if (newScrollX != this.lastScrollX) {
            this.lastScrollX = newScrollX;
            int tabWidth = tabContainer.getChildAt(tabPosition).getMeasuredWidth();
            int childLeft = tabContainer.getChildAt(tabPosition).getLeft();
            int measuredWidth = getMeasuredWidth();
            int moveToX = (childLeft + positionOffset) + tabWidth / 2 - measuredWidth / 2;
            smoothScrollTo(moveToX, 0);
        }
    }

    /**
     * Constructor defaults are scaled by the display density and truncated. Example at density 2:
     * scrollOffset goes from 52 to 104 and indicatorHeight from 4 to 8. textSize is scaled as sp,
     * so it also follows the user's font scale.
     */
    private void convertDimensionsToPx() {
        Resources resources = getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        this.scrollOffset = ((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this.scrollOffset, displayMetrics));
        this.dividerPadding = ((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this.dividerPadding, displayMetrics));
        this.tabPaddingLeftRight = ((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this.tabPaddingLeftRight, displayMetrics));
        this.dividerWidth = ((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this.dividerWidth, displayMetrics));
        this.textSize = ((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, this.textSize, displayMetrics));
        this.indicatorHeight = ((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this.indicatorHeight, displayMetrics));
    }

    //初始化指示器
    private void initIndicatorPaint() {
        indicatorPaint = new Paint();
        indicatorPaint.setAntiAlias(true);
        indicatorPaint.setStyle(Paint.Style.FILL);

    }


    /**
     * Puts the red marker as the right compound drawable, 16 px wide. Its top is -measuredHeight/4
     * and its bottom 0, so a 120 px tall view gives a 30 px marker raised above the text centre
     * line. Before the first measure the height is 0 and the marker has no height.
     */
    private void updateNewComingIcon(TextView textView, boolean newComing) {
        if (newComing) {
            Drawable drawable = getResources().getDrawable(R.drawable.view_mainfragment_title_red);
            drawable.setBounds(0, (-measuredHeight) / 4, 16, 0);
            textView.setCompoundDrawables(null, null, drawable, null);
        } else {
            textView.setCompoundDrawables(null, null, null, null);
        }
    }

    private void addIconTab(final int position, int resId) {
        ImageButton imageButton = new ImageButton(getContext());
        imageButton.setImageResource(resId);

    }

    /**
     * Stacks the two TextViews at indexes 0 and 1. updateTabStyles relies on that order. The tab
     * is registered at the same index in both tabContainer and tabViewPairs. Since populateTabs
     * adds tabs in ascending order to empty collections, the indexes match.
     */
    private void addTab(final int position, TextView insteadView, TextView selectView) {
        insteadView.setPadding(tabPaddingLeftRight, 0, tabPaddingLeftRight, 0);
        selectView.setPadding(tabPaddingLeftRight, 0, tabPaddingLeftRight, 0);
        TitleView titleView = new TitleView(getContext());
        titleView.addView(insteadView, 0, tabParams);
        titleView.addView(selectView, 1, tabParams);
        titleView.setGestureDetectorListener(new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (titleClickListener != null) {
                    titleClickListener.onTitleDoubleTap(position);
                }
                return super.onDoubleTap(e);
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // Tapping a far tab makes the pager scroll across the tabs in between. Disabling
                // fading prevents those tabs from being crossfaded.
                if (position != viewPager.getCurrentItem()) {
                    fadeEnabled = false;
                }
                viewPager.setCurrentItem(position, smoothScroll);
                currentPosition = position;
                scrollToTab(currentPosition, 0);
                if (titleClickListener != null) {
                    titleClickListener.onTitleClick(position);
                }
                return super.onSingleTapConfirmed(e);
            }
        });
        // With shouldExpand set, each tab gets an equal weighted share of the width. Otherwise it
        // wraps its text.
        tabContainer.addView(titleView, position, shouldExpand ? weightedTabParams : tabParams);
        Map<String, View> textViewMap = new HashMap<>();
        ViewHelper.setAlpha(insteadView, 1.0f);   //未选中时候tab全不透明
        textViewMap.put("normal", insteadView);
        ViewHelper.setAlpha(selectView, 0.0f);   //选中时候tab全透明
        textViewMap.put("selected", selectView);
        tabViewPairs.add(position, textViewMap);    //集合里面控件组拓展一至
    }

    /**
     * Creates two identical single-line, centred TextViews without font padding, so the normal and
     * selected copies overlap exactly when crossfaded.
     */
    private void addTextTab(int position, String title) {
        TextView insteadView = new TextView(getContext());
        insteadView.setText(title);
        insteadView.setGravity(Gravity.CENTER);
        insteadView.setSingleLine();
        insteadView.setIncludeFontPadding(false);
        TextView selectedView = new TextView(getContext());
        selectedView.setText(title);
        selectedView.setGravity(Gravity.CENTER);
        selectedView.setSingleLine();
        selectedView.setIncludeFontPadding(false);
        addTab(position, insteadView, selectedView);

    }


    /**
     * selectedPercentage is the pager offset from the tab at position towards position+1. The left
     * tab fades from its selected copy to its normal copy and shrinks from 1+zoomMax to 1. The
     * right tab does the reverse. Example with zoomMax 0.3 and percentage 0.5: both tabs scale to
     * 1.15 and each copy has alpha 0.5. selectedView is null on the last page, so position+1 is
     * read only when a next tab exists.
     */
    protected void applyPageScrollEffect(View insteadView, View selectedView, float selectedPercentage, int position) {
        if (scrollDirection == ScrollDirection.IDLE) return;
        if (insteadView != null) {
            ViewHelper.setAlpha(tabViewPairs.get(position).get("normal"), selectedPercentage);
            ViewHelper.setAlpha(tabViewPairs.get(position).get("selected"), 1.0f - selectedPercentage);
            float scaleValue = (zoomMax + 1) - (zoomMax * selectedPercentage);
            ViewHelper.setPivotX(insteadView, insteadView.getMeasuredWidth() * 0.5f);
            ViewHelper.setPivotY(insteadView, insteadView.getMeasuredHeight() * 0.5f);
            ViewHelper.setScaleX(insteadView, scaleValue);
            ViewHelper.setScaleY(insteadView, scaleValue);
        }
        if (selectedView != null) {
            ViewHelper.setAlpha(tabViewPairs.get(position + 1).get("normal"), 1.0f - selectedPercentage);
            ViewHelper.setAlpha(tabViewPairs.get(position + 1).get("selected"), selectedPercentage);
            float scaleValue = zoomMax * selectedPercentage + 1.0f;
            ViewHelper.setPivotX(selectedView, selectedView.getMeasuredWidth() * 0.5f);
            ViewHelper.setPivotY(selectedView, selectedView.getMeasuredHeight() * 0.5f);
            ViewHelper.setScaleX(selectedView, scaleValue);
            ViewHelper.setScaleY(selectedView, scaleValue);
        }

    }

    private enum ScrollDirection {
        IDLE,
        GOING_LEFT,
        GOING_RIGHT
    }


    /**
     * Invalid arguments, meaning empty or without '#', fall back to the stored gradient colors. If
     * those are invalid too, "#0082fe" is stored, which also changes selectedTextColor.
     * Color.parseColor throws IllegalArgumentException for a string that contains '#' but is not a
     * valid color.
     */
    public GradientDrawable createIndicatorDrawable(String gradientStartColor, String gradientEndColor, float corner) {

        if (StringUtils.isEmpty(gradientStartColor) || !gradientStartColor.contains("#")
                || StringUtils.isEmpty(gradientEndColor) || !gradientEndColor.contains("#")) {
            if (StringUtils.isEmpty(this.gradientStartColor) || !this.gradientStartColor.contains("#")
                    || StringUtils.isEmpty(this.gradientEndColor) || !this.gradientEndColor.contains("#")) {
                setSelectedTextColorString("#0082fe");
            }
            gradientStartColor = this.gradientStartColor;
            gradientEndColor = this.gradientEndColor;
        }

        int[] colors = {Color.parseColor(gradientStartColor), Color.parseColor(gradientEndColor)};

        GradientDrawable dra = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors);

        dra.setShape(GradientDrawable.RECTANGLE);
        // onDraw replaces these bounds with setBounds. The radius only affects radial gradients,
        // and this one is linear.
        dra.setSize((int) getResources().getDimension(R.dimen.x40), (int) getResources().getDimension(R.dimen.x4));
        dra.setGradientCenter(0f, (int) getResources().getDimension(R.dimen.x40));
        dra.setGradientRadius(180f);
        dra.setCornerRadius(corner);

        return dra;
    }

    public boolean isTabPaddingSet() {
        return tabPaddingSet;
    }

    /**
     * setViewPager must have been called first, or viewPager is null. Every adapter title must be
     * non-null. Clears the old pairs and tab views, then rebuilds one tab per page.
     */
    public void populateTabs() {
        if (tabViewPairs != null && tabViewPairs.size() > 0) {
            for (Map<String, View> view : tabViewPairs
                    ) {
                view.clear();
            }
            tabViewPairs.clear();
        }
        tabContainer.removeAllViews();
        tabCount = viewPager.getAdapter().getCount();
        for (int i = 0; i < tabCount; i++) {
            if (viewPager.getAdapter() instanceof IconPagerAdapter) {
                addIconTab(i, ((IconPagerAdapter) viewPager.getAdapter()).getPageIconResId(i));
            } else {
                addTextTab(i, viewPager.getAdapter().getPageTitle(i).toString());
            }
        }

        // Tab positions and widths are zero until layout, so scrolling and styling wait for the
        // next global layout. The listener removes itself at once so it runs a single time per
        // populateTabs call.
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @SuppressWarnings("deprecation")
            @Override
            public void onGlobalLayout() {
                getViewTreeObserver().removeGlobalOnLayoutListener(this);
                currentPosition = viewPager.getCurrentItem();
                scrollToTab(currentPosition, 0);  //重新加载后滑动到当前位置
                for (int i = 0; i < tabCount; i++) {

                    String title = viewPager.getAdapter().getPageTitle(i).toString();
                    textPaint.setTextSize(textSize);
                    totalTextWidth += (int) textPaint.measureText(title, 0, title.length());
                }
                updateTabStyles();

            }
        });

    }

    /**
     * Recomputes which positions are new. It restyles only when needPopulate is set and the
     * subject count equals tabCount. A null or empty list keeps the previous positions, whereas
     * setSubjects clears them.
     */
    public void setNewComingSubjects(List<Subject> subjects, boolean needPopulate) {
        if (subjects != null && subjects.size() > 0) {
            newComingPositions.clear();
            for (int i = 0; i < subjects.size(); i++) {
                if (subjects.get(i).getNew_coming()) {
                    newComingPositions.add(i);
                }
            }
            if (subjects.size() == tabCount) {/**item个数一致时才刷新样式*/
                if (needPopulate) {
                    updateTabStyles();
                }
            }
        }
    }

    /**
     * 获取被选中的item的视觉位置
     */
    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @SuppressLint("DrawAllocation")
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (isInEditMode() || tabCount == 0) {
            return;
        }

        indicatorPaint.setColor(indicatorColor);
        int height = getHeight();
        View tab = tabContainer.getChildAt(currentPosition);
        float left = tab.getLeft();
        float right = tab.getRight();
        if (positionOffset > 0.0f && currentPosition < tabCount - 1) {
            View nextTab = tabContainer.getChildAt(currentPosition + 1);
            final float nextTabLeft = nextTab.getLeft();
            final float nextTabRight = nextTab.getRight();
            left = positionOffset * nextTabLeft + (1.0f - positionOffset) * left;
            right = positionOffset * nextTabRight + (1.0f - positionOffset) * right;
        }

        // An indicatorWidth of zero means the width comes from the x68 dimension resource.
        int widthOffset = (indicatorWidth == 0 ? (int) getResources().getDimension(R.dimen.x68) : indicatorWidth);//线的长度
        int tranX = (int) ((left + right) / 2 - widthOffset / 2);//指示器左边位置
        canvas.save();
        // Half the height as the corner radius rounds both ends fully.
        GradientDrawable gradientDrawable = createIndicatorDrawable(gradientStartColor, gradientEndColor, indicatorHeight / 2.0f);
        gradientDrawable.setBounds(tranX, height - indicatorHeight, tranX + widthOffset, height);
        gradientDrawable.draw(canvas);
        canvas.restore();
    }

    /**
     * These are the spec sizes, not the final measured size. In AT_MOST mode they can exceed the
     * view's real size.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        measuredWidth = MeasureSpec.getSize(widthMeasureSpec);
        measuredHeight = MeasureSpec.getSize(heightMeasureSpec);
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // Assumes the state came from onSaveInstanceState below. Only currentPosition is restored,
        // and the tab styles are not.
        SavedState savedState = (SavedState) state;
        super.onRestoreInstanceState(savedState.getSuperState());
        currentPosition = savedState.currentPosition;
        requestLayout();
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        SavedState savedState = new SavedState(superState);
        savedState.currentPosition = currentPosition;
        return savedState;
    }

    public void setDividerColor(int dividerColor) {
        this.dividerColor = dividerColor;
        invalidate();
    }


    /**
     * Takes dp and stores px. Example at density 2: 6 becomes 12.
     */
    public void setDividerPaddingTopBottom(int dividerPaddingTopBottom) {
        this.dividerPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dividerPaddingTopBottom, getResources().getDisplayMetrics());
        invalidate();
    }

    public void setFadeEnabled(boolean fadeEnabled) {
        this.fadeEnabled = fadeEnabled;
    }

    /*
    *指示器的颜色
    * */
    public void setIndicatorColor(int indicatorColor) {
        this.indicatorColor = indicatorColor;
        invalidate();
    }

    /**
     * Takes dp and stores px for onDraw. Example at density 3: 2 becomes 6.
     */
    public void setIndicatorHeight(int indicatorErrorHeight) {
        this.indicatorHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, indicatorErrorHeight, getResources().getDisplayMetrics());
        invalidate();
    }

    /**
     * Takes dp. Passing 0 returns onDraw to the x68 default width.
     */
    public void setIndicatorWidth(int indicatorWidth) {
        this.indicatorWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, indicatorWidth, getResources().getDisplayMetrics());
        invalidate();
    }

    /**
     * Only the first listener is kept. Later calls are ignored while one is set.
     */
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        if (this.externalPageChangeListener == null) {
            this.externalPageChangeListener = listener;
        }
    }

    public void setOnPagerTitleItemClickListener(OnPagerTitleItemClickListener tabClickListener) {
        this.titleClickListener = tabClickListener;
    }

    /**
     * Affects the tab styles only on the next updateTabStyles, for example through populateTabs.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    /*
    * 当item被选中，Text的文字颜色
    * */
    public void setSelectedTextColor(int selectedTextColor) {
        this.selectedTextColor = selectedTextColor;
    }

    /**
     * Throws IllegalArgumentException for an unparsable string. Both gradient ends get the same
     * color, so the indicator becomes a solid bar.
     */
    public void setSelectedTextColorString(String selectedTextColor) {
        this.selectedTextColor = Color.parseColor(selectedTextColor);
        /**颜色同步转换到indicator*/
        this.gradientStartColor = selectedTextColor;
        this.gradientEndColor = selectedTextColor;
    }

    /**
     * Rebuilds all tabs right away, so the pager must already be set.
     */
    public void setShouldExpand(boolean shouldExpand) {
        this.shouldExpand = shouldExpand;
        populateTabs();
    }

    /**
     * Records the new-coming positions and rebuilds the tabs when needPopulate is set. A null or
     * empty list clears the markers without a rebuild.
     */
    public void setSubjects(List<Subject> subjects, boolean needPopulate) {
        if (subjects != null && subjects.size() > 0) {
            newComingPositions.clear();
            for (int i = 0; i < subjects.size(); i++) {
                if (subjects.get(i).getNew_coming()) {
                    newComingPositions.add(i);
                }
            }
            if (needPopulate) {
                populateTabs();
            }
        } else {
            newComingPositions.clear();
        }
    }

    /*
    * 设置整个tab的背景
    * */
    public void setTabBackground(int tabBackgroundResId) {
        this.tabBackgroundResId = tabBackgroundResId;
    }

    /**
     * Takes dp and marks the padding as set explicitly. It applies to tabs created or restyled
     * afterwards.
     */
    public void setTabPaddingLeftRight(int tabPaddingLeftRight) {
        this.tabPaddingSet = true;
        this.tabPaddingLeftRight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, tabPaddingLeftRight, getResources().getDisplayMetrics());
    }

    /*
    * 设置顶部按钮标题非选中的字体颜色
    * */
    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    /*
    * 未选中的文字字体大小
    * */
    public void setTextSize(int textSize) {
        // Takes px and stores px after a round trip through dip. It applies only when the tabs are
        // next styled.
        this.textSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, DeviceUtils.px2dip(context, textSize), getResources().getDisplayMetrics());
    }

    /**
     * Registers the internal listener but does not build tabs, so populateTabs must follow. The
     * pager is stored before the adapter check.
     */
    public void setViewPager(ViewPager pager) {
        this.viewPager = pager;
        if (pager.getAdapter() == null) {
            throw new IllegalStateException("ViewPager does not have adapter instance.");
        }
        viewPager.addOnPageChangeListener(this.pageChangeListener);
    }

    public void setZoomMax(float zoomMax) {
        this.zoomMax = zoomMax;
    }

    /**
     * When the pager's adapter implements this, populateTabs passes each page's icon resource id
     * to addIconTab instead of adding a text tab.
     */
    public interface IconPagerAdapter {
        int getPageIconResId(int position);
    }

    /**
     * Single taps are reported after the page switch has been requested. Double taps only notify
     * and do not change the page.
     */
    public interface OnPagerTitleItemClickListener {

        void onTitleClick(int position);

        void onTitleDoubleTap(int position);
    }

    /**
     * Keeps the strip, the indicator and the tab crossfades in step with the pager, then forwards
     * each callback to externalPageChangeListener.
     */
    private class InternalPageChangeListener implements ViewPager.OnPageChangeListener {

        private int selectedPage = 0;

        @Override
        public void onPageScrollStateChanged(int state) {
            // When idle, the strip recentres on the settled page and fading is
            // turned back on.
            if (state == ViewPager.SCROLL_STATE_IDLE) {
                scrollToTab(viewPager.getCurrentItem(), 0);
                fadeEnabled = true;
            }
            if (externalPageChangeListener != null) {
                externalPageChangeListener.onPageScrollStateChanged(state);
            }
        }

        @Override
        public void onPageScrolled(int position, float offset, int positionOffsetPixels) {
            currentPosition = position;
            positionOffset = offset;
            if (tabContainer != null && tabContainer.getChildAt(position) != null) {
                scrollToTab(position, (int) (offset * tabContainer.getChildAt(position).getWidth()));
            }
            invalidate();
            if (externalPageChangeListener != null) {
                externalPageChangeListener.onPageScrolled(position, offset, positionOffsetPixels);
            }
            if (scrollDirection == ScrollDirection.IDLE && offset > 0) {
                scrollStartItem = viewPager.getCurrentItem();
                scrollDirection = (position == scrollStartItem) ? ScrollDirection.GOING_RIGHT : ScrollDirection.GOING_LEFT;
            }
            boolean goingRight = position == scrollStartItem;

            if (scrollDirection == ScrollDirection.GOING_RIGHT && !goingRight)
                scrollDirection = ScrollDirection.GOING_LEFT;
            else if (scrollDirection == ScrollDirection.GOING_LEFT && goingRight)
                scrollDirection = ScrollDirection.GOING_RIGHT;
            offset = isNearZero(offset) ? 0.0f : offset;

            /**
             * 在这里渐变不选中的tab,并且放大选中的tab
             * */
            final View insteadView = tabContainer.getChildAt(position);
            final View selectView = tabContainer.getChildAt(position + 1);
            // A settled pager ends the gesture. applyPageScrollEffect then returns without
            // changing the styles left by earlier frames.
            if (offset == 0) {
                scrollDirection = ScrollDirection.IDLE;
            }
            if (fadeEnabled) {
                applyPageScrollEffect(insteadView, selectView, offset, position);
            }
        }

        @Override
        public void onPageSelected(int position) {
            selectedPosition = position;
            if (externalPageChangeListener != null) {
                externalPageChangeListener.onPageSelected(position);
            }
            selectedPage = selectedPosition;
        }
    }

    /**
     * Carries only currentPosition across a save and restore, in addition to the superclass state.
     */
    static class SavedState extends BaseSavedState {
        public static final Creator<SavedState> CREATOR = new Creator<SavedState>() {
            @Override
            public SavedState createFromParcel(Parcel source) {
                return new SavedState(source);
            }

            @Override
            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };
        int currentPosition;

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeInt(currentPosition);
        }

        public SavedState(Parcelable superState) {
            super(superState);
        }

        /**
         * Reads the fields in the same order that writeToParcel writes them.
         */
        private SavedState(Parcel in) {
            super(in);
            currentPosition = in.readInt();
        }
    }
}
