/*
 * Uploads an audio file to OSS through a single shared uploader. uploadAudio checks its arguments,
 * then on the app executor fetches temporary STS credentials with a blocking GET. It builds an
 * OSSClient from them and puts the file under the "homework-answer-audio/" key, passing progress,
 * success and error on to the listener. The bucket, cdnUrl, endpoint and uploadTask fields live on
 * the singleton and are overwritten by every upload and every token refetch. cancelUpload acts on
 * whichever task was stored last.
 */
package com.lorrorex.courser.oss;

import android.text.TextUtils;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.google.gson.Gson;
import com.lorrorex.base.BaseApplication;
import com.lorrorex.base.api.ApiEndpoints;
import com.lorrorex.base.callback2.GetRequest;
import com.lorrorex.base.util.MyLogger;
import com.lorrorex.courser.CourserApplication;
import com.lorrorex.courser.bean.upload.TokenParams;

import okhttp3.Response;

public class OssUploader {

    private final static String TAG = "a";

    /**
     * Only the most recently started upload is kept, so cancelUpload cannot reach any earlier
     * upload still running.
     */
    private OSSAsyncTask uploadTask;

    private String bucket;

    private String cdnUrl;

    private String endpoint;

    /**
     * Token URL filled with the resource name "lorrorexResource".
     */
    private String resourcePath = String.format(ApiEndpoints.ossStsTokenUrl, "lorrorexResource");
    /**
     * One configuration object is shared by every OSSClient this uploader creates.
     */
    private ClientConfiguration clientConfig = new ClientConfiguration();

    public interface UploadListener {
        public void onSuccess(PutObjectRequest request, PutObjectResult result, String urlPrefix);

        public void onFailure();

        public void onError(ClientException clientException, ServiceException serviceException);

        public void onProgress(long currentSize, long totalSize);
    }

    /**
     * The holder class is initialised on the first getInstance call, and the JVM's
     * class-initialisation rules make that creation thread-safe.
     */
    private static class InstanceHolder {
        private static OssUploader instance = new OssUploader();
    }

    public static OssUploader getInstance() {
        return InstanceHolder.instance;
    }

    private OssUploader() {
        // The settings are a 10-second connect and socket timeout, at most 6 concurrent requests
        // and 2 retries on error.
        clientConfig.setConnectionTimeout(10 * 1000);
        clientConfig.setSocketTimeout(10 * 1000);
        clientConfig.setMaxConcurrentRequest(6);
        clientConfig.setMaxErrorRetry(2);
        OSSLog.enableLog();
    }

