/*
 * Shows one subject's error notes as three tabbed lists (all records, core points, class
 * screenshots), each an ErrorNoteListFragment inside a pager, and lets the user add notes from the
 * camera or the photo album. The subject id, name and code come from the launching Intent, and
 * onCreate binds views before building tabs so initView can use the bound fields. A head-bar Right
 * button toggles manage mode through the shared flags isNormalMode and isListEmpty, which the
 * fragments' state listener can reset. Picked or captured images return as EventBus events keyed
 * with this class's name and are forwarded to the note detail screen once the user is logged in.
 */
package com.lorrorex.courser.errorbook.view;

import android.Manifest;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorrorex.base.prefs.AppPreferences;
import com.lorrorex.base.ui.BaseActivity;
import com.lorrorex.base.user.Session;
import com.lorrorex.base.util.AppRes;
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.courser.R;
import com.lorrorex.courser.analytics.StatLogger;
import com.lorrorex.courser.common.util.ActivityNavigator;
import com.lorrorex.courser.common.view.custom.CommonHeadBar;
import com.lorrorex.courser.common.view.customedialog.CustomDialogs;
import com.lorrorex.courser.common.view.tab.tablayout.CommonTabLayout;
import com.lorrorex.courser.common.view.tab.tablayout.listener.OnTabSelectListener;
import com.lorrorex.courser.common.view.tab.tablayout.listener.SimpleTabEntity;
import com.lorrorex.courser.common.view.tab.tablayout.listener.TabEntity;
import com.lorrorex.courser.common.view.viewpagerscroller.NoScrollHorizontalViewPager;
import com.lorrorex.courser.eventbus.cafe.AlbumPhotoSelectEvent;
import com.lorrorex.courser.eventbus.errorbook.ErrorNoteCreateSucceedEvent;
import com.lorrorex.courser.eventbus.errorbook.ErrorNoteEditPicEvent;
import com.lorrorex.courser.eventbus.errorbook.ErrorNoteSelectPicEvent;
import com.lorrorex.courser.eventbus.errorbook.MergeSubjectErrorListEvent;
import com.lorrorex.courser.errorbook.adapter.SubjectPagerAdapter;
import com.lorrorex.courser.my.credit.utils.statusbar.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.EasyPermissions;

public class ErrorNoteListActivity extends BaseActivity {

    /**
     * Intent extra keys read in onCreate; a missing extra leaves the matching field null, and
     * subjectName becomes the head-bar title.
     */
    public static final String EXTRA_SUBJECT_NAME = "subject_name";
    public static final String EXTRA_SUBJECT_ID = "subject_id";
    public static final String EXTRA_SUBJECT_CODE = "subject_code";

