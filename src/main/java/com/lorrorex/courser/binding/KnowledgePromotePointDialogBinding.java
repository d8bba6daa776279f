/*
 * Holds typed references to the four required children of the view_knowledge_promote_point_dialog
 * layout, whose root is a ConstraintLayout. Both inflate overloads end in bind. bind finds
 * knowledgePointGraspLevel, tvBtn, tvContentLeft and tvTitle in that order and returns a holder
 * only when every one of them exists. Otherwise it throws, naming the first id it did not find.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;
import com.lorrorex.courser.knowledge.widget.KnowledgeGraspLevelView;

public final class KnowledgePromotePointDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final KnowledgeGraspLevelView knowledgePointGraspLevel;

  @NonNull
  public final TextView tvBtn;

  @NonNull
  public final TextView tvContentLeft;

  @NonNull
  public final TextView tvTitle;

  private KnowledgePromotePointDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull KnowledgeGraspLevelView knowledgePointGraspLevel, @NonNull TextView tvBtn,
      @NonNull TextView tvContentLeft, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.knowledgePointGraspLevel = knowledgePointGraspLevel;
    this.tvBtn = tvBtn;
    this.tvContentLeft = tvContentLeft;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the bound root field directly, the same instance that bind received.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KnowledgePromotePointDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KnowledgePromotePointDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params based on parent and
    // returns the root itself. When attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.view_knowledge_promote_point_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KnowledgePromotePointDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run in a fixed order, so if both tvBtn and tvTitle are missing, the exception names
    // tvBtn.
    missingId: {
      id = R.id.knowledgePointGraspLevel;
      KnowledgeGraspLevelView knowledgePointGraspLevel = rootView.findViewById(id);
      if (knowledgePointGraspLevel == null) {
        break missingId;
      }

      id = R.id.tvBtn;
      TextView tvBtn = rootView.findViewById(id);
      if (tvBtn == null) {
        break missingId;
      }

      id = R.id.tvContentLeft;
      TextView tvContentLeft = rootView.findViewById(id);
      if (tvContentLeft == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout, or this cast throws ClassCastException even
      // though all children were found.
      return new KnowledgePromotePointDialogBinding((ConstraintLayout) rootView,
          knowledgePointGraspLevel, tvBtn, tvContentLeft, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
