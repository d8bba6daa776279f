/*
 * Binds the activity_knowledge_home layout: a header bar with a left button, title and divider
 * line, an error view, a title sliding view and a VerticalViewPager, all under a RelativeLayout
 * root. The inflate overloads create the layout and pass its root to bind. bind looks up each view
 * by ID and either returns an instance holding them all or throws an exception naming the first ID
 * it could not find.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;
import com.lorrorex.courser.common.view.custom.viewpagerindicator.LorroRexKnowledgeTitleSlidingView;

import fr.castorflex.android.verticalviewpager.VerticalViewPager;

public final class KnowledgeHomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView leftButton;

  @NonNull
  public final TextView titleText;

  /**
   * Declared as a plain View, so any view type under ID headerLine satisfies bind.
   */
  @NonNull
  public final View headerLine;

  @NonNull
  public final RelativeLayout errorView;

  /**
   * bind requires the view under lorroRexMall_slidingView to be this class or a subclass; any
   * other type throws ClassCastException at the assignment.
   */
  @NonNull
  public final LorroRexKnowledgeTitleSlidingView slidingView;

  @NonNull
  public final VerticalViewPager viewPager;

  /**
   * Looked up last in bind, so if both it and an earlier view are absent, the error names the
   * earlier one.
   */
  @NonNull
  public final LinearLayout header;

  private KnowledgeHomeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView leftButton,
      @NonNull TextView titleText, @NonNull View headerLine, @NonNull RelativeLayout errorView,
      @NonNull LorroRexKnowledgeTitleSlidingView slidingView, @NonNull VerticalViewPager viewPager,
      @NonNull LinearLayout header) {
    this.rootView = rootView;
    this.leftButton = leftButton;
    this.titleText = titleText;
    this.headerLine = headerLine;
    this.errorView = errorView;
    this.slidingView = slidingView;
    this.viewPager = viewPager;
    this.header = header;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KnowledgeHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KnowledgeHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build layout params for the
    // root without attaching it. The returned view is then the layout root that bind expects, not
    // the parent.
    View root = inflater.inflate(R.layout.activity_knowledge_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KnowledgeHomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      ImageView leftButton = rootView.findViewById(R.id.headbar_left_btn);
      if (leftButton == null) {
        id = R.id.headbar_left_btn;
        break missingId;
      }
      TextView titleText = rootView.findViewById(R.id.headbar_title);
      if (titleText == null) {
        id = R.id.headbar_title;
        break missingId;
      }
      View headerLine = rootView.findViewById(R.id.headerLine);
      if (headerLine == null) {
        id = R.id.headerLine;
        break missingId;
      }
      RelativeLayout errorView = rootView.findViewById(R.id.lorroRexMallListMainErrorView);
      if (errorView == null) {
        id = R.id.lorroRexMallListMainErrorView;
        break missingId;
      }
      LorroRexKnowledgeTitleSlidingView slidingView = rootView.findViewById(R.id.lorroRexMall_slidingView);
      if (slidingView == null) {
        id = R.id.lorroRexMall_slidingView;
        break missingId;
      }
      VerticalViewPager viewPager = rootView.findViewById(R.id.lorroRexMallViewPager);
      if (viewPager == null) {
        id = R.id.lorroRexMallViewPager;
        break missingId;
      }
      LinearLayout header = rootView.findViewById(R.id.llHeader);
      if (header == null) {
        id = R.id.llHeader;
        break missingId;
      }
      // The root is cast only after all lookups succeed, so a root that is not a RelativeLayout
      // fails with ClassCastException rather than the missing-view exception.
      return new KnowledgeHomeBinding((RelativeLayout) rootView, leftButton, titleText, headerLine,
          errorView, slidingView, viewPager, header);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
