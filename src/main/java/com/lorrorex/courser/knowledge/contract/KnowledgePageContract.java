/*
 * Defines the view, model and presenter roles for a paged list, with separate paths for the first
 * load and for loading more. requestPages pairs with loadPages and with showPages or showError.
 * requestMorePages pairs with loadMorePages and with showMorePages or showMoreError.
 */
package com.lorrorex.courser.knowledge.contract;

import com.lorrorex.base.BaseModel;
import com.lorrorex.base.BasePresenter;
import com.lorrorex.base.BaseView2;
import com.lorrorex.base.ResultCallback2;
import com.lorrorex.courser.bean.knowledge.KnowledgePageListData;

public class KnowledgePageContract {
    public interface View2 extends BaseView2 {
        void showPages(KnowledgePageListData data);

        void showError(String message);

        void showMorePages(KnowledgePageListData data);

        void showMoreError(String message);
    }

    public interface Model extends BaseModel {
        /**
         * page and size choose the slice, and stage and subject travel with them in the request.
         * The same four values are passed to loadMorePages for later pages.
         */
        void loadPages(int page, int size, String stage, String subject, ResultCallback2<KnowledgePageListData> callback);

        void loadMorePages(int page, int size, String stage, String subject, ResultCallback2<KnowledgePageListData> callback);

        void cancel();
    }

    public interface Presenter extends BasePresenter {
        void requestPages(int page, int size, String stage, String subject);

        void requestMorePages(int page, int size, String stage, String subject);
    }
}
