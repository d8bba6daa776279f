/*
 * Binds the seven required views of the activity_knowledge_map layout to public fields on an
 * object whose root is a RelativeLayout. Callers either inflate a fresh tree through one of the
 * inflate overloads or pass an existing tree to bind; both paths end in bind, which checks the
 * views in declaration order and constructs the instance only after all seven are found. The
 * knowledgeMap field is typed as KnowledgeMapContent, so the view with that ID must be that class
 * or a subclass.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;
import com.lorrorex.courser.knowledge.widget.KnowledgeMapContent;

public final class KnowledgeMapBinding implements ViewBinding {

  @androidx.annotation.NonNull
  private final RelativeLayout rootView;

  @androidx.annotation.NonNull
  public final ImageView backImage;

  @androidx.annotation.NonNull
  public final KnowledgeMapContent knowledgeMap;

  @androidx.annotation.NonNull
  public final LinearLayout backLayout;

  @androidx.annotation.NonNull
  public final LinearLayout errorLayout;

  @androidx.annotation.NonNull
  public final RelativeLayout statusBarLayout;

  @androidx.annotation.NonNull
  public final TextView backText;

  @androidx.annotation.NonNull
  public final TextView reloadText;

  /**
   * Private, so bind's null checks are the only way in, and the fields are final, so a binding
   * keeps pointing at the same views for its whole life.
   */
  private KnowledgeMapBinding(@androidx.annotation.NonNull RelativeLayout rootView,
      @androidx.annotation.NonNull ImageView backImage,
      @androidx.annotation.NonNull KnowledgeMapContent knowledgeMap,
      @androidx.annotation.NonNull LinearLayout backLayout,
      @androidx.annotation.NonNull LinearLayout errorLayout,
      @androidx.annotation.NonNull RelativeLayout statusBarLayout,
      @androidx.annotation.NonNull TextView backText, @androidx.annotation.NonNull TextView reloadText) {
    this.rootView = rootView;
    this.backImage = backImage;
    this.knowledgeMap = knowledgeMap;
    this.backLayout = backLayout;
    this.errorLayout = errorLayout;
    this.statusBarLayout = statusBarLayout;
    this.backText = backText;
    this.reloadText = reloadText;
  }

  @Override
  @androidx.annotation.NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static KnowledgeMapBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Convenience form for when the caller will attach the root itself; no parent means the
    // inflater derives no layout parameters for the root.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static KnowledgeMapBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_knowledge_map, parent, false);
    if (attachToParent) {
      // Only with attachToParent true; passing true with a null parent throws NullPointerException
      // here.
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static KnowledgeMapBinding bind(@androidx.annotation.NonNull View rootView) {
    // Looks up every required view; the first missing one is reported by its resource name.
    int id;
    // Each failing lookup exits here early; with llError and tvReLoad both absent, the fourth
    // check exits first and llError is reported.
    missingId: {
      id = R.id.imgBack;
      ImageView backImage = rootView.findViewById(id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.knowledgeMapContent;
      KnowledgeMapContent knowledgeMap = rootView.findViewById(id);
      if (knowledgeMap == null) {
        break missingId;
      }

      id = R.id.llBack;
      LinearLayout backLayout = rootView.findViewById(id);
      if (backLayout == null) {
        break missingId;
      }

      id = R.id.llError;
      LinearLayout errorLayout = rootView.findViewById(id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.rlStatusBar;
      RelativeLayout statusBarLayout = rootView.findViewById(id);
      if (statusBarLayout == null) {
        break missingId;
      }

      id = R.id.tvBack;
      TextView backText = rootView.findViewById(id);
      if (backText == null) {
        break missingId;
      }

      id = R.id.tvReLoad;
      TextView reloadText = rootView.findViewById(id);
      if (reloadText == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a RelativeLayout; any other type throws
      // ClassCastException.
      return new KnowledgeMapBinding((RelativeLayout) rootView, backImage, knowledgeMap, backLayout,
          errorLayout, statusBarLayout, backText, reloadText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
