/*
 * Runs on the loader's handler thread and gives a finished LoadTask's bitmap to its callback,
 * passing the path as the only extra param.
 */
package com.lorrorex.courser.album.view.albumphotopicker;

class CallbackRunnable implements Runnable {

  final LoadTask loadTask;

  CallbackRunnable(LoadTask loadTask) {
    this.loadTask = loadTask;
  }

  @Override
  public void run() {
    loadTask.callback.onLoaded(loadTask.view, loadTask.bitmap, loadTask.path);
  }
}
