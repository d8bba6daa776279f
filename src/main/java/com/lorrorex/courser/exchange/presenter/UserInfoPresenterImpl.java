/*
 * Saves a changed grade setting by sending the user info to a UserInfoUpdater. Only after the
 * server confirms does it tell the view which grade was chosen. The cache callback does nothing,
 * and a failed or null reply shows nothing either. onDestroy cancels the model's pending request.
 */
package com.lorrorex.courser.exchange.presenter;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.courser.bean.main.GradeSelectInfo;
import com.lorrorex.courser.bean.my.SettingUserInfo;
import com.lorrorex.courser.bean.user.UpdateUserDataBean;
import com.lorrorex.courser.contract6.UserInfoUpdateContract;
import com.lorrorex.courser.api.UserInfoUpdater;

public class UserInfoPresenterImpl implements UserInfoUpdateContract.Presenter {

    private UserInfoUpdateContract.View2 view;
    private UserInfoUpdateContract.Model model;

    public UserInfoPresenterImpl(UserInfoUpdateContract.View2 view) {
        this.view = view;
        model = new UserInfoUpdater();
    }

    @Override
    public void submitGradeSelect(SettingUserInfo userInfo, final GradeSelectInfo gradeSelectInfo) {
        model.updateUserInfo(userInfo, new ResultCallback2<UpdateUserDataBean>() {
            @Override
            public void onCacheSuccess(UpdateUserDataBean updateUserDataBean) {

            }

            @Override
            public void onSuccess(UpdateUserDataBean updateUserDataBean) {
                if (updateUserDataBean != null && updateUserDataBean.isSuccess()) {
                    view.showGradeSelected(gradeSelectInfo);
                }
            }
        });


    }

    @Override
    public void onDestroy() {
        if (model != null) {
            model.cancelRequest();
        }
    }

}
