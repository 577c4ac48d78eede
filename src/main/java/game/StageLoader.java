/*
 * Builds each game scene from a level map of shorts and runs the setup hooks of the sprites that
 * map creates. A scene builder first sets up Timeline. decodeSpriteSet then reads the map records
 * and sends each one, by its tag, to spawnController, addSpriteVariant or addSprite, and collects
 * the new ids in record order. The builder writes pieceShape, tilesetL or layout values against
 * those ids by their index. Only after that does it call applySpriteBehaviour, which switches on
 * each sprite's states and may create, place and recurse into child sprites. New sprites go into
 * the static world field, while builders and hooks look sprites up in GameScreen.instance.world.
 * initSpriteState and clearSpriteState add and remove the per-sprite table entries for the same
 * set of types.
 */
package game;

import app.core.IdList;
import app.core.LevelStore;
import app.core.Metrics;
import app.core.Poolable;
import app.core.Projection;
import app.core.SlotList;
import app.core.TorusGrid;
import app.core.Timeline;
import platforms.media.GameResources;

/**
 * Scene loader. The scene builders, sprite factories and behaviour hooks are all static. They share
 * state through the static fields of LevelStore, so every step that borrows
 * LevelStore.currentSprite, LevelStore.otherSprite or LevelStore.parentSprite saves the old value
 * and puts it back afterwards.
 */
public final class StageLoader {
    /**
     * Static, so each new StageLoader overwrites the value seen by every other instance and by
     * every static method.
     */
    private static GameScreen game;
    /**
     * The world that addSprite, addSpriteVariant and spawnController insert into. Builders and
     * hooks look the returned ids up in GameScreen.instance.world, so both must name the same
     * world for those lookups to find the new sprite.
     */
    private static SpriteWorld world;

    /**
     * Null until the first constructor call, and replaced by each later construction.
     */
    private static StageLoader instance = null;

    /**
     * The constructor fills the static game and world fields and the static instance.
     * addSprite, addSpriteVariant and spawnController read world, so an instance must be built
     * before any of them is called.
     */
    public StageLoader(GameScreen game, SpriteWorld world) {
        // These are static fields assigned through this, so the most recent construction decides
        // the game and world used by all callers.
        this.game = game;
        this.world = world;
        // The instance field is replaced too, so it always names the latest StageLoader built, not
        // the first.
        this.instance = this;
    }

    // Initialize Level 8 Scene
    public static final void buildSceneSet8() {
        // Every scene builder follows these steps. Set up the timeline, decode the level map into
        // group, apply per-index flags, then run behaviours. All flags go in before any behaviour
        // runs, so hooks that read pieceShape or layouts see them. Indices refer to record
        // positions in the level map, so reordering the map changes which sprite gets each flag.
        int[] group;  // Group ID array
        // The builder looks sprites up in GameScreen.instance.world, but decodeSpriteSet creates
        // them through the static world field that the constructor set.
        SpriteWorld target = GameScreen.instance.world;
        // Most scenes use 1000 by 600. Scene 5 uses 800 by 480, and scenes 0 and 1 use 800 by 800.
        Timeline.setSize(1000, 600);
        Timeline.setFillColor(0xFF000000);
        // The world is given to Timeline before the camera reset, and the reset is given the same
        // world.
        Timeline.setSpriteWorld(target);
        // The camera is reset before any sprite in the map is created.
        Timeline.resetCamera(target);
        // Add sprites to in game
        group = decodeSpriteSet(LevelStore.levelMaps[8]);
        // Set flags
        for (int i = 0; i < group.length; i++) {
            // Each loop points both LevelStore.currentSprite and LevelStore.otherSprite at the
            // current sprite. The insert keys on that value.
            LevelStore.currentSprite = LevelStore.otherSprite = group[i];
            // Indices 0, 5 and 6 get no pieceShape from this pass. A value written here comes
            // after any value addSprite wrote for the same id while decoding, because decoding is
            // already finished.
            switch (i) {
                case 1:
                    // pieceShape values here are whole units times 2880. For example, 5760 is 2,
                    // 17280 is 6, 11520 is 4 and 23040 is 8.
                    LevelStore.pieceShape.put(LevelStore.otherSprite, new Integer(5760));
                    break;
                case 2:
                    LevelStore.pieceShape.put(LevelStore.otherSprite, new Integer(17280));
                    break;
                case 3:
                    LevelStore.pieceShape.put(LevelStore.otherSprite, new Integer(11520));
                    break;
                case 4:
                    LevelStore.pieceShape.put(LevelStore.otherSprite, new Integer(23040));
                    break;
            }
        }
        // Apply sprite behaviours
        for (int i = 0; i < group.length; i++) {
            LevelStore.currentSprite = LevelStore.otherSprite = group[i];
            // Only indices 0 through 6 run hooks. A map with more records leaves the extra sprites
            // without hooks, and a shorter map simply ends the loop early.
            switch (i) {
                case 0:
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                    // The id is passed on, and applySpriteBehaviour sets LevelStore.currentSprite
                    // itself. It restores the value assigned above when it returns.
                    applySpriteBehaviour(LevelStore.otherSprite);
                    break;
            }
        }
        // Refresh screen
        GameScreen.instance.refresh();
    }

    // Initialize Level 7 Scene
    public static final void buildSceneSet7() {
        // Holds one id per map record, in record order. An entry is -1 where a record named a type
        // with no case.
        int[] group;  // Group ID array
        // This method removes no sprites before adding the new ones. It works on the world
        // GameScreen already holds.
        SpriteWorld target = GameScreen.instance.world;
        Timeline.setSize(1000, 600);
        Timeline.setFillColor(0xFF000000);
        Timeline.setSpriteWorld(target);
        Timeline.resetCamera(target);
        // Add sprites to in game
        group = decodeSpriteSet(LevelStore.levelMaps[7]);
        // Set flags
        for (int i = 0; i < group.length; i++) {
            LevelStore.currentSprite = LevelStore.otherSprite = group[i];
            // Index 1 is the only sprite flagged here, with 8 units.
            switch (i) {
                case 1:
                    LevelStore.pieceShape.put(LevelStore.otherSprite, new Integer(23040));
                    break;
            }
        }
        // Apply sprite behaviours
        for (int i = 0; i < group.length; i++) {
            LevelStore.currentSprite = LevelStore.otherSprite = group[i];
            // Indices 0 through 7 run hooks. The flag pass touched only index 1.
            switch (i) {
                case 0:
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                case 7:
                    applySpriteBehaviour(LevelStore.otherSprite);
                    break;
            }
        }
        // Refresh screen
        GameScreen.instance.refresh();
    }

    // Initialize Level 6 Scene
    public static final void buildSceneSet6() {
        // Map 6 needs at least eleven records for every index named below to exist.
        int[] group;  // Group ID array
        SpriteWorld target = GameScreen.instance.world;
        Timeline.setSize(1000, 600);
        Timeline.setFillColor(0xFF000000);
        Timeline.setSpriteWorld(target);
        Timeline.resetCamera(target);
        // Add sprites to in game
        group = decodeSpriteSet(LevelStore.levelMaps[6]);
        // Set flags
        for (int i = 0; i < group.length; i++) {
            LevelStore.currentSprite = LevelStore.otherSprite = group[i];
            // Index 1 gets 6 units and index 4 gets 2. Indices 5, 6, 9 and 10 share 8640, which is
            // 3 units. Indices 0, 2, 3, 7 and 8 are left alone.
            switch (i) {
                case 1:
                    LevelStore.pieceShape.put(LevelStore.otherSprite, new Integer(17280));
                    break;
                case 4:
                    LevelStore.pieceShape.put(LevelStore.otherSprite, new Integer(5760));
                    break;
                case 5:
                case 6:
                case 9:
                case 10:
                    LevelStore.pieceShape.put(LevelStore.otherSprite, new Integer(8640));
                    break;
            }
        }
        // Apply sprite behaviours
        for (int i = 0; i < group.length; i++) {
            LevelStore.currentSprite = LevelStore.otherSprite = group[i];
            // All eleven indices from 0 to 10 run hooks, including 7 and 8, which got no flag.
            switch (i) {
                case 0:
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                case 7:
                case 8:
                case 9:
                case 10:
                    applySpriteBehaviour(LevelStore.otherSprite);
                    break;
            }
        }
        // Refresh screen
        GameScreen.instance.refresh();
    }

    // Initialize Level 5 Scene
    public static final void buildSceneSet5() {
        int[] group;  // Group ID array
        SpriteWorld target = GameScreen.instance.world;
        // 800 by 480, smaller than the 1000 by 600 that the scenes on either side use.
        Timeline.setSize(800, 480);
        Timeline.setFillColor(0xFF000000);
        Timeline.setSpriteWorld(target);
        Timeline.resetCamera(target);
        // Add sprites to in game
        group = decodeSpriteSet(LevelStore.levelMaps[5]);
        // Set flags
        for (int i = 0; i < group.length; i++) {
            LevelStore.currentSprite = LevelStore.otherSprite = group[i];
            // Index 2 gets 14400, which is 5 units. Index 4 gets 8 units and index 5 gets 6.
            switch (i) {
                case 2:
                    LevelStore.pieceShape.put(LevelStore.otherSprite, new Integer(14400));
                    break;
                case 4:
                    LevelStore.pieceShape.put(LevelStore.otherSprite, new Integer(23040));
                    break;
                case 5:
                    LevelStore.pieceShape.put(LevelStore.otherSprite, new Integer(17280));
                    break;
            }
        }
        // Apply sprite behaviours recursively
        for (int i = 0; i < group.length; i++) {
            LevelStore.currentSprite = LevelStore.otherSprite = group[i];
            // The loop itself is flat. Any recursion happens inside applySpriteBehaviour, when a
            // hook creates a child sprite and runs its hooks.
            switch (i) {
                case 0:
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                    applySpriteBehaviour(LevelStore.otherSprite);
                    break;
            }
        }
        // Refresh the view
        GameScreen.instance.refresh();
    }

    // Initialize Level 4 Scene
    public static final void buildSceneSet4() {
        // Map 4 may create many sprites, but only the first one is given hooks below.
        int[] group;  // Group ID array
        SpriteWorld target = GameScreen.instance.world;
        Timeline.setSize(1000, 600);
        Timeline.setFillColor(0xFF000000);
        Timeline.setSpriteWorld(target);
        Timeline.resetCamera(target);
        // Add sprites to in game
        group = decodeSpriteSet(LevelStore.levelMaps[4]);
        // This loop only points LevelStore.currentSprite and LevelStore.otherSprite at each sprite
        // in turn. It sets no flags.
        for (int i = 0; i < group.length; i++) {
            LevelStore.currentSprite = LevelStore.otherSprite = group[i];
        }
        // Apply sprite behaviours recursively
        for (int i = 0; i < group.length; i++) {
            // Only index 0 runs hooks. Every other sprite from map 4 is created and left without
            // any.
            LevelStore.currentSprite = LevelStore.otherSprite = group[i];
            switch (i) {
                case 0:
                    applySpriteBehaviour(LevelStore.otherSprite);
                    break;
            }
        }
        // Refresh the view
        GameScreen.instance.refresh();
    }

    // Initialize Level 3 Scene
    public static final void buildSceneSet3() {
        int[] group;  // Group ID array
        SpriteWorld target = GameScreen.instance.world;
        // The background is set before Timeline is set up. Scenes 1, 2 and 3 each pass their own
        // number to TorusGrid.create, and the other builders set no background.
        target.setBackground(TorusGrid.create(3));
        Timeline.setSize(1000, 600);
        Timeline.setFillColor(0xFF000000);
        Timeline.setSpriteWorld(target);
        Timeline.resetCamera(target);
        // Add sprites to in game
        group = decodeSpriteSet(LevelStore.levelMaps[3]);
        // Set additional flags
        for (int i = 0; i < group.length; i++) {
            LevelStore.currentSprite = LevelStore.otherSprite = group[i];
            switch (i) {
                case 1:
                    // Index 1 gets layout zone 8. This is the same zone that addSprite gives
                    // type 14 when its applicable flag is set.
                    target.getLayout(LevelStore.otherSprite).applyPatches(LevelStore.layoutPatches[8]);
                    break;
            }
        }
        // Indices 0 and 1 run hooks, and nothing past index 1 does.
        for (int i = 0; i < group.length; i++) {
            LevelStore.currentSprite = LevelStore.otherSprite = group[i];
            switch (i) {
                case 0:
                case 1:
                    applySpriteBehaviour(LevelStore.otherSprite);
                    break;
            }
        }
        // Refresh the view
        GameScreen.instance.refresh();
    }

    // Initialize Level 2 Scene
    public static final void buildSceneSet2() {
        int[] group;  // Group ID array
        SpriteWorld target = GameScreen.instance.world;
        target.setBackground(TorusGrid.create(2));
        Timeline.setSize(1000, 600);
        // Scenes 1 and 2 fill with 0xFFFFFFFF. Every other builder here uses 0xFF000000.
        Timeline.setFillColor(0xFFFFFFFF);
        Timeline.setSpriteWorld(target);
        Timeline.resetCamera(target);
        // Add sprites to in game
        group = decodeSpriteSet(LevelStore.levelMaps[2]);
        // Set additional flags
        for (int i = 0; i < group.length; i++) {
            LevelStore.currentSprite = LevelStore.otherSprite = group[i];
            switch (i) {
                // Index 0 gets zone 6 and index 1 gets zone 7. These are the zones
                // addSpriteVariant gives types 11 and 12 when their applicable flag is set.
                case 0:
                    target.getLayout(LevelStore.otherSprite).applyPatches(LevelStore.layoutPatches[6]);
                    break;
                case 1:
                    target.getLayout(LevelStore.otherSprite).applyPatches(LevelStore.layoutPatches[7]);
                    break;
            }
        }
        // Apply sprite behaviours recursively
        for (int i = 0; i < group.length; i++) {
            LevelStore.currentSprite = LevelStore.otherSprite = group[i];
            // Both flagged sprites, and only they, run hooks.
            switch (i) {
                case 0:
                case 1:
                    applySpriteBehaviour(LevelStore.otherSprite);
                    break;
            }
        }
        // Refresh the view
        GameScreen.instance.refresh();
    }

    // Initialize Level 1 Scene
    public static final void buildSceneSet1() {
        int[] group;  // Group ID array
        SpriteWorld target = GameScreen.instance.world;
        target.setBackground(TorusGrid.create(1));
        // 800 by 800, the same as scene 0.
        Timeline.setSize(800, 800);
        Timeline.setFillColor(0xFFFFFFFF);
        Timeline.setSpriteWorld(target);
        Timeline.resetCamera(target);
        // Add sprites to in game
        group = decodeSpriteSet(LevelStore.levelMaps[1]);
        // Set additional flags
        for (int i = 0; i < group.length; i++) {
            LevelStore.currentSprite = LevelStore.otherSprite = group[i];
            switch (i) {
                // Index 4 gets zone 5, the zone addSpriteVariant gives type 8 when applicable is
                // set.
                case 4:
                    target.getLayout(LevelStore.otherSprite).applyPatches(LevelStore.layoutPatches[5]);
                    break;
                case 6:
                    // The state 10 hook reads these tilesetL values and passes them through
                    // Projection.toWholeUnits to Timeline.schedule. 2880000 and 3744000 are 1000
                    // and 1300 in whole units. The hooks run later, so they see these values and
                    // not the 0 that initSpriteState may have stored.
                    LevelStore.tilesetL.put(LevelStore.otherSprite, new Integer(2880000));
                    break;
                case 7:
                    LevelStore.tilesetL.put(LevelStore.otherSprite, new Integer(3744000));
                    break;
            }
        }
        // Apply sprite behaviours recursively
        for (int i = 0; i < group.length; i++) {
            LevelStore.currentSprite = LevelStore.otherSprite = group[i];
            // Indices 0 to 7 run hooks, so the two tilesetL sprites at 6 and 7 are included.
            switch (i) {
                case 0:
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                case 7:
                    applySpriteBehaviour(LevelStore.otherSprite);
                    break;
            }
        }
        // Refresh the view
        GameScreen.instance.refresh();
    }

    // Initialize Level 0 Scene
    public static final void buildSceneSet0() {
        int[] group;  // Group ID array
        SpriteWorld target = GameScreen.instance.world;
        // 800 by 800 with a 0xFF000000 fill.
        Timeline.setSize(800, 800);
        Timeline.setFillColor(0xFF000000);
        Timeline.setSpriteWorld(target);
        Timeline.resetCamera(target);
        // Add sprites to in game
        group = decodeSpriteSet(LevelStore.levelMaps[0]);
        // Set additional flags
        for (int i = 0; i < group.length; i++) {
            LevelStore.currentSprite = LevelStore.otherSprite = group[i];
            switch (i) {
                // Index 1 gets zone 4, the zone addSpriteVariant gives type 3 when applicable is
                // set.
                case 1:
                    target.getLayout(LevelStore.otherSprite).applyPatches(LevelStore.layoutPatches[4]);
                    break;
            }
        }
        // Apply sprite behaviours recursively
        for (int i = 0; i < group.length; i++) {
            LevelStore.currentSprite = LevelStore.otherSprite = group[i];
            switch (i) {
                // Index 0 only runs its hooks. Index 1 runs them and is then hidden.
                case 0:
                    applySpriteBehaviour(LevelStore.otherSprite);
                    break;
                case 1:
                    applySpriteBehaviour(LevelStore.otherSprite);
                    // After its behaviours, sprite 1 is fetched again by LevelStore.currentSprite,
                    // which still holds this sprite, and hidden. Its hooks can therefore set it up
                    // first even though it starts out invisible.
                    LevelStore.spriteRecord = target.getSprite(LevelStore.currentSprite);
                    // Hiding comes after the hooks, so a hook that makes the sprite visible is
                    // overridden here.
                    Timeline.setVisible(LevelStore.spriteRecord, false);
                    break;
            }
        }
        // Refresh the view
        GameScreen.instance.refresh();
    }

