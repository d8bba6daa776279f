/*
 * For a logged-in user for whom Session.isTeacher() returns false, asks the server whether the
 * user holds the teacher role. If so, it sets isCommunityTeacher on the stored user info and saves
 * it. The request is held in a field so that release can cancel it, and failures and unusable
 * responses are ignored.
 */
package com.lorrorex.courser.presenter2;

import com.lorrorex.base.api.ApiEndpoints;
import com.lorrorex.base.callback2.BaseDataCallback;
import com.lorrorex.base.callback2.GetRequest;
import com.lorrorex.base.user.Session;
import com.lorrorex.base.user.UserInfoDetail;
import com.lorrorex.base.viewmodel.BaseModelImpl;
import com.lorrorex.courser.bean.main.CommunityTeacherIdentityData;

import app.net.request.BaseRequest;

/**
 * 社区讲师逻辑处理
 */
public class CommunityTeacherPresenter extends BaseModelImpl {
    /**
     * The latest identity request, replaced on each check; release cancels it but keeps the
     * reference.
     */
    private BaseRequest identityRequest;
    
    @Override
    public void release() {
        if (identityRequest != null) {
            identityRequest.cancel();
        }
    }

    public void checkTeacherIdentity() {
        if (Session.initInstance().isLogin()) {
            if (!Session.initInstance().isTeacher()) { //只有老师用户角色不是老师，才继续请求
                identityRequest = new GetRequest<>(ApiEndpoints.userRoleUrl, CommunityTeacherIdentityData.class)
                        .setTag(this)
                        .execute(new BaseDataCallback<CommunityTeacherIdentityData>() {
                            @Override
                            public void onSuccess(CommunityTeacherIdentityData responseBean) {
                                // Stops on a null bean, a false isSucceed or missing data, so
                                // getTeacherRole is read only from a complete response.
                                if (responseBean == null || !responseBean.isSucceed() || responseBean.getData() == null) return;
                                boolean isTeacher = responseBean.getData().getTeacherRole();
                                if (isTeacher) {
                                    // Reads the current user info, sets the flag and saves it back
                                    // through the session. A false role changes nothing, so the
                                    // flag is never reset here.
                                    UserInfoDetail userInfoDetail = Session.initInstance().getUserInfo();
                                    userInfoDetail.isCommunityTeacher = true;
                                    Session.initInstance().saveUserInfo(userInfoDetail);
                                }
                            }

                            @Override
                            public void onFailure(CommunityTeacherIdentityData responseBean) {

                            }
                        });
            }
        }
    }
}
