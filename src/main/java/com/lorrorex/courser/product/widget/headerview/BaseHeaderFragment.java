package com.lorrorex.courser.product.widget.headerview;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.lorrorex.base.viewmodel.BaseViewModel;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Base of the pages of a header pager (teacher detail, seckill detail ...): a page that names the
 * view that scrolls under the shared header, with a view model of the type given as its first
 * type argument (created in onActivityCreated, so null before that). Pages name the scrolling
 * view through one of getScrollableView, getScrollView, getListView or getRootView.
 */
public abstract class BaseHeaderFragment<T extends BaseViewModel<?>> extends HeaderViewPagerFragment {

    protected T viewModel;

    /** The view model class: the concrete page's first type argument, or null without one. */
    @SuppressWarnings("unchecked")
    private Class<T> resolveViewModelClass() {
        Type type = getClass().getGenericSuperclass();
        if (type instanceof ParameterizedType) {
            Type[] types = ((ParameterizedType) type).getActualTypeArguments();
            if (types.length > 0 && types[0] instanceof Class) {
                return (Class<T>) types[0];
            }
        }
        return null;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getActivity() != null) {
            Class<T> vmClass = resolveViewModelClass();
            if (vmClass != null) {
                ViewModelProvider.AndroidViewModelFactory factory =
                        ViewModelProvider.AndroidViewModelFactory.getInstance(getActivity().getApplication());
                viewModel = new ViewModelProvider(getViewModelStore(), factory).get(vmClass);
            }
        }
    }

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
