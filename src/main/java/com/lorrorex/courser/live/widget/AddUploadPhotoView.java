/*
 * Keeps a horizontal row of up to maxPhotoCount photo tiles, followed by an add button while a
 * slot is free. Tapping the button checks storage permissions and opens the album picker with the
 * number of free slots and an event key. The picker's choice comes back as an
 * AlbumPhotoSelectEvent on the main thread, but only while the view is attached. addPhotos then
 * saves a decoded copy of each photo, adds a PhotoItem tile for it and starts an OSS upload whose
 * callbacks update the tile through activity.runOnUiThread. setActivity must be called first,
 * since it supplies the activity for the picker, the permission request and those callbacks, and
 * adds the first add button. Afterwards getScreenShots joins the uploaded paths and
 * hasUploadingPhoto reports uploads still running.
 */
package com.lorrorex.courser.live.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.lorrorex.base.util.AppRes;
import com.lorrorex.base.util.MyLogger;
import com.lorrorex.courser.R;
import com.lorrorex.courser.album.view.albumphotopicker.AlbumPhotoWallActivity;
import com.lorrorex.courser.common.util.FileUtils;
import com.lorrorex.courser.common.util.ImageUtils;
import com.lorrorex.courser.eventbus.cafe.AlbumPhotoSelectEvent;
import com.lorrorex.courser.oss.OssUploader;

import image.loader.core.ImageLoader;

import java.io.File;
import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.EasyPermissions;

public class AddUploadPhotoView extends LinearLayout implements View.OnClickListener {
    /**
     * Upper limit on tiles: the picker is told how many slots remain, and addPhotos stops adding
     * once the row reaches it.
     */
    private int maxPhotoCount = 3;
    private ImageView addButton;
    private Activity activity;
    /**
     * Holds one entry per tile in row order; getScreenShots and hasUploadingPhoto read the upload
     * state from it.
     */
    private volatile LinkedList<PhotoItem> photoItems = new LinkedList<>();

    /**
     * Passed with the EasyPermissions request so the host activity can match the permission
     * result.
     */
    public static final int PERMISSION_REQUEST_CODE = 768;
    private String[] permissions = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

    public AddUploadPhotoView(Context context) {
        super(context);
        setupLayout();
    }

