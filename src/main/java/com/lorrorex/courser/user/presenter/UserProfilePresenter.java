/*
 * Implements the edit-view contract by passing each call to a UserProfileApi model and turning the
 * typed replies into UserInfoGuideView calls. These cover subject and grade lists, a city list for
 * a province id, user details, profile and subject updates, and avatar upload. The contract method
 * names differ from the model calls behind them; showSaving, for example, loads subjects. onDetach
 * nulls the model, so calls must stop after it. Replies already in flight still reach the view,
 * because the view is never cleared.
 */
package com.lorrorex.courser.user.presenter;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.util.MyLogger;
import com.lorrorex.courser.bean.my.SchoolAddress;
import com.lorrorex.courser.bean.my.SettingUserInfo;
import com.lorrorex.courser.bean.my.UserInfo;
import com.lorrorex.courser.bean.user.RegisterGuideGrades;
import com.lorrorex.courser.bean.user.RegisterGuideSubjects;
import com.lorrorex.courser.bean.user.UpdateUserDataBean;
import com.lorrorex.courser.contract6.UserProfileContract;
import com.lorrorex.courser.api.UserProfileApi;
import com.lorrorex.courser.register.contract.UserInfoContract;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class UserProfilePresenter implements UserInfoContract.UserInfoEditView {
    UserProfileContract.Model model;
    UserInfoContract.UserInfoGuideView view;
    private List<SchoolAddress.CityBean> cities = new ArrayList<>();
    private List<SchoolAddress.ProviceBean> provinces;
    private HashMap<Integer, List<SchoolAddress.CityBean>> cityMap;
    private SchoolAddress schoolAddress;

    public UserProfilePresenter(UserInfoContract.UserInfoGuideView callback) {
        this.view = callback;
        model = new UserProfileApi();
    }

    @Override
    public void showSaving() {
        model.loadRegisterSubjects(new ResultCallback2<RegisterGuideSubjects>() {

            @Override
            public void onSuccess(RegisterGuideSubjects data) {
                // A failure or a non-200 reply is ignored here, so the view gets no callback at
                // all.
                if(data!=null&&data.rpco==200){
                    view.showSubjectList(data.rpbd);
                }
            }

            @Override
            public void onError(RegisterGuideSubjects data) {

            }
        });
    }

    @Override
    public void hideSaving() {
        model.loadRegisterGrades(new ResultCallback2<RegisterGuideGrades>() {
            @Override
            public void onError(RegisterGuideGrades data) {
                view.showGuideStart();
            }

            @Override
            public void onSuccess(RegisterGuideGrades data) {
                // A null or non-200 reply is routed to this callback's own onError, so every
                // failure ends in showGuideStart.
                if(data!=null&&data.rpco==200){
                    view.showGuideGrades(data);
                }else{
                    onError(data);
                }
            }
        });
    }

    @Override
    public void onDetach() {
        // Only the model is dropped. The view stays set, and any later method that uses the model
        // would throw.
        if (model != null) {
            model = null;
        }
    }

    @Override
    public void showUserInfo(SettingUserInfo userInfo) {
        model.updateUserInfo(userInfo, new ResultCallback2<UpdateUserDataBean>() {
            @Override
            public void onError(UpdateUserDataBean data) {
                view.showNicknameError("更新用户信息失败");
            }

            @Override
            public void onSuccess(UpdateUserDataBean data) {
                // Rpco 200 reports success through showAvatarError with a fixed text meaning the
                // change succeeded. A failure uses the reply's msg, or a fixed update-failed text
                // when msg is null.
                if(data.rpco==200){
                    view.showAvatarError("修改成功");
                }else{
                    String msg=data.msg;
                    if(msg!=null) {
                        view.showNicknameError(msg);
                    }else{
                        view.showNicknameError("更新用户信息失败");
                    }
                }

            }
        });
    }

    @Override
    public void showGrades(List<Integer> grades) {
        // Sends the grade id list through updateSubjects. Failure handling matches showUserInfo.
        model.updateSubjects(grades, new ResultCallback2<UpdateUserDataBean>() {
            @Override
            public void onError(UpdateUserDataBean data) {
                view.showNicknameError("更新用户信息失败");
            }

            @Override
            public void onSuccess(UpdateUserDataBean data) {
                if(data.rpco==200){
                    // Here success passes an empty string instead of the success text used by
                    // showUserInfo.
                    view.showAvatarError("");
                }else{
                    String msg=data.msg;
                    if(msg!=null) {
                        view.showNicknameError(msg);
                    }else{
                        view.showNicknameError("更新用户信息失败");
                    }
                }
            }
        });
    }

    @Override
    public void showGradeChoice(int pid) {
        model.loadCities(pid, new ResultCallback2<SchoolAddress>() {
            @Override
            public void onError(SchoolAddress data) {
                view.showNickname("");
            }

            @Override
            public void onSuccess(SchoolAddress data) {
                // The fallbacks run in order: the data list if present, then msg through
                // showNickname, then an empty string. An error also sends an empty string.
                if(data!=null&&(data.data!=null)){
                    view.showAddressList(data.data);
                }else if(data!=null&&(data.msg!=null)){
                    view.showNickname(data.msg);
                }else {
                view.showNickname("");
                }
            }
        });
    }

    @Override
    public void showSubjects() {
        model.loadUserInfo(new ResultCallback2<UserInfo>() {
            @Override
            public void onError(UserInfo data) {
                view.showUserDetail(null,false);
            }

            @Override
            public void onSuccess(UserInfo data) {
                // The boolean tells the view whether the detail is usable. Every other outcome
                // sends null with false.
                if(data.rpco==200&&data.rpbd!=null){
                    view.showUserDetail(data.rpbd,true);
                }else{
                    view.showUserDetail(null,false);
                }
            }
        });
    }

    @Override
    public void showAvatar(File file) {
        model.uploadAvatar(file, new ResultCallback2<UpdateUserDataBean>() {

            @Override
            public void onError(UpdateUserDataBean data) {
                view.showNicknameError("上传头像失败");
            }

            @Override
            public void onSuccess(UpdateUserDataBean data) {
                // The view receives the local file that was sent, not anything taken from the
                // reply.
                if(data!=null&&data.rpco==200) {
                    view.uploadAvatar(file);
                }else{
                    view.showNicknameError("上传头像失败");
                }
                // The path is logged after any reply that reaches onSuccess, but not on error.
                MyLogger.e("file",file.getAbsolutePath());
            }
        });
    }


}
