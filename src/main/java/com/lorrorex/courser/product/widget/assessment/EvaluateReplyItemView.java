/*
 * Shows one reply as a single line of name, separator and content, plus its date. setData stores
 * the reply and rebinds. A null reply hides the item, and any other reply makes it visible again.
 * The text views are looked up directly on this view, so they must already be its descendants when
 * onFinishInflate runs.
 */
package com.lorrorex.courser.product.widget.assessment;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import com.lorrorex.base.util.DateTimeUtils;
import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.product.PcatBean;

/**
 * 单条回复条目
 */
public class EvaluateReplyItemView extends LinearLayout {

    private PcatBean.RepBean reply;

    private TextView contentView;

    private TextView dateView;

    public EvaluateReplyItemView(Context context) {
        super(context);
    }

    public EvaluateReplyItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EvaluateReplyItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Unlike the other constructors, this one inflates the reply item layout into itself and adds
     * it as a child.
     */
    @RequiresApi(api = 21)
    public EvaluateReplyItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        View rootView = LayoutInflater.from(context).inflate(R.layout.view_evaluate_reply_item, this, false);
        addView(rootView);
    }

    private void inflateViews() {
        contentView = (TextView) findViewById(R.id.evaluateReplyItemContent);
        dateView = (TextView) findViewById(R.id.evaluateReplyItemDate);
    }

    private void bindData() {
        if (this.reply == null) {
            setVisibility(GONE);
            return;
        }
        String un = reply.rna;
        // An empty name falls back to a fixed default, so the colored span below always covers at
        // least one character.
        if (TextUtils.isEmpty(un)) {
            un = "小明";
        }

        StringBuilder sb = new StringBuilder();
        // A null rco becomes an empty string, so a reply with no content renders as just the name
        // and the separator.
        sb.append(un).append("：").append(reply.rco == null ? "" : reply.rco);


        // For a non-zero rtp, only the name part, from 0 to un.length(), is colored. For example,
        // a 2-character name colors characters 0 and 1 and leaves the separator and content plain.
        if (reply.rtp == 0) {
            contentView.setText(sb.toString());
        } else {
            int color = getResources().getColor(R.color.cl_ffff5546);
            SpannableString spannableString = new SpannableString(sb.toString());
            spannableString.setSpan(new ForegroundColorSpan(color), 0, un.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            contentView.setText(spannableString);
        }
        dateView.setText(DateTimeUtils.getYYMMDDStr(reply.rti));
        setVisibility(VISIBLE);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        inflateViews();
    }

    public void setData(PcatBean.RepBean reply) {
        this.reply = reply;
        bindData();
    }
}
