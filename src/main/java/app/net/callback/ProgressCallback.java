/*
 * A JSON callback that shows a modal spinner dialog while the request runs and hides it when the
 * request finishes. Callers subclass it to handle the parsed result.
 */
package app.net.callback;

import android.app.Activity;
import android.app.ProgressDialog;
import android.view.Window;

public abstract class ProgressCallback<T> extends JsonCallback<T> {

    private ProgressDialog progressDialog;

    /**
     * Uses JsonCallback's no-argument constructor, so clazz keeps its initializer default and
     * there is no listener.
     */
    public ProgressCallback(Activity activity) {
        initDialog(activity);
    }

    private void initDialog(Activity activity) {
        progressDialog = new ProgressDialog(activity);
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("请求网络中...");
    }

    @Override
    public void onStart(com.lzy.okgo.request.base.Request<T, ? extends com.lzy.okgo.request.base.Request> request) {
        // The isShowing check keeps repeated starts from showing the dialog again.
        if (progressDialog != null && !progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    @Override
    public void onFinish() {
        // Dismisses only while the dialog is showing, so a finish without a start does nothing.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
