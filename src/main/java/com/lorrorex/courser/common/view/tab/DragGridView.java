/*
 * A grid whose items can be dragged to new places, with a floating copy of the dragged cell and
 * sliding animations for the cells in between. A caller shows the floating image with showDragView
 * and feeds positions to onDragMove. onDragMove animates the cells between the current and the
 * hovered position; when the target cell's animation ends, it asks the adapter to move the item
 * and updates originPosition and dragPosition. Drag mode and moves reach the adapter only through
 * four known adapter types, so any other adapter still animates but is never reordered. onMeasure
 * asks for a very large height so the grid lays out all its rows.
 */
package com.lorrorex.courser.common.view.tab;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListAdapter;

import com.lorrorex.base.util.DeviceUtils;
import com.lorrorex.courser.common.dragedit.ReorderableListAdapter;
import com.lorrorex.courser.common.dragedit.SubjectDragAdapter;
import com.lorrorex.courser.mall.adapter.CategoryTabEditAdapter;
import com.lorrorex.courser.teacher.adapter.TeacherTabEditAdapter;

import java.util.List;

public class DragGridView extends GridView {

    int spacingX;
    int spacingY;
    private Vibrator vibrator;
    protected OnChangeTipListener changeTipListener;
    private View dragView = null;
    private ViewGroup dragParent = null;
    private WindowManager windowManager = null;
    private WindowManager.LayoutParams dragParams = null;

    /**
     * Adapter position of the cell being dragged; onDragMove uses it both as a position and as a
     * child index.
     */
    public int dragPosition;
    private int targetPosition;
    private int originPosition;

    private int offsetX;
    private int offsetY;
    private int itemWidth;
    private int itemHeight;
    /**
     * Must match the grid's column count, because onDragMove derives rows and columns from
     * positions with it.
     */
    private int columnCount = 3;

    /**
     * 点击时候的X位置.
     */
    public int downX;
    /**
     * 点击时候的Y位置.
     */
    public int downY;

    public int rawDownX;
    public int rawDownY;

    private int scratchT;
    private int animIndex;
    private int scratchR;
    private int scratchU;
    private String animationMark;
    private boolean animating = false;
    /**
     * Positions that never become a drop target; set through setInvalidePosition.
     */
    private List<Integer> invalidPositions;

    public DragGridView(Context context) {
        super(context);
        init(context);
    }

    public DragGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DragGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * Reverses the flag that beginDrag sets, for whichever of the four adapter types is attached,
     * without refreshing the adapter.
     */
    private void clearAdapterDragMode() {
        if (getAdapter() instanceof SubjectDragAdapter) {
            ((SubjectDragAdapter) getAdapter()).setDragLocked(false);
        } else if (getAdapter() instanceof ReorderableListAdapter) {
            ((ReorderableListAdapter) getAdapter()).setDragLocked(false);
        } else if (getAdapter() instanceof CategoryTabEditAdapter) {
            ((CategoryTabEditAdapter) getAdapter()).setSuppressHighlight(false);
        } else if (getAdapter() instanceof TeacherTabEditAdapter) {
            ((TeacherTabEditAdapter) getAdapter()).setIgnoreHighlight(false);
        }
    }

    /**
     * Converts shiftX from dp to pixels; shiftY is used as set.
     */
    private void init(Context context) {
        vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        shiftX = DeviceUtils.dip2px(context, shiftX);
    }

    /**
     * Extra gap added to a one-cell move in onDragMove, so a cell slides one width plus shiftX.
     */
    private int shiftX = 15;
    private int shiftY = 15;
    /**
     * Scale applied to the floating image: a 200 px wide snapshot is shown 220 px wide.
     */
    private double dragScale = 1.1;

    private void setOnItemClickListener(MotionEvent ev) {
    }

    @SuppressLint("NewApi")
    private void updateDragView(int x, int y, int currentX, int currentY) {
        if (dragView != null) {
            dragParams.alpha = 0.6f;
            dragParams.x = currentX - offsetX;
            dragParams.y = currentY - offsetY;
            windowManager.updateViewLayout(dragView, dragParams);
        }
    }

