/*
 * Shows one post and its replies in a RecyclerView, with a reply box that can attach one image
 * (from the album picker, the gallery or the camera) or start voice input. onCreate binds the
 * views, reads the post id from the intent, builds the presenter and calls likePost on it. The
 * presenter reports back through the view methods here: showReplies builds the adapter,
 * showPostDetail appends pages, and setRefreshing ends a load-more. Each image route ends in
 * showSelectedImage, which records the file and hands its path to the input box; album picks
 * arrive as an EventBus event, not as an activity result. The activity is registered on the
 * default EventBus from onCreate to onDestroy, and follow, login, star, collection and
 * comment-deletion events reload or update the list.
 */
package com.lorrorex.courser.coffee.view;

import image.loader.core.ImageLoader;
import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrorex.base.error.BaseErrorView;
import com.lorrorex.base.ui.BaseActivity;
import com.lorrorex.base.util.AppRes;
import com.lorrorex.base.util.DeviceUtils;
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.courser.R;
import com.lorrorex.courser.album.view.albumphotopicker.AlbumPhotoWallActivity;
import com.lorrorex.courser.album.view.albumphotopicker.PhotoBrowserActivity;
import com.lorrorex.courser.album.view.albumphotopicker.Photo;
import com.lorrorex.courser.analytics.StatLogger;
import com.lorrorex.courser.coffee.contract.PostDetailContract;
import com.lorrorex.courser.coffee.presenter.PostDetailPresenter;
import com.lorrorex.courser.coffee.util.CoffeeHelper;
import com.lorrorex.courser.coffee.adapter.PostDetailAdapter;
import com.lorrorex.courser.coffee.view.viewmodel.PostDetailViewModel;
import com.lorrorex.courser.coffee.view.widget.postcard.VoicePlayerManager;
import com.lorrorex.courser.coffee.view.widget.postinput.PostInputBoxView;
import com.lorrorex.courser.coffee.view.widget.postinput.PostInputModel;
import com.lorrorex.courser.coffee.view.widget.voiceview.ExpressionView;
import com.lorrorex.courser.common.util.ActivityNavigator;
import com.lorrorex.courser.common.util.AppUtils;
import com.lorrorex.courser.common.util.FileUtils;
import com.lorrorex.courser.common.util.ImageUtils;
import com.lorrorex.courser.common.view.customedialog.CustomDialogBuilder;
import com.lorrorex.courser.common.view.custom.CommonHeadBar;
import com.lorrorex.courser.eventbus.cafe.AlbumPhotoSelectEvent;
import com.lorrorex.courser.eventbus.cafe.CollectionTypeChangeEvent;
import com.lorrorex.courser.eventbus.cafe.FocusOnChangeEvent;
import com.lorrorex.courser.eventbus.cafe.StarTypeChangeEvent;
import com.lorrorex.courser.eventbus.user.LoginSuccessEvent;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Implements both the presenter's view contract and the input box listener, so one instance
 * receives data callbacks and user input actions.
 */
public class PostDetailActivity extends BaseActivity implements PostDetailContract.PostDetailView, PostInputBoxView.InputViewListener {
    /**
     * 如果有评论那么将跳转到评论位置
     */
    public static final String EXTRA_CLICK_COMMENT_TO_PAGE = "click_comment_to_this_page";
    /**
     * 帖子id
     */
    public static final String EXTRA_POST_ID = "post_detail_id";
    /**
     * 照相选择图片
     */
    public static final int REQUEST_CAMERA = 0;
    /**
     * 相册选择图片
     */
    public static final int REQUEST_GALLERY = 1;
    /**
     * 查看大图
     */
    public static final int REQUEST_PHOTO_BROWSER = 22;

    /**
     * These three codes are passed to EasyPermissions.requestPermissions in onMediaTypeSelected
     * and matched in onPermissionsGranted to resume voice input, camera capture or album picking;
     * they must differ from each other for that switch to compile.
     */
    public static final int REQUEST_RECORD_AUDIO_PERMISSION = 454;

    public static final int REQUEST_CAMERA_PERMISSION = 876;
    public static final int REQUEST_STORAGE_PERMISSION = 948;

