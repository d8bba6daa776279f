/*
 * Declares the paged golden-bean detail screen: the model fetches one page of results into a
 * ResultCallback2, the presenter sets the page and refreshes, and the view shows loading, a list
 * of detail beans or an error string.
 */
package com.lorrorex.courser.goldenbean.contract;

import com.lorrorex.base.BaseModel;
import com.lorrorex.base.BasePresenter;
import com.lorrorex.base.BaseView2;
import com.lorrorex.base.ResultCallback2;
import com.lorrorex.courser.bean.goldenbean.GoldenBeanDetailResult;

import java.util.List;

public interface GoldenBeanDetailContract {
    interface DetailModel extends BaseModel {
        void loadDetail(int page, int pageSize, ResultCallback2<GoldenBeanDetailResult> goldenBeanDetailResultCallback2);
    }

    interface DetailPresenter extends BasePresenter {
        void setPage(int page);

        void refresh();
    }

    interface DetailView extends BaseView2 {
        void showLoading();

        void hideLoading();

        void showDetails(List<GoldenBeanDetailResult.GoldenBeanDetailBean> datas);

        void showError(String result);
    }
}
