/*
 * Shows a save-image confirmation when a long press on the fragment's WebView lands on an image,
 * handing the image URL to SaveImageDialogListener.
 */
package com.lorrorex.courser.main.view;

import android.view.View;
import android.webkit.WebView;

import com.lorrorex.courser.common.view.customedialog.CustomDialogs;

class ImageLongClickListener implements View.OnLongClickListener
{
    final NewMainFragment fragment;

    ImageLongClickListener(NewMainFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public boolean onLongClick(View view)
    {
        WebView.HitTestResult hitTestResult = this.fragment.mOfflineWb.getHitTestResult();
        // 5: 图片, 8: 带链接的图片
        if ((hitTestResult.getType() == 5) || (hitTestResult.getType() == 8))
        {
            String imageUrl = hitTestResult.getExtra();
            // Also stored on the fragment, where onRequestPermissionsResult reads it to save the
            // same image after a permission grant.
            this.fragment.pendingImageUrl = imageUrl;
            CustomDialogs.showSimpleDialog(this.fragment.getActivity(), "保存图片", "保存", "取消", new SaveImageDialogListener(this, imageUrl)).show();
        }
        return true;
    }
}
