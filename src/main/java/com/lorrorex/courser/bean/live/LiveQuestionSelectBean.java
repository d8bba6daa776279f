/*
 * Holds one two-sided choice; each side has a code, a content string and a selected flag, and both
 * flags start false.
 */
package com.lorrorex.courser.bean.live;

public class LiveQuestionSelectBean {

    private String codeLeft;

    private String codeRight;

    private String contentLeft;

    private String contentRight;

    /**
     * The setters never clear the other side, so both flags can be true at once unless the caller
     * resets one.
     */
    private boolean isSelectLeft = false;

    private boolean isSelectRight = false;


    public String getCodeLeft() {
        return codeLeft;
    }

    public String getCodeRight() {
        return codeRight;
    }

    public String getContentLeft() {
        return contentLeft;
    }

    public String getContentRight() {
        return contentRight;
    }

    public boolean isSelectLeft() {
        return isSelectLeft;
    }

    public boolean isSelectRight() {
        return isSelectRight;
    }

    public void setCodeLeft(String codeLeft) {
        this.codeLeft = codeLeft;
    }

    public void setCodeRight(String codeRight) {
        this.codeRight = codeRight;
    }

    public void setContentLeft(String contentLeft) {
        this.contentLeft = contentLeft;
    }

    public void setContentRight(String contentRight) {
        this.contentRight = contentRight;
    }

    public void setSelectLeft(boolean selectLeft) {
        isSelectLeft = selectLeft;
    }

    public void setSelectRight(boolean selectRight) {
        isSelectRight = selectRight;
    }
}
