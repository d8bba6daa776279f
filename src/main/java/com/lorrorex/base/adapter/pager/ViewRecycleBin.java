/*
 * Keeps detached pager views in scrap piles so RecyclingPagerAdapter can hand one back to getView.
 * There is one SparseArray pile per view type, keyed by the page position each view last showed.
 * setViewTypeCount must run first because it creates the piles, and pile 0 doubles as the default
 * pile when there is one type. Lookups prefer a view from the same position and otherwise take the
 * one with the highest key.
 */
package com.lorrorex.base.adapter.pager;

import android.os.Build;
import android.util.SparseArray;
import android.view.View;

public class ViewRecycleBin {
    private SparseArray<View> defaultScrapViews;
    private SparseArray<View>[] scrapViewsByType;
    private int viewTypeCount;
    private View[] activeViews = new View[0];
    private int[] activeViewTypes = new int[0];

    private void pruneScrapViews() {
        // Each pile keeps at most activeViews.length views and drops those with the highest
        // position keys. A pile of 5 with a limit of 2 loses keyAt(4), keyAt(3) and keyAt(2).
        final int maxViews = this.activeViews.length;
        final int viewTypeCount = this.viewTypeCount;
        final SparseArray<View>[] scrapViewsByType = this.scrapViewsByType;

        for (int i = 0; i < viewTypeCount; ++i) {
            final SparseArray<View> scrapPile = scrapViewsByType[i];
            int size = scrapPile.size();
            final int extras = size - maxViews;
            size--;
            for (int j = 0; j < extras; j++) {
                scrapPile.remove(scrapPile.keyAt(size--));
            }
        }
    }

    static View retrieveFromScrap(SparseArray<View> scrapViews, int position) {
        int size = scrapViews.size();
        if (size > 0) {
            // See if we still have a view for this position.
            for (int i = 0; i < size; i++) {
                int fromPosition = scrapViews.keyAt(i);
                View view = scrapViews.get(fromPosition);
                // An exact position match hands getView the view that last showed this same page.
                if (fromPosition == position) {
                    scrapViews.remove(fromPosition);
                    return view;
                }
            }
            // With no match, the entry with the highest position key is taken and removed. An
            // empty pile returns null.
            int index = size - 1;
            View r = scrapViews.valueAt(index);
            scrapViews.remove(scrapViews.keyAt(index));
            return r;
        } else {
            return null;
        }
    }

    void addScrapView(View scrap, int position, int viewTypeCount) {
        if (this.viewTypeCount == 1) {
            // A view already stored at the same position is replaced and drops out of the pile.
            // The viewTypeCount argument indexes the piles, and a value outside the array throws
            // ArrayIndexOutOfBoundsException.
            this.defaultScrapViews.put(position, scrap);
        } else {
            scrapViewsByType[viewTypeCount].put(position, scrap);
        }

        if (Build.VERSION.SDK_INT >= 14) {
            // setAccessibilityDelegate exists from API 14. Clearing it keeps a delegate set for
            // one page from following the view to another.
            scrap.setAccessibilityDelegate((View.AccessibilityDelegate) null);
        }

    }

    View getScrapView(int position, int viewTypeCount) {
        if (this.viewTypeCount == 1) {
            return retrieveFromScrap(this.defaultScrapViews, position);
        } else {
            // A type outside the piles yields no scrap view instead of an exception.
            return viewTypeCount >= 0 && viewTypeCount < this.scrapViewsByType.length ? retrieveFromScrap(this.scrapViewsByType[viewTypeCount], position) : null;
        }
    }

    void scrapActiveViews() {
        View[] activeViews = this.activeViews;
        int[] activeViewTypes = this.activeViewTypes;
        boolean multipleScraps = viewTypeCount > 1;
        SparseArray<View> scrapViews = defaultScrapViews;
        int i = activeViews.length;
        for (i--; i >= 0; --i) {
            View victim = activeViews[i];
            if (victim != null) {
                int whichScrap = activeViewTypes[i];
                // The slot is cleared before filing, so each active view is scrapped once, keyed
                // by its slot index.
                activeViews[i] = null;
                activeViewTypes[i] = -1;
                // Negative types, such as the -1 used for views that must not be recycled, are
                // dropped instead of scrapped.
                if (this.shouldRecycleViewType(whichScrap)) {
                    if (multipleScraps) {
                        scrapViews = scrapViewsByType[whichScrap];
                    }

                    scrapViews.put(i, victim);
                    if (Build.VERSION.SDK_INT >= 14) {
                        victim.setAccessibilityDelegate((View.AccessibilityDelegate) null);
                    }
                }
            }
        }

        // Trimming runs after every scrap, so the piles stay within the active view limit.
        this.pruneScrapViews();
    }

    public void setViewTypeCount(int viewTypeCount) {
        if (viewTypeCount < 1) {
            throw new IllegalArgumentException("Can't have a viewTypeCount < 1");
        } else {
            // Fresh piles replace any existing ones and discard views already scrapped. A count
            // below 1 is rejected above.
            SparseArray[] scrapViews = new SparseArray[viewTypeCount];

            for (int i = 0; i < viewTypeCount; ++i) {
                scrapViews[i] = new SparseArray();
            }

            this.viewTypeCount = viewTypeCount;
            this.defaultScrapViews = scrapViews[0];
            this.scrapViewsByType = scrapViews;
        }
    }

    protected boolean shouldRecycleViewType(int viewType) {
        // Overridable filter. By default every non-negative type is recycled.
        return viewType >= 0;
    }
}
