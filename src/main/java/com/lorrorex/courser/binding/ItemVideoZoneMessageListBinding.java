/*
 * Holds the views of one reply row in the video-zone message list: the replier's avatar and name,
 * the reply text and time, the source content, a video cover image and an empty spacer view. The
 * inflate methods inflate the layout and delegate to bind. bind looks up seven ids in a fixed
 * order and builds the holder only when all are present. The field names differ from the layout
 * ids (for example, videoCover is found under imgVideoCover), so renaming an id in the layout
 * means changing the matching lookup in bind, not the field.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrorex.courser.R;

public final class ItemVideoZoneMessageListBinding implements ViewBinding {
  /**
   * bind casts the root to ConstraintLayout, so the layout's top element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Both image fields are Fresco SimpleDraweeViews. The views in the layout under these ids must
   * be of that type, or assigning the lookup result fails with a ClassCastException.
   */
  @NonNull
  public final SimpleDraweeView replyUserHeader;

  @NonNull
  public final SimpleDraweeView videoCover;

  @NonNull
  public final TextView replyContent;

  @NonNull
  public final TextView replyTime;

  @NonNull
  public final TextView replyUserName;

  @NonNull
  public final TextView sourceContent;

  /**
   * This field is typed only as View and is required like the others, so the layout must still
   * contain viewEmpty even if nothing draws into it.
   */
  @NonNull
  public final View emptyView;

  private ItemVideoZoneMessageListBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleDraweeView replyUserHeader, @NonNull SimpleDraweeView videoCover,
      @NonNull TextView replyContent, @NonNull TextView replyTime,
      @NonNull TextView replyUserName, @NonNull TextView sourceContent, @NonNull View emptyView) {
    this.rootView = rootView;
    this.replyUserHeader = replyUserHeader;
    this.videoCover = videoCover;
    this.replyContent = replyContent;
    this.replyTime = replyTime;
    this.replyUserName = replyUserName;
    this.sourceContent = sourceContent;
    this.emptyView = emptyView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoZoneMessageListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoZoneMessageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is supplied so the root's layout params match it, while attaching stays optional.
    // A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_video_zone_message_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoZoneMessageListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The id is recorded before each lookup so the error can name the view that failed. If both
      // tvReplyTime and viewEmpty are missing, the message names tvReplyTime, the earlier check.
      id = R.id.imgReplyUserHeader;
      SimpleDraweeView replyUserHeader = rootView.findViewById(R.id.imgReplyUserHeader);
      if (replyUserHeader == null) {
        break missingId;
      }

      id = R.id.imgVideoCover;
      SimpleDraweeView videoCover = rootView.findViewById(R.id.imgVideoCover);
      if (videoCover == null) {
        break missingId;
      }

      id = R.id.tvReplyContent;
      TextView replyContent = rootView.findViewById(R.id.tvReplyContent);
      if (replyContent == null) {
        break missingId;
      }

      id = R.id.tvReplyTime;
      TextView replyTime = rootView.findViewById(R.id.tvReplyTime);
      if (replyTime == null) {
        break missingId;
      }

      id = R.id.tvReplyUserName;
      TextView replyUserName = rootView.findViewById(R.id.tvReplyUserName);
      if (replyUserName == null) {
        break missingId;
      }

      id = R.id.tvSourceContent;
      TextView sourceContent = rootView.findViewById(R.id.tvSourceContent);
      if (sourceContent == null) {
        break missingId;
      }

      id = R.id.viewEmpty;
      View emptyView = rootView.findViewById(R.id.viewEmpty);
      if (emptyView == null) {
        break missingId;
      }

      // Reached only when all seven lookups found a view, so every public field is non-null.
      return new ItemVideoZoneMessageListBinding((ConstraintLayout) rootView, replyUserHeader,
          videoCover, replyContent, replyTime, replyUserName, sourceContent, emptyView);
    }
    // getResourceName yields the full resource name, which is more useful in the thrown message
    // than the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
