/*
 * Static handlers for a grid board and its menus, sharing state through LevelStore's cursor
 * fields, its per-sprite maps, and the levelFlags and levelScores arrays, whose values step by
 * 2880. updateDragDirection turns the pointer positions in levelFlags[0..3] into a direction code
 * and snaps pieces and markers to a 5 by 4 grid of 345600-unit cells. applyDragStep then moves a
 * piece marked in pieceMoving together with its linked markers. The pushOrBlock and propagatePush
 * methods call one another to mark chains of pieces ahead, and a chain stops at a sprite whose
 * tilesetL is 2880. Other handlers build a loading bar, paged level buttons, a score table and a
 * help overlay.
 */
package game;

import app.core.IdList;
import app.core.LevelStore;
import app.core.Metrics;
import app.core.Poolable;
import app.core.Projection;
import app.core.SlotList;
import app.core.Timeline;

/**
 * Every handler runs with LevelStore.currentSprite set to the sprite it was given and
 * restores the shared cursor fields of LevelStore before it returns.
 */
public final class ScheduleController {

    /**
     * Holds the first controller that was constructed. The constructor throws when this is already
     * set, so at most one instance is ever registered here.
     */
    private static ScheduleController instance = null;

    private SpriteWorld world;

    private GameScreen screen;

    /**
     * Records the screen and the store, then registers itself in instance. A second construction
     * assigns its own fields and then throws RuntimeException, and instance keeps pointing at the
     * first controller.
     */
    public ScheduleController(GameScreen ownerScreen, SpriteWorld sourceStore) {
        this.world = sourceStore;
        this.screen = ownerScreen;
        // The check runs after the fields are assigned, so a rejected second object is still built
        // up to this point but is never stored in instance.
        if (instance != null) {
            throw new RuntimeException("Only one instance is allowed");
        }
        instance = this;
    }

    /**
     * Writes label 0 of sprite i's layout with a stored score chosen by levelFlags[28]. A value of
     * 2880 times k, for k from 1 to 30, selects levelScores[4 + k], converted by
     * Projection.toWholeUnits. For example, 2880 picks levelScores[5], 8640 picks levelScores[7]
     * and 86400 picks levelScores[34]. buildScoreRows raises levelFlags[28] by 2880 just before it
     * calls this for each row, so when the counter starts at 0, row k shows slot 4 + k.
     */
    private static void setLevelScoreLabel(int i) {
        SpriteWorld store = GameScreen.instance.world;
        int callerCurrent = LevelStore.currentSprite; int callerOther = LevelStore.otherSprite; IdList callerGroup = LevelStore.walkedGroup; LevelStore.currentSprite = i;
        // Every test is an exact equality, so the order of the branches does not matter.
        // saveBestScore uses the same slot mapping, keyed there by levelScores[1] instead of
        // levelFlags[28].
        if (LevelStore.levelFlags[28] == 2880) {
            store.getLayout(LevelStore.currentSprite).setLabel(0, Integer.toString(Projection.toWholeUnits(LevelStore.levelScores[5])));
        } else if (LevelStore.levelFlags[28] == 5760) {
            store.getLayout(LevelStore.currentSprite).setLabel(0, Integer.toString(Projection.toWholeUnits(LevelStore.levelScores[6])));
        } else if (LevelStore.levelFlags[28] == 8640) {
            store.getLayout(LevelStore.currentSprite).setLabel(0, Integer.toString(Projection.toWholeUnits(LevelStore.levelScores[7])));
        } else if (LevelStore.levelFlags[28] == 11520) {
            store.getLayout(LevelStore.currentSprite).setLabel(0, Integer.toString(Projection.toWholeUnits(LevelStore.levelScores[8])));
        } else if (LevelStore.levelFlags[28] == 14400) {
            store.getLayout(LevelStore.currentSprite).setLabel(0, Integer.toString(Projection.toWholeUnits(LevelStore.levelScores[9])));
        } else if (LevelStore.levelFlags[28] == 17280) {
            store.getLayout(LevelStore.currentSprite).setLabel(0, Integer.toString(Projection.toWholeUnits(LevelStore.levelScores[10])));
        } else if (LevelStore.levelFlags[28] == 20160) {
            store.getLayout(LevelStore.currentSprite).setLabel(0, Integer.toString(Projection.toWholeUnits(LevelStore.levelScores[11])));
        } else if (LevelStore.levelFlags[28] == 23040) {
            store.getLayout(LevelStore.currentSprite).setLabel(0, Integer.toString(Projection.toWholeUnits(LevelStore.levelScores[12])));
        } else if (LevelStore.levelFlags[28] == 25920) {
            store.getLayout(LevelStore.currentSprite).setLabel(0, Integer.toString(Projection.toWholeUnits(LevelStore.levelScores[13])));
        } else if (LevelStore.levelFlags[28] == 28800) {
            store.getLayout(LevelStore.currentSprite).setLabel(0, Integer.toString(Projection.toWholeUnits(LevelStore.levelScores[14])));
        } else if (LevelStore.levelFlags[28] == 31680) {
            store.getLayout(LevelStore.currentSprite).setLabel(0, Integer.toString(Projection.toWholeUnits(LevelStore.levelScores[15])));
        } else if (LevelStore.levelFlags[28] == 34560) {
            store.getLayout(LevelStore.currentSprite).setLabel(0, Integer.toString(Projection.toWholeUnits(LevelStore.levelScores[16])));
        } else if (LevelStore.levelFlags[28] == 37440) {
            store.getLayout(LevelStore.currentSprite).setLabel(0, Integer.toString(Projection.toWholeUnits(LevelStore.levelScores[17])));
        } else if (LevelStore.levelFlags[28] == 40320) {
            store.getLayout(LevelStore.currentSprite).setLabel(0, Integer.toString(Projection.toWholeUnits(LevelStore.levelScores[18])));
        } else if (LevelStore.levelFlags[28] == 43200) {
            store.getLayout(LevelStore.currentSprite).setLabel(0, Integer.toString(Projection.toWholeUnits(LevelStore.levelScores[19])));
        } else if (LevelStore.levelFlags[28] == 46080) {
            store.getLayout(LevelStore.currentSprite).setLabel(0, Integer.toString(Projection.toWholeUnits(LevelStore.levelScores[20])));
        } else if (LevelStore.levelFlags[28] == 48960) {
            store.getLayout(LevelStore.currentSprite).setLabel(0, Integer.toString(Projection.toWholeUnits(LevelStore.levelScores[21])));
        } else if (LevelStore.levelFlags[28] == 51840) {
            store.getLayout(LevelStore.currentSprite).setLabel(0, Integer.toString(Projection.toWholeUnits(LevelStore.levelScores[22])));
        } else if (LevelStore.levelFlags[28] == 54720) {
            store.getLayout(LevelStore.currentSprite).setLabel(0, Integer.toString(Projection.toWholeUnits(LevelStore.levelScores[23])));
        } else if (LevelStore.levelFlags[28] == 57600) {
            store.getLayout(LevelStore.currentSprite).setLabel(0, Integer.toString(Projection.toWholeUnits(LevelStore.levelScores[24])));
        } else if (LevelStore.levelFlags[28] == 60480) {
            store.getLayout(LevelStore.currentSprite).setLabel(0, Integer.toString(Projection.toWholeUnits(LevelStore.levelScores[25])));
        } else if (LevelStore.levelFlags[28] == 63360) {
            store.getLayout(LevelStore.currentSprite).setLabel(0, Integer.toString(Projection.toWholeUnits(LevelStore.levelScores[26])));
        } else if (LevelStore.levelFlags[28] == 66240) {
            store.getLayout(LevelStore.currentSprite).setLabel(0, Integer.toString(Projection.toWholeUnits(LevelStore.levelScores[27])));
        } else if (LevelStore.levelFlags[28] == 69120) {
            store.getLayout(LevelStore.currentSprite).setLabel(0, Integer.toString(Projection.toWholeUnits(LevelStore.levelScores[28])));
        } else if (LevelStore.levelFlags[28] == 72000) {
            store.getLayout(LevelStore.currentSprite).setLabel(0, Integer.toString(Projection.toWholeUnits(LevelStore.levelScores[29])));
        } else if (LevelStore.levelFlags[28] == 74880) {
            store.getLayout(LevelStore.currentSprite).setLabel(0, Integer.toString(Projection.toWholeUnits(LevelStore.levelScores[30])));
        } else if (LevelStore.levelFlags[28] == 77760) {
            store.getLayout(LevelStore.currentSprite).setLabel(0, Integer.toString(Projection.toWholeUnits(LevelStore.levelScores[31])));
        } else if (LevelStore.levelFlags[28] == 80640) {
            store.getLayout(LevelStore.currentSprite).setLabel(0, Integer.toString(Projection.toWholeUnits(LevelStore.levelScores[32])));
        } else if (LevelStore.levelFlags[28] == 83520) {
            store.getLayout(LevelStore.currentSprite).setLabel(0, Integer.toString(Projection.toWholeUnits(LevelStore.levelScores[33])));
        } else if (LevelStore.levelFlags[28] == 86400) {
            store.getLayout(LevelStore.currentSprite).setLabel(0, Integer.toString(Projection.toWholeUnits(LevelStore.levelScores[34])));
        }
        
        // This line is reached with label 0 untouched when levelFlags[28] is 0, negative, not a
        // multiple of 2880, or above 86400, as it would be for a 31st score row.
        LevelStore.currentSprite=callerCurrent; LevelStore.otherSprite=callerOther; LevelStore.walkedGroup=callerGroup;
    }

    /**
     * Builds the loading bar's parts around bar sprite i: a left end piece, a right end piece, and
     * eight pieces laid side by side starting from the left end. Each part gets a tilesetL
     * threshold that updateLoadingProgress compares with its slot. The eight pieces cover
     * thresholds 57600 to 259200 in steps of 28800, and every group-187 sprite is hidden at the
     * end. buildLoadingBar calls this right after it has positioned the bar, because every x and y
     * here is taken from the bar's current position and size.
     */
    private static void buildLoadingBarPieces(int i) {
        SpriteWorld store = GameScreen.instance.world;
        int callerCurrent = LevelStore.currentSprite; int callerOther = LevelStore.otherSprite; IdList callerGroup = LevelStore.walkedGroup; LevelStore.currentSprite = i;
        // Each new sprite is positioned relative to the parent. While it is set up, parentSprite
        // holds the parent and currentSprite holds the child, and both are put back right after.
        int spriteId=StageLoader.addSprite(190, Metrics.getCameraX(), Metrics.getCameraY(), Integer.MAX_VALUE, false, 66, true);
        // The swap lets Metrics read the bar through parentSprite while currentSprite names the
        // new end piece. savedCurrent and savedParent are reused for each later part.
        int savedCurrent=LevelStore.currentSprite;  int savedParent=LevelStore.parentSprite;  LevelStore.parentSprite=LevelStore.currentSprite;  LevelStore.currentSprite=spriteId;
        // The x matches the bar's left edge. The y centres the piece vertically, because 2880 * h
        // / 5760 is h / 2 rounded down. For example, a bar 51840 high and a piece 34560 high give
        // bar y + 25920 - 17280, which is bar y + 8640.
        Timeline.moveTo(LevelStore.spriteRecord=store.getSprite(LevelStore.currentSprite), Metrics.getX(store, LevelStore.parentSprite), (int) (Metrics.getY(store, LevelStore.parentSprite) + 2880L * Metrics.getHeight(store, LevelStore.parentSprite) / 5760L - 2880L * Metrics.getHeight(store, LevelStore.currentSprite) / 5760L));
        // The parent's tilesetL becomes the first end piece's width minus 2880. The loop below
        // uses it as the x offset of the first piece.
        LevelStore.tilesetL.put(LevelStore.parentSprite, new Integer(Metrics.getWidth(store, LevelStore.currentSprite) - 2880));
        // The left end piece's own threshold, 28800, is below the first piece's threshold of
        // 57600.
        LevelStore.tilesetL.put(LevelStore.currentSprite, new Integer(28800));
        LevelStore.currentSprite=savedCurrent;  LevelStore.parentSprite=savedParent;
        // The second end piece is built the same way as the first but is aligned to the bar's
        // right edge.
        spriteId=StageLoader.addSprite(190, Metrics.getCameraX(), Metrics.getCameraY(), Integer.MAX_VALUE, false, 66, true);
        savedCurrent=LevelStore.currentSprite;  savedParent=LevelStore.parentSprite;  LevelStore.parentSprite=LevelStore.currentSprite;  LevelStore.currentSprite=spriteId;
        // x is bar x + bar width - piece width, so the piece's right edge meets the bar's right
        // edge. The sum is done in long before it is narrowed to int.
        Timeline.moveTo(LevelStore.spriteRecord=store.getSprite(LevelStore.currentSprite), (int) ((long) Metrics.getX(store, LevelStore.parentSprite) + Metrics.getWidth(store, LevelStore.parentSprite) - Metrics.getWidth(store, LevelStore.currentSprite)), (int) (Metrics.getY(store, LevelStore.parentSprite) + 2880L * Metrics.getHeight(store, LevelStore.parentSprite) / 5760L - 2880L * Metrics.getHeight(store, LevelStore.currentSprite) / 5760L));
        // Only this right end piece is given animation 67. The call uses the record that moveTo's
        // argument has just stored in spriteRecord.
        Timeline.animate(store, LevelStore.spriteRecord, 67);
        // 288000 is above the last piece's 259200. It also equals the slot at which
        // updateLoadingProgress requests the next room.
        LevelStore.tilesetL.put(LevelStore.currentSprite, new Integer(288000));
        LevelStore.currentSprite=savedCurrent;  LevelStore.parentSprite=savedParent;
        // The bar's tilesetK serves as the running x step for the loop below. It starts at 0 and
        // grows by 2880 per piece, ending at 23040 after the eighth piece.
        LevelStore.tilesetK.put(LevelStore.currentSprite, new Integer(0));
        int step = 0;
        // Exactly eight pieces are made. step only counts them, while the bar's tilesetK drives
        // both position and threshold.
        while (step < 8) {
            spriteId=store.addSprite(Poolable.obtain(LevelStore.tileData[1], 191, 2, 41, 18, Metrics.getCameraX(), Metrics.getCameraY(), Integer.MAX_VALUE, null, false));
            // Unlike the end pieces, each piece also has otherSprite pointed at it. otherSprite is
            // saved first, so it is put back with the other cursor fields at the end of the
            // iteration.
            savedCurrent=LevelStore.currentSprite;  savedParent=LevelStore.parentSprite;  final int savedOther=LevelStore.otherSprite;  LevelStore.parentSprite=LevelStore.currentSprite;  LevelStore.otherSprite=LevelStore.currentSprite=spriteId;
            // x = bar x + tilesetL(bar) + piece width * K / 2880, so piece n (counting from 0)
            // sits n piece widths to the right of the first one. For example, with bar x 100000,
            // tilesetL 31680 and piece width 34560, K = 5760 gives 100000 + 31680 + 69120 =
            // 200800. The y uses the same half-height centring as the end pieces.
            Timeline.moveTo(LevelStore.spriteRecord=store.getSprite(LevelStore.currentSprite), (int) ((long) Metrics.getX(store, LevelStore.parentSprite) + ((Integer) LevelStore.tilesetL.get(LevelStore.parentSprite)).intValue() + (long) Metrics.getWidth(store, LevelStore.currentSprite) * ((Integer) LevelStore.tilesetK.get(LevelStore.parentSprite)).intValue() / 2880L), (int) (Metrics.getY(store, LevelStore.parentSprite) + 2880L * Metrics.getHeight(store, LevelStore.parentSprite) / 5760L - 2880L * Metrics.getHeight(store, LevelStore.currentSprite) / 5760L));
            // Threshold for the piece: (K + 5760) * 28800 / 2880. For example, K = 0 gives 57600,
            // K = 2880 gives 86400, and the last piece (K = 20160) gives 259200.
            // showIfProgressReached compares against this value.
            LevelStore.tilesetL.put(LevelStore.currentSprite, new Integer((int) ((((Integer) LevelStore.tilesetK.get(LevelStore.parentSprite)).intValue() + 5760L) * 28800L / 2880L)));
            LevelStore.currentSprite=savedCurrent; LevelStore.parentSprite=savedParent; LevelStore.otherSprite=savedOther;
            // This runs after the cursor is restored, so currentSprite is the bar again, and the
            // bar's tilesetK is advanced rather than the piece's.
            LevelStore.tilesetK.put(LevelStore.currentSprite, new Integer(((Integer) LevelStore.tilesetK.get(LevelStore.currentSprite)).intValue() + 2880));
            step++;
        }
        
        // groupShared[187] is raised for the length of the walk and lowered afterwards. Ids of -1
        // are empty slots in the group list and are skipped.
        final IdList group=SpriteWorld.groups[187];  SpriteWorld.groupShared[187]++;
        for (int index = 0; index < group.count; index++) {
            if (group.ids[index] != -1) {
                LevelStore.otherSprite=group.ids[index];
                // All group-187 sprites start hidden. updateLoadingProgress shows them again once
                // their threshold is reached.
                Timeline.setVisible(LevelStore.spriteRecord=store.getSprite(LevelStore.otherSprite), false);
            }
        }
        // The decrement is clamped so the counter never drops below 0.
        SpriteWorld.groupShared[187]--; if (SpriteWorld.groupShared[187] < 0) { SpriteWorld.groupShared[187]=0; }
        
        LevelStore.currentSprite=callerCurrent; LevelStore.otherSprite=callerOther; LevelStore.walkedGroup=callerGroup;
    }