    // Adds a sprite to the world based on its type
    public static int addSprite(
            final int type,
            final int x,
            final int y,
            final int z,
            final boolean mirror,
            final int sequence,
            final boolean applicable
    ) {
        // Saves LevelStore.otherSprite and puts it back before returning. The new id is carried in
        // LevelStore.otherSprite only while the case runs, because the layout and pieceShape steps
        // key on it.
        int backup = LevelStore.otherSprite;
        // -1 is what stays in LevelStore.otherSprite, and so what is returned, when a case adds
        // nothing, as type -2 does.
        LevelStore.otherSprite = -1;
        // Each case fixes the tileData entry, width and height for its type. For the listed types
        // from 4 to 22 the tileData index is type plus 44. From 23 to 126 it is type plus 45.
        switch (type) {
            // Type -2 adds nothing and returns -1. An unlisted type gives the same result.
            case -2:
                break;
            case 4:
                // The arguments to obtain are tile, type, sequence, width, height, x, y, z, an
                // optional object record, and mirror. Every case repeats its own type, and its
                // width and height are in whole units.
                LevelStore.otherSprite = world.addSprite(Poolable.obtain(LevelStore.tileData[48], 4, sequence, 556, 204, x, y, z, null, mirror));
                break;
            case 5:
                LevelStore.otherSprite = world.addSprite(Poolable.obtain(LevelStore.tileData[49], 5, sequence, 800, 44, x, y, z, null, mirror));
                break;
            case 6:
                LevelStore.otherSprite = world.addSprite(Poolable.obtain(LevelStore.tileData[50], 6, sequence, 370, 128, x, y, z, null, mirror));
                break;
            case 7:
                LevelStore.otherSprite = world.addSprite(Poolable.obtain(LevelStore.tileData[51], 7, sequence, 370, 128, x, y, z, null, mirror));
                break;
            case 9:
                LevelStore.otherSprite = world.addSprite(Poolable.obtain(LevelStore.tileData[53], 9, sequence, 123, 103, x, y, z, null, mirror));
                break;
            case 10:
                LevelStore.otherSprite = world.addSprite(Poolable.obtain(LevelStore.tileData[54], 10, sequence, 87, 77, x, y, z, null, mirror));
                break;
            case 14:
                // Type 14 passes objectData[2]. Type 164 shares its 200 by 51 size and object
                // record but uses tileData[182] and zone 10 instead of zone 8.
                LevelStore.otherSprite = world.addSprite(Poolable.obtain(LevelStore.tileData[58], 14, sequence, 200, 51, x, y, z, LevelStore.objectData[2], mirror));
                // The applicable flag controls the extra setup for a new sprite: a layout zone,
                // or a pieceShape value keyed by the new id. With it false, the sprite is added
                // bare.
                if (applicable) world.getLayout(LevelStore.otherSprite).applyPatches(LevelStore.layoutPatches[8]);
                // The layout patch finds the new sprite through LevelStore.otherSprite, so it must
                // come after the assignment above.
                break;
            case 17:
                // Type 17 is 200 by 480. Type 181 has the same size, with tileData[39].
                LevelStore.otherSprite = world.addSprite(Poolable.obtain(LevelStore.tileData[61], 17, sequence, 200, 480, x, y, z, null, mirror));
                break;
            case 18:
                LevelStore.otherSprite = world.addSprite(Poolable.obtain(LevelStore.tileData[62], 18, sequence, 240, 240, x, y, z, null, mirror));
                // pieceShape values are multiples of 2880. For example, 14400 is 5 units and 5760
                // is 2. Within this method, sprites sized 120 by 240 always get 5760, and sprites
                // sized 240 by 120 always get 8640.
                if (applicable) LevelStore.pieceShape.put(LevelStore.otherSprite, new Integer(14400));
                break;
            case 19:
                LevelStore.otherSprite = world.addSprite(Poolable.obtain(LevelStore.tileData[63], 19, sequence, 120, 120, x, y, z, null, mirror));
                break;
            case 20:
                LevelStore.otherSprite = world.addSprite(Poolable.obtain(LevelStore.tileData[64], 20, sequence, 240, 240, x, y, z, null, mirror));
                // With applicable false no pieceShape is written here. pieceShape is otherwise
                // written by the scene flag passes and by initSpriteState for type 130.
                if (applicable) LevelStore.pieceShape.put(LevelStore.otherSprite, new Integer(23040));
                break;
            case 21:
                LevelStore.otherSprite = world.addSprite(Poolable.obtain(LevelStore.tileData[65], 21, sequence, 240, 240, x, y, z, null, mirror));
                if (applicable) LevelStore.pieceShape.put(LevelStore.otherSprite, new Integer(17280));
                break;
            case 22:
                LevelStore.otherSprite = world.addSprite(Poolable.obtain(LevelStore.tileData[66], 22, sequence, 120, 120, x, y, z, null, mirror));
                break;
            case 23:
                // Type 23 uses tileData[68], and index 67 is skipped. This is where the offset
                // from the type changes from 44 to 45.
                LevelStore.otherSprite = world.addSprite(Poolable.obtain(LevelStore.tileData[68], 23, sequence, 240, 240, x, y, z, null, mirror));
                if (applicable) LevelStore.pieceShape.put(LevelStore.otherSprite, new Integer(17280));
                break;
            case 24:
                LevelStore.otherSprite = world.addSprite(Poolable.obtain(LevelStore.tileData[69], 24, sequence, 120, 120, x, y, z, null, mirror));
                break;
            case 25:
                LevelStore.otherSprite = world.addSprite(Poolable.obtain(LevelStore.tileData[70], 25, sequence, 120, 240, x, y, z, null, mirror));
                if (applicable) LevelStore.pieceShape.put(LevelStore.otherSprite, new Integer(5760));
                break;
            case 26:
                LevelStore.otherSprite = world.addSprite(Poolable.obtain(LevelStore.tileData[71], 26, sequence, 240, 120, x, y, z, null, mirror));
                if (applicable) LevelStore.pieceShape.put(LevelStore.otherSprite, new Integer(8640));
                break;
            case 27:
                LevelStore.otherSprite = world.addSprite(Poolable.obtain(LevelStore.tileData[72], 27, sequence, 240, 240, x, y, z, null, mirror));
                if (applicable) LevelStore.pieceShape.put(LevelStore.otherSprite, new Integer(23040));
                break;
            case 28:
                // Types 28, 31, 41, 44, 83 and 182 share the 105 by 220 size and never set
                // pieceShape.
                LevelStore.otherSprite = world.addSprite(Poolable.obtain(LevelStore.tileData[73], 28, sequence, 105, 220, x, y, z, null, mirror));
                break;
            case 29:
                LevelStore.otherSprite = world.addSprite(Poolable.obtain(LevelStore.tileData[74], 29, sequence, 120, 240, x, y, z, null, mirror));
                if (applicable) LevelStore.pieceShape.put(LevelStore.otherSprite, new Integer(5760));
                break;
            case 30:
                LevelStore.otherSprite = world.addSprite(Poolable.obtain(LevelStore.tileData[75], 30, sequence, 240, 240, x, y, z, null, mirror));
                if (applicable) LevelStore.pieceShape.put(LevelStore.otherSprite, new Integer(11520));
                break;
            case 31:
                LevelStore.otherSprite = world.addSprite(Poolable.obtain(LevelStore.tileData[76], 31, sequence, 105, 220, x, y, z, null, mirror));
                break;
            case 32:
                LevelStore.otherSprite = world.addSprite(Poolable.obtain(LevelStore.tileData[77], 32, sequence, 120, 240, x, y, z, null, mirror));
                if (applicable) LevelStore.pieceShape.put(LevelStore.otherSprite, new Integer(5760));
                break;
            case 33:
                LevelStore.otherSprite = world.addSprite(Poolable.obtain(LevelStore.tileData[78], 33, sequence, 120, 240, x, y, z, null, mirror));
                if (applicable) LevelStore.pieceShape.put(LevelStore.otherSprite, new Integer(5760));
                break;
            case 34:
                LevelStore.otherSprite = world.addSprite(Poolable.obtain(LevelStore.tileData[79], 34, sequence, 240, 120, x, y, z, null, mirror));
                if (applicable) LevelStore.pieceShape.put(LevelStore.otherSprite, new Integer(8640));
                break;
            case 35:
                LevelStore.otherSprite = world.addSprite(Poolable.obtain(LevelStore.tileData[80], 35, sequence, 240, 120, x, y, z, null, mirror));
                if (applicable) LevelStore.pieceShape.put(LevelStore.otherSprite, new Integer(8640));
                break;
            case 36:
                LevelStore.otherSprite = world.addSprite(Poolable.obtain(LevelStore.tileData[81], 36, sequence, 120, 240, x, y, z, null, mirror));
                if (applicable) LevelStore.pieceShape.put(LevelStore.otherSprite, new Integer(5760));
                break;
            case 37:
                LevelStore.otherSprite = world.addSprite(Poolable.obtain(LevelStore.tileData[82], 37, sequence, 240, 120, x, y, z, null, mirror));
                if (applicable) LevelStore.pieceShape.put(LevelStore.otherSprite, new Integer(8640));
                break;
            case 38:
                LevelStore.otherSprite = world.addSprite(Poolable.obtain(LevelStore.tileData[83], 38, sequence, 240, 120, x, y, z, null, mirror));
                if (applicable) LevelStore.pieceShape.put(LevelStore.otherSprite, new Integer(8640));
                break;
            case 39:
                LevelStore.otherSprite = world.addSprite(Poolable.obtain(LevelStore.tileData[84], 39, sequence, 240, 240, x, y, z, null, mirror));
                if (applicable) LevelStore.pieceShape.put(LevelStore.otherSprite, new Integer(14400));
                break;
            case 40:
                LevelStore.otherSprite = world.addSprite(Poolable.obtain(LevelStore.tileData[85], 40, sequence, 120, 240, x, y, z, null, mirror));
                if (applicable) LevelStore.pieceShape.put(LevelStore.otherSprite, new Integer(5760));
                break;
            case 41:
                LevelStore.otherSprite = world.addSprite(Poolable.obtain(LevelStore.tileData[86], 41, sequence, 105, 220, x, y, z, null, mirror));
                break;
            case 42:
                LevelStore.otherSprite = world.addSprite(Poolable.obtain(LevelStore.tileData[87], 42, sequence, 240, 120, x, y, z, null, mirror));
                if (applicable) LevelStore.pieceShape.put(LevelStore.otherSprite, new Integer(8640));
                break;
            case 43:
                LevelStore.otherSprite = world.addSprite(Poolable.obtain(LevelStore.tileData[88], 43, sequence, 240, 120, x, y, z, null, mirror));
                if (applicable) LevelStore.pieceShape.put(LevelStore.otherSprite, new Integer(8640));
                break;
            case 44:
                LevelStore.otherSprite = world.addSprite(Poolable.obtain(LevelStore.tileData[89], 44, sequence, 105, 220, x, y, z, null, mirror));
                break;
            case 45:
                LevelStore.otherSprite = world.addSprite(Poolable.obtain(LevelStore.tileData[90], 45, sequence, 120, 120, x, y, z, null, mirror));
                break;
            case 46:
                LevelStore.otherSprite = world.addSprite(Poolable.obtain(LevelStore.tileData[91], 46, sequence, 120, 120, x, y, z, null, mirror));
                break;
            case 47:
                LevelStore.otherSprite = world.addSprite(Poolable.obtain(LevelStore.tileData[92], 47, sequence, 240, 240, x, y, z, null, mirror));
                if (applicable) LevelStore.pieceShape.put(LevelStore.otherSprite, new Integer(17280));
                break;
            case 48:
                LevelStore.otherSprite = world.addSprite(Poolable.obtain(LevelStore.tileData[93], 48, sequence, 240, 240, x, y, z, null, mirror));
                // Types 48, 49, 50, 54, 90, 94 and 115 are 240 by 240 and get 20160, which is 7
                // units. Other 240 by 240 types get 11520, 14400, 17280 or 23040, and 132, 148,
                // 158, 184 and 186 get none, so size alone does not decide the value.
                if (applicable) LevelStore.pieceShape.put(LevelStore.otherSprite, new Integer(20160));
                break;
            case 49:
                LevelStore.otherSprite = world.addSprite(Poolable.obtain(LevelStore.tileData[94], 49, sequence, 240, 240, x, y, z, null, mirror));
                if (applicable) LevelStore.pieceShape.put(LevelStore.otherSprite, new Integer(20160));
                break;
            case 50:
                LevelStore.otherSprite = world.addSprite(Poolable.obtain(LevelStore.tileData[95], 50, sequence, 240, 240, x, y, z, null, mirror));
                if (applicable) LevelStore.pieceShape.put(LevelStore.otherSprite, new Integer(20160));
                break;
            case 51:
                LevelStore.otherSprite = world.addSprite(Poolable.obtain(LevelStore.tileData[96], 51, sequence, 240, 240, x, y, z, null, mirror));
                if (applicable) LevelStore.pieceShape.put(LevelStore.otherSprite, new Integer(17280));
                break;
            case 52:
                LevelStore.otherSprite = world.addSprite(Poolable.obtain(LevelStore.tileData[97], 52, sequence, 240, 240, x, y, z, null, mirror));
                if (applicable) LevelStore.pieceShape.put(LevelStore.otherSprite, new Integer(14400));
                break;
            case 53:
                LevelStore.otherSprite = world.addSprite(Poolable.obtain(LevelStore.tileData[98], 53, sequence, 240, 240, x, y, z, null, mirror));
                if (applicable) LevelStore.pieceShape.put(LevelStore.otherSprite, new Integer(11520));
                break;
            case 54:
                LevelStore.otherSprite = world.addSprite(Poolable.obtain(LevelStore.tileData[99], 54, sequence, 240, 240, x, y, z, null, mirror));
                if (applicable) LevelStore.pieceShape.put(LevelStore.otherSprite, new Integer(20160));
                break;
            case 55:
                LevelStore.otherSprite = world.addSprite(Poolable.obtain(LevelStore.tileData[100], 55, sequence, 120, 120, x, y, z, null, mirror));
                break;
            case 56:
                LevelStore.otherSprite = world.addSprite(Poolable.obtain(LevelStore.tileData[101], 56, sequence, 240, 120, x, y, z, null, mirror));
                if (applicable) LevelStore.pieceShape.put(LevelStore.otherSprite, new Integer(8640));
                break;
            case 57:
                LevelStore.otherSprite = world.addSprite(Poolable.obtain(LevelStore.tileData[102], 57, sequence, 120, 120, x, y, z, null, mirror));
                break;
            case 58:
                LevelStore.otherSprite = world.addSprite(Poolable.obtain(LevelStore.tileData[103], 58, sequence, 120, 120, x, y, z, null, mirror));
                break;
            case 59:
                LevelStore.otherSprite = world.addSprite(Poolable.obtain(LevelStore.tileData[104], 59, sequence, 120, 120, x, y, z, null, mirror));
                break;
            case 60:
                LevelStore.otherSprite = world.addSprite(Poolable.obtain(LevelStore.tileData[105], 60, sequence, 120, 120, x, y, z, null, mirror));
                break;
            case 61:
                LevelStore.otherSprite = world.addSprite(Poolable.obtain(LevelStore.tileData[106], 61, sequence, 120, 120, x, y, z, null, mirror));
                break;
            case 62:
                LevelStore.otherSprite = world.addSprite(Poolable.obtain(LevelStore.tileData[107], 62, sequence, 120, 120, x, y, z, null, mirror));
                break;
            case 63:
                LevelStore.otherSprite = world.addSprite(Poolable.obtain(LevelStore.tileData[108], 63, sequence, 120, 120, x, y, z, null, mirror));
                break;
            case 64:
                LevelStore.otherSprite = world.addSprite(Poolable.obtain(LevelStore.tileData[109], 64, sequence, 120, 120, x, y, z, null, mirror));
                break;
            case 65:
                LevelStore.otherSprite = world.addSprite(Poolable.obtain(LevelStore.tileData[110], 65, sequence, 240, 240, x, y, z, null, mirror));
                if (applicable) LevelStore.pieceShape.put(LevelStore.otherSprite, new Integer(14400));
                break;
            case 66:
                LevelStore.otherSprite = world.addSprite(Poolable.obtain(LevelStore.tileData[111], 66, sequence, 240, 120, x, y, z, null, mirror));
                if (applicable) LevelStore.pieceShape.put(LevelStore.otherSprite, new Integer(8640));
                break;
            case 67:
                LevelStore.otherSprite = world.addSprite(Poolable.obtain(LevelStore.tileData[112], 67, sequence, 240, 120, x, y, z, null, mirror));
                if (applicable) LevelStore.pieceShape.put(LevelStore.otherSprite, new Integer(8640));
                break;
            case 68:
                LevelStore.otherSprite = world.addSprite(Poolable.obtain(LevelStore.tileData[113], 68, sequence, 120, 240, x, y, z, null, mirror));
                if (applicable) LevelStore.pieceShape.put(LevelStore.otherSprite, new Integer(5760));
                break;
            case 69:
                LevelStore.otherSprite = world.addSprite(Poolable.obtain(LevelStore.tileData[114], 69, sequence, 120, 120, x, y, z, null, mirror));
                break;
            case 70:
                LevelStore.otherSprite = world.addSprite(Poolable.obtain(LevelStore.tileData[115], 70, sequence, 120, 120, x, y, z, null, mirror));
                break;
            case 71:
                LevelStore.otherSprite = world.addSprite(Poolable.obtain(LevelStore.tileData[116], 71, sequence, 120, 120, x, y, z, null, mirror));
                break;
            case 72:
                LevelStore.otherSprite = world.addSprite(Poolable.obtain(LevelStore.tileData[117], 72, sequence, 120, 120, x, y, z, null, mirror));
                break;
            case 73:
                LevelStore.otherSprite = world.addSprite(Poolable.obtain(LevelStore.tileData[118], 73, sequence, 240, 240, x, y, z, null, mirror));
                if (applicable) LevelStore.pieceShape.put(LevelStore.otherSprite, new Integer(17280));
                break;
            case 74:
                LevelStore.otherSprite = world.addSprite(Poolable.obtain(LevelStore.tileData[119], 74, sequence, 240, 240, x, y, z, null, mirror));
                if (applicable) LevelStore.pieceShape.put(LevelStore.otherSprite, new Integer(11520));
                break;
            case 75:
                LevelStore.otherSprite = world.addSprite(Poolable.obtain(LevelStore.tileData[120], 75, sequence, 120, 120, x, y, z, null, mirror));
                break;
            case 76:
                LevelStore.otherSprite = world.addSprite(Poolable.obtain(LevelStore.tileData[121], 76, sequence, 120, 120, x, y, z, null, mirror));
                break;
            case 77:
                LevelStore.otherSprite = world.addSprite(Poolable.obtain(LevelStore.tileData[122], 77, sequence, 120, 120, x, y, z, null, mirror));
                break;
            case 78:
                // Type 78 is 105 by 418, taller than the 105 by 220 group.
                LevelStore.otherSprite = world.addSprite(Poolable.obtain(LevelStore.tileData[123], 78, sequence, 105, 418, x, y, z, null, mirror));
                break;
            case 79:
                LevelStore.otherSprite = world.addSprite(Poolable.obtain(LevelStore.tileData[124], 79, sequence, 240, 120, x, y, z, null, mirror));
                if (applicable) LevelStore.pieceShape.put(LevelStore.otherSprite, new Integer(8640));
                break;
            case 80:
                LevelStore.otherSprite = world.addSprite(Poolable.obtain(LevelStore.tileData[125], 80, sequence, 120, 120, x, y, z, null, mirror));
                break;
            case 81:
                LevelStore.otherSprite = world.addSprite(Poolable.obtain(LevelStore.tileData[126], 81, sequence, 120, 120, x, y, z, null, mirror));
                break;
            case 82:
                LevelStore.otherSprite = world.addSprite(Poolable.obtain(LevelStore.tileData[127], 82, sequence, 240, 120, x, y, z, null, mirror));
                if (applicable) LevelStore.pieceShape.put(LevelStore.otherSprite, new Integer(8640));
                break;
            case 83:
                LevelStore.otherSprite = world.addSprite(Poolable.obtain(LevelStore.tileData[128], 83, sequence, 105, 220, x, y, z, null, mirror));
                break;
            case 84:
                LevelStore.otherSprite = world.addSprite(Poolable.obtain(LevelStore.tileData[129], 84, sequence, 120, 120, x, y, z, null, mirror));
                break;
            case 85:
                LevelStore.otherSprite = world.addSprite(Poolable.obtain(LevelStore.tileData[130], 85, sequence, 120, 120, x, y, z, null, mirror));
                break;
            case 86:
                LevelStore.otherSprite = world.addSprite(Poolable.obtain(LevelStore.tileData[131], 86, sequence, 120, 120, x, y, z, null, mirror));
                break;
            case 87:
                LevelStore.otherSprite = world.addSprite(Poolable.obtain(LevelStore.tileData[132], 87, sequence, 120, 240, x, y, z, null, mirror));
                if (applicable) LevelStore.pieceShape.put(LevelStore.otherSprite, new Integer(5760));
                break;
            case 88:
                LevelStore.otherSprite = world.addSprite(Poolable.obtain(LevelStore.tileData[133], 88, sequence, 120, 120, x, y, z, null, mirror));
                break;
            case 89:
                LevelStore.otherSprite = world.addSprite(Poolable.obtain(LevelStore.tileData[134], 89, sequence, 240, 120, x, y, z, null, mirror));
                if (applicable) LevelStore.pieceShape.put(LevelStore.otherSprite, new Integer(8640));
                break;
            case 90:
                LevelStore.otherSprite = world.addSprite(Poolable.obtain(LevelStore.tileData[135], 90, sequence, 240, 240, x, y, z, null, mirror));
                if (applicable) LevelStore.pieceShape.put(LevelStore.otherSprite, new Integer(20160));
                break;
            case 91:
                LevelStore.otherSprite = world.addSprite(Poolable.obtain(LevelStore.tileData[136], 91, sequence, 120, 120, x, y, z, null, mirror));
                break;
            case 92:
                LevelStore.otherSprite = world.addSprite(Poolable.obtain(LevelStore.tileData[137], 92, sequence, 120, 120, x, y, z, null, mirror));
                break;
            case 93:
                LevelStore.otherSprite = world.addSprite(Poolable.obtain(LevelStore.tileData[138], 93, sequence, 240, 240, x, y, z, null, mirror));
                if (applicable) LevelStore.pieceShape.put(LevelStore.otherSprite, new Integer(14400));
                break;
            case 94:
                LevelStore.otherSprite = world.addSprite(Poolable.obtain(LevelStore.tileData[139], 94, sequence, 240, 240, x, y, z, null, mirror));
                if (applicable) LevelStore.pieceShape.put(LevelStore.otherSprite, new Integer(20160));
                break;
            case 95:
                LevelStore.otherSprite = world.addSprite(Poolable.obtain(LevelStore.tileData[140], 95, sequence, 120, 120, x, y, z, null, mirror));
                break;
            case 96:
                LevelStore.otherSprite = world.addSprite(Poolable.obtain(LevelStore.tileData[141], 96, sequence, 240, 240, x, y, z, null, mirror));
                if (applicable) LevelStore.pieceShape.put(LevelStore.otherSprite, new Integer(14400));
                break;
            case 97:
                LevelStore.otherSprite = world.addSprite(Poolable.obtain(LevelStore.tileData[142], 97, sequence, 120, 120, x, y, z, null, mirror));
                break;
            case 98:
                LevelStore.otherSprite = world.addSprite(Poolable.obtain(LevelStore.tileData[143], 98, sequence, 120, 240, x, y, z, null, mirror));
                if (applicable) LevelStore.pieceShape.put(LevelStore.otherSprite, new Integer(5760));
                break;
            case 99:
                LevelStore.otherSprite = world.addSprite(Poolable.obtain(LevelStore.tileData[144], 99, sequence, 240, 120, x, y, z, null, mirror));
                if (applicable) LevelStore.pieceShape.put(LevelStore.otherSprite, new Integer(8640));
                break;
            case 100:
                LevelStore.otherSprite = world.addSprite(Poolable.obtain(LevelStore.tileData[145], 100, sequence, 120, 240, x, y, z, null, mirror));
                if (applicable) LevelStore.pieceShape.put(LevelStore.otherSprite, new Integer(5760));
                break;
            case 101:
                LevelStore.otherSprite = world.addSprite(Poolable.obtain(LevelStore.tileData[146], 101, sequence, 240, 120, x, y, z, null, mirror));
                if (applicable) LevelStore.pieceShape.put(LevelStore.otherSprite, new Integer(8640));
                break;
            case 102:
                LevelStore.otherSprite = world.addSprite(Poolable.obtain(LevelStore.tileData[147], 102, sequence, 240, 120, x, y, z, null, mirror));
                if (applicable) LevelStore.pieceShape.put(LevelStore.otherSprite, new Integer(8640));
                break;
            case 103:
                LevelStore.otherSprite = world.addSprite(Poolable.obtain(LevelStore.tileData[148], 103, sequence, 120, 120, x, y, z, null, mirror));
                break;
            case 104:
                LevelStore.otherSprite = world.addSprite(Poolable.obtain(LevelStore.tileData[149], 104, sequence, 120, 120, x, y, z, null, mirror));
                break;
            case 105:
                LevelStore.otherSprite = world.addSprite(Poolable.obtain(LevelStore.tileData[150], 105, sequence, 120, 120, x, y, z, null, mirror));
                break;
            case 106:
                LevelStore.otherSprite = world.addSprite(Poolable.obtain(LevelStore.tileData[151], 106, sequence, 240, 120, x, y, z, null, mirror));
                if (applicable) LevelStore.pieceShape.put(LevelStore.otherSprite, new Integer(8640));
                break;
            case 107:
                LevelStore.otherSprite = world.addSprite(Poolable.obtain(LevelStore.tileData[152], 107, sequence, 120, 120, x, y, z, null, mirror));
                break;
            case 108:
                LevelStore.otherSprite = world.addSprite(Poolable.obtain(LevelStore.tileData[153], 108, sequence, 120, 120, x, y, z, null, mirror));
                break;
            case 109:
                LevelStore.otherSprite = world.addSprite(Poolable.obtain(LevelStore.tileData[154], 109, sequence, 120, 120, x, y, z, null, mirror));
                break;
            case 110:
                LevelStore.otherSprite = world.addSprite(Poolable.obtain(LevelStore.tileData[155], 110, sequence, 120, 120, x, y, z, null, mirror));
                break;
            case 111:
                LevelStore.otherSprite = world.addSprite(Poolable.obtain(LevelStore.tileData[156], 111, sequence, 120, 120, x, y, z, null, mirror));
                break;
            case 112:
                LevelStore.otherSprite = world.addSprite(Poolable.obtain(LevelStore.tileData[157], 112, sequence, 120, 120, x, y, z, null, mirror));
                break;
            case 113:
                LevelStore.otherSprite = world.addSprite(Poolable.obtain(LevelStore.tileData[158], 113, sequence, 120, 120, x, y, z, null, mirror));
                break;
            case 114:
                LevelStore.otherSprite = world.addSprite(Poolable.obtain(LevelStore.tileData[159], 114, sequence, 240, 240, x, y, z, null, mirror));
                if (applicable) LevelStore.pieceShape.put(LevelStore.otherSprite, new Integer(17280));
                break;
            case 115:
                LevelStore.otherSprite = world.addSprite(Poolable.obtain(LevelStore.tileData[160], 115, sequence, 240, 240, x, y, z, null, mirror));
                if (applicable) LevelStore.pieceShape.put(LevelStore.otherSprite, new Integer(20160));
                break;
            case 116:
                LevelStore.otherSprite = world.addSprite(Poolable.obtain(LevelStore.tileData[161], 116, sequence, 240, 120, x, y, z, null, mirror));
                if (applicable) LevelStore.pieceShape.put(LevelStore.otherSprite, new Integer(8640));
                break;
            case 117:
                LevelStore.otherSprite = world.addSprite(Poolable.obtain(LevelStore.tileData[162], 117, sequence, 240, 120, x, y, z, null, mirror));
                if (applicable) LevelStore.pieceShape.put(LevelStore.otherSprite, new Integer(8640));
                break;
            case 118:
                LevelStore.otherSprite = world.addSprite(Poolable.obtain(LevelStore.tileData[163], 118, sequence, 120, 120, x, y, z, null, mirror));
                break;
            case 119:
                LevelStore.otherSprite = world.addSprite(Poolable.obtain(LevelStore.tileData[164], 119, sequence, 120, 120, x, y, z, null, mirror));
                break;
            case 120:
                LevelStore.otherSprite = world.addSprite(Poolable.obtain(LevelStore.tileData[165], 120, sequence, 120, 240, x, y, z, null, mirror));
                if (applicable) LevelStore.pieceShape.put(LevelStore.otherSprite, new Integer(5760));
                break;
            case 121:
                LevelStore.otherSprite = world.addSprite(Poolable.obtain(LevelStore.tileData[166], 121, sequence, 120, 120, x, y, z, null, mirror));
                break;
            case 122:
                LevelStore.otherSprite = world.addSprite(Poolable.obtain(LevelStore.tileData[167], 122, sequence, 120, 120, x, y, z, null, mirror));
                break;
            case 123:
                LevelStore.otherSprite = world.addSprite(Poolable.obtain(LevelStore.tileData[168], 123, sequence, 120, 120, x, y, z, null, mirror));
                break;
            case 124:
                LevelStore.otherSprite = world.addSprite(Poolable.obtain(LevelStore.tileData[169], 124, sequence, 120, 120, x, y, z, null, mirror));
                break;
            case 125:
                LevelStore.otherSprite = world.addSprite(Poolable.obtain(LevelStore.tileData[170], 125, sequence, 120, 120, x, y, z, null, mirror));
                break;
            case 126:
                LevelStore.otherSprite = world.addSprite(Poolable.obtain(LevelStore.tileData[171], 126, sequence, 120, 120, x, y, z, null, mirror));
                break;
            case 132:
                // From type 132 on, tileData indices no longer follow the type. Type 132 uses 6,
                // types 133 to 144 count down from 34 to 23, and types 146 to 151 continue from 22
                // to 17.
                LevelStore.otherSprite = world.addSprite(Poolable.obtain(LevelStore.tileData[6], 132, sequence, 240, 240, x, y, z, null, mirror));
                break;
            case 133:
                LevelStore.otherSprite = world.addSprite(Poolable.obtain(LevelStore.tileData[34], 133, sequence, 244, 240, x, y, z, null, mirror));
                break;
            case 134:
                LevelStore.otherSprite = world.addSprite(Poolable.obtain(LevelStore.tileData[33], 134, sequence, 333, 336, x, y, z, null, mirror));
                break;
            case 135:
                LevelStore.otherSprite = world.addSprite(Poolable.obtain(LevelStore.tileData[32], 135, sequence, 240, 234, x, y, z, null, mirror));
                break;
            case 136:
                LevelStore.otherSprite = world.addSprite(Poolable.obtain(LevelStore.tileData[31], 136, sequence, 322, 360, x, y, z, null, mirror));
                break;
            case 137:
                LevelStore.otherSprite = world.addSprite(Poolable.obtain(LevelStore.tileData[30], 137, sequence, 240, 376, x, y, z, null, mirror));
                break;
            case 138:
                LevelStore.otherSprite = world.addSprite(Poolable.obtain(LevelStore.tileData[29], 138, sequence, 240, 248, x, y, z, null, mirror));
                break;
            case 139:
                LevelStore.otherSprite = world.addSprite(Poolable.obtain(LevelStore.tileData[28], 139, sequence, 240, 246, x, y, z, null, mirror));
                break;
            case 140:
                LevelStore.otherSprite = world.addSprite(Poolable.obtain(LevelStore.tileData[27], 140, sequence, 240, 245, x, y, z, null, mirror));
                break;
            case 141:
                LevelStore.otherSprite = world.addSprite(Poolable.obtain(LevelStore.tileData[26], 141, sequence, 260, 360, x, y, z, null, mirror));
                break;
            case 142:
                LevelStore.otherSprite = world.addSprite(Poolable.obtain(LevelStore.tileData[25], 142, sequence, 297, 360, x, y, z, null, mirror));
                break;
            case 143:
                LevelStore.otherSprite = world.addSprite(Poolable.obtain(LevelStore.tileData[24], 143, sequence, 240, 363, x, y, z, null, mirror));
                break;
            case 144:
                LevelStore.otherSprite = world.addSprite(Poolable.obtain(LevelStore.tileData[23], 144, sequence, 240, 243, x, y, z, null, mirror));
                break;
            case 146:
                LevelStore.otherSprite = world.addSprite(Poolable.obtain(LevelStore.tileData[22], 146, sequence, 240, 304, x, y, z, null, mirror));
                break;
            case 147:
                LevelStore.otherSprite = world.addSprite(Poolable.obtain(LevelStore.tileData[21], 147, sequence, 240, 243, x, y, z, null, mirror));
                break;
            case 148:
                LevelStore.otherSprite = world.addSprite(Poolable.obtain(LevelStore.tileData[20], 148, sequence, 240, 240, x, y, z, null, mirror));
                break;
            case 149:
                LevelStore.otherSprite = world.addSprite(Poolable.obtain(LevelStore.tileData[19], 149, sequence, 360, 236, x, y, z, null, mirror));
                break;
            case 150:
                LevelStore.otherSprite = world.addSprite(Poolable.obtain(LevelStore.tileData[18], 150, sequence, 236, 240, x, y, z, null, mirror));
                break;
            case 151:
                LevelStore.otherSprite = world.addSprite(Poolable.obtain(LevelStore.tileData[17], 151, sequence, 240, 457, x, y, z, null, mirror));
                break;
            case 152:
                LevelStore.otherSprite = world.addSprite(Poolable.obtain(LevelStore.tileData[15], 152, sequence, 360, 238, x, y, z, null, mirror));
                break;
            case 153:
                LevelStore.otherSprite = world.addSprite(Poolable.obtain(LevelStore.tileData[14], 153, sequence, 260, 355, x, y, z, null, mirror));
                break;
            case 154:
                LevelStore.otherSprite = world.addSprite(Poolable.obtain(LevelStore.tileData[16], 154, sequence, 243, 360, x, y, z, null, mirror));
                break;
            case 155:
                LevelStore.otherSprite = world.addSprite(Poolable.obtain(LevelStore.tileData[12], 155, sequence, 360, 357, x, y, z, null, mirror));
                break;
            case 156:
                LevelStore.otherSprite = world.addSprite(Poolable.obtain(LevelStore.tileData[11], 156, sequence, 292, 230, x, y, z, null, mirror));
                break;
            case 157:
                LevelStore.otherSprite = world.addSprite(Poolable.obtain(LevelStore.tileData[13], 157, sequence, 238, 362, x, y, z, null, mirror));
                break;
            case 158:
                LevelStore.otherSprite = world.addSprite(Poolable.obtain(LevelStore.tileData[10], 158, sequence, 240, 240, x, y, z, null, mirror));
                break;
            case 159:
                LevelStore.otherSprite = world.addSprite(Poolable.obtain(LevelStore.tileData[8], 159, sequence, 370, 235, x, y, z, null, mirror));
                break;
            case 160:
                LevelStore.otherSprite = world.addSprite(Poolable.obtain(LevelStore.tileData[7], 160, sequence, 350, 235, x, y, z, null, mirror));
                break;
            case 161:
                LevelStore.otherSprite = world.addSprite(Poolable.obtain(LevelStore.tileData[5], 161, sequence, 340, 237, x, y, z, null, mirror));
                break;
            case 162:
                LevelStore.otherSprite = world.addSprite(Poolable.obtain(LevelStore.tileData[45], 162, sequence, 600, 400, x, y, z, LevelStore.objectData[3], mirror));
                // Types 14, 162, 164 and 167 are the only addSprite cases that apply a layout zone
                // instead of a pieceShape. Type 162 is 600 by 400 with objectData[3], and its zone
                // is 3.
                if (applicable) world.getLayout(LevelStore.otherSprite).applyPatches(LevelStore.layoutPatches[3]);
                break;
            case 164:
                LevelStore.otherSprite = world.addSprite(Poolable.obtain(LevelStore.tileData[182], 164, sequence, 200, 51, x, y, z, LevelStore.objectData[2], mirror));
                if (applicable) world.getLayout(LevelStore.otherSprite).applyPatches(LevelStore.layoutPatches[10]);
                break;
            case 165:
                // Type 165 is 801 by 480 and has no applicable step, so its flag changes nothing.
                // The state 15 hook adds three of these.
                LevelStore.otherSprite = world.addSprite(Poolable.obtain(LevelStore.tileData[181], 165, sequence, 801, 480, x, y, z, null, mirror));
                break;
            case 166:
                LevelStore.otherSprite = world.addSprite(Poolable.obtain(LevelStore.tileData[184], 166, sequence, 100, 100, x, y, z, null, mirror));
                break;
            case 167:
                // Type 167 is 800 by 480 with objectData[52], and applicable gives it zone 22, the
                // highest zone used here.
                LevelStore.otherSprite = world.addSprite(Poolable.obtain(LevelStore.tileData[187], 167, sequence, 800, 480, x, y, z, LevelStore.objectData[52], mirror));
                if (applicable) world.getLayout(LevelStore.otherSprite).applyPatches(LevelStore.layoutPatches[22]);
                break;
            case 168:
                // Types 168 to 171 are listed here, but the state 167 hook builds them by calling
                // target.addSprite with Poolable.obtain directly. It passes the same tile and size
                // and a sequence of 2.
                LevelStore.otherSprite = world.addSprite(Poolable.obtain(LevelStore.tileData[176], 168, sequence, 313, 61, x, y, z, null, mirror));
                break;
            case 169:
                LevelStore.otherSprite = world.addSprite(Poolable.obtain(LevelStore.tileData[177], 169, sequence, 310, 61, x, y, z, null, mirror));
                break;
            case 170:
                LevelStore.otherSprite = world.addSprite(Poolable.obtain(LevelStore.tileData[178], 170, sequence, 310, 61, x, y, z, null, mirror));
                break;
            case 171:
                LevelStore.otherSprite = world.addSprite(Poolable.obtain(LevelStore.tileData[179], 171, sequence, 310, 60, x, y, z, null, mirror));
                break;
            case 175:
                LevelStore.otherSprite = world.addSprite(Poolable.obtain(LevelStore.tileData[185], 175, sequence, 100, 100, x, y, z, null, mirror));
                break;
            case 177:
                LevelStore.otherSprite = world.addSprite(Poolable.obtain(LevelStore.tileData[38], 177, sequence, 83, 83, x, y, z, null, mirror));
                break;
            case 178:
                LevelStore.otherSprite = world.addSprite(Poolable.obtain(LevelStore.tileData[9], 178, sequence, 220, 220, x, y, z, null, mirror));
                break;
            case 179:
                LevelStore.otherSprite = world.addSprite(Poolable.obtain(LevelStore.tileData[43], 179, sequence, 100, 100, x, y, z, null, mirror));
                break;
            case 180:
                LevelStore.otherSprite = world.addSprite(Poolable.obtain(LevelStore.tileData[44], 180, sequence, 100, 100, x, y, z, null, mirror));
                break;
            case 181:
                LevelStore.otherSprite = world.addSprite(Poolable.obtain(LevelStore.tileData[39], 181, sequence, 200, 480, x, y, z, null, mirror));
                break;
            case 182:
                LevelStore.otherSprite = world.addSprite(Poolable.obtain(LevelStore.tileData[40], 182, sequence, 105, 220, x, y, z, null, mirror));
                break;
            case 183:
                LevelStore.otherSprite = world.addSprite(Poolable.obtain(LevelStore.tileData[42], 183, sequence, 240, 120, x, y, z, null, mirror));
                break;
            case 184:
                LevelStore.otherSprite = world.addSprite(Poolable.obtain(LevelStore.tileData[41], 184, sequence, 240, 240, x, y, z, null, mirror));
                break;
            case 185:
                LevelStore.otherSprite = world.addSprite(Poolable.obtain(LevelStore.tileData[3], 185, sequence, 322, 360, x, y, z, null, mirror));
                break;
            case 186:
                LevelStore.otherSprite = world.addSprite(Poolable.obtain(LevelStore.tileData[4], 186, sequence, 240, 240, x, y, z, null, mirror));
                break;
            case 190:
                // Types 190 and 191 are 41 by 18, and type 192 is 405 by 18. They use tileData 0,
                // 1 and 2.
                LevelStore.otherSprite = world.addSprite(Poolable.obtain(LevelStore.tileData[0], 190, sequence, 41, 18, x, y, z, null, mirror));
                break;
            case 191:
                LevelStore.otherSprite = world.addSprite(Poolable.obtain(LevelStore.tileData[1], 191, sequence, 41, 18, x, y, z, null, mirror));
                break;
            case 192:
                LevelStore.otherSprite = world.addSprite(Poolable.obtain(LevelStore.tileData[2], 192, sequence, 405, 18, x, y, z, null, mirror));
                break;
            case 193:
                // Types 193, 194 and 195 are squares of 28, 38 and 57.
                LevelStore.otherSprite = world.addSprite(Poolable.obtain(LevelStore.tileData[172], 193, sequence, 28, 28, x, y, z, null, mirror));
                break;
            case 194:
                LevelStore.otherSprite = world.addSprite(Poolable.obtain(LevelStore.tileData[173], 194, sequence, 38, 38, x, y, z, null, mirror));
                break;
            case 195:
                LevelStore.otherSprite = world.addSprite(Poolable.obtain(LevelStore.tileData[174], 195, sequence, 57, 57, x, y, z, null, mirror));
                break;
            case 196:
                LevelStore.otherSprite = world.addSprite(Poolable.obtain(LevelStore.tileData[175], 196, sequence, 400, 112, x, y, z, null, mirror));
                break;
            default:
                // An unlisted type puts LevelStore.otherSprite back at once and returns -1 without
                // touching the world.
                LevelStore.otherSprite = backup;
                return -1;
        }
        // Read before the restore on the next line. That line would otherwise hide the new id.
        int newId = LevelStore.otherSprite;
        LevelStore.otherSprite = backup;
        return newId;
    }

