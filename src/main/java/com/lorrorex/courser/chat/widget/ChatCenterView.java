package com.lorrorex.courser.chat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Px;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrorex.base.util.AppRes;
import com.lorrorex.base.util.ClickUtils;
import com.lorrorex.base.util.DisplayUtils;
import com.lorrorex.base.util.NetworkUtils;
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.danmaku.version2.NewDanmakuBean;
import com.lorrorex.courser.bean.drainageredpacket.RedPacketBaseBean;
import com.lorrorex.courser.drainageredpacket.RedPacketDialogManager;
import com.lorrorex.courser.drainageredpacket.RedPacketDialog;
import com.lorrorex.courser.livechat.view.ChatFragment;
import com.lorrorex.courser.main.view.EdgeSpacingDecoration;
import com.lorrorex.courser.studycenter.bean.NormalLive;
import com.lorrorex.courser.threescreen.adapter.RightDanmakuAdapter;
import com.lorrorex.courser.threescreen.widget.ViewBinder;
import com.lorrorex.courser.threescreen.widget.ViewUpdater;
import com.lorrorex.im.model.LXIMImage;
import com.lorrorex.im.model.LXIMQuoted;

/**
 * Chat list in the center of the live room. It scrolls to new messages only while the user is at
 * the bottom, and otherwise shows the "go to unread" view. Views are looked up in onFinishInflate,
 * so the layout must contain centerRecyclerChat, message_totheend_container and iv_red_packet.
 */
public class ChatCenterView extends RelativeLayout implements View.OnClickListener{
    private Context context;
    /**
     * UI controls
     */
    private RecyclerView recyclerView;
    private ImageView redPacketView;
    /**
     * temp data
     */
    private long lastUpdateTime; // 初始化列表的时间。

    private RightDanmakuAdapter adapter;

    private LinearLayoutManager layoutManager;
    /**
     * 是否已滚动到最后一行
     */
    private boolean isAtBottom = true;
    /**
     *  未查看新消息标志。
     */
    private boolean hasUnreadMessages = false;
    /**
     * 滑动时最后可见列表的最下的index
     */
    private int lastVisiblePosition;
    private View totheEndContainer; // 查看未读消息，“去查看”View
    private NormalLive liveData;
    private ChatFragment.ChatFragmentRefreshListener chatBottomOperation;
    private ChatFragment.DanmakuSendListener chatCenterOperation;
    private RedPacketDialog redPacketListener;
    public ChatCenterView(Context context) {
        this(context, null);
    }

