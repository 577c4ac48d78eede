/*
 * Keeps a queue of delayed, per-sprite timer events and runs the handler each kind number maps to
 * when its delay runs out. Timers sit in a Stack sorted by remaining time in descending order, so
 * the soonest is on top. addTimer keeps that order. update drops cancelled entries, then pops and
 * dispatches every timer due within the elapsed time, then shortens the rest. A timer fires only
 * if its target slot still holds a sprite whose serial equals the timer's tag. Handlers share
 * state through LevelStore's globals, saving and restoring currentSprite around their work, and
 * several pass their own or a follow-up kind number to Timeline.schedule.
 */
package app.timers;

import app.core.IdList;
import app.core.LevelStore;
import app.core.Metrics;
import app.core.Poolable;
import app.core.Projection;
import app.core.Timeline;
import app.core.TimerListener;
import game.GameScreen;
import game.ScheduleController;
import game.SpriteWorld;
import game.StageLoader;

import java.util.Enumeration;
import java.util.Stack;

// TimerQueue for handling of all application timers and scheduling
public final class TimerQueue implements TimerListener
{
	/**
	 * Stays null until createInstance runs, so getInstance returns null before then.
	 */
	private static TimerQueue instance = null;
    /**
     * Holds TimerEvent objects ordered by descending remaining time, so the top, at the last
     * index, is the soonest to fire.
     */
    private Stack timers = new Stack();
    
    // Injected world and screen
    private SpriteWorld world;
    private GameScreen screen;
    
    /**
     * Private, so createInstance is the only way to build the queue.
     */
    private TimerQueue(SpriteWorld world, GameScreen screen)
    {
    	this.world = world;
    	this.screen = screen;
    }
    
    public static TimerQueue getInstance(){
    	return instance;
    }
    
    //Should be created once at game initialisation point
    public static TimerQueue createInstance(SpriteWorld world, GameScreen screen){
    	// Later calls keep the first queue and ignore their world and screen arguments.
    	if(instance==null){
    		instance = new TimerQueue(world, screen);
    	}
    	return instance;
    }

	/**
	 * Every handler saves LevelStore.currentSprite, points it at the slot being processed and
	 * restores it on exit, because the helpers it calls read the current slot from that global.
	 */
	private final void showResultsPanel(int slotReference)
	{ int originalId = LevelStore.currentSprite;
		  LevelStore.currentSprite = slotReference;
		
		  // Builds the new sprite from tileData[45] and objectData[3], passing the current camera
		  // X and Y; addSprite returns the slot index used below.
		  int spriteIndex = world.addSprite(
				  Poolable.obtain(
						  LevelStore.tileData[45],
								  162,
								  2, 600, 400, Metrics.getCameraX(),
								  Metrics.getCameraY(), Integer.MAX_VALUE,
								  LevelStore.objectData[3], false));
		
		  // The new sprite's setup temporarily rebinds currentSprite, parentSprite and otherSprite,
		  // so all three are saved here and restored before the outer slot is put back.
		  int previousId = LevelStore.currentSprite; int previousParent = LevelStore.parentSprite;
		  int previousOther = LevelStore.otherSprite;
		
		  // parentSprite takes the spawning slot while currentSprite and otherSprite point at the
		  // new sprite, letting behaviour code see both the parent and the child.
		  LevelStore.parentSprite = LevelStore.currentSprite; LevelStore.currentSprite = spriteIndex;
		  LevelStore.otherSprite = spriteIndex;
		  // otherSprite now equals spriteIndex, so layout patch set 3 lands on the new sprite
		  // before its behaviour is applied.
		  world.getLayout(LevelStore.otherSprite).applyPatches(LevelStore.layoutPatches[3]);
		  StageLoader.applySpriteBehaviour(spriteIndex);
		
		  LevelStore.spriteRecord = world.getSprite(
				  LevelStore.currentSprite);
		    Timeline.placeOnScreen(
		    LevelStore.spriteRecord, 
		    288000, 
		    115200);
		
		  // The inner restore runs first, so currentSprite briefly returns to slotReference and
		  // then to the caller's value.
		  LevelStore.currentSprite = previousId;
		  LevelStore.parentSprite = previousParent;
		  LevelStore.otherSprite = previousOther;
		
		  LevelStore.currentSprite = originalId;
	}

