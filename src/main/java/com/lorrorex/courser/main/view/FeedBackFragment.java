/*
 * Runs a feedback form screen: the user picks issue tags, enters a course or goods name, a
 * description, contact details and a discovery time, attaches photos, then submits. Submitting
 * validates the form and builds a request JSON whose inner detail object also carries device
 * information. Each photo is then compressed to a temporary JPEG and uploaded through fileUploader
 * one at a time, each success callback starting the next upload. After the last upload the
 * returned URLs are joined into the detail object and submitPresenter sends the request. A
 * SubmitState value tracks this pipeline and controls canSubmit, so a retry resumes from the step
 * that failed. On success the time and phone number go to shared preferences and the host activity
 * is given a result and finished.
 */
package com.lorrorex.courser.main.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.format.DateFormat;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrorex.base.BaseApplication;
import com.lorrorex.base.api.AppConfig;
import com.lorrorex.base.error.BaseErrorView;
import com.lorrorex.base.prefs.SharedPrefsUtil;
import com.lorrorex.base.ui.BaseFragment;
import com.lorrorex.base.user.Session;
import com.lorrorex.base.user.UserInfoDetail;
import com.lorrorex.base.util.AppRes;
import com.lorrorex.base.util.DateTimeUtils;
import com.lorrorex.base.util.DeviceUtils;
import com.lorrorex.base.util.FilePathManager;
import com.lorrorex.base.util.MyLogger;
import com.lorrorex.base.util.NetworkUtils;
import com.lorrorex.base.util.StringUtils;
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.base.dialog.CustomDialog;
import com.lorrorex.courser.R;
import com.lorrorex.courser.album.view.albumphotopicker.AlbumPhotoWallActivity;
import com.lorrorex.courser.album.view.albumphotopicker.Photo;
import com.lorrorex.courser.album.view.albumphotopicker.PhotoBrowserActivity;
import com.lorrorex.courser.bean.coffee.ImageInfo;
import com.lorrorex.courser.bean.coffee.UploadFileData;
import com.lorrorex.courser.bean.my.FeedBackResultData;
import com.lorrorex.courser.bean.my.FeedBackTypeTagData;
import com.lorrorex.courser.bean.my.UpLoadPictureFileData;
import com.lorrorex.courser.bean.my.trans.HelpFeedBackSubmitData;
import com.lorrorex.courser.coffee.util.CoffeeHelper;
import com.lorrorex.courser.common.util.AppUtils;
import com.lorrorex.courser.common.util.FileUtils;
import com.lorrorex.courser.common.util.ImageUtils;
import com.lorrorex.courser.common.view.custom.CommonHeadBar;
import com.lorrorex.courser.common.view.custom.my.LeftRightView;
import com.lorrorex.courser.common.view.customedialog.CustomDialogBuilder;
import com.lorrorex.courser.common.view.customedialog.CustomDialogs;
import com.lorrorex.courser.common.view.main.feedback.FeedbackCallback;
import com.lorrorex.courser.common.view.main.feedback.NewTagView;
import com.lorrorex.courser.common.view.main.feedback.TagItem;
import com.lorrorex.courser.eventbus.cafe.AlbumPhotoSelectEvent;
import com.lorrorex.courser.main.adapter.FeedbackPhotoAdapter;
import com.lorrorex.courser.contract6.FeedBackResultContract;
import com.lorrorex.courser.contract6.UploadPictureContract;
import com.lorrorex.courser.exchange.presenter.FeedbackPresenter;
import com.lorrorex.courser.exchange.presenter.UploadPicturePresenterImpl;
import com.lorrorex.courser.my.credit.utils.statusbar.StatusBarUtils;
import com.lorrorex.courser.my.view.feedback.CustomNewDateTimeWheelView;
import com.lorrorex.courser.my.view.feedback.CustomWheelView;
import com.lorrorex.courser.session.SessionState;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

/**
 *     反馈fragment
 */
public class FeedBackFragment extends BaseFragment implements View.OnClickListener, UploadPictureContract.View2, FeedBackResultContract.View2
{
    private static final String TAG = "FeedBackFragment";
    private CommonHeadBar headBar;
    // 问题反馈列表
    private NewTagView tagView;

    // 已经选中的标签个数
    private int selectedTagCount = 0;

    // 手机号码
    private EditText mobileInput;

    // qq
    private EditText qqInput;

    // 课程名称
    private EditText courseNameInput;
    // 问题描述
    private EditText problemContentInput;
    // 提交的按钮
    private TextView commitButton;

    // 发现时间行
    private LeftRightView timeRow;

    private TextView courseNameCountText;

    private TextView contentCountText;

    private RelativeLayout courseNameLayout;

    private TextView typeNameText;

    private TextView problemTitleText;

    private TextView  startTimeText;

    private TextView descriptionText;

    private TextView  contactPhoneText;

    /**
     * Maximum length of the course or goods name. courseNameWatcher truncates input to it, and
     * submitFeedback rejects longer text as a second check.
     */
    private int courseNameLimit = 40;

    private int contentLimit = 140;

    /**
     * Labels for the photo source dialog, filled in initData. Entry 0 is the capture text, which
     * maps to FIRST_ITEM and the camera permission check. Entry 1 is the picture text, which maps
     * to SECOND_ITEM and the storage permission check.
     */
    private List<String> pickerOptions = new ArrayList<>();

    /**
     * Has no initializer, so it holds the Java default 0. That equals ISSUE_MEDIA_INDEX, and
     * BASIS_OTHER (3) equals the literal case 3 used for the "other" type in the switches.
     */
    public static int BASIS_MEDIA;

    public static int BASIS_LIVE = 1;

    public static int BASIS_GOODS  = 2;

    public static int BASIS_OTHER  = 3;

    /**
     * On success onCommitSuccess puts this key with value true into the result Intent and sets the
     * host activity's result code to FEEDBACK_RESULT_CODE (200), not Activity.RESULT_OK.
     */
    public static final String FEEDBACK_RESULT_KEY = "feedbackResult";

    public static final int    FEEDBACK_RESULT_CODE   = 200;

    // 上传以后获取的图片地址
    private List<String> uploadedImageUrls = new ArrayList<>();

