/*
 * Lets an activity get one image either from the camera or from the in-app album screen, asking
 * for runtime permissions first when they are missing. showPhotoSourceDialog is the usual entry
 * point. Its first option leads to takePhotoWithPermission or capturePhoto, and its second to
 * pickPhotoWithPermission and then openAlbum. The request codes below are the only link back to
 * this flow, since camera results and permission answers arrive in the host activity's own
 * callbacks, which must match these codes.
 */
package com.lorrorex.courser.common.util;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.view.View;

import androidx.core.content.FileProvider;

import com.lorrorex.base.api.AppConfig;
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.courser.R;
import com.lorrorex.courser.album.view.albumphotopicker.AlbumPhotoWallActivity;
import com.lorrorex.courser.common.view.customedialog.CustomDialogs;
import com.lorrorex.courser.common.view.web.CustomWebViewActivity;

import java.io.File;

import pub.devrel.easypermissions.EasyPermissions;

public class PhotoPickerHelper {

    /**
     * Request code passed to startActivityForResult for the camera intent, so the host activity's
     * onActivityResult can tell the capture apart from other results.
     */
    public static final int REQUEST_CAPTURE = 0x110;
    public static final int REQUEST_CAMERA_PERMISSION = 0x111;
    public static final int REQUEST_STORAGE_PERMISSION = 0x112;
    public static final String[] STORAGE_PERMISSIONS = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * The camera path also asks for both storage permissions, so a grant of CAMERA alone still
     * fails the hasPermissions check in takePhotoWithPermission.
     */
    public final static String[] CAMERA_PERMISSIONS = new String[]{Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private Activity activity;

    public PhotoPickerHelper(Activity activity) {
        this.activity = activity;
    }

    /**
     * When any permission is missing this only shows the request, and nothing here starts the
     * capture afterwards. For a photo to be taken, the activity's permission callback for
     * REQUEST_CAMERA_PERMISSION has to call capturePhoto again with the same file.
     */
    public void takePhotoWithPermission(File imageFile) {
        if (EasyPermissions.hasPermissions(activity, CAMERA_PERMISSIONS)) {
            capturePhoto(imageFile);
        } else {
            EasyPermissions.requestPermissions(activity, activity.getResources().getString(R.string.permission_accesstakephone_msg), REQUEST_CAMERA_PERMISSION,
                    CAMERA_PERMISSIONS);
        }
    }

    public void pickPhotoWithPermission() {
        if (EasyPermissions.hasPermissions(activity, STORAGE_PERMISSIONS)) {
            openAlbum();
        } else {
            EasyPermissions.requestPermissions(activity, activity.getResources().getString(R.string.permission_accessstore_msg),
                    REQUEST_STORAGE_PERMISSION, STORAGE_PERMISSIONS);
        }
    }

    public void openAlbum() {
        try {
            Intent intent = new Intent(activity, AlbumPhotoWallActivity.class);
            // Limits the album screen to a single selected photo.
            intent.putExtra("maxselectphotonum", 1);
            intent.putExtra("eventkey", CustomWebViewActivity.class.getName());
            intent.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
            activity.startActivity(intent);
        } catch (Exception e) {
            if (AppConfig.loggingEnabled) {
                e.printStackTrace();
            }
            ToastManager.getInstance().showToastCenter("操作失败", ToastManager.TOAST_TYPE.ERROR);
        }
    }

    public void capturePhoto(File imageFile) {
        try {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            Uri uri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                uri = FileProvider.getUriForFile(activity
                        , activity.getPackageName() + ".fileprovider", imageFile);
            } else {
                uri = Uri.fromFile(imageFile);
            }
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            intent.putExtra("android.intent.extra.screenOrientation", ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            activity.startActivityForResult(intent, REQUEST_CAPTURE);
        } catch (Exception e) {
            if (AppConfig.loggingEnabled) {
                e.printStackTrace();
            }
            ToastManager.getInstance().showToastCenter("相机权限已关闭", ToastManager.TOAST_TYPE.ERROR);
        }
    }

    public void showPhotoSourceDialog(final File file) {
        CustomDialogs.showSelectDialog(activity, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.view_custom_selector_first:
                        // Runtime permissions exist only from API 23, so older devices skip the
                        // check and open the camera directly.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            takePhotoWithPermission(file);
                        } else {
                            capturePhoto(file);
                        }
                        break;
                    case R.id.view_custom_selector_second:
                        pickPhotoWithPermission();
                        break;
                }

            }
        });
    }
}
