/*
 * Shows teacher search results passed in at creation, and lets the user load more pages, follow a
 * teacher or open a teacher's detail page. newInstance stores the list as a parcelable array along
 * with the keyword and subject id. onCreateView binds the views, reads the arguments back, creates
 * a TeacherSearchPresenter and then calls initViews. A follow request opens a progress dialog that
 * is closed by whichever presenter callback answers, showFollowResult or showToast;
 * showFollowResult also marks the teacher as followed in the adapter.
 */
package com.lorrorex.courser.community.view;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorrorex.base.ui.BaseFragment;
import com.lorrorex.base.user.Session;
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.community.FullTextSearchBean;
import com.lorrorex.courser.common.util.ActivityNavigator;
import com.lorrorex.courser.common.view.customedialog.CustomDialogs;
import com.lorrorex.courser.community.adapter.SearchTeacherAdapter;
import com.lorrorex.courser.community.contract.SearchTeacherContract;
import com.lorrorex.courser.community.presenter.TeacherSearchPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class SearchTeacherFragment extends BaseFragment implements SearchTeacherContract.SearchTeacherView {
    private static final String TEACHER_LIST_KEY = "teacher_list";
    private static final String KEYWORD_KEY = "keyword";
    private static final String SUBJECT_ID_KEY = "subject_id";

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.error_layout)
    RelativeLayout errorLayout;


    Unbinder unbinder;

    /**
     * First page from the arguments. Its size decides whether paging is enabled, and the same list
     * is handed to the adapter.
     */
    private List<FullTextSearchBean.RpbdBean.TeacherSearchResponseBean.TeacherBean> teachers;

    private SearchTeacherAdapter adapter;

    private SearchTeacherContract.SearchTeacherPresenter presenter;

    private String keyword;
    private String subjectId;
    /**
     * Progress dialog from the latest follow request, held so that either callback can dismiss it.
     * A new follow request overwrites it.
     */
    private Dialog loadingDialog;


    public static SearchTeacherFragment newInstance(
            List<FullTextSearchBean.RpbdBean.TeacherSearchResponseBean.TeacherBean> teachers,
            String keyword, String subjectId) {
        SearchTeacherFragment fragment = new SearchTeacherFragment();
        Bundle bundle = new Bundle();
        // The cast requires an ArrayList of Parcelable teachers; any other List type throws
        // ClassCastException.
        bundle.putParcelableArrayList(TEACHER_LIST_KEY, (ArrayList<? extends Parcelable>) teachers);
        bundle.putString(KEYWORD_KEY, keyword);
        bundle.putString(SUBJECT_ID_KEY, subjectId);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void initViews() {
        // The error layout is registered with the base fragment and hidden at once, so the results
        // show first.
        attachErrorView(errorLayout);
        hideErrorView();
        refreshLayout.setEnableAutoLoadMore(false);
        // 不足一页时不再加载更多
        if (teachers.size() < 15) {
            refreshLayout.setEnableLoadMore(false);
        } else {
            refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore(RefreshLayout refreshLayout) {
                    presenter.onSearch(keyword, subjectId);
                }
            });
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(getHostActivity()));
        adapter = new SearchTeacherAdapter(getHostActivity(), teachers);
        recyclerView.setAdapter(adapter);
        adapter.setOnTeacherClickListener(new SearchTeacherAdapter.OnTeacherClickListener() {
            @Override
            public void onFollowClick(FullTextSearchBean.RpbdBean.TeacherSearchResponseBean.TeacherBean teacher) {
                // Following needs a session: a logged-out user is sent to login. A teacher already
                // followed is ignored, so no duplicate request or dialog is made.
                if (Session.initInstance().isLogin()) {
                    if (teacher.isAttention()) {
                        return;
                    }
                    loadingDialog = CustomDialogs.showProgressDialog(getContext(), "", false,true);
                    // The numeric teacher id is turned into a string by concatenation.
                    // showFollowResult parses it back with Long.parseLong, so a non-numeric string
                    // arriving there throws NumberFormatException.
                    presenter.onFollow(teacher.getTeacherId() + "");
                } else {
                    ActivityNavigator.openLogin(getContext());
                }
            }

            @Override
            public void onItemClick(FullTextSearchBean.RpbdBean.TeacherSearchResponseBean.TeacherBean teacherBean) {
                // The detail page gets both the user id and the teacher id.
                ActivityNavigator.openTeacherDetailById(getContext(), teacherBean.getUserId(), teacherBean.getTeacherId() + "");
            }
        });
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showToast(String message, ToastManager.TOAST_TYPE type) {
        // Dismissing here as well closes the follow progress dialog when the presenter reports by
        // toast instead of through showFollowResult.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        ToastManager.getInstance().showToastCenter(message, type);
    }

    @Override
    public void showFollowResult(String teacherId) {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        // Marks as followed the row whose teacher id equals the parsed value.
        adapter.markAttentionById(Long.parseLong(teacherId));
    }

    @Override
    public void setLoading(boolean loading) {
        if (loading) {
            refreshLayout.finishLoadMore();
        } else {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void showTeachers(List<FullTextSearchBean.RpbdBean.TeacherSearchResponseBean.TeacherBean> teachers) {
        if (adapter != null) {
            adapter.addTeachers(teachers);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search_teacher, null);
        unbinder = ButterKnife.bind(this, view);
        teachers = getArguments().getParcelableArrayList(TEACHER_LIST_KEY);
        keyword = getArguments().getString(KEYWORD_KEY);
        subjectId = getArguments().getString(SUBJECT_ID_KEY);
        // Created before initViews so that load-more and follow clicks find it set.
        presenter = new TeacherSearchPresenter(this);
        initViews();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
