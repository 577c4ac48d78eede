/*
 * Turns raw pointer samples for one pointer into press, drag and release events for scene objects,
 * and runs level logic on them. onSample queues samples into a five-slot ring of reused Point
 * objects, merging moves into the newest point. update runs once per frame with a time delta. It
 * polls at most one point, clamps it into view coordinates, and derives an event (1 press, 2 drag,
 * 4 release) from the point's phase and the active flag. It then calls dispatchToSprites, which
 * runs matching objects' event codes through applyEvent, and runs runHandlers for group-wide
 * effects, in that order. Most effects go through static fields of LevelStore and SpriteWorld.
 * onSample, reset and pollPoint synchronize on the tracker, but update does not.
 */
package game;

import app.core.Actor;
import app.core.IdList;
import app.core.LevelStore;
import app.core.MathUtil;
import app.core.Metrics;
import app.core.Poolable;
import app.core.Projection;
import app.core.SlotList;
import app.core.Timeline;

import java.util.Vector;

final class ObjectTracker {
    /**
     * Serial of the object held in dragTarget, copied when the target is set. A later mismatch
     * with the object's own serial means the pooled object now stands for something else, so it is
     * dropped.
     */
    int dragTargetSerial;
    /**
     * Actor that canDispatch tests against the view. setRegion sets it before each candidate
     * object, and it is cleared to null after the dispatch loop and on reset.
     */
    private Actor region;
    /**
     * Position of the last polled point in view units, clamped by updateView to 0..2304000 for x
     * and 0..1382400 for y.
     */
    private int viewX;
    private int viewY;
    /**
     * World position of the pointer: the view position plus the camera offset. updateView
     * recomputes it every frame, even when no point was polled.
     */
    private int centerX;
    private int centerY;
    /**
     * Written by pushPoint with raw sample coordinates, and by update with view coordinates after
     * each dispatched event.
     */
    private int lastX;
    private int lastY;
    /**
     * Set by update while a modal popup is open, and cleared only once no popup is modal and the
     * queue is empty. onSample drops every sample while it is set.
     */
    private boolean paused;
    /**
     * Last point returned by pollPoint. It stays set on frames where nothing is polled, so update
     * re-reads its phase each frame; a held drag point keeps producing drag events.
     */
    private Point currentPoint;
    /**
     * Ring slot written most recently. recordSample edits it in place, and it is null before the
     * first push and after reset.
     */
    private Point latestPoint;
    private ViewContext host;
    /**
     * Bit set of tests already run for the current region: bit 1 for the bounds test, bit 4 for
     * the overlap test. hitPassed below holds the same bits for tests that passed.
     */
    private int hitTested;
    private int hitPassed;
    /**
     * True from the frame a press is polled until a release is polled. It makes a held press fire
     * only once and gates drag and release events.
     */
    private boolean active;
    private boolean finished;
    /**
     * Both start at -1, so the first pushPoint and pollPoint land on slot 0. Both advance modulo
     * the ring length of 5.
     */
    private int writeIndex;
    private int readIndex;
    /**
     * Number of queued points not yet polled.
     */
    private int count;
    /**
     * Raised by pushPoint for each queued press and lowered by pollPoint for each polled release.
     * onSample drops samples while this is above 1 and the newest point is a release.
     */
    private int queuedGestures;
    /**
     * Wall-clock time of the last sample passed to onSample.
     */
    private long lastTimeMillis;
    /**
     * Five preallocated points, reused as a circular queue; slots are overwritten and never
     * reallocated.
     */
    private Point[] ring;
    /**
     * Position of the most recent press, updated both when a press is pushed and when a queued
     * press is edited in place.
     */
    private Point lastPressPoint;
    /**
     * One running sum of frame deltas during drags. update reduces it modulo 20 each time it
     * reaches 20 and then takes a new snapshot.
     */
    private long[] accumulators;
    /**
     * View x and y saved at the last drag tick. Drag handlers compare the current view position
     * with it and act only when the pointer has moved since.
     */
    private int[] snapshot;
    /**
     * Object that receives phase 8 on each drag frame and phase 16 on release. It is chosen on
     * press from objects offering event kind 8.
     */
    private Poolable dragTarget;
    /**
     * Index of the pointer this tracker serves; it scales the trigger value passed to every hook.
     */
    private final int pointerIndex;

    /**
     * Allocates all five ring slots up front, so pushPoint only ever refills existing Point
     * objects. paused, the positions and the drag target keep Java defaults.
     */
    public ObjectTracker(ViewContext viewContext, int pointerIndex) {
        this.ring = new Point[5];
        this.lastPressPoint = new Point();
        this.accumulators = new long[1];
        this.snapshot = new int[2];
        this.host = viewContext;
        this.hitTested = 0;
        this.hitPassed = 0;
        this.active = false;
        this.finished = false;
        this.writeIndex = -1;
        this.readIndex = -1;
        this.count = 0;
        this.queuedGestures = 0;
        this.lastTimeMillis = 0L;
        this.pointerIndex = pointerIndex;
        for (int i = 0; i < this.ring.length; i++) {
            this.ring[i] = new Point();
        }
    }

    /**
     * The absolute x and y differences are converted with Projection.toViewLength before squaring,
     * so the result is in view units squared. onSample compares it with 57600, a distance of 240;
     * converted differences of 30 and 40 give 2500, well inside that limit.
     */
    private static int distanceSquared(int x, int y, Point point) {
        int dx = Projection.toViewLength(Math.abs(point.x - x));
        int dy = Projection.toViewLength(Math.abs(point.y - y));
        return (dx * dx) + (dy * dy);
    }

    /**
     * Indexes the shared dispatch table by the object's first event code minus 6, so code 6 reads
     * entry 0. Codes outside the table give 0, which offers no event kind. dispatchToSprites reads
     * the low 16 bits as offered kinds and the high bits as the test mask for canDispatch.
     */
    private static int dispatchWordOf(Poolable poolable) {
        int index = poolable.eventCodes[0] - 6;
        return (index >= ViewContext.dispatchTable.length || index < 0) ? 0 : ViewContext.dispatchTable[index];
    }