	private final void tickLevelClock(int slotReference)
	{ int originalId = LevelStore.currentSprite;
		  LevelStore.currentSprite = slotReference;
		
		  LevelStore.levelFlags[20] = LevelStore.levelFlags[20]
		    + 2880;
		
		  LevelStore.spriteRecord = world.getSprite(
				  LevelStore.currentSprite);
		  // Passes kind 1, the number update maps to this same handler, with the slot's current
		  // serial as the tag that update checks, a delay of 1000 and a true flag.
		  Timeline.schedule(1,
				  LevelStore.currentSprite,
				  LevelStore.spriteRecord.serial, 1000, true);
		
		  LevelStore.currentSprite = originalId;
	}

	private static void disarmScoresBack(int slotReference)
	{ int originalId = LevelStore.currentSprite;
		  LevelStore.currentSprite = slotReference;
		
		  // Every member of group 14 gets its tilesetL value set to 0; ids of -1 are skipped.
		  IdList list = SpriteWorld.groups[14];
		  // groupShared[14] stays raised for the whole walk and is lowered afterwards, clamped so
		  // it never goes below zero; the same pattern wraps each group walk here.
		  SpriteWorld.groupShared[14]++;
		  for (int i = 0; i < list.count; i++)
		  { if (list.ids[i] == -1)
		    { continue; }
		
		  // otherSprite is not restored after the loop, so it keeps the last member visited.
		  LevelStore.otherSprite = list.ids[i];
		  LevelStore.tilesetL.put(LevelStore.otherSprite, new Integer(
		      0));}
		  SpriteWorld.groupShared[14]--;
		  if (SpriteWorld.groupShared[14] < 0) SpriteWorld.groupShared[14] = 0;
		
		  LevelStore.currentSprite = originalId;
	}

	private static void reenableMoveSound(int slotReference)
	{ int previousCurrent = LevelStore.currentSprite;
		  LevelStore.currentSprite = slotReference;
		
		  // Assigns 2880 outright rather than adding to the flag as tickLevelClock does with
		  // levelFlags[20].
		  LevelStore.levelFlags[29] =
		    2880;
		
		  LevelStore.currentSprite = previousCurrent;
	}

	private static void gotoLevelSelect(int slotReference)
	{ int savedCurrent = LevelStore.currentSprite;
		  LevelStore.currentSprite = slotReference;
		
		  // Uses the same value, 11520, as gotoLevelSelectFromPause, while the three menu handlers
		  // all pass 5760.
		  GameScreen.instance.requestRoom(Projection.toWholeUnits(11520L));
		
		  LevelStore.currentSprite = savedCurrent;
	}

	private static void gotoScores(int slotReference)
	{ int previousCurrent = LevelStore.currentSprite;
		  LevelStore.currentSprite = slotReference;
		
		  GameScreen.instance.requestRoom(Projection.toWholeUnits(8640L));
		  LevelStore.currentSprite = previousCurrent;
	}

	private static void gotoNextLevel(int slotReference)
	{ int savedCurrent = LevelStore.currentSprite;
		  LevelStore.currentSprite = slotReference;
		
		  // levelScores[1] is the current level in steps of 2880; gotoSelectedLevel reads it
		  // back as a room.
		  LevelStore.levelScores[1] = LevelStore.levelScores[1]
		    + 2880;
		
		  // The room comes from currentRoom+1, not from levelScores[1]; this handler advances both
		  // together.
		  GameScreen.instance.requestRoom(GameScreen.instance.currentRoom+1);
		  LevelStore.currentSprite = savedCurrent;
	}

	private static void gotoMenuFromLevelSelect(int slotReference)
	{ int currentId = LevelStore.currentSprite;
		  LevelStore.currentSprite = slotReference;
		
		  GameScreen.instance.requestRoom(Projection.toWholeUnits(5760L));
		
		  LevelStore.currentSprite = currentId;
	}

