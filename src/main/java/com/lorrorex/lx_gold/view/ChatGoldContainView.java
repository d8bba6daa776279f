/*
 * Inflates a tab strip (a chat tab and a gold tab) above a content frame, plus a coin-animation
 * overlay. Tab child i in tabContainer is paired with content child i in contentContainer, so the
 * order of addContentView calls decides which content each tab shows. setCurrentIndex colors the
 * selected tab from the skin or from default colors, shows its content and hides the rest. setSkin
 * stores the skin and repaints the current index. The two setData overloads find the
 * GoldCoinRankView by a fixed content index, pass it the ranking, and end its refresh.
 */
package com.lorrorex.lx_gold.view;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorrorex.base.util.StringUtils;
import com.lorrorex.lx_gold.bean.AwardRank;
import com.lorrorex.lx_gold.bean.ClassAwardRank;
import com.lorrorex.lx_gold.bean.UserSkinBean;

import app.gold.module.R;

import java.util.List;

/**
 * 直播间聊天工具条
 * 包含聊天+打赏,排行框
 */
public class ChatGoldContainView extends FrameLayout {

    /**
     * These constants are compared with the tabType argument of setData and setLiveRoomData; any
     * other string takes the default branches.
     */
    public static final String TYPE_LURE = "lure";//引流
    public static final String TYPE_SIMPLE = "simple";//普通
    public static final String TYPE_HEAD_TEACHER = "head_teacher";//班主任

    private LinearLayout tabContainer;
    private FrameLayout contentContainer;
    private GoldCoinView goldCoinView;
    private OnTabClickListener tabClickListener;
    private UserSkinBean skin;
    private TextView goldTab;
    /**
     * Holds the selected tab so that setSkin can repaint it. It starts at 0, but no colors are
     * applied until setCurrentIndex or setSkin is called.
     */
    private int currentIndex = 0;


    public interface OnTabClickListener {
        void onTabClick(int index, View v);
    }

    public ChatGoldContainView(@NonNull Context context) {
        this(context, null);
    }

