/*
 * Serializable holder for one course class. It keeps the list of live time entries, an opening
 * date already held as a string, and an int checkDateState, all behind plain getters and setters
 * with no checks.
 */
package com.lorrorex.courser.bean.product;

import java.io.Serializable;
import java.util.List;

public class CourseClass implements Serializable {
    private  List<LiveTimeVOs> liveTimeVOs;
    private String openingDateStr;
    private int checkDateState;

    public int getCheckDateState() {
        return checkDateState;
    }

    public List<LiveTimeVOs> getLiveTimeVOs() {
        return liveTimeVOs;
    }

    public String getOpeningDateStr() {
        return openingDateStr;
    }

    public void setCheckDateState(int checkDateState) {
        this.checkDateState = checkDateState;
    }

    public void setLiveTimeVOs(List<LiveTimeVOs> liveTimeVOs) {
        this.liveTimeVOs = liveTimeVOs;
    }

    public void setOpeningDateStr(String openingDateStr) {
        this.openingDateStr = openingDateStr;
    }
}
