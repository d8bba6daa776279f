/*
 * Loads each part of the older "me" page with its own request, and each reply that passes its
 * checks goes straight to a setter on the view. Requests run through three holders created with
 * the presenter (page data, balance, tasks) and two made per call (message center and feedback
 * types). The view is final and never cleared, so replies reach it whenever they arrive. release
 * calls cancelAll on the task holder and release on the page data holder.
 */
package com.lorrorex.courser.main.presenter;

import android.content.Context;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.callback2.BaseDataCallback;
import com.lorrorex.base.callback2.BaseDataV2Callback;
import com.lorrorex.courser.api.BalanceRepository;
import com.lorrorex.courser.api.FeedbackTypeTagFetcher;
import com.lorrorex.courser.bean.decoration.DecorationAndPrivilegeBean;
import com.lorrorex.courser.bean.goldenbean.TaskBeanResponse;
import com.lorrorex.courser.bean.my.FeedBackTypeTagData;
import com.lorrorex.courser.bean.my.MultiNumberBean;
import com.lorrorex.courser.bean.my.mybalance.MyBalanceData;
import com.lorrorex.courser.bean.my.teacher.TeacherProfile;
import com.lorrorex.courser.data.remote.MinePageRepository;
import com.lorrorex.courser.goldenbean.impl.TaskModelImpl;
import com.lorrorex.courser.main.contract.MyLorrorexContract;
import com.lorrorex.courser.messagebox.contract.EmptyMsgCenterView;
import com.lorrorex.courser.messagebox.contract.MessageRedPointListener;
import com.lorrorex.courser.messagebox.presenter.CommunityMsgCenterPresenter;

import java.util.List;

/**
 * Presenter of the older "me" page, over the same requests as the live one (MinePresenter):
 * balance, golden beans, counts, decoration and privileges, teacher profile and unread messages.
 */
public class MyLorrorexPresenterImpl implements MyLorrorexContract.MyLorrorexPresenter {

    private final MyLorrorexContract.MyLorrorexView view;
    private final Context context;
    private final MinePageRepository dataModel = new MinePageRepository();
    private final BalanceRepository balanceModel = new BalanceRepository();
    private final TaskModelImpl taskModel = new TaskModelImpl();

    public MyLorrorexPresenterImpl(MyLorrorexContract.MyLorrorexView view, Context context) {
        this.view = view;
        this.context = context;
    }

    @Override
    public void loadUnreadMessageCount(final MessageRedPointListener listener) {
        new CommunityMsgCenterPresenter(new EmptyMsgCenterView() {
            @Override
            public void showUnreadCount(int count) {
                listener.onUnreadCount(count);
            }
        }).showNotice();
    }

    @Override
    public void loadPrivileges() {
        // Only a successful reply updates the view; otherwise the privileges shown before stay.
        dataModel.requestDecoration(new BaseDataCallback<DecorationAndPrivilegeBean>() {
            @Override
            public void onSuccess(DecorationAndPrivilegeBean result) {
                if (result != null && result.isSuccess()) {
                    view.setPrivileges(result.getDecoration(), result.getUserPrivilege());
                }
            }
        });
    }

    @Override
    public void loadTeacherProfile() {
        // The callback is raw, so the reply arrives as an Object and is checked with instanceof;
        // only a TeacherProfile with rpco 200 is used.
        dataModel.loadMinePrivilege(new BaseDataCallback() {
            @Override
            public void onSuccess(Object o) {
                if (o instanceof TeacherProfile && ((TeacherProfile) o).rpco == 200) {
                    TeacherProfile.TeacherRpbd rpbd = ((TeacherProfile) o).rpbd;
                    view.setGiftCount(rpbd.getGftcnt());
                    List<TeacherProfile.TeacherRpbd.GftsBean> gifts = rpbd.getGfts();
                    // On success the gift count is always set, but the list only when it is
                    // non-empty, so an empty list leaves the previous list on screen.
                    if (gifts != null && gifts.size() > 0) {
                        view.setGiftList(gifts);
                    }
                }
            }
        });
    }

    @Override
    public void loadBalance() {
        balanceModel.loadBalance(new ResultCallback2<MyBalanceData>() {
            @Override
            public void onSuccess(MyBalanceData data) {
                // A reply needs rpco 200 and a body; anything else leaves the balance unchanged.
                if (data != null && data.rpco == 200 && data.rpbd != null) {
                    view.setBalance(data);
                }
            }
        });
    }

    @Override
    public void loadGoldenBeanCount() {
        taskModel.loadTaskList(new ResultCallback2<TaskBeanResponse>() {
            @Override
            public void onSuccess(TaskBeanResponse response) {
                // The bean count is cast to int. A missing reply or a missing body shows 0, as
                // does failure.
                view.setGoldenBeanNum(response != null && response.getRpbd() != null ? (int) response.getRpbd().getBeans() : 0);
            }

            @Override
            public void onFailure(TaskBeanResponse response) {
                view.setGoldenBeanNum(0);
            }
        });
    }

    @Override
    public void loadCouponCount() {
        dataModel.requestNumbers(new BaseDataV2Callback<MultiNumberBean>() {
            @Override
            public void onSuccess(MultiNumberBean result) {
                if (result != null && result.isSuccess()) {
                    view.setCouponCount(result.getData().getCouponNumber());
                    // Both counts come from the same reply: the coupon number, and the signed-up
                    // goods number, which is shown as the lesson count.
                    view.setLessonCount(result.getData().getSignUpGoodsNumber());
                } else {
                    // An unsuccessful or null reply is handled as a failure, so both counts drop
                    // to 0 rather than keeping their old values.
                    onFailure(result);
                }
            }

            @Override
            public void onFailure(MultiNumberBean result) {
                view.setCouponCount(0);
                view.setLessonCount(0);
            }
        });
    }

    @Override
    public void loadServicePhone() {
        // A new fetcher is made on each call. The phone is the mobile field of the feedback type
        // reply, and nothing is set when the body is missing.
        new FeedbackTypeTagFetcher().fetchTypes(new ResultCallback2<FeedBackTypeTagData>() {
            @Override
            public void onSuccess(FeedBackTypeTagData data) {
                if (data != null && data.rpbd != null) {
                    view.setServicePhone(data.rpbd.mobile);
                }
            }
        });
    }

    @Override
    public void release() {
        taskModel.cancelAll();
        dataModel.release();
    }
}
