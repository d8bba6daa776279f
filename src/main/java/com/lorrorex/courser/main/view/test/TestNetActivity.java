/*
 * Test screen for network calls: each button's click goes to onClick, which hands the matching
 * OkHttpDemo helper method this activity plus the views it should update. Images picked through
 * the lzy ImagePicker are kept in selectedImages and listed on screen, and the form upload sends
 * that same list. Write-external-storage permission is requested on start, and the helper is
 * unregistered in onDestroy.
 */
package com.lorrorex.courser.main.view.test;

import android.Manifest.permission;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.lorrorex.base.ui.BaseActivity;
import com.lorrorex.courser.R;
import com.lorrorex.netlibrary.view.NumberProgressBar;
import com.lzy.imagepicker.ui.ImageGridActivity;

import java.text.NumberFormat;
import java.util.ArrayList;

public class TestNetActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Created in onCreate before any click listener is set, so every onClick branch finds it.
     */
    private OkHttpDemo netHelper;
    private ImageView previewImage;
    private TextView downloadSizeText;
    private TextView progressText;
    private TextView speedText;
    private NumberProgressBar downloadProgressBar;
    /**
     * Percent formatter with at least two fraction digits, shared by the download and upload
     * progress displays; for example, 0.1234 formats as 12.34% in an English locale.
     */
    private NumberFormat percentFormat;
    private TextView resultText;
    private Button uploadButton;
    private TextView uploadSizeText;
    private TextView uploadSpeedText;
    private TextView uploadProgressText;
    private NumberProgressBar uploadProgressBar;
    /**
     * Null until a pick returns with result code 1004 for request 100, and passed as is to
     * uploadFiles.
     */
    private ArrayList<com.lzy.imagepicker.bean.ImageItem> selectedImages;

    private static final int REQUEST_STORAGE_PERMISSION = 1;
    /**
     * Asks only when the permission is not yet granted; the answer arrives in
     * onRequestPermissionsResult under REQUEST_STORAGE_PERMISSION.
     */
    protected void requestStoragePermission() {
        if (ContextCompat.checkSelfPermission(this, permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            //请求权限
            ActivityCompat.requestPermissions(this,
                    new String[]{permission.WRITE_EXTERNAL_STORAGE}, REQUEST_STORAGE_PERMISSION);
        }
    }

    public void openImagePicker() {
        // ImagePicker is a shared singleton, so these settings are applied again on every open:
        // multi-select up to 9, camera tile shown, no cropping.
        com.lzy.imagepicker.ImagePicker imagePicker = com.lzy.imagepicker.ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setMultiMode(true);
        imagePicker.setShowCamera(true);
        imagePicker.setSelectLimit(9);
        imagePicker.setCrop(false);

        Intent intent = new Intent(this, ImageGridActivity.class);
        // Request code 100 is the one onActivityResult checks for.
        startActivityForResult(intent, 100);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1004 is handled; any other result leaves the list and the text
        // unchanged.
        if (resultCode == 1004) {
            //添加图片返回
            if (data != null && requestCode == 100) {
                // Overwrites the previous selection, even with null if the extra is absent.
                selectedImages = (ArrayList<com.lzy.imagepicker.bean.ImageItem>) data.getSerializableExtra("extra_result_items");
                if (selectedImages != null && selectedImages.size() > 0) {
                    StringBuilder sb = new StringBuilder();
                    for (int i = 0; i < selectedImages.size(); i++) {
                        // Builds one line per image from a fixed label, its number counted from 1,
                        // a separator and the path. A newline goes between lines but none after
                        // the last, so two images give two lines numbered 1 and 2.
                        if (i == selectedImages.size() - 1) {
                            sb.append("\u56fe\u7247").append(i + 1).append(" \uff1a ").append(selectedImages.get(i).path);
                        } else {
                            sb.append("\u56fe\u7247").append(i + 1).append(" \uff1a ").append(selectedImages.get(i).path).append("\n");
                        }
                    }
                    resultText.setText(sb.toString());
                } else {
                    // An empty or missing list shows "--".
                    resultText.setText("--");
                }
            } else {
                // Reached when data is null or the request code is not 100.
                Toast.makeText(this, "\u6ca1\u6709\u9009\u62e9\u56fe\u7247", Toast.LENGTH_SHORT).show();
                resultText.setText("--");
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.requestGet:
                netHelper.requestAd(this);
                break;
            case R.id.requestPost:
                netHelper.postMethod(this);
                break;
            case R.id.requestupJson:
                netHelper.uploadJsonString(this);
                break;
            case R.id.requestImg:
                netHelper.loadImage(this, previewImage);


                break;
            case R.id.fileDownload:
                netHelper.downloadFile(this, downloadSizeText, progressText, speedText, downloadProgressBar, percentFormat);
                break;
            case R.id.selectImage:
                openImagePicker();
                break;
            case R.id.formUpload:
                // Passes the clicked upload button itself, along with the upload views and the
                // current selection.
                netHelper.uploadFiles(this, uploadButton, uploadSizeText, uploadProgressText, uploadSpeedText, uploadProgressBar, percentFormat, selectedImages);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.test_net);

        netHelper = new OkHttpDemo();
        findViewById(R.id.requestGet).setOnClickListener(this);
        findViewById(R.id.requestPost).setOnClickListener(this);
        findViewById(R.id.requestupJson).setOnClickListener(this);
        findViewById(R.id.requestImg).setOnClickListener(this);
        previewImage = (ImageView)findViewById(R.id.imageView);
        findViewById(R.id.fileDownload).setOnClickListener(this);
        downloadSizeText = (TextView)findViewById(R.id.downloadSize);
        progressText = (TextView)findViewById(R.id.tvProgress);
        speedText = (TextView)findViewById(R.id.netSpeed);
        downloadProgressBar = (NumberProgressBar) findViewById(R.id.pbProgress);
        percentFormat = NumberFormat.getPercentInstance();
        percentFormat.setMinimumFractionDigits(2);
        findViewById(R.id.selectImage).setOnClickListener(this);
        findViewById(R.id.formUpload).setOnClickListener(this);
        // Same view that got the click listener just above, kept so it can be handed to
        // uploadFiles.
        uploadButton = (Button)findViewById(R.id.formUpload);
        uploadSizeText = (TextView)findViewById(R.id.upSize);
        uploadSpeedText = (TextView)findViewById(R.id.upnetSpeed);
        uploadProgressText = (TextView)findViewById(R.id.uptvProgress);
        uploadProgressBar = (NumberProgressBar) findViewById(R.id.uppbProgress);
        resultText = (TextView)findViewById(R.id.images);
        requestStoragePermission();
        findViewById(R.id.requestdown).setOnClickListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(netHelper != null) {
            netHelper.unregister();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_STORAGE_PERMISSION) {
            // An empty grantResults array counts as a denial and shows the toast.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                //恭喜你，权限申请成功
            } else {
                //你把权限禁止了，给个提示吧
                Toast.makeText(this, "\u6743\u9650\u88ab\u7981\u6b62\uff0c\u65e0\u6cd5\u4e0b\u8f7d\u6587\u4ef6\uff01", Toast.LENGTH_LONG).show();
            }
        }
    }
}
