// Stand-in for piasy BigImageViewer ProgressIndicator (the app's fork of BigImageViewer is not on Maven Central).
package com.github.piasy.biv.indicator;

import android.view.View;

import com.github.piasy.biv.view.BigImageView;

/** A view shown over a big image view while its image downloads. */
public interface ProgressIndicator {

    /** The indicator's view, added over the image view. */
    View getView(BigImageView parent);

    void onStart();

    /** progress in percent, 0 to 100. */
    void onProgress(int progress);

    void onFinish();
}
