/*
 * Wraps the album list screen's layout and the views it needs. inflate builds the tree from
 * R.layout.activity_album_list and passes it to bind, which finds one ListView and three header
 * views by ID and stores them in final public fields. The constructor is private, so callers
 * obtain an instance only through inflate or bind. getRoot returns the outer LinearLayout to use
 * as the screen's content.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorrorex.courser.R;

import androidx.viewbinding.ViewBinding;

public final class ActivityAlbumListBinding implements ViewBinding {

  @androidx.annotation.NonNull
  private final LinearLayout rootView;

  @androidx.annotation.NonNull
  public final ListView albumListView;

  @androidx.annotation.NonNull
  public final LinearLayout headerBackContainer;

  @androidx.annotation.NonNull
  public final RelativeLayout headerContainer;

  @androidx.annotation.NonNull
  public final TextView headerTitle;

  private ActivityAlbumListBinding(@androidx.annotation.NonNull LinearLayout rootView,
      @androidx.annotation.NonNull ListView albumListView,
      @androidx.annotation.NonNull LinearLayout headerBackContainer,
      @androidx.annotation.NonNull RelativeLayout headerContainer,
      @androidx.annotation.NonNull TextView headerTitle) {
    this.rootView = rootView;
    this.albumListView = albumListView;
    this.headerBackContainer = headerBackContainer;
    this.headerContainer = headerContainer;
    this.headerTitle = headerTitle;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ActivityAlbumListBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
      // A null parent with attachToParent false gives a detached tree whose root gets no layout
      // params from any parent.
      return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ActivityAlbumListBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned root is the layout's own top view and not
    // the parent. The parent is still passed so the inflater can build layout params for the root.
    // When attachToParent is true, parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.activity_album_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ActivityAlbumListBinding bind(@androidx.annotation.NonNull View rootView) {
    int id;
    // Each step writes its ID to id before the lookup. When a break leaves this block, id still
    // holds the first ID that was not found, and the code below names exactly that view in the
    // error.
    missingId: {
      id = R.id.album_listView;
      ListView albumListView = rootView.findViewById(id);
      if (albumListView == null) {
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

      id = R.id.header_title;
      TextView headerTitle = rootView.findViewById(id);
      if (headerTitle == null) {
        break missingId;
      }

      // The layout's top view must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityAlbumListBinding((LinearLayout) rootView, albumListView,
          headerBackContainer, headerContainer, headerTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
