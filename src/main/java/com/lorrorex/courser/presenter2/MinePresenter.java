/*
 * Drives the personal page by firing one request per entry point and passing the parsed result to
 * the view. It uses three models: MinePageRepository for page data, BalanceRepository for the
 * balance, and TaskModelImpl for the task and bean list. The one-argument constructor leaves the
 * view null, which is why most callbacks check it before use. A notice presenter exists only after
 * bindSection, and onBalanceClick depends on that call having happened first. release cancels task
 * requests and releases the page repository.
 */
package com.lorrorex.courser.presenter2;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.lorrorex.base.BaseApplication;
import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.callback2.BaseDataCallback;
import com.lorrorex.base.callback2.BaseDataV2Callback;
import com.lorrorex.base.event.LogoutEvent;
import com.lorrorex.base.prefs.SharedPrefsUtil;
import com.lorrorex.base.user.Session;
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.courser.api.BalanceRepository;
import com.lorrorex.courser.bean.decoration.DecorationAndPrivilegeBean;
import com.lorrorex.courser.bean.goldenbean.TaskBeanResponse;
import com.lorrorex.courser.bean.main.AdBean;
import com.lorrorex.courser.bean.main.BannerAdBodyBean;
import com.lorrorex.courser.bean.main.BannerAdData;
import com.lorrorex.courser.bean.my.MinePageAchievementResult;
import com.lorrorex.courser.bean.my.MultiNumberBean;
import com.lorrorex.courser.bean.my.mybalance.MyBalanceData;
import com.lorrorex.courser.bean.my.teacher.TeacherProfile;
import com.lorrorex.courser.bean.user.accountsafe.AccountSafeEnterData;
import com.lorrorex.courser.common.util.ActivityNavigator;
import com.lorrorex.courser.contract4.MineContract;
import com.lorrorex.courser.contract6.BalanceContract;
import com.lorrorex.courser.data.remote.MinePageRepository;
import com.lorrorex.courser.goldenbean.contract.TaskContract;
import com.lorrorex.courser.goldenbean.impl.TaskModelImpl;
import com.lorrorex.courser.messagebox.contract.MsgCenterContract;
import com.lorrorex.courser.messagebox.presenter.CommunityMsgCenterPresenter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import app.im.RongCloudManager;

public class MinePresenter implements MineContract.MinePresenter {

    MineContract.MineView view;

    MineContract.MineRequester dataModel;

    BalanceContract.Model balanceModel;

    /**
     * Null until bindSection runs; onBalanceClick is its only user.
     */
    private MsgCenterContract.NoticeView playerPresenter;

    Context context;

    private TaskContract.TaskModel taskModel;

    /**
     * Both constructors create the same three models and differ only in whether a view is set.
     */
    public MinePresenter(MineContract.MineView view, Context context) {
        this.view = view;
        this.context = context;
        dataModel = new MinePageRepository();
        balanceModel = new BalanceRepository();
        taskModel = new TaskModelImpl();
    }

    public MinePresenter(Context context) {
        this.context = context;
        dataModel = new MinePageRepository();
        balanceModel = new BalanceRepository();
        taskModel = new TaskModelImpl();
    }

    @Override
    public void loadMine() {
        // A 200 code with a body shows the balance. A 401 code runs the full sign-out sequence.
        // Any other outcome, including a null result or a transport failure, shows a generic
        // error.
        balanceModel.loadBalance(new ResultCallback2<MyBalanceData>() {
            @Override
            public void onFailure(MyBalanceData myBalanceData) {
                if(view != null) {
                    view.showError(null);
                }
            }

            @Override
            public void onSuccess(MyBalanceData myBalanceData) {
                if(myBalanceData != null && myBalanceData.rpco == 200 && myBalanceData.rpbd != null){
                    if(view != null) {
                        view.showBalance(myBalanceData);
                    }
                }else if(myBalanceData != null && myBalanceData.rpco == 401){
                    // Sign-out order: clear the in-memory user info, remove the stored login token
                    // preference, and log out of the IM manager if it has an instance. Then
                    // broadcast LogoutEvent on the default EventBus and open login with the
                    // application context.
                    Session.initInstance().clearUserInfo();
                    SharedPrefsUtil.removeDefault(BaseApplication.getContext(), "user_login_lgtk_data");
                    if(null != RongCloudManager.getInstance()) {
                        RongCloudManager.getInstance().logout();
                    }
                    EventBus.getDefault().post(LogoutEvent.create());
                    ActivityNavigator.openLogin(BaseApplication.getContext());
                }else{
                    if(view != null) {
                        view.showError(null);
                    }
                }
            }
        });
    }

