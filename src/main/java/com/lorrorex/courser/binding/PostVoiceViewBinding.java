/*
 * Wraps one inflated view_coffeehouse_postvoiceview hierarchy, exposing its RelativeLayout root
 * and four children, among them an ImageProgressBar, as final typed fields. The inflate overloads
 * inflate without attaching, optionally add the root to parent, and hand it to bind. bind looks up
 * the four IDs in order and either builds the binding or throws, naming the first ID that is
 * absent.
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

import com.lorrorex.base.view.custom.ImageProgressBar;
import com.lorrorex.courser.R;

public final class PostVoiceViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  /**
   * Looked up by the ID post_voice_container like the other children, unlike root, which is the
   * view passed to bind.
   */
  @NonNull
  public final RelativeLayout postVoiceContainer;

  @NonNull
  public final TextView postVoiceLength;

  @NonNull
  public final ImageProgressBar postVoiceLoadingView;

  @NonNull
  public final ImageView postVoicePlaying;

  private PostVoiceViewBinding(@NonNull RelativeLayout root,
      @NonNull RelativeLayout postVoiceContainer, @NonNull TextView postVoiceLength,
      @NonNull ImageProgressBar postVoiceLoadingView, @NonNull ImageView postVoicePlaying) {
    this.root = root;
    this.postVoiceContainer = postVoiceContainer;
    this.postVoiceLength = postVoiceLength;
    this.postVoiceLoadingView = postVoiceLoadingView;
    this.postVoicePlaying = postVoicePlaying;
  }

  @NonNull
  public static PostVoiceViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostVoiceViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the result is this layout's root rather than
    // parent, and when a parent is given it builds the root's layout parameters from the XML.
    View root = inflater.inflate(R.layout.view_coffeehouse_postvoiceview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostVoiceViewBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first one missing is reported by its resource name.
    int id;
    // Each null check breaks out here with id still set, so the lookups stop at the first gap; a
    // tree lacking both post_voice_length and post_voice_playing reports post_voice_length.
    missingId: {
      id = R.id.post_voice_container;
      RelativeLayout postVoiceContainer = rootView.findViewById(id);
      if (postVoiceContainer == null) {
        break missingId;
      }

      id = R.id.post_voice_length;
      TextView postVoiceLength = rootView.findViewById(id);
      if (postVoiceLength == null) {
        break missingId;
      }

      id = R.id.post_voice_loading_view;
      ImageProgressBar postVoiceLoadingView = rootView.findViewById(id);
      if (postVoiceLoadingView == null) {
        break missingId;
      }

      id = R.id.post_voice_playing;
      ImageView postVoicePlaying = rootView.findViewById(id);
      if (postVoicePlaying == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout; this cast runs only after all four lookups have
      // succeeded.
      return new PostVoiceViewBinding((RelativeLayout) rootView, postVoiceContainer,
          postVoiceLength, postVoiceLoadingView, postVoicePlaying);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }
}
