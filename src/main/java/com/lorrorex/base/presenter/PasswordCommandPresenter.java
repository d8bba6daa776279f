/*
 * Forwards a password or command lookup to a PasswordPresenterImpl and turns its callbacks into
 * view calls. queryPassword goes through requestCommand and ends in showCommand or
 * showCommandError; queryCommand goes through requestPassword and ends in showPassword, where null
 * means failure. After detach releases the delegate and sets it to null, neither query may be
 * called, because both use it without a null check.
 */
package com.lorrorex.base.presenter;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.bean.CommandData;
import com.lorrorex.base.bean.PasswordData;
import com.lorrorex.base.contract.PasswordContract;
import com.lorrorex.base.viewmodel.PasswordPresenterImpl;

public class PasswordCommandPresenter implements PasswordContract.Model {

    private PasswordContract.View2 view;

    private PasswordContract.Presenter model;

    public PasswordCommandPresenter( PasswordContract.View2 view){
        this.view = view;
        model = new PasswordPresenterImpl();
    }

    @Override
    public void detach() {
        if (model != null) {
            model.release();
            model = null;
        }
    }

    @Override
    public void queryPassword(String password) {
        model.requestCommand(password, new ResultCallback2<CommandData>() {
            @Override
            public void onError(CommandData error) {
                // The view always gets a call, with the server message or null when the error
                // carries none.
                if (error != null && error.msg != null) {
                        view.showCommandError(error.msg);
                    } else {
                        view.showCommandError(null);
                    }
            }

            @Override
            public void onSuccess(CommandData data) {
                // A non-null response that does not report success is still sent to
                // showCommandError, with its message when present.
                if (data != null && data.isSuccess()) {
                        view.showCommand(data);
                    } else {
                        view.showCommandError(data != null ? data.msg : null);
                    }
            }
        });
    }

    @Override
    public void queryCommand(String command) {
        model.requestPassword(command, new ResultCallback2<PasswordData>() {
            @Override
            public void onError(PasswordData error) {
                view.showPassword(null);
            }

            @Override
            public void onSuccess(PasswordData data) {
                // Only an rpco of 200 with an rpbd body and an openView set counts as a result;
                // every other case, including onError, passes null to showPassword.
                if (data != null && data.rpco == 200 && data.rpbd != null &&
                        data.rpbd.openView != null) {
                    view.showPassword(data);
                } else {
                    view.showPassword(null);
                }
            }
        });
    }
}
