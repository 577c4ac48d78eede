/*
 * Tracks which sprites of group 165 are within a fixed distance of sprites of group 172, and
 * reacts when a pair first comes close. Each update does four things in order: it removes keys
 * queued by queueExpiredFor, applies queued slot additions and removals to the static table, scans
 * the pairs when both groups are non-empty, and advances the time of slots re-touched this frame.
 * Pairs are keyed by packPair, so (a, b) and (b, a) share one entry. Every table change made
 * during a scan waits for the next update. All state is static, shared by the single instance the
 * constructor permits.
 */
package game;

import app.core.IdList;
import app.core.LevelBuffer;
import app.core.LevelStore;
import app.core.Metrics;
import app.core.Timeline;
import app.core.TimerListener;

import java.util.Enumeration;
import java.util.Vector;

public final class ProximityTracker implements TimerListener{
    /**
     * Maps a packed pair key to a CacheSlot array; after removals an array can hold only null
     * entries, which findSlot treats as no slot.
     */
    private static LevelBuffer table;
    /**
     * PendingChange entries queued during a scan and applied in queue order by flushPending.
     */
    private static Vector pendingChanges;
    private static Vector expiredKeys;
    /**
     * Slots found close again at least 100 after their time during this frame; each slot appears
     * at most once.
     */
    private static Vector touchedSlots;
    private static ProximityTracker instance = null;
    /**
     * Running total of update's elapsedMs; new slots are stamped with it.
     */
    private static int elapsed = 0;
    private SpriteWorld world;
    private GameScreen host;

    public ProximityTracker(GameScreen host, SpriteWorld world) {
        this.world = world;
        this.host = host;
        table = new LevelBuffer();
        pendingChanges = new Vector();
        expiredKeys = new Vector();
        touchedSlots = new Vector();
        // Only one tracker may exist; getInstance returns it.
        if (instance != null) {
            throw new RuntimeException("Only one instance is allowed");
        }

        instance = this;
    }

    // Larger id goes into the low 16 bits, smaller id into the high 16 bits.
    private static int packPair(int a, int b) {
        // Order-independent: packPair(7, 3) and packPair(3, 7) both give 7 + (3 << 16) = 196615.
        // highHalf and lowHalf recover the ids only when both fit in 16 bits.
        return (Math.max(a, b) << 0) + (Math.min(a, b) << 16);
    }

    /**
     * Returns 1 when a pair with no slot comes close (an add is queued). Returns 2 when a close
     * pair's slot is at least 100 older than elapsed (the slot is queued to advance), and 3 when a
     * pair with a slot is no longer close (a removal is queued). Otherwise it returns 0. For
     * example, slot.time 0 with elapsed 150 gives 2, while with elapsed 80 it gives 0.
     */
    private static int updatePair(SpriteWorld world, int a, int b, int savedOther, int savedRegionId) {
        int packed = packPair(a, b);
        boolean touching = isNearby(world, a, b, savedOther, savedRegionId);
        int result = 0;
        // Changes are only queued, so a pair seen again before the next update still finds no
        // slot.
        CacheSlot slot = findSlot(packed);
        if (slot == null) {
            if(touching) {
                queueAdd(packed);
                result = 1;
            }
        } else if(touching) {
            if(elapsed - slot.time >= 100) {
                boolean alreadyQueued = false;
                // Comparing by identity keeps a slot from being advanced twice in one update.
                for(int s = 0; s < touchedSlots.size(); s++) {
                    if(touchedSlots.elementAt(s) == slot) {
                        alreadyQueued = true;
                    }
                }
                if(!alreadyQueued) {
                    touchedSlots.addElement(slot);
                }
                result = 2;
            }
        } else {
            queueRemove(packed);
            result = 3;
        }
        return result;
    }

    public static ProximityTracker getInstance() {
        return instance;
    }

    /**
     * Queues every key whose either half equals id; those keys leave the table at the start of the
     * next update, not now.
     */
    public static void queueExpiredFor(int id) {
        Enumeration keys = table.keys();

        while (keys.hasMoreElements()) {
            int key = ((Integer)keys.nextElement());
            if(highHalf(key) == id || lowHalf(key) == id) {
                expiredKeys.addElement(new Integer(key));
            }
        }
    }

