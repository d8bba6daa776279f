/*
 * Handles the save-image dialog. It is built from either an ImageLongClickListener or a
 * HitLongClickListener, keeps that source (the other field is null) and the image URL. Pressing
 * the left button starts a new thread running SaveImageTask for the HitLongClickListener source or
 * SaveImageRunnable otherwise; other buttons do nothing.
 */
package com.lorrorex.courser.main.view;

import com.lorrorex.base.dialog.CustomDialog;

class SaveImageDialogListener implements CustomDialog.CustomDialogClickListener
{
    final ImageLongClickListener listener;
    final HitLongClickListener longClickListener;
    final String imageUrl;

    SaveImageDialogListener(ImageLongClickListener listener, String imageUrl)
    {
        this.listener = listener;
        this.longClickListener = null;
        this.imageUrl = imageUrl;
    }

    SaveImageDialogListener(HitLongClickListener longClickListener, String imageUrl) {
        this.listener = null;
        this.longClickListener = longClickListener;
        this.imageUrl = imageUrl;
    }

    @Override
    public void onCustomDialogClick(CustomDialog.DialogButton button)
    {
        if (button == CustomDialog.DialogButton.LEFT)
        {
            if (longClickListener != null) {
                new Thread(new SaveImageTask(this)).start();
                return;
            }
            new Thread(new SaveImageRunnable(this)).start();
            return;
        }
    }
}
