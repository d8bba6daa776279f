/*
 * Binds the game-test layout's head bar, version text and web-view container to typed fields.
 * inflate builds the layout and passes its root to bind. bind looks the three views up in order
 * and returns the binding, or throws a NullPointerException naming the first view not found.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;
import com.lorrorex.courser.common.view.custom.CommonHeadBar;

public final class GameTestBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final CommonHeadBar headBar;

  @NonNull
  public final LinearLayout gameWebView;

  @NonNull
  public final TextView version;

  /**
   * The parameter order (headBar, version, gameWebView) follows bind's lookup order, not the order
   * in which the fields are declared.
   */
  private GameTestBinding(@NonNull RelativeLayout root, @NonNull CommonHeadBar headBar,
      @NonNull TextView version, @NonNull LinearLayout gameWebView) {
    this.root = root;
    this.headBar = headBar;
    this.version = version;
    this.gameWebView = gameWebView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static GameTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached, so parent only supplies layout params; the addView below attaches the
    // root when asked, so it is never added twice.
    View root = inflater.inflate(R.layout.activity_game_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameTestBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error
    int id;
    missingId: {
      id = R.id.about_headBar;
      CommonHeadBar headBar = rootView.findViewById(R.id.about_headBar);
      if (headBar != null) {
        id = R.id.about_version;
        TextView version = rootView.findViewById(R.id.about_version);
        if (version != null) {
          id = R.id.llGameWebView;
          LinearLayout gameWebView = rootView.findViewById(R.id.llGameWebView);
          if (gameWebView != null) {
            // Requires the root to be a RelativeLayout; any other root type makes this cast throw
            // ClassCastException.
            return new GameTestBinding((RelativeLayout) rootView, headBar, version, gameWebView);
          }
        }
      }
      // Reached on the first null lookup; e.g. if llGameWebView is absent, id was last set to it
      // and the message names that resource.
      break missingId;
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
