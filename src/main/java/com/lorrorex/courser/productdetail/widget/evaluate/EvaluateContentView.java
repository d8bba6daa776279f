/*
 * Shows an evaluation's text and its tags as wrapped chips. setData stores the item and binds it
 * at once. The text view is hidden when con is empty. Tag chips are rebuilt from data.tag into a
 * FlexboxLayout, and the container is hidden when no usable tag exists. The children are created
 * in onFinishInflate, so the view must be inflated from XML before setData.
 */
package com.lorrorex.courser.productdetail.widget.evaluate;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.flexbox.FlexboxLayout;
import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.productdetail.EvaluateData;
import com.lorrorex.base.util.DisplayUtils;

/**
 * Desc 评论内容
 */

public class EvaluateContentView extends RelativeLayout {

  private EvaluateData.Pcat data;

  private LayoutInflater inflater;
  private TextView contentView;
  private FlexboxLayout tagContainer;

  public EvaluateContentView(Context context) {
    super(context);
  }

  public EvaluateContentView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public EvaluateContentView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  public EvaluateContentView(Context context, AttributeSet attrs, int defStyleAttr,
      int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
  }

  @Override
  protected void onFinishInflate() {
    super.onFinishInflate();
    initView();
  }

  private void initView() {
    // Kept in a field because bindData reuses it to inflate each tag chip.
    inflater = LayoutInflater.from(getContext());
    View root = inflater.inflate(R.layout.view_evaluate_content, this, false);
    addView(root);
    contentView = root.findViewById(R.id.evaluateContent);
    tagContainer = root.findViewById(R.id.evaluateTag);
  }

  public void setData(EvaluateData.Pcat data) {
    this.data = data;
    bindData();
  }

  private void bindData() {
    if (data == null) {
      return;
    }
    // An empty con only hides the text view; the previous text stays set on it.
    if (TextUtils.isEmpty(data.con)) {
      contentView.setVisibility(View.GONE);
    } else {
      contentView.setText(data.con);
      contentView.setVisibility(View.VISIBLE);
    }

    // The container is cleared only when the array has entries. A null or empty array just hides
    // it, and the old chips stay as its children.
    if (data.tag != null && data.tag.length > 0) {
      tagContainer.removeAllViews();
      boolean hasTag = false;
      // Blank entries are skipped. For example, {"a", "", "b"} gives two chips.
      for (int i = 0; i < data.tag.length; i++) {
        String tag = data.tag[i];
        if (TextUtils.isEmpty(tag)) {
          continue;
        }
        TextView tagView = (TextView) inflater.inflate(R.layout.view_evaluate_content_tag, null);
        FlexboxLayout.LayoutParams lp = new FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Each chip gets a 10 dp top and right margin and a flex shrink of 0, so it keeps its
        // natural width instead of shrinking to fit a line.
        lp.setMargins(0, DisplayUtils.dpToPx(getContext(), 10), DisplayUtils.dpToPx(getContext(), 10), 0);
        lp.setFlexShrink(0f);
        tagView.setText(tag);
        tagContainer.addView(tagView, lp);
        hasTag = true;
      }
      // The container is hidden when every entry was blank, even though the array was non-empty.
      if (hasTag) {
        tagContainer.setVisibility(View.VISIBLE);
      } else {
        tagContainer.setVisibility(View.GONE);
      }
    } else {
      tagContainer.setVisibility(View.GONE);
    }
  }
}
