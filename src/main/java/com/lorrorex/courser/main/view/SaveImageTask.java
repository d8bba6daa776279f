/*
 * Runnable that passes the dialog listener's imageUrl to downloadImage on the fragment reached
 * through its long-click listener.
 */
package com.lorrorex.courser.main.view;

class SaveImageTask  implements Runnable {

    final SaveImageDialogListener dialogListener;

    SaveImageTask(SaveImageDialogListener dialogListener) {
        this.dialogListener = dialogListener;
    }

    @Override
    public void run() {
        dialogListener.longClickListener.fragment.downloadImage(dialogListener.imageUrl);
    }
}
