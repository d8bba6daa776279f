/*
 * Event carrying a tab, a current page and a selected position. Both build and the private
 * constructor take them in that order, while the fields are declared in reverse.
 */
package com.lorrorex.courser.eventbus.errorbook;

import com.lorrorex.base.event.BaseEvent;

/**
 * 局部更新 科目对应的 错题列表
 */

public class MergeSubjectErrorListEvent extends BaseEvent {

    public int selectPosition;
    public int currentPage;
    public int tab;

    private MergeSubjectErrorListEvent(int tab, int currentPage, int selectPosition) {
        super();
        this.selectPosition = selectPosition;
        this.currentPage = currentPage;
        this.tab = tab;
    }

    public static MergeSubjectErrorListEvent build(int tab, int currentPage, int selectPosition) {
        return new MergeSubjectErrorListEvent(tab, currentPage, selectPosition);
    }
}
