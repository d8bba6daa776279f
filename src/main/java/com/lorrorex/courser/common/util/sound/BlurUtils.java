/*
 * Both static helpers rewrite a bitmap's pixels in place and return the same object: one applies a
 * radius-4 RenderScript Gaussian blur, the other halves every pixel's red, green and blue while
 * keeping alpha.
 */
package com.lorrorex.courser.common.util.sound;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

public class BlurUtils {

    public static Bitmap blurBitmap(Bitmap bitmap, Context context) {

        // 初始化RenderScript
        RenderScript rs = RenderScript.create(context);

        // 创建输入输出内存对象
        Allocation in = Allocation.createFromBitmap(rs, bitmap);
        // The output allocation reuses the input's type, so its size and format match the bitmap
        // it is copied back into.
        Allocation out = Allocation.createTyped(rs, in.getType());

        // 创建高斯模糊脚本
        ScriptIntrinsicBlur blurScript = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));

        ///set blurScript radius
        blurScript.setRadius(4f);
        // 设置blurScript的输入
        blurScript.setInput(in);

        // 将blurScript的处理结果填充到输出对象中
        blurScript.forEach(out);

        //将out内存数据拷贝的bitmap中
        out.copyTo(bitmap);

        // 回收内存
        out.destroy();
        // All RenderScript objects are released only after the copy, so the result survives in the
        // bitmap alone.
        in.destroy();
        blurScript.destroy();
        rs.destroy();

        return bitmap;

    }

    public static Bitmap changeBitmapGRB(Bitmap bitmap, Context context) {

        //声明关键变量int width,  int height,  int pix
        int width = 0;
        int height = 0;
        int pix = 0;

        //具体图片对象化
        height = bitmap.getHeight();
        width = bitmap.getWidth();
        //遍历像素
        for (int i = 0; i < height; i++) {
            for (int j = 0; j < width; j++) {
                //获得图片每一个像素的值
                pix = bitmap.getPixel(j, i);
                //获取每个像素的RGB的值
                int red = Color.red(pix);
                int green = Color.green(pix);
                int blue = Color.blue(pix);

                //修改：各通道亮度减半
                green = green >> 1;
                // The shift halves and drops remainders, e.g. 201 becomes 100 and 1 becomes 0.
                red = red >> 1;
                blue = blue >> 1;
                //进行重新填充到图片上
                bitmap.setPixel(j, i, Color.argb(Color.alpha(pix), red, green, blue));


            }

        }
        return bitmap;

    }
}