    // 从政相册中返回的路径
    private List<String> photoPaths = new ArrayList<>();
    private List<Boolean> photoFlags = new ArrayList<>();
    // 位图转换图片格式
    private int imageFormat = FILE_TYPE_JPG;
    /**
     * Bounds passed to decodeSampledBitmap when it picks a sample size, so decoded photos are
     * scaled down relative to 1024 by 1024 before they are re-encoded.
     */
    private int maxWidth = MAX_IMAGE_WIDTH;
    private int maxHeight = MAX_IMAGE_HEIGHT;
    /**
     * RESULT_GALLERY (2) is the request code for PhotoBrowserActivity and matches case 2 in
     * onActivityResult. The camera launch uses the literal 0 instead of RESULT_CAMERA.
     */
    private static final int RESULT_CAMERA = 1;
    private static final int RESULT_GALLERY = 2;
    // 位图转换图片质量 ;
    private static final int COMPRESS_QUALITY = 80;
    /**
     * Selects JPEG encoding in saveBitmapToFile and createImageFile. Any other value gives PNG and
     * a ".png" extension.
     */
    private static final int FILE_TYPE_JPG = 1;
    // 位图转换图片最大宽高;
    private static final int MAX_IMAGE_WIDTH = 1024;
    private static final int MAX_IMAGE_HEIGHT = 1024;
    // 问题描述和单品，媒资，直播，其它下标一致
    public static final int ISSUE_MEDIA_INDEX = 0;
    public static final int ISSUE_LIVE_INDEX = 1;
    public static final int ISSUE_GOODS_INDEX = 2;
    /**
     * Set and cleared in the tag click handler when the toggled tag's text is "其它" or "其他". While
     * true, submitFeedback requires a non-blank description.
     */
    public boolean otherIssueSelected = false;
    /**
     * Callbacks from FeedbackPhotoAdapter. Positions are indexes into photoPaths, the same list
     * the adapter was given.
     */
    private FeedbackPhotoAdapter.PhotoActionListener photoAdapterListener = new FeedbackPhotoAdapter.PhotoActionListener()
    {
        @Override
        public void onPhotoClick(int position)
        {
            // Builds the browser's list from photoPaths, skipping empty paths, and marks each
            // entry selected so the browser starts with all of them chosen.
            ArrayList<Photo> selectPhotos = new ArrayList<Photo>();
            for (int i = 0; i < photoPaths.size(); i++)
            {
                Photo photo = new Photo();
                photo.path = photoPaths.get(i);
                photo.selected = true;
                if (photoPaths.get(i).equals(""))
                {
                    continue;
                }
                selectPhotos.add(photo);
            }
            // Browser mode 2 and the tapped index are passed through. The edited list comes back
            // in onActivityResult case 2 under the same "photolist" key.
            Intent intent = new Intent(getActivity(), PhotoBrowserActivity.class);
            intent.putExtra("photolist", selectPhotos);
            intent.putExtra("browsermode", 2);
            intent.putExtra("photoindex", position);
            startActivityForResult(intent, RESULT_GALLERY);
        }

        @Override
        public void onDeleteClick(int position)
        {
            // Each list is bounds-checked on its own because photoFlags can be shorter than
            // photoPaths. After removal the adapter is refreshed from photoPaths.
            if(position < photoPaths.size()) {
                photoPaths.remove(position);
            }
            if(position < photoFlags.size()){
                photoFlags.remove(position);
            }
            refreshPhotos();
        }

        @Override
        public void onAddClick(int position)
        {
            onAddPhotoClick();
        }

    };
    private File cameraFile;
    private static final int NO_VALUE = -1;
    private FeedbackPhotoAdapter photoAdapter;
    /**
     * Used by both text inputs. The Done key hides the keyboard and consumes the event. Any other
     * action returns false so the default handling still runs.
     */
    private TextView.OnEditorActionListener editorActionListener = new TextView.OnEditorActionListener()
    {
        @Override
        public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent)
        {
            switch (actionId)
            {
                case EditorInfo.IME_ACTION_DONE:
                    hideSoftKeyboard();
                    return true;
            }
            return false;
        }
    };

    // 检测件数
    TextWatcher contentWatcher = new TextWatcher()
    {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2)
        {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2)
        {

            // Shows the count as "current/limit". For example, 12 characters shows "12/140".
            contentCountText.setText(charSequence.length() + "");
            contentCountText.append("/" + contentLimit);
        }

        @Override
        public void afterTextChanged(Editable editable)
        {
            // Cuts pasted or typed text back to 140 characters and moves the cursor to the end.
            // The setText call fires this watcher again, but the length is then exactly the limit,
            // so it does not loop.
            if (editable.length() > contentLimit)
            {
                String limit = editable.toString().substring(0, contentLimit);
                problemContentInput.setText(limit);
                problemContentInput.setSelection(limit.length());
            }
        }
    };
    // 检测件数
    TextWatcher courseNameWatcher = new TextWatcher()
    {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2)
        {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2)
        {

            courseNameCountText.setText(charSequence.length() + "");
            courseNameCountText.append("/" + courseNameLimit);
        }

        @Override
        public void afterTextChanged(Editable editable)
        {
            // Same truncation as the description watcher, with the 40-character course name limit.
            if (editable.length() > courseNameLimit)
            {
                String limit = editable.toString().substring(0, courseNameLimit);
                courseNameInput.setText(limit);
                courseNameInput.setSelection(limit.length());
            }
        }
    };

    /**
     * Shown when the user tries to select a sixth tag. The tag click handler allows at most five.
     */
    private void showSelectTip()
    {

        ToastManager.getInstance().showToastCenter(getContext().getResources().getString(
                R.string.feedback_select_tip_message), ToastManager.TOAST_TYPE.ERROR);
    }

    /**
     * Removes the temporary files already produced in this compression pass before showing the
     * decode error, so a failed pass leaves no copies behind.
     */
    private void showPicDecodeError()
    {
        deleteTempFiles();

        ToastManager.getInstance().showToastCenter(getResources().getString(R.string.feedback_pic_decode_error),
                ToastManager.TOAST_TYPE.ERROR);
        lastErrorCode = NO_VALUE;

    }

    /**
     * 提交失败（服务器返回）
     * @param error
     */
    private void onCommitFailed(String error)
    {
        // Moving to CommitFailed keeps uploadedImageUrls, so the next submit re-sends the same
        // URLs through fillImageNames and retryCommit without uploading again. The error text is
        // not shown; a fixed failure message is shown instead.
        setState(SubmitState.CommitFailed);
        if (loadingDialog != null && loadingDialog.isShowing())
        {
            loadingDialog.dismiss();
        }
        ToastManager.getInstance().showToastCenter(R.string.feedback_commit_failure, ToastManager.TOAST_TYPE.ERROR);
    }

    /**
     * Progress of one submit. submitFeedback reads it to choose between a full start, resuming
     * uploads at uploadIndex, or re-sending the request.
     */
    private enum SubmitState
    {
        // 初始状态
        Init,
        // 处理图片失败
        FileHandleFailed,
        // 正在上传文件
        UploadingFile,
        // 上传文件失败
        UploadFileFailed,
        // 正在提交
        Committing,
        // 提交失败
        CommitFailed,
        // 提交成功
        CommitCompleted,
    }

    private SubmitState state = SubmitState.Init;

    /**
     * 更新提交状态
     */
    private void setState(SubmitState state)
    {
        // Uploading and committing block further submits. Every other listed state allows them.
        if (this.state != state)
        {
            this.state = state;
        }

        // canSubmit is recomputed on every call, even when the state is unchanged. Only the two
        // in-progress states block submitFeedback.
        switch (this.state)
        {
            case UploadingFile:
            case Committing:
                canSubmit = false;
                break;
            case Init:
            case UploadFileFailed:
            case CommitFailed:
            case CommitCompleted:
            case FileHandleFailed:
                canSubmit = true;
                break;
        }
    }

    private void setTitles(String issueName, String courseName)
    {
        // Colours only the first character of each title with cl_E5312C. The same span object is
        // attached to both strings. Both strings need at least one character, or setSpan with end
        // 1 throws.
        SpannableString mediaSpannableString = new SpannableString(issueName);
        ForegroundColorSpan mediaForegroundColorSpan = new ForegroundColorSpan(AppRes.getColor(R.color.cl_E5312C));
        mediaSpannableString.setSpan(mediaForegroundColorSpan, 0, 1,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        typeNameText.setText(mediaSpannableString);

        mediaSpannableString = new SpannableString(courseName);
        mediaSpannableString.setSpan(mediaForegroundColorSpan, 0, 1,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        problemTitleText.setText(mediaSpannableString);
    }

    /**
     * Comes from the activity arguments. Values 0 to 2 are the media, live and goods types and 3
     * is "other". It selects the titles and tag group, and it is sent as BASIS_TYPE.
     */
    private int feedbackType;

    private String presetTargetName;

    /**
     * -2 is the value before initView runs, and -1 is the default when the argument is absent.
     * submitFeedback treats both as "no target" and omits TARGET_ID.
     */
    private long targetId = -2;

    private int lastErrorCode = 0;
    /**
     * 提交请求
     */
    private void submitRequest()
    {
        // Sends the requestJson built by the last submitFeedback call. The result arrives in
        // showResult or showError.
        submitPresenter.submit(requestJson);
    }
    /**
     * 图片全部上传之后调用的一个接口
     * 先刷新状态，然后将上传图片的地址填入字段，之后提交此次反馈
     */
    private void submitAfterUploads()
    {
        // Runs after the last upload callback. Image URLs are merged into detailJson, which is
        // nested inside requestJson, just before sending.
        setState(SubmitState.Committing);

        fillImageNames();

        submitRequest();
    }

    /**
     * 提交成功答复
     */
    private void onCommitSuccess()
    {
        // Temporary files are deleted first. The state then passes through CommitCompleted to Init
        // so that canSubmit is true and a new submit would start from scratch.
        deleteTempFiles();
        setState(SubmitState.CommitCompleted);
        ToastManager.getInstance().showToastCenter(R.string.feedback_commit_success, ToastManager.TOAST_TYPE.DONE);
        // 隐藏loading
        if (loadingDialog != null && loadingDialog.isShowing())
        {
            loadingDialog.dismiss();
        }
        setState(SubmitState.Init);

        // 问题反馈成功以后更新反馈时间
        SharedPrefsUtil.putDefault(getHostActivity(), FEED_BACK_TIME, System.currentTimeMillis() / 1000);
        // The saved phone number prefills mobileInput the next time initFeedbackType runs. A blank
        // field leaves the stored number unchanged.
        String phoneNum = mobileInput.getText().toString().trim();
        if (!TextUtils.isEmpty(phoneNum))
        {
            // 更新电话号码
            SharedPrefsUtil.putDefault(getHostActivity(), USER_LOGIN_PHONE_NUM_KEY, phoneNum);
        }
        // Skipped if the activity is already gone or finishing. Otherwise the caller gets code 200
        // with FEEDBACK_RESULT_KEY set to true and the activity closes.
        if(getActivity() != null && !getActivity().isFinishing()) {
            Intent feedbackResultIntent = new Intent();
            feedbackResultIntent.putExtra(FEEDBACK_RESULT_KEY, true);
            getHostActivity().setResult(FEEDBACK_RESULT_CODE, feedbackResultIntent);
            getHostActivity().finish();
        }
    }

    // 上传时需要
    private UploadPicturePresenterImpl fileUploader;

    // 提交时需要
    private FeedbackPresenter submitPresenter;

    // 初始化反馈类型
    private void initFeedbackType(int feedbackType)
    {

        // The discovery time defaults to now. The row shows it in this pattern, while discoverTime
        // holds the value from DateTimeUtils.getTenTime that is sent in the request. The wheel
        // picker overwrites both.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
        long currentTime = System.currentTimeMillis();
        discoverTime = DateTimeUtils.getTenTime(currentTime);
        String currentTimeStr = simpleDateFormat.format(new Date(currentTime));

        // 设置发现时间
        timeRow.setLeftText(currentTimeStr);

        // Prefills the phone number saved by the last successful submit. An empty stored value
        // leaves the field as laid out.
        String userLoginPhoneNum = (String) SharedPrefsUtil.getDefault(getHostActivity(), USER_LOGIN_PHONE_NUM_KEY, "");
        if (!TextUtils.isEmpty(userLoginPhoneNum))
        {
            mobileInput.setText(userLoginPhoneNum);
        }

        // For the media, live and goods types a preset title from the arguments fills the name and
        // locks the field. An empty title leaves it editable.
        if (feedbackType == ISSUE_MEDIA_INDEX || feedbackType == ISSUE_LIVE_INDEX || feedbackType == ISSUE_GOODS_INDEX)
        {
            if (!TextUtils.isEmpty(presetTargetName))
            {
                courseNameInput.setText(presetTargetName);
                courseNameInput.setFocusable(false);
                courseNameInput.setEnabled(false);
            }
        }

        switch (feedbackType)
        {
            case ISSUE_MEDIA_INDEX:
                setTitles(AppRes.getString(R.string.feedback_select_media_issues),
                        AppRes.getString(R.string.feedback_problem_course));
                headBar.setTitle(getContext().getResources().getString(R.string.feedback_media_feedback));
                courseNameInput.setHint(getContext().getResources().getString(R.string.feedback_input_course_name));
                courseNameLayout.setVisibility(View.VISIBLE);

                break;
            case ISSUE_LIVE_INDEX:
                setTitles(AppRes.getString(R.string.feedback_select_live_issues),
                        AppRes.getString(R.string.feedback_problem_live));
                headBar.setTitle(getContext().getResources().getString(R.string.feedback_live_feedback));
                courseNameInput.setHint(getContext().getResources().getString(R.string.feedback_input_course_name));
                courseNameLayout.setVisibility(View.VISIBLE);

                break;
            case ISSUE_GOODS_INDEX:
                setTitles(AppRes.getString(R.string.feedback_select_goods_issues),
                        AppRes.getString(R.string.feedback_problem_goods));
                headBar.setTitle(getContext().getResources().getString(R.string.feedback_goods_feedback));
                courseNameInput.setHint(getContext().getResources().getString(R.string.feedback_input_goods_name));
                courseNameLayout.setVisibility(View.VISIBLE);

                break;
            // The "other" type hides the name row and its title. The head bar title is not changed
            // in this case.
            case 3:
                setTitles(AppRes.getString(R.string.feedback_select_other_issues),
                        AppRes.getString(R.string.feedback_other_feedback));
                courseNameLayout.setVisibility(View.GONE);
                problemTitleText.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Rebuilt on every submitFeedback call. detailJson is stored inside requestJson under RQBD, so
     * later puts into detailJson by fillDeviceInfo and fillImageNames still reach the request that
     * is sent.
     */
    private JSONObject requestJson;

    private JSONObject detailJson;

    /**
     * Index of the next file to upload in uploadFiles. Only showUploaded advances it, so after a
     * failed upload it still points at the failed file and a retry resumes there.
     */
    private int uploadIndex = 0;

    private List<UploadFileData> uploadFiles = new ArrayList<>();

    private void uploadCurrent()
    {
        // Requires uploadIndex to be in range, which startUploading's callers and showUploaded
        // ensure by checking uploadFiles.size() first.
        UploadFileData uploadFileData = uploadFiles.get(uploadIndex);
        // 执行上传
        uploadFile(uploadFileData.fileType, uploadFileData.filePath);
    }

    private  void  startUploading(){
        // Blocks further submits before the first upload starts, so the first callback cannot
        // arrive while a second submit is starting.
        setState(SubmitState.UploadingFile);

        uploadCurrent();
    }


    /**
     * 上传文件失败的统一处理
     * @param errorMessage
     */
    private void onUploadFailed(String errorMessage){
        // UploadFileFailed keeps uploadFiles, uploadIndex and uploadedImageUrls, so the next
        // submit calls startUploading and continues from the failed file instead of recompressing.
        setState(SubmitState.UploadFileFailed);
        ToastManager.getInstance().showToastCenter(getResources().getString(R.string.feedback_upload_file_failed),
                ToastManager.TOAST_TYPE.ERROR);
        // 隐藏加载提示框
        if (loadingDialog != null && loadingDialog.isShowing())
        {
            loadingDialog.dismiss();
        }
    }


    // 多个文件上传之后的图片上传成功
    @Override
    public void showUploaded(UpLoadPictureFileData result)
    {
        // A null result leaves uploadIndex and the state unchanged, so the chain stops and the
        // state stays UploadingFile.
        if (result == null)
        {
            return;
        }

        // Uploads run one after another, so URLs are appended in the same order as uploadFiles.
        // For example, three files give URLs in positions 0, 1 and 2 before submitAfterUploads
        // runs.
        uploadedImageUrls.add(result.rpbd);

        uploadIndex = uploadIndex + 1;

        // 判断一下是否上传完毕
        if (uploadIndex < uploadFiles.size())
        {
            // 继续上传
            uploadCurrent();
        }
        else
        {
            // 全部上传完毕，向服务器发送提交的消息
            submitAfterUploads();
        }
    }

    // 文件上传失败
    @Override
    public void showError3(BaseErrorView.ErrorState state, Object errorObj)
    {
        // 隐藏提示框
        if (loadingDialog != null && loadingDialog.isShowing())
        {
            loadingDialog.dismiss();
        }

        // With a null error object the dialog is closed and the state returns to Init. The state
        // is not set to UploadFileFailed, so the next submit does not take the resume branch.
        if (errorObj != null)
        {
            onUploadFailed(errorObj.toString());
        }
        else
        {
            setState(SubmitState.Init);
        }
    }

    // 忽略文件上传部分的展示
    @Override
    public void showLoading6()
    {
    }
    // 忽略文件上传部分的展示
    @Override
    public void hideLoading6()
    {
    }

    private boolean canSubmit = true;

    @Override
    public void onClick(View view){
        // The commit text button and the head bar's right button both lead to submitFeedback.
        // Tapping the time row opens the wheel picker.
        switch (view.getId()){
            case R.id.tv_commit:
                submitFeedback();
                break;
            case R.id.feed_back_time:
                showTimePicker();
                break;
            default:
                break;
        }
    }

    /**
     * Hides the keyboard and asks whether to discard the edit instead of leaving right away, then
     * returns true.
     */
    @Override
    public boolean isErrorEnabled()
    {
        hideSoftKeyboard();
        showGiveUpDialog();
        return true;
    }

    // 相册选择时的上传类型
    private boolean photoUploadType = false;

    /**
     * Set by casting getActivity in initView, so this fragment must be hosted by FeedBackActivity.
     * The dialogs, permission checks and finishing go through it.
     */
    private FeedBackActivity feedBackActivity;

    // 使用{@link #showTags(List)} 给这个变量赋值
    public List<TagItem> tagItems = null;

    /**
     * Converts an index into the list size it needs. For example, ISSUE_GOODS_INDEX 2 needs at
     * least 3 entries.
     */
    private static final int ISSUE_COUNT_DIFFERENCE = 1;

    /**
     *  设置问题tags
     */
    private void setTagsByType(List<FeedBackTypeTagData.Rpbd.FeedBackType> typeTags){

        // Uses feedbackType as the index into the server's type list and shows that entry's
        // tag_list. A list too short for the index, a null entry or a null tag list leaves the tag
        // view empty.
        if (typeTags != null)
        {
            switch (feedbackType)
            {
                case ISSUE_MEDIA_INDEX:
                    if (typeTags.size() >= ISSUE_MEDIA_INDEX + ISSUE_COUNT_DIFFERENCE)
                    {
                        FeedBackTypeTagData.Rpbd.FeedBackType feedBackType = typeTags.get(ISSUE_MEDIA_INDEX);
                        if (feedBackType != null)
                        {
                            List<FeedBackTypeTagData.Rpbd.FeedBackType.FeedBackTypeTag> tag_list = feedBackType.tag_list;

                            if (tag_list != null)
                            {
                                showTags(tag_list);
                            }
                        }
                    }
                    break;
                case ISSUE_LIVE_INDEX:

                    if (typeTags.size() >= ISSUE_LIVE_INDEX + ISSUE_COUNT_DIFFERENCE)
                    {
                        FeedBackTypeTagData.Rpbd.FeedBackType feedBackType = typeTags.get(ISSUE_LIVE_INDEX);
                        if (feedBackType != null)
                        {
                            List<FeedBackTypeTagData.Rpbd.FeedBackType.FeedBackTypeTag> tag_list = feedBackType.tag_list;

                            if (tag_list != null)
                            {
                                showTags(tag_list);
                            }
                        }
                    }
                    break;
                case ISSUE_GOODS_INDEX:

                    if (typeTags.size() >= ISSUE_GOODS_INDEX + ISSUE_COUNT_DIFFERENCE)
                    {
                        FeedBackTypeTagData.Rpbd.FeedBackType feedBackType = typeTags.get(ISSUE_GOODS_INDEX);

                        if (feedBackType != null)
                        {
                            List<FeedBackTypeTagData.Rpbd.FeedBackType.FeedBackTypeTag> tag_list = feedBackType.tag_list;

                            if (tag_list != null)
                            {
                                showTags(tag_list);
                            }
                        }
                    }
                    break;
                case 3:
                    // The "other" type reads entry 3, so the list needs at least 4 entries.
                    // Written as ISSUE_MEDIA_INDEX + 4, which is 0 + 4.
                    if (typeTags.size() >= ISSUE_MEDIA_INDEX + 4)
                    {
                        FeedBackTypeTagData.Rpbd.FeedBackType feedBackType = typeTags.get(3);
                        if (feedBackType != null)
                        {
                            List<FeedBackTypeTagData.Rpbd.FeedBackType.FeedBackTypeTag> tag_list = feedBackType.tag_list;
                            if (tag_list != null)
                            {
                                showTags(tag_list);
                            }
                        }
                    }
                    break;
            }
        }
    }

    // 编辑的文件类型（比如：jpg,png）
    private  String fileType;

    // 编辑的文件的路径
    private  String filePath;

    /**
     * Preference key for the last successful submit time, stored in seconds. submitFeedback
     * refuses a new submit within 30 seconds of it.
     */
    private static final String FEED_BACK_TIME = "feed_back_time";

    // 用户登录的手机号
    private static final String USER_LOGIN_PHONE_NUM_KEY = "user_login_phone_num";

    private void showTags(List<FeedBackTypeTagData.Rpbd.FeedBackType.FeedBackTypeTag> tagList)
    {
        // Wraps each server tag in a TagItem with its id and title and a uniform grey-on-white
        // style. selected on these items is what submitFeedback later reads.
        ArrayList<TagItem> tagItems = new ArrayList<>();
        for (int i = 0; i < tagList.size(); i++)
        {
            TagItem tagItem = new TagItem(tagList.get(i).tag_id, tagList.get(i).title, getHostActivity());
            tagItem.deletable = false;
            tagItem.borderWidth = 0.5f;
            tagItem.textSize = 14;
            tagItem.borderColor = this.getResources().getColor(R.color.cl_999999);
            tagItem.textColor = this.getResources().getColor(R.color.cl_999999);
            tagItem.backgroundColor = this.getResources().getColor(R.color.cl_ffffff);
            tagItem.pressedBackgroundColor = this.getResources().getColor(R.color.cl_ffffff);

            tagItems.add(tagItem);
        }
        tagView.setTextPaddingTop(8);
        tagView.setTextPaddingBottom(8);
        tagView.setTextPaddingLeft(10);
        tagView.setTextPaddingRight(10);
        tagView.setTags(tagItems);
        // The local list shadows the field, so this assignment is what makes the tags visible to
        // submitFeedback.
        this.tagItems = tagItems;
    }


    private void fillImageNames() {
        // Joins URLs with commas and no trailing comma. For example, ["a", "b", "c"] becomes
        // "a,b,c".
        StringBuilder sb = new StringBuilder();
        if(uploadedImageUrls.size() > 0) {
            for(int i = 0;i < uploadedImageUrls.size();i++){
                String url = uploadedImageUrls.get(i);
                if(uploadedImageUrls.size() -1 == i){
                    sb.append(url);
                }else {
                    sb.append(url + ",");
                }
            }
        }
        // With no uploaded images the IMAGE key is not written at all, rather than written as an
        // empty string.
        if (sb.toString().length() != 0)
        {
            try {
                detailJson.put(HelpFeedBackSubmitData.IMAGE, sb.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 显示是否放弃编辑dialog
     */
    private void showGiveUpDialog()
    {
        // Only the right button (the "sure" text) finishes the activity. Cancel or any other
        // button just closes the dialog and keeps the form.
        CustomDialogs.showTitleDialog(feedBackActivity,
                getResources().getString(R.string.feedback_give_up_this_edit), "",
                getResources().getString(R.string.feedback_cancel),
                getResources().getString(R.string.feedback_sure), new CustomDialog.CustomDialogClickListener()
                {
                    @Override
                    public void onCustomDialogClick(CustomDialog.DialogButton button)
                    {
                        switch (button)
                        {
                            case RIGHT:
                                feedBackActivity.finish();
                                break;
                            default:
                                break;
                        }

                    }
                });
    }

    /**
     * 执行上传文件操作
     * @param fileType
     * @param filePath
     */
    private void uploadFile(String fileType, String filePath)
    {
        // Both arguments must be non-empty. Otherwise nothing is sent, and neither showUploaded
        // nor showError3 is called for this file.
        if (TextUtils.isEmpty(fileType) || TextUtils.isEmpty(filePath))
        {
            return;
        }
        this.fileType = fileType;
        this.filePath = filePath;
        File uploadFile = new File(filePath);

        // Success goes to showUploaded and failure to showError3, because this fragment was passed
        // to UploadPicturePresenterImpl as its view.
        fileUploader.upload(uploadFile);
    }

    private Dialog loadingDialog;


    /**
     * Passes the same photoPaths list the adapter already holds, so the adapter shows every add
     * and remove made to it.
     */
    private void refreshPhotos() {
        // 刷新界面
        photoAdapter.setPhotos(photoPaths);
    }

    public  void  launchPhotoWall(){
        // Hands the current paths to the photo wall as a copy. The choices come back through
        // onEvent as an AlbumPhotoSelectEvent, not through onActivityResult.
        Intent intent = new Intent(getActivity(), AlbumPhotoWallActivity.class);

        ArrayList<String> photoSelectList = null;
        photoSelectList = new ArrayList<String>();
        for(int i=0;i < photoPaths.size();i++){
            photoSelectList.add(photoPaths.get(i));
        }

        intent.putExtra("photoselectlist", photoSelectList);
        // The photo wall is told to allow at most four selected photos. Photos added by camera or
        // gallery do not go through this limit.
        intent.putExtra("maxselectphotonum", 4);
        // onEvent ignores events whose key differs from this one, which is the class's simple
        // name.
        intent.putExtra("eventkey", getEventKey());
        intent.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
        intent.putExtra("photo_upload_type", photoUploadType);
        startActivity(intent);
    }

    /**
     * 显示拍照还是相册选择图片
     */
    private void showPhotoSourceDialog()
    {
        // The options come from pickerOptions. Whatever follows a granted permission is handled by
        // FeedBackActivity.
        CustomDialogs.showFeedbackDialog(feedBackActivity, pickerOptions,
                new CustomDialogs.FeedbackItemListener()
                {
                    @Override
                    public void onItemSelected(CustomDialogs.FeedbackItem item)
                    {
                        switch (item)
                        {
                            case FIRST_ITEM:
                                feedBackActivity.checkCameraPermission();
                                break;
                            case SECOND_ITEM:
                                feedBackActivity.checkStoragePermission();
                                break;
                            default:
                                break;
                        }
                    }
                });
    }

    /**
     * 选择发觉时间
     */
    private void showTimePicker()
    {
        // The formatted string is only logged. The dialog itself starts at the current time and
        // reports back through dateTimeListener.
        SimpleDateFormat format1 = new SimpleDateFormat("yyyy年MM月dd日 HH时:mm分");
        String currentDate = format1.format(new Date(System.currentTimeMillis()));

        MyLogger.e("", "currentTime= " + currentDate);
        CustomDialogs.showDateTimeWheelDialog(feedBackActivity, dateTimeListener, System.currentTimeMillis());
    }

    // 发现时间
    private String discoverTime;

    /**
     * Only Ok updates the row and discoverTime. Any other action keeps the previous time, which is
     * "now" from initFeedbackType if the user never confirmed.
     */
    private CustomNewDateTimeWheelView.OnDateTimeSelectListener dateTimeListener = new CustomNewDateTimeWheelView.OnDateTimeSelectListener()
    {

        @Override
        public void onDateTimeSelect(CustomNewDateTimeWheelView view, CustomWheelView.ActionType action)
        {
            switch (action)
            {
                case Ok:
                    timeRow.setLeftText(DateTimeUtils.getTimeStr(view.getDate()));
                    discoverTime = DateTimeUtils.getTenTime(view.getDate());

                    break;
                default:
                    break;
            }
        }
    };


    /**
     * 首先，应该验证图片等条件是否满足，然后判断是否需要图片上传，最后发送提交的请求，如果有图片，则给图片的部分添加上传图片的地址，最后提交反馈
     */
    private void submitFeedback()
    {
        // False while uploading or committing, as set by setState, so repeated taps during a
        // submit are ignored.
        if(!canSubmit){
            return;
        }

        // 验证时间
        long lastFeedbackTime = (long) SharedPrefsUtil.getDefault(getHostActivity(), FEED_BACK_TIME, 0L);
        // The stored time and now are both in seconds. For example, last submit at 1000 and now
        // 1025 gives 25, which is blocked. At 1031 the difference is 31 and the submit goes on. 0
        // means no submit yet.
        long currentTime = System.currentTimeMillis() / 1000;
        if (lastFeedbackTime != 0 && (currentTime - lastFeedbackTime) <= 30)
        {
            ToastManager.getInstance().showToastCenter(R.string.feedback_too_frequently_tip, ToastManager.TOAST_TYPE.ERROR);
            return;
        }

        // 判断是否联网
        if (!NetworkUtils.isConnected(BaseApplication.getAppContext()))
        {
            ToastManager.getInstance().showToastCenter(R.string.no_internet_available,
                    ToastManager.TOAST_TYPE.ERROR);
            return;
        }

        // 验证选择了反馈问题
        if (selectedTagCount < 1)
        {
            ToastManager.getInstance().showToastCenter(R.string.feedback_problem_specific_tip,
                    ToastManager.TOAST_TYPE.ERROR);
            return;
        }

        //**************************拼接提交信息**************************//

        // 外层
        requestJson = new JSONObject();
        // 内层
        detailJson = new JSONObject();
        // The JSON objects are rebuilt on every submit. A retry therefore re-validates the form
        // and sends its current values, but the image URLs come from the earlier uploads.
        StringBuffer basisTagIds = new StringBuffer();
        StringBuffer contentStrBuffer = new StringBuffer();

        try
        {
            // Collects the ids and texts of the selected tags, each followed by a comma. The last
            // comma is then removed. For example, ids 3 and 7 give "3,7".
            if(tagItems != null && tagItems.size() >= ISSUE_LIVE_INDEX){
                for (int i = 0; i < tagItems.size(); i++)
                {
                    if(tagItems.get(i).selected){
                        basisTagIds.append( String.valueOf(tagItems.get(i).id) + ",");
                        contentStrBuffer.append( tagItems.get(i).text + ",");
                    }
                }
                detailJson.put(HelpFeedBackSubmitData.BASIS_TAG_IDS, basisTagIds.deleteCharAt(basisTagIds.length() - 1).toString());
                detailJson.put(HelpFeedBackSubmitData.CONTENT_LIST, contentStrBuffer.deleteCharAt(contentStrBuffer.length() - 1).toString());
            }

            // For types other than 3 a blank or whitespace-only name is cleared. It is then left
            // out, because TARGET_NAME is only added when the field is non-empty.
            if (feedbackType != BASIS_OTHER)
            {
                if(null == courseNameInput || courseNameInput.getText().toString().length() ==0 || courseNameInput.getText().toString().trim().length() == 0){
                    courseNameInput.setText("");
                }

                if (courseNameInput.length() > courseNameLimit)
                {
                    // 给出提示错误
                    ToastManager.getInstance().showToastCenter(R.string.feedback_problem_courseOrGoods_limit,
                            ToastManager.TOAST_TYPE.ERROR);
                    return;
                }
            }
            // 如果选中的是其它按钮
            if(otherIssueSelected){
                // Choosing the "other" tag makes the description required. Whitespace-only text
                // counts as empty.
                if(null == problemContentInput || problemContentInput.getText().length() == 0 || problemContentInput.getText().toString().trim().length() == 0){
                    ToastManager.getInstance().showToastCenter(R.string.feedback_problem_des_tip, ToastManager.TOAST_TYPE.ERROR);
                    return;
                }
            }

            // The watcher already cuts the text to 140 characters, so this mostly guards against
            // text set some other way.
            if (problemContentInput.getText().length() > contentLimit)
            {
                ToastManager.getInstance().showToastCenter(R.string.feedback_problem_des_limit, ToastManager.TOAST_TYPE.ERROR);
                return;
            }

            if(!StringUtils.isEmpty(problemContentInput.getText().toString().trim())){
                detailJson.put(HelpFeedBackSubmitData.DETAIL, problemContentInput.getText().toString().trim());
            }

            // The phone number is optional. When it is given, StringUtils.isMobileNum must accept
            // it, or the submit stops with a format error.
            String mobileInfo = mobileInput.getText().toString().trim();

            if (!StringUtils.isEmpty(mobileInfo))
            {
                // 手机号码
                if (!StringUtils.isMobileNum(mobileInfo))
                {
                    ToastManager.getInstance().showToastCenter("手机号格式错误", ToastManager.TOAST_TYPE.ERROR);
                    return;
                }
                detailJson.put(HelpFeedBackSubmitData.MOBILE, mobileInfo);
            }

            // QQ
            String qqInfo = qqInput.getText().toString().trim();

            // The QQ entry is optional and only checked for length. More than 20 characters after
            // trimming is rejected.
            if (!StringUtils.isEmpty(qqInfo))
            {
                if (qqInfo.length() > 20)
                {
                    ToastManager.getInstance().showToastCenter("QQ格式错误", ToastManager.TOAST_TYPE.ERROR);
                    return;
                }
                detailJson.put(HelpFeedBackSubmitData.QQ, qqInfo);
            }

            UserInfoDetail userInfoDetail = Session.initInstance().getUserInfo();

            if(userInfoDetail != null){
                // The key is made from the user's leid, the current time and a random number from
                // 0 to 99, for example leid + time + "42". It is left out when there is no session
                // user.
                String uniqueIndex = userInfoDetail.leid + DateTimeUtils.getCurrentTime() + String.valueOf((int)(Math.random() * 100));
                detailJson.put(HelpFeedBackSubmitData.UNIQUE_INDEX, uniqueIndex);
            }

            // Either the default from initFeedbackType or the last time confirmed in the wheel
            // picker.
            detailJson.put(HelpFeedBackSubmitData.DISCOVER_TIME, discoverTime);

            if (null != courseNameInput && courseNameInput.length() > 0)
            {
               detailJson.put(HelpFeedBackSubmitData.TARGET_NAME, courseNameInput.getText().toString().trim());
            }

            //如果targetId为-1或者-2，都是无效的
            if (-1 != targetId && -2 != targetId)
            {
                // Only a real target id from the arguments is sent. The field's initial -2 and the
                // argument default -1 are both skipped.
                detailJson.put(HelpFeedBackSubmitData.TARGET_ID, String.valueOf(targetId));
            }

            // Sends the screen's feedback type index (0 to 3) as a string.
            detailJson.put(HelpFeedBackSubmitData.BASIS_TYPE, String.valueOf(feedbackType));

            // The outer envelope holds the detail object, the request timestamp in milliseconds,
            // two empty fields and the number 12 under VER.
            requestJson.put(HelpFeedBackSubmitData.RQBD, detailJson);
            requestJson.put(HelpFeedBackSubmitData.TSRQ, System.currentTimeMillis());
            requestJson.put(HelpFeedBackSubmitData.RQED, "");
            requestJson.put(HelpFeedBackSubmitData.RQDS, "");
            requestJson.put(HelpFeedBackSubmitData.VER, 12);


        }catch (JSONException e){
            // A JSON error is only printed. The submit still goes on with whatever fields were
            // already written.
            e.printStackTrace();
        }

        //*********************提交信息*********************//
        fillDeviceInfo();

        // A new loading dialog is created for each submit. The success and failure paths dismiss
        // it.
        loadingDialog = CustomDialogBuilder.create(getHostActivity()).showLoadingDialog(true, getResources().getString(R.string.feedback_doing_commit));

        // The previous state picks where to resume. After an upload failure the remaining files
        // are uploaded. After a commit failure the request is sent again with the URLs already
        // held. Otherwise everything starts from compression.
        if (state == SubmitState.UploadFileFailed)
        {
            // 上次是在上传图片过程中失败的
            startUploading();
        } else if (state == SubmitState.CommitFailed)
        {
            // 上次是在提交过程中失败的
            fillImageNames();
            // Skips compression and uploading, so photos changed since the failed commit are not
            // sent. The URLs in uploadedImageUrls are used instead.
            retryCommit();
        } else
        {
            // 一切从头开始，先压缩图片，然后添加上次的地址，提交这次反馈
            compressImages();
        }
    }

    /**
     * Same as submitAfterUploads except that fillImageNames has already been called by the caller.
     */
    private void  retryCommit(){
        setState(SubmitState.Committing);

        submitRequest();
    }

    /**
     * 压缩图片
     * 逐张解析并压缩已选图片，成功后依次上传；没有图片则直接提交
     */
    private void compressImages()
    {
        // Starts a fresh pass. isExist records a decode failure and isAllCompressed a save
        // failure. Either one stops the loop at the first bad photo.
        boolean isAllCompressed = true;
        boolean isExist = true;
        // Clearing here is what separates a full restart from the resume paths, which keep these
        // lists.
        uploadFiles.clear();
        uploadedImageUrls.clear();
        uploadIndex = 0;
        for (int i = 0; i < photoPaths.size(); i++)
        {
            String source = photoPaths.get(i);

            // Empty paths are skipped and produce no upload entry, so uploadFiles can be shorter
            // than photoPaths.
            if(StringUtils.isEmpty(source)){
                continue;
            }

            // 解析Bitmap
            Bitmap bitmap = decodeBitmap(source);
            // A null bitmap from decodeBitmap (unreadable file or decode exception) ends the pass
            // with FileHandleFailed. The next submit then compresses everything again.
            if(null == bitmap){
                MyLogger.d(TAG, "faile to decode bitmap at no " + (i + 1) + " file");
                isExist = false;
                break;
            }
            // Writes a new temporary file. These copies are what deleteTempFiles removes, never
            // the user's original photos.
            String targetFilePath = saveBitmapToFile(bitmap, imageFormat);

            if (targetFilePath == null)
            {
                MyLogger.d(TAG, "faile to convert to png at no " + (i + 1) + " file");
                isAllCompressed = false;
                break;
            }
            UploadFileData uploadFileData = new UploadFileData();
            // The type string follows imageFormat, so it is "jpg" with the current setting.
            if (imageFormat != FILE_TYPE_JPG)
            {
                uploadFileData.fileType = "png";
            } else
            {
                uploadFileData.fileType = "jpg";
            }
            uploadFileData.filePath = targetFilePath;
            uploadFileData.imageData = new ImageInfo();
            // Records the size after sampling, which can be smaller than the original photo.
            uploadFileData.imageData.width = bitmap.getWidth();
            uploadFileData.imageData.height = bitmap.getHeight();
            uploadFiles.add(uploadFileData);
        }
        // 解析失败，提示错误，返回
        if (!isExist)
        {
            // FileHandleFailed lets the user submit again. The loading dialog opened by
            // submitFeedback is not dismissed on this path.
            setState(SubmitState.FileHandleFailed);
            showPicDecodeError();
            return;
        }

        if (!isAllCompressed)
        {
            setState(SubmitState.FileHandleFailed);
            showCompressError();
            return;
        } else
        {
            // 都压缩完毕，可以进行上传了
            if (uploadFiles.size() > 0)
            {
                startUploading();
            }else {
                // 没有图片需要上传，直接就往下走，就好像是图片上传完毕了一样
                setState(SubmitState.Committing);
                fillImageNames();
                submitRequest();
            }

        }

    }


    // 解析Bitmap
    public Bitmap decodeBitmap(String filePath){
        // Any exception while opening or decoding becomes null, which compressImages treats as a
        // decode failure.
        Bitmap sourceBitmap = null;
        try
        {
            sourceBitmap = decodeSampledBitmap(filePath, maxWidth, maxHeight);
        } catch (Exception e)
        {
            return  null;
        }
        return sourceBitmap;
    }

    /**
     * Deletes the copies already written in this pass, then shows the compression error.
     */
    private void showCompressError()
    {
        deleteTempFiles();
        ToastManager.getInstance().showToastCenter(getResources().getString(R.string.feedback_pic_compress_error), ToastManager.TOAST_TYPE.ERROR);
        lastErrorCode = NO_VALUE;
    }

    /**
     * 给内层json填写设备信息
     */
    private void fillDeviceInfo()
    {
        // Must run after submitFeedback has created detailJson. The values are written into
        // detailJson, so they travel inside requestJson.
        Point realScreenSize = DeviceUtils.getRealScreenSize(getHostActivity());

        try
        {
            detailJson.put(HelpFeedBackSubmitData.BASIS_SAVE_TYPE, "0");
            detailJson.put(HelpFeedBackSubmitData.TEL_SYSTEM, "Android-" + AppUtils.getBuildId());
            detailJson.put(HelpFeedBackSubmitData.TEL_TYPE, AppUtils.getBrand());
            detailJson.put(HelpFeedBackSubmitData.TEL_VERSION, AppUtils.getModel());
            detailJson.put(HelpFeedBackSubmitData.DEVICE_ID, AppUtils.getDeviceTag(getHostActivity()));
            detailJson.put(HelpFeedBackSubmitData.MANUFACTURERS, AppUtils.getManufacturer());
            detailJson.put(HelpFeedBackSubmitData.SYS_VERSION, AppUtils.getOsVersion());
            detailJson.put(HelpFeedBackSubmitData.CORE_VERSION, DeviceUtils.getKernelVersion());
            // Written as width*height, for example "1080*2340".
            detailJson.put(HelpFeedBackSubmitData.SCREEN_RESOLUTION, realScreenSize.x + "*" + realScreenSize.y);
            detailJson.put(HelpFeedBackSubmitData.CPU_VERSION, DeviceUtils.getDeviceCPU());
            detailJson.put(HelpFeedBackSubmitData.MEMORY_CAPACITY, DeviceUtils.getTotalRam(getHostActivity()));
            detailJson.put(HelpFeedBackSubmitData.LOCAL_IP, DeviceUtils.getLocalIpAddress());
            detailJson.put(HelpFeedBackSubmitData.GATEWAY_IP, DeviceUtils.getIpAddress(getHostActivity()));
            detailJson.put(HelpFeedBackSubmitData.DNS_IP, DeviceUtils.getDNS(getHostActivity()));
            detailJson.put(HelpFeedBackSubmitData.APP_NAME, AppUtils.getAppName(getHostActivity()));
            detailJson.put(HelpFeedBackSubmitData.APP_VERSION, AppUtils.getAppVersionName(getHostActivity()));

        }catch (JSONException e){
            e.printStackTrace();
        }
    }

    /**
     * Tags come from data cached in SessionState. If that data is missing or its type list is
     * empty, no tags are shown, and submitFeedback can never pass the tag-count check.
     */
    private void initData()
    {
        pickerOptions.add(getResources().getString(R.string.feedback_text_capture));
        pickerOptions.add(getResources().getString(R.string.feedback_text_picture));

        // Must run after initView because showTags uses tagView and feedbackType, both set there.
        FeedBackTypeTagData.Rpbd feedbackTypeTag = SessionState.getInstance().getFeedbackTypeTag();
        if(feedbackTypeTag != null){
            List<FeedBackTypeTagData.Rpbd.FeedBackType> basis_type_list = feedbackTypeTag.basis_type_list;
            if(basis_type_list != null && basis_type_list.size() > 0){
                setTagsByType(feedbackTypeTag.basis_type_list);
            }
        }
    }

    private void initView(View view){
        feedBackActivity = (FeedBackActivity) getActivity();
        headBar = (CommonHeadBar) view.findViewById(R.id.feedback_headBar);
        headBar.setRightButtonType(4);
        headBar.getRightTextView().setTextColor(getResources().getColor(R.color.cl_0082fe));
        // The right button submits and the back button asks whether to discard the edit.
        headBar.setOnHeadBarClickListener(new CommonHeadBar.OnHeadBarClickListener()
        {
            @Override
            public void onHeadBarClick(CommonHeadBar.HeadBarButton typeEnum)
            {
                switch (typeEnum)
                {
                    case Right:
                        submitFeedback();
                        break;
                    case Back:
                        showGiveUpDialog();
                        break;
                    default:
                        break;
                }
            }
        });
        tagView = (NewTagView) view.findViewById(R.id.feedback_tagView);
        tagView.setOnTagClickListener(new FeedbackCallback() {
            @Override
            public void onTagClick(int idx, TagItem tagItem)
            {
                // Toggles the tapped tag and keeps selectedTagCount in step with the number of
                // selected tags, which submitFeedback requires to be at least 1.
                if (tagItem.selected)
                {
                    tagItem.unselect();
                    selectedTagCount--;
                    if (tagItem.text.equals("其它") || tagItem.text.equals("其他")) {
                        otherIssueSelected = false;
                    }
                } else
                {
                    // With five tags selected, selecting another shows a tip and returns before
                    // refreshTags, so the view does not change.
                    if (selectedTagCount >= 5)
                    {
                        showSelectTip();
                        return;
                    } else {
                        // The "other" flag is set only when such a tag is actually selected, after
                        // the limit check.
                        if (tagItem.text.equals("其它") || tagItem.text.equals("其他")) {
                            otherIssueSelected = true;
                        }
                        tagItem.select();
                        selectedTagCount++;
                    }
                }
                tagView.refreshTags();
            }
        });

        // getArguments must not be null here, because the feedback type, title and video id are
        // read from it straight away.
        Bundle arguments = getArguments();
        feedbackType = arguments.getInt(FeedBackActivity.EXTRA_FEEDBACK_TYPE);
        presetTargetName = arguments.getString(FeedBackActivity.EXTRA_TITLE);

        // Defaults to -1 when no id was passed. submitFeedback then leaves TARGET_ID out.
        targetId = arguments.getLong(FeedBackActivity.EXTRA_VIDEO_ID, -1);


        courseNameInput = (EditText) view.findViewById(R.id.input_course_name);
        // Count and limit watchers on both inputs. The Done key hides the keyboard.
        courseNameInput.addTextChangedListener(courseNameWatcher);
        courseNameInput.setOnEditorActionListener(editorActionListener);
        courseNameCountText = (TextView) view.findViewById(R.id.input_course_textNum);
        courseNameLayout = (RelativeLayout) view.findViewById(R.id.rl_input_course_name);

        timeRow = (LeftRightView) view.findViewById(R.id.feed_back_time);

        // 问题描述
        problemContentInput = (EditText) view.findViewById(R.id.problem_content_input);
        problemContentInput.addTextChangedListener(contentWatcher);
        problemContentInput.setOnEditorActionListener(editorActionListener);

        contentCountText = (TextView) view.findViewById(R.id.text_input_char_num);

        // 整个问题的标题
        typeNameText = (TextView) view.findViewById(R.id.feedBack_type_name);
        // 问题输入框的标题
        problemTitleText = (TextView) view.findViewById(R.id.problem_title);
        startTimeText = (TextView)  view.findViewById(R.id.tv_question_starttime);
        descriptionText = (TextView)  view.findViewById(R.id.tv_description);
        contactPhoneText = (TextView)  view.findViewById(R.id.tv_contact_phone);

        // The fragment's onClick handles this view id by opening the time picker.
        timeRow.setOnClickListener(this);

        RecyclerView photoRecycler = (RecyclerView) view.findViewById(R.id.photo_recyclerView);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getHostActivity());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        photoAdapter = new FeedbackPhotoAdapter(getHostActivity());
        photoAdapter.setListener(photoAdapterListener);
        photoRecycler.setLayoutManager(layoutManager);
        photoRecycler.setAdapter(photoAdapter);
        // The adapter gets the shared photoPaths list. Every later update passes the same list
        // through refreshPhotos.
        photoAdapter.setPhotos(photoPaths);

        mobileInput = (EditText) view.findViewById(R.id.contact_content_mobile_input);

        qqInput = (EditText) view.findViewById(R.id.contact_content_qq_input);

        commitButton = (TextView) view.findViewById(R.id.tv_commit);
        commitButton.setOnClickListener(this);

        // These labels, like the titles in setTitles, have their first character coloured
        // cl_E5312C.
        SpannableString mediaSpannableString = new SpannableString(AppRes.getString(R.string.feedback_problem_time));
        ForegroundColorSpan mediaForegroundColorSpan = new ForegroundColorSpan(AppRes.getColor(R.color.cl_E5312C));
        mediaSpannableString.setSpan(mediaForegroundColorSpan, 0, 1,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        startTimeText.setText(mediaSpannableString);


        mediaSpannableString = new SpannableString(AppRes.getString(R.string.feedback_problem_describe));
        mediaSpannableString.setSpan(mediaForegroundColorSpan, 0, 1,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        descriptionText.setText(mediaSpannableString);

        mediaSpannableString = new SpannableString(AppRes.getString(R.string.feedback_problem_contact_phone));
        mediaSpannableString.setSpan(mediaForegroundColorSpan, 0, 1,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        contactPhoneText.setText(mediaSpannableString);

        // Called last, because it fills views found above (time row, inputs, titles and head bar).
        initFeedbackType(feedbackType);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // The EventBus registration here is paired with the unregister in onDestroy. The
        // presenters take this fragment as their view, so their callbacks land in showUploaded,
        // showError3, showResult and showError.
        StatusBarUtils.setStatusBarColorWithDarkIcons(getActivity(), AppRes.getColor(R.color.white),true);
        EventBus.getDefault().register(this);
        fileUploader = new UploadPicturePresenterImpl(this);
        submitPresenter = new FeedbackPresenter(this);
        View view = inflater.inflate(R.layout.fragment_feed_back, container, false);
        // initView comes before initData because the tag setup needs tagView and feedbackType.
        initView(view);

        initData();
        return view;
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public void onEvent(AlbumPhotoSelectEvent event){
        // Only events carrying this fragment's key are handled. A null event or key is ignored.
        if(event == null || event.getEventKey() == null
                || !event.getEventKey().equals(getEventKey()))
        {
            return;
        }
        List<String> selectPhotos = event.photos;
        // 记录相册选择的上传类型
        photoUploadType = event.selectUploadType;

        // The selected photos are added to the end of the current list, not put in its place.
        for(int i = 0;i < selectPhotos.size();i++){
            String photoPath = selectPhotos.get(i);
            photoPaths.add(photoPath);
        }

        refreshPhotos();

        // If the feedback screen is not in front, FeedBackActivity is started with CLEAR_TOP to
        // bring it back.
        if(!CoffeeHelper.isTopActivity(getHostActivity()))
        {
            Intent intent = new Intent(getHostActivity(), FeedBackActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
    }

    /**
     * The same string goes out to the photo wall in launchPhotoWall and is checked in onEvent.
     */
    private String getEventKey(){
        return FeedBackFragment.class.getSimpleName();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent deta){
        super.onActivityResult(requestCode, resultCode, deta);
        // Cancelled or failed results are ignored for every request code.
        if (resultCode != Activity.RESULT_OK)
        {
            return;
        }
        switch (requestCode) {
            case 0: // 拍照上传
                // Request code 0 comes from selectPicFromCamera. The captured file is rotated
                // asynchronously into a new jpg, and that copy's path is added when the callback
                // fires.
                if(cameraFile != null && cameraFile.exists()){
                    ImageUtils.rotateImageAsync(feedBackActivity, cameraFile, FileUtils.createImageFileWithSuffix(feedBackActivity, "jpg"), new ImageUtils.RotateCallback(){
                        @Override
                        public void finishRotate(File file) {
                            photoPaths.add(file.getAbsolutePath());
                            refreshPhotos();
                        }
                    });
                }
                break;
            case 1: // 从相册中选取
                // Request code 1 results carry a content Uri, which is resolved to a file and
                // rotated into a copy by handleSelectedUri.
                if(deta != null ){
                    Uri originalUri = deta.getData();
                    if (originalUri != null)
                    {
                        handleSelectedUri(originalUri);
                    }
                }
                break;
            case 2: //从PhotoBrowserActivity中返回
                if(deta != null ){
                    List<Photo> selectPhotos = (List<Photo>) deta.getSerializableExtra("photolist");
                    // The browser's list replaces photoPaths only when its size differs. For
                    // example, 3 paths and 2 returned rebuilds the list to 2, while an equal count
                    // leaves it unchanged.
                    if(selectPhotos.size()!=photoPaths.size())
                    {
                        photoPaths.clear();
                        // 此时photos里面的添加进去
                        for(int i = 0;i < selectPhotos.size(); i++){
                            Photo photoPicker = selectPhotos.get(i);
                            String photoPath = photoPicker.path;
                            photoPaths.add(photoPath);
                        }
                        refreshPhotos();
                    }

                }
            default:
                break;
        }
    }

    private void handleSelectedUri(Uri originalUri)
    {
        // Finds the file path through the media DATA column of the Uri. If the resolver returns no
        // cursor, the Uri's own path is used as a file path.
        String selectPath = null;
        //获取到的是图库的uri
        Cursor cursor = feedBackActivity.getContentResolver().query(originalUri, null, null, null, null);
        if (cursor != null)
        {
            // A missing column gives -1, and an empty cursor fails moveToFirst. Either way
            // selectPath stays null.
            int columnIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
            if (cursor.moveToFirst() && columnIndex >= 0)
            {
                selectPath = cursor.getString(columnIndex);
            }
            cursor.close();
            // Both a null path and the text "null" are treated as a missing image.
            if (selectPath == null || selectPath.equals("null"))
            {
                ToastManager.getInstance().showToastCenter(getResources().getString(R.string.album_photo_picker_no_exist_sdcard),
                        ToastManager.TOAST_TYPE.ERROR);
                return;
            }
            File file = new File(selectPath);
            ImageUtils.rotateImageAsync(feedBackActivity, file, FileUtils.createImageFile(feedBackActivity), new ImageUtils.RotateCallback(){
                @Override
                public void finishRotate(File file) {
                    photoPaths.add(file.getAbsolutePath());
                    refreshPhotos();
                }
            });
        } else
        {
            // The no-cursor path works only when the Uri path names an existing file. Otherwise
            // the same error toast is shown.
            File file = new File(originalUri.getPath());
            if (!file.exists())
            {
                ToastManager.getInstance().showToastCenter(getResources().getString(R.string.album_photo_picker_no_exist_sdcard),
                        ToastManager.TOAST_TYPE.ERROR);
                return;
            }
            ImageUtils.rotateImageAsync(feedBackActivity, file, FileUtils.createImageFile(feedBackActivity), new ImageUtils.RotateCallback(){
                @Override
                public void finishRotate(File file) {
                    photoPaths.add(file.getAbsolutePath());
                    refreshPhotos();
                }
            });
        }
    }

    /**
     * Asks the user to choose camera or gallery, not the multi-select photo wall.
     */
    private void onAddPhotoClick()
    {
        showPhotoSourceDialog();
    }

    /**
     * Deletes only the compressed copies listed in uploadFiles. An exception stops at the failing
     * entry and is printed.
     */
    private void deleteTempFiles()
    {
        // 将之前创建的文件清空
        int deleteFileNo = 0;
        try
        {
            for (deleteFileNo = 0; deleteFileNo < uploadFiles.size(); deleteFileNo++)
            {
                FileUtils.deleteFile(uploadFiles.get(deleteFileNo).filePath, true);
            }
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public void showLoading()
    {
    }

    @Override
    public void showResult(FeedBackResultData result)
    {
        // A null result is ignored, which leaves the state at Committing and the loading dialog
        // open.
        if (result == null)
        {
            return;
        }
        if (loadingDialog != null && loadingDialog.isShowing())
        {
            loadingDialog.dismiss();
        }

        onCommitSuccess();
    }

    @Override
    public void showError(BaseErrorView.ErrorState state, Object errorObj)
    {
        // Any commit error moves the state to CommitFailed, so the next submit re-sends using the
        // URLs already uploaded.
        String errorMeg = errorObj != null ? errorObj.toString() : "";
        onCommitFailed(errorMeg);
    }

    @Override
    public void hideLoading()
    {
    }


    /**
     * Needs external storage. Without it a toast is shown and the camera does not start.
     */
    public void selectPicFromCamera()
    {
        if (!DeviceUtils.isExitsSdcard())
        {
            ToastManager.getInstance().showToastCenter(getResources().getString(R.string.album_photo_picker_no_exist_sdcard), ToastManager.TOAST_TYPE.ERROR);
            return;
        }
        // The parent directories are created so the camera app can write to cameraFile.
        // onActivityResult case 0 checks that the file exists.
        cameraFile = new File(AppUtils.createImageFilePath(feedBackActivity));
        cameraFile.getParentFile().mkdirs();
        // Request code 0 is handled by case 0 in onActivityResult.
        startActivityForResult(
                new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT,
                        Uri.fromFile(cameraFile)), 0);
    }

    /**
     * Creates an empty file in the chat image directory and makes the directory if needed. The
     * context parameter is not used.
     */
    private File createImageFile(Context context, int nFileType)
    {
        String dirPicDir = FilePathManager.getChatImageLoaderPath();
        File dirFileDir = new File(dirPicDir);
        if (!dirFileDir.exists())
        {
            dirFileDir.mkdirs();
        }

        String extPath = nFileType != FILE_TYPE_JPG ? ".png" : ".jpg";
        File fnewfile;
        String timestamp;
        do
        {
            // The name is "img" plus a 12-hour timestamp to the second, 8 random characters and
            // the extension. The loop keeps generating names until one is unused.
            timestamp = "img"
                    + DateFormat.format("yyyy-MM-dd-hh-mm-ss",
                    new Date(System.currentTimeMillis()))
                    + StringUtils.getRandomString(8) + extPath;
            fnewfile = new File(dirPicDir, timestamp);
        } while (fnewfile.exists());
        try {
            fnewfile.createNewFile();
        } catch (IOException e) {
            // A null return makes saveBitmapToFile's FileOutputStream constructor throw. That is
            // caught there and turned into a null path.
            return null;
        }
        return fnewfile;
    }

    /**
     * Returns the written file's absolute path, or null on any exception. compressImages treats
     * null as a compression failure.
     */
    public String saveBitmapToFile(Bitmap bitmap, int nFileType) {
        try {
            File imageFile = createImageFile(getActivity(), nFileType);
            FileOutputStream fileOutputStream = new FileOutputStream(
                    imageFile);
            try {
                // Uses quality 80. The PNG encoder ignores the quality value, so it only affects
                // JPEG output.
                if (nFileType != FILE_TYPE_JPG) {
                    bitmap.compress(Bitmap.CompressFormat.PNG,
                            COMPRESS_QUALITY, fileOutputStream);
                } else {
                    bitmap.compress(Bitmap.CompressFormat.JPEG,
                            COMPRESS_QUALITY, fileOutputStream);
                }
                fileOutputStream.flush();
            } finally {
                // The stream is closed even when compress or flush throws. The exception is then
                // caught below.
                fileOutputStream.close();
            }
            return imageFile.getAbsolutePath();

        } catch (Exception e) {
            if(AppConfig.DEBUG){
                e.printStackTrace();
            }
            return null ;
        }
    }

    /**
     * Decodes in two passes over two separate streams. The first reads only the image bounds, and
     * the second decodes with a sample size that ImageUtils.calculateInSampleSize derives from
     * those bounds and the 1024 by 1024 limit.
     */
    public Bitmap decodeSampledBitmap(String path, int reqWidth, int reqHeight)
            throws IOException{
        BitmapFactory.Options options;
        BufferedInputStream stream1 = new BufferedInputStream(new FileInputStream(new File(path)));
        // First decode with inJustDecodeBounds=true to check dimensions
        options = new BitmapFactory.Options();
        // With inJustDecodeBounds set, the first decode fills outWidth and outHeight without
        // allocating pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeStream(stream1, null, options);
        stream1.close();

        // A fresh stream is opened because the first one was read and closed during the bounds
        // pass.
        BufferedInputStream stream2 = new BufferedInputStream(new FileInputStream(new File(path)));
        // Calculate inSampleSize
        options.inSampleSize = ImageUtils.calculateInSampleSize(options, reqWidth, reqHeight);

        // Decode bitmap with inSampleSize set
        options.inJustDecodeBounds = false;
        // The returned bitmap can be null if the data cannot be decoded. decodeBitmap passes that
        // null on to compressImages.
        Bitmap bitmap = BitmapFactory.decodeStream(stream2, null, options);
        stream2.close();

        return bitmap;
    }
}
