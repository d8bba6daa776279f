/*
 * Wraps the activity_my_orderevaluatepublish layout under a LinearLayout root. It holds a header
 * with back, title and publish-button containers, a StarView, an EditText with a character-count
 * TextView, a LorrorexTitle and a publish TextView. inflate builds the tree without attaching it
 * and passes it to bind, which looks up the nine views by id in a fixed order and stores them in
 * final fields. The constructor is private and only bind calls it, so each instance holds all nine
 * views. A layout lacking one fails at creation with a NullPointerException naming the id.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.base.view.title.LorrorexTitle;
import com.lorrorex.courser.R;
import com.lorrorex.courser.common.view.custom.my.StarView;

public final class OrderEvaluatePublishBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout headerBackContainer;

  @NonNull
  public final RelativeLayout headerContainer;

  @NonNull
  public final RelativeLayout headerPublishBtnContainer;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final StarView orderEvaluateStarContainer;

  @NonNull
  public final EditText publishContentInput;

  @NonNull
  public final TextView textInputCharNum;

  /**
   * Found under the id tvProcuctName; renaming that id in the layout means changing the lookup in
   * bind as well.
   */
  @NonNull
  public final LorrorexTitle titleBar;

  @NonNull
  public final TextView publishButton;

  private OrderEvaluatePublishBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout headerBackContainer, @NonNull RelativeLayout headerContainer,
      @NonNull RelativeLayout headerPublishBtnContainer, @NonNull TextView headerTitle,
      @NonNull StarView orderEvaluateStarContainer, @NonNull EditText publishContentInput,
      @NonNull TextView textInputCharNum, @NonNull LorrorexTitle titleBar,
      @NonNull TextView publishButton) {
    this.rootView = rootView;
    this.headerBackContainer = headerBackContainer;
    this.headerContainer = headerContainer;
    this.headerPublishBtnContainer = headerPublishBtnContainer;
    this.headerTitle = headerTitle;
    this.orderEvaluateStarContainer = orderEvaluateStarContainer;
    this.publishContentInput = publishContentInput;
    this.textInputCharNum = textInputCharNum;
    this.titleBar = titleBar;
    this.publishButton = publishButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderEvaluatePublishBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is neither attached nor given parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderEvaluatePublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the parent only supplies layout params. Attachment happens
    // through addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_my_orderevaluatepublish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderEvaluatePublishBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.header_back_container;
      LinearLayout headerBackContainer = rootView.findViewById(id);
      if (headerBackContainer == null) {
        break missingId;
      }

      id = R.id.header_container;
      RelativeLayout headerContainer = rootView.findViewById(id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.header_publish_btn_container;
      RelativeLayout headerPublishBtnContainer = rootView.findViewById(id);
      if (headerPublishBtnContainer == null) {
        break missingId;
      }

      id = R.id.header_title;
      TextView headerTitle = rootView.findViewById(id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.order_evaluate_star_container;
      // The assignment casts the result of findViewById to StarView, so a view with this id of
      // another class throws ClassCastException here rather than taking the null branch.
      StarView orderEvaluateStarContainer = rootView.findViewById(id);
      if (orderEvaluateStarContainer == null) {
        break missingId;
      }

      id = R.id.publish_content_input;
      EditText publishContentInput = rootView.findViewById(id);
      if (publishContentInput == null) {
        break missingId;
      }

      id = R.id.text_input_char_num;
      TextView textInputCharNum = rootView.findViewById(id);
      if (textInputCharNum == null) {
        break missingId;
      }

      id = R.id.tvProcuctName;
      LorrorexTitle titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvPublish;
      TextView publishButton = rootView.findViewById(id);
      if (publishButton == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all nine lookups pass, so a root of another
      // type yields ClassCastException, not the missing-view message.
      return new OrderEvaluatePublishBinding((LinearLayout) rootView, headerBackContainer,
          headerContainer, headerPublishBtnContainer, headerTitle, orderEvaluateStarContainer,
          publishContentInput, textInputCharNum, titleBar, publishButton);
    }
    // id still holds the value from the failed step, so the message names that view, for example
    // ending in id/tvPublish when only the publish button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
