/*
 * Tests the SpriteWorld singleton. It checks that the sprites vector is kept in paint order and
 * that freed slots are reused, and it checks the copy made of a per-group IdList before that list
 * changes. Sprites come from Started.sprite, and their Poolable objects are looked up by slot
 * through getSprite. A group list counts as held while SpriteWorld.groupShared for that group is
 * above zero, and that counter is what the last test raises by hand.
 */
package game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.core.IdList;
import app.core.Poolable;
import java.util.Vector;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import platforms.Android.Started;

/**
 * SpriteWorld: paint order by priority (equal priorities in insertion order), slot reuse, and the
 * copy of a group list that a walk still holds before a sprite joins or leaves it.
 */
@RunWith(RobolectricTestRunner.class)
public class SpriteWorldTest extends Started {
    private SpriteWorld world;

    @Before
    public void start() {
        world = SpriteWorld.getInstance();
    }

    private Poolable add(int priority) {
        return world.getSprite(Started.sprite(200, 0, 0, priority));
    }

    @Test
    public void spritesArePaintedInPriorityOrderEqualOnesInInsertionOrder() {
        Poolable p1 = add(1);
        Poolable p5 = add(5);
        Poolable p3a = add(3);
        Poolable p3b = add(3);
        // Priority 0 is added after higher ones, yet must be painted first.
        Poolable p0 = add(0);
        Poolable top = add(Integer.MAX_VALUE);
        Poolable p5b = add(5);
        Poolable p3c = add(3);
        Poolable p4 = add(4);
        Poolable top2 = add(Integer.MAX_VALUE);
        Vector expected = new Vector();
        // Each priority group keeps its insertion order: the three priority-3 sprites stay a, b, c
        // even though others were added between them, and the two Integer.MAX_VALUE sprites come
        // last.
        for (Poolable p : new Poolable[] {p0, p1, p3a, p3b, p3c, p4, p5, p5b, top, top2}) {
            expected.addElement(p);
        }
        assertEquals(expected, world.sprites);
    }

    @Test
    public void aFreedSlotIsReusedAndEmptyUntilThen() {
        int a = Started.sprite(200, 0, 0, 0);
        int b = Started.sprite(200, 0, 0, 0);
        Poolable pb = world.getSprite(b);
        Started.remove(a);
        assertNull(world.getSprite(a));
        // Removing a drops its entry from the vector rather than leaving a null behind.
        assertFalse(world.sprites.contains(null));
        assertEquals(1, world.sprites.size());
        // The next sprite takes the lowest free slot, which is a's, while b's object is untouched.
        assertEquals(a, Started.sprite(200, 0, 0, 0));
        assertNotNull(world.getSprite(a));
        assertSame(pb, world.getSprite(b));
        world.queueRemoval(b);
        world.queueRemoval(Integer.MAX_VALUE);
        // Queuing b twice, plus a slot that holds no sprite, must still remove b once without
        // failing.
        world.queueRemoval(b);
        world.removeQueued();
        assertEquals(0, world.sprites.size());
        assertNull(world.getSprite(b));
    }

    @Test
    public void aHeldGroupListIsCopiedBeforeASpriteJoinsOrLeaves() {
        short[] tile = {172};
        int first = world.addSprite(Poolable.obtain(tile, 200, 2, 10, 10, 0, 0, 0, null, false));
        IdList held = SpriteWorld.groups[172];
        // Raising the counter marks the current list as held by a walk, so the next join must copy
        // it first.
        SpriteWorld.groupShared[172]++;
        int second = world.addSprite(Poolable.obtain(tile, 200, 2, 10, 10, 0, 0, 0, null, false));
        assertFalse(held.contains(second));
        assertTrue(SpriteWorld.groups[172].contains(second));
        // The join leaves the held list without the new sprite and resets the counter, so later
        // changes go to the new copy without copying again.
        assertEquals(0, SpriteWorld.groupShared[172]);
        held = SpriteWorld.groups[172];
        SpriteWorld.groupShared[172]++;
        Started.remove(first);
        // Removal copies a held list the same way, so the walk still sees the removed sprite.
        assertTrue(held.contains(first));
        assertFalse(SpriteWorld.groups[172].contains(first));
    }
}
