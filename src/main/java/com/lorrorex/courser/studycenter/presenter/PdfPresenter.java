/*
 * Looks up cached PDFs for a course through a PdfDbRepo model and hands the resulting list to the
 * view. There is a single onResult callback with no error path, so whatever list the model returns
 * reaches showPdfs as given; detach does nothing and the view stays referenced.
 */
package com.lorrorex.courser.studycenter.presenter;

import com.lorrorex.courser.database.greendao.bean.PDFV2;
import com.lorrorex.courser.callback.Callback;
import com.lorrorex.courser.contract2.CachedPdfContract;
import com.lorrorex.courser.studycenter.data.PdfDbRepo;

import java.util.List;

public class PdfPresenter implements CachedPdfContract.CachedPdfPresenter
{

    private CachedPdfContract.CachedPdfView  view;
    private CachedPdfContract.CachedPdfModel model;

    public PdfPresenter(CachedPdfContract.CachedPdfView view)
    {
        this.view = view;
        model = new PdfDbRepo();
    }

    @Override
    public void detach()
    {

    }

    @Override
    public void requestPdfs(long courseId)
    {
        model.loadPdfs(courseId, new Callback<List<PDFV2>>()
        {
            @Override
            public void onResult(List<PDFV2> t)
            {
                view.showPdfs(t);
            }
        });
    }
}