	private static void gotoLevelSelectFromPause(int slotReference)
	{ int savedCurrent = LevelStore.currentSprite;
		  LevelStore.currentSprite = slotReference;
		
		  GameScreen.instance.requestRoom(Projection.toWholeUnits(11520L));
		
		  LevelStore.currentSprite = savedCurrent;
	}

	private static void restartLevel(int slotReference)
	{ int prevId = LevelStore.currentSprite;
		  LevelStore.currentSprite = slotReference;
		
		  // Requests the room that is already current.
		  GameScreen.instance.requestRoom(GameScreen.instance.currentRoom);
		
		  LevelStore.currentSprite = prevId;
	}

	private static void gotoMenuFromPause(int slotReference)
	{ int currentIndex = LevelStore.currentSprite;
		  LevelStore.currentSprite = slotReference;
		
		  GameScreen.instance.requestRoom(Projection.toWholeUnits(5760L));
		
		  LevelStore.currentSprite = currentIndex;
	}

	private static void gotoSelectedLevel(int slotReference)
	{ int prevId = LevelStore.currentSprite;
		  LevelStore.currentSprite = slotReference;
		
		  // The room is the level plus 4: level 1 (2880) plus 11520 gives 14400, room 5.
		  GameScreen.instance.requestRoom(Projection.toWholeUnits(
		    LevelStore.levelScores[1] + 5760L
		      + 5760L));
		
		  LevelStore.currentSprite = prevId;
	}

	private static void gotoMenuFromScores(int slotReference)
	{ int originalIndex = LevelStore.currentSprite;
		  LevelStore.currentSprite = slotReference;
		
		  GameScreen.instance.requestRoom(Projection.toWholeUnits(5760L));
		
		  LevelStore.currentSprite = originalIndex;
	}

	private final void helpDemoMoveUp(int slotReference)
	{ int restoreCurrent = LevelStore.currentSprite;
		  LevelStore.currentSprite = slotReference;
		
		  LevelStore.spriteRecord = world.getSprite(
				  LevelStore.currentSprite);
		  // Sets vertical velocity to -432000 and passes kind 14, which update maps to
		  // helpDemoMoveDown, with a delay of 800.
		  Timeline.setVelocityY(LevelStore.spriteRecord, -432000);
		  Timeline.schedule(14,
				  LevelStore.currentSprite,
				  LevelStore.spriteRecord.serial, 800, true);
		
		  LevelStore.currentSprite = restoreCurrent;
	}

	private final void helpDemoMoveDown(int slotReference)
	{ int previousCurrent = LevelStore.currentSprite;
		  LevelStore.currentSprite = slotReference;
		
		  LevelStore.spriteRecord = world.getSprite(
				  LevelStore.currentSprite);
		  // Zeroes the vertical velocity that helpDemoMoveUp set.
		  Timeline.setVelocityY(LevelStore.spriteRecord, 0);
		  // Plays sound 1 of type 183 before the group is walked.
		  Timeline.playSound(1, 183);
		
		  IdList list =
		    SpriteWorld.groups[183];
		  SpriteWorld.groupShared[183]++;
		  for (int i = 0; i < list.count; i++)
		  { if (list.ids[i] == -1) continue;
		
		  LevelStore.otherSprite = list.ids[i];
		  // Each member of group 183 is handed to startHelpBlockSlideDown, and otherSprite keeps
		  // the last one afterwards.
		  ScheduleController.startHelpBlockSlideDown(LevelStore.otherSprite);
		  }
		  SpriteWorld.groupShared[183]--;
		  if (SpriteWorld.groupShared[183] < 0) SpriteWorld.groupShared[183] = 0;
		
		  LevelStore.currentSprite = previousCurrent;
	}