    // Adds a sprite variant to the world based on its type
    public static int addSpriteVariant(
            final int type,
            final int x,
            final int y,
            final int z,
            final boolean mirror,
            final boolean applicable
    ) {
        // Follows the same save and restore of LevelStore.otherSprite as addSprite. The size
        // arguments are given directly, and no frame count is passed.
        int backup = LevelStore.otherSprite;
        // As in addSprite, -1 is left to be returned for type -2.
        LevelStore.otherSprite = -1;
        // Every listed case passes an object record and has a layout zone under applicable. None
        // writes pieceShape.
        switch (type) {
            case -2:
                break;
            case 3:
                // Type 3 is 232 by 33 with objectData[1], and its zone is 4.
                LevelStore.otherSprite = world.addSprite(Poolable.obtainVariant(LevelStore.tileData[47], 232, 33, x, y, z, LevelStore.objectData[1], mirror));
                if (applicable) world.getLayout(LevelStore.otherSprite).applyPatches(LevelStore.layoutPatches[4]);
                break;
            case 8:
                // Type 8 is 10 by 11 with objectData[0], and its zone is 5.
                LevelStore.otherSprite = world.addSprite(Poolable.obtainVariant(LevelStore.tileData[52], 10, 11, x, y, z, LevelStore.objectData[0], mirror));
                if (applicable) world.getLayout(LevelStore.otherSprite).applyPatches(LevelStore.layoutPatches[5]);
                break;
            case 11:
                // Types 11 and 12 are both 70 high with objectData[2]. They differ in width, 200
                // and 300, and in zone, 6 and 7.
                LevelStore.otherSprite = world.addSprite(Poolable.obtainVariant(LevelStore.tileData[55], 200, 70, x, y, z, LevelStore.objectData[2], mirror));
                if (applicable) world.getLayout(LevelStore.otherSprite).applyPatches(LevelStore.layoutPatches[6]);
                break;
            case 12:
                LevelStore.otherSprite = world.addSprite(Poolable.obtainVariant(LevelStore.tileData[56], 300, 70, x, y, z, LevelStore.objectData[2], mirror));
                if (applicable) world.getLayout(LevelStore.otherSprite).applyPatches(LevelStore.layoutPatches[7]);
                break;
            case 131:
                // Type 131 is 120 by 120 with objectData[0], and its zone is 0.
                LevelStore.otherSprite = world.addSprite(Poolable.obtainVariant(LevelStore.tileData[35], 120, 120, x, y, z, LevelStore.objectData[0], mirror));
                if (applicable) world.getLayout(LevelStore.otherSprite).applyPatches(LevelStore.layoutPatches[0]);
                break;
            case 163:
                // Type 163 is 200 by 50, and its zone is 9. The state 162 hook creates one.
                LevelStore.otherSprite = world.addSprite(Poolable.obtainVariant(LevelStore.tileData[180], 200, 50, x, y, z, LevelStore.objectData[2], mirror));
                if (applicable) world.getLayout(LevelStore.otherSprite).applyPatches(LevelStore.layoutPatches[9]);
                break;
            case 172:
                // Type 172 is 4 by 4 with zone 11. The state 15 hook creates one and sets only its
                // x.
                LevelStore.otherSprite = world.addSprite(Poolable.obtainVariant(LevelStore.tileData[183], 4, 4, x, y, z, LevelStore.objectData[0], mirror));
                if (applicable) world.getLayout(LevelStore.otherSprite).applyPatches(LevelStore.layoutPatches[11]);
                break;
            case 174:
                // Types 174 and 176 are both 60 high and differ in width, object record and zone.
                // Their hooks only reset priority to 0.
                LevelStore.otherSprite = world.addSprite(Poolable.obtainVariant(LevelStore.tileData[37], 200, 60, x, y, z, LevelStore.objectData[2], mirror));
                if (applicable) world.getLayout(LevelStore.otherSprite).applyPatches(LevelStore.layoutPatches[2]);
                break;
            case 176:
                LevelStore.otherSprite = world.addSprite(Poolable.obtainVariant(LevelStore.tileData[36], 250, 60, x, y, z, LevelStore.objectData[1], mirror));
                if (applicable) world.getLayout(LevelStore.otherSprite).applyPatches(LevelStore.layoutPatches[1]);
                break;
            default:
                // An unlisted type returns -1 and leaves LevelStore.otherSprite as the caller had
                // it.
                LevelStore.otherSprite = backup;
                return -1;
        }
        int newId = LevelStore.otherSprite;
        LevelStore.otherSprite = backup;
        return newId;
    }

