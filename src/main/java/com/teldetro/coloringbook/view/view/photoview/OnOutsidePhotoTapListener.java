/*
 * Callback receiving the ImageView when a tap is reported as falling outside the photo.
 */
package com.teldetro.coloringbook.view.view.photoview;

import android.widget.ImageView;

public interface OnOutsidePhotoTapListener {

    void onOutsidePhotoTap(ImageView imageView);
}
