/*
 * Wraps the include_audio_bar layout so its play button, PlayerSeekBar and time label can be
 * reached as typed fields. Both inflate methods create the layout and hand its root to bind. bind
 * looks up the three child views by ID and either builds the holder or throws, and it can also be
 * called alone on a view that is already inflated.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;
import com.lorrorex.courser.player.view.PlayerSeekBar;

public final class IncludeAudioBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton ibAudioPlayNormal;

  @NonNull
  public final PlayerSeekBar sbAudio;

  @NonNull
  public final TextView tvTime;

  private IncludeAudioBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton ibAudioPlayNormal, @NonNull PlayerSeekBar sbAudio, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ibAudioPlayNormal = ibAudioPlayNormal;
    this.sbAudio = sbAudio;
    this.tvTime = tvTime;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeAudioBarBinding bind(@NonNull View rootView) {
    // Set to each ID just before its lookup, so when a lookup returns null and breaks out of the
    // labeled block this names the view that failed. For example, a missing sb_audio leaves it at
    // R.id.sb_audio and the message ends in id/sb_audio.
    int id;
    missingId: {
      id = R.id.ib_audio_play_normal;
      ImageButton ibAudioPlayNormal = rootView.findViewById(R.id.ib_audio_play_normal);
      if (ibAudioPlayNormal == null) {
        break missingId;
      }

      id = R.id.sb_audio;
      PlayerSeekBar sbAudio = rootView.findViewById(R.id.sb_audio);
      if (sbAudio == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(R.id.tv_time);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded. The cast requires the passed view itself to
      // be a ConstraintLayout, or it throws ClassCastException.
      return new IncludeAudioBarBinding((ConstraintLayout) rootView, ibAudioPlayNormal, sbAudio,
          tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static IncludeAudioBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeAudioBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false so that inflate returns this layout's root rather than parent,
    // which is what bind must search.
    View root = inflater.inflate(R.layout.include_audio_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