    /**
     * Applies group-wide effects after dispatchToSprites for the same event. A press stops group
     * 128 objects vertically. A drag moves them by the clamped vertical step. A release gives them
     * a velocity from the last step, then runs the release pass over group 130. Every group walk
     * raises groupShared for that group during the loop and lowers it afterwards, clamping at 0.
     */
    private void runHandlers(int phase) {
        int startX = this.viewX;
        int startY = this.viewY;
        int centerY = this.centerY;
        // This equals 2880 only for pointer 0, so every branch that tests it for 2880 runs for
        // the first pointer only.
        int trigger = (this.pointerIndex + 1) * 2880;
        // Press: for each live group 13 object not spawned this frame, every group 128 object gets
        // zero vertical velocity and acceleration. The inner walk repeats once per matching group
        // 13 object.
        if (phase == 1) {
            // the group counter is raised while its list is being walked
            IdList group13 = SpriteWorld.groups[13];
            SpriteWorld.groupShared[13]++;
            for (int n = 0; n < group13.count; n++) {
                if (group13.ids[n] != -1 && !SpriteWorld.spawnedThisFrame.contains(group13.ids[n])) {
                    LevelStore.currentSprite = group13.ids[n];
                    if (trigger == 2880) {
                        IdList group128 = SpriteWorld.groups[128];
                        SpriteWorld.groupShared[128]++;
                        for (int m = 0; m < group128.count; m++) {
                            if (group128.ids[m] != -1) {
                                LevelStore.otherSprite = group128.ids[m];
                                LevelStore.spriteRecord = this.host.scene.getSprite(LevelStore.otherSprite);
                                Timeline.setVelocityY(LevelStore.spriteRecord, 0);
                                Timeline.setAcceleration(LevelStore.spriteRecord, 0);
                            }
                        }
                        SpriteWorld.groupShared[128]--;
                        if (SpriteWorld.groupShared[128] < 0) {
                            SpriteWorld.groupShared[128] = 0;
                        }
                        // Slot 3 keeps the last vertical world position as the baseline. The drag
                        // and release branches shift it into slot 1 before storing the new value,
                        // so slot 3 minus slot 1 is the step.
                        LevelStore.levelFlags[3] = centerY;
                    }
                }
            }
            SpriteWorld.groupShared[13]--;
            if (SpriteWorld.groupShared[13] < 0) {
                SpriteWorld.groupShared[13] = 0;
            }
        }
        // The drag branch acts only when the view position differs from the snapshot. update
        // refreshes the snapshot each time the accumulated delta reaches 20.
        if (phase == 2 && (this.snapshot[0] != startX || this.snapshot[1] != startY)) {
            IdList group13 = SpriteWorld.groups[13];
            SpriteWorld.groupShared[13]++;
            for (int n = 0; n < group13.count; n++) {
                if (group13.ids[n] != -1 && !SpriteWorld.spawnedThisFrame.contains(group13.ids[n])) {
                    LevelStore.currentSprite = group13.ids[n];
                    if (trigger == 2880) {
                        // Slot 5 is set to 2880 before the group 176 walk and tested after it, so
                        // the move below runs only if stopScoreListAtEnds leaves it at 2880.
                        LevelStore.levelFlags[1] = LevelStore.levelFlags[3];
                        LevelStore.levelFlags[3] = centerY;
                        LevelStore.levelFlags[5] = 2880;
                        // Limits the step to 86400 either way. With slot 3 at 200000 and slot 1 at
                        // 50000, the step of 150000 exceeds the limit, so slot 1 becomes 113600
                        // and the step is 86400. The subtraction is done in long so large values
                        // cannot wrap.
                        if ((long) LevelStore.levelFlags[3] - LevelStore.levelFlags[1] > 86400L) {
                            LevelStore.levelFlags[1] = LevelStore.levelFlags[3] - 86400;
                        } else if ((long) LevelStore.levelFlags[3] - LevelStore.levelFlags[1] < -86400L) {
                            LevelStore.levelFlags[1] = LevelStore.levelFlags[3] + 86400;
                        }
                        IdList group176 = SpriteWorld.groups[176];
                        SpriteWorld.groupShared[176]++;
                        for (int m = 0; m < group176.count; m++) {
                            if (group176.ids[m] != -1) {
                                LevelStore.otherSprite = group176.ids[m];
                                ScheduleController.stopScoreListAtEnds(LevelStore.otherSprite);
                            }
                        }
                        SpriteWorld.groupShared[176]--;
                        if (SpriteWorld.groupShared[176] < 0) {
                            SpriteWorld.groupShared[176] = 0;
                        }
                        if (LevelStore.levelFlags[5] == 2880) {
                            IdList group128 = SpriteWorld.groups[128];
                            SpriteWorld.groupShared[128]++;
                            for (int m = 0; m < group128.count; m++) {
                                if (group128.ids[m] != -1) {
                                    LevelStore.otherSprite = group128.ids[m];
                                    LevelStore.spriteRecord = this.host.scene.getSprite(LevelStore.otherSprite);
                                    // Each group 128 object moves vertically by the clamped step
                                    // and not at all horizontally.
                                    Timeline.moveBy(LevelStore.spriteRecord, 0, LevelStore.levelFlags[3] - LevelStore.levelFlags[1]);
                                }
                            }
                            SpriteWorld.groupShared[128]--;
                            if (SpriteWorld.groupShared[128] < 0) {
                                SpriteWorld.groupShared[128] = 0;
                            }
                        }
                    }
                }
            }
            SpriteWorld.groupShared[13]--;
            if (SpriteWorld.groupShared[13] < 0) {
                SpriteWorld.groupShared[13] = 0;
            }
        }
        // Release runs without the snapshot check, and here the ±86400 clamp comes after the group
        // 176 walk, whereas the drag branch clamps before it.
        if (phase == 4) {
            IdList group13 = SpriteWorld.groups[13];
            SpriteWorld.groupShared[13]++;
            for (int n = 0; n < group13.count; n++) {
                if (group13.ids[n] != -1 && !SpriteWorld.spawnedThisFrame.contains(group13.ids[n])) {
                    LevelStore.currentSprite = group13.ids[n];
                    if (trigger == 2880) {
                        LevelStore.levelFlags[1] = LevelStore.levelFlags[3];
                        LevelStore.levelFlags[3] = centerY;
                        LevelStore.levelFlags[5] = 2880;
                        IdList group176 = SpriteWorld.groups[176];
                        SpriteWorld.groupShared[176]++;
                        for (int m = 0; m < group176.count; m++) {
                            if (group176.ids[m] != -1) {
                                LevelStore.otherSprite = group176.ids[m];
                                ScheduleController.stopScoreListAtEnds(LevelStore.otherSprite);
                            }
                        }
                        SpriteWorld.groupShared[176]--;
                        if (SpriteWorld.groupShared[176] < 0) {
                            SpriteWorld.groupShared[176] = 0;
                        }
                        if ((long) LevelStore.levelFlags[3] - LevelStore.levelFlags[1] > 86400L) {
                            LevelStore.levelFlags[1] = LevelStore.levelFlags[3] - 86400;
                        } else if ((long) LevelStore.levelFlags[3] - LevelStore.levelFlags[1] < -86400L) {
                            LevelStore.levelFlags[1] = LevelStore.levelFlags[3] + 86400;
                        }
                        // As in the drag branch, the velocity is set only if the group 176 walk
                        // leaves slot 5 at 2880.
                        if (LevelStore.levelFlags[5] == 2880) {
                            IdList group128 = SpriteWorld.groups[128];
                            SpriteWorld.groupShared[128]++;
                            for (int m = 0; m < group128.count; m++) {
                                if (group128.ids[m] != -1) {
                                    LevelStore.otherSprite = group128.ids[m];
                                    LevelStore.spriteRecord = this.host.scene.getSprite(LevelStore.otherSprite);
                                    // The offset is 20 times the final step, since 57600 / 2880 =
                                    // 20. A step of 2880 gives a vertical velocity of 57600 and an
                                    // acceleration of -57600. The arithmetic is in long until the
                                    // final cast.
                                    Timeline.setVelocityY(LevelStore.spriteRecord, (int) ((57600L * ((long) LevelStore.levelFlags[3] - LevelStore.levelFlags[1])) / 2880L) + 0);
                                    Timeline.setAcceleration(LevelStore.spriteRecord, ((int) (0L - ((57600L * ((long) LevelStore.levelFlags[3] - LevelStore.levelFlags[1])) / 2880L))) + 0);
                                }
                            }
                            SpriteWorld.groupShared[128]--;
                            if (SpriteWorld.groupShared[128] < 0) {
                                SpriteWorld.groupShared[128] = 0;
                            }
                        }
                        // The sprite record is fetched again because the group 128 loop left
                        // spriteRecord pointing at the last object it visited.
                        LevelStore.spriteRecord = this.host.scene.getSprite(LevelStore.currentSprite);
                        // The effect is played on the object from group 13 that was found last,
                        // because LevelStore.currentSprite still holds that id.
                        Timeline.schedule(3, LevelStore.currentSprite, LevelStore.spriteRecord.serial, 100, true);
                    }
                }
            }
            SpriteWorld.groupShared[13]--;
            if (SpriteWorld.groupShared[13] < 0) {
                SpriteWorld.groupShared[13] = 0;
            }
        }
        // This is a second release pass, over group 130. It only touches objects whose pieceMoving
        // entry was set to 2880 during the drag.
        if (phase == 4) {
            IdList group130 = SpriteWorld.groups[130];
            SpriteWorld.groupShared[130]++;
            for (int n = 0; n < group130.count; n++) {
                if (group130.ids[n] != -1 && !SpriteWorld.spawnedThisFrame.contains(group130.ids[n])) {
                    LevelStore.currentSprite = group130.ids[n];
                    // The pieceMoving lookup is cast and unboxed directly, so every id in group 130
                    // needs an entry there.
                    if (trigger == 2880 && ((Integer) LevelStore.pieceMoving.get(LevelStore.currentSprite)).intValue() == 2880) {
                        // The release position is recorded before snapPieceToGrid runs, so
                        // releaseX and releaseY hold the unsnapped coordinates.
                        LevelStore.releaseX.put(LevelStore.currentSprite, new Integer(Metrics.getX(this.host.scene, LevelStore.currentSprite)));
                        LevelStore.releaseY.put(LevelStore.currentSprite, new Integer(Metrics.getY(this.host.scene, LevelStore.currentSprite)));
                        ScheduleController.snapPieceToGrid(LevelStore.currentSprite);
                        // The four slot lists below each overwrite LevelStore.otherSprite while
                        // they are walked. The saved value is put back after each list.
                        int savedOther = LevelStore.otherSprite;
                        // Each of the four marker lists is wrapped in beginBatch and endBatch
                        // while its live members are snapped. The map lookups are cast straight to
                        // SlotList and used, so a piece reaching here needs an entry in all four
                        // maps.
                        SlotList slotsG = (SlotList) LevelStore.topLeftMarkers.get(LevelStore.currentSprite);
                        slotsG.beginBatch();
                        for (int m = 0; m < slotsG.size(); m++) {
                            if (slotsG.isLive(m)) {
                                LevelStore.otherSprite = slotsG.keyAt(m);
                                ScheduleController.snapMarkerToGrid(LevelStore.otherSprite);
                            }
                        }
                        slotsG.endBatch();
                        LevelStore.otherSprite = savedOther;
                        SlotList slotsH = (SlotList) LevelStore.topRightMarkers.get(LevelStore.currentSprite);
                        slotsH.beginBatch();
                        for (int m = 0; m < slotsH.size(); m++) {
                            if (slotsH.isLive(m)) {
                                LevelStore.otherSprite = slotsH.keyAt(m);
                                ScheduleController.snapMarkerToGrid(LevelStore.otherSprite);
                            }
                        }
                        slotsH.endBatch();
                        LevelStore.otherSprite = savedOther;
                        SlotList slotsI = (SlotList) LevelStore.bottomLeftMarkers.get(LevelStore.currentSprite);
                        slotsI.beginBatch();
                        for (int m = 0; m < slotsI.size(); m++) {
                            if (slotsI.isLive(m)) {
                                LevelStore.otherSprite = slotsI.keyAt(m);
                                ScheduleController.snapMarkerToGrid(LevelStore.otherSprite);
                            }
                        }
                        slotsI.endBatch();
                        LevelStore.otherSprite = savedOther;
                        SlotList slotsK = (SlotList) LevelStore.tilesetK.get(LevelStore.currentSprite);
                        slotsK.beginBatch();
                        for (int m = 0; m < slotsK.size(); m++) {
                            if (slotsK.isLive(m)) {
                                LevelStore.otherSprite = slotsK.keyAt(m);
                                ScheduleController.snapMarkerToGrid(LevelStore.otherSprite);
                            }
                        }
                        slotsK.endBatch();
                        LevelStore.otherSprite = savedOther;
                        // The snap direction is recorded from the piece position read after
                        // snapping.
                        ScheduleController.recordSnapDirection(LevelStore.currentSprite, Metrics.getX(this.host.scene, LevelStore.currentSprite), Metrics.getY(this.host.scene, LevelStore.currentSprite));
                        // When slot 31 is 2880, the markers in group 131 are aimed at the first
                        // member of one or two slot lists, chosen by the pieceShape value. A list
                        // whose first() is -1 gives the aim point (0, 0).
                        if (LevelStore.levelFlags[31] == 2880) {
                            // The pieceShape value picks the lists. 2880 uses topLeft; 5760 uses
                            // bottomLeft, then topLeft; 8640 uses topRight; 11520 uses tilesetK,
                            // then topRight; 14400 uses tilesetK, then topLeft; 17280 uses
                            // topRight, then bottomLeft. Both 20160 and 23040 use tilesetK, then
                            // topRight. Any other value sends nothing.
                            if (((Integer) LevelStore.pieceShape.get(LevelStore.currentSprite)).intValue() == 2880) {
                                IdList group131 = SpriteWorld.groups[131];
                                SpriteWorld.groupShared[131]++;
                                for (int m = 0; m < group131.count; m++) {
                                    if (group131.ids[m] != -1) {
                                        LevelStore.otherSprite = group131.ids[m];
                                        // The point passed is the scene position of the list's
                                        // first live member. firstLive is called again for each
                                        // test and each coordinate, so it reads the list once per
                                        // call.
                                        ScheduleController.playBumpIfContactAhead(LevelStore.otherSprite, ((SlotList) LevelStore.topLeftMarkers.get(LevelStore.currentSprite)).firstLive() == -1 ? 0 : Metrics.getX(this.host.scene, ((SlotList) LevelStore.topLeftMarkers.get(LevelStore.currentSprite)).firstLive()), ((SlotList) LevelStore.topLeftMarkers.get(LevelStore.currentSprite)).firstLive() == -1 ? 0 : Metrics.getY(this.host.scene, ((SlotList) LevelStore.topLeftMarkers.get(LevelStore.currentSprite)).firstLive()));
                                    }
                                }
                                SpriteWorld.groupShared[131]--;
                                if (SpriteWorld.groupShared[131] < 0) {
                                    SpriteWorld.groupShared[131] = 0;
                                }
                            } else if (((Integer) LevelStore.pieceShape.get(LevelStore.currentSprite)).intValue() == 5760) {
                                IdList group131First = SpriteWorld.groups[131];
                                SpriteWorld.groupShared[131]++;
                                for (int m = 0; m < group131First.count; m++) {
                                    if (group131First.ids[m] != -1) {
                                        LevelStore.otherSprite = group131First.ids[m];
                                        // Shapes with two lists walk group 131 twice: every marker
                                        // gets the first list's point in one full pass, then the
                                        // second list's point in another.
                                        ScheduleController.playBumpIfContactAhead(LevelStore.otherSprite, ((SlotList) LevelStore.bottomLeftMarkers.get(LevelStore.currentSprite)).firstLive() == -1 ? 0 : Metrics.getX(this.host.scene, ((SlotList) LevelStore.bottomLeftMarkers.get(LevelStore.currentSprite)).firstLive()), ((SlotList) LevelStore.bottomLeftMarkers.get(LevelStore.currentSprite)).firstLive() == -1 ? 0 : Metrics.getY(this.host.scene, ((SlotList) LevelStore.bottomLeftMarkers.get(LevelStore.currentSprite)).firstLive()));
                                    }
                                }
                                SpriteWorld.groupShared[131]--;
                                if (SpriteWorld.groupShared[131] < 0) {
                                    SpriteWorld.groupShared[131] = 0;
                                }
                                // This second walk re-reads the group and raises and lowers its
                                // counter again, just like the first.
                                IdList group131Second = SpriteWorld.groups[131];
                                SpriteWorld.groupShared[131]++;
                                for (int m = 0; m < group131Second.count; m++) {
                                    if (group131Second.ids[m] != -1) {
                                        LevelStore.otherSprite = group131Second.ids[m];
                                        ScheduleController.playBumpIfContactAhead(LevelStore.otherSprite, ((SlotList) LevelStore.topLeftMarkers.get(LevelStore.currentSprite)).firstLive() == -1 ? 0 : Metrics.getX(this.host.scene, ((SlotList) LevelStore.topLeftMarkers.get(LevelStore.currentSprite)).firstLive()), ((SlotList) LevelStore.topLeftMarkers.get(LevelStore.currentSprite)).firstLive() == -1 ? 0 : Metrics.getY(this.host.scene, ((SlotList) LevelStore.topLeftMarkers.get(LevelStore.currentSprite)).firstLive()));
                                    }
                                }
                                SpriteWorld.groupShared[131]--;
                                if (SpriteWorld.groupShared[131] < 0) {
                                    SpriteWorld.groupShared[131] = 0;
                                }
                            } else if (((Integer) LevelStore.pieceShape.get(LevelStore.currentSprite)).intValue() == 8640) {
                                IdList group131 = SpriteWorld.groups[131];
                                SpriteWorld.groupShared[131]++;
                                for (int m = 0; m < group131.count; m++) {
                                    if (group131.ids[m] != -1) {
                                        LevelStore.otherSprite = group131.ids[m];
                                        ScheduleController.playBumpIfContactAhead(LevelStore.otherSprite, ((SlotList) LevelStore.topRightMarkers.get(LevelStore.currentSprite)).firstLive() == -1 ? 0 : Metrics.getX(this.host.scene, ((SlotList) LevelStore.topRightMarkers.get(LevelStore.currentSprite)).firstLive()), ((SlotList) LevelStore.topRightMarkers.get(LevelStore.currentSprite)).firstLive() == -1 ? 0 : Metrics.getY(this.host.scene, ((SlotList) LevelStore.topRightMarkers.get(LevelStore.currentSprite)).firstLive()));
                                    }
                                }
                                SpriteWorld.groupShared[131]--;
                                if (SpriteWorld.groupShared[131] < 0) {
                                    SpriteWorld.groupShared[131] = 0;
                                }
                            } else if (((Integer) LevelStore.pieceShape.get(LevelStore.currentSprite)).intValue() == 11520) {
                                IdList group131First = SpriteWorld.groups[131];
                                SpriteWorld.groupShared[131]++;
                                for (int m = 0; m < group131First.count; m++) {
                                    if (group131First.ids[m] != -1) {
                                        LevelStore.otherSprite = group131First.ids[m];
                                        ScheduleController.playBumpIfContactAhead(LevelStore.otherSprite, ((SlotList) LevelStore.tilesetK.get(LevelStore.currentSprite)).firstLive() == -1 ? 0 : Metrics.getX(this.host.scene, ((SlotList) LevelStore.tilesetK.get(LevelStore.currentSprite)).firstLive()), ((SlotList) LevelStore.tilesetK.get(LevelStore.currentSprite)).firstLive() == -1 ? 0 : Metrics.getY(this.host.scene, ((SlotList) LevelStore.tilesetK.get(LevelStore.currentSprite)).firstLive()));
                                    }
                                }
                                SpriteWorld.groupShared[131]--;
                                if (SpriteWorld.groupShared[131] < 0) {
                                    SpriteWorld.groupShared[131] = 0;
                                }
                                IdList group131Second = SpriteWorld.groups[131];
                                SpriteWorld.groupShared[131]++;
                                for (int m = 0; m < group131Second.count; m++) {
                                    if (group131Second.ids[m] != -1) {
                                        LevelStore.otherSprite = group131Second.ids[m];
                                        ScheduleController.playBumpIfContactAhead(LevelStore.otherSprite, ((SlotList) LevelStore.topRightMarkers.get(LevelStore.currentSprite)).firstLive() == -1 ? 0 : Metrics.getX(this.host.scene, ((SlotList) LevelStore.topRightMarkers.get(LevelStore.currentSprite)).firstLive()), ((SlotList) LevelStore.topRightMarkers.get(LevelStore.currentSprite)).firstLive() == -1 ? 0 : Metrics.getY(this.host.scene, ((SlotList) LevelStore.topRightMarkers.get(LevelStore.currentSprite)).firstLive()));
                                    }
                                }
                                SpriteWorld.groupShared[131]--;
                                if (SpriteWorld.groupShared[131] < 0) {
                                    SpriteWorld.groupShared[131] = 0;
                                }
                            } else if (((Integer) LevelStore.pieceShape.get(LevelStore.currentSprite)).intValue() == 14400) {
                                IdList group131First = SpriteWorld.groups[131];
                                SpriteWorld.groupShared[131]++;
                                for (int m = 0; m < group131First.count; m++) {
                                    if (group131First.ids[m] != -1) {
                                        LevelStore.otherSprite = group131First.ids[m];
                                        ScheduleController.playBumpIfContactAhead(LevelStore.otherSprite, ((SlotList) LevelStore.tilesetK.get(LevelStore.currentSprite)).firstLive() == -1 ? 0 : Metrics.getX(this.host.scene, ((SlotList) LevelStore.tilesetK.get(LevelStore.currentSprite)).firstLive()), ((SlotList) LevelStore.tilesetK.get(LevelStore.currentSprite)).firstLive() == -1 ? 0 : Metrics.getY(this.host.scene, ((SlotList) LevelStore.tilesetK.get(LevelStore.currentSprite)).firstLive()));
                                    }
                                }
                                SpriteWorld.groupShared[131]--;
                                if (SpriteWorld.groupShared[131] < 0) {
                                    SpriteWorld.groupShared[131] = 0;
                                }
                                IdList group131Second = SpriteWorld.groups[131];
                                SpriteWorld.groupShared[131]++;
                                for (int m = 0; m < group131Second.count; m++) {
                                    if (group131Second.ids[m] != -1) {
                                        LevelStore.otherSprite = group131Second.ids[m];
                                        ScheduleController.playBumpIfContactAhead(LevelStore.otherSprite, ((SlotList) LevelStore.topLeftMarkers.get(LevelStore.currentSprite)).firstLive() == -1 ? 0 : Metrics.getX(this.host.scene, ((SlotList) LevelStore.topLeftMarkers.get(LevelStore.currentSprite)).firstLive()), ((SlotList) LevelStore.topLeftMarkers.get(LevelStore.currentSprite)).firstLive() == -1 ? 0 : Metrics.getY(this.host.scene, ((SlotList) LevelStore.topLeftMarkers.get(LevelStore.currentSprite)).firstLive()));
                                    }
                                }
                                SpriteWorld.groupShared[131]--;
                                if (SpriteWorld.groupShared[131] < 0) {
                                    SpriteWorld.groupShared[131] = 0;
                                }
                            } else if (((Integer) LevelStore.pieceShape.get(LevelStore.currentSprite)).intValue() == 17280) {
                                IdList group131First = SpriteWorld.groups[131];
                                SpriteWorld.groupShared[131]++;
                                for (int m = 0; m < group131First.count; m++) {
                                    if (group131First.ids[m] != -1) {
                                        LevelStore.otherSprite = group131First.ids[m];
                                        ScheduleController.playBumpIfContactAhead(LevelStore.otherSprite, ((SlotList) LevelStore.topRightMarkers.get(LevelStore.currentSprite)).firstLive() == -1 ? 0 : Metrics.getX(this.host.scene, ((SlotList) LevelStore.topRightMarkers.get(LevelStore.currentSprite)).firstLive()), ((SlotList) LevelStore.topRightMarkers.get(LevelStore.currentSprite)).firstLive() == -1 ? 0 : Metrics.getY(this.host.scene, ((SlotList) LevelStore.topRightMarkers.get(LevelStore.currentSprite)).firstLive()));
                                    }
                                }
                                SpriteWorld.groupShared[131]--;
                                if (SpriteWorld.groupShared[131] < 0) {
                                    SpriteWorld.groupShared[131] = 0;
                                }
                                IdList group131Second = SpriteWorld.groups[131];
                                SpriteWorld.groupShared[131]++;
                                for (int m = 0; m < group131Second.count; m++) {
                                    if (group131Second.ids[m] != -1) {
                                        LevelStore.otherSprite = group131Second.ids[m];
                                        ScheduleController.playBumpIfContactAhead(LevelStore.otherSprite, ((SlotList) LevelStore.bottomLeftMarkers.get(LevelStore.currentSprite)).firstLive() == -1 ? 0 : Metrics.getX(this.host.scene, ((SlotList) LevelStore.bottomLeftMarkers.get(LevelStore.currentSprite)).firstLive()), ((SlotList) LevelStore.bottomLeftMarkers.get(LevelStore.currentSprite)).firstLive() == -1 ? 0 : Metrics.getY(this.host.scene, ((SlotList) LevelStore.bottomLeftMarkers.get(LevelStore.currentSprite)).firstLive()));
                                    }
                                }
                                SpriteWorld.groupShared[131]--;
                                if (SpriteWorld.groupShared[131] < 0) {
                                    SpriteWorld.groupShared[131] = 0;
                                }
                            } else if (((Integer) LevelStore.pieceShape.get(LevelStore.currentSprite)).intValue() == 20160) {
                                IdList group131First = SpriteWorld.groups[131];
                                SpriteWorld.groupShared[131]++;
                                for (int m = 0; m < group131First.count; m++) {
                                    if (group131First.ids[m] != -1) {
                                        LevelStore.otherSprite = group131First.ids[m];
                                        ScheduleController.playBumpIfContactAhead(LevelStore.otherSprite, ((SlotList) LevelStore.tilesetK.get(LevelStore.currentSprite)).firstLive() == -1 ? 0 : Metrics.getX(this.host.scene, ((SlotList) LevelStore.tilesetK.get(LevelStore.currentSprite)).firstLive()), ((SlotList) LevelStore.tilesetK.get(LevelStore.currentSprite)).firstLive() == -1 ? 0 : Metrics.getY(this.host.scene, ((SlotList) LevelStore.tilesetK.get(LevelStore.currentSprite)).firstLive()));
                                    }
                                }
                                SpriteWorld.groupShared[131]--;
                                if (SpriteWorld.groupShared[131] < 0) {
                                    SpriteWorld.groupShared[131] = 0;
                                }
                                IdList group131Second = SpriteWorld.groups[131];
                                SpriteWorld.groupShared[131]++;
                                for (int m = 0; m < group131Second.count; m++) {
                                    if (group131Second.ids[m] != -1) {
                                        LevelStore.otherSprite = group131Second.ids[m];
                                        ScheduleController.playBumpIfContactAhead(LevelStore.otherSprite, ((SlotList) LevelStore.topRightMarkers.get(LevelStore.currentSprite)).firstLive() == -1 ? 0 : Metrics.getX(this.host.scene, ((SlotList) LevelStore.topRightMarkers.get(LevelStore.currentSprite)).firstLive()), ((SlotList) LevelStore.topRightMarkers.get(LevelStore.currentSprite)).firstLive() == -1 ? 0 : Metrics.getY(this.host.scene, ((SlotList) LevelStore.topRightMarkers.get(LevelStore.currentSprite)).firstLive()));
                                    }
                                }
                                SpriteWorld.groupShared[131]--;
                                if (SpriteWorld.groupShared[131] < 0) {
                                    SpriteWorld.groupShared[131] = 0;
                                }
                            } else if (((Integer) LevelStore.pieceShape.get(LevelStore.currentSprite)).intValue() == 23040) {
                                IdList group131First = SpriteWorld.groups[131];
                                SpriteWorld.groupShared[131]++;
                                for (int m = 0; m < group131First.count; m++) {
                                    if (group131First.ids[m] != -1) {
                                        LevelStore.otherSprite = group131First.ids[m];
                                        ScheduleController.playBumpIfContactAhead(LevelStore.otherSprite, ((SlotList) LevelStore.tilesetK.get(LevelStore.currentSprite)).firstLive() == -1 ? 0 : Metrics.getX(this.host.scene, ((SlotList) LevelStore.tilesetK.get(LevelStore.currentSprite)).firstLive()), ((SlotList) LevelStore.tilesetK.get(LevelStore.currentSprite)).firstLive() == -1 ? 0 : Metrics.getY(this.host.scene, ((SlotList) LevelStore.tilesetK.get(LevelStore.currentSprite)).firstLive()));
                                    }
                                }
                                SpriteWorld.groupShared[131]--;
                                if (SpriteWorld.groupShared[131] < 0) {
                                    SpriteWorld.groupShared[131] = 0;
                                }
                                IdList group131Second = SpriteWorld.groups[131];
                                SpriteWorld.groupShared[131]++;
                                for (int m = 0; m < group131Second.count; m++) {
                                    if (group131Second.ids[m] != -1) {
                                        LevelStore.otherSprite = group131Second.ids[m];
                                        ScheduleController.playBumpIfContactAhead(LevelStore.otherSprite, ((SlotList) LevelStore.topRightMarkers.get(LevelStore.currentSprite)).firstLive() == -1 ? 0 : Metrics.getX(this.host.scene, ((SlotList) LevelStore.topRightMarkers.get(LevelStore.currentSprite)).firstLive()), ((SlotList) LevelStore.topRightMarkers.get(LevelStore.currentSprite)).firstLive() == -1 ? 0 : Metrics.getY(this.host.scene, ((SlotList) LevelStore.topRightMarkers.get(LevelStore.currentSprite)).firstLive()));
                                    }
                                }
                                SpriteWorld.groupShared[131]--;
                                if (SpriteWorld.groupShared[131] < 0) {
                                    SpriteWorld.groupShared[131] = 0;
                                }
                            }
                        } else {
                            // With slot 31 not at 2880, the released piece gets a contact check
                            // instead of any group 131 calls.
                            StageEventHandler.checkContactAfterMove();
                        }
                    }
                }
            }
            SpriteWorld.groupShared[130]--;
            if (SpriteWorld.groupShared[130] < 0) {
                SpriteWorld.groupShared[130] = 0;
            }
        }
    }

