/*
 * Handles long presses on the WebView. When the pressed element is an image or an image link, it
 * stores the image URL in the activity's pendingImageUrl and shows a confirm dialog whose listener
 * saves the image.
 */
package com.lorrorex.courser.experience.view;

import android.view.View;
import android.webkit.WebView;

import com.lorrorex.courser.common.view.customedialog.CustomDialogs;

class ImageLongClickListener implements View.OnLongClickListener {

    final CampusWebViewActivity activity;

    ImageLongClickListener(CampusWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View v) {
        // The hit test describes the element under the latest touch, and getExtra holds its image
        // URL.
        final WebView.HitTestResult hitTestResult = activity.webView.getHitTestResult();

        if (hitTestResult.getType() == WebView.HitTestResult.IMAGE_TYPE
                || hitTestResult.getType() == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
            final String imageUrl = hitTestResult.getExtra();
            activity.pendingImageUrl = imageUrl;
            CustomDialogs.createConfirmDialog(activity, "保存图片", "保存", "取消",
                    new LongClickDialogListener(this, imageUrl)).show();
        }
        // Returns true in every case, so long presses are consumed even when they do not land on
        // an image.
        return true;
    }
}
