/*
 * Gives typed access to the home article section: a ConstraintLayout root, a RecyclerView and
 * three text views. inflate creates the layout, optionally under a parent, and passes it to bind.
 * bind resolves each child by id in declaration order and throws on the first one that is absent.
 * The container field is the root itself, so container and getRoot() return the same object.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;

public final class HomeArticleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as the root. bind fills it by a cast, not by an id lookup, so it can never be
   * reported missing.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView articleMainTitle;

  @NonNull
  public final RecyclerView articleRv;

  @NonNull
  public final TextView articleTitleTv;

  @NonNull
  public final TextView moreArticleTv;

  private HomeArticleBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout container,
      @NonNull TextView articleMainTitle, @NonNull RecyclerView articleRv,
      @NonNull TextView articleTitleTv, @NonNull TextView moreArticleTv) {
    this.rootView = rootView;
    this.container = container;
    this.articleMainTitle = articleMainTitle;
    this.articleRv = articleRv;
    this.articleTitleTv = articleTitleTv;
    this.moreArticleTv = moreArticleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching gives the root layout params from that parent.
    // Attaching is done below, only on request.
    View root = inflater.inflate(R.layout.view_home_article, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeArticleBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // This cast runs before any lookup. A root that is not a ConstraintLayout throws
      // ClassCastException before any missing child is checked.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.articleMainTitle;
      TextView articleMainTitle = rootView.findViewById(id);
      if (articleMainTitle == null) {
        break missingId;
      }

      // These id constants use the layout's spelling (articleRV, articleTitleTV, moreArticleTV),
      // which differs in case from the field names. Error messages show the id spelling.
      id = R.id.articleRV;
      RecyclerView articleRv = rootView.findViewById(id);
      if (articleRv == null) {
        break missingId;
      }

      id = R.id.articleTitleTV;
      TextView articleTitleTv = rootView.findViewById(id);
      if (articleTitleTv == null) {
        break missingId;
      }

      id = R.id.moreArticleTV;
      TextView moreArticleTv = rootView.findViewById(id);
      if (moreArticleTv == null) {
        break missingId;
      }

      return new HomeArticleBinding((ConstraintLayout) rootView, container, articleMainTitle,
          articleRv, articleTitleTv, moreArticleTv);
    }
    // Example: if articleRV and moreArticleTV are both absent, id still holds R.id.articleRV at
    // the break, so the message names only articleRV.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
