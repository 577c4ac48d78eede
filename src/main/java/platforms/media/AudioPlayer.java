package platforms.media;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import app.core.Projection;
import platforms.Android.ScreenBuffer;
import platforms.Android.render.Frame;

/**
 * A text style, despite the name (no audio): text height, colour and weight. The presets are
 * loaded by GameResources and picked per text item of a LayoutRenderer.
 */
public final class AudioPlayer {
    public static AudioPlayer[] presets;
    /** Text height in fixed point. */
    private final int size;
    private final int color;
    private final boolean bold;

    AudioPlayer(int size, int color, boolean bold) {
        this.size = size;
        this.color = color;
        this.bold = bold;
    }

    /**
     * Draws text in the box whose left, top and width are device pixels: align 0 left, 1 centre,
     * 2 right; singleLine cuts the text at the width, otherwise it wraps at spaces. Null draws
     * nothing.
     */
    public void drawLabel(String text, int x, int y, int width, int align, boolean singleLine) {
        if (text == null) {
            return;
        }
        Canvas canvas = ScreenBuffer.current.canvas;
        Paint paint = Frame.paint;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
        paint.setTypeface(bold ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        paint.setTextSize(Projection.projectY(size, true));
        paint.setTextAlign(align == 1 ? Paint.Align.CENTER : align == 2 ? Paint.Align.RIGHT : Paint.Align.LEFT);
        float anchor = align == 1 ? x + width / 2f : align == 2 ? x + width : x;
        // y is the top of the box; subtracting the negative ascent puts the first baseline below
        // it.
        float baseline = y - paint.ascent();
        int start = 0;
        int length;
        do {
            // A zero count, from one character wider than the box, ends the loop instead of
            // repeating forever.
            length = paint.breakText(text, start, text.length(), true, width, null);
            int space = text.lastIndexOf(' ', start + length);
            // A space at start does not count, so a word wider than the box is cut mid-word.
            if (!singleLine && start + length < text.length() && space > start) {
                // Ends the line after its last space. Example "ab cd ef" with room for five
                // characters: the break falls at 5, the line is "ab cd " and the next starts at
                // "ef".
                length = space - start + 1;
            }
            canvas.drawText(text, start, start + length, anchor, baseline, paint);
            start += length;
            baseline += paint.getFontSpacing();
        } while (!singleLine && length > 0 && start < text.length());
    }
}