    /**
     * Places eighteen variant-131 sprites at fixed coordinates: two columns of four at x 230400
     * and 2304000, and two rows of five at y -345600 and 1382400. Every one gets tilesetL 2880.
     */
    public static final void createBoardWalls(int i) {
        SpriteWorld store = GameScreen.instance.world;
        int callerCurrent = LevelStore.currentSprite; int callerOther = LevelStore.otherSprite; IdList callerGroup = LevelStore.walkedGroup; LevelStore.currentSprite = i;
        // In each block the new sprite is set up while parentSprite and currentSprite are swapped,
        // and both are restored before the next block.
        int spriteId=StageLoader.addSpriteVariant(131, Metrics.getCameraX(), Metrics.getCameraY(), Integer.MAX_VALUE, false, true);
        int savedCurrent=LevelStore.currentSprite;  int savedParent=LevelStore.parentSprite;  LevelStore.parentSprite=LevelStore.currentSprite;  LevelStore.currentSprite=spriteId;
        // applySpriteBehaviour gets the new id while currentSprite already names the new sprite
        // and parentSprite names the caller. moveTo places the sprite only after that.
        StageLoader.applySpriteBehaviour(spriteId);
        // x 230400 is one 345600 cell left of 576000, the leftmost column that snapPieceToGrid
        // uses. The four y values from 0 to 1036800 are that grid's four rows.
        Timeline.moveTo(LevelStore.spriteRecord=store.getSprite(LevelStore.currentSprite), 230400, 0);
        // tilesetL 2880 is the value that pushOrBlockRight and its three siblings treat as
        // blocking. It also keeps snapMarkerToGrid, which only moves sprites whose tilesetL is 0,
        // from moving these sprites.
        LevelStore.tilesetL.put(LevelStore.currentSprite, new Integer(2880));
        LevelStore.currentSprite=savedCurrent;  LevelStore.parentSprite=savedParent;
        spriteId=StageLoader.addSpriteVariant(131, Metrics.getCameraX(), Metrics.getCameraY(), Integer.MAX_VALUE, false, true);
        savedCurrent=LevelStore.currentSprite;  savedParent=LevelStore.parentSprite;  LevelStore.parentSprite=LevelStore.currentSprite;  LevelStore.currentSprite=spriteId;
        StageLoader.applySpriteBehaviour(spriteId);
        Timeline.moveTo(LevelStore.spriteRecord=store.getSprite(LevelStore.currentSprite), 230400, 345600);
        LevelStore.tilesetL.put(LevelStore.currentSprite, new Integer(2880));
        LevelStore.currentSprite=savedCurrent;  LevelStore.parentSprite=savedParent;
        spriteId=StageLoader.addSpriteVariant(131, Metrics.getCameraX(), Metrics.getCameraY(), Integer.MAX_VALUE, false, true);
        savedCurrent=LevelStore.currentSprite;  savedParent=LevelStore.parentSprite;  LevelStore.parentSprite=LevelStore.currentSprite;  LevelStore.currentSprite=spriteId;
        StageLoader.applySpriteBehaviour(spriteId);
        Timeline.moveTo(LevelStore.spriteRecord=store.getSprite(LevelStore.currentSprite), 230400, 691200);
        LevelStore.tilesetL.put(LevelStore.currentSprite, new Integer(2880));
        LevelStore.currentSprite=savedCurrent;  LevelStore.parentSprite=savedParent;
        spriteId=StageLoader.addSpriteVariant(131, Metrics.getCameraX(), Metrics.getCameraY(), Integer.MAX_VALUE, false, true);
        savedCurrent=LevelStore.currentSprite;  savedParent=LevelStore.parentSprite;  LevelStore.parentSprite=LevelStore.currentSprite;  LevelStore.currentSprite=spriteId;
        StageLoader.applySpriteBehaviour(spriteId);
        Timeline.moveTo(LevelStore.spriteRecord=store.getSprite(LevelStore.currentSprite), 230400, 1036800);
        LevelStore.tilesetL.put(LevelStore.currentSprite, new Integer(2880));
        LevelStore.currentSprite=savedCurrent;  LevelStore.parentSprite=savedParent;
        spriteId=StageLoader.addSpriteVariant(131, Metrics.getCameraX(), Metrics.getCameraY(), Integer.MAX_VALUE, false, true);
        savedCurrent=LevelStore.currentSprite;  savedParent=LevelStore.parentSprite;  LevelStore.parentSprite=LevelStore.currentSprite;  LevelStore.currentSprite=spriteId;
        StageLoader.applySpriteBehaviour(spriteId);
        // x 2304000 is one cell right of 1958400, the rightmost grid column.
        Timeline.moveTo(LevelStore.spriteRecord=store.getSprite(LevelStore.currentSprite), 2304000, 0);
        LevelStore.tilesetL.put(LevelStore.currentSprite, new Integer(2880));
        LevelStore.currentSprite=savedCurrent;  LevelStore.parentSprite=savedParent;
        spriteId=StageLoader.addSpriteVariant(131, Metrics.getCameraX(), Metrics.getCameraY(), Integer.MAX_VALUE, false, true);
        savedCurrent=LevelStore.currentSprite;  savedParent=LevelStore.parentSprite;  LevelStore.parentSprite=LevelStore.currentSprite;  LevelStore.currentSprite=spriteId;
        StageLoader.applySpriteBehaviour(spriteId);
        Timeline.moveTo(LevelStore.spriteRecord=store.getSprite(LevelStore.currentSprite), 2304000, 345600);
        LevelStore.tilesetL.put(LevelStore.currentSprite, new Integer(2880));
        LevelStore.currentSprite=savedCurrent;  LevelStore.parentSprite=savedParent;
        spriteId=StageLoader.addSpriteVariant(131, Metrics.getCameraX(), Metrics.getCameraY(), Integer.MAX_VALUE, false, true);
        savedCurrent=LevelStore.currentSprite;  savedParent=LevelStore.parentSprite;  LevelStore.parentSprite=LevelStore.currentSprite;  LevelStore.currentSprite=spriteId;
        StageLoader.applySpriteBehaviour(spriteId);
        Timeline.moveTo(LevelStore.spriteRecord=store.getSprite(LevelStore.currentSprite), 2304000, 691200);
        LevelStore.tilesetL.put(LevelStore.currentSprite, new Integer(2880));
        LevelStore.currentSprite=savedCurrent;  LevelStore.parentSprite=savedParent;
        spriteId=StageLoader.addSpriteVariant(131, Metrics.getCameraX(), Metrics.getCameraY(), Integer.MAX_VALUE, false, true);
        savedCurrent=LevelStore.currentSprite;  savedParent=LevelStore.parentSprite;  LevelStore.parentSprite=LevelStore.currentSprite;  LevelStore.currentSprite=spriteId;
        StageLoader.applySpriteBehaviour(spriteId);
        Timeline.moveTo(LevelStore.spriteRecord=store.getSprite(LevelStore.currentSprite), 2304000, 1036800);
        LevelStore.tilesetL.put(LevelStore.currentSprite, new Integer(2880));
        LevelStore.currentSprite=savedCurrent;  LevelStore.parentSprite=savedParent;
        spriteId=StageLoader.addSpriteVariant(131, Metrics.getCameraX(), Metrics.getCameraY(), Integer.MAX_VALUE, false, true);
        savedCurrent=LevelStore.currentSprite;  savedParent=LevelStore.parentSprite;  LevelStore.parentSprite=LevelStore.currentSprite;  LevelStore.currentSprite=spriteId;
        StageLoader.applySpriteBehaviour(spriteId);
        // y -345600 is one cell above row 0. The five x values in this row are the five grid
        // columns, 576000 to 1958400.
        Timeline.moveTo(LevelStore.spriteRecord=store.getSprite(LevelStore.currentSprite), 576000, -345600);
        LevelStore.tilesetL.put(LevelStore.currentSprite, new Integer(2880));
        LevelStore.currentSprite=savedCurrent;  LevelStore.parentSprite=savedParent;
        spriteId=StageLoader.addSpriteVariant(131, Metrics.getCameraX(), Metrics.getCameraY(), Integer.MAX_VALUE, false, true);
        savedCurrent=LevelStore.currentSprite;  savedParent=LevelStore.parentSprite;  LevelStore.parentSprite=LevelStore.currentSprite;  LevelStore.currentSprite=spriteId;
        StageLoader.applySpriteBehaviour(spriteId);
        Timeline.moveTo(LevelStore.spriteRecord=store.getSprite(LevelStore.currentSprite), 921600, -345600);
        LevelStore.tilesetL.put(LevelStore.currentSprite, new Integer(2880));
        LevelStore.currentSprite=savedCurrent;  LevelStore.parentSprite=savedParent;
        spriteId=StageLoader.addSpriteVariant(131, Metrics.getCameraX(), Metrics.getCameraY(), Integer.MAX_VALUE, false, true);
        savedCurrent=LevelStore.currentSprite;  savedParent=LevelStore.parentSprite;  LevelStore.parentSprite=LevelStore.currentSprite;  LevelStore.currentSprite=spriteId;
        StageLoader.applySpriteBehaviour(spriteId);
        Timeline.moveTo(LevelStore.spriteRecord=store.getSprite(LevelStore.currentSprite), 1267200, -345600);
        LevelStore.tilesetL.put(LevelStore.currentSprite, new Integer(2880));
        LevelStore.currentSprite=savedCurrent;  LevelStore.parentSprite=savedParent;
        spriteId=StageLoader.addSpriteVariant(131, Metrics.getCameraX(), Metrics.getCameraY(), Integer.MAX_VALUE, false, true);
        savedCurrent=LevelStore.currentSprite;  savedParent=LevelStore.parentSprite;  LevelStore.parentSprite=LevelStore.currentSprite;  LevelStore.currentSprite=spriteId;
        StageLoader.applySpriteBehaviour(spriteId);
        Timeline.moveTo(LevelStore.spriteRecord=store.getSprite(LevelStore.currentSprite), 1612800, -345600);
        LevelStore.tilesetL.put(LevelStore.currentSprite, new Integer(2880));
        LevelStore.currentSprite=savedCurrent;  LevelStore.parentSprite=savedParent;
        spriteId=StageLoader.addSpriteVariant(131, Metrics.getCameraX(), Metrics.getCameraY(), Integer.MAX_VALUE, false, true);
        savedCurrent=LevelStore.currentSprite;  savedParent=LevelStore.parentSprite;  LevelStore.parentSprite=LevelStore.currentSprite;  LevelStore.currentSprite=spriteId;
        StageLoader.applySpriteBehaviour(spriteId);
        Timeline.moveTo(LevelStore.spriteRecord=store.getSprite(LevelStore.currentSprite), 1958400, -345600);
        LevelStore.tilesetL.put(LevelStore.currentSprite, new Integer(2880));
        LevelStore.currentSprite=savedCurrent;  LevelStore.parentSprite=savedParent;
        spriteId=StageLoader.addSpriteVariant(131, Metrics.getCameraX(), Metrics.getCameraY(), Integer.MAX_VALUE, false, true);
        savedCurrent=LevelStore.currentSprite;  savedParent=LevelStore.parentSprite;  LevelStore.parentSprite=LevelStore.currentSprite;  LevelStore.currentSprite=spriteId;
        StageLoader.applySpriteBehaviour(spriteId);
        // y 1382400 is one cell below 1036800, the bottom grid row.
        Timeline.moveTo(LevelStore.spriteRecord=store.getSprite(LevelStore.currentSprite), 576000, 1382400);
        LevelStore.tilesetL.put(LevelStore.currentSprite, new Integer(2880));
        LevelStore.currentSprite=savedCurrent;  LevelStore.parentSprite=savedParent;
        spriteId=StageLoader.addSpriteVariant(131, Metrics.getCameraX(), Metrics.getCameraY(), Integer.MAX_VALUE, false, true);
        savedCurrent=LevelStore.currentSprite;  savedParent=LevelStore.parentSprite;  LevelStore.parentSprite=LevelStore.currentSprite;  LevelStore.currentSprite=spriteId;
        StageLoader.applySpriteBehaviour(spriteId);
        Timeline.moveTo(LevelStore.spriteRecord=store.getSprite(LevelStore.currentSprite), 921600, 1382400);
        LevelStore.tilesetL.put(LevelStore.currentSprite, new Integer(2880));
        LevelStore.currentSprite=savedCurrent;  LevelStore.parentSprite=savedParent;
        spriteId=StageLoader.addSpriteVariant(131, Metrics.getCameraX(), Metrics.getCameraY(), Integer.MAX_VALUE, false, true);
        savedCurrent=LevelStore.currentSprite;  savedParent=LevelStore.parentSprite;  LevelStore.parentSprite=LevelStore.currentSprite;  LevelStore.currentSprite=spriteId;
        StageLoader.applySpriteBehaviour(spriteId);
        Timeline.moveTo(LevelStore.spriteRecord=store.getSprite(LevelStore.currentSprite), 1267200, 1382400);
        LevelStore.tilesetL.put(LevelStore.currentSprite, new Integer(2880));
        LevelStore.currentSprite=savedCurrent;  LevelStore.parentSprite=savedParent;
        spriteId=StageLoader.addSpriteVariant(131, Metrics.getCameraX(), Metrics.getCameraY(), Integer.MAX_VALUE, false, true);
        savedCurrent=LevelStore.currentSprite;  savedParent=LevelStore.parentSprite;  LevelStore.parentSprite=LevelStore.currentSprite;  LevelStore.currentSprite=spriteId;
        StageLoader.applySpriteBehaviour(spriteId);
        Timeline.moveTo(LevelStore.spriteRecord=store.getSprite(LevelStore.currentSprite), 1612800, 1382400);
        LevelStore.tilesetL.put(LevelStore.currentSprite, new Integer(2880));
        LevelStore.currentSprite=savedCurrent;  LevelStore.parentSprite=savedParent;
        spriteId=StageLoader.addSpriteVariant(131, Metrics.getCameraX(), Metrics.getCameraY(), Integer.MAX_VALUE, false, true);
        savedCurrent=LevelStore.currentSprite;  savedParent=LevelStore.parentSprite;  LevelStore.parentSprite=LevelStore.currentSprite;  LevelStore.currentSprite=spriteId;
        StageLoader.applySpriteBehaviour(spriteId);
        Timeline.moveTo(LevelStore.spriteRecord=store.getSprite(LevelStore.currentSprite), 1958400, 1382400);
        LevelStore.tilesetL.put(LevelStore.currentSprite, new Integer(2880));
        LevelStore.currentSprite=savedCurrent;  LevelStore.parentSprite=savedParent;
        
        LevelStore.currentSprite=callerCurrent; LevelStore.otherSprite=callerOther; LevelStore.walkedGroup=callerGroup;
    }

    /**
     * Shows every group-187 sprite whose tilesetL threshold is at or below slot. When slot is
     * exactly 288000 it also requests the follow-up action.
     */
    public static final void updateLoadingProgress(int i, long slot) {
        int callerCurrent = LevelStore.currentSprite; int callerOther = LevelStore.otherSprite; IdList callerGroup = LevelStore.walkedGroup; LevelStore.currentSprite = i;
        // Walks every live id in group 187 with the walk counter raised. Each sprite is shown once
        // its threshold is reached.
        final IdList group=SpriteWorld.groups[187];  SpriteWorld.groupShared[187]++;
        for (int index = 0; index < group.count; index++) {
            if (group.ids[index] != -1) {
                LevelStore.otherSprite=group.ids[index];
                // slot is narrowed to int here and widened back by the long parameter. For
                // example, slot 86400 shows the pieces with thresholds 57600 and 86400 and leaves
                // the others as they were.
                showIfProgressReached(LevelStore.otherSprite, (int) slot);
            }
        }
        SpriteWorld.groupShared[187]--; if (SpriteWorld.groupShared[187] < 0) { SpriteWorld.groupShared[187]=0; }
        // Only an exact match of 288000 requests the room. A call with any other slot, even a
        // larger one, shows sprites but requests nothing.
        if (slot == 288000L) {
            // The room number is 5760 passed through Projection.toWholeUnits, the same conversion
            // that this class uses for its labels.
            GameScreen.instance.requestRoom(Projection.toWholeUnits(5760L));
        }
        LevelStore.currentSprite=callerCurrent; LevelStore.otherSprite=callerOther; LevelStore.walkedGroup=callerGroup;
    }

    /**
     * Encodes a direction in levelFlags[31]: 2880 or 5760 when only from differs from releaseX
     * (above or below) while to equals releaseY; 8640 or 11520 when only to differs from releaseY
     * (above or below) while from equals releaseX. If both differ or neither does, the flag is
     * left as it was.
     */
    public static final void recordSnapDirection(int i, long from, long to) {
        int callerCurrent = LevelStore.currentSprite; int callerOther = LevelStore.otherSprite; IdList callerGroup = LevelStore.walkedGroup; LevelStore.currentSprite = i;
        // from is compared with the sprite's releaseX and to with its releaseY. For example,
        // releaseX 576000, releaseY 345600, from 921600 and to 345600 give 2880, while from 230400
        // with the same to gives 5760.
        if ((from > ((Integer) LevelStore.releaseX.get(LevelStore.currentSprite)).intValue()) && (to == ((Integer) LevelStore.releaseY.get(LevelStore.currentSprite)).intValue())) {
            // These are the same four codes that updateDragDirection stores in levelFlags[4]: 2880
            // for +x, 5760 for -x, 8640 for +y and 11520 for -y.
            LevelStore.levelFlags[31] = 2880;
        } else if ((from < ((Integer) LevelStore.releaseX.get(LevelStore.currentSprite)).intValue()) && (to == ((Integer) LevelStore.releaseY.get(LevelStore.currentSprite)).intValue())) {
            LevelStore.levelFlags[31] = 5760;
        } else if ((to > ((Integer) LevelStore.releaseY.get(LevelStore.currentSprite)).intValue()) && (from == ((Integer) LevelStore.releaseX.get(LevelStore.currentSprite)).intValue())) {
            // The vertical codes need from to equal releaseX exactly. For example, to 691200 with
            // from 576000 and releaseY 345600 gives 8640.
            LevelStore.levelFlags[31] = 8640;
        } else if ((to < ((Integer) LevelStore.releaseY.get(LevelStore.currentSprite)).intValue()) && (from == ((Integer) LevelStore.releaseX.get(LevelStore.currentSprite)).intValue())) {
            // A diagonal change, or no change at all, matches no branch. playBumpIfContactAhead
            // then keeps reading the previous code.
            LevelStore.levelFlags[31] = 11520;
        }
        
        LevelStore.currentSprite=callerCurrent; LevelStore.otherSprite=callerOther; LevelStore.walkedGroup=callerGroup;
    }

    /**
     * Clears levelFlags[6] through [20] and sets levelFlags[29] to 2880. The order of the writes
     * does not matter, because each slot is written once. This undoes the 2880 that
     * showHelpOverlay puts in levelFlags[10] and the 0 that buildScoreRows writes to
     * levelFlags[29] for each row.
     */
    public static final void resetFlags(int i) {
        int callerCurrent = LevelStore.currentSprite; int callerOther = LevelStore.otherSprite; IdList callerGroup = LevelStore.walkedGroup; LevelStore.currentSprite = i;
        LevelStore.levelFlags[10]=0;
        LevelStore.levelFlags[6]=0;
        LevelStore.levelFlags[7]=0;
        LevelStore.levelFlags[8]=0;
        LevelStore.levelFlags[9]=0;
        LevelStore.levelFlags[11]=0;
        LevelStore.levelFlags[12]=0;
        LevelStore.levelFlags[13]=0;
        LevelStore.levelFlags[14]=0;
        LevelStore.levelFlags[15]=0;
        LevelStore.levelFlags[16]=0;
        LevelStore.levelFlags[17]=0;
        LevelStore.levelFlags[18]=0;
        LevelStore.levelFlags[19]=0;
        LevelStore.levelFlags[20]=0;
        // levelFlags[29] is the only slot that this method sets to a non-zero value.
        LevelStore.levelFlags[29]=2880;
        
        LevelStore.currentSprite=callerCurrent; LevelStore.otherSprite=callerOther; LevelStore.walkedGroup=callerGroup;
    }

    /**
     * Makes the sprite active once its tilesetL threshold is at or below slot. It never
     * deactivates.
     */
    private static void showIfProgressReached(int i, long slot) {
        SpriteWorld store = GameScreen.instance.world;
        int callerCurrent = LevelStore.currentSprite; int callerOther = LevelStore.otherSprite; IdList callerGroup = LevelStore.walkedGroup; LevelStore.currentSprite = i;
        // The threshold is compared as a long, and an equal value counts, so a piece with
        // threshold 57600 shows at slot 57600. Nothing here hides a sprite again if slot later
        // falls back.
        if (((Integer) LevelStore.tilesetL.get(LevelStore.currentSprite)).intValue() <= slot) {
            Timeline.setVisible(LevelStore.spriteRecord=store.getSprite(LevelStore.currentSprite), true);
        }

        LevelStore.currentSprite=callerCurrent; LevelStore.otherSprite=callerOther; LevelStore.walkedGroup=callerGroup;
    }

    /**
     * Acts only while levelFlags[30] is 2880 and the first linked tilesetJ entry has pieceMoving 0.
     * An empty list counts as 0.
     */
    public static final void playBumpIfContactAhead(int i, long from, long to) {
        SpriteWorld store = GameScreen.instance.world;
        int callerCurrent = LevelStore.currentSprite; int callerOther = LevelStore.otherSprite; IdList callerGroup = LevelStore.walkedGroup; LevelStore.currentSprite = i;
        // This is the same first-live-entry test that guards each pushOrBlock method. A marker
        // whose piece has already been marked 2880 by a push is therefore ignored here too.
        if ((LevelStore.levelFlags[30] == 2880) && ((((SlotList) LevelStore.tilesetJ.get(LevelStore.currentSprite)).firstLive() == -1 ? 0L : ((Integer) LevelStore.pieceMoving.get(((SlotList) LevelStore.tilesetJ.get(LevelStore.currentSprite)).firstLive())).intValue()) == 0L)) {
            // Code 2880 (+x) checks that the sprite sits exactly one cell, 345600, past from on
            // the same row. For example, from 921600 and to 345600 trigger only for a sprite at
            // (1267200, 345600).
            if (LevelStore.levelFlags[31] == 2880) {
                if ((Metrics.getX(store, LevelStore.currentSprite) == 345600L + from) && (Metrics.getY(store, LevelStore.currentSprite) == to)) {
                    // levelFlags[30] is cleared before the sound plays, so only the first matching
                    // sprite plays it until levelFlags[30] is 2880 again.
                    LevelStore.levelFlags[30]=0;
                    Timeline.playSound(3, 131);
                }
            } else if (LevelStore.levelFlags[31] == 5760) {
                // Code 5760 (-x) looks one cell before from: x must equal from - 345600 and y must
                // equal to.
                if ((Metrics.getX(store, LevelStore.currentSprite) == from - 345600L) && (Metrics.getY(store, LevelStore.currentSprite) == to)) {
                    LevelStore.levelFlags[30]=0;
                    Timeline.playSound(3, 131);
                }
            } else if (LevelStore.levelFlags[31] == 8640) {
                // Code 8640 (+y) keeps x equal to from and looks one cell further down: y must
                // equal to + 345600.
                if ((Metrics.getX(store, LevelStore.currentSprite) == from) && (Metrics.getY(store, LevelStore.currentSprite) == 345600L + to)) {
                    LevelStore.levelFlags[30]=0;
                    Timeline.playSound(3, 131);
                }
            } else if (LevelStore.levelFlags[31] == 11520) {
                // Code 11520 (-y) looks one cell up: y must equal to - 345600. Any other code in
                // levelFlags[31] matches no branch, and nothing plays.
                if ((Metrics.getX(store, LevelStore.currentSprite) == from) && (Metrics.getY(store, LevelStore.currentSprite) == to - 345600L)) {
                    LevelStore.levelFlags[30]=0;
                    Timeline.playSound(3, 131);
                }
            }
        }

        LevelStore.currentSprite=callerCurrent; LevelStore.otherSprite=callerOther; LevelStore.walkedGroup=callerGroup;
    }

    /**
     * levelFlags[0] and [1] hold an anchor point, and [2] and [3] hold the current pointer point.
     * The axis with the larger distance wins, ties go to y, and the sign on that axis picks the
     * code stored in levelFlags[4]. When the code changes, every group-130 piece and every
     * group-131 marker is snapped to the grid first. Then the anchor on the winning axis is pulled
     * to within 86400 of the pointer.
     */
    public static final void updateDragDirection(int i) {
        int callerCurrent = LevelStore.currentSprite; int callerOther = LevelStore.otherSprite; IdList callerGroup = LevelStore.walkedGroup; LevelStore.currentSprite = i;
        // The differences are taken in long so that subtracting two extreme int values cannot
        // overflow before Math.abs. For example, anchor (0, 0) and pointer (50000, 50000) tie and
        // take the vertical branch.
        if (Math.abs((long) LevelStore.levelFlags[2]-LevelStore.levelFlags[0]) > Math.abs((long) LevelStore.levelFlags[3]-LevelStore.levelFlags[1])) {
            // Inside this branch |dx| is greater than |dy|, so dx is never 0, and the else branch
            // below means dx < 0.
            if (LevelStore.levelFlags[2] > LevelStore.levelFlags[0]) {
                // The snaps run only when the code changes, so a drag that keeps its direction is
                // not realigned on every call.
                if (LevelStore.levelFlags[4] != 2880) {
                    IdList group=SpriteWorld.groups[130];  SpriteWorld.groupShared[130]++;
                    for (int index = 0; index < group.count; index++) {
                        if (group.ids[index] != -1) {
                            LevelStore.otherSprite=group.ids[index];
                            // Pieces are snapped unconditionally. snapMarkerToGrid, below, skips
                            // any marker whose tilesetL is not 0, such as the sprites placed by
                            // createBoardWalls.
                            snapPieceToGrid(LevelStore.otherSprite);
                        }
                    }
                    SpriteWorld.groupShared[130]--; if (SpriteWorld.groupShared[130] < 0) { SpriteWorld.groupShared[130]=0; }
                    group=SpriteWorld.groups[131];  SpriteWorld.groupShared[131]++;
                    for (int index = 0; index < group.count; index++) {
                        if (group.ids[index] != -1) {
                            LevelStore.otherSprite=group.ids[index];
                            snapMarkerToGrid(LevelStore.otherSprite);
                        }
                    }
                    SpriteWorld.groupShared[131]--; if (SpriteWorld.groupShared[131] < 0) { SpriteWorld.groupShared[131]=0; }
                }
                // Keeps the anchor at most 86400 behind the pointer. For example, anchor 100000
                // and pointer 300000 move the anchor to 213600, while pointer 150000 leaves it
                // alone.
                if (LevelStore.levelFlags[2] > LevelStore.levelFlags[0]+86400L) {
                    LevelStore.levelFlags[0]=LevelStore.levelFlags[2] - 86400;
                }
                // The code is stored only after the snaps, so the comparison above still sees the
                // previous code.
                LevelStore.levelFlags[4]=2880;
            } else {
                if (LevelStore.levelFlags[4] != 5760) {
                    IdList group=SpriteWorld.groups[130];  SpriteWorld.groupShared[130]++;
                    for (int index = 0; index < group.count; index++) {
                        if (group.ids[index] != -1) {
                            LevelStore.otherSprite=group.ids[index];
                            snapPieceToGrid(LevelStore.otherSprite);
                        }
                    }
                    SpriteWorld.groupShared[130]--; if (SpriteWorld.groupShared[130] < 0) { SpriteWorld.groupShared[130]=0; }
                    group=SpriteWorld.groups[131];  SpriteWorld.groupShared[131]++;
                    for (int index = 0; index < group.count; index++) {
                        if (group.ids[index] != -1) {
                            LevelStore.otherSprite=group.ids[index];
                            snapMarkerToGrid(LevelStore.otherSprite);
                        }
                    }
                    SpriteWorld.groupShared[131]--; if (SpriteWorld.groupShared[131] < 0) { SpriteWorld.groupShared[131]=0; }
                }
                // Mirror clamp for -x: anchor 300000 and pointer 100000 move the anchor to 186400.
                if (LevelStore.levelFlags[2] < LevelStore.levelFlags[0]-86400L) {
                    LevelStore.levelFlags[0]=LevelStore.levelFlags[2] + 86400;
                }
                LevelStore.levelFlags[4]=5760;
            }
        } else {
            // This branch also covers dy = 0 when dx = 0, so a pointer resting on the anchor
            // yields 11520.
            if (LevelStore.levelFlags[3] > LevelStore.levelFlags[1]) {
                if (LevelStore.levelFlags[4] != 8640) {
                    IdList group=SpriteWorld.groups[130];  SpriteWorld.groupShared[130]++;
                    for (int index = 0; index < group.count; index++) {
                        if (group.ids[index] != -1) {
                            LevelStore.otherSprite=group.ids[index];
                            snapPieceToGrid(LevelStore.otherSprite);
                        }
                    }
                    SpriteWorld.groupShared[130]--; if (SpriteWorld.groupShared[130] < 0) { SpriteWorld.groupShared[130]=0; }
                    group=SpriteWorld.groups[131];  SpriteWorld.groupShared[131]++;
                    for (int index = 0; index < group.count; index++) {
                        if (group.ids[index] != -1) {
                            LevelStore.otherSprite=group.ids[index];
                            snapMarkerToGrid(LevelStore.otherSprite);
                        }
                    }
                    SpriteWorld.groupShared[131]--; if (SpriteWorld.groupShared[131] < 0) { SpriteWorld.groupShared[131]=0; }
                }
                // The y anchor is clamped the same way. The x anchor is not touched in either
                // vertical branch.
                if (LevelStore.levelFlags[3] > LevelStore.levelFlags[1]+86400L) {
                    LevelStore.levelFlags[1]=LevelStore.levelFlags[3] - 86400;
                }
                LevelStore.levelFlags[4]=8640;
            } else {
                if (LevelStore.levelFlags[4] != 11520) {
                    IdList group=SpriteWorld.groups[130];  SpriteWorld.groupShared[130]++;
                    for (int index = 0; index < group.count; index++) {
                        if (group.ids[index] != -1) {
                            LevelStore.otherSprite=group.ids[index];
                            snapPieceToGrid(LevelStore.otherSprite);
                        }
                    }
                    SpriteWorld.groupShared[130]--; if (SpriteWorld.groupShared[130] < 0) { SpriteWorld.groupShared[130]=0; }
                    group=SpriteWorld.groups[131];  SpriteWorld.groupShared[131]++;
                    for (int index = 0; index < group.count; index++) {
                        if (group.ids[index] != -1) {
                            LevelStore.otherSprite=group.ids[index];
                            snapMarkerToGrid(LevelStore.otherSprite);
                        }
                    }
                    SpriteWorld.groupShared[131]--; if (SpriteWorld.groupShared[131] < 0) { SpriteWorld.groupShared[131]=0; }
                }
                if (LevelStore.levelFlags[3] < LevelStore.levelFlags[1]-86400L) {
                    LevelStore.levelFlags[1]=LevelStore.levelFlags[3] + 86400;
                }
                LevelStore.levelFlags[4]=11520;
            }
        }
        
        LevelStore.currentSprite=callerCurrent; LevelStore.otherSprite=callerOther; LevelStore.walkedGroup=callerGroup;
    }

