// Stand-in for SmartRefreshLayout 1.x DefaultRefreshFooterCreator (library not served on Maven Central).
package com.scwang.smartrefresh.layout.api;

import android.content.Context;

import androidx.annotation.NonNull;

/** Makes the footer of every layout that has none of its own. */
public interface DefaultRefreshFooterCreator {

    @NonNull
    RefreshFooter createRefreshFooter(@NonNull Context context, @NonNull RefreshLayout layout);
}
