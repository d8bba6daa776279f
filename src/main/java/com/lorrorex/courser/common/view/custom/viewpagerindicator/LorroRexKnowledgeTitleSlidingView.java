/*
 * Shows a vertical, scrollable strip of title tabs that follows a vertical pager. populateTabs
 * builds one tab per adapter page. Each tab is a frame holding a "normal" and a "selected"
 * TextView stacked on each other, and the pair is recorded in tabViews at the same position. The
 * inner page-change listener, installed by setViewPager, passes scroll offsets to scrollToTab to
 * keep the current tab centred, and to applyTabTransform to cross-fade and scale the two tabs
 * around the moving page. updateTabStyles re-applies colours, typefaces and the enlarged selected
 * state whenever the selection or a style setter changes. setViewPager must come before
 * populateTabs, because populateTabs reads the pager's adapter.
 */
package com.lorrorex.courser.common.view.custom.viewpagerindicator;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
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
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.lorrorex.base.util.AppRes;
import com.lorrorex.base.util.DeviceUtils;
import com.lorrorex.courser.R;
import com.lorrorex.courser.database.greendao.bean.Subject;
import com.nineoldandroids.view.ViewHelper;

import fr.castorflex.android.verticalviewpager.VerticalViewPager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 首页标题栏
 *
 */
public class LorroRexKnowledgeTitleSlidingView extends ScrollView {
    private OnPagerTitleItemClickListener titleClickListener; //标题点击事件
    /**
     * One map per tab, at the same index as its frame in tabContainer. Its keys "normal" and
     * "selected" point to the two stacked TextViews. populateTabs clears and rebuilds it.
     */
    private List<Map<String, View>> tabViews;
    /**
     * Set by onMeasure from the measure-spec sizes. addTab uses measuredHeight to place the red
     * dot.
     */
    int measuredWidth;
    int measuredHeight;
    private int dividerColor;
    private int dividerPadding;
    /**
     * When false, onPageScrolled skips the cross-fade. A tap on a different tab clears it so the
     * pager's jump does not animate tabs along the way, and the idle callback sets it back.
     */
    private boolean fadeEnabled;
    private int indicatorColor;
    private int indicatorHeight;
    public ViewPager.OnPageChangeListener pageListener;
    private int selectedTextColor;
    private int tabCount;
    private int tabPadding;
    private Typeface typeface;
    private int typefaceStyle;
    /**
     * Extra scale for the selected tab: 0.3 gives a factor of 1.3.
     */
    private float zoomMax;
    private boolean allCaps;
    /**
     * Two framework attributes, text size at index 0 and text colour at index 1, which
     * readAttributes reads by those indexes.
     */
    private static final int[] ATTRS;
    private int dividerWidth;
    private boolean smoothScroll;
    List<Subject> subjects;
    private int tabBackgroundResId;
    private int tabTextColor;
    private int tabTextSize;
    private boolean ready;
    private Paint dividerPaint;
    private Paint paint;
    private LinearLayout tabContainer;
    private Context context;
    /**
     * Last target computed in scrollToTab. An equal target on the next call skips the scroll.
     */
    private int lastScrollX;
    private LinearLayout.LayoutParams fillLayoutParams;
    private LinearLayout.LayoutParams tabLayoutParams;
    private LinearLayout.LayoutParams expandedTabLayoutParams;
    private Locale locale;
    /**
     * Positions of subjects flagged as new, filled by setSubjects. addTab puts a red dot on the
     * tabs at these positions.
     */
    List<Integer> newComingIndexes;
    private VerticalViewPager viewPager;
    /**
     * Direction of the current swipe, set in onPageScrolled. It becomes IDLE whenever the offset
     * settles at zero, and applyTabTransform does nothing while it is IDLE.
     */
    private LorroRexKnowledgeTitleSlidingView.ScrollState scrollState;
    /**
     * Page the pager is scrolling from, updated by onPageScrolled and by taps. It is the only
     * value kept across state save and restore.
     */
    private int currentPosition;
    /**
     * Page that updateTabStyles draws as selected, set by onPageSelected or setSelectedPosition.
     */
    private int selectedPosition;
    /**
     * Pager's current item recorded when a swipe starts from IDLE. It is compared with the
     * scrolled position to tell the direction.
     */
    private int previousPosition;
    /**
     * Fraction, from 0 to 1, of the way from currentPosition to the next page. onDraw uses it to
     * blend tab edges.
     */
    private float positionOffset;
    private boolean shouldExpand;
    /**
     * Subtracted in scrollToTab from every target except the first tab at rest. It starts as 52
     * dp, becomes pixels in convertDimensionsToPx, and may be overridden by an attribute.
     */
    private int scrollOffset;
    private LorroRexKnowledgeTitleSlidingView.InnerPageChangeListener pageChangeListener;

