/*
 * Hosts the feedback form: it copies the launch extras into a FeedBackFragment and places it in
 * the content container. The fragment asks the activity for camera or storage access, and the
 * activity calls the fragment's picture methods once access is granted. Denied requests lead to a
 * settings prompt or a new request. Back press asks for confirmation before finishing.
 * feedBackFragment is set in onCreate, so the permission and configuration methods rely on it
 * having run.
 */
package com.lorrorex.courser.main.view;

import android.Manifest;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.lorrorex.base.ui.BaseActivity;
import com.lorrorex.base.util.AppRes;
import com.lorrorex.base.dialog.CustomDialog;
import com.lorrorex.courser.R;
import com.lorrorex.courser.common.view.customedialog.CustomDialogs;
import com.lorrorex.courser.my.credit.utils.statusbar.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class FeedBackActivity extends BaseActivity {

    /**
     * These key names serve both as intent extra names and as keys in the fragment's argument
     * bundle.
     */
    public static String EXTRA_FEEDBACK_TYPE = "feedBackType";

    private FeedBackFragment feedBackFragment;

    public static String EXTRA_VIDEO_ID = "video_id";

    public static String EXTRA_TITLE = "title";

    /**
     * Static, so it does not depend on any instance field; FeedBackMenuActivity compares its
     * request code against it.
     */
    public static int DEFAULT_FEEDBACK_TYPE = 2;

    /**
     * Feedback type used when the launching intent carries none.
     */
    public int defaultFeedBackType = 5;

    /**
     * The two request codes tell camera results apart from storage results in
     * onRequestPermissionsResult.
     */
    public static final int REQUEST_CODE_CAMERA = 100;

    public static final int REQUEST_CODE_STORAGE = 1000;

    /**
     * 申请相机权限
     */

    private String[] cameraPermissions = {
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE };

    /**
     * 申请存储权限
     */

    private String[] storagePermissions = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE };

    /**
     * 放弃编辑提示框
     */

    private void showGiveUpDialog(){
        CustomDialogs.showDialog(FeedBackActivity.this, getResources().getString(R.string.feedback_give_up_this_edit), "", getResources().getString(R.string.feedback_cancel), getResources().getString(R.string.feedback_sure), new CustomDialog.CustomDialogClickListener() {
            @Override
            public void onCustomDialogClick(CustomDialog.DialogButton dialogButton) {
                // Only the RIGHT button, given the confirm label, finishes the activity. Any other
                // button leaves the form open.
                switch (dialogButton){
                    default:
                        break;
                    case RIGHT:
                        FeedBackActivity.this.finish();
                        break;
                }
            }
        });
    }


    /**
     * 检查相机权限
     */

    public void checkCameraPermission(){


        // Only CAMERA is checked and requested here. The result arrives in
        // onRequestPermissionsResult under REQUEST_CODE_CAMERA.
        if (ContextCompat.checkSelfPermission(FeedBackActivity.this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            feedBackFragment.selectPicFromCamera();
        } else {
            // 否则，直接请求权限
            ActivityCompat.requestPermissions(FeedBackActivity.this, new String[]{Manifest.permission.CAMERA}, REQUEST_CODE_CAMERA);
        }
    }


    /**
     * 检查存储权限
     */

    public void checkStoragePermission(){

        // Checks both storage permissions. The request shows the access rationale message before
        // asking.
        if (EasyPermissions.hasPermissions(this, storagePermissions)) {
            feedBackFragment.launchPhotoWall();
        } else {
            EasyPermissions.requestPermissions(this,
                    getResources().getString(R.string.permission_access_msg),
                    REQUEST_CODE_STORAGE,
                    storagePermissions);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Forwarding lets EasyPermissions process the result as well; the checks below then handle
        // both request codes directly.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);

        if (requestCode == REQUEST_CODE_CAMERA) {
            // Only the first result is checked; an empty result array, as from a cancelled
            // request, counts as a denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                feedBackFragment.selectPicFromCamera();

            } else {

                // A camera denial always goes to showSettingStoragePermission with the camera
                // message, with no second request.
                showSettingStoragePermission(false,FeedBackActivity.this, getResources().getString(R.string.first_open_read_camera));
            }
        } else if(requestCode == REQUEST_CODE_STORAGE){
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                feedBackFragment.launchPhotoWall();
            } else {
                // The array is copied into a list because somePermissionPermanentlyDenied takes a
                // list.
                List<String> permissionStrArray = new ArrayList<>();
                for(int i = 0;i < storagePermissions.length;i++){
                    permissionStrArray.add(storagePermissions[i]);
                }
                // Permanent denial leads to the settings message; any other denial asks again with
                // the rationale.
                if (EasyPermissions.somePermissionPermanentlyDenied(this, permissionStrArray)) {
                    showSettingStoragePermission(false,FeedBackActivity.this, getResources().getString(R.string.first_open_storage_permission));
                }else{
                    EasyPermissions.requestPermissions(this, getResources().getString(R.string.permission_access_msg), REQUEST_CODE_STORAGE,
                            storagePermissions);
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        showGiveUpDialog();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Passes configuration changes on to the fragment, which relies on this activity
        // forwarding them.
        feedBackFragment.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        StatusBarUtils.setStatusBarColor(this, AppRes.getColor(R.color.white), true);

        setContentView(R.layout.activity_feed_back);

        feedBackFragment = new FeedBackFragment();

        int feedBackType = getIntent().getIntExtra(EXTRA_FEEDBACK_TYPE,defaultFeedBackType);

        // A missing video id becomes -1, and a missing title stays null in the bundle.
        long videoId = getIntent().getLongExtra(EXTRA_VIDEO_ID, -1);

        String title = getIntent().getStringExtra(EXTRA_TITLE);

        Bundle bundle = new Bundle();

        bundle.putInt(EXTRA_FEEDBACK_TYPE, feedBackType);

        bundle.putLong(EXTRA_VIDEO_ID,videoId);

        bundle.putString(EXTRA_TITLE,title);

        feedBackFragment.setArguments(bundle);

        // commitAllowingStateLoss does not throw when state was already saved, but the transaction
        // may then be lost on restore.
        getSupportFragmentManager().beginTransaction().replace(R.id.content_feed_back,feedBackFragment).commitAllowingStateLoss();
    }
}
