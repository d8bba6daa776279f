/*
 * Groups a MetaHeader, a list of MetaIndex entries and a map of MetaData keyed by String. The
 * accessors only store and return the references, and they check nothing about the contents.
 */
package com.lorrorex.courser.bean.danmaku.version1;

import java.util.ArrayList;
import java.util.Map;

public class MetaBean {
    /**
     * The keys are strings while MetaData.meta_id is a long. This class does not tie the two
     * together or keep them consistent.
     */
    private Map<String, MetaData> dataMap;
    private ArrayList<MetaIndex> indexList;
    private MetaHeader header;

    public Map<String, MetaData> getDataMap() {
        return dataMap;
    }

    public MetaHeader getHeader() {
        return header;
    }

    public ArrayList<MetaIndex> getIndexList() {
        return indexList;
    }

    public void setDataMap(Map<String, MetaData> dataMap) {
        this.dataMap = dataMap;
    }

    public void setHeader(MetaHeader header) {
        this.header = header;
    }

    public void setIndexList(ArrayList<MetaIndex> indexList) {
        this.indexList = indexList;
    }
}
