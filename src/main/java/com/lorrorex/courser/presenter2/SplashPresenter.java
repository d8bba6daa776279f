/*
 * Drives the splash screen by sending three independent requests through a SplashRepository and
 * turning the replies into local state. start() stores skin rows in the database. stop() passes
 * the first splash ad resource to the view. refresh() copies live-reminder settings into
 * SessionState and grade settings into shared preferences. The methods share only the view and
 * model fields, so they can run in any order. Failures in start() and stop() are ignored, while
 * refresh() falls back to fixed defaults, and onDestroy() releases the repository through
 * onCleared().
 */
package com.lorrorex.courser.presenter2;

import android.text.TextUtils;

import com.lorrorex.base.BaseApplication;
import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.callback2.BaseDataCallback;
import com.lorrorex.base.prefs.SharedPrefsUtil;
import com.lorrorex.base.user.Session;
import com.lorrorex.courser.bean.main.splash.CommonConfigData;
import com.lorrorex.courser.bean.main.splash.LiveRemindConfigData;
import com.lorrorex.courser.bean.main.splash.RpbdData;
import com.lorrorex.courser.bean.main.splash.SplashAdData;
import com.lorrorex.courser.database.greendao.bean.Skin;
import com.lorrorex.courser.database.greendao.bean.SkinEnum;
import com.lorrorex.courser.database.greendao.operatingtable.DaoUtil;
import com.lorrorex.courser.contract4.SplashContract;
import com.lorrorex.courser.data.remote.SplashRepository;
import com.lorrorex.courser.session.SessionState;

import java.util.ArrayList;
import java.util.List;

public class SplashPresenter implements SplashContract.SplashPresenter {
    /**
     * One day in milliseconds: 24 × 3600 × 1000 = 86,400,000.
     */
    private static final long ONE_DAY_MILLIS = 86400000L;
    /**
     * Preference key under which saveGradeConfig stores the whole LiveRemindConfigData reply
     * object.
     */
    public static final String GRADE_CONFIG_KEY = "update_grade_config_data";
    public static final String HAS_PROMOTE_GRADE_KEY = "is_have_promote_update_grade";
    /**
     * Preference key that saveGradeConfig uses for gradeReviseDTO.watchGradeChangePopup.
     */
    public static final String NEED_PROMOTE_GRADE_KEY = "is_need_update_grade_promote";
    SplashContract.SplashView view;
    /**
     * Set to a new SplashRepository in the constructor and released by onDestroy().
     */
    SplashContract.SplashRequester model;

    public SplashPresenter(SplashContract.SplashView view) {
        this.view = view;
        this.model = new SplashRepository();
    }

