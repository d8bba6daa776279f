/*
 * Lists a comment's replies vertically, one EvaluateReplyItemView per entry of data.rep. The view
 * is hidden when there are no replies. setData reads the reply list and rebuilds the container at
 * once. The container is created in onFinishInflate, so the view must be inflated from XML before
 * setData.
 */
package com.lorrorex.courser.productdetail.widget.evaluate;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.productdetail.EvaluateData;
import com.lorrorex.base.util.DisplayUtils;

import java.util.List;

/**
 * Desc 被回复展示的View
 */

public class EvaluateReplyView extends RelativeLayout {

  /**
   * Stored, but only its rep list is read.
   */
  private EvaluateData.Pcat data;
  private List<EvaluateData.Rep> replies;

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

  public EvaluateReplyView(Context context, AttributeSet attrs, int defStyleAttr,
      int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
  }

  @Override
  protected void onFinishInflate() {
    super.onFinishInflate();
    initView();
  }

  private void initView() {
    View root = LayoutInflater.from(getContext()).inflate(R.layout.view_evaluate_reply, this,
        false);
    addView(root);
    inflater = LayoutInflater.from(getContext());
    container = root.findViewById(R.id.evaluateReplaysContainer);
  }

  public void setData(EvaluateData.Pcat data) {
    this.data = data;
    // Null data or a null rep leaves no replies, so the view is hidden.
    if (data != null && data.rep != null) {
      replies = data.rep;
    } else {
      replies = null;
    }
    bindData();
  }

  private void bindData() {
    // Hiding does not clear the container, so the old reply views stay as hidden children.
    if (replies == null || replies.size() == 0) {
      this.setVisibility(View.GONE);
      return;
    }

    // Cleared before rebuilding, so binding again does not duplicate the rows.
    container.removeAllViews();
    for (int i = 0; i < replies.size(); i++) {
      EvaluateData.Rep rep = replies.get(i);
      // Inflated without a parent and cast, so the root of view_evaluate_reply_item_product must
      // be an EvaluateReplyItemView. The layout params are set explicitly below.
      EvaluateReplyItemView replyItemView = (EvaluateReplyItemView) inflater
          .inflate(R.layout.view_evaluate_reply_item_product, null);
      LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
          ViewGroup.LayoutParams.WRAP_CONTENT);
      // The first row gets a 12 dp top margin and later rows 14 dp; only the last row gets a 12 dp
      // bottom margin. For example, three replies give top/bottom margins of 12/0, 14/0 and 14/12,
      // and a single reply gets 12/12.
      lp.setMargins(0, i == 0 ? DisplayUtils.dpToPx(getContext(), 12) : DisplayUtils
          .dpToPx(getContext(), 14), 0, i == replies.size() - 1 ? DisplayUtils
          .dpToPx(getContext(), 12) : 0);

      // A null entry hides its own row, but the row is still added with its margins.
      replyItemView.setData(rep);
      container.addView(replyItemView, lp);
    }
    this.setVisibility(View.VISIBLE);
  }

}
