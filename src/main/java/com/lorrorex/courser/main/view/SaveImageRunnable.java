/*
 * Saves the dialog's image URL on a separate thread through the fragment behind its
 * ImageLongClickListener.
 */
package com.lorrorex.courser.main.view;

class SaveImageRunnable
  implements Runnable
{
  final SaveImageDialogListener dialogListener;
  
  SaveImageRunnable(SaveImageDialogListener dialogListener)
  {
    this.dialogListener = dialogListener;
  }
  
  @Override
  public void run()
  {
    this.dialogListener.listener.fragment.saveImageFromUrl(this.dialogListener.imageUrl);
  }
}
