/*
 * Runs the user actions on forum posts, comments and replies: collecting, starring, following and
 * reporting through JSON POST requests, and deleting through a GET request. It also shows the
 * confirmation dialogs and the more-menu that lead into those requests. Collect, uncollect, star
 * and unstar post the new state on the default EventBus before sending the request. If the request
 * fails, they post the opposite state with an error message so that subscribers can undo the
 * change. Every request is tagged with this instance, and results reach the UI as EventBus events,
 * toasts or the caller's callback.
 */
package com.lorrorex.courser.coffee.util;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.api.ApiEndpoints;
import com.lorrorex.base.callback2.BaseDataCallback;
import com.lorrorex.base.callback2.GetRequest;
import com.lorrorex.base.callback2.PostJsonRequest;
import com.lorrorex.base.dialog.CustomDialog;
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.courser.R;
import com.lorrorex.courser.analytics.StatLogger;
import com.lorrorex.courser.bean.coffee.CollectionRequestBean;
import com.lorrorex.courser.bean.coffee.DeleteResponseBean;
import com.lorrorex.courser.bean.coffee.FollowRequestBean;
import com.lorrorex.courser.bean.coffee.LikeBaseDataBean;
import com.lorrorex.courser.bean.coffee.ReportRequestBean;
import com.lorrorex.courser.bean.coffee.StarPostRequestBean;
import com.lorrorex.courser.common.view.customedialog.CustomDialogs;
import com.lorrorex.courser.coffee.view.viewmodel.PostItem;
import com.lorrorex.courser.eventbus.cafe.CollectionTypeChangeEvent;
import com.lorrorex.courser.eventbus.cafe.FocusOnChangeEvent;
import com.lorrorex.courser.eventbus.cafe.StarTypeChangeEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PostActions {

    /**
     * Needed by the dialog helpers and by requestDelete to load the delete-success string, so it
     * must stay valid while requests are pending.
     */
    private Context context;

    /**
     * Reported to a PostMenuListener by showMoreMenu; the menu itself performs none of these
     * actions, it only tells the listener which one was picked.
     */
    public static enum PostMenuAction {
        delete, reply, share, report
    }

    public static interface PostMenuListener {
        void onMenuAction(PostMenuAction action);
    }

    public PostActions(Context context) {
        this.context = context;
    }

    /**
     * The server takes the kind as its numeric value, which is the same value requestDelete
     * compares against the post kind.
     */
    private void deleteItem(PostItem item, BaseDataCallback callback) {
        requestDelete(item.getId(), item.getKind().getValue(), callback);
    }

    /**
     * Every body builder fills the same envelope: empty rqds and rqed, version 1 and the timestamp
     * from CoffeeHelper.START_TIME. Only the rqbd payload differs, so an envelope change must be
     * made in all four builders.
     */
    private String buildCollectionJson(boolean clt, String postId) {
        CollectionRequestBean bean = new CollectionRequestBean();
        bean.rqds = "";
        bean.rqed = "";
        bean.ver = 1;
        bean.tsrq = CoffeeHelper.START_TIME;
        bean.rqbd = new CollectionRequestBean.RqbdBean();
        bean.rqbd.clt = clt;
        bean.rqbd.pId = postId;
        return new Gson().toJson(bean);
    }

    private String buildFollowJson(String uid, boolean follow) {
        FollowRequestBean bean = new FollowRequestBean();
        bean.rqds = "";
        bean.rqed = "";
        bean.ver = 1;
        bean.tsrq = CoffeeHelper.START_TIME;
        bean.rqbd = new FollowRequestBean.RqbdBean();
        bean.rqbd.tId = uid;
        bean.rqbd.follow = follow;
        return new Gson().toJson(bean);
    }

    /**
     * bType is sent as a string, so a kind of 2 is serialized as "2" rather than as a number.
     */
    private String buildReportJson(String bId, int bType) {
        ReportRequestBean bean = new ReportRequestBean();
        bean.rqds = "";
        bean.rqed = "";
        bean.ver = 1;
        bean.tsrq = CoffeeHelper.START_TIME;
        bean.rqbd = new ReportRequestBean.RqbdBean();
        bean.rqbd.bId = bId;
        bean.rqbd.bType = "" + bType;
        return new Gson().toJson(bean);
    }

    private String buildStarJson(String bId, int bType, boolean praise) {
        StarPostRequestBean bean = new StarPostRequestBean();
        bean.rqds = "";
        bean.rqed = "";
        bean.ver = 1;
        bean.tsrq = CoffeeHelper.START_TIME;
        bean.rqbd = new StarPostRequestBean.RqbdBean();
        bean.rqbd.bId = bId;
        bean.rqbd.bType = "" + bType;
        bean.rqbd.praise = praise;
        return new Gson().toJson(bean);
    }

    public void collect(final String postId) {
        // Optimistic update: subscribers mark the post as collected at once, before the server has
        // answered.
        EventBus.getDefault().post(new CollectionTypeChangeEvent(postId, true, ""));
        new PostJsonRequest<>(ApiEndpoints.bbsCollectUrl, LikeBaseDataBean.class)
                .setMediaType(buildCollectionJson(true, postId))
                .setTag(this)
                .enqueue(new BaseDataCallback<LikeBaseDataBean>() {
                    @Override
                    public void onFailure(LikeBaseDataBean bean) {
                        // Undoes the optimistic change by posting collected = false. The server's
                        // msg is carried when it has one; otherwise a fixed fallback text is used.
                        if (bean == null || TextUtils.isEmpty(bean.msg)){
                            EventBus.getDefault().post(new CollectionTypeChangeEvent(postId, false, "网络不给力"));
                        } else {
                            EventBus.getDefault().post(new CollectionTypeChangeEvent(postId, false, bean.msg));
                        }
                    }

                    @Override
                    public void onSuccess(LikeBaseDataBean bean) {
                        // A reply that is missing or not marked successful goes through onFailure
                        // so the undo event is posted. A real success needs no further event
                        // because the collected state was already posted.
                        if (bean == null || !bean.isSuccess()) {
                            onFailure(bean);
                        }
                    }
                });
    }

    /**
     * The callback is called in every outcome and is never null-checked, so callers must supply
     * one. The error toast is shown after callback.onFailure, and the success toast before
     * callback.onSuccess.
     */
    public void requestDelete(final String postId, final int kind, final BaseDataCallback<DeleteResponseBean> callback) {
        String url = String.format(ApiEndpoints.postDelUrl, postId, kind);
        new GetRequest<>(url, DeleteResponseBean.class)
                .setTag(this)
                .execute(new BaseDataCallback<DeleteResponseBean>() {
                    @Override
                    public void onSuccess(DeleteResponseBean responseBean) {
                        if (responseBean == null || !responseBean.isSuccess()) {
                            callback.onFailure(responseBean);
                            ToastManager.getInstance().showToastCenter("网络不给力", ToastManager.TOAST_TYPE.ERROR);
                            return;
                        }
                        ToastManager.getInstance().showToastCenter(context.getString(R.string.delete_success), ToastManager.TOAST_TYPE.DONE);
                        // Only deleting a top-level post broadcasts the plain string event;
                        // deleting a comment or reply notifies only the callback.
                        if(kind==PostItem.PostKind.post.getValue()){
                            EventBus.getDefault().post("delete_post_success");
                        }
                        callback.onSuccess(responseBean);
                    }

                    @Override
                    public void onFailure(DeleteResponseBean responseBean) {
                        callback.onFailure(responseBean);
                        ToastManager.getInstance().showToastCenter("网络不给力", ToastManager.TOAST_TYPE.ERROR);
                    }
                });
    }

    /**
     * Unlike follow, this sends no event, toast or callback, and both outcomes are ignored, so the
     * UI must update itself.
     */
    public void unfollow(String uid) {
        new PostJsonRequest<>(ApiEndpoints.bbsFollowUrl, LikeBaseDataBean.class)
                .setMediaType(buildFollowJson(uid, false))
                .setTag(this)
                .enqueue(new BaseDataCallback() {
                    @Override
                    public void onFailure(Object o) {

                    }

                    @Override
                    public void onSuccess(Object o) {

                    }
                });
    }

    /**
     * 取消点赞
     */
    public void unstar(final String postId, final int kind) {
        // Optimistic unstar; the failure path below posts starred = true to restore the previous
        // state.
        EventBus.getDefault().post(new StarTypeChangeEvent(postId, kind, false, ""));
        new PostJsonRequest<>(ApiEndpoints.bbsPraiseUrl, LikeBaseDataBean.class)
                .setMediaType(buildStarJson(postId, kind, false))
                .setTag(this)
                .enqueue(new BaseDataCallback<LikeBaseDataBean>() {
                    @Override
                    public void onFailure(LikeBaseDataBean bean) {
                        if (bean == null || TextUtils.isEmpty(bean.msg)) {
                            EventBus.getDefault().post(new StarTypeChangeEvent(postId, kind, true, "网络不给力"));
                        } else {
                            EventBus.getDefault().post(new StarTypeChangeEvent(postId, kind, true, bean.msg));
                        }
                    }

                    @Override
                    public void onSuccess(LikeBaseDataBean bean) {
                        // As in collect, a failed or missing reply goes through onFailure so the
                        // revert event is posted.
                        if (bean == null || !bean.isSuccess()) {
                            onFailure(bean);
                        }
                    }
                });
    }

    public void uncollect(final String postId) {
        // Mirror of collect: the state posted first is false, and on failure the revert posts
        // true.
        EventBus.getDefault().post(new CollectionTypeChangeEvent(postId, false, ""));
        new PostJsonRequest<>(ApiEndpoints.bbsCollectUrl, LikeBaseDataBean.class)
                .setMediaType(buildCollectionJson(false, postId))
                .setTag(this)
                .enqueue(new BaseDataCallback<LikeBaseDataBean>() {
                    @Override
                    public void onFailure(LikeBaseDataBean bean) {
                        if (bean == null || TextUtils.isEmpty(bean.msg)) {
                            EventBus.getDefault().post(new CollectionTypeChangeEvent(postId, true, "网络不给力"));
                        } else {
                            EventBus.getDefault().post(new CollectionTypeChangeEvent(postId, true, bean.msg));
                        }
                    }

                    @Override
                    public void onSuccess(LikeBaseDataBean bean) {
                        if (bean == null || !bean.isSuccess()) {
                            onFailure(bean);
                        }
                    }
                });
    }

    /**
     * Unlike star and collect, no event is posted before the request; FocusOnChangeEvent is only
     * sent after the reply. The callback must be non-null.
     */
    public void follow(final String targetId, final ResultCallback2<LikeBaseDataBean> callback) {
        StatLogger.logInfo("CoffeeHouse_Follow");
        new PostJsonRequest<>(ApiEndpoints.bbsFollowUrl, LikeBaseDataBean.class)
                .setMediaType(buildFollowJson(targetId, true))
                .setTag(this)
                .enqueue(new BaseDataCallback<LikeBaseDataBean>() {
                    @Override
                    public void onFailure(LikeBaseDataBean bean) {
                        // Tells subscribers the follow did not take effect, then shows the server
                        // msg or the fallback text.
                        EventBus.getDefault().post(new FocusOnChangeEvent(false, targetId));
                        if (bean == null || TextUtils.isEmpty(bean.msg)) {
                            ToastManager.getInstance().showToastCenter("网络不给力", ToastManager.TOAST_TYPE.ERROR);
                        } else {
                            ToastManager.getInstance().showToastCenter(bean.msg, ToastManager.TOAST_TYPE.ERROR);
                        }

                        callback.onFailure(bean);
                    }

                    @Override
                    public void onSuccess(LikeBaseDataBean bean) {
                        // A reply that is missing or not marked successful still reaches
                        // callback.onSuccess, possibly with a null bean. Callers must therefore
                        // check isSuccess themselves rather than trust which method was called.
                        if (bean == null || !bean.isSuccess()) {
                            ToastManager.getInstance().showToastCenter(bean != null ? bean.msg : "网络不给力", ToastManager.TOAST_TYPE.ERROR);
                            EventBus.getDefault().post(new FocusOnChangeEvent(false, targetId));

                            callback.onSuccess(bean);
                            return;
                        }

                        // Only a reply marked successful posts the followed state as true.
                        EventBus.getDefault().post(new FocusOnChangeEvent(true, targetId));
                        callback.onSuccess(bean);
                    }
                });
    }

    /**
     * Gives feedback through toasts only. A network failure and a reply not marked successful both
     * show the same fixed text, and only a successful reply shows the confirmation.
     */
    public void report(final String postId, int kind) {
        new PostJsonRequest<>(ApiEndpoints.bbsReportUrl, LikeBaseDataBean.class)
                .setMediaType(buildReportJson(postId, kind))
                .setTag(this)
                .enqueue(new BaseDataCallback<LikeBaseDataBean>() {
                    @Override
                    public void onFailure(LikeBaseDataBean bean) {
                        ToastManager.getInstance().showToastCenter("网络不给力", ToastManager.TOAST_TYPE.ERROR);
                    }

                    @Override
                    public void onSuccess(LikeBaseDataBean bean) {
                        if (bean == null || !bean.isSuccess()) {
                            ToastManager.getInstance().showToastCenter("网络不给力", ToastManager.TOAST_TYPE.ERROR);
                            return;
                        }

                        ToastManager.getInstance().showToastCenter("举报成功", ToastManager.TOAST_TYPE.DONE);
                    }
                });
    }

    /**
     * Opens CoffeeHelper's share dialog with the item's id, title, summary and extra data; no
     * reply-specific screen is involved.
     */
    public void openReply(PostItem item) {
        CoffeeHelper.showShareDialog(context,
                item.getId(),
                item.getContent().getTitle(),
                item.getContent().getSummary(),
                item.getExtraData());
    }

    public void confirmDelete(final PostItem item, final BaseDataCallback callback) {
        // Kinds other than post, comment and reply leave the message empty, and the dialog is
        // still shown.
        String message = "";
        switch (item.getKind()) {
            case post:
                message = "确定删除该帖子?";
                break;

            case comment:
                message = "确定删除该评论?";
                break;

            case reply:
                message = "确定删除该回复?";
                break;
        }

        Dialog dialog = CustomDialogs.showSimpleDialog(context, message, "取消", "确定",
                new CustomDialog.CustomDialogClickListener() {
                    @Override
                    public void onCustomDialogClick(CustomDialog.DialogButton button) {
                        switch (button) {
                            // Only the right-hand button deletes; the left button and any other
                            // button close the dialog without a request.
                            case RIGHT:
                                deleteItem(item, callback);
                                break;

                            default:
                                break;
                        }
                    }
                });

        // Back presses and outside touches are disabled, so the dialog can only be closed through
        // one of its two buttons.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
    }

    public void showReportDialog(final PostItem item) {
        Dialog dialog = CustomDialogs.showTitleDialog(context,
                "举报",
                "针对广告，色情，反动等情况进行举报，我们会尽快核实处理",
                "取消",
                "确定",
                new CustomDialog.CustomDialogClickListener() {
                    @Override
                    public void onCustomDialogClick(CustomDialog.DialogButton button) {
                        switch (button) {
                            // Confirming sends the report and records the interaction with code
                            // "4" on the item's id, tag code and title.
                            case RIGHT:
                                report(item.getId(), item.getKind().getValue());
                                CafeTracker.trackInteraction(item.getId(),
                                        item.getTagCode(),
                                        item.getContent().getTitle(),
                                        "4");
                                break;

                            default:
                                break;
                        }
                    }
                });
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
    }

    public void showMoreMenu(final PostItem item, final PostMenuListener listener) {
        // The label order fixes the item positions: the first entry is share for a post and reply
        // for other kinds, and the second is delete for the user's own item and report otherwise.
        List<String> labels = new ArrayList<>();
        if (item.getKind() == PostItem.PostKind.post) {
            labels.add("分享");
        } else {
            labels.add("回复");
        }

        if (item.getHeader().isMine()) labels.add("删除");
        else labels.add("举报");

        CustomDialogs.showFeedbackDialog(context,
                labels,
                new CustomDialogs.FeedbackItemListener() {
                    @Override
                    public void onItemSelected(CustomDialogs.FeedbackItem feedbackItem) {
                        // The switch relies on that order. For example, the user's own comment
                        // gives the labels reply and delete, so SECOND_ITEM reports delete.
                        // Reordering the labels without changing these cases sends the wrong
                        // action.
                        switch (feedbackItem) {
                            case FIRST_ITEM:
                                if (item.getKind() == PostItem.PostKind.post) {
                                    listener.onMenuAction(PostMenuAction.share);
                                    CafeTracker.trackInteraction(item.getId(),
                                            item.getTagCode(),
                                            item.getContent().getTitle(),
                                            "3");
                                } else {
                                    listener.onMenuAction(PostMenuAction.reply);
                                    CafeTracker.trackInteraction(item.getId(),
                                            item.getTagCode(),
                                            item.getContent().getTitle(),
                                            "2");
                                }
                                break;

                            // Delete and report are only passed to the listener. The caller is
                            // expected to follow up with confirmDelete or showReportDialog, since
                            // nothing here calls them.
                            case SECOND_ITEM:
                                if (item.getHeader().isMine()) {
                                    listener.onMenuAction(PostMenuAction.delete);
                                } else {
                                    listener.onMenuAction(PostMenuAction.report);
                                }
                                break;
                        }
                    }
                });
    }

    public void star(final String postId, final int kind) {
        // Optimistic star; the failure path below posts starred = false to undo it.
        EventBus.getDefault().post(new StarTypeChangeEvent(postId, kind, true, ""));
        new PostJsonRequest<>(ApiEndpoints.bbsPraiseUrl, LikeBaseDataBean.class)
                .setMediaType(buildStarJson(postId, kind, true))
                .setTag(this)
                .enqueue(new BaseDataCallback<LikeBaseDataBean>() {
                    @Override
                    public void onFailure(LikeBaseDataBean bean) {
                        if (bean == null || TextUtils.isEmpty(bean.msg)) {
                            EventBus.getDefault().post(new StarTypeChangeEvent(postId, kind, false, "网络不给力"));
                        } else {
                            EventBus.getDefault().post(new StarTypeChangeEvent(postId, kind, false, bean.msg));
                        }
                    }

                    @Override
                    public void onSuccess(LikeBaseDataBean bean) {
                        if (bean == null || !bean.isSuccess()) {
                            onFailure(bean);
                        }
                    }
                });
    }
}
