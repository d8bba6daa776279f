/*
 * Exercises the app's request builders against two fixed endpoints. Each method builds a request,
 * tags it with this instance, adds parameters and headers, and runs it with a BaseDataCallback.
 * Results are shown as centered toasts through ToastManager, or written into the views the caller
 * passes in: the image, or the upload and download progress. Because every request is tagged with
 * the same instance, unregister can cancel all requests this object started with one HttpClient
 * call.
 */
package com.lorrorex.courser.main.view.test;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.format.Formatter;
import android.widget.ImageView;
import android.widget.TextView;

import app.net.request.BaseModel;

import com.lorrorex.base.callback2.BaseDataCallback;
import com.lorrorex.base.callback2.DownloadRequest;
import com.lorrorex.base.callback2.FormRequest;
import com.lorrorex.base.callback2.GetObjectRequest;
import com.lorrorex.base.callback2.GetRequest;
import com.lorrorex.base.callback2.PostJsonRequest;
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.courser.bean.player.ADData;
import com.lorrorex.netlibrary.view.NumberProgressBar;

import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.okgo.model.Progress;

import java.io.File;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import lib.http.client.HttpClient;

/**
 * @Description: 用于测试网络框架的功能
 */

public class OkHttpDemo {
    /**
     * Endpoint used by requestAd. Unlike baseUrl, it is public and static, so other classes can
     * reach it without an instance.
     */
    public static final String DEFAULT_AD_URL = "http://apidev.example/common/v1/getad";
    /**
     * Prefix for every other request; each method appends its own path segment such as "image",
     * "method", "uploadString", "upload" or "download".
     */
    private String baseUrl = "http://server.example/OkHttpUtils/";

    /**
     * Cancels the requests tagged with this instance: every request in this class is tagged
     * with it through setTag(this).
     */
    public void unregister() {
        HttpClient.getInstance().cancelTag(this);
    }

    /**
     * Sends a GET whose result is parsed into ADData, with two headers attached. The outcome is
     * only shown in a toast.
     */
    public void requestAd(final Context context) {
        new GetRequest<ADData>(DEFAULT_AD_URL, ADData.class).setTag(this).addHeader("boxid", "3")
                .addHeader("os", "Android").execute(new BaseDataCallback() {

                    @Override
                    public void onSuccess(Object response) {
                        // The cast throws ClassCastException if the callback delivers anything
                        // other than an ADData, and then no toast is shown.
                        String message = "dev onSuccess response = " + ((ADData) response).toString();
                        ToastManager.getInstance().showToastCenter("onSuccess response = "
                                + response.toString());
                    }

                    @Override
                    public void onError(Object response) {
                        ToastManager.getInstance().showToastCenter("onError response = " + response.toString());
                    }
                });
    }

    /**
     * Downloads from the "image" path and puts the delivered object into imageView.
     */
    public void loadImage(final Context context, final ImageView imageView) {
        new DownloadRequest(baseUrl + "image").setTag(this).addParam("dev1", "dev")
                .addHeader("dev2", "upjson").addHeader("dev3", "dev")
                .execute(new BaseDataCallback() {

                    @Override
                    public void onSuccess(Object response) {
                        String message = "dev onSuccess response = " + response.toString();
                        ToastManager.getInstance().showToastCenter("onSuccess response = "
                                + response.toString());

                        // Runs after the toast, so the toast appears even if the cast to Bitmap
                        // fails because the response is some other type.
                        imageView.setImageBitmap((Bitmap) response);
                    }

                    @Override
                    public void onError(Object response) {
                        ToastManager.getInstance().showToastCenter("onError response = " + response.toString());
                    }
                });
    }

    /**
     * Posts two params and three headers, and parses the reply as BaseModel; only a toast reports
     * the outcome.
     */
    public void postMethod(final Context context) {
        new PostJsonRequest<BaseModel>(baseUrl + "method", BaseModel.class) // 请求方式和请求url
                .setTag(this) // 设置tag
                .addParam("dev1", "dev")
                .addParam("dev2", "Post")
                .addHeader("boxid", "3")
                .addHeader("dev3", "Post")
                .addHeader("os", "Android")
                .execute(new BaseDataCallback() {

                    @Override
                    public void onSuccess(Object response) {
                        String message = "dev onSuccess response = " + response.toString();
                        ToastManager.getInstance().showToastCenter("onSuccess response = "
                                + response.toString());
                    }

                    @Override
                    public void onError(Object response) {
                        ToastManager.getInstance().showToastCenter("onError response = " + response.toString());
                    }
                });
    }

