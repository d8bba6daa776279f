/*
 * Single-column wheel picker inflated from a layout and started hidden, so callers must call show.
 * Callers fill it with a string list or any AbstractWheelAdapter plus a default position, and read
 * the selection with getCurrentItem. The OK and Cancel buttons notify the WheelListener with a
 * WheelAction, then hide the view and dismiss the parent dialog if it is showing. Subclasses can
 * add content by overriding initViewStub.
 */
package com.lorrorex.courser.my.view.userinfo;

import android.app.Dialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.RelativeLayout;

import com.lorrorex.courser.R;
import com.lorrorex.courser.my.adapter.AbstractWheelAdapter;
import com.lorrorex.courser.my.view.feedback.WheelVerticalView;

import java.util.List;

/**
 * @Description: 单列滚轮选择视图
 */
public class CustomeWheelView extends RelativeLayout {
    public CustomeWheelView(Context context) {
        super(context);
        initView(context);
    }

    public CustomeWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CustomeWheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    protected WheelVerticalView wheel;
    private WheelListener wheelListener;
    private Dialog parentDialog;
    private View.OnClickListener cancelClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            if (wheelListener != null) {
                wheelListener.onWheelAction(CustomeWheelView.this, WheelAction.Cancel);
            }
            hide();
        }
    };

    private View.OnClickListener okClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            if (wheelListener != null) {
                wheelListener.onWheelAction(CustomeWheelView.this, WheelAction.Ok);
            }
            hide();
        }
    };

    /**
     * Called from every constructor. initViewStub therefore runs during superclass construction,
     * before a subclass's own field initializers have run.
     */
    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_custome_wheel_view, this);
        wheel = (WheelVerticalView) findViewById(R.id.customer_wheel);
        wheel.setCurrentItem(0);
        initViewStub((ViewStub) findViewById(R.id.customer_wheel_viewstub));
        // The picker starts GONE, and show makes it visible.
        hide();
        findViewById(R.id.customer_wheel_ok_tv).setOnClickListener(okClickListener);
        findViewById(R.id.customer_wheel_cancel_tv).setOnClickListener(cancelClickListener);
    }

    /**
     * Hook that receives the layout's ViewStub. The base class leaves it uninflated.
     */
    protected void initViewStub(ViewStub viewStub) {
    }

    /**
     * Called after every button action, so a picker hosted in a dialog closes together with the
     * dialog.
     */
    public void hide() {
        setVisibility(GONE);
        if (parentDialog != null && parentDialog.isShowing()) {
            parentDialog.dismiss();
        }
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public int getCurrentItem() {
        return wheel.getCurrentItem();
    }

    public void setParentDialog(Dialog parentDialog) {
        this.parentDialog = parentDialog;
    }

    public void setStringListAdapter(List<String> unitList) {
        setStringListAdapter(unitList, 0);
    }

    public void setViewAdapter(AbstractWheelAdapter adapter) {
        setViewAdapter(adapter, 0);
    }

    public void setWheelListener(WheelListener wheel) {
        this.wheelListener = wheel;
    }

    /**
     * defItem is a zero-based index into unitList.
     */
    public void setStringListAdapter(List<String> unitList, int defItem) {
        wheel.setViewAdapter(new StringWheelAdapter(getContext(), unitList));
        wheel.setCurrentItem(defItem);
    }

    public void setViewAdapter(AbstractWheelAdapter adapter, int defItem) {
        wheel.setViewAdapter(adapter);
        wheel.setCurrentItem(defItem);
    }

    /**
     * Adapter for a plain string list; a null list yields zero rows.
     */
    protected class StringWheelAdapter extends AbstractWheelAdapter {

        private List<String> items;

        protected StringWheelAdapter(Context context, List<String> items) {
            super(context, R.layout.view_wheel_adapter_holo, 0);
            setItemTextResource(R.id.wheel_name);
            this.items = items;
        }

        @Override
        public View getItem(int index, View convertView, ViewGroup parent) {
            return super.getItem(index, convertView, parent);
        }

        @Override
        public int getItemsCount() {
            return items == null ? 0 : items.size();
        }

        @Override
        protected CharSequence getItemText(int index) {
            return items.get(index);
        }

        /**
         * 实时更新item
         */
        public void updateItems(List<String> items) {
            // Replaces the backing list and triggers a redraw of the wheel.
            this.items = items;
            notifyDataChangedEvent();
        }
    }

    /**
     * Also used by CustomDataTimerWheelView's listener.
     */
    public static enum WheelAction {Cancel, Ok}

    public interface WheelListener {
        public void onWheelAction(CustomeWheelView wheel, WheelAction action);
    }


}