    /**
     * Acts on a sprite on the same row (y == to) whose x is in (from, from + 345600], meaning one
     * cell ahead in +x, and only if its first linked entry's pieceMoving is 0.
     */
    private static void pushOrBlockRight(int i, long from, long to) {
        SpriteWorld store = GameScreen.instance.world;
        int callerCurrent = LevelStore.currentSprite; int callerOther = LevelStore.otherSprite; IdList callerGroup = LevelStore.walkedGroup; LevelStore.currentSprite = i;
        // from and to are the reference point that propagatePushRight takes from a piece's marker
        // lists. For example, with from 576000 and to 345600, a sprite at (921600, 345600) is in
        // range. A sprite at (576000, 345600) is not, because the lower bound is exclusive.
        if (Metrics.getY(store, LevelStore.currentSprite) == to &&
                Metrics.getX(store, LevelStore.currentSprite) > from && Metrics.getX(store, LevelStore.currentSprite) <= 345600L + from &&
                (((SlotList) LevelStore.tilesetJ.get(LevelStore.currentSprite)).firstLive() == -1 ? 0L : ((Integer) LevelStore.pieceMoving.get(((SlotList) LevelStore.tilesetJ.get(LevelStore.currentSprite)).firstLive())).intValue()) == 0L) {
            // A tilesetL of 2880 only clears levelFlags[5]. Otherwise every linked entry is marked
            // 2880 and then refreshed.
            if (((Integer) LevelStore.tilesetL.get(LevelStore.currentSprite)).intValue() == 2880L) {
                // 2880 is the value createBoardWalls gives every sprite it places, so the ring of
                // sprites around the grid ends the chain here without marking anything.
                LevelStore.levelFlags[5]=0;
            } else {
                final int savedOther=LevelStore.otherSprite;
                final SlotList entries=(SlotList) LevelStore.tilesetJ.get(LevelStore.currentSprite);
                // beginBatch and endBatch bracket each walk of the list. spawnPieceMarkers checks
                // batchDepth and, while it is above 0, adds to a clone of the list instead.
                entries.beginBatch();
                int position = 0;
                while (position < entries.size()) {
                    if (entries.isLive(position)) {
                        LevelStore.otherSprite=entries.keyAt(position);
                        // applyDragStep moves only pieces whose pieceMoving is 2880, so this mark
                        // is what makes the pushed piece follow the drag. Marking before the
                        // propagation walk also makes this marker, and every other marker of the
                        // same piece, fail the guard if a later check reaches them.
                        LevelStore.pieceMoving.put(LevelStore.otherSprite, new Integer(2880));
                    }
                    position++;
                }
                
                entries.endBatch();
                // otherSprite is restored between the two walks, because each walk overwrites it
                // per entry.
                LevelStore.otherSprite=savedOther;
                final SlotList targets=(SlotList) LevelStore.tilesetJ.get(LevelStore.currentSprite);
                targets.beginBatch();
                position = 0;
                while (position < targets.size()) {
                    if (targets.isLive(position)) {
                        LevelStore.otherSprite=targets.keyAt(position);
                        // propagatePushRight repeats the forward check from the pushed piece's own
                        // reference point. A row of touching pieces is thus marked one by one
                        // until a gap or a 2880 sprite ends the chain.
                        propagatePushRight(LevelStore.otherSprite);
                    }
                    position++;
                }
                
                targets.endBatch();
                LevelStore.otherSprite=savedOther;
            }
        }

        LevelStore.currentSprite=callerCurrent; LevelStore.otherSprite=callerOther; LevelStore.walkedGroup=callerGroup;
    }

    /**
     * Finds which of levelScores[2], [3] and [4] equals levelScores[1]. For the first match only,
     * it adds 2880 to levelScores[0] and copies the new value into that slot. For example,
     * levelScores[0] 14400 with levelScores[1] and [2] both 8640 leaves [0] and [2] at 17280. With
     * no match nothing changes. createLevelButtons and buildScoreRows use levelScores[0] as their
     * count, and checkLevelButtonAltView compares button numbers against these three slots.
     */
    public static final void unlockNextLevel(int i) {
        int callerCurrent = LevelStore.currentSprite; int callerOther = LevelStore.otherSprite; IdList callerGroup = LevelStore.walkedGroup; LevelStore.currentSprite = i;
        if (LevelStore.levelScores[1] == LevelStore.levelScores[2]) {
            LevelStore.levelScores[0]=LevelStore.levelScores[0]+2880;
            LevelStore.levelScores[2]=LevelStore.levelScores[0];
        } else if (LevelStore.levelScores[1] == LevelStore.levelScores[3]) {
            LevelStore.levelScores[0]=LevelStore.levelScores[0]+2880;
            LevelStore.levelScores[3]=LevelStore.levelScores[0];
        } else if (LevelStore.levelScores[1] == LevelStore.levelScores[4]) {
            LevelStore.levelScores[0]=LevelStore.levelScores[0]+2880;
            LevelStore.levelScores[4]=LevelStore.levelScores[0];
        }
        
        LevelStore.currentSprite=callerCurrent; LevelStore.otherSprite=callerOther; LevelStore.walkedGroup=callerGroup;
    }

    /**
     * Mirror of pushOrBlockRight for -x: same row (y == to) and x in [from - 345600, from), with
     * the same guard on the linked piece's pieceMoving. For example, from 921600 and to 0 take a
     * sprite at (576000, 0) but not one at (921600, 0).
     */
    private static void pushOrBlockLeft(int i, long from, long to) {
        SpriteWorld store = GameScreen.instance.world;
        int callerCurrent = LevelStore.currentSprite; int callerOther = LevelStore.otherSprite; IdList callerGroup = LevelStore.walkedGroup; LevelStore.currentSprite = i;
        if ((Metrics.getY(store, LevelStore.currentSprite) == to) &&
                (Metrics.getX(store, LevelStore.currentSprite) >= from - 345600L) && (Metrics.getX(store, LevelStore.currentSprite) < from) &&
                (((SlotList) LevelStore.tilesetJ.get(LevelStore.currentSprite)).firstLive() == -1 ? 0L : ((Integer) LevelStore.pieceMoving.get(((SlotList) LevelStore.tilesetJ.get(LevelStore.currentSprite)).firstLive())).intValue()) == 0L) {
            if (((Integer) LevelStore.tilesetL.get(LevelStore.currentSprite)).intValue() == 2880L) {
                // A sprite with tilesetL 2880 blocks the push exactly as it does in
                // pushOrBlockRight.
                LevelStore.levelFlags[5]=0;
            } else {
                final int savedOther=LevelStore.otherSprite;
                final SlotList entries=(SlotList) LevelStore.tilesetJ.get(LevelStore.currentSprite);
                entries.beginBatch();
                int position = 0;
                while (position < entries.size()) {
                    if (entries.isLive(position)) {
                        LevelStore.otherSprite=entries.keyAt(position);
                        // The linked pieces are marked 2880 before the walk below, so reaching
                        // them again through another of their markers is refused.
                        LevelStore.pieceMoving.put(LevelStore.otherSprite, new Integer(2880));
                    }
                    position++;
                }
                
                entries.endBatch();
                LevelStore.otherSprite=savedOther;
                final SlotList targets=(SlotList) LevelStore.tilesetJ.get(LevelStore.currentSprite);
                targets.beginBatch();
                position = 0;
                while (position < targets.size()) {
                    if (targets.isLive(position)) {
                        LevelStore.otherSprite=targets.keyAt(position);
                        // Continues the chain in -x from each pushed piece's reference point.
                        propagatePushLeft(LevelStore.otherSprite);
                    }
                    position++;
                }
                
                targets.endBatch();
                LevelStore.otherSprite=savedOther;
            }
        }

        LevelStore.currentSprite=callerCurrent; LevelStore.otherSprite=callerOther; LevelStore.walkedGroup=callerGroup;
    }

    /**
     * Clears group 129, sets levelFlags[10] to 2880, hides group 0, and then adds the overlay's
     * sprites at fixed positions. resetFlags sets levelFlags[10] back to 0.
     */
    public static final void showHelpOverlay(int i) {
        SpriteWorld store = GameScreen.instance.world;
        int callerCurrent = LevelStore.currentSprite; int callerOther = LevelStore.otherSprite; IdList callerGroup = LevelStore.walkedGroup; LevelStore.currentSprite = i;
        // Removal happens inside the counted walk of group 129. groupShared[129] stays raised
        // until every live id has been passed to removeObject.
        IdList group=SpriteWorld.groups[129];  SpriteWorld.groupShared[129]++;
        for (int index = 0; index < group.count; index++) {
            if (group.ids[index] != -1) {
                LevelStore.otherSprite=group.ids[index];
                Timeline.removeObject(store, LevelStore.otherSprite);
            }
        }
        
        SpriteWorld.groupShared[129]--; if (SpriteWorld.groupShared[129] < 0) { SpriteWorld.groupShared[129]=0; }
        LevelStore.levelFlags[10]=2880;
        // Group 0 sprites are only hidden, not removed, so they keep their state behind the
        // overlay.
        group=SpriteWorld.groups[0];  SpriteWorld.groupShared[0]++;
        for (int index = 0; index < group.count; index++) {
            if (group.ids[index] != -1) {
                LevelStore.otherSprite=group.ids[index];
                Timeline.setVisible(LevelStore.spriteRecord=store.getSprite(LevelStore.otherSprite), false);
            }
        }
        
        SpriteWorld.groupShared[0]--; if (SpriteWorld.groupShared[0] < 0) { SpriteWorld.groupShared[0]=0; }
        // The id of this first sprite is not kept, and the sprite is not moved here, so it stays
        // wherever obtain places it from the camera coordinates.
        store.addSprite(Poolable.obtain(LevelStore.tileData[39], 181, 2, 200, 480, Metrics.getCameraX(), Metrics.getCameraY(), Integer.MAX_VALUE, null, false));
        // Placed at (273600, 374400). otherSprite is swapped along with currentSprite and
        // parentSprite for this sprite and restored right after.
        int spriteId=store.addSprite(Poolable.obtain(LevelStore.tileData[40], 182, 2, 105, 220, Metrics.getCameraX(), Metrics.getCameraY(), Integer.MAX_VALUE, null, false));
        int savedCurrent=LevelStore.currentSprite;  int savedParent=LevelStore.parentSprite;  int savedOther=LevelStore.otherSprite;  LevelStore.parentSprite=LevelStore.currentSprite;  LevelStore.currentSprite=spriteId;  LevelStore.otherSprite=spriteId;
        Timeline.moveTo(LevelStore.spriteRecord=store.getSprite(LevelStore.currentSprite), 273600, 374400);
        LevelStore.currentSprite=savedCurrent;  LevelStore.parentSprite=savedParent;  LevelStore.otherSprite=savedOther;
        spriteId=store.addSprite(Poolable.obtain(LevelStore.tileData[41], 184, 2, 240, 240, Metrics.getCameraX(), Metrics.getCameraY(), Integer.MAX_VALUE, null, false));
        savedCurrent=LevelStore.currentSprite;  savedParent=LevelStore.parentSprite;  savedOther=LevelStore.otherSprite;  LevelStore.parentSprite=LevelStore.currentSprite;  LevelStore.currentSprite=spriteId;  LevelStore.otherSprite=spriteId;
        // The tileData[41] sprite goes to (1267200, 345600).
        Timeline.moveTo(LevelStore.spriteRecord=store.getSprite(LevelStore.currentSprite), 1267200, 345600);
        LevelStore.currentSprite=savedCurrent;  LevelStore.parentSprite=savedParent;  LevelStore.otherSprite=savedOther;
        // Two variant-183 sprites follow in one column at x 576000. The first is at y 691200, the
        // only y that startHelpBlockSlideDown acts on, and the second is at y 345600.
        spriteId=StageLoader.addSprite(183, Metrics.getCameraX(), Metrics.getCameraY(), Integer.MAX_VALUE, false, 2, true);
        savedCurrent=LevelStore.currentSprite;  savedParent=LevelStore.parentSprite;  LevelStore.parentSprite=LevelStore.currentSprite;  LevelStore.currentSprite=spriteId;
        Timeline.moveTo(LevelStore.spriteRecord=store.getSprite(LevelStore.currentSprite), 576000, 691200);
        LevelStore.currentSprite=savedCurrent;  LevelStore.parentSprite=savedParent;
        spriteId=StageLoader.addSprite(183, Metrics.getCameraX(), Metrics.getCameraY(), Integer.MAX_VALUE, false, 2, true);
        savedCurrent=LevelStore.currentSprite;  savedParent=LevelStore.parentSprite;  LevelStore.parentSprite=LevelStore.currentSprite;  LevelStore.currentSprite=spriteId;
        Timeline.moveTo(LevelStore.spriteRecord=store.getSprite(LevelStore.currentSprite), 576000, 345600);
        // schedule reads spriteRecord.serial, which belongs to this sprite only because the moveTo
        // call just above assigned its record to spriteRecord. Only the upper of the two
        // variant-183 sprites gets this event.
        Timeline.schedule(2, LevelStore.currentSprite, LevelStore.spriteRecord.serial, 1000, true);
        LevelStore.currentSprite=savedCurrent;  LevelStore.parentSprite=savedParent;
        spriteId=store.addSprite(Poolable.obtain(LevelStore.tileData[43], 179, 2, 100, 100, Metrics.getCameraX(), Metrics.getCameraY(), Integer.MAX_VALUE, null, false));
        savedCurrent=LevelStore.currentSprite;  savedParent=LevelStore.parentSprite;  savedOther=LevelStore.otherSprite;  LevelStore.parentSprite=LevelStore.currentSprite;  LevelStore.currentSprite=spriteId;  LevelStore.otherSprite=spriteId;
        // The tileData[43] and tileData[44] sprites get applySpriteBehaviour before being placed
        // at (144000, 144000) and (144000, 950400).
        StageLoader.applySpriteBehaviour(spriteId);
        Timeline.moveTo(LevelStore.spriteRecord=store.getSprite(LevelStore.currentSprite), 144000, 144000);
        LevelStore.currentSprite=savedCurrent;  LevelStore.parentSprite=savedParent;  LevelStore.otherSprite=savedOther;
        spriteId=store.addSprite(Poolable.obtain(LevelStore.tileData[44], 180, 2, 100, 100, Metrics.getCameraX(), Metrics.getCameraY(), Integer.MAX_VALUE, null, false));
        savedCurrent=LevelStore.currentSprite;  savedParent=LevelStore.parentSprite;  savedOther=LevelStore.otherSprite;  LevelStore.parentSprite=LevelStore.currentSprite;  LevelStore.currentSprite=spriteId;  LevelStore.otherSprite=spriteId;
        StageLoader.applySpriteBehaviour(spriteId);
        Timeline.moveTo(LevelStore.spriteRecord=store.getSprite(LevelStore.currentSprite), 144000, 950400);
        LevelStore.currentSprite=savedCurrent;  LevelStore.parentSprite=savedParent;  LevelStore.otherSprite=savedOther;
        
        LevelStore.currentSprite=callerCurrent; LevelStore.otherSprite=callerOther; LevelStore.walkedGroup=callerGroup;
    }

    /**
     * Mirror of pushOrBlockRight for +y: same column (x == from) and y in (to, to + 345600]. For
     * example, from 576000 and to 0 take a sprite at (576000, 345600) but not one at (576000, 0)
     * or at (921600, 345600).
     */
    private static void pushOrBlockDown(int i, long from, long to) {
        SpriteWorld store = GameScreen.instance.world;
        int callerCurrent = LevelStore.currentSprite; int callerOther = LevelStore.otherSprite; IdList callerGroup = LevelStore.walkedGroup; LevelStore.currentSprite = i;
        if (Metrics.getX(store, LevelStore.currentSprite) == from &&
                Metrics.getY(store, LevelStore.currentSprite) > to && Metrics.getY(store, LevelStore.currentSprite) <= 345600L + to &&
                (((SlotList) LevelStore.tilesetJ.get(LevelStore.currentSprite)).firstLive() == -1 ? 0L : ((Integer) LevelStore.pieceMoving.get(((SlotList) LevelStore.tilesetJ.get(LevelStore.currentSprite)).firstLive())).intValue()) == 0L) {
            if (((Integer) LevelStore.tilesetL.get(LevelStore.currentSprite)).intValue() == 2880L) {
                // A sprite with tilesetL 2880 blocks the push, as in the other three directions.
                LevelStore.levelFlags[5]=0;
            } else {
                final int savedOther=LevelStore.otherSprite;
                final SlotList entries=(SlotList) LevelStore.tilesetJ.get(LevelStore.currentSprite);
                entries.beginBatch();
                int position = 0;
                while (position < entries.size()) {
                    if (entries.isLive(position)) {
                        LevelStore.otherSprite=entries.keyAt(position);
                        // Marks the linked pieces so that applyDragStep moves them and so that
                        // their markers fail the guard if reached again.
                        LevelStore.pieceMoving.put(LevelStore.otherSprite, new Integer(2880));
                    }
                    position++;
                }
                
                entries.endBatch();
                LevelStore.otherSprite=savedOther;
                final SlotList targets=(SlotList) LevelStore.tilesetJ.get(LevelStore.currentSprite);
                targets.beginBatch();
                position = 0;
                while (position < targets.size()) {
                    if (targets.isLive(position)) {
                        LevelStore.otherSprite=targets.keyAt(position);
                        // Extends the chain toward larger y from each pushed piece.
                        propagatePushDown(LevelStore.otherSprite);
                    }
                    position++;
                }
                
                targets.endBatch();
                LevelStore.otherSprite=savedOther;
            }
        }

        LevelStore.currentSprite=callerCurrent; LevelStore.otherSprite=callerOther; LevelStore.walkedGroup=callerGroup;
    }

    /**
     * Stores the sprite's current x in tilesetL.
     */
    public static final void storeGrabStartX(int i) {
        SpriteWorld store = GameScreen.instance.world;
        int callerCurrent = LevelStore.currentSprite; int callerOther = LevelStore.otherSprite; IdList callerGroup = LevelStore.walkedGroup; LevelStore.currentSprite = i;
        // tilesetL is the same map that holds thresholds, blocking values and score-row numbers
        // for other sprites. Here it records the x at the moment of the call.
        LevelStore.tilesetL.put(LevelStore.currentSprite, new Integer(Metrics.getX(store, LevelStore.currentSprite)));
        
        LevelStore.currentSprite=callerCurrent; LevelStore.otherSprite=callerOther; LevelStore.walkedGroup=callerGroup;
    }

    /**
     * Mirror of pushOrBlockDown: same column, with y in [to - 345600, to).
     */
    private static void pushOrBlockUp(int i, long from, long to) {
        SpriteWorld store = GameScreen.instance.world;
        int callerCurrent = LevelStore.currentSprite; int callerOther = LevelStore.otherSprite; IdList callerGroup = LevelStore.walkedGroup; LevelStore.currentSprite = i;
        // For example, from 576000 and to 691200 take a sprite at (576000, 345600), because its y
        // is below 691200 and at least 345600.
        if (Metrics.getX(store, LevelStore.currentSprite) == from &&
                Metrics.getY(store, LevelStore.currentSprite) < to && Metrics.getY(store, LevelStore.currentSprite) >= to - 345600L &&
                (((SlotList) LevelStore.tilesetJ.get(LevelStore.currentSprite)).firstLive() == -1 ? 0L : ((Integer) LevelStore.pieceMoving.get(((SlotList) LevelStore.tilesetJ.get(LevelStore.currentSprite)).firstLive())).intValue()) == 0L) {
            if (((Integer) LevelStore.tilesetL.get(LevelStore.currentSprite)).intValue() == 2880L) {
                // A sprite with tilesetL 2880 blocks the push here too, and nothing is marked.
                LevelStore.levelFlags[5]=0;
            } else {
                final int savedOther=LevelStore.otherSprite;
                final SlotList entries=(SlotList) LevelStore.tilesetJ.get(LevelStore.currentSprite);
                entries.beginBatch();
                int position = 0;
                while (position < entries.size()) {
                    if (entries.isLive(position)) {
                        LevelStore.otherSprite=entries.keyAt(position);
                        // The mark makes applyDragStep move the piece and stops its markers from
                        // passing the guard again.
                        LevelStore.pieceMoving.put(LevelStore.otherSprite, new Integer(2880));
                    }
                    position++;
                }
                
                entries.endBatch();
                LevelStore.otherSprite=savedOther;
                final SlotList targets=(SlotList) LevelStore.tilesetJ.get(LevelStore.currentSprite);
                targets.beginBatch();
                position = 0;
                while (position < targets.size()) {
                    if (targets.isLive(position)) {
                        LevelStore.otherSprite=targets.keyAt(position);
                        // Extends the chain toward smaller y from each pushed piece.
                        propagatePushUp(LevelStore.otherSprite);
                    }
                    position++;
                }
                
                targets.endBatch();
                LevelStore.otherSprite=savedOther;
            }
        }

        LevelStore.currentSprite=callerCurrent; LevelStore.otherSprite=callerOther; LevelStore.walkedGroup=callerGroup;
    }

