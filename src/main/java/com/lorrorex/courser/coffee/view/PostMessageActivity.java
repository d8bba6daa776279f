/*
 * Runs the screen for composing a post: text with a live character count, an optional topic,
 * photos, a recorded voice clip and an expression panel, all sent to a presenter in one call.
 * onCreate registers for EventBus, binds views, then runs initData before initView, because
 * refreshTopicView needs the topic model that initData reads from the launching intent. Photos
 * reach the shared selectedPhotoPaths list three ways: a rotated camera capture, the result from
 * the photo browser, or an AlbumPhotoSelectEvent whose key matches getEventKey. submitPost gathers
 * text, voice and photos for TopicEditPresenter. That presenter reports back through the
 * TopicEditView methods, and showUploadProgress logs the post and finishes the screen.
 */
package com.lorrorex.courser.coffee.view;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorrorex.base.dialog.CustomDialog;
import com.lorrorex.base.error.BaseErrorView;
import com.lorrorex.base.ui.BaseActivity;
import com.lorrorex.base.util.AppRes;
import com.lorrorex.base.util.DateTimeUtils;
import com.lorrorex.base.util.DeviceUtils;
import com.lorrorex.courser.common.util.PopWindowUtil;
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.courser.R;
import com.lorrorex.courser.album.view.albumphotopicker.AlbumPhotoWallActivity;
import com.lorrorex.courser.album.view.albumphotopicker.PhotoBrowserActivity;
import com.lorrorex.courser.album.view.albumphotopicker.Photo;
import com.lorrorex.courser.analytics.StatLogger;
import com.lorrorex.courser.coffee.contract.TopicEditContract;
import com.lorrorex.courser.coffee.presenter.TopicPublishPresenter;
import com.lorrorex.courser.coffee.util.CoffeeHelper;
import com.lorrorex.courser.coffee.util.PopupPositionUtils;
import com.lorrorex.courser.coffee.view.viewmodel.TopicViewModel;
import com.lorrorex.courser.coffee.view.widget.voiceview.ExpressionView;
import com.lorrorex.courser.common.util.AppUtils;
import com.lorrorex.courser.common.util.ActivityNavigator;
import com.lorrorex.courser.common.util.FileUtils;
import com.lorrorex.courser.common.util.ImageUtils;
import com.lorrorex.courser.common.view.custom.CommonHeadBar;
import com.lorrorex.courser.common.view.customedialog.CustomDialogs;
import com.lorrorex.courser.common.view.widget.AddPhotoAlbumView;
import com.lorrorex.courser.eventbus.cafe.AlbumPhotoSelectEvent;
import com.lorrorex.courser.photoalbum.PhotoAlbumAdapter;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 发布帖话题界面
 */
public class PostMessageActivity extends BaseActivity implements TopicEditContract.TopicEditView {

