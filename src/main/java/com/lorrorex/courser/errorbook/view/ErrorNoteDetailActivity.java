/*
 * Shows one error-book note in view, create or edit mode, chosen by an int intent extra, and
 * serves as the view for three presenters: one for creating from screenshots, one that loads and
 * caches the note detail, and one for editing. onCreate reads the mode and topic id, builds the
 * UI, creates all three presenters, then loadData starts the flow that fits the mode; each
 * onResume reloads a view-mode note through onRefreshData. The mutable mode field is shared state
 * that clicks, dialogs, picture actions and back presses branch on to pick a presenter, and
 * switchMode flips between view and edit in place. Camera and album results are routed by passing
 * the active presenter's class name as an observer id.
 */
package com.lorrorex.courser.errorbook.view;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.lorrorex.base.dialog.CustomDialog;
import com.lorrorex.base.error.BaseErrorView;
import com.lorrorex.base.ui.BaseActivity;
import com.lorrorex.base.util.AppRes;
import com.lorrorex.base.util.EmojiRegexUtil;
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.courser.R;
import com.lorrorex.courser.analytics.StatLogger;
import com.lorrorex.courser.bean.community.EditQuestionAndAnswerBean;
import com.lorrorex.courser.bean.errorbook.ErrorNoteCreateRequestBean;
import com.lorrorex.courser.bean.errorbook.ErrorNoteDetailData;
import com.lorrorex.courser.bean.errorbook.ScreenShotInNoteDetail;
import com.lorrorex.courser.bean.errorbook.WrongTopicTagsBean;
import com.lorrorex.courser.common.util.ActivityNavigator;
import com.lorrorex.courser.common.view.PageTracker;
import com.lorrorex.courser.common.view.custom.CommonHeadBar;
import com.lorrorex.courser.common.view.customedialog.CustomDialogBuilder;
import com.lorrorex.courser.common.view.customedialog.CustomDialogs;
import com.lorrorex.courser.common.view.main.feedback.NewTagView;
import com.lorrorex.courser.common.view.main.feedback.TagItem;
import com.lorrorex.courser.errorbook.adapter.ErrorNoteDetailPicAdapter;
import com.lorrorex.courser.errorbook.presenter.ErrorNoteCreateImpl;
import com.lorrorex.courser.errorbook.presenter.NoteDetailPresenter;
import com.lorrorex.courser.errorbook.presenter.NoteEditPresenter;
import com.lorrorex.courser.errorbook.contract.ErrorNoteContract;
import com.lorrorex.courser.main.view.EdgeSpacingDecoration;
import com.lorrorex.courser.my.credit.utils.statusbar.StatusBarUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * The presenters drive this screen through the show, update and on callbacks below; the activity
 * itself holds only view state, the cached dialogs and the current mode.
 */
public class ErrorNoteDetailActivity extends BaseActivity implements ErrorNoteContract.EditView {

    private static final String TAG = "NoteDetailActivity";

    /**
     * Intent extra holding the mode int; launch writes it and onCreate reads it, falling back to 0
     * (view) when it is absent.
     */
    private static final String noteModeKey = "EXTRA_KEY_NOTE_MODE";
    /**
     * Bound by ButterKnife.bind in onCreate, so every view field is null before that call and is
     * released by unbinder.unbind in onDestroy.
     */
    @BindView(R.id.title_bar)
    CommonHeadBar mTitleBar;
    @BindView(R.id.rl_note_detail_container)
    RelativeLayout mNoteDetailContainer;
    @BindView(R.id.sv_note_content)
    NestedScrollView mContentSv;
    @BindView(R.id.tv_note_desc_count)
    TextView mNoteDescCountTv;
    @BindView(R.id.et_note_desc_content)
    EditText mNoteDescEt;
    @BindView(R.id.rv_note_pic)
    RecyclerView mPictureRv;
    @BindView(R.id.tv_note_make_time)
    TextView mNoteCreateTimeTv;
    @BindView(R.id.btn_note_ask_question)
    Button mAskQuestionBtn;
    @BindView(R.id.iv_note_select_image)
    ImageView mSelectImageIv;
    @BindView(R.id.iv_note_create_next)
    Button mCreateNoteNextBtn;
    @BindView(R.id.ntv_note_tag)
    NewTagView mNoteTagView;
    @BindView(R.id.rl_note_desc)
    View mDescContainerView;
    /**
     * Built lazily by showProgress on first use and reused afterwards, so repeated progress calls
     * never stack dialogs.
     */
    private Dialog loadingDialog;
    /**
     * Created in onCreate after initView, used on the mode 1 paths, and destroyed in onDestroy
     * whatever the mode.
     */
    private ErrorNoteContract.ScreenShotView createPresenter;
    /**
     * Source of the cached note detail that switchMode, openPicturePreview and saveDetailData read
     * and write, in view and edit mode alike.
     */
    private ErrorNoteContract.DetailView viewPresenter;
    private ErrorNoteContract.EditPresenter editPresenter;

