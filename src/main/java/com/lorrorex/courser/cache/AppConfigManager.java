package com.lorrorex.courser.cache;

import com.lorrorex.courser.bean.errorbook.ErrorNoteListBean;
import com.lorrorex.courser.bean.errorbook.ScreenShotInNoteDetail;
import com.lorrorex.courser.bean.my.FeedBackTypeTagData;
import com.lorrorex.courser.bean.screen.ScreenListBean;
import com.lorrorex.courser.session.SessionState;

import java.util.List;

/**
 * In-memory settings handed between screens for the life of the process: the grade in front,
 * the pay tokens of the last parent-pay screen and the lists handed to the picture preview. The
 * feedback configuration and the note-detail screenshots are the ones {@link SessionState} holds,
 * so both names see the same data.
 */
public final class AppConfigManager {

    private static final AppConfigManager INSTANCE = new AppConfigManager();

    private String currentGrade;
    private String alipayToken;
    private String wxpayToken;
    private List<ScreenListBean.RpbdBean.CotBean> screenShotList;
    private List<ErrorNoteListBean.RpbdBean.CotBean> errorNoteList;

    private AppConfigManager() {
    }

    public static AppConfigManager getInstance() {
        return INSTANCE;
    }

    /**
     * @param currentGrade the grade id shown, as text ("3" for the last year of high school)
     */
    public void setCurrentGrade(String currentGrade) {
        this.currentGrade = currentGrade;
    }

    public void setAlipayToken(String alipayToken) {
        this.alipayToken = alipayToken;
    }

    public void setWxpayToken(String wxpayToken) {
        this.wxpayToken = wxpayToken;
    }

    public void setScreenShotList(List<ScreenListBean.RpbdBean.CotBean> screenShotList) {
        this.screenShotList = screenShotList;
    }

    public void setErrorNoteList(List<ErrorNoteListBean.RpbdBean.CotBean> errorNoteList) {
        this.errorNoteList = errorNoteList;
    }

    /**
     * The screenshots the picture preview shows when opened from a note's detail.
     */
    public void setNoteDetailScreenShots(List<ScreenShotInNoteDetail> screenShots) {
        SessionState.getInstance().setScreenShots(screenShots);
    }

    /**
     * The feedback types loaded at start-up; null until they have been loaded.
     */
    public FeedBackTypeTagData.Rpbd getFeedbackConfig() {
        return SessionState.getInstance().getFeedbackTypeTag();
    }

    /**
     * Same as {@link #getFeedbackConfig()}.
     */
    public FeedBackTypeTagData.Rpbd getFeedbackData() {
        return getFeedbackConfig();
    }
}
