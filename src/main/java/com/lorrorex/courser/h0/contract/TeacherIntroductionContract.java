/*
 * Declares roles for a teacher introduction screen. The presenter loads one introduction by id,
 * and the view receives it piece by piece: tags, avatar, title and description, name, contact
 * details and teaching experiences.
 */
package com.lorrorex.courser.h0.contract;

import com.lorrorex.base.BasePresenter;
import com.lorrorex.base.BaseView2;
import com.lorrorex.courser.bean.teacher.TeacherIntroductionData;

import java.util.List;

public interface TeacherIntroductionContract {

    interface TeacherIntroductionView extends BaseView2 {

        void showTags(List<String> tagInfoList);

        void showAvatar(String avatar);

        void showTitleAndDesc(String title, String desc);

        void showName(String name);

        void showContact(String phone, String wechat);

        /**
         * Experiences use a bean nested inside TeacherIntroductionData, so this view depends on
         * that class's inner layout.
         */
        void showExperiences(List<TeacherIntroductionData.IntroductionInfo
                .TeachingExperienceResponsesBean> experiences);

        void showLoading();
    }

    interface TeacherIntroductionPresenter extends BasePresenter {

        void loadIntroduction(long id);
    }

}
