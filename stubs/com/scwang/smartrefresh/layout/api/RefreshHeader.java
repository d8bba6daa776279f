// Stand-in for SmartRefreshLayout 1.x RefreshHeader (library not served on Maven Central).
package com.scwang.smartrefresh.layout.api;

/** A view shown above the content while pulling down and refreshing. */
public interface RefreshHeader extends RefreshInternal {
}
