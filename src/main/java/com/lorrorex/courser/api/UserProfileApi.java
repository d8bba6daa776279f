/*
 * Makes the user profile and registration data calls: avatar upload, profile update, subject and
 * grade label lists, area and school lookups, user info, and saving the chosen subjects. Each
 * method builds one request, tags it with this instance and passes the response to the given
 * ResultCallback2. Network responses go to onSuccess and cached ones to onFail. The subject and
 * grade lists share one endpoint pattern. Areas use two patterns: one filled with the level alone,
 * the other with an id and a level.
 */
package com.lorrorex.courser.api;

import com.google.gson.Gson;
import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.api.ApiEndpoints;
import com.lorrorex.base.callback2.BaseDataCallback;
import com.lorrorex.base.callback2.GetObjectRequest;
import com.lorrorex.base.callback2.GetRequest;
import com.lorrorex.base.callback2.PostJsonRequest;
import com.lorrorex.base.util.MyLogger;
import com.lorrorex.courser.bean.my.SchoolAddress;
import com.lorrorex.courser.bean.my.SettingUserInfo;
import com.lorrorex.courser.bean.my.UserInfo;
import com.lorrorex.courser.bean.my.UserSchoolBean;
import com.lorrorex.courser.bean.user.RegisterGuideGrades;
import com.lorrorex.courser.bean.user.RegisterGuideNewGrades;
import com.lorrorex.courser.bean.user.RegisterGuideSubjects;
import com.lorrorex.courser.bean.user.UpdateUserDataBean;
import com.lorrorex.courser.contract6.UserProfileContract;

