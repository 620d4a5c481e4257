/*
 * Turns touches into an HSV colour kept in a three-float array in each view. The main view writes
 * hue and saturation, copies them into its brightness strip, and each view redraws and calls its
 * own listener with the colour from its own array. The strip alone owns the value component, so
 * the strip's listener reports the full colour, while the main view keeps whatever value setColor
 * last gave it. Without setBrightnessGradientView the top view works alone and never changes
 * value.
 */
package com.teldetro.coloringbook.view.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Colour picker. The top view picks hue (left to right) and saturation (top to bottom); the view
 * given to setBrightnessGradientView becomes a brightness strip for that hue and saturation, and
 * reports the resulting colour for the user's drags on either view. setColor only moves the
 * pointers.
 */
public class GradientView extends View {

    public interface OnColorChangedListener {
        void onColorChanged(GradientView source, int color);
    }

    /**
     * Red at both ends makes the horizontal band wrap, so x = 0 and x = w both stand for hue 0.
     */
    private static final int[] HUES = {Color.RED, Color.YELLOW, Color.GREEN, Color.CYAN, Color.BLUE, Color.MAGENTA, Color.RED};
    /**
     * Hue in degrees 0..360, saturation and value 0..1; a new view starts at fully saturated,
     * full-value red.
     */
    private final float[] hsv = {0F, 1F, 1F};
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pointer = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * True only for a view passed to another view's setBrightnessGradientView; it switches both
     * touch handling and drawing to the one-axis strip.
     */
    private boolean brightnessStrip;
    private GradientView brightnessView;
    private OnColorChangedListener onColorChangedListener;

    public GradientView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pointer.setStyle(Paint.Style.STROKE);
    }

    /**
     * Seeding the strip with this view's hue and saturation also fires the strip's listener if one
     * is already set.
     */
    public void setBrightnessGradientView(GradientView brightness) {
        brightnessView = brightness;
        brightness.brightnessStrip = true;
        brightness.setHueSaturation(hsv[0], hsv[1]);
    }

    public void setOnColorChangedListener(OnColorChangedListener onColorChangedListener) {
        this.onColorChangedListener = onColorChangedListener;
    }

    /**
     * Copies all three components, value included, into this view and the strip without calling
     * any listener; the main view draws its pointer from hue and saturation only.
     */
    public void setColor(int color) {
        Color.colorToHSV(color, hsv);
        if (brightnessView != null) {
            brightnessView.setColor(color);
        }
        invalidate();
    }

    /**
     * Only the main view calls this on its strip, so the strip's value stays put while its hue and
     * saturation follow.
     */
    private void setHueSaturation(float hue, float saturation) {
        hsv[0] = hue;
        hsv[1] = saturation;
        colorChanged();
    }

    private void colorChanged() {
        invalidate();
        if (onColorChangedListener != null) {
            onColorChangedListener.onColorChanged(this, Color.HSVToColor(hsv));
        }
    }

    /**
     * The strip's orientation follows its shape: wider or square lays brightness out left to
     * right, taller lays it out bottom to top.
     */
    private boolean isHorizontal() {
        return getWidth() >= getHeight();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Positions are scaled to 0..1 and clamped, so a drag past an edge pins at the end value;
        // x = -20 on a 400-wide view gives 0.
        float x = Math.max(0F, Math.min(1F, event.getX() / getWidth()));
        float y = Math.max(0F, Math.min(1F, event.getY() / getHeight()));
        // Stops a scrolling parent from taking the drag away mid-gesture.
        getParent().requestDisallowInterceptTouchEvent(true);
        if (brightnessStrip) {
            hsv[2] = isHorizontal() ? x : 1F - y;
        } else {
            // The modulo maps the right edge (x = 1, which gives 360) back to 0, matching the red
            // at both ends of HUES.
            hsv[0] = x * 360F % 360F;
            // Saturation runs from 1 at the top to 0 at the bottom; a touch a quarter of the way
            // down (y = 0.25) gives 0.75.
            hsv[1] = 1F - y;
            if (brightnessView != null) {
                brightnessView.setHueSaturation(hsv[0], hsv[1]);
            }
        }
        colorChanged();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        float px;
        float py;
        if (brightnessStrip) {
            // The strip shades from black up to this hue and saturation at full value.
            int bright = Color.HSVToColor(new float[]{hsv[0], hsv[1], 1F});
            paint.setShader(isHorizontal() ? new LinearGradient(0, 0, w, 0, Color.BLACK, bright, Shader.TileMode.CLAMP)
                    : new LinearGradient(0, h, 0, 0, Color.BLACK, bright, Shader.TileMode.CLAMP));
            canvas.drawRect(0, 0, w, h, paint);
            px = isHorizontal() ? hsv[2] * w : w / 2F;
            py = isHorizontal() ? h / 2F : (1F - hsv[2]) * h;
        } else {
            paint.setShader(new LinearGradient(0, 0, w, 0, HUES, null, Shader.TileMode.CLAMP));
            canvas.drawRect(0, 0, w, h, paint);
            // White fading in from top to bottom over the hue bands gives the saturation axis,
            // with opaque white at the bottom matching saturation 0.
            paint.setShader(new LinearGradient(0, 0, 0, h, Color.TRANSPARENT, Color.WHITE, Shader.TileMode.CLAMP));
            canvas.drawRect(0, 0, w, h, paint);
            // Inverts the touch mapping; hue 180 on a 400-wide view puts the pointer at x = 200.
            px = hsv[0] / 360F * w;
            py = (1F - hsv[1]) * h;
        }
        // A ring, dark outside and light inside, shows the chosen point on any colour.
        float radius = 8 * getResources().getDisplayMetrics().density;
        // The white stroke, half as wide and on the same circle, covers the middle of the black
        // one; at density 2 the radius is 16 px, the black stroke 8 px and the white 4 px.
        pointer.setStrokeWidth(radius / 2F);
        pointer.setColor(Color.BLACK);
        canvas.drawCircle(px, py, radius, pointer);
        pointer.setStrokeWidth(radius / 4F);
        pointer.setColor(Color.WHITE);
        canvas.drawCircle(px, py, radius, pointer);
    }
}
