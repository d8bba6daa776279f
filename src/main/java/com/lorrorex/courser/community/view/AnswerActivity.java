/*
 * Screen for writing a new answer to a community question or editing an existing one, chosen by
 * EXTRA_SOURCE_TYPE. In create mode the question comes serialized in the intent; in edit mode the
 * answer id is loaded through detailPresenter and returns in showQuestion. Both paths fill
 * editBean and then call fillQuestionView. The user then adds text, photos (camera, album picker
 * or photo browser) and voice clips (record dialog); imagePaths and photoSelectFlags are kept
 * index-aligned throughout. submitAnswer validates the text and hands everything to PostSubmitter,
 * whose callbacks dismiss the progress dialog and then either post CommunityAnswerQuestionEvent
 * and finish or show a failure toast.
 */
package com.lorrorex.courser.community.view;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.lorrorex.base.error.BaseErrorView;
import com.lorrorex.base.dialog.CustomDialog;
import com.lorrorex.base.user.Session;
import com.lorrorex.base.util.AppRes;
import com.lorrorex.base.util.ClickUtils;
import com.lorrorex.base.util.DeviceUtils;
import com.lorrorex.base.util.NetworkUtils;
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.courser.R;
import com.lorrorex.courser.album.view.albumphotopicker.AlbumPhotoWallActivity;
import com.lorrorex.courser.album.view.albumphotopicker.PhotoBrowserActivity;
import com.lorrorex.courser.album.view.albumphotopicker.Photo;
import com.lorrorex.courser.analytics.StatLogger;
import com.lorrorex.courser.bean.community.EditQuestionAndAnswerBean;
import com.lorrorex.courser.bean.community.ImageBean;
import com.lorrorex.courser.bean.community.QuestionAndAnswerData;
import com.lorrorex.courser.bean.community.SaveAnswerResult;
import com.lorrorex.courser.bean.community.SaveQuestionResult;
import com.lorrorex.courser.bean.community.SelectQuestionListBean;
import com.lorrorex.courser.bean.community.UploadImagesResult;
import com.lorrorex.courser.bean.community.UploadVoiceResult;
import com.lorrorex.courser.bean.community.VoiceBean;
import com.lorrorex.courser.coffee.view.widget.ninegrid.NineGridLayout;
import com.lorrorex.courser.common.util.AppUtils;
import com.lorrorex.courser.common.util.FileUtils;
import com.lorrorex.courser.common.util.ImageUtils;
import com.lorrorex.courser.common.util.SensitiveWordHelper;
import com.lorrorex.courser.common.view.customedialog.CustomDialogs;
import com.lorrorex.courser.common.view.voiceview.VoiceContainView;
import com.lorrorex.courser.common.view.widget.AddPhotoAlbumView;
import com.lorrorex.courser.community.weight.RecordContainView;
import com.lorrorex.courser.eventbus.cafe.AlbumPhotoSelectEvent;
import com.lorrorex.courser.eventbus.community.CommunityAnswerQuestionEvent;
import com.lorrorex.courser.photoalbum.PhotoAlbumAdapter;
import com.lorrorex.courser.community.contract.AnswerQuestionContract;
import com.lorrorex.courser.community.contract.QuestionAnswerContract;
import com.lorrorex.courser.community.presenter.PostSubmitter;
import com.lorrorex.courser.community.presenter.QuestionAndAnswerPresenterImpl;
import com.lorrorex.courser.coffee.util.CoffeeHelper;
import com.lorrorex.courser.coffee.util.VoicePlayer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 功能：社区回答页面。
 */

