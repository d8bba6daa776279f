/*
 * Sends the knowledge tree screen's five kinds of JSON POST: the tree for a set of lessons, a
 * lesson summary, a knowledge point summary, a chapter's lesson list and a lesson's grasp data.
 * Each kind has its own request field, and each load cancels only the earlier request of the same
 * kind. Different kinds can therefore run at once, while repeated calls of one kind leave only the
 * newest tracked. Bodies are built with Gson from a body object or a string map. Each reply
 * follows one pattern: cached data goes to onFail, a succeeded reply with usable data goes to
 * onSuccess, and anything else goes to onFail.
 */
package com.lorrorex.courser.knowledge.model;

import com.google.gson.Gson;
import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.api.ApiEndpoints;
import com.lorrorex.base.callback2.BaseDataV2Callback;
import com.lorrorex.base.callback2.PostJsonRequest;
import com.lorrorex.courser.bean.knowledge.KnowledgeTreeData;
import com.lorrorex.courser.bean.knowledge.KnowledgeTreeLessonData;
import com.lorrorex.courser.bean.knowledge.RequestKnowledgeLessonNameListBody;
import com.lorrorex.courser.bean.knowledge.RequestKnowledgeLessonPromoteData;
import com.lorrorex.courser.bean.knowledge.RequestKnowledgePointPromoteData;
import com.lorrorex.courser.bean.knowledge.RequestKnowledgeTreeBody;
import com.lorrorex.courser.bean.knowledge.knowledgeTreeLessonGraspData;
import com.lorrorex.courser.knowledge.contract.KnowledgeTreeContract;

import app.net.request.BaseRequest;

import java.util.HashMap;
import java.util.List;

public class KnowledgeTreeModel implements KnowledgeTreeContract.Model {
    /**
     * Each field below holds the latest request of its kind so a reload or cancel can stop it, and
     * each stays null until its first load.
     */
    private BaseRequest<KnowledgeTreeData> treeCall;

    private BaseRequest<RequestKnowledgeLessonPromoteData> lessonPromoteCall;

    private BaseRequest<RequestKnowledgePointPromoteData> pointPromoteCall;

    private BaseRequest<knowledgeTreeLessonGraspData> graspCall;

    private BaseRequest<KnowledgeTreeLessonData> lessonListCall;

    @Override
    public void loadTree(List<String> lessonIds, String goodsId, final ResultCallback2<KnowledgeTreeData> callback) {
        if (treeCall != null) treeCall.cancel();
        RequestKnowledgeTreeBody data = new RequestKnowledgeTreeBody();
        data.lessonIds = lessonIds;
        data.goodsId = goodsId;
        // Gson writes the body object's fields. By default it omits fields that are null, so a
        // null goodsId leaves that key out of the JSON.
        String param = new Gson().toJson(data);
        treeCall = new PostJsonRequest<>(ApiEndpoints.knowledgeMapDetailUrl, KnowledgeTreeData.class)
                .setTag(this)
                .upJsonString(param)
                .execute(new BaseDataV2Callback<KnowledgeTreeData>() {
                    // Cached tree data goes to onFail, so the caller never treats a cache hit as a
                    // loaded tree.
                    @Override
                    public void onCacheSuccess(KnowledgeTreeData data) {
                        callback.onFail(data);
                    }

                    @Override
                    public void onSuccess(KnowledgeTreeData data) {
                        // Success requires the succeed flag and a non-empty data list. A reply
                        // marked as succeeded that holds zero entries goes to onFail, just like an
                        // error reply.
                        if (data.isSucceed() && data.getData() != null && data.getData().size() > 0) {
                            callback.onSuccess(data);
                        } else {
                            callback.onFail(data);
                        }
                    }
                });

    }

    @Override
    public void loadLessonPromote(String knowledgeLearnId, final ResultCallback2<RequestKnowledgeLessonPromoteData> callback) {
        if (lessonPromoteCall != null) lessonPromoteCall.cancel();
        // A one-entry string map is serialized as the body, giving a JSON object with the single
        // key knowledgeLearnId.
        HashMap<String, String> map = new HashMap<>();
        map.put("knowledgeLearnId", knowledgeLearnId);
        String param = new Gson().toJson(map);
        lessonPromoteCall = new PostJsonRequest<>(ApiEndpoints.knowledgeLessonSummaryUrl, RequestKnowledgeLessonPromoteData.class)
                .setTag(this)
                .upJsonString(param)
                .execute(new BaseDataV2Callback<RequestKnowledgeLessonPromoteData>() {
                    @Override
                    public void onCacheSuccess(RequestKnowledgeLessonPromoteData data) {
                        callback.onFail(data);
                    }

                    @Override
                    public void onSuccess(RequestKnowledgeLessonPromoteData data) {
                        // Unlike loadTree, any non-null data counts as success here, with no check
                        // for emptiness.
                        if (data.isSucceed() && data.getData() != null) {
                            callback.onSuccess(data);
                        } else {
                            callback.onFail(data);
                        }
                    }
                });
    }

