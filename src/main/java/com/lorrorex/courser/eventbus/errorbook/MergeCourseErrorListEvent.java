/*
 * Event carrying a current page, a selectedPositionInRv and a mark type string. The constructor
 * takes them in that order (page, position, mark type), and build forwards its arguments in the
 * same order.
 */
package com.lorrorex.courser.eventbus.errorbook;

import com.lorrorex.base.event.BaseEvent;

/**
 *  局部刷新错题列表
 */

public class MergeCourseErrorListEvent extends BaseEvent {

    public int currentPage;
    public int selectedPositionInRv;
    public String mMarkType;

    private MergeCourseErrorListEvent(int currentPage,int selectedPositionInRv,String mMarkType){
        super();
        this.currentPage = currentPage;
        this.selectedPositionInRv = selectedPositionInRv;
        this.mMarkType = mMarkType;
    }

    public static MergeCourseErrorListEvent build(int currentPage, int selectedPositionInRv, String mMarkType) {
        return new MergeCourseErrorListEvent(currentPage,selectedPositionInRv,mMarkType);
    }
}