    /**
     * 开始位置拖动
     */
    private void beginDrag(int x, int y) {
        targetPosition = pointToPosition(x, y);
        // Puts the adapter into its drag mode and refreshes it so the cells redraw in that mode.
        // Each adapter type has its own setter, and any other adapter is left as it is.
        if (getAdapter() instanceof SubjectDragAdapter) {
            ((SubjectDragAdapter) getAdapter()).setDragLocked(true);
            ((SubjectDragAdapter) getAdapter()).notifyDataSetChanged();
        } else if (getAdapter() instanceof ReorderableListAdapter) {
            ((ReorderableListAdapter) getAdapter()).setDragLocked(true);
            ((ReorderableListAdapter) getAdapter()).notifyDataSetChanged();
        } else if (getAdapter() instanceof CategoryTabEditAdapter) {
            ((CategoryTabEditAdapter) getAdapter()).setSuppressHighlight(true);
            ((CategoryTabEditAdapter) getAdapter()).notifyDataSetChanged();
        } else if (getAdapter() instanceof TeacherTabEditAdapter) {
            ((TeacherTabEditAdapter) getAdapter()).setIgnoreHighlight(true);
            ((TeacherTabEditAdapter) getAdapter()).notifyDataSetChanged();
        }
    }

    /**
     * 删除拖动View
     */
    private void removeDragView() {
        // Does nothing when no image is shown, so showDragView can call it before adding a new
        // one.
        if (dragView != null) {
            windowManager.removeView(dragView);
            dragView = null;
        }
    }

