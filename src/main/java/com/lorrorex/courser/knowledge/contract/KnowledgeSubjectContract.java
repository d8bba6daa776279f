/*
 * Defines the roles for loading the subject list. The model's loadSubjects takes no query
 * arguments and answers through a callback. The view shows either the list or an error, and the
 * presenter adds only showLoading beyond BasePresenter.
 */
package com.lorrorex.courser.knowledge.contract;

import com.lorrorex.base.BaseModel;
import com.lorrorex.base.BasePresenter;
import com.lorrorex.base.BaseView2;
import com.lorrorex.base.ResultCallback2;
import com.lorrorex.courser.bean.knowledge.KnowledgeSubjectListData;

public class KnowledgeSubjectContract {
    public interface View2 extends BaseView2 {
        void showSubjects(KnowledgeSubjectListData data);

        void showError(String message);
    }

    public interface Model extends BaseModel {
        void loadSubjects(ResultCallback2<KnowledgeSubjectListData> callback);

        void cancel();
    }

    public interface Presenter extends BasePresenter {
        void showLoading();
    }
}
