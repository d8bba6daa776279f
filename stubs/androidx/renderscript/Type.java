// Stand-in for androidx.renderscript Type (renderscript-v8 comes only with the build tools, not from Maven Central).
package androidx.renderscript;

/** The size of an allocation. */
public class Type {

    final int x;
    final int y;

    Type(int x, int y) {
        this.x = x;
        this.y = y;
    }
}