    @Override
    public void start() {
        // Requests the common config with argument 6 and scans the reply's rpbd list for its first
        // non-null entry. Only that entry becomes skin rows, because the loop returns right after
        // inserting them, so later entries are never stored.
        model.requestCommonConfig(6, new BaseDataCallback<CommonConfigData>() {
            @Override
            public void onSuccess(CommonConfigData commonConfigData) {
                if (commonConfigData != null) {
                    List<RpbdData> rpbd = commonConfigData.rpbd;
                    if (rpbd != null) {
                        for (int i = 0; i < rpbd.size(); i++) {
                            RpbdData rpbdData = rpbd.get(i);
                            if (rpbdData != null) {
                                // Raw lists let the six fixed Skin rows and the rows from
                                // SkinEnum.setNavDataList share one list. skinNavs stays empty
                                // when the reply has no navigation data.
                                List skins = new ArrayList<>();
                                List skinNavs = new ArrayList<>();
                                // Each Skin id is the SkinEnum index turned into a string and
                                // parsed as a long, so index 3 becomes id 3L. The last two
                                // arguments carry the reply fields for that slot, or a single
                                // field followed by null.
                                Skin textSkin = new Skin(Long.parseLong(String.valueOf(SkinEnum.TAB_TEXT.getIndex())),
                                        SkinEnum.TAB_TEXT.getName(),
                                        SkinEnum.TAB_TEXT.getIndex(),
                                        rpbdData.ftnclr,
                                        rpbdData.fthclr);
                                Skin bgSkin = new Skin(Long.parseLong(String.valueOf(SkinEnum.MY_TOP_BG.getIndex())),
                                        SkinEnum.MY_TOP_BG.getName(),
                                        SkinEnum.MY_TOP_BG.getIndex(),
                                        rpbdData.mbgruri, null);
                                Skin pushSkin = new Skin(Long.parseLong(String.valueOf(SkinEnum.PUSH_TEXT.getIndex())),
                                        SkinEnum.PUSH_TEXT.getName(),
                                        SkinEnum.PUSH_TEXT.getIndex(),
                                        rpbdData.sbnclr,
                                        rpbdData.sbhclr);
                                Skin barSkin = new Skin(Long.parseLong(String.valueOf(SkinEnum.HEADBAR.getIndex())),
                                        SkinEnum.HEADBAR.getName(),
                                        SkinEnum.HEADBAR.getIndex(),
                                        rpbdData.tbgclr, null);
                                Skin adSkin = new Skin(Long.parseLong(String.valueOf(SkinEnum.HOME_AD.getIndex())),
                                        SkinEnum.HOME_AD.getName(),
                                        SkinEnum.HOME_AD.getIndex(),
                                        rpbdData.ibgruri, null);
                                Skin quickSendSkin = new Skin(Long.parseLong(String.valueOf(SkinEnum.FAST_TEXT_COLOR.getIndex())),
                                        SkinEnum.FAST_TEXT_COLOR.getName(),
                                        SkinEnum.FAST_TEXT_COLOR.getIndex(),
                                        rpbdData.sefclr, null);
                                // Navigation skins come only from the first navlst entry, and only
                                // when its navs list is non-empty; any further navlst entries are
                                // ignored.
                                if (rpbdData.navlst != null && rpbdData.navlst.size() > 0
                                        && rpbdData.navlst.get(0).navs != null && rpbdData.navlst.get(0).navs.size() > 0) {
                                    skinNavs = SkinEnum.setNavDataList(rpbdData.navlst.get(0).navs);
                                }
                                skins.add(textSkin);
                                skins.add(bgSkin);
                                skins.add(pushSkin);
                                skins.add(barSkin);
                                skins.add(adSkin);
                                skins.add(quickSendSkin);
                                skins.addAll(skinNavs);
                                // All rows go to the skin table in one insertSkinList call, with
                                // the six fixed skins first and the navigation skins after them.
                                DaoUtil.getDbSkinInstance()
                                        .insertSkinList(skins);
                                return;
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(CommonConfigData commonConfigData) {
            }
        });
    }

    @Override
    public void stop() {
        // Requests the splash ad with argument 16. The failure callback is empty, so a failed
        // request leaves the view untouched.
        model.requestSplashAd(16, new ResultCallback2<SplashAdData>() {
            @Override
            public void onSuccess(SplashAdData data) {
                // Proceeds only when rpco is 200 and the first frame holds at least one resource.
                // That first resource's ruri and furi go to showRemind, and all other frames and
                // resources are ignored.
                if (null != data && data.rpco == 200 && data.rpbd != null && data.rpbd.frames != null &&
                        data.rpbd.frames.size() > 0 && data.rpbd.frames.get(0).ress != null && data.rpbd.frames.get(0).ress.size() > 0) {
                    view.showRemind(data.rpbd.frames.get(0).ress.get(0).ruri, data.rpbd.frames.get(0).ress.get(0).furi);
                }
            }

            @Override
            public void onFailure(SplashAdData data) {
            }
        });
    }


    @Override
    public void refresh() {
        // A logged-in user with a non-empty leid sends that id. Everyone else sends "0", including
        // a logged-in user whose leid is null or empty.
        String leId = null;
        if (Session.initInstance().isLogin()
                && !TextUtils.isEmpty(Session.initInstance().getUserInfo().leid)) {
            leId = Session.initInstance().getUserInfo().leid;
        } else {
            leId = "0";
        }
        model.requestLiveRemind(leId, new ResultCallback2<LiveRemindConfigData>() {
            @Override
            public void onSuccess(LiveRemindConfigData data) {
                // A valid reply (rpco 200 with a body) overwrites eleven SessionState values, each
                // setter taking the reply field written on its own line, and then persists the
                // grade config.
                if (data != null && data.rpco == 200 && data.rpbd != null) {
                    SessionState.getInstance().setShowCommentBar(data.rpbd.watchTimeCheck);
                    SessionState.getInstance().setSwitchValue(data.rpbd.txOneClickLogin);
                    SessionState.getInstance().setLastKeyword(data.rpbd.renovationContent);
                    SessionState.getInstance().setSelectedTags(data.rpbd.renovationDetailContents);
                    SessionState.getInstance().setMuted(data.rpbd.isRenovationShow);
                    SessionState.getInstance().setAvatarUrl(data.rpbd.renovationTitle);
                    SessionState.getInstance().setChannelName(data.rpbd.renovationCrowd);
                    SessionState.getInstance().setVipOnly(data.rpbd.isJumpDetail);
                    SessionState.getInstance().setShareUrl(data.rpbd.jumpDetailBtn);
                    SessionState.getInstance().setNoticeText(data.rpbd.renovationDetailTitle);
                    SessionState.getInstance().setShowGift(data.rpbd.liveCompliance);
                    saveGradeConfig(data);
                } else {
                    // Any other reply gets the same defaults as onFailure: switch value "false",
                    // with the comment bar and gift both shown.
                    SessionState.getInstance().setSwitchValue("false");
                    SessionState.getInstance().setShowCommentBar(true);
                    SessionState.getInstance().setShowGift(true);
                }
            }

            @Override
            public void onFailure(LiveRemindConfigData data) {
                //默认一键登录关闭
                SessionState.getInstance().setSwitchValue("false");
                SessionState.getInstance().setShowCommentBar(true);
                SessionState.getInstance().setShowGift(true);
            }
        });
    }

    /**
     * Writes only when gradeReviseDTO is present: the popup flag under NEED_PROMOTE_GRADE_KEY and
     * the whole reply under GRADE_CONFIG_KEY. Otherwise the previously stored values stay as they
     * were.
     */
    private void saveGradeConfig(LiveRemindConfigData data) {
        if (data != null && data.rpbd != null && data.rpbd.gradeReviseDTO != null) {
            SharedPrefsUtil.putDefault(BaseApplication.getContext(), NEED_PROMOTE_GRADE_KEY, data.rpbd.gradeReviseDTO.watchGradeChangePopup);
            SharedPrefsUtil.putDefault(BaseApplication.getContext(), GRADE_CONFIG_KEY, data);
        }
    }

    @Override
    public void onDestroy() {
        if (null != model) {
            model.onCleared();
        }
    }
}
