/*
 * Lists the replies of an evaluation. setData takes the bean's rep list, and bindReplies inflates
 * one EvaluateReplyItemView per entry into a vertical container and hands each item its reply. The
 * whole view is hidden when the list is null or empty.
 */
package com.lorrorex.courser.product.widget.assessment;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.lorrorex.base.util.DisplayUtils;
import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.product.PcatBean;

import java.util.List;

/**
 * 评价回复列表View
 */
public class EvaluateReplyView extends RelativeLayout {

    private PcatBean data;
    private List<PcatBean.RepBean> replies;
    private LayoutInflater inflater;
    private LinearLayout container;

    public EvaluateReplyView(Context context) {
        super(context);
    }

    public EvaluateReplyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EvaluateReplyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void inflateViews() {
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.view_evaluate_reply, this, false);
        addView(rootView);
        inflater = LayoutInflater.from(getContext());
        container = (LinearLayout) rootView.findViewById(R.id.evaluateReplaysContainer);
    }

    private void bindReplies() {

        // On an empty list the old item views are left in the container; only the view's
        // visibility changes.
        if (replies == null || replies.size() == 0) {
            setVisibility(GONE);
            return;
        }

        container.removeAllViews();
        for (int i = 0; i < replies.size(); i++) {
            PcatBean.RepBean tempItem = replies.get(i);
            // The item layout's root must be an EvaluateReplyItemView for this cast. It is
            // inflated without a parent, so its params are set below.
            EvaluateReplyItemView itemView = (EvaluateReplyItemView) inflater.inflate(R.layout.view_evaluate_reply_item, null);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // The first item gets a 12dp top margin and the others 14dp, and only the last adds
            // 12dp below. With three replies that is 12/0, 14/0 and 14/12 dp top/bottom, and a
            // single reply gets 12 on both sides.
            int top = i == 0 ? DisplayUtils.dpToPx(getContext(), 12) : DisplayUtils.dpToPx(getContext(), 14);
            int bottom = i == replies.size() - 1 ? DisplayUtils.dpToPx(getContext(), 12) : 0;
            params.setMargins(0, top, 0, bottom);
            itemView.setData(tempItem);
            container.addView(itemView, params);
        }
        setVisibility(VISIBLE);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        inflateViews();
    }

    public void setData(PcatBean data) {
        this.data = data;
        // Null data or a null rep list clears the held replies, which hides the view.
        replies = data != null ? data.rep : null;
        bindReplies();
    }
}
