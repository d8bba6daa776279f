/*
 * Asks the filter bar to refresh, carrying a key, the list of selected filter options and a flag
 * telling whether any filter is applied, all set by build.
 */
package com.lorrorex.courser.eventbus.studycenter;

import com.lorrorex.base.event.BaseEvent;
import com.lorrorex.courser.studycenter.widget.filter.model.FilterOption;

import java.util.List;

/**
 * @describe 刷新筛选布局栏
 */

public class RefreshFilterViewEvent extends BaseEvent {

    /**
     * Holds the list reference passed to build or the setter without copying it, so later changes
     * made by the sender show up here.
     */
    private List<FilterOption> selectOptionDao;
    /**
     * Defaults to false, and build replaces it with its argument.
     */
    private boolean hasFiltered = false;

    public static RefreshFilterViewEvent build(String eventKey,List<FilterOption> selectOptionDao,boolean hasFiltered){
        RefreshFilterViewEvent event = new RefreshFilterViewEvent();
        event.eventKey = eventKey;
        event.hasFiltered = hasFiltered;
        event.selectOptionDao = selectOptionDao;
        return event;
    }

    public List<FilterOption> getSelectOptionDao() {
        return selectOptionDao;
    }

    public boolean isHasFiltered() {
        return hasFiltered;
    }

    public void setHasFiltered(boolean hasFiltered) {
        this.hasFiltered = hasFiltered;
    }

    public void setSelectOptionDao(List<FilterOption> selectOptionDao) {
        this.selectOptionDao = selectOptionDao;
    }
}
