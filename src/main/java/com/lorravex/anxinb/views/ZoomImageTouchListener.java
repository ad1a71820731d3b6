/*
 * Pans and pinch-zooms an ImageView by editing its image matrix. onTouch picks a mode per event:
 * one finger drags, a second finger pinches, and release settles the image and reports the gesture
 * end. Each change copies the current matrix into one reused work matrix, adjusts it and sets it
 * back. The view's base scale and base matrix mark the unzoomed state, and the view's movement
 * listener hears when a gesture starts and when this listener gives it up.
 */
package com.lorravex.anxinb.views;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

public class ZoomImageTouchListener implements View.OnTouchListener {
    final ZoomImageView view;
    float maxScale;
    /**
     * Used only as the factor a double tap applies to the base matrix, not as a lower bound during
     * pinch.
     */
    float minScale;
    // 0 = idle, 1 = drag, 2 = pinch zoom, 3 = touch handling locked (CENTER scale type)
    private int touchMode;
    /**
     * Spacing at the previous pinch step; each move scales by the new spacing over this one.
     */
    private float lastPinchDistance;
    /**
     * True from ACTION_DOWN until the first allowed horizontal move; while true, pushing mostly
     * sideways against a blocked edge reports the gesture end.
     */
    boolean dragStarted;
    private Matrix workMatrix;
    private PointF lastTouchPoint;
    /**
     * Set at ACTION_DOWN from where the image edges lie, and both lifted once any horizontal move
     * is allowed.
     */
    boolean canMoveLeft;
    boolean canMoveRight;

    public ZoomImageTouchListener(ZoomImageView view) {
        this.view = view;
        this.maxScale = 6.0F;
        this.minScale = 2.0F;
        this.touchMode = 0;
        this.workMatrix = new Matrix();
        this.dragStarted = false;
        this.lastTouchPoint = new PointF();
    }

    /**
     * Keeps the y translation (value 5) within -(scaled height - view height)..0 so no gap opens
     * at top or bottom; an image shorter than the view is not moved. Example: height 500 at scale
     * 2 in an 800 view allows -200..0, so at -150 a dy of -100 becomes -50.
     */
    private float clampTranslateY(float[] matrixValues, float dy) {
        float viewHeight = (float)this.view.getHeight();
        if(this.view.baseHeight * matrixValues[4] < viewHeight) {
            dy = 0.0F;
        } else if(matrixValues[5] + dy > 0.0F) {
            dy = -matrixValues[5];
        } else if(matrixValues[5] + dy < -(this.view.baseHeight * matrixValues[4] - viewHeight)) {
            dy = -(this.view.baseHeight * matrixValues[4] - viewHeight) - matrixValues[5];
        }

        return dy;
    }

    /**
     * Like clampTranslateY, but a blocked side zeroes dx, and a mainly sideways push (|dx| times
     * 0.4 above the already clamped |dy|) while the drag has just started reports the gesture end.
     * Example: dx -30 with dy 10 at a blocked left gives 12 > 10, so it notifies.
     */
    private float clampTranslateX(float[] matrixValues, float dx, float dy) {
        float viewWidth = (float)this.view.getWidth();
        if(!this.canMoveLeft && dx < 0.0F) {
            if(Math.abs(dx) * 0.4F > Math.abs(dy) && this.dragStarted) {
                this.notifyGestureEnd();
            }

            dx = 0.0F;
        } else if(!this.canMoveRight && dx > 0.0F) {
            if(Math.abs(dx) * 0.4F > Math.abs(dy) && this.dragStarted) {
                this.notifyGestureEnd();
            }

            dx = 0.0F;
        } else {
            this.canMoveLeft = true;
            this.canMoveRight = true;
            if(this.dragStarted) {
                this.dragStarted = false;
            }

            if(this.view.baseWidth * matrixValues[0] < viewWidth) {
                dx = 0.0F;
            } else if(matrixValues[2] + dx > 0.0F) {
                dx = -matrixValues[2];
            } else if(matrixValues[2] + dx < -(this.view.baseWidth * matrixValues[0] - viewWidth)) {
                dx = -(this.view.baseWidth * matrixValues[0] - viewWidth) - matrixValues[2];
            }
        }

        return dx;
    }

