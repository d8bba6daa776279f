/*
 * Handles the network calls for the error-note screen: video play auth, progress reports and
 * report tokens, wrong-topic tags, notes, relocation, anchor marks and feedback. Each method
 * builds a GET or JSON POST and forwards the two callback paths, cache and success, to the
 * caller's callback. Play auth is the only call handed off, to a LoginModel. Every request built
 * here is tagged with this repository, so onRequestFinished cancels any still pending.
 */
package com.lorrorex.courser.remote;

import android.net.Uri;

import com.google.gson.Gson;
import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.api.ApiEndpoints;
import com.lorrorex.base.callback2.BaseDataCallback;
import com.lorrorex.base.callback2.BaseDataV2Callback;
import com.lorrorex.base.callback2.GetRequest;
import com.lorrorex.base.callback2.PostJsonRequest;
import com.lorrorex.courser.bean.CommonBean;
import com.lorrorex.courser.bean.errorbook.ErrorNoteCreateRequestBean;
import com.lorrorex.courser.bean.errorbook.ErrorNoteDetailResponseData;
import com.lorrorex.courser.bean.errorbook.LessonMark;
import com.lorrorex.courser.bean.errorbook.WrongTopicAddBean;
import com.lorrorex.courser.bean.errorbook.WrongTopicRelocationBean;
import com.lorrorex.courser.bean.errorbook.WrongTopicTagsBean;
import com.lorrorex.courser.bean.player.AuthUserData;
import com.lorrorex.courser.bean.player.VideoProgressBlock;
import com.lorrorex.courser.bean.player.VideoProgressBody;
import com.lorrorex.courser.bean.player.VideoProgressData;
import com.lorrorex.courser.bean.player.VideoTokensData;
import com.lorrorex.courser.mvp.impl.LoginModel;
import com.lorrorex.courser.contract8.ErrorNoteContract;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 错题本仓库
 */

public class ErrorBookRepository implements ErrorNoteContract.ErrorNotePresenter {


    /**
     * Created once in the constructor and used only by fetchVideoAuth.
     */
    private LoginModel topicApi;

    public ErrorBookRepository() {
        topicApi = new LoginModel();
    }

    @Override
    public void fetchVideoAuth(String phoneNumber, String pwd, String deviceId, int userType, String verificationCode, int timestamp, long id, ResultCallback2<AuthUserData> callback) {
        // The id moves from last to first place, and a fixed "1" is added before the callback, to
        // match requestPlayAuthLegacy's parameter order.
        topicApi.requestPlayAuthLegacy(id, phoneNumber, pwd, deviceId, userType, verificationCode, timestamp, "1", callback);
    }

    @Override
    public void reportVideoProgress(long lessonId, ArrayList<VideoProgressBlock> passedBlocks, long goodsId, String extra, long playSerialNum, String reportToken, long classId, BaseDataV2Callback<VideoProgressData> callback) {
        VideoProgressBody body = new VideoProgressBody();
        body.classId = classId;
        body.goodsId = goodsId;
        body.lessonId = lessonId;
        body.playSerialNum = playSerialNum;
        body.reportToken = reportToken;
        // Starts empty so that an empty passedBlocks list still sends an empty range list. A null
        // list throws NullPointerException in the loop below.
        body.learnRangeSet = new ArrayList<>();

        // Copies each block's start and end into a new range object, in list order. For example,
        // blocks [0,30] and [45,60] become two learnRangeSet entries with the same bounds.
        for (VideoProgressBlock block : passedBlocks) {
            VideoProgressBody.LearnRangeSet learnRangeSet = new VideoProgressBody.LearnRangeSet();
            learnRangeSet.playRangeStart = block.playRangeStart;
            learnRangeSet.playRangeEnd = block.playRangeEnd;
            body.learnRangeSet.add(learnRangeSet);
        }

        Gson gson = new Gson();
        // The Gson JSON of the whole body, ranges included, is the cache key. So two reports with
        // equal fields and ranges share one key.
        String json = gson.toJson(body);
        PostJsonRequest<VideoProgressData> request = new PostJsonRequest<VideoProgressData>(ApiEndpoints.vodProgressReportUrl, VideoProgressData.class);
        request.setTag(this).setCacheKey(json).execute(new BaseDataV2Callback<VideoProgressData>() {
            @Override
            public void onCacheSuccess(VideoProgressData videoProgressData) {
                callback.onCacheSuccess(videoProgressData);
            }

            @Override
            public void onSuccess(VideoProgressData videoProgressData) {
                callback.onSuccess(videoProgressData);
            }
        });
    }

