/*
 * Wraps a layout whose RelativeLayout root holds twelve required views: five image views, a
 * button, three LinearLayout containers, a RelativeLayout and two text views. inflate creates the
 * layout and hands its root to bind. bind finds each view by id in declaration order and throws,
 * naming the id, at the first one missing. Only a full set reaches the private constructor. The
 * binding stores references only and never touches the views' state, so visibility and listeners
 * are the caller's job.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;

public final class LivePlayControlHeadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView btEyesCare;

  @NonNull
  public final ImageView btEyesCareHead;

  /**
   * The only Button here. If a view with this id is of another class, the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final Button btnChangeDataSource;

  @NonNull
  public final ImageView videoPlayerBack;

  @NonNull
  public final LinearLayout videoPlayerDammunContainer;

  @NonNull
  public final ImageView videoPlayerDammunImage;

  @NonNull
  public final LinearLayout videoPlayerFilterMsgContainer;

  @NonNull
  public final ImageView videoPlayerFullBackBtn;

  @NonNull
  public final LinearLayout videoPlayerFullScreenRightContainer;

  @NonNull
  public final TextView videoPlayerTitle;

  /**
   * A child RelativeLayout separate from the root, unless the root itself carries this id, since
   * findViewById also matches the view it is called on.
   */
  @NonNull
  public final RelativeLayout videoPlayerTitleBar;

  @NonNull
  public final TextView videoPlayerTitleFull;

  /**
   * Private and reached only from bind, so each field is non-null by construction; the arguments
   * arrive in the order bind looked them up.
   */
  private LivePlayControlHeadBinding(@NonNull RelativeLayout root, @NonNull ImageView btEyesCare,
      @NonNull ImageView btEyesCareHead, @NonNull Button btnChangeDataSource,
      @NonNull ImageView videoPlayerBack, @NonNull LinearLayout videoPlayerDammunContainer,
      @NonNull ImageView videoPlayerDammunImage, @NonNull LinearLayout videoPlayerFilterMsgContainer,
      @NonNull ImageView videoPlayerFullBackBtn,
      @NonNull LinearLayout videoPlayerFullScreenRightContainer, @NonNull TextView videoPlayerTitle,
      @NonNull RelativeLayout videoPlayerTitleBar, @NonNull TextView videoPlayerTitleFull) {
    this.root = root;
    this.btEyesCare = btEyesCare;
    this.btEyesCareHead = btEyesCareHead;
    this.btnChangeDataSource = btnChangeDataSource;
    this.videoPlayerBack = videoPlayerBack;
    this.videoPlayerDammunContainer = videoPlayerDammunContainer;
    this.videoPlayerDammunImage = videoPlayerDammunImage;
    this.videoPlayerFilterMsgContainer = videoPlayerFilterMsgContainer;
    this.videoPlayerFullBackBtn = videoPlayerFullBackBtn;
    this.videoPlayerFullScreenRightContainer = videoPlayerFullScreenRightContainer;
    this.videoPlayerTitle = videoPlayerTitle;
    this.videoPlayerTitleBar = videoPlayerTitleBar;
    this.videoPlayerTitleFull = videoPlayerTitleFull;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static LivePlayControlHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is attached nowhere and takes no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LivePlayControlHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns this layout's root rather than parent, which bind
    // needs; parent, when given, still supplies matching layout params.
    View root = inflater.inflate(R.layout.view_live_playcontrol_head, parent, false);
    // Precondition: when attachToParent is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LivePlayControlHeadBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Example: if the first eight views are found but video_player_full_screen_right_container is
    // missing, id holds that id at the break. The last three lookups are skipped and the message
    // names it.
    missingId: {
      id = R.id.btEyesCare;
      ImageView btEyesCare = rootView.findViewById(id);
      if (btEyesCare == null) {
        break missingId;
      }

      id = R.id.btEyesCareHead;
      ImageView btEyesCareHead = rootView.findViewById(id);
      if (btEyesCareHead == null) {
        break missingId;
      }

      id = R.id.btn_change_data_source;
      Button btnChangeDataSource = rootView.findViewById(id);
      if (btnChangeDataSource == null) {
        break missingId;
      }

      id = R.id.video_player_back;
      ImageView videoPlayerBack = rootView.findViewById(id);
      if (videoPlayerBack == null) {
        break missingId;
      }

      id = R.id.video_player_dammun_container;
      LinearLayout videoPlayerDammunContainer = rootView.findViewById(id);
      if (videoPlayerDammunContainer == null) {
        break missingId;
      }

      id = R.id.video_player_dammun_image;
      ImageView videoPlayerDammunImage = rootView.findViewById(id);
      if (videoPlayerDammunImage == null) {
        break missingId;
      }

      id = R.id.video_player_filter_msg_container;
      LinearLayout videoPlayerFilterMsgContainer = rootView.findViewById(id);
      if (videoPlayerFilterMsgContainer == null) {
        break missingId;
      }

      id = R.id.video_player_full_back_btn;
      ImageView videoPlayerFullBackBtn = rootView.findViewById(id);
      if (videoPlayerFullBackBtn == null) {
        break missingId;
      }

      id = R.id.video_player_full_screen_right_container;
      LinearLayout videoPlayerFullScreenRightContainer = rootView.findViewById(id);
      if (videoPlayerFullScreenRightContainer == null) {
        break missingId;
      }

      id = R.id.video_player_title;
      TextView videoPlayerTitle = rootView.findViewById(id);
      if (videoPlayerTitle == null) {
        break missingId;
      }

      id = R.id.video_player_title_bar;
      RelativeLayout videoPlayerTitleBar = rootView.findViewById(id);
      if (videoPlayerTitleBar == null) {
        break missingId;
      }

      id = R.id.video_player_title_full;
      TextView videoPlayerTitleFull = rootView.findViewById(id);
      if (videoPlayerTitleFull == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a RelativeLayout; it
      // runs only after all twelve lookups succeed.
      return new LivePlayControlHeadBinding((RelativeLayout) rootView, btEyesCare, btEyesCareHead,
          btnChangeDataSource, videoPlayerBack, videoPlayerDammunContainer, videoPlayerDammunImage,
          videoPlayerFilterMsgContainer, videoPlayerFullBackBtn, videoPlayerFullScreenRightContainer,
          videoPlayerTitle, videoPlayerTitleBar, videoPlayerTitleFull);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the exception
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
