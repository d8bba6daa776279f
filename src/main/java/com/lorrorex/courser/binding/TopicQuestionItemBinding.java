/*
 * Binds the item_new_community_subject_question_topic layout: a RelativeLayout root, a header
 * LinearLayout with the topic name, show-more image and text views, and a nested RecyclerView.
 * inflate creates the tree and passes it to bind. bind resolves each child once and throws on the
 * first one missing, so all fields are non-null afterwards. The nested RecyclerView is exposed
 * directly, so a caller can set its adapter and layout manager through the binding.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;

public final class TopicQuestionItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This field refers to the root view itself, so it and getRoot return the same object.
   */
  @NonNull
  public final RelativeLayout rootContainer;

  @NonNull
  public final ImageView showMoreImage;

  @NonNull
  public final TextView showMoreText;

  @NonNull
  public final LinearLayout topicHeadLine;

  /**
   * Nested list inside this item. The binding holds the reference, and any adapter or layout
   * manager is set on it elsewhere.
   */
  @NonNull
  public final RecyclerView topicRecyclerView;

  @NonNull
  public final TextView tvTopicName;

  private TopicQuestionItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rootContainer, @NonNull ImageView showMoreImage,
      @NonNull TextView showMoreText, @NonNull LinearLayout topicHeadLine,
      @NonNull RecyclerView topicRecyclerView, @NonNull TextView tvTopicName) {
    this.rootView = rootView;
    this.rootContainer = rootContainer;
    this.showMoreImage = showMoreImage;
    this.showMoreText = showMoreText;
    this.topicHeadLine = topicHeadLine;
    this.topicRecyclerView = topicRecyclerView;
    this.tvTopicName = tvTopicName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopicQuestionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopicQuestionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. The attach branch below calls addView on parent, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_new_community_subject_question_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopicQuestionItemBinding bind(@NonNull View rootView) {
    // Cast before any lookup, so a root that is not a RelativeLayout fails with ClassCastException
    // ahead of any missing-view check.
    RelativeLayout rootContainer = (RelativeLayout) rootView;

    // Lookups run in field order, and the first missing ID throws a NullPointerException naming
    // that resource. For example, without show_more_image_view, nothing after it is checked.
    ImageView showMoreImage = rootView.findViewById(R.id.show_more_image_view);
    if (showMoreImage == null) {
        throw new NullPointerException("Missing required view with ID: " 
            + rootView.getResources().getResourceName(R.id.show_more_image_view));
    }

    TextView showMoreText = rootView.findViewById(R.id.show_more_text_view);
    if (showMoreText == null) {
        throw new NullPointerException("Missing required view with ID: " 
            + rootView.getResources().getResourceName(R.id.show_more_text_view));
    }

    LinearLayout topicHeadLine = rootView.findViewById(R.id.topicHeadLine);
    if (topicHeadLine == null) {
        throw new NullPointerException("Missing required view with ID: " 
            + rootView.getResources().getResourceName(R.id.topicHeadLine));
    }

    // The result is cast to RecyclerView on assignment, so an ID that names another view class
    // throws ClassCastException here.
    RecyclerView topicRecyclerView = rootView.findViewById(R.id.topic_recycler_view);
    if (topicRecyclerView == null) {
        throw new NullPointerException("Missing required view with ID: " 
            + rootView.getResources().getResourceName(R.id.topic_recycler_view));
    }

    TextView tvTopicName = rootView.findViewById(R.id.tvTopicName);
    if (tvTopicName == null) {
        throw new NullPointerException("Missing required view with ID: " 
            + rootView.getResources().getResourceName(R.id.tvTopicName));
    }

    // rootView is cast again for the private root field. Both casts act on the same object and
    // yield the same reference.
    return new TopicQuestionItemBinding((RelativeLayout) rootView, rootContainer, showMoreImage,
        showMoreText, topicHeadLine, topicRecyclerView, tvTopicName);
  }
}