    /**
     * Moves the dragged item towards the cell under (x, y). Hovering over no cell (-1), over an
     * invalid position or over the current cell does nothing. Every cell between dragPosition and
     * the target gets a 300 ms slide into its neighbour's slot. The target cell's animation is
     * marked, so its end commits the move.
     */
    public void onDragMove(int x, int y) {
        boolean moved = false;
        int pos = pointToPosition(x, y);
        if (invalidPositions != null && invalidPositions.contains(pos)) {
            return;
        }
        if ((pos == -1) || (pos == dragPosition)) {
            return;
        }
        targetPosition = pos;
        if (dragPosition != originPosition) {
            dragPosition = originPosition;
        }
        if (dragPosition == originPosition || dragPosition != targetPosition) {
            moved = true;
        }
        if (!moved) {
            return;
        }

        // With three columns, dragging from 1 to 4 gives an offset of 3 and animates cells 2, 3
        // and 4. Cell 2 slides one slot left. Cell 3 starts a new row, so it moves two widths
        // right and one row up into slot 2. Cell 4 slides left into slot 3.
        int offset = targetPosition - dragPosition;
        int animateCount = Math.abs(offset);
        if (pos != dragPosition) {
            ((ViewGroup) getChildAt(dragPosition)).setVisibility(View.INVISIBLE);
            itemWidth = getChildAt(dragPosition).getWidth();
            itemHeight = getChildAt(dragPosition).getHeight();
            // Distances are relative to the cell's own size: a 200 px wide cell with a shiftX of
            // 30 px gives 1.15, one width plus the gap.
            float moveDistanceX = 1 + ((float) shiftX / (float) itemWidth);
            float moveDistanceY = 1 + ((float) shiftY / (float) itemHeight);
            for (int i = 0; i < animateCount; i++) {
                float right = 0;
                float top = 0;
                if (offset > 0) {
                    animIndex = dragPosition + i + 1;
                    // A cell that crosses to another row does not slide one slot sideways. It
                    // jumps columnCount - 1 widths across and one row up (forward drag) or down
                    // (backward drag).
                    if ((dragPosition / columnCount != animIndex / columnCount) && animIndex % columnCount == 0) {
                        right = moveDistanceX * (columnCount - 1);
                        top = -moveDistanceY;
                    } else {
                        right = -moveDistanceX;
                    }
                } else {
                    animIndex = dragPosition - i - 1;
                    // Mirror of the forward case: a cell in the last column of its row moves back
                    // across to column 0 and one row down.
                    if ((dragPosition / columnCount != animIndex / columnCount) && (animIndex + 1) % columnCount == 0) {
                        right = -moveDistanceX * (columnCount - 1);
                        top = moveDistanceY;
                    } else {
                        right = moveDistanceX;
                    }
                }
                // Children are looked up by adapter position, which equals the child index only
                // while the first visible position is 0.
                ViewGroup child = (ViewGroup) getChildAt(animIndex);
                Animation animation = createMoveAnimation(right, top);
                child.startAnimation(animation);
                // Only the target cell's animation is remembered, by its string form, so only one
                // end callback commits the move.
                if (animIndex == targetPosition) {
                    animationMark = animation.toString();
                }
                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        animating = true;
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // Commits the move in the adapter and makes the target the new origin, so
                        // the next onDragMove measures from there; the end callbacks of the other
                        // cells change nothing.
                        if (animation.toString().equalsIgnoreCase(animationMark)) {
                            if (getAdapter() instanceof SubjectDragAdapter) {
                                ((SubjectDragAdapter) getAdapter()).moveItem(originPosition, targetPosition);
                            } else if (getAdapter() instanceof ReorderableListAdapter) {
                                ((ReorderableListAdapter) getAdapter()).moveItem(originPosition, targetPosition);
                            } else if (getAdapter() instanceof CategoryTabEditAdapter) {
                                ((CategoryTabEditAdapter) getAdapter()).moveItem(originPosition, targetPosition);
                            } else if (getAdapter() instanceof TeacherTabEditAdapter) {
                                ((TeacherTabEditAdapter) getAdapter()).moveItem(originPosition, targetPosition);
                            }
                            originPosition = targetPosition;
                            dragPosition = targetPosition;
                            animating = false;
                        }
                    }

                });
            }
        }
    }

    /**
     * Offsets are fractions of the view's own size. Fill-after keeps the cell at its new place
     * after the 300 ms slide, until the adapter redraws it.
     */
    public Animation createMoveAnimation(float right, float top) {
        TranslateAnimation animation;
        animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, right, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, top);
        animation.setFillAfter(true);
        animation.setDuration(300);
        return animation;
    }

    /**
     * 显示拖动View.
     */
    public void showDragView(Bitmap bm, int x, int y) {
        // Replaces any earlier floating image with a new window, placed from the top left at (x -
        // offsetX, y - offsetY) and scaled by dragScale.
        removeDragView();
        dragParams = new WindowManager.LayoutParams();
        dragParams.gravity = Gravity.TOP | Gravity.LEFT;
        dragParams.x = x - offsetX;
        dragParams.y = y - offsetY;
        dragParams.width = (int) (dragScale * bm.getWidth());
        dragParams.height = (int) (dragScale * bm.getHeight());

        // The window is neither focusable nor touchable, so touches pass to the windows below
        // while the image floats. It is laid out in screen coordinates.
        dragParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON |
                WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;
        dragParams.format = PixelFormat.TRANSLUCENT;
        dragParams.windowAnimations = 0;

        ImageView imageView = new ImageView(getContext());
        imageView.setImageBitmap(bm);
        // The WindowManager is fetched here and reused by updateDragView and removeDragView, which
        // both act only once dragView has been set here.
        windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        windowManager.addView(imageView, dragParams);
        dragView = imageView;
    }

    /**
     * 计算坐标值.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Records where a press starts before the children see it; returning the base result keeps
        // normal scrolling and clicks.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downX = (int) ev.getX();
            downY = (int) ev.getY();
            rawDownX = (int) ev.getX();
            rawDownY = (int) ev.getY();
            setOnItemClickListener(ev);
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //以最大高度测量，使GridView完整展开
        int effectHeightSpec = MeasureSpec.makeMeasureSpec(0x1FFFFFFF, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, effectHeightSpec);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Special handling applies only while a floating image is shown; otherwise this is a plain
        // GridView. The base handler runs first, so scrolling and clicks still work.
        if (dragView != null && dragPosition != -1) {
            boolean handled = super.onTouchEvent(ev);
            int x = (int) ev.getX();
            int y = (int) ev.getY();
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    downX = (int) ev.getX();
                    rawDownX = (int) ev.getX();
                    downY = (int) ev.getY();
                    rawDownY = (int) ev.getY();
                    break;
                // On release the image is removed, beginDrag puts the adapter into drag mode at
                // the release point, and the parent may intercept touches again.
                case MotionEvent.ACTION_UP:
                    removeDragView();
                    beginDrag(x, y);
                    this.requestDisallowInterceptTouchEvent(false);
                    break;
                // A cancel only removes the image and releases the parent; the adapter mode is
                // left as it was.
                case MotionEvent.ACTION_CANCEL:
                    removeDragView();
                    this.requestDisallowInterceptTouchEvent(false);
                    break;
                default:
                    break;
            }
            return handled;
        }
        return super.onTouchEvent(ev);
    }

    /**
     * 提示回调接口.
     */
    public interface OnChangeTipListener {
        void onChangeTip();
    }

    /**
     * 设置提示回调.
     */
    public void setChangeTipListener(OnChangeTipListener changeTipListener) {
        this.changeTipListener = changeTipListener;
    }

    /**
     * Raw list: contains is called with a boxed Integer, so the list must hold Integer positions
     * to match.
     */
    public void setInvalidePosition(List positions) {
        this.invalidPositions = positions;
    }

    @Override
    public ListAdapter getAdapter() {
        return super.getAdapter();
    }
}
