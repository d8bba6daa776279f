/*
 * Draws a credit progress bar on a white card whose top corners are rounded. The width is split
 * into equal segments, one per level name. Each segment has its name below the track, a phase
 * number at its start above the track and a dot at each inner boundary. A gradient fill covers
 * (level - 1 + progress) segments, and a bubble above the fill's end shows the point value.
 * setData copies the values and triggers a new measure and draw, and onMeasure derives the height
 * from text bounds. The draw order matters: drawLabels fills labelBounds, which drawProgress uses
 * to place the track. drawProgress leaves progressRect at the fill's end, and drawDots and
 * drawBubble read it from there.
 */
package com.lorrorex.courser.my.credit.view;

import android.content.Context;
import android.graphics.Canvas;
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

import com.lorrorex.base.util.AppRes;
import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.my.credit.CreditResponse;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 积分阶段和当前积分显示
 */
public class CreditLevelView extends View {

    /**
     * phases holds the numbers drawn at segment starts, and levels holds the names under the
     * segments. The size of levels sets the segment count for the track, the dots and the names.
     */
    private final List<Integer> phases      = new ArrayList<>();
    private final List<String>  levels      = new ArrayList<>();
    /**
     * A 1-based segment index: the fill runs to level - 1 + progress segments, and dots below this
     * index are drawn active.
     */
    private       long          level;
    private       long          point;
    private       long          pointLimit;
    /**
     * A fraction of one segment, taken from a percentage in setData.
     */
    private       float         progress;

    // 进度条
    private final RectF progressRect = new RectF();
    private final float trackHeight  = DensityUtil.dp2px(7);
    private final Paint trackPaint   = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int   trackColor   = AppRes.getColor(R.color.cl_FFE8E5E9);
    private final int[]   gradientColors = new int[]{
            AppRes.getColor(R.color.cl_FFFFBD34),
            AppRes.getColor(R.color.cl_FFFF9B34),
            AppRes.getColor(R.color.cl_FFFF9234),
    };
    /**
     * Spreads the three colours evenly from the start of the track to its end.
     */
    private final float[] gradientStops  = new float[]{0f, 0.5f, 1f};

    // 底部文字
    private final TextPaint textPaint      = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final int       labelColor     = AppRes.getColor(R.color.cl_FFFF9834);
    private final int       labelTextSize  = DensityUtil.dp2px(10);
    private final Rect      labelBounds    = new Rect();
    private final int       labelGap       = DensityUtil.dp2px(11); // 进度条与底部文字间距
    private final int       phaseTextColor = AppRes.getColor(R.color.cl_FFBBBBBB);
    private final int       phaseTextSize  = DensityUtil.dp2px(10);
    private final int       phaseGap       = DensityUtil.dp2px(11); // 阶段数字与进度条间距
    private final Rect      phaseBounds    = new Rect();

    // 标记点
    private final Paint dotPaint          = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * 7.5dp is wider than the 3.5dp half-height of the track, so the dots stand out above and
     * below it.
     */
    private final float dotRadius         = DensityUtil.dp2px(7.5f);
    private final int   dotActiveColor    = AppRes.getColor(R.color.cl_FFFFA034);

    // 积分图层
    private final Paint     bubblePaint       = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int       bubbleStartColor  = AppRes.getColor(R.color.cl_FFFFBD34);
    private final int       bubbleEndColor    = AppRes.getColor(R.color.cl_FFFF9234);
    private final Rect      bubbleTextBounds  = new Rect();
    private final RectF     bubbleRect        = new RectF();
    private final int       bubbleCornerRadius = DensityUtil.dp2px(4);
    /**
     * The gap between the tip of the bubble's arrow and the top of the track.
     */
    private final int       bubbleOffset      = DensityUtil.dp2px(5);
    private final int       bubbleTextSize    = DensityUtil.dp2px(14);
    private final int       bubbleTextColor   = AppRes.getColor(R.color.cl_ffffffff);
    private final Path      bubblePath        = new Path();
    private final int       bubblePadding     = DensityUtil.dp2px(5);
    private final int       bubbleArrowWidth  = DensityUtil.dp2px(6);
    private final int       bubbleArrowHeight = DensityUtil.dp2px(4);

