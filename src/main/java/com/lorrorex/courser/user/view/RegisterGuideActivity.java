/*
 * Runs a two-page first-registration guide: page one collects a nickname, a gender and an optional
 * cropped avatar, and page two collects one grade and one of three subject tracks. Taps reach
 * onClick, which calls onNextStep; onNextStep validates the current step and calls
 * submitCurrentStep, which swaps the visible layouts and builds the request in submitUserInfo for
 * UserProfilePresenter. The presenter answers through the view callbacks: showUserDetail stores
 * the result in Session and finishes the activity, and the error callbacks go to the main page
 * once page two has been submitted. The fields step, registerMode and skipValidation are shared
 * between these methods and decide which fields are sent and whether validation runs. The activity
 * registers with EventBus in onCreate and unregisters in onDestroy.
 */
package com.lorrorex.courser.user.view;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrorex.base.api.AppConfig;
import com.lorrorex.base.dialog.CustomDialog;
import com.lorrorex.base.user.Session;
import com.lorrorex.base.user.UserInfoDetail;
import com.lorrorex.base.util.MyLogger;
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
import com.lorrorex.courser.common.util.FileUtils;
import com.lorrorex.courser.common.view.customedialog.CustomDialogs;
import com.lorrorex.courser.eventbus.my.SelectedSchoolEvent;
import com.lorrorex.courser.eventbus.my.UpdateUserGradeEvent;
import com.lorrorex.courser.eventbus.my.UpdateUserInfoEvent;
import com.lorrorex.courser.eventbus.user.LoginSuccessEvent;
import com.lorrorex.courser.register.contract.UserInfoContract;
import com.lorrorex.courser.user.presenter.UserProfilePresenter;
import com.lorrorex.courser.my.view.userinfo.CustomeWheelView;
import com.lorrorex.courser.user.adapter.GradeAdapter;
import com.lorrorex.courser.user.adapter.SubjectAdapter;

import java.io.File;
import java.net.URI;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import image.loader.core.ImageLoader;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 首次注册引流页
 */

public class RegisterGuideActivity extends CropImageBaseActivity implements UserInfoContract.UserInfoGuideView, View.OnClickListener {
    /**
     * ButterKnife.bind in onCreate fills these view fields, so they stay null until that call has
     * run.
     */
    @BindView(R.id.ivGuideBack)
    ImageView ivGuideBack;
    @BindView(R.id.ivGuideClose)
    ImageView ivGuideClose;
    @BindView(R.id.tvGuideGrade)
    TextView tvGuideGrade;
    @BindView(R.id.tvGuideSubjectTip)
    TextView tvGuideSubjectTip;
    @BindView(R.id.tvRegion)
    TextView tvRegion;
    @BindView(R.id.imgRegionArrow)
    ImageView imgRegionArrow;
    @BindView(R.id.guide_region_container)
    RelativeLayout guideRegionContainer;
    @BindView(R.id.userHeadPortrait)
    SimpleDraweeView userHeadPortrait;
    @BindView(R.id.userHeadPortraitIcon)
    ImageView userHeadPortraitIcon;
    @BindView(R.id.relPortraitContainer)
    RelativeLayout relPortraitContainer;
    @BindView(R.id.tvNickNameSuggest)
    TextView tvNickNameSuggest;
    @BindView(R.id.etNikeName)
    EditText etNickName;
    @BindView(R.id.tvSexMale)
    TextView tvSexMale;
    @BindView(R.id.tvSexFemale)
    TextView tvSexFemale;
    @BindView(R.id.tvChooseSubject)
    TextView tvChooseSubject;
    @BindView(R.id.recyclerViewSubjectSelect)
    RecyclerView recyclerViewSubjectSelect;
    @BindView(R.id.tvGuideGradeTip)
    TextView tvGuideGradeTip;
    @BindView(R.id.recyclerViewGradeSelect)
    RecyclerView recyclerViewGradeSelect;
    @BindView(R.id.btnNextButton)
    Button btnNextButton;
    @BindView(R.id.llGuideOne)
    LinearLayout llGuideOne;
    @BindView(R.id.llGuideTwo)
    LinearLayout llGuideTwo;
    @BindView(R.id.llGuideSex)
    LinearLayout llGuideSex;
    @BindView(R.id.tvGuideChooseTip)
    TextView tvGuideChooseTip;
    @BindView(R.id.guide_subject_art)
    TextView guideSubjectArt;
    @BindView(R.id.guide_subject_science)
    TextView guideSubjectScience;
    @BindView(R.id.guide_subject_both)
    TextView guideSubjectBoth;
    @BindView(R.id.guide_subject_container)
    RelativeLayout guideSubjectContainer;
    @BindView(R.id.guide_page_three)
    LinearLayout llGuideThree;
    @BindView(R.id.tvGuideSubject)
    TextView tvGuideSubject;

