/*
 * Gives a fragment base that, once its activity is created, builds a ViewModel of the class named
 * by the concrete subclass's first generic argument. The ViewModel is taken from the fragment's
 * own ViewModelStore through the application factory, so it is scoped to the fragment rather than
 * the activity. viewModel stays null until onActivityCreated has run.
 */
package com.lorrorex.base.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.lorrorex.base.viewmodel.BaseViewModel;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * 带ViewModel的Fragment基类，ViewModel类型取自第一个泛型参数
 */
public class BaseVMFragment<T extends BaseViewModel<?>> extends BaseFragment {

    protected T viewModel;


    /**
     * Looks only at the immediate generic superclass, so an intermediate subclass between
     * BaseVMFragment and the concrete one makes it return null, and no ViewModel is created.
     */
    private Class<T> resolveViewModelClass(Object object) {
        if (object != null) {
            Type type = object.getClass().getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                Type[] types = ((ParameterizedType) type).getActualTypeArguments();
                if (types.length > 0) {
                    return (Class<T>) types[0];
                }
            }
        }
        return null;
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The activity is needed for its Application, which the factory requires.
        if (getActivity() != null) {
            Class<T> vmClass = resolveViewModelClass(this);
            if (vmClass != null) {
                ViewModelProvider.AndroidViewModelFactory factory = ViewModelProvider.AndroidViewModelFactory.getInstance(getActivity().getApplication());
                ViewModelProvider viewModelProvider = new ViewModelProvider(
                        getViewModelStore(), factory);
                viewModel = viewModelProvider.get(vmClass);

            }

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }
}
