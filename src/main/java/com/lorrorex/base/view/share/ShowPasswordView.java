/*
 * A dialog body that shows a piece of text beside a confirm row and a cancel icon. setData stores
 * the text and a forward target and shows the text at once. Tapping the outer container or the
 * cancel icon closes the parent dialog if it is showing and reports CANCEL. Tapping the confirm
 * row wraps the forward target in an EntryItem, hands it to SchemeFactory with the host Activity,
 * then closes the dialog and reports SURE. The dialog and the listener are both optional and are
 * set through setters.
 */
package com.lorrorex.base.view.share;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorrorex.base.AppResources;
import com.lorrorex.base.bean.EntryItem;
import com.lorrorex.base.util.SchemeFactory;
import com.umeng.socialize.media.UMImage;

/**
 * Description : ShowPasswordView 显示密码
 */
public class ShowPasswordView extends RelativeLayout implements View.OnClickListener {

    TextView contentView;
    ImageView cancelView;
    LinearLayout showView;

    private Activity activity;
    private String content;
    private String forward;

    private UMImage shareImage;
    private Dialog parentDialog;

    public ShowPasswordView(Context context) {
        super(context);
        initViews();
    }

    public ShowPasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public ShowPasswordView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(AppResources.Layout.view_custom_show_password_view, this);
        // When the view is inflated with a context that is not an Activity, activity stays null,
        // and startByForward receives that null.
        if (getContext() instanceof Activity) {
            activity = (Activity) getContext();
        }
        contentView = (TextView) findViewById(AppResources.Id.tvContent);
        showView = (LinearLayout) findViewById(AppResources.Id.llShow);
        cancelView = (ImageView) findViewById(AppResources.Id.imgCancel);
        // The outer container is clickable, so a tap outside the inner content counts as cancel.
        findViewById(AppResources.Id.view_custom_shared_container).setOnClickListener(this);
        cancelView.setOnClickListener(this);
        showView.setOnClickListener(this);

    }

    public void refreshContent() {
        contentView.setText(content);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The container and the cancel icon share one path, so both report CANCEL.
        if (id == AppResources.Id.view_custom_shared_container || id == AppResources.Id.imgCancel) {
            if (parentDialog != null && parentDialog.isShowing())
                parentDialog.dismiss();
            if (listener != null)
                listener.onResult(Result.CANCEL);
        } else if (id == AppResources.Id.llShow) {
            EntryItem entryItem = new EntryItem();
            entryItem.setForward(forward);
            // Navigation starts before the dialog closes and before the listener hears SURE.
            SchemeFactory.startByForward(activity, entryItem);
            if (parentDialog != null && parentDialog.isShowing())
                parentDialog.dismiss();
            if (listener != null)
                listener.onResult(Result.SURE);
        }
    }


    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }


    /**
     * The text is shown at once, while forward is used only when the confirm row is tapped.
     */
    public void setData(String content, String forward) {
        this.content = content;
        this.forward = forward;
        refreshContent();
    }

    public void setOnViewClickListener(ResultListener listener) {
        this.listener = listener;
    }

    public interface ResultListener {
        void onResult(Result result);
    }

    public enum Result {
        CANCEL,//取消
        SURE//确定
    }

    /**
     * Optional; onClick checks it for null before calling it.
     */
    private ResultListener listener;

    public void setParentDialog(Dialog parentDialog) {
        this.parentDialog = parentDialog;
    }
}
