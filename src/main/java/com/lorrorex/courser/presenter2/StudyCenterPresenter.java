/*
 * Backs the study-center screen. Each load method sends one request on a StudyCenterRepository,
 * and its callback forwards the result to the view. The view is held through a WeakReference, and
 * callbacks fetch it via getView(), returning early or skipping view calls when it is gone. After
 * detach() clears that reference, replies change nothing on screen. loadStudyInfo also turns a 401
 * reply into a full logout and derives level names from the user's level number.
 */
package com.lorrorex.courser.presenter2;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.lorrorex.base.BaseApplication;
import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.callback2.BaseDataCallback;
import com.lorrorex.base.callback2.BaseDataV2Callback;
import com.lorrorex.base.event.LogoutEvent;
import com.lorrorex.base.prefs.SharedPrefsUtil;
import com.lorrorex.base.user.Session;
import com.lorrorex.base.util.MyLogger;
import com.lorrorex.courser.bean.main.AdBean;
import com.lorrorex.courser.bean.main.BannerAdBodyBean;
import com.lorrorex.courser.bean.main.BannerAdData;
import com.lorrorex.courser.bean.main.StudyCenterCalendarListBean;
import com.lorrorex.courser.bean.studycenter.GoodsFilterFactorBean;
import com.lorrorex.courser.bean.studycenter.StudyInfo;
import com.lorrorex.courser.bean.studycenter.StydyCenterNewInfo;
import com.lorrorex.courser.common.util.ActivityNavigator;
import com.lorrorex.courser.contract4.StudyCenterContract;
import com.lorrorex.courser.data.remote.StudyCenterRepository;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import app.im.RongCloudManager;
import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class StudyCenterPresenter implements StudyCenterContract.StudyCenterPresenter {
    /**
     * Weak, so a pending request does not keep the view alive; detach() clears it and sets it to
     * null.
     */
    private WeakReference<StudyCenterContract.StudyCenterView> viewRef;
    StudyCenterContract.StudyCenterRequester model;


    public StudyCenterPresenter(StudyCenterContract.StudyCenterView view) {
        this.viewRef = new WeakReference<>(view);
        model = new StudyCenterRepository();
    }

    @Override
    public void loadStudyInfo() {
        // Raw callback sent through requestGoodsFilter. On failure, the payload's toString() text
        // is shown, or a fixed network message when the payload is null.
        BaseDataCallback callback = new BaseDataCallback() {
            @Override
            public void onFailure(Object o) {
                StudyCenterContract.StudyCenterView view = getView();
                if (view == null) {
                    return;
                }
                if (o != null) {
                    view.showMessage(o.toString());
                } else {
                    view.showMessage("网络不给力");
                }
            }

            @Override
            public void onSuccess(Object o) {
                StudyInfo studyInfo = (StudyInfo) o;
                StudyCenterContract.StudyCenterView view = getView();
                Gson gson = new Gson();
                // Rebuilds a new StudyInfo from the JSON form of the received object; all later
                // reads use this copy.
                StudyInfo info = gson.fromJson(gson.toJson(studyInfo), StudyInfo.class);

                // rpco 401 shows the reply message if the view exists. It then clears the session
                // and the user_login_lgtk_data preference, logs out of RongCloudManager, posts a
                // LogoutEvent and opens the login screen. All of this runs even when the view is
                // gone.
                if (null != info && info.rpco == 401) {
                    if (null != view) {
                        view.showMessage(info.msg);
                    }
                    Session.initInstance().clearUserInfo();
                    SharedPrefsUtil.removeDefault(BaseApplication.getContext(), "user_login_lgtk_data");
                    if (null != RongCloudManager.getInstance()) {
                        RongCloudManager.getInstance().logout();
                    }
                    EventBus.getDefault().post(LogoutEvent.create());
                    ActivityNavigator.openLogin(BaseApplication.getContext());
                    return;
                }
                if (info != null && info.rpbd != null) {
                    if (view != null) {
                        view.showStudyInfo(info.rpbd);
                    }

                    boolean isMaxLevel = false;
                    int ucl = info.rpbd.getUcl();
                    // every level name covers four levels
                    int curLevelIndex = ucl / 4;
                    int nextLevelIndex = curLevelIndex;
                    String curLevelName;
                    String nxtLevelName;
                    int nxtLevel;
                    // Multiples of 4 above 8 step back one name: level 12 gives current index 2
                    // and next index 3. Levels 4 and 8 keep index 1 and 2 for both names. Levels 3
                    // and 7 move the next name one index ahead. Other levels use ucl / 4 for both,
                    // so level 5 gives index 1 twice.
                    if (ucl % 4 == 0) {
                        curLevelIndex = ucl > 8 ? curLevelIndex - 1 : curLevelIndex;
                        nextLevelIndex = ucl > 8 ? curLevelIndex + 1 : curLevelIndex;
                    } else if (ucl == 3 || ucl == 7) {
                        nextLevelIndex = curLevelIndex + 1;
                    }
                    // Indexes are capped at 14, so a computed index of 15 (level 60 and up) reads
                    // the last name.
                    curLevelName = levelNames[Math.min(curLevelIndex, levelNames.length - 1)];
                    nxtLevelName = levelNames[Math.min(nextLevelIndex, levelNames.length - 1)];
                    // From level 57 the current index reaches 14, so the next level is reported as
                    // 0 and the next name as the last one. Below that the next level is ucl + 1,
                    // so level 5 reports 6.
                    if (curLevelIndex >= levelNames.length - 1) {
                        isMaxLevel = false;
                        nxtLevel = 0;
                        nxtLevelName = levelNames[levelNames.length - 1];
                    } else {
                        isMaxLevel = true;
                        nxtLevel = ucl + 1;
                    }
                    if (view != null) {
                        view.showLoginState(isMaxLevel, ucl, curLevelName, nxtLevel, nxtLevelName);

                    }
                } else {
                    if (view != null) {
                        // A reply without a body shows its msg, or an empty string when the reply
                        // itself is null.
                        view.showMessage(info != null ? info.msg : "");
                    }
                }
            }
        };
        model.requestGoodsFilter(callback);
    }

    /**
     * Fifteen names, indexes 0–14, used by loadStudyInfo. A computed index past 14 reads the last name.
     */
    String[] levelNames = {"学沫", "学灰", "学渣", "学砖", "学民", "学糕", "学士", "学狂", "学侠", "学魔", "学帝", "学皇", "学圣", "学仙", "学神"};

    @Override
    public void loadLastLearning() {
        // On failure, only showLoading is called. On success, the data is shown only when
        // isSucceed() holds; otherwise the view is left unchanged.
        model.requestRecommend(new ResultCallback2<GoodsFilterFactorBean>() {
            @Override
            public void onFailure(GoodsFilterFactorBean goodsFilterFactorBean) {
                StudyCenterContract.StudyCenterView view = getView();
                if (view == null) {
                    return;
                }
                view.showLoading();
            }

            @Override
            public void onSuccess(GoodsFilterFactorBean goodsFilterFactorBean) {
                StudyCenterContract.StudyCenterView view = getView();
                if (view == null) {
                    return;
                }
                if (goodsFilterFactorBean != null && goodsFilterFactorBean.isSucceed()) {
                    view.showGoodsFilter(goodsFilterFactorBean);
                }
            }
        });
    }

    /**
     * Returns the live view, or null once the referent is collected or detach() has cleared
     * viewRef. Every caller here null-checks the result.
     */
    public StudyCenterContract.StudyCenterView getView() {
        if (viewRef != null && viewRef.get() != null) {
            return viewRef.get();
        } else {
            return null;
        }
    }

    @Override
    public void loadCalendar() {

        model.requestCalendar(new ResultCallback2<StudyCenterCalendarListBean>() {
            @Override
            public void onFailure(StudyCenterCalendarListBean studyCenterCalendarListBean) {
                StudyCenterContract.StudyCenterView view = getView();
                if (view == null) {
                    return;
                }
                // Uses the failure msg as the title, or null when the reply is null or its msg is
                // null or empty.
                if (studyCenterCalendarListBean == null || TextUtils.isEmpty(studyCenterCalendarListBean.msg)) {
                    view.showTitle(null);
                } else {
                    view.showTitle(studyCenterCalendarListBean.msg);

                }
            }

            @Override
            public void onSuccess(StudyCenterCalendarListBean studyCenterCalendarListBean) {
                StudyCenterContract.StudyCenterView view = getView();
                if (view == null) {
                    return;
                }
                // isSuccess() decides between showing the calendar body and showing a null title.
                if (studyCenterCalendarListBean.isSuccess()) {
                    view.showCalendar(studyCenterCalendarListBean.rpbd);
                } else {
                    view.showTitle(null);
                }
            }
        });
    }

    @Override
    public void loadGoods() {
        BaseDataCallback callback = new BaseDataCallback() {
            @Override
            public void onFailure(Object o) {
            }

            @Override
            public void onSuccess(Object o) {
                StudyCenterContract.StudyCenterView view = getView();
                if (view == null) {
                    return;
                }
                try {
                    // Parses the reply's toString() text as JSON. The empty state is shown only
                    // when rpbd is true and rpco is 200. A missing or mistyped key throws
                    // JSONException, which is printed and otherwise ignored.
                    JSONObject jsonObject = new JSONObject(o.toString());
                    boolean rpbd = jsonObject.getBoolean("rpbd");
                    int rpco = jsonObject.getInt("rpco");
                    if (rpbd && rpco == 200) {
                        view.showEmpty();
                    }
                } catch (JSONException exception) {
                    exception.printStackTrace();
                }
            }
        };
        model.requestHeader(callback);
    }

    public void loadBanner() {
        BaseDataCallback callback = new BaseDataCallback() {
            @Override
            public void onFailure(Object o) {
                StudyCenterContract.StudyCenterView view = getView();
                if (view == null) {
                    return;
                }
                view.showAds(null);
            }

            @Override
            public void onSuccess(Object o) {
                MyLogger.i("loadBanner", "获取ad成功");
                StudyCenterContract.StudyCenterView view = getView();
                if (view == null) {
                    return;
                }

                BannerAdData bannerAdData = (BannerAdData) o;
                Gson gson = new Gson();
                // Same JSON round trip as in loadStudyInfo, producing a fresh BannerAdData copy.
                BannerAdData bannerData = gson.fromJson(gson.toJson(bannerAdData), BannerAdData.class);
                // Shows the converted ads of the first body entry whose boxid equals
                // StudyCenterRepository.bxIds. If nothing matches or the list is null or empty,
                // control falls through to showAds(null).
                if (null != bannerData && null != bannerData.getRpbd() && bannerData.getRpbd().size() > 0) {
                    List<BannerAdBodyBean> rpbd = bannerData.getRpbd();
                    for (BannerAdBodyBean bean : rpbd) {
                        if (null != bean) {
                            int boxid = bean.getBoxid();
                            if (StudyCenterRepository.bxIds == boxid) {
                                view.showAds(convertBannerAds(bean));
                                return;
                            }
                        }
                    }
                }
                view.showAds(null);
            }
        };
        model.loadStudy(callback);
    }

    /**
     * 将bean转换为原有bean
     */
    private List<AdBean> convertBannerAds(BannerAdBodyBean data) {
        // Flattens every frame's resources, in order, into one list: two frames holding 2 and 1
        // resources give 3 AdBeans. Null resources are skipped, null title, ruri or furi become
        // empty strings, and an entry without frames yields an empty list.
        List<AdBean> list = new ArrayList<>();
        List<BannerAdBodyBean.FramesBean> frames = data.getFrames();
        if (null != frames && frames.size() > 0) {
            for (BannerAdBodyBean.FramesBean bean : frames) {
                List<BannerAdBodyBean.FramesBean.RessBean> ress = bean.getRess();
                if (null != ress && ress.size() > 0) {
                    for (BannerAdBodyBean.FramesBean.RessBean innerBean : ress) {
                        if (null != innerBean) {
                            AdBean adBean = new AdBean();
                            adBean.setTitle(innerBean.getTitle() == null ? "" : innerBean.getTitle());
                            adBean.setPicUri(innerBean.getRuri() == null ? "" : innerBean.getRuri());
                            adBean.setFuri(innerBean.getFuri() == null ? "" : innerBean.getFuri());
                            list.add(adBean);
                        }
                    }
                }
            }
        }
        return list;
    }


    @Override
    public void detach() {
        // Calls loadDefaults on the repository, then clears and nulls viewRef so that getView()
        // returns null for any reply arriving later.
        if (null != model) {
            model.loadDefaults();
        }

        if (viewRef != null) {
            viewRef.clear();
            viewRef = null;
        }
    }

    @Override
    public void loadNewInfo() {
    }

    @Override
    public void refreshAll() {
        // Both outcomes pass the received bean, which may be null, straight to showNewInfo, so the
        // view itself must tell a failure payload apart.
        BaseDataV2Callback<StydyCenterNewInfo> callback = new BaseDataV2Callback<StydyCenterNewInfo>() {
            @Override
            public void onFailure(StydyCenterNewInfo bean) {
                StudyCenterContract.StudyCenterView view = getView();
                if (view == null) {
                    return;
                }
                view.showNewInfo(bean);
            }

            @Override
            public void onSuccess(StydyCenterNewInfo bean) {
                StudyCenterContract.StudyCenterView view = getView();
                if (view == null) {
                    return;
                }
                view.showNewInfo(bean);
            }
        };
        model.requestNewInfo(callback);
    }
}