    public LorroRexKnowledgeTitleSlidingView(Context context) {
        this(context, (AttributeSet)null);
    }

    public LorroRexKnowledgeTitleSlidingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Defaults are assigned before init because init first converts the dp and sp ones to pixels
     * and then lets XML attributes replace them. Those attribute values arrive already in pixels.
     */
    public LorroRexKnowledgeTitleSlidingView(Context context, AttributeSet attr, int idx) {
        super(context, attr, idx);
        this.scrollOffset = 52;
        this.dividerPadding = 12;
        this.tabPadding = 20;
        this.dividerWidth = 1;
        this.tabTextSize = 10;
        this.indicatorHeight = 8;
        this.tabTextColor = -15527149;
        this.dividerColor = 436207616;
        this.indicatorColor = -10066330;
        this.selectedTextColor = -1;
        this.currentPosition = 0;
        this.selectedPosition = 0;
        this.positionOffset = 0.0F;
        this.shouldExpand = false;
        this.allCaps = true;
        this.zoomMax = 0.3F;
        this.smoothScroll = true;
        this.paint = new Paint();
        this.fadeEnabled = true;
        this.tabViews = new ArrayList();
        this.lastScrollX = 0;
        this.typeface = null;
        this.typefaceStyle = 0;
        this.ready = true;
        this.context = context;
        this.init(attr);
    }

    /**
     * Treats offsets under 0.0001 as zero so float noise at the end of a swipe still counts as
     * settled. For example, 0.00003 becomes 0.
     */
    private boolean isNearZero(float sum) {
        return Math.abs(sum) < 1.0E-4D;
    }

    /**
     * Scrolls the strip vertically so the tab at tabPosition, shifted by positionOffset pixels,
     * ends up centred. Returns at once when there are no tabs. Callers pass 0 for a settled tab,
     * or a share of the tab height while swiping.
     */
    private void scrollToTab(int tabPosition, int positionOffset) {
        if(this.tabCount == 0) {
            return;
        }

        int newScrollX = this.tabContainer.getChildAt(tabPosition).getTop() + positionOffset;
        if(tabPosition > 0 || positionOffset > 0) {
            newScrollX -= this.scrollOffset;
        }

        // Two calls in a row with the same position and offset start only one smooth scroll.
        if(newScrollX != this.lastScrollX) {
            this.lastScrollX = newScrollX;
            int tabHeight = this.tabContainer.getChildAt(tabPosition).getMeasuredHeight();
            // Centres the tab in the view: top 300, offset 0, tab height 120 and view height 400
            // give 300 + 60 - 200 = 160. newScrollX above only decides whether to scroll at all.
            this.smoothScrollTo(0, this.tabContainer.getChildAt(tabPosition).getTop() + positionOffset + tabHeight/2 - getMeasuredHeight()/2);
        }
    }

