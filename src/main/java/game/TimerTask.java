/*
 * Runs level trigger logic once per timer tick. update walks a fixed list of sprite groups, tests
 * a condition for each sprite in them, and calls that group's runGroupN handler with a step code.
 * A per-group static LevelBuffer records, per sprite id, the elapsedMillis value at which the
 * handler last ran. That record is how update tells a first match (step 0) from a throttled repeat
 * (step 1) and from a lapse (step 2). Conditions and handlers pass the sprite they work on through
 * the LevelStore statics currentSprite, otherSprite, parentSprite and spriteRecord rather than
 * through parameters, so handlers save and restore these around the parts that repoint them. Every
 * handler except runGroup176 does the same on step 0: it snaps each sprite in groups 130 and 131,
 * spawns one sprite and then a kind-132 sprite, and places both relative to the trigger or at
 * fixed coordinates; runGroup176 instead stops group 128's vertical motion on step 1.
 */
package game;

import app.core.IdList;
import app.core.LevelBuffer;
import app.core.LevelStore;
import app.core.Metrics;
import app.core.Poolable;
import app.core.TimerListener;
import app.core.Timeline;

/**
 * Implements TimerListener, so update is its only entry point, and every handler is private and
 * reached only from update. Each instance holds just the running clock and two references. The
 * per-sprite trigger bookkeeping sits in public static maps, so every instance shares it.
 */
public final class TimerTask implements TimerListener {

  /**
   * Maps a sprite id in group 18 to the elapsedMillis value, boxed as a Long, at which runGroup18
   * last ran for that sprite. A key is present while the group-18 test kept holding on that
   * sprite's visits: update adds it on a first match, refreshes it on each throttled repeat and
   * removes it when the test fails. Every groupNLastRun field below follows the same scheme for
   * its own group number.
   */
  public static LevelBuffer group18LastRun = new LevelBuffer();
  /**
   * Like every map here, this one is public and static, so its entries outlive any single
   * TimerTask, and a second instance would read and overwrite the same timestamps.
   */
  public static LevelBuffer group73LastRun = new LevelBuffer();
  public static LevelBuffer group23LastRun = new LevelBuffer();
  public static LevelBuffer group27LastRun = new LevelBuffer();
  public static LevelBuffer group29LastRun = new LevelBuffer();
  public static LevelBuffer group32LastRun = new LevelBuffer();
  public static LevelBuffer group34LastRun = new LevelBuffer();
  public static LevelBuffer group36LastRun = new LevelBuffer();
  public static LevelBuffer group39LastRun = new LevelBuffer();
  public static LevelBuffer group42LastRun = new LevelBuffer();
  public static LevelBuffer group45LastRun = new LevelBuffer();
  public static LevelBuffer group47LastRun = new LevelBuffer();
  public static LevelBuffer group50LastRun = new LevelBuffer();
  public static LevelBuffer group54LastRun = new LevelBuffer();
  public static LevelBuffer group57LastRun = new LevelBuffer();
  public static LevelBuffer group61LastRun = new LevelBuffer();
  public static LevelBuffer group66LastRun = new LevelBuffer();
  public static LevelBuffer group69LastRun = new LevelBuffer();
  public static LevelBuffer group79LastRun = new LevelBuffer();
  public static LevelBuffer group84LastRun = new LevelBuffer();
  public static LevelBuffer group86LastRun = new LevelBuffer();
  public static LevelBuffer group90LastRun = new LevelBuffer();
  public static LevelBuffer group94LastRun = new LevelBuffer();
  public static LevelBuffer group98LastRun = new LevelBuffer();
  public static LevelBuffer group102LastRun = new LevelBuffer();
  public static LevelBuffer group107LastRun = new LevelBuffer();
  public static LevelBuffer group111LastRun = new LevelBuffer();
  public static LevelBuffer group114LastRun = new LevelBuffer();
  public static LevelBuffer group117LastRun = new LevelBuffer();
  public static LevelBuffer group121LastRun = new LevelBuffer();
  /**
   * The test behind this map is the sprite's own vertical velocity being non-zero rather than a
   * comparison of level flags. Its handler only does work on the repeat step, so the timestamp
   * stored here sets when that work first becomes possible.
   */
  public static LevelBuffer group176LastRun = new LevelBuffer();
  /**
   * Running sum of every delta passed to update, starting at zero. It is the clock whose values
   * the LastRun maps store. Only differences against a stored value are ever compared, so the
   * starting point matters only as the first timestamp recorded.
   */
  private long elapsedMillis = 0L;
  /**
   * Used for every sprite record, position and velocity read here. Handlers add their first
   * spawned sprite to it and pass it on to Metrics and Timeline.
   */
  private SpriteWorld world;
  private GameScreen screen;

  /**
   * The world is used for every sprite lookup and position read. screen is stored but never read in
   * this class.
   */
  public TimerTask(GameScreen screen, SpriteWorld world) {
    this.world = world;
    this.screen = screen;
  }

  /**
   * Handler for group 111. On entry, update has set both currentSprite and otherSprite to the
   * triggering sprite's id, and this handler reads the trigger only through those globals.
   */
  private void runGroup111(int step) {
    // Only case 0 is present, so the repeat (1) and lapse (2) calls from update return without
    // touching any state.
    switch (step) {
      case 0:
        {
          // Step 0 of every handler except runGroup176 writes this same slot with the same value,
          // so later firings leave it unchanged. Any code reading slot 10 sees 2880 once any of
          // them has run.
          LevelStore.levelFlags[10] = 2880;
          // The loop bound rereads firstGroup.count on each pass, so ids appended to group 130
          // during the walk are visited too.
          IdList firstGroup = SpriteWorld.groups[130];

          // The shared counter for group 130 is raised for the whole walk and lowered once it
          // ends, bracketing every snapPieceToGrid call.
          SpriteWorld.groupShared[130]++;
          // Slots holding -1 are empty and are skipped. LevelStore.otherSprite is set to each id
          // inside the argument, so the callee can read the current sprite from LevelStore. After
          // the loop, otherSprite holds the last valid id, not the triggering sprite.
          for (int i = 0; i < firstGroup.count; i++) {
            if (firstGroup.ids[i] != -1) {
              ScheduleController.snapPieceToGrid(
                  LevelStore.otherSprite = firstGroup.ids[i]);
            }
          }
          SpriteWorld.groupShared[130]--;
          // Floors the counter at zero, so a value lowered during the walk cannot be left
          // negative. Example: it enters at 0, rises to 1, something called in the loop drops it
          // to 0, and the decrement gives -1, which this resets to 0.
          if (SpriteWorld.groupShared[130] < 0) {
            SpriteWorld.groupShared[130] = 0;
          }
          // Group 131 is walked only after group 130's counter has been lowered, with
          // snapMarkerToGrid in place of snapPieceToGrid. Each valid id again passes through
          // otherSprite.
          IdList secondGroup = SpriteWorld.groups[131];

          SpriteWorld.groupShared[131]++;
          for (int i = 0; i < secondGroup.count; i++) {
            if (secondGroup.ids[i] != -1) {
              ScheduleController.snapMarkerToGrid(
                  LevelStore.otherSprite = secondGroup.ids[i]);
            }
          }
          SpriteWorld.groupShared[131]--;
          if (SpriteWorld.groupShared[131] < 0) {
            SpriteWorld.groupShared[131] = 0;
          }
          // Spawns the first sprite from tileData[9] and adds it to the world. The returned id is
          // used only through LevelStore.currentSprite in the move below.
          int newId = world.addSprite(
              Poolable.obtain(LevelStore.tileData[9], 178, 2,
                  220, 220, Metrics.getCameraX(),
                  Metrics.getCameraY(), Integer.MAX_VALUE, null, false));
          // All three globals are saved because the next lines overwrite them. update still relies
          // on currentSprite and otherSprite naming the triggering sprite for the groups that
          // follow.
          int currentBeforeSpawn = LevelStore.currentSprite;
          int parentBeforeSpawn = LevelStore.parentSprite;
          // At this point otherSprite holds the last valid id walked in group 131, or its value on
          // entry if neither group had a valid id. The restore below brings back that value, not
          // the trigger.
          int otherBeforeSpawn = LevelStore.otherSprite;
          // parentSprite takes the triggering sprite's id (still in currentSprite) before
          // currentSprite is moved to the new sprite. The new sprite is then positioned at the
          // trigger's X and Y read through parentSprite. Swapping these two lines would place the
          // sprite at its own position.
          LevelStore.parentSprite = LevelStore.currentSprite;
          // Both currentSprite and otherSprite point at the new sprite while it is placed, so any
          // callee that reads either global during the move sees the spawned sprite.
          LevelStore.currentSprite = newId;
          LevelStore.otherSprite = newId;

          // Java evaluates arguments left to right, so spriteRecord is set to the new sprite before
          // getX and getY run. Callees that read spriteRecord therefore see the spawned sprite.
          Timeline.moveTo(LevelStore.spriteRecord = world.getSprite(LevelStore.currentSprite),
              Metrics.getX(world, LevelStore.parentSprite),
              Metrics.getY(world, LevelStore.parentSprite));
          // Restoring currentSprite here is what lets the kind-132 spawn below take the trigger as
          // its parent. Without this restore, that sprite would be placed on the tileData[9]
          // sprite instead.
          LevelStore.currentSprite = currentBeforeSpawn;
          LevelStore.parentSprite = parentBeforeSpawn;
          LevelStore.otherSprite = otherBeforeSpawn;
          // Spawns a type-132 sprite through StageLoader. It goes through the same save, point,
          // position and restore sequence as the first one, except that otherSprite is not saved or
          // changed here.
          int newId2 = StageLoader.addSprite(
              132, Metrics.getCameraX(),
              Metrics.getCameraY(), Integer.MAX_VALUE, false, 2, true);
          int currentBeforeAttach = LevelStore.currentSprite;
          int parentBeforeAttach = LevelStore.parentSprite;
          LevelStore.parentSprite = LevelStore.currentSprite;
          LevelStore.currentSprite = newId2;

          // The behaviour is applied while currentSprite names the new sprite, so it acts on that
          // sprite and not on the trigger.
          StageLoader.applySpriteBehaviour(LevelStore.currentSprite);
          // The record is looked up after the behaviour call, and showResults and moveTo below
          // then share that one record.
          LevelStore.spriteRecord = world.getSprite(LevelStore.currentSprite);

          // Called before the sprite is moved onto the trigger. The handlers for groups 90 and 94
          // run these two steps in the reverse order.
          Timeline.showResults(world, LevelStore.spriteRecord);

          // The kind-132 sprite lands on the trigger's own coordinates, the same point as the
          // first spawn. For a trigger at (576000, 345600), both new sprites end up there.
          Timeline.moveTo(LevelStore.spriteRecord,
              Metrics.getX(world, LevelStore.parentSprite),
              Metrics.getY(world, LevelStore.parentSprite));
          // After this restore, currentSprite and parentSprite hold the values they had on entry to
          // the handler again.
          LevelStore.currentSprite = currentBeforeAttach;
          LevelStore.parentSprite = parentBeforeAttach;

          break;
        }
    }
  }

  /**
   * Handler for group 114. Step 0 snaps groups 130 and 131, spawns a tileData[8] sprite of kind
   * 159 onto the trigger, then places a kind-132 sprite 345600 along X from the trigger. Steps 1
   * and 2 fall through the switch.
   */
  private void runGroup114(int step) {
    switch (step) {
      case 0:
        {
          // Every step-0 handler in this class opens with this flag write and the same two
          // bracketed walks. A change made here alone would make group 114 behave differently from
          // the others.
          LevelStore.levelFlags[10] = 2880;
          IdList firstGroup = SpriteWorld.groups[130];

          SpriteWorld.groupShared[130]++;
          for (int i = 0; i < firstGroup.count; i++) {
            if (firstGroup.ids[i] != -1) {
              ScheduleController.snapPieceToGrid(
                  LevelStore.otherSprite = firstGroup.ids[i]);
            }
          }
          SpriteWorld.groupShared[130]--;
          if (SpriteWorld.groupShared[130] < 0) {
            SpriteWorld.groupShared[130] = 0;
          }
          IdList secondGroup = SpriteWorld.groups[131];

          SpriteWorld.groupShared[131]++;
          for (int i = 0; i < secondGroup.count; i++) {
            if (secondGroup.ids[i] != -1) {
              ScheduleController.snapMarkerToGrid(
                  LevelStore.otherSprite = secondGroup.ids[i]);
            }
          }
          SpriteWorld.groupShared[131]--;
          if (SpriteWorld.groupShared[131] < 0) {
            SpriteWorld.groupShared[131] = 0;
          }
          // The id is kept in a local because currentSprite still has to name the trigger until
          // parentSprite has taken it over.
          int newId = world.addSprite(
              Poolable.obtain(LevelStore.tileData[8], 159, 2,
                  370, 235, Metrics.getCameraX(),
                  Metrics.getCameraY(), Integer.MAX_VALUE, null, false));
          int currentBeforeSpawn = LevelStore.currentSprite;
          int parentBeforeSpawn = LevelStore.parentSprite;
          int otherBeforeSpawn = LevelStore.otherSprite;
          // parentSprite takes the trigger id before currentSprite moves on, the same order
          // runGroup111 depends on. The move below then reads the trigger's X and Y through
          // parentSprite.
          LevelStore.parentSprite = LevelStore.currentSprite;
          LevelStore.currentSprite = newId;
          LevelStore.otherSprite = newId;

          Timeline.moveTo(LevelStore.spriteRecord = world.getSprite(LevelStore.currentSprite),
              Metrics.getX(world, LevelStore.parentSprite),
              Metrics.getY(world, LevelStore.parentSprite));
          LevelStore.currentSprite = currentBeforeSpawn;
          LevelStore.parentSprite = parentBeforeSpawn;
          LevelStore.otherSprite = otherBeforeSpawn;
          // This spawn happens only after all three globals have been restored, so its parent
          // below is again the trigger, not the tileData[8] sprite.
          int newId2 = StageLoader.addSprite(
              132, Metrics.getCameraX(),
              Metrics.getCameraY(), Integer.MAX_VALUE, false, 2, true);
          int currentBeforeAttach = LevelStore.currentSprite;
          int parentBeforeAttach = LevelStore.parentSprite;
          LevelStore.parentSprite = LevelStore.currentSprite;
          LevelStore.currentSprite = newId2;

          StageLoader.applySpriteBehaviour(LevelStore.currentSprite);
          LevelStore.spriteRecord = world.getSprite(LevelStore.currentSprite);

          Timeline.showResults(world, LevelStore.spriteRecord);

          // The X sum is formed in long arithmetic and narrowed to int for moveTo. A trigger at
          // (576000, 345600) puts the kind-132 sprite at (921600, 345600).
          Timeline.moveTo(LevelStore.spriteRecord,
              (int) (Metrics.getX(world, LevelStore.parentSprite) + 345600L),
              Metrics.getY(world, LevelStore.parentSprite));
          // After these restores, currentSprite names the trigger again and parentSprite has its
          // entry value, while otherSprite still holds the last id from the group-131 walk.
          LevelStore.currentSprite = currentBeforeAttach;
          LevelStore.parentSprite = parentBeforeAttach;

          break;
        }
    }
  }

  /**
   * Handler for group 117. It matches runGroup114 except that the first sprite comes from
   * tileData[7] as kind 160; the kind-132 sprite again goes 345600 along X from the trigger.
   */
  private void runGroup117(int step) {
    switch (step) {
      case 0:
        {
          LevelStore.levelFlags[10] = 2880;
          IdList firstGroup = SpriteWorld.groups[130];

          SpriteWorld.groupShared[130]++;
          for (int i = 0; i < firstGroup.count; i++) {
            if (firstGroup.ids[i] != -1) {
              ScheduleController.snapPieceToGrid(
                  LevelStore.otherSprite = firstGroup.ids[i]);
            }
          }
          SpriteWorld.groupShared[130]--;
          if (SpriteWorld.groupShared[130] < 0) {
            SpriteWorld.groupShared[130] = 0;
          }
          IdList secondGroup = SpriteWorld.groups[131];

          // The counters for groups 130 and 131 are never raised at the same time in this handler,
          // because the first is lowered before the second is raised.
          SpriteWorld.groupShared[131]++;
          for (int i = 0; i < secondGroup.count; i++) {
            if (secondGroup.ids[i] != -1) {
              ScheduleController.snapMarkerToGrid(
                  LevelStore.otherSprite = secondGroup.ids[i]);
            }
          }
          SpriteWorld.groupShared[131]--;
          if (SpriteWorld.groupShared[131] < 0) {
            SpriteWorld.groupShared[131] = 0;
          }
          // Created with the camera coordinates, then moved onto the trigger by the moveTo below,
          // so its final position follows the trigger and not the camera.
          int newId = world.addSprite(
              Poolable.obtain(LevelStore.tileData[7], 160, 2,
                  350, 235, Metrics.getCameraX(),
                  Metrics.getCameraY(), Integer.MAX_VALUE, null, false));
          int currentBeforeSpawn = LevelStore.currentSprite;
          int parentBeforeSpawn = LevelStore.parentSprite;
          int otherBeforeSpawn = LevelStore.otherSprite;
          // The trigger's id is copied into parentSprite first; reversing this line and the next
          // would make the move read the new sprite's own position.
          LevelStore.parentSprite = LevelStore.currentSprite;
          LevelStore.currentSprite = newId;
          LevelStore.otherSprite = newId;

          Timeline.moveTo(LevelStore.spriteRecord = world.getSprite(LevelStore.currentSprite),
              Metrics.getX(world, LevelStore.parentSprite),
              Metrics.getY(world, LevelStore.parentSprite));
          LevelStore.currentSprite = currentBeforeSpawn;
          LevelStore.parentSprite = parentBeforeSpawn;
          LevelStore.otherSprite = otherBeforeSpawn;
          int newId2 = StageLoader.addSprite(
              132, Metrics.getCameraX(),
              Metrics.getCameraY(), Integer.MAX_VALUE, false, 2, true);
          int currentBeforeAttach = LevelStore.currentSprite;
          int parentBeforeAttach = LevelStore.parentSprite;
          LevelStore.parentSprite = LevelStore.currentSprite;
          // Pointing currentSprite at the kind-132 sprite makes the behaviour call and the record
          // lookup below act on that sprite, while parentSprite keeps the trigger for the
          // coordinate reads.
          LevelStore.currentSprite = newId2;

          StageLoader.applySpriteBehaviour(LevelStore.currentSprite);
          LevelStore.spriteRecord = world.getSprite(LevelStore.currentSprite);

          Timeline.showResults(world, LevelStore.spriteRecord);

          // For a trigger at X 230400, the kind-132 sprite goes to X 576000 at the trigger's Y.
          Timeline.moveTo(LevelStore.spriteRecord,
              (int) (Metrics.getX(world, LevelStore.parentSprite) + 345600L),
              Metrics.getY(world, LevelStore.parentSprite));
          LevelStore.currentSprite = currentBeforeAttach;
          LevelStore.parentSprite = parentBeforeAttach;

          break;
        }
    }
  }

  /**
   * Handler for group 121. It follows runGroup114 with tileData[5] and kind 161 for the first
   * sprite, and gives the kind-132 sprite half that handler's X offset, 172800.
   */
  private void runGroup121(int step) {
    switch (step) {
      case 0:
        {
          // Set before either walk runs, so snapPieceToGrid and snapMarkerToGrid already see 2880
          // in slot 10.
          LevelStore.levelFlags[10] = 2880;
          IdList firstGroup = SpriteWorld.groups[130];

          SpriteWorld.groupShared[130]++;
          for (int i = 0; i < firstGroup.count; i++) {
            if (firstGroup.ids[i] != -1) {
              ScheduleController.snapPieceToGrid(
                  LevelStore.otherSprite = firstGroup.ids[i]);
            }
          }
          SpriteWorld.groupShared[130]--;
          if (SpriteWorld.groupShared[130] < 0) {
            SpriteWorld.groupShared[130] = 0;
          }
          IdList secondGroup = SpriteWorld.groups[131];

          SpriteWorld.groupShared[131]++;
          for (int i = 0; i < secondGroup.count; i++) {
            if (secondGroup.ids[i] != -1) {
              ScheduleController.snapMarkerToGrid(
                  LevelStore.otherSprite = secondGroup.ids[i]);
            }
          }
          SpriteWorld.groupShared[131]--;
          if (SpriteWorld.groupShared[131] < 0) {
            SpriteWorld.groupShared[131] = 0;
          }
          // The first spawn sits exactly on the trigger; only the kind-132 sprite below is offset.
          int newId = world.addSprite(
              Poolable.obtain(LevelStore.tileData[5], 161, 2,
                  340, 237, Metrics.getCameraX(),
                  Metrics.getCameraY(), Integer.MAX_VALUE, null, false));
          int currentBeforeSpawn = LevelStore.currentSprite;
          int parentBeforeSpawn = LevelStore.parentSprite;
          int otherBeforeSpawn = LevelStore.otherSprite;
          LevelStore.parentSprite = LevelStore.currentSprite;
          LevelStore.currentSprite = newId;
          LevelStore.otherSprite = newId;

          Timeline.moveTo(LevelStore.spriteRecord = world.getSprite(LevelStore.currentSprite),
              Metrics.getX(world, LevelStore.parentSprite),
              Metrics.getY(world, LevelStore.parentSprite));
          LevelStore.currentSprite = currentBeforeSpawn;
          LevelStore.parentSprite = parentBeforeSpawn;
          LevelStore.otherSprite = otherBeforeSpawn;
          // Spawned at the camera coordinates with the same arguments every handler uses for kind
          // 132. Only the move that follows differs between handlers.
          int newId2 = StageLoader.addSprite(
              132, Metrics.getCameraX(),
              Metrics.getCameraY(), Integer.MAX_VALUE, false, 2, true);
          int currentBeforeAttach = LevelStore.currentSprite;
          int parentBeforeAttach = LevelStore.parentSprite;
          LevelStore.parentSprite = LevelStore.currentSprite;
          LevelStore.currentSprite = newId2;

          StageLoader.applySpriteBehaviour(LevelStore.currentSprite);
          LevelStore.spriteRecord = world.getSprite(LevelStore.currentSprite);

          Timeline.showResults(world, LevelStore.spriteRecord);

          // For a trigger at X 576000, the kind-132 sprite goes to X 748800 (576000 + 172800),
          // with the trigger's Y unchanged.
          Timeline.moveTo(LevelStore.spriteRecord,
              (int) (Metrics.getX(world, LevelStore.parentSprite) + 172800L),
              Metrics.getY(world, LevelStore.parentSprite));
          // currentSprite goes back to the trigger, which update expects to still hold before it
          // moves to the next index.
          LevelStore.currentSprite = currentBeforeAttach;
          LevelStore.parentSprite = parentBeforeAttach;

          break;
        }
    }
  }

