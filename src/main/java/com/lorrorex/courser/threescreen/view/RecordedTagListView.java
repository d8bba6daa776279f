/*
 * A slide-in side panel with two tabs, key marks and my marks, each paging a
 * RecordedClassRoomMarkFragment inside a view pager. The context must be a FragmentActivity;
 * otherwise nothing is inflated, and setup cannot work because it needs that activity's fragment
 * manager and the pager. The host calls setup once with a course id, then show and hide. Each
 * fragment reports its count back here to rewrite both tab titles, and passes row taps on to the
 * TagListListener. show and hide share the animating flag, which drops a slide requested while
 * another one is running.
 */
package com.lorrorex.courser.threescreen.view;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.lorrorex.base.ui.BaseFragment;
import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.screen.ScreenListBean;
import com.lorrorex.courser.common.view.tab.tablayout.CommonTabLayout;
import com.lorrorex.courser.common.view.tab.tablayout.listener.OnTabSelectListener;
import com.lorrorex.courser.common.view.tab.tablayout.listener.SimpleTabEntity;
import com.lorrorex.courser.common.view.tab.tablayout.listener.TabEntity;
import com.lorrorex.courser.common.view.viewpagerscroller.NoScrollHorizontalViewPager;
import com.lorrorex.courser.studycenter.adapter.FragmentArrayListPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class RecordedTagListView extends FrameLayout {

    private final static String TEACHER = "teacher";
    private final static String STUDENT = "student";

    private Context context;
    private TagListListener tagListListener;

    private NoScrollHorizontalViewPager viewPager;
    private CommonTabLayout tabLayout;
    private ArrayList<BaseFragment> fragments;
    private RecordedClassRoomMarkFragment teacherFragment;
    private RecordedClassRoomMarkFragment studentFragment;
    /**
     * The last totals reported by each fragment's onCountChanged. Both are kept because
     * setTitleMarkCount rewrites both titles at once.
     */
    private int teacherCount = 0;
    private int studentCount = 0;
    private final String TAG = "TagListView";

    public RecordedTagListView(@NonNull Context context) {
        this(context, null);
    }

    public RecordedTagListView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecordedTagListView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    private void initView() {

        // Only a FragmentActivity context inflates the layout. With any other context, tabLayout
        // and viewPager stay null.
        if (context instanceof FragmentActivity) {
            LayoutInflater mInflater = LayoutInflater.from(context);
            View view = mInflater.inflate(R.layout.view_taglist_layout, this, true);
            tabLayout = view.findViewById(R.id.titleCTL);
            viewPager = view.findViewById(R.id.vp_classroom_mark);
            ArrayList<TabEntity> mTabEntities = new ArrayList<>();
            mTabEntities.add(new SimpleTabEntity("重点标记", 0, 0));
            mTabEntities.add(new SimpleTabEntity("我的标记", 0, 0));
            tabLayout.setTabData(mTabEntities);
            tabLayout.setEdit(false);
            tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
                @Override
                public void onTabSelect(int position) {
                    // The tab position maps directly to a pager page, except that a position of
                    // -66 is ignored.
                    if (position != -66) {
                        viewPager.setCurrentItem(position);
                    }
                }

                @Override
                public void onTabReselect(int position) {

                }
            });
        }
    }

    public void hide() {
        slideOut(this);
    }

    /**
     * Needs a view built with a FragmentActivity context. Calling it again creates two new
     * fragments and a new pager adapter.
     */
    public void setup(long courseCsid) {
        fragments = new ArrayList<>();
        // The order of the fragments list matches the tabs: teacher at index 0 under the first
        // tab, student at index 1 under the second.
        teacherFragment = RecordedClassRoomMarkFragment.newInstance(TEACHER, courseCsid);
        studentFragment = RecordedClassRoomMarkFragment.newInstance(STUDENT, courseCsid);
        teacherFragment.setMarkListener(new RecordedClassRoomMarkFragment.MarkListener() {
            @Override
            public void onMarkSelected(ScreenListBean.DataBean.ContentBean screen) {
                if (tagListListener != null) {
                    tagListListener.onTagItemSelected(screen);
                }
            }

            @Override
            public void onCountChanged(int total) {
                // Example: the teacher fragment reports 12 while the student fragment last
                // reported 3, so the titles become 重点标记(12) and 我的标记(3).
                teacherCount = total;
                setTitleMarkCount();
            }
        });

        studentFragment.setMarkListener(new RecordedClassRoomMarkFragment.MarkListener() {
            @Override
            public void onMarkSelected(ScreenListBean.DataBean.ContentBean screen) {
                if (tagListListener != null) {
                    tagListListener.onTagItemSelected(screen);
                }
            }

            @Override
            public void onCountChanged(int total) {
                studentCount = total;
                setTitleMarkCount();
            }
        });

        fragments.add(teacherFragment);
        fragments.add(studentFragment);
        FragmentArrayListPagerAdapter mAdapter = new FragmentArrayListPagerAdapter(((FragmentActivity) context).getSupportFragmentManager(), fragments);
        viewPager.setAdapter(mAdapter);
    }

    /**
     * Returns false during the short wait before a slide-in starts, while the view is INVISIBLE.
     */
    public boolean isShowing() {
        return getVisibility() == VISIBLE;
    }

    /**
     * The first show only slides the panel in, because each fragment loads page 1 itself when its
     * view is created. Every later show reloads both lists before sliding in.
     */
    boolean skipRefresh = true;

    public void show() {
        if (skipRefresh) {
            skipRefresh = false;
        } else {
            if (teacherFragment != null) {
                teacherFragment.reloadData();
            }
            if (studentFragment != null) {
                studentFragment.reloadData();
            }
        }
        slideIn(this);
    }

    private boolean animating = false;

    public void slideOut(View view) {
        if (animating) return;
        // Slides the view from its resting position one full width to the right, then hides it
        // with GONE. A cancelled slide leaves the view visible wherever it stopped.
        ObjectAnimator animation = ObjectAnimator.ofFloat(view, "translationX", 0, view.getWidth());
        animation.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                animating = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                animating = false;
                view.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                animating = false;
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animation.setDuration(200).start();
    }

    public void slideIn(View view) {
        if (animating) return;
        // The view is made INVISIBLE so it takes part in layout while unseen. The animation is
        // posted so that getWidth is read after a layout pass, and the view then moves from one
        // width to the right back to 0.
        view.setVisibility(View.INVISIBLE);
        view.post(new Runnable() {
            @Override
            public void run() {
                ObjectAnimator animation = ObjectAnimator.ofFloat(view, "translationX", view.getWidth(), 0);
                animation.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animator) {
                        animating = true;
                        view.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {
                        animating = false;
                        view.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAnimationCancel(Animator animator) {
                        animating = false;
                    }

                    @Override
                    public void onAnimationRepeat(Animator animator) {

                    }
                });
                animation.setDuration(200).start();
            }
        });
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The listener is dropped so taps cannot reach the host after the panel leaves the window.
        // setOnTagListListener must be called again if the panel is reattached.
        tagListListener = null;
    }

    public void setOnTagListListener(TagListListener listener) {
        this.tagListListener = listener;
    }

    /**
     * Uses tabLayout, so this only works when the view was built with a FragmentActivity context.
     */
    public void setTitleMarkCount() {
        List<String> tabList = new ArrayList<>();
        tabList.add("重点标记(" + teacherCount + ")");
        tabList.add("我的标记(" + studentCount + ")");
        tabLayout.setTabText(tabList);
    }

    public interface TagListListener {
        void onTagItemSelected(ScreenListBean.DataBean.ContentBean tag);
    }
}
