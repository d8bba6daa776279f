/*
 * Shows one dot per adapter page and follows a ViewPager. setViewPager registers the indicator as
 * the pager's listener and builds the dots, and select recolours them. All three page callbacks
 * are forwarded to the optional listener. The number of dots is fixed when setViewPager runs, so a
 * later change in adapter size shows only after calling it again.
 */
package com.lorrorex.courser.common.view.custom.viewpagerindicator;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * A row of dots, one per page of a ViewPager, with the current page's dot highlighted. Page
 * changes are passed on to the listener set with {@link #setOnPageChangeListener}.
 */
public class IconPageIndicator extends FrameLayout implements ViewPager.OnPageChangeListener {

    private final LinearLayout iconsLayout;
    private ViewPager viewPager;
    private ViewPager.OnPageChangeListener listener;

    public IconPageIndicator(Context context) {
        this(context, null);
    }

    public IconPageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        iconsLayout = new LinearLayout(context);
        iconsLayout.setOrientation(LinearLayout.HORIZONTAL);
        addView(iconsLayout, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    /** The layout holding one ImageView per page. */
    public ViewGroup getIconsLayout() {
        return iconsLayout;
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.listener = listener;
    }

    /** Follows pager and builds one dot per page. */
    public void setViewPager(ViewPager pager) {
        // Stops following the previous pager, so that switching pagers does not leave the
        // indicator updated by both.
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(this);
        }
        viewPager = pager;
        // The pager must be non-null; it is dereferenced here.
        pager.addOnPageChangeListener(this);
        iconsLayout.removeAllViews();
        PagerAdapter adapter = pager.getAdapter();
        // Without an adapter no dots are built, so the adapter has to be set before this call.
        int count = adapter == null ? 0 : adapter.getCount();
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, getResources().getDisplayMetrics());
        for (int i = 0; i < count; i++) {
            ImageView dot = new ImageView(getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
            // Half of the dot size on each side puts one dot width between neighbours; at density
            // 2.5 the 15px dot gets 7px margins through integer division.
            lp.leftMargin = size / 2;
            lp.rightMargin = size / 2;
            iconsLayout.addView(dot, lp);
        }
        // Highlights the starting page straight away, without waiting for the first page change.
        select(pager.getCurrentItem());
    }

    private void select(int position) {
        for (int i = 0; i < iconsLayout.getChildCount(); i++) {
            // Each dot gets a drawable of its own, so colouring one does not change the others.
            GradientDrawable d = new GradientDrawable();
            d.setShape(GradientDrawable.OVAL);
            // A position outside the dot range leaves every dot grey.
            d.setColor(i == position ? 0xFF0082FE : 0xFFCCCCCC);
            ((ImageView) iconsLayout.getChildAt(i)).setImageDrawable(d);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (listener != null) {
            listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        // Dots are updated before the listener is called, so the listener already sees the new
        // selection.
        select(position);
        if (listener != null) {
            listener.onPageSelected(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (listener != null) {
            listener.onPageScrollStateChanged(state);
        }
    }
}
