/*
 * Shows linked-mic students in one of two modes, switched by two buttons: expanded shows the video
 * list micList with a collapse button, and collapsed shows the name list nameList with an expand
 * button. Only the pair for the current mode is measured and laid out, side by side and
 * bottom-aligned, so the layout's size changes with the mode. Each added uid gets a StudentView in
 * micList and an entry in nameList. The base class's info lookup also updates that name entry
 * through the highlightStudent override. micList receives the parent's height once, from the first
 * global layout.
 */
package com.lorrorex.courser.threescreen.linkmic.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.lorrorex.base.util.ViewUtils;
import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.rtm.RtmStudentInfo;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * @功能:列表布局
 */
public class ListLayout<T extends StudentView> extends BaseMicLayout<T> {
    private static final String TAG2 = ListLayout.class.getSimpleName();

    private final MicListView micList = new MicListView(getContext());
    private final NameListView nameList = new NameListView(getContext());
    private final LinkMicButton expandButton = new LinkMicButton(getContext());
    private final LinkMicButton collapseButton = new LinkMicButton(getContext());
    /**
     * Starts expanded; addViews applies this initial mode through refreshLayout.
     */
    private boolean expanded = true;

    public ListLayout(Context context) {
        this(context, null);
    }

    private void setExpand(boolean expand) {
        if (this.expanded != expand) {
            this.expanded = expand;
        }
        // Runs even when the mode is unchanged; requestLayout is needed because onMeasure and
        // onLayout branch on expanded and the size differs per mode.
        refreshLayout();
        requestLayout();
    }

    private void updateVisibility() {
        if (expanded) {
            // Passes ViewUtils.setVisibility a flag that is true only when the list for the
            // current mode has at least one child.
            ViewUtils.setVisibility(this, micList != null && micList.getChildCount() > 0);
        } else {
            ViewUtils.setVisibility(this, nameList != null && nameList.getChildCount() > 0);
        }
    }

    private void showNameList() {
        expandButton.setVisibility(VISIBLE);
        nameList.setVisibility(VISIBLE);
        collapseButton.setVisibility(GONE);
        micList.setVisibility(GONE);
        for (int i = 0; i < micList.getChildCount(); i++) {
            View view = micList.getChildAt(i);
            // Every child of micList is cast to StudentView, so micList must hold only StudentView
            // children; their SurfaceViews are hidden here and shown again in showMicList.
            StudentView sv = (StudentView) view;
            final SurfaceView surfaceView = sv.getSurfaceView();
            if (surfaceView != null) {
                surfaceView.setVisibility(GONE);
            }
        }
    }

