/*
 * Binds and clears the four view fields of PostContentView for ButterKnife. Each field is looked
 * up by id in the source view with a required type check, and unbind nulls them all again.
 */
package com.lorrorex.courser.coffee.view.widget.postcard;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrorex.courser.R;
import com.lorrorex.courser.coffee.view.widget.ninegrid.NineGridLayout;
import com.lorrorex.courser.common.view.textview.ContainTopicTextView;

public class PostContentView_ViewBinding implements Unbinder {
  private PostContentView target;

  @UiThread
  public PostContentView_ViewBinding(PostContentView target) {
    // The view itself is the source its children are searched in.
    this(target, target);
  }

  @UiThread
  public PostContentView_ViewBinding(PostContentView target, View source) {
    this.target = target;

    target.postText = Utils.findRequiredViewAsType(source, R.id.post_text, "field 'postText'", ContainTopicTextView.class);
    // Each lookup fails with an exception if the id is absent or the view is not of the given
    // class, so the layout must hold all four ids.
    target.postBodyVoiceBundL = Utils.findRequiredViewAsType(source, R.id.post_body_voice_bund_l, "field 'postBodyVoiceBundL'", LinearLayout.class);
    target.postVoiceView = Utils.findRequiredViewAsType(source, R.id.post_voice_view, "field 'postVoiceView'", PostVoiceView.class);
    target.postImageLayout = Utils.findRequiredViewAsType(source, R.id.post_image_layout, "field 'postImageLayout'", NineGridLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PostContentView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated unbind hits the check above and throws
    // instead of running twice.
    this.target = null;

    target.postText = null;
    target.postBodyVoiceBundL = null;
    target.postVoiceView = null;
    target.postImageLayout = null;
  }
}
