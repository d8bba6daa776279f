// Stand-in for hss01248 ImageLoader BigImageLoader (the library is served only from JitPack).
package com.hss01248.image;

import android.net.Uri;
import android.text.TextUtils;

import com.github.piasy.biv.view.BigImageView;

/** Shows a full-size picture (URL or local path) in a big image view. */
public class BigImageLoader {

    public static void load(BigImageView view, String path) {
        if (view == null || TextUtils.isEmpty(path)) {
            return;
        }
        view.showImage(path.startsWith("/") ? Uri.fromFile(new java.io.File(path)) : Uri.parse(path));
    }
}
