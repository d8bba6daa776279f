package com.lorrorex.courser.coffee.view.widget;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrorex.courser.R;
import com.lorrorex.courser.coffee.view.widget.ninegrid.NineGridLayout;
import com.lorrorex.courser.coffee.view.widget.postcard.PostVoiceView;

public class ReplyContentView_ViewBinding implements Unbinder {
  private ReplyContentView target;

  @UiThread
  public ReplyContentView_ViewBinding(ReplyContentView target) {
    // The view itself serves as the lookup root.
    this(target, target);
  }

  @UiThread
  public ReplyContentView_ViewBinding(ReplyContentView target, View source) {
    this.target = target;

    target.replyText = Utils.findRequiredViewAsType(source, R.id.post_text, "field 'replyText'", TextView.class);
    target.postBodyVoiceBundL = Utils.findRequiredViewAsType(source, R.id.post_body_voice_bund_l, "field 'postBodyVoiceBundL'", LinearLayout.class);
    target.postVoiceView = Utils.findRequiredViewAsType(source, R.id.post_voice_view, "field 'postVoiceView'", PostVoiceView.class);
    target.postImageLayout = Utils.findRequiredViewAsType(source, R.id.post_image_layout, "field 'postImageLayout'", NineGridLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReplyContentView target = this.target;
    // A second unbind fails here rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.replyText = null;
    target.postBodyVoiceBundL = null;
    target.postVoiceView = null;
    target.postImageLayout = null;
  }
}
