/*
 * Binds the FrameLayout-rooted danmaku layout to seven required views: two LinearLayouts, two
 * TextViews, two SimpleDraweeViews and a RecyclerView. Either inflate overload inflates the layout
 * resource and passes the result to bind, which resolves each id under the root in declaration
 * order. The first id that resolves to null aborts the block and is reported by resource name in a
 * NullPointerException; otherwise every field of the returned binding is non-null.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrorex.courser.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class DanmakuLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final LinearLayout hasNewMessageLayout;

  @NonNull
  public final TextView inputView;

  @NonNull
  public final LinearLayout liveLayout;

  @NonNull
  public final SimpleDraweeView onlyShowTeacherImage;

  @NonNull
  public final SimpleDraweeView quickMessageImage;

  @NonNull
  public final TextView recordText;

  @NonNull
  public final RecyclerView recyclerView;

  private DanmakuLayoutBinding(@NonNull FrameLayout root,
      @NonNull LinearLayout hasNewMessageLayout, @NonNull TextView inputView,
      @NonNull LinearLayout liveLayout, @NonNull SimpleDraweeView onlyShowTeacherImage,
      @NonNull SimpleDraweeView quickMessageImage, @NonNull TextView recordText,
      @NonNull RecyclerView recyclerView) {
    this.root = root;
    this.hasNewMessageLayout = hasNewMessageLayout;
    this.inputView = inputView;
    this.liveLayout = liveLayout;
    this.onlyShowTeacherImage = onlyShowTeacherImage;
    this.quickMessageImage = quickMessageImage;
    this.recordText = recordText;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static DanmakuLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Neither uses nor attaches to a parent, leaving the caller to add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DanmakuLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the manual addView below needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_danmaku_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DanmakuLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the exception below.
    int id;
    missingId: {
      id = R.id.has_new_message_layout;
      // findViewById is generic, so each typed local casts implicitly: a view that exists under
      // this id but is of another class throws ClassCastException instead of reaching the
      // missing-view path.
      LinearLayout hasNewMessageLayout = rootView.findViewById(id);
      if (hasNewMessageLayout == null) {
        break missingId;
      }

      id = R.id.input_view;
      TextView inputView = rootView.findViewById(id);
      if (inputView == null) {
        break missingId;
      }

      id = R.id.live_layout;
      LinearLayout liveLayout = rootView.findViewById(id);
      if (liveLayout == null) {
        break missingId;
      }

      id = R.id.only_show_teacher;
      SimpleDraweeView onlyShowTeacherImage = rootView.findViewById(id);
      if (onlyShowTeacherImage == null) {
        break missingId;
      }

      id = R.id.quick_message_view;
      SimpleDraweeView quickMessageImage = rootView.findViewById(id);
      if (quickMessageImage == null) {
        break missingId;
      }

      id = R.id.record_layout;
      // The TextView type must match whatever the layout declares under record_layout; a mismatch
      // fails at this assignment.
      TextView recordText = rootView.findViewById(id);
      if (recordText == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The FrameLayout cast happens only after all seven lookups succeed.
      return new DanmakuLayoutBinding((FrameLayout) rootView, hasNewMessageLayout, inputView,
          liveLayout, onlyShowTeacherImage, quickMessageImage, recordText, recyclerView);
    }
    // id still holds the last id tried, so with every view present except recycler_view the
    // message names recycler_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
