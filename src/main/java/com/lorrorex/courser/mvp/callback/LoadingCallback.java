package com.lorrorex.courser.mvp.callback;

/**
 * <p><b>Project</b> courser
 * <p><b>Classname</b> LoadingCallback
 */
public interface LoadingCallback {
    /**
     * Paired start and end signals around a load, used to show and hide progress.
     */
    public void onLoading();
    public void onLoaded();
}