    /**
     * Request codes passed to EasyPermissions and matched in onRequestPermissionsResult to decide
     * whether the album or the camera opens after the user answers.
     */
    public final static int REQUEST_CODE_STORAGE = 1000;
    public final static int REQUEST_CODE_CAMERA = 100;
    private static final String[] STORAGE_PERMISSIONS = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };
    /**
     * The camera flow also asks for both storage permissions, so all three must be held before
     * ActivityNavigator.openCamera is called.
     */
    private static final String[] CAMERA_PERMISSIONS = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
    };

    @BindView(R.id.errorNoteHB)
    CommonHeadBar errorNoteHB;
    @BindView(R.id.titleCTL)
    CommonTabLayout titleCTL;
    @BindView(R.id.errorListVP)
    NoScrollHorizontalViewPager errorListVP;
    @BindView(R.id.cameraIV)
    ImageView cameraIV;
    @BindView(R.id.tipsIV)
    ImageView tipsIV;
    /**
     * True outside manage mode; the Right button hands the old value to the tab layout and adapter
     * before flipping it.
     */
    private boolean isNormalMode = true;
    /**
     * Starts true, so the Right button does nothing until the visible fragment reports a non-empty
     * list.
     */
    private boolean isListEmpty = true;
    /**
     * A fragment's index in this list equals its pager page and tab position, which onPageSelected
     * and the event handlers rely on.
     */
    private List<ErrorNoteListFragment> fragments;
    private ArrayList<TabEntity> tabEntities;
    private SubjectPagerAdapter pagerAdapter;
    String subjectId;
    String subjectName;
    private String subjectCode;
    /**
     * Created on the first camera tap and reused on later taps.
     */
    private Dialog selectorDialog;

    /**
     * The class name serves as the event key: pickers are opened with it, and the event handlers
     * act only on events carrying the same key.
     */
    private String getClassTag() {
        return ErrorNoteListActivity.class.getName();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_errornotelist);
        StatusBarUtils.setStatusBarColorWithDarkIcons(this, AppRes.getColor(R.color.white), true);
        subjectId = getIntent().getStringExtra(ErrorNoteListActivity.EXTRA_SUBJECT_ID);
        subjectName = getIntent().getStringExtra(ErrorNoteListActivity.EXTRA_SUBJECT_NAME);
        subjectCode = getIntent().getStringExtra(ErrorNoteListActivity.EXTRA_SUBJECT_CODE);
        // Binding must come before initView, which dereferences the @BindView fields.
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy, so events are received for the whole
        // lifetime, including while another screen is on top.
        EventBus.getDefault().register(this);
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initView() {
        //是否显示引导蒙层
        if (AppPreferences.getInstance(this).isFirstShowTipsErrorbook()) {
            tipsIV.setVisibility(View.VISIBLE);
            // The flag is cleared at once, so the guide overlay appears only on the first visit to
            // this screen.
            AppPreferences.getInstance(this).setFirstShowTipsErrorbook(false);
        } else {
            tipsIV.setVisibility(View.GONE);
        }

        errorNoteHB.setRightButtonType(4);
        errorNoteHB.getRightTextView().setText("管理");
        errorNoteHB.getTitleTextView().setText(subjectName);
        errorNoteHB.getRightTextView().setTextColor(getResources().getColor(R.color.cl_ff4d4d4d));
        // The labels start without counts; onCountsChanged later replaces all three with counted
        // labels.
        tabEntities = new ArrayList<>();
        tabEntities.add(new SimpleTabEntity("全部记录", 0, 0));
        tabEntities.add(new SimpleTabEntity("核心重点", 0, 0));
        tabEntities.add(new SimpleTabEntity("课堂截屏", 0, 0));
        titleCTL.setTabData(tabEntities);
        // Tabs start in normal mode; true is passed only when manage mode begins.
        titleCTL.setEdit(false);
        titleCTL.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Logs which tab was chosen, then moves the pager to the same position.
                switch (position) {
                    case 0:
                        StatLogger.logInfo("subjectrecordlist_top_all");
                        break;
                    case 1:
                        StatLogger.logInfo("subjectrecordlist_top_focus");
                        break;
                    case 2:
                        StatLogger.logInfo("subjectrecordlist_top_screenshot");
                        break;
                    default:
                        break;
                }
                // -66 marks a tab switch that is blocked while editing
                if (position != -66)
                    errorListVP.setCurrentItem(position);
                else
                    ToastManager.getInstance().showToastSingleLine("请完成当前操作");
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        errorNoteHB.setOnHeadBarClickListener(new CommonHeadBar.OnHeadBarClickListener() {
            @Override
            public void onHeadBarClick(CommonHeadBar.HeadBarButton button) {
                switch (button) {
                    case Back:
                        finish();
                        break;
                    case Right:
                        // Manage mode cannot be entered or left while the current page reports no
                        // notes.
                        if (isListEmpty)
                            break;
                        if (isNormalMode) {
                            errorNoteHB.getRightTextView().setText("完成");
                            cameraIV.setVisibility(View.INVISIBLE);
                            // isNormalMode still holds the old value here, so true is passed when
                            // entering manage mode and false when leaving; the flag flips only
                            // after the tab layout and adapter are updated.
                            titleCTL.setEdit(isNormalMode);
                            pagerAdapter.setPageChecked(isNormalMode, errorListVP.getCurrentItem());
                            isNormalMode = false;
                            StatLogger.logInfo("subjectrecordlist_manage");
                        } else {
                            errorNoteHB.getRightTextView().setText("管理");
                            cameraIV.setVisibility(View.VISIBLE);
                            titleCTL.setEdit(isNormalMode);
                            pagerAdapter.setPageChecked(isNormalMode, errorListVP.getCurrentItem());
                            // Leaving manage mode also refreshes the current page.
                            pagerAdapter.refreshPage(errorListVP.getCurrentItem());
                            isNormalMode = true;
                        }
                        break;

                    default:
                        break;
                }
            }
        });

        initFragments();
        cameraIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logged-out users are sent to login and the click is not logged.
                if (!Session.initInstance().isLogin()) {
                    ActivityNavigator.openLogin(ErrorNoteListActivity.this);
                    return;
                } else {
                    // The dialog is built once with its item listener; later taps reuse it through
                    // show().
                    if (selectorDialog == null) {
                        selectorDialog = CustomDialogs.showErrorNoteSelectDialog(ErrorNoteListActivity.this, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                switch (v.getId()) {
                                    case R.id.view_custom_selector_first:
                                        // The first item leads to the camera, the second to the
                                        // album; either choice hides the guide overlay.
                                        requestCameraPermission();
                                        if (tipsIV != null)
                                            tipsIV.setVisibility(View.GONE);
                                        break;
                                    case R.id.view_custom_selector_second:
                                        requestStoragePermission();
                                        if (tipsIV != null)
                                            tipsIV.setVisibility(View.GONE);
                                        break;
                                    default:
                                        break;
                                }
                            }
                        });
                    } else {
                        selectorDialog.show();
                    }
                }
                StatLogger.logInfo("subjectrecordlist_camera");

            }
        });
    }

    private void initFragments() {
        fragments = new ArrayList<>();

        // The adapter gets the tab list here and the fragment list after the loop, and holds both
        // before it is set on the pager.
        pagerAdapter = new SubjectPagerAdapter(getSupportFragmentManager(), tabEntities);
        for (int i = 0; i < 3; i++) {
            // Each fragment's type comes from the adapter's getItemPosition for index i.
            int type = pagerAdapter.getItemPosition(i);
            ErrorNoteListFragment fragment = ErrorNoteListFragment.newInstance(type, subjectId, subjectCode);
            fragments.add(fragment);
            // Every fragment reports all three counts, so the last report sets all tab labels;
            // counts 5, 2 and 1 give 全部记录(5), 核心重点(2) and 课堂截屏(1).
            fragment.setCountListener(new ErrorNoteListFragment.CountListener() {
                @Override
                public void onCountsChanged(int allNum, int focusNum, int screenshotNum) {
                    List<String> tabs = new ArrayList<>();
                    tabs.add("全部记录(" + allNum + ")");
                    tabs.add("核心重点(" + focusNum + ")");
                    tabs.add("课堂截屏(" + screenshotNum + ")");
                    titleCTL.setTabText(tabs);
                }
            });
            fragment.setStateListener(new ErrorNoteListFragment.ListStateListener() {
                @Override
                public void onListStateChanged(boolean isEmpty, int currentItem) {
                    // Only the fragment on the visible page may change the empty state; reports
                    // from other pages are ignored.
                    if (currentItem == errorListVP.getCurrentItem()) {
                        isListEmpty = isEmpty;
                        // An empty list forces manage mode off and switches the Right text to the
                        // other color used here.
                        if (isListEmpty) {
                            isNormalMode = true;
                            titleCTL.setEdit(false);
                            errorNoteHB.getRightTextView().setText("管理");
                            errorNoteHB.getRightTextView().setTextColor(getResources().getColor(R.color.cl_ff999999));
                            cameraIV.setVisibility(View.VISIBLE);
                        } else {
                            errorNoteHB.getRightTextView().setTextColor(getResources().getColor(R.color.cl_ff4d4d4d));
                        }
                    }
                }
            });
        }
        pagerAdapter.setFragments(fragments);

        errorListVP.setAdapter(pagerAdapter);
        errorListVP.setCurrentItem(0);
        errorListVP.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // The selected page reloads its data, so its contents and counts are current after
                // a tab switch.
                fragments.get(position).reloadData();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AlbumPhotoSelectEvent event) {

        // Handles photos from an album opened with this screen's key; each path becomes an Image
        // with only its local path set.
        if (event != null && event.getEventKey() != null && event.getEventKey().equals(getClassTag())) {
            List<ErrorNoteSelectPicEvent.Image> images = new ArrayList<>();
            for (String path : event.photos)
                images.add(new ErrorNoteSelectPicEvent.Image(path, null, null));

            // Login is checked again at delivery; a logged-out user is sent to login and the
            // photos are not forwarded.
            if(Session.initInstance().isLogin()){
                ActivityNavigator.openErrorNoteDetailAfterPicSelect(this, images);
            }else {
                ActivityNavigator.openLogin(this);
            }
        }
    }

    private void requestStoragePermission() {
        if (EasyPermissions.hasPermissions(ErrorNoteListActivity.this, STORAGE_PERMISSIONS)) {
            // Opens the album with this screen's key, so a matching AlbumPhotoSelectEvent is
            // handled here.
            ActivityNavigator.openAlbumPhotoWall(ErrorNoteListActivity.this, null, 9, getClassTag());
        } else {
            // Without permission, the answer arrives in onRequestPermissionsResult under
            // REQUEST_CODE_STORAGE.
            EasyPermissions.requestPermissions(ErrorNoteListActivity.this,
                    getResources().getString(R.string.permission_access_msg), REQUEST_CODE_STORAGE, STORAGE_PERMISSIONS);
        }
    }

    private void requestCameraPermission() {
        if (EasyPermissions.hasPermissions(ErrorNoteListActivity.this, CAMERA_PERMISSIONS)) {
            // Opens the camera with this screen's key, so the key check in the event handlers lets
            // its results through.
            ActivityNavigator.openCamera(ErrorNoteListActivity.this, getClassTag());
        } else {
            EasyPermissions.requestPermissions(ErrorNoteListActivity.this,
                    getResources().getString(R.string.permission_access_msg), REQUEST_CODE_CAMERA, CAMERA_PERMISSIONS);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result to EasyPermissions so its callbacks run, then handles both request
        // codes here.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, ErrorNoteListActivity.this);
        if (requestCode == REQUEST_CODE_CAMERA) {
            // Every camera flow permission must be held. An empty array, which means the request
            // was interrupted, counts as denied.
            if (grantResults.length > 0 && EasyPermissions.hasPermissions(this, CAMERA_PERMISSIONS)) {
                ActivityNavigator.openCamera(this, getClassTag());
            } else {
                showSettingStoragePermission(false, this, getResources().getString(R.string.first_open_read_camera));
            }
        } else if (requestCode == REQUEST_CODE_STORAGE) {
            // Storage counts as granted when the first result is granted; requestStoragePermission
            // then rechecks both storage permissions before opening the album.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                requestStoragePermission();
            } else {
                // Copies every storage permission into a list, the form
                // somePermissionPermanentlyDenied takes.
                List<String> deniedPermissionList = new ArrayList<>();
                for (int i = 0; i < STORAGE_PERMISSIONS.length; i++)
                    deniedPermissionList.add(STORAGE_PERMISSIONS[i]);
                // If any is permanently denied, the settings prompt is shown; otherwise the
                // request is made again.
                if (EasyPermissions.somePermissionPermanentlyDenied(ErrorNoteListActivity.this, deniedPermissionList)) {
                    showSettingStoragePermission(false, this, getResources().getString(R.string.first_open_storage_permission));
                } else {
                    EasyPermissions.requestPermissions(ErrorNoteListActivity.this,
                            getResources().getString(R.string.permission_access_msg), REQUEST_CODE_STORAGE, STORAGE_PERMISSIONS);
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ErrorNoteEditPicEvent event) {
        if (event != null && event.getEventKey() != null && event.getEventKey().equals(getClassTag())) {
            if (Session.initInstance().isLogin()) {
                // Only a non-empty remote URL is forwarded, as an Image with no local path but
                // with the URL and thumbnail.
                if (event.data.getUrl() != null && !TextUtils.isEmpty(event.data.getUrl())) {
                    List<ErrorNoteSelectPicEvent.Image> images = new ArrayList<>();
                    images.add(new ErrorNoteSelectPicEvent.Image(null, event.data.getUrl(), event.data.getThumbnailUrl()));
                    ActivityNavigator.openErrorNoteDetailAfterPicSelect(ErrorNoteListActivity.this, images);
                }
            } else {
                ActivityNavigator.openLogin(this);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MergeSubjectErrorListEvent event) {
        // The fragment at index event.tab restores its list to the page and selected position
        // carried by the event.
        if (event != null && event.tab < fragments.size()) {
            fragments.get(event.tab).restoreList(event.currentPage, event.selectPosition);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ErrorNoteCreateSucceedEvent event) {
        if (event != null) {
            // After a note is created, only the fragment of the currently selected tab refreshes.
            int index = titleCTL.getCurrentTab();
            if (fragments != null && index >= 0 && fragments.size() > 0)
                fragments.get(index).refreshAll();
        }
    }
}
