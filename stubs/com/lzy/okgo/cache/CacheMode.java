// Stand-in for OkGo 3 CacheMode (com.lzy.net:okgo is not served on Maven Central).
package com.lzy.okgo.cache;

/** How responses are cached; this stand-in never caches, whatever the mode. */
public enum CacheMode {
    NO_CACHE
}
