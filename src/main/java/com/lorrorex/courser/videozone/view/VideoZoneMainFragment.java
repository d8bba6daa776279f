/*
 * Runs the video zone's main screen: a tab strip bound to a ViewPager of subject pages, a grade
 * picker, and a full-screen popup menu whose message entry carries a red dot. onActivityCreated
 * and error retry both call loadData. loadData rebuilds the subject list, with a locally built
 * recommend tab first and the fetched navigation entries after it, refills the grade list and
 * refreshes the red dot. The grade id read in initView decides which grade is marked selected. The
 * grade dialog changes that id, saves it to preferences and posts it on EventBus. initView runs
 * from onCreateView before loadData, so the popup view and binding exist before loadData's
 * callbacks use them.
 */
package com.lorrorex.courser.videozone.view;

import android.app.Dialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.lorrorex.base.error.BaseErrorView;
import com.lorrorex.base.prefs.SharedPrefsUtil;
import com.lorrorex.base.ui.BaseVMFragment;
import com.lorrorex.base.user.Session;
import com.lorrorex.base.util.AppRes;
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.main.GradeSelectInfo;
import com.lorrorex.courser.binding.VideoZoneMainFragmentBinding;
import com.lorrorex.courser.common.util.ActivityNavigator;
import com.lorrorex.courser.common.view.customedialog.CustomDialogs;
import com.lorrorex.courser.database.greendao.bean.Subject;
import com.lorrorex.courser.eventbus.videozone.VideoZoneSelectGradeEvent;
import com.lorrorex.courser.videozone.adapter.SubjectPagerAdapter;
import com.lorrorex.courser.videozone2.VideoZoneMainViewModel;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class VideoZoneMainFragment extends BaseVMFragment<VideoZoneMainViewModel> {
    private VideoZoneMainFragmentBinding mBinding;
    /**
     * Tab list shared with the pager adapter and the title view. loadData clears it and adds the
     * recommend entry before anything else, so index 0 is the recommend tab.
     */
    private List<Subject> subjects;
    private SubjectPagerAdapter pagerAdapter;
    /**
     * Grade id loaded from preferences in initView. A value of 0 means none has been saved, and
     * the picker then opens as soon as the grades arrive.
     */
    private int gradeId;
    private Dialog gradeDialog;
    /**
     * Pager item recorded the last time scrolling went idle. It lets a drag that stays on the
     * first tab be told apart from a swipe back onto it.
     */
    private int lastPage = 0;
    /**
     * One final instance that the grade dialog is built with once. Reloads clear and refill it
     * instead of replacing it.
     */
    private final List<GradeSelectInfo> gradeList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = VideoZoneMainFragmentBinding.inflate(inflater);
        initView();
        return mBinding.getRoot();
    }

    /**
     * Keeps the existing list when it has entries, so the adapter still holds the same instance.
     * On the first call, or when the list is empty, a new one is made.
     */
    private void loadData() {
        if (subjects != null && subjects.size() > 0) {
            subjects.clear();
        } else {
            subjects = new ArrayList<>();
        }
        // Added before the request so the recommend tab keeps index 0. sortId 100 and id "100" set
        // it apart from fetched entries, which get sortId 0.
        Subject data = new Subject();
        data.video_subject_name = getResources().getString(R.string.video_zone_main_recommend_title);
        data.sortId = 100;
        data.video_zone_navigation_id = "100";
        subjects.add(data);
        showErrorType(BaseErrorView.ErrorState.Loading);
        // Status 2 toasts the server message, or the generic network error when the message is
        // empty, and shows the error view. Only status 1 hides the loading view.
        viewModel.loadNavigation().observe(this, videoZoneMainNavigationData -> {
            if (videoZoneMainNavigationData.status == 2) {
                if (!TextUtils.isEmpty(videoZoneMainNavigationData.message)) {
                    ToastManager.getInstance().showToastCenter(videoZoneMainNavigationData.message, ToastManager.TOAST_TYPE.ERROR);
                } else {
                    ToastManager.getInstance().showToastCenter(AppRes.getString(R.string.net_error), ToastManager.TOAST_TYPE.ERROR);
                }
                showErrorType(BaseErrorView.ErrorState.Error);
            } else if (videoZoneMainNavigationData.status == 1) {
                hideErrorView();
                // Each fetched navigation entry becomes a Subject appended after the recommend
                // tab, so three entries give four tabs.
                for (int i = 0; i < videoZoneMainNavigationData.data.getData().size(); i++) {
                    Subject subject = new Subject();
                    subject.video_zone_navigation_id = videoZoneMainNavigationData.data.getData().get(i).id;
                    subject.setSubjectName(videoZoneMainNavigationData.data.getData().get(i).name);
                    subject.setSortId(0);
                    subjects.add(subject);
                }
                // The adapter is created only on the first successful load, with up to five pages
                // kept alive on each side. Later loads pass the refilled list to replaceSubjects.
                if (pagerAdapter == null) {
                    pagerAdapter = new SubjectPagerAdapter(getChildFragmentManager(), subjects);
                    mBinding.mainViewPager.setAdapter(pagerAdapter);
                    mBinding.mainViewPager.setOffscreenPageLimit(5);
                } else {
                    pagerAdapter.replaceSubjects(subjects);
                }
                // After every successful load this rebinds the title strip, jumps back to the
                // recommend tab and reinstalls the page listener and the tab styling.
                if (mBinding.mainViewPager.getAdapter() != null) {
                    mBinding.titleView.setViewPager(mBinding.mainViewPager);
                    mBinding.titleView.setSubjects(subjects, false);
                    mBinding.mainViewPager.setCurrentItem(0);
                    setupTabs();
                }
            }
        });

        viewModel.loadGrades().observe(this, gradeSelectInfoDataResource -> {
            if (gradeSelectInfoDataResource.status == 1) {
                // Refills the list in place, then marks each grade whose id matches the stored one
                // and shows its name. If none match, no entry is marked and the label keeps its
                // text.
                if (gradeList.size() > 0) {
                    gradeList.clear();
                }
                gradeList.addAll(gradeSelectInfoDataResource.data);
                for (int j = 0; j < gradeList.size(); j++) {
                    if (gradeList.get(j).gradeId == gradeId) {
                        gradeList.get(j).isSelected = true;
                        mBinding.tvSelectGrade.setText(gradeList.get(j).gradeName);
                    } else {
                        gradeList.get(j).isSelected = false;
                    }
                }
                // With no stored grade, the label shows the fixed default and the picker opens at
                // once so the user picks a grade.
                if (gradeId == 0) {//默认选中高三
                    mBinding.tvSelectGrade.setText("高三");
                    showGradeDialog();
                }
                mBinding.tvSelectGrade.setOnClickListener(v -> showGradeDialog());
            } else {
                // On any status other than 1, the id is set only in memory. It is not written to
                // preferences, and the label gets no click listener.
                gradeId = 3;//默认选中高三
                mBinding.tvSelectGrade.setText("高三");
            }
        });

        observeRedPoint();
    }


    /**
     * Shows the popup's red dot only for status 1 with a true value and hides it for any other
     * result. This runs from loadData and again on each resume.
     */
    private void observeRedPoint() {
        viewModel.loadBooleanResult().observe(this, booleanData -> {
            if (booleanData.status == 1
                    && booleanData.data.getData() == true) {
                messageView.findViewById(R.id.red_point).setVisibility(View.VISIBLE);
            } else {
                messageView.findViewById(R.id.red_point).setVisibility(View.GONE);
            }
        });
    }

    /**
     * Offsets from the most recent onPageScrolled call. Both are 0 when the pager rests exactly on
     * a page.
     */
    private float pageOffset;
    private float pageOffsetPixels;

    private void setupTabs() {
        mBinding.titleView.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
                // Opens search when a drag on the first tab settles without leaving it. Dragging
                // right on tab 0 keeps the offsets at 0, and idle arrives while lastPage is still
                // 0, so search opens. A swipe back from tab 1 arrives while lastPage is 1, so it
                // does not open, and lastPage then becomes 0.
                if (mBinding.mainViewPager.getCurrentItem() == 0 && pageOffset == 0 && pageOffsetPixels == 0) {
                    if (state == ViewPager.SCROLL_STATE_IDLE && lastPage == mBinding.mainViewPager.getCurrentItem()) {
                        ActivityNavigator.openVideoZoneSearch(activity);
                    }
                }
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    lastPage = mBinding.mainViewPager.getCurrentItem();
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                pageOffset = positionOffset;
                pageOffsetPixels = positionOffsetPixels;
            }

            @Override
            public void onPageSelected(int position) {
                // Rebuilds the title tabs with the flag set to true, but only while the selected
                // position is inside the subject list.
                if (subjects != null && !subjects.isEmpty() && subjects.size() > position) {
                    mBinding.titleView.setSubjects(subjects, true);
                }
            }
        });

        mBinding.titleView.setIndicatorColor(getResources().getColor(R.color.cl_ff0082fe)); //设置下划线颜色
        mBinding.titleView.setSelectedTextColorString("#0082fe");
        mBinding.titleView.setTextColor(getResources().getColor(R.color.cl_666666));
        mBinding.titleView.setIndicatorHeight(3); //设置下划线高度
        mBinding.titleView.setShouldExpand(false);
        mBinding.titleView.setDividerPaddingTopBottom(8);
        mBinding.titleView.setIndicatorWidth(12);
        mBinding.titleView.setTextSize((int) getResources().getDimension(R.dimen.x28));
        mBinding.titleView.setTabBackground(R.color.transparent);//设置TabHost背景色
        mBinding.titleView.setFadeEnabled(false);
        mBinding.titleView.setZoomMax(0); // zoom the tab text 压中标签放大
        mBinding.titleView.setSelected(true);
    }


    private PopupWindow popupWindow;
    private View messageView;


    /**
     * The popup fills the screen and is placed at 0,0, so the anchor view only supplies the window
     * to show it in.
     */
    private void showPopup() {
        popupWindow.showAtLocation(mBinding.moreImage, Gravity.NO_GRAVITY, 0, 0);
    }

    /**
     * Does nothing until the grades have loaded. The dialog is created once and reused, so it
     * keeps working on gradeList, whose entries are refilled in place.
     */
    private void showGradeDialog() {
        if (gradeList.size() < 1) {
            return;
        }
        if (gradeDialog == null) {
            gradeDialog = CustomDialogs.showGradeSelectDialog(getActivity(), mBinding.getRoot().getHorizontalFadingEdgeLength(), gradeList, info -> {
                // Choosing the current grade only closes the dialog. A new grade is saved under
                // "video_zone_select_grade", applied to the selected flags and the label, and
                // posted as a VideoZoneSelectGradeEvent.
                if (gradeId != info.gradeId) {
                    gradeId = info.gradeId;
                    SharedPrefsUtil.putDefault(getContext(), "video_zone_select_grade", gradeId);

                    for (int i = 0; i < gradeList.size(); i++) {
                        if (gradeList.get(i).gradeId == gradeId) {
                            gradeList.get(i).isSelected = true;
                            mBinding.tvSelectGrade.setText(gradeList.get(i).gradeName);
                        } else {
                            gradeList.get(i).isSelected = false;
                        }
                    }

                    EventBus.getDefault().post(VideoZoneSelectGradeEvent.build(gradeId));
                }
                gradeDialog.dismiss();
            });
        }
        if (!gradeDialog.isShowing()) {
            gradeDialog.show();
        }
    }

    private void dismissPopup() {
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    private void initView() {
        gradeId = (int) SharedPrefsUtil.getDefault(getContext(), "video_zone_select_grade", 0);
        attachErrorView(mBinding.homeErrorView);
        hideErrorView();
        Typeface fontFace = Typeface.createFromAsset(activity.getAssets(), "Roboto_Bold.ttf");
        this.mBinding.tvCenterTitle.setTypeface(fontFace);

        mBinding.imgLeftBack.setOnClickListener(v -> getHostActivity().finish());

        // Popup content is inflated without a parent. observeRedPoint and the click handlers below
        // look up its child views.
        messageView = View.inflate(getContext(), R.layout.view_video_zone_mainmessage_pop, null);

        mBinding.moreImage.setOnClickListener(v -> {
            showPopup();
        });

        messageView.findViewById(R.id.show_more_bg).setOnClickListener(v -> dismissPopup());

        TextView mineView = messageView.findViewById(R.id.mine_view);
        // Collection entry: a logged-in user opens the video zone main screen with argument 2,
        // anyone else goes to login.
        mineView.setOnClickListener(v -> {
            dismissPopup();
            if (Session.initInstance().isLogin()) {
                ActivityNavigator.openVideoZoneMain(getHostActivity(), 2);
            } else {
                ActivityNavigator.openLogin(getContext());
            }
        });
        mineView.setText(AppRes.getString(R.string.video_zone_collect_title));

        // Focusable full-screen popup with a transparent background that closes on outside
        // touches. Tapping show_more_bg also dismisses it.
        popupWindow = new PopupWindow(messageView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setBackgroundDrawable(AppRes.getDrawable(R.color.transparent));
        popupWindow.setOutsideTouchable(true);

        // Message entry: while the red dot shows, loadEmptyResult runs first, and the dot is
        // hidden only on status 1. The screen with argument 3 opens whatever the status. A user
        // who is not logged in goes to login instead.
        messageView.findViewById(R.id.flMessage).setOnClickListener(v -> {
            dismissPopup();
            if (Session.initInstance().isLogin()) {
                if (messageView.findViewById(R.id.red_point).getVisibility() == View.VISIBLE) {
                    viewModel.loadEmptyResult().observe(this, voidData -> {
                        if (voidData.status == 1) {
                            messageView.findViewById(R.id.red_point).setVisibility(View.GONE);
                        }
                        ActivityNavigator.openVideoZoneMain(activity, 3);
                    });
                } else {
                    ActivityNavigator.openVideoZoneMain(activity, 3);
                }
            } else {
                ActivityNavigator.openLogin(getContext());
            }
        });
        mBinding.imageViewSearch.setOnClickListener(v -> ActivityNavigator.openVideoZoneSearch(activity));
    }

    /**
     * Retry from the error view runs the full load again, which rebuilds the tab list and the
     * grade list.
     */
    @Override
    protected void onErrorRetry() {
        super.onErrorRetry();
        this.loadData();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        this.loadData();
    }

    /**
     * Refreshes the red dot on each resume. The viewModel check skips this while the view model is
     * not set.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (viewModel != null) {
            observeRedPoint();
        }
    }
}
