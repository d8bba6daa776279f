/*
 * Lays out up to four student camera views in a grid, sizing each cell from a width the host
 * supplies. Each added view is wrapped in its own RelativeLayout. That wrapper is kept both as a
 * child of this group and in cameraGroups, so child index and list index match. Every add or
 * single removal calls relayoutCameras, which computes new params and posts them to each child. A
 * generation counter makes tasks left from an older layout pass do nothing.
 */
package com.lorrorex.courser.threescreen.widget;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import java.util.Vector;

public class StudentCameraViewGroup extends RelativeLayout {

    /**
     * Width in pixels from which every cell size is derived; until setWidth is called it stays 0
     * and every computed cell is 0 by 0.
     */
    int width=0;

    /**
     * Wrappers kept in the same order as this group's children; removeCameraAt and the posted
     * layout tasks rely on both orders matching.
     */
    private Vector<ViewGroup> cameraGroups = new Vector<>();
    private Context hostContext;
    private View spareView;
    /**
     * Bumped by each relayout and by removeAllCameras; a posted task compares it with the value
     * captured when it was queued.
     */
    private int layoutGeneration = 0;

    public void setWidth(int width) {
        this.width = width;
    }

    public StudentCameraViewGroup(Context context) {
        super(context);
        hostContext = context;
        init();
    }

    public StudentCameraViewGroup(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        hostContext = context;
        init();
    }

