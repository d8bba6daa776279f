package com.lorrorex.base.adapter.pager;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

/**
 * A PagerAdapter whose page objects are plain views, reused per view type through ViewRecycleBin.
 */
public abstract class RecyclingPagerAdapter extends PagerAdapter {
    static final int NO_VIEW_TYPE = -1;

    private final ViewRecycleBin recycleBin;

    public RecyclingPagerAdapter() {
        this(new ViewRecycleBin());
    }

    RecyclingPagerAdapter(ViewRecycleBin viewRecycleBin) {
        recycleBin = viewRecycleBin;
        // This overridable method runs inside the constructor, before subclass fields are set. It
        // must return a constant of at least 1, or IllegalArgumentException is thrown.
        recycleBin.setViewTypeCount(getViewTypeCount());
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        final View view = (View) object;
        container.removeView(view);

        final int viewType = getItemViewType(position);
        if (viewType != NO_VIEW_TYPE) {
            // A view is scrapped under its position only after it leaves the container.
            // NO_VIEW_TYPE views are dropped.
            recycleBin.addScrapView(view, position, viewType);
        }
    }

    /**
     * Return the number of types of Views that will be created by {@link #getView}.
     * Each type represents a set of views that can be converted
     * in {@link #getView}.
     * If the adapter always returns the same type of View for all items, this method should return 1.
     *
     * @return The number of types Views that will be created by this adapter
     * @see #getItemViewType(int)
     */
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        final int viewType = getItemViewType(position);
        final View view;
        if (viewType != NO_VIEW_TYPE) {
            // The scrap view may be null, in which case getView has to create a view.
            final View scrapView = recycleBin.getScrapView(position, viewType);
            view = getView(position, scrapView, container);
        } else {
            view = getView(position, null, container);
        }
        // The returned view must have no parent, or addView throws IllegalStateException.
        container.addView(view);
        return view;
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        // The page object is the view itself.
        return view == object;
    }

    /**
     * Returns an integer indicating the type of View that will be created by
     * {@link #getView} at the specified position.
     * Each type represents a set of views that can be converted
     * in {@link #getView}.
     * Returning {@link #NO_VIEW_TYPE} indicates that the view should not be recycled.
     * <p/>
     * The default implementation of this method returns 0, making the assumption of
     * a single view type for the adapter.
     *
     * @param position The item index of interest
     * @return A nonnegative integer less than {@link #getViewTypeCount()} or
     * {@link #NO_VIEW_TYPE} to indicate the item should not be recycled.
     */
    public int getItemViewType(int position) {
        return 0;
    }

    public abstract View getView(int position, View convertView, ViewGroup container);

    @Override
    public void notifyDataSetChanged() {
        // Shown views move to scrap before ViewPager asks for pages again.
        recycleBin.scrapActiveViews();
        super.notifyDataSetChanged();
    }
}
