/*
 * Binds rank_item_view, a RelativeLayout holding three text views for credit point, item name and
 * rank. The inflate overloads create the layout and pass its root to bind, which checks each child
 * in order and throws naming the first one that is absent.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;

public final class RankItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvCreditPoint;

  @NonNull
  public final TextView tvItemName;

  @NonNull
  public final TextView tvRank;

  private RankItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvCreditPoint,
      @NonNull TextView tvItemName, @NonNull TextView tvRank) {
    this.rootView = rootView;
    this.tvCreditPoint = tvCreditPoint;
    this.tvItemName = tvItemName;
    this.tvRank = tvRank;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RankItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RankItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating without attaching and then calling addView means the returned root is the
    // RelativeLayout itself, not the parent. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.rank_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RankItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup so that a break leaves it naming the failed view. If
      // tv_itemName is missing, tv_rank is never looked up and the message names tv_itemName.
      id = R.id.tv_creditPoint;
      TextView tvCreditPoint = rootView.findViewById(R.id.tv_creditPoint);
      if (tvCreditPoint == null) {
        break missingId;
      }

      id = R.id.tv_itemName;
      TextView tvItemName = rootView.findViewById(R.id.tv_itemName);
      if (tvItemName == null) {
        break missingId;
      }

      id = R.id.tv_rank;
      TextView tvRank = rootView.findViewById(R.id.tv_rank);
      if (tvRank == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens only after all three children were found.
      return new RankItemBinding((RelativeLayout) rootView, tvCreditPoint, tvItemName, tvRank);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
