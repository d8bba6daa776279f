/*
 * One saved search, a keyword and tag id; two entries are equal when their tag ids match, whatever
 * the keywords.
 */
package com.lorrorex.courser.search.adapter;

import com.google.gson.annotations.Expose;

public class SearchHistory {

    public String keyword;

    @Expose
    public int tagId;

    private static final String TYPE_NAME = "SearchHistory";

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof SearchHistory)
            return (((SearchHistory) obj).tagId == tagId);

        return super.equals(obj);
    }
}
