package com.lorrorex.courser.my.credit.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.lorrorex.courser.R;
import com.scwang.smartrefresh.layout.util.DensityUtil;

/**
 * LinearLayoutCompat that paints a white rounded card with a soft shadow behind its children.
 */
public class ShadowLinearLayoutCompat extends LinearLayoutCompat {
    private Paint paint;
    private int shadowColor;
    private float shadowRadius, cornerRadius;
    private RectF bounds;

    public ShadowLinearLayoutCompat(Context context) {
        this(context, null);
    }

    public ShadowLinearLayoutCompat(Context context, AttributeSet attrs) {
        super(context, attrs);
        shadowColor = getResources().getColor(R.color.cl_14000000);
        shadowRadius = DensityUtil.dp2px(5f);
        cornerRadius = DensityUtil.dp2px(4f);

        bounds = new RectF();

        //1、创建画笔
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(getResources().getColor(R.color.cl_ffffffff));
        paint.setShadowLayer(shadowRadius, 0f, 0f, shadowColor);
        // A view group skips onDraw unless told otherwise, and the card is drawn there.
        setWillNotDraw(false);
        // Shadow layers on shapes need software rendering on older hardware-accelerated platforms.
        // Set once here: setting it again in onDraw would ask for another draw each time.
        setLayerType(View.LAYER_TYPE_SOFTWARE, paint);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.save();
        //5、制作绘制区域，四周留出阴影半径
        bounds.top = bounds.left = shadowRadius;
        bounds.right = getWidth() - shadowRadius;
        bounds.bottom = getHeight() - shadowRadius;
        //6、绘制圆角矩形
        canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, paint);
        //7、恢复画布
        canvas.restore();

        // Called after the card so anything super draws lands on top of it.
        super.onDraw(canvas);
    }

    public void setCorners(float radius) {
        cornerRadius = radius;
        invalidate();
    }

    /**
     * Changes both the blur and the inset of the card. setCorners changes only the corner
     * rounding.
     */
    public void setRadius(float radius) {
        shadowRadius = radius;
        paint.setShadowLayer(shadowRadius, 0f, 0f, shadowColor);
        invalidate();
    }

    public void setShadowColor(int color) {
        this.shadowColor = color;
        paint.setShadowLayer(shadowRadius, 0f, 0f, shadowColor);
        invalidate();
    }

}
