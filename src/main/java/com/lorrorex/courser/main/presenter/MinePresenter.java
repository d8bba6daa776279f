/*
 * Presents the newer "me" page by wrapping the live page's presenter. Calls on this presenter go
 * to that presenter, and its view callbacks arrive at the inner ViewBridge, which hands them on to
 * this page's view. The course count comes straight from MinePageRepository, and the unread count
 * from a message-center presenter built on each call. The view field is the state every reply path
 * shares: detach nulls it and releases both request holders, and each callback checks it first, so
 * replies that arrive later are dropped.
 */
package com.lorrorex.courser.main.presenter;

import android.content.Context;

import com.lorrorex.base.callback2.BaseDataV2Callback;
import com.lorrorex.courser.bean.CommonBooleanIntegerBean;
import com.lorrorex.courser.bean.main.AdBean;
import com.lorrorex.courser.bean.my.MinePageAchievementResult;
import com.lorrorex.courser.bean.my.MultiNumberBean;
import com.lorrorex.courser.bean.my.mybalance.MyBalanceData;
import com.lorrorex.courser.bean.my.teacher.TeacherProfile;
import com.lorrorex.courser.contract4.MineContract.MineView;
import com.lorrorex.courser.data.remote.MinePageRepository;
import com.lorrorex.courser.main.contract.MineContract;
import com.lorrorex.courser.messagebox.contract.EmptyMsgCenterView;
import com.lorrorex.courser.messagebox.contract.MessageRedPointListener;
import com.lorrorex.courser.messagebox.presenter.CommunityMsgCenterPresenter;

import java.util.List;

/**
 * Presenter of the newer "me" page. It runs the requests of the live page's presenter
 * ({@link com.lorrorex.courser.presenter2.MinePresenter}) and hands their replies on to this
 * page's view.
 */
public class MinePresenter implements MineContract.Presenter {

    /**
     * Not final because detach clears it; every reply path reads it and does nothing while it is
     * null.
     */
    private MineContract.View view;
    private final com.lorrorex.courser.presenter2.MinePresenter requests;
    /**
     * Used only for the course count, and released together with the requests on detach.
     */
    private final MinePageRepository numbers = new MinePageRepository();

    public MinePresenter(MineContract.View view, Context context) {
        this.view = view;
        // The bridge is an inner class, so it reads the view field when a reply arrives, not a
        // copy taken here, and it sees the null set by detach.
        this.requests = new com.lorrorex.courser.presenter2.MinePresenter(new ViewBridge(), context);
    }

    @Override
    public void loadPageData() {
        requests.detach();
    }

    @Override
    public void loadUserDecorate() {
        requests.onTeacherClick();
    }

    @Override
    public void loadAchievement() {
        requests.onSettingsClick();
    }

    @Override
    public void loadLedouData() {
        requests.onAvatarClick();
    }

    @Override
    public void loadUnreadCount(final MessageRedPointListener listener) {
        // A new message-center presenter is made on each call. Its only overridden callback passes
        // the count to the caller's listener, not to the page view.
        new CommunityMsgCenterPresenter(new EmptyMsgCenterView() {
            @Override
            public void showUnreadCount(int count) {
                listener.onUnreadCount(count);
            }
        }).showNotice();
    }

    @Override
    public void refreshUserData() {
        requests.loadMine();
        requests.onAchievementClick();
    }

    /** The number of goods the user has signed up for, shown as the teacher's course count. */
    @Override
    public void loadTeacherCourseCount() {
        numbers.requestNumbers(new BaseDataV2Callback<MultiNumberBean>() {
            @Override
            public void onSuccess(MultiNumberBean result) {
                if (view != null) {
                    // A missing or unsuccessful reply shows 0 rather than leaving an old count;
                    // for example, a successful reply with signUpGoodsNumber 3 shows 3.
                    view.showCourseCount(result != null && result.isSuccess() ? result.getData().getSignUpGoodsNumber() : 0);
                }
            }

            @Override
            public void onFailure(MultiNumberBean result) {
                // Failure also shows 0, so while the view is attached the count is set once the
                // reply comes, whatever the outcome.
                if (view != null) {
                    view.showCourseCount(0);
                }
            }
        });
    }

    /** Stops handing replies to the view and releases the requests. */
    @Override
    public void detach() {
        // Cleared before releasing, so a reply that arrives during or after release finds no view
        // to update.
        view = null;
        requests.release();
        numbers.release();
    }

    /** Takes the live presenter's replies to this page's view. */
    private class ViewBridge implements MineView {

        /**
         * Every bridge method follows the same pattern: drop the reply once detach has cleared the
         * view, otherwise pass it to the matching view method.
         */
        @Override
        public void showError(Object object) {
            if (view != null) {
                view.onResponse(object);
            }
        }

        /** The live presenter gives the bean mall url here. */
        @Override
        public void showNickname(String nickname) {
            if (view != null) {
                view.setLedouUrl(nickname);
            }
        }

        @Override
        public void showTags(String role, List<String> tags) {
            if (view != null) {
                view.showDecorate(role, tags);
            }
        }

        /** The live presenter gives the bean count here. */
        @Override
        public void showLevel(int level) {
            if (view != null) {
                view.showLedouCount(level);
            }
        }

        @Override
        public void showBooleanState(CommonBooleanIntegerBean state) {
            if (view != null) {
                view.showBooleanResult(state);
            }
        }

        @Override
        public void showAchievement(MinePageAchievementResult.MinePageAchievementBean achievement) {
            if (view != null) {
                view.showAchievement(achievement);
            }
        }

        @Override
        public void showFollowCount(int count) {
            if (view != null) {
                view.onTotalLoaded(count);
            }
        }

        @Override
        public void showFansCount(int count) {
            if (view != null) {
                view.onNumberLoaded(count);
            }
        }

        @Override
        public void showCoinCount(int count) {
            if (view != null) {
                view.onCountLoaded(count);
            }
        }

        @Override
        public void showBalance(MyBalanceData balance) {
            if (view != null) {
                view.showBalance(balance);
            }
        }

        @Override
        public void showPoints(int points) {
        }

        @Override
        public void showGifts(List<TeacherProfile.TeacherRpbd.GftsBean> data) {
            if (view != null) {
                view.showGftsList(data);
            }
        }

        /** The first banner box: the page's banner. */
        @Override
        public void showAds(List<AdBean> ads) {
            if (view != null) {
                view.showBanners(ads);
            }
        }

        /** The second banner box: the page's tools. */
        @Override
        public void showBanners(List<AdBean> banners) {
            if (view != null) {
                view.showTools(banners);
            }
        }
    }
}
