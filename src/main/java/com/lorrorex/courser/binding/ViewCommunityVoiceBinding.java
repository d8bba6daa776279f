/*
 * Holds the views of the view_community_voice layout: three parallel sets, numbered 1 to 3, each
 * made of an image view, a linear layout and a text view. The inflate methods inflate the layout
 * and pass it to bind. bind finds all nine ids beneath the root and throws a NullPointerException
 * naming the first one missing. If every id is found, bind wraps the views in a binding whose
 * fields do not change.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;

public final class ViewCommunityVoiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The suffix 1, 2 or 3 pairs this field with the voiceLayout and voiceTextView of the same
   * number.
   */
  @NonNull
  public final ImageView voiceImageView1;

  @NonNull
  public final ImageView voiceImageView2;

  @NonNull
  public final ImageView voiceImageView3;

  @NonNull
  public final LinearLayout voiceLayout1;

  @NonNull
  public final LinearLayout voiceLayout2;

  @NonNull
  public final LinearLayout voiceLayout3;

  @NonNull
  public final TextView voiceTextView1;

  @NonNull
  public final TextView voiceTextView2;

  @NonNull
  public final TextView voiceTextView3;

  /**
   * Private, so every instance has passed bind's null checks on all nine views.
   */
  private ViewCommunityVoiceBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView voiceImageView1, @NonNull ImageView voiceImageView2,
      @NonNull ImageView voiceImageView3, @NonNull LinearLayout voiceLayout1,
      @NonNull LinearLayout voiceLayout2, @NonNull LinearLayout voiceLayout3,
      @NonNull TextView voiceTextView1, @NonNull TextView voiceTextView2,
      @NonNull TextView voiceTextView3) {
    this.rootView = rootView;
    this.voiceImageView1 = voiceImageView1;
    this.voiceImageView2 = voiceImageView2;
    this.voiceImageView3 = voiceImageView3;
    this.voiceLayout1 = voiceLayout1;
    this.voiceLayout2 = voiceLayout2;
    this.voiceLayout3 = voiceLayout3;
    this.voiceTextView1 = voiceTextView1;
    this.voiceTextView2 = voiceTextView2;
    this.voiceTextView3 = voiceTextView3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCommunityVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCommunityVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root, not parent; parent is used
    // only to build layout parameters and, when attachToParent is true, must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.view_community_voice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCommunityVoiceBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be named in the exception.
    int id;
    // Lookups go by kind, not by number: all three images, then all layouts, then all texts. For
    // example, if both voice_layout2 and voice_text_view1 are missing, the exception names
    // voice_layout2, because it is checked first.
    missingId: {
      id = R.id.voice_image_view1;
      ImageView voiceImageView1 = rootView.findViewById(id);
      if (voiceImageView1 == null) {
        break missingId;
      }

      id = R.id.voice_image_view2;
      ImageView voiceImageView2 = rootView.findViewById(id);
      if (voiceImageView2 == null) {
        break missingId;
      }

      id = R.id.voice_image_view3;
      ImageView voiceImageView3 = rootView.findViewById(id);
      if (voiceImageView3 == null) {
        break missingId;
      }

      id = R.id.voice_layout1;
      LinearLayout voiceLayout1 = rootView.findViewById(id);
      if (voiceLayout1 == null) {
        break missingId;
      }

      id = R.id.voice_layout2;
      LinearLayout voiceLayout2 = rootView.findViewById(id);
      if (voiceLayout2 == null) {
        break missingId;
      }

      id = R.id.voice_layout3;
      LinearLayout voiceLayout3 = rootView.findViewById(id);
      if (voiceLayout3 == null) {
        break missingId;
      }

      id = R.id.voice_text_view1;
      TextView voiceTextView1 = rootView.findViewById(id);
      if (voiceTextView1 == null) {
        break missingId;
      }

      id = R.id.voice_text_view2;
      TextView voiceTextView2 = rootView.findViewById(id);
      if (voiceTextView2 == null) {
        break missingId;
      }

      id = R.id.voice_text_view3;
      TextView voiceTextView3 = rootView.findViewById(id);
      if (voiceTextView3 == null) {
        break missingId;
      }

      // The root cast runs only after all nine lookups succeed; a root that is not a LinearLayout
      // then throws ClassCastException.
      return new ViewCommunityVoiceBinding((LinearLayout) rootView, voiceImageView1, voiceImageView2,
          voiceImageView3, voiceLayout1, voiceLayout2, voiceLayout3, voiceTextView1, voiceTextView2,
          voiceTextView3);
    }
    // id still holds the failed lookup here, because each break happens right after its id is set.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