    /**
     * Updates the newest queued point in place instead of queueing a new one, which keeps the
     * buffer from filling with moves. The point's phase is changed only when overwritePhase is set.
     * When the queue is empty, the sample is pushed as a new point instead.
     */
    private void recordSample(int x, int y, int phase, boolean overwritePhase) {
        if (this.count > 0) {
            this.latestPoint.x = x;
            this.latestPoint.y = y;
            if (overwritePhase) {
                this.latestPoint.phase = phase;
            }
            // A press point also copies its position into lastPressPoint, so lastPressPoint follows
            // the most recent press position.
            if (this.latestPoint.phase == 1) {
                this.lastPressPoint.x = this.latestPoint.x;
                this.lastPressPoint.y = this.latestPoint.y;
                return;
            }
            return;
        }
        // With nothing queued, latestPoint has already been polled or is null, so editing it would
        // never reach update; the sample becomes a new point instead.
        pushPoint(x, y, phase);
    }

    /**
     * Clearing both bit sets makes canDispatch run its tests afresh for the new actor. Passing
     * null is used after the dispatch loop and on reset.
     */
    private void setRegion(Actor actor) {
        this.region = actor;
        this.hitTested = 0;
        this.hitPassed = 0;
    }

    /**
     * Runs every event code on the object, from the last code to the first. The phase value selects
     * the hook: 1 is press, 4 is release, 8 is a drag step for the dragTarget object, and 16
     * cancels it. The object's scene id goes into LevelStore.currentSprite for the handlers.
     */
    private void applyEvent(Poolable poolable, int phase) {
        int startX = this.viewX;
        int startY = this.viewY;
        int centerX = this.centerX;
        int centerY = this.centerY;
        int trigger = (this.pointerIndex + 1) * 2880;
        LevelStore.currentSprite = this.host.scene.indexOfSprite(poolable);
        // Codes are handled from the last to the first. Each case ends in a break, so one code
        // never falls into the next, and codes without a case do nothing.
        for (int index = poolable.eventCodes.length - 1; index >= 0; index--) {
            switch (poolable.eventCodes[index]) {
                // Codes 6 and 7 react only to the press phase.
                case 6:
                    if (phase == 1) {
                        StageEventHandler.showPromotion126(trigger);
                        break;
                    } else {
                        break;
                    }
                case 7:
                    if (phase == 1) {
                        StageEventHandler.showPromotion127(trigger);
                        break;
                    } else {
                        break;
                    }
                // Button-style codes call a press hook on phase 1 and a release hook on phase 4,
                // passing the trigger value along. Drag and cancel phases do nothing for them.
                case 11:
                    if (phase == 1) {
                        StageEventHandler.onLevelsButtonPress(trigger);
                    }
                    if (phase == 4) {
                        StageEventHandler.onLevelsButtonRelease(trigger);
                        break;
                    } else {
                        break;
                    }
                case 12:
                    if (phase == 1) {
                        StageEventHandler.onScoresButtonPress(trigger);
                    }
                    if (phase == 4) {
                        StageEventHandler.onScoresButtonRelease(trigger);
                        break;
                    } else {
                        break;
                    }
                case 14:
                    if (phase == 1) {
                        StageEventHandler.onScoresBackPress(trigger);
                    }
                    if (phase == 4) {
                        StageEventHandler.onScoresBackRelease(trigger);
                        break;
                    } else {
                        break;
                    }
                // Code 127 moves every group 127 object horizontally. A press records the start, a
                // moved drag applies a clamped step, and a release sets a velocity and an opposing
                // acceleration. Only pointer 0 acts here.
                case 127:
                    if (phase == 1 && trigger == 2880) {
                        Metrics.getX(this.host.scene, LevelStore.currentSprite);
                        Metrics.getY(this.host.scene, LevelStore.currentSprite);
                        // Press and drag act only while slot 26 is 0. The release branch sets it
                        // to 2880 and puts it back to 0 only when the object's x equals its
                        // tilesetL value.
                        if (LevelStore.levelFlags[26] == 0) {
                            // Slot 2 is the running x. Slot 25 keeps the press x, which the
                            // release branch compares with to tell whether the pointer moved at
                            // all.
                            LevelStore.levelFlags[2] = centerX;
                            LevelStore.levelFlags[25] = centerX;
                            IdList group127 = SpriteWorld.groups[127];
                            SpriteWorld.groupShared[127]++;
                            for (int n = 0; n < group127.count; n++) {
                                if (group127.ids[n] != -1) {
                                    LevelStore.otherSprite = group127.ids[n];
                                    ScheduleController.storeGrabStartX(LevelStore.otherSprite);
                                }
                            }
                            SpriteWorld.groupShared[127]--;
                            if (SpriteWorld.groupShared[127] < 0) {
                                SpriteWorld.groupShared[127] = 0;
                            }
                        }
                    }
                    if (phase == 8 && (this.snapshot[0] != startX || this.snapshot[1] != startY)) {
                        if (trigger == 2880) {
                            Metrics.getX(this.host.scene, LevelStore.currentSprite);
                            Metrics.getY(this.host.scene, LevelStore.currentSprite);
                            if (LevelStore.levelFlags[26] == 0) {
                                // As in runHandlers, slot 5 is set before the group 165 walk and
                                // tested after it, so blockDragPastEndPanels decides whether the
                                // move below happens.
                                LevelStore.levelFlags[5] = 2880;
                                LevelStore.levelFlags[0] = LevelStore.levelFlags[2];
                                LevelStore.levelFlags[2] = centerX;
                                IdList group165 = SpriteWorld.groups[165];
                                SpriteWorld.groupShared[165]++;
                                for (int n = 0; n < group165.count; n++) {
                                    if (group165.ids[n] != -1) {
                                        LevelStore.otherSprite = group165.ids[n];
                                        ScheduleController.blockDragPastEndPanels(LevelStore.otherSprite);
                                    }
                                }
                                SpriteWorld.groupShared[165]--;
                                if (SpriteWorld.groupShared[165] < 0) {
                                    SpriteWorld.groupShared[165] = 0;
                                }
                                if (LevelStore.levelFlags[5] == 2880) {
                                    // The step is clamped unevenly. A step above 172800 is cut to
                                    // 172800, while any step below -144000 becomes exactly
                                    // -172800. For example, slot 2 at 0 and slot 0 at 150000 give
                                    // -150000, which is below -144000, so slot 0 becomes 172800
                                    // and the step -172800.
                                    if (LevelStore.levelFlags[2] > LevelStore.levelFlags[0] + 172800L) {
                                        LevelStore.levelFlags[0] = LevelStore.levelFlags[2] - 172800;
                                    }
                                    if (LevelStore.levelFlags[2] < LevelStore.levelFlags[0] - 144000L) {
                                        LevelStore.levelFlags[0] = LevelStore.levelFlags[2] + 172800;
                                    }
                                    IdList group127 = SpriteWorld.groups[127];
                                    SpriteWorld.groupShared[127]++;
                                    for (int n = 0; n < group127.count; n++) {
                                        if (group127.ids[n] != -1) {
                                            LevelStore.otherSprite = group127.ids[n];
                                            LevelStore.spriteRecord = this.host.scene.getSprite(LevelStore.otherSprite);
                                            // Each group 127 object moves horizontally by the step
                                            // and not vertically.
                                            Timeline.moveBy(LevelStore.spriteRecord, LevelStore.levelFlags[2] - LevelStore.levelFlags[0], 0);
                                        }
                                    }
                                    SpriteWorld.groupShared[127]--;
                                    if (SpriteWorld.groupShared[127] < 0) {
                                        SpriteWorld.groupShared[127] = 0;
                                        // This break leaves the switch early only when the counter
                                        // had to be clamped. Otherwise control falls to the
                                        // release test below, which a drag phase of 8 never
                                        // passes.
                                        break;
                                    }
                                }
                            }
                        }
                    }
                    // Release: slot 2 takes the current x, and a fling starts only if it differs
                    // from the press x in slot 25 and no fling is already flagged in slot 26.
                    if (phase == 4 && trigger == 2880) {
                        Metrics.getX(this.host.scene, LevelStore.currentSprite);
                        Metrics.getY(this.host.scene, LevelStore.currentSprite);
                        LevelStore.levelFlags[2] = centerX;
                        if (Math.abs((long) LevelStore.levelFlags[2] - LevelStore.levelFlags[25]) > 0L) {
                            if (LevelStore.levelFlags[26] == 0) {
                                LevelStore.levelFlags[26] = 2880;
                                // Within 432000 of the object's tilesetL x, the group is flung
                                // towards that x. An object to the right gets velocity -2304000
                                // with acceleration 864000, and the mirror case gets the opposite
                                // signs. If the x equals tilesetL exactly, slot 26 is cleared
                                // instead.
                                if (Math.abs((long) ((Integer) LevelStore.tilesetL.get(LevelStore.currentSprite)).intValue() - Metrics.getX(this.host.scene, LevelStore.currentSprite)) < 432000L) {
                                    if (Metrics.getX(this.host.scene, LevelStore.currentSprite) > ((Integer) LevelStore.tilesetL.get(LevelStore.currentSprite)).intValue()) {
                                        IdList group127 = SpriteWorld.groups[127];
                                        SpriteWorld.groupShared[127]++;
                                        for (int n = 0; n < group127.count; n++) {
                                            if (group127.ids[n] != -1) {
                                                LevelStore.otherSprite = group127.ids[n];
                                                LevelStore.spriteRecord = this.host.scene.getSprite(LevelStore.otherSprite);
                                                Timeline.setVelocityX(LevelStore.spriteRecord, -2304000);
                                                Timeline.setAcceleration(LevelStore.spriteRecord, 864000);
                                            }
                                        }
                                        SpriteWorld.groupShared[127]--;
                                        if (SpriteWorld.groupShared[127] < 0) {
                                            SpriteWorld.groupShared[127] = 0;
                                            break;
                                        }
                                    } else if (Metrics.getX(this.host.scene, LevelStore.currentSprite) < ((Integer) LevelStore.tilesetL.get(LevelStore.currentSprite)).intValue()) {
                                        IdList group127 = SpriteWorld.groups[127];
                                        SpriteWorld.groupShared[127]++;
                                        for (int n = 0; n < group127.count; n++) {
                                            if (group127.ids[n] != -1) {
                                                LevelStore.otherSprite = group127.ids[n];
                                                LevelStore.spriteRecord = this.host.scene.getSprite(LevelStore.otherSprite);
                                                Timeline.setVelocityX(LevelStore.spriteRecord, 2304000);
                                                Timeline.setAcceleration(LevelStore.spriteRecord, -864000);
                                            }
                                        }
                                        SpriteWorld.groupShared[127]--;
                                        if (SpriteWorld.groupShared[127] < 0) {
                                            SpriteWorld.groupShared[127] = 0;
                                            break;
                                        }
                                    } else {
                                        LevelStore.levelFlags[26] = 0;
                                    }
                                } else if (Metrics.getX(this.host.scene, LevelStore.currentSprite) > ((Integer) LevelStore.tilesetL.get(LevelStore.currentSprite)).intValue()) {
                                    IdList group127 = SpriteWorld.groups[127];
                                    SpriteWorld.groupShared[127]++;
                                    for (int n = 0; n < group127.count; n++) {
                                        if (group127.ids[n] != -1) {
                                            LevelStore.otherSprite = group127.ids[n];
                                            LevelStore.spriteRecord = this.host.scene.getSprite(LevelStore.otherSprite);
                                            Timeline.setVelocityX(LevelStore.spriteRecord, 2304000);
                                            Timeline.setAcceleration(LevelStore.spriteRecord, -864000);
                                        }
                                    }
                                    SpriteWorld.groupShared[127]--;
                                    if (SpriteWorld.groupShared[127] < 0) {
                                        SpriteWorld.groupShared[127] = 0;
                                        break;
                                    }
                                } else if (Metrics.getX(this.host.scene, LevelStore.currentSprite) < ((Integer) LevelStore.tilesetL.get(LevelStore.currentSprite)).intValue()) {
                                    IdList group127 = SpriteWorld.groups[127];
                                    SpriteWorld.groupShared[127]++;
                                    for (int n = 0; n < group127.count; n++) {
                                        if (group127.ids[n] != -1) {
                                            LevelStore.otherSprite = group127.ids[n];
                                            LevelStore.spriteRecord = this.host.scene.getSprite(LevelStore.otherSprite);
                                            Timeline.setVelocityX(LevelStore.spriteRecord, -2304000);
                                            Timeline.setAcceleration(LevelStore.spriteRecord, 864000);
                                        }
                                    }
                                    SpriteWorld.groupShared[127]--;
                                    if (SpriteWorld.groupShared[127] < 0) {
                                        SpriteWorld.groupShared[127] = 0;
                                        break;
                                    }
                                } else {
                                    LevelStore.levelFlags[26] = 0;
                                }
                            }
                        }
                    }
                    break;
                case 130:
                    // On press, the start position is stored in pressStartX and pressStartY, and
                    // the pieceMoving flag of every object in group 130 is cleared. The path length
                    // in slot 32 also goes back to 0.
                    if (phase == 1 && trigger == 2880) {
                        Metrics.getX(this.host.scene, LevelStore.currentSprite);
                        Metrics.getY(this.host.scene, LevelStore.currentSprite);
                        LevelStore.pressStartX.put(LevelStore.currentSprite, new Integer(Metrics.getX(this.host.scene, LevelStore.currentSprite)));
                        LevelStore.pressStartY.put(LevelStore.currentSprite, new Integer(Metrics.getY(this.host.scene, LevelStore.currentSprite)));
                        LevelStore.levelFlags[32] = 0;
                        IdList group130 = SpriteWorld.groups[130];
                        SpriteWorld.groupShared[130]++;
                        for (int n = 0; n < group130.count; n++) {
                            if (group130.ids[n] != -1) {
                                LevelStore.otherSprite = group130.ids[n];
                                LevelStore.pieceMoving.put(LevelStore.otherSprite, new Integer(0));
                            }
                        }
                        SpriteWorld.groupShared[130]--;
                        if (SpriteWorld.groupShared[130] < 0) {
                            SpriteWorld.groupShared[130] = 0;
                        }
                        // Slots 2 and 3 take the press position as the baseline for the first drag
                        // step. Slot 19 grows by 2880 per press, and slots 29, 30 and 31 are
                        // re-armed for this press.
                        LevelStore.levelFlags[2] = centerX;
                        LevelStore.levelFlags[3] = centerY;
                        LevelStore.levelFlags[19] = LevelStore.levelFlags[19] + 2880;
                        LevelStore.levelFlags[29] = 2880;
                        LevelStore.levelFlags[30] = 2880;
                        LevelStore.levelFlags[31] = 0;
                    }
                    // A moved drag on code 130 runs only for pointer 0 and only while slot 10 is
                    // 0.
                    if (phase == 8 && (this.snapshot[0] != startX || this.snapshot[1] != startY)) {
                        if (trigger == 2880) {
                            Metrics.getX(this.host.scene, LevelStore.currentSprite);
                            Metrics.getY(this.host.scene, LevelStore.currentSprite);
                            if (LevelStore.levelFlags[10] == 0) {
                                IdList group130 = SpriteWorld.groups[130];
                                SpriteWorld.groupShared[130]++;
                                for (int n = 0; n < group130.count; n++) {
                                    if (group130.ids[n] != -1) {
                                        LevelStore.otherSprite = group130.ids[n];
                                        LevelStore.pieceMoving.put(LevelStore.otherSprite, new Integer(0));
                                    }
                                }
                                SpriteWorld.groupShared[130]--;
                                if (SpriteWorld.groupShared[130] < 0) {
                                    SpriteWorld.groupShared[130] = 0;
                                }
                                // Only the dragged object keeps pieceMoving at 2880. The release
                                // pass in runHandlers uses this to pick it out.
                                LevelStore.pieceMoving.put(LevelStore.currentSprite, new Integer(2880));
                                // Slots 0 and 1 take the previous position and slots 2 and 3 the
                                // new one. Slot 5 is set before the walks, and the walks and push
                                // calls may leave it at a value other than 2880, which chooses the
                                // branch below.
                                LevelStore.levelFlags[5] = 2880;
                                LevelStore.levelFlags[0] = LevelStore.levelFlags[2];
                                LevelStore.levelFlags[1] = LevelStore.levelFlags[3];
                                LevelStore.levelFlags[2] = centerX;
                                LevelStore.levelFlags[3] = centerY;
                                IdList group16 = SpriteWorld.groups[16];
                                SpriteWorld.groupShared[16]++;
                                for (int n = 0; n < group16.count; n++) {
                                    if (group16.ids[n] != -1) {
                                        LevelStore.otherSprite = group16.ids[n];
                                        ScheduleController.updateDragDirection(LevelStore.otherSprite);
                                    }
                                }
                                SpriteWorld.groupShared[16]--;
                                if (SpriteWorld.groupShared[16] < 0) {
                                    SpriteWorld.groupShared[16] = 0;
                                }
                                // Slot 4 selects which push propagation runs for the dragged
                                // piece: 2880 right, 5760 left, 8640 down, 11520 up. Any other
                                // value runs none.
                                if (LevelStore.levelFlags[4] == 2880) {
                                    ScheduleController.propagatePushRight(LevelStore.currentSprite);
                                } else if (LevelStore.levelFlags[4] == 5760) {
                                    ScheduleController.propagatePushLeft(LevelStore.currentSprite);
                                } else if (LevelStore.levelFlags[4] == 8640) {
                                    ScheduleController.propagatePushDown(LevelStore.currentSprite);
                                } else if (LevelStore.levelFlags[4] == 11520) {
                                    ScheduleController.propagatePushUp(LevelStore.currentSprite);
                                }
                                // If slot 5 is still 2880, every group 130 piece applies the drag
                                // step. Otherwise every piece and marker is snapped back to the
                                // grid.
                                if (LevelStore.levelFlags[5] == 2880) {
                                    IdList pathGroup = SpriteWorld.groups[130];
                                    SpriteWorld.groupShared[130]++;
                                    for (int n = 0; n < pathGroup.count; n++) {
                                        if (pathGroup.ids[n] != -1) {
                                            LevelStore.otherSprite = pathGroup.ids[n];
                                            ScheduleController.applyDragStep(LevelStore.otherSprite);
                                        }
                                    }
                                    SpriteWorld.groupShared[130]--;
                                    if (SpriteWorld.groupShared[130] < 0) {
                                        SpriteWorld.groupShared[130] = 0;
                                    }
                                    // Adds the hypot of the whole offset from the press start, not
                                    // of the step, so slot 32 grows by that offset on every drag
                                    // tick. The start is read from pressStartX and pressStartY,
                                    // which the press branch filled.
                                    LevelStore.levelFlags[32] = (int) Math.abs(MathUtil.hypot((long) ((Integer) LevelStore.pressStartX.get(LevelStore.currentSprite)).intValue() - Metrics.getX(this.host.scene, LevelStore.currentSprite), (long) ((Integer) LevelStore.pressStartY.get(LevelStore.currentSprite)).intValue() - Metrics.getY(this.host.scene, LevelStore.currentSprite))) + LevelStore.levelFlags[32];
                                } else {
                                    IdList pathGroup = SpriteWorld.groups[130];
                                    SpriteWorld.groupShared[130]++;
                                    for (int n = 0; n < pathGroup.count; n++) {
                                        if (pathGroup.ids[n] != -1) {
                                            LevelStore.otherSprite = pathGroup.ids[n];
                                            ScheduleController.snapPieceToGrid(LevelStore.otherSprite);
                                        }
                                    }
                                    SpriteWorld.groupShared[130]--;
                                    if (SpriteWorld.groupShared[130] < 0) {
                                        SpriteWorld.groupShared[130] = 0;
                                    }
                                    IdList group131 = SpriteWorld.groups[131];
                                    SpriteWorld.groupShared[131]++;
                                    for (int n = 0; n < group131.count; n++) {
                                        if (group131.ids[n] != -1) {
                                            LevelStore.otherSprite = group131.ids[n];
                                            ScheduleController.snapMarkerToGrid(LevelStore.otherSprite);
                                        }
                                    }
                                    SpriteWorld.groupShared[131]--;
                                    if (SpriteWorld.groupShared[131] < 0) {
                                        SpriteWorld.groupShared[131] = 0;
                                    }
                                    // The sound and the scheduled effect fire at most once per
                                    // press. Slot 29 is re-armed to 2880 on press and cleared
                                    // here, and they only fire when the summed distance in slot 32
                                    // exceeds 2880.
                                    if (LevelStore.levelFlags[29] == 2880 && LevelStore.levelFlags[32] > 2880) {
                                        LevelStore.levelFlags[29] = 0;
                                        Timeline.playSound(1, 130);
                                        LevelStore.spriteRecord = this.host.scene.getSprite(LevelStore.currentSprite);
                                        Timeline.schedule(4, LevelStore.currentSprite, LevelStore.spriteRecord.serial, 400, true);
                                    }
                                    // Slot 32 restarts from 0 after every snap-back, whether or
                                    // not the sound played.
                                    LevelStore.levelFlags[32] = 0;
                                }
                                break;
                            }
                        }
                    }
                    break;
                case 163:
                    if (phase == 1) {
                        StageEventHandler.onNextButtonPress(trigger);
                    }
                    if (phase == 4) {
                        StageEventHandler.onNextButtonRelease(trigger);
                        break;
                    } else {
                        break;
                    }
                case 164:
                    if (phase == 1) {
                        StageEventHandler.onSelectBackPress(trigger);
                    }
                    if (phase == 4) {
                        StageEventHandler.onSelectBackRelease(trigger);
                        break;
                    } else {
                        break;
                    }
                case 166:
                    if (phase == 1) {
                        StageEventHandler.onPauseButtonPress(trigger);
                    }
                    if (phase == 4) {
                        StageEventHandler.onPauseButtonRelease(trigger);
                        break;
                    } else {
                        break;
                    }
                case 168:
                    if (phase == 1) {
                        StageEventHandler.onLevelsBarPress(trigger);
                    }
                    if (phase == 4) {
                        StageEventHandler.onLevelsBarRelease(trigger);
                        break;
                    } else {
                        break;
                    }
                // For codes 169 and 170 the release hook is tested before the press hook. Only one
                // phase value arrives per call, so the order does not change which hook runs.
                case 169:
                    if (phase == 4) {
                        StageEventHandler.removeGroups167To171(trigger);
                    }
                    if (phase == 1) {
                        StageEventHandler.onResumeBarPress(trigger);
                        break;
                    } else {
                        break;
                    }
                case 170:
                    if (phase == 4) {
                        StageEventHandler.onRestartBarRelease(trigger);
                    }
                    if (phase == 1) {
                        StageEventHandler.onRestartBarPress(trigger);
                        break;
                    } else {
                        break;
                    }
                case 171:
                    if (phase == 1) {
                        StageEventHandler.onMenuBarPress(trigger);
                    }
                    if (phase == 4) {
                        StageEventHandler.onMenuBarRelease(trigger);
                        break;
                    } else {
                        break;
                    }
                case 175:
                    if (phase == 1) {
                        StageEventHandler.onHelpButtonPress(trigger);
                    }
                    if (phase == 4) {
                        StageEventHandler.onHelpButtonRelease(trigger);
                        break;
                    } else {
                        break;
                    }
                // Code 177 reacts only to release and passes the world x of the pointer along with
                // the trigger.
                case 177:
                    if (phase == 4) {
                        StageEventHandler.onLevelButtonRelease(centerX, trigger);
                        break;
                    } else {
                        break;
                    }
                case 179:
                    if (phase == 1) {
                        StageEventHandler.onHelpClosePress(trigger);
                    }
                    if (phase == 4) {
                        StageEventHandler.onHelpCloseRelease(trigger);
                        break;
                    } else {
                        break;
                    }
                case 180:
                    if (phase == 1) {
                        StageEventHandler.onHelpReplayPress(trigger);
                    }
                    if (phase == 4) {
                        StageEventHandler.onHelpReplayRelease(trigger);
                        break;
                    } else {
                        break;
                    }
            }
        }
    }

