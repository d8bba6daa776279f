package com.lorrorex.courser.common.base;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.lorrorex.base.error.BaseErrorView;

/**
 * Fragment base of the older pages: {@link com.lorrorex.base.ui.BaseFragment} with the error view
 * placed in a container the page names, the host activity as a field, and a reload hook called
 * when the user retries from the error view.
 */
public class BaseFragment extends com.lorrorex.base.ui.BaseFragment {

    /** The activity the fragment is attached to; null when detached. */
    protected Activity hostActivity;

    /** The error view added by {@link #initErrorView(ViewGroup)}. */
    protected BaseErrorView baseErrorView;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        hostActivity = activity;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        hostActivity = null;
    }

    /** The host activity as a context (null when detached). */
    protected Context getHostContext() {
        return hostActivity != null ? hostActivity : getContext();
    }

    /** Adds the error view to container; a retry shows loading and calls {@link #onReload()}. */
    protected void initErrorView(ViewGroup container) {
        if (container == null) {
            return;
        }
        attachErrorView(container);
        baseErrorView = errorView;
    }

    @Override
    protected void onErrorRetry() {
        onReload();
    }

    /** Called when the user asks to load again from the error view. */
    protected void onReload() {
    }

    /** Shows the error view in the given state. */
    protected void setErrorState(BaseErrorView.ErrorState state) {
        showErrorType(state);
    }

    protected void showErrorView(BaseErrorView.ErrorState state) {
        showErrorType(state);
    }

    protected void showErrorState(BaseErrorView.ErrorState state) {
        showErrorType(state);
    }

    /** Back was pressed while this page shows; true when the page handled it. */
    public boolean onBackPressed() {
        return false;
    }

    /** Runs the first time the page is shown to the user (in a pager, when it becomes visible). */
    protected void onLazyLoad() {
    }

    private boolean lazyLoaded;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && !lazyLoaded && isAdded()) {
            lazyLoaded = true;
            onLazyLoad();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getUserVisibleHint() && !lazyLoaded) {
            lazyLoaded = true;
            onLazyLoad();
        }
    }
}
