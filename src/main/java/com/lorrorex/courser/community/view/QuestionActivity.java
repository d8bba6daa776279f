/*
 * Screen for writing a community question, either new or editing an existing one, with text, an
 * optional topic and photos, then submitting it through PostSubmitter. Photos come from three
 * places: the camera (through onActivityResult with request code 0), the album picker (through an
 * AlbumPhotoSelectEvent on EventBus) or the edit data. Each photo is stored in photoPaths with an
 * entry at the same index in photoUploadTypes. The photo browser (request code 1) can return a
 * shorter list, which rebuilds both lists. After submit, the presenter calls one of the show*
 * methods; showQuestionSaved closes the screen, and the error callbacks dismiss the loading dialog
 * and show a toast.
 */
package com.lorrorex.courser.community.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.lorrorex.base.dialog.CustomDialog;
import com.lorrorex.base.util.AppRes;
import com.lorrorex.base.util.ClickUtils;
import com.lorrorex.base.util.DeviceUtils;
import com.lorrorex.base.util.NetworkUtils;
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.courser.R;
import com.lorrorex.courser.album.view.albumphotopicker.AlbumPhotoWallActivity;
import com.lorrorex.courser.album.view.albumphotopicker.PhotoBrowserActivity;
import com.lorrorex.courser.album.view.albumphotopicker.Photo;
import com.lorrorex.courser.analytics.MobclickStatistics;
import com.lorrorex.courser.analytics.StatLogger;
import com.lorrorex.courser.bean.community.EditQuestionAndAnswerBean;
import com.lorrorex.courser.bean.community.ImageBean;
import com.lorrorex.courser.bean.community.SaveAnswerResult;
import com.lorrorex.courser.bean.community.SaveQuestionResult;
import com.lorrorex.courser.bean.community.UploadImagesResult;
import com.lorrorex.courser.bean.community.UploadVoiceResult;
import com.lorrorex.courser.coffee.util.CoffeeHelper;
import com.lorrorex.courser.common.util.ActivityNavigator;
import com.lorrorex.courser.common.util.AppUtils;
import com.lorrorex.courser.common.util.FileUtils;
import com.lorrorex.courser.common.util.ImageUtils;
import com.lorrorex.courser.common.util.SensitiveWordHelper;
import com.lorrorex.courser.common.view.customedialog.CustomDialogs;
import com.lorrorex.courser.common.view.widget.AddPhotoAlbumView;
import com.lorrorex.courser.community.contract.AnswerQuestionContract;
import com.lorrorex.courser.community.presenter.PostSubmitter;
import com.lorrorex.courser.eventbus.cafe.AlbumPhotoSelectEvent;
import com.lorrorex.courser.eventbus.community.QuestionSuccessEvent;
import com.lorrorex.courser.eventbus.community.SelectTopicEvent;
import com.lorrorex.courser.photoalbum.PhotoAlbumAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 发布提问
 */
public class QuestionActivity extends CommunityBaseActivity implements AnswerQuestionContract.AnswerQuestionView {

    /**
     * The view fields below are filled by QuestionActivity_ViewBinding during ButterKnife.bind in
     * onCreate and set to null on unbind, so they are usable only between those two calls.
     */
    @BindView(R.id.submit)
    TextView mSubmit;
    @BindView(R.id.topic_title)
    TextView mTopicTitle;
    @BindView(R.id.question_content)
    EditText mQuestionContent;
    @BindView(R.id.surplus_text)
    TextView mSurplusText;
    @BindView(R.id.photoAlbumView)
    AddPhotoAlbumView photoAlbumView;

    /**
     * Created in onCreate with this activity as its view, so its results come back through the
     * show* callbacks below.
     */
    private PostSubmitter presenter;
    private Unbinder unbinder;
    /**
     * Set only by submitQuestion; the callbacks that dismiss it rely on a submit having created it
     * first.
     */
    private Dialog loadingDialog;
    //图片地址
    private List<String> photoPaths = new ArrayList<>();

    //是否原图上传
    private boolean photoUploadType = false;
    //图片是否是原图，与photopaths一一对应
    private List<Boolean> photoUploadTypes = new ArrayList<>();

