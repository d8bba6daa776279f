/*
 * Requests opening the filter view with the current selection: three selected codes and a selected
 * group number, plus an eventKey, all set by build. The codes are readable through public fields
 * and getters, while the group number is read only through its public field.
 */
package com.lorrorex.courser.eventbus.studycenter;

import com.lorrorex.base.event.BaseEvent;

public class OpenFilterViewEvent extends BaseEvent {

    public String selectedClassifyCode;

    public String selectedLessonCode;

    public String selectedGoodsSubjectCode;

    public int selectedGroup;




    /**
     * Each argument is stored as given, so a null code stays null for the receiver.
     */
    public static OpenFilterViewEvent build(String eventKey,String selectedClassifyCode,String selectedLessonCode,String selectedGoodsSubjectCode,int selectedGroup){
        OpenFilterViewEvent event = new OpenFilterViewEvent();
        event.eventKey = eventKey;
        event.selectedClassifyCode = selectedClassifyCode;
        event.selectedLessonCode = selectedLessonCode;
        event.selectedGoodsSubjectCode = selectedGoodsSubjectCode;
        event.selectedGroup = selectedGroup;
        return event;
    }

    public String getSelectedClassifyCode() {
        return selectedClassifyCode;
    }

    public String getSelectedGoodsSubjectCode() {
        return selectedGoodsSubjectCode;
    }

    public String getSelectedLessonCode() {
        return selectedLessonCode;
    }
}
