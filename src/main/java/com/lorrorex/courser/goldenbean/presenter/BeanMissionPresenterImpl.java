/*
 * Presenter for a bean, sign-in and task page that drives the view from three independent server
 * loads. onError clears cached state and starts the bean, sign-in and task-progress requests at
 * once; each success stores its result in a field. Each success then calls hideLoadingIfReady,
 * which hides the sign loading only once all three fields are non-null. Any load failure cancels
 * every pending model request and shows the error page. Claimed tasks are written back into the
 * cached groups through the handler, and the shown bean count only grows while bean info is
 * cached.
 */
package com.lorrorex.courser.goldenbean.presenter;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.user.Session;
import com.lorrorex.base.util.MyLogger;
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.courser.bean.goldenbean.CheckInItem;
import com.lorrorex.courser.bean.goldenbean.MissionBean;
import com.lorrorex.courser.bean.goldenbean.TaskBeanResponse;
import com.lorrorex.courser.bean.goldenbean.TaskProgressResponse;
import com.lorrorex.courser.bean.goldenbean.TaskTakeResponse;
import com.lorrorex.courser.bean.my.SendTemplateResponse;
import com.lorrorex.courser.bean.sign.SignBean;
import com.lorrorex.courser.goldenbean.contract.TaskContract;
import com.lorrorex.courser.goldenbean.impl.TaskModelImpl;
import com.lorrorex.courser.api.TemplateSender;

import java.util.ArrayList;
import java.util.List;

public class BeanMissionPresenterImpl implements TaskContract.TaskPresenter {
    public static final String TAG = "BeanMissionPresenter";
    private Handler handler;
    private TaskContract.TaskModel model;
    private TaskContract.TaskView view;
    private TemplateSender templateSender;
    /**
     * These three results are null until their load succeeds and are reset by onError;
     * hideLoadingIfReady treats all three being non-null as "page ready".
     */
    private TaskBeanResponse.RpbdBean beanInfo;
    private SignBean.RpbdBean signInfo;
    private List<TaskProgressResponse.MissionGroup> missionGroups;

    public BeanMissionPresenterImpl(TaskContract.TaskView view) {
        // Bound to the looper of the constructing thread. updateTaskInList and redirectFirstPendingTask
        // run their list work through it, so the constructing thread must have a looper.
        handler = new Handler(Looper.myLooper());
        this.view = view;
        model = new TaskModelImpl();
        templateSender = new TemplateSender();
    }

    /**
     * Returns the raider URL from the cached bean info, or null before the bean load succeeds or
     * after a reset.
     */
    @Override
    public String getTaskTitle() {
        if (beanInfo != null) {
            return beanInfo.getBeanRaiderUrl();
        }
        return null;
    }

    @Override
    public void cancelRequests() {
        model.cancelAll();;
    }

    @Override
    public String getTaskDesc() {
        if (beanInfo != null) {
            return beanInfo.getConsumeBeanUrl();
        }
        return null;
    }

    @Override
    public SignBean.RpbdBean getRpbdBean() {
        return signInfo;
    }

    /**
     * When logged out, clears the cache, pushes empty values to every view section and returns
     * without any request; otherwise it reloads the whole page.
     */
    @Override
    public void onError() {
        if (!(Session.initInstance().isLogin())) {
            beanInfo = null;
            signInfo = null;
            missionGroups = null;
            view.showToast("请登录后重试", ToastManager.TOAST_TYPE.ERROR);
            view.onTaskTaken(0);
            view.onSignStart();
            view.showCheckIns(null, 0, 0, 0, null);
            view.showMissions(null);
            view.showError("未登录");
            return;
        }
        // loading page
        view.showLoading();

        // Cleared before the requests go out so a value from an earlier load cannot satisfy
        // hideLoadingIfReady while a fresh result is still pending.
        beanInfo = null;
        signInfo = null;
        missionGroups = null;

        //load beans
        model.loadTaskList(new ResultCallback2<TaskBeanResponse>() {
            @Override
            public void onFailure(TaskBeanResponse result) {
                beanInfo = null;
                showNetError();
            }

            @Override
            public void onSuccess(TaskBeanResponse result) {
                TaskBeanResponse.RpbdBean bean = result.getRpbd();

                // beanInfo is still null here after the reset in onError, so the server count is
                // shown unchanged; assigning beanInfo next makes this bean the baseline for later
                // counts.
                updateBeanCount(bean.getBeans());
                if (bean.isExpireTip()) {
                    view.showRewardResult(bean.getExpireBeans(), bean.getExpireTime());
                }

                beanInfo = bean;
                hideLoadingIfReady();
            }
        });

        //load signs
        loadSignInfo();

        //load tasks
        loadTaskProgress();

    }

