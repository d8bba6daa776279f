/*
 * Builds an emoji and gift picker entirely in code: a grid of icons fills the area above a 40dp
 * horizontal strip of packet tabs, and a delete button sits at the right just above that strip.
 * Packets are fetched from the server, and only those with at least one icon are kept. Each kept
 * packet gets one tab, and clicking a tab swaps in a new grid adapter for that packet. Icon taps
 * and delete taps go to the registered EmotionClickListener, tagged "emoji" or "gift" by the kind
 * of adapter that is showing.
 */
package com.lorrorex.courser.threescreen.widget.emoji;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.net.request.BaseRequest;
import com.lorrorex.base.adapter.pager.HeaderFooterAdapter;
import com.lorrorex.base.api.ApiEndpoints;
import com.lorrorex.base.callback2.BaseDataV2Callback;
import com.lorrorex.base.callback2.GetRequest;
import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.live.EmojiIconType;
import com.lorrorex.courser.bean.live.EmotionIconResult;
import com.lorrorex.courser.bean.live.EmotionalIconEntry;
import com.lorrorex.courser.common.util.IconLoader;
import com.lorrorex.lx_gold.bean.KeyBoardSkin;

import java.util.ArrayList;
import java.util.List;

public class EmotionView extends RelativeLayout implements View.OnClickListener, HeaderFooterAdapter.OnItemClickListener<EmotionalIconEntry> {

    private static final String TAG = "EmotionView";

    /**
     * Columns in the icon grid, used for both packet kinds.
     */
    private static final int SPAN_COUNT = 8;

    /**
     * Holds only packets whose emojiInfoList is non-empty, in server order. Position i here
     * matches tab child i in tabLayout, which onClick depends on.
     */
    private final List<EmotionIconResult.DataBean> dataList = new ArrayList<>();

    private BaseRequest<EmotionIconResult> emotionRequest;
    private RecyclerView recyclerView;
    private LinearLayout tabLayout;
    private HeaderFooterAdapter<EmotionalIconEntry> adapter;
    private GridLayoutManager gridLayoutManager;
    private ImageView deleteButton;

    private EmotionClickListener clickListener;

    /**
     * Index of the highlighted tab. It starts at 0 because refreshView first shows packet 0 and
     * addTabs highlights tab 0.
     */
    private int selectedIndex = 0;
    private int checkedColor;
    private int uncheckedColor;

    public EmotionView(Context context) {
        this(context, null);
    }

