// Stand-in for hzw Doodle IDoodleListener (the doodle library is not served on Maven Central).
package cn.hzw.doodle;

import android.graphics.Bitmap;

import cn.hzw.doodle.core.IDoodle;

/** Told when a doodle view is ready and when it has been saved. */
public interface IDoodleListener {

    void onSaved(IDoodle doodle, Bitmap doodleBitmap, Runnable callback);

    void onReady(IDoodle doodle);
}
