// Stand-in for androidx.renderscript ScriptIntrinsicBlur (renderscript-v8 comes only with the build tools, not from Maven Central).
package androidx.renderscript;

/**
 * Gaussian blur of an ARGB allocation, done in Java in two separable passes (horizontal then
 * vertical) with a kernel of sigma = radius / 2.5 (the platform intrinsic's choice).
 */
public class ScriptIntrinsicBlur {

    private final RenderScript rs;
    private float radius = 5f;
    private Allocation input;

    private ScriptIntrinsicBlur(RenderScript rs) {
        this.rs = rs;
    }

    /**
     * This stub ignores the element argument. The library's create instead rejects any element
     * other than U8 or U8_4.
     */
    public static ScriptIntrinsicBlur create(RenderScript rs, Element e) {
        rs.checkAlive();
        return new ScriptIntrinsicBlur(rs);
    }

    /** Blur radius in pixels, 0 &lt; radius &lt;= 25. */
    public void setRadius(float radius) {
        if (radius <= 0 || radius > 25) {
            throw new IllegalArgumentException("Radius out of range (0 < r <= 25).");
        }
        this.radius = radius;
    }

    public void setInput(Allocation ain) {
        input = ain;
    }

    /** Writes the blurred input into aout. */
    public void forEach(Allocation aout) {
        rs.checkAlive();
        if (input == null) {
            throw new IllegalStateException("No input set");
        }
        int w = input.type.x;
        int h = input.type.y;
        if (aout.type.x != w || aout.type.y != h) {
            throw new IllegalArgumentException("Output size does not match input");
        }
        float[] kernel = kernel(radius);
        int[] temp = new int[w * h];
        pass(input.pixels, temp, w, h, kernel, true);
        pass(temp, aout.pixels, w, h, kernel, false);
    }

    private static float[] kernel(float radius) {
        int r = (int) Math.ceil(radius);
        float sigma = radius / 2.5f;
        float[] k = new float[2 * r + 1];
        float sum = 0;
        for (int i = -r; i <= r; i++) {
            float v = (float) Math.exp(-(i * i) / (2 * sigma * sigma));
            k[i + r] = v;
            sum += v;
        }
        for (int i = 0; i < k.length; i++) {
            k[i] /= sum;
        }
        return k;
    }

    private static void pass(int[] src, int[] dst, int w, int h, float[] k, boolean horizontal) {
        int r = k.length / 2;
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                float a = 0, red = 0, g = 0, b = 0;
                for (int i = -r; i <= r; i++) {
                    int sx = horizontal ? Math.min(w - 1, Math.max(0, x + i)) : x;
                    int sy = horizontal ? y : Math.min(h - 1, Math.max(0, y + i));
                    int c = src[sy * w + sx];
                    float weight = k[i + r];
                    a += ((c >>> 24) & 0xff) * weight;
                    red += ((c >> 16) & 0xff) * weight;
                    g += ((c >> 8) & 0xff) * weight;
                    b += (c & 0xff) * weight;
                }
                dst[y * w + x] = (clamp(a) << 24) | (clamp(red) << 16) | (clamp(g) << 8) | clamp(b);
            }
        }
    }

    private static int clamp(float v) {
        return Math.min(255, Math.max(0, Math.round(v)));
    }
}