    /**
     * Snaps the sprite's x to its home x from tilesetK, or to that home shifted by one or two
     * pages of 2304000 in either direction, when x lies within 144000 of one of those five
     * targets. The bounds are strict, so a distance of exactly 144000 is not snapped, and an x
     * outside every window is left as it is. placeLevelButton stores the home x in tilesetK.
     */
    public static final void snapPanelToHome(int i) {
        SpriteWorld store = GameScreen.instance.world;
        int callerCurrent = LevelStore.currentSprite; int callerOther = LevelStore.otherSprite; IdList callerGroup = LevelStore.walkedGroup; LevelStore.currentSprite = i;
        // Home window: for home 489600, any x between 345600 and 633600, both exclusive, snaps to
        // 489600.
        if ((Metrics.getX(store, LevelStore.currentSprite) < ((Integer) LevelStore.tilesetK.get(LevelStore.currentSprite)).intValue() + 144000L) && (Metrics.getX(store, LevelStore.currentSprite) > ((Integer) LevelStore.tilesetK.get(LevelStore.currentSprite)).intValue() - 144000L)) {
            Timeline.setX(LevelStore.spriteRecord=store.getSprite(LevelStore.currentSprite), ((Integer) LevelStore.tilesetK.get(LevelStore.currentSprite)).intValue());
        } else if ((Metrics.getX(store, LevelStore.currentSprite) < ((Integer) LevelStore.tilesetK.get(LevelStore.currentSprite)).intValue() - 2160000L) && (Metrics.getX(store, LevelStore.currentSprite) > ((Integer) LevelStore.tilesetK.get(LevelStore.currentSprite)).intValue() - 2448000L)) {
            Timeline.setX(LevelStore.spriteRecord=store.getSprite(LevelStore.currentSprite), ((Integer) LevelStore.tilesetK.get(LevelStore.currentSprite)).intValue() - 2304000);
        } else if ((Metrics.getX(store, LevelStore.currentSprite) < ((Integer) LevelStore.tilesetK.get(LevelStore.currentSprite)).intValue() - 4464000L) && (Metrics.getX(store, LevelStore.currentSprite) > ((Integer) LevelStore.tilesetK.get(LevelStore.currentSprite)).intValue() - 4752000L)) {
            Timeline.setX(LevelStore.spriteRecord=store.getSprite(LevelStore.currentSprite), ((Integer) LevelStore.tilesetK.get(LevelStore.currentSprite)).intValue() - 4608000);
        } else if ((Metrics.getX(store, LevelStore.currentSprite) < ((Integer) LevelStore.tilesetK.get(LevelStore.currentSprite)).intValue() + 2448000L) && (Metrics.getX(store, LevelStore.currentSprite) > ((Integer) LevelStore.tilesetK.get(LevelStore.currentSprite)).intValue() + 2160000L)) {
            Timeline.setX(LevelStore.spriteRecord=store.getSprite(LevelStore.currentSprite), ((Integer) LevelStore.tilesetK.get(LevelStore.currentSprite)).intValue() + 2304000);
        } else if ((Metrics.getX(store, LevelStore.currentSprite) < ((Integer) LevelStore.tilesetK.get(LevelStore.currentSprite)).intValue() + 4752000L) && (Metrics.getX(store, LevelStore.currentSprite) > ((Integer) LevelStore.tilesetK.get(LevelStore.currentSprite)).intValue() + 4464000L)) {
            Timeline.setX(LevelStore.spriteRecord=store.getSprite(LevelStore.currentSprite), ((Integer) LevelStore.tilesetK.get(LevelStore.currentSprite)).intValue() + 4608000);
        }
        
        LevelStore.currentSprite=callerCurrent; LevelStore.otherSprite=callerOther; LevelStore.walkedGroup=callerGroup;
    }

    /**
     * Adds one button sprite per whole unit of levelScores[0] and numbers the buttons 2880, 5760,
     * 8640 and so on in their tilesetJ entries, using levelFlags[21] as the running number. For
     * example, if Projection.toWholeUnits(levelScores[0]) is 3, the buttons get 2880, 5760 and
     * 8640 and levelFlags[21] ends at 8640. A count of 0 or less adds nothing and leaves
     * levelFlags[21] at 0.
     */
    public static final void createLevelButtons(int i) {
        SpriteWorld store = GameScreen.instance.world;
        int callerCurrent = LevelStore.currentSprite; int callerOther = LevelStore.otherSprite; IdList callerGroup = LevelStore.walkedGroup; LevelStore.currentSprite = i;
        LevelStore.levelFlags[21]=0;
        final int counterCount=Projection.toWholeUnits(LevelStore.levelScores[0]);
        int counter = 0;
        while (counter < counterCount) {
            // The number is raised before the sprite is created, so the first button gets 2880
            // rather than 0. placeLevelButton lays out numbers starting from 2880.
            LevelStore.levelFlags[21]=LevelStore.levelFlags[21]+2880;
            final int spriteId=store.addSprite(Poolable.obtain(LevelStore.tileData[38], 177, 5, 83, 83, Metrics.getCameraX(), Metrics.getCameraY(), Integer.MAX_VALUE, null, false));
            final int savedCurrent=LevelStore.currentSprite;  final int savedParent=LevelStore.parentSprite;  final int savedOther=LevelStore.otherSprite;  LevelStore.parentSprite=LevelStore.currentSprite;  LevelStore.currentSprite=spriteId;  LevelStore.otherSprite=spriteId;
            // Priority 28800 is applied through the record that is assigned inline in the same
            // call.
            Timeline.setPriority(store, LevelStore.spriteRecord=store.getSprite(LevelStore.currentSprite), 28800);
            // For buttons, tilesetJ holds an Integer, while board markers keep a SlotList under
            // the same map. placeLevelButton and checkLevelButtonAltView cast the value to
            // Integer.
            LevelStore.tilesetJ.put(LevelStore.currentSprite, new Integer(LevelStore.levelFlags[21]));
            LevelStore.currentSprite=savedCurrent;  LevelStore.parentSprite=savedParent;  LevelStore.otherSprite=savedOther;
            counter++;
        }
        
        LevelStore.currentSprite=callerCurrent; LevelStore.otherSprite=callerOther; LevelStore.walkedGroup=callerGroup;
    }

    /**
     * Builds one label row per scaled levelScores[0]. levelFlags[28] grows by 2880 per row, and
     * the y position is 115200 + levelFlags[28] * 60. For example, the first row (2880) gets
     * 288000; each row is painted at priority -288000.
     */
    public static final void buildScoreRows(int i) {
        SpriteWorld store = GameScreen.instance.world;
        int callerCurrent = LevelStore.currentSprite; int callerOther = LevelStore.otherSprite; IdList callerGroup = LevelStore.walkedGroup; LevelStore.currentSprite = i;
        // This is the number of regular rows. The total row after the loop is always added, even
        // when the count is 0.
        final int labelCount=Projection.toWholeUnits(LevelStore.levelScores[0]);
        int row = 0;
        while (row < labelCount) {
            // levelFlags[28] is not reset here, so it continues from its current value. The score
            // label lookup depends on it being a multiple of 2880.
            LevelStore.levelFlags[29]=0;
            LevelStore.levelFlags[28]=LevelStore.levelFlags[28]+2880;
            // Left cell of the row: variant 176 at x 633600, labelled with the row number and
            // given a tilesetL equal to that number.
            int spriteId=StageLoader.addSpriteVariant(176, Metrics.getCameraX(), Metrics.getCameraY(), Integer.MAX_VALUE, false, true);
            int savedCurrent=LevelStore.currentSprite;  int savedParent=LevelStore.parentSprite;  LevelStore.parentSprite=LevelStore.currentSprite;  LevelStore.currentSprite=spriteId;
            StageLoader.applySpriteBehaviour(spriteId);
            // y = 115200 + levelFlags[28] * 172800 / 2880. For example, with levelFlags[28]
            // starting at 0, the rows get y 288000, 460800 and 633600, each 172800 apart.
            Timeline.moveTo(LevelStore.spriteRecord=store.getSprite(LevelStore.currentSprite), 633600, (int) (115200L + LevelStore.levelFlags[28] * 172800L / 2880L));
            store.getLayout(LevelStore.currentSprite).setLabel(1, Integer.toString(Projection.toWholeUnits(LevelStore.levelFlags[28])));
            Timeline.setPriority(store, LevelStore.spriteRecord, -288000);
            // tilesetL carries the row number. With levelFlags[28] starting at 0, the first row's
            // 2880 is the value stopScoreListAtEnds looks for in its +y case.
            LevelStore.tilesetL.put(LevelStore.currentSprite, new Integer(LevelStore.levelFlags[28]));
            LevelStore.currentSprite=savedCurrent;  LevelStore.parentSprite=savedParent;
            // Right cell: variant 174 at x 1468800 on the same y.
            spriteId=StageLoader.addSpriteVariant(174, Metrics.getCameraX(), Metrics.getCameraY(), Integer.MAX_VALUE, false, true);
            savedCurrent=LevelStore.currentSprite;  savedParent=LevelStore.parentSprite;  LevelStore.parentSprite=LevelStore.currentSprite;  LevelStore.currentSprite=spriteId;
            StageLoader.applySpriteBehaviour(spriteId);
            Timeline.moveTo(LevelStore.spriteRecord=store.getSprite(LevelStore.currentSprite), 1468800, (int) (115200L + LevelStore.levelFlags[28] * 172800L / 2880L));
            Timeline.setPriority(store, LevelStore.spriteRecord, -288000);
            // This is called while levelFlags[28] still holds this row's number, which is the
            // value setLevelScoreLabel uses to pick the stored score.
            setLevelScoreLabel(LevelStore.currentSprite);
            LevelStore.currentSprite=savedCurrent;  LevelStore.parentSprite=savedParent;
            row++;
        }
        
        // The total row takes the number after the last regular row, so it sits 172800 below that
        // row.
        LevelStore.levelFlags[28]=LevelStore.levelFlags[28]+2880;
        int spriteId=StageLoader.addSpriteVariant(176, Metrics.getCameraX(), Metrics.getCameraY(), Integer.MAX_VALUE, false, true);
        int savedCurrent=LevelStore.currentSprite;  int savedParent=LevelStore.parentSprite;  LevelStore.parentSprite=LevelStore.currentSprite;  LevelStore.currentSprite=spriteId;
        StageLoader.applySpriteBehaviour(spriteId);
        Timeline.moveTo(LevelStore.spriteRecord=store.getSprite(LevelStore.currentSprite), 633600, (int) (115200L + LevelStore.levelFlags[28] * 172800L / 2880L));
        // Its left cell shows strings[2] and strings[3] from platforms.media.GameResources instead
        // of a row number.
        store.getLayout(LevelStore.currentSprite).setLabel(0, platforms.media.GameResources.strings[2]);
        store.getLayout(LevelStore.currentSprite).setLabel(1, platforms.media.GameResources.strings[3]);
        Timeline.setPriority(store, LevelStore.spriteRecord, -288000);
        LevelStore.tilesetL.put(LevelStore.currentSprite, new Integer(LevelStore.levelFlags[28]));
        LevelStore.currentSprite=savedCurrent;  LevelStore.parentSprite=savedParent;
        spriteId=StageLoader.addSpriteVariant(174, Metrics.getCameraX(), Metrics.getCameraY(), Integer.MAX_VALUE, false, true);
        savedCurrent=LevelStore.currentSprite;  savedParent=LevelStore.parentSprite;  LevelStore.parentSprite=LevelStore.currentSprite;  LevelStore.currentSprite=spriteId;
        StageLoader.applySpriteBehaviour(spriteId);
        Timeline.moveTo(LevelStore.spriteRecord=store.getSprite(LevelStore.currentSprite), 1468800, (int) (115200L + LevelStore.levelFlags[28] * 172800L / 2880L));
        Timeline.setPriority(store, LevelStore.spriteRecord, -288000);
        // Its right cell shows levelFlags[27], converted by Projection.toWholeUnits, instead of a
        // stored level score.
        store.getLayout(LevelStore.currentSprite).setLabel(0, Integer.toString(Projection.toWholeUnits(LevelStore.levelFlags[27])));
        LevelStore.currentSprite=savedCurrent;  LevelStore.parentSprite=savedParent;
        
        LevelStore.currentSprite=callerCurrent; LevelStore.otherSprite=callerOther; LevelStore.walkedGroup=callerGroup;
    }

    /**
     * With pieceShape at 2880, adds a variant-131 sprite at the given sprite's position and links
     * the two both ways: the child goes into the parent's topLeftMarkers, and the parent goes into
     * the child's tilesetJ. Otherwise the action is cancelled.
     */
    public static final void spawnPieceMarkers(int i) {
        SpriteWorld store = GameScreen.instance.world;
        int callerCurrent = LevelStore.currentSprite; int callerOther = LevelStore.otherSprite; IdList callerGroup = LevelStore.walkedGroup; LevelStore.currentSprite = i;
        // Only shape 2880 gets its single marker here, and the marker is placed at the piece's own
        // position.
        if (((Integer) LevelStore.pieceShape.get(LevelStore.currentSprite)).intValue() == 2880L) {
            final int spriteId=StageLoader.addSpriteVariant(131, Metrics.getCameraX(), Metrics.getCameraY(), Integer.MAX_VALUE, false, true);
            final int savedCurrent=LevelStore.currentSprite;  final int savedParent=LevelStore.parentSprite;  LevelStore.parentSprite=LevelStore.currentSprite;  LevelStore.currentSprite=spriteId;
            StageLoader.applySpriteBehaviour(spriteId);
            // Metrics reads the piece through parentSprite, so the marker starts exactly on the
            // piece's x and y.
            Timeline.moveTo(LevelStore.spriteRecord=store.getSprite(LevelStore.currentSprite), Metrics.getX(store, LevelStore.parentSprite), Metrics.getY(store, LevelStore.parentSprite));
            // Lists still referenced elsewhere are copied before being changed
            final SlotList ownerLinks=((SlotList) LevelStore.topLeftMarkers.get(LevelStore.parentSprite)); if (ownerLinks.batchDepth > 0) { LevelStore.topLeftMarkers.put(LevelStore.parentSprite, ownerLinks.clone()); }; ((SlotList) LevelStore.topLeftMarkers.get(LevelStore.parentSprite)).add(LevelStore.currentSprite);
            // The marker's tilesetJ receives the piece. Its first live entry is where the
            // pushOrBlock guards and playBumpIfContactAhead read pieceMoving from.
            final SlotList childLinks=((SlotList) LevelStore.tilesetJ.get(LevelStore.currentSprite)); if (childLinks.batchDepth > 0) { LevelStore.tilesetJ.put(LevelStore.currentSprite, childLinks.clone()); }; ((SlotList) LevelStore.tilesetJ.get(LevelStore.currentSprite)).add(LevelStore.parentSprite);
            LevelStore.currentSprite=savedCurrent;  LevelStore.parentSprite=savedParent;
        } else {
            // Other shapes go to StageEventHandler.spawnCellMarkers, which is called with no
            // arguments while currentSprite is still i.
            StageEventHandler.spawnCellMarkers();
        }
        
        LevelStore.currentSprite=callerCurrent; LevelStore.otherSprite=callerOther; LevelStore.walkedGroup=callerGroup;
    }

    /**
     * Rounds x to the nearest of five columns (576000, 921600, 1267200, 1612800, 1958400) and y to
     * the nearest of four rows (0, 345600, 691200, 1036800), each 345600 apart. The thresholds are
     * the midpoints between neighbouring cells, and values beyond the outer cells clamp to them.
     */
    public static final void snapPieceToGrid(int i) {
        SpriteWorld store = GameScreen.instance.world;
        int callerCurrent = LevelStore.currentSprite; int callerOther = LevelStore.otherSprite; IdList callerGroup = LevelStore.walkedGroup; LevelStore.currentSprite = i;
        // For example, x 800000 is at least 748800 but below 1094400, so it becomes 921600, and x
        // -50000 becomes 576000. A value exactly on a midpoint, such as 748800, goes to the higher
        // cell.
        if (Metrics.getX(store, LevelStore.currentSprite) < 748800L) {
            Timeline.setX(LevelStore.spriteRecord=store.getSprite(LevelStore.currentSprite), 576000);
        } else if (Metrics.getX(store, LevelStore.currentSprite) < 1094400L) {
            Timeline.setX(LevelStore.spriteRecord=store.getSprite(LevelStore.currentSprite), 921600);
        } else if (Metrics.getX(store, LevelStore.currentSprite) < 1440000L) {
            Timeline.setX(LevelStore.spriteRecord=store.getSprite(LevelStore.currentSprite), 1267200);
        } else if (Metrics.getX(store, LevelStore.currentSprite) < 1785600L) {
            Timeline.setX(LevelStore.spriteRecord=store.getSprite(LevelStore.currentSprite), 1612800);
        } else {
            Timeline.setX(LevelStore.spriteRecord=store.getSprite(LevelStore.currentSprite), 1958400);
        }
        
        // y is handled after x and independently of it: y 2000000 becomes 1036800, and y 172800
        // becomes 345600.
        if (Metrics.getY(store, LevelStore.currentSprite) < 172800L) {
            Timeline.setY(LevelStore.spriteRecord=store.getSprite(LevelStore.currentSprite), 0);
        } else if (Metrics.getY(store, LevelStore.currentSprite) < 518400L) {
            Timeline.setY(LevelStore.spriteRecord=store.getSprite(LevelStore.currentSprite), 345600);
        } else if (Metrics.getY(store, LevelStore.currentSprite) < 864000L) {
            Timeline.setY(LevelStore.spriteRecord=store.getSprite(LevelStore.currentSprite), 691200);
        } else {
            Timeline.setY(LevelStore.spriteRecord=store.getSprite(LevelStore.currentSprite), 1036800);
        }
        
        LevelStore.currentSprite=callerCurrent; LevelStore.otherSprite=callerOther; LevelStore.walkedGroup=callerGroup;
    }

    /**
     * Moves a piece whose pieceMoving is 2880, and every live sprite in its topLeftMarkers,
     * topRightMarkers, bottomLeftMarkers and tilesetK lists, by the same offset so the markers
     * keep their places on the piece. The offset is the pointer's distance from the anchor on the
     * axis given by levelFlags[4]. This method does not move the anchor. After updateDragDirection
     * has run, the offset is at most 86400 in size, and any other direction code moves nothing.
     */
    public static final void applyDragStep(int i) {
        SpriteWorld store = GameScreen.instance.world;
        int callerCurrent = LevelStore.currentSprite; int callerOther = LevelStore.otherSprite; IdList callerGroup = LevelStore.walkedGroup; LevelStore.currentSprite = i;
        // Pieces whose pieceMoving is anything other than 2880 stay where they are.
        if (((Integer) LevelStore.pieceMoving.get(LevelStore.currentSprite)).intValue() == 2880L) {
            if (LevelStore.levelFlags[4] == 2880 || LevelStore.levelFlags[4] == 5760) {
                // For example, anchor x 500000 and pointer x 560000 shift the piece and its
                // markers by 60000 in x and 0 in y.
                Timeline.moveBy(LevelStore.spriteRecord=store.getSprite(LevelStore.currentSprite), LevelStore.levelFlags[2] - LevelStore.levelFlags[0], 0);
                // otherSprite is put back after each of the four walks, because every walk
                // overwrites it once per entry.
                final int savedOther=LevelStore.otherSprite;
                final SlotList firstLinks=(SlotList) LevelStore.topLeftMarkers.get(LevelStore.currentSprite);
                firstLinks.beginBatch();
                int position = 0;
                while (position < firstLinks.size()) {
                    if (firstLinks.isLive(position)) {
                        LevelStore.otherSprite=firstLinks.keyAt(position);
                        Timeline.moveBy(LevelStore.spriteRecord=store.getSprite(LevelStore.otherSprite), LevelStore.levelFlags[2] - LevelStore.levelFlags[0], 0);
                    }
                    position++;
                }
                
                firstLinks.endBatch();
                LevelStore.otherSprite=savedOther;
                final SlotList secondLinks=(SlotList) LevelStore.topRightMarkers.get(LevelStore.currentSprite);
                secondLinks.beginBatch();
                position = 0;
                while (position < secondLinks.size()) {
                    if (secondLinks.isLive(position)) {
                        LevelStore.otherSprite=secondLinks.keyAt(position);
                        Timeline.moveBy(LevelStore.spriteRecord=store.getSprite(LevelStore.otherSprite), LevelStore.levelFlags[2] - LevelStore.levelFlags[0], 0);
                    }
                    position++;
                }
                
                secondLinks.endBatch();
                LevelStore.otherSprite=savedOther;
                final SlotList thirdLinks=(SlotList) LevelStore.bottomLeftMarkers.get(LevelStore.currentSprite);
                thirdLinks.beginBatch();
                position = 0;
                while (position < thirdLinks.size()) {
                    if (thirdLinks.isLive(position)) {
                        LevelStore.otherSprite=thirdLinks.keyAt(position);
                        Timeline.moveBy(LevelStore.spriteRecord=store.getSprite(LevelStore.otherSprite), LevelStore.levelFlags[2] - LevelStore.levelFlags[0], 0);
                    }
                    position++;
                }
                
                thirdLinks.endBatch();
                LevelStore.otherSprite=savedOther;
                // For pieces, tilesetK holds a SlotList of markers, unlike the Integer it holds
                // for the loading bar and the level buttons.
                final SlotList fourthLinks=(SlotList) LevelStore.tilesetK.get(LevelStore.currentSprite);
                fourthLinks.beginBatch();
                position = 0;
                while (position < fourthLinks.size()) {
                    if (fourthLinks.isLive(position)) {
                        LevelStore.otherSprite=fourthLinks.keyAt(position);
                        Timeline.moveBy(LevelStore.spriteRecord=store.getSprite(LevelStore.otherSprite), LevelStore.levelFlags[2] - LevelStore.levelFlags[0], 0);
                    }
                    position++;
                }
                
                fourthLinks.endBatch();
                LevelStore.otherSprite=savedOther;
            } else if (LevelStore.levelFlags[4] == 8640 || LevelStore.levelFlags[4] == 11520) {
                // The vertical codes move by the y distance only, levelFlags[3] - levelFlags[1],
                // through the same four lists in the same order.
                Timeline.moveBy(LevelStore.spriteRecord=store.getSprite(LevelStore.currentSprite), 0, LevelStore.levelFlags[3] - LevelStore.levelFlags[1]);
                final int savedOther=LevelStore.otherSprite;
                final SlotList firstLinks=(SlotList) LevelStore.topLeftMarkers.get(LevelStore.currentSprite);
                firstLinks.beginBatch();
                int position = 0;
                while (position < firstLinks.size()) {
                    if (firstLinks.isLive(position)) {
                        LevelStore.otherSprite=firstLinks.keyAt(position);
                        Timeline.moveBy(LevelStore.spriteRecord=store.getSprite(LevelStore.otherSprite), 0, LevelStore.levelFlags[3] - LevelStore.levelFlags[1]);
                    }
                    position++;
                }
                
                firstLinks.endBatch();
                LevelStore.otherSprite=savedOther;
                final SlotList secondLinks=(SlotList) LevelStore.topRightMarkers.get(LevelStore.currentSprite);
                secondLinks.beginBatch();
                position = 0;
                while (position < secondLinks.size()) {
                    if (secondLinks.isLive(position)) {
                        LevelStore.otherSprite=secondLinks.keyAt(position);
                        Timeline.moveBy(LevelStore.spriteRecord=store.getSprite(LevelStore.otherSprite), 0, LevelStore.levelFlags[3] - LevelStore.levelFlags[1]);
                    }
                    position++;
                }
                
                secondLinks.endBatch();
                LevelStore.otherSprite=savedOther;
                final SlotList thirdLinks=(SlotList) LevelStore.bottomLeftMarkers.get(LevelStore.currentSprite);
                thirdLinks.beginBatch();
                position = 0;
                while (position < thirdLinks.size()) {
                    if (thirdLinks.isLive(position)) {
                        LevelStore.otherSprite=thirdLinks.keyAt(position);
                        Timeline.moveBy(LevelStore.spriteRecord=store.getSprite(LevelStore.otherSprite), 0, LevelStore.levelFlags[3] - LevelStore.levelFlags[1]);
                    }
                    position++;
                }
                
                thirdLinks.endBatch();
                LevelStore.otherSprite=savedOther;
                final SlotList fourthLinks=(SlotList) LevelStore.tilesetK.get(LevelStore.currentSprite);
                fourthLinks.beginBatch();
                position = 0;
                while (position < fourthLinks.size()) {
                    if (fourthLinks.isLive(position)) {
                        LevelStore.otherSprite=fourthLinks.keyAt(position);
                        Timeline.moveBy(LevelStore.spriteRecord=store.getSprite(LevelStore.otherSprite), 0, LevelStore.levelFlags[3] - LevelStore.levelFlags[1]);
                    }
                    position++;
                }
                
                fourthLinks.endBatch();
                LevelStore.otherSprite=savedOther;
            }
        }

        LevelStore.currentSprite=callerCurrent; LevelStore.otherSprite=callerOther; LevelStore.walkedGroup=callerGroup;
    }

