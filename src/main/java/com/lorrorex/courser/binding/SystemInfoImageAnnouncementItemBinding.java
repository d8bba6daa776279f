/*
 * Wraps the system_info_image_announcement_item layout, whose root must be a LinearLayout, with
 * typed references to an image, a time text and a title text. The inflate overloads always inflate
 * without attaching, add the result to parent when asked, and then hand the root to bind. bind
 * looks up each child and throws naming the first missing id.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrorex.courser.R;

public final class SystemInfoImageAnnouncementItemBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout rootView;

  @androidx.annotation.NonNull
  public final SimpleDraweeView announcementImage;

  @androidx.annotation.NonNull
  public final LinearLayout contentLayout;

  @androidx.annotation.NonNull
  public final TextView announcementTime;

  @androidx.annotation.NonNull
  public final TextView announcementTitle;

  private SystemInfoImageAnnouncementItemBinding(@androidx.annotation.NonNull LinearLayout rootView,
      @androidx.annotation.NonNull SimpleDraweeView announcementImage,
      @androidx.annotation.NonNull LinearLayout contentLayout,
      @androidx.annotation.NonNull TextView announcementTime,
      @androidx.annotation.NonNull TextView announcementTitle) {
    this.rootView = rootView;
    this.announcementImage = announcementImage;
    this.contentLayout = contentLayout;
    this.announcementTime = announcementTime;
    this.announcementTitle = announcementTitle;
  }

  @androidx.annotation.NonNull
  public static SystemInfoImageAnnouncementItemBinding bind(@androidx.annotation.NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.announcement_img;
      SimpleDraweeView announcementImg = rootView.findViewById(id);
      if (announcementImg == null) {
        break missingId;
      }

      // No lookup here: contentLayout is the root itself cast to LinearLayout, so contentLayout
      // and getRoot return the same object, and a root of another type throws ClassCastException.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.announcement_time;
      TextView announcementTime = rootView.findViewById(id);
      if (announcementTime == null) {
        break missingId;
      }

      id = R.id.announcement_title;
      TextView announcementTitle = rootView.findViewById(id);
      if (announcementTitle == null) {
        break missingId;
      }

      return new SystemInfoImageAnnouncementItemBinding((LinearLayout) rootView, announcementImg,
          contentLayout, announcementTime, announcementTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }

  @androidx.annotation.NonNull
  public static SystemInfoImageAnnouncementItemBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root gets no layout params from a parent and is left
    // unattached for the caller to add.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static SystemInfoImageAnnouncementItemBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with false keeps parent only as the source of layout params, and the return value
    // is the layout's own root rather than parent; attaching is done separately below. When
    // attachToParent is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.system_info_image_announcement_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
