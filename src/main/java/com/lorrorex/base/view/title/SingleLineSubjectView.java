/*
 * Custom view that draws a bold title at the left and then a row of rounded tags, each showing
 * only the first character of one subject. onMeasure measures the title and a sample glyph, and it
 * fixes viewHeight, which both draw passes use. onDraw paints the title, then shifts the canvas
 * past it and lays tags out left to right, stopping at the first one that does not fit. setData
 * and the setters change fields or paints and request a new layout.
 */
package com.lorrorex.base.view.title;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.lorrorex.base.AppResources;
import com.lorrorex.base.util.AppRes;

import java.util.ArrayList;
import java.util.List;

public class SingleLineSubjectView extends View {

    private String title;
    private List<String> subjects;

    private int titleTextSize;
    private int subjectTextSize;
    private int titleColor;
    private int subjectColor;
    private int rectColor;
    private int roundCorner;
    private int subjectPadding = 10;// 科目标签与字体的padding
    private int subjectSpace = 15; // 科目标签之间的间距
    private int titleMargin = 30; // 标题与科目标签之间的间距

    private Paint titlePaint;
    private Paint subjectPaint;
    private Paint rectPaint;
    private Rect titleBounds = new Rect();
    /**
     * Filled from the single glyph "语" in onMeasure, so every tag has the same size whatever its
     * character.
     */
    private Rect subjectBounds = new Rect();

    /**
     * Set in onMeasure as the taller of the title and a tag. The title is centred within this
     * height, and the tags rest on its bottom.
     */
    private int viewHeight;

    // 科目标签距视图底部的偏移
    private int verticalOffset = 0;
    private final RectF tagRect = new RectF();

    public SingleLineSubjectView(Context context) {
        this(context, null);
    }

    public SingleLineSubjectView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public SingleLineSubjectView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        title = "张明";
        subjects = new ArrayList<>();
        // attr
        readAttributes(context, attrs, defStyle);
        //init
        initPaints();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // 绘制标题
        drawTitle(canvas);

