/*
 * Scans QR codes continuously with a ZXing-based camera view and opens the ones it accepts. Each
 * decoded text is debounced to one per two seconds, checked against a set of accepted prefixes and
 * hosts, and then either handed to SchemeRouter or rejected with a toast. The activity finishes
 * after a successful hand-off. onResume and onPause start and stop the camera together with an
 * ambient-light listener, and that listener shows the torch checkbox only when the scene is dark
 * or the torch is already on.
 */
package com.lorrorex.courser.main.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;

import com.google.zxing.ResultPoint;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.lorrorex.base.api.AppConfig;
import com.lorrorex.base.ui.BaseActivity;
import com.lorrorex.base.util.AppRes;
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.base.util.ViewUtils;
import com.lorrorex.courser.R;
import com.lorrorex.courser.common.util.SchemeRouter;
import com.lorrorex.courser.contract4.BaseViewContract;
import com.lorrorex.courser.my.credit.utils.statusbar.StatusBarUtils;

import java.util.List;
import java.util.Locale;

public class QRCodeScanActivity extends BaseActivity implements BaseViewContract.PlaceholderView, SensorEventListener {
    private long lastScanTime;
    private SensorManager sensorManager;
    private CheckBox flashCheckBox;

    private DecoratedBarcodeView barcodeView;

    public void clickBack(View view) {
        finish();
    }

    private static boolean isSchoolHost(String url) {
        String host = Uri.parse(url).getHost();
        if (host == null) {
            return false;
        }
        host = host.toLowerCase(Locale.US);
        return host.equals("school.example") || host.endsWith(".school.example");
    }

    /**
     * By the time this runs, the CheckBox has already toggled, so isChecked() gives the new torch
     * state, and the label and colour switch to match it.
     */
    public void clickFlash(View view) {
        if (flashCheckBox.isChecked()) {
            //打开手电筒
            barcodeView.setTorchOn();
            flashCheckBox.setText(getString(R.string.touch_light_off));
            flashCheckBox.setTextColor(getResources().getColor(R.color.cl_00A5F5));
        } else {
            //关闭手电筒
            barcodeView.setTorchOff();
            flashCheckBox.setText(getString(R.string.touch_light_on));
            flashCheckBox.setTextColor(getResources().getColor(R.color.cl_ffffff));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qr);
        StatusBarUtils.makeStatusBarTranslucent(this);
        // Keeps the display awake while the camera is waiting for a code.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        flashCheckBox = findViewById(R.id.cb_flash);

        // A config flag picks which selector drawable is drawn above the torch label.
        if (AppConfig.isPushEnabled()) {
            Drawable drawable = AppRes.getDrawable(R.drawable.selector_flash_gaokao);
            flashCheckBox.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
        } else {
            Drawable drawable = AppRes.getDrawable(R.drawable.selector_flash_zaixian);
            flashCheckBox.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
        }

        barcodeView = findViewById(R.id.dbv);
        Intent intent = getIntent();
        // Lets the launching intent carry the scanner's options before continuous decoding starts.
        barcodeView.initializeFromIntent(intent);
        barcodeView.decodeContinuous(new BarcodeCallback() {

            @Override
            public void barcodeResult(BarcodeResult result) {
                if (result.getText() == null) {
                    return;
                }

                // lastScanTime starts at 0, so the first scan always passes. With lastScanTime at
                // 3500 and a scan at 5000, the gap of 1500 ms is not above 2000, so that scan is
                // dropped and the timestamp is kept.
                long scanTimeStamp = System.currentTimeMillis();

                // 两秒内只处理一次扫描结果
                if (scanTimeStamp - lastScanTime > 2000) {
                    lastScanTime = scanTimeStamp;
                } else {
                    return;
                }

                String url = result.getText();

                boolean isLink = false;
                boolean isScheme = false;

                // Custom-scheme prefixes that wrap an http(s) URL are accepted outright. A plain
                // http(s) URL is accepted only for the school host.
                if (url.startsWith("lexuegaokao://http://")
                    || url.startsWith("lexuegaokao://https://")
                    || url.startsWith("offline://http://")
                    || url.startsWith("offline://https://")) {
                    isLink = true;
                } else if (url.startsWith("http://") && isSchoolHost(url)) {
                    isLink = true;
                } else if (url.startsWith("https://") && isSchoolHost(url)) {
                    isLink = true;
                }

                if (url.startsWith("lexuegaokao://")) {
                    Uri uri = Uri.parse(url);
                    if (uri != null && uri.getHost() != null) {
                        isScheme = true;
                    }
                }

                // Accepted text goes to the router unchanged, and the scanner closes. Anything
                // else keeps the camera running and shows a toast.
                if (isLink || isScheme) {
                    SchemeRouter.openScheme(QRCodeScanActivity.this, url);
                    finish();
                } else {
                    ToastManager.getInstance().showLongToast("暂不能打开此二维码");
                }
            }

            @Override
            public void possibleResultPoints(List<ResultPoint> resultPoints) {

            }
        });

        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The barcode view gets the key first, and the default handling runs only if it does not
        // consume the event.
        return barcodeView.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        barcodeView.pause();
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
        }
    }

    /**
     * Mirrors onPause: the camera and the light listener are started here and released there, so
     * neither runs while the activity is in the background.
     */
    @Override
    protected void onResume() {
        super.onResume();
        barcodeView.resume();
        if (sensorManager != null) {
            Sensor lightSensor = sensorManager.getDefaultSensor(Sensor.TYPE_LIGHT);
            sensorManager.registerListener(this, lightSensor, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    /**
     * values[0] is the light reading in lux. Above 10 the checkbox hides unless the torch is on,
     * so the switch that turns the torch off always stays reachable.
     */
    @Override
    public void onSensorChanged(SensorEvent event) {
        /*环境光线明暗*/
        if (event.values[0] > 10f && !flashCheckBox.isChecked()) {
            ViewUtils.goneView(flashCheckBox);
        } else {
            ViewUtils.visibleView(flashCheckBox);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }
}
