/*
 * Shows cached PDFs: requestPdfs on the presenter takes a lessonId, and loadPdfs on the model
 * takes a courseId and answers through the local Callback with a list of PDFV2 records. The view
 * gets that list in showPdfs. Callback has only onResult, so a failed load has no separate path.
 */
package com.lorrorex.courser.contract2;

import com.lorrorex.base.BaseModel;
import com.lorrorex.base.BasePresenter;
import com.lorrorex.base.BaseView2;
import com.lorrorex.courser.callback.Callback;
import com.lorrorex.courser.database.greendao.bean.PDFV2;

import java.util.List;

/**
 * 缓存的PDF
 *
 */
public interface CachedPdfContract {
    interface CachedPdfView extends BaseView2 {
        /**
         * 展示缓存的Pdfs
         *
         * @param pdfs
         */
        void showPdfs(List<PDFV2> pdfs);
    }

    interface CachedPdfModel extends BaseModel {
        /**
         * 加载缓存的Pdf
         *
         * @param courseId
         * @param callback
         */
        void loadPdfs(long courseId, Callback<List<PDFV2>> callback);
    }

    interface CachedPdfPresenter extends BasePresenter {
        /**
         * 请求Pdf
         *
         * @param lessonId
         */
        void requestPdfs(long lessonId);
    }
}
