package com.lorrorex.courser.storage;

import android.content.Context;

/**
 * Where the user came from, for the statistics of the screen in front: the page, module, tab and
 * entry the current screen was opened from. One instance for the process, kept in memory only;
 * the base activity resets the sources to "" when a screen is destroyed.
 */
public final class DataStore {

    private static volatile DataStore instance;

    private String pageSource = "";
    private String moduleSource = "";
    private String tabSource = "";
    private String entrySource = "";

    private DataStore() {
    }

    /**
     * The context is not kept; the sources live in memory for the life of the process.
     */
    public static DataStore getInstance(Context context) {
        if (instance == null) {
            synchronized (DataStore.class) {
                if (instance == null) {
                    instance = new DataStore();
                }
            }
        }
        return instance;
    }

    public void setPageSource(String pageSource) {
        this.pageSource = pageSource;
    }

    public void setModuleSource(String moduleSource) {
        this.moduleSource = moduleSource;
    }

    public void setTabSource(String tabSource) {
        this.tabSource = tabSource;
    }

    public void setEntrySource(String entrySource) {
        this.entrySource = entrySource;
    }
}
