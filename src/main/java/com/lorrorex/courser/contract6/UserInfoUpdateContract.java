/*
 * Groups interfaces for updating user info after a grade choice. The Model sends a SettingUserInfo
 * and answers with UpdateUserDataBean. The presenter takes both the info and the chosen
 * GradeSelectInfo, which the view can show back.
 */
package com.lorrorex.courser.contract6;

import com.lorrorex.base.BaseModel;
import com.lorrorex.base.BasePresenter;
import com.lorrorex.base.BaseView2;
import com.lorrorex.base.ResultCallback2;
import com.lorrorex.courser.bean.main.GradeSelectInfo;
import com.lorrorex.courser.bean.my.SettingUserInfo;
import com.lorrorex.courser.bean.user.UpdateUserDataBean;

public interface UserInfoUpdateContract {
    interface Model extends BaseModel{
        void updateUserInfo(SettingUserInfo settingUserInfo, ResultCallback2<UpdateUserDataBean> callback);

        void cancelRequest();
    }
    interface View2 extends BaseView2{

        void showGradeSelected(GradeSelectInfo info);
    }

    interface Presenter extends BasePresenter{

        void submitGradeSelect(SettingUserInfo info, GradeSelectInfo grade);
    }
}