    /**
     * Visits every pair of live ids from groups 165 and 172 that were not spawned this frame. The
     * first frame a pair comes close while the group 165 sprite has view id 2, every group 127
     * panel is halted, levelFlags[26] is cleared and each panel is snapped home. groupShared
     * entries are raised around each walk and lowered after it, never below 0.
     */
    public static final void scanPairs(SpriteWorld world) {
        IdList group165 = world.groups[165];
        ++world.groupShared[165];

        for(int i1 = 0; i1 < group165.count; ++i1) {
            if(group165.ids[i1] != -1 && !SpriteWorld.spawnedThisFrame.contains(group165.ids[i1])) {
                LevelStore.currentSprite = group165.ids[i1];
                IdList group172 = world.groups[172];
                ++world.groupShared[172];

                for(int i2 = 0; i2 < group172.count; ++i2) {
                    if(group172.ids[i2] != -1 && !SpriteWorld.spawnedThisFrame.contains(group172.ids[i2])) {
                        LevelStore.pairedSprite = group172.ids[i2];
                        // The current LevelStore.otherSprite and pairRegionId are passed in, so
                        // isNearby, which rewrites these shared fields, writes back the same
                        // values.
                        if (ProximityTracker.updatePair(world, LevelStore.currentSprite, LevelStore.pairedSprite, LevelStore.otherSprite, LevelStore.pairRegionId) == 1 && Metrics.getViewId(world, LevelStore.currentSprite) == 2) {
                            IdList panelsToStop = world.groups[127];
                            ++world.groupShared[127];
                            for (int j = 0; j < panelsToStop.count; ++j) {
                                if (panelsToStop.ids[j] != -1) {
                                    LevelStore.otherSprite = panelsToStop.ids[j];
                                    LevelStore.spriteRecord = world.getSprite(LevelStore.otherSprite);
                                    Timeline.setVelocityX(LevelStore.spriteRecord, 0);
                                    Timeline.setAcceleration(LevelStore.spriteRecord, 0);
                                }
                            }

                            --world.groupShared[127];
                            if (world.groupShared[127] < 0) {
                                world.groupShared[127] = 0;
                            }
                            LevelStore.levelFlags[26] = 0;
                            IdList panelsToSnap = world.groups[127];
                            ++world.groupShared[127];

                            for(int j = 0; j < panelsToSnap.count; ++j) {
                                if(panelsToSnap.ids[j] != -1) {
                                    LevelStore.otherSprite = panelsToSnap.ids[j];
                                    ScheduleController.snapPanelToHome(LevelStore.otherSprite);
                                }
                            }

                            --world.groupShared[127];
                            if(world.groupShared[127] < 0) {
                                world.groupShared[127] = 0;
                            }
                        }
                    }
                }

                --world.groupShared[172];
                if(world.groupShared[172] < 0) {
                    world.groupShared[172] = 0;
                }
            }
        }

        --world.groupShared[165];
        if(world.groupShared[165] < 0) {
            world.groupShared[165] = 0;
        }

    }

    /**
     * Reuses the first null entry. When none is free, the array doubles (a length of 0 becomes 2)
     * and the slot goes right after the old entries; a full array of 4 grows to 8 with the new
     * slot at index 4. The caller must store the returned array, since it may be a new one.
     */
    private static CacheSlot[] insertSlot(CacheSlot[] slotArray, int val) {
        for (int i = 0; i < slotArray.length; i++) {
            if (slotArray[i] == null) {
                slotArray[i] = new CacheSlot(val, elapsed);
                return slotArray;
            }
        }

        CacheSlot[] temp = new CacheSlot[2 * Math.max(1, slotArray.length)];
        System.arraycopy(slotArray, 0, temp, 0, slotArray.length);
        temp[slotArray.length] = new CacheSlot(val, elapsed);
        return temp;
    }

    private static int highHalf(int key) {
        // Arithmetic shift; for a packPair key this gives the smaller id.
        return key >> 16;
    }

    /**
     * Clears the table and both change queues; touchedSlots and elapsed keep their values. The
     * null checks cover a call made before any tracker is constructed.
     */
    public static void reset() {
        if (table != null) {
            table.clear();
        }

        if (expiredKeys != null) {
            expiredKeys.removeAllElements();
        }

        if (pendingChanges != null) {
            pendingChanges.removeAllElements();
        }

    }

