/*
 * Builds a SlotList over the SpriteWorld singleton and fills it with sprite slots from
 * Started.sprite. add returns an even offset, twice the entry index. keyAt and isLive take the
 * entry index itself, as the asserts show: offset 4 is read back through keyAt(2). Started.remove
 * frees a slot, so the tests can leave dead entries in the list. Those dead entries show when
 * compaction drops them and when the batch depth keeps them.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import game.SpriteWorld;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import platforms.Android.Started;
import platforms.media.GameResources;

/**
 * SlotList: add returns pair offsets without duplicates, retypes a reused slot, skips dead and
 * released entries, and compacts only outside a batch (at once) or when the outermost batch ends.
 */
@RunWith(RobolectricTestRunner.class)
public class SlotListTest extends Started {
    private SlotList list;
    private final int[] s = new int[5];

    @Before
    public void start() {
        list = new SlotList(SpriteWorld.getInstance());
        for (int i = 0; i < s.length; i++) {
            // Five fresh sprites of type 200 per test; their slot numbers are what the list
            // stores.
            s[i] = Started.sprite(200, 0, 0, 0);
        }
    }

    @Test
    public void addListsEachSpriteOnceAndRetypesAReusedSlot() {
        // 999 is not a slot holding a sprite, so add refuses it.
        assertEquals(-1, list.add(999));
        assertEquals(0, list.add(s[0]));
        assertEquals(2, list.add(s[1]));
        // Adding s[0] again returns its existing offset, so size stays 2.
        assertEquals(0, list.add(s[0]));
        assertEquals(2, list.size());
        Started.remove(s[0]);
        // The freed slot is handed out again, now with type 201.
        assertEquals(s[0], Started.sprite(201, 0, 0, 0));
        // The retyped slot gets a new entry at offset 4 (index 2), and the old entry at index 0 is
        // cleared to key -1.
        assertEquals(4, list.add(s[0]));
        assertEquals(-1, list.keyAt(0));
        assertEquals(s[1], list.firstLive());
        assertTrue(list.isLive(2));
        assertEquals(s[0], list.keyAt(2));
    }

    @Test
    public void firstLiveSkipsReleasedAndRemovedSprites() {
        list.add(s[0]);
        list.add(s[1]);
        list.add(s[2]);
        // A released sprite still occupies its slot but counts as not live.
        SpriteWorld.getInstance().getSprite(s[0]).released = true;
        Started.remove(s[1]);
        assertEquals(s[2], list.firstLive());
        assertFalse(list.isLive(0));
        SpriteWorld.getInstance().getSprite(s[0]).released = false;
        assertEquals(s[0], list.firstLive());
    }

    private void fillWithTwoDead() {
        // Four entries at offsets 0, 2, 4 and 6, of which the first two become dead.
        for (int i = 0; i < 4; i++) {
            list.add(s[i]);
        }
        Started.remove(s[0]);
        Started.remove(s[1]);
    }

    @Test
    public void growingOutsideABatchCompactsAtOnce() {
        fillWithTwoDead();
        // The new entry's offset 4 is already the compacted one: s[2] and s[3] move to 0 and 2,
        // and s[4] follows them.
        assertEquals(4, list.add(s[4]));
        assertEquals(3, list.size());
        assertEquals(s[2], list.keyAt(0));
        assertEquals(s[4], list.keyAt(2));
    }

    @Test
    public void growingInsideABatchKeepsOffsetsUntilTheOutermostEnd() {
        fillWithTwoDead();
        list.beginBatch();
        list.beginBatch();
        // Inside a batch nothing moves, so s[4] lands after all four old entries at offset 8
        // (index 4).
        assertEquals(8, list.add(s[4]));
        assertEquals(5, list.size());
        assertEquals(s[0], list.keyAt(0));
        list.endBatch();
        // Only the inner batch ended, so the depth is still above zero and the dead entries stay.
        assertEquals(5, list.size());
        list.endBatch();
        assertEquals(3, list.size());
        assertEquals(s[2], list.keyAt(0));
        assertEquals(s[4], list.keyAt(2));
    }

    @Test
    public void endBatchWithoutBeginThrows() {
        try {
            list.endBatch();
            fail("unpaired endBatch");
        } catch (RuntimeException e) {
            // The message comes from the shared string table, so the test compares against that
            // entry rather than a literal.
            assertEquals(GameResources.strings[90], e.getMessage());
        }
    }
}