    /**
     * Zooming in, or out below the base scale, scales about the view centre. Other zoom-outs keep
     * y at the centre but pin x to 0 if the stretch from the image's left edge to the centre would
     * shrink under half the view, or to the view width (checked last, so it wins) if the right
     * edge would fall inside; scaling about an edge keeps that edge still.
     */
    private PointF computeFocusPoint(float scaleFactor, float[] matrixValues) {
        PointF focusPoint;
        if(matrixValues[0] * scaleFactor < this.view.scale || scaleFactor >= 1.0F) {
            focusPoint = new PointF((float)(this.view.getWidth() / 2), (float)(this.view.getHeight() / 2));
        } else {
            float screenEdge = (float)(this.view.getWidth() / 2);
            float subtractedValue = (float)(this.view.getHeight() / 2);
            if(((float)(this.view.getWidth() / 2) - matrixValues[2]) * scaleFactor < (float)(this.view.getWidth() / 2)) {
                screenEdge = 0.0F;
            }

            if((this.view.baseWidth * matrixValues[0] + matrixValues[2]) * scaleFactor < (float)this.view.getWidth()) {
                screenEdge = (float)this.view.getWidth();
            }

            focusPoint = new PointF(screenEdge, subtractedValue);
        }

        return focusPoint;
    }

    /**
     * Only the top is capped: at x scale 5 a factor 1.5 would reach 7.5, so it becomes 6 / 5 =
     * 1.2. Going below base is undone on release by settleImage.
     */
    private float clampScale(float scaleFactor, float[] matrixValues) {
        return matrixValues[0] * scaleFactor > this.maxScale?this.maxScale / matrixValues[0]:scaleFactor;
    }

    private void notifyGestureStart() {
        if(this.view.movingListener != null) {
            this.view.movingListener.onGestureStart();
        }

    }

    private void handlePinchZoom(MotionEvent event) {
        if(event.getPointerCount() >= 2) {
            float currentDistance = this.pointerSpacing(event);
            // Spacings of 10 pixels or less are skipped. Example: spacing 200 then 220 scales by
            // 1.1.
            if(currentDistance > 10.0F) {
                float scaleFactor = currentDistance / this.lastPinchDistance;
                this.lastPinchDistance = currentDistance;
                this.workMatrix.set(this.view.getImageMatrix());
                float[] matrixValues = new float[9];
                this.workMatrix.getValues(matrixValues);
                scaleFactor = this.clampScale(scaleFactor, matrixValues);
                PointF focusPoint = this.computeFocusPoint(scaleFactor, matrixValues);
                this.workMatrix.postScale(scaleFactor, scaleFactor, focusPoint.x, focusPoint.y);
                this.view.setImageMatrix(this.workMatrix);
            }

        }
    }

    private float pointerSpacing(MotionEvent event) {
        float x = event.getX(1) - event.getX(0);
        float y = event.getY(1) - event.getY(0);
        return (float)Math.sqrt((double)(x * x + y * y));
    }

    private void notifyGestureEnd() {
        if(this.view.movingListener != null) {
            this.view.movingListener.onGestureEnd();
        }

    }

    /**
     * The image cannot go right when its left edge (x translation) is at or past the view's left,
     * nor left when its right edge, base width times x scale plus translation, is at or inside the
     * view's right.
     */
    private void initTouchBounds() {
        this.canMoveLeft = true;
        this.canMoveRight = true;
        this.dragStarted = true;
        float[] matrixValues = new float[9];
        this.view.getImageMatrix().getValues(matrixValues);
        if(matrixValues[2] >= 0.0F) {
            this.canMoveRight = false;
        }

        if(this.view.baseWidth * matrixValues[0] + matrixValues[2] <= (float)this.view.getWidth()) {
            this.canMoveLeft = false;
        }

    }

    /**
     * Exact comparison, so any pinch step off the base scale counts as zoomed.
     */
    private boolean isZoomed() {
        float[] matrixValues = new float[9];
        this.view.getImageMatrix().getValues(matrixValues);
        return matrixValues[0] != this.view.scale;
    }