import java.io.File;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UserProfileApi implements UserProfileContract.Model {
    @Override
    public void uploadAvatar(File file, final ResultCallback2<UpdateUserDataBean> callback) {
        // The avatar file is attached under the parameter name file, and the server's reply is
        // parsed as UpdateUserDataBean.
        GetObjectRequest divide = new GetObjectRequest(
                ApiEndpoints.uploadHeadPortraitUrl, UpdateUserDataBean.class
        );

        divide.setTag(this)
                .addFileParam("file", file)
                .execute(new BaseDataCallback<UpdateUserDataBean>() {
                    @Override
                    public void onSuccess(UpdateUserDataBean response) {
                        callback.onSuccess(response);
                    }

                    @Override
                    public void onCacheSuccess(UpdateUserDataBean response) {
                        callback.onFail(response);
                    }
                });
    }

    @Override
    public void updateUserInfo(SettingUserInfo info, final ResultCallback2<UpdateUserDataBean> callback) {
        // The SettingUserInfo is turned into JSON with Gson and set only as the request's cache
        // key. No JSON params are set on this request, so equal info objects give equal keys.
        new PostJsonRequest<>(ApiEndpoints.setUserDataUrl,
                UpdateUserDataBean.class)
                .setTag(this)
                .setCacheKey(new Gson().toJson(info))
                .execute(new BaseDataCallback<UpdateUserDataBean>() {
                    @Override
                    public void onSuccess(UpdateUserDataBean response) {
                        callback.onSuccess(response);
                    }

                    @Override
                    public void onCacheSuccess(UpdateUserDataBean response) {
                        callback.onFail(response);
                    }
                });
    }

    @Override
    public void loadRegisterSubjects(final ResultCallback2<RegisterGuideSubjects> callback) {
        // The subject list and the grade list in loadRegisterGrades come from the same sublabels
        // pattern. The only difference is the label type text put into it: Subject here, Grade
        // there.
        new GetRequest<>(
                String.format(ApiEndpoints.sublabelsUrlB, "Subject"),
                RegisterGuideSubjects.class
        )
                .setTag(this)
                .execute(new BaseDataCallback<RegisterGuideSubjects>() {
                    @Override
                    public void onSuccess(RegisterGuideSubjects response) {
                        callback.onSuccess(response);
                    }

                    @Override
                    public void onCacheSuccess(RegisterGuideSubjects response) {
                        callback.onFail(response);
                    }
                });
    }

    @Override
    public void loadRegisterNewGrades(final ResultCallback2<RegisterGuideNewGrades> callback) {
        // The newer grade list comes from the link-page endpoint, not the sublabels pattern, and
        // has its own response type.
        new GetRequest<>(
                ApiEndpoints.linkPageUrl,
                RegisterGuideNewGrades.class
        )
                .setTag(this)
                .execute(new BaseDataCallback<RegisterGuideNewGrades>() {
                    @Override
                    public void onSuccess(RegisterGuideNewGrades response) {
                        callback.onSuccess(response);
                    }

                    @Override
                    public void onCacheSuccess(RegisterGuideNewGrades response) {
                        callback.onFail(response);
                    }
                });
    }

    @Override
    public void loadAreaAddress(int id, int level, final ResultCallback2<SchoolAddress> callback) {
        // The id fills the first slot and the level the second. loadCities uses a different
        // pattern that takes only the level.
        GetRequest<SchoolAddress> divide = new GetRequest<>(String.format(ApiEndpoints.areasWithIdUrl, id, level),
                SchoolAddress.class
        );

        divide.setTag(this).execute(new BaseDataCallback<SchoolAddress>() {
            @Override
            public void onSuccess(SchoolAddress response) {
                callback.onSuccess(response);
            }

            @Override
            public void onCacheSuccess(SchoolAddress response) {
                callback.onFail(response);
            }
        });
    }

    @Override
    public void loadRegisterGrades(final ResultCallback2<RegisterGuideGrades> callback) {
        new GetRequest<>(
                String.format(ApiEndpoints.sublabelsUrlB, "Grade"),
                RegisterGuideGrades.class
        )
                .setTag(this)
                .execute(new BaseDataCallback<RegisterGuideGrades>() {
                    @Override
                    public void onSuccess(RegisterGuideGrades response) {
                        callback.onSuccess(response);
                    }

                    @Override
                    public void onCacheSuccess(RegisterGuideGrades response) {
                        callback.onFail(response);
                    }
                });
    }

    @Override
    public void loadUserInfo(final ResultCallback2<UserInfo> callback) {
        // The user info request takes no parameters; it goes to the fixed user-data endpoint.
        new GetRequest<>(ApiEndpoints.getUserDataUrl, UserInfo.class)
                .setTag(this)
                .execute(new BaseDataCallback<UserInfo>() {
                    @Override
                    public void onSuccess(UserInfo response) {
                        callback.onSuccess(response);
                    }

                    @Override
                    public void onCacheSuccess(UserInfo response) {
                        callback.onFail(response);
                    }
                });
    }

    @Override
    public void loadUserSchool(Integer id, final ResultCallback2<UserSchoolBean> callback) {
        // The start of the school request and its network success are logged under the school tag.
        // A cached result goes to onFail without a log entry.
        MyLogger.e("school", "学校请求开始");
        // The id is boxed, and String.format writes a null argument as the text null, so a null id
        // still produces a URL.
        GetRequest<UserSchoolBean> tBaseRequest = new GetRequest<>(String.format(ApiEndpoints.schoolConfigUrl, id), UserSchoolBean.class);
        tBaseRequest.setTag(this)
                .execute(new BaseDataCallback<UserSchoolBean>() {
                    @Override
                    public void onSuccess(UserSchoolBean response) {
                        MyLogger.e("school", "学校请求成功");
                        callback.onSuccess(response);
                    }

                    @Override
                    public void onCacheSuccess(UserSchoolBean response) {
                        callback.onFail(response);
                    }
                });
    }

    @Override
    public void updateSubjects(List<Integer> subjects, final ResultCallback2<UpdateUserDataBean> callback) {
        JSONObject object = new JSONObject();
        try {
            // Here ver is 0, rqds and rqed are set to empty strings, and rqbd holds the subject
            // ids as a JSON array, e.g. [3, 7], instead of a nested object.
            object.put("tsrq", System.currentTimeMillis()/1000);
            object.put("rqds", "");
            object.put("rqed", "");
            object.put("ver", 0);
            object.put("rqbd", new JSONArray(subjects));
        } catch (JSONException e) {
            // The exception is only printed. Unlike the other posts, the request below is outside
            // the try, so it is still sent, carrying whatever fields were put before the failure.
            e.printStackTrace();
        }

        // The reply to saving subjects is parsed as the same UpdateUserDataBean that the avatar
        // upload and profile update use.
        new PostJsonRequest<>(ApiEndpoints.subproUrl,
                UpdateUserDataBean.class)
                .setTag(this)
                .setJsonParams(object)
                .execute(new BaseDataCallback<UpdateUserDataBean>() {
                    @Override
                    public void onSuccess(UpdateUserDataBean response) {
                        callback.onSuccess(response);
                    }

                    @Override
                    public void onCacheSuccess(UpdateUserDataBean response) {
                        callback.onFail(response);
                    }
                });
    }

    @Override
    public void loadCities(int level, final ResultCallback2<SchoolAddress> callback) {
        // Areas for a level are loaded with no parent id; loadAreaAddress narrows the same kind of
        // list by an id.
        GetRequest<SchoolAddress> divide = new GetRequest<>(String.format(ApiEndpoints.areasUrl, level),
                SchoolAddress.class);

        divide.setTag(this)
                .execute(new BaseDataCallback<SchoolAddress>() {
                    @Override
                    public void onSuccess(SchoolAddress response) {
                        callback.onSuccess(response);
                    }

                    @Override
                    public void onCacheSuccess(SchoolAddress response) {
                        callback.onFail(response);
                    }
                });
    }


}
