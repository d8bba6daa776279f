/*
 * Presenter for the saved PDF list: refresh asks PdfRepository for the PDFV2 records and passes
 * the list straight to the view. No state is kept and onDestroy does nothing, so a result arriving
 * after destruction still reaches the view.
 */
package com.lorrorex.courser.studycenter.presenter;

import com.lorrorex.courser.database.greendao.bean.PDFV2;
import com.lorrorex.courser.callback.Callback;
import com.lorrorex.courser.contract2.PdfListContract;
import com.lorrorex.courser.studycenter.data.PdfRepository;

import java.util.List;

/**
 * PDF页面（MVP版）
 */
public class PdfListPresenter implements PdfListContract.PdfListPresenter {
    private PdfListContract.PdfListView view;
    private PdfListContract.PdfListModel model;

    public PdfListPresenter(PdfListContract.PdfListView view) {
        this.view = view;
        this.model = new PdfRepository();
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void refresh() {
        model.loadPdfs(new Callback<List<PDFV2>>() {
            @Override
            public void onResult(List<PDFV2> data) {
                view.showPdfs(data);
            }
        });
    }
}
