package platforms.Android;

import android.graphics.Canvas;
import android.graphics.Rect;

/**
 * A canvas being drawn for one frame. current is the frame the game view composes; it starts with
 * one saved canvas state that Graphics replaces on every clip change, and flush() ends the frame by
 * restoring it. Layers subclass it to draw their contents into current on flush().
 */
public class ScreenBuffer {
    public static ScreenBuffer current;
    public final Canvas canvas;
    /** The clip rectangle set through Graphics, in device pixels; starts as the whole canvas. */
    final Rect clip;
    /** Canvas save count before this buffer's own saved state. */
    final int base;

    public ScreenBuffer(Canvas canvas) {
        this.canvas = canvas;
        clip = new Rect(0, 0, canvas.getWidth(), canvas.getHeight());
        // save() returns the count before this save, so restoring to it undoes this buffer's state
        // and every later save.
        base = canvas.save();
    }

    public void flush() {
        // This also drops any clip set through Graphics.
        canvas.restoreToCount(base);
    }
}
