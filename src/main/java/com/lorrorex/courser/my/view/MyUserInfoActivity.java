/*
 * Shows and edits the signed-in user's profile: avatar, nickname, gender, grade, school, city,
 * birthday and exam type. On create it checks the session, then either asks the presenter to load
 * the profile or opens login and closes. Each edit updates a local field and its label, then
 * submitFieldChange copies every field into the session's user object, tags it with the changed
 * field's bit and hands it to the presenter. Presenter replies come back through the View2
 * callbacks, and pendingAction decides whether a profile reply is saved to the session and
 * broadcast on EventBus or bound into the views. Avatar changes go through the camera or gallery
 * behind runtime permissions, and onFileCropped uploads the cropped file.
 */
package com.lorrorex.courser.my.view;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrorex.base.api.AppConfig;
import com.lorrorex.base.error.BaseErrorView;
import com.lorrorex.base.user.Session;
import com.lorrorex.base.user.UserInfoDetail;
import com.lorrorex.base.util.AppRes;
import com.lorrorex.base.util.DateTimeUtils;
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.courser.R;
import com.lorrorex.courser.album.view.photocrop.CropImageBaseActivity;
import com.lorrorex.courser.analytics.StatLogger;
import com.lorrorex.courser.bean.my.SettingUserInfo;
import com.lorrorex.courser.bean.my.UserInfo;
import com.lorrorex.courser.bean.user.Grade;
import com.lorrorex.courser.bean.user.RegisterGuideGrades;
import com.lorrorex.courser.common.util.FileUtils;
import com.lorrorex.courser.common.util.ActivityNavigator;
import com.lorrorex.courser.common.view.custom.HeadBar;
import com.lorrorex.courser.common.view.custom.my.LeftRightView;
import com.lorrorex.courser.common.view.customedialog.CustomDialogs;
import com.lorrorex.courser.contract6.UserProfileContract;
import com.lorrorex.courser.eventbus.my.EditStudentSchoolEvent;
import com.lorrorex.courser.eventbus.my.SelectCityEvent;
import com.lorrorex.courser.eventbus.my.UpdateUserGradeEvent;
import com.lorrorex.courser.eventbus.my.UpdateUserInfoEvent;
import com.lorrorex.courser.eventbus.my.UpdateUserNickEvent;
import com.lorrorex.courser.exchange.presenter.SchoolAddressPresenter;
import com.lorrorex.courser.my.credit.utils.statusbar.StatusBarUtils;
import com.lorrorex.courser.my.view.userinfo.CustomDataTimerWheelView;
import com.lorrorex.courser.my.view.userinfo.CustomeWheelView;
import image.loader.core.ImageLoader;
import image.loader.core.cache.ImageFileCache;

import java.io.File;
import java.net.URI;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * @Description: 我的个人信息
 */
public class MyUserInfoActivity extends CropImageBaseActivity implements UserProfileContract.View2 {
    /**
     * Request codes passed to EasyPermissions and matched again in onRequestPermissionsResult to
     * pick the camera or the gallery path.
     */
    public static final int REQUEST_CODE_CAMERA = 100;
    public static final int REQUEST_CODE_STORAGE = 1000;

    /**
     * Each field constant is its own bit, and fillUserInfo copies it into mdmk to name the changed
     * field. For example, FIELD_GRADE is 1 << 4 = 16 and FIELD_CITY is 1 << 8 = 256. FIELD_REFRESH
     * takes bit 7, so no two constants overlap.
     */
    public static final int FIELD_NICK
            = 1; //昵称字段
    public static final int FIELD_HEAD
            = 1 << 1; //头像字段
    public static final int FIELD_GENDER
            = 1 << 2;  //性别字段
    public static final int FIELD_BIRTHDAY
            = 1 << 3; //出生日期字段
    public static final int FIELD_GRADE
            = 1 << 4; //年级字段
    public static final int FIELD_SCHOOL
            = 1 << 5; //学校字段
    public static final int FIELD_EXTRA
            = 1 << 6;
    public static final int FIELD_CITY
            = 1 << 8; //城市-注册省份字段
    public static final int FIELD_REFRESH = 1 << 7; //刷新时回填用户资料

    public static final int FIELD_USER_TYPE
            = 1 << 9; //用户类型字段:0:统招生;1:艺考生

