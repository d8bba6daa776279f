/*
 * Wraps the activity_search_contentframe layout in a holder of typed view references. inflate
 * builds the view tree without attaching it, optionally adds it to the parent, and then calls
 * bind. bind looks up seven views by id in a fixed order, plus the root itself as container. It
 * throws a NullPointerException naming the first view that is missing, so a returned binding
 * always has all nine references set.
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

import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;
import com.lorrorex.courser.common.view.edittext.EditTextWithDel;

public final class SearchContentFrameBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout root;

  @androidx.annotation.NonNull
  public final FrameLayout contentContainer;

  /**
   * The same object as the root, because bind casts the root once for each of the two fields.
   */
  @androidx.annotation.NonNull
  public final LinearLayout container;

  @androidx.annotation.NonNull
  public final RelativeLayout contentTitle;

  @androidx.annotation.NonNull
  public final TextView cancelText;

  @androidx.annotation.NonNull
  public final LinearLayout searchBarContainer;

  @androidx.annotation.NonNull
  public final ImageButton deleteButton;

  @androidx.annotation.NonNull
  public final ImageButton searchButton;

  @androidx.annotation.NonNull
  public final EditTextWithDel searchInput;

  /**
   * Private, so bind is the only way to build an instance.
   */
  private SearchContentFrameBinding(@androidx.annotation.NonNull LinearLayout root,
      @androidx.annotation.NonNull FrameLayout contentContainer,
      @androidx.annotation.NonNull LinearLayout container,
      @androidx.annotation.NonNull RelativeLayout contentTitle,
      @androidx.annotation.NonNull TextView cancelText,
      @androidx.annotation.NonNull LinearLayout searchBarContainer,
      @androidx.annotation.NonNull ImageButton deleteButton,
      @androidx.annotation.NonNull ImageButton searchButton,
      @androidx.annotation.NonNull EditTextWithDel searchInput) {
    this.root = root;
    this.contentContainer = contentContainer;
    this.container = container;
    this.contentTitle = contentTitle;
    this.cancelText = cancelText;
    this.searchBarContainer = searchBarContainer;
    this.deleteButton = deleteButton;
    this.searchButton = searchButton;
    this.searchInput = searchInput;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @androidx.annotation.NonNull
  public static SearchContentFrameBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static SearchContentFrameBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params. Attaching is left to addView so that bind always
    // starts from the inflated root, and attachToParent as true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_search_contentframe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static SearchContentFrameBinding bind(@androidx.annotation.NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each id is assigned before its lookup so that a break carries the id that failed.
      // content_container is checked first, so it is reported ahead of any other missing view.
      id = R.id.content_container;
      FrameLayout contentContainer = rootView.findViewById(id);
      if (contentContainer == null) {
        break missingId;
      }

      // This runs after the content_container lookup. A root that is not a LinearLayout throws
      // ClassCastException only once that first view has been found.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.content_title;
      RelativeLayout contentTitle = rootView.findViewById(id);
      if (contentTitle == null) {
        break missingId;
      }

      id = R.id.headbar_cancle_text;
      TextView cancelText = rootView.findViewById(id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.search_bar_cotainer_content;
      LinearLayout searchBarContainer = rootView.findViewById(id);
      if (searchBarContainer == null) {
        break missingId;
      }

      id = R.id.search_bar_del_imageview;
      ImageButton deleteButton = rootView.findViewById(id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.search_bar_icon_search;
      ImageButton searchButton = rootView.findViewById(id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.search_bar_input;
      // EditTextWithDel is the app's own input class. A view with this id but another type throws
      // ClassCastException at this assignment instead of being reported as missing.
      EditTextWithDel searchInput = rootView.findViewById(id);
      if (searchInput == null) {
        break missingId;
      }

      // The root is cast again for the root field, so root and container refer to the same view.
      return new SearchContentFrameBinding((LinearLayout) rootView, contentContainer, container,
          contentTitle, cancelText, searchBarContainer, deleteButton, searchButton, searchInput);
    }
    // For example, if the first six lookups succeed and search_bar_input is absent, id still holds
    // that id, and the exception message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
