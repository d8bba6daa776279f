package com.lorrorex.courser.product.widget.headerview;

import android.view.View;

import com.lorrorex.base.ui.BaseVMFragment;
import com.lorrorex.base.viewmodel.BaseViewModel;
import com.lzy.widget.HeaderScrollHelper;

/**
 * Base of the pages of a header pager (teacher detail, seckill detail ...): a view-model fragment
 * that names the view that scrolls under the shared header. Pages name it through one of
 * getScrollableView, getScrollView, getListView or getRootView.
 */
public abstract class BaseHeaderFragment<T extends BaseViewModel<?>> extends BaseVMFragment<T>
        implements HeaderScrollHelper.ScrollableContainer {

    /** The scrolling view of this page: the first one a subclass names. */
    @Override
    public View getScrollableView() {
        View view = getScrollView();
        if (view == null) {
            view = getListView();
        }
        if (view == null) {
            view = getRootView();
        }
        return view;
    }

    /** A scroll view that scrolls under the header, or null. */
    public View getScrollView() {
        return null;
    }

    /** A list that scrolls under the header, or null. */
    public View getListView() {
        return null;
    }

    /** The page's root view. */
    public View getRootView() {
        return getView();
    }
}