  /**
   * Handler for group 176. The first match calls it with 0, which does nothing. Work happens only
   * on a later update more than 100 units after that match, while the sprite's vertical velocity
   * stays non-zero. Every test reads the trigger through currentSprite, which the loops here never
   * change.
   */
  private void runGroup176(int step) {
    // Only case 1 is present, so the first-match and lapse calls from update leave every global as
    // it was.
    switch (step) {
      case 1:
        // Every branch below does the same thing to group 128: it clears the vertical velocity
        // and the acceleration of each sprite. Which branch runs depends on the trigger's
        // status and on LevelStore values. Example for this first test: a status of -57599
        // qualifies, but 57600 or -57600 does not.
        if (Math.abs(Metrics.getVelocityY(world, LevelStore.currentSprite)) < 57600L) {
          // Each branch fetches group 128 into its own local and brackets it with the shared
          // counter, the same way the other handlers bracket groups 130 and 131.
          IdList group = SpriteWorld.groups[128];

          // The counter stays raised while each sprite in group 128 has its velocity and
          // acceleration zeroed.
          SpriteWorld.groupShared[128]++;
          for (
              int i = 0;
              i < group.count;
              i++) {
            if (
                group.ids[i] != -1) {

              // spriteRecord is set inside the setVelocityY argument. setAcceleration then reuses
              // it, so both calls act on the same sprite.
              LevelStore.otherSprite = group.ids[i];

              Timeline.setVelocityY(LevelStore.spriteRecord = world.getSprite(LevelStore.otherSprite),
                  0);
              Timeline.setAcceleration(LevelStore.spriteRecord, 0);
            }
          }
          // The decrement and the zero floor below undo the raise even when group 128 holds only
          // empty slots.
          SpriteWorld.groupShared[128]--;
          if (SpriteWorld.groupShared[128] < 0) {
            SpriteWorld.groupShared[128] = 0;
          }
        } else {
          // Reached only when the trigger's vertical speed is at least 57600 in either direction.
          // Comparing levelFlags[3] with levelFlags[1] selects one of two further tests; when the
          // two are equal, neither test runs and nothing changes.
          if (LevelStore.levelFlags[3] > LevelStore.levelFlags[1]) {
            // The trigger's tilesetL entry is unboxed from Integer and compared to 2880, and the
            // trigger's Y must exceed 201600. A Y of 201601 passes, 201600 does not.
            if (((Integer) LevelStore.tilesetL.get(LevelStore.currentSprite)).intValue() == 2880L
                && Metrics.getY(world, LevelStore.currentSprite) > 201600L) {
              // This group-128 walk runs only when levelFlags[3] is above levelFlags[1] and both
              // inner tests pass.
              IdList group = SpriteWorld.groups[128];

              SpriteWorld.groupShared[128]++;
              for (
                  int i = 0;
                  i < group.count;
                  i++) {
                if (
                    group.ids[i] != -1) {

                  LevelStore.otherSprite = group.ids[i];

                  Timeline.setVelocityY(LevelStore.spriteRecord = world.getSprite(LevelStore.otherSprite),
                      0);
                  Timeline.setAcceleration(LevelStore.spriteRecord, 0);
                }
              }
              SpriteWorld.groupShared[128]--;
              if (SpriteWorld.groupShared[128] < 0) {
                SpriteWorld.groupShared[128] = 0;
              }
            }
          } else if (LevelStore.levelFlags[3] < LevelStore.levelFlags[1]
              && ((Integer) LevelStore.tilesetL.get(LevelStore.currentSprite)).intValue() == LevelStore.levelScores[0] + 2880L
              && Metrics.getY(world, LevelStore.currentSprite) < 1094400L) {
            // Entered when levelFlags[3] is below levelFlags[1], the trigger's tilesetL entry
            // equals levelScores[0] plus 2880, and its Y is under 1094400. For example,
            // levelScores[0] of 5760 needs an entry of 8640; a Y of 1094399 passes, 1094400 fails.
            IdList group = SpriteWorld.groups[128];

            SpriteWorld.groupShared[128]++;
            for (
                int i = 0;
                i < group.count;
                i++) {
              if (
                  group.ids[i] != -1) {

                // otherSprite ends this walk on the last valid id of group 128, and update
                // overwrites it on its next index.
                LevelStore.otherSprite = group.ids[i];

                Timeline.setVelocityY(LevelStore.spriteRecord = world.getSprite(LevelStore.otherSprite),
                    0);
                Timeline.setAcceleration(LevelStore.spriteRecord, 0);
              }
            }
            SpriteWorld.groupShared[128]--;
            if (SpriteWorld.groupShared[128] < 0) {
              SpriteWorld.groupShared[128] = 0;
            }
          }
        }

        // Nothing is saved or restored in this handler, because it never repoints currentSprite or
        // parentSprite.
        break;
    }
  }

  /**
   * Handler for group 18. Step 0 spawns a tileData[34] sprite of kind 133, then a kind-132 sprite,
   * and puts both on the trigger's coordinates.
   */
  private void runGroup18(int step) {
    switch (step) {
      case 0:
        {
          LevelStore.levelFlags[10] = 2880;
          IdList firstGroup = SpriteWorld.groups[130];

          // The raise, walk, lower and floor pattern on groupShared is the same for both groups in
          // every step-0 handler in this class.
          SpriteWorld.groupShared[130]++;
          for (int i = 0; i < firstGroup.count; i++) {
            if (firstGroup.ids[i] != -1) {
              ScheduleController.snapPieceToGrid(
                  LevelStore.otherSprite = firstGroup.ids[i]);
            }
          }
          SpriteWorld.groupShared[130]--;
          if (SpriteWorld.groupShared[130] < 0) {
            SpriteWorld.groupShared[130] = 0;
          }
          IdList secondGroup = SpriteWorld.groups[131];

          SpriteWorld.groupShared[131]++;
          for (int i = 0; i < secondGroup.count; i++) {
            if (secondGroup.ids[i] != -1) {
              ScheduleController.snapMarkerToGrid(
                  LevelStore.otherSprite = secondGroup.ids[i]);
            }
          }
          SpriteWorld.groupShared[131]--;
          if (SpriteWorld.groupShared[131] < 0) {
            SpriteWorld.groupShared[131] = 0;
          }
          // The Poolable sprite must be in the world before getSprite can look it up by the
          // returned id.
          int newId = world.addSprite(
              Poolable.obtain(LevelStore.tileData[34], 133, 2,
                  244, 240, Metrics.getCameraX(),
                  Metrics.getCameraY(), Integer.MAX_VALUE, null, false));
          int currentBeforeSpawn = LevelStore.currentSprite;
          int parentBeforeSpawn = LevelStore.parentSprite;
          int otherBeforeSpawn = LevelStore.otherSprite;
          // The trigger's position is read through parentSprite, which has just taken the trigger
          // id from currentSprite.
          LevelStore.parentSprite = LevelStore.currentSprite;
          LevelStore.currentSprite = newId;
          LevelStore.otherSprite = newId;

          Timeline.moveTo(LevelStore.spriteRecord = world.getSprite(LevelStore.currentSprite),
              Metrics.getX(world, LevelStore.parentSprite),
              Metrics.getY(world, LevelStore.parentSprite));
          LevelStore.currentSprite = currentBeforeSpawn;
          LevelStore.parentSprite = parentBeforeSpawn;
          LevelStore.otherSprite = otherBeforeSpawn;
          // The second sprite is always kind 132, whatever the group. The handlers differ only in
          // the first sprite's source and in where the two end up.
          int newId2 = StageLoader.addSprite(
              132, Metrics.getCameraX(),
              Metrics.getCameraY(), Integer.MAX_VALUE, false, 2, true);
          int currentBeforeAttach = LevelStore.currentSprite;
          int parentBeforeAttach = LevelStore.parentSprite;
          LevelStore.parentSprite = LevelStore.currentSprite;
          LevelStore.currentSprite = newId2;

          StageLoader.applySpriteBehaviour(LevelStore.currentSprite);
          LevelStore.spriteRecord = world.getSprite(LevelStore.currentSprite);

          Timeline.showResults(world, LevelStore.spriteRecord);

          // Both new sprites share the trigger's coordinates. For a trigger at (230400, 0), each
          // ends at (230400, 0).
          Timeline.moveTo(LevelStore.spriteRecord,
              Metrics.getX(world, LevelStore.parentSprite),
              Metrics.getY(world, LevelStore.parentSprite));
          // Restoring after the move keeps parentSprite on the trigger for both coordinate reads
          // above.
          LevelStore.currentSprite = currentBeforeAttach;
          LevelStore.parentSprite = parentBeforeAttach;

          break;
        }
    }
  }

  /**
   * Handler for group 73. Step 0 spawns a tileData[33] sprite of kind 134 on the trigger, then a
   * kind-132 sprite offset by 172800 on both axes.
   */
  private void runGroup73(int step) {
    switch (step) {
      case 0:
        {
          LevelStore.levelFlags[10] = 2880;
          IdList firstGroup = SpriteWorld.groups[130];

          SpriteWorld.groupShared[130]++;
          for (int i = 0; i < firstGroup.count; i++) {
            if (firstGroup.ids[i] != -1) {
              ScheduleController.snapPieceToGrid(
                  LevelStore.otherSprite = firstGroup.ids[i]);
            }
          }
          SpriteWorld.groupShared[130]--;
          if (SpriteWorld.groupShared[130] < 0) {
            SpriteWorld.groupShared[130] = 0;
          }
          IdList secondGroup = SpriteWorld.groups[131];

          SpriteWorld.groupShared[131]++;
          for (int i = 0; i < secondGroup.count; i++) {
            if (secondGroup.ids[i] != -1) {
              ScheduleController.snapMarkerToGrid(
                  LevelStore.otherSprite = secondGroup.ids[i]);
            }
          }
          SpriteWorld.groupShared[131]--;
          if (SpriteWorld.groupShared[131] < 0) {
            SpriteWorld.groupShared[131] = 0;
          }
          // The first sprite is placed on the trigger with no offset; only the kind-132 sprite is
          // shifted.
          int newId = world.addSprite(
              Poolable.obtain(LevelStore.tileData[33], 134, 2,
                  333, 336, Metrics.getCameraX(),
                  Metrics.getCameraY(), Integer.MAX_VALUE, null, false));
          int currentBeforeSpawn = LevelStore.currentSprite;
          int parentBeforeSpawn = LevelStore.parentSprite;
          int otherBeforeSpawn = LevelStore.otherSprite;
          // Here parentSprite takes the trigger id, because currentSprite still names the trigger
          // after both walks.
          LevelStore.parentSprite = LevelStore.currentSprite;
          LevelStore.currentSprite = newId;
          LevelStore.otherSprite = newId;

          Timeline.moveTo(LevelStore.spriteRecord = world.getSprite(LevelStore.currentSprite),
              Metrics.getX(world, LevelStore.parentSprite),
              Metrics.getY(world, LevelStore.parentSprite));
          LevelStore.currentSprite = currentBeforeSpawn;
          LevelStore.parentSprite = parentBeforeSpawn;
          LevelStore.otherSprite = otherBeforeSpawn;
          int newId2 = StageLoader.addSprite(
              132, Metrics.getCameraX(),
              Metrics.getCameraY(), Integer.MAX_VALUE, false, 2, true);
          int currentBeforeAttach = LevelStore.currentSprite;
          int parentBeforeAttach = LevelStore.parentSprite;
          LevelStore.parentSprite = LevelStore.currentSprite;
          LevelStore.currentSprite = newId2;

          StageLoader.applySpriteBehaviour(LevelStore.currentSprite);
          LevelStore.spriteRecord = world.getSprite(LevelStore.currentSprite);

          Timeline.showResults(world, LevelStore.spriteRecord);

          // Both sums are long and narrowed to int. A trigger at (576000, 345600) sends the
          // kind-132 sprite to (748800, 518400).
          Timeline.moveTo(LevelStore.spriteRecord,
              (int) (Metrics.getX(world, LevelStore.parentSprite) + 172800L),
              (int) (Metrics.getY(world, LevelStore.parentSprite) + 172800L));
          LevelStore.currentSprite = currentBeforeAttach;
          LevelStore.parentSprite = parentBeforeAttach;

          break;
        }
    }
  }

  /**
   * Handler for group 23. Step 0 spawns a tileData[32] sprite of kind 135, then a kind-132 sprite,
   * both on the trigger's coordinates.
   */
  private void runGroup23(int step) {
    switch (step) {
      case 0:
        {
          LevelStore.levelFlags[10] = 2880;
          IdList firstGroup = SpriteWorld.groups[130];

          SpriteWorld.groupShared[130]++;
          for (int i = 0; i < firstGroup.count; i++) {
            if (firstGroup.ids[i] != -1) {
              ScheduleController.snapPieceToGrid(
                  LevelStore.otherSprite = firstGroup.ids[i]);
            }
          }
          SpriteWorld.groupShared[130]--;
          if (SpriteWorld.groupShared[130] < 0) {
            SpriteWorld.groupShared[130] = 0;
          }
          IdList secondGroup = SpriteWorld.groups[131];

          SpriteWorld.groupShared[131]++;
          for (int i = 0; i < secondGroup.count; i++) {
            if (secondGroup.ids[i] != -1) {
              ScheduleController.snapMarkerToGrid(
                  LevelStore.otherSprite = secondGroup.ids[i]);
            }
          }
          SpriteWorld.groupShared[131]--;
          if (SpriteWorld.groupShared[131] < 0) {
            SpriteWorld.groupShared[131] = 0;
          }
          // Spawning happens only after both walks, so the snaps in groups 130 and 131 never
          // include the sprites this handler creates.
          int newId = world.addSprite(
              Poolable.obtain(LevelStore.tileData[32], 135, 2,
                  240, 234, Metrics.getCameraX(),
                  Metrics.getCameraY(), Integer.MAX_VALUE, null, false));
          int currentBeforeSpawn = LevelStore.currentSprite;
          int parentBeforeSpawn = LevelStore.parentSprite;
          int otherBeforeSpawn = LevelStore.otherSprite;
          LevelStore.parentSprite = LevelStore.currentSprite;
          LevelStore.currentSprite = newId;
          LevelStore.otherSprite = newId;

          Timeline.moveTo(LevelStore.spriteRecord = world.getSprite(LevelStore.currentSprite),
              Metrics.getX(world, LevelStore.parentSprite),
              Metrics.getY(world, LevelStore.parentSprite));
          LevelStore.currentSprite = currentBeforeSpawn;
          LevelStore.parentSprite = parentBeforeSpawn;
          LevelStore.otherSprite = otherBeforeSpawn;
          int newId2 = StageLoader.addSprite(
              132, Metrics.getCameraX(),
              Metrics.getCameraY(), Integer.MAX_VALUE, false, 2, true);
          // These locals save the globals as restored after the first spawn, which are the trigger
          // in currentSprite and the entry value in parentSprite.
          int currentBeforeAttach = LevelStore.currentSprite;
          int parentBeforeAttach = LevelStore.parentSprite;
          LevelStore.parentSprite = LevelStore.currentSprite;
          LevelStore.currentSprite = newId2;

          StageLoader.applySpriteBehaviour(LevelStore.currentSprite);
          LevelStore.spriteRecord = world.getSprite(LevelStore.currentSprite);

          Timeline.showResults(world, LevelStore.spriteRecord);

          // No offset: the kind-132 sprite lands exactly where the trigger is.
          Timeline.moveTo(LevelStore.spriteRecord,
              Metrics.getX(world, LevelStore.parentSprite),
              Metrics.getY(world, LevelStore.parentSprite));
          LevelStore.currentSprite = currentBeforeAttach;
          LevelStore.parentSprite = parentBeforeAttach;

          break;
        }
    }
  }

  /**
   * Handler for group 27. Step 0 spawns a tileData[31] sprite of kind 136 and a kind-132 sprite at
   * fixed coordinates, so the trigger's position has no effect on where they go.
   */
  private void runGroup27(int step) {
    switch (step) {
      case 0:
        {
          LevelStore.levelFlags[10] = 2880;
          IdList firstGroup = SpriteWorld.groups[130];

          SpriteWorld.groupShared[130]++;
          for (int i = 0; i < firstGroup.count; i++) {
            if (firstGroup.ids[i] != -1) {
              ScheduleController.snapPieceToGrid(
                  LevelStore.otherSprite = firstGroup.ids[i]);
            }
          }
          SpriteWorld.groupShared[130]--;
          if (SpriteWorld.groupShared[130] < 0) {
            SpriteWorld.groupShared[130] = 0;
          }
          IdList secondGroup = SpriteWorld.groups[131];

          SpriteWorld.groupShared[131]++;
          for (int i = 0; i < secondGroup.count; i++) {
            if (secondGroup.ids[i] != -1) {
              ScheduleController.snapMarkerToGrid(
                  LevelStore.otherSprite = secondGroup.ids[i]);
            }
          }
          SpriteWorld.groupShared[131]--;
          if (SpriteWorld.groupShared[131] < 0) {
            SpriteWorld.groupShared[131] = 0;
          }
          // The spawn still goes through the usual save and repoint of the globals, even though
          // the move below reads no sprite position.
          int newId = world.addSprite(
              Poolable.obtain(LevelStore.tileData[31], 136, 2,
                  322, 360, Metrics.getCameraX(),
                  Metrics.getCameraY(), Integer.MAX_VALUE, null, false));
          int currentBeforeSpawn = LevelStore.currentSprite;
          int parentBeforeSpawn = LevelStore.parentSprite;
          int otherBeforeSpawn = LevelStore.otherSprite;
          // parentSprite is pointed at the trigger here but not read, because the target
          // coordinates below are constants.
          LevelStore.parentSprite = LevelStore.currentSprite;
          LevelStore.currentSprite = newId;
          LevelStore.otherSprite = newId;

          // The first sprite goes to (230400, 0) wherever the trigger stands.
          Timeline.moveTo(LevelStore.spriteRecord = world.getSprite(LevelStore.currentSprite), 230400, 0);
          LevelStore.currentSprite = currentBeforeSpawn;
          LevelStore.parentSprite = parentBeforeSpawn;
          LevelStore.otherSprite = otherBeforeSpawn;
          int newId2 = StageLoader.addSprite(
              132, Metrics.getCameraX(),
              Metrics.getCameraY(), Integer.MAX_VALUE, false, 2, true);
          int currentBeforeAttach = LevelStore.currentSprite;
          int parentBeforeAttach = LevelStore.parentSprite;
          LevelStore.parentSprite = LevelStore.currentSprite;
          LevelStore.currentSprite = newId2;

          StageLoader.applySpriteBehaviour(LevelStore.currentSprite);
          LevelStore.spriteRecord = world.getSprite(LevelStore.currentSprite);

          Timeline.showResults(world, LevelStore.spriteRecord);

          // The kind-132 sprite goes to (230400, 345600): the same X as the first sprite and
          // 345600 further along Y.
          Timeline.moveTo(LevelStore.spriteRecord, 230400, 345600);
          LevelStore.currentSprite = currentBeforeAttach;
          LevelStore.parentSprite = parentBeforeAttach;

          break;
        }
    }
  }