    /**
     * Picks the label from two inputs: a one-tap-ask label when no question exists yet, otherwise
     * the answer count or a waiting label. Example: false with 3 gives "3回答", false with 0 gives
     * "等待回答". Returns early once the activity is finishing, because presenters may still call back
     * then.
     */
    @Override
    public void updateAskButton(boolean oneclickQuestion, int answserCount) {
        if (isFinishing()) {
            return;
        }

        String buttonText;

        if (oneclickQuestion) {
            buttonText = "一键提问";
        } else {
            if (answserCount > 0) {
                buttonText = String.format("%s回答", answserCount);
            } else {
                buttonText = "等待回答";
            }
        }

        mAskQuestionBtn.setText(buttonText);
    }

    /**
     * Intent extra for the note id; startCreate leaves it null, and loadData uses it only in view
     * and edit mode.
     */
    private static final String noteTopicIdKey = "EXTRA_KEY_NOTE_TOPIC_ID";

    @Override
    public void showDetail(final ErrorNoteDetailData detailData) {
        // A note loaded for an edit launch goes to the edit presenter, which shows its own copy.
        if (mode == 2 && detailData == viewPresenter.getDetailData()) {
            editPresenter.setDetailData(detailData);
            return;
        }
        updateTitleBar(mode);
        showPictures(detailData.getScreenshots());
        // The source tag goes in first so it renders as the first chip, then the type tags. Tags
        // named 其他 or 其它 ("other") are dropped, and showTags later skips any empty name that slips
        // through.
        List<String> tags = new ArrayList<>();
        if (detailData.getSource() != null && !"其他".equals(detailData.getSource().tagName) && !"其它".equals(detailData.getSource().tagName)) {
            tags.add(detailData.getSource().tagName);
        }
        if (detailData.getTypes() != null && detailData.getTypes().size() > 0) {
            for (WrongTopicTagsBean.Types type : detailData.getTypes()) {
                if (!TextUtils.isEmpty(type.tagName) && !"其他".equals(type.tagName) && !"其它".equals(type.tagName)) {
                    tags.add(type.tagName);
                }
            }
        }
        showCreateInfo(tags, detailData.getCreateTime());
        showDescription(detailData.getAnnotation());
        setRightButtonVisible(true);
        // Non-numeric counts fall back to 0: "12" parses to 12, while "-1" or "abc" fail
        // isDigitsOnly (the minus sign is not a digit) and stay 0, so parseInt never sees them.
        int answserCount = 0;
        if (!TextUtils.isEmpty(detailData.getAnswerCount()) && TextUtils.isDigitsOnly(detailData.getAnswerCount())) {
            answserCount = Integer.parseInt(detailData.getAnswerCount());
        }
        // An empty question id means nothing has been asked for this note yet, which selects the
        // one-tap label.
        updateAskButton(TextUtils.isEmpty(detailData.getQuestionId()), answserCount);
        onContentShown();
    }

