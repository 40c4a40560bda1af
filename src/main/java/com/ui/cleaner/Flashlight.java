/*
 * Switches the camera flash on and off as a torch. torchOn records the last requested state, so
 * turnOn and turnOff return early when nothing would change. From Android M it calls
 * CameraManager.setTorchMode on camera id "0". Below M it opens the legacy Camera, sets torch
 * flash mode and starts a preview, and turnOff stops and releases that camera.
 */
package com.ui.cleaner;

import android.content.Context;
import android.content.pm.FeatureInfo;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.hardware.camera2.CameraManager;
import android.os.Build;

public class Flashlight {
    public Context context;
    public Camera camera = null;
    public boolean torchOn = false;
    public CameraManager cameraManager;

    public Flashlight(Context context) {
        // The manager is fetched from Lollipop on, and it is used only in the M-and-later
        // branches, which fall inside that range.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cameraManager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        }
        this.context = context;
    }

    public void turnOff() {
        if (!torchOn)
            return;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                cameraManager.setTorchMode("0", false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            if (camera != null) {
                camera.stopPreview();
                camera.release();
                camera = null;
            }
        }
        torchOn = false;
    }

    public void toggle() {
        if (torchOn) {
            turnOff();
        } else {
            turnOn();
        }
    }

    public void turnOn() {
        if (torchOn)
            return;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                cameraManager.setTorchMode("0", true);
            } catch (Exception e) {
                e.printStackTrace();
                // The torch stayed off, so the next toggle tries again.
                return;
            }
        } else {
            PackageManager pm = context.getPackageManager();
            FeatureInfo[] features = pm.getSystemAvailableFeatures();
            // The camera is opened only if the system lists the flash feature, and it is reused if
            // already open.
            for (FeatureInfo f : features) {
                // 判断设备是否支持闪光灯
                if (PackageManager.FEATURE_CAMERA_FLASH.equals(f.name)) {
                    if (null == camera) {
                        //noinspection deprecation
                        camera = Camera.open();
                    }
                    Camera.Parameters parameters = camera.getParameters();
                    parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);//开启
                    camera.setParameters(parameters);
                    camera.startPreview();
                }
            }
        }
        torchOn = true;
    }
}