	private final void helpDemoAnimate(int slotReference)
	{ int originalCurrent = LevelStore.currentSprite;
		  LevelStore.currentSprite = slotReference;
		
		  LevelStore.spriteRecord = world.getSprite(
				  LevelStore.currentSprite);
		  Timeline.setVelocityY(LevelStore.spriteRecord, 0);
		  // Plays sound 1 of type 183, then walks group 184.
		  Timeline.playSound(1, 183);
		
		  IdList list = SpriteWorld.groups[184];
		  SpriteWorld.groupShared[184]++;
		  for (int i = 0; i < list.count; i++)
		  { if (list.ids[i] == -1)
		    { continue; }
		
		  LevelStore.otherSprite = list.ids[i];
		  // spriteRecord is overwritten for each member, so after the loop it holds the last
		  // member's record.
		  LevelStore.spriteRecord = world.getSprite(LevelStore.otherSprite);
		  Timeline.restartAnimation(world, LevelStore.spriteRecord);
		  // Kind 16 maps to helpDemoShowEnd; each member gets its own timer after 1600, tagged
		  // with that member's serial rather than this slot's.
		  Timeline.schedule(16, LevelStore.otherSprite,
		    LevelStore.spriteRecord.serial, 1600, true);
		  }
		  SpriteWorld.groupShared[184]--;
		  if (SpriteWorld.groupShared[184] < 0) SpriteWorld.groupShared[184] = 0;
		
		  LevelStore.currentSprite = originalCurrent;
	}

	private final void helpDemoShowEnd(int slotReference)
	{ int currentTimerId = LevelStore.currentSprite;
		  LevelStore.currentSprite = slotReference;
		
		  LevelStore.spriteRecord = world.getSprite(
				  LevelStore.currentSprite);
		  // Freezes the slot's own sprite on frame 0 before the two new sprites are spawned.
		  Timeline.stopAtFrame(LevelStore.spriteRecord, 0);
		
		  // Each spawned sprite gets its own save and rebind of currentSprite, parentSprite and
		  // otherSprite, restored before the next sprite is made.
		  int firstSprite = world.addSprite(
				  Poolable.obtain(LevelStore.tileData[3],
						  185, 2, 322, 360,
						  Metrics.getCameraX(), Metrics.getCameraY(),
				      Integer.MAX_VALUE, null, false));
		
		  int previousCurrent = LevelStore.currentSprite; int previousParent =
		    LevelStore.parentSprite; int previousOther = LevelStore.otherSprite;
		
		  LevelStore.parentSprite = LevelStore.currentSprite; LevelStore.currentSprite =
		    firstSprite; LevelStore.otherSprite = firstSprite;
		  LevelStore.spriteRecord = world.getSprite(
				  LevelStore.currentSprite);
		    // Unlike the second sprite, this one gets no applySpriteBehaviour call; only its
		    // screen placement is set.
		    Timeline.placeOnScreen(LevelStore.spriteRecord,
		    230400, 0);
		
		  LevelStore.currentSprite = previousCurrent; LevelStore.parentSprite =
		    previousParent; LevelStore.otherSprite = previousOther;
		
		  int secondSprite = world.addSprite(
				  Poolable.obtain(LevelStore.tileData[4], 186,
				    2, 240, 240, Metrics.getCameraX(),
				    Metrics.getCameraY(),
				    Integer.MAX_VALUE, null, false));
		
		  int savedCurrent = LevelStore.currentSprite; int savedParent =
		    LevelStore.parentSprite; int savedOther = LevelStore.otherSprite;
		
		  LevelStore.parentSprite = LevelStore.currentSprite; LevelStore.currentSprite =
		    secondSprite; LevelStore.otherSprite = secondSprite;
		
		  StageLoader.applySpriteBehaviour(secondSprite);
		  LevelStore.spriteRecord = world.getSprite(
				  LevelStore.currentSprite);
		    Timeline.placeOnScreen(LevelStore.spriteRecord,
		    230400,
		    345600);
		
		  LevelStore.currentSprite = savedCurrent; LevelStore.parentSprite =
		    savedParent; LevelStore.otherSprite = savedOther;
		
		  LevelStore.currentSprite = currentTimerId;
	}

