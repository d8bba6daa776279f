/*
 * Shows a modal spinner dialog while a bitmap request runs and hides it when the request finishes.
 * Callers subclass it to handle the result.
 */
package app.net.callback;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.view.Window;

public abstract class BitmapProgressCallback extends com.lzy.okgo.callback.BitmapCallback {

    private ProgressDialog progressDialog;

    public BitmapProgressCallback(Activity activity) {
        // Limits the decoded bitmap to 1000 by 1000; the dialog is created here on the given
        // activity, but it is not yet shown.
        super(1000, 1000);
        progressDialog = new ProgressDialog(activity);
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("请求网络中...");
    }

    @Override
    public void onStart(com.lzy.okgo.request.base.Request<Bitmap, ? extends com.lzy.okgo.request.base.Request> request) {
        // The isShowing check keeps a repeated start from showing the dialog twice.
        if (progressDialog != null && !progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    @Override
    public void onFinish() {
        // Dismisses only while the dialog is showing, so a finish without a matching start does
        // nothing.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
