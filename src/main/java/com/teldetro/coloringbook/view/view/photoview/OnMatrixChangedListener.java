/*
 * Single-method callback that receives a RectF each time a matrix change is reported.
 */
package com.teldetro.coloringbook.view.view.photoview;

import android.graphics.RectF;

public interface OnMatrixChangedListener {

    void onMatrixChanged(RectF rect);
}
