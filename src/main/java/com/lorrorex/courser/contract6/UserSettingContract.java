/*
 * Holds a Model that extends BasePresenter rather than BaseModel, with one save call for
 * SettingUserInfo, and a view with success and error hooks.
 */
package com.lorrorex.courser.contract6;

import com.lorrorex.base.BasePresenter;
import com.lorrorex.base.BaseView2;
import com.lorrorex.courser.bean.my.SettingUserInfo;

public interface UserSettingContract {
    interface Model extends BasePresenter {
        void saveUserSetting(SettingUserInfo userInfo);
    }

    interface View2 extends BaseView2 {

        void showSaveSuccess();

        void showError();
    }
}
