/*
 * Inflates view_interaction_live_front, or binds an existing root, and exposes eighteen child
 * views plus the root through final fields. bind looks up seventeen ids one after another and
 * stops at the first one that is missing. The eighteenth field, llRoot, is the root itself rather
 * than a child found by id. Both inflate overloads share one path through bind, so the checks and
 * the exception are the same whichever entry point is used.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;

public final class InteractionLiveFrontBinding implements ViewBinding {
  /**
   * Holds the same object as llRoot; getRoot returns this field.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final LinearLayout backContainer;

  @NonNull
  public final ImageView btEyesCare;

  @NonNull
  public final TextView etSendmessageLandscape;

  @NonNull
  public final ImageView imgDanmuShow;

  @NonNull
  public final ImageView imgRefresh;

  @NonNull
  public final ImageView imgScreenCut;

  @NonNull
  public final ImageView imgSeeTeacherOnly;

  /**
   * Bound to the id imgfastReply, whose letter case differs from this field name; search for that
   * spelling when editing the layout.
   */
  @NonNull
  public final ImageView imgFastReply;

  @NonNull
  public final LinearLayout llEditContent;

  @NonNull
  public final LinearLayout llExtBtsView;

  /**
   * Not found by id: bind assigns the root view itself here, so llRoot and getRoot() refer to one
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final LinearLayout llFullBottom;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final TextView messageTextNumLandscape;

  @NonNull
  public final ImageView smallScreen;

  @NonNull
  public final ImageView videoPlayerBackBtn;

  @NonNull
  public final TextView videoPlayerTitle;

  @NonNull
  public final LinearLayout videoRefreshButtonContainer;

  /**
   * Stores references only. bind is the only caller and passes every argument after its null
   * check, so no field is ever null.
   */
  private InteractionLiveFrontBinding(@NonNull LinearLayout root, @NonNull LinearLayout backContainer,
      @NonNull ImageView btEyesCare, @NonNull TextView etSendmessageLandscape, @NonNull ImageView imgDanmuShow,
      @NonNull ImageView imgRefresh, @NonNull ImageView imgScreenCut, @NonNull ImageView imgSeeTeacherOnly,
      @NonNull ImageView imgFastReply, @NonNull LinearLayout llEditContent, @NonNull LinearLayout llExtBtsView,
      @NonNull LinearLayout llRoot, @NonNull LinearLayout llFullBottom, @NonNull LinearLayout llTitle,
      @NonNull TextView messageTextNumLandscape, @NonNull ImageView smallScreen,
      @NonNull ImageView videoPlayerBackBtn, @NonNull TextView videoPlayerTitle,
      @NonNull LinearLayout videoRefreshButtonContainer) {
    this.root = root;
    this.backContainer = backContainer;
    this.btEyesCare = btEyesCare;
    this.etSendmessageLandscape = etSendmessageLandscape;
    this.imgDanmuShow = imgDanmuShow;
    this.imgRefresh = imgRefresh;
    this.imgScreenCut = imgScreenCut;
    this.imgSeeTeacherOnly = imgSeeTeacherOnly;
    this.imgFastReply = imgFastReply;
    this.llEditContent = llEditContent;
    this.llExtBtsView = llExtBtsView;
    this.llRoot = llRoot;
    this.llFullBottom = llFullBottom;
    this.llTitle = llTitle;
    this.messageTextNumLandscape = messageTextNumLandscape;
    this.smallScreen = smallScreen;
    this.videoPlayerBackBtn = videoPlayerBackBtn;
    this.videoPlayerTitle = videoPlayerTitle;
    this.videoRefreshButtonContainer = videoRefreshButtonContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static InteractionLiveFrontBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no container to generate LayoutParams
    // from, and the view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InteractionLiveFrontBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params for the parent type
    // while leaving insertion to the addView call below. If attachToParent is true and parent is
    // null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.view_interaction_live_front, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InteractionLiveFrontBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as a single exit for failures: each break skips the constructor call
    // and lands on the exception, with id set to the lookup that failed.
    missingId: {
      id = R.id.backContainer;
      LinearLayout backContainer = rootView.findViewById(id);
      if (backContainer == null) {
        break missingId;
      }

      id = R.id.btEyesCare;
      ImageView btEyesCare = rootView.findViewById(id);
      if (btEyesCare == null) {
        break missingId;
      }

      id = R.id.et_sendmessage_landscape;
      TextView etSendmessageLandscape = rootView.findViewById(id);
      if (etSendmessageLandscape == null) {
        break missingId;
      }

      id = R.id.imgDanmuShow;
      ImageView imgDanmuShow = rootView.findViewById(id);
      if (imgDanmuShow == null) {
        break missingId;
      }

      id = R.id.imgRefresh;
      ImageView imgRefresh = rootView.findViewById(id);
      if (imgRefresh == null) {
        break missingId;
      }

      id = R.id.imgScreenCut;
      ImageView imgScreenCut = rootView.findViewById(id);
      if (imgScreenCut == null) {
        break missingId;
      }

      id = R.id.imgSeeTeacherOnly;
      ImageView imgSeeTeacherOnly = rootView.findViewById(id);
      if (imgSeeTeacherOnly == null) {
        break missingId;
      }

      id = R.id.imgfastReply;
      ImageView imgFastReply = rootView.findViewById(id);
      if (imgFastReply == null) {
        break missingId;
      }

      id = R.id.llEditContent;
      LinearLayout llEditContent = rootView.findViewById(id);
      if (llEditContent == null) {
        break missingId;
      }

      id = R.id.ll_ext_bts_view;
      LinearLayout llExtBtsView = rootView.findViewById(id);
      if (llExtBtsView == null) {
        break missingId;
      }

      // No lookup or null check here: the root is taken as llRoot, and the cast throws
      // ClassCastException if the root is not a LinearLayout, before the remaining seven lookups
      // run.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.ll_full_bottom;
      LinearLayout llFullBottom = rootView.findViewById(id);
      if (llFullBottom == null) {
        break missingId;
      }

      id = R.id.llTitle;
      LinearLayout llTitle = rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.message_text_num_landscape;
      TextView messageTextNumLandscape = rootView.findViewById(id);
      if (messageTextNumLandscape == null) {
        break missingId;
      }

      id = R.id.small_screen;
      ImageView smallScreen = rootView.findViewById(id);
      if (smallScreen == null) {
        break missingId;
      }

      id = R.id.video_player_back_btn;
      ImageView videoPlayerBackBtn = rootView.findViewById(id);
      if (videoPlayerBackBtn == null) {
        break missingId;
      }

      id = R.id.video_player_title;
      TextView videoPlayerTitle = rootView.findViewById(id);
      if (videoPlayerTitle == null) {
        break missingId;
      }

      // This is the last lookup, so a layout missing only this view still runs all sixteen earlier
      // lookups before failing.
      id = R.id.video_refresh_button_container;
      LinearLayout videoRefreshButtonContainer = rootView.findViewById(id);
      if (videoRefreshButtonContainer == null) {
        break missingId;
      }

      // The root is cast a second time for the root field, so root and llRoot end up as the same
      // object.
      return new InteractionLiveFrontBinding((LinearLayout) rootView, backContainer, btEyesCare,
          etSendmessageLandscape, imgDanmuShow, imgRefresh, imgScreenCut, imgSeeTeacherOnly,
          imgFastReply, llEditContent, llExtBtsView, llRoot, llFullBottom, llTitle,
          messageTextNumLandscape, smallScreen, videoPlayerBackBtn, videoPlayerTitle,
          videoRefreshButtonContainer);
    }
    // getResourceName turns the numeric id back into its package:type/name form for the message.
    // It throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
