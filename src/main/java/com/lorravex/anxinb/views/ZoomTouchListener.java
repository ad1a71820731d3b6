/*
 * Turns touches on the camera preview into pinch zoom and tap-to-focus. A second finger going down
 * switches mode to pinch and records the finger spacing. Each move then changes the camera zoom by
 * one level per 10 pixels of spacing change, clamped between 0 and the smaller of the camera's
 * maximum and 40. Lifting the last finger without a pinch in that gesture focuses at the touch
 * point and starts the focus indicator, and mode is reset on each new first touch.
 */
package com.lorravex.anxinb.views;

import android.graphics.Point;
import android.hardware.Camera;
import android.view.MotionEvent;
import android.view.View;

final class ZoomTouchListener implements View.OnTouchListener {
    final SquareCameraPreview preview;
    private int mode;
    private float lastDistance;

    ZoomTouchListener(SquareCameraPreview squareCameraPreview) {
        preview = squareCameraPreview;
        mode = 0;
    }

    private float spacing(MotionEvent event) {
        // 两指间的距离
        float x = event.getX(1) - event.getX(0);
        float y = event.getY(1) - event.getY(0);
        return (float) Math.sqrt(x * x + y * y);
    }

    private int getZoom() {
        Camera.Parameters parameter = preview.camera.getParameters();
        return parameter.getZoom();

    }

    private void setZoom(int zoom) {
        Camera.Parameters parameter = preview.camera.getParameters();
        parameter.setZoom(zoom);
        preview.camera.setParameters(parameter);
    }

    private int getClampedMaxZoom() {
        Camera.Parameters parameter = preview.camera.getParameters();
        return parameter.getMaxZoom() <= 40 ? parameter.getMaxZoom() : 40;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        preview.performClick();

        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                mode = 0;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // 两指缩放开始
                mode = 1;
                lastDistance = spacing(event);
                break;
            case MotionEvent.ACTION_UP:
                // 单点对焦
                if (mode != 1 && preview.camera != null) {
                    Point focusPoint = new Point((int) event.getX(), (int) event.getY());
                    preview.focusAt(focusPoint, preview.autoFocusCallback);
                    preview.focusImageView.startFocus(focusPoint);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (mode == 1 && event.getPointerCount() >= 2) {// 两指缩放
                    float newDistance = spacing(event);// 结束距离
                    // The cast truncates toward zero, so a 25-pixel change gives 2 levels and a
                    // 9-pixel change gives none. lastDistance only moves when at least one level
                    // is applied, so small moves add up until they reach 10 pixels.
                    int gapLevel = (int) ((newDistance - lastDistance) / 10);
                    if (gapLevel >= 1 || gapLevel <= -1) {// 每10个像素级放大一级
                        int zoomLevel = gapLevel + getZoom();
                        // 放大倍数超过最大倍数
                        if (zoomLevel > getClampedMaxZoom()) {
                            zoomLevel = getClampedMaxZoom();
                        }
                        // 放大倍数小于0，最小从0开始
                        if (zoomLevel < 0) {
                            zoomLevel = 0;
                        }
                        // 设置放大倍数
                        setZoom(zoomLevel);

                        lastDistance = newDistance;// 当前双指距离记作上次双指距离
                    }
                }
                break;
        }
        return true;
    }
}
