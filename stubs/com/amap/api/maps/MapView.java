// Stand-in for the AMap 3D map SDK's MapView (com.amap.api:3dmap, not in the build): a plain
// view with the lifecycle calls the app makes; it draws no map tiles.
package com.amap.api.maps;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A plain map area: it takes the activity's lifecycle calls and shows an empty light surface.
 */
public class MapView extends FrameLayout {

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0xFFF2EFE9);
    }

    /** Called from the activity's onCreate, with its saved state; nothing to restore here. */
    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    /** Called from the activity's onSaveInstanceState; the stand-in keeps no state. */
    public void onSaveInstanceState(Bundle outState) {
    }
}
