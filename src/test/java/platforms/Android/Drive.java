package platforms.Android;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import app.core.Poolable;
import game.GameScreen;
import game.SpriteWorld;
import java.time.Duration;

/**
 * Test helper that drives the started game as a player does, with touches on the
 * game view at game coordinates (800x480 units) and 50 ms frames of main-looper time.
 */
public final class Drive {
    public static void frames(int n) {
        for (int i = 0; i < n; i++) {
            // One frame is 50 ms of main-looper time; idleFor runs every callback that falls due
            // in it.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /** Sends one touch to the game view, then runs one frame. */
    public static void touch(int action, int x, int y) {
        GameScreen view = GameScreen.instance;
        long now = SystemClock.uptimeMillis();
        // Game units are scaled to view pixels: on a 1600-pixel-wide view, x 400 is pixel 800.
        MotionEvent event = MotionEvent.obtain(now, now, action, x * view.getWidth() / 800f,
                y * view.getHeight() / 480f, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
        frames(1);
    }

    /** Touches down at x1, y1, moves to x2, y2 in the given number of frames and lets go. */
    public static void drag(int x1, int y1, int x2, int y2, int steps) {
        touch(MotionEvent.ACTION_DOWN, x1, y1);
        for (int i = 1; i <= steps; i++) {
            // Integer steps still end exactly on x2, y2; with steps 0 the loop is skipped, so the
            // drag is a tap.
            touch(MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / steps, y1 + (y2 - y1) * i / steps);
        }
        touch(MotionEvent.ACTION_UP, x2, y2);
    }

    /** The n-th (from 0) live sprite of the kind in drawing order, or null. */
    public static Poolable find(int kind, int n) {
        for (Object o : SpriteWorld.getInstance().sprites) {
            Poolable p = (Poolable) o;
            // n counts down only on live sprites of the kind; released ones are skipped.
            if (p.kind == kind && !p.released && n-- == 0) {
                return p;
            }
        }
        return null;
    }

    /** Taps the centre of the n-th sprite of the kind and lets ten frames pass. */
    public static void press(int kind, int n) {
        Poolable p = find(kind, n);
        // Centre in whole units: x 100 * 2880 with width 100 * 2880 gives 150.
        int x = (p.actor.getX() + p.actor.getWidth() / 2) / 2880;
        int y = (p.actor.getY() + p.actor.getHeight() / 2) / 2880;
        drag(x, y, x, y, 0);
        frames(10);
    }

    /** Asks for a room the way the game's timers do and runs the frame that builds it. */
    public static void open(int room) {
        GameScreen.instance.requestRoom(room);
        frames(1);
    }

    public static int room() {
        return GameScreen.instance.currentRoom;
    }
}
