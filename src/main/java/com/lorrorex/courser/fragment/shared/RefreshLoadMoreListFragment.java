package com.lorrorex.courser.fragment.shared;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;

import com.lorrorex.base.error.BaseErrorView.ErrorState;
import com.lorrorex.base.util.NetworkUtils;
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.courser.eventbus.base.LoadDataCompletedEvent;
import com.lorrorex.courser.model.base.LoadDataErrorEvent;
import com.lorrorex.courser.model.base.ModelBase;
import com.lorrorex.courser.model.base.RefreshLoadMoreModel;

/**
 * A page listing a model's data in a {@link RefreshListView}: the page's content view holds the
 * list (or the page places it), pulling the list down reloads, and reaching its end loads the
 * model's next page. The model reports each load under the page's event key; the error view lies
 * over the content.
 */
public abstract class RefreshLoadMoreListFragment<T> extends ModelBaseFragment
        implements AdapterView.OnItemClickListener, RefreshListView.OnRefreshListener {

    protected RefreshListView list;
    /** The same list as {@link #list}. */
    protected RefreshListView listView;
    /** A refresh is under way. */
    protected boolean refreshing;

    protected abstract BaseAdapter createAdapter();

    protected abstract ViewGroup createContentView(LayoutInflater inflater, ViewGroup container,
                                                   Bundle savedInstanceState);

    protected abstract int getListViewId();

    protected abstract ModelBase<T> getModel();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout rootView = new FrameLayout(getHostContext());
        initErrorView(rootView);
        hideErrorView();
        ViewGroup content = createContentView(inflater, container, savedInstanceState);
        rootView.addView(content, 0);
        list = (RefreshListView) content.findViewById(getListViewId());
        if (list == null) {
            list = new RefreshListView(getHostContext());
            list.setId(getListViewId());
            setupListLayout(content, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
        listView = list;
        if (shouldShowHeader()) {
            list.addRefreshHeader();
        }
        list.setPullEnabled(isPullEnabled());
        list.setOnRefreshListener(this);
        list.setOnItemClickListener(this);
        setupAdapter();
        if (shouldAutoRefresh()) {
            startRefresh();
        }
        return rootView;
    }

    /** Places a list the content view lacks. */
    protected void setupListLayout(ViewGroup rootView, ViewGroup.LayoutParams params) {
        rootView.addView(list, params);
    }

    protected void setupAdapter() {
        initAdapter();
    }

    protected void initAdapter() {
        list.setAdapter(createAdapter());
    }

    /** Loads the model from the start (first what it keeps, when the cache is on). */
    protected void startRefresh() {
        refreshing = true;
        list.setRefresh(1);
        resetData();
        if (isCacheEnabled()) {
            getModel().loadDataFromCache();
        }
        getModel().loadDataRefresh();
    }

    /** Drops what the model holds before a refresh. */
    protected void resetData() {
        getModel().clear();
        bindEventKey();
    }

    protected void bindEventKey() {
        getModel().setEventKey(getEventKey());
    }

    /** Reloads the page: the model and the page's other content. */
    protected void reloadData() {
        startRefresh();
        loadContent();
    }

    /** Loads what the page shows besides the model's list; nothing by default. */
    protected void loadContent() {
    }

    @Override
    public void onRefresh() {
        reloadData();
    }

    @Override
    public void onLoadMore() {
        if (canLoadMore() && getModel() instanceof RefreshLoadMoreModel) {
            ((RefreshLoadMoreModel<T>) getModel()).loadDataMore();
        }
    }

    @Override
    protected void onReload() {
        reloadData();
    }

    public boolean canLoadMore() {
        return getModel().hasMore();
    }

    protected boolean isPullEnabled() {
        return true;
    }

    protected boolean isCacheEnabled() {
        return true;
    }

    protected boolean shouldShowHeader() {
        return true;
    }

    /** Whether the page refreshes when its view is made. */
    protected boolean shouldAutoRefresh() {
        return false;
    }

    protected String getEventKey() {
        return getFragmentTag();
    }

    protected String getFragmentTag() {
        return getClass().getSimpleName();
    }

    /** Shows the state in the error view. */
    public void showError(ErrorState errorState) {
        showErrorView(errorState);
    }

    protected void showToast(int resId, ToastManager.TOAST_TYPE type) {
        ToastManager.getInstance().showToastCenter(getHostContext(), resId, type);
    }

    protected void showErrorToast(int resId, ToastManager.TOAST_TYPE type) {
        showToast(resId, type);
    }

    public void onEvent(LoadDataCompletedEvent event) {
        if (event != null && getEventKey().equals(event.getEventKey())) {
            refreshing = false;
            list.stopRefresh();
        }
    }

    public void onEvent(LoadDataErrorEvent event) {
        if (event != null && getEventKey().equals(event.getEventKey())) {
            refreshing = false;
            list.stopRefresh();
            if (getModel().isEmpty()) {
                showError(NetworkUtils.isConnected(getHostContext()) ? ErrorState.Error : ErrorState.NetworkNotAvailable);
            }
        }
    }
}
