/*
 * Reports a playback stall from a single button. A click logs an analytics event and queues a
 * request to ApiUrls.VIDEO_HALT_FEEDBACK through NetworkQueue, built from the values stored by
 * setRequestParams. setRequestParams must be called first; until then a click only writes a debug
 * log and sends nothing.
 */
package com.lorrorex.courser.view.videolive;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.lorrorex.courser.CourserApplication;
import com.lorrorex.courser.R;
import com.lorrorex.courser.api.ApiUrls;
import com.lorrorex.courser.model.contact.ContractBase;
import com.lorrorex.courser.network.ApiRequest;
import com.lorrorex.courser.network.NetworkQueue;
import com.lorrorex.base.util.MyLogger;

import java.util.HashMap;
import java.util.Map;

public class VideoHaltFeedbackView extends LinearLayout implements View.OnClickListener {

    /**
     * Set by setRequestParams and never reset, so after the first call every click sends the
     * latest stored values.
     */
    private boolean paramsSet;
    
    private String uid;
    
    private String time;
    
    private String videoId;
    
    private String cdnIp;
    
    private boolean isLive;
    
    private String netStatus;

    public VideoHaltFeedbackView(Context context) {
        super(context);
        initView(context);
    }

    public VideoHaltFeedbackView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View container = inflater.inflate(R.layout.pop_vodeo_halt_feedback, this, true);
        container.findViewById(R.id.btn_tell_him).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_tell_him:
                CourserApplication.getAnalytics().onEvent("BlockComplain");
                submitFeedback();
                break;
        }
    }
    
    /**
     * uid is sent only when non-empty; the other values are put into the map even when they are
     * null. The request is tagged with the class's simple name.
     */
    private void submitFeedback () {
        if (paramsSet) {
            FeedbackErrorListener errorListener = new FeedbackErrorListener (this);
            FeedbackSuccessListener listener = new FeedbackSuccessListener (this);
            Map<String, String> params = new HashMap<String, String>();
            if (!TextUtils.isEmpty(uid))
                params.put("uid", uid);
            params.put("time", time);
            params.put("video_id", videoId);
            params.put("cnd_ip", cdnIp);
            params.put("is_live", String.valueOf(isLive));
            params.put("net_status", netStatus);
            NetworkQueue.addRequest(new ApiRequest(1, ApiUrls.VIDEO_HALT_FEEDBACK,
                    ContractBase.class, params, listener, errorListener), VideoHaltFeedbackView.class.getSimpleName());
        } else {
            MyLogger.d(VideoHaltFeedbackView.class.getSimpleName(), "请先调用 setNetRequestParams 设置请求参数！ ");
        }

    }
    
    /**
     * Each call replaces all six stored values together.
     */
    public void setRequestParams (String uid, String time, String videoId, String cdnIp, boolean isLive, String netStatus) {
        paramsSet = true;
        this.uid = uid;
        this.time = time;
        this.videoId = videoId;
        this.cdnIp = cdnIp;
        this.isLive = isLive;
        this.netStatus = netStatus;
    }
}
