/*
 * Wraps the error-note endpoints: creating a note, fetching a topic's location, listing tag types,
 * and adding a wrong topic with its tags. Each of the four requests is tagged with this repository
 * instance, so release cancels all outstanding ones at once through the shared HttpClient. Calls
 * made after release are not blocked. Results arrive through ResultCallback2. Its onCacheSuccess
 * carries cached data and, for note creation, also any response that fails the success check.
 */
package com.lorrorex.courser.repository3;

import com.google.gson.Gson;
import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.api.ApiEndpoints;
import com.lorrorex.base.callback2.BaseDataCallback;
import com.lorrorex.base.callback2.GetRequest;
import com.lorrorex.base.callback2.PostJsonRequest;
import com.lorrorex.courser.bean.errorbook.ErrorNoteCreateRequestBean;
import com.lorrorex.courser.bean.errorbook.ErrorNoteDetailResponseData;
import com.lorrorex.courser.bean.errorbook.WrongTopicAddBean;
import com.lorrorex.courser.bean.errorbook.WrongTopicLocationBean;
import com.lorrorex.courser.bean.errorbook.WrongTopicTagsBean;
import com.lorrorex.courser.live.contract2.ErrorNoteContract;

import java.util.List;

import lib.http.client.HttpClient;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ErrorBookRepository implements ErrorNoteContract.ErrorNotePresenter {

    @Override
    public void createErrorNote(ErrorNoteCreateRequestBean body, final ResultCallback2<ErrorNoteDetailResponseData> callback) {
        // Posts to the same base URL as addWrongTopic, and the Gson JSON form of body is given as
        // the cache key.
        new PostJsonRequest<>(ApiEndpoints.wrongTopicV2BaseUrl, ErrorNoteDetailResponseData.class)
                .setCacheKey(new Gson().toJson(body))
                .setTag(this).execute(new BaseDataCallback<ErrorNoteDetailResponseData>() {
            @Override
            public void onCacheSuccess(ErrorNoteDetailResponseData result) {
                callback.onCacheSuccess(result);
            }

            @Override
            public void onSuccess(ErrorNoteDetailResponseData result) {
                // A reply counts as success only when it is non-null, flagged successful and
                // carries an rpbd payload. Otherwise it is handed to onCacheSuccess, so failed and
                // null replies reach the caller on its cache path.
                if (result != null && result.isSuccess() && result.getRpbd() != null) {
                    callback.onSuccess(result);
                } else {
                    onCacheSuccess(result);
                }
            }
        });
    }

    @Override
    public void fetchTopicLocation(String id, final ResultCallback2<WrongTopicLocationBean> callback) {
        // The id is substituted into the location URL template with String.format. Both cached and
        // network results pass through unchecked.
        new GetRequest<>(String.format(ApiEndpoints.wrongTopicLocationUrl, id), WrongTopicLocationBean.class).setTag(this).execute(new BaseDataCallback<WrongTopicLocationBean>() {
            @Override
            public void onCacheSuccess(WrongTopicLocationBean result) {
                callback.onCacheSuccess(result);
            }

            @Override
            public void onSuccess(WrongTopicLocationBean result) {
                callback.onSuccess(result);
            }
        });
    }

    @Override
    public void fetchTopicTags(final ResultCallback2<WrongTopicTagsBean> callback) {
        // The tag list needs no parameters, so the fixed tags URL is requested as is.
        new GetRequest<>(ApiEndpoints.wrongTopicTagsUrl, WrongTopicTagsBean.class).setTag(this).execute(new BaseDataCallback<WrongTopicTagsBean>() {
            @Override
            public void onCacheSuccess(WrongTopicTagsBean result) {
                callback.onCacheSuccess(result);
            }

            @Override
            public void onSuccess(WrongTopicTagsBean result) {
                callback.onSuccess(result);
            }
        });
    }

    /**
     * Builds the JSON body field by field, including a types array with one object per entry
     * holding tagId, tagName and keyPoint, then posts it to the base URL.
     */
    @Override
    public void addWrongTopic(boolean dnsAnalyse, String videoId, String videoType, String subjectId, String courseId, String playType, String subjectName, long shotTime, String cardId, List<WrongTopicTagsBean.Types> types, String dn, String authCause, String goodsId, final ResultCallback2<WrongTopicAddBean> callback) {
        try {
            JSONObject params = new JSONObject();
            params.put("dnsAnalyse", dnsAnalyse);
            params.put("videoId", videoId);
            params.put("videoType", videoType);
            params.put("subjectId", subjectId);
            params.put("courseId", courseId);
            params.put("playType", playType);
            params.put("subjectName", subjectName);
            params.put("shotTime", shotTime);
            params.put("cardId", cardId);
            JSONArray arr = new JSONArray();
            // A null types list still produces the types field, as an empty array.
            if (types != null) {
                for (WrongTopicTagsBean.Types item : types) {
                    JSONObject itemJS = new JSONObject();
                    itemJS.put("tagId", item.tagId);
                    itemJS.put("tagName", item.tagName);
                    itemJS.put("keyPoint", item.keyPoint);
                    arr.put(itemJS);
                }
            }
            params.put("types", arr);
            params.put("dn", dn);
            params.put("authCause", authCause);
            params.put("goodsId", goodsId);

            new PostJsonRequest<>(ApiEndpoints.wrongTopicV2BaseUrl, WrongTopicAddBean.class).setTag(this).setJsonParams(params).execute(new BaseDataCallback<WrongTopicAddBean>() {
                @Override
                public void onCacheSuccess(WrongTopicAddBean result) {
                    callback.onCacheSuccess(result);
                }

                @Override
                public void onSuccess(WrongTopicAddBean result) {
                    callback.onSuccess(result);
                }
            });

        } catch (JSONException e) {
            // If building the JSON throws, the error is only printed: nothing is posted and the
            // callback receives no result.
            e.printStackTrace();
        }
    }

    @Override
    public void release() {
        // Cancels every request still tagged with this instance, which covers requests from all
        // four methods.
        HttpClient.getInstance().cancelTag(this);
    }
}
