package game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import app.core.LevelStore;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import platforms.Android.Started;

/**
 * StageLoader's level-map decoding: a record with an unknown tag aborts the scene, a map too short
 * for one record builds an empty scene, and tag-2 records are placed at whole units times 2880.
 */
@RunWith(RobolectricTestRunner.class)
public class StageLoaderTest extends Started {
    @Test
    public void anUnknownRecordTagAbortsTheScene() {
        // The record carries tag 9, which the decoder does not accept.
        LevelStore.levelMaps[8] = new short[] {1, 9, 172, 0};
        try {
            StageLoader.buildSceneSet8();
            fail("tag 9 accepted");
        } catch (RuntimeException e) {
            assertEquals("Error: Invalid sprite collection definition", e.getMessage());
        }
    }

    @Test
    public void mapsAreDecodedRecordByRecord() {
        SpriteWorld world = SpriteWorld.getInstance();
        // Two shorts are too few for one record, so no sprite is built.
        LevelStore.levelMaps[8] = new short[] {0, 0};
        StageLoader.buildSceneSet8();
        assertEquals(0, world.sprites.size());
        // A tag-2 record with tile 172 at 5, 7 in whole units.
        LevelStore.levelMaps[8] = new short[] {1, 2, 172, 5, 7, 0, 0, 0};
        StageLoader.buildSceneSet8();
        // The placed sprite gets slot 1, and its position is the units times 2880.
        app.core.Actor actor = world.getSprite(1).actor;
        assertEquals(5 * 2880, actor.getX());
        assertEquals(7 * 2880, actor.getY());
    }
}
