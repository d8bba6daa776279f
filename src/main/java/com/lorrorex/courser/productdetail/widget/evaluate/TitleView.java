/*
 * Shows a title and subtitle through a LorrorexTitle child, which is inflated from view_title in
 * onFinishInflate. Each setTitles call stores both strings and passes them to the child at once.
 */
package com.lorrorex.courser.productdetail.widget.evaluate;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.lorrorex.courser.R;
import com.lorrorex.courser.common.view.title.LorrorexTitle;

/**
 * Wraps a LorrorexTitle. setTitles needs the child created in onFinishInflate, so the view must be
 * inflated from XML.
 */
public class TitleView extends RelativeLayout {

  private LorrorexTitle titleBar;

  /**
   * Package-private, overwritten on each setTitles call and normalised in place by bindData.
   */
  String title;
  String subtitle;

  public TitleView(Context context) {
    super(context);
  }

  public TitleView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public TitleView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  public TitleView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
  }

  @Override
  protected void onFinishInflate() {
    super.onFinishInflate();
    initView();
  }

  private void initView() {
    View root = LayoutInflater.from(getContext()).inflate(R.layout.view_title, this, false);
    addView(root);
    titleBar = root.findViewById(R.id.tvTitle);
  }

  public void setTitles(String title, String subtitle) {
    this.title = title;
    this.subtitle = subtitle;
    bindData();
  }

  private void bindData() {

    // Null or empty values are turned into "" and written back to the fields, so setTypeAndTitle
    // never receives null.
    if (TextUtils.isEmpty(title)) {
      title = "";
    }

    if (TextUtils.isEmpty(subtitle)) {
      subtitle = "";
    }

    titleBar.setTypeAndTitle(title, subtitle);
  }
}
