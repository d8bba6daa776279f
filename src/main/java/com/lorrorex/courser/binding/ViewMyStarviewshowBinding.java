/*
 * Wraps the view_my_starviewshow layout, a LinearLayout holding five ImageViews with ids
 * starview_icon_first through starview_icon_fifth. inflate builds the tree and passes its root to
 * bind, which fetches all five by id. bind returns a binding only when every one is present. The
 * binding holds references only and sets no image or state on the views.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;

public final class ViewMyStarviewshowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Fields, constructor parameters and lookups all follow the alphabetical order of the words
   * fifth, first, fourth, second, third, not numeric order. Positional constructor arguments must
   * follow that same order.
   */
  @NonNull
  public final ImageView starIconFifth;

  @NonNull
  public final ImageView starIconFirst;

  @NonNull
  public final ImageView starIconFourth;

  @NonNull
  public final ImageView starIconSecond;

  @NonNull
  public final ImageView starIconThird;

  private ViewMyStarviewshowBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView starIconFifth, @NonNull ImageView starIconFirst, @NonNull ImageView starIconFourth,
      @NonNull ImageView starIconSecond, @NonNull ImageView starIconThird) {
    this.rootView = rootView;
    this.starIconFifth = starIconFifth;
    this.starIconFirst = starIconFirst;
    this.starIconFourth = starIconFourth;
    this.starIconSecond = starIconSecond;
    this.starIconThird = starIconThird;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMyStarviewshowBinding bind(@NonNull View rootView) {
    int id;
    // Because lookups follow that alphabetical order, the reported id is the first absent one in
    // it. With starview_icon_first and starview_icon_fifth both absent, the message names
    // starview_icon_fifth.
    missingId: {
      id = R.id.starview_icon_fifth;
      ImageView starIconFifth = rootView.findViewById(R.id.starview_icon_fifth);
      if (starIconFifth == null) {
        break missingId;
      }

      id = R.id.starview_icon_first;
      ImageView starIconFirst = rootView.findViewById(R.id.starview_icon_first);
      if (starIconFirst == null) {
        break missingId;
      }

      id = R.id.starview_icon_fourth;
      ImageView starIconFourth = rootView.findViewById(R.id.starview_icon_fourth);
      if (starIconFourth == null) {
        break missingId;
      }

      id = R.id.starview_icon_second;
      ImageView starIconSecond = rootView.findViewById(R.id.starview_icon_second);
      if (starIconSecond == null) {
        break missingId;
      }

      id = R.id.starview_icon_third;
      ImageView starIconThird = rootView.findViewById(R.id.starview_icon_third);
      if (starIconThird == null) {
        break missingId;
      }

      // The cast is unchecked, so a root other than a LinearLayout throws ClassCastException.
      return new ViewMyStarviewshowBinding((LinearLayout) rootView, starIconFifth, starIconFirst,
          starIconFourth, starIconSecond, starIconThird);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewMyStarviewshowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMyStarviewshowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false. addView attaches the root only when asked, and throws if parent is
    // null.
    View root = inflater.inflate(R.layout.view_my_starviewshow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
