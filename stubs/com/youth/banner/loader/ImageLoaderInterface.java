// Stand-in for youth Banner 1.4.x ImageLoaderInterface (banner 1.x is not served on Maven Central).
package com.youth.banner.loader;

import android.content.Context;
import android.view.View;

import java.io.Serializable;

/** Makes the view of a banner page and shows a picture in it. */
public interface ImageLoaderInterface<T extends View> extends Serializable {

    void displayImage(Context context, Object path, T imageView);

    T createImageView(Context context);
}