    /**
     * ButterKnife fills every bound field in onCreate right after setContentView, so these views
     * are null before that call.
     */
    @BindView(R.id.coffeehouse_cafe_detail_listview)
    RecyclerView recyclerView;
    @BindView(R.id.coffeehouse_cafe_detail_input_box)
    PostInputBoxView inputBox;
    @BindView(R.id.comment_addimg_container)
    RelativeLayout addimgContainer;
    @BindView(R.id.edittext_layout)
    RelativeLayout edittextLayout;
    @BindView(R.id.coffeehouse_errorview_container)
    RelativeLayout coffeehouseErrorviewContainer;
    @BindView(R.id.input_voice)
    LinearLayout inputVoice;
    @BindView(R.id.input_picture)
    LinearLayout inputPicture;
    @BindView(R.id.input_cam)
    LinearLayout inputCam;
    @BindView(R.id.input_play)
    LinearLayout inputPlay;
    @BindView(R.id.imgVoice)
    ImageView imgVoice;
    @BindView(R.id.imgPic)
    ImageView imgPic;
    @BindView(R.id.imgCam)
    ImageView imgCam;
    @BindView(R.id.imgPlay)
    ImageView imgPlay;
    @BindView(R.id.tvVoice)
    TextView tvVoice;
    @BindView(R.id.tvPic)
    TextView tvPic;
    @BindView(R.id.tvCam)
    TextView tvCam;
    @BindView(R.id.tvPlay)
    TextView tvPlay;
    @BindView(R.id.input_more)
    LinearLayout inputMore;
    @BindView(R.id.image_add_imageview)
    SimpleDraweeView addImageview;
    @BindView(R.id.btn_delete_image)
    ImageButton btnDeleteImage;
    @BindView(R.id.nav_prompt_new)
    ImageView navPromptNew;
    @BindView(R.id.toolview_comment_more)
    ImageView toolviewCommentMore;
    @BindView(R.id.headBar)
    CommonHeadBar headBar;
    @BindView(R.id.coffeehouse_cafe_detail_bg_dim)
    LinearLayout bgDimeView;
    @BindView(R.id.coffeedetail_to_top_btn)
    ImageView toTopView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.input_expression_view)
    ExpressionView inputExpressionView;
    @BindView(R.id.input_support_container)
    LinearLayout inputSupportContainer;
    @BindView(R.id.input_support_content_count)
    TextView inputSupportContentCount;
    @BindView(R.id.input_support_content_delete)
    ImageView inputSupportContentDelete;
    @BindView(R.id.keyboard_comment)
    RelativeLayout keyboardComment;
    @BindView(R.id.keyboard_expression_container)
    LinearLayout keyboardExpressionContainer;
    @BindView(R.id.toolview_comment_rotatemore)
    ImageView toolviewCommentRotatemore;
    @BindView(R.id.et_sendmessage)
    EditText etSendmessage;
    @BindView(R.id.btn_show_expression)
    ImageView btnShowExpression;
    @BindView(R.id.btn_set_mode_keyboard)
    ImageView btnSetModeKeyboard;
    @BindView(R.id.btn_send)
    Button btnSend;

    /**
     * Created anew on each showReplies call and null until the first one, which is why the event
     * handlers and showReplyCount check it.
     */
    private PostDetailAdapter adapter;
    /**
     * Created in onCreate after initView; the listeners bound in initView only reach it on later
     * user actions, so it is set by then.
     */
    private PostDetailContract.PostDetailPresenter presenter;
    private String postId;
    /**
     * Image currently attached to the reply, or null when none; the delete button and an empty
     * photo-browser result reset it through clearImageSelection.
     */
    private File selectedImageFile;
    /**
     * File handed to the camera as its output target in selectPicFromCamera and read back when the
     * REQUEST_CAMERA result arrives.
     */
    private File cameraPhotoFile;
    /**
     * Built lazily by the first showLoading(boolean) call and reused after that.
     */
    private Dialog loadingDialog;
    /**
     * Each permission group is checked as a whole; a missing one triggers a request for the full
     * array, and its request code tells which action to resume.
     */
    private String[] recordAudioPermissions = new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.MODIFY_AUDIO_SETTINGS, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private String[] cameraPermissions = new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private String[] storagePermissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Stays true until showReplies has acted on EXTRA_CLICK_COMMENT_TO_PAGE once, so opening the
     * keyboard or jumping to the first reply happens at most once per activity.
     */
    private boolean isFirstLoad = true;
    /**
     * 传给相册选择页的上传类型
     */
    private boolean photoUploadType = false;
    /**
     * 发送评论时携带的上传类型
     */
    private boolean selectedUploadType = false;

    /**
     * Tapping the preview opens PhotoBrowserActivity with a one-photo list in browser mode 2; its
     * result comes back under REQUEST_PHOTO_BROWSER, where an empty list removes the attachment.
     */
    @OnClick({R.id.btn_delete_image, R.id.coffeedetail_to_top_btn, R.id.coffeehouse_cafe_detail_bg_dim, R.id.image_add_imageview})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_delete_image:
                clearImageSelection();
                break;
            case R.id.coffeedetail_to_top_btn:
                // Jumps straight to the post header with no smooth scroll.
                recyclerView.scrollToPosition(0);
                break;
            case R.id.coffeehouse_cafe_detail_bg_dim:
                inputBox.openMediaPanel();
                break;
            case R.id.image_add_imageview:
                // The preview is only shown after a file is set, but the guard keeps a stray tap
                // from building a browser intent with no photo.
                if (selectedImageFile != null) {
                    ArrayList<Photo> photo = new ArrayList<Photo>();
                    Photo p = new Photo();
                    p.path = selectedImageFile.getAbsolutePath();
                    p.selected = true;
                    photo.add(p);
                    Intent intent = new Intent(PostDetailActivity.this, PhotoBrowserActivity.class);
                    intent.putExtra("photolist", photo);
                    intent.putExtra("browsermode", 2);
                    intent.putExtra("photoindex", 0);
                    startActivityForResult(intent, REQUEST_PHOTO_BROWSER);
                }
                break;
        }
    }

    /**
     * Undoes showSelectedImage step by step: hides the preview, clears the path held by the input
     * box, and drops the file reference.
     */
    private void clearImageSelection() {
        addimgContainer.setVisibility(View.GONE);
        inputBox.setImagePath(null);
        selectedImageFile = null;
    }

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * Passed as "eventkey" to the album picker and compared in the AlbumPhotoSelectEvent handler,
     * so only selections this screen asked for are accepted.
     */
    private String getEventKey() {
        return PostDetailActivity.class.getSimpleName();
    }

    /**
     * Attaches the base error view inside its container and starts it in the Loading state before
     * the first request goes out.
     */
    private void setupErrorViews() {
        RelativeLayout container = (RelativeLayout) findViewById(R.id.coffeehouse_errorview_container);
        super.setupErrorView(container);
        super.setupErrorView(BaseErrorView.ErrorState.Loading);
    }

    /**
     * True only when the list holds a single item, the post header that buildInputModel reads at
     * index 0, on the first load, and with the jump-to-comment extra set. For example, a one-item
     * list opens the keyboard, while a five-item list falls through to isCommentScrollPending and
     * scrolls instead.
     */
    private boolean shouldShowGuide(List<PostDetailViewModel> model) {
        return model != null && model.size() == 1
                && isFirstLoad && getIntent().getBooleanExtra(EXTRA_CLICK_COMMENT_TO_PAGE, false);
    }

    /**
     * Common end point of every image route: gives the path to the input box, loads the preview,
     * shows its container and records the file.
     */
    private void showSelectedImage(File compressedFile) {
        inputBox.setImagePath(compressedFile.getAbsolutePath());
        ImageLoader.with(this)
                .load(compressedFile.getAbsolutePath())
                .into(addImageview);
        addimgContainer.setVisibility(View.VISIBLE);
        selectedImageFile = compressedFile;
    }

    /**
     * Error views are set up before the presenter is created, and postId is read here so that the
     * likePost call in onCreate and the listeners bound below can use it.
     */
    private void initView() {
        setupErrorViews();

        // REFRESH_FOOTER_NOTHING is a static field, so this text applies to every ClassicsFooter
        // in the process, not only to this screen's footer.
        ClassicsFooter.REFRESH_FOOTER_NOTHING = getString(R.string.footer_finish);
        refreshLayout.setEnableFooterFollowWhenNoMoreData(true);

        // getStringExtra returns null when the extra is missing, and that null is then passed to
        // every presenter call.
        postId = getIntent().getStringExtra(EXTRA_POST_ID);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        bindListeners();
    }

    private void bindListeners() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh calls presenter.unlikePost with the post id, then clears the
                // no-more-data flag so load-more works again after setRefreshing(false) has set
                // it.
                presenter.unlikePost(postId);
                refreshLayout.resetNoMoreData();
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more calls presenter.collectPost; the footer keeps spinning until
                // setRefreshing ends it.
                presenter.collectPost(postId);
            }
        });

        inputBox.setInputViewOnClickListener(this);

        // Runs on every scroll and uses the last visible position: index 11 shows the to-top
        // button, index 10 hides it.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    int firstVisibleItemPosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
                    if (firstVisibleItemPosition > 10) {
                        toTopView.setVisibility(View.VISIBLE);
                    } else {
                        toTopView.setVisibility(View.GONE);

                    }
                }
            }
        });
    }

    /**
     * When the content resolver returns a cursor, the path comes from the DATA column of the first
     * row; otherwise the URI's own path is treated as a file. Either way the image is rotated
     * asynchronously into a new output path, and only the rotated copy is shown.
     */
    private void handleGalleryUri(Uri imageUri) {
        Cursor cursor = getContentResolver().query(imageUri, null, null, null, null);
        if (cursor != null) {
            cursor.moveToFirst();
            String imagePath = cursor.getString(cursor.getColumnIndex(MediaStore.MediaColumns.DATA));
            // The cursor is closed as soon as the path is read, before the slow rotation starts.
            cursor.close();
            // Both a real null and the literal text "null" count as a missing image.
            if (imagePath == null || imagePath.equals("null")) {
                showToast("找不到图片", ToastManager.TOAST_TYPE.ERROR);
                return;
            }
            ImageUtils.rotateImageAsync(PostDetailActivity.this, new File(imagePath), FileUtils.getOutputImagePath(PostDetailActivity.this), new ImageUtils.RotateCallback() {
                @Override
                public void finishRotate(File compressFile) {
                    showSelectedImage(compressFile);
                }
            });
        } else {
            File file = new File(imageUri.getPath());
            if (!file.exists()) {
                showToast("找不到图片", ToastManager.TOAST_TYPE.ERROR);
                return;
            }
            ImageUtils.rotateImageAsync(PostDetailActivity.this, file, FileUtils.getOutputImagePath(PostDetailActivity.this), new ImageUtils.RotateCallback() {
                @Override
                public void finishRotate(File compressFile) {
                    showSelectedImage(compressFile);
                }
            });
        }
    }

    /**
     * This no-argument form only ends the pull-to-refresh animation and leaves the list unchanged.
     */
    @Override
    public void showEmpty() {
        refreshLayout.finishRefresh();
    }

    /**
     * Appends a further page to the current adapter, so showReplies must have created the adapter
     * first.
     */
    @Override
    public void showPostDetail(List<PostDetailViewModel> model) {
        adapter.appendItems(model);
    }

    /**
     * Only the first call builds the dialog and applies the cancelable argument. Later calls just
     * show the same dialog again if it is hidden, so their cancelable value has no effect.
     */
    @Override
    public void showLoading(boolean cancelable) {
        if (loadingDialog == null) {
            loadingDialog = CustomDialogBuilder.with(getContext()).showLoadingDialog(true, getResources().getString(R.string.api_common_request_tip));
            loadingDialog.setCanceledOnTouchOutside(false);
            loadingDialog.setCancelable(cancelable);
        } else {
            if (!loadingDialog.isShowing()) {
                loadingDialog.show();
            }
        }

    }

    /**
     * The order matters: ButterKnife.bind fills the fields that initView uses, and initView sets
     * postId before likePost reads it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_post_detail);
        ButterKnife.bind(this);
        initView();
        presenter = new PostDetailPresenter(this);
        this.presenter.likePost(this.postId);
        EventBus.getDefault().register(this);
        StatLogger.logInfo("PostDetails");

    }

    /**
     * All four arguments are ignored; the empty view always gets icon 0 and the coffee_empty_text
     * tip.
     */
    @Override
    public void showEmpty(int iconId, int tipId, int btnTextId, int btnActionId) {
        super.setEmptyErrorView(0, R.string.coffee_empty_text);
        super.setupErrorView(BaseErrorView.ErrorState.NoData);
    }

    /**
     * Dismisses the dialog if it is showing, otherwise hides the base error view; after either
     * branch it also asks the dialog builder to dismiss its own loading dialog.
     */
    @Override
    public void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        } else {
            super.hideErrorView();
        }
        CustomDialogBuilder.with(getContext()).dismissLoadingDialog();
    }

    /**
     * Base-class reload hook; it repeats the same likePost request that onCreate makes.
     */
    @Override
    protected void onRefreshData() {
        this.presenter.likePost(this.postId);
    }

    /**
     * Passes the count to the adapter's setOrderRule; the value is dropped if no adapter exists
     * yet.
     */
    @Override
    public void showReplyCount(int count) {
        if (adapter != null) {
            adapter.setOrderRule(count);
        }
    }

    /**
     * While the panel is open, a clickable dim overlay covers the list, and a tap on it goes to
     * onViewClicked. The to-top button is made invisible and is not restored on close; the next
     * scroll event sets it again.
     */
    @Override
    public void onInputPanelToggled(boolean toggled) {
        if (toggled) {
            bgDimeView.setClickable(true);
            bgDimeView.setVisibility(View.VISIBLE);
            if (toTopView.getVisibility() == View.VISIBLE) {
                toTopView.setVisibility(View.INVISIBLE);
            }
        } else {
            bgDimeView.setClickable(false);
            bgDimeView.setVisibility(View.GONE);
        }
    }

    /**
     * Despite its name, this shows the error view in its Error state.
     */
    @Override
    public void hideLoading() {
        errorView.setErrorType(BaseErrorView.ErrorState.Error);
        errorView.setVisibility(View.VISIBLE);
    }

    /**
     * Type 0 opens the album, 1 the camera and 2 voice input; any other value does nothing. If
     * permissions are missing, the action resumes in onPermissionsGranted once the user grants
     * them.
     */
    @Override
    public void onMediaTypeSelected(int type) {
        switch (type) {
            case 0:
                boolean hasPermissions = EasyPermissions.hasPermissions(this, storagePermissions);
                if (hasPermissions) {
                    openAlbumPicker();
                } else {
                    EasyPermissions.requestPermissions(this, "请允许APP获取相关权限，否则将无法正常发图片", REQUEST_STORAGE_PERMISSION, storagePermissions);
                }
                break;
            case 1:
                boolean cameraPermission = EasyPermissions.hasPermissions(this, cameraPermissions);
                if (cameraPermission) {
                    selectPicFromCamera();
                } else {
                    EasyPermissions.requestPermissions(this, "请允许APP获取相关权限，否则将无法正常发图片", REQUEST_CAMERA_PERMISSION, cameraPermissions);
                }
                break;
            case 2:
                boolean hasRecordAudioPermission = EasyPermissions.hasPermissions(this, recordAudioPermissions);
                if (hasRecordAudioPermission) {
                    inputBox.startVoiceInputSafely();
                } else {
                    EasyPermissions.requestPermissions(this, AppRes.getString(R.string.open_record_audio_permission), REQUEST_RECORD_AUDIO_PERMISSION, recordAudioPermissions);
                }
                break;
        }
    }

    /**
     * Treats the first list item as the post header and copies its post id and author into a model
     * of type 2; returns null for a null or empty list.
     */
    public PostInputModel buildInputModel(List<PostDetailViewModel> modelList) {
        PostInputModel inputModel = null;
        if (modelList != null && modelList.size() != 0) {
            PostDetailViewModel header = modelList.get(0);
            inputModel = new PostInputModel();
            inputModel.setId(header.getPost().getId());
            inputModel.setUser(header.getPost().getHeader().getUser());
            inputModel.setType(2);
        }
        return inputModel;
    }

    @Override
    public void clearInput() {
        inputBox.resetInput();
    }

    /**
     * true ends a load-more normally; false ends it and marks that no more data exists, so the
     * footer shows the footer_finish text until a refresh or showReplies resets it.
     */
    @Override
    public void setRefreshing(boolean refreshing) {
        if (refreshing) {
            refreshLayout.finishLoadMore();
        } else {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    /**
     * True only on the first load when the activity was opened with EXTRA_CLICK_COMMENT_TO_PAGE
     * set to true.
     */
    public boolean isCommentScrollPending() {
        boolean scrollToComment = getIntent().getBooleanExtra(EXTRA_CLICK_COMMENT_TO_PAGE, false);
        return isFirstLoad && scrollToComment;
    }

    /**
     * This no-argument form shows the deleted-post image and text in the NoData state.
     */
    @Override
    public void showLoading() {
        super.setEmptyErrorView(R.drawable.coffee_post_deleted, R.string.post_delete);
        super.setupErrorView(BaseErrorView.ErrorState.NoData);
    }


    /**
     * Replaces the adapter on each call, so the detail listener is registered again each time. On
     * the first load with the extra set, a header-only list opens the keyboard; a longer list
     * scrolls to position 1, the first item after the header. Both branches clear isFirstLoad.
     */
    @Override
    public void showReplies(List<PostDetailViewModel> model, int orderRule) {
        adapter = new PostDetailAdapter(this, model, orderRule);
        adapter.setHasStableIds(true);
        recyclerView.setAdapter(adapter);
        inputBox.setData(buildInputModel(model));
        if (shouldShowGuide(model)) {
            inputBox.returnToKeyboard();
            isFirstLoad = false;
        } else if (isCommentScrollPending()) {
            isFirstLoad = false;
            recyclerView.scrollToPosition(1);
        }
        // A full reload clears any earlier no-more-data state so load-more can run again.
        refreshLayout.resetNoMoreData();
        adapter.setDetailListener(new PostDetailAdapter.OnDetailActionListener() {
            @Override
            public void onCommentRequested() {
                // Comments require a logged-in user; otherwise the login screen opens and the
                // input stays closed.
                if (CoffeeHelper.isLoggedIn(PostDetailActivity.this)) {
                    inputBox.returnToKeyboard();
                } else {
                    ActivityNavigator.openLogin(PostDetailActivity.this);
                }
            }

            @Override
            public void onOrderRuleChangeRequested() {
                // The order-rule change request is forwarded as presenter.deletePost with the post
                // id.
                presenter.deletePost(postId);
            }

            @Override
            public void onReplyDeleted() {
                // Posts the "delete_comment_success" string on the default bus after calling
                // unlikePost; every String subscriber receives it, including this activity's own
                // String handler.
                presenter.unlikePost(postId);
                EventBus.getDefault().post("delete_comment_success");

            }
        });
    }

    /**
     * 打开相册
     */
    public void openAlbumPicker() {
        // Started without a result code; the chosen photo comes back as an AlbumPhotoSelectEvent
        // keyed by getEventKey, limited to one photo, with no preselected photos.
        Intent intent = new Intent(this, AlbumPhotoWallActivity.class);
        ArrayList<String> photoSelectList = new ArrayList<String>();
        intent.putExtra("photoselectlist", photoSelectList);
        intent.putExtra("maxselectphotonum", 1);
        intent.putExtra("eventkey", getEventKey());
        intent.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
        intent.putExtra("photo_upload_type", photoUploadType);
        startActivity(intent);
    }

    /**
     * Only RESULT_OK is handled, so cancelled pickers, camera or browser leave the current
     * attachment as it is.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_PHOTO_BROWSER:
                    // An empty or missing list from the browser means the photo was unselected
                    // there, so the attachment is removed.
                    List<Photo> photoList = (List<Photo>) data.getSerializableExtra("photolist");
                    if (photoList == null || photoList.size() == 0) {
                        this.clearImageSelection();
                    }
                    break;
                case REQUEST_CAMERA:
                    // The camera writes to cameraPhotoFile, so the file must exist before it is
                    // rotated into a new jpg path and shown.
                    if (cameraPhotoFile != null && cameraPhotoFile.exists()) {
                        ImageUtils.rotateImageAsync(PostDetailActivity.this, cameraPhotoFile, FileUtils.getOutputFilePath(PostDetailActivity.this, "jpg"), new ImageUtils.RotateCallback() {
                            @Override
                            public void finishRotate(File compressFile) {
                                showSelectedImage(compressFile);
                            }
                        });
                    }
                    break;
                case REQUEST_GALLERY:
                    if (data != null) {
                        Uri imageUri = data.getData();
                        if (imageUri != null) {
                            handleGalleryUri(imageUri);
                        }
                    }
                    break;
            }
        }

    }

    /**
     * Matches the EventBus registration in onCreate so the bus stops delivering events to this
     * destroyed activity.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Stops the shared voice player so a reply's audio does not keep playing after the screen
     * leaves the foreground.
     */
    @Override
    protected void onPause() {
        super.onPause();
        VoicePlayerManager.getInstance().stop();
    }

    /**
     * Runs on the main thread. The event key filter drops selections made for other screens, and
     * only the first path is used. If this activity is not on top, it starts PostDetailActivity
     * with an intent that carries no extras.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AlbumPhotoSelectEvent event) {
        if (event != null && event.getEventKey() != null && event.getEventKey().equals(getEventKey())) {
            List<String> photoList = event.photos;
            if (photoList.size() > 0) {
                selectedImageFile = new File(photoList.get(0));
                showSelectedImage(selectedImageFile);
                // The upload type chosen in the picker is kept for the next picker launch and for
                // the next submitted reply.
                photoUploadType = event.selectUploadType;
                selectedUploadType = photoUploadType;
            }
            if (!CoffeeHelper.isTopActivity(this)) {
                Intent intent = new Intent(this, PostDetailActivity.class);
                startActivity(intent);
            }
        }
    }

    /**
     * Resumes the action that asked for the permissions, using the same request codes that
     * onMediaTypeSelected passes.
     */
    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        super.onPermissionsGranted(requestCode, perms);
        switch (requestCode) {
            case REQUEST_RECORD_AUDIO_PERMISSION:
                inputBox.startVoiceInputSafely();
                break;
            case REQUEST_CAMERA_PERMISSION:
                selectPicFromCamera();
                break;
            case REQUEST_STORAGE_PERMISSION:
                openAlbumPicker();
                break;
        }
    }

    /**
     * Needs external storage; without it a toast is shown and nothing starts. The parent
     * directories are created first so the camera can write to the file named in EXTRA_OUTPUT.
     */
    public void selectPicFromCamera() {
        if (!DeviceUtils.isExitsSdcard()) {
            showToast(getString(R.string.album_photo_picker_no_exist_sdcard), ToastManager.TOAST_TYPE.DEFAULT);
            return;
        }
        cameraPhotoFile = new File(AppUtils.createImageFilePath(this));
        cameraPhotoFile.getParentFile().mkdirs();
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                .putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cameraPhotoFile));
        startActivityForResult(intent, REQUEST_CAMERA);
    }

    @Override
    public void showToast(String msg, ToastManager.TOAST_TYPE toastType) {
        ToastManager.getInstance().showToastCenter(msg, toastType);
    }

    /**
     * Sends the reply with the post id and the upload type from the last album pick. Only the
     * preview container is hidden here; selectedImageFile keeps its value until
     * clearImageSelection runs.
     */
    @Override
    public void onSendMessage(String text, String limitTag, int bullet, String picture) {
        presenter.submitReply(postId, text, limitTag, bullet, picture, selectedUploadType);
        addimgContainer.setVisibility(View.GONE);
    }

    @Override
    public void hideLoadingState() {
        super.hideErrorView();
    }

    /**
     * No thread mode is given, so EventBus runs this on the posting thread. Following reloads the
     * post through likePost; unfollowing only redraws the current list.
     */
    @Subscribe
    public void onEvent(FocusOnChangeEvent event) {
        if (event.isFocusOn) {
            if (presenter != null) {
                presenter.likePost(postId);
            }
        } else if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * After a login, the post is requested again through unlikePost so that login-dependent data
     * is refreshed.
     */
    @Subscribe
    public void onEvent(LoginSuccessEvent event) {
        if (presenter != null) {
            presenter.unlikePost(postId);
        }
    }

    /**
     * Every String posted on the default bus reaches this method; only "delete_comment_success"
     * causes the reload.
     */
    @Subscribe
    public void onEvent(String event) {
        if (TextUtils.equals(event, "delete_comment_success")) {
            presenter.unlikePost(postId);
        }
    }

    /**
     * The adapter updates the star state from the event; the error toast is skipped when no
     * adapter exists yet.
     */
    @Subscribe
    public void onEvent(StarTypeChangeEvent event) {
        if (adapter != null) {
            adapter.onStarTypeChanged(event);
            if (!TextUtils.isEmpty(event.errorMsg)) {
                showToast(event.errorMsg, ToastManager.TOAST_TYPE.ERROR);
            }
        }
    }

    /**
     * Same pattern for the collection state: the adapter applies the event, then any error message
     * is shown as a toast.
     */
    @Subscribe
    public void onEvent(CollectionTypeChangeEvent event) {
        if (adapter != null) {
            adapter.onCollectionTypeChanged(event);
            if (!TextUtils.isEmpty(event.errorMsg)) {
                showToast(event.errorMsg, ToastManager.TOAST_TYPE.ERROR);
            }
        }
    }
}
