package com.lorrorex.courser.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.lorrorex.base.BaseApplication;
import com.lorrorex.courser.model.contact.EntryData;
import com.lorrorex.courser.model.contact.EntryItem;

import java.util.HashSet;
import java.util.Set;

/**
 * Remembers which home entries the user has already seen and marks new ones with hasNew.
 */
public final class EntryCheckHelper {

    private static final String PREFS = "entry_check";
    private static final String KEY_SEEN = "seen_entries";
    private static final EntryCheckHelper INSTANCE = new EntryCheckHelper();

    private EntryCheckHelper() {
    }

    public static EntryCheckHelper getInstence() {
        return INSTANCE;
    }

    /**
     * Flags every entry whose name was not seen before as new, then records all names as seen.
     * The first check only records the names.
     */
    public void checkEntryIsChange(EntryData data) {
        if (data == null || data.getEntries() == null) {
            return;
        }
        SharedPreferences prefs = BaseApplication.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        Set<String> seen = prefs.getStringSet(KEY_SEEN, null);
        Set<String> now = new HashSet<>();
        for (EntryItem item : data.getEntries()) {
            String name = item.getEntryName();
            if (name == null) {
                continue;
            }
            now.add(name);
            if (seen != null && !seen.contains(name)) {
                item.setHasNew(true);
            }
        }
        if (seen != null) {
            now.addAll(seen);
        }
        prefs.edit().putStringSet(KEY_SEEN, now).apply();
    }
}