    /**
     * Zeroes each accumulator and sets the x of its snapshot pair to -1. View x is clamped to 0 or
     * more, so the first drag tick after a press always counts as moved.
     */
    private void resetAccumulators() {
        for (int i = 0; i < this.accumulators.length; i++) {
            this.accumulators[i] = 0;
            this.snapshot[i * 2] = -1;
        }
    }

    /**
     * Dispatches one phase to the scene objects. A press looks for one handler of kind 1 and one
     * drag target of kind 8. A release looks for one handler of kind 4. A drag only forwards the
     * step to the dragTarget object.
     */
    private void dispatchToSprites(int phase) {
        // pendingMask holds the event kinds still wanted: 1 for a press handler, 8 for a drag
        // target, 4 for a release handler.
        Vector objects = this.host.scene.sprites;
        int size = objects.size();
        int pendingMask = 0;
        // A press wants both kind 1 and kind 8 (1 | 8 = 9).
        if (phase == 1) {
            pendingMask = 9;
        } else if (phase == 2) {
            // A drag sets no pending bits, so the search loop below does not run; only dragTarget
            // receives phase 8.
            if (this.dragTarget != null) {
                // A dragTarget object that has been disposed, or whose id no longer matches
                // dragTargetSerial, is dropped without a cancel event.
                if (this.dragTargetSerial != this.dragTarget.serial || this.dragTarget.released) {
                    this.dragTarget = null;
                } else {
                    applyEvent(this.dragTarget, 8);
                }
            }
        } else if (phase == 4) {
            // A release first sends cancel (16) to the current drag target, then searches for one
            // release handler.
            clearDragTarget();
            pendingMask = 4;
        }
        // newest objects first, until every wanted event kind has been handled
        for (int index = size - 1; index >= 0 && pendingMask != 0; index--) {
            Poolable poolable = (Poolable) objects.elementAt(index);
            Actor actor = poolable.actor;
            if (actor != null && !poolable.released) {
                // For example, a dispatch word of 0x00010009 offers kinds 1 and 8 with test mask
                // 1. The press handler is then checked with canDispatch(1), the overlap test, and
                // the drag target with canDispatch(0), the bounds test.
                int priority = dispatchWordOf(poolable);
                int requiredMask = priority >> 16;
                int matched = priority & 0xffff & pendingMask;
                if (matched != 0) {
                    setRegion(actor);
                    if (phase == 1) {
                        if ((matched & 1) != 0 && canDispatch(requiredMask & 1)) {
                            applyEvent(poolable, 1);
                            // Masks -2, -9 and -5 are the complements of bits 1, 8 and 4. Clearing
                            // a bit ends the search for that kind, and the loop stops once no bits
                            // remain.
                            pendingMask &= -2;
                        }
                        // An object that the host reports as consumed cannot become the drag
                        // target, but it can still take the press hook above.
                        if ((matched & 8) != 0 && canDispatch(requiredMask & 8) && !ViewContext.isConsumed(this.host, poolable)) {
                            setDragTarget(poolable);
                            pendingMask &= -9;
                        }
                    } else if (phase != 2) {
                        if (phase == 4 && (matched & 4) != 0 && canDispatch(requiredMask & 4)) {
                            applyEvent(poolable, 4);
                            pendingMask &= -5;
                        }
                    }
                }
            }
        }
        // Clearing the region drops cached test results, so nothing carries over to the next
        // dispatch.
        setRegion(null);
    }

