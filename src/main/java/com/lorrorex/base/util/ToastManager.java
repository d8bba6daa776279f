/*
 * Shows styled toast messages through one shared instance, and builds every toast from the
 * application context rather than from any caller's context. Every overload ends in one of four
 * builders. Each builder creates a new Toast, inflates a layout and fills in its text and
 * optionally an icon. It then places the toast at the centre or 70dp up from the bottom, patches
 * it on API level 25 and shows it. Resource-id overloads first resolve the string, and TOAST_TYPE
 * overloads map ERROR and DONE to icons.
 */
package com.lorrorex.base.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.lorrorex.base.AppResources;
import com.lorrorex.base.BaseApplication;

import java.lang.reflect.Field;

public class ToastManager {
    /**
     * Created eagerly when the class loads, so getInstance never returns null and every caller
     * shares the one toast field below.
     */
    private static ToastManager sInstance = new ToastManager();

    /**
     * Holds the most recently shown toast; each builder replaces it without cancelling the
     * previous one, so cancelToast and onDestroy reach only the latest.
     */
    private Toast toast;

    private ToastManager() {
    }

    public static ToastManager getInstance() {
        return sInstance;
    }

    /**
     * 解决Android7.1.1 Toast报错
     */
    private void toastExceptionCatch(Toast toast) {
        // On API level 25 only, reads the toast's private mTN field and that object's mHandler by
        // reflection, then swaps in a new Handler whose callback forwards each message to the
        // original handler inside try/catch, printing any exception instead of letting it
        // propagate; for other levels or a null toast nothing changes.
        if (toast != null && Build.VERSION.SDK_INT == 25) {
            try {
                Field mTN = Toast.class.getDeclaredField("mTN");
                mTN.setAccessible(true);
                Object tn = mTN.get(toast);
                Field mHandler = mTN.getType().getDeclaredField("mHandler");
                mHandler.setAccessible(true);
                final Handler originalHandler = (Handler) mHandler.get(tn);
                mHandler.set(tn, new Handler(new Handler.Callback() {
                    @Override
                    public boolean handleMessage(Message message) {
                        try {
                            originalHandler.handleMessage(message);
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                        // Returning false makes Handler dispatch fall through to the new handler's
                        // own empty handleMessage, so each message is processed once, by
                        // originalHandler.
                        return false;
                    }
                }));
            } catch (IllegalAccessException | NoSuchFieldException e) {
                // If either field is absent or inaccessible, the stack trace is printed and the
                // toast is still shown, unpatched.
                e.printStackTrace();
            }
        }
    }

    public void cancelToast() {
        if (toast != null) {
            toast.cancel();
        }
    }

    public void onDestroy() {
        cancelToast();
        // Dropping the reference after cancelling makes later cancelToast calls no-ops until
        // another toast is shown.
        toast = null;
    }

    public void showLongToast(String msg) {
        showLongToast(msg, Gravity.BOTTOM);
    }

    public void showToast(String msg) {
        showToast(msg, Gravity.BOTTOM);
    }

    public void showToastCenter(String msg) {
        showToast(msg, Gravity.CENTER);
    }

    public void showToastSingleLine(String msg) {
        Context context = BaseApplication.getInstance().getApplicationContext();
        toast = new Toast(context);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        @SuppressLint("InflateParams") View view = inflater.inflate(AppResources.Layout.view_toast_singleline, null);
        TextView toastTV = view.findViewById(AppResources.Id.toastTV);
        toastTV.setText(msg);
        // Always centred with no offset; unlike the other builders this one takes no gravity
        // argument.
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setView(view);
        // Patching happens before show() so the wrapped handler is already in place for the
        // messages that showing produces.
        toastExceptionCatch(toast);
        toast.show();
    }

    public void showLongToast(String msg, int gravity) {
        Context context = BaseApplication.getInstance().getApplicationContext();
        toast = new Toast(context);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        @SuppressLint("InflateParams") View view = inflater.inflate(AppResources.Layout.view_long_toast_tipview, null);
        TextView text = (TextView) (view.findViewById(AppResources.Id.toast_tip_text));
        text.setText(msg);

        //根据gravity类型系统统一设置Y轴
        if (gravity == Gravity.CENTER) {
            toast.setGravity(Gravity.CENTER, 0, 0);
        } else {
            // Any gravity other than CENTER lands here, so for example Gravity.TOP still gives a
            // bottom toast raised by 70dp, converted to pixels by DisplayUtils.
            toast.setGravity(Gravity.BOTTOM, 0, DisplayUtils.dpToPx(context, 70));
        }

        toast.setView(view);
        toastExceptionCatch(toast);
        toast.show();
    }

    public void showToast(int resId) {
        Context context = BaseApplication.getInstance().getApplicationContext();
        // getString throws Resources.NotFoundException for an unknown id, so callers must pass a
        // string resource id.
        String mString = context.getResources().getString(resId);
        showToast(mString, Gravity.BOTTOM);
    }

    public void showToastCenter(int resId) {
        Context context = BaseApplication.getInstance().getApplicationContext();
        // The no-internet string is special-cased to use the error-icon layout; every other id
        // gets a text-only centred toast.
        if (resId == AppResources.String.base_no_internet_available) {
            String mString = context.getResources().getString(resId);
            showToast(mString, AppResources.Drawable.toast_error, Gravity.CENTER);
        } else {
            String mString = context.getResources().getString(resId);
            showToast(mString, Gravity.CENTER);
        }
    }

    public void showToast(String msg, int gravity) {
        Context context = BaseApplication.getInstance().getApplicationContext();
        toast = new Toast(context);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        @SuppressLint("InflateParams") View view = inflater.inflate(AppResources.Layout.view_shared_toast_tipview, null);
        TextView text = (TextView) (view.findViewById(AppResources.Id.toast_tip_text));
        text.setText(msg);
        //根据gravity类型系统统一设置Y轴
        if (gravity == Gravity.CENTER) {
            toast.setGravity(Gravity.CENTER, 0, 0);
        } else {
            toast.setGravity(Gravity.BOTTOM, 0, DisplayUtils.dpToPx(context, 70));
        }
        toast.setView(view);
        toastExceptionCatch(toast);
        toast.show();
    }

    public void showToastCenter(int resId, int imageResId) {
        Context context = BaseApplication.getInstance().getApplicationContext();
        String mString = context.getResources().getString(resId);
        showToast(mString, imageResId, Gravity.CENTER);
    }

    public void showToastCenter(String msg, int imageResId) {
        showToast(msg, imageResId, Gravity.CENTER);
    }

    public void showToastCenter(String msg, TOAST_TYPE toast_type) {
        // Zero means no icon; ATTENTION and DEFAULT leave it at zero, so for example ATTENTION
        // falls through to the plain centred text toast instead of the image layout.
        int drawableRes = 0;
        switch (toast_type) {
            case ERROR:
                drawableRes = AppResources.Drawable.toast_error;
                break;
            case DONE:
                drawableRes = AppResources.Drawable.toast_done;
                break;
            case ATTENTION:
                break;
            case DEFAULT:
                break;
        }
        // Only ERROR and DONE set a positive value here, so only they reach the image layout.
        if (drawableRes > 0) {
            showToastCenter(msg, drawableRes);
        } else {
            showToastCenter(msg);
        }
    }

    /**
     * Same as the overloads without a Context; the toast always uses the application context.
     */
    public void showToastCenter(Context context, String msg) {
        showToastCenter(msg);
    }

    public void showToastCenter(Context context, int resId) {
        showToastCenter(resId);
    }

    public void showToastCenter(Context context, String msg, TOAST_TYPE toast_type) {
        showToastCenter(msg, toast_type);
    }

    public void showToastCenter(Context context, int resId, TOAST_TYPE toast_type) {
        // Goes through showToastCenter(int, TOAST_TYPE), which loads the string and then applies
        // the same icon mapping as the String version.
        showToastCenter(resId, toast_type);
    }

    public void showToastCenter(Context context, String msg, int imageResId) {
        showToastCenter(msg, imageResId);
    }

    public void showToastCenter(int resId, TOAST_TYPE toast_type) {
        Context context = BaseApplication.getInstance().getApplicationContext();
        String mString = context.getResources().getString(resId);
        showToastCenter(mString, toast_type);
    }

    public void showToast(String msg, int drawableRes, int gravity) {
        Context context = BaseApplication.getInstance().getApplicationContext();
        toast = new Toast(context);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // This layout must hold both toast_tip_text and toast_tip_image; if either lookup returns
        // null, the setText or setImageResource call below throws NullPointerException.
        @SuppressLint("InflateParams") View view = inflater.inflate(AppResources.Layout.view_shared_toast_with_image_tipview, null);
        TextView text = view.findViewById(AppResources.Id.toast_tip_text);
        text.setText(msg);
        ImageView image = view.findViewById(AppResources.Id.toast_tip_image);
        image.setImageResource(drawableRes);

        //根据gravity类型系统统一设置Y轴
        if (gravity == Gravity.CENTER) {
            toast.setGravity(Gravity.CENTER, 0, 0);
        } else {
            // Same positioning rule as the other builders: only Gravity.CENTER centres the toast,
            // and every other value becomes bottom with the 70dp offset.
            toast.setGravity(Gravity.BOTTOM, 0, DisplayUtils.dpToPx(context, 70));
        }

        toast.setView(view);
        toastExceptionCatch(toast);
        toast.show();
    }

    /**
     * Only ERROR and DONE map to an icon in showToastCenter; DEFAULT and ATTENTION both produce a
     * text-only toast.
     */
    public enum TOAST_TYPE {
        DEFAULT, ERROR, DONE, ATTENTION
    }
}
