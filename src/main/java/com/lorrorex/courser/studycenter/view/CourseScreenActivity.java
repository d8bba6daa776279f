/*
 * Shows two mark lists, teacher marks and the user's own, in a pager driven by a tab bar, with a
 * header bar whose right button switches an editing mode on and off. onCreate binds the views
 * before setupHeadBarAndTabs and setupViewPager run. The header handler reads the fragment list
 * only when clicked, so it finds the list that setupViewPager fills right after. The edit flag is
 * shared by the header handler and the tab layout through setEdit. Tab titles are rebuilt from two
 * stored counts whenever either list reports a new count.
 */
package com.lorrorex.courser.studycenter.view;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorrorex.base.ui.BaseActivity;
import com.lorrorex.base.util.AppRes;
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.courser.R;
import com.lorrorex.courser.common.view.custom.CommonHeadBar;
import com.lorrorex.courser.common.view.tab.tablayout.CommonTabLayout;
import com.lorrorex.courser.common.view.tab.tablayout.listener.OnTabSelectListener;
import com.lorrorex.courser.common.view.tab.tablayout.listener.SimpleTabEntity;
import com.lorrorex.courser.common.view.tab.tablayout.listener.TabEntity;
import com.lorrorex.courser.common.view.viewpagerscroller.NoScrollHorizontalViewPager;
import com.lorrorex.courser.my.credit.utils.statusbar.StatusBarUtils;
import com.lorrorex.courser.studycenter.adapter.FragmentArrayListPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class CourseScreenActivity extends BaseActivity {
    @BindView(R.id.vp_classroom_mark)
    NoScrollHorizontalViewPager vpClassroomMark;
    @BindView(R.id.titleCTL)
    CommonTabLayout titleCTL;
    @BindView(R.id.courseScreenHB)
    CommonHeadBar courseScreenHB;

    private Unbinder unbinder;
    /**
     * Holds the two ClassRoomMarkFragment pages in tab order: index 0 is the teacher list and
     * index 1 the student list, which the header handler casts directly.
     */
    private ArrayList fragments;
    private static final String TYPE_TEACHER = "teacher";
    private static final String TYPE_STUDENT = "student";
    /**
     * Editing state shared by the header's right button and the tab layout; it starts false to
     * match setEdit(false) on the tabs.
     */
    private boolean isEditing = false;
    /**
     * Last count reported for each list; both are kept so that an update for one type redraws the
     * other tab with its previous value.
     */
    private int teacherMarkCount = 0;
    private int studentMarkCount = 0;

    private void setupHeadBarAndTabs() {
        courseScreenHB.setRightButtonType(0);
        courseScreenHB.setOnHeadBarClickListener(new CommonHeadBar.OnHeadBarClickListener() {
            @Override
            public void onHeadBarClick(CommonHeadBar.HeadBarButton button) {
                switch (button) {
                    // Editing applies only to the student fragment at index 1; the label switches
                    // between 管理 (manage) and 完成 (done) together with the fragment's selection
                    // mode.
                    case Right:
                        if (isEditing) {
                            courseScreenHB.getRightTextView().setText("管理");
                            isEditing = false;
                            ((ClassRoomMarkFragment) fragments.get(1)).setSelectionMode(false);
                        } else {
                            courseScreenHB.getRightTextView().setText("完成");
                            ((ClassRoomMarkFragment) fragments.get(1)).setSelectionMode(true);
                            isEditing = true;
                        }
                        // Keeps the tab layout in the same editing mode as the header after either
                        // branch.
                        titleCTL.setEdit(isEditing);
                        break;
                    case Back:
                        CourseScreenActivity.this.finish();
                        break;
                }

            }

        });
        ArrayList<TabEntity> mTabEntities = new ArrayList<>();
        mTabEntities.add(new SimpleTabEntity("重点标记", 0, 0));
        mTabEntities.add(new SimpleTabEntity("我的标记", 0, 0));

        // Initial titles carry no counts; updateTabTitles replaces them once counts arrive.
        titleCTL.setTabData(mTabEntities);
        titleCTL.setEdit(false);
        titleCTL.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                switch (position) {
                    // -66 is not a tab index: it shows a toast asking the user to finish the
                    // current operation, and the check below leaves the pager where it is.
                    case -66:
                        showToast("请完成当前操作", ToastManager.TOAST_TYPE.DEFAULT);
                        break;
                    // The first tab has no manage action, so the right button is disabled there
                    // and enabled on the second tab.
                    case 0:
                        disableManageButton();
                        break;
                    case 1:
                        enableManageButton();
                        break;
                }
                // The pager follows the tab only for real positions, since -66 has no page.
                if (position != -66) vpClassroomMark.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    /**
     * Fragment order must match the tab order set in setupHeadBarAndTabs, and index 1 must stay
     * the student list for the edit toggle.
     */
    public void setupViewPager() {
        fragments = new ArrayList<>();
        fragments.add(ClassRoomMarkFragment.newInstance(TYPE_TEACHER));
        fragments.add(ClassRoomMarkFragment.newInstance(TYPE_STUDENT));
        FragmentArrayListPagerAdapter pagerAdapter = new FragmentArrayListPagerAdapter(getSupportFragmentManager(), fragments);
        vpClassroomMark.setAdapter(pagerAdapter);
    }

    /**
     * An unknown type stores nothing but still redraws both titles. Example: student 3 after
     * teacher 5 gives 重点标记(5) and 我的标记(3).
     */
    public void updateTabTitles(String type, int count) {
        if (TextUtils.equals(type, TYPE_TEACHER)) {
            teacherMarkCount = count;
        } else if (TextUtils.equals(type, TYPE_STUDENT)) {
            studentMarkCount = count;
        }
        List<String> tabs = new ArrayList<>();
        tabs.add("重点标记(" + teacherMarkCount + ")");
        tabs.add("我的标记(" + studentMarkCount + ")");
        titleCTL.setTabText(tabs);
    }

    public void disableManageButton() {
        courseScreenHB.setRightButtonEnable(false);
        courseScreenHB.setRightButtonType(0);
    }

    /**
     * The label is reset to 管理 on each call, so entering the second tab always shows the manage
     * label.
     */
    public void enableManageButton() {
        courseScreenHB.setRightButtonEnable(true);
        courseScreenHB.setRightButtonType(4);
        courseScreenHB.getRightTextView().setText("管理");
        courseScreenHB.getRightTextView().setTextColor(getResources().getColor(R.color.cl_ff4d4d4d));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before ButterKnife.bind, which looks up the bound views in
        // it.
        setContentView(R.layout.activity_course_screen);
        StatusBarUtils.setStatusBarColorWithDarkIcons(CourseScreenActivity.this, AppRes.getColor(R.color.white), true);
        unbinder = ButterKnife.bind(this);
        setupHeadBarAndTabs();
        setupViewPager();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the bound view fields after the base teardown.
        unbinder.unbind();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Portrait orientation is requested again on every resume.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }
}