    // 避免快速点击na
    private long lastClickTime;

    /**
     * Suffix passed to FileUtils.getTempImageDir when the camera target file is created.
     */
    private String imageSuffix = "jpg";

    /**
     * Distinct bit values (1, 4, 8, 16, 32, 128); click handlers store one of them in modifyFlags,
     * and the submissions in this class send FLAG_COMPLETE as mdmk.
     */
    public final static int FLAG_NICKNAME = 0x0001;
    public final static int FLAG_GENDER = 0x0004;
    public final static int FLAG_HEAD_PORTRAIT = 0x0008;
    public final static int FLAG_GRADE = 0x0010;
    public final static int FLAG_SUBJECT = 0x0020;
    public final static int FLAG_COMPLETE = 0x0080;

    /**
     * Holds the text read from etNickName only when page one is submitted, not on every keystroke.
     */
    private String nickname;
    /**
     * Like gradeId and subjectId, -1 means nothing chosen yet, which onNextStep and
     * updateNextButtonForGradeSubject test for; the male tab sets 2 and the female tab sets 1.
     */
    private int gender = -1;
    private int gradeId = -1;
    private int subjectId = -1;
    private File photoFile;
    /**
     * Holds the flag of the field changed most recently by a click, or -1 before any change.
     */
    private int modifyFlags = -1;
    /**
     * Remembers which view opened the wheel dialog so wheelListener knows where to write the
     * picked value; only the region row sets it.
     */
    private int pendingViewId = 0;
    /**
     * Filled by showAddressList, and wheelListener indexes it with the wheel's current item.
     */
    private List<String> cityNames;

    /**
     * Chooses the fields submitUserInfo fills: 1 sends nickname and gender, 2 sends subject and
     * grade, and -1 sends neither; the error callbacks also check for 2.
     */
    private int registerMode = -1;

    /**
     * Subjects picked in the subject grid, capped at three and cleared when going back from step
     * 3.
     */
    private List<StudySubject> selectedSubjects;
    /**
     * At most nine subjects copied by showSubjectList; click indexes from the subject adapter map
     * into this list.
     */
    private List<StudySubject> allSubjects;
    /**
     * At most three grades copied by showGuideGrades; the grade click listener changes their
     * isSelect flags.
     */
    private List<Grade> grades;
    private SubjectAdapter subjectAdapter;
    private GradeAdapter gradeAdapter;
    private UserProfilePresenter presenter;
    /**
     * 1 shows page one and 2 shows page two; the back button and onNextStep also handle 3.
     */
    private int step;
    private Dialog loadingDialog;

    /**
     * The close dialog's right button sets this to true and the next button resets it to false;
     * while true, steps advance without validation or submission.
     */
    private boolean skipValidation = false;
    // for request for camera permission
    private int cameraRequestCode = 100;
    // for request for select photos from gallery
    public int storageRequestCode = 1000;

