/*
 * Wraps the inflated view_knowledge_content tree and exposes two image views, a RecyclerView and
 * two text views as typed fields. Both inflate overloads end in bind, which looks up five ids in
 * order and throws on the first one it cannot find, so an instance exists only when all five are
 * present. The root view is held twice: as the private root returned by getRoot and as the public
 * container field.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;

public final class KnowledgeContentBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final RelativeLayout root;

  @androidx.annotation.NonNull
  public final ImageView animationView;

  @androidx.annotation.NonNull
  public final ImageView imgBg;

  @androidx.annotation.NonNull
  public final RecyclerView listView;

  /**
   * The same RelativeLayout object as root, because bind passes rootView for both.
   */
  @androidx.annotation.NonNull
  public final RelativeLayout container;

  @androidx.annotation.NonNull
  public final TextView note;

  @androidx.annotation.NonNull
  public final TextView noteSmall;

  private KnowledgeContentBinding(@androidx.annotation.NonNull RelativeLayout root,
      @androidx.annotation.NonNull ImageView animationView, @androidx.annotation.NonNull ImageView imgBg,
      @androidx.annotation.NonNull RecyclerView listView, @androidx.annotation.NonNull RelativeLayout container,
      @androidx.annotation.NonNull TextView note, @androidx.annotation.NonNull TextView noteSmall) {
    this.root = root;
    this.animationView = animationView;
    this.imgBg = imgBg;
    this.listView = listView;
    this.container = container;
    this.note = note;
    this.noteSmall = noteSmall;
  }

  @Override
  @androidx.annotation.NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @androidx.annotation.NonNull
  public static KnowledgeContentBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static KnowledgeContentBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build layout params, and attaching is a separate step, so root is
    // always the layout's own top view. If attachToParent is true, parent must be non-null for the
    // addView call.
    View root = inflater.inflate(R.layout.view_knowledge_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static KnowledgeContentBinding bind(@androidx.annotation.NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.animation_view;
      ImageView animationView = rootView.findViewById(id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.imgbg;
      ImageView imgBg = rootView.findViewById(id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.listview;
      RecyclerView listView = rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      // Taken from rootView itself rather than looked up by id, so it cannot trigger the
      // missing-view error. The cast throws ClassCastException if the root is not a
      // RelativeLayout.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.tvNote;
      TextView note = rootView.findViewById(id);
      if (note == null) {
        break missingId;
      }

      id = R.id.tvNoteSmall;
      TextView noteSmall = rootView.findViewById(id);
      if (noteSmall == null) {
        break missingId;
      }

      return new KnowledgeContentBinding((RelativeLayout) rootView, animationView, imgBg, listView,
          container, note, noteSmall);
    }
    // id still holds the failed step's id. For example, if only the note lookup failed,
    // getResourceName gives a name ending in ":id/tvNote" for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
