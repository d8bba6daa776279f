/*
 * Holds direct references to the views of the item_ai_learn_path_view layout, so callers can reach
 * them without repeated lookups. Callers either inflate the layout through one of the two inflate
 * overloads, both of which end in bind, or pass an already inflated view tree to bind directly.
 * bind looks up seventeen views by id in a fixed order and builds the instance only when every one
 * is found. Otherwise it throws, naming the first id that was absent. The root must be a
 * ConstraintLayout, because bind casts it and getRoot returns it with that type.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrorex.courser.R;
import com.lorrorex.courser.studycenter.widget.aicourse.CircularProgressView;

public final class AiLearnPathItemBinding implements ViewBinding {
  /**
   * The inflated or bound layout root; it is private and reached only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircularProgressView cirProNode;

  @NonNull
  public final ImageView imgAnswer;

  @NonNull
  public final ImageView imgCenterSmall;

  @NonNull
  public final SimpleDraweeView imgComponent;

  @NonNull
  public final ImageView imgNode;

  @NonNull
  public final SimpleDraweeView imgTestGif;

  @NonNull
  public final ImageView imgTimeSave;

  @NonNull
  public final RelativeLayout relComponent;

  @NonNull
  public final RelativeLayout relNode;

  @NonNull
  public final TextView tvComponent;

  @NonNull
  public final TextView tvNode;

  @NonNull
  public final TextView tvSaveTime;

  @NonNull
  public final View viewBorder;

  @NonNull
  public final View viewComponentTopBg;

  @NonNull
  public final View viewEmptyNode;

  @NonNull
  public final View viewLineComponent;

  @NonNull
  public final View viewLineNode;

  /**
   * Only bind calls this private constructor, so every field is set from a lookup that succeeded
   * and none is null after construction.
   */
  private AiLearnPathItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircularProgressView cirProNode,
      @NonNull ImageView imgAnswer, @NonNull ImageView imgCenterSmall,
      @NonNull SimpleDraweeView imgComponent,
      @NonNull ImageView imgNode,
      @NonNull SimpleDraweeView imgTestGif,
      @NonNull ImageView imgTimeSave,
      @NonNull RelativeLayout relComponent,
      @NonNull RelativeLayout relNode, @NonNull TextView tvComponent,
      @NonNull TextView tvNode, @NonNull TextView tvSaveTime,
      @NonNull View viewBorder, @NonNull View viewComponentTopBg,
      @NonNull View viewEmptyNode, @NonNull View viewLineComponent,
      @NonNull View viewLineNode) {
    this.rootView = rootView;
    this.cirProNode = cirProNode;
    this.imgAnswer = imgAnswer;
    this.imgCenterSmall = imgCenterSmall;
    this.imgComponent = imgComponent;
    this.imgNode = imgNode;
    this.imgTestGif = imgTestGif;
    this.imgTimeSave = imgTimeSave;
    this.relComponent = relComponent;
    this.relNode = relNode;
    this.tvComponent = tvComponent;
    this.tvNode = tvNode;
    this.tvSaveTime = tvSaveTime;
    this.viewBorder = viewBorder;
    this.viewComponentTopBg = viewComponentTopBg;
    this.viewEmptyNode = viewEmptyNode;
    this.viewLineComponent = viewLineComponent;
    this.viewLineNode = viewLineNode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiLearnPathItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiLearnPathItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build layout params from parent
    // and still return the layout's own root, which is the view bind needs; attaching is done by
    // hand below.
    View root = inflater.inflate(R.layout.item_ai_learn_path_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiLearnPathItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Leaving this labelled block with break skips the return and reaches the throw, with id still
    // holding the id that failed. For example, if img_node is absent, the four earlier lookups
    // succeed and the message names img_node.
    missingId: {
      id = R.id.cir_pro_node;
      CircularProgressView cirProNode = rootView.findViewById(id);
      if (cirProNode == null) {
        break missingId;
      }

      id = R.id.img_answer;
      ImageView imgAnswer = rootView.findViewById(id);
      if (imgAnswer == null) {
        break missingId;
      }

      id = R.id.img_center_small;
      ImageView imgCenterSmall = rootView.findViewById(id);
      if (imgCenterSmall == null) {
        break missingId;
      }

      id = R.id.img_component;
      SimpleDraweeView imgComponent = rootView.findViewById(id);
      if (imgComponent == null) {
        break missingId;
      }

      id = R.id.img_node;
      ImageView imgNode = rootView.findViewById(id);
      if (imgNode == null) {
        break missingId;
      }

      id = R.id.img_test_gif;
      SimpleDraweeView imgTestGif = rootView.findViewById(id);
      if (imgTestGif == null) {
        break missingId;
      }

      id = R.id.img_time_save;
      ImageView imgTimeSave = rootView.findViewById(id);
      if (imgTimeSave == null) {
        break missingId;
      }

      id = R.id.rel_component;
      RelativeLayout relComponent = rootView.findViewById(id);
      if (relComponent == null) {
        break missingId;
      }

      id = R.id.rel_node;
      RelativeLayout relNode = rootView.findViewById(id);
      if (relNode == null) {
        break missingId;
      }

      id = R.id.tv_component;
      TextView tvComponent = rootView.findViewById(id);
      if (tvComponent == null) {
        break missingId;
      }

      id = R.id.tv_node;
      TextView tvNode = rootView.findViewById(id);
      if (tvNode == null) {
        break missingId;
      }

      id = R.id.tvSaveTime;
      TextView tvSaveTime = rootView.findViewById(id);
      if (tvSaveTime == null) {
        break missingId;
      }

      id = R.id.view_border;
      View viewBorder = rootView.findViewById(id);
      if (viewBorder == null) {
        break missingId;
      }

      id = R.id.view_component_top_bg;
      View viewComponentTopBg = rootView.findViewById(id);
      if (viewComponentTopBg == null) {
        break missingId;
      }

      id = R.id.view_empty_node;
      View viewEmptyNode = rootView.findViewById(id);
      if (viewEmptyNode == null) {
        break missingId;
      }

      id = R.id.view_line_component;
      View viewLineComponent = rootView.findViewById(id);
      if (viewLineComponent == null) {
        break missingId;
      }

      id = R.id.view_line_node;
      View viewLineNode = rootView.findViewById(id);
      if (viewLineNode == null) {
        break missingId;
      }

      // If the root is not a ConstraintLayout, this cast throws ClassCastException rather than the
      // missing-view exception, and it only does so once all seventeen lookups have passed.
      return new AiLearnPathItemBinding((ConstraintLayout) rootView, cirProNode, imgAnswer,
          imgCenterSmall, imgComponent, imgNode, imgTestGif, imgTimeSave, relComponent, relNode,
          tvComponent, tvNode, tvSaveTime, viewBorder, viewComponentTopBg, viewEmptyNode,
          viewLineComponent, viewLineNode);
    }
    // getResourceName turns the numeric id into its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
