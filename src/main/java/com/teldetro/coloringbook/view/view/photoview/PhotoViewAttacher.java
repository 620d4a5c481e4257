/*
 * Takes over an ImageView's touch and layout events and rebuilds its image matrix on every change
 * as a fit-to-view base followed by the user matrix. Pinches arrive from ScaleGestureDetector as
 * onScale, finger movement is turned by onTouch into onDrag deltas, and both edit the user matrix
 * and then call update. Layout changes and setZoomable also call update, so the picture refits
 * when the view is resized. Until a drawable is set and the view has a size, update does nothing.
 */
package com.teldetro.coloringbook.view.view.photoview;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ImageView;

/**
 * Zoom and pan for an ImageView. The picture is fitted to the view, then a user matrix on top
 * holds the pinch zoom (kept between the minimum and maximum scale) and the drags. Subclasses see
 * every move through onDrag; a gesture with more than one finger always counts as a drag.
 */
public class PhotoViewAttacher implements View.OnTouchListener, View.OnLayoutChangeListener, OnGestureListener {

    private ImageView imageView;
    private GestureDetector gestureDetector;
    private ScaleGestureDetector scaleGestureDetector;
    /**
     * Maps the drawable's intrinsic size into the view; recomputed on every update, never edited
     * by gestures.
     */
    private Matrix baseMatrix = new Matrix();
    /**
     * Holds only the user's zoom and pan. Because it is applied after the base fit, it works in
     * view pixels.
     */
    private Matrix userMatrix = new Matrix();
    /**
     * Reused product of the two matrices, handed to the ImageView.
     */
    private Matrix drawMatrix = new Matrix();
    private float minScale = 1F;
    private float maxScale = 3F;
    private boolean zoomable = true;
    /**
     * Becomes true once movement passes the touch slop or a second finger comes down; until then
     * small jitter is not passed to onDrag.
     */
    private boolean dragging;
    /**
     * Last focus point, in view pixels, that drag deltas are measured from.
     */
    private float lastX;
    private float lastY;
    private int touchSlop;

    public PhotoViewAttacher(ImageView imageView) {
        this.imageView = imageView;
        // The image matrix only takes effect with the MATRIX scale type.
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        imageView.setOnTouchListener(this);
        imageView.addOnLayoutChangeListener(this);
        touchSlop = ViewConfiguration.get(imageView.getContext()).getScaledTouchSlop();
        // This detector does nothing on its own; it exists so setOnDoubleTapListener can route
        // double taps through it.
        gestureDetector = new GestureDetector(imageView.getContext(), new GestureDetector.SimpleOnGestureListener());
        scaleGestureDetector = new ScaleGestureDetector(imageView.getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // getScaleFactor is the change since the previous scale event, so onScale applies
                // it relative to the current scale.
                PhotoViewAttacher.this.onScale(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
    }

    /**
     * The bounds apply to the user matrix's scale, so 1 means the fitted size.
     */
    public void setMinimumScale(float minimumScale) {
        minScale = minimumScale;
    }

    public void setMaximumScale(float maximumScale) {
        maxScale = maximumScale;
    }

    public void setOnDoubleTapListener(GestureDetector.OnDoubleTapListener listener) {
        gestureDetector.setOnDoubleTapListener(listener);
    }

    /**
     * Refits the picture, dropping the user's zoom and pan; turning zoom off also stops touch
     * handling.
     */
    public void setZoomable(boolean zoomable) {
        this.zoomable = zoomable;
        userMatrix.reset();
        update();
    }

    @Override
    public boolean onTouch(View v, MotionEvent ev) {
        // Returning false when zoom is off or there is no drawable leaves the touch to the view's
        // own handling.
        if (!zoomable || imageView.getDrawable() == null) {
            return false;
        }
        gestureDetector.onTouchEvent(ev);
        scaleGestureDetector.onTouchEvent(ev);

        // Focus of the fingers that stay down; a finger being lifted is left out.
        int lifted = ev.getActionMasked() == MotionEvent.ACTION_POINTER_UP ? ev.getActionIndex() : -1;
        // With fingers at x 100 and 300 the focus is 200; when the second lifts, the focus becomes
        // 100, and lastX is reset to it so the next move does not jump.
        float x = 0;
        float y = 0;
        int count = 0;
        for (int i = 0; i < ev.getPointerCount(); i++) {
            if (i != lifted) {
                x += ev.getX(i);
                y += ev.getY(i);
                count++;
            }
        }
        // count is at least one, because ACTION_POINTER_UP only comes with two or more pointers.
        x /= count;
        y /= count;

        switch (ev.getActionMasked()) {
            // A fresh single-finger gesture must pass the slop again before it pans.
            case MotionEvent.ACTION_DOWN:
                dragging = false;
                lastX = x;
                lastY = y;
                break;
            // A second finger starts dragging at once, so a pinch also pans with its focus.
            case MotionEvent.ACTION_POINTER_DOWN:
                dragging = true;
                lastX = x;
                lastY = y;
                break;
            case MotionEvent.ACTION_POINTER_UP:
                lastX = x;
                lastY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = x - lastX;
                float dy = y - lastY;
                if (!dragging) {
                    // With a slop of 8 px, a move of (6, 6) is about 8.5 and starts the drag,
                    // while (5, 5) is about 7.1 and does not. The last point is not updated before
                    // that, so the distance keeps growing from the touch-down point.
                    dragging = Math.hypot(dx, dy) >= touchSlop;
                }
                if (dragging) {
                    // The first drag delta includes all the movement made while still under the
                    // slop.
                    onDrag(dx, dy);
                    lastX = x;
                    lastY = y;
                }
                break;
            default:
                break;
        }
        // Always consuming the event keeps the rest of the gesture coming to this listener.
        return true;
    }

    @Override
    public void onDrag(float dx, float dy) {
        // A 10 px finger move shifts the picture by 10 px at any zoom.
        userMatrix.postTranslate(dx, dy);
        update();
    }

    @Override
    public void onFling(float startX, float startY, float velocityX, float velocityY) {
    }

    @Override
    public void onScale(float scaleFactor, float focusX, float focusY) {
        float scale = getScale();
        // At scale 2.8 with a maximum of 3 and a pinch factor of 1.2, the target 3.36 is cut to 3,
        // so the applied factor is 3 / 2.8, about 1.07.
        float factor = Math.max(minScale, Math.min(maxScale, scale * scaleFactor)) / scale;
        userMatrix.postScale(factor, factor, focusX, focusY);
        update();
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        update();
    }

    /**
     * Reads the X scale only; the user matrix only gets uniform postScale and postTranslate, so X
     * and Y scale stay equal.
     */
    private float getScale() {
        float[] values = new float[9];
        userMatrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    /**
     * Fits the drawable into the view, then applies the user matrix on top.
     */
    private void update() {
        Drawable drawable = imageView.getDrawable();
        // Width and height are 0 before the first layout; onLayoutChange calls update again once
        // the size is known.
        if (drawable == null || imageView.getWidth() == 0 || imageView.getHeight() == 0) {
            return;
        }
        // CENTER keeps the aspect ratio and centres the picture; a 1000x500 drawable in a 400x400
        // view is scaled by 0.4 to 400x200 and shifted down 100 px.
        baseMatrix.setRectToRect(new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()),
                new RectF(0, 0, imageView.getWidth(), imageView.getHeight()), Matrix.ScaleToFit.CENTER);
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(userMatrix);
        imageView.setImageMatrix(drawMatrix);
    }
}
