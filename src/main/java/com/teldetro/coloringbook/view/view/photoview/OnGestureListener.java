/*
 * Package-private callbacks for drags by delta, flings with start point and velocity, and scaling
 * around a focus point.
 */
package com.teldetro.coloringbook.view.view.photoview;

interface OnGestureListener {

    void onDrag(float dx, float dy);

    void onFling(float startX, float startY, float velocityX, float velocityY);

    void onScale(float scaleFactor, float focusX, float focusY);
}
