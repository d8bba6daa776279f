/*
 * Binds the topic-detail header layout, view_topic_detail_header, whose root is a LinearLayout, to
 * six required child views, including a SimpleDraweeView from the Fresco library. Callers get an
 * instance either from inflate, which builds the tree and calls bind, or from bind on an existing
 * tree. bind throws naming the first id it cannot find.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrorex.courser.R;

public final class TopicDetailHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Field names are camel-case forms of snake_case ids such as empty_view; bind maps each pair by
   * hand, so both sides must change together.
   */
  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final LinearLayout postListLayout;

  @NonNull
  public final SimpleDraweeView topicIcon;

  @NonNull
  public final TextView topicIntro;

  @NonNull
  public final FrameLayout topicLayout;

  @NonNull
  public final TextView topicTitle;

  private TopicDetailHeaderBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout emptyView,
      @NonNull LinearLayout postListLayout, @NonNull SimpleDraweeView topicIcon,
      @NonNull TextView topicIntro, @NonNull FrameLayout topicLayout,
      @NonNull TextView topicTitle) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.postListLayout = postListLayout;
    this.topicIcon = topicIcon;
    this.topicIntro = topicIntro;
    this.topicLayout = topicLayout;
    this.topicTitle = topicTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopicDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches here; attachToParent true needs a non-null parent, or addView throws
   * NullPointerException.
   */
  @NonNull
  public static TopicDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_topic_detail_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order is empty_view, post_list_layout, topic_icon, topic_intro, topic_layout,
   * topic_title; if only topic_layout and topic_title were absent, the message would name
   * topic_layout. The root must be a LinearLayout for the cast at the end.
   */
  @NonNull
  public static TopicDetailHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is not found.
    int id;
    missingId: {
      id = R.id.empty_view;
      LinearLayout emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.post_list_layout;
      LinearLayout postListLayout = rootView.findViewById(id);
      if (postListLayout == null) {
        break missingId;
      }

      id = R.id.topic_icon;
      SimpleDraweeView topicIcon = rootView.findViewById(id);
      if (topicIcon == null) {
        break missingId;
      }

      id = R.id.topic_intro;
      TextView topicIntro = rootView.findViewById(id);
      if (topicIntro == null) {
        break missingId;
      }

      id = R.id.topic_layout;
      FrameLayout topicLayout = rootView.findViewById(id);
      if (topicLayout == null) {
        break missingId;
      }

      id = R.id.topic_title;
      TextView topicTitle = rootView.findViewById(id);
      if (topicTitle == null) {
        break missingId;
      }

      // Reached only when all six views were found.
      return new TopicDetailHeaderBinding((LinearLayout) rootView, emptyView, postListLayout,
          topicIcon, topicIntro, topicLayout, topicTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
