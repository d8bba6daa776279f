/*
 * Binds view_nine_grid: a LinearLayout root holding three LinearLayouts (firstLine, secondLine and
 * thirdLine), nine SimpleDraweeView cells and a separate DynamicWidthImageView named onlyOneImage.
 * inflate creates the root detached, adds it to a parent only on request, and calls bind. bind
 * resolves all thirteen children one by one and throws NullPointerException naming the first id it
 * cannot find. A returned binding therefore always has every cell and line present. Field names
 * follow the ids as they stand, including imageSex.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrorex.courser.R;
import com.lorrorex.courser.coffee.view.widget.ninegrid.DynamicWidthImageView;

public final class NineGridBinding implements ViewBinding {
  /**
   * Held privately; callers get it through getRoot, typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout firstLine;

  @NonNull
  public final SimpleDraweeView imageEight;

  @NonNull
  public final SimpleDraweeView imageFive;

  @NonNull
  public final SimpleDraweeView imageFour;

  @NonNull
  public final SimpleDraweeView imageNine;

  @NonNull
  public final SimpleDraweeView imageOne;

  @NonNull
  public final SimpleDraweeView imageSeven;

  @NonNull
  public final SimpleDraweeView imageSex;

  @NonNull
  public final SimpleDraweeView imageThree;

  @NonNull
  public final SimpleDraweeView imageTwo;

  /**
   * This is the one field of an app-specific view class. Because the lookup assigns it through an
   * implicit cast, another view class under this id fails with ClassCastException rather than the
   * missing-view error.
   */
  @NonNull
  public final DynamicWidthImageView onlyOneImage;

  @NonNull
  public final LinearLayout secondLine;

  @NonNull
  public final LinearLayout thirdLine;

  /**
   * The parameters follow the field order, which is alphabetical by name rather than by grid
   * position. Swapping two SimpleDraweeView arguments still compiles, so call sites must match
   * this order exactly.
   */
  private NineGridBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout firstLine,
      @NonNull SimpleDraweeView imageEight, @NonNull SimpleDraweeView imageFive,
      @NonNull SimpleDraweeView imageFour, @NonNull SimpleDraweeView imageNine,
      @NonNull SimpleDraweeView imageOne, @NonNull SimpleDraweeView imageSeven,
      @NonNull SimpleDraweeView imageSex, @NonNull SimpleDraweeView imageThree,
      @NonNull SimpleDraweeView imageTwo, @NonNull DynamicWidthImageView onlyOneImage,
      @NonNull LinearLayout secondLine, @NonNull LinearLayout thirdLine) {
    this.rootView = rootView;
    this.firstLine = firstLine;
    this.imageEight = imageEight;
    this.imageFive = imageFive;
    this.imageFour = imageFour;
    this.imageNine = imageNine;
    this.imageOne = imageOne;
    this.imageSeven = imageSeven;
    this.imageSex = imageSex;
    this.imageThree = imageThree;
    this.imageTwo = imageTwo;
    this.onlyOneImage = onlyOneImage;
    this.secondLine = secondLine;
    this.thirdLine = thirdLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NineGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NineGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false, so inflate returns the new root for bind to search. The parent only
    // shapes its layout parameters.
    View root = inflater.inflate(R.layout.view_nine_grid, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NineGridBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id so it can be reported.
    int id;
    missingId: {
      // The lookups run in alphabetical order, not grid order: firstLine first, then imageEight
      // before imageFive. So if imageOne and imageTwo are both missing, the exception names
      // imageOne, since it is checked earlier.
      LinearLayout firstLine = rootView.findViewById(R.id.firstLine);
      if (firstLine == null) {
        id = R.id.firstLine;
        break missingId;
      }

      SimpleDraweeView imageEight = rootView.findViewById(R.id.imageEight);
      if (imageEight == null) {
        id = R.id.imageEight;
        break missingId;
      }

      SimpleDraweeView imageFive = rootView.findViewById(R.id.imageFive);
      if (imageFive == null) {
        id = R.id.imageFive;
        break missingId;
      }

      SimpleDraweeView imageFour = rootView.findViewById(R.id.imageFour);
      if (imageFour == null) {
        id = R.id.imageFour;
        break missingId;
      }

      SimpleDraweeView imageNine = rootView.findViewById(R.id.imageNine);
      if (imageNine == null) {
        id = R.id.imageNine;
        break missingId;
      }

      SimpleDraweeView imageOne = rootView.findViewById(R.id.imageOne);
      if (imageOne == null) {
        id = R.id.imageOne;
        break missingId;
      }

      SimpleDraweeView imageSeven = rootView.findViewById(R.id.imageSeven);
      if (imageSeven == null) {
        id = R.id.imageSeven;
        break missingId;
      }

      SimpleDraweeView imageSex = rootView.findViewById(R.id.imageSex);
      if (imageSex == null) {
        id = R.id.imageSex;
        break missingId;
      }

      SimpleDraweeView imageThree = rootView.findViewById(R.id.imageThree);
      if (imageThree == null) {
        id = R.id.imageThree;
        break missingId;
      }

      SimpleDraweeView imageTwo = rootView.findViewById(R.id.imageTwo);
      if (imageTwo == null) {
        id = R.id.imageTwo;
        break missingId;
      }

      DynamicWidthImageView onlyOneImage = rootView.findViewById(R.id.onlyOneImage);
      if (onlyOneImage == null) {
        id = R.id.onlyOneImage;
        break missingId;
      }

      LinearLayout secondLine = rootView.findViewById(R.id.secondLine);
      if (secondLine == null) {
        id = R.id.secondLine;
        break missingId;
      }

      LinearLayout thirdLine = rootView.findViewById(R.id.thirdLine);
      if (thirdLine == null) {
        id = R.id.thirdLine;
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of another type throws ClassCastException only
      // after all thirteen lookups have succeeded.
      return new NineGridBinding((LinearLayout) rootView, firstLine, imageEight, imageFive,
          imageFour, imageNine, imageOne, imageSeven, imageSex, imageThree, imageTwo, onlyOneImage,
          secondLine, thirdLine);
    }
    // This point is reachable only through a break, so id is always set to the first missing
    // child's id before its resource name is resolved for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
