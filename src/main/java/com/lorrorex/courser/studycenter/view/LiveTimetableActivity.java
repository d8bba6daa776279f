/*
 * Shows a live-class schedule as pages of a week calendar, loading data through
 * LiveSchedulePresenter and receiving results in showSchedule and showTimeCourse. showSchedule
 * splits the day list into pages of seven. A date click asks the presenter for that day's courses,
 * and showTimeCourse hands them to the page with the given index. The selected day, item and page
 * are kept in fields so that onResume can reload the same day. Storage permission runs over
 * EventBus: a RequestPermissionEvent leads to a check, and a PermissionGrantedEvent is posted once
 * permission is held or granted.
 */
package com.lorrorex.courser.studycenter.view;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.lorrorex.base.dialog.CustomDialog;
import com.lorrorex.base.error.BaseErrorView;
import com.lorrorex.base.ui.BaseActivity;
import com.lorrorex.base.util.DateTimeUtils;
import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.studycenter.LiveSchedule;
import com.lorrorex.courser.bean.studycenter.LiveTimeCourse;
import com.lorrorex.courser.bean.studycenter.LiveTimeCourseBean;
import com.lorrorex.courser.common.util.AppUtils;
import com.lorrorex.courser.common.view.custom.CommonHeadBar;
import com.lorrorex.courser.common.view.customedialog.CustomDialogs;
import com.lorrorex.courser.contract2.LiveScheduleContract;
import com.lorrorex.courser.eventbus.studycenter.PermissionGrantedEvent;
import com.lorrorex.courser.eventbus.studycenter.RequestPermissionEvent;
import com.lorrorex.courser.studycenter.presenter.LiveSchedulePresenter;
import com.lorrorex.courser.studycenter.widget.WeekCalendarPageAdapter;
import com.lorrorex.courser.studycenter.widget.WeekCalendarViewPage;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class LiveTimetableActivity extends BaseActivity implements LiveScheduleContract.LiveScheduleView {
    /**
     * Request code matched in onRequestPermissionsResult to pick out this request.
     */
    private static final int REQUEST_STORAGE_PERMISSION = 1;
    /**
     * 请求和获取日历表
     */
    private LiveSchedulePresenter presenter;
    private CommonHeadBar headBar;
    private ViewPager viewPager;

    /**
     * Pages keyed by position; the adapter built in showSchedule receives this map, and
     * onPageSelected and showTimeCourse read pages from it by index.
     */
    private HashMap<Integer, WeekCalendarViewPage> weekPages;
    /**
     * Position of the page on screen, set in onPageSelected; the header title changes only for
     * selections on this page.
     */
    private int currentPageIndex;

    /**
     * 权限提示对话框
     */
    private CustomDialog permissionDialog;

    /**
     * 日历表中选择的日期信息
     */
    private LiveSchedule.Rpbd selectedSchedule;
    /**
     * Page of the last selected day, used by onResume to reload that day.
     */
    private int selectedPageIndex;

    /**
     * 对应要更新的item的索引
     */
    private int selectedItemIndex;

    /**
     * If the permission is already granted, the grant event carries the given page and item.
     * Otherwise the permission is requested; if it is denied and the system says no rationale is
     * warranted, the dialog points the user to app settings.
     */
    private void checkStoragePermission(int pagePosition, int viewIndex) {
        int requestPermissionResult = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (requestPermissionResult != PackageManager.PERMISSION_GRANTED) {
            // The result comes back later in onRequestPermissionsResult, which posts with
            // currentPageIndex and selectedItemIndex rather than these arguments.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_STORAGE_PERMISSION);
        }else{
            EventBus.getDefault().post(PermissionGrantedEvent.build(pagePosition, viewIndex));
        }
    }

    private WeekCalendarViewPage.DateSelectListener weekCalendarListener =
            new WeekCalendarViewPage.DateSelectListener() {

                @Override
                public void onDateClicked(LiveSchedule.Rpbd schedule, int index, final int pageIndex) {
                    if(presenter == null || schedule==null){
                        return;
                    }
                    selectedSchedule = schedule;
                    selectedItemIndex = index;
                    selectedPageIndex = pageIndex;
                    // Only days whose lsdtus is 1 trigger a course load; other values only update
                    // the selection and the title.
                    if (schedule.lsdtus == 1) {
                        presenter.loadTimeCourse(schedule.lscid, index,
                                schedule.lsdtus, schedule.blul, pageIndex);
                    }

                    // Clicks on a page other than the visible one leave the header title
                    // unchanged.
                    if (currentPageIndex == pageIndex) {
                        headBar.setTitle(DateTimeUtils.getTimeStrYM(schedule.lsdte));
                    }
                }

                @Override
                public void onDateSelected(LiveSchedule.Rpbd month, int index, int pageIndex) {
                    if(presenter == null || month==null){
                        return;
                    }
                    selectedSchedule = month;
                    selectedItemIndex = index;
                    selectedPageIndex = pageIndex;

                    if (currentPageIndex == pageIndex) {
                        headBar.setTitle(DateTimeUtils.getTimeStrYM(month.lsdte));
                    }
                }
            };

    private void showPermissionDialog() {
        // The dialog is built once and reused; later calls only show it again when it is not
        // already showing.
        if (permissionDialog == null) {
            permissionDialog = CustomDialogs.showTitleDialog(this, getResources().getString(R.string.permission_request_title),
                    getResources().getString(R.string.first_open_storage_permission), getResources().getString(R.string.cancel_text),
                    getResources().getString(R.string.permission_setting), new CustomDialog.CustomDialogClickListener() {
                        @Override
                        public void onCustomDialogClick(CustomDialog.DialogButton button) {
                            // Only the right button has an action here, opening this app's system
                            // settings.
                            if (button == CustomDialog.DialogButton.RIGHT) {
                                AppUtils.openOwnAppSettings(LiveTimetableActivity.this);
                            }
                        }
                    });
        }

        if (permissionDialog != null && !permissionDialog.isShowing()) {
            permissionDialog.show();
        }
    }

    private void initData() {
        // Created after initView in onCreate, so the views that the callbacks update already
        // exist.
        presenter = new LiveSchedulePresenter(this);
        presenter.refresh();
    }

    private void initView() {
        headBar = (CommonHeadBar) findViewById(R.id.productDetailHeadbar);
        headBar.setLeftButtonType(1);
        headBar.setOnHeadBarClickListener(new CommonHeadBar.OnHeadBarClickListener() {
            @Override
            public void onHeadBarClick(CommonHeadBar.HeadBarButton button) {
                if (button == CommonHeadBar.HeadBarButton.Back) {
                    LiveTimetableActivity.this.finish();
                }
            }
        });
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        weekPages = new HashMap<>();

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                currentPageIndex = position;
                // The page is looked up by its position in weekPages.
                WeekCalendarViewPage page = weekPages.get(position);
                page.setCurrentPage(position);
                page.setDefClick();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        setupErrorView((RelativeLayout) findViewById(R.id.errorView));
        // The Loading state stays until showSchedule either hides it or switches to NoData.
        setupErrorView(BaseErrorView.ErrorState.Loading);
    }

    @Override
    public void showSchedule(LiveSchedule schedule) {
        if (schedule != null && schedule.rpbd != null && schedule.rpbd.size() > 0) {
            hideErrorView();
            // Seven days per page, rounded up; the 7.0 forces floating division. Example: 15 days
            // give ceil(15 / 7.0) = 3 pages, and the last page holds one day.
            int pageCount = (int) Math.ceil(schedule.rpbd.size() / 7.0);
            WeekCalendarPageAdapter weekCalendarAdapter = new WeekCalendarPageAdapter(schedule.rpbd, weekPages, pageCount, weekCalendarListener);
            viewPager.setAdapter(weekCalendarAdapter);
        }else{
            // A null schedule, a null list or an empty list all show the NoData state.
            setupErrorView(BaseErrorView.ErrorState.NoData);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_livetimetable);

        // Registered here and unregistered in onDestroy, so the subscriber lives as long as the
        // activity.
        EventBus.getDefault().register(this);
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public void onEvent(RequestPermissionEvent event) {
        checkStoragePermission(event.getPagePosition(), event.getViewIndex());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if(requestCode == REQUEST_STORAGE_PERMISSION){
            // An empty grantResults array matches neither branch, so nothing is posted and no
            // dialog is shown.
            if(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED){
                EventBus.getDefault().post(PermissionGrantedEvent.build(currentPageIndex, selectedItemIndex));
            } else if (grantResults.length > 0 && !ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                showPermissionDialog();
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // selectedSchedule stays null until a date is clicked or selected, so resumes before that
        // skip the reload.
        if (selectedSchedule != null) {
            if (selectedSchedule.lsdtus == 1) {
                presenter.loadTimeCourse(selectedSchedule.lscid, selectedItemIndex,
                        selectedSchedule.lsdtus, selectedSchedule.blul, selectedPageIndex);
            }
            if (currentPageIndex == selectedPageIndex) {
                headBar.setTitle(DateTimeUtils.getTimeStrYM(selectedSchedule.lsdte));
            }
        }
    }


    @Override
    public void showTimeCourse(LiveTimeCourse course, String lscid, int itemIndex,
                               int status, String blul, int pageIndex) {
        // beans stays null when the course, its list or the list's contents are missing, and the
        // page then receives null.
        List<LiveTimeCourseBean> beans = null;
        if (course != null && course.rpbd != null && course.rpbd.size() > 0) {
            beans = course.rpbd;
        }
        // The page is chosen by the pageIndex this callback receives.
        WeekCalendarViewPage page = weekPages.get(pageIndex);
        page.setLisData(beans, itemIndex, status, blul);
    }
}