  /**
   * Handler for group 29. It matches runGroup27 except that the first sprite is tileData[30] of
   * kind 137, and update uses the same position test for group 29 as for group 27.
   */
  private void runGroup29(int step) {
    switch (step) {
      case 0:
        {
          LevelStore.levelFlags[10] = 2880;
          IdList firstGroup = SpriteWorld.groups[130];

          SpriteWorld.groupShared[130]++;
          for (int i = 0; i < firstGroup.count; i++) {
            if (firstGroup.ids[i] != -1) {
              ScheduleController.snapPieceToGrid(
                  LevelStore.otherSprite = firstGroup.ids[i]);
            }
          }
          SpriteWorld.groupShared[130]--;
          if (SpriteWorld.groupShared[130] < 0) {
            SpriteWorld.groupShared[130] = 0;
          }
          IdList secondGroup = SpriteWorld.groups[131];

          SpriteWorld.groupShared[131]++;
          for (int i = 0; i < secondGroup.count; i++) {
            if (secondGroup.ids[i] != -1) {
              ScheduleController.snapMarkerToGrid(
                  LevelStore.otherSprite = secondGroup.ids[i]);
            }
          }
          SpriteWorld.groupShared[131]--;
          if (SpriteWorld.groupShared[131] < 0) {
            SpriteWorld.groupShared[131] = 0;
          }
          // Like runGroup27, the Poolable sprite is placed at a constant point, so several
          // triggers firing place their sprites at the same spot.
          int newId = world.addSprite(
              Poolable.obtain(LevelStore.tileData[30], 137, 2,
                  240, 376, Metrics.getCameraX(),
                  Metrics.getCameraY(), Integer.MAX_VALUE, null, false));
          int currentBeforeSpawn = LevelStore.currentSprite;
          int parentBeforeSpawn = LevelStore.parentSprite;
          int otherBeforeSpawn = LevelStore.otherSprite;
          LevelStore.parentSprite = LevelStore.currentSprite;
          LevelStore.currentSprite = newId;
          LevelStore.otherSprite = newId;

          // The target (230400, 0) is the same one runGroup27 and runGroup42 use for their first
          // sprite.
          Timeline.moveTo(LevelStore.spriteRecord = world.getSprite(LevelStore.currentSprite), 230400, 0);
          LevelStore.currentSprite = currentBeforeSpawn;
          LevelStore.parentSprite = parentBeforeSpawn;
          LevelStore.otherSprite = otherBeforeSpawn;
          int newId2 = StageLoader.addSprite(
              132, Metrics.getCameraX(),
              Metrics.getCameraY(), Integer.MAX_VALUE, false, 2, true);
          int currentBeforeAttach = LevelStore.currentSprite;
          int parentBeforeAttach = LevelStore.parentSprite;
          LevelStore.parentSprite = LevelStore.currentSprite;
          LevelStore.currentSprite = newId2;

          StageLoader.applySpriteBehaviour(LevelStore.currentSprite);
          LevelStore.spriteRecord = world.getSprite(LevelStore.currentSprite);

          Timeline.showResults(world, LevelStore.spriteRecord);

          // Fixed target (230400, 345600), independent of parentSprite.
          Timeline.moveTo(LevelStore.spriteRecord, 230400, 345600);
          LevelStore.currentSprite = currentBeforeAttach;
          LevelStore.parentSprite = parentBeforeAttach;

          break;
        }
    }
  }

  /**
   * Handler for group 32. Step 0 spawns a tileData[29] sprite of kind 138 onto the trigger, then a
   * kind-132 sprite that is moved twice.
   */
  private void runGroup32(int step) {
    switch (step) {
      case 0:
        {
          LevelStore.levelFlags[10] = 2880;
          IdList firstGroup = SpriteWorld.groups[130];

          SpriteWorld.groupShared[130]++;
          for (int i = 0; i < firstGroup.count; i++) {
            if (firstGroup.ids[i] != -1) {
              ScheduleController.snapPieceToGrid(
                  LevelStore.otherSprite = firstGroup.ids[i]);
            }
          }
          SpriteWorld.groupShared[130]--;
          if (SpriteWorld.groupShared[130] < 0) {
            SpriteWorld.groupShared[130] = 0;
          }
          IdList secondGroup = SpriteWorld.groups[131];

          SpriteWorld.groupShared[131]++;
          for (int i = 0; i < secondGroup.count; i++) {
            if (secondGroup.ids[i] != -1) {
              ScheduleController.snapMarkerToGrid(
                  LevelStore.otherSprite = secondGroup.ids[i]);
            }
          }
          SpriteWorld.groupShared[131]--;
          if (SpriteWorld.groupShared[131] < 0) {
            SpriteWorld.groupShared[131] = 0;
          }
          // This first spawn goes straight onto the trigger in a single move.
          int newId = world.addSprite(
              Poolable.obtain(LevelStore.tileData[29], 138, 2,
                  240, 248, Metrics.getCameraX(),
                  Metrics.getCameraY(), Integer.MAX_VALUE, null, false));
          int currentBeforeSpawn = LevelStore.currentSprite;
          int parentBeforeSpawn = LevelStore.parentSprite;
          int otherBeforeSpawn = LevelStore.otherSprite;
          LevelStore.parentSprite = LevelStore.currentSprite;
          LevelStore.currentSprite = newId;
          LevelStore.otherSprite = newId;

          Timeline.moveTo(LevelStore.spriteRecord = world.getSprite(LevelStore.currentSprite),
              Metrics.getX(world, LevelStore.parentSprite),
              Metrics.getY(world, LevelStore.parentSprite));
          LevelStore.currentSprite = currentBeforeSpawn;
          LevelStore.parentSprite = parentBeforeSpawn;
          LevelStore.otherSprite = otherBeforeSpawn;
          int newId2 = StageLoader.addSprite(
              132, Metrics.getCameraX(),
              Metrics.getCameraY(), Integer.MAX_VALUE, false, 2, true);
          // The saved values are the trigger and the entry parentSprite, and they are restored
          // only after both moves below.
          int currentBeforeAttach = LevelStore.currentSprite;
          int parentBeforeAttach = LevelStore.parentSprite;
          LevelStore.parentSprite = LevelStore.currentSprite;
          LevelStore.currentSprite = newId2;

          StageLoader.applySpriteBehaviour(LevelStore.currentSprite);
          LevelStore.spriteRecord = world.getSprite(LevelStore.currentSprite);

          Timeline.showResults(world, LevelStore.spriteRecord);

          // The first move uses the new sprite's own position, because currentSprite names it at
          // this point. The second move then places it at the trigger, so the final position is the
          // trigger's.
          Timeline.moveTo(LevelStore.spriteRecord,
              Metrics.getX(world, LevelStore.currentSprite),
              Metrics.getY(world, LevelStore.currentSprite));
          Timeline.moveTo(LevelStore.spriteRecord,
              Metrics.getX(world, LevelStore.parentSprite),
              Metrics.getY(world, LevelStore.parentSprite));
          // Both moves have run by now; the restore returns currentSprite to the trigger.
          LevelStore.currentSprite = currentBeforeAttach;
          LevelStore.parentSprite = parentBeforeAttach;

          break;
        }
    }
  }

  /**
   * Handler for group 34. Step 0 spawns a tileData[28] sprite of kind 139 and a kind-132 sprite,
   * both placed on the trigger.
   */
  private void runGroup34(int step) {
    switch (step) {
      case 0:
        {
          LevelStore.levelFlags[10] = 2880;
          IdList firstGroup = SpriteWorld.groups[130];

          SpriteWorld.groupShared[130]++;
          for (int i = 0; i < firstGroup.count; i++) {
            if (firstGroup.ids[i] != -1) {
              ScheduleController.snapPieceToGrid(
                  LevelStore.otherSprite = firstGroup.ids[i]);
            }
          }
          SpriteWorld.groupShared[130]--;
          if (SpriteWorld.groupShared[130] < 0) {
            SpriteWorld.groupShared[130] = 0;
          }
          IdList secondGroup = SpriteWorld.groups[131];

          SpriteWorld.groupShared[131]++;
          for (int i = 0; i < secondGroup.count; i++) {
            if (secondGroup.ids[i] != -1) {
              ScheduleController.snapMarkerToGrid(
                  LevelStore.otherSprite = secondGroup.ids[i]);
            }
          }
          SpriteWorld.groupShared[131]--;
          if (SpriteWorld.groupShared[131] < 0) {
            SpriteWorld.groupShared[131] = 0;
          }
          // Spawned at the camera coordinates, then moved onto the trigger.
          int newId = world.addSprite(
              Poolable.obtain(LevelStore.tileData[28], 139, 2,
                  240, 246, Metrics.getCameraX(),
                  Metrics.getCameraY(), Integer.MAX_VALUE, null, false));
          int currentBeforeSpawn = LevelStore.currentSprite;
          int parentBeforeSpawn = LevelStore.parentSprite;
          int otherBeforeSpawn = LevelStore.otherSprite;
          LevelStore.parentSprite = LevelStore.currentSprite;
          LevelStore.currentSprite = newId;
          LevelStore.otherSprite = newId;

          Timeline.moveTo(LevelStore.spriteRecord = world.getSprite(LevelStore.currentSprite),
              Metrics.getX(world, LevelStore.parentSprite),
              Metrics.getY(world, LevelStore.parentSprite));
          LevelStore.currentSprite = currentBeforeSpawn;
          LevelStore.parentSprite = parentBeforeSpawn;
          LevelStore.otherSprite = otherBeforeSpawn;
          int newId2 = StageLoader.addSprite(
              132, Metrics.getCameraX(),
              Metrics.getCameraY(), Integer.MAX_VALUE, false, 2, true);
          // These saves happen after the first restore, so they capture the trigger, not the
          // tileData[28] sprite.
          int currentBeforeAttach = LevelStore.currentSprite;
          int parentBeforeAttach = LevelStore.parentSprite;
          LevelStore.parentSprite = LevelStore.currentSprite;
          LevelStore.currentSprite = newId2;

          StageLoader.applySpriteBehaviour(LevelStore.currentSprite);
          LevelStore.spriteRecord = world.getSprite(LevelStore.currentSprite);

          Timeline.showResults(world, LevelStore.spriteRecord);

          // A single move puts the kind-132 sprite on the trigger, with no offset on either axis.
          Timeline.moveTo(LevelStore.spriteRecord,
              Metrics.getX(world, LevelStore.parentSprite),
              Metrics.getY(world, LevelStore.parentSprite));
          LevelStore.currentSprite = currentBeforeAttach;
          LevelStore.parentSprite = parentBeforeAttach;

          break;
        }
    }
  }

  /**
   * Handler for group 36. Step 0 spawns a tileData[27] sprite of kind 140 onto the trigger, then
   * gives the kind-132 sprite the same two-step move as runGroup32.
   */
  private void runGroup36(int step) {
    switch (step) {
      case 0:
        {
          LevelStore.levelFlags[10] = 2880;
          IdList firstGroup = SpriteWorld.groups[130];

          SpriteWorld.groupShared[130]++;
          for (int i = 0; i < firstGroup.count; i++) {
            if (firstGroup.ids[i] != -1) {
              ScheduleController.snapPieceToGrid(
                  LevelStore.otherSprite = firstGroup.ids[i]);
            }
          }
          SpriteWorld.groupShared[130]--;
          if (SpriteWorld.groupShared[130] < 0) {
            SpriteWorld.groupShared[130] = 0;
          }
          IdList secondGroup = SpriteWorld.groups[131];

          SpriteWorld.groupShared[131]++;
          for (int i = 0; i < secondGroup.count; i++) {
            if (secondGroup.ids[i] != -1) {
              ScheduleController.snapMarkerToGrid(
                  LevelStore.otherSprite = secondGroup.ids[i]);
            }
          }
          SpriteWorld.groupShared[131]--;
          if (SpriteWorld.groupShared[131] < 0) {
            SpriteWorld.groupShared[131] = 0;
          }
          // The argument list matches the other Poolable spawns apart from tileData[27], kind 140
          // and the two numbers after the 2.
          int newId = world.addSprite(
              Poolable.obtain(LevelStore.tileData[27], 140, 2,
                  240, 245, Metrics.getCameraX(),
                  Metrics.getCameraY(), Integer.MAX_VALUE, null, false));
          int currentBeforeSpawn = LevelStore.currentSprite;
          int parentBeforeSpawn = LevelStore.parentSprite;
          int otherBeforeSpawn = LevelStore.otherSprite;
          LevelStore.parentSprite = LevelStore.currentSprite;
          LevelStore.currentSprite = newId;
          LevelStore.otherSprite = newId;

          Timeline.moveTo(LevelStore.spriteRecord = world.getSprite(LevelStore.currentSprite),
              Metrics.getX(world, LevelStore.parentSprite),
              Metrics.getY(world, LevelStore.parentSprite));
          LevelStore.currentSprite = currentBeforeSpawn;
          LevelStore.parentSprite = parentBeforeSpawn;
          LevelStore.otherSprite = otherBeforeSpawn;
          int newId2 = StageLoader.addSprite(
              132, Metrics.getCameraX(),
              Metrics.getCameraY(), Integer.MAX_VALUE, false, 2, true);
          int currentBeforeAttach = LevelStore.currentSprite;
          int parentBeforeAttach = LevelStore.parentSprite;
          LevelStore.parentSprite = LevelStore.currentSprite;
          LevelStore.currentSprite = newId2;

          StageLoader.applySpriteBehaviour(LevelStore.currentSprite);
          LevelStore.spriteRecord = world.getSprite(LevelStore.currentSprite);

          Timeline.showResults(world, LevelStore.spriteRecord);

          // currentSprite names the kind-132 sprite here, so this move targets that sprite's own
          // position; the move after it decides where the sprite ends up.
          Timeline.moveTo(LevelStore.spriteRecord,
              Metrics.getX(world, LevelStore.currentSprite),
              Metrics.getY(world, LevelStore.currentSprite));
          // The final position is the trigger's, read through parentSprite.
          Timeline.moveTo(LevelStore.spriteRecord,
              Metrics.getX(world, LevelStore.parentSprite),
              Metrics.getY(world, LevelStore.parentSprite));
          LevelStore.currentSprite = currentBeforeAttach;
          LevelStore.parentSprite = parentBeforeAttach;

          break;
        }
    }
  }

  /**
   * Handler for group 39. Step 0 spawns a tileData[26] sprite of kind 141 just off the trigger,
   * then a kind-132 sprite moved onto the trigger.
   */
  private void runGroup39(int step) {
    switch (step) {
      case 0:
        {
          LevelStore.levelFlags[10] = 2880;
          IdList firstGroup = SpriteWorld.groups[130];

          SpriteWorld.groupShared[130]++;
          for (int i = 0; i < firstGroup.count; i++) {
            if (firstGroup.ids[i] != -1) {
              ScheduleController.snapPieceToGrid(
                  LevelStore.otherSprite = firstGroup.ids[i]);
            }
          }
          SpriteWorld.groupShared[130]--;
          if (SpriteWorld.groupShared[130] < 0) {
            SpriteWorld.groupShared[130] = 0;
          }
          IdList secondGroup = SpriteWorld.groups[131];

          SpriteWorld.groupShared[131]++;
          for (int i = 0; i < secondGroup.count; i++) {
            if (secondGroup.ids[i] != -1) {
              ScheduleController.snapMarkerToGrid(
                  LevelStore.otherSprite = secondGroup.ids[i]);
            }
          }
          SpriteWorld.groupShared[131]--;
          if (SpriteWorld.groupShared[131] < 0) {
            SpriteWorld.groupShared[131] = 0;
          }
          int newId = world.addSprite(
              Poolable.obtain(LevelStore.tileData[26], 141, 2,
                  260, 360, Metrics.getCameraX(),
                  Metrics.getCameraY(), Integer.MAX_VALUE, null, false));
          int currentBeforeSpawn = LevelStore.currentSprite;
          int parentBeforeSpawn = LevelStore.parentSprite;
          int otherBeforeSpawn = LevelStore.otherSprite;
          LevelStore.parentSprite = LevelStore.currentSprite;
          LevelStore.currentSprite = newId;
          LevelStore.otherSprite = newId;

          // The first sprite sits 28800 back on X and 345600 back on Y from the trigger. For a
          // trigger at (576000, 691200) that is (547200, 345600).
          Timeline.moveTo(LevelStore.spriteRecord = world.getSprite(LevelStore.currentSprite),
              (int) (Metrics.getX(world, LevelStore.parentSprite) - 28800L),
              (int) (Metrics.getY(world, LevelStore.parentSprite) - 345600L));
          LevelStore.currentSprite = currentBeforeSpawn;
          LevelStore.parentSprite = parentBeforeSpawn;
          LevelStore.otherSprite = otherBeforeSpawn;
          int newId2 = StageLoader.addSprite(
              132, Metrics.getCameraX(),
              Metrics.getCameraY(), Integer.MAX_VALUE, false, 2, true);
          int currentBeforeAttach = LevelStore.currentSprite;
          int parentBeforeAttach = LevelStore.parentSprite;
          LevelStore.parentSprite = LevelStore.currentSprite;
          LevelStore.currentSprite = newId2;

          StageLoader.applySpriteBehaviour(LevelStore.currentSprite);
          LevelStore.spriteRecord = world.getSprite(LevelStore.currentSprite);

          Timeline.showResults(world, LevelStore.spriteRecord);

          // Both moves for the kind-132 sprite read parentSprite, which is the trigger, so each
          // targets the trigger's own coordinates.
          Timeline.moveTo(LevelStore.spriteRecord,
              Metrics.getX(world, LevelStore.parentSprite),
              Metrics.getY(world, LevelStore.parentSprite));
          Timeline.moveTo(LevelStore.spriteRecord,
              Metrics.getX(world, LevelStore.parentSprite),
              Metrics.getY(world, LevelStore.parentSprite));
          // The restore runs after both moves, so parentSprite still named the trigger for the
          // second pair of reads.
          LevelStore.currentSprite = currentBeforeAttach;
          LevelStore.parentSprite = parentBeforeAttach;

          break;
        }
    }
  }

  /**
   * Handler for group 42. Step 0 spawns a tileData[25] sprite of kind 142 at (230400, 0) and a
   * kind-132 sprite at (230400, 345600), whatever the trigger's position.
   */
  private void runGroup42(int step) {
    switch (step) {
      case 0:
        {
          LevelStore.levelFlags[10] = 2880;
          IdList firstGroup = SpriteWorld.groups[130];

          SpriteWorld.groupShared[130]++;
          for (int i = 0; i < firstGroup.count; i++) {
            if (firstGroup.ids[i] != -1) {
              ScheduleController.snapPieceToGrid(
                  LevelStore.otherSprite = firstGroup.ids[i]);
            }
          }
          SpriteWorld.groupShared[130]--;
          if (SpriteWorld.groupShared[130] < 0) {
            SpriteWorld.groupShared[130] = 0;
          }
          IdList secondGroup = SpriteWorld.groups[131];

          SpriteWorld.groupShared[131]++;
          for (int i = 0; i < secondGroup.count; i++) {
            if (secondGroup.ids[i] != -1) {
              ScheduleController.snapMarkerToGrid(
                  LevelStore.otherSprite = secondGroup.ids[i]);
            }
          }
          SpriteWorld.groupShared[131]--;
          if (SpriteWorld.groupShared[131] < 0) {
            SpriteWorld.groupShared[131] = 0;
          }
          // update tests group 42 against absolute flag values, and this spawn also ignores the
          // trigger, so the outcome is the same whichever group-42 sprite fired.
          int newId = world.addSprite(
              Poolable.obtain(LevelStore.tileData[25], 142, 2,
                  297, 360, Metrics.getCameraX(),
                  Metrics.getCameraY(), Integer.MAX_VALUE, null, false));
          int currentBeforeSpawn = LevelStore.currentSprite;
          int parentBeforeSpawn = LevelStore.parentSprite;
          int otherBeforeSpawn = LevelStore.otherSprite;
          LevelStore.parentSprite = LevelStore.currentSprite;
          LevelStore.currentSprite = newId;
          LevelStore.otherSprite = newId;

          // The fixed target matches runGroup27's first sprite.
          Timeline.moveTo(LevelStore.spriteRecord = world.getSprite(LevelStore.currentSprite), 230400, 0);
          LevelStore.currentSprite = currentBeforeSpawn;
          LevelStore.parentSprite = parentBeforeSpawn;
          LevelStore.otherSprite = otherBeforeSpawn;
          int newId2 = StageLoader.addSprite(
              132, Metrics.getCameraX(),
              Metrics.getCameraY(), Integer.MAX_VALUE, false, 2, true);
          int currentBeforeAttach = LevelStore.currentSprite;
          int parentBeforeAttach = LevelStore.parentSprite;
          LevelStore.parentSprite = LevelStore.currentSprite;
          LevelStore.currentSprite = newId2;

          StageLoader.applySpriteBehaviour(LevelStore.currentSprite);
          LevelStore.spriteRecord = world.getSprite(LevelStore.currentSprite);

          Timeline.showResults(world, LevelStore.spriteRecord);

          // The kind-132 sprite goes to (230400, 345600); parentSprite is set above but not used
          // for the position.
          Timeline.moveTo(LevelStore.spriteRecord, 230400, 345600);
          LevelStore.currentSprite = currentBeforeAttach;
          LevelStore.parentSprite = parentBeforeAttach;

          break;
        }
    }
  }