    /**
     * Permission request codes matched in onRequestPermissionsResult; they are kept apart from the
     * activity request codes 0 (camera) and 1 (photo browser).
     */
    private static final int REQUEST_STORAGE_PERMISSION = 1;
    private static final int REQUEST_CAMERA_PERMISSION = 2;
    /**
     * 打开新建提问
     */
    public static final int SOURCE_TYPE_NEW = 0;
    /**
     * 打开提问编辑
     */
    public static final int SOURCE_TYPE_EDIT = 1;
    /**
     * Intent extra keys read by initData; edit mode is chosen only when EXTRA_SOURCE_TYPE equals
     * SOURCE_TYPE_EDIT, and a missing value reads as -1 and means new.
     */
    public static final String EXTRA_SOURCE_TYPE = "source_type";
    public static final String EXTRA_QUESTION_DATA = "question_data";
    public static final String EXTRA_SUBJECT_ID = "subject_id";
    public static final String EXTRA_TOPIC_NAME = "topic_name";
    public static final String EXTRA_TOPIC_ID = "topic_id";

    //提问（编辑）的数据
    private EditQuestionAndAnswerBean questionBean;
    /**
     * Extension handed to FileUtils.createImageFile when a camera target file is made.
     */
    private String imageSuffix = "jpg";
    /**
     * Camera target, set by selectPicFromCamera and read by handlePhotoResult when request code 0
     * returns.
     */
    private File photoFile;
    private PhotoAlbumAdapter photoAdapter;

    /**
     * Tag sent to the album picker and compared in onEvent(AlbumPhotoSelectEvent), so selections
     * carrying another key are ignored.
     */
    private String getEventKey() {
        return QuestionActivity.class.getSimpleName();
    }

    /**
     * The shared contract's answer callbacks have nothing to do on this question screen.
     */
    @Override
    public void showAnswerSaved(SaveAnswerResult result) {
    }

    @Override
    public void showAnswerPublished(SaveAnswerResult result) {
    }

    /**
     * Voice upload error: shows the server message when present, else a generic failure string.
     */
    @Override
    public void showVoiceUploaded(UploadVoiceResult result) {
        loadingDialog.dismiss();
        if (result != null && !TextUtils.isEmpty(result.msg)) {
            ToastManager.getInstance().showToastCenter(result.msg, ToastManager.TOAST_TYPE.ERROR);
        } else {
            ToastManager.getInstance().showToastCenter(getResources().getString(R.string.voice_upload_failure), ToastManager.TOAST_TYPE.ERROR);
        }
    }

    /**
     * Success path: posts QuestionSuccessEvent with result.rpbd for other screens, then closes
     * this one. It reads result without a null check, so the presenter has to pass a non-null
     * result here.
     */
    @Override
    public void showQuestionSaved(SaveQuestionResult result) {
        EventBus.getDefault().post(QuestionSuccessEvent.build(result.rpbd));
        loadingDialog.dismiss();
        showToast(AppRes.getString(R.string.community_center_main_publish_success), ToastManager.TOAST_TYPE.ATTENTION);
        this.finish();
    }

    /**
     * Shows a publish error: result.msg as a plain toast, or a centered fallback string when there
     * is no message.
     */
    @Override
    public void showQuestionPublished(SaveQuestionResult result) {
        loadingDialog.dismiss();
        if (result != null && !TextUtils.isEmpty(result.msg)) {
            ToastManager.getInstance().showToast(result.msg);
        } else {
            ToastManager.getInstance().showToastCenter(getResources().getString(R.string.publish_failure), ToastManager.TOAST_TYPE.ERROR);
        }
    }

    /**
     * Image upload error, using the same message-or-fallback choice as the voice case.
     */
    @Override
    public void showImagesUploaded(UploadImagesResult result) {
        loadingDialog.dismiss();
        if (result != null && !TextUtils.isEmpty(result.msg)) {
            ToastManager.getInstance().showToastCenter(result.msg, ToastManager.TOAST_TYPE.ERROR);
        } else {
            ToastManager.getInstance().showToastCenter(getResources().getString(R.string.picture_upload_failure), ToastManager.TOAST_TYPE.ERROR);
        }
    }

