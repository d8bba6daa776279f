/*
 * Shows one post and its replies in a RecyclerView with pull-to-refresh and load-more, plus an
 * input box for replying with text, voice or one image. onCreate binds the views, initView reads
 * the post id from the Intent and wires the listeners, and then the presenter is created and asked
 * to load. The presenter answers through the PostDetailView callbacks: showReplies builds a new
 * adapter, while showPostDetail, setRefreshing and the loading and error callbacks update it and
 * the refresh layout. The attached image is held in three places kept in step by showSelectedImage
 * and clearSelectedImage: imageFile, the preview container and the input box's image path.
 * EventBus is registered in onCreate and unregistered in onDestroy, and its events refresh, redraw
 * or patch the adapter.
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
import com.lorrorex.courser.album.view.albumphotopicker.Photo;
import com.lorrorex.courser.album.view.albumphotopicker.PhotoBrowserActivity;
import com.lorrorex.courser.coffee.adapter.PostDetailAdapter;
import com.lorrorex.courser.coffee.contract.PostDetailContract;
import com.lorrorex.courser.coffee.presenter.PostDetailPresenter;
import com.lorrorex.courser.coffee.util.CoffeeHelper;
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
 * @Desc 帖子详情页从话题跳转进入
 */
public class PostDetailFromTopicActivity extends BaseActivity implements PostDetailContract.PostDetailView, PostInputBoxView.InputViewListener {

    /**
     * Intent extra key holding the post id that initView reads into postId.
     */
    public static final String POST_DETAIL_ID = "post_detail_id";
    /**
     * Boolean Intent extra; when true, the first showReplies either opens the reply keyboard or
     * scrolls to position 1.
     */
    public static final String CLICK_COMMENT_TO_THIS_PAGE = "click_comment_to_this_page";