    public ChatGoldContainView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChatGoldContainView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * 初始化视图
     *
     * @param context context
     */
    private void initView(Context context) {
        // With attachToRoot true, the returned view is this container, so each lookup below
        // searches the inflated children.
        View chatTabView = LayoutInflater.from(context).inflate(R.layout.chat_gold_contain, this, true);
        tabContainer = (LinearLayout) chatTabView.findViewById(R.id.tabContain);
        TextView chatTab = (TextView) chatTabView.findViewById(R.id.chat_tab);
        goldTab = (TextView) chatTabView.findViewById(R.id.gold_tab);
        contentContainer = (FrameLayout) chatTabView.findViewById(R.id.frame_contain);
        goldCoinView = (GoldCoinView) chatTabView.findViewById(R.id.goldCoinView1);
        chatTab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicking the tab that is already selected skips the repaint, but the listener is
                // still told about the click.
                if (currentIndex != 0) {
                    setCurrentIndex(0);
                }
                if (tabClickListener != null) {
                    tabClickListener.onTabClick(0, v);
                }
            }
        });

        goldTab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (currentIndex != 1) {
                    setCurrentIndex(1);
                }
                if (tabClickListener != null) {
                    tabClickListener.onTabClick(1, v);
                }
            }
        });
    }


    /**
     * A view that already has a parent cannot be added again, so it is detached from its old
     * parent first. Each call appends, so the first view added is shown by tab 0 and the second by
     * tab 1.
     */
    public void addContentView(View view) {
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        contentContainer.addView(view, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    /**
     * 显示打赏金币动画
     */
    public void showCoinAnimation(final Spannable coinSpannable, boolean palySound) {
        // Passes keepVisible false and a null target, so after the light rotation the overlay
        // hides and reports gone instead of flying. isSimulate is false, so playSound is never
        // reached from this call.
        goldCoinView.show(false, false, false, GoldCoinView.DEFAULT_DURATION, coinSpannable, null, palySound);
    }

    /**
     * 设置当前显示索引
     */
    public void setCurrentIndex(int index) {
        // Both colors stay null when no skin is set, and then every tab falls back to the resource
        // colors.
        currentIndex = index;
        String textColor = null;
        String bgColor = null;

        if (tabContainer.getChildCount() > 0) {
            for (int i = 0; i < tabContainer.getChildCount(); i++) {
                // Every tab child is cast to TextView. The content child may be missing when fewer
                // content views than tabs were added, so it is null-checked below.
                TextView textView = (TextView) tabContainer.getChildAt(i);
                View view = contentContainer.getChildAt(i);

                if (i == index) {
                    if (skin != null) {
                        textColor = StringUtils.completeColor(skin.getCoinTopItemTextColor());
                        bgColor = StringUtils.completeColor(skin.getItemSelectedBGColor());
                    }
                    // An empty or null skin color falls back to the resource color. A non-empty
                    // value goes to Color.parseColor, which throws on a string it cannot parse.
                    textView.setTextColor(!TextUtils.isEmpty(textColor) ? Color.parseColor(textColor) : getResources().getColor(R.color.cl_ffffff));
                    textView.setBackgroundColor(!TextUtils.isEmpty(bgColor) ? Color.parseColor(bgColor) : getResources().getColor(R.color.cl_ff0082fe));
                    if (view != null) {
                        view.setVisibility(View.VISIBLE);
                    }

                } else {
                    if (skin != null) {
                        textColor = StringUtils.completeColor(skin.getCoinTopItemNoSelectTextColor());
                        bgColor = StringUtils.completeColor(skin.getItemNormalBGColor());
                    }
                    textView.setTextColor(!TextUtils.isEmpty(textColor) ? Color.parseColor(textColor) : getResources().getColor(R.color.cl_6a6a6a));
                    textView.setBackgroundColor(!TextUtils.isEmpty(bgColor) ? Color.parseColor(bgColor) : getResources().getColor(R.color.cl_f2f2f2));
                    if (view != null) {
                        view.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    /**
     * Refreshes a student ranking. It is skipped only when the viewer is self and the type is
     * lure; for example, isSelf false with lure still proceeds and uses content index 1.
     */
    public void setData(String tabType, boolean isSelf, List<AwardRank.DataBean> datas) {
        //引流标签且是自己时不刷新排行
        if (!isSelf || !TYPE_LURE.equals(tabType)) {
            View view;
            // Head-teacher rankings live in content slot 0; every other type uses slot 1.
            if (TextUtils.equals(tabType, TYPE_HEAD_TEACHER)) {
                view = contentContainer.getChildAt(0);
            } else {
                view = contentContainer.getChildAt(1);
            }
            // instanceof is also false for a missing child, so in that case the data is dropped
            // and finishRefresh is not called.
            if (view instanceof GoldCoinRankView) {
                GoldCoinRankView goldCoinRankRV = (GoldCoinRankView) view;
                if (datas != null && datas.size() > 0) {
                    // For the simple type, the gold tab shows the coin count of the first entry
                    // flagged as self; a coinNum of 30 gives "金币（30）". If no entry is flagged, the
                    // label is left unchanged.
                    if (TextUtils.equals(tabType, TYPE_SIMPLE)) {
                        for (AwardRank.DataBean dataBean : datas) {
                            if (dataBean.isStudentSelf()) {
                                goldTab.setText("金币（" + dataBean.getCoinNum() + "）");
                                break;
                            }
                        }
                    }
                    List<AwardRank.DataBean> rankBeans = datas;
                    //首条是排名不为第一的自己时去掉
                    if (!isSelf && rankBeans.size() > 1 && rankBeans.get(0).getRank() > 1 && rankBeans.get(0).isStudentSelf()) {
                        rankBeans = rankBeans.subList(1, rankBeans.size());
                    }
                    goldCoinRankRV.setData(isSelf, rankBeans);
                }
                //finish刷新
                goldCoinRankRV.finishRefresh();
            }
        }
    }

    public void setLiveRoomData(String tabType) {
        // Only the lure type changes anything. It hides the whole tab strip and the rank view in
        // slot 1, and no other call here makes them visible again.
        if (TYPE_LURE.equals(tabType)) {
            //隐藏打赏标签
            tabContainer.setVisibility(View.GONE);
            View childAt = contentContainer.getChildAt(1);
            if (childAt instanceof GoldCoinRankView) {
                childAt.setVisibility(View.GONE);
            }
        }
    }

    public void setOnTabClickListener(OnTabClickListener listener) {
        tabClickListener = listener;
    }

    public void setSkin(UserSkinBean skin) {
        this.skin = skin;
        // Repaints the current tab with the new skin colors. A null skin restores the default
        // colors.
        setCurrentIndex(currentIndex);
    }

    /**
     * 设置标签数组
     */
    public void setTabs(String[] tabNames) {
        // A null array hides the strip. Otherwise each tab child takes the name at its own index,
        // so the array needs at least as many entries as there are tabs or it throws
        // ArrayIndexOutOfBoundsException; extra names are ignored.
        if (tabNames == null) {
            tabContainer.setVisibility(GONE);
        } else if (tabContainer.getChildCount() > 0) {
            for (int i = 0; i < tabContainer.getChildCount(); i++) {
                TextView textView = (TextView) tabContainer.getChildAt(i);
                textView.setText(tabNames[i]);
            }
        }
    }

    /**
     * Class rankings always go to content slot 1, whatever the tab type. Null or empty data still
     * ends the refresh.
     */
    public void setData(boolean isSelf, List<ClassAwardRank.DataBean> datas) {
        View view = contentContainer.getChildAt(1);
        if (view instanceof GoldCoinRankView) {
            GoldCoinRankView goldCoinRankRV = (GoldCoinRankView) view;
            if (datas != null && datas.size() > 0) {
                goldCoinRankRV.setClassGoldData(isSelf, datas);
            }
            //finish刷新
            goldCoinRankRV.finishRefresh();
        }
    }
}