  /**
   * Handler for group 45. Step 0 places a tileData[24] sprite of kind 143 and a kind-132 sprite at
   * the same fixed points as runGroup42.
   */
  private void runGroup45(int step) {
    switch (step) {
      case 0:
        {
          LevelStore.levelFlags[10] = 2880;
          IdList firstGroup = SpriteWorld.groups[130];

          SpriteWorld.groupShared[130]++;
          for (int i = 0; i < firstGroup.count; i++) {
            if (firstGroup.ids[i] != -1) {
              ScheduleController.snapPieceToGrid(
                  LevelStore.otherSprite = firstGroup.ids[i]);
            }
          }
          SpriteWorld.groupShared[130]--;
          if (SpriteWorld.groupShared[130] < 0) {
            SpriteWorld.groupShared[130] = 0;
          }
          IdList secondGroup = SpriteWorld.groups[131];

          SpriteWorld.groupShared[131]++;
          for (int i = 0; i < secondGroup.count; i++) {
            if (secondGroup.ids[i] != -1) {
              ScheduleController.snapMarkerToGrid(
                  LevelStore.otherSprite = secondGroup.ids[i]);
            }
          }
          SpriteWorld.groupShared[131]--;
          if (SpriteWorld.groupShared[131] < 0) {
            SpriteWorld.groupShared[131] = 0;
          }
          // update uses the same test for groups 42 and 45. When it holds, each group's sprites
          // spawn their own pair at these shared points.
          int newId = world.addSprite(
              Poolable.obtain(LevelStore.tileData[24], 143, 2,
                  240, 363, Metrics.getCameraX(),
                  Metrics.getCameraY(), Integer.MAX_VALUE, null, false));
          int currentBeforeSpawn = LevelStore.currentSprite;
          int parentBeforeSpawn = LevelStore.parentSprite;
          int otherBeforeSpawn = LevelStore.otherSprite;
          LevelStore.parentSprite = LevelStore.currentSprite;
          LevelStore.currentSprite = newId;
          LevelStore.otherSprite = newId;

          // The target is fixed at (230400, 0).
          Timeline.moveTo(LevelStore.spriteRecord = world.getSprite(LevelStore.currentSprite), 230400, 0);
          LevelStore.currentSprite = currentBeforeSpawn;
          LevelStore.parentSprite = parentBeforeSpawn;
          LevelStore.otherSprite = otherBeforeSpawn;
          int newId2 = StageLoader.addSprite(
              132, Metrics.getCameraX(),
              Metrics.getCameraY(), Integer.MAX_VALUE, false, 2, true);
          int currentBeforeAttach = LevelStore.currentSprite;
          int parentBeforeAttach = LevelStore.parentSprite;
          LevelStore.parentSprite = LevelStore.currentSprite;
          LevelStore.currentSprite = newId2;

          StageLoader.applySpriteBehaviour(LevelStore.currentSprite);
          LevelStore.spriteRecord = world.getSprite(LevelStore.currentSprite);

          Timeline.showResults(world, LevelStore.spriteRecord);

          // The target is fixed at (230400, 345600), the same X as the first sprite and 345600
          // further along Y.
          Timeline.moveTo(LevelStore.spriteRecord, 230400, 345600);
          LevelStore.currentSprite = currentBeforeAttach;
          LevelStore.parentSprite = parentBeforeAttach;

          break;
        }
    }
  }

  /**
   * Here the first sprite is created by StageLoader.addSprite as kind 144, not through Poolable.
   * Only currentSprite and parentSprite are saved around it. LevelStore.otherSprite is left as the
   * loops above set it, which is the last id in group 131.
   */
  private void runGroup47(int step) {
    // Only case 0 is present; update's calls with 1 or 2 do nothing here.
    switch (step) {
      case 0:
        {
          LevelStore.levelFlags[10] = 2880;
          IdList firstGroup = SpriteWorld.groups[130];

          SpriteWorld.groupShared[130]++;
          for (int i = 0; i < firstGroup.count; i++) {
            if (firstGroup.ids[i] != -1) {
              ScheduleController.snapPieceToGrid(
                  LevelStore.otherSprite = firstGroup.ids[i]);
            }
          }
          SpriteWorld.groupShared[130]--;
          if (SpriteWorld.groupShared[130] < 0) {
            SpriteWorld.groupShared[130] = 0;
          }
          IdList secondGroup = SpriteWorld.groups[131];

          SpriteWorld.groupShared[131]++;
          for (int i = 0; i < secondGroup.count; i++) {
            if (secondGroup.ids[i] != -1) {
              ScheduleController.snapMarkerToGrid(
                  LevelStore.otherSprite = secondGroup.ids[i]);
            }
          }
          SpriteWorld.groupShared[131]--;
          if (SpriteWorld.groupShared[131] < 0) {
            SpriteWorld.groupShared[131] = 0;
          }
          // Kind 144 comes from StageLoader.addSprite rather than Poolable. No
          // applySpriteBehaviour call follows for it; only the kind-132 sprite gets one.
          int newId = StageLoader.addSprite(144, Metrics.getCameraX(),
              Metrics.getCameraY(), Integer.MAX_VALUE, false, 2, true);
          int currentBeforeSpawn = LevelStore.currentSprite;
          int parentBeforeSpawn = LevelStore.parentSprite;
          // With no otherSprite save here, otherSprite keeps the last group-131 id both during
          // this move and after it.
          LevelStore.parentSprite = LevelStore.currentSprite;
          LevelStore.currentSprite = newId;

          Timeline.moveTo(LevelStore.spriteRecord = world.getSprite(LevelStore.currentSprite),
              Metrics.getX(world, LevelStore.parentSprite),
              Metrics.getY(world, LevelStore.parentSprite));
          LevelStore.currentSprite = currentBeforeSpawn;
          LevelStore.parentSprite = parentBeforeSpawn;
          int newId2 = StageLoader.addSprite(
              132, Metrics.getCameraX(),
              Metrics.getCameraY(), Integer.MAX_VALUE, false, 2, true);
          int currentBeforeAttach = LevelStore.currentSprite;
          int parentBeforeAttach = LevelStore.parentSprite;
          LevelStore.parentSprite = LevelStore.currentSprite;
          LevelStore.currentSprite = newId2;

          StageLoader.applySpriteBehaviour(LevelStore.currentSprite);
          LevelStore.spriteRecord = world.getSprite(LevelStore.currentSprite);

          Timeline.showResults(world, LevelStore.spriteRecord);

          // The kind-132 sprite lands on the trigger, the same point the kind-144 sprite was moved
          // to.
          Timeline.moveTo(LevelStore.spriteRecord,
              Metrics.getX(world, LevelStore.parentSprite),
              Metrics.getY(world, LevelStore.parentSprite));
          LevelStore.currentSprite = currentBeforeAttach;
          LevelStore.parentSprite = parentBeforeAttach;

          break;
        }
    }
  }

  /**
   * Handler for group 50. Step 0 spawns a kind-144 sprite and a kind-132 sprite, both offset by
   * 345600 on each axis from the trigger.
   */
  private void runGroup50(int step) {
    switch (step) {
      case 0:
        {
          LevelStore.levelFlags[10] = 2880;
          IdList firstGroup = SpriteWorld.groups[130];

          SpriteWorld.groupShared[130]++;
          for (int i = 0; i < firstGroup.count; i++) {
            if (firstGroup.ids[i] != -1) {
              ScheduleController.snapPieceToGrid(
                  LevelStore.otherSprite = firstGroup.ids[i]);
            }
          }
          SpriteWorld.groupShared[130]--;
          if (SpriteWorld.groupShared[130] < 0) {
            SpriteWorld.groupShared[130] = 0;
          }
          IdList secondGroup = SpriteWorld.groups[131];

          SpriteWorld.groupShared[131]++;
          for (int i = 0; i < secondGroup.count; i++) {
            if (secondGroup.ids[i] != -1) {
              ScheduleController.snapMarkerToGrid(
                  LevelStore.otherSprite = secondGroup.ids[i]);
            }
          }
          SpriteWorld.groupShared[131]--;
          if (SpriteWorld.groupShared[131] < 0) {
            SpriteWorld.groupShared[131] = 0;
          }
          // Same StageLoader spawn of kind 144 as runGroup47, with currentSprite and parentSprite
          // saved but otherSprite not.
          int newId = StageLoader.addSprite(144, Metrics.getCameraX(),
              Metrics.getCameraY(), Integer.MAX_VALUE, false, 2, true);
          int currentBeforeSpawn = LevelStore.currentSprite;
          int parentBeforeSpawn = LevelStore.parentSprite;
          LevelStore.parentSprite = LevelStore.currentSprite;
          LevelStore.currentSprite = newId;

          // Both sums are formed as long and narrowed to int. A trigger at (0, 345600) puts this
          // sprite at (345600, 691200).
          Timeline.moveTo(LevelStore.spriteRecord = world.getSprite(LevelStore.currentSprite),
              (int) (Metrics.getX(world, LevelStore.parentSprite) + 345600L),
              (int) (Metrics.getY(world, LevelStore.parentSprite) + 345600L));
          LevelStore.currentSprite = currentBeforeSpawn;
          LevelStore.parentSprite = parentBeforeSpawn;
          int newId2 = StageLoader.addSprite(
              132, Metrics.getCameraX(),
              Metrics.getCameraY(), Integer.MAX_VALUE, false, 2, true);
          int currentBeforeAttach = LevelStore.currentSprite;
          int parentBeforeAttach = LevelStore.parentSprite;
          LevelStore.parentSprite = LevelStore.currentSprite;
          LevelStore.currentSprite = newId2;

          StageLoader.applySpriteBehaviour(LevelStore.currentSprite);
          LevelStore.spriteRecord = world.getSprite(LevelStore.currentSprite);

          Timeline.showResults(world, LevelStore.spriteRecord);

          // The kind-132 sprite gets the same offset, so it lands on the kind-144 sprite's point,
          // (345600, 691200) in the example above.
          Timeline.moveTo(LevelStore.spriteRecord,
              (int) (Metrics.getX(world, LevelStore.parentSprite) + 345600L),
              (int) (Metrics.getY(world, LevelStore.parentSprite) + 345600L));
          LevelStore.currentSprite = currentBeforeAttach;
          LevelStore.parentSprite = parentBeforeAttach;

          break;
        }
    }
  }

  /**
   * Handler for group 54. Step 0 spawns a tileData[22] sprite of kind 146 on the trigger, then a
   * kind-132 sprite 201600 along Y from it.
   */
  private void runGroup54(int step) {
    switch (step) {
      case 0:
        {
          LevelStore.levelFlags[10] = 2880;
          IdList firstGroup = SpriteWorld.groups[130];

          SpriteWorld.groupShared[130]++;
          for (int i = 0; i < firstGroup.count; i++) {
            if (firstGroup.ids[i] != -1) {
              ScheduleController.snapPieceToGrid(
                  LevelStore.otherSprite = firstGroup.ids[i]);
            }
          }
          SpriteWorld.groupShared[130]--;
          if (SpriteWorld.groupShared[130] < 0) {
            SpriteWorld.groupShared[130] = 0;
          }
          IdList secondGroup = SpriteWorld.groups[131];

          SpriteWorld.groupShared[131]++;
          for (int i = 0; i < secondGroup.count; i++) {
            if (secondGroup.ids[i] != -1) {
              ScheduleController.snapMarkerToGrid(
                  LevelStore.otherSprite = secondGroup.ids[i]);
            }
          }
          SpriteWorld.groupShared[131]--;
          if (SpriteWorld.groupShared[131] < 0) {
            SpriteWorld.groupShared[131] = 0;
          }
          // The first spawn goes on the trigger with no offset.
          int newId = world.addSprite(
              Poolable.obtain(LevelStore.tileData[22], 146, 2,
                  240, 304, Metrics.getCameraX(),
                  Metrics.getCameraY(), Integer.MAX_VALUE, null, false));
          int currentBeforeSpawn = LevelStore.currentSprite;
          int parentBeforeSpawn = LevelStore.parentSprite;
          int otherBeforeSpawn = LevelStore.otherSprite;
          LevelStore.parentSprite = LevelStore.currentSprite;
          LevelStore.currentSprite = newId;
          LevelStore.otherSprite = newId;

          Timeline.moveTo(LevelStore.spriteRecord = world.getSprite(LevelStore.currentSprite),
              Metrics.getX(world, LevelStore.parentSprite),
              Metrics.getY(world, LevelStore.parentSprite));
          LevelStore.currentSprite = currentBeforeSpawn;
          LevelStore.parentSprite = parentBeforeSpawn;
          LevelStore.otherSprite = otherBeforeSpawn;
          int newId2 = StageLoader.addSprite(
              132, Metrics.getCameraX(),
              Metrics.getCameraY(), Integer.MAX_VALUE, false, 2, true);
          int currentBeforeAttach = LevelStore.currentSprite;
          int parentBeforeAttach = LevelStore.parentSprite;
          LevelStore.parentSprite = LevelStore.currentSprite;
          LevelStore.currentSprite = newId2;

          StageLoader.applySpriteBehaviour(LevelStore.currentSprite);
          LevelStore.spriteRecord = world.getSprite(LevelStore.currentSprite);

          Timeline.showResults(world, LevelStore.spriteRecord);

          // X is the trigger's own; Y is shifted by 201600. A trigger at (576000, 0) sends the
          // kind-132 sprite to (576000, 201600).
          Timeline.moveTo(LevelStore.spriteRecord,
              Metrics.getX(world, LevelStore.parentSprite),
              (int) (Metrics.getY(world, LevelStore.parentSprite) + 201600L));
          LevelStore.currentSprite = currentBeforeAttach;
          LevelStore.parentSprite = parentBeforeAttach;

          break;
        }
    }
  }

  /**
   * Handler for group 57. Step 0 spawns a tileData[21] sprite of kind 147 and a kind-132 sprite,
   * both on the trigger.
   */
  private void runGroup57(int step) {
    switch (step) {
      case 0:
        {
          LevelStore.levelFlags[10] = 2880;
          IdList firstGroup = SpriteWorld.groups[130];

          SpriteWorld.groupShared[130]++;
          for (int i = 0; i < firstGroup.count; i++) {
            if (firstGroup.ids[i] != -1) {
              ScheduleController.snapPieceToGrid(
                  LevelStore.otherSprite = firstGroup.ids[i]);
            }
          }
          SpriteWorld.groupShared[130]--;
          if (SpriteWorld.groupShared[130] < 0) {
            SpriteWorld.groupShared[130] = 0;
          }
          IdList secondGroup = SpriteWorld.groups[131];

          SpriteWorld.groupShared[131]++;
          for (int i = 0; i < secondGroup.count; i++) {
            if (secondGroup.ids[i] != -1) {
              ScheduleController.snapMarkerToGrid(
                  LevelStore.otherSprite = secondGroup.ids[i]);
            }
          }
          SpriteWorld.groupShared[131]--;
          if (SpriteWorld.groupShared[131] < 0) {
            SpriteWorld.groupShared[131] = 0;
          }
          // Its test in update is shared with groups 61, 69 and 107, which spawn from other
          // tileData slots.
          int newId = world.addSprite(
              Poolable.obtain(LevelStore.tileData[21], 147, 2,
                  240, 243, Metrics.getCameraX(),
                  Metrics.getCameraY(), Integer.MAX_VALUE, null, false));
          int currentBeforeSpawn = LevelStore.currentSprite;
          int parentBeforeSpawn = LevelStore.parentSprite;
          int otherBeforeSpawn = LevelStore.otherSprite;
          LevelStore.parentSprite = LevelStore.currentSprite;
          LevelStore.currentSprite = newId;
          LevelStore.otherSprite = newId;

          Timeline.moveTo(LevelStore.spriteRecord = world.getSprite(LevelStore.currentSprite),
              Metrics.getX(world, LevelStore.parentSprite),
              Metrics.getY(world, LevelStore.parentSprite));
          LevelStore.currentSprite = currentBeforeSpawn;
          LevelStore.parentSprite = parentBeforeSpawn;
          LevelStore.otherSprite = otherBeforeSpawn;
          int newId2 = StageLoader.addSprite(
              132, Metrics.getCameraX(),
              Metrics.getCameraY(), Integer.MAX_VALUE, false, 2, true);
          int currentBeforeAttach = LevelStore.currentSprite;
          int parentBeforeAttach = LevelStore.parentSprite;
          // The trigger id moves into parentSprite before currentSprite is pointed at the kind-132
          // sprite, so the move reads the trigger's coordinates.
          LevelStore.parentSprite = LevelStore.currentSprite;
          LevelStore.currentSprite = newId2;

          StageLoader.applySpriteBehaviour(LevelStore.currentSprite);
          LevelStore.spriteRecord = world.getSprite(LevelStore.currentSprite);

          Timeline.showResults(world, LevelStore.spriteRecord);

          // No offset; both of this handler's sprites end on the trigger.
          Timeline.moveTo(LevelStore.spriteRecord,
              Metrics.getX(world, LevelStore.parentSprite),
              Metrics.getY(world, LevelStore.parentSprite));
          LevelStore.currentSprite = currentBeforeAttach;
          LevelStore.parentSprite = parentBeforeAttach;

          break;
        }
    }
  }

  /**
   * Handler for group 61. It matches runGroup57's placement, with tileData[20] and kind 148 for
   * the first sprite.
   */
  private void runGroup61(int step) {
    switch (step) {
      case 0:
        {
          LevelStore.levelFlags[10] = 2880;
          IdList firstGroup = SpriteWorld.groups[130];

          SpriteWorld.groupShared[130]++;
          for (int i = 0; i < firstGroup.count; i++) {
            if (firstGroup.ids[i] != -1) {
              ScheduleController.snapPieceToGrid(
                  LevelStore.otherSprite = firstGroup.ids[i]);
            }
          }
          SpriteWorld.groupShared[130]--;
          if (SpriteWorld.groupShared[130] < 0) {
            SpriteWorld.groupShared[130] = 0;
          }
          IdList secondGroup = SpriteWorld.groups[131];

          SpriteWorld.groupShared[131]++;
          for (int i = 0; i < secondGroup.count; i++) {
            if (secondGroup.ids[i] != -1) {
              ScheduleController.snapMarkerToGrid(
                  LevelStore.otherSprite = secondGroup.ids[i]);
            }
          }
          SpriteWorld.groupShared[131]--;
          if (SpriteWorld.groupShared[131] < 0) {
            SpriteWorld.groupShared[131] = 0;
          }
          // Placed on the trigger by the move below.
          int newId = world.addSprite(
              Poolable.obtain(LevelStore.tileData[20], 148, 2,
                  240, 240, Metrics.getCameraX(),
                  Metrics.getCameraY(), Integer.MAX_VALUE, null, false));
          int currentBeforeSpawn = LevelStore.currentSprite;
          int parentBeforeSpawn = LevelStore.parentSprite;
          int otherBeforeSpawn = LevelStore.otherSprite;
          LevelStore.parentSprite = LevelStore.currentSprite;
          LevelStore.currentSprite = newId;
          LevelStore.otherSprite = newId;

          Timeline.moveTo(LevelStore.spriteRecord = world.getSprite(LevelStore.currentSprite),
              Metrics.getX(world, LevelStore.parentSprite),
              Metrics.getY(world, LevelStore.parentSprite));
          LevelStore.currentSprite = currentBeforeSpawn;
          LevelStore.parentSprite = parentBeforeSpawn;
          LevelStore.otherSprite = otherBeforeSpawn;
          // The kind-132 spawn comes after the three-way restore, so its parent is the trigger.
          int newId2 = StageLoader.addSprite(
              132, Metrics.getCameraX(),
              Metrics.getCameraY(), Integer.MAX_VALUE, false, 2, true);
          int currentBeforeAttach = LevelStore.currentSprite;
          int parentBeforeAttach = LevelStore.parentSprite;
          LevelStore.parentSprite = LevelStore.currentSprite;
          LevelStore.currentSprite = newId2;

          StageLoader.applySpriteBehaviour(LevelStore.currentSprite);
          LevelStore.spriteRecord = world.getSprite(LevelStore.currentSprite);

          Timeline.showResults(world, LevelStore.spriteRecord);

          // The kind-132 sprite ends on the trigger's coordinates.
          Timeline.moveTo(LevelStore.spriteRecord,
              Metrics.getX(world, LevelStore.parentSprite),
              Metrics.getY(world, LevelStore.parentSprite));
          LevelStore.currentSprite = currentBeforeAttach;
          LevelStore.parentSprite = parentBeforeAttach;

          break;
        }
    }
  }

