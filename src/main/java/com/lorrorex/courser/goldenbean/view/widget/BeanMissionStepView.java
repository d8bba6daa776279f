/*
 * Draws a horizontal progress track: a round start dot, then a connector line and a badge for each
 * step, where the badge holds an icon and a bottom-right label. Steps come from XML attributes in
 * init or from setSteps. Colors and icons come from attributes or the chained setters. None of the
 * setters redraw, so rebuildViews must run after them to show a change. Each rebuild discards
 * every child and recreates them from the current step list and settings.
 */
package com.lorrorex.courser.goldenbean.view.widget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.IntDef;
import androidx.annotation.Nullable;

import com.lorrorex.courser.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

public class BeanMissionStepView extends LinearLayout {

    private static final int DEFAULT_COLOR = Color.parseColor("#e8e8e8");
    private static final int ACTIVE_COLOR = Color.parseColor("#FF9F00");
    private static final int DEFAULT_LINE_COLOR = Color.parseColor("#e8e8e8");
    private static final int DEFAULT_STEP_COUNT = 3;
    private static final String DEFAULT_STEP_TEXT = "+3";
    /**
     * 完成图标
     */
    private Drawable completeIcon;
    /**
     * 当前图标
     */
    private Drawable currentIcon;
    /**
     * 默认图标
     */
    private Drawable defaultIcon;
    /**
     * Read by rebuildViews, which skips null entries; setSteps stores the list it is given.
     */
    private List<StepItem> steps;
    /**
     * icon默认灰色背景
     */
    private int defaultColor;
    private int activeColor;
    private int lineColor;
    private int activeLineColor;
    private Resources resources;

    public BeanMissionStepView(Context context) {
        super(context);
        init(null);
    }

