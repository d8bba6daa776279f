/*
 * Fakes rounded corners on a container by painting four white patches over its children. Each
 * patch is the area between a corner of the view and a quarter circle of the shared radius. The
 * outline is rebuilt in onSizeChanged from the width, height, radius and padding. dispatchDraw
 * fills it after the children are drawn, so the patches stay on top.
 */
package com.lorrorex.courser.community.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.lorrorex.courser.R;
import com.lorrorex.courser.threescreen.linkmic.base.CustomLayout;

/**
 * 自定义视频前景, 在四个角绘制圆角遮罩, 所有圆角大小相同
 */

public class VideoForeGroundView extends CustomLayout {

    private final Path clipPath = new Path();//四角遮罩路径
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);//遮罩画笔
    /**
     * Radius in pixels for every corner, 6 dp by default. Each corner arc is cut from a square
     * twice this size.
     */
    private int radius = com.scwang.smartrefresh.layout.util.DensityUtil.dp2px(6.0F); //圆角半径 (所有圆角)
    private int padding=0; //内边距

    public VideoForeGroundView(Context context) {
        super(context);
        applyDefaults();
    }

    public VideoForeGroundView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyDefaults();
    }

    private void applyDefaults() {
        setBackgroundResource(R.drawable.shape_00ffffff_radio_all_x12);
        // padding is 0, so the patches sit flush with the view's edges.
        setPadding(padding, padding, padding, padding);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        //先绘制子View, 再绘制四角遮罩
        paint.setColor(getContext().getResources().getColor(R.color.cl_ffffff));
        canvas.drawPath(clipPath, paint);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(getMeasuredWidth(), getMeasuredHeight());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        clipPath.reset();
        // Top-left patch: it runs from the corner down by radius, along the arc from 180° to 270°
        // to the top edge, then back to the corner. With a radius of 6 px it covers the part of
        // the 6×6 corner square that lies outside the circle.
        clipPath.moveTo(padding, padding);
        clipPath.lineTo(padding, padding + radius);
        clipPath.arcTo(new RectF(padding, padding, padding + radius * 2, padding + radius * 2), 180, 90, false);
        clipPath.lineTo(padding + radius, padding);
        clipPath.close();

        // Each of the other patches starts at its corner, and arcTo draws a straight line to the
        // arc's start before the quarter arc; close then returns to the corner. Top-right sweeps
        // 270° to 0°, bottom-left 90° to 180°, and bottom-right 0° to 90°.
        clipPath.moveTo(getWidth() - padding, padding);
        clipPath.arcTo(new RectF(getWidth() - padding - radius * 2, padding, getWidth() - padding, padding + radius * 2), 270, 90, false);
        clipPath.close();

        clipPath.moveTo(padding, getHeight() - padding);
        clipPath.arcTo(new RectF(padding, getHeight() - padding - radius * 2, padding + radius * 2, getHeight() - padding), 90, 90, false);
        clipPath.close();

        clipPath.moveTo(getWidth() - padding, getHeight() - padding);
        clipPath.arcTo(new RectF(getWidth() - radius * 2 - padding, getHeight() - radius * 2 - padding, getWidth() - padding, getHeight() - padding), 0, 90, false);
        clipPath.close();
    }

    /**
     * 设置 圆角半径 (所有圆角)
     *
     * @param radius 所有圆角
     */
    public void setRadius(int radius) {
        this.radius = radius;
        requestLayout();
    }

}