    @Override
    public void fetchVideoTokens(BaseDataV2Callback<VideoTokensData> callback) {
        // Takes no parameters, so the cache path and the success path both return whatever the
        // token endpoint answers.
        GetRequest<VideoTokensData> request = new GetRequest<>(ApiEndpoints.reportTokenUrl, VideoTokensData.class);
        request.setTag(this).execute(new BaseDataV2Callback<VideoTokensData>() {
            @Override
            public void onCacheSuccess(VideoTokensData videoTokensData) {
                callback.onCacheSuccess(videoTokensData);
            }

            @Override
            public void onSuccess(VideoTokensData videoTokensData) {
                callback.onSuccess(videoTokensData);
            }
        });
    }

    @Override
    public void createErrorNote(ErrorNoteCreateRequestBean requestBean, final ResultCallback2<ErrorNoteDetailResponseData> callback) {
        Gson gson = new Gson();
        String json = gson.toJson(requestBean);
        PostJsonRequest<ErrorNoteDetailResponseData> request = new PostJsonRequest<>(ApiEndpoints.wrongTopicV2BaseUrl, ErrorNoteDetailResponseData.class);
        request.setCacheKey(json).setTag(this).execute(new BaseDataCallback<ErrorNoteDetailResponseData>() {
            @Override
            public void onCacheSuccess(ErrorNoteDetailResponseData data) {
                callback.onCacheSuccess(data);
            }

            @Override
            public void onSuccess(ErrorNoteDetailResponseData data) {
                // Success needs a non-null response, isSuccess and a non-null getRpbd. Otherwise
                // the response, even null, goes to the caller's onCacheSuccess.
                if (data != null && data.isSuccess() && data.getRpbd() != null) {
                    callback.onSuccess(data);
                } else {
                    callback.onCacheSuccess(data);
                }
            }
        });
    }

    @Override
    public void fetchWrongTopicTags(final ResultCallback2<WrongTopicTagsBean> callback) {
        // Uses a plain GET with no cache key, and both paths go straight through to the caller.
        GetRequest<WrongTopicTagsBean> request = new GetRequest<>(ApiEndpoints.wrongTopicTagsUrl, WrongTopicTagsBean.class);
        request.setTag(this).execute(new BaseDataCallback<WrongTopicTagsBean>() {
            @Override
            public void onCacheSuccess(WrongTopicTagsBean wrongTopicTagData) {
                callback.onCacheSuccess(wrongTopicTagData);
            }

            @Override
            public void onSuccess(WrongTopicTagsBean wrongTopicTagData) {
                callback.onSuccess(wrongTopicTagData);
            }
        });
    }

    @Override
    public void submitFeedback(String reason, int id, String url, final ResultCallback2<CommonBean> callback) {
        // All query data is built into the URL by buildRequestUrl, so this request carries no
        // body.
        GetRequest<CommonBean> request = new GetRequest<>(buildRequestUrl(reason, id, url), CommonBean.class);
        request.setTag(this).execute(new BaseDataCallback<CommonBean>() {
            @Override
            public void onCacheSuccess(CommonBean bean) {
                callback.onCacheSuccess(bean);
            }

            @Override
            public void onSuccess(CommonBean bean) {
                callback.onSuccess(bean);
            }
        });
    }

