/*
 * Lists PDFV2 records: refresh is the presenter's entry, and loadPdfs on the model takes no filter
 * and answers through the local Callback. The view gets the list in showPdfs. Callback declares no
 * error method, so a failed load has no separate path.
 */
package com.lorrorex.courser.contract2;

import com.lorrorex.base.BaseModel;
import com.lorrorex.base.BasePresenter;
import com.lorrorex.base.BaseView2;
import com.lorrorex.courser.callback.Callback;
import com.lorrorex.courser.database.greendao.bean.PDFV2;

import java.util.List;

/**
 * PDF 列表
 */
public interface PdfListContract {
    interface PdfListView extends BaseView2 {
        /**
         * 展示Pdf列表
         *
         * @param data
         */
        void showPdfs(List<PDFV2> data);
    }

    interface PdfListModel extends BaseModel {
        /**
         * 获取Pdf列表
         *
         * @param callback 回调
         */
        void loadPdfs(Callback<List<PDFV2>> callback);
    }

    interface PdfListPresenter extends BasePresenter {
        /**
         * 刷新Pdf列表
         */
        void refresh();
    }
}
