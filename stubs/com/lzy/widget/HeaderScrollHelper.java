// Stand-in for lzy view-core HeaderScrollHelper (com.lzy.widget:view-core is not served on Maven Central).
package com.lzy.widget;

import android.view.View;

/** Helps a header pager scroll its pages: each page names the view that scrolls. */
public class HeaderScrollHelper {

    /** A page of a header pager. */
    public interface ScrollableContainer {
        /** The view inside the page that scrolls (a list, scroll view or web view). */
        View getScrollableView();
    }
}
