/*
 * Shows a gold ranking list in a RecyclerView inside a SmartRefreshLayout, with a skinnable
 * background image. It holds two adapters, one for student rankings and one for class rankings,
 * and whichever setData variant is called last installs its adapter. Pull-to-refresh, load-more
 * and overscroll are switched off at init, and nothing in this class switches them back on.
 * onRefresh only forwards to an OnGoldRankRefreshListener, and finishRefresh ends the refresh
 * state.
 */
package com.lorrorex.lx_gold.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrorex.base.adapter.pager.HeaderFooterAdapter;
import com.lorrorex.lx_gold.bean.AwardRank;
import com.lorrorex.lx_gold.bean.ClassAwardRank;
import com.lorrorex.lx_gold.bean.UserSkinBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import app.gold.module.R;
import app.gold.rank.ClassAwardRankAdapter;
import app.gold.rank.StudentAwardRankAdapter;

import java.util.List;

/**
 * 金币的排行榜,用于Tab展示
 */

public class GoldCoinRankView extends FrameLayout implements OnRefreshListener {
    //班主任
    private static final String TYPE_HEAD_TEACHER = "head_teacher";

    public interface OnGoldRankRefreshListener {
        void onRefresh();
    }

    private SmartRefreshLayout refreshLayout;
    private ImageView rankBg;
    private TextView promoteText;
    private RecyclerView recyclerView;
    private StudentAwardRankAdapter rankAdapter;
    private OnGoldRankRefreshListener refreshListener;
    private ClassAwardRankAdapter classAdapter;

    public GoldCoinRankView(Context context) {
        this(context, null);
    }

    public GoldCoinRankView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GoldCoinRankView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_gold_coin_rank, this, true);
        rankBg = (ImageView) view.findViewById(R.id.rankBg);
        refreshLayout = (SmartRefreshLayout) view.findViewById(R.id.smartRefreshLayout);
        // The promote text is looked up inside the refresh layout, not at the root of the inflated
        // view.
        promoteText = (TextView) refreshLayout.findViewById(R.id.promote);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableOverScrollDrag(false);
        refreshLayout.setOnRefreshListener(this);
        rankAdapter = new StudentAwardRankAdapter();
        classAdapter = new ClassAwardRankAdapter();
        // Both item click listeners have empty bodies, so tapping a row has no effect.
        rankAdapter.setOnItemClickListener(new HeaderFooterAdapter.OnItemClickListener<AwardRank.DataBean>() {
            @Override
            public void onItemClick(View v, int pos, AwardRank.DataBean item) {

            }
        });

        classAdapter.setOnItemClickListener(new HeaderFooterAdapter.OnItemClickListener<ClassAwardRank.DataBean>() {
            @Override
            public void onItemClick(View v, int pos, ClassAwardRank.DataBean item) {

            }
        });
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        if (refreshListener != null) {
            refreshListener.onRefresh();
        }
    }

    /**
     * 刷新完成
     */
    public void finishRefresh() {
        refreshLayout.finishRefresh();
    }

    /**
     * 班级排行
     */
    public void setClassGoldData(boolean isSelf, List<ClassAwardRank.DataBean> datas) {
        // Null or empty data changes nothing, so the previous adapter and rows stay on screen.
        if (datas != null && datas.size() > 0) {
            recyclerView.setAdapter(classAdapter);
            classAdapter.setSelfHighlight(isSelf);
            classAdapter.setItems(datas);
        }
    }

    public void setData(boolean isSelf, List<AwardRank.DataBean> datas) {
        if (datas != null && datas.size() > 0) {
            recyclerView.setAdapter(rankAdapter);
            // The promote text shows when the list has exactly one entry and hides when it has
            // more; for example, 1 entry makes it visible and 3 entries hide it. An empty list
            // also shows it, but keeps the previous adapter's rows.
            promoteText.setVisibility(datas.size() > 1 ? GONE : VISIBLE);
            rankAdapter.setSelfHighlight(isSelf);
            rankAdapter.setItems(datas);
        } else {
            promoteText.setVisibility(VISIBLE);
        }
    }

    public void setOnGoldRankRefreshListener(OnGoldRankRefreshListener listener) {
        refreshListener = listener;
    }

    public void setSkin(String tabType, UserSkinBean skinBean) {
        if (skinBean != null) {
            // Glide loads the rank background image for the head-teacher type and the coin
            // background image for any other type. A null skin keeps the current image and adapter
            // skins.
            com.bumptech.glide.Glide.with(getContext()).load(TextUtils.equals(tabType, TYPE_HEAD_TEACHER) ?
                    skinBean.getRankBGImage() : skinBean.getCoinTBGImage()).into(rankBg);
            // Both adapters get the skin, so switching between student and class data keeps the
            // same styling.
            rankAdapter.setUserSkin(skinBean);
            classAdapter.setUserSkin(skinBean);
        }
    }
}