    /**
     * Static and shared by all instances; it formats millis as year/month/day hour:minute with
     * slashes in the device's default time zone.
     */
    private static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.CHINA);

    /**
     * The mode field is set before updateModeUi and showDetail because both read it. Without that,
     * showDetail would still see mode 2 and pass the data back to the edit presenter. Going to 0
     * redraws from the cached detail, and going to 2 hands that cache to the edit presenter. Any
     * other value is ignored.
     */
    private void switchMode(int targetMode) {
        if (targetMode == 0) {
            mode = 0;
            updateModeUi(mode);
            hideMethodPanel();
            showDetail(viewPresenter.getDetailData());
        } else if (targetMode == 2) {
            mode = 2;
            updateModeUi(mode);
            editPresenter.setDetailData(viewPresenter.getDetailData());
        }
    }
    /**
     * Returned by ButterKnife.bind in onCreate and used only to unbind in onDestroy.
     */
    private Unbinder unbinder;
    private ErrorNoteDetailPicAdapter picAdapter;
    // 0: view, 1: create, 2: edit
    private int mode = 0;

    @Override
    public List<ScreenShotInNoteDetail> getPictures() {
        return null;
    }

    /**
     * Shared by the title-bar back button and the system back key. Create and edit mode delegate
     * the decision to their presenter, and only view mode finishes directly.
     */
    private void handleBackPress() {
        if (mode == 1) {
            createPresenter.refreshEmptyState();
        } else if (mode == 2) {
            editPresenter.onExitRequested();
        } else {
            finish();
        }
    }

    /**
     * Must run after ButterKnife.bind and after mode is read from the intent. It runs before the
     * presenters exist; that works because the listeners it installs touch presenters only when
     * the user acts later.
     */
    private void initView() {
        mTitleBar.setOnHeadBarClickListener(new CommonHeadBar.OnHeadBarClickListener() {
            @Override
            public void onHeadBarClick(CommonHeadBar.HeadBarButton position) {
                // The right button toggles view and edit. In create mode a right click does
                // nothing.
                if (position == CommonHeadBar.HeadBarButton.Right) {
                    if (mode == 0) {
                        switchMode(2);
                    } else if (mode == 2) {
                        switchMode(0);
                    }
                } else if (position == CommonHeadBar.HeadBarButton.Back) {
                    handleBackPress();
                }
            }
        });

        // Filters run in array order. The emoji check sees each insertion first, then LengthFilter
        // caps the text at 140 chars, counted as UTF-16 units.
        InputFilter[] inputFilters = new InputFilter[]{
                new InputFilter() {
                    String emojiRegex = EmojiRegexUtil.getFullEmojiRegex();

                    @Override
                    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                        if (source != null) {
                            // matches needs the whole trimmed insertion to be emoji. Returning ""
                            // discards it, while returning source keeps the insertion unchanged. A
                            // single insertion such as "a" followed by an emoji does not match as
                            // a whole and is kept.
                            if (source.toString().trim().matches(emojiRegex)) {
                                showToast("不支持输入表情", ToastManager.TOAST_TYPE.ATTENTION);
                                return "";
                            }
                            return source;
                        } else {
                            return null;
                        }
                    }
                },
                new InputFilter.LengthFilter(140),
        };

        mNoteDescEt.setFilters(inputFilters);
        // Shows the live length as "n/140"; the length filter keeps n at 140 or below.
        mNoteDescEt.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                mNoteDescCountTv.setText(String.format("%s/140", s.length()));
            }
        });
        // Tags may wrap over several lines. Pictures stack vertically with x30 spacing from the
        // decoration.
        mNoteTagView.setSingleLine(false);
        mPictureRv.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mPictureRv.addItemDecoration(new EdgeSpacingDecoration((int) getResources().getDimension(R.dimen.x30)));
        picAdapter = new ErrorNoteDetailPicAdapter(this);
        picAdapter.setActionListener(new ErrorNoteDetailPicAdapter.PicActionListener() {
            @Override
            public void onItemDeleted(final ScreenShotInNoteDetail item) {
                // Deletion needs a confirmation. RIGHT is the "确定" (confirm) button, and the mode
                // is read when the dialog is clicked, so the matching presenter removes the item.
                // In view mode the confirm does nothing.
                if (item != null) {
                    CustomDialogs.showSimpleDialog(ErrorNoteDetailActivity.this,
                            "是否删除图片",
                            "取消",
                            "确定",
                            new CustomDialog.CustomDialogClickListener() {
                                @Override
                                public void onCustomDialogClick(CustomDialog.DialogButton buttonId) {
                                    if (buttonId == CustomDialog.DialogButton.RIGHT) {// 删除
                                        if (mode == 2) {
                                            editPresenter.deleteScreenshot(item);
                                        } else if (mode == 1) {
                                            createPresenter.removeScreenshot(item);
                                        }
                                    }
                                }
                            }
                    );
                }
            }

            @Override
            public void onItemMoved(ScreenShotInNoteDetail item, int fromPosition, int toPosition) {

            }
        });
        // Tapping a picture opens the preview for its adapter position.
        picAdapter.setItemClickListener(new ItemClickCallback<ScreenShotInNoteDetail>() {
            @Override
            public void onItemClick(ScreenShotInNoteDetail target, int position) {
                openPicturePreview(position);
            }
        });
        mPictureRv.setAdapter(picAdapter);
        // Applies the mode read from the intent. picAdapter has to exist by now, because
        // updateModeUi calls setDisplayMode on it.
        updateModeUi(mode);
        // Attaches the error/loading view under the root with a y88 offset and hides it until a
        // presenter reports a state.
        setupErrorView((ViewGroup) findViewById(R.id.rl_error_note_detail_root), (int) getResources().getDimension(R.dimen.y88));
        hideErrorView();
    }

    /**
     * View mode only stores the id here; the first load happens when onResume runs onRefreshData
     * right after onCreate, then on every later resume. Create mode starts its presenter directly.
     */
    private void loadData(String topicId) {
        if (mode == 1) {
            createPresenter.onResume();
        } else if (mode == 0) {
            viewPresenter.setNoteId(topicId);
        } else if (mode == 2) {
            // Edit mode is not reloaded on resume, so the note is loaded once here; showDetail
            // hands it to the edit presenter.
            viewPresenter.setNoteId(topicId);
            viewPresenter.loadNoteDetail();
        }
    }

    /**
     * One handler for three buttons. The ask button goes to the detail presenter's authority
     * check. The next button submits in create mode or saves in edit mode. The add-image button
     * opens the source picker and logs a stat event on every tap.
     */
    @OnClick({R.id.btn_note_ask_question, R.id.iv_note_create_next, R.id.iv_note_select_image})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_note_ask_question: {
                viewPresenter.checkAuthorityAndSubmit();
            }
            break;
            case R.id.iv_note_create_next: {
                if (mode == 1) {
                    createPresenter.submit();
                } else if (mode == 2) {
                    editPresenter.onSaveClick();
                }
            }
            break;
            case R.id.iv_note_select_image: {
                // The picker dialog is built on the first tap and kept; later taps call show() on
                // the same instance.
                if (selectImageDialog == null) {
                    selectImageDialog = CustomDialogs.showErrorNoteSelectDialog(this, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The mode is read when the option is chosen, not when the dialog was
                            // built, so one cached dialog serves both create and edit mode.
                            List<String> imageSources = null;
                            if (mode == 1) {
                                imageSources = createPresenter.getImageSources();
                            } else if (mode == 2) {
                                imageSources = editPresenter.getImageSources();
                            }
                            // At most 9 images: with 9 already selected a toast is shown and no
                            // picker opens. This matches the limit of 9 passed to the album wall.
                            // In view mode the list stays null and is let through, but openCamera
                            // and choosePictures return early.
                            if (imageSources != null && imageSources.size() >= 9) {
                                showToast("图片上传已满", ToastManager.TOAST_TYPE.ATTENTION);
                                return;
                            }
                            switch (v.getId()) {
                                case R.id.view_custom_selector_first: {//摄像头
                                    openCamera();
                                }
                                break;
                                case R.id.view_custom_selector_second: {//从相册选取
                                    choosePictures(imageSources);
                                }
                                break;
                                default:
                                    break;
                            }
                        }
                    });
                } else {
                    selectImageDialog.show();
                }

                StatLogger.logInfo("recorddetails_edit_addpicture");
            }
            break;
            default:
                break;
        }
    }

    /**
     * A context that is not an Activity has no task to start into, so Android requires
     * FLAG_ACTIVITY_NEW_TASK there.
     */
    private static void launch(Context context, int mode, String topicId) {
        Intent intent = new Intent(context, ErrorNoteDetailActivity.class)
                .putExtra(noteTopicIdKey, topicId)
                .putExtra(noteModeKey, mode);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Create mode needs no note id, so null is stored as the id extra.
     */
    public static void startCreate(Context context) {
        launch(context, 1, null);
    }

    public static void startEdit(Context context, String topicId) {
        launch(context, 2, topicId);
    }

    public static void startView(Context context, String topicId) {
        launch(context, 0, topicId);
    }

    /**
     * Order matters here. Views are bound before initView, mode is read before initView because
     * updateModeUi uses it, presenters are created after, and loadData runs last since it calls
     * them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_error_note_detail);
        StatusBarUtils.setStatusBarColorWithDarkIcons(this, AppRes.getColor(R.color.white), true);
        PageTracker.track(this);
        unbinder = ButterKnife.bind(this);
        mode = getIntent().getIntExtra(noteModeKey, 0);
        String topicId = getIntent().getStringExtra(noteTopicIdKey);
        initView();
        createPresenter = new ErrorNoteCreateImpl(this);
        viewPresenter = new NoteDetailPresenter(this);
        editPresenter = new NoteEditPresenter(this);
        loadData(topicId);
    }

    /**
     * The observer id is the class name of the active presenter, which lets that presenter receive
     * the album result. View mode returns without opening anything. Without storage permission it
     * only asks, with request code 1000, and opens no album on this tap.
     */
    private void choosePictures(List<String> selectedPics) {
        if (EasyPermissions.hasPermissions(this, permissionStorage)) {
            String observerId = null;
            if (mode == 1) {
                observerId = ErrorNoteCreateImpl.class.getName();
            } else if (mode == 2) {
                observerId = NoteEditPresenter.class.getName();
            } else {
                return;
            }
            ActivityNavigator.openAlbumPhotoWall(this, selectedPics, 9, observerId);
        } else {
            EasyPermissions.requestPermissions(this, getString(R.string.permission_access_msg), 1000, permissionStorage);
        }
    }

    /**
     * Storage permissions the album picker requires; the camera list adds CAMERA to these.
     */
    private static final String[] permissionStorage = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
    };

    /**
     * In view mode, TYPE_NULL stops keyboard editing, the counter is hidden, the description box
     * collapses when its trimmed text is empty, and min height 0 lets it wrap. In the other modes
     * the field is editable, the cursor goes to the end of the text, and the min height is x199.
     * Tags, creation time and the ask button appear only in view mode; the add-image and next
     * buttons appear only outside it.
     */
    private void updateModeUi(int mode) {
        updateTitleBar(mode);
        picAdapter.setDisplayMode(mode);
        if (mode == 0) {
            mNoteDescEt.setInputType(InputType.TYPE_NULL);
            mNoteDescEt.setSingleLine(false);
            mNoteDescCountTv.setVisibility(View.GONE);
            // This reads whatever text the field holds right now. On a switch to view,
            // showDetail's showDescription then sets the final visibility.
            if (TextUtils.isEmpty(mNoteDescEt.getText().toString().trim())) {
                mDescContainerView.setVisibility(View.GONE);
            } else {
                mDescContainerView.setVisibility(View.VISIBLE);
            }
            mNoteDescEt.setMinHeight(0);
        } else {
            mNoteDescEt.setVisibility(View.VISIBLE);
            mNoteDescEt.setInputType(InputType.TYPE_CLASS_TEXT);
            mNoteDescEt.setSingleLine(false);
            mNoteDescCountTv.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(mNoteDescEt.getText()) && mNoteDescEt.getText().length() > 0) {
                mNoteDescEt.setSelection(mNoteDescEt.getText().length());
            }
            mDescContainerView.setVisibility(View.VISIBLE);
            mNoteDescEt.setMinHeight((int) getResources().getDimension(R.dimen.x199));
        }
        if (mode == 0) {
            mNoteTagView.setVisibility(View.VISIBLE);
        } else {
            mNoteTagView.setVisibility(View.GONE);
        }
        if (mode == 0) {
            mNoteCreateTimeTv.setVisibility(View.VISIBLE);
        } else {
            mNoteCreateTimeTv.setVisibility(View.GONE);
        }
        if (mode == 0) {
            mAskQuestionBtn.setVisibility(View.VISIBLE);
            mSelectImageIv.setVisibility(View.GONE);
            mCreateNoteNextBtn.setVisibility(View.GONE);
        } else {
            mAskQuestionBtn.setVisibility(View.GONE);
            mSelectImageIv.setVisibility(View.VISIBLE);
            mCreateNoteNextBtn.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Create and edit both use right-button type 0. View mode uses type 4 labelled "编辑" (edit),
     * and that button is what switches to edit.
     */
    private void updateTitleBar(int mode) {
        if (mode == 2) {
            mTitleBar.setRightButtonType(0);
        } else if (mode == 1) {
            mTitleBar.setRightButtonType(0);
        } else {
            mTitleBar.setRightButtonType(4);
            mTitleBar.getRightTextView().setText("编辑");
        }
    }

    /**
     * Clearing first keeps repeated showDetail calls from duplicating chips, and a null list
     * leaves the tag view empty. Chips are built only in view mode, empty names are skipped, and
     * the view is hidden when no chip remains.
     */
    private void showTags(List<String> tags) {
        mNoteTagView.clear();
        if (tags == null) {
            return;
        }
        if (mode == 0) {
            if (tags.size() <= 0 && mNoteTagView.getChildCount() > 0) {
                mNoteTagView.clear();
                return;
            }
            List<TagItem> items = new ArrayList<>();
            for (String tag : tags) {
                if (TextUtils.isEmpty(tag)) {
                    continue;
                }
                TagItem item = new TagItem(tag, this);
                item.borderColor = getResources().getColor(R.color.cl_ebebeb);
                item.borderWidth = 0.5f;
                item.textColor = getResources().getColor(R.color.cl_999999);
                item.backgroundColor = getResources().getColor(R.color.transparent);
                item.selectedBackgroundColor = getResources().getColor(R.color.transparent);
                item.textSize = 12;
                items.add(item);
            }
            if (items.size() > 0) {
                mNoteTagView.setVisibility(View.VISIBLE);
                mNoteTagView.setTags(items);
            } else {
                mNoteTagView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The authority dialog is dismissed so no window outlives the activity. All three presenters
     * are destroyed whichever mode was active.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
        if (authorityDialog != null && authorityDialog.isShowing()) {
            authorityDialog.dismiss();
        }
        createPresenter.onDestroy();
        viewPresenter.onDestroy();
        editPresenter.onDestroy();
    }

    /**
     * A null list is ignored and leaves the pictures already shown in place.
     */
    @Override
    public void showPictures(List<ScreenShotInNoteDetail> screenShotInNoteDetailList) {
        if (picAdapter != null && screenShotInNoteDetailList != null) {
            picAdapter.setScreenShots(screenShotInNoteDetailList);
        }

    }

    /**
     * A time of 0 or less leaves the time text and its placement unchanged. Otherwise placement
     * waits 100 ms so the tag chips have been laid out before their right edges are read.
     */
    @Override
    public void showCreateInfo(List<String> tags, long creatTime) {
        showTags(tags);
        if (creatTime > 0) {
            mNoteCreateTimeTv.setText(String.format("创建于%s", dateFormat.format(new Date(creatTime))));
            getWindow().getDecorView().postDelayed(new Runnable() {
                @Override
                public void run() {
                    ViewGroup.LayoutParams layoutParams = mNoteCreateTimeTv.getLayoutParams();
                    // Measures the text alone, without the TextView's padding. The widest chip's
                    // right edge plus this width decides whether the time fits on the tag line.
                    int width = (int) mNoteCreateTimeTv.getPaint().measureText(mNoteCreateTimeTv.getText().toString());
                    if (mNoteTagView.getChildCount() > 0) {
                        List<Integer> rightArry = new ArrayList<>();
                        for (int i = 0; i < mNoteTagView.getChildCount(); i++) {
                            rightArry.add(mNoteTagView.getChildAt(i).getRight());
                        }
                        Collections.sort(rightArry);
                        int index = rightArry.size() - 1;
                        if (index < 0) {
                            index = 0;
                        }
                        Integer right = rightArry.get(index);
                        // Example: a 1080 px container with 40 px padding on each side leaves
                        // 1000. A rightmost chip edge of 700 plus 320 px of text gives 1020, so
                        // the time moves below the tags with an x16 top margin. At 250 px of text
                        // (950) it stays right-aligned on the tag row.
                        if (mNoteDetailContainer.getWidth() - mNoteDetailContainer.getPaddingLeft() - mNoteDetailContainer.getPaddingRight() < right + width) {
                            if (layoutParams instanceof RelativeLayout.LayoutParams) {
                                ((RelativeLayout.LayoutParams) layoutParams).addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                                ((RelativeLayout.LayoutParams) layoutParams).addRule(RelativeLayout.BELOW, mNoteTagView.getId());
                                ((RelativeLayout.LayoutParams) layoutParams).removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                                ((RelativeLayout.LayoutParams) layoutParams).removeRule(RelativeLayout.ALIGN_TOP);
                                ((RelativeLayout.LayoutParams) layoutParams).removeRule(RelativeLayout.ALIGN_BASELINE);
                                ((RelativeLayout.LayoutParams) layoutParams).setMargins(0, (int) getResources().getDimension(R.dimen.x16), 0, 0);
                            }
                        } else {
                            if (layoutParams instanceof RelativeLayout.LayoutParams) {
                                ((RelativeLayout.LayoutParams) layoutParams).removeRule(RelativeLayout.ALIGN_PARENT_LEFT);
                                ((RelativeLayout.LayoutParams) layoutParams).removeRule(RelativeLayout.BELOW);
                                ((RelativeLayout.LayoutParams) layoutParams).addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                                ((RelativeLayout.LayoutParams) layoutParams).addRule(RelativeLayout.ALIGN_TOP, mNoteTagView.getId());
                                if (mNoteTagView.getChildCount() > 0) {
                                    ((RelativeLayout.LayoutParams) layoutParams).addRule(RelativeLayout.ALIGN_BASELINE, mNoteTagView.getChildAt(0).getId());
                                }
                                ((RelativeLayout.LayoutParams) layoutParams).setMargins(0, 0, 0, 0);
                            }
                        }
                    } else {
                        // With no chips the time always sits below the tag view on the left, with
                        // the larger x30 top margin.
                        if (layoutParams instanceof RelativeLayout.LayoutParams) {
                            ((RelativeLayout.LayoutParams) layoutParams).addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                            ((RelativeLayout.LayoutParams) layoutParams).addRule(RelativeLayout.BELOW, mNoteTagView.getId());
                            ((RelativeLayout.LayoutParams) layoutParams).removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                            ((RelativeLayout.LayoutParams) layoutParams).removeRule(RelativeLayout.ALIGN_TOP);
                            ((RelativeLayout.LayoutParams) layoutParams).removeRule(RelativeLayout.ALIGN_BASELINE);
                            ((RelativeLayout.LayoutParams) layoutParams).setMargins(0, (int) getResources().getDimension(R.dimen.x30), 0, 0);
                        }
                    }
                    // The width is pinned to the measured text width for both placements.
                    layoutParams.width = width;
                    mNoteCreateTimeTv.setLayoutParams(layoutParams);
                }
            }, 100);
        }
    }

    /**
     * In view mode an empty description hides the box and leaves any earlier text in the field. In
     * the other modes the text is set even when empty and the box stays visible for typing.
     */
    @Override
    public void showDescription(String description) {
        if (mode == 0) {
            if (!TextUtils.isEmpty(description)) {
                mNoteDescEt.setText(description);
                mDescContainerView.setVisibility(View.VISIBLE);
            } else {
                mDescContainerView.setVisibility(View.GONE);
            }
        } else {
            mNoteDescEt.setText(description);
            mDescContainerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onContentShown() {
        hideErrorView();
    }

    @Override
    public void closePage() {
        finish();
    }

    /**
     * Replaces the cached detail that switchMode and the picture preview read later.
     */
    @Override
    public void saveDetailData(ErrorNoteDetailData detailData) {
        viewPresenter.setDetailData(detailData);
    }

    /**
     * Reloads only in view mode and not in the detail presenter's quiz mode. The right button
     * drops to type 0 while loading, and showDetail's updateTitleBar restores the edit button
     * afterwards.
     */
    @Override
    protected void onRefreshData() {
        super.onRefreshData();
        if (mode == 0) {
            if (!viewPresenter.isQuizMode()) {
                mTitleBar.setRightButtonType(0);
                viewPresenter.loadNoteDetail();
            }
        }
    }

    /**
     * Runs every resume, so returning from the edit or tag screens refreshes a viewed note.
     */
    @Override
    protected void onResume() {
        super.onResume();
        onRefreshData();
    }

    @Override
    public void switchToView() {
        switchMode(0);
    }

    @Override
    public void showNoData() {
        setupErrorView(BaseErrorView.ErrorState.NoData);
    }

    /**
     * LEFT is "保存" (save) and submits through the edit presenter, only while in edit mode. RIGHT
     * is "放弃" (discard) and finishes without saving.
     */
    @Override
    public void showSaveDialog() {
        CustomDialogs.showSimpleDialog(ErrorNoteDetailActivity.this,
                "是否保存本次操作",
                "保存",
                "放弃",
                new CustomDialog.CustomDialogClickListener() {
                    @Override
                    public void onCustomDialogClick(CustomDialog.DialogButton buttonId) {
                        switch (buttonId) {
                            case LEFT: {
                                if (mode == 2) {
                                    editPresenter.onSubmitClick();
                                }
                            }
                            break;
                            case RIGHT: {
                                finish();
                            }
                            break;
                        }
                    }
                });
    }

    /**
     * Returns the trimmed text of the description field, never null; the result is "" when the
     * field holds no text.
     */
    @Override
    @NonNull
    public String getTopicId() {
        Editable text = mNoteDescEt.getText();
        return text == null ? "" : text.toString().trim();
    }

    @Override
    public void setRightButtonVisible(boolean visible) {
        if (visible) {
            mTitleBar.getRightBtnContainer().setVisibility(View.VISIBLE);
        } else {
            mTitleBar.getRightBtnContainer().setVisibility(View.GONE);
        }
    }

    /**
     * After a successful create step the flow moves on to tag selection with the request built so
     * far.
     */
    @Override
    public void onNoteCreated(ErrorNoteCreateRequestBean requestBean) {
        ActivityNavigator.openErrorNoteSelectTagForCreate(this, requestBean);
    }

    @Override
    public void onNoteEdited(ErrorNoteDetailData detailData) {
        ActivityNavigator.openErrorNoteSelectTagForEdit(this, detailData);
    }

    @Override
    public void openQuestionEditor(EditQuestionAndAnswerBean requestBean) {
        ActivityNavigator.openQuestionEdit(this, requestBean);
    }

    @Override
    public void showMessage(String message) {
        ActivityNavigator.openNoHeaderWebView(this, message);
    }

    @Override
    public void showLoading() {
        ActivityNavigator.openLogin(this);
    }

    @Override
    public void showLoadingState() {
        setupErrorView(BaseErrorView.ErrorState.Loading);
    }

    /**
     * A single dialog instance is reused, and show() is skipped while it is already showing.
     */
    @Override
    public void showProgress() {
        if (loadingDialog == null) {
            loadingDialog = CustomDialogBuilder.create(this).loading(true, "加载中...");
        }
        if (loadingDialog != null && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    @Override
    public void hideProgress() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Storage permissions plus CAMERA, all required before the camera opens.
     */
    private static final String[] cameraPermissions = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
    };

    /**
     * Mirrors choosePictures: the active presenter's class name receives the photo, view mode does
     * nothing, and a missing permission triggers a request with code 1001.
     */
    private void openCamera() {
        if (EasyPermissions.hasPermissions(this, cameraPermissions)) {
            String observerId;
            if (mode == 1) {
                observerId = ErrorNoteCreateImpl.class.getName();
            } else if (mode == 2) {
                observerId = NoteEditPresenter.class.getName();
            } else {
                return;
            }
            ActivityNavigator.openCamera(this, observerId);
        } else {
            //如果相机权限没有申请过，进行申请
            EasyPermissions.requestPermissions(this, getString(R.string.permission_access_msg), 1001, cameraPermissions);
        }
    }

    /**
     * Before the preview opens, note metadata is copied onto every listed screenshot. View mode
     * copies the description, time and key-point flag; edit mode copies only time and key point.
     * Create mode copies nothing. The preview gets the index plus a one-item list holding the
     * tapped picture: tapping position 2 of 4 passes 2 and that single item.
     */
    private void openPicturePreview(int index) {
        List<ScreenShotInNoteDetail> datas = picAdapter.getScreenShots();
        if (mode == 0) {
            for (ScreenShotInNoteDetail data : datas) {
                if (viewPresenter.getDetailData() != null) {
                    data.setDescription(viewPresenter.getDetailData().getAnnotation());
                    data.setCreateDate(viewPresenter.getDetailData().getCreateTime());
                    data.setPoint(viewPresenter.getDetailData().isKeyPoint());
                }
            }
        } else if (mode == 2) {
            for (ScreenShotInNoteDetail data : datas) {
                if (viewPresenter.getDetailData() != null) {
                    data.setCreateDate(viewPresenter.getDetailData().getCreateTime());
                    data.setPoint(viewPresenter.getDetailData().isKeyPoint());
                }
            }
        }
        ActivityNavigator.openErrorNotePicPreview(this, mode, index, Collections.singletonList(picAdapter.getScreenShots().get(index)));
    }

    /**
     * super is not called, so back never finishes the screen by default; handleBackPress decides
     * per mode.
     */
    @Override
    public void onBackPressed() {
        handleBackPress();
    }

    /**
     * Source picker, built on first use and reused after that.
     */
    private Dialog selectImageDialog;
    /**
     * Built once and dismissed in onDestroy if it is showing.
     */
    private Dialog authorityDialog;

    @Override
    public void showNetworkError() {
        setupErrorView(BaseErrorView.ErrorState.NetworkNotAvailable);
    }

    /**
     * The first call formats the user name into the title and content. Later calls only re-show
     * the same dialog, so its text keeps the first name it was given.
     */
    @Override
    public void showAuthorityDialog(String userName) {
        if (authorityDialog == null) {
            authorityDialog = CustomDialogs.showCommunityAuthorityDialog(this, String.format(getResources().getString(R.string.community_user_authority_msg_title), userName), String.format(getResources().getString(R.string.community_user_authority_msg_content), userName), new CustomDialog.CustomDialogClickListener() {
                @Override
                public void onCustomDialogClick(CustomDialog.DialogButton buttonId) {
                    authorityDialog.dismiss();
                }
            });
        } else {
            if (!authorityDialog.isShowing()) {
                authorityDialog.show();
            }
        }
    }

    /**
     * Has effect only in create mode. LEFT (save) submits the note and RIGHT (discard) closes the
     * screen.
     */
    @Override
    public void showDiscardDialog() {
        if (mode != 1) {
            return;
        }
        CustomDialogs.showSimpleDialog(ErrorNoteDetailActivity.this,
                "是否保存本次操作",
                "保存",
                "放弃",
                new CustomDialog.CustomDialogClickListener() {
                    @Override
                    public void onCustomDialogClick(CustomDialog.DialogButton buttonId) {
                        switch (buttonId) {
                            case LEFT: {
                                createPresenter.submit();
                            }
                            break;
                            case RIGHT: {
                                finish();
                            }
                            break;
                        }
                    }
                });
    }

    /**
     * An error toast with an empty message falls back to the no-internet string; every other toast
     * passes through unchanged.
     */
    @Override
    public void showToast(String message, ToastManager.TOAST_TYPE toastType) {
        if (toastType == ToastManager.TOAST_TYPE.ERROR && TextUtils.isEmpty(message)) {
            message = getString(R.string.no_internet_available);
        }
        super.showToast(message, toastType);
    }
}
