/*
 * Wraps the activity_clear_cache layout, rooted at a LinearLayout, and exposes its three
 * LeftRightView rows as public typed fields. Both inflate overloads end in bind. The constructor
 * is private and is called only from bind, so every instance has passed bind's three lookups,
 * which either find all the rows or throw naming the first one that is absent.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;
import com.lorrorex.courser.common.view.custom.my.LeftRightView;

public final class ClearCacheBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind stores the view it was given cast to LinearLayout, so a
   * root of another class throws ClassCastException, but only after all three lookups succeed.
   */
  @androidx.annotation.NonNull
  private final LinearLayout rootView;

  @androidx.annotation.NonNull
  public final LeftRightView clearCacheClearAllCacheData;

  @androidx.annotation.NonNull
  public final LeftRightView clearCacheClearAllCacheMedia;

  @androidx.annotation.NonNull
  public final LeftRightView clearCacheClearOtherCache;

  private ClearCacheBinding(@androidx.annotation.NonNull LinearLayout rootView,
      @androidx.annotation.NonNull LeftRightView clearCacheClearAllCacheData,
      @androidx.annotation.NonNull LeftRightView clearCacheClearAllCacheMedia,
      @androidx.annotation.NonNull LeftRightView clearCacheClearOtherCache) {
    this.rootView = rootView;
    this.clearCacheClearAllCacheData = clearCacheClearAllCacheData;
    this.clearCacheClearAllCacheMedia = clearCacheClearAllCacheMedia;
    this.clearCacheClearOtherCache = clearCacheClearOtherCache;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ClearCacheBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and stays detached until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ClearCacheBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach false so it can shape the root's layout params, while
    // attaching is left to the addView below; passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_clear_cache, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ClearCacheBinding bind(@androidx.annotation.NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.clear_cache_clearAllCacheData;
      LeftRightView clearCacheClearAllCacheData = rootView.findViewById(id);
      if (clearCacheClearAllCacheData == null) {
        break missingId;
      }

      id = R.id.clear_cache_clearAllCacheMedia;
      LeftRightView clearCacheClearAllCacheMedia = rootView.findViewById(id);
      if (clearCacheClearAllCacheMedia == null) {
        break missingId;
      }

      id = R.id.clear_cache_clearOtherCache;
      LeftRightView clearCacheClearOtherCache = rootView.findViewById(id);
      if (clearCacheClearOtherCache == null) {
        break missingId;
      }

      return new ClearCacheBinding((LinearLayout) rootView, clearCacheClearAllCacheData,
          clearCacheClearAllCacheMedia, clearCacheClearOtherCache);
    }
    // Reached only by a break, with id still holding the ID whose lookup returned null. For
    // example, if the media row is absent, id is clear_cache_clearAllCacheMedia, the other-cache
    // lookup never runs, and the message carries that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
