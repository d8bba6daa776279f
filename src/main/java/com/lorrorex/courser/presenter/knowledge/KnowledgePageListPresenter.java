/*
 * Loads a page of knowledge points through KnowledgePageModel and reshapes it before handing it to
 * the view. Both request methods run the same expansion. Each point with two or more classInfos is
 * split into one row per class, and each row gets a backgroundType that marks it as the start,
 * middle or end of its group. Points with no class or one class become a single row of type 0.
 * requestPages reports to showMorePages and showError; requestMorePages reports to showPages and
 * showMoreError.
 */
package com.lorrorex.courser.presenter.knowledge;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.courser.bean.knowledge.KnowledgeMapData;
import com.lorrorex.courser.bean.knowledge.KnowledgePageListData;
import com.lorrorex.courser.knowledge.contract.KnowledgePageContract;
import com.lorrorex.courser.knowledge.model.KnowledgePageModel;

import java.util.ArrayList;

public class KnowledgePageListPresenter implements KnowledgePageContract.Presenter {
    KnowledgePageContract.View2 pageView;
    KnowledgePageContract.Model pageModel;

    public KnowledgePageListPresenter(KnowledgePageContract.View2 pageView) {
        this.pageView = pageView;
        pageModel = new KnowledgePageModel();
    }

    /**
     * 请求分页
     */
    @Override
    public void requestPages(int pageIndex, int pageSize, String selectedSubject, String selectedStage) {
        // Calls the model's loadMorePages. The callback builds a fresh result object rather than
        // editing the response in place, apart from the backgroundType reset on single rows below.
        pageModel.loadMorePages(pageIndex, pageSize, selectedSubject, selectedStage, new ResultCallback2<KnowledgePageListData>() {
            @Override
            public void onError(KnowledgePageListData data) {
                // Any failure, with or without a server message, gives the view an empty error
                // string.
                pageView.showError("");
            }

            @Override
            public void onSuccess(KnowledgePageListData data) {
                // The new object takes code and message from the response and gets a new, empty
                // content list that the loop below fills.
                KnowledgePageListData pageListData = new KnowledgePageListData();
                // A missing response, an unsuccessful one or a missing data wrapper is reported
                // the same way as onError.
                if (data == null || !data.isSucceed() || data.getData() == null) {
                    pageView.showError("");
                    return;
                }
                //筛选重复数据
                pageListData.setCode(data.getCode());
                pageListData.setMessage(data.getMessage());
                pageListData.setData(new KnowledgePageListData.KnowledgePageListBean());
                pageListData.getData().content = new ArrayList<>();
                for (KnowledgePageListData.KnowledgeMapBean map : data.getData().content) {
                    //当某一条知识点没有多个classInfo，或者classInfo只有一个时，不被记值为重复数据
                    if (map.classInfos == null || map.classInfos.size() == 0 || map.classInfos.size() == 1) {
                        // The type is written on the source row before cloning, so both the
                        // response row and its copy carry 0.
                        map.backgroundType = 0;// 只有一条数据的，既是开始，也是结束
                        // Cloned so the output list holds its own row object for this entry.
                        KnowledgePageListData.KnowledgeMapBean knowledgeMap = map.clone();
                        pageListData.getData().content.add(knowledgeMap);
                        continue;
                    }
                    //当某一条知识点有多个知识树默认1.2.3~等多条重复数据
                    if (map.classInfos.size() > 1) {
                        for (int i = 0; i < map.classInfos.size(); i++) {
                            KnowledgeMapData.ClassInfos classInfo = map.classInfos.get(i);
                            // Each clone has its classInfos list cleared and given only the i-th
                            // class, so each output row shows exactly one class.
                            KnowledgePageListData.KnowledgeMapBean knowledgeMap = map.clone();
                            knowledgeMap.classInfos.clear();
                            knowledgeMap.classInfos.add(map.classInfos.get(i));
                            //当第一条数据时
                            if (i == 0) {
                                knowledgeMap.backgroundType = 1;
                                //当最后一条数据时
                            } else if (i == map.classInfos.size() - 1) {
                                knowledgeMap.backgroundType = 3;
                            } else {
                                knowledgeMap.backgroundType = 2;
                            }
                            pageListData.getData().content.add(knowledgeMap);
                        }
                    }
                }
                // The view receives the rebuilt object, never the raw response.
                pageView.showMorePages(pageListData);
            }
        });
    }

    /**
     * 加载更多知识点分页
     */
    @Override
    public void requestMorePages(int pageIndex, int pageSize, String selectedSubject, String selectedStage) {
        // Same reshaping as requestPages, but through the model's loadPages, with results sent to
        // showPages and failures to showMoreError.
        pageModel.loadPages(pageIndex, pageSize, selectedSubject, selectedStage, new ResultCallback2<KnowledgePageListData>() {
            @Override
            public void onError(KnowledgePageListData data) {
                // As in requestPages, the error text passed to the view is always empty.
                pageView.showMoreError("");
            }

            @Override
            public void onSuccess(KnowledgePageListData data) {
                KnowledgePageListData pageListData = new KnowledgePageListData();
                if (data == null || !data.isSucceed() || data.getData() == null) {
                    pageView.showMoreError("");
                    return;
                }
                //筛选重复数据
                pageListData.setCode(data.getCode());
                pageListData.setMessage(data.getMessage());
                pageListData.setData(new KnowledgePageListData.KnowledgePageListBean());
                pageListData.getData().content = new ArrayList<>();
                for (KnowledgePageListData.KnowledgeMapBean map : data.getData().content) {
                    //当某一条知识点没有多个classInfo，或者classInfo只有一个时，不被记值为重复数据
                    if (map.classInfos == null || map.classInfos.size() == 0 || map.classInfos.size() == 1) {
                        map.backgroundType = 0;// 只有一条数据的，既是开始，也是结束
                        KnowledgePageListData.KnowledgeMapBean knowledgeMap = map.clone();
                        pageListData.getData().content.add(knowledgeMap);
                        continue;
                    }
                    //当某一条知识点有多个知识树默认1.2.3~等多条重复数据
                    if (map.classInfos.size() > 1) {
                        for (int i = 0; i < map.classInfos.size(); i++) {
                            KnowledgeMapData.ClassInfos classInfo = map.classInfos.get(i);
                            KnowledgePageListData.KnowledgeMapBean knowledgeMap = map.clone();
                            knowledgeMap.classInfos.clear();
                            knowledgeMap.classInfos.add(map.classInfos.get(i));
                            //当第一条数据时
                            if (i == 0) {
                                knowledgeMap.backgroundType = 1;
                                //当最后一条数据时
                            } else if (i == map.classInfos.size() - 1) {
                                knowledgeMap.backgroundType = 3;
                            } else {
                                knowledgeMap.backgroundType = 2;
                            }
                            pageListData.getData().content.add(knowledgeMap);
                        }
                    }
                }
                pageView.showPages(pageListData);
            }
        });
    }

    @Override
    public void destroy() {
        // Cancels the pending model request; pageView is not cleared here.
        if (pageModel != null) {
            pageModel.cancel();
        }
    }
}
