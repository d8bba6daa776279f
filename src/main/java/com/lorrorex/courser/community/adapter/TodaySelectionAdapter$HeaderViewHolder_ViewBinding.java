/*
 * Looks up each view of the header row by resource id, stores it into the matching field of a
 * TodaySelectionAdapter.HeaderViewHolder, and on unbind sets the same 16 fields back to null.
 * Construction must come before any code reads those fields, and unbind works only once, since a
 * second call throws. The constructor and unbind list the fields in the same order, so a field
 * added to one must also be added to the other.
 */
package com.lorrorex.courser.community.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrorex.courser.R;
import com.lorrorex.courser.common.view.custom.BannerView;

public class TodaySelectionAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled; unbind sets this to null, which is how a repeated unbind is detected.
   */
  private TodaySelectionAdapter.HeaderViewHolder target;

  /**
   * Must run on the main thread, with source as the root view of the row. Each
   * findRequiredViewAsType call throws if the id is absent from that view tree or the view has
   * another class, and the quoted field name goes into that error message.
   */
  @UiThread
  public TodaySelectionAdapter$HeaderViewHolder_ViewBinding(TodaySelectionAdapter.HeaderViewHolder target,
      View source) {
    this.target = target;

    target.topicLayout1 = Utils.findRequiredViewAsType(source, R.id.topic_layout_1, "field 'topicLayout1'", LinearLayout.class);
    target.topicLayout2 = Utils.findRequiredViewAsType(source, R.id.topic_layout_2, "field 'topicLayout2'", LinearLayout.class);
    target.goHighQualityRead = Utils.findRequiredViewAsType(source, R.id.go_high_quality_read, "field 'goHighQualityRead'", LinearLayout.class);
    target.imageHighQualityRead1 = Utils.findRequiredViewAsType(source, R.id.image_high_quality_read_1, "field 'imageHighQualityRead1'", SimpleDraweeView.class);
    target.textHighQualityReadNumber1 = Utils.findRequiredViewAsType(source, R.id.text_high_quality_read_number_1, "field 'textHighQualityReadNumber1'", TextView.class);
    target.highQualityReadTopic1 = Utils.findRequiredViewAsType(source, R.id.high_quality_read_topic_1, "field 'highQualityReadTopic1'", TextView.class);
    target.highQualityReadTitle1 = Utils.findRequiredViewAsType(source, R.id.high_quality_read_title_1, "field 'highQualityReadTitle1'", TextView.class);
    target.imageHighQualityRead2 = Utils.findRequiredViewAsType(source, R.id.image_high_quality_read_2, "field 'imageHighQualityRead2'", SimpleDraweeView.class);
    target.textHighQualityReadNumber2 = Utils.findRequiredViewAsType(source, R.id.text_high_quality_read_number_2, "field 'textHighQualityReadNumber2'", TextView.class);
    target.highQualityReadTopic2 = Utils.findRequiredViewAsType(source, R.id.high_quality_read_topic_2, "field 'highQualityReadTopic2'", TextView.class);
    target.highQualityReadTitle2 = Utils.findRequiredViewAsType(source, R.id.high_quality_read_title_2, "field 'highQualityReadTitle2'", TextView.class);
    // The view under R.id.banner must be the custom BannerView class, not a plain layout, or this
    // lookup fails.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", BannerView.class);
    target.onlyOneBannerSDV = Utils.findRequiredViewAsType(source, R.id.onlyOneBannerSDV, "field 'onlyOneBannerSDV'", SimpleDraweeView.class);
    target.bannerRL = Utils.findRequiredViewAsType(source, R.id.bannerRL, "field 'bannerRL'", RelativeLayout.class);
    target.highQualityTitle = Utils.findRequiredViewAsType(source, R.id.high_quality_title, "field 'highQualityTitle'", LinearLayout.class);
    target.highQualityLayout = Utils.findRequiredViewAsType(source, R.id.high_quality_layout, "field 'highQualityLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TodaySelectionAdapter.HeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its own reference before clearing the fields, so it no longer keeps the
    // holder reachable.
    this.target = null;

    target.topicLayout1 = null;
    target.topicLayout2 = null;
    target.goHighQualityRead = null;
    target.imageHighQualityRead1 = null;
    target.textHighQualityReadNumber1 = null;
    target.highQualityReadTopic1 = null;
    target.highQualityReadTitle1 = null;
    target.imageHighQualityRead2 = null;
    target.textHighQualityReadNumber2 = null;
    target.highQualityReadTopic2 = null;
    target.highQualityReadTitle2 = null;
    target.banner = null;
    target.onlyOneBannerSDV = null;
    target.bannerRL = null;
    target.highQualityTitle = null;
    target.highQualityLayout = null;
  }
}
