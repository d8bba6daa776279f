package com.lorrorex.base.viewmodel;

import androidx.annotation.e0;
import androidx.annotation.h0;
import androidx.annotation.i0;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 只能处理一个观察者。
 * 当两个或更多的观察者订阅到LiveData时，其中只有一个被通知数据的更改
 */
public class SingleLiveEvent<T> extends MutableLiveData<T> {

    /**
     * Set on every setValue and consumed by the first observer that sees it, so each value is
     * delivered once to at most one observer.
     */
    private final AtomicBoolean pending = new AtomicBoolean(false);

    @Override
    public void observe(@h0 LifecycleOwner owner, @h0 final Observer<? super T> observer) {
        super.observe(owner, new Observer<T>() {
            @Override
            public void onChanged(@i0 T value) {
                // The atomic check-and-clear also drops the last value that LiveData re-delivers
                // when an observer becomes active again.
                if (pending.compareAndSet(true, false)) {
                    observer.onChanged(value);
                }
            }
        });
    }

    @Override
    @e0
    public void setValue(T value) {
        // Must be set before super.setValue, because LiveData dispatches to observers inside that
        // call.
        pending.set(true);
        super.setValue(value);
    }

    /**
     * 以空值通知观察者
     */
    @e0
    public void clear() {
        // Observers receive null here, so they must accept null values.
        setValue(null);
    }
}
