/*
 * Pairs an IndexHeader with a list of IndexData entries, using plain getters and setters that
 * store and return the references as given.
 */
package com.lorrorex.courser.bean.danmaku;

import java.util.ArrayList;

public class IndexBean {
    /**
     * The field is named exactly like its element type. It can be null until setIndexData is
     * called.
     */
    private ArrayList<IndexData> IndexData;
    /**
     * Package-private, so code in the same package can reach it without the getter.
     */
    IndexHeader header;

    public IndexHeader getHeader() {
        return header;
    }

    public ArrayList<IndexData> getIndexData() {
        return IndexData;
    }

    public void setHeader(IndexHeader header) {
        this.header = header;
    }

    public void setIndexData(ArrayList<IndexData> indexData) {
        IndexData = indexData;
    }
}
