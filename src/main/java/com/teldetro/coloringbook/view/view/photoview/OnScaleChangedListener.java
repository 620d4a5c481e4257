/*
 * Callback receiving each reported scale factor together with its focus point coordinates.
 */
package com.teldetro.coloringbook.view.view.photoview;

public interface OnScaleChangedListener {

    void onScaleChange(float scaleFactor, float focusX, float focusY);
}
