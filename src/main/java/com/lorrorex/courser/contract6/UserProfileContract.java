/*
 * Groups the profile interfaces. The Model loads user info, cities, grade and subject lists,
 * schools and area addresses, uploads an avatar, and posts profile or subject changes, each
 * through ResultCallback2. The presenter wraps avatar upload and saving, selects a school by
 * province, and returns province, city and district lists synchronously from a Context. The view
 * shows messages, user info, grades, an avatar file or an upload error.
 */
package com.lorrorex.courser.contract6;

import android.content.Context;

import com.lorrorex.base.BaseModel;
import com.lorrorex.base.BasePresenter;
import com.lorrorex.base.BaseView2;
import com.lorrorex.base.ResultCallback2;
import com.lorrorex.courser.bean.my.SchoolAddress;
import com.lorrorex.courser.bean.my.SettingUserInfo;
import com.lorrorex.courser.bean.my.UserInfo;
import com.lorrorex.courser.bean.my.UserSchoolBean;
import com.lorrorex.courser.bean.user.RegisterGuideGrades;
import com.lorrorex.courser.bean.user.RegisterGuideNewGrades;
import com.lorrorex.courser.bean.user.RegisterGuideSubjects;
import com.lorrorex.courser.bean.user.UpdateUserDataBean;

import java.io.File;
import java.util.List;

public interface UserProfileContract {
    interface Model extends BaseModel {
        void loadUserInfo(ResultCallback2<UserInfo> listener);

        /**
         * loadCities and loadAreaAddress both answer with SchoolAddress, the same type whose
         * ProviceBean, CityBean and Districts lists the presenter's getters return.
         */
        void loadCities(int id, ResultCallback2<SchoolAddress> listener);

        void loadRegisterGrades(ResultCallback2<RegisterGuideGrades> listener);

        void loadRegisterNewGrades(ResultCallback2<RegisterGuideNewGrades> listener);

        void loadRegisterSubjects(ResultCallback2<RegisterGuideSubjects> listener);

        /**
         * The Model and the Presenter both take the avatar as a File, and only the Model adds a
         * listener, so a presenter can forward the file unchanged.
         */
        void uploadAvatar(File avatarFile, ResultCallback2<UpdateUserDataBean> listener);

        void updateUserInfo(SettingUserInfo postBody, ResultCallback2<UpdateUserDataBean> listener);

        /**
         * Subjects are sent as a list of Integer ids, apart from the SettingUserInfo that
         * updateUserInfo posts.
         */
        void updateSubjects(List<Integer> idList, ResultCallback2<UpdateUserDataBean> listener);

        void loadUserSchool(Integer provinceId, ResultCallback2<UserSchoolBean> listener);

        void loadAreaAddress(int type, int number, ResultCallback2<SchoolAddress> listener);
    }

    interface View2 extends BaseView2<Presenter> {

        void showMessage(String message);

        void showUserInfo(UserInfo userInfo);

        void showGrades(RegisterGuideGrades grades);

        void showAvatar(File avatar);

        void showUploadError(String errorMessage);
    }

    interface Presenter extends BasePresenter {

        /**
         * Loads the user's info again; the view gets showUserInfo or a message.
         */
        void release();
        void initView();

        List<SchoolAddress.ProviceBean> getProvinces(Context context);

        List<SchoolAddress.CityBean> getCities(Context context, Integer provinceId);

        /**
         * Takes both a city id and a district id, while getCities takes only the province id.
         */
        List<SchoolAddress.Districts> getDistricts(Context context, Integer cityId, Integer districtId);

        void selectSchool(Integer provinceId);

        void uploadAvatar(File avatarFile);

        void saveUserInfo(SettingUserInfo dataRequest);
    }

}
