/*
 * Binds the four views of the view_coffeehouse_postactionview layout under a LinearLayout root:
 * two check boxes, a text view and an image view. inflate builds the tree and hands it to bind.
 * bind returns a binding only when all four ids resolve; otherwise it throws, naming the first
 * absent view.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;

public final class CoffeehousePostActionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox collection;

  @NonNull
  public final TextView comments;

  @NonNull
  public final ImageView postMore;

  @NonNull
  public final CheckBox star;

  private CoffeehousePostActionBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox collection, @NonNull TextView comments, @NonNull ImageView postMore,
      @NonNull CheckBox star) {
    this.rootView = rootView;
    this.collection = collection;
    this.comments = comments;
    this.postMore = postMore;
    this.star = star;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoffeehousePostActionBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no parent layout params, for callers that attach it
    // themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoffeehousePostActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater size the root for that
    // container without adding it, so the root is added at most once, below.
    View root = inflater.inflate(R.layout.view_coffeehouse_postactionview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoffeehousePostActionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The first null lookup breaks out of this block with id still set to the missing view,
    // skipping the constructor.
    missingId: {
      id = R.id.collectionView;
      CheckBox collection = rootView.findViewById(id);
      if (collection == null) {
        break missingId;
      }

      id = R.id.commentsView;
      TextView comments = rootView.findViewById(id);
      if (comments == null) {
        break missingId;
      }

      id = R.id.postMoreView;
      ImageView postMore = rootView.findViewById(id);
      if (postMore == null) {
        break missingId;
      }

      id = R.id.starView;
      CheckBox star = rootView.findViewById(id);
      if (star == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root fails here with
      // ClassCastException.
      return new CoffeehousePostActionBinding((LinearLayout) rootView, collection, comments,
          postMore, star);
    }
    // The resource name is read from the root's Resources, so the error shows the readable id name
    // of the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
