/*
 * Popup content listing quick-reply phrases. It inflates a RecyclerView and creates a
 * FastReplyPresenter, registering itself as that presenter's list view, then asks the presenter
 * for its initial state. Data arrives through showData, which shows either the supplied phrases or
 * four built-in ones. Tapping a row hands that row's content to the ResultCallback2 set by the
 * owner.
 */
package com.lorrorex.courser.chat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrorex.base.adapter.pager.HeaderFooterAdapter;
import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.fastreply.FastReplyBean;
import com.lorrorex.courser.chat.adapter.FastReplyAdapter;
import com.lorrorex.courser.chat.listener.ResultCallback2;
import com.lorrorex.courser.chat.contract.FastReplyContract;
import com.lorrorex.courser.livechat.presenter.FastReplyPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * desc:快速回复界面
 */
public class FastReplyView extends RelativeLayout implements FastReplyContract.FastReplyListView{
    private RecyclerView recyclerView;
    private ResultCallback2 fastReplyListener;
    private RelativeLayout rootLayout;
    private FastReplyContract.FastReplyView2 presenter;
    private FastReplyAdapter adapter;
    private Context context;
    /**
     * Row clicks index this list by adapter position, so it must hold the same items that the
     * adapter shows.
     */
    private List<FastReplyBean.RpbdBean> fastReplyList = new ArrayList<>();
    /**
     * Fallback phrases that showData uses when it receives null or an empty list.
     */
    private String[] defaultReplies = new String[] {"666" ,"听懂了~", "老师好" ,  "老师再见~"};
    public FastReplyView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public FastReplyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public FastReplyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }
    
    /**
     * desc:初始化
     */
    private void initView(){
        // The presenter is created first, but it is only called at the end of initView, after the
        // adapter exists.
        presenter = new FastReplyPresenter(this);
        rootLayout = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.fast_reply_view, this, true);
        recyclerView = (RecyclerView) rootLayout.findViewById(R.id.rv_fast_reply);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new FastReplyAdapter(context);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new HeaderFooterAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Object object) {
                // Calls the listener directly, so setFastReplyMsgListenr must run before the list
                // can be tapped.
                fastReplyListener.onResult(fastReplyList.get(position).getContent());
            }
        });
        presenter.showEmptyState();
    }

    /**
     * desc: 设置快速回复消息监听器
     */
    public void setFastReplyMsgListenr(ResultCallback2 fastReplyListener){
        this.fastReplyListener = fastReplyListener;
    }

    @Override
    public void showData(List<FastReplyBean.RpbdBean> rpbdBeans) {
        // With data, fastReplyList becomes the caller's own list. Otherwise it is rebuilt from the
        // four defaults, which is why it is cleared first. Either way it ends up matching what the
        // adapter shows.
        fastReplyList.clear();
        if(rpbdBeans!=null&&rpbdBeans.size()>0){
            fastReplyList = rpbdBeans;
            adapter.setItems(rpbdBeans);
        }else {
            // 没有数据时使用默认回复
            for(int i=0;i<defaultReplies.length;i++){
                FastReplyBean.RpbdBean rpbdBean = new FastReplyBean.RpbdBean();
                rpbdBean.setContent(defaultReplies[i]);
                fastReplyList.add(rpbdBean);
            }
            adapter.setItems(fastReplyList);
        }
    }
}
