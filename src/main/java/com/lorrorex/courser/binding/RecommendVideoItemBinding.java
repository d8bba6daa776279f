/*
 * Gives typed access to the views of the view_player_recommendvideoview layout, whose root is a
 * RecomendVideoView holding a cover image, a tip image, a title and a replay button. The inflate
 * overloads build the layout and pass its root to bind, which finds each of the four children by
 * id and then casts the root to RecomendVideoView. Fields are final and set only by the private
 * constructor after all lookups succeed, so getRoot and every field are non-null on any instance.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;
import com.lorrorex.courser.player.view.RecomendVideoView;

public final class RecommendVideoItemBinding implements ViewBinding {
  /**
   * The root is the RecomendVideoView itself, and getRoot returns it with that type so callers
   * reach its own methods without a cast.
   */
  @NonNull
  private final RecomendVideoView rootView;

  @NonNull
  public final ImageView recommendVideoInfoCover;

  @NonNull
  public final ImageView recommendVideoInfoTip;

  @NonNull
  public final TextView recommendVideoInfoTitle;

  @NonNull
  public final ImageButton recommendVideoReplayBtn;

  private RecommendVideoItemBinding(@NonNull RecomendVideoView rootView,
      @NonNull ImageView recommendVideoInfoCover, @NonNull ImageView recommendVideoInfoTip,
      @NonNull TextView recommendVideoInfoTitle, @NonNull ImageButton recommendVideoReplayBtn) {
    this.rootView = rootView;
    this.recommendVideoInfoCover = recommendVideoInfoCover;
    this.recommendVideoInfoTip = recommendVideoInfoTip;
    this.recommendVideoInfoTitle = recommendVideoInfoTitle;
    this.recommendVideoReplayBtn = recommendVideoReplayBtn;
  }

  @Override
  @NonNull
  public RecomendVideoView getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommendVideoItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params built by a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecommendVideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false in the inflater call and done by addView instead, so the root passed to bind
    // is always the inflated RecomendVideoView. attachToParent set to true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.view_player_recommendvideoview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecommendVideoItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup; a break leaves it holding the first missing view's id and
    // skips the ones after it.
    missingId: {
      id = R.id.recommend_video_info_cover;
      ImageView recommendVideoInfoCover = rootView.findViewById(id);
      if (recommendVideoInfoCover == null) {
        break missingId;
      }

      id = R.id.recommend_video_info_tip;
      ImageView recommendVideoInfoTip = rootView.findViewById(id);
      if (recommendVideoInfoTip == null) {
        break missingId;
      }

      id = R.id.recommend_video_info_title;
      TextView recommendVideoInfoTitle = rootView.findViewById(id);
      if (recommendVideoInfoTitle == null) {
        break missingId;
      }

      id = R.id.recommend_video_replay_btn;
      ImageButton recommendVideoReplayBtn = rootView.findViewById(id);
      if (recommendVideoReplayBtn == null) {
        break missingId;
      }

      // bind accepts any View, but this cast throws ClassCastException unless the root really is a
      // RecomendVideoView.
      return new RecommendVideoItemBinding((RecomendVideoView) rootView, recommendVideoInfoCover,
          recommendVideoInfoTip, recommendVideoInfoTitle, recommendVideoReplayBtn);
    }
    // Builds the message from the resource name of the failing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
