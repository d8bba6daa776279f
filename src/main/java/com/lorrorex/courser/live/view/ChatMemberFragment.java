/*
 * Shows the members of a live chat room as a paged list that loads more on pull-up. updateChatRoom
 * takes the room id from the live data and calls reloadMembers, which restarts at page 1 and asks
 * the presenter for that page. Each result comes back through showMember, which fills the adapter
 * and either moves pageIndex on or marks the list as having no more data. setIds should come
 * before any load, because courseId and classId go with every request. The presenter exists only
 * after onCreateView, so load calls made earlier send nothing.
 */
package com.lorrorex.courser.live.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrorex.base.error.BaseErrorView;
import com.lorrorex.base.ui.BaseFragment;
import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.live.ChatMemberData;
import com.lorrorex.courser.bean.live.LiveData;
import com.lorrorex.courser.live.adapter.FansListAdapter;
import com.lorrorex.courser.live.contract2.LiveInteractContract;
import com.lorrorex.courser.presenter.ChatMemberPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

public class ChatMemberFragment extends BaseFragment implements LiveInteractContract.ChatView {

    private View rootView;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;

    private long courseId;
    private long classId;

    private String chatRoomId;

    /**
     * Next page to request. reloadMembers resets it to 1, and it is raised only in showMember when
     * the adapter still holds fewer members than the reported total.
     */
    private int pageIndex = 1;
    private FansListAdapter adapter;


    private ChatMemberPresenter presenter;

    private void initView(View rootView) {
        refreshLayout = (SmartRefreshLayout) rootView.findViewById(R.id.refreshLayout);

        refreshLayout.setEnableAutoLoadMore(false);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Without a room id or presenter no request is made, so the footer is finished at
                // once instead of staying in its loading state.
                if (!TextUtils.isEmpty(chatRoomId) && presenter != null) {
                    presenter.notifyInteract(courseId, classId, chatRoomId, pageIndex);
                } else {
                    refreshlayout.finishLoadMore();
                }
            }
        });

        recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getHostActivity()));
        adapter = new FansListAdapter(getHostActivity());
        recyclerView.setAdapter(adapter);
    }

    /**
     * Each level of liveData.rpbd.chat is null-checked; only when a chat object is present does it
     * replace chatRoomId and reload, otherwise the old room id stays.
     */
    public void updateChatRoom(LiveData liveData) {
        if (null != liveData) {
            LiveData.Rpbd rpbd = liveData.rpbd;
            if (null != rpbd) {
                LiveData.Chat chat = rpbd.chat;
                if (null != chat) {
                    chatRoomId = chat.rmid;
                    reloadMembers();
                }
            }
        }
    }

    public void reloadMembers() {
        // resetNoMoreData undoes an earlier finishLoadMoreWithNoMoreData, so load-more works again
        // for the new first page.
        pageIndex = 1;
        if (refreshLayout != null) {
            refreshLayout.resetNoMoreData();
        }
        if (!TextUtils.isEmpty(chatRoomId) && presenter != null) {
            presenter.notifyInteract(courseId, classId, chatRoomId, pageIndex);
        }
    }

    //初始化直播信息
    public void setIds(long courseId, long classId) {
        this.courseId = courseId;
        this.classId = classId;
    }

    protected void initData() {
        // Runs after initView in onCreateView, so the views the presenter reports into already
        // exist.
        presenter = new ChatMemberPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_chatmember, container, false);
        initView(rootView);
        initData();
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    // 直播间成员，返回成员显示
    @Override
    public void showMember(ChatMemberData chatMemberData) {

        // An empty page has two cases: on page 1 the whole list shows the NoData error, and on a
        // later page the footer is finished and further load-more is turned off.
        if ( chatMemberData == null
                || chatMemberData.rpbd == null
                ||  null == chatMemberData.rpbd.cot
                ||  0 >= chatMemberData.rpbd.cot.size()) {
            if (pageIndex <= 1) {
                showErrorType(BaseErrorView.ErrorState.NoData);
                return;
            } else {
                refreshLayout.finishLoadMore();// loadmore 复位
                refreshLayout.finishLoadMoreWithNoMoreData();
                return;
            }
        }

        hideErrorView();
        // The flag is true only for pages after the first, so the adapter can tell a first page
        // from a following one.
        adapter.updateMembers(chatMemberData.rpbd.cot, pageIndex > 1);
        // tot is the room's total member count. For example, with tot 25 and 20 members held,
        // loading continues and pageIndex becomes 2; once 25 are held, loading stops and pageIndex
        // is left as it is.
        if (adapter.getMemberCount() >= chatMemberData.rpbd.tot) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            refreshLayout.finishLoadMore();// loadmore 复位
            pageIndex++;
        }
    }

}
