// Stand-in for androidx.renderscript RenderScript (renderscript-v8 comes only with the build tools, not from Maven Central).
package androidx.renderscript;

import android.content.Context;

/** The context the blur script and its allocations belong to; all work runs in plain Java. */
public class RenderScript {

    private boolean destroyed;

    private RenderScript() {
    }

    public static RenderScript create(Context context) {
        return new RenderScript();
    }

    public void destroy() {
        destroyed = true;
    }

    void checkAlive() {
        if (destroyed) {
            throw new IllegalStateException("RenderScript has been destroyed");
        }
    }
}
