/*
 * Handles the save-image dialog: the LEFT button starts a new thread running SaveImageRunnable,
 * and the other buttons do nothing.
 */
package com.lorrorex.courser.experience.view;

import com.lorrorex.base.dialog.CustomDialog;

class LongClickDialogListener implements CustomDialog.CustomDialogClickListener {

    final String imageUrl;

    final ImageLongClickListener imageLongClickListener;

    LongClickDialogListener(ImageLongClickListener imageLongClickListener, String imageUrl) {
        this.imageLongClickListener = imageLongClickListener;
        this.imageUrl = imageUrl;
    }

    @Override
    public void onCustomDialogClick(CustomDialog.DialogButton button) {
        if (button == CustomDialog.DialogButton.LEFT) {
            new Thread(new SaveImageRunnable(this)).start();
        }
    }
}
