/*
 * Binds the activity_user_editmoodactivity layout and exposes eight required child views as final
 * fields beside the LinearLayout root. inflate builds the tree and hands its root to bind, which
 * checks the children in declaration order and constructs the binding only when all eight lookups
 * succeed. When one is absent, the labeled break carries its id to the exception, so the resource
 * name in the message identifies the first absent view.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;

public final class EditMoodActivityBinding implements ViewBinding {
  /**
   * Typed as LinearLayout rather than View so that getRoot can return the concrete layout type
   * through a covariant override.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout clearContentButton;

  @NonNull
  public final LinearLayout headerBackContainer;

  @NonNull
  public final RelativeLayout headerContainer;

  @NonNull
  public final TextView publishButton;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final EditText contentInput;

  @NonNull
  public final ImageView clearIcon;

  @NonNull
  public final TextView charCountText;

  /**
   * Reached only from bind, so each field is assigned once with a value already checked against
   * null.
   */
  private EditMoodActivityBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout clearContentButton, @NonNull LinearLayout headerBackContainer,
      @NonNull RelativeLayout headerContainer, @NonNull TextView publishButton,
      @NonNull TextView headerTitle, @NonNull EditText contentInput, @NonNull ImageView clearIcon,
      @NonNull TextView charCountText) {
    this.rootView = rootView;
    this.clearContentButton = clearContentButton;
    this.headerBackContainer = headerBackContainer;
    this.headerContainer = headerContainer;
    this.publishButton = publishButton;
    this.headerTitle = headerTitle;
    this.contentInput = contentInput;
    this.clearIcon = clearIcon;
    this.charCountText = charCountText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditMoodActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The three-argument form. The one-argument overload calls it with a null parent and false, so
   * that path never attaches.
   */
  @NonNull
  public static EditMoodActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout parameters from parent. The
    // addView below then attaches it, and needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.activity_user_editmoodactivity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditMoodActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.btn_clear_publish_content;
      LinearLayout clearContentButton = rootView.findViewById(id);
      if (clearContentButton == null) {
        break missingId;
      }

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

      id = R.id.header_publish_btn;
      TextView publishButton = rootView.findViewById(id);
      if (publishButton == null) {
        break missingId;
      }

      id = R.id.header_title;
      TextView headerTitle = rootView.findViewById(id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.publish_content_input;
      EditText contentInput = rootView.findViewById(id);
      if (contentInput == null) {
        break missingId;
      }

      id = R.id.text_input_char_clear;
      ImageView clearIcon = rootView.findViewById(id);
      if (clearIcon == null) {
        break missingId;
      }

      id = R.id.text_input_char_num;
      TextView charCountText = rootView.findViewById(id);
      if (charCountText == null) {
        break missingId;
      }

      // The cast to LinearLayout assumes rootView is the root of this layout. A view of another
      // class here raises ClassCastException even though every child was found.
      return new EditMoodActivityBinding((LinearLayout) rootView, clearContentButton,
          headerBackContainer, headerContainer, publishButton, headerTitle, contentInput, clearIcon,
          charCountText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
