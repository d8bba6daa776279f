// Stand-in for a hzw Doodle image helper (the doodle library is not served on Maven Central).
package cn.hzw.doodle.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

/** Image adjustments for doodle pictures. */
public class DrawUtil {

    /**
     * A copy of src with brightness shifted by brightness (-255..255) and contrast and saturation
     * scaled (1 = unchanged).
     */
    public static Bitmap enhance(Bitmap src, float brightness, float contrast, float saturation) {
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(saturation);
        float translate = (1 - contrast) * 128 + brightness;
        ColorMatrix contrastMatrix = new ColorMatrix(new float[]{
                contrast, 0, 0, 0, translate,
                0, contrast, 0, 0, translate,
                0, 0, contrast, 0, translate,
                0, 0, 0, 1, 0});
        matrix.postConcat(contrastMatrix);
        Bitmap out = Bitmap.createBitmap(src.getWidth(), src.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        new Canvas(out).drawBitmap(src, 0, 0, paint);
        return out;
    }
}
