/*
 * Runs a profile-completion screen where the user sets a nickname, gender, city, grade, student
 * type and, optionally, an avatar, then submits them through the presenter. Each picker writes
 * both a label on screen and a matching field (sexCode, gradeId, cityId, examType). After every
 * change, updateSubmitState re-reads the labels to decide whether submit is enabled. The city
 * arrives as a SelectCityEvent over EventBus. The avatar goes through camera or gallery behind
 * runtime permission checks, then the crop callback, the presenter and uploadAvatar. The grade
 * choices come from showGuideStart or showGuideGrades, and the saved profile comes back through
 * showUserDetail, which stores it in Session and closes the screen.
 */
package com.lorrorex.courser.user.view;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrorex.base.api.AppConfig;
import com.lorrorex.base.user.Session;
import com.lorrorex.base.user.UserInfoDetail;
import com.lorrorex.base.util.DateTimeUtils;
import com.lorrorex.base.util.StringUtils;
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.courser.R;
import com.lorrorex.courser.album.view.photocrop.CropImageBaseActivity;
import com.lorrorex.courser.analytics.StatLogger;
import com.lorrorex.courser.bean.my.SchoolAddress;
import com.lorrorex.courser.bean.my.SettingUserInfo;
import com.lorrorex.courser.bean.user.Grade;
import com.lorrorex.courser.bean.user.RegisterGuideGrades;
import com.lorrorex.courser.bean.user.StudySubject;
import com.lorrorex.courser.common.util.ActivityNavigator;
import com.lorrorex.courser.common.util.FileUtils;
import com.lorrorex.courser.common.util.SensitiveWordHelper;
import com.lorrorex.courser.common.view.custom.HeadBar;
import com.lorrorex.courser.common.view.customedialog.CustomDialogs;
import com.lorrorex.courser.eventbus.my.SelectCityEvent;
import com.lorrorex.courser.eventbus.my.UpdateUserGradeEvent;
import com.lorrorex.courser.eventbus.my.UpdateUserInfoEvent;
import com.lorrorex.courser.eventbus.user.LoginSuccessEvent;
import com.lorrorex.courser.register.contract.UserInfoContract;
import com.lorrorex.courser.user.presenter.UserProfilePresenter;

import image.loader.core.ImageLoader;

import java.io.File;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 完善信息页面
 */
public class ImprovePersonalActivity extends CropImageBaseActivity implements UserInfoContract.UserInfoGuideView {
    /**
     * Request code for the storage permission prompt; onRequestPermissionsResult compares against
     * it and cameraRequestCode to tell the two flows apart.
     */
    public int storageRequestCode = 1000;
    @BindView(R.id.head_bar)
    HeadBar headBar;
    @BindView(R.id.user_icon)
    SimpleDraweeView userIcon;
    @BindView(R.id.edit_nickname)
    EditText editNickname;
    @BindView(R.id.sex_text_view)
    TextView sexTextView;
    @BindView(R.id.city_text_view)
    TextView cityTextView;
    @BindView(R.id.grade_text_view)
    TextView gradeTextView;
    @BindView(R.id.student_type_text_view)
    TextView studentTypeTextView;
    @BindView(R.id.submit)
    TextView submit;

    @BindView(R.id.nickname_layout)
    LinearLayout nicknameLayout;
    @BindView(R.id.sex_layout)
    LinearLayout sexLayout;
    @BindView(R.id.city_layout)
    LinearLayout cityLayout;
    @BindView(R.id.grade_layout)
    LinearLayout gradeLayout;
    @BindView(R.id.user_type_layout)
    LinearLayout userTypeLayout;
    private File photoFile;
    /**
     * Set in onCreate and used for the avatar flow, profile submission and the error fallback.
     */
    private UserInfoContract.UserInfoEditView presenter;
    private int cameraRequestCode = 100;
    private String[] storagePermissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Extension passed to FileUtils.createImageFile when showAvatarPicker prepares the camera
     * target file.
     */
    private String imageSuffix = "jpg";

    private RegisterGuideGrades registerGuideGrades;
    private List<Grade> gradeList;
    /**
     * Form state built up by the pickers; -1 means not chosen yet, and examType 0 matches the
     * "统招生" label set in initView (1 is "艺考生").
     */
    private String nickname = "";
    private int sexCode = -1;
    private int gradeId = -1;
    private int cityId = -1;
    private String cityName = "";
    private int examType = 0;