    // Initialize scene 34
    public static final void buildScene34() {
        // Scene 34 names sixteen indices, the most of any builder here.
        int[] group;  // Group ID array
        SpriteWorld target = GameScreen.instance.world;
        Timeline.setSize(1000, 600);
        Timeline.setFillColor(0xFF000000);
        Timeline.setSpriteWorld(target);
        Timeline.resetCamera(target);
        // Add sprites to in game
        group = decodeSpriteSet(LevelStore.levelMaps[34]);
        // Set additional flags
        for (int i = 0; i < group.length; i++) {
            LevelStore.currentSprite = LevelStore.otherSprite = group[i];
            switch (i) {
                // Indices 8, 11, 12 and 13 get 8640, which is 3 units each.
                case 8:
                case 11:
                case 12:
                case 13:
                    LevelStore.pieceShape.put(LevelStore.otherSprite, new Integer(8640));
                    break;
            }
        }
        // Apply sprite behaviours
        for (int i = 0; i < group.length; i++) {
            LevelStore.currentSprite = LevelStore.otherSprite = group[i];
            // All sixteen indices, 0 to 15, run hooks.
            switch (i) {
                case 0:
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                case 7:
                case 8:
                case 9:
                case 10:
                case 11:
                case 12:
                case 13:
                case 14:
                case 15:
                    applySpriteBehaviour(LevelStore.otherSprite);
                    break;
            }
        }

        // Refresh screen
        GameScreen.instance.refresh();
    }

