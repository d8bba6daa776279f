// Stand-in for SmartRefreshLayout 1.x SpinnerStyle (library not served on Maven Central).
package com.scwang.smartrefresh.layout.constant;

/** How a header or footer moves while the content is pulled. */
public enum SpinnerStyle {
    Translate,
    Scale,
    FixedBehind,
    FixedFront,
    MatchLayout
}
