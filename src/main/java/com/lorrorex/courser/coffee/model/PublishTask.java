/*
 * Publishes a post, comment or reply in up to three stages. First the voice file is uploaded for a
 * voice token. Next an image authorisation is fetched and each image is uploaded for an image
 * token. Last, the text and the collected tokens go to the kind's add endpoint. publish starts
 * only the stages the upload mode needs, and in voice-and-image mode the voice upload and the
 * image authorisation run at the same time. Each finished upload calls isReadyToSubmit, so the
 * submit runs once the last needed token arrives, and a failed or cached response ends with
 * onError on the listener.
 */
package com.lorrorex.courser.coffee.model;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.api.ApiEndpoints;
import com.lorrorex.base.callback2.BaseDataCallback;
import com.lorrorex.base.callback2.GetObjectRequest;
import com.lorrorex.base.callback2.PostJsonRequest;
import com.lorrorex.courser.bean.coffee.ImageAuthBean;
import com.lorrorex.courser.bean.coffee.LikeBaseDataBean;
import com.lorrorex.courser.bean.coffee.UpImageBean;
import com.lorrorex.courser.bean.coffee.VoiceBean;
import com.lorrorex.courser.coffee.util.CoffeeHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PublishTask {
    private ResultCallback2 listener;
    /**
     * imageAuth, uploadedImages and voiceToken are filled in by upload callbacks and read by
     * buildPostParams; uploadedImages is a Vector because image uploads complete independently.
     */
    private String imageAuth = "";
    private PublishParams params;
    private List<UpImageBean> uploadedImages = new Vector<UpImageBean>();
    private String voiceToken = "";

    public PublishTask(PublishParams params, ResultCallback2 listener) {
        this.params = params;
        this.listener = listener;
    }

    @NonNull
    private String buildUrl(int sort) {
        // The sort order, which carries the voice length, is formatted into the audio upload URL
        // template.
        return String.format(ApiEndpoints.upAudioUrl, sort);
    }

    private String buildImageUrl(String auth, boolean youtouch) {
        // youtouch is inserted as the text "true" or "false"; requestImageAuth passes the
        // anonymous flag here.
        return String.format(ApiEndpoints.upImgUrl, auth, "" + youtouch);
    }

    /**
     * Optional tokens and ids are put only when non-empty, while the text is always put, and the
     * envelope adds tsrq, rqds, rqed and ver. A JSONException is only printed, so the object holds
     * whatever was put before it.
     */
    private synchronized JSONObject buildPostParams() {
        JSONObject jo = new JSONObject();
        JSONObject rqbd = new JSONObject();
        try {
            if (!TextUtils.isEmpty(voiceToken)) {
                rqbd.put("aToken", voiceToken);
            }
            if (!TextUtils.isEmpty(imageAuth)) {
                rqbd.put("iAuth", imageAuth);
            }
            if (uploadedImages != null && uploadedImages.size() > 0) {
                List<String> iTokens = new ArrayList<String>();
                List<File> imageFiles = params.getImageFiles();
                // Tokens follow the order of the local image list, not the order uploads finished.
                // With files a.jpg and b.jpg where b finishes first, uploadedImages is [b, a] and
                // iTokens comes out [a, b]. Matching is by file name alone.
                for (File file : imageFiles) {
                    String fileName = file.getName();
                    for (int i = 0; i < uploadedImages.size(); i++) {
                        UpImageBean image = uploadedImages.get(i);
                        // only tokens of the first nine uploaded images are sent
                        if (TextUtils.equals(image.rpbd.imageName, fileName)) {
                            // i is the position in completion order, so the nine kept are the
                            // first nine uploads to finish.
                            if (i < 9) {
                                iTokens.add(image.rpbd.imageToken);
                            }
                        }
                    }
                }
                rqbd.put("iTokens", new JSONArray(iTokens));
            }
            if (!TextUtils.isEmpty(params.getSessionId())) {
                rqbd.put("sId", params.getSessionId());
            }
            if (!TextUtils.isEmpty(params.getPostId())) {
                rqbd.put("pId", params.getPostId());
            }
            if (!TextUtils.isEmpty(params.getCommentId())) {
                rqbd.put("cId", params.getCommentId());
            }
            if (!TextUtils.isEmpty(params.getReplyId())) {
                rqbd.put("rdId", params.getReplyId());
            }
            rqbd.put("txt", params.getContent());
            jo.put("rqbd", rqbd);
            jo.put("tsrq", CoffeeHelper.START_TIME);
            jo.put("rqds", "");
            jo.put("rqed", "");
            jo.put("ver", 1);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jo;
    }

    private void requestImageAuth() {
        new PostJsonRequest<>(ApiEndpoints.imgAuthUrl, ImageAuthBean.class).setTag(this).execute(new BaseDataCallback<ImageAuthBean>() {
            @Override
            public void onSuccess(ImageAuthBean imageAuthBean) {
                if (imageAuthBean != null && imageAuthBean.isSuccess()) {
                    // The authorisation is kept so buildPostParams can send it as iAuth.
                    imageAuth = imageAuthBean.imageAuto;
                    // Image URLs need the authorisation string, which is why image uploads only
                    // start from here.
                    uploadImages(imageAuthBean, params.isAnonymous());
                } else {
                    listener.onError(imageAuthBean);
                }
            }

            @Override
            public void onCacheSuccess(ImageAuthBean auth) {
                listener.onError(auth);
            }
        });
    }

    private void submitPost() {
        new PostJsonRequest<>(params.getRequestUrl(), LikeBaseDataBean.class).setTag(this).setJsonParams(buildPostParams()).execute(new BaseDataCallback<LikeBaseDataBean>() {
            @Override
            public void onSuccess(LikeBaseDataBean likeBaseDataBean) {
                if (likeBaseDataBean != null && likeBaseDataBean.isSuccess()) {
                    listener.onSuccess(likeBaseDataBean);
                } else {
                    listener.onError(likeBaseDataBean);
                }
            }

            @Override
            public void onCacheSuccess(LikeBaseDataBean likeBaseDataBean) {
                listener.onError(likeBaseDataBean);
            }
        });
    }

    private void uploadVoice() {
        new GetObjectRequest(buildUrl(params.getSortOrder()), VoiceBean.class).setTag(this).addFileParam("audio", params.getFile()).execute(new BaseDataCallback<VoiceBean>() {
            @Override
            public void onSuccess(VoiceBean o) {
                if (o != null && o.rpbd != null) {
                    // In voice-only mode this token completes the task; in voice-and-image mode
                    // the submit still waits for every image.
                    voiceToken = o.rpbd.voiceToken;
                    if (isReadyToSubmit()) {
                        submitPost();
                    }
                } else {
                    // The listener takes a LikeBaseDataBean, so the voice answer is not passed on.
                    listener.onError(null);
                }
            }

            @Override
            public void onCacheSuccess(VoiceBean o) {
                listener.onError(o);
            }
        });
    }

    private void uploadImages(ImageAuthBean imageAuth, boolean youtouch) {
        for (File file : params.getImageFiles()) {
            new GetObjectRequest(buildImageUrl(imageAuth.imageAuto, youtouch), UpImageBean.class).setTag(this).addFileParam("image", file).execute(new BaseDataCallback<UpImageBean>() {
                @Override
                public void onSuccess(UpImageBean o) {
                    if (o != null && o.rpbd != null) {
                        // Each success adds one entry, and the count compared with the image list
                        // decides when every image is done.
                        uploadedImages.add(o);
                        if (isReadyToSubmit()) {
                            submitPost();
                        }
                    } else {
                        // The failure is reported at once; other image uploads already started
                        // keep running.
                        listener.onError(o);
                    }
                }

                @Override
                public void onCacheSuccess(UpImageBean o) {
                    listener.onError(o);
                }
            });
        }
    }

    private synchronized boolean allImagesUploaded() {
        // Counts are compared: three image files with two uploaded answers is not ready yet.
        return params.getImageFiles().size() == uploadedImages.size();
    }

    private synchronized boolean isReadyToSubmit() {
        // Text mode answers false because publish submits text directly and no upload callback
        // ever asks.
        switch (params.getUploadMode()) {
            case PublishParams.MODE_TEXT:
                return false;
            case PublishParams.MODE_VOICE:
                return isVoiceUploaded();
            case PublishParams.MODE_IMAGE:
                return allImagesUploaded();
            case PublishParams.MODE_VOICE_IMAGE:
                return isVoiceUploaded() && allImagesUploaded();
        }

        return false;
    }

    /**
     * The voice counts as uploaded once a non-empty token has been stored.
     */
    private synchronized boolean isVoiceUploaded() {
        return !TextUtils.isEmpty(voiceToken);
    }

    /**
     * Text is submitted at once; image modes begin with the authorisation request because the
     * image upload URLs need it.
     */
    public void publish() {
        switch (params.getUploadMode()) {
            case PublishParams.MODE_TEXT:
                submitPost();
                break;
            case PublishParams.MODE_VOICE:
                uploadVoice();
                break;
            case PublishParams.MODE_IMAGE:
                requestImageAuth();
                break;
            case PublishParams.MODE_VOICE_IMAGE:
                requestImageAuth();
                uploadVoice();
                break;
        }
    }
}
