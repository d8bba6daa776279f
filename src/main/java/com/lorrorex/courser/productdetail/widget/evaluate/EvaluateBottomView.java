/*
 * Shows the bottom title line of an evaluation item, built from data.cna through the
 * evaluateBottomTitle format string. Its child is inflated in onFinishInflate, so the view must
 * come from XML before setData is called. setShowBottomTitle must come before setData, because
 * visibility is applied only when the title is updated.
 */
package com.lorrorex.courser.productdetail.widget.evaluate;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.productdetail.EvaluateData;

/**
 * Desc 评论列表Item底部View
 */

public class EvaluateBottomView extends RelativeLayout {

  private EvaluateData.Pcat data;
  private TextView titleView;
  private boolean showBottomTitle = false;

  public EvaluateBottomView(Context context) {
    super(context);
  }

  public EvaluateBottomView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public EvaluateBottomView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  public EvaluateBottomView(Context context, AttributeSet attrs, int defStyleAttr,
      int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
  }

  @Override
  protected void onFinishInflate() {
    super.onFinishInflate();
    initView();
  }

  public void setShowBottomTitle(boolean showBottomTitle) {
    this.showBottomTitle = showBottomTitle;
  }

  private void initView() {
    // Inflated with attachToRoot false and then added, so the layout params of the XML root apply
    // inside this RelativeLayout.
    View root = LayoutInflater.from(getContext()).inflate(R.layout.view_evaluate_bottom, this,
        false);
    addView(root);
    titleView = root.findViewById(R.id.evaluateBottomTitle);
  }

  public void setData(EvaluateData.Pcat data) {
    this.data = data;
    updateTitle();
  }

  private void updateTitle() {
    // With null data, the title keeps its previous text and visibility.
    if (data == null) {
      return;
    }
    String title = data.cna;
    // A null or empty cna is formatted as an empty string rather than the text "null".
    if (TextUtils.isEmpty(title)) {
      title = "";
    }
    if (showBottomTitle) {
      titleView.setVisibility(View.VISIBLE);
    } else {
      titleView.setVisibility(View.GONE);
    }
    // The text is set even while the title is hidden, so it is already correct when it is shown
    // again.
    titleView.setText(String.format(getResources().getString(R.string.evaluateBottomTitle),title));
  }
}