	private static void leaveSplash(int slotReference)
	{ int previousCurrent = LevelStore.currentSprite;
		  LevelStore.currentSprite = slotReference;
		
		  // Moves to currentRoom+1 like gotoNextLevel, but leaves levelScores[1] untouched.
		  GameScreen.instance.requestRoom(GameScreen.instance.currentRoom+1);
		
		  LevelStore.currentSprite = previousCurrent;
	}

	private final void playSplashSequence65(int slotReference)
	{ int id = LevelStore.currentSprite;
		  LevelStore.currentSprite = slotReference;
		
		  LevelStore.spriteRecord = world.getSprite(
				  LevelStore.currentSprite);
		  Timeline.animate(world, 
				  LevelStore.spriteRecord, 
				  65);
		
		  LevelStore.currentSprite = id;
	}

	private final void advanceLoadingBar(int slotReference)
	{ int previousCurrent = LevelStore.currentSprite;
		  LevelStore.currentSprite = slotReference;
		
		  // tilesetL must already map this slot to an Integer: a missing entry makes the unboxing
		  // throw NullPointerException. Each call adds 14400.
		  LevelStore.tilesetL.put(
		    LevelStore.currentSprite,
		    new Integer(((Integer) LevelStore.tilesetL
		        .get(LevelStore.currentSprite)).intValue()
		        + 14400));
		
		  ScheduleController.updateLoadingProgress(LevelStore.currentSprite,
		    ((Integer) LevelStore.tilesetL
		        .get(LevelStore.currentSprite)).intValue());
		
		  // Passes kind 19, this handler's own number, while the value is at most 288000. From 0
		  // that gives 21 calls: the 20th reaches exactly 288000 and still reschedules, and the
		  // 21st reaches 302400 and stops.
		  if (((Integer) LevelStore.tilesetL.get(LevelStore.currentSprite)).intValue() <= 288000L)
		  { LevelStore.spriteRecord = world.getSprite(
				  LevelStore.currentSprite);
		    Timeline.schedule(19,
				  LevelStore.currentSprite,
		      LevelStore.spriteRecord.serial, 300, false);
		  }
		  LevelStore.currentSprite = previousCurrent;
	}
    
    
    
    
    
    
    /**
     * Removes every timer aimed at the given slot
     * @param slotIdentifier
     */
    public final void removeTimersFor(int slotIdentifier)
    { for (int i = 0; i < timers.size(); i++)
      { if (((TimerEvent) timers.elementAt(i)).target == slotIdentifier)
        { timers.removeElementAt(i); i--; }}
    }

