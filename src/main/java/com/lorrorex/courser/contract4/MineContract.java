/*
 * Declares the mine page contract: the requester fetches decoration, privilege, page data,
 * achievements, counts and account safety through callbacks, the presenter turns clicks into
 * actions and loads the page, and the view renders each value separately. A message center view
 * can be bound to the presenter.
 */
package com.lorrorex.courser.contract4;

import com.lorrorex.base.BaseModel;
import com.lorrorex.base.BasePresenter;
import com.lorrorex.base.BaseView2;
import com.lorrorex.base.callback2.BaseDataCallback;
import com.lorrorex.base.callback2.BaseDataV2Callback;
import com.lorrorex.courser.bean.CommonBooleanIntegerBean;
import com.lorrorex.courser.bean.decoration.DecorationAndPrivilegeBean;
import com.lorrorex.courser.bean.main.AdBean;
import com.lorrorex.courser.bean.my.MinePageAchievementResult;
import com.lorrorex.courser.bean.my.MultiNumberBean;
import com.lorrorex.courser.bean.my.mybalance.MyBalanceData;
import com.lorrorex.courser.bean.my.teacher.TeacherProfile;
import com.lorrorex.courser.bean.user.accountsafe.AccountSafeEnterData;
import com.lorrorex.courser.messagebox.contract.MsgCenterContract;

import java.util.List;

/**
 * “我的”页面的 MVP 契约。
 */
public interface MineContract {

    /**
     * Each show method takes one piece of the page, so sections can update independently.
     */
    interface MineView extends BaseView2 {
        /**
         * The error payload is an untyped Object.
         */
        void showError(Object object);

        void showNickname(String nickname);

        void showTags(String role, List<String> tags);

        void showLevel(int level);

        void showBooleanState(CommonBooleanIntegerBean booleanData);

        void showAchievement(MinePageAchievementResult.MinePageAchievementBean achievement);

        void showFollowCount(int count);

        void showFansCount(int count);

        void showCoinCount(int count);

        void showBalance(MyBalanceData balance);

        void showPoints(int points);

        /**
         * Gift items use the bean type nested in the teacher profile.
         */
        void showGifts(List<TeacherProfile.TeacherRpbd.GftsBean> data);

        void showBanners(List<AdBean> banners);

        void showAds(List<AdBean> ads);
    }

    interface MinePresenter extends BasePresenter {
        void onAchievementClick();

        void onTeacherClick();

        void onBalanceClick();

        void onWalletClick();

        void onSettingsClick();

        void onAvatarClick();

        void onSafeClick();

        /**
         * Takes the message center view so this presenter can reach that section.
         */
        void bindSection(MsgCenterContract.MsgCenterView msgView);

        void detach();

        void loadMine();
    }

    interface MineRequester extends BaseModel {
        void requestDecoration(BaseDataCallback<DecorationAndPrivilegeBean> callback);

        /**
         * Raw callback: the result type is not fixed by the signature, so the receiver must cast.
         */
        void loadMinePrivilege(BaseDataCallback callback);

        /**
         * Also a raw callback, like the privilege request.
         */
        void loadMineData(BaseDataCallback callback);

        /**
         * Achievements, numbers and account safety use the V2 callback type, unlike the
         * decoration, privilege and page data requests.
         */
        void requestAchievements(BaseDataV2Callback<MinePageAchievementResult> callback);

        void requestNumbers(BaseDataV2Callback<MultiNumberBean> callback);

        void requestAccountSafe(BaseDataV2Callback<AccountSafeEnterData> callback);

        void release();
    }
}
