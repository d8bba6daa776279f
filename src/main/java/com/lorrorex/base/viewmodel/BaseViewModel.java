/*
 * AndroidViewModel base that builds its presenter by reflection from the subclass's generic
 * argument and calls onRelease on it when the ViewModel is cleared. The presenter field stays null
 * if that argument cannot be resolved or instantiated.
 */
package com.lorrorex.base.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class BaseViewModel<T extends PresenterHolder> extends AndroidViewModel {
    protected T presenter;

    /**
     * Creates {@code AndroidViewModel} for the given application
     *
     * @param application an application to pass in
     */
    protected BaseViewModel(@NonNull Application application) {
        super(application);
        // Runs inside the base constructor, so subclass fields are not yet initialised here.
        presenter = createPresenter(this);
    }


    /**
     * 按子类声明的泛型参数反射创建 presenter
     */
    private T createPresenter(Object object) {
        T data = null;
        if (object != null) {
            // Only the immediate generic superclass is read, so the presenter type must be the
            // first type argument of the class that directly extends this one.
            Type type = object.getClass().getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                Type[] types = ((ParameterizedType) type).getActualTypeArguments();
                if (types.length > 0) {
                    Class<T> entity = (Class<T>) types[0];
                    try {
                        // Needs an accessible no-argument constructor; a failure is printed and
                        // leaves the presenter null.
                        data = entity.newInstance();
                    } catch (IllegalAccessException | InstantiationException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return data;
    }


    @Override
    protected void onCleared() {
        super.onCleared();

        if (presenter != null) {
            presenter.onRelease();
        }
    }
}