    /**
     * Builds the one vertical LinearLayout child that holds every tab, then sets sizes,
     * attributes, paints and layout params. setFillViewport stretches that child to at least the
     * view's height. setWillNotDraw(false) lets onDraw run, which a ScrollView otherwise skips.
     */
    private void init(AttributeSet attrs) {
        this.newComingIndexes = new ArrayList();
        this.setFillViewport(true);
        this.setWillNotDraw(false);
        this.tabContainer = new LinearLayout(this.context);
        this.tabContainer.setOrientation(LinearLayout.VERTICAL);
        this.tabContainer.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        this.addView(this.tabContainer);
        this.convertDimensionsToPx();
        this.readAttributes(attrs);
        this.initPaint();
        // Normal tabs get a height from dimension x80 and expanded tabs from x120, both at full
        // width. addTab picks one of these by shouldExpand, and also uses tabLayoutParams for the
        // two inner text views.
        this.tabLayoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, (int) AppRes.getDimension(R.dimen.x80));
        this.fillLayoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        this.expandedTabLayoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, (int) AppRes.getDimension(R.dimen.x120));
        this.pageChangeListener = new LorroRexKnowledgeTitleSlidingView.InnerPageChangeListener();
        this.paint.setAntiAlias(true);
        // Locale used by updateTabStyles to upper-case titles on API levels below 14.
        if(this.locale == null) {
            this.locale = this.getResources().getConfiguration().locale;
        }
    }

    /**
     * Converts the constructor's defaults to pixels, dp for most and sp for text size. For
     * example, scrollOffset 52 dp at density 2.0 becomes 104 px. This must run before
     * readAttributes, or XML values already in pixels would be converted a second time.
     */
    private void convertDimensionsToPx() {
        DisplayMetrics metrics = this.getResources().getDisplayMetrics();
        this.scrollOffset = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float)this.scrollOffset, metrics);
        this.dividerPadding = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float)this.dividerPadding, metrics);
        this.tabPadding = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float)this.tabPadding, metrics);
        this.dividerWidth = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float)this.dividerWidth, metrics);
        this.tabTextSize = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, (float)this.tabTextSize, metrics);
    }

    private void initPaint() {
        this.dividerPaint = new Paint();
        this.dividerPaint.setAntiAlias(true);
        this.dividerPaint.setStyle(Paint.Style.FILL);
    }

    //更新标签的样式
    //设置标题的字体大小、种类、颜色、文字换装换成大写
    private void updateTabStyles() {
        for(int i = 0; i < this.tabCount; ++i) {
            // Each child is the frame built in addTab. Its child 0 is the normal view and child 1
            // the selected one, and the j branches below style them by that order.
            FrameLayout frameLayoutView = (FrameLayout)this.tabContainer.getChildAt(i);
            frameLayoutView.setBackgroundResource(tabBackgroundResId);

            //设置标签内的类型、字体大小、颜色；都是直接读取完id，字符串，资源文件后直接写死设置
            for (int j = 0; j < frameLayoutView.getChildCount(); j++) {
                //判断是view是TextView 即文字标签
                View view = frameLayoutView.getChildAt(j);
                if (view instanceof TextView) {
                    TextView tv = (TextView) view;
                    tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP,DeviceUtils.px2dip(context, tabTextSize));
                    tv.setTypeface(this.typeface, this.typefaceStyle);

                    if (j == 0) {//j=0：普通模式
                        tv.setBackgroundResource(R.drawable.btn_gray_radio_x44_selector);
                        tv.setTextColor(tabTextColor);
                    } else {//j=1：选中模式
                        tv.setBackgroundResource(R.drawable.btn_blue_radio_x46_selector);
                        tv.setTextColor(selectedTextColor);
                    }

                    // Every tab is first reset to show its normal view. The branch below then
                    // flips the alphas for selectedPosition only, so a former selection is cleared
                    // in the same pass.
                    ViewHelper.setAlpha(this.tabViews.get(i).get("normal"), 1);
                    ViewHelper.setAlpha(this.tabViews.get(i).get("selected"), 0);
                    if(this.allCaps) {//设置大写
                        // Below API 14 the text itself is upper-cased with the view's locale.
                        // Otherwise setAllCaps changes it only on display.
                        if(Build.VERSION.SDK_INT < 14) {
                            tv.setText(tv.getText().toString().toUpperCase(this.locale));
                        } else {
                            tv.setAllCaps(true);
                        }
                    }

                    //选中状态： 标签放大，白色粗体文字
                    if(i == this.selectedPosition) {//当前选中标签
                        ViewHelper.setAlpha(this.tabViews.get(i).get("normal"), 0);
                        ViewHelper.setAlpha(this.tabViews.get(i).get("selected"), 1);

                        //设置按钮放大
                        ViewHelper.setPivotX(frameLayoutView, frameLayoutView.getMeasuredWidth() * 0.5F);
                        ViewHelper.setPivotY(frameLayoutView, frameLayoutView.getMeasuredHeight() * 0.5F);
                        ViewHelper.setScaleX(frameLayoutView, (1.0F + this.zoomMax));
                        ViewHelper.setScaleY(frameLayoutView, (1.0F + this.zoomMax));

                        // Both text views of the selected tab end with this colour and a bold
                        // face, replacing the colour chosen by j above. Unselected tabs get the
                        // other colour resource below.
                        tv.setTextColor(context.getResources().getColor(R.color.cl_ffffffff));
                        tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    } else {//最初默认的文字设置
                        ViewHelper.setPivotX(frameLayoutView, frameLayoutView.getMeasuredWidth() * 0.5F);
                        ViewHelper.setPivotY(frameLayoutView, frameLayoutView.getMeasuredHeight() * 0.5F);
                        ViewHelper.setScaleX(frameLayoutView, 1);
                        ViewHelper.setScaleY(frameLayoutView, 1);
                        tv.setTextColor(context.getResources().getColor(R.color.cl_ff131313));
                    }
                }
            }
        }
    }

    private void addIconTab(int position, int resId) {
        ImageButton imageButton = new ImageButton(this.getContext());
        imageButton.setImageResource(resId);
    }

    /**
     * Wraps the two title views in one tappable frame, inserts it at position in tabContainer, and
     * stores the pair in tabViews at the same index. Both lists must stay in step, which
     * populateTabs ensures by clearing both and adding positions in increasing order.
     */
    private void addTab(int position, TextView textview, TextView selectedView) {
        //有新内容的标题显示红点
        if (newComingIndexes.contains(position)){
            Drawable drawable = getResources().getDrawable(R.drawable.view_mainfragment_title_red);
            // setCompoundDrawables uses the drawable's own bounds, which are set on the same
            // object on the line before. The top of -measuredHeight/4 lifts the dot; measuredHeight
            // is 0 before the first measure.
            drawable.setBounds(0, -(measuredHeight/4), 16, 0);
            textview.setCompoundDrawables(null, null, drawable, null);
        }else {
            textview.setCompoundDrawables(null, null, null, null);
        }
        TitleView tabView = new TitleView(this.getContext());
        // Pads left, top and right by tabPadding and leaves the bottom at 0.
        tabView.setPadding(this.tabPadding, this.tabPadding, this.tabPadding, 0);

        // The indexes 0 and 1 are the ones updateTabStyles relies on to tell normal from selected.
        tabView.addView(textview, 0, this.tabLayoutParams);
        tabView.addView(selectedView, 1, this.tabLayoutParams);//添加两个textview，其中一个用作普通模式，一个用作点击模式

        tabView.setGestureDetectorListener(new GestureDetector.SimpleOnGestureListener() {
            // A tap moves the pager to this tab's page. Fading is turned off when the page changes
            // so the pages crossed on the way are not animated, and onPageScrollStateChanged turns
            // it back on once the pager is idle.
            public boolean onSingleTapConfirmed(MotionEvent motionEvent) {
                if (position != viewPager.getCurrentItem()) {
                    LorroRexKnowledgeTitleSlidingView.this.fadeEnabled = false;
                }
                viewPager.setCurrentItem(position, smoothScroll);
                currentPosition = position;
                // Centres the tapped tab at once instead of waiting for the pager's scroll
                // callbacks.
                scrollToTab(position, 0);
                if (titleClickListener != null){
                    titleClickListener.onTitleSingleTap(position);
                }
                return super.onSingleTapConfirmed(motionEvent);
            }
            // A double tap only notifies the listener. The pager is not moved.
            public boolean onDoubleTap(MotionEvent motionEvent) {
                if (titleClickListener != null){
                    titleClickListener.onTitleDoubleTap(position);
                }
                return super.onDoubleTap(motionEvent);
            }
        });

        this.tabContainer.addView(tabView, position, this.shouldExpand?this.expandedTabLayoutParams:this.tabLayoutParams);

        //在集合中添加每个标题
        Map<String,View> tabTextViews = new HashMap<>();
        // Starting alphas match an unselected tab. updateTabStyles later shows the selected view
        // on selectedPosition.
        ViewHelper.setAlpha(textview,1.0f);
        tabTextViews.put("normal",textview);

        ViewHelper.setAlpha(selectedView,0.0f);
        tabTextViews.put("selected",selectedView);

        this.tabViews.add(position,tabTextViews);
    }

    //添加文字标题
    private void addTextTab(int position, String title) {
        //普通状态的标题
        TextView tab = new TextView(this.getContext());
        tab.setText(title);
        // Both views carry the same title; the selected one starts at alpha
        // 0 and is cross-faded in.
        tab.setGravity(Gravity.CENTER);
        // Single line with no font padding keeps each title on one row, centred in the fixed tab
        // height.
        tab.setSingleLine();
        tab.setIncludeFontPadding(false);

        //选中状态的标题
        TextView selectedTab = new TextView(this.getContext());
        selectedTab.setText(title);
        selectedTab.setGravity(Gravity.CENTER);
        selectedTab.setSingleLine();
        selectedTab.setIncludeFontPadding(false);

        this.addTab(position, tab, selectedTab);
    }

    private Bitmap drawableToBitmap(Drawable drawable) {
        int width = drawable.getIntrinsicWidth();
        int height = drawable.getIntrinsicHeight();
        // Opaque drawables get RGB_565 with no alpha channel.
        // Intrinsic width and height must be positive or createBitmap throws.
        Bitmap bitmap = Bitmap.createBitmap(width, height, drawable.getOpacity() != PixelFormat.OPAQUE?Bitmap.Config.ARGB_8888:Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * Reads the two framework attributes from ATTRS, then the HomeTitleSlidingView styleable by
     * index. Each read falls back to the current field, so constructor defaults survive when the
     * XML leaves an attribute out. The indexes are positions in that styleable, so reordering its
     * attributes changes what each read returns.
     */
    @SuppressLint("ResourceType")
    private void readAttributes(AttributeSet attrs) {
        TypedArray a = this.context.obtainStyledAttributes(attrs, ATTRS);
        this.tabTextSize = a.getDimensionPixelSize(0, this.tabTextSize);
        this.tabTextColor = a.getColor(1, this.tabTextColor);
        a.recycle();
        a = this.context.obtainStyledAttributes(attrs, R.styleable.HomeTitleSlidingView);
        this.indicatorColor = a.getColor(2, this.indicatorColor);
        this.dividerColor = a.getColor(0, this.dividerColor);
        this.indicatorHeight = a.getDimensionPixelSize(3, this.indicatorHeight);
        this.dividerPadding = a.getDimensionPixelSize(1, this.dividerPadding);
        this.tabPadding = a.getDimensionPixelSize(10, this.tabPadding);
        this.tabBackgroundResId = a.getResourceId(9, this.tabBackgroundResId);
        this.shouldExpand = a.getBoolean(7, this.shouldExpand);
        this.scrollOffset = a.getDimensionPixelSize(6, this.scrollOffset);
        this.allCaps = a.getBoolean(11, this.allCaps);
        this.selectedTextColor = a.getColor(12, this.selectedTextColor);
        this.zoomMax = a.getFloat(5, this.zoomMax);
        this.smoothScroll = a.getBoolean(8, this.smoothScroll);
        a.recycle();
    }

    /**
     * Rebuilds every tab from the pager's adapter. It clears tabViews and the container, then adds
     * one tab per page, choosing icon or text by the adapter's type. A null page title throws at
     * toString. An adapter with no pages leaves the strip empty, and scrollToTab then returns
     * early.
     */
    public void populateTabs() {
        if(tabViews!=null && tabViews.size()>0){
            for(Map m:tabViews){
                m.clear();
            }
            tabViews.clear();
        }
        this.tabContainer.removeAllViews();
        this.tabCount = this.viewPager.getAdapter().getCount();

        //添加标签到视图中
        for(int i = 0; i < this.tabCount; ++i) {
            if(this.viewPager.getAdapter() instanceof LorroRexKnowledgeTitleSlidingView.PageIconProvider) {
                this.addIconTab(i, ((LorroRexKnowledgeTitleSlidingView.PageIconProvider)this.viewPager.getAdapter()).getPageIconResId(i));
            } else {
                this.addTextTab(i, this.viewPager.getAdapter().getPageTitle(i).toString());
            }
        }

        //其实就是整个空间变化后调用更新方法
        ViewTreeObserver vto = this.getViewTreeObserver();
        // Centring and styling wait for the next layout pass, when the new tabs have their
        // positions and sizes. The listener removes itself, so it runs once per rebuild.
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            public void onGlobalLayout() {
                LorroRexKnowledgeTitleSlidingView.this.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                currentPosition = viewPager.getCurrentItem();
                scrollToTab(currentPosition, 0);
                updateTabStyles();
            }
        });
    }

    /**
     * During a swipe, fadeValue is the progress toward page position+1. The tab at position fades
     * back to its normal view and shrinks, while the next one fades to selected and grows. For
     * example, offset 0.25 with zoomMax 0.3 scales the first tab to 1 + 0.75×0.3 = 1.225 with its
     * selected view at alpha 0.75. The next tab scales to 1.075 with its selected view at alpha
     * 0.25.
     */
    protected void applyTabTransform(View previousTab, View selectedTab, float fadeValue, int position) {
        if(this.scrollState != LorroRexKnowledgeTitleSlidingView.ScrollState.IDLE) {
            if(previousTab != null) {
                ViewHelper.setAlpha(this.tabViews.get(position).get("normal"), fadeValue);
                ViewHelper.setAlpha(this.tabViews.get(position).get("selected"), 1.0f - fadeValue);

                float zoom = 1.0f + (1.0f - fadeValue)*this.zoomMax;
                ViewHelper.setPivotX(previousTab, previousTab.getMeasuredWidth() * 0.5F);
                ViewHelper.setPivotY(previousTab, previousTab.getMeasuredHeight() * 0.5F);
                ViewHelper.setScaleX(previousTab, zoom);
                ViewHelper.setScaleY(previousTab, zoom);
            }

            if(selectedTab != null) {
                ViewHelper.setAlpha(this.tabViews.get(position + 1).get("normal"), 1.0f - fadeValue);
                ViewHelper.setAlpha(this.tabViews.get(position + 1).get("selected"), fadeValue);

                float zoom = 1.0f + (fadeValue * this.zoomMax);
                ViewHelper.setPivotX(selectedTab, selectedTab.getMeasuredWidth() * 0.5F);
                ViewHelper.setPivotY(selectedTab, selectedTab.getMeasuredHeight() * 0.5F);
                ViewHelper.setScaleX(selectedTab, zoom);
                ViewHelper.setScaleY(selectedTab, zoom);
            }

        }
    }

    /**
     * Keeps the spec sizes rather than the measured result. addTab reads measuredHeight from here.
     */
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        measuredWidth = MeasureSpec.getSize(widthMeasureSpec);
        measuredHeight = MeasureSpec.getSize(heightMeasureSpec);
    }
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if(!this.isInEditMode() && this.tabCount != 0) {
            int height = this.getHeight();
            canvas.drawRect(0.0F, height, (float)this.tabContainer.getWidth(), height, this.dividerPaint);
            View currentTab = this.tabContainer.getChildAt(this.currentPosition);
            float lineLeft = (float)currentTab.getLeft();
            float lineRight = (float)currentTab.getRight();
            // While a swipe is in progress, each edge is blended between the current and the next
            // tab by positionOffset. For example, lefts 0 and 100 at offset 0.4 give 40.
            if(this.positionOffset > 0.0F && this.currentPosition < this.tabCount - 1) {
                View nextTab = this.tabContainer.getChildAt(this.currentPosition + 1);
                float nextTabLeft = (float)nextTab.getLeft();
                float nextTabRight = (float)nextTab.getRight();
                lineLeft = nextTabLeft * this.positionOffset + (1.0F - this.positionOffset) * lineLeft;
                lineRight = nextTabRight * this.positionOffset + (1.0F - this.positionOffset) * lineRight;
            }
            int indicatorWidth = (int) getResources().getDimension(R.dimen.x68);
            // Centres a bar of width x68 between the blended edges. For example, edges 40 and 140
            // with width 68 give 90 − 34 = 56.
            int lineLeftOffset = (int) ((lineRight + lineLeft)/2.0F - indicatorWidth/2);

            canvas.save();
            GradientDrawable drawable = createIndicatorDrawable(selectedTextColor,selectedTextColor);
            drawable.setBounds(lineLeftOffset, height - indicatorHeight, indicatorWidth + lineLeftOffset, height);
            canvas.restore();
        }
    }
    /**
     * Any colour at or below zero falls back to the cl_ff0082fe resource for both ends. ARGB ints
     * with an alpha byte of 0x80 or more are negative, so -1, the default selected text colour,
     * takes this branch.
     */
    public GradientDrawable createIndicatorDrawable(int indicatorColorStart,int indicatorColorEnd) {
        int[] colors;
        if (indicatorColorStart <= 0 || indicatorColorEnd <= 0){
            indicatorColorStart = AppRes.getColor(R.color.cl_ff0082fe);
            indicatorColorEnd = indicatorColorStart;
            colors = new int[]{indicatorColorStart, indicatorColorEnd};
        }else {
            colors = new int[]{indicatorColorStart, indicatorColorEnd};
        }
        GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors);
        drawable.setShape(GradientDrawable.RECTANGLE);
        // The rectangle is x40 by x4. A corner radius of half indicatorHeight rounds the ends, so
        // a height of 8 gives a radius of 4.
        drawable.setSize((int) getResources().getDimension(R.dimen.x40), (int) getResources().getDimension(R.dimen.x4));
        drawable.setGradientCenter(0, (int) getResources().getDimension(R.dimen.x40));
        drawable.setGradientRadius(180);
        drawable.setCornerRadius(indicatorHeight/2.0F);
        return drawable;
    }
    /**
     * Restores only currentPosition. The cast expects the state produced by onSaveInstanceState
     * below.
     */
    public void onRestoreInstanceState(Parcelable state) {
        SavedState savedState = (SavedState)state;
        super.onRestoreInstanceState(savedState.getSuperState());
        this.currentPosition = savedState.currentPosition;
        this.requestLayout();
    }
    /**
     * Stores currentPosition together with the ScrollView's own saved state.
     */
    public Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        SavedState savedState = new SavedState(superState);
        savedState.currentPosition = this.currentPosition;
        return savedState;
    }

    public void setDividerColor(int dividerColor) {
        this.dividerColor = dividerColor;
        this.invalidate();
    }

    /**
     * The value is converted from dp to pixels, so 6 at density 2.0 gives 12.
     */
    public void setDividerPaddingTopBottom(int dividerPaddingPx) {
        this.dividerPadding = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float)dividerPaddingPx, this.getResources().getDisplayMetrics());
        this.invalidate();
    }

    public void setFadeEnabled(boolean fadeEnabled) {
        this.fadeEnabled = fadeEnabled;
    }

    public void setIndicatorColor(int indicatorColor) {
        this.indicatorColor = indicatorColor;
        this.invalidate();
    }

    /**
     * Converted from dp to pixels like the divider padding. For example, 4 at density 2.0 gives 8.
     */
    public void setIndicatorHeight(int indicatorLineHeightPx) {
        this.indicatorHeight = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float)indicatorLineHeightPx, this.getResources().getDisplayMetrics());
        this.invalidate();
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.pageListener = listener;
    }


    /**
     * Restyles the tabs at once. The pager is not moved.
     */
    public void setSelectedPosition(int postion) {
        this.selectedPosition = postion;
        this.updateTabStyles();
    }

    public void setSelectedTextColor(int textColor) {
        this.selectedTextColor = textColor;
        this.updateTabStyles();
    }

    /**
     * Rebuilds every tab with the new layout params, so the pager must already be set.
     */
    public void setShouldExpand(boolean shouldExpand) {
        this.shouldExpand = shouldExpand;
        this.populateTabs();
    }

    /**
     * Index i in the list is treated as pager position i when addTab decides on the red dot. Tabs
     * are rebuilt only when isNeedToShowNewComming is true. Otherwise the marks take effect at the
     * next populateTabs.
     */
    public void setSubjects(List<Subject> subjects,boolean isNeedToShowNewComming){
        this.subjects = subjects;
        newComingIndexes.clear();
        for (int i = 0; i < subjects.size(); i++) {
            if (subjects.get(i).getNew_coming()){
                newComingIndexes.add(i);
            }
        }
        if (isNeedToShowNewComming)
            populateTabs();
    }

    public void setTabBackground(int resId) {
        this.tabBackgroundResId = resId;
        this.updateTabStyles();
    }

    /**
     * Converted from dp to pixels. addTab applies the padding when tabs are next built.
     */
    public void setTabPaddingLeftRight(int paddingPx) {
        this.tabPadding = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float)paddingPx, this.getResources().getDisplayMetrics());
        this.updateTabStyles();
    }

    //设置文字颜色
    public void setTextColor(int textColor) {
        this.tabTextColor = textColor;
        this.updateTabStyles();
    }

    //设置文字大小
    public void setTextSize(int textSizeSp) {
        this.tabTextSize = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,DeviceUtils.px2dip(context, textSizeSp), getResources().getDisplayMetrics());
        this.updateTabStyles();
    }
    public void setOnPagerTitleItemClickListener(OnPagerTitleItemClickListener listener){
        titleClickListener = listener;
    }

    /**
     * The pager is stored before the adapter check, and a missing adapter then throws. Otherwise
     * the inner listener is installed on the pager, and it forwards every callback to
     * pageListener.
     */
    public void setViewPager(VerticalViewPager pager) {
        this.viewPager = pager;
        if(pager.getAdapter() == null) {
            throw new IllegalStateException("ViewPager does not have adapter instance.");
        } else {
            this.viewPager.setOnPageChangeListener(this.pageChangeListener);
        }
    }

    /**
     * Takes effect on the next transform or restyle. Current scales stay until then.
     */
    public void setZoomMax(float zoomMax) {
        this.zoomMax = zoomMax;
    }

    public int getSelectedPosition(){
        return selectedPosition;
    }

    static {
        ATTRS = new int[]{android.R.attr.textSize, android.R.attr.textColor};
    }
    /**
     * Turns pager callbacks into scrolling, fading and restyling of the strip, then forwards each
     * one to pageListener if it is set.
     */
    private class InnerPageChangeListener implements ViewPager.OnPageChangeListener {
        private int lastPage = 0;

        private InnerPageChangeListener() {
        }

        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // Both the position and the offset are stored on the view so onDraw can blend the
            // indicator edges.
            currentPosition = position;
            LorroRexKnowledgeTitleSlidingView.this.positionOffset = positionOffset;
            if(tabContainer != null && tabContainer.getChildAt(position) != null) {
                // Scrolls in step with the page: a tab 200 high at offset 0.5 adds 100.
                int newScrollX = (int)((float)tabContainer.getChildAt(position).getHeight() * positionOffset);
                scrollToTab(position, newScrollX);
            }

            invalidate();
            if(pageListener != null) {
                pageListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            // A swipe starting from rest records the pager's current item. If the scrolled-from
            // position equals that item the swipe is moving forward and is marked GOING_RIGHT,
            // otherwise GOING_LEFT.
            if(scrollState == ScrollState.IDLE && positionOffset > 0.0F) {
                previousPosition = viewPager.getCurrentItem();
                scrollState = position == previousPosition?ScrollState.GOING_RIGHT:ScrollState.GOING_LEFT;
            }

            // Checked on every call so a swipe that turns back past its starting page flips
            // direction.
            boolean leftToRight = position == previousPosition;
            if(scrollState == ScrollState.GOING_RIGHT && !leftToRight) {
                scrollState = ScrollState.GOING_LEFT;
            } else if(scrollState == ScrollState.GOING_LEFT && leftToRight) {
                scrollState = ScrollState.GOING_RIGHT;
            }

            if(isNearZero(positionOffset)) {
                positionOffset = 0.0F;
            }

            // At the last page position+1 has no child and getChildAt returns null, which
            // applyTabTransform checks for.
            View previousTab = tabContainer.getChildAt(position);
            View selectedTab = tabContainer.getChildAt(position + 1);
            // A settled offset ends the swipe, so the next nonzero offset starts a fresh direction
            // check.
            if(positionOffset == 0.0F) {
                scrollState = ScrollState.IDLE;
            }

            if(fadeEnabled) {
                applyTabTransform(previousTab, selectedTab, positionOffset, position);
            }
        }

        public void onPageScrollStateChanged(int state) {
            // When idle: snap to the final tab and allow fading again after a
            // tap-driven jump.
            if(state == ViewPager.SCROLL_STATE_IDLE) {
                scrollToTab(viewPager.getCurrentItem(), 0);
                fadeEnabled = true;
            }

            if(pageListener != null) {
                pageListener.onPageScrollStateChanged(state);
            }

        }

        /**
         * Restyling here shows the new page's tab as selected, even after a tap jump that ran with
         * fading turned off.
         */
        public void onPageSelected(int position) {
            selectedPosition = position;
            if (pageListener != null) {
                pageListener.onPageSelected(position);
            }
            lastPage = selectedPosition;
            updateTabStyles();
        }

    }

    /**
     * Reports taps with the tab's position. The single-tap callback fires after the pager has
     * already been asked to move.
     */
    public interface OnPagerTitleItemClickListener{
        void onTitleDoubleTap(int position);
        void onTitleSingleTap(int position);
    }

    /**
     * Swipe direction used by onPageScrolled. GOING_RIGHT means moving from the pager's current
     * item toward the next page.
     */
    private static enum ScrollState {
        IDLE,
        GOING_LEFT,
        GOING_RIGHT;

        private ScrollState() {
        }
    }

    /**
     * populateTabs sends adapters that implement this to its icon branch instead of the text
     * titles.
     */
    public interface PageIconProvider {
        int getPageIconResId(int position);
    }

    /**
     * Parcels currentPosition after the super state. writeToParcel and the Parcel constructor must
     * read and write in the same order.
     */
    static class SavedState extends BaseSavedState {
        int currentPosition;
        public static final Creator<LorroRexKnowledgeTitleSlidingView.SavedState> CREATOR = new Creator<LorroRexKnowledgeTitleSlidingView.SavedState>() {
            public LorroRexKnowledgeTitleSlidingView.SavedState createFromParcel(Parcel in) {
                return new LorroRexKnowledgeTitleSlidingView.SavedState(in);
            }

            public LorroRexKnowledgeTitleSlidingView.SavedState[] newArray(int size) {
                return new LorroRexKnowledgeTitleSlidingView.SavedState[size];
            }
        };

        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeInt(this.currentPosition);
        }

        public SavedState(Parcelable superState) {
            super(superState);
        }

        private SavedState(Parcel in) {
            super(in);
            this.currentPosition = in.readInt();
        }
    }

}
