/*
 * Sends answer and question content to the server. Two methods post a caller-supplied body string,
 * and two attach files, either a single audio file or a list of image files, to an upload request.
 * Each method fires one request and relays its success or failure bean unchanged to a
 * ResultCallback2. That callback may be null, in which case the outcome is dropped. The class
 * holds no fields, so calls are independent, and any order the caller needs, such as saving an
 * answer before uploading its media, is left to the caller.
 */
package com.lorrorex.courser.community;

import com.lorrorex.base.api.ApiEndpoints;
import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.callback2.BaseDataCallback;
import com.lorrorex.base.callback2.GetObjectRequest;
import com.lorrorex.base.callback2.PostJsonRequest;
import com.lorrorex.courser.bean.community.SaveAnswerResult;
import com.lorrorex.courser.bean.community.SaveQuestionResult;
import com.lorrorex.courser.bean.community.UploadImagesResult;
import com.lorrorex.courser.bean.community.UploadVoiceResult;
import com.lorrorex.courser.community.contract.AnswerQuestionContract;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AnswerPublishModel implements AnswerQuestionContract.AnswerQuestionPresenter {
    @Override
    public void saveAnswer(String bodyString, final ResultCallback2<SaveAnswerResult> callback) {
        // bodyString goes to setMediaType as is, and no JSON is built here, so the caller owns its
        // format. No tag is set on any request in this class.
        new PostJsonRequest<>(ApiEndpoints.publishAnswerUrl, SaveAnswerResult.class)
                .setMediaType(bodyString)
                .execute(new BaseDataCallback<SaveAnswerResult>() {
                    @Override
                    public void onFailure(SaveAnswerResult error) {
                        // No null or isSuccess check is made, so whatever bean BaseDataCallback
                        // delivers is passed straight through.
                        if (callback != null) {
                            callback.onFailure(error);
                        }
                    }

                    @Override
                    public void onSuccess(SaveAnswerResult data) {
                        if (callback != null) {
                            callback.onSuccess(data);
                        }
                    }
                });
    }

    @Override
    public void uploadVoice(int answerId, File voiceFile, final ResultCallback2<UploadVoiceResult> callback) {
        // answerId is substituted by String.format, so the audio endpoint pattern must hold a
        // placeholder that accepts an int.
        String url = String.format(ApiEndpoints.answerUpAudioUrl, answerId);
        // The voice file is attached under the field name audio.
        new GetObjectRequest(url, UploadVoiceResult.class)
                .addFileParam("audio", voiceFile).execute(new BaseDataCallback<UploadVoiceResult>() {
            @Override
            public void onFailure(UploadVoiceResult error) {
                if (callback != null) {
                    callback.onFailure(error);
                }
            }

            @Override
            public void onSuccess(UploadVoiceResult data) {
                if (callback != null) {
                    callback.onSuccess(data);
                }
            }
        });
    }

    @Override
    public void uploadImages(String answerId, String gn, String groupId, List<File> fileList, final ResultCallback2<UploadImagesResult> callback) {
        // Three text fields go with the files: answerId as aeid, gn as gn and groupId as type. All
        // images share the single field name files.
        Map<String, String> params = new HashMap<>();
        params.put("aeid", answerId);
        params.put("gn", gn);
        params.put("type", groupId);
        new GetObjectRequest(ApiEndpoints.fsUploadUrl, UploadImagesResult.class)
                .addFileList("files", fileList)
                .addParams(params).execute(new BaseDataCallback<UploadImagesResult>() {
            @Override
            public void onFailure(UploadImagesResult error) {
                if (callback != null) {
                    callback.onFailure(error);
                }
            }

            @Override
            public void onSuccess(UploadImagesResult data) {
                if (callback != null) {
                    callback.onSuccess(data);
                }
            }
        });
    }

    /**
     * Follows the same flow as saveAnswer, against the question publish endpoint.
     */
    @Override
    public void saveQuestion(String bodyString, final ResultCallback2<SaveQuestionResult> callback) {
        new PostJsonRequest<>(ApiEndpoints.publishQuestionUrl, SaveQuestionResult.class)
                .setMediaType(bodyString)
                .execute(new BaseDataCallback<SaveQuestionResult>() {
                    @Override
                    public void onFailure(SaveQuestionResult error) {
                        if (callback != null) {
                            callback.onFailure(error);
                        }
                    }

                    @Override
                    public void onSuccess(SaveQuestionResult data) {
                        if (callback != null) {
                            callback.onSuccess(data);
                        }
                    }
                });
    }
}
