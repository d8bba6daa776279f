package com.lorrorex.courser.product.widget.headerview;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.lorrorex.base.error.BaseErrorView;
import com.lorrorex.courser.common.base.BaseFragment;
import com.lzy.widget.HeaderScrollHelper;

/**
 * Base type for the fragments that ProductDetailPagerAdapter pages through; it adds the
 * HeaderScrollHelper.ScrollableContainer contract.
 */
public abstract class HeaderViewPagerFragment extends BaseFragment implements HeaderScrollHelper.ScrollableContainer {

    /** The host activity (null while detached). */
    protected Context getFragmentContext() {
        return getHostActivity();
    }

    /** Same as getFragmentContext. */
    protected Activity getHostContext() {
        return getHostActivity();
    }

    /** Lays the error view into container (see attachErrorView). */
    protected void setupErrorView(ViewGroup container) {
        attachErrorView(container);
    }

    /** Same as setupErrorView(ViewGroup). */
    protected void setErrorView(ViewGroup container) {
        attachErrorView(container);
    }

    /** Shows the error view in the given state. */
    protected void setupErrorView(BaseErrorView.ErrorState state) {
        showErrorType(state);
    }

    /** Shows the error view in the given state. */
    protected void showErrorView(BaseErrorView.ErrorState state) {
        showErrorType(state);
    }

    /** Retry on the error view loads the page again. */
    @Override
    protected void onErrorRetry() {
        onLoadData();
    }

    /** Loads the page's data (again); pages override it. */
    protected void onLoadData() {
    }
}
