/*
 * Turns a line-art bitmap into a colourable picture and applies taps, finger strokes, undo and
 * redo to it. createBitMap copies the image, sorts pixels by alpha into outline, bubble and open
 * pixels, gives every closed area a numeric label in regionsData and writes those labels back as
 * the picture's pixels. A tap goes through fillColorToSameArea to startFillingColor, which saves
 * an undo copy and recolours the pixels sharing the tapped label and value. touchStart, touchMove
 * and touchUp build strokes into paths, and draw renders them onto mCanvas, which
 * copyBitmapForNewPaint must create first; saveBitmapInStack records the undo copy for a stroke.
 * Undo and redo swap whole bitmap copies between two stacks and report the stack sizes to the
 * listener.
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
import java.util.Iterator;
import java.util.List;
import java.util.Stack;

public class ColourImageViewNew extends AppCompatImageView {

    /**
     * Working image shown by the view; undo, redo and setImageBT replace it, so mCanvas keeps
     * pointing at the old bitmap until copyBitmapForNewPaint runs again.
     */
    private Bitmap mBitmap;
    /**
     * Canvas over mBitmap used by draw; only copyBitmapForNewPaint creates it.
     */
    private Canvas mCanvas;
    /**
     * Seed points pushed by findSeedInNewLine.
     */
    private Stack<Point> mStacks;
    private int mColor = Color.WHITE;
    private Paint paint;
    int[] pointer;
    int[] regionsPointer;
    /**
     * Per-pixel region label indexed by y * width + x: Color.BLACK for outline and 1 upward for
     * areas; built in replaceGreyPixelsWithWhite and read by fillColor.
     */
    int[] regionsData;
    /**
     * Strokes since the last copyBitmapForNewPaint; draw replays all of them.
     */
    private ArrayList<FingerPath> paths = new ArrayList<>();
    private float mX, mY;
    /**
     * Minimum movement in pixels on either axis before touchMove extends the path.
     */
    private static final float TOUCH_TOLERANCE = 4;
    private Path mPath;

    /**
     * The undo stack holds copies taken before each fill, stroke or redo; the redo stack holds
     * copies taken before each undo.
     */
    private Stack<Bitmap> undoStacks;
    private Stack<Bitmap> redoStacks;


    private boolean isImageModified;

    private OnRedoUndoListener onRedoUndoListener;

    /**
     * The stacks are built here because initStack reads the context's preferences; every undo and
     * redo method assumes they exist.
     */
    public ColourImageViewNew(Context context, AttributeSet attrs) {
        super(context, attrs);
        mStacks = new Stack<>();
        initStack();
    }


    /**
     * Must run before fills or strokes, since it builds regionsData and the paint. The copy is
     * mutable, which the later setPixels call requires.
     */
    public void createBitMap(Bitmap bitmap) {
        mBitmap = bitmap.copy(bitmap.getConfig(), true);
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
     * Skips the fill when the pixel already has the chosen colour or is outline black. Coordinates
     * outside the bitmap or a null bitmap throw, and the exception is only logged.
     */
    public void fillColorToSameArea(int x, int y) {
        try {
            if (mBitmap.getPixel(x, y) != mColor && !isBorderColor(mBitmap.getPixel(x, y)))
                startFillingColor(x, y);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Replaces every pixel of mBitmap with its region label, so the shown picture holds labels
     * rather than source colours until fills recolour it. It works in three passes: classify by
     * alpha, label open areas, then attach bubble pixels to a nearby area.
     */
    private void replaceGreyPixelsWithWhite() {
        int imageWidth = mBitmap.getWidth();
        int imageHeight = mBitmap.getHeight();
        int size = imageWidth * imageHeight;
        int bubbleColor = 0;
        int borderColor = Color.BLACK;

        int[] constantPixels = new int[size];
        mBitmap.getPixels(constantPixels, 0, imageWidth, 0, 0, imageWidth, imageHeight);
        regionsData= new int[size];
        regionsPointer = regionsData;
        pointer = constantPixels;
        for (int i = 0; i < size; i++) {
            int pixel = pointer[i];
            // Fully opaque pixels become outline (borderColor). Alpha 181 to 254 becomes bubble
            // (0). Anything fainter is marked unlabelled (-1) for the flood fill below.
            if (Color.alpha(pixel) == 255) {
                regionsPointer[i] = borderColor;
                pointer[i] = borderColor;

            } else if (Color.alpha(pixel) > 180) {
                regionsPointer[i] = bubbleColor;
                pointer[i] = -1;
            } else {
                regionsPointer[i] = -1;
                pointer[i] = -1;
            }


        }
        // Label each unlabelled area with its own region number using a scanline flood fill
        int region = 0;
        // Any pixel still at -1 starts a new region number; labels run 1, 2, 3 in scan order, and
        // pixels reached by an earlier fill are skipped.
        for (int i = 0; i < size; i++) {
            if (regionsPointer[i] == -1) {
                int x = i % imageWidth;
                int y = i / imageWidth;
                Stack<Point> pointStack = new Stack<>();
                pointStack.push(new Point(x, y));
                region++;

                while (!pointStack.isEmpty()) {
                    Point point = pointStack.pop();
                    x = point.x;
                    y = point.y;
                    int index = y * imageWidth + x;
                    int north = regionsData[index];
                    // Walks up the column to the first outline or bubble pixel or past the top
                    // edge, then steps back one row so the downward scan starts at the top of this
                    // vertical run.
                    while (y >= 0 && north != borderColor && north != bubbleColor) {
                        y--;
                        if (y >= 0) index = y * imageWidth + x;
                        north = regionsData[index];
                    }
                    y++;
                    index = y * imageWidth + x;
                    int current = regionsData[index];
                    boolean westSpan = false;
                    boolean eastSpan = false;
                    // Labels the run downward while pixels are unlabelled. westSpan and eastSpan
                    // push one seed per stretch of open pixels in the neighbouring columns and
                    // reset at each outline or bubble pixel; for example a west column reading
                    // open, open, black, open gets two seeds.
                    while (y < imageHeight && current == -1) {
                        // process current node
                        regionsData[index] = region;

                        // check west node
                        if (x > 0) {
                            index = y * imageWidth + x - 1;
                            current = regionsData[index];
                            if (!westSpan && x > 0 && current != borderColor && current != bubbleColor) {
                                pointStack.push(new Point(x - 1, y));
                                westSpan = true;
                            } else if (westSpan && x > 0 && (current == borderColor || current == bubbleColor)) {
                                westSpan = false;
                            }
                        }

                        // check east node
                        if (x < imageWidth - 1) {
                            index = y * imageWidth + x + 1;
                            current = regionsData[index];
                            if (!eastSpan && current != borderColor && current != bubbleColor) {
                                pointStack.push(new Point(x + 1, y));
                                eastSpan = true;
                            } else if (eastSpan && (current == borderColor || current == bubbleColor)) {
                                eastSpan = false;
                            }
                        }
                        y++;
                        // The bound check stops the last row from reading past the array; the loop
                        // condition then ends the run.
                        if (y < imageHeight) {
                            index = y * imageWidth + x;
                            current = regionsData[index];
                        }
                    }
                }
            }
        }

        // Each bubble pixel takes the label of the first labelled region found within three pixels;
        // with none there it takes the last outline or bubble value seen
        List<Integer> bubbleIndices = new ArrayList<>();
        // Labels are written only after the scan, so a bubble pixel labelled in this pass never
        // serves as a neighbour for a later one and labels cannot creep beyond three pixels into a
        // bubble.
        List<Integer> bubbleLabels = new ArrayList<>();

        for (int i = 0; i < size; i++) {
            int neighbor = regionsData[i];
            if (neighbor == 0) {
                int x = i % imageWidth;
                int y = i / imageWidth;
                // Searches square rings of radius 1 to 3, first the left and right columns from y
                // - w to y + w, then the top and bottom rows between them, stopping at the first
                // value that is neither outline nor bubble. Example: radius 1 around (5, 5) checks
                // x 4 and 6 for y 4 to 6, then y 4 and 6 at x 5.
                nextpixel:
                for (int w = 1; w <= 3; w++) {
                    int north = y - w;
                    int south = y + w;
                    for (int s = north; s < south + 1; s++) {
                        if (x - w >= 0 && s < imageHeight && s >= 0) {
                            neighbor = regionsData[s * imageWidth + x - w];
                            if (neighbor != borderColor && neighbor != bubbleColor) {
                                break nextpixel;
                            }
                        }
                        if (x + w < imageWidth && s < imageHeight && s >= 0) {
                            neighbor = regionsData[s * imageWidth + x + w];
                            if (neighbor != borderColor && neighbor != bubbleColor) {
                                break nextpixel;
                            }
                        }
                    }
                    for (int r = x - w + 1; r < x + w; r++) {
                        if (north >= 0 && r < imageWidth && r >= 0) {
                            neighbor = regionsData[north * imageWidth + r];
                            if (neighbor != borderColor && neighbor != bubbleColor) {
                                break nextpixel;
                            }
                        }
                        if (south < imageHeight && r < imageWidth && r >= 0) {
                            neighbor = regionsData[south * imageWidth + r];
                            if (neighbor != borderColor && neighbor != bubbleColor) {
                                break nextpixel;
                            }
                        }
                    }
                }
                bubbleIndices.add(i);
                bubbleLabels.add(neighbor);
            }
        }

        for (int i = 0; i < bubbleIndices.size(); i++) {
            regionsData[bubbleIndices.get(i)] = bubbleLabels.get(i);
        }


        mBitmap.setPixels(regionsData, 0, imageWidth, 0, 0, imageWidth, imageHeight);
        setImageDrawable(new BitmapDrawable(getResources(), mBitmap));
    }

    private void startFillingColor(final int x, final int y) {
        Bitmap src = mBitmap;
        // The undo copy is taken before any change, so undo returns the picture as it was before
        // this fill.
        pushUndoStack(src.copy(src.getConfig(), true));
        // The tapped pixel's current value, either a region label or an earlier fill colour.
        final int targetColor = src.getPixel(x, y); //target pixel color
        int width = src.getWidth();
        int height = src.getHeight();
        int[] pixels = new int[width * height];

        src.getPixels(pixels, 0, width, 0, 0, width, height);
        fillColor(pixels, targetColor, width, height, mColor, x, y);
        // The fill result lives in pixels, read from the picture as it is now, so an undone fill
        // stays undone and pen strokes stay.
        src.setPixels(pixels, 0, width, 0, 0, width, height);
        setImageDrawable(new BitmapDrawable(getResources(), src));
        if (onRedoUndoListener != null) {
            onRedoUndoListener.onRedoUndo(undoStacks.size(), redoStacks.size());
        }
    }

    /**
     * Each closed area keeps its own label in regionsData, so matching by label recolours the whole
     * area in one pass without tracing its edges.
     */
    private void fillColor(int[] pixels, int targetColor, int width, int height, int newColor, int x, int y) {
        // recolour every pixel of the tapped area that still has the target value
        int region = regionsData[y * width + x];
        // Example: tapping a pixel labelled 3 whose value is 3 recolours every region-3 pixel
        // still worth 3, while region-3 pixels already painted another colour keep it.
        for (int i = 0; i < width * height; i++) {
            if (regionsData[i] == region && pixels[i] == targetColor)
                pixels[i] = newColor;
        }
    }

    /**
     * Scans row y from x + limitLength - 1 back to x and pushes one seed onto mStacks per run of
     * target-coloured pixels, at the run's rightmost pixel because the scan goes leftward.
     */
    private void findSeedInNewLine(int[] pixels, int targetColor, int width, int y, int x, int limitLength) {
        boolean isFilled = false;
        int lineStartIndex = width * y;
        for (int i = lineStartIndex + limitLength - 1, limitIndex = lineStartIndex + x; i >= limitIndex; i--) {
            if (needFillPixel(pixels, targetColor, i)) {
                if (!isFilled) {
                    int newX = i % width;
                    mStacks.push(new Point(newX, y));
                    isFilled = true;
                }
            } else {
                isFilled = false;
            }
        }
    }

    /**
     * Recolours leftward from x, including x, until a pixel differs from targetColor or the row
     * starts, and returns how many pixels changed.
     */
    private int fillLineLeft(int[] pixels, int targetColor, int width, int newColor, int x, int y) {
        int count = 0;
        for (int i = x; i >= 0 && needFillPixel(pixels, targetColor, i + y * width); i--) {
            pixels[i + y * width] = newColor;
            count++;
        }
        return count;
    }

    /**
     * Same as fillLineLeft but rightward to the row end.
     */
    private int fillLineRight(int[] pixels, int targetColor, int width, int newColor, int x, int y) {
        int count = 0;
        for (int i = x; i < width && needFillPixel(pixels, targetColor, i + y * width); i++) {
            pixels[i + y * width] = newColor;
            count++;
        }
        return count;
    }

    private boolean needFillPixel(int[] pixels, int targetColor, int index) {
        return pixels[index] == targetColor;
    }

    /**
     * Replaces the picture with a copy of b without relabelling; fills still index the old
     * regionsData, which assumes b has the size of the bitmap given to createBitMap.
     */
    public void setImageBT(Bitmap b) {
        mBitmap = b.copy(b.getConfig(), true);
        setImageDrawable(new BitmapDrawable(getResources(), mBitmap));
        if (onRedoUndoListener != null) {
            onRedoUndoListener.onRedoUndo(undoStacks.size(), redoStacks.size());
        }
    }


    /**
     * Renders each stroke onto whichever bitmap copyBitmapForNewPaint wrapped; with strokes
     * present, calling it before that method fails on a null mCanvas.
     */
    public void draw() {
        Iterator<FingerPath> paintIterator = paths.iterator();
        while (paintIterator.hasNext()) {
            FingerPath fp = paintIterator.next();
            paint.setColor(fp.getColor());
            paint.setStrokeWidth(fp.getStrokeWidth());
            paint.setMaskFilter(null);
            mCanvas.drawPath(fp.getPath(), paint);
        }

    }

    public void touchStart(float x, float y) {
        mPath = new Path();
        // Strokes are 30 pixels wide in the current colour and join paths at once, so draw
        // includes a stroke while it is still being drawn.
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

        // Otherwise curves to the midpoint of the last and new points with the last point as
        // control; from (0, 0) to (10, 0) the curve ends at (5, 0).
        if (dx >= TOUCH_TOLERANCE || dy >= TOUCH_TOLERANCE) {
            mPath.quadTo(mX, mY, (x + mX) / 2, (y + mY) / 2);
            mX = x;
            mY = y;
        }
    }

    public void touchUp() {
        // Finishes the stroke at the last accepted point, which the midpoint curves stop short of;
        // the redisplay shows the stroke only if draw has painted it.
        mPath.lineTo(mX, mY);
        setImageDrawable(new BitmapDrawable(getResources(), mBitmap));
        if (onRedoUndoListener != null) {
            onRedoUndoListener.onRedoUndo(undoStacks.size(), redoStacks.size());
        }
    }

    /**
     * Call before a stroke so undo can restore the picture without it; the push also clears redo.
     */
    public void saveBitmapInStack() {
        pushUndoStack(mBitmap.copy(mBitmap.getConfig(), true));
    }

    /**
     * Needed again after undo, redo or setImageBT replace mBitmap, or strokes land on the old
     * bitmap.
     */
    public void copyBitmapForNewPaint() {
        paths = new ArrayList<>();
        mCanvas = new Canvas(mBitmap);

    }

    private void pushUndoStack(Bitmap bitmap) {
        undoStacks.push(bitmap);
        // A new edit makes the redo history unreachable, so it is dropped.
        redoStacks.clear();
    }

    public void setColor(int color) {
        // Black becomes near-black because fillColorToSameArea treats pure black as outline, which
        // would leave an area filled black unfillable.
        mColor = color == Color.BLACK ? Color.rgb(20, 20, 20) : color;
    }

    /**
     * Moves the current picture to redo and shows the top undo copy. Returns true only while more
     * undo steps remain; any exception is logged and gives false.
     */
    public boolean undo() {
        try {
            Bitmap bitmap = undoStacks.peek();
            if (bitmap != null) {
                redoStacks.push(mBitmap.copy(mBitmap.getConfig(), true));
                mBitmap = undoStacks.pop();
                setImageDrawable(new BitmapDrawable(getResources(), mBitmap));
            } else {
                return false;
            }
            if (onRedoUndoListener != null) {
                onRedoUndoListener.onRedoUndo(undoStacks.size(), redoStacks.size());
            }
            return !undoStacks.empty();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public boolean redo() {
        try {
            Bitmap bitmap = redoStacks.peek();
            if (bitmap != null) {
                // Pushes directly instead of through pushUndoStack, which would clear the
                // remaining redo steps.
                undoStacks.push(mBitmap.copy(mBitmap.getConfig(), true));
                mBitmap = redoStacks.pop();
                setImageDrawable(new BitmapDrawable(getResources(), mBitmap));
            } else {
                return false;
            }
            if (onRedoUndoListener != null) {
                onRedoUndoListener.onRedoUndo(undoStacks.size(), redoStacks.size());
            }
            return !redoStacks.empty();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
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
        if (onRedoUndoListener != null) {
            onRedoUndoListener.onRedoUndo(undoStacks.size(), redoStacks.size());
        }
        // With mBitmap null, createBitMap or setImageBT must run before further edits.
        mBitmap = null;
    }

    public Bitmap getmBitmap() {
        return mBitmap;
    }

    private void initStack() {
        // Both stacks get the size stored under stack_max_size in the Cache preferences, 10 when
        // unset.
        int stackMaxSize = getContext().getSharedPreferences("Cache", Context.MODE_PRIVATE).getInt("stack_max_size", 10);
        undoStacks = new SizedStack<>(stackMaxSize);
        redoStacks = new SizedStack<>(stackMaxSize);
    }

    /**
     * Empties both stacks and recycles every copy and the current picture; the view needs a new
     * bitmap before further use.
     */
    public void onRecycleBitmaps() {
        if (undoStacks != null) {
            while (!undoStacks.empty()) {
                Bitmap bitmap = undoStacks.pop();
                bitmap.recycle();
            }
        }
        if (redoStacks != null) {
            while (!redoStacks.empty()) {
                Bitmap bitmap = redoStacks.pop();
                bitmap.recycle();
            }
        }

        if (mBitmap != null) {
            mBitmap.recycle();
        }
    }

    public boolean isImageModified() {
        // The cast relies on initStack having built undoStacks as a SizedStack.
        return !undoStacks.empty() || ((SizedStack<Bitmap>) undoStacks).hasImageModified();
    }


    private boolean isBorderColor(int p) {
        // Only opaque black counts as outline, the value replaceGreyPixelsWithWhite gives fully
        // opaque pixels.
        return (p == Color.BLACK);
    }


    /**
     * Receives both stack sizes after each change to the stacks or picture.
     */
    public interface OnRedoUndoListener {
        void onRedoUndo(int undoSize, int redoSize);
    }

}
