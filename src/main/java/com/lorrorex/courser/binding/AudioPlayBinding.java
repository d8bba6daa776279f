/*
 * Binds the audio-play layout's views to typed fields: inflate builds the layout and hands its
 * root to bind, which finds the title text and the close image by id and returns a binding holding
 * them, or throws naming the first view it could not find.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;

public final class AudioPlayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final TextView videoNameText;

  private AudioPlayBinding(@NonNull RelativeLayout root, @NonNull TextView videoNameText,
      @NonNull ImageView closeImage) {
    this.root = root;
    this.closeImage = closeImage;
    this.videoNameText = videoNameText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static AudioPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AudioPlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater is given attachToParent false, so parent only supplies layout params; the
    // addView below does the attaching when asked, so the root is added at most once.
    View root = inflater.inflate(R.layout.activity_audioplay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AudioPlayBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error
    int id;
    missingId: {
      id = R.id.VideoNameTV;
      TextView videoNameText = rootView.findViewById(R.id.VideoNameTV);
      if (videoNameText != null) {
        id = R.id.closeIV;
        ImageView closeImage = rootView.findViewById(R.id.closeIV);
        if (closeImage != null) {
          // Requires the root itself to be a RelativeLayout, or this cast throws
          // ClassCastException.
          return new AudioPlayBinding((RelativeLayout) rootView, videoNameText, closeImage);
        }
      }
      // Reached only after a null lookup, with id still naming that view; e.g. if VideoNameTV is
      // found but closeIV is not, the error names closeIV.
      break missingId;
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
