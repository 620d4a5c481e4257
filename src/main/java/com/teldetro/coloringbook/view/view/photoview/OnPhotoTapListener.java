/*
 * Callback receiving the tapped ImageView and the x, y coordinates of a tap on the photo.
 */
package com.teldetro.coloringbook.view.view.photoview;

import android.widget.ImageView;

public interface OnPhotoTapListener {

    void onPhotoTap(ImageView view, float x, float y);
}
