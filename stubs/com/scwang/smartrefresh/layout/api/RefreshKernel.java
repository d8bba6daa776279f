// Stand-in for SmartRefreshLayout 1.x RefreshKernel (library not served on Maven Central).
package com.scwang.smartrefresh.layout.api;

import androidx.annotation.NonNull;

/** Handle a header or footer gets to talk back to the layout it sits in. */
public interface RefreshKernel {

    /** The layout this kernel belongs to. */
    @NonNull
    RefreshLayout getRefreshLayout();
}
