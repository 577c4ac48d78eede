/*
 * Calls ProximityTracker's private static updatePair through reflection for two sprites and reads
 * back the state code it returns. update(delta) advances time and applies table changes, so the
 * code a pair returns depends on which updates have run in between. Sprite a sits at the origin
 * and b sits 820 units away on the x axis, which the asserts show still counts as touching; moving
 * b to 821 units ends the touch.
 */
package game;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Method;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import platforms.Android.Started;

/**
 * ProximityTracker's pair states (1 starts touching, 2 still touching 100 ms on, 3 stops touching,
 * 0 nothing new), with table changes applied only at the next update. Pairs touch within 2361600
 * (820 units).
 */
@RunWith(RobolectricTestRunner.class)
public class ProximityTrackerTest extends Started {
    /**
     * Positions are written as whole units times U, the same per-unit factor StageLoader uses for
     * placement.
     */
    private static final int U = 2880;
    private ProximityTracker tracker;
    private Method pair;
    private int a;
    private int b;

    @Before
    public void start() throws Exception {
        tracker = ProximityTracker.getInstance();
        // reset is followed by update(0) so that the cleared table takes effect before any pair is
        // checked.
        ProximityTracker.reset();
        tracker.update(0);
        pair = ProximityTracker.class.getDeclaredMethod("updatePair", SpriteWorld.class, int.class, int.class,
                int.class, int.class);
        pair.setAccessible(true);
        a = Started.sprite(200, 0, 0, 0);
        b = Started.sprite(200, 820 * U, 0, 0);
    }

    private int pair(int x, int y) throws Exception {
        // The two trailing zero arguments are passed unchanged in every call.
        return (Integer) pair.invoke(null, SpriteWorld.getInstance(), x, y, 0, 0);
    }

    @Test
    public void pairStatesFollowTouchingAndTime() throws Exception {
        assertEquals(1, pair(a, b));
        // The reversed order still returns 1 before any update, so the new pair is not yet in the
        // table.
        assertEquals(1, pair(b, a));
        tracker.update(0);
        assertEquals(0, pair(b, a));
        // After a total of 99 ms the pair is still too young to report 2.
        tracker.update(99);
        assertEquals(0, pair(a, b));
        tracker.update(1);
        // The update of 1 ms brings the total to 100 ms, so both orders report "still touching".
        assertEquals(2, pair(a, b));
        assertEquals(2, pair(b, a));
        tracker.update(0);
        assertEquals(0, pair(a, b));
        tracker.update(100);
        // The 0 ms update reset the count, so 2 returns only after another full 100 ms.
        assertEquals(2, pair(a, b));
        tracker.update(0);
        SpriteWorld.getInstance().getSprite(b).actor.moveTo(821 * U, 0);
        assertEquals(3, pair(a, b));
        // The release repeats until the next update records it, after which the pair reports
        // nothing new.
        assertEquals(3, pair(a, b));
        tracker.update(0);
        assertEquals(0, pair(a, b));
    }

    @Test
    public void expiredPairsLeaveAtTheNextUpdate() throws Exception {
        pair(a, b);
        tracker.update(0);
        // The expiry is only queued here, so the pair keeps its state until the following update
        // drops it and it starts over as new (1).
        ProximityTracker.queueExpiredFor(a);
        assertEquals(0, pair(a, b));
        tracker.update(0);
        assertEquals(1, pair(a, b));
    }

    @Test
    public void aSpriteIsNeverNearItselfNorARemovedOne() throws Exception {
        assertEquals(0, pair(a, a));
        // A released sprite is treated like a removed one and is never near anything.
        SpriteWorld.getInstance().getSprite(b).released = true;
        assertEquals(0, pair(a, b));
    }
}