    public ChatCenterView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChatCenterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context=context;
    }

    @RequiresApi(api = 21)
    public ChatCenterView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    private void findViews() {
        recyclerView = (RecyclerView) findViewById(R.id.centerRecyclerChat);
        totheEndContainer = findViewById(R.id.message_totheend_container);
        redPacketView =(ImageView)findViewById(R.id.iv_red_packet) ;
        totheEndContainer.setOnClickListener(this);
        redPacketView.setOnClickListener(this);
    }

    /**
     * Runs once, from onFinishInflate. adapter is null until then, so setters that use adapter
     * without a check must only be called after inflation.
     */
    private void setupRecyclerView() {
        lastUpdateTime = System.currentTimeMillis();
        adapter = new RightDanmakuAdapter(getContext());
        // Line width is the screen width minus 60 px. For example, a 1080 px wide screen gives
        // 1020.
        adapter.setLineWidth(DisplayUtils.getDisplayPixelWidth(getContext()) - 60);
        layoutManager = new LinearLayoutManager(getContext(),LinearLayoutManager.VERTICAL,false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new EdgeSpacingDecoration((int) AppRes.getDimension(R.dimen.x20)));
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Bottom state is re-evaluated only when scrolling stops, so the flags do not
                // change mid-fling.
                if (newState ==RecyclerView.SCROLL_STATE_IDLE) {
                    RecyclerView.LayoutManager layoutManager = ChatCenterView.this.recyclerView.getLayoutManager();
                    if (!(layoutManager instanceof LinearLayoutManager)) return;
                    LinearLayoutManager llm = (LinearLayoutManager) layoutManager;
                    lastVisiblePosition = llm.findLastVisibleItemPosition();
                    // Any position above the last item marks the list as not at bottom with unread
                    // messages. Exactly the last item clears both flags and hides the unread view.
                    if (lastVisiblePosition < adapter.getItemCount() - 1) {
                        hasUnreadMessages = true;
                        isAtBottom = false;
                    } else if (lastVisiblePosition == adapter.getItemCount() - 1) {
                        hasUnreadMessages = false;
                        isAtBottom = true;
                        // 滚到最低端，隐藏“未读消息”View
                        totheEndContainer.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        // Every finger lift on the list notifies chatBottomOperation, including the end of a drag
        // scroll.
        recyclerView.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                int action = motionEvent.getAction();
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    if (chatBottomOperation != null) {
                        chatBottomOperation.onRefresh();
                    }
                }
                // Returns false so the RecyclerView still gets the touch and can scroll.
                return false;
            }
        });
    }

    /**
     * desc: 添加弹幕消息
     *
     * @param bean
     * @param danmakuComing 为 true 时滚动到底部
     */
    public void addMessage(NewDanmakuBean bean,boolean danmakuComing) {
        addMessageWithExtra(bean,danmakuComing,null);
    }

    /**
     * desc: 添加弹幕消息，并把消息和 extra 通知给 chatCenterOperation
     *
     * @param bean
     * @param danmakuComing 为 true 时滚动到底部
     * @param extra
     */
    public void addMessageWithExtra(NewDanmakuBean bean,boolean danmakuComing, String extra) {
        // The listener hears about the message before it is added to the list.
        if(chatCenterOperation != null){
            chatCenterOperation.onDanmakuSend(bean, extra);
        }
        adapter.addMessage(bean);
        if (danmakuComing){
            // Forces a jump to the newest item whatever the user was viewing. hasUnreadMessages is
            // left as it was.
            recyclerView.scrollToPosition(adapter.getItemCount() -1);
            totheEndContainer.setVisibility(View.GONE);
            isAtBottom = true;
        }
    }

    /**
     * desc: center添加一条信息然后进行调整recycle位置
     *
     * @param bean
     */
    public void appendMessage(NewDanmakuBean bean){
        // A null bean is dropped without touching the scroll state or the unread view.
        if(bean != null){
            adapter.addMessage(bean);
            if(!hasUnreadMessages){
                // 没有未读消息 直接滑动到最低端
                scrollToBottom(true);
                totheEndContainer.setVisibility(GONE);
            }else{
                // 有未读消息 显示“未读消息”View
                totheEndContainer.setVisibility(View.VISIBLE);
            }
            // This check overrides the visibility set just above, so the unread view's final state
            // depends only on isAtBottom. When hasUnreadMessages was false, scrollToBottom has
            // already set isAtBottom to true, so the view ends hidden.
            if(isAtBottom){
                totheEndContainer.setVisibility(View.GONE);
            }else{
                totheEndContainer.setVisibility(View.VISIBLE);
            }
        }
    }
    /**
     * desc:聊天窗口快速滚到最底部
     *@param atButton 为 false 时不滚动
     */
    public void scrollToBottom(boolean atButton) {
        // Does nothing when atButton is false or before setupRecyclerView has run. Otherwise it
        // clears both the bottom flag and the unread flag.
        if (atButton && recyclerView !=null&& adapter !=null) {
            recyclerView.scrollToPosition(adapter.getItemCount() - 1);
            totheEndContainer.setVisibility(View.GONE);
            isAtBottom = true;
            hasUnreadMessages = false;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.centerRecyclerChat:
                if(chatBottomOperation != null){
                    chatBottomOperation.onRefresh();
                }
                break;
            case R.id.message_totheend_container:
                // Jumps to the newest message. hasUnreadMessages keeps its value until the next
                // idle scroll state recalculates it.
                recyclerView.scrollToPosition(adapter.getItemCount() -1);
                totheEndContainer.setVisibility(View.GONE);
                isAtBottom = true;
                break;
            case R.id.iv_red_packet:
                // Returns early when ClickUtils rejects this tap as a repeat.
                if(!ClickUtils.preventRepeatedClick(view.getId())){
                    return;
                }
                if(!NetworkUtils.isConnected(context)){
                    ToastManager.getInstance().showToast(AppRes.getString(R.string.base_no_internet_available));
                    return;
                }
                // Reads liveData, so setData must have been called before the red packet is
                // tapped.
                RedPacketBaseBean redPacketBaseBean=new RedPacketBaseBean.Builder().liveRoomId(liveData.getLiveRoomId()).dialogWidth(R.dimen.x520).dialogHeight(R.dimen.y670).dialogViewStype(5).build();
                RedPacketDialogManager.getInstance().showDialog(context,redPacketBaseBean);
                break;
            default:
                break;
        }

    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // findViews must run first, because setupRecyclerView uses recyclerView.
        findViews();
        setupRecyclerView();
    }
    
    public void reset(){
        
    }
    
    /**
     * 设置是否竖屏显示
     *
     */
    public void setShowInPortrait(boolean showInPortrait) {
        // Valid only after onFinishInflate, because adapter is created there.
        adapter.setLargeMode(showInPortrait);
    }

    /**
     * 设置消息气泡字体大小
     * @param fontSize
     */
    public void setTextSize(@Px int fontSize){
        adapter.setFontSize(fontSize);
    }

    public void setOnMsgBubbleQuotedLongClickListener(ViewUpdater<LXIMQuoted> listener){
        adapter.setQuotedLongClickListener(listener);
    }
    /**
     * 设置图片点击事件监听
     * @param listener
     */
    public void setOnMsgBubbleImageClickListener(ViewBinder<LXIMImage> listener) {
        adapter.setPosterClickListener(listener);
    }
    public void setChatBottomOperation(ChatFragment.ChatFragmentRefreshListener chatBottomOperation2) {
        this.chatBottomOperation = chatBottomOperation2;
    }
    public void setChatCenterOperation(ChatFragment.DanmakuSendListener chatCenterOperation) {
        this.chatCenterOperation = chatCenterOperation;
    }
    public void setData(NormalLive liveData) {
        this.liveData = liveData;
        // Level badges are hidden only for lessons whose category equals "lure". A null category
        // shows them.
        adapter.setLevelVisible(!"lure".equals(liveData.getLessonCategory()));
    }
    public void setTeacherMsgFilter(boolean isTeacherOnly) {
        // Changing the filter always jumps to the newest message and hides the unread view.
        if (adapter != null) {
            adapter.setTeacherOnly(isTeacherOnly);
            recyclerView.scrollToPosition(adapter.getItemCount() - 1);
            totheEndContainer.setVisibility(View.GONE);
            isAtBottom = true;
        }
    }
}