    public BeanMissionStepView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }


    /**
     * Builds the first step list from attributes and renders it. Without attributes the colors
     * stay 0, which is transparent, and all icons stay null. Example: stepCount 3 and
     * completeCount 1 give [COMPLETE, DEFAULT, DEFAULT].
     */
    private void init(@Nullable AttributeSet attrs) {
        setOrientation(HORIZONTAL);
        resources = getContext().getResources();
        int stepCount = 3;
        int completeCount = 0;
        String stepText = DEFAULT_STEP_TEXT;
        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.BeanMissionStepView);
            // These indices must match the order of R.styleable.BeanMissionStepView.
            stepCount = typedArray.getInteger(9, DEFAULT_STEP_COUNT);
            completeCount = typedArray.getInteger(0, 0);
            String stepTextAttr = typedArray.getString(5);
            // getString returns null when the attribute is absent, so the default text is kept in
            // that case.
            if (stepTextAttr != null) stepText = stepTextAttr;
            activeColor = typedArray.getColor(4, ACTIVE_COLOR);
            defaultColor = typedArray.getColor(3, DEFAULT_COLOR);
            lineColor = typedArray.getColor(1, DEFAULT_LINE_COLOR);
            activeLineColor = typedArray.getColor(2, ACTIVE_COLOR);
            defaultIcon = typedArray.getDrawable(8);
            currentIcon = typedArray.getDrawable(7);
            completeIcon = typedArray.getDrawable(6);
            // A TypedArray is shared and must be recycled once it has been read.
            typedArray.recycle();
        }
        steps = new ArrayList<>();
        for (int i = 0; i < stepCount; i++) {
            int stepState = 0;
            // Only the first completeCount steps are complete, and the rest get 0, which equals
            // STATE_DEFAULT; no step becomes current here. A completeCount above stepCount makes
            // every step complete.
            if (i < completeCount) {
                stepState = StepItem.STATE_COMPLETE;
            }
            steps.add(new StepItem(stepText, stepState));
        }
        rebuildViews();
    }

    public BeanMissionStepView setDefaultColor(int defaultColor) {
        this.defaultColor = defaultColor;
        return this;
    }

    public BeanMissionStepView setActiveColor(int activeColor) {
        this.activeColor = activeColor;
        return this;
    }

    /**
     * Like every setter here, the new value only shows after rebuildViews is called.
     */
    public BeanMissionStepView setSteps(List<StepItem> steps) {
        this.steps = steps;
        return this;
    }

    public BeanMissionStepView setCompleteIcon(Drawable completeIcon) {
        this.completeIcon = completeIcon;
        return this;
    }

    public BeanMissionStepView setCurrentIcon(Drawable currentIcon) {
        this.currentIcon = currentIcon;
        return this;
    }

    public BeanMissionStepView setDefaultIcon(Drawable defaultIcon) {
        this.defaultIcon = defaultIcon;
        return this;
    }

    public BeanMissionStepView setLineColor(int lineColor) {
        this.lineColor = lineColor;
        return this;
    }

    public BeanMissionStepView setActiveLineColor(int activeLineColor) {
        this.activeLineColor = activeLineColor;
        return this;
    }


    /**
     * Clears all children, then adds the start dot and, for each non-null step, a line and a
     * badge. n non-null steps give 1 + 2n children, so three steps give seven. A null or empty
     * list leaves the view empty.
     */
    public void rebuildViews() {
        removeAllViews();
        if (steps == null) return;
        if (steps.size() <= 0) return;
        //步骤开始
        View startView = new View(getContext());
        // A 16 by 16 dot with an 8 corner radius, half its side, so it draws as a circle.
        startView.setLayoutParams(new ViewGroup.LayoutParams((int) resources.getDimension(R.dimen.x16), (int) resources.getDimension(R.dimen.x16)));
        GradientDrawable startShape = new GradientDrawable();
        boolean active = false;
        // The dot is active as soon as any non-null step is current or complete.
        for (StepItem step : steps) {
            if (step != null && step.getState() != StepItem.STATE_DEFAULT) {
                active = true;
                break;
            }
        }
        if (active) {
            startShape.setColor(activeColor);
        } else {
            startShape.setColor(defaultColor);
        }
        startShape.setCornerRadius(resources.getDimension(R.dimen.x8));
        startView.setBackground(startShape);
        addView(startView);
        for (int i = 0; i < steps.size(); i++) {
            StepItem step = steps.get(i);
            if (step == null) continue;
            //线条 + 步骤
            View line = new View(getContext());
            // Zero width with weight 1 makes all lines share equally the width left over by the
            // fixed dot and badges.
            LayoutParams lineParams = new LayoutParams(0, (int) resources.getDimension(R.dimen.x4));
            lineParams.weight = 1;
            lineParams.setMargins((int) resources.getDimension(R.dimen.x8), 0, 0, 0);
            // A line takes the active color when the step it leads to is current or complete.
            line.setBackgroundColor((step.getState() == StepItem.STATE_CURRENT || step.getState() == StepItem.STATE_COMPLETE) ? activeLineColor : lineColor);
            addView(line, lineParams);

            RelativeLayout rl = new RelativeLayout(getContext());

            // The badge is 50 by 50 and holds a centered 48 by 48 icon.
            LayoutParams rlParams = new LayoutParams((int) resources.getDimension(R.dimen.x50), (int) resources.getDimension(R.dimen.x50));
            rlParams.setMargins((int) resources.getDimension(R.dimen.x8), 0, 0, 0);

            ImageView iv = new ImageView(getContext());
            RelativeLayout.LayoutParams ivParams = new RelativeLayout.LayoutParams((int) resources.getDimension(R.dimen.x48), (int) resources.getDimension(R.dimen.x48));
            ivParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            Drawable ivImg;
            if (step.getState() == StepItem.STATE_COMPLETE) {
                ivImg = completeIcon;
            } else if (step.getState() == StepItem.STATE_CURRENT) {
                // A current step falls back to the default icon when no current icon is set. A
                // complete step has no fallback, so a null completeIcon leaves it blank.
                ivImg = currentIcon != null ? currentIcon : defaultIcon;
            } else {
                ivImg = defaultIcon;
            }
            iv.setImageDrawable(ivImg);
            rl.addView(iv, ivParams);

            TextView tv = new TextView(getContext());
            RelativeLayout.LayoutParams tvParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Complete steps get an empty 18 by 18 label with no text. Other steps show their text
            // at 18 px, in a color resource chosen by state rather than the configurable colors.
            if (step.getState() == StepItem.STATE_COMPLETE) {
                tvParams.width = (int) resources.getDimension(R.dimen.x18);
                tvParams.height = (int) resources.getDimension(R.dimen.x18);
            } else {
                tvParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                tvParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                tv.setText(step.text);
                tv.setIncludeFontPadding(false);
                tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.x18));
                if (step.getState() == StepItem.STATE_CURRENT) {
                    tv.setTextColor(resources.getColor(R.color.cl_FF9F00));
                } else {
                    tv.setTextColor(resources.getColor(R.color.cl_b5b5b5));
                }
            }
            // Both rules pin the label to the badge's bottom-right corner. It is added after the
            // icon, so it draws on top of it.
            tvParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            tvParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            rl.addView(tv, tvParams);

            addView(rl, rlParams);
        }

    }


    /**
     * One step: its label text and one of the three state constants, which rebuildViews turns into
     * the icon, line color and label style.
     */
    public static class StepItem {
        public static final int STATE_DEFAULT = 0;
        public static final int STATE_CURRENT = 1;
        public static final int STATE_COMPLETE = 2;
        private String text;

        @StepState
        private int state;

        public StepItem(String text, @StepState int state) {
            this.text = text;
            this.state = state;
        }

        /**
         * Lets lint check that only the three state constants are passed; with SOURCE retention it
         * is dropped at compile time.
         */
        @Retention(RetentionPolicy.SOURCE)
        @IntDef({STATE_DEFAULT, STATE_CURRENT, STATE_COMPLETE})
        @interface StepState {
        }

        public String getText() {
            return text;
        }

        public int getState() {
            return state;
        }
    }
}
