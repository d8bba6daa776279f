/*
 * Builds an activity base that sets the layout from getLayoutId, then creates its ViewModel from
 * the concrete class's first generic argument, then calls initView2. Because of this order,
 * initView2 can already use viewModel. The ViewModel comes from the activity's ViewModelStore
 * through the application factory, so it lasts as long as that store.
 */
package com.lorrorex.base.ui;

import android.os.Bundle;

import androidx.annotation.LayoutRes;
import androidx.lifecycle.ViewModelProvider;

import com.lorrorex.base.viewmodel.BaseViewModel;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * 带ViewModel的Activity基类，ViewModel类型取自第一个泛型参数
 */
public abstract class BaseVMActivity<T extends BaseViewModel<?>> extends BaseActivity {

    protected T viewModel;

    protected abstract @LayoutRes
    int getLayoutId();

    protected abstract void initView2(Bundle bundle);


    /**
     * Reads the type arguments of the runtime class's direct superclass, so it only finds T when
     * the concrete activity directly extends BaseVMActivity with a ViewModel type; otherwise it
     * returns null and viewModel stays null.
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

    private void initViewModel() {
        Class<T> vmClass = resolveViewModelClass(this);
        if (vmClass != null) {
            ViewModelProvider.AndroidViewModelFactory factory = ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication());
            ViewModelProvider viewModelProvider = new ViewModelProvider(
                    getViewModelStore(), factory);
            viewModel = viewModelProvider.get(vmClass);

        }


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        initViewModel();
        initView2(savedInstanceState);
    }
}
