/*
 * A Dialog whose content view, size, outside-touch cancelling and optional theme all come from a
 * Builder. The Builder turns width and height dimension resource ids into pixels, and it can
 * switch the given RedPacketViewController to a status before build. onCreate installs the
 * controller's container as content and centres the window at the stored size with an enter/exit
 * animation. setViewManager must come before setViewType in the chain and before build, because
 * setViewType is ignored without a controller and onCreate reads the controller's container.
 */
package com.lorrorex.courser.drainageredpacket;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.lorrorex.courser.R;

public class RedPacketDialog extends Dialog {

    private Context context;

    private int height;
    private int width;
    private boolean cancelable;
    private RedPacketViewController contentManager;

    /**
     * FLAG_NOT_FOCUSABLE is set before super.show() and cleared only after the system bars are
     * hidden. This way the immersive flags are applied while the window cannot take focus, and
     * afterwards the dialog can again take focus and key input.
     */
    @Override
    public void show() {
        // 显示前设为不可获取焦点，显示后再清除
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        super.show();
        // Orientation value 2 is Configuration.ORIENTATION_LANDSCAPE, so this call hides the
        // system bars only in landscape.
        if (context.getResources().getConfiguration().orientation == 2) hideSystemUi();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start in any orientation, with IMMERSIVE rather than the IMMERSIVE_STICKY
        // and LAYOUT_FULLSCREEN flags that hideSystemUi uses.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE
                | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content is the controller's container, so contentManager must be non-null by now; a
        // dialog built without setViewManager fails here.
        setContentView(contentManager.getContainer());
        setCanceledOnTouchOutside(cancelable);
        Window window = getWindow();
        WindowManager.LayoutParams attr = window.getAttributes();
        attr.gravity = Gravity.CENTER;
        // The sizes are pixel values from the Builder; each stays 0 if its Builder setter was
        // never called.
        attr.height = height;
        attr.width = width;
        window.setAttributes(attr);
        // 设置动画效果
        window.setWindowAnimations(R.style.receiver_red_dialog_anima);
    }

    public void hideSystemUi() {
        View decorView = getWindow().getDecorView();
        // SYSTEM_UI_FLAG_IMMERSIVE_STICKY exists only from API 19, so older devices keep their
        // current system UI.
        if (Build.VERSION.SDK_INT >= 19) {
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }


    private RedPacketDialog(Builder builder) {
        super(builder.context);
        this.context = builder.context;
        this.height = builder.height;
        this.width = builder.width;
        this.cancelable = builder.cancelable;
        this.contentManager = builder.viewManager;
    }

    /**
     * Differs from the other constructor only in passing the theme resource to Dialog;
     * Builder.build picks between the two.
     */
    private RedPacketDialog(Builder builder, int resToken) {
        super(builder.context, resToken);
        this.context = builder.context;
        this.height = builder.height;
        this.width = builder.width;
        this.cancelable = builder.cancelable;
        this.contentManager = builder.viewManager;
    }

    public static final class Builder {

        private Context context;
        private int width;
        private int height;
        private boolean cancelable;
        private RedPacketViewController viewManager;


        /**
         * -1 is the marker for no theme set, in which case build uses the constructor without a
         * theme.
         */
        private int themeResId = -1;

        public Builder(Context context) {
            this.context = context;
        }

        public RedPacketDialog build() {
            if (themeResId != -1) {
                return new RedPacketDialog(this, themeResId);
            }
            return new RedPacketDialog(this);
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setHeight(int height) {
            // The argument is a dimension resource id, not pixels; getDimensionPixelOffset
            // truncates the pixel size, so 10.7px gives 10.
            this.height = context.getResources().getDimensionPixelOffset(height);
            return this;
        }

        public Builder setViewManager(RedPacketViewController manager) {
            this.viewManager = manager;
            return this;
        }

        /**
         * Calls showStatus on the controller at once, so the status is applied only if
         * setViewManager ran earlier in the chain; otherwise the call is silently ignored.
         */
        public Builder setViewType(@RedPacketViewController.ViewStatus int type) {
            if(this.viewManager!=null) {
                viewManager.showStatus(type);
            }
            return this;
        }

        public Builder setStyle(int themeResId) {
            this.themeResId = themeResId;
            return this;
        }

        public Builder setWidth(int width) {
            this.width = context.getResources().getDimensionPixelOffset(width);
            return this;
        }

    }

    public RedPacketViewController getContentManager() {
        return contentManager;
    }
}