    /**
     * Writes into the next slot modulo 5 and raises count. A press also moves lastPressPoint and
     * raises queuedGestures.
     */
    private void pushPoint(int x, int y, int phase) {
        this.lastX = x;
        this.lastY = y;
        // The slot is reused in place, so any earlier Point reference to it, such as currentPoint,
        // sees the new values.
        this.writeIndex = (this.writeIndex + 1) % this.ring.length;
        this.latestPoint = this.ring[this.writeIndex];
        this.latestPoint.set(x, y, phase);
        if (phase == 1) {
            this.lastPressPoint.x = x;
            this.lastPressPoint.y = y;
        }
        this.count++;
        if (phase == 1) {
            this.queuedGestures++;
        }
    }

    /**
     * Adds the frame delta to every accumulator; update calls this on each frame whose point is a
     * drag.
     */
    private void accumulate(long delta) {
        for (int i = 0; i < this.accumulators.length; i++) {
            this.accumulators[i] += delta;
        }
    }

    /**
     * Passing null clears the target but leaves dragTargetSerial unchanged.
     */
    private void setDragTarget(Poolable poolable) {
        this.dragTarget = poolable;
        if (poolable != null) {
            this.dragTargetSerial = poolable.serial;
        }
    }

    /**
     * Polls at most one queued point per frame, so a burst of samples is spread over several
     * frames.
     */
    private void updateView() {
        Point point = pollPoint();
        if (point != null) {
            // Clamps the converted position into the view range: a converted x of -50 becomes 0,
            // and 3000000 becomes 2304000.
            this.viewX = Math.min(2304000, Math.max(Projection.toViewX(point.x), 0));
            this.viewY = Math.min(1382400, Math.max(Projection.toViewY(point.y), 0));
            this.currentPoint = point;
        }
        // Recomputed even when nothing was polled, so camera movement alone shifts the pointer's
        // world position.
        this.centerX = this.viewX + SpriteWorld.cameraX;
        this.centerY = this.viewY + SpriteWorld.cameraY;
    }

