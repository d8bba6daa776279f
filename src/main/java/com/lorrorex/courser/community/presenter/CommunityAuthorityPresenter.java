/*
 * Decides whether the current user may put a question and reports the answer through
 * showUserAuthority. Repeat calls within 500 ms are dropped. Each accepted call logs an analytics
 * event and queries UserAuthorityApi. With reply code 200, a teacher always passes. Other users
 * pass only when the returned list is non-empty and either subjectId is 0 or an entry for that
 * subject has subjectJurisdiction set. onDestroy cancels the model and drops it, and
 * requestAuthority relies on the model still being set.
 */
package com.lorrorex.courser.community.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.user.CommunityUserAuthorityResult;
import com.lorrorex.base.user.Session;
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.base.viewmodel.BaseModelImpl;
import com.lorrorex.courser.analytics.MobclickStatistics;
import com.lorrorex.courser.community.contract.UserAuthorityContract;
import com.lorrorex.courser.community.UserAuthorityApi;

/**
 * 用户权限
 *
 */

public class CommunityAuthorityPresenter extends BaseModelImpl{
    private UserAuthorityContract.UserAuthorityView view;
    private UserAuthorityApi model;
    private Context context;

    public CommunityAuthorityPresenter(UserAuthorityContract.UserAuthorityView view, Context context) {
        this.view = view;
        this.context = context;
        this.model = new UserAuthorityApi();
    }

    @Override
    public void onDestroy() {
        if (this.model != null){
            this.model.cancel();
            this.model = null;
        }
    }

    /**
     * This is the time in ms of the last accepted request. It starts at 0, so the first call
     * always passes the throttle.
     */
    private long lastRequestTime;

    public void requestAuthority(final int subjectId){
        // 500ms 内的重复点击忽略
        if (System.currentTimeMillis() - lastRequestTime < 500){
            return;
        }
        MobclickStatistics.getInstance().onEvent("Questions_put");
        lastRequestTime = System.currentTimeMillis();
        model.loadUserAuthority(new ResultCallback2<CommunityUserAuthorityResult>() {
            @Override
            public void onFail(CommunityUserAuthorityResult err) {
                // Errors go to a centered toast rather than to the view. The view null check only
                // gates whether the toast appears.
                if (view != null && err != null && !TextUtils.isEmpty(err.msg)){
                    ToastManager.getInstance().showToastCenter(err.msg, ToastManager.TOAST_TYPE.ERROR);
                }
            }

            @Override
            public void onSuccess(CommunityUserAuthorityResult result) {
                // A null reply or a code other than 200 produces no view call at all, so the view
                // gets no answer in that case.
                if (result != null && (result.rpco == 200)){

                    if (Session.initInstance().isTeacher()){
                        if (view != null){
                            view.showUserAuthority(true,result.rpbd);
                        }
                    }else {
                        if (result.rpbd != null && result.rpbd.size() > 0){
                            if (view != null){
                                if (result.rpbd != null && result.rpbd.size() > 0){
                                    // A subjectId of 0 means any subject. A non-empty list then
                                    // grants access without checking any jurisdiction flag.
                                    if (subjectId == 0){
                                        view.showUserAuthority(true, result.rpbd);
                                        return;
                                    }
                                    // The first entry whose subject matches and whose flag is set
                                    // grants access. For example, subjectId 7 with entries
                                    // {7,false},{7,true} passes on the second entry.
                                    for (int i = 0; i < result.rpbd.size(); i++){
                                        if (result.rpbd.get(i).subjectId == subjectId
                                                && result.rpbd.get(i).subjectJurisdiction){
                                            view.showUserAuthority(true, result.rpbd);
                                            return;
                                        }
                                    }
                                }
                                // Reached when no entry matches both the subject and the flag.
                                view.showUserAuthority(false,null);
                            }
                        }else {
                            if (view != null){
                                view.showUserAuthority(false,null);
                            }
                        }
                    }
                }
            }
        });
    }
}
