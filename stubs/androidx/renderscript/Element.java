// Stand-in for androidx.renderscript Element (renderscript-v8 comes only with the build tools, not from Maven Central).
package androidx.renderscript;

/** The kind of each cell of an allocation; only 4 x unsigned 8 bit (ARGB pixels) is used. */
public class Element {

    private Element() {
    }

    /** Four unsigned bytes per cell, as in an ARGB_8888 bitmap. */
    public static Element U8_4(RenderScript rs) {
        return new Element();
    }
}
