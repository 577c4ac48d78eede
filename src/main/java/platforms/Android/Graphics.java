package platforms.Android;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import platforms.Android.render.Frame;

/**
 * Draws shapes in device pixels on the frame's canvas (ScreenBuffer.current) with the shared Paint
 * of render.Frame, and keeps the frame's clip rectangle.
 */
public final class Graphics {
    /**
     * One box shared by all calls; each draw sets it just before use.
     */
    private static final RectF BOX = new RectF();

    private static Canvas canvas() {
        return ScreenBuffer.current.canvas;
    }

    /**
     * Sets only the style; the colour stays as the last setColor or painter left it.
     */
    private static Paint box(Paint.Style style, int x, int y, int width, int height) {
        BOX.set(x, y, x + width, y + height);
        Frame.paint.setStyle(style);
        return Frame.paint;
    }

    public int clipX() {
        return ScreenBuffer.current.clip.left;
    }

    public int clipY() {
        return ScreenBuffer.current.clip.top;
    }

    public int clipWidth() {
        return ScreenBuffer.current.clip.width();
    }

    public int clipHeight() {
        return ScreenBuffer.current.clip.height();
    }

    /** Replaces the clip (not an intersection), so a saved clip can be put back exactly. */
    public void setClip(int x, int y, int width, int height) {
        ScreenBuffer buffer = ScreenBuffer.current;
        buffer.clip.set(x, y, x + width, y + height);
        // Drops the previous clip state back to the buffer's base, then saves anew, so the new
        // clip is not intersected with the old one.
        buffer.canvas.restoreToCount(buffer.base);
        buffer.canvas.save();
        buffer.canvas.clipRect(buffer.clip);
    }

    /** Intersects the clip with the rectangle. */
    public void clipRect(int x, int y, int width, int height) {
        Rect clip = ScreenBuffer.current.clip;
        // intersect changes clip in place; with no overlap it is emptied so nothing draws.
        if (!clip.intersect(x, y, x + width, y + height)) {
            clip.setEmpty();
        }
        // The canvas intersects with its current clip, which matches the tracked rectangle.
        canvas().clipRect(clip);
    }

    /** Selects the opaque colour with the given red, green and blue (0..255). */
    public void setColor(int red, int green, int blue) {
        Frame.paint.setColor(Color.rgb(red, green, blue));
    }

    /** Selects the colour 0xAARRGGBB. */
    public void setColor(int argb) {
        Frame.paint.setColor(argb);
    }

    public void fillRect(int x, int y, int width, int height) {
        canvas().drawRect(BOX, box(Paint.Style.FILL, x, y, width, height));
    }

    public void drawRect(int x, int y, int width, int height) {
        canvas().drawRect(BOX, box(Paint.Style.STROKE, x, y, width, height));
    }

    /** A filled ellipse in the box. */
    public void fillOval(int x, int y, int width, int height) {
        canvas().drawOval(BOX, box(Paint.Style.FILL, x, y, width, height));
    }

    /** An ellipse outline in the box. */
    public void drawOval(int x, int y, int width, int height) {
        canvas().drawOval(BOX, box(Paint.Style.STROKE, x, y, width, height));
    }

    /** A filled rounded rectangle; arcWidth and arcHeight are the corner diameters. */
    public void fillRoundRect(int x, int y, int width, int height, int arcWidth, int arcHeight) {
        // Canvas takes radii: arcWidth 20 gives a corner radius of 10.
        canvas().drawRoundRect(BOX, arcWidth / 2f, arcHeight / 2f, box(Paint.Style.FILL, x, y, width, height));
    }

    /** A rounded rectangle outline; arcWidth and arcHeight are the corner diameters. */
    public void drawRoundRect(int x, int y, int width, int height, int arcWidth, int arcHeight) {
        canvas().drawRoundRect(BOX, arcWidth / 2f, arcHeight / 2f, box(Paint.Style.STROKE, x, y, width, height));
    }
}