    @BindView(R.id.headBar)
    CommonHeadBar headBar;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.coffeehouse_cafe_detail_listview)
    RecyclerView recyclerView;
    @BindView(R.id.coffeehouse_cafe_detail_input_box)
    PostInputBoxView inputBox;
    @BindView(R.id.coffeedetail_to_top_btn)
    ImageView toTopView;
    @BindView(R.id.coffeehouse_errorview_container)
    RelativeLayout coffeehouseErrorviewContainer;
    @BindView(R.id.coffeehouse_cafe_detail_bg_dim)
    LinearLayout bgDimeView;

    /**
     * Null until the first showReplies; several callbacks treat null as "nothing shown yet", e.g.
     * hideLoading shows the full error view instead of a toast.
     */
    private PostDetailAdapter adapter;
    private PostDetailContract.PostDetailPresenter presenter;
    private String postId;
    /**
     * Camera, album and photo-browser codes are matched in onActivityResult; the three permission
     * codes are matched in onPermissionsGranted to resume the action that asked for them.
     */
    public final static int REQUEST_CODE_CAMERA = 0;
    public final static int REQUEST_CODE_ALBUM = 1;
    public final static int REQUEST_CODE_PHOTO_BROWSER = 22;
    public final static int REQUEST_CODE_AUDIO_PERMISSION = 454;
    public final static int REQUEST_CODE_CAMERA_PERMISSION = 876;
    public final static int REQUEST_CODE_ALBUM_PERMISSION = 948;
    /**
     * Set by selectPicFromCamera just before the capture Intent starts, and read back when the
     * REQUEST_CODE_CAMERA result arrives.
     */
    private File cameraFile;
    /**
     * Created lazily on the first showLoading(boolean) call and reused afterwards.
     */
    private Dialog loadingDialog;
    /**
     * Each array is passed both to the hasPermissions check and to the matching request in
     * onMediaTypeSelected.
     */
    private String[] audioPermissions = new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.MODIFY_AUDIO_SETTINGS, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private String[] cameraPermissions = new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private String[] storagePermissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * 控件绑定
     */
    @BindView(R.id.edittext_layout)
    RelativeLayout edittextLayout;
    @BindView(R.id.et_sendmessage)
    EditText etSendmessage;
    @BindView(R.id.btn_show_expression)
    ImageView btnShowExpression;
    @BindView(R.id.btn_set_mode_keyboard)
    ImageView btnSetModeKeyboard;
    @BindView(R.id.btn_send)
    Button btnSend;
    @BindView(R.id.keyboard_comment)
    RelativeLayout keyboardComment;
    @BindView(R.id.toolview_comment_more)
    ImageView toolviewCommentMore;
    @BindView(R.id.toolview_comment_rotatemore)
    ImageView toolviewCommentRotatemore;
    @BindView(R.id.input_voice)
    LinearLayout inputVoice;
    @BindView(R.id.imgVoice)
    ImageView imgVoice;
    @BindView(R.id.tvVoice)
    TextView tvVoice;
    @BindView(R.id.input_picture)
    LinearLayout inputPicture;
    @BindView(R.id.imgPic)
    ImageView imgPic;
    @BindView(R.id.tvPic)
    TextView tvPic;
    @BindView(R.id.input_cam)
    LinearLayout inputCam;
    @BindView(R.id.imgCam)
    ImageView imgCam;
    @BindView(R.id.tvCam)
    TextView tvCam;
    @BindView(R.id.input_play)
    LinearLayout inputPlay;
    @BindView(R.id.imgPlay)
    ImageView imgPlay;
    @BindView(R.id.tvPlay)
    TextView tvPlay;
    @BindView(R.id.nav_prompt_new)
    ImageView navPromptNew;
    @BindView(R.id.input_more)
    LinearLayout inputMore;
    @BindView(R.id.keyboard_expression_container)
    LinearLayout keyboardExpressionContainer;
    @BindView(R.id.input_expression_view)
    ExpressionView inputExpressionView;
    @BindView(R.id.input_support_content_delete)
    ImageView inputSupportContentDelete;
    @BindView(R.id.input_support_content_count)
    TextView inputSupportContentCount;
    @BindView(R.id.input_support_container)
    LinearLayout inputSupportContainer;

    @BindView(R.id.comment_addimg_container)
    RelativeLayout addimgContainer;
    @BindView(R.id.image_add_imageview)
    SimpleDraweeView addImageview;
    @BindView(R.id.btn_delete_image)
    ImageButton btnDeleteImage;

    /**
     * One-shot flag: cleared once the comment-click entry has been handled, so later reloads
     * neither reopen the keyboard nor scroll again.
     */
    private boolean isFirstLoad = true;
    /**
     * Passed to the album picker so it opens with the last upload choice; both this flag and
     * selectedUploadOriginal are set from AlbumPhotoSelectEvent.
     */
    private boolean uploadOriginalPhoto = false;
    /**
     * Sent with each reply in onSendMessage.
     */
    private boolean selectedUploadOriginal = false;
    /**
     * Image attached to the reply, or null when there is none; tapping the preview opens the
     * browser only when it is set.
     */
    private File imageFile;

    /**
     * Resets all three places the attached image is kept, so the preview, the input box and
     * imageFile cannot disagree.
     */
    private void clearSelectedImage() {
        addimgContainer.setVisibility(View.GONE);
        inputBox.setImagePath(null);
        imageFile = null;
    }

    /**
     * Tag sent to the album picker and compared on AlbumPhotoSelectEvent, so selections started by
     * other screens are ignored.
     */
    private String getEventKey() {
        return PostDetailFromTopicActivity.class.getSimpleName();
    }

    private void initErrorView() {
        setupErrorView((RelativeLayout) findViewById(R.id.coffeehouse_errorview_container));
        setupErrorView(BaseErrorView.ErrorState.Loading);
    }

    /**
     * True only on the first load, when the comment extra is set and the list has exactly one
     * item; e.g. one item opens the keyboard, while five items fall through to the scroll branch
     * in showReplies.
     */
    private boolean isCommentClickEntry(List<PostDetailViewModel> data) {
        return data != null && data.size() == 1 && isFirstLoad && getIntent().getBooleanExtra(CLICK_COMMENT_TO_THIS_PAGE, false);
    }

    /**
     * Every image source (album event, album result, camera) ends here, after rotation where one
     * is done, so the preview and the input box always get the same path.
     */
    private void showSelectedImage(File file) {
        inputBox.setImagePath(file.getAbsolutePath());
        ImageLoader.with(this).load(file.getAbsolutePath()).into(addImageview);
        addimgContainer.setVisibility(View.VISIBLE);
        imageFile = file;
    }

    private void initView() {
        initErrorView();

        // A static field, so this text becomes the no-more-data footer text for every
        // ClassicsFooter in the process, not only this screen.
        ClassicsFooter.REFRESH_FOOTER_NOTHING = getString(R.string.footer_finish);

        refreshLayout.setEnableFooterFollowWhenNoMoreData(true);
        // Read before setListeners and before the presenter is created; every presenter call in
        // this class passes this value.
        postId = getIntent().getStringExtra(POST_DETAIL_ID);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        setListeners();
    }

    private void setListeners() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // After a pull-to-refresh, the no-more-data flag is reset so load-more works
                // again.
                presenter.unlikePost(postId);
                refreshLayout.resetNoMoreData();
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The presenter ends this load-more through setRefreshing, which either finishes
                // it or marks that no more data follows.
                presenter.collectPost(postId);
            }
        });

        inputBox.setInputViewOnClickListener(this);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    int position = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
                    // The to-top button shows once the last visible item is past index 10; e.g.
                    // position 11 shows it, position 10 hides it.
                    if (position > 10) {
                        toTopView.setVisibility(View.VISIBLE);
                    } else {
                        toTopView.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    /**
     * Resolves a picked image to a file: through the DATA column when the content resolver returns
     * a cursor, otherwise by treating the Uri path as a file path. Either way the file is rotated
     * asynchronously into a new temp file, and that file is what gets shown.
     */
    private void loadImageFromUri(Uri uri) {
        Cursor mCursor = getContentResolver().query(uri, null, null, null, null);
        if (mCursor != null) {
            mCursor.moveToFirst();
            String pathIndex = mCursor.getString(mCursor.getColumnIndex(MediaStore.Images.Media.DATA));
            mCursor.close();
            // A missing path and the literal text "null" are both treated as no image and end in
            // an error toast.
            if (pathIndex != null && !pathIndex.equals("null")) {
                File imgFile = new File(pathIndex);
                ImageUtils.rotateImageAsync(PostDetailFromTopicActivity.this, imgFile, FileUtils.createTempImageFile(PostDetailFromTopicActivity.this), new ImageUtils.RotateCallback() {
                    @Override
                    public void finishRotate(File file) {
                        showSelectedImage(file);
                    }
                });
            } else {
                showToast("找不到图片", ToastManager.TOAST_TYPE.ERROR);
            }
        } else {
            // No cursor, so the Uri path is used directly, and the file must exist on disk.
            File imgFile = new File(uri.getPath());
            if (imgFile.exists()) {
                ImageUtils.rotateImageAsync(PostDetailFromTopicActivity.this, imgFile, FileUtils.createTempImageFile(PostDetailFromTopicActivity.this), new ImageUtils.RotateCallback() {
                    @Override
                    public void finishRotate(File file) {
                        showSelectedImage(file);
                    }
                });
            } else {
                showToast("找不到图片", ToastManager.TOAST_TYPE.ERROR);
            }
        }
    }


    /**
     * The count goes to the adapter as its order rule; calls that arrive before any adapter exists
     * are dropped.
     */
    @Override
    public void showReplyCount(int count) {
        if (adapter != null) {
            adapter.setOrderRule(count);
        }
    }

    /**
     * While the panel is open, the dim overlay is shown and takes clicks, and the to-top button is
     * hidden. On close only the overlay is removed; the button comes back on the next scroll
     * event.
     */
    @Override
    public void onInputPanelToggled(boolean isShown) {
        if (isShown) {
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
     * 0 opens the album, 1 the camera and 2 voice input. Each checks permissions first and
     * otherwise requests them with its own code, so onPermissionsGranted can run the same action
     * later. Other values do nothing.
     */
    @Override
    public void onMediaTypeSelected(int mediaType) {
        switch (mediaType) {
            case 0:
                if (EasyPermissions.hasPermissions(this, storagePermissions)) {
                    openAlbum();
                } else {
                    EasyPermissions.requestPermissions(this, "请允许APP获取相关权限，否则将无法正常发图片", REQUEST_CODE_ALBUM_PERMISSION, storagePermissions);
                }
                break;
            case 1:
                if (EasyPermissions.hasPermissions(this, cameraPermissions)) {
                    selectPicFromCamera();
                } else {
                    EasyPermissions.requestPermissions(this, "请允许APP获取相关权限，否则将无法正常发图片", REQUEST_CODE_CAMERA_PERMISSION, cameraPermissions);
                }
                break;
            case 2:
                if (!EasyPermissions.hasPermissions(this, audioPermissions)) {
                    EasyPermissions.requestPermissions(this, AppRes.getString(R.string.open_record_audio_permission), REQUEST_CODE_AUDIO_PERMISSION, audioPermissions);
                } else {
                    inputBox.startVoiceInputSafely();
                }
                break;
        }
    }


    /**
     * Builds the reply target from the first list item: its post id, its header user and type 2.
     * It returns null for a null or empty list, and that null is passed straight to the input box.
     */
    public PostInputModel buildInputModel(List<PostDetailViewModel> data) {
        if (data == null || data.size() == 0) return null;
        PostDetailViewModel model = data.get(0);
        PostInputModel inputModel = new PostInputModel();
        inputModel.setId(model.getPost().getId());
        inputModel.setUser(model.getPost().getHeader().getUser());
        inputModel.setType(2);
        return inputModel;
    }

    /**
     * true ends load-more normally so more pages can follow; false ends it with no more data,
     * which shows the footer text set in initView.
     */
    @Override
    public void setRefreshing(boolean isRefreshing) {
        if (isRefreshing) {
            refreshLayout.finishLoadMore();
        } else {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    /**
     * Unlike isCommentClickEntry, this ignores list size, so it catches the comment-click entry
     * when the list has more than one item.
     */
    public boolean isCommentClickPending() {
        boolean unconsumedIntent = getIntent().getBooleanExtra(CLICK_COMMENT_TO_THIS_PAGE, false);
        return isFirstLoad && unconsumedIntent;
    }

    /**
     * Switches the error view to its no-data state with the deleted-post image and text.
     */
    @Override
    public void showLoading() {
        super.setEmptyErrorView(R.drawable.coffee_post_deleted, R.string.post_delete);
        super.setupErrorView(BaseErrorView.ErrorState.NoData);
    }

    /**
     * Builds a new adapter on every call, so each reload replaces the list. The first item's
     * content is collapsed before it is bound.
     */
    @Override
    public void showReplies(List<PostDetailViewModel> data, int orderRule) {
        if (data.size() > 0) {
            data.get(0).getPost().getContent().setExpanded(false);
        }
        adapter = new PostDetailAdapter(this, data, orderRule);
        adapter.setHasStableIds(true);
        recyclerView.setAdapter(adapter);

        // The input box gets its reply target before the comment-entry check, so opening the
        // keyboard below already has a target.
        inputBox.setData(buildInputModel(data));

        // Keyboard branch first, scroll branch second; both clear isFirstLoad so neither runs
        // twice.
        if (isCommentClickEntry(data)) {
            inputBox.returnToKeyboard();
            this.isFirstLoad = false;
        } else if (isCommentClickPending()) {
            this.isFirstLoad = false;
            // Scrolls past the item at position 0 to the item after it.
            recyclerView.scrollToPosition(1);
        }
        // Resets no-more-data so load-more can run again on the new list.
        refreshLayout.resetNoMoreData();

        adapter.setDetailListener(new PostDetailAdapter.OnDetailActionListener() {
            @Override
            public void onCommentRequested() {
                if (CoffeeHelper.isLoggedIn(PostDetailFromTopicActivity.this)) {
                    inputBox.returnToKeyboard();
                } else {
                    ActivityNavigator.openLogin(PostDetailFromTopicActivity.this);
                }
            }

            @Override
            public void onOrderRuleChangeRequested() {
                // This callback calls presenter.deletePost with the current post id.
                presenter.deletePost(postId);
            }

            @Override
            public void onReplyDeleted() {
                // This activity is itself subscribed to String events, so the posted string also
                // reaches onEvent(String), which calls unlikePost once more.
                presenter.unlikePost(postId);
                EventBus.getDefault().post("delete_comment_success");
            }
        });
    }

    /**
     * Only hides the base error view; the loading dialog is closed by dismissLoading.
     */
    @Override
    public void hideLoadingState() {
        super.hideErrorView();
    }

    /**
     * Started with startActivity, not for a result. The chosen photo comes back as an
     * AlbumPhotoSelectEvent tagged with getEventKey, with an empty preselection and at most one
     * photo.
     */
    public void openAlbum() {
        Intent intent = new Intent(PostDetailFromTopicActivity.this, AlbumPhotoWallActivity.class);
        ArrayList<Photo> arrayList = new ArrayList<>();
        intent.putExtra("photoselectlist", arrayList);
        intent.putExtra("maxselectphotonum", 1);
        intent.putExtra("eventkey", getEventKey());
        intent.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
        intent.putExtra("photo_upload_type", uploadOriginalPhoto);
        startActivity(intent);
    }

    @Override
    public void clearInput() {
        inputBox.resetInput();
    }

    /**
     * Any result other than RESULT_OK is ignored. Album and camera images are rotated or resolved
     * before showSelectedImage; the photo browser result can only clear the image.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE_CAMERA) {
                if (cameraFile != null && cameraFile.exists()) {
                    // The camera file is rotated into a new jpg file, and that copy, not
                    // cameraFile, becomes imageFile.
                    ImageUtils.rotateImageAsync(PostDetailFromTopicActivity.this, cameraFile, FileUtils.createImageFile(PostDetailFromTopicActivity.this, "jpg"), new ImageUtils.RotateCallback() {
                        @Override
                        public void finishRotate(File file) {
                            showSelectedImage(file);
                        }
                    });
                }
            } else if (requestCode == REQUEST_CODE_ALBUM) {
                if (data != null) {
                    Uri selectedImage = data.getData();
                    if (selectedImage != null) {
                        loadImageFromUri(selectedImage);
                    }
                }
            } else if (requestCode == REQUEST_CODE_PHOTO_BROWSER) {
                List<Photo> pList = (List<Photo>) data.getSerializableExtra("photolist");
                // the browser returns an empty list when the image was removed there
                if (pList == null || pList.size() == 0) {
                    clearSelectedImage();
                }
            }
        }
    }

    /**
     * ButterKnife must bind before initView touches the views, and initView must set postId before
     * the first likePost call uses it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_post_detail);
        ButterKnife.bind(this);

        initView();

        presenter = new PostDetailPresenter(this);
        presenter.likePost(postId);
        // Registered after the presenter exists, which the presenter calls in the event handlers
        // need; the null checks there also guard it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistered here so that events posted after the activity is destroyed are no longer
        // delivered to it.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread because it updates views. Only the first photo is used, and both
     * upload flags take the event's choice.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AlbumPhotoSelectEvent event) {
        if (event != null) {
            if (event.getEventKey() != null && event.getEventKey().equals(getEventKey())) {
                List<String> photos = event.photos;
                if (photos.size() > 0) {
                    showSelectedImage(new File(photos.get(0)));
                    uploadOriginalPhoto = selectedUploadOriginal = event.selectUploadType;
                }

                // When this screen is not on top, this activity class is started again with a
                // plain Intent that carries no extras.
                if (!CoffeeHelper.isTopActivity(PostDetailFromTopicActivity.this)) {
                    Intent intent = new Intent(PostDetailFromTopicActivity.this, PostDetailFromTopicActivity.class);
                    startActivity(intent);
                }
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops any voice clip still playing when the screen loses focus.
        VoicePlayerManager.getInstance().stop();
    }

    /**
     * Resumes the action that asked for permission, matched by the request code set in
     * onMediaTypeSelected.
     */
    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        super.onPermissionsGranted(requestCode, perms);
        switch (requestCode) {
            case REQUEST_CODE_AUDIO_PERMISSION:
                inputBox.startVoiceInputSafely();
                break;
            case REQUEST_CODE_CAMERA_PERMISSION:
                selectPicFromCamera();
                break;
            case REQUEST_CODE_ALBUM_PERMISSION:
                openAlbum();
                break;
        }
    }

    /**
     * The same presenter call onCreate uses for the first load.
     */
    @Override
    protected void onRefreshData() {
        presenter.likePost(postId);
    }


    @OnClick({R.id.image_add_imageview, R.id.btn_delete_image, R.id.coffeehouse_cafe_detail_bg_dim, R.id.coffeedetail_to_top_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_delete_image:
                clearSelectedImage();
                break;
            case R.id.coffeehouse_cafe_detail_bg_dim:
                // Tapping the dim overlay calls openMediaPanel on the input box.
                inputBox.openMediaPanel();
                break;
            case R.id.coffeedetail_to_top_btn:
                recyclerView.scrollToPosition(0);
                break;
            // Opens the browser with a one-photo list, already selected, at index 0 and in browser
            // mode 2. If the photo is removed there, the result clears the attachment in
            // onActivityResult.
            case R.id.image_add_imageview:
                if (imageFile != null) {
                    ArrayList<Photo> selectImages = new ArrayList<>();
                    Photo photo = new Photo();
                    photo.path = imageFile.getAbsolutePath();
                    photo.selected = true;
                    selectImages.add(photo);
                    Intent intent = new Intent(PostDetailFromTopicActivity.this, PhotoBrowserActivity.class);
                    intent.putExtra("photolist", selectImages);
                    intent.putExtra("browsermode", 2);
                    intent.putExtra("photoindex", 0);
                    startActivityForResult(intent, PostDetailFromTopicActivity.REQUEST_CODE_PHOTO_BROWSER);
                }
                break;
        }
    }

    /**
     * Needs external storage; without it a toast is shown and nothing starts. The output file path
     * is made and its folder created before the capture Intent writes to it.
     */
    public void selectPicFromCamera() {
        if (!DeviceUtils.isExitsSdcard()) {
            showToast(getString(R.string.album_photo_picker_no_exist_sdcard), ToastManager.TOAST_TYPE.DEFAULT);
            return;
        }
        cameraFile = new File(AppUtils.createImageFilePath(this));
        cameraFile.getParentFile().mkdirs();
        startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cameraFile)), REQUEST_CODE_CAMERA);
    }

    @Override
    public Context getContext() {
        return this;
    }


    /**
     * The cancelable flag applies only when the dialog is created; later calls only show the
     * existing dialog again if it is hidden, and ignore the argument.
     */
    @Override
    public void showLoading(boolean cancelable) {
        if (loadingDialog == null) {
            loadingDialog = CustomDialogBuilder.with(getContext()).loading(true, getResources().getString(R.string.api_common_request_tip));
            loadingDialog.setCanceledOnTouchOutside(false);
            loadingDialog.setCancelable(cancelable);
        } else {
            if (!loadingDialog.isShowing()) {
                loadingDialog.show();
            }
        }
    }

    /**
     * Before any data is shown, a failure turns the whole screen into the error state; once an
     * adapter exists, only a network toast appears.
     */
    @Override
    public void hideLoading() {
        if (adapter == null) {
            errorView.setErrorType(BaseErrorView.ErrorState.Error);
            errorView.setVisibility(View.VISIBLE);
        } else {
            showToast("网络不给力", ToastManager.TOAST_TYPE.ERROR);
        }
    }

    /**
     * Closes the loading dialog when it is showing, otherwise hides the error view, then calls
     * dismissAll on the dialog builder.
     */
    @Override
    public void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        } else {
            super.hideErrorView();
        }
        CustomDialogBuilder.with(getContext()).dismissAll();
    }

    @Override
    public void showToast(String toast, ToastManager.TOAST_TYPE type) {
        ToastManager.getInstance().showToastCenter(toast, type);
    }

    /**
     * The postId is taken from this activity rather than from the input box. Only the preview
     * container is hidden; imageFile and the input box's image path stay as they were.
     */
    @Override
    public void onSendMessage(String content, String replyId, int picType, String picJsonString) {
        presenter.submitReply(postId, content, replyId, picType, picJsonString, selectedUploadOriginal);
        addimgContainer.setVisibility(View.GONE);
    }

    /**
     * Appends to the adapter built by showReplies, so it needs showReplies to have run first; the
     * adapter is null until then.
     */
    @Override
    public void showPostDetail(List<PostDetailViewModel> data) {
        adapter.appendItems(data);
    }

    /**
     * Only ends the pull-to-refresh animation.
     */
    @Override
    public void showEmpty() {
        refreshLayout.finishRefresh();
    }

    /**
     * Ignores its arguments and always shows the no-data state with the empty text and no image.
     */
    @Override
    public void showEmpty(int errorType, int errorTextId, int statusCode, int requestId) {
        setEmptyErrorView(0, R.string.coffee_empty_text);
        setupErrorView(BaseErrorView.ErrorState.NoData);
    }

    /**
     * Gaining focus reloads through likePost; losing it only redraws the current rows.
     */
    @Subscribe
    public void onEvent(FocusOnChangeEvent event) {
        if (event.isFocusOn) {
            if (presenter != null) {
                presenter.likePost(postId);
            }
        } else {
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * After login, calls unlikePost with the post id when the presenter exists.
     */
    @Subscribe
    public void onEvent(LoginSuccessEvent event) {
        if (presenter != null) {
            presenter.unlikePost(postId);
        }
    }

    @Subscribe
    public void onEvent(String eventString) {
        // Matches the string posted in onReplyDeleted, including copies this activity posts
        // itself.
        if (TextUtils.equals(eventString, "delete_comment_success")) {
            presenter.unlikePost(postId);
        }
    }

    /**
     * Forwarded to the adapter, with a toast for any error message; ignored before the first
     * showReplies.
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
     * Same as the star handler: the adapter applies the change and any error message is shown as a
     * toast.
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