    @Override
    public void release() {
        // Both constructors set taskModel, so it is cancelled without a null check; balanceModel
        // has no release step here.
        taskModel.cancelAll();
        if (dataModel != null) {
            dataModel.release();
        }
    }

    @Override
    public void onSettingsClick() {
        // Fetches achievement data and shows it only when the view, the result and its data are
        // all non-null. Failures are ignored.
        dataModel.requestAchievements(new BaseDataV2Callback<MinePageAchievementResult>() {
            @Override
            public void onSuccess(MinePageAchievementResult minePageAchievementResult) {
                if (view != null && minePageAchievementResult != null && minePageAchievementResult.getData() != null) {
                    view.showAchievement(minePageAchievementResult.getData());
                }
            }

            @Override
            public void onFailure(MinePageAchievementResult minePageAchievementResult) {

            }
        });
    }

    @Override
    public void onAvatarClick() {
        // The bean count is cast to int and shown as the level, and the consume-bean URL is passed
        // to showNickname. A failed load shows level 0.
        taskModel.loadTaskList(new ResultCallback2<TaskBeanResponse>() {
            @Override
            public void onSuccess(TaskBeanResponse response) {
                if(view != null) {
                    view.showLevel((int)response.getRpbd().getBeans());
                    view.showNickname(response.getRpbd().getConsumeBeanUrl());
                }
            }

            @Override
            public void onFailure(TaskBeanResponse response) {
                if(view != null) {
                    view.showLevel(0);
                }
            }
        });
    }

    @Override
    public void onWalletClick() {
        // A null or unsuccessful result is routed to onFailure, so the view shows 0 for both
        // counts. The signed-up goods number feeds showPoints and the coupon number feeds
        // showFansCount.
        dataModel.requestNumbers(new BaseDataV2Callback<MultiNumberBean>() {
            @Override
            public void onSuccess(MultiNumberBean result) {
                if (result != null && result.isSuccess()) {
                    view.showPoints(result.getData().getSignUpGoodsNumber());
                    view.showFansCount(result.getData().getCouponNumber());
                } else {
                    onFailure(result);
                }
            }

            @Override
            public void onFailure(MultiNumberBean teacherProfile) {
                //获取数据失败，展示默认数量
                view.showFansCount(0);
                view.showPoints(0);
            }
        });
    }