    /**
     * pieceShape selects which linked lists supply the reference point for the forward check.
     * Several codes run two passes with different lists. An empty list gives 0, 0 as the
     * reference.
     */
    public static final void propagatePushRight(int i) {
        SpriteWorld store = GameScreen.instance.world;
        int callerCurrent = LevelStore.currentSprite; int callerOther = LevelStore.otherSprite; IdList callerGroup = LevelStore.walkedGroup; LevelStore.currentSprite = i;
        // Shape 2880 takes its reference point from the first topLeftMarkers entry only.
        if (((Integer) LevelStore.pieceShape.get(LevelStore.currentSprite)).intValue() == 2880L) {
            // Every live id in group 131 is checked against the reference. Nested calls walk group
            // 131 again, so groupShared[131] rises by one for each level of the chain.
            IdList group=SpriteWorld.groups[131];  SpriteWorld.groupShared[131]++;
            for (int index = 0; index < group.count; index++) {
                if (group.ids[index] != -1) {
                    LevelStore.otherSprite=group.ids[index];
                    // The reference point is recomputed for each group member. pushOrBlockRight
                    // restores currentSprite before it returns, so these expressions keep reading
                    // this piece's lists.
                    pushOrBlockRight(LevelStore.otherSprite,
                            ((SlotList) LevelStore.topLeftMarkers.get(LevelStore.currentSprite)).firstLive() == -1 ? 0 : Metrics.getX(store, ((SlotList) LevelStore.topLeftMarkers.get(LevelStore.currentSprite)).firstLive()),
                            ((SlotList) LevelStore.topLeftMarkers.get(LevelStore.currentSprite)).firstLive() == -1 ? 0 : Metrics.getY(store, ((SlotList) LevelStore.topLeftMarkers.get(LevelStore.currentSprite)).firstLive()));
                }
            }
            SpriteWorld.groupShared[131]--; if (SpriteWorld.groupShared[131] < 0) { SpriteWorld.groupShared[131]=0; }
        } else if (((Integer) LevelStore.pieceShape.get(LevelStore.currentSprite)).intValue() == 5760L) {
            IdList group=SpriteWorld.groups[131];  SpriteWorld.groupShared[131]++;
            for (int index = 0; index < group.count; index++) {
                if (group.ids[index] != -1) {
                    LevelStore.otherSprite=group.ids[index];
                    pushOrBlockRight(LevelStore.otherSprite,
                            ((SlotList) LevelStore.topLeftMarkers.get(LevelStore.currentSprite)).firstLive() == -1 ? 0 : Metrics.getX(store, ((SlotList) LevelStore.topLeftMarkers.get(LevelStore.currentSprite)).firstLive()),
                            ((SlotList) LevelStore.topLeftMarkers.get(LevelStore.currentSprite)).firstLive() == -1 ? 0 : Metrics.getY(store, ((SlotList) LevelStore.topLeftMarkers.get(LevelStore.currentSprite)).firstLive()));
                }
            }
            SpriteWorld.groupShared[131]--; if (SpriteWorld.groupShared[131] < 0) { SpriteWorld.groupShared[131]=0; }
            // The second pass walks the whole group again with a new reference. A marker whose
            // piece was marked in the first pass fails the pieceMoving guard, so no piece is
            // pushed twice.
            group=SpriteWorld.groups[131];  SpriteWorld.groupShared[131]++;
            for (int index = 0; index < group.count; index++) {
                if (group.ids[index] != -1) {
                    LevelStore.otherSprite=group.ids[index];
                    pushOrBlockRight(LevelStore.otherSprite,
                            ((SlotList) LevelStore.bottomLeftMarkers.get(LevelStore.currentSprite)).firstLive() == -1 ? 0 : Metrics.getX(store, ((SlotList) LevelStore.bottomLeftMarkers.get(LevelStore.currentSprite)).firstLive()),
                            ((SlotList) LevelStore.bottomLeftMarkers.get(LevelStore.currentSprite)).firstLive() == -1 ? 0 : Metrics.getY(store, ((SlotList) LevelStore.bottomLeftMarkers.get(LevelStore.currentSprite)).firstLive()));
                }
            }
            SpriteWorld.groupShared[131]--; if (SpriteWorld.groupShared[131] < 0) { SpriteWorld.groupShared[131]=0; }
        } else if (((Integer) LevelStore.pieceShape.get(LevelStore.currentSprite)).intValue() == 8640L) {
            IdList group=SpriteWorld.groups[131];  SpriteWorld.groupShared[131]++;
            for (int index = 0; index < group.count; index++) {
                if (group.ids[index] != -1) {
                    LevelStore.otherSprite=group.ids[index];
                    pushOrBlockRight(LevelStore.otherSprite,
                            ((SlotList) LevelStore.topRightMarkers.get(LevelStore.currentSprite)).firstLive() == -1 ? 0 : Metrics.getX(store, ((SlotList) LevelStore.topRightMarkers.get(LevelStore.currentSprite)).firstLive()),
                            ((SlotList) LevelStore.topRightMarkers.get(LevelStore.currentSprite)).firstLive() == -1 ? 0 : Metrics.getY(store, ((SlotList) LevelStore.topRightMarkers.get(LevelStore.currentSprite)).firstLive()));
                }
            }
            SpriteWorld.groupShared[131]--; if (SpriteWorld.groupShared[131] < 0) { SpriteWorld.groupShared[131]=0; }
        } else if (((Integer) LevelStore.pieceShape.get(LevelStore.currentSprite)).intValue() == 11520L) {
            IdList group=SpriteWorld.groups[131];  SpriteWorld.groupShared[131]++;
            for (int index = 0; index < group.count; index++) {
                if (group.ids[index] != -1) {
                    LevelStore.otherSprite=group.ids[index];
                    pushOrBlockRight(LevelStore.otherSprite,
                            ((SlotList) LevelStore.topRightMarkers.get(LevelStore.currentSprite)).firstLive() == -1 ? 0 : Metrics.getX(store, ((SlotList) LevelStore.topRightMarkers.get(LevelStore.currentSprite)).firstLive()),
                            ((SlotList) LevelStore.topRightMarkers.get(LevelStore.currentSprite)).firstLive() == -1 ? 0 : Metrics.getY(store, ((SlotList) LevelStore.topRightMarkers.get(LevelStore.currentSprite)).firstLive()));
                }
            }
            SpriteWorld.groupShared[131]--; if (SpriteWorld.groupShared[131] < 0) { SpriteWorld.groupShared[131]=0; }
            group=SpriteWorld.groups[131];  SpriteWorld.groupShared[131]++;
            for (int index = 0; index < group.count; index++) {
                if (group.ids[index] != -1) {
                    LevelStore.otherSprite=group.ids[index];
                    pushOrBlockRight(LevelStore.otherSprite,
                            ((SlotList) LevelStore.tilesetK.get(LevelStore.currentSprite)).firstLive() == -1 ? 0 : Metrics.getX(store, ((SlotList) LevelStore.tilesetK.get(LevelStore.currentSprite)).firstLive()),
                            ((SlotList) LevelStore.tilesetK.get(LevelStore.currentSprite)).firstLive() == -1 ? 0 : Metrics.getY(store, ((SlotList) LevelStore.tilesetK.get(LevelStore.currentSprite)).firstLive()));
                }
            }
            SpriteWorld.groupShared[131]--; if (SpriteWorld.groupShared[131] < 0) { SpriteWorld.groupShared[131]=0; }
        } else if (((Integer) LevelStore.pieceShape.get(LevelStore.currentSprite)).intValue() == 14400L) {
            IdList group=SpriteWorld.groups[131];  SpriteWorld.groupShared[131]++;
            for (int index = 0; index < group.count; index++) {
                if (group.ids[index] != -1) {
                    LevelStore.otherSprite=group.ids[index];
                    pushOrBlockRight(LevelStore.otherSprite,
                            ((SlotList) LevelStore.topLeftMarkers.get(LevelStore.currentSprite)).firstLive() == -1 ? 0 : Metrics.getX(store, ((SlotList) LevelStore.topLeftMarkers.get(LevelStore.currentSprite)).firstLive()),
                            ((SlotList) LevelStore.topLeftMarkers.get(LevelStore.currentSprite)).firstLive() == -1 ? 0 : Metrics.getY(store, ((SlotList) LevelStore.topLeftMarkers.get(LevelStore.currentSprite)).firstLive()));
                }
            }
            SpriteWorld.groupShared[131]--; if (SpriteWorld.groupShared[131] < 0) { SpriteWorld.groupShared[131]=0; }
            group=SpriteWorld.groups[131];  SpriteWorld.groupShared[131]++;
            for (int index = 0; index < group.count; index++) {
                if (group.ids[index] != -1) {
                    LevelStore.otherSprite=group.ids[index];
                    pushOrBlockRight(LevelStore.otherSprite,
                            ((SlotList) LevelStore.tilesetK.get(LevelStore.currentSprite)).firstLive() == -1 ? 0 : Metrics.getX(store, ((SlotList) LevelStore.tilesetK.get(LevelStore.currentSprite)).firstLive()),
                            ((SlotList) LevelStore.tilesetK.get(LevelStore.currentSprite)).firstLive() == -1 ? 0 : Metrics.getY(store, ((SlotList) LevelStore.tilesetK.get(LevelStore.currentSprite)).firstLive()));
                }
            }
            SpriteWorld.groupShared[131]--; if (SpriteWorld.groupShared[131] < 0) { SpriteWorld.groupShared[131]=0; }
        } else if (((Integer) LevelStore.pieceShape.get(LevelStore.currentSprite)).intValue() == 17280L) {
            IdList group=SpriteWorld.groups[131];  SpriteWorld.groupShared[131]++;
            for (int index = 0; index < group.count; index++) {
                if (group.ids[index] != -1) {
                    LevelStore.otherSprite=group.ids[index];
                    pushOrBlockRight(LevelStore.otherSprite,
                            ((SlotList) LevelStore.topRightMarkers.get(LevelStore.currentSprite)).firstLive() == -1 ? 0 : Metrics.getX(store, ((SlotList) LevelStore.topRightMarkers.get(LevelStore.currentSprite)).firstLive()),
                            ((SlotList) LevelStore.topRightMarkers.get(LevelStore.currentSprite)).firstLive() == -1 ? 0 : Metrics.getY(store, ((SlotList) LevelStore.topRightMarkers.get(LevelStore.currentSprite)).firstLive()));
                }
            }
            SpriteWorld.groupShared[131]--; if (SpriteWorld.groupShared[131] < 0) { SpriteWorld.groupShared[131]=0; }
            group=SpriteWorld.groups[131];  SpriteWorld.groupShared[131]++;
            for (int index = 0; index < group.count; index++) {
                if (group.ids[index] != -1) {
                    LevelStore.otherSprite=group.ids[index];
                    pushOrBlockRight(LevelStore.otherSprite,
                            ((SlotList) LevelStore.bottomLeftMarkers.get(LevelStore.currentSprite)).firstLive() == -1 ? 0 : Metrics.getX(store, ((SlotList) LevelStore.bottomLeftMarkers.get(LevelStore.currentSprite)).firstLive()),
                            ((SlotList) LevelStore.bottomLeftMarkers.get(LevelStore.currentSprite)).firstLive() == -1 ? 0 : Metrics.getY(store, ((SlotList) LevelStore.bottomLeftMarkers.get(LevelStore.currentSprite)).firstLive()));
                }
            }
            SpriteWorld.groupShared[131]--; if (SpriteWorld.groupShared[131] < 0) { SpriteWorld.groupShared[131]=0; }
        } else if (((Integer) LevelStore.pieceShape.get(LevelStore.currentSprite)).intValue() == 20160L) {
            IdList group=SpriteWorld.groups[131];  SpriteWorld.groupShared[131]++;
            for (int index = 0; index < group.count; index++) {
                if (group.ids[index] != -1) {
                    LevelStore.otherSprite=group.ids[index];
                    pushOrBlockRight(LevelStore.otherSprite,
                            ((SlotList) LevelStore.topRightMarkers.get(LevelStore.currentSprite)).firstLive() == -1 ? 0 : Metrics.getX(store, ((SlotList) LevelStore.topRightMarkers.get(LevelStore.currentSprite)).firstLive()),
                            ((SlotList) LevelStore.topRightMarkers.get(LevelStore.currentSprite)).firstLive() == -1 ? 0 : Metrics.getY(store, ((SlotList) LevelStore.topRightMarkers.get(LevelStore.currentSprite)).firstLive()));
                }
            }
            SpriteWorld.groupShared[131]--; if (SpriteWorld.groupShared[131] < 0) { SpriteWorld.groupShared[131]=0; }
            group=SpriteWorld.groups[131];  SpriteWorld.groupShared[131]++;
            for (int index = 0; index < group.count; index++) {
                if (group.ids[index] != -1) {
                    LevelStore.otherSprite=group.ids[index];
                    pushOrBlockRight(LevelStore.otherSprite,
                            ((SlotList) LevelStore.tilesetK.get(LevelStore.currentSprite)).firstLive() == -1 ? 0 : Metrics.getX(store, ((SlotList) LevelStore.tilesetK.get(LevelStore.currentSprite)).firstLive()),
                            ((SlotList) LevelStore.tilesetK.get(LevelStore.currentSprite)).firstLive() == -1 ? 0 : Metrics.getY(store, ((SlotList) LevelStore.tilesetK.get(LevelStore.currentSprite)).firstLive()));
                }
            }
            SpriteWorld.groupShared[131]--; if (SpriteWorld.groupShared[131] < 0) { SpriteWorld.groupShared[131]=0; }
        } else if (((Integer) LevelStore.pieceShape.get(LevelStore.currentSprite)).intValue() == 23040L) {
            IdList group=SpriteWorld.groups[131];  SpriteWorld.groupShared[131]++;
            for (int index = 0; index < group.count; index++) {
                if (group.ids[index] != -1) {
                    LevelStore.otherSprite=group.ids[index];
                    pushOrBlockRight(LevelStore.otherSprite,
                            ((SlotList) LevelStore.topRightMarkers.get(LevelStore.currentSprite)).firstLive() == -1 ? 0 : Metrics.getX(store, ((SlotList) LevelStore.topRightMarkers.get(LevelStore.currentSprite)).firstLive()),
                            ((SlotList) LevelStore.topRightMarkers.get(LevelStore.currentSprite)).firstLive() == -1 ? 0 : Metrics.getY(store, ((SlotList) LevelStore.topRightMarkers.get(LevelStore.currentSprite)).firstLive()));
                }
            }
            SpriteWorld.groupShared[131]--; if (SpriteWorld.groupShared[131] < 0) { SpriteWorld.groupShared[131]=0; }
            group=SpriteWorld.groups[131];  SpriteWorld.groupShared[131]++;
            for (int index = 0; index < group.count; index++) {
                if (group.ids[index] != -1) {
                    LevelStore.otherSprite=group.ids[index];
                    pushOrBlockRight(LevelStore.otherSprite,
                            ((SlotList) LevelStore.tilesetK.get(LevelStore.currentSprite)).firstLive() == -1 ? 0 : Metrics.getX(store, ((SlotList) LevelStore.tilesetK.get(LevelStore.currentSprite)).firstLive()),
                            ((SlotList) LevelStore.tilesetK.get(LevelStore.currentSprite)).firstLive() == -1 ? 0 : Metrics.getY(store, ((SlotList) LevelStore.tilesetK.get(LevelStore.currentSprite)).firstLive()));
                }
            }
            SpriteWorld.groupShared[131]--; if (SpriteWorld.groupShared[131] < 0) { SpriteWorld.groupShared[131]=0; }
        }

        // A pieceShape outside these eight codes matches no branch, so nothing ahead is checked or
        // marked.
        LevelStore.currentSprite=callerCurrent; LevelStore.otherSprite=callerOther; LevelStore.walkedGroup=callerGroup;
    }