    /**
     * Below base scale the base matrix is restored outright; otherwise an image shorter than the
     * view is centred vertically. Example: 600 high in an 800 view gets y translation 100.
     */
    private void settleImage() {
        if(this.isBelowMinScale()) {
            this.workMatrix.set(this.view.imageMatrix);
            this.view.setImageMatrix(this.workMatrix);
        } else {
            float[] matrixValues = new float[9];
            this.view.getImageMatrix().getValues(matrixValues);
            float scaledHeight = this.view.baseHeight * matrixValues[4];
            if(scaledHeight < (float)this.view.getHeight()) {
                float centerYOffset = ((float)this.view.getHeight() - scaledHeight) / 2.0F;
                if(centerYOffset != matrixValues[5]) {
                    this.workMatrix.set(this.view.getImageMatrix());
                    this.workMatrix.postTranslate(0.0F, centerYOffset - matrixValues[5]);
                    this.view.setImageMatrix(this.workMatrix);
                }
            }
        }

    }

    private boolean isBelowMinScale() {
        float[] matrixValues = new float[9];
        this.view.getImageMatrix().getValues(matrixValues);
        return matrixValues[0] < this.view.scale;
    }

    /**
     * MATRIX is what lets setImageMatrix take effect; with CENTER the mode becomes 3 just after
     * ACTION_DOWN set it to 1, so moves only report the gesture end and second fingers are
     * ignored.
     */
    private void prepareScaleType() {
        if(this.view.getScaleType() != ImageView.ScaleType.CENTER) {
            this.view.setScaleType(ImageView.ScaleType.MATRIX);
        } else {
            this.touchMode = 3;
        }

    }

    /**
     * Starts from the base matrix, not the current one: when zoomed, scale 1 returns to base;
     * otherwise the base is scaled by minScale about the view centre.
     */
    public void resetZoom() {
        float targetScale;
        if(this.isZoomed()) {
            targetScale = 1.0F;
        } else {
            targetScale = this.minScale;
        }

        this.workMatrix.set(this.view.imageMatrix);
        this.workMatrix.postScale(targetScale, targetScale, (float)(this.view.getWidth() / 2), (float)(this.view.getHeight() / 2));
        this.view.setImageMatrix(this.workMatrix);
    }

    /**
     * Unzoomed images are not dragged; the gesture end is reported instead. Moves of 10 pixels or
     * less neither pan nor update the last point, so small steps add up until one passes. y is
     * clamped before x.
     */
    public void handleDrag(MotionEvent event) {
        if(this.isZoomed()) {
            float dx = event.getX() - this.lastTouchPoint.x;
            float dy = event.getY() - this.lastTouchPoint.y;
            if(Math.sqrt((double)(dx * dx + dy * dy)) > 10.0D) {
                this.lastTouchPoint.set(event.getX(), event.getY());
                this.workMatrix.set(this.view.getImageMatrix());
                float[] matrixValues = new float[9];
                this.workMatrix.getValues(matrixValues);
                dy = this.clampTranslateY(matrixValues, dy);
                dx = this.clampTranslateX(matrixValues, dx, dy);
                this.workMatrix.postTranslate(dx, dy);
                this.view.setImageMatrix(this.workMatrix);
            }
        } else {
            this.notifyGestureEnd();
        }

    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch(event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                this.touchMode = 1;
                this.lastTouchPoint.set(event.getX(), event.getY());
                this.prepareScaleType();
                this.notifyGestureStart();
                this.initTouchBounds();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                this.settleImage();
                this.notifyGestureEnd();
                break;
            case MotionEvent.ACTION_MOVE:
                if(this.touchMode == 2) {
                    this.handlePinchZoom(event);
                } else if(this.touchMode == 1) {
                    this.handleDrag(event);
                } else {
                    this.notifyGestureEnd();
                }
                break;
            default:
                break;
            // In mode 3 the event is consumed here without reaching the gesture detector.
            case MotionEvent.ACTION_POINTER_DOWN:
                if(this.touchMode != 3) {
                    this.touchMode = 2;
                    this.lastPinchDistance = this.pointerSpacing(event);
                    break;
                }

                return true;
        }

        // Every other event, handled above or not, also goes to the view's gesture detector for
        // taps and double taps.
        return this.view.gestureDetector.onTouchEvent(event);
    }
}
