/*
 * Binds the view_coffee_reply_content layout, exposing its root LinearLayout together with the
 * nine-grid image area, the text, the voice view and the layout that holds the voice view.
 * Inflation goes through bind, which checks four child IDs in turn and throws on the first one not
 * found, so callers never get a partly filled binding.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;
import com.lorrorex.courser.coffee.view.widget.ninegrid.NineGridLayout;
import com.lorrorex.courser.coffee.view.widget.postcard.PostVoiceView;

public final class CoffeeReplyContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NineGridLayout imageLayout;

  @NonNull
  public final TextView text;

  @NonNull
  public final PostVoiceView voiceView;

  /**
   * voiceBundle is looked up under R.id.post_body_voice_bund_l, not under an ID matching the field
   * name.
   */
  @NonNull
  public final LinearLayout voiceBundle;

  private CoffeeReplyContentBinding(@NonNull LinearLayout rootView, @NonNull NineGridLayout imageLayout,
      @NonNull TextView text, @NonNull PostVoiceView voiceView, @NonNull LinearLayout voiceBundle) {
    this.rootView = rootView;
    this.imageLayout = imageLayout;
    this.text = text;
    this.voiceView = voiceView;
    this.voiceBundle = voiceBundle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoffeeReplyContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoffeeReplyContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_coffee_reply_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoffeeReplyContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup order here differs from the constructor's argument order: voiceBundle is found
      // first but passed last. Edits must keep the two in step by name, not by position.
      id = R.id.post_body_voice_bund_l;
      LinearLayout postBodyVoiceBundL = rootView.findViewById(id);
      if (postBodyVoiceBundL == null) {
        break missingId;
      }

      id = R.id.post_image_layout;
      NineGridLayout imageLayout = rootView.findViewById(id);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.post_text;
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      id = R.id.post_voice_view;
      PostVoiceView voiceView = rootView.findViewById(id);
      if (voiceView == null) {
        break missingId;
      }

      return new CoffeeReplyContentBinding((LinearLayout) rootView, imageLayout, text, voiceView,
          postBodyVoiceBundL);
    }
    // getResourceName turns the integer ID into its package:type/entry form, so the message names
    // the view the layout lacks, for example the post_text entry when the text view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
