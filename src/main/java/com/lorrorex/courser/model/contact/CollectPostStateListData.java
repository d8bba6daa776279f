/*
 * Holds a list of post ids as strings, exposed through a getter.
 */
package com.lorrorex.courser.model.contact;

import java.util.List;

public class CollectPostStateListData {
    private List<String> post_ids;

    public List<String> getPost_ids() {
        return post_ids;
    }
}
