/*
 * Gift picker in which one GiftAdapter feeds both a vertical and a horizontal GridView, and
 * setData shows only the grid that matches the orientation. Selections are reported through the
 * owner's Handler as MSG_GIFT_SELECTED carrying the gift. A tap also sends a second message, with
 * what 2, carrying the tapped cell view. setHandler should be called before any tap, since
 * onItemClick uses the handler directly, and before setData, which skips the default selection
 * without a handler. setTeacher then checks recent free-gift sends in SessionState and turns on
 * adapter animations for matching gifts.
 */
package com.lorrorex.courser.chat.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.RelativeLayout;

import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.chat.GiftAnimationData;
import com.lorrorex.courser.bean.git.GiftData;
import com.lorrorex.courser.chat.adapter.GiftAdapter;
import com.lorrorex.courser.session.SessionState;

import java.util.ArrayList;
import java.util.List;

/**
 * desc:礼物view
 */
public class GiftView extends RelativeLayout implements AdapterView.OnItemClickListener{
    /**
     * The what value of the message sent when a gift becomes selected; its obj is the
     * GiftData.Rpbd.
     */
    public static final int MSG_GIFT_SELECTED = 1;
    /**
     * 礼物数据
     */
    private List<GiftData.Rpbd> gifts;
    /**
     * 当前设置的礼物数据
     */
    private List<GiftData.Rpbd> currentGifts;
    /**
     * 动画输出时间
     */
    private int animationTime;
    /**
     * Age limit in milliseconds (60,000) within which a send still produces an animation.
     */
    private long animationWindow = 60*1000;

    /**
     * Chooses which grid getFirstItemView reads.
     */
    private boolean isVertical;

    /**
     * Reused list handed to the adapter, cleared at the start of each setTeacher call.
     */
    private List<GiftAnimationData> animationData;
    /**
     * UI控件
     */
    private GridView verticalGridView,horizontalGridView;
    /**
     * Adapter
     */
    private GiftAdapter giftAdapter;
    /**
     * 回调
     */
    private Handler handler;

    public GiftView(Context context) {
        super(context);
        initView();
    }

    public GiftView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public GiftView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * 初始化
     */
    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_giftview, this);
        verticalGridView = (GridView)findViewById(R.id.gridview_gift);
        horizontalGridView = (GridView)findViewById(R.id.giftview_horizontal_gridview_gift);
        giftAdapter = new GiftAdapter(getContext());
        // Both grids share one adapter, so selection and animation state carry over when the
        // orientation changes.
        verticalGridView.setAdapter(giftAdapter);
        verticalGridView.setOnItemClickListener(this);

        horizontalGridView.setAdapter(giftAdapter);
        horizontalGridView.setOnItemClickListener(this);
        animationData = new ArrayList<GiftAnimationData>();
    }

    /**
     * 获取第一个礼物Item
     * @return
     */
    public View getFirstItemView() {
        // Returns the first child currently laid out, which is null while the grid has no
        // children.
        if (isVertical) {
            return verticalGridView.getChildAt(0);
        }
        return horizontalGridView.getChildAt(0);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes gifts, the same list that setData gave the adapter.
        Message message = handler.obtainMessage();
        message.what = MSG_GIFT_SELECTED;
        message.obj = gifts.get(position);
        handler.sendMessage(message);
        /**
         * 设置Select Sign
         */
        giftAdapter.setSelectedIndex(position);
        Message viewMessage = handler.obtainMessage();
        // Sent after the selection message, so the owner receives the gift first and then the
        // tapped cell view.
        viewMessage.what = 2;
        viewMessage.obj = view;
        handler.sendMessage(viewMessage);
    }

    /**
     * desc:设置礼物数据
     */
    public void setData(List<GiftData.Rpbd> data, boolean isVertical) {
        this.isVertical = isVertical;
        currentGifts = data;
        
        verticalGridView.setVisibility(isVertical ? VISIBLE : GONE);
        horizontalGridView.setVisibility(isVertical ? GONE : VISIBLE);
        this.gifts = data;
        // Selects the first gift by default, before the adapter gets the data. No message is sent
        // if the handler is unset or the list is null or empty.
        if (handler !=null && gifts !=null && gifts.size() > 0){
                Message message = handler.obtainMessage();
                message.what = MSG_GIFT_SELECTED;
                message.obj = gifts.get(0);
                handler.sendMessage(message);
        }
        giftAdapter.setGifts(data);
    }

    /**
     * desc:默认选中第一个礼物
     *
     * @param position
     */
    public void setFirstClick(int position){
        // Re-sends the selection of the first gift and moves the adapter's marker to it, under the
        // same handler and list checks as setData.
        if (handler != null && gifts != null && gifts.size() > 0) {
            Message message = handler.obtainMessage();
            message.what = MSG_GIFT_SELECTED;
            message.obj = gifts.get(0);
            handler.sendMessage(message);
            /**
             * 设置Select Sign
             */
            giftAdapter.setSelectedIndex(0);
        }
    }

    /**
     * desc: 设置横向 grid view 的列数
     */
    public void setGridViewNumColumns(int rows){
        // Only the horizontal grid is changed; the vertical grid keeps its own column setting.
        if(horizontalGridView!=null){
            horizontalGridView.setNumColumns(rows);
        }
    }
    /**
     * 设置handler
     * 
     * @param handler
     */
    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    /**
     * desc:主播变化，礼物动画变化
     */
    public void setTeacher(long productId, long teacherID) {
        // Read once, so every entry is measured against the same instant.
        long currentTime = System.currentTimeMillis();
        animationData.clear();
        // A productId of zero or less leaves animationData empty.
        if (productId >0) {
            List<SendFreeGiftInfo> list = SessionState.getInstance().getChatWidgets();
            if(list!=null && list.size()>0) {
                for (SendFreeGiftInfo sendFreeGiftInfo : list) {
                    // Only entries for this product count, and their age since getSendFreeGiftTime
                    // must be positive and under animationWindow. Example: a gift sent 15,000 ms
                    // ago gives animationTime 15000 and passes, while one sent 70,000 ms ago
                    // fails.
                    if (sendFreeGiftInfo.getProductId() == productId) {
                        //动画时间
                        animationTime = (int) (currentTime - sendFreeGiftInfo.getSendFreeGiftTime());
                        //赠送时间在动画时长以内
                        if ((currentTime > sendFreeGiftInfo.getSendFreeGiftTime() && currentTime - sendFreeGiftInfo.getSendFreeGiftTime() < animationWindow)
                                && (gifts != null && gifts.size() > 0)) {
                            //然后再看下列表中是否有这个礼物,有的话才显示哪个礼物的动画
                            //然后显示这个动画
                            for (GiftData.Rpbd giftData : gifts) {
                                // Each gift whose gftid equals the entry's getTeacherId gets an
                                // animation record holding that id and the age. The whole list is
                                // handed to the adapter again after each addition.
                                if (giftData.gftid == sendFreeGiftInfo.getTeacherId()) {
                                    GiftAnimationData giftAnimationData1 = new GiftAnimationData();
                                    giftAnimationData1.productId = sendFreeGiftInfo.getTeacherId();
                                    giftAnimationData1.animationTime = animationTime;
                                    animationData.add(giftAnimationData1);
                                    giftAdapter.setAnimations(true, animationData);
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
