/*
 * Lets the user crop a photo, then draw on it, rotate it or enhance it, and uploads the result.
 * initView reads the image path from the intent and loads the image into a crop view. Confirming
 * the crop replaces that view with a DoodleCanvas built from the cropped bitmap; only this step
 * sets doodleCanvas and doodleController, so the drawing, undo, rotation, optimization and save
 * handlers need it to have run first. Saving calls back into onSaved, which checks storage
 * permission, writes the bitmap to a file and hands the file to the presenter. showUploaded then
 * posts an ErrorNoteEditPicEvent and closes the page.
 */
package com.lorrorex.courser.errorbook.view;

import image.loader.core.callback.ImageLoadCallbacks;
import image.loader.core.ImageLoader;
import android.Manifest;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.hzw.doodle.DoodleParams;
import cn.hzw.doodle.DoodleView;
import cn.hzw.doodle.DoodleOnTouchGestureListener;
import cn.hzw.doodle.DoodlePen;
import cn.hzw.doodle.DoodleShape;
import cn.hzw.doodle.DoodleTouchDetector;
import cn.hzw.doodle.IDoodleListener;
import cn.hzw.doodle.core.IDoodleShape;

import com.lorrorex.base.ui.BaseActivity;
import com.lorrorex.base.util.AppRes;
import com.lorrorex.base.util.MyLogger;
import com.lorrorex.base.view.refreshheader.DefaultHeaderView;
import com.lorrorex.base.dialog.CustomDialog;
import com.lorrorex.courser.R;
import com.lorrorex.courser.analytics.StatLogger;
import com.lorrorex.courser.bean.errorbook.ImageUploadedData;
import com.lorrorex.courser.common.view.customedialog.CustomDialogs;
import com.lorrorex.courser.errorbook.cropper.CropImageView;
import com.lorrorex.courser.errorbook.contract.ScreenShotContract;
import com.lorrorex.courser.errorbook.presenter.ImageUploadPresenter;
import com.lorrorex.courser.errorbook.util.ImageUtils;
import com.lorrorex.courser.eventbus.errorbook.ErrorNoteEditPicEvent;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 图片涂鸦页
 *
 */