    // Apply a sprite behaviour to a specific sprite ID
    public static final void applySpriteBehaviour(final int spriteId) {
        // Runs the behaviour hooks of one sprite, taken from its states array. Other code calls
        // this for newly created sprites too, so it recurses. LevelStore.currentSprite,
        // LevelStore.otherSprite and LevelStore.walkedGroup are saved here and put back at the end,
        // so callers find them as they left them.
        SpriteWorld target = GameScreen.instance.world;
        int currentBefore = LevelStore.currentSprite;
        int otherBefore = LevelStore.otherSprite;
        // walkedGroup is never written in this method. It is saved so that whatever the hooks or
        // nested calls leave in it is undone on exit.
        IdList groupBefore = LevelStore.walkedGroup;
        // While the hooks run, LevelStore.currentSprite holds the sprite being worked on. The hooks
        // pass LevelStore.currentSprite, not spriteId, to ScheduleController and getLayout.
        LevelStore.currentSprite = spriteId;
        // The states array is read from this record for the whole loop, even after a hook fetches
        // the sprite again into LevelStore.spriteRecord.
        Poolable record = target.getSprite(spriteId);
        boolean marked = false;
        // The states are walked from the last one down to index 0, so the hook of the last-listed
        // state runs first. With an empty states array no hook runs and markDirty is never called.
        for (int i = record.states.length - 1; i >= 0; i--) {
            // The state is used both as an index into SpriteWorld.groupFlags and as the switch key
            // below.
            short state = record.states[i];
            // Only states whose type flags carry bit 4 have a behaviour
            if ((SpriteWorld.groupFlags[state] & 4) != 0) {
                // LevelStore.spriteRecord starts each hook as this sprite's record. Some hooks
                // repoint it at a child sprite, and the next state resets it here.
                LevelStore.spriteRecord = record;
                // A state that has bit 4 but no case here runs nothing. The sprite is still marked
                // dirty.
                switch (state) {
                    case 1: {
                        // State 1 adds a type-196 sprite at the current turn/round position. Its z
                        // is Integer.MAX_VALUE, and its size matches addSprite case 196
                        // (tileData[175], 400 by 112, 2 sequence). The sprite's own behaviours run
                        // at once, and state 196 then centres it horizontally. Only after that
                        // does the side schedule get built for the owning sprite.
                        applySpriteBehaviour(target.addSprite(Poolable.obtain(LevelStore.tileData[175], 196, 2, 400, 112, Metrics.getCameraX(), Metrics.getCameraY(), Integer.MAX_VALUE, null, false)));
                        // The nested call puts LevelStore.currentSprite back when it returns, so
                        // buildLoadingBar gets the owning sprite and not the type 196 child.
                        ScheduleController.buildLoadingBar(LevelStore.currentSprite);
                        break;
                    }
                    case 8: {
                        // The sprite is hidden and its groups are cleared before the schedule is
                        // set. The record is then fetched again from LevelStore.currentSprite
                        // because removeGroups4And9 may have touched the sprite.
                        Timeline.setVisible(LevelStore.spriteRecord, false);
                        ScheduleController.removeGroups4And9(LevelStore.currentSprite);
                        LevelStore.spriteRecord = target.getSprite(LevelStore.currentSprite);
                        // The serial comes from the record fetched after removeGroups4And9, so it
                        // is the serial in force after that call.
                        Timeline.schedule(17, LevelStore.currentSprite, LevelStore.spriteRecord.serial, 5000, true);
                        break;
                    }
                    case 10:
                        // A tilesetL entry must exist for the sprite, or the cast and intValue
                        // fail. initSpriteState puts 0 for types such as 1, 10 and 14, and scene 1
                        // writes 2880000 or 3744000 before any hook runs.
                        Timeline.schedule(18, LevelStore.currentSprite, LevelStore.spriteRecord.serial, Projection.toWholeUnits(((Integer) LevelStore.tilesetL.get(LevelStore.currentSprite)).intValue()), false);
                        break;
                    case 11:
                        // States 11 and 12 both set label 0 to GameResources.strings[5]. The
                        // layout is chosen by LevelStore.currentSprite, not by spriteRecord.
                        target.getLayout(LevelStore.currentSprite).setLabel(0, GameResources.strings[5]);
                        break;
                    case 12:
                        target.getLayout(LevelStore.currentSprite).setLabel(0, GameResources.strings[5]);
                        break;
                    case 13:
                        // levelFlags[28] is cleared before the total goes into levelFlags[27] and
                        // before buildScoreRows runs.
                        LevelStore.levelFlags[28] = 0;
                        // Adds the thirty entries of levelScores from 5 through 34. The cast on
                        // the first term makes the whole chain long arithmetic, and the total is
                        // narrowed to int at the end.
                        LevelStore.levelFlags[27] = (int) ((long) LevelStore.levelScores[5] + LevelStore.levelScores[6] + LevelStore.levelScores[7] + LevelStore.levelScores[8] + LevelStore.levelScores[9] + LevelStore.levelScores[10] + LevelStore.levelScores[11] + LevelStore.levelScores[12] + LevelStore.levelScores[13] + LevelStore.levelScores[14] + LevelStore.levelScores[15] + LevelStore.levelScores[16] + LevelStore.levelScores[17] + LevelStore.levelScores[18] + LevelStore.levelScores[19] + LevelStore.levelScores[20] + LevelStore.levelScores[21] + LevelStore.levelScores[22] + LevelStore.levelScores[23] + LevelStore.levelScores[24] + LevelStore.levelScores[25] + LevelStore.levelScores[26] + LevelStore.levelScores[27] + LevelStore.levelScores[28] + LevelStore.levelScores[29] + LevelStore.levelScores[30] + LevelStore.levelScores[31] + LevelStore.levelScores[32] + LevelStore.levelScores[33] + LevelStore.levelScores[34]);
                        // Runs after both flags are written, so it sees the new total.
                        ScheduleController.buildScoreRows(LevelStore.currentSprite);
                        break;
                    case 14:
                        // Priority 2880000 is 1000 units, the same value the state 164 hook sets.
                        Timeline.setPriority(target, LevelStore.spriteRecord, 2880000);
                        target.getLayout(LevelStore.currentSprite).setLabel(0, GameResources.strings[24]);
                        break;
                    case 15: {
                        // levelFlags[26] is 0 by the time createLevelButtons runs.
                        LevelStore.levelFlags[26] = 0;
                        // Runs before the group 177 walks, so any member it adds to that group is
                        // visited by them.
                        ScheduleController.createLevelButtons(LevelStore.currentSprite);
                        // Group 177 is walked three separate times. Every member gets
                        // placeLevelButton before any gets applyLevelButtonView, and all of those
                        // run before checkLevelButtonAltView.
                        IdList limitGroup = SpriteWorld.groups[177];
                        // The counter for group 177 is raised for the length of each walk and
                        // lowered after it.
                        SpriteWorld.groupShared[177]++;
                        // count is read again on every pass, so ids added to the group during the
                        // walk are also visited.
                        for (int j = 0; j < limitGroup.count; j++) {
                            // Slots holding -1 are empty and skipped. Each visited id is left in
                            // LevelStore.otherSprite for the callee, and the value is restored when
                            // this method returns.
                            if (limitGroup.ids[j] != -1) ScheduleController.placeLevelButton(LevelStore.otherSprite = limitGroup.ids[j]);
                        }
                        SpriteWorld.groupShared[177]--;
                        // Clamped, so the counter never stays below zero after the walk.
                        if (SpriteWorld.groupShared[177] < 0) SpriteWorld.groupShared[177] = 0;
                        IdList startupGroup = SpriteWorld.groups[177];
                        SpriteWorld.groupShared[177]++;
                        for (int j = 0; j < startupGroup.count; j++) {
                            if (startupGroup.ids[j] != -1) ScheduleController.applyLevelButtonView(LevelStore.otherSprite = startupGroup.ids[j]);
                        }
                        SpriteWorld.groupShared[177]--;
                        if (SpriteWorld.groupShared[177] < 0) SpriteWorld.groupShared[177] = 0;
                        IdList completionGroup = SpriteWorld.groups[177];
                        SpriteWorld.groupShared[177]++;
                        for (int j = 0; j < completionGroup.count; j++) {
                            if (completionGroup.ids[j] != -1) ScheduleController.checkLevelButtonAltView(LevelStore.otherSprite = completionGroup.ids[j]);
                        }
                        SpriteWorld.groupShared[177]--;
                        if (SpriteWorld.groupShared[177] < 0) SpriteWorld.groupShared[177] = 0;
                        // Three type-165 panels are added, each 801 by 480 with 2 sequence. They
                        // sit at x = 0, 2304000 and 4608000, which is 0, 800 and 1600 units. Their
                        // x positions are recorded in tilesetK. The second panel gets mode 4 and
                        // the third gets mode 3.
                        int added1 = addSprite(165, Metrics.getCameraX(), Metrics.getCameraY(), Integer.MAX_VALUE, false, 2, true);
                        int currentBefore1 = LevelStore.currentSprite;
                        // The child pattern used throughout this method works as follows.
                        // LevelStore.parentSprite holds the parent id and LevelStore.currentSprite
                        // holds the child while the child is set up. Both are restored at the end,
                        // so later steps act on the parent again.
                        int parentBefore1 = LevelStore.parentSprite;
                        // The parent is the sprite whose state 15 hook is running.
                        LevelStore.parentSprite = LevelStore.currentSprite;
                        LevelStore.currentSprite = added1;
                        // The child's own behaviours run before it is positioned. Any position
                        // those behaviours set is then overwritten by moveTo below.
                        applySpriteBehaviour(added1);
                        // The child is fetched again after its own hooks ran, because they may
                        // have changed its record.
                        LevelStore.spriteRecord = target.getSprite(LevelStore.currentSprite);
                        // Places the first panel at x 0, y 0.
                        Timeline.moveTo(LevelStore.spriteRecord, 0, 0);
                        // tilesetK stores the x the child actually got. This is read back through
                        // Metrics, after moveTo.
                        LevelStore.tilesetK.put(LevelStore.currentSprite, new Integer(Metrics.getX(target, LevelStore.currentSprite)));
                        // Priority -2880, minus one unit, is set on all three panels, each time
                        // after the x has been stored.
                        Timeline.setPriority(target, LevelStore.spriteRecord, -2880);
                        LevelStore.currentSprite = currentBefore1;
                        LevelStore.parentSprite = parentBefore1;
                        int added2 = addSprite(165, Metrics.getCameraX(), Metrics.getCameraY(), Integer.MAX_VALUE, false, 2, true);
                        int currentBefore2 = LevelStore.currentSprite;
                        int parentBefore2 = LevelStore.parentSprite;
                        LevelStore.parentSprite = LevelStore.currentSprite;
                        LevelStore.currentSprite = added2;
                        applySpriteBehaviour(added2);
                        LevelStore.spriteRecord = target.getSprite(LevelStore.currentSprite);
                        // The second panel goes 2304000 across, which is 800 units.
                        Timeline.moveTo(LevelStore.spriteRecord, 2304000, 0);
                        // Animation mode 4 is applied after the move. The first panel gets no
                        // animate call.
                        Timeline.animate(target, LevelStore.spriteRecord, 4);
                        LevelStore.tilesetK.put(LevelStore.currentSprite, new Integer(Metrics.getX(target, LevelStore.currentSprite)));
                        Timeline.setPriority(target, LevelStore.spriteRecord, -2880);
                        LevelStore.currentSprite = currentBefore2;
                        LevelStore.parentSprite = parentBefore2;
                        int added3 = addSprite(165, Metrics.getCameraX(), Metrics.getCameraY(), Integer.MAX_VALUE, false, 2, true);
                        int currentBefore3 = LevelStore.currentSprite;
                        int parentBefore3 = LevelStore.parentSprite;
                        LevelStore.parentSprite = LevelStore.currentSprite;
                        LevelStore.currentSprite = added3;
                        applySpriteBehaviour(added3);
                        LevelStore.spriteRecord = target.getSprite(LevelStore.currentSprite);
                        // The third panel goes 4608000 across, which is 1600 units, and gets mode
                        // 3 on the next line.
                        Timeline.moveTo(LevelStore.spriteRecord, 4608000, 0);
                        Timeline.animate(target, LevelStore.spriteRecord, 3);
                        LevelStore.tilesetK.put(LevelStore.currentSprite, new Integer(Metrics.getX(target, LevelStore.currentSprite)));
                        Timeline.setPriority(target, LevelStore.spriteRecord, -2880);
                        LevelStore.currentSprite = currentBefore3;
                        LevelStore.parentSprite = parentBefore3;
                        // Type 164 with applicable true gets layout zone 10 from addSprite before
                        // its hooks run.
                        int added4 = addSprite(164, Metrics.getCameraX(), Metrics.getCameraY(), Integer.MAX_VALUE, false, 2, true);
                        int currentBefore4 = LevelStore.currentSprite;
                        int parentBefore4 = LevelStore.parentSprite;
                        LevelStore.parentSprite = LevelStore.currentSprite;
                        LevelStore.currentSprite = added4;
                        applySpriteBehaviour(added4);
                        LevelStore.spriteRecord = target.getSprite(LevelStore.currentSprite);
                        // The first marker sits at 835200 by 1235520, which is 290 by 429 units.
                        Timeline.moveTo(LevelStore.spriteRecord, 835200, 1235520);
                        LevelStore.tilesetK.put(LevelStore.currentSprite, new Integer(Metrics.getX(target, LevelStore.currentSprite)));
                        // Label 0 is set after the child's hooks, so it replaces anything those
                        // hooks put in slot 0.
                        target.getLayout(LevelStore.currentSprite).setLabel(0, GameResources.strings[1]);
                        LevelStore.currentSprite = currentBefore4;
                        LevelStore.parentSprite = parentBefore4;
                        int added5 = addSprite(164, Metrics.getCameraX(), Metrics.getCameraY(), Integer.MAX_VALUE, false, 2, true);
                        int currentBefore5 = LevelStore.currentSprite;
                        int parentBefore5 = LevelStore.parentSprite;
                        LevelStore.parentSprite = LevelStore.currentSprite;
                        LevelStore.currentSprite = added5;
                        applySpriteBehaviour(added5);
                        LevelStore.spriteRecord = target.getSprite(LevelStore.currentSprite);
                        // The second marker sits 1100 units across, 810 to the right of the first,
                        // at the same height.
                        Timeline.moveTo(LevelStore.spriteRecord, 3168000, 1235520);
                        LevelStore.tilesetK.put(LevelStore.currentSprite, new Integer(Metrics.getX(target, LevelStore.currentSprite)));
                        target.getLayout(LevelStore.currentSprite).setLabel(0, GameResources.strings[1]);
                        LevelStore.currentSprite = currentBefore5;
                        LevelStore.parentSprite = parentBefore5;
                        int added6 = addSprite(164, Metrics.getCameraX(), Metrics.getCameraY(), Integer.MAX_VALUE, false, 2, true);
                        int currentBefore6 = LevelStore.currentSprite;
                        int parentBefore6 = LevelStore.parentSprite;
                        LevelStore.parentSprite = LevelStore.currentSprite;
                        LevelStore.currentSprite = added6;
                        applySpriteBehaviour(added6);
                        LevelStore.spriteRecord = target.getSprite(LevelStore.currentSprite);
                        // The third marker sits 1910 units across, another 810 to the right.
                        Timeline.moveTo(LevelStore.spriteRecord, 5500800, 1235520);
                        LevelStore.tilesetK.put(LevelStore.currentSprite, new Integer(Metrics.getX(target, LevelStore.currentSprite)));
                        target.getLayout(LevelStore.currentSprite).setLabel(0, GameResources.strings[1]);
                        LevelStore.currentSprite = currentBefore6;
                        LevelStore.parentSprite = parentBefore6;
                        // Group 16 is processed only after the panels and markers exist, so
                        // resetFlags sees them.
                        IdList helperGroup = SpriteWorld.groups[16];
                        SpriteWorld.groupShared[16]++;
                        for (int j = 0; j < helperGroup.count; j++) {
                            // Each group 16 member gets resetFlags, with its id left in
                            // LevelStore.otherSprite for the call.
                            if (helperGroup.ids[j] != -1) ScheduleController.resetFlags(LevelStore.otherSprite = helperGroup.ids[j]);
                        }
                        SpriteWorld.groupShared[16]--;
                        if (SpriteWorld.groupShared[16] < 0) SpriteWorld.groupShared[16] = 0;
                        // A type 172 variant with zone 11. Unlike the panels and markers, its
                        // hooks are not run here.
                        int added7 = addSpriteVariant(172, Metrics.getCameraX(), Metrics.getCameraY(), Integer.MAX_VALUE, false, true);
                        int currentBefore7 = LevelStore.currentSprite;
                        int parentBefore7 = LevelStore.parentSprite;
                        LevelStore.parentSprite = LevelStore.currentSprite;
                        LevelStore.currentSprite = added7;
                        LevelStore.spriteRecord = target.getSprite(LevelStore.currentSprite);
                        // Only x is set, to 2376000, which is 825 units. y stays at the camera y
                        // it was created with.
                        Timeline.setX(LevelStore.spriteRecord, 2376000);
                        LevelStore.currentSprite = currentBefore7;
                        LevelStore.parentSprite = parentBefore7;
                        // 31680 to 57600 is 11 to 20 units. A value in that range shifts every
                        // group 127 member left by 800 units, the spacing between panels.
                        if (LevelStore.levelScores[1] >= 31680L && LevelStore.levelScores[1] <= 57600L) {
                            IdList offsetGroup = SpriteWorld.groups[127];
                            SpriteWorld.groupShared[127]++;
                            for (int j = 0; j < offsetGroup.count; j++) {
                                if (offsetGroup.ids[j] != -1) {
                                    LevelStore.otherSprite = offsetGroup.ids[j];
                                    LevelStore.spriteRecord = target.getSprite(LevelStore.otherSprite);
                                    // moveBy shifts each member from where it already is, so
                                    // members keep their offsets from one another.
                                    Timeline.moveBy(LevelStore.spriteRecord, -2304000, 0);
                                }
                            }
                            SpriteWorld.groupShared[127]--;
                            if (SpriteWorld.groupShared[127] < 0) SpriteWorld.groupShared[127] = 0;
                        }
                        // At 60480, which is 21 units, or more, the shift is 1600 units instead.
                        // The two ranges do not overlap, so at most one shift applies, and below
                        // 31680 none does.
                        if (LevelStore.levelScores[1] >= 60480L) {
                            IdList offsetGroup = SpriteWorld.groups[127];
                            SpriteWorld.groupShared[127]++;
                            for (int j = 0; j < offsetGroup.count; j++) {
                                if (offsetGroup.ids[j] != -1) {
                                    LevelStore.otherSprite = offsetGroup.ids[j];
                                    LevelStore.spriteRecord = target.getSprite(LevelStore.otherSprite);
                                    Timeline.moveBy(LevelStore.spriteRecord, -4608000, 0);
                                }
                            }
                            SpriteWorld.groupShared[127]--;
                            if (SpriteWorld.groupShared[127] < 0) SpriteWorld.groupShared[127] = 0;
                        }
                        break;
                    }
                    case 16: {
                        // The walls are created before the two children are added.
                        ScheduleController.createBoardWalls(LevelStore.currentSprite);
                        // Type 166 is 100 by 100. No hooks run for it here.
                        int added8 = addSprite(166, Metrics.getCameraX(), Metrics.getCameraY(), Integer.MAX_VALUE, false, 2, true);
                        int currentBefore8 = LevelStore.currentSprite;
                        int parentBefore8 = LevelStore.parentSprite;
                        LevelStore.parentSprite = LevelStore.currentSprite;
                        LevelStore.currentSprite = added8;
                        LevelStore.spriteRecord = target.getSprite(LevelStore.currentSprite);
                        // Placed at 50 by 50 units.
                        Timeline.moveTo(LevelStore.spriteRecord, 144000, 144000);
                        LevelStore.currentSprite = currentBefore8;
                        LevelStore.parentSprite = parentBefore8;
                        // Type 175, also 100 by 100 and also without hooks.
                        int added9 = addSprite(175, Metrics.getCameraX(), Metrics.getCameraY(), Integer.MAX_VALUE, false, 2, true);
                        int currentBefore9 = LevelStore.currentSprite;
                        int parentBefore9 = LevelStore.parentSprite;
                        LevelStore.parentSprite = LevelStore.currentSprite;
                        LevelStore.currentSprite = added9;
                        LevelStore.spriteRecord = target.getSprite(LevelStore.currentSprite);
                        // Placed at 50 by 330 units, the same x as the first child.
                        Timeline.moveTo(LevelStore.spriteRecord, 144000, 950400);
                        LevelStore.currentSprite = currentBefore9;
                        LevelStore.parentSprite = parentBefore9;
                        // resetFlags runs on the owner, which is back in LevelStore.currentSprite,
                        // after both children are placed.
                        ScheduleController.resetFlags(LevelStore.currentSprite);
                        LevelStore.spriteRecord = target.getSprite(LevelStore.currentSprite);
                        // Schedule entry 1 uses the serial of the record fetched after resetFlags,
                        // with 1000 and true.
                        Timeline.schedule(1, LevelStore.currentSprite, LevelStore.spriteRecord.serial, 1000, true);
                        break;
                    }
                    case 17:
                        // Priority 2880 is one unit. The state 130 hook uses the same value.
                        Timeline.setPriority(target, LevelStore.spriteRecord, 2880);
                        break;
                    case 18:
                        // Most states from 18 to 126 share this hook: check the entry state, then
                        // reset timing on a freshly fetched record. The record is fetched again
                        // because spawnPieceMarkers may change the sprite. The states that only
                        // check, without a reset, are 20, 21, 22, 25, 26, 30, 49 and 65.
                        ScheduleController.spawnPieceMarkers(LevelStore.currentSprite);
                        LevelStore.spriteRecord = target.getSprite(LevelStore.currentSprite);
                        Timeline.restartAnimation(target, LevelStore.spriteRecord);
                        break;
                    case 19:
                        ScheduleController.spawnPieceMarkers(LevelStore.currentSprite);
                        LevelStore.spriteRecord = target.getSprite(LevelStore.currentSprite);
                        Timeline.restartAnimation(target, LevelStore.spriteRecord);
                        break;
                    case 20:
                        ScheduleController.spawnPieceMarkers(LevelStore.currentSprite);
                        break;
                    case 21:
                        ScheduleController.spawnPieceMarkers(LevelStore.currentSprite);
                        break;
                    case 22:
                        ScheduleController.spawnPieceMarkers(LevelStore.currentSprite);
                        break;
                    case 23: {
                        ScheduleController.spawnPieceMarkers(LevelStore.currentSprite);
                        LevelStore.spriteRecord = target.getSprite(LevelStore.currentSprite);
                        Timeline.restartAnimation(target, LevelStore.spriteRecord);
                        break;
                    }
                    case 24:
                        ScheduleController.spawnPieceMarkers(LevelStore.currentSprite);
                        LevelStore.spriteRecord = target.getSprite(LevelStore.currentSprite);
                        Timeline.restartAnimation(target, LevelStore.spriteRecord);
                        break;
                    case 25:
                        ScheduleController.spawnPieceMarkers(LevelStore.currentSprite);
                        break;
                    case 26:
                        ScheduleController.spawnPieceMarkers(LevelStore.currentSprite);
                        break;
                    case 27:
                        ScheduleController.spawnPieceMarkers(LevelStore.currentSprite);
                        LevelStore.spriteRecord = target.getSprite(LevelStore.currentSprite);
                        // State 27 calls animate with mode 2, where most states next to it restart
                        // the animation.
                        Timeline.animate(target, LevelStore.spriteRecord, 0x2);
                        break;
                    case 29:
                        ScheduleController.spawnPieceMarkers(LevelStore.currentSprite);
                        LevelStore.spriteRecord = target.getSprite(LevelStore.currentSprite);
                        Timeline.restartAnimation(target, LevelStore.spriteRecord);
                        break;
                    case 30:
                        ScheduleController.spawnPieceMarkers(LevelStore.currentSprite);
                        break;
                    case 32:
                        ScheduleController.spawnPieceMarkers(LevelStore.currentSprite);
                        LevelStore.spriteRecord = target.getSprite(LevelStore.currentSprite);
                        Timeline.restartAnimation(target, LevelStore.spriteRecord);
                        break;
                    case 33:
                        ScheduleController.spawnPieceMarkers(LevelStore.currentSprite);
                        LevelStore.spriteRecord = target.getSprite(LevelStore.currentSprite);
                        Timeline.restartAnimation(target, LevelStore.spriteRecord);
                        break;
                    case 34:
                        ScheduleController.spawnPieceMarkers(LevelStore.currentSprite);
                        LevelStore.spriteRecord = target.getSprite(LevelStore.currentSprite);
                        Timeline.restartAnimation(target, LevelStore.spriteRecord);
                        break;
                    case 35:
                        ScheduleController.spawnPieceMarkers(LevelStore.currentSprite);
                        LevelStore.spriteRecord = target.getSprite(LevelStore.currentSprite);
                        Timeline.restartAnimation(target, LevelStore.spriteRecord);
                        break;
                    case 36:
                        ScheduleController.spawnPieceMarkers(LevelStore.currentSprite);
                        LevelStore.spriteRecord = target.getSprite(LevelStore.currentSprite);
                        Timeline.restartAnimation(target, LevelStore.spriteRecord);
                        break;
                    case 37:
                        ScheduleController.spawnPieceMarkers(LevelStore.currentSprite);
                        LevelStore.spriteRecord = target.getSprite(LevelStore.currentSprite);
                        Timeline.restartAnimation(target, LevelStore.spriteRecord);
                        break;
                    case 38:
                        ScheduleController.spawnPieceMarkers(LevelStore.currentSprite);
                        LevelStore.spriteRecord = target.getSprite(LevelStore.currentSprite);
                        Timeline.restartAnimation(target, LevelStore.spriteRecord);
                        break;
                    case 39:
                        ScheduleController.spawnPieceMarkers(LevelStore.currentSprite);
                        LevelStore.spriteRecord = target.getSprite(LevelStore.currentSprite);
                        Timeline.restartAnimation(target, LevelStore.spriteRecord);
                        break;
                    case 40:
                        ScheduleController.spawnPieceMarkers(LevelStore.currentSprite);
                        LevelStore.spriteRecord = target.getSprite(LevelStore.currentSprite);
                        Timeline.restartAnimation(target, LevelStore.spriteRecord);
                        break;
                    case 41:
                        // States 41 and 44 skip the marker step and only set priority 5760, which
                        // is two units.
                        Timeline.setPriority(target, LevelStore.spriteRecord, 5760);
                        break;
                    case 42: {
                        ScheduleController.spawnPieceMarkers(LevelStore.currentSprite);
                        LevelStore.spriteRecord = target.getSprite(LevelStore.currentSprite);
                        Timeline.restartAnimation(target, LevelStore.spriteRecord);
                        break;
                    }
                    case 43: {
                        ScheduleController.spawnPieceMarkers(LevelStore.currentSprite);
                        LevelStore.spriteRecord = target.getSprite(LevelStore.currentSprite);
                        Timeline.restartAnimation(target, LevelStore.spriteRecord);
                        break;
                    }
                    case 44:
                        Timeline.setPriority(target, LevelStore.spriteRecord, 5760);
                        break;
                    case 45:
                        ScheduleController.spawnPieceMarkers(LevelStore.currentSprite);
                        LevelStore.spriteRecord = target.getSprite(LevelStore.currentSprite);
                        Timeline.restartAnimation(target, LevelStore.spriteRecord);
                        break;
                    case 46:
                        ScheduleController.spawnPieceMarkers(LevelStore.currentSprite);
                        LevelStore.spriteRecord = target.getSprite(LevelStore.currentSprite);
                        Timeline.restartAnimation(target, LevelStore.spriteRecord);
                        break;
                    case 47:
                        ScheduleController.spawnPieceMarkers(LevelStore.currentSprite);
                        LevelStore.spriteRecord = target.getSprite(LevelStore.currentSprite);
                        Timeline.restartAnimation(target, LevelStore.spriteRecord);
                        break;
                    case 48:
                        ScheduleController.spawnPieceMarkers(LevelStore.currentSprite);
                        LevelStore.spriteRecord = target.getSprite(LevelStore.currentSprite);
                        Timeline.restartAnimation(target, LevelStore.spriteRecord);
                        break;
                    case 49:
                        ScheduleController.spawnPieceMarkers(LevelStore.currentSprite);
                        break;
                    case 50: {
                        ScheduleController.spawnPieceMarkers(LevelStore.currentSprite);
                        LevelStore.spriteRecord = target.getSprite(LevelStore.currentSprite);
                        Timeline.restartAnimation(target, LevelStore.spriteRecord);
                        break;
                    }
                    case 51:
                        ScheduleController.spawnPieceMarkers(LevelStore.currentSprite);
                        LevelStore.spriteRecord = target.getSprite(LevelStore.currentSprite);
                        Timeline.restartAnimation(target, LevelStore.spriteRecord);
                        break;
                    case 52:
                        ScheduleController.spawnPieceMarkers(LevelStore.currentSprite);
                        LevelStore.spriteRecord = target.getSprite(LevelStore.currentSprite);
                        Timeline.restartAnimation(target, LevelStore.spriteRecord);
                        break;
                    case 53:
                        ScheduleController.spawnPieceMarkers(LevelStore.currentSprite);
                        LevelStore.spriteRecord = target.getSprite(LevelStore.currentSprite);
                        Timeline.restartAnimation(target, LevelStore.spriteRecord);
                        break;
                    case 54:
                        ScheduleController.spawnPieceMarkers(LevelStore.currentSprite);
                        LevelStore.spriteRecord = target.getSprite(LevelStore.currentSprite);
                        Timeline.restartAnimation(target, LevelStore.spriteRecord);
                        break;
                    case 55:
                        ScheduleController.spawnPieceMarkers(LevelStore.currentSprite);
                        LevelStore.spriteRecord = target.getSprite(LevelStore.currentSprite);
                        Timeline.restartAnimation(target, LevelStore.spriteRecord);
                        break;
                    case 56:
                        ScheduleController.spawnPieceMarkers(LevelStore.currentSprite);
                        LevelStore.spriteRecord = target.getSprite(LevelStore.currentSprite);
                        Timeline.restartAnimation(target, LevelStore.spriteRecord);
                        break;
                    case 57:
                        ScheduleController.spawnPieceMarkers(LevelStore.currentSprite);
                        LevelStore.spriteRecord = target.getSprite(LevelStore.currentSprite);
                        Timeline.restartAnimation(target, LevelStore.spriteRecord);
                        break;
                    case 58:
                        ScheduleController.spawnPieceMarkers(LevelStore.currentSprite);
                        LevelStore.spriteRecord = target.getSprite(LevelStore.currentSprite);
                        Timeline.restartAnimation(target, LevelStore.spriteRecord);
                        break;
                    case 59:
                        ScheduleController.spawnPieceMarkers(LevelStore.currentSprite);
                        LevelStore.spriteRecord = target.getSprite(LevelStore.currentSprite);
                        Timeline.restartAnimation(target, LevelStore.spriteRecord);
                        break;
                    case 60:
                        ScheduleController.spawnPieceMarkers(LevelStore.currentSprite);
                        LevelStore.spriteRecord = target.getSprite(LevelStore.currentSprite);
                        Timeline.restartAnimation(target, LevelStore.spriteRecord);
                        break;
                    case 61:
                        ScheduleController.spawnPieceMarkers(LevelStore.currentSprite);
                        LevelStore.spriteRecord = target.getSprite(LevelStore.currentSprite);
                        Timeline.restartAnimation(target, LevelStore.spriteRecord);
                        break;
                    case 62:
                        ScheduleController.spawnPieceMarkers(LevelStore.currentSprite);
                        LevelStore.spriteRecord = target.getSprite(LevelStore.currentSprite);
                        Timeline.restartAnimation(target, LevelStore.spriteRecord);
                        break;
                    case 63:
                        ScheduleController.spawnPieceMarkers(LevelStore.currentSprite);
                        LevelStore.spriteRecord = target.getSprite(LevelStore.currentSprite);
                        Timeline.restartAnimation(target, LevelStore.spriteRecord);
                        break;
                    case 64:
                        ScheduleController.spawnPieceMarkers(LevelStore.currentSprite);
                        LevelStore.spriteRecord = target.getSprite(LevelStore.currentSprite);
                        Timeline.restartAnimation(target, LevelStore.spriteRecord);
                        break;
                    case 65:
                        ScheduleController.spawnPieceMarkers(LevelStore.currentSprite);
                        break;
                    case 66:
                        ScheduleController.spawnPieceMarkers(LevelStore.currentSprite);
                        LevelStore.spriteRecord = target.getSprite(LevelStore.currentSprite);
                        Timeline.restartAnimation(target, LevelStore.spriteRecord);
                        break;
                    case 67:
                        ScheduleController.spawnPieceMarkers(LevelStore.currentSprite);
                        LevelStore.spriteRecord = target.getSprite(LevelStore.currentSprite);
                        Timeline.restartAnimation(target, LevelStore.spriteRecord);
                        break;
                    case 68:
                        ScheduleController.spawnPieceMarkers(LevelStore.currentSprite);
                        LevelStore.spriteRecord = target.getSprite(LevelStore.currentSprite);
                        Timeline.restartAnimation(target, LevelStore.spriteRecord);
                        break;
                    case 69:
                        ScheduleController.spawnPieceMarkers(LevelStore.currentSprite);
                        LevelStore.spriteRecord = target.getSprite(LevelStore.currentSprite);
                        Timeline.restartAnimation(target, LevelStore.spriteRecord);
                        break;
                    case 70:
                        ScheduleController.spawnPieceMarkers(LevelStore.currentSprite);
                        LevelStore.spriteRecord = target.getSprite(LevelStore.currentSprite);
                        Timeline.restartAnimation(target, LevelStore.spriteRecord);
                        break;
                    case 71:
                        ScheduleController.spawnPieceMarkers(LevelStore.currentSprite);
                        LevelStore.spriteRecord = target.getSprite(LevelStore.currentSprite);
                        Timeline.restartAnimation(target, LevelStore.spriteRecord);
                        break;
                    case 72:
                        ScheduleController.spawnPieceMarkers(LevelStore.currentSprite);
                        LevelStore.spriteRecord = target.getSprite(LevelStore.currentSprite);
                        Timeline.restartAnimation(target, LevelStore.spriteRecord);
                        break;
                    case 73:
                        ScheduleController.spawnPieceMarkers(LevelStore.currentSprite);
                        LevelStore.spriteRecord = target.getSprite(LevelStore.currentSprite);
                        Timeline.restartAnimation(target, LevelStore.spriteRecord);
                        break;
                    case 74:
                        ScheduleController.spawnPieceMarkers(LevelStore.currentSprite);
                        LevelStore.spriteRecord = target.getSprite(LevelStore.currentSprite);
                        Timeline.restartAnimation(target, LevelStore.spriteRecord);
                        break;
                    case 75:
                        ScheduleController.spawnPieceMarkers(LevelStore.currentSprite);
                        LevelStore.spriteRecord = target.getSprite(LevelStore.currentSprite);
                        Timeline.restartAnimation(target, LevelStore.spriteRecord);
                        break;
                    case 76:
                        ScheduleController.spawnPieceMarkers(LevelStore.currentSprite);
                        LevelStore.spriteRecord = target.getSprite(LevelStore.currentSprite);
                        Timeline.restartAnimation(target, LevelStore.spriteRecord);
                        break;
                    case 77:
                        ScheduleController.spawnPieceMarkers(LevelStore.currentSprite);
                        LevelStore.spriteRecord = target.getSprite(LevelStore.currentSprite);
                        Timeline.restartAnimation(target, LevelStore.spriteRecord);
                        break;
                    case 79:
                        ScheduleController.spawnPieceMarkers(LevelStore.currentSprite);
                        LevelStore.spriteRecord = target.getSprite(LevelStore.currentSprite);
                        Timeline.restartAnimation(target, LevelStore.spriteRecord);
                        break;
                    case 80:
                        ScheduleController.spawnPieceMarkers(LevelStore.currentSprite);
                        LevelStore.spriteRecord = target.getSprite(LevelStore.currentSprite);
                        Timeline.restartAnimation(target, LevelStore.spriteRecord);
                        break;
                    case 81:
                        ScheduleController.spawnPieceMarkers(LevelStore.currentSprite);
                        LevelStore.spriteRecord = target.getSprite(LevelStore.currentSprite);
                        Timeline.restartAnimation(target, LevelStore.spriteRecord);
                        break;
                    case 82:
                        ScheduleController.spawnPieceMarkers(LevelStore.currentSprite);
                        LevelStore.spriteRecord = target.getSprite(LevelStore.currentSprite);
                        Timeline.restartAnimation(target, LevelStore.spriteRecord);
                        break;
                    case 84:
                        ScheduleController.spawnPieceMarkers(LevelStore.currentSprite);
                        LevelStore.spriteRecord = target.getSprite(LevelStore.currentSprite);
                        Timeline.restartAnimation(target, LevelStore.spriteRecord);
                        break;
                    case 85:
                        ScheduleController.spawnPieceMarkers(LevelStore.currentSprite);
                        LevelStore.spriteRecord = target.getSprite(LevelStore.currentSprite);
                        Timeline.restartAnimation(target, LevelStore.spriteRecord);
                        break;
                    case 86:
                        ScheduleController.spawnPieceMarkers(LevelStore.currentSprite);
                        LevelStore.spriteRecord = target.getSprite(LevelStore.currentSprite);
                        Timeline.restartAnimation(target, LevelStore.spriteRecord);
                        break;
                    case 87:
                        ScheduleController.spawnPieceMarkers(LevelStore.currentSprite);
                        LevelStore.spriteRecord = target.getSprite(LevelStore.currentSprite);
                        Timeline.restartAnimation(target, LevelStore.spriteRecord);
                        break;
                    case 88:
                        ScheduleController.spawnPieceMarkers(LevelStore.currentSprite);
                        LevelStore.spriteRecord = target.getSprite(LevelStore.currentSprite);
                        Timeline.restartAnimation(target, LevelStore.spriteRecord);
                        break;
                    case 89:
                        ScheduleController.spawnPieceMarkers(LevelStore.currentSprite);
                        LevelStore.spriteRecord = target.getSprite(LevelStore.currentSprite);
                        Timeline.restartAnimation(target, LevelStore.spriteRecord);
                        break;
                    case 90:
                        ScheduleController.spawnPieceMarkers(LevelStore.currentSprite);
                        LevelStore.spriteRecord = target.getSprite(LevelStore.currentSprite);
                        Timeline.restartAnimation(target, LevelStore.spriteRecord);
                        break;
                    case 91:
                        ScheduleController.spawnPieceMarkers(LevelStore.currentSprite);
                        LevelStore.spriteRecord = target.getSprite(LevelStore.currentSprite);
                        Timeline.restartAnimation(target, LevelStore.spriteRecord);
                        break;
                    case 92:
                        ScheduleController.spawnPieceMarkers(LevelStore.currentSprite);
                        LevelStore.spriteRecord = target.getSprite(LevelStore.currentSprite);
                        Timeline.restartAnimation(target, LevelStore.spriteRecord);
                        break;
                    case 93:
                        ScheduleController.spawnPieceMarkers(LevelStore.currentSprite);
                        LevelStore.spriteRecord = target.getSprite(LevelStore.currentSprite);
                        Timeline.restartAnimation(target, LevelStore.spriteRecord);
                        break;
                    case 94:
                        ScheduleController.spawnPieceMarkers(LevelStore.currentSprite);
                        LevelStore.spriteRecord = target.getSprite(LevelStore.currentSprite);
                        Timeline.restartAnimation(target, LevelStore.spriteRecord);
                        break;
                    case 95:
                        ScheduleController.spawnPieceMarkers(LevelStore.currentSprite);
                        LevelStore.spriteRecord = target.getSprite(LevelStore.currentSprite);
                        Timeline.restartAnimation(target, LevelStore.spriteRecord);
                        break;
                    case 96:
                        ScheduleController.spawnPieceMarkers(LevelStore.currentSprite);
                        LevelStore.spriteRecord = target.getSprite(LevelStore.currentSprite);
                        Timeline.restartAnimation(target, LevelStore.spriteRecord);
                        break;
                    case 97:
                        ScheduleController.spawnPieceMarkers(LevelStore.currentSprite);
                        LevelStore.spriteRecord = target.getSprite(LevelStore.currentSprite);
                        Timeline.restartAnimation(target, LevelStore.spriteRecord);
                        break;
                    case 98:
                        ScheduleController.spawnPieceMarkers(LevelStore.currentSprite);
                        LevelStore.spriteRecord = target.getSprite(LevelStore.currentSprite);
                        Timeline.restartAnimation(target, LevelStore.spriteRecord);
                        break;
                    case 99:
                        ScheduleController.spawnPieceMarkers(LevelStore.currentSprite);
                        LevelStore.spriteRecord = target.getSprite(LevelStore.currentSprite);
                        Timeline.restartAnimation(target, LevelStore.spriteRecord);
                        break;
                    case 100:
                        ScheduleController.spawnPieceMarkers(LevelStore.currentSprite);
                        LevelStore.spriteRecord = target.getSprite(LevelStore.currentSprite);
                        Timeline.restartAnimation(target, LevelStore.spriteRecord);
                        break;
                    case 101:
                        ScheduleController.spawnPieceMarkers(LevelStore.currentSprite);
                        LevelStore.spriteRecord = target.getSprite(LevelStore.currentSprite);
                        Timeline.restartAnimation(target, LevelStore.spriteRecord);
                        break;
                    case 102:
                        ScheduleController.spawnPieceMarkers(LevelStore.currentSprite);
                        LevelStore.spriteRecord = target.getSprite(LevelStore.currentSprite);
                        Timeline.restartAnimation(target, LevelStore.spriteRecord);
                        break;
                    case 103:
                        ScheduleController.spawnPieceMarkers(LevelStore.currentSprite);
                        LevelStore.spriteRecord = target.getSprite(LevelStore.currentSprite);
                        Timeline.restartAnimation(target, LevelStore.spriteRecord);
                        break;
                    case 104:
                        ScheduleController.spawnPieceMarkers(LevelStore.currentSprite);
                        LevelStore.spriteRecord = target.getSprite(LevelStore.currentSprite);
                        Timeline.restartAnimation(target, LevelStore.spriteRecord);
                        break;
                    case 105:
                        ScheduleController.spawnPieceMarkers(LevelStore.currentSprite);
                        LevelStore.spriteRecord = target.getSprite(LevelStore.currentSprite);
                        Timeline.restartAnimation(target, LevelStore.spriteRecord);
                        break;
                    case 106:
                        ScheduleController.spawnPieceMarkers(LevelStore.currentSprite);
                        LevelStore.spriteRecord = target.getSprite(LevelStore.currentSprite);
                        Timeline.restartAnimation(target, LevelStore.spriteRecord);
                        break;
                    case 107:
                        ScheduleController.spawnPieceMarkers(LevelStore.currentSprite);
                        LevelStore.spriteRecord = target.getSprite(LevelStore.currentSprite);
                        Timeline.restartAnimation(target, LevelStore.spriteRecord);
                        break;
                    case 108:
                        ScheduleController.spawnPieceMarkers(LevelStore.currentSprite);
                        LevelStore.spriteRecord = target.getSprite(LevelStore.currentSprite);
                        Timeline.restartAnimation(target, LevelStore.spriteRecord);
                        break;
                    case 109:
                        ScheduleController.spawnPieceMarkers(LevelStore.currentSprite);
                        LevelStore.spriteRecord = target.getSprite(LevelStore.currentSprite);
                        Timeline.restartAnimation(target, LevelStore.spriteRecord);
                        break;
                    case 110:
                        ScheduleController.spawnPieceMarkers(LevelStore.currentSprite);
                        LevelStore.spriteRecord = target.getSprite(LevelStore.currentSprite);
                        Timeline.restartAnimation(target, LevelStore.spriteRecord);
                        break;
                    case 111:
                        ScheduleController.spawnPieceMarkers(LevelStore.currentSprite);
                        LevelStore.spriteRecord = target.getSprite(LevelStore.currentSprite);
                        Timeline.restartAnimation(target, LevelStore.spriteRecord);
                        break;
                    case 112:
                        ScheduleController.spawnPieceMarkers(LevelStore.currentSprite);
                        LevelStore.spriteRecord = target.getSprite(LevelStore.currentSprite);
                        Timeline.restartAnimation(target, LevelStore.spriteRecord);
                        break;
                    case 113:
                        ScheduleController.spawnPieceMarkers(LevelStore.currentSprite);
                        LevelStore.spriteRecord = target.getSprite(LevelStore.currentSprite);
                        Timeline.restartAnimation(target, LevelStore.spriteRecord);
                        break;
                    case 114:
                        ScheduleController.spawnPieceMarkers(LevelStore.currentSprite);
                        LevelStore.spriteRecord = target.getSprite(LevelStore.currentSprite);
                        Timeline.restartAnimation(target, LevelStore.spriteRecord);
                        break;
                    case 115:
                        ScheduleController.spawnPieceMarkers(LevelStore.currentSprite);
                        LevelStore.spriteRecord = target.getSprite(LevelStore.currentSprite);
                        Timeline.restartAnimation(target, LevelStore.spriteRecord);
                        break;
                    case 116:
                        ScheduleController.spawnPieceMarkers(LevelStore.currentSprite);
                        LevelStore.spriteRecord = target.getSprite(LevelStore.currentSprite);
                        Timeline.restartAnimation(target, LevelStore.spriteRecord);
                        break;
                    case 117:
                        ScheduleController.spawnPieceMarkers(LevelStore.currentSprite);
                        LevelStore.spriteRecord = target.getSprite(LevelStore.currentSprite);
                        Timeline.restartAnimation(target, LevelStore.spriteRecord);
                        break;
                    case 118:
                        ScheduleController.spawnPieceMarkers(LevelStore.currentSprite);
                        LevelStore.spriteRecord = target.getSprite(LevelStore.currentSprite);
                        Timeline.restartAnimation(target, LevelStore.spriteRecord);
                        break;
                    case 119:
                        ScheduleController.spawnPieceMarkers(LevelStore.currentSprite);
                        LevelStore.spriteRecord = target.getSprite(LevelStore.currentSprite);
                        Timeline.restartAnimation(target, LevelStore.spriteRecord);
                        break;
                    case 120:
                        ScheduleController.spawnPieceMarkers(LevelStore.currentSprite);
                        LevelStore.spriteRecord = target.getSprite(LevelStore.currentSprite);
                        Timeline.restartAnimation(target, LevelStore.spriteRecord);
                        break;
                    case 121:
                        ScheduleController.spawnPieceMarkers(LevelStore.currentSprite);
                        LevelStore.spriteRecord = target.getSprite(LevelStore.currentSprite);
                        Timeline.restartAnimation(target, LevelStore.spriteRecord);
                        break;
                    case 122:
                        ScheduleController.spawnPieceMarkers(LevelStore.currentSprite);
                        LevelStore.spriteRecord = target.getSprite(LevelStore.currentSprite);
                        Timeline.restartAnimation(target, LevelStore.spriteRecord);
                        break;
                    case 123:
                        ScheduleController.spawnPieceMarkers(LevelStore.currentSprite);
                        LevelStore.spriteRecord = target.getSprite(LevelStore.currentSprite);
                        Timeline.restartAnimation(target, LevelStore.spriteRecord);
                        break;
                    case 124:
                        ScheduleController.spawnPieceMarkers(LevelStore.currentSprite);
                        LevelStore.spriteRecord = target.getSprite(LevelStore.currentSprite);
                        Timeline.restartAnimation(target, LevelStore.spriteRecord);
                        break;
                    case 125:
                        ScheduleController.spawnPieceMarkers(LevelStore.currentSprite);
                        LevelStore.spriteRecord = target.getSprite(LevelStore.currentSprite);
                        Timeline.restartAnimation(target, LevelStore.spriteRecord);
                        break;
                    case 126:
                        ScheduleController.spawnPieceMarkers(LevelStore.currentSprite);
                        LevelStore.spriteRecord = target.getSprite(LevelStore.currentSprite);
                        Timeline.restartAnimation(target, LevelStore.spriteRecord);
                        break;
                    case 130:
                        Timeline.setPriority(target, LevelStore.spriteRecord, 2880);
                        break;
                    case 131:
                        // State 131 sets priority -288000, which is minus 100 units.
                        Timeline.setPriority(target, LevelStore.spriteRecord, -288000);
                        break;
                    case 132: {
                        // The sound plays first. Then each group 16 member's id passes through
                        // LevelStore.otherSprite to unlockNextLevel.
                        Timeline.playSound(0, 132);
                        IdList counterGroup = SpriteWorld.groups[16];
                        SpriteWorld.groupShared[16]++;
                        for (int j = 0; j < counterGroup.count; j++) {
                            if (counterGroup.ids[j] != -1) ScheduleController.unlockNextLevel(LevelStore.otherSprite = counterGroup.ids[j]);
                        }
                        SpriteWorld.groupShared[16]--;
                        if (SpriteWorld.groupShared[16] < 0) SpriteWorld.groupShared[16] = 0;
                        break;
                    }
                    case 162: {
                        // A type 163 variant, 200 by 50 with objectData[2] and zone 9. Its hooks
                        // are not run here.
                        int added16 = addSpriteVariant(163, Metrics.getCameraX(), Metrics.getCameraY(), Integer.MAX_VALUE, false, true);
                        int currentBefore16 = LevelStore.currentSprite;
                        int parentBefore16 = LevelStore.parentSprite;
                        LevelStore.parentSprite = LevelStore.currentSprite;
                        LevelStore.currentSprite = added16;
                        LevelStore.spriteRecord = target.getSprite(LevelStore.currentSprite);
                        // Placed at 300 by 350 units.
                        Timeline.moveTo(LevelStore.spriteRecord, 864000, 1008000);
                        LevelStore.currentSprite = currentBefore16;
                        LevelStore.parentSprite = parentBefore16;
                        // Each group 162 member gets labels 3 and 4 from levelFlags[19] and
                        // levelFlags[20], converted with Projection.toWholeUnits.
                        IdList labelGroup = SpriteWorld.groups[162];
                        SpriteWorld.groupShared[162]++;
                        for (int j = 0; j < labelGroup.count; j++) {
                            if (labelGroup.ids[j] != -1) {
                                LevelStore.otherSprite = labelGroup.ids[j];
                                target.getLayout(LevelStore.otherSprite).setLabel(3, Integer.toString(Projection.toWholeUnits(LevelStore.levelFlags[19])));
                                target.getLayout(LevelStore.otherSprite).setLabel(4, Integer.toString(Projection.toWholeUnits(LevelStore.levelFlags[20])));
                            }
                        }
                        SpriteWorld.groupShared[162]--;
                        if (SpriteWorld.groupShared[162] < 0) SpriteWorld.groupShared[162] = 0;
                        // levelFlags[23] falls in a straight line from 5760, at a levelFlags[19]
                        // of 43200 or less, to 1440 at 172800 or more. For 108000: 172800 minus
                        // 108000 is 64800. Times 4320 over 2880 that is 97200. Times 2880 over
                        // 129600 that is 2160. Adding 1440 gives 3600.
                        if (LevelStore.levelFlags[19] <= 43200) LevelStore.levelFlags[23] = 5760;
                        else if (LevelStore.levelFlags[19] >= 172800L) LevelStore.levelFlags[23] = 1440;
                        else LevelStore.levelFlags[23] = (int) (2880L * (4320L * (172800L - LevelStore.levelFlags[19]) / 2880L) / 129600L + 1440L);
                        // levelFlags[24] works the same way over 172800 to 1728000. For 950400:
                        // 1728000 minus 950400 is 777600. Times 4320 over 2880 that is 1166400.
                        // Times 2880 over 1555200 that is 2160. Adding 1440 gives 3600.
                        if (LevelStore.levelFlags[20] <= 172800) LevelStore.levelFlags[24] = 5760;
                        else if (LevelStore.levelFlags[20] >= 1728000) LevelStore.levelFlags[24] = 1440;
                        else LevelStore.levelFlags[24] = (int) (2880L * ((1728000L - LevelStore.levelFlags[20]) * 4320L / 2880L) / 1555200L + 1440L);
                        // Multiplies 1440000 by both factors, dividing by 2880 after each. Both at
                        // 5760 give 5760000, both at 3600 give 2250000, and both at 1440 give
                        // 360000.
                        LevelStore.levelFlags[22] = (int) (1440000L * LevelStore.levelFlags[23] / 2880L * LevelStore.levelFlags[24] / 2880L);
                        // Label 5 on the owning sprite shows levelFlags[22] in whole units. It is
                        // set after the group labels.
                        target.getLayout(LevelStore.currentSprite).setLabel(5, Integer.toString(Projection.toWholeUnits(LevelStore.levelFlags[22])));
                        // saveBestScore runs last, once levelFlags[22] holds the new value.
                        ScheduleController.saveBestScore(LevelStore.currentSprite);
                        break;
                    }
                    case 164: {
                        // The same 1000-unit priority and the same strings[1] label that state 15
                        // gives its marker children.
                        Timeline.setPriority(target, LevelStore.spriteRecord, 2880000);
                        target.getLayout(LevelStore.currentSprite).setLabel(0, GameResources.strings[1]);
                        break;
                    }
                    case 167: {
                        // For a levelScores[1] of 31680 the remainder by 28800 is 2880, so label 3
                        // shows one unit. A remainder of zero shows 10 instead.
                        if (LevelStore.levelScores[1] % 28800L == 0L) target.getLayout(LevelStore.currentSprite).setLabel(3, Integer.toString(10));
                        else target.getLayout(LevelStore.currentSprite).setLabel(3, Integer.toString(Projection.toWholeUnits(LevelStore.levelScores[1] % 28800L)));
                        // Label 1 is 2880 plus 2880 for each full 28800 in the score. 31680 holds
                        // one full 28800, giving 5760, which is 2 in whole units.
                        target.getLayout(LevelStore.currentSprite).setLabel(1, Integer.toString(Projection.toWholeUnits(2880L + 2880L * (LevelStore.levelScores[1] - LevelStore.levelScores[1] % 28800L) / 28800L)));
                        // levelFlags[10] is set to 2880, one unit, before the four bars are added.
                        LevelStore.levelFlags[10] = 2880;
                        // Four bars of types 168 to 171 are added directly through
                        // target.addSprite, with no behaviours run. They all sit at x = 720000 (250
                        // units), and their y values are 345600, 576000, 806400 and 1036800, which
                        // are 120, 200, 280 and 360 units. Here LevelStore.otherSprite is saved as
                        // well, because it is set to each child.
                        int added0 = target.addSprite(Poolable.obtain(LevelStore.tileData[176], 168, 2, 313, 61, Metrics.getCameraX(), Metrics.getCameraY(), Integer.MAX_VALUE, null, false));
                        int currentBefore1 = LevelStore.currentSprite;
                        int parentBefore0 = LevelStore.parentSprite;
                        int otherBefore0 = LevelStore.otherSprite;
                        LevelStore.parentSprite = LevelStore.currentSprite;
                        LevelStore.currentSprite = added0;
                        LevelStore.otherSprite = added0;
                        LevelStore.spriteRecord = target.getSprite(LevelStore.currentSprite);
                        Timeline.moveTo(LevelStore.spriteRecord, 720000, 345600);
                        LevelStore.currentSprite = currentBefore1;
                        LevelStore.parentSprite = parentBefore0;
                        LevelStore.otherSprite = otherBefore0;
                        // Each bar uses its own tileData entry, from 176 to 179. These match the
                        // tile and size of addSprite's cases 168 to 171.
                        int added1 = target.addSprite(Poolable.obtain(LevelStore.tileData[177], 169, 2, 310, 61, Metrics.getCameraX(), Metrics.getCameraY(), Integer.MAX_VALUE, null, false));
                        int currentBefore2 = LevelStore.currentSprite;
                        int parentBefore1 = LevelStore.parentSprite;
                        int otherBefore1 = LevelStore.otherSprite;
                        LevelStore.parentSprite = LevelStore.currentSprite;
                        LevelStore.currentSprite = added1;
                        LevelStore.otherSprite = added1;
                        LevelStore.spriteRecord = target.getSprite(LevelStore.currentSprite);
                        Timeline.moveTo(LevelStore.spriteRecord, 720000, 576000);
                        LevelStore.currentSprite = currentBefore2;
                        LevelStore.parentSprite = parentBefore1;
                        LevelStore.otherSprite = otherBefore1;
                        int added2 = target.addSprite(Poolable.obtain(LevelStore.tileData[178], 170, 2, 310, 61, Metrics.getCameraX(), Metrics.getCameraY(), Integer.MAX_VALUE, null, false));
                        int currentBefore3 = LevelStore.currentSprite;
                        int parentBefore2 = LevelStore.parentSprite;
                        int otherBefore2 = LevelStore.otherSprite;
                        LevelStore.parentSprite = LevelStore.currentSprite;
                        LevelStore.currentSprite = added2;
                        LevelStore.otherSprite = added2;
                        LevelStore.spriteRecord = target.getSprite(LevelStore.currentSprite);
                        Timeline.moveTo(LevelStore.spriteRecord, 720000, 806400);
                        LevelStore.currentSprite = currentBefore3;
                        LevelStore.parentSprite = parentBefore2;
                        LevelStore.otherSprite = otherBefore2;
                        int added3 = target.addSprite(Poolable.obtain(LevelStore.tileData[179], 171, 2, 310, 60, Metrics.getCameraX(), Metrics.getCameraY(), Integer.MAX_VALUE, null, false));
                        int currentBefore4 = LevelStore.currentSprite;
                        int parentBefore3 = LevelStore.parentSprite;
                        int otherBefore3 = LevelStore.otherSprite;
                        LevelStore.parentSprite = LevelStore.currentSprite;
                        LevelStore.currentSprite = added3;
                        LevelStore.otherSprite = added3;
                        LevelStore.spriteRecord = target.getSprite(LevelStore.currentSprite);
                        Timeline.moveTo(LevelStore.spriteRecord, 720000, 1036800);
                        LevelStore.currentSprite = currentBefore4;
                        LevelStore.parentSprite = parentBefore3;
                        LevelStore.otherSprite = otherBefore3;
                        break;
                    }
                    case 174:
                        // States 174 and 176 both reset priority to 0.
                        Timeline.setPriority(target, LevelStore.spriteRecord, 0);
                        break;
                    case 176:
                        Timeline.setPriority(target, LevelStore.spriteRecord, 0);
                        break;
                    case 179: {
                        // Every live id in group 166 is removed from the world while the group's
                        // shared counter is raised.
                        IdList visibleGroup = SpriteWorld.groups[166];
                        SpriteWorld.groupShared[166]++;
                        for (int j = 0; j < visibleGroup.count; j++) {
                            if (visibleGroup.ids[j] != -1) {
                                LevelStore.otherSprite = visibleGroup.ids[j];
                                // Each removed id also passes through LevelStore.otherSprite,
                                // which is restored when the method exits.
                                Timeline.removeObject(target, LevelStore.otherSprite);
                            }
                        }
                        SpriteWorld.groupShared[166]--;
                        if (SpriteWorld.groupShared[166] < 0) SpriteWorld.groupShared[166] = 0;
                        break;
                    }
                    case 180: {
                        // State 180 does the same for group 175.
                        IdList visibleGroup = SpriteWorld.groups[175];
                        SpriteWorld.groupShared[175]++;
                        for (int j = 0; j < visibleGroup.count; j++) {
                            if (visibleGroup.ids[j] != -1) {
                                LevelStore.otherSprite = visibleGroup.ids[j];
                                Timeline.removeObject(target, LevelStore.otherSprite);
                            }
                        }
                        SpriteWorld.groupShared[175]--;
                        if (SpriteWorld.groupShared[175] < 0) SpriteWorld.groupShared[175] = 0;
                        break;
                    }
                    case 186: {
                        // Sound 186 plays, then the animation restarts on the record prepared for
                        // this state.
                        Timeline.playSound(0, 186);
                        Timeline.restartAnimation(target, LevelStore.spriteRecord);
                        break;
                    }
                    case 196:
                        // For a width of 1152000, which is 400 units, x becomes 1152000 minus
                        // 576000, giving 576000 or 200 units. y is fixed at 432000, which is 150
                        // units.
                        Timeline.moveTo(LevelStore.spriteRecord, (int) (1152000L - 2880L * Metrics.getWidth(target, LevelStore.currentSprite) / 5760L), 432000);
                        break;
                }
            }
            // The sprite is marked once, on the first pass over its states
            if (!marked) {
                TileFlagCache.getInstance().markDirty(spriteId);
                marked = true;
            }
        }
        // Restores the shared fields saved on entry. Nested calls and the group loops above
        // overwrite LevelStore.otherSprite and LevelStore.currentSprite.
        LevelStore.currentSprite = currentBefore;
        LevelStore.otherSprite = otherBefore;
        LevelStore.walkedGroup = groupBefore;
    }

