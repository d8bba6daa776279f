/*
 * Shows a single line of text in a system overlay window, using a lazily created shared instance.
 * show creates a TextView and adds this frame to the WindowManager. setData changes the text, and
 * hide removes the window and its child views. The static isShowing flag makes repeated show or
 * hide calls no-ops. setData relies on show having created the TextView.
 */
package com.lorrorex.courser.debug.view;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

public class FloatView extends FrameLayout {

    private WindowManager windowManager;
    private TextView textView;
    private static boolean isShowing = false;

    private static volatile FloatView instance = null;

    /**
     * The first call creates the instance with the context it is given, and later calls return
     * that same instance whatever context they pass.
     */
    public static FloatView getInstance(Context context) {
        if(instance == null){
            synchronized (FloatView.class){
                instance = new FloatView(context);
            }
        }
        return instance;
    }

    private FloatView(@NonNull Context context) {
        this(context, null);
    }

    private FloatView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private FloatView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private FloatView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void hide(){
        if(isShowing){
            // Removing the children too means the next show builds a fresh TextView.
            windowManager.removeView(this);
            removeAllViews();
            isShowing = false;
        }
    }

    public void show() {
        if(isShowing) return;
        isShowing = true;
        windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        textView = new TextView(getContext());
        textView.setPadding(5,0, 0, 0);
        textView.setText("");
        addView(textView);
        final WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        // API 26 and later uses TYPE_APPLICATION_OVERLAY, and earlier versions use
        // TYPE_SYSTEM_ALERT.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            layoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        }
        // The window never takes focus, and touches outside it pass to the windows behind.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        layoutParams.format = PixelFormat.RGBA_8888;
        layoutParams.gravity = Gravity.TOP | Gravity.START;
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        windowManager.addView(this, layoutParams);
    }

    public void setData(String text) {
        // Null or empty text is ignored, so the previous text stays.
        if(!TextUtils.isEmpty(text)) {
            textView.setText(text);
        }
    }
}