public class DoodlingActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener, ScreenShotContract.ImageUploadView {
    /**
     * Toggle whose checked state is set by hand in onViewClicked so that it follows the optimizing
     * flag.
     */
    @BindView(R.id.optimization)
    RadioButton optimization;
    /**
     * Checked while the doodle has undoable items: onItemAdded checks it, and an undo that empties
     * the item stack unchecks it.
     */
    @BindView(R.id.rb_undo)
    RadioButton rbUndo;
    @BindView(R.id.rg_color)
    RadioGroup rgColor;
    @BindView(R.id.rg_shape)
    RadioGroup rgShape;
    private static final String TAG = DoodlingActivity.class.getSimpleName();
    @BindView(R.id.rl_control)
    RelativeLayout rlControl;
    /**
     * Intent extra that holds the image to edit; if it is missing, initView finishes the activity
     * at once.
     */
    public static final String PHOTO_IMAGE_PATH_KEY = "photo_image_path";
    /**
     * Modes accepted by switchToolbarMode, which decide which toolbars are visible.
     */
    public static final String TYPE_CONTROL = "type_control";
    public static final String TYPE_PAINT_SHAPE = "type_paint_shape";
    public static final String TYPE_CROP = "type_crop";
    /**
     * Intent extra that is copied unchanged into the ErrorNoteEditPicEvent posted after a
     * successful upload.
     */
    public static final String EVENT_KEY = "event_key";
    /**
     * Request code passed to EasyPermissions and matched in onRequestPermissionsResult to resume
     * the upload.
     */
    public static final int PERMISSION_REQUEST_CODE = 1000;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.doodle_title)
    RelativeLayout doodleTitle;
    /**
     * The crop listener checks this button whenever the crop window changes, and confirmExit
     * treats a checked state as an unsaved edit. Clicking it resets the crop view and unchecks it.
     */
    @BindView(R.id.iv_cancle)
    RadioButton ivCancle;
    @BindView(R.id.tv_confirme)
    ImageView tvConfirme;
    @BindView(R.id.rl_crop)
    RelativeLayout rlCrop;
    @BindView(R.id.iv_paint)
    ImageView ivPaint;
    @BindView(R.id.iv_route)
    ImageView ivRoute;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.ll_operation)
    RelativeLayout llOperation;
    /**
     * Holds the crop view at first and the DoodleCanvas after the crop is confirmed;
     * setupDoodleView removes all children before adding the canvas.
     */
    @BindView(R.id.doodle_container)
    FrameLayout mFrameLayout;
    @BindView(R.id.tv_complete)
    TextView tvComplete;
    @BindView(R.id.loading_view)
    DefaultHeaderView loadingView;

    /**
     * Current pen color, red by default; setupDoodleView applies it to a new canvas, and each
     * color radio button updates it.
     */
    private int paintColor;
    /**
     * Same object as doodleCanvas, used through the IDoodle interface; both stay null until
     * setupDoodleView runs.
     */
    private cn.hzw.doodle.core.IDoodle doodleController;
    private DoodleView doodleCanvas;
    private String imagePath;
    private DoodleParams doodleParams;
    private DoodleOnTouchGestureListener doodleTouchListener;
    private ValueAnimator rotateAnimator;
    /**
     * True while the enhanced bitmap is on the canvas; decides whether the optimization button
     * enables or disables.
     */
    private boolean optimizing;
    /**
     * Canvas bitmap captured just before enhancement, which disableOptimization puts back.
     */
    private Bitmap originalBitmap;
    private Bitmap optimizedBitmap;
    private Unbinder unbinder;

    private CropImageView cropView;
    private ScreenShotContract.ImageUploadModel presenter;
    private String eventKey;
    /**
     * Set once a DoodleCanvas exists; together with ivCancle it decides whether leaving asks to
     * save.
     */
    private boolean hasEdits;
    /**
     * Bitmap to upload. onSaved fills it, and confirmExit also takes it from the canvas before
     * saving; the permission paths read it later.
     */
    private Bitmap editedBitmap;
    private File savedFile;
    // 权限
    private String[] storagePermissions = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Single handler for all ten clickable views, dispatched by view id.
     */
    @OnClick({R.id.iv_back, R.id.tv_save, R.id.ll_operation, R.id.tv_confirme, R.id.tv_complete, R.id.optimization, R.id.iv_route, R.id.iv_paint, R.id.rb_undo, R.id.iv_cancle})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                confirmExit();
                break;
            case R.id.iv_cancle:
                // Resets the crop view's scaling and unchecks the button, so confirmExit stops
                // counting the crop as an edit until the window changes again.
                cropView.setScaleType(CropImageView.ScaleType.FIT_CENTER);
                ivCancle.setChecked(false);
                break;
            case R.id.tv_save:
                // Triggers the library save, which reports back through onSaved and so starts the
                // permission check and upload.
                doodleController.save();
                break;
            case R.id.iv_paint:
                StatLogger.logInfo("pictureoptimization_brush");
                doodleCanvas.setPen(DoodlePen.BRUSH);
                doodleCanvas.setShape(DoodleShape.HAND_WRITE);
                // Brush width 6, the same as mPaintUnitSize in initDoodleParams; paint mode then
                // reveals the shape and color groups.
                doodleCanvas.setSize(6.0F);
                switchToolbarMode(TYPE_PAINT_SHAPE);
                break;
            case R.id.iv_route:
                StatLogger.logInfo("pictureoptimization_whirl");
                rotateDoodle();
                break;
            case R.id.optimization:
                if (optimizing) {
                    disableOptimization();
                    optimization.setChecked(false);
                } else {
                    enableOptimization();
                    optimization.setChecked(true);
                }
                break;
            case R.id.rb_undo:
                //撤销
                doodleController.undo();
                // Undo stays checked while the item stack has entries. The touch listener's onItemAdded
                // callback checks it again when something is drawn.
                if (doodleCanvas.getmItemStack().size() == 0) {
                    rbUndo.setChecked(false);
                }
                break;
            case R.id.tv_complete:
                // Leaving paint mode restores the TEXT pen, as onReady does; DoodleCanvas.setPen
                // also resets the size to 6.
                doodleController.setPen(DoodlePen.TEXT);
                switchToolbarMode(TYPE_CONTROL);
                break;
            case R.id.tv_confirme:
                // The cropped bitmap becomes the doodle source, and setupDoodleView discards the
                // crop view.
                Bitmap croppedBitmap = cropView.getCroppedImage();
                switchToolbarMode(TYPE_CONTROL);
                setupDoodleView(croppedBitmap);
                break;
        }
    }


    /**
     * Asks about saving only if the crop window changed or a canvas exists; otherwise it closes at
     * once. Choosing save takes the canvas bitmap and calls save, which leads to the upload and,
     * on success, to finish in showUploaded. If no canvas exists yet, the save choice does
     * nothing.
     */
    private void confirmExit() {
        if (ivCancle.isChecked() || hasEdits) {
            CustomDialogs.showTitleAndButtonsDialog(this, "保存此次编辑?",
                    Gravity.CENTER, "不保存", R.color.cl_666666, "保存",
                    R.color.cl_0082fe, new CustomDialog.CustomDialogClickListener() {
                        @Override
                        public void onCustomDialogClick(CustomDialog.DialogButton which) {
                            if (which == CustomDialog.DialogButton.RIGHT) {
                                // 处理涂鸦操作
                                if (doodleCanvas != null) {
                                    editedBitmap = doodleCanvas.getBitmap();
                                    doodleController.save();
                                }
                            } else if (which == CustomDialog.DialogButton.LEFT) {
                                finish();
                            }
                        }
                    });
        } else {
            finish();
        }
    }

    /**
     * Sets up doodle settings and the default red pen color; setupDoodleView later reads the min
     * and max scale from doodleParams.
     */
    private void initDoodleParams() {
        doodleParams = new DoodleParams();
        doodleParams.mIsFullScreen = true;
        doodleParams.mImagePath = imagePath;
        doodleParams.mPaintUnitSize = 6;
        paintColor = AppRes.getColor(R.color.cl_FC3042);
    }

    /**
     * Keeps the current canvas bitmap and puts in its place an enhanced copy, made by
     * DrawUtil.enhance with arguments 0, 1.2f and 1.2f.
     */
    private void enableOptimization() {
        StatLogger.logInfo("pictureoptimization_winoptimizer");
        optimizing = true;
        originalBitmap = doodleCanvas.getBitmap();
        optimizedBitmap = cn.hzw.doodle.util.DrawUtil.enhance(originalBitmap, 0, 1.2f, 1.2f);
        doodleCanvas.setmBitmap(optimizedBitmap);
    }

    /**
     * Only reached when optimizing is true, which enableOptimization sets together with
     * originalBitmap, so the bitmap put back is the one captured there.
     */
    private void disableOptimization() {
        optimizing = false;
        doodleCanvas.setmBitmap(originalBitmap);
    }

    /**
     * Reads both intent extras and stops with finish when there is no image path. Otherwise it
     * attaches the group listeners, adds a freshly inflated CropImageView to the container at full
     * size, and starts loading the image into it.
     */
    private void initView() {
        Intent intent = getIntent();
        imagePath = intent.getStringExtra(PHOTO_IMAGE_PATH_KEY);
        eventKey = intent.getStringExtra(EVENT_KEY);
        if (imagePath == null) {
            finish();
            return;
        }
        initDoodleParams();
        rgColor.setOnCheckedChangeListener(this);
        rgShape.setOnCheckedChangeListener(this);
        // Inflated without a parent; mFrameLayout.addView below gives it match-parent layout
        // params.
        cropView = (CropImageView) getLayoutInflater().inflate(R.layout.crop_layout, null);
        CropImageView.OnCropWindowChangedListener cropListener = new CropImageView.OnCropWindowChangedListener() {
            @Override
            public void onCropWindowChanged() {
                // Any change to the crop window marks the crop as edited for confirmExit.
                ivCancle.setChecked(true);
            }
        };
        cropView.setOnCropWindowChangedListener(cropListener);
        mFrameLayout.addView(cropView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        loadImage(imagePath);
    }

    /**
     * 检查是否有权限然后开始上传
     */
    private void checkPermissionAndUpload() {
        // With storage permission the bitmap uploads at once; otherwise permission is requested,
        // and onRequestPermissionsResult resumes the upload if it is granted.
        if (EasyPermissions.hasPermissions(this, storagePermissions)) {
            uploadBitmap(editedBitmap);
        } else {
            //申请权限
            EasyPermissions.requestPermissions(this, getResources().getString(R.string.permission_access_msg), PERMISSION_REQUEST_CODE, storagePermissions);
        }
    }

    /**
     * Animates the doodle rotation from its current value to 90 less over 250 ms: 0 goes to -90,
     * and the next tap goes from -90 to -180. The animator is built once and reused. Taps while it
     * runs are ignored, so each step starts from a settled angle.
     */
    private void rotateDoodle() {
        if (rotateAnimator == null) {
            rotateAnimator = new ValueAnimator();
            rotateAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    // Values are Integer because the range is set with setIntValues.
                    int r = (Integer) animation.getAnimatedValue();
                    doodleController.setDoodleRotation(r);
                }
            });
            rotateAnimator.setDuration(250);
        }
        if (rotateAnimator.isRunning()) {
            return;
        }
        rotateAnimator.setIntValues(doodleController.getDoodleRotation(), doodleController.getDoodleRotation() - 90);
        rotateAnimator.start();
    }

    /**
     * Writes the bitmap to a file through ImageUtils and passes that file to the presenter; the
     * result arrives in showUploaded.
     */
    private void uploadBitmap(Bitmap bitmap) {
        savedFile = ImageUtils.saveBitmap(bitmap);
        presenter.uploadImage(savedFile);
    }

    /**
     * toolbar模式切换
     */
    private void switchToolbarMode(String type) {
        // TYPE_CROP only shows the crop bar and leaves the other bars as they were. TYPE_CONTROL
        // shows the operation bar and hides the paint tools and the crop bar. TYPE_PAINT_SHAPE
        // does the reverse but leaves the crop bar untouched.
        switch (type) {
            case TYPE_CROP:
                rlCrop.setVisibility(View.VISIBLE);
                break;
            case TYPE_CONTROL:
                llOperation.setVisibility(View.VISIBLE);
                rgShape.setVisibility(View.GONE);
                rgColor.setVisibility(View.GONE);
                rlCrop.setVisibility(View.GONE);
                tvComplete.setVisibility(View.GONE);
                rbUndo.setVisibility(View.GONE);
                break;
            case TYPE_PAINT_SHAPE:
                llOperation.setVisibility(View.GONE);
                rgShape.setVisibility(View.VISIBLE);
                rgColor.setVisibility(View.VISIBLE);
                tvComplete.setVisibility(View.VISIBLE);
                rbUndo.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * Strings that contain "http" go through url(), and any other string goes through load().
     * Either way a loaded bitmap goes into the crop view and the crop bar appears. A failure is
     * only logged and leaves the crop view empty.
     */
    private void loadImage(String url) {
        if (url.contains("http") || url.contains("https")) {
            // Passes imagePath rather than url; they are the same string, because initView calls
            // this method with imagePath.
            ImageLoader.with(this).url(imagePath).into(new ImageLoadCallbacks.BitmapLoadListener() {
                @Override
                public void onLoadFailed() {
                    MyLogger.d(TAG, "LOAD ERROR NOTE EDIT BITMAP FAIL");
                }

                @Override
                public void onBitmapLoaded(Bitmap bitmap) {
                    cropView.setImageBitmap(bitmap);
                    switchToolbarMode(TYPE_CROP);
                }
            });
        } else {
            ImageLoader.with(this).load(url).into(new ImageLoadCallbacks.BitmapLoadListener() {
                @Override
                public void onLoadFailed() {
                    MyLogger.d(TAG, "LOAD ERROR NOTE EDIT BITMAP FAIL");
                }

                @Override
                public void onBitmapLoaded(Bitmap bitmap) {
                    cropView.setImageBitmap(bitmap);
                    switchToolbarMode(TYPE_CROP);
                }
            });
        }
    }

    /**
     * Replaces the crop view with a new DoodleCanvas over the given bitmap. onSaved stores the
     * result and starts the permission check, and onItemAdded checks the undo button. The touch
     * detector is what routes gestures to that listener. The scale limits and paintColor are then
     * applied, and hasEdits is set so that leaving prompts to save.
     */
    private void setupDoodleView(Bitmap bitmap) {
        mFrameLayout.removeAllViews();
        doodleCanvas = new DoodleCanvas(this, bitmap, new IDoodleListener() {
            @Override
            public void onReady(cn.hzw.doodle.core.IDoodle view) {
                doodleController.setPen(DoodlePen.TEXT);
            }

            @Override
            public void onSaved(cn.hzw.doodle.core.IDoodle view, Bitmap bitmap, Runnable callback) {
                editedBitmap = bitmap;
                checkPermissionAndUpload();
            }
        }, null);
        // Assigned right after construction; onReady and DoodleCanvas.setPen both call through
        // this field.
        doodleController = doodleCanvas;
        doodleTouchListener = new DoodleOnTouchGestureListener(doodleCanvas, new DoodleOnTouchGestureListener.ISelectionListener() {
            @Override
            public void onItemAdded() {
                rbUndo.setChecked(true);
            }

            @Override
            public void onCreateSelectableItem(cn.hzw.doodle.core.IDoodle view, float x, float y) {
            }

            @Override
            public void onSelectedItem(cn.hzw.doodle.core.IDoodle view, cn.hzw.doodle.core.IDoodleSelectableItem item, boolean remove) {
            }
        });
        DoodleTouchDetector detector = new DoodleTouchDetector(getApplicationContext(), doodleTouchListener);
        doodleCanvas.setDefaultTouchDetector(detector);
        doodleController.setDoodleMinScale(doodleParams.mMinScale);
        doodleController.setDoodleMaxScale(doodleParams.mMaxScale);
        doodleController.setColor(new cn.hzw.doodle.DoodleColor(paintColor));
        mFrameLayout.addView(doodleCanvas, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        hasEdits = true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: the window feature must be requested before setContentView,
        // ButterKnife.bind needs the content view, and initView needs the bound views and the
        // presenter.
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_doodling);
        unbinder = ButterKnife.bind(this);
        presenter = new ImageUploadPresenter(this);
        initView();
    }

    @Override
    public void showUploaded(ImageUploadedData data) {
        // A null result is ignored and the page stays open. Otherwise the upload data, eventKey
        // and the original image path are posted on the default EventBus, and the activity closes.
        if (data != null) {
            ErrorNoteEditPicEvent.Builder builder = new ErrorNoteEditPicEvent.Builder()
                    .setEventKey(eventKey)
                    .setData(data)
                    .setTargetId("")
                    .setOriginUrl(imagePath);
            EventBus.getDefault().post(ErrorNoteEditPicEvent.build(builder));
            finish();
        }
    }

    @Override
    public void showLoading() {
        // Shows the loading header and starts its animation; hideLoading finishes it and hides it
        // again.
        loadingView.setVisibility(View.VISIBLE);
        loadingView.setRun(true);
    }

    @Override
    public void hideLoading() {
        loadingView.onFinish(null, true);
        loadingView.setVisibility(View.GONE);
    }

    /**
     * DoodleView subclass whose setEditMode does nothing and whose setPen also resets the size;
     * its other overrides only call the superclass.
     */
    private class DoodleCanvas extends DoodleView {

        public DoodleCanvas(Context context, Bitmap bitmap, IDoodleListener listener, cn.hzw.doodle.core.IDoodleTouchDetector defaultTouchDetector) {
            super(context, bitmap, listener, defaultTouchDetector);
        }

        public DoodleCanvas(Context context, Bitmap bitmap, IDoodleListener listener) {
            super(context, bitmap, listener);
        }

        @Override
        public void setEditMode(boolean editMode) {

        }

        @Override
        public void clear() {
            super.clear();
        }

        @Override
        public boolean undo() {
            return super.undo();
        }

        @Override
        public void setShowOriginal(boolean reset) {
            super.setShowOriginal(reset);
        }

        @Override
        public void setPen(cn.hzw.doodle.core.IDoodlePen pen) {
            super.setPen(pen);
            // Every pen change resets the size to 6.0, so switching pens drops any other size.
            doodleController.setSize(6.0F);
        }

        @Override
        public void setShape(IDoodleShape shape) {
            super.setShape(shape);
        }

        @Override
        public void setColor(cn.hzw.doodle.core.IDoodleColor color) {
            super.setColor(color);
        }

        @Override
        public void setSize(float size) {
            super.setSize(size);
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Forwards the result to EasyPermissions. For this request code it resumes the upload only
        // if all storage permissions are now held; a denial leaves the page open without
        // uploading.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
        switch (requestCode) {
            case PERMISSION_REQUEST_CODE:
                if (EasyPermissions.hasPermissions(this, storagePermissions)) {
                    uploadBitmap(editedBitmap);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Tears down the presenter first; unbind then clears the bound fields and click listeners
        // before super.onDestroy.
        if (presenter != null) {
            presenter.onDestroy();
        }
        unbinder.unbind();
        super.onDestroy();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Shared by both radio groups; their ids differ, so one switch covers shape and color.
        // Each color choice is also stored in paintColor before being applied.
        switch (checkedId) {
            case R.id.rb_draw_pen:
                //手写笔
                doodleController.setShape(DoodleShape.HAND_WRITE);
                break;
            case R.id.rb_line:
                //直线
                doodleController.setShape(DoodleShape.LINE);
                break;
            case R.id.rb_ellipse:
                //圆
                doodleController.setShape(DoodleShape.HOLLOW_CIRCLE);
                break;
            case R.id.rb_rectangle:
                doodleController.setShape(DoodleShape.HOLLOW_RECT);
                break;
            case R.id.rb_black:
                //黑色
                paintColor = AppRes.getColor(R.color.cl_000000);
                doodleController.setColor(new cn.hzw.doodle.DoodleColor(paintColor));
                break;
            case R.id.rb_white:
                //白色
                paintColor = AppRes.getColor(R.color.white);
                doodleController.setColor(new cn.hzw.doodle.DoodleColor(paintColor));
                break;
            case R.id.rb_read:
                //红色
                paintColor = AppRes.getColor(R.color.cl_FC3042);
                doodleController.setColor(new cn.hzw.doodle.DoodleColor(paintColor));
                break;
            case R.id.rb_yellow:
                //黄色
                paintColor = AppRes.getColor(R.color.cl_FFAA1B);
                doodleController.setColor(new cn.hzw.doodle.DoodleColor(paintColor));
                break;
            case R.id.rb_blue:
                //蓝色
                paintColor = AppRes.getColor(R.color.cl_137EFB);
                doodleController.setColor(new cn.hzw.doodle.DoodleColor(paintColor));
                break;
            default:
                break;
        }
    }
}
