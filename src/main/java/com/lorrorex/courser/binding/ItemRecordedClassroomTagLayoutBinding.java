/*
 * Typed access to the views of the item_recorded_classroom_tag_layout layout, including a Fresco
 * SimpleDraweeView for its picture. inflate passes the new root to bind, which finds four children
 * by ID and treats the root as the container field. An absent child ends binding with a
 * NullPointerException.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrorex.courser.R;

public final class ItemRecordedClassroomTagLayoutBinding implements ViewBinding {

  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView countText;

  /**
   * Alias of rootView; both refer to the same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final SimpleDraweeView picture;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView tagDesc;

  private ItemRecordedClassroomTagLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView countText, @NonNull RelativeLayout container,
      @NonNull SimpleDraweeView picture, @NonNull TextView timeText, @NonNull TextView tagDesc) {
    this.rootView = rootView;
    this.countText = countText;
    this.container = container;
    this.picture = picture;
    this.timeText = timeText;
    this.tagDesc = tagDesc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecordedClassroomTagLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecordedClassroomTagLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here in every case, so the inflater never adds the view itself; the
    // optional addView below is the only attachment.
    View root = inflater.inflate(R.layout.item_recorded_classroom_tag_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecordedClassroomTagLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the throw after it; reaching the
    // return means all four children were found.
    missingId: {
      id = R.id.countTV;
      TextView countText = rootView.findViewById(id);
      if (countText == null) {
        break missingId;
      }

      // Casting before the remaining lookups means a root of another type throws
      // ClassCastException even if the later views exist.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.picView;
      SimpleDraweeView picture = rootView.findViewById(id);
      if (picture == null) {
        break missingId;
      }

      id = R.id.timeTV;
      TextView timeText = rootView.findViewById(id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.tv_tag_desc;
      TextView tagDesc = rootView.findViewById(id);
      if (tagDesc == null) {
        break missingId;
      }

      return new ItemRecordedClassroomTagLayoutBinding((RelativeLayout) rootView, countText,
          container, picture, timeText, tagDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
