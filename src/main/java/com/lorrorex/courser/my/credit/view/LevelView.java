/*
 * Draws a level track on a rounded card with a soft shadow. The track is grey and split into equal
 * segments, one per level. A gradient bar runs up to the user's position, with white ticks between
 * segments, a point figure above each segment start and a name under each segment centre. A
 * downward arrow with a pill marks the current points. setData stores the level data and builds
 * the gradient shader. onLayout caches the size that both setData and onDraw read, and onMeasure
 * sizes a wrap-content height to fit the stacked parts. Until setData runs, only the card is
 * drawn.
 */
package com.lorrorex.courser.my.credit.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.my.credit.CreditResponse;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class LevelView extends View {
    /**
     * Reused for every text measurement in onDraw and onMeasure instead of allocating a Rect per
     * pass.
     */
    private Rect textBounds = new Rect();
    private RectF bounds;
    private Paint textPaint, linePaint;

    //渐变线
    private Paint progressPaint;
    private int width, height;
    //最大等级数和等级名称
    private int levelCount;
    private List<String> levelNames;
    //用户当前等级
    private long level;
    //用户当前积分
    private long creditPoint;
    //用户在当前等级中的进度 如65表示在第2至第3级65%位置
    private float progress;
    //积分显示上限，超出时显示为"上限+"
    private long creditPointLimit;
    /**
     * Vertical distance from the track's top edge to both the bottom of the point figures and the
     * arrow tip.
     */
    private int gap = DensityUtil.dp2px(3f);
    /**
     * Vertical distance from the track's bottom edge to the level names; onMeasure counts it too.
     */
    private int spacing = DensityUtil.dp2px(8f);
    private float pillWidth = DensityUtil.dp2px(28f);
    private float pillHeight = DensityUtil.dp2px(14f);
    /**
     * Tick width is set in raw pixels in initPaints, not converted from dp like the other sizes.
     */
    private int tickWidth;
    private float arrowWidth = DensityUtil.dp2px(7f);
    private float arrowHeight = DensityUtil.dp2px(4f);
    private Path arrowPath = new Path();
    private int strokeWidth;
    /**
     * Starts empty, so the null check in onDraw passes before setData; the null levelNames is what
     * stops drawing there.
     */
    private List<Integer> pointPhases = new ArrayList<>();
    private RectF pillBounds = new RectF();

    private int gradientStartColor, gradientEndColor, trackColor, dimColor;
    private int shadowColor;
    private float shadowRadius, cornerRadius;

    public LevelView(Context context) {
        this(context, null);
    }

    public LevelView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        //1、创建画笔
        initPaints();
    }

    private void initPaints() {
        // Five segments by default until setData replaces the count with the number of level
        // names.
        levelCount = 5;
        strokeWidth = DensityUtil.dp2px(7f);
        tickWidth = 4;

        gradientStartColor = getResources().getColor(R.color.cl_ffffbc88);
        gradientEndColor = getResources().getColor(R.color.cl_ffff8d34);
        trackColor = getResources().getColor(R.color.cl_e5e5e5);
        dimColor = getResources().getColor(R.color.cl_999999);

        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(gradientEndColor);
        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        linePaint.setColor(trackColor);
        progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(gradientEndColor);

        shadowColor = getResources().getColor(R.color.cl_33E67E23);
        shadowRadius = DensityUtil.dp2px(5f);
        cornerRadius = DensityUtil.dp2px(8f);

        bounds = new RectF();

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        ///////////////////////////////////////阴影背景////////////////////////////////
        canvas.save();
        // The shadow layer on the card's fill needs a software layer to appear on
        // hardware-accelerated canvases on older platforms.
        setLayerType(View.LAYER_TYPE_SOFTWARE, textPaint);
        //5、制作绘制区域，四周留出阴影半径
        bounds.top = bounds.left = shadowRadius;
        bounds.right = getWidth() - shadowRadius;
        bounds.bottom = getHeight() - shadowRadius;
        // textPaint doubles as the card fill here, so its colour, shadow, size and alignment are
        // reset before each later text pass.
        textPaint.setColor(getResources().getColor(R.color.cl_ffffffff));
        textPaint.setShadowLayer(shadowRadius, 0f, 0f, shadowColor);
        //6、绘制圆角矩形
        canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, textPaint);
        // Cleared so the figures, names and pill text drawn with this same paint carry no shadow.
        textPaint.clearShadowLayer();
        //7、恢复画布
        canvas.restore();


        ////////////////////////////////////////等级区域/////////////////////////////////////
        if (levelNames == null || pointPhases == null)
            return;
        //等级区域（宽高与背景一样，但是用padding缩小范围）
        int paddingStart = getPaddingLeft();
        int paddingEnd = getPaddingRight();
        // Width of one level segment; e.g. width 1000, padding 50 on each side and 5 levels give a
        // step of 180.
        float step = (width - paddingStart - paddingEnd) * 1f / levelCount;
        canvas.save();

        // From here y = 0 is the view's vertical centre, so content above the track uses negative
        // y.
        canvas.translate(0f, height >> 1);
        //画灰色底线
        linePaint.setColor(trackColor);
        linePaint.setStrokeWidth(strokeWidth);
        // Both ends are inset by half the stroke so the round caps stay inside the padding.
        canvas.drawLine(paddingStart + strokeWidth * 1f / 2, 0f, width - paddingEnd - strokeWidth * 1f / 2, 0f, linePaint);
        //画渐变线，处于第1级起点时不显示
        if (level != 1 || progress != 0) {
            progressPaint.setStrokeWidth(strokeWidth * 1f);
            // Fill end is the passed segments plus the fraction of the current one; with step 180
            // and padding 50, level 2 at progress 65 gives 50 + 180 + 117 = 347.
            float right = paddingStart + step * (level - 1) + step * (progress / 100);
            canvas.drawLine(paddingStart + strokeWidth * 1f / 2, 0f, right - strokeWidth / 2, 0f, progressPaint);
        }

        //画白色刻度线
        linePaint.setColor(Color.WHITE);
        linePaint.setStrokeWidth(tickWidth);
        float startX;
        // Ticks fall only on the inner segment boundaries, levelCount - 1 of them, with none at
        // either end.
        for (int i = 1; i < levelCount; i++) {
            startX = paddingStart + i * step;
            // Integer halves keep the tick and its round caps within the track's thickness; stroke
            // 21 and tick 4 give y from -8 to 8, and the caps reach ±10.
            canvas.drawLine(startX, -strokeWidth / 2 + tickWidth / 2, startX, strokeWidth / 2 - tickWidth / 2, linePaint);
        }

        //每个等级之间的积分
        textPaint.setTextSize(30f);
        textPaint.setColor(gradientEndColor);
        // Measuring sample digits sets the baseline so the figures' bottom sits gap above the
        // track.
        textPaint.getTextBounds("100", 0, 3, textBounds);
        for (int i = 0; i < levelCount; i++) {
            // The first figure is left-aligned at the track start so it does not hang into the
            // left padding; the others are centred on their segment start.
            if (i == 0)
                textPaint.setTextAlign(Paint.Align.LEFT);
            else
                textPaint.setTextAlign(Paint.Align.CENTER);
            // Figures whose index is below the current level are accented and the rest are dimmed;
            // at level 2, indexes 0 and 1 are accented.
            if (i < level)
                textPaint.setColor(gradientEndColor);
            else
                textPaint.setColor(dimColor);
            // pointPhases and levelNames must each hold at least levelCount entries, or get
            // throws.
            canvas.drawText(String.valueOf(pointPhases.get(i)), paddingStart + i * step, -strokeWidth * 1f / 2 - gap - textBounds.bottom, textPaint);
        }

        //画每个等级的名字
        textPaint.setColor(gradientEndColor);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(30f);
        textPaint.getTextBounds("LV", 0, 2, textBounds);
        for (int i = 0; i < levelCount; i++) {
            // The baseline comes from sample text bounds, so each name sits about spacing below
            // the track.
            canvas.drawText(levelNames.get(i), paddingStart + (i + 0.5f) * step, strokeWidth * 1f / 2 + spacing + textBounds.height() + textBounds.bottom, textPaint);
        }


        //画三角形
        linePaint.setColor(gradientEndColor);
        // The fill end from the gradient formula; the half stroke taken off here is added back on
        // the next line, so the arrow tip lands on the fill end.
        float translateStartX = (paddingStart + (level - 1) * step + step * (progress / 100)) - strokeWidth / 2;
        canvas.translate(translateStartX + strokeWidth / 2, 0f);
        // The arrow tip points down, gap above the track, and its base is arrowHeight higher and
        // arrowWidth wide.
        arrowPath.moveTo(0, -strokeWidth * 1f / 2 - gap);
        arrowPath.lineTo(-arrowWidth / 2f, -strokeWidth * 1f / 2 - gap - arrowHeight);
        arrowPath.lineTo(arrowWidth / 2f, -strokeWidth * 1f / 2 - gap - arrowHeight);
        arrowPath.close();
        canvas.drawPath(arrowPath, linePaint);

        //画胶囊
        linePaint.setColor(gradientEndColor);
        // Moves the origin to the pill's centre, just above the arrow base, so the pill and its
        // text are laid out around 0.
        canvas.translate(0, -strokeWidth * 1f / 2 - gap - arrowHeight - pillHeight * 1f / 2);
        pillBounds.left = -pillWidth / 2;
        pillBounds.top = -pillHeight * 1f / 2;
        pillBounds.right = pillWidth / 2;
        pillBounds.bottom = pillHeight * 1f / 2;
        canvas.drawRoundRect(pillBounds, DensityUtil.dp2px(2.0f), DensityUtil.dp2px(2.0f), linePaint);

        //画胶囊中的积分
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(30f);

        String creditPointText = String.valueOf(creditPoint);
        // Above the limit the pill shows the limit with a plus; a limit of 999 and 1200 points
        // give 999+.
        if (creditPoint > creditPointLimit)
            creditPointText = creditPointLimit + "+";
        textPaint.getTextBounds(creditPointText, 0, creditPointText.length(), textBounds);
        // pillBounds.top is minus half the pill height, so rectCenter and y both come to 0; dy
        // then offsets the baseline by the middle of the text bounds, which centres the text in
        // the pill.
        float rectCenter = pillBounds.top + pillHeight / 2;
        float y = (rectCenter) / 2;
        int dy = (int) (y - (textBounds.top + textBounds.bottom) / 2);
        canvas.drawText(creditPointText, 0, dy, textPaint);

        canvas.restore();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int width = getWidth();
        int height = getHeight();

        // Cached for setData's shader and for onDraw, which read these fields rather than calling
        // getWidth and getHeight.
        this.width = width;
        this.height = height;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // For a wrap-content height, stacks the pill, arrow, gap, track, spacing and a name's
        // height, then adds vertical padding; other modes keep the given size.
        if (heightMode == MeasureSpec.AT_MOST) {
            textPaint.setTextSize(30f);
            textPaint.getTextBounds("LV", 0, 2, textBounds);
            int heightFloat = (int) (pillHeight + arrowHeight + gap + strokeWidth + spacing + textBounds.height());
            height = heightFloat + getPaddingTop() + getPaddingBottom();
        }
        setMeasuredDimension(width, height);
    }

    public void setData(CreditResponse.Credit.UpgradeProgress upgradeProgress) {
        levelNames = upgradeProgress.creditLevels;
        // levelCount follows the name list, so an empty list makes it 0 and the integer division
        // below throws.
        levelCount = levelNames.size();
        pointPhases = upgradeProgress.creditPointPhases;

        level = upgradeProgress.creditLevel;
        creditPoint = upgradeProgress.creditPoint;
        creditPointLimit = upgradeProgress.creditPointLimit;

        progress = upgradeProgress.creditProgress;

        // The same segment width as step in onDraw, but integer-divided and based on the width
        // cached by onLayout, which is 0 before the first layout.
        int padding = (width - getPaddingLeft() - getPaddingRight()) / levelCount;
        float right = getPaddingLeft() + padding * (level - 1) + padding * (progress / 100);
        float xStart = getPaddingLeft() + strokeWidth * 1f / 2;
        // The gradient spans only the filled part, from the start colour at the track start to the
        // end colour at the fill end; CLAMP keeps the end colour past that point.
        LinearGradient shader = new LinearGradient(xStart, 0f, right - (strokeWidth >> 1), 0f, gradientStartColor, gradientEndColor, Shader.TileMode.CLAMP);
        progressPaint.setShader(shader);
        invalidate();
    }

}