    // 背景
    private final Path backgroundPath = new Path();
    private final Paint backgroundPaint = new Paint();
    private final RectF backgroundRect = new RectF();
    private final int backgroundColor  = AppRes.getColor(R.color.cl_ffffffff);
    private final float cornerRadius = DensityUtil.dp2px(20);
    /**
     * Four x/y radius pairs, clockwise from the top-left, so only the top two corners are rounded
     * by 20dp.
     */
    private final float[] cornerRadii = new float[]{
            cornerRadius, // t_l_r
            cornerRadius,
            cornerRadius, // t_r_r
            cornerRadius,
            0, // b_r_r
            0,
            0, // b_l_r
            0, // 底部左右圆角

    };

    public CreditLevelView(Context context) {
        this(context, null);
    }

    public CreditLevelView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Fills the whole view and ignores padding.
     */
    private void drawBackground(Canvas canvas) {
        backgroundRect.left = 0;
        backgroundRect.top = 0;
        backgroundRect.right = getWidth();
        backgroundRect.bottom = getHeight();
        backgroundPaint.setColor(backgroundColor);
        backgroundPath.reset();
        backgroundPath.addRoundRect(
                backgroundRect,
                cornerRadii,
                Path.Direction.CW);
        canvas.drawPath(backgroundPath, backgroundPaint);
    }

    private void drawBubble(Canvas canvas) {
        // 测量积分图层的宽度和高度
        textPaint.setColor(bubbleTextColor);
        textPaint.setTextSize(bubbleTextSize);
        textPaint.setTextAlign(Paint.Align.CENTER);
        String showPoint = String.valueOf(point);
        // Points above the limit are capped in the label. A point of 1200 with a limit of 999 is
        // shown as "999+". onMeasure applies the same rule, so the measured height matches what is
        // drawn.
        if (point > pointLimit) {
            showPoint = pointLimit + "+";
        }
        textPaint.getTextBounds(showPoint, 0, showPoint.length(), bubbleTextBounds);
        int bubbleWidth = bubbleTextBounds.width() + bubblePadding * 2;
        int bubbleHeight = bubbleTextBounds.height() + bubblePadding * 2;

        // 绘制积分图层
        bubbleRect.left = progressRect.right - bubbleWidth / 2f;
        bubbleRect.top = progressRect.top - bubbleHeight - bubbleArrowHeight - bubbleOffset;
        bubbleRect.right = bubbleRect.left + bubbleWidth;
        bubbleRect.bottom = bubbleRect.top + bubbleHeight;

        bubblePath.reset();
        bubblePath.addRoundRect(bubbleRect, bubbleCornerRadius, bubbleCornerRadius, Path.Direction.CW);
        // Appends a downward triangle centred under the rectangle. The fill closes the open
        // contour.
        bubblePath.moveTo(bubbleRect.left + bubbleRect.width() / 2 - bubbleArrowWidth / 2f, bubbleRect.bottom);
        bubblePath.lineTo(bubbleRect.left + bubbleRect.width() / 2 + bubbleArrowWidth / 2f, bubbleRect.bottom);
        bubblePath.lineTo(bubbleRect.left + bubbleRect.width() / 2f, bubbleRect.bottom + bubbleArrowHeight);
        LinearGradient gradient = new LinearGradient(
                bubbleRect.left,
                bubbleRect.top,
                bubbleRect.right,
                bubbleRect.bottom + bubbleArrowHeight,
                bubbleStartColor,
                bubbleEndColor,
                Shader.TileMode.CLAMP);
        bubblePaint.setShader(gradient);
        canvas.drawPath(bubblePath, bubblePaint);

        // 绘制积分图层上的字
        float textOffsetY = (bubbleRect.top + bubbleRect.bottom) / 2f - (bubbleTextBounds.top
                + bubbleTextBounds.bottom) / 2f;
        canvas.drawText(showPoint, bubbleRect.left + bubbleWidth / 2f, textOffsetY, textPaint);
    }

