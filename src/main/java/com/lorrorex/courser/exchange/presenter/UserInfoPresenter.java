/*
 * Saves user settings through the updateUserInfo call of UserProfileApi and reports the outcome to
 * the view. A non-null reply with rpco 200 leads to showSaveSuccess; any other reply, and any
 * failure, leads to showError. The class implements UserSettingContract.Model, while a
 * UserProfileContract.Model performs the actual request. onDestroy does no cleanup.
 */
package com.lorrorex.courser.exchange.presenter;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.courser.bean.my.SettingUserInfo;
import com.lorrorex.courser.bean.user.UpdateUserDataBean;
import com.lorrorex.courser.api.UserProfileApi;
import com.lorrorex.courser.contract6.UserProfileContract;
import com.lorrorex.courser.contract6.UserSettingContract;

public class UserInfoPresenter implements UserSettingContract.Model {

    UserSettingContract.View2 view;//V曾接口
    UserProfileContract.Model model;//模型层对象

    //构造函数
    public UserInfoPresenter(UserSettingContract.View2 view) {
        this.view=view;
        this.model = new UserProfileApi();
    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void saveUserSetting(SettingUserInfo info) {
        model.updateUserInfo(info, new ResultCallback2<UpdateUserDataBean>() {
            @Override
            public void onSuccess(UpdateUserDataBean data) {
                // showError takes no argument, so the server's msg is not passed on to the view.
                if(data!=null && data.rpco==200){
                    view.showSaveSuccess();
                }else{
                    view.showError();
                }
            }

            @Override
            public void onFailure(UpdateUserDataBean data) {
                view.showError();
            }
        });
    }

}
