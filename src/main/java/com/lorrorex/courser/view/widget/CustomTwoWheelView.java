package com.lorrorex.courser.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.ViewStub;

import com.lorrorex.courser.my.view.feedback.WheelChangeListener;
import com.lorrorex.courser.my.view.feedback.WheelVerticalView;
import com.lorrorex.courser.my.view.userinfo.CustomeWheelView;

import java.util.List;

/**
 * A picker with two wheels side by side, for example a value and its unit. The first wheel and the
 * Ok/Cancel buttons are those of {@link CustomeWheelView}; the second wheel takes the place of its
 * view stub. The wheel listener hears Ok and Cancel and reads both choices from
 * {@link #getCurrentItem()} and {@link #getSecondCurrentItem()}.
 */
public class CustomTwoWheelView extends CustomeWheelView {

    /** Set from initViewStub, which runs inside the super constructor: no initializer here. */
    private WheelVerticalView secondWheel;

    public CustomTwoWheelView(Context context) {
        super(context);
    }

    public CustomTwoWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void initViewStub(ViewStub viewStub) {
        secondWheel = new WheelVerticalView(getContext());
        ViewGroup parent = (ViewGroup) viewStub.getParent();
        int index = parent.indexOfChild(viewStub);
        ViewGroup.LayoutParams params = viewStub.getLayoutParams();
        parent.removeViewInLayout(viewStub);
        parent.addView(secondWheel, index, params);
    }

    /** Items of the first wheel and the index of the one selected. */
    public void setFirstItems(List<String> items, int selectedIndex) {
        setStringListAdapter(items, selectedIndex);
    }

    /** Items of the second wheel and the index of the one selected. */
    public void setSecondItems(List<String> items, int selectedIndex) {
        secondWheel.setViewAdapter(new StringWheelAdapter(getContext(), items) {
        });
        secondWheel.setCurrentItem(selectedIndex);
    }

    /** Told whenever the first wheel settles on another item. */
    public void setFirstWheelChangedListener(WheelChangeListener listener) {
        wheel.addChangingListener(listener);
    }

    /** 0-based index of the item chosen on the second wheel. */
    public int getSecondCurrentItem() {
        return secondWheel.getCurrentItem();
    }

    /** Shows the picker with the items set. */
    public void refresh() {
        show();
        requestLayout();
    }
}
