package game;

import android.view.MotionEvent;
import app.core.Actor;
import app.core.Poolable;

/**
 * Input host of the ObjectTrackers: routes the touches of the game view to the trackers and holds
 * what they read back (the scene, the screen, the touch box and the per-event-code dispatch table).
 */
final class ViewContext {
    /**
     * Dispatch word per event code (index = code - 6): low 16 bits are the accepted event kinds
     * (1 press, 4 release, 8 drag target), high 16 bits the hit mode (0 = box test for all).
     */
    static final int[] dispatchTable = new int[200];

    SpriteWorld scene;
    GameScreen screen;
    /** One tracker per touch pointer; only the primary pointer is tracked. */
    ObjectTracker[] pointers;
    /** Half size of the touch box in fixed point (10 units). */
    int halfWidth = 28800;
    /**
     * Same as halfWidth: 28800 is 10 units of 2880.
     */
    int halfHeight = 28800;
    /** The touch box as an actor, without a view: only the view hit mode (unused) would need one. */
    Actor viewRect = new Actor();

    ViewContext(GameScreen screen, SpriteWorld scene) {
        this.screen = screen;
        this.scene = scene;
        pointers = new ObjectTracker[] { new ObjectTracker(this, 0) };
        // Full size is twice the half size: 57600, 20 units each way.
        viewRect.attachRenderer(2 * halfWidth, 2 * halfHeight, null, true);
    }

    /** A sprite that is gone (removed this frame or pooled) cannot become the drag target. */
    static boolean isConsumed(ViewContext host, Poolable p) {
        return p.released;
    }

    /** Hands a touch of the game view to the primary pointer: 1 down, 2 move, 4 up or cancel. */
    boolean onTouch(MotionEvent e) {
        int action = e.getActionMasked();
        // Other actions, such as a second pointer going down or up, map to 0 and are not handled.
        int phase = action == MotionEvent.ACTION_DOWN ? 1 : action == MotionEvent.ACTION_MOVE ? 2
                : action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL ? 4 : 0;
        if (phase == 0) {
            // false leaves the event to the view's default handling.
            return false;
        }
        // Coordinates are truncated to whole device pixels.
        onSample((int) e.getX(), (int) e.getY(), phase);
        return true;
    }

    /** The frame reads the tracker's ring buffer under its lock, so samples are written under it. */
    void onSample(int px, int py, int phase) {
        // Only pointer 0 exists, so every sample goes to it.
        ObjectTracker tracker = pointers[0];
        synchronized (tracker) {
            tracker.onSample(px, py, phase);
        }
    }

    private static void set(int kinds, int[] codes) {
        for (int i = 0; i < codes.length; i++) {
            // The index is code minus 6, so codes run 6..205; a later call for the same code
            // replaces the earlier word.
            dispatchTable[codes[i] - 6] = kinds;
        }
    }

    static {
        // promotion banners: press
        set(1, new int[] {6, 7});
        // buttons, pause, popup bars, help overlay: press and release
        set(5, new int[] {11, 12, 14, 163, 166, 168, 169, 170, 171, 175, 179, 180});
        // pieces (group 130): press and drag target
        for (int code = 18; code <= 126; code++) {
            // Must stay before the set(0, ...) that follows, which clears codes 28, 31, 41, 44, 78
            // and 83 in this range so they accept no events.
            dispatchTable[code - 6] = 9;
        }
        set(0, new int[] {28, 31, 41, 44, 78, 83});
        // level-select items that scroll with the panels: press, release and drag target
        set(13, new int[] {164, 165, 177});
    }
}