        // 绘制科目
        drawSubjects(canvas);

    }

    /**
     * The translate comes before the empty check and moves the canvas past the title and margin,
     * so every tag x below is relative to that point.
     */
    private void drawSubjects(Canvas canvas) {
        float offsetX = titleBounds.width() + titleMargin;
        canvas.translate(offsetX, 0);
        if (null == subjects || subjects.isEmpty()) return;
        for (int i = 0; i < subjects.size(); i++) {
            String sub = subjects.get(i);
            if (TextUtils.isEmpty(sub)) continue;

            // Slots are indexed by list position, each one tag plus two paddings plus subjectSpace
            // wide: a 40 px glyph, padding 10 and space 10 put tags at 0, 70 and 140.
            int offsetSubjectX = i * (subjectBounds.width() + subjectPadding * 2 + subjectSpace);
            // 超出视图剩余长度时，不绘制
            if (offsetSubjectX + subjectBounds.width() + subjectPadding * 2
                    > getWidth() - (titleBounds.width() + titleMargin)) {
                // Width 300, title 100 and margin 30 leave 170, so the tags ending at 60 and 130
                // are drawn and the one ending at 200 stops the loop.
                break;
            }
            // 绘制圆角矩形
            tagRect.left = offsetSubjectX;
            // Tags are glyph height plus two paddings tall and end at viewHeight - verticalOffset,
            // so when the title is taller the tags sit low rather than centred.
            tagRect.top = viewHeight - subjectBounds.height() - subjectPadding * 2 - verticalOffset;
            tagRect.right = offsetSubjectX + subjectBounds.width() + subjectPadding * 2;
            tagRect.bottom = viewHeight - verticalOffset;
            canvas.drawRoundRect(tagRect, roundCorner, roundCorner, rectPaint);


            // 绘制具体科目文字，只保留第一个字符
            int yOffset = viewHeight / 2 - (subjectBounds.bottom + subjectBounds.top) / 2
                    + (viewHeight - subjectBounds.height()) / 2
                    - subjectPadding
                    - verticalOffset;
            // The first two terms of yOffset centre the glyph's ink on the view's middle; the rest
            // move it to the tag centre at viewHeight - verticalOffset - padding - height/2.
            canvas.drawText(String.valueOf(sub.charAt(0)), offsetSubjectX
                    + subjectPadding, yOffset, subjectPaint);
        }
    }

    private void drawTitle(Canvas canvas) {
        if (TextUtils.isEmpty(title)) return;
        // Subtracting the ink bounds' midpoint centres the title: top -60, bottom 10 and
        // viewHeight 70 give baseline 60, so the ink spans 0 to 70.
        int yOffset = viewHeight / 2
                - (titleBounds.bottom + titleBounds.top) / 2;
        canvas.drawText(title, 0, yOffset, titlePaint);
    }

    private void readAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        // Defaults are raw pixels used when an attribute is absent; subjectSpace defaults to 10
        // here in place of the field's initial 15.
        TypedArray type = context.obtainStyledAttributes(attrs, AppResources.Styleable.SingleLineSubjectView, defStyleAttr, 0);
        if (null != type) {
            titleTextSize = (int) type.getDimension(
                    AppResources.Styleable.SingleLineSubjectView_titleTextSize, 80);
            subjectTextSize = (int) type.getDimension(
                    AppResources.Styleable.SingleLineSubjectView_subjectTextSize, 40);
            titleColor = type.getColor(
                    AppResources.Styleable.SingleLineSubjectView_titleColor, Color.parseColor("#ff131313"));
            subjectColor = type.getColor(
                    AppResources.Styleable.SingleLineSubjectView_subjectColor, Color.parseColor("#ffffffff"));
            rectColor = type.getColor(
                    AppResources.Styleable.SingleLineSubjectView_rectColor, Color.parseColor("#ff0082fe"));
            titleMargin = (int) type.getDimension(AppResources.Styleable.SingleLineSubjectView_titleMargin, 30f);
            subjectPadding = (int) type.getDimension(AppResources.Styleable.SingleLineSubjectView_subjectPadding, 10f);
            subjectSpace = (int) type.getDimension(AppResources.Styleable.SingleLineSubjectView_subjectSpace, 10f);
            roundCorner = (int) type.getDimension(AppResources.Styleable.SingleLineSubjectView_roundConner, 8f);
            type.recycle();
        }
    }

    /**
     * Paints copy sizes and colours from the fields as they are at construction; the colour and
     * text-size setters update them later.
     */
    private void initPaints() {
        titlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        titlePaint.setTextSize(titleTextSize);
        titlePaint.setTypeface(Typeface.DEFAULT_BOLD);
        titlePaint.setColor(titleColor);

        subjectPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        subjectPaint.setTextSize(subjectTextSize);
        subjectPaint.setColor(subjectColor);

        rectPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        rectPaint.setColor(rectColor);

        verticalOffset = (int) AppRes.getDimension(AppResources.Dimen.y8);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // title is non-null here, because the constructor sets one and setData maps null to an
        // empty string.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // 计算标题
        titlePaint.getTextBounds(title, 0, title.length(), titleBounds);

        // 计算科目
        subjectPaint.getTextBounds("语", 0, 1, subjectBounds);

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);

        int measureWidth = widthSize;

        // Only AT_MOST derives the width from content; other modes take the spec size unchanged.
        if (widthMode == MeasureSpec.AT_MOST) {
            measureWidth = 0;
            measureWidth += titleBounds.width() + titleMargin;
            // The first tag adds no spacing and is counted without a check. Each later one adds a
            // full slot, and the first slot that pushes past widthSize is taken back and ends the
            // loop.
            for (int i = 0; i < subjects.size(); i++) {
                if (i == 0) {
                    measureWidth += subjectBounds.width() + subjectPadding * 2;
                    continue;
                }
                measureWidth += subjectBounds.width() + subjectPadding * 2 + subjectSpace;
                if (measureWidth > widthSize) {
                    measureWidth -= subjectBounds.width() + subjectPadding * 2 + subjectSpace;
                    break;
                }
            }
        }

        // 取标题和科目标签中大者
        viewHeight = Math.max(titleBounds.height(), subjectBounds.height() + subjectPadding * 2);
        // heightMeasureSpec is not consulted: title height 70 against a 40 px glyph with padding
        // 10 gives max(70, 60) = 70.
        int measureHeight = viewHeight;
        setMeasuredDimension(measureWidth, measureHeight);
    }

    /**
     * Only non-empty subjects are copied into the internal list, a null list just clears it, and a
     * null title is kept as an empty one.
     * requestLayout re-runs the measurement that drawing depends on.
     */
    public void setData(String title, List<String> subjects) {
        this.title = title == null ? "" : title;
        this.subjects.clear();
        if (null != subjects) {
            for (int i = 0; i < subjects.size(); i++) {
                if (TextUtils.isEmpty(subjects.get(i))) continue;
                this.subjects.add(subjects.get(i));
            }
        }
        requestLayout();
    }

    /**
     * Colour setters update their paint at once, and every setter requests layout so the value
     * shows on the next measure and draw.
     */
    public void setRectColor(int rectColor) {
        this.rectColor = rectColor;
        rectPaint.setColor(rectColor);
        requestLayout();
    }

    public void setRoundConner(int roundCorner) {
        this.roundCorner = roundCorner;
        requestLayout();
    }

    public void setSubjectColor(int subjectColor) {
        this.subjectColor = subjectColor;
        subjectPaint.setColor(subjectColor);
        requestLayout();
    }

    public void setSubjectPadding(int subjectPadding) {
        this.subjectPadding = subjectPadding;
        requestLayout();
    }

    public void setSubjectSpace(int subjectSpace) {
        this.subjectSpace = subjectSpace;
        requestLayout();
    }

    public void setSubjectTextSize(int subjectTextSize) {
        this.subjectTextSize = subjectTextSize;
        subjectPaint.setTextSize(subjectTextSize);
        requestLayout();
    }

    public void setTitleColor(int titleColor) {
        this.titleColor = titleColor;
        titlePaint.setColor(titleColor);
        requestLayout();
    }

    public void setTitleMargin(int titleMargin) {
        this.titleMargin = titleMargin;
        requestLayout();
    }

    public void setTitleTextSize(int titleTextSize) {
        this.titleTextSize = titleTextSize;
        titlePaint.setTextSize(titleTextSize);
        requestLayout();
    }
}
