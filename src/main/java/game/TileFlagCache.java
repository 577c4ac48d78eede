/*
 * Tracks, for each sprite of group 165, which boundary flags became set since the previous frame,
 * and halts and re-homes the group 127 panels when certain ones appear. computeFlags tests the
 * actor's screen position against fixed limits (bits 8 to 15) and its world position against the
 * world size (bits 0 to 7). It caches each slot's result in valueCache for the current frame. At
 * the end of update, the frame's cached values move into lastFlags, which later frames diff
 * against. markDirty suppresses a slot's result until flushDirty recomputes it with force.
 */
package game;

import app.core.HashEnumerator;
import app.core.IdList;
import app.core.Actor;
import app.core.LevelBuffer;
import app.core.LevelStore;
import app.core.Metrics;
import app.core.Poolable;
import app.core.TimerListener;
import app.core.Timeline;

public final class TileFlagCache implements TimerListener{
    /**
     * Each edge has two bits four apart: the higher one is set when any part of the sprite reaches
     * past the edge, the lower one when all of it does.
     */
    private final int FLAG_BIT_15 = 32768;
    private final int FLAG_BIT_14 = 16384;
    private final int FLAG_BIT_13 = 8192;
    private final int FLAG_BIT_12 = 4096;
    private final int FLAG_BIT_11 = 2048;
    private final int FLAG_BIT_10 = 1024;
    private final int FLAG_BIT_9 = 512;
    private final int FLAG_BIT_8 = 256;
    private final int FLAG_BIT_7 = 128;
    private final int FLAG_BIT_6 = 64;
    private final int FLAG_BIT_5 = 32;
    private final int FLAG_BIT_4 = 16;
    private final int FLAG_BIT_3 = 8;
    private final int FLAG_BIT_2 = 4;
    private final int FLAG_BIT_1 = 2;
    private final int FLAG_BIT_0 = 1;
    private static TileFlagCache instance = null;
    /**
     * Static and shared across instances; for each slot computed this frame, it holds the current
     * flags in the low 16 bits and the newly raised ones in the high 16 bits.
     */
    private static LevelBuffer valueCache = new LevelBuffer();
    private static Object lock = new Object();
    private SpriteWorld world;
    private GameScreen host;
    /**
     * Packed values copied from valueCache at the end of each update; only slots computed in that
     * frame are refreshed.
     */
    private LevelBuffer lastFlags;
    /**
     * Slots whose results are suppressed until flushDirty; the stored value is only a marker.
     */
    private LevelBuffer dirtySlots;

    public TileFlagCache(GameScreen host, SpriteWorld world) {
        this.world = world;
        this.host = host;
        this.lastFlags = new LevelBuffer();
        this.dirtySlots = new LevelBuffer();
        // Each construction replaces the instance returned by getInstance.
        instance = this;
    }

