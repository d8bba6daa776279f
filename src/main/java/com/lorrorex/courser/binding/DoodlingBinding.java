/*
 * Looks up the views of the activity_doodling layout once and keeps them as final fields: the
 * doodle container, the title bar, the tool and colour radio buttons, the radio groups, the
 * loading view and the crop and save controls. Both inflate overloads create the layout and hand
 * its root to bind, and bind also accepts a root inflated elsewhere. bind either returns an
 * instance whose every field is non-null or throws. Nothing in an instance changes after
 * construction.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.base.view.refreshheader.DefaultHeaderView;
import com.lorrorex.courser.R;

public final class DoodlingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * bind looks this up first, so if the layout has none of the expected IDs, doodle_container is
   * the one named in the error.
   */
  @NonNull
  public final FrameLayout doodleContainer;

  @NonNull
  public final RelativeLayout doodleTitle;

  @NonNull
  public final ImageView backButton;

  /**
   * The view with ID iv_cancle is read as a RadioButton, so bind throws ClassCastException if the
   * layout gives that ID to a view of another type.
   */
  @NonNull
  public final RadioButton cancelButton;

  @NonNull
  public final ImageView paintButton;

  @NonNull
  public final ImageView routeButton;

  @NonNull
  public final RelativeLayout operationLayout;

  @NonNull
  public final DefaultHeaderView loadingView;

  @NonNull
  public final RadioButton optimizationButton;

  @NonNull
  public final RadioButton blackButton;

  @NonNull
  public final RadioButton blueButton;

  @NonNull
  public final RadioButton drawPenButton;

  @NonNull
  public final RadioButton ellipseButton;

  @NonNull
  public final RadioButton lineButton;

  @NonNull
  public final RadioButton readButton;

  @NonNull
  public final RadioButton rectangleButton;

  @NonNull
  public final RadioButton undoButton;

  @NonNull
  public final RadioButton whiteButton;

  @NonNull
  public final RadioButton yellowButton;

  /**
   * Both groups, like the buttons, are found by searching from the root rather than from each
   * other, so the binding does not depend on how the buttons are nested inside the groups.
   */
  @NonNull
  public final RadioGroup colorGroup;

  @NonNull
  public final RadioGroup shapeGroup;

  @NonNull
  public final RelativeLayout controlLayout;

  @NonNull
  public final RelativeLayout cropLayout;

  @NonNull
  public final TextView completeText;

  @NonNull
  public final ImageView confirmImage;

  @NonNull
  public final TextView saveText;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument; the
   * constructor only stores them.
   */
  private DoodlingBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout doodleContainer,
      @NonNull RelativeLayout doodleTitle, @NonNull ImageView backButton,
      @NonNull RadioButton cancelButton, @NonNull ImageView paintButton,
      @NonNull ImageView routeButton, @NonNull RelativeLayout operationLayout,
      @NonNull DefaultHeaderView loadingView, @NonNull RadioButton optimizationButton,
      @NonNull RadioButton blackButton, @NonNull RadioButton blueButton,
      @NonNull RadioButton drawPenButton, @NonNull RadioButton ellipseButton,
      @NonNull RadioButton lineButton, @NonNull RadioButton readButton,
      @NonNull RadioButton rectangleButton, @NonNull RadioButton undoButton,
      @NonNull RadioButton whiteButton, @NonNull RadioButton yellowButton,
      @NonNull RadioGroup colorGroup, @NonNull RadioGroup shapeGroup,
      @NonNull RelativeLayout controlLayout, @NonNull RelativeLayout cropLayout,
      @NonNull TextView completeText, @NonNull ImageView confirmImage, @NonNull TextView saveText) {
    this.rootView = rootView;
    this.doodleContainer = doodleContainer;
    this.doodleTitle = doodleTitle;
    this.backButton = backButton;
    this.cancelButton = cancelButton;
    this.paintButton = paintButton;
    this.routeButton = routeButton;
    this.operationLayout = operationLayout;
    this.loadingView = loadingView;
    this.optimizationButton = optimizationButton;
    this.blackButton = blackButton;
    this.blueButton = blueButton;
    this.drawPenButton = drawPenButton;
    this.ellipseButton = ellipseButton;
    this.lineButton = lineButton;
    this.readButton = readButton;
    this.rectangleButton = rectangleButton;
    this.undoButton = undoButton;
    this.whiteButton = whiteButton;
    this.yellowButton = yellowButton;
    this.colorGroup = colorGroup;
    this.shapeGroup = shapeGroup;
    this.controlLayout = controlLayout;
    this.cropLayout = cropLayout;
    this.completeText = completeText;
    this.confirmImage = confirmImage;
    this.saveText = saveText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DoodlingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, so the root's layout
    // attributes from the XML are not applied until the view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DoodlingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false because the inflater would otherwise return the parent instead
    // of this layout's root, and bind needs the root itself. A non-null parent still supplies
    // layout params for the root.
    View root = inflater.inflate(R.layout.activity_doodling, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent here throws NullPointerException,
      // so callers asking to attach must pass one.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DoodlingBinding bind(@NonNull View rootView) {
    // Assigned only on the failure path, to the ID of the first view that findViewById could not
    // find.
    int id;
    // Each check below breaks out of this labelled block at the first missing view, so later IDs
    // are never looked up and only one missing ID is reported. Reaching the end of the block means
    // every lookup succeeded.
    missingId: {
      // findViewById searches the root and its descendants. The assignment casts the result, so a
      // view of the wrong type fails here with ClassCastException rather than with the
      // missing-view error.
      FrameLayout doodleContainer = rootView.findViewById(R.id.doodle_container);
      if (doodleContainer == null) {
        id = R.id.doodle_container;
        break missingId;
      }
      RelativeLayout doodleTitle = rootView.findViewById(R.id.doodle_title);
      if (doodleTitle == null) {
        id = R.id.doodle_title;
        break missingId;
      }
      ImageView backButton = rootView.findViewById(R.id.iv_back);
      if (backButton == null) {
        id = R.id.iv_back;
        break missingId;
      }
      RadioButton cancelButton = rootView.findViewById(R.id.iv_cancle);
      if (cancelButton == null) {
        id = R.id.iv_cancle;
        break missingId;
      }
      ImageView paintButton = rootView.findViewById(R.id.iv_paint);
      if (paintButton == null) {
        id = R.id.iv_paint;
        break missingId;
      }
      ImageView routeButton = rootView.findViewById(R.id.iv_route);
      if (routeButton == null) {
        id = R.id.iv_route;
        break missingId;
      }
      RelativeLayout operationLayout = rootView.findViewById(R.id.ll_operation);
      if (operationLayout == null) {
        id = R.id.ll_operation;
        break missingId;
      }
      DefaultHeaderView loadingView = rootView.findViewById(R.id.loading_view);
      if (loadingView == null) {
        id = R.id.loading_view;
        break missingId;
      }
      RadioButton optimizationButton = rootView.findViewById(R.id.optimization);
      if (optimizationButton == null) {
        id = R.id.optimization;
        break missingId;
      }
      RadioButton blackButton = rootView.findViewById(R.id.rb_black);
      if (blackButton == null) {
        id = R.id.rb_black;
        break missingId;
      }
      RadioButton blueButton = rootView.findViewById(R.id.rb_blue);
      if (blueButton == null) {
        id = R.id.rb_blue;
        break missingId;
      }
      RadioButton drawPenButton = rootView.findViewById(R.id.rb_draw_pen);
      if (drawPenButton == null) {
        id = R.id.rb_draw_pen;
        break missingId;
      }
      RadioButton ellipseButton = rootView.findViewById(R.id.rb_ellipse);
      if (ellipseButton == null) {
        id = R.id.rb_ellipse;
        break missingId;
      }
      RadioButton lineButton = rootView.findViewById(R.id.rb_line);
      if (lineButton == null) {
        id = R.id.rb_line;
        break missingId;
      }
      RadioButton readButton = rootView.findViewById(R.id.rb_read);
      if (readButton == null) {
        id = R.id.rb_read;
        break missingId;
      }
      RadioButton rectangleButton = rootView.findViewById(R.id.rb_rectangle);
      if (rectangleButton == null) {
        id = R.id.rb_rectangle;
        break missingId;
      }
      RadioButton undoButton = rootView.findViewById(R.id.rb_undo);
      if (undoButton == null) {
        id = R.id.rb_undo;
        break missingId;
      }
      RadioButton whiteButton = rootView.findViewById(R.id.rb_white);
      if (whiteButton == null) {
        id = R.id.rb_white;
        break missingId;
      }
      RadioButton yellowButton = rootView.findViewById(R.id.rb_yellow);
      if (yellowButton == null) {
        id = R.id.rb_yellow;
        break missingId;
      }
      RadioGroup colorGroup = rootView.findViewById(R.id.rg_color);
      if (colorGroup == null) {
        id = R.id.rg_color;
        break missingId;
      }
      RadioGroup shapeGroup = rootView.findViewById(R.id.rg_shape);
      if (shapeGroup == null) {
        id = R.id.rg_shape;
        break missingId;
      }
      RelativeLayout controlLayout = rootView.findViewById(R.id.rl_control);
      if (controlLayout == null) {
        id = R.id.rl_control;
        break missingId;
      }
      RelativeLayout cropLayout = rootView.findViewById(R.id.rl_crop);
      if (cropLayout == null) {
        id = R.id.rl_crop;
        break missingId;
      }
      TextView completeText = rootView.findViewById(R.id.tv_complete);
      if (completeText == null) {
        id = R.id.tv_complete;
        break missingId;
      }
      ImageView confirmImage = rootView.findViewById(R.id.tv_confirme);
      if (confirmImage == null) {
        id = R.id.tv_confirme;
        break missingId;
      }
      TextView saveText = rootView.findViewById(R.id.tv_save);
      if (saveText == null) {
        id = R.id.tv_save;
        break missingId;
      }
      // The root is cast without a lookup, so a layout whose top view is not a RelativeLayout
      // throws ClassCastException only after all child lookups pass.
      return new DoodlingBinding((RelativeLayout) rootView, doodleContainer, doodleTitle, backButton,
          cancelButton, paintButton, routeButton, operationLayout, loadingView, optimizationButton,
          blackButton, blueButton, drawPenButton, ellipseButton, lineButton, readButton,
          rectangleButton, undoButton, whiteButton, yellowButton, colorGroup, shapeGroup,
          controlLayout, cropLayout, completeText, confirmImage, saveText);
    }
    // getResourceName turns the numeric ID into its package:type/entry name so that the message
    // names the view. The exception type is NullPointerException whichever view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
