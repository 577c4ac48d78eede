package platforms.Android.render;

import android.graphics.Paint;

/**
 * The drawing state shared by the platform painters: one Paint, used by Graphics, DrawView and
 * AudioPlayer, and reset at the start of each renderer's paint.
 */
public final class Frame {
    public static final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /** Resets the shared Paint: filled, opaque black, hairline, antialiased. */
    public static void begin() {
        // reset also clears the anti-alias flag given at construction, so it is set again.
        paint.reset();
        paint.setAntiAlias(true);
    }
}
