/*
 * Sets per-item spacing for a RecyclerView grid of mGridSize columns: RecyclerView calls
 * getItemOffsets for each child, and it gives outer columns a full gap on their outside edge,
 * first-row items a top gap and every item a bottom gap. Inner edges get half the spacing or the
 * spacing reduced by a rounding margin, and mNeedLeftSpacing carries from one call to the next
 * whether the previous item was in the first column, so results depend on items being offset in
 * order.
 */
package com.teldetro.coloringbook.helper;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class CustomDividerItemDecoration extends RecyclerView.ItemDecoration{

    private int mSizeGridSpacingPx;
    private int mGridSize; // span count
    private boolean mNeedLeftSpacing = false;

    public CustomDividerItemDecoration(int mSizeGridSpacingPx, int mGridSize) {
        this.mSizeGridSpacingPx = mSizeGridSpacingPx;
        this.mGridSize = mGridSize;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Cell width after removing the (mGridSize - 1) gaps, truncated; margin is an even share
        // of the width minus that cell width. Example: width 1000, spacing 20, 3 columns gives
        // (1000 - 40) / 3 = 320 and margin 333 - 320 = 13.
        float size = parent.getWidth();
        size = size - ((float) mSizeGridSpacingPx * (mGridSize - 1));
        size = size / mGridSize;
        int rounded = (int) size;
        int margin = (parent.getWidth() / mGridSize) - rounded;

        // The >= 0 check below keeps RecyclerView.NO_POSITION (-1) out of the top-row case.
        int itemPosition = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewAdapterPosition();
        // Every cell of the first row gets top spacing.
        if (itemPosition >= 0 && itemPosition < mGridSize) {
            outRect.top = mSizeGridSpacingPx;
        }
        // First column: full gap on the outside left, margin on the right, and the flag tells the
        // next item it follows a first column.
        if (itemPosition % mGridSize == 0) {
            outRect.left = mSizeGridSpacingPx;
            outRect.right = margin;
            mNeedLeftSpacing = true;
        } else if ((itemPosition + 1) % mGridSize == 0) {
            mNeedLeftSpacing = false;
            outRect.right = mSizeGridSpacingPx;
            outRect.left = margin;
        } else if (mNeedLeftSpacing) {
            mNeedLeftSpacing = false;
            outRect.left = mSizeGridSpacingPx - margin;
            // (itemPosition + 2) % mGridSize == 0 marks the second-to-last column; with 3 columns
            // and the numbers above, position 1 gets 20 - 13 = 7 on both sides.
            if ((itemPosition + 2) % mGridSize == 0) {
                outRect.right = mSizeGridSpacingPx - margin;
            } else {
                outRect.right = mSizeGridSpacingPx / 2;
            }
        } else if ((itemPosition + 2) % mGridSize == 0) {
            mNeedLeftSpacing = false;
            outRect.left = mSizeGridSpacingPx / 2;
            outRect.right = mSizeGridSpacingPx - margin;
        } else {
            mNeedLeftSpacing = false;
            outRect.left = mSizeGridSpacingPx / 2;
            outRect.right = mSizeGridSpacingPx / 2;
        }
        // Every item gets a bottom gap, so rows after the first get their top spacing from the row
        // above.
        outRect.bottom = mSizeGridSpacingPx;
    }
}
