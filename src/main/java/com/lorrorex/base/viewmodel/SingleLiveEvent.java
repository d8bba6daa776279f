/*
 * MutableLiveData that delivers each setValue at most once across its observers. setValue raises a
 * pending flag, and each wrapped observer forwards the value only if it atomically clears that
 * flag, so the first active observer to see the change consumes it.
 */
package com.lorrorex.base.viewmodel;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 只能处理一个观察者。
 * 当两个或更多的观察者订阅到LiveData时，其中只有一个被通知数据的更改
 */
public class SingleLiveEvent<T> extends MutableLiveData<T> {

    private final AtomicBoolean pending = new AtomicBoolean(false);

    @Override
    public void observe(@NonNull LifecycleOwner owner, @NonNull final Observer<? super T> observer) {
        super.observe(owner, new Observer<T>() {
            @Override
            public void onChanged(@Nullable T value) {
                // A re-delivery when an owner becomes active again finds the flag already cleared
                // and is dropped.
                if (pending.compareAndSet(true, false)) {
                    observer.onChanged(value);
                }
            }
        });
    }

    @Override
    @MainThread
    public void setValue(T value) {
        pending.set(true);
        super.setValue(value);
    }

    /**
     * 以空值通知观察者
     */
    @MainThread
    public void clear() {
        setValue(null);
    }
}
