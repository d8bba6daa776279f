/*
 * Wraps one inflated view_custom_voice hierarchy and exposes nine of its children, plus the root,
 * as final typed fields. Both inflate overloads end in bind, which looks up the nine required IDs
 * in order and calls the private constructor only when all are found; otherwise it throws. The
 * root is held twice, in the private root field returned by getRoot and in the public rootView
 * field, and both point at the same view.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;

public final class CustomVoiceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageButton ibtnComplete;

  @NonNull
  public final ImageButton ibtnDelete;

  @NonNull
  public final ImageButton ibtnOperator;

  @NonNull
  public final ImageView ivWave1;

  @NonNull
  public final ImageView ivWave2;

  @NonNull
  public final ImageView ivWave3;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvVoiceDesc;

  /**
   * Holds the same RelativeLayout as root; it comes from casting the view passed to bind, not from
   * an ID lookup, so it can never trigger the missing-view error.
   */
  @NonNull
  public final RelativeLayout rootView;

  private CustomVoiceBinding(@NonNull RelativeLayout root, @NonNull ImageButton ibtnComplete,
      @NonNull ImageButton ibtnDelete, @NonNull ImageButton ibtnOperator, @NonNull ImageView ivWave1,
      @NonNull ImageView ivWave2, @NonNull ImageView ivWave3, @NonNull LinearLayout llTime, @NonNull TextView tvTime,
      @NonNull TextView tvVoiceDesc, @NonNull RelativeLayout rootView) {
    this.root = root;
    this.ibtnComplete = ibtnComplete;
    this.ibtnDelete = ibtnDelete;
    this.ibtnOperator = ibtnOperator;
    this.ivWave1 = ivWave1;
    this.ivWave2 = ivWave2;
    this.ivWave3 = ivWave3;
    this.llTime = llTime;
    this.tvTime = tvTime;
    this.tvVoiceDesc = tvVoiceDesc;
    this.rootView = rootView;
  }

  @NonNull
  public static CustomVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomVoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so the returned view is the inflated root, not parent; when
    // attachToParent is true the root is added afterwards, and parent must then be non-null or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.view_custom_voice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomVoiceBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first one missing is reported by its resource name.
    int id;
    // A failed lookup breaks out of this block with id set to the ID just tried, skipping the
    // return, and the throw below reports that ID.
    missingId: {
      id = R.id.ibtn_complete;
      ImageButton ibtnComplete = rootView.findViewById(id);
      if (ibtnComplete == null) {
        break missingId;
      }

      id = R.id.ibtn_delete;
      ImageButton ibtnDelete = rootView.findViewById(id);
      if (ibtnDelete == null) {
        break missingId;
      }

      id = R.id.ibtn_operator;
      ImageButton ibtnOperator = rootView.findViewById(id);
      if (ibtnOperator == null) {
        break missingId;
      }

      id = R.id.iv_wave1;
      ImageView ivWave1 = rootView.findViewById(id);
      if (ivWave1 == null) {
        break missingId;
      }

      id = R.id.iv_wave2;
      ImageView ivWave2 = rootView.findViewById(id);
      if (ivWave2 == null) {
        break missingId;
      }

      id = R.id.iv_wave3;
      ImageView ivWave3 = rootView.findViewById(id);
      if (ivWave3 == null) {
        break missingId;
      }

      id = R.id.ll_time;
      LinearLayout llTime = rootView.findViewById(id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_voice_desc;
      TextView tvVoiceDesc = rootView.findViewById(id);
      if (tvVoiceDesc == null) {
        break missingId;
      }

      // This cast and the one in the return act on the same object, so rootView and getRoot() are
      // identical; a root that is not a RelativeLayout throws ClassCastException here, after all
      // nine lookups succeeded.
      RelativeLayout rootView1 = (RelativeLayout) rootView;

      return new CustomVoiceBinding((RelativeLayout) rootView, ibtnComplete, ibtnDelete,
          ibtnOperator, ivWave1, ivWave2, ivWave3, llTime, tvTime, tvVoiceDesc, rootView1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }
}
