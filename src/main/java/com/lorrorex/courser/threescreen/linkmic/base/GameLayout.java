/*
 * Places student views on a fixed 3x3 grid of equal cells and picks each view's cell from its
 * videoPosition, 0 to 8 row by row. onSizeChanged computes the cell origins into cellPositions,
 * onMeasure sizes every child to one cell, and onLayout puts each StudentView at the origin of its
 * cell. addStudentView creates the view by reflection, applies a cached videoPosition if one
 * exists and triggers the info lookup through highlightStudent.
 */
package com.lorrorex.courser.threescreen.linkmic.base;

import android.content.Context;
import android.graphics.Point;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.lorrorex.courser.bean.rtm.RtmStudentInfo;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.HashMap;

/**
 * @功能:游戏布局
 */
public class GameLayout<T extends StudentView> extends BaseMicLayout<T> {
    /**
     * Maps a cell index to its top-left corner; it stays empty until the first onSizeChanged, and
     * a child whose position has no entry is not laid out.
     */
    private final HashMap<Integer, Point> cellPositions = new HashMap<>();
    private static final int COLUMN_COUNT = 3;
    private static final int ROW_COUNT = 3;
    private static final float ASPECT_RATIO = 1.3333334F;
    private static final float HEIGHT_RATIO = 0.25f;
    private int childWidth;
    private int childHeight;

    public GameLayout(Context context) {
        this(context, null);
    }

    private T createView(Context context) {
        // Reads the concrete view class from the generic superclass. The runtime class must
        // therefore extend this layout with a concrete StudentView type that has a public
        // (Context) constructor; otherwise null is returned after the stack trace is printed.
        Type genericSuperclass = getClass().getGenericSuperclass();
        if (genericSuperclass instanceof ParameterizedType) {
            Type[] parameterizedType = ((ParameterizedType) genericSuperclass).getActualTypeArguments();
            if (parameterizedType.length > 0) {
                Class<T> clz = (Class<T>) parameterizedType[0];
                try {
                    return clz.getConstructor(Context.class).newInstance(context);
                } catch (NoSuchMethodException | IllegalAccessException | InstantiationException | InvocationTargetException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    public GameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public View getTouchView() {
        return null;
    }

    @Override
    public void removeStudentView(String uid) {
        if (TextUtils.isEmpty(uid)) {
            return;
        }
        final StudentView view = views.get(uid);
        // Drops the cached info as well, so a later add for this uid looks it up again.
        if (view != null && indexOfChild(view) >= 0) {
            removeView(view);
            views.remove(uid);
            studentInfos.remove(uid);
        }
    }

    @Override
    public void addStudentView(String uid) {
        if (TextUtils.isEmpty(uid)) {
            return;
        }
        T view = views.get(uid);
        if (view == null) {
            view = createView(getContext());
            view.setBorder(dpToPx(6));
            RtmStudentInfo rtmMessageBean = studentInfos.get(uid);
            // The position is set only here, from info already cached; info fetched later is bound
            // through bindStudentInfo, which passes the name and avatar but not videoPosition.
            if (rtmMessageBean != null) {
                view.setVideoPosition(rtmMessageBean.videoPosition);
            }
            views.put(uid, view);
            addView(view);
            //通过uid获取视频位置等信息
            highlightStudent(uid);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int childCount = getChildCount();
        if (childCount > 0) {
            for (int i = 0; i < childCount; i++) {
                View child = getChildAt(i);
                if (child instanceof StudentView) {
                    int videoPosition = ((StudentView) child).getVideoPosition();
                    Point point = cellPositions.get(videoPosition);
                    if (point != null) {
                        String widthMessage = "childWidth == " + childWidth;
                        String heightMessage = "childHeight == " + childHeight;
                        child.layout(point.x, point.y, point.x + childWidth, point.y + childHeight);
                    }
                }
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The height is taken from the incoming spec, so it matches the current pass. For a
        // height of 800: child 200 x 266.
        childHeight = (int) (MeasureSpec.getSize(heightMeasureSpec) * HEIGHT_RATIO);
        childWidth = (int) (childHeight * ASPECT_RATIO);

        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int widthSpec = MeasureSpec.makeMeasureSpec(childWidth, MeasureSpec.EXACTLY);
            int heightSpec = MeasureSpec.makeMeasureSpec(childHeight, MeasureSpec.EXACTLY);
            child.measure(widthSpec, heightSpec);
        }
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        childHeight = (int) (getHeight() * HEIGHT_RATIO);
        childWidth = (int) (childHeight * ASPECT_RATIO);
        // Here padding is the gap between cells: three cells and two gaps fill the size edge to
        // edge. For 1200 x 800 the cells are 266 x 200, the vertical gap is (800 - 600) / 2 = 100
        // and the horizontal gap is (1200 - 798) / 2 = 201, so cell 4 starts at (467, 300) and
        // cell 8 ends at (1200, 800).
        int verticalPadding = (getHeight() - (ROW_COUNT * childHeight)) / 2;
        int horizontalPadding = (getWidth() - (COLUMN_COUNT * childWidth)) / 2;
        for (int i = 0; i < 9; i++) {
            final Point point = new Point();
            point.x = (i % 3) * (childWidth + horizontalPadding);
            point.y = (i / 3) * (childHeight + verticalPadding);
            cellPositions.put(i, point);
        }
    }

    @Override
    public void release() {
        super.release();
        // Also detaches the child views, which the base release only drops from the map;
        // cellPositions is kept.
        removeAllViews();
    }
}
