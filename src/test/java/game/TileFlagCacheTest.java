/*
 * Checks the edge flags that TileFlagCache computes for one sprite at a time. Each test calls the
 * private computeFlags directly and advances frames with update. It starts from a reset cache and
 * a world the size of the 800 x 480 screen, and the shared static camera offset is put back after
 * every test.
 */
package game;

import static org.junit.Assert.assertEquals;

import app.core.Poolable;
import java.lang.reflect.Method;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import platforms.Android.Started;

/**
 * TileFlagCache: the edge bits against the screen (camera-relative) and the world, reported only
 * when newly raised since the last frame; a dirty sprite reports nothing and flushDirty records a
 * baseline. Sprites are 100 x 50 units; screen and world are 800 x 480 units.
 */
@RunWith(RobolectricTestRunner.class)
public class TileFlagCacheTest extends Started {
    /**
     * Fixed-point scale: a game unit times U gives the coordinate that sprite positions and world
     * sizes use.
     */
    private static final int U = 2880;
    /**
     * Flags of a sprite at x = -10, which overlaps the left edge of both the screen and the world.
     */
    private static final int PART_LEFT = 16384 | 64;
    /**
     * Flags of a sprite at x = -200, which lies wholly left of both.
     */
    private static final int FULL_LEFT = 1024 | 4;
    private TileFlagCache cache;
    private Method compute;

    @Before
    public void start() throws Exception {
        GameScreen.instance.worldWidth = 800 * U;
        GameScreen.instance.worldHeight = 480 * U;
        cache = TileFlagCache.getInstance();
        // The cache is a singleton, so reset clears whatever an earlier test left in it.
        cache.reset();
        compute = TileFlagCache.class.getDeclaredMethod("computeFlags", int.class, boolean.class);
        compute.setAccessible(true);
    }

    @After
    public void stop() {
        SpriteWorld.cameraX = 0;
    }

    private int flags(int slot) throws Exception {
        return (Integer) compute.invoke(cache, slot, false);
    }

    private static void move(int slot, int x, int y) {
        SpriteWorld.getInstance().getSprite(slot).actor.moveTo(x, y);
    }

    @Test
    public void edgeBitsAgainstScreenAndWorld() throws Exception {
        assertEquals(0x5555, flags(Started.sprite(200, -200 * U, -100 * U, 0)));
        assertEquals(0xAAAA, flags(Started.sprite(200, 801 * U, 481 * U, 0)));
        assertEquals(0, flags(Started.sprite(200, 10 * U, 10 * U, 0)));
        SpriteWorld.cameraX = 800 * U;
        // With the camera at 800 the sprite at x = 10 is left of the screen but inside the world,
        // so only the screen-relative bits remain.
        assertEquals(16384 | 1024, flags(Started.sprite(200, 10 * U, 10 * U, 0)));
    }

    @Test
    public void aBitIsReportedOnlyInTheFrameItIsRaised() throws Exception {
        int s = Started.sprite(200, -10 * U, 10 * U, 0);
        assertEquals(PART_LEFT, flags(s));
        // A second call in the same frame reports the same bits; only update moves the baseline
        // on.
        assertEquals(PART_LEFT, flags(s));
        cache.update(0);
        assertEquals(0, flags(s));
        cache.update(0);
        move(s, -200 * U, 10 * U);
        assertEquals(FULL_LEFT, flags(s));
        cache.update(0);
        move(s, 10 * U, 10 * U);
        // Bits that are lowered report nothing.
        assertEquals(0, flags(s));
        cache.update(0);
        move(s, -10 * U, 10 * U);
        assertEquals(PART_LEFT, flags(s));
        cache.update(0);
        // Dropping the slot's record makes the unchanged bits count as newly raised again.
        cache.invalidate(s);
        assertEquals(PART_LEFT, flags(s));
    }

    @Test
    public void aDirtySpriteReportsNothingAndFlushDirtyRecordsABaseline() throws Exception {
        int s = Started.sprite(200, -10 * U, 10 * U, 0);
        cache.markDirty(s);
        assertEquals(0, flags(s));
        cache.flushDirty();
        assertEquals(0, flags(s));
        cache.update(0);
        assertEquals(0, flags(s));
        move(s, -200 * U, 10 * U);
        cache.update(0);
        // The fully-left bits were never in the baseline recorded at x = -10, so they still report
        // after the update.
        assertEquals(FULL_LEFT, flags(s));
    }
}
