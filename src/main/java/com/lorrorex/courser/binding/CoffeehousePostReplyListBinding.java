/*
 * Wraps the layout view_coffeehouse_post_replylistview in a typed holder whose root is a
 * LinearLayout and whose two children are looked up once by id. Both inflate overloads end in
 * bind. bind resolves each child in a fixed order and either builds the binding or throws
 * NullPointerException naming the first id it could not find. Callers then reach the children
 * through the public final fields and the root through getRoot.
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

public final class CoffeehousePostReplyListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout coffeehouseRepliesContainer;

  @NonNull
  public final TextView repliesLookMore;

  private CoffeehousePostReplyListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout coffeehouseRepliesContainer, @NonNull TextView repliesLookMore) {
    this.rootView = rootView;
    this.coffeehouseRepliesContainer = coffeehouseRepliesContainer;
    this.repliesLookMore = repliesLookMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoffeehousePostReplyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoffeehousePostReplyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always passed as false so that inflate returns the new root rather than the
    // parent, and bind below searches from that root. The parent, when given, only supplies layout
    // parameters for the root.
    View root = inflater.inflate(R.layout.view_coffeehouse_post_replylistview, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoffeehousePostReplyListBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id so it can be reported.
    int id;
    missingId: {
      LinearLayout coffeehouseRepliesContainer = rootView.findViewById(R.id.coffeehouse_replays_container);
      if (coffeehouseRepliesContainer == null) {
        id = R.id.coffeehouse_replays_container;
        break missingId;
      }

      TextView repliesLookMore = rootView.findViewById(R.id.replays_look_more);
      if (repliesLookMore == null) {
        id = R.id.replays_look_more;
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a view of any other type fails with
      // ClassCastException, even after both children have been found.
      return new CoffeehousePostReplyListBinding((LinearLayout) rootView,
          coffeehouseRepliesContainer, repliesLookMore);
    }
    // This point is reached only through a break, so id always holds the resource id of the first
    // lookup that returned null. That id is turned into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
