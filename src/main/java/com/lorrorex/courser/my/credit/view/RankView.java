/*
 * Shows a titled ranking list. setData sets the title, then rebuilds one row per rank item in the
 * container. Each row is an ItemView showing a name, the points with a 分 suffix and the rank with
 * a 名 suffix. The rank text takes a colour and icon chosen by the trend.
 */
package com.lorrorex.courser.my.credit.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.lorrorex.base.util.ViewUtils;
import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.my.credit.CreditResponse;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.util.List;

public class RankView extends LinearLayout {
    private TextView titleView;
    private LinearLayout itemContainer;

    public RankView(Context context) {
        this(context, null);
    }

    public RankView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.rank_view, this);
        titleView = findViewById(R.id.tv_title);
        itemContainer = findViewById(R.id.ll_container);
    }

    public void setData(CreditResponse.Credit.StudyRank studyRank) {
        // A null rank leaves the title and rows unchanged.
        if (studyRank == null)
            return;
        ViewUtils.setText(titleView, studyRank.title);
        List<CreditResponse.Credit.StudyRank.RankItem> items = studyRank.rankItems;
        // The title is already updated here, so a null or empty list keeps whatever rows were
        // shown before.
        if (items == null || items.size() <= 0)
            return;
        bindItems(items);
    }

    private void bindItems(List<CreditResponse.Credit.StudyRank.RankItem> items) {
        // Rows are rebuilt from scratch on each call, so repeated calls do not pile up.
        itemContainer.removeAllViews();
        for (int i = 0; i < items.size(); i++) {
            CreditResponse.Credit.StudyRank.RankItem item = items.get(i);
            ItemView itemView = new ItemView(getContext());
            itemView.bindItem(item.itemName, item.creditPoint, item.rank, item.trend, item.showTrend);
            LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Every row but the first gets a 10dp top margin, which spaces the rows with no gap
            // above the first.
            if (i != 0)
                params.topMargin = DensityUtil.dp2px(10f);
            itemContainer.addView(itemView, params);
        }
    }

    /**
     * One ranking row inflated from its own layout; being a static nested class, it holds no
     * reference to the outer RankView.
     */
    private static class ItemView extends RelativeLayout {
        private TextView itemNameView;
        private TextView creditPointView;
        private TextView rankView;
        /**
         * Matched by exact, case-sensitive comparison in bindItem's switch.
         */
        private static final String TREND_UP = "up";
        private static final String TREND_EVEN = "even";
        private static final String TREND_DOWN = "down";
        private static final String TREND_NONE = "none";

        public ItemView(Context context) {
            this(context, null);
        }

        public ItemView(Context context, AttributeSet attrs) {
            super(context, attrs);
            LayoutInflater.from(context).inflate(R.layout.rank_item_view, this);
            itemNameView = findViewById(R.id.tv_itemName);
            creditPointView = findViewById(R.id.tv_creditPoint);
            rankView = findViewById(R.id.tv_rank);
        }

        /**
         * showTrend false or a null trend gives the "none" style. Strings other than the four
         * constants leave the colour and icon unchanged.
         */
        public void bindItem(String itemName, long creditPoint, long rank, String trend, boolean showTrend) {
            ViewUtils.setText(itemNameView, itemName);
            // Numbers are shown as given, with 分 after the points and 名 after the rank.
            ViewUtils.setText(creditPointView, creditPoint + "分");
            ViewUtils.setText(rankView, rank + "名");
            if (!showTrend || trend == null) {
                trend = TREND_NONE;
            }
            // Up, even and down put an icon to the right of the rank text, and none removes it;
            // each case also sets the text colour.
            switch (trend) {
                case TREND_UP:
                    rankView.setTextColor(getResources().getColor(R.color.cl_ff0082fe));
                    Drawable drawable = getResources().getDrawable(R.drawable.mine_credit_icon_up);
                    rankView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                    break;
                case TREND_EVEN:
                    rankView.setTextColor(getResources().getColor(R.color.cl_FF888888));
                    drawable = getResources().getDrawable(R.drawable.mine_credit_icon_fixed);
                    rankView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                    break;
                case TREND_DOWN:
                    drawable = getResources().getDrawable(R.drawable.mine_credit_icon_down);
                    rankView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                    rankView.setTextColor(getResources().getColor(R.color.cl_FFFF4641));
                    break;
                case TREND_NONE:
                    rankView.setTextColor(getResources().getColor(R.color.cl_FF888888));
                    rankView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    break;
            }
        }
    }
}
