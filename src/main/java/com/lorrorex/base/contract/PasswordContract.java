/*
 * Groups the password-feature interfaces. Model queries password and command text, Presenter
 * requests them with ResultCallback2 results and can be released, and View2 shows results or
 * errors. PasswordPresenterImpl implements Presenter.
 */
package com.lorrorex.base.contract;

import com.lorrorex.base.BaseModel;
import com.lorrorex.base.BasePresenter;
import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.bean.CommandData;
import com.lorrorex.base.bean.PasswordData;

/**
 * 密码相关请求接口
 */
public interface PasswordContract {
    interface Model extends BasePresenter {
        void queryPassword(String shareText);

        void queryCommand(String command);
    }

    interface Presenter extends BaseModel {
        void release();

        void requestPassword(String text, ResultCallback2<PasswordData> callback);

        void requestCommand(String text, ResultCallback2<CommandData> callback);
    }

    interface View2 {
        void showPassword(PasswordData data);

        void showCommand(CommandData data);

        void showPasswordError(PasswordData data);

        void showCommandError(String message);
    }
}