    /**
     * Same dispatch on pieceShape as propagatePushRight, feeding the backward check.
     */
    public static final void propagatePushLeft(int i) {
        SpriteWorld store = GameScreen.instance.world;
        int callerCurrent = LevelStore.currentSprite; int callerOther = LevelStore.otherSprite; IdList callerGroup = LevelStore.walkedGroup; LevelStore.currentSprite = i;
        // Shape 2880 uses topLeftMarkers only.
        if (((Integer) LevelStore.pieceShape.get(LevelStore.currentSprite)).intValue() == 2880L) {
            IdList group=SpriteWorld.groups[131];  SpriteWorld.groupShared[131]++;
            for (int index = 0; index < group.count; index++) {
                if (group.ids[index] != -1) {
                    LevelStore.otherSprite=group.ids[index];
                    // pushOrBlockLeft restores currentSprite before it returns, so each iteration
                    // still reads this piece's lists.
                    pushOrBlockLeft(LevelStore.otherSprite,
                            ((SlotList) LevelStore.topLeftMarkers.get(LevelStore.currentSprite)).firstLive() == -1 ? 0 : Metrics.getX(store, ((SlotList) LevelStore.topLeftMarkers.get(LevelStore.currentSprite)).firstLive()),
                            ((SlotList) LevelStore.topLeftMarkers.get(LevelStore.currentSprite)).firstLive() == -1 ? 0 : Metrics.getY(store, ((SlotList) LevelStore.topLeftMarkers.get(LevelStore.currentSprite)).firstLive()));
                }
            }
            SpriteWorld.groupShared[131]--; if (SpriteWorld.groupShared[131] < 0) { SpriteWorld.groupShared[131]=0; }
        } else if (((Integer) LevelStore.pieceShape.get(LevelStore.currentSprite)).intValue() == 5760L) {
            IdList group=SpriteWorld.groups[131];  SpriteWorld.groupShared[131]++;
            for (int index = 0; index < group.count; index++) {
                if (group.ids[index] != -1) {
                    LevelStore.otherSprite=group.ids[index];
                    pushOrBlockLeft(LevelStore.otherSprite,
                            ((SlotList) LevelStore.topLeftMarkers.get(LevelStore.currentSprite)).firstLive() == -1 ? 0 : Metrics.getX(store, ((SlotList) LevelStore.topLeftMarkers.get(LevelStore.currentSprite)).firstLive()),
                            ((SlotList) LevelStore.topLeftMarkers.get(LevelStore.currentSprite)).firstLive() == -1 ? 0 : Metrics.getY(store, ((SlotList) LevelStore.topLeftMarkers.get(LevelStore.currentSprite)).firstLive()));
                }
            }
            SpriteWorld.groupShared[131]--; if (SpriteWorld.groupShared[131] < 0) { SpriteWorld.groupShared[131]=0; }
            group=SpriteWorld.groups[131];  SpriteWorld.groupShared[131]++;
            for (int index = 0; index < group.count; index++) {
                if (group.ids[index] != -1) {
                    LevelStore.otherSprite=group.ids[index];
                    pushOrBlockLeft(LevelStore.otherSprite,
                            ((SlotList) LevelStore.bottomLeftMarkers.get(LevelStore.currentSprite)).firstLive() == -1 ? 0 : Metrics.getX(store, ((SlotList) LevelStore.bottomLeftMarkers.get(LevelStore.currentSprite)).firstLive()),
                            ((SlotList) LevelStore.bottomLeftMarkers.get(LevelStore.currentSprite)).firstLive() == -1 ? 0 : Metrics.getY(store, ((SlotList) LevelStore.bottomLeftMarkers.get(LevelStore.currentSprite)).firstLive()));
                }
            }
            SpriteWorld.groupShared[131]--; if (SpriteWorld.groupShared[131] < 0) { SpriteWorld.groupShared[131]=0; }
        } else if (((Integer) LevelStore.pieceShape.get(LevelStore.currentSprite)).intValue() == 8640L) {
            IdList group=SpriteWorld.groups[131];  SpriteWorld.groupShared[131]++;
            for (int index = 0; index < group.count; index++) {
                if (group.ids[index] != -1) {
                    LevelStore.otherSprite=group.ids[index];
                    pushOrBlockLeft(LevelStore.otherSprite,
                            ((SlotList) LevelStore.topLeftMarkers.get(LevelStore.currentSprite)).firstLive() == -1 ? 0 : Metrics.getX(store, ((SlotList) LevelStore.topLeftMarkers.get(LevelStore.currentSprite)).firstLive()),
                            ((SlotList) LevelStore.topLeftMarkers.get(LevelStore.currentSprite)).firstLive() == -1 ? 0 : Metrics.getY(store, ((SlotList) LevelStore.topLeftMarkers.get(LevelStore.currentSprite)).firstLive()));
                }
            }
            SpriteWorld.groupShared[131]--; if (SpriteWorld.groupShared[131] < 0) { SpriteWorld.groupShared[131]=0; }
        } else if (((Integer) LevelStore.pieceShape.get(LevelStore.currentSprite)).intValue() == 11520L) {
            IdList group=SpriteWorld.groups[131];  SpriteWorld.groupShared[131]++;
            for (int index = 0; index < group.count; index++) {
                if (group.ids[index] != -1) {
                    LevelStore.otherSprite=group.ids[index];
                    pushOrBlockLeft(LevelStore.otherSprite,
                            ((SlotList) LevelStore.topRightMarkers.get(LevelStore.currentSprite)).firstLive() == -1 ? 0 : Metrics.getX(store, ((SlotList) LevelStore.topRightMarkers.get(LevelStore.currentSprite)).firstLive()),
                            ((SlotList) LevelStore.topRightMarkers.get(LevelStore.currentSprite)).firstLive() == -1 ? 0 : Metrics.getY(store, ((SlotList) LevelStore.topRightMarkers.get(LevelStore.currentSprite)).firstLive()));
                }
            }
            SpriteWorld.groupShared[131]--; if (SpriteWorld.groupShared[131] < 0) { SpriteWorld.groupShared[131]=0; }
            group=SpriteWorld.groups[131];  SpriteWorld.groupShared[131]++;
            for (int index = 0; index < group.count; index++) {
                if (group.ids[index] != -1) {
                    LevelStore.otherSprite=group.ids[index];
                    pushOrBlockLeft(LevelStore.otherSprite,
                            ((SlotList) LevelStore.bottomLeftMarkers.get(LevelStore.currentSprite)).firstLive() == -1 ? 0 : Metrics.getX(store, ((SlotList) LevelStore.bottomLeftMarkers.get(LevelStore.currentSprite)).firstLive()),
                            ((SlotList) LevelStore.bottomLeftMarkers.get(LevelStore.currentSprite)).firstLive() == -1 ? 0 : Metrics.getY(store, ((SlotList) LevelStore.bottomLeftMarkers.get(LevelStore.currentSprite)).firstLive()));
                }
            }
            SpriteWorld.groupShared[131]--; if (SpriteWorld.groupShared[131] < 0) { SpriteWorld.groupShared[131]=0; }
        } else if (((Integer) LevelStore.pieceShape.get(LevelStore.currentSprite)).intValue() == 14400L) {
            IdList group=SpriteWorld.groups[131];  SpriteWorld.groupShared[131]++;
            for (int index = 0; index < group.count; index++) {
                if (group.ids[index] != -1) {
                    LevelStore.otherSprite=group.ids[index];
                    pushOrBlockLeft(LevelStore.otherSprite,
                            ((SlotList) LevelStore.topLeftMarkers.get(LevelStore.currentSprite)).firstLive() == -1 ? 0 : Metrics.getX(store, ((SlotList) LevelStore.topLeftMarkers.get(LevelStore.currentSprite)).firstLive()),
                            ((SlotList) LevelStore.topLeftMarkers.get(LevelStore.currentSprite)).firstLive() == -1 ? 0 : Metrics.getY(store, ((SlotList) LevelStore.topLeftMarkers.get(LevelStore.currentSprite)).firstLive()));
                }
            }
            SpriteWorld.groupShared[131]--; if (SpriteWorld.groupShared[131] < 0) { SpriteWorld.groupShared[131]=0; }
            group=SpriteWorld.groups[131];  SpriteWorld.groupShared[131]++;
            for (int index = 0; index < group.count; index++) {
                if (group.ids[index] != -1) {
                    LevelStore.otherSprite=group.ids[index];
                    pushOrBlockLeft(LevelStore.otherSprite,
                            ((SlotList) LevelStore.bottomLeftMarkers.get(LevelStore.currentSprite)).firstLive() == -1 ? 0 : Metrics.getX(store, ((SlotList) LevelStore.bottomLeftMarkers.get(LevelStore.currentSprite)).firstLive()),
                            ((SlotList) LevelStore.bottomLeftMarkers.get(LevelStore.currentSprite)).firstLive() == -1 ? 0 : Metrics.getY(store, ((SlotList) LevelStore.bottomLeftMarkers.get(LevelStore.currentSprite)).firstLive()));
                }
            }
            SpriteWorld.groupShared[131]--; if (SpriteWorld.groupShared[131] < 0) { SpriteWorld.groupShared[131]=0; }
        } else if (((Integer) LevelStore.pieceShape.get(LevelStore.currentSprite)).intValue() == 17280L) {
            IdList group=SpriteWorld.groups[131];  SpriteWorld.groupShared[131]++;
            for (int index = 0; index < group.count; index++) {
                if (group.ids[index] != -1) {
                    LevelStore.otherSprite=group.ids[index];
                    pushOrBlockLeft(LevelStore.otherSprite,
                            ((SlotList) LevelStore.topLeftMarkers.get(LevelStore.currentSprite)).firstLive() == -1 ? 0 : Metrics.getX(store, ((SlotList) LevelStore.topLeftMarkers.get(LevelStore.currentSprite)).firstLive()),
                            ((SlotList) LevelStore.topLeftMarkers.get(LevelStore.currentSprite)).firstLive() == -1 ? 0 : Metrics.getY(store, ((SlotList) LevelStore.topLeftMarkers.get(LevelStore.currentSprite)).firstLive()));
                }
            }
            SpriteWorld.groupShared[131]--; if (SpriteWorld.groupShared[131] < 0) { SpriteWorld.groupShared[131]=0; }
            group=SpriteWorld.groups[131];  SpriteWorld.groupShared[131]++;
            for (int index = 0; index < group.count; index++) {
                if (group.ids[index] != -1) {
                    LevelStore.otherSprite=group.ids[index];
                    pushOrBlockLeft(LevelStore.otherSprite,
                            ((SlotList) LevelStore.bottomLeftMarkers.get(LevelStore.currentSprite)).firstLive() == -1 ? 0 : Metrics.getX(store, ((SlotList) LevelStore.bottomLeftMarkers.get(LevelStore.currentSprite)).firstLive()),
                            ((SlotList) LevelStore.bottomLeftMarkers.get(LevelStore.currentSprite)).firstLive() == -1 ? 0 : Metrics.getY(store, ((SlotList) LevelStore.bottomLeftMarkers.get(LevelStore.currentSprite)).firstLive()));
                }
            }
            SpriteWorld.groupShared[131]--; if (SpriteWorld.groupShared[131] < 0) { SpriteWorld.groupShared[131]=0; }
        } else if (((Integer) LevelStore.pieceShape.get(LevelStore.currentSprite)).intValue() == 20160L) {
            IdList group=SpriteWorld.groups[131];  SpriteWorld.groupShared[131]++;
            for (int index = 0; index < group.count; index++) {
                if (group.ids[index] != -1) {
                    LevelStore.otherSprite=group.ids[index];
                    pushOrBlockLeft(LevelStore.otherSprite,
                            ((SlotList) LevelStore.topLeftMarkers.get(LevelStore.currentSprite)).firstLive() == -1 ? 0 : Metrics.getX(store, ((SlotList) LevelStore.topLeftMarkers.get(LevelStore.currentSprite)).firstLive()),
                            ((SlotList) LevelStore.topLeftMarkers.get(LevelStore.currentSprite)).firstLive() == -1 ? 0 : Metrics.getY(store, ((SlotList) LevelStore.topLeftMarkers.get(LevelStore.currentSprite)).firstLive()));
                }
            }
            SpriteWorld.groupShared[131]--; if (SpriteWorld.groupShared[131] < 0) { SpriteWorld.groupShared[131]=0; }
            group=SpriteWorld.groups[131];  SpriteWorld.groupShared[131]++;
            for (int index = 0; index < group.count; index++) {
                if (group.ids[index] != -1) {
                    LevelStore.otherSprite=group.ids[index];
                    pushOrBlockLeft(LevelStore.otherSprite,
                            ((SlotList) LevelStore.tilesetK.get(LevelStore.currentSprite)).firstLive() == -1 ? 0 : Metrics.getX(store, ((SlotList) LevelStore.tilesetK.get(LevelStore.currentSprite)).firstLive()),
                            ((SlotList) LevelStore.tilesetK.get(LevelStore.currentSprite)).firstLive() == -1 ? 0 : Metrics.getY(store, ((SlotList) LevelStore.tilesetK.get(LevelStore.currentSprite)).firstLive()));
                }
            }
            SpriteWorld.groupShared[131]--; if (SpriteWorld.groupShared[131] < 0) { SpriteWorld.groupShared[131]=0; }
        } else if (((Integer) LevelStore.pieceShape.get(LevelStore.currentSprite)).intValue() == 23040L) {
            IdList group=SpriteWorld.groups[131];  SpriteWorld.groupShared[131]++;
            for (int index = 0; index < group.count; index++) {
                if (group.ids[index] != -1) {
                    LevelStore.otherSprite=group.ids[index];
                    pushOrBlockLeft(LevelStore.otherSprite,
                            ((SlotList) LevelStore.topLeftMarkers.get(LevelStore.currentSprite)).firstLive() == -1 ? 0 : Metrics.getX(store, ((SlotList) LevelStore.topLeftMarkers.get(LevelStore.currentSprite)).firstLive()),
                            ((SlotList) LevelStore.topLeftMarkers.get(LevelStore.currentSprite)).firstLive() == -1 ? 0 : Metrics.getY(store, ((SlotList) LevelStore.topLeftMarkers.get(LevelStore.currentSprite)).firstLive()));
                }
            }
            SpriteWorld.groupShared[131]--; if (SpriteWorld.groupShared[131] < 0) { SpriteWorld.groupShared[131]=0; }
            group=SpriteWorld.groups[131];  SpriteWorld.groupShared[131]++;
            for (int index = 0; index < group.count; index++) {
                if (group.ids[index] != -1) {
                    LevelStore.otherSprite=group.ids[index];
                    pushOrBlockLeft(LevelStore.otherSprite,
                            ((SlotList) LevelStore.bottomLeftMarkers.get(LevelStore.currentSprite)).firstLive() == -1 ? 0 : Metrics.getX(store, ((SlotList) LevelStore.bottomLeftMarkers.get(LevelStore.currentSprite)).firstLive()),
                            ((SlotList) LevelStore.bottomLeftMarkers.get(LevelStore.currentSprite)).firstLive() == -1 ? 0 : Metrics.getY(store, ((SlotList) LevelStore.bottomLeftMarkers.get(LevelStore.currentSprite)).firstLive()));
                }
            }
            SpriteWorld.groupShared[131]--; if (SpriteWorld.groupShared[131] < 0) { SpriteWorld.groupShared[131]=0; }
        }

        // Any other shape code does nothing here.
        LevelStore.currentSprite=callerCurrent; LevelStore.otherSprite=callerOther; LevelStore.walkedGroup=callerGroup;
    }

    /**
     * Same dispatch on pieceShape, feeding the check below (larger y).
     */
    public static final void propagatePushDown(int i) {
        SpriteWorld store = GameScreen.instance.world;
        int callerCurrent = LevelStore.currentSprite; int callerOther = LevelStore.otherSprite; IdList callerGroup = LevelStore.walkedGroup; LevelStore.currentSprite = i;
        // Shape 2880 uses topLeftMarkers only.
        if (((Integer) LevelStore.pieceShape.get(LevelStore.currentSprite)).intValue() == 2880L) {
            IdList group=SpriteWorld.groups[131];  SpriteWorld.groupShared[131]++;
            for (int index = 0; index < group.count; index++) {
                if (group.ids[index] != -1) {
                    LevelStore.otherSprite=group.ids[index];
                    // pushOrBlockDown restores currentSprite before it returns, so the reference
                    // expressions keep reading this piece's lists.
                    pushOrBlockDown(LevelStore.otherSprite,
                            ((SlotList) LevelStore.topLeftMarkers.get(LevelStore.currentSprite)).firstLive() == -1 ? 0 : Metrics.getX(store, ((SlotList) LevelStore.topLeftMarkers.get(LevelStore.currentSprite)).firstLive()),
                            ((SlotList) LevelStore.topLeftMarkers.get(LevelStore.currentSprite)).firstLive() == -1 ? 0 : Metrics.getY(store, ((SlotList) LevelStore.topLeftMarkers.get(LevelStore.currentSprite)).firstLive()));
                }
            }
            SpriteWorld.groupShared[131]--; if (SpriteWorld.groupShared[131] < 0) { SpriteWorld.groupShared[131]=0; }
        } else if (((Integer) LevelStore.pieceShape.get(LevelStore.currentSprite)).intValue() == 5760L) {
            IdList group=SpriteWorld.groups[131];  SpriteWorld.groupShared[131]++;
            for (int index = 0; index < group.count; index++) {
                if (group.ids[index] != -1) {
                    LevelStore.otherSprite=group.ids[index];
                    pushOrBlockDown(LevelStore.otherSprite,
                            ((SlotList) LevelStore.bottomLeftMarkers.get(LevelStore.currentSprite)).firstLive() == -1 ? 0 : Metrics.getX(store, ((SlotList) LevelStore.bottomLeftMarkers.get(LevelStore.currentSprite)).firstLive()),
                            ((SlotList) LevelStore.bottomLeftMarkers.get(LevelStore.currentSprite)).firstLive() == -1 ? 0 : Metrics.getY(store, ((SlotList) LevelStore.bottomLeftMarkers.get(LevelStore.currentSprite)).firstLive()));
                }
            }
            SpriteWorld.groupShared[131]--; if (SpriteWorld.groupShared[131] < 0) { SpriteWorld.groupShared[131]=0; }
        } else if (((Integer) LevelStore.pieceShape.get(LevelStore.currentSprite)).intValue() == 8640L) {
            IdList group=SpriteWorld.groups[131];  SpriteWorld.groupShared[131]++;
            for (int index = 0; index < group.count; index++) {
                if (group.ids[index] != -1) {
                    LevelStore.otherSprite=group.ids[index];
                    pushOrBlockDown(LevelStore.otherSprite,
                            ((SlotList) LevelStore.topLeftMarkers.get(LevelStore.currentSprite)).firstLive() == -1 ? 0 : Metrics.getX(store, ((SlotList) LevelStore.topLeftMarkers.get(LevelStore.currentSprite)).firstLive()),
                            ((SlotList) LevelStore.topLeftMarkers.get(LevelStore.currentSprite)).firstLive() == -1 ? 0 : Metrics.getY(store, ((SlotList) LevelStore.topLeftMarkers.get(LevelStore.currentSprite)).firstLive()));
                }
            }
            SpriteWorld.groupShared[131]--; if (SpriteWorld.groupShared[131] < 0) { SpriteWorld.groupShared[131]=0; }
            group=SpriteWorld.groups[131];  SpriteWorld.groupShared[131]++;
            for (int index = 0; index < group.count; index++) {
                if (group.ids[index] != -1) {
                    LevelStore.otherSprite=group.ids[index];
                    pushOrBlockDown(LevelStore.otherSprite,
                            ((SlotList) LevelStore.topRightMarkers.get(LevelStore.currentSprite)).firstLive() == -1 ? 0 : Metrics.getX(store, ((SlotList) LevelStore.topRightMarkers.get(LevelStore.currentSprite)).firstLive()),
                            ((SlotList) LevelStore.topRightMarkers.get(LevelStore.currentSprite)).firstLive() == -1 ? 0 : Metrics.getY(store, ((SlotList) LevelStore.topRightMarkers.get(LevelStore.currentSprite)).firstLive()));
                }
            }
            SpriteWorld.groupShared[131]--; if (SpriteWorld.groupShared[131] < 0) { SpriteWorld.groupShared[131]=0; }
        } else if (((Integer) LevelStore.pieceShape.get(LevelStore.currentSprite)).intValue() == 11520L) {
            IdList group=SpriteWorld.groups[131];  SpriteWorld.groupShared[131]++;
            for (int index = 0; index < group.count; index++) {
                if (group.ids[index] != -1) {
                    LevelStore.otherSprite=group.ids[index];
                    pushOrBlockDown(LevelStore.otherSprite,
                            ((SlotList) LevelStore.bottomLeftMarkers.get(LevelStore.currentSprite)).firstLive() == -1 ? 0 : Metrics.getX(store, ((SlotList) LevelStore.bottomLeftMarkers.get(LevelStore.currentSprite)).firstLive()),
                            ((SlotList) LevelStore.bottomLeftMarkers.get(LevelStore.currentSprite)).firstLive() == -1 ? 0 : Metrics.getY(store, ((SlotList) LevelStore.bottomLeftMarkers.get(LevelStore.currentSprite)).firstLive()));
                }
            }
            SpriteWorld.groupShared[131]--; if (SpriteWorld.groupShared[131] < 0) { SpriteWorld.groupShared[131]=0; }
            group=SpriteWorld.groups[131];  SpriteWorld.groupShared[131]++;
            for (int index = 0; index < group.count; index++) {
                if (group.ids[index] != -1) {
                    LevelStore.otherSprite=group.ids[index];
                    pushOrBlockDown(LevelStore.otherSprite,
                            ((SlotList) LevelStore.tilesetK.get(LevelStore.currentSprite)).firstLive() == -1 ? 0 : Metrics.getX(store, ((SlotList) LevelStore.tilesetK.get(LevelStore.currentSprite)).firstLive()),
                            ((SlotList) LevelStore.tilesetK.get(LevelStore.currentSprite)).firstLive() == -1 ? 0 : Metrics.getY(store, ((SlotList) LevelStore.tilesetK.get(LevelStore.currentSprite)).firstLive()));
                }
            }
            SpriteWorld.groupShared[131]--; if (SpriteWorld.groupShared[131] < 0) { SpriteWorld.groupShared[131]=0; }
        } else if (((Integer) LevelStore.pieceShape.get(LevelStore.currentSprite)).intValue() == 14400L) {
            IdList group=SpriteWorld.groups[131];  SpriteWorld.groupShared[131]++;
            for (int index = 0; index < group.count; index++) {
                if (group.ids[index] != -1) {
                    LevelStore.otherSprite=group.ids[index];
                    pushOrBlockDown(LevelStore.otherSprite,
                            ((SlotList) LevelStore.bottomLeftMarkers.get(LevelStore.currentSprite)).firstLive() == -1 ? 0 : Metrics.getX(store, ((SlotList) LevelStore.bottomLeftMarkers.get(LevelStore.currentSprite)).firstLive()),
                            ((SlotList) LevelStore.bottomLeftMarkers.get(LevelStore.currentSprite)).firstLive() == -1 ? 0 : Metrics.getY(store, ((SlotList) LevelStore.bottomLeftMarkers.get(LevelStore.currentSprite)).firstLive()));
                }
            }
            SpriteWorld.groupShared[131]--; if (SpriteWorld.groupShared[131] < 0) { SpriteWorld.groupShared[131]=0; }
            group=SpriteWorld.groups[131];  SpriteWorld.groupShared[131]++;
            for (int index = 0; index < group.count; index++) {
                if (group.ids[index] != -1) {
                    LevelStore.otherSprite=group.ids[index];
                    pushOrBlockDown(LevelStore.otherSprite,
                            ((SlotList) LevelStore.tilesetK.get(LevelStore.currentSprite)).firstLive() == -1 ? 0 : Metrics.getX(store, ((SlotList) LevelStore.tilesetK.get(LevelStore.currentSprite)).firstLive()),
                            ((SlotList) LevelStore.tilesetK.get(LevelStore.currentSprite)).firstLive() == -1 ? 0 : Metrics.getY(store, ((SlotList) LevelStore.tilesetK.get(LevelStore.currentSprite)).firstLive()));
                }
            }
            SpriteWorld.groupShared[131]--; if (SpriteWorld.groupShared[131] < 0) { SpriteWorld.groupShared[131]=0; }
        } else if (((Integer) LevelStore.pieceShape.get(LevelStore.currentSprite)).intValue() == 17280L) {
            IdList group=SpriteWorld.groups[131];  SpriteWorld.groupShared[131]++;
            for (int index = 0; index < group.count; index++) {
                if (group.ids[index] != -1) {
                    LevelStore.otherSprite=group.ids[index];
                    pushOrBlockDown(LevelStore.otherSprite,
                            ((SlotList) LevelStore.topRightMarkers.get(LevelStore.currentSprite)).firstLive() == -1 ? 0 : Metrics.getX(store, ((SlotList) LevelStore.topRightMarkers.get(LevelStore.currentSprite)).firstLive()),
                            ((SlotList) LevelStore.topRightMarkers.get(LevelStore.currentSprite)).firstLive() == -1 ? 0 : Metrics.getY(store, ((SlotList) LevelStore.topRightMarkers.get(LevelStore.currentSprite)).firstLive()));
                }
            }
            SpriteWorld.groupShared[131]--; if (SpriteWorld.groupShared[131] < 0) { SpriteWorld.groupShared[131]=0; }
            group=SpriteWorld.groups[131];  SpriteWorld.groupShared[131]++;
            for (int index = 0; index < group.count; index++) {
                if (group.ids[index] != -1) {
                    LevelStore.otherSprite=group.ids[index];
                    pushOrBlockDown(LevelStore.otherSprite,
                            ((SlotList) LevelStore.bottomLeftMarkers.get(LevelStore.currentSprite)).firstLive() == -1 ? 0 : Metrics.getX(store, ((SlotList) LevelStore.bottomLeftMarkers.get(LevelStore.currentSprite)).firstLive()),
                            ((SlotList) LevelStore.bottomLeftMarkers.get(LevelStore.currentSprite)).firstLive() == -1 ? 0 : Metrics.getY(store, ((SlotList) LevelStore.bottomLeftMarkers.get(LevelStore.currentSprite)).firstLive()));
                }
            }
            SpriteWorld.groupShared[131]--; if (SpriteWorld.groupShared[131] < 0) { SpriteWorld.groupShared[131]=0; }
        } else if (((Integer) LevelStore.pieceShape.get(LevelStore.currentSprite)).intValue() == 20160L) {
            IdList group=SpriteWorld.groups[131];  SpriteWorld.groupShared[131]++;
            for (int index = 0; index < group.count; index++) {
                if (group.ids[index] != -1) {
                    LevelStore.otherSprite=group.ids[index];
                    pushOrBlockDown(LevelStore.otherSprite,
                            ((SlotList) LevelStore.topLeftMarkers.get(LevelStore.currentSprite)).firstLive() == -1 ? 0 : Metrics.getX(store, ((SlotList) LevelStore.topLeftMarkers.get(LevelStore.currentSprite)).firstLive()),
                            ((SlotList) LevelStore.topLeftMarkers.get(LevelStore.currentSprite)).firstLive() == -1 ? 0 : Metrics.getY(store, ((SlotList) LevelStore.topLeftMarkers.get(LevelStore.currentSprite)).firstLive()));
                }
            }
            SpriteWorld.groupShared[131]--; if (SpriteWorld.groupShared[131] < 0) { SpriteWorld.groupShared[131]=0; }
            group=SpriteWorld.groups[131];  SpriteWorld.groupShared[131]++;
            for (int index = 0; index < group.count; index++) {
                if (group.ids[index] != -1) {
                    LevelStore.otherSprite=group.ids[index];
                    pushOrBlockDown(LevelStore.otherSprite,
                            ((SlotList) LevelStore.tilesetK.get(LevelStore.currentSprite)).firstLive() == -1 ? 0 : Metrics.getX(store, ((SlotList) LevelStore.tilesetK.get(LevelStore.currentSprite)).firstLive()),
                            ((SlotList) LevelStore.tilesetK.get(LevelStore.currentSprite)).firstLive() == -1 ? 0 : Metrics.getY(store, ((SlotList) LevelStore.tilesetK.get(LevelStore.currentSprite)).firstLive()));
                }
            }
            SpriteWorld.groupShared[131]--; if (SpriteWorld.groupShared[131] < 0) { SpriteWorld.groupShared[131]=0; }
        } else if (((Integer) LevelStore.pieceShape.get(LevelStore.currentSprite)).intValue() == 23040L) {
            IdList group=SpriteWorld.groups[131];  SpriteWorld.groupShared[131]++;
            for (int index = 0; index < group.count; index++) {
                if (group.ids[index] != -1) {
                    LevelStore.otherSprite=group.ids[index];
                    pushOrBlockDown(LevelStore.otherSprite,
                            ((SlotList) LevelStore.bottomLeftMarkers.get(LevelStore.currentSprite)).firstLive() == -1 ? 0 : Metrics.getX(store, ((SlotList) LevelStore.bottomLeftMarkers.get(LevelStore.currentSprite)).firstLive()),
                            ((SlotList) LevelStore.bottomLeftMarkers.get(LevelStore.currentSprite)).firstLive() == -1 ? 0 : Metrics.getY(store, ((SlotList) LevelStore.bottomLeftMarkers.get(LevelStore.currentSprite)).firstLive()));
                }
            }
            SpriteWorld.groupShared[131]--; if (SpriteWorld.groupShared[131] < 0) { SpriteWorld.groupShared[131]=0; }
            group=SpriteWorld.groups[131];  SpriteWorld.groupShared[131]++;
            for (int index = 0; index < group.count; index++) {
                if (group.ids[index] != -1) {
                    LevelStore.otherSprite=group.ids[index];
                    pushOrBlockDown(LevelStore.otherSprite,
                            ((SlotList) LevelStore.tilesetK.get(LevelStore.currentSprite)).firstLive() == -1 ? 0 : Metrics.getX(store, ((SlotList) LevelStore.tilesetK.get(LevelStore.currentSprite)).firstLive()),
                            ((SlotList) LevelStore.tilesetK.get(LevelStore.currentSprite)).firstLive() == -1 ? 0 : Metrics.getY(store, ((SlotList) LevelStore.tilesetK.get(LevelStore.currentSprite)).firstLive()));
                }
            }
            SpriteWorld.groupShared[131]--; if (SpriteWorld.groupShared[131] < 0) { SpriteWorld.groupShared[131]=0; }
        }

        // Any other shape code does nothing here.
        LevelStore.currentSprite=callerCurrent; LevelStore.otherSprite=callerOther; LevelStore.walkedGroup=callerGroup;
    }

