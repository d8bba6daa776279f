/*
 * Takes a single photo with the device camera and hands its file path back to the screen that
 * opened it. The preview surface is added in onCreate; the camera is opened in onResume and
 * released in onPause. startPreview runs only once both the camera and the surface holder exist,
 * so it works whichever of onResume and surfaceCreated comes first. On the shutter, the JPEG
 * callback writes the bytes to the image directory, posts an AlbumPhotoSelectEvent with the
 * caller's key and the one path, and finishes. If saving fails, a toast is shown and the preview
 * restarts.
 */
package com.lorrorex.courser.errorbook.view;

import android.hardware.Camera;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import com.lorrorex.base.ui.BaseActivity;
import com.lorrorex.base.util.FilePathManager;
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.courser.binding.CameraActivityViewBinding;
import com.lorrorex.courser.eventbus.cafe.AlbumPhotoSelectEvent;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Collections;

/**
 * Takes a photo of an exercise for the error book: a camera preview with a shutter button. The
 * photo is saved as a JPEG and handed to the screen that opened this one as an
 * AlbumPhotoSelectEvent with that screen's event key.
 */
public class CameraActivity extends BaseActivity implements SurfaceHolder.Callback {

    /**
     * The opener passes its key here; it is sent back unchanged in the posted event so the opener
     * can recognise its own result.
     */
    public static final String EXTRA_EVENT_KEY = "extra_event_key";

    private CameraActivityViewBinding binding;
    private String eventKey;
    private Camera camera;
    private SurfaceHolder holder;
    /**
     * True from a shutter press until the picture callback or a release, so repeated taps do not
     * call takePicture twice.
     */
    private boolean taking;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = CameraActivityViewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        eventKey = getIntent().getStringExtra(EXTRA_EVENT_KEY);

        // Created in code; its holder callbacks set the holder and start or stop the preview.
        SurfaceView preview = new SurfaceView(this);
        preview.getHolder().addCallback(this);
        binding.rlCameraContainer.addView(preview, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.ivTakePicture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                takePicture();
            }
        });
        binding.rlPortrait.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.rlPortrait.setVisibility(View.GONE);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The camera is opened on every resume and released on every pause, so it is not held
        // while this screen is in the background.
        openCamera();
    }

    @Override
    protected void onPause() {
        releaseCamera();
        super.onPause();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Both surfaceCreated and surfaceChanged restart the preview on the current holder;
        // startPreview does nothing until the camera is also open.
        this.holder = holder;
        startPreview();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        this.holder = holder;
        startPreview();
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // The holder is cleared so startPreview cannot use a destroyed surface; the camera itself
        // stays open until onPause.
        this.holder = null;
        if (camera != null) {
            camera.stopPreview();
        }
    }

    private void openCamera() {
        if (camera != null) {
            return;
        }
        try {
            // Camera.open returns null when there is no back-facing camera and throws when the
            // camera cannot be opened; both cases end in the same toast.
            camera = Camera.open();
        } catch (RuntimeException e) {
            camera = null;
        }
        if (camera == null) {
            ToastManager.getInstance().showToastCenter("无法打开相机");
            return;
        }
        startPreview();
    }

    private void startPreview() {
        if (camera == null || holder == null) {
            return;
        }
        try {
            camera.setPreviewDisplay(holder);
            camera.startPreview();
        } catch (IOException | RuntimeException e) {
            ToastManager.getInstance().showToastCenter("无法打开相机");
        }
    }

    private void releaseCamera() {
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
        // Cleared here as well, so a shot interrupted by a pause does not block the shutter after
        // the next resume.
        taking = false;
    }

    private void takePicture() {
        if (camera == null || taking) {
            return;
        }
        taking = true;
        // Only the JPEG callback is given. Taking a picture stops the preview, which is why the
        // failure path calls startPreview again.
        camera.takePicture(null, null, new Camera.PictureCallback() {
            @Override
            public void onPictureTaken(byte[] data, Camera cam) {
                taking = false;
                File file = savePicture(data);
                if (file == null) {
                    ToastManager.getInstance().showToastCenter("保存照片失败");
                    startPreview();
                    return;
                }
                EventBus.getDefault().post(AlbumPhotoSelectEvent.build(eventKey,
                        Collections.singletonList(file.getAbsolutePath())));
                finish();
            }
        });
    }

    private File savePicture(byte[] data) {
        if (data == null || data.length == 0) {
            return null;
        }
        File dir = new File(FilePathManager.getImagePath());
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        // The file is named after the current time in milliseconds; a write error returns null,
        // the same as empty data or a directory that cannot be made.
        File file = new File(dir, System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(data);
            return file;
        } catch (IOException e) {
            return null;
        }
    }
}
