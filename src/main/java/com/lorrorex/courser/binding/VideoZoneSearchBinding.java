/*
 * Binds the activity_video_zone_search layout: a search bar with input, delete and search buttons,
 * and a cancel text, above a content frame. inflate builds the tree and calls bind. bind looks up
 * seven views by id and takes the LinearLayout root as both rootView and rootContainer. The first
 * id not found ends binding with a NullPointerException naming it.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;
import com.lorrorex.courser.common.view.edittext.EditTextWithDel;

public final class VideoZoneSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout contentContainer;

  /**
   * The same object as rootView and getRoot(). bind fills it by casting the root, not by an id
   * lookup.
   */
  @NonNull
  public final LinearLayout rootContainer;

  @NonNull
  public final RelativeLayout contentTitle;

  @NonNull
  public final TextView headbarCancelText;

  @NonNull
  public final LinearLayout searchBarContainer;

  /**
   * Bound from the id searchBarDelImageview. searchBarIcon is likewise bound from
   * searchBarIconSearch.
   */
  @NonNull
  public final ImageButton searchBarDel;

  @NonNull
  public final ImageButton searchBarIcon;

  @NonNull
  public final EditTextWithDel searchBarInput;

  private VideoZoneSearchBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout contentContainer, @NonNull LinearLayout rootContainer,
      @NonNull RelativeLayout contentTitle, @NonNull TextView headbarCancelText,
      @NonNull LinearLayout searchBarContainer, @NonNull ImageButton searchBarDel,
      @NonNull ImageButton searchBarIcon, @NonNull EditTextWithDel searchBarInput) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.rootContainer = rootContainer;
    this.contentTitle = contentTitle;
    this.headbarCancelText = headbarCancelText;
    this.searchBarContainer = searchBarContainer;
    this.searchBarDel = searchBarDel;
    this.searchBarIcon = searchBarIcon;
    this.searchBarInput = searchBarInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoZoneSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoZoneSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This never attaches during inflation, so bind gets the layout root rather than the parent.
    // When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_video_zone_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoZoneSearchBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the error.
    int id;
    // Lookups run in order, each setting id first. If content_container is absent, the block
    // breaks at once with id = R.id.content_container, and the root is never cast.
    missingId: {
      id = R.id.content_container;
      FrameLayout contentContainer = rootView.findViewById(id);
      if (contentContainer == null) {
        break missingId;
      }

      // The cast comes after the first lookup and leaves id unchanged. A root that is not a
      // LinearLayout throws a ClassCastException here rather than the missing-id message.
      LinearLayout rootContainer = (LinearLayout) rootView;

      id = R.id.contentTitle;
      RelativeLayout contentTitle = rootView.findViewById(id);
      if (contentTitle == null) {
        break missingId;
      }

      id = R.id.headbarCancelText;
      TextView headbarCancelText = rootView.findViewById(id);
      if (headbarCancelText == null) {
        break missingId;
      }

      // The field is named searchBarContainer, but the view is found under the id
      // searchBarCotainerContent, spelled as it stands in the resources.
      id = R.id.searchBarCotainerContent;
      LinearLayout searchBarContainer = rootView.findViewById(id);
      if (searchBarContainer == null) {
        break missingId;
      }

      id = R.id.searchBarDelImageview;
      ImageButton searchBarDel = rootView.findViewById(id);
      if (searchBarDel == null) {
        break missingId;
      }

      id = R.id.searchBarIconSearch;
      ImageButton searchBarIcon = rootView.findViewById(id);
      if (searchBarIcon == null) {
        break missingId;
      }

      id = R.id.searchBarInput;
      // EditTextWithDel is a project class. A view with this id of another class fails on
      // assignment with a ClassCastException.
      EditTextWithDel searchBarInput = rootView.findViewById(id);
      if (searchBarInput == null) {
        break missingId;
      }

      // Reached only once every lookup has found its view. The root goes in twice, as rootView and
      // as rootContainer.
      return new VideoZoneSearchBinding((LinearLayout) rootView, contentContainer, rootContainer,
          contentTitle, headbarCancelText, searchBarContainer, searchBarDel, searchBarIcon,
          searchBarInput);
    }
    // Reached only after a break. id still holds the absent id, which getResourceName turns into a
    // readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
