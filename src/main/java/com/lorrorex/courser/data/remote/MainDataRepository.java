/*
 * Serves the register guide and main screens. It fetches the grade list, the live floating-window
 * info and a grade-tip POST from the server, and reads and writes the local Subject table through
 * DaoUtil. The grade-list and live-float replies are forwarded unchanged to the caller's callback.
 * Only the live-float request is stored, so release can cancel it. Saving subjects replaces the
 * whole cached list.
 */
package com.lorrorex.courser.data.remote;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.api.ApiEndpoints;
import com.lorrorex.base.callback2.BaseDataV2Callback;
import com.lorrorex.base.callback2.GetRequest;
import com.lorrorex.base.callback2.PostJsonRequest;
import com.lorrorex.courser.bean.EmptyBean;
import com.lorrorex.courser.bean.main.LiveFloatBean;
import com.lorrorex.courser.bean.user.RegisterGuideNewGrades;
import com.lorrorex.courser.contract4.RegisterGuideContract;
import com.lorrorex.courser.database.greendao.bean.Subject;
import com.lorrorex.courser.database.greendao.operatingtable.DaoUtil;

import app.net.request.BaseRequest;

import java.util.List;

public class MainDataRepository implements RegisterGuideContract.RegisterGuideRequester {

    /**
     * The only request kept across calls. Each requestLiveFloat overwrites it, and release cancels
     * it.
     */
    private BaseRequest liveFloatRequest;

    @Override
    public void requestGrades(ResultCallback2<RegisterGuideNewGrades> callback) {
        String url = String.format(ApiEndpoints.linkPageUrl);
        // The grade request is not stored, so release does not cancel it.
        new GetRequest<>(url, RegisterGuideNewGrades.class).setTag(this).execute(new BaseDataV2Callback<RegisterGuideNewGrades>() {
            @Override
            public void onFail(RegisterGuideNewGrades registerGuideNewGrades) {
                callback.onFail(registerGuideNewGrades);
            }

            @Override
            public void onSuccess(RegisterGuideNewGrades registerGuideNewGrades) {
                callback.onSuccess(registerGuideNewGrades);
            }
        });
    }

    @Override
    public void selectGrade(int grade) {
        // The chosen grade is written to the local subject database through changeComming; no
        // network request is made.
        DaoUtil.getDbSubjectInstance().changeComming(grade);
    }

    @Override
    public void requestLiveFloat(final ResultCallback2<LiveFloatBean> callback) {
        liveFloatRequest = new GetRequest<>(ApiEndpoints.livingFloatWindowUrl, LiveFloatBean.class).setTag(this).execute(new BaseDataV2Callback<LiveFloatBean>() {
            @Override
            public void onFail(LiveFloatBean liveFloatBean) {
                // The caller's callback may be null, so both paths check it before relaying.
                if (callback != null) {
                    callback.onFail(liveFloatBean);
                }
            }

            @Override
            public void onSuccess(LiveFloatBean liveFloatBean) {
                if (callback != null) {
                    callback.onSuccess(liveFloatBean);
                }
            }
        });
    }

    @Override
    public List<Subject> getSubjects() {
        // Returns every stored Subject row as queryAllModel gives them.
        return DaoUtil.getDbSubjectInstance().queryAllModel();
    }

    @Override
    public void saveSubjects(List<Subject> subjects) {
        //设置本地缓存数据
        List<Subject> subjectlist = DaoUtil.getDbSubjectInstance().queryAllModel();
        // Existing rows are deleted first, so the saved list replaces the cached subjects instead
        // of adding to them. An empty or null table skips the delete.
        if (subjectlist != null && subjectlist.size() > 0) {
            DaoUtil.getDbSubjectInstance().delAllSubjectList(Subject.class);
        }
        DaoUtil.getDbSubjectInstance().insertSubjectList(subjects);
    }

    @Override
    public List<Subject> getSubjectsCache() {
        // Reads through getListBySort rather than queryAllModel, which getSubjects uses.
        return DaoUtil.getDbSubjectInstance().getListBySort();
    }

    @Override
    public void requestEmptyResult(ResultCallback2<EmptyBean> callback) {
        new PostJsonRequest<>(ApiEndpoints.brushGradeTipsUrl, EmptyBean.class).setTag(this).execute(new BaseDataV2Callback<EmptyBean>() {
            @Override
            public void onFail(EmptyBean emptyBean) {

            }

            @Override
            public void onSuccess(EmptyBean emptyBean) {

            }
        });
    }

    @Override
    public void release() {
        // Only the live-float request is cancelled, because it is the only one stored.
        if (liveFloatRequest != null) {
            liveFloatRequest.cancel();
        }
    }
}