    /**
     * Equal ids and released sprites are never nearby. As a side effect, the four LevelStore pair
     * fields are set before Metrics.distanceBetween reads them, and the distance is compared
     * inclusively against a fixed limit.
     */
    private static boolean isNearby(SpriteWorld world, int a, int b, int savedOther, int savedRegionId) {
        boolean result = false;
        if (a != b && !world.getSprite(a).released && !world.getSprite(b).released) {
            LevelStore.currentSprite = a;
            LevelStore.pairedSprite = b;
            LevelStore.otherSprite = savedOther;
            LevelStore.pairRegionId = savedRegionId;
            if (Metrics.distanceBetween(world, LevelStore.currentSprite, LevelStore.pairedSprite) <= 2361600L) {
                result = true;
            }
        }
        return result;
    }

    /**
     * Nulls every entry with the matching key but keeps the array length, and the array stays in
     * the table.
     */
    private static CacheSlot[] removeSlot(CacheSlot[] slotArray, int key) {
        for (int i = 0; i < slotArray.length; i++) {
            if (slotArray[i] != null && slotArray[i].key == key) {
                slotArray[i] = null;
            }
        }

        return slotArray;
    }

    private static int lowHalf(int key) {
        // Masks to the low 16 bits; for a packPair key this gives the larger id.
        return key & '\uffff';
    }

    /**
     * Runs before flushPending, so a key that is both expired and re-added ends up with a fresh
     * 4-entry array.
     */
    private static void flushExpired() {
        if (expiredKeys.size() != 0) {
            Enumeration expirationEnumerator = expiredKeys.elements();

            while (expirationEnumerator.hasMoreElements()) {
                int key = ((Integer)expirationEnumerator.nextElement());
                table.remove(key);
            }

            expiredKeys.removeAllElements();
        }
    }

    private static void flushPending() {
        Enumeration pendingEnum = pendingChanges.elements();

        while(pendingEnum.hasMoreElements()) {
            PendingChange pendingChange = (PendingChange)pendingEnum.nextElement();
            CacheSlot[] slots = null;
            // A removal for an absent key is dropped; an addition for an absent key starts a
            // 4-entry array.
            if (!table.contains(pendingChange.key)) {
                if (pendingChange.remove) {
                    continue;
                }

                slots = new CacheSlot[4];
            } else {
                slots = (CacheSlot[])table.get(pendingChange.key);
            }

            CacheSlot[] updatedSlots = !pendingChange.remove ? insertSlot(slots, pendingChange.slot) : removeSlot(slots, pendingChange.slot);
            table.put(pendingChange.key, updatedSlots);
        }

        pendingChanges.removeAllElements();
    }

    private static void queueAdd(int key) {
        pendingChanges.addElement(new PendingChange(key, false));
    }

    private static void queueRemove(int key) {
        pendingChanges.addElement(new PendingChange(key, true));
    }

    /**
     * Returns the first non-null entry whose key field is 0, or null when the pair is absent or
     * has no such entry.
     */
    private static CacheSlot findSlot(int x) {
        if (table.contains(x)) {
            CacheSlot[] slotArray = (CacheSlot[])table.get(x);

            for (int i = 0; i < slotArray.length; i++) {
                if (slotArray[i] != null && slotArray[i].key == 0) {
                    return slotArray[i];
                }
            }
        }

        return null;
    }

    @Override
    public final void update(long elapsedMs) {
        // The sum is cast to int, so the total wraps once it passes Integer.MAX_VALUE.
        elapsed = (int)(elapsed + elapsedMs);
        flushExpired();
        flushPending();
        // Skipping the scan when either group is empty avoids pair loops that could find nothing.
        if(world.groups[172].count > 0 && world.groups[165].count > 0) {
            scanPairs(world);
        }

        // Runs after scanPairs, so a slot's time moves forward only when it was re-touched this
        // frame.
        for(int i = 0; i < touchedSlots.size(); i++) {
            CacheSlot slot = (CacheSlot)touchedSlots.elementAt(i);
            slot.time += 100;
        }

        touchedSlots.removeAllElements();
    }
}
