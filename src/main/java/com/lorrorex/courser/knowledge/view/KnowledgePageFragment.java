/*
 * Shows one subject's knowledge pages in a horizontal list with refresh and load-more. The "stage"
 * and "subject" arguments select the content, and every request asks the presenter for 20 items at
 * pageIndex. The first load, refresh and retry start at index 0 through requestMorePages, while
 * load-more calls requestPages with the current index. The presenter answers through showPages,
 * showMorePages, showError or showMoreError. The inflated view is cached in mView and reused if
 * the fragment's view is created again.
 */
package com.lorrorex.courser.knowledge.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrorex.base.error.BaseErrorView;
import com.lorrorex.base.ui.BaseFragment;
import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.knowledge.KnowledgePageListData;
import com.lorrorex.courser.bean.main.NewGoodsInformation;
import com.lorrorex.courser.knowledge.adapter.KnowledgePageListAdapter;
import com.lorrorex.courser.knowledge.contract.KnowledgePageContract;
import com.lorrorex.courser.presenter.knowledge.KnowledgePageListPresenter;
import com.scwang.smartrefresh.horizontal.SmartRefreshHorizontal;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

import java.util.ArrayList;
import java.util.List;

public class KnowledgePageFragment extends BaseFragment implements KnowledgePageContract.View2 {
    private static final String TAG = "LorroRexMallFragment";
    private KnowledgePageContract.Presenter presenter;
    private SmartRefreshHorizontal refreshLayout;
    private RecyclerView recyclerView;
    private List<NewGoodsInformation> goodsList = new ArrayList<>();
    private KnowledgePageListAdapter adapter;
    private View mView = null;

    private String stage;
    private String subject;

    /**
     * Zero-based index sent with each request. It is reset to 0 on the first load, refresh and
     * retry, and each of the four callbacks raises it by one. Example: the first load sends 0 and
     * its reply makes it 1, so the next load-more sends 1 and its reply makes it 2.
     */
    public int pageIndex = 0;

    private void initData() {
        Bundle bundle = getArguments();
        stage = bundle.getString("stage");
        subject = bundle.getString("subject");
        // Without a subject no request is made, and the error view stays in the Loading state set
        // by initView.
        if (subject != null) {
            pageIndex = 0;
            presenter.requestMorePages(0, 20, stage, subject);
        }
    }

    private void initView(View view) {
        refreshLayout = (SmartRefreshHorizontal) view.findViewById(R.id.lorroRexMall_refreshLayout);
        refreshLayout.setEnableAutoLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // An empty showMorePages result may have turned load-more off, so a refresh turns
                // it back on before reloading from index 0.
                refreshLayout.setNoMoreData(false);
                refreshLayout.setEnableLoadMore(true);
                if (subject != null) {
                    pageIndex = 0;
                    presenter.requestMorePages(pageIndex, 20, stage, subject);
                }
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (subject != null) {
                    presenter.requestPages(pageIndex, 20, stage, subject);
                }
            }
        });

        recyclerView = (RecyclerView) view.findViewById(R.id.lorroRexMall_recyclerView);
        adapter = new KnowledgePageListAdapter(getHostActivity());
        recyclerView.setLayoutManager(new LinearLayoutManager(getHostActivity(), LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(adapter);
        attachErrorView((RelativeLayout) view.findViewById(R.id.lorroRexMallErrorView));

        showErrorType(BaseErrorView.ErrorState.Loading);
        // This is a static field, so the text applies to every ClassicsFooter in the app, not only
        // to this fragment's.
        ClassicsFooter.REFRESH_FOOTER_NOTHING = getString(R.string.footer_finish);

        refreshLayout.setEnableFooterFollowWhenNoMoreData(true);


    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        if (mView == null) {
            mView = inflater.inflate(R.layout.fragment_knowledge_page, container, false);
            // The presenter, listeners and first request are set up only on the first inflation,
            // so a recreated view keeps the data already loaded.
            presenter = new KnowledgePageListPresenter(this);
            initView(mView);
            initData();
        } else {
            // 复用已创建的视图，先从旧的父布局中移除
            ViewGroup parent = (ViewGroup) mView.getParent();
            // A view can have only one parent, so adding the cached view to a new container
            // without removing it first would throw IllegalStateException.
            if (parent != null) {
                parent.removeView(mView);
            }
        }
        return mView;
    }


    @Override
    public void showPages(KnowledgePageListData knowledgePageListData) {
        refreshLayout.finishRefresh();
        pageIndex++;
        // A missing or empty content list shows NoData; otherwise setData replaces the list rather
        // than adding to it.
        if (knowledgePageListData == null || knowledgePageListData.getData() == null || knowledgePageListData.getData().content == null
                || knowledgePageListData.getData().content.size() == 0) {
            showErrorType(BaseErrorView.ErrorState.NoData);
        } else {
            hideErrorView();
            adapter.setData(knowledgePageListData.getData().content);
        }
    }

    @Override
    protected void onErrorRetry() {
        // Retries the first load the same way initData does, starting again at index 0.
        pageIndex = 0;
        presenter.requestMorePages(0, 20, stage, subject);
    }

    @Override
    public void showError(String error) {
        pageIndex++;
        hideErrorView();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void showMorePages(KnowledgePageListData knowledgePageListData) {
        pageIndex++;
        hideErrorView();
        refreshLayout.finishLoadMore();
        if (knowledgePageListData == null || knowledgePageListData.getData() == null || knowledgePageListData.getData().content == null
                || knowledgePageListData.getData().content.size() == 0) {
            // An empty page marks the end of the list by turning load-more off until the next
            // refresh.
            refreshLayout.setEnableLoadMore(false);
        } else {

            // addPages adds to the list, while showPages replaces it.
            adapter.addPages(knowledgePageListData.getData().content);
        }
    }

    @Override
    public void showMoreError(String error) {
        pageIndex++;
        hideErrorView();
        refreshLayout.finishRefresh();
        // Unlike showError, this leaves a NetworkNotAvailable error view showing over the list.
        showErrorType(BaseErrorView.ErrorState.NetworkNotAvailable);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
