package com.lorrorex.libplayer.widget;

import android.view.ViewGroup;

/**
 * A controller view over a player: shows progress and the loading, error and completed states.
 */
public interface MediaController {

    void hide();

    boolean isShowing();

    void setAnchorView(ViewGroup view);

    void setMediaPlayer(MediaPlayerControl player);

    void show();

    /** Shows the controller and hides it after timeout milliseconds (0: stays). */
    void show(int timeout);

    /** Updates the progress shown. */
    void refresh();

    void setEnabled(boolean enabled);

    void showLoading();

    void hideLoading();

    void showError();

    void hideError();

    void showComplete();
}