    @Override
    public void loadPointPromote(String knowledgeLearnId, String knowledgePointId, final ResultCallback2<RequestKnowledgePointPromoteData> callback) {
        if (pointPromoteCall != null) pointPromoteCall.cancel();
        // Both ids go into one flat JSON object as string values under their own keys.
        HashMap<String, String> map = new HashMap<>();
        map.put("knowledgeLearnId", knowledgeLearnId);
        map.put("knowledgePointId", knowledgePointId);
        String param = new Gson().toJson(map);
        pointPromoteCall = new PostJsonRequest<>(ApiEndpoints.knowledgePointSummaryUrl, RequestKnowledgePointPromoteData.class)
                .setTag(this)
                .upJsonString(param)
                .execute(new BaseDataV2Callback<RequestKnowledgePointPromoteData>() {
                    @Override
                    public void onCacheSuccess(RequestKnowledgePointPromoteData data) {
                        callback.onFail(data);
                    }

                    @Override
                    public void onSuccess(RequestKnowledgePointPromoteData data) {
                        // Uses the same rule as the lesson summary: the succeed flag must be set
                        // and the data must be non-null.
                        if (data.isSucceed() && data.getData() != null) {
                            callback.onSuccess(data);
                        } else {
                            callback.onFail(data);
                        }
                    }
                });
    }

    @Override
    public void cancel() {
        // Cancels every tracked request whatever its kind. The fields are not cleared, so a later
        // load first calls cancel again on the already stopped call.
        if (lessonListCall != null) lessonListCall.cancel();
        if (treeCall != null) treeCall.cancel();
        if (graspCall != null) graspCall.cancel();
        if (pointPromoteCall != null) pointPromoteCall.cancel();
        if (lessonPromoteCall != null) lessonPromoteCall.cancel();
    }

    @Override
    public void loadLessonList(String chapterId, String classId, String goodsId, String lessonId, final ResultCallback2<KnowledgeTreeLessonData> callback) {
        // Cancels only an earlier lesson-list request, leaving any running tree, summary or grasp
        // request alone.
        if (lessonListCall != null) lessonListCall.cancel();
        RequestKnowledgeLessonNameListBody data = new RequestKnowledgeLessonNameListBody();
        data.lessonId = lessonId;
        data.chapterId = chapterId;
        data.classId = classId;
        String param = new Gson().toJson(data);
        lessonListCall = new PostJsonRequest<>(ApiEndpoints.starChapterLessonListUrl, KnowledgeTreeLessonData.class)
                .setTag(this)
                .upJsonString(param)
                .execute(new BaseDataV2Callback<KnowledgeTreeLessonData>() {
                    @Override
                    public void onCacheSuccess(KnowledgeTreeLessonData data) {
                        callback.onFail(data);
                    }

                    @Override
                    public void onSuccess(KnowledgeTreeLessonData data) {
                        // As with the tree, an empty lesson list is reported through onFail even
                        // when the server marks the reply as succeeded.
                        if (data.isSucceed() && data.getData() != null && data.getData().size() > 0) {
                            callback.onSuccess(data);
                        } else {
                            callback.onFail(data);
                        }
                    }
                });

    }

    @Override
    public void loadLessonGrasp(String lessonId, String goodsId, final ResultCallback2<knowledgeTreeLessonGraspData> callback) {
        if (graspCall != null) graspCall.cancel();
        // lessonId and goodsId become the JSON body through a string map that Gson serializes.
        HashMap<String, String> map = new HashMap<>();
        map.put("lessonId", lessonId);
        map.put("goodsId", goodsId);
        String param = new Gson().toJson(map);
        graspCall = new PostJsonRequest<>(ApiEndpoints.knowledgeStarLessonMasterUrl, knowledgeTreeLessonGraspData.class)
                .setTag(this)
                .upJsonString(param)
                .execute(new BaseDataV2Callback<knowledgeTreeLessonGraspData>() {
                    @Override
                    public void onCacheSuccess(knowledgeTreeLessonGraspData data) {
                        callback.onFail(data);
                    }

                    @Override
                    public void onSuccess(knowledgeTreeLessonGraspData data) {
                        // Grasp data counts as success whenever the succeed flag is set and the
                        // data is non-null.
                        if (data.isSucceed() && data.getData() != null) {
                            callback.onSuccess(data);
                        } else {
                            callback.onFail(data);
                        }
                    }
                });
    }
}
