/*
 * Entry screen of the error book: loads a grid of subjects through a presenter and lets a
 * logged-in user add a question picture from the camera or the album. The camera button opens a
 * picker dialog; each choice checks its permissions with EasyPermissions and either opens the
 * camera or album at once or asks for them, and onRequestPermissionsResult resumes the same step
 * once they are granted. The camera and album screens report back through EventBus events tagged
 * with this class's simple name; the two onEvent handlers ignore other keys and pass the chosen
 * pictures to the note detail screen, or send the user to login. The subject list loads on create
 * and again on every restart.
 */
package com.lorrorex.courser.errorbook.view;

import android.Manifest;
import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrorex.base.ui.BaseActivity;
import com.lorrorex.base.user.Session;
import com.lorrorex.base.util.AppRes;
import com.lorrorex.base.util.DeviceUtils;
import com.lorrorex.courser.R;
import com.lorrorex.courser.album.view.albumphotopicker.AlbumPhotoWallActivity;
import com.lorrorex.courser.analytics.StatLogger;
import com.lorrorex.courser.bean.errorbook.ErrorNoteEnterBean;
import com.lorrorex.courser.common.util.ActivityNavigator;
import com.lorrorex.courser.common.view.customedialog.CustomDialogs;
import com.lorrorex.courser.eventbus.cafe.AlbumPhotoSelectEvent;
import com.lorrorex.courser.eventbus.errorbook.ErrorNoteEditPicEvent;
import com.lorrorex.courser.eventbus.errorbook.ErrorNoteSelectPicEvent;
import com.lorrorex.courser.errorbook.adapter.ErrorEnterAdapter;
import com.lorrorex.courser.errorbook.contract.ErrorNoteEnterContract;
import com.lorrorex.courser.errorbook.presenter.ErrorNoteEntrancePresenter;
import com.lorrorex.courser.errorbook.util.GridSpacingItemDecoration;
import com.lorrorex.courser.my.credit.utils.statusbar.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.EasyPermissions;

public class ErrorNoteEntranceActivity extends BaseActivity implements ErrorNoteEnterContract.EnterView {

    ImageView backButton;

    ImageView cameraButton;

    ImageView ruleButton;

    /**
     * The camera set is the storage set plus CAMERA; each array is passed whole to
     * EasyPermissions.
     */
    private String[] cameraPermissions = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE
            , Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private String[] storagePermissions = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE
            , Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Request codes that onRequestPermissionsResult uses to decide which step to resume.
     */
    public static final int REQUEST_CAMERA_PERMISSION = 100;
    public static final int REQUEST_STORAGE_PERMISSION = 1000;

    ErrorNoteEntrancePresenter presenter;

    ErrorEnterAdapter adapter;

    RecyclerView enterRecycler;

    /**
     * Key attached to outgoing camera and album requests and compared with incoming events, so
     * events meant for other screens are ignored.
     */
    private String getEventKey() {
        return ErrorNoteEntranceActivity.class.getSimpleName();
    }

    /**
     * Paths of the pictures last chosen; emptied before each album launch and replaced by an album
     * event or by a single edited picture URL.
     */
    private ArrayList<String> selectedPhotoPaths = new ArrayList<>();

    /**
     * The cast truncates the difference before the integer division by 3, e.g. a 1080 px display
     * minus a 72.5 px dimension gives 1007, and 1007 / 3 gives 335.
     */
    private int getGridItemWidth() {
        int screenWidthPixels = DeviceUtils.getDisplayWidth(this);
        return (int) (screenWidthPixels - getResources().getDimension(R.dimen.x72)) / 3;
    }

    private void requestCameraPermission() {
        // If every permission is already granted the camera opens now; otherwise the answer
        // arrives later in onRequestPermissionsResult under REQUEST_CAMERA_PERMISSION.
        if (EasyPermissions.hasPermissions(this, cameraPermissions)) {
            ActivityNavigator.openCamera(this, getEventKey());
        } else {
            EasyPermissions.requestPermissions(this,
                    getResources().getString(R.string.permission_access_msg),
                    REQUEST_CAMERA_PERMISSION,
                    cameraPermissions);
        }
    }