    public EmotionView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        checkedColor = getContext().getResources().getColor(R.color.cl_ff1d1d1f);
        // Unselected tabs get this color, which stays 0 until setSkin replaces it.
        uncheckedColor = 0;
        initViews();
        // dataList is always empty at this point, so loadData always starts a network request from
        // the constructor.
        loadData();
    }


    private void initViews() {
        RelativeLayout relativeLayout = new RelativeLayout(getContext());
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        relativeLayout.setLayoutParams(layoutParams);
        addView(relativeLayout);

        //表情面板
        recyclerView = new RecyclerView(getContext());
        RelativeLayout.LayoutParams recyclerViewLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        // The bottom margin equals the 40dp height of the tab strip, so the grid ends where the
        // tabs begin.
        recyclerViewLayoutParams.bottomMargin = com.scwang.smartrefresh.layout.util.DensityUtil.dp2px(40);
        relativeLayout.addView(recyclerView, recyclerViewLayoutParams);

        //表情标签
        HorizontalScrollView tabScrollView = new HorizontalScrollView(getContext());
        tabScrollView.setHorizontalScrollBarEnabled(false);
        // The scroll view needs an id so that the delete button can be laid out ABOVE it.
        int tabScrollViewId = generateViewId();
        tabScrollView.setId(tabScrollViewId);
        RelativeLayout.LayoutParams scrollViewParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                com.scwang.smartrefresh.layout.util.DensityUtil.dp2px(40));
        scrollViewParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        relativeLayout.addView(tabScrollView, scrollViewParams);

        tabLayout = new LinearLayout(getContext());
        tabLayout.setOrientation(LinearLayout.HORIZONTAL);
        tabLayout.setBackgroundColor(getContext().getResources().getColor(R.color.cl_ff36393b));
        RelativeLayout.LayoutParams tabParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        tabParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        tabScrollView.addView(tabLayout, tabParams);


        deleteButton = new ImageView(getContext());
        int iconSize = com.scwang.smartrefresh.layout.util.DensityUtil.dp2px(30f);
        RelativeLayout.LayoutParams deleteParams = new RelativeLayout.LayoutParams(iconSize, iconSize);
        // This rule refers to tabScrollViewId, so it only works because the id was set before the
        // view was added.
        deleteParams.addRule(RelativeLayout.ABOVE, tabScrollViewId);
        deleteParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        deleteParams.rightMargin = com.scwang.smartrefresh.layout.util.DensityUtil.dp2px(23f);
        deleteParams.bottomMargin = com.scwang.smartrefresh.layout.util.DensityUtil.dp2px(10f);
        deleteButton.setImageResource(R.drawable.delete_normal);
        deleteButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A delete tap with no listener registered does nothing.
                if (clickListener != null) {
                    clickListener.onDeleteClick();
                }
            }
        });
        relativeLayout.addView(deleteButton, deleteParams);
    }

    /**
     * Replaces dataList with the packets that have icons, keeping their order. For example, with
     * three packets where the second has an empty list, dataList ends up as the first and third,
     * and they become tabs 0 and 1. A null argument leaves dataList unchanged.
     */
    private void filterValidData(List<EmotionIconResult.DataBean> data) {
        if (data != null) {
            dataList.clear();
            for (int i = 0, weight = data.size(); i < weight; i++) {
                List<EmotionalIconEntry> infoList = data.get(i).emojiInfoList;
                if (infoList != null && infoList.size() > 0) {
                    dataList.add(data.get(i));
                }
            }
        }
    }

    private void requestEmotionData() {
        // The request is tagged with TAG and kept in emotionRequest so that onDetachedFromWindow
        // can cancel it.
        emotionRequest = new GetRequest<EmotionIconResult>(ApiEndpoints.packetUserListUrl, EmotionIconResult.class).
                setTag(TAG)
                .execute(new BaseDataV2Callback<EmotionIconResult>() {
                    @Override
                    public void onSuccess(EmotionIconResult response) {
                        // The view is rebuilt only for a successful response with data. Any other
                        // reply leaves the panel empty.
                        if (response != null && response.isSucceed() && response.getData() != null) {
                            List<EmotionIconResult.DataBean> data = response.getData();
                            filterValidData(data);
                            refreshView();
                        }
                    }

                    // This is left empty, so only a live network reply fills the panel.
                    @Override
                    public void onCacheSuccess(EmotionIconResult response) {

                    }
                });
    }

    /**
     * Adds one tab per entry in dataList. Each tab is 97dp wide, fills the strip's height and has
     * 6.5dp padding above and below. Every tab uses this view as its click listener.
     */
    private void addTabs() {
        for (int i = 0, weight = dataList.size(); i < weight; i++) {
            ImageView tab = new ImageView(getContext());
            tab.setOnClickListener(this);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(com.scwang.smartrefresh.layout.util.DensityUtil.dp2px(97f), RelativeLayout.LayoutParams.MATCH_PARENT);
            params.gravity = Gravity.CENTER;
            tab.setPadding(0, com.scwang.smartrefresh.layout.util.DensityUtil.dp2px(6.5f), 0, com.scwang.smartrefresh.layout.util.DensityUtil.dp2px(6.5f));
            // A tab whose packet has no emojiPacketIcon is still added, but without an image.
            if (dataList.get(i) != null && !TextUtils.isEmpty(dataList.get(i).emojiPacketIcon)) {
                IconLoader.loadImage(tab, dataList.get(i).emojiPacketIcon);
            }
            tabLayout.addView(tab, params);
        }
        // Child 0 exists here because refreshView only calls addTabs when dataList is non-empty.
        // Highlighting it matches the packet 0 that refreshView just showed.
        View childAt = tabLayout.getChildAt(0);
        childAt.setBackgroundColor(checkedColor);
    }

    private void loadData() {
        // If data is already present, the panel is redrawn from it instead of being fetched again.
        if (dataList.isEmpty()) {
            requestEmotionData();
        } else {
            refreshView();
        }
    }

    /**
     * Replaces the grid's layout manager and adapter each time a packet is shown. The packet's
     * type string decides the adapter, and that adapter class later decides the type reported by
     * onItemClick.
     */
    private void showPacket(EmotionIconResult.DataBean dataBean) {
        String type = dataBean.type;
        // Emoji packets show the delete button and add a 50dp empty footer after the last row of
        // icons.
        if ("emoji".equals(type)) {
            deleteButton.setVisibility(VISIBLE);
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), SPAN_COUNT));
            adapter = new EmojiAdapter();
            View footerView = new View(getContext());
            RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, com.scwang.smartrefresh.layout.util.DensityUtil.dp2px(50));
            footerView.setLayoutParams(lp);
            adapter.setFooterView(footerView);
        }

        // Gift packets hide the delete button and get no footer.
        if ("gift".equals(type)) {
            deleteButton.setVisibility(GONE);
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), SPAN_COUNT));
            adapter = new EmotionalIconAdapter();
        }

        // The listener is attached to the new adapter before it is installed and filled with
        // items.
        adapter.setOnItemClickListener(EmotionView.this);

        recyclerView.setAdapter(adapter);
        adapter.setItems(dataBean.emojiInfoList);
    }

    @Override
    public void onItemClick(View view, int position, EmotionalIconEntry entry) {
        // The reported type comes from the adapter's class, not from the packet's type string.
        // Both branches pass the entry's assetPath and emotion code.
        if (adapter instanceof EmojiAdapter) {
            if (clickListener != null) {
                clickListener.onEmotionClick("emoji", entry.assetPath, entry.getEmotionCode());
            }
        }

        if (adapter instanceof EmotionalIconAdapter) {
            if (clickListener != null) {
                clickListener.onEmotionClick("gift", entry.assetPath, entry.getEmotionCode());
            }
        }
    }

    /**
     * Shows the first packet and builds the tab strip. With no data, nothing changes.
     */
    public void refreshView() {
        if (dataList.size() > 0) {
            showPacket(dataList.get(0));
            addTabs();
        }
    }

    @Override
    public void onClick(View view) {
        // The tab's position in the strip is used as the index into dataList, which relies on both
        // being built in the same order.
        int index = tabLayout.indexOfChild(view);
        // Tapping the tab that is already selected does nothing, so the grid is not rebuilt.
        if (index == selectedIndex) {
            return;
        }

        showPacket(dataList.get(index));

        // Repaints every tab: the tapped one gets checkedColor and all others get uncheckedColor.
        // selectedIndex is updated when the loop reaches the tapped tab.
        for (int i = 0, count = tabLayout.getChildCount(); i < count; i++) {
            View child = tabLayout.getChildAt(i);
            if (view == child) {
                selectedIndex = index;
                child.setBackgroundColor(checkedColor);
            } else {
                child.setBackgroundColor(uncheckedColor);
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Any pending packet request is cancelled when the view leaves the window, before the
        // superclass handles the detach.
        if (emotionRequest != null) {
            emotionRequest.cancel();
        }
        super.onDetachedFromWindow();
    }

    public void setOnEmotionClickListener(EmotionClickListener listener) {
        this.clickListener = listener;
    }

    public interface EmotionClickListener {
        /**
         * 点击小表情
         */
        void onEmotionClick(@EmojiIconType String type, String assetPath, String code);

        /**
         * 删除按钮回调
         */
        void onDeleteClick();
    }

    /**
     * Applies a keyboard skin. Both tab colors are parsed with Color.parseColor, and the
     * background image is loaded onto this view. A null skin is ignored.
     */
    public void setSkin(KeyBoardSkin.EmotionBoardSkin skin) {
        if (skin != null) {
            checkedColor = Color.parseColor(skin.tabCheckedColor);
            uncheckedColor = Color.parseColor(skin.tabUnCheckedColor);
            IconLoader.loadBackground(this, skin.backgroundImage);
            if (tabLayout != null) {
                // The strip's background takes the unchecked color, then the tab at selectedIndex
                // is repainted with the checked color so the current selection stays visible.
                tabLayout.setBackgroundColor(uncheckedColor);
                View childAt = tabLayout.getChildAt(selectedIndex);
                if (childAt != null) {
                    childAt.setBackgroundColor(checkedColor);
                }
            }
        }
    }
}