    public StudentCameraViewGroup(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        hostContext = context;
        init();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public StudentCameraViewGroup(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        hostContext = context;
        init();
    }

    public void init() {

    }

    public int getCameraChildCount() {
        if (cameraGroups == null) return 0;
        return cameraGroups.size();
    }


    /**
     * Returns the camera view itself, which wrapInLayout placed as the wrapper's only child.
     */
    public View getCameraView(int index) {
        return cameraGroups.get(index).getChildAt(0);
    }

    public void addCameraView(View cameraView) {
        cameraView.setId(View.generateViewId());
        ViewGroup viewGroup = wrapInLayout(cameraView);
        cameraGroups.add(viewGroup);
        // Temporary 80 by 60 pixel cell at the top right, replaced once the posted relayout task
        // runs; -1 is RelativeLayout.TRUE for these alignment rules.
        RelativeLayout.LayoutParams params = new LayoutParams(80, 60);
        params.addRule(ALIGN_PARENT_TOP, -1);
        params.addRule(ALIGN_PARENT_RIGHT, -1);
        this.addView(viewGroup);
        viewGroup.setLayoutParams(params);
        relayoutCameras();
    }

    private ViewGroup wrapInLayout(View view) {
        RelativeLayout layout = new RelativeLayout(this.getContext());
        // The wrapper id is what the RIGHT_OF and BELOW rules in createLayoutParams point at, so
        // cells are positioned relative to sibling wrappers.
        layout.setId(view.hashCode());
        layout.addView(view, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        return layout;
    }

    public void removeAllCameras() {
        // Invalidates tasks still queued from the last relayout, whose indexes would no longer
        // match any child once the views are removed.
        layoutGeneration++;
        removeAllViews();
        cameraGroups.clear();
    }

    public void removeCameraAt(int index) {
        // Removing at the same index from both the children and cameraGroups keeps the two orders
        // aligned.
        removeViewAt(index);
        cameraGroups.remove(index);
        relayoutCameras();
    }

    //每次子组件被添加或者删除后,集体重新布局
    public void relayoutCameras() {
        final int size = cameraGroups.size();
        // Captured per pass; a later add or remove starts a new pass, so only the newest set of
        // params gets applied.
        final int generation = ++layoutGeneration;
        final RelativeLayout.LayoutParams[] layoutParams = createLayoutParams(size);
        Log.e("dayin", "-----params个数" + layoutParams.length + "--size--" + size);
        for (int i = 0; i < size; i++) {
            final int index = i;
            // Posting defers the change until the child's queued message runs, after the current
            // add or remove has finished.
            getChildAt(i).post(new Runnable() {
                @Override
                public void run() {
                    if (generation != layoutGeneration) return;
                    if (layoutParams[index] != null) {
                        getChildAt(index).setLayoutParams(layoutParams[index]);
                    }
                    SmallStudentCameraView smallStudentCameraView = (SmallStudentCameraView) ((ViewGroup) getChildAt(index)).getChildAt(0);
                    // Every add and removal bumps the generation, so a task that passes the check
                    // sees cameraGroups.size() equal to the size its params were built for. The
                    // inner child is cast to SmallStudentCameraView, so added views must be of
                    // that type.
                    smallStudentCameraView.resizeToMode(cameraGroups.size());
                }
            });


        }
    }

    private RelativeLayout.LayoutParams[] createLayoutParams(int size) {
        RelativeLayout.LayoutParams[] params = new RelativeLayout.LayoutParams[size];
        // Counts above four return an array of nulls, so those cells keep their current params and
        // are only resized.
        if (size == 0) return params;
        if (size == 1) {


            Log.e("dayin", "------size == 1 --"+width);
            // A single camera fills the width at 4:3; with width 800 the cell is 800 by 600.
            params[0] = new RelativeLayout.LayoutParams( width, width* 3 / 4);

            params[0].addRule(ALIGN_PARENT_TOP, -1);
            params[0].addRule(ALIGN_PARENT_LEFT, -1);
        } else if (size == 2) {
            Log.e("dayin", "------size == 2 --"+width);

            //第一个的位置参数
            params[0] = new RelativeLayout.LayoutParams(width/2, width* 3 / 8);
            params[0].addRule(ALIGN_PARENT_TOP, -1);
            params[0].addRule(ALIGN_PARENT_LEFT, -1);
            //第二个的位置
            params[1] = new RelativeLayout.LayoutParams(width/2, width* 3 / 8);
            params[1].addRule(ALIGN_PARENT_TOP, -1);
            // Two cameras share the top row, each half the width at 4:3; with width 800 each is
            // 400 by 300, the second right of the first wrapper.
            params[1].addRule(RIGHT_OF, cameraGroups.get(0).getId());
        } else if (size == 3) {

            Log.e("dayin", "------size == 3 --"+width);

            //第一个
            params[0] =new RelativeLayout.LayoutParams( width/2, width* 3 / 8);
            params[0].addRule(ALIGN_PARENT_TOP, -1);
            params[0].addRule(ALIGN_PARENT_LEFT, -1);
            //第二个
            params[1] =new RelativeLayout.LayoutParams( width/2, width* 3 / 8);
            params[1].addRule(ALIGN_PARENT_TOP, -1);
            params[1].addRule(RIGHT_OF, cameraGroups.get(0).getId());
            //第三个,在0的下面,左面
            params[2] = new RelativeLayout.LayoutParams( width/2, width* 3 / 8);
            // The third cell starts a second row under the first; with width 800 it sits 300
            // pixels down at the left edge.
            params[2].addRule(BELOW, cameraGroups.get(0).getId());
            params[2].addRule(ALIGN_PARENT_LEFT, -1);
        } else if (size == 4) {

            Log.e("dayin", "------size == 4 --"+width);
            //第一个
            params[0] = new RelativeLayout.LayoutParams( width/2, width* 3 / 8);
            params[0].addRule(ALIGN_PARENT_TOP, -1);
            params[0].addRule(ALIGN_PARENT_LEFT, -1);
            //第二个
            params[1] = new RelativeLayout.LayoutParams( width/2, width* 3 / 8);

            params[1].addRule(ALIGN_PARENT_TOP, -1);
            params[1].addRule(RIGHT_OF, cameraGroups.get(0).getId());
            //第三个
            params[2] = new RelativeLayout.LayoutParams( width/2, width* 3 / 8);
            params[2].addRule(BELOW, cameraGroups.get(0).getId());
            params[2].addRule(ALIGN_PARENT_LEFT, -1);
            //第四个
            params[3] = new RelativeLayout.LayoutParams( width/2, width* 3 / 8);
            // The fourth cell completes a two by two grid, below the second cell and right of the
            // third.
            params[3].addRule(BELOW, cameraGroups.get(1).getId());
            params[3].addRule(RIGHT_OF, cameraGroups.get(2).getId());
        }
        return params;
    }
}
