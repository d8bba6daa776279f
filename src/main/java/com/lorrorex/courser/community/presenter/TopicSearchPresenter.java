/*
 * Runs a full-text search through TopicSearchRepository and shows the topic part of the response,
 * setting the view's loading flag from the hit count or on error.
 */
package com.lorrorex.courser.community.presenter;

import com.lorrorex.base.callback2.BaseDataCallback;
import com.lorrorex.courser.bean.community.FullTextSearchBean;
import com.lorrorex.courser.community.contract.KnowledgeSearchContract;
import com.lorrorex.courser.community.TopicSearchRepository;

/**
 * Presenter for topic search results.
 */
public class TopicSearchPresenter implements KnowledgeSearchContract.KnowledgeActionPresenter {
    
    private KnowledgeSearchContract.KnowledgeSearchView view ;
    private KnowledgeSearchContract.KnowledgeSearchPresenter model ;

    public TopicSearchPresenter(KnowledgeSearchContract.KnowledgeSearchView view) {
        this.view = view;
        this.model = new TopicSearchRepository();
    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void rateKnowledge(String query, String courseId) {
        model.searchFullText(query, courseId, new BaseDataCallback<FullTextSearchBean>() {
            @Override
            public void onSuccess(FullTextSearchBean data) {
                // Reads rpbd.topicSearchResponse.cot. With 15 or more hits setLoadingVisible gets
                // true, and with 14 or fewer it gets false. Any error sets it to true.
                view.showKnowledgeList(data.rpbd.topicSearchResponse.cot);
                view.setLoadingVisible(data.rpbd.topicSearchResponse.cot.size() > 14);
            }

            @Override
            public void onError(FullTextSearchBean data) {
                view.setLoadingVisible(true);
            }
        });
    }
}
