// Stand-in for androidx.renderscript Allocation (renderscript-v8 comes only with the build tools, not from Maven Central).
package androidx.renderscript;

import android.graphics.Bitmap;

/** A block of ARGB pixels a script reads or writes, copied to and from bitmaps. */
public class Allocation {

    public static final int USAGE_SCRIPT = 0x0001;

    /** Whether mipmaps are made for an allocation; none are made here. */
    public enum MipmapControl {
        MIPMAP_NONE
    }

    final RenderScript rs;
    final Type type;
    final int[] pixels;

    private Allocation(RenderScript rs, Type type) {
        this.rs = rs;
        this.type = type;
        this.pixels = new int[type.x * type.y];
    }

    public static Allocation createFromBitmap(RenderScript rs, Bitmap b, MipmapControl mips, int usage) {
        rs.checkAlive();
        Allocation allocation = new Allocation(rs, new Type(b.getWidth(), b.getHeight()));
        allocation.copyFrom(b);
        return allocation;
    }

    public static Allocation createTyped(RenderScript rs, Type type) {
        rs.checkAlive();
        return new Allocation(rs, type);
    }

    public Type getType() {
        return type;
    }

    public void copyFrom(Bitmap b) {
        checkSize(b);
        b.getPixels(pixels, 0, type.x, 0, 0, type.x, type.y);
    }

    public void copyTo(Bitmap b) {
        checkSize(b);
        b.setPixels(pixels, 0, type.x, 0, 0, type.x, type.y);
    }

    private void checkSize(Bitmap b) {
        if (b.getWidth() != type.x || b.getHeight() != type.y) {
            throw new IllegalArgumentException("Bitmap size " + b.getWidth() + "x" + b.getHeight()
                    + " does not match allocation " + type.x + "x" + type.y);
        }
    }
}
