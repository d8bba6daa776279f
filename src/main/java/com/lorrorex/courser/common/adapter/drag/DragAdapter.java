package com.lorrorex.courser.common.adapter.drag;

import com.lorrorex.courser.database.greendao.bean.Subject;
import java.util.List;

public class DragAdapter {
    private List<Subject> items;
    private List<Subject> sortedItems;

    public void setItems(List<Subject> items) {
        this.items = items;
    }

    public List<Subject> getSortedItems() {
        return sortedItems;
    }

    // TODO-GEN method notifyDataSetChanged static=False args=[] ret=None

    // TODO-GEN method getCurrentIndex static=False args=['java.util.List<com.lorrorex.courser.database.greendao.bean.Subject>'] ret=None
}