    /**
     * Drops timers already listed in the screen's cancelledTimers, fires every due timer
     * and shifts the remaining ones by the elapsed time
     * @param elapsed
     */
    @Override
    public final void update(long elapsed)
    {   Enumeration elts;
		  // Each cancelledTimers entry removes at most one matching queued timer (same target, kind
		  // and tag).
		  elts = GameScreen.instance.cancelledTimers.elements();
		  while (elts.hasMoreElements())
		  { TimerEvent te = (TimerEvent) elts.nextElement();
		
		  // The scan starts at index 0, the latest-due end, so among duplicates the timer furthest
		  // from firing is the one removed.
		  for (int i = 0; i < timers.size(); i++)
		  { TimerEvent nte = (TimerEvent) timers.elementAt(i);
		
		  if (nte.target != te.target || nte.kind != te.kind || nte.tag != te.tag)
		  continue;
		
		  timers.removeElementAt(i);
		  break; }}
		  // Fires every timer whose remaining time is at most elapsed, soonest first, and an empty
		  // queue reports Long.MAX_VALUE to end the loop. Example: with remaining times 300 and
		  // 1000 and elapsed 400, only the 300 timer fires.
		  while (peekTimerTime() <= elapsed)
		  { TimerEvent event = (TimerEvent) timers.pop();
		
		  Poolable spr = world.getSprite(event.target);
		  // A timer whose slot is empty, or now holds a sprite with a different serial, is dropped
		  // without running, so timers end with the sprite they were set for.
		  if (spr == null || spr.serial != event.tag) { continue; }
		
		  switch (event.kind)
		  { case 0:
		    showResultsPanel(event.target);
		    break;
		    case 1:
		    tickLevelClock(event.target);
		    break;
		    case 2:
		    helpDemoMoveUp(event.target);
		    break;
		    case 3:
		    disarmScoresBack(event.target);
		    break;
		    case 4:
		    reenableMoveSound(event.target);
		    break;
		    case 5:
		    gotoLevelSelect(event.target);
		    break;
		    case 6:
		    gotoScores(event.target);
		    break;
		    case 7:
		    gotoNextLevel(event.target);
		    break;
		    case 8:
		    gotoMenuFromLevelSelect(event.target);
		    break;
		    case 9:
		    gotoLevelSelectFromPause(event.target);
		    break;
		    case 10:
		    restartLevel(event.target);
		    break;
		    case 11:
		    gotoMenuFromPause(event.target);
		    break;
		    case 12:
		    gotoSelectedLevel(event.target);
		    break;
		    case 13:
		    gotoMenuFromScores(event.target);
		    break;
		    case 14:
		    helpDemoMoveDown(event.target);
		    break;
		    case 15:
		    helpDemoAnimate(event.target);
		    break;
		    case 16:
		    helpDemoShowEnd(event.target);
		    break;
		    case 17:
		    leaveSplash(event.target);
		    break;
		    case 18:
		    playSplashSequence65(event.target);
		    break;
		    case 19:
		    advanceLoadingBar(event.target);
		    break;
		    // An unknown kind throws after its event is popped, leaving later due timers queued
		    // and the remaining times unshifted.
		    default:
		    throw new RuntimeException(
		        "Invalid timer exception - no such timer" + event.kind);
		  }
		  }
		  // Remaining times are relative, so each survivor is cut by elapsed: in the example
		  // above, the 1000 timer becomes 600 for the next update.
		  for (int i = 0; i < timers.size(); i++)
		  { ((TimerEvent) timers.elementAt(i)).time -= elapsed; }
    }

    /**
     * Adds a timer to the queue, maintaining order
     * @param newTimer
     */
    public final void addTimer(TimerEvent newTimer)
    { int i, insertAt;
		  int size = timers.size();
		  // First drops a queued timer with the same kind, target and tag, so adding it again
		  // replaces the earlier one instead of queuing a copy.
		  for (i = 0; i < size; i++)
		  { TimerEvent te = (TimerEvent) timers.elementAt(i);
		  if (te.kind != newTimer.kind || te.target != newTimer.target
			        || te.tag != newTimer.tag)
		    continue;
		
		  timers.removeElementAt(i); size--;}
		
		  // Finds the first index whose time is not greater than the new one. With [500, 300,
		  // 100], a new 200 stops at index 2 and gives [500, 300, 200, 100]; on a tie the new
		  // timer goes below the older one, so the older fires first.
		  for (i = 0; i < size; i++)
		  { if (newTimer.time >= ((TimerEvent) timers.elementAt(i)).time)
		    break; }
		  insertAt = i;
		
		  // Reaching the end means the new timer is the soonest, so it is pushed on top.
		  if (insertAt == size)
		    timers.push(newTimer);
		  else
		    timers.insertElementAt(newTimer, insertAt);
    }

    
    /**
     * Empties the queue without running any handler.
     */
    public final void clearTimers()
    { timers.removeAllElements();}
    /**
     * Walks from the top, soonest first, and returns the remaining time of the first timer with
     * flagged set. Returns Long.MAX_VALUE when none is flagged or the queue is empty.
     */
    public final long nextTimerTime()
    { if (timers.size() != 0)
      { for (int i = timers.size() - 1; i >= 0; i--)
        { TimerEvent te = (TimerEvent) timers.elementAt(i);
          if (te.flagged) return te.time; }
      }
      return Long.MAX_VALUE;
    }
    /**
     * Remaining time of the top timer, the soonest; the Long.MAX_VALUE returned on an empty queue
     * is what stops update's firing loop.
     */
    public final long peekTimerTime()
    { return timers.size() == 0 ? Long.MAX_VALUE : ((TimerEvent) timers.peek()).time; }

}
