/*
 * Reads its arguments, builds the title bar and asks the presenter for the community's subjects,
 * showing the error view's loading state meanwhile. When the subjects arrive, onSuccess rebuilds
 * the subject list, installs a pager adapter that makes one question page per subject and picks
 * the starting tab. A failure shows the error state, and a retry from it repeats the whole load.
 * The search and ask buttons read the shown tab's subject through currentSubjectId, which falls
 * back to the subject argument before the tabs exist.
 */
package com.lorrorex.courser.community.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.lorrorex.base.error.BaseErrorView;
import com.lorrorex.base.ui.BaseFragment;
import com.lorrorex.base.user.Session;
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.courser.analytics.StatLogger;
import com.lorrorex.courser.bean.community.CommunityCenterResult;
import com.lorrorex.courser.binding.FragmentNewCommunityCenterBinding;
import com.lorrorex.courser.common.util.ActivityNavigator;
import com.lorrorex.courser.community.contract.CommunityCenterContract;
import com.lorrorex.courser.community.presenter.CommunityCenterPresenter;
import com.lorrorex.courser.eventbus.community.CommunityAskQuestionEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * The Q&A community: a tab per subject ("全部" first) over the question list of that subject, with
 * search, ask, my community and back (when opened as its own screen) in the title bar. Arguments:
 * "from_activity" (shows the back button), "subject_id" (the subject to open on) and
 * "select_index" (the tab to open on when no subject is given).
 */
public class CommunityCenterFragment2 extends BaseFragment implements CommunityCenterContract.CommunityCenterView {

    private static final String ARG_FROM_ACTIVITY = "from_activity";
    private static final String ARG_SUBJECT_ID = "subject_id";
    private static final String ARG_SELECT_INDEX = "select_index";

    private FragmentNewCommunityCenterBinding binding;
    private CommunityCenterPresenter centerPresenter;
    private boolean fromActivity;
    /**
     * Subject to open on, where 0 means none; it is also what currentSubjectId returns until the
     * tabs are built.
     */
    private int subjectId;
    /**
     * Tab index used only when no subject id is given and the index lies inside the tab list.
     */
    private int selectIndex;
    /** The tabs' subjects, "全部" (id 0) first. */
    private final List<CommunityCenterResult.CommunitySubject> subjects = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        Bundle args = getArguments();
        // Without arguments the defaults stay: no back button, no subject and the first tab.
        if (args != null) {
            fromActivity = args.getBoolean(ARG_FROM_ACTIVITY, false);
            subjectId = args.getInt(ARG_SUBJECT_ID, 0);
            selectIndex = args.getInt(ARG_SELECT_INDEX, 0);
        }
        binding = FragmentNewCommunityCenterBinding.inflate(inflater, container, false);
        initTitleBar();
        // The error view is attached before loadData, which shows its loading state.
        attachErrorView(binding.homeErrorView);
        centerPresenter = new CommunityCenterPresenter(this);
        loadData();
        StatLogger.logInfo("special_answercenter");
        return binding.getRoot();
    }

    private void initTitleBar() {
        binding.imgLeftBack.setVisibility(fromActivity ? View.VISIBLE : View.GONE);
        binding.imgLeftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }
        });
        binding.searchImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The search page receives the current subject id as a string, which is 0 on the
                // first tab.
                ActivityNavigator.openCommunitySearch(getContext(), String.valueOf(currentSubjectId()));
            }
        });
        binding.postMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // the subject page of the tab shown asks (login and authority checks are its own)
                StatLogger.logInfo("special_putquestions");
                EventBus.getDefault().post(CommunityAskQuestionEvent.build(currentSubjectId()));
            }
        });
        binding.moreImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // My community needs a logged-in user; otherwise the login screen opens instead.
                if (Session.initInstance().isLogin()) {
                    ActivityNavigator.openMyCommunity(getContext());
                } else {
                    ActivityNavigator.openLogin(getContext());
                }
            }
        });
    }

    private void loadData() {
        showErrorType(BaseErrorView.ErrorState.Loading);
        centerPresenter.refreshCenter();
    }

    @Override
    protected void onErrorRetry() {
        super.onErrorRetry();
        loadData();
    }

    /** The subjects arrived: one tab and question list per subject after "全部". */
    @Override
    public void onSuccess(List<CommunityCenterResult.CommunitySubject> list) {
        hideErrorView();
        // Cleared first, so a second success after a retry does not add the tabs twice.
        subjects.clear();
        CommunityCenterResult.CommunitySubject all = new CommunityCenterResult.CommunitySubject();
        all.subjectId = 0;
        all.subjectName = "全部";
        subjects.add(all);
        subjects.addAll(list);
        // A new adapter replaces any earlier one. Pages are made on demand from the position in
        // subjects, so that list must not change while the adapter is in use. The child fragment
        // manager ties the pages to this fragment.
        binding.mainViewPager.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager()) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                CommunityCenterResult.CommunitySubject subject = subjects.get(position);
                return NewCommunitySubjectQuestionFragment.newInstance(
                        NewCommunitySubjectQuestionFragment.TYPE_QUESTION, subject.subjectId, subject.subjectName);
            }

            @Override
            public int getCount() {
                return subjects.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                String name = subjects.get(position).subjectName;
                // A subject without a name gets an empty tab title instead of null.
                return name != null ? name : "";
            }
        });
        binding.titleView.setViewPager(binding.mainViewPager);
        binding.titleView.populateTabs();
        int start = 0;
        // A given subject id takes priority over the index. The scan keeps the last match, and
        // with no match the first tab stays. With tab ids 0, 5 and 7, subject 7 starts on tab 2;
        // with no subject, index 5 is out of range for those three tabs, so tab 0 is used.
        if (subjectId != 0) {
            for (int i = 0; i < subjects.size(); i++) {
                if (subjects.get(i).subjectId == subjectId) {
                    start = i;
                }
            }
        } else if (selectIndex > 0 && selectIndex < subjects.size()) {
            start = selectIndex;
        }
        // Jumps to the starting tab without the page animation.
        binding.mainViewPager.setCurrentItem(start, false);
    }

    /** The community has no subjects. */
    @Override
    public void showLoading() {
        // Despite its name, this callback shows the no-data state, not a loading indicator.
        showErrorType(BaseErrorView.ErrorState.NoData);
    }

    @Override
    public void showMessage(String message) {
        // The toast appears only for a non-empty message, but the error state with its retry is
        // shown in every case.
        if (!TextUtils.isEmpty(message)) {
            ToastManager.getInstance().showToastCenter(message, ToastManager.TOAST_TYPE.ERROR);
        }
        showErrorType(BaseErrorView.ErrorState.Error);
    }

    /** The subject of the tab shown, or the one asked for before the tabs exist. */
    private int currentSubjectId() {
        int position = binding.mainViewPager.getCurrentItem();
        // Before onSuccess the list is empty, so position 0 fails this test and the subject
        // argument is returned.
        if (position < subjects.size()) {
            return subjects.get(position).subjectId;
        }
        return subjectId;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers a fragment destroyed before onCreateView made the presenter;
        // detaching happens at most once.
        if (centerPresenter != null) {
            centerPresenter.detach();
            centerPresenter = null;
        }
    }
}
