/*
 * Drives the home screen: a title bar with grade, search and sign entries, a tab strip over a
 * ViewPager of subject pages with a fixed recommend tab first, a floating live-class entry and the
 * grade dialogs. onCreateView creates the four presenters, binds views and calls loadHomeData,
 * whose category request returns through showCategories; that method reconciles the cached
 * subjects with the fetched ones and rebuilds the pages. Grade data arrives separately through
 * showGrades, which fills gradeList and systemTime; both grade dialogs depend on these two fields.
 * Registration with EventBus waits for the title view's first layout and is undone in onDestroy.
 * While registered, grade-change, login, register and sign events either reload the categories or
 * refresh the sign state.
 */
package com.lorrorex.courser.main.view;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.lorrorex.base.BaseApplication;
import com.lorrorex.base.api.AppConfig;
import com.lorrorex.base.error.BaseErrorView;
import com.lorrorex.base.prefs.SharedPrefsUtil;
import com.lorrorex.base.ui.BaseFragment;
import com.lorrorex.base.user.Session;
import com.lorrorex.base.user.UserInfoDetail;
import com.lorrorex.base.util.DateTimeUtils;
import com.lorrorex.base.util.DeviceUtils;
import com.lorrorex.base.util.MyLogger;
import com.lorrorex.base.util.StringUtils;
import com.lorrorex.courser.R;
import com.lorrorex.courser.analytics.StatLogger;
import com.lorrorex.courser.bean.main.CategoryListData;
import com.lorrorex.courser.bean.main.GradeSelectInfo;
import com.lorrorex.courser.bean.main.GradeSelectedReasonType;
import com.lorrorex.courser.bean.main.LiveFloatBean;
import com.lorrorex.courser.bean.main.splash.LiveRemindConfigData;
import com.lorrorex.courser.bean.my.SettingUserInfo;
import com.lorrorex.courser.bean.user.RegisterGuideNewGrades;
import com.lorrorex.courser.common.util.ActivityNavigator;
import com.lorrorex.courser.common.util.AppUtils;
import com.lorrorex.courser.common.view.custom.MainTitleView;
import com.lorrorex.courser.common.view.custom.viewpagerindicator.HomeTitleSlidingView;
import com.lorrorex.courser.common.view.customedialog.CustomDialogs;
import com.lorrorex.courser.common.view.customedialog.GradeGuideDialog;
import com.lorrorex.courser.database.greendao.bean.Skin;
import com.lorrorex.courser.database.greendao.bean.SkinEnum;
import com.lorrorex.courser.database.greendao.bean.Subject;
import com.lorrorex.courser.database.greendao.operatingtable.DaoUtil;
import com.lorrorex.courser.eventbus.main.ChangeFolatWindowEvent;
import com.lorrorex.courser.eventbus.main.ChangeGradeEvent;
import com.lorrorex.courser.eventbus.main.SignFinishEvent;
import com.lorrorex.courser.eventbus.my.UpdateUserGradeEvent;
import com.lorrorex.courser.eventbus.user.LoginSuccessEvent;
import com.lorrorex.courser.eventbus.user.RegisterSuccessEvent;
import com.lorrorex.courser.eventbus.user.RegisterSuccessForceEvent;
import com.lorrorex.courser.contract6.UserInfoUpdateContract;
import com.lorrorex.courser.exchange.presenter.UserInfoPresenterImpl;
import com.lorrorex.courser.contract4.CategoryContract;
import com.lorrorex.courser.contract4.RegisterGuideContract;
import com.lorrorex.courser.presenter2.CategoryListPresenter;
import com.lorrorex.courser.presenter2.GradeSelectPresenter;
import com.lorrorex.courser.main.adapter.SubjectPagerAdapter;
import com.lorrorex.courser.main.widget.GradeSelectView;
import com.lorrorex.courser.main.widget.UpdateGradePromoteView;
import com.lorrorex.courser.search.view.SearchActivity;
import com.lorrorex.courser.session.SessionState;
import com.lorrorex.courser.sign.contract.SignContract;
import com.lorrorex.courser.sign.presenter.SignPresenterImpl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class HomeFragment2 extends BaseFragment implements CategoryContract.CategoryView
        , RegisterGuideContract.RegisterGuideView, SignContract.SignView2, UserInfoUpdateContract.View2, EasyPermissions.PermissionCallbacks {
    /**
     * Thirty minutes in milliseconds (30 × 60 × 1000 = 1,800,000). onHiddenChanged reloads the
     * recommend page only when the gap since the last unhide is longer than this.
     */
    private static final long RECOMMEND_REFRESH_INTERVAL = 1800000L;
    /**
     * views
     ***/
    private HomeTitleSlidingView subjectTabs;
    /**
     * Pager with one page per entry of pagerSubjects; subjectTabs is bound to it only after an
     * adapter has been set.
     */
    private ViewPager contentPager;

    /**
     * Working subject list: either the cached default list reused as it stands, or a fresh list
     * from buildSubjects with the recommend entry at index 0. onPageSelected indexes into it by
     * tab position.
     */
    private List<Subject> subjects;
    /**
     * Floating live-class entry. showLiveFloat shows it; refreshLiveFloat hides it when logged
     * out, and hideLoading hides it as well.
     */
    private ConstraintLayout liveFloatLayout;
    private ImageView liveFloatImage;
    private TextView liveFloatTitle;
    private TextView liveFloatTime;
    /**
     * presenters
     ***/
    CategoryContract.CategoryPresenter homePresenter;
    /**
     * Grade and subject presenter. It supplies the grade list, the stored default subjects and the
     * selected subjects that back the pages. onCreateView creates it before any callback can use
     * it.
     */
    RegisterGuideContract.RegisterGuidePresenter gradePresenter;
    private SubjectPagerAdapter pagerAdapter;
    /**
     * Same list instance is handed to the adapter on creation and on every refresh;
     * updateSubjectPages clears and refills it rather than replacing it.
     */
    private List<Subject> pagerSubjects;
    /**
     * Time of the last unhide, starting at 0. When an adapter exists, the first unhide therefore
     * always passes the 30-minute check.
     */
    private long lastRefreshTime;
    private SignPresenterImpl signPresenter;
    /**
     * Last grade selection dialog. Reason 3 dismisses it from its own callback; after a submitted
     * change, showGradeSelected dismisses it.
     */
    private Dialog gradeSelectDialog;
    /**
     * Grade options for the dialogs, filled by showGrades and passed through
     * gradePresenter.filterGrades with the chosen id after each change. showGradeSelectDialog does
     * nothing while this list is empty.
     */
    private List<GradeSelectInfo> gradeList = new ArrayList<>();
    private Dialog gradePromoteDialog;
    /**
     * Server time from the grade response. A value of zero or less blocks the grade dialog; when
     * positive and accepted by DateTimeUtils.isBetweenTargetTime, grade labels get a "新" prefix.
     */
    private long systemTime;
    private MainTitleView mainTitleView;
    UserInfoUpdateContract.Presenter settingPresenter;

    protected final int cameraRequestCode = 272;

    /**
     * When logged in with a presenter, this hands off to gradePresenter.resetSelection and leaves
     * the float untouched. Otherwise (logged out, or before onCreateView has made the presenter)
     * it hides the float. Called from onResume, on unhide, on retry and on ChangeFolatWindowEvent.
     */
    private void refreshLiveFloat() {
        if (Session.initInstance().isLogin() && gradePresenter != null) {
            gradePresenter.resetSelection();
            return;
        }
        if (liveFloatLayout != null) {
            liveFloatLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Title bar callbacks. Search opens SearchActivity; grade opens the selection dialog with
     * reason 3; sign opens the task page when logged in and the login page otherwise. Installed
     * again on every loadHomeData.
     */
    private void setupTitleListener() {
        mainTitleView.setOnMainTitleListener(new MainTitleView.MainTitleListener() {
            @Override
            public void onSearchClick() {
                StatLogger.logInfo("search_button_click");
                if (getActivity() != null) {
                    Intent startIntent = new Intent(getActivity(), SearchActivity.class);
                    getActivity().startActivity(startIntent);
                }
            }

            @Override
            public void onGradeClick() {
                // Reason 3 needs no first-login or preset grade, but the dialog still stays closed
                // until grades and systemTime are loaded.
                showGradeSelectDialog(3, 0);
            }

            @Override
            public void onSignClick() {
                if (Session.initInstance().isLogin()) {
                    ActivityNavigator.openBeanMission(getActivity());
                    StatLogger.logInfo("view_tasks_page");
                } else {
                    ActivityNavigator.openLogin(activity);
                }
            }
        });
    }

    /**
     * Skipped when the fragment is detached, since GradeGuideDialog is built on the Activity.
     */
    private void showGuideDialog() {
        if (getActivity() != null)
            new GradeGuideDialog(getActivity()).showGuide();
    }

    /**
     * Entry point for startup and for retry. It enables submit on the grade presenter and requests
     * category 1, whose result comes back through showCategories or showError. It also wires the
     * title bar.
     */
    private void loadHomeData() {
        gradePresenter.setSubmitEnabled(true);
        homePresenter.loadCategory(1);
        setupTitleListener();
    }

    /**
     * Builds the grade label from gradeList and systemTime. When push is enabled and the list is
     * still empty, it first falls back to gradePresenter.getGrades. The guide dialog appears only
     * when HomeActivity's current fragment is this one, so a hidden home tab does not pop it.
     */
    private void updateGradeUi() {
        if (AppConfig.isPushEnabled()) {
            if (gradeList == null || gradeList.isEmpty()) {
                gradeList = gradePresenter.getGrades();
            }
        }
        String text = gradePresenter.buildGradeText(gradeList, systemTime);
        mainTitleView.setGradeText(text);
        AppUtils.getRequestHeaders();
        MyLogger.e("ADUtils", "gid ==== " + SessionState.getInstance().getType());
        // The host must be a HomeActivity for this cast to succeed.
        HomeActivity activity = (HomeActivity) getActivity();
        if (activity != null && activity.getCurrentFragment() instanceof HomeFragment2) {
            showGuideDialog();
        }
    }

    /**
     * Binds the views and installs the tab listeners. EventBus registration is deferred to the
     * first layout pass, and the screen starts in the Loading state until showCategories or
     * showError changes it.
     */
    private void initViews(View root) {
        subjectTabs = root.findViewById(R.id.titleView);
        contentPager = root.findViewById(R.id.mainViewPager);
        RelativeLayout homeErrorView = root.findViewById(R.id.homeerrorView);
        liveFloatLayout = root.findViewById(R.id.cl_mainfragment_float_live);
        liveFloatImage = root.findViewById(R.id.iv_mainfragment_float_live);
        liveFloatTitle = root.findViewById(R.id.tv_mainfragment_float_live_title);
        liveFloatTime = root.findViewById(R.id.tv_mainfragment_float_live_time);
        mainTitleView = root.findViewById(R.id.maintitleview);
        liveFloatTitle.setSelected(true);

        subjectTabs.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(final int position) {
                // One-time login prompt: if SessionState is enabled and the user is logged out,
                // the first tab change opens login and clears the flag, so later changes skip it.
                if (SessionState.getInstance().isEnabled() && !Session.initInstance().isLogin()) {
                    ActivityNavigator.openLogin(getActivity());
                    SessionState.getInstance().setEnabled(false);
                }
                // The tabs are built from pagerSubjects while this code indexes subjects, so
                // position is bounds-checked before use.
                if (subjects != null && !subjects.isEmpty() && subjects.size() > position) {
                    Subject subject = subjects.get(position);
                    subjectTabs.setNewComingSubjects(subjects, true);
                    // A subject flagged new_coming is cleared on its first visit and reported by
                    // id to gradePresenter.selectGradeItem. buildSubjects marks every fetched
                    // subject as new, and updateSubjectPages marks a subject again when its tsup
                    // changes.
                    if (subject != null && subject.getNew_coming()) {
                        subject.setNew_coming(false);
                        gradePresenter.selectGradeItem(subject.getSubjectId());
                    }
                }


            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }

        });
        subjectTabs.setOnPagerTitleItemClickListener(new HomeTitleSlidingView.OnPagerTitleItemClickListener() {
            @Override
            public void onTitleClick(int currentPosition) {

            }

            @Override
            public void onTitleDoubleTap(int currentPosition) {

            }
        });

        // Runs once: it registers with EventBus after the title view's first layout, then removes
        // itself. The isRegistered check avoids the exception EventBus throws on a second
        // registration of the same subscriber.
        mainTitleView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (!EventBus.getDefault().isRegistered(HomeFragment2.this)) {
                    EventBus.getDefault().register(HomeFragment2.this);
                }
                mainTitleView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
        attachErrorView(homeErrorView);
        showErrorType(BaseErrorView.ErrorState.Loading);
    }

    //动态检测权限
    @AfterPermissionGranted(cameraRequestCode)
    public final void checkPermissions() {
        // Opens the QR scanner if the camera permission is held, otherwise asks for it. The
        // request's grant leads back here through request code 272.
        if (hasCameraPermission()) {
            //拥有权限，执行任务...
            //打开扫一扫了
            ActivityNavigator.openQrCodeScan(getContext());
        } else {
            //没有权限，申请权限...
            requestCameraPermission();
        }
    }

    private void requestCameraPermission() {
        EasyPermissions.requestPermissions(this, "扫码需要开启相机权限",
                cameraRequestCode, Manifest.permission.CAMERA);
    }


    /**
     * Sends a stat event named by showOrClick, carrying course_id and course_name. A JSONException
     * from put is only printed, so the event is dropped.
     */
    private void logLiveFloatEvent(String showOrClick, int lessonId, String lessonName) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("course_id", lessonId);
            jsonObject.put("course_name", lessonName);
            StatLogger.logJson(showOrClick, jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Logged out, or with no presenter, this shows "NOT_SIGN_IN" directly. Logged in, it asks the
     * sign presenter, whose answer comes back through showSignState.
     */
    private void loadSignState() {
        if (Session.initInstance().isLogin() && signPresenter != null) {
            signPresenter.loadSignState();
        } else {
            showSignState("NOT_SIGN_IN");
        }
    }

    /**
     * Tab colors come from the PUSH_TEXT skin record; a non-empty selected or normal value is
     * parsed with Color.parseColor. Without the record or the value, the fixed blue #0082fe and
     * cl_131313 are used. Rerun after each page rebuild.
     */
    private void styleTabs() {
        Skin skinModel = DaoUtil.getDbSkinInstance().queryModel(SkinEnum.PUSH_TEXT.getIndex());
        if (skinModel != null) {
            subjectTabs.setIndicatorColor(StringUtils.isEmpty(skinModel.getSelected()) ? getResources().getColor(R.color.cl_ff0082fe) : Color.parseColor(skinModel.getSelected()));
            subjectTabs.setSelectedTextColorString(!StringUtils.isEmpty(skinModel.getSelected()) ? skinModel.getSelected() : "#0082fe");
            subjectTabs.setTextColor(StringUtils.isEmpty(skinModel.getNormal()) ? getResources().getColor(R.color.cl_131313) : Color.parseColor(skinModel.getNormal()));
        } else {
            subjectTabs.setIndicatorColor(getResources().getColor(R.color.cl_ff0082fe));
            subjectTabs.setSelectedTextColorString("#0082fe");
            subjectTabs.setTextColor(getResources().getColor(R.color.cl_131313));
        }
        subjectTabs.setIndicatorHeight(3);
        subjectTabs.setShouldExpand(false);
        subjectTabs.setDividerPaddingTopBottom(8);
        subjectTabs.setTextSize((int) getResources().getDimension(R.dimen.x28));
        subjectTabs.setTabBackground(R.color.transparent);
        subjectTabs.setFadeEnabled(true);
        subjectTabs.setZoomMax(0.2f);
        if (getActivity() != null) {
            //设置tab前后的间距
            int paddingLeftRight = DeviceUtils.px2dip(getActivity(), getResources().getDimension(R.dimen.x28)) + (int) (DeviceUtils.px2dip(getActivity(), getResources().getDimension(R.dimen.x28)) * 0.2);
            subjectTabs.setTabPaddingLeftRight(paddingLeftRight);
        }
        subjectTabs.setSelected(true);
    }

    /**
     * 显示年级选择弹框
     */
    private void showGradeSelectDialog(@GradeSelectedReasonType final int reason, final int gradeId) {
        if (gradeList == null || gradeList.isEmpty() || systemTime <= 0) {
            return;
        }
        UserInfoDetail userInfo = Session.initInstance().getUserInfo();
        boolean firstLogin = userInfo != null && (userInfo.grad == 0);

        if ((reason == 1 && firstLogin)
                || (reason == 2 && gradeId > 0)
                || reason == 3) {
            gradeSelectDialog = CustomDialogs.showGradeSelectDialog(getActivity(), systemTime, gradePresenter.
                    filterGrades(gradeList, gradeId), new GradeSelectView.OnGradeSelectListener() {
                @Override
                public void onGradeSelected(final GradeSelectInfo selectInfo) {
                    //年级修改接口
                    SettingUserInfo settingUserInfo = new SettingUserInfo();
                    UserInfoDetail bean = new UserInfoDetail();
                    // Request body: grad carries the chosen grade id, mdmk is fixed at 16, and
                    // rqbd wraps the detail.
                    bean.grad = selectInfo.gradeId;
                    bean.mdmk = 16;
                    settingUserInfo.rqbd = bean;

                    if (reason == 1) {
                        settingPresenter.submitGradeSelect(settingUserInfo, selectInfo);
                        logNoGradeClick(selectInfo);
                    } else if (reason == 2) {
                        settingPresenter.submitGradeSelect(settingUserInfo, selectInfo);
                        logChangeGradeClick("你记错了", selectInfo.gradeName);
                    } else if (reason == 3) {

                        gradeSelectDialog.dismiss();
                        // Picking the grade already stored in SessionState (the type string,
                        // parsed with Integer.valueOf) ends here after the dialog closes, so
                        // nothing reloads.
                        if (selectInfo.gradeId == Integer.valueOf(SessionState.getInstance().getType()))
                            return;
                        // The type is stored before the headers are rebuilt and before
                        // ChangeGradeEvent is posted. This fragment's own handler answers that
                        // event by reloading category 1 and selecting tab 0. For example, choosing
                        // grade name X inside the target time window yields the label "新X".
                        SessionState.getInstance().setType(String.valueOf(selectInfo.gradeId));
                        AppUtils.getRequestHeaders();
                        showGuideDialog();
                        //修改选中项，供下次弹框
                        gradeList = gradePresenter.filterGrades(gradeList, selectInfo.gradeId);

                        String text = (systemTime > 0 && DateTimeUtils.isBetweenTargetTime(systemTime) ? "新" : "") + selectInfo.gradeName;
                        mainTitleView.setGradeText(text);
                        //发送通知
                        EventBus.getDefault().post(ChangeGradeEvent.build(selectInfo.gradeId));
                    }
                }
            });
        }
    }

    /**
     * Shown only when the stored flag is_need_update_grade_promote is true and a stored
     * LiveRemindConfigData carries a gradeReviseDTO. Any dismissal writes the flag back to false
     * and then calls gradePresenter.submitSelection, so the dialog appears once per setting of the
     * flag.
     */
    private void showGradePromoteDialog() {
        if (getActivity() == null) {
            return;
        }

        boolean isNeedShow = (Boolean) SharedPrefsUtil.getDefault(getActivity(), "is_need_update_grade_promote", Boolean.FALSE);
        if (!isNeedShow) {
            return;
        }

        LiveRemindConfigData config = (LiveRemindConfigData) SharedPrefsUtil.getDefault(getActivity(), "update_grade_config_data", LiveRemindConfigData.class);
        if (config == null || config.rpbd == null || config.rpbd.gradeReviseDTO == null) {
            return;
        }

        final LiveRemindConfigData.GradeReviseDTO reviseGrade = config.rpbd.gradeReviseDTO;

        gradePromoteDialog = CustomDialogs.showUpdateGradeDialog(getActivity(), reviseGrade.gradeName,
                new UpdateGradePromoteView.OnPromoteClickListener() {
                    @Override
                    public void onOptionClick(View view) {
                        // Close and "guess right" both accept the suggested grade. The grade goes
                        // into SessionState and the saved user info, gradeList is re-filtered, the
                        // label is updated, ChangeGradeEvent is posted and the dialog is
                        // dismissed. "Guess error" leaves this dialog open and opens the selection
                        // dialog with reason 2 and the suggested id; after that submit,
                        // showGradeSelected closes both dialogs.
                        switch (view.getId()) {
                            case R.id.close:
                            case R.id.guess_right:
                                SessionState.getInstance().setType(String.valueOf(reviseGrade.gradeId));
                                AppUtils.getRequestHeaders();
                                UserInfoDetail userInfo = Session.initInstance().getUserInfo();
                                userInfo.grad = reviseGrade.gradeId;
                                Session.initInstance().saveUserInfo(userInfo);
                                //修改选中项，供下次弹框
                                gradeList = gradePresenter.filterGrades(gradeList, reviseGrade.gradeId);
                                showGuideDialog();
                                String text = (systemTime > 0 && DateTimeUtils.isBetweenTargetTime(systemTime) ? "新" : "") + reviseGrade.gradeName;
                                mainTitleView.setGradeText(text);
                                //发送通知
                                EventBus.getDefault().post(ChangeGradeEvent.build(reviseGrade.gradeId));
                                gradePromoteDialog.dismiss();
                                logChangeGradeClick("一起努力", reviseGrade.gradeName);
                                break;
                            case R.id.guess_error:
                                //猜错了
                                showGradeSelectDialog(2, reviseGrade.gradeId);
                                break;
                            default:
                                break;
                        }
                    }

                    @Override
                    public void onDismiss() {
                        SharedPrefsUtil.putDefault(BaseApplication.getAppContext(), "is_need_update_grade_promote", Boolean.FALSE);
                        gradePresenter.submitSelection();
                    }
                });
    }

    private boolean hasCameraPermission() {
        return EasyPermissions.hasPermissions(getContext(), Manifest.permission.CAMERA);
    }

    private void logNoGradeClick(final GradeSelectInfo selectInfo) {
        try {
            JSONObject mObject = new JSONObject();
            mObject.put("grade", selectInfo.gradeName);
            StatLogger.logJson("no_grade_click", mObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Rebuilds subjects from the fetched categories in order, giving them sortIds 1..n and marking
     * each as new. It then inserts the fixed recommend entry (id 100, sortId 0) at index 0. Three
     * categories give four entries with sortIds 0, 1, 2, 3, and null contents give the recommend
     * entry alone. tsup is copied only when needSupport is true.
     */
    private void buildSubjects(List<CategoryListData.DataBean> contents, boolean needSupport) {
        subjects = new ArrayList<>();
        if (contents != null) {
            for (int i = 0; i < contents.size(); i++) {
                CategoryListData.DataBean ctgry = contents.get(i);
                Subject item = new Subject();
                item.video_subject_name = ctgry.getCina();
                item.video_subject_id = ctgry.getCgid();
                if (needSupport) {
                    item.setTsup(ctgry.getTsup());
                }
                item.setSortId(i + 1);
                item.setNew_coming(true);
                subjects.add(item);
            }
        }
        //添加推荐
        Subject recommendSubject = new Subject();
        recommendSubject.video_subject_name = getResources().getString(R.string.mainfragment_title_push);
        recommendSubject.sortId = 0;
        recommendSubject.video_subject_id = 100;
        subjects.add(0, recommendSubject);


    }

    private void logChangeGradeClick(String btnName, String grade) {
        try {
            JSONObject mObject = new JSONObject();
            mObject.put("btn_name", btnName);
            mObject.put("grade", grade);
            StatLogger.logJson("change_grade_click", mObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sorts subjects by sortId and compares each fetched category's tsup with the local one. It
     * then rebuilds the pager from gradePresenter.getSelectedSubjects, not from subjects. Returns
     * early when subjects is empty.
     */
    private void updateSubjectPages(List<CategoryListData.DataBean> contents) {
        if (subjects == null || subjects.size() == 0) {
            return;
        }
        Collections.sort(subjects, new Comparator<Subject>() {
            @Override
            public int compare(Subject subject, Subject t1) {
                return subject.sortId - t1.sortId;
            }
        });
        if (contents != null) {
            //呈现则与本地数据对比tsup数据
            List<Integer> requestSubjectIds = new ArrayList<>();
            //需要比对数据
            List<Subject> needCompareSubjects = new ArrayList<>();
            //遍历出需要对比的数据体
            for (Subject temp : subjects) {
                int subjectId = temp.getSubjectId();
                needCompareSubjects.add(temp);
                //id集合
                requestSubjectIds.add(subjectId);
            }
            // After the sort, index 0 holds the smallest sortId, which is the recommend entry for
            // lists from buildSubjects; that entry is left out of the comparison.
            needCompareSubjects.remove(0);
            //上述均为subjects数据体本地数据
            for (CategoryListData.DataBean categoryData : contents) {
                //获取拉取的subjectId
                int id = categoryData.getCgid();
                // For a fetched id also held locally, a differing pair of non-empty tsup values
                // marks the subject new, stores the fetched tsup and saves the whole list again.
                // For example, local "a" and fetched "b" give new_coming true and tsup "b". An
                // empty tsup on either side changes nothing.
                if (requestSubjectIds.contains(id)) {
                    String replaceType = categoryData.getTsup();
                    for (Subject subject : needCompareSubjects) {
                        if (subject.getSubjectId() == id && !StringUtils.isEmpty(subject.getTsup()) && !StringUtils.isEmpty(replaceType)) {
                            if (!subject.getTsup().equals(replaceType)) {
                                //重新记录新subject数据替换状态
                                Subject sub = subjects.get(subjects.indexOf(subject));
                                sub.setNew_coming(true);
                                sub.setTsup(replaceType);
                                gradePresenter.storeSubjects(subjects);
                            }
                            // A matched subject is removed so it is compared only once. The break
                            // right after removal is required, because continuing the for-each
                            // over the modified list would throw ConcurrentModificationException.
                            needCompareSubjects.remove(subject);
                            break;
                        }
                    }
                }
            }
        }

        if (pagerSubjects == null) {
            pagerSubjects = new ArrayList<>();
        } else {
            pagerSubjects.clear();
        }
        pagerSubjects.addAll(gradePresenter.getSelectedSubjects());
        // The adapter is created once, and only while the fragment is added, since it needs
        // getChildFragmentManager. Later calls refresh it in place. If the first call happens
        // while the fragment is not added, the pager stays without an adapter and the binding
        // below is skipped.
        if (pagerAdapter == null) {

            if (isAdded()) {
                pagerAdapter = new SubjectPagerAdapter(getChildFragmentManager(), pagerSubjects, contents);
                contentPager.setAdapter(pagerAdapter);
            }
        } else {
            pagerAdapter.refreshData(pagerSubjects, contents);
        }
        // Every rebuild rebinds the tabs, returns to page 0 and restyles.
        if (contentPager.getAdapter() != null) {
            subjectTabs.setViewPager(contentPager);
            subjectTabs.setNewComingSubjects(pagerSubjects, false);
            contentPager.setCurrentItem(0);
            styleTabs();
        }
    }

    @Override
    public void showLoading() {
        hideErrorView();
    }

    @Override
    protected void onErrorRetry() {
        super.onErrorRetry();
        loadHomeData();
        refreshLiveFloat();
        loadSignState();
    }

    @Override
    public void showGradeSelected(GradeSelectInfo selectItem) {
        SessionState.getInstance().setType(String.valueOf(selectItem.gradeId));
        AppUtils.getRequestHeaders();
        UserInfoDetail userInfo = Session.initInstance().getUserInfo();
        userInfo.grad = selectItem.gradeId;
        Session.initInstance().saveUserInfo(userInfo);
        //修改选中项，供下次弹框
        gradeList = gradePresenter.filterGrades(gradeList, selectItem.gradeId);
        showGuideDialog();
        String text = (systemTime > 0 && DateTimeUtils.isBetweenTargetTime(systemTime) ? "新" : "") + selectItem.gradeName;
        mainTitleView.setGradeText(text);
        //发送通知
        EventBus.getDefault().post(ChangeGradeEvent.build(selectItem.gradeId));
        if (gradeSelectDialog != null) {
            gradeSelectDialog.dismiss();
        }
        if (gradePromoteDialog != null) {
            gradePromoteDialog.dismiss();
        }
    }

    @Override
    public void showError(BaseErrorView.ErrorState errorState, String error) {
        showErrorType(errorState);
    }

    @Override
    public void showSignState(final String signState) {
        // 未知的签到状态不改变标题栏
        switch (signState) {
            case "COLLECT_YET":
                mainTitleView.setSignImage(true);
                mainTitleView.setSignInRed(false);
                break;
            case "NOT_COLLECT":
                mainTitleView.setSignImage(true);
                mainTitleView.setSignInRed(true);
                break;
            case "NOT_SIGN_IN":
                mainTitleView.setSignImage(false);
                mainTitleView.setSignInRed(false);
                break;
        }
    }

    @Override
    public void showGrades(RegisterGuideNewGrades data, boolean showPop) {
        systemTime = data.getSystemTime();
        List<RegisterGuideNewGrades.RegisterGuideGradeList> gradeLists = data.getData();
        gradeList = gradePresenter.convertGrades(gradeLists);
        if (showPop) {
            showGradeSelectDialog(1, 0);
        }
        //判断是否需要弹(调整弹框)
        showGradePromoteDialog();
        updateGradeUi();
    }

    @Override
    public void showLiveFloat(final LiveFloatBean.DataBean bean) {
        if (bean == null || TextUtils.isEmpty(bean.getLessonName())) {
            liveFloatLayout.setVisibility(View.GONE);
            return;
        }
        if (bean.isShow()) {
            liveFloatLayout.setVisibility(View.VISIBLE);
            if (getActivity() != null) {
                Glide.with(getActivity()).load(R.drawable.mainfragment_live_entrance).into(liveFloatImage);
            }
            liveFloatTitle.setText(bean.getLessonName());

            long startTime = bean.getLiveStartTime();
            long endTime = bean.getLiveEndTime();

            liveFloatTime.setText(DateTimeUtils.getCurrentTimeStrHourMinute(startTime));
            liveFloatTime.append("一");
            liveFloatTime.append(DateTimeUtils.getCurrentTimeStrHourMinute(endTime));

            liveFloatLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    logLiveFloatEvent("LiveFloatLayer_click", bean.getLessonId(), bean.getLessonName());
                    ActivityNavigator.openCourseSingleDetail(getActivity(), bean.getGoodsId(),
                            bean.getLessonId(), bean.getClassId());
                }
            });
            logLiveFloatEvent("LiveFloatLayer_show", bean.getLessonId(), bean.getLessonName());
        } else {
            liveFloatLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE) {
            if (hasCameraPermission()) {
                //拥有权限，执行任务...
                //打开扫一扫了
                ActivityNavigator.openQrCodeScan(getContext());
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ViewGroup root = (ViewGroup) inflater.inflate(R.layout.fragment_main_home, null);
        homePresenter = new CategoryListPresenter(this);
        gradePresenter = new GradeSelectPresenter(this);
        signPresenter = new SignPresenterImpl(getActivity(), this);
        settingPresenter = new UserInfoPresenterImpl(this);
        initViews(root);
        loadHomeData();
        return root;
    }

    @Override
    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (gradePresenter != null) {
            gradePresenter.onDestroy();
        }
        super.onDestroy();

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ChangeFolatWindowEvent event) {
        if (event == null) {
            return;
        }

        refreshLiveFloat();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            long currentTime = System.currentTimeMillis();
            if (pagerAdapter != null) {
                Fragment item = pagerAdapter.getItem(0);
                if (item instanceof HomeFragment && currentTime - lastRefreshTime > RECOMMEND_REFRESH_INTERVAL) {
                    //刷新“推荐"数据
                    ((HomeFragment) item).initData();
                }
            }
            lastRefreshTime = currentTime;
            refreshLiveFloat();
        }
    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List list) {
        super.onPermissionsDenied(requestCode, list);
        if (EasyPermissions.somePermissionPermanentlyDenied(this, list)) {
            new AppSettingsDialog.Builder(this).setTitle("扫码需要打开相机权限").setRationale("请到设置页打开相机权限").build().show();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshLiveFloat();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadSignState();
    }

    @Override
    public void hideLoading() {
        liveFloatLayout.setVisibility(View.GONE);
    }
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

    }

    @Override
    public void showGradeDialog(RegisterGuideNewGrades data) {
        updateGradeUi();
    }


    @Override
    public void showCategories(CategoryListData data) {
        if (data == null) {
            return;
        }
        //记录默认端上捕获数据（只需根据CGID比对即可）
        List<Subject> defaultSubjects = gradePresenter.getDefaultSubjects();
        List<CategoryListData.DataBean> contents = data.getData();
        if (defaultSubjects == null) {
            showErrorType(BaseErrorView.ErrorState.NetworkNotAvailable);
        } else {
            int length = defaultSubjects.size();
            if (length > 0) {
                if (length - 1 == contents.size()) {
                    //拉取新配数据长度与目前一致
                    boolean isSame = true;
                    for (int j = 1; j < length; j++) {
                        Subject temp = defaultSubjects.get(j);
                        if (temp.getSubjectId() != contents.get(j - 1).getCgid()) {
                            isSame = false;
                            break;
                        }
                    }
                    if (isSame) {
                        subjects = defaultSubjects;
                    } else {
                        buildSubjects(contents, false);
                        gradePresenter.storeSubjects(subjects);
                    }
                } else {
                    buildSubjects(contents, false);
                    gradePresenter.storeSubjects(subjects);
                }
            } else {
                buildSubjects(contents, true);
                gradePresenter.storeSubjects(subjects);
            }
        }
        updateSubjectPages(contents);

    }

    @Override
    public void hideLoading22() {
        showErrorType(BaseErrorView.ErrorState.Loading);
    }

    @Subscribe
    public void onEvent(ChangeGradeEvent event) {
        homePresenter.loadCategory(1);
        subjectTabs.setSelectedPosition(0);
    }

    @Subscribe
    public void onEvent(UpdateUserGradeEvent event) {
        homePresenter.loadCategory(1);
        subjectTabs.setSelectedPosition(0);
        gradePresenter.setSubmitEnabled(false);
    }

    @Subscribe
    public void onEvent(LoginSuccessEvent event) {
        if (event == null) {
            return;
        }

        loadSignState();
    }

    @Subscribe
    public void onEvent(RegisterSuccessEvent event) {
        if (event == null) {
            return;
        }

        loadSignState();
        homePresenter.loadCategory(1);
        subjectTabs.setSelectedPosition(0);
        gradePresenter.setSubmitEnabled(true);
    }

    @Subscribe
    public void onEvent(RegisterSuccessForceEvent event) {
        if (event == null) {
            return;
        }

        loadSignState();

        homePresenter.loadCategory(1);
        subjectTabs.setSelectedPosition(0);
        gradePresenter.setSubmitEnabled(true);
    }

    @Subscribe
    public void onEvent(SignFinishEvent event) {
        if (event == null) {
            return;
        }

        loadSignState();
    }


}
