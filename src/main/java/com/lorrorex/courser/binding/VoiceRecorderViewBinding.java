/*
 * Binds the voice recorder layout, view_shared_voicerecorderview, to thirteen required views
 * rooted at a LinearLayout, among them the custom AudioProgressView and VoiceSimulateView widgets.
 * inflate creates the tree and hands it to bind. bind resolves the ids in declaration order and
 * constructs the object only when all are found. A missing id raises NullPointerException carrying
 * its resource name, so a layout change that drops or renames one of these ids fails at bind time
 * rather than on first use of the field.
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
import com.lorrorex.courser.coffee.view.widget.voiceview.AudioProgressView;
import com.lorrorex.courser.coffee.view.widget.voiceview.VoiceSimulateView;

public final class VoiceRecorderViewBinding implements ViewBinding {
  /**
   * Kept typed as LinearLayout so that getRoot returns that type; it is the very view given to
   * bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btDelete;

  @NonNull
  public final Button btFinish;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final TextView recordRemainTime;

  @NonNull
  public final LinearLayout recordRemainTimeContainer;

  @NonNull
  public final LinearLayout topArea;

  /**
   * The three func views are distinct ImageViews with separate ids, and bind resolves each one
   * independently, so every one of them must exist in the layout.
   */
  @NonNull
  public final ImageView voicePlayFuncView;

  @NonNull
  public final AudioProgressView voicePlayProgress;

  @NonNull
  public final ImageView voiceRecordFuncView;

  @NonNull
  public final TextView voiceRecordTipText;

  @NonNull
  public final RelativeLayout voiceRecorderPlayerContainer;

  @NonNull
  public final VoiceSimulateView voiceSimulate;

  @NonNull
  public final ImageView voiceStopFuncView;

  /**
   * Private and reached only from bind. Several parameters share a type (three ImageViews, and
   * four LinearLayouts counting the root), so argument order must stay aligned with the fields,
   * because a swap would still compile.
   */
  private VoiceRecorderViewBinding(@NonNull LinearLayout rootView, @NonNull Button btDelete,
      @NonNull Button btFinish, @NonNull LinearLayout buttonLayout,
      @NonNull TextView recordRemainTime, @NonNull LinearLayout recordRemainTimeContainer,
      @NonNull LinearLayout topArea, @NonNull ImageView voicePlayFuncView,
      @NonNull AudioProgressView voicePlayProgress, @NonNull ImageView voiceRecordFuncView,
      @NonNull TextView voiceRecordTipText, @NonNull RelativeLayout voiceRecorderPlayerContainer,
      @NonNull VoiceSimulateView voiceSimulate, @NonNull ImageView voiceStopFuncView) {
    this.rootView = rootView;
    this.btDelete = btDelete;
    this.btFinish = btFinish;
    this.buttonLayout = buttonLayout;
    this.recordRemainTime = recordRemainTime;
    this.recordRemainTimeContainer = recordRemainTimeContainer;
    this.topArea = topArea;
    this.voicePlayFuncView = voicePlayFuncView;
    this.voicePlayProgress = voicePlayProgress;
    this.voiceRecordFuncView = voiceRecordFuncView;
    this.voiceRecordTipText = voiceRecordTipText;
    this.voiceRecorderPlayerContainer = voiceRecorderPlayerContainer;
    this.voiceSimulate = voiceSimulate;
    this.voiceStopFuncView = voiceStopFuncView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoiceRecorderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoiceRecorderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params that match parent while
    // still returning the inflated LinearLayout itself; the optional addView follows and needs
    // parent non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_shared_voicerecorderview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The ids mix camel case (btDelete, buttonLayout) and snake case (record_remain_time onward),
   * and each field name is the camel-case form; when a lookup fails, id still holds that lookup's
   * value for the code after the block.
   */
  @NonNull
  public static VoiceRecorderViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is not found.
    int id;
    missingId: {
      // Reporting follows this order: if btDelete is present and btFinish and voice_simulate are
      // both missing, the exception names btFinish, and voice_simulate stays unreported until
      // btFinish is restored.
      id = R.id.btDelete;
      Button btDelete = rootView.findViewById(id);
      if (btDelete == null) {
        break missingId;
      }

      id = R.id.btFinish;
      Button btFinish = rootView.findViewById(id);
      if (btFinish == null) {
        break missingId;
      }

      id = R.id.buttonLayout;
      LinearLayout buttonLayout = rootView.findViewById(id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.record_remain_time;
      TextView recordRemainTime = rootView.findViewById(id);
      if (recordRemainTime == null) {
        break missingId;
      }

      id = R.id.record_remain_time_container;
      LinearLayout recordRemainTimeContainer = rootView.findViewById(id);
      if (recordRemainTimeContainer == null) {
        break missingId;
      }

      id = R.id.top_area;
      LinearLayout topArea = rootView.findViewById(id);
      if (topArea == null) {
        break missingId;
      }

      id = R.id.voice_play_func_view;
      ImageView voicePlayFuncView = rootView.findViewById(id);
      if (voicePlayFuncView == null) {
        break missingId;
      }

      id = R.id.voice_play_progress;
      AudioProgressView voicePlayProgress = rootView.findViewById(id);
      if (voicePlayProgress == null) {
        break missingId;
      }

      id = R.id.voice_record_func_view;
      ImageView voiceRecordFuncView = rootView.findViewById(id);
      if (voiceRecordFuncView == null) {
        break missingId;
      }

      id = R.id.voice_record_tip_text;
      TextView voiceRecordTipText = rootView.findViewById(id);
      if (voiceRecordTipText == null) {
        break missingId;
      }

      id = R.id.voice_recorder_player_container;
      RelativeLayout voiceRecorderPlayerContainer = rootView.findViewById(id);
      if (voiceRecorderPlayerContainer == null) {
        break missingId;
      }

      id = R.id.voice_simulate;
      VoiceSimulateView voiceSimulate = rootView.findViewById(id);
      if (voiceSimulate == null) {
        break missingId;
      }

      id = R.id.voice_stop_func_view;
      ImageView voiceStopFuncView = rootView.findViewById(id);
      if (voiceStopFuncView == null) {
        break missingId;
      }

      // Runs only when all 13 lookups succeeded; the cast requires the root element to be a
      // LinearLayout.
      return new VoiceRecorderViewBinding((LinearLayout) rootView, btDelete, btFinish, buttonLayout,
          recordRemainTime, recordRemainTimeContainer, topArea, voicePlayFuncView,
          voicePlayProgress, voiceRecordFuncView, voiceRecordTipText, voiceRecorderPlayerContainer,
          voiceSimulate, voiceStopFuncView);
    }
    // Reachable only through a break; getResourceName yields a package:type/entry string such as
    // …:id/btFinish, which is appended to the fixed message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