    /**
     * Same dispatch on pieceShape, feeding the check above (smaller y).
     */
    public static final void propagatePushUp(int i) {
        SpriteWorld store = GameScreen.instance.world;
        int callerCurrent = LevelStore.currentSprite; int callerOther = LevelStore.otherSprite; IdList callerGroup = LevelStore.walkedGroup; LevelStore.currentSprite = i;
        // Shapes 2880 and 5760 both use topLeftMarkers alone.
        if (((Integer) LevelStore.pieceShape.get(LevelStore.currentSprite)).intValue() == 2880L) {
            IdList group=SpriteWorld.groups[131];  SpriteWorld.groupShared[131]++;
            for (int index = 0; index < group.count; index++) {
                if (group.ids[index] != -1) {
                    LevelStore.otherSprite=group.ids[index];
                    // pushOrBlockUp restores currentSprite before it returns, so each iteration
                    // still reads this piece's lists.
                    pushOrBlockUp(LevelStore.otherSprite,
                            ((SlotList) LevelStore.topLeftMarkers.get(LevelStore.currentSprite)).firstLive() == -1 ? 0 : Metrics.getX(store, ((SlotList) LevelStore.topLeftMarkers.get(LevelStore.currentSprite)).firstLive()),
                            ((SlotList) LevelStore.topLeftMarkers.get(LevelStore.currentSprite)).firstLive() == -1 ? 0 : Metrics.getY(store, ((SlotList) LevelStore.topLeftMarkers.get(LevelStore.currentSprite)).firstLive()));
                }
            }
            SpriteWorld.groupShared[131]--; if (SpriteWorld.groupShared[131] < 0) { SpriteWorld.groupShared[131]=0; }
        } else if (((Integer) LevelStore.pieceShape.get(LevelStore.currentSprite)).intValue() == 5760L) {
            IdList group=SpriteWorld.groups[131];  SpriteWorld.groupShared[131]++;
            for (int index = 0; index < group.count; index++) {
                if (group.ids[index] != -1) {
                    LevelStore.otherSprite=group.ids[index];
                    pushOrBlockUp(LevelStore.otherSprite,
                            ((SlotList) LevelStore.topLeftMarkers.get(LevelStore.currentSprite)).firstLive() == -1 ? 0 : Metrics.getX(store, ((SlotList) LevelStore.topLeftMarkers.get(LevelStore.currentSprite)).firstLive()),
                            ((SlotList) LevelStore.topLeftMarkers.get(LevelStore.currentSprite)).firstLive() == -1 ? 0 : Metrics.getY(store, ((SlotList) LevelStore.topLeftMarkers.get(LevelStore.currentSprite)).firstLive()));
                }
            }
            SpriteWorld.groupShared[131]--; if (SpriteWorld.groupShared[131] < 0) { SpriteWorld.groupShared[131]=0; }
        } else if (((Integer) LevelStore.pieceShape.get(LevelStore.currentSprite)).intValue() == 8640L) {
            IdList group=SpriteWorld.groups[131];  SpriteWorld.groupShared[131]++;
            for (int index = 0; index < group.count; index++) {
                if (group.ids[index] != -1) {
                    LevelStore.otherSprite=group.ids[index];
                    pushOrBlockUp(LevelStore.otherSprite,
                            ((SlotList) LevelStore.topLeftMarkers.get(LevelStore.currentSprite)).firstLive() == -1 ? 0 : Metrics.getX(store, ((SlotList) LevelStore.topLeftMarkers.get(LevelStore.currentSprite)).firstLive()),
                            ((SlotList) LevelStore.topLeftMarkers.get(LevelStore.currentSprite)).firstLive() == -1 ? 0 : Metrics.getY(store, ((SlotList) LevelStore.topLeftMarkers.get(LevelStore.currentSprite)).firstLive()));
                }
            }
            SpriteWorld.groupShared[131]--; if (SpriteWorld.groupShared[131] < 0) { SpriteWorld.groupShared[131]=0; }
            group=SpriteWorld.groups[131];  SpriteWorld.groupShared[131]++;
            for (int index = 0; index < group.count; index++) {
                if (group.ids[index] != -1) {
                    LevelStore.otherSprite=group.ids[index];
                    pushOrBlockUp(LevelStore.otherSprite,
                            ((SlotList) LevelStore.topRightMarkers.get(LevelStore.currentSprite)).firstLive() == -1 ? 0 : Metrics.getX(store, ((SlotList) LevelStore.topRightMarkers.get(LevelStore.currentSprite)).firstLive()),
                            ((SlotList) LevelStore.topRightMarkers.get(LevelStore.currentSprite)).firstLive() == -1 ? 0 : Metrics.getY(store, ((SlotList) LevelStore.topRightMarkers.get(LevelStore.currentSprite)).firstLive()));
                }
            }
            SpriteWorld.groupShared[131]--; if (SpriteWorld.groupShared[131] < 0) { SpriteWorld.groupShared[131]=0; }
        } else if (((Integer) LevelStore.pieceShape.get(LevelStore.currentSprite)).intValue() == 11520L) {
            IdList group=SpriteWorld.groups[131];  SpriteWorld.groupShared[131]++;
            for (int index = 0; index < group.count; index++) {
                if (group.ids[index] != -1) {
                    LevelStore.otherSprite=group.ids[index];
                    pushOrBlockUp(LevelStore.otherSprite,
                            ((SlotList) LevelStore.topRightMarkers.get(LevelStore.currentSprite)).firstLive() == -1 ? 0 : Metrics.getX(store, ((SlotList) LevelStore.topRightMarkers.get(LevelStore.currentSprite)).firstLive()),
                            ((SlotList) LevelStore.topRightMarkers.get(LevelStore.currentSprite)).firstLive() == -1 ? 0 : Metrics.getY(store, ((SlotList) LevelStore.topRightMarkers.get(LevelStore.currentSprite)).firstLive()));
                }
            }
            SpriteWorld.groupShared[131]--; if (SpriteWorld.groupShared[131] < 0) { SpriteWorld.groupShared[131]=0; }
            group=SpriteWorld.groups[131];  SpriteWorld.groupShared[131]++;
            for (int index = 0; index < group.count; index++) {
                if (group.ids[index] != -1) {
                    LevelStore.otherSprite=group.ids[index];
                    pushOrBlockUp(LevelStore.otherSprite,
                            ((SlotList) LevelStore.bottomLeftMarkers.get(LevelStore.currentSprite)).firstLive() == -1 ? 0 : Metrics.getX(store, ((SlotList) LevelStore.bottomLeftMarkers.get(LevelStore.currentSprite)).firstLive()),
                            ((SlotList) LevelStore.bottomLeftMarkers.get(LevelStore.currentSprite)).firstLive() == -1 ? 0 : Metrics.getY(store, ((SlotList) LevelStore.bottomLeftMarkers.get(LevelStore.currentSprite)).firstLive()));
                }
            }
            SpriteWorld.groupShared[131]--; if (SpriteWorld.groupShared[131] < 0) { SpriteWorld.groupShared[131]=0; }
        } else if (((Integer) LevelStore.pieceShape.get(LevelStore.currentSprite)).intValue() == 14400L) {
            IdList group=SpriteWorld.groups[131];  SpriteWorld.groupShared[131]++;
            for (int index = 0; index < group.count; index++) {
                if (group.ids[index] != -1) {
                    LevelStore.otherSprite=group.ids[index];
                    pushOrBlockUp(LevelStore.otherSprite,
                            ((SlotList) LevelStore.topLeftMarkers.get(LevelStore.currentSprite)).firstLive() == -1 ? 0 : Metrics.getX(store, ((SlotList) LevelStore.topLeftMarkers.get(LevelStore.currentSprite)).firstLive()),
                            ((SlotList) LevelStore.topLeftMarkers.get(LevelStore.currentSprite)).firstLive() == -1 ? 0 : Metrics.getY(store, ((SlotList) LevelStore.topLeftMarkers.get(LevelStore.currentSprite)).firstLive()));
                }
            }
            SpriteWorld.groupShared[131]--; if (SpriteWorld.groupShared[131] < 0) { SpriteWorld.groupShared[131]=0; }
            group=SpriteWorld.groups[131];  SpriteWorld.groupShared[131]++;
            for (int index = 0; index < group.count; index++) {
                if (group.ids[index] != -1) {
                    LevelStore.otherSprite=group.ids[index];
                    pushOrBlockUp(LevelStore.otherSprite,
                            ((SlotList) LevelStore.tilesetK.get(LevelStore.currentSprite)).firstLive() == -1 ? 0 : Metrics.getX(store, ((SlotList) LevelStore.tilesetK.get(LevelStore.currentSprite)).firstLive()),
                            ((SlotList) LevelStore.tilesetK.get(LevelStore.currentSprite)).firstLive() == -1 ? 0 : Metrics.getY(store, ((SlotList) LevelStore.tilesetK.get(LevelStore.currentSprite)).firstLive()));
                }
            }
            SpriteWorld.groupShared[131]--; if (SpriteWorld.groupShared[131] < 0) { SpriteWorld.groupShared[131]=0; }
        } else if (((Integer) LevelStore.pieceShape.get(LevelStore.currentSprite)).intValue() == 17280L) {
            IdList group=SpriteWorld.groups[131];  SpriteWorld.groupShared[131]++;
            for (int index = 0; index < group.count; index++) {
                if (group.ids[index] != -1) {
                    LevelStore.otherSprite=group.ids[index];
                    pushOrBlockUp(LevelStore.otherSprite,
                            ((SlotList) LevelStore.topLeftMarkers.get(LevelStore.currentSprite)).firstLive() == -1 ? 0 : Metrics.getX(store, ((SlotList) LevelStore.topLeftMarkers.get(LevelStore.currentSprite)).firstLive()),
                            ((SlotList) LevelStore.topLeftMarkers.get(LevelStore.currentSprite)).firstLive() == -1 ? 0 : Metrics.getY(store, ((SlotList) LevelStore.topLeftMarkers.get(LevelStore.currentSprite)).firstLive()));
                }
            }
            SpriteWorld.groupShared[131]--; if (SpriteWorld.groupShared[131] < 0) { SpriteWorld.groupShared[131]=0; }
            group=SpriteWorld.groups[131];  SpriteWorld.groupShared[131]++;
            for (int index = 0; index < group.count; index++) {
                if (group.ids[index] != -1) {
                    LevelStore.otherSprite=group.ids[index];
                    pushOrBlockUp(LevelStore.otherSprite,
                            ((SlotList) LevelStore.topRightMarkers.get(LevelStore.currentSprite)).firstLive() == -1 ? 0 : Metrics.getX(store, ((SlotList) LevelStore.topRightMarkers.get(LevelStore.currentSprite)).firstLive()),
                            ((SlotList) LevelStore.topRightMarkers.get(LevelStore.currentSprite)).firstLive() == -1 ? 0 : Metrics.getY(store, ((SlotList) LevelStore.topRightMarkers.get(LevelStore.currentSprite)).firstLive()));
                }
            }
            SpriteWorld.groupShared[131]--; if (SpriteWorld.groupShared[131] < 0) { SpriteWorld.groupShared[131]=0; }
        } else if (((Integer) LevelStore.pieceShape.get(LevelStore.currentSprite)).intValue() == 20160L) {
            IdList group=SpriteWorld.groups[131];  SpriteWorld.groupShared[131]++;
            for (int index = 0; index < group.count; index++) {
                if (group.ids[index] != -1) {
                    LevelStore.otherSprite=group.ids[index];
                    pushOrBlockUp(LevelStore.otherSprite,
                            ((SlotList) LevelStore.topLeftMarkers.get(LevelStore.currentSprite)).firstLive() == -1 ? 0 : Metrics.getX(store, ((SlotList) LevelStore.topLeftMarkers.get(LevelStore.currentSprite)).firstLive()),
                            ((SlotList) LevelStore.topLeftMarkers.get(LevelStore.currentSprite)).firstLive() == -1 ? 0 : Metrics.getY(store, ((SlotList) LevelStore.topLeftMarkers.get(LevelStore.currentSprite)).firstLive()));
                }
            }
            SpriteWorld.groupShared[131]--; if (SpriteWorld.groupShared[131] < 0) { SpriteWorld.groupShared[131]=0; }
            group=SpriteWorld.groups[131];  SpriteWorld.groupShared[131]++;
            for (int index = 0; index < group.count; index++) {
                if (group.ids[index] != -1) {
                    LevelStore.otherSprite=group.ids[index];
                    pushOrBlockUp(LevelStore.otherSprite,
                            ((SlotList) LevelStore.topRightMarkers.get(LevelStore.currentSprite)).firstLive() == -1 ? 0 : Metrics.getX(store, ((SlotList) LevelStore.topRightMarkers.get(LevelStore.currentSprite)).firstLive()),
                            ((SlotList) LevelStore.topRightMarkers.get(LevelStore.currentSprite)).firstLive() == -1 ? 0 : Metrics.getY(store, ((SlotList) LevelStore.topRightMarkers.get(LevelStore.currentSprite)).firstLive()));
                }
            }
            SpriteWorld.groupShared[131]--; if (SpriteWorld.groupShared[131] < 0) { SpriteWorld.groupShared[131]=0; }
        } else if (((Integer) LevelStore.pieceShape.get(LevelStore.currentSprite)).intValue() == 23040L) {
            IdList group=SpriteWorld.groups[131];  SpriteWorld.groupShared[131]++;
            for (int index = 0; index < group.count; index++) {
                if (group.ids[index] != -1) {
                    LevelStore.otherSprite=group.ids[index];
                    pushOrBlockUp(LevelStore.otherSprite,
                            ((SlotList) LevelStore.topLeftMarkers.get(LevelStore.currentSprite)).firstLive() == -1 ? 0 : Metrics.getX(store, ((SlotList) LevelStore.topLeftMarkers.get(LevelStore.currentSprite)).firstLive()),
                            ((SlotList) LevelStore.topLeftMarkers.get(LevelStore.currentSprite)).firstLive() == -1 ? 0 : Metrics.getY(store, ((SlotList) LevelStore.topLeftMarkers.get(LevelStore.currentSprite)).firstLive()));
                }
            }
            SpriteWorld.groupShared[131]--; if (SpriteWorld.groupShared[131] < 0) { SpriteWorld.groupShared[131]=0; }
            group=SpriteWorld.groups[131];  SpriteWorld.groupShared[131]++;
            for (int index = 0; index < group.count; index++) {
                if (group.ids[index] != -1) {
                    LevelStore.otherSprite=group.ids[index];
                    pushOrBlockUp(LevelStore.otherSprite,
                            ((SlotList) LevelStore.topRightMarkers.get(LevelStore.currentSprite)).firstLive() == -1 ? 0 : Metrics.getX(store, ((SlotList) LevelStore.topRightMarkers.get(LevelStore.currentSprite)).firstLive()),
                            ((SlotList) LevelStore.topRightMarkers.get(LevelStore.currentSprite)).firstLive() == -1 ? 0 : Metrics.getY(store, ((SlotList) LevelStore.topRightMarkers.get(LevelStore.currentSprite)).firstLive()));
                }
            }
            SpriteWorld.groupShared[131]--; if (SpriteWorld.groupShared[131] < 0) { SpriteWorld.groupShared[131]=0; }
        }

        // Any other shape code does nothing here.
        LevelStore.currentSprite=callerCurrent; LevelStore.otherSprite=callerOther; LevelStore.walkedGroup=callerGroup;
    }

    /**
     * Snaps to the same grid as snapPieceToGrid, but only for sprites whose tilesetL is 0.
     */
    public static final void snapMarkerToGrid(int i) {
        SpriteWorld store = GameScreen.instance.world;
        int callerCurrent = LevelStore.currentSprite; int callerOther = LevelStore.otherSprite; IdList callerGroup = LevelStore.walkedGroup; LevelStore.currentSprite = i;
        // The sprites that createBoardWalls gives tilesetL 2880 stay where they are. Because the
        // test is an exact match, any other value, such as a threshold or a row number, also skips
        // the snap.
        if (((Integer) LevelStore.tilesetL.get(LevelStore.currentSprite)).intValue() == 0L) {
            // Same midpoint rounding as snapPieceToGrid: for example, x 1500000 lies in [1440000,
            // 1785600) and becomes 1612800.
            if (Metrics.getX(store, LevelStore.currentSprite) < 748800L) {
                Timeline.setX(LevelStore.spriteRecord=store.getSprite(LevelStore.currentSprite), 576000);
            } else if (Metrics.getX(store, LevelStore.currentSprite) < 1094400L) {
                Timeline.setX(LevelStore.spriteRecord=store.getSprite(LevelStore.currentSprite), 921600);
            } else if (Metrics.getX(store, LevelStore.currentSprite) < 1440000L) {
                Timeline.setX(LevelStore.spriteRecord=store.getSprite(LevelStore.currentSprite), 1267200);
            } else if (Metrics.getX(store, LevelStore.currentSprite) < 1785600L) {
                Timeline.setX(LevelStore.spriteRecord=store.getSprite(LevelStore.currentSprite), 1612800);
            } else {
                Timeline.setX(LevelStore.spriteRecord=store.getSprite(LevelStore.currentSprite), 1958400);
            }
            if (Metrics.getY(store, LevelStore.currentSprite) < 172800L) {
                Timeline.setY(LevelStore.spriteRecord=store.getSprite(LevelStore.currentSprite), 0);
            } else if (Metrics.getY(store, LevelStore.currentSprite) < 518400L) {
                Timeline.setY(LevelStore.spriteRecord=store.getSprite(LevelStore.currentSprite), 345600);
            } else if (Metrics.getY(store, LevelStore.currentSprite) < 864000L) {
                Timeline.setY(LevelStore.spriteRecord=store.getSprite(LevelStore.currentSprite), 691200);
            } else {
                Timeline.setY(LevelStore.spriteRecord=store.getSprite(LevelStore.currentSprite), 1036800);
            }
        }

        LevelStore.currentSprite=callerCurrent; LevelStore.otherSprite=callerOther; LevelStore.walkedGroup=callerGroup;
    }