    /**
     * Handles taps in the photo grid: tapping a photo opens the browser, and deleting removes the
     * entry from both lists.
     */
    private PhotoAlbumAdapter.OnPhotoActionListener photoAdapterListener = new PhotoAlbumAdapter.OnPhotoActionListener() {
        @Override
        public void onPhotoClicked(int position) {
            // Each path is wrapped as a selected Photo so the browser gets the full current set,
            // opened at the tapped index; request code 1 sends its answer to handlePhotoResult.
            ArrayList<Photo> photolist = new ArrayList<>();
            for (int i = 0; i < photoPaths.size(); i++) {
                Photo photo = new Photo();
                photo.path = photoPaths.get(i);
                photo.selected = true;
                photolist.add(photo);
            }
            Intent intent = new Intent(QuestionActivity.this, PhotoBrowserActivity.class);
            intent.putExtra("photolist", photolist);
            intent.putExtra("browsermode", 2);
            intent.putExtra("photoindex", position);
            startActivityForResult(intent, 1);
        }

        @Override
        public void onDeleteClicked(int position) {
            // The bounds checks stop an out-of-range position from throwing, and both lists drop
            // the same index so they stay aligned.
            if (position < photoPaths.size())
                photoPaths.remove(position);
            if (position < photoUploadTypes.size()) {
                photoUploadTypes.remove(position);
            }
            onRefreshData();
        }
    };

