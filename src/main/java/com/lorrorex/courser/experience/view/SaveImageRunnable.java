/*
 * Runs saveImageFromUrl off the UI thread for the URL held by the dialog listener, reaching the
 * activity through the listener chain.
 */
package com.lorrorex.courser.experience.view;

class SaveImageRunnable implements Runnable {

    final LongClickDialogListener dialogListener;

    SaveImageRunnable(LongClickDialogListener dialogListener) {
        this.dialogListener = dialogListener;
    }

    @Override
    public void run() {
        dialogListener.imageLongClickListener.activity.saveImageFromUrl(dialogListener.imageUrl);
    }
}