    private T createView(Context context) {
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

    private void showMicList() {
        micList.setVisibility(VISIBLE);
        for (int i = 0; i < micList.getChildCount(); i++) {
            View view = micList.getChildAt(i);
            StudentView sv = (StudentView) view;
            final SurfaceView surfaceView = sv.getSurfaceView();
            if (surfaceView != null) {
                surfaceView.setVisibility(VISIBLE);
            }
        }
        collapseButton.setVisibility(VISIBLE);
        expandButton.setVisibility(GONE);
        nameList.setVisibility(GONE);
    }

    private void addViews() {
        // Every child gets MarginParams because onMeasure and onLayout cast child layout params to
        // MarginParams.
        MarginParams micListG = new MarginParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        micList.setLayoutParams(micListG);
        addView(micList);
        MarginParams collapseBtnG = new MarginParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        collapseButton.setLayoutParams(collapseBtnG);
        collapseButton.setText("收起");
        collapseButton.setDrawableEnd(getContext().getResources().getDrawable(R.drawable.icon_collect));
        addView(collapseButton);
        MarginParams nameListG = new MarginParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        nameList.setLayoutParams(nameListG);
        addView(nameList);
        MarginParams expandBtnG = new MarginParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        expandButton.setLayoutParams(expandBtnG);
        expandButton.setText("展开");
        expandButton.setDrawableEnd(getContext().getResources().getDrawable(R.drawable.icon_expand));
        addView(expandButton);
        refreshLayout();
    }

    private void bindClickListeners() {
        OnClickListener buttonClickListener = new OnClickListener() {
            @Override
            public void onClick(View v) {
                // One listener serves both buttons: the expand button expands, and any other view
                // collapses.
                setExpand(v == expandButton);
            }
        };
        expandButton.setOnClickListener(buttonClickListener);
        collapseButton.setOnClickListener(buttonClickListener);
    }

    private void refreshLayout() {
        if (expanded) {
            showMicList();
        } else {
            showNameList();
        }
    }

    public ListLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        addViews();
        bindClickListeners();
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // If the parent is not a ViewGroup yet, the listener stays registered and tries
                // again on the next layout pass; once it succeeds it removes itself, so later
                // changes to the parent's height are not passed on.
                if (getParent() instanceof ViewGroup) {
                    int parentHeight = ((ViewGroup) getParent()).getHeight();
                    micList.setParentHeight(parentHeight);
                    getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            }
        });
    }

    @Override
    public View getTouchView() {
        return this;
    }

    @Override
    public void removeStudentView(String uid) {
        final StudentView view = views.get(uid);
        // Only a view present in micList is removed; updateVisibility runs in any case, so the
        // visibility flag is always recomputed.
        if (view != null && micList.indexOfChild(view) >= 0) {
            micList.removeView(view);
            views.remove(uid);
            studentInfos.remove(uid);
            if (nameList != null) {
                nameList.removeName(uid);
            }
        }
        updateVisibility();
    }

    @Override
    public void addStudentView(String uid) {
        T view = views.get(uid);
        if (view == null) {
            view = createView(getContext());
            view.setRadius(dpToPx(6));
            views.put(uid, view);
            if (micList != null) {
                // The view goes into micList, not into this layout, and nameList gets an entry for
                // the same uid.
                micList.addStudentView(view);
            }
            if (nameList != null) {
                nameList.addName(uid);
            }
            updateVisibility();
            highlightStudent(uid);
        }
    }

    @Override
    public void highlightStudent(String uid) {
        super.highlightStudent(uid);
        // If super found no cached info, it started a request whose success calls highlightStudent
        // again; that call reaches this override and updates the name at that point.
        RtmStudentInfo rtmMessageBean = studentInfos.get(uid);
        if(rtmMessageBean != null){
            if(nameList != null){
                nameList.updateName(uid,rtmMessageBean);
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (expanded) {
            layoutChild(micList, 0, getMeasuredHeight() - micList.getMeasuredHeight());
            // Reads micList.getRight after laying the list out, so the list must be placed before
            // the button; the button sits to its right by its left margin, bottom-aligned.
            layoutChild(collapseButton, micList.getRight() + getMarginParams(collapseButton).leftMargin,
                    getMeasuredHeight() - collapseButton.getMeasuredHeight());
        } else {
            layoutChild(nameList, 0, getMeasuredHeight() - nameList.getMeasuredHeight());
            layoutChild(expandButton, nameList.getRight() + getMarginParams(expandButton).leftMargin,
                    getMeasuredHeight() - expandButton.getMeasuredHeight());
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (expanded) {
            measureChild(micList);
            measureChild(collapseButton);
            // The width is both children's widths with margins added, and the height is the larger
            // of the two; e.g. a 300-wide list and a 40-wide button with no margins give 340.
            setMeasuredDimension(getChildWidthWithMargins(micList) + getChildWidthWithMargins(collapseButton),
                    Math.max(getChildHeightWithMargins(micList), getChildHeightWithMargins(collapseButton)));
        } else {
            measureChild(nameList);
            measureChild(expandButton);
            setMeasuredDimension(getChildWidthWithMargins(nameList) + getChildWidthWithMargins(expandButton),
                    Math.max(getChildHeightWithMargins(nameList), getChildHeightWithMargins(expandButton)));
        }
    }

    @Override
    public void release() {
        super.release();
        if (micList != null) {
            micList.clearViews();
        }
        if (nameList != null) {
            nameList.clearNames();
        }
        // Recomputes the visibility flag after both lists are cleared.
        updateVisibility();
    }

}
