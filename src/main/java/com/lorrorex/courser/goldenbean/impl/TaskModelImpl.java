/*
 * Issues the golden-bean task requests: each public request method cancels the previous request of
 * its own kind, stores the new request in a field, and relays the parsed response to the caller's
 * ResultCallback2. Apart from sign, a response counts as success only when it is non-null and
 * marked successful, and for the list, take and reward calls it must also carry rpbd data;
 * anything else is routed to onError. cancelAll stops every stored request.
 */
package com.lorrorex.courser.goldenbean.impl;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.api.ApiEndpoints;
import com.lorrorex.base.callback2.BaseDataCallback;
import com.lorrorex.base.callback2.GetRequest;
import com.lorrorex.base.callback2.PostJsonRequest;
import com.lorrorex.courser.bean.goldenbean.TaskBeanResponse;
import com.lorrorex.courser.bean.goldenbean.TaskProgressResponse;
import com.lorrorex.courser.bean.goldenbean.TaskTakeResponse;
import com.lorrorex.courser.bean.sign.SignBean;
import com.lorrorex.courser.goldenbean.contract.TaskContract;

import app.net.request.BaseRequest;

public class TaskModelImpl implements TaskContract.TaskModel {
    /**
     * One field per request kind holds the latest request so it can be cancelled; each is null
     * until its method first runs.
     */
    private BaseRequest<TaskBeanResponse> taskBeanCall;
    private BaseRequest<TaskProgressResponse> taskProgressCall;
    /**
     * takeTask and takeReward use separate fields, so starting one never cancels the other.
     */
    private BaseRequest<TaskTakeResponse> taskTakeCall, taskTakeAltCall;
    private BaseRequest<SignBean> signCall;

    /**
     * The cancel helpers skip kinds never started; the field keeps the cancelled request, so a
     * repeated cancel reaches the same object again.
     */
    private void cancelSign() {
        if (signCall != null)
            signCall.cancel();
    }

    private void cancelTaskBean() {
        if (taskBeanCall != null)
            taskBeanCall.cancel();
    }

    private void cancelTaskTake() {
        if (taskTakeCall != null)
            taskTakeCall.cancel();
    }

    private void cancelTaskProgress() {
        if (taskProgressCall != null)
            taskProgressCall.cancel();
    }

    private void cancelTaskTakeAlt() {
        if (taskTakeAltCall != null)
            taskTakeAltCall.cancel();
    }

    @Override
    public void loadTaskProgress(final ResultCallback2<TaskProgressResponse> taskProgressCallback) {
        // Cancels the earlier progress request, if any, before the field is replaced, so only the
        // latest one stays referenced for cancellation.
        cancelTaskProgress();
        taskProgressCall = new GetRequest<>(ApiEndpoints.taskProgressUrl, TaskProgressResponse.class);
        // Each request is tagged with its own hash code rather than with this model.
        taskProgressCall.setTag(taskProgressCall.hashCode()).execute(new BaseDataCallback<TaskProgressResponse>() {
            @Override
            public void onError(TaskProgressResponse result) {
                // The callback may be null, in which case the response is dropped.
                if (taskProgressCallback != null) {
                    taskProgressCallback.onError(result);
                }
            }

            @Override
            public void onSuccess(TaskProgressResponse result) {
                // Progress responses need only the success flag, not rpbd data.
                if (result != null && result.isSuccess()) {
                    if (taskProgressCallback != null)
                        taskProgressCallback.onSuccess(result);
                } else {
                    onError(result);
                }
            }
        });
    }

    @Override
    public void takeTask(long missionId, final ResultCallback2<TaskTakeResponse> taskTakeCallback) {
        cancelTaskTake();
        // missionId fills the finish endpoint's format placeholder.
        String url = String.format(ApiEndpoints.taskFinishUrl, missionId);
        taskTakeCall = new GetRequest<>(url, TaskTakeResponse.class);
        taskTakeCall.setTag(taskTakeCall.hashCode()).execute(new BaseDataCallback<TaskTakeResponse>() {
            @Override
            public void onError(TaskTakeResponse result) {
                if (taskTakeCallback != null) {
                    taskTakeCallback.onError(result);
                }
            }

            @Override
            public void onSuccess(TaskTakeResponse result) {
                // A successful response without rpbd is still treated as an error.
                if (result != null && result.isSuccess() && result.getRpbd() != null) {
                    if (taskTakeCallback != null)
                        taskTakeCallback.onSuccess(result);
                } else {
                    onError(result);
                }
            }
        });
    }

    @Override
    public void sign(final ResultCallback2<SignBean> signCallback) {
        // Unlike the other methods, sign expects a non-null callback and forwards the result
        // unchecked, so the caller must test isSuccess itself.
        cancelSign();
        signCall = new PostJsonRequest<>(ApiEndpoints.signInUrl, SignBean.class);
        signCall.setTag(signCall.hashCode()).execute(new BaseDataCallback<SignBean>() {
            @Override
            public void onError(SignBean result) {
                signCallback.onError(result);
            }

            @Override
            public void onSuccess(SignBean result) {
                signCallback.onSuccess(result);
            }
        });
    }

    @Override
    public void takeReward(long missionId, final ResultCallback2<TaskTakeResponse> taskTakeCallback) {
        cancelTaskTakeAlt();
        // The take endpoint, not the finish one used by takeTask, receives missionId here.
        String url = String.format(ApiEndpoints.taskTakeUrl, missionId);
        taskTakeAltCall = new GetRequest<>(url, TaskTakeResponse.class);
        taskTakeAltCall.setTag(taskTakeAltCall.hashCode()).execute(new BaseDataCallback<TaskTakeResponse>() {
            @Override
            public void onError(TaskTakeResponse result) {
                if (taskTakeCallback != null) {
                    taskTakeCallback.onError(result);
                }
            }

            @Override
            public void onSuccess(TaskTakeResponse result) {
                if (result != null && result.isSuccess() && result.getRpbd() != null) {
                    if (taskTakeCallback != null)
                        taskTakeCallback.onSuccess(result);
                } else {
                    onError(result);
                }
            }
        });
    }

    /**
     * Cancels all five request kinds; each field still holds its cancelled request afterwards.
     */
    @Override
    public void cancelAll() {
        cancelTaskBean();
        cancelTaskProgress();
        cancelTaskTake();
        cancelTaskTakeAlt();
        cancelSign();
    }

    @Override
    public void loadTaskList(final ResultCallback2<TaskBeanResponse> taskBeanCallback) {
        // Same cancel-and-replace pattern as the other loaders, on the list endpoint.
        cancelTaskBean();
        taskBeanCall = new GetRequest<>(ApiEndpoints.beansUrl, TaskBeanResponse.class);
        taskBeanCall.setTag(taskBeanCall.hashCode()).execute(new BaseDataCallback<TaskBeanResponse>() {
            @Override
            public void onError(TaskBeanResponse result) {
                if (taskBeanCallback != null) {
                    taskBeanCallback.onError(result);
                }
            }

            @Override
            public void onSuccess(TaskBeanResponse result) {
                if (result != null && result.isSuccess() && result.getRpbd() != null) {
                    if (taskBeanCallback != null)
                        taskBeanCallback.onSuccess(result);
                } else {
                    onError(result);
                }
            }
        });
    }
}
