/*
 * Colours a line-art picture by flood-filling tapped regions and by freehand strokes on a private,
 * mutable copy of the bitmap. createBitMap copies the picture and snaps near-white pixels to white
 * and near-black ones to black, so fills stop at the outlines. Each fill pushes a copy onto a
 * bounded undo stack and clears redo; undo and redo swap whole bitmap copies between the two
 * stacks and report both sizes to the listener. Strokes need copyBitmapForNewPaint to create a
 * canvas over the current bitmap, then touchStart, touchMove and touchUp record paths and draw
 * paints them.
 */
package com.teldetro.coloringbook.view.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.teldetro.coloringbook.model.FingerPath;

import java.util.ArrayList;
import java.util.Stack;

public class ColourImageView extends AppCompatImageView {

    /**
     * Minimum move in pixels, on either axis, before a touch point extends the stroke.
     */
    private static final float TOUCH_TOLERANCE = 4;
    /**
     * Seed points for the flood fill; cleared at the start of every fill.
     */
    private Stack<Point> mStacks = new Stack<>();
    /**
     * Current colour for fills and new strokes; setColor never stores pure black.
     */
    private int mColor = Color.WHITE;
    private Path mPath;
    private Paint paint;
    /**
     * Strokes recorded since the last copyBitmapForNewPaint.
     */
    private ArrayList<FingerPath> paths = new ArrayList<>();
    private Stack<Bitmap> undoStacks;
    private Stack<Bitmap> redoStacks;
    private Bitmap mBitmap;
    private Canvas mCanvas;
    /**
     * mX and mY hold the last accepted touch point, used as the curve control point.
     */
    private float mX;
    private float mY;
    private OnRedoUndoListener onRedoUndoListener;
    private boolean isImageModified;

