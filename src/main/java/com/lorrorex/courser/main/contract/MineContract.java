package com.lorrorex.courser.main.contract;

import com.lorrorex.base.BasePresenter;
import com.lorrorex.courser.bean.CommonBooleanIntegerBean;
import com.lorrorex.courser.bean.main.AdBean;
import com.lorrorex.courser.bean.my.MinePageAchievementResult;
import com.lorrorex.courser.bean.my.mybalance.MyBalanceData;
import com.lorrorex.courser.bean.my.teacher.TeacherProfile;
import com.lorrorex.courser.messagebox.contract.MessageRedPointListener;

import java.util.List;

/**
 * Contract of the newer "me" page (NewMineFragment).
 */
public interface MineContract {

    interface View {
        void showCourseCount(int count);

        void onTotalLoaded(int count);

        void onNumberLoaded(int count);

        void showLedouCount(int ledouCount);

        void setLedouUrl(String payUrl);

        void onCountLoaded(int count);

        void showDecorate(String prefix, List<String> medals);

        void showAchievement(MinePageAchievementResult.MinePageAchievementBean achievement);

        void showBanners(List<AdBean> ads);

        void showTools(List<AdBean> tools);

        void onResponse(Object response);

        void showBalance(MyBalanceData response);

        void showBooleanResult(CommonBooleanIntegerBean response);

        void showGftsList(List<TeacherProfile.TeacherRpbd.GftsBean> response);
    }

    interface Presenter extends BasePresenter {
        /** The banner and the tools of the page. */
        void loadPageData();

        void loadUserDecorate();

        /** Study hours and credit points. */
        void loadAchievement();

        /** The ledou (golden bean) count and the page to spend them on. */
        void loadLedouData();

        void loadUnreadCount(MessageRedPointListener listener);

        /** Balance (a 401 reply logs the user out) and the teacher's gifts. */
        void refreshUserData();

        void loadTeacherCourseCount();
    }
}
