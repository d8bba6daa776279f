/*
 * Fills and clears the four view fields of PostActionView for ButterKnife. The constructor looks
 * each id up in the source view and casts it, and unbind nulls the fields again.
 */
package com.lorrorex.courser.coffee.view.widget.postcard;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrorex.courser.R;

public class PostActionView_ViewBinding implements Unbinder {
  private PostActionView target;

  @UiThread
  public PostActionView_ViewBinding(PostActionView target) {
    // The target itself is the view its children are searched in.
    this(target, target);
  }

  @UiThread
  public PostActionView_ViewBinding(PostActionView target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception when the id is missing or the view has
    // another type; the string names the field in that message.
    target.commentsView = Utils.findRequiredViewAsType(source, R.id.commentsView, "field 'commentsView'", TextView.class);
    target.starView = Utils.findRequiredViewAsType(source, R.id.starView, "field 'starView'", CheckBox.class);
    target.collectionView = Utils.findRequiredViewAsType(source, R.id.collectionView, "field 'collectionView'", CheckBox.class);
    target.postMoreView = Utils.findRequiredView(source, R.id.postMoreView, "field 'postMoreView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    PostActionView target = this.target;
    // A second unbind throws here, because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commentsView = null;
    target.starView = null;
    target.collectionView = null;
    target.postMoreView = null;
  }
}
