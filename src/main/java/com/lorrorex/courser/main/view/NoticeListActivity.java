/*
 * Shows a notice list that is not paged, using data held by the SessionState singleton. onCreate
 * sets the layout and calls initView. initView sets the header title from SessionState's notice
 * text, turns off load-more, attaches a NoticeAdapter and fills it through bindData. No request is
 * made here, so the list shows only what SessionState holds when the screen is built.
 */
package com.lorrorex.courser.main.view;

import android.os.Bundle;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrorex.base.ui.BaseActivity;
import com.lorrorex.courser.R;
import com.lorrorex.courser.common.view.custom.CommonHeadBar;
import com.lorrorex.courser.main.adapter.NoticeAdapter;
import com.lorrorex.courser.session.SessionState;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class NoticeListActivity extends BaseActivity {

    private RecyclerView recyclerView;
    private NoticeAdapter adapter;
    private RefreshLayout refreshLayout;
    private RelativeLayout errorContainer;
    private CommonHeadBar headBar;

    public void bindData() {
        if (adapter != null) {
            // When SessionState has no selected tags, the adapter is left empty.
            if (SessionState.getInstance().getSelectedTags() != null)
                adapter.setMessages(SessionState.getInstance().getSelectedTags());
        }
    }

    public void initView() {
        headBar = this.findViewById(R.id.headBar);
        headBar.setTitle(SessionState.getInstance().getNoticeText());
        // This cast requires the view with id refreshLayout to implement RefreshLayout.
        refreshLayout = (RefreshLayout) findViewById(R.id.refreshLayout);
        recyclerView = findViewById(R.id.listView);
        errorContainer = findViewById(R.id.errorview_container);
        // Both manual and automatic load-more are turned off, since the whole list comes from
        // SessionState at once.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableAutoLoadMore(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new NoticeAdapter(this);
        recyclerView.setAdapter(adapter);
        // Called after the adapter exists; bindData's null check makes any earlier call do
        // nothing.
        bindData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice_result_list);
        initView();
    }
}
