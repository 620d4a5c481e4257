/*
 * Connects a pan-and-zoom attacher to a ColourImageView so that touches either paint or flood-fill
 * the bitmap. Each touch is mapped from screen to bitmap coordinates through the inverted image
 * matrix. In pen mode one finger draws strokes, and panning starts only once a second finger
 * lands. Outside pen mode, a gesture that ends without onDrag having fired fills the touched area.
 * onDrag sets the dragged flag, and onTouch reads and clears it on up or cancel before passing the
 * event to the superclass.
 */
package com.teldetro.coloringbook.view.view;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.teldetro.coloringbook.view.view.photoview.PhotoViewAttacher;

public class MyPhotoViewAttacher extends PhotoViewAttacher {

    /**
     * True only while fillColor runs, so an up event arriving during a fill skips a second fill.
     */
    private boolean running = false;
    private boolean dragged;

    public MyPhotoViewAttacher(ColourImageView imageView, Bitmap bitmap) {
        super(imageView);
        setMaximumScale(10);
        setMinimumScale(0.25F);
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        imageView.createBitMap(bitmap);
        this.setOnDoubleTapListener(null);
    }


    /**
     * Set when a second finger lands and cleared only by the next first-finger down, so the rest
     * of that gesture never draws.
     */
    private boolean isPinching;
    /**
     * Makes the undo snapshot happen once per stroke, at the first move, so a down and up without
     * movement pushes nothing.
     */
    private boolean isMoved;
    private boolean isFillColorPaintDone;
    private boolean copyBitmapInitially;
    private boolean isInitialPenBitmapSavedInStack;
    private boolean saveBitmapInStack;
    private boolean copyBitmapForNewPaint = true;
    private boolean penMode;

    /**
     * Reused for every event and holds the inverse of the current image matrix; at scale 2 with no
     * translation, a touch at (100,60) maps to bitmap pixel (50,30).
     */
    private Matrix inverse = new Matrix();

    @Override
    public boolean onTouch(View v, MotionEvent ev) {
        ColourImageView imgview = ((ColourImageView) v);
        imgview.getImageMatrix().invert(inverse);

        float[] touchpoint = new float[]{ev.getX(), ev.getY()};

        inverse.mapPoints(touchpoint);

        float x = touchpoint[0];
        float y = touchpoint[1];

        // Pen mode: one finger draws, starting its undo step at the first move; a second finger
        // turns the gesture into pinch and pan.
        if (penMode) {
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    isPinching = false;
                    isMoved = false;
                    imgview.copyBitmapForNewPaint();
                    imgview.touchStart(x, y);
                    break;
                case MotionEvent.ACTION_POINTER_DOWN:
                    isPinching = true;
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (!isPinching) {
                        if (!isMoved) {
                            imgview.saveBitmapInStack();
                            isMoved = true;
                        }
                        imgview.touchMove(x, y);
                        imgview.draw();
                        imgview.invalidate();
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    if (isMoved && !isPinching) {
                        imgview.touchUp();
                        imgview.draw();
                    }
                    break;
            }
        }

        // getAction is unmasked here, so a non-primary finger lifting never matches; only the last
        // finger up or a cancel reaches the fill logic.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A tap without dragging fills the touched area
                if (dragged || running || penMode || ev.getAction() == MotionEvent.ACTION_CANCEL) {
                    // A drag, a pen gesture or a cancelled gesture ends here without a fill, and the
                    // flag is reset so the next gesture starts clean.
                    dragged = false;
                    break;
                }
                running = true;
                fillColor((ImageView) v, ev);
                isFillColorPaintDone = true;
                running = false;
                break;
            default:
                break;
        }
        // The superclass still sees every event, including pen strokes, because panning is gated
        // in onDrag instead.
        return super.onTouch(v, ev);
    }

    @Override
    public void onDrag(float dx, float dy) {
        dragged = true;
        // In pen mode a one-finger drag is drawing, so it moves the image only after a second
        // finger has turned the gesture into a pinch.
        if (!penMode || isPinching) {
            super.onDrag(dx, dy);
        }
    }

    public void setPenMode(boolean penMode) {
        this.penMode = penMode;
    }

    @Override
    public void setZoomable(boolean zoomable) {
        // Ignores the argument and keeps zoom always enabled.
        super.setZoomable(true);
    }

    private void fillColor(ImageView imageView, MotionEvent ev) {
        if (!dragged) {
            Matrix inverseFill = new Matrix();
            imageView.getImageMatrix().invert(inverseFill);

            float[] touchPointFloat = new float[]{ev.getX(), ev.getY()};

            inverseFill.mapPoints(touchPointFloat);

            // The int cast truncates toward zero, so 12.7 becomes 12 and -0.4 becomes 0, which
            // puts a touch just left of the image on column 0.
            int touchX = (int) touchPointFloat[0];
            int touchY = (int) touchPointFloat[1];

            ((ColourImageView) imageView).fillColorToSameArea(touchX, touchY);
        }
    }
}