public class AnswerActivity extends CommunityBaseActivity implements AnswerQuestionContract.AnswerQuestionView,
        QuestionAnswerContract.QuestionAnswerView {

    @BindView(R.id.question_text)
    TextView mQuestionText;
    @BindView(R.id.arrow_open)
    ImageView mArrowOpen;
    @BindView(R.id.arrow_close)
    ImageView mArrowClose;
    @BindView(R.id.question_supplement)
    RelativeLayout mQuestionSupplement;
    @BindView(R.id.nineGridLayout)
    NineGridLayout mNineGridLayout;
    @BindView(R.id.question_contain)
    RelativeLayout mQuestionContain;
    @BindView(R.id.topic_title)
    TextView mTopicTitle;
    @BindView(R.id.answer_content)
    EditText mAnswerContent;
    @BindView(R.id.scrollView)
    ScrollView mScrollView;
    @BindView(R.id.surplus_text)
    TextView mSurplusText;
    @BindView(R.id.open_album)
    ImageView mOpenAlbum;
    @BindView(R.id.record)
    ImageView mRecord;
    @BindView(R.id.submit)
    TextView mSubmit;
    @BindView(R.id.bottom_contain)
    ConstraintLayout mBottomContain;
    @BindView(R.id.photoAlbumView)
    AddPhotoAlbumView photoAlbumView;
    @BindView(R.id.rootView)
    RelativeLayout rootView;
    @BindView(R.id.voiceContainView)
    VoiceContainView mVoiceContainView;
    /**
     * Bound in onCreate and released in onDestroy after EventBus is unregistered.
     */
    private Unbinder unbinder;

    /**
     * Camera capture does not use any of these codes; selectPicFromCamera starts with request code
     * 0, which onActivityResult and handlePhotoResult test for as a literal.
     */
    private final static int REQUEST_PHOTO_BROWSER = 0x01;
    private final static int REQUEST_CAMERA_PERMISSION = 0x02;
    /**
     * Only onRequestPermissionsResult reads this code; EasyPermissions.requestPermissions in the
     * record click sends it.
     */
    private final static int REQUEST_RECORD_PERMISSION = 0x03;

    //数据来源
    public final static int SOURCE_TYPE_CREATE = 0;
    /**
     * Any other value, including the -1 default when the extra is missing, makes initData take the
     * create path.
     */
    public final static int SOURCE_TYPE_EDIT = 1;
    public final static String EXTRA_SOURCE_TYPE = "source_type";
    /**
     * Read only in edit mode; in create mode answerId stays null and is passed to publishAnswer
     * that way.
     */
    public final static String EXTRA_ANSWER_ID = "answer_id";
    /**
     * Required in create mode, because initData reads its fields without a null check.
     */
    public final static String EXTRA_QUESTION_DATA = "question_data";

    /**
     * All four are checked as one group, both before opening the recorder and after the permission
     * result, so holding only some of them never opens the record dialog.
     */
    private String[] recordPermissions = {Manifest.permission.RECORD_AUDIO,
            Manifest.permission.MODIFY_AUDIO_SETTINGS,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    /**
     * Publishes the answer; its results arrive in showAnswerSaved, showAnswerPublished,
     * showImagesUploaded and showVoiceUploaded.
     */
    private PostSubmitter submitPresenter;
    /**
     * Loads an existing answer for editing, from initData and again from onRefreshData; the result
     * arrives in showQuestion or showEmpty.
     */
    private QuestionAndAnswerPresenterImpl detailPresenter;
    private PhotoAlbumAdapter photoAdapter;

    /**
     * Local file paths from camera or picker, or existing image URLs in edit mode; the photo
     * adapter shows them and the browser and picker receive copies.
     */
    private List<String> imagePaths = new ArrayList<>();
    /**
     * Upload-type choice from the most recent picker event, sent back to the picker so it opens
     * with the same choice.
     */
    private boolean photoUploadType = false;
    /**
     * Holds one entry per photo in imagePaths: the picker's upload-type flag, or null for photos
     * from other sources.
     */
    private List<Boolean> photoSelectFlags = new ArrayList<>();

    /**
     * Replaced whenever RecordContainView reports a new list; three or more entries hide the
     * record button.
     */
    private List<VoiceBean> voiceList = new ArrayList<>();
    /**
     * Created once by showRecordDialog and reused, so recordContainView stays inside the same
     * dialog.
     */
    private Dialog recordDialog;
    private RecordContainView recordContainView;
    private SelectQuestionListBean questionBean;

    /**
     * Set only in edit mode and reused by onRefreshData to retry loading.
     */
    private String answerId;
    /**
     * Measured once after the first layout of the question text; the expand/collapse toggle uses
     * it to restore the full height.
     */
    private int questionLineCount;
    /**
     * Set by selectPicFromCamera before the capture starts and read back when request code 0
     * returns.
     */
    private File cameraFile;
    /**
     * Assigned in submitAnswer; every publish callback dismisses it, so those callbacks rely on a
     * submission having been started.
     */
    private Dialog loadingDialog;

    /**
     * Holds the question and any existing answer in one shape for both entry modes; the toggle and
     * submit read it, so it must be set before they run.
     */
    private EditQuestionAndAnswerBean editBean;

    /**
     * Chooses the entry mode and ends, now or after loading, in fillQuestionView.
     */
    private void initData() {
        if (getIntent().getIntExtra(EXTRA_SOURCE_TYPE, -1) == SOURCE_TYPE_EDIT) {
            //编辑修改入口
            setupErrorView(rootView);
            // The loading state stays until the presenter calls showQuestion or showEmpty.
            setupErrorView(BaseErrorView.ErrorState.Loading);
            answerId = getIntent().getStringExtra(EXTRA_ANSWER_ID);
            detailPresenter.openQuestion(answerId);
        } else {
            //从答题筛选进入
            questionBean = (SelectQuestionListBean) getIntent().getSerializableExtra(EXTRA_QUESTION_DATA);
            // Create mode fills only the question fields, so answer text, voices and images start
            // out unset.
            editBean = new EditQuestionAndAnswerBean();
            editBean.subjectId = questionBean.subjectId;
            editBean.questionId = questionBean.questionId;
            editBean.questionTextContent = questionBean.questionTextContent;
            editBean.topicId = questionBean.topicId;
            editBean.topicTitle = questionBean.topicTitle;
            editBean.questionImageContent = questionBean.imageDetailList;
            fillQuestionView(editBean);
        }
    }

    private void initView() {

        //监听回车键
        mAnswerContent.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Enter is handled by hand: on key down a CRLF pair is inserted at the selection
                // end.
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    if (event.getAction() == KeyEvent.ACTION_DOWN) {
                        int position = mAnswerContent.getSelectionEnd();
                        Editable editable = mAnswerContent.getEditableText();
                        editable.insert(position, "\r\n");
                    }
                    // Both down and up events for Enter are consumed, so the default Enter
                    // handling never runs on this field.
                    return true;
                }
                return false;
            }
        });

        mAnswerContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter shows what is left of 1000 characters; for example, 37 typed
                // characters show 963. The submit text turns grey when empty and blue otherwise,
                // but submitAnswer does its own empty check.
                if (s.length() == 0) {
                    mSubmit.setTextColor(getResources().getColor(R.color.cl_999999));
                    mSurplusText.setText(String.valueOf(1000));
                } else {
                    mSubmit.setTextColor(getResources().getColor(R.color.cl_0082fe));
                    mSurplusText.setText(String.valueOf(1000 - s.length()));
                }
            }
        });

        mVoiceContainView.setOnViewClickListener(new VoiceContainView.VoiceItemClickListener() {
            @Override
            public void onVoiceClick(View view, int position) {
                //点击语音回调，显示播放dialog
                recordContainView.setVoiceIndex(voiceList, position);
                showRecordDialog();
            }
        });

        // Created after the voice click listener above is set, which is fine because that listener
        // reads the field only when clicked.
        recordContainView = new RecordContainView(this);
        recordContainView.setOnViewClickListener(new RecordContainView.RecordListener() {
            @Override
            public void onVoiceListChanged(List<VoiceBean> list) {

                // The list is copied into voiceList instead of kept, so later changes to the
                // callback's list do not affect what is submitted.
                voiceList.clear();
                voiceList.addAll(list);
                mVoiceContainView.setVoiceData(AnswerActivity.this, list);

                // Caps new recordings at three clips; for example, a list of 3 hides the record
                // button and deleting one shows it again.
                if (list.size() >= 3) {
                    mRecord.setVisibility(View.GONE);
                } else {
                    mRecord.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onStateChanged(RecordContainView.RecordState state) {
                // Only RECORD_CLOSE is handled; other states change nothing here.
                switch (state) {
                    case RECORD_CLOSE:
                        //点击录音X关闭
                        if (recordDialog != null && recordDialog.isShowing()) {
                            recordDialog.dismiss();
                        }
                        break;
                }
            }
        });

    }

    /**
     * Used by both the back key and the back button.
     */
    private void showDiscardDialog() {
        Dialog dialog = CustomDialogs.showTitleAndButtonsDialog(AnswerActivity.this, "确定放弃此次编辑？", 17, "取消", R.color.cl_0082fe,
                "确定", R.color.cl_999999, new CustomDialog.CustomDialogClickListener() {
            @Override
            public void onCustomDialogClick(CustomDialog.DialogButton dialogButton) {
                switch (dialogButton) {
                    case RIGHT:
                        finish();
                        break;
                    default:
                        break;
                }
            }
        });
        // Outside taps and the back key cannot close it, so the user must pick one of the two
        // buttons; only RIGHT finishes the activity.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mAnswerContent.getWindowToken(), 0);
    }

    /**
     * Must run before initData, because fillQuestionView may call refreshPhotoAlbum on the adapter
     * set here.
     */
    private void initPhotoAlbum() {
        // 设置adapter
        photoAdapter = new PhotoAlbumAdapter(this);
        photoAdapter.setListener(photoAdapterListener);
        photoAdapter.setData(imagePaths);
        photoAlbumView.setAdapter(photoAdapter);
        // The add tile opens the source dialog directly, without the nine-photo check the album
        // button performs.
        photoAlbumView.setOnItemActionListener(new AddPhotoAlbumView.OnItemActionListener() {
            @Override
            public void onAddClicked() {
                //选择图片
                showPhotoSourceDialog();
            }
        });
    }


    /**
     * Shows the question collapsed and loads any answer text, voices and images already in the
     * bean.
     */
    private void fillQuestionView(final EditQuestionAndAnswerBean bean) {
        mQuestionText.setText(bean.questionTextContent);
        // Line count is known only after layout, so a one-shot layout listener reads it and
        // removes itself at once.
        mQuestionText.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                questionLineCount = mQuestionText.getLineCount();
                mQuestionText.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // For example, a 5-line question is cut to 2 lines with an ellipsis and shows the
                // arrow. A 1-line question shows the arrow only if there is a topic or images to
                // reveal; otherwise the arrow is invisible but still takes up space.
                if (questionLineCount > 2) {
                    mQuestionText.setLines(2);
                    mQuestionText.setEllipsize(TextUtils.TruncateAt.END);
                    mArrowClose.setVisibility(View.VISIBLE);
                } else if (!TextUtils.isEmpty(bean.topicTitle) || (bean.getQuestionImageList() != null && bean.getQuestionImageList().size() != 0)) {
                    mArrowClose.setVisibility(View.VISIBLE);
                } else {
                    mArrowClose.setVisibility(View.INVISIBLE);
                }
            }
        });
        mTopicTitle.setText(bean.topicTitle);
        mTopicTitle.setVisibility(TextUtils.isEmpty(bean.topicTitle) ? View.GONE : View.VISIBLE);

        mNineGridLayout.setImagesData(bean.getQuestionImageList());
        // The supplement (topic and image grid) is hidden only after the grid's first layout pass,
        // and the listener removes itself so later layouts do not hide it again.
        mNineGridLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mNineGridLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                mQuestionSupplement.setVisibility(View.GONE);
            }
        });

        //初始化答案数据
        mAnswerContent.setText(bean.answerTextContent);

        // Voices are replaced only when the bean has some, so an empty answer leaves the current
        // list as it is.
        if (bean.answerVoiceContent != null && bean.answerVoiceContent.size() > 0) {
            voiceList.clear();
            voiceList.addAll(bean.answerVoiceContent);
            mVoiceContainView.setVoiceData(this, voiceList);
        }
        // This visibility is set again a few lines below with a teacher check added, and that
        // later setting wins.
        if (voiceList != null && voiceList.size() >= 3) {
            mRecord.setVisibility(View.GONE);
        } else {
            mRecord.setVisibility(View.VISIBLE);
        }

        // Existing images are added with null flags, so isOriginalUpload ignores them and only
        // picker photos decide.
        if (bean.answerImageContent != null && bean.answerImageContent.size() > 0) {
            imagePaths.clear();
            photoSelectFlags.clear();
            for (ImageBean imageBean : bean.answerImageContent) {
                imagePaths.add(imageBean.url);
                photoSelectFlags.add(null);
            }
            refreshPhotoAlbum();
        }
        //只允许老师添加语音答案
        mRecord.setVisibility((Session.initInstance().isTeacher() || Session.initInstance().communityIsTeacher()) && voiceList.size() < 3 ? View.VISIBLE : View.GONE);
    }

    /**
     * RIGHT opens this app's system settings page so a denied permission can be granted there; the
     * other button just closes the dialog.
     */
    private void showPermissionDialog(int stringId) {
        CustomDialogs.showTitleDialog(this, getResources().getString(R.string.permission_request_title),
                getResources().getString(stringId), getResources().getString(R.string.cancel_text),
                getResources().getString(R.string.permission_setting),
                new CustomDialog.CustomDialogClickListener() {
                    @Override
                    public void onCustomDialogClick(CustomDialog.DialogButton dialogButton) {
                        if (dialogButton == CustomDialog.DialogButton.RIGHT) {
                            AppUtils.openOwnAppSettings(AnswerActivity.this);
                        }
                    }
                });
    }

    /**
     * Called after every change to imagePaths and again in onResume.
     */
    protected void refreshPhotoAlbum() {
        photoAlbumView.notifyDataChanged();
    }

    /**
     * First call builds a bottom-aligned, full-width dialog around recordContainView; later calls
     * only show it again.
     */
    private void showRecordDialog() {
        if (null == recordDialog) {
            recordDialog = new Dialog(this, R.style.DataSheet);
            Window dataDialogWindow = recordDialog.getWindow();

            WindowManager.LayoutParams lp = dataDialogWindow.getAttributes();
            lp.x = 0; // 新位置X坐标
            lp.y = -1000; // 新位置Y坐标
            lp.gravity = Gravity.BOTTOM;
            lp.width = 80;
            dataDialogWindow.getDecorView().setPadding(0, 0, 0, 0);
            lp.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度
            dataDialogWindow.setAttributes(lp);

            recordDialog.onWindowAttributesChanged(lp);
            recordDialog.setContentView(recordContainView);
            recordDialog.setCanceledOnTouchOutside(true);
            // Closing the dialog in any way pauses playback, so audio does not keep playing behind
            // the screen.
            recordDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

                @Override
                public void onDismiss(DialogInterface dialog) {
                    if (VoicePlayer.getInstance().isPlaying()) {
                        recordContainView.pausePlayback();
                    }
                }
            });
        }
        recordDialog.show();
    }

    private void showPhotoSourceDialog() {
        CustomDialogs.showSelectDialog(AnswerActivity.this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.view_custom_selector_first:
                        StatLogger.logInfo("Release_Camera");
                        // Without camera permission the request goes out and the result handler
                        // calls selectPicFromCamera if it is granted.
                        if (ContextCompat.checkSelfPermission(AnswerActivity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(AnswerActivity.this, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA_PERMISSION);
                        } else {
                            StatLogger.logInfo("answer_photograph");
                            selectPicFromCamera();
                        }
                        break;
                    case R.id.view_custom_selector_second:
                        StatLogger.logInfo("Release_Picture");

                        if (ContextCompat.checkSelfPermission(AnswerActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                            // The system prompt is always requested. A denial after "don't ask
                            // again" is handled in onRequestPermissionsResult.
                            // REQUEST_PHOTO_BROWSER doubles as the storage permission code.
                            // The two uses do not clash because permission results arrive in
                            // onRequestPermissionsResult, not onActivityResult.
                            ActivityCompat.requestPermissions(AnswerActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_PHOTO_BROWSER);
                        } else {
                            StatLogger.logInfo("answer_album");
                            openAlbumPicker();
                        }
                        break;
                }
            }
        });
    }

    /**
     * Initialized along with the object, so it exists when onCreate reaches initPhotoAlbum.
     */
    private PhotoAlbumAdapter.OnPhotoActionListener photoAdapterListener = new PhotoAlbumAdapter.OnPhotoActionListener() {
        @Override
        public void onPhotoClicked(int position) {
            // Every current image is passed as selected so the browser can show them all and let
            // the user unselect some.
            ArrayList<Photo> photoList = new ArrayList<>();
            for (int i = 0; i < imagePaths.size(); i++) {
                Photo photoBean = new Photo();
                photoBean.path = imagePaths.get(i);
                photoBean.selected = true;
                photoList.add(photoBean);
            }
            Intent intent = new Intent(AnswerActivity.this, PhotoBrowserActivity.class);
            intent.putExtra("photolist", photoList);
            intent.putExtra("browsermode", 2);
            intent.putExtra("photoindex", position);
            // The result returns through onActivityResult to handlePhotoResult, which rebuilds the
            // lists from the photos still selected.
            startActivityForResult(intent, REQUEST_PHOTO_BROWSER);
        }

        @Override
        public void onDeleteClicked(int position) {
            // Each list gets its own bounds check, so a position past the end of either list is
            // skipped for that list alone.
            if (position < imagePaths.size()) {
                imagePaths.remove(position);
            }
            if (position < photoSelectFlags.size()) {
                photoSelectFlags.remove(position);
            }
            refreshPhotoAlbum();
        }
    };

    /**
     * The checks run in order and stop at the first failure: network, non-empty trimmed text, then
     * sensitive words. Only after all pass is the progress dialog shown and the request sent.
     */
    private void submitAnswer() {

        if (!NetworkUtils.isConnected(AnswerActivity.this)) {
            ToastManager.getInstance().showToastCenter(R.string.no_internet_available, ToastManager.TOAST_TYPE.ERROR);
            return;
        }

        // Trimmed text is both checked and sent, so an answer of only spaces counts as empty.
        String contentString = mAnswerContent.getText().toString().trim();
        if (TextUtils.isEmpty(contentString)) {
            ToastManager.getInstance().showToast("请填写文字");
            return;
        }
        if (SensitiveWordHelper.getInstance().containsSensitiveWord(contentString)) {
            ToastManager.getInstance().showToast(R.string.contain_sensitive_words_warning);
            return;
        }

        loadingDialog = CustomDialogs.showProgressDialog(AnswerActivity.this, "正在提交...", false, false);
        if (loadingDialog != null) {
            loadingDialog.show();
        }

        // New image paths and voices go with the answer's original image and voice lists from
        // editBean, and the upload-type flag comes from isOriginalUpload.
        submitPresenter.publishAnswer(2, editBean.subjectId, editBean.topicId, editBean.questionId, answerId,
                contentString, imagePaths,editBean.answerImageContent, voiceList, editBean.answerVoiceContent, isOriginalUpload());
    }

    /**
     * Request code 0 means a camera capture; any other code reaching here is the photo browser
     * result.
     */
    private void handlePhotoResult(int requestCode, Intent data) {

        if (requestCode == 0) {
            //拍照
            if (null != cameraFile && cameraFile.exists()) {
                // The captured file is rotated into a new temp file in the background, and only
                // the rotated file's path is added, in the callback.
                final File targetFile = FileUtils.createTempFile(this, "jpg");

                //修正拍摄的图片的方向
                ImageUtils.rotateImageAsync(this, cameraFile, targetFile, new ImageUtils.RotateCallback() {
                    @Override
                    public void finishRotate(File file) {
                        imagePaths.add(file.getAbsolutePath());
                        photoSelectFlags.add(null);
                        refreshPhotoAlbum();
                    }
                });

            }
        } else {
            // 图片浏览返回
            //根据activity回来的数据计算photoList
            List<Photo> photoList = (List<Photo>) data.getSerializableExtra("photolist");
            // The lists are rebuilt only if the count changed, so a browser session that unselects
            // nothing leaves them as they are.
            if (photoList.size() != imagePaths.size()) {
                List<String> oldPaths = new ArrayList<>(imagePaths);
                List<Boolean> oldFlags = new ArrayList<>(photoSelectFlags);
                imagePaths.clear();
                photoSelectFlags.clear();
                for (int i = 0; i < photoList.size(); i++) {
                    Photo photo = photoList.get(i);
                    imagePaths.add(photo.path);
                    // Flags follow their paths by lookup. For example, paths [a, b, c] with flags
                    // [null, true, true] and a result of [a, c] give flags [null, true]. A path
                    // found only in the result gets null.
                    int oldIndex = oldPaths.indexOf(photo.path);
                    photoSelectFlags.add(oldIndex >= 0 && oldIndex < oldFlags.size() ? oldFlags.get(oldIndex) : null);
                }
                refreshPhotoAlbum();
            }
        }
    }

    /**
     * 当语音上传失败到服务器
     */
    @Override
    public void showVoiceUploaded(UploadVoiceResult result) {
        // Upload failure: the server message is shown if there is one, otherwise the generic
        // voice-upload failure text.
        loadingDialog.dismiss();
        if (null != result && !TextUtils.isEmpty(result.msg)) {
            ToastManager.getInstance().showToastCenter(result.msg, ToastManager.TOAST_TYPE.ERROR);
        } else {
            ToastManager.getInstance().showToastCenter(getResources().getString(R.string.voice_upload_failure),
                    ToastManager.TOAST_TYPE.ERROR);
        }
    }

    /**
     * 获取空数据
     */
    @Override
    public void showEmpty() {
        // In edit mode an empty load shows the error view, whose refresh action reaches
        // onRefreshData.
        setupErrorView(BaseErrorView.ErrorState.Error);
    }

    /**
     * 保存答案成功
     */
    @Override
    public void showAnswerSaved(SaveAnswerResult data) {
        // The event carries the question id so listeners can refresh, and it is posted before the
        // activity finishes.
        EventBus.getDefault().post(CommunityAnswerQuestionEvent.build(editBean.questionId));
        loadingDialog.dismiss();
        finish();
    }

    /**
     * 回答详情单问题
     */
    @Override
    public void showQuestion(QuestionAndAnswerData bean) {
        // Clears the loading state from initData and copies the nested question and answer parts
        // into a new editBean.
        hideErrorView();
        editBean = new EditQuestionAndAnswerBean();
        editBean.questionId = bean.rpbd.editAnswerOfQuestionResponse.questionId;
        editBean.questionTextContent = bean.rpbd.editAnswerOfQuestionResponse.questionTextContent;
        editBean.topicId = bean.rpbd.editAnswerOfQuestionResponse.topicId;
        editBean.topicTitle = bean.rpbd.editAnswerOfQuestionResponse.topicTitle;
        editBean.questionImageContent = bean.rpbd.editAnswerOfQuestionResponse.imageDetailList;
        editBean.answerTextContent = bean.rpbd.editAnswerResponse.answerTextContent;
        editBean.answerVoiceContent = bean.rpbd.editAnswerResponse.audioDetailRequestList;
        editBean.answerImageContent = bean.rpbd.editAnswerResponse.imageDetailList;
        fillQuestionView(editBean);
    }

    @Override
    public void showQuestionSaved(SaveQuestionResult data) {

    }

    @Override
    public void showQuestionPublished(SaveQuestionResult data) {

    }

    /**
     * 点击发布失败后回调方法
     */
    @Override
    public void showAnswerPublished(SaveAnswerResult result) {
        loadingDialog.dismiss();

        if (null != result && !TextUtils.isEmpty(result.msg)) {
            ToastManager.getInstance().showToastCenter(result.msg, ToastManager.TOAST_TYPE.ERROR);
        } else {
            ToastManager.getInstance().showToastCenter(getResources().getString(R.string.publish_failure),
                    ToastManager.TOAST_TYPE.ERROR);
        }
    }

    /**
     * 获取是否原图上传
     */
    public boolean isOriginalUpload() {
        if (null != photoSelectFlags && photoSelectFlags.size() > 0) {
            // Only the first picker flag decides, and the flag is inverted: the picker's selectUploadType
            // true means not original. For example, flags [true, false] give false, and [false]
            // gives true. Null entries are skipped; with no picker photos the answer defaults to true.
            for (Boolean flag : photoSelectFlags) {
                if (flag != null) {
                    return !flag;
                }
            }
        }
        return true;
    }

    @Override
    protected void onRefreshData() {
        // Retries the same load as edit-mode initData, using the stored answerId.
        detailPresenter.openQuestion(answerId);
    }

    /**
     * 当图片上传失败到服务器
     */
    @Override
    public void showImagesUploaded(UploadImagesResult result) {
        // Same failure handling as voice uploads, with the image failure text as fallback.
        loadingDialog.dismiss();
        if (null != result && !TextUtils.isEmpty(result.msg)) {
            ToastManager.getInstance().showToastCenter(result.msg, ToastManager.TOAST_TYPE.ERROR);
        } else {
            ToastManager.getInstance().showToastCenter(getResources().getString(R.string.picture_upload_failure),
                    ToastManager.TOAST_TYPE.ERROR);
        }
    }

    //选择要上传的图片
    public void openAlbumPicker() {
        // Started without a result code; the selection comes back as an AlbumPhotoSelectEvent
        // handled in onEvent.
        Intent intent = new Intent(this, AlbumPhotoWallActivity.class);
        ArrayList<String> photoSelectList = new ArrayList<String>();
        for (int i = 0; i < imagePaths.size(); i++) {
            photoSelectList.add(imagePaths.get(i));
        }
        // The current paths are sent so the picker can account for them within its limit of nine.
        intent.putExtra("photoselectlist", photoSelectList);
        intent.putExtra("maxselectphotonum", 9);
        // The picker puts this key on its event, and onEvent ignores events whose key does not
        // match.
        intent.putExtra("eventkey", AnswerActivity.class.getSimpleName());
        intent.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
        intent.putExtra("photo_upload_type", photoUploadType);
        startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, and only the camera and browser codes go on to
        // handlePhotoResult.
        if (resultCode == RESULT_OK && (requestCode == 0 || requestCode == REQUEST_PHOTO_BROWSER)) {
            handlePhotoResult(requestCode, data);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_answer);
        // Views must be bound before the init methods below use them.
        unbinder = ButterKnife.bind(this);

        // Presenters are created before initData, which calls detailPresenter at once in edit
        // mode.
        detailPresenter = new QuestionAndAnswerPresenterImpl(this);
        submitPresenter = new PostSubmitter(this);
        // Registered before the picker can be opened, so its selection event can reach onEvent.
        EventBus.getDefault().register(this);

        initView();
        initPhotoAlbum();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }

    /**
     * 选择完成图片後回调方法接受此消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AlbumPhotoSelectEvent event) {
        // Events from other screens using the same picker are filtered out by their key.
        if (null != event && event.getEventKey() != null
                && event.getEventKey().equals(AnswerActivity.class.getSimpleName())) {

            //选择完图片后，若本页面不在顶部则将其调到顶部显示
            List<String> photoList = event.photos;
            // The last event's choice is kept for the next picker launch and is also stored as
            // each new photo's flag.
            photoUploadType = event.selectUploadType;
            for (int i = 0; i < photoList.size(); i++) {
                String path = photoList.get(i);
                // New paths are added after existing ones without a redraw here; onResume calls
                // refreshPhotoAlbum when this screen returns to the front.
                imagePaths.add(path);
                photoSelectFlags.add(photoUploadType);
            }
            // If the picker is still in front, the activity is started again to bring this screen
            // forward.
            if (!CoffeeHelper.isTopActivity(this)) {
                Intent intent = new Intent(this, AnswerActivity.class);
                startActivity(intent);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back opens the confirm dialog instead of closing at once; leaving happens only through
        // that dialog's confirm button.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showDiscardDialog();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Storage result: granted opens the picker. A denial where the system will not show a
        // rationale, as after "don't ask again", sends the user to settings; other denials do
        // nothing.
        if (requestCode == REQUEST_PHOTO_BROWSER) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openAlbumPicker();
            } else if (!ActivityCompat.shouldShowRequestPermissionRationale(AnswerActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                showPermissionDialog(R.string.first_open_storage_permission);
            }
        } else if (requestCode == REQUEST_CAMERA_PERMISSION) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                selectPicFromCamera();
            } else {
                // Any camera denial offers the settings dialog.
                showPermissionDialog(R.string.first_open_camera_permission);
            }
        } else if (requestCode == REQUEST_RECORD_PERMISSION) {
            // All record permissions must be held before opening the recorder.
            if (EasyPermissions.hasPermissions(AnswerActivity.this, recordPermissions)) {
                // Opens the recorder only if every record permission is now held.
                showRecordDialog();
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Redraws the photo list each time the screen resumes, which picks up photos added by
        // onEvent while the picker was in front.
        refreshPhotoAlbum();
    }

    @OnClick({2131296450, 2131299725, 2131298346, 2131298767, 2131296426, 2131296427, 2131298682, 2131296409})
    public void onViewClicked(View view) {
        // One handler serves every bound click; ids without a case are ignored.
        switch (view.getId()) {
            case R.id.back:
                showDiscardDialog();
                break;
            case R.id.arrow_open:
            case R.id.arrow_close:
                if (mAnswerContent.hasFocus()) {
                    mAnswerContent.clearFocus();
                }
                // Supplement visibility is the toggle state: gone means collapsed, so the click
                // expands, and visible means expanded, so it collapses.
                if (mQuestionSupplement.getVisibility() == View.GONE) {
                    //展开
                    mQuestionText.setLines(questionLineCount);
                    mQuestionText.setEllipsize(null);
                    // With no topic and no images, only the text can grow. For example, a 5-line
                    // question is set to 5 lines and the arrow image changes, while a 2-line one
                    // leaves the arrows as they were.
                    if (TextUtils.isEmpty(editBean.topicTitle) && (editBean.getQuestionImageList() == null || editBean.getQuestionImageList().size() == 0)) {
                        //有更多非补充内容，收起显示向下箭头
                        if (questionLineCount > 2) {
                            mArrowClose.setVisibility(View.VISIBLE);
                            mArrowClose.setImageResource(R.drawable.arrow_open);
                            mArrowOpen.setVisibility(View.GONE);
                        }
                    } else {
                        //将补充内容显示，显示向上箭头
                        mArrowOpen.setVisibility(View.VISIBLE);
                        mArrowClose.setVisibility(View.INVISIBLE);
                    }
                    mQuestionSupplement.setVisibility(View.VISIBLE);
                } else {
                    //收起
                    if (questionLineCount > 2) {
                        // Collapsing a long question restores the two-line ellipsized view.
                        mQuestionText.setLines(2);
                        mQuestionText.setEllipsize(TextUtils.TruncateAt.END);
                        mArrowClose.setVisibility(View.VISIBLE);
                        mArrowClose.setImageResource(R.drawable.arrow_retract);
                    } else if (!TextUtils.isEmpty(editBean.topicTitle) || (editBean.getQuestionImageList() != null && editBean.getQuestionImageList().size() > 0)) {
                        mArrowClose.setVisibility(View.VISIBLE);
                    }
                    mQuestionSupplement.setVisibility(View.GONE);
                }
                // Scrolls back to the top so the question area is in view after the change.
                mScrollView.scrollTo(0, 0);
                break;
            case R.id.answer_content:
                // Makes the answer field focusable and focuses it on click.
                mAnswerContent.setFocusable(true);
                mAnswerContent.setFocusableInTouchMode(true);
                mAnswerContent.requestFocus();
                break;
            case R.id.open_album:
                // The album button stops at nine photos; for example, with 9 paths it shows a
                // toast and never opens the source dialog.
                if (null != imagePaths && imagePaths.size() >= 9) {
                    ToastManager.getInstance().showToast(getResources().getString(R.string.no_more_than_nine_photos));
                    return;
                }
                showPhotoSourceDialog();
                break;
            case R.id.record:
                // Resets the recorder to its initial state before each new recording session;
                // without permissions the request goes out and onRequestPermissionsResult opens
                // the dialog.
                if (EasyPermissions.hasPermissions(AnswerActivity.this, recordPermissions)) {
                    StatLogger.logInfo("answer_voice");
                    recordContainView.setRecordState(RecordContainView.RecordState.RECORD_INIT);
                    showRecordDialog();
                } else {
                    EasyPermissions.requestPermissions(AnswerActivity.this, AppRes.getString(R.string.open_record_audio_permission), REQUEST_RECORD_PERMISSION, recordPermissions);
                }
                break;
            case R.id.submit:
                // Repeated taps on submit within the guard's window are dropped, so one submission
                // is not sent twice.
                if (ClickUtils.preventRepeatedClick(mSubmit.getId())) {
                    StatLogger.logInfo("answer_release");
                    submitAnswer();
                }
                break;
            default:
                break;
        }
    }

    public void selectPicFromCamera() {
        // Stops with a toast if the device check for external storage fails, before any file is
        // created.
        if (!DeviceUtils.isExitsSdcard()) {
            showToast(getString(R.string.album_photo_picker_no_exist_sdcard), null);
            return;
        }
        //确保文件夹路径存在
        String cameraPath = AppUtils.createImageFilePath(this);
        cameraFile = new File(cameraPath);
        // The image's folder is created first, so the camera app has somewhere to write the output
        // file.
        cameraFile.getParentFile().mkdirs();
        // Request code 0 is the literal that onActivityResult and handlePhotoResult test for
        // camera results.
        startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cameraFile)), 0);
    }
}
