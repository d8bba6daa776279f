/*
 * Turns the string array rpbd into at most MAX_NUM display items, either search-history entries or
 * hot tags. Both builders share the same logic: the tag id is the array index and the text is the
 * array element.
 */
package com.lorrorex.courser.bean.search;

import com.lorrorex.base.bean.BaseData;
import com.lorrorex.courser.search.adapter.HotTagData;
import com.lorrorex.courser.search.adapter.SearchHistory;

import java.util.ArrayList;
import java.util.List;
import com.lorrorex.courser.search.adapter.HotTagData.HotTag;

/**
 * 搜索数据
 */
public class SearchData extends BaseData {
    private static final int MAX_NUM = 10;
    public String rpds;
    public String[] rpbd;
    public String rped;

    /**
     * Every element is visited, but only the first ten are added. For example, 15 keywords give
     * items with tagId 0 to 9, and the remaining five are built and then dropped. A null or empty
     * rpbd gives an empty list.
     */
    public List<SearchHistory> getSearchDataList() {
        List<SearchHistory> al = new ArrayList<SearchHistory>();
        if (null != rpbd && rpbd.length > 0) {
            for (int i = 0; i < rpbd.length; i++) {
                SearchHistory info = new SearchHistory();
                info.tagId = i;
                info.keyword = rpbd[i];
                if (al.size() < MAX_NUM) {
                    al.add(info);
                }
            }
        }
        return al;
    }

    public List<HotTagData.HotTag> getHotDataList() {
        List<HotTagData.HotTag> al = new ArrayList<HotTagData.HotTag>();
        if (null != rpbd && rpbd.length > 0) {
            for (int i = 0; i < rpbd.length; i++) {
                HotTagData hotTagData = new HotTagData();
                // HotTag is an inner class of HotTagData, so a fresh HotTagData is created for
                // each element only to serve as its enclosing instance. The cap and numbering
                // follow getSearchDataList.
                HotTagData.HotTag hotTag = hotTagData.new HotTag();
                hotTag.tagId = i;
                hotTag.name = rpbd[i];
                if (al.size() < MAX_NUM) {
                    al.add(hotTag);
                }
            }
        }
        return al;
    }
}
