package com.lorrorex.base;

/**
 * A sub-module started by BaseApplication.initModules(); it needs a public no-argument
 * constructor.
 */
public interface AppModule {

    void init();
}
