/*
 * Header for the credit page. It inflates its layout into itself, finds the child views once, and
 * lets setData fill them from one credit response. setData loads the background and level icon
 * images, shows the records block only when there are records, and passes the upgrade progress to
 * the level view and the rank data to the rank view. The more link opens the credit dynamic page.
 */
package com.lorrorex.courser.my.credit.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.my.credit.CreditResponse;
import com.lorrorex.courser.bean.my.credit.DailyCreditRecord;
import com.lorrorex.courser.common.util.ActivityNavigator;
import com.lorrorex.courser.common.util.IconLoader;

import java.util.List;

public class MyCreditHeaderView extends LinearLayout {
    private AppCompatImageView backgroundView;
    private AppCompatImageView levelIconView;
    private CreditLevelView levelView;
    private RankView rankView;
    private LinearLayout recordsContainer;

    public MyCreditHeaderView(Context context) {
        this(context, null);
    }

    public MyCreditHeaderView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.header_my_credit, this);
        initViews();
    }

    private void initViews() {
        backgroundView = findViewById(R.id.iv_background);
        levelIconView = findViewById(R.id.iv_level);
        levelView = findViewById(R.id.levelView);
        rankView = findViewById(R.id.rankView);
        recordsContainer = findViewById(R.id.ll_credit_records);
        // Opens the credit dynamic page through ActivityNavigator, using this view's context.
        findViewById(R.id.tv_more).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityNavigator.openCreditDynamic(getContext());
            }
        });
    }

    public void setData(CreditResponse.Credit credit) {
        // A null credit leaves every child view as it was.
        if (credit == null) {
            return;
        }
        List<DailyCreditRecord> records = credit.dailyCreditRecords;
        // This hides the records container when there are no records and shows it otherwise.
        recordsContainer.setVisibility(records == null || records.isEmpty() ? GONE : VISIBLE);
        IconLoader.load(backgroundView, credit.creditLevelBackgroundNew);
        IconLoader.load(levelIconView, credit.creditLevelIconNew);

        // These null checks let the header work with a layout that lacks either child.
        if (levelView != null) {
            levelView.setData(credit.upgradeProgress);
        }
        if (rankView != null) {
            rankView.setData(credit.studyRank);
        }
    }

}
