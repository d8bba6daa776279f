/*
 * Declares two profile views. The edit view shows saving state, the settings record, an avatar
 * file, subjects and grades. The guide view shows user detail, avatar and nickname errors, and
 * lists of grades, subjects and school addresses.
 */
package com.lorrorex.courser.register.contract;

import com.lorrorex.base.BasePresenter;
import com.lorrorex.base.BaseView2;
import com.lorrorex.base.user.UserInfoDetail;
import com.lorrorex.courser.bean.my.SchoolAddress;
import com.lorrorex.courser.bean.my.SettingUserInfo;
import com.lorrorex.courser.bean.user.RegisterGuideGrades;
import com.lorrorex.courser.bean.user.StudySubject;

import java.io.File;
import java.util.List;

public interface UserInfoContract {

    public interface UserInfoEditView extends BasePresenter {
        void showSaving();
        void hideSaving();
        void showUserInfo(SettingUserInfo data);
        void showAvatar(File avatar);
        void showSubjects();
        /**
         * showGrades receives a list of grade values, while showGradeChoice receives the single
         * grade to mark as chosen.
         */
        void showGrades(List<Integer> gradeList);
        void showGradeChoice(int grade);
    }

    public interface UserInfoGuideView extends BaseView2 {
        void showGuideStart();
        void showUserDetail(UserInfoDetail data, boolean isInitialized);
        void showAvatarError(String error);
        void showNickname(String nickname);
        void showNicknameError(String error);
        void showGuideGrades(RegisterGuideGrades data);
        void showSubjectList(List<StudySubject> list);
        /**
         * Addresses are delivered as SchoolAddress.ProviceBean entries.
         */
        void showAddressList(List<SchoolAddress.ProviceBean> list);
        void uploadAvatar(File data);
    }
}