    /**
     * Returns only the bits newly raised since the last frame. A slot marked dirty returns 0
     * unless force is set; flushDirty uses force to record a baseline without reporting changes.
     */
    private int computeFlags(int slot, boolean force) {
        int raisedFlags = 0;
        if (!this.dirtySlots.contains(slot) || force) {
            // A second call in the same frame returns the raised bits already computed, even under
            // force. The >>> keeps a raised bit 15, which sits in the sign bit once packed, from
            // making the result negative.
            Integer cachedFlags = (Integer)valueCache.get(slot);
            if (cachedFlags != null) {
                return cachedFlags >>> 16;
            }

            Actor actor = this.world.getSprite(slot).actor;
            int x = actor.getX();
            int y = actor.getY();
            int sx = actor.getScreenX();
            int sy = actor.getScreenY();
            int w = actor.getWidth();
            int h = actor.getHeight();
            int worldW = GameScreen.instance.worldWidth;
            int worldH = GameScreen.instance.worldHeight;
            int currentFlags = 0;
            if (sx < 0) {
                // Plain assignment is enough, since no bit is set yet.
                currentFlags = FLAG_BIT_14;
                if (sx + w < 0) {
                    currentFlags |= FLAG_BIT_10;
                }
            }

            if (sy < 0) {
                currentFlags |= FLAG_BIT_12;
                if (sy + h < 0) {
                    currentFlags |= FLAG_BIT_8;
                }
            }

            // The right and bottom screen tests use fixed limits rather than the world size used
            // below.
            if (sx + w >= 2304000) {
                currentFlags |= FLAG_BIT_13;
                if (sx >= 2304000) {
                    currentFlags |= FLAG_BIT_9;
                }
            }

            if (sy + h >= 1382400) {
                currentFlags |= FLAG_BIT_15;
                if (sy >= 1382400) {
                    currentFlags |= FLAG_BIT_11;
                }
            }

            if (x < 0) {
                currentFlags |= FLAG_BIT_6;
                if (x + w < 0) {
                    currentFlags |= FLAG_BIT_2;
                }
            }

            if (y < 0) {
                currentFlags |= FLAG_BIT_4;
                if (y + h < 0) {
                    currentFlags |= FLAG_BIT_0;
                }
            }

            // Right and bottom edges are inclusive: a sprite with x + w equal to worldW already
            // counts as reaching the edge.
            if (x + w >= worldW) {
                currentFlags |= FLAG_BIT_5;
                if (x >= worldW) {
                    currentFlags |= FLAG_BIT_1;
                }
            }

            if (y + h >= worldH) {
                currentFlags |= FLAG_BIT_7;
                if (y >= worldH) {
                    currentFlags |= FLAG_BIT_3;
                }
            }

            // previousFlags is a packed value, but masking with currentFlags, which uses only the
            // low 16 bits, ignores its high half. For example, previous flags 16384 and current
            // flags 16384 | 1024 give raised 1024.
            Integer previousFlags = (Integer)this.lastFlags.get(slot);
            if (previousFlags != null) {
                raisedFlags = currentFlags & ~previousFlags;
            } else if (force) {
                raisedFlags = 0;
            } else {
                // Without history, every current bit counts as newly raised.
                raisedFlags = currentFlags;
            }

            // Low 16 bits hold the current flags, high 16 bits the newly raised ones.
            valueCache.put(slot, new Integer(currentFlags | raisedFlags << 16));
        }

        // A dirty slot read without force returns 0 and leaves no cache entry.
        return raisedFlags;
    }

    public static TileFlagCache getInstance() {
        return instance;
    }

    /**
     * Sprites without an actor are not marked.
     */
    public final void markDirty(int slot) {
        Poolable sprite = this.world.getSprite(slot);
        if (sprite != null && sprite.actor != null) {
            this.dirtySlots.put(slot, this);
        }
    }