    // Results are cached per region in hitTested (checked) and hitPassed (passed).
    private boolean canDispatch(int mask) {
        boolean visible = true;
        // A zero mask uses the bounds test, cached in bit 1. It compares the region's box with a
        // view box of host half sizes centred on the pointer. With the centre x at 1000 and
        // halfWidth 100, the box spans 900 to 1100, and a region starting at 1150 fails.
        boolean needsHitTest = mask != 0;
        if (!needsHitTest) {
            if ((this.hitTested & 1) != 0) {
                if ((this.hitPassed & 1) == 0) {
                    visible = false;
                }
            } else {
                int left = this.region.getX();
                int right = left + this.region.getWidth();
                int top = this.region.getY();
                int bottom = top + this.region.getHeight();
                int viewLeft = (this.viewX + SpriteWorld.cameraX) - this.host.halfWidth;
                int viewTop = (this.viewY + SpriteWorld.cameraY) - this.host.halfHeight;
                int viewRight = viewLeft + (this.host.halfWidth * 2);
                int viewBottom = viewTop + (this.host.halfHeight * 2);
                // The comparisons are strict, so boxes that only touch along an edge still count
                // as overlapping.
                if (viewRight < left || viewLeft > right || viewTop > bottom || viewBottom < top) {
                    visible = false;
                }
                this.hitTested |= 1;
                if (visible) {
                    this.hitPassed |= 1;
                }
            }
        } else if ((this.hitTested & 4) != 0) {
            if ((this.hitPassed & 4) == 0) {
                visible = false;
            }
        } else {
            this.hitPassed |= 4;
            // host.viewRect is shared and moved here to be centred on the pointer's world position
            // before the test.
            this.host.viewRect.moveTo(this.centerX - this.host.halfWidth, this.centerY - this.host.halfHeight);
            visible = this.region.overlapsViewOf(this.host.viewRect);
            if (visible) {
                this.hitPassed |= 4;
            }
        }
        return visible;
    }

