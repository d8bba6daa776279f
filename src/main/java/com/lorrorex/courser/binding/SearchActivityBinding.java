/*
 * Binds the search screen layout. It exposes the root RelativeLayout twice, as getRoot() and as
 * rootLayout, plus a content container, a RecyclerView, a SmartRefreshLayout and a guess-keyword
 * text view. Both inflate overloads inflate the layout and pass its root to bind, which casts the
 * root first, then requires four child ids in order. Any missing id ends in an exception that
 * names it.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class SearchActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the same object as rootView, because bind passes the one cast root for both.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final RelativeLayout contentContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView guessKeyWord;

  private SearchActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rootLayout, @NonNull RelativeLayout contentContainer,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView guessKeyWord) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.contentContainer = contentContainer;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.guessKeyWord = guessKeyWord;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes layout parameters. The explicit addView attaches, and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_search_searchactivity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    RelativeLayout rootLayout = (RelativeLayout) rootView;
    // The root was cast above, before any lookup. So a root that is not a RelativeLayout fails
    // with ClassCastException, even if children are also missing.
    int id;
    // A failed lookup breaks out here with id naming that view. Only the first missing one in this
    // order is reported.
    missingId: {
      id = R.id.errorview_content_container;
      RelativeLayout contentContainer = rootView.findViewById(id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.recycler_all;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.searchfragment_layout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_guess_key_word;
      TextView guessKeyWord = rootView.findViewById(id);
      if (guessKeyWord == null) {
        break missingId;
      }

      // The same cast root is passed twice, filling both the private rootView and the public
      // rootLayout.
      return new SearchActivityBinding(rootLayout, rootLayout, contentContainer, recyclerView,
          refreshLayout, guessKeyWord);
    }
    // The resource name of the failing id forms the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
