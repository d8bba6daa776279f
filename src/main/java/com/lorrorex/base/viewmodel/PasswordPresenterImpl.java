/*
 * Implements the password Presenter with two requests. requestPassword sends the URL-encoded text
 * in a GET to encodeTokenUrl and yields PasswordData. requestCommand posts the text as JSON to
 * decodeTokenUrl and yields CommandData. Both use BaseDataCallback, so its token and login
 * handling also applies, and the latest request of each kind is kept in a field so release can
 * cancel it.
 */
package com.lorrorex.base.viewmodel;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.api.ApiEndpoints;
import com.lorrorex.base.bean.CommandData;
import com.lorrorex.base.bean.PasswordData;
import com.lorrorex.base.bean.PasswordRequest;
import com.lorrorex.base.callback2.BaseDataCallback;
import com.lorrorex.base.callback2.GetRequest;
import com.lorrorex.base.callback2.PostJsonRequest;
import com.lorrorex.base.contract.PasswordContract;
import com.lorrorex.base.util.GsonUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * 获取密码与密码命令
 */
public class PasswordPresenterImpl implements PasswordContract.Presenter {

    public PostJsonRequest commandRequest;
    public GetRequest passwordRequest;

    @Override
    public void release() {
        if (passwordRequest != null) {
            passwordRequest.cancel();
        }

        if (commandRequest != null) {
            commandRequest.cancel();
        }
    }

    @Override
    public void requestPassword(String text, final ResultCallback2<PasswordData> callback) {
       // text is URL-encoded and formatted into the placeholder of encodeTokenUrl.
       passwordRequest = new GetRequest(
                String.format(ApiEndpoints.encodeTokenUrl, encodeUrlParam(text)),
                PasswordData.class);
       // The presenter instance is the tag; both failures and unsuccessful bodies reach
       // callback.onFailure, possibly with null data.
       passwordRequest.setTag(PasswordPresenterImpl.this)
               .execute(new BaseDataCallback<PasswordData>() {
            @Override
            public void onFailure(PasswordData passwordData) {
                callback.onFailure(passwordData);
            }

            @Override
            public void onSuccess(PasswordData passwordData) {
                if (passwordData == null || !passwordData.isSuccess()) {
                    callback.onFailure(passwordData);
                    return;
                }
                callback.onSuccess(passwordData);
            }
        });
    }

    private static String encodeUrlParam(String text) {
        try {
            // Java always supports UTF-8, so the checked exception is wrapped as
            // IllegalStateException instead of being declared.
            return URLEncoder.encode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void requestCommand(String text, final ResultCallback2<CommandData> callback) {
        PasswordRequest request = new PasswordRequest();
        // The text travels as the shareView field of a JSON body built by GsonUtil and passed to
        // setMediaType.
        request.shareView = text;
        commandRequest = new PostJsonRequest(ApiEndpoints.decodeTokenUrl, CommandData.class);
        commandRequest.setMediaType(GsonUtil.GsonString(request))
                .setTag(PasswordPresenterImpl.this)
                .execute(new BaseDataCallback<CommandData>(){
                    @Override
                    public void onFailure(CommandData commandData) {
                        callback.onFailure(commandData);
                    }

                    @Override
                    public void onSuccess(CommandData commandData) {
                        // A command result also needs a non-null rpbd payload to count as success.
                        if (commandData == null || !commandData.isSuccess() || commandData.rpbd == null) {
                            callback.onFailure(commandData);
                            return;
                        }

                        callback.onSuccess(commandData);
                    }
                });
    }
}
