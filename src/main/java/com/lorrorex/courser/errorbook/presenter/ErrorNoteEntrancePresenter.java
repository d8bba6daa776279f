/*
 * Loads the error-note entrance info through ErrorNoteEnterModel when loadEntrance is called and
 * hands a good result to the activity given to the constructor.
 */
package com.lorrorex.courser.errorbook.presenter;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.courser.bean.errorbook.ErrorNoteEnterBean;
import com.lorrorex.courser.errorbook.data.ErrorNoteEnterModel;
import com.lorrorex.courser.errorbook.view.ErrorNoteEntranceActivity;
import com.lorrorex.courser.errorbook.contract.ErrorNoteEnterContract;

public class ErrorNoteEntrancePresenter implements ErrorNoteEnterContract.EnterPresenter{
    ErrorNoteEntranceActivity view;
    ErrorNoteEnterModel repository;

    public ErrorNoteEntrancePresenter(ErrorNoteEntranceActivity view) {
        this.view = view;
        repository = new ErrorNoteEnterModel();
    }

    @Override
    public void loadEntrance() {
        repository.loadEnterInfo(new ResultCallback2<ErrorNoteEnterBean>() {
            @Override
            public void onFail(ErrorNoteEnterBean data) { }
            @Override
            public void onSuccess(ErrorNoteEnterBean data) {
                // The view changes only when the bean, its body and a code of 200 are all present.
                // A failure or any other code leaves the screen as it was.
                if (data != null && data.getRpbd() != null && data.rpco == 200) {
                    view.showEnterInfo(data);
                }
            }
        });
    }

    @Override
    public void onDestroy() {

    }
}