    public ColourImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initStack();
    }

    public void createBitMap(Bitmap bitmap) {
        // copy(..., true) gives a mutable bitmap, so pixel edits leave the caller's bitmap
        // untouched.
        this.mBitmap = bitmap.copy(bitmap.getConfig(), true);
        replaceGreyPixelsWithWhite();
        initPaint();
    }

    private void initPaint() {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setColor(Color.CYAN);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setXfermode(null);
    }

    /**
     * x and y are bitmap coordinates; out-of-range values make getPixel throw, which is caught and
     * printed. A pixel already in the current colour is skipped because every filled pixel would
     * still match and the seeds would be pushed again forever; outline pixels are skipped too.
     */
    public void fillColorToSameArea(final int x, final int y) {
        try {
            final int selectedPixel = mBitmap.getPixel(x, y);
            if (selectedPixel != mColor && !isBorderColor(mBitmap.getPixel(x, y))) {
                startFillingColor(x, y);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Works one row at a time so the buffer holds one row. E.g. (120,130,110) becomes white,
     * (40,30,20) becomes black and (200,60,60) is left alone, because its channels are neither all
     * above 100 nor all below 50.
     */
    private void replaceGreyPixelsWithWhite() {
        Bitmap bmp = mBitmap;
        final int width = bmp.getWidth();
        final int height = bmp.getHeight();
        for (int i = 0; i < height; i++) {
            int[] pixels = new int[width];
            bmp.getPixels(pixels, 0, width, 0, i, width, 1);
            for (int j = 0, len = pixels.length; j < len; j++) {
                int color = pixels[j];
                if (Color.red(color) > 100 && Color.green(color) > 100 && Color.blue(color) > 100) {
                    pixels[j] = Color.WHITE;
                } else if (Color.red(color) < 50 && Color.green(color) < 50 && Color.blue(color) < 50) {
                    pixels[j] = Color.BLACK;
                }
            }
            bmp.setPixels(pixels, 0, width, 0, i, width, 1);
        }
        setImageDrawable(new BitmapDrawable(getResources(), mBitmap));
    }

    private void startFillingColor(final int x, final int y) {
        final Bitmap bmp = mBitmap;
        // The snapshot is taken before any pixel changes, and pushUndoStack also clears redo.
        pushUndoStack(bmp.copy(mBitmap.getConfig(), true));
        final int selectedPixel = bmp.getPixel(x, y);

        int width = bmp.getWidth();
        int height = bmp.getHeight();
        // Pixels are laid out row-major, so (x, y) sits at y * width + x.
        int[] pixels = new int[width * height];
        bmp.getPixels(pixels, 0, width, 0, 0, width, height);

        fillColor(pixels, selectedPixel, width, height, mColor, x, y);

        bmp.setPixels(pixels, 0, width, 0, 0, width, height);
        setImageDrawable(new BitmapDrawable(getResources(), mBitmap));
        if (onRedoUndoListener != null) {
            onRedoUndoListener.onRedoUndo(undoStacks.size(), redoStacks.size());
        }
    }

    /**
     * Black outlines made by replaceGreyPixelsWithWhite count as border, but the rgb(20,20,20)
     * that setColor uses for black is above 16, so painted areas stay refillable.
     */
    private boolean isBorderColor(int pixel) {
        return Color.red(pixel) < 16 && Color.green(pixel) < 16 && Color.blue(pixel) < 16;
    }

    // Scanline flood fill starting at (x, y)
    private void fillColor(int[] pixels, int selectedColor, int w, int h, int fillColor, int x, int y) {

        // Each popped seed fills its run left and right, then scans the rows above and below over
        // that span. E.g. seed x=10 fills 10, 9, 8 and stops at 7, giving count 3 and leftX 8;
        // fillLineRight from 11 fills 11 and 12, giving count 2 and rightX 12.
        mStacks.clear();
        Point p = new Point(x, y);
        mStacks.push(p);
        while (!mStacks.isEmpty()) {
            p = mStacks.pop();
            int lineCount = fillLineLeft(pixels, selectedColor, w, fillColor, p.x, p.y);

            int leftX = p.x - lineCount + 1;
            lineCount = fillLineRight(pixels, selectedColor, w, fillColor, p.x + 1, p.y);
            int rightX = p.x + lineCount;

            if (p.y - 1 >= 0) {
                findSeedInNewLine(pixels, selectedColor, w, p.y - 1, leftX, rightX);
            }
            if (p.y + 1 < h) {
                findSeedInNewLine(pixels, selectedColor, w, p.y + 1, leftX, rightX);
            }

        }
    }

    /**
     * Scans from rightX down to leftX and pushes one seed per run of matching pixels, at the run's
     * rightmost pixel; any non-matching pixel starts a new run.
     */
    private void findSeedInNewLine(int[] pixels, int selectedColor, int w, int y, int leftX, int rightX) {
        int lineStartIndex = y * w;
        int lineEndIndex = lineStartIndex + rightX;
        int matchPixelStartIndex = lineStartIndex + leftX;
        boolean seedFlag = false;

        for (int lineOffset = lineEndIndex; lineOffset >= matchPixelStartIndex; --lineOffset) {
            if (needFillPixel(pixels, selectedColor, lineOffset)) {
                if (!seedFlag) {
                    // lineOffset % w turns the flat index back into a column.
                    mStacks.push(new Point(lineOffset % w, y));
                    seedFlag = true;
                }
            } else {
                seedFlag = false;
            }
        }
    }

    /**
     * Fills from x leftwards, including x, stopping at column 0 or the first non-matching pixel,
     * and returns how many pixels it filled.
     */
    private int fillLineLeft(int[] pixels, int selectedColor, int w, int fillColor, int x, int y) {
        int offset = 0;
        for (int k = x; k >= 0; --k, ++offset) {
            int pixelOffset = w * y + k;
            if (needFillPixel(pixels, selectedColor, pixelOffset)) {
                pixels[pixelOffset] = fillColor;
            } else {
                return offset;
            }
        }
        return offset;
    }

    /**
     * Fills from x rightwards, stopping before width w, and returns the count; the caller starts
     * it one past the seed.
     */
    private int fillLineRight(int[] pixels, int selectedColor, int w, int fillColor, int x, int y) {
        int offset = 0;
        for (int k = x; k < w; ++k, ++offset) {
            int pixelOffset = w * y + k;
            if (needFillPixel(pixels, selectedColor, pixelOffset)) {
                pixels[pixelOffset] = fillColor;
            } else {
                return offset;
            }
        }
        return offset;
    }

    /**
     * Only exact colour matches are filled, so a pixel differing in one channel acts as a
     * boundary.
     */
    private boolean needFillPixel(int[] pixels, int selectedColor, int pixelOffset) {
        return pixels[pixelOffset] == selectedColor;
    }

    /**
     * Replaces the picture with a copy of bt, with no grey snapping and no undo snapshot.
     */
    public void setImageBT(Bitmap bt) {
        mBitmap = bt.copy(bt.getConfig(), true);
        setImageDrawable(new BitmapDrawable(getResources(), mBitmap));
        if (onRedoUndoListener != null) {
            onRedoUndoListener.onRedoUndo(undoStacks.size(), redoStacks.size());
        }
    }

    /**
     * Repaints every recorded path with its own colour and width onto mCanvas, so earlier strokes
     * are drawn again each call. Needs copyBitmapForNewPaint for the canvas and createBitMap for
     * the paint.
     */
    public void draw() {
        for (FingerPath fp : paths) {
            paint.setColor(fp.getColor());
            paint.setStrokeWidth(fp.getStrokeWidth());
            paint.setMaskFilter(null);
            mCanvas.drawPath(fp.getPath(), paint);
        }
    }

    /**
     * The path goes into the list before it has points, so draw includes the stroke while it is in
     * progress; width is fixed at 30.
     */
    public void touchStart(float x, float y) {
        mPath = new Path();
        FingerPath fp = new FingerPath(mColor, 30, mPath);
        paths.add(fp);
        mPath.reset();
        mPath.moveTo(x, y);
        mX = x;
        mY = y;
    }

    public void touchMove(float x, float y) {
        float dx = Math.abs(x - mX);
        float dy = Math.abs(y - mY);
        if (dx >= TOUCH_TOLERANCE || dy >= TOUCH_TOLERANCE) {
            // The old point is the control point and the midpoint the end, smoothing the stroke.
            // E.g. from (0,0) to (10,4), dx 10 passes the tolerance and the curve ends at (5,2).
            mPath.quadTo(mX, mY, (x + mX) / 2, (y + mY) / 2);
            mX = x;
            mY = y;
        }
    }

    public void touchUp() {
        // No snapshot is pushed here; saveBitmapInStack does that on its own.
        mPath.lineTo(mX, mY);
        setImageDrawable(new BitmapDrawable(getResources(), mBitmap));
        if (onRedoUndoListener != null) {
            onRedoUndoListener.onRedoUndo(undoStacks.size(), redoStacks.size());
        }
    }

    public void saveBitmapInStack() {
        pushUndoStack(this.mBitmap.copy(mBitmap.getConfig(), true));
    }

    public void copyBitmapForNewPaint() {
        paths = new ArrayList<>();
        // The canvas draws into the bitmap current at this call; after undo or redo replaces
        // mBitmap it must be called again.
        mCanvas = new Canvas(mBitmap);
    }

    private void pushUndoStack(final Bitmap bitmap) {
        undoStacks.push(bitmap);
        redoStacks.clear();
    }

    public void setColor(int newColor) {
        // Black becomes rgb(20,20,20) so painted areas are not treated as outlines.
        mColor = newColor == Color.BLACK ? Color.rgb(20, 20, 20) : newColor;
    }

    /**
     * On an empty stack peek throws, which is caught and gives false. The popped snapshot becomes
     * the live bitmap itself; it returns whether more undo steps remain.
     */
    public boolean undo() {
        try {
            if (undoStacks.peek() != null) {
                redoStacks.push(this.mBitmap.copy(mBitmap.getConfig(), true));
                mBitmap = undoStacks.pop();
                setImageDrawable(new BitmapDrawable(getResources(), mBitmap));
                if (onRedoUndoListener != null) {
                    onRedoUndoListener.onRedoUndo(undoStacks.size(), redoStacks.size());
                }
                return !undoStacks.empty();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Mirror of undo: the current bitmap is saved for undo and the newest redo snapshot becomes
     * live.
     */
    public boolean redo() {
        try {
            if (redoStacks.peek() != null) {
                undoStacks.push(this.mBitmap.copy(mBitmap.getConfig(), true));
                mBitmap = redoStacks.pop();
                setImageDrawable(new BitmapDrawable(getResources(), mBitmap));
                if (onRedoUndoListener != null) {
                    onRedoUndoListener.onRedoUndo(undoStacks.size(), redoStacks.size());
                }
                return !redoStacks.empty();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public OnRedoUndoListener getOnRedoUndoListener() {
        return onRedoUndoListener;
    }

    public void setOnRedoUndoListener(OnRedoUndoListener onRedoUndoListener) {
        this.onRedoUndoListener = onRedoUndoListener;
    }

    public void clearStack() {
        redoStacks.clear();
        undoStacks.clear();
        // A listener must be set before this is called.
        onRedoUndoListener.onRedoUndo(undoStacks.size(), redoStacks.size());
        mBitmap = null;
    }

    public Bitmap getmBitmap() {
        return mBitmap;
    }

    private void initStack() {
        // Both stacks get the capacity stored under "stack_max_size" in the "Cache" preferences,
        // 10 by default.
        final int stackSize = getContext().getSharedPreferences("Cache", Context.MODE_PRIVATE).getInt("stack_max_size", 10);
        undoStacks = new SizedStack<>(stackSize);
        redoStacks = new SizedStack<>(stackSize);
    }

    /**
     * Recycles every snapshot and the current bitmap; none of them may be drawn afterwards.
     */
    public void onRecycleBitmaps() {
        while (undoStacks != null && !undoStacks.empty()) {
            undoStacks.pop().recycle();
        }
        while (redoStacks != null && !redoStacks.empty()) {
            redoStacks.pop().recycle();
        }
        if (mBitmap != null) {
            mBitmap.recycle();
        }
    }

    /**
     * Receives both stack sizes after fills, undo, redo, stroke ends, setImageBT and clearStack.
     */
    public interface OnRedoUndoListener {

        void onRedoUndo(final int undoSize, final int redoSize);
    }

    public boolean isImageModified() {
        // Also true when the SizedStack's own hasImageModified reports a change, even with an
        // empty undo stack.
        return !undoStacks.empty() || ((SizedStack) undoStacks).hasImageModified();
    }
}
