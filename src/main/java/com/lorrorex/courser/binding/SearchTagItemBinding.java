/*
 * Binds a search tag item rooted at a LinearLayout that contains a NewTagView. bind casts the
 * root, checks for the one child, and stores the root both as getRoot's result and as tagLayout.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;
import com.lorrorex.courser.common.view.main.feedback.NewTagView;

public final class SearchTagItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final LinearLayout tagLayout;

  @NonNull
  public final NewTagView searchTagView;

  private SearchTagItemBinding(@NonNull LinearLayout root, @NonNull LinearLayout tagLayout,
      @NonNull NewTagView searchTagView) {
    this.root = root;
    this.tagLayout = tagLayout;
    this.searchTagView = searchTagView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static SearchTagItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchTagItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null, since addView is called on it after
    // inflation.
    View root = inflater.inflate(R.layout.search_tag_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchTagItemBinding bind(@NonNull View rootView) {
    // This cast runs before the labeled block. A root that is not a LinearLayout therefore throws
    // ClassCastException before searchTagView is looked up, and when it succeeds tagLayout is the
    // root itself.
    LinearLayout tagLayout = (LinearLayout) rootView;

    // Breaks out with the id of the required child if it is missing.
    int id;
    missingId: {
      // The single lookup that can break out, so a failure always names searchTagView's resource.
      id = R.id.searchTagView;
      NewTagView searchTagView = rootView.findViewById(id);
      if (searchTagView == null) {
        break missingId;
      }

      return new SearchTagItemBinding((LinearLayout) rootView, tagLayout, searchTagView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
