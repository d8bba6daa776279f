package com.lorrorex.courser.model.contact;

import java.util.List;

public class CollectPostStateListData {
    private List<Object> post_ids;

    public List<Object> getPost_ids() {
        return post_ids;
    }
}