    private void drawLabels(Canvas canvas) {
        if (levels == null || levels.size() == 0) {
            return;
        }
        textPaint.setColor(labelColor);
        textPaint.setTextSize(labelTextSize);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // Only the first label is measured. Its bounds set the baseline of every label and also
        // the height above which drawProgress places the track.
        textPaint.getTextBounds(levels.get(0), 0, levels.get(0).length(), labelBounds);

        int number = levels.size();
        // Example: a width of 300 with no padding and 3 levels gives segments of 100, so the names
        // are centred at 50, 150 and 250.
        float partSize = (1f * (getWidth() - getPaddingLeft() - getPaddingRight()) / number);
        float offsetX = getPaddingLeft();
        // Raises the baseline by the descent below it, so the bottom of the text meets the bottom
        // padding edge.
        float offsetY = getHeight() - getPaddingBottom() - labelBounds.bottom;
        for (int i = 0; i < number; i++) {
            canvas.drawText(levels.get(i), offsetX + partSize / 2f, offsetY, textPaint);
            offsetX += partSize;
        }
    }

    private void drawDots(Canvas canvas) {
        float partSize = (1f * (getWidth() - getPaddingLeft() - getPaddingRight()) / levels.size());
        // Starts at the first inner boundary and draws one dot per boundary. With 4 levels and
        // level 3, the dots at boundaries 1 and 2 are active and the one at boundary 3 is grey.
        float offsetX = getPaddingLeft() + partSize;

        // 绘制非第一个点
        float offsetY = (progressRect.top + progressRect.bottom) / 2f;
        for (int i = 1; i < levels.size(); i++) {
            if (i < level) {
                dotPaint.setColor(dotActiveColor);
            } else {
                dotPaint.setColor(trackColor);
            }
            canvas.drawCircle(offsetX, offsetY, dotRadius, dotPaint);
            offsetX += partSize;
        }
    }

    private void drawProgress(Canvas canvas) {
        progressRect.left = getPaddingLeft();
        float labelHeight = labelBounds.bottom - labelBounds.top;
        // Stacks the track above the labels: bottom padding, label height, the label gap, then the
        // track height.
        progressRect.top = getHeight() - getPaddingBottom() - labelHeight - labelGap - trackHeight;
        progressRect.right = getWidth() - getPaddingRight();
        progressRect.bottom = progressRect.top + trackHeight;

        // The paint is reused for the gradient fill, so the shader has to be cleared or the grey
        // background track would be drawn with the previous gradient.
        trackPaint.setShader(null);
        trackPaint.setColor(trackColor);
        canvas.drawRoundRect(progressRect, trackHeight / 2, trackHeight / 2, trackPaint);
        // The gradient spans the whole track, not just the fill, so a short fill shows only the
        // start colours instead of the full range squeezed into it.
        LinearGradient gradient = new LinearGradient(
                progressRect.left,
                progressRect.top,
                progressRect.right,
                progressRect.bottom,
                gradientColors,
                gradientStops,
                Shader.TileMode.CLAMP);
        trackPaint.setShader(gradient);
        float partSize = (1f * (getWidth() - getPaddingLeft() - getPaddingRight()) / levels.size());
        // Example: width 400, 4 levels, level 2 and progress 0.5 give 100 × 1.5, so the fill ends
        // 150px from the left padding edge.
        progressRect.right = getPaddingLeft() + (level - 1 + progress) * partSize;
        canvas.drawRoundRect(progressRect, trackHeight / 2, trackHeight / 2, trackPaint);
    }