    @Override
    public void onAchievementClick() {
        // The untyped callback delivers an Object that is cast to TeacherProfile, so a different
        // runtime type throws ClassCastException. Only rpco 200 updates the view: the gift count
        // goes to showCoinCount, sccnt to showFollowCount, and the gift list is passed on only
        // when it is non-empty.
        dataModel.loadMinePrivilege(new BaseDataCallback() {
                @Override
                public void onSuccess(Object o) {
                    if (o != null) {
                        TeacherProfile teacherProfile = (TeacherProfile) o;
                        if (teacherProfile.rpco == 200) {
                            TeacherProfile.TeacherRpbd teacherRpbd = teacherProfile.rpbd;
                            int giftCount = teacherRpbd.getGftcnt();
                            if (view != null) {
                                view.showCoinCount(giftCount);
                            }
                            int fansCount = teacherRpbd.getSccnt();
                            if (view != null) {
                                view.showFollowCount(fansCount);
                            }
                            List<TeacherProfile.TeacherRpbd.GftsBean> gfts = teacherRpbd.getGfts();
                            if (gfts != null && gfts.size() > 0) {
                                if (view != null) {
                                    view.showGifts(gfts);
                                }
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Object o) {
                }
            }
        );
    }

    @Override
    public void onTeacherClick() {
        // A null or unsuccessful result falls through to onFailure, which does nothing, so the
        // tags shown stay as they were.
        dataModel.requestDecoration(new BaseDataCallback<DecorationAndPrivilegeBean>() {
            @Override
            public void onSuccess(DecorationAndPrivilegeBean profileResult) {
                if (profileResult != null && profileResult.isSuccess()) {
                    if (view != null) {
                        view.showTags(profileResult.getDecoration(), profileResult.getUserPrivilege());
                    }
                } else {
                    onFailure(profileResult);
                }
            }

            @Override
            public void onFailure(DecorationAndPrivilegeBean profileResult) {
            }
        });
    }

    @Override
    public void onBalanceClick() {
        // Does nothing until bindSection has created the notice presenter.
        if (playerPresenter != null) {
            playerPresenter.showNotice();
        }
    }

    @Override
    public void onSafeClick() {
        dataModel.requestAccountSafe(new BaseDataV2Callback<AccountSafeEnterData>() {
            @Override
            public void onSuccess(AccountSafeEnterData accountSafeEnterData) {
                // On success, opens the account-safety screen with the bound mobile number and the
                // password flag from the response. Otherwise it toasts the server's error message
                // when there is one, or a fixed network message when there is not.
                if (accountSafeEnterData != null && accountSafeEnterData.isSucceed() && accountSafeEnterData.getData() != null) {
                    String bindPhoneNumber = accountSafeEnterData.getData().getHandleMobile();
                    boolean isSetPassword = accountSafeEnterData.getData().isSetPassword();
                    ActivityNavigator.openAccountSafe(context, bindPhoneNumber, isSetPassword);
                }else if(accountSafeEnterData != null && !TextUtils.isEmpty(accountSafeEnterData.getErrorMessage())){
                    ToastManager.getInstance().showToast(accountSafeEnterData.getErrorMessage());
                }else{
                    ToastManager.getInstance().showToast("网络不给力");
                }
            }

            @Override
            public void onFailure(AccountSafeEnterData accountSafeEnterData) {
                String msg = "检查账户状态出现错误:" + accountSafeEnterData.toString();
            }
        });
    }

    @Override
    public void bindSection(MsgCenterContract.MsgCenterView msgView) {
        // Each call replaces any earlier notice presenter with a new one bound to msgView.
        playerPresenter = new CommunityMsgCenterPresenter(msgView);
    }

    /**
     * 拉取banner
     */
    @Override
    public void detach() {
        // The result is cast to BannerAdData and then round-tripped through Gson (object to JSON
        // and back) to get a fresh BannerAdData. Each non-null box is routed by boxid:
        // BANNER_ID_FIRST goes to showAds, BANNER_ID_SECOND to showBanners, and other ids are
        // ignored.
        BaseDataCallback rh = new BaseDataCallback() {

            @Override
            public void onSuccess(Object o) {
                BannerAdData adData = (BannerAdData) o;
                Gson gson = new Gson();
                String valueStr = gson.toJson(adData);
                BannerAdData bannerAdData = gson.fromJson(valueStr, BannerAdData.class);
                if (bannerAdData != null && bannerAdData.getRpbd() != null && bannerAdData.getRpbd().size() > 0) {
                    List<BannerAdBodyBean> bannerAdBodyBeen = bannerAdData.getRpbd();
                    for (BannerAdBodyBean bannerAdBodyBean : bannerAdBodyBeen) {
                        if (bannerAdBodyBean != null) {
                            int boxid = bannerAdBodyBean.getBoxid();
                            if (MinePageRepository.BANNER_ID_FIRST == boxid) {
                                view.showAds(convertBannerAds(bannerAdBodyBean));
                            } else if (MinePageRepository.BANNER_ID_SECOND == boxid) {
                                view.showBanners(convertBannerAds(bannerAdBodyBean));
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(Object o) {

            }
        };
        dataModel.loadMineData(rh);
    }

    /**
     * Flattens every frame's resources into one list in frame order. Null resources are skipped,
     * and null titles and URIs become empty strings. Example: two frames holding 2 and 1 non-null
     * resources give three AdBeans. Null or empty frames give an empty list, not null.
     */
    private List<AdBean> convertBannerAds(BannerAdBodyBean bannerAdBodyBean) {
        List<AdBean> adBeans = new ArrayList<>();
        List<BannerAdBodyBean.FramesBean> frames = bannerAdBodyBean.getFrames();
        if (frames != null && frames.size() > 0) {
            for (BannerAdBodyBean.FramesBean framesBean : frames) {
                List<BannerAdBodyBean.FramesBean.RessBean> ress = framesBean.getRess();
                if(ress != null && ress.size() > 0) {
                    for (BannerAdBodyBean.FramesBean.RessBean ressBean : ress) {
                        if (ressBean != null) {
                            AdBean adBean = new AdBean();
                            adBean.setTitle(ressBean.getTitle() == null ? "" : ressBean.getTitle());
                            adBean.setPicUri(ressBean.getRuri() == null ? "" : ressBean.getRuri());
                            adBean.setFuri(ressBean.getFuri() == null ? "" : ressBean.getFuri());
                            adBeans.add(adBean);
                        }
                    }
                }
            }
        }
        return adBeans;
    }
}
