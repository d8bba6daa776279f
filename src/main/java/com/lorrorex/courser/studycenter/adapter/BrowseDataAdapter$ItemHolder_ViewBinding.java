/*
 * Binds a study-material row's file name, download button and download-state label to the fields
 * of its holder by resource id. Unbind clears those fields again. Unbind may run only once: it
 * drops the stored holder and throws if called again.
 */
package com.lorrorex.courser.studycenter.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrorex.courser.R;

public class BrowseDataAdapter$ItemHolder_ViewBinding implements Unbinder {
  private BrowseDataAdapter.ItemHolder target;

  @UiThread
  public BrowseDataAdapter$ItemHolder_ViewBinding(BrowseDataAdapter.ItemHolder target,
      View source) {
    this.target = target;

    // A missing id or a view of the wrong class makes this lookup throw, naming the field in the
    // message.
    target.mFileName = Utils.findRequiredViewAsType(source, R.id.file_name, "field 'mFileName'", TextView.class);
    target.mStartDownload = Utils.findRequiredViewAsType(source, R.id.start_download, "field 'mStartDownload'", Button.class);
    target.mDownloadState = Utils.findRequiredViewAsType(source, R.id.download_state, "field 'mDownloadState'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    BrowseDataAdapter.ItemHolder target = this.target;
    // Calling unbind twice fails here because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFileName = null;
    target.mStartDownload = null;
    target.mDownloadState = null;
  }
}