    @Override
    public void addWrongTopic(boolean hasMica, String shotPath, String code, String qname, String type, String quality, String cate, long ctime, String features, List<WrongTopicTagsBean.Types> tags, String description, String rxedata, String rxqops, final ResultCallback2<WrongTopicAddBean> callback) {
        try {
            // Each argument is stored under the JSON key named here, and the server sees these
            // keys, not the parameter names. For example, hasMica is sent as dnsAnalyse and ctime
            // as shotTime.
            JSONObject rqbd = new JSONObject();
            rqbd.put("dnsAnalyse", hasMica);
            rqbd.put("videoId", shotPath);
            rqbd.put("videoType", code);
            rqbd.put("subjectId", qname);
            rqbd.put("courseId", type);
            rqbd.put("playType", quality);
            rqbd.put("subjectName", cate);
            rqbd.put("shotTime", ctime);
            rqbd.put("cardId", features);
            JSONArray typesArray = new JSONArray();
            // A null tags list still sends an empty types array rather than leaving the key out.
            if (tags != null) {
                for (WrongTopicTagsBean.Types types : tags) {
                    JSONObject typesObj = new JSONObject();
                    typesObj.put("tagId", types.tagId);
                    typesObj.put("tagName", types.tagName);
                    typesObj.put("keyPoint", types.keyPoint);
                    typesArray.put(typesObj);
                }
            }
            rqbd.put("types", typesArray);
            rqbd.put("dn", description);
            rqbd.put("authCause", rxedata);
            rqbd.put("goodsId", rxqops);
            PostJsonRequest<WrongTopicAddBean> request = new PostJsonRequest<>(ApiEndpoints.wrongTopicV2BaseUrl, WrongTopicAddBean.class);
            // The JSONObject is passed as the JSON params, with no cache key, to the same endpoint
            // createErrorNote uses.
            request.setTag(this).setJsonParams(rqbd).execute(new BaseDataCallback<WrongTopicAddBean>() {
                @Override
                public void onCacheSuccess(WrongTopicAddBean wrongTopicAddBean) {
                    callback.onCacheSuccess(wrongTopicAddBean);
                }

                @Override
                public void onSuccess(WrongTopicAddBean wrongTopicAddBean) {
                    callback.onSuccess(wrongTopicAddBean);
                }
            });
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
    }

    public String buildTopicUrl(String ids) {
        // Puts ids into the anchors URL template as a string.
        return String.format(ApiEndpoints.wrongTopicAnchorsUrl, ids);
    }

    public String buildRequestUrl(String reason, int id, String url) {
        // Uri.encode percent-escapes the free-text reason so it fits in the query. For example,
        // "too fast" becomes "too%20fast".
        String encoded = Uri.encode(reason);
        // The arguments are inserted in the order url, id, encoded reason. For example, url "u",
        // id 7 and reason "a b" fill the template with "u", 7 and "a%20b".
        return String.format(ApiEndpoints.bulletScreenUrl, url, Integer.valueOf(id), encoded);
    }

    @Override
    public void fetchLessonMark(long id, final ResultCallback2<LessonMark> cb) {
        // The id is boxed to Long to fill the template.
        String url = String.format(ApiEndpoints.anchorPointListUrl, Long.valueOf(id));
        GetRequest<LessonMark> request = new GetRequest<>(url, LessonMark.class);
        request.setTag(this).execute(new BaseDataV2Callback<LessonMark>() {
            @Override
            public void onCacheSuccess(LessonMark lessonMark) {
                // Unlike the other methods, a null callback is allowed here, and the response is
                // then dropped on both paths.
                if (cb != null) {
                    cb.onCacheSuccess(lessonMark);
                }
            }

            @Override
            public void onSuccess(LessonMark lessonMark) {
                if (cb != null) {
                    cb.onSuccess(lessonMark);
                }
            }
        });
    }

    @Override
    public void relocateWrongTopic(String ids, long ctime, final ResultCallback2<WrongTopicRelocationBean> callback) {
        JSONObject rqbd = new JSONObject();
        try {
            JSONObject topicId = new JSONObject();
            topicId.put("topicId", ids);
            topicId.put("shotTime", ctime);
            // The current time is divided by 1000 to get whole seconds. For example, 12345 ms
            // becomes 12.
            rqbd.put("tsrp", System.currentTimeMillis() / 1000L);
            rqbd.put("rqbd", topicId);
            rqbd.put("rqds", "");
            rqbd.put("rqed", "");
            rqbd.put("ver", 1);
            PostJsonRequest<WrongTopicRelocationBean> request = new PostJsonRequest<>(ApiEndpoints.wrongTopicRelocationUrl, WrongTopicRelocationBean.class);
            // The request is sent with the topicId object as its JSON params.
            request.setTag(this).setJsonParams(topicId).execute(new BaseDataCallback<WrongTopicRelocationBean>() {
                @Override
                public void onCacheSuccess(WrongTopicRelocationBean data) {
                    callback.onCacheSuccess(data);
                }

                @Override
                public void onSuccess(WrongTopicRelocationBean data) {
                    callback.onSuccess(data);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestFinished() {
        // Cancels every OkGo request tagged with this instance, across all methods above.
        com.lzy.okgo.OkGo.getInstance().cancelTag(this);
    }
}