    @Override
    public final void update(long elapsed) {
        // Walks group 165 through the shared LevelStore.walkedGroup. A raised bit 13 acts on view
        // ids 2 and 4; a raised bit 14 acts on view ids 3 and 4. Each action zeroes velocity X and
        // acceleration on every group 127 panel, snaps each panel home, and then clears
        // levelFlags[26].
        LevelStore.walkedGroup = this.world.groups[165];
        if (LevelStore.walkedGroup.count != 0) {
            int index;
            for(index = 0; index < LevelStore.walkedGroup.count; index++) {
                if (LevelStore.walkedGroup.ids[index] != -1) {
                    LevelStore.currentSprite = LevelStore.walkedGroup.ids[index];
                    Poolable wallSprite = this.world.getSprite(LevelStore.currentSprite);
                    if (wallSprite != null) {
                        int outOfBoundsFlag = 0;
                        String errorInfo = "";

                        // Any exception from computeFlags is rethrown with the sprite id and its
                        // group ids, for example "Position issue - 12 groups - , 165, 3".
                        try {
                            outOfBoundsFlag = this.computeFlags(LevelStore.currentSprite, false);
                        } catch (Exception ex) {
                            for(int j = 0; j < this.world.getSprite(LevelStore.currentSprite).groupIds.length; j++) {
                                errorInfo = errorInfo + ", " + this.world.getSprite(LevelStore.currentSprite).groupIds[j];
                            }

                            throw new RuntimeException("Position issue - " + LevelStore.currentSprite + " groups - " + errorInfo);
                        }

                        // Only newly raised bits are tested, so a sprite that stays past the right
                        // screen limit triggers once, on the frame it first reaches it.
                        if ((outOfBoundsFlag & FLAG_BIT_13) != 0) {

                            if (Metrics.getViewId(this.world, LevelStore.currentSprite) == 2) {
                                IdList panelsToStop = this.world.groups[127];
                                // groupShared[127] is raised during the walk and lowered after it,
                                // never below 0.
                                ++this.world.groupShared[127];

                                for(int j = 0; j < panelsToStop.count; ++j) {
                                    if (panelsToStop.ids[j] != -1) {
                                        LevelStore.otherSprite = panelsToStop.ids[j];
                                        LevelStore.spriteRecord = this.world.getSprite(LevelStore.otherSprite);
                                        Timeline.setVelocityX(LevelStore.spriteRecord, 0);
                                        Timeline.setAcceleration(LevelStore.spriteRecord, 0);
                                    }
                                }

                                --this.world.groupShared[127];
                                if (this.world.groupShared[127] < 0) {
                                    this.world.groupShared[127] = 0;
                                }

                                IdList panelsToSnap = this.world.groups[127];
                                ++this.world.groupShared[127];
                                for(int j = 0; j < panelsToSnap.count; ++j) {
                                    if (panelsToSnap.ids[j] != -1) {
                                        LevelStore.otherSprite = panelsToSnap.ids[j];
                                        ScheduleController.snapPanelToHome(LevelStore.otherSprite);
                                    }
                                }

                                --this.world.groupShared[127];
                                if (this.world.groupShared[127] < 0) {
                                    this.world.groupShared[127] = 0;
                                }

                                LevelStore.levelFlags[26] = 0;
                            }

                            if (Metrics.getViewId(this.world, LevelStore.currentSprite) == 4) {
                                IdList panelsToStop = this.world.groups[127];
                                ++this.world.groupShared[127];

                                for(int j = 0; j < panelsToStop.count; ++j) {
                                    if (panelsToStop.ids[j] != -1) {
                                        LevelStore.otherSprite = panelsToStop.ids[j];
                                        LevelStore.spriteRecord = this.world.getSprite(LevelStore.otherSprite);
                                        Timeline.setVelocityX(LevelStore.spriteRecord, 0);
                                        Timeline.setAcceleration(LevelStore.spriteRecord, 0);
                                    }
                                }

                                --this.world.groupShared[127];
                                if (this.world.groupShared[127] < 0) {
                                    this.world.groupShared[127] = 0;
                                }

                                IdList panelsToSnap = this.world.groups[127];
                                ++this.world.groupShared[127];
                                for(int j = 0; j < panelsToSnap.count; ++j) {
                                    if (panelsToSnap.ids[j] != -1) {
                                        LevelStore.otherSprite = panelsToSnap.ids[j];
                                        ScheduleController.snapPanelToHome(LevelStore.otherSprite);
                                    }
                                }

                                --this.world.groupShared[127];
                                if (this.world.groupShared[127] < 0) {
                                    this.world.groupShared[127] = 0;
                                }

                                LevelStore.levelFlags[26] = 0;
                            }

                            // Restores currentSprite to this sprite's id before the bit 14 test.
                            LevelStore.currentSprite = LevelStore.walkedGroup.ids[index];
                        }

                        if ((outOfBoundsFlag & FLAG_BIT_14) != 0) {
                            if (Metrics.getViewId(this.world, LevelStore.currentSprite) == 3) {
                                IdList panelsToStop = this.world.groups[127];
                                ++this.world.groupShared[127];

                                for(int j = 0; j < panelsToStop.count; ++j) {
                                    if (panelsToStop.ids[j] != -1) {
                                        LevelStore.otherSprite = panelsToStop.ids[j];
                                        LevelStore.spriteRecord = this.world.getSprite(LevelStore.otherSprite);
                                        Timeline.setVelocityX(LevelStore.spriteRecord, 0);
                                        Timeline.setAcceleration(LevelStore.spriteRecord, 0);
                                    }
                                }

                                --this.world.groupShared[127];
                                if (this.world.groupShared[127] < 0) {
                                    this.world.groupShared[127] = 0;
                                }

                                IdList panelsToSnap = this.world.groups[127];
                                ++this.world.groupShared[127];
                                for(int j = 0; j < panelsToSnap.count; ++j) {
                                    if (panelsToSnap.ids[j] != -1) {
                                        LevelStore.otherSprite = panelsToSnap.ids[j];
                                        ScheduleController.snapPanelToHome(LevelStore.otherSprite);
                                    }
                                }

                                --this.world.groupShared[127];
                                if (this.world.groupShared[127] < 0) {
                                    this.world.groupShared[127] = 0;
                                }

                                LevelStore.levelFlags[26] = 0;
                            }

                            if (Metrics.getViewId(this.world, LevelStore.currentSprite) == 4) {
                                IdList panelsToStop = this.world.groups[127];
                                ++this.world.groupShared[127];

                                for(int j = 0; j < panelsToStop.count; ++j) {
                                    if (panelsToStop.ids[j] != -1) {
                                        LevelStore.otherSprite = panelsToStop.ids[j];
                                        LevelStore.spriteRecord = this.world.getSprite(LevelStore.otherSprite);
                                        Timeline.setVelocityX(LevelStore.spriteRecord, 0);
                                        Timeline.setAcceleration(LevelStore.spriteRecord, 0);
                                    }
                                }

                                --this.world.groupShared[127];
                                if (this.world.groupShared[127] < 0) {
                                    this.world.groupShared[127] = 0;
                                }

                                IdList panelsToSnap = this.world.groups[127];
                                ++this.world.groupShared[127];
                                for(int j = 0; j < panelsToSnap.count; ++j) {
                                    if (panelsToSnap.ids[j] != -1) {
                                        LevelStore.otherSprite = panelsToSnap.ids[j];
                                        ScheduleController.snapPanelToHome(LevelStore.otherSprite);
                                    }
                                }

                                --this.world.groupShared[127];
                                if (this.world.groupShared[127] < 0) {
                                    this.world.groupShared[127] = 0;
                                }

                                LevelStore.levelFlags[26] = 0;
                            }

                            LevelStore.currentSprite = LevelStore.walkedGroup.ids[index];
                        }
                    }
                }
            }
        }

        // Copies the packed values into lastFlags so the next frame diffs against them, then
        // empties the per-frame cache. Slots not computed this frame keep their older history.
        HashEnumerator slots = this.valueCache.keys();

        while(slots.hasMoreElements()) {
            int slot = slots.nextInt();
            this.lastFlags.put(slot, this.valueCache.get(slot));
        }

        this.valueCache.clear();
    }

    /**
     * Replaces the three buffers; valueCache is static, so the replacement is shared by every
     * instance.
     */
    public final void reset() {
        this.lastFlags = new LevelBuffer();
        valueCache = new LevelBuffer();
        this.dirtySlots = new LevelBuffer();
    }

    /**
     * With no history, the next unforced computeFlags reports every current bit as raised, and a
     * forced one reports 0.
     */
    public final void invalidate(int slot) {
        lastFlags.remove(slot);
    }

    /**
     * Each dirty slot is computed with force and so enters valueCache, from which update moves it
     * into lastFlags. Clearing dirtySlots afterwards lets later frames report the slot normally.
     */
    public final void flushDirty() {
        HashEnumerator slots = this.dirtySlots.keys();

        while(slots.hasMoreElements()) {
            int slot = slots.nextInt();
            this.computeFlags(slot, true);
        }

        this.dirtySlots.clear();
    }
}