    /**
     * Sends the four map entries as a JSON body, together with one param and two headers.
     */
    public void uploadJsonString(final Context context) {
        Map<String, String> params = new HashMap<>();
        params.put("key1", "value1");
        params.put("key2", "这里是需要提交的json格式数据");
        params.put("key3", "也可以使用三方工具将对象转成json字符串");
        params.put("key4", "其实你怎么高兴怎么写都行");
        // The source is a HashMap, so the key order in the JSON body follows HashMap iteration,
        // not the order of the put calls.
        JSONObject jsonObject = new JSONObject(params);
        new PostJsonRequest<BaseModel>(baseUrl + "uploadString", BaseModel.class) // 请求方式和请求url
                .setTag(this) // 设置tag
                .addParam("dev1", "dev")
                .addHeader("dev2", "upjson")
                .addHeader("dev3", "dev")
                .setJsonParams(jsonObject)
                .execute(new BaseDataCallback() {

                    @Override
                    public void onSuccess(Object response) {
                        String message = "dev onSuccess response = " + response.toString();
                        ToastManager.getInstance().showToastCenter("onSuccess response = "
                                + response.toString());
                    }

                    @Override
                    public void onError(Object response) {
                        ToastManager.getInstance().showToastCenter("onError response = " + response.toString());
                    }
                });

    }

    /**
     * Uploads one file per entry, each built from the entry's path field. A null or empty list still
     * sends the request, only with no files. The progress views must be non-null because every
     * callback writes to them without checks.
     */
    public void uploadFiles(final Context context, final TextView tv_status, final TextView tv_size, final TextView tv_percent, final TextView tv_speed, final NumberProgressBar pb_progress, final NumberFormat numberFormat, ArrayList<ImageItem> uploadFileInfoList) {
        ArrayList<File> list = new ArrayList<>();
        if (uploadFileInfoList != null && uploadFileInfoList.size() > 0) {
            for (int i = 0; i < uploadFileInfoList.size(); i++) {
                // new File throws NullPointerException if an entry's path is null, before any
                // request is sent.
                list.add(new File(uploadFileInfoList.get(i).path));
            }
        }
        // Every file goes under the same field name "file", and the reply is requested as a
        // String.
        new GetObjectRequest(baseUrl + "upload", String.class) // 请求方式和请求url
                .setTag(this) // 设置tag
                .addParam("dev1", "dev")
                .addHeader("dev2", "upjson")
                .addHeader("dev3", "dev")
                .addFileList("file", list)
                .execute(new BaseDataCallback() {

                    @Override
                    public void onStart() {
                        tv_status.setText("正在上传中...");
                    }

                    @Override
                    public void uploadProgress(Progress progress) {
                        System.out.println("uploadProgress: " + progress);
                        // formatFileSize turns byte counts into a short localized text such as
                        // "1.2 MB", using the given context.
                        String currentSize = Formatter.formatFileSize(context, progress.currentSize);  //已上传大小
                        String totalSize = Formatter.formatFileSize(context, progress.totalSize);   //总大小
                        tv_size.setText(currentSize + "/" + totalSize);

                        tv_speed.setText(String.format("%s/s", Formatter.formatFileSize(context, progress.speed)));
                        // progress.fraction runs from 0 to 1, so the text depends on the
                        // NumberFormat the caller passes, for example a percent instance.
                        tv_percent.setText(numberFormat.format(progress.fraction));
                        // A max of 10000 gives the bar hundredths of a percent. For example,
                        // fraction 0.4567 becomes 4567, which is 45.67%. The int cast truncates,
                        // so 0.99999 becomes 9999.
                        pb_progress.setMax(10000);
                        pb_progress.setProgress((int) (progress.fraction * 10000));
                    }

                    @Override
                    public void onSuccess(Object response) {
                        tv_status.setText("上传完成");
                    }

                    @Override
                    public void onError(Object response) {
                        tv_status.setText("上传出错");
                    }
                });
    }

    /**
     * Downloads from the "download" path. Progress is drawn into the passed views the same way as
     * in uploadFiles, and the end result is shown in a toast.
     */
    public void downloadFile(final Context context, final TextView tv_size, final TextView tv_percent,
                             final TextView tv_speed, final NumberProgressBar pb_progress, final NumberFormat numberFormat) {
        new FormRequest(baseUrl + "download", "OkGo.apk") // 请求方式和请求url
                .setTag(this) // 设置tag
                .addParam("dev1", "dev")
                .addHeader("dev2", "upjson")
                .addHeader("dev3", "dev")
                .execute(new BaseDataCallback() {

                    @Override
                    public void onStart() {
                        // Only delegates; nothing is shown when the download starts, unlike
                        // uploadFiles.
                        super.onStart();
                    }

                    @Override
                    public void downloadProgress(Progress progress) {
                        System.out.println(progress);
                        String currentSize = Formatter.formatFileSize(context, progress.currentSize);  //已下载大小
                        String totalSize = Formatter.formatFileSize(context, progress.totalSize);   //总大小
                        tv_size.setText(currentSize + "/" + totalSize);

                        tv_speed.setText(String.format("%s/s", Formatter.formatFileSize(context, progress.speed)));
                        tv_percent.setText(numberFormat.format(progress.fraction));
                        pb_progress.setMax(10000);
                        // Same scale as the upload bar: fraction times 10000, truncated.
                        pb_progress.setProgress((int) (progress.fraction * 10000));
                    }

                    @Override
                    public void onSuccess(Object response) {
                        String message = "dev onSuccess response = " + response.toString();
                        ToastManager.getInstance().showToastCenter("onSuccess response = "
                                + response.toString());
                    }

                    @Override
                    public void onError(Object response) {
                        ToastManager.getInstance().showToastCenter("onError response = " + response.toString());
                    }
                });
    }
}
