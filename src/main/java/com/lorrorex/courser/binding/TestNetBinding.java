/*
 * Binds the test_net layout: a RelativeLayout root holding eight Buttons, seven TextViews, an
 * ImageView and two NumberProgressBar widgets. bind checks all eighteen child IDs in a fixed
 * order. It either returns a binding with every reference set or throws a NullPointerException
 * naming the first absent ID. The inflate overloads load R.layout.test_net and hand the root to
 * bind. The binding only holds references and sets no listeners, text or progress itself.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.lorrorex.courser.R;
import com.lorrorex.netlibrary.view.NumberProgressBar;

public final class TestNetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView downloadSize;

  @NonNull
  public final Button fileDownload;

  @NonNull
  public final Button formUpload;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView images;

  @NonNull
  public final TextView netSpeed;

  @NonNull
  public final NumberProgressBar pbProgress;

  @NonNull
  public final Button requestGet;

  @NonNull
  public final Button requestImg;

  @NonNull
  public final Button requestPost;

  @NonNull
  public final Button requestdown;

  @NonNull
  public final Button requestupJson;

  @NonNull
  public final Button selectImage;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView upSize;

  @NonNull
  public final TextView upnetSpeed;

  @NonNull
  public final NumberProgressBar uppbProgress;

  @NonNull
  public final TextView uptvProgress;

  /**
   * Arguments follow the same order as the fields and as the lookups in bind. Because the nineteen
   * parameters share only five types, swapping two same-typed arguments would still compile and
   * silently attach views to the wrong fields.
   */
  private TestNetBinding(@NonNull RelativeLayout rootView, @NonNull TextView downloadSize,
      @NonNull Button fileDownload, @NonNull Button formUpload, @NonNull ImageView imageView,
      @NonNull TextView images, @NonNull TextView netSpeed, @NonNull NumberProgressBar pbProgress,
      @NonNull Button requestGet, @NonNull Button requestImg, @NonNull Button requestPost,
      @NonNull Button requestdown, @NonNull Button requestupJson, @NonNull Button selectImage,
      @NonNull TextView tvProgress, @NonNull TextView upSize, @NonNull TextView upnetSpeed,
      @NonNull NumberProgressBar uppbProgress, @NonNull TextView uptvProgress) {
    this.rootView = rootView;
    this.downloadSize = downloadSize;
    this.fileDownload = fileDownload;
    this.formUpload = formUpload;
    this.imageView = imageView;
    this.images = images;
    this.netSpeed = netSpeed;
    this.pbProgress = pbProgress;
    this.requestGet = requestGet;
    this.requestImg = requestImg;
    this.requestPost = requestPost;
    this.requestdown = requestdown;
    this.requestupJson = requestupJson;
    this.selectImage = selectImage;
    this.tvProgress = tvProgress;
    this.upSize = upSize;
    this.upnetSpeed = upnetSpeed;
    this.uppbProgress = uppbProgress;
    this.uptvProgress = uptvProgress;
  }

  /**
   * Lookups run in field order, from downloadSize to uptvProgress. For example, if requestPost and
   * upSize were both absent, the first nine lookups would resolve and the break at requestPost
   * would fire. The message would then name requestPost only, and upSize would never be checked.
   */
  @NonNull
  public static TestNetBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Leaving this labeled block by break skips the return and reaches the exception. The return
    // is the block's last statement, so the block never completes normally.
    missingId: {
      id = R.id.downloadSize;
      TextView downloadSize = rootView.findViewById(id);
      if (downloadSize == null) {
        break missingId;
      }

      id = R.id.fileDownload;
      Button fileDownload = rootView.findViewById(id);
      if (fileDownload == null) {
        break missingId;
      }

      id = R.id.formUpload;
      Button formUpload = rootView.findViewById(id);
      if (formUpload == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.images;
      TextView images = rootView.findViewById(id);
      if (images == null) {
        break missingId;
      }

      id = R.id.netSpeed;
      TextView netSpeed = rootView.findViewById(id);
      if (netSpeed == null) {
        break missingId;
      }

      id = R.id.pbProgress;
      NumberProgressBar pbProgress = rootView.findViewById(id);
      if (pbProgress == null) {
        break missingId;
      }

      id = R.id.requestGet;
      Button requestGet = rootView.findViewById(id);
      if (requestGet == null) {
        break missingId;
      }

      id = R.id.requestImg;
      Button requestImg = rootView.findViewById(id);
      if (requestImg == null) {
        break missingId;
      }

      id = R.id.requestPost;
      Button requestPost = rootView.findViewById(id);
      if (requestPost == null) {
        break missingId;
      }

      id = R.id.requestdown;
      Button requestdown = rootView.findViewById(id);
      if (requestdown == null) {
        break missingId;
      }

      id = R.id.requestupJson;
      Button requestupJson = rootView.findViewById(id);
      if (requestupJson == null) {
        break missingId;
      }

      id = R.id.selectImage;
      Button selectImage = rootView.findViewById(id);
      if (selectImage == null) {
        break missingId;
      }

      id = R.id.tvProgress;
      TextView tvProgress = rootView.findViewById(id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.upSize;
      TextView upSize = rootView.findViewById(id);
      if (upSize == null) {
        break missingId;
      }

      id = R.id.upnetSpeed;
      TextView upnetSpeed = rootView.findViewById(id);
      if (upnetSpeed == null) {
        break missingId;
      }

      id = R.id.uppbProgress;
      NumberProgressBar uppbProgress = rootView.findViewById(id);
      if (uppbProgress == null) {
        break missingId;
      }

      id = R.id.uptvProgress;
      TextView uptvProgress = rootView.findViewById(id);
      if (uptvProgress == null) {
        break missingId;
      }

      // The RelativeLayout cast comes after all eighteen lookups, so a wrong root type surfaces as
      // ClassCastException only once every child has been found.
      return new TestNetBinding((RelativeLayout) rootView, downloadSize, fileDownload, formUpload,
          imageView, images, netSpeed, pbProgress, requestGet, requestImg, requestPost, requestdown,
          requestupJson, selectImage, tvProgress, upSize, upnetSpeed, uppbProgress, uptvProgress);
    }
    // id still holds the failed lookup's resource ID, which is resolved here to its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static TestNetBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the returned root is detached and has no
    // layout parameters taken from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TestNetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Layout parameters come from parent when one is given. Attaching is done separately below, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.test_net, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns the RelativeLayout passed to bind, narrowing the View return type declared by
   * ViewBinding.
   */
  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }
}
