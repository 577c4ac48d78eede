package game;

import static org.junit.Assert.assertEquals;

import app.core.Projection;
import java.lang.reflect.Method;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import platforms.Android.Started;

/**
 * ObjectTracker's input queue: a press after a press moves that press, repeated moves are merged, a single-pointer
 * jump of more than 240 units is split into a release and a new press (when two ring slots are free),
 * and samples are dropped while a release waits behind more than one gesture. Queue entries read as
 * phase@x,y (1 press, 2 move, 4 release); the canvas is 800 x 480 px, so 1 px = 1 unit.
 */
@RunWith(RobolectricTestRunner.class)
public class ObjectTrackerTest extends Started {
    private ObjectTracker tracker;

    @Before
    public void start() {
        // At 800 x 480 one pixel is one unit, so the coordinates below read directly.
        Projection.setScreen(800, 480);
        tracker = new ViewContext(GameScreen.instance, SpriteWorld.getInstance()).pointers[0];
    }

    private String queue() throws Exception {
        // pollPoint is private; reflection drains the queue in order.
        Method poll = ObjectTracker.class.getDeclaredMethod("pollPoint");
        poll.setAccessible(true);
        StringBuilder s = new StringBuilder();
        for (Point p; (p = (Point) poll.invoke(tracker)) != null;) {
            s.append(' ').append(p.phase).append('@').append(p.x).append(',').append(p.y);
        }
        return s.toString().trim();
    }

    @Test
    public void repeatedPressesAndMovesAreMerged() throws Exception {
        tracker.onSample(100, 100, 1);
        // The second press replaces the first, and the two moves collapse into the last one.
        tracker.onSample(110, 100, 1);
        tracker.onSample(120, 105, 2);
        tracker.onSample(130, 110, 2);
        assertEquals("1@110,100 2@130,110", queue());
    }

    @Test
    public void aLongJumpEndsTheStrokeAndStartsANewOne() throws Exception {
        tracker.onSample(100, 100, 1);
        // A step of exactly 240 is still a move; the 300-unit step after it is split, with the
        // release at the old point.
        tracker.onSample(340, 100, 2);
        tracker.onSample(640, 100, 2);
        assertEquals("1@100,100 4@340,100 1@640,100", queue());
    }

    @Test
    public void aLongJumpIsNotSplitWithFewerThanTwoFreeSlots() throws Exception {
        tracker.onSample(100, 100, 1);
        tracker.onSample(100, 100, 4);
        tracker.onSample(100, 100, 1);
        // Three queued entries leave fewer than two free ring slots, so this 400-unit jump stays a
        // plain move.
        tracker.onSample(500, 100, 2);
        assertEquals("1@100,100 4@100,100 1@100,100 2@500,100", queue());
    }

    @Test
    public void samplesWaitBehindTwoFinishedGesturesAreDropped() throws Exception {
        tracker.onSample(100, 100, 1);
        tracker.onSample(100, 100, 4);
        tracker.onSample(200, 100, 1);
        tracker.onSample(200, 100, 4);
        // Two finished gestures already wait in the queue, so this press is dropped.
        tracker.onSample(300, 100, 1);
        assertEquals("1@100,100 4@100,100 1@200,100 4@200,100", queue());
        // Once the queue is drained, the same press is queued again.
        tracker.onSample(300, 100, 1);
        assertEquals("1@300,100", queue());
    }
}
