/*
 * Holds a list of hot tags, each an integer id and display name.
 */
package com.lorrorex.courser.search.adapter;

import java.util.List;

public class HotTagData {

    public List<HotTag> tags;

    public class HotTag {
        public int tagId;
        public String name;
    }
}
