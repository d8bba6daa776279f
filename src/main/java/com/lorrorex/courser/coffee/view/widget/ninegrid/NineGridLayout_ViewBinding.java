package com.lorrorex.courser.coffee.view.widget.ninegrid;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrorex.courser.R;

/**
 * Assigns the single-image view, the nine grid cells and the three row containers of
 * NineGridLayout from the source view, and releases them in unbind.
 */
public class NineGridLayout_ViewBinding implements Unbinder {
  private NineGridLayout target;

  @UiThread
  public NineGridLayout_ViewBinding(NineGridLayout target) {
    // The layout itself is the lookup root.
    this(target, target);
  }

  @UiThread
  public NineGridLayout_ViewBinding(NineGridLayout target, View source) {
    this.target = target;

    target.onlyOneImage = Utils.findRequiredViewAsType(source, R.id.onlyOneImage, "field 'onlyOneImage'", DynamicWidthImageView.class);
    target.imageOne = Utils.findRequiredViewAsType(source, R.id.imageOne, "field 'imageOne'", SimpleDraweeView.class);
    target.imageTwo = Utils.findRequiredViewAsType(source, R.id.imageTwo, "field 'imageTwo'", SimpleDraweeView.class);
    target.imageThree = Utils.findRequiredViewAsType(source, R.id.imageThree, "field 'imageThree'", SimpleDraweeView.class);
    target.firstLine = Utils.findRequiredViewAsType(source, R.id.firstLine, "field 'firstLine'", LinearLayout.class);
    target.imageFour = Utils.findRequiredViewAsType(source, R.id.imageFour, "field 'imageFour'", SimpleDraweeView.class);
    target.imageFive = Utils.findRequiredViewAsType(source, R.id.imageFive, "field 'imageFive'", SimpleDraweeView.class);
    target.imageSex = Utils.findRequiredViewAsType(source, R.id.imageSex, "field 'imageSex'", SimpleDraweeView.class);
    target.secondLine = Utils.findRequiredViewAsType(source, R.id.secondLine, "field 'secondLine'", LinearLayout.class);
    target.imageSeven = Utils.findRequiredViewAsType(source, R.id.imageSeven, "field 'imageSeven'", SimpleDraweeView.class);
    target.imageEight = Utils.findRequiredViewAsType(source, R.id.imageEight, "field 'imageEight'", SimpleDraweeView.class);
    target.imageNine = Utils.findRequiredViewAsType(source, R.id.imageNine, "field 'imageNine'", SimpleDraweeView.class);
    target.thirdLine = Utils.findRequiredViewAsType(source, R.id.thirdLine, "field 'thirdLine'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NineGridLayout target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every bound field, so the layout must not touch these views after unbind.
    // NineGridLayout's own imageViews list is not cleared here and still holds the cells.
    target.onlyOneImage = null;
    target.imageOne = null;
    target.imageTwo = null;
    target.imageThree = null;
    target.firstLine = null;
    target.imageFour = null;
    target.imageFive = null;
    target.imageSex = null;
    target.secondLine = null;
    target.imageSeven = null;
    target.imageEight = null;
    target.imageNine = null;
    target.thirdLine = null;
  }
}
