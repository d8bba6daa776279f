/*
 * Binds the view_home_test layout: a "more" label, a main title, a title, a RecyclerView and the
 * root ConstraintLayout, which is exposed a second time as contentLayout. inflate creates the
 * layout and passes its root to bind. bind checks four child ids in sequence and throws, naming
 * the first one that is absent. Otherwise it returns a holder of the views it found.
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

public final class HomeTestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;
  @NonNull
  public final TextView moreTestText;
  /**
   * Points at the same ConstraintLayout as rootView. It is taken by casting the root, not by an id
   * lookup.
   */
  @NonNull
  public final ConstraintLayout contentLayout;
  @NonNull
  public final TextView testMainTitle;
  @NonNull
  public final RecyclerView testList;
  @NonNull
  public final TextView testTitle;

  private HomeTestBinding(@NonNull ConstraintLayout rootView, @NonNull TextView moreTestText,
      @NonNull ConstraintLayout contentLayout, @NonNull TextView testMainTitle,
      @NonNull RecyclerView testList, @NonNull TextView testTitle) {
    this.rootView = rootView;
    this.moreTestText = moreTestText;
    this.contentLayout = contentLayout;
    this.testMainTitle = testMainTitle;
    this.testList = testList;
    this.testTitle = testTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_home_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeTestBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    missingId: {
      id = R.id.moreTestTV;
      TextView moreTestText = rootView.findViewById(id);
      if (moreTestText == null) {
        break missingId;
      }

      // This cast sits between the lookups. A root of the wrong type therefore throws a
      // ClassCastException before testMainTitle, testRV and testTitleTV are checked, even when one
      // of them is missing.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.testMainTitle;
      TextView testMainTitle = rootView.findViewById(id);
      if (testMainTitle == null) {
        break missingId;
      }

      id = R.id.testRV;
      RecyclerView testList = rootView.findViewById(id);
      if (testList == null) {
        break missingId;
      }

      id = R.id.testTitleTV;
      TextView testTitle = rootView.findViewById(id);
      if (testTitle == null) {
        break missingId;
      }

      // Reaching this line means all four lookups returned non-null views, which is what lets
      // every field carry @NonNull.
      return new HomeTestBinding((ConstraintLayout) rootView, moreTestText, contentLayout,
          testMainTitle, testList, testTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
