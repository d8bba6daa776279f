/*
 * Hosts two study-center child fragments in one content area and switches between them with a
 * card-flip animation. Each child is tagged in the fragment manager with its class name, so
 * switchToFragment can find, hide, create or show it by that tag. The child being shown is kept in
 * currentFragment; switches, the toggle button, EventBus events and the parent's own active and
 * hidden callbacks all go through it. refreshToggleVisibility runs once the views are bound and
 * picks the offline child only when the session's experience config turns the learning center on
 * and gives it a URL. The login prompt follows the session's login state on resume and after a
 * login event.
 */
package com.lorrorex.courser.main.view;

import android.animation.AnimatorInflater;
import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.lorrorex.base.ui.BaseFragment;
import com.lorrorex.base.user.Session;
import com.lorrorex.base.callback3.BooleanCallback;
import com.lorrorex.courser.R;
import com.lorrorex.courser.analytics.StatLogger;
import com.lorrorex.courser.bean.main.CheckShowExperience;
import com.lorrorex.courser.common.util.ActivityNavigator;
import com.lorrorex.courser.eventbus.studycenter.RefreshVIPButtonEvent;
import com.lorrorex.courser.eventbus.studycenter.ShowVIPFragmentEvent;
import com.lorrorex.courser.eventbus.user.LoginSuccessEvent;
import com.lorrorex.courser.main.widget.OnDateChangeListener;
import com.lorrorex.courser.main.widget.OnPageChangeListener;
import com.lorrorex.courser.main.widget.WeekCalendarController;
import com.lorrorex.courser.session.SessionState;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class StudyCenterContainerFragment extends BaseFragment implements BooleanCallback {

    private Unbinder unbinder;
    private View rootView;

    /**
     * Child that is shown now, or null before the first switch; switchToFragment is the only
     * method that assigns it.
     */
    private Fragment currentFragment;
    /**
     * Tags of every child this container may have added; switchToFragment hides each registered
     * one that is not the target.
     */
    private List<String> fragmentClassNames = new ArrayList<String>() {{
        add(StudyCenterFragment.class.getName());
        add(OfflineStudyCenterFragment.class.getName());
    }};

    /**
     * Called after currentFragment is set to the new child, so the closing onResult(true) marks
     * the incoming child active.
     */
    private void updateToggleAppearance(Fragment newFragment) {
        if (newFragment instanceof StudyCenterFragment) {
            mStudyCenterToggleIconIv.setImageResource(R.drawable.study_icon_vip);
            mChangeLineBtn.setText("线下VIP");
            mStudyCenterToggleContainer.setVisibility(View.GONE);
        } else if (newFragment instanceof OfflineStudyCenterFragment) {
            mStudyCenterToggleIconIv.setImageResource(R.drawable.nav_study_selected_offline);
            mChangeLineBtn.setText("学习中心");
            mStudyCenterToggleContainer.setVisibility(View.GONE);
        }
        if (currentFragment instanceof BooleanCallback) {
            ((BooleanCallback) currentFragment).onResult(true);
        }
    }

    /**
     * Tells the outgoing child it is no longer active; it must run before currentFragment is
     * replaced.
     */
    private void deactivateCurrentFragment() {
        if (currentFragment instanceof BooleanCallback) {
            ((BooleanCallback) currentFragment).onResult(false);
        }
    }

    /**
     * Does nothing if the target class is already shown or the fragment manager is gone (fragment
     * not attached).
     */
    private void switchToFragment(Class<? extends Fragment> fragmentClass, boolean animated) {
        if ((currentFragment != null) && (currentFragment.getClass() == fragmentClass)) {
            return;
        }

        if (getFragmentManager() == null) {
            return;
        }

        deactivateCurrentFragment();

        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();

        if (animated) {
            // Enter, exit, pop-enter and pop-exit animators, so the incoming child flips in while
            // the outgoing one flips out.
            fragmentTransaction.setCustomAnimations(R.animator.card_flip_left_in, R.animator.card_flip_left_out, R.animator.card_flip_right_in, R.animator.card_flip_right_out);
        }

        for (String className : fragmentClassNames) {
            Fragment fragment = getFragmentManager().findFragmentByTag(className);
            if ((fragment != null) && (!fragment.getClass().getName().equals(fragmentClass.getName()))) {
                fragmentTransaction.hide(fragment);
            }
        }

        // look up an already registered fragment first
        Fragment newFragment = getFragmentManager().findFragmentByTag(fragmentClass.getName());
        if (newFragment == null) {
            try {
                // Reflection needs a public no-argument constructor on the child class.
                newFragment = fragmentClass.newInstance();
                // put it into the content container, tagged with its class name
                fragmentTransaction.add(R.id.fl_study_center_content, newFragment, fragmentClass.getName());

                // Only a newly created child gets these listeners, so each child is wired once for
                // the container's life.
                if (newFragment instanceof WeekCalendarController) {
                    ((WeekCalendarController) newFragment).setOnDateChangeListener(new OnDateChangeListener() {
                        @Override
                        public void onDateChanged(int position, int offset) {
                            // Scroll offset fades the toggle: offset 100 gives 0.5 and alpha 0.5;
                            // offset 300 gives 1.5, clamped to 1, so alpha 0 and the toggle is
                            // disabled.
                            float alpha = ((float)offset) / 200;
                            alpha = 1 - (alpha > 1 ? 1 : alpha);
                            mStudyCenterToggleContainer.setAlpha(alpha);
                            mStudyCenterToggleContainer.setEnabled(alpha > 0);
                        }
                    });
                    ((WeekCalendarController) newFragment).setOnPageChangeListener(new OnPageChangeListener() {
                        @Override
                        public void onPageChanged(int position) {
                        }
                    });
                }
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (java.lang.InstantiationException e) {
                e.printStackTrace();
            }

        }

        // State-loss commit lets a switch from an event or a late refresh run even after instance
        // state has been saved.
        fragmentTransaction.show(newFragment).setTransition(0).commitAllowingStateLoss();

        // Resets the outgoing calendar child to its top so it is not left scrolled when shown
        // again.
        if ((currentFragment instanceof WeekCalendarController) && (currentFragment != newFragment)) {
            ((WeekCalendarController) currentFragment).scrollTo(0, 0);
        }

        currentFragment = newFragment;
        updateToggleAppearance(newFragment);
    }

    /**
     * Passes the parent's active state down to whichever child is shown.
     */
    @Override
    public void onResult(boolean active) {
        // pass active state
        if (currentFragment instanceof BooleanCallback) {
            ((BooleanCallback) currentFragment).onResult(active);
        }
    }

    /**
     * Safe to call early or late: it returns before binding, after unbinding, or while the
     * fragment is not attached.
     */
    public void refreshToggleVisibility() {
        if (mStudyCenterToggleContainer == null) {
            return;
        }
        if (!isAdded() || isDetached() || getFragmentManager() == null) {
            return;
        }
        SessionState sessionState = SessionState.getInstance();
        CheckShowExperience data = sessionState.getShowExperience();
        // Offline mode needs all three: a config object, the switch set to "on", and a non-empty
        // learning-center URL.
        if (data != null && "on".equals(data.getLearningCenterSwitch()) && !TextUtils.isEmpty(data.getLearningCenterUrl())) {
            mStudyCenterToggleContainer.setVisibility(View.VISIBLE);
            EventBus.getDefault().post(RefreshVIPButtonEvent.build(View.VISIBLE));
            Fragment fragment = getFragmentManager().findFragmentByTag(OfflineStudyCenterFragment.class.getName());
            // An offline child that already exists is reloaded before it is shown, so the switch
            // shows fresh content.
            if (fragment != null && fragment.isAdded() && !fragment.isDetached()) {
                ((OfflineStudyCenterFragment)fragment).refreshPage();
            }
            switchToFragment(OfflineStudyCenterFragment.class, true);
        } else {
            mStudyCenterToggleContainer.setVisibility(View.GONE);
            EventBus.getDefault().post(RefreshVIPButtonEvent.build(View.GONE));
            // the last registered fragment decides whether the switch is animated
            boolean animated = false;
            for (String className : fragmentClassNames) {
                animated = getFragmentManager().findFragmentByTag(className) != null;
            }
            switchToFragment(StudyCenterFragment.class, animated);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @OnClick({R.id.ll_study_center_toggle_container, R.id.rl_study_center_container, R.id.tv_study_center_login, R.id.ll_study_center_login_container})
    public void onClick(View view) {
        // The flip is used both ways; clicks on the other bound views, except the login text,
        // change nothing here.
        if (view.getId() == R.id.ll_study_center_toggle_container) {
            if (currentFragment instanceof StudyCenterFragment) {
                switchToFragment(OfflineStudyCenterFragment.class, true);
            } else if (currentFragment instanceof OfflineStudyCenterFragment) {
                switchToFragment(StudyCenterFragment.class, true);
            }
            // The toggle is disabled and faded out while the cards flip, then restored after a
            // delay equal to the flip-in animator's duration.
            mStudyCenterToggleContainer.setEnabled(false);
            mStudyCenterToggleContainer.animate().alpha(0f).setDuration(100).start();
            mStudyCenterToggleContainer.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mStudyCenterToggleContainer.setEnabled(true);
                    mStudyCenterToggleContainer.animate().alpha(1f).setDuration(100).start();
                }
            }, AnimatorInflater.loadAnimator(getContext(), R.animator.card_flip_left_in).getDuration());
            // currentFragment is already the new child here, so only switches into offline mode
            // are logged.
            if (currentFragment instanceof OfflineStudyCenterFragment) {
                StatLogger.logInfo("turn_to_offline_learning_centre");
            }
        } else if (view.getId() == R.id.tv_study_center_login) {
            ActivityNavigator.openLogin(getActivity());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is kept across view recreations; a reused root is first detached from
        // its old parent, since a view can have only one parent.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_study_center_container, container, false);
        } else {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // Unregistered before unbinding so no event handler touches the bound views after they are
        // cleared.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Subscribe
    public void onEvent(LoginSuccessEvent event) {
        if (event == null) {
            return;
        }
        // Same login check as onResume, so the prompt hides at once after logging in.
        if (Session.initInstance().isLogin()) {
            mUnLoginContainer.setVisibility(View.GONE);
        } else {
            mUnLoginContainer.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Forwards the change to the shown child so it learns the container was hidden or shown.
        if ((currentFragment != null) && (currentFragment.isAdded()) && (!currentFragment.isDetached())) {
            currentFragment.onHiddenChanged(hidden);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (Session.initInstance().isLogin()) {
            mUnLoginContainer.setVisibility(View.GONE);
        } else {
            mUnLoginContainer.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binds against the cached rootView, which is the same view passed in here.
        unbinder = ButterKnife.bind(this, rootView);
        // Registered once per view, after binding, and unregistered in onDestroyView.
        EventBus.getDefault().register(this);
        // Must follow binding, because it reads and changes the toggle container.
        refreshToggleVisibility();
    }

    @BindView(R.id.ll_study_center_toggle_container)
    View mStudyCenterToggleContainer;

    @BindView(R.id.iv_study_center_change_icon)
    ImageView mStudyCenterToggleIconIv;

    @BindView(R.id.btn_study_center_change_space)
    TextView mChangeLineBtn;

    @BindView(R.id.ll_study_center_login_container)
    View mUnLoginContainer;

    /**
     * May be null until the first switch completes.
     */
    public Fragment getCurrentFragment() {
        return currentFragment;
    }

    @Subscribe
    public void onEvent(ShowVIPFragmentEvent event) {
        if (event == null) {
            return;
        }
        if (currentFragment instanceof StudyCenterFragment) {
            switchToFragment(OfflineStudyCenterFragment.class, true);
        } else if (currentFragment instanceof OfflineStudyCenterFragment) {
            switchToFragment(StudyCenterFragment.class, true);
        }
        mStudyCenterToggleContainer.setEnabled(false);
        mStudyCenterToggleContainer.animate().alpha(0f).setDuration(100).start();
        mStudyCenterToggleContainer.postDelayed(new Runnable() {
            @Override
            public void run() {
                mStudyCenterToggleContainer.setEnabled(true);
                mStudyCenterToggleContainer.animate().alpha(1f).setDuration(100).start();
            }
        }, AnimatorInflater.loadAnimator(getContext(), R.animator.card_flip_left_in).getDuration());
        if (currentFragment instanceof OfflineStudyCenterFragment) {
            StatLogger.logInfo("turn_to_offline_learning_centre");
        }
    }

}