    /**
     * Claims the reward for the task id, then writes the returned task back with removal of
     * finished tasks enabled, shows a popup or a toast, and raises the shown bean count to the
     * task's total.
     */
    @Override
    public void onTaskSelected(long id) {
        view.hideLoading();
        model.takeReward(id, new ResultCallback2<TaskTakeResponse>() {

            @Override
            public void onFailure(TaskTakeResponse result) {
                view.hideProgress();
                // A null result gives a null toast text.
                String tip = (result != null) ? result.msg : null;
                view.showToast(tip, ToastManager.TOAST_TYPE.ERROR);
            }

            @Override
            public void onSuccess(TaskTakeResponse result) {
                MissionBean mission = result.getRpbd();
                if (mission != null) {
                    updateTaskInList(mission, true);
                    MissionBean.NewGiftShow finishImg = mission.getGiftFinishImage();
                    // The popup is used only for a new-user gift that has a finish image; each URL
                    // is null when its image is missing.
                    if (mission.isNewUserGift() && (finishImg != null)) {
                        String picUrl = (finishImg.getPopImage() != null) ? finishImg.getPopImage().getUrl() : null;
                        String btnUrl = (finishImg.getCancelImage() != null) ? finishImg.getCancelImage().getUrl() : null;
                        view.showTaskResult(picUrl, btnUrl);
                    } else {
                        view.showToast("领取成功", ToastManager.TOAST_TYPE.DEFAULT);
                    }
                    updateBeanCount(mission.getTotalBeans());
                }
            }
        });
    }

    /**
     * On success, task progress is reloaded so the list reflects the change; a failure is ignored.
     */
    @Override
    public void onResult(int type, String formId) {
        templateSender.sendTemplate(type, formId, new ResultCallback2<SendTemplateResponse>() {

            @Override
            public void onSuccess(SendTemplateResponse result) {
                view.showToast("请到微信服务通知中完成订阅哦!", ToastManager.TOAST_TYPE.DONE);
                loadTaskProgress();
            }

            @Override
            public void onFailure(SendTemplateResponse result) {
                //do nothing
            }
        });
    }

