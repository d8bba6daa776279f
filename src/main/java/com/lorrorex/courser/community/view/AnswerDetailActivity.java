/*
 * Shows one answer with its reply list, and lets the user write, illustrate and send a reply to
 * the answer or to a listed reply. onCreate sets up three presenters and asks the reply presenter
 * for the answer. The presenter then calls back the view methods here, which fill the adapter,
 * switch the error layout between loading, error and empty states, and finish pull-to-refresh or
 * load-more. A reply draft lives in replyRequest and is shown in either the inline editor or the
 * expanded panel, chosen by expandedInput; it is saved into pendingReplies each time the keyboard
 * hides. Pictures arrive from the camera result, the photo browser result or an album EventBus
 * event, and each path updates the draft and redraws it through refreshReplyView.
 */
package com.lorrorex.courser.community.view;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorrorex.base.BaseApplication;
import com.lorrorex.base.error.BaseErrorView;
import com.lorrorex.base.dialog.CustomDialog;
import com.lorrorex.base.user.CommunityUserAuthorityBean;
import com.lorrorex.base.util.AppRes;
import com.lorrorex.base.util.DeviceUtils;
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.courser.R;
import com.lorrorex.courser.album.view.albumphotopicker.AlbumPhotoWallActivity;
import com.lorrorex.courser.album.view.albumphotopicker.Photo;
import com.lorrorex.courser.album.view.albumphotopicker.PhotoBrowserActivity;
import com.lorrorex.courser.analytics.StatLogger;
import com.lorrorex.courser.bean.community.AnswerDetailBean;
import com.lorrorex.courser.bean.community.AnswerReplyListBean;
import com.lorrorex.courser.bean.community.CommunityReportResult;
import com.lorrorex.courser.bean.community.ReplyRequestBean;
import com.lorrorex.courser.common.util.ActivityNavigator;
import com.lorrorex.courser.common.util.AppUtils;
import com.lorrorex.courser.common.util.FileUtils;
import com.lorrorex.courser.common.util.ImageUtils;
import com.lorrorex.courser.common.util.SensitiveWordHelper;
import com.lorrorex.courser.common.view.custom.CommonHeadBar;
import com.lorrorex.courser.common.view.customedialog.CustomDialogs;
import com.lorrorex.courser.coffee.util.CoffeeHelper;
import com.lorrorex.courser.coffee.util.KeyboardUtils;
import com.lorrorex.courser.community.adapter.AnswerDetailAdapter;
import com.lorrorex.courser.community.adapter.ReplyPictureAdapter;
import com.lorrorex.courser.community.contract.AnswerDetailContract;
import com.lorrorex.courser.community.contract.ReportContract;
import com.lorrorex.courser.community.contract.UserAuthorityContract;
import com.lorrorex.courser.community.presenter.CommunityAuthorityPresenter;
import com.lorrorex.courser.community.presenter.ReplyPresenter;
import com.lorrorex.courser.community.presenter.ReportPresenter;
import com.lorrorex.courser.eventbus.cafe.AlbumPhotoSelectEvent;
import com.lorrorex.courser.eventbus.community.CommunityAcceptAnswerEvent;
import com.lorrorex.courser.eventbus.community.CommunityReplySuccessEvent;
import com.lorrorex.courser.eventbus.community.CommunityStarAnswerEvent;
import com.lorrorex.courser.eventbus.player.PlayingStatusChangeEvent;
import com.lorrorex.courser.my.credit.utils.statusbar.StatusBarUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Acts as the view for the answer, report and authority contracts and as the listener for both
 * list adapters, so every presenter and adapter calls back into this one instance.
 */