    /**
     * Sends the cancel phase (16) to a dragTarget object that is still live and still tracked, then
     * forgets it.
     */
    private void clearDragTarget() {
        // A cancel goes only to a target whose serial still matches and which has not been
        // released. Only in that case are the target and its serial cleared.
        if (this.dragTarget != null && this.dragTarget.serial == this.dragTargetSerial && !this.dragTarget.released) {
            applyEvent(this.dragTarget, 16);
            this.dragTarget = null;
            this.dragTargetSerial = -1;
        }
    }

    /**
     * Returns null when the queue is empty. Otherwise it advances readIndex modulo 5 and hands out
     * the ring slot itself, not a copy.
     */
    private synchronized Point pollPoint() {
        if (this.count == 0) {
            return null;
        }
        this.readIndex = (this.readIndex + 1) % this.ring.length;
        Point point = this.ring[this.readIndex];
        this.count--;
        // Each polled release lowers queuedGestures, which onSample tests before accepting new
        // samples.
        if (point.phase == 4) {
            this.queuedGestures--;
        }
        return this.ring[this.readIndex];
    }

    /**
     * Discards all queued points by resetting the indices and count, and drops the drag target and
     * region. Ring slot contents, paused and dragTargetSerial are left as they are.
     */
    public final synchronized void reset() {
        this.active = false;
        this.currentPoint = null;
        this.latestPoint = null;
        this.writeIndex = -1;
        this.readIndex = -1;
        this.queuedGestures = 0;
        this.count = 0;
        this.latestPoint = null;
        setDragTarget(null);
        setRegion(null);
    }