    private void initView() {
        // Starts disabled because every field is empty; each picker callback, keystroke, city
        // event and avatar render re-runs updateSubmitState.
        submit.setEnabled(false);
        studentTypeTextView.setText("统招生");
        headBar.setOnHeadBarClickListener(new HeadBar.HeadBarClickListener() {
            @Override
            public void onHeadBarClick(HeadBar.HeadBarButton button) {
                // Only the header's back button closes this screen, because onBackPressed is
                // overridden to do nothing.
                if (button == HeadBar.HeadBarButton.Back) {
                    finish();
                }
            }
        });
        editNickname.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Re-checks the form on every keystroke so submit follows the nickname's validity
                // as it is typed.
                updateSubmitState();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * 读取输入框的昵称
     */
    private String readNickname() {
        // Also caches the trimmed text in the nickname field as a side effect.
        nickname = editNickname.getText().toString().trim();
        return nickname;
    }

    /**
     * 昵称、性别、城市和年级是否都填好了
     */
    private boolean isFormValid() {

        // Validity is judged from the visible label texts, not from sexCode, gradeId or cityId;
        // the pickers always set a label together with its field, which keeps the two in step.
        if (StringUtils.isNikenameCorrect(editNickname.getText().toString().trim())
                && (sexTextView.getText().toString().trim().length() > 0)
                && (cityTextView.getText().toString().trim().length() > 0)
                && (gradeTextView.getText().toString().trim().length() > 0)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 拉起图库操作
     */
    private void pickImageFromGallery() {
        try {
            Intent intent = new Intent(Intent.ACTION_PICK, null);
            // Restricts the system picker to images in external media; the picked result is
            // handled by the activity-result handling for REQUEST_PICK.
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            startActivityForResult(intent, REQUEST_PICK);
        } catch (Exception e) {
            if (AppConfig.DEBUG) {
                e.printStackTrace();
            }
            ToastManager.getInstance().showToastCenter("操作失败", ToastManager.TOAST_TYPE.ERROR);
        }
    }

    private void takePhoto() {
        try {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            Uri imageUri = null;
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                // tempImageFile must already exist, so this relies on showAvatarPicker having
                // created it before the dialog offers the camera.
                imageUri = FileProvider.getUriForFile(ImprovePersonalActivity.this, getPackageName() + ".fileprovider", tempImageFile);
            } else {
                imageUri = Uri.fromFile(tempImageFile);
            }
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            // Extra asking the camera app to open in portrait.
            intent.putExtra("android.intent.extra.screenOrientation", ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            startActivityForResult(intent, REQUEST_CAPTURE);
        } catch (Exception e) {
            if (AppConfig.DEBUG) {
                e.printStackTrace();
            }
            ToastManager.getInstance().showToastCenter("操作失败", ToastManager.TOAST_TYPE.ERROR);
        }
    }

    /**
     * 检查相机权限
     */
    private void checkCameraPermission() {
        // Takes the photo at once if camera access is held; otherwise the result arrives in
        // onRequestPermissionsResult under cameraRequestCode.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            takePhoto();
        } else {
            EasyPermissions.requestPermissions(this, this.getResources().getString(R.string.permission_access_msg), cameraRequestCode,
                    Manifest.permission.CAMERA);
        }
    }

    /**
     * 检测文件访问权限
     */
    private void checkStoragePermission() {
        // Needs both read and write storage permissions before the gallery opens.
        if (EasyPermissions.hasPermissions(this, storagePermissions)) {
            pickImageFromGallery();
        } else {
            EasyPermissions.requestPermissions(this, this.getResources().getString(R.string.permission_access_msg), storageRequestCode,
                    storagePermissions);
        }
    }

    private void showGradePicker() {
        // The picker reads indexes 0 to 2 directly, so fewer than three grades means no dialog at
        // all.
        if (gradeList == null || gradeList.size() <= 2) {
            return;
        }

        List<String> items = new ArrayList<>();
        // Only the first three grades become items; with five grades, entries 3 and 4 are never
        // offered.
        for (int i = 0; i < gradeList.size(); i++) {
            if (i < 3) {
                // Adds the "新" prefix only when a RegisterGuideGrades came from showGuideGrades
                // and DateTimeUtils.isBetweenTargetTime(tsrp) holds; after only showGuideStart it
                // stays null and plain names are used.
                items.add(registerGuideGrades != null && DateTimeUtils.isBetweenTargetTime(registerGuideGrades.tsrp) ? "新" + gradeList.get(i).gradeName : gradeList.get(i).gradeName);
            }
        }

        CustomDialogs.showFeedbackDialog(this, items, new CustomDialogs.FeedbackItemListener() {
            @Override
            public void onItemSelected(CustomDialogs.FeedbackItem feedbackItem) {
                switch (feedbackItem) {
                    case FIRST_ITEM:
                        // Recomputes the same prefix rule so the label matches the item that was
                        // tapped.
                        gradeTextView.setText(registerGuideGrades != null && DateTimeUtils.isBetweenTargetTime(registerGuideGrades.tsrp) ? "新" + gradeList.get(0).gradeName : gradeList.get(0).gradeName);
                        gradeId = gradeList.get(0).gradeId;
                        break;
                    case SECOND_ITEM:
                        gradeId = gradeList.get(1).gradeId;
                        gradeTextView.setText(registerGuideGrades != null && DateTimeUtils.isBetweenTargetTime(registerGuideGrades.tsrp) ? "新" + gradeList.get(1).gradeName : gradeList.get(1).gradeName);
                        break;
                    case THIRD_ITEM:
                        gradeId = gradeList.get(2).gradeId;
                        gradeTextView.setText(registerGuideGrades != null && DateTimeUtils.isBetweenTargetTime(registerGuideGrades.tsrp) ? "新" + gradeList.get(2).gradeName : gradeList.get(2).gradeName);
                        break;
                    default:
                        break;
                }
                updateSubmitState();
            }
        });
    }

    private void showSexPicker() {
        List<String> items = new ArrayList<>();
        items.add("男");
        items.add("女");
        CustomDialogs.showFeedbackDialogWithSelection(this, items, sexTextView.getText().toString().trim(),
                new CustomDialogs.FeedbackItemListener() {
                    @Override
                    public void onItemSelected(CustomDialogs.FeedbackItem feedbackItem) {
                        switch (feedbackItem) {
                            case FIRST_ITEM:
                                StatLogger.logInfo("select_gender");
                                // The first item ("男") maps to sexCode 2 and the second ("女") to
                                // 1.
                                if (sexCode != 2) {
                                    sexCode = 2;
                                }
                                sexTextView.setText("男");
                                break;
                            case SECOND_ITEM:
                                StatLogger.logInfo("select_gender");
                                if (sexCode != 1) {
                                    sexCode = 1;
                                }
                                sexTextView.setText("女");
                                break;
                            default:
                                break;
                        }
                        updateSubmitState();
                    }
                });
    }

    private void showStudentTypePicker() {
        List<String> items = new ArrayList<>();
        items.add("艺考生");
        items.add("统招生");

        // Preselects the option from examType: 1 highlights "艺考生", anything else "统招生".
        CustomDialogs.showFeedbackDialogWithSelection(this, items, examType == 1 ? "艺考生" : "统招生", new CustomDialogs.FeedbackItemListener() {
            @Override
            public void onItemSelected(CustomDialogs.FeedbackItem feedbackItem) {
                switch (feedbackItem) {
                    case FIRST_ITEM:
                        studentTypeTextView.setText(items.get(0));
                        examType = 1;
                        break;
                    case SECOND_ITEM:
                        studentTypeTextView.setText(items.get(1));
                        examType = 0;
                        break;
                    default:
                        break;
                }
                updateSubmitState();
            }
        });
    }

    private void showAvatarPicker() {
        // A fresh target file is created each time the avatar dialog opens, and its parent folders
        // are made if missing, so the camera has somewhere to write.
        tempImageFile = FileUtils.createImageFile(this, imageSuffix);
        if (tempImageFile.getParentFile() != null && !tempImageFile.getParentFile().exists()) {
            tempImageFile.getParentFile().mkdirs();
        }
        CustomDialogs.showSelectDialog(this, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.view_custom_selector_first:
                        // Runtime camera permission only exists from Android M; earlier versions
                        // grant it at install, so the photo is taken straight away.
                        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                            checkCameraPermission();
                        } else {
                            takePhoto();
                        }
                        break;
                    case R.id.view_custom_selector_second:
                        // The gallery path always goes through the storage check, whatever the
                        // Android version.
                        checkStoragePermission();
                        break;
                }
            }
        });
    }


    /**
     * 检测昵称、年级、性别、城市是否填写完善
     */
    private void updateSubmitState() {
        if (isFormValid()) {
            submit.setEnabled(true);
        } else {
            submit.setEnabled(false);
        }
    }

    @Override
    public void showUserDetail(UserInfoDetail userInfoDetail, boolean bSave) {

        // When a local profile exists, only these seven fields are overwritten from the response,
        // so its other stored fields are kept; without one, the response object is saved whole.
        UserInfoDetail userInfoDetailLocal = Session.initInstance().getUserInfo();
        if (bSave) {
            if (userInfoDetailLocal != null) {
                userInfoDetailLocal.nick = userInfoDetail.nick;
                userInfoDetailLocal.scid = userInfoDetail.scid;
                userInfoDetailLocal.scn = userInfoDetail.scn;
                userInfoDetailLocal.grad = userInfoDetail.grad;
                userInfoDetailLocal.subj = userInfoDetail.subj;
                userInfoDetailLocal.sex = userInfoDetail.sex;
                userInfoDetailLocal.himg = userInfoDetail.himg;
                Session.initInstance().saveUserInfo(userInfoDetailLocal);
            } else {
                Session.initInstance().saveUserInfo(userInfoDetail);
            }

            // Grade and profile update events go out only when bSave is true; the login-success
            // event and finish happen in both cases.
            EventBus.getDefault().post(UpdateUserGradeEvent.build(userInfoDetail.grad));
            EventBus.getDefault().post(UpdateUserInfoEvent.build());
        }
        EventBus.getDefault().post(LoginSuccessEvent.build());
        finish();
    }

    @Override
    public void showNicknameError(String error) {
        ToastManager.getInstance().showToastCenter(error, ToastManager.TOAST_TYPE.ERROR);
    }

    /**
     * These guide-view callbacks are accepted but do nothing on this screen.
     */
    @Override
    public void showNickname(String nickname) {

    }

    @Override
    public void showAddressList(List<SchoolAddress.ProviceBean> list) {

    }

    @Override
    public void showSubjectList(List<StudySubject> list) {

    }

    @Override
    public void showGuideStart() {
        // Fallback list of three grades: i=0 gives id 1 "高一", i=1 id 2 "高二", i=2 id 3 "高三". It
        // does not clear registerGuideGrades.
        gradeList = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            Grade grade = new Grade();
            grade.gradeId = i + 1;
            grade.gradeName = gradeNameOf(i);
            gradeList.add(grade);
        }
    }

    @Override
    public void showGuideGrades(RegisterGuideGrades grades) {
        registerGuideGrades = grades;
        // Replaces the list with grades.rpbd; if that holds fewer than three entries, the grade
        // picker will not open.
        gradeList = grades.rpbd;
    }

    @Override
    public void onFileCropped(File file) {
        // Keeps the cropped file and hands it to the presenter rather than rendering it here;
        // rendering happens in uploadAvatar.
        super.onFileCropped(file);
        photoFile = file;
        presenter.showAvatar(photoFile);
    }

    @Override
    public void uploadAvatar(File photoFile) {
        // 渲染图像
        URI uri = photoFile.toURI();
        // Loads the local file by URI into the avatar view, showing the unloaded-portrait drawable
        // until it is ready.
        ImageLoader.with(this).placeholder(R.drawable.my_unloaded_portrait, true).color(getResources().getColor(R.color.btn_text_orange_color_selector)).load(uri.toString()).into(userIcon);
        // Re-checks the form after the avatar renders, although the avatar itself is not part of
        // isFormValid.
        updateSubmitState();
    }

    @Override
    public void showAvatarError(String error) {
        // An avatar error is not shown to the user; the presenter is simply asked for subjects.
        presenter.showSubjects();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_improve_personal_information);
        // Views must be bound before initView, which uses them.
        ButterKnife.bind(this);
        initView();
        // Registration lets onEvent receive SelectCityEvent; it is paired with the unregister in
        // onDestroy.
        EventBus.getDefault().register(this);
        presenter = new UserProfilePresenter(this);
        // Runs right after the presenter is created, before any user input.
        presenter.hideSaving();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters to match the registration in onCreate so the bus stops delivering to a
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(SelectCityEvent cityEvent) {
        // Drops city events that arrive while the activity is closing.
        if (isFinishing()) {
            return;
        }
        cityTextView.setText(cityEvent.getCityName());
        cityName = cityEvent.getCityName();
        cityId=cityEvent.getCityId();
        updateSubmitState();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == cameraRequestCode) {
            // Only the first result is checked, since just the camera permission was requested.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                takePhoto();
            } else {
                //用户拒绝权限
                if (EasyPermissions.permissionPermanentlyDenied(this, Manifest.permission.CAMERA)) {
                    // When the user has chosen never to be asked again, sends them to the settings
                    // prompt instead of requesting again.
                    showSettingStoragePermission(false, this, getResources().getString(R.string.first_open_read_camera));
                } else {
                    // On an ordinary denial, asks again at once; this repeats until the permission
                    // is granted or permanently denied.
                    checkCameraPermission();
                }
            }
        } else if (requestCode == storageRequestCode) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                pickImageFromGallery();
            } else {
                // Both storage permissions are listed so the check below can tell whether either
                // one is permanently denied.
                List<String> deniedPermissions = new ArrayList<>();
                for (int i = 0; i < storagePermissions.length; i++) {
                    deniedPermissions.add(storagePermissions[i]);
                }
                if (EasyPermissions.somePermissionPermanentlyDenied(this, deniedPermissions)) {
                    showSettingStoragePermission(false, this, getResources().getString(R.string.first_open_storage_permission));
                } else {
                    // On an ordinary storage denial, asks for both permissions again.
                    EasyPermissions.requestPermissions(this, this.getResources().getString(R.string.permission_access_msg), storageRequestCode,
                            storagePermissions);
                }
            }
        }
    }


    /**
     * 屏蔽返回键
     */
    @Override
    public void onBackPressed() {

    }


    @OnClick({R.id.city_layout, R.id.user_icon, R.id.user_type_layout, R.id.submit, R.id.sex_layout, R.id.grade_layout, R.id.edit_nickname, 2131298276})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.city_layout:
                ActivityNavigator.openSelectCity(this, -1);
                // Opening any picker moves focus away from the nickname box; tapping the box
                // restores it in the edit_nickname case.
                userIcon.setFocusable(true);
                editNickname.setFocusable(false);
                break;
            case R.id.user_icon:
                showAvatarPicker();
                userIcon.setFocusable(true);
                editNickname.setFocusable(false);
                break;
            case R.id.user_type_layout:
                showStudentTypePicker();
                userIcon.setFocusable(true);
                editNickname.setFocusable(false);
                break;
            case R.id.submit:
                // Submit runs three checks in order: empty nickname, nickname format by
                // StringUtils.isNikenameCorrect, then sensitive words. The first failure shows a
                // toast and stops.
                String nickName = editNickname.getText().toString().trim();
                if (TextUtils.isEmpty(nickName)) {
                    ToastManager.getInstance().showToast("昵称不可为空");
                    return;
                }
                boolean nicknameCorrect = StringUtils.isNikenameCorrect(readNickname());
                if (!nicknameCorrect) {
                    showToast("昵称需要用2～8个文字、数字组成，不允许@、＃字符", ToastManager.TOAST_TYPE.ERROR);
                    return;
                }
                if (SensitiveWordHelper.getInstance().containsSensitiveWord(nickName)) {
                    ToastManager.getInstance().showToast(R.string.contain_sensitive_words_warning);
                    return;
                }

                SettingUserInfo userInfo = new SettingUserInfo();
                UserInfoDetail userInfoDetail = new UserInfoDetail();
                // Collects the form state into one UserInfoDetail; sexCode, gradeId and cityId are
                // whatever the pickers last set.
                userInfoDetail.nick = readNickname();
                userInfoDetail.sex = sexCode;
                userInfoDetail.examType = examType;
                userInfoDetail.grad = gradeId;
                userInfoDetail.reg = cityId;
                userInfoDetail.regionName = cityName;
                // Sets the mdmk flag to 1 << 7, which is 128.
                userInfoDetail.mdmk = 1 << 7;
                userInfo.rqbd = userInfoDetail;
                // Timestamp in whole seconds, e.g. 1,700,000,000,999 ms divided by 1000 gives
                // 1,700,000,000.
                userInfo.tsrp = System.currentTimeMillis() / 1000;
                presenter.showUserInfo(userInfo);
                break;
            case R.id.sex_layout:
                showSexPicker();
                userIcon.setFocusable(true);
                editNickname.setFocusable(false);
                break;
            case R.id.grade_layout:
                showGradePicker();
                userIcon.setFocusable(true);
                editNickname.setFocusable(false);
                break;
            case R.id.edit_nickname:
                // Makes the box focusable again, focuses it and shows the soft keyboard, undoing
                // what the picker cases turned off.
                editNickname.setFocusable(true);
                editNickname.setFocusableInTouchMode(true);
                editNickname.requestFocus();
                userIcon.setFocusable(false);
                InputMethodManager inputManager = (InputMethodManager) getSystemService(
                        Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(editNickname, 0);
                break;
        }
    }

    /**
     * Maps 0 to "高一" and 1 to "高二"; any other index, including 2, gives "高三".
     */
    private String gradeNameOf(int i) {
        switch (i) {
            case 0:
                return "高一";
            case 1:
                return "高二";
            default:
                return "高三";
        }
    }
}