    // Sets up the sprite's table entries when it is added to a group (SpriteWorld.addSprite)
    public static final void initSpriteState(final short type, final int index) {
        int previousCurrent = LevelStore.currentSprite;
        LevelStore.currentSprite = index;
        // A type with no case gets no entries, and clearSpriteState removes nothing for it.
        switch (type) {
            case 1:
                // Types 1, 10, 14, 166, 175, 176, 179, 180 and 187 each get only a tilesetL entry
                // of 0.
                LevelStore.tilesetL.put(index, new Integer(0));
                break;
            case 10:
                LevelStore.tilesetL.put(index, new Integer(0));
                break;
            case 14:
                LevelStore.tilesetL.put(index, new Integer(0));
                break;
            case 127:
                LevelStore.tilesetL.put(index, new Integer(0));
                // Type 127 gets 0 in tilesetL, tilesetK and tilesetJ.
                LevelStore.tilesetK.put(index, new Integer(0));
                LevelStore.tilesetJ.put(index, new Integer(0));
                break;
            case 130:
                // For type 130, tilesetK holds a SlotList. Types 127 and 192 keep an Integer
                // there, and state 15 writes Integer x positions for its children, so code that
                // reads tilesetK must know which kind each sprite has.
                LevelStore.tilesetK.put(index, new SlotList(GameScreen.instance.world));
                // Each marker list is a new SlotList on GameScreen.instance.world, not on the
                // static world field.
                LevelStore.bottomLeftMarkers.put(index, new SlotList(GameScreen.instance.world));
                LevelStore.topRightMarkers.put(index, new SlotList(GameScreen.instance.world));
                LevelStore.topLeftMarkers.put(index, new SlotList(GameScreen.instance.world));
                LevelStore.pieceMoving.put(index, new Integer(0));
                // Type 130 starts with pieceShape at 2880, one unit. Every other table starts at 0
                // or with an empty SlotList.
                LevelStore.pieceShape.put(index, new Integer(2880));
                // The release and press-start coordinates all start at 0.
                LevelStore.releaseX.put(index, new Integer(0));
                LevelStore.releaseY.put(index, new Integer(0));
                LevelStore.pressStartX.put(index, new Integer(0));
                LevelStore.pressStartY.put(index, new Integer(0));
                break;
            case 131:
                LevelStore.tilesetL.put(index, new Integer(0));
                // For type 131, tilesetJ is a SlotList, where type 127 stores an Integer.
                LevelStore.tilesetJ.put(index, new SlotList(GameScreen.instance.world));
                break;
            case 166:
                LevelStore.tilesetL.put(index, new Integer(0));
                break;
            case 175:
                LevelStore.tilesetL.put(index, new Integer(0));
                break;
            case 176:
                LevelStore.tilesetL.put(index, new Integer(0));
                break;
            case 179:
                LevelStore.tilesetL.put(index, new Integer(0));
                break;
            case 180:
                LevelStore.tilesetL.put(index, new Integer(0));
                break;
            case 187:
                LevelStore.tilesetL.put(index, new Integer(0));
                break;
            case 192:
                LevelStore.tilesetL.put(index, new Integer(0));
                // Type 192 gets tilesetL and tilesetK, both set to 0.
                LevelStore.tilesetK.put(index, new Integer(0));
                break;
        }
        // LevelStore.currentSprite was pointed at index only while the entries were inserted. It is
        // restored here.
        LevelStore.currentSprite = previousCurrent;
    }