public class AnswerDetailActivity extends CommunityBaseActivity implements AnswerDetailContract.AnswerDetailView, AnswerDetailAdapter.AnswerActionListener
        , ReplyPictureAdapter.OnPictureActionListener, ReportContract.ReportView, UserAuthorityContract.UserAuthorityView {

    /**
     * getAnswerId reads this extra from the intent on every call instead of caching it.
     */
    public static final String EXTRA_ANSWER_ID = "answer_id";
    /**
     * When the intent lacks this boolean, initView defaults it to true and shows the link to the
     * question.
     */
    public static final String EXTRA_SHOW_GO_QUESTION_DETAIL = "is_show_go_question_detail";

    @BindView(R.id.headerBar)
    CommonHeadBar headerBar;
    @BindView(R.id.productDetailHeadbarLine)
    View productDetailHeadbarLine;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.input_box_layout)
    LinearLayout inputBoxLayout;
    @BindView(R.id.input_edit_view)
    EditText inputEditView;
    @BindView(R.id.input_layout)
    LinearLayout inputLayout;
    @BindView(R.id.add_image_view)
    ImageView addImageView;
    @BindView(R.id.recycler_view)
    RecyclerView pictureRecyclerView;
    @BindView(R.id.expend_input_view)
    LinearLayout expendInputView;
    @BindView(R.id.expend_add_image_view)
    ImageView expendAddImageView;
    @BindView(R.id.expend_send_view)
    TextView expendSendView;
    @BindView(R.id.expend_recycler_view)
    RecyclerView expendRecyclerView;
    @BindView(R.id.expend_edit_text)
    EditText expendEditText;
    @BindView(R.id.send_text_view)
    TextView sendTextView;
    @BindView(R.id.expand_view)
    ImageView expandView;
    @BindView(R.id.cancel_reply)
    TextView cancelReply;
    @BindView(R.id.go_question_detail)
    TextView goQuestionDetail;
    /**
     * Shown only while the keyboard is up; a tap on it hides the keyboard through onViewClicked.
     */
    @BindView(R.id.hide_dialog_view)
    View hideDialogView;
    @BindView(R.id.errorLayout)
    RelativeLayout errorLayout;
    @BindView(R.id.normal_view)
    LinearLayout normalView;

    /**
     * Camera capture request code; onActivityResult passes it, with REQUEST_PHOTO_BROWSER, to
     * handlePickResult.
     */
    public static final int REQUEST_CAMERA = 666;
    /**
     * Built on first need and then reused, so its texts keep the subject name of the answer loaded
     * at that time.
     */
    private Dialog authorityDialog;
    public static final int REQUEST_PHOTO_BROWSER = 999;
    private String[] audioPermissions = new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.MODIFY_AUDIO_SETTINGS, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Needed by the first item of the add-image dialog before the camera is opened.
     */
    private String[] cameraPermissions = new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    public static final int REQUEST_CAMERA_PERMISSION = 876;
    private String[] storagePermissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    public static final int REQUEST_STORAGE_PERMISSION = 948;
    public static final int REQUEST_UNUSED = 454;
    /**
     * Time of the last accepted send tap, in milliseconds; another tap within 200 ms of it is
     * ignored.
     */
    private long lastSubmitTime = 0;
    private AnswerDetailContract.AnswerDetailPresenter presenter;
    /**
     * Set by showAnswerDetail; the authority dialog and the tap on the inline editor both read its
     * subject, so the answer must be loaded first.
     */
    private AnswerDetailBean.RpbdBean answerDetail;
    /**
     * Progress dialog shown while a reply is being sent; showPraiseState dismisses it.
     */
    private Dialog submitDialog;
    /**
     * True while the expanded panel is the active editor; getInputText and refreshReplyView read
     * or write the editor that this flag selects.
     */
    private boolean expandedInput = false;
    private CommunityAuthorityPresenter subjectPresenter;
    private ReportPresenter reportPresenter;
    /**
     * The current draft: target name, text, photo paths and upload mode. It is null between a
     * successful send and the next keyboard show.
     */
    private ReplyRequestBean replyRequest;
    /**
     * Reply chosen in the list through onReply; focusReplyInput uses it to pick that target's
     * draft.
     */
    private ReplyRequestBean targetReply;
    /**
     * One adapter shared by both picture grids; refreshReplyView attaches it to whichever editor
     * is active.
     */
    private ReplyPictureAdapter pictureAdapter;
    // Unsent replies kept per target reply id
    private Map<String, ReplyRequestBean> pendingReplies = new HashMap<>();

    private AnswerDetailAdapter answerAdapter;

    /**
     * Sets up the lists and hides the picture controls at start. The picture adapter is only
     * created here; refreshReplyView attaches it to a grid later.
     */
    private void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        boolean showGoQuestionDetail = getIntent().getBooleanExtra(EXTRA_SHOW_GO_QUESTION_DETAIL, true);
        if (showGoQuestionDetail) {
            goQuestionDetail.setVisibility(View.VISIBLE);
        } else {
            goQuestionDetail.setVisibility(View.GONE);
        }

        // Both picture grids lay out four thumbnails per row.
        pictureRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        expendRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        pictureAdapter = new ReplyPictureAdapter(this);
        pictureAdapter.setActionListener(this);
        resetInputViews(true);
    }


    /**
     * Key that the album picker sends back in AlbumPhotoSelectEvent; onEvent ignores events that
     * carry any other key.
     */
    private String getClassTag() {
        return AnswerDetailActivity.class.getSimpleName();
    }

    /**
     * Reads the active editor with surrounding whitespace trimmed, so "  hi " gives "hi".
     */
    private String getInputText() {
        if (expandedInput) {
            return expendEditText.getText().toString().trim();
        }
        return inputEditView.getText().toString().trim();
    }

    /**
     * The expanded text is copied into replyRequest and the flag is cleared before
     * refreshReplyView runs, so it writes into the inline editor and adapter.
     */
    private void restoreInputLayout() {
        expendInputView.setVisibility(View.GONE);
        inputLayout.setVisibility(View.VISIBLE);
        hideMethodPanel();
        replyRequest.setReplyContent(getInputText());
        expandedInput = false;
        refreshReplyView();
    }

    /**
     * Hides the add-image button, the expand button and the picture grid. With clearInput false
     * the typed text and hint stay, which is how hiding the keyboard keeps a draft on screen.
     */
    private void resetInputViews(boolean clearInput) {
        addImageView.setVisibility(View.GONE);
        expandView.setVisibility(View.GONE);
        if (clearInput) {
            inputEditView.setText("");
            inputEditView.setHint("回复");
        }
        pictureRecyclerView.setVisibility(View.GONE);
    }

    /**
     * Runs only after the authority check passes. For a chosen target, a draft saved in
     * pendingReplies wins over the fresh target bean, so coming back to the same reply restores
     * its earlier text and pictures.
     */
    private void focusReplyInput() {
        inputEditView.requestFocus();
        // The keyboard-hide listener turns focusability off, so it has to be turned back on here.
        inputEditView.setFocusable(true);
        inputEditView.setFocusableInTouchMode(true);
        KeyboardUtils.showKeyboard(inputEditView);
        if (targetReply != null) {
            ReplyRequestBean cached = pendingReplies.get(targetReply.getTargetReplyId());
            replyRequest = cached == null ? targetReply : cached;
        }
        if (replyRequest != null) {
            inputEditView.setHint(replyRequest.getReplyName());
            expendEditText.setHint(replyRequest.getReplyName());
        }
    }

    private void setupListeners() {
        KeyboardUtils.KeyboardWatcher.attach(this, new KeyboardUtils.KeyboardWatcher.KeyboardListener() {
            @Override
            public void keyBoardShow(int height) {
                if (replyRequest == null) {
                    replyRequest = new ReplyRequestBean();
                    ReplyRequestBean cached = pendingReplies.get(replyRequest.getTargetReplyId());
                    if (cached != null) {
                        replyRequest = cached;
                    }
                }
                addImageView.setVisibility(View.VISIBLE);
                refreshReplyView();
                hideDialogView.setVisibility(View.VISIBLE);
            }

            @Override
            public void keyBoardHide(int height) {
                hideDialogView.setVisibility(View.GONE);
                replyRequest = getReplyRequest();
                pendingReplies.put(replyRequest.getTargetReplyId(), replyRequest);
                resetInputViews(false);
                if (inputEditView.hasFocus()) {
                    inputEditView.clearFocus();
                }
                inputEditView.setFocusable(false);
                inputEditView.setFocusableInTouchMode(false);
            }
        });

        refreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Clears the no-more-data flag left by an earlier load-more so the footer can load
                // again, then calls the presenter with the answer id; onCollectSuccess ends the
                // refresh animation.
                refreshLayout.setNoMoreData(false);
                presenter.reportAnswer(getAnswerId());
            }
        });

        refreshLayout.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // setCollectedState ends this load: true finishes normally, false marks that there
                // is no more data.
                presenter.shareAnswer(getAnswerId());
            }

        });
        // Each editor gets its own filter, capping text at 140 characters.
        inputEditView.setFilters(new InputFilter[]{new CommentLengthFilter(this)});
        expendEditText.setFilters(new InputFilter[]{new CommentLengthFilter(this)});

        inputEditView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Send is enabled only for non-blank text, so "   " leaves it disabled.
                if (s.toString().trim().length() > 0) {
                    sendTextView.setEnabled(true);
                } else {
                    sendTextView.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        expendEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same non-blank rule for the expanded panel's send button.
                if (s.toString().trim().length() > 0) {
                    expendSendView.setEnabled(true);
                } else {
                    expendSendView.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Copies the inline text into the draft before refreshReplyView runs with the flag set, so the
     * expanded editor opens with what was typed. The inline layout is not hidden here.
     */
    private void expandInputPanel() {
        expandedInput = true;
        expendInputView.setVisibility(View.VISIBLE);
        replyRequest.setReplyContent(inputEditView.getText().toString().trim());
        KeyboardUtils.showKeyboard(expendEditText);
        refreshReplyView();
    }

    /**
     * Waits 100 ms on the main handler before raising the keyboard; used after dialogs and picker
     * screens return.
     */
    private void showKeyboardDelayed() {
        BaseApplication.getMainHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                KeyboardUtils.showKeyboard(inputEditView);
            }
        }, 100);
    }

    /**
     * The dialog can't be dismissed by back or an outside tap; only the right button sends the
     * report, with the id and type that the adapter passed to onReport.
     */
    private void showReportDialog(String targetId, int type) {
        Dialog dialog = CustomDialogs.showTitleDialog(getContext(), getResources().getString(R.string.coffeehouse_report_text),
                getResources().getString(R.string.community_report_content), getResources().getString(R.string.cancel_text)
                , getResources().getString(R.string.ok_text), new CustomDialog.CustomDialogClickListener() {
                    @Override
                    public void onCustomDialogClick(CustomDialog.DialogButton button) {
                        switch (button) {
                            case RIGHT:
                                if (reportPresenter != null) {
                                    reportPresenter.onReport(targetId, type);
                                }
                                break;
                        }
                    }
                });
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
    }

    /**
     * The camera item needs camera plus storage permissions, the album item only storage. When
     * they are missing, they are requested and nothing is picked on that tap. Cancel only brings
     * the keyboard back.
     */
    private void showAddImageDialog() {
        CustomDialogs.showSelectDialog(this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.view_custom_selector_first:
                        if (EasyPermissions.hasPermissions(AnswerDetailActivity.this, cameraPermissions)) {
                            selectPicFromCamera();
                        } else {
                            EasyPermissions.requestPermissions(AnswerDetailActivity.this, "请允许APP获取相关权限，否则将无法正常发图片", REQUEST_CAMERA_PERMISSION, cameraPermissions);
                        }
                        break;
                    case R.id.view_custom_selector_second:
                        if (EasyPermissions.hasPermissions(AnswerDetailActivity.this, storagePermissions)) {
                            selectPicFromAlbum();
                        } else {
                            EasyPermissions.requestPermissions(AnswerDetailActivity.this, "请允许APP获取相关权限，否则将无法正常发图片", REQUEST_STORAGE_PERMISSION, storagePermissions);
                        }
                        break;
                    case R.id.view_custom_selector_cancle:
                        showKeyboardDelayed();
                        break;
                }
            }
        });
    }

    /**
     * Shown when the authority check fails, with title and message formatted with the subject
     * name. Later calls re-show the same dialog if it is hidden.
     */
    private void showAuthorityDialog() {
        if (authorityDialog == null) {
            authorityDialog = CustomDialogs.showCommunityAuthorityDialog(getContext(), String.format(getContext().getResources().getString(R.string.community_user_authority_msg_title)
                    , answerDetail.getSubjectName()), String.format(getContext().getResources().getString(R.string.community_user_authority_msg_content)
                    , answerDetail.getSubjectName()), new CustomDialog.CustomDialogClickListener() {
                @Override
                public void onCustomDialogClick(CustomDialog.DialogButton button) {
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
     * Redraws the draft into the active editor. The expand button and inline grid show only when
     * the draft has photos; then the hint, the text with the caret at its end, and the photo list
     * in the shared adapter. Example: with 2 photos and expandedInput false, the inline grid shows
     * both.
     */
    private void refreshReplyView() {
        if (replyRequest == null || replyRequest.getPhotoUrlList().size() == 0) {
            expandView.setVisibility(View.GONE);
            pictureRecyclerView.setVisibility(View.GONE);
        } else {
            expandView.setVisibility(View.VISIBLE);
            pictureRecyclerView.setVisibility(View.VISIBLE);
        }
        if (expandedInput) {
            expendRecyclerView.setAdapter(pictureAdapter);
            expendEditText.setHint(replyRequest.getReplyName());
            expendEditText.setText(replyRequest.getReplyContent());
            expendEditText.setSelection(replyRequest.getReplyContent().length());
        } else {
            pictureRecyclerView.setAdapter(pictureAdapter);
            inputEditView.setHint(replyRequest.getReplyName());
            inputEditView.setText(replyRequest.getReplyContent());
            inputEditView.setSelection(replyRequest.getReplyContent().length());
        }
        pictureAdapter.setPictures(replyRequest.getPhotoUrlList());
    }

    private void handlePickResult(int requestCode, Intent data) {
        if (requestCode == REQUEST_CAMERA) {
            if (cameraPhotoFile != null && cameraPhotoFile.exists()) {
                // The captured file is rotated asynchronously into a new temp jpg, and that path
                // is appended in the callback, so the photo appears only once rotation finishes.
                ImageUtils.rotateImageAsync(this, cameraPhotoFile, FileUtils.createTempFile(this, "jpg"), new ImageUtils.RotateCallback() {
                    @Override
                    public void finishRotate(File file) {
                        replyRequest.getPhotoUrlList().add(file.getAbsolutePath());
                        refreshReplyView();
                        showKeyboardDelayed();
                    }
                });
            }
        } else {
            List<Photo> photos = (List<Photo>) data.getSerializableExtra("photolist");
            // The browser's list replaces the draft's photos only when its size differs. Example:
            // 3 sent and 2 returned rebuilds the list from those 2; an equal count leaves the list
            // unchanged.
            if (photos.size() != replyRequest.getPhotoUrlList().size()) {
                replyRequest.getPhotoUrlList().clear();
                for (int i = 0; i < photos.size(); i++) {
                    Photo photo = photos.get(i);
                    replyRequest.getPhotoUrlList().add(photo.path);
                }
                refreshReplyView();
            }
            showKeyboardDelayed();
        }
    }

    @Override
    public void showReport(CommunityReportResult result) {

    }

    /**
     * Shows a centred success toast; the target id and type are not used.
     */
    @Override
    public void showReportResult(String targetId, int reportType) {
        ToastManager.getInstance().showToastCenter("举报成功", ToastManager.TOAST_TYPE.DONE);
    }

    @Override
    public void onPictureClick(int position) {
        // Wraps each draft path as a selected Photo and opens the browser at the tapped index; the
        // edited list comes back through onActivityResult under REQUEST_PHOTO_BROWSER.
        ArrayList<Photo> photoList = new ArrayList<>();
        for (int i = 0; i < replyRequest.getPhotoUrlList().size(); i++) {
            Photo photo = new Photo();
            photo.path = replyRequest.getPhotoUrlList().get(i);
            photo.selected = true;
            photoList.add(photo);
        }
        Intent intent = new Intent(this, PhotoBrowserActivity.class);
        intent.putExtra("photolist", photoList);
        intent.putExtra("browsermode", 2);
        intent.putExtra("photoindex", position);
        startActivityForResult(intent, REQUEST_PHOTO_BROWSER);
    }

    /**
     * Runs after a reply is sent. It dismisses the progress dialog, returns to the inline editor,
     * posts the new reply id over EventBus and discards the draft. The saved entry is removed
     * before replyRequest is nulled, because its target id is read from the draft.
     */
    @Override
    public void showReplyHint(String replyId) {
        showPraiseState();
        if (expandedInput) {
            restoreInputLayout();
        }
        EventBus.getDefault().post(CommunityReplySuccessEvent.build(replyId));
        pendingReplies.remove(replyRequest.getTargetReplyId());
        replyRequest = null;
        KeyboardUtils.hideKeyboard(inputEditView);
        if (pictureAdapter != null) {
            pictureAdapter.clearPictures();
        }
        if (inputEditView != null) {
            inputEditView.setText("");
        }
    }

    @Override
    public void onReport(String targetId, int reportType) {
        showReportDialog(targetId, reportType);
    }

    /**
     * Marks the answer as not accepted in the adapter and posts CommunityAcceptAnswerEvent with
     * false; showLoadMore does the same with true.
     */
    @Override
    public void hideReplyHint() {
        answerAdapter.unacceptAnswer();
        EventBus.getDefault().post(CommunityAcceptAnswerEvent.build(getAnswerId(), false));
    }

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * Caps a field at maxLength UTF-16 units, counting the text that stays outside the range being
     * replaced.
     */
    public static class CommentLengthFilter implements InputFilter {
        private final int maxLength = 140;
        private Context context;

        public CommentLengthFilter(Context context) {
            this.context = context;
        }

        public int getMaxLength() {
            return maxLength;
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // 获取还允许输入的长度
            int keep = maxLength - (dest.length() - (dend - dstart));
            // Example: the field holds 138 chars and nothing is replaced, and typing "abcd" gives
            // keep 2, fewer than the 4 offered, so "ab" is inserted with a toast. A full field
            // gives keep 0 and rejects all input; null accepts the input unchanged.
            if (keep <= 0) {
                return "";
            } else if (keep >= end - start) {
                return null;
            } else {
                // Turns keep from a count into an end index within source.
                keep += start;
                ToastManager.getInstance().showToast("评论内容140字以内");
                // 判断截取掉的最后一个字符是否是高位代理项（非基本多文种平面 Unicode 字符）
                if (Character.isHighSurrogate(source.charAt(keep - 1))) {
                    // 如果是，则舍弃该字符
                    keep--;
                    // Example: with one free slot and an emoji pair as input at start 0, keep
                    // drops from 1 to 0, which equals start, so nothing is inserted.
                    if (keep == start) {
                        return "";
                    }
                }
                return source.subSequence(start, keep);
            }
        }
    }

    /**
     * Users with authority get the focused editor, others the explanation dialog; the authority
     * list is not read here.
     */
    @Override
    public void showUserAuthority(boolean isAuthority, List<CommunityUserAuthorityBean> authorityList) {
        if (isAuthority) {
            focusReplyInput();
        } else {
            showAuthorityDialog();
        }
    }

    @Override
    public void onRemovePicture(int position) {
        // An index past the end removes nothing, but the view is still redrawn.
        if (position < replyRequest.getPhotoUrlList().size()) {
            replyRequest.getPhotoUrlList().remove(position);
        }
        refreshReplyView();
    }

    @Override
    public void onStar(String answerId, boolean isStar) {
        // The adapter's star state changes only when showReportSuccess or showShareSuccess comes
        // back.
        presenter.setFollowed(answerId, isStar);
    }

    @Override
    public void showLoadMore() {
        answerAdapter.acceptAnswer();
        EventBus.getDefault().post(CommunityAcceptAnswerEvent.build(getAnswerId(), true));
    }

    @Override
    public void setCollectedState(boolean isCollected) {
        // true finishes load-more; false also marks no more data, which stays until the next
        // pull-to-refresh clears it.
        if (isCollected) {
            refreshLayout.finishLoadMore();
        } else {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void showLoading() {
        // Dismisses any progress dialog and shows the error layout in its error state.
        showPraiseState();
        setupErrorView(errorLayout, AppRes.getDimensionPixelSize(R.dimen.x86));
        setupErrorView(BaseErrorView.ErrorState.Error);
        errorLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        // Same as showLoading, but the error layout shows its no-data state.
        showPraiseState();
        setupErrorView(errorLayout, AppRes.getDimensionPixelSize(R.dimen.x86));
        setupErrorView(BaseErrorView.ErrorState.NoData);
        errorLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public ReplyRequestBean getReplyRequest() {
        // With no draft, a new empty bean is returned without an answer id or text. Otherwise the
        // draft gets the answer id and the current trimmed text first; the keyboard-hide listener
        // relies on this to capture what was typed.
        if (replyRequest == null) {
            replyRequest = new ReplyRequestBean();
        } else {
            replyRequest.setAnswerId(getAnswerId());
            replyRequest.setReplyContent(getInputText());
        }
        return replyRequest;
    }

    @Override
    public void onCollectSuccess() {
        // Ends the pull-to-refresh animation started by the refresh listener.
        refreshLayout.finishRefresh();
    }

    @Override
    public void onPraiseSuccess() {
        // Shows the error layout in its loading state without hiding the content view.
        setupErrorView(errorLayout, AppRes.getDimensionPixelSize(R.dimen.x86));
        setupErrorView(BaseErrorView.ErrorState.Loading);
        errorLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showReportSuccess(String answerId) {
        // Adds the star in the adapter, but the event carries this page's answer id, not the one
        // passed in.
        answerAdapter.addStar(answerId);
        EventBus.getDefault().post(CommunityStarAnswerEvent.build(getAnswerId(), true));
    }

    public String getAnswerId() {
        return getIntent().getStringExtra(EXTRA_ANSWER_ID);
    }

    @Override
    public void showPraiseState() {
        // Called from the reply, error, empty and content callbacks, so the send progress dialog
        // never outlives a presenter response.
        if (submitDialog != null && submitDialog.isShowing()) {
            submitDialog.dismiss();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Album results under code 111 are not handled here; they arrive through onEvent. Any
        // non-OK result, such as backing out of the camera, only brings the keyboard back.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CAMERA || requestCode == REQUEST_PHOTO_BROWSER) {
                handlePickResult(requestCode, data);
            }
        } else {
            showKeyboardDelayed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be bound before initView touches them; the presenters exist before the first
        // request, and EventBus registration is undone in onDestroy.
        setContentView(R.layout.activity_answer_detail);
        ButterKnife.bind(this);
        StatusBarUtils.setStatusBarColorWithDarkIcons(this, AppRes.getColor(R.color.white), true);
        initView();
        presenter = new ReplyPresenter(this);
        subjectPresenter = new CommunityAuthorityPresenter(this, this);
        reportPresenter = new ReportPresenter(this);
        // First load of the answer; showAnswerDetail receives the result.
        presenter.praiseAnswer(getAnswerId());
        setupListeners();
        StatLogger.logInfo("special_answerdetails");
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AlbumPhotoSelectEvent event) {
        // Appends each returned path to the draft and stores the chosen upload mode. If this
        // screen is not on top, it starts an AnswerDetailActivity intent that has no extras and no
        // transition, then redraws and raises the keyboard.
        if (event != null && event.getEventKey() != null && event.getEventKey().equals(getClassTag())) {
            List<String> selectPhotoList = event.photos;
            for (int i = 0; i < selectPhotoList.size(); i++) {
                String photo = selectPhotoList.get(i);
                replyRequest.getPhotoUrlList().add(photo);
            }
            replyRequest.setUploadSrcImage(event.selectUploadType);
            if (!CoffeeHelper.isTopActivity(this)) {
                startActivity(new Intent(AnswerDetailActivity.this, AnswerDetailActivity.class));
                overridePendingTransition(0, 0);
            }
            refreshReplyView();
            showKeyboardDelayed();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Posts a PlayingStatusChangeEvent tagged "AnswerVideo" with an empty value each time the
        // screen pauses.
        EventBus.getDefault().post(PlayingStatusChangeEvent.build("AnswerVideo", ""));
    }

    @Override
    protected void onRefreshData() {
        super.onRefreshData();
        // Guards calls that come before onCreate has assigned the presenter.
        if (presenter != null) {
            presenter.praiseAnswer(getAnswerId());
        }
    }

    @OnClick({2131297103, 2131299154, 2131297108, 2131296368, 2131296611, 2131297106, 2131297426, 2131297110, 2131297610})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.add_image_view:
            case R.id.expend_add_image_view:
                showAddImageDialog();
                break;
            case R.id.expand_view:
                expandInputPanel();
                break;
            case R.id.cancel_reply:
                restoreInputLayout();
                break;
            case R.id.expend_send_view:
            case R.id.send_text_view:
                // Taps within 200 ms of the last send are ignored. Text with a sensitive word
                // stops here with a toast and leaves lastSubmitTime unchanged. Otherwise the
                // progress dialog is shown before the presenter is called, and showPraiseState
                // dismisses it later.
                if (System.currentTimeMillis() - lastSubmitTime > 200) {
                    String content = getInputText();
                    if (SensitiveWordHelper.getInstance().containsSensitiveWord(content)) {
                        ToastManager.getInstance().showToast(R.string.contain_sensitive_words_warning);
                        return;
                    }
                    submitDialog = CustomDialogs.showProgressDialog(this, "正在提交...", false, false);
                    if (submitDialog != null) {
                        submitDialog.show();
                    }
                    presenter.thankAnswer(getAnswerId());
                    lastSubmitTime = System.currentTimeMillis();
                }
                break;
            case R.id.hide_dialog_view:
                KeyboardUtils.hideKeyboard(inputEditView);
                break;
            case R.id.input_edit_view:
                // A tap on the non-focusable inline editor goes through the authority check, which
                // reads answerDetail and so needs the answer loaded.
                subjectPresenter.requestAuthority(answerDetail.getSubjectId());
                break;
        }
    }

    public void selectPicFromAlbum() {
        Intent intent = new Intent(this, AlbumPhotoWallActivity.class);
        // Passes the current photo paths as the preselection, a limit of 9 and this screen's event
        // key; the picked list arrives through onEvent, not onActivityResult.
        ArrayList photoSelectList = new ArrayList<>();
        for (int i = 0; i < replyRequest.getPhotoUrlList().size(); i++) {
            photoSelectList.add(replyRequest.getPhotoUrlList().get(i));
        }
        intent.putExtra("photoselectlist", photoSelectList);
        intent.putExtra("maxselectphotonum", 9);
        intent.putExtra("eventkey", getClassTag());
        intent.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
        intent.putExtra("photo_upload_type", replyRequest.isUploadSrcImage());
        startActivityForResult(intent, 111);
    }

    @Override
    public void showAnswerDetail(AnswerDetailBean.RpbdBean answerDetailBean, List<AnswerReplyListBean.RpbdBean.CotBean> replyList) {
        // Each call builds a new adapter, replacing the whole list; later pages are added through
        // showReplies. The question link opens the question id of this bean.
        answerDetail = answerDetailBean;
        answerAdapter = new AnswerDetailAdapter(this, answerDetailBean, replyList);
        answerAdapter.setActionListener(this);
        recyclerView.setAdapter(answerAdapter);
        goQuestionDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityNavigator.openQuestionDetail(AnswerDetailActivity.this, answerDetailBean.getQuestionId());
            }
        });
    }

    @Override
    public void hideEmpty() {
        // Dismisses progress, shows the content and hides the error layout.
        showPraiseState();
        normalView.setVisibility(View.VISIBLE);
        errorLayout.setVisibility(View.GONE);
    }

    /**
     * Set before the capture starts and read in handlePickResult, so it must still hold the same
     * file when the result arrives.
     */
    private File cameraPhotoFile;

    public void selectPicFromCamera() {
        // Stops with a toast when external storage is missing. Otherwise it creates the parent
        // directories and passes the file Uri as the "output" extra so the camera writes into
        // cameraPhotoFile.
        if (!DeviceUtils.isExitsSdcard()) {
            showToast(getString(R.string.album_photo_picker_no_exist_sdcard), null);
            return;
        }
        File photoFile = new File(AppUtils.createImageFilePath(this));
        this.cameraPhotoFile = photoFile;
        this.cameraPhotoFile.getParentFile().mkdirs();
        startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra("output", Uri.fromFile(cameraPhotoFile)), REQUEST_CAMERA);

    }

    @Override
    public void showShareSuccess(String answerId) {
        // Removes the star in the adapter and posts the unstar event with this page's answer id.
        answerAdapter.cancelStar(answerId);
        EventBus.getDefault().post(CommunityStarAnswerEvent.build(getAnswerId(), false));
    }

    @Override
    public void onAccept(String answerId, boolean isAccept) {
        presenter.setCollected(answerId, isAccept);
    }

    @Override
    public void showReplies(List<AnswerReplyListBean.RpbdBean.CotBean> replyList) {
        answerAdapter.appendReplies(replyList);
    }

    @Override
    public void onReply(AnswerDetailBean.RpbdBean answerDetail, ReplyRequestBean targetReply) {
        // Remembers the tapped reply as the target before the authority check; on success
        // focusReplyInput loads that target's draft.
        this.targetReply = targetReply;
        subjectPresenter.requestAuthority(answerDetail.getSubjectId());
    }
}
