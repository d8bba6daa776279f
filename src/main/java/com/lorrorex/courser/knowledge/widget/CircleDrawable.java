/*
 * Draws a filled, anti-aliased circle of a fixed colour and radius, anchored at the top-left
 * corner of the canvas.
 */
package com.lorrorex.courser.knowledge.widget;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class CircleDrawable extends Drawable {

	private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	//圆的半径
	private float radius;

	public CircleDrawable(int color, int radius) {
		paint.setColor(color);
		this.radius = radius;
		invalidateSelf();
	}

	@Override
	public void draw(@NonNull Canvas canvas) {
		// The centre at (radius, radius) keeps the whole circle inside a square of side 2 × radius
		// that starts at the canvas origin. getBounds() is never read, so a radius of 10 always
		// covers 20 × 20 pixels.
		canvas.drawCircle(radius, radius, radius, paint);
	}

	@Override
	public void setAlpha(int alpha) {
	}

	@Override
	public void setColorFilter(@Nullable ColorFilter colorFilter) {
		paint.setColorFilter(colorFilter);
	}

	@Override
	public int getOpacity() {
		// Reports TRANSLUCENT no matter what alpha the paint colour has.
		return PixelFormat.TRANSLUCENT;
	}
}
