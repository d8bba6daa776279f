/*
 * Presents a password inside a caller-supplied Dialog and lets the user send it as text to WeChat
 * through the UMeng share API. setData stores the password and writes it to the text view. The
 * copy tap later reads the same field, so setData should come first. Every tap on the container,
 * the close icon or the copy button ends by dismissing the dialog if it is showing.
 */
package com.lorrorex.courser.common.view.share;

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

import com.lorrorex.base.util.ToastManager;
import com.lorrorex.courser.R;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

/**
 * 分享弹框
 *
 */
public class CopyPasswordView extends RelativeLayout implements
        View.OnClickListener {

    ImageView cancelIcon;    // 关闭功能
    LinearLayout copyButton;// 复制密码
    TextView passwordText; // 显示密码
    /**
     * Set through setParentDialog; while it is null, taps leave any dialog open.
     */
    private Dialog parentDialog;  // 父级Dialog
    /**
     * Assigned only when the inflating context is an Activity; the share calls pass it to UMeng.
     */
    private Activity activity;
    private UMImage shareImage;
    private String password;


    public CopyPasswordView(Context context) {
        super(context);
        initViews();
    }

    public CopyPasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public CopyPasswordView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }


    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_custom_copy_password_view, this);
        if (getContext() instanceof Activity) {
            activity = (Activity) getContext();
        }
        passwordText = (TextView) findViewById(R.id.tvPassword);
        copyButton = (LinearLayout) findViewById(R.id.llCopy);
        cancelIcon = (ImageView) findViewById(R.id.imgCancel);

        // The container itself also dismisses on tap, alongside the close icon.
        findViewById(R.id.view_custom_shared_container).setOnClickListener(this);
        cancelIcon.setOnClickListener(this);
        copyButton.setOnClickListener(this);

    }

    /**
     * Pushes the stored password into the text view; setData calls it after updating the field.
     */
    public void updatePasswordText(){
        passwordText.setText(password);
    }


    // ======================================== 生命周期 ==========================================


    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.view_custom_shared_container:
                if (parentDialog != null && parentDialog.isShowing()) {
                    parentDialog.dismiss();
                }
                break;
            case R.id.llCopy:

                // Shares only when WeChat is reported as installed; otherwise a centered error
                // toast is shown. In both cases the dialog closes afterwards.
                if (UMShareAPI.get(activity).isInstall(activity, SHARE_MEDIA.WEIXIN)){
                    new ShareAction(activity)
                            .withText(password+"")
                            .setPlatform(SHARE_MEDIA.WEIXIN)
                            .share();        }else
                {
                    ToastManager.getInstance().showToastCenter("微信客户端未安装", ToastManager.TOAST_TYPE.ERROR);
                }


                if (parentDialog != null && parentDialog.isShowing()) {
                    parentDialog.dismiss();
                }
                break;
            case R.id.imgCancel:

                if (parentDialog != null && parentDialog.isShowing()) {
                    parentDialog.dismiss();
                }
                break;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    /**
     * Order matters: the field is assigned before updatePasswordText reads it.
     */
    public void setData(String password) {
        this.password = password;
        updatePasswordText();
    }

    public void setParentDialog(Dialog parentDialog) {
        this.parentDialog = parentDialog;
    }
}
