package com.lorrorex.courser.errorbook.adapter;

import androidx.fragment.app.FragmentManager;

/**
 * The screenshot pager of the error-note preview: an {@link ErrorNotePicPreviewAdapter} that
 * also records whether the screen shows each shot's time and description (not when it is opened
 * from a note's detail page).
 */
public class ErrorNotePicPagerAdapter extends ErrorNotePicPreviewAdapter {

    private boolean showTime = true;
    private boolean showDesc = true;

    public ErrorNotePicPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public void setShowTime(boolean showTime) {
        this.showTime = showTime;
    }

    public boolean isShowTime() {
        return showTime;
    }

    public void setShowDesc(boolean showDesc) {
        this.showDesc = showDesc;
    }

    public boolean isShowDesc() {
        return showDesc;
    }
}
