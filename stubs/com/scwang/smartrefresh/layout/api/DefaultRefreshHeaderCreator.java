// Stand-in for SmartRefreshLayout 1.x DefaultRefreshHeaderCreator (library not served on Maven Central).
package com.scwang.smartrefresh.layout.api;

import android.content.Context;

import androidx.annotation.NonNull;

/** Makes the header of every layout that has none of its own. */
public interface DefaultRefreshHeaderCreator {

    @NonNull
    RefreshHeader createRefreshHeader(@NonNull Context context, @NonNull RefreshLayout layout);
}