    /**
     * Both storage permissions are requested together, and the gallery opens only when every one
     * of them is held.
     */
    private String[] storagePermissions = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    /**
     * Keeps the next button in step with the nickname field while the user types on page one.
     */
    private TextWatcher nickNameWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            if (TextUtils.isEmpty(editable.toString())) {
                disableNextButton();
            } else {
                // A single character skips the format check and enables the button; from two
                // characters on, isNikenameCorrect decides both the button state and whether the
                // suggestion text shows.
                if (editable.length() > 1 && !StringUtils.isNikenameCorrect(editable.toString())) {
                    btnNextButton.setEnabled(false);
                    tvNickNameSuggest.setVisibility(View.VISIBLE);
                } else {
                    tvNickNameSuggest.setVisibility(View.INVISIBLE);
                    btnNextButton.setEnabled(true);
                }
            }
        }
    };

    /**
     * Handles only the Ok action; for any other action it does nothing.
     */
    private CustomeWheelView.WheelListener wheelListener = new CustomeWheelView.WheelListener() {
        @Override
        public void onWheelAction(CustomeWheelView wheelView, CustomeWheelView.WheelAction action) {
            Map<String, Object> events = new HashMap<>();
            switch (action) {
                case Ok:
                    if (pendingViewId == R.id.guide_region_container) {
                        // The empty check avoids an index lookup on a missing or empty list, since
                        // the wheel position is used directly as an index into cityNames.
                        if (cityNames != null && cityNames.size() > 0) {
                            tvRegion.setText(cityNames.get(wheelView.getCurrentItem()));
                        }
                    }
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registerguide);
        ButterKnife.bind(this);
        // The presenter must exist before initData, because initData calls it.
        presenter = new UserProfilePresenter(this);
        EventBus.getDefault().register(this);
        initData();
        // initView runs after ButterKnife.bind because it wires listeners onto the bound views.
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // LoginSuccessEvent is posted every time the activity is destroyed, including after
        // showUserDetail finishes it, and the activity unregisters afterwards.
        EventBus.getDefault().post(LoginSuccessEvent.build());
        EventBus.getDefault().unregister(this);
    }

    /**
     * Moves page one to page two and, on page two, sends the grade and subject; each path sets
     * registerMode first so submitUserInfo fills the right fields.
     */
    private void submitCurrentStep() {
        switch (step) {
            case 1:
                nickname = etNickName.getText().toString();
                if (!skipValidation) {
                    if (!StringUtils.isNikenameCorrect(nickname)) {
                        showToast(R.string.guide_nickname_error_tip, ToastManager.TOAST_TYPE.ATTENTION);
                        return;
                    }

                    if (gender == -1) {
                        showToast(R.string.guide_gender_error, ToastManager.TOAST_TYPE.ATTENTION);
                        return;
                    }
                }

                // Hands the grades already loaded by showGuideGrades to the adapter so page two
                // can show them.
                if (grades != null && grades.size() > 0) {
                    gradeAdapter.setGrades(grades);
                }

                // Page two may already have a grade and subject chosen from an earlier visit, so
                // the button state is recomputed rather than simply disabled.
                updateNextButtonForGradeSubject();
                llGuideOne.setVisibility(View.GONE);
                llGuideTwo.setVisibility(View.VISIBLE);
                llGuideThree.setVisibility(View.GONE);
                ivGuideBack.setVisibility(View.VISIBLE);
                // Under skipValidation, page two appears without uploading the avatar or sending
                // the nickname and gender.
                if (!skipValidation) {
                    // The avatar goes to the presenter only if a cropped file was chosen and still
                    // exists on disk.
                    if(photoFile!=null && photoFile.exists()){
                        presenter.showAvatar(photoFile);
                    }
                    registerMode = 1;
                    submitUserInfo(RegisterGuideActivity.FLAG_COMPLETE);
                }
                btnNextButton.setText("完成");
                step = 2;
                break;
            case 2:
                // The page is not changed here; the activity leaves through the presenter's
                // callbacks, such as showUserDetail calling finish.
                registerMode = 2;
                submitUserInfo(RegisterGuideActivity.FLAG_COMPLETE);
                break;
        }
    }

    /**
     * Asks for confirmation before leaving the guide; only the RIGHT button acts, advancing with
     * validation turned off.
     */
    private void showCloseDialog() {
        CustomDialogs.showSimpleDialog(this, getString(R.string.guide_close_title), getString(R.string.guide_close_negative_text), getString(R.string.guide_close_postitive_text), new CustomDialog.CustomDialogClickListener() {
            @Override
            public void onCustomDialogClick(CustomDialog.DialogButton dialogButton) {
                switch (dialogButton) {
                    case RIGHT:
                        skipValidation = true;
                        onNextStep();
                        break;
                }
            }
        });
    }

    /**
     * Used when going back to page one, so the button reflects the nickname that is already
     * entered.
     */
    private void updateNextButtonForNickname() {
        if (StringUtils.isNikenameCorrect(etNickName.getText().toString())) {
            btnNextButton.setEnabled(true);
        } else {
            btnNextButton.setEnabled(false);
        }
    }

    /**
     * The button is enabled only at exactly three subjects; two or fewer disables it.
     */
    private void updateNextButtonForSubjects() {
        if (selectedSubjects.size() == 3) {
            btnNextButton.setEnabled(true);
        } else {
            btnNextButton.setEnabled(false);
        }
    }

    /**
     * Requires a chosen grade and one selected subject tab; the selected state of the tab views is
     * the source here, not subjectId.
     */
    private void updateNextButtonForGradeSubject() {
        if (gradeId != -1 && (guideSubjectArt.isSelected() || guideSubjectScience.isSelected() || guideSubjectBoth.isSelected())) {
            btnNextButton.setEnabled(true);
        } else {
            btnNextButton.setEnabled(false);
        }
    }

    private void disableNextButton() {
        btnNextButton.setEnabled(false);
    }

    private void initData() {
        // Resets to page one with empty lists that the presenter callbacks fill later.
        step = 1;
        selectedSubjects = new ArrayList<>();
        allSubjects = new ArrayList<>();
        grades = new ArrayList<>();
        presenter.showSaving();
        presenter.hideSaving();
    }

    private void initView() {
        btnNextButton.setOnClickListener(this);
        btnNextButton.setEnabled(false);
        ivGuideBack.setOnClickListener(this);
        ivGuideClose.setOnClickListener(this);
        relPortraitContainer.setOnClickListener(this);
        etNickName.addTextChangedListener(nickNameWatcher);
        guideRegionContainer.setOnClickListener(this);
        tvSexMale.setOnClickListener(this);
        tvSexFemale.setOnClickListener(this);
        // The subject grid has three columns; the grade grid below uses a span lookup so that
        // header rows take a full row.
        recyclerViewSubjectSelect.setLayoutManager(new GridLayoutManager(this, 3));
        subjectAdapter = new SubjectAdapter(this);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3, LinearLayoutManager.VERTICAL, false);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // view type 1 spans the whole row
                return gradeAdapter.getItemViewType(position) == 1 ? 3 : 1;
            }
        });

        recyclerViewGradeSelect.setLayoutManager(layoutManager);
        subjectAdapter.setOnSubjectClickListener(new SubjectAdapter.OnSubjectClickListener() {
            @Override
            public void onItemClick(View view, int index) {
                // In a subject cell, a visible ivSubjectImageBg means unselected; hiding it marks
                // the subject as selected.
                RelativeLayout relSubjectContainer = (RelativeLayout) view.findViewById(R.id.relSubjectContainer);
                ImageView imageView = (ImageView) view.findViewById(R.id.ivSubjectImageBg);
                StudySubject subject = allSubjects.get(index);
                if (imageView.getVisibility() == View.VISIBLE) {
                    // Once three subjects are selected, taps on unselected cells change nothing.
                    if ((selectedSubjects != null && selectedSubjects.size() < 3)) {
                        selectedSubjects.add(subject);
                        MyLogger.e("subject", "----" + subject.subjectId + "----" + index);
                        Animation loadAnimation = AnimationUtils.loadAnimation(RegisterGuideActivity.this, R.anim.action_zoom_anim);
                        relSubjectContainer.startAnimation(loadAnimation);
                        imageView.setVisibility(View.GONE);
                    }
                } else {
                    // Removes the same StudySubject instance that was taken from allSubjects when
                    // it was added.
                    selectedSubjects.remove(subject);
                    Animation loadAnimation = AnimationUtils.loadAnimation(RegisterGuideActivity.this, R.anim.action_zoom_anim);
                    relSubjectContainer.startAnimation(loadAnimation);
                    imageView.setVisibility(View.VISIBLE);
                }
                updateNextButtonForSubjects();
            }
        });
        recyclerViewSubjectSelect.setAdapter(subjectAdapter);
        gradeAdapter = new GradeAdapter(this);
        gradeAdapter.setOnGradeClickListener(new GradeAdapter.OnGradeClickListener() {
            @Override
            public void onItemClick(View view, int index) {
                // Tapping the grade that is already selected does nothing; otherwise exactly the
                // tapped grade gets isSelect true and the adapter is refreshed with the list.
                if (gradeId != grades.get(index).gradeId) {
                    for (int i = 0; i < grades.size(); i++) {
                        if (i == index) {
                            grades.get(i).isSelect = true;
                        } else {
                            grades.get(i).isSelect = false;
                        }
                    }
                    gradeAdapter.setGrades(grades);
                    gradeId = grades.get(index).gradeId;
                    modifyFlags = FLAG_GRADE;
                    StatLogger.logInfo("select_grade");
                    updateNextButtonForGradeSubject();
                }
            }
        });
        recyclerViewGradeSelect.setAdapter(gradeAdapter);
        guideSubjectArt.setOnClickListener(this);
        guideSubjectScience.setOnClickListener(this);
        guideSubjectBoth.setOnClickListener(this);
    }

    /**
     * Dismisses the loading dialog only if one exists and is showing, then enables the next button
     * either way.
     */
    private void dismissDialogAndEnableNext() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        btnNextButton.setEnabled(true);
    }

    /**
     * Debounce for the region row: with lastClickTime at 10000 ms, a tap at 10400 ms gives 400,
     * which is not over 500, so it is ignored.
     */
    private boolean canClickAgain() {
        return System.currentTimeMillis() - lastClickTime > 500;
    }

    /**
     * Any failure to start the picker is caught and shown to the user as a failure toast.
     */
    private void openGalleryPicker() {
        try {
            Intent intent = new Intent(Intent.ACTION_PICK, null);
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            // REQUEST_PICK marks a gallery result, and REQUEST_CAPTURE a camera result. These are
            // activity results, separate from the permission request codes.
            startActivityForResult(intent, REQUEST_PICK);
        } catch (Exception e) {
            if (AppConfig.DEBUG) {
                e.printStackTrace();
            }
            ToastManager.getInstance().showToastCenter("操作失败", ToastManager.TOAST_TYPE.ERROR);
        }
    }

    private void openCamera() {
        try {
            Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // From API 24, a file URI in an intent is rejected, so a FileProvider content URI with
            // authority packageName + ".fileprovider" is used; tempImageFile must already be set,
            // which the portrait click does.
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? FileProvider.getUriForFile(
                    this, getPackageName() + ".fileprovider", tempImageFile) : Uri.fromFile(tempImageFile));
            // Asks the camera app to open in portrait; apps may ignore this extra.
            cameraIntent.putExtra("android.intent.extra.screenOrientation", ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            startActivityForResult(cameraIntent, REQUEST_CAPTURE);
        } catch (Exception e) {
            if (AppConfig.DEBUG) {
                e.printStackTrace();
            }
            ToastManager.getInstance().showToastCenter( "操作失败", ToastManager.TOAST_TYPE.ERROR);
        }
    }

    /**
     * If permission is missing, onRequestPermissionsResult opens the camera once it is granted.
     */
    private void checkCameraPermissionAndOpen() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED) {
            openCamera();
        } else {
            EasyPermissions.requestPermissions(this, getResources().getString(R.string.permission_access_msg),
                    cameraRequestCode, Manifest.permission.CAMERA);
        }
    }

    private void checkStoragePermissionAndOpen() {
        // Opens the gallery only when both storage permissions are held; otherwise it asks for
        // them under storageRequestCode.
        if (EasyPermissions.hasPermissions(this, storagePermissions)) {
            openGalleryPicker();
        } else {
            EasyPermissions.requestPermissions(this, getResources().getString(R.string.permission_access_msg),
                    storageRequestCode, storagePermissions);
        }
    }

    /**
     * When isSaveClick is true, copies only the guide-related fields into the stored session user,
     * or stores the server object when no session user exists, then notifies listeners; the
     * activity finishes either way.
     */
    @Override
    public void showUserDetail(UserInfoDetail user, boolean isSaveClick) {
        UserInfoDetail userInfo = Session.initInstance().getUserInfo();
        if (isSaveClick) {
            if (userInfo != null) {
                userInfo.nick = user.nick;
                userInfo.scid = user.scid;
                userInfo.scn = user.scn;
                userInfo.grad = user.grad;
                userInfo.subj = user.subj;
                userInfo.sex = user.sex;
                userInfo.himg = user.himg;
                Session.initInstance().saveUserInfo(userInfo);
            } else {
                Session.initInstance().saveUserInfo(user);
            }
            EventBus.getDefault().post(UpdateUserGradeEvent.build(user.grad));
            EventBus.getDefault().post(UpdateUserInfoEvent.build());
        }
        finish();
    }

    /**
     * Fields not set by the current registerMode keep UserInfoDetail's defaults; tsrp is in
     * seconds, so 12345678 ms becomes 12345.
     */
    public void submitUserInfo(int mdmk) {
        SettingUserInfo param = new SettingUserInfo();
        UserInfoDetail user = new UserInfoDetail();
        if (registerMode == 1) {
            user.nick = nickname;
            user.sex = gender;
        }
        if (registerMode == 2) {
            user.subj = subjectId;
            user.grad = gradeId;
        }
        user.mdmk = mdmk;
        param.rqbd = user;
        param.tsrp = System.currentTimeMillis() / 1000;
        presenter.showUserInfo(param);
    }


    @Subscribe
    public void onEvent(SelectedSchoolEvent event) {
    }

    /**
     * Shows the presenter's message as an error toast, but only when it is not empty.
     */
    @Override
    public void showNickname(String nickname) {
        if (!TextUtils.isEmpty(nickname)) {
            showToast( nickname, ToastManager.TOAST_TYPE.ERROR);
        }
    }

    /**
     * Only after page two has been submitted (step 2, registerMode 2) does an error still move on
     * to the main page; on page one it is silent.
     */
    @Override
    public void showNicknameError(String nickname) {
        if (step == 2 && registerMode == 2) {
            goToMainPage();
        }
    }

    @Override
    public void showGuideStart() {

    }

    /**
     * Clears the list first, so a null or empty result leaves no subjects; otherwise it keeps the
     * first nine, so 12 subjects give 9.
     */
    @Override
    public void showSubjectList(List<StudySubject> subjectList) {
        allSubjects.clear();
        if (subjectList != null && subjectList.size() > 0) {
            int size;
            if (subjectList.size() > 9) {
                size = 9;
            } else {
                size = subjectList.size();
            }
            for (int i = 0; i < size; i++) {
                allSubjects.add(subjectList.get(i));
            }
        }
    }

    /**
     * A null or empty grade list keeps the previous grades; otherwise it keeps the first three as
     * new Grade objects, all unselected.
     */
    @Override
    public void showGuideGrades(RegisterGuideGrades registerGuideResult) {
        List<Grade> grades = registerGuideResult.rpbd;
        if (grades != null && grades.size() > 0) {
            this.grades.clear();
            int size;
            if (grades.size() > 3) {
                size = 3;
            } else {
                size = grades.size();
            }

            // 默认都不选中
            for (int i = 0; i < size; i++) {
                Grade grade = new Grade();
                grade.gradeId = grades.get(i).gradeId;
                grade.gradeName = grades.get(i).gradeName;
                grade.isSelect = false;
                this.grades.add(grade);
            }
        }
    }

    @Override
    public void uploadAvatar(File avatarFile) {

    }

    /**
     * Stores the cropped file for submitCurrentStep to upload and previews it, falling back to the
     * app icon while loading.
     */
    @Override
    public void onFileCropped(File selectedFile) {
        super.onFileCropped(selectedFile);
        photoFile = selectedFile;
        URI baseUri = selectedFile.toURI();
        int loadingBg = R.drawable.app_icon;
        int failureColor = getResources().getColor(R.color.btn_text_orange_color_selector);
        ImageLoader.with(this)
                .placeholder(loadingBg, true)
                .failureColor(failureColor)
                .load(baseUri.toString())
                .into(userHeadPortrait);
    }

    /**
     * As with nickname errors, only a failure after page two was submitted leads on to the main
     * page.
     */
    @Override
    public void showAvatarError(String error) {
        if (step == 2 && registerMode == 2) {
            goToMainPage();
        }
    }

    /**
     * Uses the default back behavior; onDestroy still posts LoginSuccessEvent afterwards.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onClick(final View view) {
        switch (view.getId()) {
            case R.id.btnNextButton:
                // A real next tap always turns validation back on, even after an earlier skip
                // through the close dialog.
                skipValidation = false;
                onNextStep();
                break;
            case R.id.ivGuideBack:

                // At step 3, going back clears the picked subjects and shows page two; at step 2
                // it shows page one and hides the back arrow; at step 1 nothing happens.
                switch (step) {
                    case 3:
                        step = 2;
                        selectedSubjects.clear();
                        updateNextButtonForGradeSubject();
                        ivGuideBack.setVisibility(View.VISIBLE);
                        llGuideOne.setVisibility(View.GONE);
                        llGuideTwo.setVisibility(View.VISIBLE);
                        llGuideThree.setVisibility(View.GONE);
                        btnNextButton.setText("下一步");
                        break;

                    case 2:
                        step = 1;
                        updateNextButtonForNickname();
                        ivGuideBack.setVisibility(View.GONE);
                        llGuideOne.setVisibility(View.VISIBLE);
                        llGuideTwo.setVisibility(View.GONE);
                        llGuideThree.setVisibility(View.GONE);
                        btnNextButton.setText("下一步");
                        break;

                }
                break;
            case R.id.ivGuideClose:
                showCloseDialog();
                break;
            case R.id.relPortraitContainer:
                // The camera target file is created before the dialog opens, so openCamera has a
                // file to write to whichever way permission is granted later.
                tempImageFile = FileUtils.getTempImageDir(this, imageSuffix);
                if (tempImageFile.getParentFile() != null && !tempImageFile.getParentFile().exists()) {
                    tempImageFile.getParentFile().mkdirs();
                }
                CustomDialogs.showSelectDialog(this, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        switch (v.getId()) {
                            case R.id.view_custom_selector_first: // 打开相机
                                // Below Android M, permissions are granted at install time, so no
                                // runtime check is needed.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                    checkCameraPermissionAndOpen();
                                } else {
                                    openCamera();
                                }
                                break;
                            case R.id.view_custom_selector_second: // 打开相册
                                checkStoragePermissionAndOpen();
                                break;
                        }
                    }
                });
                break;
            case R.id.guide_region_container:
                // lastClickTime is updated even on ignored taps, so a run of quick taps keeps
                // pushing the window forward until there is a 500 ms pause.
                if (canClickAgain()) {
                    // Stored before the presenter call so that wheelListener later knows the
                    // region row started the wheel.
                    pendingViewId = view.getId();
                    presenter.showGradeChoice(2);
                }

                lastClickTime = System.currentTimeMillis();
                break;

            case R.id.guide_subject_art:
                guideSubjectArt.startAnimation(AnimationUtils.loadAnimation(this, R.anim.action_zoom_anim));
                guideSubjectArt.setSelected(true);
                guideSubjectScience.setSelected(false);
                guideSubjectBoth.setSelected(false);
                if (subjectId != 1) {  // 1-文科;2-理科;3-文理
                    subjectId = 1;
                    // modifyFlags changes only when the track actually changes; tapping the tab
                    // that is already selected still replays the animation.
                    modifyFlags = FLAG_SUBJECT;
                }
                updateNextButtonForGradeSubject();
                break;
            case R.id.guide_subject_science:
                guideSubjectScience.startAnimation(AnimationUtils.loadAnimation(this, R.anim.action_zoom_anim));
                guideSubjectArt.setSelected(false);
                guideSubjectScience.setSelected(true);
                guideSubjectBoth.setSelected(false);
                if (subjectId != 2) {  // 1-文科;2-理科;3-文理
                    subjectId = 2;
                    modifyFlags = FLAG_SUBJECT;
                }
                updateNextButtonForGradeSubject();
                break;
            case R.id.guide_subject_both:

                guideSubjectBoth.startAnimation(AnimationUtils.loadAnimation(this, R.anim.action_zoom_anim));
                guideSubjectArt.setSelected(false);
                guideSubjectScience.setSelected(false);
                guideSubjectBoth.setSelected(true);
                if (subjectId != 3) {  // 1-文科;2-理科;3-文理
                    subjectId = 3;
                    modifyFlags = FLAG_SUBJECT;
                }
                updateNextButtonForGradeSubject();
                break;

            // The male tab sets gender to 2 and the female tab sets it to 1, and only an actual
            // change updates modifyFlags; gender does not change the button state.
            case R.id.tvSexMale:
                StatLogger.logInfo("select_gender");
                tvSexMale.setSelected(true);
                tvSexFemale.setSelected(false);
                if (gender != 2) {
                    gender = 2;
                    modifyFlags = FLAG_GENDER;
                }
                break;

            case R.id.tvSexFemale:
                StatLogger.logInfo("select_gender");
                tvSexMale.setSelected(false);
                tvSexFemale.setSelected(true);
                if (gender != 1) {
                    gender = 1;
                    modifyFlags = FLAG_GENDER;
                }
                break;
        }

    }

    /**
     * Delegates to presenter.showSubjects; this is also the error path reached after page two was
     * submitted.
     */
    public void goToMainPage() {
        presenter.showSubjects();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == cameraRequestCode) {
            // A grant opens the camera right away; a denial either points the user to settings
            // (permanent) or asks again.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openCamera();
            } else {
                if (EasyPermissions.permissionPermanentlyDenied(this, Manifest.permission.CAMERA)) {
                    showSettingStoragePermission(false, this, getResources()
                            .getString(R.string.first_open_read_camera));
                } else {
                    checkCameraPermissionAndOpen();
                }
            }

        } else if (requestCode == storageRequestCode) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openGalleryPicker();
            } else {
                // Copies the array into a list because somePermissionPermanentlyDenied takes a
                // list.
                List<String> list = new ArrayList<>();
                int i = 0;
                while (i < storagePermissions.length) {
                    list.add(storagePermissions[i]);
                    i++;
                }
                // If either storage permission was denied with "don't ask again", a prompt to
                // enable it in settings is shown; otherwise the request is repeated.
                boolean hasPermanentlyDenied = EasyPermissions.somePermissionPermanentlyDenied(this, list);
                if (hasPermanentlyDenied) {// 是否拒绝存储权限并不再提示
                    showSettingStoragePermission(false, this, getResources().
                            getString(R.string.first_open_storage_permission));
                } else {
                    EasyPermissions.requestPermissions(this, getResources().getString(R.string.permission_access_msg),
                            storageRequestCode, storagePermissions);
                }
            }
        }
    }

    /**
     * Called by the next button (validating) and by the close dialog (skipping); behavior depends
     * on step and skipValidation.
     */
    public void onNextStep() {
        switch (step) {
            case 1:
                submitCurrentStep();
                break;
            case 2:
                if (!skipValidation) {
                    // Track is checked before grade, so when both are missing only the subject
                    // message is shown.
                    if (subjectId == -1) {
                        showToast(R.string.guide_subject_error, ToastManager.TOAST_TYPE.ATTENTION);
                        return;
                    }

                    if (gradeId == -1) {
                        showToast(R.string.guide_grade_error, ToastManager.TOAST_TYPE.ATTENTION);
                        return;
                    }
                }
                // With skipValidation, page two is kept visible and nothing is sent.
                if (!skipValidation) {
                    submitCurrentStep();
                }
                llGuideOne.setVisibility(View.GONE);
                llGuideTwo.setVisibility(View.VISIBLE);
                llGuideThree.setVisibility(View.GONE);
                break;
            case 3:
                if (!skipValidation) {
                    submitSubjects();
                }
                // At step 3 LoginSuccessEvent is posted here, and onDestroy posts it again when
                // the activity is destroyed.
                EventBus.getDefault().post(LoginSuccessEvent.build());
                goToMainPage();
                break;

        }

    }

    /**
     * The wheel always gets at least one entry: an empty province list gives the single
     * placeholder "城市", and the wheel starts at index 0.
     */
    @Override
    public void showAddressList(List<SchoolAddress.ProviceBean> provinceList) {
        cityNames = new ArrayList<>();
        List<SchoolAddress.ProviceBean> cities = new ArrayList<>();
        cities.clear();
        cityNames.clear();
        cities.addAll(provinceList);
        if (cities.size() > 0) {
            for (int i = 0; i < cities.size(); i++) {
                cityNames.add(cities.get(i).addr);
            }
        } else {
            cityNames.add("城市");
        }
        CustomDialogs.showWheelDialog(this, cityNames, 0, wheelListener);
    }

    /**
     * Sends only the subject ids, in the order they were selected, and sends nothing when no
     * subject is selected.
     */
    public void submitSubjects() {
        if (selectedSubjects.size() > 0) {
            List<Integer> list = new ArrayList<>();
            for (int i = 0; i < selectedSubjects.size(); i++) {
                list.add(selectedSubjects.get(i).subjectId);
            }
            presenter.showGrades(list);
        }
    }
}
