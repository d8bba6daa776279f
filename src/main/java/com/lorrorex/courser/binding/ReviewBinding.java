/*
 * Binds the view_review layout, whose root is a ScrollView, to twelve typed public fields. The
 * inflate overloads inflate the layout and then delegate to bind, which is the only caller of the
 * private constructor. bind finds eleven views by ID, and the root itself supplies the twelfth.
 * Any ID that is not found stops bind with an exception naming it.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.lorrorex.courser.R;
import com.lorrorex.courser.common.view.custom.my.StarView;

/**
 * Two fields, rootView and scrollView, refer to the same ScrollView object, because bind fills
 * both from the view it receives.
 */
public final class ReviewBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final ScrollView rootView;

  @androidx.annotation.NonNull
  public final Button btSubmit;

  @androidx.annotation.NonNull
  public final CheckBox cbAno;

  @androidx.annotation.NonNull
  public final EditText etContent;

  @androidx.annotation.NonNull
  public final FlexboxLayout evaluateTag;

  @androidx.annotation.NonNull
  public final ImageView imgCancel;

  @androidx.annotation.NonNull
  public final LinearLayout llAno;

  @androidx.annotation.NonNull
  public final LinearLayout llTitle;

  @androidx.annotation.NonNull
  public final RelativeLayout rlContent;

  /**
   * The same object as rootView, published as a field while getRoot also returns it. It is never
   * looked up by ID, so no missing-view check covers it.
   */
  @androidx.annotation.NonNull
  public final ScrollView scrollView;

  @androidx.annotation.NonNull
  public final StarView starLevel;

  @androidx.annotation.NonNull
  public final TextView tvContent;

  @androidx.annotation.NonNull
  public final TextView tvNum;

  private ReviewBinding(@androidx.annotation.NonNull ScrollView rootView,
      @androidx.annotation.NonNull Button btSubmit, @androidx.annotation.NonNull CheckBox cbAno,
      @androidx.annotation.NonNull EditText etContent, @androidx.annotation.NonNull FlexboxLayout evaluateTag,
      @androidx.annotation.NonNull ImageView imgCancel, @androidx.annotation.NonNull LinearLayout llAno,
      @androidx.annotation.NonNull LinearLayout llTitle, @androidx.annotation.NonNull RelativeLayout rlContent,
      @androidx.annotation.NonNull ScrollView scrollView, @androidx.annotation.NonNull StarView starLevel,
      @androidx.annotation.NonNull TextView tvContent, @androidx.annotation.NonNull TextView tvNum) {
    this.rootView = rootView;
    this.btSubmit = btSubmit;
    this.cbAno = cbAno;
    this.etContent = etContent;
    this.evaluateTag = evaluateTag;
    this.imgCancel = imgCancel;
    this.llAno = llAno;
    this.llTitle = llTitle;
    this.rlContent = rlContent;
    this.scrollView = scrollView;
    this.starLevel = starLevel;
    this.tvContent = tvContent;
    this.tvNum = tvNum;
  }

  @Override
  @androidx.annotation.NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ReviewBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached and without container-derived layout params.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ReviewBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets it build the root's layout params while the
    // addView below decides whether to attach; callers passing true must supply a non-null parent.
    View root = inflater.inflate(R.layout.view_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ReviewBinding bind(@androidx.annotation.NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // A break from inside this block skips the constructor call and lands on the throw, with id
    // holding the ID that failed.
    missingId: {
      id = R.id.btSubmit;
      // The assignment casts the found view to Button, so a view with this ID but of an unrelated
      // class throws ClassCastException here before the null check.
      Button btSubmit = rootView.findViewById(id);
      if (btSubmit == null) {
        break missingId;
      }

      id = R.id.cbAno;
      CheckBox cbAno = rootView.findViewById(id);
      if (cbAno == null) {
        break missingId;
      }

      id = R.id.etContent;
      EditText etContent = rootView.findViewById(id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.evaluateTag;
      FlexboxLayout evaluateTag = rootView.findViewById(id);
      if (evaluateTag == null) {
        break missingId;
      }

      id = R.id.imgCancel;
      ImageView imgCancel = rootView.findViewById(id);
      if (imgCancel == null) {
        break missingId;
      }

      id = R.id.llAno;
      LinearLayout llAno = rootView.findViewById(id);
      if (llAno == null) {
        break missingId;
      }

      id = R.id.llTitle;
      LinearLayout llTitle = rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.rlContent;
      RelativeLayout rlContent = rootView.findViewById(id);
      if (rlContent == null) {
        break missingId;
      }

      // This cast runs in the middle of the lookups. With a root that is not a ScrollView and a
      // missing starLevel, the result is a ClassCastException here, not the missing-view message
      // for starLevel.
      ScrollView scrollView = (ScrollView) rootView;

      // A missing starLevel is reported only if the root cast above succeeded, since that cast
      // runs first.
      id = R.id.starLevel;
      StarView starLevel = rootView.findViewById(id);
      if (starLevel == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvNum;
      TextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      // The root is cast a second time here. The cast cannot fail, because it already succeeded at
      // the scrollView assignment.
      return new ReviewBinding((ScrollView) rootView, btSubmit, cbAno, etContent, evaluateTag,
          imgCancel, llAno, llTitle, rlContent, scrollView, starLevel, tvContent, tvNum);
    }
    // The message carries the full resource name of the failed ID. For example, if etContent is
    // absent, the lookups for evaluateTag onward never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
