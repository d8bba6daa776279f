package com.lorrorex.courser.main.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.journeyapps.barcodescanner.ViewfinderView;

/**
 * The viewfinder (frame, mask and laser line) of the QR scanner's own layout view_qr, which
 * DecoratedBarcodeView inflates in QRCodeScanActivity.
 */
public class QrView extends ViewfinderView {

    public QrView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