    /**
     * Each number is drawn centre-aligned at the start of its segment, so it sits centred over a
     * boundary. The first number is centred on the left padding edge.
     */
    private void drawPhaseLabels(Canvas canvas) {
        if (phases == null || phases.size() == 0) {
            return;
        }
        textPaint.setColor(phaseTextColor);
        textPaint.setTextSize(phaseTextSize);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.getTextBounds(phases.get(0).toString(), 0, phases.get(0).toString().length(), phaseBounds);

        int number = phases.size();
        float partSize = (1f * (getWidth() - getPaddingLeft() - getPaddingRight()) / number);
        float offsetX = getPaddingLeft();
        // Sits one phase gap above the track. It uses labelBounds.height(), the same label height
        // that drawProgress uses, so the numbers stay aligned with the track.
        float offsetY = getHeight() - getPaddingBottom() - labelBounds.height() - labelGap
                - trackHeight - phaseGap - phaseBounds.bottom;
        for (int i = 0; i < number; i++) {
            canvas.drawText(phases.get(i).toString(), offsetX, offsetY, textPaint);
            offsetX += partSize;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With either list empty, nothing is drawn. onMeasure gives a 0×0 size in the same case.
        if (phases == null || phases.size() == 0) {
            return;
        }
        if (levels == null || levels.size() == 0) {
            return;
        }
        drawBackground(canvas);
        drawLabels(canvas);
        drawProgress(canvas);
        drawDots(canvas);
        drawPhaseLabels(canvas);
        drawBubble(canvas);
    }

    /**
     * The width is taken from the spec size in every mode. The height is the padding plus label
     * height, label gap and track, plus the taller of the phase number with its gap or the bubble
     * with its arrow and offset. At density 1 with a 14px text height, the bubble needs 14 + 10 +
     * 4 + 5 = 33, while a 10px phase number needs 21, so 33 is used.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (phases == null || phases.size() == 0) {
            setMeasuredDimension(0, 0);
            return;
        }
        if (levels == null || levels.size() == 0) {
            setMeasuredDimension(0, 0);
            return;
        }
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // 积分图层高度
        textPaint.setTextSize(bubbleTextSize);
        String showPoint = String.valueOf(point);
        if (point > pointLimit) {
            showPoint = pointLimit + "+";
        }
        textPaint.getTextBounds(showPoint, 0, showPoint.length(), bubbleTextBounds);

        // 阶段数字高度
        textPaint.setTextSize(phaseTextSize);
        textPaint.getTextBounds(phases.get(0).toString(), 0, phases.get(0).toString().length(), phaseBounds);

        // 底部文字高度
        textPaint.setTextSize(labelTextSize);
        textPaint.getTextBounds(levels.get(0), 0, levels.get(0).length(), labelBounds);

        float highest = Math.max(phaseBounds.height() + phaseGap,
                bubbleArrowHeight + bubbleOffset + bubbleTextBounds.height() + 2 * bubblePadding);

        int height = (int) (getPaddingTop() + getPaddingBottom() + labelBounds.height()
                + labelGap + trackHeight + highest);
        setMeasuredDimension(width, height);
    }

    /**
     * Both lists in data must be non-null. requestLayout is needed because the measured height
     * depends on the point text and the first list entries; invalidate redraws the new values
     * when the size stays the same.
     */
    public void setData(CreditResponse.Credit.UpgradeProgress data) {
        phases.clear();
        // The entries are copied into the view's own lists, so later changes to the response's
        // lists are not seen.
        phases.addAll(data.creditPointPhases);
        levels.clear();
        levels.addAll(data.creditLevels);

        level = data.creditLevel;
        point = data.creditPoint;
        pointLimit = data.creditPointLimit;
        // creditProgress is a percentage: 40 becomes 0.4 of a segment.
        progress = data.creditProgress / 100f;
        requestLayout();
        invalidate();
    }
}
