/*
 * Shows topic search results passed in at creation and loads more pages through a
 * TopicSearchPresenter. newInstance packs the list, keyword and subject id into the arguments.
 * onCreateView binds the views, reads the arguments back, creates the presenter and calls
 * initViews, which sets up the adapter and the load-more listener. The presenter answers through
 * showKnowledgeList, which appends rows, and setLoadingVisible, which ends the load-more spinner.
 */
package com.lorrorex.courser.community.view;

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
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.community.KnowledgeSquareDetailBean;
import com.lorrorex.courser.community.adapter.KnowledgeSquareListAdapter;
import com.lorrorex.courser.community.contract.KnowledgeSearchContract;
import com.lorrorex.courser.community.presenter.TopicSearchPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class SearchTopicFragment extends BaseFragment implements KnowledgeSearchContract.KnowledgeSearchView {
    private static final String TOPIC_LIST_KEY = "topic_list";
    private static final String KEYWORD_KEY = "keyword";
    private static final String SUBJECT_ID_KEY = "subject_id";


    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;


    @BindView(R.id.defaultErrorView)
    RelativeLayout defaultErrorView;

    Unbinder unbinder;

    /**
     * First results from the arguments; their count decides whether load-more starts enabled.
     */
    private List<KnowledgeSquareDetailBean> topics;

    private KnowledgeSearchContract.KnowledgeActionPresenter presenter;

    private KnowledgeSquareListAdapter adapter;
    private String keyword;
    private String subjectId;


    public static SearchTopicFragment newInstance(List<KnowledgeSquareDetailBean> topics, String keyword,
                                                  String subjectId) {
        SearchTopicFragment fragment = new SearchTopicFragment();
        Bundle bundle = new Bundle();
        // Requires an ArrayList of Parcelable items, or the cast throws ClassCastException.
        bundle.putParcelableArrayList(TOPIC_LIST_KEY, (ArrayList<? extends Parcelable>) topics);
        bundle.putString(KEYWORD_KEY, keyword);
        bundle.putString(SUBJECT_ID_KEY, subjectId);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void initViews() {
        // 不足一页时不再加载更多
        if (topics.size() < 15) {
            refreshLayout.setEnableLoadMore(false);
        }
        refreshLayout.setEnableAutoLoadMore(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new KnowledgeSquareListAdapter(getContext(), topics);
        recyclerView.setAdapter(adapter);


        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Each pull-up repeats the search through presenter.rateKnowledge with the stored
                // keyword and subject id.
                presenter.rateKnowledge(keyword, subjectId);
            }
        });


    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showToast(String message, ToastManager.TOAST_TYPE type) {
        ToastManager.getInstance().showToastCenter(message, type);
    }

    @Override
    public void setLoadingVisible(boolean visible) {
        if (visible) {
            refreshLayout.finishLoadMore();
        } else {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void showKnowledgeList(List<KnowledgeSquareDetailBean> knowledges) {
        if (adapter != null) {
            adapter.addTopics(knowledges);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search_topic, null);
        unbinder = ButterKnife.bind(this, view);
        topics =  getArguments().getParcelableArrayList(TOPIC_LIST_KEY);
        keyword = getArguments().getString(KEYWORD_KEY);
        subjectId = getArguments().getString(SUBJECT_ID_KEY);
        // Must be set before the first pull-up, which reads this field.
        presenter = new TopicSearchPresenter(this);
        initViews();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views; they stay null until a new view is bound.
        unbinder.unbind();
    }
}