    // Spawn each group of required sprites
    private static int[] decodeSpriteSet(short[] data) {
        // Decodes a level map into the ids of the sprites it creates, in record order. Element 0
        // is the record count and sizes the returned array. After it come records, each starting
        // with a tag. Tag 0 is three shorts: tag, type, one more. Tag 2 is seven shorts: tag,
        // type, x, y, z, mirror, applicable. Tag 3 is eight shorts: tag, type, x, y, z, mirror,
        // sequence, applicable.
        int[] ids;
        // An array shorter than 3 gives an empty result and creates nothing, whatever data[0]
        // says.
        if (data.length < 3) ids = new int[0];
        else {
            // data[0] fixes the array length. More records than that throw
            // ArrayIndexOutOfBoundsException, and fewer leave the trailing slots at 0.
            ids = new int[data[0]];
            // Reading starts just after the count.
            int i = 1;
            // z is the next slot to fill, not a coordinate.
            int z = 0;
            // Each case moves i forward by its record length, so the walk stays in step only if
            // every record is complete. A cut-off last record reads past the end and throws.
            while (i < data.length) {
                switch (data[i]) {
                    case 0:
                        // Only the type is read, and the third short is skipped.
                        ids[z++] = spawnController(data[i + 1]);
                        i = i + 3;
                        break;
                    case 2:
                        // Coordinates are scaled by 2880. The record {2, 3, 100, 50, 0, 0, 1}
                        // becomes addSpriteVariant(3, 288000, 144000, 0, false, true), a type 3
                        // variant with zone 4.
                        ids[z++] = addSpriteVariant(data[i + 1], data[i + 2] * 2880, data[i + 3] * 2880, data[i + 4] * 2880, (data[i + 5] == 1), (data[i + 6] == 1));
                        i = i + 7;
                        break;
                    case 3:
                        // The record {3, 25, 10, 20, 1, 1, 0, 1} becomes addSprite(25, 28800,
                        // 57600, 2880, true, 0, true), which also writes a pieceShape of 5760.
                        // Mirror and applicable are true only for the value 1.
                        ids[z++] = addSprite(data[i + 1], data[i + 2] * 2880, data[i + 3] * 2880, data[i + 4] * 2880, (data[i + 5] == 1), data[i + 6], (data[i + 7] == 1));
                        i = i + 8;
                        break;
                    default:
                        // Any other tag stops the whole scene build with this exception.
                        throw new RuntimeException("Error: Invalid sprite collection definition");
                }
            }
        }
        // An id of -1 marks a record whose type had no case.
        return ids;
    }

    // Spawns a controller based on its type
    private static int spawnController(final int type) {
        // Tag-0 records are controllers built straight from a tile record, with no actor and no
        // position. This method follows the same save and restore of LevelStore.otherSprite as
        // addSprite.
        int spriteId = -1;
        int otherBefore = LevelStore.otherSprite;
        LevelStore.otherSprite = -1;
        // Types 1, 13, 15 and 16 map to tileData 46, 57, 59 and 60.
        switch (type) {
            // Type -2 adds nothing and returns -1.
            case -2:
                break;
            case 1:
                LevelStore.otherSprite = world.addSprite(Poolable.fromTile(LevelStore.tileData[46]));
                break;
            case 13:
                LevelStore.otherSprite = world.addSprite(Poolable.fromTile(LevelStore.tileData[57]));
                break;
            case 15:
                LevelStore.otherSprite = world.addSprite(Poolable.fromTile(LevelStore.tileData[59]));
                break;
            case 16:
                LevelStore.otherSprite = world.addSprite(Poolable.fromTile(LevelStore.tileData[60]));
                break;
            default:
                // An unlisted type restores LevelStore.otherSprite and returns -1 without adding
                // anything.
                LevelStore.otherSprite = otherBefore;
                return spriteId;
        }
        spriteId = LevelStore.otherSprite;
        LevelStore.otherSprite = otherBefore;
        return spriteId;
    }

    // Initialize scene 33
    public static final void buildScene33() {
        // Map 33 needs at least thirteen records for every index below to exist. A shorter map
        // just ends both loops early.
        int[] group;  // Group ID array
        SpriteWorld target = GameScreen.instance.world;
        Timeline.setSize(1000, 600);
        Timeline.setFillColor(0xFF000000);
        Timeline.setSpriteWorld(target);
        Timeline.resetCamera(target);
        // Add sprites to in game
        group = decodeSpriteSet(LevelStore.levelMaps[33]);
        // Set flags
        for (int i = 0; i < group.length; i++) {
            LevelStore.currentSprite = LevelStore.otherSprite = group[i];
            // Indices 2, 8, 9, 11 and 12 get 3 units, and indices 5 and 6 get 2.
            switch (i) {
                case 2:
                case 8:
                case 9:
                case 11:
                case 12:
                    LevelStore.pieceShape.put(LevelStore.otherSprite, new Integer(8640));
                    break;
                case 5:
                case 6:
                    LevelStore.pieceShape.put(LevelStore.otherSprite, new Integer(5760));
                    break;
            }
        }
        // Apply sprite behaviours
        for (int i = 0; i < group.length; i++) {
            LevelStore.currentSprite = LevelStore.otherSprite = group[i];
            // Indices 0 to 12 run hooks, which covers every sprite flagged above.
            if (i >= 0 && i <= 12) applySpriteBehaviour(LevelStore.otherSprite);
        }
        // Refresh screen
        GameScreen.instance.refresh();
    }

    // Function to clear sprite flags set by initSpriteState()
    public static final void clearSpriteState(final short type, final int index) {
        // Lists the same types and tables as initSpriteState, so each entry made there for a type
        // is removed here. LevelStore.currentSprite is not touched.
        switch (type) {
            case 1:
                LevelStore.tilesetL.remove(index);
                break;
            case 10:
                LevelStore.tilesetL.remove(index);
                break;
            case 14:
                LevelStore.tilesetL.remove(index);
                break;
            case 127:
                LevelStore.tilesetL.remove(index);
                LevelStore.tilesetK.remove(index);
                LevelStore.tilesetJ.remove(index);
                break;
            case 130:
                // All ten entries for type 130 go, including any pieceShape a scene or addSprite
                // wrote over the starting 2880.
                LevelStore.tilesetK.remove(index);
                LevelStore.bottomLeftMarkers.remove(index);
                LevelStore.topRightMarkers.remove(index);
                LevelStore.topLeftMarkers.remove(index);
                LevelStore.pieceMoving.remove(index);
                LevelStore.pieceShape.remove(index);
                LevelStore.releaseX.remove(index);
                LevelStore.releaseY.remove(index);
                LevelStore.pressStartX.remove(index);
                LevelStore.pressStartY.remove(index);
                break;
            case 131:
                LevelStore.tilesetL.remove(index);
                LevelStore.tilesetJ.remove(index);
                break;
            case 166:
                LevelStore.tilesetL.remove(index);
                break;
            case 175:
                LevelStore.tilesetL.remove(index);
                break;
            case 176:
                LevelStore.tilesetL.remove(index);
                break;
            case 179:
                LevelStore.tilesetL.remove(index);
                break;
            case 180:
                LevelStore.tilesetL.remove(index);
                break;
            case 187:
                LevelStore.tilesetL.remove(index);
                break;
            case 192:
                LevelStore.tilesetL.remove(index);
                LevelStore.tilesetK.remove(index);
                break;
        }
    }

    // Initialize scene 32
    public static final void buildScene32() {
        // Scene 32 flags only three sprites but runs hooks on twelve.
        int[] group;  // Group ID array
        SpriteWorld target = GameScreen.instance.world;
        Timeline.setSize(1000, 600);
        Timeline.setFillColor(0xFF000000);
        Timeline.setSpriteWorld(target);
        Timeline.resetCamera(target);
        // Add sprites to in game
        group = decodeSpriteSet(LevelStore.levelMaps[32]);
        // Set flags
        for (int i = 0; i < group.length; i++) {
            LevelStore.currentSprite = LevelStore.otherSprite = group[i];
            // Index 2 gets 6 units, index 3 gets 7 and index 4 gets 3.
            switch (i) {
                case 2:
                    LevelStore.pieceShape.put(LevelStore.otherSprite, new Integer(17280));
                    break;
                case 3:
                    LevelStore.pieceShape.put(LevelStore.otherSprite, new Integer(20160));
                    break;
                case 4:
                    LevelStore.pieceShape.put(LevelStore.otherSprite, new Integer(8640));
                    break;
            }
        }
        // Apply sprite behaviours
        for (int i = 0; i < group.length; i++) {
            LevelStore.currentSprite = LevelStore.otherSprite = group[i];
            // Indices 0 to 11 run hooks.
            if (i >= 0 && i <= 11) applySpriteBehaviour(LevelStore.otherSprite);
        }
        // Refresh screen
        GameScreen.instance.refresh();
    }

    // Initialize scene 31
    public static final void buildScene31() {
        // Map 31 needs fourteen records for every index below to be reached.
        int[] group;  // Group ID array
        SpriteWorld target = GameScreen.instance.world;
        Timeline.setSize(1000, 600);
        Timeline.setFillColor(0xFF000000);
        Timeline.setSpriteWorld(target);
        Timeline.resetCamera(target);
        // Add sprites to in game
        group = decodeSpriteSet(LevelStore.levelMaps[31]);
        // Set flags
        for (int i = 0; i < group.length; i++) {
            LevelStore.currentSprite = LevelStore.otherSprite = group[i];
            // Indices 5 and 9 to 13 get 3 units, and index 8 gets 2.
            switch (i) {
                case 5:
                case 9:
                case 10:
                case 11:
                case 12:
                case 13:
                    LevelStore.pieceShape.put(LevelStore.otherSprite, new Integer(8640));
                    break;
                case 8:
                    LevelStore.pieceShape.put(LevelStore.otherSprite, new Integer(5760));
                    break;
            }
        }
        // Apply sprite behaviours
        for (int i = 0; i < group.length; i++) {
            LevelStore.currentSprite = LevelStore.otherSprite = group[i];
            // Indices 0 to 13 run hooks, which reaches the last flagged index, 13.
            if (i >= 0 && i <= 13) applySpriteBehaviour(LevelStore.otherSprite);
        }
        // Refresh screen
        GameScreen.instance.refresh();
    }

    // Initialize scene 30
    public static final void buildScene30() {
        // Scene 30 uses the same 1000 by 600 size and 0xFF000000 fill as its neighbours.
        int[] group;  // Group ID array
        SpriteWorld target = GameScreen.instance.world;
        Timeline.setSize(1000, 600);
        Timeline.setFillColor(0xFF000000);
        Timeline.setSpriteWorld(target);
        Timeline.resetCamera(target);
        // Add sprites to in game
        group = decodeSpriteSet(LevelStore.levelMaps[30]);
        // Set flags
        for (int i = 0; i < group.length; i++) {
            LevelStore.currentSprite = LevelStore.otherSprite = group[i];
            // Index 6 gets 2 units, and indices 7 to 11 get 3.
            switch (i) {
                case 6:
                    LevelStore.pieceShape.put(LevelStore.otherSprite, new Integer(5760));
                    break;
                case 7:
                case 8:
                case 9:
                case 10:
                case 11:
                    LevelStore.pieceShape.put(LevelStore.otherSprite, new Integer(8640));
                    break;
            }
        }
        // Apply sprite behaviours
        for (int i = 0; i < group.length; i++) {
            LevelStore.currentSprite = LevelStore.otherSprite = group[i];
            // Indices 0 to 13 run hooks, which includes 12 and 13, although they got no flag.
            if (i >= 0 && i <= 13) applySpriteBehaviour(LevelStore.otherSprite);
        }
        // Refresh screen
        GameScreen.instance.refresh();
    }

    // Initialize scene 29
    public static final void buildScene29() {
        // Map 29 needs thirteen records for every index below to exist.
        int[] group;  // Group ID array
        SpriteWorld target = GameScreen.instance.world;
        Timeline.setSize(1000, 600);
        Timeline.setFillColor(0xFF000000);
        Timeline.setSpriteWorld(target);
        Timeline.resetCamera(target);
        // Add sprites to in game
        group = decodeSpriteSet(LevelStore.levelMaps[29]);
        // Set flags
        for (int i = 0; i < group.length; i++) {
            LevelStore.currentSprite = LevelStore.otherSprite = group[i];
            // Indices 2, 6, 9 and 10 get 3 units, and indices 7 and 8 get 2.
            switch (i) {
                case 2:
                case 6:
                case 9:
                case 10:
                    LevelStore.pieceShape.put(LevelStore.otherSprite, new Integer(8640));
                    break;
                case 7:
                case 8:
                    LevelStore.pieceShape.put(LevelStore.otherSprite, new Integer(5760));
                    break;
            }
        }
        // Apply sprite behaviours
        for (int i = 0; i < group.length; i++) {
            LevelStore.currentSprite = LevelStore.otherSprite = group[i];
            // Indices 0 to 12 run hooks.
            if (i >= 0 && i <= 12) applySpriteBehaviour(LevelStore.otherSprite);
        }
        // Refresh screen
        GameScreen.instance.refresh();
    }

    // Initialize scene 28
    public static final void buildScene28() {
        // Scene 28 needs twelve records in its map for the full behaviour range.
        int[] group;  // Group ID array
        SpriteWorld target = GameScreen.instance.world;
        Timeline.setSize(1000, 600);
        Timeline.setFillColor(0xFF000000);
        Timeline.setSpriteWorld(target);
        Timeline.resetCamera(target);
        // Add sprites to in game
        group = decodeSpriteSet(LevelStore.levelMaps[28]);
        // Set flags
        for (int i = 0; i < group.length; i++) {
            LevelStore.currentSprite = LevelStore.otherSprite = group[i];
            // Indices 2, 4 and 9 get 2 units, and indices 3, 5 and 8 get 3.
            switch (i) {
                case 2:
                case 4:
                case 9:
                    LevelStore.pieceShape.put(LevelStore.otherSprite, new Integer(5760));
                    break;
                case 3:
                case 5:
                case 8:
                    LevelStore.pieceShape.put(LevelStore.otherSprite, new Integer(8640));
                    break;
            }
        }
        // Apply sprite behaviours
        for (int i = 0; i < group.length; i++) {
            LevelStore.currentSprite = LevelStore.otherSprite = group[i];
            // Indices 0 to 11 run hooks.
            if (i >= 0 && i <= 11) applySpriteBehaviour(LevelStore.otherSprite);
        }
        // Refresh screen
        GameScreen.instance.refresh();
    }

    // Initialize scene 27
    public static final void buildScene27() {
        // Map 27 needs eleven records for every index below to exist.
        int[] group;  // Group ID array
        SpriteWorld target = GameScreen.instance.world;
        Timeline.setSize(1000, 600);
        Timeline.setFillColor(0xFF000000);
        Timeline.setSpriteWorld(target);
        Timeline.resetCamera(target);
        // Add sprites to in game
        group = decodeSpriteSet(LevelStore.levelMaps[27]);
        // Set flags
        for (int i = 0; i < group.length; i++) {
            LevelStore.currentSprite = LevelStore.otherSprite = group[i];
            // Index 2 gets 7 units, index 4 gets 5, index 6 gets 3, and indices 9 and 10 get 2.
            switch (i) {
                case 2:
                    LevelStore.pieceShape.put(LevelStore.otherSprite, new Integer(20160));
                    break;
                case 4:
                    LevelStore.pieceShape.put(LevelStore.otherSprite, new Integer(14400));
                    break;
                case 6:
                    LevelStore.pieceShape.put(LevelStore.otherSprite, new Integer(8640));
                    break;
                case 9:
                case 10:
                    LevelStore.pieceShape.put(LevelStore.otherSprite, new Integer(5760));
                    break;
            }
        }
        // Apply sprite behaviours
        for (int i = 0; i < group.length; i++) {
            LevelStore.currentSprite = LevelStore.otherSprite = group[i];
            // Indices 0 to 10 run hooks, so index 10 is the last sprite both flagged and given
            // hooks.
            if (i >= 0 && i <= 10) applySpriteBehaviour(LevelStore.otherSprite);
        }
        // Refresh screen
        GameScreen.instance.refresh();
    }

    // Initialize scene 26
    public static final void buildScene26() {
        // Scene 26 needs twelve records in its map for the full behaviour range.
        int[] group;  // Group ID array
        SpriteWorld target = GameScreen.instance.world;
        Timeline.setSize(1000, 600);
        Timeline.setFillColor(0xFF000000);
        Timeline.setSpriteWorld(target);
        Timeline.resetCamera(target);
        // Add sprites to in game
        group = decodeSpriteSet(LevelStore.levelMaps[26]);
        // Set flags
        for (int i = 0; i < group.length; i++) {
            LevelStore.currentSprite = LevelStore.otherSprite = group[i];
            // Index 2 gets 7 units, index 5 gets 5, and indices 6 to 8 get 2.
            switch (i) {
                case 2:
                    LevelStore.pieceShape.put(LevelStore.otherSprite, new Integer(20160));
                    break;
                case 5:
                    LevelStore.pieceShape.put(LevelStore.otherSprite, new Integer(14400));
                    break;
                case 6:
                case 7:
                case 8:
                    LevelStore.pieceShape.put(LevelStore.otherSprite, new Integer(5760));
                    break;
            }
        }
        // Apply sprite behaviours
        for (int i = 0; i < group.length; i++) {
            LevelStore.currentSprite = LevelStore.otherSprite = group[i];
            // Indices 0 to 11 run hooks.
            if (i >= 0 && i <= 11) applySpriteBehaviour(LevelStore.otherSprite);
        }
        // Refresh screen
        GameScreen.instance.refresh();
    }

    // Initialize scene 25
    public static final void buildScene25() {
        // Map 25 needs thirteen records for every index below to exist.
        int[] group;  // Group ID array
        SpriteWorld target = GameScreen.instance.world;
        Timeline.setSize(1000, 600);
        Timeline.setFillColor(0xFF000000);
        Timeline.setSpriteWorld(target);
        Timeline.resetCamera(target);
        // Add sprites to in game
        group = decodeSpriteSet(LevelStore.levelMaps[25]);
        // Set flags
        for (int i = 0; i < group.length; i++) {
            LevelStore.currentSprite = LevelStore.otherSprite = group[i];
            // Indices 3 and 12 get 2 units, and indices 5 and 9 to 11 get 3.
            switch (i) {
                case 3:
                case 12:
                    LevelStore.pieceShape.put(LevelStore.otherSprite, new Integer(5760));
                    break;
                case 5:
                case 9:
                case 10:
                case 11:
                    LevelStore.pieceShape.put(LevelStore.otherSprite, new Integer(8640));
                    break;
            }
        }
        // Apply sprite behaviours
        for (int i = 0; i < group.length; i++) {
            LevelStore.currentSprite = LevelStore.otherSprite = group[i];
            // Indices 0 to 12 run hooks, which reaches the last flagged index, 12.
            if (i >= 0 && i <= 12) applySpriteBehaviour(LevelStore.otherSprite);
        }
        // Refresh screen
        GameScreen.instance.refresh();
    }

    // Initialize scene 24
    public static final void buildScene24() {
        // Scene 24 names fifteen indices in its behaviour range, more than any scene except 34.
        int[] group;  // Group ID array
        SpriteWorld target = GameScreen.instance.world;
        Timeline.setSize(1000, 600);
        Timeline.setFillColor(0xFF000000);
        Timeline.setSpriteWorld(target);
        Timeline.resetCamera(target);
        // Add sprites to in game
        group = decodeSpriteSet(LevelStore.levelMaps[24]);
        // Set flags
        for (int i = 0; i < group.length; i++) {
            LevelStore.currentSprite = LevelStore.otherSprite = group[i];
            // Index 5 gets 2 units, and indices 6 and 9 to 12 get 3.
            switch (i) {
                case 5:
                    LevelStore.pieceShape.put(LevelStore.otherSprite, new Integer(5760));
                    break;
                case 6:
                case 9:
                case 10:
                case 11:
                case 12:
                    LevelStore.pieceShape.put(LevelStore.otherSprite, new Integer(8640));
                    break;
            }
        }
        // Apply sprite behaviours
        for (int i = 0; i < group.length; i++) {
            LevelStore.currentSprite = LevelStore.otherSprite = group[i];
            // Indices 0 to 14 run hooks, which includes 13 and 14, although they got no flag.
            if (i >= 0 && i <= 14) applySpriteBehaviour(LevelStore.otherSprite);
        }
        // Refresh screen
        GameScreen.instance.refresh();
    }

