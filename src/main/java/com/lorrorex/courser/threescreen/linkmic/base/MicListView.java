/*
 * Vertical list of the students who are in the mic link, drawn on a rounded white background.
 * Callers set the parent height with setParentHeight before adding views, because addStudentView
 * sizes each child from it at the moment it is added. A hierarchy listener adds top and side
 * padding when a child arrives and removes all padding once the last child is gone.
 */
package com.lorrorex.courser.threescreen.linkmic.base;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.lorrorex.courser.R;
import com.lorrorex.courser.threescreen.widget.LincMicLinearLayout;

/**
 * 描述：连麦列表，展示当前正在连麦的学生
 */
public class MicListView extends LincMicLinearLayout {
    /** 默认显示数量*/
    private static final int VISIBLE_COUNT=4;
    /** 顶部view的高度*/
    private final int headerHeight=dpToPx(19);
    /** 子view间距*/
    private final int itemSpacing=dpToPx(5);
    /** 边距*/
    private final int edgePadding=dpToPx(5);
    /** 父view的高度*/
    private int parentHeight;

    public MicListView(Context context) {
        this(context,null);
    }

    public MicListView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * 初始化view
     */
    private void initView(){
        setOrientation(VERTICAL);
        setBackground(getResources().getDrawable(R.drawable.shape_ffffff_radio_x12));
        setOnHierarchyChangeListener(new OnHierarchyChangeListener() {
            // Computed once when the listener is built, using the system display density.
            final int padding=dpToPx(5);
            @Override
            public void onChildViewAdded(View parent, View child) {
                // Only sets padding while the top padding is still zero, so later additions don't
                // reapply it.
                if (getPaddingTop() == 0) {
                    setPadding(padding,padding,padding,0);
                }
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {
                // Padding is dropped only when no child is left, so an empty list takes no space
                // for padding.
                if (getChildCount() == 0) {
                    setPadding(0, 0, 0, 0);
                }
            }
        });
    }

    /**
     * 添加学生的view
     * @param studentView 学生的view
     */
    public <T extends StudentView> void addStudentView(T studentView){
        // The params are built per call, so views added before setParentHeight keep wrap-content
        // size even after the height is set later.
        LinearLayout.LayoutParams params=buildChildParams();
        studentView.setLayoutParams(params);
        addView(studentView);
    }

    /**
     * 清除所有的view
     */
    public void clearViews(){
        removeAllViews();
    }

    /**
     * 构建子view的布局参数
     */
    private LinearLayout.LayoutParams buildChildParams() {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        // With no parent height (zero or negative), the child keeps wrap-content size and gets no
        // bottom margin.
        if (parentHeight> 0) {
            // Splits the height left after the header and five gaps among four visible rows.
            // Example at density 2: header 38, spacing 10, parentHeight 500 gives (500 - 38 - 50)
            // / 4 = 103 high, and 103 * 4 / 3 = 137 wide after truncation.
            int childHeight=(parentHeight-headerHeight-itemSpacing*(VISIBLE_COUNT+1))/VISIBLE_COUNT;
            params.height=childHeight;
            params.width= (int) (childHeight*4f/3);
            params.bottomMargin = itemSpacing;
        }
        return params;
    }


    /**
     * 设置父view的高度
     */
    public void setParentHeight(int parentHeight) {
        this.parentHeight = parentHeight;
    }

    private int dpToPx(float dp) {
        // Uses the system display metrics, not the view's context, and truncates the result toward
        // zero.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                Resources.getSystem().getDisplayMetrics());
    }
}