    @BindView(R.id.defaultErrorView)
    RelativeLayout defaultErrorView;
    @BindView(R.id.register_supply_headbar)
    HeadBar headBar;
    //头像
    @BindView(R.id.simpHeaderImage)
    SimpleDraweeView simpHeaderImage;
    //乐学ID
    @BindView(R.id.lorrorexIdText)
    TextView lorrorexIdText;
    //昵称
    @BindView(R.id.nickname_layout)
    LeftRightView nickNameLayout;
    //性别
    @BindView(R.id.genderItem)
    LeftRightView genderItem;
    //年级
    @BindView(R.id.gradeItemView)
    LeftRightView gradeItemView;
    //学校右侧
    @BindView(R.id.school_name_edit)
    LeftRightView schoolItemView;
    //城市
    @BindView(R.id.cityItemView)
    LeftRightView cityItemView;
    //生日
    @BindView(R.id.birthdayItemView)
    LeftRightView birthdayItemView;
    //用户类型
    @BindView(R.id.userTypeItemView)
    LeftRightView userTypeItemView;
    //我的装扮
    @BindView(R.id.decorateStudentView)
    LeftRightView decorateStudentView;
    //我的特权
    @BindView(R.id.privilegeView)
    LeftRightView privilegeView;

    /**
     * 权限
     */
    private String[] storagePermissions = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

    private SchoolAddressPresenter presenter;
    private String imageSuffix = "jpg";
    //选择性别
    private List<String> genderOptions;

    /**
     * 0 means unset, 1 shows "女" and 2 shows "男" in bindUserInfo. The gender wheel uses gender - 1
     * as its index, so index 0 is the girl option added first in initView.
     */
    private int gender = 0;
    /**
     * Set to 1 when the first option of the user-type dialog is chosen and to 0 for the second.
     * bindUserInfo shows "统招生" only for 0 and "艺考生" for any other value.
     */
    private int examType = 0;
    private List<String> subjectOptions;
    private List<String> gradeNames;//适用年级
    private List<Grade> grades;//年级

    /**
     * Filled from the server in bindUserInfo and from the session in the school event handler.
     * fillUserInfo sends schoolName as scn.
     */
    private String schoolName = "";
    private int schoolId = 0;
    /**
     * Null means no city is chosen. fillUserInfo then leaves reg and regionName on the user object
     * as they were, and bindUserInfo shows "未设置" with a red point.
     */
    private SelectCityEvent selectedCity = null;

    /**
     * 0 means unset. Any other value is passed to DateTimeUtils.timestampToDate for display and
     * sent as bitd.
     */
    private long birthday = 0;
    private int grade = 0;

    /**
     * 0, ACTION_SAVE_INFO or ACTION_UPLOAD_HEAD. It tells showUserInfo how to treat the next
     * profile reply.
     */
    private int pendingAction = 0;

    private final int ACTION_SAVE_INFO = 1;//提交资料
    private final int ACTION_UPLOAD_HEAD = 2;//提交头像

    private String gradeText;
    private RegisterGuideGrades guideGrades;
    private UserInfoDetail userInfo;

    private String nick = "";
    /**
     * Recorded at the end of every onClick. Both wheel dialogs share wheelListener, and this value
     * tells it whether the gender or the grade wheel answered.
     */
    private int lastClickedViewId;

    /**
     * Bit of the field sent by the latest submitFieldChange. After a save, isGradeChanged reads it
     * to decide whether to post the grade event.
     */
    private int pendingField;

    /**
     * Needs presenter to exist, so onCreate builds the presenter before calling this. A missing or
     * logged-out session sends the user to login and ends this screen without loading anything.
     */
    private void initData() {
        this.userInfo = Session.initInstance().getUserInfo();
        if (userInfo != null && userInfo.getLoginState()) {
            presenter.initView();
        } else {
            ActivityNavigator.openLogin(this);
            finish();
        }
    }

    /**
     * Builds the option lists before any click can open a wheel. The gender order is girl then
     * boy, which matches the gender - 1 index. gradeNames and grades stay empty until showGrades
     * fills them.
     */
    private void initView() {
        setupErrorView(defaultErrorView);
        setupErrorView(BaseErrorView.ErrorState.Loading);
        genderOptions = new ArrayList<>();
        genderOptions.add(getResources().getString(R.string.gender_girl_text));
        genderOptions.add(getResources().getString(R.string.gender_boy_text));
        gradeNames = new ArrayList<>();
        grades = new ArrayList<>();

        subjectOptions = new ArrayList<>();
        subjectOptions.add(getResources().getString(R.string.account_subjects_arts));
        subjectOptions.add(getResources().getString(R.string.account_subjects_science));
        subjectOptions.add(getResources().getString(R.string.account_subjects_none));

        headBar.setFocusable(true);
    }