    /**
     * Only RESULT_OK is handled, so a cancelled camera or browser leaves the lists untouched; code
     * 0 is the camera and code 1 is the photo browser.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (resultCode == RESULT_OK && (requestCode == 0 || requestCode == 1)) {
            handlePhotoResult(requestCode, intent);
        }
    }

    private void handlePhotoResult(int requestCode, Intent intent) {
        if (requestCode == 0) {
            // A missing or never-written camera file means nothing is added.
            if (photoFile != null && photoFile.exists()) {
                // Rotation runs asynchronously into a fresh temp jpg, and the rotated copy is
                // stored rather than photoFile. Its type is null because camera shots carry no
                // picker choice, so isCompressUpload skips them.
                ImageUtils.rotateImageAsync(this, photoFile, FileUtils.createTempImageFile(this, "jpg"), new ImageUtils.RotateCallback() {
                    @Override
                    public void finishRotate(File rotateImageFile) {
                        photoPaths.add(rotateImageFile.getAbsolutePath());
                        photoUploadTypes.add(null);
                        onRefreshData();
                    }
                });
            }
        } else {
            // The browser returns the photos still kept. An unchanged count means nothing is
            // rebuilt; otherwise both lists are rebuilt in the returned order, and each path gets
            // back its old upload type. Example: paths [a, b, c] with types [true, null, true] and
            // a return of [a, c] give types [true, true].
            List<Photo> photos = (List<Photo>) intent.getSerializableExtra("photolist");
            if (photos.size() != photoPaths.size()) {
                List<String> oldPaths = new ArrayList<>(photoPaths);
                List<Boolean> oldTypes = new ArrayList<>(photoUploadTypes);
                photoPaths.clear();
                photoUploadTypes.clear();
                for (int i = 0; i < photos.size(); i++) {
                    Photo photo = photos.get(i);
                    photoPaths.add(photo.path);
                    // indexOf finds the first match, so a repeated path takes the type of its
                    // first occurrence, and a path not seen before gets null.
                    int oldIndex = oldPaths.indexOf(photo.path);
                    photoUploadTypes.add(oldIndex >= 0 && oldIndex < oldTypes.size() ? oldTypes.get(oldIndex) : null);
                }
                onRefreshData();
            }
        }
    }

    /**
     * Asks before discarding the draft. Only the right button (确定) finishes the screen, and the
     * left one leaves it open. Back and outside touches cannot close the dialog, so the user must
     * pick a button.
     */
    private void showCancelEditDialog() {
        Dialog cancelDialog = CustomDialogs.showTitleAndButtonsDialog(this, "确定放弃此次编辑？",
                Gravity.CENTER,
                "取消", R.color.cl_0082fe,
                "确定", R.color.cl_999999,
                new CustomDialog.CustomDialogClickListener() {
                    @Override
                    public void onCustomDialogClick(CustomDialog.DialogButton which) {
                        switch (which) {
                            case RIGHT:
                                QuestionActivity.this.finish();
                                break;
                            default:
                                break;
                        }
                    }
                });
        cancelDialog.setCancelable(false);
        cancelDialog.setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question);
        // Binding first makes the @BindView fields usable by the init calls below.
        unbinder = ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy; topic and album choices arrive through
        // these subscriptions.
        EventBus.getDefault().register(this);
        presenter = new PostSubmitter(this);
        initView();
        // The album must be set up before initData, because fillEditData in edit mode refreshes
        // photoAlbumView.
        initPhotoAlbum();
        initData();
    }

    /**
     * Gives the adapter photoPaths and the tap listener; the grid's add tile opens the same
     * camera-or-album chooser as the open_album button.
     */
    private void initPhotoAlbum() {
        photoAdapter = new PhotoAlbumAdapter(this);
        photoAdapter.setListener(photoAdapterListener);
        photoAdapter.setData(photoPaths);
        photoAlbumView.setAdapter(photoAdapter);
        photoAlbumView.setOnItemActionListener(new AddPhotoAlbumView.OnItemActionListener() {
            @Override
            public void onAddClicked() {
                showPhotoSourceDialog();
            }
        });
    }

    /**
     * Makes the text box focusable and forces the soft keyboard up; reached when the area below
     * the text is tapped.
     */
    private void showKeyboard() {
        mQuestionContent.setFocusable(true);
        mQuestionContent.setFocusableInTouchMode(true);
        mQuestionContent.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(mQuestionContent, InputMethodManager.SHOW_FORCED);
    }

    /**
     * Loads the edited question's text. If the question has images, it replaces both photo lists
     * with each image URL and a null upload type.
     */
    private void fillEditData() {
        mQuestionContent.setText(questionBean.questionTextContent);
        if (questionBean != null && questionBean.questionImageContent.size() > 0) {
            photoPaths.clear();
            photoUploadTypes.clear();
            for (ImageBean bean : questionBean.questionImageContent) {
                photoPaths.add(bean.url);
                photoUploadTypes.add(null);
            }
        }
        photoAlbumView.refresh();
    }

    /**
     * New mode builds an empty bean with the given subject id (-1 when absent) and any preset
     * topic, which is shown as "# name". Without a topic name, the title view keeps its layout
     * text.
     */
    private void initData() {
        int sourceType = getIntent().getIntExtra(EXTRA_SOURCE_TYPE, -1);
        if (sourceType == SOURCE_TYPE_EDIT) {
            questionBean = (EditQuestionAndAnswerBean) getIntent().getSerializableExtra(EXTRA_QUESTION_DATA);
            fillEditData();
        } else {
            int subjectId = getIntent().getIntExtra(EXTRA_SUBJECT_ID, -1);
            String topicName = getIntent().getStringExtra(EXTRA_TOPIC_NAME);
            String topicId = getIntent().getStringExtra(EXTRA_TOPIC_ID);
            questionBean = new EditQuestionAndAnswerBean();
            questionBean.subjectId = subjectId;
            if (!TextUtils.isEmpty(topicName)) {
                questionBean.topicTitle = topicName;
                mTopicTitle.setText("# " + topicName);
            }
            if (!TextUtils.isEmpty(topicId)) {
                questionBean.topicId = topicId;
            }
        }
    }

    /**
     * Undoes the EventBus registration and view binding made in onCreate; the view fields are null
     * afterwards.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }

    /**
     * Launches the picker with the current paths preselected, a cap of nine, this screen's event
     * key and the last upload type. It is started without a request code, so the picks come back
     * through onEvent(AlbumPhotoSelectEvent).
     */
    public void openAlbum() {
        Intent intent = new Intent(this, AlbumPhotoWallActivity.class);
        ArrayList<String> chosenPhoto = new ArrayList<>();
        for (int i = 0; i < photoPaths.size(); i++) {
            chosenPhoto.add(photoPaths.get(i));
        }
        intent.putExtra("photoselectlist", chosenPhoto);
        intent.putExtra("maxselectphotonum", 9);
        intent.putExtra("eventkey", getEventKey());
        intent.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
        intent.putExtra("photo_upload_type", photoUploadType);
        startActivity(intent);
    }

    private void initView() {
        mQuestionContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Keeps a live 140-character countdown and tints submit blue once there is text,
                // grey when it is empty. Example: 25 characters show "115".
                if (s.length() == 0) {
                    mSubmit.setTextColor(getResources().getColor(R.color.cl_999999));
                    mSurplusText.setText("140");
                } else {
                    mSubmit.setTextColor(getResources().getColor(R.color.cl_0082fe));
                    mSurplusText.setText(String.valueOf(140 - s.length()));
                }
            }
        });
    }

    /**
     * Explains a denied permission; id is the message string resource, and the right button opens
     * this app's system settings page.
     */
    private void showPermissionDialog(int id) {
        CustomDialogs.showTitleDialog(this,
                getResources().getString(R.string.permission_request_title),
                getResources().getString(id),
                getResources().getString(R.string.cancel_text),
                getResources().getString(R.string.permission_setting),
                new CustomDialog.CustomDialogClickListener() {
                    @Override
                    public void onCustomDialogClick(CustomDialog.DialogButton which) {
                        if (which == CustomDialog.DialogButton.RIGHT) {
                            AppUtils.openOwnAppSettings(QuestionActivity.this);
                        }
                    }
                }).show();
    }

    /**
     * Chooser between camera and album. Each branch logs the tap, then either asks for its
     * permission, which continues in onRequestPermissionsResult, or proceeds at once if the
     * permission is already granted.
     */
    private void showPhotoSourceDialog() {
        CustomDialogs.showSelectDialog(this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.view_custom_selector_first:
                        StatLogger.logInfo("Release_Camera");
                        if (ContextCompat.checkSelfPermission(QuestionActivity.this, android.Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(QuestionActivity.this, new String[]{android.Manifest.permission.CAMERA}, REQUEST_CAMERA_PERMISSION);
                        } else {
                            StatLogger.logInfo("questions_photograph");
                            selectPicFromCamera();
                        }
                        break;

                    case R.id.view_custom_selector_second:
                        StatLogger.logInfo("Release_Picture");
                        if (ContextCompat.checkSelfPermission(QuestionActivity.this, android.Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                            // The system prompt is always requested. A denial after "don't ask
                            // again" is handled in onRequestPermissionsResult.
                            ActivityCompat.requestPermissions(QuestionActivity.this, new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_STORAGE_PERMISSION);
                        } else {
                            StatLogger.logInfo("questions_album");
                            openAlbum();
                        }
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Back never reaches super.onKeyDown; it only opens the discard dialog, so leaving goes
     * through that dialog's confirm button.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                showCancelEditDialog();
                return false;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    @OnClick({R.id.submit, R.id.topic_title, R.id.back, R.id.open_album, R.id.bottom_contain})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.submit:
                // preventRepeatedClick, keyed by the submit view's id, stops quick repeated taps
                // from sending several submits.
                if (ClickUtils.preventRepeatedClick(mSubmit.getId())) {
                    MobclickStatistics.getInstance().onEvent("Questions_release");
                    submitQuestion();
                }
                break;
            case R.id.bottom_contain:
                showKeyboard();
                break;
            case R.id.open_album:
                // Nine is the photo cap here, the same number sent to the picker as
                // maxselectphotonum.
                if (photoPaths != null && photoPaths.size() >= 9) {
                    ToastManager.getInstance().showToast(getResources().getString(R.string.no_more_than_nine_photos));
                    break;
                }
                showPhotoSourceDialog();
                break;
            case R.id.topic_title:
                // The chosen topic comes back as a SelectTopicEvent.
                ActivityNavigator.openSelectTopic(this, questionBean.subjectId);
                break;
            case R.id.back:
                showCancelEditDialog();
                break;
        }
    }

    /**
     * 拍照获取图片
     */
    public void selectPicFromCamera() {
        // Shows an error and does not open the camera when there is no external storage.
        if (!DeviceUtils.isExitsSdcard()) {
            showToast(getString(R.string.album_photo_picker_no_exist_sdcard), ToastManager.TOAST_TYPE.ERROR);
            return;
        }
        // photoFile is kept for handlePhotoResult, and mkdirs makes sure its folder exists before
        // the camera app writes to it.
        photoFile = FileUtils.createImageFile(this, imageSuffix);
        photoFile.getParentFile().mkdirs();
        Uri photoUri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", photoFile) : Uri.fromFile(photoFile);
        startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, photoUri), 0);
    }

    /**
     * Checks run in order: network, non-empty trimmed text, then sensitive words. Any failure
     * shows a toast and stops before the loading dialog. Otherwise the presenter gets the subject,
     * topic, text, photoPaths, the edited question's images and the compression flag.
     */
    private void submitQuestion() {
        if (!NetworkUtils.isConnected(this)) {
            ToastManager.getInstance().showToastCenter(R.string.no_internet_available, ToastManager.TOAST_TYPE.ERROR);
            return;
        }
        String content = mQuestionContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastManager.getInstance().showToast("请填写文字");
            return;
        }
        if (SensitiveWordHelper.getInstance().containsSensitiveWord(content)) {
            ToastManager.getInstance().showToast(R.string.contain_sensitive_words_warning);
            return;
        }
        // Not cancelable, so it stays until a presenter callback dismisses it.
        loadingDialog = CustomDialogs.showProgressDialog(this, "正在提交...", false, false);
        if (loadingDialog != null)
            loadingDialog.show();
        presenter.publishAnswer(1,
                questionBean.subjectId,
                questionBean.topicId,
                null,
                null,
                content,
                photoPaths,
                questionBean.questionImageContent,
                null,
                null, isCompressUpload());
    }

    /**
     * With no thread mode set, EventBus delivers this on the posting thread. An empty topicId
     * resets the label to the "选择话题" placeholder.
     */
    @Subscribe
    public void onEvent(SelectTopicEvent topicEvent) {
        questionBean.topicId = topicEvent.topicBean.topicId;
        if (TextUtils.isEmpty(questionBean.topicId)) {
            mTopicTitle.setText("# 选择话题");
        } else {
            mTopicTitle.setText(String.valueOf("# " + topicEvent.topicBean.topicTitle));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AlbumPhotoSelectEvent event) {
        // Events carrying another key, or none, are ignored.
        if (event != null && event.getEventKey() != null && event.getEventKey().equals(getEventKey())) {
            List<String> photos = event.photos;
            // The event's upload type is kept both as the type for each new path and as the
            // default for the next picker launch.
            photoUploadType = event.selectUploadType;
            for (int i = 0; i < photos.size(); i++) {
                String photo = photos.get(i);
                photoPaths.add(photo);
                photoUploadTypes.add(photoUploadType);
            }
            // The new photos appear through onRefreshData in onResume. If this screen is not in
            // front, QuestionActivity is started again.
            if (!CoffeeHelper.isTopActivity(this)) {
                Intent intent = new Intent(QuestionActivity.this, QuestionActivity.class);
                startActivity(intent);
            }
        }
    }

    /**
     * 是否为压缩上传
     */
    public boolean isCompressUpload() {
        // With no picker photos, compression is used. Otherwise the first picker photo decides
        // for all of them; camera and loaded photos hold null and are skipped. For example,
        // [true, false] means original upload, so this returns false.
        if (photoUploadTypes != null) {
            for (Boolean type : photoUploadTypes) {
                if (type != null) {
                    return !type;
                }
            }
        }
        return true;
    }

    /**
     * Redraws the photo grid; called after either photo list changes.
     */
    @Override
    protected void onRefreshData() {
        photoAlbumView.refresh();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshing on resume shows photos added by the picker event while this screen was in the
        // background.
        onRefreshData();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case REQUEST_STORAGE_PERMISSION:
                // grantResults can be empty when the request was interrupted, hence the length
                // check. A storage denial points to settings only when the prompt can no longer be
                // shown; a camera denial always points to settings.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openAlbum();
                } else if (!ActivityCompat.shouldShowRequestPermissionRationale(QuestionActivity.this, android.Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    showPermissionDialog(R.string.first_open_storage_permission);
                }
                break;
            case REQUEST_CAMERA_PERMISSION:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    selectPicFromCamera();
                } else {
                    showPermissionDialog(R.string.first_open_camera_permission);
                }
        }
        // The superclass is still told about every request code, including these two.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

}
