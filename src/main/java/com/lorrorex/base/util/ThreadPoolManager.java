/*
 * Keeps one lazily created instance that owns a cached thread pool, and addAsyncTask hands
 * runnables to that pool.
 */
package com.lorrorex.base.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One shared pool for background work.
 */
public class ThreadPoolManager {

    /**
     * volatile makes the double-checked creation in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile ThreadPoolManager instance;
    /**
     * A cached pool reuses idle threads and starts new ones as needed, with no upper bound on
     * their number.
     */
    private final ExecutorService executor = Executors.newCachedThreadPool();

    private ThreadPoolManager() {
    }

    public static ThreadPoolManager getInstance() {
        if (instance == null) {
            synchronized (ThreadPoolManager.class) {
                if (instance == null) {
                    instance = new ThreadPoolManager();
                }
            }
        }
        return instance;
    }

    /**
     * Runs task on a pool thread.
     */
    public void addAsyncTask(Runnable task) {
        // A null task is dropped here instead of being passed to execute.
        if (task != null) {
            executor.execute(task);
        }
    }
}