  /**
   * Handler for group 66. Step 0 spawns a tileData[19] sprite of kind 149 on the trigger, then a
   * kind-132 sprite 345600 along X from it.
   */
  private void runGroup66(int step) {
    switch (step) {
      case 0:
        {
          LevelStore.levelFlags[10] = 2880;
          IdList firstGroup = SpriteWorld.groups[130];

          SpriteWorld.groupShared[130]++;
          for (int i = 0; i < firstGroup.count; i++) {
            if (firstGroup.ids[i] != -1) {
              ScheduleController.snapPieceToGrid(
                  LevelStore.otherSprite = firstGroup.ids[i]);
            }
          }
          SpriteWorld.groupShared[130]--;
          if (SpriteWorld.groupShared[130] < 0) {
            SpriteWorld.groupShared[130] = 0;
          }
          IdList secondGroup = SpriteWorld.groups[131];

          SpriteWorld.groupShared[131]++;
          for (int i = 0; i < secondGroup.count; i++) {
            if (secondGroup.ids[i] != -1) {
              ScheduleController.snapMarkerToGrid(
                  LevelStore.otherSprite = secondGroup.ids[i]);
            }
          }
          SpriteWorld.groupShared[131]--;
          if (SpriteWorld.groupShared[131] < 0) {
            SpriteWorld.groupShared[131] = 0;
          }
          // The first spawn sits exactly on the trigger.
          int newId = world.addSprite(
              Poolable.obtain(LevelStore.tileData[19], 149, 2,
                  360, 236, Metrics.getCameraX(),
                  Metrics.getCameraY(), Integer.MAX_VALUE, null, false));
          int currentBeforeSpawn = LevelStore.currentSprite;
          int parentBeforeSpawn = LevelStore.parentSprite;
          int otherBeforeSpawn = LevelStore.otherSprite;
          LevelStore.parentSprite = LevelStore.currentSprite;
          LevelStore.currentSprite = newId;
          LevelStore.otherSprite = newId;

          Timeline.moveTo(LevelStore.spriteRecord = world.getSprite(LevelStore.currentSprite),
              Metrics.getX(world, LevelStore.parentSprite),
              Metrics.getY(world, LevelStore.parentSprite));
          LevelStore.currentSprite = currentBeforeSpawn;
          LevelStore.parentSprite = parentBeforeSpawn;
          LevelStore.otherSprite = otherBeforeSpawn;
          int newId2 = StageLoader.addSprite(
              132, Metrics.getCameraX(),
              Metrics.getCameraY(), Integer.MAX_VALUE, false, 2, true);
          int currentBeforeAttach = LevelStore.currentSprite;
          int parentBeforeAttach = LevelStore.parentSprite;
          LevelStore.parentSprite = LevelStore.currentSprite;
          LevelStore.currentSprite = newId2;

          StageLoader.applySpriteBehaviour(LevelStore.currentSprite);
          LevelStore.spriteRecord = world.getSprite(LevelStore.currentSprite);

          Timeline.showResults(world, LevelStore.spriteRecord);

          // For a trigger at (0, 0), the kind-132 sprite goes to (345600, 0).
          Timeline.moveTo(LevelStore.spriteRecord,
              (int) (Metrics.getX(world, LevelStore.parentSprite) + 345600L),
              Metrics.getY(world, LevelStore.parentSprite));
          LevelStore.currentSprite = currentBeforeAttach;
          LevelStore.parentSprite = parentBeforeAttach;

          break;
        }
    }
  }

  /**
   * Handler for group 69. Same placement as runGroup57, with tileData[18] and kind 150.
   */
  private void runGroup69(int step) {
    switch (step) {
      case 0:
        {
          LevelStore.levelFlags[10] = 2880;
          IdList firstGroup = SpriteWorld.groups[130];

          SpriteWorld.groupShared[130]++;
          for (int i = 0; i < firstGroup.count; i++) {
            if (firstGroup.ids[i] != -1) {
              ScheduleController.snapPieceToGrid(
                  LevelStore.otherSprite = firstGroup.ids[i]);
            }
          }
          SpriteWorld.groupShared[130]--;
          if (SpriteWorld.groupShared[130] < 0) {
            SpriteWorld.groupShared[130] = 0;
          }
          IdList secondGroup = SpriteWorld.groups[131];

          SpriteWorld.groupShared[131]++;
          for (int i = 0; i < secondGroup.count; i++) {
            if (secondGroup.ids[i] != -1) {
              ScheduleController.snapMarkerToGrid(
                  LevelStore.otherSprite = secondGroup.ids[i]);
            }
          }
          SpriteWorld.groupShared[131]--;
          if (SpriteWorld.groupShared[131] < 0) {
            SpriteWorld.groupShared[131] = 0;
          }
          // Spawned onto the trigger's coordinates, read through parentSprite.
          int newId = world.addSprite(
              Poolable.obtain(LevelStore.tileData[18], 150, 2,
                  236, 240, Metrics.getCameraX(),
                  Metrics.getCameraY(), Integer.MAX_VALUE, null, false));
          int currentBeforeSpawn = LevelStore.currentSprite;
          int parentBeforeSpawn = LevelStore.parentSprite;
          int otherBeforeSpawn = LevelStore.otherSprite;
          LevelStore.parentSprite = LevelStore.currentSprite;
          LevelStore.currentSprite = newId;
          LevelStore.otherSprite = newId;

          Timeline.moveTo(LevelStore.spriteRecord = world.getSprite(LevelStore.currentSprite),
              Metrics.getX(world, LevelStore.parentSprite),
              Metrics.getY(world, LevelStore.parentSprite));
          LevelStore.currentSprite = currentBeforeSpawn;
          LevelStore.parentSprite = parentBeforeSpawn;
          LevelStore.otherSprite = otherBeforeSpawn;
          int newId2 = StageLoader.addSprite(
              132, Metrics.getCameraX(),
              Metrics.getCameraY(), Integer.MAX_VALUE, false, 2, true);
          int currentBeforeAttach = LevelStore.currentSprite;
          int parentBeforeAttach = LevelStore.parentSprite;
          LevelStore.parentSprite = LevelStore.currentSprite;
          LevelStore.currentSprite = newId2;

          StageLoader.applySpriteBehaviour(LevelStore.currentSprite);
          LevelStore.spriteRecord = world.getSprite(LevelStore.currentSprite);

          Timeline.showResults(world, LevelStore.spriteRecord);

          // Both new sprites end on the trigger.
          Timeline.moveTo(LevelStore.spriteRecord,
              Metrics.getX(world, LevelStore.parentSprite),
              Metrics.getY(world, LevelStore.parentSprite));
          LevelStore.currentSprite = currentBeforeAttach;
          LevelStore.parentSprite = parentBeforeAttach;

          break;
        }
    }
  }

  /**
   * Handler for group 79. Step 0 places a tileData[17] sprite of kind 151 and a kind-132 sprite at
   * fixed points that do not depend on the trigger.
   */
  private void runGroup79(int step) {
    switch (step) {
      case 0:
        {
          LevelStore.levelFlags[10] = 2880;
          IdList firstGroup = SpriteWorld.groups[130];

          SpriteWorld.groupShared[130]++;
          for (int i = 0; i < firstGroup.count; i++) {
            if (firstGroup.ids[i] != -1) {
              ScheduleController.snapPieceToGrid(
                  LevelStore.otherSprite = firstGroup.ids[i]);
            }
          }
          SpriteWorld.groupShared[130]--;
          if (SpriteWorld.groupShared[130] < 0) {
            SpriteWorld.groupShared[130] = 0;
          }
          IdList secondGroup = SpriteWorld.groups[131];

          SpriteWorld.groupShared[131]++;
          for (int i = 0; i < secondGroup.count; i++) {
            if (secondGroup.ids[i] != -1) {
              ScheduleController.snapMarkerToGrid(
                  LevelStore.otherSprite = secondGroup.ids[i]);
            }
          }
          SpriteWorld.groupShared[131]--;
          if (SpriteWorld.groupShared[131] < 0) {
            SpriteWorld.groupShared[131] = 0;
          }
          // Like the other fixed-point handlers, the trigger matters only as the value held in
          // parentSprite during the spawns, which the constant moves never read.
          int newId = world.addSprite(
              Poolable.obtain(LevelStore.tileData[17], 151, 2,
                  240, 457, Metrics.getCameraX(),
                  Metrics.getCameraY(), Integer.MAX_VALUE, null, false));
          int currentBeforeSpawn = LevelStore.currentSprite;
          int parentBeforeSpawn = LevelStore.parentSprite;
          int otherBeforeSpawn = LevelStore.otherSprite;
          LevelStore.parentSprite = LevelStore.currentSprite;
          LevelStore.currentSprite = newId;
          LevelStore.otherSprite = newId;

          // The first sprite goes to (230400, 0).
          Timeline.moveTo(LevelStore.spriteRecord = world.getSprite(LevelStore.currentSprite), 230400, 0);
          LevelStore.currentSprite = currentBeforeSpawn;
          LevelStore.parentSprite = parentBeforeSpawn;
          LevelStore.otherSprite = otherBeforeSpawn;
          int newId2 = StageLoader.addSprite(
              132, Metrics.getCameraX(),
              Metrics.getCameraY(), Integer.MAX_VALUE, false, 2, true);
          int currentBeforeAttach = LevelStore.currentSprite;
          int parentBeforeAttach = LevelStore.parentSprite;
          LevelStore.parentSprite = LevelStore.currentSprite;
          LevelStore.currentSprite = newId2;

          StageLoader.applySpriteBehaviour(LevelStore.currentSprite);
          LevelStore.spriteRecord = world.getSprite(LevelStore.currentSprite);

          Timeline.showResults(world, LevelStore.spriteRecord);

          // The kind-132 sprite goes to (230400, 345600).
          Timeline.moveTo(LevelStore.spriteRecord, 230400, 345600);
          LevelStore.currentSprite = currentBeforeAttach;
          LevelStore.parentSprite = parentBeforeAttach;

          break;
        }
    }
  }

  /**
   * Handler for group 84. Fixed-point placement like runGroup42, with tileData[16] and kind 154
   * for the first sprite.
   */
  private void runGroup84(int step) {
    switch (step) {
      case 0:
        {
          LevelStore.levelFlags[10] = 2880;
          IdList firstGroup = SpriteWorld.groups[130];

          SpriteWorld.groupShared[130]++;
          for (int i = 0; i < firstGroup.count; i++) {
            if (firstGroup.ids[i] != -1) {
              ScheduleController.snapPieceToGrid(
                  LevelStore.otherSprite = firstGroup.ids[i]);
            }
          }
          SpriteWorld.groupShared[130]--;
          if (SpriteWorld.groupShared[130] < 0) {
            SpriteWorld.groupShared[130] = 0;
          }
          IdList secondGroup = SpriteWorld.groups[131];

          SpriteWorld.groupShared[131]++;
          for (int i = 0; i < secondGroup.count; i++) {
            if (secondGroup.ids[i] != -1) {
              ScheduleController.snapMarkerToGrid(
                  LevelStore.otherSprite = secondGroup.ids[i]);
            }
          }
          SpriteWorld.groupShared[131]--;
          if (SpriteWorld.groupShared[131] < 0) {
            SpriteWorld.groupShared[131] = 0;
          }
          // update uses the same absolute flag test for groups 84, 42 and 45, so all three can
          // fire on the same update.
          int newId = world.addSprite(
              Poolable.obtain(LevelStore.tileData[16], 154, 2,
                  243, 360, Metrics.getCameraX(),
                  Metrics.getCameraY(), Integer.MAX_VALUE, null, false));
          int currentBeforeSpawn = LevelStore.currentSprite;
          int parentBeforeSpawn = LevelStore.parentSprite;
          int otherBeforeSpawn = LevelStore.otherSprite;
          LevelStore.parentSprite = LevelStore.currentSprite;
          LevelStore.currentSprite = newId;
          LevelStore.otherSprite = newId;

          // The target is the constant (230400, 0).
          Timeline.moveTo(LevelStore.spriteRecord = world.getSprite(LevelStore.currentSprite), 230400, 0);
          LevelStore.currentSprite = currentBeforeSpawn;
          LevelStore.parentSprite = parentBeforeSpawn;
          LevelStore.otherSprite = otherBeforeSpawn;
          int newId2 = StageLoader.addSprite(
              132, Metrics.getCameraX(),
              Metrics.getCameraY(), Integer.MAX_VALUE, false, 2, true);
          int currentBeforeAttach = LevelStore.currentSprite;
          int parentBeforeAttach = LevelStore.parentSprite;
          LevelStore.parentSprite = LevelStore.currentSprite;
          LevelStore.currentSprite = newId2;

          StageLoader.applySpriteBehaviour(LevelStore.currentSprite);
          LevelStore.spriteRecord = world.getSprite(LevelStore.currentSprite);

          Timeline.showResults(world, LevelStore.spriteRecord);

          // The target is the constant (230400, 345600).
          Timeline.moveTo(LevelStore.spriteRecord, 230400, 345600);
          LevelStore.currentSprite = currentBeforeAttach;
          LevelStore.parentSprite = parentBeforeAttach;

          break;
        }
    }
  }

  /**
   * Handler for group 86. Step 0 spawns a tileData[15] sprite of kind 152 on the trigger, then a
   * kind-132 sprite 345600 along X from it.
   */
  private void runGroup86(int step) {
    switch (step) {
      case 0:
        {
          LevelStore.levelFlags[10] = 2880;
          IdList firstGroup = SpriteWorld.groups[130];

          SpriteWorld.groupShared[130]++;
          for (int i = 0; i < firstGroup.count; i++) {
            if (firstGroup.ids[i] != -1) {
              ScheduleController.snapPieceToGrid(
                  LevelStore.otherSprite = firstGroup.ids[i]);
            }
          }
          SpriteWorld.groupShared[130]--;
          if (SpriteWorld.groupShared[130] < 0) {
            SpriteWorld.groupShared[130] = 0;
          }
          IdList secondGroup = SpriteWorld.groups[131];

          SpriteWorld.groupShared[131]++;
          for (int i = 0; i < secondGroup.count; i++) {
            if (secondGroup.ids[i] != -1) {
              ScheduleController.snapMarkerToGrid(
                  LevelStore.otherSprite = secondGroup.ids[i]);
            }
          }
          SpriteWorld.groupShared[131]--;
          if (SpriteWorld.groupShared[131] < 0) {
            SpriteWorld.groupShared[131] = 0;
          }
          // Placed on the trigger with no offset.
          int newId = world.addSprite(
              Poolable.obtain(LevelStore.tileData[15], 152, 2,
                  360, 238, Metrics.getCameraX(),
                  Metrics.getCameraY(), Integer.MAX_VALUE, null, false));
          int currentBeforeSpawn = LevelStore.currentSprite;
          int parentBeforeSpawn = LevelStore.parentSprite;
          int otherBeforeSpawn = LevelStore.otherSprite;
          LevelStore.parentSprite = LevelStore.currentSprite;
          LevelStore.currentSprite = newId;
          LevelStore.otherSprite = newId;

          Timeline.moveTo(LevelStore.spriteRecord = world.getSprite(LevelStore.currentSprite),
              Metrics.getX(world, LevelStore.parentSprite),
              Metrics.getY(world, LevelStore.parentSprite));
          LevelStore.currentSprite = currentBeforeSpawn;
          LevelStore.parentSprite = parentBeforeSpawn;
          LevelStore.otherSprite = otherBeforeSpawn;
          int newId2 = StageLoader.addSprite(
              132, Metrics.getCameraX(),
              Metrics.getCameraY(), Integer.MAX_VALUE, false, 2, true);
          int currentBeforeAttach = LevelStore.currentSprite;
          int parentBeforeAttach = LevelStore.parentSprite;
          LevelStore.parentSprite = LevelStore.currentSprite;
          LevelStore.currentSprite = newId2;

          StageLoader.applySpriteBehaviour(LevelStore.currentSprite);
          LevelStore.spriteRecord = world.getSprite(LevelStore.currentSprite);

          Timeline.showResults(world, LevelStore.spriteRecord);

          // For a trigger at (345600, 345600), the kind-132 sprite goes to (691200, 345600).
          Timeline.moveTo(LevelStore.spriteRecord,
              (int) (Metrics.getX(world, LevelStore.parentSprite) + 345600L),
              Metrics.getY(world, LevelStore.parentSprite));
          LevelStore.currentSprite = currentBeforeAttach;
          LevelStore.parentSprite = parentBeforeAttach;

          break;
        }
    }
  }

  /**
   * Handler for group 90. Step 0 spawns a tileData[14] sprite of kind 153 on the trigger, then a
   * kind-132 sprite 345600 along Y from it.
   */
  private void runGroup90(int step) {
    switch (step) {
      case 0:
        {
          LevelStore.levelFlags[10] = 2880;
          IdList firstGroup = SpriteWorld.groups[130];

          SpriteWorld.groupShared[130]++;
          for (int i = 0; i < firstGroup.count; i++) {
            if (firstGroup.ids[i] != -1) {
              ScheduleController.snapPieceToGrid(
                  LevelStore.otherSprite = firstGroup.ids[i]);
            }
          }
          SpriteWorld.groupShared[130]--;
          if (SpriteWorld.groupShared[130] < 0) {
            SpriteWorld.groupShared[130] = 0;
          }
          IdList secondGroup = SpriteWorld.groups[131];

          SpriteWorld.groupShared[131]++;
          for (int i = 0; i < secondGroup.count; i++) {
            if (secondGroup.ids[i] != -1) {
              ScheduleController.snapMarkerToGrid(
                  LevelStore.otherSprite = secondGroup.ids[i]);
            }
          }
          SpriteWorld.groupShared[131]--;
          if (SpriteWorld.groupShared[131] < 0) {
            SpriteWorld.groupShared[131] = 0;
          }
          // The first spawn goes onto the trigger.
          int newId = world.addSprite(
              Poolable.obtain(LevelStore.tileData[14], 153, 2,
                  260, 355, Metrics.getCameraX(),
                  Metrics.getCameraY(), Integer.MAX_VALUE, null, false));
          int currentBeforeSpawn = LevelStore.currentSprite;
          int parentBeforeSpawn = LevelStore.parentSprite;
          int otherBeforeSpawn = LevelStore.otherSprite;
          LevelStore.parentSprite = LevelStore.currentSprite;
          LevelStore.currentSprite = newId;
          LevelStore.otherSprite = newId;

          Timeline.moveTo(LevelStore.spriteRecord = world.getSprite(LevelStore.currentSprite),
              Metrics.getX(world, LevelStore.parentSprite),
              Metrics.getY(world, LevelStore.parentSprite));
          LevelStore.currentSprite = currentBeforeSpawn;
          LevelStore.parentSprite = parentBeforeSpawn;
          LevelStore.otherSprite = otherBeforeSpawn;
          int newId2 = StageLoader.addSprite(
              132, Metrics.getCameraX(),
              Metrics.getCameraY(), Integer.MAX_VALUE, false, 2, true);
          int currentBeforeAttach = LevelStore.currentSprite;
          int parentBeforeAttach = LevelStore.parentSprite;
          LevelStore.parentSprite = LevelStore.currentSprite;
          LevelStore.currentSprite = newId2;

          StageLoader.applySpriteBehaviour(LevelStore.currentSprite);
          // spriteRecord is assigned inside the moveTo argument, and showResults runs afterwards,
          // so showResults receives the record once the sprite has been moved. For a trigger at
          // (576000, 0), the move targets (576000, 345600).
          Timeline.moveTo(LevelStore.spriteRecord = world.getSprite(LevelStore.currentSprite),
              Metrics.getX(world, LevelStore.parentSprite),
              (int) (Metrics.getY(world, LevelStore.parentSprite) + 345600L));
          Timeline.showResults(world, LevelStore.spriteRecord);
          LevelStore.currentSprite = currentBeforeAttach;
          LevelStore.parentSprite = parentBeforeAttach;

          break;
        }
    }
  }

  /**
   * Handler for group 94. It matches runGroup90, including moving before showResults, with
   * tileData[13] and kind 157 for the first sprite.
   */
  private void runGroup94(int step) {
    switch (step) {
      case 0:
        {
          LevelStore.levelFlags[10] = 2880;
          IdList firstGroup = SpriteWorld.groups[130];

          SpriteWorld.groupShared[130]++;
          for (int i = 0; i < firstGroup.count; i++) {
            if (firstGroup.ids[i] != -1) {
              ScheduleController.snapPieceToGrid(
                  LevelStore.otherSprite = firstGroup.ids[i]);
            }
          }
          SpriteWorld.groupShared[130]--;
          if (SpriteWorld.groupShared[130] < 0) {
            SpriteWorld.groupShared[130] = 0;
          }
          IdList secondGroup = SpriteWorld.groups[131];

          SpriteWorld.groupShared[131]++;
          for (int i = 0; i < secondGroup.count; i++) {
            if (secondGroup.ids[i] != -1) {
              ScheduleController.snapMarkerToGrid(
                  LevelStore.otherSprite = secondGroup.ids[i]);
            }
          }
          SpriteWorld.groupShared[131]--;
          if (SpriteWorld.groupShared[131] < 0) {
            SpriteWorld.groupShared[131] = 0;
          }
          // Spawned on the trigger by the move that follows.
          int newId = world.addSprite(
              Poolable.obtain(LevelStore.tileData[13], 157, 2,
                  238, 362, Metrics.getCameraX(),
                  Metrics.getCameraY(), Integer.MAX_VALUE, null, false));
          int currentBeforeSpawn = LevelStore.currentSprite;
          int parentBeforeSpawn = LevelStore.parentSprite;
          int otherBeforeSpawn = LevelStore.otherSprite;
          LevelStore.parentSprite = LevelStore.currentSprite;
          LevelStore.currentSprite = newId;
          LevelStore.otherSprite = newId;

          Timeline.moveTo(LevelStore.spriteRecord = world.getSprite(LevelStore.currentSprite),
              Metrics.getX(world, LevelStore.parentSprite),
              Metrics.getY(world, LevelStore.parentSprite));
          LevelStore.currentSprite = currentBeforeSpawn;
          LevelStore.parentSprite = parentBeforeSpawn;
          LevelStore.otherSprite = otherBeforeSpawn;
          int newId2 = StageLoader.addSprite(
              132, Metrics.getCameraX(),
              Metrics.getCameraY(), Integer.MAX_VALUE, false, 2, true);
          int currentBeforeAttach = LevelStore.currentSprite;
          int parentBeforeAttach = LevelStore.parentSprite;
          LevelStore.parentSprite = LevelStore.currentSprite;
          LevelStore.currentSprite = newId2;

          StageLoader.applySpriteBehaviour(LevelStore.currentSprite);
          // The record is assigned in the argument, so the showResults call after it gets the same
          // record. The target is the trigger shifted 345600 on Y.
          Timeline.moveTo(LevelStore.spriteRecord = world.getSprite(LevelStore.currentSprite),
              Metrics.getX(world, LevelStore.parentSprite),
              (int) (Metrics.getY(world, LevelStore.parentSprite) + 345600L));
          Timeline.showResults(world, LevelStore.spriteRecord);
          LevelStore.currentSprite = currentBeforeAttach;
          LevelStore.parentSprite = parentBeforeAttach;

          break;
        }
    }
  }