    /**
     * Blocks on executeSync, so it runs only on worker threads here. The body is read as a string
     * and parsed with Gson. A null response, a null body or any exception while reading or parsing
     * gives null.
     */
    private TokenParams fetchToken(String resource) {
        Response response = new GetRequest<TokenParams>(resource, TokenParams.class).executeSync();
        try {
            if (response != null && response.body() != null) {
                String jsonStr = response.body().string();
                return new Gson().fromJson(jsonStr, TokenParams.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 上传录音。
     *
     * @param fileName 文件名
     * @param filePath 本地文件路径
     */
    public void uploadAudio(final String fileName, final String filePath, final UploadListener listener) {
        // Empty arguments fail on the caller's thread at once, before any work is queued.
        if (TextUtils.isEmpty(fileName) || TextUtils.isEmpty(filePath)) {
            if (listener != null) {
                listener.onFailure();
            }
            return;
        }
        CourserApplication.getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                final TokenParams tokenParams = fetchToken(resourcePath);
                // The token needs data and a success flag. Otherwise the else branch reports
                // onFailure.
                if (tokenParams != null && tokenParams.getData() != null && tokenParams.isSuccess()) {
                    String accessKeyId = tokenParams.getData().getAccessKeyId();
                    String accessKeySecret = tokenParams.getData().getAccessKeySecret();
                    String securityToken = tokenParams.getData().getSecurityToken();
                    // 授权失败保护
                    if (TextUtils.isEmpty(accessKeyId) || TextUtils.isEmpty(accessKeySecret) || TextUtils.isEmpty(securityToken)) {
                        if (listener != null) {
                            listener.onFailure();
                        }
                        MyLogger.e(TAG, "OssService failed");
                        return;
                    }
                    // This override fetches a new token over the network each time it is called
                    // and rewrites the shared bucket, cdnUrl and endpoint fields. When the fetch
                    // fails, it returns null.
                    OSSCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(accessKeyId, accessKeySecret, securityToken) {
                        @Override
                        public OSSFederationToken getFederationToken() {
                            final TokenParams tokenParams = fetchToken(resourcePath);
                            if (tokenParams != null && tokenParams.getData() != null && tokenParams.isSuccess()) {
                                bucket = tokenParams.getData().getBucket();
                                cdnUrl = tokenParams.getData().getCdnUrl();
                                endpoint = tokenParams.getData().getEndpoint();
                                String accessKeyId = tokenParams.getData().getAccessKeyId();
                                String accessKeySecret = tokenParams.getData().getAccessKeySecret();
                                String securityToken = tokenParams.getData().getSecurityToken();

                                return new OSSFederationToken(accessKeyId, accessKeySecret, securityToken, "2030-07-29T09:17:04Z");
                            } else {
                                MyLogger.e(TAG, "OssService init failed");
                                return null;
                            }
                        }
                    };
                    // These are set from the first token before the client is built, because the
                    // endpoint is needed to create OSSClient and the bucket to create the put
                    // request.
                    bucket = tokenParams.getData().getBucket();
                    cdnUrl = tokenParams.getData().getCdnUrl();
                    endpoint = tokenParams.getData().getEndpoint();
                    OSS oss = new OSSClient(BaseApplication.getContext(), endpoint, credentialProvider, clientConfig);
                    MyLogger.e(TAG, "OssService init success");
                    MyLogger.e(TAG, "开始上传");
                    // The object key is the folder plus the name: "a1.mp3" becomes
                    // "homework-answer-audio/a1.mp3".
                    PutObjectRequest put = new PutObjectRequest(bucket, "homework-answer-audio/" + fileName, filePath);
                    put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
                        @Override
                        public void onProgress(PutObjectRequest request, final long currentSize, final long totalSize) {
                            if (listener != null) {
                                listener.onProgress(currentSize, totalSize);
                            }
                        }
                    });

                    // uploadTask is assigned only after asyncPutObject returns, so a cancelUpload
                    // made just before that finds the previous task or null.
                    uploadTask = oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                        @Override
                        public void onSuccess(final PutObjectRequest request, final PutObjectResult result) {
                            if (listener != null) {
                                // The listener receives the folder prefix, not the full object
                                // URL: a cdnUrl of "X" gives "X/homework-answer-audio/". cdnUrl is
                                // read when the upload completes, so a refetch in between can
                                // change it.
                                String url = cdnUrl + "/homework-answer-audio/";
                                listener.onSuccess(request, result, url);
                            }
                        }

                        @Override
                        public void onFailure(final PutObjectRequest request, final ClientException clientExcepion, final ServiceException serviceException) {
                            if (listener != null) {
                                listener.onError(clientExcepion, serviceException);
                            }
                        }
                    });
                } else {
                    // A missing, data-less or unsuccessful token response ends in onFailure,
                    // called on the executor thread.
                    if (listener != null) {
                        listener.onFailure();
                    }
                    MyLogger.e(TAG, "OssService failed");
                }
            }
        });
    }

    /**
     * Cancels the stored task and clears the field, so a second call does nothing.
     */
    public void cancelUpload() {
        if (uploadTask != null) {
            uploadTask.cancel();
            uploadTask = null;
        }
    }

}
