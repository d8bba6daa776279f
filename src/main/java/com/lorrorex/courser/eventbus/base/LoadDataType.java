package com.lorrorex.courser.eventbus.base;

/**
 * How a list load was started: pull to refresh, next page, or read from the local cache.
 */
public enum LoadDataType {
    Refresh,
    LoadMore,
    LoadFromCache
}