  /**
   * Handler for group 98. Step 0 spawns a tileData[12] sprite of kind 155 345600 back on X from
   * the trigger, then a kind-132 sprite 345600 along Y from it.
   */
  private void runGroup98(int step) {
    switch (step) {
      case 0:
        {
          LevelStore.levelFlags[10] = 2880;
          IdList firstGroup = SpriteWorld.groups[130];

          SpriteWorld.groupShared[130]++;
          for (int i = 0; i < firstGroup.count; i++) {
            if (firstGroup.ids[i] != -1) {
              ScheduleController.snapPieceToGrid(
                  LevelStore.otherSprite = firstGroup.ids[i]);
            }
          }
          SpriteWorld.groupShared[130]--;
          if (SpriteWorld.groupShared[130] < 0) {
            SpriteWorld.groupShared[130] = 0;
          }
          IdList secondGroup = SpriteWorld.groups[131];

          SpriteWorld.groupShared[131]++;
          for (int i = 0; i < secondGroup.count; i++) {
            if (secondGroup.ids[i] != -1) {
              ScheduleController.snapMarkerToGrid(
                  LevelStore.otherSprite = secondGroup.ids[i]);
            }
          }
          SpriteWorld.groupShared[131]--;
          if (SpriteWorld.groupShared[131] < 0) {
            SpriteWorld.groupShared[131] = 0;
          }
          int newId = world.addSprite(
              Poolable.obtain(LevelStore.tileData[12], 155, 2,
                  360, 357, Metrics.getCameraX(),
                  Metrics.getCameraY(), Integer.MAX_VALUE, null, false));
          int currentBeforeSpawn = LevelStore.currentSprite;
          int parentBeforeSpawn = LevelStore.parentSprite;
          int otherBeforeSpawn = LevelStore.otherSprite;
          LevelStore.parentSprite = LevelStore.currentSprite;
          LevelStore.currentSprite = newId;
          LevelStore.otherSprite = newId;

          // For a trigger at (576000, 0), this sprite goes to (230400, 0).
          Timeline.moveTo(LevelStore.spriteRecord = world.getSprite(LevelStore.currentSprite),
              (int) (Metrics.getX(world, LevelStore.parentSprite) - 345600L),
              Metrics.getY(world, LevelStore.parentSprite));
          LevelStore.currentSprite = currentBeforeSpawn;
          LevelStore.parentSprite = parentBeforeSpawn;
          LevelStore.otherSprite = otherBeforeSpawn;
          int newId2 = StageLoader.addSprite(
              132, Metrics.getCameraX(),
              Metrics.getCameraY(), Integer.MAX_VALUE, false, 2, true);
          int currentBeforeAttach = LevelStore.currentSprite;
          int parentBeforeAttach = LevelStore.parentSprite;
          LevelStore.parentSprite = LevelStore.currentSprite;
          LevelStore.currentSprite = newId2;

          StageLoader.applySpriteBehaviour(LevelStore.currentSprite);
          LevelStore.spriteRecord = world.getSprite(LevelStore.currentSprite);

          Timeline.showResults(world, LevelStore.spriteRecord);

          // Same example trigger: the kind-132 sprite goes to (576000, 345600), so the two sprites
          // are offset on different axes.
          Timeline.moveTo(LevelStore.spriteRecord,
              Metrics.getX(world, LevelStore.parentSprite),
              (int) (Metrics.getY(world, LevelStore.parentSprite) + 345600L));
          LevelStore.currentSprite = currentBeforeAttach;
          LevelStore.parentSprite = parentBeforeAttach;

          break;
        }
    }
  }

  /**
   * Handler for group 102. Step 0 spawns a tileData[11] sprite of kind 156 on the trigger, then a
   * kind-132 sprite 172800 along X from it.
   */
  private void runGroup102(int step) {
    switch (step) {
      case 0:
        {
          LevelStore.levelFlags[10] = 2880;
          IdList firstGroup = SpriteWorld.groups[130];

          SpriteWorld.groupShared[130]++;
          for (int i = 0; i < firstGroup.count; i++) {
            if (firstGroup.ids[i] != -1) {
              ScheduleController.snapPieceToGrid(
                  LevelStore.otherSprite = firstGroup.ids[i]);
            }
          }
          SpriteWorld.groupShared[130]--;
          if (SpriteWorld.groupShared[130] < 0) {
            SpriteWorld.groupShared[130] = 0;
          }
          IdList secondGroup = SpriteWorld.groups[131];

          SpriteWorld.groupShared[131]++;
          for (int i = 0; i < secondGroup.count; i++) {
            if (secondGroup.ids[i] != -1) {
              ScheduleController.snapMarkerToGrid(
                  LevelStore.otherSprite = secondGroup.ids[i]);
            }
          }
          SpriteWorld.groupShared[131]--;
          if (SpriteWorld.groupShared[131] < 0) {
            SpriteWorld.groupShared[131] = 0;
          }
          // The first spawn is not offset.
          int newId = world.addSprite(
              Poolable.obtain(LevelStore.tileData[11], 156, 2,
                  292, 230, Metrics.getCameraX(),
                  Metrics.getCameraY(), Integer.MAX_VALUE, null, false));
          int currentBeforeSpawn = LevelStore.currentSprite;
          int parentBeforeSpawn = LevelStore.parentSprite;
          int otherBeforeSpawn = LevelStore.otherSprite;
          LevelStore.parentSprite = LevelStore.currentSprite;
          LevelStore.currentSprite = newId;
          LevelStore.otherSprite = newId;

          Timeline.moveTo(LevelStore.spriteRecord = world.getSprite(LevelStore.currentSprite),
              Metrics.getX(world, LevelStore.parentSprite),
              Metrics.getY(world, LevelStore.parentSprite));
          LevelStore.currentSprite = currentBeforeSpawn;
          LevelStore.parentSprite = parentBeforeSpawn;
          LevelStore.otherSprite = otherBeforeSpawn;
          int newId2 = StageLoader.addSprite(
              132, Metrics.getCameraX(),
              Metrics.getCameraY(), Integer.MAX_VALUE, false, 2, true);
          int currentBeforeAttach = LevelStore.currentSprite;
          int parentBeforeAttach = LevelStore.parentSprite;
          LevelStore.parentSprite = LevelStore.currentSprite;
          LevelStore.currentSprite = newId2;

          StageLoader.applySpriteBehaviour(LevelStore.currentSprite);
          LevelStore.spriteRecord = world.getSprite(LevelStore.currentSprite);

          Timeline.showResults(world, LevelStore.spriteRecord);

          // For a trigger at (0, 0), the kind-132 sprite goes to (172800, 0).
          Timeline.moveTo(LevelStore.spriteRecord,
              (int) (Metrics.getX(world, LevelStore.parentSprite) + 172800L),
              Metrics.getY(world, LevelStore.parentSprite));
          LevelStore.currentSprite = currentBeforeAttach;
          LevelStore.parentSprite = parentBeforeAttach;

          break;
        }
    }
  }

  /**
   * Handler for group 107. Same placement as runGroup57, with tileData[10] and kind 158; both
   * sprites land on the trigger.
   */
  private void runGroup107(int step) {
    switch (step) {
      case 0:
        {
          LevelStore.levelFlags[10] = 2880;
          IdList firstGroup = SpriteWorld.groups[130];

          SpriteWorld.groupShared[130]++;
          for (int i = 0; i < firstGroup.count; i++) {
            if (firstGroup.ids[i] != -1) {
              ScheduleController.snapPieceToGrid(
                  LevelStore.otherSprite = firstGroup.ids[i]);
            }
          }
          SpriteWorld.groupShared[130]--;
          if (SpriteWorld.groupShared[130] < 0) {
            SpriteWorld.groupShared[130] = 0;
          }
          IdList secondGroup = SpriteWorld.groups[131];

          SpriteWorld.groupShared[131]++;
          for (int i = 0; i < secondGroup.count; i++) {
            if (secondGroup.ids[i] != -1) {
              ScheduleController.snapMarkerToGrid(
                  LevelStore.otherSprite = secondGroup.ids[i]);
            }
          }
          SpriteWorld.groupShared[131]--;
          if (SpriteWorld.groupShared[131] < 0) {
            SpriteWorld.groupShared[131] = 0;
          }
          // Spawned onto the trigger by the following move.
          int newId = world.addSprite(
              Poolable.obtain(LevelStore.tileData[10], 158, 2,
                  240, 240, Metrics.getCameraX(),
                  Metrics.getCameraY(), Integer.MAX_VALUE, null, false));
          int currentBeforeSpawn = LevelStore.currentSprite;
          int parentBeforeSpawn = LevelStore.parentSprite;
          int otherBeforeSpawn = LevelStore.otherSprite;
          LevelStore.parentSprite = LevelStore.currentSprite;
          LevelStore.currentSprite = newId;
          LevelStore.otherSprite = newId;

          Timeline.moveTo(LevelStore.spriteRecord = world.getSprite(LevelStore.currentSprite),
              Metrics.getX(world, LevelStore.parentSprite),
              Metrics.getY(world, LevelStore.parentSprite));
          LevelStore.currentSprite = currentBeforeSpawn;
          LevelStore.parentSprite = parentBeforeSpawn;
          LevelStore.otherSprite = otherBeforeSpawn;
          int newId2 = StageLoader.addSprite(
              132, Metrics.getCameraX(),
              Metrics.getCameraY(), Integer.MAX_VALUE, false, 2, true);
          int currentBeforeAttach = LevelStore.currentSprite;
          int parentBeforeAttach = LevelStore.parentSprite;
          LevelStore.parentSprite = LevelStore.currentSprite;
          LevelStore.currentSprite = newId2;

          StageLoader.applySpriteBehaviour(LevelStore.currentSprite);
          LevelStore.spriteRecord = world.getSprite(LevelStore.currentSprite);

          Timeline.showResults(world, LevelStore.spriteRecord);

          // The kind-132 sprite ends on the trigger's coordinates.
          Timeline.moveTo(LevelStore.spriteRecord,
              Metrics.getX(world, LevelStore.parentSprite),
              Metrics.getY(world, LevelStore.parentSprite));
          LevelStore.currentSprite = currentBeforeAttach;
          LevelStore.parentSprite = parentBeforeAttach;

          break;
        }
    }
  }