    // Initialize scene 23
    public static final void buildScene23() {
        // Map 23 needs fourteen records for every index below to exist.
        int[] group;  // Group ID array
        SpriteWorld target = GameScreen.instance.world;
        Timeline.setSize(1000, 600);
        Timeline.setFillColor(0xFF000000);
        Timeline.setSpriteWorld(target);
        Timeline.resetCamera(target);
        // Add sprites to in game
        group = decodeSpriteSet(LevelStore.levelMaps[23]);
        // Set flags
        for (int i = 0; i < group.length; i++) {
            LevelStore.currentSprite = LevelStore.otherSprite = group[i];
            // Indices 3, 6, 7 and 11 get 3 units, and indices 8 to 10 get 2.
            switch (i) {
                case 3:
                case 6:
                case 7:
                case 11:
                    LevelStore.pieceShape.put(LevelStore.otherSprite, new Integer(8640));
                    break;
                case 8:
                case 9:
                case 10:
                    LevelStore.pieceShape.put(LevelStore.otherSprite, new Integer(5760));
                    break;
            }
        }
        // Apply sprite behaviours
        for (int i = 0; i < group.length; i++) {
            LevelStore.currentSprite = LevelStore.otherSprite = group[i];
            // Indices 0 to 13 run hooks.
            if (i >= 0 && i <= 13) applySpriteBehaviour(LevelStore.otherSprite);
        }
        // Refresh screen
        GameScreen.instance.refresh();
    }

    // Initialize scene 22
    public static final void buildScene22() {
        // Scene 22 needs twelve records in its map for the full behaviour range.
        int[] group;  // Group ID array
        SpriteWorld target = GameScreen.instance.world;
        Timeline.setSize(1000, 600);
        Timeline.setFillColor(0xFF000000);
        Timeline.setSpriteWorld(target);
        Timeline.resetCamera(target);
        // Add sprites to in game
        group = decodeSpriteSet(LevelStore.levelMaps[22]);
        // Set flags
        for (int i = 0; i < group.length; i++) {
            LevelStore.currentSprite = LevelStore.otherSprite = group[i];
            // Index 1 gets 6 units, index 2 gets 4, index 6 gets 2 and index 9 gets 3.
            switch (i) {
                case 1:
                    LevelStore.pieceShape.put(LevelStore.otherSprite, new Integer(17280));
                    break;
                case 2:
                    LevelStore.pieceShape.put(LevelStore.otherSprite, new Integer(11520));
                    break;
                case 6:
                    LevelStore.pieceShape.put(LevelStore.otherSprite, new Integer(5760));
                    break;
                case 9:
                    LevelStore.pieceShape.put(LevelStore.otherSprite, new Integer(8640));
                    break;
            }
        }
        // Apply sprite behaviours
        for (int i = 0; i < group.length; i++) {
            LevelStore.currentSprite = LevelStore.otherSprite = group[i];
            // Indices 0 to 11 run hooks.
            if (i >= 0 && i <= 11) applySpriteBehaviour(LevelStore.otherSprite);
        }
        // Refresh screen
        GameScreen.instance.refresh();
    }

    // Initialize scene 21
    public static final void buildScene21() {
        // Map 21 needs eleven records for every index below to exist.
        int[] group;  // Group ID array
        SpriteWorld target = GameScreen.instance.world;
        Timeline.setSize(1000, 600);
        Timeline.setFillColor(0xFF000000);
        Timeline.setSpriteWorld(target);
        Timeline.resetCamera(target);
        // Add sprites to in game
        group = decodeSpriteSet(LevelStore.levelMaps[21]);
        // Set flags
        for (int i = 0; i < group.length; i++) {
            LevelStore.currentSprite = LevelStore.otherSprite = group[i];
            // Index 6 gets 6 units, index 7 gets 5, index 8 gets 7 and index 9 gets 2.
            switch (i) {
                case 6:
                    LevelStore.pieceShape.put(LevelStore.otherSprite, new Integer(17280));
                    break;
                case 7:
                    LevelStore.pieceShape.put(LevelStore.otherSprite, new Integer(14400));
                    break;
                case 8:
                    LevelStore.pieceShape.put(LevelStore.otherSprite, new Integer(20160));
                    break;
                case 9:
                    LevelStore.pieceShape.put(LevelStore.otherSprite, new Integer(5760));
                    break;
            }
        }
        // Apply sprite behaviours
        for (int i = 0; i < group.length; i++) {
            LevelStore.currentSprite = LevelStore.otherSprite = group[i];
            // Indices 0 to 10 run hooks.
            if (i >= 0 && i <= 10) applySpriteBehaviour(LevelStore.otherSprite);
        }
        // Refresh screen
        GameScreen.instance.refresh();
    }

    // Initialize scene 20
    public static final void buildScene20() {
        // Scene 20 needs thirteen records in its map for the full behaviour range.
        int[] group;  // Group ID array
        SpriteWorld target = GameScreen.instance.world;
        Timeline.setSize(1000, 600);
        Timeline.setFillColor(0xFF000000);
        Timeline.setSpriteWorld(target);
        Timeline.resetCamera(target);
        // Add sprites to in game
        group = decodeSpriteSet(LevelStore.levelMaps[20]);
        // Set flags
        for (int i = 0; i < group.length; i++) {
            LevelStore.currentSprite = LevelStore.otherSprite = group[i];
            // Indices 1, 2, 8 and 9 get 3 units, and indices 3, 5 and 10 get 2.
            switch (i) {
                case 1:
                case 2:
                case 8:
                case 9:
                    LevelStore.pieceShape.put(LevelStore.otherSprite, new Integer(8640));
                    break;
                case 3:
                case 5:
                case 10:
                    LevelStore.pieceShape.put(LevelStore.otherSprite, new Integer(5760));
                    break;
            }
        }
        // Apply sprite behaviours
        for (int i = 0; i < group.length; i++) {
            LevelStore.currentSprite = LevelStore.otherSprite = group[i];
            // Indices 0 to 12 run hooks.
            if (i >= 0 && i <= 12) applySpriteBehaviour(LevelStore.otherSprite);
        }
        // Refresh screen
        GameScreen.instance.refresh();
    }

    // Initialize scene 19
    public static final void buildScene19() {
        // Map 19 needs fourteen records for every index below to exist.
        int[] group;  // Group ID array
        SpriteWorld target = GameScreen.instance.world;
        Timeline.setSize(1000, 600);
        Timeline.setFillColor(0xFF000000);
        Timeline.setSpriteWorld(target);
        Timeline.resetCamera(target);
        // Add sprites to in game
        group = decodeSpriteSet(LevelStore.levelMaps[19]);
        // Set flags
        for (int i = 0; i < group.length; i++) {
            LevelStore.currentSprite = LevelStore.otherSprite = group[i];
            // Index 7 gets 5 units, indices 8 and 10 get 3, and index 9 gets 7.
            switch (i) {
                case 7:
                    LevelStore.pieceShape.put(LevelStore.otherSprite, new Integer(14400));
                    break;
                case 8:
                case 10:
                    LevelStore.pieceShape.put(LevelStore.otherSprite, new Integer(8640));
                    break;
                case 9:
                    LevelStore.pieceShape.put(LevelStore.otherSprite, new Integer(20160));
                    break;
            }
        }
        // Apply sprite behaviours
        for (int i = 0; i < group.length; i++) {
            LevelStore.currentSprite = LevelStore.otherSprite = group[i];
            // Indices 0 to 13 run hooks, which reaches three sprites past the last flagged one.
            if (i >= 0 && i <= 13) applySpriteBehaviour(LevelStore.otherSprite);
        }
        // Refresh screen
        GameScreen.instance.refresh();
    }

    // Initialize scene 18
    public static final void buildScene18() {
        // Scene 18 needs eleven records in its map for the full behaviour range.
        int[] group;  // Group ID array
        SpriteWorld target = GameScreen.instance.world;
        Timeline.setSize(1000, 600);
        Timeline.setFillColor(0xFF000000);
        Timeline.setSpriteWorld(target);
        Timeline.resetCamera(target);
        // Add sprites to in game
        group = decodeSpriteSet(LevelStore.levelMaps[18]);
        // Set flags
        for (int i = 0; i < group.length; i++) {
            LevelStore.currentSprite = LevelStore.otherSprite = group[i];
            // Index 6 gets 6 units, index 7 gets 4 and index 10 gets 2.
            switch (i) {
                case 6:
                    LevelStore.pieceShape.put(LevelStore.otherSprite, new Integer(17280));
                    break;
                case 7:
                    LevelStore.pieceShape.put(LevelStore.otherSprite, new Integer(11520));
                    break;
                case 10:
                    LevelStore.pieceShape.put(LevelStore.otherSprite, new Integer(5760));
                    break;
            }
        }
        // Apply sprite behaviours
        for (int i = 0; i < group.length; i++) {
            LevelStore.currentSprite = LevelStore.otherSprite = group[i];
            // Indices 0 to 10 run hooks.
            if (i >= 0 && i <= 10) applySpriteBehaviour(LevelStore.otherSprite);
        }
        // Refresh screen
        GameScreen.instance.refresh();
    }

    // Initialize scene 17
    public static final void buildScene17() {
        // Map 17 needs eleven records for every index below to exist.
        int[] group;  // Group ID array
        SpriteWorld target = GameScreen.instance.world;
        Timeline.setSize(1000, 600);
        Timeline.setFillColor(0xFF000000);
        Timeline.setSpriteWorld(target);
        Timeline.resetCamera(target);
        // Add sprites to in game
        group = decodeSpriteSet(LevelStore.levelMaps[17]);
        // Set flags
        for (int i = 0; i < group.length; i++) {
            LevelStore.currentSprite = LevelStore.otherSprite = group[i];
            // Index 2 gets 7 units, indices 4 and 5 get 3, and indices 6 to 8 get 2.
            switch (i) {
                case 2:
                    LevelStore.pieceShape.put(LevelStore.otherSprite, new Integer(20160));
                    break;
                case 4:
                case 5:
                    LevelStore.pieceShape.put(LevelStore.otherSprite, new Integer(8640));
                    break;
                case 6:
                case 7:
                case 8:
                    LevelStore.pieceShape.put(LevelStore.otherSprite, new Integer(5760));
                    break;
            }
        }
        // Apply sprite behaviours
        for (int i = 0; i < group.length; i++) {
            LevelStore.currentSprite = LevelStore.otherSprite = group[i];
            // Indices 0 to 10 run hooks.
            if (i >= 0 && i <= 10) applySpriteBehaviour(LevelStore.otherSprite);
        }
        // Refresh screen
        GameScreen.instance.refresh();
    }

    // Initialize scene 16
    public static final void buildScene16() {
        // Scene 16 has one of the shortest behaviour ranges, seven sprites.
        int[] group;  // Group ID array
        SpriteWorld target = GameScreen.instance.world;
        Timeline.setSize(1000, 600);
        Timeline.setFillColor(0xFF000000);
        Timeline.setSpriteWorld(target);
        Timeline.resetCamera(target);
        // Add sprites to in game
        group = decodeSpriteSet(LevelStore.levelMaps[16]);
        // Set flags
        for (int i = 0; i < group.length; i++) {
            LevelStore.currentSprite = LevelStore.otherSprite = group[i];
            // Index 2 gets 7 units, index 3 gets 6, index 4 gets 5 and index 5 gets 4.
            switch (i) {
                case 2:
                    LevelStore.pieceShape.put(LevelStore.otherSprite, new Integer(20160));
                    break;
                case 3:
                    LevelStore.pieceShape.put(LevelStore.otherSprite, new Integer(17280));
                    break;
                case 4:
                    LevelStore.pieceShape.put(LevelStore.otherSprite, new Integer(14400));
                    break;
                case 5:
                    LevelStore.pieceShape.put(LevelStore.otherSprite, new Integer(11520));
                    break;
            }
        }
        // Apply sprite behaviours
        for (int i = 0; i < group.length; i++) {
            LevelStore.currentSprite = LevelStore.otherSprite = group[i];
            // Indices 0 to 6 run hooks. Anything past index 6 is created but given none.
            if (i >= 0 && i <= 6) applySpriteBehaviour(LevelStore.otherSprite);
        }
        // Refresh screen
        GameScreen.instance.refresh();
    }

    // Initialize scene 15
    public static final void buildScene15() {
        // Scene 15 runs hooks on only six sprites, the fewest among the numbered scenes from 9 to
        // 34.
        int[] group;  // Group ID array
        SpriteWorld target = GameScreen.instance.world;
        Timeline.setSize(1000, 600);
        Timeline.setFillColor(0xFF000000);
        Timeline.setSpriteWorld(target);
        Timeline.resetCamera(target);
        // Add sprites to in game
        group = decodeSpriteSet(LevelStore.levelMaps[15]);
        // Set flags
        for (int i = 0; i < group.length; i++) {
            LevelStore.currentSprite = LevelStore.otherSprite = group[i];
            // Index 2 gets 6 units, indices 3 and 4 get 7, and index 5 gets 3.
            switch (i) {
                case 2:
                    LevelStore.pieceShape.put(LevelStore.otherSprite, new Integer(17280));
                    break;
                case 3:
                case 4:
                    LevelStore.pieceShape.put(LevelStore.otherSprite, new Integer(20160));
                    break;
                case 5:
                    LevelStore.pieceShape.put(LevelStore.otherSprite, new Integer(8640));
                    break;
            }
        }
        // Apply sprite behaviours
        for (int i = 0; i < group.length; i++) {
            LevelStore.currentSprite = LevelStore.otherSprite = group[i];
            // Indices 0 to 5 run hooks, which ends right at the last flagged index.
            if (i >= 0 && i <= 5) applySpriteBehaviour(LevelStore.otherSprite);
        }
        // Refresh screen
        GameScreen.instance.refresh();
    }

    // Initialize scene 14
    public static final void buildScene14() {
        // Map 14 needs ten records for every index below to exist.
        int[] group;  // Group ID array
        SpriteWorld target = GameScreen.instance.world;
        Timeline.setSize(1000, 600);
        Timeline.setFillColor(0xFF000000);
        Timeline.setSpriteWorld(target);
        Timeline.resetCamera(target);
        // Add sprites to in game
        group = decodeSpriteSet(LevelStore.levelMaps[14]);
        // Set flags
        for (int i = 0; i < group.length; i++) {
            LevelStore.currentSprite = LevelStore.otherSprite = group[i];
            // Indices 5 and 6 get 8 units, and indices 7 and 8 get 3.
            switch (i) {
                case 5:
                case 6:
                    LevelStore.pieceShape.put(LevelStore.otherSprite, new Integer(23040));
                    break;
                case 7:
                case 8:
                    LevelStore.pieceShape.put(LevelStore.otherSprite, new Integer(8640));
                    break;
            }
        }
        // Apply sprite behaviours
        for (int i = 0; i < group.length; i++) {
            LevelStore.currentSprite = LevelStore.otherSprite = group[i];
            // Indices 0 to 9 run hooks.
            if (i >= 0 && i <= 9) applySpriteBehaviour(LevelStore.otherSprite);
        }
        // Refresh screen
        GameScreen.instance.refresh();
    }

    // Initialize scene 13
    public static final void buildScene13() {
        // Scene 13 needs thirteen records in its map for the full behaviour range.
        int[] group;  // Group ID array
        SpriteWorld target = GameScreen.instance.world;
        Timeline.setSize(1000, 600);
        Timeline.setFillColor(0xFF000000);
        Timeline.setSpriteWorld(target);
        Timeline.resetCamera(target);
        // Add sprites to in game
        group = decodeSpriteSet(LevelStore.levelMaps[13]);
        // Set flags
        for (int i = 0; i < group.length; i++) {
            LevelStore.currentSprite = LevelStore.otherSprite = group[i];
            // Indices 3 to 6 get 3 units, and indices 7 and 12 get 2.
            switch (i) {
                case 3:
                case 4:
                case 5:
                case 6:
                    LevelStore.pieceShape.put(LevelStore.otherSprite, new Integer(8640));
                    break;
                case 7:
                case 12:
                    LevelStore.pieceShape.put(LevelStore.otherSprite, new Integer(5760));
                    break;
            }
        }
        // Apply sprite behaviours
        for (int i = 0; i < group.length; i++) {
            LevelStore.currentSprite = LevelStore.otherSprite = group[i];
            // Indices 0 to 12 run hooks, which reaches the last flagged index, 12.
            if (i >= 0 && i <= 12) applySpriteBehaviour(LevelStore.otherSprite);
        }
        // Refresh screen
        GameScreen.instance.refresh();
    }

    // Initialize scene 12
    public static final void buildScene12() {
        // Map 12 needs ten records for every index below to exist.
        int[] group;  // Group ID array
        SpriteWorld target = GameScreen.instance.world;
        Timeline.setSize(1000, 600);
        Timeline.setFillColor(0xFF000000);
        Timeline.setSpriteWorld(target);
        Timeline.resetCamera(target);
        // Add sprites to in game
        group = decodeSpriteSet(LevelStore.levelMaps[12]);
        // Set flags
        for (int i = 0; i < group.length; i++) {
            LevelStore.currentSprite = LevelStore.otherSprite = group[i];
            // Index 2 gets 5 units, indices 3 and 9 get 2, and index 6 gets 8.
            switch (i) {
                case 2:
                    LevelStore.pieceShape.put(LevelStore.otherSprite, new Integer(14400));
                    break;
                case 3:
                case 9:
                    LevelStore.pieceShape.put(LevelStore.otherSprite, new Integer(5760));
                    break;
                case 6:
                    LevelStore.pieceShape.put(LevelStore.otherSprite, new Integer(23040));
                    break;
            }
        }
        // Apply sprite behaviours
        for (int i = 0; i < group.length; i++) {
            LevelStore.currentSprite = LevelStore.otherSprite = group[i];
            // Indices 0 to 9 run hooks.
            if (i >= 0 && i <= 9) applySpriteBehaviour(LevelStore.otherSprite);
        }
        // Refresh screen
        GameScreen.instance.refresh();
    }

    // Initialize scene 11
    public static final void buildScene11() {
        // Scene 11 needs ten records in its map for the full behaviour range.
        int[] group;  // Group ID array
        SpriteWorld target = GameScreen.instance.world;
        Timeline.setSize(1000, 600);
        Timeline.setFillColor(0xFF000000);
        Timeline.setSpriteWorld(target);
        Timeline.resetCamera(target);
        // Add sprites to in game
        group = decodeSpriteSet(LevelStore.levelMaps[11]);
        // Set flags
        for (int i = 0; i < group.length; i++) {
            LevelStore.currentSprite = LevelStore.otherSprite = group[i];
            // Indices 2, 7 and 9 get 2 units, indices 3 and 4 get 3, and index 8 gets 6.
            switch (i) {
                case 2:
                case 7:
                case 9:
                    LevelStore.pieceShape.put(LevelStore.otherSprite, new Integer(5760));
                    break;
                case 3:
                case 4:
                    LevelStore.pieceShape.put(LevelStore.otherSprite, new Integer(8640));
                    break;
                case 8:
                    LevelStore.pieceShape.put(LevelStore.otherSprite, new Integer(17280));
                    break;
            }
        }
        // Apply sprite behaviours
        for (int i = 0; i < group.length; i++) {
            LevelStore.currentSprite = LevelStore.otherSprite = group[i];
            // Indices 0 to 9 run hooks.
            if (i >= 0 && i <= 9) applySpriteBehaviour(LevelStore.otherSprite);
        }
        // Refresh screen
        GameScreen.instance.refresh();
    }

    // Initialize scene 10
    public static final void buildScene10() {
        // Map 10 needs thirteen records for every index below to exist.
        int[] group;  // Group ID array
        SpriteWorld target = GameScreen.instance.world;
        Timeline.setSize(1000, 600);
        Timeline.setFillColor(0xFF000000);
        Timeline.setSpriteWorld(target);
        Timeline.resetCamera(target);
        // Add sprites to in game
        group = decodeSpriteSet(LevelStore.levelMaps[10]);
        // Set flags
        for (int i = 0; i < group.length; i++) {
            LevelStore.currentSprite = LevelStore.otherSprite = group[i];
            // Scene 10 uses a range test instead of a switch. Indices 2 through 7 all get 8640,
            // which is 3 units.
            if (i >= 2 && i <= 7) LevelStore.pieceShape.put(LevelStore.otherSprite, new Integer(8640));
        }
        // Apply sprite behaviours
        for (int i = 0; i < group.length; i++) {
            LevelStore.currentSprite = LevelStore.otherSprite = group[i];
            // Indices 0 to 12 run hooks, so 8 to 12 get hooks without a flag.
            if (i >= 0 && i <= 12) applySpriteBehaviour(LevelStore.otherSprite);
        }
        // Refresh screen
        GameScreen.instance.refresh();
    }

    // Initialize scene 9
    public static final void buildScene9() {
        // Scene 9 needs fourteen records in its map for the full behaviour range.
        int[] group;  // Group ID array
        SpriteWorld target = GameScreen.instance.world;
        Timeline.setSize(1000, 600);
        Timeline.setFillColor(0xFF000000);
        Timeline.setSpriteWorld(target);
        Timeline.resetCamera(target);
        // Add sprites to in game
        group = decodeSpriteSet(LevelStore.levelMaps[9]);
        // Set flags
        for (int i = 0; i < group.length; i++) {
            LevelStore.currentSprite = LevelStore.otherSprite = group[i];
            // Indices 2 and 3 get 2 units, and indices 12 and 13 get 3.
            switch (i) {
                case 2:
                case 3:
                    LevelStore.pieceShape.put(LevelStore.otherSprite, new Integer(5760));
                    break;
                case 12:
                case 13:
                    LevelStore.pieceShape.put(LevelStore.otherSprite, new Integer(8640));
                    break;
            }
        }
        // Apply sprite behaviours
        for (int i = 0; i < group.length; i++) {
            LevelStore.currentSprite = LevelStore.otherSprite = group[i];
            // Indices 0 to 13 run hooks, which covers the flagged sprites at both ends.
            if (i >= 0 && i <= 13) applySpriteBehaviour(LevelStore.otherSprite);
        }
        // Refresh screen
        GameScreen.instance.refresh();
    }
}
