// Stands in for the Umeng share SDK's share-board icon view (com.umeng.socialize.shareboard.SocializeImageView), a host SDK not served on Maven Central.
package com.umeng.socialize.shareboard;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * The icon of a share-board item; a plain ImageView.
 */
public class SocializeImageView extends ImageView {

    public SocializeImageView(Context context) {
        super(context);
    }

    public SocializeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