    private void requestStoragePermission() {
        if (EasyPermissions.hasPermissions(this, storagePermissions)) {
            openAlbum();
        } else {
            EasyPermissions.requestPermissions(this,
                    getResources().getString(R.string.permission_access_msg)
                    , REQUEST_STORAGE_PERMISSION, storagePermissions);
        }
    }

    private void showPickerDialog() {
        CustomDialogs.showErrorNoteSelectDialog(this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog's first option is the camera and the second the album; each logs its
                // own stat event after starting the permission check, and any other id does
                // nothing.
                switch (v.getId()) {
                    case R.id.view_custom_selector_first:
                        requestCameraPermission();
                        StatLogger.logInfo("camera_takepicture");
                        break;
                    case R.id.view_custom_selector_second:
                        requestStoragePermission();
                        StatLogger.logInfo("camera_album");
                        break;
                }
            }
        });
    }

    private void initData() {
        presenter.loadEntrance();

    }

    private void initView() {
        // Three subject tiles per row.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        enterRecycler.setLayoutManager(layoutManager);
        GridSpacingItemDecoration spacingItemDecoration = new GridSpacingItemDecoration(this);
        enterRecycler.addItemDecoration(spacingItemDecoration);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        cameraButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A user who is not logged in is sent to login instead of the picker, but the tap
                // is logged in both cases.
                if (Session.initInstance().isLogin()) {
                    showPickerDialog();
                } else {
                    ActivityNavigator.openLogin(getApplicationContext());
                }
                StatLogger.logInfo("wrongbookpage_camera");
            }
        });
    }

    public void openAlbum() {
        // The list is emptied before it goes into the intent, so the album starts with nothing
        // preselected; up to 9 pictures may be chosen, and the result returns as an
        // AlbumPhotoSelectEvent carrying this screen's key.
        selectedPhotoPaths.clear();
        Intent intent = new Intent(this, AlbumPhotoWallActivity.class);
        intent.putExtra("photoselectlist", selectedPhotoPaths);
        intent.putExtra("maxselectphotonum", 9);
        intent.putExtra("eventkey", getEventKey());
        intent.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
        startActivity(intent);
    }

    @Override
    public void showEnterInfo(ErrorNoteEnterBean errorNoteEnterBean) {
        // A new adapter is built on every load, including the reload from onRestart, and replaces
        // the previous one.
        adapter = new ErrorEnterAdapter(this);
        adapter.setSubjects(errorNoteEnterBean.getRpbd());
        enterRecycler.setAdapter(adapter);
        adapter.setListener(new ErrorEnterAdapter.ErrorEnterListener() {
            @Override
            public void onSubjectClick() {
                // Eleven keyframes at steps of 0.1 swing the rotation between -20 and 20 degrees
                // and back to 0, so over the 300 ms run each swing lasts about 30 ms.
                PropertyValuesHolder p2 = PropertyValuesHolder.ofKeyframe(View.ROTATION,
                        Keyframe.ofFloat(0f, 0f),
                        Keyframe.ofFloat(.1f, -20f),
                        Keyframe.ofFloat(.2f, 20f),//旋转
                        Keyframe.ofFloat(.3f, -20f),
                        Keyframe.ofFloat(.4f, 20f),
                        Keyframe.ofFloat(.5f, -20f),
                        Keyframe.ofFloat(.6f, 20f),
                        Keyframe.ofFloat(.7f, -20f),
                        Keyframe.ofFloat(.8f, 20f),
                        Keyframe.ofFloat(.9f, -20f),
                        Keyframe.ofFloat(1f, 0f)
                );
                // Moves sideways between -30 and 30 in the same rhythm; both holders run together
                // on the camera button in one animator, so it shakes and ends where it started.
                PropertyValuesHolder p1 =
                        PropertyValuesHolder.ofKeyframe(View.TRANSLATION_X,
                                Keyframe.ofFloat(0f, 0f),
                                Keyframe.ofFloat(.1f, -30f),
                                Keyframe.ofFloat(.2f, 30f),
                                Keyframe.ofFloat(.3f, -30f),
                                Keyframe.ofFloat(.4f, 30f),
                                Keyframe.ofFloat(.5f, -30f),
                                Keyframe.ofFloat(.6f, 30f),
                                Keyframe.ofFloat(.7f, -30f),
                                Keyframe.ofFloat(.8f, 30f),
                                Keyframe.ofFloat(.9f, -30f),
                                Keyframe.ofFloat(1f, 0f));//位移

                //将所有的动画归属于主动画
                ObjectAnimator animatorMain = ObjectAnimator.ofPropertyValuesHolder(
                        cameraButton,
                        p1,
                        p2
                );
                animatorMain.setDuration(300);
                animatorMain.start();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_error_note_entrance);
        StatusBarUtils.setStatusBarColorWithDarkIcons(this, AppRes.getColor(R.color.white), true);
        // The check stops the subscriber from being registered twice; onDestroy unregisters it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Views are looked up before initView and the presenter, since initView sets listeners on
        // them and showEnterInfo uses enterRecycler.
        enterRecycler = findViewById(R.id.enterRV);
        backButton = findViewById(R.id.backIV);
        cameraButton = findViewById(R.id.cameraIV);
        ruleButton = findViewById(R.id.ruleIV);
        presenter = new ErrorNoteEntrancePresenter(this);
        initView();
        initData();
        StatLogger.logInfo("wrongbookpage");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AlbumPhotoSelectEvent event) {
        if (event == null || event.getEventKey() == null || !event.getEventKey().equals(getEventKey())) {
            return;
        }
        // The field is replaced by the event's own list; each path becomes an Image with only the
        // local path set and both URL slots null.
        selectedPhotoPaths = (ArrayList<String>) event.photos;
        List<ErrorNoteSelectPicEvent.Image> list = new ArrayList<>();
        for (String src : selectedPhotoPaths) {
            list.add(new ErrorNoteSelectPicEvent.Image(src, null, null));
        }
        // Login is checked only after the pictures arrive; without it the user goes to login and
        // this selection is not forwarded.
        if (Session.initInstance().isLogin()) {
            ActivityNavigator.openErrorNoteDetailAfterPicSelect(this, list);
        } else {
            ActivityNavigator.openLogin(this);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // EasyPermissions receives the result as well; the branches below then resume the step for
        // the request code, judging only the first permission's result.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);

        if (requestCode == REQUEST_CAMERA_PERMISSION) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                ActivityNavigator.openCamera(this, getEventKey());
            } else {
                // Any refusal on the camera request leads straight to the settings prompt, with no
                // second request.
                showSettingStoragePermission(false, ErrorNoteEntranceActivity.this,
                        getResources().getString(R.string.first_open_read_camera));

            }
        } else if (requestCode == REQUEST_STORAGE_PERMISSION) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openAlbum();
            } else {
                List<String> list = new ArrayList<>();
                for (int i = 0; i < storagePermissions.length; i++) {
                    list.add(storagePermissions[i]);
                }
                // If a storage permission was refused for good, only the settings prompt can help;
                // otherwise the same request is shown again.
                if (EasyPermissions.somePermissionPermanentlyDenied(ErrorNoteEntranceActivity.this, list)) {
                    showSettingStoragePermission(false, ErrorNoteEntranceActivity.this,
                            getResources().getString(R.string.first_open_storage_permission));
                } else {
                    EasyPermissions.requestPermissions(this,
                            getResources().getString(R.string.permission_access_msg)
                            , REQUEST_STORAGE_PERMISSION, storagePermissions);
                }

            }
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads the subjects whenever the screen returns from the stopped state.
        initData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ErrorNoteEditPicEvent event) {
        if (event == null || event.getEventKey() == null || !event.getEventKey().equals(getEventKey())) {
            return;
        }
        if (Session.initInstance().isLogin()) {
            // A null or empty URL is ignored; otherwise that one remote picture becomes the only
            // selection and goes to the detail screen as an Image with URL and thumbnail but no
            // local path.
            if (event.data.getUrl() != null && !TextUtils.isEmpty(event.data.getUrl())) {
                selectedPhotoPaths.clear();
                selectedPhotoPaths.add(event.data.getUrl());
                List<ErrorNoteSelectPicEvent.Image> list = new ArrayList<>();
                list.add(new ErrorNoteSelectPicEvent.Image(null, event.data.getUrl(), event.data.getThumbnailUrl()));
                ActivityNavigator.openErrorNoteDetailAfterPicSelect(this, list);
            }
        } else {
            ActivityNavigator.openLogin(this);
        }
    }
}
