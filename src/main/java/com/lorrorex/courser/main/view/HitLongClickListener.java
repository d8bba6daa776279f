/*
 * Handles long presses on the fragment's WebView. When the hit is an image or an image link, it
 * stores the image address on the fragment and opens a save dialog, whose listener receives both
 * this object and the address.
 */
package com.lorrorex.courser.main.view;

import android.view.View;
import android.webkit.WebView;

import com.lorrorex.courser.common.view.customedialog.CustomDialogs;

/**
 * webview长按事件处理
 */
class HitLongClickListener implements View.OnLongClickListener {

    final OfflineStudyCenterFragment fragment;

    HitLongClickListener(OfflineStudyCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onLongClick(View v) {
        WebView.HitTestResult hitTestResult = fragment.mOfflineWb.getHitTestResult();
        if (hitTestResult.getType() == WebView.HitTestResult.IMAGE_TYPE ||
                hitTestResult.getType() == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
            String imageUrl = hitTestResult.getExtra();
            fragment.imageUrl = imageUrl;
            CustomDialogs.showSimpleDialog(fragment.getActivity(),
                    "保存图片", "保存", "取消",
                    new SaveImageDialogListener(this, imageUrl)).show();
        }
        // Returns true for every hit type, so the WebView's own long-press handling never runs.
        return true;
    }
}
