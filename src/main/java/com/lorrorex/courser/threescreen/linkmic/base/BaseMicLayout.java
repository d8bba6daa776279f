/*
 * Holds the shared state of a link-mic layout: one view per uid in views and one cached
 * RtmStudentInfo per uid in studentInfos, both cleared by release. highlightStudent is the entry
 * point. With cached info it binds the name and avatar into the uid's view through
 * bindStudentInfo. Without it, resetStudentView posts the uid and the current liveRoomId to the
 * user-info endpoint, caches the first returned record and calls highlightStudent again, which
 * then finds it. Subclasses create, place and remove the views.
 */
package com.lorrorex.courser.threescreen.linkmic.base;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.lorrorex.base.api.ApiEndpoints;
import com.lorrorex.base.callback2.BaseDataV2Callback;
import com.lorrorex.base.callback2.PostJsonRequest;
import com.lorrorex.courser.bean.rtm.RtmStudentInfo;
import com.lorrorex.courser.bean.threescreen.StudentBean;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.net.request.BaseRequest;

/**
 * @功能:连麦界面布局基类
 */
public abstract class BaseMicLayout<T extends StudentView> extends CustomLayout implements StudentViewContainer<T> {
    private static final String TAG = BaseMicLayout.class.getSimpleName();
    //当前用户的userID
    private String myId = "";
    protected final HashMap<String, T> views = new HashMap<>(4);
    protected final HashMap<String, RtmStudentInfo> studentInfos = new HashMap<>(4);
    private BaseRequest<StudentBean> request;
    private String liveRoomId;
    /**
     * Generation counter raised by each release; a reply whose captured value no longer matches is
     * dropped, so responses to requests sent before a release never refill the cleared cache.
     */
    private int releaseCount;

    public BaseMicLayout(Context context) {
        this(context, null);
    }

    public BaseMicLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void updateStudentInfo(String uid, RtmStudentInfo info) {
        // First value wins: a uid that is already cached keeps its old info, and null info or an
        // empty uid is ignored.
        if (info != null && !TextUtils.isEmpty(uid) && studentInfos != null && !studentInfos.containsKey(uid)) {
            studentInfos.put(uid, info);
        }
    }
    /**
     * 是否为当前用户
     */
    @Override
    public boolean hasStudentView(String uid) {
        // True only when myId is non-empty and equal to uid; bindStudentInfo passes this as the
        // third argument of setStudentInfo.
        return !TextUtils.isEmpty(myId) && myId.equals(uid);
    }

    /**
     * 通过uid获取视频位置等信息
     */
    @Override
    public void resetStudentView(final String uid) {
        JSONObject jsonParams = new JSONObject();
        try {
            jsonParams.put("liveRoomId", liveRoomId);
            jsonParams.put("rtcUids", new JSONArray(new String[]{uid}));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The request field keeps only the latest request, which release cancels; this captured
        // generation also guards replies to earlier requests.
        final int generation = releaseCount;
        request = new PostJsonRequest<>(ApiEndpoints.userInfoByRtcUidsUrl, StudentBean.class)
                .setTag(TAG)
                .setJsonParams(jsonParams)
                .execute(new BaseDataV2Callback<StudentBean>() {
                    @Override
                    public void onSuccess(StudentBean bean) {
                        if (generation != releaseCount) {
                            return;
                        }
                        // Only the first record of the reply is used; an empty or failed reply
                        // caches nothing, so the next highlightStudent for this uid sends another
                        // request.
                        if(bean != null && bean.isSucceed() && bean.getData() != null && !bean.getData().isEmpty()
                                && bean.getData().get(0) != null){
                            RtmStudentInfo rtmStudentInfo = bean.getData().get(0);
                            updateStudentInfo(uid,rtmStudentInfo);
                            // With the info now cached, this binds it into the view instead of
                            // fetching again.
                            highlightStudent(uid);
                        }
                    }

                    @Override
                    public void onCacheSuccess(StudentBean cacheResult) {
                    }
                });
    }

    @Override
    public void bindStudentInfo(String uid, RtmStudentInfo info) {
        if(!TextUtils.isEmpty(uid) && info !=null){
            T view = views.get(uid);
            if(view != null){
                // Does nothing when no view exists yet for the uid, so the info is applied only by
                // a later highlightStudent.
                view.setStudentInfo(info.name, info.avatar, hasStudentView(uid));
            }
        }
    }
    @Override
    public T getStudentView(String uid) {
        return views.get(uid);
    }

    @Override
    public void highlightStudent(String uid) {
        if(TextUtils.isEmpty(uid)){
            return;
        }
        RtmStudentInfo rtmMessageBean = studentInfos.get(uid);
        if(rtmMessageBean != null){
            bindStudentInfo(uid,rtmMessageBean);
        }else{
            //本地缓存里面不存在的数据，通过网络请求获取并缓存到本地
            resetStudentView(uid);
        }
    }

    @Override
    public void release() {
        releaseCount++;
        if (request != null) {
            request.cancel();
        }
        if (views != null) {
            views.clear();
        }
        if (studentInfos != null) {
            studentInfos.clear();
        }
    }
    /**
     * 设置学生视频是否可用
     */
    @Override
    public void setCameraViewVisibility(String uid,boolean visible) {
        if(TextUtils.isEmpty(uid)) {
            return;
        }
        StudentView view = views.get(uid);
        if (view != null) {
            view.setVideoAvailable(visible);
        }
    }
    @Override
    public void setLiveRoomId(String liveRoomId) {
        this.liveRoomId = liveRoomId;
    }

    @Override
    public void setMyId(String myId) {
        this.myId = myId;
    }
}
