/*
 * Renders the check-in card: a horizontal list of check-in items, a weekly day count and a reward
 * line with their numbers in a highlight color, plus a rule dialog and a share callback. initView
 * inflates the card, binds its views and fills it with zero counts and no items. Callers then set
 * the list, counts and rule text through setters that return the view for chaining. Item spacing
 * is recomputed from the list's measured width after each list change, and taps go through onClick
 * to the dialog or the listener.
 */
package com.lorrorex.courser.goldenbean.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.goldenbean.CheckInItem;
import com.lorrorex.courser.goldenbean.adapter.BeanMissionCheckInDetailAdapter;
import com.lorrorex.courser.main.view.EdgeSpacingDecoration;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BeanMissionCheckInView extends RelativeLayout {

    public static final String TAG = "BeanMissionCheckInView";

    private Unbinder unbinder;
    private Resources resources;
    /**
     * Built on the first tap and kept for later ones; only its rule text is refreshed each time.
     */
    private Dialog ruleDialog;
    /**
     * Null until setRuleText is called; while null, tapping the rule area shows nothing.
     */
    private String ruleText;
    /**
     * The decoration now on the list, kept so the next spacing update can remove it first.
     */
    private EdgeSpacingDecoration itemDecoration;
    private ShowShareClickListener shareClickListener;

    @BindView(R.id.rv_mission_check_in_detail)
    RecyclerView mCheckInDetailRv;
    @BindView(R.id.tv_mission_check_in_des)
    TextView mCheckInDesTv;
    @BindView(R.id.tv_check_in_days_weekly)
    TextView mCheckInCountWeekly;

    private BeanMissionCheckInDetailAdapter detailAdapter;

    public BeanMissionCheckInView(@NonNull Context context) {
        super(context);
        initView();
    }

    public BeanMissionCheckInView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        resources = getContext().getResources();
        LayoutInflater.from(getContext()).inflate(R.layout.view_bean_mission_check_in_card, this);
        unbinder = ButterKnife.bind(this);
        detailAdapter = new BeanMissionCheckInDetailAdapter();
        mCheckInDetailRv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        mCheckInDetailRv.setAdapter(detailAdapter);
        // Starts from zero counts and no items so the card shows placeholder values until real
        // data is set.
        setWeeklyCheckInDays(0);
        setCheckInList(null);
        setRewardDesc(0, 0);
    }

    // Spreads the remaining width of the list evenly as spacing between the items.
    private void updateItemSpacing(final int count) {
        // Delayed by 50 ms so the list has been laid out; before the first layout getWidth returns
        // 0, the spacing comes out negative and is skipped.
        mCheckInDetailRv.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Removing the old decoration first keeps repeated updates from stacking offsets.
                if (itemDecoration != null) {
                    mCheckInDetailRv.removeItemDecoration(itemDecoration);
                }

                int rvWidth = mCheckInDetailRv.getWidth();
                // Example: a 700-px list, an x84 dimension of 84 px and 7 items give (700 - 588) /
                // 6 = 18 px of spacing.
                int spacing = (int) ((rvWidth - resources.getDimension(R.dimen.x84) * count) / 6);
                // When the items already fill the width the spacing is zero or less, and the list
                // is left with no decoration at all since the old one was removed.
                if (spacing > 0) {
                    itemDecoration = new EdgeSpacingDecoration(spacing, 0);
                    mCheckInDetailRv.addItemDecoration(itemDecoration);
                    // Rebinds all items so the new offsets reach the views already on screen.
                    detailAdapter.notifyDataSetChanged();
                }
            }
        }, 50);
    }

    private void showRuleDialog() {

        if (ruleDialog == null) {
            ruleDialog = new Dialog(getContext(), R.style.Dialog);
            Window window = ruleDialog.getWindow();
            if (window != null) {
                window.setGravity(Gravity.CENTER);
                window.setBackgroundDrawableResource(R.color.transparent);
            }
            ruleDialog.setContentView(R.layout.dialog_bean_mission_check_in_rule);
            ruleDialog.findViewById(R.id.btn_check_in_close).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    ruleDialog.dismiss();
                }
            });
            ruleDialog.setCancelable(true);
        }
        // The dialog is created even without rule text, but it is only filled and shown once text
        // exists.
        if (ruleText != null) {
            TextView ruleTv = ruleDialog.findViewById(R.id.tv_check_in_rule);
            ruleTv.setText(ruleText);
            // Avoids calling show on a dialog that is already visible; its text is still updated.
            if (!ruleDialog.isShowing()) {
                ruleDialog.show();
            }
        }
    }

    public BeanMissionCheckInView setCheckInList(List<CheckInItem> checkInItems) {
        detailAdapter.setItems(checkInItems);
        // The count is read back from the adapter after setItems, so spacing follows what the
        // adapter actually holds.
        int count = detailAdapter.getItemCount();
        updateItemSpacing(count);
        return this;
    }

    /**
     * Every run of digits in the formatted text gets the highlight color; with days = 3 only the
     * "3" is colored, and a negative value leaves its minus sign uncolored.
     */
    public BeanMissionCheckInView setWeeklyCheckInDays(int days) {
        String title = String.format("本周累计签到%s天", days);
        Pattern pattern = Pattern.compile("[0-9]+");
        Matcher matcher = pattern.matcher(title);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(title);
        int start, end;
        while (matcher.find()) {
            start = matcher.start();
            end = matcher.end();
            spannableStringBuilder.setSpan(new ForegroundColorSpan(resources.getColor(R.color.cl_FF9F00)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        mCheckInCountWeekly.setText(spannableStringBuilder);
        return this;
    }

    /**
     * Both numbers are found and colored separately: 7 days and 100 coins give one span over "7"
     * and one over "100".
     */
    public BeanMissionCheckInView setRewardDesc(int checkInDays, int bean) {
        String title = String.format("连签 %s 天，共可获得 %s 金币奖励", checkInDays, bean);
        Pattern pattern = Pattern.compile("[0-9]+");
        Matcher matcher = pattern.matcher(title);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(title);
        int start, end;
        while (matcher.find()) {
            start = matcher.start();
            end = matcher.end();
            spannableStringBuilder.setSpan(new ForegroundColorSpan(resources.getColor(R.color.cl_FF9F00)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        mCheckInDesTv.setText(spannableStringBuilder);
        return this;
    }

    /**
     * Only stored; the text reaches the dialog the next time the rule area is tapped.
     */
    public BeanMissionCheckInView setRuleText(String ruleText) {
        this.ruleText = ruleText;
        return this;
    }

    @OnClick({R.id.tv_mission_check_in_show_pic, R.id.ll_mission_check_in_rule_container})
    public void onClick(View view) {
        int id = view.getId();
        // A tap on the rule area opens the dialog; a tap on the show-pic view reaches the share
        // listener only if one is set.
        if (id != R.id.ll_mission_check_in_rule_container) {
            if (id == R.id.tv_mission_check_in_show_pic) {
                if (shareClickListener != null) {
                    shareClickListener.onClick();
                }
            }
        } else {
            showRuleDialog();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Binding already happened in initView, so this only rebinds after a detach has released
        // it.
        if (unbinder == null) {
            unbinder = ButterKnife.bind(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Dismisses an open rule dialog so it does not stay on screen after the card leaves the
        // window.
        if (ruleDialog != null && ruleDialog.isShowing()) {
            ruleDialog.dismiss();
        }
        // The bound fields are released on detach and bound again on the next attach.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    public void setOnShowShareClickListener(ShowShareClickListener shareClickListener) {

        this.shareClickListener = shareClickListener;
    }

    /**
     * Callback for taps on the show-pic view, set through setOnShowShareClickListener.
     */
    public interface ShowShareClickListener {

        void onClick();
    }
}