    /**
     * 相机获取图片请求码
     */
    public static final int REQUEST_CODE_CAMERA_RESULT = 0;
    /**
     * 相册获取图片请求码
     */
    public static final int REQUEST_CODE_ALBUM_RESULT = 1;
    /**
     * 话题选择请求码
     */
    private static final int REQUEST_CODE_TOPIC_RESULT = 2;
    /**
     * 相机权限申请请求码
     */
    public static final int REQUEST_CODE_CAMERA_PERMISSION = 876;
    /**
     * 读写SD卡权限申请请求码
     */
    public static final int REQUEST_CODE_STORAGE_PERMISSION = 948;
    /**
     * 录制语音权限申请请求码
     */
    public static final int REQUEST_CODE_VOICE_PERMISSION = 454;
    /**
     * 帖子已选择话题
     */
    public static final String TOPIC_MODEL_KEY = "topic_model";
    /**
     * Bound by ButterKnife.bind in onCreate, so this and the other bound views are null until that
     * call.
     */
    @BindView(R.id.headBar)
    CommonHeadBar headBar;
    /**
     * Shows the remaining character budget. refreshInputState disables it when the text is over
     * the limit.
     */
    @BindView(R.id.inputTextNum)
    TextView inputTextNum;// 输入字数
    @BindView(R.id.topicName)
    TextView topicName;//话题名称
    @BindView(R.id.messageEditView)
    EditText messageEditView;//信息输入框
    @BindView(R.id.cleanInputIcon)
    ImageView cleanInputIcon;
    @BindView(R.id.photoAlbumView)
    AddPhotoAlbumView photoAlbumView;// 选择图片
    /**
     * Send button. It is enabled only by refreshInputState and only when the trimmed text is
     * non-empty and within the limit.
     */
    @BindView(R.id.titleRightBtn)
    TextView titleRightBtn;
    @BindView(R.id.showVoiceRecorderContainer)
    LinearLayout showVoiceRecorderContainer;//语音录制容器
    @BindView(R.id.playVoiceContainer)
    LinearLayout playVoiceContainer;//录制好的语音
    @BindView(R.id.playVoice)
    ImageView playVoice;//播放录音
    @BindView(R.id.stopVoice)
    ImageView stopVoice;//停止播放录音
    @BindView(R.id.voiceExistIndicator)
    TextView voiceExistIndicator;
    @BindView(R.id.add_photo_container)
    RelativeLayout addPhotoContainer;
    @BindView(R.id.showExpressionView)
    LinearLayout showExpressionView; //情绪输入条目
    @BindView(R.id.showVoiceIcon)
    ImageView showVoiceIcon;//语音录制
    /**
     * Hidden when the topic arrives with the launching intent, since the topic can't then be
     * changed.
     */
    @BindView(R.id.right_arrow)
    View rightArrow;
    @BindView(R.id.clearInputContent)
    LinearLayout clearInputContent;//清除内容控制器
    /**
     * Also handed to VoiceRecordHelper. updateVoiceState writes the play position and total
     * durations here.
     */
    @BindView(R.id.voicePlayStatusText)
    TextView voicePlayStatusText;
    /**
     * Null means no topic is attached. It is set from the launching intent or from the topic
     * chooser result.
     */
    private TopicViewModel topicViewModel;//话题的model
    /**
     * Trimmed text captured at submit time, so showUploadProgress logs what was actually sent.
     */
    private String postContent;//输入内容
    private TopicEditContract.TopicEditPresenter postPresenter;//presenter
    private ExpressionView expressionView;//情绪输入面板
    private PopupWindow expressionPopup;
    private PhotoAlbumAdapter photoAlbumAdapter;
    /**
     * Created on the first voice action after permissions are granted. While null, getVoicePath
     * returns "" and getVoiceDuration returns 0.
     */
    private VoiceRecordHelper voicePlayer;
    /**
     * Output file given to the camera. handlePhotoResult ignores the result if this file is
     * missing.
     */
    private File cameraImageFile;
    /**
     * Voice recording also needs storage access, so the request covers audio and external storage
     * together.
     */
    private String[] voicePermissions = {Manifest.permission.RECORD_AUDIO, Manifest.permission.MODIFY_AUDIO_SETTINGS,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private String[] cameraPermissions = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private String[] storagePermissions = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * The same list instance goes to the adapter in setupPhotoAlbum, so it is changed in place
     * with add, remove and clear and never reassigned.
     */
    private List<String> selectedPhotoPaths = new ArrayList<>();
    /**
     * Upload type from the most recent album event. It is passed back to the album wall so its
     * choice is kept.
     */
    private boolean uploadOriginalFlag = false;
    /**
     * One entry per photo added by an album event. Camera and browser results add none, so this
     * list can be shorter than selectedPhotoPaths.
     */
    private List<Boolean> photoUploadTypes = new ArrayList<>();
    /**
     * False when the topic came with the launching intent. Taps on the topic row are then ignored.
     */
    private boolean canChooseTopic = true;
    /**
     * Time in milliseconds of the last accepted submit, used by the two-second throttle in
     * submitPost.
     */
    private long lastSubmitTime;

    /**
     * 相机或相册返回处理
     *
     * @param requestCode
     * @param data        返回数据
     */
    private void handlePhotoResult(int requestCode, Intent data) {
        // Camera branch: the picture is already in cameraImageFile, so data is not read here.
        if (requestCode == REQUEST_CODE_CAMERA_RESULT) {
            // A capture that wrote no file adds nothing and leaves the grid unchanged.
            if (this.cameraImageFile == null || !this.cameraImageFile.exists()) {
                return;
            }
            // Rotates into a new temp jpg on a background path. The callback appends the rotated
            // file's path, not the original capture, and refreshes the grid.
            ImageUtils.rotateImageAsync(this, this.cameraImageFile,
                    FileUtils.createTempFile(this, "jpg"),
                    new ImageUtils.RotateCallback() {
                        @Override
                        public void finishRotate(File file) {
                            selectedPhotoPaths.add(file.getAbsolutePath());
                            onRefreshData();
                        }
                    });
        } else {
            // Browser branch: the browser returns the Photo list it was given, under the same
            // extra key.
            List<Photo> list = (List<Photo>) data.getSerializableExtra("photolist");
            // Rebuilds only when the count changed. For example, 3 photos sent and 2 returned
            // gives a list rebuilt with those 2 paths, while 3 returned changes nothing.
            // photoUploadTypes is left as it was.
            if (list.size() != this.selectedPhotoPaths.size()) {
                this.selectedPhotoPaths.clear();
                for (int i = 0; i < list.size(); i++) {
                    Photo photo = list.get(i);
                    this.selectedPhotoPaths.add(photo.path);
                }
                onRefreshData();
            }
        }
    }

    /**
     * 话题选择改变
     *
     * @param data
     */
    private void handleTopicResult(Intent data) {
        // A cancelled chooser never gets here, because onActivityResult filters on RESULT_OK.
        if (data != null) {
            this.topicViewModel = data.getParcelableExtra(TOPIC_MODEL_KEY);
            refreshTopicView();
        }
    }

    /**
     * 刷新话题名称
     */
    private void refreshTopicView() {
        // With no topic the label keeps its layout text and colour.
        if (topicViewModel != null) {
            topicName.setText(this.topicViewModel.getTopicName());
            topicName.setTextColor(getResources().getColor(R.color.cl_ff0082fe));
        }
    }

    /**
     * 语音录制控件源数据变化
     * @param voiceState
     * @param duration
     * @param totalDuration
     */
    private void updateVoiceState(VoiceRecordHelper.VoiceState voiceState, int duration, int totalDuration) {
        // Hides every control and clears the text first, so each case below only turns on what its
        // state needs. A state with no case leaves all of them hidden.
        showVoiceRecorderContainer.setVisibility(View.GONE);
        playVoiceContainer.setVisibility(View.GONE);
        voicePlayStatusText.setText("");
        playVoice.setVisibility(View.GONE);
        stopVoice.setVisibility(View.GONE);
        switch (voiceState) {
            case Init:
                showVoiceRecorderContainer.setVisibility(View.VISIBLE);
                playVoiceContainer.setVisibility(View.GONE);
                break;
            // A freshly recorded clip and a finished playback look the same: a play button and the
            // total length.
            case Ready:
            case PlayFinish:
                playVoiceContainer.setVisibility(View.VISIBLE);
                playVoice.setVisibility(View.VISIBLE);
                voicePlayStatusText.setText(DateTimeUtils.formatSeconds(totalDuration));
                break;
            // Shows a stop button and "position/total", both formatted by
            // DateTimeUtils.formatSeconds from the values the listener passes.
            case Playing:
                playVoiceContainer.setVisibility(View.VISIBLE);
                stopVoice.setVisibility(View.VISIBLE);
                voicePlayStatusText.setText(DateTimeUtils.formatSeconds(duration) + "/" + DateTimeUtils.formatSeconds(totalDuration));
                break;
            // Paused shows the play button but no time text, since the text was cleared above.
            case PlayPause:
                playVoiceContainer.setVisibility(View.VISIBLE);
                playVoice.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * 是否确认清除输入内容
     */
    private void confirmClearInput() {
        // Nothing to clear, so no dialog is shown.
        if (messageEditView.length() > 0) {
            Dialog dialog = CustomDialogs.showSimpleDialog(PostMessageActivity.this, "确定清空输入的内容？", "取消", "确定", new CustomDialog.CustomDialogClickListener() {
                @Override
                public void onCustomDialogClick(CustomDialog.DialogButton button) {
                    switch (button) {
                        // Only the confirm button clears. setText("") fires inputTextWatcher,
                        // which resets the counter and disables send and clear.
                        case RIGHT:
                            messageEditView.setText("");
                            break;
                        default:
                            break;
                    }
                }
            });
            // The dialog can't be dismissed without choosing a button.
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
        }
    }

    /**
     * 获取目标Activity的Key,避免多个目标Activity打开，全部往回返回数据
     *
     * @return
     */
    private String getEventKey() {
        // Every instance of this class returns the same key. onEvent drops album events carrying
        // any other key, and openAlbumPicker sends this key to the album wall.
        return PostMessageActivity.class.getSimpleName();
    }

    private void initData() {
        // The presenter gets this activity as its view, so its callbacks land in showLoading,
        // hideLoading, finishEdit and showUploadProgress.
        postPresenter = new TopicPublishPresenter(this);
        Intent intent = getIntent();
        topicViewModel = intent.getParcelableExtra(TOPIC_MODEL_KEY);
        // A topic supplied by the caller locks topic selection for the whole session.
        if (topicViewModel != null) {
            canChooseTopic = false;
            rightArrow.setVisibility(View.GONE);
        }
    }

    private void initView() {
        // Attaches the shared error or loading view with a dimension offset. It stays hidden until
        // showLoading.
        setupErrorView((RelativeLayout) findViewById(R.id.errorView), ((RelativeLayout) findViewById(R.id.errorView)).getContext().getResources().getDimensionPixelSize(R.dimen.x86));
        hideErrorView();
        refreshTopicView();
        setupPhotoAlbum();
        setupListeners();
        // The counter starts at the full limit because the input starts empty.
        inputTextNum.setText(CoffeeHelper.maxContentLength(this) + "");
    }

    /**
     * 确认是否放弃编辑的帖子
     */
    private void confirmDiscardPost() {
        // Reached from both the hardware back key and the head bar's Back button. Only the confirm
        // button finishes the activity.
        Dialog dialog = CustomDialogs.showSimpleDialog(this, "确定放弃此次编辑？", "取消", "确定", new CustomDialog.CustomDialogClickListener() {
            @Override
            public void onCustomDialogClick(CustomDialog.DialogButton button) {
                switch (button) {
                    case RIGHT:
                        PostMessageActivity.this.finish();
                        break;
                    default:
                        break;
                }
            }
        });
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
    }

    /**
     * 初始化图片展示控件
     */
    private void setupPhotoAlbum() {
        photoAlbumAdapter = new PhotoAlbumAdapter(this);
        photoAlbumAdapter.setListener(photoAlbumListener);
        // The adapter shares selectedPhotoPaths, so later changes appear once onRefreshData calls
        // photoAlbumView.refresh.
        photoAlbumAdapter.setData(selectedPhotoPaths);
        photoAlbumView.setAdapter(photoAlbumAdapter);
        photoAlbumView.setOnItemActionListener(new AddPhotoAlbumView.OnItemActionListener() {
            @Override
            public void onAddClicked() {
                showPhotoSourceDialog();
            }

        });
    }

    /**
     * 消息监听
     */
    private void setupListeners() {
        // The watcher keeps the counter and button states in step with every edit, including
        // programmatic setText calls.
        messageEditView.addTextChangedListener(inputTextWatcher);
        messageEditView.setOnEditorActionListener(editorActionListener);

        // Clear stays disabled until text is entered. refreshInputState enables it.
        clearInputContent.setEnabled(false);
        headBar.setOnHeadBarClickListener(new CommonHeadBar.OnHeadBarClickListener() {
            @Override
            public void onHeadBarClick(CommonHeadBar.HeadBarButton headBarButton) {
                // Only Back is handled. Other head bar buttons are ignored here.
                switch (headBarButton) {
                    case Back:
                        confirmDiscardPost();
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * 初始化情绪面板
     */
    private void initExpressionPopup() {
        // Built once and reused. showExpressionPanel only swaps its content view.
        if (expressionPopup == null) {
            DisplayMetrics dm = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(dm);
            // Full screen width, with height set by its content.
            expressionPopup = new PopupWindow(null, dm.widthPixels, ViewGroup.LayoutParams.WRAP_CONTENT);
            //点击空白处时，隐藏掉pop窗口
            expressionPopup.setFocusable(true);
            expressionPopup.setOutsideTouchable(true);
            //设置popupWindow半透明背景
            int color = 0x78000000;
            ColorDrawable colorDrawable = new ColorDrawable(color);
            expressionPopup.setBackgroundDrawable(colorDrawable);
            //设置pop窗口动画
            expressionPopup.setAnimationStyle(R.style.AnimBottom);
        }
    }

    //提交发布
    private synchronized void submitPost() {
        // Throttle: taps at 0 ms and 1500 ms send once, and a tap at 2000 ms or later is accepted.
        // synchronized keeps the read and update of lastSubmitTime together.
        if (System.currentTimeMillis() - lastSubmitTime < 2000) {
            return;// 2秒内只能发布一次
        }
        lastSubmitTime = System.currentTimeMillis();
        StatLogger.logInfo("Release_Done");
        postContent = messageEditView.getText().toString().trim();
        // Voice values come from voicePlayer, or "" and 0 without it. Photos are passed as the
        // live list.
        postPresenter.submitTopicDraft(topicViewModel, postContent, getVoiceDuration(), getVoicePath(), selectedPhotoPaths, isPhotoNotOriginal());
    }

    /**
     * 表情插入指定光标处
     *
     * @param info
     */
    private void insertExpression(String info) {
        if (info == null) {
            return;
        }
        String text = messageEditView.getText().toString();
        // Rejects the whole expression if it wouldn't fit. With a limit of 500, 498 characters of
        // text and a 3-character expression, 501 > 500, so nothing is inserted.
        if (text.length() + info.length() > CoffeeHelper.maxContentLength(this)) {
            return;
        }
        // Inserts at the cursor end rather than appending.
        int index = messageEditView.getSelectionEnd();
        StringBuffer sbContent = new StringBuffer(text);
        sbContent.insert(index, info);
        messageEditView.setText(sbContent.toString());
        // setText resets the cursor, so it is put back just after the inserted text.
        messageEditView.setSelection(index + info.length());//将光标移至插入的表情之后
    }

    /**
     * 表情面板
     *
     * @param view
     */
    private void showExpressionPanel(View view) {
        // A new ExpressionView and listener are built on every open.
        expressionView = new ExpressionView(this);
        expressionView.setExpressionListener(expressionListener);
        initExpressionPopup();
        expressionPopup.setContentView(expressionView);
        // On API 24 and later the panel is placed as a drop-down below headBar. The y offset is
        // screen height minus panel height minus headBar height. For example, 1920 − 600 − 150 =
        // 1170, which puts the panel's bottom at the screen bottom when headBar starts at the top.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            DisplayMetrics dm = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(dm);

            Point point = PopupPositionUtils.measureViewSize(expressionView);
            PopWindowUtil.showAsDropDown(expressionPopup, headBar, 0,
                    dm.heightPixels - point.y - headBar.getHeight());
        } else {
            // Older versions anchor it to the bottom of the window that holds view.
            expressionPopup.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        }
        expressionPopup.update();
    }

    /**
     * 弹出照片获取选择框
     */
    private void showPhotoSourceDialog() {
        CustomDialogs.showSelectDialog(this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first option is the camera and the second is the album. Each either acts now
                // or requests permissions, and onPermissionsGranted then performs the same action.
                switch (v.getId()) {
                    case R.id.view_custom_selector_first:
                        if (EasyPermissions.hasPermissions(PostMessageActivity.this, cameraPermissions)) {
                            selectPicFromCamera();
                            // This event is logged only when the permission was already held, not
                            // when the action runs after a grant.
                            StatLogger.logInfo("Release_Camera");
                        } else {
                            String description = "请允许APP获取相关权限，否则将无法正常发图片";
                            EasyPermissions.requestPermissions(PostMessageActivity.this, description, REQUEST_CODE_CAMERA_PERMISSION, cameraPermissions);
                        }
                        break;
                    case R.id.view_custom_selector_second:
                        if (EasyPermissions.hasPermissions(PostMessageActivity.this, storagePermissions)) {
                            openAlbumPicker();
                            StatLogger.logInfo("Release_Picture");
                        } else {
                            String description = "请允许APP获取相关权限，否则将无法正常发图片";
                            EasyPermissions.requestPermissions(PostMessageActivity.this, description, REQUEST_CODE_STORAGE_PERMISSION, storagePermissions);
                        }
                        break;

                }
            }
        });
    }

    /**
     * 语音输入
     */
    private void onVoiceButtonClicked() {
        // The keyboard is hidden before the recorder dialog opens.
        hideMethodPanel();
        checkVoicePermission(this);
    }

    /**
     * 初始化语音录制面板
     */
    private void initVoiceRecorder() {
        // The helper is reused, so a recorded clip survives reopening the dialog. The listener is
        // still replaced on every call.
        if (voicePlayer == null) {
            voicePlayer = new VoiceRecordHelper(this, voicePlayStatusText);
        }
        voicePlayer.showRecordDialog();
        voicePlayer.setListener(new VoiceRecordHelper.VoiceStateListener() {
            @Override
            public void onStateChanged(VoiceRecordHelper.VoiceState voiceState, int playPosition, int playDuration) {
                // The listener's position and length map to the duration and totalDuration
                // parameters.
                updateVoiceState(voiceState, playPosition, playDuration);
            }

            // Success, failure and dismiss are ignored. The UI changes only through
            // onStateChanged.
            @Override
            public void onRecordSuccess(String audioFilePath) {

            }

            @Override
            public void onRecordFail(String error) {

            }

            @Override
            public void onDialogDismiss() {

            }
        });
    }

    /**
     * 监听输入框变化
     */
    private void refreshInputState() {
        // Empty input disables send and clear and hides the clear icon.
        if (messageEditView == null || messageEditView.length() == 0) {
            titleRightBtn.setEnabled(false);
            cleanInputIcon.setVisibility(View.GONE);
            clearInputContent.setEnabled(false);
        } else {
            clearInputContent.setEnabled(true);
            cleanInputIcon.setVisibility(View.VISIBLE);
            // Over the limit only the counter is disabled. The send button keeps whatever state it
            // had.
            if (messageEditView.length() > CoffeeHelper.maxContentLength(this)) {
                inputTextNum.setEnabled(false);
            } else {
                inputTextNum.setEnabled(true);
                String input = this.messageEditView.getText().toString().trim();
                // Whitespace-only text such as "   " leaves send disabled while clear stays
                // enabled.
                if (input.length() > 0) {
                    titleRightBtn.setEnabled(true);
                } else {
                    titleRightBtn.setEnabled(false);
                }
            }
        }
    }

    @Override
    public void showLoading() {
        // Shows the loading state in the shared error view during the presenter's work.
        setupErrorView(BaseErrorView.ErrorState.Loading);
    }

    @Override
    public void hideLoading() {
        // Re-enables the send button that the tap disabled, if the input still allows it. The
        // loading view is hidden by finishEdit, not here.
        refreshInputState();
    }

    @Override
    public void finishEdit() {
        hideErrorView();
    }

    @Override
    protected void hideMethodPanel() {
        InputMethodManager imm;
        // peekDecorView returns null before the window has a decor view, and then there is no
        // keyboard to hide.
        View view = this.getWindow().peekDecorView();
        if (view != null) {
            imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public boolean isPhotoNotOriginal() {
        // Returns true when no album event recorded a type. Otherwise it returns the opposite of
        // the first photo's flag, so a first event with selectUploadType true gives false.
        return this.photoUploadTypes != null && this.photoUploadTypes.size() > 0 ? !this.photoUploadTypes.get(0) : true;
    }

    public String getVoicePath() {
        return voicePlayer == null ? "" : voicePlayer.getRecordPath();
    }

    public int getVoiceDuration() {
        return voicePlayer == null ? 0 : voicePlayer.getDuration();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored for every request code.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_ALBUM_RESULT:
                case REQUEST_CODE_CAMERA_RESULT:
                    handlePhotoResult(requestCode, data);
                    break;
                case REQUEST_CODE_TOPIC_RESULT:
                    handleTopicResult(data);
                    break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before the views exist. onEvent touches only lists, not views.
        EventBus.getDefault().register(this);
        setContentView(R.layout.activity_post_message);
        ButterKnife.bind(this);
        initData();
        initView();
        StatLogger.logInfo("CoffeeRelease");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AlbumPhotoSelectEvent event) {
        // Events without a key, or with another screen's key, are ignored.
        if (event != null && event.getEventKey() != null && event.getEventKey().equals(getEventKey())) {
            List<String> list = event.photos;
            this.uploadOriginalFlag = event.selectUploadType;
            // Appends rather than replaces, and records the current upload type for each added
            // path. The grid is redrawn in onResume.
            for (int i = 0; i < list.size(); i++) {
                String path = list.get(i);
                this.selectedPhotoPaths.add(path);
                this.photoUploadTypes.add(this.uploadOriginalFlag);
            }
            // If another activity is on top, this starts PostMessageActivity with a plain Intent
            // carrying no topic extra.
            if (!CoffeeHelper.isTopActivity(this)) {
                startActivity(new Intent(this, PostMessageActivity.class));
            }
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key goes to the discard dialog and never reaches super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            confirmDiscardPost();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        switch (requestCode) {
            // Each grant resumes the action whose permission check failed, using the matching
            // request code.
            case REQUEST_CODE_VOICE_PERMISSION:
                initVoiceRecorder();
                break;
            case REQUEST_CODE_CAMERA_PERMISSION:
                selectPicFromCamera();
                break;
            case REQUEST_CODE_STORAGE_PERMISSION:
                openAlbumPicker();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onRefreshData() {
        // Redraws the grid from the shared path list. It is called after every change to that list
        // and on each resume.
        photoAlbumView.refresh();
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes results to EasyPermissions, which calls onPermissionsGranted or
        // onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Picks up photos that onEvent added while another screen was in front.
        onRefreshData();
    }

    /* 输入字数统计监听 */
    private TextWatcher inputTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The remaining count can go negative. A limit of 500 with 503 characters shows "-3".
            inputTextNum.setText((CoffeeHelper.maxContentLength(PostMessageActivity.this) - s.length()) + "");
            refreshInputState();
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /* 输入法动作监听 */
    private TextView.OnEditorActionListener editorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // Only the Done action is handled. It hides the keyboard and consumes the event.
            if (actionId != EditorInfo.IME_ACTION_DONE) {
                return false;
            }
            hideMethodPanel();
            return true;
        }
    };

    @OnClick({2131298157, 2131296663, 2131299202, 2131299206, 2131300997, 2131299207, 2131299688, 2131299922,
            2131300998, 2131298436, 2131297605, 2131296704})
    public void onViewClicked(View view) {
        // The switch compares against R.id constants, so it only reacts to views whose ids are in
        // the annotation list.
        switch (view.getId()) {
            case R.id.choosePostTopic:
                // Ignored when the topic was fixed by the caller.
                if (canChooseTopic) {
                    ActivityNavigator.openChooseTopicForResult(this, REQUEST_CODE_TOPIC_RESULT);
                }
                break;
            case R.id.clearInputContent:
                confirmClearInput();
                StatLogger.logInfo("Release_Clear");
                break;
            case R.id.showVoiceRecorderContainer:
                onVoiceButtonClicked();
                break;
            // Tapping the recorded clip also opens the recorder dialog through the permission
            // check.
            case R.id.playVoiceContainer:
                onVoiceButtonClicked();
                break;
            case R.id.titleRightBtn:
                // The send button is disabled before submitting so repeated taps can't queue
                // another send. It is enabled again only when refreshInputState runs, through a
                // text change or hideLoading.
                titleRightBtn.setEnabled(false);
                submitPost();
                break;
            case R.id.showExpressionView:
                toggleExpressionPanel();
                StatLogger.logInfo("Release_Expression");
                break;
            case R.id.showVoiceIcon:
                onVoiceButtonClicked();
                StatLogger.logInfo("Release_Voice");
                break;
        }
    }

    private void toggleExpressionPanel() {
        hideMethodPanel();
        // errorView is only the anchor for the showAtLocation path on older versions.
        showExpressionPanel(errorView);
    }

    public void openAlbumPicker() {
        Intent intent = new Intent(this, AlbumPhotoWallActivity.class);
        // Sends a copy of the current paths so the album wall can mark them as selected.
        List<String> list = new ArrayList<>();
        for (int i = 0; i < this.selectedPhotoPaths.size(); i++) {
            list.add(this.selectedPhotoPaths.get(i));
        }
        intent.putExtra("photoselectlist", (ArrayList) list);
        intent.putExtra("maxselectphotonum", 9);
        intent.putExtra("eventkey", getEventKey());
        // The result comes back as an AlbumPhotoSelectEvent carrying the event key, not through
        // onActivityResult.
        intent.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
        intent.putExtra("photo_upload_type", this.uploadOriginalFlag);
        startActivity(intent);
    }

    public void selectPicFromCamera() {
        // The camera output is a file, so storage must exist. Otherwise a toast is shown and
        // nothing starts.
        if (!DeviceUtils.isExitsSdcard()) {
            showToast(getString(R.string.album_photo_picker_no_exist_sdcard), null);
            return;
        }
        this.cameraImageFile = new File(AppUtils.createImageFilePath(this));
        // Creates the parent folder so the camera can write the file.
        this.cameraImageFile.getParentFile().mkdirs();
        // "output" is the MediaStore extra key for where the camera writes the picture. The result
        // returns with REQUEST_CODE_CAMERA_RESULT.
        startActivityForResult(new Intent("android.media.action.IMAGE_CAPTURE").putExtra("output", Uri.fromFile(this.cameraImageFile)), REQUEST_CODE_CAMERA_RESULT);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showToast(String message, ToastManager.TOAST_TYPE toastType) {
        // A null type gives a plain toast, and any other type gives a centred toast of that type.
        if (toastType != null) {
            ToastManager.getInstance().showToastCenter(message, toastType);
        } else {
            ToastManager.getInstance().showToast(message);
        }
    }

    @Override
    public void showUploadProgress(String id) {
        // Presenter success callback: returns RESULT_OK with the launching intent, then broadcasts
        // the "send_post_success" string over EventBus.
        setResult(RESULT_OK, getIntent());
        EventBus.getDefault().post("send_post_success");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("post_id", id);
            if (this.topicViewModel != null) {
                jsonObject.put("post_topic", this.topicViewModel.getTopicName());
            }
            jsonObject.put("post_content", postContent);
            int type;
            // Post type: 2 for photos with voice, 1 for voice only, 0 otherwise. Photos without
            // voice, or text alone, both give 0.
            if (selectedPhotoPaths.size() > 0 && getVoiceDuration() > 0) {
                type = 2; //图片+语音
            } else if (getVoiceDuration() > 0) {
                type = 1;
            } else {
                type = 0;
            }
            jsonObject.put("post_type", type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        StatLogger.logJson("cafe_post", jsonObject);
        finish();
    }



    public void checkVoicePermission(final BaseActivity baseActivity) {
        // 申请权限
        try {
            // Already granted: the recorder opens at once. Otherwise it opens later through
            // onPermissionsGranted with the voice request code.
            if (EasyPermissions.hasPermissions(this, this.voicePermissions)) {
                initVoiceRecorder();
            } else {
                String description = AppRes.getString(R.string.open_record_audio_permission);
                EasyPermissions.requestPermissions(this, description, REQUEST_CODE_VOICE_PERMISSION, this.voicePermissions);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private PhotoAlbumAdapter.OnPhotoActionListener photoAlbumListener = new PhotoAlbumAdapter.OnPhotoActionListener() {
        @Override
        public void onPhotoClicked(int currentIndex) {
            // Wraps each path as a selected Photo so the browser can show the whole set, starting
            // at the tapped index.
            List<Photo> list = new ArrayList<>();
            for (int i = 0; i < selectedPhotoPaths.size(); i++) {
                Photo photo = new Photo();
                photo.path = selectedPhotoPaths.get(i);
                photo.selected = true;
                list.add(photo);
            }
            Intent intent = new Intent(PostMessageActivity.this, PhotoBrowserActivity.class);
            intent.putExtra("photolist", (Serializable) list);
            intent.putExtra("browsermode", 2);
            intent.putExtra("photoindex", currentIndex);
            // The browser's list returns through onActivityResult to handlePhotoResult's
            // non-camera branch.
            startActivityForResult(intent, REQUEST_CODE_ALBUM_RESULT);
        }

        @Override
        public void onDeleteClicked(int currentIndex) {
            // Each list is bounds-checked separately because photoUploadTypes can be shorter than
            // the path list.
            if (currentIndex < selectedPhotoPaths.size()) {
                selectedPhotoPaths.remove(currentIndex);
            }
            if (currentIndex < photoUploadTypes.size()) {
                photoUploadTypes.remove(currentIndex);
            }
            onRefreshData();
        }
    };

    private ExpressionView.ExpressionListener expressionListener = new ExpressionView.ExpressionListener() {
        @Override
        public void onExpressionSelected(String string) {
            insertExpression(string);
        }

        @Override
        public void onDismiss() {
            // Forwards a DEL key press to the input box through AppUtils.sendKeyPress.
            AppUtils.sendKeyPress(messageEditView, KeyEvent.KEYCODE_DEL);
        }
    };

}
