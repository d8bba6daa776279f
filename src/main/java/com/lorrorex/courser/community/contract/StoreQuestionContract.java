/*
 * Declares the roles for a paged list of stored questions. The model loads a StoreQuestionList by
 * subject id, page index and page size through a ResultCallback2, and the view shows, appends or
 * updates it.
 */
package com.lorrorex.courser.community.contract;

import com.lorrorex.base.BaseModel;
import com.lorrorex.base.BasePresenter;
import com.lorrorex.base.BaseView2;
import com.lorrorex.base.ResultCallback2;
import com.lorrorex.courser.bean.community.StoreQuestionList;

public interface StoreQuestionContract {
    public interface StoreQuestionModel extends BaseModel {
        void loadStoreQuestions(int subjectId, int pageIndex, int pageSize, ResultCallback2<StoreQuestionList> resultCallback2);
    }

    public interface StoreQuestionPresenter extends BasePresenter {
        /**
         * Collect and delete take an int type rather than an id.
         */
        void onCollect(int type);

        void onDelete(int type);
    }

    public interface StoreQuestionView extends BaseView2 {
        void appendQuestions(StoreQuestionList storeQuestionList);

        void hideLoading();

        void showQuestions(StoreQuestionList storeQuestionList);

        void updateQuestions(StoreQuestionList storeQuestionList);
    }
}