    public AddUploadPhotoView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setupLayout();
    }

    public AddUploadPhotoView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupLayout();
    }

    private void addPhotos(List<String> paths) {
        if (paths.isEmpty()) {
            return;
        }
        // The button is taken out first so new tiles, added with addView at the end of the row,
        // land after the existing tiles; the button goes back at the end in the finally block.
        removeView(this.addButton);
        this.addButton = null;

        int pathSize = paths.size();
        if (pathSize > 0) {
            int photoSize = photoItems.size();
            // A full row adds no tiles and returns here.
            if (photoSize >= maxPhotoCount) {
                return;
            }

            // the add button goes back after all new photos, once the loop ends or fails
            try {
                for (int index = 0; index < pathSize; index++) {
                    // The picked image is decoded downsampled and saved to a new file, and that
                    // copy is shown and uploaded; a path whose save returns null is skipped.
                    Bitmap bitmap = ImageUtils.decodeSampledBitmap(
                            paths.get(index));
                    File file = FileUtils.saveBitmapToFile(bitmap);
                    if (file != null) {
                        final PhotoItem item = new PhotoItem(getContext(), file.getAbsolutePath());
                        // Marked as uploading before the upload starts, so hasUploadingPhoto
                        // reports it at once.
                        item.setUploading(true);
                        addView(item.container);
                        photoItems.add(item);

                        // Closing a tile removes it from both the row and the list, which frees a
                        // slot, so the add button comes back if it is missing.
                        item.closeButton.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                removeView(item.container);
                                photoItems.remove(item);

                                if (AddUploadPhotoView.this.addButton == null) {
                                    addAddButton();
                                }
                            }
                        });
                        // The object name is the current time in milliseconds plus ".jpg";
                        // onSuccess appends it to the returned path to form the stored address.
                        String fileName = System.currentTimeMillis() + ".jpg";
                        OssUploader.getInstance()
                                .uploadAudio(fileName, file.getAbsolutePath(), new OssUploader.UploadListener() {
                            @Override
                            public void onProgress(final long currentSize, final long totalSize) {
                                AddUploadPhotoView.this.activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        item.statusText.setText("已上传");
                                        // The float math keeps the fraction: 512 of 2048 bytes
                                        // gives 512 * 100f / 2048 = 25.0, shown as "25%".
                                        item.statusText.append((int) (currentSize * 100f / totalSize) + "%");
                                    }
                                });
                            }

                            @Override
                            public void onFailure() {
                                // The flag is cleared on the callback's own thread; only the view
                                // changes are posted to the UI thread.
                                item.setUploading(false);
                                AddUploadPhotoView.this.activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        item.mantleImage.setVisibility(GONE);
                                        ImageLoader.with(getContext())
                                                .loadResource(R.drawable.feedback_picture_error).into(item.image);
                                        item.statusText.setText("上传失败");
                                    }
                                });
                            }

                            @Override
                            public void onSuccess(PutObjectRequest request, PutObjectResult result, final String path) {
                                item.setUploading(false);
                                MyLogger.e("OssService", "上传成功 path == " + path + fileName);
                                // The stored address is the callback path followed by fileName,
                                // and getScreenShots returns it.
                                item.setUploadedPath(path + fileName);
                                AddUploadPhotoView.this.activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        item.mantleImage.setVisibility(GONE);
                                        item.statusText.setText("上传成功");
                                    }
                                });
                            }

                            @Override
                            public void onError(ClientException clientException, ServiceException serviceException) {
                                // Handles client or service exceptions the same way as onFailure:
                                // error image, mantle hidden, failure text.
                                item.setUploading(false);
                                AddUploadPhotoView.this.activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        item.mantleImage.setVisibility(GONE);
                                        ImageLoader.with(getContext())
                                                .loadResource(R.drawable.feedback_picture_error).into(item.image);
                                        item.statusText.setText("上传失败");
                                    }
                                });
                            }
                        });
                        // Leftover paths are ignored once the row is full; for example, with one
                        // tile and three paths, two tiles are added before the loop breaks.
                        if (photoItems.size() >= maxPhotoCount) {
                            break;
                        }
                    }
                }
            } catch (Exception ex) {
                // An exception ends the loop early; tiles added before it stay, and the finally
                // block still restores the button.
                ex.printStackTrace();
            } finally {
                // Counts photos actually in the row. For example, with a maximum of 3, one
                // existing photo plus one added brings the button back, but one plus two
                // does not.
                if (addButton == null && photoItems.size() < maxPhotoCount) {
                    addAddButton();
                }
            }
        }
        // event.photos is passed in directly, so this empties the event's own list once it has
        // been handled.
        paths.clear();
    }

    /**
     * Each call creates a new button and appends it at the end of the row; callers check addButton
     * for null first so only one exists.
     */
    private void addAddButton() {
        addButton = new ImageView(getContext());
        addButton.setOnClickListener(this);

        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                (int) AppRes.getDimension(R.dimen.x94), (int) AppRes.getDimension(R.dimen.y94));
        lp.topMargin = (int) AppRes.getDimension(R.dimen.y20);
        addButton.setLayoutParams(lp);
        addButton.setImageResource(R.drawable.feedback_picture_nor);
        addButton.setScaleType(ImageView.ScaleType.CENTER_CROP);

        addView(addButton);
    }

    private void setupLayout() {
        setOrientation(HORIZONTAL);
    }

    /**
     * Every instance returns the same key, so a matching selection event reaches each attached
     * AddUploadPhotoView.
     */
    private String getEventKey() {
        return AddUploadPhotoView.class.getSimpleName();
    }

    private void requestPermissionAndPick() {
        // With both permissions granted the picker opens at once; otherwise permission is
        // requested, but only when an activity is set, and the picker is not opened here
        // afterwards.
        if (EasyPermissions.hasPermissions(getContext(), permissions)) {
            openAlbumPicker();
        } else {
            if (activity != null) {
                EasyPermissions.requestPermissions(activity,
                        getResources().getString(R.string.permission_access_msg),
                        PERMISSION_REQUEST_CODE, permissions);
            }
        }
    }

    /**
     * Each uploaded path is written with a leading comma and the first comma is then removed: "a"
     * and "b" give ",a,b" and then "a,b". Tiles still uploading or failed have no path and are
     * skipped, and with none uploaded the result is "".
     */
    public String getScreenShots() {
        if (photoItems != null) {
            StringBuilder stringBuilder = new StringBuilder();
            for (PhotoItem photoItem : photoItems) {
                String path = photoItem.getUploadedPath();
                if (!TextUtils.isEmpty(path)) {
                    stringBuilder.append(",");
                    stringBuilder.append(path);
                }
            }
            if (stringBuilder.length() > 0) {
                stringBuilder.deleteCharAt(0);
            }
            return stringBuilder.toString();
        }
        return null;
    }

    public boolean hasUploadingPhoto() {
        if (photoItems != null) {
            // True as soon as one tile is still flagged as uploading, including tiles whose
            // callback has not arrived yet.
            for (PhotoItem photoItem : photoItems) {
                if (photoItem != null && photoItem.isUploading()) {
                    return true;
                }
            }
        }
        return false;
    }

    protected void clearPhotos() {
        photoItems.clear();
        // The add button is cleared along with the tiles, so the row is left fully empty until
        // addAddButton runs again.
        addButton = null;
        removeAllViews();
    }

    public void openAlbumPicker() {
        int size = photoItems.size();
        // Opens nothing when there is no activity or the row is full. Otherwise it asks for the
        // free slots, for example 3 - 1 = 2, and passes the event key so the selection comes back
        // to onEvent.
        if (activity != null && size < maxPhotoCount) {
            Intent intent = new Intent(activity, AlbumPhotoWallActivity.class);
            intent.putExtra("maxselectphotonum", maxPhotoCount - size);
            intent.putExtra("eventkey", getEventKey());
            intent.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
            activity.startActivity(intent);
        }
    }

    @Override
    public void onClick(View v) {
        // Only the add button is handled here; each tile's close button has its own listener.
        if (v == addButton) {
            requestPermissionAndPick();
        }
    }

    /**
     * One tile: a FrameLayout holding the preview, a mantle overlay, the status text and a close
     * button, plus the tile's upload state.
     */
    public class PhotoItem {
        private TextView statusText;
        private ImageView image;
        private ImageView mantleImage;
        private FrameLayout container;
        private ImageView closeButton;
        /**
         * Set only in onSuccess; stays null for tiles that failed or are still uploading.
         */
        private String uploadedPath;
        /**
         * Written from the upload callbacks and read by hasUploadingPhoto.
         */
        private boolean uploading;

        public PhotoItem(Context context, String path) {
            buildViews(context, path);
        }

        /**
         * FrameLayout draws children in the order they are added, so the mantle covers the image,
         * the status text sits above both, and the close button, added last, is drawn on top.
         */
        private void buildViews(Context context, String path) {
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    (int) AppRes.getDimension(R.dimen.x107), (int) AppRes.getDimension(R.dimen.y107));
            lp.topMargin = (int) AppRes.getDimension(R.dimen.y7);
            lp.rightMargin = (int) AppRes.getDimension(R.dimen.x25);
            container = new FrameLayout(context);
            container.setLayoutParams(lp);

            FrameLayout.LayoutParams flp = new FrameLayout.LayoutParams(
                    (int) AppRes.getDimension(R.dimen.x94), (int) AppRes.getDimension(R.dimen.y94));
            flp.rightMargin = (int) AppRes.getDimension(R.dimen.x13);
            flp.topMargin = (int) AppRes.getDimension(R.dimen.x13);
            flp.gravity = Gravity.LEFT;
            image = new ImageView(context);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            container.addView(image, flp);
            ImageLoader.with(getContext())
                    .roundCorner((int) AppRes.getDimension(R.dimen.x6),
                            AppRes.getColor(R.color.transparent)).load(path).into(image);

            mantleImage = new ImageView(context);
            mantleImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // The mantle reuses the image's layout params, so it covers exactly the preview area
            // until an upload ends and hides it.
            container.addView(mantleImage, flp);
            ImageLoader.with(getContext())
                    .loadResource(R.drawable.live_picture_mantle).into(mantleImage);

            FrameLayout.LayoutParams flp2 = new FrameLayout.LayoutParams(
                    (int) AppRes.getDimension(R.dimen.x80), LayoutParams.WRAP_CONTENT);
            flp2.gravity = Gravity.CENTER;
            flp2.topMargin = (int) AppRes.getDimension(R.dimen.x7);
            flp2.rightMargin = (int) AppRes.getDimension(R.dimen.x7);
            statusText = new TextView(context);
            statusText.setTextColor(AppRes.getColor(R.color.white));
            // The dimension is already in pixels, so COMPLEX_UNIT_PX stops it from being scaled a
            // second time.
            statusText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.x20));
            statusText.setGravity(Gravity.CENTER);
            container.addView(statusText, flp2);

            FrameLayout.LayoutParams flp3 = new FrameLayout.LayoutParams(
                    (int) AppRes.getDimension(R.dimen.x26), (int) AppRes.getDimension(R.dimen.y26));
            flp3.gravity = Gravity.RIGHT;
            closeButton = new ImageView(context);
            closeButton.setScaleType(ImageView.ScaleType.CENTER_CROP);
            closeButton.setImageDrawable(AppRes.getDrawable(R.drawable.feedback_icon_close));
            container.addView(closeButton, flp3);
        }

        public String getUploadedPath() {
            return uploadedPath;
        }

        public boolean isUploading() {
            return uploading;
        }

        public void setUploadedPath(String uploadedPath) {
            this.uploadedPath = uploadedPath;
        }

        public void setUploading(boolean uploading) {
            this.uploading = uploading;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registers on attach, and onDetachedFromWindow unregisters.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        EventBus.getDefault().unregister(this);
        super.onDetachedFromWindow();
    }

    /**
     * MAIN delivery lets addPhotos change views directly; events with any other key are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AlbumPhotoSelectEvent event) {
        if (event != null && event.getEventKey() != null && event.getEventKey().equals(getEventKey())) {
            addPhotos(event.photos);
        }
    }

    /**
     * Stores the activity used for the picker, the permission request and the upload callbacks,
     * empties the photo list, and adds the add button if none is present.
     */
    public void setActivity(Activity activity) {
        this.activity = activity;
        photoItems.clear();

        if (addButton == null) {
            addAddButton();
        }
    }
}
