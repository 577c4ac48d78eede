package platforms.Android;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import app.core.Projection;
import java.util.Hashtable;
import platforms.Android.render.Frame;
import platforms.media.PoolItem;

/**
 * A sprite's image (not an android View): the sequences of its type, set up by GameResources, the
 * sequence and frame shown, its frame timer, and its top-left position in device pixels. A frame is
 * drawn stretched to the sequence's size, projected to the screen, with the sequence's word (if any)
 * centred on it.
 */
public final class DrawView implements PoolItem {
    /** Key of the sequence shown for any id that has none of its own. */
    public static final Integer ANY = new Integer(-1);
    /** How long each frame of a multi-frame sequence shows, in ms. */
    private static final int FRAME_MS = 250;
    /**
     * Shared by every view, so draw must only run on one thread at a time.
     */
    private static final Rect BOX = new Rect();

    /** One sequence of a type: its frames, their size in fixed point and an optional word. */
    public static final class Sequence {
        final Bitmap[] frames;
        final int width;
        final int height;
        final String word;

        public Sequence(Bitmap[] frames, int width, int height, String word) {
            this.frames = frames;
            this.width = width;
            this.height = height;
            this.word = word;
        }
    }

    /** True while the sequence is playing in loop mode. */
    public boolean looping;
    private Hashtable sequences;
    private Sequence shown;
    private int id;
    private int frame;
    private long elapsed;
    private boolean playing;
    private boolean mirror;
    private int x;
    private int y;

    /** Takes the sequence table of a type (sequence id to Sequence); mirror flips the frames. */
    public void load(Hashtable sequences, boolean mirror) {
        this.sequences = sequences;
        this.mirror = mirror;
    }

    private void select(int id) {
        this.id = id;
        frame = 0;
        elapsed = 0;
        // A new Integer finds the stored key because Hashtable matches keys by equals.
        shown = (Sequence) sequences.get(new Integer(id));
        if (shown == null) {
            shown = (Sequence) sequences.get(ANY);
        }
    }

    public int getId() {
        return id;
    }

    public void play(int id, boolean loop) {
        select(id);
        playing = true;
        looping = loop;
    }

    public void showStill(int id) {
        select(id);
        playing = false;
        looping = false;
    }

    /**
     * Moves the frame timer on by time ms; returns whether the view still needs advancing (playing
     * several frames, and looping or not yet on the last one).
     */
    public boolean advance(long time) {
        int count = shown.frames.length;
        if (!playing || count < 2) {
            return false;
        }
        // Leftover time stays in elapsed for the next call. With 3 frames, not looping, from frame
        // 0 and time 600: frames 1 and 2 show, 100 ms remain, and the loop stops on the last
        // frame.
        for (elapsed += time; elapsed >= FRAME_MS && (looping || frame + 1 < count); elapsed -= FRAME_MS) {
            frame = (frame + 1) % count;
        }
        // A one-shot sequence stops on its last frame; a looping one keeps playing.
        playing = looping || frame + 1 < count;
        return playing;
    }

    public int frameCount() {
        return shown.frames.length;
    }

    public boolean isAnimated() {
        // Counts the type's other sequences too, not just the frames of the shown one.
        return sequences.size() > 1 || shown.frames.length > 1;
    }

    public void setFrame(int frame) {
        // No range check: frame must be below frameCount().
        this.frame = frame;
        elapsed = 0;
    }

    public void setPosition(int x, int y) {
        this.x = x;
        this.y = y;
    }

    /** Width of the shown sequence in fixed point. */
    public int getWidth() {
        return shown.width;
    }

    /** Height of the shown sequence in fixed point. */
    public int getHeight() {
        return shown.height;
    }

    private int screenWidth() {
        return Projection.projectX(shown.width, true);
    }

    private int screenHeight() {
        return Projection.projectY(shown.height, true);
    }

    /** Draws the current frame onto the frame's canvas. */
    public void draw() {
        Canvas canvas = ScreenBuffer.current.canvas;
        int w = screenWidth();
        int h = screenHeight();
        BOX.set(x, y, x + w, y + h);
        if (mirror) {
            canvas.save();
            // Flips around the box's vertical centre line, so the frame stays in place but
            // mirrored; the restore comes before the word, so text is never mirrored.
            canvas.scale(-1, 1, x + w / 2f, 0);
        }
        canvas.drawBitmap(shown.frames[frame], null, BOX, null);
        if (mirror) {
            canvas.restore();
        }
        if (shown.word != null) {
            // Resets the shared Paint, which Graphics or AudioPlayer may have left with another
            // style, typeface or size.
            Frame.begin();
            Paint paint = Frame.paint;
            paint.setColor(0xFFFFFFFF);
            paint.setFakeBoldText(true);
            paint.setTextAlign(Paint.Align.CENTER);
            // Half the height, narrowed to fit nine tenths of the width.
            paint.setTextSize(h / 2f);
            // Example: h 40 gives size 20; w 100 and a word 120 wide at that size give fit 0.75,
            // so size 15.
            float fit = w * 0.9f / paint.measureText(shown.word);
            if (fit < 1) {
                paint.setTextSize(h / 2f * fit);
            }
            // ascent is negative, so this baseline centres the ascent-to-descent span of the text
            // in the box.
            canvas.drawText(shown.word, x + w / 2f, y + (h - paint.ascent() - paint.descent()) / 2f, paint);
        }
    }

    /** Whether the two views' frames overlap on the screen. */
    public boolean overlaps(DrawView other) {
        // Strict comparisons: frames that only touch at an edge do not overlap.
        return x < other.x + other.screenWidth() && other.x < x + screenWidth()
                && y < other.y + other.screenHeight() && other.y < y + screenHeight();
    }

    /** Drops the sequences, so nothing is drawn. */
    @Override
    public void reset() {
        // Runs when the view is taken from a pool, so no state of its last sprite carries over.
        sequences = null;
        shown = null;
        id = 0;
        frame = 0;
        elapsed = 0;
        playing = false;
        looping = false;
        mirror = false;
        x = 0;
        y = 0;
    }
}
