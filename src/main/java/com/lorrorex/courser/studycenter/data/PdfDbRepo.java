/*
 * Reads the locally stored PDF records for a goods id off the calling thread and hands the list
 * back through the application's Handler, so the callback runs on that Handler's thread.
 */
package com.lorrorex.courser.studycenter.data;

import com.lorrorex.base.BaseApplication;
import com.lorrorex.courser.callback.Callback;
import com.lorrorex.courser.contract2.CachedPdfContract.CachedPdfModel;
import com.lorrorex.courser.database.greendao.bean.PDFV2;
import com.lorrorex.courser.database.greendao.operatingtable.DaoUtil;

import java.util.List;

public class PdfDbRepo implements CachedPdfModel {
    @Override
    public void loadPdfs(final long goodsId, final Callback<List<PDFV2>> callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Runs on the new thread, so the database query does not block the caller; every
                // call starts a fresh thread.
                final List<PDFV2> pdfs = DaoUtil.getDbPDFV2Instance().queryAllCoursesNotesByGoodsId(goodsId);
                BaseApplication.getHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        // The query runs even when callback is null; only the delivery is skipped.
                        if (callback != null) {
                            callback.onResult(pdfs);
                        }
                    }
                });
            }
        }).start();
    }
}