    /**
     * Keeps the best value of levelFlags[22] for the level selected by levelScores[1]. A value of
     * 2880 times k, for k from 1 to 30, selects levelScores[4 + k], the same slot that
     * setLevelScoreLabel displays. The slot is overwritten only when the new value is strictly
     * greater. For example, levelScores[1] 5760 with levelScores[6] at 10000 and levelFlags[22] at
     * 12000 stores 12000, while levelFlags[22] at 9000 changes nothing.
     */
    public static final void saveBestScore(int i) {
        int callerCurrent = LevelStore.currentSprite; int callerOther = LevelStore.otherSprite; IdList callerGroup = LevelStore.walkedGroup; LevelStore.currentSprite = i;
        // When the stored score is already as high or higher, the remaining branches are tested
        // without a match, because levelScores[1] can equal only one of the constants.
        if ((LevelStore.levelScores[1] == 2880) && (LevelStore.levelScores[5] < LevelStore.levelFlags[22])) {
            LevelStore.levelScores[5]=LevelStore.levelFlags[22];
        } else if ((LevelStore.levelScores[1] == 5760) && (LevelStore.levelScores[6] < LevelStore.levelFlags[22])) {
            LevelStore.levelScores[6]=LevelStore.levelFlags[22];
        } else if ((LevelStore.levelScores[1] == 8640) && (LevelStore.levelScores[7] < LevelStore.levelFlags[22])) {
            LevelStore.levelScores[7]=LevelStore.levelFlags[22];
        } else if ((LevelStore.levelScores[1] == 11520) && (LevelStore.levelScores[8] < LevelStore.levelFlags[22])) {
            LevelStore.levelScores[8]=LevelStore.levelFlags[22];
        } else if ((LevelStore.levelScores[1] == 14400) && (LevelStore.levelScores[9] < LevelStore.levelFlags[22])) {
            LevelStore.levelScores[9]=LevelStore.levelFlags[22];
        } else if ((LevelStore.levelScores[1] == 17280) && (LevelStore.levelScores[10] < LevelStore.levelFlags[22])) {
            LevelStore.levelScores[10]=LevelStore.levelFlags[22];
        } else if ((LevelStore.levelScores[1] == 20160) && (LevelStore.levelScores[11] < LevelStore.levelFlags[22])) {
            LevelStore.levelScores[11]=LevelStore.levelFlags[22];
        } else if ((LevelStore.levelScores[1] == 23040) && (LevelStore.levelScores[12] < LevelStore.levelFlags[22])) {
            LevelStore.levelScores[12]=LevelStore.levelFlags[22];
        } else if ((LevelStore.levelScores[1] == 25920) && (LevelStore.levelScores[13] < LevelStore.levelFlags[22])) {
            LevelStore.levelScores[13]=LevelStore.levelFlags[22];
        } else if ((LevelStore.levelScores[1] == 28800) && (LevelStore.levelScores[14] < LevelStore.levelFlags[22])) {
            LevelStore.levelScores[14]=LevelStore.levelFlags[22];
        } else if ((LevelStore.levelScores[1] == 31680) && (LevelStore.levelScores[15] < LevelStore.levelFlags[22])) {
            LevelStore.levelScores[15]=LevelStore.levelFlags[22];
        } else if ((LevelStore.levelScores[1] == 34560) && (LevelStore.levelScores[16] < LevelStore.levelFlags[22])) {
            LevelStore.levelScores[16]=LevelStore.levelFlags[22];
        } else if ((LevelStore.levelScores[1] == 37440) && (LevelStore.levelScores[17] < LevelStore.levelFlags[22])) {
            LevelStore.levelScores[17]=LevelStore.levelFlags[22];
        } else if ((LevelStore.levelScores[1] == 40320) && (LevelStore.levelScores[18] < LevelStore.levelFlags[22])) {
            LevelStore.levelScores[18]=LevelStore.levelFlags[22];
        } else if ((LevelStore.levelScores[1] == 43200) && (LevelStore.levelScores[19] < LevelStore.levelFlags[22])) {
            LevelStore.levelScores[19]=LevelStore.levelFlags[22];
        } else if ((LevelStore.levelScores[1] == 46080) && (LevelStore.levelScores[20] < LevelStore.levelFlags[22])) {
            LevelStore.levelScores[20]=LevelStore.levelFlags[22];
        } else if ((LevelStore.levelScores[1] == 48960) && (LevelStore.levelScores[21] < LevelStore.levelFlags[22])) {
            LevelStore.levelScores[21]=LevelStore.levelFlags[22];
        } else if ((LevelStore.levelScores[1] == 51840) && (LevelStore.levelScores[22] < LevelStore.levelFlags[22])) {
            LevelStore.levelScores[22]=LevelStore.levelFlags[22];
        } else if ((LevelStore.levelScores[1] == 54720) && (LevelStore.levelScores[23] < LevelStore.levelFlags[22])) {
            LevelStore.levelScores[23]=LevelStore.levelFlags[22];
        } else if ((LevelStore.levelScores[1] == 57600) && (LevelStore.levelScores[24] < LevelStore.levelFlags[22])) {
            LevelStore.levelScores[24]=LevelStore.levelFlags[22];
        } else if ((LevelStore.levelScores[1] == 60480) && (LevelStore.levelScores[25] < LevelStore.levelFlags[22])) {
            LevelStore.levelScores[25]=LevelStore.levelFlags[22];
        } else if ((LevelStore.levelScores[1] == 63360) && (LevelStore.levelScores[26] < LevelStore.levelFlags[22])) {
            LevelStore.levelScores[26]=LevelStore.levelFlags[22];
        } else if ((LevelStore.levelScores[1] == 66240) && (LevelStore.levelScores[27] < LevelStore.levelFlags[22])) {
            LevelStore.levelScores[27]=LevelStore.levelFlags[22];
        } else if ((LevelStore.levelScores[1] == 69120) && (LevelStore.levelScores[28] < LevelStore.levelFlags[22])) {
            LevelStore.levelScores[28]=LevelStore.levelFlags[22];
        } else if ((LevelStore.levelScores[1] == 72000) && (LevelStore.levelScores[29] < LevelStore.levelFlags[22])) {
            LevelStore.levelScores[29]=LevelStore.levelFlags[22];
        } else if ((LevelStore.levelScores[1] == 74880) && (LevelStore.levelScores[30] < LevelStore.levelFlags[22])) {
            LevelStore.levelScores[30]=LevelStore.levelFlags[22];
        } else if ((LevelStore.levelScores[1] == 77760) && (LevelStore.levelScores[31] < LevelStore.levelFlags[22])) {
            LevelStore.levelScores[31]=LevelStore.levelFlags[22];
        } else if ((LevelStore.levelScores[1] == 80640) && (LevelStore.levelScores[32] < LevelStore.levelFlags[22])) {
            LevelStore.levelScores[32]=LevelStore.levelFlags[22];
        } else if ((LevelStore.levelScores[1] == 83520) && (LevelStore.levelScores[33] < LevelStore.levelFlags[22])) {
            LevelStore.levelScores[33]=LevelStore.levelFlags[22];
        } else if ((LevelStore.levelScores[1] == 86400) && (LevelStore.levelScores[34] < LevelStore.levelFlags[22])) {
            LevelStore.levelScores[34]=LevelStore.levelFlags[22];
        }
        
        // An unmatched levelScores[1], such as 0 or a value above 86400, leaves every slot as it
        // was.
        LevelStore.currentSprite=callerCurrent; LevelStore.otherSprite=callerOther; LevelStore.walkedGroup=callerGroup;
    }

    /**
     * Acts in two cases: a view-2 sprite at x -57600 or more while the pointer is right of the
     * anchor, or a view-3 sprite at x 57600 or less while the pointer is left of it. In either
     * case levelFlags[5] is cleared and every group-127 sprite is snapped by snapPanelToHome. The
     * two checks are separate ifs, but both cannot hold for one sprite, because the view ids
     * differ.
     */
    public static final void blockDragPastEndPanels(int i) {
        SpriteWorld store = GameScreen.instance.world;
        int callerCurrent = LevelStore.currentSprite; int callerOther = LevelStore.otherSprite; IdList callerGroup = LevelStore.walkedGroup; LevelStore.currentSprite = i;
        // For example, a view-2 sprite at x 0 with levelFlags[2] at 300000 and levelFlags[0] at
        // 250000 matches, while the same sprite at x -60000 does not.
        if ((Metrics.getViewId(store, LevelStore.currentSprite) == 2) && (Metrics.getX(store, LevelStore.currentSprite) >= -57600L) &&
                (LevelStore.levelFlags[2] > LevelStore.levelFlags[0])) {
            LevelStore.levelFlags[5]=0;
            final IdList group=SpriteWorld.groups[127];  SpriteWorld.groupShared[127]++;
            for (int index = 0; index < group.count; index++) {
                if (group.ids[index] != -1) {
                    LevelStore.otherSprite=group.ids[index];
                    snapPanelToHome(LevelStore.otherSprite);
                }
            }
            SpriteWorld.groupShared[127]--; if (SpriteWorld.groupShared[127] < 0) { SpriteWorld.groupShared[127]=0; }
        }

        // Mirror case: a view-3 sprite at x 57600 or less while levelFlags[2] is below
        // levelFlags[0].
        if ((Metrics.getViewId(store, LevelStore.currentSprite) == 3) && (Metrics.getX(store, LevelStore.currentSprite) <= 57600L) &&
                (LevelStore.levelFlags[2] < LevelStore.levelFlags[0])) {
            LevelStore.levelFlags[5]=0;
            final IdList group=SpriteWorld.groups[127];  SpriteWorld.groupShared[127]++;
            for (int index = 0; index < group.count; index++) {
                if (group.ids[index] != -1) {
                    LevelStore.otherSprite=group.ids[index];
                    snapPanelToHome(LevelStore.otherSprite);
                }
            }
            SpriteWorld.groupShared[127]--; if (SpriteWorld.groupShared[127] < 0) { SpriteWorld.groupShared[127]=0; }
        }

        LevelStore.currentSprite=callerCurrent; LevelStore.otherSprite=callerOther; LevelStore.walkedGroup=callerGroup;
    }

    /**
     * Moving in +y, the marker with tilesetL 2880 stops group 128 once it is below 230400. Moving
     * in -y, the marker with levelScores[0] + 2880 stops it once it is above 1123200.
     */
    public static final void stopScoreListAtEnds(int i) {
        SpriteWorld store = GameScreen.instance.world;
        int callerCurrent = LevelStore.currentSprite; int callerOther = LevelStore.otherSprite; IdList callerGroup = LevelStore.walkedGroup; LevelStore.currentSprite = i;
        // The direction comes from pointer y compared with anchor y. Equal values match neither
        // branch, and nothing is stopped.
        if (LevelStore.levelFlags[3] > LevelStore.levelFlags[1]) {
            // Top row (tilesetL 2880) below y 230400 while the pointer is moving in +y: for
            // example, y 240000 stops the list, while y 230400 does not.
            if (((Integer) LevelStore.tilesetL.get(LevelStore.currentSprite)).intValue() == 2880L && Metrics.getY(store, LevelStore.currentSprite) > 230400L) {
                LevelStore.levelFlags[5]=0;
                final IdList group=SpriteWorld.groups[128];  SpriteWorld.groupShared[128]++;
                for (int index = 0; index < group.count; index++) {
                    if (group.ids[index] != -1) {
                        LevelStore.otherSprite=group.ids[index];
                        // setAcceleration reuses the record assigned inside the setVelocityY call,
                        // so both calls act on the same group member.
                        Timeline.setVelocityY(LevelStore.spriteRecord=store.getSprite(LevelStore.otherSprite), 0);
                        Timeline.setAcceleration(LevelStore.spriteRecord, 0);
                    }
                }
                SpriteWorld.groupShared[128]--; if (SpriteWorld.groupShared[128] < 0) { SpriteWorld.groupShared[128]=0; }
            }
        } else if (LevelStore.levelFlags[3] < LevelStore.levelFlags[1]) {
            // Bottom row, identified by a tilesetL equal to levelScores[0] + 2880, above y 1123200
            // while the pointer is moving in -y.
            if (((Integer) LevelStore.tilesetL.get(LevelStore.currentSprite)).intValue() == LevelStore.levelScores[0] + 2880L && Metrics.getY(store, LevelStore.currentSprite) < 1123200L) {
                LevelStore.levelFlags[5]=0;
                final IdList group=SpriteWorld.groups[128];  SpriteWorld.groupShared[128]++;
                for (int index = 0; index < group.count; index++) {
                    if (group.ids[index] != -1) {
                        LevelStore.otherSprite=group.ids[index];
                        Timeline.setVelocityY(LevelStore.spriteRecord=store.getSprite(LevelStore.otherSprite), 0);
                        Timeline.setAcceleration(LevelStore.spriteRecord, 0);
                    }
                }
                SpriteWorld.groupShared[128]--; if (SpriteWorld.groupShared[128] < 0) { SpriteWorld.groupShared[128]=0; }
            }
        }

        LevelStore.currentSprite=callerCurrent; LevelStore.otherSprite=callerOther; LevelStore.walkedGroup=callerGroup;
    }

    /**
     * Places a button by the number in its tilesetJ, on pages of ten buttons that are 2304000
     * apart in x. The resulting x is recorded in tilesetK as the home that snapPanelToHome snaps
     * back to. On each page the first five numbers fill the upper row at y 446400 and the next
     * five fill the lower row at y 907200, 244800 apart. Numbers above 86400 are not placed and
     * get no tilesetK.
     */
    public static final void placeLevelButton(int i) {
        SpriteWorld store = GameScreen.instance.world;
        int callerCurrent = LevelStore.currentSprite; int callerOther = LevelStore.otherSprite; IdList callerGroup = LevelStore.walkedGroup; LevelStore.currentSprite = i;
        if (((Integer) LevelStore.tilesetJ.get(LevelStore.currentSprite)).intValue() <= 28800L) {
            if (((Integer) LevelStore.tilesetJ.get(LevelStore.currentSprite)).intValue() <= 14400L) {
                // For example, number 2880 lands at x 489600, and number 14400 lands at 489600 + 4
                // * 244800 = 1468800.
                Timeline.moveTo(LevelStore.spriteRecord=store.getSprite(LevelStore.currentSprite), (int) (489600L + 244800L * (((Integer) LevelStore.tilesetJ.get(LevelStore.currentSprite)).intValue() - 2880L) / 2880L), 446400);
                // tilesetK is read back from the sprite after the move, not taken from the
                // computed expression.
                LevelStore.tilesetK.put(LevelStore.currentSprite, new Integer(Metrics.getX(store, LevelStore.currentSprite)));
            } else {
                // The lower row restarts at 17280, so number 20160 lands at x 734400, y 907200.
                Timeline.moveTo(LevelStore.spriteRecord=store.getSprite(LevelStore.currentSprite), (int) (489600L + 244800L * (((Integer) LevelStore.tilesetJ.get(LevelStore.currentSprite)).intValue() - 17280L) / 2880L), 907200);
                LevelStore.tilesetK.put(LevelStore.currentSprite, new Integer(Metrics.getX(store, LevelStore.currentSprite)));
            }
        } else if (((Integer) LevelStore.tilesetJ.get(LevelStore.currentSprite)).intValue() <= 57600L) {
            if (((Integer) LevelStore.tilesetJ.get(LevelStore.currentSprite)).intValue() <= 43200L) {
                // The second page starts at 547200 plus one page of 2304000: number 31680 lands at
                // x 2851200, and number 46080 starts the lower row at the same x.
                Timeline.moveTo(LevelStore.spriteRecord=store.getSprite(LevelStore.currentSprite), (int) (547200L + 244800L * (((Integer) LevelStore.tilesetJ.get(LevelStore.currentSprite)).intValue() - 31680L) / 2880L + 2304000L), 446400);
                LevelStore.tilesetK.put(LevelStore.currentSprite, new Integer(Metrics.getX(store, LevelStore.currentSprite)));
            } else {
                Timeline.moveTo(LevelStore.spriteRecord=store.getSprite(LevelStore.currentSprite), (int) (547200L + 244800L * (((Integer) LevelStore.tilesetJ.get(LevelStore.currentSprite)).intValue() - 46080L) / 2880L + 2304000L), 907200);
                LevelStore.tilesetK.put(LevelStore.currentSprite, new Integer(Metrics.getX(store, LevelStore.currentSprite)));
            }
        } else if (((Integer) LevelStore.tilesetJ.get(LevelStore.currentSprite)).intValue() <= 86400L) {
            if (((Integer) LevelStore.tilesetJ.get(LevelStore.currentSprite)).intValue() <= 72000L) {
                // The third page starts at 604800 plus two pages, 4608000: number 60480 lands at x
                // 5212800.
                Timeline.moveTo(LevelStore.spriteRecord=store.getSprite(LevelStore.currentSprite), (int) (604800L + 244800L * (((Integer) LevelStore.tilesetJ.get(LevelStore.currentSprite)).intValue() - 60480L) / 2880L + 4608000L), 446400);
                LevelStore.tilesetK.put(LevelStore.currentSprite, new Integer(Metrics.getX(store, LevelStore.currentSprite)));
            } else {
                Timeline.moveTo(LevelStore.spriteRecord=store.getSprite(LevelStore.currentSprite), (int) (604800L + 244800L * (((Integer) LevelStore.tilesetJ.get(LevelStore.currentSprite)).intValue() - 74880L) / 2880L + 4608000L), 907200);
                LevelStore.tilesetK.put(LevelStore.currentSprite, new Integer(Metrics.getX(store, LevelStore.currentSprite)));
            }
        }
        
        LevelStore.currentSprite=callerCurrent; LevelStore.otherSprite=callerOther; LevelStore.walkedGroup=callerGroup;
    }

    public static final void applyLevelButtonView(int i) {
        int callerCurrent = LevelStore.currentSprite; int callerOther = LevelStore.otherSprite; IdList callerGroup = LevelStore.walkedGroup; LevelStore.currentSprite = i;
        // setLevelButtonSequence takes no arguments and runs while currentSprite is i.
        StageEventHandler.setLevelButtonSequence();

        LevelStore.currentSprite=callerCurrent; LevelStore.otherSprite=callerOther; LevelStore.walkedGroup=callerGroup;
    }

    public static final void checkLevelButtonAltView(int i) {
        int callerCurrent = LevelStore.currentSprite; int callerOther = LevelStore.otherSprite; IdList callerGroup = LevelStore.walkedGroup; LevelStore.currentSprite = i;
        // A button whose number equals one of the three values that unlockNextLevel writes into
        // levelScores[2], [3] or [4] gets the alternative sequence. Other buttons are left as they
        // are.
        if (((Integer) LevelStore.tilesetJ.get(LevelStore.currentSprite)).intValue() == LevelStore.levelScores[2] || ((Integer) LevelStore.tilesetJ.get(LevelStore.currentSprite)).intValue() == LevelStore.levelScores[3] || ((Integer) LevelStore.tilesetJ.get(LevelStore.currentSprite)).intValue() == LevelStore.levelScores[4]) {
            StageEventHandler.setLevelButtonAltSequence();
        }
        
        LevelStore.currentSprite=callerCurrent; LevelStore.otherSprite=callerOther; LevelStore.walkedGroup=callerGroup;
    }

    public static final void startHelpBlockSlideDown(int i) {
        SpriteWorld store = GameScreen.instance.world;
        int callerCurrent = LevelStore.currentSprite; int callerOther = LevelStore.otherSprite; IdList callerGroup = LevelStore.walkedGroup; LevelStore.currentSprite = i;
        // Exact match on y 691200, where showHelpOverlay places the lower variant-183 sprite. Any
        // other y does nothing, so a sprite that has already left that y is not started again.
        if (Metrics.getY(store, LevelStore.currentSprite) == 691200L) {
            Timeline.setVelocityY(LevelStore.spriteRecord=store.getSprite(LevelStore.currentSprite), 432000);
            // schedule reads spriteRecord.serial, which was assigned inside the setVelocityY call
            // above.
            Timeline.schedule(15, LevelStore.currentSprite, LevelStore.spriteRecord.serial, 800, true);
        }

        LevelStore.currentSprite=callerCurrent; LevelStore.otherSprite=callerOther; LevelStore.walkedGroup=callerGroup;
    }

    public static final void removeGroups4And9(int i) {
        SpriteWorld store = GameScreen.instance.world;
        int callerCurrent = LevelStore.currentSprite; int callerOther = LevelStore.otherSprite; IdList callerGroup = LevelStore.walkedGroup; LevelStore.currentSprite = i;
        // Removes every live member of group 9 and then of group 4, each inside its own counted
        // walk.
        IdList group=SpriteWorld.groups[9];  SpriteWorld.groupShared[9]++;
        for (int index = 0; index < group.count; index++) {
            if (group.ids[index] != -1) {
                LevelStore.otherSprite=group.ids[index];
                Timeline.removeObject(store, LevelStore.otherSprite);
            }
        }
        
        SpriteWorld.groupShared[9]--; if (SpriteWorld.groupShared[9] < 0) { SpriteWorld.groupShared[9]=0; }
        group=SpriteWorld.groups[4];  SpriteWorld.groupShared[4]++;
        for (int index = 0; index < group.count; index++) {
            if (group.ids[index] != -1) {
                LevelStore.otherSprite=group.ids[index];
                Timeline.removeObject(store, LevelStore.otherSprite);
            }
        }
        
        SpriteWorld.groupShared[4]--; if (SpriteWorld.groupShared[4] < 0) { SpriteWorld.groupShared[4]=0; }
        
        LevelStore.currentSprite=callerCurrent; LevelStore.otherSprite=callerOther; LevelStore.walkedGroup=callerGroup;
    }

    /**
     * Centres a wide bar on x 1152000 (half its width to the left) at y 915840, then builds the
     * pieces of the loading bar on it.
     */
    public static final void buildLoadingBar(int i) {
        SpriteWorld store = GameScreen.instance.world;
        int callerCurrent = LevelStore.currentSprite; int callerOther = LevelStore.otherSprite; IdList callerGroup = LevelStore.walkedGroup; LevelStore.currentSprite = i;
        // The bar sprite comes from tileData[2] with 405 and 18 passed to obtain. Its id is kept
        // because it is needed for positioning.
        final int spriteId=store.addSprite(Poolable.obtain(LevelStore.tileData[2], 192, 2, 405, 18, Metrics.getCameraX(), Metrics.getCameraY(), Integer.MAX_VALUE, null, false));
        final int savedCurrent=LevelStore.currentSprite;  final int savedParent=LevelStore.parentSprite;  final int savedOther=LevelStore.otherSprite;  LevelStore.parentSprite=LevelStore.currentSprite;  LevelStore.currentSprite=spriteId;  LevelStore.otherSprite=spriteId;
        // x = 1152000 - width / 2, because 2880 * width / 5760 halves the width. For example,
        // width 1166400 gives x 568800, which centres the bar on 1152000.
        Timeline.moveTo(LevelStore.spriteRecord=store.getSprite(LevelStore.currentSprite), (int) (1152000L - 2880L * Metrics.getWidth(store, LevelStore.currentSprite) / 5760L), 915840);
        // The new bar is passed while it is currentSprite and the caller is parentSprite.
        // buildLoadingBarPieces reads the bar's final position, so it must run after the moveTo
        // above.
        buildLoadingBarPieces(LevelStore.currentSprite);
        LevelStore.currentSprite=savedCurrent;  LevelStore.parentSprite=savedParent;  LevelStore.otherSprite=savedOther;
        
        LevelStore.currentSprite=callerCurrent; LevelStore.otherSprite=callerOther; LevelStore.walkedGroup=callerGroup;
    }
}