  // Each group's handler runs with 0 when its condition starts to hold, with 1 at most
  // every 100 time units while it keeps holding, and with 2 once it stops holding.
  @Override
  public final void update(long delta) {
    // The clock advances before any group is tested, so every timestamp stored during this call
    // carries the same value.
    this.elapsedMillis += delta;
    // walkedGroup is a shared static that each block reuses for its own group. The size check
    // skips groups that are empty. The loop itself is bounded by count, and -1 marks an empty
    // slot.
    if ((LevelStore.walkedGroup = SpriteWorld.groups[18])
        .count != 0) {
      // The bound rereads count on every pass, so sprites added to the group by a handler during
      // this loop are also visited, unless they are in spawnedThisFrame.
      for (int index = 0; index < LevelStore.walkedGroup.count; index++) {
        // Sprites spawned this frame are skipped entirely. They get no step and keep
        // any entry they already have in the map.
        if (LevelStore.walkedGroup.ids[index] != -1
            && !SpriteWorld.spawnedThisFrame.contains(
                LevelStore.walkedGroup.ids[index])) {

          // Both currentSprite and otherSprite are set to the candidate id before the condition is
          // checked, because the condition and the handler read the current sprite from LevelStore.
          LevelStore.currentSprite = LevelStore.otherSprite = LevelStore.walkedGroup.ids[index];

          // Holds when levelFlags[8] is levelFlags[6] plus 345600 and levelFlags[9] equals
          // levelFlags[7]. For example, 6 = 576000 and 7 = 345600 need 8 = 921600 and 9 = 345600.
          // The L suffix makes the subtraction long arithmetic. The test reads no per-sprite data,
          // so within one pass it can differ between sprites only if something a handler calls
          // changes these flags.
          if (LevelStore.levelFlags[6] == LevelStore.levelFlags[8] - 345600L
              && LevelStore.levelFlags[7] == LevelStore.levelFlags[9]) {
            // No key means the test did not hold for this sprite on its last visit, or the sprite
            // has never been visited, so this counts as a first match.
            if (!group18LastRun.contains(LevelStore.otherSprite)) {
              // The timestamp is stored before the handler runs because handlers reassign
              // otherSprite. Doing it afterwards would key the entry to whichever id the handler
              // left behind.
              group18LastRun.put(LevelStore.otherSprite, new Long(this.elapsedMillis));

              runGroup18(0);
            } else if (this.elapsedMillis - ((Long) group18LastRun.get(LevelStore.otherSprite)).longValue() > 100L) {
              // The stored time is refreshed only when step 1 actually runs, so repeats are spaced
              // from the last run. Example: a run at 1000 gives 100 at 1100, which is not over
              // 100, so there is no call; at 1101 step 1 runs and 1101 is stored.
              group18LastRun.put(LevelStore.otherSprite, new Long(this.elapsedMillis));
              runGroup18(1);
            }
          } else if (group18LastRun.contains(LevelStore.otherSprite)) {
            // Removed before the lapse call for the same reason the put comes first: the handler
            // may change otherSprite. In this class, this is the only place a group-18 entry is
            // dropped.
            group18LastRun.remove(LevelStore.otherSprite);

            runGroup18(2);
          }
        }
      }
    }
    // The groups are processed in this fixed order within one update, so anything an earlier
    // handler changes is what the later tests read.
    if ((LevelStore.walkedGroup = SpriteWorld.groups[73])
        .count != 0) {
      for (int index = 0; index < LevelStore.walkedGroup.count; index++) {
        if (LevelStore.walkedGroup.ids[index] != -1
            && !SpriteWorld.spawnedThisFrame.contains(
                LevelStore.walkedGroup.ids[index])) {

          LevelStore.currentSprite = LevelStore.otherSprite = LevelStore.walkedGroup.ids[index];

          // Eight equalities tie flags 8, 11, 13 and 15 to levelFlags[6] and flags 9, 12, 14 and
          // 16 to levelFlags[7]. With 6 = 576000 and 7 = 345600 they need 8 = 1267200, 11 =
          // 921600, 13 = 576000, 15 = 921600, 9 = 345600, 12 = 691200, 14 = 1036800 and 16 =
          // 691200.
          if (LevelStore.levelFlags[6] == LevelStore.levelFlags[8] - 691200L
              && LevelStore.levelFlags[6] == LevelStore.levelFlags[11] - 345600L
              && LevelStore.levelFlags[6] == LevelStore.levelFlags[13]
              && LevelStore.levelFlags[6] == LevelStore.levelFlags[15] - 345600L
              && LevelStore.levelFlags[7] == LevelStore.levelFlags[9]
              && LevelStore.levelFlags[7] == LevelStore.levelFlags[12] - 345600L
              && LevelStore.levelFlags[7] == LevelStore.levelFlags[14] - 691200L
              && LevelStore.levelFlags[7] == LevelStore.levelFlags[16] - 345600L) {
            // The same add, throttle and remove scheme as group 18, keyed by otherSprite, which
            // equals currentSprite at this point.
            if (!group73LastRun.contains(LevelStore.otherSprite)) {
              group73LastRun.put(LevelStore.otherSprite, new Long(this.elapsedMillis));

              runGroup73(0);
            } else if (this.elapsedMillis - ((Long) group73LastRun.get(LevelStore.otherSprite)).longValue() > 100L) {
              group73LastRun.put(LevelStore.otherSprite, new Long(this.elapsedMillis));
              runGroup73(1);
            }
          } else if (group73LastRun.contains(LevelStore.otherSprite)) {
            group73LastRun.remove(LevelStore.otherSprite);

            runGroup73(2);
          }
        }
      }
    }
    if ((LevelStore.walkedGroup = SpriteWorld.groups[23])
        .count != 0) {
      for (int index = 0; index < LevelStore.walkedGroup.count; index++) {
        if (LevelStore.walkedGroup.ids[index] != -1
            && !SpriteWorld.spawnedThisFrame.contains(
                LevelStore.walkedGroup.ids[index])) {

          LevelStore.currentSprite = LevelStore.otherSprite = LevelStore.walkedGroup.ids[index];

          // Both flag pairs differ by 345600: with 6 = 576000 and 7 = 345600, it needs 8 = 921600
          // and 9 = 691200. Group 47 uses the same test.
          if (LevelStore.levelFlags[6] == LevelStore.levelFlags[8] - 345600L
              && LevelStore.levelFlags[7] == LevelStore.levelFlags[9] - 345600L) {
            if (!group23LastRun.contains(LevelStore.otherSprite)) {
              group23LastRun.put(LevelStore.otherSprite, new Long(this.elapsedMillis));

              runGroup23(0);
            } else if (this.elapsedMillis - ((Long) group23LastRun.get(LevelStore.otherSprite)).longValue() > 100L) {
              group23LastRun.put(LevelStore.otherSprite, new Long(this.elapsedMillis));
              runGroup23(1);
            }
          } else if (group23LastRun.contains(LevelStore.otherSprite)) {
            group23LastRun.remove(LevelStore.otherSprite);

            runGroup23(2);
          }
        }
      }
    }
    if ((LevelStore.walkedGroup = SpriteWorld.groups[27])
        .count != 0) {
      for (int index = 0; index < LevelStore.walkedGroup.count; index++) {
        if (LevelStore.walkedGroup.ids[index] != -1
            && !SpriteWorld.spawnedThisFrame.contains(
                LevelStore.walkedGroup.ids[index])) {

          LevelStore.currentSprite = LevelStore.otherSprite = LevelStore.walkedGroup.ids[index];

          // Reads the sprite's own position, so each sprite in group 27 is judged on its own. The
          // match is exact: X 576001 or Y 345599 fails.
          if (Metrics.getX(world, LevelStore.currentSprite) == 576000L
              && Metrics.getY(world, LevelStore.currentSprite) == 345600L) {
            if (!group27LastRun.contains(LevelStore.otherSprite)) {
              group27LastRun.put(LevelStore.otherSprite, new Long(this.elapsedMillis));

              runGroup27(0);
            } else if (this.elapsedMillis - ((Long) group27LastRun.get(LevelStore.otherSprite)).longValue() > 100L) {
              group27LastRun.put(LevelStore.otherSprite, new Long(this.elapsedMillis));
              runGroup27(1);
            }
          } else if (group27LastRun.contains(LevelStore.otherSprite)) {
            group27LastRun.remove(LevelStore.otherSprite);

            runGroup27(2);
          }
        }
      }
    }
    if ((LevelStore.walkedGroup = SpriteWorld.groups[29])
        .count != 0) {
      for (int index = 0; index < LevelStore.walkedGroup.count; index++) {
        if (LevelStore.walkedGroup.ids[index] != -1
            && !SpriteWorld.spawnedThisFrame.contains(
                LevelStore.walkedGroup.ids[index])) {

          LevelStore.currentSprite = LevelStore.otherSprite = LevelStore.walkedGroup.ids[index];

          // The same exact-position test as group 27, (576000, 345600).
          if (Metrics.getX(world, LevelStore.currentSprite) == 576000L
              && Metrics.getY(world, LevelStore.currentSprite) == 345600L) {
            if (!group29LastRun.contains(LevelStore.otherSprite)) {
              group29LastRun.put(LevelStore.otherSprite, new Long(this.elapsedMillis));

              runGroup29(0);
            } else if (this.elapsedMillis - ((Long) group29LastRun.get(LevelStore.otherSprite)).longValue() > 100L) {
              group29LastRun.put(LevelStore.otherSprite, new Long(this.elapsedMillis));
              runGroup29(1);
            }
          } else if (group29LastRun.contains(LevelStore.otherSprite)) {
            group29LastRun.remove(LevelStore.otherSprite);

            runGroup29(2);
          }
        }
      }
    }
    if ((LevelStore.walkedGroup = SpriteWorld.groups[32])
        .count != 0) {
      for (int index = 0; index < LevelStore.walkedGroup.count; index++) {
        if (LevelStore.walkedGroup.ids[index] != -1
            && !SpriteWorld.spawnedThisFrame.contains(
                LevelStore.walkedGroup.ids[index])) {

          LevelStore.currentSprite = LevelStore.otherSprite = LevelStore.walkedGroup.ids[index];

          // The same test as group 18: levelFlags[8] is 345600 past levelFlags[6] and
          // levelFlags[9] equals levelFlags[7].
          if (LevelStore.levelFlags[6] == LevelStore.levelFlags[8] - 345600L
              && LevelStore.levelFlags[7] == LevelStore.levelFlags[9]) {
            if (!group32LastRun.contains(LevelStore.otherSprite)) {
              group32LastRun.put(LevelStore.otherSprite, new Long(this.elapsedMillis));

              runGroup32(0);
            } else if (this.elapsedMillis - ((Long) group32LastRun.get(LevelStore.otherSprite)).longValue() > 100L) {
              group32LastRun.put(LevelStore.otherSprite, new Long(this.elapsedMillis));
              runGroup32(1);
            }
          } else if (group32LastRun.contains(LevelStore.otherSprite)) {
            group32LastRun.remove(LevelStore.otherSprite);

            runGroup32(2);
          }
        }
      }
    }
    if ((LevelStore.walkedGroup = SpriteWorld.groups[34])
        .count != 0) {
      for (int index = 0; index < LevelStore.walkedGroup.count; index++) {
        if (LevelStore.walkedGroup.ids[index] != -1
            && !SpriteWorld.spawnedThisFrame.contains(
                LevelStore.walkedGroup.ids[index])) {

          LevelStore.currentSprite = LevelStore.otherSprite = LevelStore.walkedGroup.ids[index];

          // levelFlags[8] must equal levelFlags[6] and levelFlags[9] must be 345600 past
          // levelFlags[7]. With 6 = 0 and 7 = 0 that means 8 = 0 and 9 = 345600.
          if (LevelStore.levelFlags[6] == LevelStore.levelFlags[8]
              && LevelStore.levelFlags[7] == LevelStore.levelFlags[9] - 345600L) {
            if (!group34LastRun.contains(LevelStore.otherSprite)) {
              group34LastRun.put(LevelStore.otherSprite, new Long(this.elapsedMillis));

              runGroup34(0);
            } else if (this.elapsedMillis - ((Long) group34LastRun.get(LevelStore.otherSprite)).longValue() > 100L) {
              group34LastRun.put(LevelStore.otherSprite, new Long(this.elapsedMillis));
              runGroup34(1);
            }
          } else if (group34LastRun.contains(LevelStore.otherSprite)) {
            group34LastRun.remove(LevelStore.otherSprite);

            runGroup34(2);
          }
        }
      }
    }
    if ((LevelStore.walkedGroup = SpriteWorld.groups[36])
        .count != 0) {
      for (int index = 0; index < LevelStore.walkedGroup.count; index++) {
        if (LevelStore.walkedGroup.ids[index] != -1
            && !SpriteWorld.spawnedThisFrame.contains(
                LevelStore.walkedGroup.ids[index])) {

          LevelStore.currentSprite = LevelStore.otherSprite = LevelStore.walkedGroup.ids[index];

          // With 6 = 230400 and 7 = 0, it needs 8 = 576000, 11 = 576000, 9 = 0 and 12 = 345600.
          if (LevelStore.levelFlags[6] == LevelStore.levelFlags[8] - 345600L
              && LevelStore.levelFlags[6] == LevelStore.levelFlags[11] - 345600L
              && LevelStore.levelFlags[7] == LevelStore.levelFlags[9]
              && LevelStore.levelFlags[7] == LevelStore.levelFlags[12] - 345600L) {
            if (!group36LastRun.contains(LevelStore.otherSprite)) {
              group36LastRun.put(LevelStore.otherSprite, new Long(this.elapsedMillis));

              runGroup36(0);
            } else if (this.elapsedMillis - ((Long) group36LastRun.get(LevelStore.otherSprite)).longValue() > 100L) {
              group36LastRun.put(LevelStore.otherSprite, new Long(this.elapsedMillis));
              runGroup36(1);
            }
          } else if (group36LastRun.contains(LevelStore.otherSprite)) {
            group36LastRun.remove(LevelStore.otherSprite);

            runGroup36(2);
          }
        }
      }
    }
    if ((LevelStore.walkedGroup = SpriteWorld.groups[39])
        .count != 0) {
      for (int index = 0; index < LevelStore.walkedGroup.count; index++) {
        if (LevelStore.walkedGroup.ids[index] != -1
            && !SpriteWorld.spawnedThisFrame.contains(
                LevelStore.walkedGroup.ids[index])) {

          LevelStore.currentSprite = LevelStore.otherSprite = LevelStore.walkedGroup.ids[index];

          // Here levelFlags[7] sits 345600 past levelFlags[9] rather than before it. With 6 =
          // 230400 and 7 = 691200, it needs 8 = 576000 and 9 = 345600.
          if (LevelStore.levelFlags[6] == LevelStore.levelFlags[8] - 345600L
              && LevelStore.levelFlags[7] == LevelStore.levelFlags[9] + 345600L) {
            if (!group39LastRun.contains(LevelStore.otherSprite)) {
              group39LastRun.put(LevelStore.otherSprite, new Long(this.elapsedMillis));

              runGroup39(0);
            } else if (this.elapsedMillis - ((Long) group39LastRun.get(LevelStore.otherSprite)).longValue() > 100L) {
              group39LastRun.put(LevelStore.otherSprite, new Long(this.elapsedMillis));
              runGroup39(1);
            }
          } else if (group39LastRun.contains(LevelStore.otherSprite)) {
            group39LastRun.remove(LevelStore.otherSprite);

            runGroup39(2);
          }
        }
      }
    }
    if ((LevelStore.walkedGroup = SpriteWorld.groups[42])
        .count != 0) {
      for (int index = 0; index < LevelStore.walkedGroup.count; index++) {
        if (LevelStore.walkedGroup.ids[index] != -1
            && !SpriteWorld.spawnedThisFrame.contains(
                LevelStore.walkedGroup.ids[index])) {

          LevelStore.currentSprite = LevelStore.otherSprite = LevelStore.walkedGroup.ids[index];

          // Absolute values, with no relation between flags. Only the exact values 576000, 345600,
          // 576000 and 691200 in slots 6 to 9 match.
          if (LevelStore.levelFlags[6] == 576000L
              && LevelStore.levelFlags[7] == 345600L
              && LevelStore.levelFlags[8] == 576000L
              && LevelStore.levelFlags[9] == 691200L) {
            if (!group42LastRun.contains(LevelStore.otherSprite)) {
              group42LastRun.put(LevelStore.otherSprite, new Long(this.elapsedMillis));

              runGroup42(0);
            } else if (this.elapsedMillis - ((Long) group42LastRun.get(LevelStore.otherSprite)).longValue() > 100L) {
              group42LastRun.put(LevelStore.otherSprite, new Long(this.elapsedMillis));
              runGroup42(1);
            }
          } else if (group42LastRun.contains(LevelStore.otherSprite)) {
            group42LastRun.remove(LevelStore.otherSprite);

            runGroup42(2);
          }
        }
      }
    }
    if ((LevelStore.walkedGroup = SpriteWorld.groups[45])
        .count != 0) {
      for (int index = 0; index < LevelStore.walkedGroup.count; index++) {
        if (LevelStore.walkedGroup.ids[index] != -1
            && !SpriteWorld.spawnedThisFrame.contains(
                LevelStore.walkedGroup.ids[index])) {

          LevelStore.currentSprite = LevelStore.otherSprite = LevelStore.walkedGroup.ids[index];

          // The same absolute test as group 42; group 84 checks the same four values in a
          // different order.
          if (LevelStore.levelFlags[6] == 576000L
              && LevelStore.levelFlags[7] == 345600L
              && LevelStore.levelFlags[8] == 576000L
              && LevelStore.levelFlags[9] == 691200L) {
            if (!group45LastRun.contains(LevelStore.otherSprite)) {
              group45LastRun.put(LevelStore.otherSprite, new Long(this.elapsedMillis));

              runGroup45(0);
            } else if (this.elapsedMillis - ((Long) group45LastRun.get(LevelStore.otherSprite)).longValue() > 100L) {
              group45LastRun.put(LevelStore.otherSprite, new Long(this.elapsedMillis));
              runGroup45(1);
            }
          } else if (group45LastRun.contains(LevelStore.otherSprite)) {
            group45LastRun.remove(LevelStore.otherSprite);

            runGroup45(2);
          }
        }
      }
    }
    if ((LevelStore.walkedGroup = SpriteWorld.groups[47])
        .count != 0) {
      for (int index = 0; index < LevelStore.walkedGroup.count; index++) {
        if (LevelStore.walkedGroup.ids[index] != -1
            && !SpriteWorld.spawnedThisFrame.contains(
                LevelStore.walkedGroup.ids[index])) {

          LevelStore.currentSprite = LevelStore.otherSprite = LevelStore.walkedGroup.ids[index];

          // The same test as group 23.
          if (LevelStore.levelFlags[6] == LevelStore.levelFlags[8] - 345600L
              && LevelStore.levelFlags[7] == LevelStore.levelFlags[9] - 345600L) {
            if (!group47LastRun.contains(LevelStore.otherSprite)) {
              group47LastRun.put(LevelStore.otherSprite, new Long(this.elapsedMillis));

              runGroup47(0);
            } else if (this.elapsedMillis - ((Long) group47LastRun.get(LevelStore.otherSprite)).longValue() > 100L) {
              group47LastRun.put(LevelStore.otherSprite, new Long(this.elapsedMillis));
              runGroup47(1);
            }
          } else if (group47LastRun.contains(LevelStore.otherSprite)) {
            group47LastRun.remove(LevelStore.otherSprite);

            runGroup47(2);
          }
        }
      }
    }
    if ((LevelStore.walkedGroup = SpriteWorld.groups[50])
        .count != 0) {
      for (int index = 0; index < LevelStore.walkedGroup.count; index++) {
        if (LevelStore.walkedGroup.ids[index] != -1
            && !SpriteWorld.spawnedThisFrame.contains(
                LevelStore.walkedGroup.ids[index])) {

          LevelStore.currentSprite = LevelStore.otherSprite = LevelStore.walkedGroup.ids[index];

          // With 6 = 0 and 7 = 345600, it needs 8 = 691200, 11 = 0, 13 = 691200, 9 = 345600, 12 =
          // 691200 and 14 = 691200.
          if (LevelStore.levelFlags[6] == LevelStore.levelFlags[8] - 691200L
              && LevelStore.levelFlags[6] == LevelStore.levelFlags[11]
              && LevelStore.levelFlags[6] == LevelStore.levelFlags[13] - 691200L
              && LevelStore.levelFlags[7] == LevelStore.levelFlags[9]
              && LevelStore.levelFlags[7] == LevelStore.levelFlags[12] - 345600L
              && LevelStore.levelFlags[7] == LevelStore.levelFlags[14] - 345600L) {
            if (!group50LastRun.contains(LevelStore.otherSprite)) {
              group50LastRun.put(LevelStore.otherSprite, new Long(this.elapsedMillis));

              runGroup50(0);
            } else if (this.elapsedMillis - ((Long) group50LastRun.get(LevelStore.otherSprite)).longValue() > 100L) {
              group50LastRun.put(LevelStore.otherSprite, new Long(this.elapsedMillis));
              runGroup50(1);
            }
          } else if (group50LastRun.contains(LevelStore.otherSprite)) {
            group50LastRun.remove(LevelStore.otherSprite);

            runGroup50(2);
          }
        }
      }
    }
    if ((LevelStore.walkedGroup = SpriteWorld.groups[54])
        .count != 0) {
      for (int index = 0; index < LevelStore.walkedGroup.count; index++) {
        if (LevelStore.walkedGroup.ids[index] != -1
            && !SpriteWorld.spawnedThisFrame.contains(
                LevelStore.walkedGroup.ids[index])) {

          LevelStore.currentSprite = LevelStore.otherSprite = LevelStore.walkedGroup.ids[index];

          // With 6 = 576000 and 7 = 0, it needs 8 = 576000, 11 = 576000, 9 = 345600 and 12 =
          // 691200.
          if (LevelStore.levelFlags[6] == LevelStore.levelFlags[8]
              && LevelStore.levelFlags[6] == LevelStore.levelFlags[11]
              && LevelStore.levelFlags[7] == LevelStore.levelFlags[9] - 345600L
              && LevelStore.levelFlags[7] == LevelStore.levelFlags[12] - 691200L) {
            if (!group54LastRun.contains(LevelStore.otherSprite)) {
              group54LastRun.put(LevelStore.otherSprite, new Long(this.elapsedMillis));

              runGroup54(0);
            } else if (this.elapsedMillis - ((Long) group54LastRun.get(LevelStore.otherSprite)).longValue() > 100L) {
              group54LastRun.put(LevelStore.otherSprite, new Long(this.elapsedMillis));
              runGroup54(1);
            }
          } else if (group54LastRun.contains(LevelStore.otherSprite)) {
            group54LastRun.remove(LevelStore.otherSprite);

            runGroup54(2);
          }
        }
      }
    }
    if ((LevelStore.walkedGroup = SpriteWorld.groups[57])
        .count != 0) {
      for (int index = 0; index < LevelStore.walkedGroup.count; index++) {
        if (LevelStore.walkedGroup.ids[index] != -1
            && !SpriteWorld.spawnedThisFrame.contains(
                LevelStore.walkedGroup.ids[index])) {

          LevelStore.currentSprite = LevelStore.otherSprite = LevelStore.walkedGroup.ids[index];

          // With 6 = 230400 and 7 = 345600, it needs 8 = 576000, 11 = 230400, 13 = 576000, 9 =
          // 345600, 12 = 691200 and 14 = 691200. Groups 61, 69 and 107 test exactly the same six
          // equalities.
          if (LevelStore.levelFlags[6] == LevelStore.levelFlags[8] - 345600L
              && LevelStore.levelFlags[6] == LevelStore.levelFlags[11]
              && LevelStore.levelFlags[6] == LevelStore.levelFlags[13] - 345600L
              && LevelStore.levelFlags[7] == LevelStore.levelFlags[9]
              && LevelStore.levelFlags[7] == LevelStore.levelFlags[12] - 345600L
              && LevelStore.levelFlags[7] == LevelStore.levelFlags[14] - 345600L) {
            if (!group57LastRun.contains(LevelStore.otherSprite)) {
              group57LastRun.put(LevelStore.otherSprite, new Long(this.elapsedMillis));

              runGroup57(0);
            } else if (this.elapsedMillis - ((Long) group57LastRun.get(LevelStore.otherSprite)).longValue() > 100L) {
              group57LastRun.put(LevelStore.otherSprite, new Long(this.elapsedMillis));
              runGroup57(1);
            }
          } else if (group57LastRun.contains(LevelStore.otherSprite)) {
            group57LastRun.remove(LevelStore.otherSprite);

            runGroup57(2);
          }
        }
      }
    }
    if ((LevelStore.walkedGroup = SpriteWorld.groups[61])
        .count != 0) {
      for (int index = 0; index < LevelStore.walkedGroup.count; index++) {
        if (LevelStore.walkedGroup.ids[index] != -1
            && !SpriteWorld.spawnedThisFrame.contains(
                LevelStore.walkedGroup.ids[index])) {

          LevelStore.currentSprite = LevelStore.otherSprite = LevelStore.walkedGroup.ids[index];

          // The same six equalities as group 57.
          if (LevelStore.levelFlags[6] == LevelStore.levelFlags[8] - 345600L
              && LevelStore.levelFlags[6] == LevelStore.levelFlags[11]
              && LevelStore.levelFlags[6] == LevelStore.levelFlags[13] - 345600L
              && LevelStore.levelFlags[7] == LevelStore.levelFlags[9]
              && LevelStore.levelFlags[7] == LevelStore.levelFlags[12] - 345600L
              && LevelStore.levelFlags[7] == LevelStore.levelFlags[14] - 345600L) {
            if (!group61LastRun.contains(LevelStore.otherSprite)) {
              group61LastRun.put(LevelStore.otherSprite, new Long(this.elapsedMillis));

              runGroup61(0);
            } else if (this.elapsedMillis - ((Long) group61LastRun.get(LevelStore.otherSprite)).longValue() > 100L) {
              group61LastRun.put(LevelStore.otherSprite, new Long(this.elapsedMillis));
              runGroup61(1);
            }
          } else if (group61LastRun.contains(LevelStore.otherSprite)) {
            group61LastRun.remove(LevelStore.otherSprite);

            runGroup61(2);
          }
        }
      }
    }
    if ((LevelStore.walkedGroup = SpriteWorld.groups[66])
        .count != 0) {
      for (int index = 0; index < LevelStore.walkedGroup.count; index++) {
        if (LevelStore.walkedGroup.ids[index] != -1
            && !SpriteWorld.spawnedThisFrame.contains(
                LevelStore.walkedGroup.ids[index])) {

          LevelStore.currentSprite = LevelStore.otherSprite = LevelStore.walkedGroup.ids[index];

          // With 6 = 0 and 7 = 0, it needs 8 = 0, 9 = 345600, 11 = 691200 and 12 = 0. && stops at
          // the first failing comparison, so the order of the terms affects only which flags are
          // read.
          if (LevelStore.levelFlags[6] == LevelStore.levelFlags[8]
              && LevelStore.levelFlags[7] == LevelStore.levelFlags[9] - 345600L
              && LevelStore.levelFlags[6] == LevelStore.levelFlags[11] - 691200L
              && LevelStore.levelFlags[7] == LevelStore.levelFlags[12]) {
            if (!group66LastRun.contains(LevelStore.otherSprite)) {
              group66LastRun.put(LevelStore.otherSprite, new Long(this.elapsedMillis));

              runGroup66(0);
            } else if (this.elapsedMillis - ((Long) group66LastRun.get(LevelStore.otherSprite)).longValue() > 100L) {
              group66LastRun.put(LevelStore.otherSprite, new Long(this.elapsedMillis));
              runGroup66(1);
            }
          } else if (group66LastRun.contains(LevelStore.otherSprite)) {
            group66LastRun.remove(LevelStore.otherSprite);

            runGroup66(2);
          }
        }
      }
    }
    if ((LevelStore.walkedGroup = SpriteWorld.groups[69])
        .count != 0) {
      for (int index = 0; index < LevelStore.walkedGroup.count; index++) {
        if (LevelStore.walkedGroup.ids[index] != -1
            && !SpriteWorld.spawnedThisFrame.contains(
                LevelStore.walkedGroup.ids[index])) {

          LevelStore.currentSprite = LevelStore.otherSprite = LevelStore.walkedGroup.ids[index];

          // The same six equalities as group 57.
          if (LevelStore.levelFlags[6] == LevelStore.levelFlags[8] - 345600L
              && LevelStore.levelFlags[6] == LevelStore.levelFlags[11]
              && LevelStore.levelFlags[6] == LevelStore.levelFlags[13] - 345600L
              && LevelStore.levelFlags[7] == LevelStore.levelFlags[9]
              && LevelStore.levelFlags[7] == LevelStore.levelFlags[12] - 345600L
              && LevelStore.levelFlags[7] == LevelStore.levelFlags[14] - 345600L) {
            if (!group69LastRun.contains(LevelStore.otherSprite)) {
              group69LastRun.put(LevelStore.otherSprite, new Long(this.elapsedMillis));

              runGroup69(0);
            } else if (this.elapsedMillis - ((Long) group69LastRun.get(LevelStore.otherSprite)).longValue() > 100L) {
              group69LastRun.put(LevelStore.otherSprite, new Long(this.elapsedMillis));
              runGroup69(1);
            }
          } else if (group69LastRun.contains(LevelStore.otherSprite)) {
            group69LastRun.remove(LevelStore.otherSprite);

            runGroup69(2);
          }
        }
      }
    }
    if ((LevelStore.walkedGroup = SpriteWorld.groups[79])
        .count != 0) {
      for (int index = 0; index < LevelStore.walkedGroup.count; index++) {
        if (LevelStore.walkedGroup.ids[index] != -1
            && !SpriteWorld.spawnedThisFrame.contains(
                LevelStore.walkedGroup.ids[index])) {

          LevelStore.currentSprite = LevelStore.otherSprite = LevelStore.walkedGroup.ids[index];

          // All absolute: flags 6, 8, 11 and 13 must each be 576000, while 7, 9, 12 and 14 must be
          // 0, 345600, 691200 and 1036800 in that order.
          if (LevelStore.levelFlags[6] == 576000L
              && LevelStore.levelFlags[8] == 576000L
              && LevelStore.levelFlags[11] == 576000L
              && LevelStore.levelFlags[13] == 576000L
              && LevelStore.levelFlags[7] == 0L
              && LevelStore.levelFlags[9] == 345600L
              && LevelStore.levelFlags[12] == 691200L
              && LevelStore.levelFlags[14] == 1036800L) {
            if (!group79LastRun.contains(LevelStore.otherSprite)) {
              group79LastRun.put(LevelStore.otherSprite, new Long(this.elapsedMillis));

              runGroup79(0);
            } else if (this.elapsedMillis - ((Long) group79LastRun.get(LevelStore.otherSprite)).longValue() > 100L) {
              group79LastRun.put(LevelStore.otherSprite, new Long(this.elapsedMillis));
              runGroup79(1);
            }
          } else if (group79LastRun.contains(LevelStore.otherSprite)) {
            group79LastRun.remove(LevelStore.otherSprite);

            runGroup79(2);
          }
        }
      }
    }
    if ((LevelStore.walkedGroup = SpriteWorld.groups[84])
        .count != 0) {
      for (int index = 0; index < LevelStore.walkedGroup.count; index++) {
        if (LevelStore.walkedGroup.ids[index] != -1
            && !SpriteWorld.spawnedThisFrame.contains(
                LevelStore.walkedGroup.ids[index])) {

          LevelStore.currentSprite = LevelStore.otherSprite = LevelStore.walkedGroup.ids[index];

          // The same four absolute values as groups 42 and 45, so on an update where one of these
          // holds, all three do.
          if (LevelStore.levelFlags[6] == 576000L
              && LevelStore.levelFlags[8] == 576000L
              && LevelStore.levelFlags[7] == 345600L
              && LevelStore.levelFlags[9] == 691200L) {
            if (!group84LastRun.contains(LevelStore.otherSprite)) {
              group84LastRun.put(LevelStore.otherSprite, new Long(this.elapsedMillis));

              runGroup84(0);
            } else if (this.elapsedMillis - ((Long) group84LastRun.get(LevelStore.otherSprite)).longValue() > 100L) {
              group84LastRun.put(LevelStore.otherSprite, new Long(this.elapsedMillis));
              runGroup84(1);
            }
          } else if (group84LastRun.contains(LevelStore.otherSprite)) {
            group84LastRun.remove(LevelStore.otherSprite);

            runGroup84(2);
          }
        }
      }
    }
    if ((LevelStore.walkedGroup = SpriteWorld.groups[86])
        .count != 0) {
      for (int index = 0; index < LevelStore.walkedGroup.count; index++) {
        if (LevelStore.walkedGroup.ids[index] != -1
            && !SpriteWorld.spawnedThisFrame.contains(
                LevelStore.walkedGroup.ids[index])) {

          LevelStore.currentSprite = LevelStore.otherSprite = LevelStore.walkedGroup.ids[index];

          // With 6 = 0 and 7 = 345600, it needs 8 = 345600, 11 = 691200, 13 = 0, 9 = 345600, 12 =
          // 345600 and 14 = 691200.
          if (LevelStore.levelFlags[6] == LevelStore.levelFlags[8] - 345600L
              && LevelStore.levelFlags[6] == LevelStore.levelFlags[11] - 691200L
              && LevelStore.levelFlags[6] == LevelStore.levelFlags[13]
              && LevelStore.levelFlags[7] == LevelStore.levelFlags[9]
              && LevelStore.levelFlags[7] == LevelStore.levelFlags[12]
              && LevelStore.levelFlags[7] == LevelStore.levelFlags[14] - 345600L) {
            if (!group86LastRun.contains(LevelStore.otherSprite)) {
              group86LastRun.put(LevelStore.otherSprite, new Long(this.elapsedMillis));

              runGroup86(0);
            } else if (this.elapsedMillis - ((Long) group86LastRun.get(LevelStore.otherSprite)).longValue() > 100L) {
              group86LastRun.put(LevelStore.otherSprite, new Long(this.elapsedMillis));
              runGroup86(1);
            }
          } else if (group86LastRun.contains(LevelStore.otherSprite)) {
            group86LastRun.remove(LevelStore.otherSprite);

            runGroup86(2);
          }
        }
      }
    }
    if ((LevelStore.walkedGroup = SpriteWorld.groups[90])
        .count != 0) {
      for (int index = 0; index < LevelStore.walkedGroup.count; index++) {
        if (LevelStore.walkedGroup.ids[index] != -1
            && !SpriteWorld.spawnedThisFrame.contains(
                LevelStore.walkedGroup.ids[index])) {

          LevelStore.currentSprite = LevelStore.otherSprite = LevelStore.walkedGroup.ids[index];

          // With 6 = 576000 and 7 = 0, it needs 8 = 576000, 11 = 576000, 13 = 921600, 9 = 345600,
          // 12 = 691200 and 14 = 691200. Group 94 uses the same test.
          if (LevelStore.levelFlags[6] == LevelStore.levelFlags[8]
              && LevelStore.levelFlags[6] == LevelStore.levelFlags[11]
              && LevelStore.levelFlags[6] == LevelStore.levelFlags[13] - 345600L
              && LevelStore.levelFlags[7] == LevelStore.levelFlags[9] - 345600L
              && LevelStore.levelFlags[7] == LevelStore.levelFlags[12] - 691200L
              && LevelStore.levelFlags[7] == LevelStore.levelFlags[14] - 691200L) {
            if (!group90LastRun.contains(LevelStore.otherSprite)) {
              group90LastRun.put(LevelStore.otherSprite, new Long(this.elapsedMillis));

              runGroup90(0);
            } else if (this.elapsedMillis - ((Long) group90LastRun.get(LevelStore.otherSprite)).longValue() > 100L) {
              group90LastRun.put(LevelStore.otherSprite, new Long(this.elapsedMillis));
              runGroup90(1);
            }
          } else if (group90LastRun.contains(LevelStore.otherSprite)) {
            group90LastRun.remove(LevelStore.otherSprite);

            runGroup90(2);
          }
        }
      }
    }
    if ((LevelStore.walkedGroup = SpriteWorld.groups[94])
        .count != 0) {
      for (int index = 0; index < LevelStore.walkedGroup.count; index++) {
        if (LevelStore.walkedGroup.ids[index] != -1
            && !SpriteWorld.spawnedThisFrame.contains(
                LevelStore.walkedGroup.ids[index])) {

          LevelStore.currentSprite = LevelStore.otherSprite = LevelStore.walkedGroup.ids[index];

          // The same six equalities as group 90.
          if (LevelStore.levelFlags[6] == LevelStore.levelFlags[8]
              && LevelStore.levelFlags[6] == LevelStore.levelFlags[11]
              && LevelStore.levelFlags[6] == LevelStore.levelFlags[13] - 345600L
              && LevelStore.levelFlags[7] == LevelStore.levelFlags[9] - 345600L
              && LevelStore.levelFlags[7] == LevelStore.levelFlags[12] - 691200L
              && LevelStore.levelFlags[7] == LevelStore.levelFlags[14] - 691200L) {
            if (!group94LastRun.contains(LevelStore.otherSprite)) {
              group94LastRun.put(LevelStore.otherSprite, new Long(this.elapsedMillis));

              runGroup94(0);
            } else if (this.elapsedMillis - ((Long) group94LastRun.get(LevelStore.otherSprite)).longValue() > 100L) {
              group94LastRun.put(LevelStore.otherSprite, new Long(this.elapsedMillis));
              runGroup94(1);
            }
          } else if (group94LastRun.contains(LevelStore.otherSprite)) {
            group94LastRun.remove(LevelStore.otherSprite);

            runGroup94(2);
          }
        }
      }
    }
    if ((LevelStore.walkedGroup = SpriteWorld.groups[98])
        .count != 0) {
      for (int index = 0; index < LevelStore.walkedGroup.count; index++) {
        if (LevelStore.walkedGroup.ids[index] != -1
            && !SpriteWorld.spawnedThisFrame.contains(
                LevelStore.walkedGroup.ids[index])) {

          LevelStore.currentSprite = LevelStore.otherSprite = LevelStore.walkedGroup.ids[index];

          // levelFlags[11] sits 345600 before levelFlags[6]. With 6 = 576000 and 7 = 0, it needs 8
          // = 921600, 11 = 230400, 13 = 921600, 9 = 0, 12 = 691200 and 14 = 691200.
          if (LevelStore.levelFlags[6] == LevelStore.levelFlags[8] - 345600L
              && LevelStore.levelFlags[6] == LevelStore.levelFlags[11] + 345600L
              && LevelStore.levelFlags[6] == LevelStore.levelFlags[13] - 345600L
              && LevelStore.levelFlags[7] == LevelStore.levelFlags[9]
              && LevelStore.levelFlags[7] == LevelStore.levelFlags[12] - 691200L
              && LevelStore.levelFlags[7] == LevelStore.levelFlags[14] - 691200L) {
            if (!group98LastRun.contains(LevelStore.otherSprite)) {
              group98LastRun.put(LevelStore.otherSprite, new Long(this.elapsedMillis));

              runGroup98(0);
            } else if (this.elapsedMillis - ((Long) group98LastRun.get(LevelStore.otherSprite)).longValue() > 100L) {
              group98LastRun.put(LevelStore.otherSprite, new Long(this.elapsedMillis));
              runGroup98(1);
            }
          } else if (group98LastRun.contains(LevelStore.otherSprite)) {
            group98LastRun.remove(LevelStore.otherSprite);

            runGroup98(2);
          }
        }
      }
    }
    if ((LevelStore.walkedGroup = SpriteWorld.groups[102])
        .count != 0) {
      for (int index = 0; index < LevelStore.walkedGroup.count; index++) {
        if (LevelStore.walkedGroup.ids[index] != -1
            && !SpriteWorld.spawnedThisFrame.contains(
                LevelStore.walkedGroup.ids[index])) {

          LevelStore.currentSprite = LevelStore.otherSprite = LevelStore.walkedGroup.ids[index];

          // With 6 = 0 and 7 = 0, it needs 8 = 691200, 11 = 0, 13 = 345600, 15 = 691200, 9 = 0,
          // and 12, 14 and 16 all 345600.
          if (LevelStore.levelFlags[6] == LevelStore.levelFlags[8] - 691200L
              && LevelStore.levelFlags[6] == LevelStore.levelFlags[11]
              && LevelStore.levelFlags[6] == LevelStore.levelFlags[13] - 345600L
              && LevelStore.levelFlags[6] == LevelStore.levelFlags[15] - 691200L
              && LevelStore.levelFlags[7] == LevelStore.levelFlags[9]
              && LevelStore.levelFlags[7] == LevelStore.levelFlags[12] - 345600L
              && LevelStore.levelFlags[7] == LevelStore.levelFlags[14] - 345600L
              && LevelStore.levelFlags[7] == LevelStore.levelFlags[16] - 345600L) {
            if (!group102LastRun.contains(LevelStore.otherSprite)) {
              group102LastRun.put(LevelStore.otherSprite, new Long(this.elapsedMillis));

              runGroup102(0);
            } else if (this.elapsedMillis - ((Long) group102LastRun.get(LevelStore.otherSprite)).longValue() > 100L) {
              group102LastRun.put(LevelStore.otherSprite, new Long(this.elapsedMillis));
              runGroup102(1);
            }
          } else if (group102LastRun.contains(LevelStore.otherSprite)) {
            group102LastRun.remove(LevelStore.otherSprite);

            runGroup102(2);
          }
        }
      }
    }
    if ((LevelStore.walkedGroup = SpriteWorld.groups[107])
        .count != 0) {
      for (int index = 0; index < LevelStore.walkedGroup.count; index++) {
        if (LevelStore.walkedGroup.ids[index] != -1
            && !SpriteWorld.spawnedThisFrame.contains(
                LevelStore.walkedGroup.ids[index])) {

          LevelStore.currentSprite = LevelStore.otherSprite = LevelStore.walkedGroup.ids[index];

          // The same six equalities as group 57.
          if (LevelStore.levelFlags[6] == LevelStore.levelFlags[8] - 345600L
              && LevelStore.levelFlags[6] == LevelStore.levelFlags[11]
              && LevelStore.levelFlags[6] == LevelStore.levelFlags[13] - 345600L
              && LevelStore.levelFlags[7] == LevelStore.levelFlags[9]
              && LevelStore.levelFlags[7] == LevelStore.levelFlags[12] - 345600L
              && LevelStore.levelFlags[7] == LevelStore.levelFlags[14] - 345600L) {
            if (!group107LastRun.contains(LevelStore.otherSprite)) {
              group107LastRun.put(LevelStore.otherSprite, new Long(this.elapsedMillis));

              runGroup107(0);
            } else if (this.elapsedMillis - ((Long) group107LastRun.get(LevelStore.otherSprite)).longValue() > 100L) {
              group107LastRun.put(LevelStore.otherSprite, new Long(this.elapsedMillis));
              runGroup107(1);
            }
          } else if (group107LastRun.contains(LevelStore.otherSprite)) {
            group107LastRun.remove(LevelStore.otherSprite);

            runGroup107(2);
          }
        }
      }
    }
    if ((LevelStore.walkedGroup = SpriteWorld.groups[111])
        .count != 0) {
      for (int index = 0; index < LevelStore.walkedGroup.count; index++) {
        if (LevelStore.walkedGroup.ids[index] != -1
            && !SpriteWorld.spawnedThisFrame.contains(
                LevelStore.walkedGroup.ids[index])) {

          LevelStore.currentSprite = LevelStore.otherSprite = LevelStore.walkedGroup.ids[index];

          // With 6 = 230400 and 7 = 0, it needs 8 = 576000, 11 = 230400, 9 = 0 and 12 = 345600.
          if (LevelStore.levelFlags[6] == LevelStore.levelFlags[8] - 345600L
              && LevelStore.levelFlags[6] == LevelStore.levelFlags[11]
              && LevelStore.levelFlags[7] == LevelStore.levelFlags[9]
              && LevelStore.levelFlags[7] == LevelStore.levelFlags[12] - 345600L) {
            if (!group111LastRun.contains(LevelStore.otherSprite)) {
              group111LastRun.put(LevelStore.otherSprite, new Long(this.elapsedMillis));

              runGroup111(0);
            } else if (this.elapsedMillis - ((Long) group111LastRun.get(LevelStore.otherSprite)).longValue() > 100L) {
              group111LastRun.put(LevelStore.otherSprite, new Long(this.elapsedMillis));
              runGroup111(1);
            }
          } else if (group111LastRun.contains(LevelStore.otherSprite)) {
            group111LastRun.remove(LevelStore.otherSprite);

            runGroup111(2);
          }
        }
      }
    }
    if ((LevelStore.walkedGroup =
        SpriteWorld.groups[114]).count != 0) {
      for (int index = 0; index < LevelStore.walkedGroup.count; index++) {
        if (LevelStore.walkedGroup.ids[index] != -1
            && !SpriteWorld.spawnedThisFrame.contains(
                LevelStore.walkedGroup.ids[index])) {

          LevelStore.currentSprite = LevelStore.otherSprite = LevelStore.walkedGroup.ids[index];

          // With 6 = 0 and 7 = 345600, it needs 8 = 691200, 9 = 345600, 11 = 345600 and 12 =
          // 691200.
          if (LevelStore.levelFlags[6] == LevelStore.levelFlags[8] - 691200L
              && LevelStore.levelFlags[7] == LevelStore.levelFlags[9]
              && LevelStore.levelFlags[6] == LevelStore.levelFlags[11] - 345600L
              && LevelStore.levelFlags[7] == LevelStore.levelFlags[12] - 345600L) {
            if (!group114LastRun.contains(LevelStore.otherSprite)) {
              group114LastRun.put(LevelStore.otherSprite, new Long(this.elapsedMillis));

              runGroup114(0);
            } else if (this.elapsedMillis - ((Long) group114LastRun.get(LevelStore.otherSprite)).longValue() > 100L) {
              group114LastRun.put(LevelStore.otherSprite, new Long(this.elapsedMillis));
              runGroup114(1);
            }
          } else if (group114LastRun.contains(LevelStore.otherSprite)) {
            group114LastRun.remove(LevelStore.otherSprite);

            runGroup114(2);
          }
        }
      }
    }
    if ((LevelStore.walkedGroup =
        SpriteWorld.groups[117]).count != 0) {
      for (int index = 0; index < LevelStore.walkedGroup.count; index++) {
        if (LevelStore.walkedGroup.ids[index] != -1
            && !SpriteWorld.spawnedThisFrame.contains(
                LevelStore.walkedGroup.ids[index])) {

          LevelStore.currentSprite = LevelStore.otherSprite = LevelStore.walkedGroup.ids[index];

          // With 6 = 0 and 7 = 0, it needs 8 = 691200, 11 = 345600, 13 = 691200, 9 = 0, 12 =
          // 345600 and 14 = 345600.
          if (LevelStore.levelFlags[6] == LevelStore.levelFlags[8] - 691200L
              && LevelStore.levelFlags[6] == LevelStore.levelFlags[11] - 345600L
              && LevelStore.levelFlags[6] == LevelStore.levelFlags[13] - 691200L
              && LevelStore.levelFlags[7] == LevelStore.levelFlags[9]
              && LevelStore.levelFlags[7] == LevelStore.levelFlags[12] - 345600L
              && LevelStore.levelFlags[7] == LevelStore.levelFlags[14] - 345600L) {
            if (!group117LastRun.contains(LevelStore.otherSprite)) {
              group117LastRun.put(LevelStore.otherSprite, new Long(this.elapsedMillis));

              runGroup117(0);
            } else if (this.elapsedMillis - ((Long) group117LastRun.get(LevelStore.otherSprite)).longValue() > 100L) {
              group117LastRun.put(LevelStore.otherSprite, new Long(this.elapsedMillis));
              runGroup117(1);
            }
          } else if (group117LastRun.contains(LevelStore.otherSprite)) {
            group117LastRun.remove(LevelStore.otherSprite);

            runGroup117(2);
          }
        }
      }
    }
    if ((LevelStore.walkedGroup = SpriteWorld.groups[121])
        .count != 0) {
      for (int index = 0; index < LevelStore.walkedGroup.count; index++) {
        if (LevelStore.walkedGroup.ids[index] != -1
            && !SpriteWorld.spawnedThisFrame.contains(
                LevelStore.walkedGroup.ids[index])) {

          LevelStore.currentSprite = LevelStore.otherSprite = LevelStore.walkedGroup.ids[index];

          // Ten equalities. With 6 = 0 and 7 = 0, it needs 8 = 345600, 11 = 691200, 13 = 0, 15 =
          // 345600, 17 = 691200, 9 = 0, 12 = 0, and 14, 16 and 18 all 345600.
          if (LevelStore.levelFlags[6] == LevelStore.levelFlags[8] - 345600L
              && LevelStore.levelFlags[6] == LevelStore.levelFlags[11] - 691200L
              && LevelStore.levelFlags[6] == LevelStore.levelFlags[13]
              && LevelStore.levelFlags[6] == LevelStore.levelFlags[15] - 345600L
              && LevelStore.levelFlags[6] == LevelStore.levelFlags[17] - 691200L
              && LevelStore.levelFlags[7] == LevelStore.levelFlags[9]
              && LevelStore.levelFlags[7] == LevelStore.levelFlags[12]
              && LevelStore.levelFlags[7] == LevelStore.levelFlags[14] - 345600L
              && LevelStore.levelFlags[7] == LevelStore.levelFlags[16] - 345600L
              && LevelStore.levelFlags[7] == LevelStore.levelFlags[18] - 345600L) {
            if (!group121LastRun.contains(LevelStore.otherSprite)) {
              group121LastRun.put(LevelStore.otherSprite, new Long(this.elapsedMillis));

              runGroup121(0);
            } else if (this.elapsedMillis - ((Long) group121LastRun.get(LevelStore.otherSprite)).longValue() > 100L) {
              group121LastRun.put(LevelStore.otherSprite, new Long(this.elapsedMillis));
              runGroup121(1);
            }
          } else if (group121LastRun.contains(LevelStore.otherSprite)) {
            group121LastRun.remove(LevelStore.otherSprite);

            runGroup121(2);
          }
        }
      }
    }
    // The last block: by the time group 176 is tested, every other group's handler has already run
    // for this update.
    if ((LevelStore.walkedGroup = SpriteWorld.groups[176])
        .count != 0) {
      for (int index = 0; index < LevelStore.walkedGroup.count; index++) {
        if (LevelStore.walkedGroup.ids[index] != -1
            && !SpriteWorld.spawnedThisFrame.contains(
                LevelStore.walkedGroup.ids[index])) {

          LevelStore.currentSprite = LevelStore.otherSprite = LevelStore.walkedGroup.ids[index];

          // Judged per sprite: any non-zero vertical velocity counts. Once it is back to exactly
          // zero, the entry is dropped, and the next non-zero reading starts over with step 0.
          if (Metrics.getVelocityY(world, LevelStore.currentSprite) != 0L) {
            if (!group176LastRun.contains(LevelStore.otherSprite)) {
              group176LastRun.put(LevelStore.otherSprite, new Long(this.elapsedMillis));

              runGroup176(0);
            } else if (this.elapsedMillis - ((Long) group176LastRun.get(LevelStore.otherSprite)).longValue() > 100L) {
              group176LastRun.put(LevelStore.otherSprite, new Long(this.elapsedMillis));
              runGroup176(1);
            }
          } else if (group176LastRun.contains(LevelStore.otherSprite)) {
            group176LastRun.remove(LevelStore.otherSprite);

            runGroup176(2);
          }
        }
      }
    }
  }
}