    /**
     * Runs on each raw sample. Samples are dropped while paused, and also when more than one press
     * is queued and the newest point is a release.
     */
    public final synchronized void onSample(int x, int y, int phase) {
        this.lastTimeMillis = System.currentTimeMillis();
        if ((this.queuedGestures <= 1 || this.latestPoint.phase != 4) && !this.paused) {
            // A press is queued when nothing has been queued yet or when the newest point is a
            // release. A press after an unreleased press only moves the newest point, because
            // recordSample is told not to overwrite the phase.
            if (phase == 1) {
                if (this.latestPoint == null) {
                    pushPoint(x, y, phase);
                } else if (this.latestPoint.phase == 4) {
                    pushPoint(x, y, phase);
                } else if (this.latestPoint.phase == 1) {
                    recordSample(x, y, 2, false);
                }
            } else if (this.latestPoint != null) {
                if (phase == 2) {
                    // Moves after a press or a move. freeSlots is 4 minus count, one less than the
                    // ring size.
                    if (this.latestPoint.phase <= 2) {
                        int freeSlots = 4 - this.count;
                        // The move is split only with a single pointer, at least two free slots,
                        // and a jump of more than 240 view units. For example, count 1 gives 3
                        // free slots, and converted differences of 300 and 0 give 90000, which is
                        // over 57600, so it splits. Otherwise a move after a move edits the newest
                        // point, and a move after a press queues a new one.
                        if (this.host.pointers.length != 1 || freeSlots < 2 || distanceSquared(x, y, this.latestPoint) <= 57600) {
                            if (this.latestPoint.phase == 2) {
                                recordSample(x, y, phase, false);
                            } else {
                                pushPoint(x, y, 2);
                            }
                        } else {
                            // A split marks the newest point as a release at its old position and
                            // queues a fresh press at the new one, so update ends one gesture and
                            // starts another.
                            recordSample(this.latestPoint.x, this.latestPoint.y, 4, true);
                            pushPoint(x, y, 1);
                        }
                    } else if (this.latestPoint.phase == 4) {
                        if (this.latestPoint.phase == 2) {
                            recordSample(x, y, phase, false);
                        } else {
                            pushPoint(x, y, 2);
                        }
                    }
                } else if (phase == 4 && this.latestPoint.phase <= 4) {
                    pushPoint(x, y, 4);
                }
            }
        }
    }

    /**
     * Runs once per frame with the elapsed delta. It drives the polling, event choice and dispatch
     * order for this pointer.
     */
    public final void update(long delta) {
        int event = 0;
        // The normal path runs only when no popup is shown or the popup is not modal.
        if (this.host.screen.getPopup() == null || !this.host.screen.getPopup().isModal()) {
            // The pause ends only once no popup is modal and every queued point has been polled.
            if (this.paused && this.count == 0) {
                this.paused = false;
            }
            updateView();
            if (this.currentPoint != null) {
                if (this.currentPoint.phase == 1) {
                    // A press fires only on the frame that makes active true; later frames on the
                    // same point give no event.
                    event = this.active ? 0 : 1;
                    this.active = true;
                    if (event != 0) {
                        resetAccumulators();
                        event = 1;
                    }
                } else if (this.currentPoint.phase == 2) {
                    event = 0;
                    accumulate(delta);
                    if (this.active) {
                        event = 2;
                    }
                }
                // A release gives event 4 only if a press was active, and it always clears active.
                if (this.currentPoint.phase == 4) {
                    if (this.active) {
                        event = 4;
                    }
                    this.active = false;
                }
                // dispatchToSprites runs before runHandlers, and both see the old snapshot, which
                // is replaced only after they finish.
                if (event != 0) {
                    dispatchToSprites(event);
                    runHandlers(event);
                    // The snapshot is refreshed when the summed drag time reaches 20, keeping the
                    // remainder. A sum of 25 leaves 5 and stores the current view position for the
                    // next comparison.
                    if (event == 2 && this.accumulators[0] >= 20) {
                        this.accumulators[0] %= 20;
                        this.snapshot[0] = this.viewX;
                        this.snapshot[1] = this.viewY;
                    }
                    // lastX and lastY take the view position after every dispatched event.
                    this.lastX = this.viewX;
                    this.lastY = this.viewY;
                    return;
                }
                return;
            }
            return;
        }
        // Under a modal popup, a release at the current point's position is queued once. paused is
        // then set, and onSample drops every later sample until the popup closes and the queue
        // drains.
        if (!this.paused && this.currentPoint != null) {
            onSample(this.currentPoint.x, this.currentPoint.y, 4);
        }
        this.paused = true;
    }
}
