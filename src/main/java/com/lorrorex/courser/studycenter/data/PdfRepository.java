/*
 * Reads all stored course-note PDF records from the local greenDAO database on a new background
 * thread, then posts the list to the main thread through the application's main handler. Each call
 * starts its own thread. The callback is checked for null only on the main thread, just before
 * delivery.
 */
package com.lorrorex.courser.studycenter.data;

import com.lorrorex.base.BaseApplication;
import com.lorrorex.courser.database.greendao.bean.PDFV2;
import com.lorrorex.courser.database.greendao.operatingtable.DaoUtil;
import com.lorrorex.courser.callback.Callback;
import com.lorrorex.courser.contract2.PdfListContract;

import java.util.List;

public class PdfRepository implements PdfListContract.PdfListModel {
    @Override
    public void loadPdfs(Callback<List<PDFV2>> callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The query runs off the main thread so the database read does not block the UI.
                final List<PDFV2> list = DaoUtil.getDbPDFV2Instance().queryAllCoursesNotes();
                BaseApplication.getMainHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.onResult(list);
                        }
                    }
                });
            }
        }).start();
    }
}