    /**
     * Runs on the handler thread. Finds the first task across all groups with status 1 and redirect
     * type 2, and claims it only if the view is signable. The scan stops at that first match
     * whether or not it was claimed.
     */
    private synchronized void redirectFirstPendingTask() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if ((missionGroups != null) && (missionGroups.size() > 0)) {

                    for (TaskProgressResponse.MissionGroup group : missionGroups) {
                        if ((group != null) && (group.getTaskShowList() != null) && (group.getTaskShowList().size() > 0)) {

                            List<MissionBean> glist = group.getTaskShowList();
                            for (MissionBean item : glist) {
                                if ((1 == item.getTaskStatus()) && (2 == item.getRedirectType())) {
                                    if (view.isSignable()) {
                                        // Claims via takeTask and writes the result back without
                                        // moving it to the end of its group.
                                        receiveTaskReward(item.getTaskId());
                                    }

                                    return;
                                }
                            }
                            //next group
                        }
                    } //end for group
                }
            }
        });
    }

    /**
     * Called after each of the three loads succeeds, so only the last one to finish passes. For
     * example, if sign-in arrives first and tasks last, only the task callback hides the loading.
     */
    private void hideLoadingIfReady() {
        if ((beanInfo != null) && (missionGroups != null) && (signInfo != null)) {
            MyLogger.e(TAG, "hidePageLoading");
            view.hideSignLoading();
        }
    }

    /**
     * Success requires a non-null result, isSuccess and a non-null body; anything else is routed
     * to onFailure with the same result.
     */
    private void loadSignInfo() {
        model.sign(new ResultCallback2<SignBean>() {
            @Override
            public void onFailure(SignBean result) {
                view.showCheckIns(null, 0, 0, 0, null);
                signInfo = null;
                showNetError();
            }

            @Override
            public void onSuccess(SignBean result) {
                if ((result != null) && (result.isSuccess()) && (result.getRpbd() != null)) {
                    view.showSignResult(result);

                    signInfo = result.getRpbd();

                    int days  = signInfo.getSignInDays();
                    int maxDays = signInfo.getMaxBeas();
                    List<CheckInItem> info = new ArrayList<CheckInItem>();

                    if (signInfo.getSignRule() != null) {
                        for (int i = 0; i < signInfo.getSignRule().size(); i++) {
                            SignBean.RpbdBean.SignRuleBean rule = signInfo.getSignRule().get(i);
                            if (rule != null) {
                                String url = (rule.getCornerMark() != null) ? rule.getCornerMark().getUrl() : null;
                                // The first signInDays rules are marked checked: with 3 days,
                                // indices 0, 1 and 2 are ticked. Null rules are skipped but still
                                // advance the index.
                                boolean checked = signInfo.getSignInDays() > i;
                                info.add(new CheckInItem(rule.getBeanReward(), url, checked));
                            }
                        }
                    }

                    view.showCheckIns(signInfo.getRaider(), days, signInfo.getRunningDays(), maxDays, info);
                    updateBeanCount(signInfo.getBeans());

                    hideLoadingIfReady();
                } else {
                    onFailure(result);
                }
            }
        });
    }

    private void loadTaskProgress() {
        model.loadTaskProgress(new ResultCallback2<TaskProgressResponse>() {
            @Override
            public void onFailure(TaskProgressResponse result) {
                missionGroups = null;
                view.showMissions(null);
                view.hideProgress();
                showNetError();
            }

            @Override
            public void onSuccess(TaskProgressResponse result) {
                missionGroups = result.getRpbd();
                view.showMissions(missionGroups);
                view.hideProgress();
                // The redirect scan is posted to the handler, so it runs after this callback
                // returns.
                redirectFirstPendingTask();
                hideLoadingIfReady();
            }
        });
    }


    /**
     * A failure is ignored; a success with a body updates the cached list in place.
     */
    private void receiveTaskReward(long id) {
        model.takeTask(id, new ResultCallback2<TaskTakeResponse>() {
            @Override
            public void onFailure(TaskTakeResponse result) {
            }

            @Override
            public void onSuccess(TaskTakeResponse result) {
                if (result.getRpbd() != null) {
                    updateTaskInList(result.getRpbd(), false);
                }
            }
        });
    }

    /**
     * While bean info is cached, the shown count never drops. With 120 stored, an incoming 100
     * shows 120, and an incoming 150 stores and shows 150. With no bean info, the count is shown
     * as given.
     */
    private void updateBeanCount(long count) {
        if (beanInfo != null) {
            if (count > beanInfo.getBeans()) {
                beanInfo.setBeans(count);
            } else {
                count = beanInfo.getBeans();
            }
        }

        view.onTaskTaken(count);
    }

    private void showNetError() {
        MyLogger.e(TAG, "showNetErrorPage");
        // Cancelling every request stops the other two parallel loads, so one failure ends the
        // whole page load.
        model.cancelAll();
        view.showError("");
    }

    /**
     * Each group's first task whose id matches is replaced by the new data; the break leaves only
     * the inner loop. With removal enabled, a finished task (status 3) that is not a new-user gift
     * is moved to the end of its group instead: [A, B, C] with B finished becomes [A, C, B].
     */
    private synchronized void updateTaskInList(@NonNull final MissionBean mission, final boolean removeFinishedTasks) {

        handler.post(new Runnable() {
            @Override
            public void run() {
                if ((missionGroups != null) && (missionGroups.size() > 0)) {
                    boolean hasCount = false;

                    for (TaskProgressResponse.MissionGroup group : missionGroups) {
                        if (group == null) {
                            continue;
                        }
                        List<MissionBean> glist = group.getTaskShowList();
                        if ((glist != null) && (glist.size() > 0)) {
                            for (int i = 0; i < glist.size(); i++) {
                                if (glist.get(i).getTaskId() == mission.getTaskId()) {
                                    if (!removeFinishedTasks || mission.isNewUserGift() || (3 != mission.getTaskStatus())) {
                                        glist.set(i, mission);
                                    } else {
                                        glist.remove(i);
                                        glist.add(mission);
                                    }

                                    hasCount = true;
                                    break;
                                }
                            }
                        }
                    }


                    if (hasCount) {
                        // Posted as a separate message so the redraw runs after this edit pass. It
                        // is skipped when no task matched, while hideProgress below is posted
                        // either way.
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                view.showMissions(missionGroups);
                            }
                        });
                    }

                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            view.hideProgress();
                        }
                    });

                }
            }
        });
    }

}
