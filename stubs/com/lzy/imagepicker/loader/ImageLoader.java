// Stand-in for lzy ImagePicker ImageLoader (com.lzy.widget:imagepicker is not served on Maven Central).
package com.lzy.imagepicker.loader;

import android.app.Activity;
import android.widget.ImageView;

import java.io.Serializable;

/** Shows the picker's thumbnails; supplied by the app. */
public interface ImageLoader extends Serializable {

    void displayImage(Activity activity, String path, ImageView imageView, int width, int height);

    void clearMemoryCache();
}