    /**
     * 重新加载数据
     */
    private void reloadUserData() {

        // Does nothing when there is no presenter. Otherwise it releases the presenter and puts
        // the screen back into its loading state.
        if (null != presenter) {
            presenter.release();
            setupErrorView(BaseErrorView.ErrorState.Loading);
        }
    }

    private boolean isGradeChanged() {
        // Compares for equality, not as a bit mask. It is true only when the latest submitted
        // field was exactly the grade.
        return pendingField == FIELD_GRADE;
    }

    private void openGallery() {
        try {
            // Opens a picker for images in external storage. The result comes back under
            // REQUEST_PICK.
            Intent intent = new Intent(Intent.ACTION_PICK, null);
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            startActivityForResult(intent, REQUEST_PICK);
        } catch (Exception e) {
            if (AppConfig.DEBUG) {
                e.printStackTrace();
            }
            // Any failure to start the picker ends in a centered error toast instead of a crash.
            ToastManager.getInstance().showToastCenter("操作失败", ToastManager.TOAST_TYPE.ERROR);
        }
    }

    //从相机获取图片
    private void openCamera() {
        try {
            // The camera writes its photo into tempImageFile, which onClick prepares before
            // showing the photo-source dialog.
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE); // action is capture

            // Below API 24 a plain file Uri is passed. From API 24 on, the file is shared through
            // a FileProvider whose authority is the package name plus ".fileprovider".
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempImageFile));
            } else {   // 7.0 调用系统相机拍照不再允许使用Uri方式，应该替换为FileProvider
                Uri contentUri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", tempImageFile);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, contentUri);
            }
            // Extra asking the camera app to shoot in portrait. Camera apps are free to ignore it.
            intent.putExtra("android.intent.extra.screenOrientation", ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);    // vertical(竖屏拍摄)
            startActivityForResult(intent, REQUEST_CAPTURE);
        } catch (Exception e) {
            if (AppConfig.DEBUG) {
                e.printStackTrace();
            }
            ToastManager.getInstance().showToastCenter("操作失败", ToastManager.TOAST_TYPE.ERROR);
        }
    }

    /**
     * Opens the camera at once when permission is already granted. Otherwise the request goes out
     * under REQUEST_CODE_CAMERA, and onRequestPermissionsResult opens the camera on grant.
     */
    private void requestCameraPermission() {
        // trigger camera handle with open camera
        if (ContextCompat.checkSelfPermission(MyUserInfoActivity.this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            openCamera();
        } else {
            EasyPermissions.requestPermissions(this, getResources().getString(R.string.permission_access_msg), REQUEST_CODE_CAMERA, android.Manifest.permission.CAMERA);
        }

    }

    private void pickImageWithPermission() {
        // Both storage permissions must be held before the gallery opens. Otherwise they are
        // requested together under REQUEST_CODE_STORAGE.
        if (EasyPermissions.hasPermissions(this, storagePermissions)) {
            openGallery();
        } else {
            EasyPermissions.requestPermissions(this, getResources().getString(R.string.permission_access_msg), REQUEST_CODE_STORAGE, storagePermissions);
        }
    }

    //用户类型设置
    private void showUserTypeDialog() {
        final List<String> options = new ArrayList<>();
        options.add("艺考生");
        options.add("统招生");
        String currentOptions = "";
        // Preselects the dialog entry from examType: 1 marks "艺考生" and every other value marks
        // "统招生".
        if (examType == 1) {
            currentOptions = "艺考生";
        } else {
            currentOptions = "统招生";
        }
        CustomDialogs.showSingleChoiceDialog(this, options, currentOptions,
                new CustomDialogs.FeedbackItemListener() {
                    @Override
                    public void onItemSelected(CustomDialogs.FeedbackItem item) {
                        // FIRST_ITEM maps to examType 1 and SECOND_ITEM to 0, matching the order
                        // of options. Both cases update the label first and then submit
                        // FIELD_USER_TYPE.
                        switch (item) {
                            case FIRST_ITEM:
                                userTypeItemView.setRightText(options.get(0));
                                examType = 1;
                                submitFieldChange(FIELD_USER_TYPE);
                                break;
                            case SECOND_ITEM:
                                userTypeItemView.setRightText(options.get(1));
                                examType = 0;
                                submitFieldChange(FIELD_USER_TYPE);
                                break;
                        }
                    }
                });
    }

    /**
     * Writes every local field into this.userInfo in place, which is the object taken from
     * Session, and fieldType becomes mdmk. scid is always written as 0, whatever schoolId holds.
     */
    private void fillUserInfo(int fieldType) {
        userInfo.nick = nick;
        userInfo.examType = examType;
        userInfo.grad = grade;
        userInfo.sex = gender;
        userInfo.bitd = birthday;
        if (selectedCity != null) {
            userInfo.reg = selectedCity.getCityId();
            userInfo.regionName = selectedCity.getCityName();
        }
        userInfo.scn = schoolName;
        userInfo.scid = 0;
        userInfo.mdmk = fieldType;
    }

    @Override
    public void showMessage(String message) {

        hideErrorView();
        // A null or empty message switches to the full error view, and any other message appears
        // only as an error toast.
        if (message == null || TextUtils.isEmpty(message)) {
            setupErrorView(BaseErrorView.ErrorState.Error);
        } else {
            ToastManager.getInstance().showToastCenter(message, ToastManager.TOAST_TYPE.ERROR);
        }
    }

    @Override
    public void showUserInfo(UserInfo userInfo) {
        hideErrorView();
        // rpbd is the profile in the reply. The save and upload branches read user.himg without a
        // null check, while only the refresh branch checks it.
        UserInfoDetail user = userInfo.rpbd;
        // Every branch resets pendingAction to 0, so a save or upload only affects the response
        // that follows it.
        if (pendingAction == ACTION_SAVE_INFO) {
            pendingAction = 0;

            //修改本地session
            this.userInfo.himg = user.himg;
            // Keeps the locally edited fields and takes only himg from the reply, then persists
            // the object and tells other screens the profile changed.
            Session.initInstance().saveUserInfo(this.userInfo);
            EventBus.getDefault().post(UpdateUserInfoEvent.build());
            // Posts the grade event only when the save came from the grade wheel, passing the new
            // grad value.
            if (isGradeChanged()) {
                EventBus.getDefault().post(UpdateUserGradeEvent.build(this.userInfo.grad));
            }
        } else if (pendingAction == ACTION_UPLOAD_HEAD) {
            pendingAction = 0;
            this.userInfo.himg = user.himg;
            Session.initInstance().saveUserInfo(this.userInfo);
            EventBus.getDefault().post(UpdateUserInfoEvent.build());
            hideErrorView();
        } else {
            pendingAction = 0;
            // This is the initial load or a refresh with no pending action, so the server's values
            // are bound into the fields and views.
            if (null != user) {
                bindUserInfo(userInfo.tsrp, user);
            }

        }
    }

    @Override
    public void onFileCropped(File croppedFile) {
        // Receives the cropped avatar file and starts its upload. showAvatar reports success.
        ToastManager.getInstance().showToastCenter("头像正在上传中", ToastManager.TOAST_TYPE.ATTENTION);
        presenter.uploadAvatar(croppedFile);
    }

    @Override
    public void showAvatar(File avatar) {
        // Shows the uploaded file at once from its local file URI, then reloads. pendingAction is
        // set after reloadUserData, so the next showUserInfo takes the upload branch and saves the
        // new himg to the session.
        ToastManager.getInstance().showToastCenter(R.string.mylexue_userinfo_upload_success, ToastManager.TOAST_TYPE.ATTENTION);
        URI uri = avatar.toURI();
        ImageLoader.with(MyUserInfoActivity.this)
                .placeholder(R.drawable.my_portrait, false)
                .color(getResources().getColor(R.color.btn_text_orange_color_selector))
                .url(uri.toString())
                .into(simpHeaderImage);

        reloadUserData();

        pendingAction = ACTION_UPLOAD_HEAD;
    }


    @Override
    public void showGrades(RegisterGuideGrades grades) {
        // Keeps the whole grade list in grades but puts at most three display names in gradeNames.
        // For example, 5 grades from the server give 3 names, and wheel index i still maps to
        // grades.get(i). Names get the "新" prefix when DateTimeUtils.isBetweenTargetTime(tsrp) is
        // true.
        hideErrorView();
        this.guideGrades = grades;
        List<Grade> gradeList = grades.rpbd;
        if (null != gradeList && gradeList.size() > 0) {
            this.grades.clear();
            this.grades.addAll(grades.rpbd);
            int len = Math.min(this.grades.size(), 3);

            gradeNames.clear();

            for (int i = 0; i < len; i++) {
                String gradeName = DateTimeUtils.isBetweenTargetTime(guideGrades.tsrp) ? ("新" + this.grades.get(i).gradeName) : this.grades.get(i).gradeName;
                gradeNames.add(gradeName);
            }
            // Reloads only when the list is non-empty, so an empty or null grade list changes
            // nothing.
            reloadUserData();
        }

    }

    @Override
    public void showUploadError(String errorMessage) {
        // Sets ACTION_SAVE_INFO before the reload, so the next profile reply goes through the save
        // branch of showUserInfo.
        pendingAction = ACTION_SAVE_INFO;
        showToast(AppRes.getString(R.string.edit_student_info_success), ToastManager.TOAST_TYPE.ATTENTION);

        reloadUserData();
    }

    @OnClick({2131297924, 2131297304, 2131296485, 2131298276, 2131299072, 2131296676, 2131297344, 2131298127,
            2131300741, 2131296912, 2131298506})
    public void onClick(View view) {
        String source = "";
        // Dispatches on the clicked view. Some cases log a stat source string. Every case falls
        // through to recording lastClickedViewId for the wheel listener.
        switch (view.getId()) {
            case R.id.llHeaderContainer:
                source = "SetHead";
                StatLogger.logInfo(source);

                // The target file is created before the dialog opens, so openCamera can hand it to
                // the camera app. Its parent directory is created when the file does not exist
                // yet.
                tempImageFile = FileUtils.getImageFile(MyUserInfoActivity.this, imageSuffix);
                if (!tempImageFile.exists()) {
                    tempImageFile.getParentFile().mkdirs();
                }

                CustomDialogs.showPhotoSourceDialog(MyUserInfoActivity.this, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        switch (v.getId()) {
                            case R.id.view_custom_selector_first://拍照
                                // Runtime permission checks exist only from API 23. On older
                                // devices the camera opens directly.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                    requestCameraPermission();
                                } else {
                                    openCamera();
                                }
                                break;
                            case R.id.view_custom_selector_second://选择相册
                                pickImageWithPermission();
                                break;

                            default:
                                break;
                        }
                    }
                });
                break;
            case R.id.nickname_layout://昵称
                //进入更改昵称页面
                ActivityNavigator.openUpdateNick(this, 1);
                break;
            case R.id.genderItem:
                //select gender
                source = "SetSex";
                StatLogger.logInfo(source);

                // The initial wheel position is gender - 1. For example, gender 2 preselects index
                // 1, the boy option.
                CustomDialogs.showWheelDialog(this, genderOptions,
                        gender - 1, wheelListener);
                break;
            case R.id.gradeItemView:
                //孩子的年级
                source = "SetGrade";
                StatLogger.logInfo(source);


                // No wheel is shown until showGrades has filled gradeNames. indexOf returns -1
                // when the current label, such as the unset text, is not among the names.
                if (gradeNames.size() > 0) {
                    CustomDialogs.showWheelDialog(this, gradeNames,
                            gradeNames.indexOf(gradeItemView.getRightText()), wheelListener);
                }

                break;
            case R.id.birthdayItemView:
                //生日
                source = "SetBirth";
                StatLogger.logInfo(source);

                // Seeds the date wheel with the stored birthday, or with a fixed default timestamp
                // when the birthday is 0.
                CustomDialogs.showDateWheelDialog(this, birthdayListener,
                        birthday == 0 ? 631156876L : birthday);
                break;
            case R.id.school_name_edit://学校
                source = "SetSchool";
                StatLogger.logInfo(source);

                //进入编辑学校页面
                ActivityNavigator.openUpdateNick(this, 8);
                break;
            case R.id.cityItemView:
                //城市
                ActivityNavigator.openSelectCity(MyUserInfoActivity.this, -1);
                break;
            case R.id.userTypeItemView:
                showUserTypeDialog();
                break;
            case R.id.privilegeView://我的特权
                if (null != userInfo && userInfo.getLoginState()) {
                    String urlPrefix;
                    // Picks the page prefix by environment. The user's leid is appended after
                    // "lid=".
                    if (AppConfig.isDebugEnv()) {
                          urlPrefix = "http://esfile.edu-app.example/active/gk/2019/01/gk_exclusive_privilege/index.html?lid=";
                    } else {
                         urlPrefix = "http://esfiletsl.edu-app.example/active/gk/2019/01/gk_exclusive_privilege/index.html?lid=";
                    }
                    // The privilege page is opened only when a Lorrorex ID exists, since it is
                    // appended to the URL as the lid parameter.
                    if (userInfo != null && userInfo.leid != null) {
                        ActivityNavigator.openWebPage(MyUserInfoActivity.this, "我的特权", urlPrefix + userInfo.leid);

                        source = "Myprivilege";
                        StatLogger.logInfo(source);
                    }
                } else {
                    ActivityNavigator.openLogin(MyUserInfoActivity.this);
                }
                break;
            case R.id.decorateStudentView://装扮
                // A logged-out user is sent to login instead of the decoration screen.
                if (null != userInfo && userInfo.getLoginState()) {
                    ActivityNavigator.openChooseDecorate(MyUserInfoActivity.this);

                    source = "Mydecorate";
                    StatLogger.logInfo(source);
                } else {
                    ActivityNavigator.openLogin(MyUserInfoActivity.this);
                }
                break;
            default:
                break;
        }
        // Runs after the switch for every click, including ones with no case.
        lastClickedViewId = view.getId();
    }

    /**
     * Reacts only to Ok. Which field changes depends on lastClickedViewId, and nothing is
     * submitted when the chosen value equals the current one.
     */
    private CustomeWheelView.WheelListener wheelListener = new CustomeWheelView.WheelListener() {

        @Override
        public void onWheelAction(CustomeWheelView wheelView, CustomeWheelView.WheelAction action) {
            Map<String, String> statMap = new HashMap<>();
            switch (action) {
                case Ok:
                    switch (lastClickedViewId) {
                        case R.id.genderItem:
                            // Converts the wheel index back to a gender code. For example, index 0
                            // gives gender 1, labelled "女", and submits FIELD_GENDER.
                            if (gender - 1 != wheelView.getCurrentItem()) {
                                gender = wheelView.getCurrentItem() + 1;
                                genderItem.setRightText(gender == 1 ? "女" : "男");
                                submitFieldChange(FIELD_GENDER);

                                genderItem.setLeftTextShowRedPoint(false);

                            }
                            break;
                        case R.id.gradeItemView:
                            // The wheel index selects from grades, which lines up with gradeNames
                            // because both come from the same list in the same order. Only a
                            // different gradeId updates grade and submits FIELD_GRADE.
                            if (null != grades && grades.get(wheelView.getCurrentItem()).gradeId != grade) {
                                Grade selectedGrade = grades.get(wheelView.getCurrentItem());
                                grade = selectedGrade.gradeId;

                                String gradeName = grades.get(wheelView.getCurrentItem()).gradeName;
                                // Uses the tsrp from the last showGrades reply to decide on the
                                // "新" prefix, as showGrades does when building the names.
                                String showGradeName = DateTimeUtils.isBetweenTargetTime(guideGrades.tsrp) ? ("新" + gradeName) : gradeName;
                                gradeItemView.setRightText(showGradeName);
                                submitFieldChange(FIELD_GRADE);

                                gradeItemView.setLeftTextShowRedPoint(false);
                            }

                            break;
                        default:
                            break;
                    }

                    break;
            }
        }
    };

    /**
     * 生日
     */
    private CustomDataTimerWheelView.DataWheelListener birthdayListener = new CustomDataTimerWheelView.DataWheelListener() {

        @Override
        public void onWheelAction(CustomDataTimerWheelView wheelView, CustomeWheelView.WheelAction action) {
            Map<String, String> statMap = new HashMap<>();
            switch (action) {
                case Ok:
                    birthday = wheelView.getDate();
                    birthdayItemView.setRightText(new SimpleDateFormat("yyyy年MM月dd日").format(DateTimeUtils.timestampToDate(birthday)));
                    break;
            }
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // presenter is created before initView and initData, because initData calls
        // presenter.initView. EventBus registration comes last and is undone in onDestroy.
        setContentView(R.layout.activity_mylexue_userinfoactivity);
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        presenter = new SchoolAddressPresenter(this);
        StatusBarUtils.setStatusBarColorWithDarkIcons(this, AppRes.getColor(R.color.white), true);
        initView();
        initData();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(SelectCityEvent event) {
        // Stores the event itself as the selected city. fillUserInfo later reads its id and name
        // from it.
        if (null != event && null != cityItemView) {
            this.selectedCity = event;

            cityItemView.setRightText(event.getCityName());
            cityItemView.setLeftTextShowRedPoint(false);
            // Choosing a city submits at once, tagged FIELD_CITY.
            submitFieldChange(FIELD_CITY);
        }
    }


    @Override
    protected void onRefreshData() {
        // Reloads the profile through the presenter, the same call initData makes.
        super.onRefreshData();
        presenter.initView();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only grantResults[0] is checked for the camera request.
        if (requestCode == REQUEST_CODE_CAMERA) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openCamera();
            } else {

                // When the camera permission is permanently denied, a settings prompt is shown. A
                // plain denial asks again through requestCameraPermission.
                if (EasyPermissions.permissionPermanentlyDenied(this, Manifest.permission.CAMERA)) {
                    showSettingStoragePermission(false,this,getResources().getString(R.string.first_open_read_camera));
                } else {

                    requestCameraPermission();
                }
            }
        } else if (requestCode == REQUEST_CODE_STORAGE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openGallery();
            } else {

                List<String> perms = new ArrayList<>();
                // Copies the array into a list, because somePermissionPermanentlyDenied takes a
                // List.
                for (int i = 0; i < storagePermissions.length; i++) {
                    perms.add(storagePermissions[i]);
                }
                // When any storage permission is permanently denied, a settings prompt is shown.
                // Otherwise both are requested again.
                if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
                    showSettingStoragePermission(false,this,getResources().getString(R.string.first_open_storage_permission));
                } else {
                    EasyPermissions.requestPermissions(this, getResources().getString(R.string.permission_access_msg), REQUEST_CODE_STORAGE, storagePermissions);

                }
            }
        }
    }

    /**
     * 提交修改的用户资料字段
     *
     * @param fieldType 修改的字段
     */
    public void submitFieldChange(int fieldType) {
        // Records the field and marks a save as pending before the request goes out, so
        // showUserInfo can treat the reply as a save.
        pendingField = fieldType;

        pendingAction = ACTION_SAVE_INFO;
        // This local shadows the field. this.userInfo is the session object that fillUserInfo has
        // just filled, and it goes in as rqbd.
        SettingUserInfo userInfo = new SettingUserInfo();
        fillUserInfo(fieldType);
        userInfo.rqbd = this.userInfo;
        // The request timestamp is in seconds, for example 1,700,000,000,123 ms becomes
        // 1,700,000,000.
        userInfo.tsrp = System.currentTimeMillis() / 1000;
        presenter.saveUserInfo(userInfo);
    }


    /**
     * 绑定用户信息
     *
     * @param user
     */
    public void bindUserInfo(long tsrp, UserInfoDetail user) {
        // Copies the server profile into the local fields and then into this.userInfo with
        // FIELD_REFRESH. The views are updated after that.
        hideErrorView();
        if (null != user) {
            grade = user.grad;
            gender = user.sex;
            schoolId = user.scid;
            schoolName = user.scn;
            birthday = user.bitd;
            examType = user.examType;
            nick = user.nick;
            if (!TextUtils.isEmpty(user.regionName)) {
                // A city is built only when regionName is non-empty. The long reg is cast to int
                // for SelectCityEvent.build.
                selectedCity = SelectCityEvent.build(user.regionName, (int) user.reg);
            } else {
                selectedCity = null;
            }
            fillUserInfo(FIELD_REFRESH);
            if (!TextUtils.isEmpty(user.leid)) {
                lorrorexIdText.setText(user.leid + "");
            }

            // A himg that is null, empty or the literal text "null" counts as no avatar. In that
            // case an empty URL is loaded, so only the placeholder shows.
            if (user.himg != null && !user.himg.equals("null") && !user.himg.isEmpty()) {
                // setImageUrl
                ImageFileCache.getInstance().evict(user.himg);
                // The cached file for this URL is evicted first, so a replaced avatar on the same
                // URL is fetched again.
                ImageLoader.with(MyUserInfoActivity.this)
                        .color(getResources().getColor(R.color.btn_text_orange_color_selector))
                        .url(user.himg)
                        .placeholder(R.drawable.my_portrait, true)
                        .into(simpHeaderImage);

            } else {
                ImageLoader.with(MyUserInfoActivity.this)
                        .color(getResources().getColor(R.color.btn_text_orange_color_selector))
                        .url("")
                        .placeholder(R.drawable.my_portrait, true)
                        .into(simpHeaderImage);
            }
            if (user.nick != null && !TextUtils.isEmpty(user.nick)) {
                nickNameLayout.setLeftTextShowRedPoint(false);
                nickNameLayout.setRightText(user.nick);
            } else {
                // With no nickname the Lorrorex ID is shown, and the line after reads it back into
                // nick, so the next submit sends the ID as the nickname.
                nickNameLayout.setRightText(user.leid);
            }

            nick = nickNameLayout.getRightText();

            if (null != user) {
                if (gender == 1) {
                    genderItem.setRightText("女");

                    genderItem.setLeftTextShowRedPoint(false);


                } else if (gender == 2) {
                    genderItem.setRightText("男");
                    genderItem.setLeftTextShowRedPoint(false);


                } else {
                    genderItem.setRightText(getResources().getString(R.string.mylexuefragment_not_set));
                }
            }
            // Grade 0 means unset and shows the unset text with a red point. A non-zero grade with
            // an empty grade list is shown the same way.
            if (grade == 0) {
                //年级未设置
                gradeItemView.setLeftTextShowRedPoint(true);
                String gradeName = getResources().getString(R.string.mylexuefragment_not_set);
                gradeItemView.setRightText(gradeName);

            } else {
                // Looks up the display name by gradeId in the full list. When no id matches, the
                // label keeps its previous text, yet the red point is still cleared.
                if (grades != null && grades.size() > 0) {
                    for (int i = 0; i < this.grades.size(); i++) {

                        if (this.grade == grades.get(i).gradeId) {

                            String gradeName = grades.get(i).gradeName;

                            // Here the prefix depends on the profile reply's tsrp, while
                            // showGrades and the wheel use the grade reply's tsrp.
                            String showGradeName = DateTimeUtils.isBetweenTargetTime(tsrp) ? ("新" + gradeName) : gradeName;
                            gradeItemView.setRightText(showGradeName);
                            break;
                        }
                    }
                    gradeItemView.setLeftTextShowRedPoint(false);

                } else {
                    String gradeName = getResources().getString(R.string.mylexuefragment_not_set);
                    gradeItemView.setLeftTextShowRedPoint(true);
                    gradeItemView.setRightText(gradeName);

                }
            }
            // Keeps the trimmed text of the grade label as it stands after the lookup above.
            gradeText = gradeItemView.getRightText().trim();
            // An empty schoolName leaves the school label as it was.
            if (!TextUtils.isEmpty(schoolName)) {
                schoolItemView.setRightText(schoolName);
                schoolItemView.setLeftTextShowRedPoint(false);

            }
            // A birthday of 0 shows the unset text. Any other value is formatted as year, month
            // and day.
            if (birthday == 0) {
                birthdayItemView.setRightText(getString(R.string.mylexuefragment_not_set));

            } else {
                birthdayItemView.setRightText(new SimpleDateFormat("yyyy年MM月dd日").format(DateTimeUtils.timestampToDate(birthday)));
            }

            if (examType == 0) {
                userTypeItemView.setRightText("统招生");
            } else {
                userTypeItemView.setRightText("艺考生");
            }
            // The city red point reflects whether bindUserInfo found a regionName.
            if (selectedCity == null) {
                cityItemView.setRightText("未设置");
                cityItemView.setLeftTextShowRedPoint(true);

            } else {

                cityItemView.setRightText(selectedCity.getCityName());
                cityItemView.setLeftTextShowRedPoint(false);

            }
        }
    }

    @Subscribe
    public void onEvent(UpdateUserNickEvent event) {
        // Rereads the user from Session, which holds the nickname after the edit screen. An empty
        // nickname in the session leaves the label and nick as they were.
        this.userInfo = Session.initInstance().getUserInfo();
        if (event != null && !TextUtils.isEmpty(this.userInfo.nick) && null != nickNameLayout) {
            nick = this.userInfo.nick;
            nickNameLayout.setRightText(this.userInfo.nick);
            nickNameLayout.setLeftTextShowRedPoint(false);

        }
    }

    @Subscribe
    public void onEvent(EditStudentSchoolEvent event) {
        // Works like the nickname handler, but for scn. An empty school name in the session
        // changes nothing.
        this.userInfo = Session.initInstance().getUserInfo();
        if (event != null && !TextUtils.isEmpty(this.userInfo.scn) && null != schoolItemView) {
            schoolName = this.userInfo.scn;
            schoolItemView.setRightText(this.userInfo.scn);
            schoolItemView.setLeftTextShowRedPoint(false);

        }
    }
}
