/*
 * Shows a modal spinner dialog for as long as a network request runs. The constructor builds the
 * dialog for the given activity, onStart shows it and onFinish dismisses it. Subclasses supply the
 * response handling they inherit from StringResponseCallback.
 */
package app.net.callback;

import android.app.Activity;
import android.app.ProgressDialog;
import android.view.Window;

import com.lzy.okgo.request.base.Request;

import lib.http.client.callback.StringResponseCallback;

/**
 * @description: 通用加载的Callback
 */
public abstract class LoadingCallback extends StringResponseCallback {
    private ProgressDialog progressDialog;

    public LoadingCallback(Activity activity) {
        this.progressDialog = new ProgressDialog(activity);
        // Window features must be requested before the dialog is first shown, so this call stays
        // in the constructor.
        this.progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.progressDialog.setCanceledOnTouchOutside(false);
        this.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        this.progressDialog.setMessage("请求网络中...");
    }

    @Override
    public void onStart(Request<String, ? extends Request> request) {
        if (progressDialog != null && !progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    /**
     * 网络请求结束后执行
     */
    @Override
    public void onFinish() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
