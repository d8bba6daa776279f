package com.lorrorex.courser.common.dragedit;

public class ReorderableListAdapter {
    private boolean dragLocked;

    public void setDragLocked(boolean dragLocked) {
        this.dragLocked = dragLocked;
    }

    // TODO-GEN method notifyDataSetChanged static=False args=[] ret=None

    // TODO-GEN method moveItem static=False args=['int', 'int'] ret=None
}
