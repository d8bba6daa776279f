/*
 * Shows one reply to an evaluation as a "name：text" line with its date. The name is coloured when
 * rtp is non-zero, and null data hides the whole view. The child views are looked up in
 * onFinishInflate within this view's own hierarchy, so the layout that inflates this view must
 * provide the reply content and date ids.
 */
package com.lorrorex.courser.productdetail.widget.evaluate;

import android.content.Context;
import android.os.Build;
import androidx.annotation.RequiresApi;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.productdetail.EvaluateData;
import com.lorrorex.base.util.DateTimeUtils;

/**
 * Desc 被回复评论的数据
 */

public class EvaluateReplyItemView extends LinearLayout {

  private TextView contentText;
  private TextView dateText;
  private EvaluateData.Rep data;

  public EvaluateReplyItemView(Context context) {
    super(context);
  }

  public EvaluateReplyItemView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public EvaluateReplyItemView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
  public EvaluateReplyItemView(Context context, AttributeSet attrs, int defStyleAttr,
      int defStyleRes) {
    // Only this constructor inflates view_evaluate_reply_item itself. The other constructors rely
    // on children declared in the enclosing XML.
    super(context, attrs, defStyleAttr, defStyleRes);
    View root = LayoutInflater.from(context).inflate(R.layout.view_evaluate_reply_item, this,
        false);
    addView(root);
  }

  @Override
  protected void onFinishInflate() {
    super.onFinishInflate();
    initView();
  }

  private void initView() {
    // Searches this view's own subtree, so it finds children added by the constructor as well as
    // children from XML.
    contentText = findViewById(R.id.evaluateReplyItemContent);
    dateText = findViewById(R.id.evaluateReplyItemDate);
  }

  public void setData(EvaluateData.Rep data) {
    this.data = data;
    bindData();
  }

  private void bindData() {
    if (data == null) {
      this.setVisibility(View.GONE);
      return;
    }
    String name = data.rna;
    // A null or empty rna falls back to the fixed default name.
    if (TextUtils.isEmpty(name)) {
      name = "小明";
    }

    StringBuilder text = new StringBuilder();
    // For example, name "A" and rco "hi" give "A：hi".
    text.append(name);
    text.append("：");
    // A null rco is appended as an empty string.
    text.append(data.rco == null ? "" : data.rco);
    if (data.rtp == 0) {
      contentText.setText(text.toString());
    } else {
      int color = getResources().getColor(R.color.cl_ffff5546);
      SpannableString spannableString = new SpannableString(text.toString());
      // The span covers only the name's characters. In "A：hi" it runs from 0 to 1, so only "A" is
      // coloured.
      spannableString.setSpan(new ForegroundColorSpan(color), 0, name.length(), Spannable
          .SPAN_EXCLUSIVE_EXCLUSIVE);
      contentText.setText(spannableString);
    }

    // rti is formatted by DateTimeUtils.getYYMMDDStr.
    dateText.setText(DateTimeUtils.getYYMMDDStr(data.rti));
    // Restores visibility, which an earlier bind with null data may have set to GONE.
    this.setVisibility(View.VISIBLE);
  }

}
