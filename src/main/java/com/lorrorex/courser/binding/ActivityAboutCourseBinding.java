/*
 * Gives typed access to the five child views of the activity_about_course layout. inflate builds
 * the tree from that layout and passes its root to bind. bind finds each child by id and hands
 * them, with the root, to the private constructor. bind throws rather than return a binding with a
 * missing view.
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

import com.lorrorex.courser.R;
import com.lorrorex.courser.common.view.custom.CommonHeadBar;

public final class ActivityAboutCourseBinding implements ViewBinding {
  /**
   * Same object bind received, narrowed to RelativeLayout and returned by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView aboutCopyrightText;

  @NonNull
  public final CommonHeadBar aboutHeadBar;

  @NonNull
  public final TextView aboutVersion;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvNote;

  private ActivityAboutCourseBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView aboutCopyrightText, @NonNull CommonHeadBar aboutHeadBar,
      @NonNull TextView aboutVersion, @NonNull TextView tvDesc, @NonNull TextView tvNote) {
    this.rootView = rootView;
    this.aboutCopyrightText = aboutCopyrightText;
    this.aboutHeadBar = aboutHeadBar;
    this.aboutVersion = aboutVersion;
    this.tvDesc = tvDesc;
    this.tvNote = tvNote;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params and the addView below does the
    // attaching; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_about_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutCourseBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // Lookups stop at the first missing view. If about_headBar is absent, id still holds its
      // value at the break, about_version and the views after it are never searched, and the error
      // names about_headBar.
      id = R.id.about_copyright_text;
      TextView aboutCopyrightText = rootView.findViewById(id);
      if (aboutCopyrightText == null) {
        break missingId;
      }

      id = R.id.about_headBar;
      CommonHeadBar aboutHeadBar = rootView.findViewById(id);
      if (aboutHeadBar == null) {
        break missingId;
      }

      id = R.id.about_version;
      TextView aboutVersion = rootView.findViewById(id);
      if (aboutVersion == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvNote;
      TextView tvNote = rootView.findViewById(id);
      if (tvNote == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a RelativeLayout.
      return new ActivityAboutCourseBinding((RelativeLayout) rootView, aboutCopyrightText,
          aboutHeadBar, aboutVersion, tvDesc, tvNote);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
