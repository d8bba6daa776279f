/*
 * Binds view_select_grade_pop, a RelativeLayout root with a RecyclerView and a TextView found by
 * id. inflate creates the root detached, adds it to the parent if asked, and passes it to bind.
 * bind checks the list before the text and throws NullPointerException naming the first missing
 * id. Otherwise it returns the holder with both children set.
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

public final class SelectGradePopBinding implements ViewBinding {
  /**
   * The root is a RelativeLayout, so getRoot returns that type and bind casts to it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView selectGradeText;

  private SelectGradePopBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull TextView selectGradeText) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.selectGradeText = selectGradeText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectGradePopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectGradePopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false, so inflate returns the new root and not the parent. The parent only
    // provides layout parameters.
    View root = inflater.inflate(R.layout.view_select_grade_pop, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent set to true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectGradePopBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id so it can be reported.
    int id;
    missingId: {
      RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
      if (recyclerView == null) {
        id = R.id.recyclerView;
        break missingId;
      }

      TextView selectGradeText = rootView.findViewById(R.id.select_grade_text);
      if (selectGradeText == null) {
        id = R.id.select_grade_text;
        break missingId;
      }

      // This cast throws ClassCastException if the bound root is not a RelativeLayout.
      return new SelectGradePopBinding((RelativeLayout) rootView, recyclerView, selectGradeText);
    }
    // If both children are missing, the message names recyclerView, because it is looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
