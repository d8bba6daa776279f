/*
 * Shows a fixed-width reminder dialog with a QR code image and two buttons. Clicks on both buttons
 * reach onClick through the ButterKnife binding made in initView. One button closes the dialog,
 * and the other is passed to the registered listener.
 */
package com.lorrorex.courser.studycenter.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrorex.base.util.AppRes;
import com.lorrorex.courser.R;

import image.loader.core.ImageLoader;

public class StudyCenterClassRemindDialog extends Dialog {

    @BindView(R.id.iv_remind_qr_code)
    SimpleDraweeView mRemindQrCode;

    private OnRemindClickListener listener;

    public StudyCenterClassRemindDialog(@NonNull Context context) {
        super(context, R.style.Dialog_NO_BG_Style);
        initView();
    }

    private void initView() {
        final int width = (int) AppRes.getDimension(R.dimen.x654);
        final ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Inflating with no parent ignores the size set on the layout's own root, so the width and
        // height are passed through setContentView instead.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_study_center_class_remind, null, false);
        setContentView(view, layoutParams);
        ButterKnife.bind(this, view);
    }

    @OnClick({R.id.tv_remind_later, R.id.btn_remind_to_wei_chat})
    public void onClick(View view) {
        if (view.getId() == R.id.tv_remind_later) {
            if (isShowing()) {
                dismiss();
            }
        } else if (view.getId() == R.id.btn_remind_to_wei_chat && listener != null) {
            listener.onClick();
        }
    }

    public void loadQrCode(String qrCode) {
        // The same color shows while the image loads and when the load fails.
        ImageLoader.with(getContext()).load(qrCode).placeholder(R.color.cl_f8f8f8, false).error(R.color.cl_f8f8f8).into(mRemindQrCode);
    }

    public void setOnRemindClickListener(OnRemindClickListener listener) {
        this.listener = listener;
    }

    public interface OnRemindClickListener {
        void onClick();
    }


}
