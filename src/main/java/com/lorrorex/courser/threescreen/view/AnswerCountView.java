/*
 * Tallies quiz answers by their uppercased first character, with letters and digits counted as
 * separate kinds, and shows one row per distinct answer. onAnswer updates the ordered counts map
 * and the row-view map together, adds or refreshes a row, and reveals the view once enough answers
 * have arrived. A delayed reset clears everything if no counted answer comes within the delay, and
 * detaching from the window also resets.
 */
package com.lorrorex.courser.threescreen.view;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.lorrorex.base.util.StringUtils;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 答案统计，逻辑如下：
 * 1，已统次了1-4种，会累计展示
 * 2，中途出现不同类型的答案，如果之前没统计过5次以上，会重置之前的统计，从新开始统计
 * 3，每次获取一个答案，如果7秒中之内没有新答案出现，本次统计会重置
 */
public class AnswerCountView extends LinearLayout {
    /**
     * Values held by currentType; any non-letter first character maps to NUMBER_TYPE.
     */
    private final static int LETTER_TYPE = 1;
    private final static int NUMBER_TYPE = 2;
    //LinkedHashMap保留插入顺序
    private final Map<String, Integer> answerCounts = Collections.synchronizedMap(new LinkedHashMap<String, Integer>(4));
    /**
     * One row view per answer key, kept in step with answerCounts; reset clears both maps.
     */
    private final Map<String, CountItem> itemViews = new HashMap<>(4);
    //没凑够5次之前不会显示
    private int totalCount = 0;
    //当前的答案种类， -1：未开始统计，1：字母；2：0-9的数字
    private int currentType = -1;
    /**
     * The view becomes visible once totalCount reaches this value, and after that an answer of the
     * other kind is ignored instead of restarting the tally.
     */
    private final static long MIN_COUNT = 5;
    private final static int MAX_ITEMS = 4;
    private final static long DELAY_MS = 7000;

    public AnswerCountView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.END);
    }

    /**
     * Posted on this view after each counted answer, and removed before each new post and in
     * reset, so at most one is pending.
     */
    private final Runnable resetRunnable = new Runnable() {
        @Override
        public void run() {
            reset();
        }
    };

    private void addItemView(String key) {
        if (!itemViews.containsKey(key) && key != null) {
            CountItem itemView = new CountItem(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // With three rows already present, the new fourth row gets no bottom margin; rows one
            // to three get 8dp.
            if (getChildCount() == 3) {
                params.bottomMargin = 0;
            } else {
                params.bottomMargin = dpToPx(8);
            }
            itemView.setLayoutParams(params);
            addView(itemView);
            itemViews.put(key, itemView);
        }
    }

    private void updateItem(String key) {
        if (itemViews.containsKey(key)) {
            CountItem view = itemViews.get(key);
            Integer count = answerCounts.get(key);
            if (view != null && count != null) {
                view.setData(key, String.valueOf(count));
            }
        }
    }

    /**
     * 把dp转换成对应的像素
     *
     * @param dp dp
     * @return dp对应的像素
     */
    private int dpToPx(float dp) {
        // Uses the system display metrics rather than this view's context.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dp, Resources.getSystem().getDisplayMetrics());
    }


    private int charType(char ch) {
        return Character.isLetter(ch) ? LETTER_TYPE : NUMBER_TYPE;
    }

    private boolean isValidAnswer(String key) {
        return StringUtils.isSameLetterOrNumber(key);
    }

    private void reset() {
        answerCounts.clear();
        itemViews.clear();
        totalCount = 0;
        currentType = -1;
        setVisibility(GONE);
        removeAllViews();
        removeCallbacks(resetRunnable);
    }

    private void refreshView(String key) {
        if (!itemViews.containsKey(key)) {
            addItemView(key);
        }

        updateItem(key);
    }

    public void onAnswer(String answer) {
        //不是有效答案时不统计
        if (!isValidAnswer(answer)) {
            return;
        }

        char firstChar = answer.charAt(0);
        // Uppercasing makes "a" and "A" count on the same row.
        String key = String.valueOf(firstChar).toUpperCase();
        //答案已有4种 && 当前答案不在其中，不统计
        if (answerCounts.size() >= MAX_ITEMS && !answerCounts.containsKey(key)
                && charType(firstChar) == currentType) {
            return;
        }

        int charType = charType(firstChar);
        // For example, after "A","B","A" (total 3), a "1" resets the tally and starts counting
        // digits at 1. After five letters, that "1" is ignored.
        if (currentType != charType) {
            if (totalCount < MIN_COUNT) {
                reset();
                currentType = charType;
            } else {
                //已统计次数达到5次，忽略该答案
                return;
            }
        }

        Integer itemCount = answerCounts.get(key);
        if (itemCount != null) {
            itemCount++;
        } else {
            itemCount = 1;
        }

        answerCounts.put(key, itemCount);
        refreshView(key);
        totalCount++;
        // Each counted answer restarts the 7-second window, so the reset fires only after a quiet
        // period.
        removeCallbacks(resetRunnable);
        if (totalCount >= MIN_COUNT) {
            setVisibility(VISIBLE);
        }
        postDelayed(resetRunnable, DELAY_MS);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // reset also cancels any pending reset runnable, so none runs after detach.
        reset();
    }
}
